/*
 * Holds the bit layouts, color indices, icon ids and margins that grid code uses to describe
 * cells, columns and total lines, plus static helpers that turn them into pixels, fonts, icons and
 * colors. Colors live in one shared static table: updateColors fills it from UIManager keys, with
 * SystemHueShift fallbacks for a few entries, and getColor reads it by crf index. So updateColors
 * has to run before any getColor or setErrorCellAttributes call. Icons resolve by name through a
 * static cache, then UIManager, then GuiBitmapMgr, and the numeric getIcon maps icon ids to those
 * names. The text measurement helpers share one font render context source, and the char/pixel
 * width conversions build on the measured width of "N".
 */
package com.sap.components.controls.advancedGrid;

import com.sap.componentServices.systemResources.CompSystemResource;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.util.GuiBitmapMgr;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The SapGridStyles class is used to has some static methods and to define all the styles values (icons, colors, etc.) that we have in the current grid.
 */
public class SapGridStyles
{
    // Icon IDs
    /**
     * Defines the ICON_HEADER_SORTED_ASCENDING
     */
    public static final int ICON_HEADER_SORTED_ASCENDING = 359;

    /**
     * Defines the ICON_HEADER_SORTED_DESCENDING
     */
    public static final int ICON_HEADER_SORTED_DESCENDING = 360;

    /**
     * Defines the ICON_HEADER_TOTAL
     */
    public static final int ICON_HEADER_TOTAL = 357;

    /**
     * Defines the ICON_HEADER_FILTER
     */
    public static final int ICON_HEADER_FILTER = 358;

    /**
     * Defines the ICON_TOTAL_CRUMB
     */
    public static final int ICON_TOTAL_CRUMB = 354;

    /**
     * Defines the ICON_TOTAL_BELOW_EXPANDED
     */
    public static final int ICON_TOTAL_BELOW_EXPANDED = 350;

    /**
     * Defines the ICON_TOTAL_BELOW_COLLAPSED
     */
    public static final int ICON_TOTAL_BELOW_COLLAPSED = 351;

    /**
     * Defines the ICON_TOTAL_ABOVE_EXPANDED
     */
    public static final int ICON_TOTAL_ABOVE_EXPANDED = 352;

    /**
     * Defines the ICON_TOTAL_ABOVE_COLLAPSED
     */
    public static final int ICON_TOTAL_ABOVE_COLLAPSED = 353;

    /**
     * Defines the ICON_NEXT_SUBTOTAL_LEFT_PART
     */
    public static final int ICON_NEXT_SUBTOTAL_LEFT_PART = 355;

    /**
     * Defines the ICON_NEXT_SUBTOTAL_RIGHT_PART
     */
    public static final int ICON_NEXT_SUBTOTAL_RIGHT_PART = 356;
    
    /**
     * Defines the ICON_F4
     */
    public static final int ICON_F4 = 361;

    /**
     * Defines the Color Depths
     */
    public static final int kStyleColorBackground = 0x01;
    /**
     * The color codes 0x01 to 0x18 form three runs of eight (plain, Int, Inv), each in the same
     * order: background, heading, normal, total, key, positive, negative, group. They are plain
     * numbers, not flags (0x03 contains the 0x01 and 0x02 bits), so mask with kStyleColorMask and
     * compare for equality.
     */
    public static final int kStyleColorHeading = 0x02;
    public static final int kStyleColorNormal = 0x03;
    public static final int kStyleColorTotal = 0x04;
    public static final int kStyleColorKey = 0x05;
    public static final int kStyleColorPositive = 0x06;
    public static final int kStyleColorNegative = 0x07;
    public static final int kStyleColorGroup = 0x08;
    public static final int kStyleColorIntBackground = 0x09;
    public static final int kStyleColorIntHeading = 0x0A;
    public static final int kStyleColorIntNormal = 0x0B;
    public static final int kStyleColorIntTotal = 0x0C;
    public static final int kStyleColorIntKey = 0x0D;
    public static final int kStyleColorIntPositive = 0x0E;
    public static final int kStyleColorIntNegative = 0x0F;
    public static final int kStyleColorIntGroup = 0x10;
    public static final int kStyleColorInvBackground = 0x11;
    public static final int kStyleColorInvHeading = 0x12;
    public static final int kStyleColorInvNormal = 0x13;
    public static final int kStyleColorInvTotal = 0x14;
    public static final int kStyleColorInvKey = 0x15;
    public static final int kStyleColorInvPositive = 0x16;
    public static final int kStyleColorInvNegative = 0x17;
    public static final int kStyleColorInvGroup = 0x18;
    public static final int kStyleColorDisabled = 0x1E;
    /**
     * 0x1F covers the low five bits, so every color code up to kStyleColorDisabled (0x1E) fits,
     * and the font bits start just above it at 0x20.
     */
    public static final int kStyleColorMask = 0x1F; // Colors

    /**
     * Defines the Font Styles
     */
    public static final int kStyleFontBold = 0x20; // Fonts
    /**
     * Each font attribute takes two bits, one for on and one for the No value, so a style word can
     * carry an explicit on, an explicit off, or neither.
     */
    public static final int kStyleFontBoldNo = 0x40;
    public static final int kStyleFontBoldMask = (kStyleFontBold | kStyleFontBoldNo);
    public static final int kStyleFontItalic = 0x80;
    public static final int kStyleFontItalicNo = 0x100;
    public static final int kStyleFontItalicMask = (kStyleFontItalic | kStyleFontItalicNo);
    public static final int kStyleFontUnderlined = 0x200;
    public static final int kStyleFontUnderlinedNo = 0x400;
    public static final int kStyleFontUnderlinedMask = (kStyleFontUnderlined | kStyleFontUnderlinedNo);
    /**
     * The combined font mask is 0x7E0, bits 5 to 10, which ends just below the alignment field at
     * 0x800.
     */
    public static final int kStyleFontMask = (kStyleFontBoldMask | kStyleFontItalicMask | kStyleFontUnderlinedMask);

