package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.control.GuiCTextField;

/**
 * Interface of the text field with an F4 button.
 */
public interface SAPCTextFieldI extends SAPTextFieldI{
  /**
   * Tell field if combo should be displayed on focus only.
   *
   * @param aOnFocus true if combo displayed only on focus.
   */
  public void setComboOnFocus(boolean aOnFocus);

  /**
   * Query to check if combo is displayed on focus only.
   *
   * @return true if combo displayed on focus (not always visible).
   */
  public boolean getComboOnFocus();

  /**
   * Store a reference to the underlying GuiCTextField.
   */
  public void setHostTextField( GuiCTextField host );

  /**
   * Get a reference to the underlying GuiCTextField.
   */
  public GuiCTextField getHostTextField( );

  /**
   * Removes the button from its parent container.
   */
  public void removeButton();
  /**
   * Store the server key name of the systen from which parameters should be loaded
   * @param system the server key name
   */
  public void setSystem(String system);
  /**
   * Store the server key name of the theme from which parameters should be loaded
   * @param theme the server key name
   */
  public void setTheme(String theme);

  
  /**
   * Turns type-ahead search on or off for this field. The implementation switches the button style
   * and fires a "typeahead" property change. The search is effective only when a configuration
   * switch also allows it.
   */
  public void setTypeaheadSearch( boolean v );
  /**
   * Control whether or not we should limit the length to the visible
   * part of the field.
   * @param limited
   */
  public void setTypeAheadLimitLength(boolean limited);
}
