package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICGraphicsExt;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.dialog.control.ICEditTextArea;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * The component that shows the shapes of a layer: it holds the drawing environment (logical units
 * and zoom), the undo list of its shapes and the Swing parts they add (a text editor, scroll
 * bars). It paints the shapes in the layer's order and hands the mouse to them: a press selects
 * the topmost shape that is hit, which then gets the drags, the release and the click (a release
 * where the press was); the popup trigger shows the menu that the selected shape fills; the
 * tooltip is the text of the topmost shape that has one there (checkTT is set while it is asked, so no selection event is sent). A component that lays its
 * shapes out overrides invalidateShapes; invalidate and revalidate make the shapes lay out again
 * at the next paint.
 */
public class ICShapeContainer extends JComponent {

	public boolean checkTT;
	/** set while a press is hit-tested */
	public boolean isHitting;
	public boolean isTracking;
	public ICListUndo listUndo = new ICListUndo(this);

	protected ICGfxEnvironment envGfx = new ICGfxEnvironment();
	/** the shapes shown */
	protected ICShapeLayer layerShapes;
	/** the shape that the last press hit */
	protected ICAbstractShape shapeSelected;

	private int pressX;
	private int pressY;
	/** the device point of the last press */
	private java.awt.Point pressPoint;
	/** the graphics of the last event made, disposed once the event has been handled */
	private Graphics2D gEvent;

	public ICShapeContainer() {
		envGfx.component = this;
		setLayout(null);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				pressed(e);
			}

			/**
			 * A release where the press was is a click: the container makes it, as AWT sends
			 * none when a window put in front during the press (the session's glass pane while a
			 * selection event of the press goes to the back-end) has taken the mouse.
			 */
			public void mouseReleased(MouseEvent e) {
				dispatch(e);
				if (e.getPoint().equals(pressPoint))
					dispatch(new MouseEvent(e.getComponent(), MouseEvent.MOUSE_CLICKED, e.getWhen(), e.getModifiersEx(), e.getX(),
							e.getY(), e.getClickCount(), false, e.getButton()));
				if (e.isPopupTrigger())
					showPopupMenu(e);
			}

			public void mouseDragged(MouseEvent e) {
				if (shapeSelected != null) {
					ICGfxMouseEvent ev = event(e);
					Graphics2D g = gEvent;
					try {
						shapeSelected.processMouseMotionEvent(ev);
					} finally {
						if (g != null)
							g.dispose();
					}
				}
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		setToolTipText("");
	}

	private ICGfxMouseEvent event(MouseEvent e) {
		Graphics2D g = gEvent = (Graphics2D) getGraphics();
		return new ICGfxMouseEvent(e, envGfx, g == null ? null : new ICGraphicsExt(g, envGfx), pressX, pressY);
	}

	/**
	 * Hands the press to the selected shape (a press on a selected label arms its editing), then
	 * selects the topmost shape at the press (all others lose their selection), which gets the
	 * press too when it is another one.
	 */
	private void pressed(MouseEvent e) {
		if (layerShapes == null)
			return;
		pressPoint = e.getPoint();
		pressX = envGfx.toLog(e.getX());
		pressY = envGfx.toLog(e.getY());
		ICAbstractShape before = shapeSelected;
		dispatch(e);
		ICListShapes shapes = layerShapes.listShapes;
		for (int i = 0; i < shapes.getSize(); i++) {
			shapes.getAt(i).selectionOld = shapes.getAt(i).selection;
			shapes.getAt(i).resetSelection();
		}
		shapeSelected = null;
		isHitting = true;
		for (int i = shapes.getSize() - 1; i >= 0 && shapeSelected == null; i--)
			if (shapes.getAt(i).isHit(pressX, pressY))
				shapeSelected = shapes.getAt(i);
		isHitting = false;
		if (shapeSelected != before)
			dispatch(e);
		if (e.isPopupTrigger())
			showPopupMenu(e);
		repaint();
	}

