package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.ProgressIndicatorBase;
import com.sap.platin.wdp.api.Standard.TableCellEditorI;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.util.WdpSize;

/**
 * You use this component to represent a progress or remaining time.
 * <br>
 * Please refer <code>com.sap.platin.wdp.api.Standard.ProgressIndicatorBase.setCacheDelegate</code>
 * method for caching delegate objects.
 */
public class ProgressIndicator extends ProgressIndicatorBase implements TableCellEditorI,
    WdpStateChangedListener
{
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/ProgressIndicator.java#1 $";

  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public ProgressIndicator()
  {
    // The delegate is not cached.
    setCacheDelegate(false);
    
    // The "menu" child is registered under the "popupTriggerView" constraint.
    addChildConstraints("menu","popupTriggerView");
  }
  
  /* 
   * Does workspace default setup
   */
  protected void setupComponentImpl(Object c)
  {
    // With a null view the whole setup is skipped, including the superclass setup.
    if (c == null)
      return;

    super.setupComponentImpl(c);

    // Get and configure view
    ProgressIndicatorViewI progressIndicator = (ProgressIndicatorViewI) c;
    progressIndicator = (ProgressIndicatorViewI) c;
    progressIndicator.setBarColor(getWdpBarColor());
    progressIndicator.setPercentValue(getWdpPercentValue());
    progressIndicator.setDisplayValue(getWdpDisplayValue());
    progressIndicator.setShowValue(isWdpShowValue());
    progressIndicator.setLocalWidth(WdpSize.valueOf(getWdpWidth()));
    // The popup flag is true exactly when a menu is assigned.
    progressIndicator.setPopupMenuFlag(getWdpMenu() != null);
  }
}
