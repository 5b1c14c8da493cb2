package com.sap.platin.base.control.grid;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Helpers of the grid.
 */
public class Utils
{
    /**
     * Returns the mouse event as seen by the destination component: same kind, time,
     * modifiers, clicks and button, the point converted from the source component.
     */
    public static MouseEvent convertMouseEvent(Component source, MouseEvent e, Component destination)
    {
        Point p = SwingUtilities.convertPoint(source, e.getPoint(), destination);
        return new MouseEvent(destination, e.getID(), e.getWhen(), e.getModifiersEx() | e.getModifiers(), p.x, p.y,
                              e.getXOnScreen(), e.getYOnScreen(), e.getClickCount(), e.isPopupTrigger(), e.getButton());
    }

    /**
     * Returns the string without its trailing blanks.
     */
    public static String trimRight(String s)
    {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == ' ')
            end--;
        return s.substring(0, end);
    }
}
