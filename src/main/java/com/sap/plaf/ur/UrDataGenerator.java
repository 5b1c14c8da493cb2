/*
 * Fills a Swing defaults table with the Ur design's colours, glyphs, borders and drop-down button
 * width. Two flat key/value arrays hold the data, and createDesignData walks each of them in steps
 * of two. The resource array is built once when the class loads, so every call puts the same icon
 * and border instances into the table. The themeName argument is not read, so every design
 * receives identical entries. The two drop-down arrows are rendered into small images by
 * comboArrow during that class loading.
 */
package com.sap.plaf.ur;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.UIDefaults;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalComboBoxIcon;
import javax.swing.plaf.metal.MetalIconFactory;

/**
 * Puts the colours, glyphs and frames of an Ur design into a defaults table. All Ur designs
 * ("Ur...") share these plain colours; the design ships no glyph images, so the check box, radio
 * button, tray and drop-down arrow glyphs are those of the Swing look and feel.
 */
public class UrDataGenerator {

    /** the colour keys of the design and their RGB values */
    private static final Object[] DESIGN_COLORS = {
        "Ur.BackgroundDesign.BORDER", 0x8C9FB4,
        "Ur.BackgroundDesign.FILL1", 0xF2F5F9,
        "Ur.BackgroundDesign.FILL2", 0xE5ECF4,
        "Ur.BackgroundDesign.FILL3", 0xD8E2EE,
        "Ur.BackgroundDesign.HEADER", 0xD5DEE9,
        "Ur.BackgroundDesign.PLAIN", 0xFFFFFF,
        "Ur.BreadCrumb.rollOverText", 0x003399,
        "Ur.BreadCrumb.text", 0x000000,
        "Ur.Button.background", 0xFFFFFF,
        "Ur.Button.borderColor", 0x8C9FB4,
        "Ur.Button.disabledBackground", 0xF0F0F0,
        "Ur.Button.disabledBorderColor", 0xC0C0C0,
        "Ur.Button.disabledForeground", 0x8C8C8C,
        "Ur.Button.foreground", 0x000000,
        "Ur.Button.rolloverBackground", 0xE5EEF8,
        "Ur.Button.rolloverBorderColor", 0x4A6EA0,
        "Ur.ComboBox.background", 0xFFFFFF,
        "Ur.ComboBox.disabledBackground", 0xF0F0F0,
        "Ur.ComboBox.disabledForeground", 0x8C8C8C,
        "Ur.ComboBox.foreground", 0x000000,
        "Ur.ComboBoxButton.background", 0xFFFFFF,
        "Ur.ComboBoxButton.borderColor", 0x8C9FB4,
        "Ur.ComboBoxButton.disabledBackground", 0xF0F0F0,
        "Ur.DateNavigator.background", 0xFFFFFF,
        "Ur.DateNavigator.calendarCellBackground", 0xFFFFFF,
        "Ur.DateNavigator.calendarCellForeground", 0x000000,
        "Ur.DateNavigator.calendarCellForegroundActualMonth", 0x000000,
        "Ur.DateNavigator.calendarHeaderBackground", 0xD5DEE9,
        "Ur.DateNavigator.calendarSelectedBackground", 0x4A6EA0,
        "Ur.DateNavigator.calendarSelectedForeground", 0xFFFFFF,
        "Ur.DateNavigator.calendarWeekNumbersForeground", 0x666666,
        "Ur.DateNavigator.calendarWeekdayForeground", 0x333333,
        "Ur.Document.background", 0xFFFFFF,
        "Ur.Group.primaryColorCaption", 0x4A6EA0,
        "Ur.Group.primaryColorContent", 0xFFFFFF,
        "Ur.Group.sapColorCaption", 0xD5DEE9,
        "Ur.Group.sapColorContent", 0xFFFFFF,
        "Ur.Group.secondaryBoxCaption", 0xE5ECF4,
        "Ur.Group.secondaryBoxColorCaption", 0xD5DEE9,
        "Ur.Group.secondaryBoxColorContent", 0xFFFFFF,
        "Ur.Group.secondaryBoxContent", 0xFFFFFF,
        "Ur.Group.secondaryColorCaption", 0xE5ECF4,
        "Ur.Group.secondaryColorContent", 0xFFFFFF,
        "Ur.InputField.background", 0xFFFFFF,
        "Ur.InputField.borderColor", 0x8C9FB4,
        "Ur.InputField.disabledBackground", 0xF0F0F0,
        "Ur.InputField.disabledBorderColor", 0xC0C0C0,
        "Ur.InputField.foreground", 0x000000,
        "Ur.InputField.invalidBorderColor", 0xBB0000,
        "Ur.InputField.invalidForeground", 0xBB0000,
        "Ur.Label.disabledForeground", 0x8C8C8C,
        "Ur.Phase.background", 0xFFFFFF,
        "Ur.Phase.borderColor", 0x8C9FB4,
        "Ur.Phase.disabledText", 0x8C8C8C,
        "Ur.Phase.selectedBackground", 0x4A6EA0,
        "Ur.Phase.selectedForeground", 0xFFFFFF,
        "Ur.Phase.text", 0x000000,
        "Ur.PhaseIndicator.DesignBarEnd", 0xA9BDD8,
        "Ur.PhaseIndicator.DesignBarStart", 0xD5E0EE,
        "Ur.PhaseIndicator.background", 0xFFFFFF,
        "Ur.PhaseIndicator.borderColor", 0x8C9FB4,
        "Ur.RoadMap.lineColor", 0x8C9FB4,
        "Ur.RoadMapStep.borderColor", 0x8C9FB4,
        "Ur.RoadMapStep.disabledBackground", 0xF0F0F0,
        "Ur.RoadMapStep.disabledBorderColor", 0xC0C0C0,
        "Ur.RoadMapStep.disabledText", 0x8C8C8C,
        "Ur.RoadMapStep.rollOverText", 0x003399,
        "Ur.RoadMapStep.selectBackground", 0x4A6EA0,
        "Ur.RoadMapStep.standardBackground", 0xFFFFFF,
        "Ur.RoadMapStep.standardText", 0x000000,
        "Ur.Table.gridColor", 0x8C9FB4,
        "Ur.TextView.critical", 0xE76F00,
        "Ur.TextView.diminished", 0x666666,
        "Ur.TextView.marked1", 0x003399,
        "Ur.TextView.marked2", 0x7A0099,
        "Ur.TextView.negative", 0xBB0000,
        "Ur.TextView.positive", 0x2B7C2B,
        "Ur.TextView.standard", 0x000000,
        "Ur.ToolBar.background", 0xE5ECF4,
        "Ur.Tray.bottomBorderColor", 0x8C9FB4,
        "Ur.Tray.captionBorderColor", 0x8C9FB4,
        "Ur.Tray.plainBackground", 0xFFFFFF,
        "Ur.ProgressIndicator.foreground", 0x000000,
        "Ur.ProgressIndicator.neutral", 0xA9BDD8,
        "Ur.ProgressIndicator.positive", 0x9BCB9B,
        "Ur.ProgressIndicator.critical", 0xF5C28C,
        "Ur.ProgressIndicator.negative", 0xE8A0A0,
    };

