package com.briviVex.gui.dialog.control;

import com.briviVex.graphics.ICFactoryColor;
import com.briviVex.gui.ICUIItemList;
import com.briviVex.util.ICSystemEnvironment;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

//----------------------------------------------------------------------------
// ICImageMultiSelect implements an button-manager which organises some
// buttons in rows and columns. The buttons are clustered in a panel.
//
// Buttons can be selected toggle-wise. After calling the method
// getSelectedIndex the index of the button that was activated last shall
// be read.
//----------------------------------------------------------------------------
public class ICImageMultiSelect extends ICControl implements ItemSelectable {

	//--- data ----------------------------------------------------------------
	
	// array of buttons
	ICImageMultiSelectItem[] items;

	// item used if no Button should be active
	ICMultiSelectItem itemNone;

	/**
	 * Items are stored row-major at y * columns + x. selection is -1 for no item,
	 * 0..items.length-1 for an item, and items.length for itemNone. itemNone takes an extra
	 * full-width row below the grid.
	 */
	protected Component component;
	
	// list of objects that are interested in changes
	protected Vector changeListener;
	
	protected int rows = 1, columns = 1;

	/**
	 * restoreSelection: a mouse action that hits no item puts the previous selection back.
	 */
	boolean pressed = false, hasItemNone = false, restoreSelection = true;

	// current and old selection
	int selection = 0, selectionOld = 0;

	//--- standard-constructors -----------------------------------------------
	public ICImageMultiSelect (ICSystemEnvironment env
                            ,ICFactoryColor    colors
                            ,ICUIItemList      uiItems
                            ,Component         component
                            ,int               rows
                            ,int               columns) {

		super(env, colors, uiItems);

		// we listen to item & mouse-events
		super.enableEvents(AWTEvent.ITEM_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);

		this.component = component;
		
		//--- set number of rows and columns ------------------------------------
		this.rows = rows;
		this.columns = columns;	
		
		changeListener = new Vector();

		// set the layout
		setLayout(null);

		//--- initialize items --------------------------------------------------
		fillItems();	

		// The focus mark is only drawn while focused, so every focus change needs a repaint.
		addFocusListener (new FocusListener() {
			public void focusGained(FocusEvent e) {ICImageMultiSelect.this.repaint();}
			public void focusLost  (FocusEvent e) {ICImageMultiSelect.this.repaint();}
		});
	} // constructor

	//--- attribute access methods --------------------------------------------
	public int getRows () {return rows;}

	public void setRows (int rows) {this.rows = rows; fillItems();}

	public int getColumns () {return columns;}

	public void setColumns (int columns) {this.columns = columns; fillItems();}
	
	//--- returns 0-based position of the item that is currently selected -----
	public int getSelectedIndex () {
    return selection;
	} // getSelectedIndex

	//--- set a new supposed-active item ------------------------------------
	public synchronized void setSelectedIndex(int index) {
		// Negative indices pass this check and clear the selection. items.length is accepted only
		// when itemNone exists. Listeners are not notified here, only on mouse selection.
		if (!hasItemNone && index >= items.length || hasItemNone && index > items.length) {
			throw new IllegalArgumentException("illegal item position: " + index);
		} // if
		else {
			if (index < 0) {
				if (selection >= 0 && selection < items.length && items[selection] != null) {
					items[selection].setSelected(false);
				} // if
				else if (hasItemNone && selection == items.length) {
					itemNone.setSelected(false);
				} // else if
				selectionOld = selection;
				selection = -1;
			} // if
			else if (hasItemNone && index == items.length) {
				if (selection >= 0 && selection < items.length && items[selection] != null) {
					items[selection].setSelected(false);
				} // if

				// selection changes only if the item actually reports itself selected afterwards.
				itemNone.setSelected(true);
				
				if (itemNone.getSelected()) {
					selectionOld = selection;
					selection = index;
				} // if
			} // if
			else if (items != null) {
				// Everything is cleared first, so at most one item stays selected.
				if (hasItemNone && itemNone != null) itemNone.setSelected(false);

				for (int i = items.length - 1; i >= 0; i--) {
					if (items[i] != null) items[i].setSelected(false);
				} // for

				items[index].setSelected(true);

				if (items[index].getSelected()) {
					selectionOld = selection;
					selection = index;
				} // if
			} // if
		} // else
		repaint();
	} // setSelectedIndex

	//--- set enabled ----------------------------------------------------
	public void setEnabled(boolean enabled) {
		// items must already exist. The items' enabled state follows this control.
		for (int i = items.length - 1; i >= 0; i--) {
			if (items[i] != null) items[i].setEnabled(enabled);
		} // for

		super.setEnabled(enabled);
	} // setEnabled

	//--- returns if there exits an itemNone -------------------------------------
	public boolean getHasItemNone () {
		return(hasItemNone);
	} // getHasItemNone

