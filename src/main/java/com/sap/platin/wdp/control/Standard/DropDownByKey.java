package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.DropDownByKeyBase;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;

public class DropDownByKey extends DropDownByKeyBase {

  /***************************************************************************************************************************************************************************
   *			 VERSION INFO
   **************************************************************************************************************************************************************************/
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/DropDownByKey.java#1 $";

  /** The data source whose elements the box listens to, once it listens. */
  private BindingKey mListenedKey = null;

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

    // the entries are the elements of the data source; they come with its page, and the view is
    // set up again then
    BindingKey dataSource = getKeyWdpDataSource();
    WdpDmgrNodeI node = null;
    if (dataSource != null && getSessionRoot() != null) {
      if (!dataSource.equals(mListenedKey)) {
        if (mListenedKey != null) {
          getSessionRoot().getDataManager().removeValueChangeListener(mListenedKey, this);
        }
        mListenedKey = dataSource;
        getSessionRoot().getDataManager().addValueChangeListener(dataSource, this);
      }
      node = getSessionRoot().getDataManager().getNode(dataSource);
    }
    int count = (node != null) ? node.getElementCount() : 0;
    String[] keys = new String[count];
    String[] texts = new String[count];
    for (int i = 0; i < count; i++) {
      ResolutionInfo ri = new ResolutionInfo(dataSource, null, i);
      keys[i] = getWdpKeys(ri);
      texts[i] = getWdpTexts(ri);
    }
    dropDownByKey.setEntries(keys, texts);
    dropDownByKey.setSelectedKey(getWdpSelectedKey());
  }

  /**
   * Writes the key of the entry chosen in the view back.
   */
  protected void setupFromEditorImpl(Object c) {
    if (c == null) return;
    super.setupFromEditorImpl(c);
    setWdpSelectedKey(((DropDownByKeyViewI)c).getSelectedKey());
  }

  /**
   * A choice in the view (trigger 0) becomes the select event with the key chosen.
   */
  protected void processWdpStateChange(WdpStateChangedEvent ev) {
    if (isChanging())
      return;
    super.processWdpStateChange(ev);
    if (ev.getTrigger() == WdpStateChangedEvent.kDefaultEvent) {
      fireEvent(new DropDownByKeyBase.SelectEvent(getWdpSelectedKey()));
    }
  }

}
