package com.sap.platin.base.util;

import com.sap.platin.base.history.HistoryCodec;
import com.sap.platin.trace.T;

import java.lang.reflect.Field;

/**
 * Provides access to functionality of the native utilities library.
 * The following interface is provided:
 * <ul>
 * <li>public static void forceFocus(Object hint)</li>
 * <li>public static String getenv(String name)</li>
 * <li>public static int setenv(String envVar)</li>
 * <li>field access, keyring access and native cleanup</li>
 * </ul>
 */
public class JniGuiUtilities {

    public final static String __PerforceId = "";

    /**
     * Forces the focus by calling the native library.
     *
     * @param hint
     *            hint passed to the native library
     */
    public static void forceFocus(Object hint) {
        // Passes the hint through unchanged; any interpretation of it happens in the native
        // library. Without the library (see GuiJniLoader.isLoaded) the window keeps the focus
        // that toFront gave it.
        try {
            jniForceFocus(hint);
        } catch (UnsatisfiedLinkError e) {
            if (T.race("JPLATIN")) {
                T.race("JPLATIN", "JniGuiUtilities.forceFocus(): " + e);
            }
        }
    }

    /**
     * Gets the value of an environment variable from the native library.
     *
     * @param name
     *            Supply an environment variable name.
     * @return the value of passed environment variable
     */
    public static String getenv(String name) {
        return jniGetEnv(name);
    }

    /**
     * Passes the input string to the native library, which adds or changes
     * environment variables.
     *
     * @param envVar
     *            Supply an environment variable setting.
     * @return the result code of the native call
     */
    public static int setenv(String envVar) {
        return jniSetEnv(envVar);
    }

    /**
     * Reads the value of a field through the native library.
     *
     * @param targetC class of the target
     * @param targetO target object
     * @param field   the field to read
     * @return the value of the field
     */
    public static Object getValue(Class<?> targetC, Object targetO, Field field) {
        // Only primitive field types get a type code and wrapper class; any other field type keeps
        // tNum 0 and b null.
        final Class<?> c = field.getType();
        Class<?> b = null;
        int tNum = 0;

        // Determine java primitive type and set type class accordingly
        if (c == Void.TYPE) {
            b = Void.class;
            tNum = 1;
        } else if (c == Integer.TYPE) {
            b = Integer.class;
            tNum = 2;
        } else if (c == Long.TYPE) {
            b = Long.class;
            tNum = 3;
        } else if (c == Boolean.TYPE) {
            b = Boolean.class;
            tNum = 4;
        } else if (c == Byte.TYPE) {
            b = Byte.class;
            tNum = 5;
        } else if (c == Character.TYPE) {
            b = Character.class;
            tNum = 6;
        } else if (c == Float.TYPE) {
            b = Float.class;
            tNum = 7;
        } else if (c == Double.TYPE) {
            b = Double.class;
            tNum = 8;
        } else if (c == Short.TYPE) {
            b = Short.class;
            tNum = 9;
        }

        return jniGetObject(targetC, targetO, tNum, b, field);
    }

    /**
     * Writes the value of a field through the native library.
     *
     * @param targetC class of the target
     * @param targetO target object
     * @param field   the field to write
     * @param value   the new value
     */
    public static void setValue(Class<?> targetC, Object targetO, Field field, Object value) {
        // Unlike getValue, no type code is computed here; the field is passed to the native side
        // as a plain Object.
        jniSetObject(targetC, targetO, field, value);
    }

    /**
     * Simply wrapper around {@link #jniExitCWorld()}.
     */
    public static void exitCWorld() {
        jniExitCWorld();
    }

    /**
     * Retrieves the secret stored in the keyring.
     *
     * @param key     key of the entry
     * @param service service of the entry
     * @return the KeyringData structure
     */
    public static HistoryCodec.KeyringData getPasswd(String key, String service) {
        // The native call reports its status through this one-element array.
        int[] errVal = new int[1];
        // Preset to -1 so that if the native side never writes a status, the result is
        // KeyringNotAccessible rather than a valid entry.
        errVal[0] = -1;
        char[] passwd = jniGetPasswd(key, service, errVal);
        HistoryCodec.KeyringData res = null;
        // Status 0 is the only case that keeps the returned characters. Status 1 means the key was
        // not found, and every other value means the keyring is inaccessible; both drop the
        // password.
        if (errVal[0] == 0) {
            res = new HistoryCodec.KeyringData(HistoryCodec.KeyringAccessResults.KeyringDataValid, passwd);
        } else if (errVal[0] == 1) {
            res = new HistoryCodec.KeyringData(HistoryCodec.KeyringAccessResults.KeyNotFound, null);
        } else {
            res = new HistoryCodec.KeyringData(HistoryCodec.KeyringAccessResults.KeyringNotAccessible, null);
        }
        return res;
    }

    /**
     * Changes or adds a value in the keyring.
     *
     * @return the result code of the native call
     */
    public static int setPasswd(String key, String service, char[] passwd) {
        return jniSetPasswd(key, service, passwd);
    }

    /**
     * Removes the entry from the keyring.
     *
     * @return the result code of the native call
     */
    public static int removePasswd(String key, String service) {
        return jniRemovePasswd(key, service);
    }


    /**
     * The native methods take Object for the field, so the caller decides what is passed.
     */
    private static native void jniForceFocus(Object hint);

    private static native String jniGetEnv(String name);

    private static native int jniSetEnv(String envVar);

    private static native void jniSetObject(Class<?> targetC, Object targetO, Object field1, Object value);

    private static native Object jniGetObject(Class<?> targetC, Object targetO, int tNum, Class<?> b, Object field1);

    /** clean native data */
    private static native void jniExitCWorld();

    private static native char[] jniGetPasswd(String key, String service, int[] errVal);

    private static native int jniSetPasswd(String key, String service, char[] passwd);

    private static native int jniRemovePasswd(String key, String service);
}
