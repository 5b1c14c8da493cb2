package com.sap.components.controls.abapeditor.editor;

import com.sap.platin.trace.T;
import javax.swing.text.BadLocationException;

public interface RangeSelectionI {
	int getFromColumn();
	int getFromLine();
	int getToColumn();
	int getToLine();
}
