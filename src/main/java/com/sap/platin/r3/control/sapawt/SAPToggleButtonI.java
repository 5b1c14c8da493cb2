package com.sap.platin.r3.control.sapawt;

/**
 * Common interface of the toggle button views.
 */
public interface SAPToggleButtonI extends SAPEditorComponentI {

  /**
   * Realizes the current configuration of the component.
   */
  public void realizeConfiguration ();
    
  /**
   * Sets the horizontal alignment for the text.
   * @param value The horizontal alignment.
   */
  public void setHorizontalAlignment ( int value );

  /**
   * Returns the current horizontal text alignment.
   * @return the current horizontal alignment.
   */
  public int getHorizontalAlignment ();

  /**
   * Sets the horizontal text position.
   * @param value The horizontal text position.
   */
  public void setHorizontalTextPosition ( int value );

  /**
   * Returns the current horizontal text position.
   * @return the current horizontal text position.
   */
  public int getHorizontalTextPosition();
}
