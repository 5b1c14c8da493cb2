package com.sap.platin.wdp.awt.table;

import com.sap.platin.base.awt.swing.BasicJTextField;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.wdp.awt.WdpTableControl;
import com.sap.platin.wdp.awt.swing.WdpJTextField;
import com.sap.platin.wdp.control.Standard.Table;
import com.sap.platin.wdp.control.Standard.TableColumn;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.EventObject;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.text.Document;

/**
 * WdpFilterTable This is special JTable implementation which
 * represents a single table row within the column header, containing
 * a TextField for each visible column for values for which the table
 * rows should be filtered.
 * 
 *-------------------------------------------------------------------------------
 */
public class WdpFilterTable extends JTable
{

  public static final String __PerforceID =
           "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/awt/table/WdpFilterTable.java#2 $";

  /** The action of filter cells */
  private FilterActionHandler mFilterAction = null; // button action handler for filter cells

  /** The flag indicates if the header is installed in the column header */
  private boolean headerInstalled = false; // property to define if header is install as rowHeader
  
  /** The reference to the associated internal table*/
  private WdpInternalTable mAssociatedTable;
  
  /** The ID for the UI class */
  private static final String uiClassID = "WdpFilterTableUI";
  

  /**
   * Creates a WdpFilterTable for the specified internal table.
   * @param table
   */
  public WdpFilterTable(WdpInternalTable table) 
  {
    mAssociatedTable = table;
    

    /* 
     * Set model of the filter table, using a ColumnModel that only weaves
     * out the columns that are currently displayed in the table.
     */
    TableModel model = new ColumnHeaderModel(table.getModel());
    // The model reports one row and one column per visible column of the associated table's range
    // model.
    setModel(model);

    // take over the enabled state of the table adapter
    boolean enabled = mAssociatedTable.getTableRoot().getTableAdapter().isWdpEnabled();
    mAssociatedTable.setEnabled(enabled);
    setEnabled(enabled);
  }



  /**
   * Set the UI to the filter table.
   */
  public void updateUI() 
  {
    FilterHeaderRenderer editor = new FilterHeaderRenderer();
    
    // set listener to the editor
    mFilterAction = new FilterActionHandler();
    editor.addActionListener(mFilterAction);
    
    // The renderer and editor are separate instances, so painting other cells does not overwrite
    // the text being edited. Both are keyed by FilterHeaderRenderer.class, which ColumnHeaderModel
    // reports for every column.
    setDefaultRenderer(FilterHeaderRenderer.class,new FilterHeaderRenderer());
    setDefaultEditor(FilterHeaderRenderer.class,editor);
    // Each call replaces the renderer, editor and action handler with new instances.
    super.updateUI();
  }
  
  
  /**
   * Special update UI method, to be called only when ui changes have to be performed
   * once, since the font has been changed in the wdpTable.
   * @param evt the PropertyChangeEvent.
   */
  public void updateFont(PropertyChangeEvent evt) 
  {
      // propagate the changed font
      int height = mAssociatedTable.getRowHeight();
      // The filter row takes the associated table's row height, so the filter row follows the
      // table when its font changes.
      setRowHeight(height);

      Object obj = null;
      JComponent comp = null;
      Enumeration en = defaultEditorsByColumnClass.keys(); // List the columnClasses
      // The loop bound is the map size, so nextElement is called exactly once per key.
      for (int i = 0; i < defaultEditorsByColumnClass.size(); i++) {
          obj = en.nextElement(); // this is the columnClasses
          obj = getDefaultEditor((Class)obj); // the editor of this columnClass
          if(obj instanceof WdpTableCellDecorator)
          {
            WdpTableCellDecorator editor = 
                          (WdpTableCellDecorator)obj;
            comp = editor.getDelegate();
          } else if (obj instanceof JComponent) { // except the editors   
            comp = (JComponent)obj;
          }
          if (comp != null) { // do not 'traverse' various class objects    
              // The changed property is passed to each component under the same name and with the
              // same new value.
              comp.putClientProperty(evt.getPropertyName(), evt.getNewValue());
          }
      }
  }
  
  
  
  
  /**
   * Do layout: intentionally does nothing.
   */
  public void doLayout() {
  }
  
  
  /**
   * @return this methods returns the WdpTableControl for this table
   */
  public WdpTableControl getTableRoot() 
  {
    return mAssociatedTable.getTableRoot();
  }
  
  
  /**
   * @return this methods returns the identifier of the UI class
   */
  public String getUIClassID() 
  {
    return uiClassID;
  }


