/*
 * Menu delegate that paints menus with colors, borders and padding looked up by resource key. The
 * mouse handlers set the button model's rollover flag, and paintBackground and paintText read that
 * flag and the selected flag to choose between normal and rollover resources. setupRenderer picks
 * a top-level or submenu border at install and again when the menu's ancestor changes, because
 * whether a menu is top-level depends on where it sits. The size methods raise top-level menus to
 * a minimum bar height.
 */
package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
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
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicMenuUI;

public class UrMenuUI extends BasicMenuUI implements MouseListener, PropertyChangeListener {
    static int mTop;
    static int mLeft;
    static int mRight;
    static int mBottom;

    public static ComponentUI createUI(JComponent x) {
        return new UrMenuUI(); 
    }


    protected void installDefaults() {
        super.installDefaults();

        // The rollover flag chooses the background and text colors in paintBackground and
        // paintText.
        menuItem.setRolloverEnabled(true);
        menuItem.setBorderPainted(true); 

        // At install time the menu may not yet sit in a menu bar, so this top-level choice can
        // change; propertyChange makes it again.
        setupRenderer((JMenu)menuItem);
    }


    protected void installListeners(){
        super.installListeners();
        menuItem.addMouseListener(this);
        menuItem.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        menuItem.removeMouseListener(this);
        menuItem.removePropertyChangeListener(this);
    }

    protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) 
    {
        Color holdc = g.getColor();
        ButtonModel model = menuItem.getModel();		
        if (menuItem.isOpaque()) {
            // Top-level menus use the Ur.Menu keys and react only to rollover; items inside a
            // popup also take their rollover color while selected, as when a submenu is open.
            if (menuItem instanceof JMenu && ((JMenu)menuItem).isTopLevelMenu()) {
                if (model.isRollover())
                 g.setColor(ResManager.getColor(menuItem, "Ur.Menu.rolloverBackground"));
                else	
                 g.setColor(ResManager.getColor(menuItem, "Ur.Menu.background"));
            } else {
                if (model.isRollover() || model.isSelected())
                    g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.rolloverBackground"));
                else			
                    g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.background"));
            }

            g.fillRect(0, 0, menuItem.getWidth(), menuItem.getHeight());
            g.setColor(holdc);
        }
        
        // An open top-level menu gets a focus outline over its full bounds, drawn whether or not
        // it is opaque.
        if (menuItem instanceof JMenu && ((JMenu)menuItem).isTopLevelMenu()	&& model.isSelected()) {
            UrBorders.UrFocusWithoutInsetsBorder.paintBorder2(this.menuItem, g, 0, 0, menuItem.getWidth(), menuItem.getHeight());
        }       
    }
    
    protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) 
    {	
        ButtonModel model = menuItem.getModel();
        FontMetrics fm = g.getFontMetrics();
        int mnemIndex = menuItem.getDisplayedMnemonicIndex();

        // Disabled text uses the disabledForeground resource when it resolves to a Color;
        // otherwise it is drawn twice, a brighter copy at the text position and a darker copy one
        // pixel up and left, for an etched look.
        if (!model.isEnabled()) {
            if (ResManager.getColor(menuItem, "Ur.MenuItem.disabledForeground") instanceof Color) {
                g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.disabledForeground"));
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x, textRect.y + fm.getAscent());		
            } else {
                g.setColor(menuItem.getBackground().brighter());
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x, textRect.y + fm.getAscent());
                g.setColor(menuItem.getBackground().darker());
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x - 1, textRect.y + fm.getAscent() - 1);		
            }
        } else {
            if (menuItem instanceof JMenu && ((JMenu)menuItem).isTopLevelMenu()) {
                if (model.isRollover())
                    g.setColor(ResManager.getColor(menuItem, "Ur.Menu.rolloverForeground"));
                else	
                    g.setColor(ResManager.getColor(menuItem, "Ur.Menu.foreground"));
            } else {
                if (model.isRollover() || model.isSelected())
                    g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.selectionForeground"));
                else			
                    g.setColor(ResManager.getColor(menuItem, "Ur.MenuItem.foreground"));
            }
            
            // The baseline is the top of textRect plus the font ascent, and the mnemonic character
            // is underlined.
            BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x, textRect.y + fm.getAscent());
        }
    }

	public Dimension getPreferredSize(JComponent c) {
		Dimension retValue = new Dimension(0, 0);
		Dimension defaultValue = super.getPreferredSize(c);
		
		// If the superclass gives no size, the 0 by 0 start value is returned. A top-level menu's
		// height is raised to Menubar.minHeight: a default of 18 with a minimum of 22 gives 22,
		// while 25 stays 25.
		if (defaultValue != null) {
			retValue.width = defaultValue.width;
			if (((JMenu)c).isTopLevelMenu()) {
				retValue.height = (defaultValue.height < UIManager.getInt("Menubar.minHeight")) ? UIManager.getInt("Menubar.minHeight") : defaultValue.height;
			} else {
				retValue.height = defaultValue.height;
			}
		}
		
		return retValue;
	}

	public Dimension getMinimumSize(JComponent c) {
        // The start value is the menu item size worked out with the Menubar.bgIcon image and a
        // text-icon gap of 3; it is returned as is only when the superclass minimum is null.
        Dimension retValue = super.getPreferredMenuItemSize(c, null, (ImageIcon)UIManager.get("Menubar.bgIcon"), 3);
		Dimension defaultValue = super.getMinimumSize(c);

		if (defaultValue != null) {
			retValue.width = defaultValue.width;
			if (((JMenu)c).isTopLevelMenu()) {
				retValue.height = (defaultValue.height < UIManager.getInt("Menubar.minHeight")) ? UIManager.getInt("Menubar.minHeight") : defaultValue.height;
			} else {
				retValue.height = defaultValue.height;
			}
		}
		
		return retValue;
	}
    
    public void propertyChange(PropertyChangeEvent evt) {   
        JMenu menu = ((JMenu)evt.getSource());
          
        // An ancestor change fires when the menu is added to or removed from a parent; once it is
        // displayable, border and padding are chosen again for its current place.
        if (evt.getPropertyName().equals("ancestor") && menuItem.isDisplayable()) {
            setupRenderer(menu);
        }
    }
    
    private void setupRenderer(JMenu menu) {
        // Top-level menus get a border that depends on the window client property, the Ur.Menu
        // padding as margin, and opacity so paintBackground fills them; submenus only get the
        // submenu border.
        if (menu.isTopLevelMenu()) {
            if (menu.getClientProperty("window") == Boolean.TRUE) {
                menu.setBorder(ResManager.getBorder(menu, "Ur.Menu.topLevelBorderWindow"));
            } else {
                menu.setBorder(ResManager.getBorder(menu, "Ur.Menu.topLevelBorder"));
            }
            menu.setMargin(ResManager.getInsets(menu, "Ur.Menu.padding"));
            menu.setOpaque(true);
        } else {
            menu.setBorder(UIManager.getBorder("Ur.Menu.border"));
        }
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {((AbstractButton)e.getSource()).getModel().setRollover(true);}
    public void mouseExited(MouseEvent e) {((AbstractButton)e.getSource()).getModel().setRollover(false);}
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
}
