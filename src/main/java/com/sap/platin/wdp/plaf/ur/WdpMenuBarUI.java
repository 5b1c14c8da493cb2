package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.wdp.api.Standard.MenuBarDesign;
import com.sap.platin.wdp.awt.WdpMenuBar;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

/**
 * The UI for WdpMenuBar.
 *
 */
public class WdpMenuBarUI extends BasicMenuBarUI implements PropertyChangeListener 
{
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpMenuBarUI.java#1 $";

    private RouteFocusMenuBarFocusListener mFocusListener;

    /**
     * @see javax.swing.plaf.ComponentUI#createUI
     */
    public static ComponentUI createUI(JComponent c) { 
        // Each bar gets its own delegate, because the delegate keeps the bar in menuBar and
        // registers itself as that bar's property listener.
        return new WdpMenuBarUI(); 
    }
    
    /**
     * @see javax.swing.plaf.basic.BasicMenuBarUI#installUI
     */
    public void installUI(JComponent c) {
        // super.installUI sets menuBar first, which propertyChange relies on.
        super.installUI(c);
        c.addPropertyChangeListener(this);
        // The focus listener hooks the root pane now if there is one, and otherwise when the bar
        // is added to a window.
        mFocusListener = new RouteFocusMenuBarFocusListener(c);
        c.addFocusListener(mFocusListener);
    }

    /* ----------------------------------------------------------------------------------- 
     * Painting
     * ----------------------------------------------------------------------------------- */ 
    
    /**
     * Paint the background of the WDPMenuBar, when it is opaque.
     * @see javax.swing.plaf.ComponentUI#update
     */
    public void update(Graphics g, JComponent c) {
        // Only an opaque bar fills its background, so a transparent bar lets its parent show
        // through.
        if (c.isOpaque()) {
            g.setColor(ResManager.getColor(c, "Ur.MenuBar.background"));
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        // Painting after the fill keeps the menus on top of the background.
        paint(g, c);
    }


    /* ----------------------------------------------------------------------------------- 
     * uninstallUI
     * ----------------------------------------------------------------------------------- */ 
    
    /**
     * @see javax.swing.plaf.basic.BasicMenuBarUI#uninstallUI
     */
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        
        c.removePropertyChangeListener(this);
        if (mFocusListener != null)
        {
            c.removeFocusListener(mFocusListener);
            mFocusListener.uninstall(c);
            mFocusListener = null;
        }
    }
    
    
    /* ----------------------------------------------------------------------------------- 
     * PropertyChange
     * ----------------------------------------------------------------------------------- */ 
    
    /**
     * @see java.beans.PropertyChangeListener#propertyChange
     */
    public void propertyChange(PropertyChangeEvent evt)
    {	
        if (evt.getPropertyName().equals("design"))
        {
            // STANDARD makes the bar opaque and TRANSPARENT clears it. Any other value leaves
            // opacity as it was but still repaints.
            if (evt.getNewValue().equals(MenuBarDesign.STANDARD))
            {
                menuBar.setOpaque(true);
            } else if(evt.getNewValue().equals(MenuBarDesign.TRANSPARENT))
            {
                menuBar.setOpaque(false);
            }
            menuBar.repaint();
            // Only top level menus follow the bar's design. Submenus keep their own opacity.
            for (int i = 0; i < menuBar.getComponentCount(); i++)
            {
                Component comp = menuBar.getComponent(i);
                if (comp instanceof JMenu
                    && ((JMenu)comp).isTopLevelMenu()) 
                {                    
                    if (evt.getNewValue().equals(MenuBarDesign.STANDARD))
                    {
                        ((JMenu)comp).setOpaque(true);
                    } else if(evt.getNewValue().equals(MenuBarDesign.TRANSPARENT))
                    {
                        ((JMenu)comp).setOpaque(false);
                    }
                    comp.repaint();
                }
            }
        }
    }

