/*
 * Checks LabelLayout with three columns: the preferred size the test expects, and a layout in
 * which the middle column takes the spare width except for a cell marked prefW.
 */
package com.sap.platin.base.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** The label/field rows of the preference views and logon panels. */
class LabelLayoutTest
{
    /**
     * A panel with a fixed preferred size, so every cell's size is known exactly.
     */
    private static JComponent box(int w, int h)
    {
        JPanel p = new JPanel();
        p.setPreferredSize(new Dimension(w, h));
        return p;
    }

    @Test
    void fieldColumnTakesTheRestAndPrefWKeepsItsWidth()
    {
        LabelLayout layout = new LabelLayout(3);
        // With no gaps the expected sizes are plain sums.
        layout.setHgap(0);
        layout.setVgap(0);
        JPanel panel = new JPanel(layout);
        JComponent label = box(40, 10), field = box(50, 20), add = box(10, 10);
        JComponent label2 = box(30, 10), field2 = box(60, 15), add2 = box(10, 10);
        panel.add(label);
        panel.add(field);
        panel.add(add);
        panel.add(label2);
        panel.add(field2);
        panel.add(add2);
        // prefW keeps field2 at its preferred width of 60 instead of stretching it.
        layout.setConstraint(field2, "prefW");
        // Width 40 + 60 + 10 = 110 from the widest cell of each column; height 20 + 15 = 35 from
        // the tallest cell of each row.
        assertEquals(new Dimension(110, 35), layout.preferredLayoutSize(panel));

        panel.setSize(200, 35);
        layout.layoutContainer(panel);
        assertEquals(40, field.getX());
        // The field column gets the rest: 200 - 40 - 10 = 150, which places the third column at 40
        // + 150 = 190.
        assertEquals(150, field.getWidth());
        assertEquals(190, add.getX());
        assertEquals(20, label2.getY());
        assertEquals(60, field2.getWidth());
    }
}
