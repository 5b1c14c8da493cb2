package com.sap.components.controls.abapeditor.gotoline;

/**
 * Shows the go-to-line dialog.
 */
public interface GoToLineDisplayerI {
	void display();
	void destroy();
}
