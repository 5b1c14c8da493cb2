package com.sap.platin.base.control.usability.util;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.Set;
import java.util.Stack;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 *************************************************************************
 * This class 
 * <ul>
 * <li> scans all containers inside the window of a component and collects
 *      the key strokes of their input maps for
 *      <code>WHEN_IN_FOCUSED_WINDOW</code>.
 * <li> If a menu bar is found, it adds the accelerators of all enabled
 *      menu items, described by their complete menu path.
 * </ul>
 * <p>
 */
public class WindowKeyMap extends AbstractComponentKeyMap {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/control/usability/util/WindowKeyMap.java#1 $";

    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------
    /**
     * This constructor creates the map from the window of
     * the 'component'.
     * @param component The component of interest.
     */
    public WindowKeyMap(
        Component component, 
        Set<? extends AWTKeyStroke> exc1, 
        Set<? extends AWTKeyStroke> exc2) 
    {
        // Binding keys are extended by default.
        this(component, exc1, exc2, true);
    }

    //--------------------------------------------------------------------------
    /**
     * This constructor creates the map from the window of
     * the 'component'.
     *
     * @param   component   The component of interest.
     * @param   extendBindingKey  passed on to the input map enumeration.
     */
    public WindowKeyMap(
        Component component, 
        Set<? extends AWTKeyStroke> exc1, 
        Set<? extends AWTKeyStroke> exc2,
        boolean extendBindingKey) 
    {
        super(component, exc1, exc2, extendBindingKey);
    }

    //--------------------------------------------------------------------------
    /**
     * Collects the key strokes of all containers in the window of the source
     * component and the accelerators of its menu bar.
     * @param   component   The component to deal with.
     * @param   exc1        keys to be filtered
     * @param   exc2        keys to be filtered
     * @param   extendBindingKey passed on to the input map enumeration.
     */
    protected void storeKeyStrokes(
        Component component, Set<? extends AWTKeyStroke> exc1, Set<? extends AWTKeyStroke> exc2, boolean extendBindingKey) {
        // Get the information from the outermost parent class...
        Window window = SwingUtilities.getWindowAncestor(component);
        // A component outside any window leaves the map empty.
        if (window == null)
            return;
        
        // Build the stack of components
        Stack<Container> containerStack = new Stack<>();
        // Depth-first traversal with an explicit stack instead of recursion. Children are popped
        // in reverse order.
        containerStack.push(window);
        while (!containerStack.empty()) {
            Container container = containerStack.pop();

            // The Window itself is no JComponent and adds no bindings, but its children are still
            // pushed.
            if(container instanceof JComponent) {
                JComponent jcomp = (JComponent)container;

                // Traversal keys
                Set<AWTKeyStroke> ftkSet1 = null;
                Set<AWTKeyStroke> ftkSet2 = null;
                Set<AWTKeyStroke> ftkSet3 = null;
                Set<AWTKeyStroke> ftkSet4 = null;

                // If focus traversal is enabled, the traversal keys are
                // passed on to be filtered out.
                if (jcomp.getFocusTraversalKeysEnabled()) {
                    // When traversal keys are disabled, the sets stay null and those keys are not
                    // filtered out.
                    ftkSet1 = jcomp.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
                    ftkSet2 = jcomp.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
                    ftkSet3 = jcomp.getFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS);
                    ftkSet4 = jcomp.getFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS);
                }

                // Only bindings that fire anywhere in the focused window are collected.
                super.enumerateInputMap((JComponent)container,
	                                    JComponent.WHEN_IN_FOCUSED_WINDOW, 
	                                    ftkSet1, ftkSet2, ftkSet3, ftkSet4,
	                                    exc1, exc2, extendBindingKey);
            }

