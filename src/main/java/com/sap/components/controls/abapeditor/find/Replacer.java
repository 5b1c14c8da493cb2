package com.sap.components.controls.abapeditor.find;

import com.sap.components.controls.abapeditor.editor.EditorDocument;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/**
 * Replaces the selected text in the editor pane with the replace text from the find dialog.
 * After the replacement the replaced text will be selected again.
 * If there is no text selected nothing will be changed.
 *
 */
public class Replacer implements ReplacerI
{
	/**
	 * The pane and the document come from the same editor, so selection offsets can be used
	 * directly as document offsets.
	 */
	private EditorPane mPane;
	private EditorDocument mDocument;

	/**
	 * Constructor of the replacer.
	 * @param aEditor Editor in which the text will be replaced.
	 */
	public Replacer(EditorI aEditor)
	{
		mPane = aEditor.getPane();
		mDocument = aEditor.getDocument();
	}

	/**
	 * @see com.sap.components.controls.abapeditor.find.ReplacerI#destroy()
	 */
	public void destroy()
	{
		mPane = null;
		mDocument = null;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.find.ReplacerI#replace(FindDialogI)
	 */
	public void replace(FindDialogI aDialog)
	{
		// A null dialog or an empty selection leaves the document and the selection unchanged. The
		// pane must not be used after destroy(), because the fields are null then.
		if ((aDialog == null) || (mPane.getSelectionStart() == mPane.getSelectionEnd()))
		{
			return; // nothing to do here
		}

		try
		{
			// replace the selected text
			int offset = mPane.getSelectionStart();
			int length = mPane.getSelectionEnd() - offset;
			mDocument.replace (offset, length, aDialog.getReplaceText(), null);

			// after text removal the actual word has to be selected for eventual further replace operations.
			mPane.setSelectionStart(offset);
			mPane.setSelectionEnd(offset + aDialog.getReplaceText().length());
		}
		catch (BadLocationException e)
		{
			// If the document rejects the range, the error is traced and the selection is left as
			// it was.
			T.raceError("[ERROR] Replacer.replace(): invalid location when replacing text: ", e);
		}
	}
}
