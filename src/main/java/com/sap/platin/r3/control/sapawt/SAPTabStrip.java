package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.synth.NovaTabbedPaneUI;
import com.sap.platin.base.control.accessibility.AccSAPComponentKey;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.GuiTabStrip;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.personas.PersonasStyleI;
import com.sap.platin.r3.plaf.basic.BasicSAPTabbedPaneUI;
import com.sap.platin.r3.plaf.basic.SAPTabbedPaneUII;
import com.sap.platin.r3.util.GuiR3Utilities;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Implementation of tabstrip.
 */
public class SAPTabStrip extends JTabbedPane implements SAPResetI, GroupContainerI,PersonasStyleI  {
	/**
	 * Perforce Id for this class
	 */
	public static final String  __PerforceId  = "$Id: //javagui/810_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPTabStrip.java#12 $";

    /**
     * Text that describes UI. This text must match the tag in UIManager table.
     */
    private static final String uiClassID = "SAPTabbedPaneUI";

    /**
     * Boolean indicating if tab area of the tab strip should be visible.
     */
    protected boolean mTabAreaVisible = true;

    /**
     * Current focused tab index.
     */
    protected int mFocusTabIndex = -1;

    /**
     * To avoid selection and firing state change while the tab strip is changing
     */
    private boolean mIsChanging = false;
    
    /**
     * Our tab UI, will be set at construction time.
     */
    protected ComponentUI mSAPTabStripUI;

    /** Map of all Personas property styles. */
    private Map<Integer, Map<Integer, String>> mPersonasStyles = null;

    /**
     * While true, selection requests and state-change events are silently dropped. The caller must
     * set it back to false.
     */
    public void setChanging(boolean isChanging) {
        mIsChanging = isChanging;
    }
    
    /**
     * Overwritten to skip painting the tab strip if it has no tabs or its first tab has neither an icon nor a title.
     *
     * @param g
     *            graphics to paint to.
     */
    public void paint(Graphics g) {
        // Nothing is painted, child components included, when there are no tabs or when the first
        // tab has neither title nor icon. Only the first tab is checked.
        if (getTabCount() > 0) {
            Icon icon = getIconAt(0);
            String text = getTitleAt(0);
            boolean noData = (text == null || "".equals(text)) && icon == null;
            if (!noData) {
                super.paint(g);
            }
        }
    }

    /**
     * Overwritten to prevent scrolling when a tabpane is changing.
     * States are checked against the flag set by {@link #setChanging(boolean)}.
     *
     * @param index
     *            index to be selected.
     */
    public void setSelectedIndex(int index) {
        if(!mIsChanging) {
            super.setSelectedIndex(index);
        }
    }
    
    /**
     * Forwards the request to the UI if it is a NovaTabbedPaneUI.
     *
     * @param tabIndex - Index of the tab to be scrolled to.
     */
    public void scrollTabVisible(int tabIndex){
        if(getUI() instanceof NovaTabbedPaneUI){
            ((NovaTabbedPaneUI)getUI()).scrollTabVisible(tabIndex);
        }
    }

    /**
     * Resets the SAPTabStrip to default values, if
     * it is reused for other GuiTabStrip components.
     */
    public void reset() {
        // Only visibility and bounds are reset; existing tabs stay.
        setVisible(false);
        setBounds(0, 0, 0, 0);
    }

    /**
     * Resets this TabStrip, but detaches all listeners from this tab strip first.
     *
     * @param c
     *            the GuiComponent serving this tab strip widget.
     */
    public void reset(GuiComponent c) {
        c.detachListeners(this);
        reset();
    }

    /**
     * Overwritten to set the UI.
     */
    public void updateUI() {
        // This is set before the UI is installed, so the UI can see it when it installs.
        putClientProperty("TabbedPane", Boolean.TRUE);
        // Without a look-and-feel entry for "SAPTabbedPaneUI", BasicSAPTabbedPaneUI is used.
        if (UIManager.getString(getUIClassID()) != null) {
            mSAPTabStripUI = UIManager.getUI(this);
            setUI(mSAPTabStripUI);
        } else {
            mSAPTabStripUI = new BasicSAPTabbedPaneUI();
            setUI(mSAPTabStripUI);
        }
    }

    /**
     * Overwritten to set the UIClassID.
     *
     * @return ID of UI class.
     */
    public String getUIClassID() {
        return uiClassID;
    }

    /**
     * Set first visible tab index.
     *
     * @param index
     *            index of first visible tab.
     */
    public void setLeftTabIndex(int index) {
        ((SAPTabbedPaneUII) mSAPTabStripUI).setLeftTabIndex(index);
    }

    /**
     * Get first visible tab index.
     *
     * @return first visible tab index.
     */
    public int getLeftTabIndex() {
        // The installed UI must implement SAPTabbedPaneUII, or this cast throws.
        return ((SAPTabbedPaneUII) mSAPTabStripUI).getLeftTabIndex();
    }

    /**
     * Get last visible tab index.
     *
     * @return last visible tab index.
     */
    public int getLastVisibleTabIndex() {
        return ((SAPTabbedPaneUII) mSAPTabStripUI).getLastVisibleIndex();
    }

