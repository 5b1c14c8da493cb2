package com.sap.guiservices;

import java.awt.Point;
import java.awt.Rectangle;

/** Observer specific interface for the SpyMode.
 */

public interface GuiSpyModeI {
    /**
     * Positions given to getSpyBounds(Point) and getSpyCookie are absolute and exclude the title
     * bar. getSpyBounds(String) resolves an element id instead.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/GuiSpyModeI.java#1 $";

    /**
     * Get the bounds of the element at the given position (pixel)
     * @param absMousePos - the absolute (title bar excluding) position of the mouse
     * @return the bounds of the element
     */
    public Rectangle getSpyBounds(Point absMousePos);

    /**
     * Get the bounds of a specified element id
     * @param id the id of the element
     * @return the bounds of the element
     */
    public Rectangle getSpyBounds(String id);

    /**
     * Get  the string representing the spy cookie.
     * Identify the element at the given position (pixel)
     * @param absMousePos - the absolute (title bar excluding) position of the mouse
     * @return the hierarchy in the string representing the chain of element (at the given position)
     */
    public String getSpyCookie(Point absMousePos);
}
