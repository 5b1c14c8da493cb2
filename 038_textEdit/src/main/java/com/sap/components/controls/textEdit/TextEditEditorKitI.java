package com.sap.components.controls.textEdit;

/**
* Interface provides service functions of the editor kit of a TextEdit
*/
public interface TextEditEditorKitI
{
  /**
   * This identifier is the only member; the interface declares no methods, so implementing it adds
   * no obligations.
   */
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditEditorKitI.java#1 $";
}
