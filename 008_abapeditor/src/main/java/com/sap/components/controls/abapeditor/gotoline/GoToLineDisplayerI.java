package com.sap.components.controls.abapeditor.gotoline;

import javax.swing.JDialog;

public interface GoToLineDisplayerI {
	void display();
	void destroy();
}
