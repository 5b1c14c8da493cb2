package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICFont;
import com.briviVex.text.format.ICTextFormat;
import javax.swing.JPanel;

public class PNLFormatFont extends JPanel {

	public boolean changed;

	public PNLFormatFont() {
	}

	public PNLFormatFont(ICShapeChart p0) {
	}

	public void get(CHTFont p0) {
	}

	public void get(ICFont p0) {
	}

	public void set(CHTFont p0) {
	}

	public void set(ICFont p0) {
	}
}
