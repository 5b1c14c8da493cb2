/*
 * Provides the ABAP editor's text pane, which wraps itself in its own scroll pane and adds
 * tooltip, scrolling, coloring and accessibility support. A key press switches tooltips to
 * keyboard mode and a mouse move switches them to mouse mode. The first tooltip query for a new
 * character element calls the tooltip trigger with its offset and returns null. showTooltip later
 * stores the text and replays the remembered mouse event to the ToolTipManager, so the next query
 * for that element returns the text. Colors, first-visible-line scrolling and tooltips rely on
 * setDependencies, and destroy relies on the find dialog and highlighter being set.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.SapAbapEditor;
import com.sap.components.controls.abapeditor.find.FindDialog;
import com.sap.components.controls.abapeditor.style.MarkupAttributeE;
import com.sap.components.controls.abapeditor.style.StyleE;
import com.sap.plaf.common.SAPChangeableI;
import com.sap.plaf.synth.NovaFocusPaintI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.control.accessibility.AccSAPComponentKey;
import com.sap.platin.base.control.accessibility.AccSAPUtils;
import com.sap.platin.base.control.accessibility.basic.AccBasicAccessibilityUtilities;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;

import javax.accessibility.AccessibleContext;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

/**
 * Editor pane of the ABAP editor, wrapped in its own scroll pane.
 */
