package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.EditorKit;
import javax.swing.text.JTextComponent;

/**
 * Text field UI that repaints on focus changes and supports a label style
 * set through client properties.
 */
public class FrogTextFieldUI extends MetalTextFieldUI implements FocusListener {
    ColorUIResource enabledBackgroundColor = null;
    /**
     * The actual component.
     */
    protected JComponent mTextfield = null;
    private PropertyChangeListener mStyleListener = new StyleListener();

    private static final String STYLE1 = "JTextComponent.style";
    private static final String STYLE2 = "label";
    private static final String LABEL_STYLE_STRING = "Label";
    private static final Boolean LABEL_STYLE_BOOLEAN = Boolean.TRUE;
    /**
     * this is creating the UI getting the component.
     * @param c component
     * @return ComponentUI
     */
    public static ComponentUI createUI(JComponent c) {
        return new FrogTextFieldUI();
    }
    
    public void installUI(JComponent c) {
        // Stored so the focus handlers and the style listener can reach the component.
        mTextfield = c;
        super.installUI(c);
        // Any non-null "label" client property at install time makes a JTextField transparent and
        // read-only, with the label border. Otherwise the field border replaces any existing
        // border.
        if (c.getClientProperty(STYLE2) != null && c instanceof JTextField) {
            c.setOpaque(false);
            ((JTextField) c).setEditable(false);
            c.setBorder(UIManager.getBorder("TextComponent.LabelBorder"));
        } else {
            // The defaults entry must be a ColorUIResource or null, or this cast throws.
            enabledBackgroundColor = (ColorUIResource)UIManager.get("TextField.background");
            c.setBorder(UIManager.getBorder("TextField.border"));
        }
        // The background depends on focus, so the field must repaint on every focus change.
        c.addFocusListener(this);
        c.addPropertyChangeListener(mStyleListener);
    }
    
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        c.removeFocusListener(this);
        c.removePropertyChangeListener(mStyleListener);
    }
    
    /**
     * The superclass rectangle is copied before it is narrowed, so the original is left unchanged.
     * The width shrinks by the icon width plus 4. For example, 100 wide with a 16 pixel icon gives
     * 80. A field narrower than that gets a negative width.
     */
    protected Rectangle getVisibleEditorRect() {
        Rectangle rect = super.getVisibleEditorRect();
        // if there is an icon present - make room  
        if( (rect != null) &&  getComponent() instanceof JComponent &&
            getComponent().getClientProperty("icon") instanceof Icon) {
                
            Icon icon = (Icon)getComponent().getClientProperty("icon");
            rect = new Rectangle(rect);
            rect.width = rect.width - icon.getIconWidth() - 4;
        }
        return rect;
    }
    /**
     * Invoked when a component gains the keyboard focus.
     * This method repaints the inner mTextfield content.
     * @param e the focus event
     */    
    public void focusGained(FocusEvent e) {
        mTextfield.repaint();
    }
    
    /**
     * Invoked when a component loses the keyboard focus.
     * This method repaints the inner mTextfield content.
     * @param e the focus event
     */    
    public void focusLost(FocusEvent e) {
        mTextfield.repaint();
    }
    // allow application specific editor kit,
    // looked up in the defaults table under the key "editorKit"
    public EditorKit getEditorKit(JTextComponent tc) {
        // A non-null "editorKit" defaults entry applies to every field using this UI. It must be a
        // DefaultEditorKit or the cast throws.
        Object obj = UIManager.get("editorKit");
		if (obj != null) {
	    	return (DefaultEditorKit) obj;
		}
		return super.getEditorKit(tc);
    }
    
    /**
    * Paints the background depending on focus, enabled and editable state.
    */
    protected void paintBackground(Graphics g){
        // Theme colors apply only while the background is still a ColorUIResource. The branches
        // are checked in order. An unfocused field that is disabled or read-only comes first. Next
        // is a focused field that is disabled or read-only. Then a focused editable one. An
        // unfocused, enabled, editable field falls through to the plain background.
        if (getComponent().getBackground() instanceof ColorUIResource) {
            if (!getComponent().hasFocus() && (!getComponent().isEnabled() || !getComponent().isEditable())) {
                g.setColor(SystemHueShift.getColor(getComponent(), "TextField.inactiveBackground"));
            } else if ((getComponent().hasFocus() &&  (!getComponent().isEnabled() || !getComponent().isEditable()))) {
                g.setColor(SystemHueShift.getColor(getComponent(), "TextField.inactiveFocusBackground"));
            } else if (getComponent().hasFocus() && getComponent().isEditable()) {
                // The "focusEnabledText" entry must be a ColorUIResource or the cast throws.
                g.setColor((ColorUIResource)UIManager.get("focusEnabledText"));
            } else {
                g.setColor(SystemHueShift.getColor(getComponent(), "TextField.background"));  
            }
            
            Dimension d= getComponent().getSize();
            g.fillRect(0,0,d.width,d.height);
        } else {
            super.paintBackground(g);
        }
    }
    private void setStyle(Object styleName) {
        // Only the string "Label" or Boolean.TRUE switches to label style. Any other value leaves
        // the field as it is and does not undo an earlier switch.
        if ((LABEL_STYLE_STRING.equals(styleName) || LABEL_STYLE_BOOLEAN.equals(styleName)) && mTextfield instanceof JTextField) {
           
            mTextfield.setOpaque(false);
            ((JTextField) mTextfield).setEditable(false);
            mTextfield.setBorder(UIManager.getBorder("TextComponent.LabelBorder"));
        }
    }
 
    class StyleListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String name = e.getPropertyName();
            // Either property name triggers the same style handling.
            if (name.equals(STYLE1) || name.equals(STYLE2)) {
                setStyle(e.getNewValue());
            }
        }
    }
}
