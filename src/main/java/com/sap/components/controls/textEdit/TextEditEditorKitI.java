package com.sap.components.controls.textEdit;

/**
 * <p>Title: TextEditEditorKitI </p>
 * <p>Description: This interface acts as a base interface for all
 * TextEdit based JSyntaxPanes accessed within the
 * {com.sap.components.controls.textEdit.accessories.TextEditEditorKit.}
 * class.</p>
 *
 */
public interface TextEditEditorKitI {

  /**
   * The static perforce identifier.
   */
  public static final String __PerforceId =
    "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditEditorKitI.java#1 $";

}
