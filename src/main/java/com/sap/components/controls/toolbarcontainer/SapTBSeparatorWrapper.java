/*
 * Gives scripts read access to a toolbar separator's function code. It uses the privileged,
 * reflective call shared by the toolbar bean wrappers.
 */
package com.sap.components.controls.toolbarcontainer;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class SapTBSeparatorWrapper  extends com.sap.guiservices.scripting.r3.GuiBeanWrapper
{

    public SapTBSeparatorWrapper(Object aTokenEventSource, Object aMessageParent) {

        super(aTokenEventSource, aMessageParent);
    }

    /**
     * "ToolBarSeparator" is what SapTBSeparator.getBeanSubtype reports.
     */
    static public String getBeanSubtype() {
        return "ToolBarSeparator";
    }
		public String getFcode( )
		{

            traceExecution( "getFcode", null, "started" );

            checkToken();

            // A cleared script object fails here with a message naming SapTBSeparatorWrapper.
            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						// The returned code is whatever was last passed to
						// SapTBSeparator.setFcode, or null if none was set.
						String retval = ((SapTBSeparator)getBeanMethod.invoke(mScriptObject, (Object[])null )).getFcode(   );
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

            // The trace shows "ended with null" when no code has been set.
            traceExecution( "getFcode", null, "ended with " + _retval );

			return (String)_retval;
		}
}
