package com.sap.platin.wdp.plaf.ur;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;

public class WdpFocusPanelUI extends WdpBasicPanelUI {
    
    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpFocusPanelUI.java#1 $";
    
    public static ComponentUI createUI(JComponent c) {
        // A new delegate per component.
        return new WdpFocusPanelUI();
    }
    
    protected void installDefaults(JPanel p) {
        super.installDefaults(p);
        // Borders are installed after super so that any border super sets becomes the inner
        // border.
        installBorders(p);
    }
    
    /**
     * Installs the border of the panel. Allows subclasses to change border behavior.
     *
     * @param p Panel which is being initialized.
     */    
    protected void installBorders(JPanel p) {
        Border innerBorder = p.getBorder();
        // The focus border is outermost and the existing border, possibly null, is inner. Each
        // call adds another focus-border layer around the current border.
        p.setBorder(new CompoundBorder(UIManager.getBorder( "Ur.focusBorder" ), innerBorder));
    }

}
