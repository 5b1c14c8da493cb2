package com.sap.components.controls.tree;

/**
 * Node and item styles of the back-end. The style numbers index the colour tables of
 * CellRenderer (see CellRenderer.initUI): 2 intensified, 3 inactive, 4 intensified critical,
 * 5 to 10 the emphasized styles.
 */
public interface ABAPIStyles {
  int STYLE_INTENSIFIED = 2;
}
