package com.sap.platin.r3.macosx;

import com.sap.platin.base.logon.ConnectionDocumentReader;
import com.sap.platin.trace.T;

import java.awt.Desktop;
import java.awt.desktop.OpenFilesEvent;
import java.awt.desktop.OpenFilesHandler;
import java.io.File;

/**
 * Apple event services of the standalone client on macOS: documents that the Finder opens with
 * the client (connection documents and shortcut files) are opened as connections.
 */
public class AppleEventManager {

    public static void startServices() {
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.APP_OPEN_FILE)) {
            return;
        }
        if (T.race("MACOSX")) T.race("MACOSX", "AppleEventManager.startServices()");
        Desktop.getDesktop().setOpenFileHandler(new OpenFilesHandler() {
            public void openFiles(OpenFilesEvent e) {
                for (File file : e.getFiles()) {
                    ConnectionDocumentReader.doOpenDocument(file);
                }
            }
        });
    }

    public static void stopServices() {
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.APP_OPEN_FILE)) {
            return;
        }
        if (T.race("MACOSX")) T.race("MACOSX", "AppleEventManager.stopServices()");
        Desktop.getDesktop().setOpenFileHandler(null);
    }
}
