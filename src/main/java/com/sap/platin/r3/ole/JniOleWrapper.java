package com.sap.platin.r3.ole;

import com.sap.platin.trace.T;

/**
 * Main class for OLE interaction.
 * Communicates through JNI (Java Native Interface)
 * to the specific OLE implementation on the C++ side.
 *
 */
public class JniOleWrapper
{
	/**
	 * 0 means no native wrapper has been created yet. getOleWrapperId replaces it on first access.
	 */
	private long mOleWrapperId;

	/** Constructor
	 *
	 * @throws Exception
	 */
	public JniOleWrapper() throws Exception
	{
		if (T.race("OLE"))
			T.race("OLE", "new JniOleWrapper");
	}

    /** 
     * Alternative Constructor.
     * Called with existing OLE-Wrapper Id.
     * 
     * @param oleWrapperId Preexisting OLE Wrapper Id.  
     * @throws Exception
     */
    public JniOleWrapper(long oleWrapperId) throws Exception
    {
        // The default constructor only traces, so the id set below is the only state.
        this();
        mOleWrapperId = oleWrapperId;
    }

	public void createOleObject(String className) throws Exception
	{
		// Every call fetches the id through getOleWrapperId, so a native wrapper exists before any
		// native method receives its id.
		jniCreateOleObject(getOleWrapperId(), className);
	}

    /**
     * Method to implement an OLE-Call on an already 
     * previously created OLE-Object.
     *  
     * @param methodName Name of the OLE-Method
     * @param jniParamListId Reference to the ParamList containing values used in the OLE-Call.
     * 
     * @return Object The return value of the OLE-Call.
     */
	public Object invokeOleCall(String methodName, long jniParamListId) throws Exception
	{
		return jniInvokeOleCall(getOleWrapperId(), methodName, jniParamListId);
	}

    /**
     * Method to implement an OLE-Get-Property-Call on an already 
     * previously created OLE-Object.
     *  
     * @param propertyName Name of the OLE-Property
     * @param jniParamListId Reference to the ParamList containing values used in the OLE-Call.
     * 
     * @return Object The return value of the OLE-Get-Property-Call.
     */     
    public Object getPropertyOleCall(String propertyName, long jniParamListId) throws Exception
    {
        // Resolves to the private native overload of the same name, selected by the leading long
        // id.
        return getPropertyOleCall(getOleWrapperId(), propertyName, jniParamListId);
    }

    /**
     * Method to implement an OLE-Set-Property-Call on an already 
     * previously created OLE-Object.
     *  
     * @param propertyName Name of the OLE-Property
     * @param jniParamListId Reference to the ParamList containing values used in the OLE-Call.
     * 
     * @return Object The return value of the OLE-Set-Property-Call.
     */     
    public Object setPropertyOleCall(String propertyName, long jniParamListId) throws Exception
    {
        return setPropertyOleCall(getOleWrapperId(), propertyName, jniParamListId);
    }

	/**
	 * Lazy creation of the native wrapper. If jniCreateOleWrapper returns 0, the field stays 0 and
	 * the next call tries again.
	 */
	protected long getOleWrapperId() 
    {
		if (mOleWrapperId == 0)
        {
			mOleWrapperId = jniCreateOleWrapper();
        } 
		return mOleWrapperId;
	}

    /*
     * The following private methods are implemented as native methods
     * to interface directly with the OLE implementation on the C++ side.
     */
    private native long jniCreateOleWrapper();
	/**
	 * The public get/set methods share names with the native overloads below and differ only in
	 * the leading id parameter.
	 */
	private native void jniCreateOleObject(long oleWrapperId, String className);
    private native Object jniInvokeOleCall(long oleWrapperId, String methodName, long jniParamListId);
    private native Object getPropertyOleCall(long oleWrapperId, String propertyName, long jniParamListId);
    private native Object setPropertyOleCall(long oleWrapperId, String propertyName, long jniParamListId);

}