    /**
     * Set tab area visible.
     *
     * @param isVisible
     *            to indicate visible state.
     */
    public void setTabAreaVisible(boolean isVisible) {
        // Hiding the tab area also makes the strip unfocusable.
        mTabAreaVisible = isVisible;
        setFocusable(isVisible);
        putClientProperty("tabAreaVisible", Boolean.valueOf(isVisible));
    }

    /**
     * Get tab area visible or not.
     *
     * @return tab are visible state.
     */
    public boolean getTabAreaVisible() {
        return mTabAreaVisible;
    }

    /**
     * Insert a tab.
     *
     * @param title
     *            title of the tab.
     * @param icon
     *            icon on the tab.
     * @param comp
     *            component for the tab.
     * @param tip
     *            tooltip text.
     * @param index
     *            insertion index.
     */
    public void insertTab(String title, Icon icon, Component comp, String tip, int index) {
        // Empty tabs without a component pad the strip up to the index. For example, with 2 tabs
        // and index 5, three empty tabs are added, and the insert then makes 6.
        while (index > getTabCount()) {
            addTab("", null);
        }

        super.insertTab(title, icon, comp, tip, index);
    }

    /**
     * Remove a tab
     *
     * @param index
     *            index to be removed.
     */
    public void removeTabAt(int index) {
        // This fires before the tab is removed, while the accessible child at the index still
        // exists.
        if (accessibleContext != null) {
            //remove Accessible Child event
            accessibleContext.firePropertyChange("AccessibleChild", 
                                                 accessibleContext.getAccessibleChild(index), 
                                                 null);
        }
        super.removeTabAt(index);
    }

    /**
     * Update tab renderer index combo, invoked from GuiTabStrip.
     *
     * @param index
     *            single tab to be updated.
     */
    public void updateTabRendererIndex(int index) {

        // Just triggers change of rendererIndex.
        // UI will follow and repaint single tab.
        // Read more in BasicSAPTabbedPaneUI.
        firePropertyChange("tabRendererIndex", -1, index);
    }

    /**
     * Overwritten to set component's tooltip text.
     *
     * @param index
     *            index of the tab whose tooltip needs to be set.
     * @param toolTipText
     *            tool tip text to set it.
     */
    public void setToolTipTextAt(int index, String toolTipText) {
        super.setToolTipTextAt(index, toolTipText);
        // A custom tab component gets the same tooltip as the tab.
        Component comp = getTabComponentAt(index);

        if (comp instanceof JComponent) {
            ((JComponent) comp).setToolTipText(toolTipText);
        }
    }

    /**
     * Overwritten to set component's accessible name as the given title. 
     *
     * @param index
     *            index of tab whose title needs to be set.
     * @param title the title to be displayed in the tab.
     */
    public void setTitleAt(int index, String title) {
        super.setTitleAt(index, title);
        // This expects an accessible child to exist for the index.
        if (accessibleContext != null) {
            accessibleContext.getAccessibleChild(index).getAccessibleContext().
               setAccessibleName(title);
        }
    }

    protected void fireStateChanged() {
        if(!mIsChanging) {
            super.fireStateChanged();
        }
    }

    /**
     * Get current focused tab index.
     *
     * @return current focused tab index.
     */
    public int getTabFocusIndex() {

        return mFocusTabIndex;
    }

    /**
     * Set current focused tab index and send tab index to UI to make UI knows
     * the change.
     *
     * @param index
     *            index of the tab that gains focus.
     */
    public void setTabFocusIndex(int index) {
        mFocusTabIndex = index;
        // This client property drives the accessible FOCUSED state through AccessibleSAPTabStrip.
        // Setting the same index again fires no event.
        putClientProperty("tabFocusIndex", new Integer(index));
    }

