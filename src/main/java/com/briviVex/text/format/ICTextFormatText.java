/*
 * Supplies the base resource bundle of format texts: category names, labels for standard and
 * custom formats, and a list of format pattern strings. ResourceBundle falls back to these entries
 * for any locale whose own bundle lacks a key.
 */
package com.briviVex.text.format;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class reflectively, so it must stay public with its
 * implicit no-argument constructor.
 */
public class ICTextFormatText extends ListResourceBundle {
    /**
     * Each entry pairs a numeric key string with a String value, so getString works on every key,
     * and keys must be unique within the array. The patterns write ',' as the decimal mark and '.'
     * for grouping, the form that rereplaceSeparator produces under a locale with those
     * separators.
     */
    static final Object[][] contents = {
        {"22600", "All"}, //$NON-NLS-1$  
        {"22601", "Custom"}, //$NON-NLS-1$  
        {"22602", "Number"}, //$NON-NLS-1$  
        {"22603", "Bookkeeping"}, //$NON-NLS-1$  
        {"22604", "Date"}, //$NON-NLS-1$  
        {"22605", "Time"}, //$NON-NLS-1$  
        {"22606", "Percent"}, //$NON-NLS-1$  
        {"22607", "Fraction"}, //$NON-NLS-1$  
        {"22608", "Science"}, //$NON-NLS-1$  
        {"22609", "Text"}, //$NON-NLS-1$  
        {"22610", "Currency"}, //$NON-NLS-1$  
        {"200000", "Standard"}, //$NON-NLS-1$  
        {"200001", "Custom"}, //$NON-NLS-1$  
        {"200100", "0"}, //$NON-NLS-1$  
        {"200101", "0,00"}, //$NON-NLS-1$  
        {"200102", "#.##0"}, //$NON-NLS-1$  
        {"200103", "#.##0,00"}, //$NON-NLS-1$  
        {"200104", "#.##0 _D_M;-#.##0 _D_M"}, //$NON-NLS-1$  
        {"200105", "#.##0 _D_M;[Red]-#.##0 _D_M"}, //$NON-NLS-1$  
        {"200106", "#.##0,00 _D_M;-#.##0,00 _D_M"}, //$NON-NLS-1$  
        {"200107", "#.##0 DM;-#.##0 DM"}, //$NON-NLS-1$  
        {"200108", "#.##0 DM;[Red]-#.##0 DM"}, //$NON-NLS-1$  
        {"200109", "#.##0,00 DM;-#.##0,00 DM"}, //$NON-NLS-1$  
        {"200110", "#.##0,00 DM;[Red]-#.##0,00 DM"}, //$NON-NLS-1$  
        {"200111", "0%"}, //$NON-NLS-1$  
        {"200112", "0,00%"}, //$NON-NLS-1$  
        {"200113", "0,00E+00"}, //$NON-NLS-1$  
        {"200114", "##0,0E+0"}, //$NON-NLS-1$  
        {"200115", "# ?/?"}, //$NON-NLS-1$  
        {"200116", "# ??/??"}, //$NON-NLS-1$  
        {"200117", "DD.MM.YYYY"}, //$NON-NLS-1$  
        {"200118", "DD.MM.YY"}, //$NON-NLS-1$  
        {"200119", "DD.MM."}, //$NON-NLS-1$  
        {"200120", "MM.YY"}, //$NON-NLS-1$  
        {"200121", "DD.MMM YYYY"}, //$NON-NLS-1$  
        {"200122", "DD.MMM YY"}, //$NON-NLS-1$  
        {"200123", "DD.MMM"}, //$NON-NLS-1$  
        {"200124", "MMM YY"}, //$NON-NLS-1$  
        {"200125", "DD.MMMM YYYY"}, //$NON-NLS-1$  
        {"200126", "DD.MMMM YY"}, //$NON-NLS-1$  
        {"200127", "DD.MMMM"}, //$NON-NLS-1$  
        {"200128", "MMMM YY"}, //$NON-NLS-1$  
        {"200129", "DD.MM.YYYY hh:mm"}, //$NON-NLS-1$  
        {"200130", "DD.MM.YYYY hh:mm:ss"}, //$NON-NLS-1$  
        {"200131", "h:mm AM/PM"}, //$NON-NLS-1$  
        {"200132", "h:mm:ss AM/PM"}, //$NON-NLS-1$  
        {"200133", "hh:mm"}, //$NON-NLS-1$  
        {"200134", "hh:mm:ss"}, //$NON-NLS-1$  
        {"200135", "mm:ss"}, //$NON-NLS-1$  
        {"200136", "mm:ss,0"}, //$NON-NLS-1$  
        {"200137", "[h]:mm:ss"}, //$NON-NLS-1$  
        {"200138", "@"}, //$NON-NLS-1$  
        {"200139", "_-* #.##0 DM_-;-* #.##0 DM_-;_-* '-' DM_-;_-@_-"}, //$NON-NLS-1$  
        {"200140", "_-* #.##0 _D_M_-;-* #.##0 _D_M_-;_-* '-' _D_M_-;_-@_-"}, //$NON-NLS-1$  
        {"200141", "_-* #.##0,00 DM_-;-* #.##0,00 DM_-;_-* '-'?? DM_-;_-@_-"}, //$NON-NLS-1$  
        {"200142", "_-* #.##0,00 _D_M_-;-* #.##0,00 _D_M_-;_-* '-'?? _D_M_-;_-@_-"}, //$NON-NLS-1$  
    };

    /**
     * ListResourceBundle builds its key table from this array. A key missing here and in every
     * child bundle ends the lookup with MissingResourceException.
     */
    public Object[][] getContents() {
        return contents;
    }
}
