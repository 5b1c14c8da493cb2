/*
 * Supplies the text-field UI for dynpro fields that support overwrite mode. When the component's
 * client property useEnhancedSearch is Boolean.TRUE, it also binds Ctrl+Shift+Q to an action that
 * drives TypeAheadManager. For typeahead search fields, that action activates a search with the
 * field's current text. Otherwise, when TypeAheadManager.misOKCodeFieldBackendSupported is set, it
 * toggles on-demand typeahead search and shows or hides the popup to match.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaTextFieldUI;
import com.sap.platin.r3.control.sapawt.SAPCTextField;
import com.sap.platin.r3.control.sapawt.SAPTextField;
import com.sap.platin.r3.typeahead.TypeAheadFieldI;
import com.sap.platin.r3.typeahead.TypeAheadManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.plaf.ComponentUI;

/**
* A NOVA PLAF for text fields which support overwrite mode (dynpro text fields)
* 
*/
public class SAPNovaOverwriteTextFieldUI extends NovaTextFieldUI
{

    /** Construct a new instance.
     * 
     */
    public static ComponentUI createUI(JComponent c) {
        // Each call returns a new instance, so fields share no UI state.
        return new SAPNovaOverwriteTextFieldUI();
    }

    @Override
    protected void installKeyboardActions() {
        // The superclass bindings are installed first; the Ctrl+Shift+Q registration is added on
        // top of them.
        super.installKeyboardActions();
        
        // Capability to open suggestion popup only for certain SAPTextFields having the facet "useEnhancedSearch=true"
        // To hide/show the suggestion popup, on Ctrl+Shift+Q
        if(Boolean.TRUE.equals(getComponent().getClientProperty("useEnhancedSearch"))){
            // The listener calls getComponent() when the key is pressed, so it acts on the
            // component the UI is installed on at that moment.
            ActionListener typeAheadAction = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (getComponent() instanceof SAPCTextField && ((SAPTextField)getComponent()).isTypeaheadSearch()) {
                        //  Special mode for typeahead search fields -> activate the search with the current text
                        TypeAheadManager.setTypeaheadSearchActive(true,getComponent().getText());
                    }
                    else if (TypeAheadManager.misOKCodeFieldBackendSupported) {
                        // toggle typeahead popup:
                        TypeAheadManager.setTypeaheadSearchOnDemand(!TypeAheadManager.isTypeaheadSearchOnDemand());
                        // After the toggle, a false flag means on-demand search was just switched
                        // off. The escape flag is set, the popup hidden and search deactivated,
                        // and focus goes back to the host text component when the field is a
                        // TypeAheadFieldI.
                        if (!TypeAheadManager.isTypeaheadSearchOnDemand()) {
                            TypeAheadManager.mEscapePressed = true;
                            TypeAheadManager.hidePopup();
                            TypeAheadManager.setTypeaheadSearchActive(false);
                            if (getComponent() instanceof TypeAheadFieldI) {
                               ((TypeAheadFieldI)getComponent()).getHostTextComponent().requestAWTFocus();
                            }
                        }
                       // setTypeaheadActive is called only when switching on; switching off leaves
                       // it unchanged here.
                       if (TypeAheadManager.isTypeaheadSearchOnDemand()) {
                           TypeAheadManager.setTypeaheadActive(TypeAheadManager.isTypeaheadSearchOnDemand());
                       } 
                        // Runs in both directions: it passes the new on-demand flag together with
                        // the field text, so search is activated or deactivated to match the
                        // toggle.
                        TypeAheadManager.setTypeaheadSearchActive(TypeAheadManager.isTypeaheadSearchOnDemand(),getComponent().getText());
                    }
                }
            }; // typeaheadAction


            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets the keystroke fire while focus is on this
            // field or on any component inside it.
            getComponent().registerKeyboardAction(typeAheadAction, KeyStroke.getKeyStroke(KeyEvent.VK_Q,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK),JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }
    }
    
    
}
