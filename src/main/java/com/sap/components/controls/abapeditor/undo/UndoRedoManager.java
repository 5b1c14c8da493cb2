package com.sap.components.controls.abapeditor.undo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/*
 * The UndoRedoManagerI adjusts the default undo behavior of
 * the default Java UndoManager by combining subsequent
 * undo step together into blocks.
 */
/**
 * Extends the default {@link UndoManager} to combine
 * subsequent undo steps, so that fast typing
 * does not generate an undo step for each typed character.
 * 
 */
public class UndoRedoManager extends UndoManager implements UndoRedoManagerI
{
	/**
	 * Faster access to edits during construction/manipulation.
	 * Uses inner class to get protected access to {@link CompoundEdit#edits}.
	 */
	public class AccessibleCompoundEdit extends CompoundEdit
	{
		/**
		 * Get the edits of the {@link CompoundEdit}.
		 * @return list of edits
		 */
		public Vector<UndoableEdit> getEdits()
		{
			return edits;
		}
	}

	/**
	 * Pause in milliseconds after the last edit before the pending block is closed.
	 */
	private static final int kTime = 1000;
	private final Timer mPauseTimer = new Timer( kTime,
		new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent pArg0 )
			{
				endCurrentEdit();
			}
		} );

	private AccessibleCompoundEdit mCurrentEdit;
	/**
	 * Style changes made while no block is open; they come before the next block.
	 */
	private CompoundEdit mStyleEdits;
	private int mLastOffset;
	private int mLastLength;
	private DocumentEvent.EventType mLastType;
	private EditCompletedListenerI mEditCompletedListener;
	private boolean mIsBlocked;

	/**
	 * Create a new {@link UndoRedoManager}.
	 */
	public UndoRedoManager()
	{
		// One-shot, so a single pause closes exactly one block.
		mPauseTimer.setRepeats( false );
		initialize();
	}

	public void setDependencies( EditCompletedListenerI pEditCompletedListener )
	{
		mEditCompletedListener = pEditCompletedListener; 
	}

	@Override
	public void block()
	{
		setBlocked( true );
		endCurrentEdit();
		addStyleEdits();
		mCurrentEdit = new AccessibleCompoundEdit();
	}

	@Override
	public synchronized boolean canUndo()
	{
		// A pending block is undoable before it reaches the undo list.
		return mCurrentEdit != null || super.canUndo();
	}

	@Override
	public void clearUndoList()
	{
		mPauseTimer.stop();
		mCurrentEdit = null;
		mStyleEdits = null;
		super.discardAllEdits();
		initialize();
	}

	@Override
	public void redo()
		throws CannotRedoException
	{
		// Returns quietly instead of throwing when nothing can be redone.
		endCurrentEdit();
		if ( !canRedo() )
			return;

		undoStyleEdits();

		super.redo();
	}

	@Override
	public void setBlocked( boolean pBlocked )
	{
		mIsBlocked = pBlocked;
	}

	@Override
	public void unblock()
	{
		endCurrentEdit();
		setBlocked( false );
	}

	@Override
	public void undo()
		throws CannotUndoException
	{
		if ( !canUndo() )
			return;

		// The pending block must be on the list first, so undo reverts it as a whole.
		endCurrentEdit();
		undoStyleEdits();

		super.undo();
	}

	@Override
	public void undoableEditHappened( UndoableEditEvent pEvent )
	{
		final UndoableEdit edit = pEvent.getEdit();

		if ( isEmptyEdit( edit ) )
			return;

		// A style change re-splits the document's elements, on which the text edits after it
		// build: it belongs to the open block, or else comes before the next one.
		if ( isStyleChangeEdit( edit ) )
		{
			if ( mCurrentEdit != null )
				mCurrentEdit.addEdit( edit );
			else
			{
				if ( mStyleEdits == null )
					mStyleEdits = new CompoundEdit()
					{
						// Undo reverts it together with the block before it.
						@Override
						public boolean isSignificant()
						{
							return false;
						}
					};
				mStyleEdits.addEdit( edit );
			}
			return;
		}

		// Non-document edits never merge; each becomes its own block.
		if ( !(edit instanceof AbstractDocument.DefaultDocumentEvent) )
		{
			endCurrentEdit();
			startNewEdit( edit );
			return;
		}

		if ( mIsBlocked )
		{
			// Takes edits regardless of offset; opens a block if none is open.
			if ( mCurrentEdit == null )
				startNewEdit( edit );
			else
				mCurrentEdit.addEdit( edit );
			return;
		}

		final AbstractDocument.DefaultDocumentEvent ev = (AbstractDocument.DefaultDocumentEvent)edit;
		final AbstractDocument.DefaultDocumentEvent.EventType type = ev.getType();
		final int offset = ev.getOffset();
		final int length = ev.getLength();
		boolean sameBlock = false;

		// Inserts at 10 then 11 (length 1) merge; removes at 10 then 9 (backspace) or 10 again
		// (delete) merge.
		if ( mCurrentEdit != null && mLastType == type )
		{
			if ( type == DocumentEvent.EventType.INSERT )
				sameBlock = (offset == mLastOffset + mLastLength);
			else if ( type == DocumentEvent.EventType.REMOVE )
				sameBlock = (offset == mLastOffset || offset + length == mLastOffset);
		}

		if ( !sameBlock )
			startNewEdit( edit );
		else
			mCurrentEdit.addEdit( edit );

		mLastOffset = offset;
		mLastLength = length;
		mLastType = type;

		// Restart timer for next coalesce
		mPauseTimer.restart();
	}

	/**
	 * Puts the pending style changes on the list before the next block.
	 */
	private void addStyleEdits()
	{
		if ( mStyleEdits != null )
		{
			mStyleEdits.end();
			super.addEdit( mStyleEdits );
			mStyleEdits = null;
		}
	}

	/**
	 * Reverts the pending style changes, so the elements are as the listed edits left them.
	 */
	private void undoStyleEdits()
	{
		if ( mStyleEdits != null )
		{
			mStyleEdits.end();
			mStyleEdits.undo();
			mStyleEdits = null;
		}
	}

	private void endCurrentEdit()
	{
		if ( mCurrentEdit != null )
		{
			// Notified before end(), while edits can still be added.
			if ( mEditCompletedListener != null )
				mEditCompletedListener.onEditCompleted( mCurrentEdit, this );

			mCurrentEdit.end();
			super.addEdit( mCurrentEdit );
			reset();
		}

		mPauseTimer.stop();
	}

	private void initialize()
	{
		mIsBlocked = false;
		reset();
	}

	private boolean isEmptyEdit( final UndoableEdit pEdit )
	{
		return pEdit.getPresentationName().isEmpty();
	}

	private boolean isStyleChangeEdit( final UndoableEdit pEdit )
	{
		return "style change".equals( pEdit.getPresentationName() );
	}

	private void reset()
	{
		mCurrentEdit = null;
		mLastOffset = -1;
		mLastLength = 0;
		mLastType = null;
		mPauseTimer.restart();
	}

	private void startNewEdit( UndoableEdit pEdit )
	{
		endCurrentEdit();
		addStyleEdits();
		mCurrentEdit = new AccessibleCompoundEdit();
		mCurrentEdit.addEdit( pEdit );
	}
}
