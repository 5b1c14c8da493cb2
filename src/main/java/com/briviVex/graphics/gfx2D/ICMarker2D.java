/*
 * Draws a data marker as a filled or stroked shape centred on a logical point, using the shown
 * type and size. The shown values fall back to autoType and autoSize. The marker copies its
 * settings from another marker and writes part of its state for undo, which must be read back in
 * the same order.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The marker of a data point: its type (-1 automatic: the autoType; 0 none, 1 square, 2 diamond,
 * 3 triangle, 4 x, 5 star, 6 dot, 7 dash, 8 circle, 9 plus), its size in logical units (the
 * autoSize when the size is not positive), filled with its paint and outlined with its stroke.
 */
public class ICMarker2D {

	public int autoSize = 70;
	public int autoType = 1;
	public ICPaint paint;
	public int size = 70;
	public ICStroke stroke;
	public int type = -1;

	/**
	 * The fresh environment serves only to create the paint and the stroke.
	 */
	public ICMarker2D() {
		this(new ICGfxEnvironment());
	}

	public ICMarker2D(ICGfxEnvironment env) {
		paint = env.createPaint();
		stroke = env.createStroke();
	}

	/**
	 * Keeps its own paint object and takes over only the style and the two colour indexes, while
	 * the stroke copies its settings itself.
	 */
	public void set(ICMarker2D marker) {
		autoSize = marker.autoSize;
		autoType = marker.autoType;
		size = marker.size;
		type = marker.type;
		paint.style = marker.paint.style;
		paint.colorIndex = marker.paint.colorIndex;
		paint.colorIndexAutomatic = marker.paint.colorIndexAutomatic;
		stroke.set(marker.stroke);
	}

	/**
	 * Anything that is not an ICMarker2D, null included, leaves the marker unchanged.
	 */
	public void set(Object marker) {
		if (marker instanceof ICMarker2D)
			set((ICMarker2D) marker);
	}

	public int getTypeShown() {
		return type == -1 ? autoType : type;
	}

	public int getSizeShown() {
		return size > 0 ? size : autoSize;
	}

	/**
	 * Draws the marker centred on a logical point.
	 */
	public void paint(ICGraphics g, int x, int y) {
		// Half the shown size: at the default 70, r is 35, so a square spans x-35 to x+35.
		int r = getSizeShown() / 2;
		g.use(stroke, paint);
		switch (getTypeShown()) {
		case 0:
			break;
		case 2:
			g.fillPolygon(new int[] { x, x + r, x, x - r, x }, new int[] { y - r, y, y + r, y, y - r });
			break;
		case 3:
			g.fillPolygon(new int[] { x, x + r, x - r, x }, new int[] { y - r, y + r, y + r, y - r });
			break;
		case 4:
			g.drawLine(x - r, y - r, x + r, y + r);
			g.drawLine(x - r, y + r, x + r, y - r);
			break;
		case 5:
			g.drawLine(x - r, y - r, x + r, y + r);
			g.drawLine(x - r, y + r, x + r, y - r);
			g.drawLine(x, y - r, x, y + r);
			break;
		// The dot uses a third of r, truncated twice: r 35 gives 11, so the square is 22 wide.
		case 6:
			g.fillRect(x - r / 3, y - r / 3, 2 * (r / 3), 2 * (r / 3));
			break;
		case 7:
			g.drawLine(x - r, y, x + r, y);
			break;
		case 8:
			g.drawArc(x - r, y - r, 2 * r, 2 * r, 0, 360);
			break;
		case 9:
			g.drawLine(x - r, y, x + r, y);
			g.drawLine(x, y - r, x, y + r);
			break;
		// Type 1, the square, lands here, and so does any type not listed above.
		default:
			g.fillRect(x - r, y - r, 2 * r, 2 * r);
			break;
		}
	}

	public void storeUndo(ObjectOutputStream out) throws IOException {
		out.writeInt(type);
		out.writeInt(size);
		out.writeInt(paint.colorIndex);
		stroke.storeUndo(out);
	}

	/**
	 * Reads in the order storeUndo writes: type, size, colour index, then the stroke; autoType and
	 * autoSize are not restored.
	 */
	public void restoreUndo(ObjectInputStream in) throws IOException {
		type = in.readInt();
		size = in.readInt();
		paint.colorIndex = in.readInt();
		stroke.restoreUndo(in);
	}
}
