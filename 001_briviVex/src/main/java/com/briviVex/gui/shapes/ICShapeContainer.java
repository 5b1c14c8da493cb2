package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.dialog.control.ICEditTextArea;
import java.awt.Dimension;
import java.awt.Frame;
import javax.swing.JScrollBar;

public class ICShapeContainer {

	public boolean checkTT;
	public boolean isTracking;

	public void add(ICEditTextArea p0) {
	}

	public void add(JScrollBar p0) {
	}

	public ICGfxEnvironment getGfxEnv() {
		return null;
	}

	public Frame getParentFrame() {
		return null;
	}

	public void invalidate() {
	}

	public boolean isPreviewPrint() {
		return false;
	}

	public void remove(ICEditTextArea p0) {
	}

	public void remove(JScrollBar p0) {
	}

	public boolean repaint() {
		return false;
	}

	public void requestFocus() {
	}

	public void revalidate() {
	}

	public Dimension toDev(Dimension p0) {
		return null;
	}

	public int toDev(int p0) {
		return 0;
	}

	public ICInsets toLog(ICInsets p0) {
		return null;
	}
}
