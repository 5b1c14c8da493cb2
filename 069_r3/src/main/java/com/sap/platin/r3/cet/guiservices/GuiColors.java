/*
 * Turns a request for a screen element color, given as an element index and a style, into a packed
 * color code. getColor hands the pair to a background or foreground resolver. Each resolver takes
 * an old path (fixed tables or black) when no design color reader is present; otherwise it takes a
 * new path of per-style switches that ask the reader for numbered colors, or UIManager colors when
 * the reader is null (and, for backgrounds, when the look and feel is named "Blue Crystal" or
 * "Belize"). The reader sits in one static field that updateFrogGifReader refreshes from UIManager
 * on each getColor lookup, so every instance shares it and follows look-and-feel changes. Colors
 * resolved by getColor are packed by getSAPCode as blue, green and red bytes. getBackColor and
 * getForeColor are a separate mapping from small list numbers straight to UIManager list colors.
 */
package com.sap.platin.r3.cet.guiservices;

import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.util.GuiColorI;
import com.sap.platin.r3.session.GuiSessionInfo;
import com.sap.platin.trace.T;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Per-instance state is only the session info; the design reader and both lookup tables are
 * static, so two instances made for different sessions share one reader and differ only in the
 * Signature Design window background.
 */
public class GuiColors
{

    /**
     * Read only when the regular-style RM_FORM_WINDOW background is resolved under the "Signature
     * Design" look and feel, for its system name, client and signature color; no other lookup
     * touches it.
     */
    private GuiSessionInfo mSessionInfo = null;

    /**
     * Style values are single bits (1, 2, 4, 8, 16). The old background lookup tests the
     * intensified and inverse bits with &, so a combined value such as 6 is honored there. The new
     * lookups compare with ==, so a combined value goes to their final fallback.
     */
    public final static int RM_COLOR_STYLE_REGULAR          =  1;
    public final static int RM_COLOR_STYLE_INTENSIFIED      =  2;
    public final static int RM_COLOR_STYLE_INVERSE          =  4;
    public final static int RM_COLOR_STYLE_SELECTED         =  8;
    public final static int RM_COLOR_STYLE_DISABLED         = 16;
    /**
     * Together these describe the shape of the old tables below: RM_COLOR_TYPES rows (regular,
     * intensified, inverse) of RM_COLOR_TABLE_SIZE entries, 3 × 8 = 24 slots.
     */
    public static final int RM_COLOR_TABLE_SIZE             =  8;
    public static final int RM_COLOR_TYPES                  =  3;

    // Definition color styles
    public static final int RM_COL_STYLE_REG   = 1;
    /**
     * With RM_COL_STYLE_REG above, these repeat the values 1, 2 and 4 of the
     * RM_COLOR_STYLE_REGULAR, INTENSIFIED and INVERSE flags; the resolvers mix both sets of names
     * and compare against the same numbers.
     */
    public static final int RM_COL_STYLE_INT   = 2;
    public static final int RM_COL_STYLE_INV   = 4;

    // indexes of background-colors definition values
    public static final int RM_LIST_BACKGROUND = 0 ;
    /**
     * List indexes run 0 to 7, which is also each entry's position within a row of the old tables;
     * an old-path index from 8 to 23 reads a later row directly, e.g. index 9 in regular style
     * reads slot 9, value 101.
     */
    public static final int RM_LIST_HEADING    = 1 ;
    public static final int RM_LIST_NORMAL     = 2 ;
    public static final int RM_LIST_TOTAL      = 3 ;
    public static final int RM_LIST_KEY        = 4 ;
    public static final int RM_LIST_POSITIVE   = 5 ;
    public static final int RM_LIST_NEGATIVE   = 6 ;
    public static final int RM_LIST_GROUP      = 7 ;
    /*      Form-Colors                                                  */
    public static final int RM_FORM_LABEL                   =  30;
    /**
     * Form indexes span 30 to 48. All of them lie above the old tables' range of 0 to 23, so they
     * always take the switch-based lookups, even when no design reader is present.
     */
    public static final int RM_FORM_ENTRY                   =  31;
    public static final int RM_FORM_BUTTON                  =  32;
    public static final int RM_FORM_RADIO                   =  33;
    public static final int RM_FORM_CHECKBOX                =  34;
    public static final int RM_FORM_FRAME                   =  35;
    public static final int RM_FORM_WINDOW                  =  36;
    public static final int RM_FORM_DIALOG                  =  37;
    public static final int RM_FORM_SCROLLBAR               =  38;
    public static final int RM_FORM_MENU                    =  39;
    public static final int RM_FORM_TITLE                   =  40;
    public static final int RM_FORM_APPL_TB                 =  41;
    public static final int RM_FORM_TOOL_TB                 =  42;
    public static final int RM_FORM_STATUSBAR               =  43;
    public static final int RM_FORM_MENUITEM                =  44;
    public static final int RM_FORM_DLGTITLE                =  45;
    public static final int RM_FORM_AFFIRMATIV              =  46;
    public static final int RM_FORM_WARNING                 =  47;
    public static final int RM_FORM_ERROR                   =  48;

    /*   Tree Colors                                                    */
    public static final int RM_TREE_LEVEL1                  =   60;
    /**
     * Tree indexes 60 to 76 are resolved only by the regular-style background switch; other
     * background styles, and every foreground style except for RM_TREE_SELECTED_ITEM, send them to
     * their defaults.
     */
    public static final int RM_TREE_LEVEL2                  =   61;
    public static final int RM_TREE_LEVEL3                  =   62;
    public static final int RM_TREE_LEVEL4                  =   63;
    public static final int RM_TREE_SELECTED_ITEM           =   64;
    public static final int RM_TREE_SEP_LINE_1              =   65;
    public static final int RM_TREE_SEP_LINE_2              =   66;
    public static final int RM_TREE_SEP_LINE_3              =   67;
    public static final int RM_TREE_SEP_LINE_4              =   68;
    public static final int RM_TREE_SEP_LINE_1_BOTTOM       =   69;
    public static final int RM_TREE_SEP_LINE_2_BOTTOM       =   70;
    public static final int RM_TREE_SEP_LINE_3_BOTTOM       =   71;
    public static final int RM_TREE_SEP_LINE_4_BOTTOM       =   72;
    public static final int RM_TREE_DARK_BORDER             =   73;
    public static final int RM_TREE_BRIGHT_BORDER           =   74;
    public static final int RM_TREE_SEP_LINE_SPLITTER       =   75;
    public static final int RM_TREE_BACKCOLOR               =   76;

