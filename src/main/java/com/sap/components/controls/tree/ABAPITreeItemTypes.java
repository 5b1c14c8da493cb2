package com.sap.components.controls.tree;

/**
 * Marks the item classes whose type (TreeGenericItem.getType) is one of the back-end's item
 * types: 2 text, 3 check box, 4 button, 5 link.
 */
public interface ABAPITreeItemTypes {
}