    /**
     * Defines the Alignments Types from left to right
     */
    public static final int kStyleAlignLeftTop = 0x0800; // Text-Alignments
    /**
     * Alignments form a numbered field, not flags: each is a multiple of 0x800, from 1 (LeftTop)
     * to 9 (RightBottom), going left, center and right within the top, middle and bottom rows.
     */
    public static final int kStyleAlignCenterTop = 0x1000;
    public static final int kStyleAlignRightTop = 0x1800;
    public static final int kStyleAlignLeftMiddle = 0x2000;
    public static final int kStyleAlignCenterMiddle = 0x2800;
    public static final int kStyleAlignRightMiddle = 0x3000;
    public static final int kStyleAlignLeftBottom = 0x3800;
    public static final int kStyleAlignCenterBottom = 0x4000;
    public static final int kStyleAlignRightBottom = 0x4800;
    /**
     * ORing the nine values gives 0x7800, bits 11 to 14. Mask with it and compare for equality,
     * because RightTop (0x1800) also contains the LeftTop and CenterTop bits.
     */
    public static final int kStyleAlignMask = (kStyleAlignLeftTop | kStyleAlignCenterTop | kStyleAlignRightTop
                                               | kStyleAlignLeftMiddle | kStyleAlignCenterMiddle | kStyleAlignRightMiddle
                                               | kStyleAlignLeftBottom | kStyleAlignCenterBottom | kStyleAlignRightBottom);

    /**
     * Defines Symbolic fonts
     */
    public static final int kStyleFontSymbol = 0x8000; // Symbol-Fonts 
    /**
     * The symbol font uses the same on/No bit pair scheme as the other font flags, at bits 15 and
     * 16 above the alignment field.
     */
    public static final int kStyleFontSymbolNo = 0x10000;
    public static final int kStyleFontSymbolMask = (kStyleFontSymbol | kStyleFontSymbolNo);

    /**
     * Defines kStyleCheckboxNotChecked
     */
    public static final int kStyleCheckboxNotChecked = 0x20000;

    /**
     * Defines kStyleCheckboxChecked
     */
    public static final int kStyleCheckboxChecked = 0x40000;

    /**
     * Defines kStyleCheckboxNo
     */
    public static final int kStyleCheckboxNo = (kStyleCheckboxChecked | kStyleCheckboxNotChecked);

    /**
     * Defines kStyleCheckboxMask
     */
    public static final int kStyleCheckboxMask = kStyleCheckboxNo;

    /**
     * Defines Cell Enabling style
     */
    public static final int kStyleEnabled = 0x80000;
    /**
     * Enabled and disabled are two separate bits, and the mask keeps both, so a style may carry
     * either one, both or neither.
     */
    public static final int kStyleDisabled = 0x100000;
    public static final int kStyleEnablingMask = (kStyleEnabled | kStyleDisabled);


    /**
     * Defines Single Clicks
     */
    public static final int kStyleSingleClickEvent = 0x200000;
    /**
     * The single-click setting is another on/No pair, at bits 21 and 22.
     */
    public static final int kStyleSingleClickEventNo = 0x400000;
    public static final int kStyleSingleClickEventMask = (kStyleSingleClickEvent | kStyleSingleClickEventNo);

    /**
     * Defines Radio Buttons
     */
    public static final int kStyleRadioNotChecked = 0x800000;
    public static final int kStyleRadioChecked = 0x1000000;
    /**
     * As with the checkbox constants, the No value is both state bits set together and the mask is
     * that same value, so after masking the radio state reads as NotChecked, Checked, both or
     * neither.
     */
    public static final int kStyleRadioNo = (kStyleRadioChecked | kStyleRadioNotChecked);
    public static final int kStyleRadioMask = kStyleRadioNo;

    /**
     * Defines F4 Style
     */
    public static final int kStyleF4 = 0x2000000;
    /**
     * The F4 setting follows the on/No pair scheme at bits 25 and 26.
     */
    public static final int kStyleF4No = 0x4000000;
    public static final int kStyleF4Mask = (kStyleF4 | kStyleF4No);

    /**
     * Defines kStyleImage
     */
    public static final int kStyleImage = 0x8000000;
    /**
     * Defines kStyleNoDeleteRow
     */
    public static final int kStyleNoDeleteRow = 0x10000000;

    /**
     * Defines the Button
     */
    public static final int kStyleButton = 0x20000000;
    /**
     * kStyleButtonNo is bit 30, the last one below the int sign bit, so this style word has no
     * positive bits left for further flags.
     */
    public static final int kStyleButtonNo = 0x40000000;
    public static final int kStyleButtonMask = (kStyleButton | kStyleButtonNo);


    /**
     * Defines kStyle2NoBorderLeft
     */
    public static final int kStyle2NoBorderLeft = 0x10000;
    /**
     * Defines kStyle2NoBorderRight
     */
    public static final int kStyle2NoBorderRight = 0x20000;
    /**
     * Defines kStyle2NoBorderTop
     */
    public static final int kStyle2NoBorderTop = 0x40000;
    /**
     * Defines kStyle2NoBorderBottom
     */
    public static final int kStyle2NoBorderBottom = 0x80000;

