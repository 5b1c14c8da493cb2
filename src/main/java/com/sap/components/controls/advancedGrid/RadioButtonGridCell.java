package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellControl;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * A grid cell showing a radio button (control 33). The cell value -1 shows an unselected button,
 * any other value a selected one. The button itself is not edited in the cell: a click on it
 * reaches the back-end as a hotspot click of the grid.
 */
public class RadioButtonGridCell extends AbstractGridCell {
    /**
     * Cell renderer
     */
    private RadioButtonControl mCellRenderer = new RadioButtonControl();

    /**
     * Cell editor
     */
    private RadioButtonControl mCellEditor = new RadioButtonControl();

    public Component getGridCellEditorComponent(Grid grid, GridCellStyle style, boolean isSelected, int row, int column) {
        mCellEditor.setup(style);
        mCellEditor.setBackground(grid.getFocusBackground());
        setupEditorBorder(mCellEditor, grid, style, true, false);
        return mCellEditor;
    }

    public Component getGridCellRendererComponent(Grid grid, GridCellStyle style, boolean isSelected, boolean hasFocus,
            boolean isCurrent, int row, int column) {
        mCellRenderer.setup(style);
        mCellRenderer.setBackground(getBackground(grid, style, hasFocus, isSelected, isCurrent));
        setupRendererBorder(mCellRenderer, grid, style, true, isCurrent);
        return mCellRenderer;
    }

    public boolean isCellEditable(Grid table, GridCellStyle style, int row, int col, MouseEvent me) {
        return false;
    }

    public boolean isCellEditable(Grid grid, KeyEvent ke) {
        return false;
    }

    /**
     * A radio button cell control, used for rendering
     */
    class RadioButtonControl extends JPanel implements GridCellControl {
        private JRadioButton mRadioButton = new JRadioButton();

        public RadioButtonControl() {
            super(new BorderLayout());
            mRadioButton.setBorder(null);
            mRadioButton.setOpaque(false);
            setOpaque(true);
            putClientProperty("DoNotFrog", Boolean.TRUE); //$NON-NLS-1$
            add(mRadioButton, BorderLayout.CENTER);
        }

        public void clear() {
        }

        public void requestCellControlFocus() {
            mRadioButton.requestFocus();
        }

        public boolean processControlKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
            return false;
        }

        /**
         * setup the control for rendering
         *
         * @param style The style for the cell
         */
        public void setup(GridCellStyle style) {
            int align = style.getHorizontalAlignment();
            mRadioButton.setHorizontalAlignment(align == SwingConstants.CENTER || align == SwingConstants.RIGHT ? align : SwingConstants.LEFT);
            mRadioButton.setSelected(style.getIntValue() != -1);
            mRadioButton.setEnabled(style.isEnabled());
        }
    }
}
