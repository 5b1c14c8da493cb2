package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.event.GuiLocalKeyEvent;
import com.sap.platin.r3.control.GuiFrameWindow;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.plaf.basic.BasicSAPTableUI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.EventObject;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class SAPTable extends JTable
    implements SAPFocusContainerI, SAPResetI {

  // table host control, needed to access model etc.
  protected GuiTableControl hostTable = null;

  // true if a fixed table
  protected boolean mFixedTable = false;
  /**
   * If true, then we are currently processing a navigation
   * event that should be handled by the GuiTableControl's navigation-like
   * methods.
   */
  private boolean mProcessNavigation = false;

  private boolean mEditorShutdown = true;

  private boolean removeEditorPending = false;

  private boolean mColumnResizePending = false;

  /**
   * Creates a table for the given table model and column model.
   *
   * @param tableModel the model for this table
   * @param _columnModel the column model for this table
   */
  public SAPTable(TableModel tableModel, TableColumnModel _columnModel) {
    // The JTable constructor already calls updateUI and sizeColumnsToFit, before hostTable and the
    // column model are set; those methods check for null for that reason.
    super(tableModel, _columnModel);

    if (T.race("GTBL"))   T.race("GTBL","new SAPTable()");

    // keep hostTable as direct reference to get rid of
    // casts when using it later on
    hostTable = (GuiTableControl)tableModel;
  }

  /**
   * Release resources
   */
  public void reset() {
    // After reset hostTable is null. Methods that use it without a check, such as editCellAt,
    // prepareRenderer and the navigation methods, must not be called afterwards.
    setVisible(false);
    setBounds(0,0,0,0);
    // Free handle on hostTable
    hostTable = null;
  }

  public void reset(GuiComponent component) {
    component.detachListeners(this);
	reset();
  }
  
  public boolean isManagingFocus() {
	  return true;
  }

  /**
   * If <code>autoCreateColumnsFromModel</code> is true, this method
   * is called to reset the columns in the column model.
   */
  public void createDefaultColumnsFromModel() {
    //
    // Columns are created from the initial permutation array of the column model.
    //
    GuiTableControl.SAPColumnModel cm = (GuiTableControl.SAPColumnModel)getColumnModel();
    // Visible column i shows model column permutationArray[i], for i from the first to the last
    // model column.
    int[] permutationArray = cm.getInitialPermutationArray();
    // Remove any current columns
    cm.removeColumnModelListener(this);
    while (cm.getColumnCount() > 0) {
      cm.removeColumn(cm.getColumn(0));
    }

    // Create new columns from the data model info
    for (int i = cm.getFirstModelColumn(); i <= cm.getLastModelColumn(); i++) {
      // use permutation array
      TableColumn newColumn = new TableColumn(permutationArray[i]);
      // addColumn puts the column into the current column model, which is the SAPColumnModel
      // cleared above.
      addColumn(newColumn);
    }
    cm.addColumnModelListener(this);
  }

  /**
   * The SAPTable has focus capabilities.
   */
  public boolean isFocusable() {
    return true;
  }

  /**
   *  Notification from the <code>UIManager</code> that the <code>LookAndFeel</code>
   *  has changed.
   *  Updates the UI of cell editors and renderers and replaces the current
   *  UI object with the latest version from the UIManager.
   *
   * @see UIManager#addPropertyChangeListener
   * @see JComponent#updateUI
   */
  public void updateUI() {
    // Cell editors and cell renderers may have a UI delegate
    TableColumnModel cm = getColumnModel();
    // Renderers and editors are updated before the table's own UI is replaced.
    for (int column = 0; column < cm.getColumnCount(); column++) {
      TableColumn aColumn = cm.getColumn(column);
      updateSubComponentUI(aColumn.getCellRenderer());
      updateSubComponentUI(aColumn.getCellEditor());
    }

    Enumeration defaultRenderers = defaultRenderersByColumnClass.elements();
    while (defaultRenderers.hasMoreElements()) {
      updateSubComponentUI(defaultRenderers.nextElement());
    }
    Enumeration defaultEditors = defaultEditorsByColumnClass.elements();
    while (defaultEditors.hasMoreElements()) {
      updateSubComponentUI(defaultEditors.nextElement());
    }
    // This is null while the JTable constructor runs.
    if (hostTable != null) {
      hostTable.updateHeaderRenderer();
    }
    // Use the UI registered for our class ID (see getUIClassID()),
    // otherwise fall back to the basic SAP table UI.
    if (UIManager.getString(getUIClassID()) != null) {
      setUI(UIManager.getUI(this));
    } else {
      setUI(new BasicSAPTableUI());
    }
  }

  private void updateSubComponentUI(Object componentShell) {
    if (componentShell == null)
      return;
    java.awt.Component component = null;

    if (componentShell instanceof java.awt.Component) {
      component = (java.awt.Component)componentShell;
    }
    // For a DefaultCellEditor its component is updated, not the editor object itself.
    if (componentShell instanceof DefaultCellEditor) {
      component = ((DefaultCellEditor)componentShell).getComponent();
    }
    if (component != null && component instanceof javax.swing.JComponent) {
      ( (javax.swing.JComponent) component).updateUI();
    }
  }

  /**
   *  Returns the string <code>SAPTableUI</code>, which specifies the class ID
   *  for the <code>SAPTableUI</code>.
   *
   * @return the string "SAPTableUI"
   * @see JComponent#getUIClassID
   * @see UIDefaults#getUI
   */
  public String getUIClassID() {
      return uiClassID;
  }
  private static final String uiClassID = "SAPTableUI";


/**
 * Set if table is fixed or scrollable.
 * @param fixed if true then the table is fixed
 */
  public void setFixedTable(boolean fixed) {
    mFixedTable = fixed;
  }

  /**
   * Check if table is fixed or scrollable.
   * @return true if table is fixed
   */
  public boolean isFixedTable() {
    return mFixedTable;
  }

  public void resizeAndRepaint() {
    super.resizeAndRepaint();
  }

/**
  * Override to set a SAP specific table header.
  *
  * @return JTableHeader  the default table header.
  */
 public JTableHeader createDefaultTableHeader() {
   return new SAPTableHeader(columnModel);
 }

 //
 //
 // If a cell editor is active, it needs to be adjusted immediately.
 // If editing was stopped, the wrong cell would get the entered value
 //
 public void columnMarginChanged(ChangeEvent e) {
   // The active cell is read before super.columnMarginChanged, because the JTable implementation
   // stops or cancels a running edit and the cell would be lost afterwards.
   int row = getHostTable().getActiveRow();
   int col = getHostTable().getActiveCol();
   boolean isEditing = isEditing();
   super.columnMarginChanged(e);
   if (isEditing) {
     // While this flag is set, editCellAt skips scrolling to the re-created editor, so a column
     // resize does not move the viewport.
     mColumnResizePending = true;
     // Editing is restarted through the host control so the value typed so far goes into the same
     // cell at its new bounds.
     getHostTable().editCellAt(row, col);
     mColumnResizePending = false;
   }
 }

/**
 * Notify data-model that data in table control has changed. Issued by
 * editors (cell renderers).
 */
public void setValueAt(Object aValue, int row, int column) {
  // Does nothing after reset. The row index is passed on as it is; only the column is mapped from
  // view to model.
  if (hostTable != null) {
    // get real model column
    int modelColumn = hostTable.v2mColumn(this, column);
    // Model will issue change event, and value will get updated
    // automatically through listeners
    getModel().setValueAt(aValue, row, modelColumn);
  }
}

/**
 * Shut down current editor (if there is one).
 * First, commit data currently held in cell editor
 */
private void shutDownEditor() {
  if (isEditing()) {
    TableCellEditor editor = getCellEditor();
    int row = getEditingRow();
    int col = getEditingColumn();
    // Editor found AND table control found?
    if (editor != null && hostTable != null && !mEditorShutdown) {
      Object o = editor.getCellEditorValue();
      // setValueAt takes a view column and maps it to the model column before writing.
      setValueAt(o, row, col);
      // Tell component that editor has terminated
      GuiEditableComponentI gc = hostTable.getValueAt(row, hostTable.v2mColumn(this, col));
      if (gc != null) {
        gc.editorStopped((Component)o);
      }
      mEditorShutdown = true;
    }
  }
}

/**
* Remove the current editor.
*/
public void removeEditor() {
  if(isEditing()) {
    shutDownEditor();

    // JTable.removeEditor asks the table for focus when the editor held it; requestFocusInWindow
    // refuses while this flag is set, so focus is not pulled back onto the table.
    removeEditorPending = true;

    super.removeEditor();

    removeEditorPending = false;
  }
}

public void columnMoved(TableColumnModelEvent e) {
  // Repaint the table so the moved columns are redrawn
  repaint();
}

/**
 * Overwritten to add some log messages.
 */
public void requestFocus() {
  if (T.race("TFOCUS")) T.race("TFOCUS", getClass().getName() +
                               ".requestFocus(): focus requested.");
  super.requestFocus();
}

/**
 * Overwritten to add some log messages.
 */
public boolean requestFocusInWindow() {
  if (T.race("TFOCUS")) {
    T.race("TFOCUS", getClass().getName() + ".requestFocusInWindow(): focus requested.");
  }
  // This is only true while removeEditor is running super.removeEditor.
  if(removeEditorPending) {
    // Refuse the focus while the editor is being removed
    if (T.race("TFOCUS")) {
      T.race("TFOCUS", getClass().getName() + ".requestFocusInWindow(): refuse focus request due to pending editor remove.");
    }
    return false;
  }
  return super.requestFocusInWindow();
}


  /**
   * @return the table control hosting this table
   */
  public GuiTableControl getHostTable() {
    return hostTable;
  }

/**
 * Ignored; row selection is disabled on table level
 * @param flag state of the row selection
 */
public void setRowSelectionAllowed(boolean flag) {
}

/**
 * Determine if entire rows can be selected.
 * Always return false; the SAP interface provides no row selection
 * @return flag if rows can be selected
 */
public boolean getRowSelectionAllowed() {
  return false;
}

/**
 * Ignored; column selection is disabled on table level
 * @param flag state of the column selection
 */
public void setColumnSelectionAllowed(boolean flag) {
}

/**
 * Determine if entire columns can be selected.
 * Always return false; the SAP interface provides no column selection
 * @return flag if columns can be selected
 */
public boolean getColumnSelectionAllowed() {
  return false;
}

/**
 * Predicate to check if cell is selected.
 * Ask own column selection model with REAL index of column!!!
 * @param row real row
 * @param column real column
 * @return if cell is currently selected
 */
public boolean isCellSelected(int row, int column) {
  if (hostTable == null)
      return false;
  // The column selection model is queried with the model index. A cell counts as selected if its
  // row or its column is selected.
  int col = hostTable.v2mColumn(this, column);
  boolean colsel = getColumnModel().getSelectionModel().isSelectedIndex(col);
  boolean rowsel = getSelectionModel().isSelectedIndex(row);
  return rowsel || colsel;
}


 /**
   * Returns a suitable renderer for the specified class.
   * Classes derived off GuiEditableComponentI have a method
   * to access the renderer, all other classes get a
   * DefaultTableCellRenderer.
   *
   * @param elementClass the class for which to get the suitable
   * renderer
   *
   * @return the newly created cell renderer
   */
  protected TableCellRenderer createCellRendererForClass(Class elementClass) {
     TableCellRenderer renderer = null;
    try {
      // The element class needs a public no-arg constructor. Only access and instantiation
      // failures are caught, and on failure null is returned and logged.
      Object o = elementClass.newInstance();
      if  (o instanceof GuiEditableComponentI) {
        GuiEditableComponentI element = (GuiEditableComponentI) elementClass.newInstance();
        Class rendererClass = element.getRendererClass(1);
        renderer = (TableCellRenderer) rendererClass.newInstance();
      } else {
        renderer = new DefaultTableCellRenderer();
      }
    }
    catch (IllegalAccessException ex) {
      T.raceError("SAPTable.createCellRendererForClass: can't access renderer");
    }
    catch (InstantiationException ex) {
      T.raceError( "SAPTable.createCellRendererForClass: can't instantiate renderer");
    }
    return renderer;
  }

  /**
   * Returns a default editor to be used when no editor has been set in
   * a TableColumn. The editor class is taken from the
   * GuiEditableComponentI instance of the given class.
   */
  protected  TableCellEditor createCellEditorForClass(Class elementClass) {
     TableCellEditor editor = null;
    try {
      // Classes that do not implement GuiEditableComponentI fail here with ClassCastException,
      // which is not caught.
      GuiEditableComponentI element = (GuiEditableComponentI) elementClass.newInstance();
      Class rendererClass = element.getEditorClass(2);
      editor = (TableCellEditor) rendererClass.newInstance();
    }
    catch (IllegalAccessException ex) {
       T.raceError("SAPTable.createCellEditorForClass: can't access editor");
    }
    catch (InstantiationException ex) {
       T.raceError( "SAPTable.createCellEditorForClass: can't instantiate editor");
    }
    return editor;
  }
  /**
   * Return editor for column class specified. Accesses GuiEditableComponentI interface
   * of object representing the cell contents.
   * @param columnClass the column class
   * @return the table cell editor for this class
   */
 public TableCellEditor getDefaultEditor(Class columnClass) {
   TableCellEditor editor = null;

   if (columnClass == null) {
     return null;
   } else {
      editor = (TableCellEditor)defaultEditorsByColumnClass.get(columnClass);
      if (editor == null) {
        editor = createCellEditorForClass(columnClass);
        // A null editor is not cached, so creation is tried again on each call.
        if (editor != null)
          setDefaultEditor(columnClass, editor);
      }
    }
    return editor;
  }

  /**
   * Return renderer for column class specified. Accesses GuiEditableComponentI interface
   * of object representing the cell contents.
   * @param columnClass the column class
   * @return the table cell renderer for this class
   */
  public TableCellRenderer getDefaultRenderer(Class columnClass) {
  TableCellRenderer renderer = null;

  if (columnClass == null) {
    return null;
  } else {
     renderer = (TableCellRenderer)defaultRenderersByColumnClass.get(columnClass);
     if (renderer == null) {
       renderer = createCellRendererForClass(columnClass);
       // A null renderer is not cached, so creation is tried again on each call.
       if (renderer != null)
         setDefaultRenderer(columnClass, renderer);
     }
   }
   return renderer;
 }

 /**
  * Returns an appropriate renderer for the cell specified by this row and column.
  * First, get the value object currently associated with this column and row.
  * If the value object is null, determine renderer by class of column.
  * If the value object is not null, determine renderer by its class.
  * @param row the row of the cell to render, where 0 is the first row
  * @param column the column of the cell to render, where 0 is the first column
  * @return the renderer
  * @see #setDefaultRenderer
  * @see #getColumnClass
  */
 public TableCellRenderer getCellRenderer(int row, int column) {
   Class rendererClass = null;
   Object value = getValueAt(row, column);
   // determine renderer by value class or, if value is null
   // by column class. Column class may be specified with column in GuiTableControl
   // or by model
   rendererClass = value != null ? value.getClass() : getColumnClass(column);
   return getDefaultRenderer(rendererClass);
}

  /**
   * Returns an appropriate editor for the cell specified by this row and column.
   * First, get the value object currently associated with this column and row.
   * If the value object is null, determine editor by class of column.
   * If the value object is not null, determine editor by its class.
   * @param row the row of the cell to render, where 0 is the first row
   * @param column the column of the cell to render, where 0 is the first column
   * @return the editor
   * @see #setDefaultEditor
   * @see #getColumnClass
   */
 public TableCellEditor getCellEditor(int row, int column) {
   Class editorClass = null;
   Object value = getValueAt(row, column);
   // determine editor by value class or, if value is null
   // by column class. Column class may be specified with column in GuiTableControl
   // or by model
   editorClass = value != null ? value.getClass() : getColumnClass(column);
   return getDefaultEditor(editorClass);
 }


  /**
   * Overriden to get control when new table cell renderer is prepared. Give chance
   * to editable components to go through the job of drawing themselves.
   * The code is similar to the default implementation:
   *   Ask table model for value of cell, pass to renderer
   * @param renderer renderer requesting to draw current cell
   * @param row determine cell contents at this cell row
   * @param column determine cell contents at this cell column
   */
  public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
    if (T.race("GTBL"))
      T.race("GTBL", getClass().getName() + ".prepareRenderer(): row " + row + ", column " + column);
    if (renderer == null) {
        T.raceError("SAPTable.prepareRenderer renderer=null");
        return null;
    }
    Object value = getValueAt(row, column);
    boolean isSelected = isCellSelected(row, column);
    int actRow = hostTable.getActiveRow();
    int actCol = hostTable.getActiveCol();
    SAPTable table = hostTable.getActiveTable();
    // The active column is mapped to a view index before it is compared with the view column being
    // rendered.
    actCol = hostTable.m2vColumn(actCol);
    // Only the active cell of the active table is drawn with focus.
    boolean hasFocus = (table == this) && (actRow == row) && (actCol == column);
    Component c = renderer.getTableCellRendererComponent(this, value, isSelected, hasFocus, row, column);
    // Components without a usable size get the size of the cell
    if ( (c.getWidth() <= 1) || (c.getHeight() <= 1)) {
      Rectangle rect = getCellRect(row, column, false);
      c.setBounds(c.getX(), c.getY(), rect.width, rect.height);
    }
    return c;
  }


