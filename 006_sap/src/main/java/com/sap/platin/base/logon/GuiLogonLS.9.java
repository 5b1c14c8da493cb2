package com.sap.platin.base.logon;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.BasicJTree;
import com.sap.platin.base.awt.swing.treetable.FilterElementI;
import com.sap.platin.base.awt.swing.treetable.FlatItemModel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeNode;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.util.LandTransferHandler;
import com.sap.platin.base.logon.util.SLDropLocationI;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel.ColumnType;
import com.sap.platin.base.logon.util.WorkspaceMutableModelI;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.Autoscroll;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.ToolTipManager;
import javax.swing.TransferHandler;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Drag-and-drop view of the landscape: a system list tree with a matching flat table model, column
 * state kept in preferences, and drop handlers that start or edit connections.
 */
public class GuiLogonLS implements GuiLogonI {

    private Handler mHandler;

    private SelectionManager mSelectionManager;

    private WorkspaceFilterTreeModel mTreeModel;

    /**
     * Differnt actions when drop happens
     */
    static enum ButDropAction {
        /**
         * Start a connection
         */
        Connect,
        /**
         * Edit a connection
         */
        Edit,
        /**
         * Delete a connection
         */
        Delete;
    }

    /**
     * For handling drag and drop from the landscape service (and also from windows explorer)
     * and to start connections on drop of the connection data
     */
    class ButtonTH extends TransferHandler {

        private ArrayList<DataFlavor> mSuppFlavors;
        private ButDropAction mAction;

