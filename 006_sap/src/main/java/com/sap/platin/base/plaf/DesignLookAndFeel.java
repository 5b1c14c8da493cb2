package com.sap.platin.base.plaf;

import com.sap.plaf.common.FontInfo;
import com.sap.plaf.common.ThemeType;
import com.sap.plaf.synth.TradeshowPlusLookAndFeel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.trace.T;

import java.awt.Font;

import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Class DesignLookAndFeel is the look and feel of the client: it shows the design chosen in
 * the preferences ("lookAndFeelDefault"); a new choice takes effect with the next start.
 * The synth designs (Signature, Blue Crystal, Belize, Corbu, High Contrast) are drawn by the
 * synth look and feel, the classic ones (Enjoy, Streamline, Tradeshow) by the frog look
 * and feel where it is installed. The UIManager key "lookAndFeel" names the design.
 */
public class DesignLookAndFeel extends LookAndFeel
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
        // the fonts of the client, from the configuration (see GeneralFontSettingsView)
        String[] fontKeys = { "genFont", "labelFont", "fixedFont", "propFont" };
        for (String key : fontKeys)
        {
            if (defaults.get(key) == null)
                defaults.put(key, FontInfo.getFont(GuiConfiguration.getStringValue(key), Font.PLAIN,
                                                   GuiConfiguration.getIntValue(key + "Size")));
        }
        // the UIs of the client's own components in the synth designs
        if (ThemeType.isSynth(mDesign))
        {
            if (defaults.get("BaseGroupBoxUI") == null)
                defaults.put("BaseGroupBoxUI", "com.sap.platin.base.plaf.nova.NovaBaseGroupBoxUI");
            if (defaults.get("GridTableViewUI") == null)
                defaults.put("GridTableViewUI", "com.sap.platin.base.plaf.nova.BaseNovaGridTableViewUI");
        }
        return defaults;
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
