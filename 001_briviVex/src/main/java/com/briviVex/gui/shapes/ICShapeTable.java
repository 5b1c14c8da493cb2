package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICStroke;
import com.briviVex.text.format.ICTextFormat;
import com.briviVex.util.ICUndoObject;
import com.briviVex.util.Size;
import java.awt.event.AdjustmentEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import javax.swing.JScrollBar;

public class ICShapeTable extends ICShapeGroup {

	public ICAbstractShape[][] cells;
	public ICAbstractShape[] headerCols;
	public ICAbstractShape[] headerRows;
	public ICLayoutShapeGroupTable layoutTable;
	public boolean moveable;
	public JScrollBar scrollHorizontal;
	public boolean scrollHorizontalUpdate;
	public JScrollBar scrollVertical;
	public boolean scrollVerticalUpdate;
	public int selection;
	public ICShapeContainer shapeContainer;
	public ICShapeLayer shapeLayer;
	public ICStroke stroke;
	public ICTextFormat textformat;
	public Object trackable;
	public boolean visible;

	public ICShapeTable(ICShapeContainer p0, ICShapeLayer p1) {
		super(p0, p1);
	}

	private boolean hasBorderHorizontal;
	private boolean hasBorderOutline;
	private boolean hasBorderVertical;

	public void activateDialogShown() {
	}

	public void addAdjustmentListener(ICShapeGroupTable p0) {
	}

	public void adjustmentValueChanged(AdjustmentEvent p0) {
	}

	public void createGrid(Object p0, Object p1) {
	}

	public void deactivateDialogShown() {
	}

	public boolean getHasBorderHorizontal() {
		return hasBorderHorizontal;
	}

	public boolean getHasBorderOutline() {
		return hasBorderOutline;
	}

	public boolean getHasBorderVertical() {
		return hasBorderVertical;
	}

	public boolean getLayoutAuto() {
		return false;
	}

	public Size getSizeGrid() {
		return null;
	}

	public ICTextFormat getTextFormat() {
		return null;
	}

	public boolean isDialogShown() {
		return false;
	}

	protected void prepareGrid() {
	}

	public void removeAdjustmentListener(ICShapeGroupTable p0) {
	}

	public void restoreUndo(ObjectInputStream p0) throws IOException, ClassNotFoundException {
	}

	public void setAllowScrollVertical(boolean p0) {
	}

	public void setHasBorderHorizontal(boolean p0) {
		this.hasBorderHorizontal = p0;
	}

	public void setHasBorderOutline(boolean p0) {
		this.hasBorderOutline = p0;
	}

	public void setHasBorderVertical(boolean p0) {
		this.hasBorderVertical = p0;
	}

	public void setScrollHorizontalVisible(boolean p0) {
	}

	public void setScrollVerticalVisible(boolean p0) {
	}

	public void setTextFormat(Object p0) {
	}

	public void storeUndo(ObjectOutputStream p0) throws IOException {
	}

	public Object storeUndoItem(ICUndoObject p0) {
		return null;
	}
}
