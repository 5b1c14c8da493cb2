package com.sap.platin.r3.ole;

import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.trace.T;

/**
 * Wrapper class for OLE GUI interaction
 * calls through to JNI for the implementation.
 * 
 * @see com.sap.platin.r3.ole.JniOleWrapper
 */
public class GuiOleWrapper extends GuiComponent
{
	/**
	 * Created in both constructors. The null checks below only trace an error and return a
	 * default; they never throw.
	 */
	private JniOleWrapper mJniOleWrapper = null;
	private long mAutomationId = -1;

	/**
	 * Create the Java-side of the OLE object
	 * and also associate with the corresponding JNIWrapper.
	 */
	public GuiOleWrapper() throws Exception
	{
		// The guard skips building the trace string when OLE tracing is off.
		if (T.race("OLE"))
			T.race("OLE", "new GuiOleWrapper:");

		// No native wrapper exists yet. JniOleWrapper creates it lazily the first time its id is
		// needed.
		mJniOleWrapper = new JniOleWrapper();
	}

	/**
	 * Alternative constructor,
	 * passing in the "oleWrapperId",
	 * if the Java wrapper is to be associated with an already existing
	 * JNI wrapper.
	 */
	public GuiOleWrapper(long oleWrapperId) throws Exception
	{
		if (T.race("OLE"))
			T.race("OLE", "new GuiOleWrapper");

		// Attaches to the native wrapper with this id. An id of 0 behaves like the default
		// constructor: a new native wrapper is created on first use.
		mJniOleWrapper = new JniOleWrapper(oleWrapperId);
	}

	/**
	 * Creates the OLE object for the given class name.
	 * @param className Name of the OLE class.
	 */
	public void createOleObject(String className) throws Exception
	{
		if (T.race("OLE"))
			T.race("OLE", "GuiOleWrapper.createObject: Class: " + className);

		// Without a JNI wrapper the call is only traced as an error, and the caller gets no
		// exception.
		if (mJniOleWrapper != null)
		{
			mJniOleWrapper.createOleObject(className);
		}
		else
		{
			T.raceError("GuiOleWrapper:createObject: no JniOleWrapper object.");
		}
	}

	/**
	 * Implementation of an OLE-Call.
	 * Provides immediate method invocation on
	 * the OLE-object previously created.
	 * 
	 * @param methodName Name of the OLE:Method to be called.
	 * @param jniParamListId Reference to the ParamList of values used for the OLE-Method.
	 * 
	 * @return Object The return value of the OLE-Call.
	 */

	public Object invokeOleCall(String methodName, long jniParamListId) throws Exception
	{
        // Stays null when there is no JNI wrapper, so callers cannot tell that case from an OLE
        // call that returned null.
        Object result = null;
		if (T.race("OLE"))
			T.race("OLE", "GuiOleWrapper.invokeOleCall: Method: " + methodName);

		if (mJniOleWrapper != null)
		{
            // The first call on a fresh wrapper also creates the native wrapper before invoking
            // the method.
            result = mJniOleWrapper.invokeOleCall(methodName, jniParamListId);
			if (T.race("OLE"))
                T.race("OLE", "   Result: " + result);
		}
		else
		{
			T.raceError("GuiOleWrapper:createObject: no JniOleWrapper object.");
		}
        return result;
	}

    /**
     * Implementation of an OLE-Get-Property-Call.
     * Provides immediate Get-Property-call to an 
     * OLE-Object previously created.
     * 
     * @param propertyName Name of the OLE-Property.
     * @param jniParamListId Reference to the ParamList of values used for the OLE-Method.
     *
     * @return Object The return value of the OLE-Propert-Get call
     */ 
    public Object getPropertyOleCall(String propertyName, long jniParamListId) throws Exception
    {
        // Null both for a missing JNI wrapper and for a null property value.
        Object result = null;
        if (T.race("OLE"))
            T.race("OLE", "GuiOleWrapper.getPropertyOleCall: Property: " + propertyName);

        if (mJniOleWrapper != null)
        {
            result = mJniOleWrapper.getPropertyOleCall(propertyName, jniParamListId);
            if (T.race("OLE"))
                T.race("OLE", "   Result: " + result);
        }
        else
        {
            T.raceError("GuiOleWrapper:getPropertyOleCall: no JniOleWrapper object.");
        }
        return result;
    }

    /**
     * Implementation of an OLE-Set-Property-Call.
     * Provides immediate Set-Property-call to an 
     * OLE-Object previously created.
     * 
     * @param propertyName Name of the OLE-Property.
     * @param jniParamListId Reference to the ParamList of values used for the OLE-Method.
     *
     * @return Object The return value of the OLE-Propert-Set call
     */ 
    public Object setPropertyOleCall(String propertyName, long jniParamListId) throws Exception
    {
        // Null both for a missing JNI wrapper and for a null result from the native call.
        Object result = null;
        if (T.race("OLE"))
            T.race("OLE", "GuiOleWrapper.setPropertyOleCall: Property: " + propertyName);

        if (mJniOleWrapper != null)
        {
            result = mJniOleWrapper.setPropertyOleCall(propertyName, jniParamListId);
            if (T.race("OLE"))
                T.race("OLE", "   Result: " + result);
        }
        else
        {
            T.raceError("GuiOleWrapper:setPropertyOleCall: no JniOleWrapper object.");
        }
        return result;
    }

	/**
     * Getter method for the OLE-Wrapper Id
	 * used on the C++ side.
	 * @return The OLE-Wrapper Id, or 0 if there is no JNI wrapper.
	 */
	public long getOleWrapperId() throws Exception
	{
		// 0 is returned when there is no JNI wrapper. This matches JniOleWrapper's marker for "no
		// native wrapper yet".
		long oleWrapperId = 0;
		if (mJniOleWrapper != null)
		{
			// May create the native wrapper as a side effect, so calling this getter is not free
			// of effects.
			oleWrapperId = mJniOleWrapper.getOleWrapperId();
		}
		else
		{
			T.raceError("GuiOleWrapper:getOleWrapperId: no JniOleWrapper object.");
		}
		return oleWrapperId;
	}

}
