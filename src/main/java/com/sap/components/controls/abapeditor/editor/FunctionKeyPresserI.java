/*
 * Contract for sending a numbered function key to the editor's host window.
 */
package com.sap.components.controls.abapeditor.editor;

public interface FunctionKeyPresserI
{
    public void press(int key);
}
