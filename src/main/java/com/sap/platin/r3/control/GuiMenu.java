package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.r3.api.GuiMenuAutoI;
import com.sap.platin.r3.api.GuiMenuProxyI;
import com.sap.platin.r3.api.event.GuiMenuItemAction;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPMenu;
import com.sap.platin.r3.control.sapawt.SAPMenuItem;
import com.sap.platin.r3.control.sapawt.SAPSeparator;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

/**
 * One class serves as menu item, submenu or separator, depending on mMenuType. The AWT delegate in
 * mAWTComponent is replaced whenever the type is applied.
 */
public class GuiMenu extends GuiVContainer implements GuiMenuAutoI, ActionListener, GuiMenuProxyI {
    
    public static final String __PerforceId   = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiMenu.java#2 $";
    
    /**
     * UNDEFINED holds only before the first setMenuType and after cleanUp. setMenuType never
     * stores it.
     */
    private static final int UNDEFINED = 0;
    private static final int MENUITEM  = 1;
    private static final int SUBMENU   = 2;
    private static final int SEPARATOR = 3;
    
    //
    // Constructors
    //
    
    /**
     * Constructs a new GuiMenu.
     * 
     */
    public GuiMenu() {
        if (T.race("GMN")) {
            T.race("GMN", "new GuiMenu");
        }
        // Every delegate is taken from and returned to GuiObjectCache with this flag (see
        // setDelegateType).
        mCacheDelegate = true;
    }

    //
    // Public methods
    //
    protected void setupComponentImpl(Component c) {
        if (c == null) { return; }

        // Separators carry no text, enabled state or accelerator. Every other type is cast to
        // JMenuItem, so its delegate must be one.
        if (getMenuType() != SEPARATOR) {
            JMenuItem jm  = (JMenuItem)c;
            // The delegate is only touched when the value differs. getText() must not be null
            // here.
            if (!getText().equals(jm.getText())) {
                jm.setText(getText());
            }

            if (jm.isEnabled() != isChangeable()) {
                jm.setEnabled(isChangeable());
            }

            GuiVContainer container = getVParent();
            if (container!=null && container instanceof GuiMenu)  {
                ((GuiMenu)container).resetPopupMenu();  // size was reset after changing  use it in JMenu
            }
            // Only plain items get an accelerator. Only the first keystroke of the enumeration is
            // used, and null clears the accelerator.
            if (getMenuType() == MENUITEM) {
                Enumeration<KeyStroke> en = getParentInfo().getSessionRoot().getVKeyTable().getKeyStroke(mAccelerator);
                if (en != null) {
                    KeyStroke keyStroke = en.nextElement();
                    if (jm.getAccelerator() != keyStroke) {
                        jm.setAccelerator(keyStroke);
                    }
                } else {
                    if (jm.getAccelerator() != null) {       
                        jm.setAccelerator(null);
                    }
                }
            }
            // use either mnemonic or accelerator
            char mnemonicChar = 0;
            jm.setMnemonic(mnemonicChar);
        }
        
        super.setupComponentImpl(c);
    }

    public String getIdBase() {
        return getTypeId();
    }
    
    /**
     * We should not set the bounds from the GUI.
     */
    public Rectangle resetGuiBounds(Component c) {
        // Keeps the bounds the delegate already has, so menu entries are never positioned from
        // here.
        return c.getBounds();
    }
    /**
     * Sets text.
     * @param text new text
     */
    public void setText(String text) {
        super.setText(text);
        // The AWT name follows the text.
        setName(text);
    }
    
