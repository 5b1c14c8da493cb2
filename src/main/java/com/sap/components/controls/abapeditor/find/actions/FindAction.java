package com.sap.components.controls.abapeditor.find.actions;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.find.FindDialogI;
import com.sap.components.controls.abapeditor.find.FindResultI;
import com.sap.components.controls.abapeditor.find.FindTypeE;
import com.sap.components.controls.abapeditor.find.FinderI;
import com.sap.components.controls.abapeditor.sound.EditorBeepI;

import java.awt.event.ActionEvent;

import javax.swing.text.TextAction;

/**
 * An action to find a text in an editor pane
 * and to update all other find / replace dialog buttons afterwards.
 */
public class FindAction extends TextAction
{
	private FindTypeE mType;
	private EditorPane mPane;
	private FindDialogI mDialog;
	private FinderI mFinder;
	private EditorBeepI mBeep;

	/**
	 * Creates the action, by giving it a name and all necessary other objects.
	 * @param aName Name of the action.
	 * @param aType Find type (next, previous) to be used for the search.
	 * @param aPane Editor pane to be used for the find algorithm.
	 * @param aDialog Find / replace dialog associated to the action.
	 * @param aFinder Finder object to make the find itself.
	 * @param aBeep Performs a beep if the find algorithm does not find anything.
	*/
	public FindAction(String aName, FindTypeE aType, EditorPane aPane, FindDialogI aDialog, FinderI aFinder, EditorBeepI aBeep)
	{
		super (aName);
		mPane = aPane;
		mDialog = aDialog;
		mFinder = aFinder;
		mBeep = aBeep;
		mType = aType;
	}

	/**
	 * @see javax.swing.text.TextAction#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// The find type decides the search direction. The dialog supplies the search settings.
		FindResultI result = mFinder.find(mType, mDialog);

		// No match gives only a beep. The selection and the replace buttons stay as they are.
		if (result == null)
		{
			mBeep.beep();
			return;
		}

		// The selection spans offset to offset plus length, e.g. a hit at 40 with length 5 selects
		// 40..45.
		mPane.selectAndCenterText(result.getOffset(), result.getOffset() + result.getLength());

		// update other find / replace dialog buttons
		if (mPane.isChangeable())
		{
			mDialog.getReplaceButton().setChangeable(true);
			mDialog.getReplaceAllButton().setChangeable(true);
			mDialog.getReplaceFindButton().setChangeable(true);
		}
	}

	/**
	 * Called when the action isn't used anymore. All references on objects should be removed, so that they can be garbagecollected.
	 */
	public void destroy()
	{
		mType = null;
		mPane = null;
		mDialog = null;
		mFinder = null;
		mBeep = null;
	}
}
