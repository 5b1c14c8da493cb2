package com.sap.platin.base.logon;
import com.sap.platin.base.awt.swing.BasicJList;
import com.sap.platin.base.awt.swing.BasicJTable;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.LandTransferHandler;
import com.sap.platin.base.logon.util.MultiIcon;
import com.sap.platin.base.logon.util.SLDropLocationI;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.util.Language;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Comparator;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Position;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Builds the tile list, the sortable table and their renderers. Names and types in the list and
 * table are resolved against mLand.
 */
public class GuiLogonLS implements GuiLogonI {

    //--- Statics and final fields
    //----------------------------

    private static Font mBoldFont;
    private static Font mBoldItallicFont;
    private static Font mItalicFont;

    private Handler mHandler;
    private SelectionManager mSelectionManager;

    private MergeLandscape mLand;

    //--- Icons
    private static Icon kSNCIcon = null;
    private static Icon kSNCnoSSOIcon = null;
    private static Icon kMemoIcon = null;
    private static Icon kLinkIcon = null;
    private static Icon kLockedIcon = null;
    private static Icon kFolderIcon = null;

    private static boolean kUseItalic = false;

    //--- Componentes ------------------------------------------------

    public class SytemListTile extends BasicJList implements SLDropLocationI {

        // We have to store the drop point because getDropPoint only is valid
        // inside canImport and importData.
        private Point mPoint;

        /**
         * SytemListTile
         */
        public SytemListTile(ListModel dataModel) {
            //--- Set data
            super(dataModel);

            //--- Add hander to listen to mouse events
            addMouseListener(mHandler);
            mHandler.initComponentsInputMap(this);

            // Set drag and drop
            LandTransferHandler slt = new LandTransferHandler(GuiLogonLS.this, this);

            setDragEnabled(true);
            setTransferHandler(slt);

            setCellRenderer(new TileRenderer());

            // Add the selection manager to listen to changes of selected items.
            getSelectionModel().addListSelectionListener(mSelectionManager);
        }

        /**
         * Teardown order: selection events stop first, then drag and drop, then the renderer is
         * released. After this the list has no cell renderer.
         */
        public void cleanUp() {
            // Remove the selection listener
            getSelectionModel().removeListSelectionListener(mSelectionManager);
            // Remove the DND handler, so it immidiate can stop any activitys
            setTransferHandler(null);
            TileRenderer rend = (TileRenderer) getCellRenderer();
            rend.cleanUp();
            setCellRenderer(null);
        }

        public Point getDropPoint() {
            return mPoint;
        }

        public LandscapeWorkspaceTreeNode getElementAtPoint(Point point) {
            if (point == null) {
                return null;
            }
            int row = locationToIndex(point);
            if (row < 0) {
                return null;
            }
            // Points below the last cell do not belong to any element
            if (row == getModel().getSize() - 1) {
                Rectangle rect = getCellBounds(row, row);
                if (rect == null || rect.y + rect.height < point.y) {
                    return null;
                }
            }
            return (LandscapeWorkspaceTreeNode) getModel().getElementAt(row);
        }

        public void setDropPoint(Point point) {
            mPoint = point;
        }

        /**
         * Overriden to locate the first entry whose name starts with
         * the <code>prefix</code>, ignoring case.
         */
        public int getNextMatch(String prefix, int start, Position.Bias bias) {
            ListModel model = getModel();
            int max = model.getSize();

            // These are the same preconditions as JList.getNextMatch. An empty list always throws,
            // because no start is below a size of 0.
            if (prefix == null) {
                throw new IllegalArgumentException();
            }
            if (start < 0 || start >= max) {
                throw new IllegalArgumentException();
            }
            prefix = prefix.toUpperCase();

            int increment = (bias == Position.Bias.Forward) ? 1 : -1;
            int index = start;
            do {
                Object prefixObject = model.getElementAt(index);
                if (prefixObject != null) {
                    String item = (prefixObject instanceof String) ? ((String) prefixObject)
                            .toUpperCase()
                            : prefixObject.toString();
                    if (item != null)
                        item = item.toUpperCase();
                    // For landscape items the name resolved against mLand replaces toString as the
                    // text that is matched.
                    if (prefixObject instanceof LandscapeItem) {
                        LandscapeItem slItem = (LandscapeItem)prefixObject;
                        item = slItem.getName(mLand).toUpperCase();
                    }
                    if (item != null && item.startsWith(prefix)) {
                        return index;
                    }
                }
                // Steps one row at a time and wraps at both ends, so every row is tested exactly
                // once before the loop returns to start. For example, with max 5, forward from 4
                // gives (4+1+5)%5 = 0, and backward from 0 gives (0-1+5)%5 = 4. Adding max keeps
                // the left operand non-negative.
                index = (index + increment + max) % max;
            } while (index != start);
            return -1;
        }

