package com.sap.plaf.frog.customizing;

import javax.swing.JFrame;

/**
 * The frame of the colour customizing of the Frog designs; its class loader finds the customizing
 * resources.
 */
public class CustomizeFrame extends JFrame {
    private static final long serialVersionUID = 1L;
}
