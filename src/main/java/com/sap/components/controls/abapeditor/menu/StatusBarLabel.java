package com.sap.components.controls.abapeditor.menu;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * A field of the status bar. A stretching field takes the width the others leave.
 */
public class StatusBarLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	private final boolean mIsStretching;

	public StatusBarLabel() {
		this(false);
	}

	public StatusBarLabel(boolean isStretching) {
		mIsStretching = isStretching;
	}

	@Override
	public Dimension getMaximumSize() {
		if (mIsStretching) {
			return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
		}
		return getPreferredSize();
	}

	public void destroy() {
		setText(null);
		setToolTipText(null);
	}
}
