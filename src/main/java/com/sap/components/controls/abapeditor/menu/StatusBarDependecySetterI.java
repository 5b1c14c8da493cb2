package com.sap.components.controls.abapeditor.menu;

import javax.swing.JComponent;

/**
 * Gives the status bar the marker panel whose width it leaves free at both ends.
 */
public interface StatusBarDependecySetterI {
	void setMarkerPanel(JComponent markerPanel);
}
