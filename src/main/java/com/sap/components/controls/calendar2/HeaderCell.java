package com.sap.components.controls.calendar2;

import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

//==============================================================================
public class HeaderCell extends AbstractGridCell {
	/**
	 * One renderer and one editor button serve every header cell. setupButton resets their
	 * properties on each call.
	 */
	private JButton     mRenderer;            // Socket for rendering cell contents
	/**
	 * The editor button is made unfocusable below, so it never takes keyboard focus.
	 */
	private JButton     mEditor;           // Socket for editing  cell contents

    // ------------------------------------------------------------------------
    public HeaderCell() {
    // ------------------------------------------------------------------------
        // Create button to render cell value
	mRenderer = new JButton();
    // No margin, so the text can use the whole cell.
    mRenderer.setMargin(new Insets (0, 0, 0, 0));
			
        // Create editor component, and set its contents margin
        mEditor = new JButton();
    mEditor.setMargin(new Insets (0, 0, 0, 0));

        // Ensure button is opaque
        mRenderer.setOpaque(true);
        // Opaque, so the button paints its own background over the grid.
        mEditor.setOpaque  (true);

        // Turn off focus behaviour for button
        mEditor.setFocusable(false);
    }

    // ------------------------------------------------------------------------
    public Component getGridCellEditorComponent(  Grid grid
                                                , GridCellStyle style
                                                , boolean isSelected
                                                , int row
                                                , int col) {
    // ------------------------------------------------------------------------
      // Fill socket button (mEditor) with row, column, and style information
      setupButton(mEditor, grid, row, col, true /* isCurrent */, style);
 
      // Now return button (mEditor)
      return mEditor;
    }

    // ------------------------------------------------------------------------
    public Component getGridCellRendererComponent(  Grid grid
                                                  , GridCellStyle style
                                                  , boolean isSelected
                                                  , boolean hasFocus
                                                  , boolean isCurrent
                                                  , int row
                                                  , int col) {
    // ------------------------------------------------------------------------
      // Fill socket button (mRenderer) with row, column, and style information
      setupButton(mRenderer, grid, row, col, isCurrent, style);
 
      // Now return button (mRenderer)
      return mRenderer;
    }

    // ------------------------------------------------------------------------
    private void setupButton (  JButton button
                               , Grid grid
                               , int row
                               , int col
                               , boolean isCurrent
                               , GridCellStyle style) {
    // ------------------------------------------------------------------------
        // Set button font
        button.setFont(style.getFont());

        // Determine whether cell is column header or row header
    CalDateNavigator navigator = (CalDateNavigator) grid;
    // The grid must be a CalDateNavigator. Row 0 is always a column header, and row 1 is one too
    // when the navigator is horizontal and shows week numbers.
    boolean isColHeader =    (row == 0)
                          || (((navigator.isHorizontal() && navigator.getShowWeekNr()) && (row == 1)));

    // Row headers are the first two columns of any row that is not a column header.
    boolean isRowHeader =    (!isColHeader)
                          && (col == 0 || col == 1) && row > 0;          
        // Set user property of button, to notify "BasicPlatinButtonUI" it's a table button
        button.putClientProperty("TableColHeader", true);

        // Set user properties of button so "BasicPlatinButtonUI" can draw appropriately
        button.putClientProperty("TableButton", isRowHeader ? "Calendar" : null);

        // Set flavour for display of button
        button.putClientProperty("flavour",    isRowHeader ? "RowSelectionButton"
                                             : isColHeader ? "HeaderButton" : null );

               // Handle display of vertical texts (any non-zero value means vertical)
               button.putClientProperty("VerticalOrientation", style.getIntUserAttribute(Resource.IDS_CELL_ORIENTATION) != 0);

        // Set horizontal and vertical alignment of button
        button.setHorizontalAlignment(style.getHorizontalAlignment());
        button.setVerticalAlignment(style.getVerticalAlignment());
               
        // Render button with value assigned to style
        button.setText(style.getValue());

        // Retrieve tooltip text assigned to style (and set it to null if no text)
        String tooltip = style.getStringUserAttribute ((byte) 12);
        // An empty tooltip maps to null, which removes the tooltip. The attribute is expected to
        // be a non-null string.
        button.setToolTipText (tooltip.length() > 0 ? tooltip : null);
    }

    /**
     * Check if a cell is editable. 
     * @param mouseEvent the triggering mouse event
     * @return true if the cell is editable
     */
    //----------------------------------------------------------------------
    public boolean isCellEditable(Grid grid, GridCellStyle style, int row, int column, MouseEvent mouseEvent) {
    //----------------------------------------------------------------------
	    return true;
      
    }
    //----------------------------------------------------------------------
    public boolean isCellEditable(Grid grid, KeyEvent keyEvent) {
	//----------------------------------------------------------------------
	//button is always editable
	    return true;
    
    }
}
