package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.history.HistoryComponentI;
import com.sap.platin.base.util.SAPAutoSelectI;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.text.Highlighter;

/**
 * Common interface for SAP text field components.
 */
public interface SAPTextFieldI extends SAPEditorComponentI, SAPAutoSelectI, HistoryComponentI {
  
  
  /**
   * Returns the width taken by the SAP icon and its gap, or 0 if there is no icon.
   */
  public int getSapIconGap();
  
  
  /**
   * Returns the maximum length of the text.
   */
  public int getMaxChars();
  
  
  /**
   * Sets the maximum length of the text.
   * @param value - length.
   */
  public void setMaxChars(int value);
  
  
  /**
   * Set the editable property
   * @param editable
   */
  public void setEditable(boolean editable);
  
  
  /**
   * Sets the text.
   * @param text
   */
  public void setText(String text);
  
  /**
   * Sets the text without the numerical character check, so characters outside the allowed set are
   * kept even when the field is numerical. Checking is active again for later input.
   */
  public void setUncheckedText(String text);
  
  
  /**
   * Returns the text.
   * @return text
   */
  public String getText();
  
  
  /**
   * Sets the horizontal alignment
   * @param alignment
   */
  public void setHorizontalAlignment(int alignment);
  
  
  /**
   * Gets the horizontal alignment
   * @return horizontal_alignment
   */
  public int getHorizontalAlignment();
  
  
  /**
   * Sets the icon.
   * @param icon
   */
  public void setSapIcon(Icon icon);
  
  
  /**
   * Gets the icon.
   * @return icon
   */
  public Icon getSapIcon();
  
  
  /**
   * Remove the icon
   */
  public void removeSapIcon();
  
  
  /**
   * Returns true if there is an icon
   * @return true if there is an icon
   */
  public boolean hasSapIcon();
  
  
  /**
   * Gets the gap between icon and text
   * @return gap between icon and text in point
   */
  public int getGap();
  
  
  /**
   * Return the Highlighter for the editor
   * @return highlighter
   */
  public Highlighter getHighlighter();
  
  
  /**
   * Set the Highlighter for the editor
   * @param highlighter
   */
  public void setHighlighter(Highlighter highlighter);
  
  
  /**
   * Set the Position for the Cursor
   * @param offset
   */
  public void setCaretPosition(int offset);
  
  
  /**
   * Gets Position for the Cursor
   * @return offset
   */
  public int getCaretPosition();
  
  
  /**
   * Gets the color of the selection
   * @return color of selection
   */
  public Color getSelectionColor();
    
  /**
   * Set the color for the Cursor
   * @param c
   */
  public void setCaretColor(Color c);
  
  
  /**
   * Selects the text.
   */
  public void selectAll();
  
  
  /**
   * Select text between offset1 and offset2
   * @param offset1
   * @param offset2
   */
  public void select(int offset1, int offset2);
  
  
  /**
   * Gets the color for selected text
   * @return color of selected text.
   */
  public Color getSelectedTextColor();
  
  
  /**
   * Returns the offset of the start of the selected text.
   * @return offset of start of selected text
   */
  public int getSelectionStart();
  
  
  /**
   * Returns the offset of the end of the selected text.
   * @return offset of end of selected text
   */
  public int getSelectionEnd();
  
  
  /**
   * Returns the selected text
   * @return selected text
   */
  public String getSelectedText();
  
  
  /**
   * Returns true if the editable property is set to true
   * @return true if the editable property is set to true
   */
  public boolean isEditable();

  /**
   * @return true if the field owns the focus
   */
  public boolean hasFocus();
  
  
  /**
   * Switches the Drag&Drop relate visualization.
   *
   * @param visualization  value = true; shows a visualization
   *                        false equals no visualization.
   */
  public void setDragRelateVisualization(boolean visualization);
  
  
  /**
   * Marks the drag source of the Drag&Drop relate visualization as invalid.
   *
   * @param invalid  true if the drag source is invalid
   */
  public void setInvalidatedDragSource(boolean invalid);
  
  
  /**
   * Applies the configuration for the current context and colors.
   */
  public void realizeConfiguration();

  /**
   * Requests the focus within the window.
   */
  public boolean requestFocusInWindow();

  /**
   * Set specified color code for text foreground
   * @param color_code
   */
  public void setListColorForeground(int color_code);
  
  
  /**
   * Set specified color code for text background
   * @param color_code
   */
  public void setListColorBackground(int color_code);
  
  
  /**
   * Gets the color code for text foreground
   */
  public int getListColorForeground();
  
  
  /**
   * Gets the color code for text background
   */
  public int getListColorBackground();
  
  
  /**
   * Sets the highlighted property
   * @param highlighted
   */
  public void setHighlighted(boolean highlighted);
  
  
  /**
   * Gets the highlighted property
   */
  public boolean isHighlighted();
  
  
  /**
   * Sets the output field value
   * @param value
   */
  public void setOutputField(int value);
  
  
  /**
   * Gets the output field value
   */
  public int getOutputField();
  
  
  /**
   * Set true if the current text Field is required
   * @param value
   */
  public void setRequired(boolean value);
  
  
  /**
   * Returns true if the current text Field is required
   */
  public boolean isRequired();
  
  
  /**
   * Sets whether the text field has a 3D border
   * @param value
   */
  public void set3DBorder(boolean value);
  
  
  /**
   * Returns true if the text field has a 3D border
   */
  public boolean has3DBorder();
  
  
  /**
   * Set context of the current text Field 
   * @param value
   */
  public void setContext(int value);
  
  
  /**
   * Gets the context of the current text Field
   */
  public int getContext();
  
  
  /**
   * Reset the text field
   *
   */
  public void reset();
  
  
  /**
   * Sets the encoding scheme for the content
   */
  public void setContentEncoding(String encoding);
  
  
  /**
   * Sets clickable property
   *
   * @param value of clickable property to set
   */
  public void setClickable(boolean clickable);
  
  
  /**
   * Gets the clickable property
   *
   * @return clickable property
   */
  public boolean isClickable();
  
  
  /**
   * Sets numerical property
   *
   * @param value of numerical property to set
   */
  public void setNumerical(boolean numerical);
  
  
  /**
   * Gets the numerical property
   *
   * @return the numerical property
   */
  public boolean isNumerical();
  
  /**
   * For accessibility needs an possibility to give identifiers for drop down list button components or
   * in several cases to support more than one identifier for a field.
   */
  public void setSpecialIdentifiers(Component dropDownListButton, Component rightLabel);
}
