package com.sap.platin.base.util;

import java.awt.Component;
import java.awt.print.Printable;

/**
 * Interface GuiPrintI is implemented by the printing of the client (see GuiPrint).
 */
public interface GuiPrintI
{
    /**
     * Sets up the page; returns false if the user cancelled the dialog.
     */
    public boolean doPageSetup(boolean isShowDialog);

    /**
     * Prints the picture of a component.
     */
    public void doPrint(Component comp);

    /**
     * Prints a printable, with the component as parent of the dialogs.
     */
    public void doPrint(Component comp, Printable printable);
}
