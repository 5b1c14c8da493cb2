package com.sap.plaf.common.designer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * The ruler along the picture: a tick every 10 picture pixels, a number every 50, and a mark at the
 * mouse position. The value is the scroll position of the picture in screen pixels.
 */
public class Lineal extends JComponent {
	private static final long serialVersionUID = 1L;
	private static final int SIZE = 20;
	private int mOrientation = SwingConstants.HORIZONTAL;
	private int mValue;
	private int mMouseValue = -1;

	public void setOrientation(int orientation) {
		mOrientation = orientation;
		setPreferredSize(mOrientation == SwingConstants.HORIZONTAL ? new Dimension(SIZE, SIZE) : new Dimension(SIZE, SIZE));
		repaint();
	}

	public int getOrientation() {
		return mOrientation;
	}

	public void setValue(int value) {
		mValue = value;
		repaint();
	}

	public void setMouseValue(int value) {
		mMouseValue = value;
	}

	@Override
	protected void paintComponent(Graphics g) {
		int scale = (DesignerTool.getDesignerTool() != null) ? DesignerTool.getDesignerTool().getScaling() : 1;
		boolean horizontal = mOrientation == SwingConstants.HORIZONTAL;
		int length = horizontal ? getWidth() : getHeight();
		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Color.black);
		int first = mValue / scale / 10 * 10;
		for (int pixel = first; (pixel * scale - mValue) < length; pixel += 10) {
			int pos = pixel * scale - mValue;
			int tick = (pixel % 50 == 0) ? SIZE / 2 : SIZE / 4;
			if (horizontal) {
				g.drawLine(pos, SIZE - tick, pos, SIZE);
				if (pixel % 50 == 0) {
					g.drawString(Integer.toString(pixel), pos + 2, SIZE / 2);
				}
			} else {
				g.drawLine(SIZE - tick, pos, SIZE, pos);
				if (pixel % 50 == 0) {
					g.drawString(Integer.toString(pixel), 1, pos - 2);
				}
			}
		}
		if (mMouseValue >= 0) {
			g.setColor(Color.red);
			int pos = mMouseValue - mValue;
			if (horizontal) {
				g.drawLine(pos, 0, pos, SIZE);
			} else {
				g.drawLine(0, pos, SIZE, pos);
			}
		}
	}
}
