package com.sap.components.controls.advancedGrid;

import java.awt.datatransfer.StringSelection;

/**
 * The cell text copied or dragged out of a grid: tab-separated columns, newline-separated rows.
 */
public class GridTransferable extends StringSelection {

    public GridTransferable(String data) {
        super(data);
    }
}
