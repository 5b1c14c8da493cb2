package com.sap.platin.r3.cet;

import com.sap.platin.r3.api.GuiGOSShellProxyI;

public class GuiGOSShell extends GuiContainerShell implements GuiGOSShellProxyI {
  public static final String __PerforceId  = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/GuiGOSShell.java#2 $";
  
  //
  // Constructors
  //
  public GuiGOSShell(GuiCtlMgr controlManager, int id, int style, int parentContainerID) {
    super(controlManager, id, style, parentContainerID);
    if(com.sap.platin.trace.T.race("CET")) com.sap.platin.trace.T.race("CET", "new GuiGOSShell");
    setLayoutMgr(new GuiShellLayoutMgr());
    setProperty(10, "12");
    // The overrides below ignore their argument, so both axes are always 50.
    setAlignmentX(50);
    setAlignmentY(50);
  }
  
  //
  // Overriden methods
  //
  public void setAlignmentX(int amount) {
    // The alignment of the container shell is never changed, always center.
    super.setAlignmentX(50);
  }

  public void setAlignmentY(int amount) {
    // The alignment of the container shell is never changed, always center.
    super.setAlignmentY(50);
  }
  
} // GuiGOSShell
