package com.sap.components.controls.contextMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

import com.sap.componentServices.contextMenu.SapContextMenuAdapter;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;

public class SapContextMenuTest {

	static final String[] COLS = { "LEVEL", "TYPE", "FCODE", "TEXT", "CHECKED", "DISABLED" };

	/** Menu data as the back end sends it: one row per entry, columns as in COLS. */
	public static DPDataI menuData(String[]... rows) {
		int[] index = new int[1];
		GuiRowSet rs = (GuiRowSet) Proxy.newProxyInstance(GuiRowSet.class.getClassLoader(),
				new Class<?>[] { GuiRowSet.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getRowCount": return rows.length;
					case "setIndex": index[0] = (Integer) a[0]; return true;
					case "getColumnItem": return rows[index[0]][List.of(COLS).indexOf(a[0])];
					default: throw new UnsupportedOperationException(m.getName());
					}
				});
		return (DPDataI) Proxy.newProxyInstance(DPDataI.class.getClassLoader(), new Class<?>[] { DPDataI.class },
				(p, m, a) -> rs);
	}

	@Test
	void chosenEntryOfTheBackEndMenuSendsItsFunctionCode() {
		SapContextMenu menu = new SapContextMenu(menuData(
				new String[] { "0", "1", "COPY", "Copy", "", "" },
				new String[] { "0", "3", "", "", "", "" },
				new String[] { "0", "2", "", "More", "", "" },
				new String[] { "1", "1", "SORT", "Sort", "X", "" },
				new String[] { "1", "1", "DEL", "Delete", "", "X" },
				new String[] { "0", "1", "HELP", "Help", "", "" }));
		List<String> codes = new ArrayList<>();
		menu.addSapContextMenuListener(new SapContextMenuAdapter() {
			@Override
			public void handleContextMenuSelected(FunctionCodeEvent e) {
				codes.add(e.getFunctionCode());
			}
		});

		// top level: Copy, separator, submenu More (Sort, Delete), Help
		assertEquals(4, menu.getComponentCount());
		assertTrue(menu.getComponent(1) instanceof JPopupMenu.Separator);
		JMenu more = (JMenu) menu.getComponent(2);
		assertEquals(2, more.getItemCount());
		assertTrue(more.getItem(0).isSelected());
		assertFalse(more.getItem(1).isEnabled());
		assertEquals("Help", ((JMenuItem) menu.getComponent(3)).getText());

		((JMenuItem) menu.getComponent(0)).doClick(0);
		menu.selectContextMenuItem("SORT");
		menu.selectContextMenuItemByText("Help");
		menu.selectContextMenuItemByPosition("1/0");
		menu.selectContextMenuItem("NONE");
		assertEquals(List.of("COPY", "SORT", "HELP", "SORT"), codes);
	}
}
