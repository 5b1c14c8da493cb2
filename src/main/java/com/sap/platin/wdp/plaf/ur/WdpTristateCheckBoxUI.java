package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.TriState;
import com.sap.platin.wdp.awt.WdpAbstractCheckBoxUI;
import com.sap.platin.wdp.awt.WdpTriStateCheckBoxRenderer;
import com.sap.platin.wdp.control.usability.SlippyKeyManager;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * WdpTristateCheckBoxUI provides a flat three state check box look &amp; feel
 * for WdpTristateCheckBox.
 */

public class WdpTristateCheckBoxUI extends WdpAbstractCheckBoxUI implements PropertyChangeListener {

    public static final String __PerforceId = "$Id:";

    /**
     * check box UI which is rendered by this UI delegat
     */
    private static final WdpTristateCheckBoxUI mTristateCheckBoxUI = new WdpTristateCheckBoxUI();
    /**
     * Uniqiue instance of this UI delegate.
     *
     * @param c only components which are of type WdpTristateCheckBox are shown by
     *          this UI.
     * @return the check box UI.
     */
    public static ComponentUI createUI(JComponent c)
    {
        // One delegate is shared by all check boxes. Each call reads the state from the component
        // passed in.
        return mTristateCheckBoxUI;
    }

     /**
     * Register further property listeners.
     */
    public void installListeners(AbstractButton b) {

        super.installListeners(b);
        // Every property change of the box reaches propertyChange.
        b.addPropertyChangeListener(this);
    }

    public void uninstallListeners(AbstractButton b) {
        b.removePropertyChangeListener(this);
        super.uninstallListeners(b);
    }
    
    /**
     * 
     * Property change handler for "checked" property.
     * 
     * @param evt event object
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        super.propertyChange(evt);
        String propName = evt.getPropertyName();
        WdpTriStateCheckBoxRenderer comp
            = (WdpTriStateCheckBoxRenderer)evt.getSource();

        if ("checked".equals(propName)) {
            comp.isChecked();
        }        
    }
    
     /**
     * Get icon to render, depending on the three state check box state.
     *
     * @param b the three state check box
     * @return the icon to render
     */
    protected Icon getIcon(AbstractButton b)
    {
        WdpTriStateCheckBoxRenderer comp
            = (WdpTriStateCheckBoxRenderer)b;

        Icon retIcon = null;
        TriState tristate  = comp.isChecked();

        // Enabled, editable boxes use the normal icons. Disabled or read-only boxes use the
        // disabled set.
        if (comp.isEnabled() && !comp.isReadOnly()) {
            // Values 0, 1 and 2 stand for undecided, selected and unselected. Any other value
            // leaves retIcon null, so null is returned.
            switch (tristate.intValue()) {

            // undecided
            case 0:
                retIcon = ResManager.getIcon(b, "Ur.TristateCheckbox.undecidedIcon");
                break;
    
            // selected
            case 1:
                retIcon = ResManager.getIcon(b, "Ur.TristateCheckbox.selectedIcon");
                break;

            // unselected
            case 2:
                retIcon = ResManager.getIcon(b, "Ur.TristateCheckbox.icon");
                break;
            }
        }
        else {
            switch (tristate.intValue()) {

            case 0:
                retIcon = ResManager.getIcon(b, "Ur.TristateCheckbox.disabledUndecidedIcon");
                break;
    
            case 1:
                retIcon = ResManager.getIcon(b, "Ur.TristateCheckbox.disabledSelectedIcon");
                break;

            case 2:
                retIcon = ResManager.getIcon(b, "Ur.TristateCheckbox.disabledIcon");
                break;
            }
        }
        return retIcon;
    }

    /**
     * Render text. Support Mnemonics.
     *
     * @param g graphic context
     * @param c the three state check box
     * @param text text to render
     * @param textRect coordinates of the text rectangle
     * @param iconRect coordinates of the icon
     * @param size size of the component
     * @param fm font metrics
     */

    protected void paintText(Graphics g, JComponent c, String text, 
                Rectangle textRect, Rectangle iconRect, Dimension size,
                FontMetrics fm)
    {
        // The superclass draws the text first. The mnemonic is then painted at the text baseline:
        // for example, textRect.y 4 with ascent 11 gives y 15.
        super.paintText(g, c, textRect, text);
        SlippyKeyManager.getInstance().getAccessKeyManager().paintKeyMnemonic(c, g, text, 
                textRect.x, textRect.y + fm.getAscent());
    }
}
