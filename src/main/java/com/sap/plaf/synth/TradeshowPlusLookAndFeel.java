package com.sap.plaf.synth;

import java.io.InputStream;
import java.util.Map;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalIconFactory;

/**
 * The look and feel of the Nova designs (Signature, Corbu, Blue Crystal, Belize, ...). Each theme
 * that {@link NovaUtilities#getThemes()} names is read from its theme file (sigtheme.xml) into a
 * style factory of its own; the Nova UI delegates paint with those styles.
 */
public class TradeshowPlusLookAndFeel extends SynthLookAndFeel {
    private static final long serialVersionUID = 1L;

    /** the properties of the theme files, put into the defaults of the look and feel */
    private static Map<Object, Object> sThemeDefaults;

    public TradeshowPlusLookAndFeel() {
    }

    /**
     * Reads the theme files. The themes follow the design named by the UIManager entry
     * "lookAndFeel" at the first call, so that entry is put before the look and feel is installed.
     */
    public void initialize() {
        super.initialize();
        loadThemes();
        // the Nova UIs paint the focus frame through the manager under this key
        if (NovaFocusPaintManager.getCurrentManager() == null) {
            UIManager.put("focuspaintermanager", new NovaFocusPaintManager());
        }
    }

    /** the prefix of the font keys of the Nova designs */
    public static String getFontPrefix() {
        return "";
    }

    /** Reads the theme files once; a theme whose file is missing or broken is left out. */
    private static synchronized void loadThemes() {
        if (sThemeDefaults != null) {
            return;
        }
        sThemeDefaults = new java.util.HashMap<Object, Object>();
        NovaTheme[] themes = NovaUtilities.getThemes();
        for (int i = 0; i < themes.length; i++) {
            NovaTheme theme = themes[i];
            InputStream in = TradeshowPlusLookAndFeel.class.getResourceAsStream(theme.getPath());
            if (in == null) {
                System.err.println("TradeshowPlusLookAndFeel: theme file not found: " + theme.getPath());
                continue;
            }
            try {
                DefaultSynthStyleManager manager = new DefaultSynthStyleManager();
                Map<Object, Object> defaults = new SynthParser().parse(in, manager);
                putStyleFactory(theme.getName(), manager);
                if (getStyleFactory() == null) {
                    setStyleFactory(manager);
                    sThemeDefaults.putAll(defaults);
                }
            } catch (Exception e) {
                System.err.println("TradeshowPlusLookAndFeel: cannot read theme file " + theme.getPath() + ": " + e);
            } finally {
                try {
                    in.close();
                } catch (java.io.IOException e) {
                    // nothing more to do
                }
            }
        }
    }

    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);
        String p = "com.sap.plaf.synth.";
        Object[] uiDefaults = {
            "ButtonUI", p + "NovaButtonUI",
            "CheckBoxMenuItemUI", p + "NovaCheckBoxMenuItemUI",
            "ComboBoxUI", p + "NovaComboBoxUI",
            // the file chooser of the Swing look and feel (BasicFileChooserUI lays out no parts)
            "FileChooserUI", "javax.swing.plaf.metal.MetalFileChooserUI",
            "LabelUI", p + "NovaLabelUI",
            "MenuItemUI", p + "SynthMenuItemUI",
            "PanelUI", p + "NovaPanelUI",
            "PopupMenuUI", p + "NovaPopupMenuUI",
            "RadioButtonUI", p + "NovaRadioButtonUI",
            "RootPaneUI", p + "NovaRootPaneUI",
            "ScrollBarUI", p + "NovaScrollBarUI",
            "ScrollPaneUI", p + "NovaScrollPaneUI",
            "SeparatorUI", p + "NovaSeparatorUI",
            "SplitPaneUI", p + "NovaSplitPaneUI",
            "TabbedPaneUI", p + "NovaTabbedPaneUI",
            "TableUI", p + "SynthTableUI",
            "TextFieldUI", p + "NovaTextFieldUI",
            "ToolBarUI", p + "NovaToolBarUI",
        };
        table.putDefaults(uiDefaults);
    }

    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);
        // the glyphs of check boxes and radio buttons (the synth button UIs paint the style's "CheckBox.icon" and
        // "RadioButton.icon"; those of BasicLookAndFeel draw nothing): those of the Swing look and feel
        table.put("CheckBox.icon", MetalIconFactory.getCheckBoxIcon());
        table.put("RadioButton.icon", MetalIconFactory.getRadioButtonIcon());
        // the expand handles of trees (BasicTreeUI paints these; BasicLookAndFeel has none)
        table.put("Tree.expandedIcon", MetalIconFactory.getTreeControlIcon(false));
        table.put("Tree.collapsedIcon", MetalIconFactory.getTreeControlIcon(true));
        if (sThemeDefaults != null) {
            for (Map.Entry<Object, Object> e : sThemeDefaults.entrySet()) {
                table.put(e.getKey(), e.getValue());
            }
        }
    }

    /** the name of the design shown (the UIManager entry "lookAndFeel"), by default Signature Design */
    public String getName() {
        Object design = UIManager.get("lookAndFeel");
        return (design instanceof String) ? (String) design : "Signature Design";
    }

    public String getID() {
        return "TradeshowPlus";
    }

    public String getDescription() {
        return "Look and feel of the Nova designs";
    }
}