/**
 * Initiate editing of cell currently not in editing mode.
 * First, try to resign current editor. If editing has been initiated on another cell,
 * it is not acceptable if the current editor cannot be resigned
 * Overridden from JTable: ALWAYS try to resign cell
 * @param row determine cell contents at this cell row
 * @param column determine cell contents at this cell column
 * @param e mouse or keyboard positions the view at the cell, the contents changed
 * @return if editor successfully been resigned and number of clicks (if mouse positioned)
 * was OK, true is ok, false otherwise
 */
public boolean editCellAt(int row, int column, EventObject e) {

  if (T.race("GTBL")) {
   T.race("GTBL", "SAPTable.editCellAt(" + row +", " + column + ")");
   T.race("GTBL", "   e = " + e);
  }

  // This is compared below to detect that prepareEditor handed back the same component, which gets
  // no natural focus change.
  Component oldEditorComp = editorComp;

  // First, ALWAYS try to resign current editor
  if (! hostTable.stopEditCell()) {
    T.raceError(getClass().getName() + ".editCellAt(): Editor not resigning!");
    return false;
  }

  TableCellEditor editor = getCellEditor(row, column);
  // Fallback
  if (editor == null) {
    // Falls back to the column class when no editor was found for the value's class.
    editor = getDefaultEditor(getColumnClass(column));
  }
  if (editor == null) {
    T.raceError(getClass().getName() + ".editCellAt(): Cannot start editor");
    return false;
  }
  // The editor is prepared before the editability check, but editorComp is only assigned once the
  // cell has been found editable.
  Component preparedComp = prepareEditor(editor, row, column);
  if (! editor.isCellEditable(e)) {
    if (T.race("TFOCUS"))  T.race("TFOCUS", getClass().getName() + ".editCellAt(): cell is not editable so bail out");
    return false;
  }
  editorComp = preparedComp;
  if (editorComp == null) {
    return false;
  }
  if (T.race("TFOCUS"))  T.race("TFOCUS", getClass().getName() + ".editCellAt(): start editing cell");
  add(editorComp);
  editorComp.setBounds(getCellRect(row, column, false));
  editorComp.validate();

  setCellEditor(editor);
  setEditingRow(row);
  setEditingColumn(column);
  editor.addCellEditorListener(this);

  repaint(getCellRect(row, column, false));
  // Register the active cell with the table control
  hostTable.setActiveCell(this, row, column);

  // register focused changes
  Object o = getValueAt(row, column);
  if(o instanceof GuiEditableComponentI) {
    GuiEditableComponentI cmp = (GuiEditableComponentI) o;
    cmp.registerFocussedComponent();
  }

  // For a reused editor component, focus is cleared first so the following requestFocusInWindow
  // produces a real focus change.
  if(oldEditorComp == editorComp) {
    KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
  }

  editorComp.requestFocusInWindow();

  final Rectangle editorBounds = editorComp.getBounds();
  // This is the parent's scrollRectToVisible, not this table's override, so the fixed-table check
  // does not apply here.
  if(!mColumnResizePending) {
    ((JComponent)editorComp.getParent()).scrollRectToVisible(editorBounds);
  }

  // the new editor is active and has to be shut down on removal
  mEditorShutdown = false;

  // A reused component gets no focus event of its own, so assistive technologies are told about
  // the editor explicitly.
  if(oldEditorComp == editorComp) {
    fireAccessibleEditorChanged(editorComp);
  }
  return true;
}

  /**
   * This does nothing unless the table's accessible context has already been created. The active
   * descendant is switched to the parent and back, so listeners see a change even when the same
   * component stays active.
   */
  private void fireAccessibleEditorChanged(final Component c) {

      if(c != null && accessibleContext != null) {
        Runnable r = new Runnable() {
            public void run() {
              AccessibleContext ac = c.getAccessibleContext();
              // Toggle the active descendant so assistive technologies notice the editor
              ac.firePropertyChange("AccessibleActiveDescendant", c, c.getParent());
              ac.firePropertyChange("AccessibleActiveDescendant", c.getParent(), c);
            }
          };
        AccessibleContext ac = (c != null) ? c.getAccessibleContext() : null;
        String an = (ac != null) ? ac.getAccessibleName() : null;
        // Without an accessible name the events are deferred to the event queue, otherwise they
        // fire at once.
        if(an == null) {
          SwingUtilities.invokeLater(r);
        } else {
          r.run();
        }
      }
}

