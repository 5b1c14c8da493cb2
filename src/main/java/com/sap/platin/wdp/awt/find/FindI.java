package com.sap.platin.wdp.awt.find;

/**
 * A text component that a FindDialog searches in.
 */
public interface FindI {
	/**
	 * Selects the next occurrence of pattern after (down) or before the caret.
	 */
	void findText(String pattern, boolean down, boolean matchcase);
}
