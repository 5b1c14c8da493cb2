package com.sap.components.controls.tree;

import javax.swing.tree.DefaultTreeSelectionModel;

public class SelectionModel extends DefaultTreeSelectionModel {
}
