/*
 * Turns the back end's coverage row set into marks over the editor text. load() reads each row,
 * converts its line number to an offset range through the position handler and then replaces the
 * stored list, which get() hands to the coverage marker.
 */
package com.sap.components.controls.abapeditor.coverage;

import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.pane.DataProviderHandlerI;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.text.BadLocationException;

/**
 * Reads coverage marks from the back end's row set: column 1 holds the line number, column 2 the
 * result ("X", true or a number other than 0 for covered). A mark spans its line without the line
 * break.
 */
public class CoverageMarksHandler implements CoverageMarksLoaderI, CoverageMarksGetterI {
	private DataProviderHandlerI mDataProviderHandler;
	/**
	 * Starts empty and is only ever replaced by a new list, so get() never returns null.
	 */
	private List<CoverageMarkI> mMarks = Collections.emptyList();

	public CoverageMarksHandler(DataProviderHandlerI dataProviderHandler) {
		mDataProviderHandler = dataProviderHandler;
	}

	@Override
	public List<CoverageMarkI> get() {
		return mMarks;
	}

	@Override
	public void load(GuiDataProviderI dataProvider, PositionHandlerI positionHandler) {
		List<CoverageMarkI> marks = new ArrayList<>();
		com.sap.guiservices.dataprovider.GuiRowSet rowSet = mDataProviderHandler.getRowset(dataProvider);
		if (rowSet != null) {
			try {
				// Row indexes are 1-based, from 1 to getRowCount().
				for (int i = 1; i <= rowSet.getRowCount(); i++) {
					rowSet.setIndex(i);
					// A line entry that is no number throws NumberFormatException, which ends the
					// whole loop; marks read before it are still stored.
					int line = Integer.parseInt(String.valueOf(rowSet.getColumnItem(1)).trim());
					final boolean covered = isCovered(rowSet.getColumnItem(2));
					// Lines outside 1 to the line count are skipped instead of failing.
					if (line < 1 || line > positionHandler.getLineCount()) {
						continue;
					}
					final int offset = positionHandler.getOffsetStartFromLine(line);
					// The end offset includes the line break, so one is subtracted: start 10 and
					// end 16 give length 16 - 10 - 1 = 5; Math.max keeps an empty range at 0.
					final int length = Math.max(0, positionHandler.getOffsetEndFromLine(line) - offset - 1);
					marks.add(new CoverageMarkI() {
						public int getLength() {
							return length;
						}

						public int getOffset() {
							return offset;
						}

						public boolean isCovered() {
							return covered;
						}
					});
				}
			} catch (Exception e) {
				T.raceError("CoverageMarksHandler.load(): ", e);
			}
		}
		// The list is replaced even when the row set is null or reading failed, so marks from an
		// earlier load disappear.
		mMarks = marks;
	}

	/**
	 * Covered means a true Boolean, a Number other than 0, or the text "X" in any case with
	 * surrounding blanks; null and anything else mean not covered.
	 */
	private static boolean isCovered(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		if (value instanceof Number) {
			return ((Number) value).intValue() != 0;
		}
		return value != null && "X".equalsIgnoreCase(value.toString().trim());
	}
}
