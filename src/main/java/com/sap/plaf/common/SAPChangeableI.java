package com.sap.plaf.common;

/**
 * A component that can be set to not changeable: it stays enabled (focus, selection, tooltips)
 * but takes no input, and is painted that way.
 */
public interface SAPChangeableI {
    public boolean isChangeable();

    public void setChangeable(boolean changeable);
}
