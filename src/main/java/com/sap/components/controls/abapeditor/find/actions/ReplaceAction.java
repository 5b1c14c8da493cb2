package com.sap.components.controls.abapeditor.find.actions;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.find.FindDialogI;
import com.sap.components.controls.abapeditor.find.ReplacerI;

import java.awt.event.ActionEvent;

import javax.swing.text.TextAction;

/**
 * An action to replace a text in an editor pane.
 * If there is no text selected nothing will happen.
 */
public class ReplaceAction extends TextAction
{
	private EditorPane mPane;
	private ReplacerI mReplacer;
	private FindDialogI mDialog;

	/**
	 * Creates the action, by giving it a name and all necessary other objects.
	 * @param aName Name of the action.
	 * @param aReplacer Replacer to be used.
	 * @param aDialog Find / replace dialog associated to the action.
	 * @param aPane Underlying editor pane for the replacement operation.
	*/
	public ReplaceAction(String aName, ReplacerI aReplacer, FindDialogI aDialog, EditorPane aPane)
	{
		super (aName);
		mReplacer = aReplacer;
		mDialog = aDialog;
		mPane = aPane;
	}

	/**
	 * @see javax.swing.text.TextAction#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// A read-only pane is never changed. The replacer itself also ignores an empty selection.
		if (mPane.isChangeable())
		{
			mReplacer.replace(mDialog);
		}
	}

	/**
	 * Called when the action isn't used anymore. All references on objects should be removed, so that they can be garbagecollected.
	 */
	public void destroy()
	{
		mPane = null;
		mReplacer = null;
		mDialog = null;
	}
}
