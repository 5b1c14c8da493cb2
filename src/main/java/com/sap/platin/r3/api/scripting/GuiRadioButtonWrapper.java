/*
 * Lets scripts read and set a radio button's selection through the wrapped GuiRadioButton, on top
 * of GuiToggleButtonWrapper. Both methods trace a start entry, call checkToken, reject a null
 * mScriptObject with a RuntimeException, run the control call inside Subject.doAsPrivileged as
 * getSubject(), call checkToken again and trace the end.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiRadioButton;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class GuiRadioButtonWrapper extends GuiToggleButtonWrapper
{
  public GuiRadioButtonWrapper(Object _scriptObject, Object _scripting)
  {
    super(_scriptObject, _scripting);
    // Set after super(), so 41 replaces any value from the GuiToggleButtonWrapper constructor
    // chain.
    mTypeNum = 41L;
  }

  /**
   * Returns true if the button is selected, otherwise it will return false.
   * @return boolean
   */

  public boolean isSelected()
  {
    traceExecution("isSelected", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Boolean _retval = (Boolean) Subject.doAsPrivileged(getSubject(),
                                               new PrivilegedAction()
                                               {
                                                 public Object run()
                                                 {
                                                              // Boxed as a new Boolean because run returns Object;
                                                              // the (Boolean) cast and booleanValue() below rely
                                                              // on it never being null.
                                                              boolean retval = ((GuiRadioButton) mScriptObject).isSelected();
                                                              return new Boolean(retval);
                                                 }
                                               }, null);
    checkToken();
    traceExecution("isSelected", null, "ended with " + _retval);
    return _retval.booleanValue();
  }
  
  /** select the radio button
   */

  public void select()
  {
    // select takes no argument, so neither trace entry carries parameters, and the action's null
    // result is discarded.
    traceExecution("select", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Subject.doAsPrivileged(getSubject(),
                                                    new PrivilegedAction()
                                                    {
                                                      public Object run()
                                                      {
                                                                   ((GuiRadioButton) mScriptObject).select();
                                                                   return null;
                                                      }
                                                    }, null);
    checkToken();
    traceExecution("select", null, "ended ");
  }

}
