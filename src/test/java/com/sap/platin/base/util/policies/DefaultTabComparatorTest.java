package com.sap.platin.base.util.policies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** The TAB order of the components of a window: rows from the top, in reading direction. */
class DefaultTabComparatorTest
{
    @Test
    void ordersByRowThenReadingDirection()
    {
        JPanel panel = new JPanel(null);
        JButton right = new JButton("r"), left = new JButton("l"), below = new JButton("b");
        right.setBounds(100, 10, 50, 20);
        left.setBounds(10, 10, 50, 20);
        below.setBounds(10, 50, 50, 20);
        panel.add(right);
        panel.add(left);
        panel.add(below);
        List<Component> list = new ArrayList<Component>(Arrays.asList(below, right, left));

        DefaultTabComparator comparator = new DefaultTabComparator();
        Collections.sort(list, comparator);
        assertEquals(Arrays.asList(left, right, below), list);

        comparator.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        Collections.sort(list, comparator);
        assertEquals(Arrays.asList(right, left, below), list);
    }

    /**
     * Components at the same place (a field in its panel, a hidden button beside it) keep the
     * order of the component tree, so that a binary search of the sorted chain finds each one.
     */
    @Test
    void ordersComponentsAtTheSamePlaceByTheTree()
    {
        JPanel window = new JPanel(null), panel = new JPanel(null);
        JButton first = new JButton("1"), second = new JButton("2");
        panel.setBounds(10, 10, 100, 20);
        first.setBounds(0, 0, 50, 20);
        second.setBounds(0, 0, 0, 0);
        panel.add(first);
        panel.add(second);
        window.add(panel);
        List<Component> list = new ArrayList<Component>(Arrays.asList(second, first, panel));

        DefaultTabComparator comparator = new DefaultTabComparator();
        Collections.sort(list, comparator);
        assertEquals(Arrays.asList(panel, first, second), list);
        assertEquals(2, Collections.binarySearch(list, second, comparator));
    }
}
