package com.sap.components.controls.abapeditor.gotoline;

import javax.swing.JDialog;

/**
 * Displays the GoToLine dialog.
 */
public class GoToLineDisplayer implements GoToLineDisplayerI
{
	/**
	 * destroy() disposes the dialog and clears the reference, so display() must not be called
	 * afterwards.
	 */
	private JDialog mDialog;

	/**
	 * Creates the GoToLine displayer.
	 * @param aDialog GoToLine dialog to be displayed.
	 */
	public GoToLineDisplayer(JDialog aDialog)
	{
		mDialog = aDialog;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.gotoline.GoToLineDisplayerI#display()
	 */
	public void display()
	{
		mDialog.setVisible(true);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.gotoline.GoToLineDisplayerI#destroy()
	 */
	public void destroy()
	{
		mDialog.dispose();
		mDialog = null;
	}
}