	private void dispatch(MouseEvent e) {
		if (shapeSelected != null) {
			ICGfxMouseEvent ev = event(e);
			Graphics2D g = gEvent;
			try {
				shapeSelected.processMouseEvent(ev);
			} finally {
				if (g != null)
					g.dispose();
			}
		}
	}

	/**
	 * The menu of the selected shape.
	 */
	protected void showPopupMenu(MouseEvent e) {
		if (shapeSelected == null)
			return;
		JPopupMenu menu = new JPopupMenu();
		shapeSelected.fillPopupMenu(menu);
		if (menu.getComponentCount() > 0)
			menu.show(this, e.getX(), e.getY());
	}

	/**
	 * The tooltip of the topmost shape that has one at the mouse: each shape is asked with its
	 * selection cleared (and checkTT set, so it sends no selection event) and gets its selection
	 * back afterwards.
	 */
	public String getToolTipText(MouseEvent e) {
		if (layerShapes == null)
			return null;
		int x = envGfx.toLog(e.getX()), y = envGfx.toLog(e.getY());
		ICListShapes shapes = layerShapes.listShapes;
		String text = "";
		checkTT = true;
		try {
			for (int i = shapes.getSize() - 1; i >= 0 && (text == null || text.length() == 0); i--) {
				ICAbstractShape shape = shapes.getAt(i);
				if (!shape.getVisible())
					continue;
				shape.storeSelection();
				shape.resetSelection();
				text = shape.getTooltipText(x, y);
				shape.restoreSelection(false);
			}
		} finally {
			checkTT = false;
		}
		return text == null || text.length() == 0 ? null : text;
	}

	/**
	 * Paints the shapes of the layer, then the marks of the selected ones.
	 */
	protected void paintShapes(ICGraphics g) {
		if (layerShapes == null)
			return;
		ICListShapes shapes = layerShapes.listShapes;
		for (int i = 0; i < shapes.getSize(); i++)
			shapes.getAt(i).paint(g);
		for (int i = 0; i < shapes.getSize(); i++)
			shapes.getAt(i).paintSelection(g);
	}

	/**
	 * Measures a shape again and places it (for containers that lay out their layer).
	 */
	protected void placeShape(ICAbstractShape shape, ICInsets bounds) {
		shape.revalidate();
		shape.setShapeBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
	}

	public void add(ICEditTextArea editor) {
		super.add(editor);
	}

	public void add(JScrollBar scrollBar) {
		if (scrollBar.getParent() != this)
			super.add(scrollBar);
	}

	public void remove(ICEditTextArea editor) {
		super.remove(editor);
	}

	public void remove(JScrollBar scrollBar) {
		if (scrollBar.getParent() == this)
			super.remove(scrollBar);
	}

	/**
	 * The designs' UI key of the component that the chart is (a panel of shapes), so a look and
	 * feel that asks for the UI of a focused component finds one.
	 */
	public String getUIClassID() {
		return "PanelUI";
	}

	public ICGfxEnvironment getGfxEnv() {
		return envGfx;
	}

	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	public void invalidate() {
		super.invalidate();
		invalidateShapes();
	}

	public void revalidate() {
		super.revalidate();
		invalidateShapes();
	}

	/**
	 * Lets the shapes be measured and laid out again at the next paint.
	 */
	protected void invalidateShapes() {
	}

	public boolean isPreviewPrint() {
		return envGfx.previewPrint;
	}

	public Dimension toDev(Dimension d) {
		return envGfx.toDev(d);
	}

	public int toDev(int value) {
		return envGfx.toDev(value);
	}

	public ICInsets toLog(ICInsets ins) {
		return new ICInsets(envGfx.toLog(ins.top), envGfx.toLog(ins.left), envGfx.toLog(ins.bottom),
				envGfx.toLog(ins.right));
	}
}
