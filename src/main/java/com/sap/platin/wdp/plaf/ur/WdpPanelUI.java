package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.WdpGroupBox;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;

/** 
 * PanelUI delegate shared by all panels.
 */
public class WdpPanelUI extends WdpBasicPanelUI
{
  //Adding a __PerforceId to identify this version of the file
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpPanelUI.java#1 $";

  /**
   * One eagerly created instance is returned for every panel, so nothing specific to one panel may
   * be stored in it.
   */
  protected static WdpPanelUI mWdpPanelUI = new WdpPanelUI();

  /**
   * <i><b>Base Class</b></i><br/>
   * Creates the UI delegate for a given component.<br/>
   * @param i_panel the panel
   * @return WidgetUI the created UI delegate
   */
  public static ComponentUI createUI( JComponent i_panel )
  {
    return mWdpPanelUI;
  }

  /**
   * <i><b>Base Class</b></i><br/>
   * Installs the component and the UI.<br/>
   * @param i_panel the panel to install
   */
  protected void installDefaults( JPanel i_panel )
  {
    super.installDefaults( i_panel );

    // A group box is made non-opaque so that its container's background shows through.
    if( i_panel instanceof WdpGroupBox )
    {
      i_panel.setOpaque( false );
    }
  }
}
