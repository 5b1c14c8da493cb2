/*
 * Records a label's bounds and its offsetX/offsetY for undo. On restore it writes them back into
 * the label and refreshes the Swing component that shows it.
 */
package com.briviVex.graphics;

import com.briviVex.util.ICUndoItem;

import javax.swing.JComponent;

//------------------------------------------------------------------------------
/**
 * <p>Bounds state object.</p>
 *
 */
public class ICUndoLabelBounds extends ICUndoBounds
{
	//==========================================================================
	//=== MEMBERS                                                            ===
	//==========================================================================

	protected JComponent component;
	protected ICLabel label;
	/**
	 * These offsets are copied at construction, so they keep the values the label had then.
	 */
	protected int offsetX;
	protected int offsetY;

	//==========================================================================
	//=== CONSTRUCTORS                                                       ===
	//==========================================================================
	public ICUndoLabelBounds (JComponent _component, ICLabel _label, String _name)
	{
		// The superclass copies the label's current bounds. A fresh ICInsets serves as its target,
		// because restore writes directly into the label.
		super (_name, new ICInsets(), _label.getBounds());

		component = _component;
		label = _label;

		offsetX = label.offsetX;
		offsetY = label.offsetY;
	}

	//==========================================================================
	//=== METHODS                                                            ===
	//==========================================================================

	public void restore()
	{
		// The offsets are put back before setBounds, with left/top/right/bottom passed as x, y,
		// width and height.
		label.offsetX = offsetX;
		label.offsetY = offsetY;
		label.setBounds (insStored.left, insStored.top, insStored.right, insStored.bottom);
		// invalidate and revalidate mark the component for a new layout, and repaint redraws it so
		// the restored bounds show on screen.
		component.invalidate();
		component.revalidate();
		component.repaint();
	}

	public boolean equals (ICUndoItem _undo)
	{
		if (!(_undo instanceof ICUndoLabelBounds))
				return false;

		ICUndoLabelBounds that = (ICUndoLabelBounds) _undo;

		// The label is compared by identity first. After that, the inherited checks on name,
		// target and stored values still apply.
		if (label != that.label)
				return false;

		return super.equals (_undo);
	}
}
//**EOF*************************************************************** ICUndoLabelBounds.java ***
