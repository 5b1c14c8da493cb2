package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;
import com.sap.platin.r3.control.sapawt.SAPTextField;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.platin.r3.control.sapawt.util.SetupSAPComponentStyle;
import com.sap.platin.r3.plaf.basic.BasicSAPTextFieldUI;
import com.sap.platin.r3.util.GuiColor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.text.Element;
import javax.swing.text.PasswordView;
import javax.swing.text.View;

/**
 * This class implement the Frog look and feel for a SAPTextField
 *  
 */
public class FrogSAPTextFieldUI extends BasicSAPTextFieldUI implements FocusListener { 
    
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPTextFieldUI.java#1 $";
    
    public static ComponentUI createUI (JComponent c) {
        // Create new instance of this class and return it
        return new FrogSAPTextFieldUI();
    }
    
    public void installUI(JComponent c){
        // Super runs first, so the border and opacity set here replace what the basic UI
        // installed.
        super.installUI(c);
        
        // Get rid of the border
        c.setBorder(null);
        // Set the background to opaque true
        c.setOpaque(true);

        // Only password field needs special treatment...
        if (c instanceof JPasswordField) {
            // Set a new gray background
            c.setBackground(SystemHueShift.getColor(c, "PasswordField.background"));
        }
    } // installUI
    
    
    public void uninstallUI (JComponent c){
        super.uninstallUI(c);
        
        // Only UIResource values are cleared, so a border or background set by application code
        // survives uninstall.
        if (c.getBorder() instanceof UIResource)
            c.setBorder(null);
        if (c.getBackground() instanceof UIResource)
            c.setBackground(null);
    } // uninstallUI
    
    
    /**
     * Password fields repaint on focus change, because paintBackground picks their fill from
     * hasFocus.
     */
    protected void installListeners() {
      super.installListeners();
      
      // Password field has special treatment
      if (getComponent() instanceof JPasswordField)
        this.getComponent().addFocusListener(this);
    } // installListeners
    
    /**
     * Uses the same JPasswordField test as installListeners, so add and remove stay paired.
     */
    protected void uninstallListeners() {
      super.uninstallListeners();
 
      // Password field has special treatment
      if (getComponent() instanceof JPasswordField)
        this.getComponent().removeFocusListener(this); 
    } // uninstallListeners
    
    /**
     * This prefix makes the basic UI read its PasswordField defaults for password fields.
     */
    protected String getPropertyPrefix() {
        // Check if we are to handle a plain password field or a SAPTextField
        if (getComponent() instanceof JPasswordField)
            return "PasswordField";
        else
            return super.getPropertyPrefix();
    } // getPropertyPrefix
    
