/*
 * A single-line input field built on the overwrite text field. It adds an optional icon before the
 * text, list color codes, a character limit, numeric input filtering, a drag-relate edge marker
 * and accessibility hooks. All text passes through the inner document class; for numeric fields it
 * drops inserts holding characters outside a fixed set, unless the text is a formula starting with
 * "=". realizeConfiguration applies context-dependent UI setup and background color, then
 * registers the field as its own key listener, which opens the history popup on key press. reset
 * reverses these settings so the same instance can be configured again.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.guiservices.sapawt.LimitedDocument;
import com.sap.guiservices.sapawt.OverwriteTextField;
import com.sap.plaf.common.FontInfo;
import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.awt.swing.BasicHistoryJTextField;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.history.HistoryControl;
import com.sap.platin.base.history.HistoryManager;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.plaf.basic.BasicSAPTextFieldUI;
import com.sap.platin.r3.plaf.basic.SAPTextFieldUII;
import com.sap.platin.r3.util.GuiColor;
import com.sap.platin.trace.T;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleIcon;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleText;
import javax.swing.BoundedRangeModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.plaf.TextUI;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * The SAPTextField represents a scrollable input component.
 * The size depends on the LayoutManager
 */
public class SAPTextField extends OverwriteTextField
  implements SAPTextFieldI, SAPResetI, java.awt.event.KeyListener
{
  static final public String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPTextField.java#14 $";

  private static final String uiClassID = "SAPTextFieldUI";

  
  private Icon mSapIcon = null;
  /**
   * Pixel gap between the icon and the text, taken from the look and feel key when it is defined
   * and 4 otherwise.
   */
  private int mIconGap = UIManager.get("SAPTextField.textIconGap") != null ? UIManager.getInt("SAPTextField.textIconGap") : 4;
  private boolean mDragRelateVisualization = false;
  /**
   * Context code; the constructor and reset set it to 1, and realizeConfiguration recolors the
   * background only when it is 1.
   */
  private int mContext;
  private int mListColorBackground;
  private int mListColorForeground;
  private boolean mHighlighted;
  private int mOutputField;
  private boolean mRequired;
  private boolean m3DBorder;
  private boolean mNumeric;
  
  /**
   * Index into the FontInfo font keys; getFont resolves the font from this index every time,
   * starting at 2.
   */
  private int mFontIndex = 2;
  
  /**
   * Set by setInvalidatedDragSource and cleared only by setDragRelateVisualization.
   */
  private boolean mInvalidatedDragSource = false;
  private boolean mSelected = false;
  private boolean mClickable;

  // use sap history control
  private String mHistoryName;
  /**
   * Holds this field once it has registered itself as key listener; null means not registered, so
   * realizeConfiguration adds it once between resets.
   */
  private KeyListener mKeyListener;
  private String mAccessibleTooltip = null;
  private String mDefaultTooltip = null;
  private AccIdentifierInformation mIdentifierInfo;

  public SAPTextField() {
    this("");
  }

  public SAPTextField(String lpText) {
    super(lpText);

    mContext = 1;

    mListColorBackground = 0;
    mListColorForeground = 0;
    mHighlighted = false;
    mOutputField = 0;
    mRequired = false;
    m3DBorder = false;
    setOpaque(true); 
    // A non-null tooltip text, even an empty one, registers the component with the Swing tooltip
    // manager.
    setToolTipText("");
  }

  public boolean isRendererSelected() {
    return mSelected;
  }

  protected void setRendererSelected(boolean sel) {
    boolean oldvalue = mSelected;
    mSelected     = sel;
    // Boolean property events are fired only when the old and new values differ.
    firePropertyChange("rendererSelected", oldvalue, mSelected);
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#reset()
   */
  public void reset() {
    // Restores the constructor defaults and clears icon, clipboard flags, limit, text and colors,
    // so a later configuration starts from a known state.
    setVisible(false);
    setBounds(0,0,0,0);
    setDragRelateVisualization(false);
    removeSapIcon();
    putClientProperty("cut", Boolean.FALSE);
    putClientProperty("paste", Boolean.FALSE);
    setMaxChars(Integer.MAX_VALUE);
    setCaretPosition(0);
    setText("");
    setContext(1);
    setListColorBackground(0);
    setListColorForeground(0);
    setHighlighted(false);
    setOutputField(0);
    set3DBorder(false);
    // Removing a null listener does nothing in AWT, so this is harmless when realizeConfiguration
    // never ran; nulling the reference lets the next realizeConfiguration register the listener
    // again.
    removeKeyListener(mKeyListener);
    mKeyListener = null;

    HistoryControl.resetCurrentInvoker(); 
    putClientProperty("write", null);
    setNumerical(false);
    
    // reset color
    setForeground(null);
  }


  /**
   * Called from the text field constructor, so every instance gets this document; setMaxChars,
   * getMaxChars and setUncheckedText cast getDocument() to it and rely on that.
   */
  protected Document createDefaultModel() {
    return new SAPTextFieldDocument(this);
  }

  /**
   * The component's listeners are detached before reset runs, so the state changes reset makes
   * happen without them attached.
   */
  public void reset(GuiComponent guiComponent) {
    guiComponent.detachListeners(this);
    reset();
  }
  
  
  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextField#paste()
   */
  public void paste() {
    // "paste" stays TRUE for the whole operation and returns to FALSE at the end, also after a
    // failed clipboard read, because the exception is caught inside. Text containing a newline is
    // ignored without notice; a read failure, including non-string content, only beeps. A
    // non-editable field inserts nothing but still toggles the flag.
    putClientProperty("paste", Boolean.TRUE);
    if (isEditable()) {
      Clipboard clipboard = getToolkit().getSystemClipboard();
      Transferable content = clipboard.getContents(this);

      if (content != null) {
        try {
          String dstData = (String)content.
            getTransferData(DataFlavor.stringFlavor);
          if (dstData.indexOf('\n') == -1) {
            replaceSelection(dstData);
          }
        } catch (Exception ex) {
          getToolkit().beep();
        }        
      }
    }
    putClientProperty("paste", Boolean.FALSE);
  }
      
  public void cut() {
    // "cut" is TRUE only while the inherited cut runs, which lets code reacting to the resulting
    // document change tell it apart from typing.
    putClientProperty("cut", Boolean.TRUE);
    super.cut();
    putClientProperty("cut", Boolean.FALSE);
  }

  public void updateUI()
  {
    // A delegate registered by the look and feel under the UI class ID wins; otherwise the basic
    // SAP text field UI is installed.
    if (javax.swing.UIManager.getString(getUIClassID()) != null)
              setUI((TextUI)javax.swing.UIManager.getUI(this));
     else
          setUI(new BasicSAPTextFieldUI());
  }
  
  public String getUIClassID() {
    return uiClassID;
  }
  
  public void realizeConfiguration() {
    if (getUI() instanceof SAPTextFieldUII) {
      ((SAPTextFieldUII)getUI()).setupComponent(getContext(), this);
    }

    // Only context 1 gets a background from the list color code. Example: code 6 under the
    // Signature Design look and feel gives the hue-shifted color for this field; code 6 elsewhere,
    // or any other code, gives the plain UIManager color for that code.
    if (getContext() == 1) {
      Object myLookAndFeel = UIManager.get("lookAndFeel");
      if ("Signature Design".equals(myLookAndFeel)) {
        if (6 == getListColorBackground()) {
          setBackground(SigHueShiftUtil.getHueColor(UIManager.getColor(GuiColor.getColorString(getListColorBackground())),this));
        } else {
          setBackground(UIManager.getColor(GuiColor.getColorString(getListColorBackground())));
        }
      } else {
        setBackground(UIManager.getColor(GuiColor.getColorString(getListColorBackground())));
      }
    }
  
    // The field listens to its own key events; the null check keeps repeated calls from adding it
    // twice.
    if (mKeyListener == null) {
      mKeyListener = this;
      // register key listener for key type
      this.addKeyListener(mKeyListener); 
    }
  }
  
  public void setClickable(boolean clickable) {
    boolean oldValue = mClickable;
    mClickable = clickable;
    firePropertyChange("clickable", oldValue, mClickable);
    // Repaints so the UI delegate can redraw the clickable state at once.
    repaint();
  }
  
  public boolean isClickable() {
    return mClickable;
  }
  
  
  /** Returns the history name to use for this text field. */
  public String getHistoryName() {
    return mHistoryName;
  }
  
  public void setNumerical(boolean numeric) {
    mNumeric = numeric;
  }
  
  public boolean isNumerical() {
    return mNumeric;
  }

  public void setSapIcon(Icon icon) {
    Icon oldicon = mSapIcon;
    mSapIcon = icon;
    firePropertyChange("icon", oldicon, icon);
  }

  public Icon getSapIcon() {
    return mSapIcon;
  }


  public void removeSapIcon() {
    setSapIcon(null);
  }

  

  public boolean hasSapIcon() {
    return getSapIcon() != null;
  }


  public void setGap(int gap) {
    mIconGap = gap;
  }


  public int getGap() {
    return mIconGap;
  }


  
  public int getSapIconGap() {
    int retVal = 0;
    if (mSapIcon != null) {
      // Example: a 16-pixel-wide icon with gap 4 reserves 20 pixels; with no icon the result is 0.
      // scrollRectToVisible uses this value.
      retVal = getSapIcon().getIconWidth()+getGap();
    }
    return retVal;
  }
  
  
  public void setContext(int context) {
    mContext = context;
  }

  
  public int getContext() {
    return mContext;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#setHighlighted(boolean)
   */
  public void setHighlighted(boolean highlighted) {
    mHighlighted = highlighted;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#isHighlighted()
   */
  public boolean isHighlighted() {
    return mHighlighted;
  }
  
  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#setRequired(boolean)
   */
  public void setRequired(boolean required) {
    mRequired = required;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#isRequired()
   */
  public boolean isRequired() {
    return mRequired;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#set3DBorder(boolean)
   */
  public void set3DBorder(boolean has3DBorder) {
    m3DBorder = has3DBorder;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#has3DBorder()
   */
  public boolean has3DBorder() {
    return m3DBorder;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#setListColorBackground(int)
   */
  public void setListColorBackground(int listColorBackground) {
    mListColorBackground = listColorBackground;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#setUncheckedText(String)
   */
  public void setUncheckedText(String t) {
    SAPTextFieldDocument std = (SAPTextFieldDocument)getDocument();
    // mCheck is false only during this setText, so text set by the application skips the numeric
    // character check while user typing does not.
    std.mCheck = false;
    setText(t);
    std.mCheck = true;
  }

  
  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#getListColorBackground()
   */
  public int getListColorBackground() {
    return mListColorBackground;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#setListColorForeground(int)
   */
  public void setListColorForeground(int listColorForeground) {
    mListColorForeground = listColorForeground;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#getListColorForeground()
   */
  public int getListColorForeground() {
    return mListColorForeground;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#setOutputField(int)
   */
  public void setOutputField(int outputField) {
    mOutputField = outputField;
  }

  /* (non-Javadoc)
   * @see com.sap.platin.r3.control.sapawt.SAPTextFieldI#getOutputField()
   */
  public int getOutputField() {
    return mOutputField;
  }
  
  public void setHistoryName(String historyName) {
      mHistoryName = historyName;
  }


  public void scrollRectToVisible(Rectangle r) {
    BoundedRangeModel visibility = getHorizontalVisibility();
    // r.x is relative to the visible start, so adding the scroll value gives the position within
    // the whole text. Example: value 50, extent 100, icon gap 20, left inset 2. r.x 10 gives x 60;
    // 60 minus 20 is under 50, so value becomes 38. r.x 120 gives x 170, past 150, so value
    // becomes 72. r.y and r.width are not used.
    int x = r.x + visibility.getValue();
    int gap = getSapIconGap();
    int ve = visibility.getExtent();
    int vv = visibility.getValue();
    Insets insets = getInsets();
    if (x - gap < vv) { 
      visibility.setValue(x - gap - insets.left);
    } else if (x > vv + ve) {
      visibility.setValue(x - ve + insets.left);
    }
  }

  
  public Set<AWTKeyStroke> getFocusTraversalKeys(int id) {
    // While the history popup is visible, the traversal key set is replaced by one modified
    // through GuiTraversalKeys; otherwise the inherited set is returned.
    if (HistoryControl.isPopupVisible()) {
      return GuiTraversalKeys.getModifiedTraversalSet(this, 
                                                    super.getFocusTraversalKeys(id), 
                                                    id,
                                                    KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                                                    false);
    } 
    return super.getFocusTraversalKeys(id);
  }

  public void setContentEncoding(String saveAs) {
    // The encoding goes through a static method of LimitedDocument, so it is not tied to this
    // field's document.
    LimitedDocument.setAutomationEncoding(saveAs);
  }

  public void setMaxChars(int maxChars) {
    // Checking the trace flag first avoids building the message when EDIT tracing is off.
    if (T.race("EDIT")) {
      T.race("EDIT", "SAPTextField.setMaxChars(): maxChars = " + maxChars);
    }
    ((LimitedDocument)getDocument()).setMaxChars(maxChars);
  }

  
  public int getMaxChars() {
    return ((LimitedDocument)getDocument()).getMaxChars();
  }

  public void setDragRelateVisualization(boolean showVisualization) {
    mDragRelateVisualization = showVisualization;
    // Switching the marker on or off also clears the invalid state, so each new drag starts with
    // the blue marker.
    mInvalidatedDragSource = false;
  }
  
  public void setInvalidatedDragSource(boolean show) {
    // Only a change from false to true happens here; once invalidated, further calls are ignored
    // until setDragRelateVisualization clears it.
    if (! mInvalidatedDragSource) {
      mInvalidatedDragSource = show;
      repaint();
    }
  }

  
  public void paint(Graphics g) {
    super.paint(g);

    if (mDragRelateVisualization) {
      Rectangle b = getBounds();
      
      if (mInvalidatedDragSource) {
        // Grey out the bound when invalidated
        g.setColor(new Color(153,153,153));
      } else {
        // blue otherwise
        g.setColor(new Color(51,125,255));
      }
      // Paints a strip 3 pixels wide at the right edge, inset 1 pixel top and bottom. Example:
      // width 100, height 20 fills from x 97, y 1 with height 18; the oversized width is clipped
      // at the edge.
      g.fillRect(b.width-3,1,b.width, b.height-2);
    } 
  }

  /**
   * Process focus events.
   */
  protected void processFocusEvent(FocusEvent evt) {
    // Both focus gain and loss repaint so focus-dependent painting updates, then normal focus
    // processing continues.
    switch (evt.getID()) {
      case FocusEvent.FOCUS_GAINED:
        repaint();
        break;
      case FocusEvent.FOCUS_LOST:
        repaint();
        break;
    }
    super.processFocusEvent(evt);
  }
  
  //------------------------------------------------------------------------
  // Returns the font for the current font index.
  //------------------------------------------------------------------------
  public Font getFont() {
    // Any font passed to setFont(Font) is ignored here; the font always comes from the UIManager
    // key for mFontIndex.
    return UIManager.getFont(FontInfo.getFontString(mFontIndex));
  }

  /**
   * Sets the font index of the default font for the control.
   * 
   * @param fn  the font index
   */
  public void setFontIndex(int fn) {
    mFontIndex = fn;
  }


  
  //------------------------------------------------------------------------
  // Does nothing; the font is taken from the font index.
  //------------------------------------------------------------------------
  public void setFont() {
  }  
  
  public boolean isFocusable() {
    // The field can always take focus; whether Tab keys move through it is decided in
    // getFocusTraversalKeysEnabled.
    return true;
  }

  public void keyTyped(KeyEvent e) {
    
  }


  public void keyPressed(KeyEvent e) {
    // only open the history popup immediately if this value is not set
    // set value see HistoryManager
    if(!HistoryManager.isShowImmediately() && isHistoryActived()){
      // The popup opens from a key press only when HistoryManager is not set to show it
      // immediately and history is active for this field.
      showHistoryPopup(e);
    }
  }


  public void keyReleased(KeyEvent e) {
    
  }
  
  public String getAccessibleToolTipText() {    
  	return mAccessibleTooltip;
  }
  
  public void setAccessibleToolTipText(String tooltip) {
  	mAccessibleTooltip = tooltip;
  }
    
  public String getDefaultToolTipText() {
  	return mDefaultTooltip;
  }
  
  public void setDefaultToolTipText(String tooltip) {
  	mDefaultTooltip = tooltip;
  }
  
  public void setSpecialIdentifiers(Component left, Component right) {
  	AccSAPMultiLabelRepresentative.setupSpecialRelations(this, left, right);
  }
  
  public void setExtendedIdentifiers(ArrayList<Component> labeledByList) {
    AccSAPMultiLabelRepresentative.setupRelations(this, labeledByList);
  }
  
  public void setIdentifierInformation(AccIdentifierInformation info) {
  	mIdentifierInfo = info;
  }
  
  public AccIdentifierInformation getIdentifierInformation() {
  	return mIdentifierInfo;
  }
  
  // @see javax.swing.JComponent#getFocusTraversalKeysEnabled()
  public boolean getFocusTraversalKeysEnabled() 
  {
    // Three cases. With identifier info enabling dynamic traversal, and the field not focused and
    // read-only or disabled, the result is false. Outside accessibility mode and not focused, a
    // read-only or disabled field gives false, otherwise the inherited focusability. In all other
    // cases the result is true. Example: a read-only, unfocused field gives false normally but
    // true in accessibility mode.
    boolean isFTEnabled = super.isFocusable();
    if ( (mIdentifierInfo != null) 
      && mIdentifierInfo.getFocusTraversableEnabledLabeledComponents() 
      && !isFocusOwner()
      && (!isEditable() || !isEnabled()))
    {
      // ACC: feature for "dynamic" focus traversable enabled is on
      // -> if the text field is not editable or even not enabled
      //    we disable it here
      isFTEnabled = false;
    }
    // if we are in Accessibility mode this should be handled like the editable case
    else if (!GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus() && !isFocusOwner())
    {
    	if(!isEditable() || !isEnabled())
            isFTEnabled = false;
    }
    else 
    {
      //the focusable case...
      isFTEnabled = true;
    }
    
    return isFTEnabled;
  }
  
  public AccBasicAbstractContextDispatcherFactory getContextDispatcher() 
  {
    return AccSAPContextDispatcherFactory.getInstance();  
  }
  
  protected String getComponentKey() {
    String key = "AccSAP.Textfield";
    // Reported as an icon only when the field has an icon, is read-only or disabled, and shows no
    // text; otherwise as a text field.
    if (getSapIcon() != null && (!isEditable() || !isEnabled()) && (getText()==null || getText().length()==0) ) { 
      key = "AccSAP.Icon";
    }
    return key;
  } 
  
  
  public AccessibleContext getAccessibleContext() 
  {
    // lazy creation of the accessible context
    if (accessibleContext == null) 
    {
      // accessibleContext is the inherited JComponent field; it is created on first request and
      // then reused.
      accessibleContext = new AccessibleSAPTextField();
    }

    return accessibleContext;
  }
  
  /**
   * 
   * Accessible context of the SAP text field; a field showing only
   * an icon is reported as an icon.
   * 
   */
  protected class AccessibleSAPTextField extends BasicHistoryJTextField.AccessibleHistoryInputField
  {
    protected AccessibleSAPTextField() 
    {
      super(SAPTextField.this);
    }

    /**
     * Retrieves the role of the accessible object
     */
    public AccessibleRole getAccessibleRole()
    {
      // Uses the same key as getComponentKey, so role, icon and text always agree on icon versus
      // text field.
      if("AccSAP.Icon".equals(getComponentKey()))
        return AccessibleRole.ICON;
      else
        return super.getAccessibleRole();
    }
    
    public AccessibleIcon[] getAccessibleIcon()
    {    
      if("AccSAP.Icon".equals(getComponentKey()))
      {
        Icon icon = getSapIcon();
    
        // The icon's own accessible icons are returned only for an ImageIcon that provides an
        // accessible context; other icons fall back to the inherited result.
        if(icon instanceof ImageIcon && ((ImageIcon)icon).getAccessibleContext()!=null )
        {
            return ((ImageIcon)icon).getAccessibleContext().getAccessibleIcon();
        }  
      }
      return super.getAccessibleIcon();  
    }
    
    public AccessibleText getAccessibleText()
    {
      // An icon-only field exposes no accessible text.
      if("AccSAP.Icon".equals(getComponentKey()))
        return null;
      else
        return super.getAccessibleText();
    }
  }
  
  protected class SAPTextFieldDocument extends LimitedDocument {

    /**
     * Characters accepted in a numeric field outside formula mode: digits, separators, space, sign
     * and operator characters.
     */
    final String goodchars = "0123456789=,.:/ +-!*";
    /**
     * Read and written by the enclosing class in setUncheckedText, which switches the numeric
     * check off for one setText.
     */
    private boolean mCheck = true;

    public SAPTextFieldDocument(JTextComponent lpOwner) {
      super(lpOwner);
    }

    public void insertString(int lpOffs, String lpStr, AttributeSet lpA) throws BadLocationException {
      String currentText = SAPTextField.this.getText();
      // Example for a numeric field: empty text plus "=A1" is accepted as a formula start. Text
      // "=x" with the caret past 0 accepts any insert. Text "12" plus "1.5" passes the character
      // check; "12" plus "a" is dropped without an exception or beep. The formula test uses the
      // caret position, not lpOffs.
      if (isNumerical() && mCheck) {
        if (((currentText.startsWith("=") && getCaretPosition() > 0))
            || (lpStr != null && (lpStr.startsWith("=") && currentText.length() == 0))) {
          super.insertString(lpOffs, lpStr, lpA);
        } else {
          boolean allowInsert = true;
          for (int i = 0; i < lpStr.length(); i++) {
            if (goodchars.indexOf(lpStr.charAt(i)) == -1) {
              allowInsert = false;
              break;
            }
          }

          if (allowInsert) {
            super.insertString(lpOffs, lpStr, lpA);
          }
        }
      } else {
        super.insertString(lpOffs, lpStr, lpA);
      }
    }
  }  
}
