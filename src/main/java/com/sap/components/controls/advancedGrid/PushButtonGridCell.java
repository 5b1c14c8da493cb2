package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Push button data type for Advanced Grid 
 * 
 *
 */
public class PushButtonGridCell extends AbstractGridCell implements ActionListener 
{
    // Separate buttons for the editor and the renderer
    private JPanel  mCellEditor = new JPanel(new BorderLayout()); 
    /**
     * Separate components, so rendering other cells never changes the button being edited.
     */
    private JPanel  mCellRenderer = new JPanel(new BorderLayout()); 
    private JButton mEditorButton = new JButton();
    private JButton mRendererButton = new JButton();

    //
    //  PushButtonGridCell()
    //  Constructor
    //
    public PushButtonGridCell() {
        // Only the editor button reports clicks; the renderer button is only painted.
        mEditorButton.addActionListener(this);
        mCellEditor.add(mEditorButton);
        mCellRenderer.add(mRendererButton);
    }
    

    /**
	 * Return the value contained in the cell editor
	 * 
	 * @return String. The text of the editor button.
	 * 
	 */
	public Object getCellEditorValue() {
        // The button text, which setupButton sets from the style value.
        return mEditorButton.getText();
	}

    /**
     * Returns a panel holding a button to use as grid cell editor.
     * 
     * @param grid
     *            the grid
     * @param style
     *            the cell style
     * @param isSelected
     *            is cell selected
     * @param row
     *            the cell row
     * @param column
     *            the cell column
     * 
     * @return the grid cell editor component
     */
    public Component getGridCellEditorComponent(Grid grid, GridCellStyle style, boolean isSelected, int row,
            int column) 
    {
        // The editor always paints focus; the renderer paints it only for the current cell.
        setupButton(mCellEditor, mEditorButton, style, true);
        setupEditorBorder(mCellEditor, grid, style, false, false);
        return mCellEditor;
    }

     /**
	 * Returns a panel holding a button to use as grid cell renderer.
	 * 
	 * @param grid
	 *            the grid
	 * @param style
	 *            the cell style
	 * @param isSelected
	 *            is cell selected
	 * @param hasFocus
	 *            does this cell have focus
	 * @param isCurrent
	 *            is the current cell
	 * @param row
	 *            the cell row
	 * @param column
	 *            the cell column
	 * @return the grid cell renderer component
	 */
	public Component getGridCellRendererComponent(Grid grid, GridCellStyle style, boolean isSelected, boolean hasFocus, boolean isCurrent, int row,
            int column)
    {
        setupButton(mCellRenderer, mRendererButton, style, isCurrent);
        setupEditorBorder(mCellRenderer, grid, style, false, false);
        return mCellRenderer;
    }

	private static void setupButton(JPanel parent, JButton button, GridCellStyle style, boolean isFocused) {
        button.putClientProperty("paintFocus", (isFocused? Boolean.TRUE : null));
        button.setText(style.getValue());
        // An empty icon name or tooltip clears it, so values from the previous cell are not kept.
        String iconStr = style.getStringUserAttribute((byte) 4);
        String tooltipStr = style.getStringUserAttribute((byte) 52);
        button.setIcon(iconStr.length() > 0 ? SapGridStyles.getIcon(iconStr) : null);
        parent.setToolTipText(tooltipStr.length() > 0 ? tooltipStr : null);
	}
	
	//
	// actionPerformed()
	//
    public void actionPerformed(ActionEvent e) {
        // Passes the click on as a cell-button event from this cell.
        fireCellButtonClicked(e);
    }
    

    /**
     * Always editable, by mouse or by key.
     */
    public boolean isCellEditable(Grid grid, GridCellStyle style, int row, int column, MouseEvent e) {
        // Default return true, if you override you can do some more tests
        return true;
    }

    public boolean isCellEditable(Grid grid, KeyEvent ke) {
        return true;
    }   
}
