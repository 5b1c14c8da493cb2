/*
 * Scripting facade over a GuiTableControl held in the inherited mScriptObject field. Each
 * delegating method runs the same sequence: checkToken(), a RuntimeException if mScriptObject is
 * null, a cast to GuiTableControl and the delegate call, then a second checkToken() before
 * returning. The column getter passes its result through the inherited wrap(). Row counts, cell
 * values and the first visible row come back as the control gives them.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.trace.T;

public class PersonasGuiTableControlWrapper extends PersonasGuiVContainerWrapper {
	public PersonasGuiTableControlWrapper(Object obj, Object session) {
		super(obj, session);
	}

	/**
	 * The count is held in retval so that the trailing checkToken still runs before it is
	 * returned; a throw from that second check discards the value.
	 */
	public int getRowCount() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		// If mScriptObject is not a GuiTableControl, this cast throws ClassCastException after the
		// first checkToken has already run.
		int retval = 
			((GuiTableControl)mScriptObject).getRowCount();
		checkToken();
		return retval;
	}

	/**
	 * Row index, column id and value are forwarded unchanged, and no range or null check happens
	 * here, so invalid input is left to GuiTableControl.modifyCell.
	 */
	public void modifyCell(int row, String column_id, String value) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiTableControl)mScriptObject).modifyCell(row, column_id, value);
		checkToken();
	}

	public String getCellType(int row, String columnId) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		String retval = 
			((GuiTableControl)mScriptObject).getCellType(row, columnId);
		checkToken();
		return retval;
	}

	/**
	 * Same guarded sequence as getCellType; the cell text is returned exactly as the control
	 * reports it.
	 */
	public String getCellValue(int row, String columnId) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		String retval = 
			((GuiTableControl)mScriptObject).getCellValue(row, columnId);
		checkToken();
		return retval;
	}

	public String getSelectedColumns() {
		T.raceError("PersonasGuiTableControlWrapper.getSelectedColumns(); not implemented");
		return null;
	}

	public void setSelectedColumns(String _selectedColumns) {
		T.raceError("PersonasGuiTableControlWrapper.setSelectedColumns(); not implemented");
	}

	public String getSelectedRows() {
		T.raceError("PersonasGuiTableControlWrapper.getSelectedRows(); not implemented");
		return null;
	}

	public void setSelectedRows(String _selectedRows) {
		T.raceError("PersonasGuiTableControlWrapper.setSelectedRows(); not implemented");
	}

	/**
	 * Unlike the scalar getters, the column collection goes through wrap() before the trailing
	 * checkToken, so a script receives the wrapped form and not the raw control object.
	 */
	public Object getColumns() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		Object retval = 
			wrap(((GuiTableControl)mScriptObject).getColumns());
		checkToken();
		return retval;
	} //> getColumns

	public void clearSelection() {
		T.raceError("PersonasGuiTableControlWrapper.clearSelection(); not implemented");
	}

	public int getFirstVisibleRow() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		int retval = 
			((GuiTableControl)mScriptObject).getFirstVisibleRow();
		checkToken();
		return retval;
	}

	/**
	 * The new first visible row is forwarded with no bounds check in this wrapper.
	 */
	public void setFirstVisibleRow(int _firstVisibleRow) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiTableControl)mScriptObject).setFirstVisibleRow(_firstVisibleRow);
		checkToken();
	}

	public void setRowBackgroundColor(int _row, String _color) {
		T.raceError("PersonasGuiTableControlWrapper.setRowBackgroundColor(); not implemented");
	}

	public void setRowTextColor(int _row, String _color) {
		T.raceError("PersonasGuiTableControlWrapper.setRowTextColor(); not implemented");
	}

	public void setCellBackgroundColor(int _row, int _columnId, String _color) {
		T.raceError("PersonasGuiTableControlWrapper.setCellBackgroundColor(); not implemented");
	}

	public void setCellTextColor(int _row, int _columnId, String _color) {
		T.raceError("PersonasGuiTableControlWrapper.setCellTextColor(); not implemented");
	}

	public void disableRow() {
		T.raceError("PersonasGuiTableControlWrapper.disableRow(); not implemented");
	}

	public int getColumnIndex(int _columnId) {
		T.raceError("PersonasGuiTableControlWrapper.getColumnIndex(); not implemented");
		return -1;
	}

	public int getColumnId(int _columnIndex) {
		T.raceError("PersonasGuiTableControlWrapper.getColumnId(); not implemented");
		return -1;
	}
}