        /**
         * The four flavors are checked in this order in importData: landscape items, file list,
         * URI list text, then plain text.
         */
        public ButtonTH(ButDropAction action) {
            mAction = action;

            mSuppFlavors = new ArrayList<DataFlavor>();
            mSuppFlavors.add(LandTransferHandler.kLandscapeFlavor);
            mSuppFlavors.add(DataFlavor.javaFileListFlavor);
            mSuppFlavors.add(LandTransferHandler.kTextURIListFlavor);
            mSuppFlavors.add(DataFlavor.stringFlavor);
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.TransferHandler#canImport(javax.swing.TransferHandler.TransferSupport)
         */
        @Override
        public boolean canImport(TransferHandler.TransferSupport support) {
            boolean ret = super.canImport(support);
            return ret;
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.TransferHandler#canImport(javax.swing.JComponent, java.awt.datatransfer.DataFlavor[])
         */
        @Override
        public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
            // Connect targets always accept a drop, Edit targets only while the component is
            // enabled, and Delete targets never accept one.
            if (mAction == ButDropAction.Connect || (mAction == ButDropAction.Edit && comp.isEnabled())) {
                for (int i = 0; i < transferFlavors.length; i++) {
                    DataFlavor df = transferFlavors[i];
                    // Plain text is accepted only by Connect targets. Landscape items, file lists
                    // and URI lists are accepted by Connect and Edit targets alike.
                    if (mSuppFlavors.contains(df) && ((df.equals(DataFlavor.stringFlavor) && mAction == ButDropAction.Connect) || (!df.equals(DataFlavor.stringFlavor)))) {
                        if (T.race("DND3")) {
                            T.race("DND3", "ButtonTH.canImport() true: " + transferFlavors[i].getHumanPresentableName());
                        }
                        return true;
                    }
                }
            }
            return false;
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.TransferHandler#importData(javax.swing.JComponent, java.awt.datatransfer.Transferable)
         */
        @Override
        public boolean importData(JComponent comp, Transferable t) {
            try {
                if (t.isDataFlavorSupported(LandTransferHandler.kLandscapeFlavor)) {
                    Object obj = t.getTransferData(LandTransferHandler.kLandscapeFlavor);
                    if (T.race("DND3")) {
                        T.race("DND3", "ButtonTH.importData: " + obj);
                    }
                    // A landscape-flavor payload is taken as a Vector of dragged elements; each
                    // one is handled on its own.
                    Vector<Object> elements = (Vector) obj;

                    for (int i = 0; i < elements.size(); i++) {
                        Object conObj = elements.get(i);
                        // Connect skips elements that are not LandscapeItems. Edit casts every
                        // element and opens the editor once per element.
                        if (mAction == ButDropAction.Connect) {
                            if (conObj instanceof LandscapeItem) {
                                doConnect((LandscapeItem) conObj, false);
                            }
                        } else if (mAction == ButDropAction.Edit) {
                            connectionEdit((LandscapeItem) conObj, mHandler.useStdConnEditDlg(null));
                        }
                    }
                    return true;
                } else if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || t.isDataFlavorSupported(LandTransferHandler.kTextURIListFlavor)) {
                    // Only Connect targets start connections from dropped files; Edit targets
                    // reject file and URI drops here.
                    if (mAction != ButDropAction.Connect) {
                        return false;
                    }
                    // A native file list takes precedence over a URI list when both are offered.
                    List<?> list = null;
                    if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                        list = (List) t.getTransferData(DataFlavor.javaFileListFlavor);
                    } else if (t.isDataFlavorSupported(LandTransferHandler.kTextURIListFlavor)) {
                        String data = (String) t.getTransferData(LandTransferHandler.kTextURIListFlavor);
                        list = LandTransferHandler.TextURIListFlavor.getFileList(data);
                    }
                    if (T.race("DND3")) {
                        T.race("DND3", "ButtonTH.importData: " + list);
                    }
                    // A null list ends the loop at once, so the drop still counts as handled.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        File f = (File) list.get(i);
                        // Files that are neither connection files nor shortcut files are skipped
                        // silently, and the file name becomes the connection name.
                        if (ConnectionDocumentReader.isValidConnectionFile(f) || ConnectionDocumentReader.isValidShorcutFile(f)) {
                            String connName = f.getName();
                            // check for connection parameters
                            ConnectionDocumentReader cdr = new ConnectionDocumentReader(f);
                            String connectionData = cdr.getConnectionString();

                            if (connectionData != null) {
                                BasicConnectionDocument cDoc = BasicConnectionDocument.createConnectionDocument(connectionData, connName);
                                if (cDoc != null) {
                                    GuiApplication.currentApplication().createConnection(cDoc);
                                }
                            }
                        }
                    }
                    return true;
                } else if (t.isDataFlavorSupported(DataFlavor.stringFlavor) && mAction == ButDropAction.Connect) {
                    String data = (String) t.getTransferData(DataFlavor.stringFlavor);
                    ConnectionDocumentReader cdr = new ConnectionDocumentReader(data);
                    if (cdr.isValidConnection()) {
                        String connectionData = cdr.getConnectionString();
                        System.err.println("GuiLogonLS.ButtonTH.importData() <" + connectionData + ">");

                        if (connectionData != null) {
                            BasicConnectionDocument cDoc = BasicConnectionDocument.createConnectionDocument(connectionData, "connect");
                            if (cDoc != null) {
                                GuiApplication.currentApplication().createConnection(cDoc);
                            }
                        }
                    } else {
                        T.raceError("ButtonTH.importData() no connection string <" + data + ">");
                    }
                }
            } catch (UnsupportedFlavorException e) {
                // A read failure returns false. Connections already started for earlier files in
                // the same drop stay started.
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
     * A table model
     */
    public class SLTableModel extends FlatItemModel implements WorkspaceMutableModelI {

        protected ArrayList<Object> columnIdentifiers = new ArrayList<Object>();

        public SLTableModel(WorkspaceFilterTreeModel model) {
            super(model);
            setComparator(new WorkspaceFilterTreeModel.WSSortElement<>(model.getLandscape()));
        }

        @Override
        public int getColumnCount() {
            return columnIdentifiers.size();
        }

        @Override
        public void addColumn(Object columnName) {
            columnIdentifiers.add(columnName);
            fireTableStructureChanged();
        }

        @Override
        public void removeColumn(Object columnName) {
            columnIdentifiers.remove(columnName);
            fireTableStructureChanged();
        }

        @Override
        public String getColumnName(int columnIndex) {
            Object id = null;
            // Indexes outside columnIdentifiers fall back to the superclass name instead of
            // throwing.
            if (columnIndex < columnIdentifiers.size() && columnIndex >= 0) {
                id = columnIdentifiers.get(columnIndex);
            }
            return (id == null) ? super.getColumnName(columnIndex) : id.toString();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // The row's LandscapeItem is always read from column 0 of the flat model; the
            // requested column only picks which value is derived from it.
            Object val = super.getValueAt(rowIndex, 0);
            LandscapeItem lsItem = (LandscapeItem) val;
            if (columnIndex < 0) {
                // a negative column index returns the item itself
                val = lsItem;
            } else {
                ColumnType colType = (ColumnType) columnIdentifiers.get(columnIndex);
                val = WorkspaceItemModel.getValue(((WorkspaceFilterTreeModel) getTreeModel()).getLandscape(), lsItem, colType);
            }
            return val;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            ColumnType colType = (ColumnType) columnIdentifiers.get(columnIndex);
            Class<?> clazz = WorkspaceItemModel.getColumnClass(colType);
            return clazz;
        }

        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            super.setValueAt(aValue, rowIndex, columnIndex);
        }
    }

