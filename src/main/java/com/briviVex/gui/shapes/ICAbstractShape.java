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

import java.awt.Color;
import java.awt.Point;
import java.awt.Shape;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import javax.swing.JPopupMenu;

/**
 * A shape drawn in a shape container, in logical units. It lies at its location with its extent:
 * the fixed extent where it is set (not negative), else the extent its layout gave it. Its
 * preferred extent is measured again after invalidate. Its own part is a box filled with the paint
 * and outlined with the stroke; a shape layout places its sub shapes in it.
 * <p>
 * Selection: -1 not selected, 0 the shape itself, other values a part of it. A selected
 * trackable shape shows handles; a press on a handle resizes it (tracking 100004 bottom-left,
 * 100005 bottom-right, 100006 top-left, 100007 top-right, 100008 top, 100009 bottom, 100010 left,
 * 100011 right), a drag of a moveable shape moves it (tracking 0). Shape events: 0 selection
 * changed, 10 resized, 11 moved.
 */
public class ICAbstractShape implements ICUndoable {

	public boolean clipping;
	public ICGfxEnvironment envGfx;
	public Size extFixed = new Size(-1, -1);
	public Size extPreferred = new Size(-1, -1);
	public Size extShape = new Size();
	public ICInsets insDragg = new ICInsets();
	public ICInsets insShape = new ICInsets();
	public boolean layoutAuto = true;
	public Point location = new Point();
	public boolean moveable = true;
	public ICPaint paint;
	public boolean selectable = true;
	public int selection = -1;
	public int selectionOld = -1;
	public ICShapeContainer shapeContainer;
	public ICShapeLayer shapeLayer;
	public ICLayoutShape shapeLayout;
	public ICVectorInt storedSel = new ICVectorInt();
	public ICStroke stroke;
	public boolean trackable = true;
	public int tracking = -1;
	public boolean visible = true;

	private boolean showOnDemand;
	private boolean dialogShown;
	private int hitTrack = -1;
	private Shape clipSaved;

	public ICAbstractShape() {
		this(null, null);
	}

	public ICAbstractShape(ICShapeContainer container, ICShapeLayer layer) {
		shapeContainer = container;
		shapeLayer = layer;
		envGfx = container != null ? container.getGfxEnv() : new ICGfxEnvironment();
		paint = envGfx.createPaint();
		stroke = envGfx.createStroke();
	}

	// --- clipping: drawing stays within the shape

	public void activateClipping(ICGraphics g) {
		activateClipping(g, insShape);
	}

	public void activateClipping(ICGraphics g, ICInsets ins) {
		clipSaved = g.awtGfx.getClip();
		ICInsets dev = envGfx.toDev(ins);
		g.awtGfx.clipRect(dev.left, dev.top, dev.getWidth() + 1, dev.getHeight() + 1);
	}

	public void deactivateClipping(ICGraphics g) {
		g.awtGfx.setClip(clipSaved);
	}

	// --- dialogs: one at a time per shape

	public void activateDialogShown() {
		dialogShown = true;
	}

	public void deactivateDialogShown() {
		dialogShown = false;
	}

	public boolean isDialogShown() {
		return dialogShown;
	}

	// --- tracking (moving and resizing with the mouse)

	public int activateTracking(int type) {
		tracking = type;
		insDragg.set(insShape);
		if (shapeContainer != null)
			shapeContainer.isTracking = true;
		return tracking;
	}

	public void deactivateTracking() {
		tracking = -1;
		if (shapeContainer != null) {
			shapeContainer.isTracking = false;
			shapeContainer.repaint();
		}
	}

	public boolean getTrackable() {
		return trackable;
	}

	public void setTrackable(boolean trackable) {
		this.trackable = trackable;
	}

	public boolean getMoveable() {
		return moveable;
	}

	public void setMoveable(boolean moveable) {
		this.moveable = moveable;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		invalidate();
	}

	/**
	 * A shape shown on demand takes its preferred extent whenever it is laid out.
	 */
	public void setShowOnDemand(boolean onDemand) {
		showOnDemand = onDemand;
	}

	public boolean getShowOnDemand() {
		return showOnDemand;
	}

