/*
 * Renders and edits a grid cell as a drop-down list. One combo box paints every cell and a second
 * one edits the current cell. Each box has its own list renderer, which shows the box's stored
 * value in the display area and puts a border on the popup. The editor is refilled for each cell
 * from a ComboBoxModel in the cell style's user attribute 53. A value the user picks is stored as
 * the editor value and reported as a content change. The popup border comes from updateStyle and
 * stays null until that has run.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellControl;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

/**
 * <code>ComboBox</code> grid cell
 */
public class DropDownGridCell extends AbstractGridCell {
    /**
     * Created in the constructor; its stored value, not its model selection, is what
     * getCellEditorValue hands back.
     */
    CellComboBox mCellEditor;
    /**
     * One instance paints every cell in turn, so each property it shows is reset on every call to
     * getGridCellRendererComponent.
     */
    CellComboBox mCellRenderer = new CellComboBox();
    /**
     * Built by updateStyle and set on the popup by the list renderer; null until updateStyle has
     * run.
     */
    Border mPopupBorder;

    /**
     * Create a combobox grid cell object
     */
    public DropDownGridCell() {
        super();
        // Kept read-only so that selection changes made while painting never reach
        // fireCellContentModified.
        mCellRenderer.setReadOnly(true);
        mCellEditor = new CellComboBox();
        // Each box gets its own list renderer, because the renderer reads value, alignment and
        // colours from the box it is bound to.
        mCellEditor.setRenderer(new CellComboBoxListRenderer(mCellEditor));
        mCellRenderer.setRenderer(new CellComboBoxListRenderer(mCellRenderer));

        setupEditorMouseListener(mCellEditor);
    }

    /**
     * Update the popup border and the renderer style of the combo box from the grid styles
     */
    public void updateStyle(Grid grid) {
        // Matte border with no top edge and one pixel on the left, bottom and right, in grid style
        // colour 51. Only the editor's list renderer is reset, so only the editor's popup picks up
        // the new border on its next paint.
        mPopupBorder = BorderFactory.createMatteBorder(0, 1, 1, 1,
                                    grid.getStyleColor(51));
                                    
        ((CellComboBoxListRenderer)mCellEditor.getRenderer()).updateStyle();
    }

    /**
     * @see com.sap.platin.base.control.grid.AbstractGridCell#isCellEditable(com.sap.platin.base.control.grid.Grid, com.sap.platin.base.control.grid.GridCellStyle, int, int, java.awt.event.MouseEvent)
     */
    public boolean isCellEditable(Grid grid, GridCellStyle style, int row, int col, MouseEvent me) {
        Rectangle cellRect = grid.getCellRect(row, col, true);
        // Any mouse release in the cell starts editing. Any other mouse event starts it only when
        // its point lies on the arrow button of the renderer box laid out over this cell.
        return (me.getID() == MouseEvent.MOUSE_RELEASED) || mCellRenderer.hitsButton(cellRect, me);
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
        mCellRenderer.setBackground(SapGridStyles.getCellBackground(grid, style, columnSelected, selected, isFocused));
        // The foreground switches to the highlighted colour when the cell is selected or focused.
        mCellRenderer.setForeground(SapGridStyles.getCellForeground(grid, style, selected | isFocused));
        mCellRenderer.setListBackground(grid.getStyleColor(style.getBackgroundColor()));
        mCellRenderer.setHorizontalAlignment(style.getHorizontalAlignment());
        // The renderer box's model is never filled, so its text comes from this value, shown by
        // the list renderer at index -1.
        mCellRenderer.setValue(style.getValue());

        SapGridStyles.setupCellBorder(mCellRenderer, grid, style, true, isFocused, false);

        return mCellRenderer;            

    }
    
