/*
 * The test VM starts one child VM on this class's main, waits for it and keeps its output lines;
 * each test looks up the line for one group and compares it whole. In the child, main connects to
 * a new WdpBackend for each group in turn, waits for the page and describes the drawn controls. It
 * then presses the controls that send events through press and prints the requests the backend
 * received, followed by the state read by after. find, collect and ui walk the component tree by
 * class or by reflection, and every read or press of a component runs on the event thread via
 * invokeAndWait.
 */
package com.sap.platin.wdp.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.wdp.awt.activeComponent.WdpActiveComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import wdpbackend.WdpBackend;

/**
 * The pages of the control groups of the web-UI stand-in, shown by the program (in one new VM on a
 * fresh home folder): each control draws with its web-UI delegate, and a press in a control sends
 * its event to the stand-in.
 */
class WdpControlGroupsTest {

  @TempDir
  static File home;

  /**
   * Written once by showTheGroupPages and only read by the tests.
   */
  private static List<String> lines;

  @BeforeAll
  static void showTheGroupPages() throws Exception {
    // The javafx.properties resource is copied into a folder that the child gets as --module-path.
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    File out = new File(home, "out.txt");
    List<String> command = new ArrayList<String>();
    command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    // The --add-exports options of this VM are passed on to the child unchanged.
    for (String arg : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
      if (arg.startsWith("--add-exports")) {
        command.add(arg);
      }
    }
    // No program arguments: main goes through all groups in one run.
    command.addAll(List.of("--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), WdpControlGroupsTest.class.getName()));
    Process p = new ProcessBuilder(command).redirectOutput(out).redirectError(new File(home, "err.txt")).start();
    // After 180 seconds the child is killed; lines printed by then are still read, so groups
    // finished before that still pass.
    if (!p.waitFor(180, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    lines = Files.readAllLines(out.toPath());
  }

  /**
   * Returns the first line starting with the group name and a colon, or null when there is none,
   * in which case the test fails comparing its text against null.
   */
  private static String line(String group) {
    for (String l : lines) {
      if (l.startsWith(group + ":")) {
        return l;
      }
    }
    return null;
  }

  @Test
  void choiceControlsDrawTheirGlyphsAndEntriesSendTheirChoiceAndKeepItAfterThePage() {
    // Each line has up to three parts split by " | ": the drawn controls with their delegates and
    // details, then the requests in the order the backend got them, then the state after the
    // presses.
    assertEquals("choice: WdpCheckBoxRenderer:WdpCheckBoxUI[glyph] WdpRadioButtonRenderer[glyph] WdpDropDownByKey:WdpComboBoxUI[Apple, Pear, Plum][arrow]"
        + " WdpItemListBox[Apple, Pear, Plum] | RB ValueChange {selectedKey=K1}, RB onSelect {key=K1}, CB ValueChange {checked=false},"
        + " CB onToggle {checked=false}, DD ValueChange {selectedKey=K3}, DD onSelect {key=K3}, IL onLeadSelect {index=1}"
        + " | unchecked, Plum, item [1] highlighted, entry highlighted", line("choice"));
  }

  @Test
  void navigationControlsDrawTheirRepeatedStepsAndTheirStepsSendTheirIdsAndTheLinkItsAction() {
    // No third part, because after adds nothing for this group.
    assertEquals("navigation: WdpBreadCrumbRenderer:WdpBreadCrumbUI[Home, Orders, Apple, Pear, Plum] WdpPhaseIndicator:WdpPhaseIndicatorUI[Start, End, Apple, Pear, Plum]"
        + " WdpLinkRenderer:WdpLinkToActionUI WdpRoadMapRenderer:WdpRoadMapUI[First, Second, Apple, Pear, Plum]"
        + " | PI ValueChange {selectedPhase=P2}, PI onSelect {phase=P2, nodeElement=}, BC onSelect {nodeElement=, step=S2},"
        + " RM ValueChange {selectedStep=2}, RM onSelect {step=2}, LK onAction {}",
        line("navigation"));
  }

  @Test
  void aClickOnACopyOfAMultiplePhaseOrBreadCrumbStepNamesItsElementOfTheDataSource() {
    // Printed from the navigation run, with only the requests that the two copy presses added.
    assertEquals("copies: PI ValueChange {selectedPhase=MP}, PI onSelect {phase=MP, nodeElement=ITEMS.2}, BC onSelect {nodeElement=ITEMS.1, step=MS.1}",
        line("copies"));
  }

  @Test
  void displayControlsDrawTheImageIsLoadedFromTheServerAndTheTreeShowsItsBoundNodes() {
    // [16] is the image's icon width, the one request comes from expanding row 1, and "whole"
    // means the tree's visible area covers its preferred size.
    assertEquals("display: WdpCaptionRenderer:WdpCaptionRendererUI WdpImageRenderer[16] WdpProgressIndicator:WdpProgressIndicatorUI[40%]"
        + " WdpLegend:WdpLegendUI[Open, Apple, Pear, Plum] WdpFileDownloadRenderer:WdpFileDownloadUI WdpTree:WdpTreeContainerUI[Apple, Pear, Plum] | TN onLoadChildren {path=ITEMS.0} | tree whole", line("display"));
  }

  @Test
  void expandingATreeNodeShowsItsChildrenFromTheContextAskingTheServerOnlyWhenTheyAreNotThere() {
    // The request count covers the whole display run, so a count of 1 after collapsing and
    // expanding again means the second expansion sent nothing.
    assertEquals("tree: Apple [Apple.1, Apple.2] expanded, 1 request", line("tree"));
  }

  @Test
  void dateNavigatorDrawsAndSendsTheNewStartDate() {
    String line = line("date");
    // the dates sent depend on today
    assertEquals("date: WdpDateNavigator:WdpDateNavigatorUI | DN ValueChange {startsWith=}, DN onStartDateChanged {startDate=}",
        line == null ? null : line.replaceAll("=[0-9/.-]+\\}", "=}"));
  }

  @Test
  void containersShowTheirChildrenInTheirFramesTheTrayCollapsesAndExpandsAndAButtonInTheToolBarSendsItsAction() {
    assertEquals("containers: WdpGroupBox:WdpGroupBoxUI[1 framed] WdpTray:WdpTrayUI[header][WdpItemListBox, WdpLabelRenderer] WdpToolBar:WdpToolBarUI[1]"
        + " | TBB onAction {} | tray collapsed[], expanded[WdpItemListBox, WdpLabelRenderer]", line("containers"));
  }

  @Test
  void activeComponentsHostTheAppletThatTheServerNamesLoadedFromItsJar() {
    // Here no request list is printed: only whether a request for acf.jar arrived and whether the
    // applet class loads from the class path.
    assertEquals("active: WdpActiveComponent[Gantt chart from acf.jar] WdpActiveComponent[Network graph from acf.jar] | acf.jar served,"
        + " not on the class path", line("active"));
  }

  /**
   * Runs in the new VM: shows the page of each group, prints the views drawn (class, web-UI
   * delegate, [number of parts or image width]), presses the controls that send events, each after
   * the page of the one before is back, and prints what the stand-in got.
   */
  public static void main(String[] args) throws Exception {
    // the program's look and feel, as its start installs it
    javax.swing.UIManager.setLookAndFeel(new com.sap.platin.base.plaf.DesignLookAndFeel());
    // Six groups; "copies" and "tree" are extra lines printed during the navigation and display
    // runs.
    for (String group : new String[] { "choice", "navigation", "display", "date", "containers", "active" }) {
      // A new backend for each group, so its received list holds only that group's requests.
      WdpBackend backend = new WdpBackend(0);
      String conn = "conn=" + backend.getUrl() + "?group=" + group + "&prot=WDPhttp&enc=WDPxml";
      // The connection is created on the event thread; the wait below then looks for a frame
      // titled with the group name.
      SwingUtilities.invokeAndWait(() -> GuiApplication.currentApplication()
          .createConnection(BasicConnectionDocument.createConnectionDocument(conn, group)));
      JFrame[] frame = new JFrame[1];
      // Up to 300 tries 100 ms apart (30 s) for a showing JFrame titled with the group that
      // already holds a WdpTransparentContainer.
      for (int i = 0; i < 300 && frame[0] == null; i++) {
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(() -> {
          for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof JFrame && group.equals(((JFrame) w).getTitle()) && find(w, WdpTransparentContainer.class) != null) {
              frame[0] = (JFrame) w;
            }
          }
        });
      }
      if (group.equals("active")) {
        // the applets come after the page, from the jar the page names
        for (int i = 0; i < 300 && !appletsShown(frame[0]); i++) {
          Thread.sleep(100);
        }
      }
      StringBuilder shown = new StringBuilder(group + ":");
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : find(frame[0], WdpTransparentContainer.class).getComponents()) {
          // Text views and controls with no width or height are left out, so only drawn controls
          // are listed.
          if (c instanceof WdpTextViewRenderer || c.getWidth() == 0 || c.getHeight() == 0) {
            continue;
          }
          shown.append(' ').append(c.getClass().getSimpleName());
          // The delegate is named only for Wdp classes whose UI class id starts with "Wdp", e.g.
          // "WdpCheckBoxRenderer:WdpCheckBoxUI"; WdpRadioButtonRenderer appears without one.
          if (c.getClass().getSimpleName().startsWith("Wdp") && ((JComponent) c).getUIClassID().startsWith("Wdp")) {
            shown.append(':').append(ui((JComponent) c));
          }
          if (c instanceof WdpBreadCrumbRenderer || c instanceof WdpPhaseIndicator || c instanceof WdpLegend || c instanceof WdpRoadMapRenderer) {
            // the texts of the steps, phases, items: those repeated for the elements of the data source among them
            List<String> texts = new ArrayList<String>();
            for (Component k : ((Container) c).getComponents()) {
              // A road-map step gives the text of its label and road-map points are skipped; any
              // other child gives the text of its first button, or, when it has none, its own
              // label text.
              if (k instanceof WdpRoadMapStepRenderer) {
                texts.add(find(k, javax.swing.JLabel.class).getText());
              }
              else if (!(k instanceof WdpRoadMapPoint)) {
                AbstractButton b = find(k, AbstractButton.class);
                texts.add(b != null ? b.getText() : ((javax.swing.JLabel) k).getText());
              }
            }
            shown.append(texts);
          }
          if (c instanceof WdpGroupBox) {
            // Component 0 is the group box body: its child count, followed by " framed" when it
            // has a border, e.g. "[1 framed]".
            Container body = (Container) ((Container) c).getComponent(0);
            shown.append('[').append(body.getComponentCount()).append(((JComponent) body).getBorder() != null ? " framed]" : "]");
          }
          if (c instanceof WdpTray) {
            // The header counts as shown when the tray's toggle button has a height; trayShows
            // adds the children that show.
            shown.append(find(c, WdpTray.WdpTrayButton.class).getHeight() > 0 ? "[header]" : "[no header]").append(trayShows((WdpTray) c));
          }
          if (c instanceof WdpCheckBoxRenderer) {
            // The glyph is asked of the check box's UI through getIcon, not of the component.
            shown.append(((WdpAbstractCheckBoxUI) ((WdpCheckBoxRenderer) c).getUI()).getIcon((WdpCheckBoxRenderer) c) != null ? "[glyph]" : "[no glyph]");
          }
          if (c instanceof WdpRadioButtonRenderer) {
            shown.append(((WdpRadioButtonRenderer) c).getIcon() != null ? "[glyph]" : "[no glyph]");
          }
          if (c instanceof WdpDropDownByKey) {
            List<Object> texts = new ArrayList<Object>();
            for (int i = 0; i < ((WdpDropDownByKey) c).getItemCount(); i++) {
              texts.add(((WdpDropDownByKey) c).getItemAt(i).toString());
            }
            shown.append(texts);
            // the arrow glyph as drawn: a dark point in the slot at the right of the arrow button
            JComponent arrow = find(c, com.sap.platin.wdp.plaf.ur.WdpComboBoxButton.class);
            // The arrow button is painted into an image of its own size for the scan below.
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(arrow.getWidth(), arrow.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            arrow.paint(g);
            g.dispose();
            boolean glyph = false;
            // Columns from width − 14 up to width − 3, over every row; & 0xFF keeps the blue byte
            // of a TYPE_INT_RGB pixel, and a single pixel below 0x60 counts as the glyph.
            for (int x = arrow.getWidth() - 14; x < arrow.getWidth() - 2; x++) {
              for (int y = 0; y < arrow.getHeight(); y++) {
                glyph |= (image.getRGB(x, y) & 0xFF) < 0x60;
              }
            }
            shown.append(glyph ? "[arrow]" : "[no arrow]");
          }
          if (c instanceof WdpProgressIndicator) {
            // E.g. "[40%]" when the progress indicator paints its string.
            shown.append(((WdpProgressIndicator) c).isStringPainted() ? "[" + ((WdpProgressIndicator) c).getString() + "]" : "[no text]");
          }
          if (c instanceof WdpActiveComponent) {
            shown.append(applet((WdpActiveComponent) c));
          }
          if (c instanceof WdpItemListBox) {
            // The list box shows a JTable in its viewport; column 0 of each row gives the item
            // text.
            TableModel items = ((JTable) ((WdpItemListBox) c).getViewport().getView()).getModel();
            List<Object> texts = new ArrayList<Object>();
            for (int i = 0; i < items.getRowCount(); i++) {
              texts.add(items.getValueAt(i, 0));
            }
            shown.append(texts);
          }
          if (c instanceof WdpTree) {
            // The root's children as their toString texts.
            TreeNode root = (TreeNode) ((WdpTree) c).getTree().getModel().getRoot();
            List<Object> texts = new ArrayList<Object>();
            for (int i = 0; i < root.getChildCount(); i++) {
              texts.add(root.getChildAt(i));
            }
            shown.append(texts);
          }
          if (c instanceof WdpToolBar) {
            // The number of components in the left part of the tool bar.
            shown.append('[').append(((WdpToolBar) c).getLeftToolBar().getComponentCount()).append(']');
          }
          if (c instanceof WdpImageRenderer) {
            // The icon width, or 0 without an icon, e.g. "[16]".
            shown.append('[').append(((WdpImageRenderer) c).getIcon() != null ? ((WdpImageRenderer) c).getIcon().getIconWidth() : 0).append(']');
          }
        }
      });
      // Pressing comes after the description, so the first part shows the page as first drawn.
      press(frame[0], group, backend);
      if (group.equals("active")) {
        // For "active" the request list is replaced by two facts: whether any request names
        // acf.jar, and whether the applet class is on the class path.
        System.out.println(shown + " | " + (backend.received.contains("acf.jar") ? "acf.jar served" : "no jar") + ", " + classPath());
      }
      else {
        System.out.println(shown + " | " + String.join(", ", backend.received) + after(frame[0], group));
      }
      if (group.equals("navigation")) {
        int before = backend.received.size();
        // The copy presses run on the page left by the navigation presses; before marks where
        // their requests start.
        press(frame[0], "copies", backend);
        System.out.println("copies: " + String.join(", ", backend.received.subList(before, backend.received.size())));
      }
      if (group.equals("display")) {
        // expanded again: the children are in the context now
        SwingUtilities.invokeAndWait(() -> {
          // Row 1 is the node that press expanded; it is collapsed and expanded once more.
          find(frame[0], WdpTree.class).getTree().collapseRow(1);
          find(frame[0], WdpTree.class).getTree().expandRow(1);
        });
        // A pause for any request the expansion might send before the count is taken.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> {
          JTree tree = find(frame[0], WdpTree.class).getTree();
          TreeNode apple = ((TreeNode) tree.getModel().getRoot()).getChildAt(0);
          List<Object> children = new ArrayList<Object>();
          for (int i = 0; i < apple.getChildCount(); i++) {
            children.add(apple.getChildAt(i));
          }
          System.out.println("tree: " + apple + " " + children + (tree.isExpanded(1) ? " expanded, " : " collapsed, ") + backend.received.size() + " request");
        });
      }
      // The window is closed as a user would close it, then up to 10 s are given for the logoff
      // request before the backend stops.
      SwingUtilities.invokeAndWait(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
      for (int i = 0; i < 100 && !backend.received.contains("logoff"); i++) {
        Thread.sleep(100);
      }
      backend.stop();
    }
    // halt ends the VM at once without running shutdown hooks, so output is flushed first.
    System.out.flush();
    Runtime.getRuntime().halt(0);
  }

  /** Presses the controls of the group that send events, one after the other, each once the page is back. */
  private static void press(JFrame frame, String group, WdpBackend backend) throws Exception {
    // The presses are collected as tasks and run one at a time on the event thread.
    List<Runnable> presses = new ArrayList<Runnable>();
    if (group.equals("choice")) {
      presses.add(() -> find(frame, WdpRadioButtonRenderer.class).doClick());
      presses.add(() -> find(frame, WdpCheckBoxRenderer.class).doClick());
      // Index 2 is the third entry, "Plum", which is sent as key K3.
      presses.add(() -> find(frame, WdpDropDownByKey.class).setSelectedIndex(2));
      // Selecting row 1 sends "IL onLeadSelect {index=1}".
      presses.add(() -> ((JTable) find(frame, WdpItemListBox.class).getViewport().getView()).setRowSelectionInterval(1, 1));
    }
    else if (group.equals("navigation")) {
      // Phase component 1 sends P2, bread crumb component 1 sends S2, and road-map step 1 sends
      // step 2.
      presses.add(() -> ((WdpPhase) find(frame, WdpPhaseIndicator.class).getComponent(1)).getButton().doClick());
      presses.add(() -> ((AbstractButton) ((Container) find(frame, WdpBreadCrumbRenderer.class).getComponent(1)).getComponent(0)).doClick());
      presses.add(() -> find(frame, WdpRoadMapRenderer.class).getStep(1).getButton().doClick());
      presses.add(() -> find(frame, WdpLinkRenderer.class).doClick());
    }
    else if (group.equals("copies")) {
      // the phase "Plum" and the bread crumb step "Pear", copies for the elements of ITEMS
      presses.add(() -> ((WdpPhase) find(frame, WdpPhaseIndicator.class).getComponent(4)).getButton().doClick());
      // These copies send ITEMS.2 for the phase and ITEMS.1 for the bread crumb step as their node
      // elements.
      presses.add(() -> ((AbstractButton) ((Container) find(frame, WdpBreadCrumbRenderer.class).getComponent(3)).getComponent(0)).doClick());
    }
    else if (group.equals("display")) {
      // Row 1, just below the root, is "Apple"; expanding it sends onLoadChildren for ITEMS.0.
      presses.add(() -> find(frame, WdpTree.class).getTree().expandRow(1));
    }
    else if (group.equals("containers")) {
      // The first WdpButtonRenderer inside the tool bar.
      presses.add(() -> find(find(frame, WdpToolBar.class), WdpButtonRenderer.class).doClick());
    }
    else if (group.equals("date")) {
      // The first button inside the date navigator; the date it sends depends on today.
      presses.add(() -> find(find(frame, WdpDateNavigator.class), AbstractButton.class).doClick());
    }
    // After each press: up to 10 s for a new request, up to 10 s for the frame to take input
    // again, then 300 ms more before the next press.
    for (Runnable r : presses) {
      int before = backend.received.size();
      SwingUtilities.invokeAndWait(r);
      for (int i = 0; i < 100 && backend.received.size() == before; i++) {
        Thread.sleep(100);
      }
      // the next page is shown when the window takes input again
      for (int i = 0; i < 100 && !frame.isEnabled(); i++) {
        Thread.sleep(100);
      }
      Thread.sleep(300);
    }
  }

  /** The state after the presses, once the page that followed them is shown; "" for a group without one. */
  private static String after(JFrame frame, String group) throws Exception {
    StringBuilder after = new StringBuilder();
    SwingUtilities.invokeAndWait(() -> {
      if (group.equals("choice")) {
        JTable items = (JTable) find(frame, WdpItemListBox.class).getViewport().getView();
        // the item as drawn: in the colour of the selection
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(items.getWidth(), items.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        items.paint(g);
        g.dispose();
        // A point three pixels from the right edge and one and a half row heights down lies in row
        // 1; e.g. a row height of 20 gives y = 30.
        boolean highlighted = image.getRGB(items.getWidth() - 3, items.getRowHeight() * 3 / 2) == items.getSelectionBackground().getRGB();
        after.append(" | ").append(find(frame, WdpCheckBoxRenderer.class).isSelected() ? "checked, " : "unchecked, ")
            .append(find(frame, WdpDropDownByKey.class).getSelectedItem()).append(", item ").append(java.util.Arrays.toString(items.getSelectedRows()))
            .append(highlighted ? " highlighted" : " not highlighted");
        // the chosen entry as the drop-down's list draws it: on the colour of the selection
        WdpDropDownByKey box = find(frame, WdpDropDownByKey.class);
        // The drop-down's popup list comes from the UI's accessible child 0. The renderer paints
        // the selected entry as selected into a 40 by 16 image, and the point (38, 8) is compared
        // with the list's selection colour.
        javax.swing.JList<?> list = ((javax.swing.plaf.basic.ComboPopup) box.getUI().getAccessibleChild(box, 0)).getList();
        Component entry = box.getRenderer().getListCellRendererComponent((javax.swing.JList) list, box.getSelectedItem(), box.getSelectedIndex(), true, false);
        entry.setSize(40, 16);
        image = new java.awt.image.BufferedImage(40, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();
        entry.paint(g);
        g.dispose();
        after.append(image.getRGB(38, 8) == list.getSelectionBackground().getRGB() ? ", entry highlighted" : ", entry not highlighted");
      }
      if (group.equals("display")) {
        // the page with the children grew the window around them
        JTree tree = find(frame, WdpTree.class).getTree();
        // "whole" when the visible part of the tree is at least its preferred size both ways,
        // otherwise "cut".
        java.awt.Rectangle shown = tree.getVisibleRect();
        after.append(" | tree ").append(shown.width >= tree.getPreferredSize().width && shown.height >= tree.getPreferredSize().height ? "whole" : "cut");
      }
      if (group.equals("containers")) {
        // the header of the tray collapses it and expands it again
        WdpTray tray = find(frame, WdpTray.class);
        // The tray header is clicked twice; the state and the showing children are written after
        // each click.
        find(tray, WdpTray.WdpTrayButton.class).doClick();
        after.append(" | tray ").append(tray.isExpanded() ? "expanded" : "collapsed").append(trayShows(tray));
        find(tray, WdpTray.WdpTrayButton.class).doClick();
        after.append(", ").append(tray.isExpanded() ? "expanded" : "collapsed").append(trayShows(tray));
      }
    });
    return after.toString();
  }

  /** The children of the tray that show, with a size of their own. */
  private static List<String> trayShows(WdpTray tray) {
    List<String> children = new ArrayList<String>();
    // Component 1 of the tray holds its content; only children that show and have a size count.
    for (Component k : ((Container) tray.getComponent(1)).getComponents()) {
      if (k.isShowing() && k.getWidth() > 0 && k.getHeight() > 0) {
        children.add(k.getClass().getSimpleName());
      }
    }
    return children;
  }

  private static boolean appletsShown(JFrame frame) throws Exception {
    // True only when exactly two WdpActiveComponent views exist and each holds one child of
    // nonzero width.
    boolean[] shown = new boolean[] { true };
    SwingUtilities.invokeAndWait(() -> {
      List<WdpActiveComponent> views = new ArrayList<WdpActiveComponent>();
      collect(frame, WdpActiveComponent.class, views);
      shown[0] = views.size() == 2;
      for (WdpActiveComponent view : views) {
        shown[0] &= view.getComponentCount() == 1 && view.getComponent(0).getWidth() > 0;
      }
    });
    return shown[0];
  }

  /** The label of the applet the view shows and the jar it came from. */
  private static String applet(WdpActiveComponent view) {
    // A view with no child has no applet yet.
    if (view.getComponentCount() == 0) {
      return "[no applet]";
    }
    Component applet = view.getComponent(0);
    try {
      // The applet class comes from its own URLClassLoader, so getLabel is called by reflection.
      // The last URL of that loader, cut to its file name, names the jar, e.g. ".../acf.jar" gives
      // "acf.jar".
      String label = (String) applet.getClass().getMethod("getLabel").invoke(applet);
      java.net.URL[] urls = ((java.net.URLClassLoader) applet.getClass().getClassLoader()).getURLs();
      return "[" + label + " from " + urls[urls.length - 1].getPath().replaceAll(".*/", "") + "]";
    }
    catch (Exception e) {
      // A failure becomes the exception's text in brackets, so it shows in the compared line.
      return "[" + e + "]";
    }
  }

  /** Whether the applet class is on the program's class path (it must come from the jar only). */
  private static String classPath() {
    try {
      // Loads through the class path of the child VM; the expected answer is "not on the class
      // path".
      Class.forName("com.sap.tc.webdynpro.ace.AcfApplet");
      return "on the class path";
    }
    catch (ClassNotFoundException e) {
      return "not on the class path";
    }
  }

  /**
   * Depth-first, the component itself first, collecting every match.
   */
  private static <T> void collect(Component c, Class<T> type, List<T> found) {
    if (type.isInstance(c)) {
      found.add(type.cast(c));
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        collect(k, type, found);
      }
    }
  }

  /**
   * getUI is found by reflection on the runtime class; the result is "none" when the call fails or
   * returns null.
   */
  private static String ui(JComponent c) {
    try {
      Object ui = c.getClass().getMethod("getUI").invoke(c);
      return ui != null ? ui.getClass().getSimpleName() : "none";
    }
    catch (Exception e) {
      return "none";
    }
  }

  /**
   * Depth-first, the component itself first; returns the first match, or null when none is found,
   * also when c is null.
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