    /**
     * additional Style
     */
    public static final int kStyle4ZebraRow = 0x01;
    /**
     * These flags reuse the low values 0x01 to 0x08, which overlap the color codes, so they must
     * be kept in a separate int from the kStyle flags. Link and LinkNo form an on/No pair like the
     * font flags.
     */
    public static final int kStyle4StopMerge = 0x02;
    public static final int kStyle4Link = 0x04;
    public static final int kStyle4LinkNo = 0x08;


    /**
     * Column and Row Specific Style
     */
    public static final int kColStyleSortAscending = 0x01;
    public static final int kColStyleSortDescending = 0x02;
    public static final int kColStyleFilter = 0x04;
    public static final int kColStyleTotal = 0x08;
    /**
     * kColStyleHasIcon is 0x0F, the OR of the sort ascending, sort descending, filter and total
     * bits, so a nonzero (flags & kColStyleHasIcon) means at least one of those four is set.
     */
    public static final int kColStyleHasIcon = 0x0F;
    public static final int kColStyleSubtotal = 0x10;
    public static final int kColStyleCharacteristic = 0x20;
    public static final int kColStyleKeyfigure = 0x40;
    public static final int kColStyleKey = 0x80;
    public static final int kColStyleException = 0x100;
    public static final int kColStyleSignedKeyfigure = 0x200;
    public static final int kColStyleMerge = 0x400;
    /**
     * kColStyleHasRef is declared before Fixed, AutoValue and NoDisp but is above them in value.
     * Together the column flags fill every bit from 0x01 to 0x20000 without gaps or overlaps.
     */
    public static final int kColStyleHasRef = 0x4000;
    public static final int kColStyleFixed = 0x0800;
    public static final int kColStyleAutoValue = 0x1000;
    public static final int kColStyleNoDisp = 0x2000;
    public static final int kColStyleAverage = 0x8000;
    public static final int kColStyleMin = 0x10000;
    public static final int kColStyleMax = 0x20000;

    // Total line kinds
    public static final int kNoTotal = 0x0000;
    /**
     * kNoTotal is zero, so a line without totals has none of the kind or position bits set.
     */
    public static final int kSubTotal = 0x0001;
    public static final int kEndTotal = 0x0002;
    public static final int kTotalWithoutColOnList = 0x0004;

    public static final int kFirstTotalLine = 0x0010;
    public static final int kFollowingTotalLine = 0x0020;
    /**
     * A total line value is a kind bit ORed with a position bit. For example kSubTotalFirstLine is
     * 0x11 and kEndTotalFollowingLine is 0x22, so masking with 0x0F gives the kind and masking
     * with 0x30 gives the position.
     */
    public static final int kSubTotalFirstLine = (kSubTotal | kFirstTotalLine);
    public static final int kEndTotalFirstLine = (kEndTotal | kFirstTotalLine);
    public static final int kSubTotalFollowingLine = (kSubTotal | kFollowingTotalLine);
    public static final int kEndTotalFollowingLine = (kEndTotal | kFollowingTotalLine);

    // Error types
    /**
     * Error type kErrorTypeError
     */
    public static final int kErrorTypeError = 0;
    /**
     * Error type kErrorTypeWarning
     */
    public static final int kErrorTypeWarning = 1;
    /**
     * Error type kErrorTypeInfo
     */
    public static final int kErrorTypeInfo = 2;
    
    /**
     * Check box state BST_CHECKED
     */
    public static final int BST_CHECKED = 1;
    /**
     * Check box state BST_UNCHECKED
     */
    public static final int BST_UNCHECKED = 0;
    
    
    /**
     * The shared color table, indexed by the crf constants. It stays null until updateColors first
     * runs, and later calls refill the same array in place.
     */
    private static Color[] colorArray;

    // Indices into the color table (text and background pairs)
    public static final byte crfTextBackground = 0x00;
    /**
     * The crf indices come in text/background pairs: the text color sits at an even index and its
     * background at the next odd one. The 24 pairs follow the kStyleColor order, so a pair starts
     * at 2 * (kStyleColor value - 1); for example kStyleColorTotal 0x04 maps to crfTextTotal 0x06.
     */
    public static final byte crfBackBackground = 0x01;
    
    public static final byte crfTextHeading = 0x02;
    public static final byte crfBackHeading = 0x03;
  
    public static final byte crfTextNormal = 0x04;
    public static final byte crfBackNormal = 0x05;
  
    public static final byte crfTextTotal = 0x06;
    public static final byte crfBackTotal = 0x07;
  
    public static final byte crfTextKey = 0x08;
    public static final byte crfBackKey = 0x09;
  
    public static final byte crfTextPositive = 0x0A;
    public static final byte crfBackPositive = 0x0B;
  
    public static final byte crfTextNegative = 0x0C;
    public static final byte crfBackNegative = 0x0D;
  
    public static final byte crfTextGroup = 0x0E;
    public static final byte crfBackGroup = 0x0F;
  
    /**
     * The Int pairs occupy indices 0x10 to 0x1F.
     */
    public static final byte crfTextIntBackground = 0x10;
    public static final byte crfBackIntBackground = 0x11;
  
    public static final byte crfTextIntHeading = 0x12;
    public static final byte crfBackIntHeading = 0x13;
  
    public static final byte crfTextIntNormal = 0x14;
    public static final byte crfBackIntNormal = 0x15;
  
    public static final byte crfTextIntTotal = 0x16;
    public static final byte crfBackIntTotal = 0x17;
  
    public static final byte crfTextIntKey = 0x18;
    public static final byte crfBackIntKey = 0x19;
  
    public static final byte crfTextIntPositive = 0x1A;
    public static final byte crfBackIntPositive = 0x1B;
  
    public static final byte crfTextIntNegative = 0x1C;
    public static final byte crfBackIntNegative = 0x1D;
  
