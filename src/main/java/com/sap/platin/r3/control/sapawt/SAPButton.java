package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;

import java.awt.Font;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

 /**
  * We extend the JButton to bring the button icons into it.
  */
public class SAPButton extends JButton implements SAPResetI 
{
    private int mFontIndex = 0;

    private String mToolTip = null;

    // Selection state of the cell this renderer represents.
    private boolean mSelected = false;

    /**
     * UIManager looks up the delegate under this ID, so changing it detaches the button from its
     * SAPButtonUI delegate.
     */
    private static final String uiClassID = "SAPButtonUI";

    /**
     * Create the object
     */
    public SAPButton() 
    {
    }
  
    /**
     * Return the updateUI by className.
     */
    public String getUIClassID() 
    {
        return uiClassID;
    }

    /**
     * For the configuration on Renderer - Status is different to an normal button ...
     */
    public void resetButtonState() {
        // A reused renderer keeps the model state of the last cell it painted. Clearing rollover
        // and armed stops the next cell from looking hovered or pressed.
        getModel().setRollover(false);
        getModel().setArmed(false);
    }

    /**
     * Returns if the cell this renderer represents is selected or not.
     * @return selection state of the cell area this renderer represents.
     */
    public boolean isRendererSelected() {
        return mSelected;
    }

    /**
     * Set selection state of cell without repaint.
     */
    protected void setRendererSelected(boolean selected) {

        mSelected = selected;
    }

    /**
     * Implementation of the SAPResetI. Used to reset renderer object for reuse.
     */
    public void reset()
    {
        setVisible(false);
        setBounds(0, 0, 0, 0);
        // resetIcons runs explicitly because setIcon(null) clears the special icons only when the
        // icon changes. An already-null icon would otherwise keep stale rollover or disabled
        // icons.
        resetIcons();
        setIcon(null);
        resetButtonState();
        // The accessible context is rebuilt on next access, so a key from getComponentKey that
        // depends on client properties is evaluated again.
        accessibleContext = null;

        // Use optimized property change firing
        firePropertyChange("reset", false, true);
    }

    /**
     * detaches all listeners attached at component and resets.
     */
    public void reset(GuiComponent aComponent) {

        // Listeners are detached before the reset so that the property change fired by reset()
        // does not reach the detached component.
        aComponent.detachListeners(this);
        reset();
    }
    
    protected void resetIcons()
    {
        setDisabledIcon(null);
        setDisabledSelectedIcon(null);
        setRolloverIcon(null);
        setRolloverSelectedIcon(null);
        setSelectedIcon(null);
    }

    /**
     * @return the Font for this button
     */
    public Font getFont() 
    {
        Font f = super.getFont();

        // If no font is set or the font is set by the UI delegate, return the font from the logical model.
        // If a font is set by the programmer, return this font.
        if(f == null || f instanceof FontUIResource)
            return UIManager.getFont(FontInfo.getFontString(mFontIndex));
        else
            return f;
    }

    /**
     * Set the font index for this JButton.
     * @param value
     */
    public void setFontIndex(int value)
    {
        mFontIndex = value;
    }

    /**
     * To avoid overriding of the GuiComponents Font.
     */
    public void setFont()
    {
        // do nothing.
    }

    /**
     * We need a reset of the different special icons if a new icon is set ..
     * @param defaultIcon the set default icon
     */
    public void setIcon(Icon defaultIcon) 
    {
        // The comparison is by identity. Setting the same icon instance again keeps the special
        // icons, while any other icon, including null, drops them.
        if(getIcon() != defaultIcon)
            resetIcons();
            
        super.setIcon(defaultIcon);
    }
	
    /**
     * @return true, if focusKeys are enabled.
     */
    public boolean getFocusTraversalKeysEnabled()
    {
        // test also the client property
        boolean acceptFocus = super.isFocusable();
        // A client property "focus" of Boolean.FALSE turns the keys off unless the button owns
        // focus. Otherwise accessibility mode or focus ownership turns them on, and in all other
        // cases isFocusable() decides.
        if (!isFocusOwner() && (getClientProperty("focus") == Boolean.FALSE))
            acceptFocus = false;
        else
            // Accept keys
            if (GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus() || isFocusOwner())
                acceptFocus = true;
        return acceptFocus;
    }

    /**
     * @return The context for accessibility.
     */
    public AccessibleContext getAccessibleContext() {

        if (accessibleContext == null) {
            // The context is created lazily, so the key is read from getComponentKey at first
            // access, or at the first access after reset().
            accessibleContext = new AccessibleSAPButton(getComponentKey());
        }
        return accessibleContext;
    }

    protected String getComponentKey() {
        return "AccSAP.Button";
    }

    protected class AccessibleSAPButton extends JButton.AccessibleJButton {

        private String mKey;

        public AccessibleSAPButton(String aKey) {

            mKey = aKey;
        }

        // Overwriting of AccessibleJButton
        public String getAccessibleName() {

            AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
            String javaName = super.getAccessibleName();
            
            // Without a name the label is taken from the border title or the tooltip
            if (javaName == null || javaName.length() == 0) 
            {
              // The border title is used only if the plain accessible name is empty. The tooltip
              // is used only if both the name and the border title are empty.
              String border = getBorderTitle(SAPButton.this.getBorder());
              if (border != null && border.length()>0)
                javaName = border;
              if (javaName == null || javaName.length() == 0)
              {
                // Calling the JComponent version directly means tooltip overrides in subclasses
                // are not consulted here.
                javaName = SAPButton.super.getToolTipText();
              }
              
            }
            return acd.getAccName(mKey, SAPButton.this, javaName);
        }

        // Overwriting of AccessibleJButton
        public String getAccessibleDescription() {

            AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
            String ret = acd.getAccDescription(mKey, SAPButton.this, super.getAccessibleDescription());

            return ret;
        }
        
        /**
         * Avoid registering twice.
         */
        public void addPropertyChangeListener(PropertyChangeListener listener) {
            // Removing first means a listener added twice is registered once. Removing a listener
            // that is not registered has no effect.
            removePropertyChangeListener(listener);
            super.addPropertyChangeListener(listener);
        }

    }
}
