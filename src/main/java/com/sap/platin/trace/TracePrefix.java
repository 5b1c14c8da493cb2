package com.sap.platin.trace;

/**
 * The P_ trace keys that switch on a prefix of the trace lines.
 */
public enum TracePrefix
{
    P_TIME,
    P_THREAD,
    P_MILLI
}
