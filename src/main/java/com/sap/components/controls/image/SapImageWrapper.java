/*
 * Exposes a picture control to scripting by forwarding each public call to a SapImage bean reached
 * through the wrapped script object. Every method follows one sequence: trace the start, call
 * checkToken, reject a null mScriptObject, then run the bean call under Subject.doAsPrivileged
 * with the subject from getSubject(). Inside the action the bean is fetched anew by reflectively
 * invoking the script object's public getObject method. Any exception there is turned into a
 * returned RuntimeException instead of being thrown. After checkToken runs a second time, a
 * returned RuntimeException is rethrown to the script caller; otherwise getters cast and return
 * the String result.
 */
package com.sap.components.controls.image;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * WrapperClass for SapImage Bean
 */
public class SapImageWrapper extends GuiBeanWrapper {

  /**
   * Static and fixed, so the subtype label "Picture" is available without constructing a wrapper.
   */
  public static String getBeanSubtype() {
    return "Picture";
  }


  /**
   * public constructor. Paramater must be orignal Script Object an Scripting Session.
   * @param obj the bean
   * @param session session to inform
   */
  public SapImageWrapper(Object obj, Object session) {
    // Both arguments go straight to GuiBeanWrapper; the mScriptObject that every method below
    // reads is inherited state and is not set here.
    super(obj, session);
  }

