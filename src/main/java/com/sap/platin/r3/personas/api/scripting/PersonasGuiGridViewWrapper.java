/*
 * Gives scripts access to a grid control: row count, cell type and value, cell edits, row and
 * column selection, and the first visible row. Each method that reaches the grid checks the token
 * and a null script object, then reflectively invokes the script object's public getObject method
 * and casts the result to SapGrid. Any exception inside that block, including one from the
 * trailing checkToken, is rethrown as a RuntimeException whose message names the call and its
 * arguments.
 */
package com.sap.platin.r3.personas.api.scripting;

import java.lang.reflect.Method;

/**
 *
 * Wrapper for SAPGrid control.
 */
public class PersonasGuiGridViewWrapper
    extends PersonasGuiContainerShellWrapper {

  public PersonasGuiGridViewWrapper(Object _scriptObject, Object _mSession) {
    super(_scriptObject, _mSession);
  }
 
 
  // methods

  public int getRowCount() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    // The try covers lookup, invocation, cast and the second checkToken, so NoSuchMethodException,
    // IllegalAccessException, InvocationTargetException, ClassCastException or a token failure all
    // end up in the same wrapped RuntimeException.
    try {
      // getMethod searches the public methods of the runtime class, inherited ones included, and
      // the lookup is repeated on every call.
      Method m = mScriptObject.getClass().getMethod("getObject");
      int retval = ((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).getRowCount();

      checkToken();
      return retval;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: getRowCount();\n" + ex.toString());
    }
  }

  public Object getColumns() {
    return null;
  }

  /**
   * rowIdx, columnId and value go to modifyCellS unchanged; no bounds or null checks happen here.
   */
  public void modifyCell(int rowIdx, String columnId, String value) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      ((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).modifyCellS(rowIdx, columnId, value);

      checkToken();
      return;
    } catch (Exception ex) {
      // Arguments are quoted even for the integer row: modifyCell(3, "COL1", "x") reports can't
      // call method: modifyCell("3", "COL1", "x"); then a newline and the caught exception's
      // toString, with no cause attached.
      throw new RuntimeException("can't call method: modifyCell(\"" + rowIdx + "\", \"" + columnId +
                                 "\", \"" + value + "\");\n" + ex.toString());
    }
  }

  public void setRowBackgroundColor(int rowIdx, String color) {
  }

  public void setRowTextColor(int rowIdx, String color) {
  }

  public void setCellBackgroundColor(int rowIdx, String columnId, String color) {
  }

  public void setCellTextColor(int rowIdx, String columnId, String color) {
  }

  public void getColumnIndex(String columnId) {
  }

  public void getColumnId(int columnIndex) {
  }

  public void disableRow(int row) {
  }

  /**
   * Delegates to getCellTypeS with the row index and column id as given and returns the grid's
   * string unchanged.
   */
  public String getCellType(int rowIdx, String columnId) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      String retval = ((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).getCellTypeS(rowIdx, columnId);

      checkToken();
      return retval;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: getCellType(\"" + rowIdx + "\", \"" + columnId + "\");\n" +
                                 ex.toString());
    }
  }

  /**
   * Unlike the other cell accessors, this calls the grid's getCellValue rather than an S-suffixed
   * variant.
   */
  public String getCellValue(int rowIdx, String columnId) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      String retval = ((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).getCellValue(rowIdx,
          columnId);

      checkToken();
      return retval;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: getCellValue(\"" + rowIdx + "\", \"" +
                                 columnId + "\");\n" + ex.toString());
    }
  }

  public Object getSelectedColumns() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      // The grid's selected-columns result is passed through wrap, so scripts get a wrapped object
      // rather than the raw value.
      Object retval = wrap(((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).getSelectedColumnsS());

      checkToken();
      return retval;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: getSelectedColumns();\n" + ex.toString());
    }
  }

  /**
   * Returns the grid's getSelectedRowsS string as is, unlike getSelectedColumns, which wraps its
   * result.
   */
  public String getSelectedRows() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      String retval = ((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).getSelectedRowsS();

      checkToken();
      return retval;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: getSelectedRows();\n" + ex.toString());
    }
  }

  public void clearSelection() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      ((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).clearSelection();

      // If this check fails, the selection has already been cleared when the exception is raised.
      checkToken();
      return;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: clearSelection();\n" + ex.toString());
    }
  }

  /**
   * Reads through getFirstVisibleRowS the same setting that setFirstVisibleRow writes through
   * setFirstVisibleRowS.
   */
  public int getFirstVisibleRow() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      int retval = ((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).getFirstVisibleRowS();

      checkToken();
      return retval;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: getFirstVisibleRow();\n" + ex.toString());
    }
  }

  public void setFirstVisibleRow(int _firstVisibleRow) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      ((com.sap.components.controls.advancedGrid.SapGrid) m.invoke(mScriptObject)).setFirstVisibleRowS(_firstVisibleRow);

      checkToken();
      return;
    } catch (Exception ex) {
      // For _firstVisibleRow 5 the message reads can't call method: setFirstVisibleRow("5");
      // followed by a newline and the caught exception's toString.
      throw new RuntimeException("can't call method: setFirstVisibleRow(\"" + _firstVisibleRow +
                                 "\");\n" + ex.toString());
    }
  }
}
