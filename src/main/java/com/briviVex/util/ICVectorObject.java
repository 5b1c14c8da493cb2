package com.briviVex.util;

import java.util.ArrayList;

/**
 * A growable list of objects that can also serve as a stack (push, pop) and be walked with
 * reset, hasMoreElements and next.
 */
public class ICVectorObject {

	private final ArrayList items;
	private int cursor;

	public ICVectorObject() {
		items = new ArrayList();
	}

	public ICVectorObject(int capacity) {
		items = new ArrayList(capacity);
	}

	public ICVectorObject(ICVectorObject other) {
		items = new ArrayList(other.items);
	}

	public void add(Object item) {
		items.add(item);
	}

	public Object getAt(int index) {
		return items.get(index);
	}

	public void setAt(int index, Object item) {
		items.set(index, item);
	}

	public int getSize() {
		return items.size();
	}

	/**
	 * Cuts the list to the given size, or fills it up with null.
	 */
	public void setSize(int size) {
		while (items.size() > size)
			items.remove(items.size() - 1);
		while (items.size() < size)
			items.add(null);
	}

	public void push(Object item) {
		items.add(item);
	}

	/**
	 * Removes and returns the last item, null when the list is empty.
	 */
	public Object pop() {
		return items.isEmpty() ? null : items.remove(items.size() - 1);
	}

	public void removeAll() {
		items.clear();
		cursor = 0;
	}

	public void reset() {
		cursor = 0;
	}

	public boolean hasMoreElements() {
		return cursor < items.size();
	}

	public Object next() {
		return items.get(cursor++);
	}

	public Object[] toArray() {
		return items.toArray();
	}
}
