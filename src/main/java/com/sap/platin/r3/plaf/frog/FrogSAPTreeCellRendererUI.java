/*
 * Label UI delegate for SAP tree cell renderers that adds no behaviour to BasicLabelUI, creating a
 * fresh instance for each component.
 */
package com.sap.platin.r3.plaf.frog;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

public class FrogSAPTreeCellRendererUI extends BasicLabelUI
{
    public static ComponentUI createUI(JComponent c) {
        return new FrogSAPTreeCellRendererUI();
    }

    public void installUI(JComponent c)
    {
        super.installUI(c);
    }
}
