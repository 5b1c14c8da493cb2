package com.briviVex.gui.dialog.control;

import java.awt.Graphics;
import javax.swing.JComponent;

public class ICMultiSelectItem extends JComponent {

	private boolean selected;

	public boolean getSelected() {
		return selected;
	}

	public boolean isHit(int p0, int p1) {
		return false;
	}

	public void paint(Graphics p0) {
	}

	public void setSelected(boolean p0) {
		this.selected = p0;
	}
}
