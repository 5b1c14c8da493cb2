/*
 * Maps integer color codes to UI defaults keys through two lookup tables. Codes 0 to 47 index the
 * first table directly, codes 100 to 120 index the second after subtracting 100, and
 * getColorString returns "undefined" for any other code. Codes 25 to 27 carry list color names but
 * fall inside the first range, so the first table resolves them.
 */
package com.sap.platin.r3.util;

/**
 * Defines int constants for the colors of the Dynpro and list elements
 * and maps them to UI defaults keys.
 */
public class GuiColor
{
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiColor.java#1 $";
    public static final int     INPUTFOREGROUND = 0;
    public static final int     INPUTBACKGROUND = 1;
    public static final int     INPUTINTFOREGROUND = 2;
    public static final int     INPUTINTBACKGROUND = 3;
    public static final int     LABELFOREGROUND = 4;
    public static final int     OUTPUTFOREGROUND = 5;
    public static final int     OUTPUTBACKGROUND = 6;
    public static final int     OUTPUTINTFOREGROUND = 7;
    public static final int     OUTPUTINTBACKGROUND = 8;
    public static final int     INPUTFOCUSBACK = 9;
    public static final int     OUTPUTFOCUSBACK = 10;
    public static final int     USERAREABACKGROUND = 11;
    public static final int     GENERALBACKGROUND = 12;
    public static final int     MENUFOREGROUND = 13;
    public static final int     MENUBACKGROUND = 14;
    public static final int     TOOLBARFOREGROUND = 15;
    public static final int     TOOLBARBACKGROUND = 16;
    public static final int     BORDERBACKGROUND = 17;
    public static final int     BUTTONBACKGROUND = 18;
    public static final int     MESSAGEBACKGROUND = 19;
    public static final int     OKCODEBACKGROUND = 20;
    public static final int     INPUTSELECTEDBACKGROUND = 21;
    public static final int     OUTPUTSELECTEDBACKGROUND = 22;
    public static final int     INPUTSELECTEDFOREGROUND = 23;
    public static final int     OUTPUTSELECTEDFOREGROUND = 24;
    public static final int     LABELBACKGROUND = 28;
    public static final int     PRIMARYTABBACKGROUND = 29;
    public static final int     UNDEFINED = 30;
    public static final int     BACKGROUNDLEVEL1 = 31;
    public static final int     TREEBACKGROUNDLEVEL1 = 32;
    public static final int     TREEBACKGROUNDLEVEL2 = 33;
    public static final int     TREEBACKGROUNDLEVEL3 = 34;
    public static final int     TREEBACKGROUNDLEVEL4 = 35;
    public static final int     COMBOBOXBACKGROUND = 36;
    public static final int     OUTPUTFOREFOCUSTABLE = 37;
    public static final int     OUTPUTFORESELECTTABLE = 38;
    public static final int     OUTPUTBACKSELECTTABLE = 39;
    public static final int     INPUTBACKSELECTTABLE = 40;
    public static final int     OUTPUTBACKSELECTFOCUSTABLE = 41;
    public static final int     INPUTBACKSELECTFOCUSTABLE = 42;
    public static final int     INPUTFORESELECTTABLE = 43;
    public static final int     INPUTFORESELECTFOCUSTABLE = 44;
    public static final int     OUTPUTFORESELECTFOCUSTABLE = 45;
    public static final int     CONTROLBACKGROUNDENABLEDTABLE = 46;
    public static final int     CONTROLBACK_CFT = 47;

    /**
     * The first table has 48 entries, one for each code from MINDYNPROCOLOR (0) to MAXDYNPROCOLOR
     * (47). Its order must follow the codes because getColorString indexes it directly.
     */
    public static final int     MINDYNPROCOLOR = INPUTFOREGROUND;
    public static final int     MAXDYNPROCOLOR = CONTROLBACK_CFT;

