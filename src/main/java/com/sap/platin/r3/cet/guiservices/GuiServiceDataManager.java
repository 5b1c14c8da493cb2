/*
 * Keeps on-demand data providers in a table keyed by an integer handle and connects them to the
 * beans of shells. addDataObject stores a provider, and assignDataObjToShell looks it up, finds
 * the shell through the inherited control manager set by setCtlMgr, and registers the shell's bean
 * as an async data listener. Each missing link is traced as an error and nothing is attached.
 * After destroy the table is null, so no management method may be called afterwards.
 */
package com.sap.platin.r3.cet.guiservices;

import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.dataprovider.ondemand.GuiDataProviderOnDemand;
import com.sap.platin.trace.T;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * GUI Service that manages on-demand data providers by handle and
 * connects them to the beans of shells.
 */
public class GuiServiceDataManager extends GuiService {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/guiservices/GuiServiceDataManager.java#1 $";

    /**
     * Maps an Integer handle to a GuiDataProviderOnDemand; Hashtable rejects null keys and values.
     */
    private Hashtable mDpOnDemandHash;

    public GuiServiceDataManager() {
        super();
        if (T.race("DPOND") ) T.race("DPOND","new GuiServiceDataManager");
        mDpOnDemandHash = new Hashtable();
    }

    public void destroy(){
        // Prepare for garbage collection
        if (T.race("DPOND") ) T.race("DPOND","GuiServiceDataManager.destroy()");
        // Detaches every listener first so that no bean keeps receiving data from providers that
        // are about to be dropped.
        Enumeration e = mDpOnDemandHash.elements();
        while (e.hasMoreElements()){
            GuiDataProviderOnDemand dpOnDemand = (GuiDataProviderOnDemand)e.nextElement();
            dpOnDemand.removeAllAsyncDataListeners();
        }
        mDpOnDemandHash = null;
    }

    /**
     * Only traces; it releases nothing.
     */
    protected void finalize() throws Throwable {
        // finalizer used for tracing only
        if (T.race("DPOND") ) T.race("DPOND","GuiServiceDataManager().finalize");
        super.finalize();
    }

    // Management methods
    public void addDataObject(GuiDataProviderOnDemand dpOnDemand, int handle){
        if (T.race("DPOND") ) T.race("DPOND","GuiServiceDataManager.addDataObject() for handle: "+handle);
        // A handle that is already present is replaced, and the listeners of the earlier provider
        // stay attached.
        mDpOnDemandHash.put(new Integer(handle), dpOnDemand);
    }

    public void removeDataObject(int handle){
        if (T.race("DPOND") ) T.race("DPOND","GuiServiceDataManager.removeDataObject() for handle: "+handle);
        // An unknown handle is ignored, and the listeners of the removed provider are not
        // detached.
        mDpOnDemandHash.remove(new Integer(handle));
    }

    public void assignDataObjToShell(int handle, int shellId){
        if (T.race("DPOND") ) T.race("DPOND","GuiServiceDataManager.assignDataObjToShell() for handle: "+handle+" and shellId: "+shellId);
        // Integer keys compare by value, so a new Integer with the same number finds the stored
        // entry.
        GuiDataProviderOnDemand dpOnDemand = (GuiDataProviderOnDemand)mDpOnDemandHash.get(new Integer(handle));
        if (dpOnDemand != null){
            if (mCtlMgr != null){
                GuiShell shell = mCtlMgr.findCtlShell(shellId);
                if (shell != null){
                    Object bean = shell.getObject();
                    if (bean != null){
                        // Only beans that implement DPDataAsyncListener can be attached; any other
                        // bean is reported and skipped.
                        if (bean instanceof DPDataAsyncListener){
                            dpOnDemand.addAsyncDataListener((DPDataAsyncListener)bean);
                        }
                        else {
                            T.raceError("***GuiServiceDataManager.assignDataObjToShell(). bean doesn't implement async interface");
                        }
                    }
                    else {
                        T.raceError("***GuiServiceDataManager.assignDataObjToShell(). No bean found for id: "+shellId);
                    }
                }
                else {
                    T.raceError("***GuiServiceDataManager.assignDataObjToShell(). No shell for id: "+shellId);
                }
            }
            else {
                T.raceError("***GuiServiceDataManager.assignDataObjToShell(). No CtlMgr available");
            }
        }
        else {
            T.raceError("***GuiServiceDataManager.assignDataObjToShell(). No DPonDemand for handle: "+handle);
        }
    }

}