    /**
     * Create the column model from the preferences and add all column types to the given model
     */
    private SLTableColumnModel createColumnModel(WorkspaceMutableModelI model) {
        SLTableColumnModel slTCModel = new SLTableColumnModel();
        slTCModel.createModelFromPrefs();
        ColumnType[] vals = ColumnType.values();
        for (int i = 0; i < vals.length; i++) {
            // Columns are added in ColumnType.values() order, so a TableColumn created with model
            // index ct.getNum() reads the right data only while getNum() matches that order.
            model.addColumn(vals[i]);
        }
        return slTCModel;
    }

    /**
     * To add and remove table columns
     */
    public class SLTableColumnModel extends DefaultTableColumnModel {
        SLTableColumnModel() {
        }

        public TableColumn addColumn(ColumnType ct) {
            TableColumn tc = new TableColumn(ct.getNum());
            tc.setIdentifier(ct);
            addColumn(tc);
            return tc;
        }

        public TableColumn getColumn(ColumnType ct) {
            for (int i = 0; i < getColumnCount(); i++) {
                TableColumn tcI = getColumn(i);
                if (ct == tcI.getIdentifier()) {
                    return tcI;
                }
            }
            return null;
        }

        public void removeColumn(ColumnType ct) {
            TableColumn tc = getColumn(ct);
            if (tc != null) {
                removeColumn(tc);
            }
        }

        /**
         * Stores "num / width" pairs joined by " , " plus a bit mask of the shown types. Example:
         * Tree as 0 at 200 px and a type 3 at 80 px give "0 / 200 , 3 / 80" and bits 1 | 8 = 9.
         */
        public void putPrefColumnState() {
            String val = "";
            int showDetailBits = 0;

            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                TableColumn tc = getColumn(columnIndex);
                if (val.length() > 0) {
                    val += " , ";
                }
                ColumnType ct = (ColumnType) tc.getIdentifier();
                val += ct.getNum() + " / " + tc.getWidth();
                // Java masks int shift distances to 0..31, so a type number of 32 or more would
                // set the same bit as its value minus 32.
                showDetailBits |= (1 << ct.getNum());
            }
            GuiConfiguration.put("GLF_ColumnState", val);
            GuiConfiguration.put("GLF_showDetailCol", showDetailBits);
        }