/**
 * Overridden to avoid scrolling of fixed tables
 * @param aRect the rectangle that shall be visible
 */
public void scrollRectToVisible(Rectangle aRect) {
  // A fixed table never scrolls, whatever requests it.
  if (mFixedTable) {
    // prevent scrolling!
    return;
  }

  super.scrollRectToVisible(aRect);
}

/**
 * Size all columns depending on the current auto resize policy
 * @param resizingColumn specifies resizing column
 */
public void sizeColumnsToFit(int resizingColumn) {
  // Only AUTO_RESIZE_LAST_COLUMN is handled: the last column takes up the remaining width
  if(autoResizeMode == AUTO_RESIZE_LAST_COLUMN) {
      TableColumnModel tcm = getColumnModel();
      if (tcm == null) {
        // This will happen when the UI of the table is being set.
        // The super constructor sets the ui before the constructor
        // has the change to set the columnModel to a non-null value.
        return;
      }
      Enumeration<TableColumn> enumeration = tcm.getColumns();
      while (enumeration.hasMoreElements()) {
        TableColumn aColumn = enumeration.nextElement();
        // Preferred widths are set to the current widths so that only the last column changes.
        aColumn.setPreferredWidth(aColumn.getWidth());
      }
      // doLayout always passes -1. Example: a table 500 wide with columns totalling 420 gives
      // delta 80, so a last column of width 100 grows to 180. A negative delta shrinks it.
      if (resizingColumn < 0) {
        int cWidth = tcm.getTotalColumnWidth(); // Visible/used columns
        int tWidth = getWidth(); // Table viewport real estate
        int count = tcm.getColumnCount();
        int delta = tWidth - cWidth;

        if(count > 0) {
          TableColumn lastColumn = tcm.getColumn(count - 1);
          lastColumn.setPreferredWidth(lastColumn.getWidth() + delta);
          lastColumn.setWidth(lastColumn.getWidth() + delta);
          // The minimum width is lowered to 0 so that later calls are not held back by the old
          // minimum when they shrink this column.
          lastColumn.setMinWidth(0);
          invalidate();
        }
      }
  }
}

