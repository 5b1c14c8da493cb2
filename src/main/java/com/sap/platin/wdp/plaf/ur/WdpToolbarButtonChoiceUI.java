package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.WdpToolBarButtonChoice;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/** 
 * WdpToolbarButtonChoiceUI is an UI delegate for choice button.
 * 
 */
public class WdpToolbarButtonChoiceUI extends BasicPanelUI{

    /** WdpToolBarButtonChoice which is rendered by this UI */
    private WdpToolBarButtonChoice mButtonPanel;

    /** 
     * Create a new UI delegate for a button choice.
     * 
     */
    public static ComponentUI createUI (JComponent c) {
        // A new delegate per component, because each instance keeps its own panel reference, which
        // the open-menu action uses.
        return new WdpToolbarButtonChoiceUI();
    }

    /**
     * Install the UI delegate and its keyboard actions. 
     * 
     * @see javax.swing.plaf.basic.BasicPanelUI#installUI(javax.swing.JComponent)
     */
    public void installUI (JComponent c) {
        super.installUI(c);
        // This must be set before installKeyboardActions, which installs both maps on this panel.
        mButtonPanel = (WdpToolBarButtonChoice) c;
        installKeyboardActions();
    }

    /**
     * Install the input map and the action map to open the menu.
     */
    protected void installKeyboardActions() {
        // These key strokes from the UI defaults apply while any descendant of the panel has
        // focus. The action map below resolves them.
        InputMap inputMap =
            (InputMap) UIManager.get("Ur.ButtonChoice.ancestorInputMap");
        SwingUtilities.replaceUIInputMap(mButtonPanel,
                                         JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                                         inputMap);

        ActionMap actionMap = createActionMap();
        SwingUtilities.replaceUIActionMap(mButtonPanel, actionMap);
    }

    private ActionMap createActionMap() {
        ActionMap map = new ActionMapUIResource();
        map.put("openMenu", new OpenMenuAction());
        return map;
    }

    /**
     * Opens the dropdown menu of the button choice.
     * 
     */
    private class OpenMenuAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            WdpToolBarButtonChoice tbc = mButtonPanel;

            // The key event is forwarded to the component as the "showpopup" command, keeping the
            // original source and event id.
            tbc.actionPerformed(new ActionEvent(e.getSource(), e.getID(), "showpopup"));
        }
    }

}
