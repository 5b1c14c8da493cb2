/*
 * Splits panes with a NovaSplitPaneDivider and derives the divider's Synth state from that
 * divider's pressed flag. Without continuous layout, it draws the drag ghost itself: the painter's
 * output, then a background fill and a pressed-colour grip on top. When a drag ends it fires a
 * "userDividerLocation" change and repaints where the divider lands.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

public class NovaSplitPaneUI extends SynthSplitPaneUI {
	public static ComponentUI createUI(JComponent x) {
		return new NovaSplitPaneUI();
	}

	/**
	 * Mouse-over is reported only while the mouse is not pressed, and PRESSED only with continuous
	 * layout. During a ghost drag the real divider reports plain ENABLED so it looks idle. The
	 * subregion argument is not used.
	 */
	protected int getComponentState(JComponent c, Region subregion) {
		int state = SynthLookAndFeel.getComponentState(c);
		if (divider.isMouseOver() && !((NovaSplitPaneDivider) divider).isMousePressed()) {
			state |= SynthConstants.MOUSE_OVER;
		}

		if (splitPane.isContinuousLayout() && ((NovaSplitPaneDivider) divider).isMousePressed()) {
			state |= SynthConstants.PRESSED;
		}

		if (!splitPane.isContinuousLayout() && getLastDragLocation() >= 0) {
			return SynthConstants.ENABLED;
		}
		return state;
	}

	public BasicSplitPaneDivider createDefaultDivider() {
		SynthSplitPaneDivider divider = new NovaSplitPaneDivider(this);
		divider.setDividerSize(splitPane.getDividerSize());
		return divider;
	}

	protected void finishDraggingTo(int location) {
		super.finishDraggingTo(location);
		// An old value of -1 lets the event fire for any non-negative location.
		splitPane.firePropertyChange("userDividerLocation", -1, location);
		if (!isContinuousLayout()) {
			// Copies the divider bounds, moves them to the final location and repaints that area,
			// where the ghost was drawn.
			Rectangle divBounds = divider.getBounds();
			if (splitPane.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
				divBounds.x = location;
			} else {
				divBounds.y = location;
			}
			splitPane.repaint(divBounds);

		}
	}

	protected void paintDragDivider(Graphics g, int x, int y, int w, int h) {
		SynthContext context = getContext(splitPane, Region.SPLIT_PANE_DIVIDER);
		// OR-then-XOR clears MOUSE_OVER whatever its prior value, then PRESSED is added.
		// ENABLED|MOUSE_OVER becomes ENABLED|PRESSED.
		context.setComponentState((context.getComponentState() | SynthConstants.MOUSE_OVER) ^ SynthConstants.MOUSE_OVER
				| SynthConstants.PRESSED);

		// The clip is narrowed to the ghost rectangle and restored afterwards, and the context is
		// disposed because it was obtained here.
		Shape oldClip = g.getClip();
		g.clipRect(x, y, w, h);
		context.getPainter().paintSplitPaneDragDivider(context, g, x, y, w, h, splitPane.getOrientation());
		paintSplitPaneDragDivider(context, g, x, y, w, h, splitPane.getOrientation());
		g.setClip(oldClip);
		context.dispose();

	}

	private void paintSplitPaneDragDivider(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
		SynthStyle style = context.getStyle();

		g.setColor(style.getColor(context, ColorType.BACKGROUND));
		g.fillRect(x, y, w, h);
		NovaSplitPaneDivider.drawSplitPaneDividerHandle(g, orientation, new Rectangle(x, y, w, h), true);
	}

	public void finishedPaintingChildren(JSplitPane jc, Graphics g) {
		// Without a border, the superclass handles the ghost. Otherwise the ghost is kept inside
		// the border insets and skipped while draggingHW is set.
		if (jc.getBorder() == null) {
			super.finishedPaintingChildren(jc, g);
			return;
		}

		Insets insets = jc.getBorder().getBorderInsets(jc);

		if (jc == splitPane && getLastDragLocation() != -1 && !isContinuousLayout() && !draggingHW) {
			if (jc.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
				paintDragDivider(g, getLastDragLocation(), insets.top, dividerSize, splitPane.getHeight()
						- (insets.top + insets.bottom));
			} else {
				paintDragDivider(g, insets.left, getLastDragLocation(), splitPane.getWidth()
						- (insets.left + insets.right), dividerSize);
			}
		}
	}
}
