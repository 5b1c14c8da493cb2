package com.sap.platin.base.logon;

import com.sap.plaf.common.ThemeType;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.awt.swing.treetable.FilterElementI;
import com.sap.platin.base.awt.swing.treetable.FlatItemModel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeService.ServiceType;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.util.LandTransferHandler;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceMutableModelI;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class GuiLogonLS implements GuiLogonI
{
    private Handler mHandler;
    private WorkspaceFilterTreeModel mTreeModel;


    /**
     * Manager and maintainer for all selection mechanisms
     */
    public class SelectionManager implements TreeSelectionListener, ListSelectionListener
    {
        private WorkspaceItemModel tmpWSItemModel;

        /**
         * Determine the next LandscapeItem entry in the tree/workspace.
         * @param foundStart the start node once it was found, otherwise null
         * @param node next node to check
         * @param startNode last known selected node
         * @return Next node if detected, the start node if it was found without a next node, otherwise null
         */
        private LandscapeWorkspaceTreeNode getNextConnectionCombi(LandscapeWorkspaceTreeNode foundStart, LandscapeWorkspaceTreeNode node, LandscapeWorkspaceTreeNode startNode)
        {
            LandscapeWorkspaceTreeNode ret = null;
            if (tmpWSItemModel == null) {
                tmpWSItemModel = createWorkspaceItemModel();
            }

            if (node == null) {
                T.raceError("GuiLogonLS.SelectionManager.getNextConnectionCombi() node is null!");
                return null;
            }

            if (foundStart == null && node.equals(startNode)) {
                foundStart = startNode;
                ret = startNode;
            } else if (foundStart != null && (node instanceof LandscapeItem)) {
                ret = node;
                return ret;
            }

            if (!(node instanceof LandscapeItem)) {
                boolean checkItems = true;

                LandscapeWorkspaceTreeNode[] nodePath = null;
                LandscapeWorkspaceTreeNode[] startPath = null;
                // While the start is still unfound, a node's items are scanned only if the node
                // lies at least as deep as the start. A leaf start's own items sit in its parent,
                // so for a leaf the node may be one level shallower. This needs a non-null
                // startNode.
                if (foundStart == null) {
                    nodePath = node.getPath();
                    startPath = startNode.getPath();
                    // Case: We are inside the startNode, take all LandscapeItem
                    // from the parent
                    if (startNode.isLeaf()) {
                        if (nodePath.length < (startPath.length - 1)) {
                            checkItems = false;
                        }
                    } else if (nodePath.length < startPath.length) {
                        checkItems = false;
                    }
                }
                // Search for Item Elements
                if (checkItems) {
                    // The shared item model is rebound here and again by deeper calls. All items
                    // must be consumed in the loop below before recursing into child nodes.
                    tmpWSItemModel.updateParent(node);
                    int size = tmpWSItemModel.getSize();
                    if (size > 0) {
                        int iStart = 0;
                        // For a leaf start, the item scan begins at the start's own index. The
                        // start matches first, and the following item becomes the result.
                        if (foundStart == null && startNode.isLeaf()) {
                            int startIdx = tmpWSItemModel.indexOf(startNode);
                            if (startIdx >= 0) {
                                iStart = startIdx;
                            }
                        }
                        for (int i = iStart; i < size; i++) {
                            foundStart = getNextConnectionCombi(foundStart, (LandscapeWorkspaceTreeNode)tmpWSItemModel.getElementAt(i), startNode);
                            // A result equal to startNode only means the start was reached without
                            // a successor yet, so the scan continues. Any other non-null result is
                            // the next item and ends the whole search.
                            if (foundStart != null && !foundStart.equals(startNode)) {
                                 return foundStart;
                            }
                        }
                    }
                }

                // Search for the rest in node children, recursion
                int childCount = mTreeModel.getChildCount(node);

                int iStart = 0;
                // nodePath and startPath are only filled while the start is still unfound, so the
                // foundStart check must come first. startPath[nodePath.length] is this node's
                // child on the way to the start; siblings before it are skipped. For example, with
                // a node path of length 2 and a start path of length 4, the scan begins at
                // startPath[2].
                if (foundStart == null && nodePath.length > 0 && nodePath.length < startPath.length) {
                    LandscapeWorkspaceTreeNode cNode = startPath[nodePath.length];
                    iStart = mTreeModel.getIndexOfChild(cNode.getParent(), cNode);
                    if (iStart < 0) {
                        iStart = 0;
                    }
                }

                for (int i = iStart; i < childCount; i++) {
                    foundStart = getNextConnectionCombi(foundStart, (LandscapeWorkspaceTreeNode)mTreeModel.getChild(node, i), startNode);
                    if (foundStart != null && !foundStart.equals(startNode)) {
                        return foundStart;
                    }
                }
            }
            // Reaching the end hands back startNode if it was seen, so the caller keeps searching
            // after it. Otherwise it hands back null.
            if (foundStart != null) {
                ret = foundStart;
            }
            return ret;
        }

        private void loadExpandedState(LandscapeWorkspaceTreeNode node)
        {
            // Restore the expanded state of the workspace node
            if (getTree() != null) {
                getTree().loadExpandState(node);
            }
        }

        /**
         * One central method to update all components, if a structure change is detected in
         * the workspace / Landscape.
         * @param selectNode the element to select
         * @param parent the parent for the item model
         */
        public void updatestructureChange(LandscapeWorkspaceTreeNode selectNode, LandscapeWorkspaceTreeNode parent)
        {
            // set model
            setItemModelParent(parent);

            loadExpandedState(parent);

            // now select the next element
            setSelectedElement(selectNode);
        }
    }

    /**
     * Retrieve a Component with a given name out of a container
     */
    private Component getComponent(JComponent cont, String name)
    {
        int n = cont.getComponentCount();
        for (int i = 0; i < n; i++) {
            Component comp = cont.getComponent(i);
            if (name.equals(comp.getName())) {
                return comp;
            }
        }
        return null;
    }

    class LogonAction extends AbstractAction
    {
        String mCmd;

        LogonAction(String cmd)
        {
            mCmd = cmd;
        }

        public void actionPerformed(ActionEvent e)
        {
            ActionEvent actionEvent = new ActionEvent(e.getSource(),
                                                      ActionEvent.ACTION_PERFORMED,
                                                      mCmd);
            fireActionEvent(actionEvent);
        }
    }

    public void fireActionEvent(final ActionEvent event)
    {
        // Send ActionEvent on the event queue.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mHandler.actionPerformed(event);
            }
        });
    }

    /**
     * On Synth themes, window decoration comes from the UIManager property "novaWindowDecoration".
     * Otherwise the JFrame default applies.
     */
    public static boolean isDefaultLookAndFeelDecorated()
    {
        // On Synth themes use the LookAndFeel property instead
        if (ThemeType.isSynth(UIManager.get("lookAndFeel"))) {
            if (UIManager.getBoolean("novaWindowDecoration")) {
                return true;
            }
            return false;
        }
        return JFrame.isDefaultLookAndFeelDecorated();
    }

    /**
     * setUndecorated is only allowed before the frame is displayable, so this must run before the
     * frame is shown.
     */
    public static void setLogonUIproperties(JFrame frame)
    {
        if (isDefaultLookAndFeelDecorated()) {
            frame.setUndecorated(true);
        }
        frame.getRootPane().putClientProperty("flavour", "LogonWindow");
    }

    /**
     * Same rule as for frames: call before the dialog is displayable.
     */
    public static void setLogonUIproperties(JDialog frame)
    {
        if (isDefaultLookAndFeelDecorated()) {
            frame.setUndecorated(true);
        }
        frame.getRootPane().putClientProperty("flavour", "LogonWindow");
    }

    /**
     * GuiLogonFrame
     */
    class GuiLogonFrame extends DisposeJFrame implements GuiWindowMenuI
    {
        GuiLogonFrame(GraphicsConfiguration gc)
        {
            super(gc);
            setName("GuiLogon");
            initComponentsInputMap();
            setLogonUIproperties(this);
        }

        /**
         * Get the type of the window
         */
        public int getWindowType()
        {
            return 3;
        }

        /**
         * Get the language of the window (the language in which the menus are presented)
         */
        public String getWindowLanguage()
        {
            return null;
        }

        /**
         * Set the default size of the window
         */
        public void setDefaultSize()
        {
        }

        /**
         * Get the main frame of the window.
         */
        public Component getMainWindowFrame()
        {
            return this;
        }

        /**
         * Get the delegate window Title (The one displayed in the window).
         * Returns the frame title.
         */
        public String getDelegateTitle()
        {
            return this.getTitle();
        }

        /**
         * Close the window.
         * Cleans up the logon window
         */
        public void closeWindow()
        {
            GuiLogonLS.this.cleanUp();
        }

        protected void initComponentsInputMap()
        {
            // The menu modifier is Ctrl unless getOperatingSystem() returns 1, where Meta is used.
            int menuKey = InputEvent.CTRL_DOWN_MASK;
            if (SystemInfo.getOperatingSystem() == 1) {
                menuKey = InputEvent.META_DOWN_MASK;
            }

            // These bindings fire whenever focus is anywhere inside the frame. Shift+Alt+F12 sends
            // "treeRepair", and Alt+menu key+F12 sends "comOpenLandscape".
            InputMap im = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            ActionMap am = getRootPane().getActionMap();

            im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F12, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "JAVAGUI_REPAIR");
            am.put("JAVAGUI_REPAIR", new LogonAction("treeRepair"));

            im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F12, InputEvent.ALT_DOWN_MASK | menuKey), "JAVAGUI_LANDSCAPE");
            am.put("JAVAGUI_LANDSCAPE", new LogonAction("comOpenLandscape"));
        }
    }

    /**
     * Possible flat views
     */
    private enum FlatType
    {
        Table,
        Tile;

        /**
         * A null or unknown name, including a wrong case, falls back to Table, because valueOf
         * throws for both.
         */
        static FlatType getType(String val)
        {
            FlatType type = null;
            try {
                type = FlatType.valueOf(val);
            } catch (Exception ex) {
                type = Table;
            }
            return type;
        }
    }

    /**
     * Possible Workspace views
     */
    private enum ViewType
    {
        Tree,
        Combi,
        Flat;

        /**
         * A null or unknown name falls back to Tree.
         */
        static ViewType getType(String val)
        {
            ViewType type = null;
            try {
                type = ViewType.valueOf(val);
            } catch (Exception ex) {
                type = ViewType.Tree;
            }
            return type;
        }
    }

    /**
     * Type of the drop action for buttons
     */
    static enum ButDropAction {
        Connect,
        Edit,
        Delete
    }

    /**
     * Transferhandler for Buttons
     * Accepts landscape elements, file lists and URI lists
     */
    class ButtonTH extends TransferHandler
    {
        private ArrayList<DataFlavor> mSuppFlavors;
        private ButDropAction mAction;

        public ButtonTH(ButDropAction action)
        {
            mAction = action;
            mSuppFlavors = new ArrayList<DataFlavor>();
            mSuppFlavors.add(LandTransferHandler.kLandscapeFlavor);
            mSuppFlavors.add(DataFlavor.javaFileListFlavor);
            mSuppFlavors.add(LandTransferHandler.kTextURIListFlavor);
        }

        /**
         * Swing's default implementation delegates to the flavor-array overload below.
         */
        public boolean canImport(TransferHandler.TransferSupport support)
        {
            boolean ret = super.canImport(support);
            return ret;
        }

        public boolean canImport(JComponent comp, DataFlavor[] transferFlavors)
        {
            // Connect accepts drops even on a disabled button, while Edit requires the button to
            // be enabled. Delete never accepts.
            if (mAction == ButDropAction.Connect || (mAction == ButDropAction.Edit && comp.isEnabled()))
            {
                for (int i = 0; i < transferFlavors.length; i++) {
                    if (mSuppFlavors.contains(transferFlavors[i])) {
                        if (T.race("DND3")) T.race("DND3", "ButtonTH.canImport() true: " + transferFlavors[i].getHumanPresentableName());
                        return true;
                    }
                }
            }
            return false;
        }

        public boolean importData(JComponent comp, Transferable t)
        {
            try {
                // Landscape elements take precedence over file and URI lists. For Connect, only
                // LandscapeItem elements connect and others are skipped. For Edit, every element
                // is treated as a LandscapeItem. True is returned even when nothing was acted on.
                if (t.isDataFlavorSupported(LandTransferHandler.kLandscapeFlavor)) {
                    Object obj = t.getTransferData(LandTransferHandler.kLandscapeFlavor);
                    if (T.race("DND3")) T.race("DND3", "ButtonTH.importData: " + obj);

                    Vector<Object> elements = (Vector<Object>)obj;
                    for (int i = 0; i < elements.size(); i++) {
                        Object conObj = elements.get(i);
                        if (mAction == ButDropAction.Connect) {
                            if (conObj instanceof LandscapeItem) {
                                doConnect((LandscapeItem)conObj, false);
                            }
                        } else if (mAction == ButDropAction.Edit) {
                            connectionEdit((LandscapeItem)conObj);
                        }
                    }
                    // File and URI lists are only handled for Connect. A file list is preferred
                    // over a URI list.
                    return true;
                } else if ((t.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || t.isDataFlavorSupported(LandTransferHandler.kTextURIListFlavor)) &&
                           mAction == ButDropAction.Connect)
                {
                    List<?> list = null;
                    if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                        list = (List<?>)t.getTransferData(DataFlavor.javaFileListFlavor);
                    } else if (t.isDataFlavorSupported(LandTransferHandler.kTextURIListFlavor)) {
                        String data = (String)t.getTransferData(LandTransferHandler.kTextURIListFlavor);
                        list = LandTransferHandler.TextURIListFlavor.getFileList(data);
                    }

                    if (T.race("DND3")) T.race("DND3", "ButtonTH.importData: " + list);
                    for (int i = 0; list != null && i < list.size(); i++) {
                        File f = (File)list.get(i);
                        // Files that are not valid connection files, or that yield no connection
                        // string or document, are skipped silently. The file name becomes the
                        // connection name.
                        if (ConnectionDocumentReader.isValidConnectionFile(f)) {
                            String connName = f.getName();
                            ConnectionDocumentReader cdr = new ConnectionDocumentReader(f);
                            String connectionData = cdr.getConnectionString();
                            if (connectionData != null) {
                                BasicConnectionDocument cDoc;
                                cDoc = BasicConnectionDocument.createConnectionDocument(connectionData, connName);
                                if (cDoc != null) {
                                    GuiApplication.currentApplication().createConnection(cDoc);
                                }
                            }
                        }
                    }
                    return true;
                }
            } catch (UnsupportedFlavorException e) {
                T.raceError("ButtonTH.importData() UnsupportedFlavorException", e);
                return false;
            } catch (IOException e) {
                T.raceError("ButtonTH.importData() IOException", e);
                return false;
            }
            return false;
        }
    }

    /**
     * extends JButton and reimplements getMaximumSize returns toolbarMaxHeight like the action buttons in the toolbar
     * can be used for the buttons on the left
     */
    class GLButton extends JButton
    {
        private final GuiLogonLS mGuiLogon;

        public GLButton(GuiLogonLS guiLogon, String text)
        {
            super(text);
            this.mGuiLogon = guiLogon;
        }

        public GLButton(GuiLogonLS guiLogon, Icon icon)
        {
            super(icon);
            this.mGuiLogon = guiLogon;
        }

        /**
         * Only the height is capped, to the toolbar maximum, so the button lines up with the
         * toolbar buttons. The width stays as computed by JButton.
         */
        public Dimension getMaximumSize()
        {
            Dimension dim = super.getMaximumSize();
            dim.height = mGuiLogon.getTBMaxHeight();
            return dim;
        }
    }

    /**
     * Table Model used for the Flat Structure
     */
    public class SLTableModel extends FlatItemModel implements WorkspaceMutableModelI
    {
        protected ArrayList<Object> columnIdentifiers;

        /**
         * Create Model
         */
        public SLTableModel(WorkspaceFilterTreeModel model)
        {
            super(model);
            columnIdentifiers = new ArrayList<Object>();
            setComparator(new WorkspaceFilterTreeModel.WSSortElement<Object>(model.getLandscape()));
        }

        public int getColumnCount()
        {
            return columnIdentifiers.size();
        }

        // supports the WorkspaceMutableModelI interface
        public void addColumn(Object columnName)
        {
            // Fires a structure change so attached tables rebuild their columns.
            columnIdentifiers.add(columnName);
            fireTableStructureChanged();
        }

        public void removeColumn(Object columnName)
        {
            // Removes only the first equal identifier.
            columnIdentifiers.remove(columnName);
            fireTableStructureChanged();
        }

        public String getColumnName(int columnIndex)
        {
            Object id = null;
            if (columnIndex < columnIdentifiers.size() && columnIndex >= 0) {
                id = columnIdentifiers.get(columnIndex);
            }
            // Indices outside the identifier list fall back to the default column name.
            return (id == null) ? super.getColumnName(columnIndex) : id.toString();
        }

        /**
         * The item is always read from column 0 of the flat model, and each column value is
         * derived from it. A negative column index returns the LandscapeItem itself.
         */
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            Object val = super.getValueAt(rowIndex, 0);
            LandscapeItem lsItem = (LandscapeItem)val;
            if (columnIndex < 0) {
                val = lsItem;
            } else {
                WorkspaceItemModel.ColumnType colType = (WorkspaceItemModel.ColumnType)columnIdentifiers.get(columnIndex);
                val = WorkspaceItemModel.getValue(((WorkspaceFilterTreeModel)getTreeModel()).getLandscape(), lsItem, colType );
            }
            return val;
        }

        /**
         * No bounds check here, so columnIndex must be a valid index into columnIdentifiers.
         */
        public Class<?> getColumnClass(int columnIndex)
        {
            WorkspaceItemModel.ColumnType colType = (WorkspaceItemModel.ColumnType)columnIdentifiers.get(columnIndex);
            Class<?> clazz = WorkspaceItemModel.getColumnClass(colType);
            return clazz;
        }

        public void setValueAt(Object aValue, int rowIndex, int columnIndex)
        {
            super.setValueAt(aValue, rowIndex, columnIndex);
        }
    }

    /**
     * Create a column model from the preferences
     * and add all column types to the given model
     */
    private SLTableColumnModel createColumnModel(WorkspaceMutableModelI model)
    {
        SLTableColumnModel slTCModel = new SLTableColumnModel();
        slTCModel.createModelFromPrefs();

        // make sure all elements are in the model for the LS Dialog
        WorkspaceItemModel.ColumnType[] vals = WorkspaceItemModel.ColumnType.values();
        for (int i = 0; i < vals.length; i++) {
            model.addColumn(vals[i]);
        }
        return slTCModel;
    }

    /**
     * Table column model whose column state is kept in the preferences
     */
    public class SLTableColumnModel extends DefaultTableColumnModel
    {
        SLTableColumnModel()
        {

        }

        public TableColumn addColumn(WorkspaceItemModel.ColumnType ct)
        {
            // The model index is the type's number. It must match the position at which that type
            // sits in the data model columns added by createColumnModel.
            TableColumn tc = new TableColumn(ct.getNum());
            tc.setIdentifier(ct);
            addColumn(tc);
            return tc;
        }

        /**
         * Get a specific column
         * @param ct the column type
         * @return the column with that type, or null
         */
        public TableColumn getColumn(WorkspaceItemModel.ColumnType ct)
        {
            for (int i = 0; i < getColumnCount(); i++) {
                TableColumn tcI = getColumn(i);
                // Column types are matched by identity against the column identifier.
                if (ct == tcI.getIdentifier()) {
                    return tcI;
                }
            }
            return null;
        }

        public void removeColumn(WorkspaceItemModel.ColumnType ct)
        {
            TableColumn tc = getColumn(ct);
            if (tc != null) {
                removeColumn(tc);
            }
        }

        /**
         * Writes "num / width" pairs joined by " , " plus a bit per shown type. For example, types
         * 0 and 3 with widths 200 and 80 give "0 / 200 , 3 / 80" and bits 1 + 8 = 9. Type numbers
         * must stay below 32 for distinct bits.
         */
        public void putPrefColumnState()
        {
            String val = "";
            int showDetailBits = 0;
            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                TableColumn tc = getColumn(columnIndex);
                if (val.length() > 0) {
                    val = val + " , ";
                }
                WorkspaceItemModel.ColumnType ct = (WorkspaceItemModel.ColumnType)tc.getIdentifier();
                val = val + ct.getNum() + " / " + tc.getWidth();
                showDetailBits |= 1 << ct.getNum();
            }
            GuiConfiguration.put("GLF_ColumnState", val);
            GuiConfiguration.put("GLF_showDetailCol", showDetailBits);
        }

        public void createModelFromPrefs()
        {
            // clear first
            while (getColumnCount () > 0) {
                removeColumn(getColumn(0));
            }
            boolean created = false;
            String valConfig = GuiConfiguration.getStringValue("GLF_ColumnState");
            if (valConfig != null && valConfig.trim().length() > 0) {
                // Splitting on "," and "/" and trimming accepts the spacing written by
                // putPrefColumnState. Duplicate type numbers are not filtered.
                String[] valCols = valConfig.split(",");
                // Any parse error, a pair without a width, or a failing type lookup aborts the
                // loop. Columns added before the failure stay until the reset below.
                try {
                    for (int i = 0; i < valCols.length; i++) {
                        String[] val = valCols[i].split("/");
                        int colTypeNum = Integer.parseInt(val[0].trim());
                        int colWidth = Integer.parseInt(val[1].trim());

                        WorkspaceItemModel.ColumnType ct = WorkspaceItemModel.ColumnType.getType(colTypeNum);
                        TableColumn tc = addColumn(ct);
                        tc.setPreferredWidth(colWidth);
                        tc.setHeaderValue(WorkspaceItemModel.getColumnName(ct));
                    }
                    created = true;
                } catch (Exception ex) {
                    // ignore here, the default column model is built below
                }

                // check we must have at least tree col
                if (getColumn(WorkspaceItemModel.ColumnType.Tree) == null) {
                    created = false;
                }

                if (!created) {
                    T.raceError("SLTableColumnModel.createModelFromPrefs() created default column model");
                }
            }
            // A missing or blank preference also lands here, without a trace entry. The default
            // Tree column gets no header value from this method.
            if (!created) {
                // clear again then build default
                 while (getColumnCount () > 0) {
                     removeColumn(getColumn(0));
                 }
                 addColumn(WorkspaceItemModel.ColumnType.Tree);
            }
        }
    }

    /**
     * Filter all SAPGUI and WebApps
     */
    class SAPGuiItems implements FilterElementI
    {
        private ArrayList<ServiceType> mTypes = new ArrayList<ServiceType>();

        SAPGuiItems(boolean all)
        {
            if (all) {
                setupAllLandscape();
            } else {
                setupSAPGUI();
            }
        }

        /**
         * Accept WebApps, and SAPGUI depending on the version type
         */
        public void setupSAPGUI()
        {
            mTypes.clear();
            mTypes.add(ServiceType.WDA);
            if (Version.CURRENT.isOfType(1)) {
                mTypes.add(ServiceType.SAPGUI);
            }
        }

        /**
         * Accept all known landscape types
         */
        public void setupAllLandscape()
        {
            mTypes.clear();
            LandscapeService.ServiceType[] alltypes = LandscapeFactory.getFactory().getSupportedServiceTypes();
            for (int i = 0; i < alltypes.length; i++) {
                mTypes.add(alltypes[i]);
            }
        }

        /**
         * Link items are judged by their target's service type. Objects that are not items, such
         * as folders, are always accepted.
         */
        public boolean accept(Object obj)
        {
            if (obj instanceof LandscapeItem) {
                ServiceType st = ((LandscapeItem)obj).getServiceType(getLandscape());
                if (st == ServiceType.Link) {
                    st = ((LandscapeItem)obj).getTargetServiceType(getLandscape());
                }
                return mTypes.contains(st);
            }
            return true;
        }
    }

}
