/*
 * Swing delegate for splitter panels. When a style update runs, it can trace the app context,
 * region and registered UI classes before refreshing the Synth style.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaPanelUI;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.platin.trace.T;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import sun.awt.AppContext;

public class SAPNovaSplitterUI extends NovaPanelUI {

    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaSplitterUI();	}

    /**
     * Updates the style; traces the current UI settings if tracing is enabled.
     */
    protected void updateStyle(JPanel c) {
        SynthContext context = getContext(c, 1);   
	    // The trace lines run only when the SPLITUI trace is switched on; the style update after
	    // them runs either way.
	    if(T.race("SPLITUI")) {
		    T.race("SPLITUI","SAPNovaSplitterUI: updateStyle AppContext="+ AppContext.getAppContext().getThreadGroup());
		    if (context != null) {
			    T.race("SPLITUI","SAPNovaSplitterUI: updateStyle region="+ context.getRegion()); 
		    }
		    T.race("SPLITUI","SAPNovaSplitterUI.updateStyle() ui=" + UIManager.get(c.getUIClassID()) + " uiClassid=" + c.getUIClassID() );
		    T.race("SPLITUI","SAPNovaSplitterUI.updateStyle() ui Button=" + UIManager.get("ButtonUI"));
		    T.race("SPLITUI","SAPNovaSplitterUI.updateStyle() ui Panel=" + UIManager.get("PanelUI"));
	    }
        style = SynthLookAndFeel.updateStyle(context, this);
        // The context is disposed only after the style has been taken from it.
        context.dispose();
    } 

}
