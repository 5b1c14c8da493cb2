package com.sap.platin.r3.cet.guiservices;

import com.sap.platin.r3.cet.GuiCtlMgr;

/**
 * Base class for all GUI Services. Manages the destruction
 * of the service.
 */
public class GuiService implements GuiCetServiceI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/guiservices/GuiService.java#1 $";

    /**
     * Null until setCtlMgr is called, so subclasses check it before use.
     */
    protected GuiCtlMgr mCtlMgr = null;

    public GuiService() {
        super();
    }

    /**
     * Does nothing here; subclasses override it to release what they hold.
     */
    public void destroy(){
        // Prepare for garbage collection
    }

    /**
     * Sets the control manager (for access to shell classes)
     * @param ctlMgr A control manager instance
     */
    public void setCtlMgr(GuiCtlMgr ctlMgr) {
        mCtlMgr = ctlMgr;
    }

}
