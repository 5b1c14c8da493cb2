package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ur.UrBorders;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.wdp.awt.WdpTransparentContainer;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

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

/**
 * WdpTransparentContainerUI provides the look &amp; feel for a
 * WdpTransparentContainer.
 */

public class WdpTransparentContainerUI extends WdpPanelUI implements PropertyChangeListener {

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpTransparentContainerUI.java#1 $";

    /**
     * Create a UI delegate for the given transparent container component.
     * 
     * @param c the transparent container component.
     * @return the UI delegate.
     */

    public static ComponentUI createUI(JComponent c)
    {
        return new WdpTransparentContainerUI();
    }

    /**
     * reference of transparent container 
     */
    private WdpTransparentContainer mContainer;

    /**
     * Install UI default settings.
     */
    public void installUI(JComponent c) {
        // Set before super.installUI so that mContainer is already available if installDefaults,
        // and with it installKeyboardActions, runs during that call.
        mContainer = (WdpTransparentContainer) c;
        super.installUI(c);
        
        // Only this property switches the focus border and the focus listener in propertyChange.
        c.addPropertyChangeListener("isLayoutContainer", this);
    }

    /**
     * Installs the defaults and the keyboard actions.
     * 
     * @param p a transparet container
     */
    protected void installDefaults(JPanel p)
    {
        super.installDefaults(p);
    	installKeyboardActions(p);
    }

    /**
     * Installs UI keyboard actions e.g. leaveContainer action.
     * 
     * @param p transparent container
     */
    protected void installKeyboardActions(JPanel p)
    {
        // install the override InputMap
        InputMap inputMap = (InputMap)UIManager.get("Ur.TransparentContainer.anchestorInputMap");
        // These key strokes from the UI defaults are active while a descendant of the container
        // has focus. "leaveContainer" is resolved by the action map below.
        SwingUtilities.replaceUIInputMap(mContainer, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
        
        // install the override ActionMap
        ActionMap actionMap = createActionMap();
        SwingUtilities.replaceUIActionMap(mContainer, actionMap);
    }

    private ActionMap createActionMap()
    {
        ActionMap map = new ActionMapUIResource();
        // register leaveContainer action
        map.put("leaveContainer", new LeaveContainerAction(mContainer));
        return map;
    }
    
    /**
     * Uninstall the transparent container UI.
     */

    public void uninstallUI(JComponent c)
    {
        super.uninstallUI(c);
        c.removePropertyChangeListener(this);
        c.removePropertyChangeListener("isLayoutContainer", this);
        c.removeFocusListener(mFocusListener);
    }
    
    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        Border border = mContainer.getBorder();
        Object newValue = evt.getNewValue();
        String propertyName = evt.getPropertyName();
        
        // Events with other property names are handled only by the superclass.
        if ("isLayoutContainer".equals(propertyName))
        {
            // The cast unboxes the new value, so a null value throws NullPointerException. Layout
            // containers get no focus border. A plain focus border is removed, and a compound
            // border keeps only its inside border.
            if((Boolean)newValue)
            {
                // we want to remove the focus border
                if (border instanceof UrBorders.UrFocusBorder)
                {
                    // delete from border if not complex border
                    mContainer.setBorder(null);
                } 
                else if (border instanceof CompoundBorder)
                {
                    // keep only the inside border
                    mContainer.setBorder(((CompoundBorder)border).getInsideBorder());
                }
                
                mContainer.removeFocusListener(mFocusListener);
            } else {
                // we want to add the focus border
                if (border == null) 
                {
                    mContainer.setBorder(new UrBorders.UrFocusBorder());
                } 
                else 
                {
                    // The focus border goes outside the existing border. The layout-container
                    // branch relies on this order when it keeps only the inside border.
                    mContainer.setBorder(new CompoundBorder(new UrBorders.UrFocusBorder(), border));
                }
                
                mContainer.addFocusListener(mFocusListener);
            }
        }
    }
    
    private class LeaveContainerAction extends GuiKeyboardFocusManager.DefaultActions.LeaveContainer{

        public LeaveContainerAction(Container c) {
            super(c);
        }

        /* (non-Javadoc)
         * @see com.sap.platin.base.util.GuiKeyboardFocusManager.DefaultActions.LeaveContainer#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e) {
            // Leaving the container by key is suppressed while it acts as a layout container.
            if (!mContainer.isLayoutContainer()) {
                super.actionPerformed(e);
            }
        }
        
        
    }
}
