package com.briviVex.gui.dialog.control;

import com.briviVex.gui.shapes.ICShapeLabel;
import javax.swing.JTextArea;

public class ICEditTextArea extends JTextArea {

	public void addChangeListener(ICShapeLabel p0) {
	}
}
