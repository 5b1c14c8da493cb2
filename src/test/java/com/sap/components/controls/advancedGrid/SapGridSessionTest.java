package com.sap.components.controls.advancedGrid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.datatransfer.Clipboard;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.components.controls.toolBar.SapToolBarConstants;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.api.scripting.GuiCollectionWrapper;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.r3.api.event.GuiEventType;
import com.sap.platin.r3.cet.GuiContainerShell;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cet.guiservices.GuiServiceDataManager;
import com.sap.platin.r3.cet.guiservices.GuiServiceDragDrop;
import com.sap.platin.r3.dragdrop.service.GuiDDEventParams;
import com.sap.platin.r3.dragdrop.service.GuiDDEventProp;
import com.sap.platin.r3.dataprovider.ondemand.GuiDataProviderOnDemand;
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

	/**
	 * Column table (12 fields): field name (2 parts), position, title, width, merge, style, column
	 * style (sorted 1/2, filtered 4 ...), tooltip, drag-drop handle, level, style2.
	 */
	static DPDataI columns(Object[]... cols) {
		List<Object[]> rows = new ArrayList<>();
		int n = 1;
		for (Object[] c : cols)
			rows.add(new Object[] { c[0], "", n++, c[1], c[2], "", 0, c.length > 3 ? c[3] : 0, c[1], 0, 0, 0 });
		return table("sapr3:info", new int[] { C, C, I, C, I, C, I, I, C, I, I, I },
				new int[] { 30, 3, 4, 40, 4, 1, 4, 4, 40, 4, 4, 4 }, rows.toArray(new Object[0][]));
	}

	/**
	 * Cell table: column, row, style, value, drag-drop handle, style2 (6 fields); a line for the
	 * row header (column 0) and for each column.
	 */
	static DPDataI cells(Object[]... cells) {
		return table("sapr3:data", new int[] { I, I, I, C, I, I }, new int[] { 4, 4, 4, 20, 4, 4 }, cells);
	}

	/** The grid colours of the look and feel (no look and feel of the program defines them yet). */
	static final String[] COLOURS = ("BackgroundFg BackgroundIntensifiedBg BackgroundIntensifiedFg BackgroundInverseFg EditFieldBg EditFieldDisabledBg FocusCellBg GreyedTextFg GroupBg GroupFg GroupIntensifiedBg GroupIntensifiedFg GroupInverseFg HeaderBg HeaderTextFg HeadingBg HeadingFg HeadingIntensifiedBg HeadingIntensifiedFg HeadingInverseFg KeyBg KeyFg KeyIntensifiedBg KeyIntensifiedFg KeyInverseFg LinesBg NegativeBg NegativeFg NegativeIntensifiedBg NegativeIntensifiedFg NegativeInverseFg NormalBg NormalFg NormalIntensifiedBg NormalIntensifiedFg NormalInverseFg PositiveBg PositiveFg PositiveIntensifiedBg PositiveIntensifiedFg PositiveInverseFg SelectedCellBg TotalBg TotalFg TotalIntensifiedBg TotalIntensifiedFg TotalInverseFg").split(" ");

	/** The font of the settings, the grid colours and the product icon of the look and feel. */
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
				GuiExternalEvent e = (GuiExternalEvent) event;
				mEvents.add(e.getEventType() == GuiEventType.GuiShellAction ? String.valueOf(e.getEventParams()[0]) : "type " + e.getEventType());
			}
		};
		parent.add((BasicComponentI) shell);
		return (SapGrid) shell.createObject(SapGrid.class.getName());
	}

	/**
	 * A grid of two rows: a name column sorted ascending (the first cell a button in colour 3) and
	 * a filtered check box column.
	 */
	SapGridWrapper feed(SapGrid grid) throws Exception {
		grid.setInfoTable(columns(new Object[] { "NAME", "Name", 10, 1 }, new Object[] { "DONE", "Done", 4, 4 }));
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

	// The back-end registers the grid's events on the shell; a double click, an edit, the enter
	// key and a toolbar function (e.g. sorting) then go up as control events "%_GC <shell>
	// <event>", with the event's arguments readable from the shell. Undo, copy and paste work on
	// the editable grid.
	@Test
	void editsAndEventsOfTheGridReachTheBackEnd() throws Exception {
		SapGrid grid = grid();
		grid.setGridReadOnly(false);
		SapGridWrapper w = feed(grid);
		GuiShell shell = mMgr.findCtlShell(2);
		grid.addToolBarButton("SORT_UP", "", "Sort ascending", SapToolBarConstants.kButton, true);
		for (int event : new int[] { 13, 15, 20, 21, 28 })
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
		w.pressToolbarButton("SORT_UP");
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("Gamma", w.getCellValue(1, "NAME"));
		assertEquals(List.of("%_GC 2 13", "%_GC 2 21", "%_GC 2 15", "%_GC 2 20", "%_GC 2 28"), mEvents);
		assertEquals("SORT_UP", shell.getEventParam(0));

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

	// Selecting rows and a column, moving and resizing columns, the sort and filter marks of the
	// back-end's columns; the changed selection reaches the back-end as delayed event once the
	// user stops selecting.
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
		assertEquals(20, ((SapGrid) shell.getObject()).getColWidthID("NAME"));
		assertEquals("Ascending", w.getColumnSortType("NAME"));
		assertEquals(true, w.isColumnFiltered("DONE"));
		for (long end = System.currentTimeMillis() + 5000; mEvents.isEmpty() && System.currentTimeMillis() < end;)
			Thread.sleep(20);
		assertEquals(List.of("%_GC 2 9"), mEvents);
	}

	// The full cell layout of the back-end (17 fields: column, row, style, value, drag-drop handle,
	// style2, style3, merge horizontal/vertical, type, length, style4, row/sub/column id, link
	// handle, drop-down handle), with the row header line of each row as column -1: a totals line
	// (row id "T 0101 0000000001": one total sign, level 1, expanded), a radio button, a drop-down cell with the
	// back-end's list and a link (hotspot) cell.
	@Test
	void totalsLinesRadioDropDownAndLinkCellsFromTheBackEnd() throws Exception {
		SapGrid grid = grid();
		grid.setInfoTable(columns(new Object[] { "NAME", "Name", 10 }, new Object[] { "CHOICE", "Choice", 6 }));
		grid.setDropDownItems(table("sapr3:dd", new int[] { I, C }, new int[] { 4, 10 }, new Object[] { 5, "A" }, new Object[] { 5, "B" }));
		List<Object[]> lines = new ArrayList<>();
		Object[][] cells = { { 0, 1, 0, "T 0101 0000000001", 0, 0 }, { 1, 1, 0, "Sum", 0, 0 }, { 2, 1, 0, "", 0, 0 },
				{ 0, 2, 0, "", 0, 0 }, { 1, 2, 0x800000, "", 0, 0 }, { 2, 2, 0, "B", 0, 5 },
				{ 0, 3, 0, "", 0, 0 }, { 1, 3, 0x200000, "Web", 0, 0 }, { 2, 3, 0, "", 0, 0 } };
		for (Object[] c : cells)
			lines.add(new Object[] { (int) c[0] == 0 ? -1 : c[0], c[1], c[2], c[3], 0, 0, 0, 0, 0, "", 0, 0, c[1], 0, c[0], c[4], c[5] });
		grid.setDataTable(table("sapr3:data", new int[] { I, I, I, C, I, I, I, I, I, C, I, I, I, I, I, I, I },
				new int[] { 4, 4, 4, 20, 4, 4, 4, 4, 4, 1, 4, 4, 4, 4, 4, 4, 4 }, lines.toArray(new Object[0][])));
		SwingUtilities.invokeAndWait(() -> { });
		SapGridWrapper w = (SapGridWrapper) GuiScriptWrapper.createWrapper(mMgr.findCtlShell(2), null);
		assertEquals(3, w.getRowCount());
		assertEquals(1, w.getRowTotalLevel(0));
		assertEquals(0, w.getRowTotalLevel(1));
		assertEquals("RadioButton", w.getCellType(1, "NAME"));
		assertEquals("ValueList", w.getCellType(1, "CHOICE"));
		assertEquals("B", w.getCellValue(1, "CHOICE"));
		assertEquals(true, w.isCellHotspot(2, "NAME"));
		assertEquals(false, w.isCellHotspot(1, "CHOICE"));
	}

	// Drag and drop with the back-end (setting dragDrop on): the back-end defines a behaviour
	// (handle 7, flavor ROW, move) through the drag-drop service and gives it to the grid's cells; a
	// drag from row 2 and a drop on row 1 of the second column reach it as the shell's drop event
	// "%_GS <shell> 15", whose parameter (from the service) carries the flavor, the effect and the
	// row and column of both places.
	@Test
	void aCellDraggedOntoAnotherReachesTheBackEndWithRowsAndColumns() throws Exception {
		GuiConfiguration.put("dragDrop", true);
		try {
			SapGrid grid = grid();
			feed(grid);
			GuiServiceDragDrop service = (GuiServiceDragDrop) mMgr.getService(GuiServiceDragDrop.class.getName());
			service.addMultiple(table("sapr3:dd", new int[] { I, C, C, C, C, I, I }, new int[] { 4, 1, 10, 1, 1, 4, 4 },
					new Object[] { 7, "H", "", "", "", 0, 0 }, new Object[] { 7, "\0", "ROW", "X", "X", 2, 4 })); // "\0": empty
			grid.setDragDropIDCells(7);
			Grid table = (Grid) find(grid, Grid.class);
			// laid out in a window (large enough for the 450x400 header viewports of the views, see
			// requests) that is closed again: without it the drag itself cannot start, and the drop
			// follows by hand
			JFrame frame = new JFrame();
			SwingUtilities.invokeAndWait(() -> {
				frame.add(grid);
				grid.setVisible(true);
				frame.setSize(1000, 700);
				frame.setVisible(true);
			});
			SwingUtilities.invokeAndWait(frame::dispose);
			List<Integer> marked = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				table.setCurrentCell(2, 1);
				// the press on the current cell and a move past the drag threshold in the view of
				// the cells
				Component view = table.getViewport().getView();
				Point from = SwingUtilities.convertPoint(table, at(table, 2, 1), view);
				view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, from.x, from.y, 1, false, MouseEvent.BUTTON1));
				view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, from.x + 20, from.y, 0, false, MouseEvent.NOBUTTON));
				Point to = SwingUtilities.convertPoint(table, at(table, 1, 2), view);
				// over the target cell the grid marks it
				view.getDropTarget().dragOver(new DropTargetDragEvent(view.getDropTarget().getDropTargetContext(), to, DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE));
				marked.addAll(List.of(table.getDropRow(), table.getDropColumn()));
				view.getDropTarget().drop(new DropTargetDropEvent(view.getDropTarget().getDropTargetContext(), to, DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE));
			});
			assertEquals(List.of(1, 2), marked);
			assertEquals(List.of("%_GS 2 15"), mEvents);
			GuiDDEventParams params = (GuiDDEventParams) service.getDropEvtParam();
			assertEquals("ROW", params.getFlavor(0));
			assertEquals(2, params.getEffect());
			assertEquals(2, params.getShellIDSrc());
			Map<String, String> source = map((GuiDDEventProp) params.getSrcProp());
			Map<String, String> target = map((GuiDDEventProp) params.getTargetProp());
			assertEquals(List.of("2", "1", "NAME"), List.of(source.get("RowPos"), source.get("ColumnPos"), source.get("ColumnID").trim()));
			assertEquals(List.of("1", "2", "DONE"), List.of(target.get("RowPos"), target.get("ColumnPos"), target.get("ColumnID").trim()));
			mMgr.destroyShell(2);
		} finally {
			GuiConfiguration.removeValue("dragDrop");
		}
	}

	// A key on a check box cell of the read-only grid starts no edit, as a click does not; on the
	// writable grid it does.
	@Test
	void aKeyEditsACheckBoxOnlyOnAWritableGrid() throws Exception {
		SapGrid grid = grid();
		feed(grid);
		Grid table = (Grid) find(grid, Grid.class);
		List<Boolean> edited = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			Component view = table.getViewport().getView();
			KeyEvent space = new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' ');
			table.setCurrentCell(1, 2);
			edited.add(table.editCellAt(1, 2, space));
			grid.setGridReadOnly(false);
			edited.add(table.editCellAt(1, 2, space));
		});
		assertEquals(List.of(false, true), edited);
	}

	// A cell value "@<icon>@<text>" gives the cell an icon; scripting reads it by zero-based row,
	// without the tooltip and whatever the length of the column id.
	@Test
	void theIconOfACellReachesScripting() throws Exception {
		SapGrid grid = grid();
		grid.setInfoTable(columns(new Object[] { "NAME", "Name", 10 }, new Object[] { "CHOICE", "Choice", 6 }));
		grid.setDataTable(cells(new Object[] { 0, 1, 0, "", 0, 0 }, new Object[] { 1, 1, 0, "@00@Alpha", 0, 0 }, new Object[] { 2, 1, 0, "@00\\QHint@A", 0, 0 }));
		SwingUtilities.invokeAndWait(() -> { });
		SapGridWrapper w = (SapGridWrapper) GuiScriptWrapper.createWrapper(mMgr.findCtlShell(2), null);
		assertEquals("Alpha", w.getCellValue(0, "NAME"));
		assertEquals("@00@", w.getCellIcon(0, "NAME"));
		assertEquals("@00@", w.getCellIcon(0, "CHOICE"));
	}

	// A screen point on a cell below the grid's title names that cell.
	@Test
	void hitTestNamesTheCellUnderAScreenPoint() throws Exception {
		SapGrid grid = grid();
		feed(grid);
		grid.setTitle("Title");
		Grid table = (Grid) find(grid, Grid.class);
		JFrame frame = new JFrame();
		try {
			Point p = new Point();
			SwingUtilities.invokeAndWait(() -> {
				frame.add(grid);
				grid.setVisible(true);
				frame.setSize(600, 300);
				frame.setVisible(true);
				frame.validate();
				p.setLocation(at(table, 2, 1));
				SwingUtilities.convertPointToScreen(p, table);
			});
			assertEquals("Cell(1,NAME)", grid.hitTest(p.x, p.y));
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}

	// The numeric row ids the grid hands the back-end cover every row, also when there are more
	// rows than columns.
	@Test
	void theRowIdTableHoldsEveryRow() throws Exception {
		SapGrid grid = grid();
		grid.setInfoTable(columns(new Object[] { "NAME", "Name", 10 }, new Object[] { "DONE", "Done", 4 }));
		grid.setDataTable(cells(rows(1, 3)));
		grid.setRowIDNumeric(output("sapr3:ids", new int[] { I, I }, new int[] { 4, 4 }, new Object[] { 11, 0 }, new Object[] { 12, 0 }, new Object[] { 13, 0 }));
		assertEquals(List.of("11", "12", "13"), read(grid.getRowIDNumeric(), 1));
	}

	// The column position table has a line with the width of every column, the last one too.
	@Test
	void theColumnPositionTableHoldsEveryColumn() throws Exception {
		SapGrid grid = grid();
		feed(grid);
		grid.setColPosID2(output("sapr3:cols", new int[] { I, I }, new int[] { 4, 4 }));
		assertEquals(2, read(grid.getColPosID2(), 2).size());
	}

	// The selected cells table gives the value of the selected cell, not of the row above it.
	@Test
	void theSelectedCellsTableGivesTheSelectedCell() throws Exception {
		SapGrid grid = grid();
		feed(grid);
		grid.setSelectedCellsType(output("sapr3:sel", new int[] { C, C, C }, new int[] { 33, 33, 128 }));
		Grid table = (Grid) find(grid, Grid.class);
		SwingUtilities.invokeAndWait(() -> table.setSelectedCells(new int[][] { { 2, 1 } }));
		assertEquals(List.of("Beta"), read(grid.getSelectedCells(), 3));
	}

	// The dumped state of a cell tells its state (Error, Warning, Info or Normal).
	@Test
	void aDumpedCellTellsItsState() throws Exception {
		SapGrid grid = grid();
		feed(grid);
		GuiCollection state = (GuiCollection) grid.dumpState("Cell(0,DONE)");
		GuiCollection last = (GuiCollection) state.elementAt(state.getLength() - 1);
		assertEquals(List.of("getCellState", "Normal"), List.of(last.elementAt(2), last.elementAt(5)));
	}

	// Deleting the actions of a grid that has none is no error.
	@Test
	void aGridWithoutActionsDeletesThem() throws Exception {
		grid().deleteAllActions();
	}

	/** A table of the back-end that the grid fills, written through its row set as it is. */
	static DPDataI output(String url, int[] types, int[] lengths, Object[]... rows) {
		GuiDataProviderData data = new GuiDataProviderData(url, "", "", "") {
			@Override
			public GuiRowSet getDataAsRowSet() {
				return getGuiApiRowSet();
			}
		};
		data.setDataAsRowSet(((GuiDataProviderData) table(url, types, lengths, rows)).getGuiApiRowSet());
		return data;
	}

	/** The given field of each line of a table the grid filled, trimmed. */
	static List<String> read(DPDataI dp, int field) throws Exception {
		List<String> l = new ArrayList<>();
		for (int i = 1; dp.getDataAsRowSet().setIndex(i); i++)
			l.add(String.valueOf(dp.getDataAsRowSet().getColumnItem(field)).trim());
		return l;
	}

	/** The middle of a cell of the grid. */
	static Point at(Grid table, int row, int col) {
		Rectangle r = table.getCellRect(row, col, false);
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	static Map<String, String> map(GuiDDEventProp props) {
		Map<String, String> m = new HashMap<>();
		for (int i = 0; i < props.getCount(); i++)
			m.put(props.getPropName(i), props.getPropValue(i));
		return m;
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

	// A long grid whose cells come on demand: the back-end hands a data provider with the first
	// rows to the grid through the data manager service; scrolling down asks the provider for the
	// missing lines (which it requests from the back-end in the session's next round trip), and
	// the packet the back-end sends fills them in.
	@Test
	void scrollingLoadsTheMissingRowsOnDemand() throws Exception {
		SapGrid grid = grid();
		grid.setInfoTable(columns(new Object[] { "NAME", "Name", 10 }, new Object[] { "DONE", "Done", 4 }));
		List<String> requests = new ArrayList<>();
		GuiDataProviderOnDemand dp = new GuiDataProviderOnDemand() {
			@Override
			public boolean requestData(int start, int end) {
				requests.add(start + "-" + end);
				return true;
			}
		};
		dp.setHandle(7);
		dp.setLineCount(60 * 3);
		dp.insertPacket(0, (GuiDataProviderData) cells());
		GuiServiceDataManager service = (GuiServiceDataManager) mMgr.getService("SAPGUIServices.SAPGUIDataManager.1");
		service.addDataObject(dp, 7);
		service.assignDataObjToShell(7, 2);
		grid.setDataTableOnDemand(dp.getTable());
		dp.insertPacket(1, (GuiDataProviderData) cells(rows(1, 30)));
		SwingUtilities.invokeAndWait(() -> { });
		SapGridWrapper w = (SapGridWrapper) GuiScriptWrapper.createWrapper(mMgr.findCtlShell(2), null);
		assertEquals(60, w.getRowCount());
		assertEquals("Row 2", w.getCellValue(1, "NAME"));

		JFrame frame = new JFrame();
		try {
			SwingUtilities.invokeAndWait(() -> {
				frame.add(grid);
				grid.setVisible(true);
				frame.setSize(600, 300);
				frame.setVisible(true);
			});
			w.setFirstVisibleRow(45);
			for (long end = System.currentTimeMillis() + 5000; requests.isEmpty() && System.currentTimeMillis() < end;)
				Thread.sleep(20);
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
		// the lines from row 46 on (three lines a row)
		assertEquals("136", requests.get(0).split("-")[0]);
		dp.insertPacket(136, (GuiDataProviderData) cells(rows(46, 60)));
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("Row 50", w.getCellValue(49, "NAME"));
	}

	/** Cell lines of the given rows: row header, name "Row n", empty check box. */
	static Object[][] rows(int from, int to) {
		List<Object[]> lines = new ArrayList<>();
		for (int r = from; r <= to; r++) {
			lines.add(new Object[] { 0, r, 0, "", 0, 0 });
			lines.add(new Object[] { 1, r, 0, "Row " + r, 0, 0 });
			lines.add(new Object[] { 2, r, 0x20000, "", 0, 0 });
		}
		return lines.toArray(new Object[0][]);
	}
}
