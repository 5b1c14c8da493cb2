package com.sap.platin.base.logon;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GuiServerDialog;
import com.sap.platin.base.logon.util.GuiWorkspaceEditor;
import com.sap.platin.base.logon.util.SystemMemo;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceTreeModel;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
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
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Code for logon using landscape. Class used for landscape logon.
 *
 * @see com.sap.platin.base.logon.landscape.LandscapeItem
 *
 */
public class GuiLogonLS implements GuiLogonI {
    // Framework
    private GuiLogonFrame mFrame;
    private Handler mHandler;
    private SelectionManager mSelectionManager;
    // Gui state
    private ViewType mViewType; // The current view type
    private FlatType mFlatType; // The current flat type
    private JPanel mViewTypePanel; // The container panel for the changeable tree/table

    private SytemListTree mTree;
    private SytemListTable mTable;
    private SytemListTile mList;

    private SystemMemo mMemo;
    private boolean mShowMemo; // Show or hide memo panel
    private JTextField mFilter;
    private BasicJComboBox mWorkscpaceCombo;

    // Content
    private MergeLandscape mLand;
    private WorkspaceItemModel mItemModel; // The node model in combi view
    private WorkspaceFilterTreeModel mTreeModel; // The tree model with filter and sorting
    private boolean mShowHidden; // Show or hide hidden entries

    private GuiServerDialog[] mServerDialogs; // GuiServerDialog edit

    // Popup menu for context menu
    private JPopupMenu mContextMenu;

