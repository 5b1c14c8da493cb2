/*
 * Read-only view of a find dialog used by searchers and actions: find and replace texts, four
 * search options, the five search buttons, plus close and destroy.
 */
package com.sap.components.controls.abapeditor.find;

import com.sap.platin.base.awt.swing.BasicJButton;

public interface FindDialogI {
	void close();

	void destroy();

	BasicJButton getFindNextButton();

	BasicJButton getFindPreviousButton();

	String getFindText();

	BasicJButton getReplaceAllButton();

	BasicJButton getReplaceButton();

	BasicJButton getReplaceFindButton();

	String getReplaceText();

	boolean isCaseSensitive();

	boolean isRegularExpression();

	boolean isWholeWord();

	boolean isWrapAround();
}
