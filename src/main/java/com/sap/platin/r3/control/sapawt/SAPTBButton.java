package com.sap.platin.r3.control.sapawt;

import com.sap.componentServices.accessibility.AccSAPControlContextDispatcherFactory;
import com.sap.platin.base.awt.SAPDefaultButtonModel;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.util.GuiUtilities;

import java.beans.ConstructorProperties;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;

/**
 * A class representing SAP toolbar buttons.
 */

public class SAPTBButton extends BasicJButton {

   /**
   * The uiClassID is used in SAPTBButton constructors to load the correct
   * ui delegate. The value of the uiClassID is {@value}.
   * If {@link #getUIClassID} is overwritten the default ui delegate hierarchy
   * is changed.
   */
   private static final String uiClassID = "SAPTBButtonUI";


  /**
   * Creates a button with no set text or icon.
   */
public SAPTBButton() {
    this(null, null);
    }


  /**
   * Creates a button with an icon.
   * @param icon the icon for the button
   */
 public SAPTBButton(Icon icon) {
    this(null, icon);
    }


  /**
   * Creates a button with text.
   * @param text the text for the button.
   */
@ConstructorProperties("text")

 public SAPTBButton(String text) {
    this(text, null);
    }


  /**
   * Creates a button with initial text and an icon.
   * @param text the text for the button.
   * @param icon the icon for the button.
   */
 public SAPTBButton(String text, Icon icon) {
    // Create the model
    setModel(new SAPDefaultButtonModel());

    // initialize
    init(text, icon);
    }


  /**
   * Returns the UIDefaults key used to look up the name of the <code>SAPTBButtonUI</code>
   * class that defines the look and feel for this component.
   * @return the string "SAPTBButtonUI"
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
           accessibleContext = new AccessibleSAPBasicToolbarButton();
           }
       return accessibleContext;
       }



  /**
   * Inner class for the accessibility support.
   * This subclasses the JButton's accessibility class in order to provide
   * proper name and description by instantiating the classes with the
   * specific component key.
   */
protected class AccessibleSAPBasicToolbarButton extends BasicJButton.AccessibleBasicJButton {
      /**
       * Create a new instance
       */
protected AccessibleSAPBasicToolbarButton() {
          // Ties the accessible object to the enclosing button.
          super(SAPTBButton.this);
     }

     /**
      * Get the name of this button
      *
      * @return name of this button
      */
@Override
public String getAccessibleName() {
          AccBasicAbstractContextDispatcherFactory acd = AccSAPControlContextDispatcherFactory.getInstance();
          String javaName = super.getAccessibleName();

          // Name fallback order: the standard Java name, then the border title, then the tooltip.
          if((javaName == null) || (javaName.length() == 0)) {
             String border = getBorderTitle (SAPTBButton.this.getBorder());
             if (border != null && border.length() > 0) {
                javaName = border;
                }
             if((javaName == null) || (javaName.length() == 0)) {
                // Calls the inherited tooltip, bypassing this class's override, so the name never
                // includes the composed truncated-text tooltip.
                javaName = SAPTBButton.super.getToolTipText();
               }
             }

        // The dispatcher turns the component key and fallback name into the final accessible name.
        return acd.getAccName(SAPTBButton.this.getComponentKey(), SAPTBButton.this, javaName);
     }


      /**
       * Get the description of this button
       * @return description of this button
       */
@Override
public String getAccessibleDescription() {
          AccBasicAbstractContextDispatcherFactory acd =
          AccSAPControlContextDispatcherFactory.getInstance();

          // The standard description serves as the fallback passed to the dispatcher.
          String ret = acd.getAccDescription(SAPTBButton.this.getComponentKey(), SAPTBButton.this,
                                             super.getAccessibleDescription());
          return ret;
     }
   }

  /**
   * Return the component key used by accessibility to look up the description text
   * which is read at the objects creation.
   */
protected String getComponentKey() {
    // The same key is used for every toolbar button. Subclasses override it to get different
    // texts.
    return "AccSAP.CToolBar.BUTTON";
    }



  /**
   * Get button's tooltip text.
   * @return  the button's tooltip text
   */
@Override
public String getToolTipText() {
    // Applies only when the property is exactly Boolean.TRUE. The visible text is then merged into
    // the tooltip because the label is shown cut off. Null or false gives the plain tooltip.
    if (Boolean.TRUE.equals(getClientProperty("isTextCut"))) {
      return GuiUtilities.composeTooltipTextAndUiText(super.getToolTipText(), getText());
      }
    else {
      return super.getToolTipText();
      }
    }
}