    /**
     * PasswordView draws the echo character instead of the actual text.
     */
    public View create(Element elem) {
        if (getComponent() instanceof JPasswordField)
            return new PasswordView(elem);  // no line wrapping
        else
            return super.create(elem);
    } // create
    
    
    protected void installKeyboardActions() {
      super.installKeyboardActions();
       
      // Password field has special treatment: selecting a word selects the whole line
      if (getComponent() instanceof JPasswordField) {
        ActionMap map = SwingUtilities.getUIActionMap(getComponent());
        // The action is swapped only if a select-word binding exists and a select-line action is
        // available; otherwise the map stays as installed.
        if (map != null && map.get("select-word") != null) {
          Action a = map.get("select-line");
          if (a != null)
            map.put("select-word", a);
        }
      }
    } // installKeyboardActions
    
    
    /** Sets foreground, opaqueness and border depending on the field's state and context */
    public void setupComponent(int variant, JComponent component){
        
        // Foreground comes from the installed component, while opacity and border follow the
        // argument. Both must implement SAPTextFieldI or the cast throws.
        if (((SAPTextFieldI)getComponent()).isHighlighted()){
            if ( ((SAPTextFieldI)getComponent()).isEditable() ) {
                ((JTextField)getComponent()).setForeground(UIManager.getColor("INPUTINTFOREGROUND"));
            }else{
                SetupSAPComponentStyle.setForeground(getComponent(),
                UIManager.getColor("outputIntForeground"));
            }
        }else{ 
            SetupSAPComponentStyle.setForeground(getComponent(),
            UIManager.getColor("textText"));
        }

        // Check if it's inside a table (context 2) or a list (context 1)
        if(((SAPTextFieldI)component).getContext() == 2){
            SetupSAPComponentStyle.setOpaque(component, true);
            SetupSAPComponentStyle.setBorder(component, UIManager.getBorder("TextComponent.TableBorder"));
        } else if (((SAPTextFieldI)component).isEditable()) {
            SetupSAPComponentStyle.setOpaque(component, true);
            if (((SAPTextFieldI)component).getContext() == 1) {
                SetupSAPComponentStyle.setBorder(component, UIManager.getBorder("TextComponent.ListBorder"));
            } else {
                SetupSAPComponentStyle.setBorder(component, UIManager.getBorder("TextComponent.3DBorder"));
            }
        } else if(((SAPTextFieldI)component).has3DBorder()){
            SetupSAPComponentStyle.setOpaque(component, true);
            SetupSAPComponentStyle.setBorder(component, UIManager.getBorder("TextComponent.3DBorder"));
        } else if (((SAPTextFieldI)component).getContext() == 1) {
            SetupSAPComponentStyle.setOpaque(component, true);
            
            // Add the list border
            SetupSAPComponentStyle.setBorder(component, UIManager.getBorder("TextComponent.ListBorder"));
        } else {
            SetupSAPComponentStyle.setOpaque(component, false);
            SetupSAPComponentStyle.setBorder(component, UIManager.getBorder("TextComponent.LabelBorder"));
        }
    } // setupComponent

