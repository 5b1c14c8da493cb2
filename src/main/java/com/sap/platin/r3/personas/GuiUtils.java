/*
 * Gives personas scripts helper operations tied to one GuiSession: console output, message boxes,
 * opening a URL after a permission check, and running or fetching a flavor script. Running a
 * script is handed to the session as an event instead of being evaluated here, and fetching goes
 * through the session's personas manager and its script manager.
 */
package com.sap.platin.r3.personas;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.ApplicationPermission;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.r3.personas.api.PersonasGuiScriptI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasExecuteScriptEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.security.AccessControlException;
import java.security.AccessController;

/**
 * Utility methods for personas scripts.
 *
 */

public class GuiUtils {
    private GuiSession mSession;

    public GuiUtils(GuiSession session) {
        mSession = session;
    }

    public void log(String message) {
        GuiApplication.currentApplication().getUtils().printConsole(message);
    }


    public final void openUrl(String _document) {
        String document = _document;
        // The URL is trimmed before the permission check, so both the check and the browser see
        // the trimmed text; a null argument throws NullPointerException here.
        document = document.trim();

        if (T.race("DESKTOP")) {
            T.race("DESKTOP", "GuiUtils.openUrl(): open url: " + document);
        }

        try {
            // check permission
            AccessController.checkPermission(new ApplicationPermission(document, "openURL"));
            // Reached only when checkPermission did not throw; a denial skips the browser and is
            // reported through Notify, while an IOException from launching is only traced.
            GuiDesktopModel.openCommand("Browser", new String[]{document}, false);
        } catch (AccessControlException e) {
            String errorMessage = "Permission to open browser with url \"" + _document + "\" has been denied.";
            Notify.accessViolation(errorMessage, e);
        } catch (IOException e) {
            T.raceError("GuiUtils.openUrl() exception occured:" + e, e);
        }
    }

    /**
     * Runs the flavor's script of the given id: hands it to the session as an event instead of
     * evaluating it here.
     */
    public void executeScript(String scriptId) {
        GuiLocalPersonasExecuteScriptEvent event = new GuiLocalPersonasExecuteScriptEvent(mSession, scriptId);
        mSession.guiEventOccurred(event);
    }

    public void changeFlavor(String flavorId) {
        T.raceError("GuiUtils.changeFlavor() not implemented: " + flavorId);
    }

    public String sendRequest(String url, String username, String passwd) {
        T.raceError("GuiUtils.sendRequest() not implemented: " + url);
        return null;
    }

    public String getScriptById(String scriptId) {
        // Returns the script text only when the personas manager, its script manager and a script
        // with this id all exist; any missing link falls through to the trace and null.
        PersonasManager pm = mSession.getPersonasManager();
        if (pm != null) {
            PersonasScriptManager psm = pm.getScriptManager();
            if (psm != null) {
                PersonasGuiScriptI script = psm.findScriptById(scriptId);
                if (script != null) {
                    return script.getScript();
                }
            }
        }

        T.raceError("GuiUtils.getScriptById(): No script with Id=" + scriptId);
        return null;
    }

    public void showMessageBox(String title, String text, long msgIcon, long msgType) {
        GuiApplication.currentApplication().getUtils().showMessageBox(title, text, msgIcon, msgType);
    }
}
