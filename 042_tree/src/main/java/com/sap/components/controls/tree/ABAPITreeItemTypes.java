package com.sap.components.controls.tree;

public interface ABAPITreeItemTypes {
}
