/*
 * Shows the pane's find dialog when the pane has one.
 */
package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.find.FindDialog;

/** Executes the find option. */
public class ActionExecutorFind implements ActionExecutorI {

    @Override
    public void execute(EditorPane pane) {
        FindDialog dialog = pane.getFindDialog();
        // Without a find dialog, the action does nothing.
        if (dialog != null) {
            dialog.setVisible(true);
        }
    }
}
