package com.sap.platin.base.awt;

/**
 * Interface MessageComponentI is implemented by components that show a message
 * to the user (for example the status bar text).
 */
public interface MessageComponentI
{
    /**
     * Returns the kind of the message component.
     */
    public String getType();

    /**
     * Returns the message shown.
     */
    public String getMessage();

    /**
     * Focuses the dialog that shows the message; returns false if there is none.
     */
    public boolean focusMessageDialog();

    /**
     * Requests the focus for the component itself.
     */
    public void requestOwnFocus();
}
