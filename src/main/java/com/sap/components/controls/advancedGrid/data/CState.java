package com.sap.components.controls.advancedGrid.data;

import com.sap.guiservices.scripting.base.GuiCollectionI;

/**
 * Snapshot of the grid state that scripting compares between two server round trips: current
 * cell, first visible row and column, and the selection.
 */
public class CState {

	public int mCurrentCellRow;
	public String mCurrentCellColId = "";
	public int mFirstVisibleRow;
	public String mFirstVisibleColId = "";
	public String mSelectedRows = "";
	public GuiCollectionI mCollSelectedCols;
	public GuiCollectionI mCollSelectedCells;
	public boolean mbAllSelected;

	/**
	 * True when no row, column or cell is selected.
	 */
	public boolean isSelectionClear() {
		return (mSelectedRows == null || mSelectedRows.length() == 0)
			&& (mCollSelectedCols == null || mCollSelectedCols.getLength() == 0)
			&& (mCollSelectedCells == null || mCollSelectedCells.getLength() == 0);
	}
}
