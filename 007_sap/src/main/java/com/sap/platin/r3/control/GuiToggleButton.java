package com.sap.platin.r3.control;

import com.sap.components.controls.toolBar.GuiSapToolBarComponent;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.r3.api.GuiToggleButtonAutoI;
import com.sap.platin.r3.api.GuiToggleButtonProxyI;
import com.sap.platin.r3.api.event.GuiToggleButtonChange;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPCheckBoxRenderer;
import com.sap.platin.r3.control.sapawt.SAPEditorComponentI;
import com.sap.platin.r3.control.sapawt.SAPToggleButtonI;
import com.sap.platin.r3.personas.PersonasIconGuiConsumerI;
import com.sap.platin.r3.personas.api.PersonasEnum_horizontalAlign;
import com.sap.platin.r3.personas.api.PersonasGuiToggleControlI;
import com.sap.platin.r3.personas.api.exception.PersonasInvalidArgument;
import com.sap.platin.r3.util.GuiR3Utilities;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * This class implements the GuiToggleButton component.
 *
 */
public abstract class GuiToggleButton extends GuiVComponent implements GuiToggleButtonI,
        GuiToggleButtonAutoI, ActionListener, GuiEditableComponentI, GuiToggleButtonProxyI, PersonasIconGuiConsumerI {

    public final static String __PerforceId = "$Id: //javagui/810_REL/src/java_r3/com/sap/platin/r3/control/GuiToggleButton.java#5 $";
    /** The previous state  */
    private Boolean mPreviousState = null;
    /** The toggle button's state */
    protected boolean mSelected = false;
    /** The flushing flag **/
    protected boolean mFlushing = false;
    /** The button's icon **/
    protected Icon mIcon = null;
    /** Remember the state before editing started */
    private boolean mUndoState = false;
    /** The button's icon position */
    private boolean mIconRight = false;

    protected GuiToggleButton() {
        if (T.race("GTBN")) {
            T.race("GTBN", "new GuiToggleButton");
        }
        setFont(3);
    }    
    
    /**
     * Set primary value (selected)
     * @param value
     */
    public void setPrimaryValue(String value) {
        // Boolean.valueOf yields true only for "true" in any case. Null or any other text selects
        // false.
        setSelected(Boolean.valueOf(value).booleanValue());
    }
    
    public String getPrimaryValue() {
        // Always "true" or "false". This reads the plain state, not the Personas one.
        return String.valueOf(Boolean.valueOf(isSelected()).booleanValue());
    }
    
    public void cleanUp() {
        mIcon = null;
        super.cleanUp();
    }

    protected JToggleButton delegate() {
        return (JToggleButton) mAWTComponent;
    }
   
    /**
    * Setup the selected state specified in Personas configuration
    * 
    */
    protected void setupPersonasConfiguration(){
    	super.setupPersonasConfiguration();
        //apply the Personas selected state
        if (isSelected() != isPersonasSelected()) {
            setSelected(isPersonasSelected());
        }        
    }
    
    /**
     * Here we setup different stuff
     *
     * @param c
     */
    protected void setupComponentImpl(Component c) {
        super.setupComponentImpl(c);
        if (getContext() == Context.LIST) {
            if (c instanceof SAPEditorComponentI) {
                SAPEditorComponentI jc = (SAPEditorComponentI)c;
                jc.setFontIndex(1);
                if (jc instanceof SAPCheckBoxRenderer) {
                    SAPCheckBoxRenderer cb = (SAPCheckBoxRenderer)jc;
                    // Check box renderers in lists use half the font size
                    Font newFont = cb.getFont();
                    // A 12 pt font becomes 6 pt. Wrapping it in FontUIResource lets a later
                    // look-and-feel install replace it.
                    newFont = newFont.deriveFont((float)(newFont.getSize() * 0.5));
                    cb.setFont(new FontUIResource(newFont));
                }
            }
        }
        // The component must implement SAPToggleButtonI, or the cast throws.
        SAPToggleButtonI tb = (SAPToggleButtonI)c;
        GuiR3Utilities.setupComponentIcon(this, tb);       
        
        setupAlignment(tb);        
    }
    
    
    /**
     * Defaults are applied first and Personas values afterwards, so each later call overrides the
     * one before. Keep that order for text position, alignment and icon order.
     */
    protected void setupAlignment(SAPToggleButtonI c) {
        //make sure everything is initialized properly
        if (c != null) {
            int algmnt = (isIconRight()) ? SwingConstants.LEFT : SwingConstants.RIGHT;
            if (c.getHorizontalTextPosition() != algmnt) {
                c.setHorizontalTextPosition(algmnt);
            }        
            
            PersonasGuiToggleControlI pd = getPersonasDelegate();
            if (pd != null) {
                if (pd.isInputElementFirst() != null) {
                    if (pd.isInputElementFirst()) {
                        c.setHorizontalTextPosition(SwingConstants.TRAILING);
                    } else {
                        c.setHorizontalTextPosition(SwingConstants.LEADING);
                    }                    
                }
            }
            
            if (isInTable()) {
                c.setIsInTable(true); 
                c.setHorizontalAlignment(SwingConstants.CENTER);
            } else {
                c.setIsInTable(false); 
                c.setHorizontalAlignment(SwingConstants.LEADING);
            }        
            
            c.setIconRightAlignedBehavior(true);   
            
            // Personas RIGHT also turns off the icon-right behavior. Values other than RIGHT and
            // CENTER keep the default alignment.
            if (pd != null) {
                //for Personas, may need to update the alignment as well
                if (pd.getHorizontalAlign() != null) {
                    PersonasEnum_horizontalAlign value = pd.getHorizontalAlign();
                    if (value == PersonasEnum_horizontalAlign.RIGHT) {
                        c.setHorizontalAlignment(SwingConstants.TRAILING);
                        c.setIconRightAlignedBehavior(false);
                    } else if (value == PersonasEnum_horizontalAlign.CENTER) {
                        c.setHorizontalAlignment(SwingConstants.CENTER);
                    }
                }
            }

            if (isIconRight()) {            
                c.setIconLast();
            } else {
                c.setIconFirst(); 
            }   
            
            if (pd != null) {
                if (pd.isIconFirst() != null) {
                    if (pd.isIconFirst()) {
                        c.setIconFirst();
                    } else {
                        c.setIconLast(); 
                    }
                }
                
                //Without an icon position the input element position decides
                if (pd.isIconFirst() == null) {
                    if (pd.isInputElementFirst() != null) {
                        if (!pd.isInputElementFirst()) {
                            c.setIconLast(); 
                        } else {
                            c.setIconFirst(); 
                        }
                    }
                }
            }
        }
    }
    /**
    * Has this component been modified ?
    *
    * @return Has the state changed
    *
    */
    public boolean isModified() {
        // False until a baseline exists. The comparison uses the Personas-aware state, the same as
        // getValueChanges.
        boolean newVal = isPersonasSelected();
        return mPreviousState != null && mPreviousState != newVal;
    }

    /**
    * Empty implementation
    *
    */
    public void editorStopped(Component c) {
    }

    /**
    * Empty implementation
    *
    */
    public void editorStarted(Component c) {

    }

    /**
    * Empty implementation
    *
    * @param editor
    */
    public final void setupFromEditor(Component editor) {
    	
    }

    public void saveComponentState() {
        // Sets the baseline for isModified and getValueChanges, and the undo state, from the
        // Personas-aware state.
        mPreviousState = isPersonasSelected();
        mUndoState = isPersonasSelected();
        super.saveComponentState();
    }

    /**
    * Returns the changed event if necessary
    *
    * @param eventList  The value change
    */
    protected void getValueChanges(List<GuiValueChangeEvent> eventList) {
        super.getValueChanges(eventList);

        boolean newVal = isPersonasSelected();
        // No event without a baseline or while flushing, even when the state differs.
        if (mPreviousState != null && mPreviousState != newVal && !isFlushing()) {
            // Create the toggle button change
            GuiToggleButtonChange ev = new GuiToggleButtonChange(this, newVal);
            eventList.add(ev);
        }
    }

    /**
     * @see GuiToggleButtonAutoI#isIconRight()
     * @return is icon right?
     */
    public boolean isIconRight() {
        return mIconRight;
    }

    /**
     * @see GuiToggleButtonAutoI#setIconRight(boolean)
     * @param isRight
     */
    public void setIconRight(boolean isRight) {
        mIconRight = isRight;
    }
    /**
    * Could be called by the editor (without dialog CheckBox)
    *
    * @param selected  The selected state
    */
    public void setSelected(boolean selected) {
        // Could be called before resetComponentState so we need to set this now
        if (mPreviousState == null) {
            // The first call seeds the baseline with the same value, so this call alone reports no
            // change.
            mPreviousState = selected;
        }
        mSelected = selected;
        mUndoState = selected;
        // Pushes the new state to the AWT component.
        setupComponent();
    }

    /**
    * Returns on if the toggle button is selected
    *
    * @return
    */
    public boolean isSelected() {
        return mSelected;
    }

    /**
    * Set the flushing flag
    *
    * @param flushing
    */
    public void setFlushing(boolean flushing) {
        mFlushing = flushing;
    }

    /**
    * Returns if the component is flushing
    *
    * @return
    */
    public boolean isFlushing() {
        return mFlushing;
    }
    protected void saveUndoState(boolean isSelected){
    	mUndoState = isSelected;
    }
    /**
     * Saves the undo state when the selected state has changed.
     * @param e is the action event
     */
    public void actionPerformed(ActionEvent e) {
        T.race("GTBN", "GuiToggleButton.actionPerformed: " + e);
        // Goes through saveUndoState so that subclasses overriding it see only real changes.
        boolean newVal = ((AbstractButton) e.getSource()).isSelected();
        if (newVal != mUndoState) {
        	saveUndoState(newVal);
        }
    }

    /**
     * This method returns the GAP between the reange icon and the
     * text.
     * This size is fixed and can be modifyed in the styleguide
     * @return  The GAP
     */
    public int getTextIconGap() {
        // UIManager.getInt returns 0 when the key holds no Integer.
        return UIManager.getInt("SAPToggleButton.textIconGap");
    }

    /**
     * This method returns the width of the range icon to be used in
     *  the empty icon or return the same width as the range icon.
     * @return  icon width
     */
    public int getIconWidth() {
        return 0;   // On both sides nothing
    }

    /**
     * Calculate dimension
     */
    public GuiPoint calcDimension(GuiPoint dim) {
        // Recalculate the width
        Insets insets = null;
        // Used when there is no JComponent to read insets from.
        int margins = (2);
        if (mAWTComponent != null && mAWTComponent instanceof JComponent) {
            insets = ((JComponent) mAWTComponent).getInsets();
            margins = insets.left + insets.right;
        }

        // Let the CheckBox add one extra char for the cursor
        String text = getPersonasText();
        boolean hasText = text != null && text.length() > 0;
        // A new point is built, so the caller's dim is left unchanged. The extra cell is added
        // only when there is text.
        dim = new GuiPoint(hasText ? dim.x + 1 : dim.x, dim.y, dim.metric);

        GuiPoint bounds = super.calcDimension(dim);
        int maxWidth = bounds.x;

        int icon1 = getIconWidth();
        int gap1 = getTextIconGap();

        int icon2 = 0;
        int gap2 = 0;
        int gap3 = 2;

        // This retrieves the CheckBox drawing square
        if (mIcon != null) {
            icon2 = mIcon.getIconWidth();
            gap2 = gap1;
        }

        int textWidth = 0;

        // Now retrieve the text size
        if (hasText)  {
            Component comp = mAWTComponent;
            if (comp == null) {
                // Used only to reach getFontMetrics before the AWT component exists.
                comp = new Component() { };    // setup a dummy...
            }
            FontMetrics fm = comp.getFontMetrics(FontInfo.getFont(mFont));
            textWidth = SwingUtilities.computeStringWidth(fm, text);
        }

        if (textWidth == 0) {
            // No use adding extra gaps if there is no text
            gap2 = 0;
            gap3 = 0;
            if (mIcon == null) {
                gap1 = 0;
            }
        }

        // Example: no range icon, gap 4, icon 16, text 50, insets 2 + 2. allItemsLeft = 0 + 4 + 16
        // + 4 = 24, tot = 24 + 50 + 2 = 76, bounds.x = 80.
        int allItemsLeft = icon1 + gap1 + icon2 + gap2;
        int tot = allItemsLeft + textWidth + gap3;
        // Now add the insets
        bounds.x = tot + margins;
        
        if (mIcon != null) {       
            if (textWidth > 0) {
                if (bounds.x > maxWidth) {
                    // Widen the width with the icon         
                    // Do not widen the width with more than 4 default cells length                       
                    int maxIconWidth = 4 * getSessionMetric().getCellWidth(0);                
                    // With base width 60 and cell width 8: 60 + min(24, 32) = 84, then capped at
                    // 80.
                    maxWidth += Math.min(allItemsLeft, maxIconWidth);
                    maxWidth = Math.min(maxWidth, bounds.x);      
                }
            }
                              
        }

        if (isIconRight()) {
            // Remove the space that implicit was added bye the 'dim.x + 1' fix above.
            // If the icon is on right side so skip that extra space
            bounds.x = maxWidth;       
        } else {            
            // Remove the space that implicit was added bye the 'dim.x + 1' fix above.
            // If the icon is on left side so skip that extra space again                
            bounds.x = Math.min(maxWidth + getSessionMetric().getCellWidth(dim.metric), bounds.x);                
        }     

        if (getContext() == Context.LIST && this instanceof GuiCheckBox) {
            // Standard witdth for checkboxes is 1 typical char size
            bounds.x = getSessionMetric().getCellWidth(1) ;            
        }

        return bounds;
    }

    /**
     * Selects the toggle button
     */
    public void select() {
        setSelected(true);
    }

    /**
     * Used to get the personas delegate of this object.
     * @return Personas Configuration delegate for the given object
     */
    private PersonasGuiToggleControlI getPersonasDelegate() {
        return (PersonasGuiToggleControlI) getBasicPersonasDelegate();
    }
    
    /** Ask the personas manager if the component is selected */
    public boolean isPersonasSelected() {
        boolean selected = isSelected();
        PersonasGuiToggleControlI personasDelegate = getPersonasDelegate();
        // The Personas value wins only before the AWT component is initialised and only when it is
        // set. Afterwards the plain state is used.
        if (!isAWTInit() && personasDelegate != null && personasDelegate.isSelected() != null) { 
            selected = personasDelegate.isSelected();
        }
        return selected;
    }

    /** This method set the new selection state of this object */
    public void setPersonasSelected(final boolean _selected) throws PersonasInvalidArgument {
        setSelected(_selected);
    }
    
    /**
     *  Return the icon of the component.
     */
    public Icon getIconNormalized() {
        return mIcon;
    }
    
    /** Reset the icon of the component's settings by Personas */
    protected void resetIcon() {
        super.resetIcon();
        mIcon = null;
    }
    
    /**
     * @see GuiToggleButtonI#setIcon(Icon)
     */
    public final void setIcon(Icon icon) {
        // Only stores the icon. calcDimension and getIconNormalized read it.
        mIcon = icon;
    }
    
    /** Personas changes */
    public String getPersonasIconUrl() {
        return getIconUrl(); 
    }

    
    public void setPersonasIconId(final String _iconId) {
        // Icon id and icon URL exclude each other. A non-empty id clears the URL, and hasIcon
        // follows whether the id is non-empty. Requires a Personas delegate.
        getPersonasManager().addFlavorAugment(getType(),
                "iconId", getPersonasId(), String.valueOf(_iconId));
        if (_iconId != null && !_iconId.isEmpty()) {
            getPersonasDelegate().setIconUrl(null);
            getPersonasManager().addFlavorAugment(getType(),
                    "iconUrl", getPersonasId(), null);
            getPersonasDelegate().setHasIcon(Boolean.TRUE);
            getPersonasManager().addFlavorAugment(getType(),
                    "hasIcon", getPersonasId(), String.valueOf(true));
        } else {
            getPersonasDelegate().setHasIcon(Boolean.FALSE);
            getPersonasManager().addFlavorAugment(getType(),
                    "hasIcon", getPersonasId(), String.valueOf(false));
        }
    }

    public void setPersonasIconUrl(final String _iconUrl) {
        // Mirrors setPersonasIconId. A non-empty URL clears the id, and an empty or null URL sets
        // hasIcon false without clearing the id.
        getPersonasManager().addFlavorAugment(getType(),
                "iconUrl", getPersonasId(), String.valueOf(_iconUrl));
        if (_iconUrl != null && !_iconUrl.isEmpty()) {
            getPersonasDelegate().setIconId(null);
            getPersonasManager().addFlavorAugment(getType(),
                    "iconId", getPersonasId(), null);
            getPersonasDelegate().setHasIcon(Boolean.TRUE);
            getPersonasManager().addFlavorAugment(getType(),
                    "hasIcon", getPersonasId(), String.valueOf(true));
        } else {
            getPersonasDelegate().setHasIcon(Boolean.FALSE);
            getPersonasManager().addFlavorAugment(getType(),
                    "hasIcon", getPersonasId(), String.valueOf(false));
        }
    }     
    
    public Boolean isInputElementFirst() {
        // Always false here. setupAlignment reads the Personas delegate's value instead.
        return false;
    }
    
    public void copyPropertiesFrom(BasicComponentI from) {
        super.copyPropertiesFrom(from);
        GuiSapToolBarComponent.copyPropertiesFrom(this, from);
    }
    
    /**
     * @see com.sap.platin.r3.api.GuiToggleButtonAutoI#isVisible()
     */
    public boolean isVisible() {
        return super.isVisible();
    }
    
    /**
     * @see com.sap.platin.r3.api.GuiToggleButtonAutoI#setVisible(boolean)
     */
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }
}
