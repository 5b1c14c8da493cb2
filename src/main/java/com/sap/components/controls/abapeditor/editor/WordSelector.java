package com.sap.components.controls.abapeditor.editor;

import com.sap.platin.trace.T;

import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

public class WordSelector extends MouseAdapter
{
	private WordSelectorI mWordSelector;
	private EditorPane mPane;

	// Word-aligned selection bounds collected while dragging; -1 if no drag is in progress.
	private int mStartOffset = -1;
	private int mEndOffset = -1;

	/**
	 * Creates an instance of WordSelector.
	 * @param wordSelector
	 */
	public WordSelector(EditorPane pane, WordSelectorI wordSelector)
	{
		mPane = pane;
		mWordSelector = wordSelector;
	}

	/** 
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e)
	{
		if (isRightShortcut(e))
		{
			// A click with the shortcut key held selects the word under the pointer; a bad offset
			// is only traced.
			int offset = mPane.viewToModel2D(e.getPoint());
			try
			{
				mWordSelector.select(offset, mPane);
			}
			catch (BadLocationException ex)
			{
				T.raceError("[ERROR] WordSelector.mouseClicked(): invalid location when selecting word: ", ex);
			}
		}
	}

	/**
	 * While dragging with the menu shortcut key held, the selection is
	 * extended to whole words.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		if (isRightShortcut(e))
		{
			selectTextWhileDragging(e);
		}
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
		// Both offsets are set only by a drag with the shortcut key held; a plain release just
		// clears them.
		if (mStartOffset >= 0 && mEndOffset >= 0)
		{
			// Selection is set after mouse is released.
			mPane.setSelectionEnd(mEndOffset);
			mPane.setSelectionStart(mStartOffset);
		}
		mStartOffset = -1;
		mEndOffset = -1;
	}

	/**
	 * @param e
	 * @return true, if the left mouse button is used with the menu shortcut key pressed.
	 */
	private boolean isRightShortcut (MouseEvent e)
	{
        // This is Ctrl on most platforms and Command on macOS.
        int menuShortcutKey = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
		if (		 !SwingUtilities.isLeftMouseButton(e)
				 || (e.getModifiersEx() & menuShortcutKey) == 0)
		{
			return false;
		}

		return true;
	}

	private void selectTextWhileDragging(MouseEvent e)
	{
		int currentOffset = mPane.viewToModel2D(e.getPoint());
		// The first drag event anchors both bounds at the pointer.
		if (mStartOffset < 0)
		{
			mStartOffset = currentOffset;
			mEndOffset = currentOffset;
		}

		try
		{
			// Bounds only grow outward to word edges, so dragging back over selected text never
			// shrinks the selection.
			int start = Math.min(mStartOffset, currentOffset);
			int end   = Math.max(mEndOffset,   currentOffset);

			int newStart = mWordSelector.getWordStart(start, mPane);
			int newEnd   = mWordSelector.getWordEnd(end, mPane);

			if (mStartOffset > newStart)
				mStartOffset = newStart;
			if (mEndOffset < newEnd)
				mEndOffset = newEnd;
		}
		catch (BadLocationException ex)
		{
			T.raceError("[ERROR] WordSelector.selectTextWhileDragging(): invalid location when selecting word: ", ex);
		}
	}
}
