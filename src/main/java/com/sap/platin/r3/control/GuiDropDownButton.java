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
import com.sap.platin.r3.personas.PersonasIconGuiConsumerI;
import com.sap.platin.r3.personas.PersonasProxyManager;
import com.sap.platin.r3.personas.api.PersonasGuiDropDownButtonI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.List;

/**
 * <p>
 * This is the delegate class for HTMBDropDownButton component of GUI control layer.
 * </p>
 * 
 */
public class GuiDropDownButton
    extends GuiButton implements GuiDropDownButtonI, GuiButtonProxyI, GuiEditableComponentI, PersonasIconGuiConsumerI, GuiButtonAutoI
{

    /**
     * True when the button is shown as split. It changes only through setSplit.
     */
    private boolean mSplit = false;

    /**
     * One Handler serves the whole lifetime of the control, and detachListeners must remove this
     * same instance.
     */
    private Handler mHandler = new Handler();

    /**
     * Constructor
     */
    public GuiDropDownButton()
    {
        super();
    }

    //--------------------------------------------------
    // Public methods

    public boolean isSplit()
    {
        return mSplit;
    }

    public void setSplit(boolean split)
    {
        boolean oldSplit = mSplit;
        mSplit = split;
        // Only a real change reconfigures the renderer. Setting the current value again does
        // nothing.
        if (oldSplit != split)
        {
            getAWTComponent().setupType(split) ;
            setupComponent(getAWTComponent());
        }
    }

    public void openMenu()
    {
        // Ignored when the control is not changeable. press() follows the same rule.
        if (isChangeable())
            getAWTComponent().pressContextButton();
    }
    
    public void press()
    {
        if (isChangeable())
            getAWTComponent().pressButton();
    }
    
    public SapTBCLToolbarDropMenuButton getAWTComponent()
    {
        // The renderer must be a SapTBCLToolbarDropMenuButton, or this cast throws
        // ClassCastException.
        return (SapTBCLToolbarDropMenuButton) super.getAWTComponent();
    }

    // ###############################################
    // End implementation of GuiDropDownButtonI
    // ###############################################
    
      protected void setupComponentImpl(final Component c) {
        // Nothing to set up without a component
        if( c == null ) return ;
          
          super.setupComponentImpl(c);
      }


    /**
     * Left empty, so this control installs no key strokes of its own.
     */
    public void setupKeyStrokes(Component c) {
    }


    /*---------renderer specific public methods---*/
    /**
     * Get the Personas delegate object.
     *
     * @return Delegate #PersonasGuiDropDownButtonI
     */
    public PersonasGuiDropDownButtonI getPersonasDelegate() {
        return (PersonasGuiDropDownButtonI) getBasicPersonasDelegate();
    }

    public void getFocusChange( List<GuiValueChangeEvent> eventList)
    {
        // Do nothing
    }
    
    
    // Implementation of GuiEditableComponentI
    //////////////////////////////////////////////////////

    /**
     * Retrieves the class of the instance to be used to edit the contents of this component when inside a list.
     *
     * @return The editor class constant of the master rendered
     */
    public Class<?> getEditorClass()
    {
        return getEditorClass(0);
    }

    /**
     * Retrieves the class of the instance to be used to edit the contents of this component when inside a list.
     *
     * @return The editor class constant of the master rendered
     */
    public Class<?> getEditorClass(int editorClassType)
    {
        // Editor and renderer share one class for every type argument.
        return getRendererClass(editorClassType);
    }

    /**
     * Retrieves the class of the instance to be used to render the contents of this component when inside a
     * list.
     *
     * @return The renderer class constant of the master renderer
     */
    public Class<?> getRendererClass()
    {
        return getRendererClass(0);
    }

    /**
     * Retrieves the class of the instance to be used to render the contents of this component when inside a
     * list.
     *
     * @return The renderer class constant of the master renderer
     */
    public Class<?> getRendererClass(int rendererClassType)
    {
        return SapTBCLToolbarDropMenuButton.class;
    }

    /*
     * @see GuiEditableComponentI#editorStopped(Component)
     */
    public void editorStopped(Component c)
    {
    }

    /*
     * @see GuiEditableComponentI#editorStarted(Component)
     */
    public void editorStarted(Component c)
    {
    }

    // listener methods
    
    public void attachListeners(Component component)
    {
        ((SapTBCLToolbarDropMenuButton) component).addFCodeListener(mHandler);
    }

    public void detachListeners(Component component)
    {
        ((SapTBCLToolbarDropMenuButton) component).removeFCodeListener(mHandler);
    }


    // Internal classes

    class Handler
        implements FCodeListener
    {

        /**
         * Forwards requests from this proxy's renderer to the renderer of the original control
         * known to the Personas proxy manager. A null or empty function code falls back to the
         * original button's own code.
         */
        public void processDropDown(String _fCode, int x, int y, FCodeSender contextListener)
        {
            T.race("TBCL_PERS", "GuiDropDownButton.Handler.processDropDown(...) " + _fCode) ;

            SapTBCLToolbarDropMenuButton orgBut = getTBOriginal() ;
            // Without an original control, the event is dropped after an error trace.
            if (orgBut == null)
            {
                T.raceError("GuiDropDownButton.Handler.processDropDown(...) No original control for proxy") ;
                return ;
            }
            if (_fCode == null || _fCode.length() == 0)
                _fCode = orgBut.getFCode() ;

            orgBut.fireDropDown(_fCode, x, y, contextListener) ;
        }
            
        /**
         * Follows the same forwarding and fallback rules as processDropDown.
         */
        public void processFCode(String _fCode)
        {
            T.race("TBCL_PERS", "GuiDropDownButton.Handler.processFCode(...) " + _fCode) ;
            SapTBCLToolbarDropMenuButton orgBut = getTBOriginal() ;
            if (orgBut == null)
            {
                T.raceError("GuiDropDownButton.Handler.processFCode(...) No original control for proxy") ;
                return ;
            }
            if (_fCode == null || _fCode.length() == 0)
                _fCode = orgBut.getFCode() ;

            orgBut.fireFCode(_fCode) ;
        }
        
       
        SapTBCLToolbarDropMenuButton getTBOriginal()
        {
            PersonasGuiDropDownButtonI proxy = getPersonasDelegate() ;
            // With no session root there is no proxy manager, so no original is returned.
            if (getSessionRoot() == null)
                return null;
            PersonasProxyManager ppm = getSessionRoot().getPersonasManager().getProxyManager() ;
            BasicComponentI comp = ppm.getOriginalControl(proxy);
            // The original must be a GuiSapToolBarComponent, or this cast throws
            // ClassCastException. A null original gives null.
            GuiSapToolBarComponent gstbcomp = (GuiSapToolBarComponent) comp;
            // The runtime type of the AWT component must still be SapTBCLToolbarDropMenuButton.
            return (gstbcomp != null) ? (SapTBCLToolbarDropMenuButton) (Object) gstbcomp.getAWTComponent() : null;
        }
    }
}