        /**
         * Only focusable when the list has something in it, or when it
         * already owns the focus.
         */
        public boolean isFocusable() {
            // The current focus owner stays focusable even if the list has just been emptied, so
            // focus is not lost while it is in the list.
            if (isFocusOwner()) {
                return true;
            }
            // The list has nothing in it so tabbing over should be ok.
            if ((getVisibleRowCount() == 0) || (getModel()==null) || (getModel().getSize()==0))
                return false;

            return super.isFocusable();
        }

        public String getComponentKey() {
          return "AccGUI.Logon.SystemList";
        }
    }

    /**
     * The table also provides type-ahead search on the tree column through its own key listener.
     */
    public class SytemListTable extends BasicJTable implements SLDropLocationI, KeyListener {

        // We have to store the drop point because getDropPoint only is valid
        // inside canImport and importData.
        private Point mPoint;

        /**
         * SytemListTable
         */
        public SytemListTable(TableModel dm, TableColumnModel cm) {
            //--- Set data
            super(dm, cm, true);

            // The LandscapeItem renderer and the header must be installed before setChildrenFont
            // runs below, because it reads both.
            setDefaultRenderer(LandscapeItem.class, new SystemListCellRenderer());
            setDefaultRenderer(Icon.class, new IconRenderer());
            // This calls the private overload taking a JTable, not JTable.setRowSorter. The sorter
            // is built from the model set at construction.
            setRowSorter(this);
            setTableHeader(new SLTableHeader(cm));

            //--- Set up selection settings
            setCellSelectionEnabled(false);
            setRowSelectionAllowed(true);

            //--- Set up the input map
            mHandler.initComponentsInputMap(this);

            //--- Set special settings
            setFillsViewportHeight(true);

            //--- Add hander to listen to mouse and key events
            addMouseListener(mHandler);
            addKeyListener(this);

            //--- Set the font size for the header and the rows
            setChildrenFont(getFont());

            // Set drag and drop
            LandTransferHandler slt = new LandTransferHandler(GuiLogonLS.this, this);

            setDragEnabled(true);
            setTransferHandler(slt);

            // Add the selection manager to listen to changes of selected items.
            getSelectionModel().addListSelectionListener(mSelectionManager);

        }

        public void cleanUp() {
            // Remove the selection listener
            getSelectionModel().removeListSelectionListener(mSelectionManager);
            TableColumnModel model = getColumnModel();
            // Column state is saved only when the column model is an SLTableColumnModel.
            if (model instanceof SLTableColumnModel) {
                ((SLTableColumnModel) model).putPrefColumnState();
            }
            // Remove the DND handler, so it immidiate can stop any activitys
            setTransferHandler(null);
        }

        public void setChildrenFont(Font font) {
            getTableHeader().setFont(font);
            TableCellRenderer renderer = getDefaultRenderer(LandscapeItem.class);
            if (renderer != null) {
                // The renderer returns itself, so the font set here is used for all cells;
                // the row height follows from its preferred size.
                Component comp = renderer.getTableCellRendererComponent(this, "XX", false, false, 0, 0);
                comp.setFont(font);
                int rh = getRowHeight();
                // The row height is the renderer's preferred height plus 2; for example, a
                // preferred height of 16 gives rows of 18. It is set only when it differs.
                int defaulHeight = comp.getPreferredSize().height + 2;
                if (rh != defaulHeight) {
                    setRowHeight(defaulHeight);
                }
            }
        }

