package com.sap.components.controls.advancedGrid.data;

/**
 * A cell addressed by its numeric row and column ID. Cells are map keys (HashMap and TreeMap):
 * they are equal when both IDs are equal and are ordered by row ID, row sub ID, then column ID.
 */
public class Cell implements Comparable<Cell> {

	public RowID m_oRowID;
	public ColID m_oColID;

	// constructor
	public Cell(RowID oRowID, ColID oColID) {
		m_oRowID = oRowID;
		m_oColID = oColID;
	}

	public int compareTo(Cell other) {
		int res = Integer.compare(m_oRowID.m_nRowID, other.m_oRowID.m_nRowID);
		if (res == 0) {
			res = Integer.compare(m_oRowID.m_nRowIDSub, other.m_oRowID.m_nRowIDSub);
		}
		if (res == 0) {
			res = Integer.compare(m_oColID.m_nColID, other.m_oColID.m_nColID);
		}
		return res;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Cell)) {
			return false;
		}
		Cell other = (Cell) obj;
		return m_oRowID.equals(other.m_oRowID) && m_oColID.equals(other.m_oColID);
	}

	public int hashCode() {
		return 31 * m_oRowID.hashCode() + m_oColID.hashCode();
	}
}
