package com.sap.platin.base.util;

import com.sap.xml.XMLNode;

/**
 * Class Statistics keeps the last client and server statistics of a request while the
 * statistics are shown (see the File menu's Statistics item).
 */
public class Statistics
{
    private static boolean sActive = false;
    private static XMLNode sClientStatistics;
    private static XMLNode sServerStatistics;

    public static synchronized boolean isActive()
    {
        return sActive;
    }

    public static synchronized void setActive(boolean active)
    {
        sActive = active;
        if (!active)
            clear();
    }

    public static synchronized void clear()
    {
        sClientStatistics = null;
        sServerStatistics = null;
    }

    public static synchronized void handleClientStatistics(XMLNode statistics)
    {
        sClientStatistics = statistics;
    }

    public static synchronized void handleServerStatistics(XMLNode statistics)
    {
        sServerStatistics = statistics;
    }

    /**
     * Returns the statistics as text.
     */
    public static synchronized String dump()
    {
        StringBuilder sb = new StringBuilder();
        if (sClientStatistics != null)
            sb.append(sClientStatistics.dump(true));
        if (sServerStatistics != null)
            sb.append(sServerStatistics.dump(true));
        return sb.toString();
    }
}