    /**
     * @see com.sap.platin.base.control.grid.AbstractGridCell#getGridCellEditorComponent(com.sap.platin.base.control.grid.Grid, com.sap.platin.base.control.grid.GridCellStyle, boolean, int, int)
     */
    public Component getGridCellEditorComponent(Grid grid,
                                                GridCellStyle style,
                                                boolean columnSelected,
                                                int row,
                                                int column) {
        // The style must carry a ComboBoxModel of strings under user attribute 53; it is cast and
        // used without a check.
        ComboBoxModel<String> cbModel = (ComboBoxModel<String>)style.getUserAttribute((byte) 53);
        // Starts from no selection, so the setSelectedItem call below always changes the
        // selection.
        cbModel.setSelectedItem(null);
        // The widest string of the value and the items becomes the prototype, so the box is sized
        // to fit the longest entry.
        mCellEditor.setPrototypeDisplayValue(getComboBoxOptimalPrototype(mCellRenderer, style));
        mCellEditor.setModel(cbModel);
        // Read-only during the selection made in code, so itemStateChanged ignores it and fires no
        // content change; the real flag is set after the value is stored.
        mCellEditor.setReadOnly(true);
        String item = style.getValue();
        mCellEditor.setSelectedItem(item);
        // Set the selected item value as a property
        mCellEditor.setValue(item);
        // Read-only when either the cell style or the whole grid is; a read-only editor still
        // selects items, but they are not stored as the value.
        mCellEditor.setReadOnly(style.isReadOnly() | grid.isReadOnly());
        mCellEditor.setForeground(SapGridStyles.getCellForeground(grid, style, true));
        mCellEditor.setBackground(SapGridStyles.getCellBackground(grid, style, true, columnSelected, true));
        mCellEditor.setListBackground(grid.getStyleColor(style.getBackgroundColor()));
        mCellEditor.setHorizontalAlignment(style.getHorizontalAlignment());

        SapGridStyles.setupCellBorder(mCellEditor, grid, style, true, true, true);

        return mCellEditor;
    }

    /**
     * Find the optimal string for setting the prototype of a combobox
     */
    private String getComboBoxOptimalPrototype(CellComboBox combobox, GridCellStyle style) {
        // Starts from the cell's own value, so that value wins when no item is wider or when there
        // is no model.
        String prototype = style.getValue(); 
        int strWidth = SapGridStyles.getStringWidth(combobox, prototype);
        ComboBoxModel<String> model = (ComboBoxModel)style.getUserAttribute((byte) 53);
        if (model != null) {
            // Keeps the first item of the greatest pixel width, measured with the given box.
            // Example: value "A" at 7 px and items "Yes" at 20 and "No" at 15 give "Yes".
            for (int i = 0; i < model.getSize(); i++) {
                String str = model.getElementAt(i).toString();
                int width = SapGridStyles.getStringWidth(combobox, str);

                if (width > strWidth) {
                    prototype = str;
                    strWidth = width;
                }
            }
        }
        return prototype;
    }
    
    
    public boolean isCellEditable(Grid grid, KeyEvent ke) {
        // Any key event starts editing, with no check of read-only or enabled state.
        return true;
    }

    public Object getCellEditorValue() {
        // Set when the editor is set up and replaced by each new pick the user makes in an
        // editable box.
        return mCellEditor.getValue();
    }

    /**
     * Combo box used both for painting and for editing. Its value, list background and alignment
     * are stored here and read by its list renderer, not by the combo model.
     */
    class CellComboBox extends BasicJComboBox<String> implements GridCellControl, ItemListener {
        private boolean mReadOnly;
        private Color mListBackground;
        private int mHorizontalAlignment;
        /**
         * Value shown and returned; it can differ from the model's selected item.
         */
        private Object mValue;

        /**
         * Default constructor
         */
        public CellComboBox() {
            super();
            putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE);
            setEditable(false);
            setOpaque(true);
            addItemListener(this);
        }
        
        public boolean hitsButton(Rectangle rect, MouseEvent e) {
            // Sizes this box to the cell rectangle and lays it out, so the button bounds match the
            // cell. This changes the bounds of the shared renderer box.
            setBounds(rect);
            doLayout();
            Component button = null;
            // The last button child found is taken as the arrow button.
            for (Component comp : getComponents()) {
                if (comp instanceof AbstractButton) {
                    button = comp;
                }
            }
            if (button != null) {
                Rectangle btnBounds = button.getBounds();
                Rectangle hitRect = new Rectangle(btnBounds);
                // Button bounds are relative to the box, so shifting by the cell origin puts them
                // in the same space as the mouse point.
                hitRect.x += rect.x;
                hitRect.y += rect.y;
                return hitRect.contains(e.getPoint());
            }
            return false;
        }