    /**
     * While the event is processed the frame focus event flag of the corresponding {@link GuiTabStrip} is set,
     * so that only the single item that gains focus is updated.
     */
    protected void processKeyEvent(KeyEvent ev) {
        // The flag setFrameFocusEventActive in GuiTabStrip avoids updating the whole
        // Tabstrip UI for such an event. getHostComponent(this) is used here to get the
        // corresponding GuiTabStrip. The flag must only be active while processKeyEvent(ev) runs.
        GuiTabStrip ts = (GuiTabStrip)GuiR3Utilities.getHostComponent(this);
        // The flag covers only the time super handles the key event, so only the tab gaining focus
        // is updated.
        if (ts != null) {
            ts.setFrameFocusEventActive(true);
        }
        super.processKeyEvent(ev);
        if (ts != null) {
            ts.setFrameFocusEventActive(false);
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean isGroupingContainer() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean shouldMindComponentsOnSameLevel() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isInitialFocused() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public void setInitialFocused(boolean initialFocused) {
        // not needed
    }

    /**
     * {@inheritDoc}
     */
    public boolean shouldReceiveEndMarker() {
        return true;
    }

    /**
     * The key that the accessibility dispatcher looks up the texts of a tab strip with.
     */
    public String getComponentKey() {
        return "AccSAP.Tabstrip";
    }

    public AccSAPContextDispatcherFactory getContextDispatcher() {
        return AccSAPContextDispatcherFactory.getInstance();
    }

    /**
     * {@inheritDoc}
     */
    public AccSAPComponentKey getAccSAPComponentKey() {
        return AccSAPComponentKey.ROLE_TABSTRIP;
    }

    /**
     * Custom method to return our own AccessibleSAPTabStrip with extended functionality.
     *
     * @return an AccessibleSAPTabStrip that serves as the AccessibleContext of this SAPTabStrip.
     */
    public AccessibleContext getAccessibleContext() {
        // The context is created once, but every call walks all tabs to refresh the parent links
        // and names. Padding tabs have no component and only get a name.
        if (accessibleContext == null) {
            accessibleContext = new AccessibleSAPTabStrip();
        }

        int tabCount = getTabCount();
        Accessible accChild = null;
        for(int i = 0; i < tabCount; i++) {
            accChild = accessibleContext.getAccessibleChild(i);
            // padding tabs added by insertTab have no component
            Component comp = getComponentAt(i);
            if (comp != null && comp.getAccessibleContext() != null) {
                comp.getAccessibleContext().setAccessibleParent(accChild);
            }
            accChild.getAccessibleContext().setAccessibleName(getTitleAt(i));
        }
        return accessibleContext;
    }

    /**
     * Custom implementation of JTabbedPane.AccessibleJTabbedPane which reports tab focus changes
     * and a language dependent description.
     */
    protected class AccessibleSAPTabStrip extends JTabbedPane.AccessibleJTabbedPane implements PropertyChangeListener {

        /**
         * Default constructor.
         */
        public AccessibleSAPTabStrip() {
            super();

            // add property change listener to listen to tab focus change event
            SAPTabStrip.this.addPropertyChangeListener("tabFocusIndex", this);
        }

        /**
         * Get the accessible description of this object. While this tab strip owns the focus the language
         * dependent description is returned, if available. Otherwise the inherited description is returned.
         *
         * @return The localized description of the object.
         */
        public String getAccessibleDescription() {
            String retVal = super.getAccessibleDescription();
            String accDesc = getAccSAPComponentKey().getLanguageAccDescription();

            // The language description replaces the inherited one only while this strip is the
            // focus owner.
            if (accDesc != null && !accDesc.isEmpty()) {
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                if (focusOwner == SAPTabStrip.this) {
                    retVal = accDesc;
                }
            }
            if (T.race("ACCDESC")) {
                T.race("ACCDESC", this.getClass().getName() + ": " + retVal);
            }
            return retVal;
        }

        /**
         * Custom handling for AccessibleChild property change.
         *
         * @param propertyName
         *            Accessible property name
         * @param oldValue
         *            old property value
         * @param newValue
         *            new property value
         */
        public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
            // For an AccessibleChild change, newValue must be an AccessibleContext. When it has a
            // parent, that parent is first announced as an added child, and then the original
            // event fires.
            if (ACCESSIBLE_CHILD_PROPERTY.equals(propertyName) && newValue != null
                                                                   && ((AccessibleContext)newValue).getAccessibleParent() != null) {
                super.firePropertyChange(propertyName, null, ((AccessibleContext)newValue).getAccessibleParent());
            }

            super.firePropertyChange(propertyName, oldValue, newValue);
        }

        /**
         * Custom handling for tabFocusIndex property change.
         *
         * @param evt
         *            new property value
         */
        public void propertyChange(PropertyChangeEvent evt) {
            Object oldValue = evt.getOldValue();
            Object newValue = evt.getNewValue();

            // This call also refreshes the parent links and names of all tabs before the focused
            // state is moved.
            AccessibleContext accTS = SAPTabStrip.this.getAccessibleContext();
            // Old is null on the first focus change. Both values are tab indexes written by
            // setTabFocusIndex.
            if (oldValue != null) {
                // revoke old focused state of tab
                Accessible ac = accTS.getAccessibleChild(Integer.parseInt(oldValue.toString()));

                if (ac != null) {
                    ((AccessibleContext)ac).firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                                               AccessibleState.FOCUSED, null);
                }
            }
            if (newValue != null) {
                // apply new focused state of tab
                Accessible ac = accTS.getAccessibleChild(Integer.parseInt(newValue.toString()));

                if (ac != null) {
                    ((AccessibleContext)ac).firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY, null,
                                                               AccessibleState.FOCUSED);
                }
            }
        }

    }
    
    @Override
    public void setPersonasStyles(Map<Integer, Map<Integer, String>> personasStyles) {
        mPersonasStyles = personasStyles;
        if(mPersonasStyles != null) {
            // Old and new values always differ, so the event always fires. Listeners should read
            // getPersonasStyles() instead.
            firePropertyChange("personas", true, false);  
        } else {
            firePropertyChange("personas", false, true);  
        }
    }

    @Override
    public Map<Integer, Map<Integer, String>> getPersonasStyles() {
        return mPersonasStyles;
    }
}
