package com.sap.platin.base.menu;

import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

/**
 * Implements the action for the command editor to switch the text cursor between
 * insert mode and non insert mode.
 * 
 */
class InsCommandAction implements ActionListener {

   /**
    * Called to handle button clicks.
    */
   public void actionPerformed(ActionEvent e) {
      if (T.race("MACMENU"))
         T.race("MACMENU", "Changing the Cursor mode");
      // only for the R/3 application type
      if (Version.CURRENT.isOfType(1)) {
         try {
            Class emu;
            Method aim;

            // The class is loaded by name at run time, so this package needs no compile-time link
            // to the R/3 utilities. A missing class or method, or a failure inside the call, is
            // only traced and never thrown.
            emu = Class.forName("com.sap.platin.r3.util.EditMenuUtil");
            aim = emu.getMethod("actionInsMode", (Class[]) null);
            // This is a static method with no arguments, so both the receiver and the argument
            // array are null.
            aim.invoke(null, (Object[]) null);
         } catch (Exception ex) {
            T.raceError("GuiEditMenu.InsCommandAction.actionPerformed() " + ex);
         }
      }
   }
}
