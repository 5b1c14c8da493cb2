/*
 * Checks that the program's URL schemes open data held by a ControlSession. For each scheme, with
 * and without a "gui" prefix, the test puts data into the session under the URL and registers the
 * URL to an HTML viewer control. Opening it must then give a connection of the expected class,
 * with that data and its content type. It runs on the Swing event thread and closes the session in
 * a finally block.
 */
package com.sap.guiservices.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.components.controls.htmlViewer.SapHtmlViewer;
import com.sap.guiservices.ControlSession;
import com.sap.guiservices.GuiServiceFactory;
import com.sap.guiservices.GuiServiceUserI;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SAPStreamHandlerProviderTest {

  @Test
  void theProgramsSchemesOpenTheDataOfTheirControl() throws Exception {
    ControlSession[] ses = new ControlSession[1];
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          ses[0] = new ControlSession();
          // the control whose data the URLs name; its shell registers it with the control manager
          GuiServiceUserI viewer = (GuiServiceUserI) ses[0].createShell(1, SapHtmlViewer.class.getName(), 200, 100).getBean();
          // Each row pairs a scheme with the simple class name expected for its connection,
          // whether the URL is opened with or without the gui prefix.
          String[][] schemes = {
            { "sapr3", "guisapr3URLConnection" },
            { "saphtml", "guisaphtmlURLConnection" },
            { "saphtmlp", "guisaphtmlpURLConnection" },
          };
          int n = 0;
          for (String[] scheme : schemes) {
            for (String prefix : new String[] { "", "gui" }) {
              // n makes each of the 3 × 2 = 6 URLs distinct (page0 to page5). Data is stored and
              // registered under the URL without the prefix, yet opening prefix + url reaches the
              // same bytes.
              String url = scheme[0] + "://STANDIN/page" + (n++) + ".htm";
              String body = "<p>" + prefix + url + "</p>";
              ses[0].putData(url, "text/html", body.getBytes(StandardCharsets.UTF_8));
              GuiServiceFactory.registerServiceUser(url, viewer);
              URLConnection con = new URL(prefix + url).openConnection();
              assertEquals(scheme[1], con.getClass().getSimpleName(), prefix + url);
              assertEquals(body, new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8), prefix + url);
              assertEquals("text/html", con.getContentType(), prefix + url);
            }
          }
          // a URL of the control whose data the back-end has not sent
          GuiServiceFactory.registerServiceUser("saphtml://STANDIN/missing.htm", viewer);
          // A registered URL for which no data was put into the session fails with IOException
          // when its stream is read.
          assertThrows(IOException.class, () -> new URL("saphtml://STANDIN/missing.htm").openConnection().getInputStream());

          // sapevent: no data, the event text is the content
          URLConnection event = new URL("sapevent:GO?x=1").openConnection();
          assertEquals("application/external", event.getContentType());
          assertEquals("GO?x=1", event.getContent());
          // The viewer is unregistered from the factory before the session is closed.
          GuiServiceFactory.removeServiceUser(viewer);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      });
    } finally {
      SwingUtilities.invokeAndWait(() -> {
        try {
          if (ses[0] != null) {
            ses[0].close();
          }
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      });
    }
  }
}
