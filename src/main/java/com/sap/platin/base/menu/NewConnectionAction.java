package com.sap.platin.base.menu;

import com.sap.platin.base.logon.GuiLogonI;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Action for New Connection.
 * 
 */
class NewConnectionAction implements ActionListener {
   private final GuiLogonI.NEWCONNECTIONTYPE mType;

   NewConnectionAction(GuiLogonI.NEWCONNECTIONTYPE type) {
      mType = type;
   }

   /**
    * Called when the user presses a key that corresponds to this action.
    */
   public void actionPerformed(ActionEvent e) {
      if (T.race("APP"))
         T.race("APP", "New Connection connection " + e);
      // The logon manager call is deferred until the current event has finished dispatching, and
      // it still runs on the event thread.
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            GuiLogonManager.get().newConnection(mType);
         }
      });
   }
}
