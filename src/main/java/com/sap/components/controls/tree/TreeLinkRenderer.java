/*
 * Paints link items on top of the string renderer's setup: it underlines the font and, for a
 * changeable link whose column is not single-selected, sets the renderer's link-clicked colour.
 */
package com.sap.components.controls.tree;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Collections;

/**
 * Paints a link item: the text underlined, in the renderer's link colour while enabled.
 */
public class TreeLinkRenderer extends TreeStringRenderer {

  @Override
  public boolean setupComponent(TreeItem treeItem, TreeGenericItem genericItem, CellRenderer renderer, int x, int y, int column, int maxItemWidth, int subColumn) {
    // A true result from the string setup is returned at once, so no underline or colour is
    // applied.
    if (super.setupComponent(treeItem, genericItem, renderer, x, y, column, maxItemWidth, subColumn)) {
      return true;
    }
    Font font = getFont();
    setFont(font.deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON)));
    if (isChangeable() && !renderer.isSingleSelected(column)) {
      setForeground(renderer.getColor("mLinkClickedColor"));
    }
    return false;
  }
}
