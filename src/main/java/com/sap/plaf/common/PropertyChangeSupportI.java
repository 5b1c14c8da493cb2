package com.sap.plaf.common;

import java.beans.PropertyChangeListener;

/**
 * A look and feel that reports changes of its settings.
 */
public interface PropertyChangeSupportI {
    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);
}
