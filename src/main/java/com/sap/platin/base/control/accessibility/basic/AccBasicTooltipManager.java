package com.sap.platin.base.control.accessibility.basic;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * Class AccBasicTooltipManager shows the tooltips of the components; in accessibility mode
 * the tooltip of a component is its text, so the screen reader speaks it.
 */
public class AccBasicTooltipManager
{
    private static AccBasicTooltipManager sInstance;

    public static synchronized AccBasicTooltipManager getInstance()
    {
        if (sInstance == null)
            sInstance = new AccBasicTooltipManager();
        return sInstance;
    }

    protected AccBasicTooltipManager()
    {
    }

    /**
     * Shows the tooltips of the component.
     */
    public void registerComponent(JComponent comp)
    {
        ToolTipManager.sharedInstance().registerComponent(comp);
    }

    /**
     * Returns the tooltip of the component: its own tooltip, or in accessibility mode its
     * accessible name when it has no tooltip.
     */
    public static String getExtendedTooltip(JComponent comp, String tooltip)
    {
        if ((tooltip == null || tooltip.length() == 0) && AccBasicAbstractAccessibilityManager.instance().isInAccessibilityModus()
            && comp.getAccessibleContext() != null)
            return comp.getAccessibleContext().getAccessibleName();
        return tooltip;
    }
}
