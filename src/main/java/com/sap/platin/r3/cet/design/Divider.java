package com.sap.platin.r3.cet.design;

import javax.swing.JPanel;

/**
 * The bar that shows where a sash or splitter divider is dragged to; its owner sets its colour,
 * size and location while dragging.
 */
public class Divider extends JPanel {

    public Divider() {
        super(null);
    }
}
