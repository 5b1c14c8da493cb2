package com.sap.components.controls.tree;

import javax.swing.JLabel;

/**
 * Component for painting a single item of a row outside the tree, on behalf of the row's
 * CellRenderer.
 */
public class ItemCellRenderer extends JLabel {

  private CellRenderer mRenderer;

  public ItemCellRenderer(CellRenderer renderer) {
    mRenderer = renderer;
  }
}
