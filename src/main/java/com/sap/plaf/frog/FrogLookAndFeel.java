/*
 * Swing look and feel for the Frog designs, built on Metal, that maps component UI class IDs to
 * the Frog delegates and fills the defaults table with colours and icons of the current hue shift
 * theme. The call order is initialize first, which loads the theme XML data and reads one theme
 * image so the palette is available. After that the look and feel's defaults table is built
 * through initClassDefaults and initComponentDefaults. Theme colours come from numbered palette
 * entries of a HueShiftTheme, and icons are cropped out of theme images by FrogGIFReader. The
 * static helpers read FrogHueShift's current theme on every call, so their results follow later
 * theme changes.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.frog.hueshift.HueShiftTheme;
import com.sap.plaf.frog.util.ThemeData;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The look and feel of the Frog designs (Enjoy, Streamline, Tradeshow). The components are drawn
 * from parts of the design's palette images (see {@link ThemeData}); the palette entries 73 to 95
 * are the theme colours, which the hue shift turns (see {@link FrogHueShift}).
 */
public class FrogLookAndFeel extends MetalLookAndFeel {
    private static final long serialVersionUID = 1L;
    /**
     * Holds the instance most recently constructed, because every constructor overwrites it;
     * getInstance creates one lazily only while none exists.
     */
    private static FrogLookAndFeel sInstance;
    /**
     * Boolean.getBoolean is true only if the system property equals "true", ignoring case. It is
     * read once when the class loads, so setting the property later has no effect.
     */
    private static boolean sTracing = Boolean.getBoolean("com.sap.plaf.frog.trace");

    /** the colour keys of a theme and the palette entry each one takes its colour from */
    private static final Object[] THEME_COLORS = {
        "userAreaBackground", 73, "Panel.background", 73, "OptionPane.background", 73, "SplitPane.background", 73,
        "ScrollPane.background", 73, "TabbedPane.tabAreaBackground", 73, "CalendarControl.colorCellBackgroundLight", 73,
        "ToolBar.background", 74, "ToolBar.applicationbackground", 74, "ToolBar.controlbackground", 74,
        "MenuBar.background", 74, "StatusBar.background", 74, "Grid.headerBackground", 74,
        "TabbedPane.secondaryTabBackground", 85, "TabbedPane.primaryStripBackground", 85,
        "TabbedPane.primaryTabBackground", 84, "TabbedPane.primaryStripTextBackground", 84,
        "CalendarControl.colorCellBackgroundDark", 85,
        "TextField.background", 76, "PasswordField.background", 76, "ComboBox.background", 76, "List.background", 76,
        "MenuItem.background", 76, "Grid.backEditFieldBg", 76,
        "outputBackground", 78, "TextField.inactiveBackground", 78, "TextField.inactiveFocusBackground", 78,
        "PasswordField.inactiveBackground", 78, "TextPane.readOnlyBackground", 78, "ComboBox.disabledBackground", 78,
        "Grid.backEditFieldROBg", 78,
        "textActive", 77, "ToolBar.foreground", 77, "TabbedPane.primaryTabforeground", 77, "ALVGrid.headerText", 77,
        "Grid.headerTextColor", 77, "Preference.titleForeground", 77,
        "MenuItem.selectionBackground", 79, "CalendarControl.colorFocus", 79,
        "Table.gridColor", 80, "Grid.linesColor", 80,
        "Label.disabledForeground", 82, "RadioButton.disabledText", 82, "Grid.textGrayedColor", 82,
        "ToolTip.background", 83,
        "SplitPane.rolloverBackground", 86,
        "TitleBar.background", 87, "TitleBar.foreground", 88,
        "preference.titleBar.BGR.COLOR", 74, "preference.titleBar.BORDER.COLOR", 80,
        "preference.titleComponent.TEXT.COLOR", 77,
        "preference.windowButtonPanel.BGR.COLOR", 73, "preference.windowButtonPanel.BORDER.COLOR", 80,
        "Table.alternate1Background", 76, "Table.alternate2Background", 73, "Table.alternate2Foreground", 77,
        "Table.leadSelectionBackground", 79, "Table.tech1Foreground", 82, "Table.tech2Foreground", 82,
        "Table.techSelectedForeground", 77,
    };

