/*
 * A multi-select item with public text and layout flags, whose working behaviour here is a
 * selected flag: isHit reports no hit, loadImages returns null, and the paint, image and index
 * methods leave the item as it is.
 */
package com.briviVex.gui.dialog.control;

import com.briviVex.graphics.ICFactoryColor;
import com.briviVex.graphics.ICRaster;
import com.briviVex.gui.ICUIItemList;
import com.briviVex.util.ICSystemEnvironment;
import java.awt.Graphics;

public class ICImageMultiSelectItem extends ICMultiSelectItem {

	public boolean hasText;
	public boolean isSquared;
	public String text;
	public ICUIItemList uiItems;

	public ICImageMultiSelectItem() {
	}

	public ICImageMultiSelectItem(ICSystemEnvironment envSys, ICFactoryColor facColor, ICUIItemList uiItems, int index) {
	}

	/**
	 * Its own flag, read and written by the overriding getSelected and setSelected; the parent's
	 * private flag is not used by this class.
	 */
	private boolean selected;

	public boolean getSelected() {
		return selected;
	}

	public boolean isHit(int x, int y) {
		return false;
	}

	public ICRaster[] loadImages(String[] imageNames, Class resourceClass) {
		return null;
	}

	public void paint(Graphics g) {
	}

	public void paintFocus(Graphics g) {
	}

	public void setImage(ICRaster image) {
	}

	public void setIndex(int index) {
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
