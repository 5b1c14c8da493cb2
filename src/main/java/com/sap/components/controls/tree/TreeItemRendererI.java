/*
 * Contract for components that render one tree item: setupComponent configures and places the
 * component for an item at a given position, and the item info records which cell it shows.
 */
package com.sap.components.controls.tree;

public interface TreeItemRendererI {

  public abstract void setItemInfo(SelectionInfo selInfo);
  public abstract SelectionInfo  getItemInfo();
  public abstract boolean setupComponent(TreeItem treeItem, 
                                         TreeGenericItem genericItem, 
                                         CellRenderer renderer, 
                                         int x, int y, int column, int maxItemWidth, int subColumn);


}
