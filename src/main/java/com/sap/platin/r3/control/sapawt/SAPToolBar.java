package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.control.policies.SAPGroupContainerUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * A specialized toolbar that can be reset for reuse.
 */
public class SAPToolBar extends JToolBar implements SAPEditorComponentI, SAPResetI, GroupContainerI {
    /**
     * Perforce revision id of this file.
     */
    public static final String __PerforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPToolBar.java#5 $";

    /**
     * The plaf id for this UI class.
     */
    private static final String uiClassID = "SAPToolBarUI";

    /**
     * A font index for dynamic UI Manager referencing.
     */
    private int mFontIndex = 0;

    /**
     * -1 is neither 0 nor 1, so getComponentKey() falls back to the generic key until a type is
     * set.
     */
    private int mToolbarType = -1;
    
    /**
     * Do we say we'd like to be focused?
     */
    private boolean mIsInitiallyFocused = false;

    /**
     * Container for internationalized (accessible) tooltip.
     */
    private String mAccessibleTooltip = null;

    /**
     * Container for not-internationalized (source code) tooltip.
     */
    private String mDefaultTooltip = null;

    private AccIdentifierInformation mIdentifierInfo;
    
    public SAPToolBar() {
        super();
        SAPGroupContainerUtils.getInstance().setupGroupContainerFocusListener(this);
    }

    /**
     * Graphic method.
     * @param g to be painted on
     */
    public void paint(Graphics g) {
        super.paint(g);
    }

    /**
     * Returns the name of the L&F class that renders this component.
     * @return the string "SAPToolBarUI"
     * @see JComponent#getUIClassID
     */
    public String getUIClassID() {
        return uiClassID;
    }

    /**
     * Lays out this container. In application toolbars and modal windows
     * the lower components are stretched to the height of the highest one.
     */
    public void layout() {
        // The superclass lays the children out first; the code below only adjusts their sizes and
        // positions afterwards.
        super.layout();
        Insets insets = getInsets() ;
        // Top and bottom insets count as at least 2 pixels. Only the top value is used below, as
        // the starting y.
        insets.top = insets.top > 2 ? insets.top : 2 ;
        insets.bottom = insets.bottom > 2 ? insets.bottom : 2 ;
    
        int currentMaxHeight = 0 ;
        int currentMinY = insets.top;

        // Stretching applies only to the "AppToolBar" and "modalWindow" flavours; other toolbars
        // keep the superclass layout.
        if ( "AppToolBar".equals( getClientProperty ( "flavour" ) ) || "modalWindow".equals ( this.getClientProperty ( "flavour" ) ) ) {
            // find the highest (which is important for buttons)
            for ( int i = 0 ; i < getComponentCount() ; i++ ) {
                Component comp = getComponent ( i ) ;
                Dimension dim = comp.getSize() ;
                // The strict comparison keeps the first of several equally tall components. For
                // heights 22, 28 and 28, the max is 28 and the y is taken from the second
                // component.
                if (dim.height > currentMaxHeight) {
                    currentMaxHeight = dim.height ;
                    currentMinY = comp.getY() ;
                } // end of if ()
            } // end of for

            for ( int i = 0 ; i < getComponentCount() ; i++ ) {
                Component comp = getComponent ( i ) ;
                Dimension dim = comp.getSize() ;
                // Fillers and separators keep their own size, so spacing and separator lines are
                // not stretched.
                if (dim.height < currentMaxHeight
                    && !(comp instanceof Box.Filler)
                    && !(comp instanceof JSeparator)) {
                    // For example, a 22-pixel button next to a 28-pixel one becomes 28 high and is
                    // moved to the y of the tallest component.
                    comp.setSize ( dim.width , currentMaxHeight ) ;

                    // we change the y of the button too, so that
                    // the buttons stay aligned with the highest one
                    comp.setLocation ( comp.getX() , currentMinY ) ;
                }// end of if ()
            }// end of for ()
        }// end of if ()
    }

    /**
     * Reset the component back to initialized state.
     */
    public void reset() {
        // set size and visibility to zero, so that it does not show up again
        // after reset is called before it is reused.
        setVisible ( false );
        // Zero bounds together with invisibility keep a pooled toolbar from showing stale content
        // before it is reused.
        setBounds ( 0, 0, 0, 0 );
    } 

    /**
     * Reset the component back to initialized state and detach
     * listeners attached to the component by its model.
     */
    public void reset(GuiComponent component) {
        // Model listeners are detached before the reset, while the component is still in its
        // previous state.
        component.detachListeners(this);
        reset();
    } 

