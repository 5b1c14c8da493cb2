package com.sap.platin.base.util;

import java.awt.Component;
import java.awt.print.Printable;

/**
 * Class GuiPrint prints windows and documents through GuiPrintHi and tells whether
 * printing is going on (the print dialogs deactivate the windows).
 */
public class GuiPrint
{
    private static GuiPrintI sPrint = new GuiPrintHi();
    private static volatile boolean sPrintActive = false;

    /**
     * True while a page setup or print dialog is open.
     */
    public static boolean getPrintActive()
    {
        return sPrintActive;
    }

    public static boolean doPageSetup(Component comp, boolean isShowDialog)
    {
        sPrintActive = true;
        try
        {
            return sPrint.doPageSetup(isShowDialog);
        }
        finally
        {
            sPrintActive = false;
        }
    }

    public static void doPrint(Component comp)
    {
        sPrintActive = true;
        try
        {
            sPrint.doPrint(comp);
        }
        finally
        {
            sPrintActive = false;
        }
    }

    public static void doPrint(Component comp, Printable printable)
    {
        sPrintActive = true;
        try
        {
            sPrint.doPrint(comp, printable);
        }
        finally
        {
            sPrintActive = false;
        }
    }
}
