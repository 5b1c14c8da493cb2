package com.sap.platin.base.menu;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This class is used for the following type of menu items :
 *  UNDO/REDO,
 *  Select All,
 *  Select Areas,
 *  Cut/Copy/Paste.
 *
 * All these menu items simulate keypress on the focused gui component.
 * <ul>
 * <li>If the component maps the key stroke to a disabled action, nothing happens.
 * <li>Otherwise a key pressed and a key typed event are dispatched to the component.
 * </ul>
 */
class CommonEditCommandAction implements ActionListener
{
  private int mKeyCode;
  private int mModifiers;
  /**
   * Starts at 0, so the first event's gap is its whole timestamp and it always passes the 100 ms
   * check.
   */
  private long mLastWhen = 0L;

  /**
   * main constructor
   * @param inKeyCode
   * @param theModifiers
   */
  CommonEditCommandAction(int inKeyCode, int theModifiers)
  {
    mKeyCode   = inKeyCode;
    mModifiers = theModifiers;

  }


  /**
   * IMPLEMENTATION OF ActionListener INTERFACE
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e)
  {
    if (T.race("MACMENU"))
    {
      T.race("MACMENU", "GuiEditMenu.actionPerformed(ActionEvent) Doing Edit menu command: " + e.getActionCommand());
    }

    // ignore events following the previous one within 100 ms
    if ( (e.getWhen()-mLastWhen) < 100)
    {
      System.err.println("**** CommonEditCommandAction.actionPerformed() STOP STOP STOP STOP STOP ");
      return;
    }

    System.err.println("CommonEditCommandAction.actionPerformed() " + (e.getWhen()-mLastWhen) + "  " + e.getSource());
    // Only events that pass update the time, so with clicks 60 ms apart the first runs, the second
    // is dropped, and the third (120 ms after the first) runs.
    mLastWhen = e.getWhen();
    doEditMenuAction(mKeyCode, mModifiers);
  }

  /**
   * Executes the specified edit menu action for the frame.
   * @param inKeyCode int value representing the key code
   * @param theModifiers int value representing the key modifiers
   */
  public static void doEditMenuAction(final int inKeyCode, final int theModifiers)
  {
    // Key code 0 means the item has no key to simulate, as with Delete, so nothing is dispatched.
    if (inKeyCode == 0)
    {
      return;
    }

    // The focus owner is read when this runs later on the event thread, not when the menu item
    // fires.
    SwingUtilities.invokeLater(new Runnable()
    {
        public void run()
        {
          if (T.race("MACMENU"))
          {
            T.race("MACMENU", "GuiEditMenu.doEditMenuAction() " +
                   KeyStroke.getKeyStroke(inKeyCode,theModifiers));
          }

          Component theComponent = KeyboardFocusManager.
                                 getCurrentKeyboardFocusManager().getFocusOwner();

          if (theComponent != null)
          {
            Action action = GuiEditMenu.getAction(theComponent,inKeyCode,theModifiers,null);

            // A missing binding still lets the keys through; only a bound action that is disabled
            // stops them.
            if (action != null && !action.isEnabled())
            {
              return;
            }

            KeyEvent  keyEvent = new KeyEvent(theComponent, KeyEvent.KEY_PRESSED,
                                              1, theModifiers, inKeyCode, (char)inKeyCode);

            // The pressed event goes first so the component's key bindings see it before the typed
            // event.
            theComponent.dispatchEvent(keyEvent);

            // execution
            KeyEvent  finishKeyEvent = new KeyEvent(theComponent, KeyEvent.KEY_TYPED,
                                                    2, theModifiers, 0, keyEvent.getKeyChar());
            // KEY_TYPED must carry VK_UNDEFINED (0) as key code, so the char comes from the
            // pressed event, e.g. VK_A (65) gives 'A'.
            theComponent.dispatchEvent(finishKeyEvent);
          } // comp != null
        } // run()
    });
  }
}
