package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.DropDownByKeyBase;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.dmgr.BindingKey;

public class DropDownByKey extends DropDownByKeyBase {

  /***************************************************************************************************************************************************************************
   *			 VERSION INFO
   **************************************************************************************************************************************************************************/
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/DropDownByKey.java#1 $";

  /**
   * Shows the popup list of the view. If no view exists yet, the parent container
   * is asked to show the list for the given key.
   */
  public void ShowList(BindingKey key) {

    Object c = getAWTComponent();
    if (c != null) {
      DropDownByKeyViewI dropDownByKey = (DropDownByKeyViewI)c;
      // The processing-invoke flag is set only around the showPopup call.
      dropDownByKey.setProcessingInvoke(true);
      dropDownByKey.showPopup();
      dropDownByKey.setProcessingInvoke(false);
    }
    else {
      // Without a view the parent container shows the list and needs the key to do so. A null key
      // only traces an error.
      if( key==null ) {
        T.raceError("DropDownByKey.ShowList() BindingKey==null => List can not be shown!");
        return;
      }

      WdpComponent parentContainer = (WdpComponent)getParentContainer();
      // Without a parent container nothing is shown.
      if (parentContainer != null) {
        parentContainer.showListOnChild(this, key);
      }

    }
  }
  /**
   * Setup the Component-View: set the properties from the Component to the View. Do it in
   * <code>libSetup()</code>.
   * For setting background or foreground color, first get color object with method:
   * <code>getColor(WdpColorI sapColor)</code>
   * @param c object (Component_View), to setup
   */
  protected void setupComponentImpl(Object c) {
    if (c == null) return;

    super.setupComponentImpl(c);

    DropDownByKeyViewI dropDownByKey = (DropDownByKeyViewI)c;
    dropDownByKey.setAWTSize(getWdpSize());
  }

}
