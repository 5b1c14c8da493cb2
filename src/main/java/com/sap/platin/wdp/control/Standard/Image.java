package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.ImageBase;
import com.sap.platin.wdp.control.WdpPreloadResourcesI;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.util.WdpSize;

/**
 *       <code>Image</code> is the implementation hook class for the WDP component Image.
 *       Its main task is to implement that interface to the View belonging to this model Component.
 */
public class Image extends ImageBase implements WdpPreloadResourcesI {

  /***************************************************************************************************************************************************************************
  *          VERSION INFO
  **************************************************************************************************************************************************************************/
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/Image.java#1 $";

  /***************************************************************************************************************************************************************************
   *    CONSTRUCTOR
   **************************************************************************************************************************************************************************/

  /**
   * Creates a new Image object.
   */
  public Image() {
    if(T.race("IMAGE")) T.race("IMAGE", "new Image()");
    addChildConstraints("menu", "popupTriggerView");
  }

  /**
   * Overriden, because we can preload the image here!
   * We use preloadResources() for that.
   */
  protected void processAfterSetup() {
    super.processAfterSetup();
    // No resolution info is available here, so the preload runs with a null binding info.
    preloadResources(null);
  }

  /**
   * Implement this method for preloading resources.
   * If Bundle-Element-Resolver is set, resources may be preloaded inside this method.
   * Use <code>getContentManager().preLoadContent</code>.
   */
  public void preloadResources(ResolutionInfo bi) {
    // The binding info is set only around the source lookup and preload, and cleared straight
    // after.
    setBindingInfo(bi);
    getContentManager().preLoadContent(getWdpSource(), getComponentId(), 0);
    clearBindingInfo();
  }

  /**
   * Setup the Component-View: set the properties from the Component to the View. Do it in <code>libSetup()</code>.
   * For setting background or foreground color, first get color object with method:
   * <code>getColor(WdpColorI sapColor)</code>
   * @param c object (Component_View), to setup
   */
  protected void setupComponentImpl(Object c) {
    if(T.race("IMAGE")) T.race("IMAGE", "Image.setupComponentImpl()");
    if(c == null) return;
    super.setupComponentImpl(c);
    ImageViewI theImageView = (ImageViewI)c;
    java.awt.Image img = null;
    // A null or empty source leaves img null, so the view's image is cleared rather than kept.
    if (getWdpSource() != null && getWdpSource().length()>0) {
      // Loaded synchronously so the image is ready when handed to the view. The content must be a
      // java.awt.Image, or the cast throws ClassCastException.
      img = (java.awt.Image) getContentManager().loadContentSynchron(getWdpSource(), getComponentId(), 0, false);
    }
    theImageView.setImage(img);
    theImageView.setImageAlt(getWdpAlt());
    theImageView.setBorder(getWdpBorder());
    theImageView.setIsDecorative(isWdpIsDecorative());
    // Only the presence of a menu is passed, not the menu itself.
    theImageView.setPopupMenuFlag(getWdpMenu() != null);
    theImageView.setAdjustImageSize(isWdpAdjustImageSize());
    theImageView.setLocalWidth(WdpSize.valueOf(getWdpWidth()));
    theImageView.setLocalHeight(WdpSize.valueOf(getWdpHeight()));
  }
}
