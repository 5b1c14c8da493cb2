package com.sap.platin.base.control.accessibility;

import com.sap.platin.base.control.accessibility.basic.AccBasicTooltipManager;

import javax.swing.JComponent;

/**
 * Class AccTooltipManager shows the tooltips of the client's components; an extension can
 * add the texts that a kind of component shows in accessibility mode.
 */
public class AccTooltipManager extends AccBasicTooltipManager
{
    /**
     * An addition to the tooltip of a component.
     */
    public interface TooltipExtensionI
    {
        public String extendTooltip(String tooltip);
    }

    private static AccTooltipManager sInstance;

    public static synchronized AccTooltipManager getInstance()
    {
        if (sInstance == null)
            sInstance = new AccTooltipManager();
        return sInstance;
    }

    protected AccTooltipManager()
    {
    }

    /**
     * Returns the tooltip of the component, with the addition of the extension.
     */
    public static String getExtendedTooltip(JComponent comp, String tooltip, TooltipExtensionI extension)
    {
        String text = getExtendedTooltip(comp, tooltip);
        return extension != null ? extension.extendTooltip(text) : text;
    }
}
