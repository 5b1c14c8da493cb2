package com.sap.platin.wdp.awt;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The view of a tool bar: its items on the left, the right-aligned items on the right.
 */
public class WdpToolBar extends WdpPanel {
	private static final String uiClassID = "WdpToolBarUI";

	private final JPanel mLeft = new JPanel(new FlowLayout(FlowLayout.LEADING, 2, 0));
	private final JPanel mRight = new JPanel(new FlowLayout(FlowLayout.TRAILING, 2, 0));

	public WdpToolBar() {
		setLayout(new BorderLayout());
		mLeft.setOpaque(false);
		mRight.setOpaque(false);
		add(mLeft, BorderLayout.CENTER);
		add(mRight, BorderLayout.EAST);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public Container getLeftToolBar() {
		return mLeft;
	}

	public Container getRightToolBar() {
		return mRight;
	}
}
