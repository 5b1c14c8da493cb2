/*
 * Wraps native tracing and SAP helper calls behind static methods, keeping the trace on/off state
 * on the Java side so it can be set before the native side is ready. initialise() must run before
 * enabling has any native effect; it then pushes the stored state down. The other calls either
 * check or load the native library themselves.
 */
package com.sap.platin.r3.util;

import com.sap.platin.micro.SystemAccess;
import com.sap.platin.trace.T;

import java.io.File;

/**
 * Adapter for controlling tracing of native components.
 * 
 * Please note that the initialisation methods of this class are
 * "heavyweight", i.e. they may take some time. Consider caching
 * data if you need quick access
 */
public class JniTraceAdaptor {
    public static final String __PerforceId = 
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/JniTraceAdaptor.java#1 $";
 
    /**
     * Set once initialise() has run; gates every jniSetEnabled call.
     */
    static boolean mIsInitialised;
    static boolean mIsEnabled;
    static JniTraceAdaptor mInstance = new JniTraceAdaptor();
        
    //////////////////////////////////////////////////////////////////////////
    /**
     * Prevent the creation of external instances.
     */
    private JniTraceAdaptor() {
        
    }
    
    public static void initialise() {
        File tracePath = SystemAccess.locatePath(9);
        
        // The native initialisation runs only on the first call; later calls just re-apply the
        // stored enabled state.
        if(!mIsInitialised) {
            jniInitialise(tracePath.getAbsolutePath());
        }
        mIsInitialised = true;
        
        // Now set the correct trace state 
        jniSetEnabled(mIsEnabled);
    }
    
    public static void setEnabled(boolean toggle) {
        mIsEnabled = toggle;
        // Before initialise() the value is only stored, and initialise() forwards it later.
        if(mIsInitialised) {
            jniSetEnabled(toggle);
        }
    }    
    
    public static boolean isEnabled() {        
        return mIsEnabled;
    }
    
    /**
     * Returns null when the library is not already loaded, since this method never loads it.
     */
    public static String getLibVersionString() {
        String retVal = null;
        if(GuiJniLoader.isLoaded()) {
            retVal = jniGetLibVersionString();
        }
        return retVal;
    }
    
    public static String translateSsoCookie(String cookie) {
        GuiJniLoader.loadPlatinLibrary();
        
        String retval = null;
        // Any Throwable, including a link error from the native call, is traced instead of thrown,
        // and a null or failed result becomes "".
        try {
            retval = jniTranslateSsoCookie(cookie);
        } catch (Throwable t) {
            T.raceError("translateSsoCookie: " + t, t);
        }
        if (retval == null) {
            return "";
        }
        return retval;
    }

    public static String getMessageServerInfo(final String messageServer) {
        String retVal = "";
        // Stays "" when the library cannot be loaded.
        if(GuiJniLoader.loadPlatinLibrary()) {
            retVal = jniGetMessageServerInfo(messageServer);
        }
        return retVal;
    }


    private static native void   jniInitialise(String folder);
    private static native void   jniSetEnabled(boolean enabled);
    public static native String jniGetLibVersionString();
    
    private static native String jniTranslateSsoCookie(String cookie);
    private static native String jniGetMessageServerInfo(final String messageServer);
}
