/*
 * Keeps a stack of undo entries tied to one Swing component: store stamps each entry with that
 * component and pushes it, undo pops the newest entry and calls its restore, and getName reports
 * the newest entry's name. Only the snapshot form of store applies maxItems, and it drops the
 * oldest entry first.
 */
package com.briviVex.gui.shapes;

import com.briviVex.util.ICUndoItem;
import com.briviVex.util.ICUndoObject;
import com.briviVex.util.ICUndoable;
import com.briviVex.util.ICVectorObject;

import javax.swing.JComponent;

public class ICListUndo 
{
	/**
	 * With the default of 5, storing a sixth snapshot removes index 0 before the push.
	 */
	public int maxItems = 5;
	private ICVectorObject undoItems;
	JComponent component;
	//---------------------------------
	// ctor
	//---------------------------------
	public ICListUndo( JComponent component)
	{		
		this.component = component;
		undoItems = new ICVectorObject();
	}

	public ICListUndo( JComponent component, int capacity)
	{
		this.component = component;
		undoItems = new ICVectorObject( capacity);
	}

	public ICListUndo( JComponent component, ICListUndo listUndo)
	{
		this.component = component;
		undoItems = new ICVectorObject( listUndo.undoItems);
	}	

	public boolean hasItem()
	{
		return undoItems.getSize() > 0;
	}
	
	public String getName()
	{
		if( hasItem() == false)
		{
			return "";
		}
		// The newest entry sits at the last index, e.g. index 2 when three entries are stored.
		return getAt(undoItems.getSize()-1).name;
	}
	
	public void store( ICUndoItem item)
	{
		item.component = component;
		undoItems.push(item);
	}

	public void store( ICUndoable obj, String name)
	{
		if( undoItems.getSize() == maxItems)
		{
			removeFirst();
		}

		ICUndoObject uobj = new ICUndoObject( obj, name);
		uobj.component = component;
		undoItems.push(uobj);
	}
	
	public void undo()
	{
		pop().restore();
	}
	
	public Object[] toArray()
	{
		return undoItems.toArray();
	}
	
	public String toString()
	{
		return undoItems.toString();
	}
	
	//---------------------------------
	// helping functionality
	//---------------------------------
	protected ICUndoItem getAt( int i)
	{
		return (ICUndoItem)undoItems.getAt(i);		
	}
	protected ICUndoItem pop()
	{
		return (ICUndoItem)undoItems.pop();
	}
	
	protected void removeFirst()
	{
		// Shifts every entry one slot down, e.g. [a,b,c] becomes [b,c,c], and trimming the size by
		// one then leaves [b,c].
		for( int i = 0; i < undoItems.getSize()-1; i++)
		{
			undoItems.setAt(i, undoItems.getAt(i+1));
		}
		undoItems.setSize(undoItems.getSize()-1);
	}
}
