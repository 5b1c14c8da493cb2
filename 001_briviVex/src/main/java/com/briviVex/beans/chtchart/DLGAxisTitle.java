package com.briviVex.beans.chtchart;

public class DLGAxisTitle {

	public int buttonClosedWith;

	public DLGAxisTitle() {
	}

	public DLGAxisTitle(Object p0, ICShapeChart p1) {
	}

	public void set(CHTAxisTitle p0) {
	}

	public void setVisible(boolean p0) {
	}
}