    /**
     * MINLISTCOLOR (100) is both the lowest list code and the offset subtracted to index the
     * second table; the qualified name lets it refer to a constant declared further down.
     */
    public static final int     MINLISTCOLOR = GuiColor.LISTCOLORHEADINGBG;
    /**
     * MAXLISTCOLOR is 121, one past the last code the second table can map (100 + 21 entries - 1 =
     * 120), so getColorString(121) returns "undefined".
     */
    public static final int     MAXLISTCOLOR = 121;
    /**
     * MIN and MAX span 0 to 121, which includes codes 48 to 99 and 121; these have no table entry
     * and yield "undefined".
     */
    public static final int     MIN = MINDYNPROCOLOR;
    public static final int     MAX = MAXLISTCOLOR;

    // List colors
    public static final int     LISTCOLORBACKGROUNDBG = 25;
    /**
     * Codes 25 to 27 lie inside the range 0 to 47, so they come from positions 25 to 27 of the
     * first table, not from the second table that starts at 100.
     */
    public static final int     LISTCOLORBACKGROUNDINTENSIFIEDBG = 26;
    public static final int     LISTCOLORBACKGROUNDINVERSEBG = 27;
    /**
     * Codes 100 to 120 map in order to the 21 entries of the second table, e.g.
     * LISTCOLORNORMALINTENSIFIEDBG (104) to index 4, "listColorNormalIntensifiedBg".
     */
    public static final int     LISTCOLORHEADINGBG = 100;
    public static final int     LISTCOLORHEADINGINTENSIFIEDBG = 101;
    public static final int     LISTCOLORHEADINGINVERSEBG = 102;
    public static final int     LISTCOLORNORMALBG = 103;
    public static final int     LISTCOLORNORMALINTENSIFIEDBG = 104;
    public static final int     LISTCOLORNORMALINVERSEBG = 105;
    public static final int     LISTCOLORTOTALBG = 106;
    public static final int     LISTCOLORTOTALINTENSIFIEDBG = 107;
    public static final int     LISTCOLORTOTALINVERSEBG = 108;
    public static final int     LISTCOLORKEYBG = 109;
    public static final int     LISTCOLORKEYINTENSIFIEDBG = 110;
    public static final int     LISTCOLORKEYINVERSEBG = 111;
    public static final int     LISTCOLORPOSITIVEBG = 112;
    public static final int     LISTCOLORPOSITIVEINTENSIFIEDBG = 113;
    public static final int     LISTCOLORPOSITIVEINVERSEBG = 114;
    public static final int     LISTCOLORNEGATIVEBG = 115;
    public static final int     LISTCOLORNEGATIVEINTENSIFIEDBG = 116;
    public static final int     LISTCOLORNEGATIVEINVERSEBG = 117;
    public static final int     LISTCOLORGROUPBG = 118;
    public static final int     LISTCOLORGROUPINTENSIFIEDBG = 119;
    public static final int     LISTCOLORGROUPINVERSEBG = 120;

