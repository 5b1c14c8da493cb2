package com.sap.components.controls.htmlViewer.generic;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * The generic browser interface.
 */
public interface Browser {
    /**
     * Navigates to a target frame of the specified URL.
     * @param url The URL to navigate to.
     * @param target The target frame to navigate to.
     */
    void navigateTo(String url, String target);
    /**
     * Goes back in the history.
     */
    void goBack();
    /**
     * Goes forward in the history
     */
    void goForward();
    /**
     * Reloads the current document.
     */
    void reload();
    /**
     * Stops any pending download.
     */
    void stop();
    /**
     * Goes to the home page.
     */
    void goHome();


    /**
     * Test application.
     */
    static class Application {
        /**
         * Test entry point that opens an 800x600 frame on the home page. If the Metal look and
         * feel cannot be set, the error is only printed and the frame still opens.
         */
        public static void main(String[] args) {
            try {
                new JButton();
                UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
            } catch (Exception x) {
                x.printStackTrace();
            }

            BrowserFrame browserFrame = new BrowserFrame();
            browserFrame.setSize(800, 600);
            browserFrame.show();
            browserFrame.goHome();
            // Closing this window ends the whole VM, not just this frame.
            browserFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
        }
    }
}
