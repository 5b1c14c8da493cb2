package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellControl;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Cell used to render as a check box. 
 */
public class CheckBoxGridCell extends AbstractGridCell implements ActionListener {

    /** Cell renderer control */
    private CheckBoxControl mCellRenderer = new CheckBoxControl();

    /**
     * Kept separate from the renderer because the renderer is reconfigured for every painted cell
     * and would otherwise overwrite the state being edited.
     */
    private CheckBoxControl mCellEditor = new CheckBoxControl();

    public CheckBoxGridCell() {
        // Only the editor reports clicks, and each toggle fires a cell button event.
        mCellEditor.addActionListener(this);
    }

    /*
     * Editable only for the current cell of a writable, enabled grid cell, on mouse release.
     */
    public boolean isCellEditable(Grid table, GridCellStyle style, int row, int col, MouseEvent me) {
        if (table.isReadOnly() || style.isReadOnly() || (!style.isEnabled())) {
            return false;
        }
        // A press alone, or a release on any cell other than the current one, does not start
        // editing.
        return row == table.getCurrentCellRow() && col == table.getCurrentCellCol() &&
                (me.getID() == MouseEvent.MOUSE_RELEASED);
    }

    public Object getCellEditorValue() {
        // Uses the same "1"/"0" encoding that convertTextToValue accepts.
        return mCellEditor.isSelected() ? "1" : "0";
    }
    /**
      * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
      */
     public void actionPerformed(ActionEvent e) {
         fireCellButtonClicked(e);
 
     }

    /**
     * Get the editor for the cell
     * 
     * @param grid
     *            where this cell shall be presented
     * @param style
     *            to use when rendering this cell
     * @param isSelected
     *            true when rendering a cell that is part of a selection.
     * @param row
     *            the index of the cell being rendered in the cell.
     * @param column
     *            the index of the column being rendered in the cell.
     * @return the component that shall be rendered.
     */
    public Component getGridCellEditorComponent(Grid grid, GridCellStyle style, boolean isSelected, int row, int column) {
        mCellEditor.setup(style);
        mCellEditor.setBackground(grid.getFocusBackground());
        setupEditorBorder(mCellEditor, grid, style, true, false);
        return mCellEditor;
    }

    /**
     * Get the renderer for the cell.
     */
    public Component getGridCellRendererComponent(Grid grid, GridCellStyle style, boolean isSelected, boolean hasFocus,
            boolean isCurrent, int row, int column) {
        mCellRenderer.setup(style);
        mCellRenderer.setBackground(getBackground(grid, style, hasFocus, isSelected, isCurrent));
        setupRendererBorder(mCellRenderer, grid, style, true, isCurrent);
        return mCellRenderer;
    }

    /*
     * Only "1" and "0" are accepted as values; anything else becomes an empty string.
     */
    public String convertTextToValue(String value, int row, int col, GridCellStyle oldStyle) {
        // Any other text, such as "true", " 1" or null, is stored as "".
        if ("1".equals(value) || "0".equals(value)) {
            return value;
        }
        return "";
    }

    /*
     * Cell rendering control based on a JPanel
     */
    class CheckBoxControl extends JPanel implements GridCellControl {

        private CustomCheckBox mCheckBox = new CustomCheckBox();

        public CheckBoxControl() {
            // The box has no border or fill of its own, so the panel's per-cell background and
            // border show through.
            mCheckBox.setBorder(null);
            mCheckBox.setOpaque(false);
            // The box never takes focus, so key input reaches it only through
            // processControlKeyBinding.
            mCheckBox.setFocusable(false);

            setOpaque(true);
            putClientProperty("DoNotFrog", Boolean.TRUE);
            // Setup our layout so we can easily align the checkbox withing the cell.
            setLayout(new CheckBoxCellLayout());

            add(mCheckBox);
        }

        /** Add a listener to the content when used as editor */
        public void addActionListener(ActionListener listener) {
            mCheckBox.addActionListener(listener);
        }

        /** Remove a listener to the content when used as editor */
        public void removeActionListener(ActionListener listener) {
            mCheckBox.removeActionListener(listener);
        }

        public boolean isSelected() {
            return mCheckBox.isSelected();
        }

