package com.sap.platin.wdp.control.Standard;

/**
 * The view of a table column (the Swing column of the table view).
 */
public interface TableColumnViewI {
	public Object getResponsibleContainer(Object awtC, Object constraints);

	public void setColumnData(TableColumn columnData);

	public void setName(String name);

	public Object getClientProperty(Object key);

	public void putClientProperty(Object key, Object value);
}
