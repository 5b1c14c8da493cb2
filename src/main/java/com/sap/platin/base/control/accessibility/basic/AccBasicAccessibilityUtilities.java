package com.sap.platin.base.control.accessibility.basic;

import java.awt.Component;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;

/**
 * Class AccBasicAccessibilityUtilities makes a screen reader speak texts.
 */
public class AccBasicAccessibilityUtilities
{
    private static AccessibleContext contextOf(Object obj)
    {
        if (obj instanceof AccessibleContext)
            return (AccessibleContext) obj;
        if (obj instanceof Accessible)
            return ((Accessible) obj).getAccessibleContext();
        return null;
    }

    /**
     * Makes the screen reader speak the accessible name of the component (or context) again.
     */
    public static void triggerAccessibleNameAnnouncement(Object accessible)
    {
        AccessibleContext ac = contextOf(accessible);
        if (ac != null)
        {
            String name = ac.getAccessibleName();
            ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY, null, name);
        }
    }

    /**
     * Makes the screen reader speak a text for the component (or context).
     */
    public static void triggerInformationAnnouncement(Object accessible, String text)
    {
        AccessibleContext ac = contextOf(accessible);
        if (ac != null && text != null)
            ac.firePropertyChange(AccessibleContext.ACCESSIBLE_DESCRIPTION_PROPERTY, null, text);
        else if (accessible instanceof Component)
            triggerAccessibleNameAnnouncement(accessible);
    }
}
