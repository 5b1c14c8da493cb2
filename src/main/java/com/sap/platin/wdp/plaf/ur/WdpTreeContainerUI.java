package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.WdpTree;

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
 * WdpTreeContainerUI is a UI delegate that provides keyboard collapse 
 * functionality to a WdpTree.
 */
public class WdpTreeContainerUI extends BasicPanelUI {
    

    /**
     * The WdpTree which is rendered by this 
     * UI delegate.
     */
    private WdpTree mTreeContainer;

    /**
     * Create a UI for the given component.
     * 
     * @param c a WdpTree.
     * @return a UI delegate.
     */
    public static ComponentUI createUI(JComponent c)
    {
        // A new delegate per tree, because it keeps mTreeContainer for the collapse action.
        return new WdpTreeContainerUI();
    }

    /**
     * Install default settings for the tree container.
     * 
     * @param c the WdpTree.
     */
    public void installUI(JComponent c)
    {
        super.installUI(c);
        // Assigned after super.installUI but before installKeyboardActions, which installs the
        // maps on this tree.
        mTreeContainer = (WdpTree)c;
        installKeyboardActions();
    }

    /**
     * Called when the UI delegate is installed. Initializes the input map 
     * and the action map for the tree container.
     */
    protected void installKeyboardActions() {

        // These key strokes from the UI defaults apply while any descendant of the tree has focus.
        InputMap inputMap =
            (InputMap)UIManager.get("Ur.TreeContainer.anchestorInputMap");
        SwingUtilities.replaceUIInputMap(mTreeContainer,
                                         JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                                         inputMap);

        ActionMap actionMap = createActionMap();
        SwingUtilities.replaceUIActionMap(mTreeContainer, actionMap);
    }

    /**
     * Create the ActionMap and register the Collapse-Action
     */
    private ActionMap createActionMap()
    {
        ActionMap map = new ActionMapUIResource();
        if (map != null) {
            // register the collapse action
            map.put("collapse", new CollapseAction());
        }

        return map;
    }
    
    /**
     * This is the only action added to the container's map and is bound to "collapse".
     */
    private class CollapseAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e) 
        {
            mTreeContainer.toggleRootExpansion(false, true);
        }
    }
}
