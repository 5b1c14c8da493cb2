/*
 * Checks how changeStyle merges another style into a GridCellStyle under the mode numbers 4, 2, 1
 * and 3: one mode fills only unset values, another replaces set ones, and the last clears the
 * style when it is applied to the style itself.
 */
package com.sap.platin.base.control.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

/** How the grid composes a cell's style from its layers (cell, row, column, standard). */
class GridCellStyleTest
{
    @Test
    void fillKeepsSetValuesOverrideReplacesThem()
    {
        GridCellStyle cell = new GridCellStyle().setValue("42").setTextColor(Color.red);
        GridCellStyle standard = new GridCellStyle().setValue("x").setTextColor(Color.black).setFontBold(true);

        // Mode 4 copies cell's value and colour into the empty style; mode 2 then only fills what
        // is still unset, so 42 and red stay and bold comes from standard.
        GridCellStyle composed = new GridCellStyle().changeStyle(cell, 4).changeStyle(standard, 2);
        // getIntValue reads the string value "42" as the number 42.
        assertEquals(42, composed.getIntValue());
        assertEquals(Color.red, composed.getTextColor());
        assertTrue(composed.isFontBold());

        // Mode 1 replaces set values with standard's, so x and black win.
        composed.changeStyle(standard, 1);
        assertEquals("x", composed.getValue());
        assertEquals(Color.black, composed.getTextColor());

        // Mode 3 applied to the style itself leaves an empty value, no text colour and no bold,
        // but keeps it enabled.
        composed.changeStyle(composed, 3);
        assertEquals("", composed.getValue());
        assertNull(composed.getTextColor());
        assertFalse(composed.isFontBold());
        assertTrue(composed.isEnabled());
    }
}
