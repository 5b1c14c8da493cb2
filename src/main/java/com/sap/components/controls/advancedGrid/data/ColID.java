package com.sap.components.controls.advancedGrid.data;

/**
 * Numeric column ID of a grid column. Used as a map key, so two IDs with the same number are equal.
 */
public class ColID {

	public int m_nColID;		/* Property ColID	*/

	// constructor
	public ColID(int nColID) {
		m_nColID = nColID;
	}

	public boolean equals(Object obj) {
		return (obj instanceof ColID) && ((ColID) obj).m_nColID == m_nColID;
	}

	public int hashCode() {
		return m_nColID;
	}

	public String toString() {
		return Integer.toString(m_nColID);
	}
}
