/*
 * Keeps a sticky modified flag for the editor document: while attached as a document listener,
 * every insert or remove sets it, and it stays set until reset is called. Attribute changes leave
 * the flag alone, and set can mark the text modified without any document event.
 */
package com.sap.components.controls.abapeditor.editor;

import javax.swing.event.DocumentEvent;

public class IsTextModified implements IsTextModifiedI, EditorAwtListenerI
{
    private EditorDocument mDocument;
    private boolean mIs;

    public IsTextModified(EditorDocument document) {
        mDocument = document;
        // Starts unmodified whether or not attach is ever called.
        reset();
    }

    /**
     * Until attach is called, edits do not set the flag; detach stops tracking without clearing
     * it.
     */
    public void attach() {

        // Add
        mDocument.addDocumentListener(this);
    }

    public void changedUpdate(DocumentEvent e) {

        // Nothing to do.
    }

    public void detach() {

        // Remove
        mDocument.removeDocumentListener(this);
    }

    public void insertUpdate(DocumentEvent e) {

        // Set
        set();
    }

    public boolean is() {

        return mIs;
    }

    public void removeUpdate(DocumentEvent e) {

        // Set
        set();
    }

    public void reset() {

        // Reset
        mIs = false;
    }

    public void set() {

        // Set
        mIs = true;
    }
}
