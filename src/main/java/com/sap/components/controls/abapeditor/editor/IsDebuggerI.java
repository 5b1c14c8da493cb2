/*
 * Contract for asking whether the editor is in debugger mode.
 */
package com.sap.components.controls.abapeditor.editor;

public interface IsDebuggerI
{
    boolean is();
}
