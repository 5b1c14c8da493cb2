/*
 * Exposes three SapBrowser operations, sapEvent, contextMenu and selectContextMenuItem, to
 * scripting through GuiBeanWrapper. Each method runs the same sequence: trace the start, call
 * checkToken and reject a released script object. Then, inside Subject.doAsPrivileged with the
 * wrapper's subject, it fetches the browser through the script object's getObject method by
 * reflection and forwards the call. A failure comes back from the privileged action as a
 * RuntimeException value, and checkToken runs a second time before that exception is rethrown.
 */
package com.sap.components.controls.html;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/*!
Scripting wrapper for the SapBrowser.
The wrapped calls are executed in a privileged block.
*/
public class SapBrowserWrapper extends GuiBeanWrapper
{

  public SapBrowserWrapper( Object frameJSO, Object scriptObject )
  {
    super( frameJSO, scriptObject );
  }

  public static String getBeanSubtype()
  {
    return "HTMLViewer";
  }

  public void sapEvent( final String frameName,  final String postData,  final String url )
  {
    final String _MTHD = "sapEvent";
    traceExecution( _MTHD, null, "started" );

    checkToken();

    // Checked after checkToken, so a released script object fails here before any privileged call
    // is made.
    if( mScriptObject == null )
    {
      throw new RuntimeException( "script object " + getClass().getName() + " is no longer valid." );
    }

    // execute in privileged block of the bean
    Object _retval = Subject.doAsPrivileged( getSubject(), ( PrivilegedAction ) () ->
    {
      try
      {
        // execute method
        Method getBeanMethod = mScriptObject.getClass().getMethod( "getObject" );
        // The script object must have a public no-argument getObject that returns a SapBrowser; a
        // missing method, a failed invoke or a wrong type all land in the catch below.
        SapBrowser obj = ( SapBrowser ) getBeanMethod.invoke( mScriptObject );
        obj.sapEvent( frameName, postData, url );
        return null;
      }
      catch( Exception _excp )
      {
        // The exception is returned rather than thrown, so the second checkToken still runs; the
        // message repeats the arguments and the text of the original exception.
        return new RuntimeException( "can't call method: sapEvent(\"" + frameName + "\", \"" + postData + "\", \"" + url + "\");\n" + _excp.toString() );
      }
    }, null );

    checkToken();

    // A successful call returns null from the action, so only a failure reaches the throw.
    if( _retval instanceof RuntimeException )
    {
      traceExecution( _MTHD, null, "throws RuntimeException" );
      throw ( RuntimeException ) _retval;
    }
  }

  public void contextMenu()
  {
    final String _MTHD = "contextMenu";
    traceExecution( _MTHD, null, "started" );

    checkToken();

    if( mScriptObject == null )
    {
      throw new RuntimeException( "script object " + getClass().getName() + " is no longer valid." );
    }

    // execute in privileged block of the bean
    Object _retval = Subject.doAsPrivileged( getSubject(), ( PrivilegedAction ) () ->
    {
      try
      {
        // execute method
        Method getBeanMethod = mScriptObject.getClass().getMethod( "getObject" );
        SapBrowser obj = ( SapBrowser ) getBeanMethod.invoke( mScriptObject );
        // Same sequence as sapEvent, but with no arguments to capture or report.
        obj.contextMenu();
        return null;
      }
      catch( Exception _excp )
      {
        return new RuntimeException( "can't call method: contextMenu();\n" + _excp.toString() );
      }
    }, null );

    checkToken();

    if( _retval instanceof RuntimeException )
    {
      traceExecution( _MTHD, null, "throws RuntimeException" );
      throw ( RuntimeException ) _retval;
    }
  }

  public void selectContextMenuItem( final String id )
  {
    final String _MTHD = "selectContextMenuItem";
    traceExecution( _MTHD, null, "started" );

    checkToken();

    if( mScriptObject == null )
    {
      throw new RuntimeException( "script object " + getClass().getName() + " is no longer valid." );
    }

    // execute in privileged block of the bean
    Object _retval = Subject.doAsPrivileged( getSubject(), ( PrivilegedAction ) () ->
    {
      try
      {
        // execute method
        Method getBeanMethod = mScriptObject.getClass().getMethod( "getObject" );
        SapBrowser obj = ( SapBrowser ) getBeanMethod.invoke( mScriptObject );
        // The id is captured from the final parameter and also appears in the failure message.
        obj.selectContextMenuItem( id );
        return null;
      }
      catch( Exception _excp )
      {
        return new RuntimeException( "can't call method: selectContextMenuItem(\"" + id + "\");\n" + _excp.toString() );
      }
    }, null );

    checkToken();

    if( _retval instanceof RuntimeException )
    {
      traceExecution( _MTHD, null, "throws RuntimeException" );
      throw ( RuntimeException ) _retval;
    }
  }

}
