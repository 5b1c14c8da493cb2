package com.sap.platin.base.util;

import com.sap.platin.micro.SystemInfo;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * Class GuiSystem tells how the client runs: standalone (own process) or embedded,
 * and gives the screen's size and resolution.
 */
public class GuiSystem
{
    private static boolean sStandalone = true;

    /**
     * True while the client runs as its own program, false when it is embedded.
     */
    public static boolean isStandalone()
    {
        return sStandalone;
    }

    public static void setStandalone(boolean standalone)
    {
        sStandalone = standalone;
    }

    /**
     * True if the client runs standalone on macOS.
     */
    public static boolean isMacAndStandalone()
    {
        return sStandalone && SystemInfo.getOperatingSystem() == SystemInfo.OS_MACOSX;
    }

    /**
     * Returns the screen resolution in dots per inch (72 without a screen).
     */
    public static int getScreenResolution()
    {
        if (GraphicsEnvironment.isHeadless())
            return 72;
        return Toolkit.getDefaultToolkit().getScreenResolution();
    }

    /**
     * Returns the size of the screen (0 x 0 without a screen).
     */
    public static Dimension getScreenSize()
    {
        if (GraphicsEnvironment.isHeadless())
            return new Dimension(0, 0);
        return Toolkit.getDefaultToolkit().getScreenSize();
    }
}