        public void setReadOnly(boolean value) {
            mReadOnly = value;
        }

        public boolean isReadOnly() {
            return mReadOnly;
        }

        public void setListBackground(Color color) {
            mListBackground = color;
        }

        public Color getListBackground() {
            return mListBackground;
        }

        public void setHorizontalAlignment(int hAlign) {
            mHorizontalAlignment = hAlign;
        }

        public int getHorizontalAlignment() {
            return mHorizontalAlignment;
        }

        public void clear() {
        }

        /**
         * @see com.sap.platin.base.control.grid.GridCellControl#requestCellControlFocus()
         */
        public void requestCellControlFocus() {
        }

        /**
         * @see com.sap.platin.base.control.grid.GridCellControl#processControlKeyBinding(javax.swing.KeyStroke, java.awt.event.KeyEvent, int, boolean)
         */
        public boolean processControlKeyBinding(KeyStroke ks, KeyEvent ke, int condition, boolean pressed) {
            return processKeyBinding(ks, ke, condition, pressed);
        }

        /**
         * Set the combo box value
         */
        public void setValue(Object value) {
            mValue = value;
        }

        /**
         * Get the current combo box value
         */
        public Object getValue() {
            return mValue;
        }

        /**
         * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
         */
        public void itemStateChanged(ItemEvent e) {
            // Only selections in an editable box count; deselect events and selections made while
            // read-only are ignored.
            if ((e.getStateChange() == ItemEvent.SELECTED) && !isReadOnly()) {
                String selValue = e.getItem().toString();
                // Reselecting the stored value fires nothing: value "A" with "A" picked again
                // gives no event, while picking "B" stores "B" and fires once.
                if (!selValue.equals(getValue())) {
                    setValue(selValue);
                    DropDownGridCell.this.fireCellContentModified();
                }
            }
        }
    
        
    
    }
    
    /**
     * Paints both the popup rows and the box's display area, taking alignment, colours and the
     * shown value from its bound box.
     */
    class CellComboBoxListRenderer extends DefaultListCellRenderer {
        private CellComboBox mParentBox;
        /**
         * False after creation and after updateStyle, so the next paint puts the popup border on
         * again.
         */
        private boolean mStyleUpdated;
        
        public CellComboBoxListRenderer(CellComboBox parentBox) {
            super();
            mParentBox = parentBox;
            setOpaque(true);
        }

        public void updateStyle() {
            mStyleUpdated = false;
        }
    
        /**
         * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
         */
        public Component getListCellRendererComponent(
            JList<?> list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {
            
            // Walks up from the list to the enclosing popup menu; when no popup is found the loop
            // ends with null and no border is set.
            if (!mStyleUpdated) {
                // Find the popup menu and set the border on it
                Component c = list;
                while ((c != null) && !((c = c.getParent()) instanceof JPopupMenu));
                if (c != null) {
                    ((JComponent)c).setBorder(mPopupBorder);                
                }
                mStyleUpdated = true;
            }

            // Index -1 is the display area, which shows the box's stored value instead of the
            // model selection.
            DefaultListCellRenderer c = (DefaultListCellRenderer)super.getListCellRendererComponent(
                                                                                    list,
                                                                                    (index >= 0) ? value : mParentBox.getValue(),
                                                                                    index, isSelected,
                                                                                    cellHasFocus);
            c.setHorizontalAlignment(mParentBox.getHorizontalAlignment());
            if (!isSelected) {
                // Unselected rows use the stored list background, while the display area keeps the
                // box's own background.
                c.setBackground((index >= 0) ? mParentBox.getListBackground() : mParentBox.getBackground());
            }
            return c;    
        }
        
        
    }

}
