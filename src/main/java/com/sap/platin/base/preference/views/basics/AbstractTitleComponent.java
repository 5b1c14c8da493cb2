package com.sap.platin.base.preference.views.basics;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 *  This is the base class for all title components
 *  inside the preference dialog
 */
public abstract class AbstractTitleComponent extends JPanel {

  // Color used for the title text within a panel
  public static final Color TITLE_COLOR = new Color(UIManager.getColor("preference.titleComponent.TEXT.COLOR").getRGB());

  /**
   *  Returns the title of the view
   */
  public abstract String getTitle();

  /**
   *  Returns the icon of the view.
   */
  public abstract Icon getIcon();

  /**
   *  Sets the icon of the view.
   */
  public abstract void setIcon(Icon icon);

  /**
   * The title doubles as the string form, so lists or combo boxes holding this component show the
   * view title.
   */
  public String toString(){
    return getTitle();
  }

  /**
   * Called with the general font; each subclass decides which of its parts use it.
   */
  public abstract void updateFont(Font genFont);
}
