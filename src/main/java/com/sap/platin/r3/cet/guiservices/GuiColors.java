/*
 * Maps a numeric color type and a style state to a packed color code, answered through getColor,
 * getBackColor and getForeColor. getColor picks background or foreground, and each side chooses
 * between a fixed 24-entry table path (the getOld* methods) and a switch path (the getNew*
 * methods), depending on whether updateFrogGifReader finds mFrogGIFReader under the look and feel
 * whose ID is "SAP_LF". The switch path takes either indexed colors from
 * mFrogGIFReader.getGuiColor or named UIManager colors, and in one case it tints a UIManager color
 * using the session info given to the constructor. Most results pass through getSAPCode, which
 * turns Java's ARGB int into a 0x00BBGGRR value. The reader sits in a static field, so all
 * instances share it, and any call may load, replace or clear it when the look and feel changes.
 */
package com.sap.platin.r3.cet.guiservices;

import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.util.GuiColorI;
import com.sap.platin.r3.session.GuiSessionInfo;
import com.sap.platin.trace.T;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Helper class for calculating colors
 */
public class GuiColors {
    
    /**
     * Session whose system name, client and signature color feed the hue shift for the window
     * background under the look and feel named "Signature Design"; nothing else here reads it.
     */
    private GuiSessionInfo mSessionInfo = null;
    
    /**
     * Constructor.
     * @param info the session info used for the signature design colors
     */
    public GuiColors(GuiSessionInfo info) {
        // Stored without a check. A null info is only dereferenced in that one window-background
        // case, where the NullPointerException is caught by getColor and turned into its gray
        // fallback.
        mSessionInfo = info;
    }
    
    // defines
    
    public final static int RM_COLOR_STYLE_REGULAR = 0x0001;
    /**
     * The style flags are single bits (1, 2, 4, 8, 16). getOldBackgroundColor tests them as a
     * mask, but the getNew* methods compare nState for equality with one flag, so a combined state
     * such as 6 (intensified plus inverse) reaches their final else branch.
     */
    public final static int RM_COLOR_STYLE_INTENSIFIED = 0x0002;
    public final static int RM_COLOR_STYLE_INVERSE = 0x0004;
    public final static int RM_COLOR_STYLE_SELECTED = 0x0008;
    public final static int RM_COLOR_STYLE_DISABLED = 0x0010;
    
    /**
     * Width of one style row in m_lpBgndCols; getOldBackgroundColor adds it once for intensified
     * and twice for inverse.
     */
    public final static int RM_COLOR_TABLE_SIZE = 8;
    /**
     * Number of style rows. Together with RM_COLOR_TABLE_SIZE it gives the 24-entry bound that
     * decides whether the getOld* methods apply their own rule or pass the type on to the matching
     * getNew* method.
     */
    public final static int RM_COLOR_TYPES = 3;
    
    /**
     * Same values as the first three RM_COLOR_STYLE flags. The switches match nState against these
     * for regular, intensified and inverse, and against RM_COLOR_STYLE_SELECTED and
     * RM_COLOR_STYLE_DISABLED for the other two states, so a caller may pass either family.
     */
    public final static int RM_COL_STYLE_REG = 0x0001;
    public final static int RM_COL_STYLE_INT = 0x0002;
    public final static int RM_COL_STYLE_INV = 0x0004;
    
    
    /**
     *	Color settings
     */
    // content color for lists
    public final static int RM_LIST_BACKGROUND = 0;
    /**
     * With RM_LIST_BACKGROUND, these list types 0 to 7 are the only defined types below 24, so
     * they are the only ones the table path serves. Each value is also the column within a row of
     * m_lpBgndCols and, in several switch cases, an offset added to a base reader index.
     */
    public final static int RM_LIST_HEADING = 1;
    public final static int RM_LIST_NORMAL = 2;
    public final static int RM_LIST_TOTAL = 3;
    public final static int RM_LIST_KEY = 4;
    public final static int RM_LIST_POSITIVE = 5;
    public final static int RM_LIST_NEGATIVE = 6;
    public final static int RM_LIST_GROUP = 7;
    
    // Form Color
    public final static int RM_FORM_LABEL = 30;
    /**
     * Form types start at 30, above the 24-entry table bound, so both getOld* methods always hand
     * them on to the matching getNew* method.
     */
    public final static int RM_FORM_ENTRY = 31;
    public final static int RM_FORM_BUTTON = 32;
    public final static int RM_FORM_RADIO = 33;
    public final static int RM_FORM_CHECKBOX = 34;
    public final static int RM_FORM_FRAME = 35;
    public final static int RM_FORM_WINDOW = 36;
    public final static int RM_FORM_DIALOG = 37;
    public final static int RM_FORM_SCROLLBAR = 38;
    public final static int RM_FORM_MENU = 39;
    public final static int RM_FORM_TITLE = 40;
    public final static int RM_FORM_APPL_TB = 41;
    public final static int RM_FORM_TOOL_TB = 42;
    public final static int RM_FORM_STATUSBAR = 43;
    public final static int RM_FORM_MENUITEM = 44;
    public final static int RM_FORM_DLGTITLE = 45;
    /**
     * RM_FORM_AFFIRMATIV, RM_FORM_WARNING and RM_FORM_ERROR have their own cases only in the
     * regular-state background switch; foreground requests and other states give them the switch
     * defaults.
     */
    public final static int RM_FORM_AFFIRMATIV = 46;
    public final static int RM_FORM_WARNING = 47;
    public final static int RM_FORM_ERROR = 48;
    
    // Colors for Tree Control
    public final static int RM_TREE_LEVEL1 = 60;
    /**
     * Apart from RM_TREE_SELECTED_ITEM, which also joins the shared regular foreground case, tree
     * types have cases only in the regular-state background switch; in other states they take each
     * switch's default.
     */
    public final static int RM_TREE_LEVEL2 = 61;
    public final static int RM_TREE_LEVEL3 = 62;
    public final static int RM_TREE_LEVEL4 = 63;
    public final static int RM_TREE_SELECTED_ITEM = 64;
    public final static int RM_TREE_SEP_LINE_1 = 65;
    public final static int RM_TREE_SEP_LINE_2 = 66;
    public final static int RM_TREE_SEP_LINE_3 = 67;
    public final static int RM_TREE_SEP_LINE_4 = 68;
    public final static int RM_TREE_SEP_LINE_1_BOTTOM = 69;
    public final static int RM_TREE_SEP_LINE_2_BOTTOM = 70;
    public final static int RM_TREE_SEP_LINE_3_BOTTOM = 71;
    public final static int RM_TREE_SEP_LINE_4_BOTTOM = 72;
    public final static int RM_TREE_DARK_BORDER = 73;
    public final static int RM_TREE_BRIGHT_BORDER = 74;
    public final static int RM_TREE_SEP_LINE_SPLITTER = 75;
    public final static int RM_TREE_BACKCOLOR = 76;
    
    // Color for Toolbar background
    public final static int RM_TOOLBAR_BACKGROUND = 80;
    
    /* Colors used by tables */
    
