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

/**
 * A grid cell showing a check box.
 */
public class CheckBoxGridCell extends AbstractGridCell implements ActionListener {
    /**
     * Cell renderer
     */
    private CheckBoxControl mCellRenderer = new CheckBoxControl();

    /**
     * Cell editor
     */
    private CheckBoxControl mCellEditor = new CheckBoxControl();

    /**
     * The renderer is reconfigured for every painted cell, so the editor is a separate instance;
     * only the editor forwards clicks.
     */
    public CheckBoxGridCell() {
        super();
        // Each action on the editor's check box, which is each toggle, is reported as a cell
        // button click. The renderer has no listener.
        mCellEditor.addActionListener(this);
    }

    /**
     * Configured again from the style on every edit start, because the same editor instance serves
     * every cell of this type.
     */
    public Component getGridCellEditorComponent(Grid grid,
            GridCellStyle style,
            boolean columnSelected,
            int row,
            int column) {
        mCellEditor.setup(style);
        mCellEditor.setBackground(grid.getFocusBackground());
        SapGridStyles.setupCellBorder(mCellEditor, grid, style, true, false, true);
        return mCellEditor;
    }

    /**
     * @see com.sap.platin.base.control.grid.AbstractGridCell#getGridCellRendererComponent(com.sap.platin.base.control.grid.Grid, com.sap.platin.base.control.grid.GridCellStyle, boolean, boolean, boolean, int, int)
     */
    public Component getGridCellRendererComponent(Grid grid,
            GridCellStyle style,
            boolean selected,
            boolean columnSelected,
            boolean isFocused,
            int row,
            int column) {
        mCellRenderer.setup(style);
        mCellRenderer.setBackground(SapGridStyles.getCellBackground(grid, style, columnSelected, selected, isFocused));

        SapGridStyles.setupCellBorder(mCellRenderer, grid, style, true, isFocused, false);

        return mCellRenderer;
    }

    /**
     * @see com.sap.platin.base.control.grid.AbstractGridCell#isCellEditable(com.sap.platin.base.control.grid.Grid, com.sap.platin.base.control.grid.GridCellStyle, int, int, java.awt.event.MouseEvent)
     */
    public boolean isCellEditable(Grid table,
            GridCellStyle cellStyle,
            int row,
            int col,
            MouseEvent me) {
        // if table is readonly => no editor	
        if (table.isReadOnly() || cellStyle.isReadOnly() || !cellStyle.isEnabled()) {
            return false;
        }

        // only the current cell is editable!
        if (row == table.getCurrentCellRow() && col == table.getCurrentCellCol()) {
            // Editing starts only on a mouse release over the current cell. Presses, drags and
            // clicks on other cells return false. The event must not be null here.
            return me.getID() == MouseEvent.MOUSE_RELEASED;
        } else {
            return false;
        }
    }

    public boolean isCellEditable(Grid grid, KeyEvent ke) {
        // A key edits the current cell under the same read-only and enabled checks as the mouse.
        GridCellStyle cellStyle = grid.lookupStyleRowCol(grid.getCurrentCellRow(), grid.getCurrentCellCol());
        return !(grid.isReadOnly() || cellStyle.isReadOnly() || !cellStyle.isEnabled());
    }

    public Object getCellEditorValue() {
        // Always "1" when checked and "0" otherwise, never empty.
        return mCellEditor.isSelected() ? "1" : "0";
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        fireCellButtonClicked(e);
    }

