package com.sap.plaf.synth;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLookAndFeel;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthConstants;

/**
 * The base of the synth look and feels: the components are painted by UI delegates that take
 * their look from {@link SynthStyle}s, which a {@link SynthStyleFactory} hands out per component
 * and region. Each theme has its own factory, kept in a {@link FactoryHolder} by theme name.
 */
public class SynthLookAndFeel extends BasicLookAndFeel {
    private static final long serialVersionUID = 1L;

    static final FactoryHolder sFactoryHolder = new FactoryHolder();
    private static SynthStyleFactory sFactory;
    private static final SynthStyle sEmptyStyle = new DefaultSynthStyle();

    /** the UI of a renderer that paints a cell just now, and the state it paints with */
    static ComponentUI selectedUI;
    static int selectedUIState;

    public static void setStyleFactory(SynthStyleFactory cache) {
        sFactory = cache;
    }

    public static SynthStyleFactory getStyleFactory() {
        return sFactory;
    }

    /** Keeps the factory of a theme under its name. */
    public static void putStyleFactory(String themeName, SynthStyleFactory factory) {
        sFactoryHolder.putFactory(themeName, factory);
    }

    /** The style of the component and region, from the factory of the component's theme. */
    public static SynthStyle getStyle(JComponent c, Region region) {
        SynthStyleFactory factory = sFactoryHolder.getFactory(c);
        if (factory == null) {
            factory = sFactory;
        }
        SynthStyle style = (factory != null) ? factory.getStyle(c, region) : null;
        return (style != null) ? style : sEmptyStyle;
    }

    /**
     * Gets the current style of the context's component and installs it when it changed. Returns
     * the style now in use.
     */
    public static SynthStyle updateStyle(SynthContext context, SynthUI ui) {
        SynthStyle newStyle = getStyle(context.getComponent(), context.getRegion());
        SynthStyle oldStyle = context.getStyle();
        if (newStyle != oldStyle) {
            if (oldStyle != null) {
                oldStyle.uninstallDefaults(context);
            }
            context.setStyle(newStyle);
            newStyle.installDefaults(context);
        }
        return newStyle;
    }

    /** the region of the component, by its UI class ID */
    public static Region getRegion(JComponent c) {
        return Region.getRegion(c);
    }

    /** The state of a component: enabled or disabled, focused, rollover, pressed and selected. */
    public static int getComponentState(Component c) {
        if (c.isEnabled()) {
            int state = SynthConstants.ENABLED;
            if (c.isFocusOwner()) {
                state |= SynthConstants.FOCUSED;
            }
            if (c instanceof AbstractButton) {
                AbstractButton b = (AbstractButton) c;
                if (b.getModel().isRollover()) {
                    state |= SynthConstants.MOUSE_OVER;
                }
                if (b.getModel().isArmed() && b.getModel().isPressed()) {
                    state |= SynthConstants.PRESSED;
                }
                if (b.isSelected()) {
                    state |= SynthConstants.SELECTED;
                }
            }
            return state;
        }
        return SynthConstants.DISABLED;
    }

    /** Fills the background of the context's component when it is opaque. */
    public static void update(SynthContext state, Graphics g) {
        paintRegion(state, g, null);
    }

    /** Fills the background of a subregion within the given bounds when its style is opaque. */
    public static void updateSubregion(SynthContext state, Graphics g, Rectangle bounds) {
        paintRegion(state, g, bounds);
    }

    private static void paintRegion(SynthContext state, Graphics g, Rectangle bounds) {
        JComponent c = state.getComponent();
        SynthStyle style = state.getStyle();
        int x, y, width, height;
        if (bounds == null) {
            x = 0;
            y = 0;
            width = c.getWidth();
            height = c.getHeight();
        } else {
            x = bounds.x;
            y = bounds.y;
            width = bounds.width;
            height = bounds.height;
        }
        boolean subregion = state.isSubregion();
        if ((subregion && style != null && style.isOpaque(state)) || (!subregion && c.isOpaque())) {
            Color color = (style != null) ? style.getColor(state, ColorType.BACKGROUND) : c.getBackground();
            if (color != null) {
                g.setColor(color);
                g.fillRect(x, y, width, height);
            }
        }
    }

    /** Marks the UI of a cell renderer as painting a selected, focused or disabled cell. */
    public static void setMouseOverUI(ComponentUI uix, boolean selected, boolean focused, boolean enabled) {
        selectedUI = uix;
        if (!enabled) {
            selectedUIState = SynthConstants.DISABLED;
        } else {
            selectedUIState = SynthConstants.ENABLED;
            if (selected) {
                selectedUIState |= SynthConstants.MOUSE_OVER;
            }
            if (focused) {
                selectedUIState |= SynthConstants.FOCUSED;
            }
        }
    }

    public static void resetSelectedUI() {
        selectedUI = null;
    }

    /** the UI if it is of the given type, else null */
    public static ComponentUI getUIOfType(ComponentUI ui, Class<?> klass) {
        if (klass.isInstance(ui)) {
            return ui;
        }
        return null;
    }

    /**
     * The key bindings of the text components (caret moves, selection, copy, cut, paste), which
     * BasicLookAndFeel leaves to its subclasses: those of the Swing look and feel.
     */
    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);
        UIDefaults metal = new MetalLookAndFeel().getDefaults();
        String[] texts = { "TextField", "PasswordField", "TextArea", "TextPane", "EditorPane" };
        for (String text : texts) {
            table.put(text + ".focusInputMap", metal.get(text + ".focusInputMap"));
        }
        // the icons and settings of the Swing look and feel's file chooser (the FileChooserUI of
        // the Nova designs), and the texts that it keeps in its own resources
        for (Object key : metal.keySet()) {
            if (String.valueOf(key).startsWith("FileChooser.") || String.valueOf(key).startsWith("FileView.")) {
                table.put(key, metal.get(key));
            }
        }
        String[] fileChooserTexts = { "lookInLabel", "saveInLabel", "fileNameLabel", "folderNameLabel", "filesOfTypeLabel",
            "upFolderToolTip", "homeFolderToolTip", "newFolderToolTip", "listViewButtonToolTip", "detailsViewButtonToolTip",
            "fileNameHeader", "fileSizeHeader", "fileTypeHeader", "fileDateHeader", "fileAttrHeader", "viewMenuLabel",
            "refreshActionLabel", "newFolderActionLabel", "listViewActionLabel", "detailsViewActionLabel" };
        for (String text : fileChooserTexts) {
            table.put("FileChooser." + text + "Text", metal.get("FileChooser." + text + "Text"));
            if (text.endsWith("Label") && metal.get("FileChooser." + text + "Mnemonic") != null) {
                table.put("FileChooser." + text + "Mnemonic", metal.get("FileChooser." + text + "Mnemonic"));
            }
        }
    }

    public String getName() {
        return "Synth Look and Feel";
    }

    public String getID() {
        return "Synth";
    }

    public String getDescription() {
        return "Synth look and feel";
    }

    public boolean isNativeLookAndFeel() {
        return false;
    }

    public boolean isSupportedLookAndFeel() {
        return true;
    }
}
