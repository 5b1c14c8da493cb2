/*
 * Records a snapshot of four inset values for undo and writes them back into a given target
 * ICInsets object on restore. The target is held by reference and changed in place, so whoever
 * shares that object sees the old bounds again.
 */
package com.briviVex.graphics;

import com.briviVex.util.ICUndoItem;

//------------------------------------------------------------------------------
/**
 * <p>Bounds state object.</p>
 *
 *  <p>Saves view bounds.</p>
 */
public class ICUndoBounds extends ICUndoItem
{
	//==========================================================================
	//=== MEMBERS                                                            ===
	//==========================================================================

	/** Stored rectangle. Left = x, top = y, right = width, bottom = height */
	protected ICInsets insStored;

	/** Insets that receive the stored values on restore. */
	protected ICInsets insRestore;

	//==========================================================================
	//=== CONSTRUCTORS                                                       ===
	//==========================================================================
	public ICUndoBounds (String _name, ICInsets _insRestore, ICInsets _insStored)
	{
		super (_name);

		// The values are copied into a fresh ICInsets, so later changes to the caller's object do
		// not alter the saved state. _insStored must not be null.
		insStored = new ICInsets();
		insRestore = _insRestore;

		insStored.left = _insStored.left;
		insStored.top = _insStored.top;
		insStored.right = _insStored.right;
		insStored.bottom = _insStored.bottom;
	}

	//==========================================================================
	//=== METHODS                                                            ===
	//==========================================================================

	/** Restores the undo state. */
	public void restore()
	{
		// Overwrites the shared target object field by field. Calling this again writes the same
		// values again.
		insRestore.left = insStored.left;
		insRestore.top = insStored.top;
		insRestore.right = insStored.right;
		insRestore.bottom = insStored.bottom;
	}

	/**
	 * Two items match only if they have the same type, an equal name, the very same target object
	 * (compared by identity), and stored values that ICInsets.equals finds equal. name must not be
	 * null.
	 */
	public boolean equals (ICUndoItem _undo)
	{
		if (!(_undo instanceof ICUndoBounds))
				return false;

		ICUndoBounds that = (ICUndoBounds) _undo;

		if (!name.equals (that.name))
				return false;
		if (insRestore != that.insRestore)
				return false;
		if (!insStored.equals (that.insStored))
				return false;

		return true;
	}
}
//**EOF********************************************************************* ICUndoBounds.java ***