    /**
     * For special handling of submenus - the setVParent was called too often
     */
    public void setVParent(Container awtContainer) {
        // Passing null detaches without touching the delegate. A non-null container rebuilds the
        // delegate through the cache before it is attached.
        if (awtContainer != null) {
            //set always new, it could change after editor change, 
            // but it won't be changed in the renderer (setVParent(null) before!)
            setDelegateType(getMenuType());
        }
        try {
            GuiVComponent.setupAWTRelation(mAWTComponent, awtContainer, mConstraints, -1);
        } catch (NullPointerException e) {
            if (T.race("GMN")) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes all references and data.
     */
    public void cleanUp() {
        // Resetting to UNDEFINED matters because setMenuType ignores an unchanged type. Without
        // it, a reused GuiMenu would keep the stale type and never get a delegate for it.
        mMenuType = UNDEFINED;
        super.cleanUp();
    }
    
    /**
     * Adds a child to the menu.
     * @param component component to add
     */
    public synchronized void add(BasicComponentI component) {
        // The parent popup is resized after the child is added (and before it is removed in
        // remove), so the JMenu recomputes its size.
        super.add(component);
        resetPopupMenu();
    }

    /**
     * Removes a child from the menu.
     * @param component component to remove
     */
    public synchronized void remove(BasicComponentI component) {
        resetPopupMenu();
        super.remove(component);
    }

    /**
     * Returns the id of a child component.
     * @param child the child
     * @return id for <code>child</code>
     */
    public String getIdForChild(BasicComponentI child) {
        // The index is the position among all children, so ids shift when an earlier child is
        // removed. For example, the third child with id base B gets B[2]. A child that is not
        // found gets the bare id base.
        BasicComponentI[] children = getComponents();
        for (int i=0; i<children.length; i++) {
            if (child.equals(children[i])) {
                return child.getIdBase() + "[" + i + "]";
            }
        }
        return child.getIdBase();
    }

    /**
     * Returns the type of this GuiMenu.
     * @return available types are: GuiMenuItem, GuiMenuSeparator, GuiMenu
     */
    public int getMenuType() {
        return mMenuType;
    }

    /**
     * Sets type of menu. Releases old delegate and gets a new one of correct type.
     * <p>Note. GuiMenu guarantees that <code>type</code> is either GuiMenuItem,
     * GuiMenuSeparator or GuiMenu.
     * @param menuType type of menu.
     */
    public void setMenuType(int menuType) {
        // An unchanged type or UNDEFINED is ignored. Without a parent container only the type is
        // stored, and setVParent builds the delegate later.
        if ((getMenuType() != menuType) && (menuType != UNDEFINED)) {
            mMenuType = menuType;
            if (getParentContainer() != null) {
                setDelegateType(menuType);
            }
        }
    }
 
    /**
     * Set the mnemonic and accelerator values.
     * @param vKeyId vKeyId for the accelerator
     * @param mnemonic mnemonic character for the menu
     */
    public void setAccelerators(int vKeyId, int mnemonic) {
        // Only the vKey is kept. setupComponent re-reads it in setupComponentImpl.
        mAccelerator = vKeyId;
        setupComponent();
    }

    /**
     * "Selects" the menu item. This is done when the menu item is supposed to
     * be selected without user input, e.g. to force the menu item's action.
     */
    public void select() {
        // Sends the same event a click would, straight to the parent container.
        getParentContainer().guiEventOccurred(new GuiMenuItemAction(this));
    }
    
    public void resetPopupMenu() {
        if (mAWTComponent instanceof JMenu) {
            ((JMenu)mAWTComponent).getPopupMenu().setBounds(0,0,0,0);  // size was reset after changing  use it in JMenu
        }
    }

    /**
     * Messages sent by the JVM for this component.
     * <ul>
     * <li>actionPerformed()</li>
     * </ul>
     */
    public void actionPerformed(ActionEvent e) {
        if (T.race("GMI")) {
            T.race("GMI", "GuiMenuItem.actionPerformed");
        }
        GuiMenuItemAction   ev = new GuiMenuItemAction(this);
        BasicContainerI  gvc = getParentContainer();
        if (T.race("GMI")) {
            T.race("GMI", "this    = " + this);
            T.race("GMI", "text    = " + getText());
            T.race("GMI", "ev      = " + ev);
            T.race("GMI", "gvc     = " + gvc);
            T.race("GMI", "mParent = " + mParent);
            T.race("GMI", "===============================");
        }
        if (gvc != null) {
            gvc.guiEventOccurred(ev);
        } else {
            T.raceError("GuiMenu.actionPerformed: no parent [" + this + "]"
                        + "\n"
                        + "GuiMenu.actionPerformed:           [" + getText() + "]");
        }
    }

    //
    // Private methods
    //
    
    /**
     * Replaces the old delegate with a delegate depending on type
     * @param menuType type of delegate
     */
    private void setDelegateType(int menuType) {
        // The order matters. The old delegate's index in its popup is remembered, the delegate is
        // detached, scrubbed and released, and the new one is inserted at that same index, so the
        // entry keeps its place in the menu.
        Component delegate;
        int index = -1;
        JPopupMenu parentMenu = null;

        if (menuType == UNDEFINED) {
            T.raceError("GuiMenu.setDelegateType(): There in no menu type defined yet.");
        }

        delegate = mAWTComponent;
        if (delegate != null) {
            Component parent = delegate.getParent();
            if ((parent != null) && (parent instanceof JPopupMenu)) {
                parentMenu = (JPopupMenu)parent;
                index = parentMenu.getComponentIndex(delegate);
                try {
                    parentMenu.remove(delegate);
                } catch (NullPointerException e) {
                    if (T.race("GMN")) {
                        e.printStackTrace();
                    }
                }
                // Cached objects are handed out again with whatever state they still hold, so text
                // and mnemonic are cleared before release.
                if (delegate instanceof SAPMenuItem) {
                    // reset for Cache: mnemonic and text (accelerator and actionlistener still to reset)
                    ((SAPMenuItem)delegate).setMnemonic((char)0);
                    ((SAPMenuItem)delegate).setText(null);
                }
                // Submenu delegates are JMenus, which never got this listener added on creation
                // and carry no accelerator.
                if (delegate instanceof SAPMenuItem && !(delegate instanceof javax.swing.JMenu)) {
                    ((SAPMenuItem)delegate).removeActionListener(this);
                    ((SAPMenuItem)delegate).setAccelerator(null);
                }
                delegate.setBounds(0,0,0,0);   // don;t scew up using the cached components
                delegate.setVisible(false);   // don;t scew up using the cached components
                GuiObjectCache.releaseObject(delegate, mCacheDelegate);
            }
        }

        switch(menuType) {
        case MENUITEM:
            delegate = (Component)GuiObjectCache.createObject(SAPMenuItem.class, mCacheDelegate);
            if (delegate != null) {
                ((SAPMenuItem)delegate).addActionListener(this);
            }
            break;
        case SUBMENU:
            delegate = (Component)GuiObjectCache.createObject(SAPMenu.class , mCacheDelegate);
            break;
        case SEPARATOR:
            delegate = (Component)GuiObjectCache.createObject(SAPSeparator.class, mCacheDelegate);
            break;
        }
        mAWTComponent = delegate;
        // Without a previous popup parent nothing is inserted here; attaching is left to
        // setVParent.
        if (parentMenu != null && delegate != null) {
            parentMenu.insert(delegate, index);
        }
        setVisible(true);
        setupComponent();

    }
    
    //
    // Private fields
    //

    // Save the delegate type, see comment at setDelegateType.
    private              int                   mMenuType = UNDEFINED;
    private              int                   mAccelerator = 0;
}
