/*
 * Builds context menus from row sets of character columns and checks both the menu tree and the
 * function codes that choosing an entry sends. table makes a row set described by metadata and
 * wraps it in a data-provider object, and menuData fixes its columns to COLS. The first test works
 * on the menu directly through a listener. The second runs a toolbar container in a ControlHost.
 * There a button click and then a menu choice reach the back end as ok-codes, and the chosen code
 * goes out as event parameter 0.
 */
package com.sap.components.controls.contextMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import java.awt.Point;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.ControlHost;
import com.sap.components.controls.toolbarcontainer.SapTBMenuButton;
import com.sap.components.controls.toolbarcontainer.SapToolbarContainer;
import com.sap.platin.r3.cet.GuiShell;

import com.sap.componentServices.contextMenu.SapContextMenuAdapter;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.platin.r3.dataprovider.DP_ATTRIBUTES;
import com.sap.platin.r3.dataprovider.ENUM_RS_FIELDTYPE;
import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.r3.dataprovider.GuiDataProviderData;
import com.sap.platin.r3.dataprovider.RS_FIELDINFO;
import com.sap.platin.r3.dataprovider.RS_METADATA;

public class SapContextMenuTest {

	/**
	 * These are the columns of every menu row. LEVEL sets nesting. TYPE 1 gives an entry, 3 a
	 * separator and 2 a submenu, as the first test shows. An X in CHECKED or DISABLED selects or
	 * disables the entry.
	 */
	static final String[] COLS = { "LEVEL", "TYPE", "FCODE", "TEXT", "CHECKED", "DISABLED" };

	/**
	 * Menu data as the data manager holds what the back end sends: a row set with one row per
	 * entry and character columns as in COLS.
	 */
	public static DPDataI menuData(String[]... rows) {
		return table(COLS, rows);
	}

