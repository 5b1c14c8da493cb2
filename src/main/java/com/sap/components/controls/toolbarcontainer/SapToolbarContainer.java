/*
 * Places the toolbar controls of a host GuiShell into two JToolBars inside this panel: a
 * start-aligned left bar and an end-aligned right bar, chosen by fcode. Trailing controls that
 * don't fit are moved behind an overflow button. Each setBounds call rebuilds everything.
 * updateComponents collects the SAPPanel wrappers, left ones first. orderComponents sorts them by
 * the fcode list from setOrder. setupComponentImpl then fills the bars, trims them with
 * removeForOverflow and records the first overflowed index in mFirstMenuComp. Pressing the
 * overflow button makes Handler build a JPopupMenu of proxy items whose actions are sent back to
 * the original controls. Menu buttons get their entries through a MenuDataPicker, and the popup
 * kept in mOverflowMenu is shown from sendMenuCallback or unlockEvents once pickMenu returns
 * false.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.componentServices.accessibility.AccSAPControlContextDispatcherFactory;
import com.sap.components.controls.toolbarcontainer.util.MenuDataPicker;
import com.sap.components.controls.toolbarcontainer.util.STCLayout;
import com.sap.components.controls.toolbarcontainer.util.STCLayoutVertical;
import com.sap.components.controls.toolbarcontainer.util.SapTBLayoutManager;
import com.sap.components.controls.toolbarcontainer.util.SapTBLayoutManagerVertical;
import com.sap.guiservices.GuiHostComponentServiceConsumerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.awt.swing.BasicJCheckBoxMenuItem;
import com.sap.platin.base.awt.swing.BasicJMenu;
import com.sap.platin.base.awt.swing.BasicJMenuButton;
import com.sap.platin.base.awt.swing.BasicJMenuItem;
import com.sap.platin.base.awt.swing.BasicJRadioButtonMenuItem;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.control.GuiContextMenu;
import com.sap.platin.r3.control.GuiMenu;
import com.sap.platin.r3.control.sapawt.SAPMenuItem;
import com.sap.platin.r3.control.sapawt.SAPPanel;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;

import javax.accessibility.AccessibleContext;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Toolbar container that splits its components into a left and a right toolbar and
 * moves the components that don't fit into an overflow menu.
 */
