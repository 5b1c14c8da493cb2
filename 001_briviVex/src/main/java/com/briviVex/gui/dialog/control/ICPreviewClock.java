package com.briviVex.gui.dialog.control;

public class ICPreviewClock {

	public void setTime(int p0, int p1) {
	}
}
