package com.sap.components.controls.toolBar.buttons;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Gives a toolbar button the key of the GUI's buttons: Enter presses it, like a click.
 */
public class BasicToolbarButtonActionHandler {

  private static final String SAP_ACTION = "sapPress";

  public static void setSAPAction(final AbstractButton button) {
    button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), SAP_ACTION);
    button.getActionMap().put(SAP_ACTION, new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        button.doClick();
      }
    });
  }
}
