/*
 * Shows and edits a grid cell through an editable combo box, with one CellComboBox painting every
 * cell and a second serving as the live editor. Mouse hit tests on the editor decide whether a
 * click starts editing. The editor is then filled from the cell style's value and the combo model
 * kept under user attribute 53, and sized to the widest option. Insertions into the editor's text
 * document fire a content-modified event unless the editor is read-only, while a document filter
 * drops every edit in that state. The edited text is read back trimmed.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellControl;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.Position;

public class DropDownGridCell extends AbstractGridCell implements DocumentListener {

    CellComboBox mCellEditor;
    CellComboBox mCellRenderer;
    /**
     * Client property key through which the editor hands the style's background color to
     * CellComboBoxListRenderer for the popup list.
     */
    final String mPopupBackColor = "popupbackcolor";

    public DropDownGridCell() {
        mCellRenderer = new CellComboBox();
        mCellEditor = new CellComboBox();
        mCellRenderer.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE);
        mCellEditor.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE);
        mCellEditor.setEditable(true);
        mCellRenderer.setEditable(true);
        mCellRenderer.setReadOnly(false);
        // Only the editor opens a popup, so only it gets the renderer that paints entries with the
        // cell's background.
        mCellEditor.setRenderer(new CellComboBoxListRenderer());
        Component t = mCellEditor.getEditor().getEditorComponent();
        if (t instanceof JTextField) {
            ((JTextField) t).getDocument().addDocumentListener(this);
            setupEditorMouseListener((JTextField) t);
        }
    }

    /**
     * The trimmed value is loaded into the editor first because hitsEditorText measures the width
     * of the text it currently holds. A hit on the button area starts editing for any mouse event
     * type; a hit on the text counts only on release.
     */
    public boolean isCellEditable(Grid grid, GridCellStyle style, int row, int col, MouseEvent me) {
        Rectangle cellRect = grid.getCellRect(row, col, true);
        mCellEditor.getEditor().setItem(style.getValue().trim());
        if (mCellEditor.hitsButton(cellRect, me)) {
            return true;
        }
        return (me.getID() == MouseEvent.MOUSE_RELEASED) && mCellEditor.hitsEditorText(cellRect, me);
    }

    public Component getGridCellRendererComponent(Grid grid, GridCellStyle style, boolean isSelected, boolean hasFocus, boolean isCurrent,
            int row, int column) {
        mCellRenderer.getEditor().setItem(style.getValue());
        Component t = mCellRenderer.getEditor().getEditorComponent();
        if (t instanceof JTextField) {
            ((JTextField) t).setHorizontalAlignment(style.getHorizontalAlignment());
            ((JTextField) t).getCaret().setVisible(false);
            ((JTextField) t).setForeground(style.getTextColor());
        }
        mCellRenderer.setBackground(getBackground(grid, style, hasFocus, isSelected, isCurrent));
        setupRendererBorder(mCellRenderer, grid, style, true, isCurrent);
        return mCellRenderer;
    }

    public Component getGridCellEditorComponent(Grid grid, GridCellStyle style, boolean isSelected, int row, int column) {
        // Cleared first because CBDocFilter blocks every document change while read-only, which
        // would stop setItem below from writing the new text. The style's own flag is applied only
        // at the end, once the content is in place.
        mCellEditor.setReadOnly(false);
        // Setup the combo box list from the model stored in the cell style.
        ComboBoxModel cbModel = (ComboBoxModel) style.getUserAttribute((byte) 53);
        cbModel.setSelectedItem(null); // clear any stale selection before the model is installed
        // Measured with the renderer combo's fonts, and set before the model so the editor is
        // sized to the widest option.
        mCellEditor.setPrototypeDisplayValue(getComboBoxOptimalPrototype(mCellRenderer, style));
        mCellEditor.setModel(cbModel);
        Object item = style.getValue().trim();
        mCellEditor.setSelectedItem(item);
        mCellEditor.getEditor().setItem(item);
        Object editorComp = mCellEditor.getEditor().getEditorComponent();
        mCellEditor.putClientProperty(mPopupBackColor, style.getBackgroundColor());

        // setting horizontal alignment, caret and text color
        if (editorComp instanceof JTextField) {

            ((JTextField) editorComp).setHorizontalAlignment(style.getHorizontalAlignment());
            ((JTextField) editorComp).getCaret().setVisible(true);
            ((JTextField) editorComp).setForeground(style.getTextColor());
        }

        mCellEditor.setReadOnly(style.isReadOnly());
        // Painted as focused and current, whatever the grid's focus state.
        mCellEditor.setBackground(getBackground(grid, style, true, isSelected, true));
        setupRendererBorder(mCellEditor, grid, style, true, false);
        return mCellEditor;
    }

    // Returns the prototype item of the ComboBox: the widest string among the cell value and
    // the entries of the ComboBox model.
    private String getComboBoxOptimalPrototype(CellComboBox combobox, GridCellStyle style) {

        // Example: value "A" at 10 px with options "Yes" at 25 px and "No" at 20 px gives "Yes". A
        // null model or no wider option leaves the cell value.
        String prototype = style.getValue(); // used as prototype if no model entry is wider
        int strWidth = SapGridStyles.getStringLength(combobox, prototype);
        ComboBoxModel model = (ComboBoxModel) style.getUserAttribute((byte) 53);

        if (model != null) {
            for (int i = 0; i < model.getSize(); i++) {
                String optionText = model.getElementAt(i).toString();
                int width = SapGridStyles.getStringLength(combobox, optionText);
                if (width > strWidth) {
                    prototype = optionText;
                    strWidth = width;
                }
            }
        }
        return prototype;
    }

    public Object getCellEditorValue() {
        // Reads the editor's text rather than the model selection, so typed text that matches no
        // option is still returned.
        return mCellEditor.getEditor().getItem().toString().trim();
    }

    class CellComboBox extends BasicJComboBox implements GridCellControl {
        JTextField mTextEditor;
        /**
         * Installed on the text field's document in the constructor, which gives read-only control
         * over both typed and programmatic edits.
         */
        DocumentFilter mDocFilter = new CBDocFilter();
        private boolean mReadOnly;

        public CellComboBox() {
            Component t = getEditor().getEditorComponent();
            if (t instanceof JTextField) {
                mTextEditor = (JTextField) t;
                mTextEditor.setEditable(false);
                mTextEditor.setOpaque(false);
                Document doc = mTextEditor.getDocument();
                if (doc instanceof AbstractDocument) {
                    ((AbstractDocument) doc).setDocumentFilter(mDocFilter);
                }
            }
        }

        /**
         * Lays the combo out at the cell rectangle and treats everything right of the text field's
         * right edge as the button. Example: cell x=100, width 80, field x=2, width 60 gives a hit
         * area from x=162 with width 18.
         */
        public boolean hitsButton(Rectangle rect, MouseEvent e) {
            if (mTextEditor == null) {
                return false;
            }
            setBounds(rect);
            doLayout();

            Rectangle editorBounds = mTextEditor.getBounds();
            Rectangle hitRect = new Rectangle(rect);
            hitRect.x += editorBounds.x + editorBounds.width;
            hitRect.width -= editorBounds.x + editorBounds.width;

            return hitRect.contains(e.getPoint());
        }

        public boolean hitsEditorText(Rectangle rect, MouseEvent e) {
            if (mTextEditor == null) {
                return false;
            }
            // Same layout step as hitsButton, so the field bounds match the cell being tested.
            setBounds(rect);
            doLayout();

            Rectangle editorBounds = mTextEditor.getBounds();
            Insets insets = mTextEditor.getInsets();
            // Moves the field bounds into the cell's coordinates and removes the insets before
            // asking the view where the text starts and ends.
            editorBounds.x += insets.left + rect.x;
            editorBounds.y += insets.top + rect.y;
            editorBounds.width -= insets.right + insets.left;
            editorBounds.height -= insets.top + insets.bottom;
            try {
                // Narrows the area to the span from offset 0 to the end of the text, so clicks on
                // blank space beside short text do not count.
                editorBounds.x = mTextEditor.getUI().getRootView(mTextEditor).modelToView(0,
                        editorBounds, Position.Bias.Forward).getBounds().x;
                // Backward bias for the end of the text
                editorBounds.width = mTextEditor.getUI().getRootView(mTextEditor).modelToView(
                        mTextEditor.getText().length(), editorBounds, Position.Bias.Backward)
                        .getBounds().x
                        - editorBounds.x;
                return editorBounds.contains(e.getPoint());
            } catch (BadLocationException e1) {
                // A bad offset is only printed, and the method then reports no hit.
                e1.printStackTrace();
            }
            return false;
        }

        public void setReadOnly(boolean value) {
            mReadOnly = value;
        }

        public boolean isReadOnly() {
            return mReadOnly;
        }

        /**
         * On release, if the text field lacks focus, it is sent a synthetic press at the same
         * point, so a click that began elsewhere still reaches the field as a press.
         */
        class MouseEventRouter extends MouseAdapter {
            public void mouseReleased(MouseEvent e) {
                if (mTextEditor.isFocusOwner() == false) {
                    mTextEditor.dispatchEvent(new MouseEvent((Component) e.getSource(),
                            MouseEvent.MOUSE_PRESSED, e.getWhen(), e.getModifiers(), e.getX(), e
                                    .getY(), e.getClickCount(), e.isPopupTrigger()));
                }
            }
        }
        
        public void clear() {
            
        }

        public void requestCellControlFocus() {
            mTextEditor.requestFocusInWindow();
        }

        public boolean processControlKeyBinding(KeyStroke ks, KeyEvent e, int condition,
                boolean pressed) {
            // Copies the key event onto the text field and dispatches it later on the event queue.
            // Returning true tells the caller the binding is handled before the dispatch has run.
            final KeyEvent ke = new KeyEvent(mTextEditor, e.getID(), e.getWhen(), e.getModifiers(),
                    e.getKeyCode(), e.getKeyChar());
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    mTextEditor.dispatchEvent(ke);
                }
            });
            return true;
        }


        /**
         * Drops removals, inserts and replacements while mReadOnly is set, covering typed edits as
         * well as setItem calls.
         */
        public class CBDocFilter extends DocumentFilter {
             public void remove(DocumentFilter.FilterBypass fb, int offset, int length)
                     throws BadLocationException {
                 if (!isReadOnly()) {
                     super.remove(fb, offset, length);
                 }
             }

             public void insertString(DocumentFilter.FilterBypass fb, int offset, String string,
                     AttributeSet attr)
                     throws BadLocationException {
                 if (!isReadOnly()) {
                     super.insertString(fb, offset, string, attr);
                 }
             }

             public void replace(DocumentFilter.FilterBypass fb, int offset, int length,
                     String text, AttributeSet attrs)
                     throws BadLocationException {
                 if (!isReadOnly()) {
                     super.replace(fb, offset, length, text, attrs);
                 }
             }
         }

    }

    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * Only insertions signal a change; removals and attribute changes fire nothing.
     */
    public void insertUpdate(DocumentEvent e) {
        if (!mCellEditor.isReadOnly()) {
            fireCellContentModified();
        }
    }

    public void removeUpdate(DocumentEvent e) {

    }

    /**
     * Key presses may always start editing, unlike the read-only and hit checks used for the
     * mouse.
     */
    public boolean isCellEditable(Grid grid, KeyEvent ke) {
        return true;
    }

    class CellComboBoxListRenderer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // Selected rows keep the list's default selection colors; others take the color stored
            // by getGridCellEditorComponent, which is null if that property was never set.
            if (!isSelected) {
                c.setBackground((Color) mCellEditor.getClientProperty(mPopupBackColor));
            }
            return c;
        }

    }



}
