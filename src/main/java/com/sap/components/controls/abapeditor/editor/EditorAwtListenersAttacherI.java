/*
 * Contract for collecting editor AWT listeners and attaching, detaching or destroying them.
 */
package com.sap.components.controls.abapeditor.editor;

public interface EditorAwtListenersAttacherI 
{
    void add(EditorAwtListenerI listener);
    void destroy();
    void detach();
    void attach();
}