    /** the colours of the code editor (the same in every Frog theme, as in the synth themes' files) */
    private static final Object[] ABAP_EDITOR_COLORS = {
        "breakpointBackground", 0xC00000, "breakpointForeground", 0xFFFFFF, "comments", 0x808080,
        "currentLineBackground", 0xFFFFE0, "keywords", 0x0000FF, "lineNumber", 0x808080, "normalForeground", 0x000000,
        "numbers", 0x008080, "operators", 0x000080, "readOnlyMode", 0xF0F0F0, "selectedTextBackground", 0xB3CFEA,
        "selectedTextForeground", 0x000000, "selectionMargin", 0xE8E8E8, "strings", 0x008000, "syntacticalError", 0xFF0000,
        "textHighlight", 0xFFFF00, "tokenOperator", 0x000080, "utCoverageFail", 0xFFC0C0, "utCoverageSuccess", 0xC0FFC0,
    };

    public FrogLookAndFeel() {
        // Each new instance, including one that UIManager creates when the look and feel is set,
        // becomes the one that getInstance returns.
        sInstance = this;
    }

    /** the Frog look and feel created last (one is created if there is none) */
    public static synchronized FrogLookAndFeel getInstance() {
        if (sInstance == null) {
            // The constructor already stores the new instance in sInstance, so this assignment
            // stores the same object again.
            sInstance = new FrogLookAndFeel();
        }
        return sInstance;
    }

    /** the key prefix of the resources of the theme: none for the current theme, else its name and a dot */
    public static String getPrefix(HueShiftTheme theme, UIDefaults table) {
        // The current theme's colours live under the plain keys that components read, such as
        // "Panel.background". Any other theme gets its name and a dot as prefix; a theme named
        // "Blue" would give "Blue.Panel.background", so several themes can share one table.
        if (theme == null || theme == FrogHueShift.getCurrentTheme()) {
            return "";
        }
        return theme.getName() + ".";
    }

    /** Puts the colours of the theme (under the theme's prefix) into the table, or the UIManager if it is null. */
    public void initThemeSpecificDefaults(HueShiftTheme theme, UIDefaults table) {
        String prefix = getPrefix(theme, table);
        // FrogHueShift.realizeThemeChange passes null, so the colours go straight into the
        // defaults of the installed look and feel.
        UIDefaults target = (table == null) ? UIManager.getDefaults() : table;
        // THEME_COLORS alternates key and palette index, so it must have an even length and each
        // odd slot must hold an Integer. For example, at i = 0 the key "userAreaBackground" gets
        // theme.getColor(73).
        for (int i = 0; i < THEME_COLORS.length; i += 2) {
            target.put(prefix + THEME_COLORS[i], theme.getColor(((Integer) THEME_COLORS[i + 1]).intValue()));
        }
        // These icons depend on the theme, so they are stored under the same prefix as the
        // colours.
        target.put(prefix + "CheckBox.icon", new FrogCheckBoxIcon(theme));
        target.put(prefix + "ComboBox.iconButton", themeIcon(theme, "SButton.VRDE"));
        target.put(prefix + "TabbedPane.listIconButton", themeIcon(theme, "TabStripCtl.TabList"));
        target.put(prefix + "TabbedPane.listIconButtonPS", themeIcon(theme, "TabStripCtl.TabList.PS"));
    }