    public static final byte crfTextIntGroup = 0x1E;
    public static final byte crfBackIntGroup = 0x1F;
  
    /**
     * The Inv pairs occupy indices 0x20 to 0x2F. The single-color entries from 0x30 to 0x38 follow
     * them, so the highest index is 56, inside the 58 slots that updateColors allocates.
     */
    public static final byte crfTextInvBackground = 0x20;
    public static final byte crfBackInvBackground = 0x21;
  
    public static final byte crfTextInvHeading = 0x22;
    public static final byte crfBackInvHeading = 0x23;
  
    public static final byte crfTextInvNormal = 0x24;
    public static final byte crfBackInvNormal = 0x25;
  
    public static final byte crfTextInvTotal = 0x26;
    public static final byte crfBackInvTotal = 0x27;
  
    public static final byte crfTextInvKey = 0x28;
    public static final byte crfBackInvKey = 0x29;
  
    public static final byte crfTextInvPositive = 0x2A;
    public static final byte crfBackInvPositive = 0x2B;
  
    public static final byte crfTextInvNegative = 0x2C;
    public static final byte crfBackInvNegative = 0x2D;
  
    public static final byte crfTextInvGroup = 0x2E;
    public static final byte crfBackInvGroup = 0x2F;
  
    /**
     * grayed text color
     */
    public static final byte crfTextGrayed = 0x30;
  
    /**
     * selected cell color
     */
    public static final byte crfSelectedCell = 0x31;
  
    /**
     * focus cell color
     */
    public static final byte crfFocusCell = 0x32;
  
    /**
     * grid lines color
     */
    public static final byte crfGridLines = 0x33;
  
    /**
     * border lines color
     */
    public static final byte crfBorderLines = 0x34;
  
    /**
     * header text color
     */
    public static final byte crfHeaderText = 0x35;

    /**
     * header background color
     */
    public static final byte crfHeader = 0x36;
    
    /**
     * edit background
     */
    public static final byte crfBackEditField = 0x37;

    /**
     * edit background disabled
     */
    public static final byte crfBackEditFieldReadOnly = 0x38;
    
    // Cell style bits
    static final int kCellStyleBackColorMask = 0x3F;
    /**
     * The background and text color fields are six bits each: 0x3F, then the same width shifted up
     * by six to 0xFC0. That is wide enough for any crf index up to 0x38, and the flag bits start
     * above the fields at 0x1000.
     */
    static final int kCellStyleTextColorMask = 0xFC0;
    static final int kCellStyleF4 = 0x1000;
    static final int kCellStyleSingleClick = 0x2000;
    static final int kCellStyleLink = 0x4000;
    /**
     * The combined value 0x6000 tests single click and link at once: a nonzero masked result means
     * at least one of them is set.
     */
    static final int kCellStyleXLinkOrClick = (kCellStyleSingleClick | kCellStyleLink);
    static final int kCellStyleHasVertLine = 0x8000;
    static final int kCellStyleHasHorzLine = 0x10000;
    static final int kCellStyleDisabled = 0x20000;
    static final int kCellStyleEnabled = 0x40000;
    static final int kCellStyleHideTextReadonly = 0x80000;
    static final int kCellStyleHorzLineMergeReadonly = 0x100000;
    static final int kCellStyleHideTextAlways = 0x200000;
    static final int kCellStyleExplicitColor = 0x400000;
    static final int kCellStyleBoldFont = 0x800000;
    static final int kCellStyleUnderlineFont = 0x1000000;
    static final int kCellStyleItalicFont = 0x2000000;
    static final int kCellStyleReadOnly = 0x4000000;
    
    // Total sign count and expander state
    static final int kTotalSignsCountMask = 0x1F;
    static final int kTotalExpanderMask = 0xE0;
    static final int kTotalAboveExpanded = 0x20;
    static final int kTotalBelowExpanded = 0x40;
    static final int kTotalAboveCollapsed = 0x60;
    static final int kTotalBelowCollapsed = 0x80;
    
    /**
     * The control type codes are plain numbers from 1 to 6, not flags.
     */
    public static final int CTR_TYPE_DROPDOWN = 0x01;
    public static final int CTR_TYPE_BUTTON = 0x02;
    public static final int CTR_TYPE_ICON = 0x03;
    public static final int CTR_TYPE_CHECKBOX = 0x04;
    public static final int CTR_TYPE_RAIDOBUTTON = 0x05;
    public static final int CTR_TYPE_STATIC = 0x06;
    
    /**
     * These repeat the values of kErrorTypeError, kErrorTypeWarning and kErrorTypeInfo;
     * setErrorCellAttributes switches on these names.
     */
    public static final int ErrorTypeError = 0;
    public static final int ErrorTypeWarning = 1;
    public static final int ErrorTypeInfo = 2;
    
    public static final int F4ButtonWidth = 12;
    
    /**
     * The Insets order is top, left, bottom, right. HEADER_MARGIN_NORMAL adds 1 + 2 = 3 horizontal
     * pixels, which the width conversions below add and subtract. These Insets objects are shared
     * and have public mutable fields, so callers must not change them.
     */
    public static final Insets HEADER_MARGIN_ZERO = new Insets(0, 0, 0, 0);
    public static final Insets HEADER_MARGIN_LEFT = new Insets(1, 8, 1, 3);
    public static final Insets HEADER_MARGIN_NORMAL = new Insets(1, 1, 1, 2);
    public static final Insets HEADER_MARGIN_RIGHT = new Insets(1, 1, 1, 8);
    
    // cache for images
    private static HashMap<String, Icon> mIconCache = new HashMap<String, Icon>();
    