  /**
   * Method redefinition for the proper behavior only for installed headers.
   * Compared with super class the test if component is installed or not has been added.
   */
  protected void configureEnclosingScrollPane() 
  {
    // JTable calls this from addNotify to put itself into an enclosing scroll pane's column
    // header. The guard stops that unless the filter table is flagged as installed.
    if (headerInstalled) {
      super.configureEnclosingScrollPane();
    }
  }

  /**
   * Method redefinition for the proper behavior only for installed headers.
   * Compared with super class the test if component is installed or not has been added.
   */
  protected void unconfigureEnclosingScrollPane() { 
    if (headerInstalled) {
      super.unconfigureEnclosingScrollPane();
    }
  }

  /**
   * @return true if installed as rowheader (installed == true)
   */
  public final boolean isHeaderAutoInstalled() 
  {
    return headerInstalled;
  }
  
  /**
   *  True if header needs to be installed as rowheader
   */
  public void setHeaderAutoInstalled(boolean value) 
  {
    if (value == headerInstalled) {
      return;
    }
    // Unconfigure runs under the old flag and configure under the new one. Going from false to
    // true runs only the configure step, and going from true to false runs only the unconfigure
    // step.
    unconfigureEnclosingScrollPane();
    headerInstalled = value;
    configureEnclosingScrollPane();
  }
  
  /**
   *  If the table control should keep the preferred with
   */
  public boolean getScrollableTracksViewportWidth() 
  {
    // Requires a parent. The table stretches to fill a wider parent but keeps its preferred width
    // in a narrower one, so the parent can scroll horizontally.
    return (getParent().getWidth() > getPreferredSize().width);
  }
  
  
  /**
   * Invoked when a column's margin has changed.
   * redefined in order to handle the horizontal scrollbar of the control
   */
  public void columnMarginChanged(ChangeEvent e) 
  {
    // Unlike JTable's version, this does not stop or cancel a running filter edit when a column is
    // resized.
    resizeAndRepaint();
  }

  /**
   * Returns the <code>AccessibleContext</code> associated with this 
   * JTable. 
   * For WdpFilterTables the AccessibleContext takes the form of an
   * AccessibleWdpTableFilter.
   * A new AccessibleWdpTableFilter instance is created if necessary.
   *
   * @return an AccessibleWdpTableFilter that serves as the
   *         AccessibleContext of this WdpFilterTable
   */
  public AccessibleContext getAccessibleContext() {
    // Created once and then reused for the lifetime of the table.
    if (accessibleContext == null) {
      accessibleContext = new AccessibleWdpTableFilter();
    }
    return accessibleContext;
  }


  
  //-------------------------  INNER CLASSES  -------------------------//


  /**
   * ColumnHeaderModel is a wrapping model that maps the currently visible
   * column range onto the columns of the master model.
   */
  public class ColumnHeaderModel extends AbstractTableModel implements TableModel {
    
    TableModel mTableModel = null;
    int mFirstIndex = -1;
    int mLastIndex = -1;
    public ColumnHeaderModel(RangeTableModel model) {
      // Set the corresponding column model 
      mTableModel = model.getMasterModel();
      // The indices are copied once here, so later changes to the range model's bounds are not
      // seen by this model.
      mFirstIndex = model.getFirstIndex();
      mLastIndex = model.getLastIndex();
    }
    
    /**
     * return first index
     */
    public int getFirstIndex() {
      return mFirstIndex;
    }

    /**
     * return last index
     */
    public int getLastIndex() {
      return mLastIndex;
    }

    /**
     * return universalTableModel object
     */
    public TableModel getMasterModel() {
      return mTableModel;
    }


    /**
     * returns the true index of the column in the model
     * using the index of the current visible range
     */
    public int convertColumnIndex(int index) {
      int retVal = -1;
      // The range is half-open, with the last index exclusive. With first 3 and last 7, view
      // indices 0 to 3 map to 3 to 6, and index 4 gives -1.
      if (index >= 0 && index < (mLastIndex - mFirstIndex)) {
        retVal = mFirstIndex + index;
      }
      return retVal;
    }
    
