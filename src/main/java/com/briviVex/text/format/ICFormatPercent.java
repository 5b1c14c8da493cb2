/*
 * Formats numeric strings with the stored pattern for the percent category (4). The constructor
 * converts locale separators in the pattern to DecimalFormat syntax, while getPattern and clone
 * convert them back, so each new instance converts exactly once.
 */
package com.briviVex.text.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Percent category (4). Always formats with the stored pattern.
 */
public class ICFormatPercent extends ICTextFormat {

    protected ICFormatPercent(ICTextFormatFactory factory, String general_format, int categoryFormat){
        super(factory, general_format, 4, categoryFormat);

        // The stored pattern must be in DecimalFormat syntax, because getFormatedString applies it
        // directly.
        format = replaceSeparator(format);
    }

    public String getFormatedString(String valueS){
        try {
            DecimalFormat   formater  = (DecimalFormat)NumberFormat.getNumberInstance();
            // A malformed pattern also throws IllegalArgumentException, caught below.
            formater.applyPattern(format);
            // NumberFormatException extends IllegalArgumentException, so non-numeric input is also
            // caught and returned unchanged.
            return formater.format(Double.valueOf(valueS).doubleValue());
        }catch (IllegalArgumentException ex){
            System.out.println("IllegalArgumentException : "+this.format); //$NON-NLS-1$
            return valueS;
        }
    }

    public String getPattern(){
       return rereplaceSeparator(format);
    }

    public Object clone(){
        return new ICFormatPercent(factory, rereplaceSeparator(format), categoryFormat);
    }
}