	public boolean getLayoutAuto() {
		return layoutAuto;
	}

	// --- extent and bounds

	public ICInsets getBounds() {
		Size size = getSize();
		return new ICInsets(location.y, location.x, location.y + size.cy, location.x + size.cx);
	}

	public Size getSize() {
		return new Size(extFixed.cx >= 0 ? extFixed.cx : extShape.cx, extFixed.cy >= 0 ? extFixed.cy : extShape.cy);
	}

	public int getRight() {
		return getBounds().right;
	}

	public int getBottom() {
		return getBounds().bottom;
	}

	/**
	 * The extent the shape wants: its measured extent, or the fixed one where that is set.
	 */
	public Size getPreferredSize() {
		updatePreferredSize();
		return new Size(extFixed.cx >= 0 ? extFixed.cx : extPreferred.cx, extFixed.cy >= 0 ? extFixed.cy : extPreferred.cy);
	}

	public void setWidth(int width) {
		extFixed.cx = width;
		invalidate();
	}

	public void setHeight(int height) {
		extFixed.cy = height;
		invalidate();
	}

	/**
	 * Automatic layout: the container places the shape; false keeps it where it is.
	 */
	public void setLayoutAuto(boolean auto) {
		layoutAuto = auto;
	}

	/** The width follows the preferred width again (no fixed width). */
	public void setLayoutWidth(boolean auto) {
		if (auto)
			extFixed.cx = -1;
		invalidate();
	}

	public void setLayoutHeight(boolean auto) {
		if (auto)
			extFixed.cy = -1;
		invalidate();
	}

	public void setLayoutSize(boolean auto) {
		if (auto)
			extFixed.set(new Size(-1, -1));
		invalidate();
	}

	/**
	 * Places the shape: location and extent (the fixed one where that is set), then lays it out.
	 */
	public void setShapeBounds(int left, int top, int right, int bottom) {
		location.x = Math.min(left, right);
		location.y = Math.min(top, bottom);
		int w = Math.abs(right - left), h = Math.abs(bottom - top);
		if (extFixed.cx >= 0)
			extFixed.cx = w;
		else
			extShape.cx = w;
		if (extFixed.cy >= 0)
			extFixed.cy = h;
		else
			extShape.cy = h;
		revalidateShape();
		layout();
	}

	/**
	 * Forgets the measured extent; it is measured again at the next layout.
	 */
	public void invalidate() {
		extPreferred.cx = -1;
		extPreferred.cy = -1;
	}

	/**
	 * Measures the shape again (sub shapes override this to measure theirs first).
	 */
	protected void revalidate() {
		updatePreferredSize();
	}

	public void revalidateShape() {
		revalidate();
	}

	protected void updatePreferredSize() {
		if (extPreferred.cx > 0 && extPreferred.cy > 0)
			return;
		if (shapeLayout != null)
			extPreferred.set(shapeLayout.getPreferredSize());
		else
			extPreferred.set(new Size(envGfx.toLog(1), envGfx.toLog(1)));
	}

	/**
	 * Takes the bounds of location and extent, and lays the sub shapes out in them.
	 */
	protected void layout() {
		Size size = getSize();
		insShape.set(location.y, location.x, location.y + size.cy, location.x + size.cx);
		layout(insShape);
	}

	protected void layout(ICInsets area) {
		if (shapeLayout != null)
			shapeLayout.layout(area);
	}

	protected void registerToShapeLayer(ICShapeLayer layer) {
		shapeLayer = layer;
	}

	// --- painting

	public void paint(ICGraphics g) {
		if (!getVisible())
			return;
		paint(g, insShape);
	}

	/**
	 * The box of the shape: filled with the paint, outlined with the stroke.
	 */
	public void paint(ICGraphics g, ICInsets ins) {
		g.use(stroke, paint);
		g.fillRect(ins);
	}

	public void paintSelection(ICGraphics g) {
		if (!getVisible() || selection == -1)
			return;
		paintSelection(g, insShape);
	}

