/*
 * Drag and drop and paste of landscape entries inside one component of the logon pad.
 * createTransferable wraps the entries mLogon reports as selected in a Vector under a flavor that
 * only works within this JVM. canImport checks that flavor and that the component is an
 * SLDropLocationI; for a drop it also asks mLogon whether the entries may be moved or copied into
 * the folder under the drop point. importData repeats that check and hands the entries to mLogon's
 * move, link or copy method, and a paste copies with a null target.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.GuiLogonLS;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.trace.T;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.tree.MutableTreeNode;

/**
 * Drag and drop of landscape entries between the views of the logon pad: a drop moves, copies
 * or links the dragged entries into the folder at the drop point.
 */
public class LandTransferHandler extends TransferHandler {

  private static final long serialVersionUID = 1L;

  /** Flavor of a Vector of landscape entries (within this program). */
  public static final DataFlavor kLandscapeFlavor = createFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=java.util.Vector");
  /** Flavor of a list of URIs as text (files dragged from desktops that give no file list). */
  public static final DataFlavor kTextURIListFlavor = createFlavor("text/uri-list;class=java.lang.String");

  private final GuiLogonLS mLogon;
  private final JComponent mComponent;

  /**
   * Turns the checked ClassNotFoundException into an unchecked one so the flavors can be built in
   * static field initializers; a failure there stops the class from loading.
   */
  private static DataFlavor createFlavor(String mimeType) {
    try {
      return new DataFlavor(mimeType);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Converts a text/uri-list to files.
   */
  public static class TextURIListFlavor {
    /**
     * Splits on CR and LF, so each nonempty line is one URI, and lines starting with # are
     * comments in text/uri-list. A line that is not an absolute file URI, such as an http link,
     * throws in the URI or File constructor and is traced and dropped. The result can therefore be
     * shorter than the number of lines, or empty.
     */
    public static List<File> getFileList(String data) {
      List<File> list = new ArrayList<File>();
      StringTokenizer st = new StringTokenizer(data, "\r\n");
      while (st.hasMoreTokens()) {
        String line = st.nextToken().trim();
        if (line.length() == 0 || line.startsWith("#")) {
          continue;
        }
        try {
          list.add(new File(new URI(line)));
        } catch (Exception e) {
          T.raceError("LandTransferHandler.TextURIListFlavor.getFileList(): no file URI <" + line + ">", e);
        }
      }
      return list;
    }
  }

  /**
   * The entries being dragged.
   */
  private static class LandTransferable implements Transferable {
    private final Vector<MutableTreeNode> mElements;

    LandTransferable(Vector<MutableTreeNode> elements) {
      mElements = elements;
    }

    public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[] {kLandscapeFlavor};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
      return kLandscapeFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
      if (!isDataFlavorSupported(flavor)) {
        throw new UnsupportedFlavorException(flavor);
      }
      return mElements;
    }
  }

  public LandTransferHandler(GuiLogonLS logon, JComponent component) {
    mLogon = logon;
    mComponent = component;
  }

  public int getSourceActions(JComponent c) {
    // The action the user actually chose reaches canImport and importData through getDropAction.
    return COPY_OR_MOVE | LINK;
  }

  protected Transferable createTransferable(JComponent c) {
    LandscapeWorkspaceTreeNode[] selected = mLogon.getSelectedElements(c);
    // A null transferable means no drag or copy starts when nothing is selected.
    if (selected == null || selected.length == 0) {
      return null;
    }
    Vector<MutableTreeNode> elements = new Vector<MutableTreeNode>();
    for (LandscapeWorkspaceTreeNode node : selected) {
      elements.add(node);
    }
    return new LandTransferable(elements);
  }

  public boolean canImport(TransferSupport support) {
    // The target folder is found by point through SLDropLocationI, so a component that does not
    // implement it accepts nothing, not even a paste.
    if (!support.isDataFlavorSupported(kLandscapeFlavor) || !(mComponent instanceof SLDropLocationI)) {
      return false;
    }
    // A paste has no drop point, so no target or permission check is made, and importData passes a
    // null target.
    if (!support.isDrop()) {
      // a paste copies into the selected folder
      return true;
    }
    LandscapeWorkspaceTreeNode target = getTarget(support);
    if (target == null) {
      return false;
    }
    Vector<MutableTreeNode> elements = getElements(support.getTransferable());
    if (elements == null) {
      return false;
    }
    // Only MOVE has its own check; LINK and COPY drops both go through canCopyElements.
    if (support.getDropAction() == MOVE) {
      return mLogon.canMoveElements(target, elements);
    }
    return mLogon.canCopyElements(target, elements);
  }

  public boolean importData(TransferSupport support) {
    // Anything canImport rejects is refused, so the same checks hold for drops and pastes.
    if (!canImport(support)) {
      return false;
    }
    LandscapeWorkspaceTreeNode target = support.isDrop() ? getTarget(support) : null;
    Vector<MutableTreeNode> elements = getElements(support.getTransferable());
    // A paste counts as COPY, and any action other than MOVE or LINK reaches the default branch as
    // a copy.
    switch (support.isDrop() ? support.getDropAction() : COPY) {
      case MOVE:
        mLogon.moveElements(target, elements);
        break;
      case LINK:
        mLogon.linkElements(target, elements);
        break;
      default:
        mLogon.copyElements(target, elements);
        break;
    }
    return true;
  }

  private LandscapeWorkspaceTreeNode getTarget(TransferSupport support) {
    // getDropLocation throws IllegalStateException when the transfer is not a drop, so this is
    // only called after isDrop() returned true.
    Point p = support.getDropLocation().getDropPoint();
    // The cast relies on canImport having checked that mComponent is an SLDropLocationI.
    return mLogon.getParentForPoint((SLDropLocationI) mComponent, p);
  }

  @SuppressWarnings("unchecked")
  private Vector<MutableTreeNode> getElements(Transferable t) {
    try {
      // Any failure, such as an unsupported flavor or an I/O error, yields null, which canImport
      // treats as not importable.
      return (Vector<MutableTreeNode>) t.getTransferData(kLandscapeFlavor);
    } catch (Exception e) {
      return null;
    }
  }
}
