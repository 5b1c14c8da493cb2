package com.sap.plaf.frog.util;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.frog.FrogLookAndFeel;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;

/**
 * Trace utility of the look and feel. In stand alone mode the output goes to
 * System.err, otherwise it is forwarded to the SAP trace class T.
 */

public class FrogTrace extends JComponent {
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/util/FrogTrace.java#1 $";

	private static Class mTclass = null;
    private static Method mTrace1;
    private static Method mTrace2;
    static boolean mIsStandAlone = true;
    private static Object[] mObjectArray1 = new Object[1];
    private static Object[] mObjectArray2 = new Object[2];;

    // mCurrentTimeMillis is used to display the time since last trace
    private static long mCurrentTimeMillis = -1;
    private static boolean mTimePrefix;
    private static boolean mThreadPrefix;
    private static boolean mMilliPrefix;

    private static SimpleDateFormat mSimpleDateFormat;
    private static DecimalFormat mDecimalFormat;

    static {
	// In stand-alone mode mTclass points at FrogTrace itself and the Method fields stay null.
	// trace(String, String) tests mIsStandAlone first, so those null methods are never invoked
	// there.
	if (LookAndFeelUtil.isLFStandAlone()) {
	    mTclass = FrogTrace.class;
	} else {
	    try {
		mTclass = Class.forName("com.sap.platin.trace.T");
		mTrace1 = mTclass.getMethod("race", new Class[] { String.class });
		mTrace2 = mTclass.getMethod("race", new Class[] { String.class, String.class });
		// This is reached only when both lookups succeed. Any exception leaves mIsStandAlone true,
		// so output falls back to System.err.
		mIsStandAlone = false;
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }

    /**
         * This method defines the entry point to T, the SAP trace facility
         * 
         * @param key
         * @param outputString
         */
    public static void trace(String key, String outputString) {
	if (mIsStandAlone) {
	    if (FrogLookAndFeel.isTracing()) {
		System.err.println(getPrefix(key) + outputString);
	    }
	} else {
	    try {
		mObjectArray2[0] = key;
		mObjectArray2[1] = outputString;
		mTrace2.invoke(mTclass, mObjectArray2);
	    } catch (Exception e) {
		System.err.println("FrogTrace could not invoke method in class T");
		e.printStackTrace();
	    }
	}
    }

    /**
     * This method defines the entry point to T, the SAP trace facility
     * 
     * @param key
     * @return false
     */
    public static boolean trace(String key) {
	// Always returns false and ignores key.
	return false;
    }

    /**
     * Each part is prepended, so the final order is "<time> [<thread>] (+ <n> ms) <key>: ". A flag
     * may only be set once its formatter is non-null.
     */
    private static String getPrefix(String key) {
	String retval = key + ": ";

	if (mMilliPrefix) {
	    long lastTimeMillis = mCurrentTimeMillis;
	    mCurrentTimeMillis = System.currentTimeMillis();

	    // The -1 sentinel means no earlier timed call. The first call only records the time and
	    // adds no elapsed part.
	    if (lastTimeMillis != -1) {
		retval = "(+ " + mDecimalFormat.format(mCurrentTimeMillis - lastTimeMillis) + " ms) " + retval;
	    }
	}

	if (mThreadPrefix) {
	    retval = "[" + Thread.currentThread().getName() + "] " + retval;
	}

	if (mTimePrefix) {
	    retval = mSimpleDateFormat.format(new Date()) + " " + retval;
	}

	return retval;
    }

}
