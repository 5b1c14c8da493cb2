package com.sap.platin.base.menu;

import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action for "Trust Level".
 * 
 */
class TrustLevelAction implements ActionListener {

   /**
    * Callback for ActionListener interface.
    */
   public void actionPerformed(ActionEvent e) {
      if (T.race("APP"))
         T.race("APP", "TrustLevelAction.actionPerformed(ActionEvent) " + e);
      // Find active window - if the window is
      // a network client window (i.e. traditional SAP session)
      final GuiWindowMenuI theWindow = (GuiWindowMenuI) GuiWindowManager.getWindowManager().getActiveMainWindow();

      // Check if it is a classic window (window type 1)...
      if (theWindow != null && theWindow.getWindowType() == 1) {
         try {
            String[] info = GuiFileMenu.getSystemInfo(theWindow);
            // info[0] holds the system name. A null array or a null name means no panel is
            // created.
            String systemName = info == null ? null : info[0];
            if (systemName != null) {
               Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
               // The active window becomes the owner only when it is a Frame; otherwise the owner
               // is null.
               new GuiConnection.TrustLevelPanel((w instanceof Frame) ? (Frame) w : null, systemName,
                     "Please edit the trust level for " + systemName);
            }
         } catch (Exception ex) {
            T.raceError("TrustLevelAction.actionPerformed(ActionEvent)" + ex);
         }
      }
   }
}
