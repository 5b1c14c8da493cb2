/*
 * Gives the UI delegates one hook for each part of a component they draw. A delegate fetches the
 * painter from its SynthContext and calls the method for the part, passing the context, the
 * graphics and the rectangle to cover. Every body here is empty, so a part shows only what the
 * delegate itself fills unless a theme's subclass overrides that method. SynthParser creates such
 * subclasses by class name from a style's painter element. The class has no instance fields, so
 * all an override needs reaches it through the context argument.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;

/**
 * Paints the parts of components. Each method paints nothing; a theme's painter overrides the
 * parts it draws.
 */
public abstract class SynthPainter {
    /** a painter that paints nothing, used where a style names none */
    static SynthPainter NULL_PAINTER = new SynthPainter() {
    };

    /**
     * Each hook gets its part's bounds as x, y, w and h. The delegates shown pass 0, 0 and the
     * component's width and height for a background, and pass on unchanged the rectangle that
     * paintBorder receives for a border.
     */
    public void paintActionIndicatorBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintArrowButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintArrowButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * An override needs no call to super, since each body here is empty. It should keep to the
     * given rectangle, because the same Graphics then goes on to the delegate's own painting.
     */
    public void paintButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintCellBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintCellBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintCheckBoxBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintCheckBoxBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintCheckBoxMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintCheckBoxMenuItemBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintChoiceIndicatorBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintComboBoxBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintComboBoxBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintFormattedTextFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintFormattedTextFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintLabelBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintLabelBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintListBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintListBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintMenuBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintMenuBarBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintMenuBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * The menu item delegate calls this after SynthLookAndFeel.update has filled an opaque item,
     * and then paints its text on the same Graphics. Any colour an override sets stays on that
     * Graphics, which is why the menu item delegate sets the foreground colour again before
     * painting its content.
     */
    public void paintMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * Reached from the menu item delegate's paintBorder with the rectangle that it was handed.
     */
    public void paintMenuItemBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintPanelBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintPanelBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * The popup menu delegate calls this after the opaque fill with the style's background colour,
     * so an override draws on top of that fill rather than in its place.
     */
    public void paintPopupMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * Reached from the popup menu delegate's paintBorder.
     */
    public void paintPopupMenuBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintProgressBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintProgressBarBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * Unlike the other progress bar hooks, this one also receives an orientation, so one override
     * can draw both directions of bar.
     */
    public void paintProgressBarForeground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
    }

    /**
     * The radio button delegate forwards its paintBorder here. It paints its glyph and text
     * itself, through the icon and paintText, not through this painter.
     */
    public void paintRadioButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintRadioButtonMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintRadioButtonMenuItemBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintRootPaneBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintRootPaneBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintScrollBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintSeparatorBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintSeparatorBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * Separators have one foreground hook per direction instead of an orientation argument, so a
     * theme that draws both kinds must override both this method and the vertical one.
     */
    public void paintSeparatorForegroundHorizontal(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintSeparatorForegroundVertical(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * Like paintProgressBarForeground, this hook takes an orientation argument next to the
     * rectangle.
     */
    public void paintSplitPaneDragDivider(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
    }

    public void paintTabbedPaneBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTabbedPaneTabAreaBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTabbedPaneTabAreaBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTextAreaBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTextAreaBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTextFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintTextFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintToggleButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintToggleButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintToolBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    public void paintToolBarBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * NULL_PAINTER overrides none of these methods, so every call made on it, this one included,
     * returns without drawing.
     */
    public void paintTreeCellBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }
}