        /**
         * Make sure we change the font of the header and the rows when the
         * table updates its ui.
         */
        public void updateUI() {
            super.updateUI();
            setChildrenFont(getFont());
        }

        public Point getDropPoint() {
            return mPoint;
        }

        //------------------------------------------------------------------
        // TableModel methods.

        public Object getValueAt(int row, int column) {
            return super.getValueAt(row, column);
        }

        public LandscapeWorkspaceTreeNode getElementAtPoint(Point point) {
            // rowAtPoint gives -1 for points outside all rows, and a null point is treated the
            // same way.
            int row = point == null ? -1 : rowAtPoint(point);
            if (row >= 0) {
                // A column index of -1 passes through the view-to-model column conversion
                // unchanged. The row is converted to the model order of the sorter.
                return (LandscapeWorkspaceTreeNode) getValueAt(row, -1);
            }
            return null;
        }

        public void setDropPoint(Point point) {
            mPoint = point;
        }

        /**
         * Set the row sorter. String columns are sorted ignoring case, landscape
         * item columns on the name of the item, and icon columns put empty cells last.
         *
         * @param table The table to install the special table sorter on.
         */
        private void setRowSorter(JTable table) {
            // All non-null icons compare equal, so sorting an icon column only separates empty
            // cells from filled ones.
            Comparator<Icon> iconComparator = new Comparator<Icon>() {
                public int compare(Icon i1, Icon i2) {
                    // Just return that null is bigger than non-null.
                    if (i1 == null && i2 != null) {
                        return 1;
                    }
                    if (i2 == null && i1 != null) {
                        return -1;
                    }
                    return 0;
                }
            };
            Comparator<String> stringComparator = new Comparator<String>() {
                public int compare(String i1, String i2) {
                    return i1.compareToIgnoreCase(i2);
                }
            };
            Comparator<LandscapeItem> sleComparator = new Comparator<LandscapeItem>() {
                public int compare(LandscapeItem i1, LandscapeItem i2) {
                    return i1.getName(mLand).compareToIgnoreCase(i2.getName(mLand));
                }
            };
            TableModel model = table.getModel();
            TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>();
            sorter.setModel(model);
            // The comparator is chosen by the declared column class. Columns of any other class
            // keep the sorter's default comparator.
            for (int i = 0; i < model.getColumnCount(); i++) {
                Class<?> clazz = model.getColumnClass(i);
                if (clazz.equals(String.class)) {
                    sorter.setComparator(i, stringComparator);
                } else if (clazz.equals(LandscapeItem.class)) {
                    sorter.setComparator(i, sleComparator);
                } else if (clazz.equals(Icon.class)) {
                    sorter.setComparator(i, iconComparator);
                }
            }
            table.setRowSorter(sorter);
        }

        // Used to keep track of current search 'word'.
        private String prefix = "";
        // Used to keep track of current search 'word'.
        private String typedString = "";
        // Used to keep track of current search 'word'.
        private long lastTime = 0L;
        // Keys typed within this time (ms) extend the current search 'word'.
        private long timeFactor = 1000L;