    /**
     * A 2 by 2 offscreen image whose graphics supply a font render context when a component
     * returns no Graphics, which Component.getGraphics does while the component is not
     * displayable.
     */
    private static Graphics2D dummyGraphics = new BufferedImage(2, 2, BufferedImage.TYPE_4BYTE_ABGR_PRE).createGraphics();
    
    public static CompSystemResource mCompSystemResource = new CompSystemResource();
    
    /**
     * Get Icon
     *
     * @param iconID
     * @return
     */
    public static Icon getIcon(int iconID) {
        
        // Any id not listed leaves the name null, which getIcon(String) turns into a null result.
        String iconStr = null;

        switch (iconID) {
            case ICON_TOTAL_BELOW_EXPANDED:
                iconStr = "totalbelowexpanded"; //$NON-NLS-1$
                break;
            case ICON_TOTAL_BELOW_COLLAPSED:
                iconStr = "totalbelowcollapsed"; //$NON-NLS-1$
                break;
            case ICON_TOTAL_ABOVE_EXPANDED:
                iconStr = "totalaboveexpanded";  //$NON-NLS-1$
                break;
            case ICON_TOTAL_ABOVE_COLLAPSED:
                iconStr = "totalabovecollapsed"; //$NON-NLS-1$
                break;
            case ICON_TOTAL_CRUMB:
                iconStr = "totalcrumb"; //$NON-NLS-1$
                break;
            case ICON_NEXT_SUBTOTAL_LEFT_PART:
                iconStr = "nextsubtotalleftpart"; //$NON-NLS-1$
                break;
            case ICON_NEXT_SUBTOTAL_RIGHT_PART:
                iconStr = "nextsubtotalrightpart"; //$NON-NLS-1$
                break;
            case ICON_HEADER_TOTAL:
                iconStr = "headericontotal"; //$NON-NLS-1$
                break;
            case ICON_HEADER_FILTER:
                iconStr = "headericonfilter"; //$NON-NLS-1$
                break;
            case ICON_HEADER_SORTED_ASCENDING:
                iconStr = "headericonsortedascending"; //$NON-NLS-1$
                break;
            case ICON_HEADER_SORTED_DESCENDING:
                iconStr = "headericonsorteddescending"; //$NON-NLS-1$
                break;
            case ICON_F4:
                iconStr = "sapgrid.f4icon"; //$NON-NLS-1$
                break;
        }
        return getIcon(iconStr);
    }
    
    /**
     * Get Icon
     *
     * @param iconStr
     * @return
     */
    public static Icon getIcon(String iconStr) {
        // Null names and names shorter than four characters return null without any lookup; every
        // name that getIcon(int) produces is longer than that.
        if (iconStr == null || iconStr.length() < 4) {
            return null;
        }  
        // Lowercasing makes the lookup case-insensitive, so "TotalCrumb" and "totalcrumb" share
        // one cache entry, and UIManager and GuiBitmapMgr always receive the lowercase form.
        String iconName = iconStr.toLowerCase();
        // Look up the cache first, then the UIManager, then the bitmap manager
        Icon icon = mIconCache.get(iconName);
           
        if (icon == null) {
           icon  = javax.swing.UIManager.getIcon(iconName);
          if (icon == null) { 
            // A failure in the bitmap manager is printed and treated as not found, rather than
            // thrown to the caller.
            try{
                icon  = GuiBitmapMgr.getIcon(iconName);
            }catch(Exception e) {
                e.printStackTrace();
            }
            }
           
            // Only hits are cached, so a name that is not found is searched again on every call.
            if (icon != null) {
                mIconCache.put(iconName, icon);
            }
            
        }
        
        return icon;
        
    }
    /**
     * Width of one fixed character, measured with "N"
     *
     * @param c
     * @return
     */
    
    public static int getFixedCharWidth(java.awt.Component c) {
        // Measures "N" with getStringLength, which rounds up, then subtracts one. For example, an
        // N that is 7.2 pixels wide rounds up to 8 and gives 7.
        return SapGridStyles.getStringLength(c, "N") - 1;
    }
    
    /**
     * Get string Length
     * @param c
     * @param str
     * @return
     */
        
    public static int getStringLength(java.awt.Component c, String str) {
        
        // Rounds the fractional width up, so 10.3 pixels gives 11, whereas getStringWidth
        // truncates the same measure to 10.
        return (int)Math.ceil(c.getFont().getStringBounds(str, getFontRenderContext(c)).getWidth());
        
    }
    
    /**
     * getStringLength and getStringWidth both use this, so they measure with the same choice of
     * render context.
     */
    public static FontRenderContext getFontRenderContext(java.awt.Component c){
        Graphics2D g2d = (Graphics2D)c.getGraphics();
        if (g2d == null) {
            // This fallback lets text be measured before the component is shown.
            return dummyGraphics.getFontRenderContext();
        }
        FontRenderContext frc = g2d.getFontRenderContext();
        // The render context is its own object, so the Graphics created just for this call can be
        // disposed before the context is returned.
        g2d.dispose();
        return frc;
    }
    
    /**
     * Get String Width
     * @param c
     * @param s
     * @return
     */
    public static int getStringWidth(Component c, String s) {
        // The cast truncates toward zero, so the result can be up to one pixel less than what
        // getStringLength gives for the same text.
        return (int)c.getFont().getStringBounds(s, getFontRenderContext(c)).getWidth();
    }
    
