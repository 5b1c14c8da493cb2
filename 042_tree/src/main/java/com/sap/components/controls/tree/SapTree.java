package com.sap.components.controls.tree;

import javax.swing.JPanel;

public class SapTree extends JPanel {
}
