/*
 * Supplies the panel UI for content panes. It tags each pane with a "flavour" client property
 * chosen from its modalWindow, listMode and type client properties, and recomputes that tag
 * whenever one of those three properties changes. On installUI it also replaces the pane's
 * ancestor input map with bindings taken from UIManager and maps two action names to private
 * actions. One action focuses the first enabled, editable text field in tab order. The other opens
 * the context menu of the focus owner, using a GuiVComponent held weakly in the "guihostcomponent"
 * client property of that component or one of its ancestors.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaPanelUI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.event.GuiLocalPopupTriggerEvent;
import com.sap.platin.r3.control.sapawt.SAPOKCodeField;
import com.sap.platin.r3.control.sapawt.SAPTextField;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.lang.ref.WeakReference;

import javax.swing.AbstractAction;
import javax.swing.ComponentInputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * An implemenation of a PLAF for SAPContentPanes.
 * 
 * <p>
 * The panes has different backgrounds depending on the current type.
 */
public class SAPNovaContentPaneUI extends NovaPanelUI {

    /**    Construct a new instance
     *
     */
    public static ComponentUI createUI(JComponent x) {
        return new SAPNovaContentPaneUI();
    }

    /**
     * The plain flavour is set first; updateBackgroundStyle then replaces it when the pane is
     * modal or a full-screen list.
     */
    protected void installDefaults(JPanel p) {
        super.installDefaults(p);
        p.putClientProperty("flavour", "SAPContentPane");
        updateBackgroundStyle(p);
    }

    /**
     * The event source is the pane whose property changed; only the three properties read by
     * updateBackgroundStyle trigger a recomputation.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        super.propertyChange(pce);

        String propName = pce.getPropertyName();
        Object source = pce.getSource();
        if (("listMode".equals(propName))
            || ("modalWindow".equals(propName))
            || ("type".equals(propName))
            ) {
            updateBackgroundStyle(source);
        }
    }

    /**
     * Sources that are not JComponents are ignored. The modal flavour applies only while listMode
     * is not TRUE. For example, modalWindow=TRUE with listMode=TRUE and
     * type="userAreaWithFullScreenList" falls through to SAPListWindowContentPane. Any other
     * combination gets SAPContentPane.
     */
    private void updateBackgroundStyle(Object obj) {
        if (obj instanceof JComponent) {
            JComponent comp = (JComponent)obj;

            Object o = comp.getClientProperty("type");

            if  ((Boolean.TRUE.equals(comp.getClientProperty("modalWindow")))
                && !Boolean.TRUE.equals(comp.getClientProperty("listMode"))) {
                comp.putClientProperty("flavour", "SAPModalContentPane");
                // getRootPane() is used without a null check, so the pane must already sit in a
                // root pane when modalWindow is TRUE.
                comp.getRootPane().putClientProperty("flavour", null);
                // When T.race("MODAL_BG") returns true, the modal flavour just set is replaced by
                // the plain content-pane flavour.
                if (T.race("MODAL_BG")){
            	comp.putClientProperty("flavour", "SAPContentPane");
                }
            } else if (Boolean.TRUE.equals(comp.getClientProperty("listMode"))
                && "userAreaWithFullScreenList".equals(o)) {
                comp.putClientProperty("flavour", "SAPListWindowContentPane");
            } else {
                comp.putClientProperty("flavour", "SAPContentPane");
            }
        }
    }
    