    /**
     * Set Bold
     * @param c
     * @param isBold
     */
    public static void setBold(javax.swing.JComponent c, boolean isBold){
        java.awt.Font f = c.getFont();
        if(f != null){
            // getStyle is compared as a whole, so a bold italic font (style 3) does not equal BOLD
            // and is derived again. deriveFont(int) replaces the whole style, so italic is dropped
            // in both branches.
            if(isBold && f.getStyle() != java.awt.Font.BOLD){
                c.setFont(f.deriveFont(java.awt.Font.BOLD));
            } else if(!isBold && f.getStyle() != java.awt.Font.PLAIN){
                c.setFont(f.deriveFont(java.awt.Font.PLAIN));
            }
        }
    }
    
    /**
     * Underline
     * @param c
     * @param isUnderlined
     */
    public static void setUnderlined(javax.swing.JComponent c, boolean isUnderlined){
        if (isUnderlined) {
            // This only records the request as a client property keyed by TextAttribute.UNDERLINE
            // and leaves the font untouched. Putting null removes the property.
            c.putClientProperty(java.awt.font.TextAttribute.UNDERLINE, java.awt.font.TextAttribute.UNDERLINE_ON);
        } else {
            c.putClientProperty(java.awt.font.TextAttribute.UNDERLINE, null);
        }
    }
    
    /**
     * Get Color
     * @param index
     * @return
     */
    public static Color getColor(byte index) {
        // Precondition: updateColors must have run first, otherwise colorArray is null and this
        // throws NullPointerException. An index outside 0 to 57 throws
        // ArrayIndexOutOfBoundsException. The stored Color object is returned directly, so all
        // callers share it.
        return colorArray[index];
    }
    
    /**
     * Update Colors
     * @param comp
     */
    public static void updateColors(JComponent comp) {
        // The table is allocated only once; every later call overwrites the same slots.
        if (colorArray == null) {
            colorArray = new Color[58];
        }
        
        // Each UIManager color is rebuilt from getRGB into a new Color; the one-int constructor
        // ignores alpha, so the stored color is opaque. These keys have no fallback, so if any is
        // missing, getRGB on the null result throws NullPointerException.
        Color intensifiedBackground = new Color(UIManager.getColor("gridColorBackgroundIntensifiedBg").getRGB());
        colorArray[crfBackIntBackground] = intensifiedBackground;
        colorArray[crfBackBackground] = intensifiedBackground;
        colorArray[crfBackInvBackground] = intensifiedBackground;;
        
        colorArray[crfBackIntHeading] = new Color(UIManager.getColor("gridColorHeadingIntensifiedBg").getRGB());
        colorArray[crfBackHeading] = new Color(UIManager.getColor("gridColorHeadingBg").getRGB());
        // Every Inv background, from heading down to group, reuses the intensified background
        // color instead of reading a key of its own, while the Inv text colors below each have
        // their own key.
        colorArray[crfBackInvHeading] = intensifiedBackground;
        
        colorArray[crfBackIntNormal] = new Color(UIManager.getColor("gridColorNormalIntensifiedBg").getRGB());
        colorArray[crfBackNormal] = new Color(UIManager.getColor("gridColorNormalBg").getRGB());
        colorArray[crfBackInvNormal] = intensifiedBackground;;
        
        colorArray[crfBackIntTotal] = new Color(UIManager.getColor("gridColorTotalIntensifiedBg").getRGB());
        colorArray[crfBackTotal] = new Color(UIManager.getColor("gridColorTotalBg").getRGB());
        colorArray[crfBackInvTotal] = intensifiedBackground;;
        
        colorArray[crfBackIntKey] = new Color(UIManager.getColor("gridColorKeyIntensifiedBg").getRGB());
        colorArray[crfBackKey] = new Color(UIManager.getColor("gridColorKeyBg").getRGB());
        colorArray[crfBackInvKey] = intensifiedBackground;;
        
        colorArray[crfBackIntPositive] = new Color(UIManager.getColor("gridColorPositiveIntensifiedBg").getRGB());
        colorArray[crfBackPositive] = new Color(UIManager.getColor("gridColorPositiveBg").getRGB());
        colorArray[crfBackInvPositive] = intensifiedBackground;;
        
        colorArray[crfBackIntNegative] = new Color(UIManager.getColor("gridColorNegativeIntensifiedBg").getRGB());
        colorArray[crfBackNegative] = new Color(UIManager.getColor("gridColorNegativeBg").getRGB());
        colorArray[crfBackInvNegative] = intensifiedBackground;;
        
        colorArray[crfBackIntGroup] = new Color(UIManager.getColor("gridColorGroupIntensifiedBg").getRGB());
        colorArray[crfBackGroup] = new Color(UIManager.getColor("gridColorGroupBg").getRGB());
        colorArray[crfBackInvGroup] = intensifiedBackground;;
        
        
        
        // Text colors read one key each for the Int, plain and Inverse variants, in the same crf
        // pair order as the backgrounds.
        colorArray[crfTextIntBackground] = new Color(UIManager.getColor("gridColorBackgroundIntensifiedFg").getRGB());
        colorArray[crfTextBackground] = new Color(UIManager.getColor("gridColorBackgroundFg").getRGB());
        colorArray[crfTextInvBackground] = new Color(UIManager.getColor("gridColorBackgroundInverseFg").getRGB());
        
        colorArray[crfTextIntHeading] = new Color(UIManager.getColor("gridColorHeadingIntensifiedFg").getRGB());
        colorArray[crfTextHeading] = new Color(UIManager.getColor("gridColorHeadingFg").getRGB());
        colorArray[crfTextInvHeading] = new Color(UIManager.getColor("gridColorHeadingInverseFg").getRGB());
        
        colorArray[crfTextIntNormal] = new Color(UIManager.getColor("gridColorNormalIntensifiedFg").getRGB());
        colorArray[crfTextNormal] = new Color(UIManager.getColor("gridColorNormalFg").getRGB());
        colorArray[crfTextInvNormal] = new Color(UIManager.getColor("gridColorNormalInverseFg").getRGB());
        
        colorArray[crfTextIntTotal] = new Color(UIManager.getColor("gridColorTotalIntensifiedFg").getRGB());
        colorArray[crfTextTotal] = new Color(UIManager.getColor("gridColorTotalFg").getRGB());
        colorArray[crfTextInvTotal] = new Color(UIManager.getColor("gridColorTotalInverseFg").getRGB());
        
        colorArray[crfTextIntKey] = new Color(UIManager.getColor("gridColorKeyIntensifiedFg").getRGB());
        colorArray[crfTextKey] = new Color(UIManager.getColor("gridColorKeyFg").getRGB());
        colorArray[crfTextInvKey] = new Color(UIManager.getColor("gridColorKeyInverseFg").getRGB());
        
        colorArray[crfTextIntPositive] = new Color(UIManager.getColor("gridColorPositiveIntensifiedFg").getRGB());
        colorArray[crfTextPositive] = new Color(UIManager.getColor("gridColorPositiveFg").getRGB());
        colorArray[crfTextInvPositive] = new Color(UIManager.getColor("gridColorPositiveInverseFg").getRGB());
        
        colorArray[crfTextIntNegative] = new Color(UIManager.getColor("gridColorNegativeIntensifiedFg").getRGB());
        colorArray[crfTextNegative] = new Color(UIManager.getColor("gridColorNegativeFg").getRGB());
        colorArray[crfTextInvNegative] = new Color(UIManager.getColor("gridColorNegativeInverseFg").getRGB());
        
        colorArray[crfTextIntGroup] = new Color(UIManager.getColor("gridColorGroupIntensifiedFg").getRGB());
        colorArray[crfTextGroup] = new Color(UIManager.getColor("gridColorGroupFg").getRGB());
        colorArray[crfTextInvGroup] = new Color(UIManager.getColor("gridColorGroupInverseFg").getRGB());
        
        
        // last entries
        Color color;
        
        // These last entries prefer a UIManager key and fall back to SystemHueShift with the given
        // component. Unlike the entries above, they are stored as returned, without the opaque
        // copy.
        if ((color = UIManager.getColor("gridColorLinesBg")) == null) {
            color = SystemHueShift.getColor(comp, "Grid.linesColor");
        }
        colorArray[crfGridLines] = color;
        // Grid lines and border lines share one Color instance.
        colorArray[crfBorderLines] = color;
        
        // The focus and selected cell colors have no fallback, like the paired colors above.
        colorArray[crfFocusCell] = new Color(UIManager.getColor("gridColorFocusCellBg").getRGB());
        colorArray[crfSelectedCell] = new Color(UIManager.getColor("gridColorSelectedCellBg").getRGB());
        
        if ((color = UIManager.getColor("gridColorGreyedTextFg")) == null) {
            color = SystemHueShift.getColor(comp, "Grid.textGrayedColor");
        }
        colorArray[crfTextGrayed] = color;
        
        if ((color = UIManager.getColor("gridColorHeaderTextFg")) == null) {
            color = SystemHueShift.getColor(comp, "Grid.headerTextColor");
        }
        colorArray[crfHeaderText] = color;
        
        if ((color = UIManager.getColor("gridColorHeaderBg")) == null) {
            color = SystemHueShift.getColor(comp, "Grid.headerBackground");
        }
        colorArray[crfHeader] = color;
        
        if ((color = UIManager.getColor("gridColorEditFieldBg")) == null) {
            color = SystemHueShift.getColor(comp, "Grid.backEditFieldBg");
        }
        colorArray[crfBackEditField] = color;
        
        if ((color = UIManager.getColor("gridColorEditFieldDisabledBg")) == null) {
            color = SystemHueShift.getColor(comp, "Grid.backEditFieldROBg");
        }
        colorArray[crfBackEditFieldReadOnly] = color;
        
    }
    
