package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.dataprovider.DPDataI;

public interface SapToolbarContainerAbapI
{
    /**
     * Set the alignment of a toolbar button
     */
    public void setButtonAlignment( String fcode, int align);

    /*
     * Set the order in which the buttons are shown inside the toolbar
     */
    public void setOrder(DPDataI order);

    /**
     * Orientation flag, exposed as the bean property "vertical" in SapToolbarContainerGenBeanInfo.
     */
    public boolean isVertical();
    public void setVertical(boolean vertical);

}
