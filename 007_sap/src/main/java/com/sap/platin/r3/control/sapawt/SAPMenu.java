package com.sap.platin.r3.control.sapawt;

import com.sap.guiservices.sapawt.HeavyMenu;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.personas.PersonasStyleI;
import com.sap.platin.r3.util.GuiHeavyWeightManager;

import java.awt.Component;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

/**
 * The SAPMenu class provides an implementation for SAP-menus, according
 * to abap gui specific requirements.
 */
public class SAPMenu extends HeavyMenu implements SAPResetI, PersonasStyleI {

	/**
	 * Perforce Id for this class
	 */
	public static final String __PerforceId = "$Id: //javagui/810_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPMenu.java#3 $";
    /** Default font index */
    private int mFontIndex = 7;
    private int mTopLevelFontIndex = 8;
    private EscapeActionHandler mEscapeAcionHandler;

    /** Map of all Personas property styles. */
    private Map<Integer, Map<Integer, String>> mPersonasStyles = null;

    /**
     * Constructor.
     */
    public SAPMenu() {
        super();
        mEscapeAcionHandler = new EscapeActionHandler();
        putClientProperty("window", Boolean.TRUE);
    }

    /**
     * Adds the specified component to this container at the given
     * position.  If <code>index</code> equals -1, the menu item is added 
     * to the end of the menu.
     * Overrides method in Container.
     *
     * @param c       - the component to be added
     * @param index   - the position at which to insert the component,
     *                  or -1 to append the component to the end of the menu
     * @return the Component added
     * @see Container#add
     */
    public Component add(Component c, int index) {
        // Appends (-1) and separators go straight to the container. Any other component at an
        // explicit index must be a JMenuItem, or the cast throws.
        if ((index == -1) || (c instanceof SAPSeparator))
            return super.add(c, index);
        return insert((JMenuItem) c, index);
    }

