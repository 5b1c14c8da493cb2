package com.sap.components.controls.calendar2;

/**
 * A row of the back end's day information: colour, date (empty for a colour's legend) and text.
 */
class CDayInfo {
    int color;
    String date;
    String text;
}