    /* Toolbar colors                                                   */
    public static final int RM_TOOLBAR_BACKGROUND           =   80;

    /*   Table colors                                                   */
    public static final int RM_TABLE_HEADER_BACKGROUND              = 200;
    /**
     * Table indexes 200 to 206 appear in the regular background and foreground switches. Among the
     * other styles, only the selected background switch handles the two text-background entries,
     * and only the intensified foreground switch handles the two text entries.
     */
    public static final int RM_TABLE_HEADER_TEXT                    = 201;
    public static final int RM_TABLE_NON_EDITABLE_TEXT_BACKGROUND   = 202;
    public static final int RM_TABLE_NON_EDITABLE_TEXT              = 203;
    public static final int RM_TABLE_EDITABLE_TEXT_BACKGROUND       = 204;
    public static final int RM_TABLE_EDITABLE_TEXT                  = 205;
    public static final int RM_TABLE_GRID                           = 206;

    /*      TextEdit colors                                             */
    public static final int RM_TEXTEDIT_TEXT_EDIT                   = 2000;
    /**
     * TextEdit indexes 2000 to 2004: the regular background switch handles edit, read-only and
     * breakpoint; the regular foreground switch handles edit, read-only, highlighted and protect.
     * Every other style uses its default.
     */
    public static final int RM_TEXTEDIT_TEXT_READONLY               = 2001;
    public static final int RM_TEXTEDIT_TEXT_HIGHLIGHTED            = 2002;
    public static final int RM_TEXTEDIT_TEXT_BREAKPOINT             = 2003;
    public static final int RM_TEXTEDIT_TEXT_PROTECT                = 2004;

    /* ALV grid colors                                                  */
    public static final int RM_ALV_GRID_BORDER_LINE                 = 1000;
    /**
     * ALV indexes 1000 to 1002 are handled by the regular background switch; RM_ALV_GRID_HEADER is
     * also handled by the regular foreground switch.
     */
    public static final int RM_ALV_GRID_HEADER                 		= 1001;
    public static final int RM_ALV_GRID_FRAME                 		= 1002;

    /* CNCA colors                                                      */
    public static final int RM_CNCA_COLOR_OUTLINE_1 = 3000;      /* Pen colors (lines.).    */
    /**
     * The CNCA block from 3000 to 3019 is handled only by the regular background switch; every
     * other style and every foreground lookup gives these indexes the default.
     */
    public static final int RM_CNCA_COLOR_OUTLINE_2 = 3001;
    public static final int RM_CNCA_COLOR_OUTLINE_3 = 3002;
    public static final int RM_CNCA_COLOR_OUTLINE_4 = 3003;
    public static final int RM_CNCA_COLOR_OUTLINE_5 = 3004;
    public static final int RM_CNCA_COLOR_OUTLINE_6 = 3005;
    public static final int RM_CNCA_COLOR_OUTLINE_7 = 3006;
    public static final int RM_CNCA_COLOR_OUTLINE_8 = 3007;
    public static final int RM_CNCA_COLOR_TODAY_OUTER   = 3008;
    public static final int RM_CNCA_COLOR_TODAY_INNER   = 3009;
    public static final int RM_CNCA_COLOR_FILL_1    = 3010;      /* Brush colors (areas).   */
    public static final int RM_CNCA_COLOR_FILL_2    = 3011;
    public static final int RM_CNCA_COLOR_FILL_3    = 3012;
    public static final int RM_CNCA_COLOR_FILL_4    = 3013;
    public static final int RM_CNCA_COLOR_FILL_5    = 3014;
    public static final int RM_CNCA_COLOR_FILL_6    = 3015;
    public static final int RM_CNCA_COLOR_FILL_7    = 3016;
    public static final int RM_CNCA_COLOR_FILL_8    = 3017;
    public static final int RM_CNCA_COLOR_BACKGROUND1   = 3018;      /* Background of TABLORAMA             */
    public static final int RM_CNCA_COLOR_BACKGROUND2   = 3019;      /* Background of TABLORAMA with title       */

    /**
     * Shared by every instance. updateFrogGifReader fills it from the UIManager entry
     * "DesignGIFReader" while the look and feel ID is "SAP_LF" and clears it under any other look
     * and feel. A null value here selects the old lookup paths.
     */
    private static GuiColorI mFrogGIFReader;

    /**
     * Stores the session info as given; it is dereferenced only in the Signature Design window
     * case of the regular background lookup.
     */
    public GuiColors(GuiSessionInfo sessionInfo) {
        mSessionInfo = sessionInfo;
    }

    /**
     * Old background table, used only when no design reader is present: slots 0–7 regular, 8–15
     * intensified, 16–23 inverse. The entry itself is returned as the color int and then packed by
     * getSAPCode; e.g. index 1 with the intensified bit gives slot 9, value 101.
     */
    protected static final int[] m_lpBgndCols  = {25,100,103,106,109,112,115,118, //regular colors
                                26,101,104,107,110,113,116,119,   //intensified colors
                                27,102,105,108,111,114,117,120 }; //inverse colors

    /**
     * Same layout and the same values as the background table, three rows of eight.
     */
    protected static final int[] m_lpForeCols  = {25,100,103,106,109,112,115,118,  // regular
                                                26,101,104,107,110,113,116,119,    // intensified
                                                27,102,105,108,111,114,117,120 }; // inverse

