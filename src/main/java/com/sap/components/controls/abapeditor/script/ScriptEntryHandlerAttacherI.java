/*
 * Switch that turns text-change recording on (attach) or off (detach).
 */
package com.sap.components.controls.abapeditor.script;

public interface ScriptEntryHandlerAttacherI {

   void attach();

   void detach();

}
