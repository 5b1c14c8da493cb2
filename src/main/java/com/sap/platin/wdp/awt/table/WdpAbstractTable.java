package com.sap.platin.wdp.awt.table;

import com.sap.platin.wdp.awt.WdpTableControl;
import com.sap.platin.wdp.control.Standard.Table;
import com.sap.platin.wdp.control.Standard.TableColumn;

import java.awt.Font;
import java.beans.PropertyChangeEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The base of the tables of the table control: its columns are WdpTableColumns made from the
 * columns of the table element.
 */
public abstract class WdpAbstractTable extends JTable {
  protected WdpTableControl mTableControl = null;

  public WdpAbstractTable(TableModel dm, ListSelectionModel sm) {
    super(dm, null, sm);
  }

  protected void init(WdpTableControl tableControl) {
    mTableControl = tableControl;
  }

  /**
   * @return the table control this table is shown in
   */
  public WdpTableControl getTableRoot() {
    return mTableControl;
  }

  /**
   * @return the table element, or null
   */
  public Table getTableAdapter() {
    return (mTableControl != null) ? mTableControl.getTableAdapter() : null;
  }

  public WdpDefaultTableColumnModel getColumnModel() {
    return (WdpDefaultTableColumnModel)super.getColumnModel();
  }

  protected TableColumnModel createDefaultColumnModel() {
    return new WdpDefaultTableColumnModel();
  }

  /**
   * One WdpTableColumn per model column, holding the column element of the master column.
   * Nothing is made before the table control is set (the JTable constructor calls this too).
   */
  public void createDefaultColumnsFromModel() {
    TableModel m = getModel();
    Table t = getTableAdapter();
    if (m == null || t == null) {
      return;
    }
    setColumnModel(createDefaultColumnModel());
    TableColumn[] columns = t.getWdpColumns();
    for (int i = 0; i < m.getColumnCount(); i++) {
      int abs = (m instanceof RangeTableModel) ? ((RangeTableModel)m).convertToAbsoluteColumnIndex(i) : i;
      WdpTableColumn c = new WdpTableColumn(this, i);
      addColumn(c);
      if (abs < columns.length) {
        c.setColumnData(columns[abs]);
      }
    }
  }

  /**
   * Takes the font reported by a "fontchange" property change.
   */
  public void updateFont(PropertyChangeEvent evt) {
    if (evt.getNewValue() instanceof Font) {
      setFont((Font)evt.getNewValue());
    }
    resizeAndRepaint();
  }

  protected class AccessibleWdpAbstractTable extends AccessibleJTable {
    protected String mComponentKey;

    public AccessibleWdpAbstractTable(String componentKey) {
      mComponentKey = componentKey;
    }
  }
}
