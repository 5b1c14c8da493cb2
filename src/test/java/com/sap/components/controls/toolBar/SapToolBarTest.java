/*
 * Tests that toolbar buttons and menu entries send their function codes. The toolbar's buttons are
 * built from a back-end style table, with one more added directly. Its listener records each
 * selection as "code/trigger" and each drop-down click as "drop code", so a single list checks
 * both the order and the kind of event. Two further tests press standalone drop-menu buttons on
 * the event thread and record what their FCodeListener receives.
 */
package com.sap.components.controls.toolBar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.contextMenu.SapContextMenuTest;
import com.sap.components.controls.toolBar.buttons.FCodeListener;
import com.sap.components.controls.toolBar.buttons.FCodeSender;
import com.sap.components.controls.toolBar.buttons.SapTBCLToolbarDropMenuButton;

class SapToolBarTest {

	@Test
	void buttonsAndMenuEntriesSendTheirFunctionCodes() {
		SapToolBar tb = new SapToolBar(3);
		List<String> got = new ArrayList<>();
		tb.addSapToolBarListener(new SapToolBarListener() {
			public void functionSelected(FunctionSelectedEvent e) {
				got.add(e.getFCode() + "/" + e.getTrigger());
			}

			public void dropDownClicked(DropDownClickedEvent e) {
				got.add("drop " + e.getFCode());
			}
		});
		// the back end's button table
		tb.setButtonGroupData(SapContextMenuTest.table(
				new String[] { "FUNCTION", "ICON", "DISABLED", "BUTN_TYPE", "TEXT", "QUICKINFO", "CHECKED" },
				new String[] { "SAVE", "", "", "" + SapToolBarConstants.kButton, "Save", "Save it", "" },
				new String[] { "", "", "", "" + SapToolBarConstants.kSeparator, "", "", "" },
				new String[] { "VIEW", "", "", "" + SapToolBarConstants.kMenu, "View", "", "" },
				new String[] { "EXPORT", "", "", "" + SapToolBarConstants.kButtonAndMenu, "Export", "", "" }));
		// This button is added after the table, so it is index 4; the assertions below expect it
		// checked and not enabled.
		tb.addButton("CHK", "", false, SapToolBarConstants.kCheckBox, "Check", "", true);

		// The separator row counts as a button, so the four table rows plus the added one make
		// five.
		assertEquals(5, tb.getButtonCount());
		assertEquals("Separator", tb.getButtonType(1));
		assertEquals("ButtonAndMenu", tb.getButtonType(3));
		assertEquals("Save it", tb.getButtonTooltip(0));
		assertTrue(tb.getButtonChecked(4));
		assertFalse(tb.getButtonEnabled(4));

		// A direct press arrives with trigger 1, and the menu selection further down arrives with
		// trigger 2.
		tb.pressButton("SAVE");
		// On a ButtonAndMenu button a context press reaches dropDownClicked, not functionSelected.
		tb.pressContextButton("EXPORT");
		// VIEW gets a static menu first; its context press below adds nothing to the list and only
		// becomes the last static button pressed.
		tb.setStaticCtxMenu("VIEW", SapContextMenuTest.menuData(new String[] { "0", "1", "LIST", "List", "", "" }));
		tb.pressContextButton("VIEW");
		assertEquals("VIEW", tb.getLastStaticButtonPressed());
		// LIST is the function code of the menu data row given to VIEW.
		tb.selectMenuItem("LIST");
		assertEquals(List.of("SAVE/1", "drop EXPORT", "LIST/2"), got);
	}

	/** Pressing a split button sends its function code; a menu button, which has no click part, sends none. */
	@Test
	void pressingADropDownButtonSendsItsFunctionCode() throws Exception {
		List<String> got = new ArrayList<>();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			for (boolean split : new boolean[] { true, false }) {
				SapTBCLToolbarDropMenuButton b = new SapTBCLToolbarDropMenuButton(split);
				b.setFCode(split ? "SPLIT" : "MENU");
				b.addFCodeListener(new FCodeListener() {
					public void processFCode(String fcode) {
						got.add(fcode);
					}

					public void processDropDown(String op, int x, int y, FCodeSender s) {
						got.add("drop " + op);
					}
				});
				b.pressButton();
			}
		});
		assertEquals(List.of("SPLIT"), got);
	}

	/** A menu button made a split button: a click on its left part sends its function code. */
	@Test
	void aMenuButtonTurnedIntoASplitButtonSendsItsFunctionCode() throws Exception {
		List<String> got = new ArrayList<>();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			SapTBCLToolbarDropMenuButton b = new SapTBCLToolbarDropMenuButton(false);
			b.setFCode("SPLIT");
			b.addFCodeListener(new FCodeListener() {
				public void processFCode(String fcode) {
					got.add(fcode);
				}

				public void processDropDown(String op, int x, int y, FCodeSender s) {
					got.add("drop " + op);
				}
			});
			b.setVisible(true);
			b.setSize(100, 20);
			b.doLayout();
			// This turns the menu button into a split button, and the second layout places its
			// click part, so the component at (10, 10) near the left edge of the 100x20 button is
			// the part that is clicked.
			b.setupType(true);
			b.doLayout();
			((javax.swing.AbstractButton) b.getComponentAt(10, 10)).doClick();
		});
		assertEquals(List.of("SPLIT"), got);
	}
}
