package com.sap.platin.base.plaf;

import com.sap.plaf.common.FontInfo;
import com.sap.plaf.common.ThemeType;
import com.sap.plaf.synth.TradeshowPlusLookAndFeel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.trace.T;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.basic.BasicLookAndFeel;

/**
 * Class DesignLookAndFeel is the look and feel of the client: it shows the design chosen in
 * the preferences ("lookAndFeelDefault"); a new choice takes effect with the next start.
 * The synth designs (Signature, Blue Crystal, Belize, Corbu, High Contrast) are drawn by the
 * synth look and feel, the classic ones (Enjoy, Streamline, Tradeshow) by the frog look
 * and feel where it is installed. The UIManager key "lookAndFeel" names the design.
 * It is a basic look and feel, as only under one do Swing's menus and popup menus take keys.
 */
public class DesignLookAndFeel extends BasicLookAndFeel
{
    private static final String kFrogLookAndFeel = "com.sap.plaf.frog.FrogLookAndFeel";
    private static final String kBitmapDirectory = "com/sap/platin/base/bitmaps/";

    private static String sCurrentDesign;

    private final String mDesign;
    private final LookAndFeel mDelegate;

    public DesignLookAndFeel()
    {
        String design = GuiConfiguration.getStringValue("lookAndFeelDefault");
        if (design == null || design.length() == 0)
            design = ThemeType.BLUECRYSTAL;
        LookAndFeel delegate = null;
        if (!ThemeType.isSynth(design))
        {
            try
            {
                delegate = (LookAndFeel) Class.forName(kFrogLookAndFeel).getDeclaredConstructor().newInstance();
            }
            catch (Throwable t)
            {
                T.raceError("DesignLookAndFeel: design " + design + " is not available, using " + ThemeType.BLUECRYSTAL + ": " + t);
                design = ThemeType.BLUECRYSTAL;
            }
        }
        if (delegate == null)
            delegate = new TradeshowPlusLookAndFeel();
        mDesign = design;
        mDelegate = delegate;
    }

    /**
     * Returns the design that the client shows.
     */
    public static String getCurrentDesign()
    {
        if (sCurrentDesign != null)
            return sCurrentDesign;
        Object design = UIManager.get("lookAndFeel");
        return design != null ? design.toString() : ThemeType.BLUECRYSTAL;
    }

    public void initialize()
    {
        sCurrentDesign = mDesign;
        // the synth look and feel picks its theme files by this key when it starts
        UIManager.put("lookAndFeel", mDesign);
        mDelegate.initialize();
    }

    public void uninitialize()
    {
        mDelegate.uninitialize();
    }

