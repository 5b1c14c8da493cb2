/*
 * Formats numeric strings for the number category (1). A custom format is applied as a
 * DecimalFormat pattern. Standard formats 1 to 7 print either integers or two decimals, and any
 * other format uses the base rule. The pattern is kept in '.'/',' form and turned back into locale
 * form by getPattern and clone.
 */
package com.briviVex.text.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ICFormatNumber extends ICTextFormat {

    protected ICFormatNumber(ICTextFormatFactory factory, String general_format, int categoryFormat){
        super(factory, general_format, 1, categoryFormat);

        format = replaceSeparator(format);

        // Format 0 sets category to 0, so isOfCategory(1) is false for it. Formats 3 to 7 add
        // grouping: format 4 yields "#,##0.00", printing 1234.5 as "1,234.50" in a US locale.
        switch (categoryFormat) {
        case 0 :
            category = 0;
            break;
        case 3 :
        case 4 :
        case 5 :
        case 6 :
        case 7 :
            seperateDigits = true;
            break;
        }
    }

    public String getFormatedString(String valueS){
        if (isCustom()){
            // The parse is inside this try, so a non-numeric value also returns "".
            try {
                DecimalFormat   formater  = (DecimalFormat)NumberFormat.getNumberInstance();
                formater.applyPattern(format);
                return formater.format(Double.valueOf(valueS).doubleValue());
            }catch (IllegalArgumentException ex){
                System.out.println("IllegalArgumentException : "+this.format); //$NON-NLS-1$
                return ""; //$NON-NLS-1$
            }
        }
        switch (categoryFormat) {
        case 1 :
            return getInt(valueS);
        case 2 :
            return getDouble(valueS, 2);
        case 3 :
            return getInt(valueS);
        case 4 :
            return getDouble(valueS, 2);
        case 5 :
        case 6 :
            return getInt(valueS);
        case 7 :
            return getDouble(valueS, 2);
        default :
            return super.getFormatedString(valueS);
        }
    }

    public String getPattern(){
       return rereplaceSeparator(format);
    }

    public Object clone(){
        return new ICFormatNumber(factory, rereplaceSeparator(format), categoryFormat);
    }
}