    class Handler implements ActionListener, WindowListener, PropertyChangeListener, GuiLookAndFeelListenerI, DocumentListener, MouseListener {
        public void actionPerformed(ActionEvent e) {

            String command = e.getActionCommand();
            if (command.equals("Connect") || command.equals("ConnectSSOoff")) {
                // Enter and Shift+Enter are bound to the same "Connect" action, so only isNoSSO(e)
                // decides whether SSO is switched off.
                if (command.equals("Connect") && isNoSSO(e))
                    command = "ConnectSSOoff";
                doConnect(getSelectionManager().getSelectedConnection(true), command.equals("ConnectSSOoff"));
            } else if (command.equals("glf_editdesc")) {
                mShowMemo = !mShowMemo;
                // After toggling the memo, the selected element is set again so the opened tree
                // keeps its selection.
                createMemoPanel().setVisible(mShowMemo);
                // Keep selection in opened tree
                LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
                if (sle != null) {
                    if (mShowMemo) {
                        // The memo should be updated if shown.
                        getSelectionManager().updateEnableState(sle);
                    }
                    getSelectionManager().setSelectedElement(sle);
                }
            } else if (command.equals("glf_listTree")) {
                setUpViewType(ViewType.Tree, mFlatType, mShowMemo);
            } else if (command.equals("glf_listCombi")) {
                setUpViewType(ViewType.Combi, mFlatType, mShowMemo);
            } else if (command.equals("glf_listFlat")) {
                setUpViewType(ViewType.Flat, mFlatType, mShowMemo);
            } else if (command.equals("glf_flatTypetable")) {
                // Changing the flat type keeps the current view type and memo state.
                setUpViewType(mViewType, FlatType.Table, mShowMemo);
            } else if (command.equals("glf_flatTypebox")) {
                setUpViewType(mViewType, FlatType.Tile, mShowMemo);
            } else if (command.startsWith("showColumn_")) {
                showHideColumn(command);
            } else if (command.equals("glf_showhidden")) {
                setShowHidden(!mShowHidden);
            } else if (command.startsWith("glf_hideentry")) {
                connectionHide(command);
            } else if (command.equals("glf_filter")) {
                // Handle "Enter" on filter field in case of delay
                stopTimedEvent();
                filterChangedAWT(null);
            } else if (command.equals("glf_filterClear")) {
                mFilter.setText("");
            } else if (command.equals("SymListFind")) {
                mFilter.requestFocusInWindow();
                mFilter.selectAll();
            } else if (command.equals("SymListNext")) {
                getSelectionManager().selectNextConnection();
            } else if (command.equals("glf_showOriginal")) {
                LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
                getSelectionManager().setSelectedLinkOriginal(sle);
            } else if (command.equals("NewFolder")) {
                LandscapeWorkspaceTreeNode parent = getSelectionManager().getSelectedElement();
                // With a connection selected, the new folder is created in that connection's
                // parent.
                if (parent.isLeaf()) {
                    parent = (LandscapeWorkspaceTreeNode)parent.getParent();
                }
                connectionFolderNew(parent);
            } else if (command.startsWith("EditFolder")) {

                // The context menu is dropped so it is rebuilt on next use. The text after the
                // prefix is the node's UUID path, e.g. "EditFolder".length() is 10.
                mContextMenu = null;
                String pathString = command.substring("EditFolder".length());
                LandscapeWorkspaceTreeNode folder = getNodeByUUIDPathString(pathString);
                if (!folder.isLeaf()) {
                    connectionFolderEditLater(folder);
                }
            } else if (command.startsWith("DeleteFolder")) {
                mContextMenu = null;
                String pathString = command.substring("DeleteFolder".length());
                LandscapeWorkspaceTreeNode folder = getNodeByUUIDPathString(pathString);
                // Only empty folders are removed. The selection is cleared first so no view keeps
                // a selected node that has left the model.
                if (!folder.isLeaf() && folder.getChildCount() == 0) {
                    getSelectionManager().clearSelection();
                    mTreeModel.removeNodeFromParent(folder);
                }
            } else if (command.equals("New")) {
                LandscapeService.ServiceType newtype = getDefaultServiceType();
                // Holding Alt turns "New" into a new link instead of the default service type.
                if ((e.getModifiers() & ActionEvent.ALT_MASK) != 0) {
                    newtype = LandscapeService.ServiceType.Link;
                }
                connectionNew(newtype);
            } else if (command.equals("NewLink")) {
                connectionNew(LandscapeService.ServiceType.Link);
            } else if (command.equals("Edit")) {
                connectionEdit(getSelectionManager().getSelectedConnection(false));
            } else if (command.equals("mi_GuiEditMenu_DEL")) {
                // Remove only when the focus is inside the connection view.
                SwingUtilities.invokeLater(new Runnable(){
                    public void run(){
                        boolean remove = false;
                        Component view = getComponent(mViewTypePanel, "mViewTypePanelComp");
                        Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                        while (comp != null) {
                            if (comp.equals(view)) {
                                remove = true;
                                break;
                            }
                            comp = comp.getParent();
                        }
                        if (remove) {
                            connectionRemove(getSelectionManager().getSelectedConnection(false));
                        }
                    }
                });
            } else if (command.equals("Delete")) {
                connectionRemove(getSelectionManager().getSelectedConnection(false));
            } else if (command.startsWith("moveTo")) {
                JComponent comp = null;
                if (e.getSource() instanceof JComponent)
                    comp = (JComponent)e.getSource();
                connectionMove(comp, command.substring("moveTo".length()));
            } else if (command.equals("glf_CopyMemos")) {
                LandscapeItem item = getSelectionManager().getSelectedConnection(false);
                if (item != null) {
                    String memo = item.getMemo(mLand);
                    // A missing memo leaves the clipboard unchanged.
                    if (memo != null) {
                        Clipboard cp = Toolkit.getDefaultToolkit().getSystemClipboard();
                        cp.setContents(new StringSelection(memo), null);
                    }
                }
            } else if (command.equals("glf_WSCombo")) {
                // The combo holds workspaces plus at least one other entry. Picking a
                // non-workspace entry opens the editor and puts the current workspace back in the
                // combo. The editor appears later because it is opened through invokeLater.
                Object selItem = mWorkscpaceCombo.getSelectedItem();
                if (selItem instanceof LandscapeWorkspace) {
                    setCurrentWorkspace((LandscapeWorkspace)selItem);
                } else {
                    workspaceEdit();
                    mWorkscpaceCombo.setSelectedItem(getCurrentWorkSpace());
                }
            } else if (command.equals("GuiConnectionDialog.Cancel")) {
                mFrame.toFront();
            } else if (command.equals("comOpenLandscape")) {
                chooseLandscape();
            } else if (command.equals("treeRepair")) {
                repair();
            } else if (command.startsWith("glf_OpenLSserver")) {
                // Server dialogs open only in landscape edit mode. Suffixes MS, Router and LDAP
                // map to indexes 0, 1 and 2; any other suffix, or a null dialog array, is ignored.
                if (!isLandEditMode()) {
                    return;
                }
                int idx = -1;
                if (command.equals("glf_OpenLSserverMS")) {
                    idx = 0;
                } else if (command.equals("glf_OpenLSserverRouter")) {
                    idx = 1;
                } else if (command.equals("glf_OpenLSserverLDAP")) {
                    idx = 2;
                }
                if (idx >= 0 && mServerDialogs != null) {
                    mServerDialogs[idx].getDialog().setVisible(true);
                }
            }
            else {
                // Unknown commands are only traced, never thrown.
                T.raceError("GuiLogonLS.Handler.actionPerformed() unhandled action: <" + command + ">");
            }
        }
        private void workspaceEdit() {
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                    GuiWorkspaceEditor wsEd = new GuiWorkspaceEditor(mLand);
                    // The handler is notified through the "GuiWorkspaceEditor.saved" property once
                    // the editor saves.
                    wsEd.addPropertyChangeListener("GuiWorkspaceEditor.saved", mHandler);
                    wsEd.setVisible(true);
                }
            });
        }

        /**
         * Initializes the InputMap and ActionMap of the passed table/list/tree
         */
        protected void initComponentsInputMap(JComponent comp) {
            int menuKey = InputEvent.CTRL_DOWN_MASK;
            // Operating system code 1 uses Meta instead of Ctrl for the copy-memos shortcut (menu
            // key + Alt + C).
            if (SystemInfo.getOperatingSystem() == 1) {
                menuKey = InputEvent.META_DOWN_MASK;
            }
            final InputMap im = comp.getInputMap();
            final ActionMap am = comp.getActionMap();
            // -- Connect actions
            // Connect - SSO off when shift is pressed
            im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "JAVAGUI_CONNECT");
            im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.SHIFT_DOWN_MASK), "JAVAGUI_CONNECT");
            am.put("JAVAGUI_CONNECT", new LogonAction("Connect"));
            // Delete
            im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.SHIFT_DOWN_MASK), "JAVAGUI_DELETE");
            am.put("JAVAGUI_DELETE", new LogonAction("Delete"));
            // Copy memos
            im.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, menuKey | InputEvent.ALT_DOWN_MASK), "glf_CopyMemos");
            am.put("glf_CopyMemos", new LogonAction("glf_CopyMemos"));
        }
    } // End of Handler


    /**
     * This class takes care of the selection
     *
     */
    public class SelectionManager implements TreeSelectionListener, ListSelectionListener {

        /**
         * While false, tree selection changes only update the combi item model, not the action
         * states.
         */
        private boolean mUseTreeSelchange = true;
        SelectionManager() {
            // Setting up, start action state.
            updateEnableState(null);
        }
        /**
         * Returns if currently selected is a connection
         */
        private boolean isConnection(final LandscapeWorkspaceTreeNode node) {
            // Any leaf counts as a connection.
            return node.isLeaf();
        }
        /**
         * Returns true if the node is a landscape item whose target service
         * type is SAP GUI
         */
        private boolean isR3Connection(LandscapeWorkspaceTreeNode node) {

            if (node instanceof LandscapeItem) {
                final LandscapeItem lsi = (LandscapeItem)node;
                return lsi.getTargetServiceType(mLand) == LandscapeService.ServiceType.SAPGUI;
            }
            return false;
        }
        /**
         * Checks if the node is a link connection.
         */
        private boolean isLink(final LandscapeWorkspaceTreeNode node) {
            boolean link = false;
            // With no landscape loaded, or a node that is not a LandscapeItem (including null),
            // the node is never a link.
            if (mLand != null && node instanceof LandscapeItem) {
                final LandscapeItem lsi = (LandscapeItem)node;
                link = lsi.getServiceType(mLand) == LandscapeService.ServiceType.Link;
            }
            return link;
        }
        /**
         * Checks if currently selected node is connectable.
         *
         * @param node The node from the root node to the current selection
         */
        protected boolean isConnectable(LandscapeWorkspaceTreeNode node) {
            // Only leaf is connectable and links
            boolean ret = (node != null && isConnection(node)) || isLink(node);

            if (node != null && ret && isR3Connection(node)) {
                // SAP GUI targets are not connectable when the running version is of type 2.
                if (Version.CURRENT.isOfType(2)) {
                    ret = false;
                }
            }
            return ret;
        }
        /**
         * Checks if the following components are editable:
         *
         * - Landscape
         *
         */
        protected boolean isEditable(LandscapeWorkspaceTreeNode sle) {
            return sle != null && mLand.isEditable(sle);
        }
        /**
         * Checks if the given workspace is editable. The following components are editable:
         *
         * - Landscape
         * - Workspace
         *
         * Both dependent components must be checked.
         *
         */
        protected boolean isEditableWS(LandscapeWorkspace ws) {
            // When kCanAddServerNodes is set, every workspace counts as editable as long as a
            // landscape is loaded.
            return mLand != null && (WorkspaceTreeModel.kCanAddServerNodes
                || mLand.isEditable(ws));
        }
        /**
         * Checks if current workspace is editable. The following components are editable:
         *
         * - Landscape
         * - Workspace, currently selected
         *
         * Both dependent components must be checked.
         *
         */
        protected boolean isEditableWS() {
            return isEditableWS(getCurrentWorkSpace());
        }
        /**
         * Check if element is deletable. It must be connectable and editable.
         *
         */
        protected boolean isDeletable(LandscapeWorkspaceTreeNode sle) {
            return sle != null && isConnectable(sle) && isEditable(sle);
        }
        /**
         * Updates enableness of tool bar.
         *
         * Pass the context of the selected connection to update state of
         * memo panel.
         */
        private void updateEnableState(LandscapeWorkspaceTreeNode node) {
            // The toolbar and its buttons are found by component name. The four buttons are cast
            // without a null check, so the toolbar must contain all of them. Without a toolbar,
            // only the memo is updated.
            JToolBar tb = (JToolBar)getComponent(mViewTypePanel, "glf_toolbar");
            if (tb != null) {
                JButton butNew = (JButton)getComponent(tb, "New");
                JButton butCon = (JButton)getComponent(tb, "Connect");
                JButton butEdit = (JButton)getComponent(tb, "Edit");
                JButton butDel = (JButton)getComponent(tb, "Delete");
                boolean isEditableWS = isEditableWS();
                boolean isCon = isConnectable(node);
                boolean isEditable = isEditableWS && isEditable(node);
                boolean isDeletable = isDeletable(node);
                // Update states
                butNew.setEnabled(isEditableWS);
                butCon.setEnabled(isCon );
                butEdit.setEnabled(isEditable);
                butDel.setEnabled(isDeletable);
                // Update list/table/tree connection actions
                JComponent[] comps = new JComponent[]{getTree(), getTable(), getList()};
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i] != null) {
                        ActionMap am = comps[i].getActionMap();
                        Action action = am.get("JAVAGUI_CONNECT");
                        if (action != null) {
                            action.setEnabled(isCon);
                        }
                        action = am.get("JAVAGUI_DELETE");
                        if (action != null) {
                            // The keyboard delete action also requires the current workspace to be
                            // editable, unlike the Delete button.
                            action.setEnabled(isCon && isEditable);
                        }
                    }
                }
                // Menu
                if (mFrame != null) {
                    JMenuBar mb = mFrame.getJMenuBar();
                    if (mb != null) {
                        JMenu editMenu = GuiMenuBarManager.getMenu(mb, "m_GMB_EDIT");
                        GuiMenuBarManager.getMenuItem(editMenu, "mi_GuiEditMenu_DEL").setEnabled(isDeletable);
                    }
                }
            }
            // The memo is refreshed only while it is both enabled and visible.
            if (mShowMemo && mMemo != null && mMemo.isVisible()) {
                mMemo.setSystemListElement(mLand, node);
            }
        }

        /**
         * Clears selection
         */
        public void clearSelection() {
            if (mTable != null) {
                mTable.clearSelection();
            }
            if (mList != null) {
                mList.clearSelection();
            }
            if (mTree != null) {
                mTree.clearSelection();
            }
        }

        /**
         * @param selected one selected element is treated on selection.
         * Multiple selection is ignored
         */
        private void valueChanged(LandscapeWorkspaceTreeNode[] selected) {
            LandscapeWorkspaceTreeNode sle = null;
            // Empty or multiple selections count as no selection, which disables connection
            // actions.
            if (selected != null && selected.length == 1) {
                sle = selected[0];
            }
            updateEnableState(sle);
        }
        public void valueChanged(ListSelectionEvent e) {
            // List events are ignored in tree view and while the selection is still adjusting. The
            // tile list is read when it exists, otherwise the table.
            if (mViewType != ViewType.Tree && !e.getValueIsAdjusting()) {
                T.race("GLF2", "valueChanged(ListSelectionEvent e) first: " + e.getFirstIndex());
                JComponent comp = null;
                if (mList != null) {
                    comp = mList;
                } else {
                    comp = mTable;
                }
                LandscapeWorkspaceTreeNode[] selected = getSelectedElements(comp);
                valueChanged(selected);
                // Reselect the first element if the table has no selected row
                if (mViewType == ViewType.Flat && mTable != null && selected.length > 0 && mTable.getSelectedRowCount() == 0) {
                    setSelectedElement(selected[0]);
                }
            }
        }
        public void valueChanged(TreeSelectionEvent e) {
            // Tree events are ignored in flat view. In combi view, a single tree selection becomes
            // the parent shown by the item model; anything else sets it to null.
            if (mViewType != ViewType.Flat) {
                LandscapeWorkspaceTreeNode[] selected = getSelectedElements(getTree());
                if (mViewType == ViewType.Combi && mItemModel != null) {
                    // Select items
                    LandscapeWorkspaceTreeNode parent = null;
                    if (selected != null && selected.length == 1) {
                        parent = selected[0];
                    }
                    mSelectionManager.setItemModelParent(parent);
                }
                if (mUseTreeSelchange) {
                    if (mViewType == ViewType.Combi) {
                        // Select default connection node in list
                        selectNextConnection(ViewType.Flat, null);
                    } else {
                        // Update state
                        valueChanged(selected);
                    }
                }
            }
        }

        /**
         * Selects the element at the given point unless it is already selected
         * and returns that element.
         */
        public LandscapeWorkspaceTreeNode setSelectedElement(final JComponent component, final Point p, boolean add) {
            LandscapeWorkspaceTreeNode sle = getElementAtPoint(component, p);
            if (sle != null) {
                // No need to add if sle is already in current selection
                if (!sle.equals(getSelectedElement(component))) {
                    LandscapeWorkspaceTreeNode selElems[] = getSelectedElements(component);
                    boolean contains = false;
                    for (int i = 0; !contains && selElems != null && i < selElems.length; i++) {
                        contains = selElems[i].equals(sle);
                    }
                    if (!contains) {
                        setSelectedElement(sle, add);
                    }
                }
            }
            return sle;
        }
        public void setSelectedElement(final LandscapeWorkspaceTreeNode sle) {
            setSelectedElement(sle, false);
        }
        public void setSelectedElement(final LandscapeWorkspaceTreeNode sle, final boolean add){
            // Calls off the event dispatch thread are only traced and still proceed.
            if (!SwingUtilities.isEventDispatchThread()) {
                T.race("GLF", "GuiLogonLS.SelectionManager.setSelectedElement(LandscapeWorkspaceTreeNode, boolean) NOT IN AWT ********");
            }
            setSelectedElementAWT(sle, add);
        }
    }


    /**
     * This class is used to create the actions for the different connect types.
     */
    class LogonAction extends AbstractAction {
        String mCmd;
        LogonAction(String cmd) {
            mCmd = cmd;
        }
        public void actionPerformed(ActionEvent e) {
            // Re-fires under this action's own command and keeps the original source. The
            // three-argument ActionEvent constructor sets modifiers to 0, so key modifiers of the
            // triggering event are not carried over.
            ActionEvent actionEvent = new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, mCmd);
            fireActionEvent(actionEvent);
        }
    }

    /**
     * Type for flat list/table view
     */
    private enum FlatType {
        Table,        // Table flat list or combi view (Combi model)
        Tile; // Tile list

        /**
         * Gets the type from string.
         * @return the type. Table is default if not found.
         */
        static FlatType getType(String val) {
            FlatType type = null;
            // Any name that is not an exact, case-sensitive constant falls back to Table, e.g.
            // "Tile" gives Tile and "tile" gives Table. A null argument also falls back, because
            // the exception is caught.
            try {
                type =  valueOf(val);
            } catch (Exception ex) {
                type = Table;
            }
            return type;
        }
    }

    /**
     * Type of the connection view
     */
    private enum ViewType {
        Tree, // Normal tree
        Combi, // Combination of tree and table view
        Flat; // Flat table or tile view

        /**
         * Gets the type from string.
         * @return the type. Tree is default if not found.
         */
        static ViewType getType(String val) {
            ViewType type = null;
            // Same fallback rule as FlatType, with Tree as the default.
            try {
                type =  valueOf(val);
            } catch (Exception ex) {
                type = Tree;
            }
            return type;
        }
    }
}