    /**
     * only one row (the filter row)
     */
    public int getRowCount() {
      // rowCount could be changed depending on the setting of filter property on table UI
      boolean showFilter = getTableRoot().isFilterLineVisible();
      // Zero rows hides the filter line without removing the filter table.
      return (showFilter == true) ? 1 : 0;
    }
    
    /**
     * Returns the number of columns in the model. A
     * <code>JTable</code> uses this method to determine how many columns it
     * should create and display by default. 
     */
    public int getColumnCount() {
      // With first 3 and last 7 this gives 4 columns. If either index is negative, the master
      // model's full column count is used.
      return (mLastIndex >= 0 && mFirstIndex >= 0)
              ? mLastIndex - mFirstIndex
              : mTableModel.getColumnCount();
    }

    /**
      * Returns a column name.
      * @param columnIndex column index
      * @return column name
      */
    public String getColumnName(int columnIndex) {
      return mTableModel.getColumnName(convertColumnIndex(columnIndex));
    }

    /**
      * Determines the class for a column.
      * @param columnIndex column index
      * @return class
      */
    public Class<?> getColumnClass(int columnIndex) {
      // Every column reports the same class, so the renderer and editor installed in updateUI
      // serve all cells.
      return FilterHeaderRenderer.class;
    }
      
    /**
      * All cells can be used as filter fields.
      */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
      // Whether the user can actually type in a cell is decided per column in setupElement,
      // through the text field's editable state.
      return true;
    }
      
    /**
      * This method returns the value of the model at the given column.
      * @param rowIndex row index
      * @param columnIndex column index
      * @return the filter column content
      */
    public Object getValueAt(int rowIndex, int columnIndex) {
      // An empty string is returned when there is no table adapter or the column maps outside the
      // adapter's columns.
      String retVal = "";
      Table table = getTableRoot().getTableAdapter();
      if (table != null) {
        int col = convertColumnIndex(columnIndex);
        com.sap.platin.wdp.control.Standard.TableColumn[] tcs = 
          table.getWdpColumns();
        if (tcs != null && col >= 0 && col < tcs.length) {
          retVal = tcs[col].getWdpFilterValue();
        }
      }
      return retVal;
    }
      
