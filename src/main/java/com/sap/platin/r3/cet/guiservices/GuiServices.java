package com.sap.platin.r3.cet.guiservices;

import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.trace.T;

/**
 * Implements the access to GUI services. Services are
 * created on demand and kept in a service pool.
 */
public class GuiServices implements Cloneable{
    
    /**
     * Created in the constructor. Clones share this pool, so they return the same service
     * instances, and destroy on any of them destroys the shared services.
     */
    private GuiServicePool mServicePool = null;

    
    private Object mServiceProvider;
    private int mShellId;

    
    private GuiCtlMgr mCtlMgr;


    /**
     * Constructor for GuiServices object. 
     */
    public GuiServices() {
        if (T.race("SRV") ) T.race("SRV","new GuiServices()");
        mServiceProvider = null;
        mShellId = 0;
        mCtlMgr = null;

        // Always null at this point, so every new object gets its own pool.
        if (mServicePool == null ) {
          mServicePool = new GuiServicePool();
        }
    }
    /**
     * Destroys this GUI services object.
     * Important: you must call destroy!
     */
    public void destroy(){
        // Destroys the pooled services but keeps the pool referenced.
        if(mServicePool != null){
            mServicePool.destroy();
        }
    }
    
    protected void finalize() throws Throwable {
        if (T.race("SRV") ) T.race("SRV","GuiServices().finalize");
        mServicePool = null;
        super.finalize();
    }

    /**
     * Sets the control manager (for access to shell classes)
     * @param ctlMgr A control manager instance
     */
    public void setCtlMgr(GuiCtlMgr ctlMgr) {
        mCtlMgr = ctlMgr;
        // Only services created after this call receive the manager.
        mServicePool.setCtlMgr(ctlMgr);
    }
    
    /**
     * Clones this object. The clone shares the service pool
     * with this object.
     */
    public Object clone() {
        Object theClone = null;
        try{
            // Shallow copy: the pool, provider, shell id and manager are shared with the original.
            theClone = super.clone();
        } catch(Exception e){
            T.raceError("GuiServices: can't clone services object!");
        }
        return theClone;
    }

    /**
     * Gets the services object for the given className.
     * Services are kept in a cached pool.
     * @param className A string containing the classname of the service
     * to be used, or a legacy service name (e.g. SAPGUIService.DragDrop.1)
     * which will be mapped to the class of the service
     */
    public final Object getServiceByName(String className) {
        if (T.race("SRV") ) {
            T.race("SRV", "GuiServices.getServiceByName ("+className+")");
        }
        
        // map class String
        className = mapClassString(className);

        return mServicePool.getService(className);
    }
    
    /**
     * Stores the service provider and the shell id.
     * @param serviceProvider An instance of type GuiObject
     * @param shellId The Id of the shell to be used
     */
    public void addServiceObject(Object serviceProvider, int shellId){
        if (T.race("SRV") ) {
            T.race("SRV", "GuiServices.addServiceObject( "+shellId+")");
        }
        
        mServiceProvider = serviceProvider;
        mShellId = shellId;
    }

    /**
     * Maps legacy service names to service class names.
     *
     * @param classString The class string requested.
     */
    private final String mapClassString(String classString){
        // The name must not be null, since equals is called on it. Unknown names pass through
        // unchanged as class names.
        if (classString.equals("SAPGUIResources.1")){
            return "com.sap.platin.r3.cet.guiservices.GuiServiceResource";
        }
        else if (classString.equals("SAPGUIService.DragDrop.1")){
            return "com.sap.platin.r3.cet.guiservices.GuiServiceDragDrop";
        }
        else if (classString.equals("SAPGUIServices.SAPGUIDataManager.1")) {
            return "com.sap.platin.r3.cet.guiservices.GuiServiceDataManager";
        }
        return classString;
    }
}
