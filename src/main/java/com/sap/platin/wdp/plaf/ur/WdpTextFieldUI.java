/*
 * Adapts the inner text field of an input field renderer to the "Ur" resources. installUI keeps
 * the component in mTextField, lets the superclass install, applies "Ur.TextField.font" and marks
 * the field non-opaque. The same object then listens to the field's property and key events.
 * Property events re-apply the font, switch the foreground between the valid and invalid colors,
 * or merge and remove the F4 help key bindings. create chooses the views that lay out the text,
 * and installKeyboardActions adds the "openValueHelper" action.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrTextFieldUI;
import com.sap.platin.wdp.awt.WdpInputFieldRenderer;
import com.sap.platin.wdp.awt.text.WdpInputFieldView;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.GlyphView;
import javax.swing.text.ParagraphView;
import javax.swing.text.View;

public class WdpTextFieldUI extends UrTextFieldUI implements KeyListener {

  private WdpInputFieldRenderer.InnerInputField mTextField;  

  public static ComponentUI createUI(JComponent c) {
    return new WdpTextFieldUI();
  }

  public void installUI(JComponent c) {
    // Set before super.installUI because the overridden installListeners and
    // installKeyboardActions use mTextField, so it must hold the field before the superclass
    // install code can reach them; any component that is not an InnerInputField fails this cast.
    mTextField = (WdpInputFieldRenderer.InnerInputField)c;
    super.installUI(c);
    updateFont(c);
    LookAndFeel.installProperty(c, "opaque", Boolean.FALSE);
  }
  
  protected void installListeners() {
    super.installListeners();
    mTextField.addPropertyChangeListener(this);  
    mTextField.addKeyListener(this);
  }
  
  protected void uninstallListeners() {
    super.uninstallListeners();
    mTextField.removePropertyChangeListener(this);
    mTextField.removeKeyListener(this);
  }  
  
  private void updateFont(JComponent textfield) {
    Font    newFont = null;

    // A null lookup result leaves the component's current font in place.
    newFont = ResManager.getFont(textfield, "Ur.TextField.font");

    if (newFont != null) {
      textfield.setFont(newFont);
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
    super.propertyChange(evt);
    Object obj = evt.getSource();
    String propertyName = evt.getPropertyName();
    if((propertyName.equals("size") || propertyName.equals("fontchange")) 
        && obj instanceof WdpInputFieldRenderer.InnerInputField){
      updateFont((JComponent)obj);
    }
    else if (propertyName.equals("invalid") && obj instanceof JComponent) {
      JComponent comp = (JComponent) evt.getSource();
      // Compared by identity with the Boolean constants, so a null value or any other Boolean
      // instance leaves the foreground as it is.
      if (evt.getNewValue() == Boolean.FALSE) {
        comp.setForeground(ResManager.getColor(comp, "Ur.InputField.foreground"));
      }
      else if (evt.getNewValue() == Boolean.TRUE) {
        comp.setForeground(ResManager.getColor(comp, "Ur.InputField.invalidForeground"));
      }
    }
    else if (propertyName.equals("hasF4Help")) {
      // A true value copies every binding of the "Ur.InputField.focusInputMap.openF4help" map into
      // the field's focused input map, and a false value removes those same keystrokes; the map is
      // then set back as the WHEN_FOCUSED map.
      InputMap im = mTextField.getInputMap();
      InputMap f4Map = (InputMap)UIManager.get("Ur.InputField.focusInputMap.openF4help");
      KeyStroke[] ks = f4Map.allKeys();
      if ( ((Boolean)evt.getNewValue()) == true ) {
        for (int i=0; i<f4Map.size(); i++) {
          im.put(ks[i], f4Map.get(ks[i]));
        }
      }
      else {
        for (int i=0; i<f4Map.size(); i++) {
          im.remove(ks[i]);
        }
      }
      mTextField.setInputMap(JComponent.WHEN_FOCUSED, im);
    }
  }
  
  /**
   * When the document property "i18n" is Boolean.TRUE, content elements get a GlyphView and
   * paragraph elements an I18nFieldView; a missing flag, a null element name or any other element
   * kind falls back to WdpInputFieldView.
   */
  public View create(Element elem) {
    Document doc = elem.getDocument();
    Object i18nFlag = doc.getProperty("i18n");
    if ((i18nFlag != null) && i18nFlag.equals(Boolean.TRUE)) {
      String kind = elem.getName();
      if (kind != null) {
        if (kind.equals(AbstractDocument.ContentElementName)) {
          return new GlyphView(elem);
        } else if (kind.equals(AbstractDocument.ParagraphElementName)) {
          return new I18nFieldView(elem);
        }
      }
    }
    return new WdpInputFieldView(elem);
  }


  /**
   * Adds nothing to ParagraphView except a package-visible constructor used by create.
   */
  static class I18nFieldView extends ParagraphView {
    
    I18nFieldView(Element elem) {
      super(elem);
    }
    
  }  
  
  protected void installKeyboardActions() {
    super.installKeyboardActions();
    ActionMap am = mTextField.getActionMap();
    // Registers the action under "openValueHelper", so it runs for any input map entry that names
    // that key.
    am.put("openValueHelper", new OpenValueHelperAction());
    mTextField.setActionMap(am);
  }  
  
  private class OpenValueHelperAction extends AbstractAction {    

    public void actionPerformed(ActionEvent e) {
      mTextField.setF4HelpVisible();
    }    
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyPressed(KeyEvent e) {
    getComponent();
  }

  public void keyReleased(KeyEvent e) {
  }  
}
