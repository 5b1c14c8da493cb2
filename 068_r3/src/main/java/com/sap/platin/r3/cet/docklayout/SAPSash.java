package com.sap.platin.r3.cet.docklayout;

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
import javax.swing.UIManager;

/** A Sash Component for the Dock - Layout Manager
 * A Sash is a Component which gives the user the possibilty to resize GuiDockPanes
 * by simply dragging the mouse over it.
 * The variable mOrientation defines if the Sash is horizontal or vertical and where
 * to look for the affected GuiDockPane:
 * kTop = Sash on top/bottom of the pane, look for the above Pane.
 * kBottom = Sash on top/bottom of the pane, look for the below Pane.
 * kLeft = Sash on left/right of the pane, look for the left Pane.
 * kRight = Sash on left/right of the pane, look for the right Pane. 
 */
public class SAPSash extends SAPPanel {

	static 	public final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/platin/r3/cet/docklayout/SAPSash.java#4 $";

	private static final String uiClassID = "SAPSashUI";

    // Defines the thickness of the Sash
  	public static final int kSashSize     = (UIManager.getInt("Divider.size") > 0)?UIManager.getInt("Divider.size"):4;
  	
  	// Defines the possible positions of the Sash

  	/** No Orientation*/
  	public static final int kNone    = 0; 
    
    /** Vertical Divider, Pane(s) on the left*/
    public static final int kLeft    = 1; 
    
    /** Vertical Divider, Pane(s) on the right*/
    public static final int kRight   = 2; 
    
    /** Horizontal Divider, Pane(s) on top*/
    public static final int kTop     = 3;
    
    /** Horizontal Divider, Pane(s) on bottom*/
    public static final int kBottom  = 4;
  
    /** mOrientation defines the kind of Sash to use
     * @see SAPSash#setOrientation
     * @see SAPSash#getOrientation
     */
    int    mOrientation;

    /** contains the offset for the current docker movement */
    private Point mDividerOffset = null;

    
    /**
     * Creates a visible, opaque Sash without orientation and marks it
     * with the "Sash" client property.
     */   	
  	public SAPSash()
    {
        super();
    	  mOrientation = kNone;
    	  putClientProperty("Sash", Boolean.TRUE);
        setVisible(true);
        setOpaque(true);
    }
    
    /**
     * @see com.sap.platin.r3.control.sapawt.SAPPanel#getUIClassID
     */
    public String getUIClassID() {
        return uiClassID;
    }
    
    public boolean isFocusTraversable() {
        return true;
    }
     
    public Set<AWTKeyStroke> getFocusTraversalKeys(int id) {
        return GuiTraversalKeys.getModifiedTraversalSet(this, super.getFocusTraversalKeys(id), id, 0, false);
    }
    
    /**
     * @param orientation = kLeft or kRight or kTop or kBottom.
     * Sets the orientation of the Sash
     */
    public void setOrientation(int orientation) 
    {
		  mOrientation =  orientation;
      
		  // putClientProperty fires a property change only when the value differs, so listeners
		  // see each real orientation change.
		  putClientProperty("orientation",Integer.valueOf(orientation));

		  // kNone and unknown values keep whatever cursor was set before.
		  switch (mOrientation) {
            case kNone:
              break;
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
     * @return a value of kLeft or kRight or kTop or kBottom.
     * Gets the orientation of the Sash
     */
 	public int getOrientation() 
    {
  		return mOrientation;
  	} 	

    /**
     * Places and sizes the sash inside an area of targetSize according to the orientation. kNone
     * and unknown values leave the bounds unchanged.
     */
    public void recalcNewLocation(Dimension targetSize) 
    {
        // Calculate the correct Location
        switch (mOrientation) {
            case kLeft:
                // A kLeft sash sits on the right edge of the target area and kTop on its bottom
                // edge; kRight and kBottom sit at the origin. Example: a 300x200 target with sash
                // size 4 puts a kLeft sash at (296, 0), sized 4x200.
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
            default:
                break;
        }
    }
    
    /**
     * Set this callbacks if the SAPSash wishes not to move
     * itself but show some kind of UI for the current dock 
     * movement. 
     * @param   offset current dock offset
     */
     public void setDividerOffset(Point offset) {
         // null means no drag offset. The repaint lets the UI redraw with the new value.
         mDividerOffset = offset;
         repaint();
     }
     
     /**
     * @return current dock offset for display
     */
     public Point getDividerOffset() {
         return mDividerOffset;
     }

    //--------------------------------------
    // Accessibility support
    //--------------------------------------
    
    /**
     * Returns the <code>AccessibleContext</code> for this 
     * <code>SAPSash</code>. 
     * @return  an instance of AccessibleSAPSash
     */
    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null)
        {
            // Created on first request and reused for later calls.
            accessibleContext = new AccessibleSAPSash();
        }
        return accessibleContext;
    }