    public Font getFont() {
    	// The font always comes from the UIManager entry for the current index. A font set with
    	// setFont(Font) is never returned here.
    	return UIManager.getFont(FontInfo.getFontString(mFontIndex));
    }

    public void setFontIndex(int value) {
        mFontIndex = value;
    }

    public void setFont() {
        // intentionally empty
    }
    
    public void setToolbarType(int toolbartype) {
        int oldType = mToolbarType;
        mToolbarType = toolbartype;
        // No change event is delivered when the new type equals the old one.
        firePropertyChange("toolbarType", oldType, mToolbarType);
    }
     
    public int getToolbarType() {
        return mToolbarType;
    }
    
    /**
     * The toolbar itself is never focusable.
     * @return false
     */
    public boolean isFocusable() {
        // Focus goes to the children only; the group container focus listener set up in the
        // constructor works with this.
        return false;
    }
    
         
     /**
     * Checks if this component is a grouping container.
     * @return true
     * @see GroupContainerI
     */
    public boolean isGroupingContainer() {
        return true;
    }

     /**
     * Decides whether the children of this component should be
     * minded on the same level as the child of this component's parent.
     * @return false
     * @see GroupContainerI
     */
    public boolean shouldMindComponentsOnSameLevel() {
        return false;
    }
    
    /**
     * Is this component one of the one originally wanting focus?
     * @return true if this element was initially focused
     */
    public boolean isInitialFocused() {
        return mIsInitiallyFocused;
    }

    /**
     * Set the value of does-the-component-want-focus.
     * @param b true if this should desire focus
     * @see #isInitialFocused.
     */
    public void setInitialFocused(boolean b) {
        mIsInitiallyFocused = b;
    }
    
    /**
     * Does the toolbar want to receive sap_end marker.
     * @return true, always
     */
    public boolean shouldReceiveEndMarker() {
        return true;
    }
    
    @Override
    public String getComponentKey() {
        String key = null;
        // 0: system toolbar, 1: application toolbar
        if (mToolbarType == 0) {
            key = "AccSAP.ToolBar.SYSTEM";
        }
        else if (mToolbarType == 1) {
            key = "AccSAP.ToolBar.APPLICATION";
        }
        else {
            key = "AccSAP.ToolBar";
        }
        return key;
    }
    
    @Override
    public AccSAPContextDispatcherFactory getContextDispatcher() {
        return AccSAPContextDispatcherFactory.getInstance();
    }
    
    public String getToolTipText() {
        // returns the source code based text;
        // accessibility uses getAccessibleToolTipText
        return super.getToolTipText();
    }

    public String getAccessibleToolTipText() {
        return mAccessibleTooltip;
    }

    public void setAccessibleToolTipText(String tooltip) {
        mAccessibleTooltip = tooltip;
    }

    public String getDefaultToolTipText(){
        return mDefaultTooltip;
    }

    public void setDefaultToolTipText(String tooltip){
        mDefaultTooltip = tooltip;
    }
    
    @Override
    public void setSpecialIdentifiers(Component leftIdentifier, Component rightIdentifier) {
        AccSAPMultiLabelRepresentative.setupSpecialRelations(this, leftIdentifier, rightIdentifier);
    }

    @Override
    public void setExtendedIdentifiers(ArrayList<Component> labeledByList) {
        AccSAPMultiLabelRepresentative.setupRelations ( this, labeledByList );
    }

    @Override
    public void setIdentifierInformation(AccIdentifierInformation identifierInfo) {
        mIdentifierInfo = identifierInfo;
    }

    @Override
    public AccIdentifierInformation getIdentifierInformation() {
        return mIdentifierInfo;
    }
    
    @Override
    public AccessibleContext getAccessibleContext()
    {
    	// Created lazily once and then reused for every later call.
    	if (accessibleContext==null)
    	{
    		accessibleContext = new AccessibleSAPToolBar();
    	}
    	return accessibleContext;
    }

    
    protected class AccessibleSAPToolBar
    extends AccessibleJToolBar
    {
        protected AccessibleSAPToolBar() {
            super() ;
        }
        
        @Override
        public String getAccessibleName() {
            AccSAPContextDispatcherFactory acd = getContextDispatcher();
            // The dispatcher receives the key for the toolbar type together with the Swing default
            // name.
            return acd.getAccName(getComponentKey(), SAPToolBar.this, super.getAccessibleName());
        } 

        @Override
        public String getAccessibleDescription() {
            AccSAPContextDispatcherFactory acd = getContextDispatcher();
            return acd.getAccDescription(getComponentKey(), SAPToolBar.this, super.getAccessibleDescription());
        } 
    }
}
