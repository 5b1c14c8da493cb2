/*
 * Frog split pane UI for dynpro splitters that swaps in its own divider border and ancestor key
 * bindings, both taken from the UI defaults.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogSplitPaneUI;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import sun.swing.DefaultLookup;

public class FrogSAPDynproSplitterUI extends FrogSplitPaneUI {

    public static ComponentUI createUI(JComponent x) {
        return new FrogSAPDynproSplitterUI();
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();

        // The border is replaced only when it is unset or was installed by a look and feel, so a
        // border set by the application survives.
        Border b = divider.getBorder();
        if(b == null || b instanceof UIResource)
            divider.setBorder(UIManager.getBorder("DynproSplitterDivider.border"));

    }    

    @Override
    protected void installKeyboardActions() {
        super.installKeyboardActions();
        // Runs after super, so the SAP bindings replace the ancestor input map that the parent UI
        // just installed.
        InputMap km = getInputMap2(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        SwingUtilities.replaceUIInputMap(splitPane, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, km);
    }

    protected InputMap getInputMap2(int condition) {
        
        // Other conditions yield null, and so does a missing defaults key.
        if (condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT) {
            return (InputMap)DefaultLookup.get(splitPane, this,
            "SAP.SplitPane.ancestorInputMap");
        }
        
        return null;
    }
}
