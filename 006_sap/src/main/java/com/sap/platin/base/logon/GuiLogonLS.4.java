package com.sap.platin.base.logon;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.RecentConnections;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapePropertyI;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceLink;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceRoot;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GuiConnectionDialogLS;
import com.sap.platin.base.logon.util.SystemMemo;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceTreeModel;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.tree.TreePath;

/**
 * Logon view backed by a landscape: shows one workspace, or the root of all workspaces, as a tree,
 * a table or a tile list, and keeps the view state in GuiConfiguration.
 */
public class GuiLogonLS implements GuiLogonI {

    private GuiLogonFrame mFrame;
    private Handler mHandler;
    private SelectionManager mSelectionManager;
    private ViewType mViewType;
    private FlatType mFlatType;
    private SytemListTree mTree;
    private SytemListTable mTable;
    private SytemListTile mList;
    private SystemMemo mMemo;
    private FilterTextField mFilter;
    private JSplitPane mSplitPane;
    private int mSplitPaneDivider;
    private BasicJComboBox mWorkscpaceCombo;
    private MergeLandscape mLand;
    private LandscapeWorkspaceTreeNode mCurrentWS;
    private boolean mShowAllWS;
    private WorkspaceTreeModel mWorkspaceModel;
    private WorkspaceItemModel mItemModel;
    private WorkspaceFilterTreeModel mTreeModel;
    private boolean mShowHidden;
    private HashMap<String,String> mSelected;

    /** 
     * Type of view for flat view (table or tile)
     */
    private enum FlatType { 
        Table,
        Tile;
        /**
         * Any name that is not a constant falls back to Table. valueOf throws
         * IllegalArgumentException for an unknown name and NullPointerException for null, and the
         * catch handles both.
         */
        static FlatType getType(String val) {
            FlatType type = null;
            try {
                // getting the enum value from String
                type = valueOf(val);
            } catch (Exception ex) {
                // Use table view as default
                type = Table;
            }
            return type;
        }    
    };
    /** 
     * Type of view (combi, tree or flat view)
     */
    private enum ViewType {
        Tree, 
        Combi,
        Flat;
        /**
         * Same fallback rule as FlatType.getType, with Tree as the default view.
         */
        static ViewType getType(String val) {
            ViewType type = null;
            try {
                // getting the enum value from String
                type = valueOf(val);
            } catch (Exception ex) {
                // use tree view as default
                type = Tree;
            }
            return type;
        }    
    };

    /**
     * With no stored value the result is Table, the same default that getType gives for an
     * unreadable value.
     */
    private FlatType getPrefFlatType() {
        FlatType flatType = FlatType.Table;
        String flatTypeString = GuiConfiguration.getStringValue("GLF_flatType");
        if (flatTypeString != null)
            flatType = FlatType.getType(flatTypeString);
        return flatType;
    }

    /**
     * Writes the view state to the configuration. The divider position is read only while the
     * split pane exists; otherwise the last remembered value is written again.
     */
    private void putPreferences() {
        if (getTable() != null)
            ((SLTableColumnModel) getTable().getColumnModel()).putPrefColumnState();
        GuiConfiguration.put("GLF_flatType", mFlatType.toString());
        GuiConfiguration.put("GLF_viewType", mViewType.toString());
        GuiConfiguration.put("GLF_ShowAllWS", mShowAllWS);
        if (mSplitPane != null)
            mSplitPaneDivider = mSplitPane.getDividerLocation();
        GuiConfiguration.put("GLF_combidivider", mSplitPaneDivider);
        putPrefGLFSize();
        // The selection is stored as "<workspace id>:<element id>", so workspace "W1" with element
        // "E5" gives "W1:E5". It is not written in landscape edit mode or when nothing is
        // selected.
        if (!isLandEditMode() && getSelectionManager().getSelectedElement() != null) {
            String value = mCurrentWS.getID() + ":" + getSelectionManager().getSelectedElement().getID();
            GuiConfiguration.put("LSSelection", value);
        }
        if (com.sap.platin.trace.T.race("GLF"))
            com.sap.platin.trace.T.race("GLF", "GuiLogonFrame.putPreferences() Config data: FlatType: <"
                    + GuiConfiguration.getStringValue("GLF_flatType") + ">" + " ViewType: <"
                    + GuiConfiguration.getStringValue("GLF_viewType") + ">");
    }

