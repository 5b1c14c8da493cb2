/*
 * Sets up a session from two XBCML pages in a row, where the same child window W1 carries a
 * different view and title each time. It then checks that the window's dialog shows the second
 * page's title and text. page builds each document, and find searches the component tree.
 */
package com.sap.platin.wdp.mgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.wdp.awt.WdpTextViewRenderer;
import com.sap.platin.wdp.session.WdpSession;
import com.sap.xml.XMLNode;

import java.awt.Component;
import java.awt.Container;
import java.io.StringReader;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class WdpWindowManagerTest {

  /**
   * Builds a page with the view MAIN plus one view named popupView. W1 names W0 as its parent;
   * only the popup view's id and the window title change between calls.
   */
  private static String page(String popupView, String popupTitle) {
    return "<XBCML xmlns:SAP=\"SAP\" version=\"2\"><Views>"
        + "<View id=\"MAIN\" name=\"MAIN\"><TransparentContainer id=\"ROOT\"><TextView id=\"T0\" text=\"Main\"/></TransparentContainer></View>"
        + "<View id=\"" + popupView + "\" name=\"" + popupView + "\"><TransparentContainer id=\"R" + popupView + "\">"
        + "<TextView id=\"T" + popupView + "\" text=\"" + popupView + "\"/></TransparentContainer></View>"
        + "</Views><Windows><Window id=\"W0\" viewId=\"MAIN\" title=\"Main\"/>"
        + "<Window id=\"W1\" parentId=\"W0\" viewId=\"" + popupView + "\" title=\"" + popupTitle + "\"/></Windows></XBCML>";
  }

  @Test
  void aModalWindowSentAgainWithOtherContentShowsTheNewContent() throws Exception {
    String[] shown = new String[1];
    // Session setup and reading the Swing components happen on the event thread; the result comes
    // out through an array because a lambda can only capture effectively final locals.
    SwingUtilities.invokeAndWait(() -> {
      WdpSession session = new WdpSession();
      try {
        session.setupFromXML(XMLNode.parseFrom(new StringReader(page("STEP1", "Step 1"))));
        session.setupFromXML(XMLNode.parseFrom(new StringReader(page("STEP2", "Step 2"))));
        // The cast expects the first window the manager holds to be the popup's dialog.
        JDialog dialog = (JDialog) session.getWindowManager().getWindows().get(0).getAWTComponent();
        shown[0] = dialog.getTitle() + " " + find(dialog, WdpTextViewRenderer.class).getText();
      }
      catch (Exception e) {
        // Runnable cannot throw checked exceptions, so they are wrapped.
        throw new RuntimeException(e);
      }
      finally {
        // Disposes every window of the VM, also on failure, so no dialog outlives the test.
        for (java.awt.Window w : java.awt.Window.getWindows()) {
          w.dispose();
        }
      }
    });
    // Expected value: the second page's window title followed by its TextView text, which the page
    // sets to the view id.
    assertEquals("Step 2 STEP2", shown[0]);
  }

  /**
   * Depth-first, pre-order search that returns the first component that is an instance of type, or
   * null if none is.
   */
  private static <T> T find(Component c, Class<T> type) {
    if (type.isInstance(c)) {
      return type.cast(c);
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        T found = find(k, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
