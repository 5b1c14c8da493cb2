package com.sap.components.controls.tree;

public class ListRenderer extends CellRenderer {
}
