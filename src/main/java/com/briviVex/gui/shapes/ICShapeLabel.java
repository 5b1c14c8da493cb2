/*
 * Displays auto-sized or wrapped text through an ICLabel, whose offsetX/offsetY shift the drawn
 * text away from the shape's stored location. The position getters add that offset and the setters
 * subtract it, so callers always work in drawn coordinates. A left-button hit on an unselected
 * shape starts a 750 ms timer. If no double click or drag cancels it first, edit() lays an
 * ICEditTextArea over the text, and stopEdit() copies the typed text back. Editing ends when a hit
 * test misses or the ESC accelerator is released. Undo data is written as base state, editable
 * flag and label state, and must be read back in that same order.
 */
package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICFont;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICLabel;
import com.briviVex.gui.ICGuiUtil;
import com.briviVex.gui.ICListAcc;
import com.briviVex.gui.dialog.control.ICEditTextArea;
import com.briviVex.gui.shapes.event.ICShapeEvent;
import com.briviVex.text.format.ICTextFormat;
import com.briviVex.util.Size;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *  Shape object for display of auto-sized text.
 */
public class ICShapeLabel extends ICAbstractShape
		implements
			IICShapeTimerListener,
			ChangeListener
{
	/**
	 * Id handed to ICShapeTimer and matched in timerResponse to recognise the edit timer.
	 */
	static final int 		TIMER_EDIT = 0;
	
	//	data
	protected ICFont		shapeFont;
	/**
	 * When false, edit() and stopEdit() return at once.
	 */
	protected boolean		editable = true;
	/**
	 * Read only in updatePreferredSize: when true, the preferred size comes from the environment's
	 * maximum bounds width instead of fixed or automatic extents.
	 */
	protected boolean		adjustToContainerBounds = false;
	/**
	 * Holds text, font, padding, alignment, orientation and the offsets; most accessors of this
	 * shape read or write it directly.
	 */
	protected ICLabel		icLabel;

	/**
	 * Slot 1 holds ESC, which the edit key listener checks; slot 0 holds undo.
	 */
	protected ICListAcc		listAcc;

	//	edit timer and text area
	private ICShapeTimer	timerEdit;
	/**
	 * Overlay used for in-place editing; its visibility doubles as the "editing now" flag in paint
	 * and paintSelection.
	 */
	private ICEditTextArea	labelEdit;
	/**
	 * Non-null only between registerEditListener and unregisterEditListener, which blocks a second
	 * registration.
	 */
	private KeyListener		keyListenerEdit;
	/**
	 * Set by a double click or a drag while the edit timer runs, so a timer tick already under way
	 * does not open the editor.
	 */
	private boolean			dumpEdit = false;
	
	/**
	 * True from a left-button (buttonType 0) press until release; isHitShape arms the edit timer
	 * only while it is set.
	 */
	private boolean			leftButton = false;


	/***************************************************************************
	 *  @param	container			environment (container)
	 *  @param	layer				initialization layer
	 */
	public ICShapeLabel(ICShapeContainer container, ICShapeLayer layer)
	{
		// A null font makes the other constructor create a default font from envGfx.
		this(container, layer, null);
	}

	/**
	 * Builds the label from the shape's own font, paint, stroke and inset objects, then prepares
	 * the hidden edit area and the edit timer.
	 */
	public ICShapeLabel(ICShapeContainer container, ICShapeLayer layer, ICFont useFont)
	{
		super(container, layer);

		stroke.set(-2, 2);
		paint.set(-2, 1);

		//	use default font
		if (useFont == null)
		{	shapeFont = envGfx.createFont();
		} else
		{	shapeFont = useFont;
		}

		//	create label
		icLabel = envGfx.createLabel(shapeFont, paint, stroke, insShape);
		// The label draws into the shape container; registerToShapeLayer links it again after a
		// layer change.
		icLabel.setComponent(shapeContainer);

		//	init key-accelerator
		listAcc = new ICListAcc();
		// Index 1 is the slot the edit key listener compares against.
		listAcc.setAt(1, ICGuiUtil.keyESC);
		listAcc.setAt(0, ICGuiUtil.keyUNDO);

		//	text edit
		labelEdit = new ICEditTextArea();
		// Kept hidden until edit(), because visibility marks editing mode.
		labelEdit.setVisible(false);
		labelEdit.setLineWrap(true);
		labelEdit.setWrapStyleWord(true);
		labelEdit.setBorder(BorderFactory.createLineBorder(Color.white, 1));
		// Every text change reaches stateChanged, which resizes the area to fit the text.
		labelEdit.addChangeListener(this);

		//	create edit-timer
		timerEdit = new ICShapeTimer(this, 750, TIMER_EDIT);
	}


	//---	encapsulated access	------------------------------------------------
	public int getLeft()
	{	return location.x + icLabel.offsetX;
	}

	/**
	 * The stored location excludes the offset: setLeft(100) with offsetX 5 stores 95, so getLeft
	 * returns 100 again. It turns off automatic layout and fires event 11, the same event a mouse
	 * move fires.
	 */
	public void setLeft(int newLeft)
	{
		//	set left but always keep current width (=> adjust extension)
		location.x = newLeft - icLabel.offsetX;
		layoutAuto = false;
		processShapeEvent(new ICShapeEvent(this, 11));
	}

	public int getTop()
	{	return location.y + icLabel.offsetY;
	}

	public void setTop(int newTop)
	{
		//	set top but always keep current height (=> adjust extension)
		location.y = newTop - icLabel.offsetY;
		layoutAuto = false;
		processShapeEvent(new ICShapeEvent(this, 11));
	}

	/**
	 * A fixed width (cx >= 0) wins over the computed extent: location.x 10, offsetX 5, extFixed.cx
	 * -1 and extShape.cx 80 give 95.
	 */
	public int getRight()
	{
		if (extFixed.cx >= 0)
		{	return location.x + icLabel.offsetX + extFixed.cx;
		} else
		{	return location.x + icLabel.offsetX + extShape.cx;
		}
	}

	/**
	 * The right edge becomes a fixed width: newRight 200, offsetX 5 and location.x 10 store 185,
	 * and getRight then returns 200. Event 10 matches the one a mouse resize fires.
	 */
	public void setRight(int newRight)
	{
		//	set right and adjust extension
		extFixed.cx = newRight - icLabel.offsetX - location.x;
		processShapeEvent(new ICShapeEvent(this, 10));
	}

	public int getBottom()
	{
		if (extFixed.cy >= 0)
		{	return location.y + icLabel.offsetY + extFixed.cy;
		} else
		{	return location.y + icLabel.offsetY + extShape.cy;
		}
	}

	/**
	 * Height counterpart of setRight, storing a fixed height.
	 */
	public void setBottom(int newBottom)
	{
		//	set bottom and adjust extension
		extFixed.cy = newBottom - icLabel.offsetY - location.y;
		processShapeEvent(new ICShapeEvent(this, 10));
	}

	/**
	 * For orientations 0, 2, 4, 5 and 6 the wrap width is the width minus padding on both sides:
	 * width 120 and padX 4 give 112. Automatic line width is switched off for every orientation
	 * before the base class stores the width.
	 */
	public void setWidth(int newWidth)
	{
		//	set label line-width
		switch (icLabel.getOrientation())
		{	case 0 :
			case 2 :
			case 4 :
			case 5 :
			case 6 :
				icLabel.setLineWidth(newWidth - (2 * icLabel.padX));
				break;
		}
		icLabel.setAutoLineWidth(false);

		//	now set width
		super.setWidth(newWidth);
	}

	/**
	 * Only orientations 1 and 3 take their wrap width from the height.
	 */
	public void setHeight(int newHeight)
	{
		//	set label line-width
		switch (icLabel.getOrientation())
		{	case 1 :
			case 3 :
				icLabel.setLineWidth(newHeight - (2 * icLabel.padY));
				break;
		}
		icLabel.setAutoLineWidth(false);

		//	now set height
		super.setHeight(newHeight);
	}

	public int getPadX()
	{	return icLabel.padX;
	}

	/**
	 * Unlike setText, the pad, offset, orientation and alignment setters do not call invalidate.
	 */
	public void setPadX(int padX)
	{	icLabel.padX = padX;
	}

	public int getPadY()
	{	return icLabel.padY;
	}

	public void setPadY(int padY)
	{	icLabel.padY = padY;
	}

	public void setPads(int padX, int padY)
	{	icLabel.padX = padX;
		icLabel.padY = padY;
	}

	public int getOffsetX()
	{	return icLabel.offsetX;
	}

	/**
	 * Changing an offset leaves the stored location alone, so getLeft, getRight and getBounds
	 * shift by the same amount.
	 */
	public void setOffsetX(int offsetX)
	{	icLabel.offsetX = offsetX;
	}

	public int getOffsetY()
	{	return icLabel.offsetY;
	}

	public void setOffsetY(int offsetY)
	{	icLabel.offsetY = offsetY;
	}

	public int getOrientation()
	{	return icLabel.getOrientation();
	}

	public void setOrientation(int newOrientation)
	{	icLabel.setOrientation(newOrientation);
	}

	public int getAlignHorizontal()
	{	return icLabel.alignHorizontal;
	}

	public void setAlignHorizontal(int alignHorizontal)
	{	icLabel.alignHorizontal = alignHorizontal;
	}

	public int getAlignVertical()
	{	return icLabel.alignVertical;
	}

	public void setAlignVertical(int alignVertical)
	{	icLabel.alignVertical = alignVertical;
	}


	//---	go auto	-------------------------------------------------------------
	public void setLayoutAuto(boolean auto)
	{
		// The offsets are cleared before delegating, so the label returns to the stored location.
		if (auto)
		{	//	a "goAuto" resets offset(X, Y)!!
			icLabel.offsetX = 0;
			icLabel.offsetY = 0;
		}
		super.setLayoutAuto(auto);
	}

	/**
	 * Line width -1 with auto enabled lets the label wrap from its content again; this applies
	 * only to orientations whose wrap runs along the width. Passing false leaves the label's line
	 * width untouched.
	 */
	public void setLayoutWidth(boolean autoWidth)
	{
		if (autoWidth)
		{	switch (icLabel.getOrientation())
			{	case 0 :
				case 2 :
				case 4 :
				case 5 :
				case 6 :
					icLabel.setLineWidth(-1);
					icLabel.setAutoLineWidth(true);
					break;
			}
		}
		super.setLayoutWidth(autoWidth);
	}

	/**
	 * Height counterpart, applied only to orientations 1 and 3.
	 */
	public void setLayoutHeight(boolean autoHeight)
	{
		if (autoHeight)
		{	switch (icLabel.getOrientation())
			{	case 1 :
				case 3 :
					icLabel.setLineWidth(-1);
					icLabel.setAutoLineWidth(true);
					break;
			}
		}
		super.setLayoutHeight(autoHeight);
	}

	/**
	 * Here automatic line width is restored regardless of orientation.
	 */
	public void setLayoutSize(boolean autoSize)
	{
		if (autoSize)
		{	icLabel.setLineWidth(-1);
			icLabel.setAutoLineWidth(true);
		}
		super.setLayoutSize(autoSize);
	}


	//---	encapsulated flag-access	----------------------------------------------
	public boolean getEditable()
	{	return editable;
	}

	public void setEditable(boolean editable)
	{	this.editable = editable;
	}


	//--	shape flags
	public boolean getHasShadow()
	{
		return icLabel.hasShadow;
	}

	public void setHasShadow(boolean newHasShadow)
	{
		icLabel.hasShadow = newHasShadow;
	}

	public boolean getUseTextFormat()
	{
		return icLabel.getUseTextFormat();
	}

	public void setUseTextFormat(boolean newUseTextFormat)
	{
		icLabel.setUseTextFormat(newUseTextFormat);
		// Invalidation makes the label and shape lay out again with the new setting.
		invalidate();
	}


	//---	location/size	-------------------------------------------------------
	public Point getLocation()
	{
		// Returns a new Point that includes the offset, matching getLeft and getTop.
		return new Point(location.x + icLabel.offsetX, location.y + icLabel.offsetY);
	}

	/**
	 * Inverse of getLocation: the offset is subtracted so a later getLocation returns (newX,
	 * newY).
	 */
	public void setLocation(int newX, int newY)
	{
		//	set location and adjust extension
		layoutAuto = false;
		location.x = newX - icLabel.offsetX;
		location.y = newY - icLabel.offsetY;
		processShapeEvent(new ICShapeEvent(this, 11));
	}

	/**
	 * Delegates with the given width unchanged; no padding is subtracted here.
	 */
	public Size getPreferredSize(int width)
	{
		return icLabel.getPreferredSize(width);
	}


	//---	bounds/ rectangle	----------------------------------------------------
	public ICInsets getBounds()
	{
		// ICInsets arguments run top, left, bottom, right. If both fixed extents are set they
		// define the box; otherwise the computed extent is used and each fixed side replaces its
		// own edge. For example, location (10,10), zero offset, extFixed.cx 150, cy -1 and
		// extShape 80x20 give (10,10)-(160,30).
		if ((extFixed.cx >= 0) && (extFixed.cy >= 0))
		{	return new ICInsets(location.y + icLabel.offsetY, location.x + icLabel.offsetX,
								location.y + icLabel.offsetY + extFixed.cy, location.x + icLabel.offsetX + extFixed.cx);
		} else
		{	ICInsets insets = new ICInsets(location.y + icLabel.offsetY, location.x + icLabel.offsetX,
				                           location.y + icLabel.offsetY + extShape.cy, location.x + icLabel.offsetX + extShape.cx);
			if (extFixed.cx >= 0) insets.right = location.x + icLabel.offsetX + extFixed.cx;
			if (extFixed.cy >= 0) insets.bottom = location.y + icLabel.offsetY + extFixed.cy;
			return insets;
		}
	}


	//---	data	-----------------------------------------------------------------
	public String getText()
	{	return icLabel.getText();
	}

	/**
	 * Invalidation lets the size follow the new text.
	 */
	public void setText(String newText)
	{
		icLabel.setText(newText);
		invalidate();
	}

	public String getPostfix()
	{	return icLabel.getPostfix();
	}

	public void setPostfix(String postfix)
	{
		icLabel.setPostfix(postfix);
		invalidate();
	}


	//--	text format
	public ICTextFormat getTextFormat()
	{	return icLabel.textformat;
	}

	public void setTextFormat(ICTextFormat textFormat)
	{
		icLabel.textformat = textFormat;
		invalidate();
	}


	//---	font assignment	-------------------------------------------------------
	public ICFont getFont()
	{	return shapeFont;
	}

	/**
	 * Both fields now refer to the same font object, so the zoom that revalidate sets on shapeFont
	 * also reaches the label's font.
	 */
	public void setFont(ICFont newFont)
	{
		icLabel.font = newFont;
		shapeFont = newFont;
		invalidate();
	}


	//---	direct access to label	---------------------------------------------------
	public ICLabel getICLabel()
	{
		return icLabel;
	}


	//---	clipboard	---------------------------------------------------------------
	public void set(ICShapeLabel newShape)
	{
		// Only the label part of the other shape is passed on; this shape's location and extents
		// are not touched here.
		icLabel.set(newShape.icLabel);
	}


	//---	paint	-----------------------------------------------------------------
	//--	the label is not painted while its text is being edited
	public void paint(ICGraphics g, ICInsets remaining)
	{
		if (clipping) activateClipping(g);

		// While the edit area is visible it covers the text, so the label is not drawn.
		if (!labelEdit.isVisible())
		{	icLabel.paint(g, remaining);
		}

		if (clipping) deactivateClipping(g);
	}

	/**
	 * In normal mode the caller's insets are shifted by the offset only for the base call and then
	 * shifted back. While editing, the edit area's device bounds are converted to logical
	 * coordinates and outlined instead.
	 */
	public void paintSelection(ICGraphics g, ICInsets remaining)
	{
		//--	draw insets from "getBounds()" -> does not fit to shape-location (offset!)
		if (!labelEdit.isVisible())
		{	remaining.offset(icLabel.offsetX, icLabel.offsetY);
			super.paintSelection(g, remaining);
			remaining.offset(-icLabel.offsetX, -icLabel.offsetY);
		} else
		{	super.paintSelection(g, shapeContainer.toLog(new ICInsets(labelEdit.getBounds())));
		}
	}


	//---	hit-test generation	-----------------------------------------------------
	public boolean isHit(int x, int y)
	{
		//--	let the label run its own hit-test with a small logical tolerance
		icLabel.isHit(x, y, envGfx.toLog(2));
		return super.isHit(x, y);
	}		


	//---	utils	---------------------------------------------------------------------
	protected void updatePreferredSize()
	{
		// Recomputed only while either preferred dimension is zero or negative.
		if ((extPreferred.cx > 0) && (extPreferred.cy > 0)) return;

		//--	adjust to container width
		if (adjustToContainerBounds)
		{	//--	update preferred extension
			// The width comes from the environment's maximum bounds minus padding. Orientations 1,
			// 3 and 4 then use the preferred height as wrap width, all others the preferred width.
			extPreferred.set(icLabel.getPreferredSize(envGfx.maxBounds.getWidth() - (2 * icLabel.padX)));

			//--	update label-line-width
			switch (icLabel.getOrientation())
			{	case 1 :
				case 3 :
				case 4 :
					icLabel.setLineWidth(extPreferred.cy);
					break;
				default :
					icLabel.setLineWidth(extPreferred.cx);
					break;
			}
			icLabel.setAutoLineWidth(false);

		} else

		//--	fixed extension:
		//--	- shape width set (adapt line wrap)
		//--	- width and height set (adapt text size)
		if ((extFixed.cx >= 0) || (extFixed.cy >=0))
		{	switch (icLabel.getOrientation())
			{	case 1 :
				case 3 :
				case 4 :
					extPreferred.set(icLabel.getPreferredSize(extFixed.cy));
					break;
				default :
					extPreferred.set(icLabel.getPreferredSize(extFixed.cx));
					break;
			}
		} else

		//--	auto-size
		{	extPreferred.set(icLabel.getPreferredSize());
		}
	}


	//---	recompute shape data (after changing content)	------------------------
	public void invalidate()
	{
		//--	the label has to reshape itself concerning
		//--	zoom and inner changes of facets
		icLabel.invalidate();
		// The label is invalidated before the base shape, so it recomputes first.
		super.invalidate();
	}

	//--	--	internal use only
	protected void revalidate()
	{
		//--	skip shape currently invisible
		if (!getVisible()) return;

		//--	adjust font to environment display zoom factor and resolution
		shapeFont.setZoom(envGfx.zoom);
		// Zoom and resolution are copied from the environment on each revalidation, before any
		// line width is set.
		shapeFont.setResolution(envGfx.getResolution());

		//--	adjust label width in case shape extension changed
		if ((extFixed.cx >= 0) || (extFixed.cy >= 0))
		{	icLabel.setAutoLineWidth(false);
			// The wrap width is the fixed dimension minus padding: for orientations 1, 3 and 4,
			// extFixed.cy 100 with padY 5 gives 90; otherwise cx minus 2*padX is used.
			switch (icLabel.getOrientation())
			{	case 1 :
				case 3 :
				case 4 :
					icLabel.setLineWidth(extFixed.cy - (2 * icLabel.padY));
					break;
				default :
					icLabel.setLineWidth(extFixed.cx - (2 * icLabel.padX));
					break;
			}
		}

		super.revalidate();
	}

	//---	registration at new shape-layer	---------------------------------------
	//--	relink label to the shape container
	protected void registerToShapeLayer(ICShapeLayer layer)
	{
		super.registerToShapeLayer(layer);
		// Read after the base call, so the label gets the container that is in effect after
		// registration.
		icLabel.setComponent(shapeContainer);
	}


	//---	hit-test	-----------------------------------------------------------------
	protected boolean isHitShape(int x, int y)
	{
		//	skip shape currently invisible
		if (!getVisible()) return false;

		//--	take label offset into consideration
		boolean hit = super.isHitShape(x - icLabel.offsetX, y - icLabel.offsetY);
		// Hit testing has a side effect: with the left button down and selection and selectionOld
		// both 0, each test restarts the edit timer and clears dumpEdit.
		if (leftButton && (selection == 0) && (selectionOld == 0))
		{	timerEdit.restart();
			dumpEdit = false;
		}

		//--	if no more hit on THIS shape, stop
		//--	edit (if currently running)
		if (!hit && labelEdit.isVisible())
		{	stopEdit();
		}

		return hit;
	}

	/**
	 * Track points are tested against the drawn position, so the offset is removed from the query
	 * point.
	 */
	protected boolean isHitTrackPoint(int x, int y)
	{
		//--	take label offset into consideration
		return super.isHitTrackPoint(x - icLabel.offsetX, y - icLabel.offsetY);
	}


	//---	shape-timer	-----------------------------------------------------------------
	public void timerResponse(int timerId)
	{
		// The timer is stopped before use so edit() runs once per arm, unless a double click or
		// drag set dumpEdit.
		switch (timerId)
		{	case TIMER_EDIT :
				timerEdit.stop();
				if (!dumpEdit) edit();
				break;
		}
	}

	protected void edit()
	{
		//--	no edit if not editable or moving/ tracking
		if (!editable || shapeContainer.isTracking) return;

		//	set text, font and bounds of text-area
		labelEdit.setFont(shapeFont.getAWTFont());
		labelEdit.setText(icLabel.getText());

		// The area is centred on the shape's centre plus offsetX and widened by 2: device centre
		// 200 and width 100 give x 149 and width 102.
		Dimension devExtension = shapeContainer.toDev(new Dimension(insShape.getWidth(), insShape.getHeight()));
		int devX = shapeContainer.toDev(insShape.getCenterX() + icLabel.offsetX);
		int devY = shapeContainer.toDev(insShape.top + icLabel.offsetY);
		int devHeight = shapeContainer.toDev(insShape.getHeight());

		labelEdit.setBounds(devX - (devExtension.width / 2) - 1, devY, devExtension.width + 2, devHeight + 1);
		// It is added to the container before it is shown and focused, so it can take keyboard
		// input.
		shapeContainer.add(labelEdit);
		labelEdit.setVisible(true);
		labelEdit.requestFocus();

		//	add key-accelerator-reception for "ESC"
		registerEditListener();

		shapeContainer.repaint();
		// Events 21, 22 and 20 are fired at edit start, edit end and text change.
		processShapeEvent(new ICShapeEvent(this, 21));
	}

	protected void stopEdit()
	{
		//--	no edit if not editable or moving/ tracking
		if (!editable || shapeContainer.isTracking) return;

		//	hide text-area and take over its text
		unregisterEditListener();
		// The listener is removed first, then the area is hidden and focus returns to the
		// container.
		labelEdit.setVisible(false);
		shapeContainer.remove(labelEdit);
		shapeContainer.requestFocus();
		// The typed text replaces the label text, and invalidation resizes the shape to it.
		icLabel.setText(labelEdit.getText());
		invalidate();
		shapeContainer.invalidate();
		shapeContainer.repaint();
		processShapeEvent(new ICShapeEvent(this, 22));
	}

	protected void registerEditListener()
	{
		//--	add keyboard-accelerator-listener to parent-frame and to the text area, which has the
		//--	focus while editing
		Frame parentFrame = shapeContainer.getParentFrame();
		// Without a parent frame no ESC listener is installed; an existing listener is not added
		// twice.
		if ((parentFrame != null) && (keyListenerEdit == null))
		{	keyListenerEdit = new KeyListener()
				{
					public void keyPressed(KeyEvent e)
					{
					}
					public void keyReleased(KeyEvent keyEvent)
					{
						// On key release, the key code and modifiers are compared with accelerator
						// slot 1 (ESC).
						if (listAcc.equals(1, keyEvent.getKeyCode(), keyEvent.getModifiers()))
						{	stopEdit();
						}
					}
					public void keyTyped(KeyEvent e)
					{
					}
				};
			parentFrame.addKeyListener(keyListenerEdit);
			// The listener is also added to the text area, which holds focus while editing.
			labelEdit.addKeyListener(keyListenerEdit);
		}
	}

	protected void unregisterEditListener()
	{
		//--	remove listener from parent-frame and text area
		Frame parentFrame = shapeContainer.getParentFrame();
		// Clearing the field lets the next edit register a fresh listener.
		if ((parentFrame != null) && (keyListenerEdit != null))
		{	parentFrame.removeKeyListener(keyListenerEdit);
			labelEdit.removeKeyListener(keyListenerEdit);
			keyListenerEdit = null;
		}
	}


	//---	notification by editor	-----------------------------------------------------
	public void stateChanged(ChangeEvent e)
	{
		//--	reshape editor according to font and text
		Dimension t2kSize = labelEdit.getPreferredSize();
		int devX = shapeContainer.toDev(insShape.getCenterX() + icLabel.offsetX) - (t2kSize.width / 2);
		int devY = shapeContainer.toDev(insShape.top + icLabel.offsetY);
		int devHeight = shapeContainer.toDev(insShape.getHeight());

		labelEdit.setBounds(devX, devY, t2kSize.width, t2kSize.height);
		shapeContainer.repaint();
		processShapeEvent(new ICShapeEvent(this, 20));
	}


	//---	mouse interaction	-------------------------------------------------------
	public void processMouseEvent(ICGfxMouseEvent e)
	{
		//	skip shape currently invisible
		if (!getVisible()) return;

		switch (e.id())
		{	case MouseEvent.MOUSE_CLICKED :
				if ((e.clicks() == 2) && (selection != -1) && timerEdit.isRunning())
				{	timerEdit.stop();
					dumpEdit = true;
				}
				break;
			case MouseEvent.MOUSE_PRESSED :
				// The press is recorded, handled by the base class, and the drag rectangle is
				// shifted by the offset so it matches the drawn label.
				switch (selection)
				{	default :
						switch (e.buttonType)
						{	case 0 : leftButton = true; break;
							default : leftButton = false; break;
						}
						super.processMouseEvent(e);

						//--	adjust dragging insets first by label-offset
						insDragg.offset(icLabel.offsetX, icLabel.offsetY);
						break;
				}
				break;
			case MouseEvent.MOUSE_RELEASED :
				switch (selection)
				{	default :
						boolean moved = false, resized = false;

						leftButton = false;
						// Tracking 0 is a move. A move changes the label offset, not the stored
						// location: insShape.left 50 and insDragg.left 70 give offsetX 20.
						switch (tracking)
						{	case 0 :
								if (e.repaint())
								{	//--	offset-mode auto as value changed
									layoutAuto = false;
									icLabel.offsetX = insDragg.left - insShape.left;
									icLabel.offsetY = insDragg.top - insShape.top;
									moved = true;
								}
								deactivateTracking();
								break;
							// Resize codes: the offset is removed from the drag rectangle, a moved
							// corner updates the stored location, and changed width or height
							// become fixed extents.
							case 100004 :
							case 100005 :
							case 100006 :
							case 100007 :
							case 100008 :
							case 100009 :
							case 100010 :
							case 100011 :
								if (e.repaint())
								{	//--	offset dragging insets to compare resized insets
									insDragg.offset(-icLabel.offsetX, -icLabel.offsetY);

									//	move second corner to end of tracking
									if (!insDragg.equalLocation(insShape, 1))
									{	layoutAuto = false;
										location.x = insDragg.left;
										location.y = insDragg.top;
										moved = true;
									}
									if (!insDragg.equalWidth(insShape))
									{	extFixed.cx = insDragg.getWidth();
										resized = true;
									}
									if (!insDragg.equalHeight(insShape))
									{	extFixed.cy = insDragg.getHeight();
										resized = true;
									}
								}
								deactivateTracking();
								break;
						}
						// Both events are fired after all fields are updated, the move event
						// before the resize event.
						if (moved) processShapeEvent(new ICShapeEvent(this, 11));
						if (resized) processShapeEvent(new ICShapeEvent(this, 10));
						break;
				}
				break;
		}
	}

	public void processMouseMotionEvent(ICGfxMouseEvent e)
	{
		//	skip shape currently invisible
		if (!getVisible()) return;

		switch (e.id())
		{	case MouseEvent.MOUSE_MOVED :
				super.processMouseMotionEvent(e);
				break;
			case MouseEvent.MOUSE_DRAGGED :
				switch (selection)
				{	case 0 :
						//--	stop edit if editing
						if (timerEdit.isRunning())
						{	timerEdit.stop();
							dumpEdit = true;
						}

						//--	start tracking if non & enabled
						if (moveable && (tracking == -1)) activateTracking(0);

						// The outline is painted at the old rectangle before updating and again at
						// the new one.
						if ((tracking != -1) && (e.repaint())) paintStroked(e.gfx, insDragg);
						switch (tracking)
						{	//--	next position follows accu - depending on label offset (uncontrolled)
							case 0 :
								// The new left is the shape left plus offset plus the accumulated
								// drag, clamped so the whole width fits: maxBounds.right 500 and
								// width 100 cap left at 400.
								insDragg.left = insShape.left + icLabel.offsetX + e.cXnow;
								insDragg.left = Math.max(e.gfxEnv.maxBounds.left, insDragg.left);
								insDragg.left = Math.min(e.gfxEnv.maxBounds.right - insShape.getWidth(), insDragg.left);
								insDragg.top = insShape.top + icLabel.offsetY + e.cYnow;
								insDragg.top = Math.max(e.gfxEnv.maxBounds.top, insDragg.top);
								insDragg.top = Math.min(e.gfxEnv.maxBounds.bottom - insShape.getHeight(), insDragg.top);
								insDragg.right = insDragg.left + insShape.getWidth();
								insDragg.bottom = insDragg.top + insShape.getHeight();
								break;

							//--	reposition both corners of dragged location
							case 100004 :
								// Corner codes reset the rectangle to the drawn shape and move two
								// edges to the clamped mouse point: 100004 left/bottom, 100005
								// right/bottom, 100006 left/top, 100007 right/top.
								insDragg.set(insShape);						//	reset
								insDragg.offset(icLabel.offsetX, icLabel.offsetY);	//	correct by offset
								insDragg.left = Math.max(e.gfxEnv.maxBounds.left, e.x());
								insDragg.left = Math.min(e.gfxEnv.maxBounds.right, insDragg.left);
								insDragg.bottom = Math.max(e.gfxEnv.maxBounds.top, e.y());
								insDragg.bottom = Math.min(e.gfxEnv.maxBounds.bottom, insDragg.bottom);
								break;

							case 100005 :
								insDragg.set(insShape);
								insDragg.offset(icLabel.offsetX, icLabel.offsetY);
								insDragg.right = Math.max(e.gfxEnv.maxBounds.left, e.x());
								insDragg.right = Math.min(e.gfxEnv.maxBounds.right, insDragg.right);
								insDragg.bottom = Math.max(e.gfxEnv.maxBounds.top, e.y());
								insDragg.bottom = Math.min(e.gfxEnv.maxBounds.bottom, insDragg.bottom);
								break;

							case 100006 :
								insDragg.set(insShape);						//	reset
								insDragg.offset(icLabel.offsetX, icLabel.offsetY);	//	correct by offset
								insDragg.left = Math.max(e.gfxEnv.maxBounds.left, e.x());
								insDragg.left = Math.min(e.gfxEnv.maxBounds.right, insDragg.left);
								insDragg.top = Math.max(e.gfxEnv.maxBounds.top, e.y());
								insDragg.top = Math.min(e.gfxEnv.maxBounds.bottom, insDragg.top);
								break;

							case 100007 :
								insDragg.set(insShape);
								insDragg.offset(icLabel.offsetX, icLabel.offsetY);
								insDragg.right = Math.max(e.gfxEnv.maxBounds.left, e.x());
								insDragg.right = Math.min(e.gfxEnv.maxBounds.right, insDragg.right);
								insDragg.top = Math.max(e.gfxEnv.maxBounds.top, e.y());
								insDragg.top = Math.min(e.gfxEnv.maxBounds.bottom, insDragg.top);
								break;

							//--	reposition one element of dragged location
							case 100008 :
								// Edge codes move one side only: 100008 top, 100009 bottom, 100010
								// left, 100011 right.
								insDragg.set(insShape);
								insDragg.offset(icLabel.offsetX, icLabel.offsetY);
								insDragg.top = Math.max(e.gfxEnv.maxBounds.top, e.y());
								insDragg.top = Math.min(e.gfxEnv.maxBounds.bottom, insDragg.top);
								break;

							case 100009 :
								insDragg.set(insShape);
								insDragg.offset(icLabel.offsetX, icLabel.offsetY);
								insDragg.bottom = Math.max(e.gfxEnv.maxBounds.top, e.y());
								insDragg.bottom = Math.min(e.gfxEnv.maxBounds.bottom, insDragg.bottom);
								break;

							case 100010 :
								insDragg.set(insShape);
								insDragg.offset(icLabel.offsetX, icLabel.offsetY);
								insDragg.left = Math.max(e.gfxEnv.maxBounds.left, e.x());
								insDragg.left = Math.min(e.gfxEnv.maxBounds.right, insDragg.left);
								break;

							case 100011 :
								insDragg.set(insShape);
								insDragg.offset(icLabel.offsetX, icLabel.offsetY);
								insDragg.right = Math.max(e.gfxEnv.maxBounds.left, e.x());
								insDragg.right = Math.min(e.gfxEnv.maxBounds.right, insDragg.right);
								break;
						}
						if (tracking != -1) paintStroked(e.gfx, insDragg);
						break;
				}
				break;
		}
	}


	//---	persistance	---------------------------------------------------------------
	//--	overwrite to add data of shape subclass
	public void storeUndo(ObjectOutputStream os)
		throws IOException
	{
		// Write order is base state, editable flag, then label state; restoreUndo must read in the
		// same order, so new fields go into both methods.
		super.storeUndo(os);
		os.writeBoolean(editable);
		icLabel.storeUndo(os);
	}

	public void restoreUndo(ObjectInputStream is)
		throws ClassNotFoundException, IOException
	{
		super.restoreUndo(is);
		editable = is.readBoolean();
		icLabel.restoreUndo(is);
	}

}
