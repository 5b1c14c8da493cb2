package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.LabelDesign;
import com.sap.platin.wdp.awt.WdpLabelRenderer;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;

/**
 * Implementation of UIDelegate for default labels
 */
public class WdpLabelUI extends WdpAbstractLabelRendererUI {

    // This will pipe mouse-clicks from the label to the
    // component for which it is the labelFor
    private static LabeledComponentPiper sMouseClickListener = new LabeledComponentPiper();

    public static ComponentUI createUI(JComponent c) {
        return new WdpLabelUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        // One stateless listener is shared by every label. uninstallUI removes this same instance,
        // so a fresh listener added here could never be removed.
        c.addMouseListener(sMouseClickListener);
    }

    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        c.removeMouseListener(sMouseClickListener);
    }

    // Private class listening to mouse-clicks on the component
    // and sending focus-requests to the component returned by getLabelFor()
    private static class LabeledComponentPiper extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            Object src = e.getSource();
            if (src instanceof JLabel) {
                // Get the default FocusTraversalPolicy
                // so that we can get the first focusable child of the component returned by getLabelFor(),
                // if it is a container.
                FocusTraversalPolicy fp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
                JLabel label = (JLabel) src;
                // A label with no labelFor target does nothing on a click, since c stays null.
                Component c = label.getLabelFor();
                if (c instanceof Container) {
                    // For a container target, focus goes to its first child under the default
                    // traversal policy. This is null when nothing inside can take focus, and then
                    // no focus request is made.
                    c = fp.getFirstComponent((Container) c);
                }
                // Request the focus...
                if (c != null) {
                    c.requestFocusInWindow();
                }
            }
        }
    }

    protected static final String FONTEMPHASIZEDNAME = "Ur.Label.emphasizedFont";


    /**
     * Update font according to design-setting
     */
    protected void updateFont(Object obj) {
        // obj must be a WdpLabelRenderer, or the cast throws ClassCastException.
        WdpLabelRenderer label = (WdpLabelRenderer)obj;
        LabelDesign designValue = label.getDesign();
        if (designValue != null) {
            // Only design values 0 and 2 set a font. A null design or any other value keeps the
            // current font.
            switch (designValue.intValue()) {
                case 0:
                    label.setFont(ResManager.getFont(label, "Ur.Label.font"));
                    break;
                case 2:
                    label.setFont(ResManager.getFont(label, FONTEMPHASIZEDNAME));
                    break;
            }
        }
    }

}
