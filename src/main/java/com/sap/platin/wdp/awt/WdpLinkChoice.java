package com.sap.platin.wdp.awt;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The view of a link choice: like a button choice, but its button is shown as a link and its
 * arrow is highlighted while the mouse is on the link choice.
 */
public class WdpLinkChoice extends WdpButtonChoice {
	private static final String uiClassID = "WdpLinkChoiceUI";

	private boolean mHovered = false;

	public WdpLinkChoice() {
		getButton().setLink(true);
		MouseAdapter hover = new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setHovered(true);
			}

			public void mouseExited(MouseEvent e) {
				setHovered(false);
			}
		};
		addMouseListener(hover);
		for (int i = 0; i < getComponentCount(); i++) {
			getComponent(i).addMouseListener(hover);
		}
	}

	public String getUIClassID() {
		return uiClassID;
	}

	private void setHovered(boolean hovered) {
		mHovered = hovered;
		repaint();
	}

	public boolean isHovered() {
		return mHovered;
	}
}
