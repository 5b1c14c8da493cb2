package com.sap.platin.r3.control;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.api.GuiTableControlProxyI;
import com.sap.platin.r3.api.event.GuiScrollAction;
import com.sap.platin.r3.api.event.GuiTableColSelectionChange;
import com.sap.platin.r3.api.event.GuiTableColWidthsChange;
import com.sap.platin.r3.api.event.GuiTableConfigAction;
import com.sap.platin.r3.api.event.GuiTablePermutationChange;
import com.sap.platin.r3.api.event.GuiTableRowSelectionChange;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.event.GuiLocalPopupTriggerEvent;
import com.sap.platin.r3.control.sapawt.SAPCTextFieldRenderer;
import com.sap.platin.r3.control.sapawt.SAPPanel;
import com.sap.platin.r3.control.sapawt.SAPScrollBar;
import com.sap.platin.r3.control.sapawt.SAPScrollPane;
import com.sap.platin.r3.control.sapawt.SAPTable;
import com.sap.platin.r3.control.sapawt.SAPTableContainer;
import com.sap.platin.r3.control.sapawt.SAPTableHeader;
import com.sap.platin.r3.control.sapawt.SAPTableSplitPane;
import com.sap.platin.r3.control.sapawt.SAPTextField;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.platin.r3.personas.api.PersonasGuiTableControlI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnSelectEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.r3.util.GuiScrollBar;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.BoundedRangeModel;
import javax.swing.BoxLayout;
import javax.swing.ButtonModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table component for easy viewing of tabular data. The containing model for a
 * GuiTable is a matrix of GuiTextViews for each cell, which can be changed in
 * place with the usual CFW methods. The GuiTable organizes its internal
 * datastructure and provides the presentation layer and the interaction with
 * the model for the user (cell or row selection, the table configuration
 * action,...).
 * 
 */
