package com.sap.platin.r3.control.sapawt;

/**
 * SAPPane is a SAPPanel with its own UI class id.
 */
public class SAPPane extends SAPPanel {
    /**
    * identifier of renderer
    */
    private static final String uiClassID = "SAPPaneUI";

    /**
    * Returns the UI class id of the renderer.
    */
    @Override
    public String getUIClassID() {
        // Returns its own key, so the look and feel can map a delegate separate from the one used
        // by SAPPanel.
        return uiClassID;
    }
}
