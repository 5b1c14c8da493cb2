package com.sap.platin.wdp.control.Standard;

/**
 * The layout data of a cell that starts a new row of a matrix layout.
 */
public class MatrixHeadData extends MatrixData {
}
