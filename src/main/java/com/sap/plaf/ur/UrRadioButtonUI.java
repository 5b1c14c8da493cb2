/*
 * Radio button delegate that gives buttons resource icons, font and focus border, and draws the
 * focus outline around icon and text. createUI returns one shared instance for every radio button,
 * so installDefaults, the listener methods and painting run on it for each button in turn. The
 * property listener sets the resource font again whenever a fontchange event fires. getFocusRect
 * works out the outline's extent from the text and icon rectangles, the button insets and the
 * insets of the invalidate border.
 */
package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class UrRadioButtonUI extends MetalRadioButtonUI implements PropertyChangeListener {

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/ur/UrRadioButtonUI.java#1 $";
    private static final UrRadioButtonUI  mRadioButtonUI = new UrRadioButtonUI();
    private static final String mRadioButtonResourceFontName = "Ur.RadioButton.font";

    /**
     * This holds the button most recently passed to installDefaults; the focus painters draw on
     * their argument, not on this field.
     */
    protected AbstractButton mRadioButton; 
	
    public static ComponentUI createUI(JComponent c) {
        return mRadioButtonUI;
    }

    public void installDefaults(AbstractButton c) {
        
        // Superclass defaults come first so the icons, font, border and opacity set below replace
        // them.
        super.installDefaults(c);
        mRadioButton = c;

        c.setIcon(ResManager.getIcon(c, "Ur.RadioButton.icon"));
        c.setDisabledIcon(ResManager.getIcon(c, "Ur.RadioButton.disabledIcon"));
        c.setSelectedIcon(ResManager.getIcon(c, "Ur.RadioButton.selectedIcon"));
        c.setDisabledSelectedIcon(ResManager.getIcon(c, "Ur.RadioButton.disabledSelectedIcon"));
        c.setFont(ResManager.getFont(c, mRadioButtonResourceFontName));

        c.setBorder(UIManager.getBorder("Ur.focusBorder"));
        // Not opaque, so the parent's background shows behind the button.
        c.setOpaque(false);
    }

    public void installListeners(AbstractButton b){
        super.installListeners(b);
        b.addPropertyChangeListener(this);
    }

    public void uninstallListeners(AbstractButton b){
        super.uninstallListeners(b);
        b.removePropertyChangeListener(this);
    }

    protected void paintFocus(Graphics g, Rectangle t, Dimension d, JComponent c){
        UrBorders.UrFocusBorder.paintBorder2((AbstractButton) c, g, 0, 0, c.getWidth(), c.getHeight());
    }
			
    protected void paintFocus(Graphics g, Rectangle t, AbstractButton b, Rectangle iconRect, Dimension size) {
        Rectangle focusRect = getFocusRect(g,t,b,iconRect,size);
        // Only the vertical position and the size of the computed rectangle are used; the outline
        // starts at the left edge.
        UrBorders.UrFocusBorder.paintBorder2(b, g, 0, focusRect.y, focusRect.width, focusRect.height);
    }

    /**
     * <BR>
     * The method returns size of the RadioButton plus focus border
     *
     * @return Rectangle which covers the focus border
     */

    protected Rectangle getFocusRect(Graphics g, Rectangle textRect, AbstractButton b, Rectangle iconRect, Dimension size) {
        Rectangle retValue = new Rectangle();
        Rectangle biggerRect; 
        Border invalidateBorder = UIManager.getBorder("Ur.invalidateBorder");
        int iconTextGap;
        int offset = 1;

        if (textRect.height > iconRect.height)
            biggerRect = textRect;
        else
            biggerRect = iconRect;
        // no icon-text gap when there is no text

        if (textRect.width == 0)
            iconTextGap = 0;
        else
            iconTextGap = b.getIconTextGap();

        retValue.x = 0;
        // Example: a 16-pixel text rectangle at y 2, a 13-pixel icon and invalidate insets of 1
        // top and bottom give y = 2 - 1 - 1 = 0 and height 16 + 1 + 1 + 2 = 20; text width 50,
        // icon 13, gap 4 and insets of 2 on each side give width 71.
        retValue.y = biggerRect.y - invalidateBorder.getBorderInsets(b).top - offset;
        retValue.width = textRect.width + iconRect.width + iconTextGap + b.getInsets().right + b.getInsets().left;
        retValue.height = biggerRect.height + invalidateBorder.getBorderInsets(b).bottom + invalidateBorder.getBorderInsets(b).top + 2 * offset;

        return retValue;
    }

    /**
     * Registered property to prohibit a font-change.<BR>
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        Object obj = evt.getSource();

        // Only this property name triggers the reset, which sets Ur.RadioButton.font again on the
        // source component.
        if("fontchange".equals(propertyName)) {
            if(obj instanceof JComponent) {
                ((JComponent)obj).setFont(ResManager.getFont((JComponent)obj, mRadioButtonResourceFontName));
            }
        }
    }
}
