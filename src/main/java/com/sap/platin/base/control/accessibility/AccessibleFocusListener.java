package com.sap.platin.base.control.accessibility;

import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractAccessibilityManager;
import com.sap.platin.base.control.accessibility.basic.AccBasicAccessibilityUtilities;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Class AccessibleFocusListener makes the screen reader speak the name of a component when
 * it gets the focus in accessibility mode.
 */
public class AccessibleFocusListener extends FocusAdapter
{
    public void focusGained(FocusEvent e)
    {
        if (AccBasicAbstractAccessibilityManager.instance().isInAccessibilityModus())
            AccBasicAccessibilityUtilities.triggerAccessibleNameAnnouncement(e.getComponent());
    }

    public boolean equals(Object obj)
    {
        return obj != null && obj.getClass() == AccessibleFocusListener.class;
    }

    public int hashCode()
    {
        return AccessibleFocusListener.class.hashCode();
    }
}
