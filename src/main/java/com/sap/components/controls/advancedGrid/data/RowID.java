package com.sap.components.controls.advancedGrid.data;

/**
 * Numeric row ID of a grid line: the row ID and its sub ID. Used as a map key, so two IDs with
 * the same numbers are equal.
 */
public class RowID {

	public int m_nRowID;		/* Property RowID	*/
	public int m_nRowIDSub;		/* Property RowIDSub	*/

	// constructor
	public RowID(int nRowID, int nRowIDSub) {
		m_nRowID = nRowID;
		m_nRowIDSub = nRowIDSub;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof RowID)) {
			return false;
		}
		RowID other = (RowID) obj;
		return m_nRowID == other.m_nRowID && m_nRowIDSub == other.m_nRowIDSub;
	}

	public int hashCode() {
		return 31 * m_nRowID + m_nRowIDSub;
	}

	public String toString() {
		return m_nRowID + "." + m_nRowIDSub;
	}
}
