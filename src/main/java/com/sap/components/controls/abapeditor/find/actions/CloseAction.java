package com.sap.components.controls.abapeditor.find.actions;

import com.sap.components.controls.abapeditor.find.FindDialogI;

import java.awt.event.ActionEvent;

import javax.swing.text.TextAction;

/**
 * An action closing the associated find / replace dialog.
 */
public class CloseAction extends TextAction
{
	/**
	 * The dialog may be null. The action then does nothing, as it does after destroy().
	 */
	private FindDialogI mDialog;

	/**
	 * Creates the action, by giving it a name and the associated find / replace dialog.
	 * @param aName Name of the action.
	 * @param aDialog Find / replace dialog associated to the action.
	*/
	public CloseAction(String aName, FindDialogI aDialog)
	{
		super (aName);
		mDialog = aDialog;
	}

	/**
	 * @see javax.swing.text.TextAction#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// A missing dialog is ignored so that a late event after destroy() does not fail.
		if (mDialog != null)
		{
			mDialog.close();
		}
	}

	/**
	 * Called when the action isn't used anymore. All references on objects should be removed, so that they can be garbagecollected.
	 */
	public void destroy()
	{
		mDialog = null;
	}
}
