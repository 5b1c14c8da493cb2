package com.sap.components.controls.abapeditor.editor;

import java.util.List;

/**
 * Reads the line lists the back end sends for markers and protected lines.
 */
public interface LineNumberFormatterI {
	/**
	 * @param lines line numbers separated by commas, semicolons or blanks; "a-b" stands for the
	 *          lines a to b
	 * @return the line numbers in the given order
	 */
	List<Integer> format(String lines);
}
