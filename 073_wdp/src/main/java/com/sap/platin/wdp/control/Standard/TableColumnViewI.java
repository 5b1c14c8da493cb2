package com.sap.platin.wdp.control.Standard;

/**
 * The view of a table column (the Swing column of the table view).
 */
public interface TableColumnViewI {
}
