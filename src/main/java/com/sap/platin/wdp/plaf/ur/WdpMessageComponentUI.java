/*
 * Button delegate for message components. A single shared instance is used, so per-component state
 * is kept in a client property instead of in fields. At install it makes the button transparent
 * and removes its border. When the "type" property changes, it picks an icon from the type string.
 * The "system" type also makes the button opaque, red and bold; before that change it saves the
 * previous opacity, foreground and font, and any other type restores them.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.swing.WdpJButton;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * UI delegate for all kinds of MessageComponents
 *
 */
public class WdpMessageComponentUI extends WdpJButtonUI
{
    
    /**
     * Shared by every message component, so nothing specific to one component may be stored in its
     * fields.
     */
    protected static WdpMessageComponentUI wdpMessageComponentUI = new WdpMessageComponentUI();
    
    /**
     * Client property on the component that holds its opacity, foreground and font from before "system".
     */
    private static final String SAVED_STYLE_KEY = "WdpMessageComponentUI.savedStyle";
    
    /**
     * Returns the shared UI delegate instance.
     */
    public static ComponentUI createUI(JComponent c)
    {
        return wdpMessageComponentUI;
    }
    
    /**
     * @see com.sap.platin.wdp.plaf.ur.WdpJButtonUI#installDefaults
     */
    public void installDefaults(AbstractButton b)
    {
        // Runs after the inherited defaults so that the transparency and the null border override
        // them.
        super.installDefaults(b);
        //transparent and without border
        WdpJButton jb = (WdpJButton) b;
        jb.setTransparent(true);
        jb.setBorder(null);
    }
    
    /**
     * @see java.beans.PropertyChangeListener#propertyChange
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        // The inherited handling runs first, so the type-specific changes below come after it.
        super.propertyChange(e);
        
        String propertyName = e.getPropertyName();
        JComponent c = (JComponent) e.getSource();
        
        if (propertyName.equals("type") && ((c) instanceof JButton))
        {
            // selecting the right icon for the type of message
            String type = (String) e.getNewValue();
            JButton comp = (JButton) c;
            
            //The message type is passed as a String
            if (type != null)
            {
                // Every type except "system" first restores the saved style. An unrecognised type
                // restores the style but leaves the icon unchanged, and a null type changes
                // nothing.
                if (!type.equals("system"))
                {
                    restoreStyle(comp);
                }
                if (type.equals("standard"))
                {
                    comp.setIcon(UIManager.getIcon("Messagebar.successIcon"));
                } 
                else if (type.equals("warning"))
                {
                    comp.setIcon(UIManager.getIcon("Messagebar.warningIcon"));
                } 
                else if (type.equals("error"))
                {
                    comp.setIcon(UIManager.getIcon("Messagebar.errorIcon"));
                }
                else if (type.equals("text"))
                {
                    comp.setIcon(UIManager.getIcon("Messagebar.loadingIcon"));
                }
                else if (type.equals("system"))
                {
                    // Only "system" changes opacity, colour and font. Other types restore
                    // the values saved here.
                    if (comp.getClientProperty(SAVED_STYLE_KEY) == null)
                    {
                        // The style is saved only when no save exists. For the sequence system,
                        // system, warning, the state from before the first "system" comes back,
                        // not the red bold one.
                        comp.putClientProperty(SAVED_STYLE_KEY, new Object[] {Boolean.valueOf(comp.isOpaque()), comp.getForeground(), comp.getFont()});
                    }
                    comp.setOpaque(true);
                    comp.setForeground(Color.RED);
                    comp.setIcon(UIManager.getIcon("Messagebar.warningIcon"));
                    Font theFont = comp.getFont();
                    // Keeps only the font name; the style becomes bold and the size is fixed at
                    // 12.
                    Font theNewFont = new Font(theFont.getFontName(), Font.BOLD, 12);
                    comp.setFont(theNewFont);
                }
            }
        }
    }
    
    /**
     * The property is cleared before restoring, so a second call does nothing. The array order of
     * opacity, foreground and font matches the save in propertyChange.
     */
    private static void restoreStyle(JButton comp)
    {
        Object[] saved = (Object[]) comp.getClientProperty(SAVED_STYLE_KEY);
        if (saved != null)
        {
            comp.putClientProperty(SAVED_STYLE_KEY, null);
            comp.setOpaque(((Boolean) saved[0]).booleanValue());
            comp.setForeground((Color) saved[1]);
            comp.setFont((Font) saved[2]);
        }
    }
}