	//--- set if there exits an itemNone ---------------------------------------------
	public void setHasItemNone (boolean hasItemNone) {
		this.hasItemNone = hasItemNone;

		// All items are recreated, which discards any items set earlier through setItem.
		fillItems();
	} // setHasItemNone
	
	//-------------------------------------------------------------------------
  // set a new font
	public void setFont(Font font) {
  	super.setFont(font);

  	if (hasItemNone && itemNone != null) itemNone.setFont(font);
		for(int i = 0; i < items.length; i++) {
			if (items[i] != null)	items[i].setFont(font);
		} // for
	} // setFont

	public ICImageMultiSelectItem getItem (int y, int x) {
		// Row-major: with 5 columns, (y=1, x=2) is index 7.
		return getItem(y * columns + x);
	} // getItem

	public void setItem (ICImageMultiSelectItem item, int y, int x) {
		setItem(item, y * columns + x);
	} // setItem

	public ICImageMultiSelectItem getItem (int index) {
		  return items[index];
	} // getItem

	public void setItem (ICImageMultiSelectItem item, int index) {
		  items[index] = item;
	} // setItem

	public synchronized ICMultiSelectItem getSelectedItem () {
		if (selection < 0) return null;
		if (hasItemNone && selection == items.length) return itemNone;
    else return items[selection];
	} // getSelectedItem

	public ICImageMultiSelectItem[] getItems () {
    return items;
	} // getItems

	public void setItems (ICImageMultiSelectItem[] items) {
		this.items = items;
	} // setItems
	
	// returns the selected item as the only element of an array, or null if nothing is selected
	public synchronized Object[] getSelectedObjects () {
		if (selection < 0) return null;
		Object[] returnVal = new Object[1];

		if (hasItemNone && selection == items.length) returnVal[0] = itemNone;
		else returnVal[0] = items[selection];

		return (returnVal);
	} // getSelectedObjects
	
	//--- set maximum-size & minimum-size of item manager (called from layout-manager)
	public Dimension getMaximumSize () {
		// Sizes come from item 0's preferred size, so items must not be empty. Example: 20x20
		// items in 1 row x 5 columns with itemNone give 100x40. The minimum and preferred sizes
		// use the same rule.
		Dimension itemSize    = items[0].getPreferredSize();
		Dimension returnValue = new Dimension(itemSize.width * columns, itemSize.height * rows);

		if (hasItemNone) returnValue.height += itemSize.height;

		return(returnValue);
	} // getMaximumSize

	public Dimension getMinimumSize () {
		Dimension itemSize    = items[0].getPreferredSize();
		Dimension returnValue = new Dimension(itemSize.width * columns, itemSize.height * rows);

		if (hasItemNone) returnValue.height += itemSize.height;

		return(returnValue);
	} // getMinimumSize

	public Dimension getPreferredSize () {
		Dimension itemSize    = items[0].getPreferredSize();
		Dimension returnValue = new Dimension(itemSize.width * columns, itemSize.height * rows);

		if (hasItemNone) returnValue.height += itemSize.height;

		return(returnValue);
	} // getPreferredSize

	//--- resize the component --------------------------------------------------------
	public void setSize (Dimension size) {
		// With no layout manager, every resize must lay out the items again.
		super.setSize(size);
		setItemBounds();
	} // setSize

	public void setSize (int width, int height) {
		super.setSize(width, height);
    setItemBounds();
	} // setSize

	public void setBounds (Rectangle box) {
    super.setBounds(box);
		setItemBounds();
	} // setBounds
	
	public void setBounds (int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		setItemBounds();
	} // setBounds


	//--- add an object that wants to react if this object changes its value
	public void addItemListener (ItemListener toAdd) {changeListener.addElement(toAdd);}

	public void removeItemListener (ItemListener toRemove) {changeListener.removeElement(toRemove);}

