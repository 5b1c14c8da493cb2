package com.sap.platin.wdp.awt.table;

import com.sap.platin.base.awt.ContextMenuHandlerI;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.TableCompatibilityMode;
import com.sap.platin.wdp.api.Standard.TableDesign;
import com.sap.platin.wdp.awt.WdpTableControl;
import com.sap.platin.wdp.control.Standard.Table;
import com.sap.platin.wdp.control.Standard.TableColumnGroup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 *
 * This class is a replacement for JTable and contains project specific changes.
 *
 * Overwritten methods:
 * - getPreferredSize
 * - getDefaultEditor
 * - getDefaultRenderer
 * - getPreferredScrollableViewportSize
 *
 */
public class WdpInternalTable extends WdpAbstractTable implements ContextMenuHandlerI {
  public static final String __PerforceID = "$Id: //javagui/760_REL/src/java_wdp/com/sap/platin/wdp/awt/table/WdpInternalTable.java#4 $";
  //
  // Class variables
  //
  // The uiClassID is a constant defining the name for the WdpTableUI.
  // It MUST BE the same name as the UIDefaults Properties will be Prefixed with,
  // so if you create a new WdpTableUI you must follow the name convention.
  private static final String uiClassID = "WdpInternalTableUI";

  private DeferredLeadSelectionChange mRegisterLeadSelectionChange = null;
  private EventObject                 mLastEditTrigger = null;
  private int                         mLastActiveRow = -1;
  private int                         mLastActiveCol = -1;
  
  // Columns headers of this table, for WebDynpro
  protected List<WdpColumnGroupHeader> mColumnGroupHeaders = Collections.<WdpColumnGroupHeader>emptyList();
  // The table to display the column filters.
  private WdpFilterTable mFilterTable = null;
  // surrounding component for all column headers (column headers, column group headers, filter components)
  private WdpColumnHeadersContainer mColumnHeaderContainer = null;
  /**
   * Creates a default object and sets table model.
   *
   * @param dm Used table model
   */
  public WdpInternalTable(WdpTableControl tc, RangeTableModel dm, ListSelectionModel sm) {
    super(dm, sm);
    init(tc);
  }

  /**
   * The datamodel for this table must implement the RangeTableModel interface.
   */
  public void setModel(TableModel _dataModel) {
    // A null model is rejected as well, since building the message dereferences it.
    if (!(_dataModel instanceof RangeTableModel)) {
      throw new IllegalArgumentException("Not a RangeTableModel instance: " + _dataModel.getClass());
    }
    super.setModel(_dataModel);
  }

  /**
   * Initialize the table.
   */
  protected void init(WdpTableControl tableControl) {

    // Initialize local table variables
    super.init(tableControl);

    // Initialize the columnmodel by using the datamodel
    createDefaultColumnsFromModel();

    // Make the table non-opaque
    setOpaque(false);
    
    // Built after the column model is filled, because each group header receives the column model.
    setColumGroupHeaders(createDefaultColumnGroupHeaders());
  }

  public WdpColumnHeadersContainer getColumnHeaderContainer() {
    return mColumnHeaderContainer;
  }
  /**
   * The datamodel for this table must implement the RangeTableModel interface.
   * @return the datamodel for this table as RangeTableModel
   */
  public RangeTableModel getModel() {
    // The cast holds because setModel accepts only RangeTableModel instances.
    return (RangeTableModel)super.getModel();
  }

  /**
   * Converts the relative (model) index of the column to an absolute index 
   * (relative (view) index + hidden columns).
   * Allows getting the model column index of the table, considering hidden columns.
   * 
   * @param col relative (model) column index.
   */
  public int convertToAbsoluteModelColumnIndex(int col) {
    RangeTableModel rm = getModel();
    // Without a model the index is returned unchanged.
    if (rm == null) return col;
    return rm.convertToAbsoluteColumnIndex(col);        
  }
  
  /**
   * Converts the absolute (model) index of the column to a relative index. 
   * (absolute (model) index - hidden columns).
   *
   * @param col absolute (model) column index.
   */
  public int convertToRelativeModelColumnIndex(int col) {
    RangeTableModel rm = getModel();
    if (rm == null) return col;
    return rm.convertToRelativeColumnIndex(col);    
  }
  