    /**
     * Get Width char to Pixel
     * @param c
     * @param nWidthInChar
     * @return
     */
    public static int widthCharToPixel(Component c, int nWidthInChar) {
        // Adds one character of slack to the count, then the 3 pixel horizontal margin. With a
        // fixed char width of 7 and 10 characters this gives 11 * 7 + 1 + 2 = 80.
        return (nWidthInChar + 1) * SapGridStyles.getFixedCharWidth(c)
                + HEADER_MARGIN_NORMAL.left + HEADER_MARGIN_NORMAL.right;
    }
    
    /**
     * Get Width Pixel to Char
     * @param c
     * @param nWidthInPixel
     * @return
     */
    public static int widthPixelToChar(Component c, int nWidthInPixel) {
        
        // Inverse of widthCharToPixel: 80 pixels gives ceil(77 / 7) - 1 = 10, while 81 pixels
        // gives ceil(11.14) - 1 = 11, because ceil counts any partial character as a whole one.
        // The float division means a zero char width yields infinity or NaN rather than an
        // ArithmeticException.
        return (int)Math.ceil((nWidthInPixel - HEADER_MARGIN_NORMAL.left - HEADER_MARGIN_NORMAL.right)
                / ((float)SapGridStyles.getFixedCharWidth(c))) - 1;
    }
    