        /**
         * Selects the next row whose name starts with the typed letters.
         * Pressing the same letter again moves on to the next row starting
         * with that letter.
         */
        public void keyTyped(KeyEvent e) {
            JTable src = (JTable)e.getSource();

            // An empty table returns here. getNextMatch would otherwise throw, because start 0 is
            // not below a row count of 0. Alt, menu-shortcut and bound keystrokes are left to the
            // key bindings.
            if (src.getRowCount() == 0
                || e.isAltDown()
                || isMenuShortcutKeyDown(e)
                // When ctrl/meta is down, only use registered key bindings.
                // Don't interfere with normal ctrl/meta bindings.
                || isNavigationKey(e)
                )
            {
                return;
            }

            boolean startingFromSelection = true;

            char c = e.getKeyChar();

            long time = e.getWhen();
            ListSelectionModel selModel = getSelectionModel();
            // The lead index can point past the last row, for example after rows were removed; it
            // is then treated as -1, meaning no selection.
            int startIndex = adjustIndex(selModel.getLeadSelectionIndex(), src);
            // Keys typed within timeFactor (1000 ms) of the previous key extend the search word. A
            // later key starts a new word. For example, "a" then "b" 300 ms apart searches "ab"
            // from the current row, so the current row may still match.
            if (time - lastTime < timeFactor) {
                typedString += c;
                // Repeating the single letter of a one-letter prefix keeps that prefix and moves
                // the start one row on. For example, "a","a","a" cycles through the rows that
                // start with A.
                if ((prefix.length() == 1) && (c == prefix.charAt(0))) {
                    // Subsequent same key presses move the keyboard focus to the
                    // next
                    // object that starts with the same letter.
                    startIndex++;
                } else
                    prefix = typedString;
            } else {
                // A new word starts searching after the current row, so a row that already matches
                // is skipped in favour of the next one.
                startIndex++;
                typedString = "" + c;
                prefix = typedString;
            }
            lastTime = time;

            // A start outside the rows (past the end after the increment) restarts at row 0. The
            // retry from row 0 below is then disabled.
            if (startIndex < 0 || startIndex >= src.getRowCount()) {
                startingFromSelection = false;
                startIndex = 0;
            }
            int index = getNextMatch(prefix, startIndex, Position.Bias.Forward);
                if (index >= 0) {
                    selModel.setSelectionInterval(index, index);
                    ensureIndexIsVisible(index);
                }
                else if (startingFromSelection) {
                    index = getNextMatch(prefix, 0, Position.Bias.Forward);
                    if (index >= 0) {
                        selModel.setSelectionInterval(index, index);
                        ensureIndexIsVisible(index);
                    }
                }

        }

        /** Scrolls so the row is 'in view'. */
        private void ensureIndexIsVisible(int index) {
            Rectangle rect = getCellRect(index, WorkspaceItemModel.ColumnType.Tree.getNum(), true);
            scrollRectToVisible(rect);
        }

        /**
         * Resets the type-ahead search when a navigation key is pressed.
         */
        public void keyPressed(KeyEvent e) {
            // A navigation key ends the current word, so the next letter typed starts a new
            // search.
            if (isNavigationKey(e)) {
                prefix = "";
                typedString = "";
                lastTime = 0L;
            }
        }

        public void keyReleased(KeyEvent e) {
        }

        /**
         * Any keystroke that has a binding in the ancestor input map counts as navigation, not
         * only arrow keys.
         */
        private boolean isNavigationKey(KeyEvent event) {
            InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            KeyStroke key = KeyStroke.getKeyStrokeForEvent(event);
            if (inputMap != null && inputMap.get(key) != null) {
                return true;
            }
            return false;
        }

        private boolean isMenuShortcutKeyDown(InputEvent event) {
            return (event.getModifiers() & Toolkit.getDefaultToolkit()
                    .getMenuShortcutKeyMask()) != 0;
        }

        private int adjustIndex(int index, JTable list) {
            return index < list.getRowCount() ? index : -1;
        }

        /**
         * Locates the first row whose name starts with the
         * <code>prefix</code>, ignoring case.
         */
        public int getNextMatch(String prefix, int start, Position.Bias bias) {
            int max=getRowCount();

            if (prefix == null) {
                throw new IllegalArgumentException();
            }
            if (start < 0 || start >= max) {
                throw new IllegalArgumentException();
            }
            prefix = prefix.toUpperCase();

            int increment = (bias == Position.Bias.Forward) ? 1 : -1;
            int index = start;
            // Get column number for tree
            int viewCol = convertColumnIndexToView(WorkspaceItemModel.ColumnType.Tree.getNum());
            do {
                Object prefixObject = getValueAt(index,viewCol);
                if (prefixObject != null) {
                    String item = (prefixObject instanceof String) ? ((String) prefixObject)
                            .toUpperCase()
                            : prefixObject.toString();
                    if (item != null)
                        item = item.toUpperCase();
                    if (prefixObject instanceof LandscapeItem) {
                        LandscapeItem slItem = (LandscapeItem)prefixObject;
                        item = slItem.getName(mLand).toUpperCase();
                    }
                    if (item != null && item.startsWith(prefix)) {
                        return index;
                    }
                }
                // Same wrap-around step as in the list: with 5 rows, forward from row 4 goes to 0
                // and backward from 0 goes to 4. Each row is visited once before the search gives
                // up.
                index = (index + increment + max) % max;
            } while (index != start);
            return -1;
        }

    }

