/*
 * Lays out the container holding the editor's scroll pane and status bar: the scroll pane at the
 * top, the status bar below it. The layout keeps no child list; it reads the children on each call
 * and takes the first child other than the scroll pane as the status bar. A status bar the handler
 * reports hidden counts as height 0 in the sizes but is still given the leftover space.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.menu.StatusBarHandlerI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out the editor's scroll pane above the status bar. The scroll pane gets the remaining
 * height, cut down to whole text rows, so no half row shows at the bottom.
 */
public class RowHeightAlignLayout implements LayoutManager {
	private EditorPane mPane;
	private StatusBarHandlerI mStatusBarHandler;

	public RowHeightAlignLayout(EditorPane pane, StatusBarHandlerI statusBarHandler) {
		mPane = pane;
		mStatusBarHandler = statusBarHandler;
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Dimension scroll = mPane.getScrollPane().getPreferredSize();
		int statusHeight = getStatusBarHeight(parent);
		Insets insets = parent.getInsets();
		return new Dimension(scroll.width + insets.left + insets.right,
				scroll.height + statusHeight + insets.top + insets.bottom);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		// The minimum is one text row plus the status bar; the width is only the insets.
		return new Dimension(insets.left + insets.right,
				getStatusBarHeight(parent) + mPane.getLineHeight() + insets.top + insets.bottom);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right;
		int height = parent.getHeight() - insets.top - insets.bottom;
		int statusHeight = getStatusBarHeight(parent);
		// Never negative, even when the status bar is taller than the container.
		int scrollHeight = Math.max(0, height - statusHeight);
		int lineHeight = mPane.getLineHeight();
		if (lineHeight > 0) {
			Insets scrollInsets = mPane.getScrollPane().getInsets();
			Insets paneInsets = mPane.getInsets();
			// The part of the scroll pane's height that text rows cannot use: the insets of both
			// scroll pane and pane, plus the horizontal scroll bar while it shows.
			int fixed = scrollInsets.top + scrollInsets.bottom + paneInsets.top + paneInsets.bottom
					+ (mPane.getScrollPane().getHorizontalScrollBar().isVisible()
							? mPane.getScrollPane().getHorizontalScrollBar().getPreferredSize().height : 0);
			// At least one row is kept; e.g. scrollHeight 205, fixed 5 and lineHeight 16 give 12
			// rows and 12 * 16 + 5 = 197.
			int rows = Math.max(1, (scrollHeight - fixed) / lineHeight);
			scrollHeight = Math.min(scrollHeight, rows * lineHeight + fixed);
		}
		mPane.getScrollPane().setBounds(insets.left, insets.top, width, scrollHeight);
		Component status = getStatusBar(parent);
		if (status != null) {
			// The status bar takes everything below the scroll pane, including the pixels the row
			// rounding cut off, 8 in the example above.
			status.setBounds(insets.left, insets.top + scrollHeight, width, height - scrollHeight);
		}
	}

	/**
	 * @return the child that is not the scroll pane, i.e. the status bar, or null
	 */
	private Component getStatusBar(Container parent) {
		for (Component child : parent.getComponents()) {
			if (child != mPane.getScrollPane()) {
				return child;
			}
		}
		return null;
	}

	private int getStatusBarHeight(Container parent) {
		Component status = getStatusBar(parent);
		if (status == null || !mStatusBarHandler.isStatusBarVisible()) {
			return 0;
		}
		return status.getPreferredSize().height;
	}
}