    /**
    * Registers the listener for escape key event on this menu
    */
    public void addNotify() {
        super.addNotify();
        if( mEscapeAcionHandler == null )
            mEscapeAcionHandler = createEscapeActionHandler();

        // addNotify runs every time the menu joins a component hierarchy, so any earlier Escape
        // binding is removed first and exactly one stays registered.
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false));
        registerKeyboardAction(mEscapeAcionHandler,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false),WHEN_FOCUSED);
    }

    protected void processMouseEvent(MouseEvent e) {
        // This assumes the current focus manager is a GuiKeyboardFocusManager; any other type
        // throws ClassCastException. Mouse events are dropped while the menu has no root pane or
        // its frame is locked.
        GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager)KeyboardFocusManager.
                getCurrentKeyboardFocusManager();
        JRootPane rootPane = getRootPane();

        if (focusManager != null && rootPane != null && !focusManager.isFrameLocked(rootPane.getParent())) {
            super.processMouseEvent(e);
        }
    }

    protected void processKeyEvent(KeyEvent evt) {
        // Key events follow the same rule as mouse events. They are dropped without a root pane,
        // without a focus manager, or while the frame is locked.
        GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager)KeyboardFocusManager.
                getCurrentKeyboardFocusManager();
        JRootPane rootPane = getRootPane();

        if (focusManager != null && rootPane != null && !focusManager.isFrameLocked(rootPane.getParent())) {
            super.processKeyEvent(evt);
        }
    }

    /**
     * Method to be overwritten by the derived classes 
     * if you need to create an alternative escape handler
     */
    protected EscapeActionHandler createEscapeActionHandler(){
        return new EscapeActionHandler();
    }
    
    /**
     * Resets the SAPMenu to default values, if
     * it is reused for other GuiMenu components.
     */
    public void reset() {

        setVisible(false);
        setBounds(0, 0, 0, 0);
        setText(null);
        setMnemonic('\000');

        //
        // The bounds of the popupmenu of this SAPMenu must be invalidated here,
        // so no repaint issues may occur.
        //
        getPopupMenu().setBounds(0, 0, 0, 0);
        // The accessible context of a menu item registers itself as a change listener. It is
        // dropped here so a reused menu does not report state changes for its earlier use.
        if (accessibleContext instanceof ChangeListener) {
            removeChangeListener((ChangeListener)accessibleContext);
        }
    }

    /**
     * Resets this Menu, but detaches all listeners from this menu first.
     * @param c - the GuiComponent serving this menu widget.
     */
    public void reset(GuiComponent c) {
        // Listeners are detached before reset() so that the property changes fired by the reset do
        // not reach the previous GuiComponent.
        c.detachListeners(this);
        reset();
    }

    /**
    * To distinguish from HeavyWeightObject
    */
    public boolean checkForHeavyWeight(Component theComponent){
        return GuiHeavyWeightManager.checkForHeavyWeight(theComponent);
    }

    public boolean checkForHeavyWeight(Component theComponent, Rectangle localRect){
        return GuiHeavyWeightManager.checkForHeavyWeight(theComponent, localRect);
    }

    /**
     * Returns the font of this widget type.
     * @return the font.
     */
    public Font getFont() {
        // Check if look and feel override the SapTheme font
        Font font = UIManager.getFont("SAPMenu.font");
        // A look-and-feel entry for "SAPMenu.font" overrides both font indexes.
        if (font != null)
            return font;

        if (isTopLevelMenu())
            return UIManager.getFont(FontInfo.getFontString(mTopLevelFontIndex));
        return UIManager.getFont(FontInfo.getFontString(mFontIndex));
    }

    public Component getMenuComponent(int n) {
        // An index past the end returns null instead of throwing. A negative index still reaches
        // super.
        if (n >= getMenuComponentCount())
            return null;
        return (super.getMenuComponent(n));
    }

    /**
     * Set the Font index for this menu
     * @param value - size descriptor
     */
    public void setFontIndex(int value) {
        mFontIndex = value;
    }

    /**
     * This method should never be called on SAPMenu but we must override the
     * parent in order to avoid the default font being set for this menu.
     */
    public void setFont() { };

    public void setPopupMenuVisible(boolean b) {
        // Close button state is stored in the BasicMenuItemUI.renderer as the visible property. This leads to "ok"
        // rendering on the popupmenu, in the case client/window properties of the MenuItem are not set before the
        // MenuItem is painted. Even if SAPMenuItem.setVisible(false) is used.
        // To solve this we need to set the popupmenu properties before displaying it.
        getPopupMenu().putClientProperty("system", getClientProperty("system"));
        getPopupMenu().putClientProperty("theme", getClientProperty("theme"));
        super.setPopupMenuVisible(b);

        if(b) {
            JRootPane rootPane = SwingUtilities.getRootPane(this);
            if(rootPane != null) {
                InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
                KeyStroke[] wif_keys = im.allKeys();
                if(wif_keys!= null && wif_keys.length > 0) {
                    // Clearing the window-level input map and reinstalling the same map makes
                    // Swing re-register its bindings while the popup is open. This is skipped when
                    // the map holds no keys.
                    synchronized(im) {
                        rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, null);
                        rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, im);
                    }
                }
            }
        }
    }

    /**
     * Returns whether focus traversal keys are enabled.
     */
    public boolean getFocusTraversalKeysEnabled() {
    	// The menu never takes focus, so focus stays with the current owner.
    	return false;
    }

    public boolean isFocusTraversable() {
        return false;
    }

    public boolean isFocusable() {
        return false;
    }
    
    private class EscapeActionHandler implements ActionListener {
        /**
        * Handle the Escape event , by closing this and all popup menus of a MenuSelectionManager
        */
        public void actionPerformed(ActionEvent e) {
            // This clears the whole selected path of the default manager, so every open menu
            // closes, not only this one.
            MenuSelectionManager.defaultManager().clearSelectedPath();
        }

    }
    @Override
    public void setPersonasStyles(Map<Integer, Map<Integer, String>> personasStyles) {
        mPersonasStyles = personasStyles;
        if(mPersonasStyles != null) {
            // Old and new values always differ, so the event always fires. Listeners should read
            // getPersonasStyles() instead of the values passed.
            firePropertyChange("personas", true, false);
        } else {
            firePropertyChange("personas", false, true);  
        }
    }

    @Override
    public Map<Integer, Map<Integer, String>> getPersonasStyles() {
        return mPersonasStyles;
    }

    @Override
    public int getMnemonic() {
        // A root pane flagged "ignoreMnemonic" hides the mnemonic by returning -1.
        boolean ignoreMnemonic = (getRootPane() != null && Boolean.TRUE.equals(getRootPane().getClientProperty("ignoreMnemonic")));
        return ignoreMnemonic ? -1 : super.getMnemonic();
    }
}
