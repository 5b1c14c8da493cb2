/*
 * Chooses an explanation renderer's font from its design. Design 0 gives the standard text font
 * and design 1 the emphasized one, while a null design or any other value keeps the current font.
 * The font is refreshed when an "explanationdesign" or "fontchange" event arrives, after the
 * superclass has handled the event. createUI builds a new delegate for each component.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.ExplanationDesign;
import com.sap.platin.wdp.awt.WdpExplanationRenderer;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class WdpExplanationUI extends WdpAbstractLabelRendererUI {
    
    public static ComponentUI createUI(JComponent c) {
        return new WdpExplanationUI();
    }
    
    protected void updateFont(Object obj) {
        // Callers must pass a WdpExplanationRenderer, or the cast fails.
        WdpExplanationRenderer explanation = (WdpExplanationRenderer)obj;
        ExplanationDesign designValue = explanation.getDesign(); 
        if(designValue != null) {
            switch(designValue.intValue()) {
            case 0 :
                explanation.setFont(ResManager.getFont(explanation,"Ur.TextView.standardFont"));
                break;
            case 1 :
                explanation.setFont(ResManager.getFont(explanation,"Ur.TextView.emphasizedFont"));
                break;
            default:
            }
        }
    }
    
    
    
    public void propertyChange( PropertyChangeEvent evt ) {
        super.propertyChange( evt );
        // Checking the source type first keeps events from other components from reaching the
        // cast.
        if( evt.getSource() instanceof WdpExplanationRenderer ) {
            WdpExplanationRenderer explanation = (WdpExplanationRenderer)evt.getSource(); 
            if(evt.getPropertyName().equals("explanationdesign")|| evt.getPropertyName().equals("fontchange")) {
                updateFont(explanation);
            }
        }
    }


}
