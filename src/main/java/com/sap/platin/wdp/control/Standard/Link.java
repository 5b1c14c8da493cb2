package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.LinkBase;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.util.WdpSize;

import java.awt.Dimension;

/**
 * Default view component for an hyper link.
 */
public class Link extends LinkBase
{
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/Link.java#1 $";

  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public Link() {
    // The "menu" child is registered under the "popupTriggerLink" constraint.
    addChildConstraints("menu", "popupTriggerLink");
  }

  /** 
   * Does workspace default setup when server side component rendering.
   *  
   *  @param c the view component
   */
  protected void setupComponentImpl(Object c)
  {
    super.setupComponentImpl(c);

    LinkViewI lw = (LinkViewI)c;
    lw.setText(getWdpText());
    lw.setAccessKeyEnabled(isWdpActivateAccessKey());
    lw.setImageFirst(isWdpImageFirst());
    lw.setSize(getWdpSize()); 
    lw.setWrapping(isWdpWrapping()); 

    // Width and height stay 0 for an unset size or a percentage. For example, an image width of
    // "50%" gives width 0.
    WdpSize size;
    int width = 0;
    int height = 0;

    size = WdpSize.valueOf(getWdpImageWidth());
    if (size != null)
    {
      // Font-related sizes are converted with getInPixels(null). Other absolute sizes use the
      // no-argument form.
      if (size.isFontRelatedMetric())
      {
        width = size.getInPixels(null);
      }
      else
        if (!size.isPercentageMetric()) // do not set the size value for percentage
          width = size.getInPixels();
    }
    
    size = WdpSize.valueOf(getWdpImageHeight());
    if (size != null)
    {
      if (size.isFontRelatedMetric())
      {
        height = size.getInPixels(null);
      }
      else
        if (!size.isPercentageMetric()) // do not set the size value for percentage
          height = size.getInPixels();
    }

    lw.setDesign(getWdpDesign());

    // A Dimension is always passed, even when both values are 0.
    lw.setImageDimension(new Dimension(width, height));
    lw.setImageAlt(getWdpImageAlt());
  }  

  /**
   * A press of the link (trigger 0) fires its action event.
   */
  protected void processWdpStateChange(WdpStateChangedEvent event) {
    if (isChanging())
      return;
    if (event.getTrigger() == WdpStateChangedEvent.kDefaultEvent) {
      fireEvent(new LinkBase.ActionEvent());
    }
    else {
      super.processWdpStateChange(event);
    }
  }
}
