package com.sap.components.controls.tree;

public class TreeString extends TreeItem {
}
