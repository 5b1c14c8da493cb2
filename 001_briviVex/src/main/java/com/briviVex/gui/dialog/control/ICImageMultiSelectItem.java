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

	public ICImageMultiSelectItem(ICSystemEnvironment p0, ICFactoryColor p1, ICUIItemList p2, int p3) {
	}

	private boolean selected;

	public boolean getSelected() {
		return selected;
	}

	public boolean isHit(int p0, int p1) {
		return false;
	}

	public ICRaster[] loadImages(String[] p0, Class p1) {
		return null;
	}

	public void paint(Graphics p0) {
	}

	public void paintFocus(Graphics p0) {
	}

	public void setImage(ICRaster p0) {
	}

	public void setIndex(int p0) {
	}

	public void setSelected(boolean p0) {
		this.selected = p0;
	}
}