    /** the glyphs and frames of the design: key, value */
    private static final Object[] DESIGN_RESOURCES = {
        "Ur.CheckBox.icon", MetalIconFactory.getCheckBoxIcon(),
        "Ur.CheckBox.selectedIcon", MetalIconFactory.getCheckBoxIcon(),
        "Ur.CheckBox.disabledIcon", MetalIconFactory.getCheckBoxIcon(),
        "Ur.CheckBox.disabledSelectedIcon", MetalIconFactory.getCheckBoxIcon(),
        "Ur.RadioButton.icon", MetalIconFactory.getRadioButtonIcon(),
        "Ur.RadioButton.selectedIcon", MetalIconFactory.getRadioButtonIcon(),
        "Ur.RadioButton.disabledIcon", MetalIconFactory.getRadioButtonIcon(),
        "Ur.RadioButton.disabledSelectedIcon", MetalIconFactory.getRadioButtonIcon(),
        "Ur.Tray.openIcon", MetalIconFactory.getTreeControlIcon(false),
        "Ur.Tray.closedIcon", MetalIconFactory.getTreeControlIcon(true),
        "Ur.focusBorder", new UrBorders.UrFocusBorder(),
        "Ur.invalidateBorder", new BorderUIResource.LineBorderUIResource(new ColorUIResource(0xBB0000)),
        "Ur.Tray.border", new BorderUIResource.LineBorderUIResource(new ColorUIResource(0x8C9FB4)),
        "Ur.Tray.contentBorder", new BorderUIResource.LineBorderUIResource(new ColorUIResource(0x8C9FB4)),
        "Ur.ComboBoxButton.width", Integer.valueOf(16),
        "Ur.ComboBox.icon", comboArrow(true),
        "Ur.ComboBox.disabledIcon", comboArrow(false),
    };

    /** the drop-down arrow, enabled or greyed, in the middle of an image as wide as its button */
    private static ImageIcon comboArrow(boolean enabled) {
        // The 16×16 size matches "Ur.ComboBoxButton.width" of 16. ARGB leaves the pixels outside
        // the arrow transparent, so the button's background shows through.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        // The label is never shown. It only carries the enabled state, which the Metal combo icon
        // reads to choose between its normal and its greyed colour.
        JLabel host = new JLabel();
        host.setEnabled(enabled);
        // Metal's combo arrow is 10 by 5 pixels, so offset 3 is (16−10)/2 and offset 6 is (16−5)/2
        // rounded up, which roughly centres the arrow.
        new MetalComboBoxIcon().paintIcon(host, g, 3, 6);
        // The graphics context is released once the arrow is drawn; the ImageIcon then wraps the
        // finished pixels.
        g.dispose();
        return new ImageIcon(image);
    }

    /**
     * Each key already in the table is overwritten, so a later call resets any value that was put
     * there in between.
     */
    public static void createDesignData(String themeName, UIDefaults table) {
        // Both arrays must alternate key and value and keep an even length, or the read at i + 1
        // runs past the end. For example, i = 0 maps "Ur.BackgroundDesign.BORDER" to the colour
        // 0x8C9FB4.
        for (int i = 0; i < DESIGN_COLORS.length; i += 2) {
            // Wrapping each colour as a ColorUIResource marks it as coming from the look and feel.
            // Swing therefore replaces it on the next look-and-feel switch and leaves colours that
            // the application set itself.
            table.put(DESIGN_COLORS[i], new ColorUIResource(((Integer) DESIGN_COLORS[i + 1]).intValue()));
        }
        for (int i = 0; i < DESIGN_RESOURCES.length; i += 2) {
            // These values are stored as the shared instances built at class loading, so every
            // table and every component using them refers to the same objects.
            table.put(DESIGN_RESOURCES[i], DESIGN_RESOURCES[i + 1]);
        }
    }
}
