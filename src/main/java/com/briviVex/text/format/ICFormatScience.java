/*
 * Writes numeric strings in scientific notation for the science category (8). Format 14 gives two
 * decimals and a two-digit exponent, format 15 gives one decimal and an exponent capped at 9, and
 * other formats return the input unchanged. Both methods find the exponent by repeated division by
 * ten and use separate DecimalFormats for mantissa and exponent.
 */
package com.briviVex.text.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ICFormatScience extends ICTextFormat {
    protected ICFormatScience(ICTextFormatFactory factory, String general_format, int categoryFormat){
        super(factory, general_format, 8, categoryFormat);

        format = replaceSeparator(format);

        switch (categoryFormat) {
        case 13 :
            seperateDigits = true;
            break;
        }
    }

    public String getFormatedString(String valueS){
        switch (categoryFormat) {
        case 14 :
            return getScienceHundreds(valueS);
        case 15 :
            return getDoubleScience(valueS);
        default :
            return valueS;
        }
    }

    public String getPattern(){
       return rereplaceSeparator(format);
    }

    public Object clone(){
        return new ICFormatScience(factory, rereplaceSeparator(format), categoryFormat);
    }

    protected String getScienceHundreds(String valueS){
        double                  valueD = Double.valueOf(valueS).doubleValue();
        int                     h=0;

        // Only values above 10 are scaled, so 10 itself, smaller values and every negative value
        // keep exponent 0. 12345 becomes 1.2345 with h=4 and prints "1.23E+04" in a US locale.
        while (valueD > 10){
            valueD/=10;
            h++;
        }

        DecimalFormat    formater =
        (DecimalFormat)NumberFormat.getNumberInstance();
        formater.applyPattern("0.00"); //$NON-NLS-1$

        DecimalFormat    formater2 =
        (DecimalFormat)NumberFormat.getNumberInstance();
        formater2.applyPattern("00"); //$NON-NLS-1$

        try {
            return ""+formater.format(valueD)+"E+"+formater2.format(h);  //$NON-NLS-1$//$NON-NLS-2$
        }catch (IllegalArgumentException ex){
            System.out.println("IllegalArgumentException"); //$NON-NLS-1$
            return ""; //$NON-NLS-1$
        }
    }

    protected String getDoubleScience(String valueS){
        double                  valueD = Double.valueOf(valueS).doubleValue();
        int                     h=0;

        // The h<=8 guard allows at most nine divisions: 12345 gives "1.2E+4", while 1e12 stops at
        // 1000 with h=9 and prints "1000.0E+9".
        while (valueD > 10 && h <=8){
            valueD/=10;
            h++;
        }

        DecimalFormat    formater =
        (DecimalFormat)NumberFormat.getNumberInstance();
        formater.applyPattern("##0.0"); //$NON-NLS-1$

        DecimalFormat    formater2 =
        (DecimalFormat)NumberFormat.getNumberInstance();
        formater2.applyPattern("0"); //$NON-NLS-1$

        try {
            return ""+formater.format(valueD)+"E+"+formater2.format(h);  //$NON-NLS-1$//$NON-NLS-2$
        }catch (IllegalArgumentException ex){
            System.out.println("IllegalArgumentException"); //$NON-NLS-1$
            return ""; //$NON-NLS-1$
        }
    }
}
