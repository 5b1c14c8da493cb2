package com.sap.components.controls.abapeditor.protectedlines;

import java.util.List;

import javax.swing.text.BadLocationException;

/**
 * The protected lines of the editor. While protection is disabled every line is editable.
 */
public interface ProtectedLinesI {
	List<ProtectedLineI> get();

	boolean isEnabled();

	boolean isProtected(int line);

	void setEnabled(boolean is);

	void setProtectedLines(String lines) throws BadLocationException;

	void unprotectAll();

	void unprotectLines(String lines);
}
