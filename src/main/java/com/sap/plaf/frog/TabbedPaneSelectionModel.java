/*
 * Fires a change event even when the index set is already selected, which the default model would
 * skip, so listeners also hear reselection.
 */
package com.sap.plaf.frog;

import javax.swing.DefaultSingleSelectionModel;

public class TabbedPaneSelectionModel extends DefaultSingleSelectionModel {

  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/TabbedPaneSelectionModel.java#1 $";

  public void setSelectedIndex(int index) {
    if ( index != getSelectedIndex() )
      super.setSelectedIndex(index);
    else
      fireStateChanged();
  }
}
