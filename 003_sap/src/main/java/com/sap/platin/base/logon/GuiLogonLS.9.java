package com.sap.platin.base.logon;

import com.sap.platin.base.awt.swing.BasicJList;
import com.sap.platin.base.awt.swing.BasicJTable;
import com.sap.platin.base.awt.swing.BasicJTree;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeNode;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.LandTransferHandler;
import com.sap.platin.base.logon.util.SLDropLocationI;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;
import java.util.Comparator;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Position;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 *
 * GUI for the SAP Logon.
 *
 */
public class GuiLogonLS implements GuiLogonI {

    private Handler mHandler;
    private SelectionManager mSelectionManager;
    private MergeLandscape mLand;
    private WorkspaceFilterTreeModel mTreeModel;

    /**
     * A sub-component of the logon: system list as tree
     */
    public class SytemListTree extends BasicJTree
        implements TreeExpansionListener, CellEditorListener, SLDropLocationI, Autoscroll {
        
        /** Margin to outer range of tree to start scrolling */
        private int kMargin = 32;

        // Point:  For  drag&drop: current position of cursor to calc the drop point.
        // All changes are triggered from the drop window!
        private Point mPoint;
        private LandscapeWorkspaceTreeNode mDropPointElement = null;

        /**
         * Constructor which creates the system list tree.
         */
        public SytemListTree() {

            // No root item
            setRootVisible(false);
            setShowsRootHandles(true);

            // cell renderer/editor
            SystemTreeListCellRenderer renderer = new SystemTreeListCellRenderer();
            this.setCellRenderer(renderer);
            SystemTreeListCellEditor editor = new SystemTreeListCellEditor(this, renderer);
            this.setCellEditor(editor);
            // The tree listens to its own editor so that editingStopped can write the new name
            // into the node.
            editor.addCellEditorListener(this);

            // isPathEditable below narrows which paths can actually be edited.
            setEditable(true);

            // Register keyboard action Handler
            mHandler.initComponentsInputMap(this);

            // mHandler comes from the enclosing GuiLogonLS and is used at once, by the input-map
            // call above and here. It must be set before any of these views is built.
            addMouseListener(mHandler);

            setAutoscrolls(true);
            ToolTipManager.sharedInstance().registerComponent(this);

            // Init. DND
            LandTransferHandler slt = new LandTransferHandler(GuiLogonLS.this, this);
            setDragEnabled(true);
            setTransferHandler(slt);

            // Selection listeners
            getSelectionModel().addTreeSelectionListener(mSelectionManager);
            addTreeExpansionListener(this);
        }

        /**
         * {@inheritDoc}
         *
         * This Implementation returns the name of a object in tree or list as
         * string representation.
         *
         * @see SystemTreeListCellRenderer
         */
        public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {

            // init return value
            String text;

            if (value instanceof LandscapeWorkspaceTreeNode) {
                // its a tree node
            } else {
                // Its an other object
                return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
            }

            // get name
            LandscapeWorkspaceTreeNode node = (LandscapeWorkspaceTreeNode) value;
            // possible types:
            LandscapeItem item = null;
            LandscapeWorkspaceNode wsNode = null;
            // default value:
            text = node.getID();

            // check type and get names accordingly
            if (node instanceof LandscapeItem) {
                item = (LandscapeItem) node;
                // The item's name is looked up only when the model is a WorkspaceFilterTreeModel.
                // Otherwise the ID is shown.
                TreeModel model = getModel();
                if (model instanceof WorkspaceFilterTreeModel) {
                    Landscape land = ((WorkspaceFilterTreeModel) model).getLandscape();
                    text = item.getName(land);
                }
                // Items without a name are shown by their ID in brackets; an ID of ABC shows as
                // "[ABC]".
                if (text == null || text.length() == 0) {
                    text = "[" + item.getID() + "]";
                }
            } else {
                // Any tree node that is not a LandscapeItem must be a LandscapeWorkspaceNode, or
                // this cast throws.
                wsNode = (LandscapeWorkspaceNode) node;
                text = wsNode.getName();
            }
            
            return text;
        }

        /**
         * Cleans up the Tree. This method is used to detach this component
         * from all listeners. 
         * It is mainly used when this component is disposed
         * to avoid that registered listeners keep this tree form begin garbage
         * collected.
         */
        public void cleanUp() {
            ToolTipManager.sharedInstance().unregisterComponent(this);
            getSelectionModel().removeTreeSelectionListener(mSelectionManager);
            super.setTransferHandler(null);
            // Clearing the toggled paths drops the tree's references to the expanded paths.
            super.clearToggledPaths();

        }

        //-------------------------------------------------------------
        // Autoscroll member
        //-------------------------------------------------------------
        public Insets getAutoscrollInsets() {
            Rectangle   outer = getBounds();
            Rectangle   inner = getParent().getBounds();
            // Insets are measured from the tree's own edges, so they must follow the visible part,
            // not the whole tree. Take a viewport at y 0 that is 300 px high and a 1000 px tree
            // scrolled to y -100. Then top = 0 + 100 + 32 = 132 and bottom = 1000 - 100 - 300 + 32
            // = 632. That makes the autoscroll zone the 32 px band just inside the visible top and
            // bottom.
            int         top = (inner.y - outer.y) + kMargin;
            int         bottom = (outer.height + outer.y - inner.height)
                        + kMargin;
            Insets      insets = new Insets(top, 0, bottom, 0);

            return insets;
        }

        public void autoscroll(Point p) {
            int   realrow = getRowForLocation(p.x, p.y);

            if (realrow < 0) {
                return;      // No valid row selected
            }
            // p is in tree coordinates and outer.y is minus the scroll offset, so p.y + outer.y is
            // the distance from the visible top. The target row is clamped to row 0 and to the
            // last row. When clamping leaves it unchanged, nothing scrolls.
            Rectangle outer = getBounds();
            // Scroll one row up near the top margin, otherwise one row down
            int newRow = (p.y + outer.y <= kMargin
                        ? (realrow < 1
                                    ? 0 : realrow - 1)
                        : ((realrow < getRowCount() - 1)
                                    ? realrow + 1 : realrow));
            if (realrow == newRow) {
                return;
            }

            outer = getRowBounds(newRow);
            scrollRectToVisible(outer);
        }

        /**
         * Get the current dropPoint
         * @return The current drop point.
         */
        public Point getDropPoint() {
            // Point is the current position of the mouse in the tree window.
            // Can be null, when the mouse is outside the tree
            return  mPoint;
        }

        /**
         * Set the given point as current dropPoint
         *
         */
        public void setDropPoint(Point point) {
            // invalidate dropPoint
            mDropPointElement = null;
            // Store The current position of the mouse to calc the drop point.
            mPoint = point;
            // repaint to show the gui
            repaint();
        }

        /**
         * Get the element at a given point
         * @param point The point to get the element for.
         * @return the element for the given point.
         */
        public LandscapeWorkspaceTreeNode getElementAtPoint(Point point) {
            // Tree drop point is only valid when in node or between nodes!
            if (point != null) {
                // The element is cached until setDropPoint clears it. The cached element is
                // returned whatever point is passed, so callers should query with the point last
                // given to setDropPoint. A point between nodes leaves the cache null, and the
                // lookup is tried again on the next call.
                if (mDropPointElement == null) {
                    TreePath path = getPathForLocation(point.x, point.y);
                    if (path != null) {
                        mDropPointElement = ((LandscapeWorkspaceTreeNode) path.getLastPathComponent());
                    }
                }
            } else {
                return null;
            }

            return mDropPointElement;
        }

        /**
         * ChangeListener
         */
        public void editingStopped(ChangeEvent e) {
            SystemTreeListCellEditor sle3 = (SystemTreeListCellEditor)getCellEditor();
            String name = sle3.getCellEditorValue().toString();
            LandscapeWorkspaceTreeNode element = sle3.getEditedSLE();
            // Only LandscapeNode elements take the edited text. For any other element the edit has
            // no effect here.
            if (element instanceof LandscapeNode) {
                LandscapeNode sle2 = (LandscapeNode) element;
                sle2.setName(name);
                mSelectionManager.setItemModelParent(null);
                // The structure change is fired on the parent so the renamed node is drawn with
                // its new text. Such a change can drop the tree selection below that parent, so
                // the element is selected again afterwards.
                mTreeModel.nodeStructureChanged(sle2.getParent());
                GuiLogonLS.this.getSelectionManager().setSelectedElement(element);
            }
        }

        /**
         * ChangeListener
         */
        public void editingCanceled(ChangeEvent e) {
            if (com.sap.platin.trace.T.race("GLF2")) { 
                com.sap.platin.trace.T.race("GLF2", "SystemListTree.editingCanceled() " + e); 
            } 
        }

        /**
         * Collapse a node, needed to store the current expand state of the tree.
         */
        public void treeCollapsed(TreeExpansionEvent event) {
            // Every node that can expand is expected to be a LandscapeWorkspaceNode. The flag
            // stored here is what loadExpandState applies later.
            TreePath path = event.getPath();
            ((LandscapeWorkspaceNode) path.getLastPathComponent()).setExpanded(false);
        }

        /**
         * Expand a node, needed to store the current expand state of the tree.
         */
        public void treeExpanded(TreeExpansionEvent event) {
            TreePath path = event.getPath();
            ((LandscapeWorkspaceNode) path.getLastPathComponent()).setExpanded(true);
        }

        /**
         * Load the expand state of the tree.
         * I more complete version of expandAll() with stored status in nodes.
         *
         */
        void loadExpandState() {
            LandscapeWorkspaceTreeNode rootElem = (LandscapeWorkspaceTreeNode) getModel().getRoot();
            // The root is hidden, so it is forced to expanded. A stored collapsed root would
            // otherwise leave the whole list folded.
            rootElem.setExpanded(true);
            loadExpandState(rootElem);
        }

        /**
         * Do the real expand node status loading.
         */
        private void loadExpandState(LandscapeWorkspaceTreeNode element) {
            // Recursion only descends through expanded nodes. Flags below a collapsed ancestor are
            // kept but not applied until that ancestor is expanded.
            if (element.isExpanded()) {
                TreePath path = getTreePath(element);
                expandPath(path);
                int anz = getModel().getChildCount(element);
                for (int i = 0; i < anz; i++) {
                    LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) getModel().getChild(element, i);
                    if (! child.isLeaf()) {
                        loadExpandState(child);
                    }
                }
            }
        }

