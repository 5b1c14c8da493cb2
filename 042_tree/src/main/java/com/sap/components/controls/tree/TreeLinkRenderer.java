package com.sap.components.controls.tree;

public class TreeLinkRenderer extends TreeStringRenderer {
}
