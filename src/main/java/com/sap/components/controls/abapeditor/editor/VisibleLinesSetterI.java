package com.sap.components.controls.abapeditor.editor;

/**
 * Interfaces to update the editor's properties firstVisibleLine and lastVisibleLine,
 * that are dependent on scrolling.
 * 
 */
public interface VisibleLinesSetterI {
	
	/**
	 * Computes the editor's first and last line, that are shown (according to the
	 * view position).
	 */
	public void refresh();
}