public class EditorPane extends JEditorPane
	implements NovaFocusPaintI, SAPChangeableI, GuiLookAndFeelListenerI
{
	/**
	 * Mirrors the editable flag set through setChangeable and is reported by isChangeable.
	 */
	private boolean mIsChangeable = true;
	/**
	 * The character element the last tooltip request was made for, compared by identity to decide
	 * between returning stored text and triggering a new request; cleared on key press, on moving
	 * off it, and for elements marked as having no tooltip.
	 */
	private Element mTooltipElement;
	private FindDialog mFindDialog;
	private FontGetterI mFontGetter;
	private EditorI mEditor;
	private SapAbapEditor mBeans;
	private JScrollPane mScrollPane;
	// Variables related to the AWT Toolkit tooltiptext system and the recalculation of tooltip text on the fly.
	private MouseEvent mTooltipMouseEvent;
	/**
	 * Set by setDependencies; both tooltip paths call it, so it must be set before the first
	 * tooltip query reaches a new element.
	 */
	private EditorTooltipTriggerI mTooltipTrigger;
	/**
	 * The two mode flags are set in opposite pairs by the key and mouse adapters; both start
	 * false, so mouse tooltip queries return null until the first mouse move or key press.
	 */
	private boolean mIsTooltipByMouse = false;
	private boolean mIsTooltipByKeyboard = false;
	/**
	 * Synthetic event placed at the caret so that showTooltip can replay it to the ToolTipManager
	 * when no real mouse event exists.
	 */
	private MouseEvent mFakeMouseEvent;

	// Line and column to be centered by setPositionInLineCentered().
	private int mLineCenter = -1;
	/**
	 * A value of -1 means no centering is pending; setPositionInLineCentered() resets both fields
	 * only after it has scrolled.
	 */
	private int mLineCenterColumn = -1;

	/**
	 * Constructor without an owning editor bean.
	 * @param fontGetter for the editor pane.
	 */
	public EditorPane( FontGetterI fontGetter )
	{
		this(null, fontGetter);
	}

	/**
	 * Normal constructor.
	 * @param beans the owning editor bean.
	 * @param fontGetter for the editor pane.
	 */
	public EditorPane(SapAbapEditor beans, FontGetterI fontGetter)
	{

		// The same adapter instance serves as both motion and button listener.
		MouseAdapter listener=new EditorMouseAdapter();
		GuiApplication.currentApplication().addLookAndFeelListener(this);
		mBeans = beans;
		mFontGetter=fontGetter;

		setFont(mFontGetter.get());
		addMouseMotionListener(listener);
		addMouseListener(listener);
		addKeyListener(new EditorKeyAdapter());
		// A non-null tooltip text registers the component with the shared ToolTipManager, so
		// getToolTipText(MouseEvent) is queried on hover.
		setToolTipText("");
		// The pane creates its own scroll pane, which getScrollPane returns and which
		// scroll-increment and look-and-feel updates act on.
		mScrollPane=new JScrollPane(this);
		mScrollPane.putClientProperty("borderType",3);
	}

	public void destroy()
	{
		// Removes every registered listener of each kind, including any added from outside this
		// class.
		for (java.awt.event.MouseMotionListener o: this.getMouseMotionListeners())
		{
			this.removeMouseMotionListener(o);
		}
		for (MouseListener o: this.getMouseListeners())
		{
			this.removeMouseListener(o);
		}
		for (CaretListener o: this.getCaretListeners())
		{
			this.removeCaretListener(o);
		}
		for (KeyListener o: this.getKeyListeners())
		{
			this.removeKeyListener(o);
		}
		for (PropertyChangeListener o: this.getPropertyChangeListeners())
		{
			this.removePropertyChangeListener(o);
		}


		GuiApplication app=GuiApplication.currentApplication();
		if (app!=null)
		{
			app.removeLookAndFeelListener(this);
		}
		// Detaches caret, kit and highlighter; the highlighter must be an EditorHighlighter, and
		// its destroy unregisters its own look-and-feel listener.
		this.setCaret(null);
		this.setEditorKit(null);
		((EditorHighlighter)this.getHighlighter()).destroy();
		this.setHighlighter(null);
		mFontGetter.destroy();
		// Requires setFindDialogDependencies to have been called before destroy.
		mFindDialog.destroy();
		mFindDialog=null;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
	}

	@Override public AccessibleContext getAccessibleContext()
	{
	 	// Created lazily once and then reused for later calls.
	 	if (accessibleContext == null)
	 	{
			accessibleContext = new AccessibleSAPEditorPane();
    }
		return accessibleContext;
	}

	/**
	 * 
	 * @return int
	 */
	public int getCharacterWidth()
	{
		FontMetrics fm=getFontMetrics(getFont());
		// The width of 'm' serves as the column width; updateScrollBarUnitIncrements uses the same
		// measure.
		return fm.charWidth('m');
	}

	/**
	 * 
	 * @return FindDialog
	 */
	public FindDialog getFindDialog()
	{
		return mFindDialog;
	}

	/**
	 * getFocusInScreenBounds();
	 */
	public Rectangle getFocusInScreenBounds()
	{
		// Requires the bean passed to the two-argument constructor; the result sits at the bean's
		// screen location with its width and the summed heights of its children.
		Point locationOnScreen = mBeans.getLocationOnScreen();
		int x = locationOnScreen.x;
		int y = locationOnScreen.y;
		int width  = mBeans.getWidth();
		int height = 0;
		for(Component child : mBeans.getComponents())
		{
			height += child.getBounds().height;
		}
		return new Rectangle(x, y, width, height);
	}

	/**
	 * getFontGetter();
	 */
	public FontGetterI getFontGetter()
	{
		return mFontGetter;
	}

	/**
	 * getLineHeight();
	 */
	public int getLineHeight()
	{
		// Measures the getter's font rather than getFont(); after lookAndFeelChanged the two are
		// the same.
		FontMetrics fontMetrics=this.getFontMetrics(mFontGetter.get());
		return fontMetrics.getHeight();
	}
	
	/**
	 * getScrollPane().
	 */
	public JScrollPane getScrollPane()
	{
		return mScrollPane;
	}

	/**
	 * getToolTipText();
	 */
	@Override public String getToolTipText()
	{
		String text = null;
		// In keyboard mode the text is computed for the caret; otherwise the text last set is
		// returned.
		if (mIsTooltipByKeyboard)
		{
			text = getToolTipTextByKeyboard();
		}
		else
		{
			text = super.getToolTipText();
		}
		return text;
	}

	/**
	 * getToolTipTextByMouse();
	 */
	@Override public String getToolTipText(MouseEvent event)
	{
		String text = null;
		// In mouse mode the event decides the element; if keyboard mode is set, the caret position
		// is used and the event is ignored.
		if (mIsTooltipByMouse)
		{
			text = getToolTipTextByMouse(event);
		}
		if (mIsTooltipByKeyboard)
		{
			text = getToolTipTextByKeyboard();
		}
		return text;
	}

	public boolean isChangeable()
	{
		return mIsChangeable;
	}

	/**
	 * lookAndFeelChanged();
	 */
	public void lookAndFeelChanged(int type)
	{		
		if (mFontGetter != null)
		{
			// The font is set first so that the scroll increments below are measured with the new
			// metrics.
			this.setFont(mFontGetter.get());
		}
		updateScrollBarUnitIncrements();
		updateColors();
		revalidate();
		repaint();
		getScrollPane().getViewport().revalidate();
		getScrollPane().getViewport().repaint();
	}

	/**
	 * 
	 * @param startOffset
	 * @param endOffset
	 */
	public void selectAndCenterText(int startOffset, int endOffset)
	{
		// The selection is applied even when no scrolling is possible.
		setSelectionStart(startOffset);
		setSelectionEnd(endOffset);
		JScrollPane scrollPane=getScrollPane();
		if (scrollPane == null)
		{
			return;
		}
		try 
		{
			Rectangle2D rectangle=modelToView2D(startOffset);
			if (rectangle != null)
			{
				Rectangle viewRect=rectangle.getBounds();
				// For a non-empty range the rectangle grows to include the end offset.
				if (endOffset > startOffset)
				{
					viewRect.add(modelToView2D(endOffset).getBounds());
				}
				JViewport viewport=scrollPane.getViewport();
				if (viewport != null)
				{
					Rectangle visibleRect = viewport.getViewRect();
					// Scrolls only when the range is not fully visible, centering it; e.g. with
					// the range at y 400 and height 16 and a viewport 200 high, y = 400 + 8 - 100
					// = 308, and negative results clamp to 0.
					if (visibleRect.contains(viewRect) == false) 
					{
						int y=Math.max(0,viewRect.y+viewRect.height/2-visibleRect.height/2);
						int x=Math.max(0,viewRect.x+viewRect.width/2-visibleRect.width/2);
						viewport.setViewPosition(new Point(x,y));
					}
				}
			}
		}
		catch(BadLocationException e)
		{
			T.raceError("EditorPane.selectAndCenterText(): ",e);
		}
	}

	/**
	 * 
	 * @param isChangeable
	 */
	@Override public void setChangeable(boolean isChangeable)
	{
		mIsChangeable = isChangeable;
		if (isChangeable)
		{
			this.setEditable(true);
		}
		else
		{
			this.setEditable(false);
		}
	}

	/**
	 * 
	 * @param tooltipTrigger
	 * @param editor
	 */
	public void setDependencies(EditorTooltipTriggerI tooltipTrigger, EditorI editor)
	{
		mTooltipTrigger = tooltipTrigger;
		mEditor=editor;
		// Before this call mEditor is null, so updateColors does nothing.
		updateColors();
	}

	/**
	 *
	 * @param findDialog
	 */
	public void setFindDialogDependencies(FindDialog findDialog)
	{
		mFindDialog = findDialog;
	}

	/**
	 * Set the first visible line in the scroll pane viewport.
	 */
	public void setFirstVisibleLine()
	{
		// Reads the line from the editor parameters, so setDependencies must have been called
		// first.
		int line=mEditor.getParameters().getFirstVisibleLine();
		setFirstVisibleLine(line);
	}

	/**
	 * Set the first visible line in the scroll pane viewport.
	 * @param line
	 */
	public void setFirstVisibleLine(int line)
	{
		try
		{
			int startOffset=mEditor.getPositionHandler().getOffsetStartFromLine(line);
			Rectangle2D rect=modelToView2D(startOffset);
			if (rect != null)
			{
				JViewport viewport=(JViewport)SwingUtilities.getAncestorOfClass(JViewport.class,this);
				if (viewport != null)
				{
					// Puts the top of the line at the viewport's top edge and resets horizontal
					// scrolling to 0.
					viewport.setViewPosition(new Point(0, (int)Math.round(rect.getY())));
				}
			}
			else
			{
				// When the line's offset has no rectangle, the view falls back to the end of the
				// document.
				rect = modelToView2D(this.getDocument().getLength());
				if (rect != null)
				{
					JViewport viewport=(JViewport)SwingUtilities.getAncestorOfClass(JViewport.class,this);
					if (viewport != null)
					{
						viewport.setViewPosition(new Point(0, (int)Math.round(rect.getY())));
					}
				}
			}
		}
		catch(BadLocationException e)
		{
			T.raceError("EditorPane.setFirstVisibleLine(): ",e);
		}
	}

	/**
	 * Remember the line and column to be positioned in the middle of the window. 
	 * @param line line to set cursor.
	 * @param column column to set cursor.
	 */
	public void setPositionInLineCentered(int line, int column)
	{
		setPositionInLineCentered(line, column, false);
	}

	/**
	 * Remember the line and column to be positioned in the middle of the window. 
	 * @param line line to set cursor.
	 * @param column column to set cursor.
	 * @param shallForce force the position to start now.
	 */
	public void setPositionInLineCentered(int line, int column, boolean shallForce)
	{
		mLineCenter=line;
		mLineCenterColumn=column;
		// Without force the position stays pending until setupComponent applies it.
		if (shallForce)
		{
			setPositionInLineCentered();
		}
	}

	/**
	 * setupComponent();
	 */
	public void setupComponent()
	{
		// Pending centering is applied before revalidation and the UI update.
		setPositionInLineCentered();
		revalidate();
		repaint();
		updateUI();
	}
	
	/**
	 * showTooltip(String).
	 * @param text
	 */
	public void showTooltip(String text)
	{
		// Stores the text, then replays the remembered real or fake mouse event so the
		// ToolTipManager queries the pane again and shows the text without a new mouse move; with
		// no remembered event only the text is stored.
		setToolTipText(text);
    if (mTooltipMouseEvent != null)
    {
      ToolTipManager tooltipManager = ToolTipManager.sharedInstance();
      tooltipManager.mouseMoved(mTooltipMouseEvent);
    }
	}	

	/**
	 * Update the colors of the editor pane. If mEditor is not set, the method is unoperative.
	 */
	public void updateColors()
	{
		// Returns early until setDependencies has supplied an editor with a style manager.
		if ( (mEditor == null) || (mEditor.getStyleManager() == null) )
		{ 
			return; 
		}
		
		Style defaultStyle=mEditor.getStyleManager().getStyle(StyleE.Default);
		if (defaultStyle != null)
		{
			// The caret takes the default text color; selection colors come from the SelectedText
			// style.
			setCaretColor(StyleConstants.getForeground(defaultStyle));
		}
		Style selectedStyle=mEditor.getStyleManager().getStyle(StyleE.SelectedText);
		if (selectedStyle != null)
		{
			setSelectionColor(StyleConstants.getBackground(selectedStyle));
			setSelectedTextColor(StyleConstants.getForeground(selectedStyle));
		}
	}

	/**
	 * updateScrollBarUnitIncrements();
	 */
	public void updateScrollBarUnitIncrements()
	{
		FontMetrics fontMetrics = this.getFontMetrics( this.getFont() );		
		// One scroll step is one line vertically and one 'm' width horizontally.
		this.getScrollPane().getVerticalScrollBar().setUnitIncrement(fontMetrics.getHeight());
		this.getScrollPane().getHorizontalScrollBar().setUnitIncrement(fontMetrics.charWidth('m'));
	}
	
	/**
	 * Get the element of the editor document from a mouse event position.
	 * @param event
	 * @return the character element at the mouse position
	 */
	private Element getElementFromMouseEvent(MouseEvent event)
	{
		int offset = viewToModel(event.getPoint());
		// The document must be a DefaultStyledDocument for this cast.
		DefaultStyledDocument document=(DefaultStyledDocument)getDocument();
		Element element=document.getCharacterElement(offset);
		return element;
	}

	/**
	 * getToolTipTextByKeyboard();
	 */
	private String getToolTipTextByKeyboard()
	{				
		int offset = this.getCaretPosition();
		DefaultStyledDocument document=(DefaultStyledDocument)getDocument();
		Element element=document.getCharacterElement(offset);
		// Elements marked as having no tooltip are skipped.
		if (element.getAttributes().containsAttribute(MarkupAttributeE.Tooltip, Boolean.FALSE) )
		{
			mTooltipElement = null;
			mTooltipMouseEvent = null;					
			return null;
		}
		else if ( ((mFakeMouseEvent != null) && (mTooltipMouseEvent == mFakeMouseEvent)) ||
							(mTooltipElement == element))
		{
			String text=EditorPane.super.getToolTipText();
			if ( (text != null) && (! text.isBlank()) )
			{
				return text;
			}
		}
		else 
		{
			// Fake a mouse event at the caret position so the tooltip can be shown there.
			try
			{
        Rectangle2D rectangle2d = modelToView2D(offset);
        if (rectangle2d == null) {return null;}
				Rectangle rectangle = rectangle2d.getBounds();
				// The fake event is placed at the caret's top-left corner so the tooltip appears
				// there.
				mFakeMouseEvent = new MouseEvent(this, 0, 0, 0, rectangle.x, rectangle.y, 0, false);
			} catch (BadLocationException e)
			{
				return null;
			}

			mTooltipMouseEvent = mFakeMouseEvent;
			mTooltipElement = element;
			// Returns null now; the text arrives later through showTooltip.
			mTooltipTrigger.trigger(offset);
		}
		return null;		
	}
	
	/**
	 * getToolTipTextByMouse();
	 */
	private String getToolTipTextByMouse(MouseEvent event)
	{						
		int offset=viewToModel(event.getPoint());
		Element element=getElementFromMouseEvent(event);
		// Elements marked as having no tooltip are skipped.
		if (element.getAttributes().containsAttribute(MarkupAttributeE.Tooltip, Boolean.FALSE))
		{
			mTooltipElement = null;
			mTooltipMouseEvent = null;					
			return null;
		}
		else if ((mTooltipMouseEvent == event)||
				(mTooltipElement == element)) 
		{
			String text=EditorPane.super.getToolTipText(event);
			if ((text != null) && (!text.isBlank()))
			{
				return text;
			}
		}
		else 
		{
			mTooltipMouseEvent = event;
			mTooltipElement = element;
			mTooltipTrigger.trigger(offset);
		}
		return null;
	}

	/**
	 * Set position on the line that this variable (mLineCenter) points
	 * to in the middle of the window. 
	 */
	private void setPositionInLineCentered()
	{
		if ((mLineCenter < 1) ||
		    (mLineCenter > getDocument().getDefaultRootElement().getElementCount()))
		{
			return;
		}
		int offset=getDocument().getDefaultRootElement().getElement(mLineCenter-1).getStartOffset()+
		mLineCenterColumn-1;
		// A column past the document end is rejected, and the pending values stay set.
		if ((offset < 0) ||
		    (offset > getDocument().getLength()))
		{
			return;
		}
		setCaretPosition(offset);
		try
		{
			Rectangle rectangle=modelToView(offset);
			if (rectangle != null)
	        {
				JViewport viewport=(JViewport)SwingUtilities.getAncestorOfClass(JViewport.class,this);
				Dimension extentSize=viewport.getExtentSize();
				// Centers the line vertically; with the line at y 500, height 16 and a viewport
				// 300 high, y = 500 - 142 = 358, clamped at 0.
				int y=Math.max(0,rectangle.y-(extentSize.height-rectangle.height)/2);
				viewport.setViewPosition(new Point(0,y));	
				// Cleared only after scrolling, so a call made before layout keeps the request for
				// a later retry.
				mLineCenter=-1;
				mLineCenterColumn=-1;
			}
		}
		catch(BadLocationException e)
		{
			T.raceError("EditorPane.setLineInCenter(): ",e);
		}
	}

	private class AccessibleSAPEditorPane extends JEditorPane.AccessibleJEditorPane
	{
		/**
		 * Line of the last caret update; -1 ensures the first update announces.
		 */
		private int mLine = -1;

		@Override public void caretUpdate(CaretEvent e)
		{
			// The dot is read here because the runnable may run later on the event thread.
			int pos = e.getDot();
			postAWTwait(new Runnable(){
				public void run()
				{
					int lineAtPos;
					try
					{
						lineAtPos = ((EditorDocument)getDocument()).getLine(pos);
						// Announces only when the caret changes line, not on each move within a
						// line.
						if (lineAtPos != mLine)
						{
							AccBasicAccessibilityUtilities.triggerAccessibleNameAnnouncement(AccessibleSAPEditorPane.this);
						}
						mLine = lineAtPos;
					}
					catch (Exception ex)
					{
						T.raceWarning("EditorPane.AccessibleSAPEditorPane.CaretUpdate - Could not get line number, therefore announcement will miss line number information!");
					}
				}
			});
		}

		@Override public String getAccessibleDescription()
		{
			String s = super.getAccessibleDescription();
			String accdesc = AccSAPComponentKey.ROLE_ABAPEDITOR.getLanguageAccDescription();
			// A non-empty language-specific description replaces the default.
			if (accdesc!=null && !accdesc.isEmpty()) 
			{
				s=accdesc;
			}

			if (T.race("ACCDESC"))
			{
				T.race("ACCDESC", getClass().getName() + ": " + s);
			}
			return s;
		}

		@Override public String getAccessibleName()
		{
			String s = super.getAccessibleName();
			try
			{
				int lineAtPos = ((EditorDocument)getDocument()).getLine(getCaretPosition());
				int lineCnt = ((EditorDocument)getDocument()).getLineCount();
				String pattern = AccSAPComponentKey.ROLE_ABAPEDITOR.getLanguageAccName();
				// Fills the pattern with the caret line and the line count and appends it to the
				// default name; on failure the default name is returned.
				pattern = AccSAPUtils.replaceAttributesInString(pattern, new Object[] { lineAtPos, lineCnt });
				s = AccSAPUtils.concatenate(s, pattern);
			}
			catch (Exception e)
			{
				T.raceWarning("EditorPane.AccessibleSAPEditorPane.getAccessibleName - Could not get line numbers, therefore announcement will miss line number information!");
			}

			if (T.race("ACCNAME"))
			{
				T.race("ACCNAME", getClass().getName() + ": " + s);
			}
			return s;
		}

		// Runs the task on the event dispatch thread and waits for it.
		private void postAWTwait(Runnable runnable)
		{
			// On the event thread the task runs directly, because invokeAndWait cannot be called
			// from that thread.
			if (SwingUtilities.isEventDispatchThread())
			{
				runnable.run();
			}
			else
			{
				try
				{
					SwingUtilities.invokeAndWait(runnable);
				}
				catch (InterruptedException | InvocationTargetException e)
				{
					T.raceError("EditorPane.AccessibleSAPEditorPane.postAWTwait(): ", e );
				}
			}
		}
	}
	private class EditorKeyAdapter extends KeyAdapter
	{
		@Override public void keyPressed(KeyEvent evt)
		{					
			// Any key press forgets the pending request and switches to keyboard mode, so the next
			// query starts a new request at the caret.
			mTooltipElement = null;
			mTooltipMouseEvent = null;
			mIsTooltipByKeyboard = true;
			mIsTooltipByMouse = false;
		}
	}

	private class EditorMouseAdapter extends MouseAdapter
	{

		/**
		 * mouseMoved().
		 * @param event
		 */
		@Override public void mouseMoved(MouseEvent event)
		{
			// Mouse movement switches to mouse mode.
			mIsTooltipByMouse = true;
			mIsTooltipByKeyboard = false;
			Element element=getElementFromMouseEvent(event);

			// Leaving the requested element, or hovering over a no-tooltip element, clears the
			// text and the request, so the next query triggers a new one.
			if (element == null || !element.equals(mTooltipElement)
				|| element.getAttributes().containsAttribute(MarkupAttributeE.Tooltip, Boolean.FALSE))
			{	
				setToolTipText("");
				mTooltipElement = null;
				mTooltipMouseEvent = null;
			}
		}
	}
}
