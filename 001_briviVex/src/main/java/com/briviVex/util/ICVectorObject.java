package com.briviVex.util;

import com.briviVex.beans.chtchart.CHTDataLabel;
import com.briviVex.graphics.gfx2D.ICConicPiece2D;

public class ICVectorObject {

	public ICVectorObject() {
	}

	public ICVectorObject(int p0) {
	}

	public ICVectorObject(ICVectorObject p0) {
	}

	private int size;

	public void add(CHTDataLabel p0) {
	}

	public void add(ICConicPiece2D p0) {
	}

	public void add(Object p0) {
	}

	public Object getAt(int p0) {
		return null;
	}

	public int getSize() {
		return size;
	}

	public boolean hasMoreElements() {
		return false;
	}

	public Object next() {
		return null;
	}

	public Object pop() {
		return null;
	}

	public void push(ICUndoItem p0) {
	}

	public void push(ICUndoObject p0) {
	}

	public void removeAll() {
	}

	public void reset() {
	}

	public void setAt(int p0, Object p1) {
	}

	public void setSize(int p0) {
		this.size = p0;
	}

	public Object[] toArray() {
		return null;
	}
}