/**
 * Returns a rectangle defining the area of the specified cell. This method determines the cell's position.
 *
 * @param       row      the row index where the desired cell is located
 * @param       column   the column index where the desired cell is located in the display; do not
 *				confuse this with the column in the data model for the table
 * @param	includeSpacing  if false, the rectangle does not include the width of the
 *							inter-cell spacing
 * @return      the rectangle of the cell
 *
 */
public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
    // Every row is assumed to have getRowHeight(); per-row heights are ignored. Example: row
    // height 16 and spacing height 1 give row 3 y = 51 and height 17.
    Dimension spacing = getIntercellSpacing();
    Rectangle cellRect = new Rectangle();
    boolean valid = true;
    if (row < 0) {
        valid = false;
    } else if (row >= getRowCount()) {
        cellRect.y = getHeight();
        valid = false;
    } else {
        cellRect.height = getRowHeight() + spacing.height;
        cellRect.y = row * cellRect.height;
    }
    if (column < 0) {
        valid = false;
    } else if (column >= getColumnCount()) {
        cellRect.x = getWidth();
        valid = false;
    } else {
    	TableColumnModel cm = getColumnModel();
        for (int i = 0; i < column; i++) {
          cellRect.x += cm.getColumn(i).getWidth() + spacing.width;
        }
        cellRect.width = cm.getColumn(column).getWidth() + spacing.width;
    }
    if (valid && !includeSpacing) {
        // Margins are split evenly with integer division. A column margin of 1 shifts x by 0 and
        // reduces the width by 1.
        int rm = getRowMargin(), cm = getColumnModel().getColumnMargin();
        cellRect.setBounds(cellRect.x + cm/2, cellRect.y + rm/2,
                                             cellRect.width - cm, cellRect.height - rm);
    }
    return cellRect;
}

