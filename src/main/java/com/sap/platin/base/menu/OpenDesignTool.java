/*
 * Opens the look and feel's design tool in a frame of its own. The tool class is reached only by
 * its name, so it need not be present at build time, and isDesignerToolSupported tells callers
 * whether it can be loaded.
 */
package com.sap.platin.base.menu;

import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Opens the design tool of the look and feel in a window of its own.
 */
class OpenDesignTool implements ActionListener
{
    /**
     * Fully qualified class name, used by both the check and the action.
     */
    private static final String kDesignerToolClass = "com.sap.plaf.common.designer.DesignerTool";

    /**
     * True if the design tool is part of this installation.
     */
    static boolean isDesignerToolSupported()
    {
        try
        {
            Class.forName(kDesignerToolClass);
            return true;
        }
        catch (Throwable t)
        {
            // Catching Throwable also covers linkage errors such as NoClassDefFoundError, not only
            // ClassNotFoundException.
            return false;
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "OpenDesignTool.actionPerformed() " + e);
        try
        {
            // The class needs a public no-argument constructor and must be a JComponent; otherwise
            // the reflection or cast exception is caught below and traced.
            JComponent tool = (JComponent) Class.forName(kDesignerToolClass).getDeclaredConstructor().newInstance();
            JFrame frame = new JFrame("Design Tool");
            // Closing the frame disposes only this frame; the application goes on.
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.getContentPane().add(tool);
            frame.pack();
            frame.setVisible(true);
        }
        catch (Exception ex)
        {
            T.raceError("OpenDesignTool.actionPerformed() " + ex, ex);
        }
    }
}