    // SWING: Mapping of GUI-Types Id's to UI Strings
    private static final String[] mUIDynproStrings =
    {
        "generalForeground", //INPUTFOREGROUND
        "textActive", //INPUTBACKGROUND
        "INPUTINTFOREGROUND", //INPUTINTFOREGROUND
        "INPUTINTBACKGROUND", //INPUTINTBACKGROUND
        "textText", //LABELFOREGROUND
        "textText", //OUTPUTFOREGROUND
        "outputBackground", //OUTPUTBACKGROUND
        "outputIntForeground", //OUTPUTINTFOREGROUND
        "OUTPUTINTBACKGROUND", //OUTPUTINTBACKGROUND
        "focusEnabledText", //INPUTFOCUSBACK
        "focusDisabledText", //OUTPUTFOCUSBACK
        "userAreaBackground", //USERAREABACKGROUND
        "generalBackground", //GENERALBACKGROUND
        "Menu.foreground", //MENUFOREGROUND
        "Menu.background", //MENUBACKGROUND
        "textText", //TOOLBARFOREGROUND
        "generalBackground", //TOOLBARBACKGROUND
        "generalBackground", //BORDERBACKGROUND
        "Button.background", //BUTTONBACKGROUND
        "MESSAGEBACKGROUND", //MESSAGEBACKGROUND
        "OKCODEBACKGROUND", //OKCODEBACKGROUND
        "textSelectedInputBackground",
        "textSelectedOutputBackground",
        "textSelectedInputForeground", //INPUTSELECTEDFOREGROUND
        "textSelectedOutputForeground", //OUTPUTSELECTEDFOREGROUND
        "listColorBackgroundFg", //LISTCOLORBACKGROUNDBG
        "listColorBackgroundIntensifiedFg", //LISTCOLORBACKGROUNDINTENSIFIEDBG
        "listColorBackgroundInverseFg", //LISTCOLORBACKGROUNDINVERSEBG
        "control", //LABELBACKGROUND
        "TabbedPane.primaryTabBackground", //PRIMARYTABBACKGROUND
        "undefined", //UNDEFINED
        "frame",
        "Tree.BackgroundLevel1",
        "Tree.BackgroundLevel2",
        "Tree.BackgroundLevel3",
        "Tree.BackgroundLevel4",
        "ComboBox.background",
        "focusDisabledText",
        "Textfield.OutputForeSelectTable",
        "Textfield.OutputBackSelectTable",
        "Textfield.InputBackSelectTable",
        "Textfield.OutputBackSelectFocusTable",
        "Textfield.InputBackSelectFocusTable",
        "Textfield.InputForeSelectTable",
        "Textfield.OutputForeSelectFocusTable",
        "Textfield.InputForeSelectFocusTable",
        "Control.controlBackgroundEnabledTable",
        "Control.controlBackground_CFT",
    };

    // SWING: Mapping of GUI-Types Id's to UI Strings
    private static final String[] mUIListStrings =
    {
        "listColorHeadingBg",
        "listColorHeadingIntensifiedBg",
        "listColorHeadingInverseBg",
        "listColorNormalBg",
        "listColorNormalIntensifiedBg",
        "listColorNormalInverseBg",
        "listColorTotalBg",
        "listColorTotalIntensifiedBg",
        "listColorTotalInverseBg",
        "listColorKeyBg",
        "listColorKeyIntensifiedBg",
        "listColorKeyInverseBg",
        "listColorPositiveBg",
        "listColorPositiveIntensifiedBg",
        "listColorPositiveInverseBg",
        "listColorNegativeBg",
        "listColorNegativeIntensifiedBg",
        "listColorNegativeInverseBg",
        "listColorGroupBg",
        "listColorGroupIntensifiedBg",
        "listColorGroupInverseBg"
    };

    /**
     * Returns the UI defaults key of the given color constant.
     * Example:  getColorString(INPUTBACKGROUND) 
     * This call will return "textActive". 
     * 
     * @param  value  constant of a color (see GuiColor.java)
     * @return  the UI defaults key, or "undefined" 
     */
    public static String getColorString(int value)
    {
        // Stays "undefined" for negative codes, for 48 to 99 and for codes above 120; UNDEFINED
        // (30) also yields "undefined", through its table entry.
        String retVal = "undefined";

        // This check uses the constants, not the array length, so the table must keep one entry
        // for each code from 0 to 47, or indexing throws ArrayIndexOutOfBoundsException.
        if (value >= MINDYNPROCOLOR && value <= MAXDYNPROCOLOR)
        {
            retVal = mUIDynproStrings[value];
        }

        // Here the bound is the table length: with 21 entries, 100 gives index 0 and 120 gives
        // index 20, while 121 fails the check. The two ranges do not overlap, so at most one
        // assignment runs.
        if (value >= MINLISTCOLOR && value - MINLISTCOLOR < mUIListStrings.length)
        {
            retVal = mUIListStrings[value - MINLISTCOLOR];
        }

        return retVal;
    }
}
