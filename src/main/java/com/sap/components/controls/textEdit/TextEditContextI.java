package com.sap.components.controls.textEdit;

/**
* Interface provides service functions of the context of a TextEdit
*/
public interface TextEditContextI
{
  /**
   * Version-control identifier; as an interface field it is also reachable through every
   * implementing class, though no method here uses it.
   */
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditContextI.java#1 $";
   
  /**
   * returns the word wrap mode of the TextEdit
   * @return the word wrap mode 
   */
  public int getWordWrapModeInternal();

  /**
   * true if trace is activated
   * @return if trace is activated
   */
  public boolean traceOutput();

  /**
   * Trace msg
   * @param msg The message to be traced
   */
  public void traceOutput(String msg);
  
  /**
   * Error msg
   * @param msg The error message to be output
   */
  public void errorOutput(String msg);
  
  /**
   * When the view is created this method is called 
   */
  public void notifyViewCreate();
}
