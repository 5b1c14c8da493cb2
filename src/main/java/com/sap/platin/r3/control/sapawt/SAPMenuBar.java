package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;

import javax.swing.JMenuBar;

/**
 * Delegate implementation for static menubar.
 *
 *
 */
public class SAPMenuBar extends JMenuBar implements SAPResetI, GroupContainerI {
    /**
     * JMenuBar's updateUI looks up this key in UIManager. Unlike SAPLabelRenderer, this class has
     * no fallback delegate.
     */
    private static final String uiClassID = "SAPMenuBarUI";

    /**
     * Id used in version string to identify a particular version of a file.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPMenuBar.java#1 $";

    public String getUIClassID() {
        return uiClassID;
    }

    /**
     * Resets the menu bar.
     */
    public void reset() {
        // Only hides the bar and zeroes its bounds. Its menus stay attached.
        setVisible(false);
        setBounds(0, 0, 0, 0);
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
     * Menu bar is a non focusable component, so we cannot 'press' TAB, thus
     * there's no need for traversal keys.
     *
     * @see java.awt.Component#getFocusTraversalKeysEnabled()
     */
    public boolean getFocusTraversalKeysEnabled() {
        return false;
    }

    /**
     * Accessibility: Helpermethod - return if this component is a grouding
     * container.
     */
    public boolean isGroupingContainer() {
        // Always a grouping container. Its other accessibility answers are fixed, and
        // setInitialFocused is ignored, so isInitialFocused stays false.
        return true;
    }

    /**
     * Accessibility: Helpermethod: should we mind if there are child
     * controllers on same level.
     */
    public boolean shouldMindComponentsOnSameLevel() {
        return false;
    }

    /**
     * Accessibility: this method returns if this group components sends a
     * accessible InitialFocusedNotification.
     */
    public boolean isInitialFocused() {
        return false;
    }

    /**
     * Accessibility: In order to set the group components as initial focused
     * component
     */
    public void setInitialFocused(boolean b) {
    }

    /**
     * Accessibility: Should this grouping container receive end marker
     */
    public boolean shouldReceiveEndMarker() {
        return false;
    }

    /**
     * Accessibility: Key of grouping component which is part of grouping
     * component keys.
     */
    public String getComponentKey() {
        return null;
    }

    /**
     * Create a context dispatcher from the factory.
     */
    public AccSAPContextDispatcherFactory getContextDispatcher() {
        // Returns the shared factory instance, not a new dispatcher.
        return AccSAPContextDispatcherFactory.getInstance();
    }
    
}
