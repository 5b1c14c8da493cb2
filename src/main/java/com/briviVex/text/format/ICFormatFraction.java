/*
 * Renders a numeric string as a whole part plus the closest simple fraction, such as "2 3/4", for
 * fraction formats 16 and 17, and returns any other input unchanged. getFraction leaves its whole
 * part, numerator and denominator in instance fields, so each call overwrites the last result.
 */
package com.briviVex.text.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ICFormatFraction extends ICTextFormat {
    protected ICFormatFraction(ICTextFormatFactory factory, String general_format, int categoryFormat){
        super(factory, general_format, 16, categoryFormat);

        format = replaceSeparator(format);
    }

    public String getFormatedString(String valueS){
        switch (categoryFormat) {
        case 16 :
        case 17 :
            return getFraction(valueS);
        default :
            return valueS;
        }
    }

    public Object clone(){
        return new ICFormatFraction(factory, rereplaceSeparator(format), categoryFormat);
    }

    double  ganzzahl = 1;
    int     zaehler  = 0;
    int     nenner   = 1;

    protected String getFraction(String valueS){
        // A non-numeric string throws NumberFormatException here, outside the try below.
        double      valueD1 = Double.valueOf(valueS).doubleValue();
        double      valueD;

        valueD = Math.abs(valueD1);

        // fractional part as 16.16 fixed point value
        int         zahl = (int)((valueD - Math.floor(valueD)) * 65536.0);
        int         diff = Integer.MAX_VALUE;
        int         max;

        // Format 16 tries denominators 2 to 8, since the loop stops below max; other formats try 2
        // to 98.
        switch (categoryFormat) {
        case 16 :
            max = 9;
            break;
        default :
            max = 99;
        }

        // For 2.75, zahl is 49152. At i=2, 98304 rounds to 131072, giving 2/2 with error 16384. At
        // i=3, 147456 rounds to 131072, giving 2/3 with error 5461. At i=4 the product is exactly
        // 196608, so 3/4 is kept with error 0 and the loop ends.
        for (int i=2 ; i<max ; i++){
            int         l = i*zahl;
            // nearest whole numerator for denominator i
            int         l3 = (l + 0x8000) & ~0xFFFF;
            int         div = Math.abs(l - l3)/i;

            // Strict < keeps the smaller denominator on ties: 0.99 under format 16 gives error 656
            // for every denominator, so 2/2 stays.
            if (div < diff){
                diff = div;

                zaehler = l3 >> 16;
                nenner = i;
                if (diff == 0){
                    break;
                }
            }
        }
        // The sign goes on the whole part only: -2.75 gives ceil -2 and fraction 3/4, printed "-2
        // 3/4".
        if (valueD1 >= 0){
            ganzzahl = Math.floor(valueD1);
        }else {
            ganzzahl = Math.ceil(valueD1);
        }

        // A numerator equal to its denominator means the fraction rounded up to one, so 0.99
        // prints "1".
        if (zaehler == nenner){
            if (valueD1 >= 0){
                ganzzahl++;
            }else {
                ganzzahl--;
            }
            zaehler = 0;
            nenner = 1;
        }

        DecimalFormat formater  = (DecimalFormat)NumberFormat.getNumberInstance();
        formater.applyPattern("0");

        try {
            if (zaehler != 0){
                return ""+formater.format(ganzzahl)+" "+formater.format(zaehler)+"/"+formater.format(nenner);
            }else {
                return formater.format(ganzzahl);
            }
        }catch (IllegalArgumentException ex){
            System.out.println("IllegalArgumentException"); //$NON-NLS-1$
            return ""; //$NON-NLS-1$
        }
    }
}
