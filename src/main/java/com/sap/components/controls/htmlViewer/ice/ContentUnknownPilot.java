package com.sap.components.controls.htmlViewer.ice;

import com.sap.platin.base.security.ApplicationPermission;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.MimeMagic;

import ice.debug.Debug;
import ice.pilots.notsupported.ThePilot;
import ice.storm.ContentLoader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Pilot for content the engine cannot display. It hands the stream to a system application and
 * falls back to ThePilot's handling when that fails.
 */
public class ContentUnknownPilot extends ThePilot {
  public void parse(final ContentLoader cl) throws IOException {
    final InputStream contentStream = cl.getInputStream();
    // A null stream is treated as a connection failure.
    if (contentStream == null) throw new IOException("Could not connect to: "+cl.getLocation());

    // Inform the viewport about the loaded location
    firePropertyChange("location", null, cl.getLocation());
    firePropertyChange("title",    null, cl.getLocation());
    if (Debug.trace) Debug.trace("SAP pilot tries to open file with system application.");
    // Location and title are published and the viewport refreshed before the external viewer is
    // started.
    refreshViewport();

    final boolean contentHandled = run(
        "Open external viewer for document: \"" + cl.getLocation(),
        new CallableTemplate() {
          public void body() {
            try {
              // The same buffered stream is used for type detection and then passed to openStream.
              final BufferedInputStream inputStream = new BufferedInputStream(contentStream, MimeMagic.getExtent());
              final String mimeType = MimeMagic.getMimeType(inputStream);
              
              // security check - can this user open the file?
              AccessController.checkPermission(new ApplicationPermission("<<All FILES>>[" + mimeType + "]", "openDocument", "write,delete"));
              
              // This is reached only if the permission check passed. An AccessControlException is
              // not caught by the IOException handler and propagates out of parse.
              GuiDesktopModel.openStream(inputStream, mimeType);
              set(true);
            } catch (IOException e) {
              if (Debug.trace) Debug.trace("SAP pilot could not open file!");                // Do not handle this content
              set(false);
            }
          }
        }
    );
    // Content that could not be opened externally gets the default handling.
    if (!contentHandled) super.parse(cl);
  }

  // Runs the action privileged as the session subject of this pilot's viewport
  private boolean run(String info, CallableTemplate callable) {
    RenderEngine renderingEngine = (RenderEngine) getStorm();

    // Find out information on the current action
    String id = getPilotViewport().getName();                              // The viewport where the resource should go

    Subject sub = renderingEngine.getSessionSubject(id, info);                    // Info about the current action taking place
    // A null context means only the subject's permissions apply inside the action, not those of
    // the calling stack.
    return ((Boolean) Subject.doAsPrivileged(sub, callable, null)).booleanValue();
  }
  
  // Privileged action that reports a boolean result set by its body
  private static abstract class CallableTemplate implements PrivilegedAction {
    /**
     * Defaults to false, so a body that never calls set leads to the fallback.
     */
    private boolean result;
    
    protected final Object result() {
      return new Boolean(result);
    }
    protected final void set(boolean b) {
      result = b;
    }
    public final Object run() {
      body();
      return result();
    }
    
    protected abstract void body();
  }
}
