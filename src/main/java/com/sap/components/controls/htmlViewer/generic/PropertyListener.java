package com.sap.components.controls.htmlViewer.generic;

import java.beans.PropertyChangeEvent;
import java.util.EventListener;

/**
 * This interface contains the four methods onRead, onWrite, onChange, onRefresh.
 */
public interface PropertyListener extends EventListener {
    /**
     * Implementations must provide all four callbacks; PropertyAdapter supplies empty ones.
     */
    void onRead(PropertyChangeEvent event);
    void onWrite(PropertyChangeEvent event);
    void onChange(PropertyChangeEvent event);
    void onRefresh(PropertyChangeEvent event);
}