        /**
         * Rebuilds the columns from "GLF_ColumnState". Each comma-separated entry must read
         * "num/width", and spaces around the numbers are trimmed.
         */
        public void createModelFromPrefs() {

            while (getColumnCount() > 0) {
                removeColumn(getColumn(0));
            }
            boolean created = false;

            String valConfig = GuiConfiguration.getStringValue("GLF_ColumnState");
            // A missing or blank setting goes straight to the default model without tracing an
            // error.
            if (valConfig != null && valConfig.trim().length() > 0) {
                String[] valCols = valConfig.split(",");
                try {
                    for (int i = 0; i < valCols.length; i++) {
                        String[] val = valCols[i].split("/");
                        int colTypeNum = Integer.parseInt(val[0].trim());
                        int colWidth = Integer.parseInt(val[1].trim());
                        ColumnType ct = ColumnType.getType(colTypeNum);
                        TableColumn tc = addColumn(ct);
                        tc.setPreferredWidth(colWidth);
                        tc.setHeaderValue(WorkspaceItemModel.getColumnName(ct));
                    }
                    // Reached only when every entry parsed. Any exception, such as a missing "/"
                    // or a non-numeric part, leaves created false.
                    created = true;
                } catch (Exception e) {
                }

                // check whether there is a tree column
                if (getColumn(ColumnType.Tree) == null) {
                    created = false;
                }

                if (!created) {
                    T.raceError("SLTableColumnModel.createModelFromPrefs() created default column model");
                }
            }
            // The fallback first removes columns added before a parse failure, then shows only the
            // Tree column.
            if (!created) {
                // get rid of all partially added columns
                while (getColumnCount() > 0) {
                    removeColumn(getColumn(0));
                }
                // only show column model for landscape tree
                addColumn(ColumnType.Tree);
            }
        }
    }

    /**
     * Filter for SAP GUI items
     */
    class SAPGuiItems implements FilterElementI {
        /**
         * With mAcceptAll set, accept() passes everything and mTypes is never consulted. The setup
         * methods refill mTypes but do not change mAcceptAll.
         */
        private ArrayList<LandscapeService.ServiceType> mTypes;
        private boolean mAcceptAll;

        SAPGuiItems(boolean all) {
            mAcceptAll = all;
            mTypes = new ArrayList<LandscapeService.ServiceType>();
            if (all) {
                setupAllLandscape();
            } else {
                setupSAPGUI();
            }
        }

        /**
         * WDA always passes this filter. SAPGUI passes only when Version.CURRENT.isOfType(1)
         * holds.
         */
        public void setupSAPGUI() {
            mTypes.clear();
            mTypes.add(LandscapeService.ServiceType.WDA);
            if (Version.CURRENT.isOfType(1)) {
                mTypes.add(LandscapeService.ServiceType.SAPGUI);
            }
        }

        public void setupAllLandscape() {
            mTypes.clear();
            LandscapeService.ServiceType[] alltypes = LandscapeFactory.getFactory().getSupportedServiceTypes();
            for (int i = 0; i < alltypes.length; i++) {
                mTypes.add(alltypes[i]);
            }
        }

        @Override
        public boolean accept(Object obj) {
            if (mAcceptAll) {
                return true;
            } else {
                if (obj instanceof LandscapeItem) {
                    // A Link is judged by the service type of its target, so a link to an accepted
                    // service passes.
                    LandscapeService.ServiceType st = ((LandscapeItem) obj).getServiceType(getLandscape());
                    if (st == LandscapeService.ServiceType.Link) {
                        st = ((LandscapeItem) obj).getTargetServiceType(getLandscape());
                    }
                    return mTypes.contains(st);
                } else {
                    // Objects that are not LandscapeItems, such as workspace nodes, always pass,
                    // so folders stay visible.
                    return true;
                }
            }
        }

    }

