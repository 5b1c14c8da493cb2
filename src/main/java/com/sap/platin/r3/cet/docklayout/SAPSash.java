package com.sap.platin.r3.cet.docklayout;

import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractAccessibilityManager;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.sapawt.SAPPanel;

import java.awt.AWTKeyStroke;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Splitter Sash.
 */
public class SAPSash extends SAPPanel {

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/docklayout/SAPSash.java#1 $";

    private static final String uiClassID = "SAPSashUI";
    /**
     * Thickness of the sash in pixels across its split direction. recalcNewLocation uses it as the
     * width for kLeft and kRight and as the height for kTop and kBottom.
     */
    public static final int kSashSize = 4;

    /**
     * Orientation values. With kNone, no cursor is set, recalcNewLocation leaves the bounds
     * unchanged and getComponentKey returns null.
     */
    public static final int kNone = 0;
    public static final int kLeft = 1;
    public static final int kRight = 2;
    public static final int kTop = 3;
    public static final int kBottom = 4;

    int mOrientation; 

    /**
     * Stays null until setDividerOffset is called. The accessible name then uses only the parent's
     * position.
     */
    private Point mDividerOffset = null;

    //-------------------------------------------------------------------
    
    /**
     * Create new sash.
     */
    public SAPSash() {
        super();
        mOrientation = kNone;
        putClientProperty("Sash", Boolean.TRUE);
        setVisible(true);
        setOpaque(true);
    }

    /**
     * Returns the class ID this SAPSash will be rendered with.
     *
     * @return the UI class ID
     */
    public String getUIClassID() {
        return uiClassID;
    }

    public boolean isFocusTraversable() {
        return true;
    }
    
    /**
     * Controls traversal keys handling. Traversal keys are enabled if the sash is focusable,
     * if the sash is the focus owner or if an accessibility tool is activated.
     * 
     * @return true if focus traversal keys are used, else false
     * @see java.awt.Component#getFocusTraversalKeysEnabled()
     */
    public boolean getFocusTraversalKeysEnabled() {
        // Start from real focusability. Accessibility mode, or currently owning focus, forces true
        // so that traversal keys keep working on a sash that is not focusable.
        boolean acceptFocus = super.isFocusable();
        
        // if in accessibility modus, we assume that the traversal keys should work
        if (AccBasicAbstractAccessibilityManager.instance().isInAccessibilityModus() || 
                this.isFocusOwner()) {
            acceptFocus = true;
        }

        return acceptFocus;
    }
    
    public java.util.Set<AWTKeyStroke> getFocusTraversalKeys(int id) {
        return GuiTraversalKeys.getModifiedTraversalSet(this ,super.getFocusTraversalKeys(id), id, 0, false);
    }

    /**
     * Set the orientation of this sash. Required for setting the
     * appropriate cursor.
     *
     * @param orientation one from { kLeft, kRight, kTop, kBottom}
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        // The orientation is also published as an Integer client property, next to the field.
        putClientProperty("orientation", orientation);
        // kNone and any unknown value keep whatever cursor was set before.
        switch (mOrientation) {
            case kLeft:
            case kRight:
                setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                break;
            case kTop:
            case kBottom:
                setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
                break;
        }
    }

    /**
     * Return the set orientation of this sash.
     *
     * @return the set orientation of this sash.
     */
    public int getOrientation() {
        return mOrientation; 
    }    

    /**
     * Signal to the sash that it was moved or resized. Ask to recalculate its position.
     *
     * @param targetSize a new size of the sash parent layout container
     */
    public void recalcNewLocation(Dimension targetSize) {
        // The sash hugs the far edge for kLeft and kTop and the near edge for kRight and kBottom.
        // For a 200x100 target, kLeft gives location (196,0) and size 4x100, and kTop gives (0,96)
        // and 200x4.
        switch (mOrientation) {
            case kLeft:
                setLocation(targetSize.width - kSashSize, 0);
                setSize(kSashSize, targetSize.height);
                break;
            case kRight:
                setLocation(0, 0);
                setSize(kSashSize, targetSize.height);
                break;
            case kTop:
                setLocation(0, targetSize.height - kSashSize);
                setSize(targetSize.width, kSashSize);
                break;
            case kBottom:
                setLocation(0, 0);
                setSize(targetSize.width, kSashSize);
                break;
        }
    }

