/*
 * Declares the automation interface of a table control. It has setters for dimensions, column
 * metadata, row and column selection, grid lines, scroll values and a permutation string. It also
 * has getter and setter pairs for the configuration button, title icon and title tooltip.
 * GuiTableControlImplInfo applies the DEFAULT constants when it initialises a fresh instance.
 */
package com.sap.platin.r3.api;

public interface GuiTableControlAutoI extends GuiVContainerAutoI {

    //*******
    // Constants
    //*******
    public static final int             NO_SELECTION                 = 0;
    /**
     * Together with NO_SELECTION these are the distinct int codes 0, 1 and 2. The proxy copy in
     * GuiTableControlImplInfo moves the current column and row modes as plain ints.
     */
    public static final int             SINGLE_SELECTION             = 1;
    public static final int             MULTIPLE_INTERVAL_SELECTION  = 2;

    /**
     * Applied by GuiTableControlImplInfo.initDefaultProperties: the config button starts off, and
     * the title icon and tooltip start with these string values.
     */
    public static final boolean         DEFAULT_CONFIGBUTTON         = false;
    public static final String          DEFAULT_TITLEICON             = "";
    public static final String          DEFAULT_TITLETOOLTIP          = "";

    //*******
    // Methods
    //*******
    public void setTableDimensions(int rows, int cols, int visibleRows);
    public void setColumnWidthAt(int col, int len, int visibleIndex);
    public void setColumnIdAt(String id, int col);
    public void setColumnNameAt(String name, boolean show, int col);
    public void setColumnIconAt(String idString, int col);
    public void setColumnToolTipAt(String tooltip,int col);
    public void setColSelected(int colIndex, boolean selected);
    public void setRowSelected(int visRowIndex, boolean selected);
    public void setRowSelectable(int visRowIndex, boolean selectable);
    public void setColSelectMode(int mode);
    public void setRowSelectMode(int mode);
    public void setShowHorizontalLines(boolean show);
    public void setShowVerticalLines(boolean show);
    public void setRowSelectButtons(boolean show);
    public void setColSelectButtons(boolean show);
    public void setHScrollValues(int value, int extent, int max);
    public void setVScrollValues(int value, int extent, int max);    
    /**
     * Only these three properties have getters in this interface, and they are the only
     * table-specific values the default copy carries over.
     */
    public boolean isConfigButton();
    public void setConfigButton(boolean configButton);
    public void setPermutationArray(String params);
    public String getTitleIcon();
    public void setTitleIcon(String titleIcon);
    public String getTitleTooltip();
    public void setTitleTooltip(String titleTooltip);
}
