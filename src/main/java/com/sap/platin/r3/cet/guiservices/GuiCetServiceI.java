package com.sap.platin.r3.cet.guiservices;

import com.sap.platin.r3.cet.GuiCtlMgr;

/**
 * Interface for all GUI Services. Any GUI Service has
 * a reference to the GuiCtlMgr and can be destroyed.
 */
public interface GuiCetServiceI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/guiservices/GuiCetServiceI.java#1 $";

    /**
     * GuiServicePool.destroy calls this for each pooled service, after releasing its automation
     * object.
     */
    public void destroy();

    public void setCtlMgr(GuiCtlMgr ctlMgr);
}
