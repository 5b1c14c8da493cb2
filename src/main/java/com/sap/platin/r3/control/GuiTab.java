package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.r3.api.GuiTabAutoI;
import com.sap.platin.r3.api.GuiTabProxyI;
import com.sap.platin.r3.api.event.GuiTabAction;
import com.sap.platin.r3.cfw.GuiContainerI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.control.sapawt.SAPPanel;
import com.sap.platin.r3.personas.api.PersonasGuiTab;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.r3.session.GuiFrameFocusListenerI;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A single tab of a tab strip. It hosts the content of the tab.
 *
 */
public class GuiTab
    extends GuiVContainer
    implements GuiTabAutoI, ChangeListener, GuiTabProxyI
{
    static public final String __PerforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTab.java#7 $";

    /**
     * When true, selecting this tab only updates the parent's current tab and focus; no
     * GuiTabAction is fired.
     */
    private boolean mLocalTab = false ;
    private Icon mIcon = null ;


    // Tab Index for the temp state between creation,  add and parent setting.
    // In order to make sure the tab index is applied
    private static final int INVAL_TABINDEX = -1;
    // Used when we have lost the tabStirp for a period during a save/restore.
    private int mTabIndex = INVAL_TABINDEX;

    /**
     * The tabbed pane this tab's panel is inserted into, or null when the parent is not a
     * JTabbedPane. While set, this tab listens to its selection changes.
     */
    private JTabbedPane mParentDelegate = null;
    // define a bit to determine if this tab is selected.
    // switch operations on/off ...
    private boolean mIsSelected = false;


    /**
     * This Java-object is used as host for this tab.
     */
    public GuiTab() {
        super();

        if (T.race("COM")) {
            T.race("COM", "new GuiTab");
        }

        // create the tab panel
        mAWTComponent = (SAPPanel) GuiObjectCache.createObject(SAPPanel.class, mCacheDelegate);

        // When creating a tab, specify a flavor
        // This is via introducing SAPPanel as the underlying control.
        ((SAPPanel) mAWTComponent).putClientProperty("flavour", "Tab");

        // attach focus listeners
        attachListeners(mAWTComponent);

        // this container is only a place holder for the underlying fields.
        // the underlying component will do the layout.
        ((JPanel)mAWTComponent).setLayout(null);
    }

    /**
     * Stops listening to the tabbed pane, so stateChanged is not called on a cleaned-up tab.
     */
    public void cleanUp() {
        if (mParentDelegate != null) {
            mParentDelegate.removeChangeListener(this);
        }
        super.cleanUp() ;
    }


    protected void setupVisibility(Component c) {
        // tab controls will have their visibility set that was needed when the tab was shown and hidden.
        // content components should be hidden only if needed to support scrolling.
    }


    /**
     * Title, icon and tooltip are pushed into the tabbed pane at this tab's current position; a
     * null component changes nothing.
     */
    protected void setupComponentImpl(Component c) {
        if (c == null) {
            return;
        }
        // Last: set settable properties from this object.
        super.setupComponentImpl(c) ;

        // Without a tabbed pane the tab has no position, and getTabIndex would return -1.
        if(mParentDelegate != null) {
            // set properties from this object
            int tabIndex = getTabIndex();
            // The title is written only when it differs, to avoid redundant updates of the tab
            // strip.
            if (!getText().equals(mParentDelegate.getTitleAt(tabIndex))) {
               mParentDelegate.setTitleAt(tabIndex, getText());
            }
            // Icon and tooltip are compared by reference, so an equal tooltip held in a different
            // String object is written again.
            if (mParentDelegate.getIconAt(tabIndex) != mIcon) {
               mParentDelegate.setIconAt(tabIndex, mIcon);
            }

            if (mParentDelegate.getToolTipTextAt(tabIndex) != mTooltip) {
               mParentDelegate.setToolTipTextAt(tabIndex, mTooltip);
            }

            // Personas text and tooltip are applied after the own values when non-null, so they
            // take precedence.
            PersonasGuiVComponentI persObj = getPersonasObject();
            if (persObj != null)
            {
                // The Personas object of a tab is expected to be a PersonasGuiTab; any other type
                // fails this cast.
                PersonasGuiTab pgt = (PersonasGuiTab)getPersonasObject();
                if (pgt.getText() != null)
                {
                    mParentDelegate.setTitleAt(tabIndex, pgt.getText());
                }
                String tooltip = persObj.getTooltip();
                if (tooltip != null)
                {
                    mParentDelegate.setToolTipTextAt(tabIndex, tooltip);
                }
            }
        }
    }


    /**
     * Only a JTabbedPane counts as a parent; any other container, including null, detaches the
     * tab. Moving to a new pane removes the panel from the old pane first.
     */
    public void setVParent(java.awt.Container awtContainer) {
        // Un-Parent to remove/add updates the index so must "hold onto" the index.

        JTabbedPane newTabbedPane;

        if (awtContainer instanceof JTabbedPane) {
            newTabbedPane = (JTabbedPane) awtContainer;
        } else {
            newTabbedPane = null;
        }


        if (mParentDelegate != newTabbedPane) {
            if (mParentDelegate != null) {
                // removing from a tabstrip.
                mParentDelegate.remove(mAWTComponent);
                mParentDelegate.removeChangeListener(this);
            }
            if (newTabbedPane != null) {
                // setTabIndex must be called before every attach. The index is consumed by the
                // insert below, so each re-attach (for example after save/restore) needs a fresh
                // value. If it is missing, the tab is not inserted and the method returns before
                // mParentDelegate is assigned.
                if (mTabIndex == INVAL_TABINDEX) {
                    T.raceError("*** GuiTab.setVParent: can't set parent, invalid tabIndex");
                    return;
                }
                // insertTab does not set the "selectedIndex"
                // we still need to set the tab index when the mTabIndex has
                // a valid value.

                //add the new GuiTab.
                newTabbedPane.insertTab(null, null, mAWTComponent, null, mTabIndex);
                // clear the tabIndex only if it was "set".
                mTabIndex = INVAL_TABINDEX;
                // keep track of selected tab
                newTabbedPane.addChangeListener(this);
            }
        }
        // Assigned even when unchanged; a null value means detached.
        mParentDelegate = newTabbedPane;
    }

    /**
     * Dummy setToolTip(String) - does nothing
     */
    public void setToolTip(String tooltip) {
        // this does nothing at the moment
    }

    /**
     * Dummy getToolTip() - does nothing
     */
    public String getToolTip() {
        // this does nothing at the moment
        return null;
    }

    /**
     * Only the next setVParent reads this value as the insert position; getTabIndex does not use
     * it.
     */
    public void setTabIndex(int tabIndex) {
        mTabIndex = tabIndex;
    }

    /**
     * Get the tab index of the tab.
     * Returns INVAL_TABINDEX (-1) if
     * has no parent.
     */
    public int getTabIndex() {
        // Returns the live position inside the tabbed pane, not mTabIndex. It is -1 when detached
        // or when the panel is not in the pane.
        int retVal = INVAL_TABINDEX;
        if (mAWTComponent != null && mParentDelegate != null) {
            retVal = mParentDelegate.indexOfComponent(mAWTComponent);
        }
        return retVal;
    }

    public String getIcon() {
        return (mIconString);
    }

    public void setIcon(String name) {
        // cache the Icon creation.
        mIconString = name;
        // A null, empty or whitespace-only name clears the icon; setupComponent then pushes the
        // change to the tabbed pane.
        mIcon = (name == null || name.trim().equals("")) ? null : GuiBitmapMgr.getIcon(name);
        setupComponent();
    }


    public void setLocalTab(boolean localTab) {
        mLocalTab = localTab;
    }

    public boolean isLocalTab() {
        return mLocalTab;
    }



    ////////////////////////////////////////////////////////////////
    /**
     * Tells the parent that this tab should be first when all other
     * tabs are displayed before and after.
     */
    public void scrollToLeft() {
        ((GuiTabStrip)getParentContainer()).setLeftTab(this);
    }

    /**
     * Select the tab represented by this object.
     */
    public void select() {
        // Should fire an Action Event
        handleSelectionChange(true);
    }



    // when 'updateDelegate' is true the selection of the tab strip delegate is updated as well
    private void handleSelectionChange(boolean updateDelegate) {
        // Frame focus moves to this tab, except while the session is changing.
        GuiUserArea userArea = getUserArea();
        GuiSessionRootI session = getSessionRoot();

        if (session != null && !isChanging()) {
            session.setR3FrameFocus(this);
        }

        // Non-local tabs report the selection as a GuiTabAction and then flag the parent, so the
        // next GuiCurrentTabChange is built with false. No action is fired while the parent is
        // removing tabs.
        if (!mLocalTab) {
            // Should fire an Action Event
            GuiTabbedPaneI parent = (GuiTabbedPaneI)getParentContainer();
            if (parent != null && !parent.isRemoving()) {
                GuiTabAction tabAction = new GuiTabAction(this);
                ((GuiContainerI)(parent)).guiEventOccurred(tabAction);
                // Filag me so that we can tell I fired the action.
                parent.setFiringAction(true);
            }
        } else {
            // handle if it's a local tab
            ((GuiTabbedPaneI)getParentContainer()).setCurrentSelectedTab(this, updateDelegate);
            // Workaround: If tab has no controls => set the focus to the tab strip.
            if (!isChanging()) {
                // Focus goes to the first focusable control in the tab. If there is none, it goes
                // to the tab strip pane, and the user area's focus is cleared.
                Component c = getFocusableTabStripComponent(delegate());
                if (c == null) {
                    c = mParentDelegate;
                    if (userArea != null)
                        userArea.setR3Focus(null);
                }
                if (c != null) {
                    c.requestFocusInWindow();
                }
            }
        }
    }

    /**
     * method to register focus delegate listener
     */
    public void addFrameFocusListener(GuiFrameFocusListenerI guiSession) {
       // All tabs share one listener; the last session and tab strip registered replace the
       // earlier ones. mParentDelegate may still be null here.
       GuiTabDelegateFocusListener.setupListener(guiSession,mParentDelegate);
    }

    /**
     * method to remove focus delegate listener
     */
    public void removeFrameFocusListener(GuiFrameFocusListenerI guiSession) {
        // Clears the shared listener only if it is currently registered for this session.
        GuiTabDelegateFocusListener.reset(guiSession);
    }

    /**
     * @return GuiUserArea if it is available
     */
    private GuiUserArea getUserArea() {
        GuiUserArea ret = null;
        GuiParentInfo parentInfo = getParentInfo();
        if (null != parentInfo) {
            ret = parentInfo.getUserArea();
        }
        return ret;
    }

    /**
     *
     * note this is a workraround to support tab selections
     * when all controls within tabstrip column hidden
     */
    private Component getFocusableTabStripComponent(Container container) {
        // get first component to focus
        FocusTraversalPolicy ftp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
        // Starts at the first component of the tab panel in default traversal order; it is null
        // when the panel has none.
        Component c = ftp.getFirstComponent(delegate());

        return getFocusableTabStripComponentImpl(container, c, c);
    }

    /**
     *  JPanel[3] <-- mParentDelegate --> JTabbedPaneI <- component -- JPanel|J??----
     *  |                               |                               |
     *  |-- JPanel[2] <- tab content |-- JPanel[2] <- tab content | -- JPanel[2] <- tab content
     *  |                               |                               |
     *  |-- JPanel[0] <- tab button   |-- JPanel[1] <- tab button   | -- JPanel[0] <- tab button
     */
    private Component getFocusableTabStripComponentImpl(Container container, Component current, Component first) {
        // Walks up from current, inclusive, to the nearest JComponent with a live
        // "guihostcomponent" reference. If that host registers focus, the component found is
        // returned. Otherwise the search moves to the next component in traversal order and
        // recurses while that stays inside container. The result is null if current is not a
        // JComponent or no host is found.
        Component ret = null;

        // search for first / previous component below given container
        if (current instanceof JComponent) {
          for (Component tmp = current; tmp != null; tmp = tmp.getParent()) {
              if (tmp instanceof JComponent) {
                WeakReference<GuiVComponent> wr = (WeakReference<GuiVComponent>)((JComponent)tmp).getClientProperty("guihostcomponent");
                if (wr != null && wr.get() != null) {
                  if( wr.get().isRegisteringFocusedComponent() ) {
                      ret = tmp;
                  } else {
                    FocusTraversalPolicy ftp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
                    Component next = ftp.getComponentAfter( container.getFocusCycleRootAncestor(), current);

                    if (SwingUtilities.isDescendingFrom(next, container)) {
                        ret = getFocusableTabStripComponentImpl(container, next, first);
                    }
                  }
                  // Only the nearest host is considered, even when the recursion found nothing.
                  break;
                }
              }
          }
        }

        return ret;
    }
     // end of the focus workraround


    /**
     * override default implementation of request awt focus
     * request awt focus on the tab strip
     */
    protected void requestAWTFocus(boolean defaultFocus) {
        // A tab button cannot take focus itself, so the request goes to the parent strip, which
        // focuses the pane and moves the tab focus to this tab.
        GuiVContainerI parentContainer = (GuiVContainerI) getParentContainer();
        if (parentContainer != null) {
            T.race("FOCUSEVENTS",
                   "GuiVComponent.setFocus() - backend requested "
                       + (defaultFocus ? "DEFAULT" : "FRAME")
                       +" focus for tab button, route request to tabstrip component: "
                       + this);
           parentContainer.focusChild(this) ;
        } else {
            T.race("FOCUSEVENTS",
                   "GuiVComponent.setFocus() - Couldn't set "
                       + (defaultFocus ? "DEFAULT" : "FRAME")
                       +" focus for tab button component:"
                       + this);
        }
    }


    /**
     * @see javax.swing.event.ChangeEvent()
     *
     * Called when the selcted tab changes in the Tab ctonrol's parent
     * controls.
     * Set the tab to be in focus.
     * Fire a change events 'action events' - we'll reuse that value at the
     * tabstrip level.
     *
     */
    public void stateChanged(ChangeEvent event) {
        // Implement the StateChangeInterface
        int tabIndex = INVAL_TABINDEX;

        // Every tab of a pane receives every selection change. Each tab checks whether it is the
        // selected one and acts only on the transition to selected; repeated events are ignored.
        JTabbedPane tabbedPane = mParentDelegate;

        tabIndex = getTabIndex() ;

        if (T.race("TAB")) {
            if (tabbedPane != null)
                T.race("TAB", "GuiTab.stateChanged: id=" + tabIndex + ", mSelected= " + mIsSelected + ", tabbedPane.getSelectedIndex()=" + tabbedPane.getSelectedIndex());
        }
        // fire events on
        // - transition of selectedTab == this
        // - we are connected to tabstrip (parent != null)
        //
        if (tabbedPane != null && tabbedPane.getSelectedComponent() == mAWTComponent && getParentContainer() != null) {
            // account for the case of activating the client window
            // "currently" focused tab.
            // We really only want the AWT Event when switching by selection change.
            if (mIsSelected == false) {
                if (T.race("TAB")) {
                    T.race("TAB", "GuiTab.stateChanged: tab " + tabIndex + "selected\n");
                }
                // Set before handling, so a change event raised during handling is ignored for
                // this tab.
                mIsSelected = true;
                // Handle local tabs.
                handleSelectionChange(false);
            } else {
                // suppress the event
                if (T.race("TAB")) {
                    T.race("TAB", "GuiTab.stateChanged ignored: active tab (id=" + tabIndex + ") already marked as selected");
                }
            }
        } else {
            // mark that this tab is not the selected one.
            // This is for the case when "other" tabs yet to be made
            // selected.  If "this" is selected again, we want to be
            // notified.
            mIsSelected = false;
        }
    }


    ////////////////////////////////////////////////////////////////
    // methods for GuiVComponent
    /**
     * The tab panel is the root.
     */
    private JPanel delegate() {
        return (JPanel)mAWTComponent;
    }

    ////////////////////////////////////////////////////////////////
    // The focus Workaround requires tab controls
    // to register a Java focus listener (gets "FOCUS_GAINED" & "FOCUS_LOST"
    // events for setting the frame focus & determining the "last focused".
    public void attachListeners(Component component) {
        if (T.race("FOCUS")) {
            T.race("FOCUS", "GuiTab.attachListeners()");
        }

        component.addFocusListener(this);
    }


    public void detachListeners(Component component) {
        if (T.race("FOCUS")) {
            T.race("FOCUS", "GuiTab.detachListeners()");
        }

        component.removeFocusListener(this);
    }

    /** When Personas is active, set/unset of Tab Content should cause Personas and GUI Controls to be removed.
     */
    public synchronized void remove(BasicComponentI component)
    {
        // Personas controls are stripped only after the base removal, only when Personas is
        // active, not for local tabs, and only from removed containers. getSessionRoot must not be
        // null here.
        super.remove(component);
        if (getSessionRoot().getPersonasManager().isPersonasActive() && !isLocalTab() && component != null &&
            component instanceof GuiVContainer)
            removePersonasControls((GuiVContainer)component);
    }

    /** Remove all Personas Controls from a container and all of its children
     */
    private void removePersonasControls(GuiVContainer container)
    {
        // Every child must be a GuiVComponent. Removed Personas controls that are containers are
        // still searched for nested Personas controls.
        BasicComponentI[] childArray = container.getComponents();
        if (T.race("PERSONASLIFETIME"))
            T.race("PERSONASLIFETIME","----- GuiTab.removePersonasControls() -----");

        for (int i = 0; i < childArray.length; i++)
        {
            GuiVComponent currChild = (GuiVComponent)childArray[i];
            if (currChild.isPersonasControl())
            {
                if (T.race("PERSONASLIFETIME"))
                    T.race("PERSONASLIFETIME","   -> control: " + currChild.getClass().getName());

                container.remove((BasicComponentI)currChild);
            }

            if (currChild instanceof GuiVContainer)
                removePersonasControls((GuiVContainer)currChild);
        }

        if (T.race("PERSONASLIFETIME"))
            T.race("PERSONASLIFETIME","---------------------------------------------");
    }

    /**
     * GuiTabDelegateFocusListener - resets the frame focus when the permanent
     * focus owner changes away from the tab strip
     */
    private static class GuiTabDelegateFocusListener implements PropertyChangeListener {
        /**
         * Created on first use and registered once for "permanentFocusOwner" on the current focus
         * manager. It serves one session and one tab strip at a time.
         */
        private static  GuiTabDelegateFocusListener sInstance;

        private GuiFrameFocusListenerI mFrameFocusListener;
        private JTabbedPane  mDelegate;
        /**
         * static method to register delegate focus listener
         * @param ffl
         * @param tabstrip
         */
        public static void setupListener(GuiFrameFocusListenerI ffl, JTabbedPane  tabstrip) {
            getInstance().setupDelegates(ffl, tabstrip);
        }
        /**
         * static method to reset delegate focus listener if guiSession is current delegeate focus listener
         * @param guiSession
         */
        public static void reset(GuiFrameFocusListenerI guiSession) {
            GuiTabDelegateFocusListener tfl = getInstance();
            if (guiSession == tfl.mFrameFocusListener) {
                tfl.setupDelegates(null,null);
            }
        }

        private static GuiTabDelegateFocusListener getInstance() {
            if (sInstance == null) {
                KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                sInstance = new GuiTabDelegateFocusListener();
                kfm.addPropertyChangeListener("permanentFocusOwner", sInstance);
            }
            return sInstance;
        }

        /**
         * Called if focus owner changes
         */
        public void propertyChange(PropertyChangeEvent evt) {
            // Any new permanent focus owner other than the tab strip pane itself clears the frame
            // focus, including components inside the tabs.
            if (mFrameFocusListener != null && null != mFrameFocusListener.getR3FrameFocus() && evt.getNewValue() != mDelegate) {
                mFrameFocusListener.setR3FrameFocus(null);
            }
        }
        /**
         * @param ffl
         * @param tabstrip
         */
        private void setupDelegates(GuiFrameFocusListenerI ffl, JTabbedPane  tabstrip) {
            mFrameFocusListener = ffl;
            mDelegate = tabstrip;
        }
    }
}
