/*
 * Holds the owners a component is created under: connection, session, frame window and user area.
 * Each owner is set and read on its own, with no checks on null or on whether the four fit
 * together. clone makes a shallow copy, so a copy shares the same owner objects and can then be
 * changed one field at a time without affecting the original.
 */
package com.sap.platin.r3.util;

import com.sap.platin.base.connection.GuiConnectionRootI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.r3.control.GuiFrameWindowRootI;
import com.sap.platin.r3.control.GuiUserArea;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.trace.T;


 
public class GuiParentInfo implements BasicParentInfoI, Cloneable
{

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiParentInfo.java#1 $";

    private GuiConnectionRootI mConnectionRoot = null;

    private GuiSessionRootI mSessionRoot = null;

    private GuiFrameWindowRootI mFrameWindowRoot = null;
    
    private GuiUserArea mUserArea = null;
  
    /**
     * All four references start out null; the explicit assignment does not change that.
     */
    public GuiParentInfo()
    {
      mSessionRoot = null;
    }

    public void setConnectionRoot(GuiConnectionRootI connectionRoot)
    {
      mConnectionRoot = connectionRoot;
    }

    public GuiConnectionRootI getConnectionRoot()
    {
      return mConnectionRoot;
    }
  
    public void setSessionRoot(GuiSessionRootI sessionRoot)
    {
      mSessionRoot = sessionRoot;
    }

    public GuiSessionRootI getSessionRoot()
    {
      return mSessionRoot;
    }
  
    public void setFrameWindowRoot(GuiFrameWindowRootI frameWindowRoot)
    {
        mFrameWindowRoot = frameWindowRoot;
    }
  
    public GuiFrameWindowRootI getFrameWindowRoot()
    {
        return mFrameWindowRoot;
    }
  
    public void setUserArea(GuiUserArea userArea)
    {
      mUserArea = userArea;
      if ( T.race("GPI") )
	T.race("GPI", "GuiParentInfo.setUserArea: [" + mUserArea + "]");
    }
    
    public GuiUserArea getUserArea()
    {
        if ( T.race("GPI") )
            T.race("GPI", "GuiParentInfo.getUserArea: [" + mUserArea + "]");
        return mUserArea;
    }

    /**
     * Object.clone copies the four references, not the objects behind them. Because the class
     * implements Cloneable, the exception path, which would return null, is not taken.
     */
    public Object clone()
    {
      Object theClone = null;
      try
      {
        theClone = super.clone();
      }
      catch ( Exception e )
      {
      }
      return theClone;
    }

}