	//--- All Items are repainted ---------------------------------------------
	public void paintComponent (Graphics graphics) {
		// don't paint invisible buttons to speed up
		if (!isVisible()) return;
    
		// paint the buttons
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				items[i].paint(graphics);
			} // if
		} // for

		if (hasItemNone && itemNone != null) itemNone.paint(graphics);
		
		// The focus mark goes on the selected item, or on item 0 when nothing or itemNone is
		// selected.
		if (hasFocus()) {
			if (selection >= 0 && selection < items.length && items[selection] != null) {
				items[selection].paintFocus(graphics);
			} // if
			else if (items.length > 0 && items[0] != null) {
				items[0].paintFocus(graphics);
			} // else if
		} // if
	} // paintComponent

	
	//--- protected/private methods -------------------------------------------
	
	protected void fillItems () {
		// An existing itemNone is only replaced when hasItemNone is true, never cleared.
		items = new ICImageMultiSelectItem[columns * rows];

		for (int i = 0; i < items.length; i++) {
			items[i] = new ICImageMultiSelectItem(envSys, envGfx.facColor, uiItems, i);
			items[i].setVisible(true);
		} // for

		if (hasItemNone) {
			itemNone = new ICMultiSelectItemNone
											 (envSys
												,envGfx.facColor
												,uiItems
												,component);
		} // if
	} // fillItems

	//-------------------------------------------------------------------------
	// determine the bounds of the more complex image-items
	private void setItemBounds () {
    if (this.items == null) return;
    
		// point where the new item is drawn
		Point reference = new Point(0, 0);
		Dimension size = this.getSize();

		// the items are laid out one pixel inside the right and bottom edge
		size.height--;
		// Example: 101x41 becomes 100x40. With 5 columns and 1 row plus itemNone, the items are
		// 20x20 and itemNone sits at y=20 with width 100.
		size.width--;

		// notice that itemNone must be considered when calculating the size of the items
		int realRows = rows;
		if (hasItemNone) realRows += 1;

		// Rounding can make the grid wider than the component. A width of 104 gives 103 / 5 =
		// 20.6, so items are 21 wide and the grid is 105.
		int itemWidth  = (int)Math.round((double)size.width  / (double)columns);
		int itemHeight = (int)Math.round((double)size.height / (double)realRows);

		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < columns; x++) {
				if (this.items[y * columns + x] != null) {
					this.items[y * columns + x].setBounds(reference.x, reference.y, itemWidth, itemHeight);					
				} // if
				reference.x += itemWidth;
			} // for
			reference.x = 0;
			reference.y += itemHeight;
		} // for

		if (hasItemNone && itemNone != null) {
			itemNone.setBounds(reference.x, reference.y, size.width, itemHeight);
		} // if
	} // setItemBounds

	//-------------------------------------------------------------------------
	// selects the item at the specified mouse-position, notifies the
	// listeners and repaints.
	private void updateItems(MouseEvent e) {
		if (items == null) return;
		
		int i;

		// The old selection is cleared before hit-testing. If several items are hit, the last one
		// wins.
		selectionOld = selection;
    selection = -1;

    // reset the last selected if it was an item (that is no one)
		if (selectionOld >= 0) {
			if (selectionOld == items.length && itemNone != null) {
				itemNone.setSelected(false);
			} // if
			else if (selectionOld < items.length && items[selectionOld] != null) {
				items[selectionOld].setSelected(false);
			} // else if
		} // if
		
		// event occures during an item?
		for (i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].isHit(e.getX(), e.getY())) {
				items[i].setSelected(true);
				selection = i;
			} // if
		} // for

		if (hasItemNone && itemNone != null && itemNone.isHit(e.getX(), e.getY())) {
			itemNone.setSelected(true);
			// After the loop, i == items.length, the index reserved for itemNone.
			selection = i;
		} // if
		
		// Listeners hear only about hits. A miss restores the old selection silently when
		// restoreSelection is set.
		if (selection >= 0) fireChangeEvent();
    else if (restoreSelection) {
			selection = selectionOld;

			if (selection >= 0 && selection < items.length) {
				if (items[selection] != null) items[selection].setSelected(true);
			}
			else if (selection == items.length && itemNone != null) itemNone.setSelected(true);
    } // if

		repaint();
	} // updateItems

	//-------------------------------------------------------------------------
	protected void fireChangeEvent () {
		// The event item is the 1-based selection, so itemNone reports items.length + 1.
		ItemEvent localEvent = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, new Integer(selection + 1), ItemEvent.SELECTED);

		// Listeners are called in reverse registration order. Walking backwards means a listener
		// that removes itself does not cause another to be skipped.
		for (int i = changeListener.size() - 1; i >= 0; i--) {
			if (changeListener.elementAt(i) instanceof ItemListener) {
				((ItemListener)changeListener.elementAt(i)).itemStateChanged(localEvent);
			} // if
		} // for
	} // fireChangeEvent
	
	//-------------------------------------------------------------------------
	protected void processMouseEvent(MouseEvent e) {		
		// A press starts tracking. Releasing, dragging or re-entering while pressed reselects
		// under the pointer and fires on each hit. Input is ignored while disabled or invisible.
		switch(e.getID()) {
		  case MouseEvent.MOUSE_PRESSED:
				if (!isEnabled() || !isVisible()) return;
				pressed = true;
				updateItems(e);
		    break;
		  case MouseEvent.MOUSE_RELEASED:
				if (!isEnabled() || !isVisible()) return;
				if (pressed) updateItems(e);
				pressed = false;
		    break;
		  case MouseEvent.MOUSE_ENTERED:
				if (!isEnabled() || !isVisible()) return;
				if (pressed) updateItems(e);
				break;
		  default:
		    break;
		} // switch
	} // processMouseEvent

	protected void processMouseMotionEvent(MouseEvent e) {
		switch(e.getID()) {
			case MouseEvent.MOUSE_DRAGGED:
				if (!isEnabled() || !isVisible()) return;
				if (pressed) updateItems(e);
				break;

		  default:
		    break;

		} // switch
	} // processMouseMotionEvent

} // class ICImageMultiSelect