    public boolean isFlatViewType() {
        return mViewType == ViewType.Flat;
    }
    
    /**
     * Only leaves connect. A null item or a folder is ignored.
     */
    public void doConnect(LandscapeItem connection, boolean ssoOff) {
        if (connection != null && connection.isLeaf()) {
         	LandscapeService.ServiceType type = connection.getTargetServiceType(mLand);
        	 
         	// Product type 2 refuses SAPGUI targets. It only traces an error and gives no dialog.
         	if (Version.CURRENT.isOfType(2) && type == LandscapeService.ServiceType.SAPGUI) {
 	        	com.sap.platin.trace.T.raceError("Connection to Web AS ABAP is no supported in " + Version.CURRENT.getLongProductName());
 	        	return;
         	}
        	
            // Alt (ssoOff) works on a clone with sncnosso set, so the stored item keeps its own
            // setting. If the item already has sncnosso, no clone is made.
            if (ssoOff && type.equals(LandscapeService.ServiceType.SAPGUI) && !connection.getPropertyAsBoolean(mLand, "sncnosso"))  {
                LandscapeItem tmp = connection.cloneItem();
                tmp.setProperty("sncnosso", true);
                connection = tmp;
            }
            
            BasicConnectionDocument conDoc = BasicConnectionDocument
                    .createConnectionDocument(mLand, connection);
            // The document goes into the recent list before the connection is created. A null
            // document only leaves a trace.
            if (conDoc != null) {
                RecentConnections.get().addRecent(conDoc);
                GuiApplication.currentApplication().createConnection(conDoc);
            } else if (com.sap.platin.trace.T.race("GLF"))
                com.sap.platin.trace.T.race("GLF", 
                        "GuiLogonLS.doConnect() could not connect ConnectionDocument==null");

        }
    }

    /**
     * Creates a folder with a unique name. If the children are "New Folder" and "New Folder 2",
     * the loop tries "New Folder 2" and then settles on "New Folder 3".
     */
    private LandscapeWorkspaceTreeNode connectionFolderNew(LandscapeWorkspaceTreeNode parent) {
        String fnString = Language.getLanguageString("glf_newMenuDir", "New Folder");
        String name = fnString; 
        int num = 2;
        int anz = mWorkspaceModel.getChildCount(parent);
        ArrayList<String> childnames = new ArrayList<String>();
        for (int i = 0; i < anz; i++)  {
            String cname = ((LandscapeWorkspaceTreeNode)mWorkspaceModel.getChild(parent, i)).getProperty("name");
            childnames.add(cname);
        }
        
        while (childnames.contains(name)) {
            name = fnString + " " + num;
            num++;
        }
        
        // A selected leaf cannot hold children, so its folder is used as the parent instead.
        if (parent != null && parent.isLeaf())
            parent = (LandscapeWorkspaceTreeNode) parent
                    .getParent();
        if (parent != null) {
            TreePath path = mTree.getTreePath(parent);
            if (!mTree.isExpanded(path)) {
                mTree.expandPath(path);
            }
        }
        // With no parent, the folder goes under the root. If there is no root either, nothing is
        // created.
        if (parent == null)
            parent = (LandscapeWorkspaceTreeNode) mWorkspaceModel.getRoot();
        if (parent == null)
            return null;
        LandscapeWorkspaceNode newNode = LandscapeFactory.getFactory()
                .getNodeInstance();
        newNode.setName(name);
        // The folder is inserted at index 0. The filter is then cleared so the new folder is
        // visible and can be edited.
        mTreeModel.insertNodeInto(newNode, parent, 0);
        mSelectionManager.setItemModelParent(parent);
        mTreeModel.setFilterText("");
        mFilter.setText("");
        connectionFolderEditLater(newNode);
        return newNode;
    }

