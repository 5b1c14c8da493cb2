package com.sap.componentServices.contextMenu;

import java.awt.Component;
import java.awt.Point;

/**
 * A context menu as the controls and their host shell see it.
 */
public interface SapContextMenuI {

  public void addSapContextMenuListener(SapContextMenuListener l);

  public void removeSapContextMenuListener(SapContextMenuListener l);

  /** The component the menu opens on. */
  public void setInvoker(Component invoker);

  /** Where the menu opens, relative to the invoker. */
  public void setLocation(int x, int y);

  public void setLocation(Point p);

  /** Opens the menu at the location set, on the invoker set. */
  public void show();

  public void hide();

  public boolean isVisible();

  public void requestFocus();

  /** Chooses the entry with this function code as if the user had. */
  public void selectContextMenuItem(String functionCode);
}