    /**
     * @return the key used for the extended accessible name, depending on the orientation
     */ 
    protected String getComponentKey() {
        // Stays null for kNone or unknown orientations.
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
            default:
                break;
        }
        return ret;
    }
    
    protected class AccessibleSAPSash extends JPanel.AccessibleJPanel {

        /**
         * @see javax.accessibility.AccessibleContext#getAccessibleName
         */
        public String getAccessibleName() {
            AccBasicAbstractContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
            /* Surrounding and current dock window */
            Container parent  = (JComponent) getParent();
            Container parent2 = parent.getParent();
            
            /* Current divider offset */
            Point offset = getDividerOffset();         

            // array of detailed parameters for accessible names
            Integer[] detParam = new Integer[2];
            
            // current rectangle of the current pane
            int x = parent.getX();
            int y = parent.getY();
            
            // current rectangle modified by offset caused by dragging the sash
            if (offset != null) {
                x += offset.x;
                y += offset.y;
            }
             
            // For kNone or any unknown orientation both parameters stay null and are passed on as
            // null.
            switch (mOrientation) {
                case kNone:
                    break;
                case kLeft:
                    // Share of the outer container lying left of this sash, measured from the
                    // pane's right edge. Example: outer width 800, pane x 0 and width 200, drag
                    // offset 40 give 100/800*240 = 30, so the parameters are 30 and 70. A zero
                    // outer width makes the float cast yield Integer.MAX_VALUE or 0 instead of
                    // throwing.
                    detParam[0] = (int)(( 100.0f  / parent2.getWidth()) * (x + parent.getWidth()) );
                    detParam[1] = (int) 100 - detParam[0].intValue();
                    break;
                case kRight:
                    detParam[0] = (int)((100.0f / parent2.getWidth()) * (x ));
                    detParam[1] = (int) 100 - detParam[0].intValue();
                    break;
                case kTop:
                    detParam[0] = (int)((100.0f / parent2.getHeight()) * (y + parent.getHeight()) );
                    detParam[1] = (int) 100 - detParam[0].intValue();
                    break;
                case kBottom:
                    detParam[0] = (int)((100.0f / parent2.getHeight()) * y );
                    detParam[1] = (int) 100 - detParam[0].intValue();
                   break;
            }
            
            String ret = acd.getExtendedAccName(getComponentKey(),SAPSash.this, super.getAccessibleName(), null, detParam);
            return ret;
        }
        
        /**
         * @see javax.accessibility.AccessibleContext#getAccessibleRole
         */
        public AccessibleRole getAccessibleRole() {
            return AccessibleRole.SPLIT_PANE;
        }
        
        /**
         * @see javax.accessibility.AccessibleContext#addPropertyChangeListener
         */
        public void addPropertyChangeListener(PropertyChangeListener listener) {
            // Removing first keeps a listener registered at most once, even when it is added
            // repeatedly.
            removePropertyChangeListener(listener);
            super.addPropertyChangeListener(listener);
        }
    }

}
