/*
 * Exposes a SapInputField to the scripting layer through state inherited from GuiBeanWrapper. Each
 * method follows the same sequence: call checkToken, reject a null mScriptObject, reflectively
 * call getObject on the script object to fetch the live bean, cast it to SapInputField and
 * delegate one call, then call checkToken again before returning. The reads cover text, label,
 * tooltip, history state, find button, selection and entries; the writes cover text and submit.
 */
package com.sap.components.controls.inputfield;

public class SapInputFieldWrapper extends com.sap.guiservices.scripting.r3.GuiBeanWrapper  {
  
  /**
   * Hands both arguments straight to GuiBeanWrapper; this class declares no fields of its own.
   */
  public SapInputFieldWrapper(Object obj, Object session) {
    super(obj,session);
  }

  public static String getBeanSubtype(){
    return "Inputfield";
  }
  
  public String getText(){
    checkToken();
    // This null check sits outside the try, so its message reaches the caller as is rather than
    // being rewrapped as a can't-call failure.
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      // getObject is looked up on the runtime class of mScriptObject on every call, so any holder
      // with a public no-argument getObject works; a returned object of another type fails the
      // cast with ClassCastException, which the catch below reports.
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      String retval = ((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).getText();
      // This second check runs inside the try, so if it throws, the catch reports it as a failure
      // of getText even though the bean call itself succeeded.
      checkToken();
      return retval;
    } catch (Exception e) {
      // Only e.toString() is kept in the message; the exception is not attached as the cause, so
      // its stack trace does not reach the caller.
      throw new RuntimeException("can't call method: " + "getText();\n"+e.toString());
    } 
  }

  public void setText(String _text){
    checkToken();
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      ((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).setText( _text) ;
      checkToken();
      return;
    } catch (Exception e) {
      // The new value is quoted in the message, so a null argument appears as "null" inside the
      // quotes.
      throw new RuntimeException("can't call method: " + "setText(\""+_text+"\");\n"+e.toString());
    } 
  }

  public String getLabelText(){
    checkToken();
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      String retval = ((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).getLabelText();
      checkToken();
      return retval;
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " + "getLabelText();\n"+e.toString());
    } 
  }

  public String getButtonTooltip(){
    checkToken();
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      String retval = ((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).getButtonTooltip();
      checkToken();
      return retval;
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " + "getButtonTooltip();\n"+e.toString());
    } 
  }

  public boolean isHistoryOpened(){
    checkToken();
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      boolean retval = ((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).isHistoryOpened();
      checkToken();
      return retval;
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " + "isHistoryOpened();\n"+e.toString());
    } 
  }

  public String getSelected(){
    checkToken();
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      String retval = ((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).getSelected();
      checkToken();
      return retval;
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " + "getSelected();\n"+e.toString());
    } 
  }

  public Object getEntries(){
    checkToken();
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      // Unlike the other getters, this one passes the bean's entries through the inherited wrap
      // before returning them, so the caller gets whatever wrap produces rather than the raw bean
      // value.
      Object retval = wrap(((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).getEntries());
      checkToken();
      return retval;
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " + "getEntries();\n"+e.toString());
    } 
  }

  public boolean isFindButtonActivated(){
    checkToken();
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      boolean retval = ((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).isFindButtonActivated();
      checkToken();
      return retval;
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " + "isFindButtonActivated();\n"+e.toString());
    } 
  }

  /**
   * The same check, fetch and recheck sequence applies, so a failing checkToken and a failing
   * submit both surface as a RuntimeException.
   */
  public void submit(){
    checkToken();
    if(mScriptObject == null) throw new RuntimeException("script object "+this.getClass().getName()+" is no longer valid.");
    try {
      java.lang.reflect.Method getBeanMethod =  mScriptObject.getClass().getMethod("getObject", (Class[]) null);
      ((com.sap.components.controls.inputfield.SapInputField) getBeanMethod.invoke(mScriptObject, (Object[]) null)).submit() ;
      checkToken();
      return;
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " + "submit();\n"+e.toString());
    } 
  }
}
