/*
 * Exposes a table column to scripts by reading and writing its title, fixed flag, selection state
 * and width on the com.sap.platin.r3.control.GuiTableColumn held in mScriptObject. Unlike the
 * other wrappers here, it extends GuiCollectionWrapper from the base scripting package. Every
 * accessor traces its start, calls checkToken, throws a RuntimeException when mScriptObject is
 * null, runs the column call inside Subject.doAsPrivileged as getSubject(), and then calls
 * checkToken again before the end trace. Setters forward their values unchanged and trace them
 * only after the call succeeds.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.base.api.scripting.GuiCollectionWrapper;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper Class for GuiTableColumn.
 */
public class GuiTableColumnWrapper extends GuiCollectionWrapper
{
  /* Constructor */
  public GuiTableColumnWrapper (Object mccomp, Object rfcWrapper)
  {
    super (mccomp, rfcWrapper);
    // The type number is assigned after the superclass constructor, so it replaces whatever the
    // superclass set.
    mTypeNum = 81L;
  }

  // Start property get/set.
  /**
   * get the title attribute. 
   * @return the result.
   */
  public java.lang.String getTitle ()
  {
    traceExecution ("getTitle", null, "started");
    java.lang.String retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (java.lang.String) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        java.lang.String retval1 = null;
      // The cast to GuiTableColumn is inside the action, so a script object of another type raises
      // ClassCastException there, after the first checkToken.
      retval1 = ((com.sap.platin.r3.control.GuiTableColumn) mScriptObject).getTitle ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getTitle", null, "ended with " + retval);
    return retval;
  }

  /**
   * get the fixed attribute. 
   * @return the result.
   */
  public boolean isFixed ()
  {
    traceExecution ("isFixed", null, "started");
    boolean retval = false;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The column's boolean comes back boxed as Boolean and is unboxed by the (boolean) cast.
      retval = (boolean) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        boolean retval1  = false;
      retval1 = ((com.sap.platin.r3.control.GuiTableColumn) mScriptObject).isFixed ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("isFixed", null, "ended with " + retval);
    return retval;
  }

  /**
   * get the selected attribute. 
   * @return the result.
   */
  public boolean isSelected ()
  {
    traceExecution ("isSelected", null, "started");
    boolean retval = false;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (boolean) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        boolean retval1  = false;
      retval1 = ((com.sap.platin.r3.control.GuiTableColumn) mScriptObject).isSelected ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("isSelected", null, "ended with " + retval);
    return retval;
  }

  /**
   * set the selected attribute. 
   * @param selected the new value.
   */
  public void setSelected (boolean selected)
  {
    traceExecution ("setSelected", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // selected is captured by the lambda, which Java allows because the parameter is never
      // reassigned.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.control.GuiTableColumn) mScriptObject).setSelected (selected);
        return null;
      }, null );
    checkToken ();
    // Example: setSelected(true) ends with the argument text "_selected: true".
    traceExecution ("setSelected", "_selected: " + selected, "ended ");
  }

  /**
   * get the width attribute. 
   * @return the result.
   */
  public int getWidth ()
  {
    traceExecution ("getWidth", null, "started");
    int retval = -1;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The -1 default is overwritten whenever the call returns; the int is boxed by the action
      // and unboxed by the cast.
      retval = (int) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        int retval1  = -1;
      retval1 = ((com.sap.platin.r3.control.GuiTableColumn) mScriptObject).getWidth ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getWidth", null, "ended with " + retval);
    return retval;
  }

  /**
   * set the width attribute. 
   * @param width the new value.
   */
  public void setWidth (int width)
  {
    traceExecution ("setWidth", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // width is forwarded without bounds checks, so a zero or negative value reaches the column
      // exactly as given.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.control.GuiTableColumn) mScriptObject).setWidth (width);
        return null;
      }, null );
    checkToken ();
    // Example: setWidth(12) traces "_width: 12" only after the column call and the second
    // checkToken succeed.
    traceExecution ("setWidth", "_width: " + width, "ended ");
  }

}
