/*
 * Backs a multi-line text edit control drawn by SAPTextEditComponent, letting a Personas delegate
 * override its maximum length, text, tooltip and alignment. Setup pushes the merged maximum length
 * and a scroll bar policy into the component. attachListeners registers a document listener whose
 * insert, remove and change callbacks all call setupFromEditor, so edits are copied back into both
 * the control's own text and the delegate's text. The listener is created lazily on attach and
 * dropped on detach, so each later attach builds a new one.
 */
package com.sap.platin.r3.control;

import com.sap.platin.r3.cfw.GuiDynamicRendererI;
import com.sap.platin.r3.control.sapawt.SAPTextEditComponent;
import com.sap.platin.r3.personas.api.PersonasEnum_horizontalAlign;
import com.sap.platin.r3.personas.api.PersonasGuiTextEditI;
import com.sap.platin.trace.T;

import java.awt.Component;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Multi-line text edit control.
 * 
 */
public class GuiTextEdit extends GuiMultiLineComponent {

    public static final String __perforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/platin/r3/control/GuiTextEdit.java#6 $";

    private Integer                        mMaxLength;

    private GuiTextEditDocumentListener mDocumentListener;

    public GuiTextEdit() {
        if (T.race("GTE")) {
            T.race("GTE", "new " + this.getClass().getName());
        }
        mCacheDelegate = true;
    }
    
    @Override
    public Class<?> getRendererClass(GuiDynamicRendererI.DelegateType rendererClassType) {
        return SAPTextEditComponent.class;
    }
    
    @Override
    protected PersonasGuiTextEditI getPersonasDelegate()  {
        return (PersonasGuiTextEditI) super.getPersonasDelegate();
    }
    
    @Override
    protected void setupComponentImpl(Component c) {
        if (c == null) {
            return;
        }
        super.setupComponentImpl(c);
        // The cast relies on the component being built from getRendererClass, which always names
        // SAPTextEditComponent.
        SAPTextEditComponent tf = (SAPTextEditComponent)c;
        tf.setScrollBarPolicy(true);
        int maxLen = getPersonasMaxLength();
        tf.setMaxLength(maxLen); 
        PersonasGuiTextEditI persDelegate = getPersonasDelegate();
        if(persDelegate != null && persDelegate.getMaxLength() != null)  {
        }
    }
    
    @Override
    public void setupFromEditor (Component editor) {
        // Only a changeable control copies the editor's text back, so edits in a read-only state
        // never reach the stored text.
        if (editor != null && isChangeable()) {
            SAPTextEditComponent tf = (SAPTextEditComponent)editor;
            String text = tf.getText();
                        
            setPersonasText(text);
        }
    }

    @Override
    public void endComponentUpdate() {
        if(isPersonasProxyInitialized())   {
            // do not update a control without proxy instance
            super.endComponentUpdate();
        }
    }    
    
    public int getPersonasMaxLength() {
        // Unset base length is reported as -1. Without a new control the delegate can only lower
        // it: base 100 with delegate 50 gives 50, while delegate 150 keeps 100. An unset base
        // stays -1, since no delegate value is below -1.
        int maxlen = mMaxLength == null ? -1 : mMaxLength.intValue();
        PersonasGuiTextEditI po =  getPersonasDelegate();        
        if(po != null && po.getMaxLength() != null)   {  
            if(!isPersonasNewControl())    {
                if(po.getMaxLength().intValue() < maxlen) {
                    maxlen = po.getMaxLength();
                }
            }  else {
                // For a new control the delegate's length replaces the base value outright, even
                // if it is larger.
                maxlen = po.getMaxLength();
            }            
        }          
        return maxlen;        
    }    
    
    /**
     * Set the maximum number of characters this text editor can hold
     * @param _maxLength maximum number of characters
     */
    public void setMaxLength(int _maxLength) {
        mMaxLength = Integer.valueOf(_maxLength);
    }

    @Override
    public String getPersonasText() {
        String retVal = getText();
        PersonasGuiTextEditI pd = getPersonasDelegate();
           // The delegate's text wins only for a new control or before AWT is initialized, and
           // only if it is non-null; otherwise the control's own text is returned.
           if ((isPersonasNewControl() || !isAWTInit()) && pd != null && pd.getText() != null)   {            
            retVal = pd.getText();
        }            
        return retVal;
    }
    
    @Override
    public void setPersonasText(String text)    {
        // The base text is set first and then mirrored into the delegate, so getPersonasText gets
        // the same value from either source.
        super.setPersonasText(text);
        if(getPersonasDelegate() != null)  {            
            getPersonasDelegate().setText(text);            
        }            
    }
    @Override
    public String getPersonasTooltip()  {
        // A non-null delegate tooltip replaces the control's own tooltip; a null one leaves it in
        // place.
        String tooltip = getTooltip();
        if(getPersonasDelegate() != null) {
            String persTooltip = getPersonasDelegate().getTooltip();
            if(persTooltip != null)  {
                tooltip = persTooltip;
            }
        }
        return tooltip;
    }    
    @Override
    public PersonasEnum_horizontalAlign getHorizontalAlign()  {
        if(getPersonasDelegate() != null)  {
            return getPersonasDelegate().getHorizontalAlign();
        }
        // LEFT is the default only when there is no delegate; with a delegate, its value is
        // returned even if null.
        return PersonasEnum_horizontalAlign.LEFT;
    }
 
    @Override
    public void attachListeners(Component component) {
        if (delegate() != null) {       
            if (mDocumentListener == null) {
                mDocumentListener = new GuiTextEditDocumentListener(this);
            }
            delegate().addDocumentListener(mDocumentListener);
        }
        super.attachListeners(component);
    }
    
    @Override
    public void detachListeners(Component component) {
        // Super listeners are removed first. The field is cleared even when there is no delegate,
        // so the next attach always creates a fresh listener.
        super.detachListeners(component);
        if (delegate() != null && mDocumentListener != null) {
            delegate().removeDocumentListener(mDocumentListener);
        } 
        mDocumentListener = null;
    }
    
    /**
     * Class which handles DocumentEvents
     *
     */
    static class GuiTextEditDocumentListener implements DocumentListener {
        GuiTextEdit mComponent = null;

        /**
         * Constructor for <code>GuiTextEditDocumentListener</code>
         */
        public GuiTextEditDocumentListener(GuiTextEdit comp) {
            mComponent = comp;
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            // Insert, remove and attribute changes all trigger the same full resync from the
            // editor.
            mComponent.setupFromEditor();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            mComponent.setupFromEditor();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            mComponent.setupFromEditor();
        }
    }
}
