package com.sap.platin.trace;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

/**
 * Measurements of the running process for profiling output.
 */
public class C
{
    private C()
    {
    }

    /**
     * @return the CPU time used by this process in nanoseconds, or -1 if the VM can't tell
     */
    public static long getProcessCpuTime()
    {
        OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        if (os instanceof com.sun.management.OperatingSystemMXBean)
            return ((com.sun.management.OperatingSystemMXBean)os).getProcessCpuTime();
        return -1;
    }
}