    public final static int RM_TABLE_HEADER_BACKGROUND = 200;
    /**
     * Table types have regular background cases for the header, non-editable and editable
     * backgrounds, selected-state cases for the two text backgrounds, and foreground cases for the
     * texts and the grid; anything else falls to the defaults.
     */
    public final static int RM_TABLE_HEADER_TEXT = 201;
    public final static int RM_TABLE_NON_EDITABLE_TEXT_BACKGROUND = 202;
    public final static int RM_TABLE_NON_EDITABLE_TEXT = 203;
    public final static int RM_TABLE_EDITABLE_TEXT_BACKGROUND = 204;
    public final static int RM_TABLE_EDITABLE_TEXT = 205;
    public final static int RM_TABLE_GRID = 206;
    
    /* Colors used by textedit */
    public final static int RM_TEXTEDIT_TEXT_EDIT = 2000;
    /**
     * Text-edit types: EDIT and READONLY join the shared regular foreground case, HIGHLIGHTED and
     * PROTECT have their own regular foreground cases, and EDIT, READONLY and BREAKPOINT have
     * regular background cases.
     */
    public final static int RM_TEXTEDIT_TEXT_READONLY = 2001;
    public final static int RM_TEXTEDIT_TEXT_HIGHLIGHTED = 2002;
    public final static int RM_TEXTEDIT_TEXT_BREAKPOINT = 2003;
    public final static int RM_TEXTEDIT_TEXT_PROTECT = 2004;
    
    /* Colors used by ALV grid */
    public static final int RM_ALV_GRID_BORDER_LINE = 1000;
    /**
     * All three grid types have regular background cases; only RM_ALV_GRID_HEADER also has a
     * regular foreground case.
     */
    public static final int RM_ALV_GRID_HEADER = 1001;
    public static final int RM_ALV_GRID_FRAME = 1002;
    
    /* Colors used by calendar control */
    
    public static final int RM_CNCA_COLOR_OUTLINE_1 = 3000;
    /**
     * Calendar outline, today and fill types read mFrogGIFReader directly in the regular
     * background switch, with no UIManager fallback when there is no reader.
     */
    public static final int RM_CNCA_COLOR_OUTLINE_2 = 3001;
    public static final int RM_CNCA_COLOR_OUTLINE_3 = 3002;
    public static final int RM_CNCA_COLOR_OUTLINE_4 = 3003;
    public static final int RM_CNCA_COLOR_OUTLINE_5 = 3004;
    public static final int RM_CNCA_COLOR_OUTLINE_6 = 3005;
    public static final int RM_CNCA_COLOR_OUTLINE_7 = 3006;
    public static final int RM_CNCA_COLOR_OUTLINE_8 = 3007;
    public static final int RM_CNCA_COLOR_TODAY_OUTER = 3008;
    public static final int RM_CNCA_COLOR_TODAY_INNER = 3009;
    public static final int RM_CNCA_COLOR_FILL_1 = 3010;
    public static final int RM_CNCA_COLOR_FILL_2 = 3011;
    public static final int RM_CNCA_COLOR_FILL_3 = 3012;
    public static final int RM_CNCA_COLOR_FILL_4 = 3013;
    public static final int RM_CNCA_COLOR_FILL_5 = 3014;
    public static final int RM_CNCA_COLOR_FILL_6 = 3015;
    public static final int RM_CNCA_COLOR_FILL_7 = 3016;
    public static final int RM_CNCA_COLOR_FILL_8 = 3017;
    
    /**
     * The two calendar background types are the calendar cases with a fallback: "control" and
     * "textActive" when there is no reader or the look and feel is named "Blue Crystal".
     */
    public static final int RM_CNCA_COLOR_BACKGROUND1 = 3018;
    public static final int RM_CNCA_COLOR_BACKGROUND2 = 3019;
  
    /**
     * look and feel for frog gif reader
     */
    private static GuiColorI  mFrogGIFReader;
    
    /**
     * This method looks for the installed reader
     * every time a frog color function is called
     *
     * @return true if a lookandfeel for frog is installed
     */
    private boolean updateFrogGifReader () {
        // mFrogGIFReader is static, so this cache is shared by every instance. The first branch
        // loads it when nothing is cached and the current look and feel's ID is "SAP_LF", and the
        // second clears it whenever that ID differs. Each getColor call passes through here at
        // least twice, so a change of look and feel is picked up on the next call.
        if (mFrogGIFReader == null
            && UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
            // Returns true right after the lookup, whatever UIManager holds under
            // "DesignGIFReader". If that entry is null the cache stays empty, every later call
            // repeats the lookup and again returns true, and the getNew* methods run with no
            // reader. An entry of another type throws ClassCastException here.
            mFrogGIFReader =
                (GuiColorI)UIManager.get("DesignGIFReader");
            return true;
        } else if (!UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
            mFrogGIFReader = null;
            return false; 
        } else if (mFrogGIFReader == null){
            // no reader installed
            return false;
        } else {
            // Reader cached earlier under the same look and feel; it is reused without asking
            // UIManager again.
            return true;
        }
    }
    
    
    /**
     * @return GUI-global background or foreground color.
     *
     * @param nType Color type index (see RM_* defines)
     * @param nState Color mode (see RM_COL_* substyle defines)
     * @param backColor True if we want background color, false otherwise
     */
    public long getColor(int nType, int nState, boolean backColor) {
        // The whole lookup runs inside this try. Any exception from the delegates, such as a
        // method call on a null reader or on a UIManager color that is not defined, ends in the
        // gray fallback and does not reach the caller.
        try {
            
            // The boolean is ignored here; getBackgroundColor and getForegroundColor call
            // updateFrogGifReader again and branch on it themselves.
            updateFrogGifReader();
            long lCol;
            if (backColor) {
                // Both sides return a Java ARGB int, which getSAPCode reorders to 0x00BBGGRR
                // before it widens into the long result.
                lCol =  getSAPCode(getBackgroundColor(nType, nState));
            } else {
                lCol =  getSAPCode(getForegroundColor(nType, nState));
            }
            
            return lCol;
        } catch (Exception e) {
            // Fallback path: the message goes to T.raceError, the stack trace is printed, and a
            // fixed dark gray is returned so the caller still gets a code.
            T.raceError("GuiColors::getColor: Could not get Color");
            e.printStackTrace();
            Color col;
            // With red, green and blue all 64, the channel swap in getSAPCode changes nothing, so
            // the returned code is 0x404040, which is 4210752.
            col = new Color(64,64,64);
            return getSAPCode(col.getRGB());
        }
    }
    
    /**
     * @return the background color
     * @param nType the type
     * @param nState the state
     */   
    private int getBackgroundColor(int nType, int nState) {
        // When updateFrogGifReader says no reader applies, the table rules of
        // getOldBackgroundColor are used; that method hands types of 24 and above back to
        // getNewBackgroundColor anyway.
        if (!updateFrogGifReader()) {
            return getOldBackgroundColor(nType, nState);
        } else {
            // default State is regular
            nState = (nState == 0) ? RM_COL_STYLE_REG : nState;
            // The switches in getNewBackgroundColor test nState for equality, so the zero state
            // must become RM_COL_STYLE_REG first. Left at 0, it would reach the final else and
            // give the "control" color or reader index 76 for every type.
            return getNewBackgroundColor(nType, nState);
        }
    }  
    