    // Keeps the design color reader in sync with the current look and feel.
    // Returns true if a reader is available.
    private boolean updateFrogGifReader()
    {
        // First call under "SAP_LF", or the first call after switching away and back: fetch the
        // reader from UIManager and report it as available.
        if (mFrogGIFReader == null && UIManager.getLookAndFeel().getID().equals("SAP_LF") ) {
            mFrogGIFReader = (GuiColorI) UIManager.get("DesignGIFReader");
            return true;
        }
        // Any other look and feel drops the cached reader, so later lookups take the old paths
        // until "SAP_LF" is active again.
        if (!UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
            mFrogGIFReader = null;
            return false;
        }
        if (mFrogGIFReader == null) {
            return false;
        }
        // Reaching here means the look and feel is "SAP_LF" and a reader is already cached, so it
        // is reused without another UIManager fetch.
        return true;
    }

    /**
     * Returns the packed code for one element. nType is an RM_ index, nState a style value, and
     * fBackground chooses which resolver runs. Both the normal result and the error fallback go
     * through getSAPCode, so the value always lies between 0 and 16777215.
     */
    public long getColor(int nType, int nState, boolean fBackground)
    {
        long lColor = 0;
        try {
            // Syncs the shared reader with the current look and feel before a resolver decides
            // between the old and new paths; the resolvers also call it themselves.
            updateFrogGifReader();
            if (fBackground)
                lColor = getSAPCode(getBackgroundColor(nType, nState));
            else
                lColor = getSAPCode(getForegroundColor(nType, nState));
        } catch (Exception e) {
            // Any Exception raised while resolving is logged and its stack trace printed here; it
            // is not passed on to the caller.
            T.raceError("GuiColors::getColor: Could not get Color");
            e.printStackTrace();
            // Falls back to a dark gray: (64, 64, 64) packs to (64 << 16) | (64 << 8) | 64 =
            // 4210752.
            lColor = getSAPCode(new Color(64,64,64).getRGB());
        }
        return lColor;
    }

    /**
     * Chooses the background lookup. With no reader, the old path runs with the style untouched;
     * style 0 still lands in the regular row there, because neither bit is set. With a reader,
     * style 0 is first turned into regular, so that the new switches, which compare with ==, match
     * a branch.
     */
    private int getBackgroundColor(int nIndex,
                                     int nStyle)
    {
        if( updateFrogGifReader() == false )
        {

           return  getOldBackgroundColor( nIndex, nStyle );
        }
          // Example: getColor(RM_LIST_NORMAL, 0, true) under "SAP_LF" becomes
          // getNewBackgroundColor(2, 1) and returns reader color 106.
          if( nStyle == 0 )
          {
              nStyle = RM_COL_STYLE_REG;
          }
          return getNewBackgroundColor(nIndex, nStyle);
    }

    /* Background color without design reader: indexes 0..23 are taken
     * from the old color table, shifted by the intensified and inverse bits.
     */
    private int getOldBackgroundColor(int nIndex, int nStyle)
    {
        updateFrogGifReader();
        if( (nIndex >= 0 ) && ( nIndex < 24) )
        {
            int forcedStyleBitSet;
            // The intensified bit adds 8: index 3 with style 2 reads slot 11, value 107.
            forcedStyleBitSet = (nStyle & RM_COL_STYLE_INT) != 0 ? nIndex + 8 : nIndex; // if bit RM_COL_STYLE_INT set
            // The inverse test starts again from nIndex, so inverse wins over intensified: style 6
            // (both bits) with index 3 reads slot 19, value 108, not slot 27.
            forcedStyleBitSet =  ((nStyle & RM_COL_STYLE_INV) != 0 ) ? nIndex + 16 : forcedStyleBitSet; // if bit RM_COL_STYLE_INV set (takes the inverse row)

            return m_lpBgndCols[forcedStyleBitSet];
        }else{
            // Indexes outside 0..23, negatives included, go to the new switches with the style not
            // normalized, so style 0 reaches that method's final fallback. On this path the reader
            // is null, so the new switch's null checks pick UIManager colors.
            return getNewBackgroundColor(nIndex, nStyle);
        }
    }


    // Chooses the old or new foreground lookup; style 0 is treated as regular
    private int getForegroundColor(int nIndex ,
                                     int nStyle)
    {
        // Without a reader the old foreground path runs and receives the raw style.
        if(updateFrogGifReader() == false) {
            return getOldForegroundColor(nIndex, nStyle);
        }
        int nUsedStyle;
        if (nStyle == 0)
        {
            nUsedStyle = RM_COL_STYLE_REG;
        }
        else
        {
            nUsedStyle = nStyle;
        }
        // Style 0 is passed on as regular, so getColor(RM_FORM_ENTRY, 0, false) with a reader
        // returns reader color 0.
        return getNewForegroundColor(nIndex, nUsedStyle);
    }

    /**
     * Old foreground path. Every index from 0 to 23 is black whatever the style, and black packs
     * to 0 in getColor. Other indexes take the new switches with the raw style.
     */
    private int getOldForegroundColor(int nIndex,
                                    int nStyle)
    {
        updateFrogGifReader();
        if( (nIndex >= 0 ) && ( nIndex < 24) )
        {
            return (new Color(0, 0, 0).getRGB());
        } else {
            return getNewForegroundColor(nIndex, nStyle);
        }
    }

