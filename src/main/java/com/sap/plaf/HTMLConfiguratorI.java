package com.sap.plaf;

import javax.swing.JComponent;

/**
 * A UI delegate that builds the HTML text its component shows.
 */
public interface HTMLConfiguratorI {
    public String configureText(JComponent c);
}
