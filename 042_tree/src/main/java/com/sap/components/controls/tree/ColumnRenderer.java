package com.sap.components.controls.tree;

public class ColumnRenderer extends CellRenderer {
}
