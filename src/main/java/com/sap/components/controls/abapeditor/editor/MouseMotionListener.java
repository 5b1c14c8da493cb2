package com.sap.components.controls.abapeditor.editor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Tool tips for the status bar: a label whose text does not fit (less the given margin in
 * pixels) shows its full text as tool tip.
 */
public class MouseMotionListener extends MouseMotionAdapter {
	private final int mMargin;

	public MouseMotionListener(int margin) {
		mMargin = margin;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		if (!(e.getSource() instanceof JLabel)) {
			return;
		}
		JLabel label = (JLabel) e.getSource();
		String text = label.getText();
		if (text == null || text.isEmpty()) {
			label.setToolTipText(null);
			return;
		}
		int textWidth = label.getFontMetrics(label.getFont()).stringWidth(text);
		((JComponent) label).setToolTipText(textWidth + mMargin > label.getWidth() ? text : null);
	}
}
