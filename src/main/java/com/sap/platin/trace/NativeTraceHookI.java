package com.sap.platin.trace;

import java.util.Set;

/**
 * A hook that hands the active trace keys on to the native trace.
 */
public interface NativeTraceHookI
{
    public void updateEnvironment(Set<String> traceKeys);

    public void setNativeTraceEnabled(Set<String> traceKeys);

    public void setNativeTraceEnabled(boolean enabled);
}
