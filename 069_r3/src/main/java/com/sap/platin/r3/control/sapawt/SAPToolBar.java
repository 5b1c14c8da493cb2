/*
 * A Swing toolbar for SAP screens that, for the application-toolbar and modal-window flavours,
 * stretches its children to one common height, takes its font from UIManager by index, and reports
 * group-container and accessibility data. mToolbarType, set through setToolbarType, decides the
 * key from getComponentKey, which the accessible context hands to the shared context dispatcher
 * for name and description. The constructor registers the group-container focus listener, and
 * reset hides the bar and zeroes its bounds. Personas styles, tooltip texts and identifier
 * information are only stored here for other code to read.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.control.policies.SAPGroupContainerUtils;
import com.sap.platin.r3.personas.PersonasStyleI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.UIManager;

public class SAPToolBar extends JToolBar
    implements SAPEditorComponentI, SAPResetI, GroupContainerI, PersonasStyleI
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPToolBar.java#8 $";
    
    /**
     * Returned by getUIClassID, so UIManager looks up the "SAPToolBarUI" delegate for this toolbar
     * instead of the standard toolbar UI.
     */
    private static final String uiClassID = "SAPToolBarUI";

    /**
     * Index into the FontInfo font keys; getFont resolves it through UIManager on every call, so
     * changing it takes effect on the next lookup.
     */
    private int mFontIndex = 0;
    // 0 = system toolbar, 1 = application toolbar, -1 = unknown
    private int mToolbarType = -1;

    // used to get a different tooltip for reading with accessibility tools
    private String mAccessibleTooltip;
    // used for tooltips in case no ButtonText/Menu Path is available
    private String mDefaultTooltip;

	/**
	 *	PersonasStyles for the SAPComponent
	 */
	private Map<Integer, Map<Integer, String>> mPersonasStyles;

    // References that have to be set for Accessibility
    private AccIdentifierInformation mIdentifierInfo;

    /**
     * Only stored here; set and read through setInitialFocused and isInitialFocused by the
     * group-container focus handling.
     */
    private boolean mIsInitiallyFocused = false;

    public SAPToolBar()
    {
        super();

        mAccessibleTooltip = null;
        mDefaultTooltip = null;
        mIdentifierInfo = null;

        // Registers this toolbar with the shared group-container utility's focus listener, which
        // the GroupContainerI methods below answer for.
        SAPGroupContainerUtils.getInstance().setupGroupContainerFocusListener(this);
    }

    public void paint(Graphics g)
    {
        super.paint(g);
    }

    public String getUIClassID()
    {
        return uiClassID;
    }

    public void doLayout() {

        super.doLayout();

        Insets insets = getInsets();
        // Raises the top inset to at least 2 pixels, e.g. 0 becomes 2 while 5 stays 5; the top
        // value seeds currentMinY below.
        insets.top = insets.top > 2 ? insets.top : 2;
        insets.bottom = insets.bottom > 2 ? insets.bottom : 2;

        //--- stretch all components to the height of the tallest one and align them with it
        int currentMaxHeight = 0;
        // Used as the common top only if no child is taller than zero, in which case the second
        // pass changes nothing.
        int currentMinY = insets.top;

        // Stretching applies only when the "flavour" client property is "AppToolBar" or
        // "modalWindow"; any other or missing flavour keeps the layout from super.doLayout
        // unchanged.
        if ((getClientProperty("flavour") != null) &&
            ((getClientProperty("flavour").equals("AppToolBar") ||
              getClientProperty("flavour").equals("modalWindow"))))
        {
            // First pass finds the tallest child; because the test is strict, the first of several
            // equally tall children wins and its y becomes the common top.
            for (int j = 0; j < getComponentCount(); j++) {
                Component comp = getComponent(j);
                Dimension dim = comp.getSize();
                if (dim.height > currentMaxHeight) {
                    currentMaxHeight = dim.height;
                    currentMinY = comp.getY();
                }
            }
            // Second pass, e.g. heights 20, 24, 22 with the 24 one at y=3: the 20 and 22 children
            // become 24 high at y=3.
            for (int j = 0; j < getComponentCount(); j++) {
                Component comp = getComponent(j);
                Dimension dim = comp.getSize();
                if (dim.height < currentMaxHeight) {
                    // Fillers and separators keep their own size, so spacing gaps and separator
                    // lines are not stretched.
                    if (!((comp instanceof Box.Filler)
                          || (comp instanceof JSeparator))) {
                        comp.setSize(dim.width, currentMaxHeight);
                        // Only y changes here; x and width stay as super.doLayout set them.
                        comp.setLocation(comp.getX(), currentMinY);
                    }
                }
            }
        }
    }

    // implementation of SAPResetI interface - hides the toolbar and sets its dimensions to 0.
    public void reset(){
        setVisible(false);
        // Zero bounds together with hiding make the toolbar occupy no space until it is laid out
        // and shown again.
        setBounds(0,0,0,0);
    }

    public void reset(GuiComponent component) {
        // Removes the given component's listeners from this toolbar before it is hidden.
        component.detachListeners(this);
        reset();
    }

    public Font getFont(){
        // The font is looked up fresh each time from the key that FontInfo gives for mFontIndex,
        // so only the index decides it.
        return UIManager.getFont(FontInfo.getFontString(mFontIndex));
    }

    public void setFontIndex(int value){
        mFontIndex = value;
    }

    public void setFont(){

    }

    public void setToolbarType(int toolbartype) {
        int oldType = mToolbarType;
        mToolbarType = toolbartype;
        // With int values, firePropertyChange notifies listeners only when the type actually
        // changes.
        firePropertyChange("toolbarType", oldType, mToolbarType);
    }

    public int getToolbarType() {
        return this.mToolbarType;
    }

    @Override
    public boolean isFocusable()
    {
        // The toolbar itself never takes keyboard focus; only its children can.
        return false;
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
        mIsInitiallyFocused = b;
    }

    public boolean shouldReceiveEndMarker()
    {
        return true;
    }

    public String getComponentKey() {
        String key = null;
        // Type 0 gives the system-toolbar key, 1 the application-toolbar key, and -1 or any other
        // value the generic toolbar key.
        if (mToolbarType == 0){
            key = "AccSAP.ToolBar.SYSTEM";
        }
        else if (mToolbarType == 1){
            key = "AccSAP.ToolBar.APPLICATION";
        }
        else {
            key = "AccSAP.ToolBar";
        }
        return key;
    }


    /**
     	* Implements PersonasStyleI
	 */
	public void setPersonasStyles(Map<Integer, Map<Integer, String>> personasStyles)
	{
		mPersonasStyles = personasStyles;
		if (mPersonasStyles != null){
			// Old and new values always differ, so every call notifies "personas" listeners: new
			// value false when styles are set, true when they are cleared.
			firePropertyChange("personas", true, false);
		}
		else {
			firePropertyChange("personas", false, true);
		}

	}

	/**
	 	* Gets the PersonasStyles for this object
	 *
	 * @return	  Map containing the Styles, if any
	 */
	public Map<Integer, Map<Integer, String>> getPersonasStyles()
	{
		return mPersonasStyles;
	}


    public AccSAPContextDispatcherFactory getContextDispatcher()
    {
        return AccSAPContextDispatcherFactory.getInstance();
    }

    public String getToolTipText () {
        // Returns the inherited tooltip unchanged; the accessible and default tooltip fields are
        // not consulted here.
        String tip = super.getToolTipText();
        return tip;
    }

    public String getAccessibleToolTipText () {
        return mAccessibleTooltip;
    }

    public void setAccessibleToolTipText (String tip) {
        mAccessibleTooltip = tip;
    }

    public String getDefaultToolTipText () {
        return mDefaultTooltip;
    }

    public void setDefaultToolTipText (String tip) {
        mDefaultTooltip = tip;
    }


    //{@inherited doc}
    public void setSpecialIdentifiers (Component leftIdentifier, Component rightIdentifier) {
        // Delegates to the shared multi-label helper to link the left and right identifier
        // components to this toolbar.
        AccSAPMultiLabelRepresentative.setupSpecialRelations(this, leftIdentifier, rightIdentifier);
    }

    //{@inherited doc}
    public void setExtendedIdentifiers (ArrayList<Component> labeledByList) {
        AccSAPMultiLabelRepresentative.setupRelations(this, labeledByList);
    }

    // {@inherited doc}
    public void setIdentifierInformation(AccIdentifierInformation identifierInfo)
    {
        mIdentifierInfo = identifierInfo;
    }

    // {@inherited doc}
    public AccIdentifierInformation getIdentifierInformation()
    {
        return mIdentifierInfo;
    }

    protected class AccessibleSAPToolBar extends AccessibleJToolBar
    {
        protected AccessibleSAPToolBar ()
        {
            super();
        }

        /**
          * Get the accessible name of this object.
          *
          */
        public String getAccessibleName()
        {
            AccSAPContextDispatcherFactory acd = getContextDispatcher();
            // Passes the key from getComponentKey, so the system or application distinction from
            // mToolbarType reaches assistive tools, along with the inherited name.
            String ret = acd.getAccName(getComponentKey(), SAPToolBar.this, super.getAccessibleName());
            return ret;
        }

        public String getAccessibleDescription() {
            AccSAPContextDispatcherFactory acd = getContextDispatcher();
            String ret = acd.getAccDescription(getComponentKey(), SAPToolBar.this, super.getAccessibleDescription());
            return ret;
        }
    }

	//Returns the contained AccessibleContext
    public AccessibleContext getAccessibleContext()
    {
        // Created once on first request and cached in the inherited accessibleContext field.
        if (accessibleContext == null) {
            accessibleContext = new AccessibleSAPToolBar();
        }
        return accessibleContext;
    }
}
