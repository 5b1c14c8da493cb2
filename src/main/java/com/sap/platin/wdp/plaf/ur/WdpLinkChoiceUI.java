package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ur.UrBorders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * UI Delegate for the <code>LinkChoice</code> component
 */
public class WdpLinkChoiceUI extends BasicPanelUI {

    public static ComponentUI createUI(JComponent c) {
        return new WdpLinkChoiceUI();
    }

    /**
     * Installs the basic defaults and a focus border.
     */
    protected void installDefaults(JPanel p) {
        super.installDefaults(p);
        // This replaces any border set by the superclass defaults.
        p.setBorder(new UrBorders.UrFocusBorder());
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        installKeyboardActions(c);
    }

    /**
     * Installs the input map and the action map used to open the menu
     * from the keyboard.
     */
    protected void installKeyboardActions(JComponent c) {
        // Set up the default InputMap for when a descendant of the link choice has focus.
        InputMap inputMap = (InputMap)UIManager.get("Ur.LinkChoice.ancestorInputMap");

        // Bound for when a descendant has focus, so the menu key works while focus is on the inner
        // link or button.
        SwingUtilities.replaceUIInputMap(c, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
              inputMap);

        ActionMap actionMap = createActionMap();

        SwingUtilities.replaceUIActionMap(c, actionMap);
    }

    private ActionMap createActionMap() {
        ActionMap map = new ActionMapUIResource();
        // "openMenu" must match the action name bound in the "Ur.LinkChoice.ancestorInputMap"
        // default.
        map.put("openMenu", new OpenMenuAction());
        return map;
    }

    private class OpenMenuAction extends AbstractAction {
         public void actionPerformed(ActionEvent e) {
             // The event source must implement ActionListener, or the cast throws. The source gets
             // a "showpopup" command with the original source and id.
             ActionListener lc = (ActionListener)e.getSource();
             lc.actionPerformed(new ActionEvent(e.getSource(), e.getID(), "showpopup"));
         }
    }
}
