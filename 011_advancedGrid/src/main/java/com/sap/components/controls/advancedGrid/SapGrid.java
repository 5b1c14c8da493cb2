package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.CState;
import com.sap.components.controls.advancedGrid.data.Cell;
import com.sap.components.controls.advancedGrid.data.CellData;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.undo.UndoManager;

public class SapGrid extends JPanel
        implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener, GuiScriptServiceUserI,
        SapContextMenuListener, GuiGenericPropertiesI, ActionListener, AdjustmentListener, GridCellListener,
        GridColumnListener, GridStyleFilter, GuiDumpStateI {

    private static final long serialVersionUID = -1242157100173726280L;

    private static int VERSION = 2;

    private static int mIDUnique = 0;
    /**
     * Each instance takes the next value of the shared counter, so the first grid gets 1 and the
     * third gets 3.
     */
    private int mID = ++SapGrid.mIDUnique;

    /**
     * This stays null until drop-down items are set.
     */
    private Hashtable<Integer, ComboBoxModel> mDropDownItems = null;
    private Vector<SapGridListener> mSapGridListeners = new Vector<SapGridListener>();

    private boolean m_bDragDropRows = false;
    private boolean m_bDragDropCols = true;
    private boolean m_bDragDropFixedRows = false;
    private boolean m_bDragDropFixedCols = true;

    private boolean m_bAutoRedraw;
    private int m_nDelayTimeMovedCurrentCellEvent = 1500;
    private int m_nDelayTimeChangedSelectionEvent = 1500;
    private int m_nUpdateMergeTimer = 150;
    private int m_nRequestDataTimer = 150;

    private char chSignNegative = '-';

    private boolean m_bRowResize;
    private boolean m_bColResize;

    private boolean m_bHScrollBar;
    private boolean m_bVScrollBar;

    private boolean m_bTotalLinesAbove;

    private int mDragDropID;
    private int mDragDropIDCells;

    private int m_nColException;

    private int m_nMaxColLevel;

    private volatile int m_bIgnoreScrollEvents;

    private HashMap<ColID, Integer> m_mapColIDToPos = new HashMap<>();
    private HashMap<RowID, Integer> m_mapRowIDToPos = new HashMap<>();

    private int m_nRowLastFound;

    private int m_nEnterKeyMode;

    boolean m_bSendColPosID;
    boolean m_bSendSelectedCols;
    boolean m_bSendSelectedRows;
    boolean m_bSendModifiedCells;
    boolean m_bFireInsertDelete = true;
    boolean m_bFireMove = true;
    boolean mFireMove = true;

    boolean m_bClipboardActive = true;
    boolean m_bRowInsertActive;
    boolean m_bTotalExpanders = true;
    boolean m_bSingleColAutoResize = true;
    boolean m_bRelativeColWidthsActive;

    boolean m_bRowDeleteAllowed = true;
    boolean m_bRowInsertAllowed = true;
    boolean m_bModifiedEventPending;
    boolean m_bButtonsInGrid;
    boolean m_bUndoActive;
    boolean m_bUndoAvailable = true;
    boolean m_bRowsMoved;
    boolean localOperationLock;
    boolean m_bTokenAtServer;
    boolean m_bScrolling;

    boolean m_bLocalDragDrop;
    boolean m_bInteractiveColResizeSinceLastCallToSetInfoTable;

    boolean m_bGUISelectionModeActive;
    boolean m_bOptimizeColsOnDblClickHeader = true;
    boolean m_bLocalDragEnabled = true;
    boolean m_bColumnsMoved;

    boolean m_bDropAcceptFiles;
    String m_strDroppedFiles;

    private boolean m_bTopRowShift;
    private boolean m_bLeftColShift;
    private int m_nHighestRowID;
    private int m_nHighestRowIDLastSet;

    private int m_nSAPGUIImageHeight;

    private HashMap<Integer, Boolean> m_mapOptimizeCol = new HashMap<>();
    private HashMap<Integer, Integer> m_mapOptimizeColWidth = new HashMap<>();

    private HashMap<String, Character> m_ColumnDatatype = new HashMap<>();
    private HashMap<Integer, String> m_ColorInfos = new HashMap<>();
    private HashMap<String, String> mSymbolInfos = new HashMap<>();

    private static final String strPrefixLocalCommands = "&LOCAL&";
    /**
     * Every local command is the shared prefix plus a name. For example, this one is "&LOCAL&CUT",
     * so changing the prefix changes all of them.
     */
    private static final String strCommandCut = strPrefixLocalCommands + "CUT";
    private static final String strCommandCopy = strPrefixLocalCommands + "COPY";
    private static final String strCommandPaste = strPrefixLocalCommands + "PASTE";
    private static final String strCommandPasteNewRow = strPrefixLocalCommands + "PASTE_NEW_ROW";
    private static final String strCommandInsertRow = strPrefixLocalCommands + "INSERT_ROW";
    private static final String strCommandDeleteRow = strPrefixLocalCommands + "DELETE_ROW";
    private static final String strCommandCopyRow = strPrefixLocalCommands + "COPY_ROW";
    private static final String strCommandUndo = strPrefixLocalCommands + "UNDO";
    private static final String strCommandAppend = strPrefixLocalCommands + "APPEND";

    /**
     * These distinct IDs tell the grid's timers apart; SapGridTimer carries one and returns it
     * from getID.
     */
    private static int ID_TIMER_MOVED_CURRENT_CELL = 1;
    private static int ID_TIMER_CHANGED_SELECTION = 2;
    private static int ID_TIMER_FIRE_MODIFIED = 3;
    private static int ID_TIMER_UPDATE_MERGE = 4;
    private static int ID_TIMER_REQUEST_DATA = 5;
    private static int ID_TIMER_SET_FOCUS = 6;

    private DPDataI m_dpColPosIDOnDemand;
    private DPDataI m_dpSelectedRowsOnDemand;
    private DPDataI m_pSelectedColsOnDemand;
    private DPDataI m_pRowIDNumericOnDemand;
    private int     m_nHandleDataTableOnDemand;
    private DPDataI m_pR3DataTableOnDemand;
    private int     m_nHandleRowIDNumericOnDemand;
    private DPDataI mModifiedCellsOnDemand;

    private DPDataI m_pSelectedRows;
    private DPDataI m_pSelectedRows2;
    private DPDataI m_pSelectedRows3;
    private DPDataI m_pSelectedColumns;
    private DPDataI m_pSelectedCols2;
    private DPDataI m_pSelectedCells;
    private DPDataI m_pSelectedCells2;
    private DPDataI m_pSelectedCells3;
    private DPDataI m_pColPosID;
    private DPDataI m_pColPosID2;
    private DPDataI m_pModifiedCells;

    private DPDataI m_pRowIDNumeric;

    private Grid mTable;

    /**
     * Without a comparator, a TreeMap requires Cell to be Comparable; otherwise put throws
     * ClassCastException. The entries stay sorted by cell.
     */
    private TreeMap<Cell, CellData> m_ModifiedCells = new TreeMap<>();
    /**
     * Lookups rely on Cell's equals and hashCode, so two equal cells share one entry.
     */
    private HashMap<Cell, Integer> m_ErrorCells = new HashMap<>();
    private HashMap<Integer, String> m_HyperLinks = new HashMap<>();

    /**
     * The initial capacity is 3; the map grows as needed when more timers are added.
     */
    private HashMap<Integer, SapGridTimer> m_TimerMap = new HashMap<>(3);

    private HashMap<String, String> m_listAction;

    // action map keys
    public static final String F4Action = "f4Action";
    public static final String F1Action = "f1Action";
    public static final String EnterAction = "enterAction";
    public static final String CtrlEnterAction = "ctrEnterAction";
    public static final String GuiSelectionAction = "guiSelectAction";
    public static final String DeleteAction = "sapGridDeleteAction";
    public static final String SelectRowAction = "sapGridSelectRow";
    public static final String SelectColAction = "sapGridSelectColumn";
    public static final String UndoAction = "sapGridUndoAction";
    public static final String RedoAction = "sapGridRedoAction";

    private SapContextMenu mPopup;
    private boolean mPopupShow;
    private MouseEvent mPendingPopupEvent;
    private int mCtxMenuRecordMode = -1;

    /**
     * These start at 1, not 0; column 0 is the extra column set up in the constructor.
     */
    int m_nCurTopRow = 1;
    int m_nCurLeftColumn = 1;
    int m_nColMergeStart;

    private Box.Filler mToolBarInset;
    private Box.Filler mTitleBarInset;

    Color mBorderLinesColor;

    static final int ErrorTypeError = 0;
    static final int ErrorTypeWarning = 1;
    static final int ErrorTypeInfo = 2;

    // possible values for enter mode m_nEnterKeyMode
    public static final int EnterKeyModeNeutral = 0;
    public static final int EnterKeyModeMoveRight = 1;
    public static final int EnterKeyModeMoveDown = 2;

    /**
     * GuiSelectionAction uses MODE_SELECTION_FREE.
     */
    public static final int MODE_SELECTION_ROWCOLS = 0;
    public static final int MODE_SELECTION_BOXSINGLE = 1;
    public static final int MODE_SELECTION_BOXMULTI = 2;
    public static final int MODE_SELECTION_FREE = 3;

    private int m_nSelectionMode;

    private CState mStateOld;
    private CState mState;

    private static final String strEmptyRowID = "                       0000000000";

    private static final String mStrSymbolPrefix = "@SYMBOL@";

    enum EnSingleClickAction {
        SingleClickActionNone,

        SingleClickActionClick,

        SingleClickActionURL,

        SingleClickActionTotalClick
    }


    private static final int mSymbolPrefixLength = mStrSymbolPrefix.length();

    private static final String mStrToolbar = "Toolbar";
    private static final String mStrCellPrefix = "Cell(";
    private static final String mStrCellPostfix = ")";

    private GuiScriptServiceI mGuiScriptService;
    private GuiScriptEventI mGuiScriptEvent;
    private GuiServiceI mGuiService;

    private Font m_oFontProp;

    UndoManager mUndoManager;

    static final int TitleSizeSmall = 1;
    static final int TitleSizeNormal = 2;
    static final int TitleSizeLarge = 3;
    static final int TitleSizeMedium = 4;

    private SapToolBar mToolBar;

    private JPanel mTitlePane;
    private JLabel mSingleLineTitleLabel;
    private JTextPane mMultiLineTitleLabel;
    private String mTitle;


    public SapGrid() {
        super();

        setOpaque(true);

        initColors();

        // The font must be loaded before the standard style is built further down, because that
        // style takes m_oFontProp as its font.
        createGridFonts();

        Dimension fillerDim = new Dimension(0, 0);

        JPanel tbtlPanel = new JPanel(new BorderLayout());
        tbtlPanel.setOpaque(false);

        JPanel toolbarPane = new JPanel(new BorderLayout());
        toolbarPane.setOpaque(false);
        mToolBar = new SapToolBar(3);
        mToolBar.addSapToolBarListener(this);
        mToolBar.setToolBarWrap(true);
        mToolBarInset = new Box.Filler(fillerDim, fillerDim, fillerDim);
        toolbarPane.add(mToolBarInset, BorderLayout.BEFORE_LINE_BEGINS);
        toolbarPane.add(mToolBar);
        tbtlPanel.add(toolbarPane, BorderLayout.NORTH);

        mTitlePane = new JPanel(new BorderLayout());
        mTitlePane.setOpaque(false);
        mSingleLineTitleLabel = new JLabel();
        mSingleLineTitleLabel.setOpaque(false);
        mTitleBarInset = new Box.Filler(fillerDim, fillerDim, fillerDim);
        mTitlePane.add(mTitleBarInset, BorderLayout.BEFORE_LINE_BEGINS);
        mTitlePane.add(mSingleLineTitleLabel);
        tbtlPanel.add(mTitlePane);

        setLayout(new BorderLayout());
        // Everything below configures mTable, so it has to be created first.
        mTable = new DNDGrid();
        mTable.setBorder(null);
        mTable.setGridStyleFilter(this);
        mTable.setAlignColumns(true);

        GridTransferHandler trHandler = new GridTransferHandler(this);
        mTable.setTransferHandler(trHandler);

        mTable.setCellSelectionEnabled(false);

        mTable.setGridColor(SapGridStyles.getColor((byte) 51));
        mTable.setFocusBackground(SapGridStyles.getColor((byte) 50));
        mTable.setSelectionBackground(SapGridStyles.getColor((byte) 49));

        // A new grid starts read-only.
        setGridReadOnly(true);

        mTable.getModel().addGridModelListener(new SapGridTableModelListener());

        //Register the action
        setupActionMap(mTable.getActionMap());

        //Key-Strokes for the actions
        setupInputMap(mTable.getInputMap());
        // Condition 1 is Swing's WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the same keys also work
        // while a component inside the grid holds the focus.
        setupInputMap(mTable.getInputMap(1));

        // init information for the extra columns, like fixed columns, selected column column
        mTable.setColWidth(0, 0, 23, false);

        // Column 0 is the extra column sized above, and it stays pinned at the front.
        mTable.setColumnMovable(0, false);

        //Register our control types to the grid.
        mTable.registerCellControl(7, new HeaderGridCell());
        mTable.registerCellControl(10, new StaticGridCell());
        mTable.registerCellControl(42, new DropDownGridCell());
        mTable.registerCellControl(18, new CheckBoxGridCell());
        mTable.registerCellControl(33, new RadioButtonGridCell());
        mTable.registerCellControl(40, new PushButtonGridCell());

        // The control bytes must match the IDs registered above: 7 is HeaderGridCell for both
        // headers, and 10 below is StaticGridCell for ordinary cells.
        mTable.getRowHeaderStyle().setControl((byte) 7);
        mTable.getColHeaderStyle().setControl((byte) 7);

        GridCellStyle standardStyle = mTable.getStandardStyle();
        standardStyle.setFont(m_oFontProp);
        standardStyle.setControl((byte) 10);

        standardStyle.setBackgroundColor(SapGridStyles.getColor((byte) 5));
        standardStyle.setTextColor(SapGridStyles.getColor((byte) 4));

        // One listener receives both selection changes and current-cell moves.
        TableSelectionListener sl = new TableSelectionListener();
        mTable.getSapGridSelectionModel().addGridSelecitonListener(sl);
        mTable.addSapGridTableCurrentCellListener(sl);
        mTable.addGridCellListener(this);
        mTable.addGridColumnListener(this);
        mTable.setGridMouseFilter(new SapGridMouseFilter());

        Color bckgrnd = SapGridStyles.getColor((byte) 54);

        putClientProperty("DoNotFrog", Boolean.TRUE);
        setOpaque(true);
        setBackground(bckgrnd);

        // Table draws the background with gridbackground color, so make things transparent
        mTable.setOpaque(false);
        mTable.setGridBackground(bckgrnd);

        mBorderLinesColor = SapGridStyles.getColor((byte) 51);
        // The title pane gets the bottom line with 5/0/4/2 padding inside it. The toolbar pane
        // gets only the line.
        Border insets = BorderFactory.createEmptyBorder(5, 0, 4, 2);
        Border matte = BorderFactory.createMatteBorder(0, 0, 1, 0, mBorderLinesColor);
        Border composite = BorderFactory.createCompoundBorder(matte, insets);
        toolbarPane.setBorder(matte);
        mTitlePane.setBorder(composite);

        JPanel llCorner = new JPanel();
        llCorner.setOpaque(false);
        // The corner and both scroll bars draw their line on the side facing the table, in the
        // same color, so together they close the frame.
        llCorner.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, mBorderLinesColor));
        mTable.setCorner("LOWER_LEADING_CORNER", llCorner);

        mTable.getHorizontalScrollBar().setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, mBorderLinesColor));
        mTable.getVerticalScrollBar().setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, mBorderLinesColor));

        mTable.getVerticalScrollBar().addAdjustmentListener(this);
        mTable.getHorizontalScrollBar().addAdjustmentListener(this);
        mTable.addComponentListener(new SapGridTableComponentListener());

        // This replaces the null border set earlier: one pixel on top, bottom and right, and none
        // on the left.
        mTable.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 1));

        add(tbtlPanel, BorderLayout.NORTH);
        add(mTable);

        setBorder(BorderFactory.createLineBorder(mBorderLinesColor));

        Icon sapGuiImage = SapGridStyles.getIcon("@00@");
        m_nSAPGUIImageHeight = sapGuiImage.getIconHeight();

        // drag-and-drop support
        mTable.setDragEnabled(false);

        adjustRowHeight();

        setTitle("");

        // The manager is registered before undo is enabled, so edits from the first one on are
        // collected in mUndoManager.
        mUndoManager = new UndoManager();
        mTable.addUndoableEditListener(mUndoManager);
        mTable.setUndoEnabled(true);

        // The old and current states start as two separate, fresh objects.
        mStateOld = new CState();
        mState = new CState();
    }

    /**
     * Every Ctrl binding has a Meta twin so that the Command key works on a Mac. Ctrl+Shift+Z and
     * Meta+Shift+Z go to RedoAction.
     */
    private void setupInputMap(InputMap inputMap) {
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), F4Action);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), DeleteAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), F1Action);

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), EnterAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK), CtrlEnterAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.META_DOWN_MASK), CtrlEnterAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK), GuiSelectionAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.META_DOWN_MASK), GuiSelectionAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.SHIFT_DOWN_MASK), SelectRowAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK), SelectColAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK), UndoAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.META_DOWN_MASK), UndoAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), RedoAction);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.META_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), RedoAction);
    }

    /**
     * The keys here must be the same strings that setupInputMap binds. A key bound there with no
     * action here does nothing.
     */
    private void setupActionMap(ActionMap actionMap) {
        actionMap.put(F4Action, new F4Action());
        actionMap.put(F1Action, new F1Action());
        actionMap.put(EnterAction, new EnterAction(false));
        actionMap.put(CtrlEnterAction, new EnterAction(true));
        actionMap.put(GuiSelectionAction, new GuiSelectionAction());
        actionMap.put(DeleteAction, new DeleteAction());
        // Shift+Space selects the row, so the second flag is the row flag. Ctrl+Space below passes
        // (true, false) to select the column.
        actionMap.put(SelectRowAction, new SpaceAction(false, true));
        actionMap.put(SelectColAction, new SpaceAction(true, false));
        actionMap.put(UndoAction, new UndoAction());
        actionMap.put(RedoAction, new RedoAction());
    }

    private void createGridFonts() {
            m_oFontProp = FontInfo.getFont("propFont");
    }

    private void initColors() {
        SapGridStyles.updateColors(mTable);
    }

    class F4Action extends AbstractAction {
        public F4Action() {
            super();
            putValue(Action.SMALL_ICON, SapGridStyles.getIcon(361));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // This is a fresh style for each key press. composeStyleRowCol fills in the effective
            // style of the current cell, so no earlier result leaks in.
            GridCellStyle oStyle = new GridCellStyle();
            mTable.composeStyleRowCol(mTable.getCurrentCellRow(), mTable.getCurrentCellCol(), oStyle);
            // F4 fires only when the cell's composed integer user attribute 37 is above zero. A
            // zero or negative value makes the key do nothing.
            if (oStyle.getIntUserAttribute((byte) 37) > 0) {
                fireF4();
            }
        }
    }

    class F1Action extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            fireF1();
        }
    }

    class DeleteAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            handleDelete();
        }
    }

    class UndoAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            undo();
        }
    }

    class RedoAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // redo is not supported
        }
    }

    /**
     * This switches to free selection, marks GUI selection mode as active and starts from an empty
     * selection.
     */
    class GuiSelectionAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            m_bGUISelectionModeActive = true;
            internalSetSelectionMode(MODE_SELECTION_FREE);
            clearSelection();
        }
    }

    /**
     * On every resize this relays out the parts, hands the single-column auto-resize the width
     * inside the insets, and sets m_bSendColPosID.
     */
    class SapGridTableComponentListener extends ComponentAdapter {
        @Override
        public void componentResized(ComponentEvent e) {
            arrangeWindows();
            Insets ins = mTable.getInsets();
            // The usable width excludes the borders. For example, a width of 500 with a left inset
            // of 0 and a right inset of 1 gives 499.
            doSingleColAutoResize(mTable.getWidth() - ins.left - ins.right);
            m_bSendColPosID = true;
        }
    }

    /**
     * This is a Swing Timer, so its listener runs on the event dispatch thread. The only addition
     * is the ID.
     */
    class SapGridTimer extends Timer {
        private int id;

        public SapGridTimer(int id, int delay, ActionListener listener) {
            super(delay, listener);
            this.id = id;
        }

        public int getID() {
            return id;
        }
    }
}
