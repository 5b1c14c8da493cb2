/*
 * Supplies system colors by delegating reflectively to a platform resource class that is loaded by
 * name once, when this class initializes; borders and icons are not delegated and come back null.
 * The static block instantiates that class and looks up its three (JComponent, String) methods. If
 * any step fails, the error is printed and the fields not yet set stay null.
 */
package com.sap.componentServices.systemResources;

import java.awt.Color;
import java.lang.reflect.Method;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class CompSystemResource implements SystemResourcesI
{
    private static Class mGuiSystemResourceClass = null;
    private static Method mGetSystemColor;
    private static Method mGetSystemBorder;
    private static Method mGetSystemIcon;
    /**
     * One static argument array is reused by every getSystemColor call; its slots are cleared
     * after a successful call so it does not keep the component reachable.
     */
    private static Object[] mObjectArray = new Object[2];
    private static SystemResourcesI mSystemResource;
    
    static
    {
        try
        {
            mGuiSystemResourceClass = Class.forName("com.sap.platin.base.util.GuiSystemResource");
            mSystemResource = (SystemResourcesI)mGuiSystemResourceClass.newInstance();
            mGetSystemColor = mGuiSystemResourceClass.getMethod("getSystemColor", JComponent.class, String.class);
            mGetSystemBorder = mGuiSystemResourceClass.getMethod("getSystemBorder", JComponent.class, String.class);
            mGetSystemIcon = mGuiSystemResourceClass.getMethod("getSystemIcon", JComponent.class, String.class);
        }
        catch(Exception e)
        {
            System.err.println("Could not found platin classes");
        }
    }    
    
    public Color getSystemColor(JComponent c, String uiResource)
    {        
        // Gray is the fallback whenever the lookup throws, including when the static setup failed
        // and the method fields are still null.
        Color retVal = Color.gray;
        try
        {
            mObjectArray[0] = c;
            mObjectArray[1] = uiResource;
            retVal = (Color)mGetSystemColor.invoke(mSystemResource, mObjectArray);  
            mObjectArray[0] = null;
            mObjectArray[1] = null;
        }
        catch(Exception e)
        {
           e.printStackTrace();
        }
        return retVal;
    }

    public Border getSystemBorder(JComponent c, String uiResource)
    {
        return null;
    }

    public Icon getSystemIcon(JComponent c, String uiResource)
    {
        return null;
    }
    
}
