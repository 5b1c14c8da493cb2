package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;

import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;

/**
 * Common interface of the delegates that are set up by the gui components.
 */
public interface SAPEditorComponentI {

  /**
   * Sets the font index that selects the font.
   * @param value the font index.
   */
  public void setFontIndex(int value);

  public void setToolTipText(String text);

  public String getToolTipText();

  public String getAccessibleToolTipText();

  public void setAccessibleToolTipText(String text);

  public String getDefaultToolTipText();

  public void setDefaultToolTipText(String text);

  /**
   * Sets the components that identify this component (left and right identifier).
   */
  public void setSpecialIdentifiers(Component leftIdentifier, Component rightIdentifier);

  /**
   * Sets the list of components that label this component.
   */
  public void setExtendedIdentifiers(ArrayList<Component> labeledByList);

  /**
   * Sets the identifier settings that the accessible context of the component uses.
   */
  public void setIdentifierInformation(AccIdentifierInformation info);

  public AccIdentifierInformation getIdentifierInformation();

  public Insets getInsets();

  public void putClientProperty(Object key, Object value);

  public Object getClientProperty(Object key);
}
