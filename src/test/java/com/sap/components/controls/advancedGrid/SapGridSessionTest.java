package com.sap.components.controls.advancedGrid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.Clipboard;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.api.scripting.GuiCollectionWrapper;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.r3.cet.GuiContainerShell;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.dataprovider.ENUM_RS_FIELDTYPE;
import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.dataprovider.GuiDataProviderData;

/**
 * The grid as the back-end builds it in a session: the control manager creates the shell and the
 * grid bean, the data manager receives the column and cell tables as row sets, the grid reads
 * them, scripting reaches it through its wrapper, and its events go up the shell as control
 * events.
 */
class SapGridSessionTest {

	static final int I = ENUM_RS_FIELDTYPE._RS_TYPE_INT4;
	static final int C = ENUM_RS_FIELDTYPE._RS_TYPE_CHAR;

	/**
	 * Sends a table to a data manager as the back-end does (attributes, meta data, blob) and returns
	 * the data the manager makes of it when the table is put (that step files it under the session).
	 */
	static DPDataI table(String url, int[] types, int[] lengths, Object[]... rows) {
		GuiDataMgr dmgr = new GuiDataMgr();
		GuiApiRowSet rs = dmgr.internal_createGuiApiRowSet(url);
		dmgr.setAttributes(url, "APPLICATION", "X-R3TABLE", "", "", "4110", "", 0, true, false, "", "", "", 0);
		dmgr.setMetaData(url, types.length, rows.length, "T");
		int offset = 0;
		for (int i = 0; i < types.length; i++) {
			dmgr.setMetaDataColumn(url, i, types[i], "F" + (i + 1), offset, lengths[i], 0, "", 0);
			offset += lengths[i];
		}
		ByteBuffer blob = ByteBuffer.allocate(offset * rows.length);
		for (Object[] row : rows) {
			for (int i = 0; i < types.length; i++) {
				if (types[i] == I) {
					blob.putInt(((Number) row[i]).intValue());
				} else {
					byte[] text = String.valueOf(row[i]).getBytes(StandardCharsets.UTF_8);
					for (int k = 0; k < lengths[i]; k++)
						blob.put(k < text.length ? text[k] : (byte) ' ');
				}
			}
		}
		dmgr.setInternalTable(url, 0, blob.array());
		rs.dataTransferCompleted();
		GuiDataProviderData data = new GuiDataProviderData(url, rs.getLifetime(), rs.getMimeType(), rs.getSubType());
		data.setDataAsRowSet(rs);
		return data;
	}

	/** Column table: field name, title, width, style, column style, tooltip (12 fields). */
	static DPDataI columns(Object[]... cols) {
		List<Object[]> rows = new ArrayList<>();
		int n = 1;
		for (Object[] c : cols)
			rows.add(new Object[] { c[0], "", n++, c[1], c[2], "", 0, 0, c[1], 0, 0, 0 });
		return table("sapr3:info", new int[] { C, C, I, C, I, C, I, I, C, I, I, I },
				new int[] { 30, 3, 4, 40, 4, 1, 4, 4, 40, 4, 4, 4 }, rows.toArray(new Object[0][]));
	}

	/** Cell table: column, row, style, value, drag-drop handle, style2 (6 fields); a line for the row header (column 0) and each column. */
	static DPDataI cells(Object[]... cells) {
		return table("sapr3:data", new int[] { I, I, I, C, I, I }, new int[] { 4, 4, 4, 20, 4, 4 }, cells);
	}

	/** The font of the settings, the grid colours and the SAP GUI icon of the look and feel (no look and feel of the program defines them yet). */
	static final String[] COLOURS = ("BackgroundFg BackgroundIntensifiedBg BackgroundIntensifiedFg BackgroundInverseFg EditFieldBg EditFieldDisabledBg FocusCellBg GreyedTextFg GroupBg GroupFg GroupIntensifiedBg GroupIntensifiedFg GroupInverseFg HeaderBg HeaderTextFg HeadingBg HeadingFg HeadingIntensifiedBg HeadingIntensifiedFg HeadingInverseFg KeyBg KeyFg KeyIntensifiedBg KeyIntensifiedFg KeyInverseFg LinesBg NegativeBg NegativeFg NegativeIntensifiedBg NegativeIntensifiedFg NegativeInverseFg NormalBg NormalFg NormalIntensifiedBg NormalIntensifiedFg NormalInverseFg PositiveBg PositiveFg PositiveIntensifiedBg PositiveIntensifiedFg PositiveInverseFg SelectedCellBg TotalBg TotalFg TotalIntensifiedBg TotalIntensifiedFg TotalInverseFg").split(" ");