	/** A table with character columns, as the data manager holds it. */
	public static DPDataI table(String[] cols, String[]... rows) {
		try {
			// The per-column arrays are created at the column count, and then setMetaDataColumn
			// describes each column in turn.
			RS_METADATA meta = new RS_METADATA(cols.length, 0, "TABLE", new RS_FIELDINFO[cols.length],
					new String[cols.length], new int[cols.length]);
			GuiApiRowSet rs = new GuiApiRowSet("table", meta, new DP_ATTRIBUTES());
			for (int c = 0; c < cols.length; c++)
				rs.setMetaDataColumn(c, ENUM_RS_FIELDTYPE._RS_TYPE_CHAR, cols[c], c * 20, 20, 0, cols[c], 0);
			for (String[] row : rows) {
				// Each input array appends one row, which is filled with that array's values in
				// column order.
				rs.appendRow();
				rs.setColumnValues((Object[]) row);
			}
			GuiDataProviderData data = new GuiDataProviderData("table", "", "", "");
			data.setDataAsRowSet(rs);
			return data;
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	@Test
	void chosenEntryOfTheBackEndMenuSendsItsFunctionCode() {
		// The six rows are the entries Copy, a separator, the submenu More with two level-1
		// entries (Sort checked, Delete disabled), and Help.
		SapContextMenu menu = new SapContextMenu(menuData(
				new String[] { "0", "1", "COPY", "Copy", "", "" },
				new String[] { "0", "3", "", "", "", "" },
				new String[] { "0", "2", "", "More", "", "" },
				new String[] { "1", "1", "SORT", "Sort", "X", "" },
				new String[] { "1", "1", "DEL", "Delete", "", "X" },
				new String[] { "0", "1", "HELP", "Help", "", "" }));
		// The listener keeps the function codes in the order they arrive, so the final assert
		// checks both which entries fired and their order.
		List<String> codes = new ArrayList<>();
		menu.addSapContextMenuListener(new SapContextMenuAdapter() {
			@Override
			public void handleContextMenuSelected(FunctionCodeEvent e) {
				codes.add(e.getFunctionCode());
			}
		});

		// top level: Copy, separator, submenu More (Sort, Delete), Help
		assertEquals(4, menu.getComponentCount());
		// The two level-1 rows nest under More instead of appearing at the top level, so six rows
		// give four top-level components.
		assertTrue(menu.getComponent(1) instanceof JPopupMenu.Separator);
		JMenu more = (JMenu) menu.getComponent(2);
		assertEquals(2, more.getItemCount());
		assertTrue(more.getItem(0).isSelected());
		assertFalse(more.getItem(1).isEnabled());
		assertEquals("Help", ((JMenuItem) menu.getComponent(3)).getText());

		((JMenuItem) menu.getComponent(0)).doClick(0);
		// Choosing by function code, by text and by position all reach the listener. Position
		// "1/0" picks Sort, so SORT appears twice in the list. NONE matches no entry and adds
		// nothing.
		menu.selectContextMenuItem("SORT");
		menu.selectContextMenuItemByText("Help");
		menu.selectContextMenuItemByPosition("1/0");
		menu.selectContextMenuItem("NONE");
		assertEquals(List.of("COPY", "SORT", "HELP", "SORT"), codes);
	}

	@Test
	void backEndMenuOpensWhereItSaysAndTheChosenEntryGoesBack() throws Exception {
		String p = "com.sap.components.controls.toolbarcontainer.";
		// The host runs a container shell that holds a toolbar container. Child 2 is a menu button
		// with function code VIEW and text View.
		ControlHost host = new ControlHost("GuiContainerShell", p + "SapToolbarContainer");
		try {
			SapTBMenuButton view = (SapTBMenuButton) host.child(2, p + "SapTBMenuButton",
					new Object[] { "setFcode", "VIEW" }, new Object[] { "setTextAbap", "View" });
			// The container is shown and given bounds so that the button is laid out before it is
			// clicked.
			host.show();
			((SapToolbarContainer) host.bean).setBounds(0, 0, 400, 30);
			GuiShell shell = host.mgr.findCtlShell(2);
			// Control event 20 and the shell's context-menu event are registered on shell 2. The
			// click then sends "%_GC 2 20" with VIEW as event parameter 0.
			host.callOn(shell, new Object[] { "registerCtlEvent", 20 },
					new Object[] { "registerShellEvent", GuiShell.kEVENT_CONTEXTMENU });
			view.doClick(0);
			assertEquals(List.of("%_GC 2 20"), host.okCodes);
			assertEquals("VIEW", host.callOn(shell, new Object[] { "getEventParam", 0 })[0]);

			// the round trip: the back end sends the menu for the button, then unlocks the shell
			Object menu = host.sendTable("sapr3://menu", COLS, new String[] { "0", "1", "LIST", "List", "", "" },
					new String[] { "0", "1", "TREE", "Tree", "", "" });
			// The menu reaches the button between lockShell and unlockShell, together with 5 and
			// 25. Those two values come back as the shown menu's location.
			host.callOn(shell, new Object[] { "lockShell" });
			host.callOn(view, new Object[] { "setToolBarMenu", menu, 5, 25 });
			host.callOn(shell, new Object[] { "unlockShell" });
			// An empty invokeAndWait lets the work queued on the event thread finish before the
			// checks.
			SwingUtilities.invokeAndWait(() -> { });
			SapContextMenu shown = (SapContextMenu) shell.getCurrentContextMenu().getSAPContextMenu();
			assertTrue(shown.isVisible());
			assertEquals(new Point(5, 25), shown.getLocation());
			((JMenuItem) shown.getComponent(1)).doClick(0);
			// Choosing Tree sends the shell event "%_GS 2 14", and TREE replaces VIEW as event
			// parameter 0.
			assertEquals(List.of("%_GC 2 20", "%_GS 2 14"), host.okCodes);
			assertEquals("TREE", host.callOn(shell, new Object[] { "getEventParam", 0 })[0]);
			// The popup is hidden before the host closes.
			shown.setVisible(false);
		} finally {
			// The finally block closes the host even when an assert fails.
			host.close();
		}
	}
}
