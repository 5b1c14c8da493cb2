package com.sap.components.controls.textEdit;

/**
 * <p>Title: TextEditContextI </p>
 * <p>Description: This interface acts as a base interface for all
 * TextEdit based JSyntaxPanes accessed within the
 * {com.sap.components.controls.textEdit.accessories.TextEditContext.}
 * class.</p>
 *
 */
public interface TextEditContextI {

  /** 
   * The static perforce identifier. 
   */
  public static final String __PerforceId =
    "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditContextI.java#1 $";

  /**
   * TextEditContext reads this on every view creation: 0 means no wrap, 1 means border wrap, and
   * any other value means fixed wrap.
   */
  int getWordWrapModeInternal();

  boolean traceOutput();

  void traceOutput(
      String message);

  void errorOutput(
      String message);

  /**
   * Called after each view that TextEditContext creates, but not when creation returns null.
   */
  void notifyViewCreate();

}
