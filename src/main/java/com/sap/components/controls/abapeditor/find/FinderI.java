/*
 * Searches in the direction given by FindTypeE using a dialog's settings; destroy releases it.
 */
package com.sap.components.controls.abapeditor.find;

public interface FinderI {
	void destroy();	
	FindResultI find(FindTypeE type, FindDialogI dialog);
}
