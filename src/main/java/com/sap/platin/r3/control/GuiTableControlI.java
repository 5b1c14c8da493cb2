package com.sap.platin.r3.control;

import com.sap.platin.r3.api.GuiTableControlAutoI;

/******************************************************************************
 *
 * The <code>GuiTableControlI</code> interface collects some methods for the 
 * GuiTableControl that are called by Renderer/Editor.
 *
 ******************************************************************************/
public interface GuiTableControlI extends GuiTableControlAutoI {

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTableControlI.java#1 $";

    // Selection state
    public static final int NO_SELECTION = 0;
    /**
     * Selection states are plain ints; NO_SELECTION is 0, so a zero-initialised int field reads as
     * no selection.
     */
    public static final int SINGLE_SELECTION = 1;
    public static final int MULTIPLE_INTERVAL_SELECTION = 2;


    /**
     * Returns the value for the cell at <code>row</code> and
     * <code>column</code>.
     *
     */
    public Object getValueAt(int row, int col);

    /**
     * Sets the value for the cell at <code>row</code> and
     * <code>column</code>. 
     *
     */
    public void setValueAt(Object value, int row, int col);
    
    /**
     * Returns the column tooltip of the specified column.
     *
     * @param colIdx The index of the column
     * @return The tooltip of the specified column of <code>null</code> if no such tooltip
     *         is defined.
     */
    public String getColumnToolTipAt(int colIdx);

}
