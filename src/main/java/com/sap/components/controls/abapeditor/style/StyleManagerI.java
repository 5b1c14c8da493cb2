package com.sap.components.controls.abapeditor.style;

import javax.swing.text.Style;

/**
 * Keeps one document style per StyleE constant and reapplies them to the visible text.
 */
public interface StyleManagerI
{
    /**
     * Destroy StyleManager object.
     */
    void destroy();

    /**
     * Get style to use for a given style kind.
     * 
     * @param style
     *            requested style
     * @return Style
     */
    Style getStyle(StyleE style);

    /**
     * Update all styles.
     */
    void updateStyles();

    /**
     * Update visible text character attributes.
     */
    void updateVisibleCharacterAttributes();
}
