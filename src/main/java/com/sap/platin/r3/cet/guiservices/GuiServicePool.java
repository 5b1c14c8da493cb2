package com.sap.platin.r3.cet.guiservices;

import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.trace.T;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A service pool that creates, stores and destroys GUI Services.
 * Newly created services will automatically bind to the ctl mgr.
 */
class GuiServicePool {
    
    /**
     * Keyed by the service class name, already mapped by GuiServices, so there is one instance per
     * name.
     */
    private Hashtable mServiceTable;
    private GuiCtlMgr mCtlMgr = null;

    
    /**
     * Creates a new GUI Service Pool
     * 
     */
    public GuiServicePool() {
        super();
        
        mServiceTable = new Hashtable();
    }


    public void destroy(){
        Enumeration e = mServiceTable.elements();
        while (e.hasMoreElements()){
            GuiCetServiceI service = (GuiCetServiceI)e.nextElement();
            // The automation object is released regardless of its reference count before the
            // service's own destroy runs. The table is cleared afterwards.
            GuiAutomationDispatcher.destroyObjectIgnoringRefCount(service);
            service.destroy();
        }
        mServiceTable.clear();
    }


    /**
     * Sets the control manager (for access to shell classes)
     * @param ctlMgr A control manager instance
     */
    public void setCtlMgr(GuiCtlMgr ctlMgr) {
        mCtlMgr = ctlMgr;
    }


    /**
     * Gets a service from pool or pools a new service.
     * @param className The name of the service
     */
    public Object getService(String className){
        Object service = mServiceTable.get(className);
        // If creation or binding fails, the error is traced and nothing is pooled, so a later call
        // tries again.
        if(service == null){
            // pool new GUI Service
            try {
                service = createGuiService(className);                  // create instance
                ((GuiCetServiceI)service).setCtlMgr(mCtlMgr);           // bind ctl mgr
                if (T.race("SRV") ) T.race("SRV","   created new service: "+className);
                
                // store in pool
                mServiceTable.put(className, service);
            } catch(Exception e){
                T.raceError("***GuiServices.getServiceByName: Can't create new service: "+className);
            }
        }
        
        return service;
    }

    private Object createGuiService(String className) throws Exception {
        return GuiAutomationDispatcher.createObject("java:" + className);
    }
}