        /**
         * Setup the control by setting: - alignment of text - selected or not glyph -
         * enabled or disabled
         * 
         * @param style
         *            to apply to the control
         */
        public void setup(GridCellStyle style) {
            int align = style.getHorizontalAlignment();

            // The control is reused for every cell, so alignment is reset to left first. A value
            // other than LEFT, CENTER or RIGHT then gets left instead of the previous cell's
            // alignment.
            mCheckBox.setAlignmentX(JCheckBox.LEFT_ALIGNMENT);
            switch (align) {
            case SwingConstants.LEFT:
                mCheckBox.setAlignmentX(JCheckBox.LEFT_ALIGNMENT);
                break;
            case SwingConstants.CENTER:
                mCheckBox.setAlignmentX(JCheckBox.CENTER_ALIGNMENT);
                break;
            case SwingConstants.RIGHT:
                mCheckBox.setAlignmentX(JCheckBox.RIGHT_ALIGNMENT);
                break;
            }

            // Only an int value of exactly 1 checks the box; 0 and any other value leave it clear.
            boolean isChecked = (style.getIntValue() == 1);
            // Disabled only when the style is not enabled and user attribute 8 is 0. A non-enabled
            // style with any other value there still shows an active box.
            boolean isDisabled = !style.isEnabled() &&
                    style.getIntUserAttribute((byte) 8) == 0;

            mCheckBox.setSelected(isChecked);
            mCheckBox.setEnabled(!isDisabled);
            // Alignment changes take effect only after the panel lays out again.
            invalidate();
        }

        /**
         * Layout manager used by the control
         */
        class CheckBoxCellLayout implements LayoutManager2 {
            private Dimension maxSize = new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);

            public void addLayoutComponent(Component comp, Object constraints) {

            }

            public float getLayoutAlignmentX(Container target) {
                return 0;
            }

            public float getLayoutAlignmentY(Container target) {
                return 0;
            }

            public void invalidateLayout(Container target) {

            }

            public Dimension maximumLayoutSize(Container target) {
                return maxSize;
            }

            public void addLayoutComponent(String name, Component comp) {
            }

            /**
             * Only the first child is laid out, always at its preferred size; further children are
             * ignored.
             */
            public void layoutContainer(Container parent) {
                Insets insets = parent.getInsets();
                int x = insets.left;
                int y = insets.top;
                int width = parent.getWidth() - x - insets.right;
                int height = parent.getHeight() - y - insets.bottom;

                if (parent.getComponentCount() > 0) {
                    Component c = parent.getComponent(0);
                    Dimension prefSize = c.getPreferredSize();
                    float alignment = c.getAlignmentX();

                    // The horizontal offset follows the child's alignment, and the vertical offset
                    // always centres it. Example: width 50, preferred width 13 and alignment 0.5
                    // give x + 18; height 20 and preferred height 13 give y + 3. A cell smaller
                    // than the box gives negative offsets.
                    x = x + (int) ((width - prefSize.width) * alignment);
                    y = y + (height - prefSize.height) / 2;

                    c.setBounds(x, y, prefSize.width, prefSize.height);
                }
            }

            public Dimension minimumLayoutSize(Container parent) {
                Insets insets = parent.getInsets();
                int width = insets.left + insets.right;
                int height = insets.top + insets.bottom;

                if (parent.getComponentCount() > 0) {
                    Dimension minSize = parent.getComponent(0).getMinimumSize();
                    width = width + minSize.width;
                    height = height + minSize.height;
                }

                return new Dimension(width, height);
            }

            /**
             * The result is the insets plus the child's preferred size, or just the insets when
             * the panel is empty.
             */
            public Dimension preferredLayoutSize(Container parent) {
                Insets insets = parent.getInsets();
                int width = insets.left + insets.right;
                int height = insets.top + insets.bottom;

                if (parent.getComponentCount() > 0) {
                    Dimension prefSize = parent.getComponent(0).getPreferredSize();
                    width = width + prefSize.width;
                    height = height + prefSize.height;
                }

                return new Dimension(width, height);
            }

            public void removeLayoutComponent(Component comp) {
            }
        }

        public boolean processControlKeyBinding(KeyStroke ks, KeyEvent e, int condition,
                boolean pressed) {
            return mCheckBox.processKeyBinding(ks, e, condition, pressed);
        }

        public void clear() {
        }

        public void requestCellControlFocus() {
        }

        /*
         * Custom check box control.
         */
        private class CustomCheckBox extends JCheckBox {
            public boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition,
                    boolean pressed) {
                // Made public so the enclosing control can forward key bindings.
                return super.processKeyBinding(ks, e, condition, pressed);
            }

            /**
             * Editing starts only on the mouse release, so the editor never sees the press.
             * Marking the model pressed and armed lets the release that follows fire the action
             * and toggle the box.
             */
            protected void processMouseEvent(MouseEvent e) {
                // Treat a release without a preceding press as a full click so the
                // check box still toggles.
                if (e.getID() == MouseEvent.MOUSE_RELEASED) {
                    if (!getModel().isPressed()) {
                        getModel().setPressed(true);
                        getModel().setArmed(true);
                    }
                }
                super.processMouseEvent(e);
            }
        }
    }
    
    /**
     * A key edits the current cell under the same read-only and enabled checks as the mouse.
     */
    public boolean isCellEditable(Grid grid, KeyEvent ke) {
        GridCellStyle style = grid.lookupStyleRowCol(grid.getCurrentCellRow(), grid.getCurrentCellCol());
        return !(grid.isReadOnly() || style.isReadOnly() || (!style.isEnabled()));
    }
}