    // Style is already normalized (0 is mapped to regular)
    private int getNewForegroundColor(int nIndex, int nStyle)
    {

        // Each style has its own switch over element indexes. Many cases test the reader for null
        // and then read "TextField.foreground", "control" or "textActive" from UIManager; the rest
        // call the reader directly. A style matching none of the five values, such as 3, or 0
        // arriving from the old path, skips every switch and returns black.
        updateFrogGifReader();
        // colors for regular mode
        if (nStyle == RM_COL_STYLE_REG)
        {
            // Regular style. Most elements use reader color 0; the menu, dialog title, title, both
            // toolbars, table header, non-editable text, grid, ALV header, and text-edit highlight
            // and protect entries use other reader numbers.
            switch(nIndex)
            {
                case RM_LIST_BACKGROUND:
                case RM_LIST_HEADING:
                case RM_LIST_NORMAL:
                case RM_LIST_TOTAL:
                case RM_LIST_KEY:
                case RM_LIST_POSITIVE:
                case RM_LIST_NEGATIVE:
                case RM_LIST_GROUP:
                    // This null test is the pattern used throughout. With no reader, which happens
                    // when the old foreground path forwards an index above 23, the UIManager
                    // "TextField.foreground" color stands in for reader color 0.
                    return mFrogGIFReader == null ?
                            UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);

                case RM_FORM_DIALOG:
                case RM_FORM_WINDOW:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_BUTTON:
                case RM_FORM_SCROLLBAR:
                case RM_FORM_LABEL:
                    return mFrogGIFReader == null ?
                            UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(229);
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader == null ?
                            UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_DLGTITLE:
                    return mFrogGIFReader.getGuiColor(229);
                case RM_FORM_ENTRY:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_TOOL_TB:
                    return mFrogGIFReader.getGuiColor(111);
                case RM_FORM_APPL_TB:
                    return mFrogGIFReader == null ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_FORM_TITLE:
                    return mFrogGIFReader.getGuiColor(21);
                case RM_TREE_SELECTED_ITEM:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);

                /*  TABLRAMA new colors */
                case RM_TABLE_HEADER_TEXT:
                case RM_TABLE_NON_EDITABLE_TEXT:
                    // Table header text and non-editable text share reader color 91, the same
                    // number the ALV grid header foreground uses.
                    return mFrogGIFReader.getGuiColor(91);
                case RM_TABLE_EDITABLE_TEXT:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_TABLE_GRID:
                    return mFrogGIFReader.getGuiColor(87);
                case RM_ALV_GRID_HEADER:
                    return mFrogGIFReader.getGuiColor(91);
                case RM_TEXTEDIT_TEXT_EDIT:
                case RM_TEXTEDIT_TEXT_READONLY:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_TEXTEDIT_TEXT_HIGHLIGHTED:
                    return mFrogGIFReader.getGuiColor(99);
                case RM_TEXTEDIT_TEXT_PROTECT:
                    return mFrogGIFReader.getGuiColor(86);
                // Any other index, including tree, CNCA and table background indexes, gets the
                // same text foreground as the list entries.
                default:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
            }
        } else if (nStyle == RM_COL_STYLE_INT) { // style - Intensified
            // Intensified style. RM_LIST_BACKGROUND alone among the list entries gets reader color
            // 103, the same number the button, radio and checkbox entries use; the other list
            // entries keep the plain text foreground.
            switch (nIndex)
            {
                case RM_LIST_BACKGROUND:
                    return mFrogGIFReader.getGuiColor(103);
                case RM_LIST_HEADING:
                case RM_LIST_NORMAL:
                case RM_LIST_TOTAL:
                case RM_LIST_KEY:
                case RM_LIST_POSITIVE:
                case RM_LIST_NEGATIVE:
                case RM_LIST_GROUP:
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    return mFrogGIFReader == null ?
                            UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                // Intensified labels use reader color 99, as does intensified non-editable table
                // text further down.
                case RM_FORM_LABEL:
                    return mFrogGIFReader.getGuiColor(99);
                case RM_FORM_ENTRY:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                    return mFrogGIFReader.getGuiColor(103);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(255);
                // The same title mapping, "textActive" without a reader and reader color 74 with
                // one, recurs in the inverse and selected switches.
                case RM_FORM_TITLE:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader.getGuiColor(0);
                case RM_FORM_DLGTITLE:
                    return mFrogGIFReader.getGuiColor(229);
                case RM_TABLE_NON_EDITABLE_TEXT:
                    return mFrogGIFReader.getGuiColor(99);
                case RM_TABLE_EDITABLE_TEXT:
                    return mFrogGIFReader.getGuiColor(98);
                default:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
            }
        } else if (nStyle == RM_COL_STYLE_INV) { // style - Inverse
            // Inverse style. The eight list indexes map one to one onto reader colors 120 to 127,
            // so list index n gives 120 + n; e.g. RM_LIST_KEY (4) gives 124.
            switch(nIndex)
            {
                //    Lists
                case RM_LIST_BACKGROUND :
                    return mFrogGIFReader.getGuiColor(120);
                case RM_LIST_HEADING :
                    return mFrogGIFReader.getGuiColor(121);
                case RM_LIST_NORMAL :
                    return mFrogGIFReader.getGuiColor(122);
                case RM_LIST_TOTAL:
                    return mFrogGIFReader.getGuiColor(123);
                case RM_LIST_KEY:
                    return mFrogGIFReader.getGuiColor(124);
                case RM_LIST_POSITIVE:
                    return mFrogGIFReader.getGuiColor(125);
                case RM_LIST_NEGATIVE:
                    return mFrogGIFReader.getGuiColor(126);
                case RM_LIST_GROUP:
                    return mFrogGIFReader.getGuiColor(127);
                // Forms
                case RM_FORM_LABEL:
                    return mFrogGIFReader == null ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(75);
                case RM_FORM_ENTRY:
                    return mFrogGIFReader.getGuiColor(0);
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(229);
                case RM_FORM_TITLE:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader.getGuiColor(0);
                case RM_FORM_DLGTITLE:
                    return mFrogGIFReader.getGuiColor(229);
                default:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
            }
        } else if (nStyle == RM_COLOR_STYLE_SELECTED) {
            // style focused - Selected
            switch (nIndex)
            {
                // Selected style (8). Every index except menu, title and dialog title resolves to
                // reader color 0, or to "TextField.foreground" without a reader.
                case RM_LIST_BACKGROUND:
                case RM_LIST_HEADING:
                case RM_LIST_NORMAL:
                case RM_LIST_TOTAL:
                case RM_LIST_KEY:
                case RM_LIST_POSITIVE:
                case RM_LIST_NEGATIVE:
                case RM_LIST_GROUP:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_ENTRY:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(255);
                case RM_FORM_TITLE:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_DLGTITLE:
                    return mFrogGIFReader.getGuiColor(229);
                default:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
            }
        } else if (nStyle == RM_COLOR_STYLE_DISABLED) {
            // style grayed- Inactive
            switch (nIndex)
            {
                // Lists
                case RM_LIST_BACKGROUND:
                // Disabled style (16). Lists keep the text foreground; labels and menu items use
                // reader color 83, and buttons, radios, checkboxes, frames, windows, dialogs and
                // scrollbars use 87.
                case RM_LIST_HEADING:
                case RM_LIST_NORMAL:
                case RM_LIST_TOTAL:
                case RM_LIST_KEY:
                case RM_LIST_POSITIVE:
                case RM_LIST_NEGATIVE:
                case RM_LIST_GROUP:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                // Forms
                case RM_FORM_LABEL:
                    return mFrogGIFReader.getGuiColor(83);
                case RM_FORM_ENTRY:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_FRAME:
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    return mFrogGIFReader.getGuiColor(87);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(255);
                // The disabled title foreground uses the same mapping as the regular application
                // toolbar foreground: "control" without a reader, reader color 78 with one.
                case RM_FORM_TITLE:
                    return mFrogGIFReader == null ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader.getGuiColor(83);
                case RM_FORM_DLGTITLE:
                    return mFrogGIFReader.getGuiColor(229);
                default:
                    return mFrogGIFReader == null ?
                                UIManager.getColor("TextField.foreground").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
            }
        }
        //fuer Farben aus alten Paletten -> schwarz
        return new Color(0, 0, 0).getRGB();
    }
    /**
     * Separate mapping from a list color number straight to a UIManager list background, packed
     * with getSAPCode. No reader is consulted and the style constants are not used. Numbers 8, 9
     * and 19, and any number above 27 or below 0, have no case.
     */
    public long getBackColor(int index)
    {
        long rgbValue = 0;
        // Numbers 0–7, 10–17 and 20–27 each follow the list order of RM_LIST_BACKGROUND through
        // RM_LIST_GROUP, reading the regular, intensified and inverse keys respectively; 0 and 18
        // are the exceptions noted below.
        switch (index)
        {
            // Number 0 reads the intensified background key, the same key and fallback code as
            // number 10.
            case 0:
                rgbValue = getSAPCode(UIManager.getColor("listColorBackgroundIntensifiedBg").getRGB());
                // A packed 0 means UIManager returned black, since getSAPCode maps black to 0;
                // that case is replaced by a fixed code. Every case below follows the same pattern
                // with its own constant.
                if(rgbValue == 0)
                    rgbValue = 48946624L;
                break;
            case 1:
                rgbValue = getSAPCode(UIManager.getColor("listColorHeadingBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 50062766L;
                break;
            case 2:
                rgbValue = getSAPCode(UIManager.getColor("listColorNormalBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 50196718L;
                break;
            case 3:
                rgbValue = getSAPCode(UIManager.getColor("listColorTotalBg").getRGB());
                if(rgbValue == 0)
                     rgbValue = 45678334L;
                break;
            case 4:
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 50063565L;
                break;
            case 5:
                rgbValue = getSAPCode(UIManager.getColor("listColorPositiveBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 45021390L;
                break;
            case 6:
                rgbValue = getSAPCode(UIManager.getColor("listColorNegativeBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 45923581L;
                break;
            case 7:
                rgbValue = getSAPCode(UIManager.getColor("listColorGroupBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 46194428L;
                break;
            case 10:
                rgbValue = getSAPCode(UIManager.getColor("listColorBackgroundIntensifiedBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 48946624L;
                break;
            case 11:
                rgbValue = getSAPCode(UIManager.getColor("listColorHeadingIntensifiedBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 50187101L;
                break;
            case 12:
                rgbValue = getSAPCode(UIManager.getColor("listColorNormalIntensifiedBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 49605847L;
                break;
            case 13:
                rgbValue = getSAPCode(UIManager.getColor("listColorTotalIntensifiedBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 39579129L;
                break;
            case 14:
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyIntensifiedBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 49204378L;
                break;
            case 15:
                rgbValue = getSAPCode(UIManager.getColor("listColorPositiveIntensifiedBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 40289913L;
                break;
            case 16:
                rgbValue = getSAPCode(UIManager.getColor("listColorNegativeIntensifiedBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 40528634L;
                break;
            case 17:
                rgbValue = getSAPCode(UIManager.getColor("listColorGroupIntensifiedBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 40813563L;
                break;
            // Number 18 reads the key inverse color, the same key as number 24 but with a
            // different fallback code.
            case 18:
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyInverseBg").getRGB());
                if(rgbValue == 0)
                    rgbValue = 42220800L;
                break;
            case 20:
                rgbValue = getSAPCode(UIManager.getColor("listColorBackgroundInverseBg").getRGB());
                if (rgbValue == 0)
                    rgbValue = 50331647L;
                break;
            case 21:
                rgbValue = getSAPCode(UIManager.getColor("listColorHeadingInverseBg").getRGB());
                if (rgbValue == 0)
                    rgbValue = 44462850L;
                break;
            case 22:
                rgbValue = getSAPCode(UIManager.getColor("listColorNormalInverseBg").getRGB());
                if (rgbValue == 0)
                    rgbValue = 43024996L;
                break;
            case 23:
                rgbValue = getSAPCode(UIManager.getColor("listColorTotalInverseBg").getRGB());
                if (rgbValue == 0)
                    rgbValue = 36600192L;
                break;

            case 24:
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyInverseBg").getRGB());
                if (rgbValue == 0)
                    rgbValue = 41896961L;
                break;

            case 25:
                rgbValue = getSAPCode(UIManager.getColor("listColorPositiveInverseBg").getRGB());
                if (rgbValue == 0)
                    rgbValue = 33848347L;
                break;
            case 26:
                rgbValue = getSAPCode(UIManager.getColor("listColorNegativeInverseBg").getRGB());
                if (rgbValue == 0)
                    rgbValue = 33620426L;
                break;
            case 27:
                rgbValue = getSAPCode(UIManager.getColor("listColorGroupInverseBg").getRGB());
                if (rgbValue == 0)
                    rgbValue = 33585606L;
                break;
        }
        // Because each case replaces a packed 0 with its fallback code, a 0 here comes only from a
        // number with no case.
        return rgbValue;
    }
    /**
     * Use this method to get new background color.
     *
     * @param nIndex the index (constant) of the background color to return, one of
     * the <code>RM_xxx</code> color index constants
     *
     * @param nStyle the style of background color. Could be one of these constants:
     * <p>
     *  <code>RM_COLOR_STYLE_REGULAR
     *  RM_COLOR_STYLE_INTENSIFIED
     *  RM_COLOR_STYLE_INVERSE
     *  RM_COLOR_STYLE_SELECTED
     *  RM_COLOR_STYLE_DISABLED
     *  </code>
     *
     *  @return the background color as RGB int.
     */
    private int getNewBackgroundColor(int nIndex, int nStyle)
    {

        // The look and feel name is read once per call. Under "Blue Crystal" or "Belize", or with
        // a null reader, the guarded cases below use UIManager colors ("control", "window",
        // "textActive" or "focusEnabledText") instead of reader colors.
        String lfName = UIManager.getLookAndFeel().getName();
        // Regular style, the widest switch: it covers list, form, tree, toolbar, table, ALV,
        // text-edit and CNCA indexes.
        if(nStyle == RM_COL_STYLE_REG)
        {
            switch (nIndex)
            {
                case RM_LIST_BACKGROUND:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                // List entries 1 to 7 map to reader colors 105 to 111, i.e. 104 + index;
                // RM_LIST_TOTAL (3) gives 107. The disabled switch repeats this run exactly.
                case RM_LIST_HEADING:
                    return mFrogGIFReader.getGuiColor(105);
                case RM_LIST_NORMAL:
                    return mFrogGIFReader.getGuiColor(106);
                case RM_LIST_TOTAL:
                    return mFrogGIFReader.getGuiColor(107);
                case RM_LIST_KEY:
                    return mFrogGIFReader.getGuiColor(108);
                case RM_LIST_POSITIVE:
                    return mFrogGIFReader.getGuiColor(109);
                case RM_LIST_NEGATIVE:
                    return mFrogGIFReader.getGuiColor(110);
                case RM_LIST_GROUP:
                    return mFrogGIFReader.getGuiColor(111);
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("window").getRGB() :
                            mFrogGIFReader.getGuiColor(82);
                case RM_FORM_ENTRY:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_FORM_FRAME:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                // Only the regular window background depends on the session; the other styles map
                // RM_FORM_WINDOW without it.
                case RM_FORM_WINDOW:
                    // Signature Design shifts the hue per system and client
                    if ("Signature Design".equals(UIManager.getLookAndFeel().getName()))
                    {
                        // The reader and lfName are not consulted here. The color comes from
                        // SigHueShiftUtil.getHueColor, applied to the UIManager
                        // "userAreaBackground" color with the session's system name, client and
                        // signature color, and is returned as its RGB int.
                        Color signatureColorValue = SigHueShiftUtil.getHueColor(UIManager.getColor("userAreaBackground"),
                                mSessionInfo.getSystemName(),
                                mSessionInfo.getClient(),
                                mSessionInfo.getSignatureColor());
                        return signatureColorValue.getRGB();
                    }
                    else
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("window").getRGB() :
                            mFrogGIFReader.getGuiColor(95);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(245);
                case RM_FORM_TITLE:
                    return mFrogGIFReader.getGuiColor(255);
                case RM_FORM_APPL_TB:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_FORM_TOOL_TB:
                    return mFrogGIFReader.getGuiColor(111) ;
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_DLGTITLE:
                    return mFrogGIFReader.getGuiColor(245);
                case RM_FORM_AFFIRMATIV:
                    return mFrogGIFReader.getGuiColor(36);
                case RM_FORM_WARNING:
                    return mFrogGIFReader.getGuiColor(51);
                case RM_FORM_ERROR:
                    return mFrogGIFReader.getGuiColor(249);
                case RM_TREE_LEVEL1:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(75);

                case RM_TREE_LEVEL2:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                case RM_TREE_LEVEL3:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(77);
                case RM_TREE_LEVEL4:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                // The selected tree item uses reader color 100, the same number the selected-style
                // form backgrounds use.
                case RM_TREE_SELECTED_ITEM:
                    return mFrogGIFReader.getGuiColor(100);
                case RM_TREE_SEP_LINE_1:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(75);
                case RM_TREE_SEP_LINE_2:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_TREE_SEP_LINE_3:
                    return mFrogGIFReader.getGuiColor(79);
                case RM_TREE_SEP_LINE_4:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(80);
                case RM_TREE_SEP_LINE_1_BOTTOM:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(75);
                case RM_TREE_SEP_LINE_2_BOTTOM:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_TREE_SEP_LINE_3_BOTTOM:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(75);
                case RM_TREE_SEP_LINE_4_BOTTOM:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                case RM_TREE_DARK_BORDER:
                    return mFrogGIFReader.getGuiColor(87);
                case RM_TREE_BRIGHT_BORDER:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_TREE_SEP_LINE_SPLITTER:
                    return mFrogGIFReader.getGuiColor(83);
                case RM_TREE_BACKCOLOR:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(80);
                // The toolbar index is resolved only in this switch; the other background styles
                // and every foreground style send it to their defaults.
                case RM_TOOLBAR_BACKGROUND:
                    return mFrogGIFReader.getGuiColor(67);
                /*  TABLRAMA new colors */
                case RM_TABLE_HEADER_BACKGROUND:
                case RM_TABLE_NON_EDITABLE_TEXT_BACKGROUND:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(80);
                case RM_TABLE_EDITABLE_TEXT_BACKGROUND:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_ALV_GRID_BORDER_LINE:
                    return mFrogGIFReader.getGuiColor(87);
                case RM_ALV_GRID_HEADER:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(80);
                case RM_ALV_GRID_FRAME:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_TEXTEDIT_TEXT_EDIT:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_TEXTEDIT_TEXT_READONLY:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(80);
                case RM_TEXTEDIT_TEXT_BREAKPOINT:
                    return mFrogGIFReader.getGuiColor(100);
                // CNCA outline, today and fill entries read reader colors directly, with no
                // UIManager fallback; only the two background entries below are guarded.
                case RM_CNCA_COLOR_OUTLINE_1:      /* Pen colors (lines.).    */
                    return mFrogGIFReader.getGuiColor(71);
                case RM_CNCA_COLOR_OUTLINE_2:
                    return mFrogGIFReader.getGuiColor(125);
                case RM_CNCA_COLOR_OUTLINE_3:
                    return mFrogGIFReader.getGuiColor(45);
                case RM_CNCA_COLOR_OUTLINE_4:
                    return mFrogGIFReader.getGuiColor(123);
                case RM_CNCA_COLOR_OUTLINE_5:
                    return mFrogGIFReader.getGuiColor(127);
                case RM_CNCA_COLOR_OUTLINE_6:
                    return mFrogGIFReader.getGuiColor(126);
                case RM_CNCA_COLOR_OUTLINE_7:
                    return mFrogGIFReader.getGuiColor(124);
                case RM_CNCA_COLOR_OUTLINE_8:
                    return mFrogGIFReader.getGuiColor(16);
                case RM_CNCA_COLOR_TODAY_OUTER:
                    return mFrogGIFReader.getGuiColor(88);
                case RM_CNCA_COLOR_TODAY_INNER:
                    return mFrogGIFReader.getGuiColor(84);
                case RM_CNCA_COLOR_FILL_1:    /* Brush colors (areas).   */
                    return mFrogGIFReader.getGuiColor(255);
                case RM_CNCA_COLOR_FILL_2:
                    return mFrogGIFReader.getGuiColor(109);
                case RM_CNCA_COLOR_FILL_3:
                    return mFrogGIFReader.getGuiColor(43);
                case RM_CNCA_COLOR_FILL_4:
                    return mFrogGIFReader.getGuiColor(107);
                case RM_CNCA_COLOR_FILL_5:
                    return mFrogGIFReader.getGuiColor(111);
                case RM_CNCA_COLOR_FILL_6:
                    return mFrogGIFReader.getGuiColor(14);
                case RM_CNCA_COLOR_FILL_7:
                    return mFrogGIFReader.getGuiColor(108);
                case RM_CNCA_COLOR_FILL_8:
                    return mFrogGIFReader.getGuiColor(18);
                case RM_CNCA_COLOR_BACKGROUND1:   /* Background of TABLORAMA             */
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                case RM_CNCA_COLOR_BACKGROUND2:   /* Background of TABLORAMA with title       */
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                // Any unlisted index, such as RM_TABLE_GRID, the table text indexes or the
                // text-edit highlight, gets the same result as RM_LIST_BACKGROUND.
                default:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
            }
        } else if (nStyle == RM_COL_STYLE_INT) {
            // Intensified style. List entries 1 to 7 map to reader colors 113 to 119 (112 +
            // index), and the default is reader color 112 itself, with no UIManager fallback.
            switch (nIndex)
            {
                case RM_LIST_BACKGROUND:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                case RM_LIST_HEADING:
                    return mFrogGIFReader.getGuiColor(113);
                case RM_LIST_NORMAL:
                    return mFrogGIFReader.getGuiColor(114);
                case RM_LIST_TOTAL:
                    return mFrogGIFReader.getGuiColor(115);
                case RM_LIST_KEY:
                    return mFrogGIFReader.getGuiColor(116);
                case RM_LIST_POSITIVE:
                    return mFrogGIFReader.getGuiColor(117);
                case RM_LIST_NEGATIVE:
                    return mFrogGIFReader.getGuiColor(118);
                case RM_LIST_GROUP:
                    return mFrogGIFReader.getGuiColor(119);
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                // The only use of the UIManager "focusEnabledText" color; its reader counterpart
                // is color 97.
                case RM_FORM_ENTRY:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("focusEnabledText").getRGB() :
                            mFrogGIFReader.getGuiColor(97);
                case RM_FORM_FRAME:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(245);
                case RM_FORM_TITLE:
                    return mFrogGIFReader.getGuiColor(255);
                case RM_FORM_TOOL_TB:
                    return mFrogGIFReader.getGuiColor(111) ;
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_DLGTITLE:
                    return mFrogGIFReader.getGuiColor(245);
                default:
                    return mFrogGIFReader.getGuiColor(112);
            }
        } else if (nStyle == RM_COL_STYLE_INV) {
            // Inverse style. All eight list indexes share the RM_LIST_BACKGROUND result; labels,
            // buttons, radios, checkboxes, dialogs and scrollbars use reader color 82, as in the
            // regular switch but without its fallback.
            switch (nIndex)
            {
                case RM_LIST_BACKGROUND:
                case RM_LIST_HEADING:
                case RM_LIST_NORMAL:
                case RM_LIST_TOTAL:
                case RM_LIST_KEY:
                case RM_LIST_POSITIVE:
                case RM_LIST_NEGATIVE:
                case RM_LIST_GROUP:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    return mFrogGIFReader.getGuiColor(82);
                case RM_FORM_ENTRY:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(74);
                case RM_FORM_FRAME:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_FORM_WINDOW:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("window").getRGB() :
                            mFrogGIFReader.getGuiColor(95);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(245);
                case RM_FORM_TITLE:
                    return mFrogGIFReader.getGuiColor(255);
                case RM_FORM_TOOL_TB:
                    return mFrogGIFReader.getGuiColor(111);
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_FORM_DLGTITLE:
                    return mFrogGIFReader.getGuiColor(245);
                default:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
            }
        } else if (nStyle == RM_COLOR_STYLE_SELECTED) {
            // Selected style. List indexes map to reader colors 104 + index, from 104 for
            // RM_LIST_BACKGROUND to 111 for RM_LIST_GROUP, and the default is 104 too.
            switch (nIndex)
            {
                case RM_LIST_BACKGROUND:
                    return mFrogGIFReader.getGuiColor(104);
                case RM_LIST_HEADING:
                    return mFrogGIFReader.getGuiColor(105);
                case RM_LIST_NORMAL:
                    return mFrogGIFReader.getGuiColor(106);
                case RM_LIST_TOTAL:
                    return mFrogGIFReader.getGuiColor(107);
                case RM_LIST_KEY:
                    return mFrogGIFReader.getGuiColor(108);
                case RM_LIST_POSITIVE:
                    return mFrogGIFReader.getGuiColor(109);
                case RM_LIST_NEGATIVE:
                    return mFrogGIFReader.getGuiColor(110);
                case RM_LIST_GROUP:
                    return mFrogGIFReader.getGuiColor(111);
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    // Form widgets and entries share reader color 100 when selected, the same
                    // number as the selected editable table background below.
                    return mFrogGIFReader.getGuiColor(100);
                case RM_FORM_ENTRY:
                    return mFrogGIFReader.getGuiColor(100);
                case RM_FORM_FRAME:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(245);
                case RM_FORM_TITLE:
                    return mFrogGIFReader.getGuiColor(255);
                case RM_FORM_TOOL_TB:
                    return mFrogGIFReader.getGuiColor(111) ;
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                case RM_TABLE_NON_EDITABLE_TEXT_BACKGROUND:
                    return mFrogGIFReader.getGuiColor(102);
                case RM_TABLE_EDITABLE_TEXT_BACKGROUND:
                    return mFrogGIFReader.getGuiColor(100);
                default:
                    return mFrogGIFReader.getGuiColor(104);
            }
        } else if (nStyle == RM_COLOR_STYLE_DISABLED) {
            // style grayed - Inactive
            switch (nIndex)
            {
                // Disabled style. The list cases match the regular switch exactly, while the menu
                // item uses reader color 87.
                case RM_LIST_BACKGROUND:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                case RM_LIST_HEADING:
                    return mFrogGIFReader.getGuiColor(105);
                case RM_LIST_NORMAL:
                    return mFrogGIFReader.getGuiColor(106);
                case RM_LIST_TOTAL:
                    return mFrogGIFReader.getGuiColor(107);
                case RM_LIST_KEY:
                    return mFrogGIFReader.getGuiColor(108);
                case RM_LIST_POSITIVE:
                    return mFrogGIFReader.getGuiColor(109);
                case RM_LIST_NEGATIVE:
                    return mFrogGIFReader.getGuiColor(110);
                case RM_LIST_GROUP:
                    return mFrogGIFReader.getGuiColor(111);
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    return mFrogGIFReader.getGuiColor(82);

                // Disabled entries use the same colors as the regular read-only text-edit
                // background: "control" or reader color 80.
                case RM_FORM_ENTRY:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(80);

                case RM_FORM_FRAME:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                case RM_FORM_WINDOW:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("window").getRGB() :
                            mFrogGIFReader.getGuiColor(95);
                case RM_FORM_MENU:
                    return mFrogGIFReader.getGuiColor(245);
                case RM_FORM_TITLE:
                    return mFrogGIFReader.getGuiColor(255);
                case RM_FORM_TOOL_TB:
                    return mFrogGIFReader.getGuiColor(111);
                case RM_FORM_MENUITEM:
                    return mFrogGIFReader.getGuiColor(87);
                default:
                    return mFrogGIFReader == null ||
                            "Blue Crystal".equals(lfName) ||
                            "Belize".equals(lfName) ?
                            UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
            }
        }

        // Reached only for a style that none of the five branches matches, such as 0 passed
        // through from the old path or a combined value like 3; it returns the regular
        // RM_LIST_BACKGROUND result.
        return mFrogGIFReader == null ||
                "Blue Crystal".equals(lfName) ||
                "Belize".equals(lfName) ?
                UIManager.getColor("control").getRGB() :
                mFrogGIFReader.getGuiColor(76);
    }



    /**
     * Separate mapping from a list color number to a packed UIManager color, with no fallback for
     * black. Number 10 reads "outputIntForeground", and 20–27 read the inverse list background
     * keys in list order.
     */
    public long getForeColor(int index)
    {
        long rgbValue = 0;
        // Numbers without a case keep this value, the raw ARGB int of Color.GREEN (-16711936 as a
        // long). It is not passed through getSAPCode, so it stays negative, unlike every packed
        // result.
        rgbValue = Color.GREEN.getRGB(); // dummy color
        switch (index)
        {
            case 10:
                rgbValue = getSAPCode(UIManager.getColor("outputIntForeground").getRGB());
                break;
            case 20:
                rgbValue = getSAPCode(UIManager.getColor("listColorBackgroundInverseBg").getRGB());
                break;
            case 21:
                rgbValue = getSAPCode(UIManager.getColor("listColorHeadingInverseBg").getRGB());
                break;
            case 22:
                rgbValue = getSAPCode(UIManager.getColor("listColorNormalInverseBg").getRGB());
                break;
            case 23:
                rgbValue = getSAPCode(UIManager.getColor("listColorTotalInverseBg").getRGB());
                break;
            case 24:
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyInverseBg").getRGB());
                break;
            case 25:
                rgbValue = getSAPCode(UIManager.getColor("listColorPositiveInverseBg").getRGB());
                break;
            case 26:
                rgbValue = getSAPCode(UIManager.getColor("listColorNegativeInverseBg").getRGB());
                break;
            case 27:
                rgbValue = getSAPCode(UIManager.getColor("listColorGroupInverseBg").getRGB());
                break;
        }
        return rgbValue;
    }

    /**
     * Packs an RGB int with blue in bits 16–23, green in 8–15 and red in 0–7. Each channel is
     * inverted and red and blue are swapped; then -(rgb + 1), which equals the bitwise complement,
     * turns the inverted bytes back into the originals and clears the alpha byte. The result is
     * always between 0 and 16777215.
     */
    private int getSAPCode(int intGuiColor)
    {
        // Color(int) ignores the input's alpha byte. Example: pure red (255, 0, 0) inverts to (0,
        // 255, 255) and is rebuilt as Color(255, 255, 0), whose getRGB is -256; -(-256 + 1) gives
        // 255. Black gives 0 and white 16777215.
        Color guiColor = new Color(intGuiColor);

        //Changes to pure negative color, then changes to RGB
        int red = 255 - guiColor.getRed();
        int green = 255 - guiColor.getGreen();
        int blue = 255 - guiColor.getBlue();

        // To get correct sap gui colors, Red and Blue have to be swaped
        Color bgrColor = new Color(blue, green, red);
        // RGB to negative integer code
        return (-1) * (bgrColor.getRGB() + 1);
    }
}