    /**
    * Forwards the new filter value to the corresponding table column.
    * @param aValue new value 
    * @param rowIndex row index
    * @param columnIndex column index
    */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
      // forward the filter change 
      int col = convertColumnIndex(columnIndex);
      com.sap.platin.wdp.control.Standard.TableColumn[] tcs = 
        getTableRoot().getTableAdapter().getWdpColumns();
      if(tcs != null && col >= 0 && col < tcs.length) {
        // aValue must be non-null, because it is stored as its string form. Columns outside the
        // adapter's range are ignored.
        tcs[col].setWdpFilterValue(aValue.toString());
      }
    }
  }
  
  /**
   * The FilterHeaderRenderer 
   * is the rendering and editing behavior of this cell. 
   *
   *-------------------------------------------------------------------------------
   */
  public class FilterHeaderRenderer extends WdpJTextField
              implements TableCellRenderer, TableCellEditor
  {
    

    /** changeEvent */
    protected ChangeEvent changeEvent = null;

    
    /**
     * Creates a filter header rederer.
     */
    public FilterHeaderRenderer()
    {
      super();
    }
    
    
    /**
     * Create FilterHeaderRenderer
     * @param doc the model to be used
     * @param text the string to be displayed
     * @param cols the cols to be displayed
     */
    public FilterHeaderRenderer(Document doc, String text, int cols)
    {
      super(doc, text, cols);
    }
    

    /**
     * Create FilterHeaderRenderer
     * @param text the string to be displayed
     * @param columns the cols to be displayed
     */
    public FilterHeaderRenderer(String text, int columns)
    {
      super(text, columns);
    }
    
    /**
     * Create FilterHeaderRenderer
     * @param columns the cols to be displayed
     */
    public FilterHeaderRenderer(int columns)
    {
      super(columns);
    }
    
    
    /**
     * Create FilterHeaderRenderer
     * @param text the string to be displayed
     */
    public FilterHeaderRenderer(String text)
    {
      super(text);
    }
  
    
    /**
     * @see javax.swing.JComponent#getMinimumSize()
     */
    public Dimension getMinimumSize() 
    {
      Dimension retVal = super.getMinimumSize();
      // allow the filter field to be shrunk to any column width
      retVal.width = 0;  
      return retVal; 
    }
    
    
    /**
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {        
      return setupElement(table, value, isSelected, hasFocus, row, column);
    }
 
    /**
     * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(JTable, Object, boolean, int, int)
     */
    public Component getTableCellEditorComponent(JTable table, Object value,
                            boolean isSelected, int row, int column) {
      // The editor always renders as focused.
      return setupElement(table, value, isSelected, true, row, column);
    }
    
    /**
     * Are we ready for tab traversal? Focus traversal keys are disabled for a
     * non-editable field that does not own the focus, unless accessibility
     * mode is active.
     * 
     * @see Component#getFocusTraversalKeysEnabled()
     */
    public boolean getFocusTraversalKeysEnabled()
    {
        if (isEditable() || isFocusOwner()) {
            return super.getFocusTraversalKeysEnabled();
        } else {
                // in accessibility mode the component stays in the tab list
            if (GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus()) {
                return super.getFocusTraversalKeysEnabled();
            }
            return false;
        }

    }



    /**
     * Setup the Filter JTextField: editable state, name and text.
     * 
     * @param table table
     * @param value value
     * @param isSelected selected
     * @param hasFocus focus
     * @param row the row
     * @param columnIndex the column index
     * @return text field with the correct filter value
     */
    private Component setupElement(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int columnIndex) {
      
      WdpFilterTable filterTable = (WdpFilterTable)table;
      // This requires a WdpFilterTable whose column model holds WdpTableColumn instances, or the
      // casts fail.
      WdpTableColumn column = (WdpTableColumn)table.getColumnModel().getColumn(columnIndex);
      TableColumn columnData = column.getColumnData();
      boolean editable = false;
      if (columnData != null) {
        // A column is editable only when its filterValue property is bound. A column without
        // column data is read-only.
        editable = columnData.isPropertyBound("filterValue");
      }

      setEditable(editable);
          
      // Context - specific values
          
      // translate view column index to physical column index
      int pColumnIndex = WdpFilterTable.this.getTableRoot().v2pColumn(filterTable.getAssociatedTable(), columnIndex);
      // The editor name uses the physical column index. For a table named "T1" and physical column
      // 4 the name is "T1_filterEditor_c4".
      putClientProperty("Context", "TABLE");
      
      // Set the name of the editor
      setName(WdpFilterTable.this.getName()+"_filterEditor"+ "_c" + pColumnIndex);
      
      // The value must be a String or null, and null leaves the field empty.
      String text = (String)value;
      setText(text);
      
      // The same component is returned for every cell and is reconfigured on each call.
      return this;
    }
    
    /**
     * @return the current text of the editor.
     */
    public Object getCellEditorValue() {
      return getText();
    }

    /**
     * Get whether the cell is editable
     * @return true, allways editable here
     */
    public boolean isCellEditable(EventObject anEvent) {
      return true; // allways editable
    }

    /**
     * @see javax.swing.CellEditor#shouldSelectCell(EventObject)
     */
    public boolean shouldSelectCell(EventObject anEvent) {
      return false; // we do not want to select the cell while editing
    }

    /**
     * @see javax.swing.CellEditor#stopCellEditing()
     */
    public boolean stopCellEditing() {
      // Stopping always succeeds, since the text is not validated.
      fireChangeEvent(true);
      return true;
    }

    /**
     * @see javax.swing.CellEditor#cancelCellEditing()
     */
    public void cancelCellEditing() {
      fireChangeEvent(false);
    }

    /**
     * This method is called on stopCellEditing/cancelCellEditing
     *
     * @param reason true - stopCellEditing. false - cancelCellEditing.
     */
    protected void fireChangeEvent(boolean reason)
    {
      Object[] listeners = listenerList.getListenerList();
      // The listener array holds class and listener pairs. Walking it backwards in steps of two
      // notifies the most recently added listener first.
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CellEditorListener.class) {
        changeEvent = new ChangeEvent(this);
        if (reason) { // stopCellEditing
          ((CellEditorListener)listeners[i + 1]).editingStopped(changeEvent);
        } else { // cancelCellEditing
          ((CellEditorListener)listeners[i + 1]).editingCanceled(changeEvent);
        }
      }
      }
    }

    /**
     * @see javax.swing.CellEditor#addCellEditorListener(CellEditorListener)
     */
    public void addCellEditorListener(CellEditorListener l) {
      listenerList.add(CellEditorListener.class, l);
    }

    /**
     * @see javax.swing.CellEditor#removeCellEditorListener(CellEditorListener)
     */
    public void removeCellEditorListener(CellEditorListener l) {
      listenerList.remove(CellEditorListener.class, l);
    }
    
    //-------------------------------- Accessibility ---------------------------------
    /**
     * Get component key
     */
    protected String getComponentKey()
    {
      // This is the key under which the accessibility dispatcher looks up the texts for filter
      // cells.
      return "AccUR.Table.FILTER.CELL";
    }
    
    /**
     * Returns the <code>AccessibleContext</code> associated with this 
     * FilterHeaderRenderer. 
     * For FilterHeaderRenderers the AccessibleContext takes the form of an
     * AccessibleWdpColumnFilter.
     * A new AccessibleWdpColumnFilter instance is created if necessary.
     *
     * @return a AccessibleWdpColumnFilter that serves as the
     *         AccessibleContext of this FilterHeaderRenderer
     */
    public AccessibleContext getAccessibleContext() {
      if (accessibleContext == null) {
        accessibleContext = new AccessibleWdpColumnFilter();
      }
      return accessibleContext;
    }

    
    /**
     * Inner class AccessibleWdpColumnFilter implements accessibility support for the
     * FilterHeaderRenderer class.
     */
    protected class AccessibleWdpColumnFilter extends BasicJTextField.AccessibleBasicJTextField
    {
      /** Default constructor.  */
      protected AccessibleWdpColumnFilter() 
      {
        super(FilterHeaderRenderer.this);
      }
    
      /**
       * Get accessible name
       * 
       * @see javax.accessibility.AccessibleContext#getAccessibleName()
       */
      public String getAccessibleName()
      {
        AccBasicAbstractContextDispatcherFactory acd = FilterHeaderRenderer.this.getContextDispatcher();
        String ret = null;
        WdpFilterTable table = WdpFilterTable.this;
        if(mAssociatedTable != null)
        {
          WdpTableHeader tableHeader = mAssociatedTable.getTableHeader();
          // the header value of the edited column is passed as parameter
          Object[] defParam = new Object[1];
          // This is -1 when no cell is being edited, and then "-1" is passed as the parameter.
          int col =  table.getEditingColumn();
          if(col >=0 && tableHeader != null)
          {
            defParam[0] = tableHeader.getHeaderValue(col);
          }
          else
          {
            defParam[0] = String.valueOf(col);
          }
          ret = acd.getExtendedAccName(FilterHeaderRenderer.this.getComponentKey(), WdpFilterTable.this, 
              super.getAccessibleNameImpl(), defParam, null);
        }
        // This is null when there is no associated table.
        return ret;
      }
    }
  }
  
  
  /**
   * Stops a running cell edit and fires the filter action of the table.
   *
   *-------------------------------------------------------------------------------
   */
  public class FilterActionHandler implements ActionListener 
  {
    /**
     * Called by the cells action.
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
    
      // to prevent a cell editor from hanging around at this point,
      // stop editing if the table is in cell editing mode
      if (isEditing()) {  
        // Stopping the edit first lets JTable write the typed text through setValueAt, so the
        // filter action sees the new value.
        TableCellEditor ed = getCellEditor();
        if (ed != null) {
          ed.stopCellEditing();
        }
      }
      getTableRoot().fireFilterAction();
    }
  }
  
  /**
   * Accessibility support for the WdpFilterTable.
   *-------------------------------------------------------------------------------
   */
  protected class AccessibleWdpTableFilter extends AccessibleJTable {
    
    /**
     * @see javax.swing.JTable.AccessibleJTable
     */
    protected AccessibleWdpTableFilter() 
    {
      super();
    }
  }

  /**
   * Returns the associated internal table
   * 
   * @return wdp table
   */
  public WdpInternalTable getAssociatedTable()
  {
    return mAssociatedTable;
  }
  

}
