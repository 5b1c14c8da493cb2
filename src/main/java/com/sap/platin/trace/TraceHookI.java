package com.sap.platin.trace;

/**
 * A hook that contributes system information to the trace when tracing is switched on or a
 * trace file is opened.
 */
public interface TraceHookI
{
    public String getSystemInfo();

    public String getAdvancedSystemInfo();
}
