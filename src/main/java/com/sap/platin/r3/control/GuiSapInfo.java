package com.sap.platin.r3.control;

import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.ApplicationPermission;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.trace.T;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Vector;

import javax.security.auth.Subject;

/**
 * Information control of a session: it knows the session it belongs to, tells its listeners
 * (the shells that host it) about its timer events, and opens documents or applications on
 * this machine for the back end.
 */
public class GuiSapInfo {

  private final Vector<GuiSapInfoListener> mListeners = new Vector<GuiSapInfoListener>();
  private GuiSessionRootI mSession;

  public void addSapInfoListener(GuiSapInfoListener listener) {
    if (!mListeners.contains(listener)) {
      mListeners.add(listener);
    }
  }

  public void removeSapInfoListener(GuiSapInfoListener listener) {
    mListeners.remove(listener);
  }

  /**
   * Attaches the control to its session; null detaches it.
   */
  public void addSession(GuiSessionRootI session) {
    mSession = session;
  }

  /**
   * Opens a document (a URL, or a file in the directory) with the application the desktop
   * assigns to it.
   *
   * @return 0 if the document was handed to the desktop, else 1
   */
  public int openDocumentOrApplication(String document, String application, String parameter, String directory,
                                       String operation, String show, String flag, String reserved) {
    if (T.race("SAPINFO")) {
      T.race("SAPINFO", "GuiSapInfo.openDocumentOrApplication(" + document + ", " + application + ") session: " + mSession);
    }
    if (document == null || document.trim().length() == 0 || !Desktop.isDesktopSupported()) {
      return 1;
    }
    try {
      final String doc = document.trim();
      final boolean isUrl = doc.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*");
      final File file = (directory != null && directory.trim().length() > 0) ? new File(directory.trim(), doc) : new File(doc);
      // the back end may open only what the session's trust level grants it
      if (mSession instanceof GuiSession) {
        AccessControlException denied = Subject.doAsPrivileged(((GuiSession) mSession).getSubject("The back end wants to open \"" + doc + "\""),
            new PrivilegedAction<AccessControlException>() {
              public AccessControlException run() {
                try {
                  AccessController.checkPermission(isUrl ? new ApplicationPermission(doc, "openURL") : new ApplicationPermission(file.getPath(), "openDocument"));
                  return null;
                } catch (AccessControlException e) {
                  return e;
                }
              }
            }, null);
        if (denied != null) {
          Notify.accessViolation("Permission to open \"" + doc + "\" has been denied.", denied);
          return 1;
        }
      }
      if (isUrl) {
        Desktop.getDesktop().browse(new URI(doc));
      } else {
        Desktop.getDesktop().open(file);
      }
      return 0;
    } catch (Exception ex) {
      T.raceError("GuiSapInfo.openDocumentOrApplication(): cannot open " + document, ex);
      return 1;
    }
  }
}
