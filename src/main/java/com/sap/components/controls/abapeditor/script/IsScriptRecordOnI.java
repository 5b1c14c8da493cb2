/*
 * Yes/no check the queue consults before it accepts an operation.
 */
package com.sap.components.controls.abapeditor.script;

public interface IsScriptRecordOnI {

   boolean is();

}
