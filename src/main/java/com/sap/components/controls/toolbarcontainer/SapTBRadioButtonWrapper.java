/*
 * Adds a scripted groupId read on top of the toggle-button wrapper, using the same privileged,
 * reflective call as the other bean wrappers.
 */
package com.sap.components.controls.toolbarcontainer;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class SapTBRadioButtonWrapper  extends SapTBToggleButtonWrapper
{
    public SapTBRadioButtonWrapper(
        Object aTokenEventSource, Object aMessageParent) {

        super(aTokenEventSource,aMessageParent);
    }
    /**
     * Static methods are hidden, not overridden, so the subtype returned depends on the class
     * named at the call site: SapTBRadioButtonWrapper gives "ToolBarRadioButton".
     */
    static public String getBeanSubtype() {
        return "ToolBarRadioButton";
    }
		public String getGroupId( )
		{

            traceExecution( "getGroupId", null, "started" );

            checkToken();

            // A cleared script object is rejected before the privileged block is entered.
            if (mScriptObject == null){
                throw new RuntimeException( "script object " +this.getClass().getName()+ " is no longer valid." );
            }


			Object _retval = Subject.doAsPrivileged( getSubject(), new PrivilegedAction(){
				public Object run() {
					try {
						Method getBeanMethod = mScriptObject.getClass().getMethod(   "getObject",  (java.lang.Class[])null );
						// The bean must be a SapTBRadioButton; any other type fails the cast and
						// is returned as a RuntimeException.
						String retval = ((SapTBRadioButton)getBeanMethod.invoke(mScriptObject, (Object[])null )).getGroupId(   );
						return retval;
					} catch ( Exception e ) {
						return new RuntimeException( "can't call method: getGroupId();\n"+ e.toString() );
					}
				}
			} , null);

            checkToken();

			if ( _retval instanceof RuntimeException) {

                traceExecution( "getGroupId", null, "throws RuntimeException" );

				throw (RuntimeException)_retval;
			}

            // A null group id is returned as null and traced as "ended with null".
            traceExecution( "getGroupId", null, "ended with " + _retval );

			return (String)_retval;
		}
}
