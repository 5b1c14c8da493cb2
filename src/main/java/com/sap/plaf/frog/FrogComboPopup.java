package com.sap.plaf.frog;

import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The popup list of a Frog combo box: at least as wide as its widest item.
 */
public class FrogComboPopup extends BasicComboPopup {
    private static final long serialVersionUID = 1L;

    /** this popup */
    protected FrogComboPopup mPopup;

    public FrogComboPopup(JComboBox combo) {
        super(combo);
        mPopup = this;
    }

    /** the scroll pane around the list */
    public JScrollPane getScroller() {
        return scroller;
    }

    /** the width of the widest item, and of the scroll bar where not all items fit */
    protected int getWidthOfMaxStringLength() {
        FontMetrics fm = comboBox.getFontMetrics(comboBox.getFont());
        int maxWidth = 0;
        for (int i = 0; i < comboBox.getModel().getSize(); i++) {
            Object element = comboBox.getModel().getElementAt(i);
            if (element != null) {
                maxWidth = Math.max(maxWidth, SwingUtilities.computeStringWidth(fm, element.toString()));
            }
        }
        if (comboBox.getMaximumRowCount() < comboBox.getModel().getSize()) {
            maxWidth += UIManager.getInt("ScrollBar.width");
        }
        return maxWidth;
    }

    protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
        Insets insets = getInsets();
        int needed = getWidthOfMaxStringLength() + insets.left + insets.right + 4;
        return super.computePopupBounds(px, py, Math.max(pw, needed), ph);
    }
}
