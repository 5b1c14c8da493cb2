/*
 * Implements all four PropertyListener callbacks as empty methods, so a subclass overrides only
 * the events it needs.
 */
package com.sap.components.controls.htmlViewer.generic;

import java.beans.PropertyChangeEvent;

/**
 * An adapter class that implements the PropertyListener interface.
 */
public class PropertyAdapter implements PropertyListener {
    public void onRead(PropertyChangeEvent event) {
    }
    public void onWrite(PropertyChangeEvent event) {
    }
    public void onChange(PropertyChangeEvent event) {
    }
    public void onRefresh(PropertyChangeEvent event) {
    }
}