public class GuiTableControl extends GuiGenericContainer implements TableModel, GuiTableControlI, ActionListener,
        GuiTableControlProxyI {
    // E X T E N T

    /**
     * Identification of the GuiTable class by Perforce.
     */
    public final static String __PerforceID = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTableControl.java#55 $";

    /**
     * The table headline
     */
    private JLabel mTableLabel = null;

    /**
     * The row select buttons for the columns
     */
    private JToggleButton mRowSelectButtons[] = null;

    /**
     * The values of the GuiTextViews of the GuiTable
     */
    private GuiEditableComponentI mValueMatrix[][] = null;

    /**
     * The column titles
     */
    private String mColumnTitles[] = null;

    /**
     * The column ids
     */
    private String mColumnId[] = null;

    /**
     * The GuiTableColumns
     */
    private GuiTableColumn mTableColumns[] = null;

    /**
     * The column title icons
     */
    private Icon mColumnIcons[] = null;

    /**
     * The column tooltips
     */
    private String mColumnToolTips[] = null;

    /**
     * If the column title should be right aligned
     */
    private boolean mColumnHeaderRight[] = null;

    /**
     * The column widths from table model
     */
    private ColumnWidth mColumnWidths[] = null;

    /**
     * The last widths before column visibility was false
     */
    private ColumnWidth mVisibleColumnWidth[] = null;

    /**
     * The selection state of the rows
     */
    private boolean mSelectedRows[] = null;

    /**
     * The selection state of the columns
     */
    private boolean mSelectedCols[] = null;

    /**
     * The selectable state of the rows
     */
    private boolean mSelectableRows[] = null;

    /**
     * The column widths from running model. Used for calculating a
     * table-changed-event
     */
    private ColumnWidth mOrigColumnWidths[] = null;

    /**
     * The selection states from running model. Used for calculating a
     * table-changed-event
     */
    private boolean mOrigSelectedRows[] = null;

    /**
     * Stores if column is selected in model
     */
    private boolean mOrigSelectedCols[] = null;

    /**
     * The total number of columns. Set in <code>setTableDimensions</code>.
     */
    private int mNumberOfColumns = -1;

    /**
     * The total number of rows. Set in <code>setTableDimensions</code>.
     */
    private int mNumberOfRows = -1;

    /**
     * The total number of rows in the table
     */
    private int mNumberOfTableRows = -1;

    /**
     * The total number of fixed columns
     */
    private int mNumberOfFixedColumns = -1;

    /**
     * The total number of variable columns
     */
    private int mNumberOfVarColumns = -1;

    /**
     * If horizontal lines are shown
     */
    private boolean mHasHorizontalLines = true;

    /**
     * If vertical lines are shown
     */
    private boolean mHasVerticalLines = true;

    /**
     * The row selection mode: 0 = no selection, 1 = single selection, 2 =
     * multiple selection
     */
    private int mRowSelectMode = ListSelectionModel.SINGLE_SELECTION;

    /**
     * The column selection mode: 0 = no selection, 1 = single selection, 2 =
     * multiple selection
     */
    private int mColSelectMode = ListSelectionModel.SINGLE_SELECTION;

    /**
     * The JTables with variable columns
     */
    private SAPTable mVarColumns = null;

    /**
     * The JTables with fixed columns
     */
    private SAPTable mFixedColumns = null;

    /**
     * The splitpane for fixed/variable columns.
     */
    private SAPTableSplitPane mSplitPane = null;

    /**
     * The scrollpane for the fixed columns
     */
    private SAPTableScrollPane mFixedPane = null;

    /**
     * The scrollpane for the variable columns
     */
    private SAPTableScrollPane mVarPane = null;

    /**
     * The vertical scrollbar for the table
     */
    private SAPScrollBar mVerticalScrollBar = null;

    /**
     * The horizontal scrollbar for the table
     */
    private SAPScrollBar mHorizontalScrollBar = null;

    /**
     * The top level container for the table
     */
    private JPanel mTableContainer = null;

    /**
     * The SAPHeaderRenderer for the variable columns
     */
    private SAPHeaderRenderer mVarHeaderRenderer = new SAPHeaderRenderer();

    /**
     * The SAPHeaderRenderer for the fixed columns
     */
    private SAPHeaderRenderer mFixHeaderRenderer = new SAPHeaderRenderer();

    /**
     * The rowcoordinate of the active cell before the focus has moved to another
     * cell
     */
    private int mPreviousActiveRow = -1;

    /**
     * The colcoordinate of the active cell before the focus has moved to another
     * cell
     */
    private int mPreviousActiveCol = -1;

    /**
     * The rowcoordinate of the active cell
     */
    private int mActiveRow = -1;

    /**
     * The colcoordinate of the active cell
     */
    private int mActiveCol = -1;

    /**
     * FocusListener for the tables
     */
    private FocusHandler mFocusListener = null;

    /**
     * The selection model for the rows
     */
    private SAPListSelectionModel mRowSelectionModel = null;

    /**
     * The selection model for the columns
     */
    private SAPListSelectionModel mColSelectionModel = null;

    /**
     * If the table has row select buttons
     */
    private boolean mHasRowSelectButtons = false;

    /**
     * If the table has col select buttons
     */
    private boolean mHasColSelectButtons = false;

    /**
     * If the table has a configuration button
     */
    private boolean mHasConfigButton = false;

    /**
     * The permutation state of the columns from R/3. When accessed e.g. for
     * column 2, it contains the model index of the second visible column.
     */
    private int[] mPermutationArray = null;

    /**
     * The configuration layout button
     */
    private JButton mConfigButton = null;

    /**
     * The select all button
     */
    private JButton mSelectAllButton = null;

    /**
     * Last select all switch
     */
    private boolean mSelectAllState = false;

    /**
     * The row select buttons
     */
    private JPanel mRowButtonPanel = null;

    /**
     * The scrollpane y value
     */
    private int mVerticalScrollValue = 0;

    /**
     * The scrollpane y value from running model
     */
    private int mOrigVerticalScrollValue = 0;

    /**
     * The scrollpane y extent
     */
    private int mVerticalScrollExtent = 0;

    /**
     * The scrollpane y max
     */
    private int mVerticalScrollMax = 0;

    /**
     * If true, no changes are applied to the guitable
     * 
     * Used to inhibit device changes during setting the running configuration.
     */
    private boolean mInhibitUpdates = false;

    /**
     * The icon of the table label
     */
    private String mTitleIcon = "";

    /**
     * The tooltip of the table label
     */
    private String mTitleTooltip = "";

    /**
     * Handler for popup mouse events
     */
    private GenericTableMouseInputHandler mTableMouseInputHandler = new GenericTableMouseInputHandler();

    /**
     * the column prefix
     */
    private final static String mColPrefix = "col";

    /**
     * Dummy Component for font metrics
     */
    private static final JComponent COMPONENT = new JComponent() {
    };

    /**
     * List of attached TableModelListeners
     */
    private EventListenerList mTableModelListeners = new EventListenerList();

    // constructor
    // //////////////////////////////////////////////////////////////////////

    /**
     * Creates a new instance of {@link GuiTableControl}
     */
    public GuiTableControl() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".GuiTable(): new GuiTable");
        }
    }

    // ////////////////////////////////////////////
    // /* overwritten methods */
    // ////////////////////////////////////////////

    /**
     * Creates the Editor AWT Component to the appropriate Cell
     * 
     * @return Component
     */
    @Override
    public Component createDefaultEditor() {
        return createDefaultRenderer();
    }

    /**
     * Creates the Renderer AWT Component to the appropriate Cell
     * 
     * @return Component
     */
    @Override
    public Component createDefaultRenderer() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".createDefaultRenderer()");
        }

        // the top level container for this table
        mTableContainer = new SAPTableContainer();
        mTableContainer.setLayout(new BorderLayout());
        mTableContainer.setVisible(false); // The whole container is not
                                           // visible, until dimensioned
        return mTableContainer;
    }

    /**
     * Return the top level container for the table. This container contains all
     * splitpanes, scrollpanes and tables.
     * 
     * @return top level container for the table.
     */
    public JPanel getTableContainer() {
        return mTableContainer;
    }

    /**
     * Sets the tables invalid.
     */
    protected void invalidateTables() {
        if (null != mVarColumns) {
            mVarColumns.invalidate();
        }
        if (null != mFixedColumns) {
            mFixedColumns.invalidate();
        }
    }

    /**
     * Gets called when the L&F changes.
     * 
     */
    @Override
    public void updateUIChanges() {
        super.updateUIChanges();
    }

    // Table-Geometry methods
    // ////////////////////////////////////////////

    /**
     * Returns the width of the rowselect buttons in pixels
     * 
     * @return the width of the rowselect buttons in pixels
     */
    protected int getRowSelectButtonWidth() {
        // Two width units in metric 0, converted to pixels.
        return scaleWidth(2, GuiMetric.DYNPRO);
    }

    /**
     * Returns the height of the rowselect buttons in pixels
     * 
     * @return the height of the rowselect buttons in pixels
     */
    protected int getRowSelectButtonHeight() {
        return scaleHeight(1, GuiMetric.DYNPRO);
    }

    /**
     * Setup the selection buttons
     */
    protected void setupRowSelectButtons() {
        JToggleButton button = null;
        int buttonHeight = getRowSelectButtonHeight();
        int buttonWidth = getRowSelectButtonWidth();
        Spacer spacer = new Spacer();
        // The panel is exactly one row height per visible row.
        Dimension panelDim = new Dimension(buttonWidth, buttonHeight * getRowCount());
        // Each button is one spacer shorter than a row, so button plus spacer fill one row height.
        Dimension buttonDim = new Dimension(buttonWidth, buttonHeight - spacer.getPreferredSize().height);

        // Build the panel holding the row buttons; it is later set as row
        // header of the fixed or the variable pane
        mRowButtonPanel = new SAPPanel();
        mRowButtonPanel.setMinimumSize(panelDim);
        mRowButtonPanel.setMaximumSize(panelDim);
        mRowButtonPanel.setPreferredSize(panelDim);
        mRowButtonPanel.putClientProperty("flavour", "SAPRowButtonPanel");

        mRowButtonPanel.setLayout(new BoxLayout(mRowButtonPanel, BoxLayout.Y_AXIS));

        mRowSelectButtons = new JToggleButton[getRowCount()];
        for (int a = 0; a < mRowSelectButtons.length; a++) {
            spacer = new Spacer();
            mRowSelectButtons[a] = button = new SAPSelectionButton(mRowSelectionModel, a, true);
            button.setMargin(new Insets(0, 0, 0, 0)); // no distance to the
                                                      // border
            button.setPreferredSize(buttonDim);
            button.setMinimumSize(buttonDim);
            button.setMaximumSize(buttonDim);
            mRowButtonPanel.add(button);
            mRowButtonPanel.add(spacer);
            spacer.setWidth(buttonDim.width);
            if (a == mRowSelectButtons.length - 1) {
                // Only the last spacer is flagged; Spacer.paint fills it with the grid color.
                spacer.putClientProperty("flavour", "lastSpacer");
            }
        }
    }

    /**
     * The Spacer class is used between the row select buttons in the header.
     */
    public class Spacer extends JComponent {
        int height = 1;
        int width = 10;

        /**
         * {@inheritDoc}
         */
        @Override
        public Dimension getMinimumSize() {
            return new Dimension(width, height);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Dimension getMaximumSize() {
            return new Dimension(width, height);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Dimension getPreferredSize() {
            return new Dimension(width, height);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public float getAlignmentX() {
            // Left alignment keeps the spacers flush with the buttons in the vertical BoxLayout.
            return 0f;
        }

        /**
         * Set the width
         * 
         * @param w
         *            The width
         */
        public void setWidth(final int w) {
            width = w;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void paint(Graphics g) {
            super.paint(g);
            if ("lastSpacer".equals(getClientProperty("flavour"))) {
                // the last spacer is filled with the grid color
                g.setColor(UIManager.getColor("Table.gridColor"));
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        }
    }

    /**
     * Notify the selection buttons about a changed system/theme
     */
    protected void updateSelectionButtons() {
        if (getRowCount() != 0) {
            for (int a = 0; a < mRowSelectButtons.length; a++) {
                mRowSelectButtons[a].putClientProperty("system", mSessionInfo.getSystemName());
                mRowSelectButtons[a].putClientProperty("theme", mSessionInfo.getTheme());
            }
        }
    }

    /**
     * Create a new horizontal SAPTableSplitPane.
     * 
     * @return The new splitpane
     */
    protected SAPTableSplitPane setupSplitPane() {
        SAPTableSplitPane result = null;

        result = new SAPTableSplitPane(JSplitPane.HORIZONTAL_SPLIT, false);
        result.setContinuousLayout(false);
        result.setDividerSize(2);
        return result;
    }

    /**
     * Add splitpane and scrollpanes to the table container.
     * 
     * @param container
     *            The top level container
     * @param fixed
     *            The scroll pane for fixed columns
     * @param var
     *            The scroll pane for variable columns
     */
    protected void setupTopLevelPane(JPanel container, JScrollPane fixed, JScrollPane var) {
        if (container == null) {
            return;
        }

        // the headline of the table
        if (mTableLabel == null) {
            mTableLabel = new TableLabel("");
        }
        container.add(mTableLabel, BorderLayout.NORTH);

        mSplitPane = setupSplitPane();
        container.add(mSplitPane, BorderLayout.CENTER);

        // With only one kind of column the divider is hidden and the single pane sits on the left.
        // With no columns at all the split pane stays empty.
        if (mNumberOfFixedColumns == 0 || mNumberOfVarColumns == 0) { // only
                                                                      // one
                                                                      // table
            mSplitPane.setDividerSize(0);
            if (mNumberOfFixedColumns != 0) {
                mSplitPane.add(fixed, JSplitPane.LEFT);
            } else if (mNumberOfVarColumns != 0) {
                mSplitPane.add(var, JSplitPane.LEFT);
            }
        } else {
            mSplitPane.add(mFixedPane, JSplitPane.LEFT);
            mSplitPane.add(mVarPane, JSplitPane.RIGHT);
        }

        container.validate();
    }

    /**
     * Reset all table components for a new set of data
     */
    protected void resetTables() {
        // Remove the row button panel from its holding panel
        if (mFixedPane != null) {
            // The row button panel sits in the fixed pane when one exists, otherwise in the
            // variable pane.
            mFixedPane.remove(mRowButtonPanel);
        } else if (mVarPane != null) {
            mVarPane.remove(mRowButtonPanel);
        }

        // Remove all rowButtons, if we already have a set of rowButtons
        if ((mRowSelectButtons != null) && (mRowButtonPanel != null)) {
            for (int a = 0; a < mRowSelectButtons.length; a++) {
                mRowButtonPanel.remove(mRowSelectButtons[a]);
                mRowSelectButtons[a] = null;
            }
        }
        mRowSelectButtons = null;

        if ((mVarColumns != null) && (mVarPane != null)) {
            mVarColumns.removeMouseListener(this);
            mVarColumns.removeFocusListener(mFocusListener);
            mVarColumns.reset();
            mVarPane.remove(mVarColumns);
            // These are the lock listeners registered in setupTablePane; leaving them would keep
            // the old panes attached to the session root.
            GuiLockListener ll[] = mVarPane.getLockListeners();
            for (int a = 0; a < ll.length; a++) {
                getParentInfo().getSessionRoot().removeGuiLockListener(ll[a]);
            }

            if (mTableMouseInputHandler != null) {
                mVarColumns.removeMouseListener(mTableMouseInputHandler);
            }
        }
        if ((mFixedColumns != null) && (mFixedPane != null)) {
            mFixedColumns.removeMouseListener(this);
            mFixedColumns.removeFocusListener(mFocusListener);
            mFixedColumns.reset();
            mFixedPane.remove(mFixedColumns);
            GuiLockListener ll[] = mFixedPane.getLockListeners();
            for (int a = 0; a < ll.length; a++) {
                getParentInfo().getSessionRoot().removeGuiLockListener(ll[a]);
            }

            if (mTableMouseInputHandler != null) {
                mFixedColumns.removeMouseListener(mTableMouseInputHandler);
            }
        }
        if (mSplitPane != null) {
            mSplitPane.removeAll();
            if (mTableContainer != null) {
                mTableContainer.remove(mSplitPane);
            }
        } else {
            if ((mTableContainer != null) && (mVarPane != null)) {
                mTableContainer.remove(mVarPane);
            }
            if ((mTableContainer != null) && (mFixedPane != null)) {
                mTableContainer.remove(mFixedPane);
            }
        }
        if (mTableContainer != null) {
            if (mTableMouseInputHandler != null) {
                mTableContainer.removeMouseListener(mTableMouseInputHandler);
            }

            if (mTableLabel != null) {
                mTableContainer.remove(mTableLabel);
            }
        }
        if (mVerticalScrollBar != null) {
            mVerticalScrollBar.removeActionListener(this);
        }
        // release the references
        mFocusListener = null;
        mConfigButton = null;
        mVarColumns = null;
        mFixedColumns = null;
        mSplitPane = null;
        mVarPane = null;
        mFixedPane = null;
        mTableLabel = null;
        mFocusListener = null;
        mHorizontalScrollBar = null;
        mVerticalScrollBar = null;
    }

    /**
     * Create a new SAPTableScrollPane from the given table.
     * 
     * @param table
     *            The table to embed into the scrollpane.
     * @return the new scrollpane.
     */
    protected SAPTableScrollPane setupTablePane(SAPTable table) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".setupTablePane(" + table.getClass().getName() + ")");
        }
        SAPTableScrollPane result = null;
        JTableHeader tableHeader = null;

        // the row is 1 line high
        int height = scaleHeight(1, GuiMetric.DYNPRO);

        result = new SAPTableScrollPane(table);
        table.setDoubleBuffered(true); // avoids flickering
        table.setRowSelectionAllowed(false); // has to be set outside the model
        table.setCellSelectionEnabled(false); // has to be set outside the model
        table.setColumnSelectionAllowed(false); // has to be set outside the
                                                // model
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The row height is the one-line height minus the vertical intercell spacing.
        table.setRowHeight(height - table.getIntercellSpacing().height);

        // create the columnmodel
        table.createDefaultColumnsFromModel();

        // add focus listener to table
        if (mFocusListener == null) {
            mFocusListener = new FocusHandler(this);
        }
        table.addFocusListener(mFocusListener);

        // set mousehandler for popup menu
        table.addMouseListener(mTableMouseInputHandler);

        // register the lock listeners of the scrollpane at the session
        GuiSessionRootI sessionRoot = getSessionRoot();
        if (sessionRoot != null) {
            // These lock listeners are taken off the session root again in resetTables.
            sessionRoot.addGuiLockListeners(result.getLockListeners(), false);
        }

        // customize the tables header
        tableHeader = table.getTableHeader();
        if (tableHeader != null) {
            tableHeader.setUpdateTableInRealTime(false);

            tableHeader.setResizingAllowed(true);
            tableHeader.setReorderingAllowed(true);
            // special mouse listener for popups and the toggling of the
            // column selection by click
            tableHeader.addMouseListener(new ColumnHeaderMouseInputHandler(tableHeader));
        }
        return result;
    }

    /**
     * Create the tables. Fixed columns are in the fixed table, variable columns are
     * in the variable table.
     */
    protected void setupTables() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".setupTables()");
        }

        // create some model data
        if (mRowSelectionModel == null) {
            mRowSelectionModel = new SAPListSelectionModel(this);
        }
        if (mColSelectionModel == null) {
            mColSelectionModel = new SAPListSelectionModel(this);
        }

        setupRowSelectButtons();

        // Fixed and variable columns
        if (hasFixedColumns()) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".setupTables(): create fixed columns ("
                        + mNumberOfFixedColumns + ").");
            }

            TableColumnModel columnModel = new FixColumnModel(this);
            mFixedColumns = new SAPTable(this, columnModel);
            mFixedColumns.setFixedTable(true);
            mFixedPane = setupTablePane(mFixedColumns);
            mFixedPane.setName(this.getName() + "_fixed_scrollPane");
            mFixedColumns.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

            // reset models to new ones
            mFixedColumns.setSelectionModel(mRowSelectionModel);
            // Both tables share one row and one column selection model, so a selection shows in
            // both tables.
            mFixedColumns.getColumnModel().setSelectionModel(mColSelectionModel);
            mFixedColumns.setName(this.getId() + "_fixedCol");
            // Identifier to which GuiTable this table belongs
            mFixedColumns.putClientProperty("tableID", new Integer(this.hashCode()));
        }

        if (hasVarColumns()) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".setupTables(): create variable columns ("
                        + mNumberOfVarColumns + ").");
            }

            TableColumnModel columnModel = new VarColumnModel(this);
            mVarColumns = new SAPTable(this, columnModel);
            mVarColumns.setFixedTable(false);
            mVarPane = setupTablePane(mVarColumns);
            mVarPane.setName(this.getName() + "_variable_scrollPane");

            // reset models to new ones
            mVarColumns.setSelectionModel(mRowSelectionModel);
            mVarColumns.getColumnModel().setSelectionModel(mColSelectionModel);
            mVarColumns.setName(this.getId() + "_varCol");
            // Determine the width of a scrollbar
            int scrollbarwidth = UIManager.getInt("ScrollBar.width");
            // The variable pane keeps at least one scrollbar width, so the divider cannot hide the
            // table's vertical scrollbar.
            mVarPane.setMinimumSize(new Dimension(scrollbarwidth, 0));

            // Identifier to which GuiTable this table belongs
            mVarColumns.putClientProperty("tableID", new Integer(this.hashCode()));
        }

        if (hasFixedColumns()) {
            int minWidth = mRowButtonPanel != null ? mRowButtonPanel.getPreferredSize().width : 0;

            // The fixed pane keeps at least the row-button width.
            mFixedPane.setMinimumSize(new Dimension(minWidth, 0));
            // The row buttons go to the leftmost pane: the fixed pane when there is one, otherwise
            // the variable pane.
            mFixedPane.setRowHeaderView(mRowButtonPanel);

        } else if (mVarPane != null) {
            mVarPane.setRowHeaderView(mRowButtonPanel);
        }

        setupTopLevelPane(mTableContainer, mFixedPane, mVarPane);
        mTableContainer.addMouseListener(mTableMouseInputHandler);

        // setup the scrolling
        setupScrolling();

        setupConfigButton();

        setupSelectAllButton();
    }

    /**
     * Setup the scrolling behaviour of the fixed columns scrollpane and variable
     * columns scrollpane.<br/>
     * If there are fixed and variable columns, only the variable pane shows a
     * vertical scrollbar.
     */
    public void setupScrolling() {
        if (hasVarColumns() && (mVarPane != null)) {
            mVarPane.setScrollBarsAsNeeded(false);
            // Host scrolling routes vertical scrollbar changes to the server instead of moving the
            // viewport.
            mVarPane.setVHostScrolling(true);
            mVarPane.setHHostScrolling(false);

            mVarPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            mVarPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

            // read the scrollbar(s)
            mVerticalScrollBar = mVarPane.getVerticalSAPScrollBar();
            mHorizontalScrollBar = mVarPane.getHorizontalSAPScrollBar();
        }

        if (hasFixedColumns() && (mFixedPane != null)) {
            // no horizontal scrolling fixed table
            mFixedPane.setScrollBarsAsNeeded(false);
            mFixedPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            mFixedPane.setHHostScrolling(false);
            if (hasVarColumns()) {
                // There are two panes. Turn off the vertical scrollbar for the
                // fixed pane, so that only the one from the variable table is
                // visible.
                mFixedPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                mFixedPane.setVHostScrolling(false);
                // The fixed pane has no vertical scrollbar of its own, so its mouse wheel events
                // scroll the variable pane.
                mFixedPane.dispatchMouseWheelEventsTo(mVarPane);
            } else {
                // There is only one pane, enable vertical scrolling here.
                mVerticalScrollBar = mFixedPane.getVerticalSAPScrollBar();
                mFixedPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                mFixedPane.setVHostScrolling(true);
            }
        }

        if (mVerticalScrollBar != null) {
            // let this table be informed about scrolling
            mVerticalScrollBar.addActionListener(this);
            // set a good scroll increment
            mVerticalScrollBar.setUnitIncrement(1);
            // One unit is one row and one block is one page of visible rows.
            mVerticalScrollBar.setBlockIncrement(getRowCount());
        }
    }

    /**
     * Create the button at the upper left corner of the table to select or
     * deselect all rows.
     */
    private void setupSelectAllButton() {
        if ((mVarPane == null) && (mFixedPane == null)) {
            return;
        }

        if (mSelectAllButton == null) {
            mSelectAllButton = new SelectAllButton();
            mSelectAllButton.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    selectAllRows();
                }
            });
        }
        mSelectAllButton.setIcon(UIManager.getIcon("Table.selectAllIcon"));
        mSelectAllButton.putClientProperty("flavour", "HeaderStandAloneMiddle");
        if ((mVarPane != null) || (mFixedPane != null)) {
            // The select-all button goes to the upper left, next to the row buttons, which prefer
            // the fixed pane.
            JScrollPane pane = (mFixedPane) != null ? mFixedPane : mVarPane;
            mSelectAllButton.setMargin(new Insets(0, 0, 0, 0)); // no distance
                                                                // to the border

            pane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, mSelectAllButton);
            mSelectAllButton.setVisible(isSelectButtonEnabled());
            mSelectAllButton.invalidate();
        }
    }

    private boolean isSelectButtonEnabled() {
        // Mode 2, equal to MULTIPLE_INTERVAL_SELECTION, is the only mode that shows the select-all
        // button.
        return mRowSelectMode == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
    }

    /**
     * Create the button at the upper right corner of the table to open the table
     * configuration popup.
     */
    public void setupConfigButton() {
        if ((mVarPane == null) && (mFixedPane == null)) {
            return;
        }

        if (mConfigButton == null) {
            mConfigButton = new TableConfigButton();
        }
        mConfigButton.setIcon(UIManager.getIcon("Table.settingsIcon"));
        mConfigButton.putClientProperty("flavour", "HeaderStandAloneMiddle");
        if ((mVarPane != null) || (mFixedPane != null)) {
            // The configuration button goes to the upper right, which is the variable pane when
            // one exists.
            JScrollPane pane = (mVarPane) != null ? mVarPane : mFixedPane;
            mConfigButton.setMargin(new Insets(0, 0, 0, 0)); // no distance to
                                                             // the border
            mConfigButton.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    fireConfigAction();
                }
            });

            pane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, mConfigButton);

            mConfigButton.setVisible(mHasConfigButton);
            mConfigButton.invalidate();
        }
    }

    /**
     * This function is called when a LaF change takes place.
     */
    public void updateHeaderRenderer() {
        mVarHeaderRenderer.updateUI();
        mFixHeaderRenderer.updateUI();
    }

    /**
     * Return the size of the datamatrix (number of rows or columns). Returns 0 if
     * the datamatrix isn't initialized.
     * 
     * @param columns
     *            if true return the columns, if false return the rows.
     * @return The size of the datamatrix
     */
    private int getTableMatrixSize(boolean columns) {
        int nRows = 0, nCols = 0;

        if (mValueMatrix != null) {
            nRows = mValueMatrix.length;
            if (nRows > 0) {
                // The column count is taken from row 0, so a matrix with no rows reports 0
                // columns.
                nCols = mValueMatrix[0].length;
            }
        }
        return columns ? nCols : nRows;
    }

    /**
     * This function allocates and initializes the internal data structures if they
     * have not been initialized or the table dimension has changed.
     * 
     * @param rows
     *            The row count
     * @param cols
     *            The column count
     */
    private void createInternalStorage(int rows, int cols) {
        // initialisation of the basic elements
        if ((mValueMatrix == null) || (rows != getTableMatrixSize(false)) || (cols != getTableMatrixSize(true))) {
            // The matrix and every array below are reallocated only when their size changes.
            // Otherwise their contents, such as titles and widths, survive a new update. With 0
            // rows the column count reads as 0, so the matrix is rebuilt each time.
            mValueMatrix = new GuiEditableComponentI[rows][cols];
        }

        if ((mColumnIcons == null) || (cols != mColumnIcons.length)) {
            mColumnIcons = new Icon[cols];
        }

        if ((mColumnTitles == null) || (cols != mColumnTitles.length)) {
            mColumnTitles = new String[cols];
        }

        if ((mColumnId == null) || (cols != mColumnId.length)) {
            mColumnId = new String[cols];
        }

        if ((mTableColumns == null) || (cols != mTableColumns.length)) {
            mTableColumns = new GuiTableColumn[cols];
        }

        if ((mColumnToolTips == null) || (cols != mColumnToolTips.length)) {
            mColumnToolTips = new String[cols];
        }

        if ((mVisibleColumnWidth == null) || (cols != mVisibleColumnWidth.length)) {
            mVisibleColumnWidth = new ColumnWidth[cols];
        }

        if ((mColumnWidths == null) || (cols != mColumnWidths.length)) {
            mColumnWidths = new ColumnWidth[cols];
        }

        if ((mSelectedCols == null) || (cols != mSelectedCols.length)) {
            mSelectedCols = new boolean[cols];
        }

        if ((mColumnHeaderRight == null) || (cols != mColumnHeaderRight.length)) {
            mColumnHeaderRight = new boolean[cols];
        }

        // initialize row values
        if ((mSelectableRows == null) || (rows != mSelectableRows.length)) {
            mSelectableRows = new boolean[rows];
        }

        if ((mOrigColumnWidths == null) || (cols != mOrigColumnWidths.length)) {
            mOrigColumnWidths = new ColumnWidth[cols];
        }

        if ((mOrigSelectedCols == null) || (cols != mOrigSelectedCols.length)) {
            mOrigSelectedCols = new boolean[cols];
        }

        if ((mSelectedRows == null) || (rows != mSelectedRows.length)) {
            mSelectedRows = new boolean[rows];
        }

        if ((mOrigSelectedRows == null) || (rows != mOrigSelectedRows.length)) {
            mOrigSelectedRows = new boolean[rows];
        }
    }

    /**
     * Free allocated resources as far as possible.<br/>
     * Has the opposite function of createInternalStorage
     */
    private void clearInternalStorage() {
        mRowSelectionModel = null;
        mColSelectionModel = null;
        mValueMatrix = null;

        mColumnIcons = null;
        mColumnTitles = null;
        mColumnId = null;
        mTableColumns = null;
        mColumnToolTips = null;

        mVisibleColumnWidth = null;
        mColumnWidths = null;
        mSelectedCols = null;
        mColumnHeaderRight = null;

        mOrigColumnWidths = null;
        mOrigSelectedCols = null;
        mSelectedRows = null;
        mOrigSelectedRows = null;
        mSelectableRows = null;

        mNumberOfColumns = -1;
        mNumberOfRows = -1;

        mNumberOfFixedColumns = -1;
        mNumberOfVarColumns = -1;
    }

    /**
     * Called when the component no longer exists.
     * 
     */
    @Override
    public void cleanUp() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".cleanUp()");
        }

        // remove any references
        mTableContainer = null;
        mTableColumns = null;
        // need to remove system/theme for popupmenu, since popupmenu is not
        // part of guitree
        if (mVarColumns != null) {
            mVarColumns.putClientProperty("system", null);
            mVarColumns.putClientProperty("theme", null);
        }
        if (mFixedColumns != null) {
            mFixedColumns.putClientProperty("system", null);
            mFixedColumns.putClientProperty("theme", null);
        }
        // mTableContainer is already null here, so resetTables skips the container removals. It
        // still needs getParentInfo() for the lock listeners, so it runs before super.cleanUp();
        // the storage is freed last.
        resetTables();
        super.cleanUp();
        clearInternalStorage();
    }

    /**
     * Repaint the table header.
     * 
     */
    public void repaintHeader() {
        if (mFixedPane != null) {
            mFixedPane.getColumnHeader().repaint();
        }
        if (mVarPane != null) {
            mVarPane.getColumnHeader().repaint();
        }
    }

    /**
     * Repaint the row select buttons.
     * 
     */
    public void repaintRowSelectButtons() {
        if (mHasRowSelectButtons && mRowButtonPanel != null) {
            Component children[] = mRowButtonPanel.getComponents();
            for (int a = 0; a < children.length; a++) {
                children[a].repaint();
            }
        }
    }

    @Override
    public void setupChildFromModel(GuiVComponent child) {
        if (null == child) {
            return;
        }

        GuiEditableComponentI activeComponent = getActiveCell();

        if (activeComponent == child) {
            // is the editor still existing?
            TableCellEditor activeEditor = getActiveEditor();
            // When the active cell's editor is open, the new value goes straight into the editor;
            // a cell repaint would not change what the editor shows.
            if (activeEditor instanceof Component) {
                // Yes. Use setupComponent-method of the editor
                activeComponent.setupComponent((Component) activeEditor);
            } else {
                // editor gone. Use standard repaintChild method
                repaintChild(child);
            }
        } else {
            repaintChild(child);
        }
    }

    @Override
    public void repaintChild(GuiVComponent child) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".repaintChild()");
        }

        GuiEditableComponentI element = (GuiEditableComponentI) child;
        GuiRectangle bounds = element.getGuiBounds();
        if (bounds == null) {
            return;
        }

        Rectangle cellRect = null;
        // In table metric, bounds.x is the model column and bounds.y the row.
        SAPTable table = m2vTable(bounds.x);
        if (table == null) {
            return;
        }

        int column = m2vColumn(bounds.x);
        cellRect = table.getCellRect(bounds.y, column, false);
        if (T.race("TFOCUS")) {
            T.race("TFOCUS", this.getClass().getName() + ".repaintChild(" + bounds.y + ", " + bounds.x + ")" + cellRect);
        }
        if (cellRect != null) {
            // repaint the cell of the table
            table.repaint(cellRect);
        }
    }

    /**
     * Returns the context this component handles.
     * 
     * @return The context, which is always 2.
     */
    @Override
    protected int defineContext() {
        return 2;
    }

    // model creation methods
    // ////////////////////////////////////////////

    /**
     * Return all children of this container.
     * 
     * @return array of children components
     */
    public BasicComponentI[] getComponents() {
        return getContainerDelegate().getComponents();
    }

    /**
     * Add a widget to the GuiTable<br/>
     * 
     * @param component
     *            The widget to add to the model
     */
    public synchronized void add(BasicComponentI component) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".add(" + component.getClass().getName() + ")");
        }

        if (component instanceof GuiEditableComponentI) {
            GuiEditableComponentI tableElement = (GuiEditableComponentI) component;
            // check if element has valid guicoords in table metric
            GuiRectangle bounds = tableElement.getGuiBounds();
            // Only elements in metric 4 are accepted, because their bounds are read as row and
            // column below.
            if (bounds.getMetric() != 4) {
                T.raceError(this.getClass().getName() + ".add(): element " + component.getClass().getName()
                        + " not in table metric");
                return;
            }

            // The element is stored at row bounds.y and column bounds.x.
            setObjAt(tableElement, bounds.y, bounds.x);

            getContainerDelegate().add(component);
        } else {
            T.raceError(this.getClass().getName() + ".add(): can not add " + component.getClass().getName());
        }
    }

    /**
     * Remove a widget from the GuiTable
     * 
     * @param component
     *            The widget to remove
     */
    public synchronized void remove(BasicComponentI component) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".remove(" + component.getClass().getName() + ")");
        }

        if (component instanceof GuiEditableComponentI) {
            GuiEditableComponentI element = (GuiEditableComponentI) component;

            // check if element has valid guicoords in table metric
            GuiRectangle bounds = element.getGuiBounds();
            if (bounds.getMetric() != 4) {
                T.raceError(this.getClass().getName() + ".remove(): element " + component.getClass().getName()
                        + " not in table metric");
                return;
            }

            // The context is cleared before the element leaves the matrix and the container.
            element.setContext(0); // Set null context for object about to be
                                   // removed

            setObjAt(null, bounds.y, bounds.x); // Remove object from matrix
            getContainerDelegate().remove(component);
            component.setParent(null, mParentInfo);
        } else {
            T.raceError(this.getClass().getName() + ".remove(): can not remove " + component.getClass().getName());
        }
    }

    /**
     * Returns whether the column is selected or not
     * 
     * @return
     */
    public boolean isColSelected(int col) {
        boolean retVal = false;
        if ((col >= 0) && (col < mSelectedCols.length)) {
            retVal = mSelectedCols[col];
        }

        return retVal;
    }

    /**
     * Sets the column selection state
     * 
     * @param col
     *            column to set the select state
     * @param selected
     *            delivers true or false to set the column selected or not
     */
    public void setColSelected(int col, boolean selected) {
        if ((col >= 0) && (col < mSelectedCols.length)) {
            mSelectedCols[col] = selected;
            setupComponent();
        }
    }

    /**
     * Returns the row selection state
     * 
     * @param row
     *            row to get the select state
     * @return return true if row is selected, otherwise false
     */
    public boolean isRowSelected(int row) {
        boolean retVal = false;
        if ((row >= 0) && (row < mSelectedRows.length)) {
            retVal = mSelectedRows[row];
        }

        return retVal;
    }

    /**
     * Sets a row selectable
     * 
     * @param row
     *            Row to set selectable state
     * @param selectable
     *            false = unselectable, true = selectable
     * 
     */
    public void setRowSelectable(int row, boolean selectable) {
        if (T.race("TBLSEL")) {
            T.race("TBLSEL", "setRowSelectable(" + row + ", " + selectable + ")");
        }
        if ((row >= 0) && (row < mSelectableRows.length)) {
            mSelectableRows[row] = selectable;
            setupComponent();
        }
    }

    /**
     * Sets the selection state of a row.
     * 
     * @param row
     *            Row to set selected state
     * @param selected
     *            Row - false = not selected, true = selected
     */
    public void setRowSelected(int row, boolean selected) {
        if (T.race("TBLSEL")) {
            T.race("TBLSEL", "setRowSelected(" + row + ", " + selected + ")");
        }
        if ((row >= 0) && (row < mSelectedRows.length)) {
            mSelectedRows[row] = selected;
            setupComponent();
        }
    }

    /**
     * Define if horizontal lines shall be painted
     * 
     * @param active
     *            true or false
     */
    public void setShowHorizontalLines(boolean active) {
        mHasHorizontalLines = active;
        setupComponent();
    }

    /**
     * Define if vertical lines shall be painted
     * 
     * @param active
     *            true or false
     */
    public void setShowVerticalLines(boolean active) {
        mHasVerticalLines = active;
        setupComponent();
    }

    /**
     * Define if the layout configuration button shall be created for the table
     * 
     * @param active
     *            true or false
     */
    public void setConfigButton(boolean active) {
        mHasConfigButton = active;
        setupComponent();
        if ((mConfigButton != null) && (mHasConfigButton != active)) {
            mConfigButton.setVisible(mHasConfigButton);
        }
    }

    @Override
    public boolean isConfigButton() {
        return mHasConfigButton;
    }

    /**
     * Returns if the table has column buttons
     * 
     * @return
     */
    public boolean hasColSelectButtons() {
        return mHasColSelectButtons;
    }

    /**
     * Define if the column select buttons should be generated
     * 
     * @param active
     *            the table has column buttons or not
     */
    public void setColSelectButtons(boolean active) {
        if (T.race("COLS")) {
            T.race("COLS", this.getClass().getName() + ".setColSelectButtons([" + this + "] " + active + ")");
        }
        mHasColSelectButtons = active;
        setupComponent();
    }

    /**
     * Define if the row select buttons should be generated
     * 
     * @param active
     *            the table has row buttons or not
     */
    public void setRowSelectButtons(boolean active) {
        mHasRowSelectButtons = active;
        setupComponent();
    }

    /**
     * Returns the collection of the columns in the table
     * 
     * @return
     */
    public GuiCollection getColumns() {
        return new GuiRowColumnCollection(this, true);
    }

    /**
     * Returns the collection of the visible rows in the table
     * 
     * @return
     */
    public GuiCollection getRows() {
        return new GuiRowColumnCollection(this, false);
    }

    /**
     * Returns the table row element for the specified index, relative to total
     * number of rows. E.g. if you call getAbsoluteRow(20) on a table with
     * scrollbar position 10, the visible row 10 is returned.
     * 
     * @param absIndex
     * @return
     */
    public GuiTableRow getAbsoluteRow(int absIndex) {
        // The absolute index is shifted by the scroll position and must land inside the visible
        // rows. Example: at scroll position 10 with 20 visible rows, 20 gives row 10 and 30
        // throws.
        int index = absIndex - mVerticalScrollValue;
        if ((index >= 0) && (index < mVerticalScrollExtent)) {
            GuiTableRow retVal = new GuiTableRow(this, index);
            return retVal;
        } else {
            throw new RuntimeException("GuiTableControl.getAbsoluteRow(" + absIndex
                    + "): absolute TableRow out of range");
        }
    }

    /**
     * Returns the ID for the requested child
     * 
     * @param child
     * @return
     */
    @Override
    public String getIdForChild(BasicComponentI child) {
        if (child instanceof GuiVComponent) {
            GuiVComponent vChild = (GuiVComponent) child;
            // The id is the base followed by column and row, e.g. base[2,5] for column 2, row 5.
            return child.getIdBase() + "[" + vChild.getXPos() + "," + vChild.getYPos() + "]";
        } else {
            return child.getIdBase();
        }
    }

    /**
     * Set scrollbar vertical values coming from server.
     * 
     * @param position
     *            Scroll value
     * @param extent
     *            number of visible rows
     * @param max
     *            maximum number of scrolled rows
     */
    public void setVScrollValues(int position, int extent, int max) {

        mVerticalScrollValue = position;
        mVerticalScrollExtent = extent;
        // These three values are stored as sent. The total row count below is derived from max and
        // extent.
        mVerticalScrollMax = max;

        // for access from R/3 to the total number of rows
        mNumberOfTableRows = mVerticalScrollMax + mVerticalScrollExtent - 1;

        setupComponent();
    }

    /**
     * Set scrollbar horizontal values coming from server.
     * 
     */
    public void setHScrollValues(int position, int extent, int max) {
        // not used yet
        setupComponent();
    }

    /**
     * Return the vertical scrollbar for this table.
     * 
     * @return the vertical scrollbar for this table.
     */
    public GuiScrollBar getVerticalScrollbar() {
        if (mVerticalScrollBar == null) {
            return null;
        }
        return new GuiScrollBar(mVerticalScrollBar);
    }

    /**
     * Return the horizontal scrollbar for this table.
     * 
     * @return the horizontal scrollbar for this table.
     */
    public GuiScrollBar getHorizontalScrollbar() {
        if (mHorizontalScrollBar == null) {
            return null;
        }
        return new GuiScrollBar(mHorizontalScrollBar);
    }

    /**
     * Set column selection mode.
     * 
     * @param mode
     *            Selection mode.<br/>
     *            0=no selection<br/>
     *            1=single selection<br/>
     *            2=multiple selection
     *            <p>
     */
    public void setColSelectMode(int mode) {
        // Values outside 0..2 are ignored, so setSAPSelectionMode never sees them from here.
        if ((mode >= 0) && (mode <= 2)) {
            mColSelectMode = mode;
            setupComponent();
        }
    }

    /**
     * Returns the selection mode of columns
     * 
     * @return if 0 - NO_SELECTION<br/>
     *         1 - SINGLE_SELECTION<br/>
     *         2 - MULTIPLE_SELECTION
     */
    public int getColSelectMode() {
        return mColSelectMode;
    }

    /**
     * Set row selection mode.
     * 
     * @param mode
     *            selection mode.<br/>
     *            0=no selection<br/>
     *            1=single selection <br/>
     *            2=multiple selection
     */
    public void setRowSelectMode(int mode) {
        if (T.race("TBLSEL")) {
            T.race("TBLSEL", "setRowSelectMode(" + mode + ")");
        }

        if ((mode >= 0) && (mode <= 2)) {
            mRowSelectMode = mode;
            setupComponent();
        }
    }

    /**
     * Returns the selection mode of rows
     * 
     * @return if 0 - NO_SELECTION<br/>
     *         1 - SINGLE_SELECTION<br/>
     *         2 - MULTIPLE_SELECTION
     */
    public int getRowSelectMode() {
        return mRowSelectMode;
    }

    /**
     * Returns the title of the GuiTable, if there is one
     * 
     * @return the name of the GuiTable
     */
    public String getTableTitle() {
        return getText();
    }

    /**
     * Returns the label that shows the table title above the table, or null before the table
     * is set up.
     */
    public JComponent getTableLabel() {
        return mTableLabel;
    }

    /**
     * Set a permutation array that contains the permutation information.
     * 
     * @param permutation
     *            Permutation array as blank separated string.
     */
    public void setPermutationArray(String permutation) {
        int i = 0;

        // The token count fixes the array length, so the string must name every column exactly
        // once. The array is replaced outright, so a shorter string also shrinks it.
        StringTokenizer strTok = new StringTokenizer(permutation, " ");
        mPermutationArray = new int[strTok.countTokens()];

        while (strTok.hasMoreTokens()) {
            String token = strTok.nextToken();
            if (T.race("GTBL1")) {
                T.race("GTBL1", "GuiTableControl.parse: Token: " + token);
            }
            // Each token is a physical position and its place in the string is the model column,
            // so the array maps physical position to model column. Example: "2 0 1" gives [1, 2,
            // 0], and physical position 0 then shows model column 1. A token outside 0..n-1 throws
            // ArrayIndexOutOfBoundsException, and a non-numeric token throws
            // NumberFormatException. A duplicate token overwrites an earlier slot and leaves
            // another slot at 0.
            mPermutationArray[Integer.parseInt(token)] = i++;
        }
    }

    /**
     * Returns the permuted index: the position in the permutation array that holds
     * the given index, or the index itself if it is not found.
     * 
     * @param index
     *            The index of the column.
     * @return The permuted column.
     */
    public int getPermutationAt(int index) {
        // This is the inverse of the lookup filled by setPermutationArray: it returns the physical
        // position of a model column. With "2 0 1", model column 0 gives 2 and model column 1
        // gives 0. A model index missing from the array comes back unchanged. The array must
        // already be set, or this throws a NullPointerException.
        for (int i = 0; i < mPermutationArray.length; i++) {
            if (index == mPermutationArray[i]) {
                return i;
            }
        }
        return index;
    }

    /**
     * Sets up the table dimensions.
     * <p/>
     * Should be called <b>before</b> any storage is filled with values.
     * 
     * @param rows
     *            Number of rows.
     * @param cols
     *            Number of columns.
     * @param nfixed
     *            Number of columns to be set as <b>fixed</b>.
     */
    public void setTableDimensions(int rows, int cols, int nfixed) {
        createInternalStorage(rows, cols);
        // keep the info, which cols are fixed
        mNumberOfRows = rows;
        mNumberOfColumns = cols;
        mNumberOfFixedColumns = nfixed;
        // The variable column count is derived: 5 columns with 2 fixed give 3 variable.
        mNumberOfVarColumns = mNumberOfColumns - mNumberOfFixedColumns;
    }

    /**
     * Sets up the R/3 configuration and realizes the tables accordingly.
     * 
     */
    @Override
    protected void setupR3Configuration() {
        super.setupR3Configuration();
        realizeTableSetup();
    }

    /**
     * realize the tables according to the new configuration
     */
    public void realizeTableSetup() {
        int nFixedCols = 0, nVarCols = 0, nRows = -1, nColumns = -1;

        if (mFixedColumns != null) {
            nFixedCols = mFixedColumns.getColumnCount();
            nRows = mFixedColumns.getRowCount();
        }
        if (mVarColumns != null) {
            nVarCols = mVarColumns.getColumnCount();
            nRows = mVarColumns.getRowCount();
        }

        // Before the tables exist, nRows stays -1 and nColumns is 0, so the first call always
        // takes the rebuild branch below.
        nColumns = nFixedCols + nVarCols;

        // check if the table dimensions have changed
        if ((nRows != mNumberOfRows) || (nColumns != mNumberOfColumns) || (nFixedCols != mNumberOfFixedColumns)) {

            // Any change in row count, column count or fixed count discards both tables and builds
            // new ones, because the column models size their slots only once.
            resetTables();
            setupTables();
            setupComponent();
            return;
        }

        if ((mNumberOfColumns > 0) && ((mVarColumns != null) || (mFixedColumns != null))) {
            // check the column model indices against the permutation array
            for (int b = 0; b < mNumberOfColumns; b++) {
                TableColumn tc = getColumnByPos(b);
                int modelindex = tc.getModelIndex();

                // mPermutationArray[b] is the model column the server placed at physical position
                // b. If the current layout differs anywhere, both column models are refilled from
                // scratch.
                if (mPermutationArray[b] != modelindex) { // column has
                                                          // been
                                                          // permutated
                    if (mVarColumns != null) {
                        // start at first column again
                        ((SAPColumnModel) mVarColumns.getColumnModel()).setPermutation(-1);
                        mVarColumns.createDefaultColumnsFromModel();
                    }
                    if (mFixedColumns != null) {
                        // start at first column again
                        ((SAPColumnModel) mFixedColumns.getColumnModel()).setPermutation(-1);
                        mFixedColumns.createDefaultColumnsFromModel();
                    }
                    // no further check, since we recreated the columns
                    return;
                }
            }
        }
    }

    /**
     * Returns the desired component dimension in px, the height is taken from the
     * preferred size of the table container.
     * 
     * @param
     * @return
     */
    @Override
    public GuiPoint calcDimension(GuiPoint dim) {
        GuiPoint result = GuiMetric.convertMetric(dim, dim.metric, GuiMetric.PIXEL);

        // The tables are invalidated so that the container's preferred height is recomputed. Only
        // the width comes from dim.
        if (mVarColumns != null) {
            mVarColumns.invalidate();
        }
        if (mFixedColumns != null) {
            mFixedColumns.invalidate();
        }
        Dimension pTableContainerSize = mTableContainer.getPreferredSize();
        result.y = pTableContainerSize.height;

        return result;
    }

    /**
     * No layout constraints are set for the table.
     * 
     * @param c
     *            Component to be laid out.
     * @param size
     *            The size of this component
     * 
     */
    @Override
    protected void setupLayoutConstraints(Component c, Dimension size) {

    }

    /**
     * Returns the visibility state of the table. A table without columns cannot be
     * visible.
     * 
     * @return
     */
    @Override
    public boolean isVisible() {
        // Before setTableDimensions the column count is -1, so the base visibility applies.
        return getColumnCount() == 0 ? false : super.isVisible();
    }

    @Override
    public boolean isChanging() {
        return super.isChanging();
    }

    /**
     *
     */
    @Override
    public void endComponentUpdate() {
        // prepare for new values from R/3
        if (isPersonasProxyInitialized()) {
            // While this flag is set, setValueAt ignores editor write-backs, so setting up
            // components from the server data does not feed back into the cells.
            mInhibitUpdates = true;

            if (T.race("UPDATE")) {
                T.race("UPDATE", "endComponentUpdate on " + this.getClass().getName() + " " + this.hashCode());
            }

            // setupR3Configuration() has to be called first, before any
            // component values are set up from it
            setupR3Configuration();

            if (isEditing()) {
                // Check if the editor type currently running inside the table
                // matches the type of the active cell.
                GuiEditableComponentI cell = getActiveCell();
                TableCellEditor editor = getActiveEditor();

                // An editor whose class does not fit the active cell's editor class is stopped,
                // since the cell type may have changed with the new server data.
                Class<?> cellEditorClass = cell.getEditorClass();

                if (!cellEditorClass.isAssignableFrom(editor.getClass())) {
                    // editor type does not match cell type: stop table
                    // editing
                    stopEditCell();
                }
            }

            // The state is saved after the new configuration and before setupComponent. Later
            // changes are then measured against what the server sent.
            saveComponentState();
            setupComponent();

            BasicComponentI[] children = getComponents();
            for (int ii = 0; ii < children.length; ii++) {
                if (children[ii] instanceof GuiVComponent) {
                    GuiVComponent c = (GuiVComponent) children[ii];
                    c.endComponentUpdate();
                }
            }
            // The flag is reset here only. An exception above leaves write-backs switched off.
            mInhibitUpdates = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preCopyProperties(BasicComponentI from) {
        GuiTableControl f = (GuiTableControl) from;

        // permutation array and dimensions have to be set before super copies
        // the properties
        setPermutationArray(f.getPermutationArray());
        setTableDimensions(f.getTableMatrixSize(false), f.getTableMatrixSize(true), f.mNumberOfFixedColumns);
        super.preCopyProperties(from);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postCopyProperties(BasicComponentI from) {
        super.postCopyProperties(from);
        GuiTableControl f = (GuiTableControl) from;

        // Copy arrays.
        System.arraycopy(f.mColumnWidths, 0, mColumnWidths, 0, f.mColumnWidths.length);
        System.arraycopy(f.mColumnId, 0, mColumnId, 0, f.mColumnId.length);
        System.arraycopy(f.mColumnTitles, 0, mColumnTitles, 0, f.mColumnTitles.length);
        System.arraycopy(f.mColumnHeaderRight, 0, mColumnHeaderRight, 0, f.mColumnHeaderRight.length);
        System.arraycopy(f.mColumnToolTips, 0, mColumnToolTips, 0, f.mColumnToolTips.length);
        System.arraycopy(f.mSelectedCols, 0, mSelectedCols, 0, f.mSelectedCols.length);
        System.arraycopy(f.mSelectedRows, 0, mSelectedRows, 0, f.mSelectedRows.length);
        // The source's array is copied, so each control keeps its own array.
        mSelectableRows = f.mSelectableRows.clone();
        mVerticalScrollValue = f.mVerticalScrollValue;
        mVerticalScrollExtent = f.mVerticalScrollExtent;
        mVerticalScrollMax = f.mVerticalScrollMax;
    }

    /**
     * Customizes the AWT component to represent the running configuration.
     * 
     * @param c
     *            The AWT component to be used
     */
    @Override
    protected void setupComponentImpl(Component c) {
        // The selection models are only created in setupTables. Before that there is nothing to
        // set up. Past this guard, mRowButtonPanel and mRowSelectButtons are used without checks.
        if ((c == null) || ((mColSelectionModel == null) && (mRowSelectionModel == null))) {
            return;
        }

        // An open editor is refreshed from its cell first, so the editor and the model agree
        // before the rest is set up.
        if (isEditing()) {
            setupChildFromModel((GuiVComponent) getActiveCell());
        }

        super.setupComponentImpl(c);

        if (mTableLabel != null) {
            mTableLabel.setText(getText());
            mTableLabel.setToolTipText((getTitleTooltip() != null) && (getTitleTooltip().length() > 0) ? getTitleTooltip()
                    : null);
            mTableLabel.setIcon((getTitleIcon() != null) && (getTitleIcon().length() > 0) ? GuiBitmapMgr
                    .getIcon(getTitleIcon()) : null);
            mTableLabel.putClientProperty("Table", Boolean.TRUE);
            mTableLabel.putClientProperty("flavour", "ContainerBlockHeaderTable");
            mTableLabel.putClientProperty("system", mSessionInfo.getSystemName());
            mTableLabel.putClientProperty("theme", mSessionInfo.getTheme());
            mTableLabel.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (mFixedColumns != null) {
            // horizontal and vertical lines of fixed table
            if (mFixedColumns.getShowHorizontalLines() != mHasHorizontalLines) {
                mFixedColumns.setShowHorizontalLines(mHasHorizontalLines);
            }
            if (mFixedColumns.getShowVerticalLines() != mHasVerticalLines) {
                mFixedColumns.setShowVerticalLines(mHasVerticalLines);
            }
        }
        if (mVarColumns != null) {
            if (mVarColumns.getShowHorizontalLines() != mHasHorizontalLines) {
                mVarColumns.setShowHorizontalLines(mHasHorizontalLines);
            }
            if (mVarColumns.getShowVerticalLines() != mHasVerticalLines) {
                mVarColumns.setShowVerticalLines(mHasVerticalLines);
            }
        }

        if ((mConfigButton != null) && (mConfigButton.isVisible() != mHasConfigButton)) {
            mConfigButton.setVisible(mHasConfigButton);
        }

        if ((mSelectAllButton != null) && (mSelectAllButton.isVisible() != isSelectButtonEnabled())) {
            mSelectAllButton.setVisible(isSelectButtonEnabled());
        }
        // update the selection model
        if (mColSelectionModel.getSAPSelectionMode() != mColSelectMode) {
            mColSelectionModel.setSAPSelectionMode(mColSelectMode);
        }

        // The button enabling below runs only when the mode actually changes.
        if (mRowSelectionModel.getSAPSelectionMode() != mRowSelectMode) {
            mRowSelectionModel.setSAPSelectionMode(mRowSelectMode);

            // Mode 0 means no selection, so the row buttons are disabled.
            boolean rowSelectionEnabled = mRowSelectMode != 0;

            for (JToggleButton b : mRowSelectButtons) {
                b.setEnabled(rowSelectionEnabled);
            }
        }

        // update the headline
        if ((mTableLabel != null) && (!getText().equals(mTableLabel.getText()))) {
            mTableLabel.setText(getText());
        }

        // update vertical scrollbar
        if ((mVerticalScrollBar != null)
                && ((mVerticalScrollBar.getValue() != mVerticalScrollValue)
                        || (mVerticalScrollBar.getModel().getExtent() != mVerticalScrollExtent) || (mVerticalScrollBar
                        .getMaximum() != mVerticalScrollMax))) {
            mVerticalScrollBar.setValuesByHost(mVerticalScrollValue, mVerticalScrollExtent, 0, mVerticalScrollMax);
        }

        if (mRowButtonPanel.isVisible() != mHasRowSelectButtons) {
            mRowButtonPanel.setVisible(mHasRowSelectButtons);
        }

        Dimension dim = null;

        // update the row select buttons header panel
        if (mHasRowSelectButtons) {
            int buttonwidth = getRowSelectButtonWidth();
            int buttonheight = getRowSelectButtonHeight();
            dim = new Dimension(buttonwidth, buttonheight * getRowCount());
        } else {
            // saved table space
            dim = new Dimension(0, 0);
        }

        mRowButtonPanel.setPreferredSize(dim);
        mRowButtonPanel.setMinimumSize(dim);
        mRowButtonPanel.setMaximumSize(dim);

        // update the select states and header captions
        for (int a = 0; a < mSelectedCols.length; a++) {
            TableColumn tableColumn = getColumn(a);
            // Every column's header renderer must be a SAPHeaderRenderer; the column models
            // install one in addColumn.
            SAPHeaderRenderer headerRenderer = (SAPHeaderRenderer) tableColumn.getHeaderRenderer();

            // set the right alignment
            if (mColumnHeaderRight[a] != (headerRenderer.getHorizontalAlignment() == SwingConstants.RIGHT)) {
                headerRenderer.setHorizontalAlignment(mColumnHeaderRight[a] ? SwingConstants.RIGHT : SwingConstants.LEFT);
            }

            // set the right title
            String columnTitle = mColumnTitles[a];
            // Every entry of mColumnTitles must be non-null at this point, or equals throws a
            // NullPointerException.
            if (!(columnTitle.equals(tableColumn.getHeaderValue()))) {
                tableColumn.setHeaderValue(columnTitle);
            }

            // set the select state
            boolean selected = mSelectedCols[a];
            // The column selection model is indexed by model column, the same index used by the
            // header click handler and the renderer.
            if (mColSelectionModel.isSelectedIndex(a) != selected) {
                mColSelectionModel.setSelectionState(a, selected);
            }
        }

        // update the row select state
        for (int row = 0; row < mSelectedRows.length; row++) {
            if (mRowSelectionModel.isSelectedIndex(row) != mSelectedRows[row]) {
                mRowSelectionModel.setSelectionState(row, mSelectedRows[row]);
            }
        }

        if (mVarPane != null) {
            Point viewPosition = mVarPane.getViewport().getViewPosition();
            // Rows are scrolled by the server through the scroll values. A viewport offset would
            // shift the visible rows away from the row indices the server uses.
            if (viewPosition.y != 0) {
                // the variable table is never scrolled vertically inside its
                // viewport
                viewPosition.y = 0;
                mVarPane.getViewport().setViewPosition(viewPosition);
            }
        }

        if (mSessionInfo != null) {
            updateSelectionButtons();

            if ((mFixedColumns != null) && (mFixHeaderRenderer != null) && (mFixedPane != null)) {
                // put the system information into the Table for theming
                mFixedColumns.putClientProperty("system", mSessionInfo.getSystemName());
                mFixedColumns.getTableHeader().putClientProperty("system", mSessionInfo.getSystemName());

                mFixedColumns.putClientProperty("theme", mSessionInfo.getTheme());
                mFixedColumns.getTableHeader().putClientProperty("theme", mSessionInfo.getTheme());

                mFixHeaderRenderer.putClientProperty("system", mSessionInfo.getSystemName());
                mFixHeaderRenderer.putClientProperty("theme", mSessionInfo.getTheme());

                // put the system information into the ScrollPane for theming
                mFixedPane.setSystem(mSessionInfo.getSystemName());
                mFixedPane.setTheme(mSessionInfo.getTheme());
            }

            if ((mVarColumns != null) && (mVarHeaderRenderer != null) && (mSplitPane != null) && (mVarPane != null)) {
                // put the system information into the Table for theming
                mVarColumns.putClientProperty("system", mSessionInfo.getSystemName());
                mVarColumns.getTableHeader().putClientProperty("system", mSessionInfo.getSystemName());

                mVarColumns.putClientProperty("theme", mSessionInfo.getTheme());
                mVarColumns.getTableHeader().putClientProperty("theme", mSessionInfo.getTheme());

                mVarHeaderRenderer.putClientProperty("system", mSessionInfo.getSystemName());
                mVarHeaderRenderer.putClientProperty("theme", mSessionInfo.getTheme());

                // put the system information into the SplitPane for theming
                mSplitPane.putClientProperty("system", mSessionInfo.getSystemName());
                mSplitPane.putClientProperty("theme", mSessionInfo.getTheme());

                // put the system information into the ScrollPane for theming
                mVarPane.setSystem(mSessionInfo.getSystemName());
                mVarPane.setTheme(mSessionInfo.getTheme());
            }
        }
    }

    /**
     * Scales the columns and the splitter after the bounds have been set up.
     */
    @Override
    protected void setupGuiBounds(Component c) {
        super.setupGuiBounds(c);

        // now setup the column layout
        for (int a = 0; a < mSelectedCols.length; a++) {
            // Columns are sized before the splitter, because the divider position is computed from
            // the fixed columns' total width.
            scaleColumn(a);
        }

        scaleSplitter();

        if ((mFixedPane != null) && (mVarPane != null)) {
            // The divider is 2 px only when both panes exist. A single pane gets a divider of 0,
            // so no gap appears.
            if (mSplitPane.getDividerSize() != 2) {
                mSplitPane.setDividerSize(2);
            }
        } else {
            if (mSplitPane.getDividerSize() != 0) {
                mSplitPane.setDividerSize(0);
            }
        }
    }

    /**
     * Used to move a column of given model index to the physical position given by
     * <code>to</code>. The column is only moved inside its own table.
     * 
     * @param from
     *            Model index of the column to move.
     * @param to
     *            Target position of the column.
     */
    protected void moveTableColumn(int from, int to) {
        SAPTable table1 = m2vTable(from);
        SAPTable table2 = p2vTable(to);
        if ((table1 != null) && (table2 != null)) {
            // A column is only moved within its own table; a move across the fixed/variable border
            // is ignored.
            if (table1 == table2) {
                TableColumnModel columnModel = table1.getColumnModel();
                int vFrom = m2vColumn(from);
                int vTo = p2vColumn(to);
                columnModel.moveColumn(vFrom, vTo);
            }
        }
    }

    /**
     * Used to move a column of given Id to the Position given by <code>to</code>.
     * 
     * @param id
     *            Id of column to move.
     * @param to
     *            Target position of the column.
     */
    protected void moveTableColumn(String id, int to) {
        int from = getColumnIndexById(id);
        if (from >= 0) {
            moveTableColumn(from, to);
        }
    }

    /**
     * Used to move a column of given Id to the position of the column with the
     * other Id.
     * 
     * @param idFrom
     *            Id of column to move.
     * @param idTo
     *            Id of the column at the target position.
     */
    protected void moveTableColumn(String idFrom, String idTo) {
        int from = getColumnIndexById(idFrom);
        int to = getColumnIndexById(idTo);
        if (from >= 0) {
            moveTableColumn(from, to);
        }
    }

    /**
     * Reorders the complete GuiTableControl from physical permutation array.
     * 
     * @param permutation
     */
    public void reorderTable(String permutation) {
        StringTokenizer strTok = new StringTokenizer(permutation, " ");

        int[] permutationArray = new int[strTok.countTokens()]; // the new
                                                                // permutation
                                                                // as model
                                                                // numbers
        for (int a = 0; a < permutationArray.length; a++) {
            // All physical positions are turned into model columns before any move, because each
            // move changes the mapping from physical position to model column.
            permutationArray[a] = p2mColumn(Integer.parseInt(strTok.nextToken()));
        }

        for (int a = 0; a < permutationArray.length; a++) {
            // Placing model column permutationArray[a] at position a, in ascending a, builds the
            // requested order from left to right.
            moveTableColumn(permutationArray[a], a);
        }
    }

    /**
     * Sets a column's header label and its alignment.
     * 
     */
    public void setColumnNameAt(String columnTitle, boolean isHAlgmtRight, int col) {
        if (col < mColumnTitles.length) {
            mColumnTitles[col] = columnTitle.trim();
            mColumnHeaderRight[col] = isHAlgmtRight;
        }
        setupComponent();
    }

    /**
     * Set a column's header title.
     * 
     */
    public void setColumnTitleAt(String columnTitle, int col) {
        if (col < mColumnTitles.length) {
            mColumnTitles[col] = columnTitle.trim();
        }
        setupComponent();
    }

    public String getColumnTitleAt(int col) {
        String result = null;
        if (col < mColumnTitles.length) {
            result = mColumnTitles[col];
        }
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getColumnTitleAt(): index: " + col + ", result: " + result);
        }
        return result;
    }

    @Override
    public void setColumnIdAt(String id, int col) {
        if ((col >= 0) && (col < mColumnId.length)) {
            mColumnId[col] = id;
        }
    }

    public String getColumnIdAt(int col) {
        if ((col >= 0) && (col < mColumnId.length)) {
            return mColumnId[col];
        }
        return null;
    }

    /**
     * Returns the tablecolumn with the requested id
     * 
     * @param idl
     * @return
     */
    public GuiTableColumn getTableColumnById(String idl) {
        GuiTableColumn retVal = null;
        for (int idx = 0; idx < mColumnId.length; idx++) {
            if ((mColumnId != null) & mColumnId[idx].equals(idl)) {
                retVal = GuiTableColumn.getTableColumn(this, idx);
                break;
            }
        }
        return retVal;
    }

    /**
     * Returns the column index by column id
     * 
     * @param idl
     * @return
     */
    public int getColumnIndexById(String idl) {
        int retVal = -1;

        for (int idx = 0; idx < mColumnId.length; idx++) {
            if ((mColumnId != null) & mColumnId[idx].equals(idl)) {
                retVal = idx;
                break;
            }
        }

        return retVal;
    }

    /**
     * Return index of specified column field name or -1, if field name does not
     * exist.
     * 
     * @param name
     *            The field name of the column (the column id without prefix).
     * @return index of specified column field name
     */
    public int getColumnIndexByFieldName(String name) {
        int retVal = -1;

        for (int idx = 0; idx < mColumnId.length; idx++) {
            // The first three characters, the length of "col", are cut from every id before the
            // comparison.
            if ((mColumnId != null) && mColumnId[idx].substring(mColPrefix.length()).equals(name)) {
                retVal = idx;
                break;
            }
        }

        return retVal;
    }

    /**
     * Returns the tablecolumn with the desired column number
     * 
     * @param col
     * @return
     */
    public GuiTableColumn getTableColumnAt(int col) {
        return mTableColumns[col];
    }

    /**
     * Returns the visibility state of the column.
     * 
     */
    public boolean isColumnVisibleAt(int col) {
        // A column counts as visible when its width in metric 3 is above 0. A missing width gives
        // -1 and counts as hidden.
        return getColumnWidthAt(col, 3) > 0;
    }

    /**
     * Sets a column visible or invisible. Visible columns will get back their last
     * widths. Invisible columns will get a width set to zero.
     * 
     * @param col
     */
    public void setColumnVisibleAt(boolean visible, int col) {
        setColumnVisibleAtImpl(visible, col);
        setupComponent();
    }

    /**
     * Implementation of the set visible method without updating the table state.
     * 
     */
    private void setColumnVisibleAtImpl(boolean visible, int col) {
        // Width 0 marks a hidden column. Hiding a column that is already 0 wide changes nothing,
        // and showing a column that was never hidden keeps its width.
        if ((col >= 0) && (col < mVisibleColumnWidth.length)) {
            if (visible) {
                if (mVisibleColumnWidth[col] != null) {
                    // Table column has previously been hidden - restore
                    // former width.
                    mColumnWidths[col] = mVisibleColumnWidth[col];
                    // The saved width is restored once and then forgotten.
                    mVisibleColumnWidth[col] = null;
                }
            } else if (mColumnWidths[col].getWidth() > 0) {
                // remember current (and non-zero) table column width
                mVisibleColumnWidth[col] = mColumnWidths[col];
                // invisibility is indicated by width 0
                mColumnWidths[col] = new ColumnWidth(0, 3);
            }
        }
    }

    /**
     * Stores the tablecolumn at the given index
     * 
     * @param tblColumn
     * @param idx
     */
    public void setTableColumnAt(GuiTableColumn tblColumn, int idx) {
        mTableColumns[idx] = tblColumn;
    }

    @Override
    public BasicComponentI findById(String id) {
        // Ids starting with "col", other than "col" itself, are treated as column ids.
        if (id.startsWith(mColPrefix) && !mColPrefix.equals(id)) {
            return getTableColumnById(id);
        } else {
            return super.findById(id);
        }
    }

    /**
     * Sets a columns icon
     * 
     */
    public void setColumnIconAt(String iconName, int col) {
        if ((col >= 0) && (col < mColumnIcons.length)) {
            mColumnIcons[col] = GuiBitmapMgr.getIcon(iconName);
        }
    }

    /**
     * Returns the Icon from the column setup
     * 
     * @param col
     * @return
     */
    public Icon getColumnIconAt(int col) {
        Icon retVal = null;

        if ((col >= 0) && (col < mColumnIcons.length)) {
            retVal = mColumnIcons[col];
        }

        return retVal;
    }

    /**
     * Sets a columns Tooltip
     * 
     * @param toolTip
     * @param col
     */
    public void setColumnToolTipAt(String toolTip, int col) {
        if ((col >= 0) && (col < mColumnToolTips.length)) {
            mColumnToolTips[col] = toolTip;
        }
    }

    /**
     * Returns the Tooltip from the column setup
     * 
     * @param col
     */
    public String getColumnToolTipAt(int col) {
        if ((col >= 0) && (col < mColumnToolTips.length)) {
            return mColumnToolTips[col];
        }

        return null;
    }

    /**
     * Sets the columns width to the set width and the set metric.
     * 
     * @param columnWidth
     * @param col
     * @param metric
     */
    public void setColumnWidthAt(int columnWidth, int col, int metric) {
        if ((col >= 0) && (col < mColumnWidths.length)) {
            // Store the column width as given by model.
            mColumnWidths[col] = new ColumnWidth(columnWidth, metric);
        }
        setupComponent();
    }

    /**
     * Returns the width of the column in the set metric.
     * 
     * @param col
     * @param metric
     */
    public int getColumnWidthAt(int col, int metric) {
        if ((col >= 0) && (col < mColumnWidths.length) && (mColumnWidths[col] != null)) {
            return GuiMetric.convertWidth(mColumnWidths[col].getWidth(), mColumnWidths[col].getMetric(), metric);
        }

        return -1;
    }

    /**
     * Calculate the new position for the divider. If possible the divider should be
     * put directly after the last fixed column. This avoids an odd gap between fixed
     * and variable columns.
     * 
     * @return
     */
    private int calculateDividerPosition() {
        // get current container width
        int width = mTableContainer.getSize().width;

        if (mFixedColumns != null && mSplitPane != null) {
            if (mVarColumns != null) {
                // There is a fixed and variable region. The size of the fixed
                // part is calculated from its content.
                TableColumnModel tcm = mFixedColumns.getColumnModel();
                int cWidth = tcm.getTotalColumnWidth();

                // The divider sits after the fixed columns: their total width plus the row buttons
                // plus the divider, e.g. 200 + 20 + 2 = 222. The result is clamped to the
                // container width, and the row-button width wins when the container is narrower
                // than the row buttons.
                int rWidth = (mRowButtonPanel != null) ? mRowButtonPanel.getPreferredSize().width : 0;
                Dimension size = mTableContainer.getSize();

                // include rowbuttons separately
                width = cWidth + rWidth + mSplitPane.getDividerSize();

                // keep the divider inside the table container
                if (width > size.width) {
                    width = size.width;
                }

                if (width < rWidth) {
                    width = rWidth;
                }
            }
            // With only a fixed table the divider goes to the full container width. With no fixed
            // table the method returns 0.
            return width;
        }
        return 0;
    }

    /**
     * Drag the Gui table splitter to a new position.
     */
    public void dragSplitter() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".dragSplitter()");
        }

        if (mSplitPane != null && mFixedColumns != null) {
            int width = calculateDividerPosition();

            SplitPaneUI ui = mSplitPane.getUI();
            if (ui instanceof BasicSplitPaneUI) {
                BasicSplitPaneUI bui = (BasicSplitPaneUI) ui;
                int lastLoc = bui.getLastDragLocation();
                int splitHeight = mSplitPane.getSize().height;

                // Only the drag location of the UI is moved. The 15 px strips at the old and new
                // position are repainted so that the drag indicator follows.
                bui.setLastDragLocation(width);

                // repaint the old and the new divider area
                mSplitPane.repaint(lastLoc, 0, 15, splitHeight);
                mSplitPane.repaint(width, 0, 15, splitHeight);
            }
        }
    }

    /**
     * Sets the focus to the first valid component in a column and activates the
     * cell editor
     * 
     */
    private void editFirstColElement(int col) {
        GuiEditableComponentI c;
        int row = 0;
        for (row = 0; row < mVerticalScrollExtent; row++) {
            c = getValueAt(row, col);
            // only visible components that are editable or plain text
            if ((c != null) && c.isVisible() && (c.isChangeable() || (c instanceof GuiTextComponent))) {
                break;
            }
        }
        // If no cell qualifies, row equals the visible row count, which editCellAt rejects, so
        // nothing is edited.
        editCellAt(row, col);
    }

    /**
     * Sets the focus to the first valid component in a row and activates the cell
     * editor
     * 
     */
    private void editFirstRowElement(int row) {
        // Unlike the column variant, this returns without editing when no cell in the row
        // qualifies.
        int col = 0;
        GuiEditableComponentI c;
        for (col = 0; col < mNumberOfColumns; col++) {
            c = getValueAt(row, col);
            if ((c != null) && c.isVisible() && (c.isChangeable() || (c instanceof GuiTextComponent))) {
                break;
            }

            // no valid value found
            if (col == mNumberOfColumns - 1) {
                return;
            }
        }
        editCellAt(row, col);
    }

    /**
     * Set the selection state of the column inside the SAPTable.
     * 
     * @param col
     *            The index of the column to be set.
     * @param selected
     *            The new column selection state, selected = true deselected = false.
     * @param moveFocus
     *            If true, editing continues with the first valid cell of the
     *            column.
     */
    private void setColSelectedState(int col, boolean selected, boolean moveFocus) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".setColSelectedState()");
        }

        if (mColSelectionModel != null) {
            if (selected) {
                mColSelectionModel.addSelectionInterval(col, col);
                if (moveFocus) {
                    editFirstColElement(col);
                }
            } else {
                mColSelectionModel.removeSelectionInterval(col, col);
            }
            repaintHeader();
        }
    }

    /**
     * Returns True if this Row has Selectable Elements
     * 
     * @param row
     *            to check
     * @return
     */
    public boolean isRowSelectable(int row) {
        GuiEditableComponentI ed;
        boolean retVal = false;

        // A row must be flagged selectable and must also have at least one visible cell.
        if ((mSelectableRows != null) && (row >= 0) && (row < mSelectableRows.length) && mSelectableRows[row]) {
            for (int a = 0; a < mNumberOfColumns; a++) {
                ed = getObjAt(row, a);
                if (ed != null && ed.isVisible()) {
                    retVal = true;
                    break;
                }
            }
        }

        return retVal;
    }

    /**
     * Sets the selection state of the row inside the SAPTable.
     * 
     * @param row
     *            The index of the row to be set.
     * @param selected
     *            The new row selection state, selected = true deselected = false.
     * @param moveFocus
     *            If true, editing continues with the first valid cell of the row.
     */
    private void setRowSelectedState(int row, boolean selected, boolean moveFocus) {
        if (mRowSelectionModel != null) {
            if (isRowSelectable(row)) {

                if (selected) {
                    mRowSelectionModel.addSelectionInterval(row, row);
                } else {
                    mRowSelectionModel.removeSelectionInterval(row, row);
                }

                if (moveFocus) {
                    editFirstRowElement(row);
                }
            }
        }
    }

    /**
     * Toggle the selection of all visible rows. This only works in multiple
     * selection mode. According to the toggled mSelectAllState the rows are
     * selected or deselected.
     * 
     */
    private void selectAllRows() {
        if (mRowSelectMode == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) {
            mSelectAllState = !mSelectAllState;
            for (int a = 0; a <= mVerticalScrollExtent; a++) {
                setRowSelectedState(a, mSelectAllState, false);
            }
        }
    }

    // presentation methods
    // ////////////////////////////////////////////////////////

    /**
     * Resize the Gui table splitter to a new position according to its position and
     * available space.
     */
    public void scaleSplitter() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".scaleSplitter()");
        }

        if (mFixedColumns != null && mSplitPane != null) {
            // guarantee that fixed columns do not eat up the whole container area
            clipFixedColumns();
            // Clipping runs first so that the total fixed width used for the divider already fits
            // the container.
            int width = calculateDividerPosition();
            if (mSplitPane.getDividerLocation() != width) {
                mSplitPane.setDividerLocation(width);
            }
        }
    }

    /**
     * Make sure that the fixed columns will not eat up all space, so that the
     * variable columns stay visible.
     */
    protected void clipFixedColumns() {
        int rWidth = (mRowButtonPanel != null) ? mRowButtonPanel.getPreferredSize().width : 0;
        Dimension tableSize = mTableContainer.getSize();
        int sWidth = UIManager.getInt("ScrollBar.width") + mSplitPane.getDividerSize();
        int width = rWidth + sWidth;
        int totalWidth = 0;
        // The space for fixed columns is the container width minus the row buttons, one scrollbar
        // and the divider. Example: 300 - 20 - (16 + 2) = 262 px.
        int fixedColumnSpace = tableSize.width - width;
        int cw = 0;
        TableColumn tc = null;

        if (mFixedColumns == null) {
            return;
        }

        for (int a = 0; a < mNumberOfFixedColumns; a++) {
            tc = getColumn(a);
            cw = tc.getWidth();

            // A column that would overrun the space is cut to what is left, and every later fixed
            // column becomes 0 wide. With 262 px and widths 150 and 150, the second is cut to 112.
            // Columns are walked in model order.
            if ((fixedColumnSpace - totalWidth) < cw) {
                // Resize the column, the width is not smaller than 0.
                cw = Math.max(0, fixedColumnSpace - totalWidth);

                if (tc.getPreferredWidth() != cw) {
                    tc.setPreferredWidth(cw);
                }
                if (tc.getWidth() != cw) {
                    tc.setWidth(cw);
                }
            }
            totalWidth += cw;
        }

        // expand the last column if space is left in a fixed column table and
        // no variable column table exists
        if (tc != null && mVarColumns == null && fixedColumnSpace > totalWidth) {
            // Only with no variable table, the last fixed column takes the remaining space.
            // Example: widths 100 and 50 with 262 px make the last one 162.
            cw += fixedColumnSpace - totalWidth;

            if (tc.getPreferredWidth() != cw) {
                tc.setPreferredWidth(cw);
            }
            if (tc.getWidth() != cw) {
                tc.setWidth(cw);
            }
        }
    }

    /**
     * Scale a column to the currently set <code>mColumnWidths</code> value.
     * 
     * @param col
     *            The index of the column to be scaled.
     */
    protected void scaleColumn(int col) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".scaleColumn(" + col + ")");
        }

        if (null == mColumnWidths[col]) {
            return;
        }

        TableColumn tableColumn = getColumn(col);
        if (null != tableColumn) {
            // getValueAt(0, col) must not be null here; its font drives the pixel width.
            GuiEditableComponentI colObj = getValueAt(0, col);

            int currentWidth = tableColumn.getWidth();
            // the width from the model in pixels
            int width = convertWidthToPixel(colObj.getFont(), mColumnWidths[col]);

            // a CTextField in the last column of a table gets room for its
            // button
            if ((colObj instanceof GuiCTextField)
                    && ((col == mNumberOfColumns - 1) || (col == mNumberOfFixedColumns - 1))) {

                // correct width by button size and insets
                SAPCTextFieldRenderer colRenderer = new SAPCTextFieldRenderer();
                int iconwidth = colRenderer.getButtonWidth();
                iconwidth += colRenderer.getInsets().left + colRenderer.getInsets().right;
                int correctedWidth = width + iconwidth;

                // for a width in characters use the width of the widest
                // character
                if (mColumnWidths[col].getMetric() == 0) {
                    int fontIndex = colObj.getFont();
                    int maxCharWidth = SwingUtilities.computeStringWidth(FontInfo.getFontMetrics(fontIndex), "W");
                    // For a character width on a last column with a value-help button, the width
                    // of "W" is used instead of "0", and the button plus insets is added. Example:
                    // 10 characters, a "W" width of 11 and 20 px of button gives 130 px.
                    // getColumnWidthChange reverses exactly this.
                    correctedWidth = (maxCharWidth * mColumnWidths[col].getWidth()) + iconwidth;
                }

                width = correctedWidth;
            }

            // adjust the width only, if they are unequal
            if (currentWidth != width) {
                if (T.race("GTBL")) {
                    T.race("GTBL", this.getClass().getName() + ".scaleColumn(" + col + ") " + currentWidth + " -> "
                            + width);
                }

                tableColumn.setPreferredWidth(width);
                tableColumn.setWidth(width);
                // A minimum width of 0 lets the user drag a column shut, which the rest of the
                // class treats as a hidden column.
                tableColumn.setMinWidth(0);

                invalidateTables();
            }
        } else {
            T.raceError(this.getClass().getName() + ".scaleColumn(): TableColumn for column " + col
                    + " not available.");
        }
    }

    /**
     * Returns the TableColumn from the fixed/var table of column at physical
     * position <code>column</code>.
     * 
     * @return the associated TableColumn
     */
    protected TableColumn getColumnByPos(int column) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".getColumnByPos(" + column + ")");
        }
        TableColumn tableColumn = null;
        SAPTable table = p2vTable(column);
        int col = p2vColumn(column);

        if (table == null) {
            return null;
        }

        TableColumnModel columnModel = table.getColumnModel();

        if ((col != -1) && (columnModel != null) && (col < table.getColumnCount())) {
            tableColumn = columnModel.getColumn(col);
        } else {
            String tablename = "unknown";
            if (table == mFixedColumns) {
                tablename = "fixed table";
            }
            if (table == mVarColumns) {
                tablename = "variable table";
            }

            T.raceError("Tried to get column " + column + " as physical column " + col + " from " + tablename);
        }

        return tableColumn;
    }

    /**
     * Returns the TableColumn from the fixed/var table of model column
     * <code>column</code>.
     * 
     * @return the associated TableColumn
     */
    protected TableColumn getColumn(int column) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".getColumn(" + column + ")");
        }
        TableColumn tableColumn = null;
        SAPTable table = m2vTable(column);
        int c = m2vColumn(column);
        TableColumnModel columnModel = table.getColumnModel();

        if ((c != -1) && (columnModel != null) && (c < table.getColumnCount())) {
            tableColumn = columnModel.getColumn(c);
        }

        return tableColumn;
    }

    /**
     * Gets the tableheader from the table
     * 
     * @param column
     * @return
     */
    protected JTableHeader getTableHeader(int column) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".getTableHeader()");
        }

        JTableHeader ret = null;
        SAPTable table = m2vTable(column);
        if (table != null) {
            ret = table.getTableHeader();
        }

        return ret;
    }

    // cell edit methods
    // ////////////////////////////////////////////

    /**
     * Public setter method for <code>mActiveRow</code> and
     * <code>mActiveCol</code>.
     * 
     * @param activeCell
     *            the cell that has become active.
     */
    public void setActiveCell(GuiEditableComponentI activeCell) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".setActiveCell(" + activeCell.getClass().getName() + ")");
        }
        mActiveRow = activeCell.getGuiBounds().y;
        mActiveCol = activeCell.getGuiBounds().x;
    }

    /**
     * Sets the active cell from a table coordinate.
     * 
     * @param table
     *            The table that was edited
     * @param row
     *            The row where the edit cell is
     * @param col
     *            The column where the edit cell is
     */
    public void setActiveCell(SAPTable table, int row, int col) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".setActiveCell("
                    + (table == mVarColumns ? "mVarColumns" : "mFixedColumns") + ", " + row + ", " + col + ")");
        }
        int column = v2mColumn(table, col);
        // The old active cell is kept as the previous one before the new cell is stored.
        mPreviousActiveRow = mActiveRow;
        mPreviousActiveCol = mActiveCol;
        mActiveRow = row;
        mActiveCol = column;
    }

    /**
     * Stop the edit of the active cell.
     * 
     * @return true if the editor was stopped or isn't available. False if it can't
     *         be stopped.
     */
    public boolean stopEditCell() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".stopEditCell()");
        }

        if (isEditing()) {

            SAPTable table = getActiveTable();
            if (mFixedColumns != null && mFixedColumns.isEditing() && mVarColumns != null
                    && mVarColumns.isEditing()) {
                // If both tables claim an editor, the fixed one is stopped first, and the variable
                // one is handled below.
                T.raceError("Only one table shouild be editing!\nStopping the first one.");
                mFixedColumns.getCellEditor().stopCellEditing();
            }

            if (mFixedColumns != null && mFixedColumns.isEditing()) {
                // Table editing the fixed columns
                table = mFixedColumns;
            } else if (mVarColumns != null && mVarColumns.isEditing()) {
                // the editor that has to be stopped is in the var columns
                table = mVarColumns;
            } else {
                T.raceError("GuiTableControl.stopEditCell(): unkown table");
                table = null;
                return false;
            }

            // The result is that of stopCellEditing, so false means the editor refused to stop.
            TableCellEditor cellEditor = table.getCellEditor();
            if (null == cellEditor) {
                String tableName = "unknown";
                if (table == mFixedColumns) {
                    tableName = "mFixedColumns";
                }
                if (table == mVarColumns) {
                    tableName = "mVarColumns";
                }

                T.raceError("Table " + tableName + " claims to be active but has no editor!");
                return false;
            }

            // Stop editing cell of table.
            return cellEditor.stopCellEditing();
        }
        return true;
    }

    /**
     * Return true, if there is an editor open.
     * 
     * @return true, if there is an editor open.
     */
    public boolean isEditing() {
        return (((null != mFixedColumns) && (mFixedColumns.isEditing())) || ((null != mVarColumns) && (mVarColumns
                .isEditing())));
    }

    /**
     * Start the editing of the component at a row/column value of the model.
     * 
     * @param row
     *            The row of the model table.
     * @param col
     *            The column of the model table.
     */
    public void editCellAt(int row, int col) {
        if (T.race("TABCHAIN")) {
            T.race("TABCHAIN", this.getClass().getName() + ".editCellAt(" + row + ", " + col + ")");
        }

        // Rows beyond the visible rows and unknown columns are ignored silently.
        if ((row < 0) || (col < 0) || (row >= mVerticalScrollExtent) || (col >= mNumberOfColumns)) {
            return;
        }

        SAPTable table = m2vTable(col);
        int column = m2vColumn(col);

        if (T.race("TFOCUS")) {
            String ct = "invalid";
            if (table == mFixedColumns) {
                ct = "mFixedColumns";
            }
            if (table == mVarColumns) {
                ct = "mVarColumns";
            }

            T.race("TFOCUS", "Table = " + ct);
            T.race("TFOCUS", "row = " + row + ", col = " + column);
        }

        // The active cell is recorded only after the editor has been started on the view column.
        table.editCellAt(row, column, null);

        mActiveRow = row;
        mActiveCol = col;

        Object o = table.getValueAt(row, column);
        if (o instanceof GuiEditableComponentI) {
            GuiEditableComponentI cmp = (GuiEditableComponentI) o;
            // The cell registers itself as focused so that the focus is known on its side too.
            cmp.registerFocussedComponent();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTextInsideRectangleForChild(GuiTextComponent gc, Rectangle r, boolean preserveSpaces) {
        String result = gc.getText();

        Object jc = gc.createDefaultEditor();

        int row = gc.getYPos();
        int col = m2vColumn(gc.getXPos());
        SAPTable table = m2vTable(gc.getXPos());

        if (jc instanceof SAPTextField) {
            SAPTextField jtc = (SAPTextField) jc;

            // place a temporary editor into the cell to measure the text
            gc.setupComponent(jtc);
            jtc.setVisible(false);
            // A hidden editor is placed into the real cell bounds, so the text is measured with
            // the cell's actual geometry.
            table.add(jtc);

            jtc.setBounds(table.getCellRect(row, col, false));
            jtc.validate();
            result = gc.getTextInsideRectangle(jtc, r, false);
            table.remove(jtc);

            // reset any manipulated properties
            jtc.setMaxChars(Integer.MAX_VALUE);
            jtc.setCaretPosition(0);
            jtc.setText("");
            jtc.setBorder(null);

            jtc.reset();
            jtc.removeSapIcon();
        }

        // The editor goes back to the object cache, so its properties are reset first for the next
        // user.
        GuiObjectCache.releaseObject(jc, true);

        return result;
    }

    /**
     * Used for invoking focus from within a child element.
     * 
     * @param child
     */
    @Override
    public void focusChild(GuiVComponent child) {
        if (child != null) {
            int row = child.getGuiBounds().y;
            int col = child.getGuiBounds().x;
            editCellAt(row, col);

            // select the content of the editor later on
            Runnable r = new Runnable() {
                public void run() {
                    Component c = (Component) getActiveEditor();
                    if (c instanceof SAPTextFieldI) {
                        ((SAPTextFieldI) c).autoSelect(true);
                    }
                }
            };
            // Content selection is deferred until the editor installed by editCellAt is in place.
            SwingUtilities.invokeLater(r);
            // reset the previous active cell
            mPreviousActiveCol = -1;
            // A programmatic focus leaves no previous active cell.
            mPreviousActiveRow = -1;
        }
    }

    /**
     * Returns the active table.
     * 
     * @return the active table
     */
    public SAPTable getActiveTable() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".getActiveTable()");
        }

        return m2vTable(getActiveCol());
    }

    /**
     * Return the table based on the model (M) column.
     * 
     * @param col
     *            The column in the model table.
     * @return the table based on the model (M) column.
     */
    public SAPTable m2vTable(int col) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".m2vTable()");
        }
        // A model column goes to the fixed table when its physical position is below the number of
        // fixed columns. With one fixed column and "2 0 1", model column 1 is fixed and model
        // columns 0 and 2 are variable.
        int vcol = getPermutationAt(col);
        SAPTable table = null;
        table = (vcol < mNumberOfFixedColumns) ? mFixedColumns : mVarColumns;

        return table;
    }

    /**
     * Return the table column of the model (M) column.
     * 
     * @param col
     *            The model column.
     * @return the table column of the model (M) column.
     */
    public int m2vColumn(int col) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".m2vColumn()");
        }
        int ret = -1;

        if (col < mNumberOfColumns && col >= 0) {
            SAPTable table = m2vTable(col);
            if (table != null) {
                TableColumnModel columnModel = table.getColumnModel();
                // getColumnIndex compares identifiers and throws IllegalArgumentException when no
                // column has this one, so the column must already be set up by setupColumn.
                ret = columnModel.getColumnIndex(new Integer(col));
            }
        }

        return ret;
    }

    /**
     * Returns the table based on the physical (P) column.
     * 
     * @param col
     *            The physical column.
     * @return the table
     */
    public SAPTable p2vTable(int col) {
        SAPTable table = null;

        // Positions outside 0..n-1 give null, as p2vColumn gives -1.
        if ((col >= mNumberOfFixedColumns) && (col < mNumberOfColumns)) {
            table = mVarColumns;
        }
        if ((col < mNumberOfFixedColumns) && (col >= 0)) {
            table = mFixedColumns;
        }

        return table;
    }

    /**
     * Return the model column index of the physical column (P)
     * 
     * @param col
     *            The physical column (P)
     * @return the model column index
     */
    public int p2mColumn(int col) {
        int result = -1;
        if (col >= 0 && col < mNumberOfColumns) {
            SAPTable table = p2vTable(col);
            int column = p2vColumn(col);
            result = v2mColumn(table, column);
        }
        return result;
    }

    /**
     * Return the physical column (P) index of the model column (M)
     * 
     * @param col
     *            the model (M) column
     * @return
     */
    public int m2pColumn(int col) {
        SAPTable table = m2vTable(col);
        int column = m2vColumn(col);
        // A variable-table column is offset by the fixed count. With 2 fixed columns, variable
        // column 1 is physical 3.
        if (!table.isFixedTable()) {
            column += mNumberOfFixedColumns;
        }
        return column;
    }

    /**
     * Return the table column of the physical column (P)
     * 
     * @param col
     *            The physical column (P)
     * @return the table column
     */
    public int p2vColumn(int col) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".p2vColumn()");
        }
        int ret = -1;

        // Physical positions at or after the fixed count map into the variable table. With 2 fixed
        // columns, physical 4 is variable column 2. Out-of-range positions give -1.
        if ((col >= mNumberOfFixedColumns) && (col < mNumberOfColumns)) {
            ret = col - mNumberOfFixedColumns;
        }
        if ((col < mNumberOfFixedColumns) && (col >= 0)) {
            ret = col;
        }

        return ret;
    }

    /**
     * Return the table row of the model (M) row
     * 
     * @param row
     *            The model (M) row.
     * @return the table row
     */
    public int m2vRow(int row) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".m2vRow()");
        }
        return row;
    }

    /**
     * Return the model (M) row of the table row
     * 
     * @param row
     *            the table row
     * @return
     */
    public int v2mRow(int row) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".v2mRow()");
        }
        return row;
    }

    /**
     * Return the model (M) column of the column in the given table
     * 
     * @param table
     *            The table
     * @param col
     *            The table column
     * @return the model (M) column
     */
    public int v2mColumn(SAPTable table, int col) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".v2mColumn()");
        }
        int ret = -1;

        if ((table != mFixedColumns) && (table != mVarColumns)) {
            T.raceError("GuiTableControl.v2mColumn(): You are working with real strange tables! I have not seen this one before ["
                    + ((table != null) ? table.getClass().getName() : "null") + "]");
        } else {
            TableColumnModel columnModel = table.getColumnModel();
            int cols = columnModel.getColumnCount();
            if (col >= 0 && col < cols) {
                TableColumn tableColumn = columnModel.getColumn(col);
                ret = tableColumn.getModelIndex();
            }
        }
        return ret;
    }

    /**
     * Returns the running CellEditor of the active table
     * 
     * @return
     */
    protected TableCellEditor getActiveEditor() {
        SAPTable table = getActiveTable();
        return table.getCellEditor();
    }

    /**
     * Returns the <code>GuiEditableComponentI</code> of the active cell.
     * 
     * @return the active <code>GuiEditableComponentI</code>.
     */
    protected GuiEditableComponentI getActiveCell() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".getActiveCell()");
        }

        return getObjAt(mActiveRow, mActiveCol);
    }

    /**
     * Returns the row from the active cell
     * 
     * @return the row of the current active cell
     */
    public int getActiveRow() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".getActiveRow()");
        }
        return mActiveRow;
    }

    /**
     * Returns the row of the previously active cell.
     */
    public int getPreviousActiveRow() {
        return mPreviousActiveRow;
    }

    /**
     * Return the active model column.
     * 
     * @return the active column.
     */
    public int getActiveCol() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".getActiveCol()");
        }
        return mActiveCol;
    }

    public int getPreviousActiveColumn() {
        return mPreviousActiveCol;
    }

    /**
     * Edit the next accepted cell after the active cell.<br/>
     * 
     * @return the edit component of the next cell (null if there is none).
     */
    public Component editNextCell(boolean wrap, boolean acc) {
        int p_col = m2pColumn(mActiveCol);
        int m_row = mActiveRow;
        boolean done = false;
        Component result = null;

        do {
            p_col++;
            if (p_col >= mNumberOfColumns) {
                // wrap around
                if (wrap == false) {
                    return null;
                }

                // reset to top of next row
                p_col = 0;
                m_row++;

                // stop tabbing if m_row > max
                if (m_row >= mVerticalScrollExtent) {
                    return leaveTableForwards();
                }
            }

            // The scan uses physical positions so that the tab order follows what the user sees,
            // wrapping to the next row at the right edge.
            result = DefaultTableActions.getAWTComponentForCell(p2vTable(p_col), p2vColumn(p_col), m2vRow(m_row));

            if (result != null) {
                if (DefaultTableActions.isComponentAccepted(result, acc)) {
                    done = true;
                } else if ((m_row >= mVerticalScrollExtent) && (p_col >= mNumberOfColumns)) {
                    // leave table
                    return leaveTableForwards();
                }
            }
        } while (done == false);

        // editCellAt takes a model column, so the physical position is converted back.
        editCellAt(m_row, p2mColumn(p_col));
        return getActiveTable().getEditorComponent();
    }

    /*
     * Helper method to leave the table and to give the focus to the next element
     */
    private Component leaveTableForwards() {
        T.race("TABCHAIN", "GuiTableControl - editNextCell:\n \t\t\t\t\t\t\t leaving table!");
        KeyboardFocusManager fm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        FocusTraversalPolicy tp = fm.getDefaultFocusTraversalPolicy();
        Component fOwn = fm.getFocusOwner();
        Container cRoot = fOwn.getFocusCycleRootAncestor();
        // The successor is found while the editor is still the focus owner, before stopEditCell
        // removes it.
        Component comp = tp.getComponentAfter(cRoot, fOwn);
        stopEditCell();
        // Set the focus to the next component, skipping the tables of this
        // control
        if ((comp != null) && (comp instanceof SAPTable)) {
            // If the successor is a table, the next one is taken, and once more if that is one of
            // this control's own tables, so focus leaves the control.
            comp = tp.getComponentAfter(cRoot, comp);
            if (comp.equals(mVarColumns) || comp.equals(mFixedColumns)) {
                comp = tp.getComponentAfter(cRoot, comp);
            }
        }
        if (comp != null) {
            comp.requestFocusInWindow();
        }
        return null;
    }

    /**
     * Edit the previous accepted cell before the active cell.<br/>
     * 
     * @return the edit component of the previous cell (null if there is none).
     */
    public Component editPreviousCell(boolean wrap, boolean acc) {
        int p_col = m2pColumn(mActiveCol);
        int m_row = mActiveRow;
        boolean done = false;
        Component result = null;

        // --- find previous edit component
        do {
            p_col--;

            if (p_col < 0) {
                // wrap around
                if (wrap == false) {
                    return null;
                }

                // reset to end of prev row
                p_col = mNumberOfColumns - 1;
                m_row--;
                // stop tabbing if m_row < 0
                if (m_row < 0) {
                    return leaveTableBackwards();
                }
            }

            result = DefaultTableActions.getAWTComponentForCell(p2vTable(p_col), p2vColumn(p_col), m2vRow(m_row));

            if (result != null) {
                if (DefaultTableActions.isComponentAccepted(result, acc)) {
                    done = true;
                } else if ((m_row == 0) && (p_col == 0)) {
                    // leave table
                    return leaveTableBackwards();
                }
            }
        } while (done == false);

        editCellAt(m_row, p2mColumn(p_col));
        return getActiveTable().getEditorComponent();
    }

    /*
     * Helper Method to leave the table and to set the Focus to the previous element
     * outside the table
     */
    private Component leaveTableBackwards() {
        T.race("TABCHAIN", "GuiTableControl - editPreviousCell:\n \t\t\t\t\t\t\t leaving table!");
        KeyboardFocusManager fm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        FocusTraversalPolicy tp = fm.getDefaultFocusTraversalPolicy();
        Component fOwn = fm.getFocusOwner();
        Container cRoot = fOwn.getFocusCycleRootAncestor();
        // Same as leaving forwards: the predecessor is found before the editor is stopped.
        Component comp = tp.getComponentBefore(cRoot, fOwn);
        stopEditCell();
        // Set the focus to the previous component, skipping the tables of this
        // control
        if ((comp != null) && (comp instanceof SAPTable)) {
            comp = tp.getComponentBefore(cRoot, comp);
            if (comp.equals(mVarColumns) || comp.equals(mFixedColumns)) {
                comp = tp.getComponentBefore(cRoot, comp);
            }
        }
        if (comp != null) {
            comp.requestFocusInWindow();
        }
        return null;
    }

    /**
     * Edit the cell that is above the currently active cell.<br/>
     * 
     * @return the edit component of the cell above.
     */
    public Component editCellAbove() {
        Component ret = editCellAboveImpl(mActiveCol, mActiveRow);
        // if no cell is accepted, search again in accessibility modus
        if (ret == null) {
            GuiFocusTraversalPolicyManager ftpm = GuiFocusTraversalPolicyManager.instance();
            // If nothing was accepted, a second pass runs with the local accessibility mode on,
            // which may accept other cells. The mode is switched off again afterwards.
            if (!ftpm.isInAccessibilityModus()) {
                ftpm.setLocalAccessibilityModus(true);
                ret = editCellAboveImpl(mActiveCol, mActiveRow);
                ftpm.setLocalAccessibilityModus(false);
            }
        }
        return ret;
    }

    private Component editCellAboveImpl(int m_col, int m_row) {
        boolean done = false;
        boolean loop = false;
        do {
            m_row--;

            if (m_row < 0) {
                m_row = mVerticalScrollExtent - 1;

                // The search wraps from the top to the bottom row once. A second wrap means no
                // cell in the column is accepted, and the result is null.
                if (loop) {
                    return null;
                }
                loop = true;
            }

            Component result = DefaultTableActions.getAWTComponentForCell(m2vTable(m_col), m2vColumn(m_col),
                    m2vRow(m_row));

            if ((result != null) && DefaultTableActions.isComponentAccepted(result, false)) {
                done = true;
            }
        } while (done == false);

        editCellAt(m_row, m_col);
        return getActiveTable().getEditorComponent();
    }

    /**
     * Edit the cell in the next row (below the active cell).<br/>
     * 
     * @return the edit component of the next row cell.
     */
    public Component editCellBelow() {
        Component ret = editCellBelowImpl(mActiveCol, mActiveRow);
        if (ret == null) {
            GuiFocusTraversalPolicyManager ftpm = GuiFocusTraversalPolicyManager.instance();
            if (!ftpm.isInAccessibilityModus()) {
                ftpm.setLocalAccessibilityModus(true);
                ret = editCellBelowImpl(mActiveCol, mActiveRow);
                ftpm.setLocalAccessibilityModus(false);
            }
        }
        return ret;
    }

    private Component editCellBelowImpl(int m_col, int m_row) {
        boolean done = false;
        boolean loop = false;
        do {
            m_row++;
            if (m_row >= mVerticalScrollExtent) {
                m_row = 0;

                if (loop) {
                    return null;
                }
                loop = true;
            }
            Component result = DefaultTableActions.getAWTComponentForCell(m2vTable(m_col), m2vColumn(m_col),
                    m2vRow(m_row));

            if ((result != null) && DefaultTableActions.isComponentAccepted(result, false)) {
                done = true;
            }
        } while (done == false);

        editCellAt(m_row, m_col);
        return getActiveTable().getEditorComponent();
    }

    /**
     * Edit the first cell of the specified row or the active row in case the row is
     * negative
     * 
     * @return the edit component of the first cell in the row.
     */
    public Component editFirstCellInRow(int curRow, int curCol) {
        int p_col = m2pColumn((curCol < 0) ? mActiveCol : curCol);
        int m_row = (curRow < 0) ? mActiveRow : curRow;
        int p_newCol = 0;
        Component result = null;
        boolean done = false;

        // --- find edit component in row
        do {
            result = DefaultTableActions.getAWTComponentForCell(p2vTable(p_newCol), p2vColumn(p_newCol),
                    m2vRow(m_row));
            // Only columns strictly left of the reference column are searched. If none qualifies
            // the result is null and no editing starts.
            if ((result != null) && DefaultTableActions.isComponentAccepted(result, false) && (p_newCol < p_col)) {
                done = true;
            } else {
                p_newCol++;
                if (p_newCol >= p_col) {
                    return null;
                }
            }
        } while (done == false);

        // --- found cell
        editCellAt(m_row, p2mColumn(p_newCol));
        return getActiveTable().getEditorComponent();
    }

    /**
     * Edit the last cell of the specified row or of the active row in case the row
     * is negative
     * 
     * @return the edit component of the last cell in the row.
     */
    public Component editLastCellInRow(int curRow, int curCol) {
        int p_col = m2pColumn((curCol < 0) ? mActiveCol : curCol);
        int m_row = (curRow < 0) ? mActiveRow : curRow;
        int p_newCol = mNumberOfColumns - 1;
        Component result = null;
        boolean done = false;

        // --- find edit component in row
        do {
            result = DefaultTableActions.getAWTComponentForCell(p2vTable(p_newCol), p2vColumn(p_newCol),
                    m2vRow(m_row));
            // Only columns strictly right of the reference column are searched. If none qualifies
            // the result is null.
            if ((result != null) && DefaultTableActions.isComponentAccepted(result, false) && (p_newCol > p_col)) {
                done = true;
            } else {
                p_newCol--;

                if (p_newCol <= p_col) {
                    return null;
                }
            }
        } while (done == false);

        // --- found cell
        editCellAt(m_row, p2mColumn(p_newCol));
        return getActiveTable().getEditorComponent();
    }

    /**
     * Edit the first editable cell of the table.<br/>
     * 
     * @return the edit component of the first cell.
     */
    public Component editFirstCell() {
        int row = 0;
        boolean done = false;
        Component result = null;

        // --- find first edit component in table
        do {
            // Each row is tried in turn until one yields an editor. If no visible row yields one,
            // the result is null.
            result = editFirstCellInRow(row, mNumberOfColumns - 1);
            if (result != null) {
                done = true;
            } else {
                row++;
                if (row >= mVerticalScrollExtent) {
                    done = true;
                }
            }
        } while (done == false);

        // --- found cell
        return result;
    }

    /**
     * Edit the last editable cell of the table.<br/>
     * 
     * @return the edit component of the last cell.
     */
    public Component editLastCell() {
        int row = mVerticalScrollExtent - 1;
        boolean done = false;
        Component result = null;

        // --- find last edit component in table
        do {
            result = editLastCellInRow(row, 0);
            if (result != null) {
                done = true;
            } else {
                row--;

                if (row < 0) {
                    done = true;
                }
            }
        } while (done == false);

        // --- found cell
        return result;
    }

    /**
     * Vertical scroll operation by one block.<br/>
     * 
     * @param sd
     *            the scroll direction
     * @return component for editing, always null.
     */
    public Component scrollVertical(int sd) {
        SAPScrollBar sb = mVerticalScrollBar;
        // The block increment is the visible row count, set in setupScrolling. From value 10 with
        // 20 rows, sd = 1 gives 30 and sd = -1 gives -10, which the range model clamps to the
        // minimum.
        int bv = sb.getBlockIncrement(sd); // block value
        int nv = sb.getValue() + (sd * bv); // new value

        // The adjusting flag must be false before setValue, because the range model fires only
        // when no adjustment is in progress. Otherwise the server would never hear of the scroll.
        sb.setValueIsAdjusting(false); // the change is final
        sb.setValue(nv);

        return null;
    }

    /**
     * Return the obj at a located position
     * 
     * @param row
     *            The row in the model table
     * @param col
     *            The column in the model table
     * @return the object at a specific position
     */
    public GuiEditableComponentI getObjAt(int row, int col) {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getObjAt()");
        }

        GuiEditableComponentI result = null;

        if ((row >= 0) && (col >= 0) && (row < getTableMatrixSize(false)) && (col < getTableMatrixSize(true))) {
            result = mValueMatrix[row][col];
        }
        return result;
    }

    /**
     * Stores an element in the value matrix
     */
    protected void setObjAt(GuiEditableComponentI element, int row, int col) {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".setObjAt()");
        }

        if ((row < getTableMatrixSize(false)) && (col < getTableMatrixSize(true))) {
            mValueMatrix[row][col] = element;
        } else {
            T.raceError(this.getClass().getName() + ".setObjAt(): row out of range");
        }
    }

    /**
     * Add a listener to the list that's notified each time a change to the data
     * model occurs.
     * 
     * @param listener
     *            A new TableModelListener.
     */
    public void addTableModelListener(TableModelListener listener) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".addTableModelListener()");
        }

        mTableModelListeners.add(TableModelListener.class, listener);
    }

    /**
     * Checks if BeginUpdate messages are in progress for the table control.
     * 
     * @return True if BeginUpdate messages are in progress.
     */
    private boolean isBeginUpdateInProgress() {
        boolean retVal = true; // If we cannot get the parent info or the
                               // session, we'll assume that we got BeginUpdates

        GuiParentInfo pi = getParentInfo();
        if (pi != null) {
            GuiSession ses = (GuiSession) pi.getSessionRoot();
            if (ses != null) {
                // Without a parent info or session the method reports an update in progress, so
                // write-backs are dropped.
                retVal = ses.isBeginUpdateInProcess();
            }
        }

        return retVal;
    }

    /**
     * Set the data of the editor component to the table element. This is ignored
     * while updates are in progress.
     * 
     * @param data
     *            The value to set
     * @param row
     *            The row of the new object
     * @param col
     *            The column of the new object
     */
    public void setValueAt(Object data, int row, int col) {
        // Write-backs are dropped while the server is updating and while endComponentUpdate is
        // running. Only editor components are taken over.
        if (!isBeginUpdateInProgress() && !mInhibitUpdates) {
            if (T.race("GTBL0")) {
                T.race("GTBL0", this.getClass().getName() + ".setValueAt()");
            }

            GuiEditableComponentI tableElement = getObjAt(row, col);
            if (tableElement != null && data instanceof Component) {
                tableElement.setupFromEditor((Component) data);
            }
        }
    }

    /**
     * Return the visible table element at row and physical column
     * 
     * @param row
     *            The row in the model table
     * @param col
     *            The physical column
     * 
     * @return the value at row and col
     */
    public GuiEditableComponentI getCell(long row, long col) {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getValueAt()");
        }
        // The column is physical and is mapped to the model. Invisible cells are reported as null.
        GuiEditableComponentI retVal = getObjAt((int) row, p2mColumn((int) col));

        if ((retVal != null) && !retVal.isVisible()) {
            retVal = null;
        }

        return retVal;
    }

    public int getTotalNumberOfRowsOffset() {
        return getVerticalScrollValue();
    }

    public int getTotalNumberOfRows() {
        // This is max + extent - 1, set in setVScrollValues. Example: max 50 and extent 10 give
        // 59.
        return mNumberOfTableRows;
    }

    /**
     * Returns true if the Table has fixed columns otherwise it returns false
     * 
     * @return
     */
    public boolean hasFixedColumns() {
        // Before setTableDimensions the counts are -1, which also counts as "has columns" here.
        return (mNumberOfFixedColumns != 0);
    }

    /**
     * Returns true if the Table has variable columns otherwise it returns false
     * 
     * @return
     */
    public boolean hasVarColumns() {
        return (mNumberOfVarColumns != 0);
    }

    /**
     * Return the number of fixed columns defined for this table.
     * 
     * @return the number of fixed columns defined for this table.
     */
    public int getFixedColumnCount() {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getFixedColumnCount()");
        }

        return mNumberOfFixedColumns;
    }

    /**
     * Returns a GuiRectangle with the dimension and the coordinates of a cell
     * object relative to the table container.
     * 
     * @param obj
     *            The object to get the size and position for
     * @return the GuiRectangle that resembles size and coordinates
     */
    public GuiRectangle getElementCoordinates(GuiEditableComponentI obj) {
        Rectangle result;
        Rectangle dim;
        SAPTable table;

        int row = obj.getYPos();
        int col = obj.getXPos();

        table = m2vTable(col);
        int tColumn = m2vColumn(col);
        dim = table.getCellRect(row, tColumn, false);

        result = SwingUtilities.convertRectangle(table, dim, mTableContainer);

        return new GuiRectangle(result, GuiMetric.PIXEL);
    }

    /**
     * Remove a listener from the list that's notified each time a change to the
     * data model occurs.
     * 
     * @param listener
     *            The TableModelListener
     */
    public void removeTableModelListener(TableModelListener listener) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".removeTableModelListener()");
        }
        mTableModelListeners.remove(TableModelListener.class, listener);
    }

    /**
     * Returns true if the cell at row and col is editable.
     * 
     * @param row
     *            the row whose value is to be looked up
     * @param col
     *            the column whose value is to be looked up
     * 
     * @return always true
     */
    public boolean isCellEditable(int row, int col) {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".isCellEditable()");
        }

        return true; // all cells are editable
    }

    /**
     * Return the <code>GuiEditableComponentI</code> at the desired position.
     * 
     * @param row
     *            the row position
     * @param col
     *            the column position
     * 
     * @return the <code>GuiEditableComponentI</code> at the desired position.
     */
    public GuiEditableComponentI getValueAt(int row, int col) {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getValueAt()");
        }

        return getObjAt(row, col);
    }

    /**
     * Returns the class of the element in the first row of the column, or String
     * if there is none.
     * 
     * @param col
     *            the column being queried
     * @return the class of the column values
     */
    public Class<?> getColumnClass(int col) {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getColumnClass()");
        }

        GuiEditableComponentI tableElement = getObjAt(0, col);
        // The class of the row-0 cell decides the column class. An empty column reports String.
        return (null == tableElement) ? String.class : tableElement.getClass();
    }

    /**
     * Returns the number of columns in the model.
     * 
     * @return the number of columns in the model
     */
    public int getColumnCount() {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getColumnCount()");
        }
        return mNumberOfColumns;
    }

    /**
     * Returns the name of the column: the column id without prefix.
     * 
     * @param col
     *            the index of the column
     * @return the name of the column
     */
    public String getColumnName(int col) {
        String result = null;
        if (col < mNumberOfColumns && mColumnTitles != null && mColumnTitles[col] != null) {
            // The name is the column id without the "col" prefix. It is only returned when a title
            // is set for the column.
            result = mColumnId[col];
            if (result.startsWith(mColPrefix)) {
                result = result.substring(mColPrefix.length());
            }
        }

        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getColumnName(): " + result);
        }

        return result;
    }

    /**
     * Returns the number of rows in the model, which is the number of visible
     * rows.
     * 
     * @return the number of rows in the model
     */
    public int getRowCount() {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getRowCount()");
        }
        return mVerticalScrollExtent;
    }

    /**
     * Returns the visible number of rows. If the last row(s) do not contain
     * anything visible, it returns the number of rows before.
     * 
     * @return number of rows visible
     */
    public int getVisibleRowCount() {
        if (T.race("GTBL0")) {
            T.race("GTBL0", this.getClass().getName() + ".getVisibleRowCount()");
        }

        // If no row has a visible cell, the result is -1, not 0.
        int retVal = -1;
        // Iterate the rows, from last to first and return the first, that is
        // visible
        for (int row = getRowCount() - 1; row >= 0; row--) {
            if (isRowVisible(row)) {
                retVal = row + 1; // number of rows, the row index is zero
                                  // based
                break;
            }
        }

        return retVal;
    }

    /**
     * Check all cells in a row. If one cell is visible, the row is seen as
     * visible.
     * 
     * @param row
     *            Row to check if it's visible
     * @return true if one cell in the row is visible, false if all cells are
     *         invisible
     */
    public boolean isRowVisible(int row) {
        boolean retVal = false;

        for (int col = 0; col < mNumberOfColumns; col++) {
            // Every cell of the row must be set, or this throws a NullPointerException.
            if (getValueAt(row, col).isVisible()) {
                retVal = true;
                break;
            }
        }

        return retVal;
    }

    // ActionListener implementation
    // ////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        scrollVertically();
    }

    /**
     * Sets the primary value of the cell at row and column id.
     * 
     * @param value
     *            new value of the cell
     */
    public void modifyCell(int row, String colID, String value) {
        int col = this.getColumnIndexById(colID);
        if (col >= 0) {
            Object o = this.getValueAt(row, col);
            if ((o != null) && o instanceof GuiEditableComponentI) {
                GuiEditableComponentI c = (GuiEditableComponentI) o;
                c.setPrimaryValue(value);
            }
        }
    }

    /**
     * Returns the cell type of the object at row, colID or null, if there isn't one
     * 
     * @param row
     * @param colID
     * @return
     */
    public String getCellType(int row, String colID) {
        String retVal = null;
        int col = this.getColumnIndexById(colID);
        if (col >= 0) {
            Object o = this.getValueAt(row, col);
            if ((o != null) && o instanceof GuiEditableComponentI) {
                GuiEditableComponentI c = (GuiEditableComponentI) o;
                retVal = c.getCellType().name();
            }
        }
        return retVal;
    }

    /**
     * Returns the String value of a visible cell defined with row and col Id
     * 
     * @param row
     * @param colID
     * @return
     */
    public String getCellValue(int row, String colID) {
        String retVal = null;
        int col = this.getColumnIndexById(colID);
        if (col >= 0) {
            Object o = this.getValueAt(row, col);
            if ((o != null) && o instanceof GuiEditableComponentI) {
                GuiEditableComponentI c = (GuiEditableComponentI) o;
                if (c.isVisible()) {
                    retVal = c.getPrimaryValue();
                }
            }
        }
        return retVal;
    }

    /**
     * Sets the First visible Row
     * 
     * @param row
     */
    public void setFirstVisibleRow(int row) {
        boolean vertical = true;

        if (row < 0) {
            return;
        }
        // Rows must lie in [0, max). Out-of-range rows are dropped silently.
        if (row >= mVerticalScrollMax) {
            return;
        }

        if ((getVerticalScrollValue() != row) && (mVerticalScrollMax > 1)) {
            // scroll only, if the position changes and the table is scrollable
            GuiScrollAction scrollAction = new GuiScrollAction(this, vertical, row);
            // The scroll is only requested from the server; the scroll values change when the
            // server answers.
            getParentContainer().guiEventOccurred(scrollAction);
        }
    }

    public int getFirstVisibleRow() {
        return getVerticalScrollValue();
    }

    /**
     * Returns the scroll value from the running model.
     * 
     * @return original value of the scroll
     */
    public int getOrigVerticalScrollValue() {
        return mOrigVerticalScrollValue;
    }

    /**
     * Returns the current scroll value.
     * 
     * @return current value of the scroll
     */
    public int getVerticalScrollValue() {
        return mVerticalScrollValue;
    }

    /**
     * Scroll the table.
     * 
     */
    public void scrollVertically() {
        int scrollValue = 0;
        boolean vertical = true;

        if (T.race("GTBLS")) {
            T.race("GTBLS", "GuiTableControl.scrollVertically(): new value: " + mVerticalScrollBar.getValue()
                    + " mOrigVerticalScrollValue: " + mOrigVerticalScrollValue + " mVerticalScrollValue "
                    + mVerticalScrollValue);
        }

        if (null != mVerticalScrollBar) {
            // Scrollbar changes are only forwarded while the window is active; the rest are traced
            // and dropped.
            if (isWindowActive()) {
                // no negative values
                scrollValue = Math.max(0, mVerticalScrollBar.getValue());

                // When the server's position is already at or past the maximum, the request is
                // capped at max - 1. Example: max 5, original position 5, bar 7 gives 4.
                if (mOrigVerticalScrollValue >= mVerticalScrollMax) {
                    scrollValue = Math.min(scrollValue, mVerticalScrollMax - 1);
                }

                // A request is only sent for a scrollable table, max > 1, and when the position
                // differs from the last one the server sent.
                if ((mVerticalScrollMax > 1) && (mOrigVerticalScrollValue != scrollValue)) {
                    // scroll only, if the position changes and the table is
                    // scrollable

                    if (T.race("GTBLS")) {
                        T.race("GTBLS", "GuiTableControl.scrollVertically(): fire vertical scroll action: "
                                + scrollValue);
                    }

                    GuiScrollAction scrollAction = new GuiScrollAction(this, vertical, scrollValue);
                    getParentContainer().guiEventOccurred(scrollAction);
                }
            } else {
                if (T.race("GTBLS")) {
                    T.race("GTBLS", "GuiTableControl.scrollVertically(): ignore at pos "
                            + mVerticalScrollBar.getValue());
                }
            }
        }
    }

    /**
     * Create a <code>GuiTableConfigAction</code> and pass it to the parent
     * container.
     */
    public void fireConfigAction() {
        GuiTableConfigAction ev = new GuiTableConfigAction(this);

        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireConfigAction()");
        }
        getParentContainer().guiEventOccurred(ev);
    }

    /**
     * Start layout configuration popup from R/3.
     */
    public void configureLayout() {
        fireConfigAction();
    }

    // sync methods
    // ////////////////////////////////////////////

    /**
     * Add the permutation <code>GuiValueChangeEvent</code> to the eventList. The
     * permutation event is created, when at least one column has been moved.
     * 
     * @param eventList
     *            The list to add the <code>GuiValueChangeEvent</code> to.
     */
    public void getPermutationChange(List<GuiValueChangeEvent> eventList) {
        if (T.race("GTBL1")) {
            T.race("GTBL1", this.getClass().getName() + ".firePermutationChange()");
        }
        String newPermutation = "";
        String oldPermutation = "";
        // The old string is the identity "0 1 2 ...". The new one gives, for each current physical
        // position, the server's position of the model column now shown there. A user swap of
        // positions 1 and 2 gives "0 2 1 ", and an untouched layout gives no event.
        for (int a = 0; a < mNumberOfColumns; a++) {
            TableColumn tc = getColumnByPos(a);
            int modelindex = tc.getModelIndex();

            // old one without permutation
            oldPermutation += a + " ";

            for (int b = 0; b < mNumberOfColumns; b++) {
                if (modelindex == mPermutationArray[b]) {
                    // new one with possible permutation
                    newPermutation += b + " ";
                    break;
                }
            }
        }

        // no event for empty permutations
        if ((oldPermutation.length() > 0) && (newPermutation.length() > 0)
                && !oldPermutation.equals(newPermutation)) {
            if (T.race("GTBL1")) {
                T.race("GTBL1", this.getClass().getName() + ".firePermutationChange(): " + newPermutation);
            }

            eventList.add(new GuiTablePermutationChange(this, mNumberOfColumns, newPermutation));
        }
    }

    /**
     * Add the row <code>GuiValueChangeEvent</code> to the eventList. The row event
     * is created, when the row selection has changed.
     * 
     * @param eventList
     *            The list to add the <code>GuiValueChangeEvent</code> to.
     */
    public void getRowSelectionChange(List<GuiValueChangeEvent> eventList) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireRowSelectionChange()");
        }

        if (mRowSelectionModel != null) {
            String selected = mRowSelectionModel.toString();
            int nSelected = mRowSelectionModel.getNumberOfSelectedItems();
            String orgSelected = "";
            // The original rows are written in the same "index blank" format as
            // SAPListSelectionModel.toString, so unchanged selections compare equal.
            for (int a = 0; a < mOrigSelectedRows.length; a++) {
                if (mOrigSelectedRows[a]) {
                    orgSelected += a + " ";
                }
            }
            if ((selected != null) && !selected.equals(orgSelected)) {
                if (T.race("GTBLV")) {
                    T.race("GTBLV", this.getClass().getName() + ".fireRowSelectionChange(): event fired");
                }
                eventList.add(new GuiTableRowSelectionChange(this, nSelected, selected));
            }
        }
    }

    /**
     * Add the column <code>GuiValueChangeEvent</code> to the eventList. The column
     * event is created, when the column selection has changed.
     * 
     * @param eventList
     *            The list to add the <code>GuiValueChangeEvent</code> to.
     */
    public void getColSelectionChange(List<GuiValueChangeEvent> eventList) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireColSelectionChange()");
        }

        if (mColSelectionModel != null) {
            String selected = mColSelectionModel.toString();
            int nSelected = mColSelectionModel.getNumberOfSelectedItems();
            String orgSelected = "";
            for (int a = 0; a < mOrigSelectedCols.length; a++) {
                if (mOrigSelectedCols[a]) {
                    orgSelected += a + " ";
                }
            }
            if ((selected != null) && !selected.equals(orgSelected)) {
                if (T.race("GTBLV")) {
                    T.race("GTBLV", this.getClass().getName() + ".fireColSelectionChange(): event fired");
                }
                eventList.add(new GuiTableColSelectionChange(this, nSelected, selected));
            }
        }
    }

    /**
     * Add the column width <code>GuiValueChangeEvent</code> to the eventList. The
     * column width event is created, when at least one column width has changed.
     * 
     * @param eventList
     *            The list to add the <code>GuiValueChangeEvent</code> to.
     */
    public void getColumnWidthChange(List<GuiValueChangeEvent> eventList) {
        String ret = "";
        String old = "";
        TableColumn tableColumn = null;
        GuiTableColWidthsChange ev = null;

        for (int a = 0; a < mNumberOfColumns; a++) {
            // Only columns with a saved original width take part, so if no width was ever saved,
            // ret stays empty and no event is sent.
            if ((null != mOrigColumnWidths) && (null != mOrigColumnWidths[a])) {
                tableColumn = getColumn(a);
                int cw = tableColumn.getWidth();

                GuiEditableComponentI colObj = getValueAt(0, a);

                // the last column of a table
                if ((a == mNumberOfColumns - 1) || (a == mNumberOfFixedColumns - 1)) {
                    if (colObj instanceof GuiCTextField) {
                        // remove the button and insets and convert the pixels
                        // into chars
                        SAPCTextFieldRenderer colRenderer = new SAPCTextFieldRenderer();
                        int iconwidth = colRenderer.getButtonWidth();
                        int fontIndex = colObj.getFont();
                        iconwidth += colRenderer.getInsets().left + colRenderer.getInsets().right;
                        int maxCharWidth = SwingUtilities.computeStringWidth(FontInfo.getFontMetrics(fontIndex), "W");
                        // This reverses the last-column widening in scaleColumn: (130 - 20) / 11 =
                        // 10 characters. Integer division truncates, so a dragged width of 140
                        // also reports 10.
                        cw = ((cw - iconwidth) / maxCharWidth);
                    } else {
                        // convert normal Controls
                        cw = convertWidthFromPixel(colObj.getFont(), new ColumnWidth(cw, 3));
                    }
                } else {
                    // convert normal Controls
                    cw = convertWidthFromPixel(colObj.getFont(), new ColumnWidth(cw, 3));
                }

                ret += cw + " ";
                // The old value is the raw saved number whatever its metric. The new values are
                // converted to characters, and the two lists are compared as text.
                old += mOrigColumnWidths[a].toString() + " ";
            }
        }
        if (T.race("GTBL")) {
            T.race("GTBL", "GuiTableControl.fireColumnWidthChange(): ret = " + ret + ", old = " + old);
        }
        // new widths
        if ((ret.length() > 0) && (old.length() > 0) && !ret.equals(old)) {
            ev = new GuiTableColWidthsChange(this, mNumberOfColumns, ret);
            eventList.add(ev);
        }
    }

    /**
     * Save the actual state of the table to check later if it has changed. State
     * values are:
     * 
     * - column widths<br/>
     * - selection state of rows<br/>
     * - selection state of columns<br/>
     * - vertical scroll value
     */
    public void saveComponentState() {
        if ((null != mColumnWidths) && (null != mOrigColumnWidths)) {
            // ColumnWidth has no setters, so copying the references is enough to keep the widths
            // as the server sent them.
            System.arraycopy(mColumnWidths, 0, mOrigColumnWidths, 0, mColumnWidths.length);
        }

        if ((null != mSelectedRows) && (null != mOrigSelectedRows)) {
            System.arraycopy(mSelectedRows, 0, mOrigSelectedRows, 0, mSelectedRows.length);
        }

        if ((null != mSelectedCols) && (null != mOrigSelectedCols)) {
            System.arraycopy(mSelectedCols, 0, mOrigSelectedCols, 0, mSelectedCols.length);
        }

        // This scroll value is the reference for scrollVertically and dumpState until the next
        // save.
        mOrigVerticalScrollValue = mVerticalScrollValue;

        super.saveComponentState();
    }

    /**
     * Collects the value changes of the table. The current user input of an open
     * editor is taken over into the model first.
     * 
     * @param eventList
     *            to add modifications to.
     */
    protected void getValueChanges(List<GuiValueChangeEvent> eventList) {
        if (isEditing()) {
            // The open editor's text is written back to its cell first, so that the value events
            // collected later include it.
            GuiVComponent ec = (GuiVComponent) getValueAt(mActiveRow, mActiveCol);
            ec.setupFromEditor(getActiveTable().getEditorComponent());
        }

        // Events are collected in this order, after the open editor's input has been taken into
        // the cell.
        getColSelectionChange(eventList);
        getRowSelectionChange(eventList);
        getColumnWidthChange(eventList);
        getPermutationChange(eventList);
        super.getValueChanges(eventList);
    }

    // table model notification
    // ////////////////////////////////////////////

    /**
     * Notifies all JTables that the content of the table has changed.
     */
    public void fireTableDataChanged() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireTableDataChanged()");
        }
        if ((mVarColumns != null) || (mFixedColumns != null)) {
            fireTableChanged(new TableModelEvent(this));
        }
    }

    /**
     * Notifies all JTables that the table structure has changed.
     */
    public void fireTableStructureChanged() {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireTableStructureChanged()");
        }
        if ((mVarColumns != null) || (mFixedColumns != null)) {
            fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
        }
    }

    /**
     * Notifies all JTables that rows have been inserted.
     * 
     * @param firstRow
     * @param lastRow
     */
    public void fireTableRowsInserted(int firstRow, int lastRow) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireTableRowsInserted()");
        }
        if ((mVarColumns != null) || (mFixedColumns != null)) {
            fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS,
                    TableModelEvent.INSERT));
        }
    }

    /**
     * Notifies all JTables that rows have been updated.
     * 
     * @param firstRow
     * @param lastRow
     */
    public void fireTableRowsUpdated(int firstRow, int lastRow) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireTableRowsUpdated()");
        }
        if ((mVarColumns != null) || (mFixedColumns != null)) {
            fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS,
                    TableModelEvent.UPDATE));
        }
    }

    /**
     * Notifies all JTables that rows have been deleted.
     * 
     * @param firstRow
     * @param lastRow
     */
    public void fireTableRowsDeleted(int firstRow, int lastRow) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireTableRowsDeleted()");
        }
        if ((mVarColumns != null) || (mFixedColumns != null)) {
            fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS,
                    TableModelEvent.DELETE));
        }
    }

    public void fireTableCellUpdated(int row, int column) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireTableCellUpdated()");
        }
        if ((mVarColumns != null) || (mFixedColumns != null)) {
            fireTableChanged(new TableModelEvent(this, row, row, column));
        }
    }

    /**
     * Forwards the given notification event to all <code>TableModelListeners</code>
     * that registered themselves as listeners for this table model.
     * 
     * @param e
     *            the event to be forwarded
     */
    public void fireTableChanged(TableModelEvent e) {
        if (T.race("GTBL")) {
            T.race("GTBL", this.getClass().getName() + ".fireTableChanged()");
        }
        Object[] listeners = mTableModelListeners.getListenerList();
        if ((mVarColumns != null) || (mFixedColumns != null)) {
            // The listener list holds pairs of class and listener, walked from the end. Nothing is
            // sent while no table exists.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == TableModelListener.class) {
                    ((TableModelListener) listeners[i + 1]).tableChanged(e);
                }
            }
        }
    }

    // EventHandler implementation
    // ////////////////////////////////////////////

    /**
     * Identifies the component and sub component index of the origin of the
     * MouseEvent. The source can be the container, the tables, the table headers
     * or the row select buttons.
     */
    @Override
    protected void evaluatePopUp(GuiVComponent srcComponent, MouseEvent evt) {
        int subComponentindex = -1;

        // The caller's component is discarded; the source is worked out from the event alone.
        srcComponent = this;
        Point mouseClickPoint = new Point(evt.getPoint());
        Object eSource = evt.getSource();

        if (eSource == mTableContainer) {
            subComponentindex = -1;
            srcComponent = this;
        } else if ((eSource == mVarColumns) || (eSource == mFixedColumns)) {
            // a table cell
            SAPTable table = (SAPTable) eSource;
            int col = table.columnAtPoint(mouseClickPoint);
            int row = table.rowAtPoint(mouseClickPoint);
            col = v2mColumn(table, col);

            // The cell under the click is the source. A click below the last row gives no row, so
            // the source may be null.
            srcComponent = (GuiVComponent) getValueAt(row, col);
            subComponentindex = 0;
        } else if ((mFixedColumns != null) && (eSource == mFixedColumns.getTableHeader())) {
            // a column header of the fixed table
            srcComponent = this;
            int col = mFixedColumns.columnAtPoint(mouseClickPoint);
            col = v2mColumn(mFixedColumns, col);
            // Header popups are coded as 100 plus the model column: model column 3 gives 103.
            subComponentindex = 100 + col;
        } else if ((mVarColumns != null) && (eSource == mVarColumns.getTableHeader())) {
            // a column header of the variable table
            srcComponent = this;
            int col = mVarColumns.columnAtPoint(mouseClickPoint);
            col = v2mColumn(mVarColumns, col);
            subComponentindex = 100 + col;
        } else if (eSource instanceof SAPSelectionButton) {
            SAPSelectionButton selButton = (SAPSelectionButton) eSource;

            if (selButton.isRowSelector()) {
                // a row select button
                subComponentindex = -100 - selButton.getIndex();
                srcComponent = this;
            }
        }

        evaluatePopUp(srcComponent, evt, subComponentindex);
    }

    /**
     * Forwards events to the parent. A popup trigger event is told, if this table
     * has a context menu.
     * 
     * @param event
     *            GuiEvent
     */
    @Override
    public void guiEventOccurred(GuiEventI event) {
        if (T.race("GTBL")) {
            T.race("GTBL", "    GuiVContainer.guiEventOccurred in " + this);
        }

        if (event instanceof GuiLocalPopupTriggerEvent) {
            // The popup event is only marked when a context menu exists. It is passed on to the
            // parent in any case.
            if (isContextMenu()) {
                // notify the event, that this element has a context menu
                ((GuiLocalPopupTriggerEvent) event).setSourceHasContextMenu(isContextMenu());
            }
        }
        // fire the event to the parent container
        if (mParent != null) {
            mParent.guiEventOccurred(event);
        }
    }

    // Geometry methods
    // ////////////////////////////////////////////

    /**
     * Converts a height in the given metric to pixels.
     * 
     * @param height
     *            The height.
     * @param metric
     *            The metric of the height.
     */
    public int scaleHeight(int height, int metric) {
        return GuiMetric.convertHeight(height, metric, GuiMetric.PIXEL);
    }

    /**
     * Converts a width in the given metric to pixels.
     * 
     * @param width
     *            The width.
     * @param metric
     *            The metric of the width.
     */
    public int scaleWidth(int width, int metric) {
        return GuiMetric.convertWidth(width, metric, GuiMetric.PIXEL);
    }

    /**
     * Convert the width of a column from chars into pixel units.
     * 
     * @param width
     *            the width in chars
     * @return pixels
     */
    private int convertWidthToPixel(int fontIndex, ColumnWidth width) {
        return convertWidth(true, fontIndex, width);
    }

    /**
     * Converts the width of a column from pixels into characters.
     * 
     * @param width
     *            The width of a column in pixel.
     * @return Character units
     */
    private int convertWidthFromPixel(int fontIndex, ColumnWidth width) {
        return convertWidth(false, fontIndex, width);
    }

    /**
     * converts the width to pixel or to character values
     * 
     * @param convertToPixel
     *            true : convert to pixels false : convert to chars
     * @param fontIndex
     * @param width
     *            in pixel or chars
     */
    private int convertWidth(boolean convertToPixel, int fontIndex, ColumnWidth width) {
        int result = 0;
        Font font = FontInfo.getFont(fontIndex);

        // the width of the character '0' in the font of the cell is used as
        // character width
        FontMetrics fm = COMPONENT.getFontMetrics(font);
        int cw = fm.charWidth('0');

        if (convertToPixel) {
            // Pixels = characters times the width of '0', plus 1. With a '0' width of 7, 12
            // characters give 85 px.
            result = (width.getWidth() * cw) + 1;
        } else {
            // This is the inverse, rounded: 85 px gives round(84 / 7) = 12, and 88 px also gives
            // 12.
            result = Math.round(((float) (width.getWidth() - 1)) / cw);
        }

        return result;
    }

    // debug methods
    // ////////////////////////////////////////////

    public void dumpColumns() {
        for (int a = 0; a < mNumberOfColumns; a++) {
            TableColumn tc = getColumnByPos(a);

            System.err.println("Column " + a + " -> " + tc.getModelIndex());
        }
    }

    public void dumpSelection() {
        int[] selectedColumns = null;
        int[] selectedRows = null;

        if (mFixedColumns != null) {
            selectedColumns = mFixedColumns.getSelectedColumns();
            selectedRows = mFixedColumns.getSelectedRows();

            System.err.println("mFixedColumns:");
            System.err.println("Number of selected columns: " + selectedColumns.length);
            System.err.println("Number of selected rows   : " + selectedRows.length);

            System.err.println("Column state:");
            for (int a = 0; a < mNumberOfFixedColumns; a++) {
                System.err.println("Column " + a + " selected: "
                        + mFixedColumns.getColumnModel().getSelectionModel().isSelectedIndex(a));
            }

            System.err.println("Row state:");
            for (int a = 0; a < mVerticalScrollExtent; a++) {
                System.err.println("Row " + a + " selected: " + mFixedColumns.getSelectionModel().isSelectedIndex(a));
            }
        }
        if (mVarColumns != null) {
            selectedColumns = mVarColumns.getSelectedColumns();
            selectedRows = mVarColumns.getSelectedRows();

            System.err.println("mVarColumns:");
            System.err.println("Number of selected columns: " + selectedColumns.length);
            System.err.println("Number of selected rows   : " + selectedRows.length);

            System.err.println("Column state:");
            for (int a = 0; a < mNumberOfVarColumns; a++) {
                System.err.println("Column " + a + " selected: "
                        + mVarColumns.getColumnModel().getSelectionModel().isSelectedIndex(a));
            }

            System.err.println("Row state:");
            for (int a = 0; a < mVerticalScrollExtent; a++) {
                System.err.println("Row " + a + " selected: " + mVarColumns.getSelectionModel().isSelectedIndex(a));
            }
        }
    }

    /**
     * An inner class representing the collection of columns or rows in the table.
     */
    public class GuiRowColumnCollection extends GuiCollection {
        private GuiTableControl mTableControl;
        private boolean mColumns;

        /**
         *
         */
        public GuiRowColumnCollection(GuiTableControl tableControl, boolean columns) {
            mTableControl = tableControl;
            mColumns = columns;
        }

        /**
         * Return the length of the collection.
         * 
         * @return the length
         */
        @Override
        public int getLength() {
            // For rows the length may be -1 when no row has a visible cell. elementAt then returns
            // null for every index.
            int retVal = mColumns ? mTableControl.getColumnCount() : mTableControl.getVisibleRowCount();
            return retVal;
        }

        /**
         * Returns the Row or Column element at the desired position
         * 
         * @param idx
         *            - zero based index
         * @return the element at the ZeroBased index.
         */
        @Override
        public Object elementAt(int idx) {
            if (idx >= getLength()) {
                return null;
            }

            return mColumns ? GuiTableColumn.getTableColumn(mTableControl, idx) : new GuiTableRow(mTableControl, idx);
        }

        /**
         * Returns the Scripting class name for the collection
         * 
         * @return the scripting class name
         */
        public String getScriptingClassName() {
            return this.getClass().getSuperclass().getName();
        }
    }

    /**
     * A column width together with its metric.
     */
    protected class ColumnWidth {
        private int w;
        private int m;

        public ColumnWidth(int aWidth, int aMetric) {
            w = aWidth;
            m = aMetric;
        }

        @Override
        public String toString() {
            return String.valueOf(getWidth());
        }

        public int getWidth() {
            return w;
        }

        public int getMetric() {
            return m;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setContextMenu(boolean contextMenu) {
        super.setContextMenu(contextMenu);
    }

    // table columns
    // ////////////////////////////////////////////

    /**
     * The model for the columns of the fixed table.
     */
    protected class FixColumnModel extends SAPColumnModel {
        /**
         * Create the column model for the fixed table. All columns from index 0 to
         * mNumberOfFixedColumns -1 are fixed columns.
         * 
         * @param host
         */
        public FixColumnModel(GuiTableControl host) {
            super(host);
            firstModelColumn = 0;
            // With 2 fixed of 5 columns, the fixed model spans model columns 0..1.
            lastModelColumn = fixedColumns - 1;
            if (T.race("GTBL")) {
                T.race("GTBL", "new " + this.getClass().getName());
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void addColumn(TableColumn column) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".addColumn()");
            }

            int newCol = column.getModelIndex();

            super.addColumn(column);
            setupColumn(newCol, column);

            // set the header renderer for fixed table
            column.setHeaderRenderer(hostTable.mFixHeaderRenderer);
        }
    }

    /**
     * The model for the columns of the variable table.
     */
    protected class VarColumnModel extends SAPColumnModel {
        /**
         * Create the column model for the variable table. All columns from index
         * mNumberOfFixedColumns to mNumberOfColumns -1 are variable columns.
         * 
         * @param host
         *            The table which columnmodel should be created
         */
        public VarColumnModel(GuiTableControl host) {
            super(host);
            firstModelColumn = fixedColumns;
            // With 2 fixed of 5 columns, the variable model spans model columns 2..4 and gets
            // three slots.
            lastModelColumn = hostTable.getColumnCount() - 1; // others are
                                                              // variable
            if (T.race("GTBL")) {
                T.race("GTBL", "new " + this.getClass().getName());
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void addColumn(TableColumn column) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".addColumn()");
            }

            int newCol = column.getModelIndex();
            super.addColumn(column);
            setupColumn(newCol, column);

            // set the header renderer for variable table
            column.setHeaderRenderer(hostTable.mVarHeaderRenderer);
        }
    }

    /**
     * This class handles the column model for both tables (TableColumn(s)).
     */
    public class SAPColumnModel extends DefaultTableColumnModel {
        /**
         * The count of fixed columns in this table
         */
        protected int fixedColumns = 0;
        /**
         * The count of columns in this table
         */
        protected int numberOfColumns = 0;
        /**
         * The lowest column that is supported by this table
         */
        protected int firstModelColumn = 0;
        /**
         * The highest column that is supported by this table
         */
        protected int lastModelColumn = 0;
        /**
         * Reference to parent instance
         */
        protected GuiTableControl hostTable = null;
        /**
         * column widths
         */
        protected ColumnWidth[] columnWidths = null;

        /**
         * The permutation for this columnmodel
         */
        private int permutation = -1;

        /**
         * Create the column model for fixed and variable tables.
         * 
         * @param host
         */
        public SAPColumnModel(GuiTableControl host) {
            if (T.race("GTBL")) {
                T.race("GTBL", "new " + this.getClass().getName());
            }
            fixedColumns = mNumberOfFixedColumns;
            numberOfColumns = mNumberOfColumns;
            hostTable = host;
        }

        /**
         * Sets the permutation for the table
         * 
         * @param perm
         */
        public void setPermutation(int perm) {
            // Passing -1 makes the next addColumn re-size the slot vector, so call it before
            // columns are recreated.
            permutation = perm;
        }

        /**
         * Returns the permutation array as received from R/3.
         * 
         * @return
         */
        public int[] getInitialPermutationArray() {
            return mPermutationArray;
        }

        /**
         * Adds <code>aColumn</code> at its permuted position.
         * 
         * @param aColumn
         *            The TableColumn to be added
         */
        @Override
        public void addColumn(TableColumn aColumn) {
            if (aColumn == null) {
                throw new IllegalArgumentException("Object is null");
            }
            // On the first add after construction or setPermutation(-1), the vector is grown to
            // one null slot per model column this table owns. Columns can then be dropped into
            // their permuted slots in any order.
            if (permutation < 0) {
                permutation = firstModelColumn;
                // The vector size is the span from first to last model column, inclusive.
                tableColumns.setSize(lastModelColumn - firstModelColumn + 1);
            }
            // The slot is the physical position minus this table's first model column. Example:
            // with one fixed column and "2 0 1", the variable model spans 1..2, so model column 2
            // goes to slot 0 and model column 0 to slot 1.
            int pos = hostTable.getPermutationAt(aColumn.getModelIndex());
            tableColumns.setElementAt(aColumn, pos - permutation); // subtract
                                                                   // start
                                                                   // column
                                                                   // position
            aColumn.addPropertyChangeListener(this);
            recalcWidthCache();
            fireColumnAdded(new TableColumnModelEvent(this, 0, getColumnCount() - 1));
        }

        /**
         * Method to recalculate the totalcolumnwidth from all TableColumns, skipping
         * empty slots.
         * 
         */
        @Override
        protected void recalcWidthCache() {
            // Slots that no column filled stay null after a permuted add, so they are skipped
            // rather than counted.
            Enumeration<TableColumn> enumeration = getColumns();
            totalColumnWidth = 0;
            while (enumeration.hasMoreElements()) {
                TableColumn nextColumn = enumeration.nextElement();
                if (nextColumn != null) {
                    totalColumnWidth += nextColumn.getWidth() + columnMargin;
                }
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".propertyChange()");
            }

            super.propertyChange(evt);
        }

        /**
         * Returns the lowest model column for this table.
         * 
         * @return The lowest model column for this table.
         */
        public int getFirstModelColumn() {
            return firstModelColumn;
        }

        /**
         * Returns the highest model column for this table.
         * 
         * @return the highest model column for this table.
         */
        public int getLastModelColumn() {
            return lastModelColumn;
        }

        /**
         * Set the identifier and the headervalue for the given column. Call this method
         * after a column has been created.
         * 
         * @param col
         *            The model column index for the column to set up
         * @param column
         *            The table column to setup
         */
        protected void setupColumn(int col, TableColumn column) {
            String columnName = hostTable.getColumnName(col);

            // The model index is stored as the identifier. m2vColumn finds columns through
            // getColumnIndex(new Integer(col)), which relies on this value.
            column.setIdentifier(new Integer(col));
            column.setHeaderValue(columnName);
            column.setMinWidth(0);
        }

        /**
         * Moves a column from <code>columnIndex</code> to <code>newIndex</code> and
         * moves an open editor along.
         * 
         * @param columnIndex
         *            The current index of the column
         * @param newIndex
         *            The new index of a column
         */
        @Override
        public void moveColumn(int columnIndex, int newIndex) {
            if ((columnIndex < 0) || (columnIndex >= getColumnCount()) || (newIndex < 0)
                    || (newIndex >= getColumnCount())) {
                throw new IllegalArgumentException("moveColumn() - Index out of range");
            }
            // An event is fired even for a zero move, as in the base class, so a header drag that
            // stays in place still updates listeners.
            if (columnIndex == newIndex) {
                fireColumnMoved(new TableColumnModelEvent(this, columnIndex, newIndex));
                return;
            }
            TableColumn aColumn = tableColumns.elementAt(columnIndex);
            tableColumns.removeElementAt(columnIndex);
            tableColumns.insertElementAt(aColumn, newIndex);
            fireColumnMoved(new TableColumnModelEvent(this, columnIndex, newIndex));

            // move editor to correct location
            if (GuiTableControl.this.isEditing()) {
                JTable jt = GuiTableControl.this.getActiveTable();
                Component editorComp = jt.getEditorComponent();
                editorComp.setBounds(jt.getCellRect(GuiTableControl.this.getActiveRow(), newIndex, false));
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getColumnIndexAtX(int xPosition) {
            int index = 0;
            Point aPoint = new Point(xPosition, 1);
            // The column rectangle is only 3 px high and the test point sits at y = 1, so the test
            // depends on x alone.
            Rectangle columnRect = new Rectangle(0, 0, 0, 3);
            Enumeration<TableColumn> enumeration = getColumns();
            int result = -1;

            while (enumeration.hasMoreElements()) {
                TableColumn aColumn = enumeration.nextElement();
                int w = aColumn.getWidth();
                // no margin on collapsed columns
                columnRect.width = w + ((w > 0) ? getColumnMargin() : 0);

                if (columnRect.contains(aPoint)) {
                    result = index;
                    break;
                }
                columnRect.x += columnRect.width;
                index++;
            }

            return result;
        }
    }

    /**
     * RangeModel for the vertical scrollbar of the table.
     * 
     */
    public class SAPTableRangeModel extends DefaultBoundedRangeModel {
        /**
         * The current value.
         */
        private int mValue = -1;
        /**
         * The extent.
         */
        private int mExtent = -1;
        /**
         * The minimum value.
         */
        private int mMin = -1;
        /**
         * The maximum value.
         */
        private int mMax = -1;
        /**
         * User dragging indicator.
         */
        private boolean isAdjusting = false;

        public SAPTableRangeModel(int _val, int _ext, int _min, int _max) {
            mValue = _val;
            mExtent = _ext;
            mMin = _min;
            mMax = _max;
        }

        @Override
        public int getValue() {
            return mValue;
        }

        @Override
        public int getExtent() {
            return mExtent;
        }

        @Override
        public int getMinimum() {
            return mMin;
        }

        @Override
        public int getMaximum() {
            return mMax;
        }

        /**
         * Set a new minimum value.
         * 
         * @param n
         *            The new minimum value
         */
        @Override
        public void setMinimum(int n) {
            int newMax = Math.max(n, mMax);
            // The new minimum may push the maximum up. The value and extent are clamped into the
            // new range before the single state change.
            int newValue = Math.min(Math.max(mValue, n), newMax);
            int newExtent = Math.min(Math.max(n, mExtent), newMax);
            setRangeProperties(newValue, newExtent, n, newMax, isAdjusting);
        }

        /**
         * Set a new maximum value.
         * 
         * @param n
         *            The new maximum value
         */
        @Override
        public void setMaximum(int n) {
            int newMin = Math.min(n, mMin);
            // The new maximum may pull the minimum down, and the value and extent are clamped to
            // it.
            int newValue = Math.min(Math.max(mValue, newMin), n);
            int newExtent = Math.min(Math.max(newMin, mExtent), n);
            setRangeProperties(newValue, newExtent, newMin, n, isAdjusting);
        }

        /**
         * Set the scrollbar adjustment state.
         * 
         * @param b
         *            The new state
         */
        @Override
        public void setValueIsAdjusting(boolean b) {
            setRangeProperties(mValue, mExtent, mMin, mMax, b);
        }

        /**
         * Set a new extent.
         * 
         * @param n
         *            The new extent value
         */
        @Override
        public void setExtent(int n) {
            // The extent is clamped to [min, max], not to max - value.
            int newExtent = Math.min(Math.max(mMin, n), mMax);
            setRangeProperties(mValue, newExtent, mMin, mMax, isAdjusting);
        }

        /**
         * Set a new value.
         * 
         * @param n
         *            The new value
         */
        @Override
        public void setValue(int n) {
            // The value is clamped to [min, max] only. It is not clamped to max - extent, so with
            // max 10 and extent 5 a value of 8 is kept.
            int newValue = Math.min(Math.max(mMin, n), mMax);
            setRangeProperties(newValue, mExtent, mMin, mMax, isAdjusting);
        }

        @Override
        public boolean getValueIsAdjusting() {
            return isAdjusting;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setRangeProperties(int newValue, int newExtent, int newMin, int newMax, boolean adjusting) {
            // Unlike the base model, a value below the minimum lowers the minimum instead of
            // raising the value, and value + extent is not held within the maximum. A negative
            // extent becomes 0.
            if (newMin > newMax) {
                newMin = newMax;
            }
            if (newValue < newMin) {
                newMin = newValue;
            }

            if (newExtent < 0) {
                newExtent = 0;
            }

            boolean isChange = ((newValue != mValue) || (newExtent != mExtent) || (newMin != mMin)
                    || (newMax != mMax) || (adjusting != isAdjusting));

            if (isChange) {
                mValue = newValue;
                mExtent = newExtent;
                mMin = newMin;
                mMax = newMax;
                isAdjusting = adjusting;
                fireStateChanged();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void fireStateChanged() {
            // Notifications are held back while the user drags, and are sent only when the
            // control's vertical scrollbar is host-scrolling. The action then fired reaches
            // actionPerformed, which sends the scroll request to the server.
            if (!getValueIsAdjusting() && (mVerticalScrollBar != null) && mVerticalScrollBar.isHostScrolling()) {
                super.fireStateChanged();

                if (T.race("SCB")) {
                    T.race("SCB", "SAPBoundedRangeModel.fireStateChanged(): firing new value " + getValue());
                }

                mVerticalScrollBar.fireActionPerformed();
            }
        }
    }

    /**
     * Scroll pane whose vertical scrollbar uses a SAPTableRangeModel.
     */
    public class SAPTableScrollPane extends SAPScrollPane {
        public SAPTableScrollPane(Component com) {
            super(com);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public JScrollBar createVerticalScrollBar() {
            return new SAPScrollBar(JScrollBar.VERTICAL) {
                /**
                 * Create a SAPTableRangeModel for this scrollbar.
                 */
                @Override
                protected BoundedRangeModel createModel(int value, int extent, int min, int max) {
                    return new SAPTableRangeModel(value, extent, min, max);
                }
            };
        }
    }

    /**
     * Mouse input handler for the tables and the table container. Pressed and
     * released events are checked for popups.
     */
    protected class GenericTableMouseInputHandler implements MouseInputListener {
        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
            evaluatePopUp(null, e);
        }

        public void mouseReleased(MouseEvent e) {
            evaluatePopUp(null, e);
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mouseDragged(MouseEvent e) {
        }

        public void mouseMoved(MouseEvent e) {
        }
    }

    /**
     * Mouse input handler for the column headers. Handles popups and toggles the
     * column selection on a plain left click.
     */
    protected class ColumnHeaderMouseInputHandler extends MouseInputAdapter {
        /**
         * The JTableHeader for which the events have to be handled.
         */
        protected JTableHeader tableHeader = null;

        /**
         * Creates a ColumnHeaderMouseInputHandler.
         * 
         * @param th
         *            The JTableHeader for which the events should be handled.
         */
        public ColumnHeaderMouseInputHandler(JTableHeader th) {
            tableHeader = th;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void mousePressed(MouseEvent e) {
            // only handle the popup
            evaluatePopUp(null, e);
            super.mousePressed(e);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void mouseReleased(MouseEvent e) {
            // only handle the popup
            evaluatePopUp(null, e);
            super.mouseReleased(e);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void mouseClicked(MouseEvent e) {
            int modifiers = e.getModifiers();
            Point point = e.getPoint();

            // handle the popup
            evaluatePopUp(null, e);

            // toggle the column selection on a left click without modifier keys
            if (!e.isConsumed()
                    && SwingUtilities.isLeftMouseButton(e)
                    && ((modifiers & (MouseEvent.SHIFT_MASK | MouseEvent.CTRL_MASK | MouseEvent.ALT_MASK | MouseEvent.ALT_GRAPH_MASK)) == 0)) {

                if (tableHeader != null) {
                    JTable table = tableHeader.getTable();
                    int column = tableHeader.columnAtPoint(point);
                    if (column >= 0) {
                        SAPListSelectionModel lsm = mColSelectionModel;
                        // The click maps to a model column, because the shared column selection
                        // model is indexed that way.
                        int modcol = v2mColumn((SAPTable) table, column);
                        boolean select = !lsm.isSelectedIndex(modcol);
                        // Editing stops before the selection changes, and then restarts in row 0
                        // of the clicked column.
                        stopEditCell();
                        setColSelectedState(modcol, select, false);
                        editCellAt(0, modcol);

                        // No further click.
                        e.consume();
                    }
                }
            }

        }
    }

    // SAPTableSelectionModel
    // ////////////////////////////////////////////////////
    /*
     * This model handles the selection inside of the tables.
     */
    public class SAPListSelectionModel extends DefaultListSelectionModel {
        /**
         * Holds the selection mode for the selection model: -1 for no selection,
         * otherwise the selection mode.
         */
        private int SAPSelectionMode = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;

        /**
         * The table that the selection model has to handle.
         */
        private GuiTableControl hostTable = null;

        /**
         * Create the selection model for the table.<br/>
         * 
         * @param table
         *            The table that has to be handled.
         */
        public SAPListSelectionModel(GuiTableControl table) {
            hostTable = table;
        }

        /**
         * Sets one item to selection state.
         * 
         * @param number
         *            GuiTable Row or Column number, depending on underlying
         *            ListSelectionModel
         * @param state
         *            true if it shall be selected false for cancel selection
         */
        public void setSelectionState(int number, boolean state) {
            if (state) {
                addSelectionInterval(number, number);
            } else {
                removeSelectionInterval(number, number);
            }
        }

        /**
         * Returns the total number of selected items
         * 
         */
        public int getNumberOfSelectedItems() {
            int n = 0;
            // With an empty selection both bounds are -1. The loop then runs once for index -1,
            // which is never selected, so the count is 0.
            for (int a = getMinSelectionIndex(); a <= getMaxSelectionIndex(); a++) {
                if (isSelectedIndex(a)) {
                    n++;
                }
            }
            return n;
        }

        /**
         * Return the selection as a String with the selected indices separated by
         * blanks.
         * 
         * @return the selected indices, each followed by a blank.
         */
        public String toString() {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".toString()");
            }

            String sel = "";

            if (SAPSelectionMode != -1) {
                // The format is each selected index followed by a blank, e.g. "0 3 ". The change
                // detection builds the original selection in the same format and compares the two
                // as plain text.
                for (int a = getMinSelectionIndex(); a <= getMaxSelectionIndex(); a++) {
                    if (isSelectedIndex(a)) {
                        sel += a + " ";
                    }
                }
            }
            return sel;
        }

        /**
         * Return the selection mode for this.
         * 
         * @return the selection mode
         */
        public int getSAPSelectionMode() {
            return SAPSelectionMode;
        }

        /**
         * Returns -1 if no selection is allowed, otherwise the selection mode.
         * 
         * @return the selection mode of the model
         */
        public int getSelectionMode() {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".getSelectionMode()");
            }
            // In -1 mode the base class mode is ignored. In any other mode the base class mode,
            // set in setSAPSelectionMode, is reported.
            return (SAPSelectionMode == -1) ? SAPSelectionMode : super.getSelectionMode();
        }

        /**
         * Set the selection mode for this model.<br/>
         * Only 0 (none), 1 (single) and 2 (multiple) are allowed, all other values
         * throw exceptions.
         * 
         * @param mode
         *            The new selection mode for this
         */
        public void setSAPSelectionMode(int mode) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".setSelectionMode()");
            }
            if (SAPSelectionMode != mode) {
                SAPSelectionMode = mode;
                // The selection is cleared while the field still holds the requested mode and
                // before 0 is mapped to -1. In -1 mode clearSelection does nothing, so clearing
                // after the mapping would leave the old selection in place.
                clearSelection();

                switch (mode) {
                // "No selection" is stored as -1. From then on getSelectionMode returns -1 and
                // every selection mutator in this class does nothing.
                case 0:
                    // no selection
                    SAPSelectionMode = -1;
                    break;

                case 1:
                    super.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                    break;

                case 2:
                    super.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                    break;

                default:
                    throw new IllegalArgumentException("invalid selectionMode");
                }
            }
        }

        /**
         * Ignored, use <code>setSAPSelectionMode</code>.
         * 
         * @param mode
         *            The new selection mode for this
         */
        public void setSelectionMode(int mode) {

        }

        /**
         * Set a new interval for the selection.
         * 
         * @param index0
         *            Lower index
         * @param index1
         *            Upper index
         */
        public void setSelectionInterval(int index0, int index1) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".setSelectionInterval()");
            }
            if (getSelectionMode() != -1) {
                super.setSelectionInterval(index0, index1);
            }
        }

        /**
         * Add the selection from index0 to index1.<br/>
         * 
         * @param index0
         *            The lower index
         * @param index1
         *            The upper index
         */
        @Override
        public void addSelectionInterval(int index0, int index1) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".addSelectionInterval()");
            }
            if (getSelectionMode() != -1) {
                super.addSelectionInterval(index0, index1);

                // repaint the row select buttons
                hostTable.repaintRowSelectButtons();
            }
        }

        /**
         * Remove the selection from index0 to index1.<br/>
         * 
         * @param index0
         *            The lower index
         * @param index1
         *            The upper index
         */
        public void removeSelectionInterval(int index0, int index1) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".removeSelectionInterval()");
            }
            if (getSelectionMode() != -1) {
                super.removeSelectionInterval(index0, index1);

                // repaint the row select buttons
                hostTable.repaintRowSelectButtons();
            }
        }

        /**
         * Set a new anchor selection index.<br/>
         * The method will do nothing if no selection is allowed.
         * 
         * @param index
         *            The new anchored index
         */
        @Override
        public void setAnchorSelectionIndex(int index) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".setAnchorSelectionIndex()");
            }
            if (getSelectionMode() != -1) {
                super.setAnchorSelectionIndex(index);
            }
        }

        /**
         * Set a new lead selection index.<br/>
         * The method will do nothing if no selection is allowed.
         * 
         * @param index
         *            The new lead selection index
         */
        @Override
        public void setLeadSelectionIndex(int index) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".setLeadSelectionIndex()");
            }
            if (getSelectionMode() != -1) {
                super.setLeadSelectionIndex(index);
            }
        }

        /**
         * Clear the selection of the table.<br/>
         * The method will do nothing if no selection is allowed.
         */
        @Override
        public void clearSelection() {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".clearSelection()");
            }
            if (getSelectionMode() != -1) {
                super.clearSelection();
            }
        }

        /**
         * Insert a new interval into the selection.<br/>
         * 
         * @param index
         *            The insert index
         * @param length
         *            The size value of the new interval
         * @param before
         *            If the interval is inserted before the index
         */
        @Override
        public void insertIndexInterval(int index, int length, boolean before) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".insertIndexInterval()");
            }
            if (getSelectionMode() != -1) {
                super.insertIndexInterval(index, length, before);
            }
        }

        /**
         * Remove the indices of the selection from index0 to index1.
         * 
         * @param index0
         *            The lower index
         * @param index1
         *            The upper index
         */
        @Override
        public void removeIndexInterval(int index0, int index1) {
            if (T.race("GTBL")) {
                T.race("GTBL", this.getClass().getName() + ".removeIndexInterval()");
            }
            if (getSelectionMode() != -1) {
                super.removeIndexInterval(index0, index1);
            }
        }
    }

    // SAPSelectionButton
    // //////////////////////////////////////////////////////
    /**
     * The SAPSelectionButton is used to select a row or a column of a table. Its
     * state is bound to a SAPListSelectionModel.
     */
    public class SAPSelectionButton extends JToggleButton {
        private final String uiClassID = "SAPSelectionButtonUI";

        /**
         * Constructs a default SAPSelectionButton without a model or index.
         */
        public SAPSelectionButton() {
            setMargin(new java.awt.Insets(0, 0, 0, 0));
            // remove from default focusTraversalPolicy
            setFocusable(false);
            setRequestFocusEnabled(false);
        }

        /**
         * Returns the index of the button
         * 
         * @return
         */
        public int getIndex() {
            int retVal = 0;
            ButtonModel m = getModel();
            if (m instanceof SAPToggleButtonModel) {
                SAPToggleButtonModel md = (SAPToggleButtonModel) m;
                retVal = md.getIndex();
            }
            return retVal;
        }

        /**
         * The selection buttons never request the focus.
         * 
         * {@inheritDoc}
         */
        @Override
        public boolean isRequestFocusEnabled() {
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean getFocusTraversalKeysEnabled() {
            return false;
        }

        /**
         * Constructs a SAPSelectionButton with a blank text.
         * 
         * @param aSelectionModel
         *            The SAPListSelectionModel which manages the states of the
         *            buttons
         * @param anIndex
         *            The index inside the SAPListSelectionModel the button belongs
         *            to
         * @param rowSelector
         *            If the button selects a row
         */
        public SAPSelectionButton(SAPListSelectionModel aSelectionModel, int anIndex, boolean rowSelector) {
            this(aSelectionModel, anIndex, rowSelector, "  ", null);
        }

        /**
         * Constructs a SAPSelectionButton.
         * 
         * @param aSelectionModel
         *            The SAPListSelectionModel which manages the states of the
         *            buttons
         * @param anIndex
         *            The index inside the SAPListSelectionModel the button belongs
         *            to
         * @param aString
         *            The String for the JToggleButton Text
         */
        public SAPSelectionButton(SAPListSelectionModel aSelectionModel, int anIndex, boolean rowSelector, String aString) {
            this(aSelectionModel, anIndex, rowSelector, aString, null);
        }

        /**
         * Constructs a SAPSelectionButton.
         * 
         * @param aSelectionModel
         *            The SAPListSelectionModel which manages the states of the
         *            buttons
         * @param anIndex
         *            The index inside the SAPListSelectionModel the button belongs
         *            to
         * @param aString
         *            The String for the JToggleButton Text
         * @param anIcon
         *            The icon for the JToggleButton
         */
        public SAPSelectionButton(SAPListSelectionModel aSelectionModel, int anIndex, boolean rowSelector, String aString,
                Icon anIcon) {
            setupButton(aSelectionModel, anIndex, aString, anIcon, rowSelector);
        }

        /**
         * Return the name of the UI class for the button.
         * 
         * @return the name of the UI class for the button.
         */
        @Override
        public String getUIClassID() {
            return uiClassID;
        }

        /**
         * Determine if the button is a row selector. If not, it is a column selector.
         * 
         * @return true if the button is a row selector. If not, it is a column selector.
         */
        public boolean isRowSelector() {
            return (getModel() instanceof SAPToggleButtonModel) ? ((SAPToggleButtonModel) getModel()).isRowSelector()
                    : false;
        }

        /**
         * Initializing method for <code>SAPSelectionButton</code> buttons.
         * 
         * @param aSelectionModel
         *            The SAPListSelectionModel which manages the states of the
         *            buttons
         * @param anIndex
         *            The index inside the SAPListSelectionModel the button belongs
         *            to
         * @param aString
         *            The String for the Button
         * @param anIcon
         *            The icon for the Button
         */
        public void setupButton(SAPListSelectionModel aSelectionModel, int anIndex, String aString, Icon anIcon,
                boolean rowSelector) {
            setModel(new SAPToggleButtonModel(aSelectionModel, anIndex, rowSelector, this));

            if (aString != null) {
                setText(aString);
            }

            setIcon(anIcon);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void processMouseEvent(MouseEvent e) {
            if (e.isPopupTrigger()) {
                evaluatePopUp(null, e);
            }
            super.processMouseEvent(e);
        }
    }

    // SAPToggleButtonModel
    // ////////////////////////////////////////////////////
    /**
     * Button model whose selection state is bound to a SAPListSelectionModel.
     */
    public class SAPToggleButtonModel extends javax.swing.JToggleButton.ToggleButtonModel {

        /**
         * The SAPListSelectionModel which manages the selection of the col/row buttons.
         */
        protected SAPListSelectionModel selectionModel = null;

        /**
         * The index, which identifies the selection state inside the
         * SAPListSelectionModel.
         */
        protected int index = -1;

        /**
         * If the selection model handles the row selection, this variable is true
         */
        protected boolean isRowSelector = false;

        /**
         * The base table.
         */
        GuiTableControl hostTable = null;

        /**
         * The button using this model.
         */
        Component invoker;

        /**
         * Creates an instance of this class.
         * 
         * @param aSelectionModel
         *            The SAPListSelectionModel for this SAPToggleButtonModel
         * @param anIndex
         *            The index of this SAPToggleButtonModel in the
         *            SAPListSelectionModel
         */
        public SAPToggleButtonModel(SAPListSelectionModel aSelectionModel, int anIndex, boolean rowSelector,
                Component invker) {
            selectionModel = aSelectionModel;
            index = anIndex;
            hostTable = GuiTableControl.this;
            isRowSelector = rowSelector;
            invoker = invker;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Indicates if the state is selected or deselected
         * 
         * @return true if selected otherwise false
         */
        @Override
        public boolean isSelected() {
            // The button keeps no state of its own; selection is read from the shared selection
            // model each time.
            if ((index >= 0) && (selectionModel != null)) {
                return selectionModel.isSelectedIndex(index);
            }
            return false;
        }

        /**
         * Sets the selection to true or false. Only row selectors propagate the
         * state to the table.
         * 
         * @param b
         *            value of the selection state
         */
        @Override
        public void setSelected(boolean b) {
            if ((index >= 0) && (selectionModel != null)) {

                // Propagate selection state to the model
                if (isRowSelector) { // it's a row selector
                    // Only row selectors act on setSelected: the editor is stopped, the row is
                    // selected and focus moves to its first usable cell. Column selectors ignore
                    // the call.
                    hostTable.stopEditCell();
                    hostTable.setRowSelectedState(index, b, true);
                    fireStateChanged();
                    // The item event reports the state read back from the selection model, which
                    // may differ from b when the row is not selectable.
                    fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, isSelected() ? ItemEvent.SELECTED
                            : ItemEvent.DESELECTED));
                    // the flavor's script of a selected row (onSelect)
                    if (isSelected() && getPersonasObject() instanceof PersonasGuiTableControlI
                        && ((PersonasGuiTableControlI) getPersonasObject()).getOnSelect() != null) {
                        getParentContainer().guiEventOccurred(new GuiLocalPersonasOnSelectEvent(hostTable,
                            ((PersonasGuiTableControlI) getPersonasObject()).getOnSelect(), index));
                    }
                }
            }
        }

        /**
         * Set a new index on this
         * 
         * @param _index
         *            The new index
         */
        public void setIndex(int _index) {
            index = _index;
        }

        /**
         * Set the invoker.
         * 
         * @param comp
         *            the new invoker
         */
        public void setInvoker(Component comp) {
            invoker = comp;
        }

        /**
         * Set the state, if this is a row selector.
         * 
         * @param rowselector
         *            if the new state of this is a row selector
         */
        public void setRowSelector(boolean rowselector) {
            isRowSelector = rowselector;
        }

        /**
         * Determine, if this button is a row selector.
         * 
         * @return true, when this is a row selector, otherwise false
         */
        public boolean isRowSelector() {
            return isRowSelector;
        }
    }

    // SAPHeaderRenderer
    // //////////////////////////////////////////////////////
    /**
     * The class is used as HeaderRenderer for the SAPTables.
     */
    protected class SAPHeaderRenderer extends SAPSelectionButton implements TableCellRenderer {
        public SAPHeaderRenderer() {
            super();
        }

        /**
         * Return the AWT Component for rendering the header of a column.
         * 
         * @return the AWT Component for rendering
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            int col = v2mColumn((SAPTable) table, column);

            String header = ((String) value).trim();
            Icon icon = getColumnIconAt(col);
            SAPListSelectionModel lsm = (SAPListSelectionModel) table.getColumnModel().getSelectionModel();

            // One renderer serves every column of its table, so it is rebuilt for each call with
            // that column's model index, title and icon.
            setupButton(lsm, col, header, icon, false);

            // reset the font for the header
            setFont(FontInfo.getFont(0));

            // rollover state of the header column
            boolean hasRollover = false;
            JTableHeader jth = table.getTableHeader();
            if (jth instanceof SAPTableHeader) {
                int rollOverCol = ((SAPTableHeader) jth).getRolloverColumn();
                if (rollOverCol >= 0) {
                    rollOverCol = v2mColumn((SAPTable) table, rollOverCol);
                    hasRollover = (col == rollOverCol);
                }
            }
            // The rollover column is converted to a model column before it is compared with this
            // column.
            getModel().setRollover(hasRollover);

            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public AccessibleContext getAccessibleContext() {
            if (accessibleContext == null) {
                accessibleContext = new AccessibleSAPHeaderRenderer();
            }
            return accessibleContext;
        }

        /**
         *
         */
        protected class AccessibleSAPHeaderRenderer extends AccessibleJToggleButton {
            protected AccessibleSAPHeaderRenderer() {
                super();
            }

            /**
             * Remove the property change listener before adding it again to avoid
             * duplicates.
             * 
             * @param listener
             *            The listener to be added.
             */
            @Override
            public void addPropertyChangeListener(PropertyChangeListener listener) {
                // The renderer is reused for every header cell, so a listener could otherwise be
                // registered many times.
                removePropertyChangeListener(listener);
                super.addPropertyChangeListener(listener);
            }
        }
    }

    /**
     * Focus listener for the tables, only used for tracing.
     */
    public class FocusHandler implements FocusListener {
        protected GuiTableControl table = null;
        protected boolean lastChangeTemporary = false;

        public FocusHandler(GuiTableControl aTable) {
            table = aTable;
        }

        @Override
        public void focusGained(FocusEvent e) {
            if (T.race("TFOCUS")) {
                T.race("TFOCUS", "Table gained focus");
            }
        }

        @Override
        public void focusLost(FocusEvent e) {
            if (T.race("TFOCUS")) {
                T.race("TFOCUS", "Table lost focus");
            }
        }
    }

    /**
     * The button to select all rows.
     */
    public class SelectAllButton extends JButton {
        public SelectAllButton() {
            putClientProperty("TableConfigButton", Boolean.TRUE);
        }

        @Override
        public boolean isFocusTraversable() {
            return false;
        }
    }

    /**
     * The button to open the table configuration.
     */
    public class TableConfigButton extends JButton {
        TableConfigButton() {
            putClientProperty("TableConfigButton", Boolean.TRUE);
        }

        @Override
        public boolean isFocusable() {
            return false;
        }
    }

    public void setTableTitle(String test) {
    }

    @Override
    public String getTitleIcon() {
        return mTitleIcon;
    }

    @Override
    public String getTitleTooltip() {
        return mTitleTooltip;
    }

    @Override
    public void setTitleIcon(String titleIcon) {
        mTitleIcon = titleIcon;
    }

    @Override
    public void setTitleTooltip(String titleTooltip) {
        mTitleTooltip = titleTooltip;
    }

    /**
     * The headline label of the table, which is not focusable.
     */
    public class TableLabel extends JLabel {
        public TableLabel(String s) {
            super(s);
        }

        @Override
        public boolean isFocusable() {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDeepestSpyModeContainer() {
        return true;
    }

    // component lookup
    // //////////////////////////////////////////
    private GuiVComponent getComponentAtPoint(GuiVContainer inContainer, SAPTable table, Point point) {
        GuiVComponent result = null;
        Rectangle tableRect = null;
        Point tablePoint = null;
        int vRow = -1;
        int vCol = -1;
        int mRow = -1;
        int mCol = -1;

        if (table != null) {
            // convert point from local coords to table coords
            tablePoint = inContainer.convertPointTo(table, point);

            tableRect = table.getBounds();
            // check if point is inside table
            if (tableRect.contains(tablePoint)) {
                // get row and column, if point in table
                vRow = table.rowAtPoint(tablePoint);
                vCol = table.columnAtPoint(tablePoint);
                // the point may have been outside of the table
                if ((vRow != -1) && (vCol != -1)) {
                    // get model indices
                    mRow = v2mRow(vRow);
                    // The row is passed through unchanged; the column goes from view to model.
                    mCol = v2mColumn(table, vCol);
                    // get table element
                    result = (GuiVComponent) getValueAt(mRow, mCol);
                }
            }
        }
        return result;
    }

    // find cell rectangle at point
    // ////////////////////////////////////////////////////
    private Rectangle getCellAtPoint(GuiVContainer inContainer, SAPTable table, Point point) {
        Rectangle result = null;
        Rectangle tableRect = null;
        Point tablePoint = null;
        int row = -1;
        int col = -1;

        if (table != null) {
            // convert point from local coords to table coords
            tablePoint = inContainer.convertPointTo(table, point);

            tableRect = table.getBounds();
            // check if point is inside table
            if (tableRect.contains(tablePoint)) {
                // get row and column, if point in table
                row = table.rowAtPoint(tablePoint);
                col = table.columnAtPoint(tablePoint);
                // the point may have been outside of the table
                if ((row != -1) && (col != -1)) {
                    // get table rect for row and column
                    result = table.getCellRect(row, col, false);
                    // the rect is one pixel too big on the bottom and right side
                    result.width--;
                    result.height--;
                    // convert rect to container coords
                    result = inContainer.convertRectangleFrom(table, result);
                }
            }
        }
        return result;
    }

    /**
     * Returns the rectangle of the cell at the spy mouse pointer, or the bounds of
     * the table.
     * 
     * @param inContainer
     * @param point
     * @return the rectangle for a SPY mouse pointer
     */
    public Rectangle getSpyBounds(GuiVContainer inContainer, Point point) {
        Rectangle cellRect = null;
        Rectangle result = null;

        if (mAWTComponent == null) {
            return result;
        }

        result = inContainer.convertRectangleFrom(mAWTComponent.getParent(), mAWTComponent.getBounds());

        // try to get table cell for point
        if (mFixedColumns != null) { // check for fixed columns
            cellRect = getCellAtPoint(inContainer, mFixedColumns, point);
            if (cellRect != null) {
                result = cellRect;
            }
        }

        // The variable table is checked after the fixed one, so it wins if both report a cell.
        if (mVarColumns != null) { // check for variable columns
            cellRect = getCellAtPoint(inContainer, mVarColumns, point);
            if (cellRect != null) {
                result = cellRect;
            }
        }
        return result;
    }

    /**
     * Return the component that should be selected at a given point.
     * 
     * @param inContainer
     *            The parent
     * @param point
     *            The searched point
     * @return the component at a requested Point
     */
    public GuiVComponent getSpyComponent(GuiVContainer inContainer, Point point) {
        GuiVComponent result = this;
        GuiVComponent component = null;

        if (mAWTComponent == null) {
            return result;
        }

        // try to get table component at point
        if (mFixedColumns != null) { // check for fixed table
            component = getComponentAtPoint(inContainer, mFixedColumns, point);
            if (component != null) {
                result = component;
            }
        }
        if (mVarColumns != null) { // check for variable table
            component = getComponentAtPoint(inContainer, mVarColumns, point);
            if (component != null) {
                result = component;
            }
        }
        return result;
    }

    /**
     * Return the bounds of child's cell
     * 
     * @param child
     *            The child
     * @param inContainer
     *            The parent
     * @param innerObject
     *            not used
     * @return the bounds of child
     */
    public Rectangle getSpyBoundsForChild(GuiVComponent child, Component inContainer, String innerObject) {
        GuiRectangle bounds = getElementCoordinates((GuiEditableComponentI) child);
        return SwingUtilities.convertRectangle(mAWTComponent, bounds.toRectangle(), inContainer);
    }

    /**
     * Return a GuiControlState object containing the selected rows and columns.
     * 
     * @param part
     *            the requested part
     * @return the state collection
     */
    public GuiCollection dumpState(String part) {
        GuiControlState state = new GuiControlState();

        if ((null != mRowSelectionModel) && (mRowSelectionModel.getSelectionMode() != -1)) {
            // This loop runs from the lowest to the highest selected index; an empty selection
            // yields no entries.
            for (int i = mRowSelectionModel.getMinSelectionIndex(); i <= mRowSelectionModel.getMaxSelectionIndex(); i++) {
                if (mRowSelectionModel.isSelectedIndex(i)) {
                    // The absolute row index is returned.
                    int absIndex = mOrigVerticalScrollValue + i;
                    // The reported row is absolute: the scroll position the server sent plus the
                    // visible index.
                    state.addInnerEntry("M", "getAbsoluteRow", new Integer(absIndex).toString());
                    state.addInnerEntry("GPR", "selected", new Boolean(true));
                }
            }
        }

        if ((null != mColSelectionModel) && (mColSelectionModel.getSelectionMode() != -1)) {
            for (int i = mColSelectionModel.getMinSelectionIndex(); i <= mColSelectionModel.getMaxSelectionIndex(); i++) {
                if (mColSelectionModel.isSelectedIndex(i)) {
                    // Columns are addressed by their index in the columns collection.
                    state.addInnerEntry("GP", "columns", new Object[] { null });
                    // all columns are in the collection, the index just has to
                    // be added.
                    state.addInnerEntry("M", "elementAt", new Integer(i).toString());
                    state.addInnerEntry("GPR", "selected", new Boolean(true));
                }
            }
        }
        return (GuiCollection) state.getState();
    }

    /**
     * <code>isShowHorizontalLines</code>
     * 
     * @return the horizontal lines state
     */
    public boolean isShowHorizontalLines() {
        return mHasHorizontalLines;
    }

    /**
     * <code>isShowVerticalLines</code>
     * 
     * @return the vertical lines state
     */
    public boolean isShowVerticalLines() {
        return mHasVerticalLines;
    }

    /**
     * <code>isRowSelectButtons</code>
     * 
     * @return the row select buttons state
     */
    public boolean isRowSelectButtons() {
        return mHasRowSelectButtons;
    }

    /**
     * <code>isColSelectButtons</code>
     * 
     * @return the column select buttons state
     */
    public boolean isColSelectButtons() {
        return mHasColSelectButtons;
    }

    /**
     * Returns the permutation Array of the columns as String
     * 
     * @return
     */
    public String getPermutationArray() {
        String retVal = "";

        // get all columns by position
        for (int a = 0; a < mNumberOfColumns; a++) {
            TableColumn tc = getColumnByPos(a);
            int modelindex = tc.getModelIndex();
            retVal += modelindex + " ";
        }

        return retVal;
    }

    /**
     * Returns if the object needs lazy proxy creation or not
     * 
     * @return
     */
    @Override
    public boolean needsPersonasLazyProxies() {
        return true;
    }

    /**
     * Forces the update of the proxy of this table and of all its child components.
     *
     */
    @Override
    public void proxyForceUpdate() {
        super.proxyForceUpdate();
        BasicComponentI[] childs = getComponents();
        for (int i = 0; i < childs.length; i++) {
            BasicComponentI currChild = childs[i];
            if (currChild instanceof GuiVComponent) {
                ((GuiVComponent) currChild).proxyForceUpdate();
            }
        }

    }

}
