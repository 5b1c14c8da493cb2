package com.sap.components.controls.tree;

public class TreeLink extends TreeItem {
}
