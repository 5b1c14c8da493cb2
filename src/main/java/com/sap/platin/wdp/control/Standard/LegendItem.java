package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.LegendItemBase;
import com.sap.platin.wdp.dmgr.ResolutionInfo;

/**
 * Explains the drawn appearance of a data series. For example, the color of the line 
 * that plots the value of the data series.
 * <br>
 * Please refer <code>com.sap.platin.wdp.api.Standard.LegendBase.setCacheDelegate</code>
 * for caching the delegate object.
 */
public class LegendItem extends LegendItemBase 
{
  
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/LegendItem.java#1 $";

  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public LegendItem()
  {
    // The delegate is not cached.
    setCacheDelegate(false);
  }
  
  /**
   * Does workspace default setup when server side component rendering.
   * 
   * Please find out <code>ViewControllerAwareI.setupComponent</code> for detail about the c parameter.
   */
  protected void setupComponentImpl(Object c){
    if (T.race("LEGEND"))
      T.race("LEGEND", "LegendItem.setupComponentImpl(Object c)");

    if(c == null)
      return;
    super.setupComponentImpl(c);
    
    // A view that is not a LegendItemViewI gets only the base setup.
    if(!(c instanceof LegendItemViewI))
      return;
    
    LegendItemViewI comp = (LegendItemViewI)c;    
    
    comp.setHost(this);
    comp.setText(getWdpText());
    // img stays null when there is no image source, so setImage(null) also clears an image from an
    // earlier setup.
    Object img = null;
    
    // The image is loaded synchronously from the content manager.
    if(getWdpImageSource() != null && getWdpImageSource().length() > 0)
    {
      // This blocks until the content manager returns the image. It uses the same component id and
      // 0x1 argument as the preload in preloadResources.
      img = getContentManager().loadContentSynchron(getWdpImageSource(),
          getComponentId(), 0x1, false);
    }
    comp.setImage(img);
    comp.setSemantics(getWdpSemantics());
    comp.setStriped(isWdpStriped());   
    comp.setVisible(isWdpVisible());
    comp.setToolTipText(getWdpTooltip());
  }

  /**
   * Process after set up.
   *
   */
  protected void processAfterSetup()
  {
    super.processAfterSetup();
    // The image is preloaded after setup with no binding info.
    preloadResources(null);
  }
  
  /**
   * Preloads the image resource of the legend item.
   *
   * @param bi the binding info used while preloading
   */
  public void preloadResources(ResolutionInfo bi)
  {
    // The binding info applies only to this preload and is cleared at the end.
    setBindingInfo(bi);
    
    if (T.race("LEGEND"))
      T.race("LEGEND", "LegendItem.preloadResources(): " + getWdpImageSource());

    // Preloading of image source.
    if(getWdpImageSource() != null && getWdpImageSource().length() > 0)
    {
      getContentManager().preLoadContent(getWdpImageSource(),
          getComponentId(),0x1);
    }
    clearBindingInfo();
  }
}
