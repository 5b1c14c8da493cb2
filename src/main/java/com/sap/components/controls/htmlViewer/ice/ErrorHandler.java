/*
 * Listens for viewport property changes and turns a failed content load into an HTML error report
 * shown in that viewport. propertyChange takes the failed ContentLoader from the event's old value
 * and the Viewport from its source, and picks a message by the type of the loader's exception.
 * Each failure that has a viewport is also recorded in the HTMLCONNERR trace.
 * show_connection_report renders a new escaped page through the StormBase given to the
 * constructor. append_connection_report adds a heading to the existing document and falls back to
 * a new page when it cannot.
 */
package com.sap.components.controls.htmlViewer.ice;

import com.sap.platin.trace.T;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.DElement;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.Viewport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

class ErrorHandler implements PropertyChangeListener {
  /**
   * Engine that renders replacement error pages into a viewport addressed by its id.
   */
  private StormBase mStorm;

  public ErrorHandler(StormBase s) {
    mStorm = s;
  }

  /**
   * Parses the given HTML into the viewport's current pilot, using the platform default charset
   * for the bytes; with no pilot, the text is traced as an error instead.
   */
  private void renderString(Viewport vp, String s) {
    ByteArrayInputStream mip = new ByteArrayInputStream(s.getBytes());
    ContentLoader newLoader = new ContentLoader(null, mip, "text/html");
    try {
      Pilot pilot = vp.getPilot();
      if (pilot != null) {
        pilot.parse(newLoader);
      } else {
        T.raceError(
          "Error during content loading on viewport "
            + vp.getId()
            + ": "
            + s);
      }
    } catch (IOException ex) {
      System.out.println(ex);
    }
  }

  public void propertyChange(PropertyChangeEvent e) {
    String name = e.getPropertyName();
    // Only the contentLoading property matters, and only when its new value is the string error;
    // the failed loader arrives as the old value.
    if (name.equals("contentLoading")) {
      String s = (String) e.getNewValue();
      if (s.equals("error")) {
        ContentLoader cl = (ContentLoader)e.getOldValue();
        Viewport view = (Viewport)e.getSource();

        if (cl != null) {

            URL url = cl.getURL();
            String urlString = url != null ? url.toExternalForm() : "-null-";

            Exception ex = cl.getException();

// Without a viewport there is nowhere to show a report, so the failure is only traced and the
// HTMLCONNERR record below is skipped.
if (view == null) {
    T.raceError("ErrorHandler.propertyChange() - no view to show error message for URL " +
            urlString +
            ", error occured: " + ex.getMessage());        
   return;
}


            // NoRouteToHostException is tested before SocketException because it extends
            // SocketException; reversing the order would send it to the append branch.
            if (ex instanceof UnknownHostException)
            {
          
                show_connection_report(
                  view,
                  "The host "
                    + urlString
                    + " does not exist.\n"
                    + "Please check the spelling or your access to the Internet."
                    );
            }

            else if (ex instanceof MalformedURLException) {
                
              show_connection_report(view, "The URL you specified "
                + urlString
                + " could not be interpreted accordingly!\n" 
                + ex.getMessage());
            }
        
            else if (ex instanceof NoRouteToHostException) {
                show_connection_report(
                        view,
                        "Impossible to connect to the URL "
                          + urlString
                          + ".\n"
                          + "The server responded with:\n"
                          + ex.getMessage());
            }
            
            else if (ex instanceof SocketException) {
                // For other socket errors the message is added below the current page when
                // possible, instead of replacing the page.
                append_connection_report(
                        view,
                        "Impossible to connect to the URL "
                          + urlString
                          + ".\n"
                          + "The server responded with:\n"
                          + ex.getMessage());
            }

            else {
                // Any other exception type gets a generic message that names only the URL.
                show_connection_report(view, "Impossible to open the connection with the URL: " + urlString);
            }
             
            // Record error in trace (HTMLCONNERR)
            T.race("HTMLCONNERR", ex.getClass().getName() 
                                   + " occured when trying to load url " 
                                   + urlString 
                                   + ", message: " +ex.getMessage());              
            
        } else {
            T.raceError("ErrorHandler.propertyChange() - ContentLoader is null");
        }
        
      }
    }
  }
  
  /**
   * Appends an h4 with the text to the body of an HTML document and refreshes the pilot.
   * createTextNode inserts the text literally, so no escaping is needed on this path.
   */
  private void append_connection_report(Viewport view, String text) {
      boolean appended = false;
      Pilot p = view.getPilot();
      if (p instanceof ThePilot) {
          ThePilot phtml = (ThePilot) p;
          DDocument doc = phtml.getDocument();
          DElement body = doc.getBody();
          if (body != null) {
              DElement h4 = doc.createElement("h4");
              body.appendChild(h4);
              h4.appendChild(doc.createTextNode(text));
              phtml.refresh();
              appended = true;
          }
      }
      // Falls back when the pilot is not an HTML pilot or the document has no body.
      if (!appended)
          show_connection_report(view, text);
  }


  private void show_connection_report(Viewport view, String text) {
    // The text is escaped because it embeds URLs and exception messages in markup.
    String msg =
      "<html><body><H4>" + escapeHtml(text) + "<BR></H4></body></html>";
    
    ByteArrayInputStream is = new ByteArrayInputStream(msg.getBytes());
    ContentLoader newLoader = new ContentLoader(null, is, "text/html");
    // Rendering through StormBase replaces the whole content of the viewport with this id.
    mStorm.renderContent(newLoader, view.getId());
  }

  /**
   * Null input returns null. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
   */
  private static String escapeHtml(String s) {
    if (s == null) {
      return null;
    }
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
