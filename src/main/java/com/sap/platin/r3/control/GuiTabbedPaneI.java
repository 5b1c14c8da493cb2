package com.sap.platin.r3.control;

/**
 * Internal interface to be implemented by the container representing a
 * JStyleTabbedPaneI like object.
 *
 */
public interface GuiTabbedPaneI {
    static public final String __PerforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTabbedPaneI.java#1 $";


    /**
     * With updateDelegate false, the tab is recorded without changing the pane's selection.
     */
    public void setCurrentSelectedTab(GuiTab newTab, boolean updateDelegate);

    /**
     * @return true while tabs are being removed.
     */
    public boolean isRemoving();

    /**
     * Set to true by a tab right after it fired a tab action.
     */
    public void setFiringAction(boolean b);

}
