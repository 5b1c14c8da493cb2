package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaScrollBarUI;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.ComponentUI;

/**
 * Nova delegate of the session scroll bars. Its static helpers move a scroll bar by units or by a
 * block, the way a mouse wheel does; a positive direction scrolls forward.
 */
public class SAPNovaScrollBarUI extends NovaScrollBarUI {

    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaScrollBarUI();
    }

    /**
     * Moves the bar by the given number of unit increments, stopping at its ends.
     */
    public static void scrollByUnits(JScrollBar scrollbar, int direction, int units) {
        for (int i = 0; i < units; i++) {
            int delta = scrollbar.getUnitIncrement(direction);
            if (!move(scrollbar, direction > 0 ? delta : -delta)) {
                break;
            }
        }
    }

    /**
     * Moves the bar by one block increment, stopping at its ends.
     */
    public static void scrollByBlock(JScrollBar scrollbar, int direction) {
        int delta = scrollbar.getBlockIncrement(direction);
        move(scrollbar, direction > 0 ? delta : -delta);
    }

    private static boolean move(JScrollBar scrollbar, int delta) {
        int oldValue = scrollbar.getValue();
        int max = scrollbar.getMaximum() - scrollbar.getModel().getExtent();
        int newValue = Math.max(scrollbar.getMinimum(), Math.min(max, oldValue + delta));
        if (newValue == oldValue) {
            return false;
        }
        scrollbar.setValue(newValue);
        return true;
    }
}
