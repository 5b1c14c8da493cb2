package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.gotoline.GoToLineDisplayerI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the go-to-line dialog, from its shortcut or from a click on the status bar's line field.
 */
public class ActionExecutorGoToLine extends MouseAdapter implements ActionExecutorI {
	private GoToLineDisplayerI mDisplayer;

	public ActionExecutorGoToLine(GoToLineDisplayerI displayer) {
		mDisplayer = displayer;
	}

	public void destroy() {
		if (mDisplayer != null) {
			mDisplayer.destroy();
			mDisplayer = null;
		}
	}

	@Override
	public void execute(EditorPane pane) {
		if (mDisplayer != null) {
			mDisplayer.display();
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		execute(null);
	}
}
