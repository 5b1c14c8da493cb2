package com.sap.platin.base.util;

/**
 * Interface GuiLookAndFeelListenerI is implemented by objects that update themselves when
 * the look and feel changes.
 */
public interface GuiLookAndFeelListenerI
{
    /**
     * Called after the look and feel changed.
     *
     * @param type the kind of the change
     */
    public void lookAndFeelChanged(int type);
}
