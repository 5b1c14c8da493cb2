package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.control.accessibility.AccTooltipManager;
import com.sap.platin.base.control.accessibility.basic.BasicTextOverlengthDispatcher;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.control.accessibility.AccSAPTooltipExtension;
import com.sap.platin.r3.control.sapawt.util.SAPComponentTypes;
import com.sap.platin.r3.plaf.basic.BasicSAPCheckBoxUI;

import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * SAPAWT root component class for all checkboxes
 * 
 * @version $Revision: #7 $
 */
public class SAPCheckBox extends JCheckBox implements SAPResetI, SAPToggleButtonI
{
  /** Perforce source code identifier */
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPCheckBox.java#7 $";

  /** marker for L&F class requests */
  private static final String uiClassID = "SAPCheckBoxUI";

  /** constants */
  protected SAPComponentTypes mSAPComponentTypes;

  /** an icon placed on the right side of the text */
  private Icon mSapIcon = null;

  /** context of the checkbox (table, list, none) */
  protected int mContext = 0;

  /** Is the checkbox selected if it's used in a renderer */
  protected boolean mSelected = false;

  /** Font index of the component */
  private int mFontIndex = 3;

  /** override toolTip in case of tables etc. */
  private String mAccessibleTooltip = null;
  private String mDefaultTooltip = null;

  /** Additional identfier information to build IDs for screen reader. */
  private AccIdentifierInformation mIdentifierInfo;
  // default renderer has -1 value
  private int mListColorBackground = -1;

  /**
   * Sets the L&F object that renders this component
   */
  public void updateUI()
  {
    // use the registered UI class if there is one, otherwise fall back to the basic UI
    if (UIManager.getString(getUIClassID()) != null)
    {
      // A non-null string means the current look and feel maps "SAPCheckBoxUI" to a UI class.
      setUI(UIManager.getUI(this));
    }
    else
    {
      setUI(new BasicSAPCheckBoxUI());
    }
  }

  /**
   * Returns a string that specifies the name of the L&F class that renders this component.
   */
  public String getUIClassID()
  {
    return uiClassID;
  }

  /**
   * Creates an initially unselected check box button with no text, no icon.
   */
  public SAPCheckBox()
  {
    this(null, null, false);
    mSAPComponentTypes = new SAPComponentTypes();
  }

  /**
   * Creates an initially unselected check box with an icon.
   */
  public SAPCheckBox(Icon icon)
  {
    this(null, icon, false);
  }

  /**
   * Creates a check box with an icon and specifies whether or not it is initially selected
   */
  public SAPCheckBox(Icon icon, boolean selected)
  {
    this(null, icon, selected);
  }

  /**
   * Creates an initially unselected check box with text.
   */
  public SAPCheckBox(String text)
  {
    this(text, null, false);
  }

  /**
   * Creates a check box with text and specifies whether or not it is initially selected.
   */
  public SAPCheckBox(String text, boolean selected)
  {
    this(text, null, selected);
  }

  /**
   * Creates an initially unselected check box with text and icon.
   */
  public SAPCheckBox(String text, Icon icon)
  {
    this(text, icon, false);
  }

  /**
   * Creates a check box with text and icon, and specifies whether or not it is initially selected
   */
  public SAPCheckBox(String text, Icon icon, boolean selected)
  {
    super(text, icon, selected);
    setBorderPainted(false);
    setHorizontalAlignment(SwingConstants.LEADING);
    // Set a tooltip text as default and register the
    // component on the tooltip manager
    setToolTipText("");
    // The tooltip manager must see a non-empty-null tooltip state, so the "" above comes before
    // registration.
    AccTooltipManager.getInstance().registerComponent(this);
    // register component for handling tooltip for component with overlength text
    BasicTextOverlengthDispatcher.registerAbstractButton(this);
  }

  /**
   * Reset the GUI object to default values.
   */
  public void reset()
  {
    // Reset unregisters the box from the overlength dispatcher. realizeConfiguration registers it
    // again, so a reused box must be realized before overlength tooltips work.
    setVisible(false);
    setBounds(0,0,0,0);
    setSapIcon(null);
    setHorizontalAlignment(SwingConstants.LEADING);
    // Background (from CFG list flag) has to be reset
    setListColorBackground(-1);
    // unregister component for handling tooltip for component with overlength text
    BasicTextOverlengthDispatcher.unregisterAbstractButton(this);
  }

  /**
   * Detach the listeners of the provided component and reset this component
   */
  public void reset(GuiComponent component)
  {
    // The GuiComponent's listeners come off before the reset, so no listener sees the intermediate
    // reset states.
    component.detachListeners(this);
    reset();
  }

