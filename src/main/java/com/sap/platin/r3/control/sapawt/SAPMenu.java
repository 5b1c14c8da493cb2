package com.sap.platin.r3.control.sapawt;

import com.sap.guiservices.sapawt.HeavyMenu;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.util.GuiHeavyWeightManager;

import java.awt.Component;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

/**
 * This class replaces the lightweight peered SAPMenu.
 *
 */
public class SAPMenu extends HeavyMenu implements SAPResetI {
    /**
     * Id used in version string to identify a particular version of a file.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPMenu.java#1 $";

    /**
     * Font identification.
     */
    private int mFontIndex = 7;

    /**
     * Font identification for top level menus.
     */
    private int mTopLevelFontIndex = 8;
    
    /**
     * Escape Action Handler
     */
    private EscapeActionHandler mEscapeAcionHandler;

    /**
     * The class constructor.
     *
     */
    public SAPMenu() {
        super();
        putClientProperty("window", Boolean.TRUE);
    }

    /**
     * Set the necessary listeners when component is added to the GUI hierarchy
     */
    public void addNotify() {
        super.addNotify();
        
        // The handler is created once and reused, since addNotify can run repeatedly.
        // createEscapeActionHandler lets subclasses supply their own handler.
        if (mEscapeAcionHandler == null) {
            mEscapeAcionHandler = createEscapeActionHandler();
        }
        
        // Removing the binding first leaves exactly one Escape binding after repeated addNotify
        // calls.
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        registerKeyboardAction(mEscapeAcionHandler, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_FOCUSED);
    }
    
    
    /**
     * Ignores mouse events while the frame is locked.
     */
    protected void processMouseEvent(MouseEvent e)
    {
        // The installed focus manager must be a GuiKeyboardFocusManager and the menu must have a
        // root pane. Events arriving while the frame is locked are dropped, not queued.
        GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
        if (! focusManager.isFrameLocked(getRootPane().getParent())) {
            super.processMouseEvent(e);
        }
    }

    /**
     * Ignores key events while the frame is locked.
     */
    protected void processKeyEvent(KeyEvent evt) {
        // Same preconditions as processMouseEvent; key events are dropped while the frame is
        // locked.
        GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
        if (! focusManager.isFrameLocked(getRootPane().getParent())) {
            super.processKeyEvent(evt);
        }
    }
    
    /**
     * Create handler for escape key actions.
     * 
     * @return the new escape action handler
     */
    protected EscapeActionHandler createEscapeActionHandler() {
        return new EscapeActionHandler();
    }
    
    /**
     * Resets the menu.
     */
    public void reset() {
        setVisible(false);
        setBounds(0, 0, 0, 0);
        setText(null);
        // A mnemonic of '\0' clears any mnemonic.
        setMnemonic('\0');
        // The popup menu is a separate component, so it is shrunk here as well.
        getPopupMenu().setBounds(0, 0, 0, 0);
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

        reset();
    }

    /**
     * Delegated from GuiHeavyWeightManager, in order to have only one point of
     * change in case of heavyweight crisis.
     */
    public boolean checkForHeavyWeight(Component theComponent) {
        return GuiHeavyWeightManager.checkForHeavyWeight(theComponent);
    }

    /**
     * Checks whether the local rectangle of the component overlaps with the
     * rectangle of any popup.
     *  Delegated from GuiHeavyWeightManager, in order to have only one point
     * of change in case of heavyweight crisis.
     */
    public boolean checkForHeavyWeight(Component theComponent, Rectangle localRect) {
        return GuiHeavyWeightManager.checkForHeavyWeight(theComponent, localRect);
    }

    /**
     * Return the font for this component.
     *
     * @return the font
     */
    public Font getFont() {

        // A theme font under "SAPMenu.font" wins over both indices. Otherwise top-level menus use
        // index 8 and nested menus index 7, unless setFontIndex changed it.
        Font font = UIManager.getFont("SAPMenu.font");
        if (font != null) {
            return font;
        }
        if (isTopLevelMenu()) {
            return UIManager.getFont(FontInfo.getFontString(mTopLevelFontIndex));
        }
        else {
            return UIManager.getFont(FontInfo.getFontString(mFontIndex));
        }
    }

    // Returns null for indices beyond the menu component count.
    public Component getMenuComponent(int n) {
        // Returns null for an index at or past the count instead of calling super. A negative
        // index still goes to super.
        if (n >= getMenuComponentCount()) { 
            return null;
        }
        return super.getMenuComponent(n); 
    }

    /**
     * Set the font index. In case that we can't address the font through
     * theme the index stores information about it.
     *
     * @param value
     *            the font-index of the Gui-Store.
     */
    public void setFontIndex(int value) {

        mFontIndex = value;
    }

    /**
     * Set the font indentified by font index.
     */
    public void setFont() {
    }

    /*
     * @see javax.swing.JMenu#setPopupMenuVisible(boolean)
     * 
     * Is overridden to remember the system and theme from the parent component
     * since the popup menu is not created by the same UIFactory.
     */
    public void setPopupMenuVisible(boolean b) {
        // The properties are copied before super shows the popup, so its UI can read them while it
        // is being shown.
        getPopupMenu().putClientProperty("system", this.getClientProperty("system"));
        getPopupMenu().putClientProperty("theme", this.getClientProperty("theme"));

        super.setPopupMenuVisible(b);

        // if menu is made visible we have to re-initialize the WIF_collection:
        // invalidate the WHEN_IN_FOCUSED_WINDOW input map and rebuild it.
        if (b == true) {
            JRootPane rootPane = SwingUtilities.getRootPane(this);
            if (rootPane != null) {
                // Initalize the reenterable KeyStrokes
                InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
                KeyStroke[] wif_keys = im.allKeys();
                if ((wif_keys != null) && (wif_keys.length > 0)) {
                    // Setting the map to null and then back re-registers its keystrokes for the
                    // window. This is only done when the map holds keys.
                    synchronized(im) {
                        rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, null);
                        rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, im);
                    }
                }
            }
        }
    }

    /**
     * Menu is a non focusable component, so we cannot 'press' TAB, thus there's
     * no need for traversal keys.
     *
     * @see java.awt.Component#getFocusTraversalKeysEnabled()
     */
    public boolean getFocusTraversalKeysEnabled() {
        return false;
    }

    /**
     * Overwriten to override L&F behaviour. Menu is non-focusable.
     */
    public boolean isFocusTraversable() {
        // Both isFocusTraversable and isFocusable return false, so neither focus API selects the
        // menu.
        return false;
    }

    /**
     * Overwriten to override L&F behaviour. Menu is non-focusable.
     */
    public boolean isFocusable() {
        return false;
    }
    
    private class EscapeActionHandler implements ActionListener {
        /**
         * Clears the selected menu path.
         */
        public void actionPerformed(ActionEvent e) {
            // Clears the whole selected path, which closes every open menu, not just this one.
            MenuSelectionManager.defaultManager().clearSelectedPath();
        }
    }

}
