/*
 * Script-facing wrapper for a GuiOKCodeField that reads and writes the field's text and its opened
 * state. Each method traces its start, calls checkToken, throws a RuntimeException when
 * mScriptObject is null, makes the call on the control inside Subject.doAsPrivileged as
 * getSubject(), calls checkToken again and traces its end. getText is marked @Override, so calls
 * through a supertype reference reach this version.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiOKCodeField;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * GuiOKCodeFieldWrapper
 *
 */
public class GuiOKCodeFieldWrapper extends GuiVComponentWrapper
{
  /**
   * Sets mTypeNum to 35 after super(), so it replaces any value the GuiVComponentWrapper
   * constructor chain set.
   */
  public GuiOKCodeFieldWrapper(Object _scriptObject, Object _scripting)
  {
    super(_scriptObject, _scripting);
    mTypeNum = 35L;
  }
 

  /**
   * Returns the text of the GuiOKCodeField
   * @return String
   */

  @Override
  public String getText()
  {
    traceExecution("getText", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                                    new PrivilegedAction()
                                                    {
                                                      public Object run()
                                                      {
                                                                   // run returns this String or null, so the (String)
                                                                   // cast on doAsPrivileged's result cannot fail; a
                                                                   // null text is traced as "ended with null".
                                                                   String retval = ((GuiOKCodeField) mScriptObject).getText();
                                                                   return retval;
                                                      }
                                                    }, null);
    checkToken();
    traceExecution("getText", null, "ended with " + _retval);
    return _retval;
  }

  
  
  /** set text in the GuiOKCodeField
  * @param _text String 
  */

  public void setText(final String _text)
  {
    // _text is declared final so the anonymous action can capture it. The start trace omits it and
    // only the end trace records it, so a call that throws part-way leaves no record of the text
    // being set.
    traceExecution("setText", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    // The action returns null because the setter has no result, and the return value of
    // doAsPrivileged is ignored.
    Subject.doAsPrivileged(getSubject(),
                                                    new PrivilegedAction()
                                                    {
                                                      public Object run()
                                                      {
                                                                   ((GuiOKCodeField) mScriptObject).setText(_text);
                                                                   return null;
                                                      }
                                                    }, null);
    checkToken();
    // Unlike the password wrapper, the text appears in plain form here, e.g. "_text: abc".
    traceExecution("setText", "_text: " + _text, "ended ");
  }

  

  
  	/**
  	 * Boxes the opened flag as a new Boolean inside run, because PrivilegedAction.run returns
  	 * Object, and unboxes it after the second checkToken.
  	 */
  	public boolean isOpened(){
	    traceExecution("isOpened", null, "started");
	    checkToken();
	    if (mScriptObject == null)
	      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
	    Boolean _retval = (Boolean)  Subject.doAsPrivileged(getSubject(),
	                                                new PrivilegedAction()
	                                                {
	                                                  public Object run()
	                                                  {
	                                                               boolean retval = ((GuiOKCodeField) mScriptObject).isOpened();
	                                                               return new Boolean(retval);
	                                                  }
	                                                }, null);
	    checkToken();
	    traceExecution("isOpened", null, "ended with " + _retval);
	    return _retval.booleanValue();
  	}

  
  	/**
  	 * _opened is final so the anonymous action can capture it; the new value appears only in the
  	 * end trace, e.g. "_opened: true".
  	 */
  	public void setOpened(final boolean _opened){
	    traceExecution("setOpened", null, "started");
	    checkToken();
	    if (mScriptObject == null)
	      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
	    Subject.doAsPrivileged(getSubject(),
	                                    new PrivilegedAction()
	                                    {
	                                      public Object run()
	                                      {
	                                                   ((GuiOKCodeField) mScriptObject).setOpened(_opened);
	                                                   return null;
	                                      }
	                                    }, null);
	    checkToken();
	    traceExecution("setOpened", "_opened: " + _opened, "ended ");
  	}
  

 

}
