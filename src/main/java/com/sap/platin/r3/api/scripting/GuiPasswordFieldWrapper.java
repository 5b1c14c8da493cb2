/*
 * Script wrapper for a password field, built on GuiTextFieldWrapper. Reading the text is refused
 * outright, while setText writes through the wrapped GuiPasswordField inside
 * Subject.doAsPrivileged, surrounded by the usual start trace, checkToken calls and null-object
 * check.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiPasswordField;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class GuiPasswordFieldWrapper extends GuiTextFieldWrapper
{
  public GuiPasswordFieldWrapper(Object _scriptObject, Object _scripting)
  {
    super(_scriptObject, _scripting);
    // Assigned after super(), so 33 replaces whatever value the GuiTextFieldWrapper constructor
    // chain set.
    mTypeNum = 33L;
  }
 

  /**
   * Returns the text of the GuiPasswordField (not allowed)
   * @return String
   */

  @Override
  public String getText()
  {
    // Throws on every call, before any trace or checkToken and even when mScriptObject is null;
    // string concatenation puts mScriptObject's toString(), or "null", into the message.
    throw new RuntimeException(mScriptObject + ".getText() is not allowed.");
  }

  
  
  /** set text in the GuiPasswordField
  * @param _text String 
  */

  @Override
  public void setText(final String _text)
  {
    traceExecution("setText", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Subject.doAsPrivileged(getSubject(),
                                                    new PrivilegedAction()
                                                    {
                                                      public Object run()
                                                      {
                                                                   ((GuiPasswordField) mScriptObject).setText(_text);
                                                                   return null;
                                                      }
                                                    }, null);
    checkToken();
    // the password itself is never written to the trace
    traceExecution("setText", "_text: ****", "ended ");
  }

}
