package com.sap.platin.wdp.control.Standard;

import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.wdp.api.Standard.FileDownloadBase;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.mgr.WdpWindowManager;
import com.sap.platin.wdp.session.WdpSessionRootI;

import java.net.URI;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 *       <code>FileDownload</code> is the implementation hook class for the WDP component FileDownload.
 *       Its main task is to implement that interface to the View belonging to this model Component.
 */


public class FileDownload extends FileDownloadBase {


  /***************************************************************************************************************************************************************************
   *          VERSION INFO
   **************************************************************************************************************************************************************************/
  public static final String __perforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/FileDownload.java#1 $";

  /**
   * Setup the Component-View: set the properties from the Component to the View. Do it in
   * <code>libSetup()</code>.
   * For setting background or foreground color, first get color object with method:
   * <code>getColor(WdpColorI sapColor)</code>
   * @param c object (Component_View), to setup
   */
  protected void setupComponentImpl(Object c) {
    // The view must be a FileDownloadViewI and must not be null.
    super.setupComponentImpl(c);
    FileDownloadViewI lw = (FileDownloadViewI)c;
    lw.setText(getWdpText());
    lw.setType(getWdpType());
  }
  /**
   * Allows to react on WdpStateChange Events, such as value change or select.
   * @param event the <code>WdpStateChangedEvent</code>
   */
  protected void processWdpStateChange(WdpStateChangedEvent event) {
    if (isChanging()) return;
    // handle event
    super.processWdpStateChange(event);

    String relativeURLString = (String) getProperty(String.class, "resource");
    // resource is null, if value is bound
    if (relativeURLString == null || relativeURLString.length() == 0) {
      relativeURLString = (String) getWdpData();
    }
    if (relativeURLString != null) {
      // The relative URL is resolved for this component before the download.
      URI resolvedUrl = mViewRoot.getSessionRoot().getUrlManager().resolveURL(relativeURLString, getComponentId());
      final WdpSessionRootI session = getSessionRoot();
      final WdpWindowManager wm = session.getWindowManager();

      // The download runs as the subject created for the GUI user, with a null access control
      // context.
      Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
        public Object run() {
          wm.Download(resolvedUrl);
          return null;
        }
      }, null);
    }
  }
  
}
