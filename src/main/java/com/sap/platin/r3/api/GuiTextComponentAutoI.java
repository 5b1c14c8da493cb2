/*
 * Defines the automation interface of a text component: icon definition and type, 3D border,
 * maximum length, and a caret-position setter. GuiTextComponentImplInfo applies the DEFAULT
 * constants here to fresh instances.
 */
package com.sap.platin.r3.api;

public interface GuiTextComponentAutoI extends GuiVComponentAutoI {

    //*********
    // Constants
    //*********
    public static final int     ICONTYPE_NONE           = 0;
    /**
     * With ICONTYPE_NONE these are the int codes 0 to 2 for the icon type. The default below
     * selects 0.
     */
    public static final int     ICONTYPE_ICON           = 1;
    public static final int     ICONTYPE_SYMBOL         = 2;
    
    public static final String  DEFAULT_ICONDEFINITION = "";
    public static final int     DEFAULT_ICONTYPE        = ICONTYPE_NONE;
    public static final boolean DEFAULT_3DBORDER        = false;
    /**
     * A fresh text component gets 255 as its maximum length from
     * GuiTextComponentImplInfo.initDefaultProperties.
     */
    public static final int     DEFAULT_MAXLENGTH       = 255;

    //*********
    // Methods
    //*********
    public String getIconDefinition();
    public void setIconDefinition(String iconDefinition);
    public int getIconType();
    public void setIconType(int type);
    public boolean is3DBorder();
    public void set3DBorder(boolean border3D);
    /**
     * No getter exists in this interface, so only the proxy copy carries the caret position over.
     */
    public void setCaretPosition(int pos);
    public int getMaxLength();
    public void setMaxLength(int maxLength); 
}
