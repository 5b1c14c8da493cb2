/*
 * Paints full-width background bands on the editor pane for protected lines, the caret line and
 * breakpoint lines, on top of the default highlights. paint draws them in that order after
 * super.paint, so a later band covers an earlier one on the same line. Breakpoint bands skip the
 * caret line so its band stays visible. Lines become offsets through the editor's position
 * handler, and offsets become view rectangles through the pane. The three colors are read from
 * styles that updateStyles reloads at construction and on each look-and-feel change, and destroy
 * must be called to unregister that listener.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.markers.IsBreakpointLineI;
import com.sap.components.controls.abapeditor.markers.MarkerI;
import com.sap.components.controls.abapeditor.markers.MarkersGetterI;
import com.sap.components.controls.abapeditor.protectedlines.ProtectedLineI;
import com.sap.components.controls.abapeditor.protectedlines.ProtectedLinesI;
import com.sap.components.controls.abapeditor.style.StyleE;
import com.sap.components.controls.abapeditor.style.StyleManagerI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

/**
 * Highlighter that paints the backgrounds of protected lines, the current line and breakpoint lines.
 */
public class EditorHighlighter extends DefaultHighlighter implements GuiLookAndFeelListenerI
{
	/**
	 * Taken from the editor at construction; every band is drawn on this pane and spans its
	 * current width.
	 */
	private EditorPane mPane;
	/**
	 * Supplies the markers; each one is tested with mIsBreakpointLine to decide whether it gets a
	 * band.
	 */
	private MarkersGetterI mMarkers;
	private PositionHandlerI mPositionHandler;
	private ProtectedLinesI mProtectedLines;
	private StyleManagerI mStyleManager;
	private IsBreakpointLineI mIsBreakpointLine;
	/**
	 * Cached style lookups; only their background colors are used, and updateStyles replaces all
	 * three together.
	 */
	private Style mBreakpointLineStyle;
	private Style mCurrentLineStyle;
	private Style mProtectedLinesStyle;

	public EditorHighlighter(EditorI editor, MarkersGetterI markers, ProtectedLinesI protectedLines,
		IsBreakpointLineI isBreakpointLine)
	{
		// Registered first so look-and-feel changes reach updateStyles; destroy removes this
		// registration.
		GuiApplication.currentApplication().addLookAndFeelListener(this);
		mIsBreakpointLine = isBreakpointLine;
		mPane = editor.getPane();
		mStyleManager = editor.getStyleManager();
		mMarkers = markers;
		mPositionHandler = editor.getPositionHandler();
		mProtectedLines = protectedLines;
		// Must run last because it reads mStyleManager, which is assigned just above.
		updateStyles();
	}
	
	public void destroy()
	{
		GuiApplication app=GuiApplication.currentApplication();
		// With no current application there is nothing to unregister from, so the method just
		// returns.
		if (app==null)
		{
			return;
		}
		app.removeLookAndFeelListener(this);
	}	

	public void lookAndFeelChanged(int type) 
	{
		updateStyles();
	}

	@Override public void paint(Graphics g)
	{
		// Default highlights such as the selection are painted before the line bands.
		super.paint(g);
		paintProtectedLine(g);
		paintCurrentLine(g);
		paintBreakpointLine(g);
	}

	private void paintBreakpointLine(Graphics g)
	{
		for(MarkerI marker : mMarkers.get())
		{
			// Markers whose ids do not mark a breakpoint line get no band.
			if (!mIsBreakpointLine.is(marker.getIds()))
			{
				continue;
			}
			int line=marker.getLine();
			try
			{
				//
				// Do not paint the line if it is the current line.
				// 
				if (mPositionHandler.getLine(mPane.getCaretPosition())==line)
				{
					continue;
				}
				paintLineBackground(g,line,StyleConstants.getBackground(mBreakpointLineStyle));
			}
			catch(BadLocationException e)
			{
				// The exception is caught per marker, so the remaining breakpoint lines are still
				// painted.
				T.raceError("EditorHighlighter.paintBreakpointLine(): ",e);
			}
		}
	}

	private void paintCurrentLine(Graphics g)
	{
		try
		{	
			// The band starts at the caret's y; its height comes from the rectangle of the start
			// offset of the root view child that getView returns for the caret position.
			Rectangle2D caretRectangle=mPane.modelToView2D(mPane.getCaretPosition());
			Rectangle2D lineRectangle=mPane.modelToView2D(mPane.getUI().getRootView(
				mPane).getView(mPane.getCaretPosition()).getStartOffset());
			// modelToView2D can return null before the pane is laid out; in that case nothing is
			// painted.
			if ((caretRectangle==null) || (caretRectangle.getBounds()==null) ||
			    (lineRectangle==null) || (lineRectangle.getBounds()==null))
			{
				return;
			}
			g.setColor(StyleConstants.getBackground(mCurrentLineStyle));
			// Starts at x 0 and uses the pane's full width, so the band covers the whole row
			// rather than only the text.
			g.fillRect(0,caretRectangle.getBounds().y,mPane.getWidth(),lineRectangle.getBounds().height);
		}
		catch(BadLocationException e)
		{
			T.raceError("EditorHighlighter.paintCaretLine(): ",e);
		}
	}

	/**
	 * 
	 * @param g
	 * @param line
	 * @param color
	 * @throws BadLocationException
	 */
	private void paintLineBackground(Graphics g, int line, Color color) throws BadLocationException
	{
		// Same geometry as paintCurrentLine, but starting from the first offset of the given line
		// instead of from the caret.
		int startOffset=mPositionHandler.getOffsetStartFromLine(line);
		Rectangle2D startOfLineRectangle=mPane.modelToView2D(startOffset);
		Rectangle2D lineRectangle=mPane.modelToView2D(mPane.getUI().getRootView(
			mPane).getView(startOffset).getStartOffset());
		if ((startOfLineRectangle==null) || (startOfLineRectangle.getBounds()==null) ||
		    (lineRectangle==null) || (lineRectangle.getBounds()==null))
		{
			return;
		}
		g.setColor(color);
		g.fillRect(0,startOfLineRectangle.getBounds().y,mPane.getWidth(),lineRectangle.getBounds().height);
	}

	private void paintProtectedLine(Graphics g)
	{
		// A missing or empty protected-line list means there is nothing to paint.
		if ((mProtectedLines==null) || (mProtectedLines.get()==null) || mProtectedLines.get().isEmpty())
		{
			return;
		}
		for(ProtectedLineI protectedLine : mProtectedLines.get())
		{
			int line=protectedLine.getLine();
			try
			{
				// Protected lines use the ReadOnly style's background; a failing line is caught
				// here so the others are still drawn.
				paintLineBackground(g,line,StyleConstants.getBackground(mProtectedLinesStyle));
			}
			catch(BadLocationException e)
			{
				T.raceError("EditorHighlighter.paintProtectedLine(): ",e);
			}
		}
	}
	
	private void updateStyles()
	{
		// Each style is fetched again, so colors follow the style manager after a look-and-feel
		// change.
		mBreakpointLineStyle=mStyleManager.getStyle(StyleE.BreakpointLine);
		mCurrentLineStyle=mStyleManager.getStyle(StyleE.CurrentLine);
		mProtectedLinesStyle=mStyleManager.getStyle(StyleE.ReadOnly);
	}
}
