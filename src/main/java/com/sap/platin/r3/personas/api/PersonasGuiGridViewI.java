/*
 * Accessors for a grid view's row count, onSelect and onConditionalFormat handler strings, an
 * untyped conditionalFormat, columnOrder and lastFixedColumnId.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiGridView.
 *
 * @see PersonasGuiGridView
 *
 */
public interface PersonasGuiGridViewI extends PersonasGuiContainerShellI
{
	/**
	 * initializeProperty parses rowCount from toString(), so "12" gives 12 while "12.5", "abc" or
	 * null throw IllegalArgumentException.
	 */
	Integer                         getRowCount       ();
	void                            setRowCount       (Integer _rowCount);
	String                          getOnSelect       ();
	void                            setOnSelect       (String _onSelect);
	Object                          getConditionalFormat();
	void                            setConditionalFormat(Object _conditionalFormat);
	String                          getOnConditionalFormat();
	void                            setOnConditionalFormat(String _onConditionalFormat);
	/**
	 * The column order is held as one unparsed string.
	 */
	String                          getColumnOrder    ();
	void                            setColumnOrder    (String _columnOrder);
	String                          getLastFixedColumnId();
	void                            setLastFixedColumnId(String _lastFixedColumnId);
}
