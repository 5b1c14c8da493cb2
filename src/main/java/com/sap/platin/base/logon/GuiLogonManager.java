/*
 * Gives lazily created single-instance access to the logon window held by GuiLogonLS, and decides
 * whether that window may be shown, edited or put into admin mode. The scripting-menu, list and
 * new-connection methods first check getLogonFrameInstance() and do nothing while no window
 * exists, so they never bring one up themselves. Editability is worked out once and cached.
 */
package com.sap.platin.base.logon;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeInclude;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.util.ArrayList;

import javax.swing.JFrame;

public class GuiLogonManager {

  private static GuiLogonManager mGLM = null;
  
  private boolean mForceNoLogon = false;
  
  /**
   * Created on the first call; the private constructor leaves no other way to obtain an instance.
   */
  public static GuiLogonManager get() {
    if (mGLM == null) {
      mGLM = new GuiLogonManager();
    }
    return mGLM;
  }

  private Boolean mEditable;

  public JFrame getLogonFrameInstance() {
    return GuiLogonLS.getLogonFrameInstance();
  }
  
  public GuiLogonI getLogonFrame() {
    return GuiLogonLS.getLogonFrame();
  }
  
  public void setVisibleLogonFrame(boolean visible) {
    if (visible) {
      if (GuiApplication.currentApplication() != null && GuiApplication.currentApplication().isQuitting()) {
        T.race("SHUTDOWN", "GuiLogonManager.setVisibleLogonFrame(true) rejected because of quitting the app.");
        return;
      }
      
      // Captured before getLogonFrame() so that landscape errors are reported only when no window
      // instance existed before this call, not on every later show.
      boolean showError = getLogonFrameInstance() == null;
      getLogonFrame();
      getLogonFrameInstance().setVisible(visible);
      getLogonFrameInstance().toFront();
      if (showError) {
        String msg = "";
        Landscape land = GuiConfiguration.getCurrent().getLandscape();
        int error = land.getLandscapeError();
        // Each nonzero error code adds one line, include errors also append the include URL in
        // angle brackets, and the whole text gets a localized fatal-error heading before it is
        // shown.
        if (error != 0) {
          msg += Landscape.getLandscapeErrorString(error)+"\n";
        }
        ArrayList<LandscapeInclude> incs = land.getIncludes();
        for (int i = 0; i < incs.size(); ++i) {
          error = incs.get(i).getLandscapeError();
          if (error != 0) {
            msg += Landscape.getLandscapeErrorString(error)+"<"+incs.get(i).getURL()+">\n";
          }
        }
        if (msg.length() > 0) {
          String title = Version.getCurrent().getLongName();
          msg = Language.getLanguageString("err_Fatal", "Fatal error") + "\n" +  msg;
          Notify.error(title, null, msg, null, null);
        }
      }
    } else {
      // Hiding goes through the window's window-menu interface with closeWindow() rather than
      // setVisible(false).
      if (getLogonFrameInstance() != null) {
        ((GuiWindowMenuI)getLogonFrameInstance()).closeWindow();
      }
    }
  }

  private GuiLogonManager() {
  }
  
  public void activateScriptingMenu(boolean activate) {
    if (getLogonFrameInstance() != null) {
      getLogonFrame().activateScriptingMenu(activate);
    }
  }

  public void updateList() {
    if (getLogonFrameInstance() != null) {
      getLogonFrame().updateList();
    }
  }

  public boolean isAllowAdminMode() {
    // Admin mode is on when the LSAdmin trace key is active or the ExpertLS setting is true.
    return T.race("LSAdmin") || GuiConfiguration.getBooleanValue("ExpertLS");
  }

  public boolean isEditable() {
    // Computed once: true in admin mode, otherwise the inverse of SAPLogonReadOnly; later
    // configuration changes do not alter the cached value.
    if (mEditable == null) {
      if (get().isAllowAdminMode()) {
        mEditable = Boolean.TRUE;
      } else {
        mEditable = !GuiConfiguration.getBooleanValue("SAPLogonReadOnly");
      }
    }
    return mEditable.booleanValue();
  }


  public void newConnection(GuiLogonI.NEWCONNECTIONTYPE type) {
    if (getLogonFrameInstance() != null) {
      getLogonFrame().newConnection(type);
    }
  }

  public void chooseLandscape() {
    if (isAllowAdminMode()){
      GuiLogonLS.getLogonFrame().chooseLandscape();
    }
  }
  
  
  /**
   * GuiImpl checks this flag at startup and skips showing the logon window when it is set.
   */
  public boolean isForceNoLogon() {
    return mForceNoLogon;
  }
  
  public void setForceNoLogon(boolean forceNoLogon) {
    mForceNoLogon = forceNoLogon;
  }

  /**
   * The logon pad of this release always works on the landscape.
   *
   * @return true
   */
  public boolean isNewGLF() {
    return true;
  }
}