    /**
     * Returns the GuiVComponent held in the component's guihostcomponent client property. It
     * returns null when the component is not a JComponent, has no such property, or the reference
     * has been cleared. The property must hold a WeakReference, or the cast fails.
     */
    private static GuiVComponent getController(Component tmp){
        GuiVComponent controller = null;
        if(tmp instanceof JComponent){
            WeakReference<GuiVComponent> wr =
                (WeakReference<GuiVComponent>)((JComponent)tmp).getClientProperty("guihostcomponent");
            if(wr != null && wr.get() != null) {
                controller = wr.get();
                return controller;
            }
        }
        return null;
    }
    
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // replaceUIInputMap and replaceUIActionMap set the UI-level parent maps, leaving any maps
        // the application put on the pane in place.
        installKeyboardActions(c);
    }

    protected void installKeyboardActions(JComponent c) {
        Object bindings[] = (Object[])UIManager.get("SAP.ContentPane.anchestorInputMap",
                                                             c.getLocale());
        // The bindings from SAP.ContentPane.anchestorInputMap must name the action keys put into
        // the action map below (focusFirstTextField, openContextMenu) to reach these actions.
        ComponentInputMap im = LookAndFeel.makeComponentInputMap(c, bindings);
        SwingUtilities.replaceUIInputMap(c, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, im);

        ActionMapUIResource am = new ActionMapUIResource();
        am.put("focusFirstTextField", new FocusFirstInputFieldAction());
        am.put("openContextMenu", new OpenContextMenuAction());
        SwingUtilities.replaceUIActionMap(c, am);
    }

    
    /**
     * Action that moves the focus to the first enabled and editable text field.
     */
    private class FocusFirstInputFieldAction extends AbstractAction{
        @Override
        public void actionPerformed(ActionEvent e) {            
            FocusTraversalPolicy ftp =
                GuiFocusTraversalPolicyManager.instance().getDefaultTabPolicy();
            JRootPane rootPane = SwingUtilities.getRootPane((Component)e.getSource());
            
            Component c = null;
            // Walks the default tab policy's cycle, starting at the first component of the event
            // source's root pane. It stops at the first SAPTextField that is enabled and editable
            // and is not the OK-code field, or when the walk comes back to the start. If nothing
            // qualifies, focus is left unchanged.
            Component first = ftp.getFirstComponent(rootPane);
            Component tmp = first;
            do {
                if (tmp instanceof SAPTextField &&
                    !(tmp instanceof SAPOKCodeField.OKCodeTextField)) {
                    SAPTextField tf = (SAPTextField)tmp;
                    if (tf.isEnabled() && tf.isEditable()) {
                        c = tmp;
                        break;
                    }
                }
                // Each step asks for the next component relative to the current component's own
                // focus cycle root, so fields inside nested focus cycles are also visited.
                tmp = ftp.getComponentAfter(tmp.getFocusCycleRootAncestor(), tmp);
            } while (tmp != first);
            if (c != null) {
                c.requestFocusInWindow();
            }
        }        
    }
    
     /**
      * Action that opens the context menu of the focused component.
      */
    private class OpenContextMenuAction extends AbstractAction{

        @Override
        public void actionPerformed(ActionEvent e) {            
            Component c = 
                KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            // The focus owner is passed to scrollComponentToView before its centre point is
            // converted to screen coordinates, so the point reflects its position after that call.
            GuiKeyboardFocusManager.scrollComponentToView(c);
            GuiVComponent controller = getCorrespondingController(c);
            
            // Centre of the focused component in its own coordinates; for example, a 120x20 field
            // gives (60,10). This point then becomes the screen point of the popup trigger.
            Point mouseClickPoint = new Point(c.getWidth()/2, c.getHeight()/2);
            SwingUtilities.convertPointToScreen(mouseClickPoint, c);
            
            if(controller != null){
                // The event is dispatched only when a controller was found and that controller has
                // a parent container; otherwise the action does nothing.
                GuiLocalPopupTriggerEvent localPopupTriggerEvent =
                    new GuiLocalPopupTriggerEvent(controller, mouseClickPoint, 
                                                  controller.isContextMenu(),0);
                BasicContainerI parentContainer = controller.getParentContainer();
                if(parentContainer != null){
                    parentContainer.guiEventOccurred(localPopupTriggerEvent);
                }
            }
           
        }
        
        /**
         * Climbs from the component through its parents until one yields a live controller.
         * Returns null when the start is not a Container or the top is reached without a match.
         */
        private GuiVComponent getCorrespondingController(Component c){
            GuiVComponent controller = null;
            Container tmp = (c instanceof Container) ? (Container) c : null;
            while(tmp != null){
                if(tmp instanceof JComponent){
                    controller = getController(tmp);
                    if(controller != null){
                        break;
                    }
                }
                tmp = tmp.getParent();
            }
            return controller;
        }
    }

    
}
