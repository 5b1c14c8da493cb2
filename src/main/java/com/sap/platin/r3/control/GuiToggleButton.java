package com.sap.platin.r3.control;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.r3.api.GuiToggleButtonAutoI;
import com.sap.platin.r3.api.GuiToggleButtonProxyI;
import com.sap.platin.r3.api.event.GuiToggleButtonAction;
import com.sap.platin.r3.api.event.GuiToggleButtonChange;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.event.GuiLocalKeyEvent;
import com.sap.platin.r3.control.sapawt.SAPToggleButtonI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Toggle button that keeps its selection in mSelected. It compares that against mPreviousState,
 * the value saved by saveComponentState, to decide whether a change or an action is reported to
 * the parent.
 */
public abstract class GuiToggleButton extends GuiVComponent
  implements GuiToggleButtonAutoI, ActionListener, GuiEditableComponentI,
             GuiToggleButtonProxyI {
    
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiToggleButton.java#7 $";
  private boolean mPreviousState = false;
  protected boolean mSelected = false;
  protected boolean mFlushing  = false;
  protected Icon mIcon = null;
  private boolean mUndoState = false;
  private boolean mIconRight = false;

  /**
   * Creates a new <code>GuiToggleButton</code> instance.
   *
   */
  protected GuiToggleButton() {
    
    if (T.race("GTBN")) T.race("GTBN", "new GuiToggleButton");
    setFont(3);
  }
  
  /**
   * @see com.sap.platin.base.cfw.BasicComponentI#setPrimaryValue(String)
   */
  public void setPrimaryValue(String value) {
    // Boolean.valueOf gives true only for "true", ignoring case. Null or any other string
    // deselects the button.
    setSelected(Boolean.valueOf(value).booleanValue());
  }
  
  /**
   * @see com.sap.platin.base.cfw.BasicComponentI#getPrimaryValue()
   */
  public String getPrimaryValue() {
    // Always "true" or "false", so the value round-trips through setPrimaryValue.
    return String.valueOf(isSelected());
  }
  
  /**
   * @see com.sap.platin.r3.cfw.GuiComponent#cleanUp()
   */
  public void cleanUp() {
    mIcon = null;
    super.cleanUp();
  }
  
  protected JToggleButton delegate() {
    return (JToggleButton)mAWTComponent;
  }
  
  protected void setupComponentImpl(Component c) {
    super.setupComponentImpl(c);
    SAPToggleButtonI tf = (SAPToggleButtonI)c;
    setupAlignment(tf);
  }
  
  /**
   * Sets up the alignment of the inner text making sure the text is on the
   * correct side on the button.
   */
  protected void setupAlignment(SAPToggleButtonI c) {
    if (c != null) {
      // The text goes on the side opposite the icon. With the icon on the right, the text is
      // placed left.
      int algmnt = isIconRight() ? AbstractButton.LEFT:AbstractButton.RIGHT;
      if (c.getHorizontalTextPosition() != algmnt) {
        c.setHorizontalTextPosition(algmnt);
      }
      // Centered inside a table cell, otherwise LEADING, so right-to-left layouts flip it.
      if(isInTable()) {
        c.setHorizontalAlignment(SwingConstants.CENTER);
      } else {
        c.setHorizontalAlignment(SwingConstants.LEADING);     
      }
    }
  }

  /**
   * See if the component has changed
   * @return true if the component has been modified
   */
  public boolean isModified() {
    // Compared against the state saved by saveComponentState, not the undo state. Toggling twice
    // therefore counts as unmodified.
    boolean newVal = isSelected();
    return mPreviousState != newVal;
  }
  
  /**
   * 
   * @see com.sap.platin.r3.cfw.GuiEditableComponentI#editorStopped(Component)
   */
  public void editorStopped(Component c) {
  }

  /**
   * 
   * @see com.sap.platin.r3.cfw.GuiEditableComponentI#editorStarted(Component)
   */
  public void editorStarted(Component c) {
  }

  /**
   * 
   * @see com.sap.platin.r3.cfw.GuiEditableComponentI#setupFromEditor(Component)
   */
  public void setupFromEditor(Component c) {
    if(delegate() != null) {
      // Copies the editor's selection into the model without going through setSelected. That
      // avoids setupComponent and leaves the undo state unchanged.
      mSelected = delegate().isSelected();
    }
  }

  public void saveComponentState() {
    // Both baselines move to the current selection. After this, isModified is false and
    // getValueChanges adds nothing until the selection changes again.
    mPreviousState = mSelected;
    mUndoState = mSelected;
    super.saveComponentState();
  }

  protected void getValueChanges(List<GuiValueChangeEvent> eventList) {

    
    super.getValueChanges(eventList);
    boolean newVal = isSelected();
    // While flushing, actionPerformed reports the change as a GuiToggleButtonAction instead.
    // Skipping it here keeps it from being reported twice.
    if (mPreviousState != newVal && !isFlushing()) {
      
      GuiToggleButtonChange ev = new GuiToggleButtonChange(this, newVal);
      eventList.add(ev);
    }
  }

  public boolean isIconRight() {
    return mIconRight;
  }
  
  public void setIconRight(boolean isRight) {
    mIconRight = isRight;
  }
  
  /**
   * Selects the button if argument is <code>true</code> and deselects it otherwise.
   */
  public void setSelected(boolean selected)
  {
    mSelected = selected;
    mUndoState = selected;
    setupComponent();
  }
  
  public boolean isSelected()
  {
    return mSelected;
  }

  // from GuiEditableComponentI; the renderer shows the row selection itself
  public void setGuiSelected(boolean isSelected)
  {
  }
  
  public void setFlushing(boolean flushing) {
    mFlushing = flushing;
  }
  
  public boolean isFlushing() {
    return mFlushing;
  }
  
  /**
   * Records the given selection state as the undo state.
   */
  protected void saveUndoState(boolean isSelected) {
    mUndoState = isSelected;
  }
  
  /*
   * Process events.
   */
  public void actionPerformed(ActionEvent e) {
    T.race("GTBN", "GuiToggleButton.actionPerformed: "+e);
    boolean newVal = isSelected();
    // Only the undo state is updated here. Whether anything is fired depends solely on the
    // flushing check below.
    if (newVal != mUndoState) {
      // Never send an Action Event here...
      saveUndoState(newVal);
    }
    // Fires only while flushing and only if the selection differs from the saved state. Outside
    // flushing, the change surfaces later through getValueChanges.
    if (isFlushing() && (mPreviousState != newVal)) {
      T.race("GTBN", "GuiToggleButton.actionPerformed: firing GuiToggleButtonAction");
      GuiToggleButtonAction ev = new GuiToggleButtonAction(this, newVal);
      getParentContainer().guiEventOccurred(ev);
    }
  }

  public int getTextIconGap() {
      return UIManager.getInt("SAPToggleButton.textIconGap");
  }

  /**
   * Method that should be overridden by subclasses.
   * @return 0
   */
  public int getIconWidth() {
    return 0;
  }
  
  /**
   * Overridden for special processing of icons.
   * @see com.sap.platin.r3.cfw.GuiComponent#calcDimension(GuiPoint)
   */
  public GuiPoint calcDimension(GuiPoint dim) {
    int gap = 0;
    int uiGap = 0;
    Insets insets = null;
    int textWidth = 0;
    int iconWidth = 0;
    int maxWidth = 0;
    int iconWidths = 0;
    // Used as the horizontal margin only when the rendering component has no JComponent insets.
    int margins = 2;
    // Measure the icon according to the client properties
    int iconSize = getIconWidth();
    
    if(mAWTComponent != null && mAWTComponent instanceof JComponent) {
      insets = ((JComponent)mAWTComponent).getInsets();
       margins = insets.left + insets.right;
    }
    // Add small margin, so text is not cramped against the left border
    dim.x += 2;
    // Calculate the text width
    GuiPoint bounds = super.calcDimension(dim);
    
    
    // In some cases the icon can be wider than the text... We need to use
    // this in an estimation of maximum size -
    // use iconSize as the icon can have different size than the defined value.
    
    // Now try to accurately calculate the size of the text
    textWidth = 0;
    iconWidth = 0;
    String text = getText();
    maxWidth = bounds.x;
    iconWidths = iconSize; // Default value..
    gap = getTextIconGap();
    
    if(mIcon != null) {
      iconWidth = mIcon.getIconWidth();
      uiGap = gap;
    }
    
    if(text.length() > 0) {
      // Measure the string width with the font metrics of a dummy component
      JComponent j = new JComponent() {
      };
      FontMetrics fm = j.getFontMetrics(FontInfo.getFont(mFont));
      textWidth = SwingUtilities.computeStringWidth(fm, text);
    }
    // Without text, the gap after the icon is dropped. With neither text nor icon, the gap after
    // the icon slot goes too, leaving only the slot and margins.
    if(textWidth == 0) {
      uiGap = 0;
      if(mIcon == null) {
        gap = 0;
      }
    }    
    
    // Example: slot 16, gap 4, icon 16, text 40, insets 4 gives iconWidths 40 and bounds.x 84.
    iconWidths = iconSize + gap + iconWidth + uiGap;
    bounds.x = iconWidths + textWidth + margins;
    // With icon and text, the icon may add at most four cells to the base estimate. Example:
    // maxWidth 60, cell 8 gives min(60+min(40,32), 84) = 84.
    if (mIcon != null && textWidth > 0) {
      if (bounds.x > maxWidth) {
        // Limit the icon overestimation to four characters
        int maxIconWidth  = 4 * GuiMetric.getCellWidth(GuiMetric.DYNPRO);
        maxWidth += Math.min( iconWidths, maxIconWidth);
        maxWidth = Math.min(maxWidth, bounds.x);
      }
    }
    // inlude icon width (may not be the case after optimization
    // when the icon was overestimated at the beginning)
    if(isIconRight()) {
    	// With the icon on the right, the width is exactly maxWidth, which may be below the summed
    	// width.
    	bounds.x = maxWidth;
    } else {
    	// Otherwise one cell of slack over maxWidth is allowed, but never more than the summed
    	// width.
    	bounds.x = Math.min(maxWidth + GuiMetric.getCellWidth(dim.metric),bounds.x);
    }
    return bounds;
  }

  
  /**
   * Mouse released handler: Implements specific functionality for a double
   * click - send the F2 key
   */
  public void mouseReleased(MouseEvent e) {
      if (e.getClickCount() == 2) {
          sendVKey(113);
      }
  }
  /**
   * V-key handler
   */
  protected void sendVKey(int key) {

      // A key press (onKeyRelease false) with no modifiers.
      KeyStroke keyStroke = KeyStroke.getKeyStroke(key,
              0, false);
      GuiLocalKeyEvent localKeyEvent = new GuiLocalKeyEvent(this, keyStroke, null);
      getParentContainer().guiEventOccurred(localKeyEvent);
  }
}
// End of GuiToggleButton.java
