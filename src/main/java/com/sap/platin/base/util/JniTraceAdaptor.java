package com.sap.platin.base.util;

import com.sap.platin.micro.SystemPath;

import java.io.File;

/**
 * Adaptor class for the JNI tracing.
 */
public class JniTraceAdaptor {

    public final static String __PerforceId = "$Id: //javagui/810_REL/src/java_base/com/sap/platin/base/util/JniTraceAdaptor.java#2 $";

    /**
     * The trace will be initialised only once.
     */
    static boolean mIsInitialised;
    static boolean mIsEnabled;

    /** Singleton pattern */
    static JniTraceAdaptor mInstance = new JniTraceAdaptor();

    private JniTraceAdaptor() {;}


    /** Initialises the JNI tracing and applies the current enabled state. */
    public static void initialise() {
        // Get the trace directory to set as the JNI trace filename:

        File tracePath = SystemPath.TRACEDIR.getPath();
        // jniInitialise runs only on the first call. Later calls re-read the trace directory but
        // only push the enabled flag again.
        if (!mIsInitialised) {
            jniInitialise(tracePath.getAbsolutePath());
        }
        mIsInitialised = true;
        // Applies any flag set by setEnabled before initialisation, so enabling early is not lost.
        jniSetEnabled(mIsEnabled);
    }

    /** Initialises the native DP trace. */
    public static void initDPTrace() {
        jniInitDPTrace();
    }

    /**
     * The native tracing is activated/deactivated by this method. The setting is
     * propagated to the native side only once the trace has been initialised.
     *
     * @param toggle
     *            JNI native tracing is enabled, if the value is <code>true</code>.
     *            Otherwise, the native trace is disabled.
     */
    public static void setEnabled(boolean toggle) {
        mIsEnabled = toggle;
        // Before initialise the value is only remembered; the native side learns it on the first
        // initialise.
        if (mIsInitialised) {;
            jniSetEnabled(toggle);
        }
    }

    /**
     * This method determines whether or not the native trace is enabled.
     *
     * @return Whether or not the JNI tracing is enabled.
     */
    public static boolean isEnabled() {
        return mIsEnabled;
    }


    /**
     * Outputs the trace library version if the native library is loaded.
     * 
     * @return the version of the trace library, or null if the library is not loaded
     */
    public static String getLibVersionString() {
        String retVal = null;
        // Prevents calling into a library that is not loaded; in that case null is returned.
        if (GuiJniLoader.isLoaded()) {
            retVal = jniGetLibVersionString();
        }
        return retVal;
    }

    private static native void jniInitialise(String tracePath);

    private static native void jniInitDPTrace();

    private static native void jniSetEnabled(boolean toggle);


    public static native String jniGetLibVersionString();
}
