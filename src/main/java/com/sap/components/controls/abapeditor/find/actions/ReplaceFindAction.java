package com.sap.components.controls.abapeditor.find.actions;

import com.sap.components.controls.abapeditor.editor.EditorPane;

import java.awt.event.ActionEvent;

import javax.swing.text.TextAction;

/**
 * An action to replace and find a text in a editor pane.
 */
public class ReplaceFindAction extends TextAction
{
	/**
	 * The combined action reuses the single find and replace actions, so it keeps their checks and
	 * button updates.
	 */
	private FindAction mFindAction;
	private ReplaceAction mReplaceAction;
	private EditorPane mPane;

	/**
	 * Creates the action, by giving it a name and all necessary other objects.
	 * @param aName Name of the action.
	 * @param aFindAction Find action to be performed.
	 * @param aReplaceAction Replace action to be performed.
	 * @param aPane Underlying editor pane for the replacement operation.
	*/
	public ReplaceFindAction(String aName, FindAction aFindAction, ReplaceAction aReplaceAction, EditorPane aPane)
	{
		super (aName);
		mFindAction = aFindAction;
		mReplaceAction = aReplaceAction;
		mPane = aPane;
	}

	/**
	 * @see javax.swing.text.TextAction#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Without a selection there is nothing to replace, and the following find is skipped as
		// well.
		if ((mFindAction == null)
		  || (mReplaceAction == null)
		  || (mPane.isChangeable() == false)
		  || (mPane.getSelectionStart() == mPane.getSelectionEnd()))
		{
			return; // nothing to do here
		}

		// Replace must come first so the find continues after the newly inserted text. The event
		// is passed as null because neither action reads it.
		mReplaceAction.actionPerformed(null);
		mFindAction.actionPerformed(null);
	}

	/**
	 * Called when the action isn't used anymore. All references on objects should be removed, so that they can be garbagecollected.
	 */
	public void destroy()
	{
		mFindAction = null;
		mReplaceAction = null;
		mPane = null;
	}
}
