/*
 * Connects the About, Preferences and Quit entries of the macOS application menu to the client
 * through java.awt.Desktop, and removes those handlers again. Each handler is set only when the
 * desktop reports the matching action as supported. All registrations share one try block, so a
 * failure is traced and any handler after the failing one stays unset. The quit handler lets
 * GuiFileMenu.doQuit decide whether the system quit is cancelled or carried out.
 */
package com.sap.platin.base.macosx.applhandler;

import com.sap.platin.base.menu.GuiFileMenu;
import com.sap.platin.base.util.AboutDialog;
import com.sap.platin.trace.T;

import java.awt.Desktop;
import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;
import java.awt.desktop.PreferencesEvent;
import java.awt.desktop.PreferencesHandler;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;
import java.awt.desktop.QuitStrategy;

/**
 * Class MacApplicationHandlerManager connects the application menu of macOS (About,
 * Preferences, Quit) to the client, through the desktop of the Java runtime.
 */
public class MacApplicationHandlerManager
{
    public static void registerMacOSXHandlers()
    {
        // Desktop.getDesktop throws UnsupportedOperationException where there is no desktop
        // support, so the method returns before calling it.
        if (!Desktop.isDesktopSupported())
            return;
        Desktop desktop = Desktop.getDesktop();
        try
        {
            if (desktop.isSupported(Desktop.Action.APP_ABOUT))
                desktop.setAboutHandler(new AboutHandler()
                {
                    public void handleAbout(AboutEvent e)
                    {
                        AboutDialog.openAboutBox(null);
                    }
                });
            if (desktop.isSupported(Desktop.Action.APP_PREFERENCES))
                desktop.setPreferencesHandler(new PreferencesHandler()
                {
                    public void handlePreferences(PreferencesEvent e)
                    {
                        GuiFileMenu.doPreferences();
                    }
                });
            if (desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER))
                desktop.setQuitHandler(new QuitHandler()
                {
                    // The system waits for this QuitResponse, so both branches must answer it with
                    // either cancelQuit or performQuit.
                    public void handleQuitRequestWith(QuitEvent e, QuitResponse response)
                    {
                        if (GuiFileMenu.doQuit())
                            response.cancelQuit(); // the client quits itself after the confirmation
                        else
                            response.performQuit();
                    }
                });
            // With CLOSE_ALL_WINDOWS, a quit that goes ahead closes the windows one by one instead
            // of calling System.exit directly.
            if (desktop.isSupported(Desktop.Action.APP_QUIT_STRATEGY))
                desktop.setQuitStrategy(QuitStrategy.CLOSE_ALL_WINDOWS);
        }
        catch (Exception e)
        {
            T.raceError("MacApplicationHandlerManager.registerMacOSXHandlers() " + e, e);
        }
    }

    /**
     * Clears the About, Preferences and Quit handlers that registerMacOSXHandlers set, but leaves
     * the quit strategy as it is.
     */
    public static void unregisterMacOSXHandlers()
    {
        if (!Desktop.isDesktopSupported())
            return;
        Desktop desktop = Desktop.getDesktop();
        try
        {
            if (desktop.isSupported(Desktop.Action.APP_ABOUT))
                desktop.setAboutHandler(null);
            if (desktop.isSupported(Desktop.Action.APP_PREFERENCES))
                desktop.setPreferencesHandler(null);
            if (desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER))
                desktop.setQuitHandler(null);
        }
        catch (Exception e)
        {
            // As on registration, a failure here is only traced, and any handler after the failing
            // one is not cleared.
            T.raceError("MacApplicationHandlerManager.unregisterMacOSXHandlers() " + e, e);
        }
    }
}
