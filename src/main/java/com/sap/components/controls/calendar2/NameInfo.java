package com.sap.components.controls.calendar2;

/**
 * Short and long name of a month or a weekday, with its number (from 1).
 */
class NameInfo {
    int nr;
    String stext;
    String ltext;
}
