package com.sap.components.controls.abapeditor.menu;

/**
 * Works out the scope of the caret for the status bar.
 */
public interface StatusBarScopeI {
	String get();
}