    /**
     * Get Total Sign Rect
     * @param rcCell
     * @param nSignCount
     * @param nAlign
     * @return
     */
    public static Rectangle getTotalSignRect(Rectangle rcCell, int nSignCount, int nAlign) {
        int nTotalSignGap;
        // The sign size is a third of the cell height (integer division), and the gap is half the
        // sign size. Each sign takes its size plus the gap plus one pixel: a 30 pixel cell with 2
        // signs gives size 10, gap 5 and width 2 * 10 + 2 * 6 = 32.
        int nSignSize = rcCell.height / 3;
        nTotalSignGap = nSignSize / 2;
        int nWidth = nSignCount * nSignSize + (nSignCount * (nTotalSignGap + 1));
        Rectangle rcSign;
        // right aligned content: signs go to the left edge of the cell
        if ((nAlign & SwingConstants.RIGHT) > 0) {
            // Only alignment values with the 4 bit set, as SwingConstants.RIGHT has, take this
            // branch. LEFT (2) and CENTER (0) fall to the else branch and put the signs flush with
            // the cell's right edge.
            rcSign = new Rectangle(rcCell.x, rcCell.y, nWidth, rcCell.height);
        } else {
            rcSign = new Rectangle(rcCell.x + rcCell.width - nWidth, rcCell.y, nWidth, rcCell.height);
        }
        
        return rcSign;
        
    }
    
    /**
     * Get Expand Icon Rect
     * @param rcCell
     * @param style
     * @return
     */
    public static Rectangle getExpandIconRect(Rectangle rcCell, GridCellStyle style) {
        // The width always comes from the total-above-expanded icon, whatever the cell's expander
        // state. If that icon cannot be found, getIcon returns null and the next line throws
        // NullPointerException.
        Icon icon = SapGridStyles.getIcon(SapGridStyles.ICON_TOTAL_ABOVE_EXPANDED);
        Rectangle rcBmp = new Rectangle(icon.getIconWidth(), icon.getIconHeight());
        
        // nAlign comes from the style's integer user attribute 19. A value of 2 puts the icon at
        // the cell's left edge; any other value puts it flush right.
        int nAlign = style.getIntUserAttribute((byte) 19);
        
        // The rectangle spans the full cell height rather than the icon height, so only x and
        // width depend on the icon.
        rcBmp.y = rcCell.y;
        rcBmp.height = rcCell.height;
        rcBmp.x = nAlign == 2 ? rcCell.x : rcCell.x + rcCell.width - rcBmp.width;        
        return rcBmp;
    }
    
    /**
     * Set Error Cell Attributes
     * @param nEntryIdError
     * @param style
     * @param forceTextColor
     */
    public static void setErrorCellAttributes(int nEntryIdError, GridCellStyle style, boolean forceTextColor) {
        // A negative error id leaves the style untouched.
        if (nEntryIdError >= 0) {
            Color crError;
            switch(nEntryIdError) {
            // Info and warning only color the borders, using the intensified positive and
            // intensified total backgrounds. Only the error case also changes the font and text
            // color.
            case ErrorTypeInfo:
                crError = getColor(crfBackIntPositive);
                break;
            case ErrorTypeWarning:
                crError = getColor(crfBackIntTotal);
                break;
            case ErrorTypeError:
                style.setFontBold(true);
                crError = getColor(crfBackIntNegative);
                // The text gets the intensified negative color unless the background already
                // equals one of the two negative backgrounds. forceTextColor skips that check and
                // always sets the text color.
                if (forceTextColor || !(style.getBackgroundColor().equals(getColor(crfBackIntNegative))
                                       || style.getBackgroundColor().equals(getColor(crfBackNegative)))) {
                    style.setTextColor(getColor(crfBackIntNegative));
                }
                break;
            // Any other non-negative id gets the error border color, without the bold font or text
            // color change.
            default:
                crError = getColor(crfBackIntNegative);
            }
            
            // The same color goes to all four border sides, numbered 1 to 4.
            style.setBorderColor(4, crError);
            style.setBorderColor(2, crError);
            style.setBorderColor(1, crError);
            style.setBorderColor(3, crError);
        }
    }
    
    /**
     * Get Cell Style Font
     * @param style
     * @return
     */
    public static Font getCellStyleFont(GridCellStyle style) {
        Font f = style.getFont();
        int fontStyle = 0;
        if (style.isFontBold()) {
            fontStyle |= Font.BOLD;
        }
        if (style.isFontItalic()) {
            fontStyle |= Font.ITALIC;
        }
        // The flags only add bits: with both false, the base font is returned unchanged, so a base
        // font that is already bold stays bold. When either flag is set, deriveFont(int) replaces
        // the base style with exactly the requested bits.
        if (fontStyle != 0) {
            f = f.deriveFont(fontStyle);
        }
        
        return f;
    }
    
    /**
     * Paint Table Button Focus
     * @param g
     * @param clip
     */
    public static void paintTableButtonFocus(Graphics g, Rectangle clip){
        Graphics2D g2 = (Graphics2D) g;
        // The stroke is saved and restored, but the color stays black after the method returns.
        Stroke origStroke = g2.getStroke();
        g2.setColor(Color.black);
        
        // A 1 pixel dotted line: the dash array {1, 1} alternates one pixel drawn and one skipped,
        // and the dash phase of 3 shifts where that pattern starts.
        Stroke stroke  = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 0, new float[] { 1, 1 }, 3);
        g2.setStroke(stroke);
        // The four lines trace the inside of the clip rectangle, using -1 on the far edges so the
        // outline stays within its width and height.
        g2.drawLine(clip.x, clip.y, clip.x + clip.width - 1,   clip.y);
        g2.drawLine(clip.x, clip.y + clip.height - 1, clip.x + clip.width - 1, clip.y + clip.height -1);
        g2.drawLine(clip.x, clip.y, clip.x, clip.y + clip.height -1);
        g2.drawLine(clip.x + clip.width -1 , clip.y, clip.x + clip.width -1 , clip.y + clip.height -1);
        g2.setStroke(origStroke);
    }  
    
}