    //----------------------------------------
    // Nested class IconRenderer
    //----------------------------------------

    class IconRenderer extends DefaultTableCellRenderer {

        public IconRenderer() {
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The text is cleared so that the value's toString never appears beside the icon.
            // Values that are not icons render as an empty cell.
            setText("");
            if ((value == null) || !(value instanceof Icon)) {
                setIcon(null);
            } else {
                setIcon((Icon) value);
            }
            return this;
        }
    }

    //---------------------------------
    // Class:
    //---------------------------------

    /**
     * Specific table Header that listens with an Handler to popup menu events.
     *
     * @see Handler
     *
     */
    class SLTableHeader extends JTableHeader {

        /**
         * Constructor that gets the ColumnModel and sets up the listener
         * to receive popup menu events.
         *
         * @param columnModel The model for columns in this tableheader.
         */
        public SLTableHeader(TableColumnModel columnModel) {
            super(columnModel);
            addMouseListener(mHandler);
        }

        /*
         * Set font to use in the header (same as the font in table)
         * @see javax.swing.JComponent#updateUI()
         */
        public void updateUI() {
            super.updateUI();
            // The header's updateUI also runs from the JTableHeader constructor, before any table
            // is attached, so the table can be null here.
            if (getTable() != null) {
                Font font = getTable().getFont();
                setFont(font);
            }
        }

    }


    /**
     * Icons are loaded only on the first call, but the fonts are derived again on every call from
     * the current default label font. The renderers read these statics, so this must run before
     * the list or table is painted.
     */
    public static void initTileUIData() {
        // Derive the fonts from the default label font.
        JLabel lab = new JLabel("test");
        mBoldFont = lab.getFont().deriveFont(Font.BOLD);
        mItalicFont = lab.getFont().deriveFont(Font.ITALIC);
        mBoldItallicFont = mBoldFont.deriveFont(Font.ITALIC);

        // Link icon
        if (kLinkIcon == null) {
            kLinkIcon = getIcon("linkArrow.png");
        }
        WorkspaceItemModel.setLinkIcon(kLinkIcon);

        // Locked icon
        if (kLockedIcon == null) {
            kLockedIcon = getIcon("Locked.png");
        }
        WorkspaceItemModel.setLockedIcon(kLockedIcon);

        // Folder icon.
        if (kFolderIcon == null) {
            DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
            // The folder icon is the closed icon of the look and feel active at the first call.
            kFolderIcon = renderer.getClosedIcon();

        }

        // Memo icon
        if (kMemoIcon == null) {
            kMemoIcon = getIcon("GLF_Memo_2.png");
        }
        WorkspaceItemModel.setMemoIcon(kMemoIcon);

        // SNC
        if (kSNCIcon == null) {
            kSNCIcon = getIcon("GLF_sncConnection.png");
        }
        if (kSNCnoSSOIcon == null) {
            kSNCnoSSOIcon = getIcon("GLF_sncNoSSOConnection.png");
        }
    }

    //----------------------------------------------------------------------
    // System list cell renderer (internal helper class)
    //

    public class SystemListCellRenderer extends DefaultTableCellRenderer {

