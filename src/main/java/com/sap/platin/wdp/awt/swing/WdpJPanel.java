package com.sap.platin.wdp.awt.swing;

import javax.swing.JPanel;

/**
 * A plain panel of the web-UI views; subclasses name their own delegate.
 */
public class WdpJPanel extends JPanel {
}
