package com.sap.components.controls.calendar2;

/**
 * A row of the back end's day or month names: language, number, short and long text.
 */
class CDataLine {
    String language;
    String number;
    String shrottext;
    String longtext;
}