	/**
	 * Small black squares at the corners (and, for a trackable shape, at the middle of the
	 * edges).
	 */
	public void paintSelection(ICGraphics g, ICInsets ins) {
		Point[] handles = handles(ins);
		int d = envGfx.toLog(3);
		g.use(ICGraphics.STROKE_NULL, ICGraphics.PAINT_BLACK);
		for (int i = 0; i < handles.length; i++)
			if (handles[i] != null)
				g.fillRect(handles[i].x - d, handles[i].y - d, 2 * d, 2 * d);
	}

	/** handle points in the order of the tracking codes 100004 ... 100011 */
	private Point[] handles(ICInsets ins) {
		Point[] p = new Point[8];
		p[0] = new Point(ins.left, ins.bottom);
		p[1] = new Point(ins.right, ins.bottom);
		p[2] = new Point(ins.left, ins.top);
		p[3] = new Point(ins.right, ins.top);
		if (trackable) {
			p[4] = new Point(ins.getCenterX(), ins.top);
			p[5] = new Point(ins.getCenterX(), ins.bottom);
			p[6] = new Point(ins.left, ins.getCenterY());
			p[7] = new Point(ins.right, ins.getCenterY());
		}
		return p;
	}

	public void paintStroked(ICGraphics g) {
		paintStroked(g, insShape);
	}

	/**
	 * The outline that follows the mouse while the shape is moved or resized (drawn in XOR, so a
	 * second call removes it).
	 */
	public void paintStroked(ICGraphics g, ICInsets ins) {
		if (g == null)
			return;
		ICInsets dev = envGfx.toDev(ins);
		g.awtGfx.setXORMode(Color.white);
		g.awtGfx.setColor(Color.black);
		g.awtGfx.drawRect(dev.left, dev.top, dev.getWidth(), dev.getHeight());
		g.awtGfx.setPaintMode();
	}

	// --- hit test and selection

	public boolean isHit(int x, int y) {
		if (!getVisible())
			return false;
		if (isHitTrackPoint(x, y))
			return true;
		return isHitShape(x, y);
	}

	/**
	 * A point within a selectable shape selects it (selection 0).
	 */
	protected boolean isHitShape(int x, int y) {
		if (!getVisible() || !selectable || !getBounds().contains(x, y))
			return false;
		selection = 0;
		if (selection != selectionOld)
			fireShapeEvent(new ICShapeEvent(this, 0));
		return true;
	}

	/**
	 * A point on a handle of the selected shape (within three pixels).
	 */
	protected boolean isHitTrackPoint(int x, int y) {
		hitTrack = -1;
		if (selectionOld != 0 || !trackable || !moveable)
			return false;
		Point[] handles = handles(insShape);
		int d = envGfx.toLog(3);
		for (int i = 0; i < handles.length; i++)
			if (handles[i] != null && Math.abs(handles[i].x - x) <= d && Math.abs(handles[i].y - y) <= d) {
				hitTrack = 100004 + i;
				selection = 0;
				return true;
			}
		return false;
	}

	/**
	 * The selection as the shape's owner reads it once the press is hit-tested: a group's selected
	 * sub shape (ICShapeGroup.SUBSHAPE, e.g. the key of a legend cell) is reported as 101; during
	 * the hit test the owner reads the state itself (1).
	 */
	public int getSelection() {
		if (selection == ICShapeGroup.SUBSHAPE && this instanceof ICShapeGroup && shapeContainer != null && !shapeContainer.isHitting)
			return 100 + selection;
		return selection;
	}

	public void resetSelection() {
		selection = -1;
	}

	protected void storeSelection() {
		storedSel.push(selection);
		storedSel.push(selectionOld);
	}

	/**
	 * Takes back the stored selection, or (discard) drops it.
	 */
	protected void restoreSelection(boolean discard) {
		int old = storedSel.pop(), sel = storedSel.pop();
		if (!discard) {
			selection = sel;
			selectionOld = old;
		}
	}

	protected String getTooltipText(int x, int y) {
		return "";
	}

	protected void fillPopupMenu(JPopupMenu menu) {
	}

	// --- events

	public void fireShapeEvent(ICShapeEvent event) {
		processShapeEvent(event);
	}

