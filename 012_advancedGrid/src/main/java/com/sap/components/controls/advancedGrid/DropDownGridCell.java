package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellEditorComponent;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Drop-down cell used as renderer and editor for grid cells.
 **/
@SuppressWarnings("serial")
public class DropDownGridCell extends AbstractGridCell
{
    CellComboBox mCellEditor;
    CellComboBox mCellRenderer;
    JPanel mRendererPanel;
    JPanel mEditorPanel;
    DefaultComboBoxModel<String> mDefaultRendererModel = new DefaultComboBoxModel<String>();
    DefaultComboBoxModel<String> mDefaultEditorModel = new DefaultComboBoxModel<String>();
    boolean mIsValueSetup;
    boolean mDefaultNAONValue;
    /** Row and column of the cell that is currently being edited. */
    int mEditingRow;
    int mEditingCol;
    Grid mGrid;
    public DropDownGridCell()
    {
        mCellRenderer = new CellComboBox();
        // The combos are transparent so the panel background, set per cell, shows through.
        mCellRenderer.setOpaque(false);
        mCellRenderer.setBorder(null);
        mCellEditor = new CellComboBox(); // JComboBox for Editor .Same Like above
        mCellEditor.setOpaque(false);
        mCellEditor.setBorder(null);
        mCellEditor.putClientProperty("Context", "Grid");
        mCellRenderer.putClientProperty("Context", "Grid");
        mRendererPanel = new JPanel(new BorderLayout()); // JPanel on the Renderer Component and Add combobox to it
        mRendererPanel.setOpaque(true);  //Changes for Background
        mRendererPanel.add(mCellRenderer);
        mEditorPanel = new DropDownEditorPanel(new BorderLayout());
        ActionListener actl = new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // Changes made by setupModel are skipped here; only selections made while the flag
                // is false fire a modification.
                if(!mIsValueSetup) {
                    fireCellContentModified();
                }
            }
        };
        mCellEditor.addActionListener(actl);
        mEditorPanel.setOpaque(true);
        mEditorPanel.add(mCellEditor);
        setupEditorMouseListener(mCellEditor);
    }

    public boolean stopCellEditing()
    {
        // Restores the global look and feel value saved when the editor was set up, since
        // UIManager settings affect every combo box.
        UIManager.put("ComboBox.noActionOnKeyNavigation", mDefaultNAONValue);
        return super.stopCellEditing();
    }
    
    public boolean isCellEditable(Grid grid, GridCellStyle cellStyle, int row, int col, MouseEvent me)
    {
        Rectangle cellRect = grid.getCellRect(row, col);
        // A mouse click starts editing only when it lands on the drop-down button.
        return mCellRenderer.hitsButton(cellRect, me.getPoint());
    }

    public Component getGridCellRendererComponent(Grid grid, GridCellStyle cellStyle,
            boolean isSelected, boolean hasFocus, boolean isCurrent, boolean isHover, int row, int col)
    {
        // Fill the renderer model from the style
        setupModel(mCellRenderer, mDefaultRendererModel, cellStyle);
        // Calculate background according to style and state of cell
        mRendererPanel.setBackground(
                SapGridStyles.getCellBackground(grid, cellStyle, hasFocus, isSelected, isCurrent));
        mCellRenderer.setForeground(SapGridStyles.getCellForeground(grid, cellStyle, isSelected|isCurrent));
        // Apply the horizontal alignment of the style
        ((JLabel)mCellRenderer.getRenderer()).setHorizontalAlignment(cellStyle.getHorizontalAlignment());
        mRendererPanel.setBorder(SapGridStyles.getCellRendererBorder(grid, cellStyle));
        // The button is drawn as hovered only while the hover point is over it.
        mCellRenderer.setRollover(
                isHover &&
                mCellRenderer.hitsButton(grid.getCellRect(row, col), grid.getHoverPoint()));
        return mRendererPanel;
    }

    public Component getGridCellEditorComponent(Grid grid, GridCellStyle cellStyle,
            boolean isSelected, int row, int col)
    {
        // There seems to be a range of issues related to keyboard navigatio and combo boxes.
        // In some look and feels keyboard navigation and selection is the default behavior.
        // While in others it is not and will only happen if the actual panel have the focus.
        // Here we set noActionOnKeyNavigation to true to always disable keyboard navigation.

        // Save old look and feel behavior
        mDefaultNAONValue = UIManager.getBoolean("ComboBox.noActionOnKeyNavigation");

        // Always disable keyboard navigation
        UIManager.put("ComboBox.noActionOnKeyNavigation", true);

        // Kept for the popup listener, which compares them before stopping the edit.
        mEditingCol = col;
        mEditingRow = row;
        setupModel(mCellEditor, mDefaultEditorModel, cellStyle);
        boolean readOnly = cellStyle.isReadOnly()|grid.isReadOnly();
        mCellEditor.setChangeable(!readOnly);
        mCellEditor.setForeground(SapGridStyles.getCellForeground(grid, cellStyle, true));
        mEditorPanel.setBackground(SapGridStyles.getCellBackground(grid, cellStyle, true, isSelected, true));
        ((JLabel)mCellEditor.getRenderer()).setHorizontalAlignment(cellStyle.getHorizontalAlignment());
        mCellEditor.putClientProperty("readonly", readOnly);
        mEditorPanel.setBorder(
                SapGridStyles.getCellEditorBorder(grid, cellStyle));
        return mEditorPanel;
    }

    @SuppressWarnings("unchecked")
    void setupModel(CellComboBox cBox, DefaultComboBoxModel<String> defaultModel, GridCellStyle cellStyle)
    {
        // The flag stays true while the model is refilled and the selection is set, so the
        // editor's action listener does not report these changes as a user edit.
        mIsValueSetup = true;
        // One model per role is reused for every cell, so it is emptied before each refill.
        defaultModel.removeAllElements();
        List<String> cbItems = (List<String>) cellStyle.getUserAttribute((byte) 53);

        defaultModel.addAll(cbItems);
        String item = cellStyle.getValue();
        // A cell value missing from the item list is put in front so the combo can still show it.
        // For example, items [A, B] with value C give the model [C, A, B].
        if (!cbItems.contains(item)) {  // the value may not be an entry of the list, show it first
            defaultModel.insertElementAt(item, 0);
        }
        cBox.setModel(defaultModel);

        cBox.setSelectedItem(item);
        mIsValueSetup = false;
    }

    public Object getCellEditorValue()
    {
        return mCellEditor.getSelectedItem();
    }

    /** The combobox being used both as renderer and editor for the cells.
     */
    class CellComboBox extends BasicJComboBox<String> implements PopupMenuListener
    {
        public CellComboBox()
        {
            // Calculate maximum width so popup will be wider
            putClientProperty("ComboBox.calculateMaxStringLength", true);
            // Use the look and feel settings for a grid context
            putClientProperty("Context", "GRID");
            setEditable(false);
            addPopupMenuListener(this);
            updateUI();
        }

        /**
         * Determines whether a point hits a combo button or not.
         * @param cellRect Bounds of the cell.
         * @param p Point to check against combo button.
         * @return true if it hits the button
         */
        public boolean hitsButton(Rectangle cellRect, Point p)
        {
            if (p == null) {
                return false;
            }
            // The renderer combo is laid out at the cell's size to find its arrow button. The
            // button bounds are relative to the combo, so they are shifted by the cell origin. For
            // example, a cell at (100, 20) with the button at x=80 gives a hit rectangle starting
            // at x=180 in grid coordinates.
            setBounds(cellRect); // set bounds then doLayout
            doLayout();
            Component button = getButton();
            if (button != null) {
                Rectangle buttonBound = button.getBounds();
                Rectangle rect = new Rectangle(buttonBound);
                rect.x += cellRect.x;
                rect.y += cellRect.y;
                return rect.contains(p);
            }
            return false;
        }

        public void setRollover(boolean value)
        {
            getButton().getModel().setRollover(value);
        }
        
        public AbstractButton getButton()
        {
            for (Component cmp : getComponents()) {
                if (cmp instanceof AbstractButton) {
                    return (AbstractButton)cmp;
                }
            }
            return null;
        }
        
        public boolean processKeyBinding(KeyStroke keyStroke, KeyEvent ke, int condition, boolean pressed)
        {
            // Ignore the return key if the popup isn't visible
            if (ke.getKeyCode()==KeyEvent.VK_ENTER && !isPopupVisible()) {
                // Returning false leaves Enter unhandled by the combo while its list is closed, so
                // other bindings can act on it.
                return false;
            }
            return super.processKeyBinding(keyStroke, ke, condition, pressed);
        }

        public void popupMenuWillBecomeVisible(PopupMenuEvent event)
        {
            // Just ignore
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent event)
        {
            // Grab the row and column now, and only stop editing later if they are unchanged.
            final int row = mEditingRow;
            final int col = mEditingCol;
            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    if (row == mEditingRow && col == mEditingCol) {
                        stopCellEditing();
                    }
                }
                    
            });
        }

        public void popupMenuCanceled(PopupMenuEvent event)
        {
            // Just ignore
        }
        
    }

    // only for dropdown
    public boolean isCellEditable(Grid grid, KeyEvent ke)
    {
        // From the keyboard, only Alt+Down starts editing this cell.
        return ke.getKeyCode() == KeyEvent.VK_DOWN && ke.isAltDown();
    }
    
    class DropDownEditorPanel extends JPanel implements GridCellEditorComponent
    {
        
        public DropDownEditorPanel(LayoutManager layout)
        {
             super(layout);
        }
        
        public boolean processGridKeyBinding(KeyStroke ks, KeyEvent ke, int i, boolean bln)             {
            // Grid key events are forwarded to the combo as if it were inside the focused
            // component, so its own bindings apply.
            return mCellEditor.processKeyBinding(ks, ke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, bln);
        }
        
        public boolean requestFocusInWindow()
        {
            // Focus goes to the combo rather than to the panel that wraps it.
            return mCellEditor.requestFocusInWindow();
        }
        
    }

}