    public String convertTextToValue(String value, int row, int col, GridCellStyle oldStyle) {
        // Only "1" and "0" pass through. Any other text, including null, becomes the empty string.
        return ("1".equals(value) || "0".equals(value)) ? value : "";
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //  Classes used for rendering and editing
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * A checkbox cell control, used for rendering and editing
     */
    class CheckBoxControl extends JPanel implements GridCellControl {
        /**
         * The check box
         */
        private CustomCheckBox mCheckBox = new CustomCheckBox();

        public CheckBoxControl() {
            mCheckBox.setBorder(null);
            mCheckBox.setOpaque(false);

            setOpaque(true);

            putClientProperty("DoNotFrog", Boolean.TRUE); //$NON-NLS-1$

            // We use a custom layout that keeps the preferred size of the checkbox,
            // aligns it horizontally by its alignment and centers it vertically
            setLayout(new CheckBoxCellLayout());

            // This must stay the only child, because the layout places component 0 only.
            add(mCheckBox);
        }


        public void clear() {
        }

        /**
         * @see com.sap.platin.base.control.grid.GridCellControl#requestCellControlFocus()
         */
        public void requestCellControlFocus() {
            // Focus goes to the inner check box, not the panel, so its key bindings receive the
            // keys.
            mCheckBox.requestFocus();
        }

        /**
         * @see com.sap.platin.base.control.grid.GridCellControl#processControlKeyBinding(javax.swing.KeyStroke, java.awt.event.KeyEvent, int, boolean)
         */
        public boolean processControlKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
            // processKeyBinding is protected in JComponent; the public override in CustomCheckBox
            // is what makes this call possible.
            return mCheckBox.processKeyBinding(ks, e, condition, pressed);
        }

        public void addActionListener(ActionListener l) {
            mCheckBox.addActionListener(l);
        }

        public void removeActionListener(ActionListener l) {
            mCheckBox.removeActionListener(l);
        }

        public boolean isSelected() {
            return mCheckBox.isSelected();
        }

        /**
         * setup the control for rendering
         *
         * @param style The style for the cell
         */
        public void setup(GridCellStyle style) {
            // Set the alignment of the checkbox
            int align = style.getHorizontalAlignment();
            // Reset to left first, because the instance is reused across cells. Any alignment
            // value other than 0, 2 or 4 then lands on left instead of keeping the previous cell's
            // setting.
            mCheckBox.setAlignmentX(0);
            // Alignment value 0 centers the box, 2 places it left and 4 places it right.
            switch (align) {
                case 0:
                    mCheckBox.setAlignmentX(0.5f);
                    break;
                case 2:
                    mCheckBox.setAlignmentX(0);
                    break;
                case 4:
                    mCheckBox.setAlignmentX(1);
                    break;
                default:
                    break;
            }

            // Disable the checkbox only if the cell is disabled and not protected
            boolean isChecked = style.getIntValue() == 1;
            // Greyed out only when the style is disabled and user attribute 8 is zero. A disabled
            // cell with a nonzero attribute still shows an active check box.
            boolean isDisabled = !style.isEnabled() && (style.getIntUserAttribute((byte) 8) == 0); 

            // Checked only when the int value is exactly 1; any other value shows unchecked.
            mCheckBox.setSelected(isChecked);
            mCheckBox.setEnabled(!isDisabled);

            // Marks the layout invalid so the new alignment moves the box at the next layout.
            invalidate();
        }

        private class CustomCheckBox extends JCheckBox {
            /**
             * @see javax.swing.JComponent#processKeyBinding(javax.swing.KeyStroke, java.awt.event.KeyEvent, int, boolean)
             */
            public boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
                return super.processKeyBinding(ks, e, condition, pressed);
            }

            /**
             * @see javax.swing.AbstractButton#processMouseEvent(java.awt.event.MouseEvent)
             */
            protected void processMouseEvent(MouseEvent e) {

                // Editing starts on a release, so the matching press never reached this box.
                // Without a press, the release alone would not count as a click. Pressing and
                // arming the model first lets the default release handling toggle the box and fire
                // an action.
                if ((e.getID() == MouseEvent.MOUSE_RELEASED) && !getModel().isPressed()) {
                    getModel().setPressed(true);
                    getModel().setArmed(true);
                }
                super.processMouseEvent(e);
            }
        }

