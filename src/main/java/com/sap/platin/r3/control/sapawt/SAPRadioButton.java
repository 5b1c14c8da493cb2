package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.GuiRadioButton;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.policies.SAPGroupContainerUtils;
import com.sap.platin.r3.control.sapawt.util.SAPComponentTypes;
import com.sap.platin.r3.plaf.basic.BasicSAPRadioButtonUI;
import com.sap.platin.r3.util.GuiButtonGroup;
import com.sap.platin.r3.util.GuiButtonGroupItemI;
import com.sap.platin.trace.T;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.lang.ref.WeakReference;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Visualization for a single radiobutton.
 * Needs to be combined in a <code>GuiRadioButton</code> to work.
 *
 *@see GuiButtonGroup
 */
public class SAPRadioButton extends JRadioButton
                            implements SAPResetI {

  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPRadioButton.java#7 $";

  //flag for dragtable docu
  private boolean mSelected = false;

  protected SAPComponentTypes mSAPComponentTypes;


  // find the hostcomponent
  // do not do it via pure instanceof, as we do not know which implementation
  // will be here, so we can only try to query the component's clientProperty
  // in case it is a JComponent
  
  public static GuiVComponent getHostComponent(Component c) {
    // The host is held weakly under the "guihostcomponent" client property. null comes back for
    // non-JComponents, a missing property, or a host already collected.
    WeakReference hostRef =
      (c instanceof JComponent)
      ? (WeakReference) ((JComponent)c).getClientProperty( "guihostcomponent")
      : null;
    return hostRef != null ? (GuiVComponent) hostRef.get() : null;
  }

  //flag for dragtable docu
  protected void setRendererSelected(boolean selected) {
    boolean oldValue = mSelected;
    mSelected = selected;
    // Fires rendererSelected only when the value actually changes.
    firePropertyChange("rendererSelected", oldValue, mSelected);
  }

  // flag for dragtable docu
  public boolean isRendererSelected() {
    return mSelected;
  }

  public static GuiButtonGroup getButtonGroup(JComponent c) {
    GuiVComponent host = getHostComponent( c);
    // Any host found is taken to be a GuiRadioButton. No host gives null.
    return host != null
      ? ((GuiRadioButton) host).getButtonGroup()
      : null;
  }

  public static boolean isButtonGroupComponent(Component c,
                                               GuiButtonGroup bg) {
    GuiVComponent host = getHostComponent( c);
    boolean ret = false;
    // A missing host or one that isn't a group item gives false. bg must be non-null when the host
    // is a GuiButtonGroupItemI.
    if( host instanceof GuiButtonGroupItemI)
      ret = bg.containsItem( (GuiButtonGroupItemI) host);
    return ret;
  }



  // the context of this component
  protected int mContext = 0;

  // support for a SAP icon
  private Icon mSapIcon = null;

  //
  // index of the font used by getFont()
  //
  private int mFontIndex = 0;

  public void updateUI() {
    // Falls back to BasicSAPRadioButtonUI when the look and feel registers nothing under
    // SAPRadioButtonUI.
    if( UIManager.getString( getUIClassID()) != null)
      setUI( UIManager.getUI( this));
    else
      setUI(new BasicSAPRadioButtonUI());
  }


  /** Name of the <code>ComponentUI</code> class that implements the default 
   *  look & feel for this component.
   */
  private static final String uiClassID = "SAPRadioButtonUI";



  public String getUIClassID() {
 		return uiClassID;
 	}
 	

  /**
   * Constructor.
   */
  public SAPRadioButton() {
    // Only the no-argument constructor creates mSAPComponentTypes; the others leave it null.
    this( null, null, false);
    mSAPComponentTypes = new SAPComponentTypes();    
  }

  /**
   * Constructor.
   * @param icon the icon to be displayed
   */
  public SAPRadioButton( Icon icon) {
    this( null, icon, false);
  }

  /**
   * Constructor.
   * @param icon the icon to be displayed
   * @param selected if true the button will be displayed in selected state
   */
  public SAPRadioButton( Icon icon, boolean selected) { 
    this( null, icon, selected);
  }

  /**
   * Constructor.
   * @param text the label for this button
   */
  public SAPRadioButton( String text) {
    this( text, null, false);
  }

  /**
   * Constructor.
   * @param text the label for this button
   * @param selected if true the button will be displayed in selected state
   */
  public SAPRadioButton( String text, boolean selected) {
    this( text, null, selected);
  }

  /**
   * Constructor.
   * @param text the label for this button
   * @param icon the button's primary icon
   */
  public SAPRadioButton( String text, Icon icon) {
    this( text, icon, false);
  }

  /**
   * Constructor.
   * @param text the label for this button
   * @param icon the button's primary icon
   * @param selected if true the button will be displayed in selected state
   */
  public SAPRadioButton( String text, Icon icon, boolean selected) {
    super( text, icon, selected);
    setBorderPainted(true);
    setHorizontalAlignment(SwingConstants.LEADING) ;  // for right-to-left compatibility
  }



  /**
   * Method needed for pooling
   * resets the Component to a non-configured state
   */
  public void reset() {
    // always hide the component on reset
    setVisible(false);
    setBounds(0,0,0,0);

    // remove icons
    setSapIcon(null);
    setHorizontalAlignment(SwingConstants.LEADING) ;  // for right-to-left compatibility
    // reset manually set colors, too.
    if (T.race("PERSONAS")) {
      // Colors set by the application are cleared only while the PERSONAS trace key is active.
      // Look-and-feel colors (ColorUIResource) are kept.
      if (!(getBackground() instanceof ColorUIResource)) setBackground(null);
      if (!(getForeground() instanceof ColorUIResource)) setForeground(null);
    }

  }

  /**
   * Method needed for pooling
   * resets the Component to a non-configured state
   */
  public void reset(GuiComponent component) {
    component.detachListeners(this);
    reset();
  }

  /* ********************************************************************** */
  // Begin icon methods
  /* ********************************************************************** */

  public void setSapIcon( Icon icon) {
    mSapIcon = icon;
  }

  public Icon getSapIcon() {
    return( mSapIcon);
  }

  public void removeSapIcon() {
    mSapIcon = null;
  }

  /**
   * set the context field for this component.
   */
  public void setContext( int context){
    int oldContext = mContext;
    mContext = context;
    // Listeners hear of a context change only when the value differs.
    firePropertyChange("context", oldContext, mContext);
  }
  
  public int getContext(){
    return mContext;
  }
  
  // overwriten to ensure usage of local fonts
  public Font getFont() {
    // The font comes from UIManager by font index, so setFont has no effect on getFont; use
    // setFontIndex.
    return UIManager.getFont( FontInfo.getFontString( mFontIndex));
  }

  public void setFontIndex( int value) {
    mFontIndex = value;
  }

  public void setFont() {
  }


  /**
   * Checks if it is possible to focus this component by traversal keys.
   * The focus owner and buttons of a group forced to be reachable accept it;
   * disabled buttons and unselected buttons of a group with a selected item don't.
   */
  public boolean getFocusTraversalKeysEnabled() {
    // get the data
    WeakReference hostRef = (WeakReference) getClientProperty( "guihostcomponent");
    GuiRadioButton host = hostRef != null
                      ? (GuiRadioButton) hostRef.get()
                      : null;
    GuiButtonGroup bg = host != null
                      ? host.getButtonGroup()
                      : null;
    // Checks in order: focus owner, forced group reachability, disabled, then an unselected member
    // of a group that already has a selection. A button matching none keeps super.isFocusable(),
    // so Tab reaches only the selected button of a group.
    boolean acceptFocus = super.isFocusable();
    if (isFocusOwner()) { 
      acceptFocus = true;
    } else if (bg != null && bg.getForceTraversalKeysEnabled()) {
      // if button group should be reachable by traversal -> nothing matters accept focus ;)
      acceptFocus = true;
    } else if (!isEnabled()) { 
      acceptFocus = false;
    } else if (!isSelected() && bg != null && bg.getSelectedItem() != null) { // another button of the group is selected
      acceptFocus = false;
    }    
    return acceptFocus;
  }
  
  /**
   * The focus traversal keys are modified unless the
   * group container of this component is a table.
   * @see javax.swing.JComponent#getFocusTraversalKeys
   */
  public Set<AWTKeyStroke> getFocusTraversalKeys(int id) {
    // Inside a table the standard traversal keys apply. Elsewhere GuiTraversalKeys modifies the
    // set.
    if (SAPGroupContainerUtils.getInstance().getGroupContainer(this) instanceof JTable ) {
        return super.getFocusTraversalKeys(id);
    } else {
        return GuiTraversalKeys.getModifiedTraversalSet(this, super.getFocusTraversalKeys(id), id, 1, false);
    }   
  }
  
 
  /**
   * Get the AccessibleContext associated with this JComponent
   *
   * @return the AccessibleContext of this JComponent
   */
  public AccessibleContext getAccessibleContext() {
    if (accessibleContext == null) {
      accessibleContext = new AccessibleSAPRadioButton(getComponentKey());
    }
    return accessibleContext;
  }
  
  /**
   * setup a ComponentKeyName to get a Context in a resourceBundle
   */
  protected String getComponentKey() {
    return "AccSAP.Radiobutton";
  }
  
  /** accessible context used to define naming and decription
   * according to the SAP Accessibility needs
   */
  protected class AccessibleSAPRadioButton extends AccessibleJRadioButton {
    private String mKey;
    
    public AccessibleSAPRadioButton(String role) {
        super();
        this.mKey = role;
    }
    
    public String getAccessibleName() {
        AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
        return acd.getAccName(mKey, SAPRadioButton.this, super.getAccessibleName());
    }
    
    public String getAccessibleDescription() {
        AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
        return acd.getAccDescription(mKey, SAPRadioButton.this, super.getAccessibleDescription());
    }
    
    
    public AccessibleRole getAccessibleRole() {
        // The role depends on the current focus owner. If it is a SAPRadioButton with the same
        // parent but outside this button's group, UNKNOWN is reported; every other case uses the
        // default role.
        Component fc = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        SAPRadioButton c = SAPRadioButton.this;
        if (fc instanceof SAPRadioButton) {
            if (fc.getParent() == c.getParent()){
                GuiButtonGroup bg = SAPRadioButton.getButtonGroup(c); // the GuiButtonGroup
                if (SAPRadioButton.isButtonGroupComponent(fc, bg)){
                    // Focus Owner is in the same GuiButtonGroup - use the
                    // default Accessible role
                } else {
                    // Focus Owner is a radio button outside this group - use
                    // a special Accessible role  
                    return AccessibleRole.UNKNOWN;
                }
            }
        }
        return super.getAccessibleRole();
    }
  }
  




}
