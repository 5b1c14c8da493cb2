/*
 * Declares what the toolbar needs from each of its buttons, whatever kind the button is. That
 * covers the button's type, its function code, text, tooltip and icon string, and its toggle
 * state. It also covers a setup call, the GUI component linked to the button, and a Personas
 * delegate with width and height.
 */
package com.sap.components.controls.toolBar.buttons;

import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.platin.r3.cfw.GuiComponentI;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;

/**
 * What the toolbar and Personas ask of each of its buttons, whatever kind it is.
 */
public interface SapTBCLButtonI {

  public SapToolBar.BUTTONSID getType();

  public String getFCode();

  public String getText();

  public String getToolTipText();

  public String getIconString();

  public void setIconString(String iconString);

  public void setToggleSelected(boolean selected);

  public boolean isToggleSelected();

  public void setupComponentImpl();

  public void setGuiComponent(GuiComponentI guicomp);

  public GuiComponentI getGuiComponent();

  public void setPersonasDelegate(PersonasBasicComponentI delegate);

  /**
   * These are Integer rather than int, so a caller may pass or get back null.
   */
  public Integer getPersonasWidth();

  public void setPersonasWidth(Integer personasWidth);

  public Integer getPersonasHeight();

  public void setPersonasHeight(Integer personasHeight);
}
