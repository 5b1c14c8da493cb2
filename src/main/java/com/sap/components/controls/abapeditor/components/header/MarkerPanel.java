/*
 * Draws a narrow column beside the editor pane that shows one icon per marker id on each visible
 * line, and turns mouse clicks on the column into caret moves, border-click events and
 * context-menu requests. The constructor registers for look-and-feel changes; install binds the
 * column to a pane and its font, and deinstall undoes that and then calls destroy, which
 * unregisters and drops every reference. Each paint sizes the column to one line height wide,
 * removes the labels added by the last paint and adds fresh ones for the markers in the clip's
 * line range. The column's font follows the pane's font property.
 */
package com.sap.components.controls.abapeditor.components.header;

import com.sap.components.controls.abapeditor.components.ComponentI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EventTriggerI;
import com.sap.components.controls.abapeditor.editor.FontGetterI;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.markers.MarkerE;
import com.sap.components.controls.abapeditor.markers.MarkerI;
import com.sap.components.controls.abapeditor.markers.MarkerTypeI;
import com.sap.components.controls.abapeditor.markers.MarkersGetterI;
import com.sap.components.controls.abapeditor.menu.ContextMenuFactoryI;
import com.sap.components.controls.abapeditor.menu.ContextMenuTypeE;
import com.sap.components.controls.abapeditor.style.StyleE;
import com.sap.components.controls.abapeditor.style.StyleManagerI;
import com.sap.components.util.IconUtil;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

public class MarkerPanel extends JPanel implements ComponentI, PropertyChangeListener, GuiLookAndFeelListenerI 
{
	/**
	 * Preferred and actual height given to the column; only the width follows the font.
	 */
	private static final int MAX_HEIGHT = 2146483647;
	
	private MarkerPanelListener mListener;
	private FontGetterI mFontGetter;
	private EventTriggerI mEventTrigger;
	private PositionHandlerI mPositionHandler;
	private MarkersGetterI mMarkers;
	/**
	 * Labels added as children during the last paint, kept so the next paint can remove them
	 * before adding new ones.
	 */
	private List<JLabel> mMarkerIcons;
	private JEditorPane mPane;
	private ContextMenuFactoryI mContextMenuFactory;
	private StyleManagerI mStyleManager;
	
	public MarkerPanel(EditorI editor, MarkersGetterI markers, ContextMenuFactoryI contextMenuFactory)
	{
		GuiApplication.currentApplication().addLookAndFeelListener(this);
		
		mFontGetter = editor.getPane().getFontGetter();
		mStyleManager = editor.getStyleManager();
		mEventTrigger = editor.getEventTrigger();
		mPositionHandler = editor.getPositionHandler();
		mMarkers = markers;
		mMarkerIcons = new ArrayList<>();
		mContextMenuFactory = contextMenuFactory;
		mListener = new MarkerPanelListener();
		
		// Reads mStyleManager, so it must stay after the assignments above.
		setBackground();
	}
	
	@Override
	public void deinstall(JEditorPane pane) 
	{
		pane.removePropertyChangeListener(this);
		removeMouseListener(mListener);
		mMarkerIcons.clear();
		// destroy nulls mMarkerIcons and mPane, so this panel cannot be installed again
		// afterwards.
		destroy();
	}
	
	public void destroy()
	{
		GuiApplication.currentApplication().removeLookAndFeelListener(this);
		mListener = null;
		mFontGetter = null;
		mEventTrigger = null;
		mPositionHandler = null;
		mMarkers = null;
		mMarkerIcons = null;
		mPane = null;
		mContextMenuFactory = null;
		mStyleManager = null;
	}
	
	@Override
	public void install(JEditorPane pane) 
	{
		mPane = pane;
		mMarkerIcons.clear();
		// Copies the pane's font so the line height used for painting matches the pane's text
		// lines.
		setFont(mPane.getFont());
		mPane.addPropertyChangeListener(this);
		addMouseListener(mListener);
		setOpaque(true);
		setPreferredWidth();
	}

	@Override
	public void lookAndFeelChanged(int type) 
	{
		setBackground();
		setFont(mFontGetter.get());
		setPreferredWidth();
	}
	
	/**
	 * Takes the background colour from the MarkersPanel style; if the style manager has no such
	 * style the current background stays.
	 */
	private void setBackground()
	{
		Style style = mStyleManager.getStyle(StyleE.MarkersPanel);

		if (style != null)
			setBackground(StyleConstants.getBackground(style));
	}
	
