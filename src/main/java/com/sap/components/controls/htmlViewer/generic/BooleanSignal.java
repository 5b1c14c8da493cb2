/*
 * Holds a boolean: send stores it before calling Signal.send; accept calls Signal.accept, then
 * returns it.
 */
package com.sap.components.controls.htmlViewer.generic;

public class BooleanSignal {
    private boolean value = false;
    public boolean accept() {
        Signal.accept(this);
        return value;
    }
    public void send(boolean pValue) {
        value = pValue;
        Signal.send(this);
    }
}
