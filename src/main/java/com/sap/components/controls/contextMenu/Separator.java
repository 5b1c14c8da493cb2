package com.sap.components.controls.contextMenu;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/**
 * A simple separator
 *
 * @deprecated
 */
@Deprecated
@SuppressWarnings("serial")
public class Separator extends JComponent implements SapMenuElement {

  public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/components/controls/contextMenu/Separator.java#2 $";

  /**
   * Starts at 0 until setLevel is called.
   */
  private int level;
  /**
   * Starts at 0. The separator only stores and returns this value; none of its own code reads it.
   */
  private int mFunctionPosition;

  //======================================================================
  // SapMenuElement methods
  //======================================================================

  /** Gets the indent level of the element */
  @Override
  public int getLevel() {
    return level;
  }

  /** Sets the indent level of the element */
  @Override
  public void setLevel(int newLevel) {
    // No range check; any int, including a negative one, is stored as is.
    level = newLevel;
  }

  /** Sets the functionCode of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public void setFunctionCode(String newFunctionCode) throws NoValidPropertyException {
    // Every property that only has meaning for selectable items throws instead of being ignored,
    // so callers find out the separator has no such value. The exception is given the property
    // name; setters and getters use the same name.
    throw new NoValidPropertyException("functionCode");
  }

  /** Gets the functionCode of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public String getFunctionCode() throws NoValidPropertyException {
    throw new NoValidPropertyException("functionCode");
  }

  /** Sets the checked state of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public void setChecked(boolean newChecked) throws NoValidPropertyException {
    throw new NoValidPropertyException("checked");
  }

  /** Gets the checked state of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public boolean isChecked() throws NoValidPropertyException {
    throw new NoValidPropertyException("checked");
  }

  /** Sets the default function of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public void setDefaultFunction(boolean newDefaultFunction) throws NoValidPropertyException {
    throw new NoValidPropertyException("defaultFunction");
  }

  /** Gets the default function of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public boolean isDefaultFunction() throws NoValidPropertyException {
    throw new NoValidPropertyException("defaultFunction");
  }

  /** Sets the accelerator key of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public void setAcceleratorKey(char newAcceleratorKey) throws NoValidPropertyException {
    throw new NoValidPropertyException("acceleratorKey");
  }

  /** Gets the accelerator key of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public char getAcceleratorKey() throws NoValidPropertyException {
    throw new NoValidPropertyException("acceleratorKey");
  }

  /** Sets the icon of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public void setIcon(Icon newIcon) throws NoValidPropertyException {
    throw new NoValidPropertyException("icon");
  }

  /** Gets the icon of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public Icon getIcon() throws NoValidPropertyException {
    throw new NoValidPropertyException("icon");
  }

  /** Sets the text of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public void setText(String newText) throws NoValidPropertyException {
    throw new NoValidPropertyException("text");
  }

  /** Gets the text of the element
   * @exception NoValidPropertyException if this property has no meaning for the implementing class
   */
  @Override
  public String getText() throws NoValidPropertyException {
    throw new NoValidPropertyException("text");
  }

  /** Returns the visual component of the element (could be "this")
   */
  @Override
  public Component getComponent() {
    // Returns the separator itself, so placing getComponent() in a menu places this JComponent.
    return this;
  }

  @Override
  public int getFunctionPosition() {
    return mFunctionPosition;
  }

  @Override
  public void setFunctionPosition( int newFunctionPosition ) {
    // Stored unchanged, with no range check.
    mFunctionPosition = newFunctionPosition;
  }

  //======================================================================
  // MenuElement Implementation
  //======================================================================

  /**
   * Returns the sub elements of this element
   * @return the sub elements
   */
  @Override
  public MenuElement[] getSubElements() {
    // Always returns a new empty array, never null, so menu traversal finds no children and never
    // descends into the separator. The mouse, key and selection callbacks below are empty as well:
    // forwarded events are dropped, and the separator never reacts or shows a selected state.
    return new MenuElement[0];
  }

  /**
   * Processes a mouse event forwarded by the MenuManager
   * @param event the mouse event forwarded
   * @param path the path to the receiving element
   * @param manager the menu selection manager for the menu
   */
  @Override
  public void processMouseEvent(MouseEvent event, MenuElement[] path,
      MenuSelectionManager manager) {}

  /**
   * Process a key event forwarded from the MenuManager
   * @param event the key event forwarded
   * @param path the path to the receiving element
   * @param manager the menu selection manager for the menu
   */
  @Override
  public void processKeyEvent( KeyEvent event, MenuElement[] path,
      MenuSelectionManager manager ) {}

  /**
   * Called to inform the element that it has been selected or deselected
   * @param isIncluded true if the receving element is included in the
   *  selection path
   */
  @Override
  public void menuSelectionChanged(boolean isIncluded) {}
}