    public UIDefaults getDefaults()
    {
        UIDefaults defaults = mDelegate.getDefaults();
        defaults.put("lookAndFeel", mDesign);
        // where GuiBitmapMgr looks for the client's bitmaps
        if (defaults.get("bitmapDirectories") == null)
            defaults.put("bitmapDirectories", new String[] { kBitmapDirectory });
        // the most rows that the input history's popup shows at once (HistoryControl)
        if (defaults.get("historyPopupVisibleRows") == null)
            defaults.put("historyPopupVisibleRows", Integer.valueOf(8));
        // the fonts of the client, from the configuration (see GeneralFontSettingsView)
        String[] fontKeys = { "genFont", "labelFont", "fixedFont", "propFont" };
        for (String key : fontKeys)
        {
            if (defaults.get(key) == null)
                defaults.put(key, FontInfo.getFont(GuiConfiguration.getStringValue(key), Font.PLAIN,
                                                   GuiConfiguration.getIntValue(key + "Size")));
        }
        // the font types of FontInfo, also in the UIManager at once, as the cell sizes of the
        // screens (GuiMetric) are measured from them while this look and feel is set up
        for (int i = FontInfo.MIN; i <= FontInfo.MAX; i++)
        {
            String key = FontInfo.getFontString(i);
            if (defaults.get(key) == null)
                defaults.put(key, FontInfo.getDefaultFont(i));
            UIManager.put(key, defaults.get(key));
        }
        // the symbolic icon names, which the configurators below and the "@xx@" icon codes need
        GuiBitmapMgr.installIconMap();
        // the UIs of the client's own components in the synth designs
        if (ThemeType.isSynth(mDesign))
        {
            if (defaults.get("BaseGroupBoxUI") == null)
                defaults.put("BaseGroupBoxUI", "com.sap.platin.base.plaf.nova.NovaBaseGroupBoxUI");
            if (defaults.get("AWTGroupBoxUI") == null)
                defaults.put("AWTGroupBoxUI", "com.sap.platin.base.plaf.nova.NovaBaseGroupBoxUI");
            if (defaults.get("GridTableViewUI") == null)
                defaults.put("GridTableViewUI", "com.sap.platin.base.plaf.nova.BaseNovaGridTableViewUI");
            // the session screen elements: their own Nova UIs
            String n = "com.sap.platin.r3.plaf.nova.", b = "com.sap.platin.r3.plaf.basic.";
            putUIs(defaults, new String[] {
                "SAPRootPaneUI", n + "SAPNovaRootPaneUI", "SAPContentPaneUI", n + "SAPNovaContentPaneUI",
                "SAPTextFieldUI", n + "SAPNovaTextFieldUI", "SAPOKCodeTextFieldUI", n + "SAPNovaTextFieldUI",
                "SAPCTextFieldUI", n + "SAPNovaTextFieldUI", "SAPButtonUI", n + "SAPNovaButtonUI",
                "SAPToggleButtonUI", n + "SAPNovaToggleButtonUI", "SAPCheckBoxUI", n + "SAPNovaCheckBoxUI",
                "SAPRadioButtonUI", n + "SAPNovaRadioButtonUI", "SAPComboBoxUI", n + "SAPNovaComboBoxUI",
                "SAPTabbedPaneUI", n + "SAPNovaTabbedPaneUI", "SAPToolBarUI", n + "SAPNovaToolBarUI",
                "SAPScrollBarUI", n + "SAPNovaScrollBarUI", "SAPScrollPaneUI", n + "SAPNovaScrollPaneUI",
                "SAPListPanelUI", n + "SAPNovaListPanelUI", "SAPSplitPaneUI", n + "SAPNovaSplitterUI",
                "SAPSplitPaneDividerUI", n + "SAPNovaSplitPaneDividerUI", "SAPDynproSplitterUI", n + "SAPNovaDynproSplitterUI",
                "SAPTableSplitPaneUI", n + "SAPNovaTableSplitPaneUI", "SAPPersonasBarUI", n + "SAPNovaPersonasBarUI",
                "SAPTableUI", b + "BasicSAPTableUI", "SAPTableHeaderUI", b + "BasicSAPTableHeaderUI",
                "SAPLabelRendererUI", b + "BasicSAPLabelRendererUI", "SAPComboBoxRendererUI", b + "BasicSAPComboBoxRendererUI",
                "SAPJicUI", b + "BasicSAPJicUI", "SAPImageUI", b + "BasicSAPImageUI",
            });
            configure("com.sap.platin.r3.plaf.basic.BasicSAPConfigurator", defaults);
            // the cell sizes of the screens (the frog configurator computes them itself)
            GuiMetric.initializeMetric();
        }
        else
            configure("com.sap.platin.r3.plaf.frog.FrogSAPConfigurator", defaults);
        // the other screen elements, in every design: the UI of the Swing component they extend
        putUIs(defaults, new String[] {
            "SAPWorkingPaneUI", "PanelUI", "SAPStatusBarUI", "PanelUI", "SAPSashUI", "PanelUI", "SAPPaneUI", "PanelUI",
            "SAPGridPanelUI", "PanelUI", "SAPTableContainerUI", "PanelUI", "AWTGroupBoxUI", "PanelUI",
            "ProgressIndicatorUI", "PanelUI",
            "SAPF4ButtonUI", "ButtonUI", "SAPSelectionButtonUI", "ButtonUI", "SAPTBButtonUI", "ButtonUI",
            "SAPTBToggleButtonUI", "ToggleButtonUI", "SAPMenuBarUI", "MenuBarUI", "SAPTreeUI", "TreeUI",
            "SAPTreeCellRendererUI", "LabelUI", "SAPMessagePaneUI", "OptionPaneUI", "KeyStrokeTableUI", "TableUI",
        });
        // the menu bar's entry of the flavor bar (GuiMenuBar): the icon set's placeholder, loaded
        // when it is first asked for (the bitmap manager reads its folders from these defaults)
        if (defaults.get("Personas.menuIcon") == null)
            defaults.put("Personas.menuIcon", new UIDefaults.LazyValue()
            {
                public Object createValue(UIDefaults table)
                {
                    Icon icon = GuiBitmapMgr.getIcon("b_dumy");
                    return icon != null ? new IconUIResource(icon) : null;
                }
            });
        return defaults;
    }

    /**
     * Puts the UI of each key (a class name, or the key of another UI) where the defaults have none.
     */
    private static void putUIs(UIDefaults defaults, String[] uis)
    {
        for (int i = 0; i < uis.length; i += 2)
        {
            if (defaults.get(uis[i]) == null)
                defaults.put(uis[i], uis[i + 1].indexOf('.') < 0 ? defaults.get(uis[i + 1]) : uis[i + 1]);
        }
    }

    /**
     * Lets the configurator of the session screens (a part that may not be installed) put the
     * UIs, icons and key bindings of its components into the defaults.
     */
    private static void configure(String configurator, UIDefaults defaults)
    {
        try
        {
            Class.forName(configurator).getMethod("initDefaults", UIDefaults.class).invoke(null, defaults);
        }
        catch (ClassNotFoundException e)
        {
            T.raceError("DesignLookAndFeel: " + configurator + " is not installed");
        }
        catch (Throwable t)
        {
            T.raceError("DesignLookAndFeel: " + configurator + " failed", t);
        }
    }

    public String getName()
    {
        return mDelegate.getName();
    }

    public String getID()
    {
        return mDelegate.getID();
    }

    public String getDescription()
    {
        return mDelegate.getDescription();
    }

    public boolean isNativeLookAndFeel()
    {
        return mDelegate.isNativeLookAndFeel();
    }

    public boolean isSupportedLookAndFeel()
    {
        return mDelegate.isSupportedLookAndFeel();
    }

    public boolean getSupportsWindowDecorations()
    {
        return mDelegate.getSupportsWindowDecorations();
    }
}
