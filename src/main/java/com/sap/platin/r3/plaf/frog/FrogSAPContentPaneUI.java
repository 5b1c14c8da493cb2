/*
 * Gives the content pane keyboard shortcuts that work while any component inside it has focus.
 * installUI binds keys listed in the UI defaults to three named actions. One moves focus to the
 * first enabled, editable text field in tab order, skipping the OK-code field. Another opens a
 * context menu by sending a popup-trigger event to the parent container of the nearest controller
 * above the focused component. A third looks for a window menu on the focus owner's root.
 * Controllers are found through a weak reference kept in each component's "guihostcomponent"
 * client property.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.event.GuiLocalPopupTriggerEvent;
import com.sap.platin.r3.control.sapawt.SAPOKCodeField;
import com.sap.platin.r3.control.sapawt.SAPTextField;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.lang.ref.WeakReference;

import javax.swing.AbstractAction;
import javax.swing.ComponentInputMap;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import sun.swing.DefaultLookup;

/**
 * This class implements UI for the <code>SAPPane</code> component
 *
 */
public class FrogSAPContentPaneUI extends BasicPanelUI
{
    /**
     * @see javax.swing.plaf.ComponentUI#createUI
     */
    public static ComponentUI createUI(JComponent x)
    {
        // Each pane gets its own UI instance.
        return new FrogSAPContentPaneUI();
    }

    /**
     * Returns null when the client property is absent or its referent has been collected. The cast
     * means callers must pass a JComponent, and both callers check for that first.
     */
    private static GuiVComponent getController(Component tmp) {
        WeakReference<GuiVComponent> wr = (WeakReference<GuiVComponent>)((JComponent)tmp).getClientProperty("guihostcomponent");
        if (wr != null && wr.get() != null)
            return wr.get();
        
        return null;
    }
    
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        
        installKeyboardActions(c);
    }

    protected void installKeyboardActions(JComponent c) {
        
        // The bindings come from the UI defaults under this key. Each binding's action name must
        // match one of the names put into the action map below, or that key does nothing.
        Object[] bindings = (Object[])DefaultLookup.get(c, this,
        "SAP.ContentPane.anchestorInputMap");
        
        ComponentInputMap im = LookAndFeel.makeComponentInputMap(c, bindings);
        // The ancestor-of-focused condition lets the keys fire while any descendant, such as a
        // text field, holds focus, not only the pane itself.
        SwingUtilities.replaceUIInputMap(c, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, im);
        
        ActionMapUIResource am = new ActionMapUIResource();
        am.put("focusFirstTextField", new FocusFirstInputFieldAction());
        am.put("openContextMenu", new OpenContextMenuAction());
        am.put("openLocalMenu", new OpenLocalMenuAction());
        
        SwingUtilities.replaceUIActionMap(c, am);
    }
    
    private class FocusFirstInputFieldAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            FocusTraversalPolicy ftp = 
                GuiFocusTraversalPolicyManager.instance().getDefaultTabPolicy();
            
            JRootPane rootPane = SwingUtilities.getRootPane((Component)e.getSource());
            // The search starts at the first component of the default tab policy in the root pane
            // of the event source. The loop walks forward in tab order until it wraps back to that
            // start.
            Component first = ftp.getFirstComponent(rootPane);
            
            Component tmp = first;
            Component c = null;
            do {
                // OK-code fields are skipped even though they are text fields, so focus lands in
                // the screen's own input fields.
                if(tmp instanceof SAPTextField &&
                      !(tmp instanceof SAPOKCodeField.OKCodeTextField)) {
                    
    
                    SAPTextField tf = (SAPTextField)tmp;
    
                    // Disabled or read-only fields are passed over. A continue inside a do-while
                    // still evaluates the wrap-around condition.
                    if(!tf.isEnabled() || !tf.isEditable()) {
                        tmp = ftp.getComponentAfter(tmp.getFocusCycleRootAncestor(), tmp);
                        continue;
                    }
                    
                    c = tmp;
                    break;
                }
                
                tmp = ftp.getComponentAfter(tmp.getFocusCycleRootAncestor(), tmp);
            } while(tmp != first);
            
         
            // If no field qualifies, focus stays where it is.
            if(c != null)
                c.requestFocusInWindow();
                
        }
    }

    private class OpenContextMenuAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Uses the current focus owner rather than the event source, so the menu belongs to
            // the component the user is working in.
            Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            
            // Make sure cursor is visible
            GuiKeyboardFocusManager.scrollComponentToView(c);
            
            GuiVComponent controller = getCorrespondingController(c);

            // The popup is anchored at the centre of the focused component in screen coordinates.
            // For example, a 100x20 field whose top-left corner is at screen (300,200) gives
            // (350,210).
            Point mouseClickPoint = new Point(c.getWidth()/2, c.getHeight()/2);
            SwingUtilities.convertPointToScreen(mouseClickPoint, c);

            if (controller != null) {
                // The event carries the controller's isContextMenu flag and is dispatched to the
                // parent container. Nothing happens if either the controller or its parent
                // container is missing.
                GuiLocalPopupTriggerEvent localPopupTriggerEvent = 
                  new GuiLocalPopupTriggerEvent(controller,
                                                mouseClickPoint,
                                                controller.isContextMenu(),
                                                0);
                
                BasicContainerI parentContainer = controller.getParentContainer();
                
                if(parentContainer != null)
                    parentContainer.guiEventOccurred(localPopupTriggerEvent);
            }
        }        
        
        /**
         * Walks from c up the parent chain and returns the first JComponent that carries a live
         * controller reference, or null. A start that is not a Container yields null at once.
         */
        private GuiVComponent getCorrespondingController(Component c) {
            Container tmp = c instanceof Container ? (Container)c : null;
            
            while(tmp != null) {
                if(tmp instanceof JComponent) {
                    GuiVComponent controller = 
                        getController(tmp);
                    
                    if(controller != null) {
                        return controller;
                    }
                }
                
                tmp = tmp.getParent();
            }
            
            return null;
        }
    }
    
    private class OpenLocalMenuAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // A window menu is taken either from the root itself or from the controller attached
            // to a JComponent root.
            Component fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            
            Component root = SwingUtilities.getRoot(fo);
            GuiWindowMenuI w = null;
            
            if(root instanceof GuiWindowMenuI) {
                w = (GuiWindowMenuI)root;
            }
            else if(root instanceof JComponent) {
                GuiVComponent tmp =  
                    getController(root);
            
                if(tmp instanceof GuiWindowMenuI)
                    w = (GuiWindowMenuI)tmp;
            }
        }
    }
}
