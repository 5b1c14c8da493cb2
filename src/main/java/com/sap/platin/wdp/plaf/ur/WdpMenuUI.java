/*
 * Swing delegate for JMenu that paints the background and text with colours looked up by key
 * through ResManager, with separate keys for top-level menus on the bar and for menus nested in a
 * popup. Rollover is tracked by this delegate's own mouse listener, and the paint methods read
 * that flag. A shared early mouse listener, registered ahead of the default menu listeners, can
 * clear the selection before they handle a press. Border and margin depend on whether the parent
 * is a menu bar, so they are set at install and set again on each "ancestor" change. Top-level
 * menus are also sized to at least the bar's minimum height.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrBorders;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicMenuUI;

/**
 * The PLAF delegate for WDPMenu.
 *
 */
public class WdpMenuUI extends BasicMenuUI 
    implements MouseListener, PropertyChangeListener 
{   
    //font for the menu 
    private static final String mMenuFont = "Ur.Menu.font";
    /**
     * One instance serves every menu, which is possible because its handler reads only the event
     * source and global managers and keeps no state.
     */
    private static final MouseListener sEarlyMouseListener = new EarlyMouseListener();
   
    
    /* Menu border
     * ----------------------------------------------------------------------------------- */ 
    static int mTop, mLeft, mRight, mBottom;
    
    /* Creation
     * ----------------------------------------------------------------------------------- */ 
    /**
     * @see javax.swing.plaf.basic.BasicMenuUI#createUI
     */
    public static ComponentUI createUI(JComponent c) { return new WdpMenuUI(); }

    
    /* ----------------------------------------------------------------------------------- 
     * Defaults and Listeners
     * ----------------------------------------------------------------------------------- */ 

    /**
     * @see javax.swing.plaf.basic.BasicMenuUI#installDefaults
     */
    protected void installDefaults() 
    {
        // Do super installDefaults
        super.installDefaults();
        
        // The rollover flag set by mouseEntered and mouseExited below only has an effect once
        // rollover is enabled, and both paint methods pick their colours from it.
        menuItem.setRolloverEnabled(true);
        
        // Uses the same key that propertyChange reapplies on "fontchange", so both paths give the
        // same font.
        menuItem.setFont(ResManager.getFont(menuItem, mMenuFont));
         
        // isTopLevelMenu checks whether the parent is a JMenuBar, so a menu with no parent yet
        // gets the submenu border here; propertyChange runs this again when the ancestor changes.
        setupRenderer((JMenu)menuItem);
    }
   
    /**
     * @see javax.swing.plaf.basic.BasicMenuUI#installListeners
     */
    protected void installListeners() {
        // Register before super in order to get called before BasicMenuItem's one
        menuItem.addMouseListener(sEarlyMouseListener);
        super.installListeners();
        // This delegate is added after the default listeners and only toggles rollover, so it does
        // not change how a press is handled.
        menuItem.addMouseListener(this);
        // The property listener reacts to "ancestor" and "fontchange" only.
        menuItem.addPropertyChangeListener(this);
    }

    /**
     * @see javax.swing.plaf.basic.BasicMenuUI#uninstallListeners
     */
    protected void uninstallListeners() {
        // Removal mirrors installListeners; the shared early listener is added to each menu
        // separately, so it must be removed from each menu as well.
        menuItem.removeMouseListener(sEarlyMouseListener);
        super.uninstallListeners();
        menuItem.removeMouseListener(this);
        menuItem.removePropertyChangeListener(this);
    }


    /* ----------------------------------------------------------------------------------- 
     * Painting
     * ----------------------------------------------------------------------------------- */ 

    /**
     * @see javax.swing.plaf.basic.BasicMenuItemUI#paintBackground
     */
    protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
        // The colour is saved only so the fill below can be undone; it is restored only in the
        // opaque branch.
        Color holdc = g.getColor();
        ButtonModel model = menuItem.getModel();
        // A non-opaque menu, for example one made transparent by the bar design, gets no fill, but
        // the focus border further down is still drawn.
        if (menuItem.isOpaque()) {
            // Top-level menus choose their fill only from rollover and ignore the selected state;
            // menus inside a popup use the item keys and are highlighted when either rolled over
            // or selected.
            if (menuItem instanceof JMenu 
                    && ((JMenu)menuItem).isTopLevelMenu()) 
            {
                if (model.isRollover()) {
                    g.setColor(ResManager.getColor(menuItem, "Ur.Menu.rolloverBackground"));
                } else {
                    g.setColor(ResManager.getColor(menuItem, "Ur.Menu.background"));
                }
            }
            else if (model.isRollover() || model.isSelected())
            {   
                //the submenu handles here
                g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.rolloverBackground"));
            } else
            {
                g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.background"));
            }
            // Fills the whole bounds of the menu, not just the text rectangle.
            g.fillRect(0, 0, menuItem.getWidth(), menuItem.getHeight());
            g.setColor(holdc);
        }
        // A selected top-level menu gets a focus border over its full bounds whether or not it is
        // opaque.
        if (menuItem instanceof JMenu 
            && ((JMenu)menuItem).isTopLevelMenu()  
            && model.isSelected()) 
        {
            UrBorders.UrFocusWithoutInsetsBorder.paintBorder2(this.menuItem, 
                g, 0, 0, menuItem.getWidth(), menuItem.getHeight());
        }
    }

    /**
     * @see javax.swing.plaf.basic.BasicMenuItemUI#paintText
     */
    protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
        
        // The text baseline is textRect.y plus the font ascent; the mnemonic index picks the
        // character to underline.
        ButtonModel model = menuItem.getModel();
        FontMetrics fm = g.getFontMetrics(); 
        int mnemIndex = menuItem.getDisplayedMnemonicIndex();
 
        if(!model.isEnabled()) 
        {
            // When the disabled colour is a ColorUIResource, the text is drawn once in that
            // colour; otherwise it is drawn etched in two passes.
            if(ResManager.getColor(menuItem, "Ur.MenuItem.disabledForeground") instanceof ColorUIResource) {
                g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.disabledForeground"));
                BasicGraphicsUtils.drawStringUnderlineCharAt(g,text, mnemIndex,
                            textRect.x,
                            textRect.y + fm.getAscent());
            } else {
		    // The first pass uses a brighter background colour at the text position, and the
		    // second pass uses a darker one shifted one pixel up and to the left.
		    g.setColor(menuItem.getBackground().brighter());
                    BasicGraphicsUtils.drawStringUnderlineCharAt(g,text, mnemIndex, 
                            textRect.x,
                            textRect.y + fm.getAscent());
                    g.setColor(menuItem.getBackground().darker());
                    BasicGraphicsUtils.drawStringUnderlineCharAt(g,text, mnemIndex,
                            textRect.x - 1,
                            textRect.y + fm.getAscent() - 1);
            }
        } else 
        {        
            // The colour choice for enabled text mirrors paintBackground: top-level menus use the
            // Ur.Menu keys by rollover, and popup menus use the selection colour when rolled over
            // or selected.
            if (menuItem instanceof JMenu
                    && ((JMenu)menuItem).isTopLevelMenu()) 
            {
                if(model.isRollover())
                {
                    g.setColor(ResManager.getColor(menuItem, "Ur.Menu.rolloverForeground"));
                } else {
                    g.setColor(ResManager.getColor(menuItem, "Ur.Menu.foreground"));
                }
            } 
            else if (model.isRollover() || model.isSelected())
            {   
                //the submenu handles here
                g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.selectionForeground"));
            } else 
            {
                g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.foreground"));
            }
            BasicGraphicsUtils.drawStringUnderlineCharAt(g,text, mnemIndex,
                    textRect.x,
                    textRect.y + fm.getAscent());
        }
    }

    
   
    /* ----------------------------------------------------------------------------------- 
     * Get size
     * ----------------------------------------------------------------------------------- */ 
    /**
     * @see javax.swing.plaf.ComponentUI#getPreferredSize
     */
    public Dimension getPreferredSize(JComponent c)
    {
        // Starting from 0x0 means a null size from the superclass gives an empty size instead of
        // null.
        Dimension retValue = new Dimension(0, 0);
        Dimension defaultValue = super.getPreferredSize(c);
        
        if (defaultValue != null)
        {
            retValue.width = defaultValue.width;
            // Top-level menus are raised to at least Ur.MenuBar.minHeight; with a minimum of 22, a
            // default height of 18 becomes 22 and 25 stays 25. The cast assumes c is a JMenu.
            if (((JMenu)c).isTopLevelMenu())
            {
                retValue.height = ((defaultValue.height < 
                    UIManager.getInt("Ur.MenuBar.minHeight") ) ? 
                    UIManager.getInt("Ur.MenuBar.minHeight") : defaultValue.height); 
            } else
            {
                retValue.height = defaultValue.height;
            }
        }
        return retValue;
    }
    
    /**
     * @see javax.swing.plaf.ComponentUI#getMinimumSize
     */
    public Dimension getMinimumSize(JComponent c)
    {
        // The base size uses no check icon, the bar icon in the arrow-icon slot, and a gap of 3.
        // It survives only when super.getMinimumSize returns null; otherwise both width and height
        // are replaced as in getPreferredSize.
        Dimension retValue = super.getPreferredMenuItemSize(c, null, 
            (ImageIcon)UIManager.get("Ur.MenuBar.bgIcon"), 3);
        Dimension defaultValue = super.getMinimumSize(c);
        
        if (defaultValue != null)
        {
            retValue.width = defaultValue.width;
            if (((JMenu)c).isTopLevelMenu())
            {
                retValue.height = ((defaultValue.height < 
                    UIManager.getInt("Ur.MenuBar.minHeight") ) ? 
                    UIManager.getInt("Ur.MenuBar.minHeight") : defaultValue.height); 
            } else
            {   
                retValue.height = defaultValue.height;
            }
        }
        return retValue;
    }
    
    /* ----------------------------------------------------------------------------------- 
     * PropertyChange
     * ----------------------------------------------------------------------------------- */ 
    
    /**
     * @see java.beans.PropertyChangeListener#propertyChange
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // The listener is added only to the installed menu, so the source is that same JMenu.
        JMenu menu = (JMenu) evt.getSource();
        String propertyName = evt.getPropertyName();
        // After a reparent, the border is reapplied once the menu is displayable, so it follows
        // the new answer from isTopLevelMenu.
        if (propertyName.equals("ancestor") && menuItem.isDisplayable()) 
        {
            setupRenderer(menu);
        } else if ("fontchange".equals(propertyName)) 
        {
            // Resets the font to the UI key, which replaces any font set on the menu in the
            // meantime.
            menu.setFont(ResManager.getFont(menu, mMenuFont));
        }
    }
    
    /* ----------------------------------------------------------------------------------- 
     * Border and margin
     * ----------------------------------------------------------------------------------- */ 
    
    /**
     * Sets border and margin of the menu, depending on whether it is a top level menu.
     */
    private void setupRenderer(JMenu menu)
    {
        // Top-level menus get both a border and padding margin; other menus only get a border, and
        // their margin is left unchanged.
        if (menu.isTopLevelMenu()) 
        {
            menu.setBorder(ResManager.getBorder(menu, "Ur.Menu.topLevelBorder"));
            menu.setMargin(ResManager.getInsets(menu, "Ur.Menu.padding"));
        } else {
            menu.setBorder(UIManager.getBorder("Ur.Menu.border"));
        }
    }
    
    
     /* ----------------------------------------------------------------------------------- 
     * MouseListener
     * ----------------------------------------------------------------------------------- */ 
    
    public void mouseClicked(MouseEvent e) { }
    
    /**
     * The rollover flag is set whether or not the menu is enabled; the paint methods use it only
     * for enabled text.
     */
    public void mouseEntered(MouseEvent e) {
        ((AbstractButton)e.getSource()).getModel().setRollover(true);
    }
    
    public void mouseExited(MouseEvent e) {
        ((AbstractButton)e.getSource()).getModel().setRollover(false);
    }
     
    public void mousePressed(MouseEvent e) { }
    public void mouseReleased(MouseEvent e) { }
    
    /**
     * Runs before the default menu listeners: pressing an already selected
     * top level menu while the root pane owns the focus and only the menu
     * is in the selected path clears the selection.
     */
    private static class EarlyMouseListener extends MouseAdapter
    {
        public void mousePressed(MouseEvent e) 
        {
            // The cast assumes the listener is installed only on JMenus, which installListeners
            // ensures.
            JMenu menu = (JMenu)e.getSource();
            if (!menu.isEnabled()) 
            {
                return;
            }
            
            MenuSelectionManager manager = MenuSelectionManager.defaultManager();
            final Component fo 
                = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

            if (menu.isTopLevelMenu())
            {
                // A path of length two holds only the bar and this menu, with no popup or item
                // below it. Clearing the path here means the default press handler, which runs
                // after this one, sees the menu as unselected.
                if (menu.isSelected() && 
                    ((fo != null) && (fo instanceof JRootPane)) 
                    && (manager.getSelectedPath().length == 2))
                {
                    manager.clearSelectedPath();
                }
            }
        }
    }
}
