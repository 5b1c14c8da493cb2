package com.sap.platin.trace;

import java.util.List;

/**
 * A filter registered for a trace key; it decides from the F_ arguments whether a trace line is
 * written.
 */
public interface TraceFilterableI
{
    public boolean filter(List<String> filterArguments);
}
