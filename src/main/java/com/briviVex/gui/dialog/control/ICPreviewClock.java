/*
 * setTime stores the hour and minute and asks for a repaint; paintComponent then draws a circle
 * with an hour and a minute hand from the centre.
 */
package com.briviVex.gui.dialog.control;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import javax.swing.JComponent;

/**
 * A small clock face that shows the time chosen in a time selection.
 */
public class ICPreviewClock extends JComponent {

	private int hour;
	private int minute;

	public ICPreviewClock() {
		setPreferredSize(new Dimension(60, 60));
	}

	public void setTime(int hour, int minute) {
		this.hour = hour;
		this.minute = minute;
		repaint();
	}

	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The diameter is 4 less than the shorter side, so the outline stays inside the component.
		int d = Math.min(getWidth(), getHeight()) - 4, cx = getWidth() / 2, cy = getHeight() / 2;
		g.setColor(getForeground());
		g.drawOval(cx - d / 2, cy - d / 2, d, d);
		// 30 degrees per hour plus the fraction of the hour passed, e.g. 3:30 gives (3 + 0.5) * 30
		// = 105 degrees.
		hand(g, cx, cy, (hour % 12 + minute / 60.0) * 30, d / 4);
		// 6 degrees per minute, so 30 minutes points straight down.
		hand(g, cx, cy, minute * 6, d * 2 / 5);
	}

	private static void hand(Graphics2D g, int cx, int cy, double degrees, int length) {
		double a = Math.toRadians(degrees);
		// Angles run clockwise from twelve; cos is subtracted because screen y grows downward.
		g.drawLine(cx, cy, cx + (int) Math.round(Math.sin(a) * length), cy - (int) Math.round(Math.cos(a) * length));
	}
}
