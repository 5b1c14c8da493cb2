package com.sap.platin.r3.util;

import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cfw.GuiContainer;
import com.sap.platin.trace.T;

public class GuiIMode
    extends GuiContainer
{
    public static final String  _PerforceId = 
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiIMode.java#2 $"; 
    
    /**
     * This identifier is passed to every CtlMgr that this imode keeps.
     */
    String mImode;
    GuiCtlMgr mCtlMgr;
    
    /**
     * Constructor
     */
    public GuiIMode(String iMode)
    {
        if (T.race("IMODE")) T.race("IMODE", "new GuiIMode");
        mImode = iMode;
        mCtlMgr = null;
    }
    
    /**
     * @see com.sap.platin.base.cfw.BasicComponentI#getTypeId()
     */
    public String getTypeId()
    {
        return "imode";
    }
    /**
     * @see com.sap.platin.base.cfw.BasicComponentI#shouldRegisterScriptingID()
     */
    protected boolean shouldRegisterScriptingID()
    {
        return false;
    }

    /**
     * @throws Throwable
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable
    {
        if (T.race("IMODE")) T.race("IMODE", "GuiIMode.finalize()");
        super.finalize();
    }
    
    public GuiCtlMgr getCtlMgr_2()
    {
        return mCtlMgr;
    }

    /**
     * Override method to supply support for CtlMgr.
     * If a {@link GuiCtlMgr} is added, it is kept as the CtlMgr of this imode.
     */
    public void add(BasicComponentI component)
    {
        if (T.race("IMODE")) T.race("IMODE", "GuiIMode.add() " + component);
        super.add(component);
        // If a new CtlMgr is added, the old one is removed!
        if (component instanceof GuiCtlMgr){
            // Only one CtlMgr is kept. A later one replaces it, and the earlier one is destroyed
            // without regard to its reference count. Both are still added to the container first.
            if(mCtlMgr==null){
                mCtlMgr = (GuiCtlMgr)component;
                mCtlMgr.setIMode(mImode);
            }
            else
            {
                // got a second one: destroy the old one,
                // the latest CtlMgr is the winner
                T.race("CET", "GuiIMode.add(). Got a new CtrlMr for IMode: " + mImode + ". Delete the old one!");                
                GuiAutomationDispatcher.destroyObjectIgnoringRefCount(mCtlMgr);
                mCtlMgr = (GuiCtlMgr)component; 
                mCtlMgr.setIMode(mImode);
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.sap.platin.base.cfw.BasicComponentI#cleanUp()
     */
    public void cleanUp()
    {
        BasicComponentI[] components = getComponents();
        for(BasicComponentI comp : components)
        {
            // Each child is destroyed regardless of its reference count before the container's own
            // cleanup runs.
            GuiAutomationDispatcher.destroyObjectIgnoringRefCount(comp);
        }
        super.cleanUp();
    }
}
