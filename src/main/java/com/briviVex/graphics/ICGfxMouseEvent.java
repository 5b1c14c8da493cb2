package com.briviVex.graphics;

import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;

/**
 * A mouse event of a shape container in logical units: its position, the press it started from
 * (startX, startY), the way since then (cXnow, cYnow) and the graphics a shape may draw its outline
 * on while it follows the mouse. buttonType 0 is the left button.
 */
public class ICGfxMouseEvent {

	public int buttonType;
	public int cXnow;
	public int cYnow;
	public ICGraphics gfx;
	public ICGfxEnvironment gfxEnv;
	public int lastX;
	public int lastY;
	public int startX;
	public int startY;

	private final MouseEvent event;
	private final int x;
	private final int y;
	private boolean used;

	public ICGfxMouseEvent(MouseEvent event, ICGfxEnvironment env, ICGraphics gfx, int startX, int startY) {
		this.event = event;
		this.gfxEnv = env;
		this.gfx = gfx;
		this.x = env.toLog(event.getX());
		this.y = env.toLog(event.getY());
		this.startX = startX;
		this.startY = startY;
		this.lastX = x;
		this.lastY = y;
		cXnow = x - startX;
		cYnow = y - startY;
		buttonType = SwingUtilities.isLeftMouseButton(event) ? 0 : SwingUtilities.isRightMouseButton(event) ? 2 : 1;
	}

	public int clicks() {
		return event.getClickCount();
	}

	public int id() {
		return event.getID();
	}

	public MouseEvent getMouseEvent() {
		return event;
	}

	/**
	 * Whether the event comes with a graphics to draw on (it does while the container shows).
	 */
	public boolean repaint() {
		return gfx != null;
	}

	/**
	 * Whether a shape has taken the event already.
	 */
	public boolean used() {
		return used;
	}

	public void use() {
		used = true;
	}

	public int x() {
		return x;
	}

	public int y() {
		return y;
	}
}
