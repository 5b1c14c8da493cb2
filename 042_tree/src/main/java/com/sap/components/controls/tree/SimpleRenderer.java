package com.sap.components.controls.tree;

public class SimpleRenderer extends CellRenderer {
}