  /**
   * [nodoc]
   * returns the current display mode
   * @return the current display mode
   */
  public String getDisplayMode() {
  // "started" is traced before any check, so the trace shows the attempt even when the null check
  // below throws.
  traceExecution("getDisplayMode", null, "started");
checkToken();
    // A null mScriptObject fails at once, before any privileged or reflective work; the message
    // names the runtime class, e.g. "script object
    // com.sap.components.controls.image.SapImageWrapper is no longer valid." for this class.
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    // The action runs as the subject from getSubject(), and the null context argument means the
    // caller's own access context is not combined with it. The raw PrivilegedAction makes the
    // result a plain Object, which holds either the bean's String or an error.
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      // getObject is looked up on every call rather than cached, so the bean used is whatever the
      // script object holds at that moment; a missing method, a failed invoke or a result that is
      // not a SapImage all land in the catch below.
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval;
      
      retval = ((SapImage)getBeanMethod.invoke(mScriptObject)).getDisplayMode();
      
      return retval;
    } catch (Exception e) {
      // Returning rather than throwing keeps every failure on one path, tested by type after
      // doAsPrivileged. Only e.toString() is kept in the new message; the original exception is
      // not attached as a cause.
      return new RuntimeException("can't call method: getDisplayMode();\n" + e.toString());
    }
    } , null);
    // The second checkToken comes before the error test, so it runs whether or not the bean call
    // failed.
    checkToken();
    // The bean getter's result is a String, so only the catch branch can produce a
    // RuntimeException here.
    if(_retval instanceof RuntimeException) {
  traceExecution("getDisplayMode", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  traceExecution("getDisplayMode", null, "ended with " + _retval);
    // A null from the bean fails the instanceof test and is returned as null; the trace then reads
    // "ended with null".
    return (String)_retval;
  }

  /**
   * [nodoc]
   * returns the icon name
   * @return the icon name
   */
  public String getIcon() {
  // Same sequence as getDisplayMode; only the bean getter and the method name in the trace and
  // error text differ.
  traceExecution("getIcon", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval;
      
      retval = ((SapImage)getBeanMethod.invoke(mScriptObject)).getIcon();
      
      return retval;
    } catch (Exception e) {
      return new RuntimeException("can't call method: getIcon();\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("getIcon", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  traceExecution("getIcon", null, "ended with " + _retval);
    return (String)_retval;
  }

  /**
   * [nodoc]
   * returns the URL
   * @return the URL
   */
  public String getUrl() {
  // Same sequence again, forwarding to the bean's getUrl.
  traceExecution("getUrl", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      String retval;
      
      retval = ((SapImage)getBeanMethod.invoke(mScriptObject)).getUrl();
      
      return retval;
    } catch (Exception e) {
      return new RuntimeException("can't call method: getUrl();\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("getUrl", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  traceExecution("getUrl", null, "ended with " + _retval);
    return (String)_retval;
  }

  /**
   * [nodoc]
   * click on the image
   */
  public void click() {
  // Void actions return null from the privileged action on success, so after the call only the
  // error path is traced; there is no "ended" entry as the getters have.
  traceExecution("click", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapImage)getBeanMethod.invoke(mScriptObject)).click();
      
      // Null signals success; the test below only looks for a returned RuntimeException.
      return null;
    } catch (Exception e) {
      return new RuntimeException("can't call method: click();\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("click", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  }


  /**
   * [nodoc]
   * double click on the image
   */
  public void doubleClick() {
  // Same void pattern as click, forwarding to the bean's doubleClick.
  traceExecution("doubleClick", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapImage)getBeanMethod.invoke(mScriptObject)).doubleClick();
      
      return null;
    } catch (Exception e) {
      return new RuntimeException("can't call method: doubleClick();\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("doubleClick", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  }


  /**
   * [nodoc]
   * click on 2 dimensional coordinate in the picture area
   * @param x X coordinate in pixel
   * @param y Y coordinate in pixel
   */
  public void clickPictureArea(int x, int y) {
  // The coordinates are captured by the lambda unchanged; no range check is made here, so any int,
  // including negatives, reaches the bean.
  traceExecution("clickPictureArea", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapImage)getBeanMethod.invoke(mScriptObject)).clickPictureArea(x,y);
      
      return null;
    } catch (Exception e) {
      // Example: if clickPictureArea(10, 20) fails, the message begins can't call method:
      // clickPictureArea("10", "20"); followed by a newline and the exception's text.
      return new RuntimeException("can't call method: clickPictureArea(\"" + x + "\", \"" + y +  "\");\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("clickPictureArea", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  }


  /**
   * [nodoc]
   * double click on 2 dimensional coordinate in the picture area.
   * @param x X coordinate in pixel
   * @param y Y coordinate in pixel
   */
  public void doubleClickPictureArea(int x, int y) {
  // Same pattern as clickPictureArea, forwarding x and y to the bean's doubleClickPictureArea.
  traceExecution("doubleClickPictureArea", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapImage)getBeanMethod.invoke(mScriptObject)).doubleClickPictureArea(x,y);
      
      return null;
    } catch (Exception e) {
      return new RuntimeException("can't call method: doubleClickPictureArea(\"" + x + "\", \"" + y +  "\");\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("doubleClickPictureArea", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  }


  /**
   * [nodoc]
   * click on 2 dimensional coordinate in the control area.
   * @param x X coordinate in pixel
   * @param y Y coordinate in pixel
   */
  public void clickControlArea(int x, int y) {
  // Same pattern, forwarding x and y to the bean's clickControlArea instead of the picture-area
  // variant.
  traceExecution("clickControlArea", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapImage)getBeanMethod.invoke(mScriptObject)).clickControlArea(x,y);
      
      return null;
    } catch (Exception e) {
      return new RuntimeException("can't call method: clickControlArea(\"" + x + "\", \"" + y +  "\");\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("clickControlArea", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  }


  /**
   * [nodoc]
   * double click on 2 dimensional coordinate in the control area.
   * @param x X coordinate in pixel
   * @param y Y coordinate in pixel
   */
  public void doubleClickControlArea(int x, int y) {
  // Same pattern, forwarding x and y to the bean's doubleClickControlArea.
  traceExecution("doubleClickControlArea", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapImage)getBeanMethod.invoke(mScriptObject)).doubleClickControlArea(x,y);
      
      return null;
    } catch (Exception e) {
      return new RuntimeException("can't call method: doubleClickControlArea(\"" + x + "\", \"" + y +  "\");\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("doubleClickControlArea", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  }


  /**
   * [nodoc]
   * open the context menu of the image
   * @param x X coordinate in pixel
   * @param y Y coordinate in pixel
   */
  public void contextMenu(int x, int y) {
  // Same pattern; the coordinates are forwarded with the request to open the bean's context menu.
  traceExecution("contextMenu", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapImage)getBeanMethod.invoke(mScriptObject)).contextMenu(x,y);
      
      return null;
    } catch (Exception e) {
      return new RuntimeException("can't call method: contextMenu(\"" + x + "\", \"" + y +  "\");\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("contextMenu", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  }


  /**
   * [nodoc]
   * selects the context menu item with the give ID
   * @param id context menu item id
   */
  public void selectContextMenuItem(String id) {
  // The id is passed through as given; a null id is not rejected here and reaches the bean's
  // selectContextMenuItem.
  traceExecution("selectContextMenuItem", null, "started");
checkToken();
    if(mScriptObject == null) {
      throw new RuntimeException ("script object " + getClass().getName() + " is no longer valid.");
    }
    Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction)() -> {
      try {
      java.lang.reflect.Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
      ((SapImage)getBeanMethod.invoke(mScriptObject)).selectContextMenuItem(id);
      
      return null;
    } catch (Exception e) {
      // With a null id, string concatenation shows it as "null" inside the quotes of the error
      // message.
      return new RuntimeException("can't call method: selectContextMenuItem(\"" + id +  "\");\n" + e.toString());
    }
    } , null);
    checkToken();
    if(_retval instanceof RuntimeException) {
  traceExecution("selectContextMenuItem", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
  }


}