    /**
     * Gets a focus when the focus is in RootPane and TAB key is pressed, 
     * then the focus will route to MenuBar.
     * When the focus is on a MenuBar, then a dropdown menu may or may not appear and
     * the first menu item will get a focus accordingly.
     */
    public class RouteFocusMenuBarFocusListener implements FocusListener
    {
        //the last button, that was selected at leaving the menu or submenu.  
        private MenuElement mSelectedElement = null;
        //if true, this FocusListener works, false - no.
        private boolean mEnabled = true; 
        private AncestorListener mAncestorListener;
        /**
         * These three fields are set only while a root pane is hooked, and are null otherwise.
         */
        private RootPaneTraversalListener mRootPaneListener;
        private MenuSelectionChangeListener mMenuSelectionListener;
        private JRootPane mRootPane;
        
        public RouteFocusMenuBarFocusListener(JComponent c)
        {
            // The root pane is null while the bar is not yet in a window. The ancestor listener
            // hooks it later.
            JRootPane rootPane = SwingUtilities.getRootPane(c);
            if (rootPane != null)
            {
                addMenuListener(rootPane);
            }
            mAncestorListener = new WindowAncestorListener();
            c.addAncestorListener(mAncestorListener);
        }
        
        private void uninstall(JComponent c)
        {
            c.removeAncestorListener(mAncestorListener);
            if (mRootPane != null)
            {
                removeMenuListener();
            }
        }
        
        /**
         * Allows an access to MenuBar from keyboard, when it is opened 
         * Adds RootPaneTraversalListener and MenuSelectionChangeListener
         */ 
        private void addMenuListener(JRootPane rootPane)
        {
            mRootPaneListener = new RootPaneTraversalListener();
            mMenuSelectionListener = new MenuSelectionChangeListener(rootPane);
            mRootPane = rootPane;
            
            rootPane.addKeyListener(mRootPaneListener);
            // The default manager is shared by every menu in the application, so the listener sees
            // all selection changes. stateChanged filters them by p[0].
            MenuSelectionManager.defaultManager().addChangeListener(mMenuSelectionListener);
        }
        
        /**
         * Removes RootPaneTraversalListener and MenuSelectionChangeListener, 
         * then an access to MenuBar from keyboard will be broken.
         */ 
        private void removeMenuListener()
        {
            // Pairs with addMenuListener. Clearing the fields lets the next ancestorAdded hook a
            // new root pane.
            mRootPane.removeKeyListener(mRootPaneListener);
            MenuSelectionManager.defaultManager().removeChangeListener(mMenuSelectionListener);         
            
            mRootPaneListener = null;
            mMenuSelectionListener = null;
            mRootPane = null;
        }
        
        /**
         * Provides traversing from RootPane to MenuBar and vice versa.
         */
        private class RootPaneTraversalListener implements KeyListener
        {
            
            public void keyPressed(KeyEvent e)
            {
                // Press, release and typed events all take the same route, so every part of a
                // traversal keystroke is redirected alike.
                redirectKeyEvent(e);
            }
            
            public void keyReleased(KeyEvent e)
            {
                redirectKeyEvent(e);
            }
            
            public void keyTyped(KeyEvent e)
            {
                redirectKeyEvent(e);
            }
            
            private void redirectKeyEvent(KeyEvent e)
            {
                KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                Component comp = kfm.getFocusOwner();
                //Only react if the keyboard event is sent to the RootPane:
                if (comp instanceof JRootPane)
                {   
                    //Handle event only if no shortcut module can interfere
                    InputMap wim = SwingUtilities.getUIInputMap((JComponent)comp, JComponent.WHEN_IN_FOCUSED_WINDOW);
                    MenuSelectionManager msm = MenuSelectionManager.defaultManager();
                    GuiTraversalKeys gtk = GuiTraversalKeys.instance();
                    MenuElement[] path = msm.getSelectedPath();
                    // Events already consumed by another listener are left alone.
                    if (e.isConsumed()) {
                        return;
                    } else if (wim != null && wim.get(KeyStroke.getKeyStrokeForEvent(e)) != null) {
                        return;
                    } else if (path.length == 0) {
                        // do nothing
                        //Process only traversal keys (TAB and SHIFT TAB)
                    } else if (gtk.isFocusTraversalKey(e)
                        && !gtk.isVerticalTabbingMode(e)) 
                    {
                        // focusGained returns early while mEnabled is false. The flag is restored
                        // right after the selection is cleared.
                        setEnabled(false);
                        msm.clearSelectedPath();
                        setEnabled(true);
                        // path[0] is the menu bar, so the traversal key is re-dispatched as if it
                        // came from the bar rather than the root pane.
                        e.setSource(path[0]);
                        //redirect event to the currently open menu
                        kfm.dispatchKeyEvent(e);
                    }
                }
            }
            
        }
        
