package com.sap.components.controls.toolbarcontainer;

import com.sap.components.util.IconUtil;

import javax.swing.Icon;

/**
 * Helpers shared by the elements of a toolbar container.
 */
public class SapTBUtil
{
    /** The icon the back end named for the element (through its GUI service); null for none. */
    public static Icon getIcon(SapTBComponentI comp)
    {
        String name = comp.getIconAbap();
        if (name == null || name.trim().length() == 0)
        {
            return null;
        }
        try
        {
            return IconUtil.getIcon(comp.getGuiService(), name.trim());
        }
        catch (Exception ex)
        {
            // an element without its icon still works
            return null;
        }
    }
}
