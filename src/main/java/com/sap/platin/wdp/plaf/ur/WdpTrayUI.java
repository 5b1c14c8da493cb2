package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.base.control.accessibility.AccessibleFocusListener;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.wdp.awt.WdpTray;

import java.awt.Component;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * 
 * WdpTrayUI renders the tray UI delegate.
 */
public class WdpTrayUI extends BasicPanelUI {
    
    /** WdpTray which is rendered by this UI */
    private WdpTray mTray;

    /** focus listener installed on the tray by installDefaults */
    private AccessibleFocusListener mFocusListener;
    
    /**
     * Creates a new UI delegate for each tray
     * @see javax.swing.plaf.ComponentUI#createUI(javax.swing.JComponent)
     * @param c
     * @return ComponentUI
     */
    public static ComponentUI createUI(JComponent c) {
        // A new delegate per tray, because the delegate keeps mTray for its actions.
        return new WdpTrayUI();
    }
    
    /**
     * Installs the UI 
     * @see javax.swing.plaf.ComponentUI#installUI(javax.swing.JComponent)
     */
    public void installUI(JComponent c) {
        // Set before super.installUI, because BasicPanelUI.installUI calls installDefaults, which
        // installs the keyboard actions on mTray.
        mTray = (WdpTray) c;
        super.installUI(c);
    }

    /**
     * Installs the UI defaults like AccessibleFocusListener, border,keyboard actions
     * @see javax.swing.plaf.basic.BasicPanelUI#installDefaults(javax.swing.JPanel)
     */
    public void installDefaults(JPanel p) {
        super.installDefaults(p);
        Border focusBorder = ResManager.getBorder(p, "Ur.focusBorder");
        Border trayBorder = ResManager.getBorder(p, "Ur.Tray.border");
        // The focus border is the outer border and the tray border the inner one.
        p.setBorder(new CompoundBorder(focusBorder, trayBorder));
        mFocusListener = new AccessibleFocusListener();
        p.addFocusListener(mFocusListener);

        // install keyboard actions
        installKeyboardActions();
    }

    /**
     * Removes the focus listener added by installDefaults
     * @see javax.swing.plaf.basic.BasicPanelUI#uninstallDefaults(javax.swing.JPanel)
     */
    protected void uninstallDefaults(JPanel p) {
        super.uninstallDefaults(p);
        if (mFocusListener != null) {
            p.removeFocusListener(mFocusListener);
            mFocusListener = null;
        }
    }

    /**
     * install the keyboard actions (open/close)
     * 
     * 
     */
    private void installKeyboardActions()
    {
        InputMap im = getAnchestorInputMap();
        SwingUtilities.replaceUIInputMap(mTray, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, im);
        ActionMap am = createActionMap();
        SwingUtilities.replaceUIActionMap(mTray, am);
    }

    /**
     * @return InputMap the anchestor inputmap
     */
    private InputMap getAnchestorInputMap() {
        // use the override key strokes
        return (InputMap) UIManager.get("Ur.Tray.anchestorInputMap");
    }    
    
    private ActionMap createActionMap()
    {
        ActionMap map = new ActionMapUIResource();
                
        // register the tray actions
        map.put("collapse", new ToogleTrayAction(true));
        // "collapse" and "expand" share one class. The flag selects which state change the action
        // performs.
        map.put("expand", new ToogleTrayAction(false));
        map.put("focusFirstItem", new HomeAction());
        map.put("focusLastItem", new EndAction());
        map.put("leaveContainer", new GuiKeyboardFocusManager.DefaultActions.LeaveContainer(mTray));
        
        return map;
    }
    
	/**
	 * This class toggles the Tray.
	 */
	protected class ToogleTrayAction extends AbstractAction
	{
		private boolean mCollapse;
		
		public ToogleTrayAction(boolean collapse)
		{
			mCollapse = collapse;
		}
		
		public void actionPerformed(ActionEvent e) 
		{
			WdpTray tray = mTray;
			KeyboardFocusManager kfm = KeyboardFocusManager
						.getCurrentKeyboardFocusManager();
            // Components are looked up with the focus manager's default traversal policy.
            FocusTraversalPolicy tp = kfm.getDefaultFocusTraversalPolicy(); 

            // An action only works when the tray is in the opposite state, so collapsing a
            // collapsed tray does nothing. After collapsing, focus goes to the first focusable
            // component in the tray. After expanding, focus moves to the component after the
            // current focus owner.
            if(tray.isExpanded() && mCollapse)
            {
                tray.toggle();
                // focus first focusable comp
                Component button = tp.getFirstComponent(tray);
				// This is null when the tray has no focusable component, and focus then stays
				// where it is.
				if (button != null) 
				{
					//set the focus to the first focusable component in the tray
                    button.requestFocusInWindow();
                }
            } 
            else if (!tray.isExpanded() && !mCollapse) 
            {
                tray.toggle();
                //set the focus to the next focusable component in the top container
                //of the tray
                kfm.focusNextComponent();
            }
		}
	}
    /**
     * 
     * if the focus is in the tray and the user press the HOME key, the
     * focus is set to the first focusable component of the tray
     */
    private class HomeAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            WdpTray tray = mTray;
            FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
            // This is null when nothing in the tray can take focus, and then nothing happens.
            Component item = tp.getFirstComponent(tray);
            if (item != null) {
                item.requestFocusInWindow();
            }
        }
    }

    /**
     * 
     * if the focus is in the tray and the user press the END key, the
     * focus is set to the last focusable component of the tray
     */
    private class EndAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            WdpTray tray = mTray;
            FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
            // This is null when nothing in the tray can take focus, and then nothing happens.
            Component item = tp.getLastComponent(tray);
            if (item != null) {
                item.requestFocusInWindow();
            }
        }
    }



}
