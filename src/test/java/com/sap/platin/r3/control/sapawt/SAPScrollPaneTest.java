package com.sap.platin.r3.control.sapawt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.util.GuiLockListener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/**
 * With host scrolling the back end sets the bar silently, a user scroll is sent to the host as
 * an action, and nothing is sent while the gui is locked.
 */
class SAPScrollPaneTest {

	@Test
	void hostScrollingSendsOnlyUserChanges() {
		UIManager.put("SAPScrollPaneUI", "javax.swing.plaf.basic.BasicScrollPaneUI");
		UIManager.put("SAPScrollBarUI", "javax.swing.plaf.basic.BasicScrollBarUI");
		SAPScrollPane pane = new SAPScrollPane(new JPanel());
		List<Integer> sent = new ArrayList<Integer>();
		pane.addActionListenerToScrollBars(e -> sent.add(pane.getVerticalScrollValue()));
		pane.setVHostScrolling(true);

		pane.setVScrollValues(10, 20, 100);
		assertEquals(10, pane.getVerticalScrollValue());
		assertEquals(0, sent.size());

		pane.setVScrollPosition(30);
		assertEquals(List.of(30), sent);

		GuiLockListener lock = pane.getLockListeners()[0];
		lock.guiLocked();
		pane.setVScrollPosition(40);
		lock.guiUnlocked();
		assertEquals(List.of(30), sent);
	}
}
