package com.sap.platin.base.control.grid;

import java.awt.Component;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer and editor of the cells of a grid that a cell style names by its control id.
 */
public interface GridCell extends TableCellRenderer, TableCellEditor
{
    public void addGridCellEditorListener(GridCellEditorListener l);

    public void removeGridCellEditorListener(GridCellEditorListener l);

    /**
     * Returns the component that paints the cell.
     */
    public Component getGridCellRendererComponent(Grid grid, GridCellStyle style, boolean isSelected, boolean hasFocus,
                                                  boolean isCurrent, int row, int column);

    /**
     * Returns the component that edits the cell.
     */
    public Component getGridCellEditorComponent(Grid grid, GridCellStyle style, boolean isSelected, int row, int column);

    /**
     * Returns the component that shows the full content of the cell as a tip, or null.
     */
    public Component getCellTipComponent(Grid grid, GridCellStyle style, int row, int col);

    /**
     * Returns the value to store for a text put into the cell.
     */
    public String convertTextToValue(String text, int row, int col, GridCellStyle oldStyle);
}
