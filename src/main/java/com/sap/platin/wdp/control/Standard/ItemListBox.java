package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.ItemListBoxBase;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.util.WdpSize;

/**
 *       <code>ItemListBox</code> is the implementation hook class for the WDP component ItemListBox.
 *       Its main task is to implement that interface to the View belonging to this model Component.
 */


public class ItemListBox extends ItemListBoxBase
                         implements WdpStateChangedListener {


  /***************************************************************************************************************************************************************************
   *          VERSION INFO
   **************************************************************************************************************************************************************************/
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/ItemListBox.java#1 $";

  /***************************************************************************************************************************************************************************
   *          MEMBER VARIABLES
   **************************************************************************************************************************************************************************/

  public static final String TRACE_ILB = "ILB";
  public static final String TRACE_ILB2 = "ILB2";

  /***************************************************************************************************************************************************************************
   *    CONSTRUCTOR
   **************************************************************************************************************************************************************************/

  /**
   * Default constructor.
   */
  public ItemListBox() {
    setCacheDelegate(false);
    mIsBlockElement = true;
    if (T.race("ILB")) T.race("ILB", "ItemListBox() Constructor");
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
    if (T.race("ILB")) T.race("ILB", "ItemListBox.setupComponentImpl(Object c)");

    super.setupComponentImpl(c);
    ItemListBoxViewI itemListBox = (ItemListBoxViewI) c;
    // The view gets this control as its adapter and the data source binding key, not the items.
    // setupItemListBox is called last, after all settings are in place.
    itemListBox.setItemListBoxAdapter(this);
    itemListBox.setDataSource(getKeyWdpDataSource());
    itemListBox.setVisibleItems(getWdpVisibleItems());
    itemListBox.setLocalWidth(WdpSize.valueOf(getWdpWidth()));
    itemListBox.setMultipleSelection(isWdpMultipleSelection());
    itemListBox.setLeadSelectionChangeBehaviour(getWdpSelectionChangeBehaviour().equals(0));
    itemListBox.setupItemListBox();
  }

  /**
   * Process the wdpStateChange event.
   * @param event WdpStateChangedEvent
   */
  protected void processWdpStateChange(WdpStateChangedEvent event) {
    if (isChanging())
      return;

    // Trigger 0 becomes a lead select event and is not passed to the base class. Every other
    // trigger goes to the base class.
    if (event.getTrigger() == WdpStateChangedEvent.kDefaultEvent) {
      // With no parameters the lead select event carries -1.
      int selected = -1;
      Object[] obj = event.getParameters();
      if (obj.length > 0) {
        // The first parameter must be an Integer index; any further parameters are ignored.
        selected = ((Integer)obj[0]).intValue();
      }
      ItemListBoxBase.LeadSelectEvent lse = new ItemListBoxBase.LeadSelectEvent(selected);
      fireEvent(lse);
    }
    else {
      super.processWdpStateChange(event);
    }
  }

}
