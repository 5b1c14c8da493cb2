package com.sap.platin.r3.control.sapawt.util;

/**
 * Kept by the check box, radio button, label and combo box delegates; they call no member of it.
 */
public class SAPComponentTypes {
}