/**
 * Returns the index of the row that point lies in, or -1 if the result is not in the range [0, getRowCount()-1].
 *
 * @param       point    the location of interest
 * @return     the index of the row that point lies in, or -1
 *		  if the result is not in the range
 */
public int rowAtPoint(Point point) {
  int y =  point.y;
  int _rowHeight = getRowHeight();
  int rowSpacing = getIntercellSpacing().height;
  int totalRowHeight = rowSpacing + _rowHeight;
  // This uses the same uniform row pitch as getCellRect. Example: y = 40 with row height 16 and
  // spacing 1 gives row 2.
  int result = (y < 0) ? -1 : y / totalRowHeight;

  if (result < 0) {
      return -1;
  }
  else if (result >= getRowCount()) {
      return -1;
  }
  else {
     return result;
  }
}

public void doLayout() {
   // The default JTable layout is replaced entirely by the last-column fit.
   sizeColumnsToFit(-1);
}

  // --------------------------------------------------------------------------------------------------------------------
  // Keyboard Navigation Methods
  //
  // After moving focus, the new active target component is returned.
  // --------------------------------------------------------------------------------------------------------------------


 //
 // Focus previous component
 //
  public Component focusPreviousComponent(boolean wrap, boolean acc) {
    FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
    Component oldEdit = hostTable.getActiveTable().getEditorComponent();
    Component ret = null;
    ret = hostTable.editPreviousCell(wrap, acc);
    if (ret != null && ret instanceof Container) {
      // Moving backwards lands on the last focusable component of the cell.
      Component c = tp.getLastComponent((Container)ret);
      if (c != null) {
        ret = c;
        ret.requestFocusInWindow();
      }
    }
    if (ret == null)
      ret = oldEdit;
    return ret;
  }

 //
 // Focus next component within current cell
 //
  public Component focusNextComponent(boolean wrap, boolean acc) {
    FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
    Component oldEdit = hostTable.getActiveTable().getEditorComponent();
    Component ret = null;
    ret = hostTable.editNextCell(wrap, acc);
      if (ret != null && ret instanceof Container) {
        Component c = tp.getFirstComponent((Container)ret);
        if (c != null) {
          ret = c;
          ret.requestFocusInWindow();
        }
      }
    if (ret == null)
      ret = oldEdit;
    return ret;
  }

 //
 // Focus component below
 //
  public Component focusComponentBelow() {
    FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
    Component oldEdit = hostTable.getActiveTable().getEditorComponent();
    Component ret = null;
    ret = hostTable.editCellBelow();
      if (ret != null && ret instanceof Container) {
        Component c = tp.getFirstComponent((Container)ret);
        if (c != null) {
          ret = c;
          ret.requestFocusInWindow();
        }
      }
    if (ret == null)
      ret = oldEdit;
    return ret;
  }

 //
 // Focus component above
 //
  public Component focusComponentAbove() {
    FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
    Component oldEdit = hostTable.getActiveTable().getEditorComponent();
    Component ret = null;
     ret = hostTable.editCellAbove();
    if (ret != null && ret instanceof Container) {
        Component c = tp.getFirstComponent((Container)ret);
       if (c != null) {
         ret = c;
         ret.requestFocusInWindow();
       }
     }
    if (ret == null)
      ret = oldEdit;
    return ret;
  }

 //
 // Focus first component within current row
 //
  public Component focusFirstComponentInRow() {
    FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
    Component oldEdit = hostTable.getActiveTable().getEditorComponent();
    Component ret = null;
     ret = hostTable.editFirstCellInRow(-1, -1);
    if (ret != null && ret instanceof Container) {
        Component c = tp.getFirstComponent((Container)ret);
       if (c != null) {
         ret = c;
         ret.requestFocusInWindow();
       }
     }
    if (ret == null)
      ret = oldEdit;
    return ret;
  }

 //
 // Focus last component within current row
 //
  public Component focusLastComponentInRow() {
    FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
    Component oldEdit = hostTable.getActiveTable().getEditorComponent();
    Component ret = null;
     ret = hostTable.editLastCellInRow(-1, -1);
    if (ret != null && ret instanceof Container) {
        Component c = tp.getFirstComponent((Container)ret);
       if (c != null) {
         ret = c;
         ret.requestFocusInWindow();
       }
     }
    if (ret == null)
      ret = oldEdit;
    return ret;
  }


 //
 // Focus first component within the current grid
 //
  public Component focusFirstComponent() {
    FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
    Component table = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    GuiFocusTraversalPolicyManager ftpm = GuiFocusTraversalPolicyManager.instance();
    Component ret = null;
    // focusFirstComponent and focusLastComponent retry once in local accessibility mode, switching
    // it off again, when the first attempt finds no cell.
    ret = hostTable.editFirstCell();

    // retry in local accessibility mode
    if (ret == null && !ftpm.isInAccessibilityModus()) {
      ftpm.setLocalAccessibilityModus(true) ;
      ret =  hostTable.editFirstCell();
      ftpm.setLocalAccessibilityModus(false) ;
    }

    if (ret != null && ret instanceof Container) {
        Component c = tp.getFirstComponent((Container)ret);
       if (c != null) {
         ret = c;
         ret.requestFocusInWindow();
       }
     }
    // With no cell found, focus leaves the table from the current focus owner.
    if (ret == null)
      table.transferFocus();
    return ret;
  }

 //
 // Focus last component within the current grid
 //
  public Component focusLastComponent() {
    FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
    Component table = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

    GuiFocusTraversalPolicyManager ftpm = GuiFocusTraversalPolicyManager.instance();

    Component ret = null;
    ret = hostTable.editLastCell();

    // retry in local accessibility mode
    if (ret == null && !ftpm.isInAccessibilityModus()) {
      ftpm.setLocalAccessibilityModus(true) ;
      ret =  hostTable.editLastCell();
      ftpm.setLocalAccessibilityModus(false) ;
    }

    if (ret != null && ret instanceof Container) {
        Component c = tp.getFirstComponent((Container)ret);
       if (c != null) {
         ret = c;
         ret.requestFocusInWindow();
       }
     }
    if (ret == null)
      table.transferFocusBackward();
    return ret;
  }


 //
 // Scroll vertical
 //
 public Component focusComponentPageVertical(boolean up) {
  int direction = up ? -1: 1;
  KeyStroke fKeyStroke = up ? KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP,0) : KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0);
  // If the frame window accepts the page key, it is sent as a key event to the window, and the
  // table does not scroll locally.
  boolean isVKeyRegistered = processFKeyAction(fKeyStroke);

  if(!isVKeyRegistered) {
	hostTable.scrollVertical(direction);
  }
  // Always returns null; no focus target is reported for paging.
  return null;
 }

 /**
  * Requests the frame window to handle the F-Key action.
  *
  * @param keyStroke The keystroke which represents the F-Key
  * @return <code>true</code> if the frame window allows this keystroke and a key event was fired.
  *         <code>false</code> otherwise.
  */
 private boolean processFKeyAction(KeyStroke keyStroke) {
     JRootPane rootPane = SwingUtilities.getRootPane(this);
     if(rootPane != null) {
       // The frame window is found through the root pane client property "GUIWindowController".
       // Without a root pane or window, false is returned.
       GuiFrameWindow guiWindow = (GuiFrameWindow)rootPane.getClientProperty("GUIWindowController");
       if(guiWindow != null && guiWindow.isFKeyStrokeAllowed(keyStroke)) {
         T.race("GTBL_1", "SAPTable fires VKey-Event for backend.");
        GuiEventI vKeyEvent = new GuiLocalKeyEvent(guiWindow, keyStroke, null);
        guiWindow.guiEventOccurred(vKeyEvent);
        return true;
      }
    }
    return false;
  }

  /**
   * Not handled by this component; logs an error.
   * @return always null
   */
  public Component focusHeaderCell(int column) {
    T.raceError("SAPTable.focusHeaderCell() - Component should not handle this action!");
    return null;
  }

