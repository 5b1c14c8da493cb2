/*
 * Keeps an ordered list of arbitrary objects and the index of the selected one for a Swing combo
 * box. Each change to the list or the selection notifies listeners through the inherited fire
 * methods.
 */
package com.sap.platin.base.util;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Contains a list of object elements with or without duplicates.
 *
 */
public class ArrayComboBoxModel extends AbstractListModel implements ComboBoxModel 
{
	private ArrayList<Object> mElements;
	/**
	 * Index into mElements, or -1 when nothing is selected; adding to an empty model leaves it at
	 * -1.
	 */
	private int mSelected = -1;
	
	public ArrayComboBoxModel(Object[] array) 
	{
		if (array==null) {
			array = new Object[0];
		}
		mElements = new ArrayList<Object>(array.length);
		for (int i=0; i<array.length; i++) {
			mElements.add(array[i]);
		}
		mSelected = (mElements.size()==0?-1:0);
	}
	
	//Methods implementing ComboBoxModel interface
	public Object getSelectedItem() {
		if (mSelected==-1){
			return null;
		}
		return mElements.get(mSelected);
	}
	
	public void setSelectedItem(Object selectedItem) {
		int index =  -1;
		index = mElements.indexOf(selectedItem);
		// Retries in upper case, so "de" selects a stored "DE".
		if (index==-1 && selectedItem instanceof String) {
			index =  mElements.indexOf(((String)selectedItem).toUpperCase());
		}
		// An unknown item selects the first element instead of keeping the old selection.
		if (index==-1) {
			mSelected = (mElements.size()==0?-1:0);
		} else {
			mSelected = index;
		}
		fireContentsChanged(this, -1, -1);
	}
	
	//Methods implementing ListModel interface
	public Object getElementAt(int index) {
		return mElements.get(index);
	}
	
	public int getSize() {
		return mElements.size();
	}
	
	public void addElement(Object element) {
		int size = mElements.size();
		mElements.add(element);
		fireIntervalAdded(this, size, size);
	}
	
	public void insertElementAt(Object element, int idx) {
		mElements.add(idx, element);
		// Keeps the same element selected: with selection 2, inserting at 1 moves it to 3.
		if (mSelected >= idx) {
			mSelected++;
		}
		fireIntervalAdded(this, idx, idx);
	}
	
	public void removeAllElements() {
		int size = mElements.size();
		mElements.clear();
		mSelected = -1;
		if (size > 0) {
			fireIntervalRemoved(this, 0, size - 1);
		}
	}
	
	public boolean contains(Object elem) {
		return mElements.contains(elem);
	}
}
