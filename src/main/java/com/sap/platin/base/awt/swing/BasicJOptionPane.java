package com.sap.platin.base.awt.swing;

import javax.swing.JOptionPane;

/**
 * Class BasicJOptionPane is the option pane of the client; its static dialogs are those of
 * JOptionPane.
 */
public class BasicJOptionPane extends JOptionPane
{
    private static final long serialVersionUID = 1L;
}
