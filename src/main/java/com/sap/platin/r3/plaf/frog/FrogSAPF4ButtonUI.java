/*
 * Button UI for the F4 help button that puts the combo dropdown icon on top of the Frog button
 * defaults.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogButtonUI;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class FrogSAPF4ButtonUI extends FrogButtonUI {

    /**
     * One shared instance serves every button, so this UI must keep no per-button state.
     */
    private static final FrogButtonUI kFrogButtonUI = new FrogSAPF4ButtonUI();

    public static ComponentUI createUI(JComponent c) {
        return kFrogButtonUI;
    }

    @Override
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        // Without a "combo01" entry, the button keeps its current icon.
        Icon defIcon = (Icon)UIManager.get("combo01");
        // Use the combo icon for the small dropdown button of the F4 help
        if (defIcon != null && defIcon != null) {
            b.setIcon(defIcon);
        }
    }
}