  /**
   * Set value and mode from the current GUI
   */
  public void realizeConfiguration()
  {
    // Context-specific setup runs only for BasicSAPCheckBoxUI or a subclass of it. Overlength
    // registration below runs for every UI.
    if(getUI() instanceof BasicSAPCheckBoxUI)
    {
      BasicSAPCheckBoxUI buiScb = (BasicSAPCheckBoxUI) getUI();
      buiScb.setupComponent(mContext, this);
    }
    
    // register component for handling tooltip for component with overlength text
    BasicTextOverlengthDispatcher.registerAbstractButton(this);
  }
  
  /**
   * Set the background color of the component in a cfg list.
   * 
   * @param color the background color to use
   */
  public void setListColorBackground(int color)
  {
    mListColorBackground = color;
    if (color != -1)
    {
      setOpaque(true);
    }
    else
    {
      // With no list color (-1), opacity follows the renderer-selected state so a selected table
      // cell still paints its background. Any other value always makes the box opaque.
      if (isRendererSelected())
        setOpaque(true);
      else
        setOpaque(false);
    }
  }

  /**
   * Get the background color to be used in tables.
   */
  public int getListColorBackground()
  {
    return mListColorBackground;
  }

  /**
   * Set the SAP icon to be displayed at the right side of the component
   */
  public void setSapIcon(Icon icon)
  {
    mSapIcon = icon;
  }

  /**
   * Get the SAP icon
   */
  public Icon getSapIcon()
  {
    return mSapIcon;
  }

  /**
   * Remove the SAP icon
   */
  public void removeSapIcon()
  {
    mSapIcon = null;
  }

  /**
   * Set whether the renderer is selected or not
   */
  protected void setRendererSelected(boolean sel)
  {
    boolean old = mSelected;
    mSelected = sel;
    // Swing fires nothing when old and new values are equal, so listeners see "rendererSelected"
    // only on a real change.
    firePropertyChange("rendererSelected", old, mSelected);
  }

  /**
   * Returns true if the renderer is selected
   */
  public boolean isRendererSelected()
  {
    return mSelected;
  }

  /**
   * Sets the context of the component so that the UI may handle table and/or list renderer
   * situations.
   */
  public void setContext(int context)
  {
    mContext = context;
  }

  /**
   * Returns the current context of the component so that the UI may handle table and/or list
   * renderer situations.
   */
  public int getContext()
  {
    return mContext;
  }

  /**
   * Returns the font used for the component's label
   */
  @Override
  public Font getFont()
  {
    // The font always comes from the UIManager entry for mFontIndex, so setFont values and parent
    // fonts are never used here. A new index takes effect on the next getFont call.
    return 
      UIManager.getFont(FontInfo.getFontString(mFontIndex));
  }

  /**
   * Set the font index of the component
   */
  @Override
  public void setFontIndex(int fontIndex)
  {
    // Only the index is stored; callers must revalidate or repaint to see the new font.
    mFontIndex = fontIndex;
  }

  /**
   * Set the font to be used for this component.
   */
  public void setFont()
  {
    // Nothing to do; the font is derived from the font index.
  }

  /**
   * Focus traversal keys are enabled if the component owns the focus or
   * the accessibility mode is active.
   */
  public boolean getFocusTraversalKeysEnabled()
  {
    // Focus traversal keys stay active once the box owns the focus, even if they were disabled,
    // and accessibility mode turns them on in every case.
    boolean retVal = super.getFocusTraversalKeysEnabled() || isFocusOwner();
    if (GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus())
    {
      retVal = true;
    }
    return retVal;
  }

  /**
   * Overridden method.
   */
  public boolean isFocusable()
  {
    // Always true, even after setFocusable(false).
    return true;
  }

  /**
   * Set the tooltip of a component.
   * The method must be declared final to avoid wrong tooltip assignments in subclasses.
   * 
   * @param text The tooltip text.
   */
  public final void setToolTipText(String text)
  {
    if (text == null)
    {
      // A null tooltip is stored as "" so the box stays registered with the Swing ToolTipManager
      // and getToolTipText can still supply extended or overlength text.
      text = "";
    }
    super.setToolTipText(text);
  }

  /**
   * <p>
   * Get the tooltip of a component.
   * </p><p>
   * If a extended tooltip is existing, the String will be extended by
   * the extended tooltip.
   * </p><p>
   * If the original tooltip is <code>null</code> or a empty String, the
   * tooltip for component with overlength text will be returned.
   * </p>
   * @return The tooltip text.
   */
  public String getToolTipText()
  {
    String ot = super.getToolTipText();
    // add extended tooltip if existing
    String et = AccSAPTooltipExtension.getExtendedSAPTooltip(this, ot);
    // The overlength tooltip is looked up only when the plain tooltip is null or empty. It is
    // appended to a non-empty extended tooltip, e.g. "Required" and "Long label" give "Required -
    // Long label".
    if (ot == null || ot.length()==0)
    {
      // get overlength tooltip
      String olt = BasicTextOverlengthDispatcher.getOverlengthTooltip(this, ot); 
      if (olt != null)
      {
        // if existing combine with extended tooltip
        if (et != null && et.length()>0)
        {
          et = et + " - " + olt;
        }
        else
        {
          et = olt;
        }
      }
    }
    // return the extended tooltip
    return et;
  }

