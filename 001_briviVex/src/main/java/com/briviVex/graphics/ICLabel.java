package com.briviVex.graphics;

import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.text.format.ICTextFormat;
import com.briviVex.util.Size;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ICLabel {

	public int alignHorizontal;
	public int alignVertical;
	public ICFont font;
	public boolean hasShadow;
	public ICLabel icLabel;
	public int offsetX;
	public int offsetY;
	public int padX;
	public int padY;
	public ICTextFormat textformat;

	private boolean autoLineWidth;
	private ICInsets bounds;
	private int orientation;
	private String postfix;
	private String text;
	private boolean useTextFormat;

	public boolean getAutoLineWidth() {
		return autoLineWidth;
	}

	public ICInsets getBounds() {
		return bounds;
	}

	public int getOrientation() {
		return orientation;
	}

	public String getPostfix() {
		return postfix;
	}

	public Size getPreferredSize() {
		return null;
	}

	public Size getPreferredSize(int p0) {
		return null;
	}

	public String getText() {
		return text;
	}

	public boolean getUseTextFormat() {
		return useTextFormat;
	}

	public void invalidate() {
	}

	public void isHit(int p0, int p1, int p2) {
	}

	public ICPaint paint(ICGraphics p0) {
		return null;
	}

	public ICPaint paint(ICGraphics p0, ICInsets p1) {
		return null;
	}

	public void restoreUndo(ObjectInputStream p0) {
	}

	public void set(ICLabel p0) {
	}

	public void setAutoLineWidth(boolean p0) {
		this.autoLineWidth = p0;
	}

	public void setBounds(ICInsets p0) {
		this.bounds = p0;
	}

	public void setBounds(Object p0, Object p1, Object p2, Object p3) {
	}

	public void setComponent(ICShapeContainer p0) {
	}

	public void setComponent(Object p0) {
	}

	public void setLineWidth(int p0) {
	}

	public void setOrientation(int p0) {
		this.orientation = p0;
	}

	public void setPostfix(String p0) {
		this.postfix = p0;
	}

	public void setText(String p0) {
		this.text = p0;
	}

	public void setUseTextFormat(boolean p0) {
		this.useTextFormat = p0;
	}

	public void storeUndo(ObjectOutputStream p0) {
	}
}
