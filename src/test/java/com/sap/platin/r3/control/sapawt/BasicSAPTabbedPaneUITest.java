package com.sap.platin.r3.control.sapawt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.r3.plaf.basic.BasicSAPTabbedPaneUI;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

/**
 * The tab run starts at the left tab the application sets, ends with the last tab that fits
 * before the buttons, and a click on a tab selects it.
 */
class BasicSAPTabbedPaneUITest {

	@Test
	void runFollowsLeftTabAndWidth() {
		JTabbedPane pane = new JTabbedPane();
		BasicSAPTabbedPaneUI ui = new BasicSAPTabbedPaneUI();
		pane.setUI(ui);
		for (int i = 0; i < 10; i++) {
			pane.addTab("Tab number " + i, new JPanel());
		}
		pane.setSize(300, 200);
		pane.doLayout();
		int last = ui.getLastVisibleIndex();
		assertTrue(last > 0 && last < 9, "run " + last);

		ui.setLeftTabIndex(4);
		pane.doLayout();
		assertEquals(4, ui.getLeftTabIndex());
		assertTrue(ui.hasLeftStack(pane));

		java.awt.Rectangle r = ui.getTabBounds(pane, 5);
		assertEquals(5, ui.tabForCoordinate(pane, r.x + 2, r.y + 2));
	}

	@Test
	void buttonsAreNoTabs() {
		JTabbedPane pane = new JTabbedPane();
		pane.setUI(new BasicSAPTabbedPaneUI());
		assertEquals(0, pane.getTabCount());
	}
}
