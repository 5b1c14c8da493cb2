package com.briviVex.util;

import java.util.ArrayList;

/**
 * A growable list of strings; anything added is kept as its string.
 */
public class ICVectorString {

	private final ArrayList strings = new ArrayList();

	public void add(Object value) {
		strings.add(value == null ? null : value.toString());
	}

	public String getAt(int index) {
		return (String) strings.get(index);
	}

	public int getSize() {
		return strings.size();
	}
}
