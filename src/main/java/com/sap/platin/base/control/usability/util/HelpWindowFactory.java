package com.sap.platin.base.control.usability.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

/**
 * Class HelpWindowFactory creates the keyboard help window of a window: the key strokes
 * that the window binds, with their meaning.
 */
public class HelpWindowFactory
{
    /**
     * Receives the key stroke that the user chose in the help window.
     */
    public interface HelpWindowCallbackI
    {
        public void notifyPerformAction(KeyStroke ks);
    }

    /**
     * Creates the help window for the key strokes of the window.
     */
    public static JFrame createHelpWindow(Window window, String caption, HelpWindowCallbackI callback)
    {
        // WindowKeyMap reads the window of a component inside it, here its root pane.
        Component inside = window instanceof RootPaneContainer ? ((RootPaneContainer) window).getRootPane() : window;
        KeyStrokePanel panel = new KeyStrokePanel(new WindowKeyMap(inside, null, null), caption);
        panel.setCallback(callback);
        JFrame frame = new JFrame(caption);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(window);
        return frame;
    }
}
