/*
 * Wraps an SAPTabStrip Swing tab pane and reports tab selection and horizontal scrolling back as
 * value-change events. saveComponentState records which child tab is selected and which is
 * leftmost; getValueChanges later compares the pane's live state against that record and emits a
 * GuiCurrentTabChange and/or a GuiLeftTabChange. Tabs call setCurrentSelectedTab, setFiringAction
 * and isRemoving while handling their own selection, so the flags here coordinate with the tab's
 * change listener. Removal is wrapped in the removing flag so selection shifts caused by the
 * removal fire no tab action.
 */
package com.sap.platin.r3.control;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.r3.api.GuiTabAutoI;
import com.sap.platin.r3.api.GuiTabStripAutoI;
import com.sap.platin.r3.api.GuiTabStripProxyI;
import com.sap.platin.r3.api.event.GuiCurrentTabChange;
import com.sap.platin.r3.api.event.GuiLeftTabChange;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPTabStrip;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.List;

/**
 * Tab strip container holding GuiTab children.
 *
 */
public class GuiTabStrip extends GuiVContainer
    implements GuiTabStripAutoI, GuiTabbedPaneI, GuiTabStripProxyI
{
    static public final String __PerforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTabStrip.java#5 $";


    /**
     * True only while remove runs; tabs check it through isRemoving so a selection change caused
     * by the removal itself sends no tab action.
     */
    private boolean mRemoving = false;
    /**
     * Set by a tab right after it sent a GuiTabAction; getValueChanges negates it into the next
     * GuiCurrentTabChange and then clears it, so only one event is affected.
     */
    private boolean mFiringAction = false;


    /**
     * Tab selected at the last saveComponentState; the baseline for detecting a selection change.
     */
    private GuiTab mSelectedTab = null;

    /**
     * Leftmost visible tab at the last save; while null, getLeftTabIndex reports 0.
     */
    private GuiTab mLeftTab = null;
    /**
     * Most recently chosen tab; getSelectedTab returns this, not mSelectedTab, and change events
     * report it.
     */
    private GuiTab mCurrentSelectedTab = null;

    /**
     * This Java-object is used as host for this tabstrip.
     */
    public GuiTabStrip() {
        super();
        if (T.race("COM")) {
            T.race("COM", "new GuiTabStrip");
        }
        // create the control
        SAPTabStrip tabbedPane = (SAPTabStrip) GuiObjectCache.createObject(SAPTabStrip.class, mCacheDelegate);
        mAWTComponent = tabbedPane;


        // set Tabstrip default font
        setFont(2);
    }


    protected void setupComponentImpl(Component c) {
        if (c == null) {
            return;
        }
        // Last: set settable properties from this object.
        super.setupComponentImpl(c) ;

        // Change Tab Strip Font for color tab strip look...
        if (c.getFont() != FontInfo.getFont(2)) {
            // Compared by reference, so the font is reset only when a different font object is
            // current.
            c.setFont(FontInfo.getFont(2));
        }

        PersonasGuiVComponentI persObj = getPersonasObject();
        if (persObj != null)
        {
            String tooltip = persObj.getTooltip();
            if (tooltip != null && tooltip.length() > 0)
                delegate().setToolTipText(tooltip);
        }

    }

    /**
     * Sets the selectedTab attribute of this tab strip
     *
     * @param seletedTab The new selectedTab value
     */
    public void setSelectedTab(GuiTab seletedTab) {
           int currentSelectedTabIndex = delegate().getSelectedIndex();
           // Reselection is also forced when the same tab is stored but the pane shows another
           // index, e.g. stored tab at index 1 while the pane has 3 selected.
           if (mSelectedTab != seletedTab ||
               seletedTab.getTabIndex() != currentSelectedTabIndex)
               setCurrentSelectedTab(seletedTab, true);
    }

    public int getSelectedTabIndex() {
        // index in childvector
        return delegate().getSelectedIndex();
    }

    public GuiTabAutoI getSelectedTab() {
        return mCurrentSelectedTab;
    }

    /**
     * Matches each tab's current position in the Swing pane, not its place in the child array.
     */
    public GuiTab getTab(int tabIndex) {
        BasicComponentI[] children = getComponents();

        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof GuiTab && ((GuiTab)children[i]).getTabIndex() == tabIndex)
                return (GuiTab)children[i];
        }

        return null;
    }

    public void setLeftTab(GuiTab leftTab) {
        // Only moves the pane's scroll position; mLeftTab stays unchanged until the next
        // saveComponentState.
        delegate().setLeftTabIndex(leftTab.getTabIndex());
    }

    public int getLeftTabIndex() {
        int retVal = 0;
        if (mLeftTab != null) {
            retVal = mLeftTab.getTabIndex();
        }
        return retVal;
    }

    public GuiTabAutoI getLeftTab() {
        int leftTabIndex = getLeftTabIndex();

        BasicComponentI[] children = getComponents();

        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof GuiTab && ((GuiTab)children[i]).getTabIndex() == leftTabIndex)
                return (GuiTabAutoI)children[i];
        }

        return null;
    }


    public void setTabAreaVisible(boolean visible) {
        delegate().setTabAreaVisible(visible);
    }

    public boolean isTabAreaVisible() {
        return delegate().getTabAreaVisible();
    }

    public void setCurrentSelectedTab(GuiTab currentSeletedTab, boolean updateDelegate) {
        int tabIndex = currentSeletedTab.getTabIndex();
        // Skips redundant updates; a tab's change listener passes updateDelegate false because the
        // pane has already changed its own selection.
        if (mCurrentSelectedTab != currentSeletedTab ||
            tabIndex != delegate().getSelectedIndex()) {
            mCurrentSelectedTab = currentSeletedTab;
            if (updateDelegate && delegate() != null) {
                delegate().setSelectedIndex(tabIndex);
            }
        }
    }


    /* (non-Javadoc)
     * @see com.sap.platin.r3.control.GuiTabbedPaneI#isRemoving()
     */
    public boolean isRemoving() {
        return mRemoving;
    }

    public boolean isDeepestSpyModeContainer() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.sap.platin.r3.control.GuiTabbedPaneI#setFiringAction(boolean)
     */
    public void setFiringAction(boolean val) {
        mFiringAction = val;
    }

    /**
     * Focuses the tab strip and moves the tab focus to the given tab.
     */
    public void focusChild(GuiVComponent child) {
        // Focuses the strip component itself, then only moves the tab focus marker to the child's
        // index.
        requestAWTFocus(false);
        if(child instanceof GuiTab) {
            GuiTab tab = (GuiTab)child;
            delegate().setTabFocusIndex(tab.getTabIndex());
        }
    }


    /**
     * Java GUI generates events only for the tstrip container.
     * A separate check is required for "whie scrolling left", to make sure
     * the left tab index is prepagated back to the R/3 backand.
     */
    protected void getValueChanges(List<GuiValueChangeEvent> eventList) {
        // Live pane state read here is compared with the values captured by saveComponentState, so
        // that save must have run first for the comparison to mean anything.
        int requestedTabIndex = delegate().getSelectedIndex();
        int currentLeftTabIndex = delegate().getLeftTabIndex();
       super.getValueChanges(eventList);
        // post the current tab change first
        if (mSelectedTab != null &&
            requestedTabIndex != mSelectedTab.getTabIndex() &&
            mCurrentSelectedTab != null) {
            // Example: saved tab at index 0, user picks index 2, so 2 differs from 0 and an event
            // for mCurrentSelectedTab is added; its flag is false when the tab already sent its
            // own action.
            GuiCurrentTabChange tabChange = new GuiCurrentTabChange(
                mCurrentSelectedTab,
                !mFiringAction);
            mFiringAction = false;
            eventList.add(tabChange);
            if (T.race("TAB")) {
                T.race("TAB", "    GuiTabbedPane.fireValueChanges "
                    + " [" + mCurrentSelectedTab.getTabIndex()+ "]");
            }
        }

        // and now post the left tab.
        if (currentLeftTabIndex != getLeftTabIndex()) {
            // Example: saved left tab at index 2 (0 if none), pane scrolled to 4, so getTab(4)
            // supplies the tab for a GuiLeftTabChange; no event if no child sits at that index.
            GuiTab leftTab = getTab(currentLeftTabIndex);
            if (leftTab != null) {
                GuiLeftTabChange tabChange =
                    new GuiLeftTabChange(leftTab);
                eventList.add(tabChange);
                if (T.race("TAB")) {
                    T.race("TAB", "    GuiTabbedPane.fireValueChanges "
                        + " [" + currentLeftTabIndex + "]");
                }
            }
        }

    }

    public synchronized void remove(BasicComponentI component) {
        // We wrap the removeal of GuiTab in order for the tab action
        // not to be sent.
        setRemoving(true);
        // Tabs query isRemoving during this call, so the flag must be set before and cleared after
        // it.
        super.remove(component);
        setRemoving(false);
    }

    public void saveComponentState() {
        // Resolves the pane's indices to tab objects, so later index moves of those tabs are still
        // compared correctly.
        mLeftTab = getTab(delegate().getLeftTabIndex());
        mSelectedTab = getTab(delegate().getSelectedIndex());
        super.saveComponentState();
    }

    ////////////////////////////////////////////////////////////////
    // Privates
    private void setRemoving(boolean removing) {
        mRemoving = removing;
    }

    private SAPTabStrip delegate() {
        return (SAPTabStrip)mAWTComponent;
    }

}
