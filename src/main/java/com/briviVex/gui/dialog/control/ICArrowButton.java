package com.briviVex.gui.dialog.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * A simple implementation of the Java Swing button that looks like an arrow.
 * The arrow can face any of the four directions (SwingConstants.NORTH, EAST,
 * SOUTH and WEST); any other direction paints no arrow.
 * <p>
 * To paint a different arrow, override the paintComponent(Graphics) method.
 */
public class ICArrowButton extends JButton
{
	/** Arrow direction */
	protected int direction;

	/**
	 * Creates a new arrow button.
	 * @param	direction					Button direction (SwingConstants.NORTH, EAST, SOUTH, WEST).
	 */
	public ICArrowButton(int direction) {
		this.direction = direction;

		// Make button unfocusable
		setRequestFocusEnabled(false);
		// Ensure a small, even size.
		setPreferredSize(new Dimension(16, 16));
	}

	/**
	 * Returns the direction of the arrow.
	 * @return value of direction.
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * Sets the direction of the arrow (SwingConstants.NORTH, EAST, SOUTH, WEST).
	 * @param	direction		New value of direction.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Overriden to return false.
	 * @return							false
	 */
	public boolean isFocusTraversable() {
		return false;
	}

	/**
	 * Paints the button. The default implementation looks like a simplified Metal
	 * look and feel arrow button facing the direction specified while constructing
	 * this object. If you have a different methaphor in mind for the button, then
	 * you have to override this method.
	 * @param	graphics					Graphics object to draw with.
	 */
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);

		Color saveColor = graphics.getColor();
		int w = getSize().width;
		int h = getSize().height;
		// Arrow box side: a third of the smaller dimension after a 4-pixel margin, never below 2.
		// Example: a 16x16 button gives (16 - 4) / 3 = 4.
		int size = Math.max(2, Math.min((h - 4) / 3, (w - 4) / 3));
		// Centers the arrow box. For a 16x16 button with size 4, x = y = (16 - 4) / 2 = 6.
		int x = (w - size) / 2;
		int y = (h - size) / 2;
		int offset = 0;
		int mid = (size / 2);

		// All arrow coordinates below are relative to the box corner. The translate back at the
		// end must mirror this one.
		graphics.translate(x, y);

		if (isEnabled()) {
			graphics.setColor(UIManager.getColor("controlDkShadow"));
		} else {
			graphics.setColor(UIManager.getColor("controlShadow"));
		}

		// NORTH and WEST grow outward from the tip. Their disabled highlight is one extra line
		// just past the last row, where i == size after the loop.
		switch (direction) {
			case SwingConstants.NORTH: {
				int i;
				for (i = 0; i < size; i++) {
					graphics.drawLine(mid - i, i, mid + i, i);
				}
				if (!isEnabled()) {
					graphics.setColor(UIManager.getColor("controlLtHighlight"));
					graphics.drawLine(mid - i + 2, i, mid + i, i);
				}
				break;
			}

			case SwingConstants.EAST:
				// When disabled, a highlight copy is drawn one pixel down and right first. The
				// shadow arrow drawn over it then leaves only an embossed edge showing.
				if (!isEnabled()) {
					graphics.translate(1, 1);
					graphics.setColor(UIManager.getColor("controlLtHighlight"));

					for (int i = size - 1; i >= 0; i--) {
						graphics.drawLine(offset, mid - i, offset, mid + i);
						offset++;
					}

					graphics.translate(-1, -1);
					graphics.setColor(UIManager.getColor("controlShadow"));
				}

				// Reset because the disabled pass already advanced offset to size.
				offset = 0;
				for (int i = size - 1; i >= 0; i--) {
					graphics.drawLine(offset, mid - i, offset, mid + i);
					offset++;
				}
				break;

			case SwingConstants.SOUTH:
				if (!isEnabled()) {
					graphics.translate(1, 1);
					graphics.setColor(UIManager.getColor("controlLtHighlight"));
					
					for (int i = size - 1; i >= 0; i--) {
						graphics.drawLine(mid - i, offset, mid + i, offset);
						offset++;
					}
					graphics.translate(-1, -1);
					graphics.setColor(UIManager.getColor("controlShadow"));
				}
				
				offset = 0;
				for (int i = size - 1; i >= 0; i--) {
					graphics.drawLine(mid - i, offset, mid + i, offset);
					offset++;
				}
				break;

			case SwingConstants.WEST: {
				int i;
				for (i = 0; i < size; i++)  {
					graphics.drawLine(i, mid - i, i, mid + i);
				}

				if (!isEnabled()) {
					graphics.setColor(UIManager.getColor("controlLtHighlight"));
					graphics.drawLine(i, mid - i + 2, i, mid + i);
				}

				break;
			}

			default:
				break;
		}

		// Undo the translation and restore the color, so later painting with the same Graphics is
		// unaffected.
		graphics.translate(-x, -y);
		graphics.setColor(saveColor);
	}
}