            // Push the child containers
            Component[] componentList = container.getComponents();
            for (int i=0; i < componentList.length; i++) {

                // Every Swing component is a Container, so leaf JComponents are visited as well.
                if (componentList[i] instanceof Container) {
                    containerStack.push((Container)componentList[i]);
                }
            }
        }

        // Scan the menu bar
        JRootPane root = SwingUtilities.getRootPane(component);
        // The menu bar is taken from the component's root pane, not from the window.
        JMenuBar menubar = getMenuBar(root);
        if(menubar != null) {
            // Start a stack with top element
            Stack<MenuElement> menuStack = new Stack<MenuElement>();
            menuStack.push(menubar);
        
            while (!menuStack.empty()) {
                MenuElement element=menuStack.pop();
                Component comp=element.getComponent();

                if(comp instanceof JMenuItem) {
                    JMenuItem item = (JMenuItem)comp;

                    KeyStroke key = item.getAccelerator();
                    // Items without an accelerator or that are disabled are not listed.
                    if(key!=null && item.isEnabled()) {                        
                        // Build the menu path from the item up to the top
                        String menuPath = "";
                        boolean isFirst = true; 

                        // Each ancestor up to the window adds one name to the front. Ancestors
                        // that are neither menu items nor popups invoked by a menu item add "**".
                        for (Component parent = item; parent != null; parent=nextMenuParent(parent)) {
                            String itemName = "**"; // placeholder for parents that are no menu items
                            if(parent instanceof JMenuItem) {
                                itemName = ((JMenuItem)parent).getText();
                            }
                            else if(parent instanceof JPopupMenu) {
                                Component invoker = ((JPopupMenu)parent).getInvoker();
                                if(invoker instanceof JMenuItem) {
                                    itemName = ((JMenuItem)invoker).getText();
                                }
                            }
                            
                            if(isFirst) {
                                menuPath = itemName;
                                isFirst = false;
                            }
                            else {
                                // insert new name at front
                                menuPath = String.format("%s / %s",itemName, menuPath);
                            }
                        }
                        // Only the two exclusion sets are applied here; traversal keys are not
                        // filtered for accelerators.
                        if (!super.containsKeyCheck(key, exc1, exc2, null, null, null, null)) {
                            // The "$" prefix makes lookupDescription show the path verbatim
                            // instead of looking it up.
                            super.put(key, "$" + menuPath);
                        }
                    }
                }

                // Placing all sub elements onto the stack. 
                MenuElement[] elementList = element.getSubElements();
                // Sub-elements of a menu include its popup, so nested menus are walked too.
                for (int i=0; i < elementList.length; i++) {                        
                    menuStack.push(elementList[i]);
                }
            }
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the next element of the menu path: for a popup invoked by a
     * menu item inside an outer menu's popup that popup, else the component's parent.
     */
    private static Component nextMenuParent(Component c) {
        if (c instanceof JPopupMenu) {
            Component invoker = ((JPopupMenu)c).getInvoker();
            if (invoker instanceof JMenuItem && invoker.getParent() instanceof JPopupMenu)
                return invoker.getParent();
        }
        return c.getParent();
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the JMenuBar of the root pane or searches for it
     * below the layered pane.
     */
    private JMenuBar getMenuBar(JRootPane root) {
        if(root == null)
            return null;
        JMenuBar menuBar = root.getJMenuBar();
        
        // Without a menu bar set on the root pane, the layered pane is searched instead.
        if(menuBar == null)
            menuBar = cycleForMenuBar(root.getLayeredPane(), root.getContentPane());
            
        return menuBar;
    }

    //--------------------------------------------------------------------------
    /**
     * Loops in all components starting from <code>layered pane</code>,
     * skipping the content pane.
     * Returns the JMenuBar instance or null.
     */
    private JMenuBar cycleForMenuBar(Component component, Container contentPane) {
        if (component instanceof javax.swing.JMenuBar) 
        {
            return (JMenuBar)component;
        }
        else {
            // The content pane is not searched, so a menu bar placed inside it is not found.
            if(component == contentPane)
                return null;
            else if(component instanceof Container) {

                // Recursively search.
                JMenuBar ret = null;
                
                Component[] cl = ((Container)component).getComponents();
                for (int i = 0; i < cl.length; i++) {
                    ret = cycleForMenuBar(cl[i], contentPane);
                    // The first menu bar found in component order is used.
                    if(ret != null)
                        return ret;
                }
            }
        }
        return null;
    }
}