    /**
     * The tree for the landscape service
     */
    public class SytemListTree
            extends BasicJTree
            implements TreeExpansionListener, CellEditorListener, SLDropLocationI, Autoscroll {

        // margin used for autoscrolling while dragging
        private int kMargin = 32;

        /**
         * mHandler and mSelectionManager are used below, so both must be set before the tree is
         * constructed.
         */
        public SytemListTree() {
            // the root is not shown
            setRootVisible(false);
            // so we should have a handle to be able to hide the entries
            setShowsRootHandles(true);

            final SystemTreeListCellRenderer renderer = new SystemTreeListCellRenderer();
            setCellRenderer(renderer);
            SystemTreeListCellEditor editor = new SystemTreeListCellEditor(this, renderer);
            setCellEditor(editor);
            editor.addCellEditorListener(this);
            setEditable(true);

            mHandler.initComponentsInputMap(this);
            addMouseListener(mHandler);
            setAutoscrolls(true);

            // register this guy for tool tips
            ToolTipManager.sharedInstance().registerComponent(this);

            LandTransferHandler slt = new LandTransferHandler(GuiLogonLS.this, this);
            setDragEnabled(true);
            setTransferHandler(slt);

            getSelectionModel().addTreeSelectionListener(mSelectionManager);
            addTreeExpansionListener(this);
        }

        @Override
        public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            if (!(value instanceof LandscapeWorkspaceTreeNode)) {
                return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
            }

            LandscapeWorkspaceTreeNode node = (LandscapeWorkspaceTreeNode) value;
            LandscapeItem item = null;
            LandscapeWorkspaceNode wsNode = null;
            // Fallback order for the label: the item name from the landscape (only with a
            // WorkspaceFilterTreeModel), then "[id]" when that name is null or empty.
            String text = node.getID(); // Default if nothing else works
            if (node instanceof LandscapeItem) {
                item = (LandscapeItem) node;

                TreeModel model = getModel();
                if (model instanceof WorkspaceFilterTreeModel) {
                    Landscape land = ((WorkspaceFilterTreeModel) model).getLandscape();

                    text = item.getName(land);
                }
                if (text == null || text.length() == 0) {
                    text = "[" + item.getID() + "]";
                }
            } else if (node instanceof LandscapeWorkspaceNode) {
                wsNode = (LandscapeWorkspaceNode) node;
                text = wsNode.getName();
            } else {
                text = "LandscapeWorkspaceRoot";
            }

            return text;
        }

        /**
         * Cleanup tree, get rid of all listeners to the tree
         */
        public void cleanUp() {
            // Undoes the tooltip, selection and transfer-handler registrations and drops the
            // cached drop-target node.
            ToolTipManager.sharedInstance().unregisterComponent(this);
            getSelectionModel().removeTreeSelectionListener(mSelectionManager);
            setTransferHandler(null);
            clearToggledPaths();
            setCellEditor(null);
            mDropPointElement = null;
        }

        @Override
        public Insets getAutoscrollInsets() {
            // The insets are measured from the tree's bounds to the visible parent area, plus
            // kMargin. Example: tree at y = -100 with height 1000 in a 300 px parent at y = 0
            // gives top 132 and bottom 632, a 32 px band at each visible edge.
            Rectangle outer = getBounds();
            Rectangle inner = getParent().getBounds();
            int top = inner.y - outer.y + kMargin;
            int bottom = outer.height + outer.y - inner.height + kMargin;

            Insets insets = new Insets(top, 0, bottom, 0);
            return insets;
        }

        @Override
        public void autoscroll(Point p) {
            // Points over no row are ignored. Otherwise the view moves one row toward the nearer
            // edge.
            int realrow = getRowForLocation(p.x, p.y);
            if (realrow < 0) {
                return;
            }
            Rectangle outer = getBounds();
            int newRow;
            // outer.y is negative when scrolled, so p.y + outer.y is the distance from the visible
            // top.
            if (p.y + outer.y <= kMargin) {
                // Need to scroll up.
                newRow = realrow < 1 ? 0 : realrow - 1;
            } else {
                // Need to scroll down.
                newRow = realrow < getRowCount() - 1 ? realrow + 1
                        : realrow;
            }

            if (realrow == newRow) {
                return;
            }

            outer = getRowBounds(newRow);
            scrollRectToVisible(outer);
        }

        // SLDropLocationI:
        private Point mPoint;

        @Override
        public Point getDropPoint() {
            return mPoint;
        }

        @Override
        public void setDropPoint(Point point) {
            // Clearing the cached element makes the next getElementAtPoint look the node up again
            // at the new point.
            mDropPointElement = null;
            mPoint = point;
            repaint();
        }

        private LandscapeWorkspaceTreeNode mDropPointElement = null;

        @Override
        public LandscapeWorkspaceTreeNode getElementAtPoint(Point point) {
            // After the first hit the cached node is returned for any point until setDropPoint is
            // called again. A null point always gives null.
            if (point != null) {
                if (mDropPointElement == null) {
                    TreePath path = getPathForLocation(point.x, point.y);
                    if (path != null) {
                        mDropPointElement = (LandscapeWorkspaceTreeNode) path.getLastPathComponent();
                    }
                }
                return mDropPointElement;
            } else {
                return null;
            }
        }

