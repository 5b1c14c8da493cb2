package com.sap.platin.base.menu;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.ConnectionDocumentSaver;
import com.sap.platin.base.session.WdpSessionMenuI;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action for Save Connection as Document.
 * 
 */
class SaveConnectionAction implements ActionListener {

   /**
    * Called to handle button clicks.
    */
   public void actionPerformed(ActionEvent e) {
      if (GuiApplication.currentApplication().isQuitting())
         return;

      if (T.race("APP"))
         T.race("APP", "Save connection as document " + e);
      // Find active window - if the window is
      // a network client window (i.e. traditional SAP session)
      final Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
      // Check if we are save or not - if not, just return with no sound!
      if (theWindow == null || GuiFileMenu.lock())
         return;

      // window type 1: classic SAP session
      if (((GuiWindowMenuI) theWindow).getWindowType() == 1) {
         try {
            // If the window is a GuiSessionMenuI cast it and get GuiSession
            final Object sess = GuiFileMenu.getSession((GuiWindowMenuI) theWindow);
            // The save runs off the event thread. The finally block releases the file-menu lock
            // whether or not the save succeeds.
            new Thread() {
               public void run() {
                  try {
                     ConnectionDocumentSaver.saveConnectionDocument(sess);
                  } catch (Exception e) {
                     T.raceError("SaveConnectionAction.actionPerformed(): SAPConnectionSaver.saveConnectionDocument() " + e);
                  } finally {
                     GuiFileMenu.unlock();
                  }
               }
            }.start();
         } catch (Exception ex) {
            T.raceError("SessionCommand.executeCommand() " + ex);
            // This releases the lock if getting the session or starting the thread throws, because
            // the thread's own finally will then never run.
            GuiFileMenu.unlock();
         }
      // window type 0: WDP session
      } else if (((GuiWindowMenuI) theWindow).getWindowType() == 0) {
         final WdpSessionMenuI wdpWin = (WdpSessionMenuI) theWindow;
         new Thread() {
            public void run() {
               try {
                  wdpWin.saveConnectionDocument();
               } catch (Exception e) {
                  T.raceError("SaveConnectionAction.actionPerformed(): WdpSessionMenuI.saveConnectionDocument() " + e);
               } finally {
                  GuiFileMenu.unlock();
               }
            }
         }.start();
      }
   }

}
