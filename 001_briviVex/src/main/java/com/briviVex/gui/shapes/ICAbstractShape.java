package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import com.briviVex.gui.shapes.event.ICShapeEvent;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.util.ICUndoItem;
import com.briviVex.util.ICUndoable;
import com.briviVex.util.ICVectorInt;
import com.briviVex.util.Size;
import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import javax.swing.JPopupMenu;

public class ICAbstractShape implements ICUndoable {

	public boolean clipping;
	public ICGfxEnvironment envGfx;
	public Size extFixed;
	public Size extPreferred;
	public Size extShape;
	public ICInsets insDragg;
	public ICInsets insShape;
	public Object layoutAuto;
	public Point location;
	public boolean moveable;
	public ICPaint paint;
	public boolean selectable;
	public int selection;
	public int selectionOld;
	public ICShapeContainer shapeContainer;
	public ICShapeLayer shapeLayer;
	public Object shapeLayout;
	public ICVectorInt storedSel;
	public ICStroke stroke;
	public Object trackable;
	public int tracking;
	public boolean visible;

	public ICAbstractShape() {
	}

	public ICAbstractShape(ICShapeContainer p0, ICShapeLayer p1) {
	}

	private boolean moveable_;
	private boolean visible_;

	public void activateClipping(ICGraphics p0) {
	}

	public void activateClipping(ICGraphics p0, ICInsets p1) {
	}

	public void activateDialogShown() {
	}

	public Object activateTracking(int p0) {
		return null;
	}

	public void deactivateClipping(ICGraphics p0) {
	}

	public void deactivateDialogShown() {
	}

	public void deactivateTracking() {
	}

	protected void fillPopupMenu(JPopupMenu p0) {
	}

	public void fireShapeEvent(ICShapeEvent p0) {
	}

	public int getBottom() {
		return 0;
	}

	public ICInsets getBounds() {
		return null;
	}

	public boolean getMoveable() {
		return moveable_;
	}

	public int getRight() {
		return 0;
	}

	public int getSelection() {
		return 0;
	}

	public Size getSize() {
		return null;
	}

	protected String getTooltipText(int p0, int p1) {
		return null;
	}

	public boolean getTrackable() {
		return false;
	}

	public boolean getVisible() {
		return visible_;
	}

	public void invalidate() {
	}

	public boolean isDialogShown() {
		return false;
	}

	public boolean isHit(int p0, int p1) {
		return false;
	}

	protected boolean isHitShape(Object p0, Object p1) {
		return false;
	}

	protected boolean isHitShape(int p0, int p1) {
		return false;
	}

	protected boolean isHitTrackPoint(int p0, int p1) {
		return false;
	}

	protected void layout() {
	}

	protected void layout(ICInsets p0) {
	}

	public ICPaint paint(ICGraphics p0) {
		return null;
	}

	public void paint(ICGraphics p0, ICInsets p1) {
	}

	public void paintSelection(ICGraphics p0) {
	}

	public void paintSelection(ICGraphics p0, ICInsets p1) {
	}

	public void paintStroked(ICGraphics p0) {
	}

	public void paintStroked(Object p0, Object p1) {
	}

	public void processMouseEvent(ICGfxMouseEvent p0) {
	}

	public void processMouseMotionEvent(ICGfxMouseEvent p0) {
	}

	protected void processShapeEvent(ICShapeEvent p0) {
	}

	public void read(ICRecordInputStream p0) {
	}

	protected void registerToShapeLayer(ICShapeLayer p0) {
	}

	protected void registerToShapeLayer(Object p0) {
	}

	public void resetSelection() {
	}

	protected void restoreSelection(boolean p0) {
	}

	public void restoreUndo(ObjectInputStream p0) throws IOException, ClassNotFoundException {
	}

	protected void revalidate() {
	}

	public void revalidateShape() {
	}

	public void setHeight(int p0) {
	}

	public void setLayoutAuto(boolean p0) {
	}

	public void setLayoutHeight(boolean p0) {
	}

	public void setLayoutSize(boolean p0) {
	}

	public void setLayoutWidth(boolean p0) {
	}

	public void setMoveable(boolean p0) {
		this.moveable_ = p0;
	}

	public void setShapeBounds(int p0, int p1, int p2, int p3) {
	}

	public void setShowOnDemand(boolean p0) {
	}

	public void setTrackable(Object p0) {
	}

	public void setVisible(boolean p0) {
		this.visible_ = p0;
	}

	public void setWidth(int p0) {
	}

	protected void storeSelection() {
	}

	public void storeUndo(ObjectOutputStream p0) throws IOException {
	}

	public void storeUndoItem(ICUndoable object, String name) {
	}

	public void storeUndoItem(ICUndoItem item) {
	}

	protected void updatePreferredSize() {
	}
}
