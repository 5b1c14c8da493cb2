/*
 * Horizontal status strip for the designer tool: a fixed-width label shows the mouse position, a
 * text field shows the dragged rectangle as l/t/r/b attributes, and a further field takes an
 * "r,g,b" search color. Callers push values in through setMousePoint and setDragRect, and read the
 * parsed color back through getSearchColor.
 */
package com.sap.plaf.common.designer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class StatusBarPanel extends JPanel {
	JLabel mPointDisplay;
	JTextField mDragRectangle;
	JTextField mColorSearchField;
	JButton button;
	/**
	 * Scratch size reused while the constructor sizes each child; afterwards it holds the
	 * drag-rectangle field's size, which the color field also takes.
	 */
	int width, height;

	StatusBarPanel() {
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		String badChars = "+-";

		mPointDisplay = new JLabel("       ");
		width = SwingUtilities.computeStringWidth(mPointDisplay.getFontMetrics(mPointDisplay.getFont()), "000,000");
		height = (int) mPointDisplay.getPreferredSize().getHeight();
		// Pinning all three sizes to 70 pixels stops BoxLayout from stretching or shrinking the
		// label.
		mPointDisplay.setMinimumSize(new Dimension(70, height));
		mPointDisplay.setPreferredSize(new Dimension(70, height));
		mPointDisplay.setMaximumSize(new Dimension(70, height));

		mDragRectangle = new JTextField("                        ");
		width = SwingUtilities.computeStringWidth(mDragRectangle.getFontMetrics(mDragRectangle.getFont()),
				"l=\"000\"0t=\"000\"0r=\"000\"0b=\"000\"");
		height = (int) mDragRectangle.getPreferredSize().getHeight();
		mDragRectangle.setMinimumSize(new Dimension(width, height));
		mDragRectangle.setPreferredSize(new Dimension(width, height));
		mDragRectangle.setMaximumSize(new Dimension(width, height));
		Dimension preSize = mDragRectangle.getPreferredSize();
		// Replaces the maximum just set, so the field may grow to 200 pixels wide while keeping
		// its preferred height.
		mDragRectangle.setMaximumSize(new Dimension(200, preSize.height));

		mColorSearchField = new JTextField("") {

			// '+' and '-' key strokes are swallowed
			@Override
			protected void processKeyEvent(KeyEvent e) {
				if ("+-".indexOf(e.getKeyChar()) == -1) {
					super.processKeyEvent(e);
				}
			}
		};

		mColorSearchField.setMinimumSize(new Dimension(width, height));
		mColorSearchField.setMaximumSize(new Dimension(width, height));

		this.add(mPointDisplay);
		this.add(mDragRectangle);
		this.add(mColorSearchField);
	}

	public void setMousePoint(Point p) {
		// Both coordinates are divided by the designer tool's scaling, so the text is in unscaled
		// units, shown as "x; y".
		mPointDisplay.setText(p.x / DesignerTool.getDesignerTool().getScaling() + "; "
				+ p.y / DesignerTool.getDesignerTool().getScaling());
	}

	public void setDragRect(Rectangle rect) {
		// Right and bottom are derived edges: a rectangle at (10,20) sized 30x40 shows l="10"
		// t="20" r="40" b="60".
		mDragRectangle.setText("l=\"" + (rect.x) + "\"" + " t=\"" + (rect.y) + "\"" + " r=\"" + (rect.x + rect.width)
				+ "\"" + " b=\"" + (rect.y + rect.height) + "\"");
		mDragRectangle.selectAll();

	}

	/**
	 * Parses the search field as "r,g,b".
	 */
	public Color getSearchColor() {
		Color retVal = null;

		String text = mColorSearchField.getText();
		// Empty or blank text gives null. Otherwise "12,34,56" splits as r = "12" (up to the first
		// comma), g = "34" (up to the next comma after index 3) and b = "56" (the rest from index
		// 6).
		if (mColorSearchField.getText().length() > 0) {
			if (text.trim().length() > 0) {
				String r = mColorSearchField.getText().substring(0, text.indexOf(",", 0));
				String g = mColorSearchField.getText().substring(r.length() + 1, text.indexOf(",", (r.length() + 1)));
				String b = mColorSearchField.getText().substring((r.length() + 1) + (g.length() + 1), text.length());

				// A missing comma throws StringIndexOutOfBoundsException, spaces or non-digits in
				// a part throw NumberFormatException, and a part outside 0-255 makes Color throw
				// IllegalArgumentException.
				retVal = new Color(Integer.valueOf(r).intValue(), Integer.valueOf(g).intValue(), Integer.valueOf(b)
						.intValue());

			}
		}
		return retVal;
	}

}