        /* (non-Javadoc)
         * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // Initialize properties
            boolean isLink = false;
            boolean hasDesc = false;
            String text = "";
            String toolTip = null;
            // The renderer instance is reused for every cell, so the icon from the previous cell
            // must be cleared first.
            setIcon(null);

            WorkspaceItemModel.ColumnType slType = WorkspaceItemModel.ColumnType.Tree;
            TableColumn tableColumn = table.getColumnModel().getColumn(column);
            // Columns without a column type identifier are rendered as the tree column.
            if (tableColumn.getIdentifier() instanceof WorkspaceItemModel.ColumnType) {
                slType = (WorkspaceItemModel.ColumnType) tableColumn.getIdentifier();
            }
            if (value instanceof LandscapeItem) {
                LandscapeItem elem = (LandscapeItem) value;
                if ((slType == WorkspaceItemModel.ColumnType.Tree)) {
                    text = elem.getName(mLand);
                    if (!elem.isLeaf())
                        setIcon(kFolderIcon);
                    LandscapeItem target = elem;
                    hasDesc = target.getMemo(mLand) != null;
                } else if (slType == WorkspaceItemModel.ColumnType.Type) {
                    text = getTypeText(elem);
                }
            } else {
                // Must convert to String
                text = String.valueOf(value);
            }

            // A null tooltip clears the one left by the previous cell.
            setToolTipText(toolTip);
            super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
            // The alignment is set on every call because the instance is shared. Tree and ConnStr
            // columns are leading; all others are centred.
            if ((slType != WorkspaceItemModel.ColumnType.Tree) && (slType != WorkspaceItemModel.ColumnType.ConnStr)) {
                setHorizontalAlignment(SwingConstants.CENTER);
            } else {
                setHorizontalAlignment(SwingConstants.LEADING);
            }

            if (isLink) {
                if (kUseItalic) {
                    setFont(mItalicFont);
                }
                setIcon(kLinkIcon);
                setHorizontalTextPosition(SwingConstants.TRAILING);
            } else if (hasDesc) {
                setIcon(kMemoIcon);
                setHorizontalTextPosition(SwingConstants.LEADING);
            }

            // super.getTableCellRendererComponent sets a fresh border on every call. Wrapping it
            // here therefore does not nest deeper each time a cell is painted.
            Border border = getBorder();
            // ## Add a wider inner empty border
            // ## Add a gap of 4 + half the margin on each side
            int d = table.getColumnModel().getColumnMargin() /2 + 4;
            Border borderinner = BorderFactory.createEmptyBorder(2, d, 2, d);
            if (border != null) {
                border = BorderFactory.createCompoundBorder(border, borderinner);
            }
            else {
                border = borderinner;
            }
            setBorder(border);

            return this;
        }

        public String getTypeText(LandscapeItem elem) {
            String text = "";
            if (elem != null) {
                LandscapeService.ServiceType type = elem.getServiceType(mLand);
                // A link is described by the service type of its target. Types other than SAPGUI
                // and WDA give an empty string.
                if (LandscapeService.ServiceType.Link == type) {
                    type = elem.getTargetServiceType(mLand);
                }
                if (LandscapeService.ServiceType.SAPGUI == type) {
                    text = "R/3";
                } else if (LandscapeService.ServiceType.WDA == type) {
                    text = "Web Dynpro";
                }
            }
            return text;
        }
    }

    //----------------------------------------------------------------------
    // Tree renderer
    //
    class SystemTreeListCellRenderer extends DefaultTreeCellRenderer {
        private MultiIcon mMultiIcon;
        private Color mColorTechUnselected1;

        public SystemTreeListCellRenderer()
        {
            super();
            // The look and feel must define "Table.tech1Foreground". Its RGB is copied into a
            // plain Color.
            mColorTechUnselected1 = new Color(UIManager.getColor("Table.tech1Foreground").getRGB());
            mMultiIcon  = new MultiIcon();
            // Save some space
            setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        }
             public Component    getTreeCellRendererComponent(JTree tree,
                                                           Object value,
                                                           boolean sel,
                                                           boolean expanded,
                                                           boolean leaf,
                                                           int row,
                                                            boolean hasFocus)
        {
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            if (!(value instanceof LandscapeWorkspaceTreeNode)) {
                return this;
            }

            LandscapeWorkspaceTreeNode node = (LandscapeWorkspaceTreeNode) value;

            // Hidden nodes are drawn in the tech colour only while unselected.
            if (sel || !node.isHidden()) {
                setForeground(getTextNonSelectionColor());
            } else {
                setForeground(mColorTechUnselected1);
            }

            String toolTip = null;
            if (node.isLeaf()) {
                // Every leaf node is expected to be a LandscapeItem.
                LandscapeItem item = (LandscapeItem)node;
                Landscape land = GuiLogonLS.this.getLandscape();
                // Renderer is now reused, consequently the icons must be reset for every rendering.
                mMultiIcon.removeAll();
                if (mSelectionManager.isLink(item)) {
                    setText(item.getName(land));
                    mMultiIcon.add(kLinkIcon);
                }
                if (item.getMemo(land) != null) {
                    mMultiIcon.add(kMemoIcon);
                }
                if (!land.isEditable(item)) {
                    mMultiIcon.add(kLockedIcon);
                }
                BasicConnectionDocument conDoc = BasicConnectionDocument.createConnectionDocument(land, item);
                if (conDoc != null) {
                    Map<String, String> descMap = conDoc.getDescriptionMap();
                    // Boolean.valueOf(null) is false, so a missing "isSNCOn" or "sncnosso" entry
                    // means no SNC icon or a plain SNC icon.
                    if (Boolean.valueOf(descMap.get("isSNCOn")).booleanValue()) {
                        if (Boolean.valueOf(descMap.get("sncnosso")).booleanValue()) {
                            mMultiIcon.add(kSNCnoSSOIcon);
                        } else {
                            mMultiIcon.add(kSNCIcon);
                        }
                    }
                    toolTip = conDoc.getHostSpec();
                    // A missing or empty host spec is replaced by the error text, and user and
                    // transaction are still appended to it.
                    if (toolTip == null || toolTip.length() == 0) {
                        String errStr = Language.getLanguageString("glf_errMsg", "Error: No valid message server!");
                        toolTip=errStr;
                    }
                    toolTip = myAppend(toolTip, descMap.get("user"));
                    toolTip = myAppend(toolTip, descMap.get("transaction"));
                } else {
                    // Without a connection document, the connection data from LandscapeUtil is the
                    // whole tooltip.
                    String con = LandscapeUtil.conData(land, item, true);
                    toolTip = con;
                }
                String desc = item.getDescription(land);
                // If we have no description we might use the one of the message server if that exist
                if (desc == null && item.getTargetServiceType(land) == LandscapeService.ServiceType.SAPGUI) {
                    String msId = item.getProperty(land, "msid");
                    LandscapeMessageServer ms = land.getMS().get(msId);
                    if (ms != null) {
                        desc = ms.getDescription();
                    }
                }
                final String htmlTT = "<html>" + desc + "<br>" + toolTip + "</html>";
                // If we have a description we show it
                toolTip = (desc!=null) ? htmlTT : toolTip;
                // A combined width of 0 means no icon was added, so no icon is shown.
                if (mMultiIcon.getIconWidth() == 0) {
                    setIcon(null);
                } else {
                    setIcon(mMultiIcon);
                }
            } else {
                Icon icon = expanded ? getOpenIcon() : getClosedIcon();
                Landscape land =((WorkspaceFilterTreeModel)tree.getModel()).getLandscape();
                if (!land.isEditable(node)) {
                    // Locked folders get a new combined icon on each paint, with the lock after
                    // the folder icon.
                    MultiIcon multiIcon = new MultiIcon();
                    multiIcon.add(icon);
                    multiIcon.add(kLockedIcon);
                    setIcon(multiIcon);
                } else {
                    setIcon(icon);
                }

                // add the description to the tooltip
                toolTip = myAppend(toolTip, node.getDescription());
            }
            // A blank tooltip is set to null, which results in no tooltip
            if ((toolTip != null) && (toolTip.trim().length() == 0)) {
                toolTip = null;
            }
            setToolTipText(toolTip);
            return this;

        }

        /**
         * Appends with a single space and skips null or empty parts. For example, ("host", "u1")
         * gives "host u1", (null, "u1") gives "u1", and ("host", "") gives "host".
         */
        private String myAppend(String text, String str2append) {
            if (str2append != null && str2append.length() > 0) {
                if (text == null) {
                    text = str2append;
                } else {
                    text += " " + str2append;
                }
            }
            return text;
        }

        // Font changes are ignored.
        public void setFont(Font font) {
            // Do nothing
        }
    }




}
