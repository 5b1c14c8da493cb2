/*
 * A Swing component that keeps a selected flag; it reports no hit and paints nothing unless a
 * subclass overrides these.
 */
package com.briviVex.gui.dialog.control;

import java.awt.Graphics;
import javax.swing.JComponent;

public class ICMultiSelectItem extends JComponent {

	private boolean selected;

	public boolean getSelected() {
		return selected;
	}

	public boolean isHit(int x, int y) {
		return false;
	}

	public void paint(Graphics g) {
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
