package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.BreadCrumbBase;
import com.sap.platin.wdp.api.Standard.BreadCrumbBehavior;
import com.sap.platin.wdp.event.WdpActionEvent;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.session.WdpSessionRootI;

import javax.swing.ImageIcon;

/**
 * <code>BreadCrumb</code> is the implementation hook class for the WDP component Breadcrumb.
 * Its main task is to implement that interface to the View belonging to this model Component.
 *
 */
public class BreadCrumb extends BreadCrumbBase implements WdpStateChangedListener {

  public static final String _PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/BreadCrumb.java#1 $";
  
  /**
   * Separator image last loaded through the content manager; null when no separator image source
   * is set.
   */
  private ImageIcon mSeperatorImage;


  public BreadCrumb() {
    mIsBlockElement = true;
    setCacheDelegate(false);
  }
  
 /**
   * Allow the Component to do some further set-up work after Properties have been read.
   * This can be subclassed by Component implementations to e.g. load resources. If this method
   * is overwritten, than the call to <code>super.processAfterSetup()</code> should be the 
   * first statement in the method.
   * This method is called by the function <code>libSetup()</code> after
   * the Properties of the component have been read, and before <code>libRender()</code>
   * is called. At this point the Views which are required to display the Component might
   * not yet have been created.
   */
  protected void processAfterSetup() {
    if (T.race("BREAD2")) T.race("BREAD2", "BreadCrumb.processAfterSetup()");
    super.processAfterSetup();
    // Only preloads here, because the views may not exist yet. The synchronous load is left to
    // setupComponentImpl.
    loadIconImage(false);
  }

  /**
   * Setup the Component-View: set the properties from the Component to the View. Do it in 
   * <code>libSetup()</code>.
   * For setting background or foreground color, first get color object with method:
   * <code>getColor(WdpColorI sapColor)</code>
   * @param c object (Component_View), to setup
   */
  protected void setupComponentImpl(Object c) {
    if (T.race("BREAD2")) T.race("BREAD2", "BreadCrumb.setupComponentImpl()");

    // Without a view nothing is set up, not even the base properties.
    if (c == null) return;
    // Load the separator synchronously before the view is filled, so the view receives the image
    // for the current source rather than a stale one.
    loadIconImage(true);
    super.setupComponentImpl(c);
    setupChildViews(c);
    BreadCrumbViewI theView = (BreadCrumbViewI)c;
    theView.setSeperatorText(getWdpSeparatorText());
    theView.setSeperatorImage(getSeperatorImage());
    theView.setBehaviour(getWdpBehaviour());
    theView.setSize(getWdpSize());
  }

  /**
   * Request the loading of the Image, that is to be used as Seperator between the single
   * elements of the breadcrumb, i.e. the images in the hierarchy from top to current node. 
   * When the loading of the image is requested via the ContentManager, the ContentManger (and
   * its dependent classes) assure that the image is availabel before the <code>BreadCrumb</code>'s
   * View is rendered.
   * @param synchron <code>true</code> to load the image immediately, <code>false</code> to only preload it
   */
  private void loadIconImage(boolean synchron) {
    String _wdpIconSource = getWdpSeparatorImageSource();
    if (T.race("BREAD2")) T.race("BREAD2", "BreadCrumb.loadIconImage() wdpIconSource:"+_wdpIconSource);
    // A null or empty source clears the separator image, so the view then gets null.
    if (_wdpIconSource ==null || _wdpIconSource.equals("")) {
      setSeperatorImage(null);
      return;
    }

    // Any failure here is only traced and the previous image stays. This includes a
    // ClassCastException when the loaded content is not an ImageIcon.
    try {
      WdpSessionRootI sessionRoot = mViewRoot.getSessionRoot();
      // Without a session root the previously loaded image is kept unchanged.
      if (sessionRoot==null) {
        T.raceError("BreadCrumb.loadIconImage() sessionRoot==null!!");
        return;
      }
      if (synchron) {
        Object content = sessionRoot.getContentManager().loadContentSynchron(_wdpIconSource, getComponentId(), 1, false);
        setContent(content, _wdpIconSource);
      }
      else {
        sessionRoot.getContentManager().preLoadContent(_wdpIconSource, getComponentId(), 1);
      }
    }
    catch (Exception e) {
      T.raceError("BreadCrumb.loadIconImage() can't load Image: exception: "+e);
      if (T.race("BREAD")) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Get the image, that is used within the breadcrumb's view as Separator between the steps.
   * @return the image containing the icon. In this case an instance of <code>ImageIcon</code>.
   */
  private Object getSeperatorImage() {
      return mSeperatorImage;
  }

  /**
   * Set the image, that is used within the <code>BreadCrumb</code>'s View as Separator 
   * between the note elements.
   * @param seperatorImage containing the icon. This is an instance of <code>ImageIcon</code>.
   */
  private void setSeperatorImage(Object seperatorImage) { 
    // Throws ClassCastException if the content is not an ImageIcon; null is accepted.
    mSeperatorImage = (ImageIcon) seperatorImage;
  }

  /**
   * Use the ResourceLoaded to retrieve the image, tht should be used as the seperator
   * image in the BreadCrumb's view
   */
  private void setContent(Object content, String urlString) {
    if (T.race("BREAD")) T.race("BREAD", "BreadCrumb.setContent(): URL="+urlString);
    setSeperatorImage(content);
  }

  protected void processWdpStateChange(WdpStateChangedEvent event) {
    // Events arriving while the control is changing are ignored.
    if (isChanging())
      return;
    if (T.race("BREAD2")) T.race("BREAD2", "BreadCrumb.wdpStateChanged(WdpStateChangedEvent event)");
    // we only react on select commands 
    if (event.getTrigger() == WdpStateChangedEvent.kDefaultEvent) {
      WdpActionEvent actionEvent = null;
      Object[] object = event.getParameters();
      // The first parameter holds the step id in every behaviour.
      String stepId = (String)object[0];
      String nodeElementId = "";
      // additionally get optional node element id, as we have multiple links to retrieve
      // information from other tables
      if (getWdpBehaviour() == BreadCrumbBehavior.MULTIPLELINKS) {
        // In MULTIPLELINKS mode the optional second parameter holds the node element id.
        if (object.length > 1) {
          nodeElementId = (String) object[1];
          // Only a single leading dot is stripped, e.g. ".row3" becomes "row3" and "..x" becomes
          // ".x".
          if (nodeElementId.startsWith("."))
            nodeElementId = nodeElementId.substring(1);
        }
      }
      // Note - here we ignore the index of the selected step from the event
      // and just take the stepId and the nodeElementId (for mulitple links)
      actionEvent = new BreadCrumbBase.SelectEvent(stepId);
      if (nodeElementId != null && nodeElementId.length()>0) {
        // Removing first leaves only this node element id under the key.
        actionEvent.removeParameter("nodeElement");
        actionEvent.addParameter("nodeElement", nodeElementId);
      }
      fireEvent(actionEvent);
    }
    else {
      super.processWdpStateChange(event);
    }
  }
}