    /** the part of the theme image as an icon */
    private static Icon themeIcon(HueShiftTheme theme, String part) {
        String root = theme.getRootThemeName();
        // Tradeshow has no image data of its own and uses Streamline's part rectangles. The crop
        // below is still coloured by the given theme.
        String dataTheme = ("Streamline".equals(root) || "Tradeshow".equals(root)) ? "Streamline" : root;
        FrogImageData data = ThemeData.getImageDataFromThemeName(dataTheme, part);
        // Crops the rectangle from left/top to right/bottom of the image at the part's path, in
        // the theme's colours. Wrapping it as an IconUIResource marks it as a look-and-feel
        // default that the next install may replace.
        return new IconUIResource(new ImageIcon(FrogGIFReader.getCropImage(theme, data.getLeft(), data.getTop(), data.getRight(),
            data.getBottom(), data.getPath())));
    }

    public void initialize() {
        // Metal's own setup runs before the Frog resources are prepared.
        super.initialize();
        // A reader is created only while none is held in FrogGIFReader.mFrogGIFReader, so repeated
        // installs reuse it.
        if (FrogGIFReader.mFrogGIFReader == null) {
            new FrogGIFReader();
        }
        try {
            // The XML theme data must exist before getImageDataFromThemeName can look up any part,
            // including the Edit.Input lookup on the next line.
            ThemeData.createXMLInfo();
            // the theme colours are entries of the image palette: read the image once
            FrogGIFReader.getImage(null, ThemeData.getImageDataFromThemeName("Default", "Edit.Input").getPath());
        } catch (Exception e) {
            // A failure is only printed; initialize still returns normally and the look and feel
            // installs without the theme data.
            System.err.println("FrogLookAndFeel: cannot read the theme data: " + e);
        }
    }

    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);
        String p = "com.sap.plaf.frog.";
        // Pairs of UI class ID and delegate class name; putDefaults replaces Metal's entries for
        // the same IDs. SystemCheckBox asks for "SystemCheckBoxUI" only when such an entry exists.
        Object[] uiDefaults = {
            "ButtonUI", p + "FrogButtonUI",
            "CheckBoxUI", p + "FrogCheckBoxUI",
            "ComboBoxUI", p + "FrogComboBoxUI",
            "LabelUI", p + "FrogLabelUI",
            "ListUI", p + "FrogListUI",
            "MenuBarUI", p + "FrogMenuBarUI",
            "OptionPaneUI", p + "FrogOptionPaneUI",
            "PanelUI", p + "FrogPanelUI",
            "PasswordFieldUI", p + "FrogPasswordFieldUI",
            "PopupMenuSeparatorUI", p + "FrogPopupMenuSeparatorUI",
            "PopupMenuUI", p + "FrogPopupMenuUI",
            "ProgressBarUI", p + "FrogProgressBarUI",
            "ProgressIndicatorUI", p + "FrogProgressIndicatorUI",
            "RadioButtonMenuItemUI", p + "FrogRadioButtonMenuItemUI",
            "RadioButtonUI", p + "FrogRadioButtonUI",
            "ScrollPaneUI", p + "FrogScrollPaneUI",
            "SeparatorUI", p + "FrogSeparatorUI",
            "SplitPaneUI", p + "FrogSplitPaneUI",
            "TextAreaUI", p + "FrogTextAreaUI",
            "TextFieldUI", p + "FrogTextFieldUI",
            "TextPaneUI", p + "FrogTextPaneUI",
            "ToggleButtonUI", p + "FrogToggleButtonUI",
            "ToolBarSeparatorUI", p + "FrogToolBarSeparatorUI",
            "ToolBarUI", p + "FrogToolBarUI",
            "ToolTipUI", p + "FrogToolTipUI",
            "TreeUI", p + "FrogTreeUI",
            "SystemCheckBoxUI", p + "FrogSystemCheckBoxUI",
        };
        table.putDefaults(uiDefaults);
    }

    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);
        // The current theme is read again from "currentTheme" or the "Theme" property before
        // filling, so the defaults match the settings at install time.
        FrogHueShift.updateDefaultTheme();
        // The current theme gets an empty prefix here, so its colours land under the plain keys.
        initThemeSpecificDefaults(FrogHueShift.getCurrentTheme(), table);
        table.put("PrefCategoryWebAsAbap.iconName", "prefframe_catr3config");
        table.put("Button.borderWidth", Integer.valueOf(2));
        // The code editor colours are fixed RGB values and do not follow the hue shift.
        // ColorUIResource(int) reads the low 24 bits as red, green and blue and makes the colour
        // opaque.
        for (int i = 0; i < ABAP_EDITOR_COLORS.length; i += 2) {
            table.put("AbapEditor." + ABAP_EDITOR_COLORS[i], new ColorUIResource(((Integer) ABAP_EDITOR_COLORS[i + 1]).intValue()));
        }
    }

    public String getName() {
        // The name changes with the current theme: any theme derived from Streamline reports
        // "Streamline".
        return FrogHueShift.getCurrentTheme().getRootThemeName();
    }

    public String getID() {
        // FrogHueShift.realizeThemeChange compares this ID with the installed look and feel's ID.
        // Only when they match does it push theme colours into the UIManager.
        return "SAP_LF";
    }

    public String getDescription() {
        return "Look and feel of the Frog designs";
    }

    public boolean isNativeLookAndFeel() {
        return false;
    }

    public boolean isSupportedLookAndFeel() {
        return true;
    }

    /** whether the program runs on the classic Mac OS (9 or older) */
    public static boolean isMACOS9() {
        String os = System.getProperty("os.name", "");
        // "Mac OS X" also starts with "Mac OS", so it is excluded explicitly. A missing property
        // gives the empty default and therefore false.
        return os.startsWith("Mac OS") && !os.startsWith("Mac OS X");
    }

    public static boolean isTracing() {
        return sTracing;
    }

    /** the whole theme image that the image data is a part of, in the component's theme */
    public static Image getImageFromData(JComponent c, FrogImageData data) {
        // Gives the whole image at the part's path, coloured for the component's theme, not just
        // the part's rectangle.
        return FrogGIFReader.getImage(c, data.getPath());
    }

    public static Image getCropImage(JComponent c, FrogImageData data) {
        return FrogGIFReader.getCropImage(c, data);
    }

    public static Image getImageForComp(JComponent c, String path) {
        return FrogGIFReader.getImageForComp(c, path);
    }

    /** Makes the label, fixed and proportional fonts the fonts of the components. */
    public static void updateFonts(Font labelFont, Font fixedFont, Font propFont) {
        // The label font covers buttons, menus, lists, tables and most other components. The fixed
        // font goes to multi-line text components and the proportional font to single-line fields.
        String[] labelKeys = { "Button.font", "CheckBox.font", "RadioButton.font", "Label.font", "ToggleButton.font",
            "TabbedPane.font", "ToolTip.font", "TitledBorder.font", "Menu.font", "MenuItem.font", "MenuBar.font",
            "PopupMenu.font", "CheckBoxMenuItem.font", "RadioButtonMenuItem.font", "Panel.font", "ToolBar.font",
            "OptionPane.font", "ComboBox.font", "List.font", "Tree.font", "Table.font", "TableHeader.font" };
        String[] fixedKeys = { "TextArea.font", "TextPane.font", "EditorPane.font" };
        String[] propKeys = { "TextField.font", "PasswordField.font", "FormattedTextField.font" };
        put(labelKeys, labelFont);
        put(fixedKeys, fixedFont);
        put(propKeys, propFont);
    }

    private static void put(String[] keys, Font font) {
        // A null font leaves that group's keys unchanged, so a caller can replace one group and
        // pass null for the others.
        if (font == null) {
            return;
        }
        // The font is wrapped as a FontUIResource so delegates treat it as a default, and one
        // shared instance is stored under every key of the group.
        FontUIResource f = (font instanceof FontUIResource) ? (FontUIResource) font : new FontUIResource(font);
        for (String key : keys) {
            // UIManager.put stores developer defaults, which take precedence over the installed
            // look and feel's table until they are removed.
            UIManager.put(key, f);
        }
    }

    private static Color color(int index) {
        // The current theme is looked up on every call, so the getters below return colours of
        // whatever theme is current at that moment.
        return FrogHueShift.getCurrentTheme().getColor(index);
    }

    /** the background of selected input fields */
    public static ColorUIResource getSelectedInputBackground() {
        return new ColorUIResource(color(79));
    }

    /** the colour of the text of the system (lists, labels) */
    public static ColorUIResource getSystemTextColor() {
        return new ColorUIResource(color(77));
    }

    // The background colours of the list output: for each colour of the list (normal, heading,
    // total, key, positive, negative, group) a plain, an intensified and an inverse shade.
    private static final int[][] LIST_COLORS = {
        { 0xE6EBF2, 0xD0D8E4, 0x8CA0BE }, // normal
        { 0xC4D0E0, 0xA8B8CE, 0x5E7496 }, // heading
        { 0xE8F0D8, 0xD4E2BC, 0x8FA86A }, // total
        { 0xD8E6F0, 0xBCD2E4, 0x6E94B4 }, // key
        { 0xDCF0DC, 0xBEE2BE, 0x5EA05E }, // positive
        { 0xF4DCDC, 0xEABEBE, 0xB46464 }, // negative
        { 0xF4E8D4, 0xEAD4AE, 0xB48C4E }, // group
        { 0xFFFFFF, 0xF0F0F0, 0x808080 }, // background
    };

    private static Color listColor(int group, int variant) {
        // LIST_COLORS rows run normal, heading, total, key, positive, negative, group, background;
        // columns are 0 plain, 1 intensified, 2 inverse. ORing 0xff000000 makes the colour opaque
        // before shiftRGB turns it by the current theme. For example, listColor(5, 2) shifts the
        // negative inverse shade.
        return new ColorUIResource(FrogHueShift.getCurrentTheme().shiftRGB(0xff000000 | LIST_COLORS[group][variant]));
    }

    public static Color getListColorNormalBg() { return listColor(0, 0); }
    public static Color getListColorNormalIntensifiedBg() { return listColor(0, 1); }
    public static Color getListColorNormalInverseBg() { return listColor(0, 2); }
    public static Color getListColorHeadingBg() { return listColor(1, 0); }
    public static Color getListColorHeadingIntensifiedBg() { return listColor(1, 1); }
    public static Color getListColorHeadingInverseBg() { return listColor(1, 2); }
    public static Color getListColorTotalBg() { return listColor(2, 0); }
    public static Color getListColorTotalIntensifiedBg() { return listColor(2, 1); }
    public static Color getListColorTotalInverseBg() { return listColor(2, 2); }
    public static Color getListColorKeyBg() { return listColor(3, 0); }
    public static Color getListColorKeyIntensifiedBg() { return listColor(3, 1); }
    public static Color getListColorKeyInverseBg() { return listColor(3, 2); }
    public static Color getListColorPositiveBg() { return listColor(4, 0); }
    public static Color getListColorPositiveIntensifiedBg() { return listColor(4, 1); }
    public static Color getListColorPositiveInverseBg() { return listColor(4, 2); }
    public static Color getListColorNegativeBg() { return listColor(5, 0); }
    public static Color getListColorNegativeIntensifiedBg() { return listColor(5, 1); }
    public static Color getListColorNegativeInverseBg() { return listColor(5, 2); }
    public static Color getListColorGroupBg() { return listColor(6, 0); }
    public static Color getListColorGroupIntensifiedBg() { return listColor(6, 1); }
    public static Color getListColorGroupInverseBg() { return listColor(6, 2); }
    public static Color getListColorBackgroundBg() { return listColor(7, 0); }
    public static Color getListColorBackgroundInverseBg() { return listColor(7, 2); }
}
