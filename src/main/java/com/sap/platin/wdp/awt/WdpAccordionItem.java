package com.sap.platin.wdp.awt;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;

/**
 * An item of an accordion: a title bar above its content. The title bar is painted as rolled over
 * while the mouse is on the item.
 */
public class WdpAccordionItem extends WdpPanel {
	private boolean mMouseOver = false;

	public WdpAccordionItem() {
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_ENTERED || e.getID() == MouseEvent.MOUSE_EXITED) {
			mMouseOver = (e.getID() == MouseEvent.MOUSE_ENTERED);
			repaint();
		}
		super.processMouseEvent(e);
	}

	public boolean isMouseOver() {
		return mMouseOver;
	}
}
