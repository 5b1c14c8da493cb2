package com.sap.platin.base.logon;

import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GuiWorkspaceEditor;
import com.sap.platin.base.logon.util.SystemMergeLandscape;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceTreeModel;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.security.PrivilegedAction;
import java.util.Vector;
import javax.security.auth.Subject;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.MutableTreeNode;

public class GuiLogonLS implements GuiLogonI {

  private GuiLogonFrame mFrame;
  private Handler mHandler;
  private ViewType mViewType;
  private FlatType mFlatType;
  private JPanel mViewTypePanel;
  private boolean mShowMemo;
  private FilterTextField mFilter;
  private BasicJComboBox mWorkscpaceCombo;
  private MergeLandscape mLand;

  private boolean mShowAllWS;

  private WorkspaceFilterTreeModel mTreeModel;

  private boolean mShowHidden;

  private JPopupMenu mContextMenu;

  /**
   * Re-sends the event under a fixed command while keeping the original source, so key bindings
   * take the same path as menu items.
   */
  class LogonAction extends AbstractAction {

    String mCmd;

    LogonAction(String cmd) {
      mCmd = cmd;
    }

    public void actionPerformed(ActionEvent e) {
      ActionEvent actionEvent = new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, mCmd);
      GuiLogonLS.this.fireActionEvent(actionEvent);
    }
  }

  private enum FlatType {
    Table,
    Tile;

    /**
     * A null or unknown name falls back to Table. valueOf throws for both, and any exception is
     * caught.
     */
    static FlatType getType(String val) {
      FlatType type = null;
      try {
        type = valueOf(val);
      }
      catch (Exception ex) {
        type = Table;
      }
      return type;
    }
  }

  private enum ViewType {
    Tree,
    Combi,
    Flat;

    /**
     * A null or unknown name falls back to Tree.
     */
    static ViewType getType(String val) {
      ViewType type = null;
      try {
        type = valueOf(val);
      }
      catch (Exception ex) {
        type = Tree;
      }
      return type;
    }
  }

  /**
   * Dispatches every logon command by its action command string.
   */
  class Handler implements ActionListener, WindowListener, PropertyChangeListener, GuiLookAndFeelListenerI, DocumentListener, MouseListener {

    public void actionPerformed(ActionEvent e) {
      String com1 = e.getActionCommand();
      if (com1.equals("Connect") || com1.equals("ConnectNoSSO")) {
        // A plain Connect is turned into a no-SSO connect when isNoSSO reports it for this event.
        // The boolean passed on is true only for ConnectNoSSO.
        if (com1.equals("Connect") && isNoSSO(e)) {
          com1 = "ConnectNoSSO";
        }
        doConnect(getSelectionManager().getSelectedConnection(true), com1.equals("ConnectNoSSO"));
      }
      else if (com1.equals("glf_editdesc")) {
        mShowMemo = !mShowMemo;
        createMemoPanel().setVisible(mShowMemo);
        LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
        if (sle != null) {
          // The enable state is refreshed only when the memo panel becomes visible. Reselecting
          // the element then fills the panel for the current node.
          if (mShowMemo) {
           getSelectionManager().updateEnableState(sle);
          }
          getSelectionManager().setSelectedElement(sle);
        }
      }
      else if (com1.equals("glf_listTree")) {
        setUpViewType(ViewType.Tree, mFlatType, mShowMemo);
      }
      else if (com1.equals("glf_listCombi")) {
        setUpViewType(ViewType.Combi, mFlatType, mShowMemo);
      }
      else if (com1.equals("glf_listFlat")) {
        setUpViewType(ViewType.Flat, mFlatType, mShowMemo);
      }
      else if (com1.equals("glf_flatTypetable")) {
        setUpViewType(mViewType, FlatType.Table, mShowMemo);
      } 
      else if (com1.equals("glf_flatTypebox")) {
        setUpViewType(mViewType, FlatType.Tile, mShowMemo);
      }
      else if (com1.startsWith("showColumn_")) {
        showHideColumn(com1);
      }
      else if (com1.equals("glf_showhidden")) {
        setShowHidden(!mShowHidden);
      }
      else if (com1.equals("glf_showAllWorkspaces")) {
        setCurrentWorkspace(!mShowAllWS);
      }
      else if (com1.startsWith("glf_hideentry")) {
        connectionHide(com1);
      }
      else if (com1.equals("glf_filter")) {
        stopTimedEvent();
        filterChangedAWT(null);
      }
      else if (com1.equals("glf_filterClear")) {
        mFilter.setText("");
        stopTimedEvent();
        filterChangedAWT(null);
        mFilter.requestFocusInWindow();
      }
      else if (com1.equals("SymListFind")) {
        mFilter.requestFocusInWindow();
        mFilter.selectAll();
      }
      else if (com1.equals("SymListNext")) {
        getSelectionManager().selectNextConnection();
      }
      else if (com1.equals("glf_showOriginal")) {
        LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
        getSelectionManager().setSelectedLinkOriginal(sle);
      }
      else if (com1.equals("NewFolder")) {
        LandscapeWorkspaceTreeNode parent = getSelectionManager().getSelectedElement();
        // When a connection is selected, the new folder is created beside it in its parent.
        if (parent.isLeaf()) { //Get us parent of Menuitem
          parent = (LandscapeWorkspaceTreeNode) parent.getParent();
        }
        connectionFolderNew(parent);
      }
      else if (com1.startsWith("EditFolder")) {
        mContextMenu = null;
        // The command string carries the folder's UUID path after the prefix, e.g. "EditFolder"
        // followed by the path.
        String pathString = com1.substring("EditFolder".length());
        LandscapeWorkspaceTreeNode folder = getNodeByUUIDPathString(pathString);
        if (folder.isLeaf() == false) {
          connectionFolderEditLater(folder);
        }
      }
      else if (com1.startsWith("DeleteFolder")) {
        mContextMenu = null;
        String pathString = com1.substring("DeleteFolder".length());
        LandscapeWorkspaceTreeNode folder = getNodeByUUIDPathString(pathString);
        // Only empty folders are deleted. The selection is cleared before the node leaves the
        // model.
        if (folder.isLeaf() == false && folder.getChildCount() == 0) {
          getSelectionManager().clearSelection();
          mTreeModel.removeNodeFromParent(folder);
        }
      }

      else if (com1.equals("New")) {
        LandscapeService.ServiceType newtype = getDefaultServiceType();
        // Holding Alt while choosing New creates a Link instead of the default service type.
        if ((e.getModifiers() & ActionEvent.ALT_MASK) != 0) {
          newtype = LandscapeService.ServiceType.Link;
        }
        connectionNew(newtype, useStdConnEditDlg(e));
      }
      else if (com1.equals("NewLink")) {
        Object src = e.getSource();
        Object sc = null;
        if (src instanceof JMenuItem) {
          sc = ((JMenuItem) src).getClientProperty("NewLink");
        }
        // A menu item that carries the "NewLink" client property creates an entry with a null
        // service type. Every other source creates a Link.
        if (sc == null) {
          connectionNew(LandscapeService.ServiceType.Link, useStdConnEditDlg(e));
        }
        else {
          connectionNew(null, useStdConnEditDlg(e));
        }
      }
      else if (com1.equals("glf_duplicatebutton")) {
        LandscapeWorkspaceTreeNode targetNode = getSelectionManager().getSelectedConnection(true);
        if (targetNode instanceof LandscapeItem) {
          // Duplicates only a LandscapeItem, copying it into its own parent. An item without a
          // parent is not duplicated.
          Vector<MutableTreeNode> elements = new Vector<MutableTreeNode>();
          elements.add(targetNode);
          LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode) targetNode.getParent();
          if (parent != null) {
            copyElements(parent, elements, false);
          }
        }
      }
      else if (com1.equals("Edit")) {
        connectionEdit(getSelectionManager().getSelectedConnection(false), useStdConnEditDlg(e));
      }
      else if (com1.equals("mi_GuiEditMenu_DEL")) {
        // We have to decide which component has the focus. If it's self we must do the delete.
        // We also have to wait until AWT has changed the focus.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            boolean remove = false;
            Component view = getComponent(mViewTypePanel, "mViewTypePanelComp");
            Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            //Find out, if the focus owner is in the right panel
            while (comp != null) {
              if (comp.equals(view)) {
                remove = true;
                break;
              }
              comp = comp.getParent();
            }
            // Entries are removed only when the focus owner is the view component or lies inside
            // it. Otherwise the delete command does nothing.
            if (remove) {
              connectionRemove(getSelectionManager().getSelectedConnection(false));
            }
          }
        });
      }
      else if (com1.equals("Delete")) {
        connectionRemove(getSelectionManager().getSelectedConnection(false));
      }
      else if (com1.startsWith("moveTo")) {
        JComponent comp = null;
        if (e.getSource() instanceof JComponent) {
          comp = (JComponent) e.getSource();
        }
        connectionMove(comp, com1.substring("moveTo".length()));
      }
      else if (com1.equals("glf_CopyMemos")) {
        LandscapeItem item = getSelectionManager().getSelectedConnection(false);
        if (item != null) {
          String memo = item.getMemo(mLand);
          // The clipboard is left unchanged when the item has no memo.
          if (memo != null) {
            Clipboard cp = Toolkit.getDefaultToolkit().getSystemClipboard();
            cp.setContents(new StringSelection(memo), null);
          }
        }
      }
      else if (com1.equals("glf_status")) {
        if (getSystemStatusURL(null) != null) {
          openBroser(getSystemStatusURL(null));
        }
      }
      else if (com1.equals("glf_systemstatus")) {
        // An empty message server name is used only to check that a status URL is available at
        // all. The real URL needs the selected item's message server name.
        if (getSystemStatusURL("") != null) {
          LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
          if (sle != null && sle instanceof LandscapeItem) {
            LandscapeItem item = (LandscapeItem) sle;
            LandscapeService serv = item.createServiceClone(getLandscape());
            if (serv instanceof LandscapeServiceSAPGUI) {
              String msname = ((LandscapeServiceSAPGUI) serv).getMsgServerName(getLandscape());
              if (msname != null) {
                openBroser(getSystemStatusURL(msname));
              }
            }
          }
        }
      }
      else if (com1.equals("glf_savetoFile")) {
        LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
        if (sle != null && sle instanceof LandscapeItem) {
          LandscapeItem item = (LandscapeItem) sle;
          LandscapeService.ServiceType type = item.getTargetServiceType(getLandscape());
          // Only entries whose target is SAPGUI or WDA can be saved to a file.
          if (type != null && (type.equals(LandscapeService.ServiceType.SAPGUI) || type.equals(LandscapeService.ServiceType.WDA))) {
            ConnectionDocumentSaver.saveConnection((SystemMergeLandscape)getLandscape(), item);
          }
        }
      }
      else if (com1.equals("glf_WSCombo")) {
        Object selItem = mWorkscpaceCombo.getSelectedItem();
        if (selItem instanceof LandscapeWorkspace) {
          setCurrentWorkspace((LandscapeWorkspace) selItem);
        }
        else { //if is no Workspace then it must be an other entry:
          workspaceEdit();
          // Puts the combo back on the current workspace so the non-workspace entry does not stay
          // selected.
          mWorkscpaceCombo.setSelectedItem(getCurrentWorkSpace());
        }
      }
      else if (com1.equals("GuiConnectionDialog.Cancel")) {
        if (mFrame != null) {
          mFrame.toFront(); //Activate parent after logon dialog was closed using cancel.
        }
      }
      else if (com1.equals("glf_openlandscape")) {
        chooseLandscape();
      }
      else if (com1.equals("treeRepair")) {
        repair();
      }
      else if (com1.startsWith("glf_OpenLSserver")) {
        int idx = -1;
        // MS, Router and LDAP map to indexes 0, 1 and 2. Any other suffix passes -1.
        if (com1.equals("glf_OpenLSserverMS")) {
          idx = 0;
        }
        else if (com1.equals("glf_OpenLSserverRouter")) {
          idx = 1;
        }
        else if (com1.equals("glf_OpenLSserverLDAP")) {
          idx = 2;
        }
        showServerDialog(idx);
      }
      else if (com1.equals("glf_OpenLSmeta")) {
        showMetaDataDialog();
      }
      else if (com1.equals("glf_showContextmenu")) {
        showConfigPopupKey(e);
      }
      else {
        // Unknown commands are only traced and otherwise ignored.
        T.raceError("GuiLogonLS.Handler.actionPerformed() unhandled action: <" + com1 + '>');
      }
    }

    private void workspaceEdit() {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          GuiWorkspaceEditor wsEd = new GuiWorkspaceEditor(mFrame, mLand);
          // The shared handler receives the editor's "saved" notification.
          wsEd.addPropertyChangeListener("GuiWorkspaceEditor.saved", mHandler);
          wsEd.setVisible(true);
        }
      });
    }

    protected void initComponentsInputMap(JComponent comp) {
      // The menu modifier is Ctrl. It becomes Meta when SystemInfo.getOperatingSystem() returns 1.
      int menuKey = InputEvent.CTRL_DOWN_MASK;
      if (SystemInfo.getOperatingSystem() == 1) {
        menuKey = InputEvent.META_DOWN_MASK;
      }
  
      InputMap im = comp.getInputMap();
      ActionMap am = comp.getActionMap();
      // Connect
      im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "JAVAGUI_CONNECT");
      im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.SHIFT_DOWN_MASK), "JAVAGUI_CONNECT");
      
      am.put("JAVAGUI_CONNECT", new LogonAction("Connect"));
      
      // Delete
      im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.SHIFT_DOWN_MASK), "JAVAGUI_DELETE");
      am.put("JAVAGUI_DELETE", new LogonAction("Delete"));
      im.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, menuKey|InputEvent.ALT_DOWN_MASK), "glf_CopyMemos");
      am.put("glf_CopyMemos", new LogonAction("glf_CopyMemos"));
    }

    // Opens the URL in the browser on a separate thread.
    private void openBroser(final String urlString) {
      // Launching the browser runs on its own thread so the event dispatch thread is not blocked.
      new Thread("openBroser") {
        public void run() {
          // The browser opens under the SAPGUICore subject. An IOException is only traced.
          Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Object>() {
            public Object run() {
              try {
                GuiDesktopModel.openCommand("Browser", new String[] {
                  urlString
                });
              }
              catch (IOException e) {
                T.raceError("GuiLogon Could not open URL <" + urlString + ">");
              }
              return null;
            }
          }, null);
        }

      }.start();
    }
  }

  public class SelectionManager implements TreeSelectionListener, ListSelectionListener {

    /**
     * Starts with the enable state for an empty selection.
     */
    SelectionManager() {
      updateEnableState(null);
    }

    private boolean isConnection(LandscapeWorkspaceTreeNode node) {
      return node.isLeaf();
    }

    private boolean isR3Connection(LandscapeWorkspaceTreeNode node) {
      if (node instanceof LandscapeItem) {
        LandscapeItem lsi = (LandscapeItem) node;
        return lsi.getTargetServiceType(mLand) == LandscapeService.ServiceType.SAPGUI;
      }
      return false;
    }

    private boolean isLink(LandscapeWorkspaceTreeNode node) {
      boolean link = false;
      if (mLand != null && node instanceof LandscapeItem) {
        LandscapeItem lsi = (LandscapeItem) node;
        link = lsi.getServiceType(mLand) == LandscapeService.ServiceType.Link;
      }
      return link;
    }

    protected boolean isConnectable(LandscapeWorkspaceTreeNode node) {
      // && binds tighter than ||, so a link counts as connectable even when it is not a leaf. A
      // null node gives false because isLink rejects anything that is not a LandscapeItem.
      boolean ret = node != null && isConnection(node) || isLink(node);
      // Connections whose target service type is SAPGUI are never connectable when
      // Version.CURRENT.isOfType(2) holds, whatever the leaf or link test said.
      if (node != null && ret && isR3Connection(node) && Version.CURRENT.isOfType(2)) {
        ret = false;
      }
      return ret;
    }

    protected boolean isEditable(LandscapeWorkspaceTreeNode sle) {
      // A null node is never editable.
      return sle != null && mLand.isEditable(sle);
    }

    protected boolean isEditableWS(LandscapeWorkspaceTreeNode ws) {
      // When kCanAddServerNodes is set, every workspace counts as editable as long as a landscape
      // is loaded.
      return mLand != null && (WorkspaceTreeModel.kCanAddServerNodes || mLand.isEditable(ws));
    }

    protected boolean isEditableWS() {
      return isEditableWS(GuiLogonLS.this.getCurrentWorkSpace());
    }

    protected boolean isDeletable(LandscapeWorkspaceTreeNode sle) {
      // Deletable means connectable and editable. A null node is neither.
      return sle != null && isConnectable(sle) && isEditable(sle);
    }

    /**
     * Picks the node under which new entries go, falling back step by step: the parent of a
     * selected leaf, then a selected folder in the tree, then the current workspace, then the
     * landscape's default workspace.
     */
    protected LandscapeWorkspaceTreeNode getSelectedParent(LandscapeWorkspaceTreeNode selected) {
      LandscapeWorkspaceTreeNode parent = null;
      if (selected != null && selected.isLeaf()) {
        parent = (LandscapeWorkspaceTreeNode) selected.getParent();
      }
      if (parent == null && GuiLogonLS.this.getTree() != null) {
        selected = getSelectedElement(GuiLogonLS.this.getTree());
        if (selected != null && !selected.isLeaf()) {
          parent = selected;
        }
      }
      if (parent == null) {
        parent = GuiLogonLS.this.getCurrentWorkSpace();
      }
      // Whatever the earlier steps found is replaced unless it is a workspace node, so the result
      // is always a workspace or null.
      if (!(parent instanceof LandscapeWorkspaceNode) && GuiLogonLS.this.getLandscape() != null) {
        parent = GuiLogonLS.this.getLandscape().getDefaultWorkspace();
      }
      return parent;
    }
  }

}