    /**
     * Needs to be called in order to change the color. Check if it is highlighted and set the new color.
     */
    public void paintSafely(Graphics g) {
        // Only highlighted fields in context 1 get their foreground changed here. Editable ones
        // always use the input color; unfocused read-only ones take it from their list foreground
        // code.
        if (getComponent() instanceof SAPTextFieldI) {
            if (((SAPTextFieldI)getComponent()).getContext() == 1) {
                if (((SAPTextFieldI)getComponent()).isHighlighted()) {
                    if (((SAPTextFieldI)getComponent()).hasFocus()) {
                        if (((SAPTextFieldI)getComponent()).isEditable())
                            SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor("INPUTINTFOREGROUND"));
                        else
                            SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor("outputIntForeground"));
                    } else {
                        // Input fields use the highlighted input foreground
                        if (((SAPTextFieldI)getComponent()).isEditable())
                            SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor("INPUTINTFOREGROUND"));
                        else
                            // Use the foreground color that we have base on the given color code
                            SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor(GuiColor.getColorString(((SAPTextFieldI)getComponent()).getListColorForeground())));
                    }
                }
            }
        }
        // Foreground changes must happen before this call, because the text is drawn here with the
        // current foreground.
        super.paintSafely(g);
    } // paintSafely
    
    
    /**
     * Override to clear background before drawing text.
     */
    public void paintBackground(Graphics g) {
        Dimension d = getComponent().getSize();
        // Focus takes precedence over every other state: any focused field, password or not, gets
        // the focus fill and never the required icon.
        if (getComponent().hasFocus()) {
            g.setColor(UIManager.getColor("focusEnabledText"));
            g.fillRect(0, 0, d.width, d.height);
        } else if (getComponent() instanceof JPasswordField) {
            if (getComponent().isEnabled()) {
                g.setColor(SystemHueShift.getColor(getComponent(), "PasswordField.background"));
            } else {
                g.setColor(SystemHueShift.getColor(getComponent(), "PasswordField.inactiveBackground"));
            }
            g.fillRect(0, 0, d.width, d.height);
        }
        else if (getComponent() instanceof SAPTextField) {
            // A non-opaque SAPTextField gets no background fill and no required icon.
            SAPTextField tf = (SAPTextField)getComponent();
            // Opaque output field 1 fields outside a table and without focus use the plain
            // hue-shifted background and ignore renderer selection.
            if (tf.isOpaque() && tf.getOutputField() == 1 &&
                !tf.hasFocus() && tf.getContext() != 2) {
                
                // The color is gotten with a hue shift from "System"
                if (tf.isEditable()) {
                    g.setColor(SystemHueShift.getColor(getComponent(), "TextField.background"));
                } else {
                    g.setColor(SystemHueShift.getColor(getComponent(), "outputBackground"));
                }
                g.fillRect(0, 0, tf.getWidth(), tf.getHeight());
                // Null text counts as empty, and trimming means a field holding only blanks still
                // shows the required icon.
                String txt = tf.getText();
                if (txt == null)
                    txt = "";
                txt = txt.trim();

                // Check if required
                if (tf.isRequired() && txt.equals("")) {
                    paintRequiredIcon(g, getComponent());
                }
            } else if (tf.isOpaque() && !getComponent().hasFocus()) {
                // Output fields and table cells honour the renderer selection
                if (tf.getOutputField() == 1 || tf.getContext() == 2) {
                    if (tf.isEditable()) {
                        if (tf.isRendererSelected()) {
                            g.setColor(UIManager.getColor("textSelectedInputBackground"));
                        } else { 
                            g.setColor(SystemHueShift.getColor(tf, "textActive"));
                        }
                    } else {
                        if (tf.isRendererSelected()) {
                            g.setColor(UIManager.getColor("textSelectedOutputBackground"));
                        } else {
                            g.setColor(SystemHueShift.getColor(tf, "outputBackground"));
                        }
                    }
                }
                else {
                    if (tf.getContext() == 1) {
                        // In case we have changed the color on it
                        if (tf.getListColorBackground() == 6) {
                            g.setColor(SystemHueShift.getColor(tf, "userAreaBackground"));
                        } else {
                            g.setColor(tf.getBackground());
                        }
                    } else if (tf.isEditable()) {
                        g.setColor(SystemHueShift.getColor(tf, "textActive"));
                    } else if (!tf.isEditable()) {
                        g.setColor(SystemHueShift.getColor(tf, "outputBackground"));
                    } else {
                        g.setColor(tf.getBackground());
                    }
                }
                g.fillRect(0, 0, tf.getWidth(), tf.getHeight());
                String txt = tf.getText();
                if (txt == null)
                    txt = "";
                txt = txt.trim();
                
                // Check if required
                if (tf.isRequired() && txt.equals("")) {
                    paintRequiredIcon(g, getComponent());
                }
            }
        } else { 
            super.paintBackground(g);
        }
    } // paintBackground
    
    
    /**
     * Paints the component with an icon indicating that an entry is required.
     */
    protected void paintRequiredIcon(Graphics g, JComponent textfield){
        // Paint the required icon
        Image img = SystemHueShift.getCropImage(getComponent(), ThemeData.getImageData(getComponent(), "Edit.Input"));
        
        // Without a theme image, no icon is drawn. Otherwise it is drawn at its natural size,
        // offset 3 by 5 pixels.
        if (img != null)
            g.drawImage(img, 3, 5, img.getWidth(null), img.getHeight(null), null);
    } // paintRequiredIcon
    
    
    public void keyReleased(KeyEvent evt) {
    } // keyReleased
  
  
    public void keyTyped(KeyEvent evt){
    } // keyTyped


    /**
     * Special treatment for password field.
     */
    public void focusGained(FocusEvent e) {
        // Force repaint which will repaint the border focus. But do only for 
        // the password field
        this.getComponent().repaint();
    } // focusGained

    /**
     * Special treatment for password field.
     */
    public void focusLost(FocusEvent e) {
        // Force repaint which will turn off border focus. But do only for 
        // the password field
        this.getComponent().repaint();
    } // focusLost
    
}