        // CellEditorListener
        @Override
        public void editingStopped(ChangeEvent e) {
            SystemTreeListCellEditor editor = (SystemTreeListCellEditor) getCellEditor();
            String name = editor.getCellEditorValue().toString();
            LandscapeWorkspaceTreeNode element = editor.getEditedSLE();
            // Only LandscapeNodes take the edited name; other edited elements are left unchanged.
            if (element instanceof LandscapeNode) {
                LandscapeNode node = (LandscapeNode) element;
                node.setName(name);
                mSelectionManager.setItemModelParent(null);
                // The structure change rebuilds the parent's children, so the renamed element is
                // selected again afterwards.
                mTreeModel.nodeStructureChanged(node.getParent());
                getSelectionManager().setSelectedElement(element);
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
            if (T.race("GLF2")) {
                T.race("GLF2", "SystemListTree.editingCanceled() " + e);
            }
        }

        /**
         * Set expanded flag
         *
         * @param event
         */
        @Override
        public void treeCollapsed(TreeExpansionEvent event) {
            // The expanded flag is stored on the node itself so loadExpandState can restore it
            // later.
            TreePath path = event.getPath();
            ((LandscapeWorkspaceTreeNode) path.getLastPathComponent()).setExpanded(false);
        }

        /**
         * Set expanded flag
         *
         * @param event
         */
        @Override
        public void treeExpanded(TreeExpansionEvent event) {
            TreePath path = event.getPath();
            ((LandscapeWorkspaceTreeNode) path.getLastPathComponent()).setExpanded(true);
        }

        /**
         * The root is forced to expanded, otherwise no saved state below it would be restored.
         */
        void loadExpandState() {
            LandscapeWorkspaceTreeNode rootElem = (LandscapeWorkspaceTreeNode) getModel().getRoot();
            rootElem.setExpanded(true);
            loadExpandState(rootElem);
        }

        private void loadExpandState(LandscapeWorkspaceTreeNode element) {
            // Recursion goes only into nodes flagged expanded. Children under a collapsed node
            // stay collapsed even if they carry the flag.
            if (element != null && element.isExpanded()) {
                TreePath path = getTreePath(element);
                expandPath(path);
                for (int i = 0, m = getModel().getChildCount(element); i < m; i++) {
                    LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) getModel().getChild(element, i);
                    if (!child.isLeaf()) {
                        loadExpandState(child);
                    }
                }
            }
        }

        private void expandAll(LandscapeWorkspaceTreeNode element) {
            TreeModel model = getModel();
            // A null element expands the whole tree from the root.
            if (element == null) {
                element = (LandscapeWorkspaceTreeNode) model.getRoot();
            }
            TreePath path = getTreePath(element);
            expandPath(path);
            int anz = model.getChildCount(element);
            for (int i = 0; i < anz; i++) {
                LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) model.getChild(element, i);
                if (!child.isLeaf()) {
                    expandAll(child);
                }
            }
        }

        public TreePath getTreePath(LandscapeWorkspaceTreeNode element) {
            // The path runs from the tree model's root down to the element.
            return new TreePath(element.getPath(GuiLogonLS.this.mTreeModel.getRoot()));
        }

        @Override
        public boolean isPathEditable(TreePath path) {
            boolean editable = false;
            // Editing needs keyboard focus and no open context menu. Then the selection manager
            // must allow it, the node must be a LandscapeNode, and the base tree must agree.
            if (hasFocus() && !isContextVisible()) {
                LandscapeWorkspaceTreeNode node = null;
                // Path ends that are not LandscapeWorkspaceTreeNodes reach the selection manager
                // as null.
                if (path.getLastPathComponent() instanceof LandscapeWorkspaceTreeNode) {
                    node = (LandscapeWorkspaceTreeNode) path.getLastPathComponent();
                }
                editable = getSelectionManager().isEditable(node);
                if (editable && node instanceof LandscapeNode) {
                    editable = super.isPathEditable(path);
                } else {
                    editable = false;
                }
            }
            return editable;
        }
    }

}
