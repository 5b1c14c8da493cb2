/*
 * Contract for one context menu entry on top of Swing's MenuElement. Level, function position and
 * the Swing Component that shows the entry must work for every element. Function code, checked and
 * default flags, accelerator character, icon and text apply only to some kinds of entry, which is
 * why each of their accessors declares NoValidPropertyException.
 */
package com.sap.components.controls.contextMenu;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.MenuElement;

/**
 * An element of a context menu. A property without meaning for the element throws
 * NoValidPropertyException.
 */
public interface SapMenuElement extends MenuElement {

  public int getLevel();

  public void setLevel(int newLevel);

  public void setFunctionCode(String newFunctionCode) throws NoValidPropertyException;

  public String getFunctionCode() throws NoValidPropertyException;

  public void setChecked(boolean newChecked) throws NoValidPropertyException;

  public boolean isChecked() throws NoValidPropertyException;

  public void setDefaultFunction(boolean newDefaultFunction) throws NoValidPropertyException;

  public boolean isDefaultFunction() throws NoValidPropertyException;

  public void setAcceleratorKey(char newAcceleratorKey) throws NoValidPropertyException;

  public char getAcceleratorKey() throws NoValidPropertyException;

  public void setIcon(Icon newIcon) throws NoValidPropertyException;

  public Icon getIcon() throws NoValidPropertyException;

  public void setText(String newText) throws NoValidPropertyException;

  public String getText() throws NoValidPropertyException;

  public Component getComponent();

  public int getFunctionPosition();

  public void setFunctionPosition(int newFunctionPosition);
}
