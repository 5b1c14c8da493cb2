/*
 * Exposes a toolbar menu button's text, icon name, tooltip and function code, plus its drop-down
 * click, as scripting methods. Every method follows the same path: trace the start, call
 * checkToken, stop if mScriptObject has been cleared, then run a PrivilegedAction under
 * getSubject() that looks up getObject on mScriptObject by reflection, casts the result to
 * SapTBMenuButton and calls the bean method. A failure inside the action is handed back as a
 * RuntimeException value, not thrown. After a second checkToken, that value is rethrown, so
 * callers see one exception type whatever went wrong inside.
 */
package com.sap.components.controls.toolbarcontainer;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class SapTBMenuButtonWrapper  extends com.sap.guiservices.scripting.r3.GuiBeanWrapper
{
    /**
     * Both arguments pass unchanged to GuiBeanWrapper; this class adds no state of its own.
     */
    public SapTBMenuButtonWrapper(
        Object aTokenEventSource, Object aMessageParent) {

        super(aTokenEventSource,aMessageParent);
    }
    /**
     * Static, so the subtype can be read without a wrapper instance, as
     * SapTBToggleButton.getBeanSubtype does with its own wrapper.
     */
    static public String getBeanSubtype() {
        return "ToolBarMenuButton";
    }
		public String getText( )
		{

            traceExecution( "getText", null, "started" );

            checkToken();

            // Fails before any reflection is tried, and the message names the concrete wrapper
            // class, here SapTBMenuButtonWrapper.
            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			// With a null AccessControlContext, the action runs under a fresh context holding the
			// wrapper's subject rather than under the caller's context.
			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						// getObject is looked up again on each call with no parameter types, so it
						// works on whatever class mScriptObject has at that moment.
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						// If getObject returns something other than a SapTBMenuButton, the cast
						// throws ClassCastException, which the catch below turns into the returned
						// RuntimeException.
						String retval = ((SapTBMenuButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).getTextAbap(   );
						return retval;
					} catch ( Exception e ) {
						// Only Exception is caught, so an Error thrown by the bean still
						// propagates directly out of doAsPrivileged.
						return new RuntimeException( "can't call method: getText();\n"+ e.toString() );
					}
				}
			} , null);

            // checkToken runs a second time after the bean call and before the result is used.
            checkToken();

			// The bean getter returns a String, so a RuntimeException result can only come from
			// the catch branch.
			if ( _retval instanceof RuntimeException) {

                traceExecution( "getText", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}

            traceExecution( "getText", null, "ended with " + _retval );

			// A null text from the bean is returned as null; the trace above prints it as "ended
			// with null".
			return (String)_retval;
		}
		/**
		 * _text is final so the anonymous action can capture it.
		 */
		public void setText(final String _text )
		{

            traceExecution( "setText", null, "started" );

            checkToken();

            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						((SapTBMenuButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).setTextAbap(  _text );
						// Returning null on success leaves an exception object as the only
						// possible non-null result.
						return null;
					} catch ( Exception e ) {
						// The argument is quoted in the message; a null text appears as "null".
						return new RuntimeException( "can't call method: setText(\"" + _text + "\");\n"+ e.toString() );
					}
				}
			} , null);

            checkToken();

			if ( _retval instanceof RuntimeException) {

                traceExecution( "setText", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}
		}
		/**
		 * Returns the icon name string stored on the bean, not an image.
		 */
		public String getIcon( )
		{

            traceExecution( "getIcon", null, "started" );

            checkToken();

            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						String retval = ((SapTBMenuButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).getIconAbap(   );
						return retval;
					} catch ( Exception e ) {
						return new RuntimeException( "can't call method: getIcon();\n"+ e.toString() );
					}
				}
			} , null);

            checkToken();

			if ( _retval instanceof RuntimeException) {

                traceExecution( "getIcon", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}

            traceExecution( "getIcon", null, "ended with " + _retval );

			return (String)_retval;
		}
		/**
		 * Only passes the name to setIconAbap; the wrapper does nothing further with the icon.
		 */
		public void setIcon(final String _icon )
		{

            traceExecution( "setIcon", null, "started" );

            checkToken();

            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						((SapTBMenuButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).setIconAbap(  _icon );
						return null;
					} catch ( Exception e ) {
						return new RuntimeException( "can't call method: setIcon(\"" + _icon + "\");\n"+ e.toString() );
					}
				}
			} , null);

            checkToken();

			if ( _retval instanceof RuntimeException) {

                traceExecution( "setIcon", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}
		}
		/**
		 * Same pattern as getText, reading the bean's tooltip string.
		 */
		public String getTooltip( )
		{

            traceExecution( "getTooltip", null, "started" );

            checkToken();

            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						String retval = ((SapTBMenuButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).getTooltipAbap(   );
						return retval;
					} catch ( Exception e ) {
						return new RuntimeException( "can't call method: getTooltip();\n"+ e.toString() );
					}
				}
			} , null);

            checkToken();

			if ( _retval instanceof RuntimeException) {

                traceExecution( "getTooltip", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}

            traceExecution( "getTooltip", null, "ended with " + _retval );

			return (String)_retval;
		}
		public void setTooltip(final String _tooltip )
		{

            traceExecution( "setTooltip", null, "started" );

            checkToken();

            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						((SapTBMenuButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).setTooltipAbap(  _tooltip );
						return null;
					} catch ( Exception e ) {
						return new RuntimeException( "can't call method: setTooltip(\"" + _tooltip + "\");\n"+ e.toString() );
					}
				}
			} , null);

            checkToken();

			if ( _retval instanceof RuntimeException) {

                traceExecution( "setTooltip", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}
		}
		/**
		 * Read-only: this wrapper offers no matching setFcode.
		 */
		public String getFcode( )
		{

            traceExecution( "getFcode", null, "started" );

            checkToken();

            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						String retval = ((SapTBMenuButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).getFcode(   );
						return retval;
					} catch ( Exception e ) {
						return new RuntimeException( "can't call method: getFcode();\n"+ e.toString() );
					}
				}
			} , null);

            checkToken();

			if ( _retval instanceof RuntimeException) {

                traceExecution( "getFcode", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}

            traceExecution( "getFcode", null, "ended with " + _retval );

			return (String)_retval;
		}
		/**
		 * The function code and the two coordinates are forwarded as given; the wrapper does no
		 * range checks.
		 */
		public void dropdownclick(final java.lang.String fcode,final int posx,final int posy )
		{

            traceExecution( "dropdownclick", null, "started" );

            checkToken();

            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						((SapTBMenuButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).dropdownclick(  fcode,posx,posy );
						return null;
					} catch ( Exception e ) {
						// Every argument is quoted, so fcode "F1" with posx 10 and posy 20 gives:
						// can't call method: dropdownclick("F1", "10", "20").
						return new RuntimeException( "can't call method: dropdownclick(\"" + fcode + "\", \"" + posx + "\", \"" + posy + "\");\n"+ e.toString() );
					}
				}
			} , null);

            checkToken();

			// Void methods trace only a start and a failure; nothing is traced on success.
			if ( _retval instanceof RuntimeException) {

                traceExecution( "dropdownclick", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}
		}
}