public class SapToolbarContainer extends JPanel 
implements GuiServiceUserI, GuiScriptServiceUserI, SapToolbarContainerAbapI, GuiHostComponentServiceConsumerI, GroupContainerI
{
    private GuiServiceI mGuiService;
    
    private GuiScriptServiceI mGuiScriptService;

    private GuiHostComponentServiceI mGuiHostComponentService;

    /**
     * The left bar takes every component whose fcode is not in mRightComponents. The right bar
     * takes the rest and is aligned to the end of the container by setupTBLayout.
     */
    private STCJToolBar mTBLeft;
    private STCJToolBar mTBRight;
    /**
     * Shown only when setupComponentImpl moved at least one component out of the toolbars. Its
     * action command makes Handler build the overflow popup.
     */
    private BasicJMenuButton mOverflowMenuButton;
    /**
     * Shared listener for the overflow button and for every proxy item created for the popup. It
     * dispatches on the action command.
     */
    private Handler mHandler;
    /**
     * Created lazily by createMenuProxy as soon as a menu button lands in the overflow menu. It is
     * set back to null only after unlockEvents has shown the popup.
     */
    private MenuDataPicker mMenuDataPicker;
    
    private boolean mVertical;

    /**
     * SAPPanel wrappers from the host shell, in shell order: all left-aligned ones first, then all
     * right-aligned ones. updateComponents clears and refills it on each rebuild.
     */
    private ArrayList<Component> mComponents;
    /**
     * Either a sorted copy of mComponents or, when no order was set, the very same list object.
     * Indices into it are what mFirstMenuComp and getTBComp(int) refer to.
     */
    private ArrayList<Component> mComponentsOrdered;
    /**
     * Fcodes of the components that go to the right toolbar. Entries whose component no longer
     * exists are pruned in updateComponents.
     */
    private ArrayList<String> mRightComponents;
    /**
     * Index into the ordered list of the first component moved to the overflow menu, or -1 when
     * everything fits.
     */
    private int mFirstMenuComp;
    /**
     * Popup built by Handler but not shown yet. showOverflowMenu shows it once and resets this to
     * null.
     */
    private JPopupMenu mOverflowMenu;
    /**
     * Fcodes in display order as delivered by setOrder. It stays null until setOrder succeeds
     * once.
     */
    private ArrayList<String> mButtonOrder;
    /**
     * Only stored and returned for the GroupContainerI focus contract.
     */
    private boolean mIsInitiallyFocused;
    
    public static final String TRACE_KEY = "STC";
    public static final String TRACE_KEY2 = "STC2";
    
    /**
     * Action command of the overflow button and of submenus created for host menus.
     */
    static final String kCOM_OVERFLOW = "mOverflowMenu";
    /**
     * Action command of proxy items. For combobox entries it is also a prefix, with the entry key
     * appended.
     */
    static final String kCOM_OVERFLOWITEM = "mOverflowMenuItem";
    /**
     * Client property key under which each proxy item keeps the object its action is sent to.
     */
    static final String kCOM_OVERFLOWPROXY = "mOverflowMenuProxy";
    
    /**
     * The constant names also become the toolbar names through toString in initTB.
     */
    private enum TBPOS {TBLEFT, TBRIGHT};


    /**
     * Contructor needed to allow creation of the object.
     */
    public SapToolbarContainer() 
    {
        T.race(TRACE_KEY, "SapToolbarContainer.<init>");
        
        setName("SapToolbarContainer");
        // All state is built here, so the toolbars exist before setVertical sets their
        // orientation.
        init();
    }

    private void init()
    {
        mHandler = new Handler();
        mComponents = new ArrayList<Component>();
        mComponentsOrdered = new ArrayList<Component>();
        mRightComponents = new ArrayList<String>();
        
        // initTB reads isVertical, which is still the default false at this point, so both bars
        // first get the horizontal layout manager.
        mTBLeft = initTB(TBPOS.TBLEFT);
        mTBRight = initTB(TBPOS.TBRIGHT);
        
        mOverflowMenuButton = new BasicJMenuButton(" ");
        mOverflowMenuButton.setIcon(null);
        mOverflowMenuButton.setActionCommand(kCOM_OVERFLOW);
        mOverflowMenuButton.addActionListener(mHandler);
        
        // These three are not SAPPanel instances, so addImpl passes them on and they become real
        // Swing children. Toolbar wrappers are only recorded.
        add(mTBLeft);
        add(mTBRight);
        add(mOverflowMenuButton);

        setVertical(false);
        
        // Both stay hidden until a first setupComponentImpl decides whether a right part or an
        // overflow exists.
        mTBRight.setVisible(false);
        mOverflowMenuButton.setVisible(false);
    }
    
    /**
     * JToolBar that can link its labels to the controls that follow them. With the GCO trace on,
     * it also paints a red box with both diagonals for layout debugging.
     */
    private static class STCJToolBar extends JToolBar
    {
        public STCJToolBar(String name)
        {
            super(name);
        }

        @Override
        protected void paintComponent(Graphics g) 
        {
            super.paintComponent(g);
            
            if (T.race("GCO"))
            {
                g.setColor(Color.red);
                
                Dimension size = getSize();
                g.drawRect(0, 0, size.width, size.height);
                g.drawLine(0, 0, size.width, size.height);
                g.drawLine(0, size.height, size.width, 0);
            }
        }
        
        /**
         * Walks the toolbar children once, left to right. A label is linked to the control
         * directly after it when that control is an input field, combobox or radio button. Any
         * other control clears the pending label's link. A later label simply replaces the pending
         * one, and a label at the end keeps its previous link. removeForOverflow and the overflow
         * menu depend on these links.
         */
        public void setupComponentImpl()
        {
            SapTBLabel lastLabel = null;
            
            int anz = getComponentCount();
            for (int i = 0; i < anz; i++)
            {
                // Children are SAPPanel wrappers, so the real control is their first child.
                Component comp = getTBComp(getComponentAtIndex(i));
                if (comp instanceof SapTBLabel)
                {
                    lastLabel = (SapTBLabel)comp;
                }
                else if (comp instanceof SapTBInputField || comp instanceof SapTBComboBox || comp instanceof SapTBRadioButton)
                {
                    if (lastLabel != null)
                    {
                        lastLabel.setLabelFor(comp);
                        lastLabel = null;
                    }
                }
                else
                {
                    if (lastLabel != null)
                    {
                        lastLabel.setLabelFor(null);
                        lastLabel = null;
                    }
                }
            }
        }
    }
    
    /**
     * Builds a non-floating, transparent toolbar and gives it the layout manager for the current
     * orientation.
     */
    private STCJToolBar initTB(TBPOS pos)
    {
        STCJToolBar toolbar = new STCJToolBar(pos.toString());
        toolbar.setFloatable(false);
        toolbar.setOpaque(false);
        toolbar.putClientProperty("flavour", "ControlToolBar");
        setupTBLayout(toolbar, pos);
        
        return(toolbar);
    }

    /**
     * Replaces the layout manager only when it does not match the current orientation. Repeated
     * rebuilds therefore keep the existing manager, and a setVertical change takes effect on the
     * next setupComponentImpl.
     */
    private void setupTBLayout(JToolBar toolbar, TBPOS pos)
    {
        if (isVertical())
        {
            if (!(toolbar.getLayout() instanceof SapTBLayoutManagerVertical))
            {
                toolbar.setLayout(new SapTBLayoutManagerVertical());
                float align = 0.0f;
                // The right bar is aligned to the far end (1.0) and the left bar to the start
                // (0.0), along X or Y depending on the orientation.
                if (pos == TBPOS.TBRIGHT)
                    align = 1.0f;
                toolbar.setAlignmentY(align);
            }
        }
        else
        {
            if (!(toolbar.getLayout() instanceof SapTBLayoutManager))
            {
                toolbar.setLayout(new SapTBLayoutManager());
                float align = 0.0f;
                if (pos == TBPOS.TBRIGHT)
                    align = 1.0f;
                toolbar.setAlignmentX(align);
            }
        }
    }
    
    /**
     * Alignment 2 means right. Each call with 2 appends the fcode once more, and each other call
     * removes one occurrence of it. The change is picked up on the next rebuild.
     */
    @Override
    public void setButtonAlignment(String fcode, int align)
    {
        if (align == 2)
            mRightComponents.add(fcode);
        else
            mRightComponents.remove(fcode);
    }
    
    /**
     * Reads the fcode of each row of the table into a new list, to be used by FcodeOrder on the
     * next rebuild.
     */
    @Override
    public void  setOrder(DPDataI table)
    {
        T.race(TRACE_KEY, "SapToolbarContainer.setOrder(DPDataI)");
        
        ArrayList<String> order = new ArrayList<String>();
        try
        {
            GuiRowSet rowSet = table.getDataAsRowSet();
            rowSet.setIndex(0);
            while (rowSet.next())
            {
                // The fcode is taken from column 1 of each row.
                String fcode = (String)rowSet.getColumnItem(1);
                order.add(fcode);
            }
            
            // Assigned only after all rows were read, so a failed read keeps the previous order
            // unchanged.
            mButtonOrder = order;
        }
        catch (GuiDataProviderException ex)
        {
            T.raceError("SapToolbarContainer.setOrder(DPDataI) Error durig processing of the DPDataI", ex);
        }
        catch (IOException ex)
        {
            T.raceError("SapToolbarContainer.setOrder(DPDataI) Error durig processing of the DPDataI", ex);
        }
    }

    /** 
     * Sets the GuiService.
     */
    public void setGuiService(GuiServiceI guiService)
    {
        mGuiService = guiService;        
    }

    /** 
     * Returns the GuiService.
    */  
    public GuiServiceI getGuiService()
    {
        return mGuiService;
    }
    
    /**
     * Does nothing.
     */
    public void lockEvents() 
    {
    }

    /**
     * Shows the pending overflow menu, picking outstanding menu data first if needed.
     */
    public void unlockEvents() 
    {
        T.race(TRACE_KEY2, "SapToolbarContainer.unlockEvents()");
        
        if (mMenuDataPicker != null)
        {
            // Captured in a final local because the field may be set to null on the Swing thread
            // while the worker runs.
            final MenuDataPicker picker = mMenuDataPicker;
            Runnable run = new Runnable()
            {
                @Override
                public void run()
                {
                    T.race(TRACE_KEY2, "SapToolbarContainer.unlockEvents()");
                    
                    // pickMenu runs on the new thread. Only when it returns false is the popup
                    // shown, on the Swing thread, and the picker dropped.
                    if (!picker.pickMenu())
                    {
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                showOverflowMenu();
                                // Dropping the picker lets the next overflow click show its popup
                                // at once, unless another menu button creates a new picker.
                                mMenuDataPicker = null;
                            }
                        });
                    }
                }
            };

            // pick the remaining menu data in a separate thread; the overflow menu
            // is shown once no more menu data is pending
            final Thread t = new Thread(run);
            t.start();
        }
        else
        {
            showOverflowMenu();
        }
    }

    /**
     * Called with the host context menu of one overflowed menu button. It requires the popup in
     * mOverflowMenu to still be pending. The matching disabled JMenu is found by its fcode tag,
     * filled and enabled. Then the next pending button is requested, and the popup is shown when
     * pickMenu returns false.
     */
    public void sendMenuCallback(SapTBMenuButton mb, GuiContextMenu contextMenu)
    {
        T.race(TRACE_KEY2, "SapToolbarContainer.sendMenuCallback() " + mb.getFcode());
        
        JMenu menu = null;
        String fc = mb.getFcode();
        Component[] children = mOverflowMenu.getComponents();
        // The loop does not stop at a match, so with duplicate fcodes the last matching child
        // wins.
        for (int i = 0; i < children.length; i++)
        {
            if (fc.equals(((JComponent)children[i]).getClientProperty("SapTBMenuButtonFcode")))
            {
                menu = (JMenu)children[i];
            }
        }
        
        // No tagged submenu for this fcode: nothing is filled and the popup stays pending.
        if (menu == null)
        {
            T.raceError("SapToolbarContainer.sendMenuCallback() JMenu not found!");
            return;
        }
        
        // createMenuProxy creates these submenus disabled until their entries arrive.
        menu.setEnabled(true);
        
        setupOverflowSubmenu(contextMenu, menu);
        
        // Without a picker the popup is not shown from here.
        if (mMenuDataPicker != null)
        {
            if (!mMenuDataPicker.pickMenu())
            {
                showOverflowMenu();
            }
        }
    }
    
    /**
     * Recursively copies the visible entries of a host menu into a Swing menu. Types 2, 1 and 3
     * become submenu, item and separator. Invisible entries and unknown types are skipped.
     */
    private void setupOverflowSubmenu(BasicContainerI guiMenu, JMenu menu)
    {
        GuiCollection children = guiMenu.getChildren();
        for (int i = 0; i < children.getLength(); i++)
        {
            Object elem = children.elementAt(i);
            
            if (elem instanceof GuiMenu)
            {
                GuiMenu menuElem = (GuiMenu)elem;
                
                if (menuElem.isVisible())
                {
                    switch (menuElem.getMenuType())
                    {
                        // A submenu recurses into its own children. It gets no listener, so only
                        // its leaf items produce actions.
                        case 2 :
                            T.race(TRACE_KEY2, "SapToolbarContainer.setupOverflowSubmenu()  GuiMenu MENU: " + menuElem.getText());
                            BasicJMenu submenu = new BasicJMenu();
                            menuElem.setupComponent(submenu);
                            submenu.setActionCommand(kCOM_OVERFLOW);
                            submenu.putClientProperty(kCOM_OVERFLOWPROXY, menuElem);
                            menu.add(submenu);
                            setupOverflowSubmenu(menuElem, submenu);
                            break;
                            
                        // A leaf item keeps its GuiMenu as proxy, so Handler calls select on it
                        // when clicked.
                        case 1 :
                            T.race(TRACE_KEY2, "SapToolbarContainer.setupOverflowSubmenu() GuiMenu ITEM: " + menuElem.getText());
                            BasicJMenuItem mi = new BasicJMenuItem();
                            menuElem.setupComponent(mi);
                            mi.setActionCommand(kCOM_OVERFLOWITEM);
                            mi.putClientProperty(kCOM_OVERFLOWPROXY, menuElem);
                            mi.addActionListener(mHandler);
                            menu.add(mi);
                            break;
    
                        case 3 :
                            T.race(TRACE_KEY2, "SapToolbarContainer.setupOverflowSubmenu() GuiMenu SEPARATOR: " + menuElem.getText());
                            menu.addSeparator();
                            break;
    
                        default :
                            T.race(TRACE_KEY2, "SapToolbarContainer.setupOverflowSubmenu() type not supported" + elem);
                            break;
                    }
                }
            }
            else
            {
                T.race(TRACE_KEY2, "SapToolbarContainer.getOverflowSubmenu() NO GuiMenu" + elem);
            }
        }
    }
    
    /**
     * Does nothing when no popup is pending, so repeated calls from the picker paths show one
     * popup at most once.
     */
    private void showOverflowMenu()
    {
        if (mOverflowMenu != null)
        {
            T.race(TRACE_KEY2, "SapToolbarContainer.showOverflowMenu()");
            // Opens just below the overflow button, using the button's position within this
            // container.
            mOverflowMenu.show(this,
                    mOverflowMenuButton.getX(),
                    mOverflowMenuButton.getY() + mOverflowMenuButton.getHeight());
            mOverflowMenu = null;
        }
    }
    
    /**
     * Picks pending menu data for the overflow menu, if there is any.
     */
    public void requestBeanFocus() 
    {
        // Schedules the next menu-data pick on the Swing thread so that the pending popup can
        // continue to fill.
        T.race(TRACE_KEY2, "SapToolbarContainer.requestBeanFocus()");
        
        // get menu data for overflow menu
        if (mMenuDataPicker != null)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    // Checked again because unlockEvents may have cleared the picker before this
                    // task runs.
                    if (mMenuDataPicker != null)
                        mMenuDataPicker.pickMenu();
                }
            });
        }
    }

    public String getBeanSubtype()
    {
        return SapToolbarContainerWrapper.getBeanSubtype();
    }
    
    /**
     * Destroy method for the bean.
     */
    public void destroy()
    {
        // Drops the service references and the component list and empties both toolbars. The next
        // rebuild refills them from the host shell.
        mGuiService = null;
        mGuiScriptService = null;
        mComponents.clear();
        mTBLeft.removeAll();
        mTBRight.removeAll();
    }

    /**
     * System, client and theme are only stored as client properties of this panel.
     */
    public void setSystem(String system)
    {
        putClientProperty("system", system);
    }
    
    public void setClient(String client)
    {
        putClientProperty("client", client);
    }

    public void setTheme(String theme)
    {
        putClientProperty("theme", theme);
    }

    public void endComponentUpdate()
    {
    }

    /**
     * A component without an fcode always goes to the left toolbar.
     */
    private boolean isAddToRight(Component comp)
    {
        String fcode = getFcode(comp);
        if (fcode != null)
        {
            return(mRightComponents.contains(fcode));
        }
        else
            return false;
    }
    
    /**
     * Unwraps the SAPPanel and returns the fcode only for SapTB controls, otherwise null.
     */
    private String getFcode(Component comp)
    {
        String fcode = null;
        Component tbcomp = getTBComp(comp);
        if (tbcomp instanceof SapTBComponentI)
        {
            fcode = ((SapTBComponentI)tbcomp).getFcode();
        }
        
        return fcode;
    }
    
    /**
     * True when the current size along the main axis is not larger than the preferred size,
     * meaning components must move to the overflow menu. For example, at width 300 it keeps
     * returning true while the preferred width is 340 or 300, and false once it drops to 290. A
     * zero width or height returns false, so nothing is trimmed before the first real layout.
     */
    private boolean isVisibleOverflowMenu()
    {
        int width = getSize().width;
        int height = getSize().height;
        if (width == 0 || height == 0)
            return false;
        
        Dimension dimPref = getPreferredSize();
        
        if (isVertical())
        {
            return (height <= dimPref.height);
        }
        else
        {
            return (width <= dimPref.width);
        }
    }
    
    /**
     * Reads the current children of the host shell into mComponents, prunes stale right-alignment
     * fcodes and recomputes the ordered list. It requires the host component service to be a
     * GuiShell whose children are GuiShells.
     */
    private void updateComponents()
    {
        if (T.race(TRACE_KEY2))
        {
            T.race(TRACE_KEY2, "SapToolbarContainer.updateComponents()");
        }

        //----------------------------------------
        // collect the components, left ones first, then right ones
        
        GuiShell shell = (GuiShell)getGuiHostComponentService();
        // The list is rebuilt from the shell on each call, so entries recorded by addImpl or
        // remove are replaced here.
        BasicComponentI[] comps = shell.getComponents();
        mComponents.clear();
        
        // Pass 0 collects left components and pass 1 right ones, so the list is left block then
        // right block, each in shell order.
        for (int w = 0; w < 2; w++)
        {
            boolean right = (w == 1);
            for (int i = 0; i < comps.length; i++)
            {
                GuiShell buttonShell = (GuiShell)comps[i];
                Component awtComp = buttonShell.getAWTComponent();
                Component tbcomp = getTBComp(awtComp);
                
                if (tbcomp instanceof SapTBComponentI)
                {
                    // Separators are only switched to horizontal here; nothing in this method sets
                    // them back for horizontal mode.
                    if (isVertical())
                    {
                        //
                        // in vertical toolbars, separators are drawn horizontally
                        if (tbcomp instanceof SapTBSeparator)
                            ((SapTBSeparator)tbcomp).setOrientation(SwingConstants.HORIZONTAL);
                    }
                    
                    if (!right)
                    {
                        if (!isAddToRight(awtComp))
                        {
                            if (T.race(TRACE_KEY2))
                            {
                                T.race(TRACE_KEY2, "  add LEFT " + "[" + i + "]: " 
                                        + ((SapTBComponentI)tbcomp).getFcode() + "  " + tbcomp.getClass() + " [" + comps[i].getId() + "]");
                            }
                            mComponents.add(awtComp);
                        }
                    }
                    else if (right)
                    {
                        if (isAddToRight(awtComp))
                        {
                            if (T.race(TRACE_KEY2))
                            {
                                T.race(TRACE_KEY2, "  add RIGHT " + "[" + i + "]: " 
                                        + ((SapTBComponentI)tbcomp).getFcode() + "  " + tbcomp.getClass() + " [" + comps[i].getId() + "]");
                            }
                            mComponents.add(awtComp);
                        }
                    }
                }
                else
                {
                    // Children whose wrapped control is not a SapTB component are reported and
                    // left out of both toolbars.
                    T.raceError("SapToolbarContainer.updateComponents() Wrong component! <" + (tbcomp == null ? null : tbcomp.getClass()) + ">");
                }
            }
        }

        // remove not existing buttons
        for (int i = 0; i < mRightComponents.size(); i++)
        {
            // The lookup runs over the freshly collected list, so fcodes of controls that
            // disappeared are dropped. i is stepped back because remove shifts the following
            // entries down.
            if (getTBComp(mRightComponents.get(i)) == null)
            {
                mRightComponents.remove(i);
                i--;
            }
        }

        // Must run last, because sorting uses mRightComponents and mButtonOrder against the new
        // list.
        orderComponents();
    }
    
    /**
     * With an order set, sorts a copy of mComponents with FcodeOrder. Otherwise the ordered list
     * is mComponents itself. updateComponents ignores the returned list.
     */
    private ArrayList<Component> orderComponents()
    {
        ArrayList<Component> ret = new ArrayList<Component>(mComponents);
        
        // The size check is always true, so only a null order skips sorting.
        if (mButtonOrder != null && mButtonOrder.size() >= 0)
        {
            ret.sort(new FcodeOrder());
            mComponentsOrdered = ret;
        }
        else
            mComponentsOrdered = mComponents;
        
        return ret;
    }
    
    private ArrayList<Component> getOrderedComponents()
    {
        return mComponentsOrdered;
    }

    /**
     * Sorts left components before right ones, then each side by the position of its fcode in
     * mButtonOrder. Fcodes not in the list rank -1 and components without an fcode rank 0. For
     * example, with order [B, A] and left components A, C, B followed by right R1, the ranks A=1,
     * C=-1, B=0 give C, B, A, R1.
     */
    class FcodeOrder implements Comparator<Component>
    {
        @Override
        public int compare(Component o1, Component o2)
        {
            boolean right1 = isAddToRight(o1);
            boolean right2 = isAddToRight(o2);

            // Keeps the left and right blocks apart whatever their fcode order is.
            if (right1 != right2)
            {
                if (right1)
                    return 1;
                else
                    return -1;
            }

            int idx1 = 0, idx2 = 0;
            if (o1 != null)
            {
                String fcode1 = getFcode(o1);
                if (fcode1 != null)
                idx1 = mButtonOrder.indexOf(fcode1);
            }
            if (o2 != null)
            {
                String fcode2 = getFcode(o2);
                if (fcode2 != null)
                idx2 = mButtonOrder.indexOf(fcode2);
            }
            
            // Both values are small list indices or -1, so the subtraction cannot overflow.
            return idx1 - idx2;
        }
    };

    /**
     * Full rebuild, run on each setBounds. It refreshes the components, remembers which one has
     * focus, refills both toolbars, links labels, and trims the tail into the overflow menu until
     * the rest fits. It then sets the visibility of the right bar and the overflow button and
     * restores focus.
     */
    public void setupComponentImpl()
    {
        Component focusedComp = null;
        // Must come first so that the ordered list reflects the current shell children and
        // alignments.
        updateComponents();
        if (T.race(TRACE_KEY2))
        {
            T.race(TRACE_KEY2, "SapToolbarContainer.setupComponentImpl()");
        }

        ArrayList<Component> orderedComps = getOrderedComponents();
            
        // removeAll below takes the focused control out of the hierarchy, so it is found here and
        // refocused at the end.
        for (int i = 0; i < orderedComps.size(); i++)
        {
            Component comp = getTBComp(orderedComps.get(i));
            if (comp.hasFocus())
            {
                focusedComp = comp;
                break;
            }
        }
        
        if (T.race(TRACE_KEY2))
        {
            T.race(TRACE_KEY2, "SapToolbarContainer.setupComponentImpl() component dump:");
            for (int i = 0; i < orderedComps.size(); i++)
            {
                Component comp = getTBComp(orderedComps.get(i));
                String fcode = "";
                if (comp instanceof SapTBComponentI)
                    fcode = ((SapTBComponentI)comp).getFcode();
                T.race(TRACE_KEY2, "  " + i + ": [" + fcode + "] " + comp);
            }
        }
        
        mTBLeft.removeAll();
        mTBRight.removeAll();
        // Reset before refilling: everything counts as shown until trimming decides otherwise.
        mFirstMenuComp = -1;
        mTBRight.setVisible(true);
        mOverflowMenuButton.setVisible(true);
        
        // Applies a pending orientation change to the toolbar layout managers.
        setupTBLayout(mTBLeft, TBPOS.TBLEFT);
        setupTBLayout(mTBRight, TBPOS.TBRIGHT);
        
        // Components are added in ordered sequence, so each toolbar keeps the relative order of
        // its own block.
        for (int i = 0; i < orderedComps.size(); i++)
        {
            if (0 <= mFirstMenuComp)
                break;
            
            Component comp = orderedComps.get(i);
            boolean addToRight = isAddToRight(comp);
            
            if (T.race(TRACE_KEY2))
            {
                String fcode = getFcode(comp);
                T.race(TRACE_KEY2, " + [" + fcode + "] " + i + " " + (addToRight ? "RIGHT" : "LEFT"));
            }
            
            if (addToRight)
            {
                mTBRight.add(comp);
            }
            else
            {
                mTBLeft.add(comp);
            }
        }

        // now the component tree for both parts of the toolbar is complete. (SapTBComponents)
        // link the labels to the components they describe
        mTBRight.setupComponentImpl();
        mTBLeft.setupComponentImpl();
        
        
        // Only when the container is not larger than its preferred size are components taken out.
        if (isVisibleOverflowMenu())
        {
            int anzRemoved = 0;
            // The right bar is trimmed first. Because the ordered list ends with the right block,
            // the removed components then form the tail of that list.
            anzRemoved += removeForOverflow(mTBRight);
            anzRemoved += removeForOverflow(mTBLeft);
            if (anzRemoved > 0)
            {
                // Converts the count into the ordered index where the overflow menu starts. For
                // example, with 10 ordered components and 3 removed, the popup lists positions 7
                // to 9.
                mFirstMenuComp = orderedComps.size() - anzRemoved;
            }
        }

        // An empty right bar is hidden, and the button appears only if something overflowed.
        mTBRight.setVisible(mTBRight.getComponentCount() > 0);
        mOverflowMenuButton.setVisible(mFirstMenuComp >= 0);
        
        // If a popup from an earlier click is still waiting for menu data, the next pick is
        // requested again.
        if (mOverflowMenu != null)
        {
            if (mMenuDataPicker != null)
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mMenuDataPicker != null)
                            mMenuDataPicker.pickMenu();
                    }
                });
            }
        }
        
        if (focusedComp != null)
        {
            focusedComp.requestFocusInWindow();
        }
    }

    /**
     * Pops components from the end of one toolbar while the container still does not fit, and
     * returns how many were moved to the overflow menu. A radio group is never split. A label
     * linked to the last removed control goes with it. Trailing separators are dropped without
     * being counted, so they show up neither in the bar nor in the menu.
     */
    private int removeForOverflow(STCJToolBar tb)
    {
        Component lastremoved = null;
        int anzRemoved = 0;
        // The fit is checked again after each removal, so only as many components as needed are
        // taken.
        while (isVisibleOverflowMenu() && tb.getComponentCount() > 0)
        {
            anzRemoved++;
            lastremoved = getTBComp(tb.getComponent(tb.getComponentCount() - 1));
            tb.remove(tb.getComponentCount() - 1);
        }
        
        // if we removed a radio button, then remove all radio buttons of this group from the toolbar
        if (lastremoved instanceof SapTBRadioButton)
        {
            // If the removed radio button belongs to a group, its earlier group members are
            // removed too. lastremoved ends on the first button of the group, which is the one a
            // preceding label is linked to.
            String groupId = ((SapTBRadioButton)lastremoved).getGroupId();
            while (tb.getComponentCount() > 0 && isSameGroup(tb, groupId))
            {
                anzRemoved++;
                lastremoved = getTBComp(tb.getComponent(tb.getComponentCount() - 1));
                tb.remove(tb.getComponentCount() - 1);
            }
        }
        
        // remove label if label is before removed component
        if (tb.getComponentCount() > 0 && (getTBComp(tb.getComponent(tb.getComponentCount() - 1)) instanceof SapTBLabel))
        {
            // The label is removed only when it describes the component removed last, for example
            // the label in front of an input field.
            SapTBLabel lab = (SapTBLabel)getTBComp(tb.getComponent(tb.getComponentCount() - 1));
            if (lab.getLabelFor() != null && lab.getLabelFor().equals(lastremoved))
            {
                anzRemoved++;
                tb.remove(tb.getComponentCount() - 1);
            }
        }
        
        // remove separators at the end
        int anz = -1;
        // Trailing separators are removed until a non-separator is last or the bar is empty.
        while ((anz = tb.getComponentCount()) > 0 &&
                (getTBComp(tb.getComponent(anz - 1)) instanceof SapTBSeparator))
        {
            tb.remove(anz - 1);
        }
        
        return anzRemoved;
    }
    
    /**
     * True only if the last component of the toolbar is a radio button with a non-null group id
     * equal to groupId. A removed radio button without a group therefore takes no neighbours with
     * it.
     */
    private boolean isSameGroup(STCJToolBar tb, String groupId)
    {
        boolean ret = false;
        
        if (tb.getComponentCount() > 0)
        {
            Component comp = getTBComp(tb.getComponent(tb.getComponentCount() - 1));
            if (comp instanceof SapTBRadioButton)
            {
                String compGroupId = ((SapTBRadioButton)comp).getGroupId();
                if (compGroupId != null && compGroupId.equals(groupId))
                    ret = true;
            }
        }
        
        return ret;
    }
    
    /**
     * Index into the ordered list, used by Handler with indices starting at mFirstMenuComp.
     */
    private Component getTBComp(int index)
    {
        Component comp = getOrderedComponents().get(index);
        Component compRet = getTBComp(comp);
        return compRet;
    }

    /**
     * Every toolbar entry is a SAPPanel carrying the real control as its first child. Anything
     * else, or an empty panel, gives null.
     */
    public static Component getTBComp(Component comp)
    {
        Component compRet = null;
        if (comp instanceof SAPPanel && ((SAPPanel)comp).getComponentCount() > 0)
        {
            compRet = ((SAPPanel)comp).getComponent(0);
        }
        return compRet;
    }
    
    /**
     * Returns the wrapper, not the unwrapped control, of the first component with this fcode, or
     * null. updateComponents uses it only as an existence test.
     */
    private Component getTBComp(String fcode)
    {
        Component compRet = null;
        for (int i = 0; i < mComponents.size(); i++)
        {
            compRet = mComponents.get(i);
            
            String fc = getFcode(compRet);
            if (fc != null && fc.equals(fcode))
            {
                return compRet;
            }
        }
        return null;
    }
    
    // ----------------------------------------------------
    // Bean Access for Scripting (GuiScriptService)
    // ----------------------------------------------------
    public void setGuiScriptService(GuiScriptServiceI guiScriptService)
    {
        mGuiScriptService = guiScriptService;
    }
   
    @Override
    public GuiScriptServiceI getGuiScriptService()
    {
        return mGuiScriptService;
    }

    /**
     * This bean reports no value changes to scripting.
     */
    public GuiScriptEventI fireValueChanges()
    {
        return null;
    }

    // ----------------------------------------------------
    // Bean Layout Methods
    // ----------------------------------------------------

    @Override
    public void paint(Graphics g) 
    {
        super.paint(g);

        // With the GCO trace on, draws a green box with diagonals from the panel bounds for layout
        // debugging.
        if (T.race("GCO"))
        {
            g.setColor(Color.green);
            Rectangle rect = getBounds();
            g.drawRect(rect.x, rect.y, rect.width, rect.height);
            g.drawLine(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
            g.drawLine(rect.x + rect.width, rect.y, rect.x, rect.y + rect.height);
        }
    }
    
    @Override
    public Dimension getMinimumSize()
    {
        // Fixed at 12 by 12 whatever the content, so the host may shrink the bar far below its
        // preferred size and push components into overflow.
        return new Dimension(12, 12);
    }

    /**
     * Wrappers were never real children, so removing one only drops it from the list. Other
     * components are removed normally.
     */
    @Override
    public void remove(Component comp)
    {
        if (comp instanceof SAPPanel)
        {
            T.race(TRACE_KEY2, "SapToolbarContainer.remove(Component): " + comp);
            if (mComponents.contains(comp))
            {
                mComponents.remove(comp);
            }
        }
        else
            super.remove(comp);
    }

    /**
     * Wrappers are only recorded, once each, and later placed into the toolbars by
     * setupComponentImpl. Everything else, such as the toolbars and the overflow button, becomes a
     * real child.
     */
    @Override
    protected void addImpl(Component comp, Object constraints, int index)
    {
        if (comp instanceof SAPPanel)
        {
            T.race(TRACE_KEY, "SapToolbarContainer.addImpl(...): " + comp);
            if (!mComponents.contains(comp))
            {
                mComponents.add(comp);
            }
        }
        else
            super.addImpl(comp, constraints, index);
    }
    
    /**
     * Each size or position change rebuilds the toolbars, because the overflow split depends on
     * the current size.
     */
    @Override
    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        setupComponentImpl();
    }
    
    public void setGuiHostComponentService(GuiHostComponentServiceI service)
    {
        mGuiHostComponentService = service;
    }
    
    public GuiHostComponentServiceI getGuiHostComponentService()
    {
        return mGuiHostComponentService;
    }
    
    // -----------------------------------------------------------------------
    // GroupContainerI interface methods
    // -----------------------------------------------------------------------
    
    /**
     * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#isGroupingContainer()
     */
    public boolean isGroupingContainer()
    {
        return true;
    }

    /**
     * We only group one level of components inside this container, not more.
     *
     * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#shouldMindComponentsOnSameLevel()
     */
    public boolean shouldMindComponentsOnSameLevel()
    {
        return false;
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#isInitialFocused()
     */
    public boolean isInitialFocused()
    {
        return mIsInitiallyFocused;
    }
    
    /* (non-Javadoc)
     * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#setInitialFocused(boolean)
     */
    public void setInitialFocused(boolean focused)
    {
        mIsInitiallyFocused = focused;
    }
    
    /**
     * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#shouldReceiveEndMarker()
     */
    public boolean shouldReceiveEndMarker()
    {
        return true;
    }
    
    public AccBasicAbstractContextDispatcherFactory getContextDispatcher()
    {
        return AccSAPControlContextDispatcherFactory.getInstance();
    }
	
    /**
     * Created lazily on first request with the fixed component key, then reused.
     */
    @Override
    public AccessibleContext getAccessibleContext()
    {
        if (accessibleContext == null)
        {
            accessibleContext = new AccessibleSapToolbarContainer(getComponentKey());
        }
        return accessibleContext;
    }

    public String getComponentKey()
    {
        return "AccSAP.CToolBar";
    }    
    
    /**
     * Gives the panel an accessible name and description from the SAP context dispatcher, with the
     * default Swing values passed in as fallback.
     */
    protected class AccessibleSapToolbarContainer extends AccessibleJPanel
    {
        private String mKey;

        public AccessibleSapToolbarContainer(String role)
        {
            super();
            mKey = role;
        }

        @Override
        public String getAccessibleName()
        {
            AccBasicAbstractContextDispatcherFactory acd = AccSAPControlContextDispatcherFactory.getInstance();
            // The outer panel is passed so that the dispatcher can derive the name from this
            // container.
            String ret = acd.getAccName(mKey, SapToolbarContainer.this, super.getAccessibleName());
            return ret;
        }

        @Override
        public String getAccessibleDescription()
        {
            AccBasicAbstractContextDispatcherFactory acd = AccSAPControlContextDispatcherFactory.getInstance();
            String ret = acd.getAccDescription(mKey, SapToolbarContainer.this, super.getAccessibleDescription());
            return ret;
        }
    }
    

    @Override
    public boolean isVertical()
    {
        return mVertical;
    }
    
    public boolean isHorizontal()
    {
        return !isVertical();
    }
    
    /**
     * Switches the panel layout and the toolbar orientations at once. The toolbars' own layout
     * managers are replaced on the next setupComponentImpl.
     */
    @Override
    public void setVertical(boolean vertical)
    {
        mVertical = vertical;
        if (vertical)
        {
            setLayout(new STCLayoutVertical());

            mTBLeft.setOrientation(SwingConstants.VERTICAL);
            mTBRight.setOrientation(SwingConstants.VERTICAL);
        }
        else
        {
            setLayout(new STCLayout());

            mTBLeft.setOrientation(SwingConstants.HORIZONTAL);
            mTBRight.setOrientation(SwingConstants.HORIZONTAL);
        }

        // update the whole component
        revalidate();
        repaint();
    }

    /**
     * Handles the overflow button and every proxy item. The exact overflow command builds the
     * popup. The exact item command forwards to the proxied object. The item command with a suffix
     * selects a combobox entry.
     */
    private class Handler implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            String command = e.getActionCommand();
            
            // Clicks with nothing overflowed are ignored.
            if (command.equals(kCOM_OVERFLOW))
            {
                if (mFirstMenuComp >= 0)
                {
                    SapTBLabel labelFor = null;
                    ArrayList<Component> components = getOrderedComponents();
                    JPopupMenu menu = new JPopupMenu();
                    
                    // Builds a new popup from the first overflowed component to the end of the
                    // ordered list, skipping invisible controls. labelFor holds a label that
                    // should caption the next combobox or input field instead of getting an item
                    // of its own.
                    for (int i = mFirstMenuComp; i < components.size(); i++)
                    {
                        Component comp = getTBComp(i);
                        if (comp.isVisible())
                        {
                            if (comp instanceof SapTBSeparator)
                            {
                                labelFor = null;
                                menu.addSeparator();
                            }
                            else if (comp instanceof SapTBLabel)
                            {
                                // if not a label that "belong" to a combobox or something like that
                                // then add all the text as menu and don't add it as submenu of the following
                                // component
                                Component labForComp = ((SapTBLabel)comp).getLabelFor();
                                // A free-standing label, or one linked to a radio button, becomes
                                // a separator followed by a disabled caption item.
                                if (labForComp == null || labForComp instanceof SapTBRadioButton)
                                {
                                    labelFor = null;
                                    JMenuItem[] items = createMenuProxy((SapTBComponentI)comp, null);
                                    menu.addSeparator();
                                    for (int j = 0; j < items.length; j++)
                                    {
                                        menu.add(items[j]);
                                    }
                                }
                                else
                                {
                                    labelFor = (SapTBLabel)comp;
                                }
                            }
                            else if (comp instanceof SapTBComponentI)
                            {
                                // Passes a pending label so that a combobox becomes a captioned
                                // submenu, or an input field shows "label: text".
                                JMenuItem[] items = createMenuProxy((SapTBComponentI)comp, labelFor);
                                if (items != null)
                                {
                                    // Only results with several items, such as the entries of an
                                    // unlabelled combobox, are framed by separators. No separator
                                    // is placed at the top of the popup or after the last ordered
                                    // component.
                                    if (items.length > 1 && i > mFirstMenuComp)
                                    {
                                        menu.addSeparator();
                                    }
                                    
                                    for (int j = 0; j < items.length; j++)
                                    {
                                        menu.add(items[j]);
                                    }
                                    
                                    if (items.length > 1 && i < components.size() - 1)
                                    {
                                        menu.addSeparator();
                                    }
                                }
                                // The pending label is used by this component only.
                                labelFor = null;
                            }
                        }
                    }
                    
                    if (T.race(TRACE_KEY2))
                    {
                        int anz = menu.getComponentCount();
                        for (int i = 0; i < anz; i++)
                        {
                            T.race(TRACE_KEY2, "SapToolbarContainer.Handler.actionPerformed(ActionEvent) menu[" + i + "]: " + menu.getComponent(i));
                        }
                    }
                    
                    // Kept pending so that sendMenuCallback, unlockEvents or showOverflowMenu can
                    // show it once menu-button data is in.
                    mOverflowMenu = menu;
                    if (mMenuDataPicker == null)
                    {
                        showOverflowMenu();
                    }
                    else
                    {
                        // A picker exists when a menu button overflowed now or earlier. The popup
                        // is then shown later, once pickMenu returns false.
                        mMenuDataPicker.pickMenu();
                        if (T.race(TRACE_KEY2))
                        {
                            T.race(TRACE_KEY2, "SapToolbarContainer.Handler.actionPerformed() mMenuDataPicker.pickMenu() called");
                        }
                    }
                }
            }
            else if (command.equals(kCOM_OVERFLOWITEM))
            {
                if (T.race(TRACE_KEY2))
                {
                    T.race(TRACE_KEY2, "SapToolbarContainer.Handler.actionPerformed(ActionEvent) " + e);
                }
                
                // Sends the click back to the proxied object. Buttons fire, toggle buttons fire
                // with the check item's new state, and host menu entries are selected. A combobox
                // lands here only when the entry key is empty, because then the item command
                // equals the bare prefix, hence setSelected with an empty key.
                Object src = e.getSource();
                if (src instanceof JMenuItem)
                {
                    JMenuItem item = (JMenuItem)src;
                    Object proxy = item.getClientProperty(kCOM_OVERFLOWPROXY);
                    
                    if (proxy instanceof SapTBButton)
                    {
                        ((SapTBButton)proxy).fireclick();
                    }
                    else if (proxy instanceof SapTBMenuButton)
                    {
                        T.raceError("SapToolbarContainer.Handler  proxy menu action for (SapTBMenuButton) not implemented");
                    }
                    else if (proxy instanceof SapTBToggleButton)
                    {
                        ((SapTBToggleButton)proxy).fireclick(item.isSelected());
                    }
                    else if (proxy instanceof SAPMenuItem)
                    {
                        GuiMenu mi = ((SAPMenuItem)proxy).getHostComponent();
                        mi.select();
                    }
                    else if (proxy instanceof GuiMenu)
                    {
                        GuiMenu mi = (GuiMenu)proxy;
                        mi.select();
                    }
                    else if (proxy instanceof SapTBComboBox && item instanceof JRadioButtonMenuItem)
                    {
                        ((SapTBComboBox)proxy).setSelected("");
                        ((SapTBComboBox)proxy).selected();
                    }
                }
            }
            else if (command.startsWith(kCOM_OVERFLOWITEM))
            {
                // The part after the prefix is the combobox entry key set in createMenuProxy.
                String key = command.substring(kCOM_OVERFLOWITEM.length());
                JMenuItem item = (JMenuItem)e.getSource();
                SapTBComboBox combo = (SapTBComboBox)item.getClientProperty(kCOM_OVERFLOWPROXY);
                
                if (T.race(TRACE_KEY2))
                {
                    T.race(TRACE_KEY2, "SapToolbarContainer.Handler selected key from Combobox: "
                            + "fcode: <" + combo.getFcode() + "> key <" + key + ">");
                }
                // Sets the key first, then fires the selection so that the host sees the new
                // value.
                combo.setSelected(key);
                combo.selected();
            }
        }
        
        /**
         * Creates the popup items that stand for one overflowed control and returns them as an
         * array. It returns null when nothing is shown, for example for an input field with empty
         * text. All items except combobox entries get the control's text, tooltip and icon, the
         * item command and the control as proxy.
         */
        private JMenuItem[] createMenuProxy(SapTBComponentI comp, SapTBLabel labelFor)
        {
            JMenuItem[] itemArr = null;
            JMenuItem item = null;
            String text = comp.getTextAbap();
            
            // Radio buttons and toggle buttons become radio and check items mirroring the current
            // state.
            if (comp instanceof SapTBRadioButton)
            {
                item = new BasicJRadioButtonMenuItem();
                item.setSelected(((SapTBRadioButton)comp).isSelected());
            }
            else if (comp instanceof SapTBToggleButton)
            {
                item = new BasicJCheckBoxMenuItem();
                item.setSelected(((SapTBToggleButton)comp).isSelected());
            }
            else if (comp instanceof SapTBMenuButton)
            {
                // A menu button becomes a disabled submenu tagged with its fcode. It is queued in
                // the picker, and sendMenuCallback enables and fills it once the entries arrive.
                item = new BasicJMenu();
                item.setEnabled(false);
                SapTBMenuButton mb = (SapTBMenuButton)comp;
                item.putClientProperty("SapTBMenuButtonFcode", mb.getFcode());

                if (mMenuDataPicker == null)
                {
                    mMenuDataPicker = new MenuDataPicker(SapToolbarContainer.this);
                }
                mMenuDataPicker.addMenuButton(mb);
            }
            else if (comp instanceof SapTBComboBox)
            {
                // Each combobox entry becomes a radio item in one ButtonGroup, with the current
                // key checked. For example, entries (A, Alpha) and (B, Beta) with B selected give
                // the items Alpha and Beta, Beta checked, with the prefix plus A or B as command.
                ArrayList<JMenuItem> subItems = new ArrayList<JMenuItem>();
                SapTBComboBox cb = (SapTBComboBox)comp;
                GuiCollection entries = (GuiCollection)cb.getEntries();
                String selKey = cb.getSelected();
                ButtonGroup group = new ButtonGroup();
                
                for (int i = 0; i < entries.getLength(); i++)
                {
                    GuiCollection entry = (GuiCollection)entries.elementAt(i);
                    JRadioButtonMenuItem subitem = new JRadioButtonMenuItem();
                    
                    // Each entry is a pair: key at position 0, display text at position 1.
                    String key = entry.elementAt(0).toString();
                    String value = entry.elementAt(1).toString();
                    
                    if (selKey != null && key.equals(selKey))
                    {
                        subitem.setSelected(true);
                    }
                    subitem.setText(value);
                    subitem.setActionCommand(kCOM_OVERFLOWITEM + key);
                    subitem.putClientProperty(kCOM_OVERFLOWPROXY, comp);
                    subitem.addActionListener(mHandler);
                    group.add(subitem);
                    subItems.add(subitem);
                }

                // With a non-empty label the entries go into a submenu titled with the label text.
                // Otherwise they are returned flat, and item stays null so the shared setup below
                // is skipped.
                if (labelFor != null && labelFor.getText().length() != 0)
                {
                    item = new BasicJMenu();
                    for (int i = 0; i < subItems.size(); i++)
                    {
                        item.add(subItems.get(i));
                    }
                    text = labelFor.getText();
                }
                else
                {
                    itemArr = subItems.toArray(new JMenuItem[subItems.size()]);
                }
            }
            else if (comp instanceof SapTBLabel)
            {
                // A label becomes a disabled caption carrying its own text.
                item = new BasicJMenuItem();
                item.setEnabled(false);
            }
            else if (comp instanceof SapTBInputField)
            {
                // An input field only displays its value: a disabled item, prefixed with its label
                // text when a label is pending. No item at all when the resulting text is empty.
                if (labelFor != null && labelFor.getText().length() != 0)
                {
                    text = labelFor.getText() + ": " + text;
                }
                
                if (text.length() > 0)
                {
                    item = new BasicJMenuItem();
                    item.setEnabled(false);
                }
            }
            else
            {
                item = new BasicJMenuItem();
            }

            if (item != null)
            {
                item.setText(text);

                item.setToolTipText(comp.getTooltipAbap());
                item.setIcon(SapTBUtil.getIcon(comp));

                // An item with neither text nor icon would be blank, so the fcode is shown
                // instead.
                if (text == null && item.getIcon() == null)
                {
                    text = "Fcode: " + comp.getFcode();
                    item.setText(text);
                }

                // Plain items use the exact item command, which Handler forwards to the proxy
                // stored here.
                item.setActionCommand(kCOM_OVERFLOWITEM);
                item.putClientProperty(kCOM_OVERFLOWPROXY, comp);
                item.addActionListener(mHandler);
                
                itemArr = new JMenuItem[]{item};
            }
            
            return itemArr;
        }
    }
    
}
