/*
 * Synth checkbox delegate for SAPCheckBox components, built on the SAP toggle-button delegate. It
 * installs a prefixed font, updates it on property changes, turns on focus painting and adds a
 * renderer-selected bit to the component state. update paints in a fixed order: the Synth base, an
 * optional list-context fill, the checkbox background, then the content and focus through paint.
 * Focus drawing goes to the current NovaFocusPaintManager, and setFocusAnimated maps focus onto
 * the model's rollover flag.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.synth.NovaFocusPaintManager;
import com.sap.plaf.synth.NovaFontUpdater;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.plaf.synth.TradeshowPlusLookAndFeel;
import com.sap.platin.r3.control.sapawt.SAPCheckBox;
import com.sap.platin.r3.util.GuiColor;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * SAPNovaCheckBoxUI
 *
 */
public class SAPNovaCheckBoxUI extends SAPNovaToggleButtonUI {
    
    /**
     * Font key built from the look and feel's font prefix; used both at install and on property
     * changes.
     */
    public static final String FONTNAME = TradeshowPlusLookAndFeel.getFontPrefix() + "CheckBox.font"; //NOI18N
    
    /**
     * Creates the CheckBox UI delegate for the given component.
     *
     * @param c the CheckBox component
     * @return the UI object
     */
    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaCheckBoxUI();
    }
    
    @Override
    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        // Focus painting is forced on, so paint passes a focused box to the focus manager.
        b.setFocusPainted(true);
        NovaFontUpdater.updateFont(b, FONTNAME);
    }
    
    @Override
    protected void uninstallDefaults(AbstractButton b) {
        super.uninstallDefaults(b);
    }
    
    /**
    * Watches the properties of the JCheckBox
    * @param e PropertyChangeEvent
    */    
    public @Override void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        NovaFontUpdater.propertyChange(e, FONTNAME);
    }    
    
    //
    // Protected accessors
    //
    protected String getPropertyPrefix() {
        return "CheckBox."; //NOI18N
    }
    
    protected @Override int getComponentState(JComponent c) {
        int retVal;
        retVal = super.getComponentState(c);
        
        // mark the renderer selected state
        if (((SAPCheckBox)c).isRendererSelected()) {
            // The highest bit, 0x80000000, holds the renderer-selected flag, ORed into the
            // inherited state bits; setting it makes the int negative. The cast requires a
            // SAPCheckBox.
            retVal |= 0x80000000;
        }
        return retVal;
    }

    /**
     * The fills run first so the checkbox background and content paint over them; the context is
     * disposed only after all painting is done.
     */
    public @Override void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        updateBackground(context, g);
        paintBackground(context, g, c);
        paint(context, g);
        context.dispose();
    }
    
    private void updateBackground(SynthContext context, Graphics g) {
        SynthLookAndFeel.update(context, g);
        SAPCheckBox comp = (SAPCheckBox)context.getComponent();
        // Only an opaque box with context 1 gets this fill. List color 6 takes the hue-shifted
        // user area background, and any other index is mapped by GuiColor to a UIManager color
        // key.
        if (comp.isOpaque() && comp.getContext() == 1){
            if (comp.getListColorBackground() == 6) {
                g.setColor(SystemHueShift.getColor(comp,"userAreaBackground"));
            } else {
                g.setColor(UIManager.getColor(GuiColor.getColorString(comp.getListColorBackground())));
            }
            g.fillRect(0, 0, comp.getWidth(), comp.getHeight());
        }
    }
    
    public void paintBackground(SynthContext context, Graphics g,
        JComponent c) {
        context.getPainter().paintCheckBoxBackground(context, g, 0, 0,
        c.getWidth(), c.getHeight());
    }
    
    public void paintBorder(SynthContext context, Graphics g, int x,
        int y, int w, int h) {
            
            context.getPainter().paintCheckBoxBorder(context, g, x, y, w, h);
    }
    protected boolean isReadOnly (JComponent c) {
        
        // Returns true only when the flavour client property equals "readonly"; null or any other
        // value returns false.
        if ("readonly".equals(c.getClientProperty("flavour"))) {
            return true;
        } else {
            return false;
        }
    }
    
    public @Override void paint(SynthContext context, Graphics g) {
      super.paint(context, g);
      
      if (((AbstractButton)context.getComponent()).isFocusPainted() && context.getComponent().hasFocus()) {
        paintFocus(g, context.getComponent());
      }
    }
    
    protected void paintFocus(Graphics g, JComponent comp) {
      NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(comp);
    }

    /**
     * <code>setFocusAnimated</code> animates the currently focused
     * component.
     * 
     * @param isFocused true if the Target Component must be animated, false otherwise.
     *
     */
    public void setFocusAnimated(boolean isFocused, JComponent comp) {
      AbstractButton b = (AbstractButton) comp;
      // Focus is expressed through the button model's rollover flag, so the rollover state follows
      // the focus state.
      b.getModel().setRollover(isFocused);
    }
    
    public Rectangle getFocusRect(JComponent co) {
      return (LookAndFeelUtil.getScreenBounds(co));
    }    
}
