package com.sap.platin.wdp.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.BasicConnectionDocument;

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

  private static List<String> lines;

  @BeforeAll
  static void showTheGroupPages() throws Exception {
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    File out = new File(home, "out.txt");
    List<String> command = new ArrayList<String>();
    command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    for (String arg : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
      if (arg.startsWith("--add-exports")) {
        command.add(arg);
      }
    }
    command.addAll(List.of("--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), WdpControlGroupsTest.class.getName()));
    Process p = new ProcessBuilder(command).redirectOutput(out).redirectError(new File(home, "err.txt")).start();
    if (!p.waitFor(180, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    lines = Files.readAllLines(out.toPath());
  }

  private static String line(String group) {
    for (String l : lines) {
      if (l.startsWith(group + ":")) {
        return l;
      }
    }
    return null;
  }

  @Test
  void choiceControlsDrawTheItemListBoxShowsItsBoundItemsAndTheRadioButtonSendsItsKey() {
    assertEquals("choice: WdpCheckBoxRenderer:WdpCheckBoxUI WdpRadioButtonRenderer WdpDropDownByKey:WdpComboBoxUI"
        + " WdpItemListBox[Apple, Pear, Plum] | RB ValueChange {selectedKey=K1}, RB onSelect {key=K1}", line("choice"));
  }

  @Test
  void navigationControlsDrawAndTheirStepsSendTheirIds() {
    assertEquals("navigation: WdpBreadCrumbRenderer:WdpBreadCrumbUI[2] WdpPhaseIndicator:WdpPhaseIndicatorUI[2] WdpLinkRenderer:WdpLinkToActionUI"
        + " | PI ValueChange {selectedPhase=P2}, PI onSelect {phase=P2, nodeElement=}, BC onSelect {nodeElement=, step=S2}",
        line("navigation"));
  }

  @Test
  void displayControlsDrawTheImageIsLoadedFromTheServerAndTheTreeShowsItsBoundNodes() {
    assertEquals("display: WdpCaptionRenderer:WdpCaptionRendererUI WdpImageRenderer[16] WdpProgressIndicator:WdpProgressIndicatorUI"
        + " WdpLegend:WdpLegendUI[1] WdpFileDownloadRenderer:WdpFileDownloadUI WdpTree:WdpTreeContainerUI[Apple, Pear, Plum] | TN onLoadChildren {path=ITEMS.0}", line("display"));
  }

  @Test
  void expandingATreeNodeShowsItsChildrenFromTheContextAskingTheServerOnlyWhenTheyAreNotThere() {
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
  void containersShowTheirChildrenAndAButtonInTheToolBarSendsItsAction() {
    assertEquals("containers: WdpGroupBox:WdpGroupBoxUI[1] WdpTray:WdpTrayUI WdpToolBar:WdpToolBarUI[1] | TBB onAction {}",
        line("containers"));
  }

  /**
   * Runs in the new VM: shows the page of each group, prints the views drawn (class, web-UI
   * delegate, [number of parts or image width]), presses the controls that send events, each after
   * the page of the one before is back, and prints what the stand-in got.
   */
  public static void main(String[] args) throws Exception {
    for (String group : new String[] { "choice", "navigation", "display", "date", "containers" }) {
      WdpBackend backend = new WdpBackend(0);
      String conn = "conn=" + backend.getUrl() + "?group=" + group + "&prot=WDPhttp&enc=WDPxml";
      SwingUtilities.invokeAndWait(() -> GuiApplication.currentApplication()
          .createConnection(BasicConnectionDocument.createConnectionDocument(conn, group)));
      JFrame[] frame = new JFrame[1];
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
      StringBuilder shown = new StringBuilder(group + ":");
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : find(frame[0], WdpTransparentContainer.class).getComponents()) {
          if (c instanceof WdpTextViewRenderer || c.getWidth() == 0 || c.getHeight() == 0) {
            continue;
          }
          shown.append(' ').append(c.getClass().getSimpleName());
          if (c.getClass().getSimpleName().startsWith("Wdp") && ((JComponent) c).getUIClassID().startsWith("Wdp")) {
            shown.append(':').append(ui((JComponent) c));
          }
          if (c instanceof WdpBreadCrumbRenderer || c instanceof WdpPhaseIndicator || c instanceof WdpLegend || c instanceof WdpGroupBox) {
            shown.append('[').append(((Container) c).getComponentCount()).append(']');
          }
          if (c instanceof WdpItemListBox) {
            TableModel items = ((JTable) ((WdpItemListBox) c).getViewport().getView()).getModel();
            List<Object> texts = new ArrayList<Object>();
            for (int i = 0; i < items.getRowCount(); i++) {
              texts.add(items.getValueAt(i, 0));
            }
            shown.append(texts);
          }
          if (c instanceof WdpTree) {
            TreeNode root = (TreeNode) ((WdpTree) c).getTree().getModel().getRoot();
            List<Object> texts = new ArrayList<Object>();
            for (int i = 0; i < root.getChildCount(); i++) {
              texts.add(root.getChildAt(i));
            }
            shown.append(texts);
          }
          if (c instanceof WdpToolBar) {
            shown.append('[').append(((WdpToolBar) c).getLeftToolBar().getComponentCount()).append(']');
          }
          if (c instanceof WdpImageRenderer) {
            shown.append('[').append(((WdpImageRenderer) c).getIcon() != null ? ((WdpImageRenderer) c).getIcon().getIconWidth() : 0).append(']');
          }
        }
      });
      press(frame[0], group, backend);
      System.out.println(shown + " | " + String.join(", ", backend.received));
      if (group.equals("display")) {
        // expanded again: the children are in the context now
        SwingUtilities.invokeAndWait(() -> {
          find(frame[0], WdpTree.class).getTree().collapseRow(1);
          find(frame[0], WdpTree.class).getTree().expandRow(1);
        });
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
      SwingUtilities.invokeAndWait(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
      for (int i = 0; i < 100 && !backend.received.contains("logoff"); i++) {
        Thread.sleep(100);
      }
      backend.stop();
    }
    System.out.flush();
    Runtime.getRuntime().halt(0);
  }

  /** Presses the controls of the group that send events, one after the other, each once the page is back. */
  private static void press(JFrame frame, String group, WdpBackend backend) throws Exception {
    List<Runnable> presses = new ArrayList<Runnable>();
    if (group.equals("choice")) {
      presses.add(() -> find(frame, WdpRadioButtonRenderer.class).doClick());
    }
    else if (group.equals("navigation")) {
      presses.add(() -> ((WdpPhase) find(frame, WdpPhaseIndicator.class).getComponent(1)).getButton().doClick());
      presses.add(() -> ((AbstractButton) ((Container) find(frame, WdpBreadCrumbRenderer.class).getComponent(1)).getComponent(0)).doClick());
    }
    else if (group.equals("display")) {
      presses.add(() -> find(frame, WdpTree.class).getTree().expandRow(1));
    }
    else if (group.equals("containers")) {
      presses.add(() -> find(find(frame, WdpToolBar.class), WdpButtonRenderer.class).doClick());
    }
    else if (group.equals("date")) {
      presses.add(() -> find(find(frame, WdpDateNavigator.class), AbstractButton.class).doClick());
    }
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

  private static String ui(JComponent c) {
    try {
      Object ui = c.getClass().getMethod("getUI").invoke(c);
      return ui != null ? ui.getClass().getSimpleName() : "none";
    }
    catch (Exception e) {
      return "none";
    }
  }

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