    /**
     * Editing is deferred so the tree has processed the insert and the expansion before the editor
     * opens on the path.
     */
    private void connectionFolderEditLater(final LandscapeWorkspaceTreeNode systemElement) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mTree.startEditingAtPath(mTree.getTreePath(systemElement));
            }
        });
    }

    /**
     * WDA is the default; only product type 1 uses SAPGUI.
     */
    public LandscapeService.ServiceType getDefaultServiceType() {
        LandscapeService.ServiceType newtype = LandscapeService.ServiceType.WDA;
        if (Version.CURRENT.isOfType(1)) 
        	newtype = LandscapeService.ServiceType.SAPGUI;
        return newtype;
    }
    
    /**
     * Does nothing unless the current workspace is editable. A null type means a new entry that
     * reuses the selected item's service and is saved at once, with no dialog.
     */
    private void connectionNew(LandscapeService.ServiceType type, boolean kUseStdConEditDlg) {
        if(!mSelectionManager.isEditableWS()) 
            return;
        LandscapeWorkspaceTreeNode selected = getSelectionManager().getSelectedElement();
        LandscapeWorkspaceTreeNode parent = getSelectionManager().getSelectedParent(selected);

        LandscapeItem selectedItem = null;
        if (selected != null && selected.isLeaf())
            selectedItem = (LandscapeItem)selected;
        
        if (kUseStdConEditDlg) {
            LandscapeService service = null;
            LandscapeItem lsItem = LandscapeFactory.getFactory().getItemInstance();
            // A new service is only registered as temporary here. connectionSaved moves it into
            // the landscape when the item is saved as new.
            if (type != null) {
                service = LandscapeService.createService(type);
                mLand.addTMPService(service);
            }
            else if (selectedItem != null)
                service = selectedItem.getService(mLand);
            lsItem.setService(service);
            lsItem.setParent(parent);
            // A link points to the selected item's service and gets the next free name derived
            // from that service's name.
            if (selectedItem != null && type == LandscapeService.ServiceType.Link) {
                LandscapeService serviceTarget = selectedItem.getService(mLand);
                ((LandscapeServiceLink)service).setLink(serviceTarget);
                String newName = LandscapeUtil.getNextName(mLand, parent.children(), service, serviceTarget.getName());
                service.setName(newName);
            }
            
            if (type == null)
                connectionSaved(lsItem, null);
            else {
                BasicConnectionDocument connectionDocument = null;
                try {
                    connectionDocument = BasicConnectionDocument.createConnectionDocument(mLand, lsItem);
                    if (connectionDocument != null) {
                        if (type == LandscapeService.ServiceType.Link) 
                            connectionDocument.prepareForEdit();
    
                        new GuiConnectionDialog(mFrame,
                                Language.getLanguageString("gcd2_EditConnection", "Edit Connection"),
                                connectionDocument, mHandler, true);
                    }
                } catch (Exception e) {
                    com.sap.platin.trace.T.raceError("Error in opening the connection dialog!", e);
                    String msg = "Error in opening the connection dialog!";
                    String title= Language.getLanguageString("glf_newButton","New");
                    Notify.error(title, mFrame, msg, null, connectionDocument);
                }
            }
        } else {
            GuiConnectionDialogLS conDialog = GuiConnectionDialogLS.newConnection(
                    getLandscape(), selectedItem, parent, type);
            
            conDialog.addPropertyChangeListener(mHandler);
        }
    }
    
    /**
     * A null item is ignored. A failure to build the document is only traced, while a failure to
     * open the dialog is also shown to the user.
     */
    private void connectionEdit(LandscapeItem item, boolean kUseStdConEditDlg) {
        if (item == null)
            return;
        if (kUseStdConEditDlg) {
            BasicConnectionDocument connectionDocument = null;
            try {
                connectionDocument = BasicConnectionDocument
                        .createConnectionDocument(mLand, item);
            } catch (Exception e) {
                com.sap.platin.trace.T.raceError(
                        "GuiLogonLS.connectionNew: " + e);
            }
            try {
                if (connectionDocument != null) {
                    connectionDocument.prepareForEdit();
                    new GuiConnectionDialog(mFrame,
                            Language.getLanguageString("gcd2_EditConnection",
                                    "Edit Connection"), connectionDocument,
                            mHandler, false);
                }
            } catch (Exception e) {
                com.sap.platin.trace.T.raceError(
                        "Error in opening the connection dialog!", e);
                String msg = "Error in opening the connection dialog!";
                String title = Language.getLanguageString("glf_newButton","New");
                Notify.error(title, mFrame, msg, null, connectionDocument);
            }
        } else {
            GuiConnectionDialogLS conDialog = GuiConnectionDialogLS
                    .editConnection(getLandscape(), item);
            
            // The dialog can edit only when both the item and the workspace are editable;
            // otherwise it is read-only.
            boolean edit = getSelectionManager().isEditable(item) && getSelectionManager().isEditableWS();
            conDialog.setEditMode(edit);
            conDialog.addPropertyChangeListener(mHandler);
        }
    }
    
    /**
     * Builds the list that the overload expects: index 0 is the parent, 1 is the item, and from 2
     * on come the service chain followed through links.
     */
    private void connectionSaved( LandscapeItem item, Object oldValue) {
        // An item without a parent is traced and then attached to the current workspace.
        if (item.getParent() == null) {
            com.sap.platin.trace.T.raceError("connectionSaved(LandscapeItem, Object) parent==null");
            item.setParent(getCurrentWorkSpace());
        }
        LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode) item.getParent();
        ArrayList<LandscapePropertyI> items = new ArrayList<LandscapePropertyI>();
        items.add(parent);
        items.add(item);
        String sid = item.getServiceId();
        while (sid != null) {
            // The landscape is searched first, then the temporary services. The chain ends at a
            // missing service or at one that is not a link.
            LandscapeService service = mLand.getService(sid);
            if (service == null)
                service = mLand.getTMPService(sid);
            sid = null;
            if (service != null) {
                items.add(service);
                if (service.getServiceType() == LandscapeService.ServiceType.Link)
                    sid = ((LandscapeServiceLink)service).getLink();
            }
        }

        connectionSaved(items, oldValue);
    }

    /**
     * Expects the layout built by connectionSaved(LandscapeItem, Object). A null oldValue means a
     * new item; anything else only refreshes the parent structure.
     */
    private void connectionSaved(ArrayList<LandscapePropertyI> items, Object oldValue) {
        if (com.sap.platin.trace.T.race("GLF"))
            com.sap.platin.trace.T.race("GLF", "GuiLogonLS.connectionSaved() ");
        LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode)items.get(0);
        final LandscapeItem item = (LandscapeItem)items.get(1);
        //Add a new element
        if (oldValue == null) {
            //save all Services
            for (int i = 2; i < items.size(); i++) {
                LandscapeService service = (LandscapeService)items.get(i);
                // Only services that are not yet in the landscape are added, and each of them then
                // leaves the temporary store.
                if (getLandscape().getService(service.getID()) == null) {
                    getLandscape().add(service);
                    getLandscape().removeTMPService(service);
                }
            }
            mTreeModel.insertNodeInto(item, parent, parent.getChildCount());
        }
        else {
            //refresh the whole parent structure
            mTreeModel.nodeStructureChanged(parent);
        }
        // With an active filter, the filter is applied again and the selection is deferred until
        // the filtered model has been rebuilt.
        if (!mFilter.getText().equals("")) {
            mHandler.fireFilterChanged(GuiUtilities.getLeadingUncomposedText(mFilter.getDocument()));
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    getSelectionManager().setSelectedElement(item);
                }
            });
        }
        else
            getSelectionManager().updatestructureChange(item, parent);
        // Every save, new or changed, writes the landscape.
        saveLandscape(true);
    }
    
    private void connectionRemove(final LandscapeItem item) {
        if (item == null)
            return;
        // The parent is read before removal, because the node is detached afterwards and the
        // selection falls back to this parent.
        LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode)item.getParent();
        mTreeModel.removeNodeFromParent(item);
        getLandscape().removeUnusedService(item);
        getSelectionManager().updatestructureChange(parent, parent);
        saveLandscape(true);
        getSelectionManager().updateEnableState(getSelectionManager().getSelectedConnection(false));
    }
    
    /**
     * The command is "glf_hideentry" followed by an element id, so "glf_hideentryA1" gives "A1".
     * That id is searched from the selection upward through its ancestors.
     */
    private void connectionHide(String command) {
        LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
        if (sle != null) {
            String id = command.substring("glf_hideentry".length());
            while (sle != null && !id.equals(sle.getID()))
                sle = (LandscapeWorkspaceTreeNode)sle.getParent();
            // A workspace itself is never toggled; only elements below it are.
            if (sle != null && !(sle instanceof LandscapeWorkspace)) {
                boolean hidden = !sle.isHidden();
                sle.setHidden(hidden);
                
                // When hidden entries are shown, only the node's look changes. Otherwise the
                // parent is rebuilt, and if the node is now hidden the selection moves to the
                // parent.
                if (mShowHidden) { //show all
                    mTreeModel.nodeChanged(sle);
                    if (mItemModel != null) {
                    }
                }
                else {
                    LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode)sle.getParent();
                    mTreeModel.nodeStructureChanged(parent);
                    LandscapeWorkspaceTreeNode select = sle;
                    if (sle.isHidden())
                        select = parent;
                    getSelectionManager().updatestructureChange(select, parent);
                }
            }
        }
    }
  
    @Override
    public void activateScriptingMenu(boolean activate) {
    }

    @Override
    public void updateList() {
        com.sap.platin.trace.T.race("GLF", "GuiLogonLS.updateList() reload landscape");
        GuiConfiguration.getCurrent().reloadLandscape();
        MergeLandscape land = GuiConfiguration.getCurrent().getLandscape();
        // only switch to the reloaded landscape if it differs from the current one
        if (!land.equals(mLand)) 
            setLandscape(land);
    }

    @Override
    public void newConnection(GuiLogonI.NEWCONNECTIONTYPE type) {
        LandscapeService.ServiceType serviceType = getDefaultServiceType();
        // ITEM maps to null, which makes connectionNew reuse the selected item's service. The
        // standard dialog is always used here.
        switch (type) {
        case CONNECTION:
            serviceType = getDefaultServiceType();
            break;
        case LINK:
            serviceType = LandscapeService.ServiceType.Link;
            break;
        case ITEM:
            serviceType = null;
            break;
        default:
            break;
        }
        connectionNew(serviceType, true);
    }

    @Override
    public void fireTargetFilter() {
        fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "SymListFind"));
    }

    @Override
    public void fireNextConnection() {
        fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "SymListNext"));
    }

    public SytemListTree getTree() {
        return mTree;
    }

    public JTable getTable() {
        return mTable;
    }

    public JList getList() {
        return mList;
    }

    public SelectionManager getSelectionManager() {
        return mSelectionManager;
    }

    /**
     * Show-all uses the workspaces root. Otherwise the default workspace is chosen, taking the
     * hidden setting into account.
     */
    private void setCurrentWorkspace(boolean showAllWS) {
        LandscapeWorkspaceTreeNode currentWS = mLand.getDefaultWorkspace(mShowHidden);
        if (showAllWS)
            currentWS = mLand.getWorkspacesRoot();
        setCurrentWorkspace(currentWS);
    }

    /**
     * Switches the shown workspace. The selection of the workspace being left is kept in mSelected
     * under its id; this needs mCurrentWS to be set whenever something is selected.
     */
    private void setCurrentWorkspace(LandscapeWorkspaceTreeNode ws) {
        boolean oldShowAllWS = mShowAllWS;
        LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
        if (sle != null) {
            com.sap.platin.trace.T.race("GLF",
                    "GuiLogonLS.setCurrentWorkspace(LandscapeWorkspaceTreeNode) put to selected: <" + sle.getID() + ">");
            // remember the selection of the workspace that is left
            mSelected.put(mCurrentWS.getID(), sle.getID());
        }
        mCurrentWS = ws;
        if (ws instanceof LandscapeWorkspace) {
            // The combo listener is taken off while the combo is set, so the change does not come
            // back through the handler. It is put back only if it was attached before.
            if (!mWorkscpaceCombo.getSelectedItem().equals(ws)) {
                boolean add = configWSComboLisener(false, mHandler);
                mWorkscpaceCombo.setSelectedItem(ws);
                if (add)
                    configWSComboLisener(true, mHandler);
            }
            String desc = ws.getDescription();
            // An empty description becomes null, so no empty tooltip appears.
            if (desc != null && desc.length() == 0)
                desc = null;
            mWorkscpaceCombo.setToolTipText(desc);
            mShowAllWS = false;
        } else if (ws instanceof LandscapeWorkspaceRoot) {
            mShowAllWS = true;
        }
        // Preferences are written only when the show-all flag actually changes.
        if (oldShowAllWS != mShowAllWS)
            putPreferences();
        if (mWorkspaceModel != null) {
            mWorkspaceModel.setRoot(mCurrentWS);
            if (mCurrentWS != null && mCurrentWS instanceof LandscapeWorkspace)
                mLand.setDefaultWSid(mCurrentWS.getID());
            if (mTreeModel != null) {
                mTreeModel.setRoot(mCurrentWS);
                // An active filter is applied again instead of restoring the expand state and the
                // saved selection.
                if (mFilter.getText().length() > 0) {
                    mHandler.fireFilterChanged(mFilter.getText());
                } else if (mTree != null) {
                    // The root row is shown for a single workspace and hidden for the root of all
                    // workspaces.
                    mTree.setRootVisible(mCurrentWS instanceof LandscapeWorkspace);
                    mTree.loadExpandState();
                    mTree.setSelectionPath(null);
                    mSelectionManager.selectFirstOrSaved();
                } else {
                    mSelectionManager.selectFirstOrSaved();
                }
            }
        }
        updateFileMenu();
    }

    private LandscapeWorkspaceTreeNode getCurrentWorkSpace() {
        return mCurrentWS;
    }

    /**
     * The memo is created once. Its listeners are added only at creation, so repeated calls add no
     * duplicates.
     */
    private JComponent createMemoPanel() {
        if (mMemo == null) {
            mMemo = new SystemMemo();
            mMemo.addPropertyChangeListener("glf_memoShowHide", mHandler);
            mMemo.addPropertyChangeListener("glf_memoSaved", mHandler);
        }
        return mMemo;
    }

    
    /**
     * Button/Menu action handler
     */
    class Handler implements ActionListener, 
                                    WindowListener, 
                                    PropertyChangeListener, 
                                    GuiLookAndFeelListenerI, 
                                    DocumentListener, 
                                    MouseListener 
    {

        /**
         * A double click on the tree, table or tile list connects the item under the pointer, with
         * Alt turning SSO off. The event is consumed even when no item is hit.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
                Object src = e.getSource();
                if (src == getTree() || src == getTable() || src == getList()) {
                    LandscapeWorkspaceTreeNode sle = getSelectionManager().getElementAtPoint((JComponent) src, e.getPoint());
                    if (sle != null && sle instanceof LandscapeItem)
                        doConnect((LandscapeItem) sle, isNoSSO(e));
                    e.consume();
                }
            }

        }

        /**
         * Mouse events are checked through the extended modifiers and action events through
         * ALT_MASK. Any other event gives false.
         */
        private boolean isNoSSO(EventObject event) {
            boolean ret = false;
            if (event instanceof MouseEvent) {
                ret = (((MouseEvent)event).getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0;
            }
            else if (event instanceof ActionEvent) {
                ret = (((ActionEvent)event).getModifiers() & ActionEvent.ALT_MASK) != 0;
            }
            return ret;
        }

        /**
         * The popup trigger is checked on both press and release, because platforms differ on
         * which of the two events is the trigger.
         */
        public void mousePressed(MouseEvent e) {
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            showPopup(e);
            // On OS class 3, a Ctrl release over the table or the list selects the element at the
            // pointer. The tree is excluded.
            if (SystemInfo.getOSClass() == 3 && (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK && !e.getSource().equals(getTree())) {
                getSelectionManager().setSelectedElement((JComponent) e.getSource(), e.getPoint(), false);
            }
        }

        private void showPopup(MouseEvent event) {
            if (event.isPopupTrigger())
                showConfigPopup((JComponent)event.getSource(), event.getPoint(), event);

        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

    }
}
