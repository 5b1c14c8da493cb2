package com.sap.platin.wdp.util;

import com.sap.platin.base.util.GuiMetric;

/**
 * This class converts the size values used by Webdynpro
 * into the metrics of GuiMetric.
 */
public class WdpMetric extends GuiMetric {

    /**
     * Compute correct Width value from WDP specific Metric.
     * @param in   String in WDP representing the Size-value (e.g "10px")
     * @param outputMetric type of the Metric we would use later (Java or DIP)
     * @return int   computed value in outputMetric
     */
    public static int convertWidth(String in, int outputMetric) {
        // The base value is 0, so any percentage size converts to 0.
        return convertWidth(in, 0, outputMetric);
    }

    /**
    * Compute correct Height value from WDP specific Metric.
    * @param in   String in WDP representing the Size-value (e.g "10px")
    * @param outputMetric type of the Metric we would use later (Java or DIP)
    * @return int   computed value in outputMetric
    */
    public static int convertHeight(String in, int outputMetric) {
        return convertHeight(in, 0, outputMetric);
    }

    /**
     * Compute correct Width value from WDP specific Metric, take
     * in care the optional base value
     * @param  in   String in WDP representing the Size-value
     *                    (e.g "10px")
     * @param  baseValue an ontional value which represent html context
     *                   size as reference, used for % calculation
     * @param  outputMetric type of the Metric we would use later (Java or DIP)
     * @return int   computed value in outputMetric
     */
    public static int convertWidth(String in, int baseValue, int outputMetric) {
        int retVal = 0;

        if ((in != null) && (in != "")) {
            int value = getNonMetricValue(in);
            int metric = getMetric(in);

            // Metric 8 is a percentage of baseValue, truncated toward zero. "50%" of 300 gives
            // 150, and "1%" of 50 gives 0.
            if (metric != 8) {
                retVal = GuiMetric.convertWidth(value, metric, outputMetric);
            } else {
                /* want the width of the basecontext, using the % as percent */
                retVal = (int)(value / 100.0 * baseValue);
            }
        }

        return retVal;
    }

    /**
     * Compute correct Height value from WDP specific Metric, take
     * in care the optional base value
     * @param  in   String in WDP representing the Size-value (e.g "10px")
     * @param  baseValue an ontional value which represent html context size as
     *                   reference, used for % calculation
     * @param  outputMetric type of the Metric we would use later (Java or DIP)
     * @return int   computed value in outputMetric
     */
    public static int convertHeight(String in, int baseValue, int outputMetric) {
        int retVal = 0;
        if ((in != null) && (in != "")) {
            int value = getNonMetricValue(in);
            int metric = getMetric(in);
            if (metric != 8) {
                retVal = GuiMetric.convertHeight(value, metric, outputMetric);
            } else {
                /* want the height of the basecontext, using the % as percent */
                retVal = (int)(value / 100.0 * baseValue);
            }
        }
        return retVal;
    }


    /**
     * Gets the internal Metric type to be used for conversion:
     * 8 for "%", 3 for "px", 9 for "ex", 10 for "em", pixel otherwise.
     * @param value String representation of a Size-value (e.g. "10px")
     * @return int Metric information
     */
    public static int getMetric(String value) {
        // Pixels (3) are the default for null, empty or unrecognised suffixes, so "10" is treated
        // as 10px.
        int retVal = 3;
        if (value == null || value.length() == 0) {
            return retVal;
        }

        value = value.trim();

        if (value.endsWith("%")) {
            retVal = 8;
        } else if (value.endsWith("px")) {
            retVal = 3;
        } else if (value.endsWith("ex")) {
            retVal = 9;
        } else if (value.endsWith("em")) {
            retVal = 10;
        }
        return retVal;
    }


    /**
     * Returns the numeric part of a Metric Value-String
     * @param value String representation (e.g. "10px")
     * @return int numeric value of this Size, 0 if it is not a number
     */

    public static int getNonMetricValue(String value) {
        int retval = 0;
        if (value == null || value.length() == 0) {
            return retval;
        }

        value = value.trim();
        try {
            // Case 3 covers both "12px" and a plain "12". An unrecognised suffix such as "12pt"
            // also lands here, fails to parse and yields 0.
            switch (getMetric(value)) {
            case 8:
                // The length check keeps a bare "%" at 0 without attempting a parse.
                if( value.length() > 1 ) {
                    retval = Integer.parseInt(value.substring(0,
                        value.length() -1).trim());
                }
                break;
            case 10:
            case 9:
                // Two suffix characters are stripped, so "2em" gives 2. Fractions such as "1.5em"
                // fail integer parsing and yield 0.
                if( value.length() > 2 ) {
                    retval = Integer.parseInt(value.substring(0,
                        value.length() -2).trim());
                }
                break;
            case 3:
                if ( value.endsWith("px") ) {
                    retval = Integer.parseInt(value.substring(0,
                        value.length() - 2).trim());
                } else {
                    retval = Integer.parseInt(value.substring(0,
                        value.length()).trim());
                }
                break;
            case -1:
                retval = Integer.parseInt(value);
                break;
                default:
                    break;
            }
        } catch (NumberFormatException nfe) {
            // not a number: the value stays 0
        }

        return retval;
    }
}
