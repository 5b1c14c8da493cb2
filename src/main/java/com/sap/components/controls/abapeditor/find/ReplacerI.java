package com.sap.components.controls.abapeditor.find;

/**
 * Replaces the selected text in the editor pane with the replace text from the find dialog.
 * After the replacement the replaced text will be selected again.
 * If there is no text selected nothing will be changed.
 *
 */
public interface ReplacerI
{
	/**
	 * Resets all references on objects, so that they can be garbagecollected.
	 */
	public void destroy();

	/**
	 * Replaces the selected text in the editor pane with the replace text from the find dialog.
	 * After the replacement the replaced text will be selected again.
	 * If there is no text selected nothing will be changed.
	 *
	 * @param aDialog Find dialog to get the replace text from.
	 */
	public void replace(FindDialogI aDialog);
}