public Component getEditorContainer(Component editor) {
  // This is the host's active table, which may be a different SAPTable.
  return (hostTable != null) ? hostTable.getActiveTable() : null;
}

public boolean isAccessListenerEnabled() {
 return true;
}

public void setAccessListenerEnabled(boolean enabled) {
}

public boolean isProcessingNavigation() {
    return mProcessNavigation;
}

public void setProcessingNavigation(boolean _processNavigation) {
    mProcessNavigation = _processNavigation;
}

  /**
   * Returns the <code>AccessibleContext</code> associated with this SAPTable.
   * For SAPTables, the <code>AccessibleContext</code> takes the form of an
   * <code>AccessibleSAPTable</code>.
   * A new <code>AccessibleSAPTable</code> instance is created, if necessary.
   *
   * @return an <code>AccessibleSAPTable</code> that serves as the
   *    <code>AccessibleContext</code> of this <code>SAPTable</code>
   */
  public AccessibleContext getAccessibleContext() {
    // Created lazily; fireAccessibleEditorChanged does nothing until this has run.
    if (accessibleContext == null) {
      accessibleContext = new AccessibleSAPTable();
    }
    return accessibleContext;
  }

  /**
   * This class implements accessibility support for the
   * <code>SAPTable</code> class.  It provides an implementation of the
   * Java Accessibility API appropriate to table user-interface elements.
   */
  protected class AccessibleSAPTable extends AccessibleJTable {

    /**
     * Get the role of this object.
     *
     * @return an instance of AccessibleRole describing the role of the
     * object
     * @see AccessibleRole
     */
    public AccessibleRole getAccessibleRole() {
	return AccessibleRole.UNKNOWN;
    }
  }
}
