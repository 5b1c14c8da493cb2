package com.sap.platin.r3.control;

import com.sap.components.controls.toolBar.GuiSapToolBarComponent;
import com.sap.components.controls.toolBar.buttons.FCodeListener;
import com.sap.components.controls.toolBar.buttons.FCodeSender;
import com.sap.components.controls.toolBar.buttons.SapTBCLToolbarDropMenuButton;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.r3.api.GuiButtonAutoI;
import com.sap.platin.r3.api.GuiButtonProxyI;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.personas.PersonasIconGuiConsumerI;
import com.sap.platin.r3.personas.PersonasProxyManager;
import com.sap.platin.r3.personas.api.PersonasGuiDropDownButtonI;
import com.sap.platin.r3.util.GuiUtilities;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.List;
import java.util.Objects;

import javax.swing.Icon;

/**
 * Represents a Tool Bar Control Drop Down Button.
 *
 */
public class GuiDropDownButton extends GuiVComponent
    implements GuiEditableComponentI, GuiButtonProxyI, PersonasIconGuiConsumerI, GuiButtonAutoI {

      /** Whether the button is split into two parts. */
      private boolean mSplit;

      /**
       * Forwards the events of the SapTBCLToolbarDropMenuButton to the original control.
       */
      private Handler mHandler;

    /**
     * The handler is created once and kept for the object's lifetime, so the remove-then-add in
     * setupComponentImpl always refers to the same listener instance.
     */
    public GuiDropDownButton() {
        super();
        mHandler = new Handler();       
        mSplit = false;
    }

    /**
     * @return returns <code>true</code> when the button is split into two parts.
     */
    public boolean isSplit() {
        return mSplit;
    }

    /**
     * @param split make split /  no split
     */
    public void setSplit(boolean split) {
        boolean oldSplit = mSplit;
        mSplit = split;

        // The button is reconfigured only when the value actually changes; setting the same value
        // again does nothing.
        if (oldSplit != split) {
            // setup together with the text, tooltip, ect.
            ((SapTBCLToolbarDropMenuButton)mAWTComponent).setupType(split);
            // setupComponent runs after setupType so that text, tooltip, enabled state, icon and
            // listener are applied again to the reconfigured button.
            setupComponent(mAWTComponent);
        }
    }

    /**
     * Not implemented; only traces an error.
     */    
    public void openMenu() {
        T.raceError("GuiDropDownButton.openMenu() not implemented");
    }

    // Implement abstract GuiComponent methods

    protected void setupComponentImpl(Component c) {
        super.setupComponentImpl(c);

        // This cast holds because getRendererClass always names SapTBCLToolbarDropMenuButton as
        // the component type.
        SapTBCLToolbarDropMenuButton tbBut = (SapTBCLToolbarDropMenuButton)getAWTComponent();

        // Set text and tooltip text
        if (!Objects.equals(getPersonasText(), tbBut.getText()))
            tbBut.setText(getPersonasText());

        // Each property is compared before it is set, so repeated setups make no redundant setter
        // calls.
        if (!Objects.equals(getPersonasTooltip(), tbBut.getToolTipText()))
            tbBut.setToolTipText(getPersonasTooltip());
        
        if (isPersonasEnabled() != tbBut.isChangeable()) {
            tbBut.setChangeable(isPersonasEnabled());
        }
        
        // Set the icon for the toolbar button
        GuiUtilities.setupComponentIcon(this, tbBut);

        // Add/Replace the Fcode listener
        //
        // As the handler is always the same instance, removing it first keeps it from
        // being registered twice.
        tbBut.removeFCodeListener(mHandler);
        tbBut.addFCodeListener(mHandler);
    }

    
    /**
     * @see com.sap.platin.base.cfw.BasicComponentI#copyPropertiesFrom(BasicComponentI)
     */
    public void copyPropertiesFrom(BasicComponentI from) {
        super.copyPropertiesFrom(from);
        // Toolbar-specific properties are copied after the base properties.
        GuiSapToolBarComponent.copyPropertiesFrom(this, from);
    }

    public PersonasGuiDropDownButtonI getPersonasDelegate() {
        return (PersonasGuiDropDownButtonI) getBasicPersonasDelegate();
    }
    
    // Implementation of GuiEditableComponent

    /**
     *  Does nothing.
     */
    public void getFocusChange(List<GuiValueChangeEvent> eventList) {
    }
    /* (non-Javadoc)
     * @see com.sap.platin.r3.cfw.GuiEditableComponentI#getEditorClass()
     */
    public Class<?> getEditorClass() {
        // Editor and renderer are the same button class, and the type argument is ignored in both
        // lookups.
        return getEditorClass(0);
    }
    
    /* (non-Javadoc)
     * @see com.sap.platin.r3.cfw.GuiEditableComponentI#getEditorClass(int)
     */
    public Class<?> getEditorClass(int editorClassType) {
        return getRendererClass();
    }
    /* (non-Javadoc)
     * @see com.sap.platin.r3.cfw.GuiEditableComponentI#getRendererClass()
     */
    public Class<?> getRendererClass() {
        return getRendererClass(0);
    }
    /* (non-Javadoc)
     * @see com.sap.platin.r3.cfw.GuiEditableComponentI#getRendererClass(int)
     */
    public Class<?> getRendererClass(int rendererClassType) {
        return SapTBCLToolbarDropMenuButton.class;
    }
    /* (non-Javadoc)
     * @see com.sap.platin.r3.cfw.GuiEditableComponentI#editorStopped(java.awt.Component)
     */
    public void editorStopped(Component c) {
    }
    /* (non-Javadoc)
     * @see com.sap.platin.r3.cfw.GuiEditableComponentI#editorStarted(java.awt.Component)
     */
    public void editorStarted(Component c) {
    }
    
    public CellType getCellType() {
        return CellType.Button;
    }

    private Icon mIcon = null;
    protected boolean mSelected = false;
    protected int mAccelerator = 0;
    /**
     * Return the name of the icon to use on the button.
     *
     * @return The icon name.
     */
    public String getIcon() {
        return mIconString;
    }
    
    /**
     * Set the icon name of the button.
     *
     * @param name The icon name or text.
     */
    public void setIcon(String name) {
        // A null name also clears the icon override, but a non-null name leaves any override in
        // place.
        mIconString = name;
        if (name == null) {
            mIcon = null;
        }
        setupComponent();
    }
    
    /**
     * Override the normalized icon.
     *
     * @param icon The override for the normalized icon.
     */
    public void setIcon(Icon icon) {
        // Unlike setIcon(String), this does not call setupComponent, so the button is not
        // refreshed here. A null icon also clears the name.
        mIcon = icon;
        if (icon == null) {
            mIconString = null;
        }
    }
    
    public int getAccelerator() {
        return mAccelerator;
    }
    
    /**
     * Sets the button accelerator.
     *
     * @param _accelerator The accelerator to associate with the button.
     */
    public void setAccelerator(int _accelerator) {
        mAccelerator = _accelerator;
    }
    
    public Icon getIconNormalized() {
        return mIcon;
    }
    
    
    public String getIconString() {
        return mIconString;
    }    

     /**
      * Forwards the events of the SapTBCLToolbarDropMenuButton to the original control.
      */
     class Handler implements FCodeListener {
        /**
         * @see com.sap.components.controls.toolBar.buttons.FCodeListener#processDropDown(String, int, int, FCodeSender)
         */
        public void processDropDown(String _fCode,int x,int y, FCodeSender contextListener) {
            // Without an original control the event is only traced and then dropped.
            T.race("TBCL_PERS", "GuiDropDownButton.Handler.processDropDown(...) " + _fCode);
            SapTBCLToolbarDropMenuButton orgBut = getTBOriginal();
            if (orgBut == null) {
                T.raceError("GuiDropDownButton.Handler.processDropDown(...) No original control for proxy");
            } else {
                if (_fCode == null || _fCode.length() == 0) {
                    // No function code given, use the one of the original button.
                    _fCode = orgBut.getFCode();
                }
                // The drop position and the context listener are passed on unchanged.
                orgBut.fireDropDown(_fCode,x,y, contextListener);
            }
        }

        /**
         * @see com.sap.components.controls.toolBar.buttons.FCodeListener#processFCode(String)
         */
        public void processFCode(String _fCode) {
            T.race("TBCL_PERS", "GuiDropDownButton.Handler.processFCode(...) " + _fCode);
            SapTBCLToolbarDropMenuButton orgBut = getTBOriginal();
            if (orgBut == null) {
                T.raceError("GuiDropDownButton.Handler.processFCode(...) No original control for proxy");
            } else {
                if (_fCode == null || _fCode.length() == 0) {
                    // No function code given, use the one of the original button.
                    _fCode = orgBut.getFCode();
                }
                // A null or empty function code falls back to the original button's code before
                // firing.
                orgBut.fireFCode(_fCode);
            }
        }

        SapTBCLToolbarDropMenuButton getTBOriginal() {
            //
            // We need to get the original component to simulate FCode and Drop from
            // we do that by looking up the original for this object in personas
            //
            PersonasGuiDropDownButtonI proxy = getPersonasDelegate();
            PersonasProxyManager ppm = getSessionRoot().getPersonasManager().getProxyManager();
            // A null result from the proxy manager makes getTBOriginal return null, because
            // casting null is allowed. A non-null original must be a GuiSapToolBarComponent whose
            // AWT component is a SapTBCLToolbarDropMenuButton, or the casts throw
            // ClassCastException.
            BasicComponentI comp = ppm.getOriginalControl(proxy);
            //
            // If there is an original control then get the Component cast it <b>GuiSapToolbar..Component</b>
            // then from that we need the AWT component <b>SapTBCLToolbarDropMenuButton</b>
            GuiSapToolBarComponent gstbcomp = (GuiSapToolBarComponent)comp;
            return gstbcomp != null ? (SapTBCLToolbarDropMenuButton)gstbcomp.getAWTComponent() : null;
        }
     }
     

}
