/*
 * Text area delegate that sets resource foreground and disabled text colors on install and keeps
 * the background in step with the enabled and editable state. updateBackground runs at install and
 * on each enabled or editable change, and replaces only a null or resource-supplied background, so
 * a color set by the application stays.
 */
package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

public class UrTextAreaUI extends BasicTextAreaUI implements PropertyChangeListener {
    public static ComponentUI createUI(JComponent c) {
        return new UrTextAreaUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        JTextArea textArea = (JTextArea)c;

        textArea.setForeground(ResManager.getColor(getComponent(), "Ur.TextArea.foreground"));
        textArea.setDisabledTextColor(ResManager.getColor(getComponent(), "Ur.TextArea.disabledForeground"));
        textArea.addPropertyChangeListener(this);
        updateBackground(textArea);
    }


    public void uninstallUI(JComponent c){  
        super.uninstallUI(c);
        // Removes the listener added in installUI so a replaced delegate no longer changes this
        // area's background.
        c.removePropertyChangeListener(this);
    }


    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);

        if("enabled".equals(evt.getPropertyName()) || "editable".equals(evt.getPropertyName())) {
            JTextArea textField = (JTextArea)evt.getSource();
            updateBackground(textField);
        }
    }
    private void updateBackground(JTextArea textArea) {
        if (textArea.getBackground() == null || textArea.getBackground() instanceof ColorUIResource) {
            // Only enabled and editable together give Ur.TextArea.background; setEditable(false)
            // fires an editable change and switches to the disabled background.
            if (textArea.isEnabled() && textArea.isEditable()) {
                textArea.setBackground(ResManager.getColor(getComponent(), "Ur.TextArea.background"));	
            } else {
                textArea.setBackground(ResManager.getColor(getComponent(), "Ur.TextArea.disabledBackground"));
            }
        }
    }
}
