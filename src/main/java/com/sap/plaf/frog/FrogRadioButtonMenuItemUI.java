package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonMenuItemUI;

/** FrogRadioButtonMenuItemUI implementation
 */
public class FrogRadioButtonMenuItemUI extends BasicRadioButtonMenuItemUI{

    CBMouseInputHandler mMouseInputHandler;
    /**
     * Static, so it is shared by all radio menu items. The mouse handler sets it only while the
     * pointer is over a disabled item, letting paintBackground highlight that item.
     */
    private static JMenuItem mCurrentRolloverMenuItem = null;

    public static ComponentUI createUI(JComponent c) {
        return new FrogRadioButtonMenuItemUI();
    }

  /**
     * Installs listeners for this menu item.
     * Subclasses may override this method if they
     * wish to install more or different listeners
     * on the menu item.
     * <b>Developers should not need to override this method.</b>
     */
    protected void installListeners() {
        super.installListeners();
        // The handler is created once and reused. uninstallListeners clears it, so the next
        // install creates a new one.
        if (mMouseInputHandler == null) {
           mMouseInputHandler = new CBMouseInputHandler();
        }
        menuItem.addMouseListener(mMouseInputHandler);
    }

    /**
     * Uninstalls listeners from the menu component.
     * This method is called when uninstalling the UI.
     * Subclasses may override this method if they have installed
     * additional listeners on the menu item in
     * <code>installListeners</code> or have additional
     * listeners they want to remove.  Usually, it is correct
     * to remove all listeners in this overridden method, but not
     * always.
     */
    protected void uninstallListeners() {
        super.uninstallListeners();
        if (menuItem != null  && mMouseInputHandler != null) {
            menuItem.removeMouseListener(mMouseInputHandler);
            mMouseInputHandler = null;
        }
    }

    /** Paints the selection background when armed or rolled over.
     */
    protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
        ButtonModel model = menuItem.getModel();
        Color oldColor = g.getColor();
        int menuWidth = menuItem.getWidth();
        int menuHeight = menuItem.getHeight();
        if (menuItem.isOpaque()) {
            // Highlights when the item is armed or rolled over, or is the disabled item under the
            // pointer.
            if(model.isArmed() || model.isRollover() || menuItem == mCurrentRolloverMenuItem) {
                g.setColor(SystemHueShift.getColor(menuItem,"MenuItem.selectionBackground"));
                g.fillRect(0,0,menuWidth,menuHeight);
            } else {
                g.setColor(SystemHueShift.getColor(menuItem,"MenuItem.background"));
                g.fillRect(0,0,menuWidth,menuHeight);
            }
            g.setColor(oldColor);
        } else if (model.isArmed() || (menuItem instanceof JMenu && model.isSelected())) {
            g.setColor(bgColor);
            g.fillRect(0,0,menuWidth, menuHeight);
            g.setColor(oldColor);
        }
    }

    /**
     * Reads the enclosing UI's menuItem rather than the event source. It repaints on every enter
     * and exit so the highlight follows the pointer.
     */
    protected class CBMouseInputHandler extends MouseAdapter{

        public void mouseEntered(MouseEvent e) {
            if ( ! menuItem.isEnabled() ) {
                mCurrentRolloverMenuItem = menuItem;
            }                       
            menuItem.repaint();
        }

        public void mouseExited(MouseEvent e) {
            // Clears the shared rollover only when this item is disabled, so an enabled item never
            // resets it.
            if ( ! menuItem.isEnabled() ) {
                mCurrentRolloverMenuItem = null;
            }                       
            menuItem.repaint();
        }
    }
}
