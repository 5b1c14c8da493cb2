package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.GuiMenu;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;

import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

/**
 * Class to implement the peer of the Menu item
 *
 *
 */

public class SAPMenuItem extends JMenuItem implements SAPResetI {
    /**
     * Id used in version string to identify a particular version of a file.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPMenuItem.java#1 $";

    /**
     * Font identification.
     */
    private int mFontIndex = 7;

    /**
     * Returns the GuiMenu whose delegate this item is (the "guihostcomponent" client property),
     * or null.
     */
    public GuiMenu getHostComponent() {
        Object ref = getClientProperty("guihostcomponent");
        Object host = (ref instanceof WeakReference) ? ((WeakReference<?>) ref).get() : null;
        return (host instanceof GuiMenu) ? (GuiMenu) host : null;
    }

    /**
     * Resets the menu item.
     */
    public void reset() {
        setVisible(false);
        setBounds(0, 0, 0, 0);
        setText(null);
        setMnemonic('\0');
        // Unlike SAPMenu, a menu item also clears its accelerator on reset.
        setAccelerator(null);
        // The accessible context is removed as a change listener and dropped, so the next
        // getAccessibleContext call builds a new one.
        removeChangeListener((ChangeListener) accessibleContext);
        accessibleContext = null;
    }

    /**
     * Removes the listeners from the property listeners and from the focus
     * listener.
     */
    public void reset(GuiComponent component) {
        // component will remove itself from these listeners
        component.detachListeners(this);
        // The component must implement ActionListener, otherwise this cast throws a
        // ClassCastException.
        removeActionListener((ActionListener) component);

        reset();
    }
    
    /**
     * Return the font for this component.
     * 
     * @return the font
     */
    public Font getFont()
    {
        // A theme font under "SAPMenu.font" wins. Otherwise the font index is used, 7 unless
        // setFontIndex changed it.
        Font font = UIManager.getFont("SAPMenu.font");
        if (font != null) {
            return font;
        }
        else {
            return UIManager.getFont(FontInfo.getFontString(mFontIndex));
        }
     }
     
    /**
     *  Set the font index. In case that we can't address the font through theme 
     *  the index stores information about it. 
     * @param value - the font-index of the Gui-Store.
     */
    public void setFontIndex(int value)
    {
        mFontIndex = value;
    }
    
    /**
     *  Set the font indentified by font index. 
     */
    public void setFont()
    {   
    }
    
    
    /**
     * Menu item is a non focusable component, so we cannot 'press' TAB, thus
     * there's no need for traversal keys.
     *
     * @see java.awt.Component#getFocusTraversalKeysEnabled()
     */
    public boolean getFocusTraversalKeysEnabled() {
        return false;
    }

}