    /**
     * Set divider offset field. This field stores the position of the sash bound
     * relative to its parent. It is used by the accessible name of the sash.
     *
     * @param offset the divider offset in parent
     */
    public void setDividerOffset(Point offset) {
        mDividerOffset = offset;
    }

    /**
     * Return divider offset field.
     *
     * @return divider offset field.
     */
    public Point getDividerOffset() {
        return mDividerOffset;
    }

    /**
     * Returns the accessible context.
     *
     * @return  the accessible context of this component
     */
    public javax.accessibility.AccessibleContext getAccessibleContext() {
        // Created lazily on first request and reused afterwards.
        if (accessibleContext == null) {
            accessibleContext = new AccessibleSAPSash();
        }
        return accessibleContext;
    }

    /**
     * Get the key in Accessibility.properties file that corresponds to the sash orientation.
     *
     * @return the key in Accessibility.properties file that corresponds
     *         to the sash orientation, or null if no orientation is set
     */
    protected String getComponentKey() {
        // Returns null for kNone or any value outside kLeft..kBottom.
        String ret = null;
        switch (mOrientation) {
            case kLeft:
            case kRight:
                ret = "AccSAP.Docker.VERTICAL";
                break;
            case kTop:
            case kBottom:
                ret = "AccSAP.Docker.HORIZONTAL";
                break;
        }
        return ret;
    }

    /**
     * Inner class derived from AccessibleJPanel.
     */
    protected class AccessibleSAPSash extends AccessibleJPanel {
        /**
         * Creates a new <code>AccessibleSAPSash</code> object.
         */
        protected AccessibleSAPSash() {
            super();
        }

        /**
         * Gets the accessible name of this object. The name contains the
         * position of the sash in percent of the parent container.
         *
         * @return the localized name of the object -- can be null if this
         * object does not have a name
         * @see javax.accessibility.AccessibleContext#setAccessibleName
         */
        public String getAccessibleName() {
            AccBasicAbstractContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
            // Precondition: the sash sits in a JComponent that itself has a parent; otherwise the
            // cast or the parent lookup fails.
            JComponent p = (JComponent) getParent();

            Container parent = p.getParent();
            // use divider offset instead of sash position
            Point offset = getDividerOffset();

            // add x & y to divider offset for absolute position
            Integer detParam[] = new Integer[2];
            int x = p.getX();
            int y = p.getY();
            // Without an offset, only the parent's own position counts.
            if(offset != null) {
                x += offset.x;
                y += offset.y;
            }
            // transfer to percent position
            switch (getOrientation()) {
                case kLeft:
                    detParam[0] = Integer.valueOf((int) (100.0F / parent.getWidth() * (x + p.getWidth())));
                    detParam[1] = Integer.valueOf(100-detParam[0].intValue());
                    break;
                case kRight:
                    detParam[0] = Integer.valueOf((int) (100.0F / parent.getWidth() * x));
                    detParam[1] = Integer.valueOf(100-detParam[0].intValue());
                    break;
                case kTop:
                    detParam[0] = Integer.valueOf((int) (100.0F / parent.getHeight() * (y + p.getHeight())));
                    detParam[1] = Integer.valueOf(100-detParam[0].intValue());
                    break;
                case kBottom:
                    detParam[0] =Integer.valueOf((int) (100.0F / parent.getHeight() * y));
                    detParam[1] = Integer.valueOf(100-detParam[0].intValue());
                    break;
            }
            return acd.getExtendedAccName(getComponentKey(), SAPSash.this, super.getAccessibleName(), null, detParam);
        }

        /**
         * Gets the role of this object.
         *
         * @return an instance of AccessibleRole describing the role of the
         * object
         * @see javax.accessibility.AccessibleRole
        */
        public AccessibleRole getAccessibleRole() {
            return AccessibleRole.SPLIT_PANE;
        }

        // to avoid double registration of a property change listener in the context,
        // first remove it before adding it.
        public void addPropertyChangeListener(PropertyChangeListener listener) {
            // Removing first means that adding the same listener twice still leaves exactly one
            // registration.
            removePropertyChangeListener(listener);
            super.addPropertyChangeListener(listener);
        }
    }
}
