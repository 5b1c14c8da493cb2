/*
 * A panel that holds a table control's contents, acts as a focus group container and finds its
 * host table through a weak reference in the "guihostcomponent" client property. setInitialFocused
 * consults that host's active columns before storing the flag. The accessible context reports name
 * and description through the shared dispatcher under the "AccSAP.Table" key, and tooltips are
 * extended by the accessibility tooltip helper.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.accessibility.AccSAPTooltipExtension;
import com.sap.platin.r3.control.policies.SAPGroupContainerUtils;

import java.lang.ref.WeakReference;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

public class SAPTableContainer extends SAPPanel implements GroupContainerI
{
    private boolean mIsInitiallyFocused;

    private static final String uiClassID = "SAPTableContainerUI";

    public SAPTableContainer() {
        super();
        // Registers this container with the shared group-container utility's focus listener, as
        // for other group containers.
        SAPGroupContainerUtils.getInstance().setupGroupContainerFocusListener(this);
    }

    public String getUIClassID() {
        return uiClassID;
    }

    public GuiVComponent getHostComponent() {
        GuiVComponent retVal = null;
        // Returns null when the property is unset or the referenced host has been collected; the
        // weak reference lets the host be collected even while this panel exists.
        WeakReference<GuiVComponent> host = (WeakReference<GuiVComponent>) getClientProperty("guihostcomponent");
        if ( host != null )
            retVal = host.get();
        return retVal;
    }

    // returns the label of the hosting table control
    public JComponent getTableLabel () {
        // Assumes the host is a GuiTableControl that is still reachable; otherwise the cast or the
        // call fails.
        return ((GuiTableControl)getHostComponent()).getTableLabel();
    }

    public boolean isGroupingContainer()
    {
        return true;
    }

    public boolean shouldMindComponentsOnSameLevel()
    {
        return false;
    }

    public boolean isInitialFocused()
    {
        return mIsInitiallyFocused;
    }
    public void setInitialFocused(boolean b)
    {
        // Only a true request is checked against the host; false is stored as given.
        if (b)
        {
            WeakReference<GuiVComponent> wr = (WeakReference<GuiVComponent>) getClientProperty("guihostcomponent");
            // get host table control
            GuiTableControl tc = wr != null ? (GuiTableControl)wr.get() : null;
            // Without a host, b stays as passed. With one, e.g. previous column 3 and active
            // column 3 gives false, while previous 1 and active 3 gives true.
            if (tc != null)
            {
                // had we last focus on a table cell?
                b = tc.getPreviousActiveColumn() != tc.getActiveCol();
            }
        }
        mIsInitiallyFocused = b;
    }

    public boolean shouldReceiveEndMarker()
    {
        return true;
    }

    public String getComponentKey()
    {
        String key = null;
        key = "AccSAP.Table";
        return key;
    }

    public AccSAPContextDispatcherFactory getContextDispatcher()
    {
        return AccSAPContextDispatcherFactory.getInstance();
    }

    public String getToolTipText () {
        // The tooltip text is extended by the shared accessibility helper, starting from the
        // inherited text.
        return AccSAPTooltipExtension.getExtendedSAPTooltip (this, super.getToolTipText());
    }

    protected class AccessibleSAPTableContainer extends SAPPanel.AccessibleSAPPanel
    {
        protected AccessibleSAPTableContainer ()
        {
            super();
        }

        /**
          * Get the accessible name of this object.
          *
          */
        public String getAccessibleName()
        {
            AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
            return acd.getAccName(SAPTableContainer.this.getComponentKey(), SAPTableContainer.this, super.getAccessibleName());
        }

        public String getAccessibleDescription()
        {
            AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
            return acd.getAccDescription(SAPTableContainer.this.getComponentKey(), SAPTableContainer.this, super.getAccessibleDescription());
        }
    }

	public AccessibleContext getAccessibleContext()
	{
	    if (accessibleContext == null) {
	        // Created once on first request and cached in the inherited accessibleContext field.
	        accessibleContext = new AccessibleSAPTableContainer();
	    }
	    return accessibleContext;
	}

}
