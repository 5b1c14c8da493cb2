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
import com.sap.components.controls.advancedGrid.data.TotalLineInfo;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.util.Collection;
import javax.swing.JScrollPane;
import com.sap.components.controls.advancedGrid.data.CellTableLine;
import com.sap.components.controls.advancedGrid.data.CellTableLine2;
import com.sap.components.controls.advancedGrid.data.DataConstants;
import com.sap.components.controls.advancedGrid.data.DataTableLine;
import com.sap.components.controls.advancedGrid.data.DropDownItem;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSet;
import java.io.IOException;
import java.util.Arrays;
import javax.swing.DefaultComboBoxModel;
import com.sap.components.controls.advancedGrid.data.InfoTableLine;
import com.sap.components.controls.advancedGrid.data.RowColumnTableLine;
import com.sap.platin.base.control.grid.Utils;
import com.sap.componentServices.browser.Browser;
import com.sap.components.controls.advancedGrid.data.ColIDToPosTableLine;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.ApplicationPermission;
import com.sap.platin.r3.cet.GuiCtlMgr;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import javax.security.auth.Subject;
import javax.swing.SwingUtilities;
import com.sap.components.controls.advancedGrid.data.ColIDToPosTableLine2;
import com.sap.components.controls.advancedGrid.data.ErrorCell;
import com.sap.components.controls.advancedGrid.data.HyperLink2;
import com.sap.components.controls.advancedGrid.data.ModifiedCellsLine;
import com.sap.components.controls.advancedGrid.data.RowColID;
import com.sap.components.controls.advancedGrid.data.RowColumnTableLineRange;
import com.sap.guiservices.dataprovider.GuiRowSetOnDemand;
import com.sap.components.util.WrapperInfo;
import com.sap.platin.base.control.grid.GridSelectionModel;
import com.sap.platin.trace.T;
import javax.swing.SwingConstants;
import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.StringTokenizer;
import com.sap.components.controls.toolBar.DropDownClickedEvent;
import com.sap.components.controls.toolBar.FunctionSelectedEvent;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import java.awt.Component;
import java.util.Iterator;
import javax.swing.JCheckBox;
import javax.swing.event.PopupMenuEvent;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.platin.base.util.GuiCollection;
import java.util.List;
import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.GridModel;
import com.sap.platin.base.control.grid.GridModelEvent;
import com.sap.platin.base.control.grid.GridModelListener;
import com.sap.platin.base.control.grid.GridSelectionEvent;
import com.sap.platin.base.control.grid.GridSelectionListener;
import com.sap.platin.base.control.grid.SapGridTableCurrentCellListener;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import com.sap.componentServices.dragdrop.SapDragDropComponentI;
import com.sap.guiservices.GuiControlStateI;
import com.sap.guiservices.GuiCtxMenuI;
import com.sap.plaf.synth.NovaFocusPaintI;
import com.sap.platin.base.control.grid.GridTableView;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.dnd.DragGestureEvent;
import java.util.EventObject;
import java.awt.font.TextAttribute;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Swing panel around a Grid that exchanges cell data, selections and drop-down lists with data
 * providers, each setter reading a provider and each getter refilling its stored provider from the
 * grid.
 * <p>
 ****************************************************************************
 * The SapGrid class implements the grid control, displaying its data
 * in a {@link Grid}.
 * ****************************************************************************
 * <p>
 * Each instance takes the next value of the shared counter in mID, which tags its trace lines so
 * output from several grids can be told apart.
 * <p>
 * A panel around a Grid that turns grid, toolbar and context-menu activity into SapGridEvents for
 * SapGridListeners. Most user actions carry a script entry. Methods ending in S take row numbers
 * one lower than their unsuffixed counterparts.
 * <p>
 * Swing panel that hosts the native Grid and its toolbar. Row 0 of mTable is a hidden title row
 * holding column headers, so script-facing row numbers are one lower than table rows. Most work is
 * handed to safeRunWait or safeRunLater rather than done on the calling thread.
 */
public class SapGrid extends JPanel
        implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener, GuiScriptServiceUserI,
        SapContextMenuListener, GuiGenericPropertiesI, ActionListener, AdjustmentListener, GridCellListener,
        GridColumnListener, GridStyleFilter, GuiDumpStateI {

    private static final long serialVersionUID = -1242157100173726280L;

    private static int VERSION = 2;

    private static int mIDUnique = 0;
    /**
     * Each instance takes the next value of the shared counter, so trace lines from several grids
     * can be told apart by this number.
     */
    private int mID = ++mIDUnique;


    ///////////////////////////////////////////////////////////////////////////
    /**
     * The combo box models of all drop down fields, keyed by their handle
     */
    private Hashtable<Integer, ComboBoxModel> mDropDownItems = null;
    private Vector<SapGridListener> mSapGridListeners = new Vector<SapGridListener>();

    /**
     * Row drag and drop is off by default; column drag, including frozen columns, is on.
     */
    private boolean m_bDragDropRows = false;
    private boolean m_bDragDropCols = true;
    private boolean m_bDragDropFixedRows = false;
    private boolean m_bDragDropFixedCols = true;

    private boolean m_bAutoRedraw;

  /**
   * Timer delays are in milliseconds.
   */
  private int m_nDelayTimeMovedCurrentCellEvent = 1500;     //determines when the currentCellMoved event is fired into the server
  private int m_nDelayTimeChangedSelectionEvent = 1500;     //determines when the changedSelection event is fired into the server
    private int m_nUpdateMergeTimer = 150;
    private int m_nRequestDataTimer = 150;

    private char chSignNegative = '-';

    private boolean m_bRowResize;
    private boolean m_bColResize;

    private boolean m_bHScrollBar;
    private boolean m_bVScrollBar;
    
    
    /** Total Expander States */
    private boolean m_bTotalLinesAbove = false;
	private int mDragDropID; // Row Dnd number
	private int mDragDropIDCells; // Cell number 

    private int m_nColException;

    private int m_nMaxColLevel;

	/**
	 * While this is non-zero, leftColChanged still starts the merge timer but does not fire the
	 * horizontal scroll event. topRowChanged does not check it.
	 */
	private volatile int m_bIgnoreScrollEvents;
	// Maps for conversion between column IDs/positions and row IDs/positions
	private HashMap<ColID, Integer> m_mapColIDToPos = new HashMap<ColID, Integer>();
	
	// maps numeric row IDs to row positions
	private HashMap<RowID, Integer> m_mapRowIDToPos = new HashMap<RowID, Integer>();
    /**
     * Reset to 0 together with the ID-to-position maps on every load.
     */
    private int m_nRowLastFound;

    private int m_nEnterKeyMode;

  boolean m_bSendColPosID;       //If columns moved, this is true and we have to find out the ColIDs
  boolean m_bSendSelectedCols;   //One or more columns are selected
  boolean m_bSendSelectedRows;   //One or more rows are selected
    /**
     * Set on every data table load.
     */
    boolean m_bSendModifiedCells;    // should we send the data at the next opportunity
    boolean m_bFireInsertDelete = true;
    boolean m_bFireMove = true;
  boolean mFireMove = true;      //if false, no move event is fired when columns are moved

 
    /**
     * The clipboard is active until it is switched off.
     */
    boolean         m_bClipboardActive = true;
	// Set while insertGridRow is running
	boolean m_bRowInsertActive;

    /** Are total expanders visible and active in this grid */
    boolean m_bTotalExpanders = true;

    /**
     * Should we change the width of a single column automatically, if the control is resized?
     * If yes, then the first column maintains its width while the second is changed.
     * @see #doSingleColAutoResize(int)
     */
    boolean m_bSingleColAutoResize = true;
    boolean m_bRelativeColWidthsActive;


    /** Is deletion of rows allowed for this grid?*/
    boolean m_bRowDeleteAllowed = true;

    /** Is insertion of rows allowed for this grid?*/
    boolean m_bRowInsertAllowed = true;

	// Set when a modified event is still to be fired
	boolean m_bModifiedEventPending;
    boolean m_bButtonsInGrid;
    boolean m_bUndoActive;
    
    /** Should undo be available?*/
    boolean m_bUndoAvailable = true;
    
    /**
     * Flag telling whether the rows in this grid were moved
     */
    boolean m_bRowsMoved = false;
    boolean localOperationLock;
    boolean m_bTokenAtServer;

	boolean m_bScrolling = false;

	// this flag means local D&D is enabled
	boolean m_bLocalDragDrop = false;
    boolean m_bInteractiveColResizeSinceLastCallToSetInfoTable;
  boolean m_bGUISelectionModeActive; //is true during the mouse button is pressed after the GuiSelectAction is
  // invoked
  boolean m_bOptimizeColsOnDblClickHeader = true;
    boolean m_bLocalDragEnabled = true;
  boolean m_bColumnsMoved;   //is set true in the columnsMoved callback

    boolean m_bDropAcceptFiles;
    String m_strDroppedFiles;

	/**
	 * These are set while the view moves during a drag and cleared on release after the merge
	 * timer is considered.
	 */
	private boolean m_bTopRowShift = false;
	private boolean m_bLeftColShift = false;
    private int m_nHighestRowID; // Highest numeric row ID seen so far
   
   /**
    * Row IDs above this value belong to rows inserted locally.
    */
   private int m_nHighestRowIDLastSet = 0;

    private int m_nSAPGUIImageHeight;

	private HashMap<Integer, Boolean>   m_mapOptimizeCol         = new HashMap<Integer, Boolean>();
	private HashMap<Integer, Integer>   m_mapOptimizeColWidth    = new HashMap<Integer, Integer>();
    
    // Maps column IDs to their data type characters
    private HashMap<String,Character>	   m_ColumnDatatype       = new HashMap<String,Character>();

   // color infos by color style
   private HashMap<Integer, String> m_ColorInfos = new HashMap<Integer, String>();

    /**
     * Read by getSymbolInfo, which returns null for an unknown symbol.
     */
    private HashMap<String,String>	   		mSymbolInfos		  = new HashMap<String,String>();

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
  private static int ID_TIMER_UPDATE_MERGE = 4;       //update merge cell info
    private static int ID_TIMER_REQUEST_DATA = 5;

    /**
     * Timer ID used by setFocusToControl to set the focus to the grid after a delay.
     */
    private static int ID_TIMER_SET_FOCUS = 6;

	/** data provider of the column position to column ID on demand mapping */
	private DPDataI m_dpColPosIDOnDemand;
    /**
     * Define a DP Object that is refreshed on demand when the selected rows
     * data is requested
     */
    private DPDataI m_dpSelectedRowsOnDemand;
    /**
     * Define a DP Object that is refreshed on demand when the selected columns
     * data is requested
     */
    private DPDataI m_pSelectedColsOnDemand;
    private DPDataI m_pRowIDNumericOnDemand;
    /**
     * The handle of the data table that is supplied on demand
     */
    private int m_nHandleDataTableOnDemand;

    /**
     * The data table that is supplied on demand
     */
    private DPDataI m_pR3DataTableOnDemand;
    private int     m_nHandleRowIDNumericOnDemand;
    /**
     * Define a DP Object that is refreshed on demand when the cell data is
     * requested
     */
    private DPDataI mModifiedCellsOnDemand;

    private DPDataI m_pSelectedRows;
    private DPDataI m_pSelectedRows2;
									// autoincrement
	// Dataprovider Interfaces Begin
	private DPDataI m_pSelectedRows3;
    private DPDataI m_pSelectedColumns;
    /**
     * Define a DataProviderBase Object for the InputOutputTable to be returned for
     * method @ref getSelectedCols2
     */
    private DPDataI m_pSelectedCols2; // fake internal version of the selected cols that are returned by get always
    private DPDataI m_pSelectedCells; // old pre property version of the selected cells tab
    /**
     * Define a DataProvider Object for the InputOutputTable to be returned for
     * method getSelectedCells2
     */
    private DPDataI m_pSelectedCells2; // fake internal version of the selected cells that are returned on a get.
    private DPDataI m_pSelectedCells3;
    private DPDataI m_pColPosID;
    private DPDataI m_pColPosID2;
    private DPDataI m_pModifiedCells;

    private DPDataI m_pRowIDNumeric;

    /** the internal GUI grid component */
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
    private HashMap<Integer,String> m_HyperLinks = new HashMap<Integer,String>();  // Map of hyperlinks

    /**
     * The initial capacity is 3; the map grows as needed when more timers are added.
     */
    private HashMap<Integer, SapGridTimer> m_TimerMap = new HashMap<>(3);
	/**
	 * Stays null until the first setAction call creates it.
	 */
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

        /** Context menu popup */
        private SapContextMenu mPopup;
    
    /**
     * Set when a context menu has been prepared for showing
     */
    private boolean mPopupShow;    
    
    /**
     * The mouse event of a pending context menu request, or null
     */
    private MouseEvent mPendingPopupEvent;
    /**
     * -1 means no record mode has been set.
     */
    private int mCtxMenuRecordMode = -1; // record mode for the context menu

	/**
	 * These cache the last top row and left column that were reported. They start at 1 because row
	 * and column 0 are headers.
	 */
	int m_nCurTopRow = 1;
    int m_nCurLeftColumn = 1;
	/**
	 * Every cell write shown here resets this to 0 just before internalSetCellData.
	 */
	int m_nColMergeStart;
    
    /** Left inset of the tool bar, sized to the row header width */
    private Box.Filler mToolBarInset;
    /** Left inset of the title bar, sized like the tool bar inset */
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

    /** Internal value of the selection mode {@link #getSelectionMode()} */
    private int m_nSelectionMode;

    private CState mStateOld;
    private CState mState;

    private static final String strEmptyRowID = "                       0000000000";

    private static final String mStrSymbolPrefix = "@SYMBOL@";
    /**
     * isCellHotspot relies on SingleClickActionNone meaning that a click does nothing.
     */
    enum EnSingleClickAction { SingleClickActionNone, SingleClickActionClick, SingleClickActionURL, SingleClickActionTotalClick }

    // prefix that indicates a symbol in a cellstring
    private static final int        mSymbolPrefixLength = "@SYMBOL@".length();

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

	/**
	 * The grid's toolbar.
	 */
	private SapToolBar mToolBar;
        
        /** Panel used for title label. */
        private JPanel mTitlePane;

        /**
         * Label for showing the title. Only use this if we have only one line
         * in the title.
         */
        private JLabel mSingleLineTitleLabel;

        /**
         * Text pane for showing the title. Only use this if we have several lines
         * in the title. This is to enable multi-line text.
         */
        private JTextPane mMultiLineTitleLabel;

        /** Text of the title */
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

        mTable.setGridColor(SapGridStyles.getColor(SapGridStyles.crfGridLines));
        mTable.setFocusBackground(SapGridStyles.getColor(SapGridStyles.crfFocusCell));
        mTable.setSelectionBackground(SapGridStyles.getColor(SapGridStyles.crfSelectedCell));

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

        standardStyle.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackNormal));
        standardStyle.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextNormal));

        // One listener receives both selection changes and current-cell moves.
        TableSelectionListener sl = new TableSelectionListener();
        mTable.getSapGridSelectionModel().addGridSelecitonListener(sl);
        mTable.addSapGridTableCurrentCellListener(sl);
        mTable.addGridCellListener(this);
        mTable.addGridColumnListener(this);
        mTable.setGridMouseFilter(new SapGridMouseFilter());

        Color bckgrnd = SapGridStyles.getColor(SapGridStyles.crfHeader);

        putClientProperty("DoNotFrog", Boolean.TRUE);
        setOpaque(true);
        setBackground(bckgrnd);

        // Table draws the background with gridbackground color, so make things transparent
        mTable.setOpaque(false);
        mTable.setGridBackground(bckgrnd);

        mBorderLinesColor = SapGridStyles.getColor(SapGridStyles.crfGridLines);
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
            putValue(Action.SMALL_ICON, SapGridStyles.getIcon(SapGridStyles.ICON_F4));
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
    public void actionPerformed(ActionEvent e) {
      fireF1();
    }
  } // End of F1Action

  /**
   * Handles the delete key.
   */
  class DeleteAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
      handleDelete();
    }
  } // End of DeleteAction


  /**
   * handles the undo action
   */
  class UndoAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
      undo();
    }
  } // End of UndoAction

  /**
   * handles the redo action (does nothing)
   */
  class RedoAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
    }
  } // End of RedoAction

  class GuiSelectionAction extends AbstractAction {

    /**
     * Invoked by performing the GUI Selection Function
     */
    public void actionPerformed(ActionEvent e) {
      // Selection mode 3 is temporary. SapGridMouseFilter.mouseReleased restores m_nSelectionMode
      // when button 1 is released.
      m_bGUISelectionModeActive = true;
      internalSetSelectionMode(3);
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

	// ====================================Function prepareGridStyle
	/**
	 * Prepares styles e.g for placing the mouse over a colored cell. The cell gets a tool-tip.
	 */
	public void prepareGridStyle(int nRow, int nCol, GridCellStyle style) {
		// Tooltip By Color ---------------------------------------------------
		String strTooltip = style.getStringUserAttribute((byte) 52);
		// With no existing text, the color text is used and may be null. For symbol-font cells the
		// symbol info then replaces it, even when no symbol info exists.
		if(strTooltip.length() == 0) {
			style.setUserAttribute((byte) 52, m_ColorInfos.get(style.getIntUserAttribute((byte) 41)));
			if(style.isFontSymbol()) {
				String cellValue = style.getValue();
				strTooltip = mSymbolInfos.get(cellValue);
				style.setUserAttribute((byte) 52, strTooltip);
			}
		} else {
			// Existing text gets the color text appended, for example "Net" and "Overdue" give
			// "Net - Overdue". Without color text, the existing text is kept unchanged.
			String strColorText = m_ColorInfos.get(style.getIntUserAttribute((byte) 41));
			if(strColorText != null) {
				strTooltip = strTooltip + " - ";
				strTooltip = strTooltip + strColorText;
				style.setUserAttribute((byte) 52, strTooltip);
			}
		}

		// Column 0 is the row header and keeps its borders.
		if(nCol != 0) { // Not row headers 
			// Suppress right border in Total lines ------------------------
			int nTotalLineLevel = 0;
			// tlInfo is used without a null check, so getTotalLineInfo must return an object for
			// every row passed here.
			TotalLineInfo tlInfo = getTotalLineInfo(getRowID(nRow));
			int nColCount = mTable.getColumnCount();
			if((tlInfo.nLevel > 0) && (nCol < nColCount)) {
				boolean bRemoveRightBorder = true;
				int nColLevel = mTable.getStyleRowColDirect(0, nCol).getIntUserAttribute((byte) 12);
				int nColLevelRight = 0;
				if(nCol < nColCount) {
					nColLevelRight = mTable.getStyleRowColDirect(0, nCol + 1).getIntUserAttribute((byte) 12);
				}
				if(nColLevel > 0 && nColLevel < nTotalLineLevel) {
					bRemoveRightBorder = false;
				}
				if(nColLevelRight > 0 && nColLevelRight < nTotalLineLevel) {
					bRemoveRightBorder = false;
				}
				if(bRemoveRightBorder == true) {
					style.setBorderVisible(4, false);
				}
			}
			// Suppress right border in sum-ranges
			if((tlInfo.bEndTotal == true) && (nCol != nColCount)) {
				style.setBorderVisible(4, false);
			}
		}
		// The left border is drawn on column 1 when columns are frozen, otherwise on the current
		// left column, so the leftmost visible cell is always edged.
		if(mTable.getFrozenCols() > 0) {
			if(nCol == 1) {
				style.setBorderVisible(2, true);
			}
		} else {
			if(nCol == mTable.getLeftCol()) {
				style.setBorderVisible(2, true);
			}
		}
		// Editable Background ------------------------------------------------
		if((nRow > 0) && (nCol > 0)) 
			if(!mTable.isReadOnly()) 
				if(!isTotalLine(nRow) == true) {
					// Colored editable cells keep their color and are only flagged through
					// attribute 48 for the border set further down. Other editable cells get a
					// background by enabled state.
					if(style.getIntUserAttribute((byte) 41) > 0) {
						if(!style.isReadOnly()) {
							style.setUserAttribute((byte) 48, 1);
						}
					} else {
						if(style.isEnabled()) {
							style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackEditField));
						} else {
							style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackEditFieldReadOnly));
						}
					}
				}
		// Horizontal grid-lines ---------------------------------------------
		if(style.getIntUserAttribute((byte) 47) > 0) {
			if(isGridReadOnly() == true) {
				style.setBorderVisible(3, false);
			} else {
				if(isHorizontalGridLines() == true) {
					style.setBorderVisible(3, true);
				}
			}
		}
		// LightGray Background ---------------------------------------------
		if(style.getBackgroundColor() == mTable.getStandardStyle().getBackgroundColor()) {
			if((style.getIntUserAttribute((byte) 43) > 0)) 
				if((mTable.isCurrentCell(nRow, nCol) == false)) {
					if(style.isReadOnly() == true) {
						style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntNormal));
						style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntTotal));
					}
				}
		}
		// Links (Hotspots) ------------------------------------------------
		if((style.getIntUserAttribute((byte) 39) > 0) || (style.getIntUserAttribute((byte) 45) > 0)) {
			style.setFontUnderlined(true);
		}
		// Right alignment of negative values ------------------------------------
		if(nRow != 0) {
			// Values without the trailing sign get a trailing space so they line up with negative
			// ones. "12.50" becomes "12.50 " to align with "3.00-". Empty or null values are left
			// as they are.
			if((style.getIntUserAttribute((byte) 6) & SapGridStyles.kColStyleSignedKeyfigure) > 0) {
				String text = style.getValue();
				if((text != null) && (text.length() > 0) && (text.charAt(text.length() - 1) != chSignNegative)) {
					text = text + " ";
					style.setValue(text);
				}
			}
		}
		// Control column -----------------------------------------------------
		if(style.getControl() == 10) {
			int dtAlignText      = style.getHorizontalAlignment();
			int dtAlignExpander  = style.getIntUserAttribute((byte) 19);
			int nExpanderID      = style.getIntUserAttribute((byte) 16);
			int nTotalSigns      = style.getIntUserAttribute((byte) 11);
			// Margins for +/- icons ------------------------------------------
			//TODO: what about overlaps from dtAlignText and dtAlignExpander?
			if(nExpanderID > 0) {
				// A margin the width of the expander icon is reserved on the side given by the expander
				// alignment. Other alignment values reserve nothing.
				int iconWidth = SapGridStyles.getIcon(SapGridStyles.ICON_TOTAL_ABOVE_EXPANDED).getIconWidth();
				if(dtAlignExpander == 4) {
					style.setCellMargin(4, iconWidth);
				} else if(dtAlignExpander == 2) {
					style.setCellMargin(2, iconWidth);
				}
			}
			// Sum signs (<SUM><XX><XX>) --------------------------------------
			if(nTotalSigns > 0) {
				// Only the row height matters for the sign area. Only the width of the result is
				// used.
				Rectangle cellRect = new Rectangle(0, 0, 0, mTable.getRowHeight(nRow));
				Rectangle totalSignArea = SapGridStyles.getTotalSignRect(cellRect, nTotalSigns, dtAlignText);
				int totalWidth = totalSignArea.width;

				// The sign margin goes on the side opposite the text when the alignment is 2.
				if(dtAlignText == 2) {
					style.setCellMargin(4, totalWidth);
				} else {
					style.setCellMargin(2, totalWidth);
				}
			}
		}
		// Error Handling -------------------------------------------------------------------
		int nType = getErrorCellType(nRow, nCol);
		boolean bErrorCell = false;
		boolean bSelected = mTable.isCellSelected(nRow, nCol);
		// A negative type means no error. An error cell does not get the editable border below.
		if(nType >= 0) {
			// Mark Error cell
			SapGridStyles.setErrorCellAttributes(nType, style, mTable.isCurrentCell(nRow, nCol));
			bErrorCell = true;
		}
		// Mark editable cell by border
		int nMarkEditable = style.getIntUserAttribute((byte) 48);
		// Selected cells keep their selection look, so they get no editable border.
		if((nMarkEditable > 0) && (bErrorCell == false) && !bSelected) {
			Color br = SapGridStyles.getColor(SapGridStyles.crfBackEditField);
			style.setBorderColor(1, br);
			style.setBorderColor(3, br);
		}
		// value + total lines
		int nSpecialBackground = style.getIntUserAttribute((byte) 15);
		// Special total styling applies only in a read-only grid and to unselected cells. Value 1
		// also colors border 1.
		if((nSpecialBackground > 0) && !bSelected) {
			if(isGridReadOnly() == true) {
				// Mark sum level cells
				Color brTotal = SapGridStyles.getColor(SapGridStyles.crfBackTotal);
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntKey));
				style.setBorderColor(2, brTotal);
				style.setBorderColor(4, brTotal);
				if(nSpecialBackground == 1) {
					style.setBorderColor(1, brTotal);
				}
				if(isTotalLinesAbove() == true) {
					// Border 3 is colored only when it is not already visible.
					if(!style.isBorderVisible(3)) {
						style.setBorderColor(3, brTotal);
					}
				}
			}
		}
	}

	/**
	 * Nothing is compared while the scrollbar is still being dragged. Only the final value
	 * triggers leftColChanged or topRowChanged, so a drag sends one scroll event, not one per
	 * step.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		m_bScrolling = e.getValueIsAdjusting();
		if(!m_bScrolling) {
			{
				int leftCol = mTable.getLeftCol();
				int topRow = mTable.getTopRow();

				if(leftCol != m_nCurLeftColumn) {
					m_nCurLeftColumn = leftCol;
					leftColChanged();
				} else if(m_bLeftColShift) {
					startTimerUpdateMerge();
				}
				m_bLeftColShift = false;
				if(topRow != m_nCurTopRow) {
					m_nCurTopRow = topRow;
					topRowChanged();
				} else if(m_bTopRowShift) {
					startTimerUpdateMerge();
				}
				m_bTopRowShift = false;
			}
		}		
		// This runs after the reset above. A position change seen during a drag is remembered
		// until release, so a drag from top row 1 to 40 and back to 1 still restarts the merge
		// timer, although topRow equals m_nCurTopRow at the end.
		if(!m_bTopRowShift && m_nCurTopRow != mTable.getTopRow())
			m_bTopRowShift = true;

		if(!m_bLeftColShift && m_nCurLeftColumn != mTable.getLeftCol())	
			m_bLeftColShift = true;
	}

	// Timer handling --------------------------------------------------------------------
	synchronized public void setTimer(int id, int delay) {
		SapGridTimer timer = m_TimerMap.get(id);
		if(timer == null) {
			timer = new SapGridTimer(id, delay, this);
			timer.setRepeats(false);
			m_TimerMap.put(id, timer);
		}
		timer.setInitialDelay(delay);
		timer.restart();
	}

	/**
	 * The timer is only stopped and stays in the map for reuse. An unknown id does nothing.
	 */
	synchronized public void killTimer(int id) {
		SapGridTimer timer = m_TimerMap.get(id);
		if(timer != null) {
			timer.stop();
		}
	}

	/**
	 * Timers stay in the map, so a later setTimer for the same id reuses them.
	 */
	synchronized public void killAllTimers() {
		if(isTraceOn() == true)
			traceOutput(methodTrace("killAllTimers"));
		Collection<SapGridTimer> values = m_TimerMap.values();
		for (SapGridTimer timer : values) {
			timer.stop();
		}
	}

	synchronized public void killEventTimers() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].killEventTimers()");
		killTimer(ID_TIMER_MOVED_CURRENT_CELL);
		killTimer(ID_TIMER_CHANGED_SELECTION);
	}

	public void startTimerUpdateMerge() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].startTimerUpdateMerge()");
		killTimer(ID_TIMER_UPDATE_MERGE);
		setTimer(ID_TIMER_UPDATE_MERGE, m_nUpdateMergeTimer);
	}

	public void startTimerRequestData() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].startTimerRequestData");
		killTimer(ID_TIMER_REQUEST_DATA);
		setTimer(ID_TIMER_REQUEST_DATA, m_nRequestDataTimer);
	}

	protected void leftColChanged() {
		startTimerUpdateMerge();
		if(m_bIgnoreScrollEvents == 0) {
			fireHScroll();
		}
	}

	/**
	 * Data is requested before the merge timer is started, and the vertical scroll event is fired
	 * last.
	 */
	protected void topRowChanged() {
		requestData();
		startTimerUpdateMerge();
		fireVScroll();
	}

	public boolean isColResize() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isColResize()");
		return m_bColResize;
	}

	public void setColResize(boolean colResize) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setColResize(" + colResize + ")");
		mTable.setColumnsResizable(colResize);
		m_bColResize = colResize;
	}

	// END of Feature Interfaces -----------------------------------------------------

	// Feature Methods ---------------------------------------------------------------

	// Col Feature Methods -----------------------------------------------------------
	public void deselectCol(String strColID) {
		if(isTraceOn() == true)
			traceOutput(methodTrace("deselectCol", strColID));
		Runnable r = new Runnable() {
			public void run() {
				// init
				int nCol = checkColID(strColID);
				mTable.removeColumnSelectionInterval(nCol, nCol);
				// Pending current-cell and selection timers are cancelled after the programmatic
				// deselect.
				killEventTimers();
			}
		};
		safeRunLater(r);
	}

	public void deselectColumn(String strColID) {
		deselectCol(strColID);
	}

	// Cell Feature Methods -------------------------------------------------------
	public void doubleClickCell(int nRow, String strColID) {
		if(isTraceOn() == true)
			traceOutput(methodTrace("doubleClickCell", nRow, strColID));

		Runnable r = new Runnable() {
			public void run() {
				// init
				int nCol = getColPosFromID(strColID);
				// call Java eventhandling
				RowID oRowID = getRowIDNumericFromPos(nRow);
				// The current cell is set before the event fires, so listeners see the clicked
				// cell as current.
				mTable.setCurrentCell(nRow, nCol);
				fireDoubleClickRowCol(getRowID(nRow), strColID, oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
			}
		};
		safeRunLater(r);
	}

	// IntGrid Feature Methods ---------------------------------------------------
	public void setFirstVisibleColIDNumeric(int col) {
		Runnable r = new Runnable() {
			public void run() {
				if(isTraceOn() == true)
					traceOutput(methodTrace("setFirstVisibleColIDNumeric", col));
				int nCol = getColPosFromIDNumeric(new ColID(col));
				// Columns inside the frozen area are ignored, because only scrollable columns can
				// become the left column.
				if(nCol > mTable.getFrozenCols()) {
					mTable.setLeftCol(nCol);
				}
			}
		};
		safeRunLater(r);
	}

	// Symbol Info handling
	public void setSymbolInfo(String symbol, String strInfo) {
		if(isTraceOn() == true)
			traceOutput(methodTrace("setSymbolInfo", symbol, strInfo));
		mSymbolInfos.put(symbol, strInfo);
	}

	public void clearSymbolInfo() {
		if(isTraceOn() == true)
			traceOutput(methodTrace("clearSymbolInfo"));
		if(mSymbolInfos != null) {
			mSymbolInfos.clear();
		}
	}

	// SapGridDragServiceI Feature ---------------------------------------------
	public int getDragDropID() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getDragDropID()");
		return mDragDropID;
	}

	public void setDragDropID(int dragDropID) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setDragDropID(" + dragDropID + ")");
		mDragDropID = dragDropID;
	}

	public int getDragDropIDCells() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getDragDropIDCells()");
		return mDragDropIDCells;
	}

	public void setDragDropIDCells(int dragDropIDCells) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setDragDropIDCells(" + dragDropIDCells + ")");
		mDragDropIDCells = dragDropIDCells;
	}

	public void enableLocalDragDrop(boolean value) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].enableLocalDragDrop(" + value + ")");
		m_bLocalDragDrop = value;
	}

	private void setRowDragDropID(int nRow, int hDragDrop) {
		// Zero or negative handles leave the row's base style untouched.
		if(hDragDrop > 0) {
			mTable.setBaseRowStyle(new GridCellStyle().setUserAttribute((byte) 13, hDragDrop), nRow);
		}
	}

	public int getEnterKeyMode() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getEnterKeyMode()=" + m_nEnterKeyMode);
		return m_nEnterKeyMode;
	}

	public void setEnterKeyMode(int enterKeyMode) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setEnterKeyMode(" + enterKeyMode + ")");
		m_nEnterKeyMode = enterKeyMode;
	}

	public boolean isGridReadOnly() {
		return mTable.isReadOnly();
	}

	public void setGridReadOnly(boolean value) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setGridReadOnly(" + value + ")");
		mTable.setReadOnly(value);
		// Any edit in progress is ended after the read-only state changes.
		mTable.finishEditing();
		startTimerUpdateMerge();
	}

	public boolean isHScrollBar() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isHScrollBar()");
		return m_bHScrollBar;
	}

	public void setHScrollBar(boolean scrollBar) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setHScrollBar(" + scrollBar + ")");
		m_bHScrollBar = scrollBar;
		// Enabling shows the scrollbar only when needed, not always.
		mTable.setHorizontalScrollBarPolicy(scrollBar ? JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}

	public int getListBoxMode() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getListBoxMode()");
		return getSelectionMode();
	}

	public void setListBoxMode(int listBoxMode) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setListBoxMode(" + listBoxMode + ")");
		setSelectionMode(listBoxMode);
	}

	public boolean isRowResize() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isRowResize()");
		return m_bRowResize;
	}

	public void setRowResize(boolean rowResize) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setRowResize(" + rowResize + ")");
		m_bRowResize = rowResize;
	}

	public void setOptimizeColsOnDblClickHeader(boolean value) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setOptimizeColsOnDblClickHeader(" + value + ")");
		m_bOptimizeColsOnDblClickHeader = value;
	}

	public boolean isTotalLinesAbove() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isTotalLinesAbove()");
		return m_bTotalLinesAbove;
	}

	public void setTotalLinesAbove(boolean totalLinesAbove) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setTotalLinesAbove(" + totalLinesAbove + ")");
		m_bTotalLinesAbove = totalLinesAbove;
	}

	public boolean isVScrollBar() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isVScrollBar()");
		return m_bVScrollBar;
	}

	public void setVScrollBar(boolean scrollBar) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setVScrollBar(" + scrollBar + ")");
		m_bVScrollBar = scrollBar;
		mTable.setVerticalScrollBarPolicy(scrollBar ? JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	}

	public int getFixedRows() {
		// An array lets the runnable hand back a value. The result stays -1 unless run() assigns
		// it.
		final int[] result = {-1};
		safeRunWait(new Runnable() {
			public void run() {
				result[0] = mTable.getFrozenRows();
			}
		});
		if(isTraceOn() == true)
			traceOutput(methodTrace("getFixedRows") + " = " + result[0]);
		return result[0];
	}

	public void setFixedRows(final int fixedRows) {
		Runnable r = new Runnable() {
			public void run() {
				if(isTraceOn() == true)
					traceOutput("SapGrid[" + mID + "].setFixedRows(" + fixedRows + ")");
				// A count above the row count is ignored. Undo is off while freezing, so the
				// change is not recorded as an undo step.
				if(fixedRows <= mTable.getRowCount()) {
					mTable.setUndoEnabled(false);
					mTable.setFrozenRows(fixedRows);
					mTable.setUndoEnabled(true);
				}
			}
		};
		safeRunLater(r);
	}

	// ---------------------------------------------------------------
	// START of Interface implementations
	// SapGridListener interface
	// ---------------------------------------------------------------
	public void addSapGridListener (SapGridListener inSapGridListeners) {
		mSapGridListeners.addElement(inSapGridListeners);
	}

	// ---------------------------------------------------------------
	public void removeSapGridListener (SapGridListener pSapGridListeners) {
		mSapGridListeners.removeElement(pSapGridListeners);
	}

	// ---------------------------------------------------------------
	public DPDataI getToolBarButtonsTable2() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getToolBarButtonsTable2()");
		return null;
	}

	/**
	 * Set column position to column ID mapping allocation.
	 * Ignored while the grid has no columns.
	 * @param inDPDataI int column array with column ID's
	 */
	public void setColPosIDOnDemand(DPDataI inDPDataI) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setColPosIDOnDemand(DPDataI) Handle ID=" + inDPDataI.getHandle());
		// Without columns the provider is not stored, and any earlier one stays in place.
		if(mTable.getColumnCount() == 0) {
			return;
		}
		// store for later use
		m_dpColPosIDOnDemand = inDPDataI;

	}


    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property SelectedRowsOnDemand specifies the handling for the retrieving of the
     * selected rows on demand
     * 
     * @param inDPDataI
     * The @ref of the InfoTable has been filled by the user with the request
     */
    public void setSelectedRowsOnDemand(DPDataI inDPDataI)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setSelectedRowsOnDemand(DPDataI) Handle ID=" + inDPDataI.getHandle());
        }
        // May be a grid with no columns. If so, don't do anything.
        if (mTable.getColumnCount() == 0) {
            return;
        }
        // Stored only when the grid has columns; otherwise an earlier provider stays in place.
        m_dpSelectedRowsOnDemand = inDPDataI;
    }


    public DefaultComboBoxModel getDropDownModel(int inHanldeID)
    {
        if (mDropDownItems != null) {
            // Only DefaultComboBoxModel instances are stored here, so the cast holds. Returns null
            // for a handle with no model or before any items were set.
            return (DefaultComboBoxModel) mDropDownItems.get(new Integer(inHanldeID));
        }
        else {
            return null;
        }
    }

    public void setDropDownItems(DPDataI newValue)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDropDownItemsData Handle ID="
                    + (newValue == null ? "" : newValue.getHandle()));
        }

        if (newValue == null) {
            return;
        }

        // The map is created once and kept across calls, so models from earlier calls remain
        // unless a later call stores the same handle.
        if (mDropDownItems == null) {
            mDropDownItems = new Hashtable<Integer, ComboBoxModel>();
        }
        // Get the rowset of dropdown items
        GuiRowSet rowSet;
        try {
            // Get the dataprovider as a rowset
            rowSet = newValue.getDataAsRowSet();

            int nLineCount = rowSet.getRowCount(); // number of entries
            int nHandle = 0; // the default handle number

            // An empty rowset returns before anything is stored, leaving existing models
            // untouched.
            if (nLineCount == 0) {
                return;
            }
            DropDownItem dropDownItem = new DropDownItem();
            DefaultComboBoxModel cbModel = new DefaultComboBoxModel();

            // go through each row and process the drop down item it holds
            for (int i = 1; i <= nLineCount; i++) {
                if (getDPLine(i, rowSet, dropDownItem)) {
                    // If we have changed handles, put the old (completed) handle in the mapping
                    if (dropDownItem.m_nHandle != nHandle) {
                        // If we have a handle to deal with, then add to the mapping
                        if (nHandle > 0) {
                            mDropDownItems.put(nHandle, cbModel);
                            // Get a new combo model for handling the next list of items.
                            cbModel = new DefaultComboBoxModel();
                        }
                        nHandle = dropDownItem.m_nHandle;
                    }
                    // Add the item text to the model (make sure we have something to add!)
                    String strItem = dropDownItem.m_strText.trim();
                    // Text that is blank after trimming is stored as a single space.
                    strItem = "".equals(strItem) ? " " : strItem;
                    cbModel.addElement(strItem);
                }
            }
            // Add the last handle processed into the list of items for drop downs
            mDropDownItems.put(nHandle, cbModel);
        }
        catch (Exception e) {
            // Handles completed before the failure stay registered; the group being built when it
            // failed is dropped.
            e.printStackTrace();
        }
    }


    public void setModifiedCellsOnDemand(DPDataI inDPDataI)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setModifiedCellsOnDemand(DPDataI) Handle ID=" + inDPDataI.getHandle());
        }
        mModifiedCellsOnDemand = inDPDataI;
    }


    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property DataTable is the compound data table
     * 
     * @param inDPDataI
     * The @ref of the InfoTable has been filled by the user with the request
     */
    public void setDataTableOnDemand(final DPDataI inDPDataI) {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDataTableOnDemand(DPDataI) Handle ID="
                    + (inDPDataI == null ? "" : inDPDataI.getHandle()));
        }
        // May be a grid with no columns. If so, don't do anything.
        if (mTable.getColumnCount() == 0) {
            return;
        }

        // The column check comes first, so a grid without columns ignores any provider, null or
        // not, and keeps the one it had.
        if (inDPDataI == null) {
            return;
        }
        m_pR3DataTableOnDemand = inDPDataI; // Save the DPDataI interface
        // The handle is kept alongside the provider interface.
        m_nHandleDataTableOnDemand = m_pR3DataTableOnDemand.getHandle();
        safeRunWait(new Runnable() {
            public void run()
            {
                int nTableLineCount = 0;
                // Undo is switched off while the row count and current cell are reset, so the
                // reload itself is not recorded as an edit.
                mTable.setUndoEnabled(false);
                // Get the count of the data rows in the DataTable to determine
                // the number of rows we need
                try {
                    nTableLineCount = inDPDataI.getDataAsRowSetOnDemand().getRowCount();

                } catch (GuiDataProviderException e) {
                    e.printStackTrace();
                }

                // A new load discards edits made to the previous contents and the ID-to-position
                // caches, which no longer match the new rows.
                m_ModifiedCells.clear(); // ignore modified cells from previous rows
                m_bSendModifiedCells = true; // this is how we know about input cells

                m_nRowLastFound = 0;
                m_mapRowIDToPos.clear();
                m_mapColIDToPos.clear();

                // With no lines the grid keeps its previous row count and only the current cell
                // moves to 0,0.
                if (nTableLineCount <= 0)
                {
                    mTable.setCurrentCell(0, 0);
                    return; // if no rows in table, just return
                }
                // Each grid row takes one data table line per column plus one extra line, so the
                // row count is the line count divided by columnCount + 1. With 5 columns, 60 lines
                // give 60 / 6 = 10 rows; integer division drops an incomplete trailing row, so 65
                // lines also give 10.
                int nGridRows = nTableLineCount / (mTable.getColumnCount() + 1);
                mTable.setRowCount(nGridRows); // every row is represented by n the table
                if (nGridRows > 0)
                {
                    mTable.setCurrentCell(1, 1);
                    killEventTimers();
                }
                mTable.setUndoEnabled(true);
            }
        });

    }


    public void setSelectedColsOnDemand(DPDataI inDPDataI)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID+ "].setSelectedColsOnDemand(DPDataI) Handle ID=" + inDPDataI.getHandle());
        }
        m_pSelectedColsOnDemand = inDPDataI;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The new property SelectedCells2 of type InputOutputTable specifies the
     * cells that shall be selected.
     * 
     * @param newValue
     * The @ref newValue specifies the selected cells
     */
    public void setSelectedCells2(DPDataI newValue)
    {
        if (isTraceOn()) {
            traceOutput(methodTrace("setSelectedCells2", newValue));
        }
        if (newValue == null) {
            return; // nothing selected, therefore nothing to do
        }
        m_pSelectedCells2 = newValue;

        // Get the row set for the input
        GuiRowSet rowSet;
        try {
            rowSet = m_pSelectedCells2.getDataAsRowSet();
        }
        catch (GuiDataProviderException e) {
            e.printStackTrace();
            return;
        }
        final int nLineCount = rowSet.getRowCount();
        // The old selection is cleared before the empty check, so an empty table still deselects
        // everything.
        clearSelection(); // clear existing selection before setting a subset again
        if (nLineCount <= 0) {
            return;
        }

        safeRunWait(new Runnable() {
            public void run()
            {
                CellTableLine2 pCellTableLine2 = new CellTableLine2();
                for (int i = 1; i <= nLineCount; i++)
                {
                    if (!getDPLine(i, rowSet, pCellTableLine2))
                    {
                        // Ignore, if read operation failed
                    }
                    // Get column number
                    String strColID = new String(pCellTableLine2.m_strCol, 0, DataConstants.rowColIDLength).trim();
                    int nCol = getColPosFromID(strColID);
                    // Determine the proper number of rows
                    if (pCellTableLine2.m_nRowTo == 0) {
                        pCellTableLine2.m_nRowTo = pCellTableLine2.m_nRowFrom;
                    }
                    // Add the selection interval
                    mTable.addSelectionInterval(pCellTableLine2.m_nRowFrom,
                            nCol,
                            pCellTableLine2.m_nRowTo,
                            nCol);
                }
            }
        });
    }

    /**
     * The new property SelectedCells2 of type InputOutputTable specifies the
     * cells that shall be selected.
     * 
     * @return The @ref of the InputOutputTable
     */
    public DPDataI getSelectedCells2()
    {
        if (m_pSelectedCells2 == null) {
            return null;
        }

        // Get the rowset
        GuiRowSet rowSet;
        try {
            rowSet = m_pSelectedCells2.getDataAsRowSet();
        }
        catch (GuiDataProviderException e) {
            e.printStackTrace();
            return null;
        }

        // Append one line per selected cell
        safeRunWait(new Runnable() {
            public void run()
            {
                CellTableLine2 oCellTableLine2 = new CellTableLine2();
                int[][] selCells = mTable.getSelectedCells();
                for (int[] cell : selCells)
                {
                    // One appended row per selected cell, added after whatever the rowset already
                    // holds. If appending fails, the remaining cells are not written.
                    try {
                        // Insert a new row at the end
                        rowSet.appendRow();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Row-from and row-to are the same row, so each line describes exactly one
                    // cell.
                    oCellTableLine2.m_nRowFrom = cell[0];
                    oCellTableLine2.m_nRowTo = cell[0];
                    oCellTableLine2.m_strCol = getColID(cell[1]).toCharArray();
                    writeDPLine(rowSet, oCellTableLine2);
                }
            }
        });

        if (isTraceOn()) {
            traceOutput(methodTrace("getSelectedCells2") + " handle: " + m_pSelectedCells2.getHandle());
        }
        return m_pSelectedCells2;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * Selects the given cells and keeps the cells that are already selected.
     * 
     * @param newValue
     * The @ref newValue specifies the selected cells
     */
    public void setSelectedCellsKeepOthers(final DPDataI newValue)
    {
        safeRunWait(new Runnable() {
            public void run()
            {
                if (isTraceOn()) {
                    traceOutput(methodTrace("setSelectedCellsKeepOthers", newValue));
                }
                // true keeps the current selection and adds the given cells to it.
                internalSetSelectedCells(newValue, true);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The new property SelectedCols2 of type InputOutputTable specifies the
     * columns that shall be selected.
     * 
     * @param newValue
     * The @ref newValue specifies the selected columns
     */
    public void setSelectedCols2(final DPDataI newValue)
    {
        // Queued with safeRunLater instead of being waited for like the cell setters, so the
        // selection may not be applied yet when this returns.
        safeRunLater(new Runnable() {
            public void run()
            {
                if (isTraceOn()) {
                    traceOutput(methodTrace("setSelectedCols2", newValue));
                }
                internalSetSelectedCols(newValue, false);
            }
        });

    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The new property SelectedCols2 of type InputOutputTable specifies the
     * columns that shall be selected.
     * 
     * @return The @ref of the InputOutputTable
     */
    public DPDataI getSelectedCols2()
    {
       if (m_pSelectedCols2 == null) {
            return null;
        }
        // Fill the row set with the currently selected columns
        safeRunWait(new Runnable() {
            public void run()
            {
                try {
                    GuiRowSet rowSet = m_pSelectedCols2.getDataAsRowSet();

                    setLocalOperationLock(true);
                    // The rowset is rebuilt from scratch on every get, holding one row per
                    // selected column with the numeric column ID in field 1.
                    rowSet.clear();
                    int[] selCols = mTable.getSelectedColumns();
                    setLocalOperationLock(true);
                    // go through each selected column
                    for (int col : selCols) {
                        ColID oColID = getColIDNumericFromPos(col);
                        // Write the selected column information as selected
                        rowSet.appendRow();
                        rowSet.setColumnValue(1, oColID.m_nColID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The lock is released in finally, so an exception while filling still
                    // unlocks.
                    setLocalOperationLock(false);
                }
            }
        });

        if (isTraceOn()) {
            traceOutput(methodTrace("getSelectedCols2") + " " + m_pSelectedCols2);
        }
        return m_pSelectedCols2;
    }

    /**
     * The new property SelectedCols2 of type InputOutputTable specifies the
     * column that shall be fetched on demand
     *
     * @param newValue
     * The @ref newValue specifies the selected column
     */
    public void setSelectedColsType2(DPDataI newValue)
    {
        if (isTraceOn()) {
            traceOutput(methodTrace("setSelectedColsType2", newValue));
        }
        // Only stores the provider; getSelectedCols2 fills it when the columns are requested.
        m_pSelectedCols2 = newValue;
    }

    /**
     * The new property SelectedCells2 of type InputOutputTable specifies the
     * cell that shall be fetched on demand
     *
     * @param newValue
     * The @ref newValue specifies the selected cells
     */
    public void setSelectedCellsType2(DPDataI newValue)
    {
        if (isTraceOn()) {
            traceOutput(methodTrace("getSelectedCells2", newValue));
        }
        // Only stores the provider; getSelectedCells2 fills it when the cells are requested.
        m_pSelectedCells2 = newValue;
    }


    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property SelectedCells specifies the cells that shall be selected.
     * 
     * @return The @ref of the InfoTable
     */
    public DPDataI getSelectedCells()
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getSelectedCells()");
        }
        if (m_pSelectedCells == null) {
            return null;
        }
        safeRunWait(new Runnable() {
            public void run()
            {
                try {
                    // Get the rowset
                    GuiRowSet pITab = m_pSelectedCells.getDataAsRowSet();

                    CellTableLine oCellTableLine = new CellTableLine();

                    // Clear the current table before filling it
                    pITab.clear();

                    int[][] cells = mTable.getSelectedCells();
                    GridCellStyle style = new GridCellStyle();
                    if (cells.length > 0)
                    {
                        for (int[] cell : cells) {

                            pITab.appendRow();

                            // Make sure the characters from previous entries are removed
                            Arrays.fill(oCellTableLine.m_strRow, ' ');
                            Arrays.fill(oCellTableLine.m_strCol, ' ');
                            Arrays.fill(oCellTableLine.m_strValue, ' ');

                            // Selected cell rows are grid rows, as getRowID and getStyleRowCol take
                            // them. The column index is passed on unchanged.
                            int nRow = cell[0];
                            int nCol = cell[1];
                            // Get the row and column values (the column as character)
                            String strRowID = getRowID(nRow);
                            String strColID = getColID(nCol);
                            // Get the current value of the grid at this position
                            // getting the style also gets the value.
                            mTable.getStyleRowCol(nRow, nCol, style);
                            String strValue = style.getValue();

                            // Write the data into the DPLine structure for writing
                            strRowID.getChars(0, strRowID.length(), oCellTableLine.m_strRow, 0);
                            strColID.getChars(0, strColID.length(), oCellTableLine.m_strCol, 0);
                            // getChars does not grow the target array, so a value longer than
                            // m_strValue throws. The catch below then ends the fill, and cells not
                            // yet written are left out.
                            strValue.getChars(0, strValue.length(), oCellTableLine.m_strValue, 0);
                            writeDPLine(pITab, oCellTableLine);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return m_pSelectedCells;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property SetSelectedCells specifies the cells that shall be selected
     * 
     * @param inDPDataI
     * The @ref of the InfoTable has been filled by the user
     */
    public void setSelectedCells(final DPDataI inDPDataI)
    {

        safeRunWait(new Runnable() {
            public void run()
            {
                if (isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setSelectedCells(DPDataI) Handle ID="
                            + (inDPDataI == null ? "" : inDPDataI.getHandle()));
                }
                if (inDPDataI == null) {
                    return;
                }

                try {
                    CellTableLine pCellTableLine = new CellTableLine();

                    // Get a rowset to deal with
                    GuiRowSet pITab = inDPDataI.getDataAsRowSet();
                    // The provider is saved only after its rowset was obtained, so a failing
                    // provider does not replace the previous one.
                    m_pSelectedCells = inDPDataI; // Save the DPDataI interface

                    int nLineCount = pITab.getRowCount();

                    clearSelection(); // clear existing selection before setting a subset again

                    // Get each line in turn and process it
                    for (int i1 = 1; i1 <= nLineCount; i1++) {
                        // Get the current line from the table
                        if (getDPLine(i1, pITab, pCellTableLine)) {
                            // Retrieve the row and column values from the table
                            String strRowID = new String(pCellTableLine.m_strRow).trim();
                            // Row and column IDs are the whole char arrays with their blank
                            // padding trimmed.
                            String strColID = new String(pCellTableLine.m_strCol).trim();
                            int row = getRowPosFromID(strRowID);
                            int col = getColPosFromID(strColID);
                            mTable.getSapGridSelectionModel().addSelectionInterval(row, col, row, col);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The property SelectedCells specifies the cells that shall be selected.
     *
     * @param inDPDataI
     * the data provider that is filled with the selected cells when they are requested
     */
    public void setSelectedCellsType(DPDataI inDPDataI)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setSelectedCellsType(DPDataI) Handle ID=" + inDPDataI.getHandle());
        }

        // Save the DPDataI for the get call
        m_pSelectedCells = inDPDataI;
    }


    ///////////////////////////////////////////////////////////////////////////
    public DPDataI getDataTable() { // This is the on demand table, therefore null
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getDataTable()");
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property DataTable is the compound data table
     * 
     * @param inDPDataI
     * The @ref of the data table whose lines are loaded into the grid cells
     */
    public void setDataTable(final DPDataI inDPDataI) {

        if (isTraceOn()) {
            traceOutput(methodTrace("setDataTable", inDPDataI) + (inDPDataI == null ? "" : " handle=" + inDPDataI.getHandle()));
        }

        if (inDPDataI == null) {
            return;
        }
        safeRunWait(new Runnable() {
            public void run()
            {
                // May be a grid with no columns. If so, don't do anything.
                if (mTable.getColumnCount() == 0) {
                    return;
                }
                m_ModifiedCells.clear(); // ignore modified cells from previous rows
                m_bSendModifiedCells = true; // this is how we know about input cells

                GuiRowSet rowSet;

                try {
                    // Convert the data into a rowset (covers both DP and RowSet methods)
                    rowSet = inDPDataI.getDataAsRowSet();
                } catch (GuiDataProviderException e) {
                    e.printStackTrace();
                    return; // No data so just return
                }

                int nLineCount = rowSet.getRowCount();

                if (nLineCount <= 0) {
                    return;
                }

                DataTableLine oDataTableLine = new DataTableLine();
                // No row ID is taken from the data lines; every cell is set with a null row ID.
                String strRowID = null;
                // Reset on every full data table load.
                m_nColMergeStart = 0;

                int nMergeHoriz = 0;
                int nMergeVert = 0;
                int nHandleURL = 0;
                int nHDropDown = 0;
                int nStyle2 = 0;
                int nStyle4 = 0;
                int nMaxLength = 0;
                m_nRowLastFound = 0;
                m_mapRowIDToPos.clear();
                m_mapColIDToPos.clear();
                // Same sizing rule as the on-demand load: columnCount + 1 lines per grid row, so 4
                // columns and 50 lines give 50 / 5 = 10 rows.
                int nGridRows = nLineCount / (mTable.getColumnCount() + 1);

                mTable.setRowCount(nGridRows); // every row is represented by n the table

                // The number of fields in the DataTable decides which cell properties are present
                int rowSetColCount = rowSet.getColumnCount();

                // Loop over each line in the Data and table set each cell using internal cell set method
                for (int i1 = 1; i1 <= nLineCount; i1++) {
                    // A line that cannot be read ends the load; later lines are not applied, but
                    // the row count set above stays.
                    if (!getDPLine(i1, rowSet, oDataTableLine)) {
                        break;
                    }

                    // The cell text is used as read, including any blank padding.
                    String strCellText = new String(oDataTableLine.m_strValue);

                    // Layout with the additional style, merge, URL, drop down and length fields
                    if (rowSetColCount >= 17) {
                        nStyle2 = oDataTableLine.m_nStyle2;
                        nStyle4 = oDataTableLine.m_nStyle4;
                        nMergeHoriz = oDataTableLine.m_nMergeHoriz;
                        nMergeVert = oDataTableLine.m_nMergeVert;
                        nHandleURL = oDataTableLine.m_nHandleURL;
                        nHDropDown = oDataTableLine.m_nHDropDown;
                        nMaxLength = oDataTableLine.m_nMaxLength;
                    }

                    // set the table line to the given values
                    internalSetCellData(oDataTableLine.m_nRow, oDataTableLine.m_nCol,
                            oDataTableLine.m_nStyle, nStyle2,
                            strCellText, strRowID,
                            oDataTableLine.m_hDragDrop, nMaxLength, nMergeHoriz, nMergeVert, nHandleURL, nHDropDown,
                            nStyle4);
                }

                // The first cell becomes current only when at least one full grid row exists.
                if (nGridRows > 0)
                {
                    mTable.setCurrentCell(1, 1);
                }
                arrangeWindows();
            }
        });
    }


    /**
     * Always returns null.
     */
    public DPDataI getInfoTable() { // this is always null
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getInfoTable()");
        }
        return null;
    }

    /**
     * @param nRowCount the number of rows to append after the last data row
     */
    public void appendRows(int nRowCount)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].appendRows(" + nRowCount + ")");
        }

        // The new rows go directly after the last data row, not after the last grid row.
        insertGridRow(getLastDataRow() + 1, nRowCount, false);
        arrangeWindows();
    }
	
	public void setInfoTable(final DPDataI inDPDataI) {
		// grab the row data now, we make no assumptions about when we'll get
		// called
		m_bRelativeColWidthsActive               = false;
		m_mapOptimizeCol.clear();
		m_mapOptimizeColWidth.clear();
		m_bInteractiveColResizeSinceLastCallToSetInfoTable = false;

		final GuiRowSet theInfoTableRS;
		try {
			// Read before safeRunWait; only the grid changes run inside it.
			theInfoTableRS = inDPDataI.getDataAsRowSet();
		} catch (GuiDataProviderException e1) {
			e1.printStackTrace();
			return;
		}
		// update UI only on EDT
		safeRunWait(new Runnable() {
			
			public void run() {
				mTable.setUndoEnabled(false);
				int infoTableColumnCount      = theInfoTableRS.getColumnCount();
				int nLineCount               = theInfoTableRS.getRowCount();			// request RowCount in one call - do not query in loop (performance-critical).

				m_nMaxColLevel = 0;
				m_nColException = 0;
				// bulk of data is here
				if (nLineCount > 0) {
					InfoTableLine rowData = new InfoTableLine();		// must be declared outside of loop to avoid alloc-dealloc every time.
						
					String strCellText2            = "";
					String strCellText3            = "";
					String strCellText4            = "";
					int nColID                    = 0;
					int nStyleHeader              = 0;
					int nHandleURL                = 0;
					int nHDropDown                = 0;
					int nMergeHeaderHoriz         = 0;           // Header-Merge
					int nWidthRelative            = 0; 			// Relative Width
					int nMaxLength                = 0;

					// Each info table line describes one column, so the line count is the column
					// count. internalSetColInfo raises it further if a line names a higher column
					// number.
					mTable.setColCount(nLineCount);

					// read table line by line, line 1 is the 1st
					for (int nLine = 1; nLine <= nLineCount; nLine++) {

						if (getDPLine(nLine, theInfoTableRS, rowData)) {

							String strCellText           = new String(rowData.m_strColText);
							String strColID              = new String(rowData.m_strColIDFieldName); 	// the real fieldname, not something generic like colName1, colName2,...
							String strToolTipText        = new String(rowData.m_strToolTipText);
							
							// one data line, call internalSetColInfo
							nStyleHeader                = 0;       // to avoid legacy problems

							if (rowData.m_nLevel > m_nMaxColLevel) {
								m_nMaxColLevel = rowData.m_nLevel;
							}

							// these columns are only filled when present
							// in the info table.
							if (infoTableColumnCount >= 23) {

								strCellText2 = new String(rowData.m_strColText2);
								strCellText3 = new String(rowData.m_strColText3);
								strCellText4 = new String(rowData.m_strColText4);
								nColID = rowData.m_nColID;
								nStyleHeader    = rowData.m_nStyleHeader;
								nHandleURL      = rowData.m_nHandleURL;
								nHDropDown      = rowData.m_nHDropDown;
								nMaxLength      = rowData.m_nMaxLength;

								if (infoTableColumnCount >= 25) {
									nMergeHeaderHoriz =  rowData.m_nMergeHeaderHoriz;
									nWidthRelative    =  rowData.m_nWidthRelative;
								}
							}

							// mark merged columns
							if (rowData.m_nMerge == 'X' || // old merged flag
									// new merged flag with title
									(infoTableColumnCount >= 25 &&
											((rowData.m_nColStyle & 1) > 0 || (rowData.m_nColStyle & 2) > 0) && 
											rowData.m_nMerge != 'N' &&
											(rowData.m_nColStyle & 32) > 0)) {
								// Bit 1024 marks the column as merged. That is either the old 'X'
								// flag, or, on info tables with 25 or more columns, style bit 1 or
								// 2 together with bit 32, unless merge is 'N'.
								rowData.m_nColStyle |= 1024;
							}

							internalSetColInfo(rowData.m_nCol, strColID, strCellText.trim(), rowData.m_nOutputLength, rowData.m_nStyle, rowData.m_nColStyle,
										strToolTipText, nColID, rowData.m_nLevel, 
										strCellText2.trim(), strCellText3.trim(), strCellText4.trim(), nMaxLength, nStyleHeader, rowData.m_nStyle2, 
										nHandleURL, nHDropDown, nMergeHeaderHoriz, nWidthRelative, rowData.m_hDragDrop, rowData.m_chType);
						} // if getdpline
					} // for nLine
					// adjust all col widths in SAP
					doSingleColAutoResize(mTable.getWidth());
					adjustRelativeColWidths();
					mTable.setUndoEnabled(true);
				} // if nLineCount > 0
			}
		}
		);
	} // setInfoTable method

    //-----------------------------------------------------------------------
    private void adjustRelativeColWidths() {
		// After a user resizes a column, relative widths are no longer reapplied until the next
		// setInfoTable resets the flag.
		if (m_bRelativeColWidthsActive && !m_bInteractiveColResizeSinceLastCallToSetInfoTable) {

			Dimension rect = mTable.getViewport().getSize();
			Insets tabInsets = mTable.getInsets();

			int 		nWidthForRelativeColumns     = rect.width - tabInsets.left - tabInsets.right;
	        GridCellStyle   oStyleCol             = new GridCellStyle();
	        int             nColsInGrid           = mTable.getColumnCount();
	        int nCol = 0;
	 
	        // width left after subtracting all columns without relative width
	        for (nCol = 1; nCol <= nColsInGrid; nCol++) {
				// Row 0 holds the header style, where internalSetColInfo stored the relative
				// width. Columns whose value is 0 count as fixed and are subtracted here.
				if (mTable.getStyleRowCol(0, nCol, oStyleCol)) {
					if (oStyleCol.getIntUserAttribute((byte) 49) == 0) {
						nWidthForRelativeColumns = nWidthForRelativeColumns - mTable.getColWidth(nCol);
					}
				}
			}
			int nWidthRelative = 0;
	        for (nCol = 1; nCol <= nColsInGrid; nCol++) {
				if (mTable.getStyleRowCol(0, nCol, oStyleCol)) {
					nWidthRelative = oStyleCol.getIntUserAttribute((byte) 49);
					if (nWidthRelative > 0) {
						// Attribute 49 is a share of the leftover width, where 10000 means all of
						// it. Example: 800 px available and 300 px in fixed columns leave 500 px,
						// so a column with 2500 gets 500 * 2500 / 10000 = 125 px. Shares adding up
						// to less than 10000 leave space unused, and integer division drops each
						// column's remainder.
						mTable.setColWidth(nCol, (nWidthForRelativeColumns * nWidthRelative)/10000);
					}
				}
			}
		}
	}

	/** *********************************************************************
	 * Requests data, starts the merge update timer and adjusts the
	 * relative column widths.
	 * *********************************************************************/
	void arrangeWindows() {
		requestData();
		startTimerUpdateMerge();
		
		// Same rule as after setInfoTable: relative widths apply only while no column has been
		// resized by the user.
		adjustRelativeColWidths();
	}	// arrangeWindows

    // ---------------------------------------------------------------------
    // !\brief: This method sets the info of a column.  If the table
    // has fewer columns, the column count is raised first.
    // __________________________________________________________________
    // Input Parameters
    //
    // nCol        : column number
    // strID       : ID of column
    // strText     : text of column (used as header)
    // nWidth      : characters width of column
    // nStyle      : style of column
    // nType       : SAP defined type
    //
    // __________________________________________________________________
    // Optional Parameters
    //
    // nLevel      : column level
    // strText2    : alternative header text
    // strText3    : alternative header text
    // strText4    : alternative header text
    // nMaxLength  : for text fields
    // nStyleHeader: style of header
    // nHandleURL  : SAPs handle URL
    // nHDropDown  : if columns has dropdown or not
    // nMergeHeaderHoriz  : header merge, how many columns to the right will be merged
    // nWidthRelative : relative width of column
    // hDragDrop   : Drag Drop Handle
    // chType      : column datatype
    // 
	void internalSetColInfo(int nCol, String strID, String strText, int nWidth, int nStyle, int nType,
							String strToolTip,
							int nColID, int nLevel,
							String strText2, String strText3,  String strText4, int nMaxLength,
							int nStyleHeader,
							int nStyle2, int nHandleURL, int nHDropDown, 
							int nMergeHeaderHoriz, int nWidthRelative, int hDragDrop, char chType) {

        // columns with dropdowns also get the generic dropdown flag
        if (0 != (nType & 0x38000))
            nType |= 8;
        
        // mark one column as the exception column:
        if ((nType & SapGridStyles.kColStyleException) > 0)
        	m_nColException = nCol;
        
        // Column numbers may arrive above the current count. The grid grows to fit and is never
        // shrunk here.
        if (mTable.getColumnCount() < nCol) {
        	mTable.setColCount(nCol);
        }

    	// set the column style.
    	GridCellStyle oColStyle = new GridCellStyle();
    	oColStyle.setHorizontalAlignment(2);

    	// querystyle for column with global style
    	getGridStyle(nStyle, nStyle2, oColStyle, null, nHandleURL, nHDropDown);

        // columns which are no entry fields get their own colors
        if ((nType & SapGridStyles.kColStyleKey) > 0) {
        	oColStyle.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntKey));
        	oColStyle.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntKey));
		}

        if (nMaxLength > 0) {
        	// Maxlength property of column
            oColStyle.setMaxLength(nMaxLength);
        }

        // Covers header cells from nCol through nCol + nMergeHeaderHoriz in row 0; e.g. 2 at
        // column 5 spans columns 5 to 7.
        if (nMergeHeaderHoriz > 0) {
        	// Merge of header, merge with cells to the right, mark them as covered
        	mTable.setCoveredCellsRowCol(0, nCol, 0,  nCol + nMergeHeaderHoriz);  	
        }
        
        if(hDragDrop > 0) {
        	oColStyle.setUserAttribute((byte) 13, hDragDrop);
        }
        
        // now set element and attribute of baseColumnStyle
        // column style property
        oColStyle.setUserAttribute((byte) 6, nType);
        // column level
        oColStyle.setUserAttribute((byte) 12, nLevel);
         // Property: outputlength
        oColStyle.setUserAttribute((byte) 51, nWidth);
        // The base column style is set before the ID is trimmed. Only header attribute 2 and the
        // datatype map see the trimmed ID.
        mTable.setBaseColumnStyle(oColStyle, nCol);

		// remove trailing whitespaces from the ID
		strID = Utils.trimRight(strID);
        
        if (nWidthRelative > 0) {
        	// Any column with a relative width switches adjustRelativeColWidths on; only
        	// setInfoTable switches it off.
        	m_bRelativeColWidthsActive = true;
        }

		// now adjust header style
    	GridCellStyle styleHeader = new GridCellStyle();
    	// query style for header - set color etc.
    	getGridStyle(nStyleHeader, 0, styleHeader, null, 0, 0);
    	
    	styleHeader.setHorizontalAlignment(oColStyle.getHorizontalAlignment())
				// Column Identifier (tech name)
    			.setUserAttribute((byte) 2, strID)
    			// column style property
				.setUserAttribute((byte) 6, nType)
    			// column level
    			.setUserAttribute((byte) 12, nLevel)
    			// column ID
    			.setUserAttribute((byte) 32, nColID)
				// Tooltip text
				.setUserAttribute((byte) 30, strToolTip)
		        // column number
		        .setUserAttribute((byte) 35, nCol)
		        // the relative width we want
		        .setUserAttribute((byte) 49, nWidthRelative)
		        
				// header texts
		        .setUserAttribute((byte) 21, strText)
		        .setUserAttribute((byte) 22, strText2)
		        .setUserAttribute((byte) 23, strText3)
		        .setUserAttribute((byte) 24, strText4)
		        ;

    	// Must run before setStyle, so that the measured widths (25 to 29) and the narrowest text
    	// (31) go into the header style that chooseColInfoText reads back.
    	calcColInfoTextWidth(styleHeader, strText, strText2, strText3, strText4);

    	mTable.setStyle(0, nCol, styleHeader);
    	
    	// Difference of nominal and drawn size
    	int curWidth = mTable.getColWidth(nCol);
    	// nWidth is in characters, while the grid works in pixels.
    	int newWidth = SapGridStyles.widthCharToPixel(mTable, nWidth);
    	// chooseColInfoText is called here only when the width is unchanged; a changed width goes
    	// through setColWidth instead.
    	if (curWidth != newWidth) {
    		mTable.setColWidth(nCol, newWidth);
    	}
    	else {
    		// adjust best fit text in header, if there is not actual size difference
			chooseColInfoText(nCol);
    	}

        // Keyed by the trimmed ID, so a repeated ID keeps the datatype of the last column set.
        m_ColumnDatatype.put(strID, chType);
    } // setColInfo
    
    //-----------------------------------------------------------------------
    private void calcColInfoTextWidth(GridCellStyle style, String strText1, String strText2, String strText3, String strText4) {
        int nSmallestWidth = 0;
        
        // one could already save the textwidth on the serverside. This would 
        // save this computation.
        int sizeText = 0;
        nSmallestWidth = Integer.MAX_VALUE;
        
    	// set original vals as default
        sizeText = SapGridStyles.getStringWidth(mTable, strText1);
    	// Attributes 25 to 28 hold the pixel widths of header texts 1 to 4. Attributes 29 and 31
    	// get the width and text of the narrowest non-empty one. Ties keep the earlier text, and
    	// if all widths are 0, neither 29 nor 31 is set.
    	style.setUserAttribute((byte) 25, sizeText);
    	
    	if (sizeText != 0)
    		if (sizeText < nSmallestWidth) {
    			nSmallestWidth = sizeText;
            	style.setUserAttribute((byte) 29, sizeText);
    	    	// set the original text as the current valid text
    	    	style.setUserAttribute((byte) 31, strText1);
    		}

        sizeText = SapGridStyles.getStringWidth(mTable, strText2);
    	style.setUserAttribute((byte) 26, sizeText);
    	if (sizeText != 0)
    		if (sizeText < nSmallestWidth) {
    			nSmallestWidth = sizeText;
            	style.setUserAttribute((byte) 29, sizeText);
    	    	// set the original text as the current valid text
    	    	style.setUserAttribute((byte) 31, strText2);
    		}

        sizeText = SapGridStyles.getStringWidth(mTable, strText3);
    	style.setUserAttribute((byte) 27, sizeText);
    	if (sizeText != 0)
    		if (sizeText < nSmallestWidth) {
    			nSmallestWidth = sizeText;
            	style.setUserAttribute((byte) 29, sizeText);
    	    	// set the original text as the current valid text
    	    	style.setUserAttribute((byte) 31, strText3);
    		}

        sizeText = SapGridStyles.getStringWidth(mTable, strText4);
    	style.setUserAttribute((byte) 28, sizeText);
    	if (sizeText != 0)
    		if (sizeText < nSmallestWidth) {
    			nSmallestWidth = sizeText;
            	style.setUserAttribute((byte) 29, sizeText);
    	    	// set the original text as the current valid text
    	    	style.setUserAttribute((byte) 31, strText4);
    		}        
    }
    
	/***************************************************************************
	 * Chooses the widest of the four header texts that fits into the column
	 * and sets it as the header value. If none fits, the smallest text is used.
	 * ***************************************************************************/
	void chooseColInfoText(int nCol) {
		if (isTraceOn()) traceOutput(methodTrace("chooseColInfoText",nCol));
        
        // no header text choice for column 0
        if (nCol < 1) 
        	return;
        
    	// Undo is off while the header style is rewritten, so the text swap is not an undoable
    	// step.
    	mTable.setUndoEnabled(false);
		final GridCellStyle style = new GridCellStyle();
    	mTable.getStyleRowCol(0, nCol, style);
		String strNewText = "";
		// space available for the text inside the header cell
		final int nCellWidth = mTable.getCellRendererContentRectangle(0, mTable.convertColumnIndexToModel(nCol),
						new Rectangle(0, 0, mTable.getColWidth(nCol), 200)).width;

		int nCurrentWidth = 0;
		int nWidth = 0;

			//
			// Text 1
			//
			nWidth = style.getIntUserAttribute((byte) 25);
			// Strict > keeps the earlier text when widths are equal, and a width of 0 never wins.
			if (nWidth > nCurrentWidth && nWidth <= nCellWidth) {
				nCurrentWidth = nWidth;
				strNewText = style.getStringUserAttribute((byte) 21);
			}

			//
			// next , Text 2
			//
			nWidth = style.getIntUserAttribute((byte) 26);
			if (nWidth > nCurrentWidth && nWidth <= nCellWidth) {
				nCurrentWidth = nWidth;
				strNewText = style.getStringUserAttribute((byte) 22);
			}

			//
			// next , Text 3
			//
			nWidth = style.getIntUserAttribute((byte) 27);
			if (nWidth > nCurrentWidth && nWidth <= nCellWidth) {
				nCurrentWidth = nWidth;
				strNewText = style.getStringUserAttribute((byte) 23);
			}

			//
			// next , Text 4
			//
			nWidth = style.getIntUserAttribute((byte) 28);
			if (nWidth > nCurrentWidth && nWidth <= nCellWidth) {
				nCurrentWidth = nWidth;
				strNewText = style.getStringUserAttribute((byte) 24);
			}
			
			// When no text fits, the narrowest text from calcColInfoTextWidth is shown even though
			// it overflows.
			setStyleValue(style, strNewText.length() > 0 ? strNewText : 
				style.getStringUserAttribute((byte) 31));

		// and update the Grid column
		mTable.setStyle(0, nCol, style);
		mTable.setUndoEnabled(true);
	} // chooseColInfoText

    /**
     * Set value of style, handling strings starting with the
     * @SYMBOL@-prefix as well as icon and tooltip info.
     */
    static void setStyleValue(GridCellStyle style, String strText) {
        // The prefix is stripped before the value is set, e.g. "@SYMBOL@abc" shows "abc" in the
        // symbol font. Icon and tooltip decoding is skipped for symbols.
        if (strText.startsWith("@SYMBOL@")) {
            style.setFontSymbol(true);
            style.setValue(strText.substring(mSymbolPrefixLength));
        } else {
            // Handle tool tip and icons. Syntax: 
            // @<icon>\\Q<tooltip>@<value>
            String[] valueData = decodeStringValue(strText);
            
            style.setValue(valueData[0]);
            if (valueData[1] != null) {
                style.setUserAttribute((byte) 4, valueData[1]);
            }
            if (valueData[2] != null) {
                style.setUserAttribute((byte) 52, valueData[2]);
            }
        }
        
    }

    /**
     * Split a cell value preceded by info for cell icons
     * @param strText cell text
     * @return array with separate pieces in 0 - 2
     */
    static String[] decodeStringValue(String strText) {
        // array for splitting up : 0 - value, 1 - icon string, 2 - tooltip string
        String[] result = new String[3];
        // The length check keeps charAt off an empty string, which comes back as an empty value
        // with no icon or tooltip. A text starting with '@' that has neither a second '@' nor "\Q"
        // stays whole as the value, leading '@' included.
        if (strText.length() > 0 && strText.charAt(0) == '@') {
            // The value is the text after the second '@'. The icon string keeps both '@' and any
            // "\Q" tooltip. Example: "@X\Qhint@Text" gives value "Text", icon "@X\Qhint@" and
            // tooltip "hint".
            int at2idx = strText.indexOf('@', 1);
            if (at2idx == -1) {
                int tooltipIdx = strText.indexOf("\\Q");
                if (tooltipIdx != -1) {
                    // Example: "@X\Qhint" gives an empty value, the whole text as icon string and
                    // "hint" as tooltip.
                    result[0] = ""; // Iconstring without closing @
                    result[1] = strText; 
                    result[2] = strText.substring(tooltipIdx+2);
                } else {
                    // No tooltip and no closing "@": just the value.
                    result[0] = strText;
                }
            } else {
                result[0] = strText.substring(at2idx+1);
                String iconTooltipStr = strText.substring(0, at2idx + 1);
                int tooltipIdx = iconTooltipStr.indexOf("\\Q");
                result[1] = iconTooltipStr;
                if (tooltipIdx != -1) {
                    result[2] = iconTooltipStr.substring(tooltipIdx + 2, at2idx);
                }
            }
        } else {
            result[0] = strText;
        }
        return result;
    }
 
    //-----------------------------------------------------------------------
	public DPDataI getSelectedColumns() {
        // Without a data provider from setSelectedColumns there is nothing to fill, and the grid
        // is not queried.
        if (m_pSelectedColumns == null) {
            return null;
        }
        
        safeRunWait(new Runnable() {
        	
			public void run() {
				if (isTraceOn())
					traceOutput("SapGrid["+mID+"].getSelectedColumns()");
		        try {
			        RowColumnTableLine oRowColumnTableLine = new RowColumnTableLine();
		            GuiRowSet rowSet = null;
		            rowSet = m_pSelectedColumns.getDataAsRowSet();
		            // The provider is refilled from the current selection on every call, and the
		            // same object is returned.
		            rowSet.clear(); // this clears the rowset it is called on ...
                    int[] selectedCols  = mTable.getSelectedColumns();
                    for (int i = 0; i < selectedCols.length; i++) {
                        final int col = selectedCols[i];
                        if (col == 0) {
                            // column 0 is never returned
                            continue;
                        }
		        		// first fill with blanks, since row may have been used before
		        		Arrays.fill(oRowColumnTableLine.m_strRowCol, ' ');
		        		
		            	// ID of grid column
		                final String strColID = getColID(col);
		                // getChars throws if an ID is longer than the line buffer. The catch below
		                // then stops filling, leaving only the earlier columns in the rowset.
		                strColID.getChars(0, strColID.length(), oRowColumnTableLine.m_strRowCol, 0);
		                appendDPLine(rowSet, oRowColumnTableLine);
		        	}
		        }
		        catch (Exception e) {
		            e.printStackTrace();
		        }
			}
    	});
        return m_pSelectedColumns;
	}
    
	public void setSelectedColumns(final DPDataI inDPDataI) {

		safeRunWait(new Runnable() {
        	
			public void run() {
				if (inDPDataI == null)
					return;

                if (isTraceOn())
                    traceOutput("SapGrid["+mID+"].setSelectedColumns() Handle ID="+inDPDataI.getHandle());

				// The old selection is dropped before the new provider is read, so an empty or
				// unreadable list leaves nothing selected.
				clearSelection();

				// Store for later use
				m_pSelectedColumns = inDPDataI;
		        try {
		        	GuiRowSet rowSet = m_pSelectedColumns.getDataAsRowSet();
		        	int nLineCount  = rowSet.getRowCount();								// request RowCount in one call - do not query in loop (performance-critical).
			        if (nLineCount == 0)
			        	return;
		            // bulk of data is here
			        RowColumnTableLine pRowColumnTableLine = new RowColumnTableLine();
			        for (int nLine = 1; nLine <= nLineCount; nLine++)
                    {
						if (getDPLine(nLine, rowSet, pRowColumnTableLine))
                        {
							// one data line
							// ID of grid column
							final String strColID = new String(pRowColumnTableLine.m_strRowCol).trim();
							// IDs come blank-padded from the fixed-width line, hence the trim
							// before the lookup.
							int col = getColPosFromID(strColID);
							mTable.addColumnSelectionInterval(col, col);
						}
					} // for nLine
				}
				catch (Exception e) {
					e.printStackTrace();
				} // dp exception
			} // setSelectedColumns
		});
	}

    //-----------------------------------------------------------------------
	public DPDataI getToolBarButtonsTable() {
		if(isTraceOn()) traceOutput("SapGrid["+mID+"].getToolBarButtonsTable()");
		return null;
	}		
	
    //-----------------------------------------------------------------------
	public void setToolBarButtonsTable(DPDataI inDPDataI)
	{
		if(isTraceOn()) traceOutput("SapGrid["+mID+"].setToolBarButtonsTable() Handle ID="+inDPDataI.getHandle());
	}
	
    //-----------------------------------------------------------------------
	public DPDataI getSelectedRows() {
		if (m_pSelectedRows == null) {
			return null;
		}
		safeRunWait(new Runnable() {
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("getSelectedRows") + " DP Handle: " + m_pSelectedRows.getHandle());
		        GuiRowSet rowSet = null;
				try {
					rowSet = m_pSelectedRows.getDataAsRowSet();
			        rowSet.clear(); // this clears the rowset it is called on ...
				} catch (Exception e) {
					e.printStackTrace();
					// On a read failure the provider is returned unfilled.
					return;
				}
		        RowColumnTableLine oRowColumnTableLine = new RowColumnTableLine();

                // Unlike columns, row 0 is not skipped.
                int[] selectedRows = mTable.getSelectedRows();
                for (int row : selectedRows) {

					// ID of grid row
	                String strRowID = getRowID(row);
	                
	        		// first fill with blanks, since row may have been used before
	        		Arrays.fill(oRowColumnTableLine.m_strRowCol, ' ');

	        		strRowID.getChars(0, strRowID.length(), oRowColumnTableLine.m_strRowCol, 0);
	                appendDPLine(rowSet, oRowColumnTableLine);
	            }
			}
		});
		return m_pSelectedRows;
	}
	
	public void setSelectedRows(final DPDataI inDPDataI) {
		safeRunWait(new Runnable() {
			public void run() {
				if (inDPDataI == null)
					return;
				if (isTraceOn())
					traceOutput(methodTrace("setSelectedRows", inDPDataI) + " DP Handle: " + inDPDataI.getHandle());
				// Store for later use
				m_pSelectedRows = inDPDataI;
		        GuiRowSet rowSet;
		        try {
					rowSet = m_pSelectedRows.getDataAsRowSet();
				} catch (GuiDataProviderException e1) {
					e1.printStackTrace();
					return;
				}
		        RowColumnTableLine oRowColumnTableLine = new RowColumnTableLine();
				int nLineCount  = rowSet.getRowCount();			// request RowCount in one call - do not query in loop (performance-critical).

				// The selection is cleared only after the rowset is read. If reading fails, the
				// old selection stays, but m_pSelectedRows already points at the new provider.
				clearSelection();
			
				// the selection is cleared even if no rows are given
				if (nLineCount <= 0)
					return;
				
	            // bulk of data is here
			    for (int nLine = 1; nLine <= nLineCount; nLine++) {
					if (getDPLine(nLine, rowSet, oRowColumnTableLine)) {
						// one data line
						String strRowID = new String(oRowColumnTableLine.m_strRowCol).trim();
						int nRow        = getRowPosFromID(strRowID);
						mTable.addRowSelectionInterval(nRow, nRow);
				    } // if getdpline
			    } // for nLine

				// Reached only when at least one row was given. An empty list clears the selection
				// without setting this flag or stopping the timers.
				m_bSendSelectedRows = true;
			    killEventTimers();
			}
		});
	}
	
    //-----------------------------------------------------------------------
    public void setSelectedRowsType(DPDataI inDPDataI) {
		if(isTraceOn()) traceOutput("SapGrid["+mID+"].setSelectedRowsType() Handle ID="+inDPDataI.getHandle());
		// Replaces the provider only; the grid selection is left as it is.
		m_pSelectedRows = inDPDataI;
	}

    public void setSelectedColumnsType(com.sap.guiservices.dataprovider.DPDataI inDPDataI) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setSelectedColumnsType() Handle ID=" + inDPDataI.getHandle());
        }
        m_pSelectedColumns = inDPDataI;
    }

    /**
     * Rebuilds the rows of m_pColPosID, one per column from 1 through getColumnCount(). Any
     * exception is printed and leaves the row set partly filled.
     */
    public DPDataI getColPosID() {
        safeRunWait(new Runnable() {

            public void run() {
                if(SapGrid.isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].getColPosID()");
                }
                try {
                    GuiRowSet rowSet = m_pColPosID.getDataAsRowSet();
                    rowSet.clear();
                    ColIDToPosTableLine oColIDToPosTableLine = new ColIDToPosTableLine();
                    for(int nCol = 1; nCol <= mTable.getColumnCount(); nCol++) {
                        oColIDToPosTableLine.m_nColPos = nCol;
                        // The same line object is reused for every column. Blank-filling clears
                        // any tail left by a longer ID from the previous column.
                        Arrays.fill(oColIDToPosTableLine.m_strColID, ' ');
                        String strColID = getColID(nCol);
                        // Throws if the ID is longer than m_strColID, and that ends the loop.
                        strColID.getChars(0, strColID.length(), oColIDToPosTableLine.m_strColID, 0);
                        // The width is stored in characters, not pixels.
                        oColIDToPosTableLine.m_nOutputLength = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(nCol));
                        appendDPLine(rowSet, oColIDToPosTableLine);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        );
        return m_pColPosID;
    }

    public void setColPosID(com.sap.guiservices.dataprovider.DPDataI inDPDataI) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setColPosID() Handle ID=" + inDPDataI.getHandle());
        }
    }

    public void setColPosID2(DPDataI newValue) {
        if(isTraceOn()) {
            traceOutput(methodTrace("setColPosID2") + (newValue != null ? " handle ID: " + newValue.getHandle() : ""));
        }
        m_pColPosID2 = newValue;
    }

    /**
     * Returns null when no provider was set. Each row holds the numeric column ID in field 1 and
     * the output length in characters in field 2.
     */
    public DPDataI getColPosID2() {
        if(m_pColPosID2 == null)
            return null;
        safeRunWait(new Runnable() {

            public void run() {
                int nCol;
                try {
                    setLocalOperationLock(true);
                    {
                        GuiRowSet rowSet = m_pColPosID2.getDataAsRowSet();
                        rowSet.clear();
                        ColID colID;
                        int outputLength;
                        int colCount = mTable.getColumnCount();
                        for(nCol = 1; nCol <= colCount; nCol++) {
                            colID = getColIDNumericFromPos(nCol);
                            outputLength = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(nCol));
                            rowSet.appendRow();
                            rowSet.setColumnValue(1, colID.m_nColID);
                            rowSet.setColumnValue(2, outputLength);
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                finally {
                    // The lock is released in finally, so an exception while filling rows does not
                    // leave it set.
                    setLocalOperationLock(false);
                }
            }
        }

        );
        if(isTraceOn()) {
            traceOutput(methodTrace("getColPosID2") + " handle ID: " + m_pColPosID2.getHandle());
        }
        return m_pColPosID2;
    }

    public void setColPosIDType(com.sap.guiservices.dataprovider.DPDataI inDPDataI) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setColPosIDType() Handle ID=" + inDPDataI.getHandle());
        }
        m_pColPosID = inDPDataI;
    }

    public int getFixedCols() {
        // The one-element array lets the Runnable hand back a result, since captured locals must
        // be effectively final. -1 remains if the Runnable never stores a value.
        final int[] result = {
            -1    };
        safeRunWait(new Runnable() {

            public void run() {
                result[0] = mTable.getFrozenCols();
            }
        }

        );
        if(isTraceOn()) {
            traceOutput(methodTrace("getFixedCols") + " = " + result[0]);
        }
        return result[0];
    }

    /**
     * Applied only when nNewValue is below the column count. With 5 columns, 4 freezes four
     * columns and 5 is ignored.
     */
    public void setFixedCols(final int nNewValue) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFixedCols(" + nNewValue + ")");
                }
                // freeze col count could not greater than total col count
                if(nNewValue < mTable.getColumnCount()) {
                    // Undo stays off while the frozen count and header styles change and is
                    // switched back on after the loop.
                    mTable.setUndoEnabled(false);
                    mTable.setFrozenCols(nNewValue);
                    // mark the header cells of the frozen columns
                    GridCellStyle style = new GridCellStyle();
                    int nColStyle = 0;
                    for(int nCol = 1; nCol <= mTable.getColumnCount(); nCol++) {
                        mTable.getStyleRowCol(0, nCol, style);
                        // kColStyleFixed in header attribute 6 is set for frozen columns and cleared
                        // for all others. Lowering the count therefore removes the marks of
                        // columns that are no longer frozen.
                        nColStyle = style.getIntUserAttribute((byte) 6);
                        if(nCol <= nNewValue) {
                            nColStyle |= SapGridStyles.kColStyleFixed;
                        }
                        else {
                            nColStyle &= ~SapGridStyles.kColStyleFixed;
                        }
                        style.setUserAttribute((byte) 6, nColStyle);
                        mTable.setStyle(0, nCol, style);
                    }

                    // With no frozen columns left, the view scrolls back to column 1.
                    if(nNewValue == 0)
                        mTable.setLeftCol(1);
                    mTable.setUndoEnabled(true);
                }
            }
        }

        );
    }

    public boolean isDragDropCols() {
        return m_bDragDropCols;
    }

    public void setDragDropCols(boolean dragDropCols) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDragDropCols(" + dragDropCols + ")");
        }
        m_bDragDropCols = dragDropCols;
    }

    public boolean isDragDropRows() {
        return m_bDragDropRows;
    }

    public void setDragDropRows(boolean dragDropRows) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDragDropRows(" + dragDropRows + ")");
        }
        m_bDragDropRows = dragDropRows;
    }

    public boolean isDragDropFixedCols() {
        return m_bDragDropFixedCols;
    }
    
    public void setDragDropFixedCols(boolean dragDropFixedCols) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDragDropFixedCols(" + dragDropFixedCols + ")");
        }
        m_bDragDropFixedCols = dragDropFixedCols;
    }

    public boolean isDragDropFixedRows() {
        return m_bDragDropFixedRows;
    }

    public void setDragDropFixedRows(boolean dragDropFixedRows) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDragDropFixedRows(" + dragDropFixedRows + ")");
        }
        m_bDragDropFixedRows = dragDropFixedRows;
    }

    public int getCurrentCellCol() {
        final int[] result = {
            -1    };
        safeRunWait(new Runnable() {

            public void run() {
                // -1 for "no current cell" is reported as 0.
                result[0] = Math.max(0, mTable.getCurrentCellCol());
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getCurrentCellCol()=" + result[0]);
        }
        return result[0];
    }

    public void setCurrentCellCol(final int currentCellCol) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setCurrentCellCol(" + currentCellCol + ")");
                }
                // Ignored while the grid has no current cell. Event timers are stopped after the
                // move.
                if(mTable.getCurrentCellCol() != -1) {
                    mTable.setCurrentCellCol(currentCellCol);
                    killEventTimers();
                }

            }
        }

        );
    }

    /**
     * Runs directly on the event dispatch thread and otherwise blocks in invokeAndWait until done.
     * Interruption and exceptions from the Runnable are only printed.
     */
    public void setCurrentCell(final int inRow, final int inCol) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setCurrentCell(" + inRow + ", " + inCol + ")");
        }

        Runnable toRun = new Runnable() {

            public void run() {
                setCurrentCellInternal(inRow, inCol);
            }

        };
        if(SwingUtilities.isEventDispatchThread()) {
            toRun.run();
        }
        else {
            try {
                SwingUtilities.invokeAndWait(toRun);
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
            catch(InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides what a click on a data cell does, in fixed priority: total sign or expander first,
     * then a click cell (attribute 8 above 0), then a hyperlink handle (attribute 39 above 0). Row
     * and column 0 and positions past the row or column count give None. With bTestMode set, no
     * event is fired and no URL is opened. A hyperlink cell then returns None, not URL.
     */
    EnSingleClickAction executeSingleClick(final Point point, int nRow, int nCol, boolean bTestMode) {
        int nRowID;
        String url;

        if(nRow > 0 && nCol > 0 && nRow <= mTable.getRowCount() && nCol <= mTable.getColumnCount()) {

            if(isTotalClickCell(point, nRow, nCol)) {
                if(! bTestMode) {
                    RowID oRowID = getRowIDNumericFromPos(nRow);
                    fireTotalClickRowCol(getRowID(nRow), getColID(nCol), nRow, nCol, oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
                }
                return EnSingleClickAction.SingleClickActionTotalClick;
            }
            else {
                nRowID = mTable.lookupStyleRowCol(nRow, nCol).getIntUserAttribute((byte) 8);
                if(nRowID > 0) {
                    if(! bTestMode) {
                        RowID oRowID = getRowIDNumericFromPos(nRow);
                        fireClickRowCol(getRowID(nRow), getColID(nCol), oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
                    }
                    return EnSingleClickAction.SingleClickActionClick;
                }
                else {
                    // handle of the hyperlink attached to the cell
                    int mHandleURL =
                    mTable.lookupStyleRowCol(nRow, nCol).getIntUserAttribute((byte) 39);

                    if(mHandleURL > 0) {
                        if(! bTestMode) {
                            // A handle with no entry in m_HyperLinks falls through to None.
                            url = m_HyperLinks.get(mHandleURL);
                            if(url != null) {
                                // Assumes mGuiService is a GuiCtlMgr, otherwise the cast throws.
                                // The URL is opened only if the session subject holds the openURL
                                // permission for it. A denial notifies the user and yields None
                                // rather than throwing.
                                Subject s = ((GuiCtlMgr)mGuiService).getSessionSubject("The grid control wants to open a URL: \"" + url + "\"");
                                return Subject.doAsPrivileged(s,
                                new PrivilegedAction<EnSingleClickAction>() {

                                    public EnSingleClickAction run() {
                                        try {
                                            AccessController.checkPermission(
                                            new ApplicationPermission(url, "openURL"));
                                            Browser.showDocument(url);
                                            return EnSingleClickAction.SingleClickActionURL;
                                        }

                                        catch(AccessControlException e) {
                                            String errorMessage = "The request to open url \"" + url + "\" has been denied.";
                                            Notify.accessViolation(errorMessage, e);
                                            return EnSingleClickAction.SingleClickActionNone;
                                        }

                                    }
                                },
                                        null);
                            }
                        }
                    }

                }
            }
        }
        return EnSingleClickAction.SingleClickActionNone;
    }

    /**
     * The OR of attributes 8 and 39 is positive when either is positive and neither is negative.
     * Unlike executeSingleClick, header row and column 0 are not excluded here.
     */
    boolean isSingleClickCell(Point point) {
        if(point == null)
            return false;

        int nRow = mTable.rowAtPoint(point);
        int nCol = mTable.columnAtPoint(point);
        if(nRow < 0 || nCol < 0)
            return false;
        GridCellStyle style = mTable.lookupStyleRowCol(nRow, nCol);
        if((style.getIntUserAttribute((byte) 8) | style.getIntUserAttribute((byte) 39)) > 0) {
            return true;
        }
        return isTotalClickCell(point, nRow, nCol);
    }

    /**
     * Only a read-only grid has clickable total signs or expanders. With a null point it answers
     * whether the cell has one at all. With a point it checks whether the point lies inside the
     * icon's rectangle.
     */
    boolean isTotalClickCell(Point point, int nRow, int nCol) {
        if(nRow == 0 && nCol == 0 && point == null){
            return false;
        }
        
        GridCellStyle style = mTable.lookupStyleRowCol(nRow, nCol);

        // total sign
        if(isGridReadOnly()) {
            int nTotalSignCount = style.getIntUserAttribute((byte) 11);
            if(nTotalSignCount > 0) {
                // A cell with a single total sign is not clickable when its row's total line type
                // has bit 2 set.
                if(nTotalSignCount == 1 && (getTotalLineType(getRowID(nRow)) & 2) > 0)
                    return false;

                if(point != null) {
                    Rectangle rcCell = mTable.getCellRect(nRow, nCol, false);
                    return SapGridStyles.getTotalSignRect(rcCell, nTotalSignCount, style.getHorizontalAlignment()).contains(point);
                }

                return true;
            }

            // expander icon
            int nExpanderID = style.getIntUserAttribute((byte) 16);
            if(nExpanderID > 0) {
                if(point == null)
                    return true;

                Rectangle rcCell = mTable.getCellRect(nRow, nCol, false);
                if(SapGridStyles.getExpandIconRect(rcCell, style).contains(point))
                    return true;
            }
        }
        return false;
    }

    public int getCurrentCellRow() {
        final int[] result = {
            -1    };
        safeRunWait(new Runnable() {

            public void run() {
                int row;
                row = mTable.getCurrentCellRow();
                // Values of 0 or below, including -1 for no current cell, are reported as 0.
                row = (row > 0 ? row : 0);
                result[0] = row;
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getCurrentCellRow()=" + result[0]);
        }
        return result[0];
    }

    public String getCurrentCellText() {
        final StringBuffer strResult = new StringBuffer();
        safeRunWait(new Runnable() {

            public void run() {
                int nRow = mTable.getCurrentCellRow();
                int nCol = mTable.getCurrentCellCol();
                // Header row and column 0 give an empty string, as does no current cell.
                if(nRow > 0 && nCol > 0) {
                    GridCellStyle style = new GridCellStyle();
                    mTable.getStyleRowCol(nRow, nCol, style);
                    strResult.append(style.getValue());
                }
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getCurrentCellText()='" + strResult + "'");
        }
        return strResult.toString();
    }

    public void setCurrentCellText(final String currentCellText) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setCurrentCellText(" + currentCellText + ")");
                }

                int nRow = mTable.getCurrentCellRow();
                int nCol = mTable.getCurrentCellCol();
                // Also writes when the current cell is in row or column 0, which
                // getCurrentCellText reports as empty.
                if(nRow >= 0 && nCol >= 0) {
                    mTable.setValueRange(nRow, nCol, currentCellText);
                }
            }
        }

        );
    }

    public boolean isAutoRedraw() {
        return m_bAutoRedraw;
    }

    public void setAutoRedraw(boolean autoRedraw) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setAutoRedraw(" + autoRedraw + ")");
        }
        m_bAutoRedraw = autoRedraw;
    }

    public int getFirstVisibleCol() {
        final int[] result = new int[1];
        safeRunWait(new Runnable() {

            public void run() {
                result[0] = mTable.getLeftCol();
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleCol() = " + result[0]);
        }
        return result[0];
    }

    public void setFirstVisibleCol(final int firstVisibleCol) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFirstVisibleCol(" + firstVisibleCol + ")");
                }
                // Columns inside the frozen area are ignored. With 2 frozen columns, 1 and 2 do
                // nothing and 3 scrolls.
                if(firstVisibleCol > mTable.getFrozenCols()) {
                    m_bIgnoreScrollEvents++;
                    mTable.setLeftCol(firstVisibleCol);
                    m_bIgnoreScrollEvents--;

                }
            }
        }

        );
    }

    public String getFirstVisibleColID() {
        final StringBuffer result = new StringBuffer();
        safeRunWait(new Runnable() {

            public void run() {
                result.append(getColID(mTable.getLeftCol()));
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleColID='" + result + "'");
        }
        return result.toString();
    }

    public int getFirstVisibleColIDNumeric() {
        // Unlike getFirstVisibleColID, this reads the grid on the calling thread.
        int result = getColIDNumericFromPos(mTable.getLeftCol()).m_nColID;
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleColIDNumeric='" + result + "'");
        }
        return result;
    }

    public void setFirstVisibleColID(final String firstVisibleColID) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFirstVisibleColID(" + firstVisibleColID + ")");
                }
                // Uses the same frozen-column rule as setFirstVisibleCol but does not raise
                // m_bIgnoreScrollEvents.
                int nCol = getColPosFromID(firstVisibleColID);
                if(nCol > mTable.getFrozenCols()) {
                    mTable.setLeftCol(nCol);
                }
            }
        }

        );
    }

    public int getFirstVisibleRowS() {
        return getFirstVisibleRow() - 1;
    }

    /**
     * Zero-based entry point, checked at once on the calling thread: 0 through row count − 1, else
     * IllegalArgumentException. For example, 0 becomes top row 1.
     */
    public void setFirstVisibleRowS(int fvRow) {
        if(fvRow < 0 || fvRow >= mTable.getRowCount())
            throw new IllegalArgumentException("Invalid Argument: row: " + fvRow);
        setFirstVisibleRow(fvRow + 1);
    }

    /**
     * Returns the stored field without asking the grid. setFirstVisibleRow does not assign it.
     */
    public int getFirstVisibleRow() {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleRow() = " + m_nCurTopRow);
        }
        return m_nCurTopRow;
    }

    public void setFirstVisibleRow(final int nNewValue) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFirstVisibleRow(" + nNewValue + ")");
                }
                mTable.setTopRow(nNewValue);
            }
        }

        );
    }

    public String getFirstVisibleRowID() {
        final StringBuffer result = new StringBuffer();
        safeRunWait(new Runnable() {

            public void run() {
                result.append(getRowID(m_nCurTopRow));
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleRowID='" + result + "'");
        }
        return result.toString();
    }

    public void setFirstVisibleRowID(final String firstVisibleRowID) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFirstVisibleRowID(" + firstVisibleRowID + ")");
                }
                int nRow = getRowPosFromID(firstVisibleRowID);
                // Positions of 0 or below are ignored.
                if(nRow > 0)
                    mTable.setTopRow(nRow);
            }
        }

        );
    }

    /**
     * Getter for property CurrentCellColID. R/3-internal property
     * @return Value of property CurrentCellColID.
     */
    public String getCurrentCellColID(){
        // The anonymous Runnable can only capture final locals, so the result goes into this
        // buffer and is read only after safeRunWait returns.
        final StringBuffer strResult = new StringBuffer();        
        safeRunWait(new Runnable() {
            public void run() {
                int nCol = mTable.getCurrentCellCol();
                // Column 0 holds the row headers and -1 means no current cell, so both give an
                // empty string.
                if (nCol > 0){
                    strResult.append(getColID(nCol));
                }
            }
        });
        
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getCurrentCellColID() = "+strResult);
        }
        return strResult.toString();
    }

    /**
     * Setter for property CurrentCellColID. R/3-internal property
     * @param currentCellColID New value of property CurrentCellColID.
     */
    public void setCurrentCellColID(final String currentCellColID){
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn()){
                    traceOutput("SapGrid["+mID+"].setCurrentCellColID("+currentCellColID+")");
                }
                // The column is moved only while a current row exists; with no current cell the
                // call does nothing.
                if (mTable.getCurrentCellRow() >= 0){
                    int nCol = getColPosFromID(currentCellColID);
                    mTable.setCurrentCellCol(nCol);
                    // Pending event timers are cancelled once the column has been moved from here.
                    killEventTimers();
                }
            }
        });
    }

    /**
     * Setting a specific column width via the scripting
     * @param colId column ID
     * @param width  width in characters
     */
    public void setColWidthID(final String colId, final int width) {
        safeRunLater(new Runnable() {
            @Override
            public void run() {
                if (isTraceOn())
                    traceOutput(methodTrace("setColWidthID", colId, width));

                int nCol = getColPosFromID(colId);
                // -1 means the ID matched no column; the width is then left as it is.
                if (nCol != -1) {
                    // Remove column from the list of columns to be optimized
                    removeFromOptimizeCol(nCol);

                    // The width comes in characters and is converted to pixels for the table.
                    mTable.setColWidth(nCol, SapGridStyles.widthCharToPixel(mTable, width));
                }
            }
        });
    }

    /**
     * This method sets the current cell based on the row and col IDs
     * @param strRowID 
     * @param strColID
     * @see #getRowID(int)  
     * @see #getRowPosFromID(String)
     * @see #getColPosFromID(String)
     */
    public void setCurrentCellID(final String strRowID, final String strColID) {
        safeRunLater(new Runnable() {
            @Override
            public void run() {
                if (isTraceOn())
                    traceOutput(methodTrace("setCurrentCellID", strRowID, strColID));

                // Both IDs are resolved to positions in the runnable, so they are looked up
                // against the grid as it is when the runnable runs.
                int row = getRowPosFromID(strRowID);
                int col = getColPosFromID(strColID);
                setCurrentCell(row, col);
            }
        });
    }

    /**
     * Delayed setter of the focus, done through the timer {@link #ID_TIMER_SET_FOCUS}
     */
    public void setFocusToControl() {
        if (isTraceOn()){
            traceOutput(methodTrace("setFocusToControl"));
        }
        // The focus is set through the timer, 500 ms after this call returns.
        setTimer(ID_TIMER_SET_FOCUS, 500);
    }

    /**
     * Getter for property CurrentCellRowID. R/3-internal property
     * @return Value of property CurrentCellRowID.
     */
    public String getCurrentCellRowID(){
        final StringBuffer strResult = new StringBuffer();        
        safeRunWait(new Runnable() {
            public void run() {
                int nRow = getCurrentCellRow();
                // Row 0 holds the column headers, so a header row or no current cell gives an
                // empty string.
                if (nRow > 0){
                    strResult.append(getRowID(nRow));
                }
            }
        });
    
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getCurrentCellRowID() = "+strResult);
        }

        return strResult.toString();
    }

    /**
     * Setter for property CurrentCellRowID. R/3-internal property
     * @param currentCellRowID New value of property CurrentCellRowID.
     */
    public void setCurrentCellRowID(final String currentCellRowID) {
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn()){
                    traceOutput("SapGrid["+mID+"].setCurrentCellRowID("+currentCellRowID+")");
                }
                // Only the column has to exist here; the row position comes from the ID even if it
                // resolves to -1.
                int nCol = getCurrentCellCol();
                if (nCol >= 0){
                    int nRow = getRowPosFromID(currentCellRowID);
                    mTable.setCurrentCell(nRow,nCol);
                    killEventTimers();
                }
            }
        });
    }
    
    /** 
        * Gets the time in ms for which the Event "Changed selection" is sent if the user keeps marking cells
        * @return the time in ms for which the Event "Changed selection" is sent
        */
    public int getDelayTimeChangedSelectionEvent() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getDelayTimeChangedSelectionEvent() = "+m_nDelayTimeChangedSelectionEvent);
        }
        return m_nDelayTimeChangedSelectionEvent;
    }

    /** 
    * Sets the time in ms for which the Event "Changed selection" is sent if the user keeps marking cells
    * @param delayTimeChangedSelectionEvent the time in ms for which the Event "Changed selection" is sent
    */
    public void setDelayTimeChangedSelectionEvent(int delayTimeChangedSelectionEvent) {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setDelayTimeChangedSelectionEvent("+delayTimeChangedSelectionEvent+")");
        }
        m_nDelayTimeChangedSelectionEvent = delayTimeChangedSelectionEvent;
    }


    /**
     * Gets the time in ms for which the Event "Moved current cell" is sent if the user keeps navigating through the grid
     * @return the time in ms for which the Event "Moved current cell" is sent
     */
    public int getDelayTimeMovedCurrentCellEvent() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getDelayTimeMovedCurrentCellEvent() = "+m_nDelayTimeMovedCurrentCellEvent);
        }
        return m_nDelayTimeMovedCurrentCellEvent;
    }

    /** 
    * Sets the time in ms for which the Event "Moved current cell" is sent if the user keeps navigating through the grid
    * @param delayTimeMovedCurrentCellEvent the time in ms for which the Event "Moved current cell" is sent
    */
    public void setDelayTimeMovedCurrentCellEvent(int delayTimeMovedCurrentCellEvent) {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setDelayTimeMovedCurrentCellEvent("+delayTimeMovedCurrentCellEvent+")");
        }
        m_nDelayTimeMovedCurrentCellEvent = delayTimeMovedCurrentCellEvent;
    }

    /**
     * Tells whether the grid has HorizontalGridLines
     * @return true if the grid has HorizontalGridLines
     */
    public final boolean isHorizontalGridLines() {
        boolean res = mTable.getDisplayHorzLines();
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getHorizontalGridLines() = "+res);
        
        return res;
    }

    /**
     * Setter for property HorizontalGridLines.
     * 
     * @param horizontalGridLines
     *            New value of property HorizontalGridLines.
     */
    public void setHorizontalGridLines(final boolean horizontalGridLines) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setHorizontalGridLines("+horizontalGridLines+")");

        mTable.setDisplayHorzLines(horizontalGridLines);
    }

    /******************************************************************************
     * 
     * R/3-Emulation SelectionMode
     * 
     ******************************************************************************/
    
    /**
     * "R/3 Selection Mode" property
     * @return current value of property
     */
    public int getSelectionMode(){
        // Only the trace runs in the runnable. m_nSelectionMode is assigned inside the runnable
        // that setSelectionMode passes to safeRunLater, not when setSelectionMode is called.
        safeRunWait(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput("SapGrid["+mID+"].getR3SelectionMode() = "+m_nSelectionMode);
            }
        });

        return m_nSelectionMode;
    }

    /**
     * "SelectionMode" property that configures whether the control
     * allows to select cells, rows or columns
     * @param nNewValue
     */
    public void setSelectionMode(final int nNewValue){
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setSelectionMode("+nNewValue+")");
            
        safeRunLater(new Runnable() {
            public void run() {
                // Remember the mode for future calls
                m_nSelectionMode = nNewValue;
                
                // Disable undo while changing the settings
                mTable.setUndoEnabled(false);
    
                // Modes 0 and 3 show the row header and modes 1 and 2 hide it. Any other value is
                // still stored and still clears the selection, but leaves the header and the table
                // settings unchanged. setRowHeaderVisible toggles undo itself, in its own
                // runnable.
                switch (m_nSelectionMode) {
                    case 0:
                        setRowHeaderVisible(true);
                        break;
    
                    case 1:
                        setRowHeaderVisible(false);
                        break;
    
                    case 2:
                        setRowHeaderVisible(false);
                        break;
    
                    case 3:
                        setRowHeaderVisible(true);
                        break;

                    default:
                        break;
                }
                
                // Clear current selections
                mTable.clearSelection();
    
                // Delegate the actual operations to a specific call
                internalSetSelectionMode(nNewValue);
                
                // Enable undo again
                mTable.setUndoEnabled(true);
            }
        });
    }

    /**
     * This method does the actual work of the selection mode setting. <br/>
     * It matches table's selection properties with the selection modes
     * @param nNewValue
     * @see #setSelectionMode(int)
     */
    void internalSetSelectionMode(final int nNewValue){
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].internalSetSelectionMode("+nNewValue+")");

        // Fix the table settings
        switch (nNewValue) {
            // Mode 0: no single-cell selection; rows and columns both use selection mode 2.
            case 0:
                    mTable.setCellSelectionEnabled(false); 
                    mTable.setColumnSelectionMode(2);
                    mTable.setRowSelectionMode(2);                    
                    mTable.setRowCellSelectionAllowed(true);
                    mTable.setColumnCellSelectionAllowed(true);
                break;

            // Mode 1 differs from mode 2 only in the row selection mode, 0 instead of 2.
            case 1:
                    mTable.setRowSelectionMode(0);
                    mTable.setColumnSelectionMode(2);
                    mTable.setRowCellSelectionAllowed(true);
                    mTable.setCellSelectionEnabled(true);
                    mTable.setColumnCellSelectionAllowed(false);                    
                break;

            case 2:
                    mTable.setRowSelectionMode(2);
                    mTable.setColumnSelectionMode(2);                    
                    mTable.setRowCellSelectionAllowed(true);
                    mTable.setCellSelectionEnabled(true);
                    mTable.setColumnCellSelectionAllowed(false);                    
                break;

            // Mode 3 is mode 2 with column cell selection allowed as well.
            case 3:
                    mTable.setRowSelectionMode(2);
                    mTable.setColumnSelectionMode(2);                    
                    mTable.setRowCellSelectionAllowed(true);
                    mTable.setColumnCellSelectionAllowed(true);
                    mTable.setCellSelectionEnabled(true);                    
                break;

            default:
                break;
        }  // Switch        
    }
    /**
     * Tells whether the grid has VerticalGridLines
     * @return true if the grid has VerticalGridLines
     */
    public boolean isVerticalGridLines() {
        boolean res = mTable.getDisplayVertLines();
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getVerticalGridLines() = "+res);
        
        return res;
    }

    /**
     * Setter for property VerticalGridLines.
     * 
     * @param verticalGridLines
     *            New value of property VerticalGridLines.
     */
    public void setVerticalGridLines(final boolean verticalGridLines) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setVerticalGridLines("+verticalGridLines+")");

        mTable.setDisplayVertLines(verticalGridLines);
    }

    /**
     * Sets whether UNDO is available on the control.
     * @param value true if UNDO is available
     */
    public void setUndoAvailable(boolean value) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setUndoAvailable("+value+")");

        m_bUndoAvailable = value;
    }
    
    public boolean isUndoAvailable() {
        return m_bUndoAvailable;
    }

    /**
     * Getter for property RowHeaderVisible. R/3-internal property
     * @return Value of property RowHeaderVisible.
     * 
     */
    public boolean isRowHeaderVisible() {
        // A one-element array carries the result out of the anonymous Runnable.
        final boolean[] result = new boolean[1];
        safeRunWait(new Runnable() {
            public void run() {
                // Column 0 holds the row headers, so they are visible exactly when that column is
                // not hidden.
                result[0] = !mTable.isColumnHidden(0);
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getRowHeaderVisible() = "+result[0]);

        return result[0];
    }

    /**
     * Setter for property RowHeaderVisible. R/3-internal property.
     * <p>
     * Shows or hides the row headers and adjusts the left insets of the tool bar and title bar.
     * 
     * @param rowHeaderVisible
     *            New value of property RowHeaderVisible.
     */
    public void setRowHeaderVisible(final boolean rowHeaderVisible) {
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput("SapGrid["+mID+"].setRowHeaderVisible("+rowHeaderVisible+")");

                mTable.setUndoEnabled(false);
                int nCol = 0;
                mTable.hideColumn(nCol, !rowHeaderVisible);
                // After hideColumn, the hidden state should be the opposite of rowHeaderVisible,
                // which makes this XOR true. The insets are resized only when the hide actually
                // took effect.
                if (rowHeaderVisible ^ mTable.isColumnHidden(nCol)){
                    // The tool bar and title bar are indented by the row header width plus 2
                    // pixels. For example, a 40-pixel header gives 42-pixel insets, and a hidden
                    // header gives 2.
                    int indent = rowHeaderVisible ? mTable.getColWidth(0) : 0;
                    // The same Dimension is used for minimum, preferred and maximum size, so the
                    // filler keeps exactly this width.
                    final Dimension dim = new Dimension(indent+2, 0);

                    mToolBarInset.changeShape(dim, dim, dim);
                    mTitleBarInset.changeShape(dim, dim, dim);
                }
                mTable.setUndoEnabled(true);
            }
        });
    }
    
    /**
     * Checks if column headers are visible in the control
     * @return true if the headers of the column are visible
     */
    public boolean isColHeaderVisible() {
        final boolean[] result = new boolean[1];
        safeRunWait(new Runnable() {
            public void run() {
                // Row 0 holds the column headers.
                result[0] = !mTable.isRowHidden(0);
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].isColHeaderVisible() = "+result[0]);

        return result[0];
    }

    /**
     * Setter for property ColHeaderVisible. R/3-internal property
     * @param colHeaderVisible
     *            New value of property ColHeaderVisible.
     */
    public void setColHeaderVisible(final boolean colHeaderVisible) {
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput("SapGrid["+mID+"].setColHeaderVisible("+colHeaderVisible+")");

                mTable.setUndoEnabled(false);
                // row 0 holds the column headers
                mTable.hideRow(0, !colHeaderVisible);
                mTable.setUndoEnabled(true);
            }
        });
    }

    public boolean isRowDeleteAllowed() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getRowDeleteAllowed() = "+m_bRowDeleteAllowed);
        }

        return m_bRowDeleteAllowed;
    }

    public void setRowDeleteAllowed(boolean rowDeleteAllowed) {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setRowDeleteAllowed("+rowDeleteAllowed+")");
        }

        m_bRowDeleteAllowed = rowDeleteAllowed;
    }

    /**
     * Returns true if the definition of a grid allows the insertion of rows.
     * @return true if rows can be inserted
     */
    public boolean isRowInsertAllowed() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].isRowInsertAllowed() = "+m_bRowInsertAllowed);
        }

        return m_bRowInsertAllowed;
    }

    /**
     * Sets a flag for the possibility to insert rows in the grid.
     * If true rows can be inserted, if false not.
     * @param rowInsertAllowed
     */
    public void setRowInsertAllowed(boolean rowInsertAllowed){
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setRowInsertAllowed("+rowInsertAllowed+")");
        }

        m_bRowInsertAllowed = rowInsertAllowed;
    }

    // single column resize property
    /**
     * Getter for property SingleColAutoResize.
     * <p>
     * This property determines if the data column of a single-column grid will
     * automatically resize, if the entire grid is resized.<br>
     * The default (and initial) value is <code>true</code>
     * 
     * @return Value of property SingleColAutoResize.
     * @see #setSingleColAutoResize(boolean)
     */
    public boolean isSingleColAutoResize() {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getSingleColAutoResize() = "+m_bSingleColAutoResize);

        return m_bSingleColAutoResize;
    }
    public void setSingleColAutoResize(boolean singleColAutoResize) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setSingleColAutoResize("+singleColAutoResize+")");

        m_bSingleColAutoResize = singleColAutoResize;
    }
    /**
     * Resets the width of the data column, when GUI control is resized
     * <p>
     * The width of the column is reset only for single-column grids 
     * 
     * @param nWidth New widget width (pixels)
     */
    void doSingleColAutoResize(int nWidth) {
        if (isTraceOn())
            traceOutput(methodTrace("doSingleColAutoResize", nWidth));
        
        // We do this ONLY if there is a single column in the table
        if (m_bSingleColAutoResize && (getColCount() == 1)) {
            int nWidthCol0 = mTable.getColWidth(0);
            mTable.setColWidth(1, nWidth
                    - nWidthCol0
                    - (mTable.getVerticalScrollBar().isVisible() 
                            ? mTable.getVerticalScrollBar().getWidth() 
                            :0));
        }
    }
    
    /**
     * Getter for property TotalArrows.
     * @return Value of property TotalArrows.  Always false
     */
    public boolean isTotalArrows() {
        // Total arrows are never reported; the setter below ignores its argument.
        return false;
    }
    
    /**
     * Setter for property TotalArrows.
     * @param totalArrows New value of property TotalArrows.
     */
    public void setTotalArrows(boolean totalArrows) {}
    
    /**
     * Getter for property TotalExpanders.
     * @return Value of property TotalExpanders.  Default "true"
     */
    public boolean isTotalExpanders() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].isTotalExpanders() = "+m_bTotalExpanders);
        }
        return m_bTotalExpanders;
    }
    
    /**
     * Setter for property TotalExpanders.
     * @param totalExpanders New value of property TotalExpanders.
     */
    public void setTotalExpanders(boolean totalExpanders) {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setTotalExpanders("+totalExpanders+")");
        }

        m_bTotalExpanders = totalExpanders;
    }

    // This method is used for a subtotal row. It assigns the expander
    // to a cell together with position of the expander relative to the
    // text "Subtotal".
    private void setSubTotalExpander(GridCellStyle style, boolean bExpanded, int nAlign){
        // Expanders are added only when they are enabled and the table is read-only; otherwise the
        // style is left untouched.
        if (m_bTotalExpanders && mTable.isReadOnly()){
            // We add an attribute for the text alignment that will be used
            // by the renderer
            style.setUserAttribute((byte) 19, nAlign);

            // Choose the expander icon by expand state and overlining
            if (bExpanded){
                if (m_bTotalLinesAbove){
                    // Expanded expander having a bar above it
                    style.setUserAttribute((byte) 16, SapGridStyles.ICON_TOTAL_ABOVE_EXPANDED);
                } else {
                    // Expanded expander WITHOUT OVERLINING
                    style.setUserAttribute((byte) 16, SapGridStyles.ICON_TOTAL_BELOW_EXPANDED);
                }
            }
            else	{
                if (m_bTotalLinesAbove){
                    // Collapsed expander having a bar above it
                    style.setUserAttribute((byte) 16, SapGridStyles.ICON_TOTAL_ABOVE_COLLAPSED);
                } else {
                    // Collapsed expander WITHOUT OVERLINING
                    style.setUserAttribute((byte) 16, SapGridStyles.ICON_TOTAL_BELOW_COLLAPSED);
                }
            }
        }
    }    

    /**
     * Getter for property CurrentCellRowIDNumeric.
     * @return Value of property CurrentCellRowIDNumeric.
     * 
     */
    public int getCurrentCellRowIDNumeric(){
        final int[] result = new int[1];
        
        safeRunWait(new Runnable() {
            public void run() {
                int nRow = mTable.getCurrentCellRow();
                int res = 0;
                
                // Check that it is a data cell
                if (nRow > 0){
                    // Row 0 and no current cell both give 0 rather than a row ID.
                    res = getRowIDNumericFromPos(nRow).m_nRowID;
                }
                
                result[0] = res;
            }
        });
        
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getCurrentCellRowIDNumeric() = "+result[0]);
        
        return result[0];
    }

    /**
     * Getter for property CurrentCellColIDNumeric.
     * @return Value of property CurrentCellColIDNumeric.
     * 
     */
    public int getCurrentCellColIDNumeric(){
        final int[] result = new int[1];
        
        safeRunWait(new Runnable() {
            public void run() {
                int res = 0;
                
                int nCol = mTable.getCurrentCellCol();

                // Only if a cell is selected
                if (nCol != -1) {
                    res = getColIDNumericFromPos(nCol).m_nColID;
                }
                
                result[0] = res;
            }
        });
        
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getCurrentCellColIDNumeric()="+result[0]);
        
        return result[0];
    }

    /**
     * Getter for property CurrentCellRowIDSubNumeric.
     * @return Value of property CurrentCellRowIDSubNumeric.
     */
    public int getCurrentCellRowIDSubNumeric(){
        final int[] result = new int[1];
        
        safeRunWait(new Runnable() {
            public void run() {
                int res = 0;

                int nRow = mTable.getCurrentCellRow();
                if (nRow > 0) {
                    res = getRowIDNumericFromPos(nRow).m_nRowIDSub;
                }
                
                result[0] = res;
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getCurrentCellRowIDSubNumeric() = "+result[0]);
        return result[0];        
    }    

    /**
     * Getter for property FirstVisibleRowIDNumeric.
     * @return Value of property FirstVisibleRowIDNumeric.
     */
    public int getFirstVisibleRowIDNumeric(){
        final int[] result = new int[1];

        safeRunWait(new Runnable() {
            public void run() {
                int res = 0;
                
                // An empty table gives 0; otherwise the ID is taken from the row at m_nCurTopRow.
                if (mTable.getRowCount() > 0){
                    res = getRowIDNumericFromPos(m_nCurTopRow).m_nRowID;
                }

                result[0] = res;
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getFirstVisibleRowIDNumeric() = '" + result[0] + "'");

        return result[0];
    }

    /**
     * Getter for property FirstVisibleRowIDSubNumeric.
     * @return Value of property FirstVisibleRowIDSubNumeric.
     */
    public int getFirstVisibleRowIDSubNumeric() {
        final int[] result = new int[1];

        safeRunWait(new Runnable() {
            public void run() {
                // No row-count check is made before this lookup, unlike in
                // getFirstVisibleRowIDNumeric.
                result[0] = getRowIDNumericFromPos(m_nCurTopRow).m_nRowIDSub;
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getFirstVisibleRowIDSubNumeric() = '" + result[0] + "'");

        return result[0];
    }    

    /**
     * Numeric Setter for property CurrentCellID. 
     * R/3-internal property
     * @param inRowIDNumeric numeric row ID of the cell
     * @param inColIDNumeric numeric column ID of the cell
     * @param inRowIDSubNumeric numeric row sub ID of the cell
     */
    public void setCurrentCellIDNumeric(final int inRowIDNumeric, final int inColIDNumeric, final int inRowIDSubNumeric) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setCurrentCellIDNumeric(" + inRowIDNumeric + ", " + inColIDNumeric + ", " + inRowIDSubNumeric + ")");
        
        try{
            // invokeAndWait blocks the caller until the event dispatch thread has run the
            // runnable. It throws an Error if called on that thread, so this setter must not be
            // called from the event dispatch thread.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    int nRow = getRowPosFromIDNumeric(new RowID(inRowIDNumeric, inRowIDSubNumeric));
                    int nCol = getColPosFromIDNumeric(new ColID(inColIDNumeric));
                    setCurrentCellInternal(nRow, nCol);
                }
            });
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method attempts to change the current cell at the given coordinates
     * @param nRow
     * @param nCol
     */
    void setCurrentCellInternal(int nRow, int nCol){
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setCurrentCellInternal("+nRow+", "+nCol+")");
        }

        // Column 0 holds the row headers, move to the first data column
        if (nCol == 0 && getColumnCount() > 1){
            nCol = 1;
        }

        // Row 0 and column 0 are headers, and unknown IDs resolve to -1. Any such position, or one
        // beyond the row and column counts, is silently ignored.
        if (nRow <= 0 || nCol <= 0 ||
                nRow > mTable.getRowCount() || 
                nCol > mTable.getColumnCount())
            return;
        
        mTable.setCurrentCell(nRow, nCol);
        
        // Move the focus into the grid
        mTable.requestGridFocus();
    }

    /**
     * Getter for property rowsMoved.
     * 
     * @return Value of property rowsMoved.
     */
    public boolean isRowsMoved() {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].isRowsMoved()="+m_bRowsMoved);
        return m_bRowsMoved;
    }

    /**
     * Setter for property rowsMoved.
     * 
     * @param rowsMoved
     *            New value of property rowsMoved.
     */
    public void setRowsMoved(boolean rowsMoved) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setRowsMoved("+rowsMoved+")");
        m_bRowsMoved = rowsMoved;
    }

    public void set3DBorder(boolean is3DBorders)
    {
        if (isTraceOn())
        {
            traceOutput("SapGrid[" + mID + "].set3DBorder(" + is3DBorders + ")");
        }
    }

    /** Used to transfer error cell information
    * @param inErrorCellsDP The error cell data (RowID, ColID and type of the error cells)
    */
    public void setErrorCells(DPDataI inErrorCellsDP)
    {
        if (isTraceOn())
        {
            traceOutput("SapGrid[" + mID + "].setHyperLinks() Handle ID="
                + (inErrorCellsDP == null ? null : inErrorCellsDP.getHandle()));
        }

        try
        {
            // With no columns or no provider, the method returns before clearing, so the previous
            // error cells stay in place.
            if (mTable.getColumnCount() == 0 || inErrorCellsDP == null)
            {
                return ;
            }

            GuiRowSet rowSet;
            rowSet = inErrorCellsDP.getDataAsRowSet();
            // The old error cells are dropped only after the new row set has been obtained.
            m_ErrorCells.clear();

            int nLineCount = rowSet.getRowCount();
            ErrorCell pErrorCell = new ErrorCell();
            /* start at position 1  */

            int i;
            int nType = 0;

            for (i = 1;i <= nLineCount;i++)
            {
                // Lines that fail to read are skipped. If a cell appears twice, the later type
                // replaces the earlier one.
                if (getDPLine(i, rowSet, pErrorCell))
                {
                    nType = pErrorCell.m_nType;
                    // getDPLine builds a fresh RowColID for each line, so every key is a new Cell
                    // even though pErrorCell is reused.
                    m_ErrorCells.put(new Cell(pErrorCell.m_oRowColID.m_oRowID, pErrorCell.m_oRowColID.m_oColID), nType);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Get Column width from interface
    * @param nCol Index of column
    * @result Column width in number of chars
    */
    public int getColWidth(final int nCol)
    {
        // The width is read inside a Runnable run through safeRunWait. The one-element array
        // carries the result out, because the anonymous class may only capture effectively final
        // locals.
        final int[] result = new int[1];
        Runnable r = new Runnable() 

        {public void run()
            {result[0] = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(nCol));
            }
        };

        safeRunWait(r);

        if (isTraceOn())
        {
            traceOutput(methodTrace("getColWidthID", nCol) + '=' + result[0]);
        }

        return result[0];
    }

    /** Get Column width from interface
    * @param strColID Name of column
    * @result Column width in number of chars
    */
    public int getColWidthID(final String strColID)
    {
        final int[] result = new int[1];
        Runnable r = new Runnable() 

        {public void run()
            {result[0] = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(getColPosFromID(strColID)));
            }
        };

        safeRunWait(r);

        if (isTraceOn())
        {
            traceOutput(methodTrace("getColWidthID", strColID) + '=' + result[0]);
        }

        return result[0];
    }

    /** Get Error cell type from interface
    * @param nRow Index of row
    * @param nCol Index of column
    * @result -1 if none is set
    */
    public int getErrorCellType(int nRow, int nCol)
    {
        int nType = -1;

        // An empty map returns -1 at once, without the position to ID lookups.
        if (m_ErrorCells.size() == 0)
        {
            return nType;
        }

        RowID oRowID = getRowIDNumericFromPos(nRow);
        ColID oColID = getColIDNumericFromPos(nCol);

        Cell oCell = new Cell(oRowID, oColID);
        // HashMap lookup, so a match depends on Cell's equals and hashCode over the row and column
        // IDs.
        Integer oValue = m_ErrorCells.get(oCell);

        if (oValue != null)
        {
            nType = oValue.intValue();
        }

        return nType;
    }

    /** Applies a table of changed cells to the grid
    * @param inDP The data provider with the changed cells
    * @param isModified True to record the cells as modified, false to remove them from the modified cells
    */
    void internalSetDeltaTable(DPDataI inDP, boolean isModified)
    {
        try
        {
            if (mTable.getColumnCount() == 0)
            {
                return ;
            }

            // Undo is off while the delta is applied. The finally block turns it back on after
            // every exit of the try, including the early returns and caught exceptions.
            mTable.setUndoEnabled(false);

            GuiRowSet rowSet;
            rowSet = inDP.getDataAsRowSet();
            if (rowSet == null)
            {
                return ;
            }

            GridCellStyle style = new GridCellStyle();

            int nRow = 0;
            int nCol = 0;

            int nLineCount = rowSet.getRowCount();
            /* Empty change table => nothing to do  */
            if (nLineCount <= 0)
            {
                return ;
            }

            int i;
            ModifiedCellsLine pModifiedCellsLine = new ModifiedCellsLine();

            String strCellText = "";

            // Row sets are 1-based, so the loop runs from 1 up to and including the row count. The
            // same ModifiedCellsLine is refilled on each pass.
            for (i = 1;i <= nLineCount;i++)
            {
                getDPLine(i, rowSet, pModifiedCellsLine);
                /* Only lines with a column ID change the grid  */
                if (pModifiedCellsLine.m_oRowColID.m_oColID.m_nColID > 0)
                {
                    /* **  COPY string  */
                    strCellText = new String(pModifiedCellsLine.m_strValue);
                    
                    nRow = getRowPosFromIDNumeric(pModifiedCellsLine.m_oRowColID.m_oRowID);
                    nCol = getColPosFromIDNumeric(pModifiedCellsLine.m_oRowColID.m_oColID);

                    mTable.composeStyleRowCol(nRow, nCol, style);
                    // Only cells whose composed style has control 18 are adjusted. The style bits
                    // are touched only when the line sets neither bit of 0x60000. Empty text then
                    // sets 0x20000, and text starting with 'X' sets 0x40000. Any other text leaves
                    // both bits clear.
                    if (style.getControl() == 18)
                    { /* is the value already set  */
                        if ((pModifiedCellsLine.m_nStyle & 0x60000) == 0)
                        { // derive the checkbox state from the cell text
                            if (strCellText.length() == 0)
                            {
                                pModifiedCellsLine.m_nStyle |= 0x20000;
                            }
                            else if (strCellText.charAt(0) == 'X')
                            {
                                pModifiedCellsLine.m_nStyle |= 0x40000;
                            }
                        }
                    }

                    m_nColMergeStart = 0;
                    
                    /* Set the cell data  */
                    internalSetCellData(nRow, nCol, pModifiedCellsLine.m_nStyle, pModifiedCellsLine.m_nStyle2,
                    strCellText, null, 0, pModifiedCellsLine.m_nMaxLength, 0, 0, 0, 0, 
                        pModifiedCellsLine.m_nStyle4);

                    /* Change model  */
                    modifyCellInDataTable(nRow, nCol, strCellText.trim());
                }

                /* if enabled - insert into table  */
                if (isModified)
                {
                    // m_ModifiedCells is a TreeMap, so Cell keys are ordered by their natural
                    // ordering. A cell given twice keeps only the last text.
                    m_ModifiedCells.put(new Cell(pModifiedCellsLine.m_oRowColID.m_oRowID, pModifiedCellsLine.m_oRowColID
                                                                         .m_oColID), new CellData(strCellText, 0, 0, 0, 0));
                    m_bSendModifiedCells = true;
                }
                else
                { /* Table accepted ==> remove from table  */
                    Cell oCell = new Cell(pModifiedCellsLine.m_oRowColID.m_oRowID, pModifiedCellsLine.m_oRowColID.m_oColID);

                    // The flag is raised only when an entry was actually present and removed.
                    // Accepting unknown cells leaves it unchanged.
                    if (m_ModifiedCells.containsKey(oCell))
                    {
                        m_ModifiedCells.remove(oCell);
                        m_bSendModifiedCells = true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            mTable.setUndoEnabled(true);
        }
    }

    /** Writes the new cell text into the on-demand data table
    * @param nRow The row
    * @param nCol The column
    * @param strText The new cell text
    */
    private void modifyCellInDataTable(int nRow, int nCol, String strText)
    {
        if (isTraceOn())
        {
            traceOutput("SapGrid[" + mID + "].modifyCellInDataTable(" + nRow + "," + nCol + "," + strText);
        }

        try
        {
            if (m_pR3DataTableOnDemand != null)
            {
                int nColCountDataTable = mTable.getColumnCount() + 1;
                DataTableLine oDataTableLine;
                // Slots in the on-demand table are numbered 1-based, one grid row after another.
                // Each row takes one slot more than the grid has columns. With 4 grid columns that
                // is 5 slots per row, so row 3 starts at (2 * 5) + 1 = 11.
                int nIndexStart = ((nRow - 1) * nColCountDataTable) + 1;
                GuiRowSetOnDemand pItab = m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();

                GridCellStyle style = new GridCellStyle();

                // get the position in the table
                mTable.composeStyleRowCol(0, nCol, style);

                oDataTableLine = new DataTableLine();
                oDataTableLine.m_nCol = style.getIntUserAttribute((byte) 35);

                int nLength = strText.length();

                /* Copy the content now  */
                if (nLength > DataConstants.cellValueLength)
                {
                    nLength = DataConstants.cellValueLength;
                }

                System.arraycopy(strText.toCharArray(), 0, oDataTableLine.m_strValue, 0, nLength);

                /* Now save information in data providers  */
                nIndexStart = nIndexStart + oDataTableLine.m_nCol;

                writeDPLine(nIndexStart, pItab, oDataTableLine);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The row set cursor is shared, so the index must be set before writing the values.
     */
    void writeDPLine(int index, GuiRowSet rowSet, DataTableLine dataLine)
    {
        rowSet.setIndex(index);
        writeDPLine(rowSet, dataLine);
    }

    private void insertDPLine(int index, GuiRowSet rowSet, DataTableLine oDataTableLine)
    {
        try
        {
            setLocalOperationLock(true);
            // The new row is created at the given index and then filled through writeDPLine.
            rowSet.setIndex(index);
            rowSet.newRow();
            writeDPLine(rowSet, oDataTableLine);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void writeDPLine(GuiRowSet rowSet, CellTableLine dataLine)
    {
        try
        {
            // The lock is raised before the values are set and released in finally, so a failing
            // write still clears it.
            setLocalOperationLock(true);
            rowSet.setColumnValue(1, new String(dataLine.m_strCol));
            rowSet.setColumnValue(2, new String(dataLine.m_strRow));
            rowSet.setColumnValue(3, new String(dataLine.m_strValue));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void writeDPLine(GuiRowSet rowSet, CellTableLine2 dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.setColumnValue(1, dataLine.m_nRowFrom);
            rowSet.setColumnValue(2, dataLine.m_nRowTo);
            rowSet.setColumnValue(3, new String(dataLine.m_strCol));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void writeDPLine(GuiRowSet rowSet, DataTableLine dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            // The value order must match the column order of the target row set. m_chType is
            // passed as a one-character String.
            rowSet.setColumnValues(new Object[] { 
                    dataLine.m_nCol, 
                    dataLine.m_nRow, 
                    dataLine.m_nStyle, 
                    new String(dataLine.m_strValue), 
                    dataLine.m_hDragDrop, 
                    dataLine.m_nStyle2, 
                    dataLine.m_nStyle3, 
                    dataLine.m_nMergeHoriz, 
                    dataLine.m_nMergeVert, 
                    "" + dataLine.m_chType, 
                    dataLine.m_nMaxLength, 
                    dataLine.m_nStyle4, 
                    dataLine.m_oRowColID.m_oRowID.m_nRowID, 
                    dataLine.m_oRowColID.m_oRowID.m_nRowIDSub, 
                    dataLine.m_oRowColID.m_oColID.m_nColID, 
                    dataLine.m_nHandleURL, 
                    dataLine.m_nHDropDown
                });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, ColIDToPosTableLine2 oColIDToPosTableLine2)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            rowSet.setColumnValue(1, oColIDToPosTableLine2.m_oColID.m_nColID);
            rowSet.setColumnValue(2, oColIDToPosTableLine2.m_nOutputLength);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, RowColID dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            rowSet.setColumnValue(1, dataLine.m_oRowID.m_nRowID);
            rowSet.setColumnValue(2, dataLine.m_oRowID.m_nRowIDSub);
            rowSet.setColumnValue(3, dataLine.m_oColID.m_nColID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, RowColumnTableLine dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            // m_strRowCol holds two fields: chars 0 to 29 go to column 1 and chars 30 to 32 go to
            // column 2. An array shorter than 33 chars throws, and the exception is caught and
            // printed.
            rowSet.setColumnValue(1, new String(dataLine.m_strRowCol, 0, 30));
            rowSet.setColumnValue(2, new String(dataLine.m_strRowCol, 30, 3));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, ColID oColID)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            rowSet.setColumnValue(1, oColID.m_nColID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, ColIDToPosTableLine colIDToPosTableLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            // Same split as above: chars 0 to 29 and 30 to 32 of m_strColID, followed by the
            // position and the output length.
            rowSet.setColumnValue(1, new String(colIDToPosTableLine.m_strColID, 0, 30));
            rowSet.setColumnValue(2, new String(colIDToPosTableLine.m_strColID, 30, 3));
            rowSet.setColumnValue(3, colIDToPosTableLine.m_nColPos);
            rowSet.setColumnValue(4, colIDToPosTableLine.m_nOutputLength);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void insertDPLine(int index, GuiRowSet rowSet, RowID oRowID)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.setIndex(index);
            rowSet.newRow();
            writeDPLine(rowSet, oRowID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, RowID oRowID)
    {
        try
        {
            // Unlike the other appenders, this one does not raise the lock itself. The lock is
            // taken only inside writeDPLine.
            rowSet.appendRow();
            writeDPLine(rowSet, oRowID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void writeDPLine(GuiRowSet rowSet, RowID oRowID)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.setColumnValue(1, oRowID.m_nRowID);
            rowSet.setColumnValue(2, oRowID.m_nRowIDSub);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, ModifiedCellsLine mcLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            rowSet.setColumnValue(1, mcLine.m_oRowColID.m_oRowID.m_nRowID);
            rowSet.setColumnValue(2, mcLine.m_oRowColID.m_oRowID.m_nRowIDSub);
            rowSet.setColumnValue(3, mcLine.m_oRowColID.m_oColID.m_nColID);
            rowSet.setColumnValue(4, new String(mcLine.m_strValue));
            rowSet.setColumnValue(5, mcLine.m_nStyle);
            rowSet.setColumnValue(6, mcLine.m_nStyle2);
            rowSet.setColumnValue(7, mcLine.m_nStyle3);
            rowSet.setColumnValue(8, mcLine.m_nStyle4);
            rowSet.setColumnValue(9, mcLine.m_nMaxLength);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, RowColumnTableLineRange dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.setColumnValue(1, dataLine.m_nRowColFrom);
            rowSet.setColumnValue(2, dataLine.m_nRowColTo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, RowID oRowID)
    {
        // setIndex runs outside the try, so its exceptions reach the caller. A null or non-Integer
        // item inside the try yields false instead.
        rowSet.setIndex(index);
        try
        {
            oRowID.m_nRowID = (Integer) rowSet.getColumnItem(1);
            oRowID.m_nRowIDSub = (Integer) rowSet.getColumnItem(2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, DropDownItem dropDownItem)
    {
        rowSet.setIndex(index);
        try
        {
            dropDownItem.m_nHandle = (Integer) rowSet.getColumnItem(1);
            dropDownItem.m_strText = (String) rowSet.getColumnItem(2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, RowColumnTableLineRange dataLine)
    {
        rowSet.setIndex(index);
        try
        {
            dataLine.m_nRowColFrom = (Integer) rowSet.getColumnItem(1);
            dataLine.m_nRowColTo = (Integer) rowSet.getColumnItem(2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, ColID oColID)
    {
        rowSet.setIndex(index);
        try
        {
            oColID.m_nColID = (Integer) rowSet.getColumnItem(1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, HyperLink2 dataLine)
    {
        rowSet.setIndex(index);

        try
        {
            dataLine.m_nHandle = (Integer) rowSet.getColumnItem(1);
            // A null URL item throws when toCharArray is called, so the method returns false.
            dataLine.m_strURL = ((String) rowSet.getColumnItem(2)).toCharArray();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, ErrorCell dataLine)
    {
        rowSet.setIndex(index);

        try
        {
            int rowID = (Integer) rowSet.getColumnItem(1);
            int rowIDSub = (Integer) rowSet.getColumnItem(2);
            int colID = (Integer)rowSet.getColumnItem(3);
            // m_oRowColID is replaced only after all three IDs have been read. If reading the type
            // then fails, the line keeps the new IDs but the old m_nType.
            dataLine.m_oRowColID = new RowColID(new RowID(rowID, rowIDSub), new ColID(colID));
            dataLine.m_nType = (Integer)rowSet.getColumnItem(4);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, RowColumnTableLine dataLine)
    {
        try
        {
            // Here setIndex is inside the try, so a failing index is reported as false rather than
            // thrown.
            rowSet.setIndex(index);
            dataLine.m_strRowCol = ((String) rowSet.getColumnItem(1)).toCharArray();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Reads one line of the info table.
     * @param index Index in InfoTable to read
     * @param theInfoTableRS
     * @param theColumn
     * @return success on getting this LinePart
     */
    boolean getDPLine(int index, GuiRowSet theInfoTableRS, InfoTableLine theColumn) {
        try {
            theInfoTableRS.setIndex(index);
            int infoTableColumnCount = theInfoTableRS.getColumnCount();
            String strValue = (String) theInfoTableRS.getColumnItem(1);
            // The whole buffer is blanked first so that characters from a previously read, longer
            // line do not survive behind the new text.
            java.util.Arrays.fill(theColumn.m_strColIDFieldName, ' ');
            strValue.getChars(0, strValue.length(), theColumn.m_strColIDFieldName, 0);
            strValue = (String) theInfoTableRS.getColumnItem(2);
            // The second field is written at offset 30, so the first field owns the first 30
            // characters of the combined name.
            strValue.getChars(0, strValue.length(), theColumn.m_strColIDFieldName, 30);
            theColumn.m_nCol = ((Integer) theInfoTableRS.getColumnItem(3)).intValue();
            theColumn.m_strColText = ((String) theInfoTableRS.getColumnItem(4)).toCharArray();
            theColumn.m_nOutputLength = ((Integer) theInfoTableRS.getColumnItem(5)).intValue();
            String theValue = (String) theInfoTableRS.getColumnItem(6);
            // A null or empty merge string gives char 0 rather than an exception.
            if (theValue != null && theValue.length() > 0) {
                theColumn.m_nMerge = theValue.charAt(0);
            } else {
                theColumn.m_nMerge = (char) 0;
            }
            theColumn.m_nStyle = ((Integer) theInfoTableRS.getColumnItem(7)).intValue();
            theColumn.m_nColStyle = ((Integer) theInfoTableRS.getColumnItem(8)).intValue();
            theColumn.m_strToolTipText = ((String) theInfoTableRS.getColumnItem(9)).toCharArray();
            theColumn.m_hDragDrop = ((Integer) theInfoTableRS.getColumnItem(10)).intValue();
            theColumn.m_nLevel = ((Integer) theInfoTableRS.getColumnItem(11)).intValue();
            theColumn.m_nStyle2 = ((Integer) theInfoTableRS.getColumnItem(12)).intValue();
            // Columns 13 to 23 are read only when the row set has at least 23 columns; with fewer,
            // those fields of theColumn keep whatever values they already held.
            if (infoTableColumnCount >= 23) {
                theValue = (String) theInfoTableRS.getColumnItem(13);
                if (theValue != null && theValue.length() > 0) {
                    theColumn.m_chType = theValue.charAt(0);
                } else {
                    theColumn.m_chType = (char) 0;
                }
                theColumn.m_nMaxLength = ((Integer) theInfoTableRS.getColumnItem(14)).intValue();
                theColumn.m_strColText2 = ((String) theInfoTableRS.getColumnItem(15)).toCharArray();
                theColumn.m_strColText3 = ((String) theInfoTableRS.getColumnItem(16)).toCharArray();
                theColumn.m_strColText4 = ((String) theInfoTableRS.getColumnItem(17)).toCharArray();
                theColumn.m_nColID = ((Integer) theInfoTableRS.getColumnItem(18)).intValue();
                theColumn.m_nStyle3 = ((Integer) theInfoTableRS.getColumnItem(19)).intValue();
                theColumn.m_nStyle4 = ((Integer) theInfoTableRS.getColumnItem(20)).intValue();
                // Styles for header
                theColumn.m_nStyleHeader = ((Integer) theInfoTableRS.getColumnItem(21)).intValue();
                theColumn.m_nHandleURL = ((Integer) theInfoTableRS.getColumnItem(22)).intValue();
                theColumn.m_nHDropDown = ((Integer) theInfoTableRS.getColumnItem(23)).intValue();
                // Header merge range and relative column width
                if (infoTableColumnCount >= 25) {
                    Object theRes = theInfoTableRS.getColumnItem(24);
                    if (theRes != null) {
                        theColumn.m_nMergeHeaderHoriz = ((Integer) theRes).intValue();
                    } else {
                        theColumn.m_nMergeHeaderHoriz = 0;
                    }
                    theRes = theInfoTableRS.getColumnItem(25);
                    if (theRes != null) {
                        theColumn.m_nWidthRelative = ((Integer) theRes).intValue();
                    } else {
                        theColumn.m_nWidthRelative = 0;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, CellTableLine oCellTableLine) {
        // setIndex is called before the try, so only failures while reading items are turned into
        // false here.
        rowSet.setIndex(index);
        try {
            oCellTableLine.m_strCol = ((String) rowSet.getColumnItem(1)).toCharArray();
            oCellTableLine.m_strRow = ((String) rowSet.getColumnItem(2)).toCharArray();
            oCellTableLine.m_strValue = ((String) rowSet.getColumnItem(3)).toCharArray();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, CellTableLine2 oCellTableLine2) {
        rowSet.setIndex(index);
        try {
            oCellTableLine2.m_nRowFrom = ((Integer) rowSet.getColumnItem(1)).intValue();
            oCellTableLine2.m_nRowTo = ((Integer) rowSet.getColumnItem(2)).intValue();
            oCellTableLine2.m_strCol = ((String) rowSet.getColumnItem(3)).toCharArray();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, ModifiedCellsLine mCLine) {
        try {
            rowSet.setIndex(index);
            int rowID = ((Integer) rowSet.getColumnItem(1)).intValue();
            int rowIDSub = ((Integer) rowSet.getColumnItem(2)).intValue();
            int colID = ((Integer) rowSet.getColumnItem(3)).intValue();
            // This overload builds fresh ID objects on every call, while the RowColID overload
            // below writes into the objects the caller passes in.
            mCLine.m_oRowColID = new RowColID(new RowID(rowID, rowIDSub), new ColID(colID));
            mCLine.m_strValue = ((String) rowSet.getColumnItem(4)).toCharArray();
            mCLine.m_nStyle = ((Integer) rowSet.getColumnItem(5)).intValue();
            mCLine.m_nStyle2 = ((Integer) rowSet.getColumnItem(6)).intValue();
            mCLine.m_nStyle3 = ((Integer) rowSet.getColumnItem(7)).intValue();
            mCLine.m_nStyle4 = ((Integer) rowSet.getColumnItem(8)).intValue();
            mCLine.m_nMaxLength = ((Integer) rowSet.getColumnItem(9)).intValue();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    boolean getDPLine(int index, GuiRowSet rowSet, RowColID dataLine) {
        rowSet.setIndex(index);
        try {
            // The caller's nested row and column ID objects are overwritten in place, so one
            // RowColID can be reused for every line.
            dataLine.m_oRowID.m_nRowID = ((Integer) rowSet.getColumnItem(1)).intValue();
            dataLine.m_oRowID.m_nRowIDSub = ((Integer) rowSet.getColumnItem(2)).intValue();
            dataLine.m_oColID.m_nColID = ((Integer) rowSet.getColumnItem(3)).intValue();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, DataTableLine dataLine) {
        try {
            rowSet.setIndex(index);
            int colCount = rowSet.getColumnCount();
            dataLine.m_nCol = ((Integer) rowSet.getColumnItem(1)).intValue();
            dataLine.m_nRow = ((Integer) rowSet.getColumnItem(2)).intValue();
            dataLine.m_nStyle = ((Integer) rowSet.getColumnItem(3)).intValue();
            dataLine.m_strValue = ((String) rowSet.getColumnItem(4)).toCharArray();
            dataLine.m_hDragDrop = ((Integer) rowSet.getColumnItem(5)).intValue();
            dataLine.m_nStyle2 = ((Integer) rowSet.getColumnItem(6)).intValue();
            // The extended fields from item 7 on are read only when the row set has at least 17
            // columns; otherwise they keep their previous values.
            if (colCount >= 17) {
                dataLine.m_nStyle3 = ((Integer) rowSet.getColumnItem(7)).intValue();
                dataLine.m_nMergeHoriz = ((Integer) rowSet.getColumnItem(8)).intValue();
                dataLine.m_nMergeVert = ((Integer) rowSet.getColumnItem(9)).intValue();
                String chTypeStr =  ((String) rowSet.getColumnItem(10));
                // An empty type string gives char 0.
                dataLine.m_chType = (chTypeStr.length() > 0) ? chTypeStr.charAt(0) : (char) 0;
                dataLine.m_nMaxLength = ((Integer) rowSet.getColumnItem(11)).intValue();
                dataLine.m_nStyle4 = ((Integer) rowSet.getColumnItem(12)).intValue();
                dataLine.m_oRowColID.m_oRowID.m_nRowID = ((Integer) rowSet.getColumnItem(13)).intValue();
                dataLine.m_oRowColID.m_oRowID.m_nRowIDSub = ((Integer) rowSet.getColumnItem(14)).intValue();
                dataLine.m_oRowColID.m_oColID.m_nColID = ((Integer) rowSet.getColumnItem(15)).intValue();
                dataLine.m_nHandleURL = ((Integer) rowSet.getColumnItem(16)).intValue(); // This is a hyperlink reference
                dataLine.m_nHDropDown = ((Integer) rowSet.getColumnItem(17)).intValue();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    void setLocalOperationLock(boolean value) { localOperationLock = value; }

    boolean isLocalOperationLock() {return localOperationLock; }
    
    /**
     * Set the deltaTableModified information
     * @param inDeltaTableModifiedDP Handle to DP with the table information
     */
    public void setDeltaTableModified(final DPDataI inDeltaTableModifiedDP) {      
        // The work is queued through safeRunLater, so trace output and the update happen when the
        // runnable runs, not during this call.
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput("SapGrid[" + mID + "].setDeltaTableModified() Handle ID=" + inDeltaTableModifiedDP.getHandle());
                internalSetDeltaTable(inDeltaTableModifiedDP, true);
            }
        });
    }

    /**
     * Fills the pending on-demand data providers with the current grid state
     */
    void updateModifiedDPonDemand()
    {
        try {
            // The lock is released in finally, so it is cleared even when filling fails; errors
            // are printed and not passed on.
            setLocalOperationLock(true);
            GuiRowSet rowSet;
            if (m_dpColPosIDOnDemand != null && m_bSendColPosID) {
                // The flag is cleared before filling, so each table is sent once per request, and
                // a failure during filling does not cause a retry.
                m_bSendColPosID = false;
                rowSet = m_dpColPosIDOnDemand.getDataAsRowSetOnDemand();
                rowSet.clear();
                
                ColIDToPosTableLine2 oColIDToPosTableLine2 = new ColIDToPosTableLine2();
                int theColumnCount = mTable.getColumnCount();
                // Positions run from 1 to the column count inclusive, and widths are sent in
                // characters, not pixels.
                for (int nCol = 1; nCol <= theColumnCount; nCol++) {
                    oColIDToPosTableLine2.m_oColID = getColIDNumericFromPos(nCol);
                    oColIDToPosTableLine2.m_nOutputLength = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(nCol));
                    appendDPLine(rowSet, oColIDToPosTableLine2);
                }
            }
            
            if (m_pSelectedColsOnDemand != null && m_bSendSelectedCols) {
                m_bSendSelectedCols = false;
                rowSet = m_pSelectedColsOnDemand.getDataAsRowSetOnDemand();
                rowSet.clear();
                for (int i : mTable.getSelectedColumns()) {
                    // Position 0 is skipped because that column holds the row IDs, not data.
                    if (i != 0) {
                        ColID oColID = getColIDNumericFromPos(i);
                        appendDPLine(rowSet, oColID);
                    }
                }
            }

            if (m_dpSelectedRowsOnDemand != null && m_bSendSelectedRows) {
                m_bSendSelectedRows = false;
                rowSet = m_dpSelectedRowsOnDemand.getDataAsRowSetOnDemand();
                rowSet.clear();
                int nRow;
                // Fill table only with upto 500 Values
                int[] selectedRows = mTable.getSelectedRows();
                // For example, 500 selected rows are sent one by one, while 501 are replaced by
                // the single line (-1, -1).
                if (selectedRows.length <= 500) {
                    for (int i : selectedRows) {
                        nRow = i;
                        RowID oRowID = getRowIDNumericFromPos(nRow);
                        appendDPLine(rowSet, oRowID);
                    }                    
                } else {
                    // Too many rows: send a single invalid row ID instead
                    RowID oRowID = new RowID(-1, -1);
                    appendDPLine(rowSet, oRowID);
                }
            }

            if (mModifiedCellsOnDemand != null && m_bSendModifiedCells) {
                m_bSendModifiedCells = false;

                GuiRowSet theGuiRowSet = mModifiedCellsOnDemand.getDataAsRowSetOnDemand();
                if (theGuiRowSet != null) {
                    // Up to 100 modified cells are sent; above that the receiver gets one line
                    // with row and column ID -1 and a blank value.
                    if (m_ModifiedCells.size() <= 100) {
                        internalGetModifiedCells(theGuiRowSet);
                    } else {
                        // Indicate, too much data to send
                        ModifiedCellsLine oModifiedCellsLine= new ModifiedCellsLine();
                        theGuiRowSet.clear();
                        oModifiedCellsLine.m_oRowColID.m_oRowID.m_nRowID = -1;
                        oModifiedCellsLine.m_oRowColID.m_oColID.m_nColID = -1;
                        java.util.Arrays.fill(oModifiedCellsLine.m_strValue, ' ');
                        appendDPLine(theGuiRowSet, oModifiedCellsLine);
                    }
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            setLocalOperationLock(false);
        }
    }

    void internalGetModifiedCells(GuiRowSet rowSet) throws java.lang.Exception {
        if (rowSet == null) {
            return;
        }
        // One line object is refilled for every cell, so each append has to use its values before
        // the next iteration overwrites them.
        ModifiedCellsLine oModifiedCellsLine= new ModifiedCellsLine(); // We can allocate it here, even if we don't need it

        rowSet.clear();
        // The TreeMap sends the cells in Cell order, not in the order they were modified.
        for (Cell cell : m_ModifiedCells.keySet()) {
            CellData cellData = m_ModifiedCells.get(cell);
            // The cell's own ID objects are assigned by reference, not copied.
            oModifiedCellsLine.m_oRowColID.m_oRowID =  cell.m_oRowID;
            oModifiedCellsLine.m_oRowColID.m_oColID = cell.m_oColID;
            String strCellText = cellData.m_strValue;
            // The value is blanked first so that a shorter text does not leave behind the tail of
            // the previous one.
            java.util.Arrays.fill(oModifiedCellsLine.m_strValue, ' '); // Clear char array
            int nLength = strCellText.length();
            // Longer texts are cut to cellValueLength; for example, a text five characters over
            // the limit loses its last five characters.
            if (nLength > DataConstants.cellValueLength) {
                nLength = DataConstants.cellValueLength;
            }
            System.arraycopy(strCellText.toCharArray(), 0, oModifiedCellsLine.m_strValue, 0, nLength);
            oModifiedCellsLine.m_nStyle = cellData.m_nStyle;
            oModifiedCellsLine.m_nStyle2 = cellData.m_nStyle2;
            oModifiedCellsLine.m_nStyle3 = cellData.m_nStyle3;
            oModifiedCellsLine.m_nStyle4 = cellData.m_nStyle4;
            appendDPLine(rowSet, oModifiedCellsLine);
        }
    }

    public boolean isGridModified() {
        // Moved rows count as a modification even when no cell value changed.
        boolean res = m_ModifiedCells.size() > 0 || m_bRowsMoved;
        if (isTraceOn())
            traceOutput("SapGrid[" + mID + "].isGridModified() = " + res);
        return res;
    }

    /**
     * Sets a DataProvider with the url handles for the hyperlinks
     * @param newValue
     */
    public void setHyperLinks(DPDataI newValue) {
        if (isTraceOn())
            traceOutput("SapGrid[" + mID + "].setHyperLinks() Handle ID=" + (newValue != null ? newValue.getHandle() : null));
        
        // A null provider is ignored and the existing hyperlinks are kept.
        if (newValue == null) {
            return;
        }
        try {
            GuiRowSet rowSet = newValue.getDataAsRowSet();
            // One line object is reused for every row.
            HyperLink2 pHyperLink2 = new HyperLink2(); // We can allocate it here, even if we don't need it

            int nLineCount = rowSet.getRowCount();
            if (nLineCount <= 0) {
                // No Data so leave
                return;
            }
            // Row set lines are 1-based; an existing handle is overwritten and entries are never
            // removed here.
            for (int i = 1; i <= nLineCount; i++) {
                if (getDPLine(i, rowSet, pHyperLink2)) {
                    String strUrl = new String(pHyperLink2.m_strURL);
                    m_HyperLinks.put(pHyperLink2.m_nHandle, strUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optimize width of all columns
     */
    public void optimizeAllCols(final boolean isIncludeHeader) {
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput(methodTrace("optimizeAllCols", isIncludeHeader));
                // Undo is switched off so that resizing many columns is not recorded as separate
                // undo steps.
                mTable.setUndoEnabled(false);
                int nCols = mTable.getColumnCount();
                if (nCols > 1) {
                    // Merging is refreshed before any column width is fitted.
                    updateMerge();
                    for (int i = 1; i < nCols; i++) {
                        resizeColWidthToFit(i, isIncludeHeader);
                    }
                }
                mTable.setUndoEnabled(true);
            }
        });
    }
    /**
     * Fills the numeric IDs for the rows of the grid from the given row set
     * and moves the modified cells over to the new row IDs.
     */
    void internalSetRowIDNumeric(GuiRowSet rowSet) {
        mTable.setUndoEnabled(false);
        int nLineCount = rowSet.getRowCount();
        // An empty row set leaves the grid, the modified cells and the look-up cache unchanged.
        if (nLineCount > 0) {
            RowID oRowID = new RowID(0, 0);
            // Read all values from the row set
            TreeMap<Cell, CellData> oModifiedCells = new TreeMap<Cell, CellData>();
            int nRowCount = mTable.getRowCount();
            // The loop stops at whichever is smaller, the row set or the grid, so extra lines on
            // either side are ignored.
            for (int nLine = 1; nLine <= nLineCount && nLine <= nRowCount; nLine++) {
                if (getDPLine(nLine, rowSet, oRowID)) {
                    // This is the highest ID produced so far
                    if (oRowID.m_nRowID > m_nHighestRowID) {
                        m_nHighestRowID = oRowID.m_nRowID;
                    }
                    // Change the modified cells
                    RowID oRowIDOld = getRowIDNumericFromPos(nLine);
                    // Only modified cells whose row appears in the row set are carried over; the
                    // others are dropped when m_ModifiedCells is replaced.
                    for (Cell cell: m_ModifiedCells.keySet()){
                        if (cell.m_oRowID.equals(oRowIDOld)) {
                            // Put it to the new cell (if there is any)
                            oModifiedCells.put(new Cell(oRowID, cell.m_oColID), m_ModifiedCells.get(cell));
                        }
                    }
                    // Put in first cell
                    GridCellStyle style = new GridCellStyle();
                    // Attribute keys 20 and 34 must match the keys read back in
                    // getRowIDNumericFromPos.
                    style.setUserAttribute((byte) 20, oRowID.m_nRowID);
                    style.setUserAttribute((byte) 34, oRowID.m_nRowIDSub);
                    mTable.setStyle(nLine, 0, style);
                }
            }
            m_ModifiedCells = oModifiedCells;
            // The re-keyed cells are marked for resending on the next on-demand fill.
            m_bSendModifiedCells = true;
            // Clear look-up table
            m_nRowLastFound = 0;
            m_mapRowIDToPos.clear();
        }
        mTable.setUndoEnabled(true);
    }

    /**
     * Returns the numeric column ID stored in the header cell of the given column.
     * @param nCol
     * @return ColID of the column passed as 1st parameter
     */
    ColID getColIDNumericFromPos(int nCol) {
        GridCellStyle style = new GridCellStyle();
        mTable.getStyleRowCol(0, nCol, style);
        // The column ID is kept as attribute 32 on the header cell in row 0 of that column.
        return new ColID(style.getIntUserAttribute((byte) 32));
    }

    /**
     * Returns the numeric row ID stored in the first cell of the given row.
     *
     * @param nRow row position
     * @return RowID of the row
     */
    RowID getRowIDNumericFromPos(int nRow)
    {
        GridCellStyle style = new GridCellStyle();
        mTable.getStyleRowCol(nRow, 0, style);
        // Row ID and sub ID are read back with the same keys 20 and 34 that
        // internalSetRowIDNumeric writes into column 0.
        return new RowID(style.getIntUserAttribute((byte) 20), style.getIntUserAttribute((byte) 34));
    }

  
  /**
   * Row positions are 1-based because row 0 is the column header row. The result is 0 when no row
   * header carries both the ID and the sub-ID. A match is cached under a fresh RowID rather than
   * the caller's object.
   */
  int getRowPosFromIDNumeric(RowID rRowID) {
	// Cached positions are looked up first
    if (m_mapRowIDToPos.containsKey(rRowID)) {
      return m_mapRowIDToPos.get(rRowID);
    } else {
      int nRows = mTable.getRowCount();
      int nRowIDCurrent = 0;
      int nRowIDSubCurrent = 0;
      GridCellStyle styleRow = new GridCellStyle();
      int nRow = 0;
      // Search row header for RowID
	  for (nRow = m_nRowLastFound+1; nRow <= nRows; nRow++) {
	     mTable.getStyleRowCol(nRow, 0, styleRow);
	     nRowIDCurrent = styleRow.getIntUserAttribute((byte) 20);
	     nRowIDSubCurrent = styleRow.getIntUserAttribute((byte) 34);
	     if (nRowIDCurrent == rRowID.m_nRowID && nRowIDSubCurrent == rRowID.m_nRowIDSub) {
	       m_nRowLastFound = nRow;
	       m_mapRowIDToPos.put(new RowID(rRowID.m_nRowID, rRowID.m_nRowIDSub), nRow);
	       return nRow;
	     }
	   }
	 // If not found then search again from top  
	for (nRow = 1; nRow < m_nRowLastFound; nRow++) {
	     mTable.getStyleRowCol(nRow, 0, styleRow);
	     nRowIDCurrent = styleRow.getIntUserAttribute((byte) 20);
	     nRowIDSubCurrent = styleRow.getIntUserAttribute((byte) 34);
	     if (nRowIDCurrent == rRowID.m_nRowID && nRowIDSubCurrent == rRowID.m_nRowIDSub) {
	       m_nRowLastFound = nRow;
	       m_mapRowIDToPos.put(new RowID(rRowID.m_nRowID, rRowID.m_nRowIDSub), nRow);
	       return nRow;
	     }
	   }       
       return 0;
    }
  }
  
  /**
   * Column positions are 1-based because column 0 is the row header. The result is 0 when no
   * header carries the ID. Unlike rows, the caller's ColID object itself becomes the cache key.
   */
  private int getColPosFromIDNumeric(ColID rColID) {
    if (m_mapColIDToPos.containsKey(rColID)) {
      return m_mapColIDToPos.get(rColID);
    } else {
      int nCols = mTable.getColumnCount();
      int nColIDCurrent = 0;
      GridCellStyle styleCol = new GridCellStyle();
      // Search column headers for ColumnID
      for (int nCol = 1; nCol <= nCols; nCol++) {
        mTable.getStyleRowCol(0, nCol, styleCol);
        nColIDCurrent = styleCol.getIntUserAttribute((byte) 32);
        if (nColIDCurrent == rColID.m_nColID) {
          // ColID found -> save & return column position
          m_mapColIDToPos.put(rColID, nCol);
          return nCol;
        }
      }
      return 0;
    }
  }

  /**
   * A column of -1 means the row header. Its style becomes the whole row's base style and the call
   * returns early. Merge spans cover the cell plus nMergeHoriz columns and nMergeVert rows.
   */
  void internalSetCellData(int nRow, int nCol, final int nStyle, final int nStyle2, String  strText,
      String pstrRowID, int hDragDrop, int nMaxLength, int nMergeHoriz, int nMergeVert,
      final int nHandleURL, final int nHDropDown, final int nStyle4)  {
    if  ( (nMergeHoriz > 0) || (nMergeVert > 0))  {
      mTable.setCoveredCellsRowCol(nRow, nCol, nRow + nMergeVert,
          nCol + nMergeHoriz);
    }

    // Header text is only right-trimmed further down, because getTotalLineType reads characters 0
    // and 1 of the row ID. A full trim would shift those positions.
    if (nCol != -1)
      strText = strText.trim();

    GridCellStyle oStyle = new GridCellStyle();
    getGridStyle(nStyle, nStyle2, oStyle, strText, nHandleURL, nHDropDown);

    if (nMaxLength > 0)
      oStyle.setMaxLength(nMaxLength);

    if ( pstrRowID == null)
      pstrRowID = getRowID(nRow);

    int totalType = 0;
    if (nCol == -1)  {
      GridCellStyle oStyleRowHeader = new GridCellStyle();
      pstrRowID = Utils .trimRight(strText);
      totalType = getTotalLineType(pstrRowID);
      if (  ((totalType & 1) != 0)
          || ((totalType & 4) != 0)) {
        oStyle.setBackgroundColor(SapGridStyles
            .getColor(SapGridStyles.crfBackTotal));
        oStyle.setTextColor(SapGridStyles
            .getColor(SapGridStyles.crfTextTotal));
        oStyle.setFontBold(true);
        oStyle.setEnabled(false);
        oStyle.setReadOnly(true);
        oStyle.setUserAttribute(
            (byte) 37, 0);
        oStyle.setControl((byte) 10);
      }
      if  ((totalType & 2) != 0)  {
        oStyle.setBackgroundColor(SapGridStyles
            .getColor(SapGridStyles.crfBackIntTotal));
        oStyle.setTextColor(SapGridStyles
            .getColor(SapGridStyles.crfTextIntTotal));
        oStyle.setFontBold(true);
        oStyle.setEnabled(false);
        oStyle.setReadOnly(true);
        oStyle.setUserAttribute(
            (byte) 37, 0);
        oStyle.setControl((byte) 10);
      }
      if ( (nStyle & 0x10000000) != 0)
        oStyleRowHeader.setUserAttribute((byte) 44, 1);

      if ( (nStyle4 & 1) != 0) {
        oStyle.setUserAttribute((byte) 43, 1);
      }
      // Attribute 5 holds the row ID that getRowID reads back for the cells of this row.
      oStyleRowHeader.setUserAttribute((byte) 5, pstrRowID);
      mTable.setStyle(nRow, 0, oStyleRowHeader);
      mTable.setBaseRowStyle(oStyle, nRow);
      setRowDragDropID(nRow, hDragDrop);
      return;
    }  // end: if nCol == -1 (row)

    if ((nStyle4 & 4) != 0)
      oStyle.setUserAttribute((byte) 45, 1);

    // When flags 4 and 8 are both set, this later write wins and attribute 45 ends as 0.
    if ((nStyle4 & 8) != 0)
      oStyle.setUserAttribute((byte) 45, 0);

    if ((nStyle4 & 2) != 0)
      oStyle.setUserAttribute((byte) 50, 1);


    if (pstrRowID != null)
      totalType = getTotalLineType(pstrRowID);
    if (totalType != 0) {
      if ((totalType & 4) != 0)  {
        // m_nColMergeStart carries state across calls, so cells must arrive left to right within a
        // row. The span starts at column 1, or 2 when m_nColException is set. It grows with each
        // following cell, stops at a column whose type has bit 8, and is cleared after the last
        // column.
        if (m_nColException == 0) {
          if (nCol == 2)
            m_nColMergeStart = 1;
        }
        else  {
          if (nCol == 3)
            m_nColMergeStart = 2;
        }
        if (m_nColMergeStart > 0)  {
          if ((getColType(nCol) & 8) == 0)  {
            GridCellStyle cellStyle = new GridCellStyle();
            cellStyle.setBackgroundColor(SapGridStyles
                .getColor(SapGridStyles.crfBackTotal));
            cellStyle.setTextColor(SapGridStyles
                .getColor(SapGridStyles.crfTextTotal));
            cellStyle.setFontBold(true);
            cellStyle.setEnabled(false);
            cellStyle.setReadOnly(true);
            cellStyle.setUserAttribute(
                (byte) 37, 0);
            cellStyle.setHorizontalAlignment(2);
            mTable.setCoveredCellsRowCol(nRow, m_nColMergeStart, nRow, nCol);
            mTable.setStyle(nRow, m_nColMergeStart, cellStyle);
          }
          else  {
            m_nColMergeStart = 0;
          }
        }
        if (nCol == mTable.getColumnCount())
          m_nColMergeStart = 0;
      }
      if ((totalType & 0x10) != 0) {
        // Characters 2 and 3 must be digits, or parseInt throws NumberFormatException. For example
        // "05" stores 5 in attribute 11.
        if ((pstrRowID.length() > 3)
            && ((getColType(nCol) & 8) != 0)) {
          int totalSignCount = Integer.parseInt(pstrRowID.substring(2, 4));
          oStyle.setUserAttribute((byte) 11, totalSignCount);
        }
      }
      else  {
        GridCellStyle oRowStyle = new GridCellStyle();
        oRowStyle.setBorderVisible(3, false);
        // This styles the previous row, so for row 1 it targets header row 0.
        mTable.setBaseRowStyle(oRowStyle, nRow - 1);
      }
    }  // end: total line type != normal
    if  (hDragDrop > 0)
      oStyle.setUserAttribute((byte) 13, hDragDrop);
    mTable.setStyle(nRow, nCol, oStyle);
  }
  
 

  public int getColType(final int nCol) {
    // A one-element array is used because the Runnable can only capture effectively final locals.
    // safeRunWait blocks until run() has filled it.
    final int result[] = new int[1];
    Runnable r = new Runnable() {
      public void run() {
        GridCellStyle oStyle = new GridCellStyle();
        mTable.getStyleRowCol(0, nCol, oStyle);
        result[0] = oStyle.getIntUserAttribute((byte) 6);
      }
    };
    safeRunWait(r);
    if (isTraceOn())
      traceOutput(methodTrace("getColType", nCol) + "=" + result[0]);
    return result[0];
  }

  public String getColText(final int nCol) {
    final String result[] = new String[1];

    Runnable r = new Runnable() {
      public void run() {
        GridCellStyle oStyle = new GridCellStyle();
        mTable.getStyleRowCol(0, nCol, oStyle);
        result[0] = oStyle.getValue();
      }
    };
    safeRunWait(r);

    if (isTraceOn())
      traceOutput(methodTrace("getColText", nCol) + "=" + result[0]);
    return result[0];
  }

  /**
   * Removes all buttons from the toolbar
   */
  public void removeAllToolBarButtons() {
    safeRunLater(new Runnable() { public void run() {
      if (isTraceOn()) traceOutput(methodTrace("removeAllToolBarButtons"));
      mToolBar.deleteAllButtons(); }});
  }

  /**
   * Set selected Line in SapGrid
   *
   * @param line
   */
  public void setSelectedRow(final int line) {
    // The selection is queued, so it has not been applied when this method returns.
    safeRunLater(new Runnable() { public void run() {
      if (isTraceOn()) traceOutput(methodTrace("setSelectedRow", line));
      mTable.setRowSelectionInterval(line, line); }});
  }
  
  /*
   *    Total line type derived from the character row ID
   */

  private int getTotalLineType(String strRowID) {
    int ret = 0;
    if (strRowID.length() >= 7) {
      switch (strRowID.charAt(0))
      {
        case 'A': 
          ret = 4;
          break;
        case 'S':
          ret = 1;  
          break;
        case 'T':
          ret = 2;  
          break;
      }
      if (ret != 0) {
        if (strRowID.charAt(1) == 'F')
          ret |= 0x20;
        else  
          ret |= 0x10;
      }
    }  // end: if ID has at least 7 Chars
    return ret;
  }

  private String getRowID(int nRow) {
    String strRowID = "";
    // This ID starts with a space, so getTotalLineType returns 0 for the header row.
    if (nRow == 0)
      strRowID = "                       0000000000";
    else  {
      GridCellStyle oStyleRow = new GridCellStyle();
      // The result stays "" when the row has no header style.
      if (mTable.getStyleRowCol(nRow, 0, oStyleRow))
        strRowID = oStyleRow.getStringUserAttribute((byte) 5);
    }
    return strRowID;
  }

  public void insertLines(final int handle, final int startIndex, final int numLines) {

    if (isLocalOperationLock())
      return;

    if (isTraceOn())
      traceOutput("SapGrid[" + mID + "].insertLines() handle=" + handle + ", startIndex=" + startIndex + ", numLines=" + numLines);

    if (handle == m_nHandleDataTableOnDemand || handle == m_nHandleRowIDNumericOnDemand) {
      /* Table handle is known */
    } else {
      if (isTraceOn())
        traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Table handle mismatch ");
      return;
    }
    
    if (mTable.getColumnCount() == 0) {
      if (isTraceOn())
        traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: No columns in table ");
      return;
    }
    
    if (handle == m_nHandleDataTableOnDemand) {
      // Handle data table
      if (m_pR3DataTableOnDemand == null) {
        if (isTraceOn())
          traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Data object is NULL ");
        return;
      }
      
      final GuiRowSet rowSet;
      try {
        rowSet = m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
      } catch(Exception e) {
        e.printStackTrace();
        if (isTraceOn())
          traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Access to table failed ");
        return;
      }
      
      safeRunWait(new Runnable() { public void run() {
        if (numLines <= 0) {
          if (isTraceOn())
            traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Table contains no data ");
          return;
        }

        // Undo is off during the bulk load. An early break from the loop still reaches the
        // re-enable below.
        mTable.setUndoEnabled(false);
        // Data lines are cells in row-major order, with columnCount+1 entries per grid row and the
        // row header first. startIndex is 1-based. With 3 columns, indexes 0 and 4 are the headers
        // of rows 1 and 2, and index 1 is row 1, column 1.
        int nColCountDataTable = mTable.getColumnCount() + 1;

        int nColPos = 0;
        int nRowPos = 0;
        int nZeroBasedIndex = 0;

        DataTableLine pDataTableLine = new DataTableLine();
        String strCellText = null;
        String strRowID = null;
        int nMergeHoriz = 0;
        int nMergeVert = 0;
        int nHandleURL = 0;
        int nHDropDown = 0;
        int nStyle2 = 0;
        int nStyle4 = 0;
        int nMaxLength = 0;
        
        int dataColCount = rowSet.getColumnCount();

        for (int i = 1; i <= numLines; i++)  {
          // Load Style, text and merging information from table
          if  (!getDPLine(startIndex + i - 1, rowSet, pDataTableLine))
            break;
          
          // nZeroBasedIndex &  nColPos: 0-based
          // nRowPos == Line; 1-based

          nZeroBasedIndex = i + startIndex - 2;
          nColPos = nZeroBasedIndex % nColCountDataTable; // column 0 = row header
          if (nColPos == 0)
            nColPos = -1; // row header

          nRowPos = nZeroBasedIndex / nColCountDataTable + 1; // line starts with 1

          /* Check if ID is a total line */
          if ( (i == 1) && (nColPos != -1)) {
            strRowID = getRowID(nRowPos);
            if (!"".equals(strRowID))   {
              if ((getTotalLineType(strRowID) & 4) != 0) {
                if (m_nColException == 0) {
                  if (nColPos == 2)
                    m_nColMergeStart = 1;
                } else if (nColPos == 3)
                  m_nColMergeStart = 2;
              }
            }
          }
          // Copy the cell value into a new string
          strCellText = new String(pDataTableLine.m_strValue);

          // Narrower row sets leave the extended fields at 0 for every line, because these
          // variables are never reset inside the loop.
          if  (dataColCount >= 17)  {
            nStyle2 = pDataTableLine.m_nStyle2;
            nStyle4 = pDataTableLine.m_nStyle4;
            nMergeHoriz = pDataTableLine.m_nMergeHoriz;
            nMergeVert = pDataTableLine.m_nMergeVert;
            nHandleURL = pDataTableLine.m_nHandleURL;
            nHDropDown = pDataTableLine.m_nHDropDown;
            nMaxLength = pDataTableLine.m_nMaxLength;
          }

          if ( isTraceDataOn() && isTraceOn() )
            traceOutput("insertDataLines: CellData @ " + nRowPos + "_" + nColPos + " = \"" + strCellText.trim() + "\"");

          // Store CellData & Cellstyle
          internalSetCellData(nRowPos, nColPos, pDataTableLine.m_nStyle, nStyle2, strCellText, strRowID, pDataTableLine.m_hDragDrop,
              nMaxLength, nMergeHoriz, nMergeVert, nHandleURL, nHDropDown, nStyle4);
          // Later cells pass null, so internalSetCellData reads the row ID from the row header.
          strRowID = null;

          updateOptimizedCol(nRowPos, nColPos);
        }  // end for: Lines to insert
        startTimerUpdateMerge();
        mTable.setUndoEnabled(true);
      }});
    } else if (handle == m_nHandleRowIDNumericOnDemand) {
      // Handle rowID table
      if (m_pRowIDNumericOnDemand == null) {
        if (isTraceOn())
          traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Data object is NULL ");
        return;
      }
      
      final GuiRowSet rowSet;
      try {
        rowSet = m_pRowIDNumericOnDemand.getDataAsRowSetOnDemand();
      } catch(Exception e) {
        e.printStackTrace();
        if (isTraceOn())
          traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Access to table failed ");
        return;
      }
      
      // Row IDs are applied only when one call delivers exactly one entry per grid row, starting
      // at index 1.
      if (startIndex == 1 && numLines == mTable.getRowCount()) {
        safeRunWait(new Runnable() { public void run() {
          internalSetRowIDNumeric(rowSet);
        }});
      }
    }
  }

  public void removeLines(int handle, int startIndex, int numLines) {
  }

  public void invalidateLines(int handle, int startIndex, int numLines) {
  }

	void updateMerge()
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].updateMerge()");
		// Nothing is done for an invalid or empty grid.
		if (!mTable.isGridValid() || mTable.getRowCount() == 0 || mTable.getColumnCount() == 0)
			return;
		// While scrolling, the merge is deferred to a timer; the return comes before undo is
		// switched off.
		if(m_bScrolling)
		{
			startTimerUpdateMerge();
			return;
		}
		// Undo is switched off so the style writes of this pass are not recorded.
		mTable.setUndoEnabled(false);
		Rectangle rect = mTable.getGridRect();
		String strPreviousCellText = ""; //String to compare cells
		int nRow = 0;
		int nCol = 0;
		GridCellStyle styleCurrentGet = new GridCellStyle();
		GridCellStyle styleAboveGet = new GridCellStyle();
		GridCellStyle styleCurrent = new GridCellStyle();
		GridCellStyle styleAbove = new GridCellStyle();
		GridCellStyle styleCol = new GridCellStyle();
		int nColLevel = 0;
		int nColStyle = 0;
		int nTotalLineLevel = 0;
		boolean bTotalLineExpanded = false;
		boolean bFirstTotalLine = false;
		boolean bEndTotal = false;
		boolean bHiddenColTotal = false;
		boolean bFirstMergedItem = false;
		boolean bIsSubTotalExpander = false;
		int nTotalSigns = 0;
		// load variables		
		int nVisibleRows = rect.height / mTable.getRowHeight() + 2;
		// Only a window around the top row is restyled, not the whole grid. For example, a
		// 200-pixel grid rect with 20-pixel rows gives 12 visible rows; with the top row at 30 the
		// pass covers rows 18 to 54, or fewer if the grid has fewer rows.
		int nStartRow = Math.max(m_nCurTopRow - nVisibleRows, 1);
		int nLastRow = Math.min(m_nCurTopRow + 2*nVisibleRows, mTable.getRowCount());
		
		for(nCol = 1 ; nCol <= mTable.getColumnCount() ; nCol++)
		{
			// Row 0 carries the column's style. If it cannot be read, the whole pass stops.
			if (!mTable.getStyleRowCol(0, nCol, styleCol))
				return;
			nColStyle = styleCol.getIntUserAttribute((byte) 6);
			nColLevel = styleCol.getIntUserAttribute((byte) 12);
			// Only columns with bit 0x10 or 0x400 are merged; of the others, only the column after
			// m_nColException is touched.
			if ((nColStyle & 0x10) > 0 || ((nColStyle & 0x400) > 0))
			{
				for(nRow = nStartRow ; nRow <= nLastRow ; nRow++)
				{
					//LOAD ROW ID DATA
					String strRowID = getRowID(nRow); 
					TotalLineInfo oTotalLineInfo = getTotalLineInfo(strRowID);
					bTotalLineExpanded = oTotalLineInfo.bExpanded;
					bFirstTotalLine = oTotalLineInfo.bFirstLine;
					bEndTotal = oTotalLineInfo.bEndTotal;
					bHiddenColTotal = oTotalLineInfo.bHiddenColTotal;
					nTotalSigns = oTotalLineInfo.nTotalSigns;
					nTotalLineLevel = oTotalLineInfo.nLevel;
					bIsSubTotalExpander = isSubTotalExpander(strRowID, nColStyle, nColLevel);
					// At nRow 1 the row above is row 0, which holds the column style. The first
					// data row is compared against it, but row 0 is never written back.
					if (mTable.getStyleRowCol(nRow, nCol, styleCurrentGet) && mTable.getStyleRowCol(nRow-1, nCol, styleAboveGet))
					{
						mTable.composeStyleRowCol(nRow, nCol, styleCurrent);
						mTable.composeStyleRowCol(nRow-1, nCol, styleAbove);
						String strCellText = styleCurrentGet.getValue();
						if (nTotalLineLevel > 0 && (nColStyle & 0x10) != 0 &&
								!bFirstTotalLine && strPreviousCellText.equals(strCellText))
						{
							styleCurrentGet.setUserAttribute((byte) 14, 1);
						}
						if (bHiddenColTotal && nCol == m_nColException + 1)
						{
							//reset compare variable as following line will always have new cell not equal to total line
							strPreviousCellText = "";
							strCellText = "";
							int nAlign = SwingConstants.LEFT;
							// The expander goes on the opposite side from left-aligned cell text.
							if (styleCurrent.getHorizontalAlignment() == SwingConstants.LEFT)
								nAlign = SwingConstants.RIGHT;
							setSubTotalExpander(styleCurrentGet, bTotalLineExpanded, nAlign);
							mTable.setStyle(nRow, nCol, styleCurrentGet);
						}
						else
						{
							if (nCol == m_nColException + 1 && bEndTotal && bFirstTotalLine && nTotalSigns != 1)
							{
								int nAlign = SwingConstants.LEFT;
								// A cell with empty text keeps the expander on the left regardless
								// of alignment.
								if(strCellText.length() != 0 && styleCurrent.getHorizontalAlignment() == SwingConstants.LEFT)
									nAlign = SwingConstants.RIGHT;
								setSubTotalExpander(styleCurrentGet, bTotalLineExpanded, nAlign);
							}
							if(bIsSubTotalExpander)
							{
								int nAlign = SwingConstants.LEFT;
								if(styleCurrent.getHorizontalAlignment() == SwingConstants.LEFT)
									nAlign = SwingConstants.RIGHT;
								setSubTotalExpander(styleCurrentGet, bTotalLineExpanded, nAlign);
							}
							//change properties for total lines
							if ((nColStyle & 0x10) > 0 && (nColStyle & 0x400) > 0)
							{
								if (bIsSubTotalExpander || bEndTotal || (nRow == 0))
									styleCurrentGet.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextBackground));
								else
								{
									if(isGridReadOnly())
										styleCurrentGet.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextBackground));
									else
										styleCurrentGet.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextBackground));
								}
								if(!bEndTotal)
								{
									styleCurrentGet.setFontBold(false);
									if ((nColStyle & 0x80) == 0)
										styleCurrentGet.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackTotal));
								}
							}
							if (strCellText.length() != 0 && (nColStyle & 0x10) > 0 && (nColStyle & 0x400) > 0 && (nColStyle & 0x80) > 0)
							{
								//add a line on top of the cell
								if (nColLevel != nTotalLineLevel && !m_bTotalLinesAbove)
								{
									styleCurrentGet.setUserAttribute((byte) 15, 1);
								}
							}
							//check if merge should be done -> must be after total lines have been changed!
							if ((nColStyle & 0x400) > 0 && strCellText.length() != 0 && strCellText.equals(strPreviousCellText) && styleCurrentGet.getIntUserAttribute((byte) 50) == 0)
							{
								if((nColStyle & 0x10) > 0) // Column Merge
								{
									if(nColLevel != nTotalLineLevel || !bFirstTotalLine)
									{
										if(nColLevel < nTotalLineLevel || nTotalLineLevel == 0)
										{
											// Attributes 46 and 47 are set as a pair on the
											// current cell and the cell above; both styles are
											// written back below.
											styleCurrentGet.setUserAttribute((byte) 46, 1);
											styleAboveGet.setUserAttribute((byte) 47, 1);
										}
										if((nColStyle & 0x80) > 0)
										{
											// bFirstMergedItem marks the start of a run of equal
											// cells; it is cleared as soon as a row does not
											// merge.
											if (!bFirstMergedItem)
											{
												bFirstMergedItem = true;
												if (!m_bTotalLinesAbove && !isTotalLine(nRow - 1))
												{
													styleAboveGet.setUserAttribute((byte) 15, 1);
												}
											}
											if(nTotalLineLevel == 0 || 
												(nTotalLineLevel != 0 && nTotalLineLevel > nColLevel))
											{
												styleCurrentGet.setUserAttribute((byte) 15, 2);
											}
										}
									}
								}
								else
								{
									styleAboveGet.setUserAttribute((byte) 47, 1);
									styleCurrentGet.setUserAttribute((byte) 46, 1);
								}
								if(nColLevel == nTotalLineLevel && !m_bTotalLinesAbove)
								{
									styleAboveGet.setUserAttribute((byte) 47, 1);
								}
							}
							else
							{
								bFirstMergedItem = false;
							}
							mTable.setStyle(nRow, nCol, styleCurrentGet);
							if (nRow > 1)
								mTable.setStyle(nRow - 1, nCol, styleAboveGet);
	
							// The previous text is carried only through this branch; the
							// hidden-column total branch resets it to empty instead.
							strPreviousCellText = strCellText;
						}
					}
				}
			}
			else if (nCol == m_nColException + 1)
			{
				// not merged: only set the sub total expander of the end total lines
				for(nRow = nStartRow ; nRow <= nLastRow ; nRow++)
				{
					String strRowID = getRowID(nRow); 
					TotalLineInfo oTotalLineInfo = getTotalLineInfo(strRowID);
					bTotalLineExpanded = oTotalLineInfo.bExpanded;
					bFirstTotalLine = oTotalLineInfo.bFirstLine;
					bEndTotal = oTotalLineInfo.bEndTotal;
					bHiddenColTotal = oTotalLineInfo.bHiddenColTotal;
					nTotalSigns = oTotalLineInfo.nTotalSigns;
					nTotalLineLevel = oTotalLineInfo.nLevel;
					if (bEndTotal && bFirstTotalLine && nTotalSigns != 1)
					{
						mTable.composeStyleRowCol(nRow, nCol, styleCurrentGet);
						String strCellText = styleCurrentGet.getValue();
						int nAlign = SwingConstants.LEFT;
						if(strCellText.length() != 0 && styleCurrentGet.getHorizontalAlignment() == SwingConstants.LEFT)
							nAlign = SwingConstants.RIGHT;
						setSubTotalExpander(styleCurrentGet, bTotalLineExpanded, nAlign);
						mTable.setStyle(nRow, nCol, styleCurrentGet);
					}
				}
			}
		}
		mTable.setUndoEnabled(true);
	}
	/* Get information for a total line */
	private TotalLineInfo getTotalLineInfo(String strRowID)
	{
		TotalLineInfo totalInfo = new TotalLineInfo();
		int totalType = getTotalLineType(strRowID);
		// Type 0 returns the defaults without parsing, so ordinary row IDs need no particular
		// length.
		if (totalType == 0)
			return totalInfo;
		// Row ID layout for total lines: chars 2-3 are the total signs, chars 4-5 the level, and a
		// blank at char 6 means expanded. For example, "..0103 " yields 1 sign, level 3, expanded.
		// Any row with a non-zero type needs at least 7 characters and digits in these places, or
		// substring/parseInt throws.
		String strLevel = strRowID.substring(4, 6);
		totalInfo.nLevel = Integer.parseInt(strLevel);
		totalInfo.bExpanded = (strRowID.charAt(6) == ' ');
		totalInfo.bFirstLine = (((totalType) & 0x0010) != 0);
		totalInfo.bEndTotal  = (((totalType) & 0x0002) != 0);
		totalInfo.bHiddenColTotal  = (((totalType) & 0x0004) != 0);
		strLevel = strRowID.substring(2, 4);
		totalInfo.nTotalSigns = Integer.parseInt(strLevel);
		return totalInfo;
	}
	private boolean isSubTotalExpander(String strRowID, int nColStyle, int nColLevel)
	{
		if ((nColStyle & 0x10) != 0)
		{
			int totalType = getTotalLineType(strRowID);
			TotalLineInfo totalInfo = getTotalLineInfo(strRowID);
			// True only in columns with bit 0x10 set, on rows whose type has bit 0x1 or 0x2
			// together with 0x10, and whose level equals the column level.
			if( (((totalType) & 0x0001) != 0 || ((totalType) & 0x0002) != 0) && 
			    (((totalType) & 0x0010) != 0) && 
			    (nColLevel == totalInfo.nLevel)) 
				return true;
		}
		return false;
	}
	public void deleteAllCells()
	{	
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].deleteAllCells()");
		// The reset is queued with safeRunLater, so it happens after this method returns.
		safeRunLater(new Runnable() {
			public void run() {
				// This pairs with the decrement at the end, so the row and column count changes
				// below are not handled as scrolling.
				m_bIgnoreScrollEvents++; 
				mTable.setUndoEnabled(false);
				
				m_mapOptimizeCol.clear();
				m_mapOptimizeCol.clear();
				m_ColumnDatatype.clear();
				m_ErrorCells.clear();
				// Both highest-row-ID values go back to 0 together with the cell data.
				m_nHighestRowID = 0;
				m_nHighestRowIDLastSet = 0;
				killAllTimers();        
				//Clear content
				mTable.setFrozenRows(0);
				mTable.setFrozenCols(0);
				m_bButtonsInGrid = false;
				clearSelection();
				mTable.setRowCount(0);
				mTable.setColCount(0);
				
				mTable.setUndoEnabled(true);
				m_bIgnoreScrollEvents--; 
			}
		});
	}

	static final void raceError(String errorText)
	{
		 T.raceError("AdvancedSapGrid Error: " + errorText);
	}
	// -----------
	// Trace Output
	// -----------
	
	static final  void traceOutput(String traceText)
	{
		T.race("GRD", traceText);
	}
	static final void traceDEBUGOutput(String traceText)
	{
		T.race("GRDDBG", traceText);
	}
	static final boolean isDebugTraceDataOn()
	{
		return T.race("GRDDBG");
	}
	// -----------
	// Trace DATA
	// -----------

	static final  void traceOutputData(String traceText)
	{
		T.race("GRDD", traceText);
	}
	static final  void traceOutputDataStyles(String traceText)
	{
		T.race("GRDDS", traceText);
	}
	static final  boolean isTraceDataStylesOn()
	{
		return T.race("GRDDS");
	}
	static final  boolean isTraceDataOn()
	{
		return T.race("GRDD");
	}

	static final  boolean isTraceOn()
	{
		return T.race("GRD");
	}
	final  String methodTrace(String name, Object... params)
	{
		// For grid 3, methodTrace("dropAcceptFiles", true) gives "SapGrid[3].dropAcceptFiles
		// [true]".
		return SapGrid.class.getSimpleName() + "[" + mID + "]." + name + " " + Arrays.toString(params);
	}

	public void setGuiService(GuiServiceI guiService) {
		mGuiService = guiService;
		// Setting the service also registers this grid for drag and drop.
		guiService.registerForDragDropService(this);
	}
	public void lockEvents() {
		killEventTimers();
		// Any pending edit is ended before the token is marked as being at the server.
		mTable.finishEditing();
		m_bTokenAtServer = true;
		mToolBar.lockEvents();
	}
	
	public void unlockEvents() {
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].unlockEvents()");
		m_bTokenAtServer = false;
		// The state at the moment the token returns is stored in mStateOld.
		getState(mStateOld);
		
		if (isShowing())
		{
			arrangeWindows();
			// A popup requested while events were locked is shown only if the grid is showing;
			// otherwise mPopupShow stays set.
			if(mPopupShow && mPopup != null) {
				mPopupShow = false;
				mPopup.show();
			}
		}
	    mToolBar.unlockEvents();
	}

	public void getState(CState state)
	{
	    /*
	    * set current cell row and column
	    */
		state.mCurrentCellRow = getCurrentCellRow();
		state.mCurrentCellColId = getCurrentCellColID();

	    /*
	    * set first visble row and column
	    */
		state.mFirstVisibleRow = getFirstVisibleRow();
		state.mFirstVisibleColId = getFirstVisibleColID();
	    /*
	    * get selected rows into a collection
	    */
		state.mSelectedRows = getSelectedRowsColl();

	    /*
	    * get selected columns into a collection
	    */
		state.mCollSelectedCols = getSelectedColsColl();

	    /*
	    * get selected cells into a collection
	    */
		state.mCollSelectedCells = getSelectedCellsColl();

		// Cell (0,0) being selected is what mbAllSelected records.
		state.mbAllSelected = mTable.isCellSelected(0, 0);
	}

	public void requestBeanFocus()
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].requestBeanFocus()");
		mTable.requestGridFocus();
	}
	public String getBeanSubtype()
	{
		return WrapperInfo.getBeanSubtype(getClass());
	}

	public void destroy()
	{
	}

	public void setSystem(String system) 
	{ 
		putClientProperty("system", system);
		mToolBar.setSystem(system);
	}
	
	public void setTheme(String theme)
	{
		putClientProperty("theme", theme);
		mToolBar.setTheme(theme);
	}

	public void setClient(String client)
	{
		putClientProperty("client", client);
		mToolBar.setClient(client);
	}

	/**
	 * get highest rowid
	 */
	public int getHighestRowID()
	{
		traceOutput("SapGrid[" + mID + "].getHighestRowID() = " + m_nHighestRowID);
		return m_nHighestRowID;
	}

	/**
	 * Set highest rowid
	 */
	public void setHighestRowID(int highestRowID)
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].setHighestRowID(" + highestRowID + ")");
		m_nHighestRowID = highestRowID;
		m_nHighestRowIDLastSet = highestRowID;
	}    

	public DPDataI getSelectedRows3()
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].getSelectedRows3()");
	    // Returns null until a DPDataI has been set through setSelectedRows3 or
	    // setSelectedRowsKeepOthers.
	    if (m_pSelectedRows3 == null)
	    	return null;
		// The stored rowset is cleared and refilled in place on the UI thread before it is
		// returned. If an exception occurs, the same object is returned, possibly only partly
		// filled.
		safeRunWait(new Runnable() {
			public void run() {
		        try
		        {
		        	GuiRowSet rowSet = m_pSelectedRows3.getDataAsRowSet();
		        	rowSet.clear();
					int rows[] = mTable.getSelectedRows();
					for (int row : rows) {
						RowID oRowID = getRowIDNumericFromPos(row);
						appendDPLine(rowSet,oRowID);
					}
		        }
		        catch (Exception e)
		        {
		            e.printStackTrace();
		        }
			}
		});
		return m_pSelectedRows3;
	}

	public void setSelectedRows3(final DPDataI selectedRows3)
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].setSelectedRows3() Handle ID=" + selectedRows3.getHandle());
		safeRunWait(new Runnable() {
			public void run() {
				internalSetSelectedRows(selectedRows3, false);
			}
		});
	}

	public void setSelectedRowsKeepOthers(final DPDataI newValue)
	{
		safeRunWait(new Runnable() {
			public void run() {
				internalSetSelectedRows(newValue, true);
			}
		});
	}

	void internalSetSelectedRows(DPDataI newValue, boolean keepOthers)
	{
		if (newValue == null)
			return;
        try
        {
    		m_pSelectedRows3 = newValue;
        	GuiRowSet rowSet =  m_pSelectedRows3.getDataAsRowSet();
            int nLineCount = rowSet.getRowCount();
            RowID pRowID = new RowID(0,0);
            // With keepOthers only the row selection is removed; otherwise clearSelection clears
            // everything.
            if (keepOthers)
            	mTable.removeRowSelectionInterval(1, mTable.getRowCount());
            else
            	clearSelection();

            int nRowCurrent = 0;
            int nRowFirst = 0;
            GridSelectionModel selModel = mTable.getSapGridSelectionModel();
        	int oldMode = selModel.getRowSelectionMode();
            // Mode 2 is set only while the rows are added, and the previous mode is restored after
            // the loop.
            selModel.setRowSelectionMode(2);
            // Rowset lines are read starting at 1; lines that getDPLine rejects are skipped.
            for(int i = 1 ; i <= nLineCount  ; i++)
            {
                if (getDPLine(i, rowSet, pRowID))
                {
                    nRowCurrent = getRowPosFromIDNumeric(pRowID);
                    // The first matched row becomes the current cell, in column 1.
                    if (nRowFirst == 0)
                    	nRowFirst = nRowCurrent;
                    mTable.addRowSelectionInterval(nRowCurrent, nRowCurrent);
                }
            }
            selModel.setRowSelectionMode(oldMode);
            if (nRowFirst != 0)
               	mTable.setCurrentCell(nRowFirst, 1);
            m_bSendSelectedRows = true;    
            killEventTimers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
	}

	public void dropAcceptFiles(boolean accept) {
		if (isTraceOn()) 
			traceOutput(methodTrace("dropAcceptFiles", accept));
		m_bDropAcceptFiles = accept;
	}
	
	public String getDroppedFiles() {
		if (isTraceOn()) 
			traceOutput(methodTrace("getDroppedFiles()=") + m_strDroppedFiles);
		return m_strDroppedFiles;
	}
	
	public int getDroppedFilesRow() {
		return -1;		// feature not implemented
	}
	
	public int getDroppedFilesColumn() {
		return -1;		// feature not implemented
	}

	public void setSelectedColsKeepOthers(final DPDataI newValue) {
		safeRunWait(new Runnable() {
			public void run() {
				internalSetSelectedCols(newValue, true);
			}
		});
	}

	/**
	 * Internal function to set the selected columns
	 */
	void internalSetSelectedCols(DPDataI newValue, boolean keepOthers) {
		if (newValue == null || mTable.getColumnCount() == 0) {
			return;
		}
		try {
			m_pSelectedCols2 = newValue;
			GuiRowSet rowSet = m_pSelectedCols2.getDataAsRowSet();
			int nLineCount = rowSet.getRowCount();
			ColID colID = new ColID(0);
			if (keepOthers) {
				// With keepOthers, only the column selection is cleared and row and cell
				// selections stay. Otherwise the whole selection is cleared.
				mTable.removeColumnSelectionInterval(1, mTable.getColumnCount());
			} else {
				clearSelection();
			}

			GridSelectionModel selModel = mTable.getSapGridSelectionModel();
			int oldMode = selModel.getColumnSelectionMode();
			// The column selection mode is changed only while the columns are added and is
			// restored afterwards.
			selModel.setColumnSelectionMode(2);
			// Data provider lines are 1-based. Lines for which getDPLine returns false are
			// skipped.
			for (int i = 1; i <= nLineCount; i++) {
				if (getDPLine(i, rowSet, colID)) {
					int colPos = getColPosFromIDNumeric(colID);
					mTable.addColumnSelectionInterval(colPos, colPos);
				}
			}
			selModel.setColumnSelectionMode(oldMode);
			killEventTimers();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSelectedRowsType3(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setSelectedRowsType3() Handle ID=" + inDPDataI.getHandle());
		}
		m_pSelectedRows3 = inDPDataI;

	}

	/**
	 * Stores the data provider for row IDs requested on demand
	 */
	public void setRowIDNumericOnDemand(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setRowIDNumericOnDemand() Handle ID=" + inDPDataI.getHandle());
		}
		if (inDPDataI == null)
			return;

		m_pRowIDNumericOnDemand = inDPDataI;
		m_nHandleRowIDNumericOnDemand = inDPDataI.getHandle();
	}

	/**
	 * Scrolls the grid so that the row with the given ID becomes the top row
	 */
	public void setFirstVisibleRowIDNumeric(int inRowIDNumeric, int inRowIDSubNumeric) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setFirstVisibleRowIDNumeric(" + inRowIDNumeric + ", " + inRowIDSubNumeric
					+ ")");
		}
		int nRow = getRowPosFromIDNumeric(new RowID(inRowIDNumeric, inRowIDSubNumeric));
		// Positions that are not positive are ignored and the view does not scroll.
		if (nRow > 0) {
			mTable.setTopRow(nRow);
		}
	}

	/**
	 * Sets the delta table
	 */
	public void setDeltaTable(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setDeltaTable() Handle ID=" + inDPDataI.getHandle());
		}
		safeRunWait(new Runnable() {
			public void run() {
				internalSetDeltaTable(inDPDataI, false);
			}
		});
	}

	public void setToolBarMenuStatic(String inStr, DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setToolBarMenuStatic(" + inStr + ", " + inDPDataI + ")");
		}
		mToolBar.setStaticCtxMenu(inStr, inDPDataI);
	}

	public void setSelectedCellsType3(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setSelectedCellsType3() Handle ID=" + inDPDataI.getHandle());
		}
		m_pSelectedCells3 = inDPDataI;
	}

	public DPDataI getModifiedCells() {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].getModifiedCells()");
		}
		if (m_pModifiedCells == null)
			return null;

		safeRunWait(new Runnable() {
			public void run() {
				try {
					// The pending flag is cleared before collecting, so a later flush does not
					// fire a modified event for changes the caller has already read.
					m_bModifiedEventPending = false;
					GuiRowSet rowSet = m_pModifiedCells.getDataAsRowSet();
					internalGetModifiedCells(rowSet);
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			}
		});
		return m_pModifiedCells;
	}

	public void setModifiedCells(DPDataI inDPDataI) {
		// Intentionally empty
	}

	public void setModifiedCellsType(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setModifiedCellsType() Handle ID=" + inDPDataI.getHandle());
		}
		m_pModifiedCells = inDPDataI;
	}

	public void setSelectedCells3(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setSelectedCellsType3() Handle ID=" + inDPDataI.getHandle());
		}
		safeRunWait(new Runnable() {
			public void run() {
				internalSetSelectedCells(inDPDataI, false);
			}
		});
	}

	/**
	 * Internal function to set the selected cells
	 */
	void internalSetSelectedCells(DPDataI newValue, boolean bKeepOthers) {
		if (newValue == null) {
			return;
		}
		try {
			RowColID pRowColID = new RowColID(new RowID(0, 0), new ColID(0));
			m_pSelectedCells3 = newValue;
			GuiRowSet rowSet = m_pSelectedCells3.getDataAsRowSet();
			int nLineCount = rowSet.getRowCount();
			if (!bKeepOthers)
				clearSelection();

			for (int i = 1; i <= nLineCount; i++) {
				if (getDPLine(i, rowSet, pRowColID)) {
					int nRow = getRowPosFromIDNumeric(pRowColID.m_oRowID);
					int nCol = getColPosFromIDNumeric(pRowColID.m_oColID);
					mTable.getSapGridSelectionModel().addSelectionInterval(nRow, nCol, nRow, nCol);
				}
			}
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
	}

	public DPDataI getSelectedCells3() {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].getSelectedCells3");
		}
		if (m_pSelectedCells3 == null)
			return null;

		safeRunWait(new Runnable() {
			public void run() {
				try {
					GuiRowSet rowSet = m_pSelectedCells3.getDataAsRowSet();
					// The same provider object is returned with its row set cleared and refilled
					// on every call.
					rowSet.clear();
					RowColID oRowColID = new RowColID(new RowID(0, 0), new ColID(0));

					int[][] cells = mTable.getSelectedCells();
					// When nothing is selected, the current cell is reported instead, but only if
					// both its row and column are positive.
					if (cells.length == 0) {
						int curCellRow = mTable.getCurrentCellRow();
						int curCellCol = mTable.getCurrentCellCol();
						if (curCellRow > 0 && curCellCol > 0) {
							oRowColID.m_oRowID = getRowIDNumericFromPos(curCellRow);
							oRowColID.m_oColID = getColIDNumericFromPos(curCellCol);
							appendDPLine(rowSet, oRowColID);
						}
					} else {
						for (int[] cell : cells) {
							oRowColID.m_oRowID = getRowIDNumericFromPos(cell[0]);
							oRowColID.m_oColID = getColIDNumericFromPos(cell[1]);
							appendDPLine(rowSet, oRowColID);
						}
					}
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			}
		});
		return m_pSelectedCells3;
	}

	public void SelectAllRows() {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].selectAllRows()");
		}
		mTable.selectAllRows();
	}

	void executeLocalCommand(String strCommand) {

		int nRow;
		int nCol;
		int nRowCur;
		mTable.finishEditing();
		Cursor oldCursor = getCursor();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		strCommand = strCommand.trim();
		if (strCommand.equals("&LOCAL&CUT")) {
			mTable.cut();
		} else if (strCommand.equals("&LOCAL&COPY")) {
			mTable.copy();
		} else if (strCommand.equals("&LOCAL&PASTE")) {
			mTable.paste();
		} else if (strCommand.equals("&LOCAL&UNDO")) {
			undo();
		} else if (strCommand.equals("&LOCAL&PASTE_NEW_ROW")) {
			nRow = mTable.getCurrentCellRow();
			nCol = mTable.getCurrentCellCol();
			// -1 means there is no current cell, so pasting starts at row 1, column 1.
			if (nRow == -1) {
				nRow = 1;
			}
			if (nCol == -1) {
				nCol = 1;
			}
			// One empty row is inserted for each clipboard row, and the paste then starts at the
			// first of them.
			insertGridRow(nRow, getRowsInClipboard(), false);
			clearSelection();
			mTable.setCurrentCell(nRow, nCol);
			mTable.paste();
		} else {
			if (strCommand.equals("&LOCAL&INSERT_ROW")) {
				// Used only when no rows are selected. A current row of -1 is clamped to row 1 by
				// insertGridRow.
				if (insertRowsBeforeSelectedRows(false) == 0)
					insertGridRow(mTable.getCurrentCellRow(), 1, false);
			} else if (strCommand.equals("&LOCAL&DELETE_ROW")) {
				if (!isGridReadOnly()) {
					if (deleteSelectedRows() == 0) {
						nRow = mTable.getCurrentCellRow();
						nCol = getCurrentCellCol();
						removeGridRow(nRow, nRow, false);
						int nRowCount = mTable.getRowCount();
						// The cursor stays at the same position when rows remain below it, and
						// otherwise moves to the last row.
						if (nRowCount > nRow) {
							mTable.setCurrentCell(nRow, nCol);
						} else if (nRowCount > 0) {
							mTable.setCurrentCell(nRowCount, nCol);
						}
					}
				}
			} else if (strCommand.equals("&LOCAL&COPY_ROW")) {
				if (mTable.getRowCount() > 0) {
					if (insertRowsBeforeSelectedRows(true) == 0) {
						nRowCur = mTable.getCurrentCellRow();
						if (nRowCur >= 1) {
							String strRows;
							mTable.startUndoTransaction();
							// The generic insert event is suppressed here because this command
							// reports a copy event instead.
							m_bFireInsertDelete = false;
							insertGridRow(nRowCur, 1, false);
							m_bFireInsertDelete = true;

							strRows = String.format("%d", nRowCur - 1);
							fireCopyRows(strRows);

							// Duplicate the row
							copyGridRowValues(nRowCur + 1, nRowCur + 1, nRowCur);
							mTable.commitUndoTransaction();
						}
					}
				}
			} else if (strCommand.equals("&LOCAL&APPEND")) {
				// Appends after the last data row, so trailing total lines stay at the end. If
				// every row is a total line, the row is inserted at row 1.
				insertGridRow(getLastDataRow() + 1, 1, false);
			}
		}
		// The execution of the local command implies, that the grid has been
		// modified intentionally
		// Thus flush the modified event immediately
		flushModifiedEvent(false);
		setCursor(oldCursor);
	}

	public void undo() {
		if (m_bUndoAvailable) {
			mTable.finishEditing();
			// While this flag is set, removeGridRow does not adjust positions for rows already
			// removed.
			m_bUndoActive = true;
			if (mUndoManager.canUndo())
				mUndoManager.undo();
			m_bUndoActive = false;
		}
	}

	void flushModifiedEvent(boolean bViaTimer) {
		// The flag is cleared in both branches, so repeated flushes fire at most once until a new
		// change sets it again.
		if (m_bModifiedEventPending) {
			m_bModifiedEventPending = false;
			if (bViaTimer) {
				// The event is sent later by timer 3 after 100 ms. The direct path cancels that
				// timer so the event is not sent twice.
				setTimer(ID_TIMER_FIRE_MODIFIED, 100);
			} else {
				killTimer(ID_TIMER_FIRE_MODIFIED);
				fireModified();
			}
		}
	}

	/**
	 * Obtain last data row - without irrelevant rows like total rows
	 */
	private int getLastDataRow() {
		int nRow = mTable.getRowCount();
		while (nRow > 0 && isTotalLine(nRow)) {
			nRow--;
		}
		return nRow;
	}

	private boolean isTotalLine(int nRow) {
		if (getTotalLineType(getRowID(nRow)) == 0) {
			return false;
		}
		return true;
	}

	// Helper method to clear the values of the given columns below the header rows
	private void clearColumns(int[] columns) {
		int l = columns.length;
		GridCellStyle style = new GridCellStyle();
		int rowCount = mTable.getRowCount();
		int col;
		String value;
		for (int i = 0; i < l; i++) {
			col = columns[i];
			// note that row = header rows correspond to the first row to examine
			// in order to exclude the headers from the clearing operation
			for (int k = mTable.getColumnHeaderRows() + 1; k <= rowCount; k++) {
				mTable.composeStyleRowCol(k, col, style);
				value = style.getValue();
				if (value != null && value.length() > 0) {
					setControlTextRowCol(k, col, "");
				}
			}
		}
	}

	/** Delete the selected rows */
	int deleteSelectedRows() {
		if (isGridReadOnly()) {
			return 0;
		}
		mTable.startUndoTransaction();
		int nNumberOfDeletedLines = 0;
		int[] selectedRows = mTable.getSelectedRows();
		int nDPEntryCount = selectedRows.length;
		int nStart = 0;
		int nCount = 0;
		int nRowStart = 0;
		int nRowEnd = 0;
		int nRowFirstDeleted = 0;
		while (nStart < nDPEntryCount) {
			// Each pass handles selectedRows[nStart] to selectedRows[nStart + nCount - 1] as one
			// range, so nCount must be at least 1 or the loop never advances.
			nCount = getSelectionBlockSize(nStart, selectedRows);
			if (nRowFirstDeleted == 0) {
				nRowFirstDeleted = selectedRows[nStart];
			}
			// Earlier blocks have already been removed, so later selected positions have moved up
			// by the number of rows deleted so far. For example, with rows 3, 4 and 8 selected,
			// block 3-4 removes 2 rows and row 8 is then removed at position 6.
			nRowStart = selectedRows[nStart] - nNumberOfDeletedLines;
			nRowEnd = selectedRows[nStart + nCount - 1] - nNumberOfDeletedLines;
			nStart += nCount;
			nNumberOfDeletedLines += removeGridRow(nRowStart, nRowEnd, false);
		}
		if (nNumberOfDeletedLines > 0) {
			m_bModifiedEventPending = true;
			int nRowCount = mTable.getRowCount();
			// The cursor returns to where the first deleted row was when rows remain below it,
			// otherwise to the last row, or to 0,0 when the grid is empty.
			if (nRowCount > nRowFirstDeleted) {
				mTable.setCurrentCell(nRowFirstDeleted, 1);
			} else if (nRowCount > 0) {
				mTable.setCurrentCell(nRowCount, 1);
			} else if (nRowCount == 0) {
				mTable.setCurrentCell(0, 0);
			}
		}
		mTable.clearSelection();
		mTable.commitUndoTransaction();
		return nNumberOfDeletedLines;
	}

	/** Delete a couple of rows */
	int removeGridRow(int nFromRow, int nToRow, boolean bDataAlreadyInGrid) {
		if (!m_bRowDeleteAllowed) {
			return 0;
		}
		// Row 0 is treated as row 1.
		if (nFromRow == 0) {
			nFromRow = 1;
		}
		if (m_bFireInsertDelete) {
			String strRows;
			if (nFromRow == nToRow) {
				// Grid rows are 1-based and the fired string is 0-based, so rows 3 to 5 are sent
				// as "2-4".
				strRows = String.format("%d", nFromRow - 1);
			} else {
				strRows = String.format("%d-%d", nFromRow - 1, nToRow - 1);
			}
			fireDeleteRows(strRows);
		}
		m_bRowsMoved = true;
		// Row positions shift, so the cached ID-to-position maps and the last found row would
		// point at wrong rows.
		m_nRowLastFound = 0;
		m_mapRowIDToPos.clear();
		m_mapColIDToPos.clear();
		int nRemovedRows = 0;
		int nRowToRemove = 0;
		GridCellStyle style = new GridCellStyle();
		// Outside undo, each removal shifts the following rows up, so the target is nRow minus the
		// rows already removed. Removing 5 to 7 therefore removes position 5 three times. During
		// undo the position is used unchanged.
		for (int nRow = nFromRow; nRow <= nToRow; nRow++) {
			if (m_bUndoActive) {
				nRowToRemove = nRow;
			} else {
				nRowToRemove = nRow - nRemovedRows;
			}
			mTable.composeStyleRowCol(nRowToRemove, 0, style);
			// Skip rows flagged in their row style or without a positive row ID
			if (style.getIntUserAttribute((byte) 44) > 0
					|| getRowIDNumericFromPos(nRowToRemove).m_nRowID <= 0) {
			} else {
				processModifiedCell(nRowToRemove, -1, new CellData(""));
				if (!bDataAlreadyInGrid) {
					mTable.removeRows(nRowToRemove, 1);
				}
				nRemovedRows++;
			}
		}
		// Set even when nothing was removed, as long as deletion is allowed.
		m_bModifiedEventPending = true;
		return nRemovedRows;
	}

	/** Insert the specified number of rows before the index nRow */
	void insertGridRow(int nRow, int nCount, boolean bDataAlreadyInGrid) {
		if (!m_bRowInsertAllowed) {
			return;
		}
		mTable.startUndoTransaction();
		if (nRow < 1) {
			nRow = 1;
		}
		m_bRowInsertActive = true;
		if (m_bFireInsertDelete) {
			String strRows;
			if (nCount == 1) {
				// With nRow 3 and nCount 2 this sends "2-3", the 0-based range of the new rows.
				strRows = String.format("%d", nRow - 1);
			} else {
				strRows = String.format("%d-%d", nRow - 1, nRow - 1 + nCount - 1);
			}
			fireInsertRows(strRows);
		}
		mTable.finishEditing();
		if (!bDataAlreadyInGrid) {
			mTable.insertRows(nRow, nCount);
		}
		m_bRowsMoved = true;
		m_nRowLastFound = 0;
		m_mapRowIDToPos.clear();
		m_mapColIDToPos.clear();
		GridCellStyle style;
		String strCellText;
		// With nRow 4 and nCount 3, rows 4 to 6 are filled.
		int nRowEnd = nRow + nCount - 1;
		// Cell values written while setting up the new rows are not recorded as separate undo
		// steps. Undo is switched back on before the transaction is committed.
		mTable.setUndoEnabled(false);
		int nColStyle;
		for (int nRowCur = nRow; nRowCur <= nRowEnd; nRowCur++) {
			// Set RowID
			m_nHighestRowID++;
			mTable.setStyle(nRowCur, 0, new GridCellStyle().setUserAttribute((byte) 20, m_nHighestRowID));
			insertRowIntoDataTable(nRowCur);
			if (!bDataAlreadyInGrid) {
				mTable.setValueRange(nRowCur, 1, nRowCur, mTable.getColumnCount(), "");
			}
			nColStyle = 0;
			strCellText = "";
			style = new GridCellStyle();
			for (int nCol = 1; nCol <= mTable.getColumnCount(); nCol++) {
				if (bDataAlreadyInGrid) {
					mTable.composeStyleRowCol(nRowCur, nCol, style);
					strCellText = style.getValue();
					fireModifyCell(nRowCur, getColID(nCol), strCellText);
					// Cells with control 18 report their state through the int value: 1 becomes
					// "X" and any other value an empty string.
					if (style.getControl() == 18) {
						if (style.getIntValue() == 1) {
							processModifiedCell(nRowCur, nCol, new CellData("X", 262144, 0, 0, 0));
						} else {
							processModifiedCell(nRowCur, nCol, new CellData("", 131072, 0, 0, 0));
						}
					} else {
						processModifiedCell(nRowCur, nCol, new CellData(strCellText));
					}
				} else {
					strCellText = "";
					nColStyle = getColType(nCol);
					if ((nColStyle & 0x1000) > 0 && nRowCur > 1) {
						// If the above row has content, copy value into the new row
						mTable.composeStyleRowCol(nRowCur - 1, nCol, style);
						String strRowID = getRowID(nRowCur - 1);
						if (strRowID.length() == 0 || strRowID.charAt(0) == ' ') // Is the above row a new data input
																					// row
						{
							strCellText = style.getValue();
						}
					}
					mTable.setValueRange(nRowCur, nCol, strCellText);
					processModifiedCell(nRowCur, nCol, new CellData(strCellText));
				}
			}
		}
		clearSelection();
		// If current cell was not inserted (if it is readonly), try to find
		// a cell that is writable
		int[] rowCol = new int[] { nRow, 1 };
		// A writable cell found by getNextCell is used only if it lies in the inserted row.
		// Otherwise the cursor stays on column 1 of that row.
		if (mTable.lookupStyleRowCol(nRow, 1).isReadOnly()) {
			if (getNextCell(nRow, 1, rowCol)) {
				if (rowCol[0] != nRow) {
					rowCol[0] = nRow;
					rowCol[1] = 1;
				}
			} else {
				rowCol[0] = nRow;
				rowCol[1] = 1;
			}
		}

		mTable.setCurrentCell(rowCol[0], rowCol[1]);
		// A current cell inside the frozen columns is always visible, so the scrollable part is
		// reset to the first column after them.
		if (rowCol[1] <= mTable.getFrozenCols()) {
			mTable.setLeftCol(mTable.getFrozenCols() + 1);
		}

		mTable.setUndoEnabled(true);
		mTable.commitUndoTransaction();
		m_bModifiedEventPending = true;
		m_bRowInsertActive = false;
	}

	/**
	 * Returns true if next cell exists from the input row and column. Returns the
	 * next cell's row number and column number in rowCol array and this array's
	 * first element is filled with row number and second element is column number.
	 */
	private boolean getNextCell(int nRow, int nCol, int[] rowCol) {
		// rowCol is overwritten even when false is returned. The search starts right of nCol and
		// then continues at column 1 of each following row. When the grid is read-only, the first
		// existing cell is accepted.
		rowCol[0] = nRow;
		rowCol[1] = nCol + 1;
		while (rowCol[0] <= mTable.getRowCount()) {
			while (rowCol[1] <= mTable.getColumnCount()) {
				if (isGridReadOnly() || mTable.lookupStyleRowCol(rowCol[0], rowCol[1]).isEnabled()) {
					return true;
				} else {
					rowCol[1]++;
				}
			}
			rowCol[1] = 1;
			rowCol[0]++;
		}
		return false;
	}


   protected void setControlTextRowCol(int nRow, int nCol, String str)
   {
            
      GridCellStyle style = new GridCellStyle();
      mTable.composeStyleRowCol(nRow, nCol, style);

      mTable.setControlTextRowCol(nRow, nCol, str, style);
      
      // 18: checkbox control
      if (style.getControl() == 18)
      {
         // Any text other than "X" counts as unchecked.
         if (!"X".equals(str))
            processModifiedCell(nRow, nCol, new CellData(" ", 131072, 0, 0, 0));
         else
            processModifiedCell(nRow, nCol, new CellData("X", 262144, 0, 0, 0));
            
      }
      else
      {
         
         String cellText = getCellText(nRow, nCol);
         processModifiedCell(nRow, nCol,new CellData(cellText));
      }
      // Marks that a modified event still has to be sent by a later flush.
      m_bModifiedEventPending = true;
   }

   protected void processModifiedCell(int nRow, int nCol, CellData rCellData)
   {
      if (nCol == 0) // Column 0 holds the row styles, not a cell
         return;
      
      //Retrieve row and column information for cell
      GridCellStyle styleRow = new GridCellStyle();
      GridCellStyle styleCol = new GridCellStyle();
      if (nRow >= 0)
         mTable.getStyleRowCol(nRow, 0, styleRow);
      if (nCol >= 0)
         mTable.getStyleRowCol(0, nCol, styleCol);
      
      // Row IDs come from the row's column-0 style and column IDs from the column's row-0 style. A
      // value of 0 means unset, and the grid position is used instead.
      int nRowID = styleRow.getIntUserAttribute((byte) 20);
      int nRowIDSub = styleRow.getIntUserAttribute((byte) 34);
      int nColID = styleCol.getIntUserAttribute((byte) 32);
      if (nRowID == 0)
         nRowID = nRow;
      if (nColID == 0)
         nColID = nCol;
 
      RowID oRowID = new RowID(nRowID, nRowIDSub);
      ColID oColID = new ColID(nColID);
     
      //Delete row from R/3 data table
      if (nColID == -1) {
         // A column ID of -1 marks a row deletion rather than a cell edit.
         removeRowFromDataTable(nRow);
         
         //Check for modified cells of this row and remove them from queue
         ArrayList<Cell> modifiedCellsToRemove = new ArrayList<Cell>();
         // Matching cells are collected first and removed afterwards, because removing from a
         // TreeMap while iterating its key set throws ConcurrentModificationException.
         for (Cell cell : m_ModifiedCells.keySet())
            if (cell.m_oRowID.equals(oRowID)) {
               modifiedCellsToRemove.add(cell);
               m_bSendModifiedCells = true;
            }
         
         if (modifiedCellsToRemove.size() > 0) {
            for (Cell cell : modifiedCellsToRemove)
               m_ModifiedCells.remove(cell);
         }
         
         //Do not send modified event for deleted row if it is an inserted row
         if (nRowID > m_nHighestRowIDLastSet)
            return;
      }
      else {
         //Send modify cell event and insert values into datatable
         if (!m_bRowInsertActive) {
            // These bits match the styles set in setControlTextRowCol: 0x40000 (262144) for a
            // checked box and 0x20000 (131072) for an unchecked one.
            if ((rCellData.m_nStyle & 0x40000) > 0)
               fireModifyCheckBox(nRow, getColID(nCol), true);
            else if ((rCellData.m_nStyle & 0x20000) > 0)
               fireModifyCheckBox(nRow, getColID(nCol), false);
            else
               fireModifyCell(nRow, getColID(nCol), rCellData.m_strValue);
         }
         modifyCellInDataTable(nRow, nCol, rCellData.m_strValue);
      }

      //Insert modified cell to m_ModifiedCells new value for cell if cell already exists
      m_ModifiedCells.put(new Cell(oRowID, oColID), rCellData);
      
      m_bSendModifiedCells = true;
   }  

   private void removeRowFromDataTable(int nRow) {
      try {
         //Remove row values from data table
         if (m_pR3DataTableOnDemand != null) {
            int nColCountDataTable = mTable.getColumnCount() + 1;
            // The data table stores each grid row as one marker line plus one line per column, so
            // a row spans getColumnCount() + 1 entries starting at 1. With 3 columns, row 2 covers
            // indexes 5 to 8.
            int nIndexStart = (nRow - 1) * nColCountDataTable + 1;
            int nIndexEnd = nIndexStart + nColCountDataTable;
            GuiRowSet rowSet =
               m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
            for (int i = nIndexStart; i < nIndexEnd; i++) {
               // Deleting always at the start index is deliberate: each delete shifts the rest of
               // the row up, so the loop removes the whole block of entries.
               rowSet.setIndex(nIndexStart);
               rowSet.deleteRow();
            }
         }
         //Remove row ids from row id datatable
         if (m_pRowIDNumericOnDemand != null) {
            GuiRowSet rowSet =
               m_pRowIDNumericOnDemand.getDataAsRowSetOnDemand();
            rowSet.setIndex(nRow);
            rowSet.deleteRow();
         }
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   String getColID(int nCol) {
      if (isTraceOn())
         traceOutput("SapGrid[" + mID + "].getColID(" + nCol + ")");
      GridCellStyle oStyleCol = new GridCellStyle();
      
      String strColID;
      // When column nCol has no header style, the column position itself serves as its ID.
      if (mTable.getStyleRowCol(0, nCol, oStyleCol))
         strColID = oStyleCol.getStringUserAttribute((byte) 2);
      else
         strColID = String.format("%d", nCol);
      return strColID;
   }   
   
   private void insertRowIntoDataTable(int nRow) {
      try {
         //Insert new row data values into the R/3 data table
         if (m_pR3DataTableOnDemand != null) {
            int nColCountDataTable = mTable.getColumnCount() + 1;
            int nIndexStart = (nRow - 1) * nColCountDataTable + 1;
            int nIndexEnd = nIndexStart + nColCountDataTable;
            GuiRowSet rowSet =
               m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
            DataTableLine oDataTableLine = new DataTableLine();
            oDataTableLine.m_nCol = -1;
            // Lays out the same row shape that removeRowFromDataTable deletes: one marker line
            // (column -1) at the start index, then one column-0 line per grid column.
            insertDPLine(nIndexStart, rowSet, oDataTableLine);
            oDataTableLine.m_nCol = 0;
            for (int i = nIndexStart + 1; i < nIndexEnd; i++) {
               // Each insert at the same index pushes earlier ones down, which keeps the marker
               // line first. The loop runs getColumnCount() times.
               insertDPLine(nIndexStart + 1, rowSet, oDataTableLine);
            }
         }
         //Insert new row ID into the row ID data table
         if (m_pRowIDNumericOnDemand != null) {
            GuiRowSet rowSet =
               m_pRowIDNumericOnDemand.getDataAsRowSetOnDemand();
            RowID oRowID = getRowIDNumericFromPos(nRow);
            insertDPLine(nRow, rowSet, oRowID);
         }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
   }

   private int insertRowsBeforeSelectedRows(boolean bCopyValues) {
      int nNumberOfCopiedLines = 0;
      int[] selectedRows = mTable.getSelectedRows();
      int nCount = 0, nRowStart = 0, nRowEnd = 0;
      for (int nStart = 0, l = selectedRows.length; nStart < l; nStart += nCount) {
         nCount = getSelectionBlockSize(nStart, selectedRows);
         // Rows inserted for earlier blocks push later selected rows down, so each block's
         // position is offset by the number of lines already inserted.
         nRowStart = selectedRows[nStart] + nNumberOfCopiedLines;
         nRowEnd = selectedRows[nStart + nCount - 1] + nNumberOfCopiedLines;
         // While copying, the plain insert event is held back and fireCopyRows reports the copy
         // instead.
         if (bCopyValues)
            m_bFireInsertDelete = false;
         insertGridRow(nRowStart, nCount, false);
         if (bCopyValues) {
            m_bFireInsertDelete = true;
            String strRows;
            if (nCount == 1)
               strRows =
                  String.format(
                     "%d",
                     nRowStart - 1);
            else
               strRows =
                  String.format(
                     "%d-%d",
                     nRowStart - 1,
                     nRowStart + nCount - 1 - 1);
            fireCopyRows(strRows);
         }

         // After inserting nCount rows at nRowStart, the block now sits nCount rows lower.
         // Selecting rows 3 and 4 copies rows 5 and 6 into the new rows 3 and 4.
         if (bCopyValues)
            copyGridRowValues(nRowEnd + 1, nRowEnd + nCount, nRowStart);

         nNumberOfCopiedLines += nCount;
      }
      m_bModifiedEventPending = true;
      
      return nNumberOfCopiedLines;
   }

   void handleDelete()
   {
      int[] rows = mTable.getSelectedRows();

      try
      {
         mTable.startUndoTransaction();
         if (rows.length > 0)
            deleteSelectedRows();
         else
         {
            int[] cols = mTable.getSelectedColumns();
            if (cols.length > 0)
               clearColumns(cols);
            int curRow = mTable.getCurrentCellRow();
            int curCol = mTable.getCurrentCellCol();
            
            if (curRow >= 0 && curCol >= 0)
               if (mTable.finishEditing() && canClear())
                  if (!mTable.lookupStyleRowCol(curRow, curCol).isReadOnly())
                     clear(false);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      finally
      {
         // Committed in finally so the undo transaction is closed even when deleting or clearing
         // throws.
         mTable.commitUndoTransaction();
      }
   }

   public boolean handlePaste(Reader textReader) throws IOException
   {
      // Read the text row by row; cells within a row are tab separated
      BufferedReader br = new BufferedReader(textReader);
      int nRow = mTable.getSapGridSelectionModel().getMinSelectionRowIndex();
      int nCol = mTable.getSapGridSelectionModel().getMinSelectionColIndex();
      if (nRow < 0)
         nRow = mTable.getCurrentCellRow();
      // Row 0 and column 0 hold the header and row styles, so pasting starts no lower than row 1
      // and column 1.
      nRow = Math.max(1, nRow);
      if (nCol < 0)
         nCol = mTable.getCurrentCellCol();
      nCol = Math.max(1, nCol);

      String rowString = null;
      int col = nCol;

      mTable.startUndoTransaction();
      while((rowString = br.readLine()) != null)
      {
         // Lines beyond the last row append one new row each.
         if (nRow > mTable.getRowCount())
            insertGridRow(mTable.getRowCount() + 1, 1, false);

         // Tabs are returned as tokens, so each tab moves one column to the right and an empty
         // field leaves its cell unchanged. Pasting "a\t\tb" at column 2 writes a to column 2 and
         // b to column 4.
         StringTokenizer st = new StringTokenizer(rowString, "\t", true);
         while(st.hasMoreTokens())
         {
            String cellText = st.nextToken();
            
            if (cellText.equals("\t"))
            {
               col++;
               continue;
            }

            // Text past the last column is dropped.
            if (col <= mTable.getColumnCount() && cellText.length() > 0)
            {
               pasteTextRowCol(nRow, col, cellText);
            }
         }
         col = nCol;
         nRow++;
      }
      mTable.commitUndoTransaction();
      
      flushModifiedEvent(false);
      return true;
   }
 
   void pasteTextRowCol(int nRow, int nCol, String text)
   {
      GridCellStyle style = new GridCellStyle();
      mTable.composeStyleRowCol(nRow, nCol, style);
      if (style.getControl() == 18)
      {
         if (text.length() > 0)
         {
            // For checkboxes, a paste is checked only if the text starts with 'X' or '1'; anything
            // else, including empty text, clears it.
            if (text.charAt(0) == 'X' || text.charAt(0) == '1')
               text = "X";
            else
               text = " ";
         }
         else
            text = " ";
      }
      else
      {
         int maxLength = style.getMaxLength();

         // Longer text is cut to the maximum length: with a maximum of 5, "ABCDEFG" becomes
         // "ABCDE".
         if (maxLength > 0 && text.length() > maxLength)
            text = text.substring(0, maxLength);
      }
      setControlTextRowCol(nRow, nCol, text);
      if (style.getControl() == 18)
      {
         // text is "X" or " " here, so the checkbox value becomes 1 or 0.
         style.setValue((text.charAt(0) == 'X' || text.charAt(0) == '1') ? 1 : 0);
         mTable.setStyle(nRow, nCol, style);
      }
   }
       
   public void clear(boolean styleOrValue)
   {
      int[][] selectedCells = mTable.getSelectedCells();

      // If there is no selection at this point, clear the current cell
      if (selectedCells.length == 0)
      { 
         int curCellRow = mTable.getCurrentCellRow();
         int curCellCol = mTable.getCurrentCellCol();
         // The current cell stands in for an empty selection only when it lies outside the header
         // rows and columns. Otherwise nothing is cleared.
         if (curCellRow > mTable.getColumnHeaderRows()
                  && curCellCol > mTable.getRowHeaderColumns())
         {
            selectedCells = new int[][] {
                     { curCellRow, curCellCol } };
         }
      }

      clearSelectedCells(selectedCells, styleOrValue);
   }

   public void clearSelectedCells(int[][] cells, boolean styleOrValue)
   {
      int l = cells.length;
      GridCellStyle style = new GridCellStyle();
      for (int i = 0; i < l; i++)
      {
         int row = cells[i][0];
         int col = cells[i][1];

         if (styleOrValue)
         {
            mTable.setStyleRange(row, col, row, col, style,
                  4);
         }
         else
         { 
            mTable.composeStyleRowCol(row, col, style);
            String value = style.getValue();
            // Only cells that have a value are cleared, and each clear goes through
            // setControlTextRowCol so it is recorded as a modification.
            if (null != value && value.length() > 0)
            {
               setControlTextRowCol(row, col, "");
            }
         }
      }
   }
    
   boolean canClear()
   {
      if (mTable.isReadOnly())
      {
         return false;
      }
      return !mTable.isSelectionEmpty() || mTable.isCurrentCell();
   }

   void copyGridRowValues(int nFromRowSrc, int nToRowSrc, int nStartRowDest) {
      int nRowSrc = nFromRowSrc;
      int nRowDest = nStartRowDest;
      int nCol = 0;
      int nColCount = mTable.getColumnCount();
      GridCellStyle style = new GridCellStyle();
      
      // Suppresses modify events for the copied cells. The values are still queued and written to
      // the data table.
      m_bRowInsertActive = true;
      while(nRowSrc <= nToRowSrc) {
         for (nCol = 1; nCol <= nColCount; nCol++) {
            //Copy cell style
            mTable.getStyleRowCol(nRowSrc, nCol, style);
            mTable.setStyle(nRowDest, nCol, style);
            
            //Copy cell text
            String strText = getCellText(nRowSrc, nCol);
            processModifiedCell(nRowDest, nCol, new CellData(strText));
         }
         nRowSrc++;
         nRowDest++;
      }
      m_bRowInsertActive = false;
   }
    
   public String getCellText(final int nRow, final int nCol)
   {
      // The value is passed out of the Runnable through an array, since the anonymous class cannot
      // assign a local. It stays "" if the Runnable does not set it.
      final String[] result = {""};
      
      safeRunWait(new Runnable()
      {
         @Override
         public void run()
         {
            GridCellStyle oStyle = new GridCellStyle();
            mTable.composeStyleRowCol(nRow, nCol, oStyle);
            result[0] = oStyle.getValue();
            switch (oStyle.getControl())
            {
            case 18:
               // A checkbox reads "X" only when its value is 1. For control 33, "X" is returned
               // unless the value is -1.
               if (oStyle.getIntValue() == 1)
                  result[0] = "X";
               else
                  result[0] = " ";
               break;
            case 33:
               if (oStyle.getIntValue() == -1)
                  result[0] = " ";
               else
                  result[0] = "X";
               break;
            }
         }
      });
      return result[0];
   }
   
   public int getCellColor(final int row, final String colID)
   {
      final int[] result = new int[1];
      Runnable r = new Runnable()
      {
         @Override
         public void run()
         {
            result[0] = mTable.lookupStyleRowCol(row, getColPosFromID(colID)).getIntUserAttribute((byte) 41);
         }
      };
      safeRunWait(r);
      if (isTraceOn())
         traceOutput(methodTrace("getCellColor", Integer.valueOf(row), colID) + "=" + result[0]);
      return result[0];
   }

   public int getCellMaxLength(final int row, final String colID)
   {
      final int[] result = new int[1];
      Runnable r = new Runnable()
      {
         @Override
         public void run()
         {
            result[0] = mTable.lookupStyleRowCol(row, getColPosFromID(colID)).getIntUserAttribute((byte) 51);
         }
      };
      safeRunWait(r);
      if (isTraceOn())
         traceOutput(methodTrace("getCellMaxLength", Integer.valueOf(row), colID) + "=" + result[0]);
      return result[0];
   }

   public String getInnerObjectRect(String strInnerObject)
   {
      StringBuffer strResult = new StringBuffer();
      final String strObj = strInnerObject;
      
      safeRunWait(new Runnable()
      {
         @Override
         public void run()
         {
            Rectangle rect;
            Dimension dim = SapGrid.this.getSize();
            // Unless the text names the toolbar or a well-formed cell, the result is the grid's
            // own bounds.
            rect = new Rectangle(0, 0, dim.width, dim.height); 
            if (strObj.equals("Toolbar"))
            {
               dim = mToolBar.getSize();
               Point p = mToolBar.getLocation();
               rect = new Rectangle(p.x, p.y, dim.width, dim.height); 
            }
            else if (strObj.startsWith("Cell(") && strObj.endsWith(")"))
            {
               int nCommaPos = strObj.indexOf(',');
               if (nCommaPos >= 0)
               {
                  // The row in "Cell(r,colID)" counts from 0 below the header row, hence the +1.
                  // For example, "Cell(0,NAME)" reads grid row 1.
                  int nRow = Integer.parseInt(strObj.substring(5, nCommaPos).trim()) + 1;
                  String strColID = strObj.substring(nCommaPos + 1);
                  strColID = strColID.substring(0, strColID.length() - 1).trim();
                  int nCol = getColPosFromID(strColID);
                  rect = mTable.getCellRect(nRow, nCol, true);
                  // Converted so the cell rectangle is relative to this panel rather than to the
                  // table.
                  rect = SwingUtilities.convertRectangle(mTable, rect, SapGrid.this);
               }
            }
            // The result has the form "x,y,width,height".
            strResult.append(rect.x + "," + rect.y + "," + rect.width + "," + rect.height);
         }
      });
      
      return strResult.toString();
   }
   
   private Rectangle stringToRectangle(String params)
   {
      StringTokenizer st = new StringTokenizer(params);
      return new Rectangle(Integer.parseInt(st.nextToken())
                         , Integer.parseInt(st.nextToken())
                         , Integer.parseInt(st.nextToken())
                         , Integer.parseInt(st.nextToken()));
   }

   public String getCellIcon(final int nRow, final String strColID)
   {
      final StringBuffer result = new StringBuffer();
      Runnable r = new Runnable()
      {
         @Override
         public void run()
         {
            String strIcon = mTable.lookupStyleRowCol(nRow, getColPosFromID(strColID)).getStringUserAttribute((byte) 4);
            if (strIcon.length() > 4)
               strIcon = strIcon.substring(0, 3) + '@';
            result.append(strIcon);
         }
      };
      safeRunWait(r);
      if (isTraceOn())
         traceOutput(methodTrace("getCellIcon", Integer.valueOf(nRow), strColID) + "=" + result);
      return result.toString();
   }
   
   public String getCellState(final int nRow, final String strColID)
   {
      final StringBuffer result = new StringBuffer();
      Runnable r = new Runnable()
      {
         @Override
         public void run()
         {
            String strResult = "Normal";
            int nType = getErrorCellType(nRow, getColPosFromID(strColID));
            // Types 0, 1 and 2 map to Error, Warning and Info. Any other type is reported as
            // "Normal".
            if (nType >= 0)
            {
               switch (nType)
               {
               case 0: strResult = "Error"; break;
               case 1: strResult = "Warning"; break;
               case 2: strResult = "Info"; break;
               }
            }
            result.append(strResult);
         }
      };
      safeRunWait(r);
      if (isTraceOn())
         traceOutput(methodTrace("getCellState", Integer.valueOf(nRow), strColID) + "=" + result);
      return result.toString();
   }

   public String getCellIconS(int nRow, String strColID)
   {
      return getCellIcon(nRow + 1, strColID);
   }

   public int getCellColorS(int row, String colID)
   {
      // The caller's row counts from 0 below the header row.
      return getCellColor(row + 1, colID);
   }
    
   public int getCellHeight(int row, String strColID)
   {
      String dim = getInnerObjectRect("Cell(" + row + "," + strColID + ")");
      Rectangle rec = stringToRectangle(dim);
      return rec.height;
   }
    
   public int getCellLeft(int row, String strColID)
   {
      String dim = getInnerObjectRect("Cell(" + row + "," + strColID + ")");
      Rectangle rec = stringToRectangle(dim);
      return rec.x;
   }

   public int getCellTop(int row, String strColID)
   {
      String dim = getInnerObjectRect("Cell(" + row + "," + strColID + ")");
      Rectangle rec = stringToRectangle(dim);
      return rec.y;
   }

   public int getCellWidth(int row, String strColID)
   {
      String dim = getInnerObjectRect("Cell(" + row + "," + strColID + ")");
      Rectangle rec = stringToRectangle(dim);
      return rec.width;
   }

   public String getColorInfo(int colorStyle)
   {
      // Returns null if no info was stored for this color style.
      String res = m_ColorInfos.get(colorStyle);
      if (isTraceOn())
         traceOutput(methodTrace("getColorInfo", Integer.valueOf(colorStyle)) + "=" + res);
      return res;
   };

 
public String getColDataType(String strColID){
    final StringBuffer result = new StringBuffer();
    Runnable r = new Runnable(){
        @Override
        public void run() {
            // A column ID with no entry in m_ColumnDatatype unboxes null here and throws
            // NullPointerException, so callers must pass a known ID. A character not listed below
            // leaves the result empty. Lower and upper case are treated alike, and 'c' and 'g'
            // both give "string".
            switch (m_ColumnDatatype.get(strColID))
            {
                case 'b': case 'B': result.append("byte"); break;
                case 's': case 'S': result.append("short"); break;
                case 'i': case 'I': result.append("int"); break;
                case 'c': case 'C': result.append("string"); break;
                case 'g': case 'G': result.append("string"); break;
                case 'n': case 'N': result.append("nonNegativeInteger"); break;
                case 'f': case 'F': result.append("double"); break;
                case 'x': case 'X': result.append("hexBinary"); break;
                case 'p': case 'P': result.append("decimal"); break;
                case 'd': case 'D': result.append("date"); break;
                case 't': case 'T': result.append("time"); break;
                default: break;
            }
        }
    };
    safeRunWait(r);
    if (isTraceOn())
        traceOutput(methodTrace("getColDataType", strColID) + "=" + result);
        return result.toString();
    }

    public String getColumnDataType(String strColID)
    {
    	return getColDataType(strColID);
    }
    
    
    public int getColumnPosition(String strColID){
    	// Subtracts 1, so a grid position of 1 maps to 0 and an ID mapped to 0 gives -1.
    	return getColPosFromID(strColID)-1;
    }
    
    
    public int getColStyle(final String strColID){
        // A one-element array lets the anonymous Runnable hand back a value, since it cannot
        // assign a captured local. The same holder pattern is used in the other safeRunWait
        // methods.
        final int[] result = new int[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                GridCellStyle style = new GridCellStyle();
                // Reads the style stored for row 0 directly, not a composed style. The flags in
                // user attribute 6 are decoded by getColumnSortType and getColumnTotalType.
                mTable.getStyleRowCol(0, getColPosFromID(strColID), style);
                result[0] = style.getIntUserAttribute((byte) 6);
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("getColStyle", strColID) + "=" + result[0]);
        return result[0];
    }
    
	/**
	 * Counts the run of consecutive indexes starting at startIdx. For {2,3,4,7} and startIdx 0 the
	 * result is 3. A gap larger than 1 ends the run, so the array is expected to be ascending.
	 * With startIdx at or past the last element the result is 1.
	 */
	private int getSelectionBlockSize(int startIdx, int[] selectedIndexes) {
		int size = 1;

		for (int i = startIdx + 1; i < selectedIndexes.length; i++) {
			if (selectedIndexes[i] - selectedIndexes[i - 1] > 1) return size;
			size++;
		}
		return size;
	}
    
	/**
	 * Counts the lines of the best plain-text flavor on the system clipboard. The result is 0 when
	 * no such flavor exists or when the flavor cannot be read. If reading fails midway, it holds
	 * the lines read so far.
	 */
	private int getRowsInClipboard() {
		int rowCount = 0;
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		DataFlavor df = GridTransferHandler.selectBestPlainTextFlavor(clipboard.getAvailableDataFlavors());
		if ( df != null) {
			try {
				Reader tr = df.getReaderForText(clipboard.getContents(mTable));
				BufferedReader br = new BufferedReader(tr);
				while ((br.readLine()) != null) {
					rowCount++;
				}
			} catch (UnsupportedFlavorException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return rowCount;
	}

    public boolean hasCellF4Help(final int row, final String colID){
        final boolean[] result = new boolean[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                GridCellStyle style = new GridCellStyle();
                // Uses the composed style of the cell, unlike getColStyle. The row is passed to
                // the grid unchanged, so it is a grid row, not a script row.
                mTable.composeStyleRowCol(row, getColPosFromID(colID), style);
                result[0] = style.getIntUserAttribute((byte) 37) > 0;
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("hasCellF4Help", row, colID) + "=" + result[0]);
        return result[0];
    }
    
    public boolean hasCellF4HelpS(int row, String colID){
    	// Script rows are one lower than grid rows. Rows from -1 to getRowCount() are accepted, so
    	// -1 becomes grid row 0 and 4 becomes grid row 5.
    	if ((row >= -1)&&(row <= mTable.getRowCount()))
    	{
    		// A null or empty colID skips this check and is passed through unchanged. Only a
    		// non-empty ID that getColPosFromID maps to 0 is rejected.
    		if (colID != null && colID.length() > 0 && getColPosFromID(colID) == 0)
    			throw new RuntimeException("Invalid Arguments");
    		
    		return hasCellF4Help(row + 1, colID);
    	}
    	throw new RuntimeException("Invalid Arguments");
    }

    public boolean isCellHotspot(final int row, final String colID) {
        final boolean[] result = new boolean[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                checkRowPos(row);
                int nCol = checkColID(colID);
                // The last argument is true, and the cell counts as a hotspot when any
                // single-click action other than None results.
                result[0] = executeSingleClick(null, row, nCol, true) != EnSingleClickAction.SingleClickActionNone;
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("isCellHotspot", row, colID) + "=" + result[0]);
        return result[0];
    }

    public boolean isCellHotspotS(final int row, final String colID) {
        // Shifts the script row up by 1 with no range check, unlike hasCellF4HelpS.
        return isCellHotspot(row+1, colID);
    }

    public String getColumnSortType(String strColID)
    {
        String strSortType = "None";
        int nStyle = getColStyle(strColID);
        if ((nStyle & 1) > 0)
        	strSortType = "Ascending";
        // Bit 2 is tested after bit 1, so it wins when both are set. For example, a style of 3
        // gives "Descending".
        if ((nStyle & 2) > 0)
        	strSortType = "Descending";
        return strSortType;
    }
    
    public String getColumnTotalType(String strColID)
    {
        String strSortType = "None";
        int nStyle = getColStyle(strColID);
        if ((nStyle & 8) > 0)
        	strSortType = "Total";
        // The subtotal bit wins over the total bit. For example, 0x18 gives "Subtotal".
        if ((nStyle & 0x10) > 0)
        	strSortType = "Subtotal";
        return strSortType;
    }
    
    public int getRowTotalLevel(final int row) {
        final int[] result = new int[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                // The row is a grid position that is converted to a row ID before the total line
                // is looked up.
                result[0] = getTotalLineInfo(getRowIDFromPos(row)).nTotalSigns;
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("getRowTotalLevel", row) + "=" + result[0]);
        return result[0];
    }
    
    public int getRowTotalLevelS(int row) {
        return getRowTotalLevel(row+1);
    }
    
    public String getSymbolInfo(String symbol)
    {
    	// Reads the map directly without going through safeRunWait.
    	String result = mSymbolInfos.get(symbol);
        if (isTraceOn())
        	traceOutput(methodTrace("getSymbolInfo", symbol) + "=" + result );
    	return result;
    }
    
    public String getRowIDFromPos(final int row) {
        final String[] result = new String[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                result[0] = getRowID(row);
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("getRowIDFromPos", row) + "=" + result[0]);
        return result[0];
    }

    public int getCellMaxLengthS (int row, String strColID)  
    {     
    	// Shifts the script row up by 1 with no range check.
    	return	getCellMaxLength(row+1, strColID);    	 
    }

	/**
	 * Passes drop down click events to the listeners.
	 * @param inEvent DropDownClickedEvent
	 */
	public void fireToolBarMenuButtonClicked(DropDownClickedEvent inEvent) {
		// Listeners run while the Vector's lock is held, so another thread that registers or
		// removes a listener waits until all handlers return.
		synchronized(mSapGridListeners){
			for(int i=0;i<mSapGridListeners.size();i++){
				mSapGridListeners.elementAt(i).handleToolBarMenuButtonClicked(inEvent);  
			}
		}
	}
	
	public void functionSelected(FunctionSelectedEvent fs)
	{		
		String theFCode = fs.getFCode();
	    if (isTraceOn())
	        traceOutput("SapGrid[" + mID + "].functionSelected - '" + theFCode + "'");
        // Codes with this prefix are handled locally and are never passed to listeners.
        if (theFCode.startsWith("&LOCAL&"))
        {
        	executeLocalCommand(theFCode);
        }
        else
        {
			int functionSelectedEventTrigger = fs.getTrigger();			
	         // Only trigger 1 counts as a button click. Every other trigger value is reported as a
	         // menu selection.
	         if (functionSelectedEventTrigger == 1){
	        	 fireToolBarButtonClicked(fs);
			}
			else{
				fireToolBarMenuSelected(fs);
			}
        }
	}
	
	public void dropDownClicked(DropDownClickedEvent e)
	{
		fireToolBarMenuButtonClicked(e);
	}

	/**
	 * passes click events to fire to the listeners. 
	 * @param fse FunctionSelectedEvent
	 */
	public void fireToolBarButtonClicked(FunctionSelectedEvent fse) {
		synchronized(mSapGridListeners){
			for(int i=0;i<mSapGridListeners.size();i++){
				mSapGridListeners.elementAt(i).handleToolBarButtonClicked(fse);  
			}
		}
	}
    
	/**
	 * passes selection event to fire to the listeners. 
	 * @param fse FunctionSelectedEvent
	 */
	public void fireToolBarMenuSelected(FunctionSelectedEvent fse) {
		synchronized(mSapGridListeners){
			for(int i=0;i<mSapGridListeners.size();i++){
				mSapGridListeners.elementAt(i).handleToolBarMenuSelected(fse);  
			}
		}
	}
	

    public void fireTotalClickRowCol(String strRow, String strCol, int nRow, int nCol, int nRowID, int nColID,int nRowIDSub)
    {
    	if (isTraceOn())
    		traceOutput(methodTrace("fireTotalClickRowCol", strRow, strCol, nRow, nCol, nRowID, nColID));
        
		GuiScriptEntryI entry = createScriptEntry("pressTotalRowCurrentCell");		
		// The event arguments keep this order, and nRowIDSub is sent although the trace line
		// leaves it out.
		SapGridEvent sge = new SapGridEvent(this,new Object[] {strRow,strCol,nRow,nCol,nRowID,nColID,nRowIDSub},entry);
		synchronized(mSapGridListeners)
		{
			// The for-each iterates the Vector, so a listener that adds or removes a listener
			// during this call gets ConcurrentModificationException. The index loops in the
			// toolbar fire methods do not have this limit.
			for (SapGridListener l: mSapGridListeners)
			{
				l.handleTotalClickRowCol(sge);
			}
		}
	}

	/* Called when a file or a list of files is dropped upon the Grid
	*  Notifies the registered listeners
	*/
	public void fireDropFiles()
	{
		if (isTraceOn())
			traceOutput(methodTrace("fireDropFiles", m_strDroppedFiles));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[] {m_strDroppedFiles}, null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleDropFiles(sge);
        	}
        }
    }
    
    public void fireF4() 
    {
    	if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireF4");
    	
		GuiScriptEntryI entry = createScriptEntry("pressF4");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleF4(sge);
    		}
    	}
    }
    
    public void fireAction(String key)
    {
    	if (isTraceOn())
    		traceOutput(methodTrace("fireAction", key));
        
		SapGridEvent sge = new SapGridEvent(this,new Object[] {key}, null);
		synchronized(mSapGridListeners)
		{
			for (SapGridListener l: mSapGridListeners)
			{
				l.handleAction(sge);
			}
		}
	}
	
	
	public void fireF1() 
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireF1");
		
		GuiScriptEntryI entry = createScriptEntry("pressF1");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleF1(sge);
    		}
    	}
    }
	
    public void fireEnter(){
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireEnter");
		
		GuiScriptEntryI entry = createScriptEntry("pressEnter");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleEnter(sge);
    		}
    	}
	}	
	
	public void fireHScroll()
	{
    	if (isTraceOn())
		traceOutput(methodTrace("fireHScroll"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[0], null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleHScroll(sge);
        	}
        }
    }
	
	public void fireVScroll()
	{
    	if (isTraceOn())
		traceOutput(methodTrace("fireVScroll"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[0], null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleVScroll(sge);
        	}
        }
    }
	
	public void fireSOS()
	{
    	if (isTraceOn())
		traceOutput(methodTrace("fireSOS"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[0], null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleSOS(sge);
        	}
        }
    }
	
	public void fireCopyClipboardFailed()
	{
    	if (isTraceOn())
    		traceOutput(methodTrace("fireCopyClipboardFailed"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[0], null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleCopyClipboardFailed(sge);
        	}
        }
	}
	
	public void fireMoveRows(int nFromRow,int nToRow, int nDestRow)
	{
    	if (isTraceOn())
    		traceOutput(methodTrace("fireMoveRows"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[] {nFromRow,nToRow,nDestRow}, null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleMoveRows(sge);
        	}
        }
    }
	
	public void fireModified()
	{
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireModified");
    	
		GuiScriptEntryI entry = createScriptEntry("modified");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleModified(sge);
    		}
    	}
    }
	
	public void fireMoveCols(int fromCol,int toCol, int destCol)
	{
    	if (isTraceOn())
    		traceOutput(methodTrace("fireMoveCols", fromCol, toCol, destCol));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[] {fromCol,toCol,destCol}, null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleMoveCols(sge);
        	}
        }
    }

	public void fireContextMenu(MouseEvent e) {
	
    	if (isTraceOn())
    		traceOutput(methodTrace("fireContextMenu"));
        
        // Stored before the listeners run, so the mouse event is already available when a listener
        // reacts to the context menu request.
        mPendingPopupEvent = e;
        
		GuiScriptEntryI entry = createScriptEntry("contextMenu");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleContextMenu(sge);
    		}
    	}
    }
    
    public void fireContextMenuSelected ( String functionCode ){
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireContextMenuSelected(functionCode="+functionCode+")");
		
    	GuiScriptEntryI entry = createScriptEntry("selectContextMenuItem");
    	
    	// The function code goes both into the script entry and into the event arguments.
    	entry.addParameter(functionCode);
    	
    	SapGridEvent e = new SapGridEvent(this,new Object[] {functionCode},entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleContextMenuSelected(e);
    		}
    	}
    }
    
    public void fireDelayedChangedSelection(){
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireDelayedChangedSelection()");
    	
		SapGridEvent e = new SapGridEvent(this,new Object[0],null);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleDelayedChangedSelection(e);
    		}
    	}
    }
    
    
    /*
     * Notifies the listeners that the current cell has moved,
     * with a script entry for the move.
     */
    public void fireDelayedMovedCurrentCell()  
    {
    	if (isTraceOn()){
    		traceOutput("SapGrid[" + mID + "].fireDelayedMovedCurrentCell");
    	}

    	GuiScriptEntryI entry = createScriptEntry("currentCellMoved");    	
    	SapGridEvent e = new SapGridEvent(this,new Object[0],entry);

    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleDelayedMovedCurrentCell(e);
    	}
    }
    }
    
    /**
     * Notifies the listeners that the current cell has moved,
     * without a script entry.
     */
    public void handleDelayedMovedCurrentCell()
    {
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].handleDelayedMovedCurrentCell()");
    	
		// This is the same notification as fireDelayedMovedCurrentCell, but without a script
		// entry.
		SapGridEvent e = new SapGridEvent(this, new Object[0], null);

		synchronized(mSapGridListeners){
			for (SapGridListener l: mSapGridListeners) {
				l.handleDelayedMovedCurrentCell(e);
			}
    	}
    }


    
    public void fireDoubleClickRowCol(String strRow, String strCol, int nRowID, int nColID,int nRowIDSub)
    {
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireDoubleClickRowCol(" + strRow + "," + strCol + "," + nRowID + "," + nColID + "," + nRowIDSub);
		
		GuiScriptEntryI entry = createScriptEntry("doubleClickCurrentCell");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[] {strRow,strCol,nRowID,nColID,nRowIDSub},entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleDoubleClickRowCol(sge);
    		}
    	}
    }

	
	public void fireDoubleClickColSeparator(String strColId, int nColID)
	{
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireDoubleClickColSeparator("+strColId + "," + nColID);
		
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			// A new event is built for each listener, and none of them carries a script entry.
    			l.handleDoubleClickColSeparator(new SapGridEvent(this,new Object[]{strColId,nColID},null));
    		}
    	}
    }
	
	public void fireClickRowCol(String strRow, String strCol, int nRowID, int nColID,int nRowIDSub)
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireClickRowCol");
		
		GuiScriptEntryI entry = createScriptEntry("clickCurrentCell");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[] {strRow,strCol,nRowID,nColID,nRowIDSub},entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleClickRowCol(sge);
    		}
    	}
    }
	
	public void fireButtonClickRowCol(String strRowID, String strColID,int nRowID, int nColID, int nRowIDSub)
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireButtonClickRowCol");
        
		GuiScriptEntryI entry = createScriptEntry("pressButtonCurrentCell");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[] {strRowID,strColID,nRowID,nColID,nRowIDSub},entry);
    			
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleButtonClickRowCol(sge);
    		}
    	}
    }
    
    public void fireSetColWidth(String strColID,int nWidth)
    {
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireSetColWidth");
        
		GuiScriptEntryI entry = createScriptEntry("setColumnWidth");
		// Column ID and width are recorded as script parameters in this order, matching the event
		// arguments.
		entry.addParameter(strColID);
		entry.addParameter(nWidth);
		
    	SapGridEvent sge = new SapGridEvent(this,new Object[] {strColID,nWidth},entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleSetColWidth(sge);
    		}
    	}
    }
    
    /**
     * returns true if the grids contains a large number of columns
     * 
     * @return
     */
    private boolean gridHasLargeNumberOfColumns(){
    	// 30 or more columns count as large.
    	return mTable.getColumnCount() > 30 - 1;
    }
    
    /**
     * returns the parameters which may be sent to requestData
     * 
     * @return The parameters
     */
    int[] getRequestDataParams()
    {
        int nDataStart   = getRequestDataStart();
        int nDataCount   = getRequestDataCount(nDataStart);        
        return new int[] {nDataStart, nDataCount};
    }
    
    /**
     * returns the index of the first data element to request, based on the current top row
     * 
     * @return
     */
    int getRequestDataStart() {
        int nStartRow = m_nCurTopRow;
        int nDataCountPerRow = mTable.getColumnCount() + 1;
        
        // Data elements are numbered from 1, and each row takes one element per column plus one
        // more. With top row 3 and 5 columns, a row takes 6 elements and the start is 2*6+1 = 13.
        // Math.max keeps the start at 1 when m_nCurTopRow is 0 or negative.
        return Math.max( (nStartRow - 1) * nDataCountPerRow + 1 , 1);
    }
    
    /**
     * returns the Number of elements to be requested including the start cell
     * 
     * @param nDataStart
     * @return
     */
    int getRequestDataCount(int nDataStart){
        int nDataCount = 0;
        
        if (m_pR3DataTableOnDemand != null)
        {   
            try
            {
                GuiRowSet rowSet = m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();

                // load one segment for grids with many columns, two otherwise
                int nNumberOfSegmentsToLoad = 2;
                if(gridHasLargeNumberOfColumns())
                	nNumberOfSegmentsToLoad = 1;

                int nVisibleRows = this.getVisibleRowCount();
                 
                int nDataCountPerRow = mTable.getColumnCount() + 1;
                int nDataCountPerSegment = nDataCountPerRow * nVisibleRows;
                
                int nTableLineCount = rowSet.getRowCount();
                // One segment is one screen of rows. With 5 columns and 20 visible rows, a segment
                // is 6*20 = 120 elements, and two segments give 240.
                nDataCount =  nDataCountPerSegment * nNumberOfSegmentsToLoad;

                 // if needed limit number of fetched rows to maximum available
                if (nDataStart + nDataCount - 1 > nTableLineCount)
                {
                    nDataCount = nTableLineCount-nDataStart+1;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return nDataCount;
    }
    public void fireModifyCell(int nRow, String strColID, String cellText) {
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireModifyCell");

    	GuiScriptEntryI entry = createScriptEntry("modifyCell");
        entry.addParameter(nRow);
        entry.addParameter(strColID);
        entry.addParameter(cellText);
              
        SapGridEvent sge = new SapGridEvent(this, new Object[] {nRow, strColID, cellText}, entry);
        // Listeners are called while holding the Vector's lock, so adding or removing a listener
        // waits until the loop ends.
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleModifyCell(sge);
	        }
        }    
    }
    public void fireDeleteRows(String strRows) {
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireDeleteRows()");
        
        GuiScriptEntryI entry = createScriptEntry("deleteRows");
        entry.addParameter(strRows);
        // Unlike modifyCell or insertRows, this entry goes straight into the pending script event,
        // and listeners receive the event without an entry.
        mGuiScriptEvent.addScriptEntry(entry);
        
        SapGridEvent sge = new SapGridEvent(this, new Object[] {strRows}, null);
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleDeleteRows(sge);
	        }
        }    
    }
    
    public void fireInsertRows(String strRows) {
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireInsertRows()");
    	
        GuiScriptEntryI entry = createScriptEntry("insertRows");
        entry.addParameter(strRows);
        
        SapGridEvent sge = new SapGridEvent(this, new Object[] {strRows}, entry);
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleInsertRows(sge);
	        }
        }    
    }    

    public void fireOnDrop() {
        if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireOnDrop()");
        
        synchronized(mSapGridListeners) {
			// A separate event object is built for each listener.
			for (int i=0;i<mSapGridListeners.size();i++) {		
				Object[] args = {}; 
				SapGridEvent sge = new SapGridEvent (this,args,null);
				mSapGridListeners.elementAt(i).handleOnDrop(sge);
			}
		}
    }

    public void fireCopyRows(String strRows) {
    	
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireCopyRows()");
        
        GuiScriptEntryI entry = createScriptEntry("duplicateRows");
        entry.addParameter(strRows);
        
        // Recorded under the script name duplicateRows and added to the pending script event.
        // Listeners get no entry.
        mGuiScriptEvent.addScriptEntry(entry);
        
        synchronized(mSapGridListeners) {
			for (int i=0;i<mSapGridListeners.size();i++) {
				Object[] args = {strRows};
				SapGridEvent sge = new SapGridEvent (this,args,null);
				mSapGridListeners.elementAt(i).handleCopyRows(sge);
			}
		}    	
    }

    public void fireModifyCheckBox(int row, String colID, boolean b) {
    	
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireModifyCheckBox");
        
    	GuiScriptEntryI entry = createScriptEntry("modifyCheckBox");
        entry.addParameter(row);
        entry.addParameter(colID);
        entry.addParameter(b);
              
        SapGridEvent sge = new SapGridEvent(this,new Object[] {row, colID, b}, entry);
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleModifyCheckBox(sge);
	        }
        }         	
    }
    public void fireClickColHeader(String colHeader, int colHeaderID){
    	
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireClickColHeader(" + colHeader + "," + colHeaderID + ")");
    	
    	GuiScriptEntryI entry = createScriptEntry("pressColumnHeader");
        entry.addParameter(colHeader);
        entry.addParameter(colHeaderID);
              
        SapGridEvent sge = new SapGridEvent(this, new Object[] {colHeader,colHeaderID}, entry);
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleClickColHeader(sge);
	        }
        }         	
    } 
    
    /**
     * Returns null while no script service is set.
     */
    protected GuiScriptEntryI createScriptEntry(String eventMethod) {
    	GuiScriptEntryI entry = null;
    	if(mGuiScriptService != null) {    		
			if (T.race("SCRIPT"))
				T.race("SCRIPT", "scriptService.createScriptEntry (1 ," + eventMethod + ")");

			entry = mGuiScriptService.createScriptEntry(1, eventMethod);
        }
        return entry;
    }   
    public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
    	mGuiScriptService = guiScriptService;
    	// The pending script event is created here. fireDeleteRows, fireCopyRows and
    	// fireValueChanges add to it, so this must be called before any of them.
    	mGuiScriptEvent = guiScriptService.createScriptEvent();
    }
    
    public GuiScriptServiceI getGuiScriptService() {
    	    return mGuiScriptService;
    }
    
    public GuiServiceI getGuiService() {
		return mGuiService;
	}
    
    /**
     * Compares the state just read into mState with mStateOld and adds one script entry per
     * changed property. Rows are 1-based inside the grid and recorded 0-based, hence the "- 1" on
     * row values.
     */
    public GuiScriptEventI fireValueChanges() {
    	
    	GuiScriptEventI scriptEvent = mGuiScriptEvent;
    	
    	// Now check all properties of this control for possible value changes
        getState(mState);
        
        // The column order is recorded once per move, and the flag is reset so an unchanged order
        // is not recorded again.
        if(m_bColumnsMoved) {
        	m_bColumnsMoved = false;
        	GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "columnOrder");
        	entry.addParameter(getColumnOrder());
        	scriptEvent.addScriptEntry(entry);
        	
        }
        
        // A move that changes both row and column is recorded as one setCurrentCell call. A change
        // to only one of them is recorded as a single property.
        if (mState.mCurrentCellRow != mStateOld.mCurrentCellRow
	                && !mState.mCurrentCellColId.equals(mStateOld.mCurrentCellColId)){
        	
        	GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "setCurrentCell");
			entry.addParameter(mState.mCurrentCellRow - 1 );
			entry.addParameter(mState.mCurrentCellColId);
			scriptEvent.addScriptEntry(entry);   
			
        }
        else {
        	
            if (mState.mCurrentCellRow != mStateOld.mCurrentCellRow) {
			
				GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "currentCellRow");
				entry.addParameter(mState.mCurrentCellRow - 1 );
				scriptEvent.addScriptEntry(entry);
			}
			
			if (!mState.mCurrentCellColId.equals(mStateOld.mCurrentCellColId)) {
				GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "currentCellColumn");
				entry.addParameter(mState.mCurrentCellColId);
				scriptEvent.addScriptEntry(entry);   
			}    	    	
        }
		
		if (mState.mFirstVisibleRow != mStateOld.mFirstVisibleRow) {
			GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "firstVisibleRow");
			entry.addParameter(mState.mFirstVisibleRow - 1);
			scriptEvent.addScriptEntry(entry);
		}
		
		if (!mState.mFirstVisibleColId.equals(mStateOld.mFirstVisibleColId)) {
			GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "firstVisibleColumn");
			entry.addParameter(mState.mFirstVisibleColId);
			scriptEvent.addScriptEntry(entry);
		}
		
		// Select-all and clear-selection are recorded only on the transition into that state.
		// Repeated calls in the same state add nothing.
		if(mState.mbAllSelected) {
			if(!mStateOld.mbAllSelected ) {
				GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "selectAll");
				scriptEvent.addScriptEntry(entry);
			}
		} 
		else if(mState.isSelectionClear() && !mStateOld.isSelectionClear()) {
			GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "clearSelection");
			scriptEvent.addScriptEntry(entry);
		}    			
		else { // keine alles selektieren Aktion
			boolean clearSelectionRecorded = false; // Situation, wenn ALLE Spalten abgewaehlt sind
			if (!((Object) mState.mCollSelectedCols).equals(mStateOld.mCollSelectedCols)) {
				// An empty column selection is recorded as clearSelection rather than as one
				// deselectColumn per column.
				if(mState.mCollSelectedCols.getLength() == 0) { //HYPOTHESE: Keine selektierte Spalte = Clear
					clearSelectionRecorded = true;
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "clearSelection");
					scriptEvent.addScriptEntry(entry);
				}
				else {					
					int count = mStateOld.mCollSelectedCols.getLength();
					
					ArrayList<String> setOldSelection = new ArrayList<String>();
					// erfasse alte Selektion fuer Delta-Erkennung
					for (int i=0; i < count; i++) {
						String strCol = (String) mStateOld.mCollSelectedCols.elementAt(i);
						setOldSelection.add(strCol);															
					}//for
					
					count = mState.mCollSelectedCols.getLength();			
					// neu selektierte Spalten aufzeichnen, weiterhin selektierte aus setOldSelection entfernen
					for (int i=0; i < count; i++) {
						String strCol = (String) mState.mCollSelectedCols.elementAt(i);							
	
						if (!setOldSelection.contains(strCol)) {
							GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "selectColumn");
							entry.addParameter(strCol);
							scriptEvent.addScriptEntry(entry);
							
						} else { // hier: Spalten mit gleicher SelektionsID
							setOldSelection.remove(strCol);
						}
					} // for
										
					// Durchlaufe nun Spalten-IDs =  alte Selektion - (neue Selektion = Schnitt)
					for(Iterator<String> iter = setOldSelection.iterator(); iter.hasNext();) {
						String col = iter.next();								
						
				    	GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "deselectColumn");
				        entry.addParameter(col);
				        scriptEvent.addScriptEntry(entry);
					}						
				} //else 			
			}//if
				
			// After a recorded clearSelection, any rows and cells that are still selected are
			// recorded in full whenever they are non-empty, even if they did not change.
			if(clearSelectionRecorded) {
				if (mState.mSelectedRows.length() > 0) {
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectedRows");
					entry.addParameter(mState.mSelectedRows);
					scriptEvent.addScriptEntry(entry);
				}
				
				if(mState.mCollSelectedCells.getLength() > 0) {						
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectedCells");
					entry.addParameter(mState.mCollSelectedCells);
					scriptEvent.addScriptEntry(entry);
				}						
			}						
			else { // keine Sonderbehandlung notwendig, allgemeine Abfrage der Zeilen- und Zellenselektion:
				// Selected Rows
				if (!mState.mSelectedRows.equals(mStateOld.mSelectedRows)) {
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectedRows");
					entry.addParameter(mState.mSelectedRows);
					scriptEvent.addScriptEntry(entry);
				}
								
				//Selected Cells
				if (!((Object) mState.mCollSelectedCells).equals(mStateOld.mCollSelectedCells)) {
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectedCells");
					entry.addParameter(mState.mCollSelectedCells);
					scriptEvent.addScriptEntry(entry);
				}
			}						
		} //else alles selektiert
			
		// The returned event also holds entries added directly by fireDeleteRows and fireCopyRows
		// since the last call. A fresh event is started here, so those entries are never returned
		// twice.
		mGuiScriptEvent = mGuiScriptService.createScriptEvent();
		return scriptEvent;
    }

	public void selectTextInCurrentCell(int from, int to) {
	    if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].selectTextInCurrentCell(" + from + ", " + to + ")");
		
	}	
	
    public void handleContextMenuSelected(FunctionCodeEvent e) {
        // Function codes starting with &LOCAL& are handled inside the grid and are not passed on
        // to listeners.
        String fCode = e.getFunctionCode();        if (fCode.startsWith("&LOCAL&")) {
            executeLocalCommand(fCode);
            return;
        }
        
    	fireContextMenuSelected(e.getFunctionCode());
    }
    
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }	

    public void popupMenuCanceled(PopupMenuEvent e) {
    } 
    
    public void setContextMenu(DPDataI inDPDataI) {
    	SapContextMenu popup = new SapContextMenu(inDPDataI);
    	
		// A menu is installed only if a mouse event is waiting for it. Otherwise the new menu is
		// dropped.
		if (popup!=null && mPendingPopupEvent!=null) {
        	// Removing the listener before adding it keeps this grid from being registered twice.
        	popup.removeSapContextMenuListener(this);
            popup.addSapContextMenuListener(this);  
            Point p = mPendingPopupEvent.getPoint();
            mPopup = popup;            
            // -1 means no record mode was set, and the menu keeps its own.
            if (mCtxMenuRecordMode >= 0) {
            	mPopup.setContextMenuRecordMode(mCtxMenuRecordMode);
            }
            mPopup.setLocation(p.x, p.y);
            mPopup.setInvoker((Component)mPendingPopupEvent.getSource());
            mPopupShow = true;                 	

            // Clearing the pending event means a later menu delivery does not reopen the menu at
            // the same point.
            mPendingPopupEvent = null;
        	
        }
	}
       
    private void adjustRowHeight() {
    	int oldRowHeight = mTable.getRowHeight();
        
    	int fontHeight = (int)m_oFontProp.getMaxCharBounds(SapGridStyles.getFontRenderContext(mTable)).getHeight()+3;
    	JCheckBox box = new JCheckBox();
    	box.setBorder(null);
    	int checkboxHeight = 3+box.getPreferredSize().height;		    	
    	// The row height never shrinks. It becomes the largest of the current height, image height
    	// + 4, checkbox height + 3 and font height + 3. For example, old 18, image 16 gives 20,
    	// checkbox 20 gives 23 and font 15 gives 18, so the result is 23.
    	int rowHeight = Math.max(oldRowHeight, Math.max(m_nSAPGUIImageHeight+4, Math.max(checkboxHeight,fontHeight)));

    	if (oldRowHeight!=rowHeight) mTable.setRowHeight(rowHeight);    
 		
    	// Row 0 is always set 2 pixels taller than the data rows.
    	mTable.setGridRowHeight(0,rowHeight+2);
    }
    
    public DPDataI getRowIDNumeric()
    {
       
        if( isTraceOn() )
            traceOutput("SapGrid["+mID+"].getRowIDNumeric() Handle ID=" + (m_pRowIDNumeric != null ? m_pRowIDNumeric.getHandle() : null));
        
        // With no provider stored there is nothing to refill, and null is returned.
        if (m_pRowIDNumeric==null) return null; 
        
        // This runs and waits, so the provider is refilled before it is returned. Its row set is
        // cleared first, then one line per loop pass is built from the column 0 cell style.
        safeRunWait(new Runnable(){
        	public void run(){
        		try {
	                GridCellStyle style = new GridCellStyle();
	
	                GuiRowSet rowSet = m_pRowIDNumeric.getDataAsRowSet();
	
	        		int nLines;
	        		
	        		RowID oRowID = new RowID(0,0);
	        		
	        		rowSet.clear();
	        		
	        		for (nLines=1;nLines<=mTable.getRowCount();nLines++)
	        		{
	                    mTable.getStyleRowCol(nLines,0,style);
	                    
	                    oRowID.m_nRowID    = style.getIntUserAttribute((byte) 20);
	                    oRowID.m_nRowIDSub = style.getIntUserAttribute((byte) 34);
	
	                    appendDPLine(rowSet,oRowID);
	        		}
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
        	}
        });
        return m_pRowIDNumeric;
        
    }
    
    /**
     * Stores the row ID data provider without reading its data
     *
     */
    public void setRowIDNumericType(DPDataI rowIDNumeric) {
        if (isTraceOn()) {
        	traceOutput("SapGrid[" + mID + "].setRowIDNumericType() Handle ID=" + rowIDNumeric.getHandle());
        }
        this.m_pRowIDNumeric = rowIDNumeric;
    }
     
    public void setRowIDNumeric(final DPDataI rowIDNumeric) {
        if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].setRowIDNumeric() Handle ID=" + (rowIDNumeric != null ? rowIDNumeric.getHandle() : null));
        
        // A null provider is ignored and the previous one stays stored. Unlike
        // setRowIDNumericType, the data is read and applied right away.
        if (rowIDNumeric != null) {
            // Store the handle of the sent data provider for later use
            m_pRowIDNumeric = rowIDNumeric;
   
            safeRunWait(new Runnable(){
            	public void run(){
            		try{
            			GuiRowSet theGuiRowSet = rowIDNumeric.getDataAsRowSet();
                        internalSetRowIDNumeric(theGuiRowSet);
            		} catch (Exception e) {
            			e.printStackTrace();
                    }
            	}
            });
    	}
    }
    
    public boolean isClipboardActive()
    {
        if( isTraceOn() )
            traceOutput("SapGrid["+mID+"].getClipboardActive()= "+m_bClipboardActive);
                       
        return m_bClipboardActive;
    }
    
    public void setClipboardActive(boolean clipboardActive)
    {
        if (isTraceOn())
        	traceOutput("SapGrid[" + mID + "].setClipboardActive(" + clipboardActive + ") ");
                    
        
        m_bClipboardActive = clipboardActive;
    }

    public void deleteAllRows()
    {
    	// This runs later on another pass, so the rows are not yet gone when the call returns.
    	safeRunLater(new Runnable(){
		    public void run(){
				if( isTraceOn() )
		            traceOutput(methodTrace("deleteAllRows"));

                // Scroll events caused by dropping the row count to 0 are ignored while this runs.
                m_bIgnoreScrollEvents++;
                
	            // Undo is off during clearing and turned back on afterwards, so the cleared state
	            // is not undoable.
	            mTable.setUndoEnabled(false);
                    	            
		        // clear the grids selection flags
				clearSelection();
				
		        // as a simple effect on DeselectAllRows request the 
		        // rowCount can set to 0
                mTable.setRowCount(0);

                killAllTimers();
              
                m_bButtonsInGrid = false;
                // Both row ID counters restart from 0 after the grid is emptied.
                m_nHighestRowID  = 0;
                m_nHighestRowIDLastSet = 0;
                
                m_ErrorCells.clear();

		        // re-enable undo
		        mTable.setUndoEnabled(true);
		        
                m_bIgnoreScrollEvents--;
		    }
    	});
    }
    
    public void requestData() {
    	
        if (m_pR3DataTableOnDemand == null)
        	return;
        // While scrolling, the request is deferred to a timer instead of being sent for each
        // scroll step.
        if (m_bScrolling) {
            startTimerRequestData();
            return;
        }
        
        int nDataStart   = getRequestDataStart();
        int nDataCount   = getRequestDataCount(nDataStart);
        if (nDataCount > 0)
            requestData(nDataStart,nDataStart + nDataCount - 1);        

    }
    
    private void requestData(int startIdx, int endIdx) {
        if (m_pR3DataTableOnDemand == null)
        	return;       
        try {
            GuiRowSetOnDemand rowSet =
                m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
            // Nothing is requested when the whole range is already loaded.
            if (rowSet.isAvailable(startIdx, endIdx)) 
            	return;
    
            // something is not available
            if( isTraceOn() )
                traceOutput("SapGrid[" + mID + "].requestData(" + startIdx + "," + endIdx + ")");
            
            rowSet.requestData(startIdx, endIdx);
        }
        catch (Exception e) {
            e.printStackTrace();            
        }
    }

  public void optimizeColID(String strColID, boolean bIncludeHeader) {
    if (isTraceOn())
      traceOutput("SapGrid[" + mID + "].optimizeColID() colID=" + strColID + ", includeheader=" + bIncludeHeader);
    optimizeCol(getColPosFromID(strColID.trim()), bIncludeHeader);
  }

  public void optimizeCol(final int colIndex, final boolean isIncludeHeader) {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("optimizeCol", colIndex, isIncludeHeader));

        // The resize runs with undo disabled, and undo is enabled again afterwards.
        mTable.setUndoEnabled(false);
        resizeColWidthToFit(colIndex, isIncludeHeader);
        mTable.setUndoEnabled(true);
      }
    });

  }

  /**
   * The include-header flag is recorded so processOptimizeCol can redo this column, and the width
   * set is recorded so updateOptimizedCol only ever widens from it.
   */
  void resizeColWidthToFit(int col, boolean isIncludeHeader) {
    m_mapOptimizeCol.put(col, isIncludeHeader);
    int nPrefColWidth = this.mTable.getPreferredColWidth(col);
    // Adjust the optimize col width;
    GridCellStyle colStyle = this.mTable.lookupStyleRowCol(0, col);
    int nCellWidth = 0;
    if (isIncludeHeader) {
      nCellWidth = this.mTable.getCellRendererContentRectangle(0, col, new Rectangle(0, 0, nPrefColWidth, 200)).width;
      // A negative delta widens the column by the shortfall: preferred 80, header content 70 and
      // attribute 90 give delta -20, width 100, and 101 is set. A positive delta leaves the
      // preferred width unchanged.
      int nWidthDelta = nCellWidth - colStyle.getIntUserAttribute((byte) 29);
      if (nWidthDelta < 0) {
        nPrefColWidth = nPrefColWidth - nWidthDelta;
      }
    }
    this.mTable.setColWidth(col, nPrefColWidth + 1);
    m_mapOptimizeColWidth.put(col, nPrefColWidth + 1);
  }

  public void optimizeSelectedCols(final boolean isIncludeHeader) {
    if (isTraceOn())
      traceOutput(methodTrace("optimizeSelectedCols", isIncludeHeader));

    safeRunLater(new Runnable() {

      public void run() {
        mTable.setUndoEnabled(false);

        int colNumber = mTable.getColumnCount();
        // Columns are one-based, from 1 to the column count.
        for (int i = 1; i <= colNumber; i++) {
          if (mTable.isColumnSelected(i))
            resizeColWidthToFit(i, isIncludeHeader);
        }
        mTable.setUndoEnabled(true);

      }
    });
  }

  /**
   * Only columns that were optimized are tracked. A cell wider than the recorded width widens the
   * column, and a narrower one never shrinks it.
   */
  void updateOptimizedCol(int row, int col) {
    Integer value = m_mapOptimizeColWidth.get(col);
    if (value != null) {
      Dimension cellPrefSize = mTable.getPreferredCellSize(row, col);
      if (cellPrefSize != null && cellPrefSize.width > value.intValue()) {
        m_mapOptimizeColWidth.put(col, cellPrefSize.width);

        mTable.setColWidth(col, cellPrefSize.width);
      }
    }
  }

  void processOptimizeCol() {
    if (isTraceOn())
      traceOutput("SapGrid[" + mID + "].processOptimizeCol()");

    if (m_mapOptimizeCol.size() <= 0)
      return;
    else {
      for (final int key : m_mapOptimizeCol.keySet()) {
        resizeColWidthToFit(key, m_mapOptimizeCol.get(key));
      }
    }
  }

  void removeFromOptimizeCol(int nCol) {
    if (isTraceOn())
      traceOutput("SapGrid[" + mID + "].removeFromOptimizeCol()");

    m_mapOptimizeCol.remove(nCol);
    m_mapOptimizeColWidth.remove(nCol);
  }

  public void clearSelection() {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("clearSelection"));

        m_bSendSelectedCols = true;
        m_bSendSelectedRows = true;
        mTable.clearSelection();
      }
    });
  }

  // This method is called before fetching all generic service properties
  public void beforeGenericProperties() {
    // This waits for completion, so pending data and the drop row/column reset are done before
    // checkForGenericProperties reads values.
    safeRunWait(new Runnable() {

      public void run() {
        updateModifiedDPonDemand();

        // ensure drop row/column is reset
        mTable.setDropRowColumn(-1, -1);
      }
    });
  }

  // Returns a hash table with the actual generic property values.
  public Hashtable<String, String> checkForGenericProperties() {
    // Always holds exactly the three keys FVRID, FVRIDS and FVCID.
    Hashtable<String, String> theRes = new Hashtable<String, String>(3);

    theRes.put("FVRID", String.valueOf(getFirstVisibleRowIDNumeric()));
    theRes.put("FVRIDS", String.valueOf(getFirstVisibleRowIDSubNumeric()));
    theRes.put("FVCID", String.valueOf(getFirstVisibleColIDNumeric()));

    return theRes;
  }

  public void ScrollToBottom() {
    try {
      // invokeAndWait throws if called on the event dispatch thread, so this must be called from
      // another thread.
      SwingUtilities.invokeAndWait(new Runnable() {

        public void run() {
          mTable.setTopRow(mTable.getRowCount() - 1);
        }
      });
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  private void checkRowPos(int nRow) {
    if (nRow >= 1 && nRow <= mTable.getRowCount())
      return;
    else
      throw new IllegalArgumentException("Invalid Argument: row: " + nRow);
  }

  private int checkColID(String strColID) {
    int nCol = getColPosFromID(strColID);
    if (nCol == 0)
      throw new IllegalArgumentException("Invalid Argument: column id: " + strColID);
    return nCol;
  }

  public String getCurrentCellColumn() {
    return getCurrentCellColID();
  }

  public void setCurrentCellColumn(String newValue) {
    // An empty string is passed through without the ID check.
    if (newValue.length() > 0 && getColPosFromID(newValue) == 0) {
      throw new IllegalArgumentException("Invalid Argument: column: " + newValue);
    }
    setCurrentCellColID(newValue);
  }

  public int getCurrentCellRowS() {
    // Zero-based view of the one-based current row. setCurrentCellRowS adds the 1 back.
    return getCurrentCellRow() - 1;
  }

  public void setCurrentCellRow(final int currentCellRow) {
    safeRunLater(new Runnable() {

      public void run() {
        // The row is applied only while a current cell exists, so a row set with no current cell
        // is dropped.
        if (getCurrentCellRow() != -1) {
          mTable.setCurrentCellRow(currentCellRow);
          killEventTimers();
          if (isTraceOn())
            traceOutput(methodTrace("setCurrentCellRow", currentCellRow));
        }
      }
    });
  }

  public void setCurrentCellRowS(int curCellRow) {
    setCurrentCellRow(curCellRow + 1);
  }

  public GuiCollectionI getSelectedColumnsS() {
    return getSelectedColsColl();
  }

  public void setSelectedColumnsS(GuiCollectionI selectedColumns) {
    setSelectedColsColl(selectedColumns);
  }

  public GuiCollectionI getSelectedColsColl() {
    final GuiCollection coll = new GuiCollection();

    safeRunWait(new Runnable() {

      public void run() {
        int[] cols = mTable.getSelectedColumns();
        for (int i = 0; i < cols.length; i++) {
          // Position 0 is skipped, so only one-based data columns yield an ID.
          if (cols[i] != 0) {
            coll.add(getColID(cols[i]));
          }
        }
      }
    });

    if (isTraceOn())
      traceOutput(methodTrace("getSelectedColsColl") + "=" + coll);
    return coll;
  }

  public void setSelectedColsColl(final GuiCollectionI newValue) {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("setSelectedColsColl", newValue));

        m_bSendSelectedCols = true;
        // All existing column selections are removed before the new ones are added, so the result
        // is exactly the given IDs.
        mTable.removeColumnSelectionInterval(0, mTable.getColumnCount());
        int size = newValue.getLength();
        String strColID;
        for (int i = 0; i < size; i++) {
          strColID = (String) newValue.elementAt(i);
          int nCol = checkColID(strColID);
          mTable.addColumnSelectionInterval(nCol, nCol);
        }
      }
    });
  }

  public String getSelectedRowsS() {
    return getSelectedRowsColl();
  }

  public String getSelectedRowsColl() {
    final StringBuffer coll = new StringBuffer();

    safeRunWait(new Runnable() {

      public void run() {
        int[] rows = mTable.getSelectedRows();
        int rowCount = rows.length;
        int i = 0;
        long nStart = 0;
        long nCount = 0;
        String newVal;

        // Grid rows are one-based and the result is zero-based, one entry per block joined by
        // commas: a block of nCount rows from nStart gives "nStart-1" or "nStart-1 to
        // nStart+nCount-2", so selected rows 2, 3, 4 and 7 give "1-3,6".
        while (i < rowCount) {
          nStart = rows[i];
          nCount = getSelectionBlockSize(i, rows);
          if (nCount == 1)
            newVal = String.format("%d", nStart - 1);
          else
            newVal = String.format("%d-%d", nStart - 1, nStart + nCount - 2);

          if (i == 0)
            coll.append(newVal);
          else
            coll.append(",").append(newVal);

          i += nCount;
        }

      }
    });

    if (isTraceOn())
      traceOutput(methodTrace("getSelectedRowColl") + "=" + coll);

    return coll.toString();
  }

  public void setSelectedRowsColl(final String newValue) {
    // The row count is checked on the calling thread, before the selection change is queued.
    if (getRowCount() <= 0) {
      throw new IllegalArgumentException("Row count less than or equal 0");
    }

    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("setSelectedRowsColl", newValue));

        List<Integer> list = collToList(newValue);
        mTable.removeRowSelectionInterval(1, mTable.getRowCount());
        int size = list.size();
        // The list is read as pairs of zero-based start and end rows. Each is shifted to one-based
        // and range-checked; this check runs later on the event thread, so a bad row throws there,
        // not to the caller.
        for (int i = 0; i < size; i += 2) {
          int row1 = list.get(i) + 1; // grid row is one-based.
          int row2 = list.get(i + 1) + 1;
          checkRowPos(row1);
          checkRowPos(row2);
          mTable.addRowSelectionInterval(row1, row2);
        }
      }
    });
  }

  public void setSelectedCellsColl(final GuiCollectionI newValue) {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("setSelectedCellsColl", newValue));

        mTable.removeSelectionInterval(1, 1, mTable.getRowCount(), mTable.getColumnCount());
        int size = newValue.getLength();
        for (int i = 0; i < size; i++) {
          String strItem = (String) newValue.elementAt(i);
          if (strItem.length() > 0) {
            int nPosComma = strItem.indexOf(',');
            // Empty items and items with no comma after the first character are skipped. A
            // non-numeric row throws NumberFormatException, and an unknown column or an
            // out-of-range row throws IllegalArgumentException.
            if (nPosComma > 0) {
              String strRow = strItem.substring(0, nPosComma);
              String strCol = strItem.substring(nPosComma + 1);
              int nRow = Integer.valueOf(strRow) + 1;
              int nCol = checkColID(strCol);
              checkRowPos(nRow);
              mTable.addSelectionInterval(nRow, nCol, nRow, nCol);

            }
          }
        }
        killEventTimers();
      }
    });
  }

  public GuiCollectionI getSelectedCellsColl() {
    final GuiCollectionI coll = new GuiCollection();

    safeRunWait(new Runnable() {

      public void run() {
        int selCells[][] = mTable.getSelectedCells();
        for (int[] cell : selCells) {
          // Each cell is written as "row,columnID" with a zero-based row, the same form
          // setSelectedCellsColl reads.
          String strItem = String.format("%d,%s", cell[0] - 1, getColID(cell[1]));
          coll.add(strItem);
        }
      }
    });

    if (isTraceOn())
      traceOutput(methodTrace("getSelectedCellsColl") + " " + coll);

    return coll;
  }

  public void setSelectedRowsS(String selectedRows) {
    setSelectedRowsColl(selectedRows);
  }

  public String getFirstVisibleColumn() {
    return getFirstVisibleColID();
  }

  public void setFirstVisibleColumn(String firstVisibleColumn) {
    setFirstVisibleColID(firstVisibleColumn);
  }

  public GuiCollectionI getSelectedCellsS() {
    return getSelectedCellsColl();
  }

  public void setSelectedCellsS(GuiCollectionI coll) {
    setSelectedCellsColl(coll);
  }

  public GuiCollectionI getColumnOrder() {
    final GuiCollection coll = new GuiCollection();

    safeRunWait(new Runnable() {

      public void run() {
        int colCount = mTable.getColumnCount();
        for (int i = 1; i <= colCount; i++) {
          coll.add(getColID(i));
        }
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getColumnOrder") + " " + coll);

    return coll;
  }

  public void setColumnOrder(final GuiCollectionI coll) {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("setColumnOrder", coll));

        int collLength = coll.getLength();
        int nCurrentColPos = 1;

        if (collLength != mTable.getColumnCount()) {
          throw new IllegalArgumentException("Illegal argument: wrong column count");
        }
        ArrayList<String> setCols = new ArrayList<String>();
        // first: make sure all columnIDs exist and all IDs are distinct
        for (int i = 0; i < collLength; i++) {
          String strItem = coll.elementAt(i).toString();
          if (setCols.indexOf(strItem) != -1) {
            throw new IllegalArgumentException("Illegal argument: duplicated columns found");
          }
          setCols.add(strItem);

          // check if column ID exists
          checkColID(strItem);
        }

        // second move the columns
        for (int i = 0; i < collLength; i++) {
          String strItem = setCols.get(i);
          int nPos = getColPosFromID(strItem);

          if (nPos != nCurrentColPos) {
            mTable.moveColumns(nPos, nPos, nCurrentColPos);
          }

          nCurrentColPos++;
        }
      }
    });
  }

  public int getToolbarButtonCount() {
    // Single-element array so the event-thread runnable can hand its result back; safeRunWait must
    // finish before the read.
    final int[] result = new int[1];
    safeRunWait(new Runnable() {

      public void run() {
        result[0] = mToolBar.getButtonCount();
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getToolbarButtonCount") + "=" + result[0]);
    return result[0];
  }

  void rearrangeFrozenCols() {
    GridCellStyle style = new GridCellStyle();
    int nColStyle = 0;
    int nCol = 1;
    int colCount = mTable.getColumnCount();
    // Frozen columns are the leading run whose attribute 6 has bit 0x800 set. If every column is
    // frozen, the loop ends at colCount + 1 and all columns count as frozen.
    for (nCol = 1; nCol <= colCount; nCol++) {
      mTable.getStyleRowCol(0, nCol, style);
      nColStyle = style.getIntUserAttribute((byte) 6);
      if ((nColStyle & SapGridStyles.kColStyleFixed) == 0) {
        // column is not frozen
        break;
      }
    }
    int nLeftColOld = mTable.getLeftCol();
    int nFrozenColsOld = mTable.getFrozenCols();
    // the frozen columns count is one less than the current column, where
    // frozen is not set
    int nFrozenColsNew = nCol - 1;

    if (nFrozenColsNew != nFrozenColsOld) {
      mTable.setFrozenCols(nFrozenColsNew);
      // adjust the leftColumn
      mTable.setLeftCol(nLeftColOld + (nFrozenColsNew - nFrozenColsOld));
    }
  }

  public int getRowCount() {
    final int[] result = new int[1];
    safeRunWait(new Runnable() {

      public void run() {
        result[0] = mTable.getRowCount();
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getRowCount") + "=" + result[0]);
    return result[0];
  }

  public int getColCount() {
    final int[] result = new int[1];
    safeRunWait(new Runnable() {

      public void run() {
        result[0] = mTable.getColumnCount();
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getColCount") + "=" + result[0]);
    return result[0];
  }

  public int getColumnCount() {
    return getColCount();
  }

  public int getFrozenColumnCount() {
    return getFixedCols();
  }

  public String getSelectionModeS() {
    int mSelMode = getSelectionMode();

    // Modes other than 0, 1 and 2 all report "Free".
    if (mSelMode == 2)
      return "ListboxMultiple";
    if (mSelMode == 1)
      return "ListboxSingle";
    if (mSelMode == 0)
      return "RowsAndColumns";
    else
      return "Free";
  }

  public void setCurrentCell(int row, String column) {
    // The row is zero-based, and -1 is accepted and passed on as 0. A null or empty column skips
    // the ID check.
    if (row < -1 || row > mTable.getRowCount()) {
      throw new RuntimeException("Invalid Arguments");
    }

    if (column != null && column.length() > 0 && getColPosFromID(column) == 0) {
      throw new RuntimeException("Invalid Arguments");
    }

    this.setCurrentCellRowPosColID(row + 1, column);
  }

  public GuiCollectionI getColTitles(final String colID) {
    final GuiCollection coll = new GuiCollection();

    safeRunWait(new Runnable() {

      public void run() {
        // Titles are attributes 21 to 24 of the header cell. Null ones are left out, so the
        // collection holds up to four entries, and an unknown column throws.
        GridCellStyle style = mTable.lookupStyleRowCol(0, checkColID(colID));
        String strColTitle = style.getStringUserAttribute((byte) 21);
        if (strColTitle != null) {
          coll.add(strColTitle);
        }
        strColTitle = style.getStringUserAttribute((byte) 22);
        if (strColTitle != null) {
          coll.add(strColTitle);
        }

        strColTitle = style.getStringUserAttribute((byte) 23);
        if (strColTitle != null) {
          coll.add(strColTitle);
        }

        strColTitle = style.getStringUserAttribute((byte) 24);
        if (strColTitle != null) {
          coll.add(strColTitle);
        }
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getColTitles", colID) + "=" + coll);

    return coll;
  }

  public String getHitRect(final int xScreen, final int yScreen) {
    final StringBuffer sBuffer = new StringBuffer();
    safeRunWait(new Runnable() {

      public void run() {
        // The rectangle defaults to the whole grid on screen. The toolbar is tested first. A point
        // on a cell narrows it to that cell, converted back to screen coordinates, and the result
        // is "x,y,width,height".
        Rectangle rec = new Rectangle(getLocationOnScreen(), getSize());

        Point scrPoint = new Point(xScreen, yScreen);
        Point relGridPoint = new Point(scrPoint);
        SwingUtilities.convertPointFromScreen(relGridPoint, SapGrid.this);
        Rectangle tbRec = new Rectangle(mToolBar.getLocationOnScreen(), mToolBar.getSize());
        if (tbRec.contains(scrPoint)) {
          rec = tbRec;
        } else {
          if (mTable.getBounds().contains(relGridPoint)) {
            relGridPoint = SwingUtilities.convertPoint(SapGrid.this, relGridPoint, mTable);
            int row = mTable.rowAtPoint(relGridPoint);
            int col = mTable.columnAtPoint(relGridPoint);
            if (row >= 0 && col >= 0) {
              Rectangle cellRect = mTable.getCellRect(row, col, true);
              Point loc = cellRect.getLocation();
              SwingUtilities.convertPointToScreen(loc, mTable);
              rec = new Rectangle(loc, cellRect.getSize());
            }
          }
        }
        sBuffer.append(String.format("%d,%d,%d,%d", rec.x, rec.y, rec.width, rec.height));
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getHitRect", xScreen, yScreen) + "=" + sBuffer.toString());
    return sBuffer.toString();
  }	
	
	/**
	 * Returns "Toolbar", "Cell(row,colId)" or an empty string when the point hits neither. The
	 * buffer is read after safeRunWait returns, so this relies on the runnable having finished by
	 * then.
	 */
	public String hitTest(int xScreen, int yScreen) {
		final StringBuffer sBuffer = new StringBuffer();
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				Point scrPoint = new Point(xScreen, yScreen);
				Point relGridPoint = new Point(scrPoint);
				SwingUtilities.convertPointFromScreen(relGridPoint, SapGrid.this);
				Rectangle tbRec = new Rectangle(mToolBar.getLocationOnScreen(), mToolBar
						.getSize());
				// The toolbar is tested first and in screen coordinates. The table test below uses
				// coordinates relative to this panel.
				if (tbRec.contains(scrPoint))
					sBuffer.append("Toolbar");
				else {
					if (mTable.getBounds().contains(relGridPoint)) {
						// rowAtPoint and columnAtPoint expect table coordinates, so the point is
						// converted from panel space first.
						relGridPoint = SwingUtilities.convertPoint(SapGrid.this, relGridPoint, mTable);
						int row = mTable.rowAtPoint(relGridPoint);
						int col = mTable.columnAtPoint(relGridPoint);
						if (row >= 0 && col >= 0) {
							String colId = getColID(col);
							// row-1 turns the table row into a script row. Table row 3 in column
							// "C1" gives "Cell(2,C1)".
							sBuffer.append(String.format("%s%d,%s%s", "Cell(", row-1, colId, ")"));
						}
					}
				}
			}});
		if (isTraceOn()) {
			traceOutput(methodTrace("hitTest", xScreen, yScreen) + "=" + sBuffer.toString());
		}
		return sBuffer.toString();
	}

	public GuiCollectionI getColumnTitles(String columnId) {
		return getColTitles(columnId);
	}

	public String getDisplayedColumnTitle(String columnId) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				// Column titles live in the style of the header cell at row 0.
				result[0] = mTable.lookupStyleRowCol(0, checkColID(columnId)).getValue();
			}});
		return result[0];
	}

	public String getColumnTooltip(String columnId) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mTable.lookupStyleRowCol(0, checkColID(columnId)).getStringUserAttribute((byte)30);
			}});
		return result[0];
	}

	public void click(final int nRow, final String strColID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				// nRow is a script row, so table row = nRow + 1.
				int row = nRow + 1;   // compensate for the hidden "title row"
				checkRowPos(row);
				int nCol = checkColID(strColID);
				int style = mTable.lookupStyleRowCol(row, nCol).getIntUserAttribute((byte)8);
				// A zero value in user attribute 8 rejects the click. The exception is raised
				// inside the runnable, not directly in click's caller.
				if (style == 0)
					throw new IllegalArgumentException("Illegal method call: click " + row + "," + strColID);
				RowID oRowID = getRowIDNumericFromPos(row);
				fireClickRowCol(getRowID(row), strColID, oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
			}});
	}	

	public void clickCurrentCell() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				// Passes the script-numbered row (getCurrentCellRowS) because click adds 1 itself.
				// The doubleClick and pressButton variants below pass getCurrentCellRow, since
				// their helpers take table rows.
				click(getCurrentCellRowS(), getCurrentCellColID());
			}});
	}

	public void doubleClick(int nRow, String strColID) {
		doubleClickCell(nRow + 1, strColID);	// compensate "title row"
	}
	
	public void doubleClickCurrentCell() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				doubleClickCell(getCurrentCellRow(), getCurrentCellColID());
			}});
	}

	public void pressButton(int nRow, String strColID) {
		buttonClickCell(nRow + 1, strColID);	// compensate "title row"
	}

	public void pressButtonCurrentCell() {
		buttonClickCell(getCurrentCellRow(), getCurrentCellColID());
	}

	public void pressColumnHeader(String columnId) {
		clickColHeader(columnId);
	}

	public void pressTotalRow(int row, String columnId) {
		totalClickCell(row + 1, columnId);	// compensate for the title row
	}

	public void pressTotalRowCurrentCell() {
		totalClickCell(getCurrentCellRow(), getCurrentCellColID());		
	}

	public void contextMenu() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				int curRow = mTable.getCurrentCellRow(), curCol = mTable.getCurrentCellCol();
				if (curRow < 0 || curCol < 0)
					return; // no current cell
				// The synthetic event sits at the top-left corner of the current cell. It has
				// clickCount 1 and popupTrigger true.
				Rectangle cellRect = mTable.getCellRect(curRow, curCol, true);
				MouseEvent me = new MouseEvent(mTable, 0, System.currentTimeMillis(), 0, cellRect.x, cellRect.y, 1, true);
				fireContextMenu(me);
			}});
	}

	public void pressToolBarButton(final String id) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput(methodTrace("pressToolBarButton", id));
				}
				mToolBar.pressButton(id);
			}});
	}

	public void pressToolbarButton(String id) {
		pressToolBarButton(id);
	}

	public void moveCols(final int fromCol, final int toCol, final int destCol) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput(methodTrace("moveCols", fromCol, toCol, destCol));
				}
				// The flag is cleared only around this call, so column moves made here are not
				// reported as user moves.
				mFireMove = false;	// no move events while the columns are moved here
				mTable.moveColumns(fromCol, toCol, destCol);
				mFireMove = true;
			}});
	}

	public void resetPressedToolBarMenuButton() {
		if (isTraceOn()) {
			traceOutput(methodTrace("resetPressedToolBarMenuButton"));
		}
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				mToolBar.resetPressedToolBarMenuButton();
			}});
	}

	public void changeColIDByPos(final int col, final String strNewColID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput(methodTrace("changeColIDByPos", col, strNewColID));
				}
				// The new ID is stored in the header cell (row 0) of column col.
				mTable.setStyle(0, col, new GridCellStyle().setUserAttribute((byte)2, strNewColID));
			}});
	}

	public void changeColIDByColID(String strOldColID, String strNewColID) {
		if (isTraceOn()) {
			traceOutput(methodTrace("changeColIDByColID", strOldColID, strNewColID));
		}
		int col = getColPosFromID(strOldColID);
		changeColIDByPos(col, strNewColID);
	}

	public int getRowPosFromID(final String strRowID)
	{
		final int[] result = new int[] {0};
		Runnable r = new Runnable() {
			@Override
			public void run() {
				int nRows = mTable.getRowCount();
				// Starts at 1 to skip the title row. The last match wins, and 0 means no row has
				// that ID.
				for (int nRow = 1; nRow <= nRows; nRow++) {
					if (getRowID(nRow).equals(strRowID)) {
						result[0] = nRow;
					}
				}
			}
		};
		safeRunWait(r);
		if (isTraceOn()) {
			traceOutput(methodTrace("gerRowPosFromID", strRowID) + "=" + result[0]);
		}
		return result[0];
	}

	public int getColPosFromID(final String strColID)
	{
		final int[] result = new int[] {0};
		// Only the argument is trimmed; stored IDs are compared as getColID returns them.
		final String strId = strColID.trim();
		Runnable r = new Runnable() {
			@Override
			public void run() {
				int nCols = mTable.getColumnCount();
				// Scans every column without stopping, so the last match wins. The result stays 0
				// when nothing matches.
				for (int nCol = 1; nCol <= nCols; nCol++) {
					if (getColID(nCol).equals(strId)) {
						result[0] = nCol;
					}
				}
			}
		};
		safeRunWait(r);
		if (isTraceOn()) 
			traceOutput(methodTrace("gerColPosFromID", strColID) + "=" + result[0]);
		return result[0];
	}

	public String getColIDFromPos(final int colPos) {
		final String[] result = new String[1];
		Runnable r = new Runnable() {
			@Override
			public void run() {
				result[0] = getColID(colPos);
			}};
		safeRunWait(r);
		if (isTraceOn())
			traceOutput(methodTrace("gerColIDFromPos", colPos) + "=" + result[0]);
		return result[0];
	}
	
	public void setSelectedCol(final int col) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("setSelectedCol", col));
				mTable.setColumnSelectionInterval(col, col);
			}});
	}

	public void removeCols(final int from, final int to) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("removeCols", from, to));
				// Bounds may come in either order and are inclusive. removeCols(5,3) removes 3
				// columns starting at 3.
				mTable.removeColumns(Math.min(from, to), Math.abs(from-to) + 1);
			}});
	}

	public void setFocusToGrid() {
		if (isTraceOn()) 
			traceOutput(methodTrace("setFocusToGrid"));
		mTable.requestGridFocus();
	}
	
	public void addToolBarButton2(final String strFCode, final String strIcon, final String strQuickInfo,
			final int nButtonType, final boolean bEnabled, final String strText, final boolean bChecked) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("addToolBarButton2", strFCode, strIcon, strQuickInfo, 
							nButtonType, bEnabled, strText, bChecked));
				mToolBar.addButton(strFCode, strIcon, bEnabled, nButtonType, strText, strQuickInfo, bChecked);
			}});		
	}

	public void addToolBarButton(String strFCode, String strIcon,
			String strQuickInfo, int nButtonType, boolean bEnabled) {
		if (isTraceOn())
			traceOutput(methodTrace("addToolBarButton", strFCode, strIcon, strQuickInfo, nButtonType, bEnabled));
		addToolBarButton2(strFCode, strIcon, strQuickInfo, nButtonType, bEnabled, null, false);
	}

	public void setColWidth(final int nCol, final int nWidth) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("setColWidth", nCol, nWidth));
				mTable.setColWidth(nCol, nWidth);
			}});
	}
	
	public void removeRows(final int nRowFrom, final int nRowTo) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("removeRows", nRowFrom, nRowTo));
				// Removing rows shifts positions, so both ID-to-position caches are dropped and
				// must be rebuilt.
				m_mapColIDToPos.clear();
				m_mapRowIDToPos.clear();
				// Inclusive range in either order. removeRows(2,4) removes 3 rows from row 2.
				mTable.removeRows(Math.min(nRowFrom, nRowTo), Math.abs(nRowTo - nRowFrom) + 1);
			}});
	}
	
	public void setColInfo(final int nCol, final String strID, final String strText,
			final int nWidth, final boolean bMerge, final int nStyle, final int nType,
			final String strTooltip, final int nColID, final int nLevel) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("setColInfo", nCol, strID, strText, nWidth, bMerge, nStyle, nType, strTooltip, nColID, nLevel));
				int type = nType;
				// Merging is passed on as bit 0x400 of the column type.
				if (bMerge)
					type |= 0x400;
				// -1 skips growing the table. Otherwise the column count is raised to nCol when it
				// is smaller.
				if (nCol != -1 && mTable.getColumnCount() < nCol)
					mTable.setColCount(nCol);
				String strEmpty = "";
				// Only the basic fields are set here. The extended text and numeric fields are
				// passed as empty strings and zeros.
				internalSetColInfo(nCol, strID, strText, nWidth, nStyle, type, strTooltip, nColID, nLevel,
						strEmpty, strEmpty, strEmpty, 0, 0, 0, 0, 0, 0, 0, 0, (char)0);
			}});
	}
	
	public void setCellData(final int nRow, final int nCol, final int nStyle, final int nStyle2, final String strText)
	{
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("setCellInfo", nRow, nCol, nStyle, nStyle2, strText));
				m_nColMergeStart = 0;
				// -1 skips resizing. Otherwise rows and columns grow to fit the target cell.
				if (nRow != -1 && mTable.getRowCount() < nRow)
					mTable.setRowCount(nRow);
				if (nCol != -1 && mTable.getColumnCount() < nCol)
					mTable.setColCount(nCol);
				internalSetCellData(nRow, nCol, nStyle, nStyle2, strText, null, 0, 0, 0, 0, 0, 0, 0);
				} });
	}
	
	public void setColHeaderStyle(final int style) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput(methodTrace("setColHeaderStyle", style));
				}
				// Undo is off only while the header style is replaced, so this change is not
				// recorded.
				mTable.setUndoEnabled(false);
				GridCellStyle oStyle = new GridCellStyle();
				getGridStyle(style, 0, oStyle, null, 0, 0);
				mTable.changeColHeaderStyle(oStyle);
				mTable.setUndoEnabled(true);
			}});
	}
	
	public void setAction(String strKey, String strText) {
		if (isTraceOn()) 
			traceOutput(methodTrace("setAction", strKey, strText));
		if (m_listAction == null) {
			m_listAction = new HashMap<String, String>();
		}
		// A repeated key replaces the earlier text.
		m_listAction.put(strKey, strText);
	}
	
	public void deleteAllActions() {
		if (isTraceOn()) 
			traceOutput(methodTrace("deleteAllActions"));
		if (m_listAction != null)
			m_listAction.clear();
	}

	@Override
	public boolean hasFocus() {
		// Reports focus of the native grid rather than of this panel.
		boolean result = mTable.hasGridFocus();
		if (isTraceOn())
			traceOutput(methodTrace("hasFocus") + "=" + result);
		return result;
	}

	public void pressToolbarContextButton(String id) {
		pressToolBarContextButton(id);
	}

	public void selectToolbarMenuItem(final String id) {
		// Queues the reset of the pressed menu button ahead of the selection below.
		resetPressedToolBarMenuButton();
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("selectToolbarMenuItem", id));
				mToolBar.selectMenuItem(id);
			}});
	}

	public void pressEnter() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireEnter();
			}});
	}

	public void pressF1() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireF1();
			}});
	}

	public void pressF4() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireF4();
			}});
	}

	public void triggerModified() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireModified();
			} });
	}

	public void currentCellMoved() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireDelayedMovedCurrentCell();
			}});
	}

	public void selectionChanged() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireDelayedChangedSelection();
			}});
	}

	public void modified() {	
		// nothing to do here
	}
	
	public boolean getCellEnabled(final int nRow, final String strColID) {
		final boolean[] result = new boolean[1];
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// nRow is used as a table row here, with no title-row adjustment.
				result[0] = mTable.lookupStyleRowCol(nRow, getColPosFromID(strColID)).isEnabled();
			}
		};
		safeRunWait(r);
		if (isTraceOn()) 
			traceOutput(methodTrace("getCellEnabled", nRow, strColID) + "=" + result[0]);
		return result[0];
	}

	public void modifyCellS(int nRow, String strColID, String strNewValue) {
		// Script row to table row.
		modifyCell(nRow + 1, strColID, strNewValue);	// compensate extra row
	}

	public void modifyCell(final int nRow, final String strColID, final String strNewValue)
	{
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput("SapGrid[" + mID + "].modifyCell(" + nRow + "," + strColID + "," + strNewValue + ")");
				}
				int nStyle = 0;
				int nCol = getColPosFromID(strColID);
				GridCellStyle style = new GridCellStyle();
				mTable.composeStyleRowCol(nRow, nCol, style);
				// Read-only cells refuse edits with an Error.
				if (style.isReadOnly())
					throw new Error("invalid arguments");
				// For control type 18, a value starting with 'X' sets 0x40000 and a null or empty
				// value sets 0x20000. Any other value leaves nStyle at 0.
				if (style.getControl() == 18) {
					if (strNewValue != null && strNewValue.length() != 0) {
						if (strNewValue.charAt(0) == 'X')
							nStyle |= 0x40000;
					} 
					else
						nStyle |= 0x20000;
				}			
				m_nColMergeStart = 0;				
				internalSetCellData(nRow, nCol, nStyle, 0, strNewValue, null, 0, 0, 0, 0, 0, 0, 0);
				// The data table receives the trimmed value, while the cell display and the
				// modified-cell entry keep the untrimmed one.
				modifyCellInDataTable(nRow, nCol, strNewValue.trim());
				Cell oCell = new Cell(getRowIDNumericFromPos(nRow), getColIDNumericFromPos(nCol));
				// Keyed by numeric row and column IDs, so editing the same cell again replaces the
				// earlier entry.
				m_ModifiedCells.put(oCell, new CellData(strNewValue, nStyle, 0, 0, 0));
				m_bSendModifiedCells = true;
				fireModifyCell(nRow, strColID, strNewValue);			
			}});
	}

	public void copyRows(final String strRows) {
		Runnable r = new Runnable() {
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("copyRows", strRows));

				List<Integer> ranges = collToList(strRows);
				// Held false while the batch of row edits runs and set back to true once it
				// completes.
				m_bFireInsertDelete = false;
				int nCount = 0;
				if (ranges != null) {
					// Walks the start/end pairs from last to first, so rows inserted for a later
					// range never shift the positions of ranges not yet handled.
					for (int i = ranges.size() - 2; i >= 0; i -= 2) {
						// Caller rows are 0-based; adding one gives the grid position.
						int row1 = ranges.get(i) + 1;
						int row2 = ranges.get(i + 1) + 1;
						checkRowPos(row1);
						checkRowPos(row2);
						nCount = row2 - row1 + 1;
						insertGridRow(row1, nCount, false);
						// After inserting nCount rows at row1, the original rows sit nCount lower.
						// For "2-3": row1=3, row2=4, nCount=2, two rows go in at 3, the originals
						// move to 5..6 and are copied back into 3..4.
						copyGridRowValues(row2 + 1, row2 + nCount, row1);
					}
					m_bFireInsertDelete = true;
					killEventTimers();
					return;
				}
				throw new IllegalArgumentException("Illegal arguments: deleteRows "
						+ strRows);
			}
		};
		safeRunLater(r);
	}

	public void modifyCheckBox(int row, String colId, boolean checked) {
		// Writes "X" for checked and an empty string for unchecked, the same values
		// getCellCheckBoxChecked reads back.
		modifyCell(row + 1, colId, checked ? "X" : "");
	}

	public void insertRows(final String rowSet) {
		safeRunLater(new Runnable() {
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("insertRows", rowSet));

				m_bFireInsertDelete = false;
				List<Integer> list = collToList(rowSet);
				int nRowsInserted = 0;
				int nCount = 0;
				int nStartRow = 0;
				int nEndRow = 0;
				for (int i = 0; i < list.size(); i += 2) {
					nStartRow = list.get(i) + 1;
					nEndRow = list.get(i + 1) + 1;
					nCount = nEndRow - nStartRow + 1;
					// A start of rowCount+1 is accepted so rows can be appended. The check reads
					// the live row count, which already includes earlier inserts.
					if (nCount < 1 || nStartRow < 1
							|| nStartRow > mTable.getRowCount() + 1)
						throw new IllegalArgumentException(methodTrace(
								"nsertRows", rowSet));
					// Ranges refer to the grid before any insertion, so each start is shifted by
					// the rows already added. For "1,3-4": one row goes in at 2, then two rows at
					// 4+1=5.
					insertGridRow(nStartRow + nRowsInserted, nCount, false);
					nRowsInserted += nCount;
				}
				killEventTimers();
				m_bFireInsertDelete = true;
			}
		});
	}

	public void deleteRows(final String rowSet) {
		Runnable r = new Runnable() {
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("deleteRows", rowSet));

				m_bFireInsertDelete = false;
				List<Integer> ranges = collToList(rowSet);
				if (ranges != null) {
					// Removes ranges from last to first so each removal leaves the positions of
					// the earlier ranges unchanged.
					for (int i = ranges.size() - 2; i >= 0; i -= 2) {
						try {

							int row1 = ranges.get(i) + 1;
							int row2 = ranges.get(i + 1) + 1;
							checkRowPos(row1);
							checkRowPos(row2);
							removeGridRow(row1, row2, false);
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					killEventTimers();
					m_bFireInsertDelete = true;
					return;
				}
				throw new IllegalArgumentException("Illegal arguments: deleteRows "
						+ rowSet);
			}
		};
		safeRunLater(r);
	}

	public int getToolBarButtonCount() {
		// The runnable can only write into a final holder, so a one-element array carries the
		// result back out of safeRunWait.
		final int[] result = new int[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonCount();
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonCount") + "="
					+ result[0]);
		return result[0];
	}

	public String getToolBarButtonId(final int pos) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonId(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonId", pos) + "="
					+ result[0]);
		return result[0];
	}

	public String getToolBarButtonIcon(final int pos) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonIcon(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonIcon", pos) + "="
					+ result[0]);
		return result[0];
	}

	public int getToolBarButtonType(final int pos) {
		final int[] result = new int[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = getToolbarButtonTypeAsInt(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonType", pos) + "="
					+ result[0]);
		return result[0];
	}

	public boolean getToolBarButtonEnabled(final int pos) {
		final boolean[] result = new boolean[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonEnabled(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonEnabled", pos)
					+ "=" + result[0]);
		return result[0];
	}

	public boolean getToolBarButtonChecked(final int pos) {
		final boolean[] result = new boolean[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonChecked(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonChecked", pos) + "="
					+ result[0]);
		return result[0];
	}

	public String getToolBarButtonQuickInfo(final int pos) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonTooltip(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarQuickInfo", pos) + "="
					+ result[0]);
		return result[0];
	}

	private int getToolbarButtonTypeAsInt(int pos) {
		// Any type name not listed maps to -1.
		int retVal = -1;
		final String type = mToolBar.getButtonType(pos);
		if ("Button".equals(type))
			retVal = 0;
		else if ("ButtonAndMenu".equals(type))
			retVal = 1;
		else if ("Menu".equals(type))
			retVal = 2;
		else if ("Separator".equals(type))
			retVal = 3;
		else if ("Group".equals(type))
			retVal = 4;
		else if ("CheckBox".equals(type))
			retVal = 5;
		return retVal;
	}

	public String getToolBarButtonText(final int pos) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonText(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonText", pos) + "="
					+ result[0]);
		return result[0];
	}

	public int getToolBarFocusButton() {
		final int[] result = new int[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getFocusedButton();
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarFocusButton") + "="
					+ result[0]);
		return result[0];
	}

	// Parses "a,b-c,..." into a flat list of start/end pairs; a single row gives a pair of equal values.
	List<Integer> collToList(String rangeString) {
		if (rangeString == null || "".equals(rangeString))
			return new ArrayList<Integer>(0);
		ArrayList<Integer> ranges = new ArrayList<Integer>();
		StringTokenizer st = new StringTokenizer(rangeString, ",");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			int dash = token.indexOf('-');
			// Requires the dash after the first character, so a token with a leading '-' is read
			// as one number, not a range. A non-numeric token throws NumberFormatException.
			if (dash > 0) {
				ranges.add(Integer.valueOf(token.substring(0, dash)));
				ranges.add(Integer.valueOf(token.substring(dash + 1)));
			} else {
				// A single row becomes a pair with equal start and end, e.g. "1-3,7" gives
				// [1,3,7,7].
				int row = Integer.valueOf(token);
				ranges.add(row);
				ranges.add(row);
			}
		}
		return ranges;
	}

	public void moveRows(final int fromRow, final int toRow, final int destRow) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("moveRows", fromRow, toRow,
							destRow));
				// Cleared only around the grid move and set back straight after it; m_bRowsMoved
				// records that a move happened.
				m_bFireMove = false;
				mTable.moveRows(fromRow, toRow, destRow);
				m_bFireMove = true;
				m_bRowsMoved = true;
			}
		});
	}

	public void moveRowsS(int fromRow, int toRow, int destRow) {
		int rowCount = mTable.getRowCount();
		// Checks 0-based rows. The destination must leave room for the whole block: with 10 rows,
		// moving 2..4 allows a destination of at most 7, so the block ends at row 9.
		if (fromRow < 0 || fromRow >= rowCount || toRow < 0
				|| toRow >= rowCount || destRow < 0
				|| destRow >= rowCount - (toRow - fromRow))
			throw new IllegalArgumentException(String.format(
					"moveRows(%d,%d,%d): Invalid arguments", fromRow, toRow,
					destRow));
		// Converts to grid positions, which are one higher than the caller's rows.
		moveRows(fromRow + 1, toRow + 1, destRow + 1);
	}

	public void duplicateRows(final String rowSet) {
		// Duplicating is done entirely by copyRows.
		copyRows(rowSet);
	}

	public void setColumnWidth(String colId, int width) {
		// A position of 0 means the column id is unknown.
		if (getColPosFromID(colId) == 0)
			throw new IllegalArgumentException("Illegal arguments: Column "
					+ colId + ", Width " + width);
		setColWidthID(colId, width);
	}

	public String getToolbarButtonId(int index) {
		// Alias with the other capitalisation; it shares the traced implementation.
		return getToolBarButtonId(index);
	}

	public String getToolbarButtonIcon(int index) {
		return getToolBarButtonIcon(index);
	}

	public String getToolbarButtonType(final int index) {
		// Unlike getToolBarButtonType, this returns the raw type name and writes no trace.
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonType(index);
			}
		});
		return result[0];
	}

	public boolean getToolbarButtonEnabled(int index) {
		return getToolBarButtonEnabled(index);
	}

	public String getToolbarButtonText(int index) {
		return getToolBarButtonText(index);
	}

	public boolean getToolbarButtonChecked(int index) {
		return false;
	}

	public String getToolbarButtonTooltip(int index) {
		return getToolBarButtonQuickInfo(index);
	}

	public String getCellValue(final int row, final String columnId) {
		// Row -1 is allowed and maps to grid position 0. A column position of 0 means the id is
		// unknown.
		if (row < -1
				|| row >= getRowCount()
				|| columnId == null
				|| columnId.length() == 0
				|| getColPosFromID(columnId) == 0)
			throw new IllegalArgumentException("Invalid arguments: " + row
					+ "," + columnId);
		return getCellText(row + 1, getColPosFromID(columnId));
	}

	public int getToolbarFocusButton() {
		return getToolBarFocusButton();
	}

	public boolean getCellCheckBoxChecked(final int row, final String columnId) {
		if (row < -1
				|| row >= getRowCount()
				|| columnId == null
				|| columnId.length() == 0
				|| getColPosFromID(columnId) == 0)
			throw new IllegalArgumentException("Invalid arguments: " + row
					+ "," + columnId);

		// getCellType takes a grid position, hence the +1 here.
		String cellType = getCellType(row + 1, columnId);
		if (!"CheckBox".equals(cellType))
			throw new IllegalArgumentException("Cell is not a heckbox");

		String cellText = getCellText(row + 1, getColPosFromID(columnId));

		// A cell counts as checked only when its text is exactly "X", the value modifyCheckBox
		// writes.
		return ("X".equals(cellText));
	}

	public boolean getCellChangeable(final int row, final String columnId) {
		if (row < -1
				|| row >= getRowCount()
				|| columnId == null
				|| columnId.length() == 0
				|| getColPosFromID(columnId) == 0)
			throw new IllegalArgumentException("Invalid arguments: " + row
					+ "," + columnId);
		return getCellEnabled(row + 1, columnId);
	}

	public String getCellType(final int row, final String columnId) {
		if (isTraceOn())
			traceOutput(methodTrace("getCellType", row, columnId));
		// Any control code not matched in the switch reports "Normal".
		final String[] strResult = new String[] { "Normal" };
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				// Map the grid's control type code to its scripting name.
				int ctrl = mTable.lookupStyleRowCol(row, getColPosFromID(columnId))
						.getControl();
				switch (ctrl) {
				case 18:
					strResult[0] = "CheckBox";
					break;
				case 33:
					strResult[0] = "RadioButton";
					break;
				case 40:
					strResult[0] = "Button";
					break;
				case 42:
					strResult[0] = "ValueList";
					break;
				default:
					break;
				}
			}
		});

		return strResult[0];
	}

	public String getCellTooltip(final int row, final String columnId) {
		final String[] strResult = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				strResult[0] = mTable.lookupStyleRowCol(row, getColPosFromID(columnId))
						.getStringUserAttribute((byte) 52);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getCellTooltip", row, columnId)
					+ "=" + strResult[0]);
		return strResult[0];
	}

	public boolean isCellSymbol(final int row, final String columnId) {
		final boolean[] result = new boolean[] { false };
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mTable.lookupStyleRowCol(row,
						getColPosFromID(columnId)).isFontSymbol();
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("isCellSymbol", row, columnId) + "="
					+ result[0]);
		return result[0];
	}

	public boolean isCellSymbolS(int row, String colID) {
		// Takes a 0-based row and passes the grid position to isCellSymbol.
		return isCellSymbol(row + 1, colID);
	}

	public boolean isCellTotalExpander(int row, String colID) {
		final boolean[] result = new boolean[1];
		final int rowPos = row;
		final String colIDFinal = colID;
		Runnable r = new Runnable() {
			public void run() {
				checkRowPos(rowPos);
				int nCol = checkColID(colIDFinal);
				result[0] = (executeSingleClick(null, rowPos, nCol, true) == EnSingleClickAction.SingleClickActionTotalClick);
			}
		};
		safeRunWait(r);
		if (isTraceOn())
			traceOutput(methodTrace("isCellTotalExpander", row, colID)
					+ "=" + result[0]);
		return result[0];
	}

	public boolean isCellTotalExpanderS(int row, String colID) {
		// Takes a 0-based row and passes the grid position on.
		return this.isCellTotalExpander(row + 1, colID);
	}

	public boolean isColumnFiltered(String colID) {
		return (getColStyle(colID) & SapGridStyles.kColStyleFilter) > 0;
	}

	public boolean isColumnKey(String colID) {
		return (getColStyle(colID) & SapGridStyles.kColStyleKey) > 0;
	}

	public boolean isTotalRowExpanded(int row) {
		final boolean[] result = new boolean[1];
		final int rowFinal = row;
		Runnable r = new Runnable() {
			public void run() {
				result[0] = getTotalLineInfo(getRowIDFromPos(rowFinal)).bExpanded;
			}
		};
		safeRunWait(r);
		if (isTraceOn())
			traceOutput(methodTrace("isTotalRowExpanded", row) + "="
					+ result[0]);
		return result[0];
	}

	public boolean isTotalRowExpandedS(int row) {
		// Only rows with a total level of 1 or more can be asked about expansion.
		if (this.getRowTotalLevel(row + 1) < 1)
			throw new IllegalArgumentException("Illegal row argument");
		return this.isTotalRowExpanded(row + 1);
	}

	public void totalClickCell(final int row, final String colID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("totalClickCell", row, colID));
				checkRowPos(row);
				int col = checkColID(colID);
				// Fires only when the cell resolves to a total click, the same test
				// isCellTotalExpander reports.
				if (executeSingleClick(null, row, col, true) != EnSingleClickAction.SingleClickActionTotalClick)
					throw new IllegalArgumentException("Invalid arguments: "
							+ row + "," + colID);
				RowID oRowID = getRowIDNumericFromPos(row);
				fireTotalClickRowCol(getRowID(row), colID, row, col, oRowID.m_nRowID,
						getColIDNumericFromPos(col).m_nColID,
						oRowID.m_nRowIDSub);
			}
		});
	}

	public void pressToolBarContextButton(final String strID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("pressToolBarContextButton",
							strID));
				mToolBar.pressContextButton(strID);
			}
		});
	}

	public int getVersion() {
		if (isTraceOn())
			traceOutput(this.methodTrace("getVersion") + "=" + VERSION);
		return VERSION;
	}

	public void clickColHeader(final String strID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("clickColHeader", strID));
				int col = getColPosFromID(strID);
				fireClickColHeader(getColID(col), getColIDNumericFromPos(col).m_nColID);
			}
		});
	}

	public void buttonClickCell(final int row, final String strID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("buttonClickCell", row, strID));
				checkRowPos(row);
				int col = checkColID(strID);
				// Requires the same control code that getCellType reports as "Button".
				if (mTable.lookupStyleRowCol(row, col)
						.getControl() != 40)
					throw new IllegalArgumentException("Invalid arguments: "
							+ row + "," + strID);
				RowID oRowID = getRowIDNumericFromPos(row);
				fireButtonClickRowCol(getRowID(row), strID, oRowID.m_nRowID,
						getColIDNumericFromPos(col).m_nColID,
						oRowID.m_nRowIDSub);
			}
		});
	}

	public void clickCell(final int row, final String strID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("clickCell", row, strID));
				checkRowPos(row);
				int col = checkColID(strID);
				// Refuses the click when that style attribute is 0.
				if (mTable.lookupStyleRowCol(row, col)
						.getIntUserAttribute((byte) 8) == 0)
					throw new IllegalArgumentException("Invalid arguments: "
							+ row + "," + strID);
				RowID oRowID = getRowIDNumericFromPos(row);
				fireClickRowCol(getRowID(row), strID, oRowID.m_nRowID,
						getColIDNumericFromPos(col).m_nColID,
						oRowID.m_nRowIDSub);
			}
		});
	}

	public void selectAll() {
		if (isTraceOn())
			traceOutput(methodTrace("selectAll"));
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				// Clears first so that selecting everything starts from an empty selection.
				mTable.clearSelection();
				mTable.selectAllRowsColumns();
			}
		});
	}

	public String getLastStaticButtonId()
	{
		// A one-element array lets the anonymous Runnable hand its value back. It is read only
		// after safeRunWait returns.
		final String[] result = new String[1];
		Runnable r = new Runnable()
		{
			public void run()
			{
				result[0] = mToolBar.getLastStaticButtonPressed();
			}
		};
		safeRunWait(r);
                
                if (isTraceOn()){
                    traceOutput(methodTrace("getLastStaticButtonId")+"="+result[0]);
                }
		return result[0];
	}

	public String getColTooltip(final String colID)
	{
		final String[] result = new String[1];
		Runnable r = new Runnable()
		{
			public void run()
			{
				result[0] = mTable.lookupStyleRowCol(0, checkColID(colID))
						.getStringUserAttribute((byte) 30);
			}
		};
		safeRunWait(r);
		if (isTraceOn())
		{
			traceOutput(methodTrace("getColTooltip", colID) + "=" + result[0]);
		}
		return result[0];
	}

	public String getDisplayedColTitle(final String colID)
	{
		final String[] result = new String[1];
		Runnable r = new Runnable()
		{
			public void run()
			{
				result[0] = mTable.lookupStyleRowCol(0, checkColID(colID)).getValue();
			}
		};
		safeRunWait(r);
		if (isTraceOn())
		{
			traceOutput(methodTrace("getDisplayedColTitle", colID) + "=" + result[0]);
		}
		return result[0];
	}

	public void refresh()
	{
		mTable.revalidate();
	}

	public int getVisibleRowCount()
	{
		final int[] result = new int[1];
		Runnable r = new Runnable()
		{
			public void run()
			{
				Rectangle rect = mTable.getGridRect();
				// The float division keeps the fraction so ceil counts a partly visible last row.
				// For example, height 100 and row height 18 give ceil(5.56) = 6, and with only 4
				// rows the result is 4.
				result[0] = Math.min(mTable.getRowCount(),
						(int) Math.ceil((float) rect.height / mTable.getRowHeight()));
			}
		};
		safeRunWait(r);
		if (isTraceOn())
		{
			traceOutput(methodTrace("getVisibleRowCount") + "=" + result[0]);
		}
		return result[0];
	}

	public void selectCol(final String colID)
	{
		if (isTraceOn())
		{
			traceOutput(methodTrace("selectCol", colID));
		}
		safeRunLater(new Runnable()
		{
			public void run()
			{
				int col = checkColID(colID);
				mTable.addColumnSelectionInterval(col, col);
				killEventTimers();
			}
		});
	}

	public void selectColumn(String colID)
	{
		selectCol(colID);
	}

	public String getCellTooltipS(int row, String strColId)
	{
		// The S variants take a zero-based row and pass it on one-based, so row -1 reaches row 0,
		// where the column header styles are looked up.
		return getCellTooltip(row + 1, strColId);
	}

	/**
	 * Method getCellTypeS.
	 *
	 * @param row
	 *            int
	 * @param columnId
	 *            String
	 * @return String
	 */
	public String getCellTypeS(int row, String columnId)
	{
		// Row -1 is accepted and addresses the header row. A column position of 0 is treated as an
		// unknown column id.
		if (row < -1 || row >= getRowCount() || columnId == null || columnId.length() == 0
				|| getColPosFromID(columnId) == 0)
		{
			throw new IllegalArgumentException("Invalid arguments: " + row + "," + columnId);
		}
		return getCellType(row + 1, columnId);
	}

	/**
	 * Method getCellStateS.
	 *
	 * @param row
	 *            int
	 * @param columnId
	 *            String
	 * @return String
	 */
	public String getCellStateS(int row, String columnId)
	{
		return getCellState(row + 1, columnId);
	}

	/**
	 * Method setSelectedRowsType2.
	 *
	 * @param inDPDataI
	 *            DPDataI
	 */
	public void setSelectedRowsType2(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput(methodTrace("setSelectedRowsType2") + " DP Handle: "
					+ inDPDataI.getHandle());
		}
		m_pSelectedRows2 = inDPDataI;
	}

	/**
	 * Method setSelectedRows2.
	 *
	 * @param inDPDataI
	 *            DPDataI
	 */
	public void setSelectedRows2(final DPDataI inDPDataI)
	{
		safeRunWait(new Runnable()
		{
			public void run()
			{
				// A null provider leaves both the stored provider and the selection unchanged.
				if (inDPDataI == null)
				{
					return;
				}

				m_pSelectedRows2 = inDPDataI;
				if (isTraceOn())
				{
					traceOutput(methodTrace("setSelectedRows2") + " DP Handle: "
							+ inDPDataI.getHandle());
				}
				GuiRowSet rowSet;
				try
				{
					rowSet = m_pSelectedRows2.getDataAsRowSet();
				}
				catch (GuiDataProviderException e)
				{
					e.printStackTrace();
					// A provider error returns before clearSelection, so the old selection stays.
					return;
				}
				int nLineCount = rowSet.getRowCount();
				RowColumnTableLineRange pRowColumnTableLineRange = new RowColumnTableLineRange();
				clearSelection();
				// An empty row set still clears the selection, but m_bSendSelectedRows stays as it
				// was.
				if (nLineCount <= 0)
				{
                    return;
				}
				int nRowFirst = 0;
				for (int lineIndex = 1; lineIndex <= nLineCount; lineIndex++)
				{
					if (getDPLine(lineIndex, rowSet, pRowColumnTableLineRange))
					{
						// Zero means no range has been read yet. The start of the first range
						// becomes the current cell, in column 1.
						if (nRowFirst == 0)
						{
							nRowFirst = pRowColumnTableLineRange.m_nRowColFrom;
						}
						// An end of 0 marks a single-row range.
						if (pRowColumnTableLineRange.m_nRowColTo == 0)
						{
							pRowColumnTableLineRange.m_nRowColTo = pRowColumnTableLineRange.m_nRowColFrom;
						}
						mTable.addRowSelectionInterval(pRowColumnTableLineRange.m_nRowColFrom,
								pRowColumnTableLineRange.m_nRowColTo);
					}
				}
				if (nRowFirst != 0)
				{
					mTable.setCurrentCell(nRowFirst, 1);

				}
				m_bSendSelectedRows = true;
				killEventTimers();
			}
		});
	}

    /**
	 * Method getSelectedRows2.
	 *
	 * @return DPDataI
	 */
	public DPDataI getSelectedRows2()
	{
		if (isTraceOn())
		{
			traceOutput("SapGrid[" + mID + "].getSelectedRows2()");
		}
		// Returns null until a provider has been stored through setSelectedRowsType2 or
		// setSelectedRows2.
		if (m_pSelectedRows2 == null)
		{
			return null;
		}
		safeRunWait(new Runnable()
		{
			public void run()
			{
				try
				{
					GuiRowSet rowSet = m_pSelectedRows2.getDataAsRowSet();
					// The same provider is emptied and refilled from the current selection, so the
					// caller gets the object it set, not a copy.
					rowSet.clear();
					RowColumnTableLineRange oRowColumnTableLineRange = new RowColumnTableLineRange();
					int[] selectedRows = mTable.getSelectedRows();
					int length = selectedRows.length;
					int nStart = 0;
					int nCount = 0;
					// Each pass writes one line covering nCount rows that start at
					// selectedRows[i], then skips those nCount entries. For example, if the
					// selection is {2,3,4,7} and the first block size is 3, the lines are 2..4 and
					// then 7..7.
					for (int i = 0; i < length; i += nCount)
					{
						nStart = selectedRows[i];
						nCount = getSelectionBlockSize(i, selectedRows);
						oRowColumnTableLineRange.m_nRowColFrom = nStart;
						oRowColumnTableLineRange.m_nRowColTo = oRowColumnTableLineRange.m_nRowColFrom
								+ nCount - 1;
						appendDPLine(rowSet, oRowColumnTableLineRange);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		return m_pSelectedRows2;
	}

	/**
	 * Method setCurrentCellRowPosColID.
	 *
	 * @param inRow
	 *            int
	 * @param strColID
	 *            String
	 */
	public void setCurrentCellRowPosColID(final int inRow, final String strColID)
	{

		safeRunLater(new Runnable()
		{
			public void run()
			{
				if (isTraceOn())
				{
					traceOutput(methodTrace("setCurrentCellRowPosColID", inRow, strColID));
				}
				int nCol = getColPosFromID(strColID);
				// A negative row or column leaves the current cell as it is, but the event timers
				// are still killed.
				if (!(inRow < 0 || nCol < 0))
				{
					mTable.setCurrentCell(inRow, nCol);
				}
				killEventTimers();
			}
		});

	}
	
	/**
	 * Method setColorInfo.
	 *
	 * @param color
	 *            int
	 * @param info
	 *            String
	 */
	public void setColorInfo(int color, String info)
	{
		if (isTraceOn())
		{
			traceOutput(methodTrace("setColorInfo", color, info));
		}
		// A second call with the same colour replaces the earlier info.
		m_ColorInfos.put(color, info);
	}

	/**
	 * Method clearColorInfo.
	 */
	public void clearColorInfo()
	{
		if (isTraceOn())
		{
			traceOutput(methodTrace("clearColorInfo"));
		}
		m_ColorInfos.clear();
	}

	/**
	 * getGridStyle Set cell style from nStyle and nStyleExtra
	 *
	 * @param nStyle
	 *            int
	 * @param nStyleExtra
	 *            int
	 * @param style	GridCellStyle
	 * @param cellText
	 *            String
	 * @param handleURL
	 *            int
	 * @param dropDown
	 *            int
	 */
	void getGridStyle(int nStyle, int nStyleExtra, GridCellStyle style, String cellText, int handleURL, int dropDown)
	{
		// A null text leaves the cell value untouched.
		if (cellText != null)
		{
			setStyleValue(style, cellText);
		}
		// the lowest five bits select the colour scheme of the cell
		switch (nStyle & SapGridStyles.kStyleColorMask)
		{
			case SapGridStyles.kStyleColorBackground :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextBackground));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackBackground));
				style.setUserAttribute((byte) 41, 1);
				break;
			case SapGridStyles.kStyleColorHeading :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextHeading));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackHeading));
				style.setUserAttribute((byte) 41, 2);
				break;
			case SapGridStyles.kStyleColorNormal :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextNormal));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackNormal));
				style.setUserAttribute((byte) 41, 3);
				break;
			case SapGridStyles.kStyleColorTotal :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextTotal));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackTotal));
				style.setUserAttribute((byte) 41, 4);
				break;
			case SapGridStyles.kStyleColorKey :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextKey));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackKey));
				style.setUserAttribute((byte) 41, 5);
				break;
			case SapGridStyles.kStyleColorPositive :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextPositive));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackPositive));
				style.setUserAttribute((byte) 41, 6);
				break;
			case SapGridStyles.kStyleColorNegative :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextNegative));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackNegative));
				style.setUserAttribute((byte) 41, 7);
				break;
			case SapGridStyles.kStyleColorGroup :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextGroup));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackGroup));
				style.setUserAttribute((byte) 41, 8);
				break;
			case SapGridStyles.kStyleColorIntBackground :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextBackground));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntBackground));
				style.setUserAttribute((byte) 41, 9);
				break;
			case SapGridStyles.kStyleColorIntHeading :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntHeading));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntHeading));
				style.setUserAttribute((byte) 41, 10);
				break;
			case SapGridStyles.kStyleColorIntNormal :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntNormal));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntNormal));
				style.setUserAttribute((byte) 41, 11);
				break;
			case SapGridStyles.kStyleColorIntTotal :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntTotal));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntTotal));
				style.setUserAttribute((byte) 41, 12);
				break;
			case SapGridStyles.kStyleColorIntKey :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntKey));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntKey));
				style.setUserAttribute((byte) 41, 13);
				break;
			case SapGridStyles.kStyleColorIntPositive :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntPositive));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntPositive));
				style.setUserAttribute((byte) 41, 14);
				break;
			case SapGridStyles.kStyleColorIntNegative :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntNegative));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntNegative));
				style.setUserAttribute((byte) 41, 15);
				break;
			case SapGridStyles.kStyleColorIntGroup :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextIntGroup));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackIntGroup));
				style.setUserAttribute((byte) 41, 16);
				break;
			case SapGridStyles.kStyleColorInvBackground :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextInvHeading));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackInvHeading));
				style.setUserAttribute((byte) 41, 17);
				break;
			case SapGridStyles.kStyleColorInvHeading :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextInvHeading));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackInvHeading));
				style.setUserAttribute((byte) 41, 18);
				break;
			case SapGridStyles.kStyleColorInvNormal :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextInvNormal));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackInvNormal));
				style.setUserAttribute((byte) 41, 19);
				break;
			case SapGridStyles.kStyleColorInvTotal :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextInvTotal));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackInvTotal));
				style.setUserAttribute((byte) 41, 20);
				break;
			case SapGridStyles.kStyleColorInvKey :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextInvKey));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackInvKey));
				style.setUserAttribute((byte) 41, 21);
				break;
			case SapGridStyles.kStyleColorInvPositive :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextInvPositive));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackInvPositive));
				style.setUserAttribute((byte) 41, 22);
				break;
			case SapGridStyles.kStyleColorInvNegative :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextInvNegative));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackInvNegative));
				style.setUserAttribute((byte) 41, 23);
				break;
			case SapGridStyles.kStyleColorInvGroup :
				style.setTextColor(SapGridStyles.getColor(SapGridStyles.crfTextInvGroup));
				style.setBackgroundColor(SapGridStyles.getColor(SapGridStyles.crfBackInvGroup));
				style.setUserAttribute((byte) 41, 24);
				break;
		}
		// Most flags come in pairs: the first bit sets a property and the second clears it. When
		// both are present the first wins, and when neither is present the style keeps its
		// previous value.
		if ((nStyle & SapGridStyles.kStyleSingleClickEvent) != 0)
		{
			style.setUserAttribute((byte) 8, 1);
			style.setFontUnderlined(true);
			style.setReadOnly(true);
		}
		else if ((nStyle & SapGridStyles.kStyleSingleClickEventNo) != 0)
		{
			style.setUserAttribute((byte) 8, 0);
			style.setFontUnderlined(true);
		}
		if ((nStyle & SapGridStyles.kStyleFontBold) != 0)
		{
			style.setFontBold(true);
		}
		else if ((nStyle & SapGridStyles.kStyleFontBoldNo) != 0)
		{
			style.setFontBold(false);
		}
		if ((nStyle & SapGridStyles.kStyleFontItalic) != 0)
		{
			style.setFontItalic(true);
		}
		else if ((nStyle & SapGridStyles.kStyleFontItalicNo) != 0)
		{
			style.setFontItalic(false);
		}
		// This runs after the link bits, so kStyleFontUnderlinedNo removes the underline that the
		// single-click bits added.
		if ((nStyle & SapGridStyles.kStyleFontUnderlined) != 0)
		{
			style.setFontUnderlined(true);
		}
		else if ((nStyle & SapGridStyles.kStyleFontUnderlinedNo) != 0)
		{
			style.setFontUnderlined(false);
		}
		// Bits 11 to 14 hold one alignment code, in steps of 0x800. Code 0 and codes above 0x4800
		// leave the alignment unchanged.
		switch (nStyle & SapGridStyles.kStyleAlignMask)
		{
			case SapGridStyles.kStyleAlignLeftTop :
				style.setVerticalAlignment(SwingConstants.TOP);
				style.setHorizontalAlignment(SwingConstants.LEFT);
				break;
			case SapGridStyles.kStyleAlignCenterTop :
				style.setVerticalAlignment(SwingConstants.TOP);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case SapGridStyles.kStyleAlignRightTop :
				style.setVerticalAlignment(SwingConstants.TOP);
				style.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			case SapGridStyles.kStyleAlignLeftMiddle :
				style.setVerticalAlignment(SwingConstants.CENTER);
				style.setHorizontalAlignment(SwingConstants.LEFT);
				break;
			case SapGridStyles.kStyleAlignCenterMiddle :
				style.setVerticalAlignment(SwingConstants.CENTER);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case SapGridStyles.kStyleAlignRightMiddle :
				style.setVerticalAlignment(SwingConstants.CENTER);
				style.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			case SapGridStyles.kStyleAlignLeftBottom :
				style.setVerticalAlignment(SwingConstants.BOTTOM);
				style.setHorizontalAlignment(SwingConstants.LEFT);
				break;
			case SapGridStyles.kStyleAlignCenterBottom :
				style.setVerticalAlignment(SwingConstants.BOTTOM);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case SapGridStyles.kStyleAlignRightBottom :
				style.setVerticalAlignment(SwingConstants.BOTTOM);
				style.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		if ((nStyle & SapGridStyles.kStyleFontSymbol) > 0)
			style.setFontSymbol(true);
		else if ((nStyle & SapGridStyles.kStyleFontSymbolNo) > 0)
			style.setFontSymbol(false);
		// This is a two-bit field. Not checked and checked give control 18 with value 0 or 1,
		// centred, and both bits give control 10 with an empty value.
		switch (nStyle & SapGridStyles.kStyleCheckboxMask)
		{
			case SapGridStyles.kStyleCheckboxNotChecked :
				style.setControl((byte) 18);
				style.setValue(0);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case SapGridStyles.kStyleCheckboxChecked :
				style.setControl((byte) 18);
				style.setValue(1);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case SapGridStyles.kStyleCheckboxNo :
				style.setControl((byte) 10);
				style.setValue("");
		}
		// This runs after the previous switch, so any control set here replaces that one. Both
		// control-33 cases also drop the underline.
		switch (nStyle & SapGridStyles.kStyleRadioMask)
		{
			case SapGridStyles.kStyleRadioNotChecked :
				style.setControl((byte) 33);
				style.setValue(-1);
                                style.setFontUnderlined(false);
				break;
			case SapGridStyles.kStyleRadioChecked :
				style.setControl((byte) 33);
				style.setValue(0);
                                style.setFontUnderlined(false);
				break;
			case SapGridStyles.kStyleRadioNo :
				style.setControl((byte) 10);
		}
		// Enabling clears read-only unless kStyleSingleClickEvent is set, so the read-only set
		// with that bit earlier survives.
		if ((nStyle & SapGridStyles.kStyleEnabled) != 0)
		{
			style.setEnabled(true);
			if ((nStyle & SapGridStyles.kStyleSingleClickEvent) == 0)
				style.setReadOnly(false);
		}
		else if ((nStyle & SapGridStyles.kStyleDisabled) != 0)
		{
			style.setEnabled(false);
			style.setReadOnly(true);
		}
		if ((nStyle & SapGridStyles.kStyleF4) != 0)
			style.setUserAttribute((byte) 37, 1);
		else if ((nStyle & SapGridStyles.kStyleF4No) != 0)
			style.setUserAttribute((byte) 37, 0);
		// m_bButtonsInGrid is only ever set here, never reset.
		if ((nStyle & SapGridStyles.kStyleButton) != 0)
		{
			style.setControl((byte) 40);
			m_bButtonsInGrid = true;
		}
		else if ((nStyle & SapGridStyles.kStyleButtonNo) != 0)
			style.setControl((byte) 10);
		if ((nStyleExtra & SapGridStyles.kStyle2NoBorderLeft) != 0)
			style.setBorderVisible(3, false);
		if ((nStyleExtra & SapGridStyles.kStyle2NoBorderRight) != 0)
			style.setBorderVisible(4, false);
		if ((nStyleExtra & SapGridStyles.kStyle2NoBorderTop) != 0)
			style.setBorderVisible(1, false);
		if ((nStyleExtra & SapGridStyles.kStyle2NoBorderBottom) != 0)
			style.setBorderVisible(3, false);
		// A handle of zero or below is ignored.
		if (handleURL > 0)
		{
			style.setUserAttribute((byte) 39, handleURL);
		}
		// The drop-down switch comes last, so its control overrides every earlier one. A positive
		// id requires mDropDownItems to be filled, and an id without an entry stores null.
		if (dropDown > 0)
		{
			style.setControl((byte) 42);
			style.setUserAttribute((byte) 53,
					mDropDownItems.get(dropDown));
		}
		else if (dropDown < 0)
		{
			style.setControl((byte) 10);
		}
	}

  class TableSelectionListener
          implements GridSelectionListener, SapGridTableCurrentCellListener {
    public void valueChanged(GridSelectionEvent e) {
      // Killing and restarting the timer debounces selection changes. Only the last change within
      // the delay fires, and nothing is queued while the token is at the server. The send flags
      // are set in every case.
      if (!e.getValueIsAdjusting() && !m_bTokenAtServer) {
        killTimer(ID_TIMER_CHANGED_SELECTION);
        setTimer(ID_TIMER_CHANGED_SELECTION, m_nDelayTimeChangedSelectionEvent);
      }
      m_bSendSelectedCols = true;
      m_bSendSelectedRows = true;
    }

    public void currentCellMoved(int row, int col) {
      // The pending move timer is always cancelled. It is restarted only when the token is not at
      // the server, so a move made while the server holds the token is never reported.
      killTimer(ID_TIMER_MOVED_CURRENT_CELL);
      if (!m_bTokenAtServer) {
        setTimer(ID_TIMER_MOVED_CURRENT_CELL, m_nDelayTimeMovedCurrentCellEvent);
      }
      flushModifiedEvent(true);
    }
  }

  /**
   * Adds/removes rows/cols to/from the selection depending on whether ctrl or shift was pressed.
   */
  class SpaceAction extends AbstractAction {
    private boolean mCtl;
    private boolean mSft;

    public SpaceAction(boolean ctl, boolean shift) {
      mCtl = ctl;
      mSft = shift;
    }

    public void actionPerformed(ActionEvent e) {
      // Shift takes precedence and toggles the current row, except in selection mode 1. In mode 1,
      // Ctrl toggles the current column instead.
      if (mSft && m_nSelectionMode != 1) {
        int curRow = mTable.getCurrentCellRow();
        // Rows whose index is not above the column header row count are left untouched.
        if (curRow <= mTable.getColumnHeaderRows()) return;
        if (mTable.isRowSelected(curRow)) {
          mTable.removeRowSelectionInterval(curRow, curRow);
        } else {
          mTable.addRowSelectionInterval(curRow, curRow);
        }
      } else if (mCtl) {
        int curCol = mTable.getCurrentCellCol();
        if (curCol <= mTable.getRowHeaderColumns()) return;
        if (mTable.isColumnSelected(curCol)) {
          mTable.removeColumnSelectionInterval(curCol, curCol);
        } else {
          mTable.addColumnSelectionInterval(curCol, curCol);
        }
      }
    }
  } // End of SpaceAction


  /**
   * Handles Enter key depending on m_nEnterKeyMode.
   */
  class EnterAction extends AbstractAction {
    private boolean ctrlDown;

    public EnterAction(boolean ctrlDown) {
      this.ctrlDown = ctrlDown;
    }

    public void actionPerformed(ActionEvent e) {

      // Editing is finished first so the edited value is committed before a row is inserted, an
      // event fires or the current cell moves.
      mTable.finishEditing();

      int nRow = mTable.getCurrentCellRow();
      int nCol = mTable.getCurrentCellCol();

      // insert new row
      if (ctrlDown && !mTable.isReadOnly()) {
        insertGridRow(nRow + 1, 1, false);
      }

      // react on Single Click
      if ((ctrlDown == false && executeSingleClick(null, nRow, nCol, false)
          == EnSingleClickAction.SingleClickActionNone)) {
        fireEnter();
      }

      switch (m_nEnterKeyMode) {
        case 1:
          // The target column is clamped. With 10 columns and the cursor at column 10, it resolves
          // to min(10, 11) = 10.
          mTable.setCurrentCell(nRow, Math.min(mTable.getColumnCount(), nCol + 1));
          break;
        case 2:
          mTable.setCurrentCell(Math.min(mTable.getRowCount(), nRow + 1), nCol);
          break;
        default:
          break;
      }
      flushModifiedEvent(false);
    }
  } // End of EnterAction

  class SapGridTableModelListener
          implements GridModelListener {
    public void gridChanged(GridModelEvent e) {

      // Model changes are mirrored only while undo is active. Type 0 is a single cell, and types 1
      // and 2 with start column -1 are whole-row inserts and removals.
      if (!m_bUndoActive) {
        return;
      }
      int type = e.getType();
      if (type == 0) {
        int row = e.getStartRow();
        int col = e.getStartCol();
        GridCellStyle style = ((GridModel) e.getSource()).getStyleAt(row, col);
        if (style != null) {
          // The model reports a model column index. The cell buffer is patched at the view
          // position, and a null style becomes an empty value.
          processModifiedCell(row, mTable.convertColumnIndexToView(col),
                  new CellData(style.getValue()));
        } else {
          processModifiedCell(row, mTable.convertColumnIndexToView(col), new CellData(""));
        }
        m_bModifiedEventPending = true;
      } else if ((type == 1) && (e.getStartCol() == -1)) {
        int startRow = e.getStartRow();
        // The row range is inclusive. Rows 3 to 5 give a count of 3.
        int count = e.getEndRow() - startRow + 1;
        // Undo is switched off while the mirrored rows are inserted and switched back on
        // afterwards.
        mTable.setUndoEnabled(false);
        insertGridRow(startRow, count, true);
        mTable.setUndoEnabled(true);
      } else if ((type == 2) && (e.getStartCol() == -1)) {
        mTable.setUndoEnabled(false);
        removeGridRow(e.getStartRow(), e.getEndRow(), true);
        mTable.setUndoEnabled(true);
      }
    }
  }

  class SapGridMouseFilter implements Grid.GridMouseFilter {

    public void mouseReleased(MouseEvent e) {
      // Re-arming the flag on every release is what lets the next mousePressed query a drag handle
      // at all.
      m_bLocalDragEnabled = true;
      if ((e.getButton() == java.awt.event.MouseEvent.BUTTON1) && m_bGUISelectionModeActive) {
        m_bGUISelectionModeActive = false;
        internalSetSelectionMode(m_nSelectionMode);
      }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * The press decides whether a drag may start. getDragDropSourceHandle returns 0 while
     * m_bLocalDragEnabled is false, so this relies on mouseReleased having reset the flag to true
     * before the next press.
     */
    public void mousePressed(MouseEvent e) {
      Point p = e.getPoint();
      int row = mTable.rowAtPoint(p);
      int col = mTable.columnAtPoint(p);
      // drag on selection, means the user clicked inside a selection (selected because of mouse-click before)
      boolean selected = mTable.isCellSelected(row, col);

      // check if enable dragging of rows/cells inside the grid.
      if ((e.getClickCount() <= 1)
              && (selected || mTable.isCurrentCell(row, col))
              // no drag on row -/column headers possible
              && (row != 0) && (col != 0)
              // no drag on selection possible if context menu is fired or control is pressed
              && ((selected && !e.isMetaDown() && !e.isControlDown())
              || (m_nSelectionMode != 2
                  && m_nSelectionMode != 1))
              // no drag on clicks (local / global)
              && !isSingleClickCell(p)
              // no drag on checkboxes (avoids conflict of movement and selection)
              && (mTable.lookupStyleRowCol(row, col).getControl() != 40)
              ) {
        int handle = getDragDropSourceHandle(p);
        if (handle > 0) {
          setCurrentCell(row, col);
          m_bLocalDragEnabled = true;
          // Consuming the press keeps the grid from handling it further, so the cell under the
          // cursor becomes current and the drag can begin.
          e.consume();
        } else {
          m_bLocalDragEnabled = false;
        }
      } else {
        m_bLocalDragEnabled = false;
      }
    }

    /**
     * While a local drag is armed, drag events are consumed here and do not reach the grid's own
     * handling.
     */
    public void mouseDragged(MouseEvent e) {
      if (m_bLocalDragEnabled) {
        e.consume();
      }
    }

    public void mouseMoved(MouseEvent e) {
    }

  }

  public void actionPerformed(ActionEvent e) {

    Object source = e.getSource();
    // Only SapGridTimer events are routed by their id. Any other ActionEvent is ignored.
    if (source instanceof SapGridTimer) {
      int id = ((SapGridTimer) source).getID();
      if (id == ID_TIMER_CHANGED_SELECTION) {   //fired with m_nDelayTimeChangedSelectionEvent timeout after a selection change by the user
        fireDelayedChangedSelection();
      } else if (id == ID_TIMER_MOVED_CURRENT_CELL) {  //fired with m_nDelayTimeMovedCurrentCellEvent timeout after a cursor movement by the user
        int nRow = mTable.getCurrentCellRow();
        int nCol = mTable.getCurrentCellCol();
        // No move event is sent while the current cell lies on row 0 or column 0.
        if ((nRow > 0) && (nCol > 0)) {
          fireDelayedMovedCurrentCell();
        }
      } else if (id == ID_TIMER_UPDATE_MERGE) {  //timer fired for updating the merge information
        updateMerge();
      } else if (id == ID_TIMER_REQUEST_DATA) {
        requestData();
      } else if (id == ID_TIMER_FIRE_MODIFIED) {
        fireModified();
      } else if (id == ID_TIMER_SET_FOCUS) {  // set the focus back to the grid
        mTable.requestGridFocus();
      }

    }
  }

  /**
   * callback for the button in the grid (type BUTTON)
   */
  public void cellButtonClicked(int nRow, int nCol, ActionEvent e) {
    GridCellStyle style = new GridCellStyle();
    mTable.composeStyleRowCol(nRow, nCol, style);

    // Priority is search help first (attribute 37), then control type 40, and otherwise the source
    // is cast to a JCheckBox.
    if (style.getIntUserAttribute((byte) 37) > 0) {
      mTable.getActionMap().get(F4Action).actionPerformed(e);
    } else if (style.getControl() == 40) {
      RowID rowID = getRowIDNumericFromPos(nRow);
      ColID colID = getColIDNumericFromPos(nCol);
      fireButtonClickRowCol(getRowID(nRow), getColID(nCol), rowID.m_nRowID, colID.m_nColID, rowID.m_nRowIDSub);
    } else {
      //this is for the checkbox
      JCheckBox checkBox = (JCheckBox) e.getSource();
      if (checkBox.isSelected()) {
        // A checked box is stored as "X" and an unchecked one as an empty string. The modified
        // event is then flushed immediately.
        processModifiedCell(nRow, nCol, new CellData("X", 262144, 0, 0, 0));
      } else {
        processModifiedCell(nRow, nCol, new CellData("", 131072, 0, 0, 0));
      }
      m_bModifiedEventPending = true;
      flushModifiedEvent(false);
    }
  }

  /**
   * callback, if the user clicks into a cell (only if input is enabled for the cell)
   */
  public void cellClicked(int nRow, int nCol, MouseEvent e) {
    // A plain click on a header cell (row 0) fires a header click. Column 0 and any click with
    // Ctrl, Shift or Meta fall through to single-click handling.
    if ((nRow == 0) && (nCol != 0) && !e.isControlDown() && !e.isShiftDown() && !e.isMetaDown()) {
      fireClickColHeader(getColID(nCol), getColIDNumericFromPos(nCol).m_nColID);
    } else {
      executeSingleClick(e.getPoint(), nRow, nCol, false);
    }
  }

  /**
   * callback from Grid if the user clicks into a cell with the right mouse button
   */
  public void cellContextMenu(int row, int col, MouseEvent e) {
    //if it is a selected cell then set it as current cell
    if (mTable.isCellSelected(row, col)) {
      mTable.setCurrentCell(row, col);
    } else { //otherwise default behavior
      mTable.changeSelection(row, col, false, false);
    }
    // When custom actions are defined they replace the regular context menu. Otherwise the event
    // is converted to mTable coordinates before firing.
    if(m_listAction != null && m_listAction.size() != 0){ //special actions are defined
    	showActionPopupMenu(e);
    }else{//just to existing contextMenu
    	fireContextMenu(SwingUtilities.convertMouseEvent(e.getComponent(), e, mTable));
    }
  }

  private void showActionPopupMenu(MouseEvent e){
	final JPopupMenu popup = new JPopupMenu();
    	// Each entry shows the map value as its label and fires its key. Items follow HashMap
    	// iteration order, not insertion order.
    	for (final String key : m_listAction.keySet()){
    		Action a = new AbstractAction(m_listAction.get(key)) {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						SapGrid.this.fireAction(key);
					}
				};
			popup.add(a);
      	}
      	popup.show(e.getComponent(), e.getX(),e.getY());
  }
  
  /**
   * callback (if a cell is double-clicked in the grid)
   */
  public void cellDblClicked(int nRow, int nCol, MouseEvent e) {
    RowID oRowID = getRowIDNumericFromPos(nRow);
    // double click needs rowIDNumericSub parameter
    fireDoubleClickRowCol(getRowID(nRow), getColID(nCol),
            oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
  }

  /**
   * callback (if the user changed the cell content (implied by the flag for the cell to be editable))
   */
  public void cellModified(int row, int col, ChangeEvent e) {
    m_bModifiedEventPending = true;
    // The pending flag is set even for negative indices. Only the buffer patch is skipped.
    if ((row >= 0) && (col >= 0)) {
      AbstractGridCell gc = (AbstractGridCell) e.getSource();
      Object o = gc.getCellEditorValue();
      //patch the new value in the cell buffer
      processModifiedCell(row, col, new CellData(o.toString()));
    }
  }

  /**
   * callback (if user double clicks on the column header separator)
   */
  public void columnMarginDblClick(Object source, int column) {
    // When the column is part of the selection, all selected columns are optimized together.
    if (m_bOptimizeColsOnDblClickHeader) {
      m_bInteractiveColResizeSinceLastCallToSetInfoTable = true;
      if (mTable.isColumnSelected(column)) {
        optimizeSelectedCols(true);
      } else {
        optimizeCol(column, true);
      }
    } else {
      fireDoubleClickColSeparator(getColID(column), getColIDNumericFromPos(column).m_nColID);
    }
  }

  /**
   * callback, if mouse drags the margin in the header of a column
   */
  public void columnMarginMoveEnd(Object source, int column) {
    m_bSendColPosID = true;
    Grid grid = (Grid) source;
    // The pixel width is converted to characters before it is reported.
    fireSetColWidth(getColID(column), SapGridStyles.widthPixelToChar(grid, grid.getColWidth(column)));
    removeFromOptimizeCol(column);
    chooseColInfoText(column);
  }

  /**
   * callback, if a mouse is dragged over a margin in the column header
   */
  public void columnMarginMoveStart(Object source, int column) {
    m_bInteractiveColResizeSinceLastCallToSetInfoTable = true;
  }

  /**
   * callback, if a column gets moved by the user
   */
  public void columnsMoved(Object source, int fromCol, int toCol, int dest) {
    m_bSendColPosID = true;
    // The cached ColID-to-position map is stale once columns move, so it is cleared.
    m_mapColIDToPos.clear();
    rearrangeFrozenCols();
    m_bColumnsMoved = true;

    if (mFireMove) {
      fireMoveCols(fromCol, toCol, dest);
    }
  }

  /**
   * callback, if the user changes the width of a column
   */
  public void columnWidthChanged(Object source, int column, boolean isAdjusting) {
    m_bSendColPosID = true;
    if (!isAdjusting) {
      chooseColInfoText(column);
    }
  }

  /**
   * Returns 0 when no drag is allowed at p. As a side effect it sets the drop target to row/col,
   * or to -1/-1 when the handle is 0.
   */
  public int getDragDropSourceHandle(Point p) {
    // check if dragging is allowed
    if (!m_bLocalDragEnabled) {
      return 0;
    }
    // use grid internal methods (not on drag position)
    int row = mTable.rowAtPoint(p);
    int col = mTable.columnAtPoint(p);
    GridCellStyle style;
    int hDD = 0;
    if ((row >= 0) && (col >= 0)) {
      // Row 0 and column 0 are the headers. Only data cells carry a per-cell handle.
      if ((row == 0) || (col == 0)) {
        // this only works inside the data table cells
        return 0;
      }
      style = mTable.lookupStyleRowCol(row, col);
      hDD = style.getIntUserAttribute((byte) 13);
      // A cell without its own handle in user attribute 13 falls back to the grid-wide cell
      // handle.
      if (hDD == 0) {
        hDD = mDragDropIDCells;
      }
      // On the current cell with attribute 37 set, only a point inside the rendered content
      // rectangle counts. Elsewhere in that cell the handle is cleared to 0.
      if (hDD > 0 && mTable.isCurrentCell(row, col)
              && style.getIntUserAttribute((byte) 37) > 0) {
        //get the rectangle of the cell content and check if it contains the point
        Rectangle cellContentRec = mTable.getCellRendererContentRectangle(row, col,
                mTable.getCellRect(row, col, false));
        if (!cellContentRec.contains(p)) {
          hDD = 0;
        }
      }
    } else {
      //the point is outside the grid cells
      hDD = mDragDropID;
    }
    if (hDD != 0) {
      // allow drop
      mTable.setDropRowColumn(row, col);
    } else {
      // don't allow drop
      mTable.setDropRowColumn(-1, -1);
    }
    return hDD;
  }


  /**
   * On the event dispatch thread r runs at once. From any other thread it is queued and the call
   * returns before r runs.
   */
  private void safeRunLater(Runnable r) {
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
    } else {
      SwingUtilities.invokeLater(r);
    }
  }

  /**
   * Blocks a non-EDT caller until r has run. An interruption or an exception from r is only
   * printed and then swallowed.
   */
  private void safeRunWait(Runnable r) {
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
    } else {
      try {
        SwingUtilities.invokeAndWait(r);
      } catch (InterruptedException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

    class DNDGrid extends Grid implements SapDragDropComponentI {

        Cursor mHandCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

        // ----------------------SapDragDropComponentI--------------------------
        public void dragDropEnd(boolean dropSuccess, boolean move) { }

        public boolean isColumnMovable(int column) {
            // Column 0 is never movable. Unless fixed columns may be dragged, only columns past
            // the frozen count are movable.
            return ((m_bDragDropCols &&
                     (m_bDragDropFixedCols || column > getFrozenCols()) &&
                     column != 0));
        }

        public boolean isRowMovable(int row) {
            // Row 0 is never movable, and rows move only when m_bDragDropRows is set.
            return (m_bDragDropRows &&
                (m_bDragDropFixedCols || row > getFrozenRows()) &&
                    row != 0);
        }

        class DNDTableView extends GridTableView implements SapDragDropComponentI, NovaFocusPaintI {

            DNDGrid dndGrid;
            private Object mOldEditorValue;

            public DNDTableView(Grid grid, int row, int col, int nRows, int nCols) {
                super(grid, row, col, nRows, nCols);
                dndGrid = (DNDGrid) grid;
            }

            public void paint(Graphics g) {
                super.paint(g);
                // The bottom border line is drawn only when this view is the column header.
                if (DNDGrid.this.getColumnHeader() == this.getParent()) {
                    Rectangle rec = g.getClipBounds();
                    g.setColor(mBorderLinesColor);
                    g.drawLine(rec.x, rec.y + rec.height - 1, rec.x + rec.width, rec.y + rec.height - 1);
                }
            }

            public int[] getSelectedRows() {
                // Only the current cell's row is reported, relative to this view's offset, and
                // only while a drop row and column are set (not -1). Otherwise the result is
                // empty.
                final int curRow = this.getParentGrid().getCurrentCellRow() - this.getRowOffset();
                if (curRow >= 0 && getDropColumn() >= 0 && getDropRow() >= 0) {
                    return new int[]{curRow};
                } else {
                    return new int[0];
                }
            }

            /**
             * Same rule as getSelectedRows, for the current column.
             */
            public int[] getSelectedColumns() {
                final int curCol = this.getParentGrid().getCurrentCellCol() - this.getColumnOffset();
                if (curCol >= 0 && getDropColumn() >= 0 && getDropRow() >= 0) {
                    return new int[]{curCol};
                } else {
                    return new int[0];
                }
            }

            @Override
            public boolean editCellAt(int row, int col, EventObject e) {
                boolean result = super.editCellAt(row, col, e);
                // The value at edit start is kept to detect unchanged commits. It is null when
                // editing did not start.
                mOldEditorValue = result == true ? getCellEditor().getCellEditorValue() : null;
                return result;
            }

            @Override
            public void editingStopped(ChangeEvent e) {
                // An unchanged value is committed without an undo entry
                if(getCellEditor().getCellEditorValue().equals(mOldEditorValue)) {
                    DNDGrid.this.setUndoEnabled(false);
                }
                super.editingStopped(e);
                // Undo is switched back on after every commit, whether or not it was switched off.
                DNDGrid.this.setUndoEnabled(true);
            }

            public void dragDropEnd(boolean dropSuccess, boolean move) {
                // -1, -1 clears the drop marker when dragging ends or leaves.
                dndGrid.setDropRowColumn(-1, -1);
            }

            public void dragExit() {
                dndGrid.setDropRowColumn(-1, -1);
            }

            public Image getDragImage(DragGestureEvent event) {
                return dndGrid.getDragImage(event);
            }

            public Hashtable<String, String> getDragSourcePropertyBag(Point position) {
                // Points arrive in this view's coordinates and are converted to grid coordinates
                // before delegating.
                return dndGrid.getDragSourcePropertyBag(SwingUtilities.convertPoint(this, position, dndGrid));
            }

            public Hashtable<String, String> getDropTargetPropertyBag(Point position) {
                return dndGrid.getDropTargetPropertyBag(SwingUtilities.convertPoint(this, position, dndGrid));
            }

            public int getHandle(Point position) {
                return dndGrid.getHandle(SwingUtilities.convertPoint(this, position, dndGrid));
            }

            public void acceptDrop(Point p) {}

            /**
             * Bounds of the current cell, moved to screen coordinates.
             */
            public Rectangle getFocusInScreenBounds() {
                Rectangle rec = DNDGrid.this.getCellRect(
                    DNDGrid.this.getCurrentCellRow(),
                    DNDGrid.this.getCurrentCellCol(),
                    true);
                Point loc = rec.getLocation();
                SwingUtilities.convertPointToScreen(loc, DNDGrid.this);
                rec.setLocation(loc);
                return rec;
            }
        }

        protected void copyClipboardFailed(Exception e) {
            SapGrid.this.fireCopyClipboardFailed();
        }

        protected GridTableView createGridTableView(Grid parentGrid, int rowOffset, int columnOffset, int rowSpan, int columnSpan) {
            return new DNDTableView(parentGrid, rowOffset, columnOffset, rowSpan, columnSpan);
        }

        public void moveRows(int from, int to, int destRow) {
            if (SapGrid.isTraceOn()) {
                SapGrid.traceOutput(SapGrid.this.methodTrace("moveRows", from, to, destRow));
            }
            super.moveRows(from, to, destRow);
            // m_bFireMove lets row moves happen without notifying the listeners.
            if(m_bFireMove) {
                SapGrid.this.fireMoveRows(from,to,destRow);
            }
            try {
                if(m_pR3DataTableOnDemand != null) {
                    // Row moves are mirrored into the on-demand data table, which keeps rows as
                    // one flat run of cells, one more slot per row than the grid has columns.
                    // Positions there are 1-based.
                    int nColCountDataTable = mTable.getColumnCount() + 1;

                    // With 4 columns (5 slots per row), moving rows 2..3 gives from2 = 6 and count
                    // = 10.
                    int from2 = (from - 1) * nColCountDataTable + 1;
                    int count = (to - from +1) * nColCountDataTable;

                    final int to2;
                    // A downward move adds the block length to the target: for destination row 6,
                    // to2 = 5*5+1+10 = 36. An upward move to row 1 gives to2 = 1.
                    if(destRow > from) {
                        to2 = (destRow - 1) * nColCountDataTable + 1 + count;
                    }
                    else {
                        to2 = (destRow -1) * nColCountDataTable + 1;
                    }
                    GuiRowSetOnDemand rowSet = m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
                    int nDataStart = 0;
                    int nDataCount = 0;
                    int[] dataReqParams = SapGrid.this.getRequestDataParams();
                    nDataStart = dataReqParams[0];
                    nDataCount = dataReqParams[1];
                    rowSet.move(from2, to2, count , nDataStart, nDataCount);
                }
                // The numeric row-ID table holds one entry per row, so indexes are grid rows. Rows
                // 2..3 moved down to row 6 give count = 2 and to2 = 8.
                if(m_pRowIDNumericOnDemand != null) {
                    int from2 = from;
                    int count = to - from + 1;
                    final int to2;
                    if(destRow > from) {
                        to2 = destRow + count;
                    }
                    else {
                        to2 = destRow;
                    }
                    GuiRowSetOnDemand rowSet = m_pRowIDNumericOnDemand.getDataAsRowSetOnDemand();
                    rowSet.move(from2,to2,count, 1, mTable.getRowCount());
                }
            } catch (GuiDataProviderException ex) {
                ex.printStackTrace();
            }
        }


        public void setValueAt(Object value, int row, int col) {
            // Only the first decoded part is stored. value must not be null, since toString is
            // called on it.
            super.setValueAt(SapGrid.decodeStringValue(value.toString())[0], row, col);
        }

        protected boolean processKeyPress(KeyEvent e) {
           final int c = e.getKeyCode();

           // Space with no modifiers acts on the current cell before normal key handling, which
           // always runs afterwards.
           if (c == KeyEvent.VK_SPACE && e.getModifiersEx() == 0) {

              // It is necessary to handle SingleClick as implicit enter
              //  (ie. Checkbox)
              final int curRow = mTable.getCurrentCellRow();
              final int curCol = mTable.getCurrentCellCol();

              final int ctl = mTable.lookupStyleRowCol(curRow, curCol).getControl();
              // For these two control types, a single-click result of SingleClickActionClick is
              // followed by an Enter event. In every other case space clears the selection.
              if ((ctl == 18
                  || ctl == 33)
                  && SapGrid.this.executeSingleClick(null, curRow, curCol, false) == EnSingleClickAction.SingleClickActionClick) {

                  SapGrid.this.fireEnter();

              } else {
                  mTable.clearSelection();
              }
           }
           return super.processKeyPress(e);
        }

        public void navigate(int dir, boolean extend, boolean limit, boolean paging, boolean tab) {
            int rowCount = this.getRowCount();
            int colCount = this.getColumnCount();
            if (colCount == 0) {
                return;
            }
            boolean colSelEnabled = this.getColumnCellSelectionAllowed();
            // Extending moves from the lead of the selection; otherwise it moves from the current
            // cell. The column lead is only used when column cell selection is allowed.
            int curLeadRow = !extend ? this.getCurrentCellRow() : this.getSapGridSelectionModel().getLeadSelectionRowIndex();
            int curLeadCol = extend && colSelEnabled ? this.getSapGridSelectionModel().getLeadSelectionColIndex() : this.getCurrentCellCol();
            // directions: 1 up, 3 right, 5 down, 7 left
            switch (dir) {
                case 1:
                    // A page is the visible row span. With rows 10..29 visible, down from row 25
                    // with 100 rows reaches row 45. Results are clamped to 1..row count, so row 0
                    // (the header) is never reached this way.
                    if (paging) {
                        curLeadRow = Math.max(1, curLeadRow - (this.getLastVisibleRow() - this.getFirstVisibleRow() + 1));
                    } else {
                        curLeadRow = limit ? 1 : Math.max(curLeadRow - 1, 1);
                    }
                    break;
                case 5:
                    if (paging) {
                        curLeadRow = Math.min(this.getRowCount(), curLeadRow + (this.getLastVisibleRow() - this.getFirstVisibleRow()) + 1);
                    } else {
                        curLeadRow = limit ? this.getRowCount() : Math.min(curLeadRow + 1, this.getRowCount());
                    }
                    break;
                case 7:
                    // Tab past the first column wraps to the last column of the previous row.
                    if (tab && curLeadCol == 1 && curLeadRow > 1) {
                        curLeadCol = colCount;
                        curLeadRow--;
                    } else {
                        curLeadCol = limit ? 1 : Math.max(curLeadCol - 1, 1);
                    }
                    break;
                case 3:
                    if (tab && curLeadCol == colCount  && curLeadRow < rowCount) {
                        curLeadCol = 0;
                        curLeadRow++;
                    } else {
                        curLeadCol = limit ? this.getColumnCount() : Math.min(curLeadCol + 1, this.getColumnCount());
                    }
                    break;
            }
            // Paging also scrolls the top row by one page, clamped the same way.
            if (paging) {
                if (dir == 1) {
                    this.setTopRow(Math.max(1, this.getTopRow() - this.getLastVisibleRow() + this.getFirstVisibleRow() - 1));
                } else if (dir == 5) {
                    this.setTopRow(Math.min(this.getRowCount(), this.getTopRow() + this.getLastVisibleRow() - this.getFirstVisibleRow() + 1));
                }
            }
            // Without column selection, a lead on header row 0 changes nothing.
            if (colSelEnabled || curLeadRow != 0) {
                this.changeSelection(curLeadRow, curLeadCol, colSelEnabled ? !extend : false, colSelEnabled | extend);
            }
        }

        public void dragExit() { }

        public Image getDragImage(DragGestureEvent event) {
            return null;
        }

        public void changeSelection(int row, int col, boolean toggle, boolean extend) {
            int anchorSelRowIndex = -1;
            int selCol = col;
            // Skipped only when toggle and extend are both set.
            if (!toggle | !extend) {
                anchorSelRowIndex = mSelectionModel.getAnchorSelectionRowIndex();
                // A click on the top-left header cell switches between select-all and no
                // selection.
                if (row == 0 && col == 0 && !extend) { // Top left corner
                    if (mSelectionModel.isSelectedIndex(0, 0)) {
                        clearSelection();
                    } else {
                        selectAllRowsColumns();
                    }
                    mSelectionModel.setLeadAnchorIndex(row, col);
                    return;
                } else if (toggle) {
                    if (mSelectionModel.isSelectedIndex(0, 0)) {
                        if (col == 0) {
                            mSelectionModel.removeSelectionInterval(0, 0, 0, getColumnCount());
                        } else if (row == 0) {
                            mSelectionModel.removeSelectionInterval(0, 0, getRowCount(), 0);
                        } else {
                            if (isCellSelectionEnabled()) {
                                mSelectionModel.setSelectionInterval(1, 1, getRowCount(), getColumnCount());
                            }
                        }
                    } else if (isCellSelectionEnabled()) {
                        if(mSelectionModel.isSelectionEmpty()) {
                            final int anchorSelCol = getCurrentCellCol();
                            final int anchorSelRow = getCurrentCellRow();
                            if(!(row == anchorSelRow && col == anchorSelCol)) {
                                mSelectionModel.setSelectionInterval(anchorSelRow,anchorSelCol,anchorSelRow,anchorSelCol);
                            }
                        } else {
                            if (getColumnCellSelectionAllowed() && isRowSelected(row) && col > 0) {
                                mSelectionModel.removeSelectionInterval(row, 0, row, getColumnCount());
                                mSelectionModel.addSelectionInterval(row, 1, row, getColumnCount());
                            }
                            if (getRowCellSelectionAllowed() && isColumnSelected(col) && row > 0) {
                                mSelectionModel.removeSelectionInterval(0, col, getRowCount(), col);
                                mSelectionModel.addSelectionInterval(1, col, getRowCount(), col);
                            }
                        }
                    }
                }
                if (!isCellSelectionEnabled() && row > mColHeaderRows && col > mRowHeaderCols) {
                    if (extend) {
                        return;
                    }
                    toggle = false;
                }
                // Without column cell selection, a data row is selected as a whole through column
                // 0. The exception is extending from an anchor in the header row.
                if(getColumnCellSelectionAllowed() || row <= 0 || (extend && anchorSelRowIndex == 0)) {
                    selCol = col;
                } else {
                    selCol = 0;
                }
            }
            boolean isSelected = isCellSelected(row, selCol);
            changeSelectionModel(mSelectionModel, row, selCol, toggle, extend, isSelected);
            // Extend-only input grows the selection without moving the current cell. The view
            // always scrolls to the clicked cell.
            if(toggle || (!toggle & !extend)) {
                this.setCurrentCell(row,col);
            }
            scrollToCell(row, col);
        }

        private void changeSelectionModel(GridSelectionModel sm, int row, int col, boolean toggle, boolean extend, boolean selected) {
            if (extend) {
                if (toggle) {
                    sm.setLeadAnchorIndex(row, col);
                } else {
                    // The extended lead stays on the same side as the anchor. A data anchor lifts
                    // a header index 0 to 1; a header anchor pins the lead to 0.
                    if(sm.getAnchorSelecitonColIndex() > 0) {
                        col = col == 0 ? 1 : col;
                    } else {
                        col = 0;
                    }
                    if(sm.getAnchorSelectionRowIndex() > 0) {
                        row = row == 0 ? 1 : row;
                    } else {
                        row = 0;
                    }
                    sm.setLeadSelectionIndex(row, col);
                }
            } else {
                if (toggle) {
                    // Removing at a header index clears that whole row or column to the grid's
                    // extent.
                    if (selected) { //Remove interval
                        sm.removeSelectionInterval(row, col, row == 0 ? getRowCount() : row, col == 0 ?
                                                   getColumnCount() : col);
                    } else {
                        sm.addSelectionInterval(row, col, row, col);
                    }
                } else if(!(col > 0 && row > 0)) {
                    sm.setSelectionInterval(row, col, row, col);
                } else {
                    sm.clearSelection();
                    sm.setLeadAnchorIndex(row, col);
                }
            }
        }

        public Hashtable<String, String> getDragSourcePropertyBag(Point position) {
            final Hashtable<String, String> map = new Hashtable<String, String>();

            final int row = mTable.rowAtPoint(position);
            final int col = mTable.columnAtPoint(position);

            // Outside any row a fixed placeholder row ID is used. A row or column of -1 stands for
            // the count, so the numeric IDs and positions refer to the last row or column.
            final String strRowID = row < 0 ? "                       0000000000" : SapGrid.this.getRowID(row);
            final String strColID = col < 0 ? "" : SapGrid.this.getColID(col);

            final int cRow = col == -1 ? mTable.getColumnCount() : col;
            final int rRow = row == -1 ? mTable.getRowCount() : row;

             map.put("RowID", strRowID);
             map.put("ColumnID", strColID);
             final RowID rowID = SapGrid.this.getRowIDNumericFromPos(rRow);
             map.put("RowIDNum", "" + rowID.m_nRowID);
             map.put("RowIDNumSub", "" + rowID.m_nRowIDSub);
             map.put("ColumnIDNum", "" + SapGrid.this.getColIDNumericFromPos(cRow));
             map.put("RowPos", "" + rRow);
             map.put("ColumnPos", "" + cRow);

            return map;
        }

         /**
          * The drop target reports the same keys as the drag source.
          */
         public Hashtable<String, String> getDropTargetPropertyBag(Point position) {
             return getDragSourcePropertyBag(position);
         }

         public int getHandle(Point position) {
            return SapGrid.this.getDragDropSourceHandle(position);
         }

         public void acceptDrop(Point p) { }

         /**
          * The hand cursor marks cells that react to a single click.
          */
         public Cursor getCursor(MouseEvent e) {
            if(SapGrid.this.isSingleClickCell(e.getPoint())) {
                return mHandCursor;
            } else {
                return super.getCursor(e);
            }
         }
    }

    public GuiCollectionI dumpState(String clientIDVal) {
        GuiControlStateI s = mGuiService.createControlState();
        // A null or empty id dumps the whole grid; "Toolbar" dumps each toolbar button by index.
        if(clientIDVal == null || clientIDVal.length() <= 0) {
            s.addInnerEntry("GPR", "rowCount",                  new Object[] {getRowCount()}                   );
            s.addInnerEntry("GPR", "columnCount",               new Object[] {getColumnCount()}                );
            s.addInnerEntry("GPR", "frozenColumnCount",         new Object[] {getFixedCols()}                  );
            s.addInnerEntry("GPR", "currentCellRow",            new Object[] {mTable.getCurrentCellRow()}       );
            s.addInnerEntry("GPR", "currentCellColumn",         new Object[] {getCurrentCellColID()}           );
            s.addInnerEntry("GPR", "selectedColumns",           new Object[] {getSelectedColsColl()}           );
            s.addInnerEntry("GPR", "selectedRows",              new Object[] {getSelectedRowsColl()}           );
            // Grid rows are 1-based, so the first visible row is reported 0-based.
            s.addInnerEntry("GPR", "firstVisibleRow",           new Object[] {getFirstVisibleRow()-1}         );
            s.addInnerEntry("GPR", "firstVisibleColumn",        new Object[] {getFirstVisibleColID()}             );
            s.addInnerEntry("GPR", "columnOrder",               new Object[] {getColumnOrder()}                );
            s.addInnerEntry("GPR", "title",                     new Object[] {getTitle()});
            s.addInnerEntry("GPR", "changeable",                new Object[] {!isGridReadOnly()});
            s.addInnerEntry("GPR", "visibleRowCount",           new Object[] {getVisibleRowCount()});

        } else if("Toolbar".equals(clientIDVal)) {

            final int nToolbarButtonCount = this.getToolBarButtonCount();
            s.addInnerEntry("GPR", "toolbarButtonCount", new Object[] {nToolbarButtonCount});
            for(int i=0;i<nToolbarButtonCount;i++) {
                s.addInnerEntry("MR", "getToolbarButtonId",     new Object[] { i, this.getToolBarButtonId(i) });
                s.addInnerEntry("MR", "getToolbarButtonIcon",   new Object[] { i, this.getToolBarButtonIcon(i) });
                s.addInnerEntry("MR", "getToolbarButtonType",   new Object[] { i, mToolBar.getButtonType(i) });
                s.addInnerEntry("MR", "getToolbarButtonEnabled",new Object[] { i, this.getToolBarButtonEnabled(i) });
                s.addInnerEntry("MR", "getToolbarButtonText",   new Object[] { i, this.getToolBarButtonText(i)});
                s.addInnerEntry("MR", "getToolbarButtonChecked",new Object[] { i, this.getToolBarButtonChecked(i) } );
                s.addInnerEntry("MR", "getToolbarButtonTooltip",new Object[] { i, this.getToolBarButtonQuickInfo(i) });
            }

        } else {

            // Any other id is parsed as follows. The row is the text from index 5 up to the first
            // comma. The column ID is the text after that comma, minus its last character. Both
            // are trimmed. A missing comma or a non-numeric row throws.
            final int commaPos = clientIDVal.indexOf(',');
            final int row = Integer.parseInt(clientIDVal.substring(5, commaPos).trim());
            final String strColID = clientIDVal.substring(commaPos + 1, clientIDVal.length() -1).trim();
            final int col = getColPosFromID(strColID);
            // The dumped row is 0-based and grid rows start at 1 under the header, hence row+1.
            s.addInnerEntry("MR", "getCellValue",           new Object[] { row, strColID, getCellText(row+1, col)});
            s.addInnerEntry("MR", "getCellChangeable",      new Object[] { row, strColID, getCellEnabled(row+1, strColID) });
            s.addInnerEntry("MR", "getCellType",            new Object[] { row, strColID, getCellType(row+1, strColID) });
            s.addInnerEntry("MR", "getCellState",           new Object[] { row, strColID, getCellState(row+1, strColID)});
        }
        return s.getState();
    }

    public GuiCtxMenuI getContextMenu() {
        return mPopup;
    }
        public void ctxMenuRecordModeChanged(final int inCtxMenuRecordMode)
        {
            // The mode is stored even when no popup exists yet, so the value is kept while mPopup
            // is null.
            mCtxMenuRecordMode = inCtxMenuRecordMode;
            if (mPopup != null) {
                mPopup.setContextMenuRecordMode(mCtxMenuRecordMode);
            }
        }
        
        /** Shall we have the title with several lines or one. True if several. */
        private boolean mTitleMultiLine = false;

        /**
         * Get the value of titleMultiLine.
         *
         * @return value of titleMultiLine.
         */
        public boolean isTitleMultiLine() {
                if (isTraceOn())
                        traceOutput("SapGrid[" + mID + "].isTitleMultiLine()");

                // This reads the field without safeRunWait, so a pending setTitleMultiLine task
                // may not have been applied yet.
                return mTitleMultiLine;
        }

        /**
         * Set the value of titleMultiLine.
         *
         * @param v  Value to assign to titleMultiLine.
         */
        public void setTitleMultiLine(final boolean v) {

                safeRunLater(new Runnable() {
                public void run() {
                if (isTraceOn())
                        traceOutput(methodTrace("setTitleMultiLine", v));

                // The XOR is true only when the flag actually changes. Without it, a repeated call
                // would add the same title component to the pane a second time.
                if (mTitleMultiLine ^ v) {
                        mTitleMultiLine = v;

                        if (v) {
                                // The text pane is created on the first switch to multi-line and
                                // reused on later switches.
                                if (mMultiLineTitleLabel == null)
                                    mMultiLineTitleLabel = createMultiLineTitle();
                            mTitlePane.remove(mSingleLineTitleLabel);
                            mTitlePane.add(mMultiLineTitleLabel);
                        }
                        else {
                            mTitlePane.remove(mMultiLineTitleLabel);
                            mTitlePane.add(mSingleLineTitleLabel);
                        }
                        // This must run after mTitleMultiLine is assigned, because updateTitle
                        // picks the component to refresh from that field.
                        updateTitle();
                }
                }
                });

        }

        JTextPane createMultiLineTitle() {

                // Transparent, borderless, read-only and not focusable, so the pane looks and
                // behaves like a label.
                JTextPane result = new JTextPane();
                result.setOpaque(false);
                result.setBorder(null);
                result.setEditable(false);
                result.setFocusable(false);

                return result;
        }


        /** Size level of the title, 1 to 4. */
        private int m_nTitleSize = 3;

        /**
         * Get the integer value of titleSize.
         *
         * @return value of titleSize.
         */
        public int getTitleSize() {
                return m_nTitleSize;
        }
        
        /**
         * Set the integer value of titleSize.
         *
         * @param titleSize  Value to assign to titleSize.
         */
        public void setTitleSize(final int titleSize) {

                safeRunLater(new Runnable() {
                public void run() {
                if (isTraceOn())
                        traceOutput(methodTrace("setTitleSize", titleSize));

                // Any value outside 1 to 4, such as 0 or 5, resets the level to 3 rather than
                // keeping the previous level.
                if (titleSize > 0 && titleSize <= 4)
                        m_nTitleSize = titleSize;
                else
                        m_nTitleSize = 3;

                updateTitle();
                }
                });
        }

        private double getTitleFontSize() {

                Font propFont = FontInfo.getFont("propFont");
                double newSize = propFont.getSize();

            // Sizes outside 1, 3 and 4 keep the base font size. With a 12 pt base, level 1 gives
            // 10.8, level 3 gives 20.4 and level 4 gives 16.2, so level 4 is smaller than level 3.
            switch (m_nTitleSize) {
                case 1:

                    newSize = newSize * 0.9;

                    break;

                case 3:

                    newSize = newSize * 1.7;

                    break;

                case 4:

                    newSize = newSize * 1.35;

                    break;
            }
        
                return newSize;
        }


        private int mToolBarStyle = 0;

        /**
         * Get the value of toolBarStyle.
         *
         * @return value of toolBarStyle.
         */
        public int getToolBarStyle() {
                return mToolBarStyle;
        }

        /**
         * Set the value of toolBarStyle.
         *
         * @param v  Value to assign to toolBarStyle.
         */
        public void setToolBarStyle(final int v) {
                // This only stores the value. It is not run through safeRunLater and does not
                // update the tool bar.
                mToolBarStyle = v;
        }

        /** Returns whether the tool bar is visible. */
        public boolean isToolBarVisible() {

        // The anonymous Runnable can only capture final locals, so the result is passed back
        // through a one-element array. Reading it afterwards relies on safeRunWait having run the
        // task before it returns.
        final boolean[] result = new boolean[1];
        safeRunWait(new Runnable(){
                      public void run(){
                      result[0]= (mToolBar.isVisible());
                      }
        });
        if (isTraceOn())
                traceOutput(methodTrace("isToolBarVisible") + "=" + result[0]);
        return result[0];
        }

        /**
         * Shows or hides the container of the tool bar.
         */
        public void setToolBarVisible(final boolean v) {

        safeRunLater(new Runnable(){
                     public void run() {

                     if (isTraceOn()) {
                        traceOutput(methodTrace("setToolBarVisible", v));
                     }

                     // This hides the tool bar's parent container, not the tool bar itself.
                     // isToolBarVisible reads the tool bar's own flag, which this call does not
                     // change.
                     mToolBar.getParent().setVisible(v);
                    }
        });
        }

        /** Returns whether the tool bar wraps its buttons. */
        public boolean isToolBarWrap() {

            final boolean[] result = new boolean[1];

            safeRunWait(new Runnable() {
                public void run() {

                    result[0] = mToolBar.isToolBarWrap();

                }
            });

            if (isTraceOn()) {
                traceOutput(methodTrace("isToolBarWrap") + "=" + result[0]);
            }

            return result[0];
        }

        /**
         * Passes the wrap setting to the tool bar.
         */
        public void setToolBarWrap(final boolean v) {

            safeRunLater(new Runnable() {
                public void run() {

                    if (isTraceOn()) {
                        traceOutput(methodTrace("setToolBarWrap", v));
                    }

                    mToolBar.setToolBarWrap(v);

                }
            });
        }

        /** Get the text of the title */
        public String getTitle() {
            if (isTraceOn()){
                traceOutput(methodTrace("getTitle") + "=" + mTitle);
            }
            return mTitle;
        }

        /** Set the text of the title; an empty text hides the title pane */
        public void setTitle(final String inText) {

        	safeRunLater(new Runnable(){
                  public void run() {

            // The field is set inside the deferred task. getTitle reads it directly, so it
            // reflects the new text only once this task has run.
            mTitle = inText;

            // A null text throws here, on the thread that runs the task. An empty text hides the
            // pane but still refreshes the title.
            if (inText.length() > 0) {
                    mTitlePane.setVisible(true);
                updateTitle();
            }
            else {
            	mTitlePane.setVisible(false);
                updateTitle();
            }

            if (isTraceOn())
                traceOutput(methodTrace("setTitle", inText));
            }
        	});
        }

        /** Holds value of property titleStyle. */
        private int m_nTitleStyle = 8194;

        /**
         * Get the value of titleStyle.
         *
         * @return value of titleStyle.
         */
        public int getTitleStyle() {
            return m_nTitleStyle;
        }

        /**
         * Set the value of titleStyle.
         *
         * @param titleStyle  Value to assign to titleStyle.
         */
        public void setTitleStyle(final int titleStyle) {

            safeRunLater(new Runnable() {
                public void run() {

                    if (isTraceOn()) {
                        traceOutput("GridToolAndTitleBar.setTitleStyle(" + titleStyle + ")");
                    }

                    m_nTitleStyle = titleStyle;

                    updateTitle();

                }
            });
        }

        void updateTitle() {

            // The title pane holds either the label or the text pane, so only the component
            // currently shown is refreshed.
            if (mTitleMultiLine) {
                    updateMultiLineTitle();
            } else {
                    updateSingleLineTitle();
            }
        }

        /**
         * Refresh the title label with title text, title size, title italic
         * style, title font style (bold, underline) and title alignment.
         */
        void updateSingleLineTitle() {

            // align text
            switch (m_nTitleStyle & 0x7800) { // extract alignment bits

                // Only values that are multiples of 2048 within mask 0x7800 match. The default
                // style 8194 masks to 8192, which is left aligned. Any other masked value, such as
                // 0, leaves the label's previous alignment in place.
                case 2048:
                case 8192:
                case 14336:

                    mSingleLineTitleLabel.setHorizontalAlignment(SwingConstants.LEFT);

                    break;

                case 4096:
                case 10240:
                case 16384:

                    mSingleLineTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);

                    break;

                case 6144:
                case 12288:
                case 18432:

                    mSingleLineTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);

                    break;
            }

            // get general font style
            Font propFont = FontInfo.getFont("propFont");

            Hashtable<TextAttribute, Object> map = new Hashtable<TextAttribute, Object>();

            // underline bit
            if ((m_nTitleStyle & 0x200) > 0) {
                map.put(TextAttribute.UNDERLINE,
                        TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
            }

            // bold bit
            if ((m_nTitleStyle & 0x20) > 0) {
                map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
            }

            // italic bit
            if ((m_nTitleStyle & 0x80) > 0) {
                map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
            }

            // get title size
            map.put(TextAttribute.SIZE, new Double(getTitleFontSize()));

            // Attributes absent from the map keep the base font's values. For example, a style
            // without the bold bit stays at propFont's weight.
            Font derivedFont = propFont.deriveFont(map);

            // update and go
            mSingleLineTitleLabel.setText(mTitle);

            mSingleLineTitleLabel.setForeground(SapGridStyles.getColor(SapGridStyles.crfHeaderText));
            mSingleLineTitleLabel.setFont(derivedFont);
            // Revalidate so the layout accounts for the new text and font size.
            mSingleLineTitleLabel.revalidate();

        }

        /**
         * Refresh the title text pane with title text, title size, title italic
         * style, title font style (bold, underline) and title alignment.
         */
        void updateMultiLineTitle() {

                mMultiLineTitleLabel.setText(mTitle);

                StyledDocument doc = mMultiLineTitleLabel.getStyledDocument();
                SimpleAttributeSet attr = new SimpleAttributeSet();
                StyleConstants.setForeground(attr, SapGridStyles.getColor(SapGridStyles.crfHeaderText));
                // The size is rounded to the nearest whole point, so 20.4 becomes 20 and 10.8
                // becomes 11.
                StyleConstants.setFontSize(attr, (int) (getTitleFontSize() + 0.5));
                StyleConstants.setUnderline(attr, (m_nTitleStyle & 0x200) > 0);
                StyleConstants.setBold(attr, (m_nTitleStyle & 0x20) > 0);
                StyleConstants.setItalic(attr, (m_nTitleStyle & 0x80) > 0);

                // A masked value not listed here leaves the paragraph alignment unset in attr.
                switch (m_nTitleStyle & 0x7800) {
                case 2048:
                case 8192:
                case 14336:
                        StyleConstants.setAlignment(attr, StyleConstants.ALIGN_LEFT);
                        break;
                case 4096:
                case 10240:
                case 16384:
                        StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
                        break;
                case 6144:
                case 12288:
                case 18432:
                        StyleConstants.setAlignment(attr, StyleConstants.ALIGN_RIGHT);
                        break;
                   }

                try {
                    // setText above already replaced the content. The document is cleared and
                    // refilled so that the whole title carries attr.
                    doc.remove(0, doc.getLength());
                    doc.insertString(0, mTitle, attr);
                } catch (BadLocationException ex) {
                    ex.printStackTrace();
                }
            }


        public void setToolBarButtonsTable2(final DPDataI pDPDataI)
        {
            safeRunLater(new Runnable(){
                         public void run(){
                         if (isTraceOn())
                             traceOutput(methodTrace("setToolBarButtonsTable2"));

                         // Existing buttons are cleared before the new button data is applied.
                         mToolBar.deleteAllButtons();
                         mToolBar.setButtonGroupData(pDPDataI);
                     }
            });
        }
    
    public void setToolBarMenu(DPDataI pDPData, int xPos, int yPos) {
        // This is called directly on the caller's thread, unlike the other tool bar calls, which
        // go through safeRunLater or safeRunWait.
        mToolBar.trackContextMenu(pDPData, xPos, yPos);
    }
}
