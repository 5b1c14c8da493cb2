package com.sap.platin.base.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.logon.PadProcess;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The items of the logon pad's menus open their windows: trace options, statistics, about,
 * preferences and the connection document chooser.
 */
class PadMenuTest {

  @TempDir
  File home;

  @Test
  void menuItemsOpenTheirWindows() throws Exception {
    assertEquals("[Trace Options, Statistics, About SAP GUI for Java, Preferences, Open Connectiondata Document...]",
        PadProcess.run(home, PadMenuTest.class, "openWindows").result());
  }

  /** Scenario: chooses the menu items one after another and lists the titles of the windows that came up. */
  static String openWindows() throws Exception {
    List<String> titles = new ArrayList<String>();
    String[][] items = {{"File", "Trace..."}, {"File", "Statistics..."}, {"Help", "About"}, {"File", "Preferences..."},
        {"File", "Open Connectiondata Document..."}};
    for (String[] item : items) {
      int before = titles.size();
      PadProcess.menu(item);
      PadProcess.waitFor(() -> {
        for (Window w : Window.getWindows()) {
          String title = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
          if (w.isShowing() && w != PadProcess.pad() && title != null && !titles.contains(title)) {
            titles.add(title);
          }
        }
        return titles.size() > before;
      });
    }
    return titles.toString();
  }
}
