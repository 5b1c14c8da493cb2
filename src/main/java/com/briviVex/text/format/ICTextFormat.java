/*
 * Base for the category formatters. It holds the category bit mask, the format number and the
 * pattern, and supplies the integer and two-decimal DecimalFormat helpers that subclasses call
 * from getFormatedString. The flags cutZeroDigits and seperateDigits, set by constructors, decide
 * whether trailing fraction zeros are dropped and whether digits are grouped. replaceSeparator and
 * rereplaceSeparator swap patterns between the default locale's separators and DecimalFormat's '.'
 * and ','.
 */
package com.briviVex.text.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class ICTextFormat {

    protected ICTextFormat(ICTextFormatFactory Afactory, String Aformat, int Acategory, int Acf)
    {
        factory = Afactory;
        format = Aformat;
        category = Acategory;
        categoryFormat = Acf;

        switch (categoryFormat) {
        case 0 :
            cutZeroDigits = true;
            break;
        }
        // formats from index 44 on are flagged as custom
        if (categoryFormat >= 44){
            category |= 0x4000;
        }
    }
    public String getFormatedString(String s)
    {
        // Chooses by the raw string: "3.0" takes the two-decimal path and "3" the integer path. A
        // null string throws NullPointerException.
        if (s.indexOf('.') >= 0) {
            return getDouble(s, 2);
        }
        return getInt(s);
    }
    /**
     * The mask drops the 0x4000 custom flag, while getCategoryIndex passes the unmasked value to
     * the factory.
     */
    public int getCategory() {
        return category & 0xfff;
    }
    public int getCategoryIndex() {
        return factory.getCategoryIndex(category);
    }
    public int getCategoryFormat() {
        return categoryFormat;
    }
    public int getCategoryFormatIndex() {
        return factory.getCategoryFormatIndex(categoryFormat);
    }
    public boolean isStandard() {
        return (category & 0x4000) == 0;
    }
    public boolean isCustom() {
        return (category & 0x4000) != 0;
    }
    public boolean isOfCategory(int categoryToCheck) {
        return (category & categoryToCheck) != 0;
    }
    public String getPattern() {
        return format;
    }
    public Object clone() {
        return null;
    }
// Protected
    protected ICTextFormatFactory factory = null;
    protected String format = ""; //$NON-NLS-1$
    protected int category = 0;
    protected int categoryFormat = 0;
    /**
     * Separators are fixed from the default locale when the object is built, so later locale
     * changes leave existing objects as they are.
     */
    protected DecimalFormatSymbols symbolsDecimal = new DecimalFormatSymbols(Locale.getDefault());
    protected boolean cutZeroDigits = false;
    protected boolean seperateDigits = false;

    protected int fractionDigits = 2;

    protected String getInt(String valueS) {
        String formats = "#0"; //$NON-NLS-1$
        if (seperateDigits) {
            formats = "#,##0"; //$NON-NLS-1$

        }
        DecimalFormat formater = (DecimalFormat) NumberFormat.getNumberInstance();
        formater.applyPattern(formats);

        // Parsing sits outside the try, so a non-numeric string throws NumberFormatException to
        // the caller. DecimalFormat rounds half-even, so 2.5 prints as "2".
        double valueD = Double.valueOf(valueS).doubleValue();
        try {
            return formater.format((valueD));
        } catch (IllegalArgumentException ex) {
            System.out.println("IllegalArgumentException"); //$NON-NLS-1$
            return ""; //$NON-NLS-1$
        }
    }
    protected String getDouble(String valueS, int digits) {
        String formats1 = "#0"; //$NON-NLS-1$
        String formats2 = "0";

        if (cutZeroDigits) {
            formats2 = "#"; //$NON-NLS-1$
        }
        if (seperateDigits) {
            formats1 = "#,##0"; //$NON-NLS-1$
        }
        int i = digits;

        // Any positive digits value yields exactly two fraction places: "#0.0"+"0" gives "#0.00",
        // or "#0.##" when cutZeroDigits is set, so 3.10 prints "3.1".
        if (i > 0) {
            formats1 = formats1 + "." + formats2; //$NON-NLS-1$
            i--;
        }
        while (i >= 0) {
            i--;
        }
        String formatsN = formats1 + formats2;

        DecimalFormat formater = (DecimalFormat) NumberFormat.getNumberInstance();
        formater.applyPattern(formatsN);

        double valueD = Double.valueOf(valueS).doubleValue();
        try {
            return formater.format((valueD));
        } catch (IllegalArgumentException ex) {
            System.out.println("IllegalArgumentException"); //$NON-NLS-1$
            return ""; //$NON-NLS-1$
        }
    }
    /**
     * Under a locale with ',' as the decimal mark and '.' for grouping, "#.##0,00" becomes the
     * DecimalFormat pattern "#,##0.00". rereplaceSeparator reverses the swap.
     */
    protected String replaceSeparator(String str) {
        char c[] = str.toCharArray();

        for (int i = 0; i < c.length; i++) {
           if (c[i] == symbolsDecimal.getDecimalSeparator()) {
              c[i] = '.';
           }
            else if (c[i] == symbolsDecimal.getGroupingSeparator()) {
                 c[i] = ',';
            }
        }
        return new String(c);
    }
    protected String rereplaceSeparator(String str) {
        char c[] = str.toCharArray();

        for (int i = 0; i < c.length; i++) {
            if (c[i] == '.') {
                c[i] = symbolsDecimal.getDecimalSeparator();
            }
            else if (c[i] == ',') {
                c[i] = symbolsDecimal.getGroupingSeparator();
            }
        }
        return new String(c);
    }
}
