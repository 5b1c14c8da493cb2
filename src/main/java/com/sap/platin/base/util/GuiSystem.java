package com.sap.platin.base.util;

import com.sap.platin.micro.SystemInfo;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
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
     * Returns the usable size of the screen of the graphics configuration (the default screen
     * for null), without task bars and docks; 0 x 0 without a screen.
     */
    public static Dimension getScreenSize(GraphicsConfiguration gc)
    {
        if (GraphicsEnvironment.isHeadless())
            return new Dimension(0, 0);
        if (gc == null)
            gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
        Rectangle bounds = gc.getBounds();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
        return new Dimension(bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
    }
}
