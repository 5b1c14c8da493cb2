/*
 * Creates a native automation result list bound to an agilib adaptor handle and fills it, in array
 * order, from Java result objects during construction. Each element is dispatched by runtime type
 * to one of the overloaded native add calls, so every element causes exactly one add call or an
 * exception. The id returned by getId() is what JniAgiLibAdaptor hands to its native process
 * calls, and the encoding set here must be in place before the first string is added.
 */
package com.sap.platin.r3.protocol.diag;

import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.automation.GuiAutomationResult;
import com.sap.platin.base.util.GuiStringConverter;
import com.sap.platin.r3.util.GuiJniLoader;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.math.BigInteger;

public class JniAutomationResultList 
{
    private long mAutomationResultListId;
    private String mContentEncoding = null;

	public JniAutomationResultList(
		long jniAgiLibAdaptorId,
		Object[] automationResults,
		String javaEncoding)
		throws Exception {
		super();

		if (T.race("PAR")) {
			T.race("PAR", "new JniAutomationResultList");
		}

    // The javaEncoding is needed to convert Strings to Bytes
    mContentEncoding = javaEncoding;
		
		// The library is loaded before the first native call; failure throws an Exception without
		// a message.
		if (GuiJniLoader.loadPlatinLibrary() == false) {
			throw new Exception();
		}
		
    if(T.race("JNI")){
      T.race("JNI","jniCreateAutomationResultList(" + jniAgiLibAdaptorId + ")" );
    }
		
		// The list must exist before any add, since every add call takes its id; a null
		// automationResults array throws NullPointerException at the loop, after the native list
		// was created.
		mAutomationResultListId = jniCreateAutomationResultList(jniAgiLibAdaptorId);
		for (int i=0; i < automationResults.length ; i++) 
		{
      addResult(automationResults[i]);
		}
	}
	
	public long getId() {
		return mAutomationResultListId;
	}

    private void addResult(Object automationResultObject) throws Exception
    {
        // A null element still produces an add call, through the overload that takes no value.
        if (automationResultObject == null) {
          if(T.race("JNI")){
            T.race("JNI","jniAddResult(" + mAutomationResultListId + ")" );
          }
            jniAddResult(mAutomationResultListId);
        } 
        else if (automationResultObject instanceof GuiAutomationResult) {
            GuiAutomationResult automationResult =  (GuiAutomationResult) automationResultObject;
            // A non-zero return code records the exception text instead of a value; with code 0
            // the wrapped result object is dispatched again by this method, so a null result
            // object ends in the null branch and a nested result is unwrapped once more.
            if (automationResult.getReturnCode() != 0) {
              if(T.race("JNI")){
                T.race("JNI","jniAddException(" + mAutomationResultListId + ", " + automationResult.getExceptionText() + ")" );
              }
                jniAddException(mAutomationResultListId, automationResult.getExceptionText());
            } else {
                // Call addResult once again to process the result object
                addResult(automationResult.getResultObject());
            }
        } 
        else if (automationResultObject instanceof GuiAutomationId) {
          if(T.race("JNI")){
            GuiAutomationId automationId = (GuiAutomationId) automationResultObject;
            T.race("JNI","jniAddResult(" + mAutomationResultListId + ", " + automationId.getId() + ")" );
          }
            // The overload is chosen by the static type of getId(), so ids travel separately from
            // the number branch below, which always uses the long or double variant.
            jniAddResult(mAutomationResultListId, ((GuiAutomationId) automationResultObject).getId());
        } 
        // integral numbers are passed as long, all other numbers as double
        else if (   automationResultObject instanceof Number) 
        {
            // Example: Integer 7 or Long 7 goes as long 7, while Float 1.5f or a BigDecimal goes
            // as double 1.5 via doubleValue(); BigInteger.longValue() keeps only the low 64 bits,
            // so a value beyond the long range wraps.
            if ( (automationResultObject instanceof Integer) ||
                (automationResultObject instanceof Short)    ||
                (automationResultObject instanceof Long)    ||
                (automationResultObject instanceof Byte)     ||
                (automationResultObject instanceof BigInteger)) {
              if(T.race("JNI")){
                T.race("JNI","jniAddResult(" + mAutomationResultListId + ", " + ((Number) automationResultObject).longValue() + ")" );
              }
              if(T.race("JNI0")){
                T.race("JNI0","jniAddResult(" + mAutomationResultListId + ", " + ((Number) automationResultObject).longValue() + ")" );
              }
                jniAddResult(mAutomationResultListId, ((Number) automationResultObject).longValue());
            } else {
               if(T.race("JNI")){
                  T.race("JNI","jniAddResult(" + mAutomationResultListId + ", " + ((Number) automationResultObject).doubleValue() + ")" );
                }
                jniAddResult(mAutomationResultListId, ((Number) automationResultObject).doubleValue());
            }
        }
        else if (automationResultObject instanceof Boolean) 
        {
          if(T.race("JNI")){
            T.race("JNI","jniAddResult(" + mAutomationResultListId + ", " + ((Boolean) automationResultObject).booleanValue() + ")" );
          }
            jniAddResult(
                mAutomationResultListId, 
                ((Boolean) automationResultObject).booleanValue());
        // Strings are converted to bytes with the content encoding
        } else if (automationResultObject instanceof String) {
      
          // The string is encoded with the encoding given at construction and sent through
          // jniAddConvertedResult, separate from the raw byte[] overload used for byte arrays
          // below.
          byte[] bytes = GuiStringConverter.stringToByteArray((String) automationResultObject, getContentEncoding());
          if(T.race("JNI")){
            T.race("JNI","jniAddResult(" + mAutomationResultListId + ", " + bytes + ")" );
          }
          jniAddConvertedResult(mAutomationResultListId, bytes);
        } else if (automationResultObject instanceof byte[]) {
          if(T.race("JNI")){
            byte[] bytes = (byte[]) automationResultObject;
            T.race("JNI","jniAddResult(" + mAutomationResultListId + ", " + bytes + ")" );
          }
            // Byte arrays are passed unchanged, with no encoding step.
            jniAddResult(mAutomationResultListId, (byte[]) automationResultObject);
        } else {
          // at present, there isn't any other allowed AutomationResult than the handled types
            T.raceError("JniAutomationResultList.addResult: invalid type " + automationResultObject.getClass());
            // Any other type ends construction with an IOException, after the native list was
            // created and possibly partly filled.
            throw new IOException();
        } 
    }

  /**
   * @return the contentEncoding
   */
  public String getContentEncoding() {
    return mContentEncoding;
  }

  /**
   * @param contentEncoding the contentEncoding to set
   */
  public void setContentEncoding(String contentEncoding) {
    mContentEncoding = contentEncoding;
  }

	/**
	 * Every native call here is synchronized on this list object.
	 */
	private synchronized native long jniCreateAutomationResultList(long jniAgiLibAdaptorId);
	private synchronized native void jniAddConvertedResult(long automationResultListId, byte[] stringBytesValue);
	private synchronized native void jniAddResult(long automationResultListId, long longValue);
	private synchronized native void jniAddResult(long automationResultListId, boolean booleanValue);
	private synchronized native void jniAddResult(long automationResultListId, double doubleValue);
	private synchronized native void jniAddResult(long automationResultListId, int intValue);
	private synchronized native void jniAddResult(long automationResultListId, byte[] bytesValue);
	private synchronized native void jniAddObject(long automationResultListId, long jniAutomationId);
	private synchronized native void jniAddResult(long automationResultListId);
	private synchronized native void jniAddException(long automationResultListId, String exceptionText);

}