    /**
     * this method returns the sap color as integer
     *
     * @param nType the color type
     * @param nState the byte mask for "State"
     *
     * @return the color code
     */
    private int getOldBackgroundColor(int nType, int nState) {
        // Refreshes the shared cache only. The result is not used, and the path below depends on
        // nType alone.
        updateFrogGifReader();
        // Only types 0 to 23 use the table; among the defined constants that means the eight list
        // types.
        if (nType >= 0 && nType < (RM_COLOR_TABLE_SIZE * RM_COLOR_TYPES)) {
            // The regular bit is not tested, so states 0 and 1 both read the first row. State 3
            // (regular plus intensified) still counts as intensified, because only the intensified
            // and inverse bits are kept before the comparison.
            if ((nState & (RM_COL_STYLE_INT | RM_COL_STYLE_INV)) == RM_COL_STYLE_INT) {
                // Each style moves the index by one table row of RM_COLOR_TABLE_SIZE entries, and
                // inverse takes the inverse row also when intensified is set.
                // RM_LIST_KEY (4) intensified gives 4 + 8 = 12, entry 110. Inverse gives 4 + 16 =
                // 20, entry 111.
                nType += RM_COLOR_TABLE_SIZE;
            }
            if ((nState & RM_COL_STYLE_INV) != 0) {
                nType += (RM_COLOR_TABLE_SIZE * 2);
            }
            
            // The table entry itself is returned as if it were an ARGB int, and getColor passes it
            // through getSAPCode; entry 25, for example, leaves getColor as 0x190000, or 1638400.
            return m_lpBgndCols[nType];
        } else {
            // Types outside the table keep their raw nState, so a zero state here reaches the
            // final else of getNewBackgroundColor instead of being treated as regular.
            return getNewBackgroundColor(nType, nState);
        }
    }
    
    /**
     * @return the foreground color
     * @param nType the type
     * @param nState the state
     */
    private int getForegroundColor(int nType, int nState) {
        // Same split as for backgrounds: without a reader, the fixed rule of getOldForegroundColor
        // applies.
        if (!updateFrogGifReader()) {
            return getOldForegroundColor(nType, nState);
        } else {
            // default State is regular
            nState = (nState == 0) ? RM_COL_STYLE_REG : nState;
            // getNewForegroundColor also compares nState by equality, so the zero state is
            // defaulted here; left as is, it would return black from the final else.
            return getNewForegroundColor(nType, nState);
        }
    }
    
    /**
     * this method returns the sap color as integer
     *
     * @param nType the color type
     * @param nState the byte mask for "State"
     *
     * @return the color code
     */
    private int getOldForegroundColor(int nType, int nState) {
        // Refreshes the shared cache; the result is not read here.
        updateFrogGifReader();
        // Same 24-entry bound as the background table, but no table is consulted: every list type
        // is black in every state.
        if (nType >= 0 && nType < (RM_COLOR_TABLE_SIZE * RM_COLOR_TYPES)) {
            // Color(0,0,0).getRGB() is 0xFF000000, which getSAPCode turns into 0, the same code
            // that getBackColor replaces with a fallback constant.
            return new Color(0,0,0).getRGB(); //return black
        } else {
            // Higher types go to the switch path with their state unchanged; a zero state there
            // ends in the final else, which is black as well.
            return getNewForegroundColor(nType, nState);
        }
    }
    
    /**
     * Chooses a foreground color by an exact match on nState and then on nType. Most cases ask
     * mFrogGIFReader.getGuiColor for a fixed index. Cases written with a null test fall back to a
     * named UIManager color; the others call the reader directly and, with no reader, throw a
     * NullPointerException that getColor catches.
     */
    private int getNewForegroundColor(int nType, int nState) {
        // Held as a long so it can take either a getRGB int or the getGuiColor result; the final
        // cast keeps the low 32 bits, so an ARGB int survives the round trip unchanged.
        long lCol = 0;
        // Refreshes the cache first, so the null tests below see the reader that belongs to the
        // current look and feel.
        updateFrogGifReader();
        
        // Regular state: the first group of cases, covering all list types and most form,
        // tree-selection and text-edit types, shares the text color, either reader index 0 or
        // "TextField.foreground"; the named cases after it pick other reader indexes.
        if (nState == RM_COL_STYLE_REG) {
            switch (nType) {
                case RM_LIST_BACKGROUND:
                case RM_LIST_HEADING:
                case RM_LIST_NORMAL:
                case RM_LIST_TOTAL:
                case RM_LIST_KEY:
                case RM_LIST_POSITIVE:
                case RM_LIST_NEGATIVE:
                case RM_LIST_GROUP:
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                case RM_FORM_MENUITEM:
                case RM_TREE_SELECTED_ITEM:
                case RM_TEXTEDIT_TEXT_EDIT:
                case RM_TEXTEDIT_TEXT_READONLY:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                // The entry field gives the same result as the shared group above.
                case RM_FORM_ENTRY :
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_MENU :
                    lCol = mFrogGIFReader.getGuiColor(229);
                    break;
                case RM_FORM_TITLE :
                    lCol = mFrogGIFReader.getGuiColor(21);
                    break;
                case RM_FORM_TOOL_TB :
                    lCol = mFrogGIFReader.getGuiColor(111);
                    break;
                case RM_FORM_APPL_TB :
                    // The application toolbar is the one regular foreground case whose fallback is
                    // "control" rather than "TextField.foreground".
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(78);
                    break;
                case RM_FORM_DLGTITLE :
                    lCol = mFrogGIFReader.getGuiColor(229);
                    break;
                case RM_TEXTEDIT_TEXT_HIGHLIGHTED:
                    lCol = mFrogGIFReader.getGuiColor(99);
                    break;
                case  RM_TEXTEDIT_TEXT_PROTECT :
                    lCol = mFrogGIFReader.getGuiColor(86);
                    break;
                // Table header and non-editable text share index 91 with RM_ALV_GRID_HEADER, and
                // the grid reads 87, all without a fallback.
                case RM_TABLE_HEADER_TEXT :
                case RM_TABLE_NON_EDITABLE_TEXT:
                    lCol = mFrogGIFReader.getGuiColor(91);
                    break;
                case RM_TABLE_EDITABLE_TEXT:
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_TABLE_GRID:
                    lCol = mFrogGIFReader.getGuiColor(87);
                    break;
                case RM_ALV_GRID_HEADER:
                    lCol = mFrogGIFReader.getGuiColor(91);
                    break;
                default :
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
            }
        } else if (nState == RM_COL_STYLE_INT) {
            
            // Intensified state: the list background and the button, radio and checkbox types take
            // reader index 103, the label takes 99, and the remaining list types keep the text
            // color.
            switch (nType) {
                case RM_LIST_BACKGROUND:
                    lCol = mFrogGIFReader.getGuiColor(103);
                    break;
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
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                    
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                    lCol = mFrogGIFReader.getGuiColor(103);
                    break;
                    
                case RM_FORM_LABEL:
                    lCol = mFrogGIFReader.getGuiColor(99);
                    break;
                case RM_FORM_ENTRY :
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_TITLE :
                    // The title falls back to "textActive" with reader index 74 when there is no
                    // reader, here and in the inverse and selected states.
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(74);
                    break;
                case RM_FORM_MENU :
                    lCol = mFrogGIFReader.getGuiColor(255);
                    break;
                case RM_FORM_MENUITEM:
                    // Intensified menu items read index 0 directly, the same index as the text
                    // color but without its "TextField.foreground" fallback.
                    lCol = mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_DLGTITLE :
                    lCol = mFrogGIFReader.getGuiColor(229);
                    break;
                // Intensified table texts read 99 for non-editable and 98 for editable, both
                // directly from the reader.
                case  RM_TABLE_NON_EDITABLE_TEXT :
                    lCol = mFrogGIFReader.getGuiColor(99);
                    break;
                case RM_TABLE_EDITABLE_TEXT :
                    lCol = mFrogGIFReader.getGuiColor(98);
                    
                    break;
                default:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
            }
            
        } else if (nState == RM_COL_STYLE_INV) {
            // Inverse state: each list type gets its own reader index, 120 plus the type, so
            // RM_LIST_KEY (4) reads index 124 and RM_LIST_GROUP (7) reads 127.
            switch (nType) {
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_ENTRY :
                    lCol = mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_LABEL:
                    // The inverse label is the one inverse foreground case that falls back to
                    // "control", with reader index 75.
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(75);
                    break;
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_TITLE :
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(74);
                    break;
                case RM_FORM_MENU :
                    lCol = mFrogGIFReader.getGuiColor(229);
                    break;
                case RM_FORM_MENUITEM:
                    lCol = mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_DLGTITLE :
                    lCol = mFrogGIFReader.getGuiColor(229);
                    break;
                case RM_LIST_BACKGROUND:
                    lCol = mFrogGIFReader.getGuiColor(120);
                    break;
                case RM_LIST_HEADING:
                    lCol = mFrogGIFReader.getGuiColor(121);
                    break;
                case RM_LIST_NORMAL:
                    lCol = mFrogGIFReader.getGuiColor(122);
                    break;
                case RM_LIST_TOTAL:
                    lCol = mFrogGIFReader.getGuiColor(123);
                    break;
                case RM_LIST_KEY:
                    lCol = mFrogGIFReader.getGuiColor(124);
                    break;
                case RM_LIST_POSITIVE:
                    lCol = mFrogGIFReader.getGuiColor(125);
                    break;
                case RM_LIST_NEGATIVE:
                    lCol = mFrogGIFReader.getGuiColor(126);
                    break;
                case RM_LIST_GROUP:
                    lCol = mFrogGIFReader.getGuiColor(127);
                    
                    break;
                default:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
            }
            
        } else if (nState == RM_COLOR_STYLE_SELECTED) {
            // Selected state: every case except title, menu and dialog title uses the text color,
            // so only those three read other reader indexes.
            switch (nType) {
                case RM_LIST_BACKGROUND:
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
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                    
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_ENTRY :
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_TITLE :
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(74);
                    break;
                case RM_FORM_MENU :
                    lCol = mFrogGIFReader.getGuiColor(255);
                    break;
                case RM_FORM_MENUITEM:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_DLGTITLE :
                    lCol = mFrogGIFReader.getGuiColor(229);
                    break;
                default:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
            }
        } else if (nState == RM_COLOR_STYLE_DISABLED) {
            
            // Disabled state: list types and the entry keep the text color, the button-like and
            // window-like form types share reader index 87, and the label and menu item share 83.
            switch (nType) {
                case RM_LIST_BACKGROUND:
                case RM_LIST_HEADING:
                case RM_LIST_NORMAL:
                case RM_LIST_TOTAL:
                case RM_LIST_KEY:
                case RM_LIST_POSITIVE:
                case RM_LIST_NEGATIVE:
                case RM_LIST_GROUP:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                    
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_FRAME:
                case RM_FORM_WINDOW:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    lCol = mFrogGIFReader.getGuiColor(87);
                    break;
                    
                case RM_FORM_LABEL:
                    lCol = mFrogGIFReader.getGuiColor(83);
                    break;
                case RM_FORM_ENTRY :
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_TITLE :
                    // The disabled title falls back to "control" with index 78, unlike the
                    // "textActive" and 74 choice of the other title cases that have a fallback.
                    lCol = (mFrogGIFReader == null)
                        ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(78);
                    break;
                case RM_FORM_MENU :
                    lCol = mFrogGIFReader.getGuiColor(255);
                    break;
                case RM_FORM_MENUITEM:
                    lCol = mFrogGIFReader.getGuiColor(83);
                    break;
                case RM_FORM_DLGTITLE :
                    lCol = mFrogGIFReader.getGuiColor(229);
                    break;
                default:
                    lCol =  (mFrogGIFReader == null)
                        ? UIManager.getColor("TextField.foreground").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
            }
        } else {
            // Reached for any nState that is not exactly one of the five flags, including 0 and
            // combined masks such as 3 or 6. The answer is black, which getSAPCode turns into 0.
            lCol = new Color(0,0,0).getRGB(); //return black
        }
        // Narrowing to int keeps the low 32 bits; for values that came from getRGB this is exactly
        // the original int.
        return (int) lCol;
    }
    
