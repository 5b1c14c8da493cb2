/*
 * Finds a system resource implementation by reflection when the class loads, then forwards color
 * lookups to it. The static block loads the class by name, creates an instance and looks up three
 * two-argument methods. A failing step is printed, and the fields it and later steps would set
 * stay null. getSystemColor fills a shared two-slot argument array, invokes the looked-up method
 * and then clears the slots. Border and icon requests return null without using their looked-up
 * methods.
 */
package com.sap.componentServices.systemResources;

import java.awt.Color;
import java.lang.reflect.Method;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Implementation of the SystemResourcesI for JavaSE
 */
public class CompSystemResource implements SystemResourcesI{
    private static Class mGuiSystemResourceClass = null;
    private static Method mGetSystemColor;
    private static Method mGetSystemBorder;
    private static Method mGetSystemIcon;
    /**
     * One argument array is reused by every getSystemColor call instead of allocating one per
     * call.
     */
    private static Object[] mObjectArray = new Object[2];
    private static SystemResourcesI mSystemResource;

    // Looks up the platin system resource class and its methods via reflection
    static {
        try{
            mGuiSystemResourceClass = Class.forName("com.sap.platin.r3.util.GuiSystemResource");
            // The cast requires the loaded class to implement SystemResourcesI; otherwise the
            // ClassCastException ends up in the catch below.
            mSystemResource = (SystemResourcesI)mGuiSystemResourceClass.newInstance();
            mGetSystemColor = mGuiSystemResourceClass.getMethod("getSystemColor", new Class[] {JComponent.class, String.class});
            mGetSystemBorder = mGuiSystemResourceClass.getMethod("getSystemBorder", new Class[] {JComponent.class, String.class});
            mGetSystemIcon = mGuiSystemResourceClass.getMethod("getSystemIcon", new Class[] {JComponent.class, String.class});
        }catch(Exception e){
            System.err.println("Could not found platin classes");
        }
    }
    /**
     * @see com.sap.componentServices.systemResources.SystemResourcesI#getSystemColor(javax.swing.JComponent, java.lang.String)
     */
    public Color getSystemColor(JComponent theComponent, String theColorName) {
        // Gray is returned whenever the invoke throws, for example when the static block failed
        // and the method is still null.
        Color retVal = Color.gray;
        try{
           mObjectArray[0]=theComponent;
           mObjectArray[1]=theColorName;
           retVal = (Color) mGetSystemColor.invoke(mSystemResource, mObjectArray); 
           // Clearing the slots keeps the static array from holding the component and name after
           // the call.
           mObjectArray[0]=null;
           mObjectArray[1]=null;
        }catch(Exception e){
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * @see com.sap.componentServices.systemResources.SystemResourcesI#getSystemBorder(javax.swing.JComponent, java.lang.String)
     */
    public Border getSystemBorder(JComponent theComponent, String theBorderName) {
        return null;
    }

    /**
     * @see com.sap.componentServices.systemResources.SystemResourcesI#getSystemIcon(javax.swing.JComponent, java.lang.String)
     */
    public Icon getSystemIcon(JComponent theComponent, String theIconName) {
        return null;
    }

}
