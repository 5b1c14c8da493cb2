package com.sap.platin.base.awt.swing;

import javax.swing.JPanel;

/**
 * Class MessageBarPanel is the panel that shows the message bar of a window.
 */
public class MessageBarPanel extends JPanel
{
    private static final long serialVersionUID = 1L;
}
