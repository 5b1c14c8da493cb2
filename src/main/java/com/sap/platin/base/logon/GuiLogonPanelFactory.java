/*
 * Builds the tab panels of the logon dialog by loading fixed class names reflectively: five R/3
 * panels when the product is SAPGUI and the connection is R/3, otherwise a URL panel and the
 * advanced panel. setConnectionType replaces one static list that getSize, getLogonPanelAt and
 * getAdvancedPanelIndex read, so it has to run before those calls reflect a connection type.
 */
package com.sap.platin.base.logon;

import com.sap.platin.base.protocol.GuiProtocolFactory;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.VersionType;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class GuiLogonPanelFactory  {

  public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/platin/base/logon/GuiLogonPanelFactory.java#7 $";

  public static List<GuiLogonStateListenerI> createLogonPanelTable(GuiProtocolFactory.ConnectionType conType) {
    String [] tabCls;
    if ((Version.getCurrent().isOfType(VersionType.SAPGUI)) && 
        (conType == GuiProtocolFactory.ConnectionType.R3)) {
      tabCls = new String[] {"com.sap.platin.r3.logon.GuiSystemPanel", "com.sap.platin.r3.logon.GuiLogonPanel", 
                             "com.sap.platin.r3.logon.GuiSecurityPanel", "com.sap.platin.r3.logon.GuiLanguagePanel",
                             "com.sap.platin.base.logon.GuiAdvancedPanel"};
    }
    else {
      tabCls = new String[] {"com.sap.platin.wdp.logon.GuiURLPanel",
                             "com.sap.platin.base.logon.GuiAdvancedPanel"};
    }

    List<GuiLogonStateListenerI> logonPanelTable = new ArrayList<GuiLogonStateListenerI>(tabCls.length);
    for (String cls : tabCls) {
      // Each class is created with its no-argument constructor; a null result is skipped, so the
      // list can hold fewer panels than names and later indexes shift down.
      GuiLogonStateListenerI tab = (GuiLogonStateListenerI)Dynamic.createObject(cls,
          new Class<?>[]{}, new Object[]{}, 
          GuiLogonPanelFactory.class.getClassLoader());
      if (tab != null) {
        logonPanelTable.add(tab);
      }
    }
    return logonPanelTable;
  }

  public static boolean isAdvancedPanel(Component tab) {
    boolean retVal = false;
    try {
      // The class is resolved by name rather than referenced directly; if it cannot be found,
      // every tab counts as not advanced.
      Class<?> c = Class.forName("com.sap.platin.base.logon.GuiAdvancedPanel");
      retVal = c.isAssignableFrom(tab.getClass());
    } catch (ClassNotFoundException cnfe){
      /* do nothing, retVal is false */
    }
    return retVal;
  }

  /** The panels for the current connection type (set by setConnectionType). */
  private static List<GuiLogonStateListenerI> mPanels = new ArrayList<GuiLogonStateListenerI>();

  /**
   * Creates the panels for the connection type ("R/3" or "Web Dynpro").
   */
  public static void setConnectionType(String conType) {
    // Only the exact WDP string selects Web Dynpro; any other value, null included, yields the R/3
    // panel set.
    GuiProtocolFactory.ConnectionType type = GuiProtocolFactory.ConnectionType.WDP.toStringValue().equals(conType) ?
      GuiProtocolFactory.ConnectionType.WDP : GuiProtocolFactory.ConnectionType.R3;
    mPanels = createLogonPanelTable(type);
  }

  public static int getSize() {
    return mPanels.size();
  }

  public static GuiLogonStateListenerI getLogonPanelAt(int index) {
    return mPanels.get(index);
  }

  /**
   * @return the index of the advanced panel or -1
   */
  public static int getAdvancedPanelIndex() {
    // Returns the first Component that is an advanced panel; in both name lists that panel comes
    // last.
    for (int i = 0; i < mPanels.size(); i++) {
      if (mPanels.get(i) instanceof Component && isAdvancedPanel((Component) mPanels.get(i))) {
        return i;
      }
    }
    return -1;
  }
}
