package com.sap.platin.r3.control.sapawt;

import javax.swing.Icon;

/**
 * An element of a list (a user area in list mode). The gui component copies its properties to it
 * in setupListComponent; the list panel then paints it in the element's bounds.
 */
public interface SAPListComponentI {

  /** True while the component shows list elements. */
  public boolean isListMode();

  public void setFontIndex(int fontIndex);

  /** Sets the foreground by its list colour code (see GuiColor). */
  public void setListColorForeground(int colorCode);

  /** Sets the background by its list colour code (see GuiColor). */
  public void setListColorBackground(int colorCode);

  public void setText(String text);

  public void setToolTip(String tooltip);

  public void setChangeable(boolean changeable);

  public void setHighlighted(boolean highlighted);

  public void setIcon(Icon icon);

  public void setContentEncoding(String encoding);

  public void setHotspot(boolean hotspot);

  /** Line elements: the line starts in the centre of its first cell. */
  public void setFromCenter(boolean fromCenter);

  /** Line elements: the line ends in the centre of its last cell. */
  public void setToCenter(boolean toCenter);

  public void setIsVertical(boolean vertical);
}
