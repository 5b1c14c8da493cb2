package com.sap.platin.base.util;

import com.sap.platin.trace.NativeTraceHookI;

import java.util.Set;

/**
 * This class is responsible to enable or disable native trace according to trace keys
 */
public class NativeTraceHook implements NativeTraceHookI {

    public void updateEnvironment(Set<String> traceKeys) {
        boolean initDPTrace = false;
        for (String element : traceKeys) {
            // A key "E_FOO=1" passes "FOO=1" to setenv. It is applied only if the platin library
            // loads.
            if (element.startsWith("E_")) {
                String envVar = element.substring(2);
                if (GuiJniLoader.loadPlatinLibrary()) {
                    JniGuiUtilities.setenv(envVar);
                    initDPTrace = true;
                }
            }
        }
        // Enable trace on DP layer if env is set
        if (initDPTrace) {
            JniTraceAdaptor.initDPTrace();
        }
    }

    public void setNativeTraceEnabled(Set<String> traceKeys) {
        boolean enabled = false;
        for (String element : traceKeys) {
            // Any single "C_" key enables native tracing; without one, tracing is switched off.
            if (element.startsWith("C_")) {
                enabled = true;
                break;
            }
        }
        JniTraceAdaptor.setEnabled(enabled);
    }

    public void setNativeTraceEnabled(boolean enabled) {
        JniTraceAdaptor.setEnabled(enabled);
    }
}
