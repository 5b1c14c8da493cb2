package com.sap.components.controls.abapeditor.find.actions;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.find.FindDialogI;
import com.sap.components.controls.abapeditor.find.FindResultI;
import com.sap.components.controls.abapeditor.find.FindTypeE;
import com.sap.components.controls.abapeditor.find.FinderI;
import com.sap.components.controls.abapeditor.find.ReplacerI;

import java.awt.event.ActionEvent;

import javax.swing.text.TextAction;

/**
 * An action to replace all texts in an editor pane.
 */
public class ReplaceAllAction extends TextAction
{
	private FinderI mFinder;
	private ReplacerI mReplacer;
	private FindDialogI mDialog;
	private EditorPane mPane;

	/**
	 * Creates the action, by giving it a name and all necessary other objects.
	 * @param aName Name of the action.
	 * @param aFinder Finder object to make the find itself.
	 * @param aReplacer Replacer to be used.
	 * @param aDialog Find / replace dialog associated to the action.
	 * @param aPane Underlying editor pane for the replacement operation.
	*/
	public ReplaceAllAction(String aName, FinderI aFinder, ReplacerI aReplacer, FindDialogI aDialog, EditorPane aPane)
	{
		super (aName);
		mFinder = aFinder;
		mReplacer = aReplacer;
		mDialog = aDialog;
		mPane = aPane;
	}

	/**
	 * @see javax.swing.text.TextAction#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// All collaborators must be set and the pane must be editable. Otherwise nothing is
		// replaced.
		if ((mFinder == null) || (mReplacer == null) || (mDialog == null) || (mPane.isChangeable() == false))
		{
			return;
		}

		// The loop runs until the finder returns no more hits. Each hit is selected first because
		// the replacer only works on the current selection. Replacer then selects the inserted
		// text, which is the position the next search sees.
		FindResultI result = mFinder.find(FindTypeE.Next, mDialog);
		while (result != null)
		{
			mPane.setSelectionStart(result.getOffset());
			mPane.setSelectionEnd(result.getOffset() + result.getLength());
			mReplacer.replace(mDialog);
			result = mFinder.find(FindTypeE.Next, mDialog);
		}
	}

	/**
	 * Called when the action isn't used anymore. All references on objects should be removed, so that they can be garbagecollected.
	 */
	public void destroy()
	{
		mFinder = null;
		mReplacer = null;
		mDialog = null;
		mPane = null;
	}
}