  /**
   * Get ToolTip text for accessibility; used by table accessibility, because
   * in contrast to standard behaviour we can't use getAccessibleDescription()
   * 
   * @return the ToolTip text
   */
  public String getAccessibleToolTipText()
  {
    return mAccessibleTooltip;
  }

  /**
   * Set ToolTip text for accessibility; used by table accessibility, because
   * in contrast to standard behaviour we can't use setAccessibleDescription()
   * 
   * @param tooltip the ToolTip text
   */
  public void setAccessibleToolTipText(String tooltip)
  {
    mAccessibleTooltip = tooltip;
  }

  /**
   * Get ToolTip text of component to display for accessibility; used by
   * table accessibility, because in contrast to standard behaviour we can't
   * use setAccessibleDescription()
   * 
   * @return the default ToolTip text to display
   */
  public String getDefaultToolTipText()
  {
    return mDefaultTooltip;
  }

  /**
   * Set a tooltip text as default ToolTip text.
   * 
   * @param tooltip the default ToolTip text
   */
  public void setDefaultToolTipText(String tooltip)
  {
    mDefaultTooltip = tooltip;
  }

  /**
   * Set identifiers in case of wrong labeled element of table column or row. For example the sorting
   * images of table columns and the date elements of table row.
   */
  public void setSpecialIdentifiers(java.awt.Component leftIdentifier, java.awt.Component rightIdentifier)
  {
    AccSAPMultiLabelRepresentative.setupSpecialRelations(this, leftIdentifier, rightIdentifier);
  }

  /**
   * Set identifiers for multiple labels.
   */
  public void setExtendedIdentifiers(ArrayList<Component> labeledByList)
  {
    AccSAPMultiLabelRepresentative.setupRelations(this, labeledByList);  
  }
  
  /**
   * Stores identifier information for the component.
   */
  public void setIdentifierInformation(AccIdentifierInformation identifierInfo)
  {
    mIdentifierInfo = identifierInfo;
  }

  /**
   * Returns identifier information stored for the component
   */
  public AccIdentifierInformation getIdentifierInformation()
  {
    return mIdentifierInfo;
  }
  
  /**
   * Returns the AccessibleContext associated with this SAPCheckBox.
   * For SAPCheckBoxes, the AccessibleContext takes the form of an
   * AccessibleSAPCheckBox.
   *
   * @return an AccessibleSAPCheckBox that serves as the
   *         AccessibleContext of this SAPCheckBox
   */
  public AccessibleContext getAccessibleContext()
  {
    // The context is created once and cached. Its key comes from getComponentKey, so a subclass
    // can change the accessibility key by overriding that method.
    if (accessibleContext == null) accessibleContext = new AccessibleSAPCheckBox(getComponentKey());
      return accessibleContext;
  }
  
  /**
   * This class implements accessibility support for the
   * <code>SAPCheckBox</code> class.  It provides an implementation of the
   * Java Accessibility API appropriate to SAPCheckBox user-interface elements.
   *
   */
  protected class AccessibleSAPCheckBox extends AccessibleJCheckBox 
  { 
    private String mKey;

    /**
     * The argument is the component key from getComponentKey. The dispatcher uses it to pick the
     * accessible name and description.
     */
    public AccessibleSAPCheckBox(String role) 
    {
      super();
      mKey = role;
    }

    /**
     * Get the AccessibleName 
     * 
     * @return the accessible name of this object
     */
    public String getAccessibleName() 
    {
      AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
      // The Swing default name is passed in so the dispatcher can use it or replace it.
      return acd.getAccName(mKey, SAPCheckBox.this, super.getAccessibleName());
    }

    /**
     * Get the accessible description of this object.
     *
     * @return the localized description of the object -- null if
     *      this object does not have a description
     */
    public String getAccessibleDescription() 
    {
      AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
      return acd.getAccDescription(mKey, SAPCheckBox.this, super.getAccessibleDescription());
    }

    /**
     * {@inheritDoc}
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) 
    {
      // to avoid multiple registrations of the same listener
      // first remove old and then register again
      removePropertyChangeListener(listener);
      // Removing first means a listener added twice is held only once and receives each event only
      // once.
      super.addPropertyChangeListener(listener);
    }
  
  } // inner class AccessibleSAPCheckBox

  /**
   * Key for detection of checkbox for accessibility purpose
   * @return the key
   */
  protected String getComponentKey()
  {
    // Subclasses override this to give the accessibility dispatcher a different key.
    return  "AccSAP.Checkbox";
  }
 

}