        /**
         * Expand the given element and all its non-leaf descendants.
         * Starts at the root when element is null.
         */
        private void expandAll(LandscapeWorkspaceTreeNode element) {
            TreeModel model = getModel();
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

        /**
         * Get the tree path for a given element.
         */
        public TreePath getTreePath(LandscapeWorkspaceTreeNode element) {
            TreePath path = new TreePath(element.getPath());
            return path;
        }

        /**
         * Check if a path in the tree is editable.
         * @param path The path that will be check
         * @return true if editable, false if not editable
         */
        public boolean isPathEditable(TreePath path) {
            boolean editable = false;
            if (this.hasFocus()) {
                // Editing needs focus and isContextVisible() to be false. The selection manager
                // must also allow the node, and only LandscapeNode elements can be edited at all.
                // A last component that is not a tree node reaches isEditable as null.
                if (!isContextVisible()) {
                    LandscapeWorkspaceTreeNode node = null;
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
            }
            return editable;
        }
    }

    public class SytemListTile extends BasicJList
        implements SLDropLocationI {

        //-------------------------------------------------------------
        // Members used / needed for DragDrop
        //-------------------------------------------------------------
        // Point:  For  drag&drop: current position of cursor to calc the drop point.
        // All changes are triggered from the drop window!
        private Point mPoint;

        /**
         * Constructor of the system list tile object
         * @param dataModel The model of the display
         */
        public SytemListTile(ListModel dataModel) {
            super(dataModel);

            addMouseListener(mHandler);
            mHandler.initComponentsInputMap(this);

            // Init. DND
            LandTransferHandler slt = new LandTransferHandler(GuiLogonLS.this, this);
            setDragEnabled(true);
            setTransferHandler(slt);

            setCellRenderer(new TileRenderer());
            getSelectionModel().addListSelectionListener(mSelectionManager);
        }

        /**
         * Clean up the tile
         */
        public void cleanUp() {
            getSelectionModel().removeListSelectionListener(mSelectionManager);
            super.setTransferHandler(null);

        }

        /**
         * Get the current drop point.
         */
        public Point getDropPoint() {
            // Point is the current position of the mouse in the window.
            // Can be null, when the mouse is outside the window
            return  mPoint;
        }

        /**
         * Get the element at a given point
         */
        public LandscapeWorkspaceTreeNode getElementAtPoint(Point point) {
            if (point == null) {
                return null;
            }
            int row = locationToIndex(point);
            if (row < 0) {
                return null;
            }
            // empty cells still return the last element,
            // so we have to check if my input element is defined
            if (row == getModel().getSize() - 1) {
                // locationToIndex returns the last index for a point below the last cell. A point
                // past that cell's bottom edge therefore yields no element.
                Rectangle rect = getCellBounds(row, row);
                if (rect == null || rect.y + rect.height < point.y) {
                    return null;
                }
            }
            return (LandscapeWorkspaceTreeNode) getModel().getElementAt(row);
        }

        /**
         * Set a point as current drop point.
         */
        public void setDropPoint(Point point) {
            // Store The current position to calc the drop point.
            mPoint = point;
        }

        /**
         * Case-insensitive prefix search that matches landscape items by their
         * display name, wrapping around at the end of the list.
         */
        public int getNextMatch(String prefix, int startIndex, Position.Bias bias) {
            ListModel model = getModel();
            int max = model.getSize();
            if (prefix == null) {
                throw new IllegalArgumentException();
            }
            // An empty model always fails this check, since no startIndex satisfies 0 <=
            // startIndex < 0. Callers get an exception rather than -1.
            if (startIndex < 0 || startIndex >= max) {
                throw new IllegalArgumentException();
            }
            prefix = prefix.toUpperCase();

            // search forward or backward depending on the bias
            int increment = (bias == Position.Bias.Forward) ? 1 : -1;
            int index = startIndex;
            do {
                Object o = model.getElementAt(index);

                // Null elements are skipped but still use up one step of the search.
                if (o != null) {
                    if (o instanceof String) {
                        ((String) o).toUpperCase();
                    }
                    String string;
                    // Both sides are upper-cased, so the match ignores case. Landscape items are
                    // matched by their name in mLand, not by toString.
                    if (o instanceof LandscapeItem) {
                        string =  ((LandscapeItem) o).getName(mLand).toUpperCase();
                    } else {
                        string = o.toString();
                        if (string != null) {
                            string = string.toUpperCase();
                        }
                    }
                    if (string != null && string.startsWith(prefix)) {
                        return index;
                    }
                }
                // The index wraps in both directions. With 5 elements, forward from 4 gives (4 + 1
                // + 5) % 5 = 0, and backward from 0 gives (0 - 1 + 5) % 5 = 4. Adding max keeps
                // the left operand non-negative, so % never yields -1. The loop ends on returning
                // to startIndex, so each element is tested exactly once.
                index = (index + increment + max) % max;
            }
            while (index != startIndex);

            return -1;
        }



        /**
         * The list keeps the focus while it owns it; otherwise it is only
         * focusable when it has visible rows and elements, so keyboard
         * navigation is not stuck on an empty tile view.
         * @return true if the list may take the focus
         */
        public boolean isFocusable() {
            if (isFocusOwner())  {
                return true;
            }
            if (getVisibleRowCount() == 0 || getModel() == null || getModel().getSize() == 0) {
                return false;
                }
            return super.isFocusable();
            }

        /**
         * {@inheritDoc}
         */
        public String getComponentKey() {
            return "AccGUI.Logon.SystemList";
        }
    }

    /**
     * The table visibility of an LS landscape In this object it is possible to
     * store the values of the landscape, that should be shown in the table view
     * of the logon landscape
     */
    public class SytemListTable extends BasicJTable
        implements SLDropLocationI {

        //-------------------------------------------------------------
        // Members used / needed for DragDrop
        //-------------------------------------------------------------
        // Point:  For  drag&drop: current position of cursor to calc the drop point.
        // All changes are triggered from the drop window!
        private Point mPoint;

        /**
         * Constructor of the system list table object
         * @param dm The table model of the display
         * @param cm The column model of the display
         */
        public SytemListTable(TableModel dm, TableColumnModel cm) {
            super(dm, cm, true);

            // Set renderers
            SystemListCellRenderer slCR = new SystemListCellRenderer();
            setDefaultRenderer(LandscapeItem.class, slCR);
            setDefaultRenderer(Icon.class, new IconRenderer());

            // activating sortable fields
            setRowSorter(this);

            setTableHeader(new SLTableHeader(cm));

            this.setCellSelectionEnabled(false);
            this.setRowSelectionAllowed(true);

            // Register keyboard action Handler
            mHandler.initComponentsInputMap(this);

            // Make the table fill the viewport
            setFillsViewportHeight(true);
            addMouseListener(mHandler);

            // Set default fonts
            setChildrenFont(getFont());

            // Init. DND
            LandTransferHandler slt = new LandTransferHandler(GuiLogonLS.this, this);
            setDragEnabled(true);
            setTransferHandler(slt);

            getSelectionModel().addListSelectionListener(mSelectionManager);

        }

        /**
         * Clean up the table
         */
        public void cleanUp() {
            getSelectionModel().removeListSelectionListener(mSelectionManager);
            TableColumnModel model = getColumnModel();
            if (model instanceof SLTableColumnModel) {
                ((SLTableColumnModel) model).putPrefColumnState();
            }
            super.setTransferHandler(null);

        }

        /**
         * Set the children font
         * @param font The font to set
         */
        public void setChildrenFont(Font font) {
            getTableHeader().setFont(font);

            // Set the Standard Font
            TableCellRenderer renderer = getDefaultRenderer(LandscapeItem.class);

            if (renderer != null) {
                Component comp = renderer.getTableCellRendererComponent(this, "XX", false, false, 0, 0);
                comp.setFont(font);
                int rh = getRowHeight();
                // A sample "XX" cell at row 0, column 0 is rendered only to measure the font. Rows
                // are the renderer's preferred height plus 2 px; for example, 16 px gives 18 px
                // rows. The height is set only when it differs.
                int defaulHeight = comp.getPreferredSize().height + 2;
                if (rh != defaulHeight) {
                    setRowHeight(defaulHeight);
                }
            }
        }

        /**
         * Update the UI and adjust the fonts.
         */
        public void updateUI() {
            super.updateUI();
            // super.updateUI reinstalls the look-and-feel defaults, so the header font and row
            // height are applied again afterwards.
            setChildrenFont(getFont());
        }

        /**
         * Get the current drop point.
         */
        public Point getDropPoint() {
            // Point is the current position of the mouse in the window.
            // Can be null, when the mouse is outside the window
            return  mPoint;
        }

        public Object getValueAt(int row, int column) {
            return super.getValueAt(row, column);
        }

        /**
         * Get the element at a given point
         * @param point the point to get the element for
         * @return the Element for the given point
         */
        public LandscapeWorkspaceTreeNode getElementAtPoint(Point point) {
            // Table drop point is only valid when in a row.
            int row = point == null ? -1 : rowAtPoint(point);
            if (row >= 0) {
                return (LandscapeWorkspaceTreeNode) getValueAt(row, -1);
            }
            return null;
        }

        /**
         * Set the current drop point.
         * @param point current drop point.
         */
        public void setDropPoint(Point point) {
            // Store The current position to calc the drop point.
            mPoint = point;

        }

        /**
         * This private overload takes a JTable, so the constructor's setRowSorter(this) reaches
         * it. The call at the end passes a RowSorter and so reaches JTable's own setter.
         * Comparators are chosen once, from the model's column classes at construction. Columns of
         * other classes keep TableRowSorter's default ordering.
         */
        private void setRowSorter(JTable table) {

            // a comparator that compares Icons:
            // null icons are sorted after non-null icons,
            // all other cases are considered equal.
            final Comparator<Icon> iconComparator = new Comparator<Icon>() {
                        public int compare(Icon o1, Icon o2) {
                            if (o1 == null && o2 != null) {
                                return 1;
                            } else if (o2 == null && o1 != null) {
                                return -1;
                            }
                            return 0;
                        }
                    };

            //The comparator that compares Strings
            final Comparator<String> stringComparator = new Comparator<String> () {
                        public int compare(String o1, String o2) {
                            return o1.compareToIgnoreCase(o2);
                        }
                    };

            //The comparator that compares LandscapeItems
            final Comparator<LandscapeItem> sleComparator = new Comparator<LandscapeItem> () {
                        public int compare(LandscapeItem o1, LandscapeItem o2) {
                            // Items are ordered by their name in mLand, ignoring case, which is
                            // the text the Tree column shows.
                            return o1.getName(mLand).compareToIgnoreCase(
                                                o2.getName(mLand));
                        }
                    };

            final TableModel model = table.getModel();
            final TableRowSorter<TableModel> sorter = new TableRowSorter< TableModel >();
            sorter.setModel(model);
            for (int i=0; i < model.getColumnCount(); i++) {
                Class<?> clazz = model.getColumnClass(i);
                if (clazz.equals(String.class)) {
                    sorter.setComparator(i, stringComparator);
                } else
                if (clazz.equals(LandscapeItem.class)) {
                    sorter.setComparator(i, sleComparator);
                } else
                if (clazz.equals(Icon.class)) {
                    sorter.setComparator(i, iconComparator);
                }
            }
            table.setRowSorter(sorter);
        }


    }

    

    /**
     * IconRenderer - Renderer for Icons
     */
    class IconRenderer extends DefaultTableCellRenderer
    {
        public IconRenderer()
        {
            super();
            setHorizontalAlignment(JLabel.CENTER);
        }

        public Component getTableCellRendererComponent
        (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // Pass all required arguments on to the parents's renderer to
            // keep formatting
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The superclass call applies the selection colors and border. Its text is then
            // cleared so that only the centered icon shows.
            setText("");

            // And now the Icon
            if (value!= null && value instanceof Icon)
            {
                setIcon((Icon) value);
            } else {
                setIcon(null);
            }

            return this;
        }
    }


    /**
     * The special SytemListTableHeader for the logon. This one has the font set
     * by setFont() as default font
     */
    class SLTableHeader extends JTableHeader {
        /**
         * Constructor of the SLTableHeader
         * @param columnModel The columnModel of this Table
         */
        public SLTableHeader(TableColumnModel columnModel) {
            super(columnModel);

            addMouseListener(GuiLogonLS.this.mHandler);
        }

        /**
         * Update the GUI
         */
        public void updateUI() {
            super.updateUI();
            // JTableHeader calls updateUI from its own constructor, before a table is attached, so
            // getTable() can be null here.
            if (getTable() != null) {
                Font font = getTable().getFont();
                setFont(font);
            }
        }
    }


    private static boolean kUseItalic = false;


    public static void initTileUIData()
    {
       JLabel lab = new JLabel("test");

       // Fonts and the selection color are read again on every call, so a look-and-feel change is
       // picked up. Icons are loaded only the first time, but the link, locked and memo icons are
       // handed to WorkspaceItemModel on every call.
       mColorTechSelected = UIManager.getColor("Table.techSelectedForeground");

       mBoldFont= lab.getFont().deriveFont(Font.BOLD);
       mItalicFont= lab.getFont().deriveFont(Font.ITALIC);
       mBoldItallicFont = mBoldFont.deriveFont(Font.ITALIC);

       if (kLinkIcon == null)
           kLinkIcon = getIcon("linkArrow.png");
       WorkspaceItemModel.setLinkIcon(kLinkIcon);

       if (kLockedIcon == null)
           kLockedIcon = getIcon("Locked.png");
       WorkspaceItemModel.setLockedIcon(kLockedIcon);

       // The folder icon is the closed-folder icon of the look and feel active at the first call.
       if (kFolderIcon == null) {
           kFolderIcon = (new DefaultTreeCellRenderer()).getClosedIcon();
       }

       if (kMemoIcon == null)
           kMemoIcon = getIcon("GLF_Memo_2.png");
       WorkspaceItemModel.setMemoIcon(kMemoIcon);

       if (kSNCIcon == null)
           kSNCIcon = getIcon("GLF_sncConnection.png");
       
   }


    /**
     * SystemListCellRenderer - Renders landscape items in the table view:
     * the name with folder or memo icon, or the type text.
     */
    public class SystemListCellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent
        (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            boolean isLink = false;
            boolean hasDesc = false;

            String toolTip = null;
            String text = "";

            // One renderer instance paints every cell, so the previous cell's icon is cleared
            // first. The later superclass call sets the text and colors but leaves the icon as set
            // here.
            setIcon(null);

            // System list for logon:
            WorkspaceItemModel.ColumnType slType = WorkspaceItemModel.ColumnType.Tree;

            // Be carefull: the mCol index(slType) in the entry is not identical with column!
            TableColumn tableColumn = table.getColumnModel().getColumn(column);
            // The column's identifier, not its index, decides the content. A column without a
            // ColumnType identifier is rendered as the Tree column.
            if (tableColumn.getIdentifier() instanceof WorkspaceItemModel.ColumnType) {
                slType = (WorkspaceItemModel.ColumnType) tableColumn.getIdentifier();
            }


            if (value instanceof LandscapeItem)
            {
                LandscapeItem elem = (LandscapeItem) value;

                if (slType == WorkspaceItemModel.ColumnType.Tree)
                {
                   text = elem.getName(mLand);
                   if (!elem.isLeaf())
                      setIcon(kFolderIcon);
                   LandscapeItem target = elem;
                   hasDesc = target.getMemo(mLand) != null;

                }  else
                if (slType == WorkspaceItemModel.ColumnType.Type)
                {
                   text = getTypeText(elem);
                }

            } else
            {
                text = String.valueOf(value);
            }
            setToolTipText(toolTip);
            // Pass all required arguments on to the parents's renderer to
            // keep formatting
            super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);

            if ( slType  == WorkspaceItemModel.ColumnType.Tree ||
                 slType  ==  WorkspaceItemModel.ColumnType.ConnStr)
               setHorizontalAlignment(JLabel.LEADING);
            else
               setHorizontalAlignment(JLabel.CENTER);

            // Now change the font and icon for links and memos
            if (isLink)
            {
                if (kUseItalic)
                   setFont(mItalicFont);
                setIcon(kLinkIcon);
                setHorizontalTextPosition(JLabel.TRAILING);
            } else
            if (hasDesc)
            {
                setIcon(kMemoIcon);
                setHorizontalTextPosition(JLabel.LEADING);
            }

            // The superclass call above sets the base border on every call, so the compound border
            // does not keep nesting from cell to cell. A column margin of 1 gives 1 / 2 + 4 = 4 px
            // of padding per side; a margin of 10 gives 9 px.
            Border border = getBorder();

            // inner margin: half the column margin plus 4 px
            int d = table.getColumnModel().getColumnMargin() / 2 + 4;
            Border borderinner = BorderFactory.createEmptyBorder(2, d, 2, d);
            if (border != null) {
                setBorder(BorderFactory.createCompoundBorder(border, borderinner));
            } else {
                setBorder(borderinner);
            }

          return this;
        }

        /**
         * Get the type of a landscape item.
         * @param elem the landscape item to get the type text for
         * @return the type as display text
         */
        public String getTypeText(LandscapeItem elem) {
            String text = "";

            if (elem != null)
            {
                LandscapeService.ServiceType type = elem.getServiceType(mLand);
                // A link is typed by its target's service type. Types other than SAPGUI and WDA
                // give an empty text.
                if (type == LandscapeService.ServiceType.Link) {
                    type = elem.getTargetServiceType(mLand);
                }
                if (type == LandscapeService.ServiceType.SAPGUI) {
                    text = "R/3";
                } else if (type == LandscapeService.ServiceType.WDA) {
                    text = "Web Dynpro";
                }

            }

            return text;
        }
    }


    private static ImageIcon kLinkIcon;
    private static ImageIcon kLockedIcon;
    private static ImageIcon kSNCIcon;
    private static Icon      kFolderIcon;
    private static Icon      kMemoIcon;

    private static Font mBoldFont;
    private static Font mBoldItallicFont;
    private static Font mItalicFont ;

    private static Color mColorTechSelected;

}
