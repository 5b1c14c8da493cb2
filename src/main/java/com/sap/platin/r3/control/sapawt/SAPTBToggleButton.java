package com.sap.platin.r3.control.sapawt;

import com.sap.componentServices.accessibility.AccSAPControlContextDispatcherFactory;
import com.sap.plaf.common.SAPChangeableI;
import com.sap.platin.base.awt.swing.BasicJToggleButton;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.util.GuiUtilities;

import java.awt.event.ActionEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A class representing SAP toolbar toggle buttons.
 */

public class SAPTBToggleButton extends BasicJToggleButton implements SAPChangeableI {

   /**
   * The uiClassID is used in SAPTBToggleButton constructors to load the correct
   * ui delegate. The value of the uiClassID is {@value}.
   * If {@link #getUIClassID} is overwritten the default ui delegate hierarchy
   * is changed.
   */
   private static final String uiClassID = "SAPTBToggleButtonUI";

 /**
  * Creates an initially unselected toggle button
  * without setting the text or image.
  */
public SAPTBToggleButton() {
    this(null, null, false);
    }

 /**
  * Creates an initially unselected toggle button
  * with the specified image but no text.
  *
  * @param icon  the image that the button should display
  */
public SAPTBToggleButton(Icon icon) {
    this(null, icon, false);
    }


 /**
  * Creates a toggle button with the specified image
  * and selection state, but no text.
  *
  * @param icon  the image that the button should display
  * @param selected  if true, the button is initially selected;
  *                  otherwise, the button is initially unselected
  */
public SAPTBToggleButton(Icon icon, boolean selected) {
    this(null, icon, selected);
    }


 /**
  * Creates an unselected toggle button with the specified text.
  *
  * @param text  the string displayed on the toggle button
  */
public SAPTBToggleButton(String text) {
    this(text, null, false);
    }


 /**
  * Creates a toggle button with the specified text
  * and selection state.
  *
  * @param text  the text of the toggle button
  * @param selected  if true, the button is initially selected;
  *                  otherwise, the button is initially unselected
  */
public SAPTBToggleButton(String text, boolean selected) {
    this(text, null, selected);
    }



 /**
  * Creates a toggle button where properties are taken from the
  * Action supplied.
  *
  * @param action the action used to specify the new toggle button
  */
public SAPTBToggleButton(Action action) {
    // Defaults are set first. setAction then overwrites them with the action's properties.
    this();
    setAction(action);
    }


 /**
  * Creates a toggle button that has the specified text and image,
  * and that is initially unselected.
  *
  * @param text  the string displayed on the toggle button
  * @param icon  the image that the button should display
  */
public SAPTBToggleButton(String text, Icon icon) {
    this(text, icon, false);
    }


 /**
  * Creates a toggle button with the specified
  * text, image, and selection state.
  * All other constructors defer to this one.
  *
  * @param text  the text of the toggle button
  * @param icon  the image that the button should display
  * @param selected  if true, the button is initially selected;
  *                  otherwise, the button is initially unselected
  */
public SAPTBToggleButton(String text, Icon icon, boolean selected) {
    // Every other constructor ends here, except the Action one, which goes through the no-argument
    // constructor first.
    super(text, icon, selected);
    }


  /**
   * Returns the UIDefaults key used to look up the name of the <code>SAPTBToggleButtonUI</code>
   * class that defines the look and feel for this component.
   * @return the string "SAPTBToggleButtonUI"
   */
@Override
public String getUIClassID() {
    return uiClassID;
    }

   /**
    * Returns the AccessibleContext for this component. This is used to provide
    * applications with accessibility-related information regardless of the
    * look-and-feel. This applies to the Java Accessibility Package version
    * of this method.
    *
    * @return the new AccessibleContext for this component
    */
@Override
   public AccessibleContext getAccessibleContext() {
       // Created lazily on first request, then the same instance is returned every time.
       if (accessibleContext == null) {
           accessibleContext = new AccessibleSAPBasicToolbarToggleButton();
           }
       return accessibleContext;
       }
  /**
   * Return the component key used by accessibility to look up the description text
   * which is read at the objects creation.
   */
public String getComponentKey() {
    // Public, unlike the button variant. It is used by the accessible context to select
    // toggle-button texts.
    return "AccSAP.CToolBar.TOGGLEBUTTON";
    }

  /**
   * Inner class for the accessibility support.
   * This subclasses the JToggleButton's accessibility class in order to provide
   * proper name and description by instantiating the classes with the
   * specific component key.
   */
protected class AccessibleSAPBasicToolbarToggleButton extends JToggleButton.AccessibleJToggleButton {
      /**
       * Create a new instance
       */
protected AccessibleSAPBasicToolbarToggleButton() {
          // AccessibleJToggleButton is an inner class of JToggleButton, so this button implicitly
          // becomes its enclosing instance.
          super();
      }

      /**
       * This method returns the name of the toggle button.
       *
       * @return The name of the toggle button as a String object.
       */
@Override
public String getAccessibleName() {
          AccBasicAbstractContextDispatcherFactory acd = AccSAPControlContextDispatcherFactory.getInstance();
          String javaName = super.getAccessibleName();

          // Name fallback order: the standard Java name, then the border title, then the tooltip.
          if((javaName == null) || (javaName.length() == 0)) {
             String border = getBorderTitle (SAPTBToggleButton.this.getBorder());
             if (border != null && border.length() > 0) {
                javaName = border;
                }
             if((javaName == null) || (javaName.length() == 0)) {
                // Calls the inherited tooltip, bypassing this class's override, so the name never
                // includes the composed truncated-text tooltip.
                javaName = SAPTBToggleButton.super.getToolTipText();
                }
             }


          // The dispatcher turns the component key and fallback name into the final accessible
          // name.
          return acd.getAccName(SAPTBToggleButton.this.getComponentKey(), SAPTBToggleButton.this, javaName);
     }

      /**
       * Get the description of this object.
       *
       * @return The description of this object
       */
@Override
public String getAccessibleDescription() {
          AccBasicAbstractContextDispatcherFactory acd = AccSAPControlContextDispatcherFactory.getInstance();
          // The standard description serves as the fallback passed to the dispatcher.
          String ret = acd.getAccDescription(SAPTBToggleButton.this.getComponentKey(), SAPTBToggleButton.this,
                         super.getAccessibleDescription());
          return ret;
       }
   }


  /**
   * Get button's tooltip text.
   * @return  the button's tooltip text
   */
@Override
public String getToolTipText() {
    // Applies only when the property is exactly Boolean.TRUE. The visible text is then merged into
    // the tooltip because the label is shown cut off.
    if (Boolean.TRUE.equals(getClientProperty("isTextCut"))) {
      return GuiUtilities.composeTooltipTextAndUiText(super.getToolTipText(), getText());
      }
    else {
      return super.getToolTipText();
      }
    }

    /**
     * Externally fires an action event on this button.
     * @param ae the <code>ActionEvent</code> passed to the button's action listeners
     */
public void fireAction(ActionEvent ae){
      // Only notifies the action listeners. Neither the selected state nor the model is changed.
      fireActionPerformed(ae);
    }
}
