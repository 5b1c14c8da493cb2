package com.sap.platin.wdp.layout;

/**
 * Layout constraints of a child of a web-UI container. They hold the layout data element of the
 * child (mWdpConstraints); subclasses copy its values into their members in initLayoutMembers().
 */
public class WdpDefaultConstraints
{
    protected Object mWdpConstraints = null;

    /**
     * @param initLayout true reads the layout members at once; subclasses whose members are
     *                   not set up yet pass false and set them up themselves.
     */
    public WdpDefaultConstraints(boolean initLayout)
    {
        if (initLayout)
            initLayoutMembers();
    }

    protected void initLayoutMembers()
    {
    }
}
