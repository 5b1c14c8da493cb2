package com.sap.platin.r3.typeahead;

import com.sap.guiservices.dataprovider.DPColumnInfo;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.table.AbstractTableModel;

/**
 * Table of the type-ahead results. The rows and columns are those of the result row set; a
 * column's label is its header text, and a column's name is the id of the screen field that the
 * column fills when a result is chosen. When the row set holds as many rows as its fetch size,
 * more results may exist: a last message row then offers them.
 */
public class TypeAheadTableModel extends AbstractTableModel {

  private static final long serialVersionUID = 1L;

  static final String MORE_RESULTS_MESSAGE = "Weitere Suchergebnisse vorhanden...";

  private final ArrayList<String[]> mRows = new ArrayList<String[]>();
  private final String[] mHeaders;
  private final HashMap<String, Integer> mFields = new HashMap<String, Integer>();
  private final boolean mHasHeader;
  private final String mMessage;

  public TypeAheadTableModel(GuiRowSet data) {
    int cols = data.getColumnCount();
    mHeaders = new String[cols];
    boolean header = false;
    DPColumnInfo[] infos = data.getColumnInfos();
    for (int c = 0; c < cols; c++) {
      DPColumnInfo info = (infos != null && c < infos.length) ? infos[c] : null;
      String label = info != null ? info.getLabel() : null;
      String name = info != null ? info.getName() : data.getColumnName(c);
      mHeaders[c] = (label != null && label.length() > 0) ? label : "";
      header |= mHeaders[c].length() > 0;
      if (name != null && name.length() > 0) {
        mFields.put(name, Integer.valueOf(c + 1));
      }
    }
    mHasHeader = header;
    for (int r = 0; r < data.getRowCount(); r++) {
      if (!data.setIndex(r)) {
        break;
      }
      String[] row = new String[cols];
      for (int c = 0; c < cols; c++) {
        try {
          Object item = data.getColumnItem(c);
          row[c] = item != null ? item.toString().trim() : "";
        } catch (java.io.IOException ex) {
          T.raceError("TypeAheadTableModel: cannot read row " + r + ", column " + c, ex);
          row[c] = "";
        }
      }
      mRows.add(row);
    }
    int fetch = data.getFetchSize();
    mMessage = (fetch > 0 && mRows.size() >= fetch) ? MORE_RESULTS_MESSAGE : null;
  }

  public boolean hasTableHeader() {
    return mHasHeader;
  }

  public boolean hasFields() {
    return !mFields.isEmpty();
  }

  /**
   * @return the screen field ids and the (one-based) columns that fill them
   */
  public HashMap<String, Integer> getFields() {
    return mFields;
  }

  public boolean hasTypeaheadMessage() {
    return mMessage != null;
  }

  public String getMessage() {
    return mMessage;
  }

  /**
   * @return the number of result rows, without the message row
   */
  public int getDataRowCount() {
    return mRows.size();
  }

  public int getRowCount() {
    return mRows.size() + (hasTypeaheadMessage() ? 1 : 0);
  }

  public int getColumnCount() {
    return mHeaders.length;
  }

  public String getColumnName(int column) {
    return mHeaders[column];
  }

  public Object getValueAt(int row, int column) {
    if (row < mRows.size()) {
      return mRows.get(row)[column];
    }
    return column == 0 ? mMessage : "";
  }
}