	@BeforeAll
	static void colours() {
		UIManager.put("propFont", new Font(Font.DIALOG, Font.PLAIN, 12));
		UIManager.put("@00@", new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)));
		for (String k : COLOURS)
			UIManager.put("gridColor" + k, Color.white);
	}

	@AfterAll
	static void noColours() {
		for (String k : COLOURS)
			UIManager.put("gridColor" + k, null);
		UIManager.put("@00@", null);
		UIManager.put("propFont", null);
	}

	GuiCtlMgr mMgr = new GuiCtlMgr();
	List<String> mEvents = new ArrayList<>();

	@AfterEach
	void destroy() {
		mMgr.destroyShell(2);
	}

	/** The shell of the grid in a container that records the control events going to the back-end. */
	SapGrid grid() throws Exception {
		GuiShell shell = mMgr.createShell("GuiShell", 2, 0, 0);
		GuiContainerShell parent = new GuiContainerShell(mMgr, 1, 0, 0) {
			@Override
			public void guiEventOccurred(GuiEventI event) {
				mEvents.add(((GuiExternalEvent) event).getEventType() == 26 ? String.valueOf(((GuiExternalEvent) event).getEventParams()[0]) : "type " + ((GuiExternalEvent) event).getEventType());
			}
		};
		parent.add((com.sap.platin.base.cfw.BasicComponentI) shell);
		return (SapGrid) shell.createObject(SapGrid.class.getName());
	}

	/** A grid of two rows: a name column (the first cell a button in colour 3) and a check box column. */
	SapGridWrapper feed(SapGrid grid) throws Exception {
		grid.setInfoTable(columns(new Object[] { "NAME", "Name", 10 }, new Object[] { "DONE", "Done", 4 }));
		grid.setDataTable(cells(
				new Object[] { 0, 1, 0, "", 0, 0 }, new Object[] { 1, 1, 0x20000000 | 3, "Alpha", 0, 0 }, new Object[] { 2, 1, 0x20000, "", 0, 0 },
				new Object[] { 0, 2, 0, "", 0, 0 }, new Object[] { 1, 2, 0, "Beta", 0, 0 }, new Object[] { 2, 2, 0x40000, "X", 0, 0 }));
		SwingUtilities.invokeAndWait(() -> { });
		return (SapGridWrapper) GuiScriptWrapper.createWrapper(mMgr.findCtlShell(2), null);
	}

	@Test
	void rowsColumnsAndCellTypesFromTheBackEndReachScripting() throws Exception {
		SapGridWrapper w = feed(grid());
		assertEquals(2, w.getColumnCount());
		assertEquals(2, w.getRowCount());
		assertEquals("Beta", w.getCellValue(1, "NAME"));
		assertEquals("CheckBox", w.getCellType(0, "DONE"));
		assertEquals("Button", w.getCellType(0, "NAME"));
		assertEquals(3, w.getCellColor(0, "NAME"));
		assertEquals("Name", w.getDisplayedColumnTitle("NAME"));
	}

	// The back-end registers the grid's events on the shell; a double click, an edit and the
	// enter key then go up as control events "%_GC <shell> <event>", with the event's arguments
	// readable from the shell.
	@Test
	void editsAndEventsOfTheGridReachTheBackEnd() throws Exception {
		SapGrid grid = grid();
		grid.setGridReadOnly(false);
		SapGridWrapper w = feed(grid);
		GuiShell shell = mMgr.findCtlShell(2);
		for (int event : new int[] { 13, 15, 20, 21 })
			shell.registerGlobalCtlEvent(event);
		shell.unlockShell();

		w.doubleClick(1, "NAME");
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(List.of("%_GC 2 13"), mEvents);
		assertEquals("NAME", String.valueOf(shell.getEventParam(1)).trim());

		w.modifyCell(1, "NAME", "Gamma");
		w.pressEnter();
		w.triggerModified();
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("Gamma", w.getCellValue(1, "NAME"));
		assertEquals(List.of("%_GC 2 13", "%_GC 2 21", "%_GC 2 15", "%_GC 2 20"), mEvents);

		// the back-end allows undo: the edit is taken back
		grid.setUndoAvailable(true);
		SwingUtilities.invokeAndWait(grid::undo);
		assertEquals("Beta", w.getCellValue(1, "NAME"));

		// copy the current cell through the grid's transfer handler and paste it into the row above
		Grid table = (Grid) find(grid, Grid.class);
		Clipboard clipboard = new Clipboard("test");
		w.setCurrentCell(1, "NAME");
		SwingUtilities.invokeAndWait(() -> table.getTransferHandler().exportToClipboard(table, clipboard, TransferHandler.COPY));
		w.setCurrentCell(0, "NAME");
		SwingUtilities.invokeAndWait(() -> table.getTransferHandler().importData(table, clipboard.getContents(null)));
		assertEquals("Beta", w.getCellValue(0, "NAME"));
	}

	// Selecting rows and a column, moving and resizing columns; the changed selection reaches the
	// back-end as delayed event once the user stops selecting.
	@Test
	void selectionColumnOrderAndWidthFollowScriptingAndReachTheBackEnd() throws Exception {
		SapGridWrapper w = feed(grid());
		GuiShell shell = mMgr.findCtlShell(2);
		shell.registerGlobalCtlEvent(9);
		shell.unlockShell();

		w.setSelectedRows("0-1");
		w.selectColumn("DONE");
		GuiCollection order = new GuiCollection();
		order.add("DONE");
		order.add("NAME");
		w.setColumnOrder(order);
		w.setColumnWidth("NAME", 20);
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("0-1", w.getSelectedRows());
		assertEquals(List.of("DONE"), list((GuiCollectionWrapper) w.getSelectedColumns()));
		assertEquals(List.of("DONE", "NAME"), list((GuiCollectionWrapper) w.getColumnOrder()));
		assertEquals("Beta", w.getCellValue(1, "NAME"));
		for (long end = System.currentTimeMillis() + 5000; mEvents.isEmpty() && System.currentTimeMillis() < end;)
			Thread.sleep(20);
		assertEquals(List.of("%_GC 2 9"), mEvents);
	}

	static Component find(Container c, Class<?> type) {
		for (Component child : c.getComponents()) {
			Component found = type.isInstance(child) ? child : child instanceof Container ? find((Container) child, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static List<Object> list(GuiCollectionWrapper c) {
		List<Object> l = new ArrayList<>();
		for (int i = 0; i < c.getLength(); i++)
			l.add(c.elementAt(i));
		return l;
	}
}
