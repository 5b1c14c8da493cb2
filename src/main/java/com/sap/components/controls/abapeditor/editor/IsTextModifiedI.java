/*
 * Contract for a document listener that records whether the text changed since the last reset.
 */
package com.sap.components.controls.abapeditor.editor;

import javax.swing.event.DocumentListener;

public interface IsTextModifiedI extends DocumentListener
{
    boolean is();
    void reset();
    void set();
}
