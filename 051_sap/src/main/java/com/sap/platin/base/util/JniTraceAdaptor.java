/*
 * Static on/off switch for native tracing, kept in two flags. setEnabled may be called before
 * initialise: it only stores the flag until initialise has run. initialise starts the native side
 * once, using the path from SystemAccess.locatePath(9), and then applies the stored flag.
 */
package com.sap.platin.base.util;

import com.sap.platin.micro.SystemAccess;

import java.io.File;

/**
 * Allow Java to delegate to same SAP system level tracing used by other platform components
 */
public class JniTraceAdaptor
{
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/platin/base/util/JniTraceAdaptor.java#1 $";
  static boolean   mIsInitialised;
  static boolean   mIsEnabled;
  static JniTraceAdaptor mInstance;
  static 
  {
    mInstance = new JniTraceAdaptor();
  }
  
  private JniTraceAdaptor()
  {
  }
  
  public static void initialise()
  {
    File tracePath =  SystemAccess.locatePath(9);
    if (!mIsInitialised)
      jniInitialise(tracePath.getAbsolutePath());
    
    mIsInitialised = true;
    // Applies the flag from any earlier setEnabled call, so a toggle made before initialisation is
    // not lost.
    jniSetEnabled(mIsEnabled);
  }
  
  public static void setEnabled(boolean toggle)
  {
    mIsEnabled  = toggle;
    if (mIsInitialised)
      jniSetEnabled(toggle);
  }
  
  public static boolean isEnabled()
  {
    return mIsEnabled;
  }

	public static String getLibVersionString()
	{
		String retVal = null;

		// Returns null until GuiJniLoader reports the native library as loaded, so the native
		// method is not called while unbound.
		if (GuiJniLoader.isLoaded())
		{
			retVal = jniGetLibVersionString();
		}
		return retVal;
	}

	// ****************************************************************
	// Native methods
	// ****************************************************************
	
  private static native void jniInitialise(String tracePath);
  private static native void jniSetEnabled(boolean toggle);
  public static native String jniGetLibVersionString();
  
}