  /**
   * Prepares the renderer by querying the data model for the
   * value and selection state
   * of the cell at <I>row</I>, <I>column</I>.
   * @param renderer the <code>TableCellRenderer</code> to prepare
   * @param row      the row of the cell to render
   * @param column   the column of the cell to render
   * @return the <code>Component</code> under the event location
   */
  public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
    return super.prepareRenderer(renderer, row, column);
  }

  public Component prepareEditor(TableCellEditor cellEdit, int row, int column) {
    return super.prepareEditor(cellEdit, row, column);
  }
  
  public WdpTableHeader getTableHeader() {
    return (WdpTableHeader)super.getTableHeader();
  }

  /** Returns the default table header object which is
    * a new instance of the <code>WdpTableHeader</code> class.
    */
  protected WdpTableHeader createDefaultTableHeader() {
    return new WdpTableHeader(getColumnModel());
  }

  private WdpColumnHeadersContainer setupColumnHeaderArea() {
    // A new filter table replaces the previous one on every call and shares this table's column
    // model so filters stay aligned with columns.
    final WdpFilterTable filterTable = new WdpFilterTable(this);
    filterTable.setColumnModel(getColumnModel());
    filterTable.setName(this.getName() + "_colHeaderTable");
    setFilterTable(filterTable);
    
    WdpColumnHeadersContainer headerPanel = new WdpColumnHeadersContainer(this);
    Iterator<WdpColumnGroupHeader> headers = mColumnGroupHeaders.iterator();
    int depth = 0;
    while (headers.hasNext()) {
      WdpColumnGroupHeader hdr = headers.next();
      // Names carry the depth index, starting at 0 for the first list in mColumnGroupHeaders.
      hdr.setName(getName() + "_columnGroupHeader_" + String.valueOf(depth++));
      headerPanel.addGroupHeader(hdr);
    }
    WdpTableHeader th = getTableHeader();
    if (th != null) {
      th.setName(this.getName() + "_tableHeader");
    }
    // Group headers are added first, then the column header, then the filter table, which sets
    // their order in the container.
    headerPanel.add(th);
    headerPanel.add(getFilterTable());
    return headerPanel;
  }
  
  private void setFilterTable(WdpFilterTable colHeaderTable) {
    mFilterTable = colHeaderTable;
  }
  public WdpFilterTable getFilterTable() {
    return mFilterTable;
  }
  
  protected void configureEnclosingScrollPane() {
    Container p = getParent();
    if (p instanceof JViewport) {
      Container gp = p.getParent();
      // Each viewport that shows this table builds its own header area; if several match,
      // mColumnHeaderContainer keeps the last one built.
      if (gp instanceof FixedViewScrollPane) {
        FixedViewScrollPane scrollPane = (FixedViewScrollPane)gp;
        JViewport viewport = scrollPane.getViewport();
        if (viewport != null && viewport.getView() == this) {
          mColumnHeaderContainer = setupColumnHeaderArea();
        scrollPane.setColumnHeaderView(mColumnHeaderContainer);
        }
        
        viewport = scrollPane.getLFViewport();
        if (viewport != null && viewport.getView() == this) {
          mColumnHeaderContainer = setupColumnHeaderArea();
        scrollPane.setLFViewHeader(mColumnHeaderContainer);
        }
        viewport = scrollPane.getTFViewport();
        if (viewport != null && viewport.getView() == this) {
          mColumnHeaderContainer = setupColumnHeaderArea();
          scrollPane.setTFViewHeader(mColumnHeaderContainer);
        }
      }
    }
  }

  /**
   * sets up the column headers from column group information from the adapter
   * @return List of column headers
   */
  protected List<WdpColumnGroupHeader> createDefaultColumnGroupHeaders() {
    List<WdpColumnGroupHeader> retVal = new ArrayList<>();
    Table tableAdapter = getTableAdapter();
    if (tableAdapter != null) {
      // One header per depth level, in the order the adapter returns them; without an adapter the
      // list is empty.
      List<List<TableColumnGroup>> columnGroupsByDepth = tableAdapter.getColumnGroupsByDepth();
      Iterator<List<TableColumnGroup>> i = columnGroupsByDepth.iterator();
      while (i.hasNext()) {
        List<TableColumnGroup> groups = i.next();
        WdpColumnGroupHeader h = new WdpColumnGroupHeader(this, groups, getColumnModel());
        retVal.add(h);
      }
    }
    return retVal;
  }

  public void setColumGroupHeaders(List<WdpColumnGroupHeader> columnGroupHeaders) {
    this.mColumnGroupHeaders = columnGroupHeaders;
  }
  
  public String getUIClassID() {
    return uiClassID;
  }

  public TableDesign getDesign() {
    return getTableRoot().getDesign();
  }
  
  public Dimension getPreferredSize() {
    return super.getPreferredSize();
  }

  // Call to get the preferred viewport size
  public Dimension getPreferredScrollableViewportSize() {
    Dimension retVal = getPreferredSize();
    // Only the height is replaced: 10 visible rows of height 18 give 180, the width stays the
    // preferred width.
    retVal.height = getTableRoot().getVisibleRowCount() * getTableRoot().getRowHeight();
    return retVal;
  }

  //
  // WDP: Default editors are created by the table root
  //
  public TableCellEditor getDefaultEditor(Class<?> columnClass) {
    TableCellEditor retVal = null;
    if (columnClass != null) {
      // A null result is stored too, so creation is not retried and the error below is logged on
      // each later call for that class.
      if (!defaultEditorsByColumnClass.containsKey(columnClass)) {
        defaultEditorsByColumnClass.put(columnClass, getTableRoot().createCellEditorInstance(columnClass, false));
      }
      retVal = (TableCellEditor)defaultEditorsByColumnClass.get(columnClass);
    }
    // A null column class also ends here and returns null.
    if (retVal == null) {
      T.raceError("WdpInternalTable.getDefaultEditor(): can't create editor for " +
                  (columnClass != null ? GuiObjectInfo.trimClassName(columnClass.getName()) : "<null>"));
    }
    return retVal;
  }

  //
  // WDP: Default renderers are created by the table root
  //
  public TableCellRenderer getDefaultRenderer(Class<?> columnClass) {
    TableCellRenderer retVal = null;
    if (columnClass != null) {
      if (!defaultRenderersByColumnClass.containsKey(columnClass)) {
        // Renderers come from the same factory as editors, told by the true argument.
        defaultRenderersByColumnClass.put(columnClass, getTableRoot().createCellEditorInstance(columnClass, true));
      }
      retVal = (TableCellRenderer)defaultRenderersByColumnClass.get(columnClass);
      if (retVal == null) {
        T.raceError("WdpInternalTable.getDefaultRenderer(): can't create renderer for "
                    + GuiObjectInfo.trimClassName(columnClass.getName()));
      }
    } else { // columnClass == null
      // Without a column class, fall back to a default renderer.
      retVal = new DefaultTableCellRenderer();
    }
    return retVal;
  }


  // Saves the active cell before the editor is removed.
  public void removeEditor() {
    // Mark navigation as in progress while the editor is removed
    SAPFocusContainerI sapFC = DefaultTableActions.getTableContainer(this);
    // The navigation flag is cleared only if this call set it, so an outer caller that was already
    // navigating keeps its state.
    boolean isProcessing = sapFC.isProcessingNavigation();
    if(!isProcessing) {
      sapFC.setProcessingNavigation(true);
    }
    // Must run before super.removeEditor(), which ends editing and loses the editing row and
    // column.
    saveActiveCell();
    super.removeEditor();
    if(!isProcessing) {
      sapFC.setProcessingNavigation(false);
    }
  }

  private void saveActiveCell() {
    if(isEditing() ) {
      // We are only saving single cell selections
      mLastActiveRow = getEditingRow();
      mLastActiveCol = getEditingColumn();
    }
  }

  public void restoreActiveCell() {
    // Restarts editing of the last active cell later on the event dispatch thread.
    Runnable  r = new Runnable () {
      public void run() {
        // Indices are reset after one restore, so a second call without a new save does nothing.
        if(mLastActiveRow  >= 0 &&
           mLastActiveCol >= 0) {
          // A null trigger also clears mLastEditTrigger, so a restored edit never defers lead
          // selection.
          editCellAt(mLastActiveRow, mLastActiveCol, null);
          mLastActiveRow = -1;
          mLastActiveCol = -1;
        }
      }
    };
    SwingUtilities.invokeLater(r);
  }

  /**
   * Programmatically starts editing the cell at <code>row</code> and
   * <code>column</code>, if those indices are in the valid range, and
   * the cell at those indices is editable.
   * Note that this is a convenience method for
   * <code>editCellAt(int, int, null)</code>.
   *
   * @param   row                 the row to be edited
   * @param   column              the column to be edited
   * @return  false if for any reason the cell cannot be edited,
   *                        or if the indices are invalid
   */
  public boolean editCellAt(int row, int column) {
    boolean retVal = super.editCellAt(row, column);
    // JTable routes this overload through editCellAt(row, column, null), so the trigger is already
    // null here; clearing it again keeps programmatic edits from deferring a later lead selection
    // change.
    mLastEditTrigger = null;
    return retVal;
  }

  /**
   * This method calls <code>requestFocusInWindow()</code> on the editor component after
   * starting to edit the cell.
   * Programmatically starts editing the cell at <code>row</code> and
   * <code>column</code>, if those indices are in the valid range, and
   * the cell at those indices is editable.
   * To prevent the <code>JTable</code> from
   * editing a particular table, column or cell value, return false from
   * the <code>isCellEditable</code> method in the <code>TableModel</code>
   * interface.
   *
   * @param   row                 the row to be edited
   * @param   column              the column to be edited
   * @param   e                   event that triggered the editing; remembered as last edit trigger
   * @return  false if for any reason the cell cannot be edited,
   *                                        or if the indices are invalid
   */
  public boolean editCellAt(int row, int column, EventObject e) {
    boolean retVal = super.editCellAt(row, column, e);
    Component c = getEditorComponent();
    if (c != null) {
      c.requestFocusInWindow();
    }
    // Stored even when editing did not start, so a failed mouse-triggered attempt still defers the
    // next lead selection change.
    mLastEditTrigger = e;
    return retVal;
  }

  /**
   * Cells are never reported as selected.
   *
   * @param row the row being queried
   * @param col the column being queried
   * @return always false
   */
  public boolean isCellSelected(int row, int col) {
    // JTable's rendering never sees a cell as selected, whatever the selection models hold.
    return false;
  }

  /**
   * Called by the constructor methods to create the default
   * <code>TableModel</code>, which is used to initialize the
   * <code>dataModel</code> property.
   *
   * @see #setModel
   */
  public TableModel createDefaultDataModel() {
    return new WdpTableModel();
  }


  // Deferred lead selection change; fires the lead selection action when run.
  private final class DeferredLeadSelectionChange implements Runnable {
    private int     mNewIdx;
    /**
     * Captured when the object is created, which in changeSelection is before the new lead index
     * is set, so this holds the previous lead selection passed to fireLeadSelectionAction.
     */
    private int     mOldIdx = getTableAdapter().getLeadSelection();
    private boolean mSetLeadSelection = false;
    private DeferredLeadSelectionChange( int idx, boolean setLeadSelection ) {
      mNewIdx = idx;
    }
    public void run() {
      if ( mSetLeadSelection ){
        WdpTableRowSelectionModel trsm = (WdpTableRowSelectionModel)getSelectionModel();
        trsm.setWdpLeadSelectionIndex(mNewIdx, false);
      }
      getTableRoot().fireLeadSelectionAction( mNewIdx, mOldIdx);      
      // Clearing the registration and the edit trigger after firing means the next changeSelection
      // starts undeferred unless a new mouse-triggered edit happens.
      mRegisterLeadSelectionChange = null;
      mLastEditTrigger = null;
    }
  }
  
  public void changeSelection( int rowIndex, int columnIndex,
                               boolean toggle, boolean extend ) {
    // Only the row index is used, and JTable's own selection handling is not called, so row
    // selection goes through the WDP lead selection model alone.
    if (suppressLeadSelectionEvent()) {
      return;
    }
    WdpTableRowSelectionModel trsm = (WdpTableRowSelectionModel)getSelectionModel();
    // Register the lead selection change so it can be fired later.
    mRegisterLeadSelectionChange = new DeferredLeadSelectionChange( rowIndex, !deferLeadSelectionChange() );
    // Set the lead selection immediately unless the change is deferred.
    if ( ! deferLeadSelectionChange() ){
      trsm.setWdpLeadSelectionIndex(rowIndex);    
    }
  }
  
  /*
   * The lead selection change is deferred for mouse triggered editing
   * if a feature version is set.
   */
  private boolean deferLeadSelectionChange() {
    int featureVersion = getTableAdapter().getWdpVersion();
    // Only editing started by a mouse event defers the change; keyboard or programmatic edits
    // leave mLastEditTrigger non-mouse or null.
    return featureVersion != 0 && mLastEditTrigger instanceof MouseEvent;
  }
  
  /*
   * Lead selection events are suppressed for editable tables in AUTO
   * compatibility mode with a feature version set.
   */
  private boolean suppressLeadSelectionEvent() {
    boolean retVal = false;
    TableCompatibilityMode mode = getTableAdapter().getWdpCompatibilityMode();
    int featureVersion = getTableAdapter().getWdpVersion();
    boolean tableReadOnly = getTableAdapter().isWdpReadOnly();
    // Suppression needs a positive version, while deferral above accepts any non-zero version.
    if ( featureVersion > 0
         &&  mode == TableCompatibilityMode.AUTO
         && !tableReadOnly) {
      retVal = true;
    }
    return retVal;
  }
  
  public DeferredLeadSelectionChange getRegisteredLeadSelectionChange() {
    return mRegisterLeadSelectionChange;
  }
  
  public AccessibleContext getAccessibleContext() {
    if (accessibleContext == null) {
      accessibleContext = new AccessibleWdpInternalTable("AccUR.Table.DETAILS");
    }
    return accessibleContext;
  }
  
  protected class AccessibleWdpInternalTable extends AccessibleWdpAbstractTable {
    
    protected final Accessible NOCONTEXT_ACCESSIBLE = 
    new Accessible() {
      public AccessibleContext getAccessibleContext() {
        return null;
      }
    };

    public AccessibleWdpInternalTable(String componentKey) {
        super(componentKey);
    }
    
    /**
     * Return an Accessible for the given index into the JTable.
     * Only cells inside the visible area of the table viewport get an
     * Accessible; all others get one without context.
     */
    public Accessible getAccessibleChild(int i) {
        // This implementation uses the JViewport spanning the actual clip area
        // to determine the Accessible in the desired index.
        WdpInternalTable t = WdpInternalTable.this;
        WdpTableControl tc = WdpInternalTable.this.mTableControl;
        JViewport vp = tc != null ? tc.getTableViewport() : null;
        if (vp != null) {
            Dimension ve = vp.getExtentSize();     // Includes possible scroll extents
                                                   //  without considering variable size of table
            Point    ul = vp.getViewPosition();    // start point to create list of accessibles
            // Last pixel inside the visible area; with the view at (0, 40) and an extent of
            // 200x100 this is (199, 139), which with uniform 20-pixel rows gives rows 2 to 6.
            Point    dr = new Point(
                ul.x+ve.width-1, ul.y+ve.height-1); // end point to create list of accessibles
    
            // determine minimal x-/y-coordinates.
            int min_row = t.rowAtPoint(ul);
            int min_col = t.columnAtPoint(ul);
            
            // determine maximum x-/y-coordinates
            int max_row = t.rowAtPoint(dr);
            int max_col = t.columnAtPoint(dr);

            // determine column and row index for index
            int col = getAccessibleColumnAtIndex(i);
            int row = getAccessibleRowAtIndex(i);
            
            // adjust min/max coordinates if the got outside the
            // view, since the table might not span the latter completely.
            if (min_row < 0) {
                min_row = 0;
            }
            if (min_col < 0) {
                min_col = 0;
            }
            
            if (max_row < 0) {
                // rowAtPoint gives -1 past the last row; using the row count keeps every remaining
                // row in range.
                max_row = t.getRowCount();
            }
            if (max_col < 0) {
                max_col = t.getColumnCount();
            }
            
            // test if accessible might be created for given index.
            if (row >= min_row && row <= max_row && col >= min_col && col <= max_col) {
                return super.getAccessibleChild(i);
            }
        }
        return NOCONTEXT_ACCESSIBLE;
    }
    
    public AccessibleRole getAccessibleRole() {
        // The role is reported as unknown rather than the JTable table role.
        return AccessibleRole.UNKNOWN;
    }
  }  
  
  //------------------------------------------------------------------------
  // Methods from ContextMenuHandlerI
  /**
   * Handles a context menu event.
   * @param  x  the mouse cursor x position
   * @param  y  the mouse cursor y position 
   */
  public void handleContextMenu(int x, int  y) {   
      Point p = new Point(x, y);
      // Outside any cell these are -1 and no editing starts; the context menu goes only to an
      // editor that handles it.
      int row = rowAtPoint(p);
      int col = columnAtPoint(p);
      editCellAt(row, col);
      TableCellEditor e = getCellEditor();
      if (e != null && e instanceof ContextMenuHandlerI) {
        ((ContextMenuHandlerI)e).handleContextMenu(x, y);
      }
  }
}
