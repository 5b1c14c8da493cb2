package com.sap.platin.r3.control.sapawt;

/**
 * The flags a GuiComboBox sets on its combo box delegate.
 */
public interface SAPComboBoxI {

  public void setEditable(boolean editable);

  public void setRequired(boolean required);

  public void setRecommended(boolean recommended);

  public void setChangeable(boolean changeable);

  public void setHighlighted(boolean highlighted);
}