	/**
	 * Works out the visible line range from the clip: with a line height of 16 and a clip at y 40
	 * with height 100, topLine is 2 and bottomLine is min(last index, 2 + 7 + 1) = 10, where 7 is
	 * the clip height rounded up to whole lines and the extra one covers a partly shown line.
	 */
	@Override
	public void paintComponent(Graphics g) 
	{
		super.paintComponent(g);
		setPreferredWidth();
		FontMetrics fontMetrics = getFontMetrics(getFont());
		Insets insets = getInsets();
		int lineHeight = fontMetrics.getHeight();
		// Zero-based index of the last line, the upper limit for bottomLine.
		int maxLines = mPositionHandler.getLineCount() - 1;
		Rectangle clip = g.getClip().getBounds();
		int topLine = (int) (clip.getY() / lineHeight);
		int bottomLine = Math.min(maxLines, topLine + (int)((clip.getHeight() + lineHeight - 1) / (double) lineHeight) + 1);
		
		// Labels from the previous paint are removed so markers that moved or vanished leave no
		// stale icons.
		for(JLabel label : mMarkerIcons)
			remove(label);
		mMarkerIcons.clear();
		
		for (MarkerI marker : mMarkers.get())
		{
			// Marker lines are one-based; the range check below compares zero-based indexes.
			int line = marker.getLine() - 1;
			
			if (line >= topLine && line <= bottomLine && !marker.getIds().isEmpty())
			{
				// Top of the line's row, shifted by the panel's top inset.
				int y = line * lineHeight + insets.top;
				
				for (MarkerTypeI id : marker.getIds())
				{
		        	MarkerE markerE = MarkerE.get(id.getId());
		        	JLabel iconLabel = new JLabel();
		        	Icon icon = IconUtil.getIcon(markerE.key);
		        	
		        	// Ids without a mapped icon get a tooltip naming the id.
		        	if (markerE.equals(MarkerE.notMapped))
		        		iconLabel.setToolTipText("Icon for Marker #" + id.getId() + " not found, generic icon shown instead.");
		
		        	iconLabel.setIcon(icon);
		        	// Every id on the same line gets the same full-width rectangle, so their
		        	// labels overlap in that row.
		        	iconLabel.setBounds(0, y, getWidth(), lineHeight);
		        	mMarkerIcons.add(iconLabel);
		        	add(iconLabel);
				}
			}
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		String prop = evt.getPropertyName();
		
		// Only font changes carrying a Font value are handled; other pane properties are ignored.
		if (prop.equals("font") && evt.getNewValue() instanceof Font)
		{
			setFont((Font) evt.getNewValue());
			setPreferredWidth();
		}
	}

	/**
	 * Sets preferred and actual size to one pane line height wide and MAX_HEIGHT tall; the clone
	 * of the pane's size is overwritten in both dimensions.
	 */
	private void setPreferredWidth() 
	{
		int lineHeight = mPane.getFontMetrics(mPane.getFont()).getHeight();
		Dimension dimension = (Dimension) mPane.getSize().clone();
		
		dimension.setSize(lineHeight, MAX_HEIGHT);
        setPreferredSize(dimension);
		setSize(dimension);
	}
	
	/**
	 * Mouse handling for the column; viewToModel2D returns -1 when no text position can be found,
	 * which is why each offset is checked before use.
	 */
	private class MarkerPanelListener extends MouseAdapter
	{
		@Override
		public void mousePressed(MouseEvent mouseEvent)
		{
			// A right press moves the caret to the clicked position before the release opens the
			// menu.
			if(SwingUtilities.isRightMouseButton(mouseEvent))
			{
				int editorPaneOffset = mPane.viewToModel2D(mouseEvent.getPoint()); 
				
				if(editorPaneOffset >= 0)
					mPane.setCaretPosition(editorPaneOffset);
			}
		}
		
		@Override
		public void mouseClicked(MouseEvent mouseEvent)
		{
			// Only a left double click fires a border click, carrying the line of the clicked
			// offset and the Ctrl and Shift states.
			if(SwingUtilities.isLeftMouseButton(mouseEvent) && mouseEvent.getClickCount() == 2)
			{
				int editorPaneOffset = mPane.viewToModel2D(mouseEvent.getPoint()); 
				
				if(editorPaneOffset >= 0)
				{
					mPane.setCaretPosition(editorPaneOffset);
					
					try
					{
						int lineNumber = mPositionHandler.getLine(editorPaneOffset);
						mEventTrigger.fireBorderClick(lineNumber, mouseEvent.isControlDown(), mouseEvent.isShiftDown());
					}
					catch (BadLocationException e) {T.raceError("MarkerPanelListener.mouseClicked(): ", e);}
				}
			}
		}
		
		@Override
		public void mouseReleased(MouseEvent mouseEvent)
		{
			if(SwingUtilities.isRightMouseButton(mouseEvent))
			{
				// Panel coordinates are converted to pane coordinates so the menu is placed
				// relative to the pane.
				Point convertedPoint = SwingUtilities.convertPoint(MarkerPanel.this, mouseEvent.getPoint(), mPane);
				
				// The factory gets its location and invoker before the event is fired.
				mContextMenuFactory.setLocation(convertedPoint.x, convertedPoint.y);
				mContextMenuFactory.setInvoker(MarkerPanel.this, ContextMenuTypeE.BorderContextMemu);
				mEventTrigger.fireRaiseContextMenu(ContextMenuTypeE.BorderContextMemu, convertedPoint.x, convertedPoint.y);
			}
		}
	}
}