	/**
	 * A moved or resized shape makes the container lay its shapes out again.
	 */
	protected void processShapeEvent(ICShapeEvent event) {
		if (shapeContainer == null)
			return;
		switch (event.getID()) {
		case 10:
		case 11:
			shapeContainer.invalidate();
			shapeContainer.repaint();
			break;
		}
	}

	/**
	 * A press on a handle starts resizing; the release of a move or resize places the shape at
	 * the outline.
	 */
	public void processMouseEvent(ICGfxMouseEvent event) {
		if (!getVisible())
			return;
		switch (event.id()) {
		case 501:
			if (hitTrack != -1 && moveable)
				activateTracking(hitTrack);
			else
				insDragg.set(insShape);
			break;
		case 502:
			if (tracking == -1)
				break;
			if (event.repaint() && !insDragg.equals(insShape)) {
				boolean moved = !insDragg.equalLocation(insShape, 0);
				boolean resized = !insDragg.equalWidth(insShape) || !insDragg.equalHeight(insShape);
				layoutAuto = false;
				setShapeBounds(insDragg.left, insDragg.top, insDragg.right, insDragg.bottom);
				if (moved)
					processShapeEvent(new ICShapeEvent(this, 11));
				if (resized)
					processShapeEvent(new ICShapeEvent(this, 10));
			}
			deactivateTracking();
			break;
		}
	}

	/**
	 * A drag moves (or, from a handle, resizes) the outline within the environment's bounds.
	 */
	public void processMouseMotionEvent(ICGfxMouseEvent event) {
		if (!getVisible() || event.id() != 506 || selection != 0)
			return;
		if (tracking == -1 && moveable)
			activateTracking(0);
		if (tracking == -1)
			return;
		paintStroked(event.gfx, insDragg);
		ICInsets max = envGfx.maxBounds;
		int x = Math.max(max.left, Math.min(max.right, event.x()));
		int y = Math.max(max.top, Math.min(max.bottom, event.y()));
		insDragg.set(insShape);
		switch (tracking) {
		case 0:
			insDragg.offset(event.cXnow, event.cYnow);
			break;
		case 100004:
			insDragg.left = x;
			insDragg.bottom = y;
			break;
		case 100005:
			insDragg.right = x;
			insDragg.bottom = y;
			break;
		case 100006:
			insDragg.left = x;
			insDragg.top = y;
			break;
		case 100007:
			insDragg.right = x;
			insDragg.top = y;
			break;
		case 100008:
			insDragg.top = y;
			break;
		case 100009:
			insDragg.bottom = y;
			break;
		case 100010:
			insDragg.left = x;
			break;
		case 100011:
			insDragg.right = x;
			break;
		}
		paintStroked(event.gfx, insDragg);
	}

	// --- persistence and undo

	/**
	 * The shape's own record of a chart file is not known here: nothing is read.
	 */
	public void read(ICRecordInputStream in) {
	}

	public void storeUndo(ObjectOutputStream out) throws IOException {
		out.writeInt(location.x);
		out.writeInt(location.y);
		out.writeInt(extFixed.cx);
		out.writeInt(extFixed.cy);
		out.writeBoolean(layoutAuto);
		out.writeBoolean(visible);
		out.writeBoolean(moveable);
		stroke.storeUndo(out);
		out.writeInt(paint.style);
		out.writeInt(paint.colorIndex);
	}

	public void restoreUndo(ObjectInputStream in) throws IOException, ClassNotFoundException {
		location.x = in.readInt();
		location.y = in.readInt();
		extFixed.cx = in.readInt();
		extFixed.cy = in.readInt();
		layoutAuto = in.readBoolean();
		visible = in.readBoolean();
		moveable = in.readBoolean();
		stroke.restoreUndo(in);
		paint.style = in.readInt();
		paint.colorIndex = in.readInt();
		invalidate();
	}

	public void storeUndoItem(ICUndoable object, String name) {
		if (shapeContainer != null)
			shapeContainer.listUndo.store(object, name);
	}

	public void storeUndoItem(ICUndoItem item) {
		if (shapeContainer != null)
			shapeContainer.listUndo.store(item);
	}
}
