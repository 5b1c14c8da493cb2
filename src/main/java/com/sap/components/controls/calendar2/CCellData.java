package com.sap.components.controls.calendar2;

/**
 * What the date navigator knows of one day's cell: its place in the grid, the date, the month
 * background, weekend, and the colour and texts the back end set for the day.
 */
class CCellData {
    int mRow;
    int mCol;
    /** The date in milliseconds. */
    long mDate;
    /** The date in ABAP format (YYYYMMDD). */
    String mStrDate;
    boolean mbWeekend;
    /** 0 or 1, alternating from month to month. */
    int mBgColorIndex;
    /** The day colour; 0 for none. */
    int mColor;
    /** The day's text (tooltip). */
    String mStrDayText;
    /** The text shown in the cell. */
    String mStrKeyText;
}