        public void focusGained(FocusEvent e)
        {   
            // Disabled only for the duration of the clear in redirectKeyEvent.
            if(!mEnabled)
            {
                return;
            }
            
            // This listener is added only to the bar passed to installUI.
            JMenuBar menubar = (JMenuBar) e.getSource();
            // Swing menu path of exactly two elements: the bar, then one top level menu.
            MenuElement[] me_new = new MenuElement[2];
            
            // mSelectedElement is set for any WdpMenuBar's selection, so an element that is not
            // inside this bar is dropped.
            if (mSelectedElement != null
                    && !SwingUtilities.isDescendingFrom(mSelectedElement.getComponent(), menubar)) 
            {
                mSelectedElement = null;
            }

            me_new[0] = menubar;
            me_new[1] = null;

            //if a submenu or a menu IS set as mSelected, then it gets a focus, 
            //otherwise the first visible and enabled menuItem gets a focus
            if (mSelectedElement != null && (e.getOppositeComponent() instanceof JRootPane)) 
            {
                me_new[1] = mSelectedElement;
            } else 
            {                
                //need to find first enabled menuItem 
                for (int i = 0; i < menubar.getComponentCount(); i++) {
                    // Every child of the bar must be a JMenu, or this cast throws
                    // ClassCastException.
                    JMenu menu = (JMenu) menubar.getComponent(i);
                    if (menu.isEnabled()) {
                        me_new[1] = menu;
                        break;
                    }
                }
                //no enabled menu found, fall back to the first one
                if (me_new[1] == null)
                {
                    // A bar with no children has nothing to select.
                    if (menubar.getComponentCount() == 0)
                    {
                        return;
                    }
                    me_new[1] = (JMenu) menubar.getComponent(0);
                }               
            }

            //this approach is used to get "final" reference for usage in the runnable class.
            final MenuElement[] menuPath = me_new;

            SwingUtilities.getWindowAncestor(menubar);
            
            // The path is selected after pending events. It is set only if a WdpMenuBar still owns
            // the focus by then, so a focus change that has moved on opens nothing.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    Component fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    if ((fo instanceof WdpMenuBar))
                    {
                        MenuSelectionManager msm = MenuSelectionManager.defaultManager();
                        // Clearing first deselects whatever menus the previous path had open.
                        msm.clearSelectedPath(); 
                        msm.setSelectedPath(menuPath);
                    }
                }
            });
        }//end of focusGained
        
        public void focusLost(FocusEvent e)
        {
        }
    
        /**
         * This method allows an external module to set the enabled variable to true or false
         */
        public void setEnabled(boolean enabled)
        {   
            mEnabled = enabled;
        }
        
        /**
         * Object to detect when the main window for this menubar is opened or closed
         */
        private class WindowAncestorListener implements AncestorListener
        {
            public void ancestorAdded(AncestorEvent event)
            {
                // Hooks the root pane once the bar becomes part of a window.
                if (event.getID() == AncestorEvent.ANCESTOR_ADDED)
                {
                    JRootPane rootPane = SwingUtilities.getRootPane(event.getComponent());
                    if (rootPane != null && mRootPane == null)
                    {
                        addMenuListener(rootPane);
                    }
                }
            }
            public void ancestorMoved(AncestorEvent event)
            {
            }
            public void ancestorRemoved(AncestorEvent event)
            {
                if (event.getID() == AncestorEvent.ANCESTOR_REMOVED)
                {
                    // Unhooks when the bar leaves its window, so the shared manager keeps no
                    // listener for it.
                    removeMenuListener();
                }
            }
            
        }
        
         /**
         * Object to react when a menu has been selected or deselected
         */
        private class MenuSelectionChangeListener implements ChangeListener
        {
            //That map to be an extention of the urInputMap of the RootPane
            private ComponentInputMap urInputMap;
             //For comparision, to remove keys from inputMap 
            //from RootPane only once
            private MenuElement[] lastPathSelected;

            
            public MenuSelectionChangeListener(JRootPane rootPane)
            {   
                // The extra bindings are built once per root pane. The action names they use are
                // registered in the same step.
                urInputMap = getRootPaneInputMap(rootPane);
                modifyRootPaneActionMap(rootPane);
            }
            
            
            public void stateChanged(ChangeEvent e) 
            {
                MenuSelectionManager msm = (MenuSelectionManager) e.getSource();
                //p[0] is the menu bar, while p[1] is the top level menu, if the menu is selected
                //otherwise the path is empty, if no menu is selected
                MenuElement[] p = msm.getSelectedPath();
                // A selection is accepted only if the path is non-empty and nothing was remembered
                // before, or it comes from the same bar as last time. Otherwise the keys are
                // removed.
                if ((p.length != 0)
                    && ((lastPathSelected == null)
                        || (lastPathSelected.length == 0) 
                        || (p[0] == lastPathSelected[0])) ) 
                {

                    // A path of the bar alone changes nothing.
                    if (p.length > 1)
                    {
                        lastPathSelected = p;
                        if (p[0] instanceof WdpMenuBar)
                        {
                            // addKeys ignores bars other than this delegate's own.
                            addKeys((WdpMenuBar)p[0]);
                            //set a track of the focused element
                            mSelectedElement = p[1];
                        }
                    }
                } else
                {
                    // lastPathSelected is reset so that the next selection from any bar is
                    // accepted again.
                    removeKeys();
                    if (lastPathSelected != null)
                    {
                        lastPathSelected = null;
                    }
                }
                
            }//end of stateChanged
            
            /**
             * Add ComponentInputMap to a JRootPane, that contains user's specialised
             * key bindings for this Pane.
             */
            private void addKeys(WdpMenuBar wdpMenuBar)
            {
                // Only the bar owned by this delegate installs bindings.
                if (menuBar != wdpMenuBar)
                {
                    return;
                }
                
                JRootPane rootPane = SwingUtilities.getRootPane(menuBar);
                if (rootPane == null)
                {
                    return;
                }
               
                InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
                // If urInputMap is already anywhere in the parent chain, installing it again would
                // make the chain loop back on itself.
                for (InputMap pim = im; pim != null; pim = pim.getParent()) 
                {
                    if (pim == urInputMap)
                    {
                        return;
                    }
                }
                // urInputMap goes in front of the current map. Its bindings take precedence while
                // a menu is open, and the old map stays reachable as its parent. Both maps belong
                // to the same root pane, as ComponentInputMap.setParent requires.
                urInputMap.setParent(im);
                rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, urInputMap);
            }
            
            /**
             * Removes ComponentInputPane from a JRootPane. 
             * This ComponentInputPane contains user's specialised
             * key bindings for a MenuBar to be added to JRootPane.
             * And the old bindings will work.
             */
            private void removeKeys()
            {
                JRootPane rootPane = SwingUtilities.getRootPane(menuBar);
                if (rootPane == null)
                {
                    return;
                }
                InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
                if (im == null)
                {
                    return;
                }
                // urInputMap is on top, so its parent becomes the map again. A new empty map is
                // used when nothing lies beneath.
                if (im == urInputMap)
                {
                    if (im.getParent() == null)
                    {
                        rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, 
                            new ComponentInputMap(rootPane));
                    } else
                    {
                        rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, 
                            im.getParent());
                    }
                    return;
                }
                
                //Otherwise a removing is needed
                InputMap cim = im;
                // If urInputMap is not in the chain at all, nothing changes.
                for (InputMap pim = cim.getParent(); pim != null; cim = pim, pim = pim.getParent())
                {
                    if (pim == urInputMap) {
                        cim.setParent(pim.getParent());
                        return;
                    }
                }
            }
            
            
            private ComponentInputMap getRootPaneInputMap(JRootPane rootPane)
            {   
                // The look and feel must define this map, or the next line throws
                // NullPointerException.
                InputMap urMap = (InputMap) UIManager.get("Ur.MenuBar.focusInputMap");
                ComponentInputMap cim = new ComponentInputMap(rootPane);
                
                // allKeys includes bindings inherited from urMap's parents, so the copy is flat.
                KeyStroke [] keyList = urMap.allKeys();
                for (int i = 0; i < keyList.length; i++)
                {
                   cim.put(keyList[i], urMap.get(keyList[i]));    
                }
                //Ctrl+F1 routes the tooltip request to the menu bar
                cim.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK),
                    "postTipWDMenuBar");                
                return cim;
            }   
            
            private void modifyRootPaneActionMap(JRootPane rootPane)
            {
                // An action is added only if the root pane has none under that name, so existing
                // actions with these names are kept.
                ActionMap map = rootPane.getActionMap(); 
                if (map == null)
                {
                    map = new ActionMap();
                    rootPane.setActionMap(map);
                }
                if (map.get("focusFirstItem") == null)
                {
                    map.put("focusFirstItem", new HomeMenuBarAction());
                }
                
                if (map.get("focusLastItem") == null)
                {
                    map.put("focusLastItem", new EndMenuBarAction());
                }
                
                if (map.get("postTipWDMenuBar") == null)
                {
                    map.put("postTipWDMenuBar", new ShowTooltipRouterAction());
                }
                
            }
            
            private abstract class AbstractMenuBarAction extends AbstractAction
            {
                public void actionPerformed(ActionEvent e) 
                {
                    MenuSelectionManager msm = MenuSelectionManager.defaultManager();
                    //the menu path (the path[0] - a MenuBar, path[1] - currently selected menu
                    MenuElement[] p = msm.getSelectedPath();
                    // Acts only while a top level menu is open, that is, while the path holds more
                    // than the bar.
                    if (p.length > 1) 
                    {
                        if (p[0] instanceof WdpMenuBar)
                        {
                            perform((WdpMenuBar)p[0]);
                        }
                    }
                }
                
                protected abstract void perform(WdpMenuBar menubar);
            }
            
            private class HomeMenuBarAction extends AbstractMenuBarAction
            {
                protected void perform(WdpMenuBar menubar)
                {   
                    JMenu menu = (JMenu) menubar.getComponent(0);
                    // doClick(100) holds the pressed state for 100 ms before the click completes.
                    menu.doClick(100);
                }
            }           
            
            private class EndMenuBarAction extends AbstractMenuBarAction
            {
                protected void perform(WdpMenuBar menubar)
                {   
                    JMenu menu = (JMenu) 
                        menubar.getComponent(menubar.getComponentCount() - 1);
                    menu.doClick(100);
                }
            }       
            
            private class ShowTooltipRouterAction extends AbstractMenuBarAction
            {
                protected void perform(WdpMenuBar menubar)
                {   
                    // A Ctrl+F1 press is synthesized with the bar as source and the current time
                    // as timestamp, and offered to the bar's key bindings.
                    KeyEvent ke = new KeyEvent(menubar, KeyEvent.KEY_PRESSED, 
                        (new Date()).getTime(), KeyEvent.CTRL_MASK,
                        KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED);
                    SwingUtilities.processKeyBindings(ke);
                }
            }           
            
        }  //end of MenuSelectionChangeListener
        
    }//end of RouteFocusMenuBarFocusListener

}