    /**
     * Public lookup of list background codes by a flat index: 0 to 7 are the regular types, 10 to
     * 17 the intensified ones and 20 to 27 the inverse ones, with 18 also matched. Each case reads
     * a named UIManager color, converts it with getSAPCode, and substitutes a fixed code when the
     * conversion gives 0. This layout differs from m_lpBgndCols, whose rows start at 8 and 16.
     */
    public long getBackColor(int index) {
        // Indexes with no case, such as 8, 9, 19, negatives or anything above 27, return this 0
        // unchanged, without the fallback the matched cases get.
        long rgbValue = 0;
    // content color for lists
        switch (index) {
            // Index 0 shares its key and fallback constant with index 10, so both give the same
            // code.
            case RM_LIST_BACKGROUND: // 0
                rgbValue = getSAPCode(UIManager.
                                      getColor("listColorBackgroundIntensifiedBg").
                                      getRGB());
                // getSAPCode returns 0 only for a black input: every channel inverts to 255,
                // Color(255,255,255).getRGB() is -1, and (-1 + 1) * -1 is 0. A black UIManager
                // entry is therefore replaced by the constant below.
                if (rgbValue == 0) {
                    // The fallback constants are returned as ready codes; they do not go through
                    // getSAPCode.
                    rgbValue = 48946624L;
                }
                break;
            case RM_LIST_HEADING: // Heading color 1
                rgbValue = getSAPCode(UIManager.getColor("listColorHeadingBg").
                                      getRGB());
                if (rgbValue == 0) {
                    rgbValue = 50062766L;
                }
                break;
            case RM_LIST_NORMAL: // Normal color 2
                rgbValue = getSAPCode(UIManager.getColor("listColorNormalBg").
                                      getRGB());
                if (rgbValue == 0) {
                    rgbValue = 50196718L;
                }
                break;
            case RM_LIST_TOTAL: // Total color 3
                rgbValue = getSAPCode(UIManager.getColor("listColorTotalBg").
                                      getRGB());
                if (rgbValue == 0) {
                    rgbValue = 45678334L;
                }
                break;
            case RM_LIST_KEY: // Key color 4
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyBg").
                                      getRGB());
                if (rgbValue == 0) {
                    rgbValue = 50063565L;
                }
                break;
            case RM_LIST_POSITIVE: // Positive color 5
                rgbValue = getSAPCode(UIManager.getColor("listColorPositiveBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 45021390L;
                }
                break;
            case RM_LIST_NEGATIVE: // Negative color 6
                rgbValue = getSAPCode(UIManager.getColor("listColorNegativeBg").
                                      getRGB());
                if (rgbValue == 0) {
                    rgbValue = 45923581L;
                }
                break;
            case RM_LIST_GROUP: // Group color 7
                rgbValue = getSAPCode(UIManager.getColor("listColorGroupBg").
                                      getRGB());
                if (rgbValue == 0) {
                    rgbValue = 46194428L;
                }
                break;
    
    
    // content color for lists  - intensified
            case 10:
                rgbValue = getSAPCode(UIManager.getColor("listColorBackgroundIntensifiedBg").
                                      getRGB());
                if (rgbValue == 0) {
                    rgbValue = 48946624L;
                }
                break;
            // Indexes 11 to 17 read the ...IntensifiedBg key for list type index minus 10, each
            // with its own fallback constant.
            case 11:
                rgbValue = getSAPCode(UIManager.getColor("listColorHeadingIntensifiedBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 50187101L;
                }
                break;
            case 12:
                rgbValue = getSAPCode(UIManager.getColor("listColorNormalIntensifiedBg")
                               .getRGB());
                if (rgbValue == 0) {

                    rgbValue = 49605847L;
                }
                break;
            case 13:
                rgbValue = getSAPCode(UIManager.getColor("listColorTotalIntensifiedBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 39579129L;
                }
                break;
            case 14:
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyIntensifiedBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 49204378L;
                }
                break;
            case 15:
                rgbValue = getSAPCode(UIManager.getColor("listColorPositiveIntensifiedBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 40289913L;
                }
                break;
            case 16:
                rgbValue = getSAPCode(UIManager.getColor("listColorNegativeIntensifiedBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 40528634L;
                }
                break;
            case 17:
                rgbValue = getSAPCode(UIManager.getColor("listColorGroupIntensifiedBg").getRGB());
                if (rgbValue == 0) {
                    rgbValue = 40813563L;
                }
                break;
    
            case 18: 
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 42220800L;
                }
                break;
    // content color for lists  - inverse
            case 20: 
                // Inverse row: indexes 20 to 27 read the ...InverseBg key for list type index
                // minus 20; getForeColor reads the same keys for the same indexes, but without
                // fallbacks.
                rgbValue = getSAPCode(UIManager.getColor("listColorBackgroundInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 50331647L;
                }
                break;
            case 21: 

                rgbValue = getSAPCode(UIManager.getColor("listColorHeadingInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 44462850L;
                }
                break;
            case 22:
                rgbValue = getSAPCode(UIManager.getColor("listColorNormalInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 43024996L;
                }
                break;
            case 23:
                rgbValue = getSAPCode(UIManager.getColor("listColorTotalInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 36600192L;
                }
                break;
            case 24:
                rgbValue = getSAPCode(UIManager.getColor("listColorKeyInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 41896961L;
                }
                break;
            case 25:
                rgbValue = getSAPCode(UIManager.getColor("listColorPositiveInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 33848347L;
                }
                break;
            case 26:
                rgbValue = getSAPCode(UIManager.getColor("listColorNegativeInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 33620426L;
                }
                break;
            case 27:
                rgbValue = getSAPCode(UIManager.getColor("listColorGroupInverseBg")
                                      .getRGB());
                if (rgbValue == 0) {
                    rgbValue = 33585606L;
                }
                break;
            default:
                break;
        }
        // The result is either a getSAPCode value widened from int or one of the fixed codes;
        // unmatched indexes stay 0.
        return rgbValue;
    }
    
    /**
     * this method creates the color code depending on type and state
     *
     * @param nType the color type
     * @param nState the byte mask for "State"
     *
     * @return the color code
     */
    private int getNewBackgroundColor(int nType, int nState) {
        // Chooses a background color by an exact match on nState, then on nType. Cases with a
        // fallback use the named UIManager color when there is no reader or when the look and feel
        // is named "Blue Crystal", so under that name the reader is bypassed even if it is loaded.
        // Cases without one call the reader directly and rely on getColor's catch when there is
        // none.
        long lCol = 0;
        // Regular state: list types 1 to 7 read reader index 104 plus the type, for example
        // RM_LIST_POSITIVE (5) reads 109, while the list background takes "control" or index 76.
        if (nState == RM_COL_STYLE_REG) {
            switch(nType) {
                case RM_LIST_BACKGROUND:
                    lCol = ((mFrogGIFReader == null) || 
                       "Blue Crystal".equals(UIManager.getLookAndFeel()
                                        .getName()))
                        ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(76);
                    break;
                case RM_LIST_HEADING :
                    lCol = mFrogGIFReader.getGuiColor(105);
                    break;
                case RM_LIST_NORMAL :
                    lCol = mFrogGIFReader.getGuiColor(106);
                    break;
                case RM_LIST_TOTAL :
                    lCol = mFrogGIFReader.getGuiColor(107);
                    break;
                case RM_LIST_KEY :
                    lCol = mFrogGIFReader.getGuiColor(108);
                    break;
                case RM_LIST_POSITIVE :
                    lCol = mFrogGIFReader.getGuiColor(109);
                    break;
                case RM_LIST_NEGATIVE :
                    lCol = mFrogGIFReader.getGuiColor(110);
                    break;
                case RM_LIST_GROUP :
                    lCol = mFrogGIFReader.getGuiColor(111);
                    break;
                // These six form types share reader index 82 with no fallback, so they need a
                // reader.
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    lCol = mFrogGIFReader.getGuiColor(82);
                    break;
                case RM_FORM_ENTRY:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(74);
                    break;
                case RM_FORM_FRAME:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(78);
                    break;
                case RM_FORM_WINDOW :
                    // Signature code start
                    // get the systemColor, client code color and hue shift
                    if ("Signature Design".equals(UIManager.getLookAndFeel()
                    .getName())) {

                        // Only for the regular window background under the look and feel named
                        // "Signature Design": "userAreaBackground" is hue-shifted by
                        // SigHueShiftUtil.getHueColor, and the reader is not consulted at all.
                        Color systemColor = UIManager.getColor(
                            "userAreaBackground");

                        // All three inputs come from mSessionInfo, so this is the one place where
                        // the constructor argument must be non-null.
                        String system = mSessionInfo.getSystemName();
                        String client = mSessionInfo.getClient();
                        String hueShift = mSessionInfo.getSignatureColor();
                        lCol = SigHueShiftUtil.getHueColor(systemColor,
                                system, client, hueShift).getRGB();
                                                                                
                    } else {
                        // Any other look and feel uses the "window" color or reader index 95, with
                        // the usual fallback rule.
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("window")
                            .getRGB() : mFrogGIFReader.getGuiColor(95);
                                                                                
                    }
                    break;
                case RM_FORM_MENU :
                    lCol = mFrogGIFReader.getGuiColor(245);
                    break;
                case RM_FORM_TITLE :
                    lCol = mFrogGIFReader.getGuiColor(255);
                    break;                
                case RM_FORM_APPL_TB :
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(78);
                    break;
                case RM_FORM_TOOL_TB :
                    lCol = mFrogGIFReader.getGuiColor(111);
                    break;
                case RM_FORM_MENUITEM:
                    lCol =  (mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())
                        ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_DLGTITLE :
                    lCol = mFrogGIFReader.getGuiColor(245);
                    break;
                case RM_FORM_AFFIRMATIV:
                    lCol = mFrogGIFReader.getGuiColor(36);
                    break;
                case RM_FORM_WARNING:
                    lCol = mFrogGIFReader.getGuiColor(51);
                    break;
                case RM_FORM_ERROR:
                    lCol = mFrogGIFReader.getGuiColor(249);
                    break;
                    
                // Tree level backgrounds step through reader indexes 75 to 78 for levels 1 to 4,
                // each falling back to "control".
                case RM_TREE_LEVEL1:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(75);
                    break;
                case RM_TREE_LEVEL2:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(76);
                    break;
                case RM_TREE_LEVEL3:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(77);
                    break;
                case RM_TREE_LEVEL4:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(78);
                    break;
                    
                case RM_TREE_SELECTED_ITEM:
                    lCol = mFrogGIFReader.getGuiColor(100);
                    break;
                    
                case RM_TREE_SEP_LINE_1:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(75);
                    break;
                case RM_TREE_SEP_LINE_2:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(78);
                    break;
                case RM_TREE_SEP_LINE_3:
                    lCol = mFrogGIFReader.getGuiColor(79);
                    break;
                case RM_TREE_SEP_LINE_4:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(80);
                    break;
                case RM_TREE_SEP_LINE_1_BOTTOM:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(75);
                    break;
                case RM_TREE_SEP_LINE_2_BOTTOM:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(74);
                    break;
                case RM_TREE_SEP_LINE_3_BOTTOM:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(75);
                    break;
                case RM_TREE_SEP_LINE_4_BOTTOM:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(76);
                    break;
                case RM_TREE_DARK_BORDER:
                    lCol = mFrogGIFReader.getGuiColor(87);
                    break;
                case RM_TREE_BRIGHT_BORDER:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(74);
                    break;
                case RM_TREE_SEP_LINE_SPLITTER:
                    lCol = mFrogGIFReader.getGuiColor(83);
                    break;
                case RM_TREE_BACKCOLOR:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(80);
                    break;
                case RM_TOOLBAR_BACKGROUND:
                    // The toolbar background reads index 67 directly and has a case only in the
                    // regular state; in other states it gets the defaults.
                    lCol = mFrogGIFReader.getGuiColor(67);
                    break;
                    
                // Header and non-editable backgrounds share "control" or index 80; the editable
                // background uses "textActive" or 74, the same as the regular entry field.
                case RM_TABLE_HEADER_BACKGROUND:
                case RM_TABLE_NON_EDITABLE_TEXT_BACKGROUND:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(80);
                    break;
                case RM_TABLE_EDITABLE_TEXT_BACKGROUND:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(74);
                    break;
                                                                 
                // ALV border lines share index 87 with the dark tree border, while the header and
                // frame fall back to "control" with 80 and 78.
                case RM_ALV_GRID_BORDER_LINE:
                    lCol = mFrogGIFReader.getGuiColor(87);
                    break;
                case RM_ALV_GRID_HEADER:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control")
                        .getRGB() : mFrogGIFReader.getGuiColor(80);
                    break;
                case RM_ALV_GRID_FRAME:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control")
                        .getRGB() : mFrogGIFReader.getGuiColor(78);
                    break;
                case RM_TEXTEDIT_TEXT_EDIT:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(74);
                    break;
                case RM_TEXTEDIT_TEXT_READONLY:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(80);
                    break;
                case RM_TEXTEDIT_TEXT_BREAKPOINT:
                    lCol = mFrogGIFReader.getGuiColor(100);
                    break;
                /*** Colors used by calendar control ***/
                case RM_CNCA_COLOR_OUTLINE_1:
                    
                    // Outlines 1 to 8 read the fixed indexes 71, 125, 45, 123, 127, 126, 124 and
                    // 16, straight from the reader.
                    lCol = mFrogGIFReader.getGuiColor(71);
                    
                    break;
                    
                case RM_CNCA_COLOR_OUTLINE_2:
                    lCol = mFrogGIFReader.getGuiColor(125);
                    break;
                    
                case RM_CNCA_COLOR_OUTLINE_3:
                    lCol = mFrogGIFReader.getGuiColor(45);
                    break;
                    
                case RM_CNCA_COLOR_OUTLINE_4:
                    lCol = mFrogGIFReader.getGuiColor(123);
                    break;
                    
                case RM_CNCA_COLOR_OUTLINE_5:
                    lCol = mFrogGIFReader.getGuiColor(127);
                    break;
                    
                case RM_CNCA_COLOR_OUTLINE_6:
                    lCol = mFrogGIFReader.getGuiColor(126);
                    break;
                    
                case RM_CNCA_COLOR_OUTLINE_7:
                    lCol = mFrogGIFReader.getGuiColor(124);
                    break;
                    
                case RM_CNCA_COLOR_OUTLINE_8:
                    lCol = mFrogGIFReader.getGuiColor(16);
                    break;
                    
                // The today markers read 88 (outer) and 84 (inner); fills 1 to 8 read 255, 109,
                // 43, 107, 111, 14, 108 and 18.
                case RM_CNCA_COLOR_TODAY_OUTER:
                    lCol = mFrogGIFReader.getGuiColor(88);
                    break;
                    
                case RM_CNCA_COLOR_TODAY_INNER:
                    lCol = mFrogGIFReader.getGuiColor(84);
                    break;
                    
                case RM_CNCA_COLOR_FILL_1:
                    lCol = mFrogGIFReader.getGuiColor(255);
                    break;
                    
                case RM_CNCA_COLOR_FILL_2:
                    lCol = mFrogGIFReader.getGuiColor(109);
                    break;
                    
                case RM_CNCA_COLOR_FILL_3:
                    lCol = mFrogGIFReader.getGuiColor(43);
                    break;
                    
                case RM_CNCA_COLOR_FILL_4:
                    lCol = mFrogGIFReader.getGuiColor(107);
                    break;
                    
                case RM_CNCA_COLOR_FILL_5:
                    lCol = mFrogGIFReader.getGuiColor(111);
                    break;
                    
                case RM_CNCA_COLOR_FILL_6:
                    lCol = mFrogGIFReader.getGuiColor(14);
                    break;
                    
                case RM_CNCA_COLOR_FILL_7:
                    lCol = mFrogGIFReader.getGuiColor(108);
                    break;
                    
                case RM_CNCA_COLOR_FILL_8:
                    lCol = mFrogGIFReader.getGuiColor(18);
                    break;
                    
                case RM_CNCA_COLOR_BACKGROUND1:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control")
                        .getRGB() : mFrogGIFReader.getGuiColor(76);
                    break;
                    
                case RM_CNCA_COLOR_BACKGROUND2:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("textActive")
                        .getRGB() : mFrogGIFReader.getGuiColor(74);
                    break;
                                                                               
                default:
                    // Any type without a case, for example RM_TABLE_GRID, RM_TABLE_HEADER_TEXT or
                    // RM_TEXTEDIT_TEXT_PROTECT, gets "control" or index 76, the same as the list
                    // background.
                    lCol =  ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB() :
                        mFrogGIFReader.getGuiColor(76);
                    break;
                }
        } else if (nState == RM_COL_STYLE_INT) {
            
            // Intensified state: list types 1 to 7 read 112 plus the type, for example
            // RM_LIST_TOTAL (3) reads 115, and the list background keeps the "control" or 76
            // choice.
            switch(nType) {
                
                case RM_LIST_BACKGROUND:
                    lCol =  ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB() :
                        mFrogGIFReader.getGuiColor(76);
                    break;
                case RM_LIST_HEADING:
                    lCol = mFrogGIFReader.getGuiColor(113);
                    break;
                case RM_LIST_NORMAL:
                    lCol = mFrogGIFReader.getGuiColor(114);
                    break;
                case RM_LIST_TOTAL:
                    lCol = mFrogGIFReader.getGuiColor(115);
                    break;
                case RM_LIST_KEY:
                    lCol = mFrogGIFReader.getGuiColor(116);
                    break;
                case RM_LIST_POSITIVE:
                    lCol = mFrogGIFReader.getGuiColor(117);
                    break;
                case RM_LIST_NEGATIVE:
                    lCol = mFrogGIFReader.getGuiColor(118);
                    break;
                case RM_LIST_GROUP:
                    lCol = mFrogGIFReader.getGuiColor(119);
                    break;
                case RM_FORM_LABEL:
                case RM_FORM_BUTTON:
                case RM_FORM_RADIO:
                case RM_FORM_CHECKBOX:
                case RM_FORM_WINDOW :
                case RM_FORM_DIALOG:
                case RM_FORM_SCROLLBAR:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(78);
                    break;
                case RM_FORM_ENTRY:
                    // The intensified entry field is the one case that falls back to
                    // "focusEnabledText", with reader index 97.
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("focusEnabledText").getRGB()
                        : mFrogGIFReader.getGuiColor(97);
                    break;
                case RM_FORM_FRAME:
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB()
                        : mFrogGIFReader.getGuiColor(78);
                    break;
                case RM_FORM_MENU :
                    lCol = mFrogGIFReader.getGuiColor(245);
                    break;
                case RM_FORM_TITLE :
                    lCol = mFrogGIFReader.getGuiColor(255);
                    break;
                case  RM_FORM_TOOL_TB :
                    lCol = mFrogGIFReader.getGuiColor(111);
                    break;
                case RM_FORM_MENUITEM:
                    lCol =  (mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())
                        ? UIManager.getColor("textActive").getRGB()
                        : mFrogGIFReader.getGuiColor(0);
                    break;
                case RM_FORM_DLGTITLE :
                    lCol = mFrogGIFReader.getGuiColor(245);
                    break;
                    
                default:
                    // This default calls the reader without a null test, so in the intensified
                    // state every type not listed above needs a reader.
                    lCol = mFrogGIFReader.getGuiColor(112);
                    break;
                }
            } else  if (nState == RM_COL_STYLE_INV) {
                
                // Inverse state: all eight list types share "control" or index 76, so in the
                // inverse state these types differ only in foreground, where getNewForegroundColor
                // gives each its own index.
                switch(nType) {
                    case RM_LIST_BACKGROUND:
                    case RM_LIST_HEADING:
                    case RM_LIST_NORMAL:
                    case RM_LIST_TOTAL:
                    case RM_LIST_KEY:
                    case RM_LIST_POSITIVE:
                    case RM_LIST_NEGATIVE:
                    case RM_LIST_GROUP:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("control")
                            .getRGB() : mFrogGIFReader.getGuiColor(76);
                        break;
                    case RM_FORM_LABEL:
                    case RM_FORM_BUTTON:
                    case RM_FORM_RADIO:
                    case RM_FORM_CHECKBOX:
                    case RM_FORM_DIALOG:
                    case RM_FORM_SCROLLBAR:
                        lCol = mFrogGIFReader.getGuiColor(82);
                        break;
                    case RM_FORM_ENTRY:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("textActive")
                            .getRGB() : mFrogGIFReader.getGuiColor(74);
                        break;
                    case RM_FORM_FRAME:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("control")
                            .getRGB() : mFrogGIFReader.getGuiColor(78);
                        break;
                    // The inverse window uses the plain "window" or 95 choice; the "Signature
                    // Design" hue shift applies only in the regular state.
                    case RM_FORM_WINDOW :
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("window")
                            .getRGB() : mFrogGIFReader.getGuiColor(95);
                        break;
                    case RM_FORM_MENU :
                        lCol = mFrogGIFReader.getGuiColor(245);
                        
                        break;
                    case RM_FORM_TITLE :
                        lCol = mFrogGIFReader.getGuiColor(255);
                        break;
                    case RM_FORM_TOOL_TB :
                        lCol = mFrogGIFReader.getGuiColor(111);
                        break;
                    case RM_FORM_MENUITEM :
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("textActive")
                                .getRGB() : mFrogGIFReader.getGuiColor(0);
                                                                                               
                        break;
                    case RM_FORM_DLGTITLE :
                        lCol = mFrogGIFReader.getGuiColor(245);
                        break;
                        
                    default:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("control").getRGB()
                                : mFrogGIFReader.getGuiColor(76);
                                                                                                   
                        break;
                }
            } else if (nState == RM_COLOR_STYLE_SELECTED) {
                // Selected state: list types use 104 plus the type, the list background included
                // at 104, so selected rows read the same indexes as regular ones except for the
                // background.
                switch(nType) {
                    case RM_LIST_BACKGROUND:
                        lCol = mFrogGIFReader.getGuiColor(104);
                        break;
                    case RM_LIST_HEADING:
                        lCol = mFrogGIFReader.getGuiColor(105);
                        break;
                    case RM_LIST_NORMAL:
                        lCol = mFrogGIFReader.getGuiColor(106);
                        break;
                    case RM_LIST_TOTAL:
                        lCol = mFrogGIFReader.getGuiColor(107);
                        break;
                    case RM_LIST_KEY:
                        lCol = mFrogGIFReader.getGuiColor(108);
                        break;
                    case RM_LIST_POSITIVE:
                        lCol = mFrogGIFReader.getGuiColor(109);
                        break;
                    case RM_LIST_NEGATIVE:
                        lCol = mFrogGIFReader.getGuiColor(110);
                        break;
                    case RM_LIST_GROUP:
                        lCol = mFrogGIFReader.getGuiColor(111);
                        break;
                    case RM_FORM_LABEL:
                    case RM_FORM_BUTTON:
                    case RM_FORM_RADIO:
                    case RM_FORM_CHECKBOX:
                    case RM_FORM_WINDOW:
                    case RM_FORM_DIALOG:
                    case RM_FORM_SCROLLBAR:
                        // Button-like, window and entry types all read index 100, the same index
                        // the regular state uses for a selected tree item and a text-edit
                        // breakpoint.
                        lCol = mFrogGIFReader.getGuiColor(100);
                        break;
                    case RM_FORM_ENTRY:
                        lCol = mFrogGIFReader.getGuiColor(100);
                        break;
                    case RM_FORM_FRAME:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(78);
                        break;
                    case RM_FORM_MENU:
                        lCol = mFrogGIFReader.getGuiColor(245);
                        break;
                    case RM_FORM_TITLE:
                        lCol = mFrogGIFReader.getGuiColor(255);
                        break;
                    case RM_FORM_TOOL_TB:
                        lCol = mFrogGIFReader.getGuiColor(111);
                        break;
                    case RM_FORM_MENUITEM:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("textActive").getRGB() :
                            mFrogGIFReader.getGuiColor(0);
                        break;
                    // The selected table text backgrounds have no fallback: 102 for non-editable
                    // and 100 for editable.
                    case RM_TABLE_NON_EDITABLE_TEXT_BACKGROUND:
                        lCol = mFrogGIFReader.getGuiColor(102);
                        break;
                    case RM_TABLE_EDITABLE_TEXT_BACKGROUND:
                        lCol = mFrogGIFReader.getGuiColor(100);
                        break;
                    default:
                        // Like the intensified default, this one calls the reader directly, so
                        // types not listed need a reader in the selected state.
                        lCol = mFrogGIFReader.getGuiColor(104);
                        break;
                        
                                                                                        
                }
            } else if (nState == RM_COLOR_STYLE_DISABLED) {
                
                // Disabled state: list types 1 to 7 repeat the regular indexes 105 to 111. The
                // entry field takes "control" or 80, like a read-only text edit, and the window
                // keeps the plain "window" or 95 choice.
                switch(nType) {
                    
                    case RM_LIST_BACKGROUND:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                        break;
                    case RM_LIST_HEADING:
                        lCol = mFrogGIFReader.getGuiColor(105);
                        break;
                    case RM_LIST_NORMAL:
                        lCol = mFrogGIFReader.getGuiColor(106);
                        break;
                    case RM_LIST_TOTAL:
                        lCol = mFrogGIFReader.getGuiColor(107);
                        break;
                    case RM_LIST_KEY:
                        lCol = mFrogGIFReader.getGuiColor(108);
                        break;
                    case RM_LIST_POSITIVE:
                        lCol = mFrogGIFReader.getGuiColor(109);
                        break;
                    case RM_LIST_NEGATIVE:
                        lCol = mFrogGIFReader.getGuiColor(110);
                        break;
                    case RM_LIST_GROUP:
                        lCol = mFrogGIFReader.getGuiColor(111);
                        break;
                    case RM_FORM_LABEL:
                    case RM_FORM_BUTTON:
                    case RM_FORM_RADIO:
                    case RM_FORM_CHECKBOX:
                    case RM_FORM_DIALOG:
                    case RM_FORM_SCROLLBAR:
                        lCol = mFrogGIFReader.getGuiColor(82);
                        break;
                    case RM_FORM_ENTRY :
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("control")
                                .getRGB() : mFrogGIFReader.getGuiColor(80);
                                                                                               
                        break;
                    case RM_FORM_FRAME:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("control").getRGB()
                                : mFrogGIFReader.getGuiColor(78);
                        break;
                    case RM_FORM_WINDOW :
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("window").getRGB()
                                : mFrogGIFReader.getGuiColor(95);
                        break;
                    case RM_FORM_MENU:
                        lCol = mFrogGIFReader.getGuiColor(245);
                        break;
                    case RM_FORM_TITLE :
                        lCol = mFrogGIFReader.getGuiColor(255);
                        break;
                    case RM_FORM_TOOL_TB :
                        lCol = mFrogGIFReader.getGuiColor(111);
                        break;
                    case RM_FORM_MENUITEM:
                        lCol = mFrogGIFReader.getGuiColor(87);
                        break;
                        
                    default:
                        lCol = ((mFrogGIFReader == null)
                            || "Blue Crystal".equals(UIManager.getLookAndFeel()
                            .getName())) ? UIManager.getColor("control").getRGB() :
                            mFrogGIFReader.getGuiColor(76);
                        break;
                        
                        
                    }
                } else {
                    // Any state that is not exactly one of the five flags, such as 3 or 6, gets
                    // "control" or index 76, whatever the type.
                    lCol = ((mFrogGIFReader == null)
                        || "Blue Crystal".equals(UIManager.getLookAndFeel()
                        .getName())) ? UIManager.getColor("control").getRGB() :
                        mFrogGIFReader.getGuiColor(76);
                }
                
                // The int cast keeps the low 32 bits, as in getNewForegroundColor.
                return (int) lCol;
            }
    
            /**
         * This method returns the formatted color
         *
         * @param index -> the index
         * @return the color
         */
            public long getForeColor(int index) {
                // Public lookup of foreground codes by the same flat index as getBackColor, but
                // only index 10 and the inverse row 20 to 27 are matched.
                long rgbValue = 0;
                // Unmatched indexes return this raw ARGB value, not a getSAPCode result:
                // Color.GREEN.getRGB() is 0xFF00FF00, and widening to long keeps the sign, giving
                // -16711936.
                rgbValue = Color.GREEN.getRGB();
                switch (index) {
                    // Index 10 reads "outputIntForeground"; here no fallback constant replaces a 0
                    // result from a black color.
                    case 10:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("outputIntForeground").
                                              getRGB());
                        break;
    
                    // The inverse row reads the ...InverseBg background keys that getBackColor
                    // uses for indexes 20 to 27, so both methods return the same code for these
                    // indexes unless getBackColor substitutes its fallback for black.
                    case 20:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("listColorBackgroundInverseBg").
                                              getRGB());
                        break;
                    case 21:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("listColorHeadingInverseBg").
                                              getRGB());
                        break;
                    case 22:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("listColorNormalInverseBg").
                                              getRGB());
                        break;
                    case 23:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("listColorTotalInverseBg").
                                              getRGB());
                        break;
                    case 24:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("listColorKeyInverseBg").
                                              getRGB());
                        break;
                    case 25:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("listColorPositiveInverseBg").
                                              getRGB());
                        break;
                    case 26:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("listColorNegativeInverseBg").
                                              getRGB());
                        break;
                    case 27:
                        rgbValue = getSAPCode(UIManager.
                                              getColor("listColorGroupInverseBg").
                                              getRGB());
                        break;
                    default:
                       break;

                }
                return rgbValue;
            }
    
            /**
         * This is a helpermethod
         *
         * @param intGuiColor the color
         * @return the sap code for the intGuiColor
         */
            private int getSAPCode(int intGuiColor){
    
                // new Color(int) takes only the low 24 bits and sets alpha to 255, so any alpha in
                // the input is dropped.
                Color guiColor = new Color(intGuiColor);
                if (guiColor == null) {
                    return 0;
                }
    
                // Each channel is inverted here and inverted back by the negation at the end, so
                // the channel values come back unchanged; only their order moves.
                int red = 255 - guiColor.getRed();
                int green = 255 - guiColor.getGreen();
                int blue = 255 - guiColor.getBlue();
    
        // the sap codes use Blue Green and Red
                Color bgrColor = new Color(blue, green, red);
                // (x + 1) * -1 equals ~x in two's complement, which flips the inverted channels
                // back and turns the 0xFF alpha byte into 0. Pure red 0xFFFF0000 inverts to (0,
                // 255, 255) and becomes Color(255, 255, 0) with getRGB 0xFFFFFF00; ~0xFFFFFF00 is
                // 0x000000FF, or 255, so red ends up in the low byte.
                return (bgrColor.getRGB() + 1) * -1;
            }
            /**
             * Three rows of eight entries (regular, intensified, inverse), indexed by
             * getOldBackgroundColor as the type, plus 8 for intensified or 16 for inverse. The
             * entries are returned as they stand and go through getSAPCode in getColor.
             */
            protected static final int[] m_lpBgndCols = {
            /* Background colors */
                /* RM_COL_STYLE_REGULAR      */
                25,  100, 103, 106, 109, 112, 115, 118,
                            /* RM_COL_STYLE_INTENSIFIED  */
                26,  101, 104, 107, 110, 113, 116, 119,
                            /* RM_COL_STYLE_INVERSE      */
                27, 102, 105,108, 111, 114, 117, 120
            };
    
    /**
     * This table contains all foreground colours
     */
            protected static final int[] m_lpForeCols = {
            /* Foreground colors */
                /* RM_COL_STYLE_REGULAR      */
                25,  100, 103, 106, 109, 112, 115, 118,
                            /* RM_COL_STYLE_INTENSIFIED  */
                26,  101, 104, 107, 110, 113, 116, 119,
                            /* RM_COL_STYLE_INVERSE      */
                27, 102, 105,108, 111, 114, 117, 120
            };   
        
    }
