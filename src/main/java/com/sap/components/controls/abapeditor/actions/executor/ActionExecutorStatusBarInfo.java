package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorLanguageE;
import com.sap.components.controls.abapeditor.editor.EditorLanguageI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.menu.StatusBarHandlerI;

import javax.swing.JOptionPane;

/** Shows the status bar texts (scope, caret position, report type) in a message box. */
public class ActionExecutorStatusBarInfo implements ActionExecutorI {
	private StatusBarHandlerI mStatusBarHandler;
	private EditorLanguageI mLanguage;

	public ActionExecutorStatusBarInfo(StatusBarHandlerI statusBarHandler, EditorLanguageI language) {
		mStatusBarHandler = statusBarHandler;
		mLanguage = language;
	}

	@Override
	public void execute(EditorPane pane) {
		// The fields exist only once the bar was built.
		mStatusBarHandler.getStatusbar();
		mStatusBarHandler.updateStatusBar();
		String info = mStatusBarHandler.getScope() + "\n" + mStatusBarHandler.getCaretPosition() + "\n"
				+ mStatusBarHandler.getReportType();
		JOptionPane.showMessageDialog(pane, info, mLanguage.getString(EditorLanguageE.ActionStatusBarInfo),
				JOptionPane.INFORMATION_MESSAGE);
	}
}
