package com.briviVex.gui.shapes;

public class ICShapeTimer {

	public ICShapeTimer() {
	}

	public ICShapeTimer(ICShapeLabel p0, int p1, int p2) {
	}

	public boolean isRunning() {
		return false;
	}

	public Object restart() {
		return null;
	}

	public void stop() {
	}
}
