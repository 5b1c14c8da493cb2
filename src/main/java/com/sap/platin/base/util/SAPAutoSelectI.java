package com.sap.platin.base.util;

/**
 * Interface SAPAutoSelectI is implemented by text components whose text is selected when
 * they are reached with TAB.
 */
public interface SAPAutoSelectI
{
    public void autoSelect(boolean select);
}
