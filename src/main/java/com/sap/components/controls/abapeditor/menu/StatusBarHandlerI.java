package com.sap.components.controls.abapeditor.menu;

import javax.swing.JComponent;

/**
 * The editor's status bar: scope, caret position and report type.
 */
public interface StatusBarHandlerI {
	void destroy();

	String getCaretPosition();

	String getReportType();

	String getScope();

	JComponent getStatusbar();

	boolean isStatusBarVisible();

	void setStatusBarVisible(boolean isStatusBarVisible);

	void updateStatusBar();
}
