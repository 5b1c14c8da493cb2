/*
 * Measures the widest entry of the combo box's list in the box's own font, in pixels. Value-set
 * entries are measured in the text they show, and room for a scroll bar is added when the list
 * scrolls. An empty list gives 0.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaComboPopup;
import com.sap.platin.r3.control.GuiComboBox;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Nova popup of the session combo boxes. It knows the width of its widest entry, so that the combo
 * box can size the popup to its entries.
 */
public class SAPNovaComboPopup extends NovaComboPopup {

    private static final long serialVersionUID = 1L;

    public SAPNovaComboPopup(JComboBox comboBox) {
        super(comboBox);
    }

    protected int getWidthOfMaxStringLength() {
        int maxWidth = 0;
        Font componentFont = comboBox.getFont();
        FontMetrics fontMetric = Toolkit.getDefaultToolkit().getFontMetrics(componentFont);
        // This is true only when the list model itself is a GuiComboBox reporting isNumerical; it
        // picks which text form each GuiValue is measured in.
        boolean numerical = list.getModel() instanceof GuiComboBox && ((GuiComboBox) list.getModel()).isNumerical();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            Object element = list.getModel().getElementAt(i);
            String text = (element instanceof GuiValueSet.GuiValue)
                ? ((GuiValueSet.GuiValue) element).toString(numerical) : String.valueOf(element);
            maxWidth = Math.max(maxWidth, SwingUtilities.computeStringWidth(fontMetric, text));
        }
        // More entries than visible rows means a scroll bar appears beside the list. For example,
        // 12 entries, 8 rows, widest text 90 and bar width 17 give 107.
        if (comboBox.getMaximumRowCount() < comboBox.getModel().getSize()) {
            maxWidth += UIManager.getInt("ScrollBar.width");
        }
        return maxWidth;
    }
}
