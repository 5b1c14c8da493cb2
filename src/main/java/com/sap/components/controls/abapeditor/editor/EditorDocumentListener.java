/*
 * Listens for text inserted into or removed from the editor document and, after each such change,
 * reparses the text, updates the line count parameter and refreshes the visible styling. It
 * registers itself when constructed, and the mIsAttached flag keeps attach and detach from
 * registering or unregistering twice.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.style.StyleManagerI;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class EditorDocumentListener implements DocumentListener, EditorAwtListenerI 
{
	private EditorDocument mDocument;
	private EditorParametersI mParameter;
	private StyleManagerI mStyleManager;
	private boolean mIsAttached;

	public EditorDocumentListener(EditorI editor) 
	{
		mDocument = editor.getDocument();
		mParameter = editor.getParameters();
		mStyleManager = editor.getStyleManager();
		attach();
	}

	public void attach() 
	{
		if (!mIsAttached) 
		{
			mDocument.addDocumentListener(this);
			mIsAttached = true;
		}
	}
	
	/**
	 * Attribute-only changes trigger no reparse.
	 */
	public void changedUpdate(DocumentEvent e) {/*NO-OP*/}
	
	public void detach() 
	{
		if (mIsAttached) 
		{
			mDocument.removeDocumentListener(this);
			mIsAttached = false;
		}
	}
	
	public void insertUpdate(DocumentEvent e)
	{
		update(e);
	}

	public void removeUpdate(DocumentEvent e)
	{
		update(e);
	}
	
	private void update(DocumentEvent e)
	{
		// Deferred to a later event-dispatch turn so the work runs after the document has finished
		// notifying listeners of the edit; several quick edits each queue their own run.
		SwingUtilities.invokeLater(() -> 
    	{
    		mDocument.parse();
    		mParameter.setLineCount(mDocument.getLineCount());
    		mStyleManager.updateVisibleCharacterAttributes();
    	});
	}
}
