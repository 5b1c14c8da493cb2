package com.sap.platin.wdp.api.Standard;

/**
 * Base of an item type of a tree: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class TreeItemTypeBase extends AbstractTreeNodeTypeBase {
}
