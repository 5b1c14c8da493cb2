package com.sap.platin.base.plaf.nova;

import com.sap.plaf.synth.NovaPanelUI;
import com.sap.platin.base.control.AWTGroupBox;

import java.awt.BorderLayout;
import java.awt.Font;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;

/**
 * The GroupBox(AWTGroupBox) container uses a BorderLayout with a JLabel as NORTH component.
 * The label shows the text provided in AWTGroupBox.setText(). The flavour of the container
 * depends on whether this text is present or not.
 */
public class NovaBaseGroupBoxUI extends NovaPanelUI
{
    /** 
     * the label in the north of the BorderLayout. 
     */
    JLabel textLabel;
    /** 
     * The reference to the JPanel itself. 
     */
    JComponent mGroupBox;

    /** 
     * Creates an instance of NovaBaseGroupBoxUI using the specified component (c) as parameter. 
     */
    public static ComponentUI createUI(JComponent c) {
        return new NovaBaseGroupBoxUI();
    }

    /**
     * Create a label and a BorderLayout for the groupbox.
     * 
     * @param p is the JComponent (JPanel)
     */
    protected void installDefaults(JPanel p) {
        super.installDefaults(p);

        mGroupBox = p;

        // the label uses the font of the groupbox
        textLabel = new JLabel("") {
            public Font getFont() {
                return mGroupBox.getFont();
            }
        };
        
        if( p instanceof AWTGroupBox) {
            // setting the text 
            textLabel.setText(((AWTGroupBox)p).getText());
        }
        
        // Must follow setText, since the flavour depends on the label text. textLabel is set here,
        // so updateFlavour casts p to AWTGroupBox.
        updateFlavour(p);

        textLabel.putClientProperty("flavour", "GroupBoxLabel");

        // The flavour is already set when the style is updated.
        updateStyle((JComponent) p);

        // Replaces any layout the panel had; the label always takes NORTH.
        p.setLayout(new BorderLayout());
        p.add(textLabel, BorderLayout.NORTH);
        
    }

    protected void uninstallDefaults(JPanel p) {
        super.uninstallDefaults(p);

        // Clears the flavour that updateFlavour set during install.
        p.putClientProperty("flavour", null);
        
        p.remove(textLabel);
        
        mGroupBox = null;
    }

    /**
     * Listens for properties changes.
     * 
     * @param pce the property changed event.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        super.propertyChange(pce);
        String propName = pce.getPropertyName();
        JComponent source = (JComponent)pce.getSource();
        // Text changes are only handled for AWTGroupBox sources. A non-empty text gives
        // GroupBoxContainerWithLabel; null or empty gives GroupBoxContainerNoLabel.
        if( "text".equals(propName) && (source instanceof AWTGroupBox) ) {
            // a label has been added after the constructor for example
            String text = (String)pce.getNewValue();
            textLabel.setText(text);
            
            if (textLabel != null) {
                if (textLabel.getText() != null && textLabel.getText().length() > 0) {
                     ((AWTGroupBox) source).putClientProperty("flavour", "GroupBoxContainerWithLabel");                    
                } else {
                    ((AWTGroupBox) source).putClientProperty("flavour", "GroupBoxContainerNoLabel");
                }
            }
            
        } else if( "system".equals(propName) ) {
            // the system method has been invoked for the container, propagate it the GroupBoxLabel.
            textLabel.putClientProperty("system", source.getClientProperty("system"));
        }
    }
    

    /**
     * Take care about changes in flavour.
     * Looks up if a label is present in the groupbox and takes according actions with the flavours.
     */
    protected void updateFlavour(JComponent comp) {
        super.updateFlavour(comp);
        
        // If textLabel has not been created yet, only the inherited flavour handling runs.
        if (textLabel != null) {
            if (textLabel.getText() != null && textLabel.getText().length() > 0) {
                 ((AWTGroupBox) comp).putClientProperty("flavour", "GroupBoxContainerWithLabel");                    
            } else {
                ((AWTGroupBox) comp).putClientProperty("flavour", "GroupBoxContainerNoLabel");
            }
        }
        
    }
}