        // The custom layout for this component
        class CheckBoxCellLayout implements LayoutManager2 {
            /**
             * Unbounded, so the cell can be any size.
             */
            private Dimension maxSize = new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);

            /**
             * @see java.awt.LayoutManager2#addLayoutComponent(java.awt.Component, java.lang.Object)
             */
            public void addLayoutComponent(Component comp, Object constraints) {
                // We don't support constraints
            }

            /**
             * @see java.awt.LayoutManager2#getLayoutAlignmentX(java.awt.Container)
             */
            public float getLayoutAlignmentX(Container target) {
                return 0f;
            }

            /**
             * @see java.awt.LayoutManager2#getLayoutAlignmentY(java.awt.Container)
             */
            public float getLayoutAlignmentY(Container target) {
                return 0f;
            }

            /**
             * @see java.awt.LayoutManager2#invalidateLayout(java.awt.Container)
             */
            public void invalidateLayout(Container target) {
                // nothing to do
            }

            /**
             * @see java.awt.LayoutManager2#maximumLayoutSize(java.awt.Container)
             */
            public Dimension maximumLayoutSize(Container target) {
                return maxSize;
            }

            /**
             * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String, java.awt.Component)
             */
            public void addLayoutComponent(String name, Component comp) {
                // We don't support the constraint
            }

            /**
             * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
             */
            public void layoutContainer(Container parent) {
                // Get the usable area for laying out the component
                Insets insets = parent.getInsets();
                int x = insets.left;
                int y = insets.top;
                // Area inside the insets. It can be zero or negative when the cell is smaller than
                // its insets.
                int width = parent.getWidth() - x - insets.right;
                int height = parent.getHeight() - y - insets.bottom;

                // This should always be true, but let's be safe
                if (parent.getComponentCount() > 0) {
                    Component c = parent.getComponent(0);
                    Dimension pref = c.getPreferredSize();
                    // The horizontal offset scales the free space by alignX. For width 100 and
                    // preferred width 20: alignX 0.5 gives 40 and alignX 1 gives 80. A box wider
                    // than the area gets a negative offset and overhangs the left edge.
                    float alignX = c.getAlignmentX();

                    // We center the component vertically
                    x += (int) ((width - pref.width) * alignX);
                    // Free space 30 - 18 gives an offset of 6. Odd remainders are dropped by
                    // integer division.
                    y += (height - pref.height) / 2;

                    // The box always keeps its preferred size. It is never stretched, and it is
                    // clipped when the cell is smaller.
                    c.setBounds(x, y, pref.width, pref.height);
                }
            }

            /**
             * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
             */
            public Dimension minimumLayoutSize(Container parent) {
                // The insets plus the minimum size of the checkbox
                Insets insets = parent.getInsets();
                int width = insets.left + insets.right;
                int height = insets.top + insets.bottom;

                // This should always be true, but let's be safe
                if (parent.getComponentCount() > 0) {
                    // An empty panel reports only its insets.
                    Dimension compSize = parent.getComponent(0).getMinimumSize(); 
                    width += compSize.width;
                    height += compSize.height;
                }

                return new Dimension(width, height);
            }

            /**
             * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
             */
            public Dimension preferredLayoutSize(Container parent) {
                // The insets plus the preferred size of the checkbox
                Insets insets = parent.getInsets();
                int width = insets.left + insets.right;
                int height = insets.top + insets.bottom;

                // This should always be true, but let's be safe
                if (parent.getComponentCount() > 0) {
                    // Width and height are the insets plus the check box's preferred size; an
                    // empty panel gives the insets alone.
                    Dimension compSize = parent.getComponent(0).getPreferredSize(); 
                    width += compSize.width;
                    height += compSize.height;
                }

                return new Dimension(width, height);
            }

            /**
             * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
             */
            public void removeLayoutComponent(Component comp) {
            }

        }
    }
}
