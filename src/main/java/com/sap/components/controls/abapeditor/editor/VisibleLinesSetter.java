package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.style.StyleManagerI;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sets the parameters of the editor, that are affected by scrolling:
 * <ul>
 * <li>the first visible line</li>
 * <li>the last visible line</li>
 * </ul>
 */
public class VisibleLinesSetter implements VisibleLinesSetterI, AdjustmentListener, EditorAwtListenerI, ChangeListener
{
	private EditorParametersI mParameters;
	private EditorPane mPane;

	/**
	 * This member may be null.
	 */
	private StyleManagerI mStyleManager;

	/**
	 * Creates an instance of VisibleLinesSetter.
	 */
	public VisibleLinesSetter(EditorParametersI parameters, EditorPane pane)
	{
		mParameters = parameters;
		mPane = pane;
	}

	/**
	 * @see java.awt.event.AdjustmentListener#adjustmentValueChanged(java.awt.event.AdjustmentEvent)
	 */
	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		if	(!(e.getSource() instanceof JScrollBar))
			return;
		
		// Events from a scroll bar outside any JScrollPane are ignored, since getAncestorOfClass
		// then returns null.
		if  (!(SwingUtilities.getAncestorOfClass(JScrollPane.class, (JScrollBar)e.getSource()) instanceof JScrollPane))
			return;
		
		JScrollPane scrollPane = (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class, (JScrollBar)e.getSource());

		setFirstVisibleLine(scrollPane);
		setLastVisibleLine(scrollPane);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.editor.EditorAwtListenerI#attach()
	 */
	@Override
	public void attach() {
		JScrollPane scrollPane = mPane.getScrollPane();

		// Listens to both the scroll bar and the viewport, so a scroll and a resize each recompute
		// the lines.
		scrollPane.getVerticalScrollBar().addAdjustmentListener(this);
		scrollPane.getViewport().addChangeListener(this);

		// Computes the lines once now, so they are valid before any scrolling happens.
		updateVisibleLines(scrollPane);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.editor.EditorAwtListenerI#detach()
	 */
	@Override
	public void detach() {
		JScrollPane scrollPane = mPane.getScrollPane();

		// Must remove the same two listeners added in attach, or they keep firing after detach.
		scrollPane.getVerticalScrollBar().removeAdjustmentListener(this);
		scrollPane.getViewport().removeChangeListener(this);

	}

	/**
	 * @see com.sap.components.controls.abapeditor.editor.VisibleLinesSetterI#refresh()
	 */
	@Override
	public void refresh() {
		// Editor pane could change its size or font, so viewport position
		// and line height could change.
		updateVisibleLines(mPane.getScrollPane());
	}

	/**
	 * Optional; while unset, viewport changes update only the visible lines.
	 */
	public void setDependencies(StyleManagerI styleManager)
	{
		mStyleManager = styleManager;
	}
	
	/**
	 * If the visible lines changed (because of scrolling), the first
	 * and the last line are calculated.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		if (	!(e.getSource() instanceof JViewport)
			)
		{
			return;
		}

		JScrollPane scrollPane = mPane.getScrollPane();
		updateVisibleLines(scrollPane);
		// The style update runs after the current event, once both visible lines are set.
		if(mStyleManager != null)
		SwingUtilities.invokeLater(() -> {
			mStyleManager.updateVisibleCharacterAttributes();
		});
	}

	/**
	 * @return true, if viewComponent has been rendered completely.
	 */
	private boolean isViewportRendered(JScrollPane scrollPane)
	{
		// Before layout the line height or view height can be zero; the line computations divide
		// by the line height.
		return		(mPane.getLineHeight() > 0)
				&&	(scrollPane.getViewport().getViewRect().height > 0);
	}
	
	private void setFirstVisibleLine(JScrollPane scrollPane)
	{
		if (!isViewportRendered(scrollPane))
		{
			mParameters.setFirstVisibleLine(1);
			return;
		}
			
		EditorDocument document = (EditorDocument)mPane.getDocument();
		Point startPoint = scrollPane.getViewport().getViewPosition();

		// Line numbers start with 1.
		int firstVisibleLine = (startPoint.y / mPane.getLineHeight()) + 1;

		// Make sure, that this has a reasonable value.
		int lineCount = document.getLineCount();
		if (firstVisibleLine > lineCount)
			firstVisibleLine = lineCount;

		
		mParameters.setFirstVisibleLine(firstVisibleLine);
	}
	
	
	private void setLastVisibleLine(JScrollPane scrollPane)
	{
		if (!isViewportRendered(scrollPane))
		{
			mParameters.setLastVisibleLine(1);
			return;
		}

		EditorDocument document = (EditorDocument)mPane.getDocument();

		Rectangle viewRect = scrollPane.getViewport().getViewRect();
		int lastVisibleLine = (viewRect.y + viewRect.height) / mPane.getLineHeight();

		// Make sure, that this has a reasonable value.
		int lineCount = document.getLineCount();
		if (lastVisibleLine > lineCount)
			lastVisibleLine = lineCount;

		mParameters.setLastVisibleLine(lastVisibleLine);
	}
	
	private void updateVisibleLines(JScrollPane scrollPane)
	{
		setFirstVisibleLine(scrollPane);
		setLastVisibleLine(scrollPane);
	}
}
