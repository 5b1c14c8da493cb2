package com.sap.components.controls.chart;

import java.util.Vector;

/**
 * Gives each key (a group or a category) a row or column of the chart's data sheet, in the order
 * the keys come in. The first key gets index OFFSET, since row and column 1 hold the labels. A key
 * counts how often it was added and goes away when it was removed as often.
 */
class IndexAssigner {

	private static final int OFFSET = 2;

	private final Vector keys;
	private final Vector counts;

	IndexAssigner(int capacity) {
		keys = new Vector(capacity);
		counts = new Vector(capacity);
	}

	void add(Object key) {
		int pos = keys.indexOf(key);
		if (pos < 0) {
			keys.add(key);
			counts.add(Integer.valueOf(1));
		} else {
			counts.set(pos, Integer.valueOf(((Integer) counts.get(pos)).intValue() + 1));
		}
	}

	/**
	 * Adds the key right after the anchor key (at the front when the anchor is null or unknown).
	 */
	void insert(Object anchor, Object key) {
		if (keys.contains(key)) {
			add(key);
			return;
		}
		int pos = anchor == null ? 0 : keys.indexOf(anchor) + 1;
		keys.add(pos, key);
		counts.add(pos, Integer.valueOf(1));
	}

	void remove(Object key) {
		int pos = keys.indexOf(key);
		if (pos < 0)
			return;
		int count = ((Integer) counts.get(pos)).intValue() - 1;
		if (count > 0) {
			counts.set(pos, Integer.valueOf(count));
		} else {
			keys.remove(pos);
			counts.remove(pos);
		}
	}

	/**
	 * @return the data sheet index of the key, or -1
	 */
	int getIndex(Object key) {
		int pos = keys.indexOf(key);
		return pos < 0 ? -1 : pos + OFFSET;
	}

	/**
	 * @param pos position of the key, from 0
	 */
	String getKey(int pos) {
		return pos >= 0 && pos < keys.size() ? (String) keys.get(pos) : null;
	}

	Vector getKeys() {
		return keys;
	}

	int getSize() {
		return keys.size();
	}

	int getOffset() {
		return OFFSET;
	}
}
