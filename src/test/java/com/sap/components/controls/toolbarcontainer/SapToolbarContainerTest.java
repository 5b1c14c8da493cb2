/*
 * Tests the toolbar container when it is hosted as a GuiContainerShell. The back end's setter
 * calls create each entry in its own child shell, and the shell ids appear in the codes "%_GC id
 * event" collected in host.okCodes. The first test checks the texts shown and the events from
 * buttons and from the combo box. The other two make the container 20 px wide so that entries move
 * to an overflow menu opened by component 2. They check that a menu button still shows the back
 * end's menu afterwards, and that a combo entry whose key is empty, chosen there, reaches the back
 * end.
 */
package com.sap.components.controls.toolbarcontainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.ControlHost;
import com.sap.components.controls.contextMenu.SapContextMenuTest;

class SapToolbarContainerTest {

	/**
	 * Walks the tree depth first and gathers the non-blank texts of buttons and labels in
	 * component order; every Swing component is a Container, so the walk also enters buttons and
	 * labels.
	 */
	static void collect(Container c, List<String> out) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && ((AbstractButton) k).getText() != null && !((AbstractButton) k).getText().isBlank())
				out.add(((AbstractButton) k).getText());
			else if (k instanceof JLabel && ((JLabel) k).getText() != null && !((JLabel) k).getText().isBlank())
				out.add(((JLabel) k).getText());
			if (k instanceof Container)
				collect((Container) k, out);
		}
	}

	@Test
	void entriesTheBackEndDefinesAreShownAndClicksReachIt() throws Exception {
		String p = "com.sap.components.controls.toolbarcontainer.";
		ControlHost host = new ControlHost("GuiContainerShell", p + "SapToolbarContainer");
		try {
			// Child id 2 becomes the shell id in the okcode "%_GC 2 20" that the click below
			// produces.
			SapTBButton save = (SapTBButton) host.child(2, p + "SapTBButton",
					new Object[] { "setFcode", "SAVE" }, new Object[] { "setTextAbap", "Save" });
			SapTBToggleButton bold = (SapTBToggleButton) host.child(3, p + "SapTBToggleButton",
					new Object[] { "setFcode", "BOLD" }, new Object[] { "setTextAbap", "Bold" });
			host.child(4, p + "SapTBLabel", new Object[] { "setTextAbap", "Mode:" });
			host.child(5, p + "SapTBTitle", new Object[] { "setTextAbap", "Editor" });
			// The KEY/VALUE table is stored under the URL, and the returned object is what
			// setEntries receives.
			Object entries = host.sendTable("sapr3://entries", new String[] { "KEY", "VALUE" },
					new String[] { "A", "All" }, new String[] { "M", "Mine" });
			SapTBComboBox combo = (SapTBComboBox) host.child(6, p + "SapTBComboBox",
					new Object[] { "setFcode", "FILTER" }, new Object[] { "setEntries", entries });
			SapToolbarContainer stc = (SapToolbarContainer) host.bean;
			stc.setBounds(0, 0, 600, 30);
			List<String> shown = new ArrayList<>();
			collect(stc, shown);
			// Only the first four texts are compared, in the order the children were created, so
			// any text the combo box adds after them is ignored.
			assertEquals(List.of("Save", "Bold", "Mode:", "Editor"), shown.subList(0, 4));
			assertEquals(2, combo.getEntries().getLength());

			// Both buttons send event 20 and the combo box sends event 21, which keeps the three
			// codes apart.
			for (int id = 2; id <= 3; id++)
				host.mgr.findCtlShell(id).registerCtlEvent(20);
			host.mgr.findCtlShell(6).registerCtlEvent(21);
			save.doClick(0);
			bold.doClick(0);
			SapTBComboBoxWrapper filter = (SapTBComboBoxWrapper) host.wrapper(host.mgr.findCtlShell(6));
			// setSelected only picks the key, and selected() then sends the event.
			filter.setSelected("M");
			filter.selected();
			assertEquals(List.of("%_GC 2 20", "%_GC 3 20", "%_GC 6 21"), host.okCodes);
			assertTrue(((SapTBToggleButtonWrapper) host.wrapper(host.mgr.findCtlShell(3))).isSelected());
			assertEquals("M", combo.getSelected());
		} finally {
			host.close();
		}
	}

	@Test
	void aMenuButtonWhoseMenuWasReadForTheOverflowMenuShowsItsMenuLater() throws Exception {
		String p = "com.sap.components.controls.toolbarcontainer.";
		ControlHost host = new ControlHost("GuiContainerShell", p + "SapToolbarContainer");
		try {
			SapTBMenuButton menu = (SapTBMenuButton) host.child(2, p + "SapTBMenuButton",
					new Object[] { "setFcode", "MORE" }, new Object[] { "setTextAbap", "More" });
			SapToolbarContainer stc = (SapToolbarContainer) host.bean;
			host.show();
			// All steps run in one event-thread task, so the narrow layout, the read for the
			// overflow menu and the later click happen in this order.
			SwingUtilities.invokeAndWait(() -> {
				// too narrow: the menu button goes to the overflow menu, which reads its menu
				stc.setBounds(0, 0, 20, 30);
				((AbstractButton) stc.getComponent(2)).doClick(0);
				// the back end's answer to the read
				menu.setToolBarMenu(SapContextMenuTest.menuData(new String[] { "0", "1", "COPY", "Copy", "", "" }), 0, 0);
				menu.unlockEvents();
				// Clearing the selected path closes the overflow menu, so the menu that is checked
				// later can only be the button's own.
				MenuSelectionManager.defaultManager().clearSelectedPath();
				// wide again: a click on the button, and the back end's menu is shown
				stc.setBounds(0, 0, 600, 30);
				// The click asks for the menu again, and the SORT answer that follows is the one
				// expected to be showing.
				menu.doClick(0);
				menu.setToolBarMenu(SapContextMenuTest.menuData(new String[] { "0", "1", "SORT", "Sort", "", "" }), 0, 0);
				menu.unlockEvents();
			});
			// An empty task waits for events queued during the task above, such as showing the
			// popup, before the check.
			SwingUtilities.invokeAndWait(() -> { });
			assertTrue(((JComponent) host.mgr.findCtlShell(2).getCurrentContextMenu().getSAPContextMenu()).isShowing());
		} finally {
			host.close();
		}
	}

	@Test
	void anEntryWithAnEmptyKeyChosenFromTheOverflowMenuReachesTheBackEnd() throws Exception {
		String p = "com.sap.components.controls.toolbarcontainer.";
		ControlHost host = new ControlHost("GuiContainerShell", p + "SapToolbarContainer");
		try {
			// The first entry's key is the empty string, and the preselected key is "M".
			Object entries = host.sendTable("sapr3://entries", new String[] { "KEY", "VALUE" },
					new String[] { "", "All" }, new String[] { "M", "Mine" });
			SapTBComboBox combo = (SapTBComboBox) host.child(2, p + "SapTBComboBox",
					new Object[] { "setFcode", "FILTER" }, new Object[] { "setEntries", entries },
					new Object[] { "setSelected", "M" });
			host.mgr.findCtlShell(2).registerCtlEvent(21);
			SapToolbarContainer stc = (SapToolbarContainer) host.bean;
			host.show();
			List<JMenuItem> items = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				// too narrow: the combo box's entries go to the overflow menu
				stc.setBounds(0, 0, 20, 30);
				((AbstractButton) stc.getComponent(2)).doClick(0);
				// Element 0 of the selected path is the open overflow popup, and the "All" entry
				// is found by its text.
				for (Component k : ((Container) MenuSelectionManager.defaultManager().getSelectedPath()[0]).getComponents())
					if (k instanceof JMenuItem && "All".equals(((JMenuItem) k).getText()))
						items.add((JMenuItem) k);
				items.get(0).doClick(0);
			});
			assertEquals(List.of("%_GC 2 21"), host.okCodes);
			// Choosing "All" replaces "M" with the empty key rather than leaving the old
			// selection.
			assertEquals("", combo.getSelected());
		} finally {
			// The path is cleared in finally so an overflow popup left open cannot carry over into
			// later tests.
			MenuSelectionManager.defaultManager().clearSelectedPath();
			host.close();
		}
	}
}
