/*
 * Renders section headers as labels. The font follows the header level, the access-key mnemonic is
 * painted over non-HTML text, and a click on the header moves focus to the component it labels.
 * One static UI instance and one static mouse listener serve every header; both work only from the
 * component or event they receive.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrLabelUI;
import com.sap.platin.wdp.api.Standard.SectionHeaderLevel;
import com.sap.platin.wdp.awt.WdpSectionHeader;
import com.sap.platin.wdp.control.usability.SlippyKeyManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;

/**
 *         The SectionHeaderUI handler installs all default
 *         properties as well as a MouseListener that forwards all
 *         mouse clicks to the component that is labeled by this
 *         SectionHeader.
 */

public class WdpSectionHeaderUI extends UrLabelUI {

    protected static WdpSectionHeaderUI  wdpJSectionHeaderUI = new WdpSectionHeaderUI();

    /**
     * Shared by all headers; the listener takes the label from the event source, so it needs no
     * per-header state.
     */
    private static LabeledComponentPiper sMouseClickListener = new LabeledComponentPiper();

    //-- jdoc inherited : @see UrLabelUI.createUI()
    public static ComponentUI createUI(JComponent c) { return wdpJSectionHeaderUI; }

    //-- jdoc inherited : @see UrLabelUI.installUI()
    public void installUI(JComponent c) {
        super.installUI(c);
        // Removing before adding keeps a repeated installUI on the same component from registering
        // the listener twice.
        c.removeMouseListener(sMouseClickListener);
        c.addMouseListener(sMouseClickListener);
    }

    /**
     * Listen to level changes and set the matching header font.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        String propertyName = evt.getPropertyName();
        JComponent obj = (JComponent)evt.getSource();

        // Only levels 0 to 2 change the font, in reverse order: level 0 gets header6Font and level
        // 2 gets header4Font. Any other value keeps the current font.
        if ("level".equals(propertyName)) {
            SectionHeaderLevel l = ((WdpSectionHeader)obj).getLevel();
            switch(l.intValue()) {
                //-- level values map to the header fonts in inverted order
            case 0:
                obj.setFont(ResManager.getFont(obj, "Ur.SectionHeader.header6Font"));
                break;

            case 1:
                obj.setFont(ResManager.getFont(obj, "Ur.SectionHeader.header5Font"));
                break;

            case 2:
                obj.setFont(ResManager.getFont(obj, "Ur.SectionHeader.header4Font"));
                break;
            }
        }

    }

    protected void paintEnabledText(JLabel l, Graphics g, String s,
                                    int textX, int textY) {
      super.paintEnabledText(l, g, s, textX, textY);
      // Labels flagged with the "html" client property get no mnemonic painted over their text.
      if (l.getClientProperty("html") == null) {
        SlippyKeyManager.getInstance().getAccessKeyManager().paintKeyMnemonic(l, g, s, textX, textY);
      }
    }

    private static class LabeledComponentPiper extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
          Object src = e.getSource();
          if (src instanceof JLabel) {
            FocusTraversalPolicy fp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
            JLabel label = (JLabel)src;
            Component c = label.getLabelFor();
            // When the labeled target is a container, focus goes to its first component under the
            // default traversal policy. If the policy returns null, nothing is focused.
            if (c instanceof Container) {
              c = fp.getFirstComponent((Container)c);
            }
            if (c != null) {
              c.requestFocusInWindow();
            }
          }
        }
    }
}
