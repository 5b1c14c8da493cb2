/*
 * Shows type-ahead entries from a TypeAheadTableModel as a non-focusable table inside a scrolling
 * popup menu. The popup is sized from the rendered cell widths, the header and the message text.
 * The table model, table, mouse listeners and last hovered row are static, so all popups share
 * them, and getTable, getKeyListener and getSelectedID see the table of the most recently
 * constructed popup. Moving the mouse selects the hovered row, and a click hands the selection to
 * TypeAheadManager. getSelectedID turns the lead selection into the entry text without markup, or
 * into the MORE action for the trailing message row.
 */
package com.sap.platin.r3.typeahead;

import com.sap.plaf.synth.SynthBorder;
import com.sap.plaf.synth.SynthUI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class TypeAheadPopup
    extends JPopupMenu
{

    private static final long serialVersionUID = 1L;
    /**
     * Static and replaced by each constructor call; MyTable.getCellRect and
     * MyTable.getPreferredSize read this field rather than the table's own model.
     */
    static TypeAheadTableModel mTableModel;
    static MyTable       mTable;
    JLabel               mLabel;
    JLabel               mInfo = new JLabel();
    /**
     * Row under the pointer as last returned by rowAtPoint, which gives -1 when the pointer is
     * below the last row.
     */
    static int           mSelectedRow;
    static MyMouseAdapter       mMouseMotionAdapter;
    static MyMouseListener       mMouseAdapter;

    /**
     * Constructor
     * @param aTableModel model holding the type-ahead entries
     */
    public TypeAheadPopup(TypeAheadTableModel aTableModel)
    {
        // Detaches the listeners from the previous popup's table before the static fields are
        // overwritten; otherwise hovering over the old table would still change the selection of
        // the new static table, since mouseMoved selects on mTable.
        if (mTable != null && mMouseMotionAdapter != null)
        {
            mTable.removeMouseMotionListener(mMouseMotionAdapter);
            mTable.removeMouseListener(mMouseAdapter);
        }

        mTable = new MyTable(aTableModel);
        mTable.setFocusable(false);
        mTable.setRowSelectionAllowed(true);
        
        mTable.setRequestFocusEnabled(false);
        mTable.setAlignmentX(LEFT_ALIGNMENT);
        mTable.setAlignmentY(TOP_ALIGNMENT);
        mTable.putClientProperty("calcCellRect", Boolean.TRUE); //This is a hack to avoide overrunning of drawing of the JLabels for table cells in the SynthTableUI
        mMouseMotionAdapter = new MyMouseAdapter();
        mTable.addMouseMotionListener(mMouseMotionAdapter);
        mMouseAdapter = new MyMouseListener();
        mTable.addMouseListener(mMouseAdapter);
        // Assigned before updateTableColumnWidth runs, because that method reads the columns and
        // data rows through this static field.
        mTableModel = aTableModel;

        mInfo.setBorder(BorderFactory.createEmptyBorder(0,1,0,2));

        JScrollPane scrollPane = new JScrollPane(mTable);
        scrollPane.setAlignmentY(TOP_ALIGNMENT);
        scrollPane.setAlignmentX(LEFT_ALIGNMENT);
        scrollPane.putClientProperty("borderType", 3);

        add(scrollPane);

        mTable.setShowHorizontalLines(false);
        mTable.setShowVerticalLines(false);

        //create the label for more search results
        mInfo.setFont(new Font(mInfo.getFont().getFamily(), Font.ITALIC, mInfo.getFont().getSize() - 1));
        mInfo.setText("Weitere Suchergebnisse vorhanden...");

        int headerHeight = 0;

        mTable.getColumnModel().setColumnMargin(2);

        // The header renderer is measured with a fixed sample string only to get its height, which
        // is added to the viewport height below; the alignment and border are set on the component
        // the default header renderer returns.
        if (aTableModel.hasTableHeader()) {
            Component headerRenderer =
                mTable.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(
                    mTable,
                    "AgT",
                    false,
                    false,
                    1,
                    1);

            if (headerRenderer instanceof JLabel) {
                JLabel label = (JLabel) headerRenderer;
                label.setHorizontalAlignment(SwingConstants.LEADING);
                label.setBorder(new SynthBorder((SynthUI) label.getUI(), new Insets(0, 2, 0, 10)));
            }

            headerHeight = headerRenderer.getPreferredSize().height;
        }

        updateTableColumnWidth(mTable);

        // MyTable.getPreferredSize already widens the table to fit the message. The viewport adds
        // the header height, e.g. 5 rows of 16 px and an 18 px header give 80 + 18 = 98, and the
        // popup's getPreferredSize takes its height from this.
        Dimension dim = mTable.getPreferredSize();
        mTable.setPreferredScrollableViewportSize(new Dimension(dim.width, dim.height + headerHeight));

        mInfo.setAlignmentY(TOP_ALIGNMENT);
        mInfo.setAlignmentX(LEFT_ALIGNMENT);
    }

    public Dimension getPreferredSize()
    {
        Dimension pref = super.getPreferredSize();
        // Keeps the width from the popup layout but replaces the height with viewport height plus
        // top and bottom insets, e.g. 98 + 1 + 1 = 100, to which the info label is added only
        // while it is a child of this popup.
        pref.height = mTable.getPreferredScrollableViewportSize().height + getInsets().top + getInsets().bottom;

        if (mInfo.getParent() == this)
        {
            //add height of MoreResultsLabel if necessary ...
            pref.height += mInfo.getPreferredSize().height;
        }

        return pref;
    }

    public void setTableModel(TableModel m)
    {
        // Replaces only the table's model; mTableModel and the column widths stay as computed for
        // the model given to the constructor.
        mTable.setModel(m);
    }

    public JTable getTable()
    {
        return mTable;
    }

    /**
     * Sets the preferred column widths from the rendered cell contents and the column header,
     * so that cell values with HTML formatting get their rendered width.
     * @param aTable the table whose columns are sized
     */
    private void updateTableColumnWidth(JTable aTable) {
        int maxLength = 0, headerWidth = 0;

        // Only the data rows (getDataRowCount) are measured here, not the message row; the message
        // width is covered by MyTable.getPreferredSize.
        for (int i = 0; i < mTableModel.getColumnCount(); i++) {
            maxLength = 0;

            //Getting max. size of column contents.
            for (int j = 0; j < mTableModel.getDataRowCount(); j++) {
                // Each cell value must be a String, or this cast throws ClassCastException.
                String txt = (String) mTableModel.getValueAt(j, i);
                TableCellRenderer comp = aTable.getCellRenderer(j, i);
                Component renderer = comp.getTableCellRendererComponent(aTable, txt, false, false, j, i);

                maxLength = Math.max(maxLength, renderer.getPreferredSize().width + aTable.getColumnModel().getColumnMargin());
            }

                //Getting max. size of column header text.
                Component ren =
                    aTable.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(
                        aTable,
                        aTable.getColumnName(i),
                        false,
                        false,
                        1,
                        1);

                // The header is measured once per column, also when the model has no data rows.
                headerWidth = ren.getPreferredSize().width;

                maxLength = Math.max(maxLength, headerWidth);

            // Width is the larger of the widest cell plus the column margin of 2 and the header
            // width, then plus 1; e.g. cells of 40 and 55 px with a 50 px header give max(57, 50)
            // + 1 = 58.
            aTable.getColumnModel().getColumn(i).setPreferredWidth(maxLength + 1);
        }
    }

    public class MyTable
        extends JTable
        implements KeyListener, FocusListener
    {

        public MyTable(TableModel aTableModel)
        {
            super(aTableModel);
            addFocusListener(this);
        }

        public boolean isCellSelected(int row, int column)
        {
            /* A table that only holds the type-ahead message shows no selection. */

            boolean retVal = false;

            if ((this.getRowCount() == 1) && ((TypeAheadTableModel)this.getModel()).hasTypeaheadMessage())
            {
                retVal = false;
            }
            else
            {
                retVal = super.isCellSelected(row, column);
            }

            return retVal;
        }
        
        /*
         * Installs an HTML view for the cell text on the renderer component.
         */
        
        public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
            // Sets an HTML view built from the model's text as the component's "html" client
            // property, which the basic label UI paints in place of plain text.
            Component comp = super.prepareRenderer(renderer, row, column);
            if (comp instanceof JComponent) {
                JComponent jcomp = (JComponent)comp;
                String txt = (String )getModel().getValueAt(row, column);
                if (txt == null) {
                    txt = (String )getModel().getValueAt(row, column);
                }
                jcomp.putClientProperty("html", BasicHTML.createHTMLView(jcomp, txt));
            }
            return comp;
        }

        public Rectangle getCellRect(int row, int column, boolean v)
        {
            Rectangle retVal = new Rectangle();

            // When the model has a message it is the last row: its first cell is stretched to the
            // width of the popup that created this table, and every other cell is moved one popup
            // width to the right, out of view. With a 300 px popup, a second cell at x = 120 is
            // reported at x = 420, so the message can run across all columns.
            if (mTableModel.hasTypeaheadMessage() && row == mTableModel.getRowCount() - 1)
            {
                if (column == 0)
                {

                    retVal = super.getCellRect(row, column, v);
                    //first cell: spans the whole width of the popup
                    retVal.width = TypeAheadPopup.this.getWidth();
                }
                else
                {
                    retVal = super.getCellRect(row, column, v);
                    //other cells: moved to the right by the width of the popup
                    retVal.x += TypeAheadPopup.this.getWidth();
                }
            }
            else
            {
                retVal = super.getCellRect(row, column, v);
            }

            return retVal;
        }

        public void keyTyped(KeyEvent e)
        {

            if (KeyEvent.VK_DOWN == e.getKeyCode() || KeyEvent.VK_UP == e.getKeyCode() || KeyEvent.VK_ENTER == e.getKeyCode())
            {
                this.processKeyEvent(e);
            }
        }

        /**
         * Only Down, Up and Enter are passed to the table's own key processing, so its key
         * bindings move the selection although the table is not focusable; all other keys are
         * ignored here.
         */
        public void keyPressed(KeyEvent e)
        {
            
            if (KeyEvent.VK_DOWN == e.getKeyCode() || KeyEvent.VK_UP == e.getKeyCode() || KeyEvent.VK_ENTER == e.getKeyCode())
            {
                this.processKeyEvent(e);
            }
        }

        public void keyReleased(KeyEvent e)
        {
        
            if (KeyEvent.VK_DOWN == e.getKeyCode() || KeyEvent.VK_UP == e.getKeyCode() || KeyEvent.VK_ENTER == e.getKeyCode())
            {
                this.processKeyEvent(e);
            }
        }
    	
        public Dimension getPreferredSize()
        {
            super.getPreferredSize();

            Dimension retVal = super.getPreferredSize();

            // Widens the table to fit the model's message; e.g. a 180 px message with zero insets
            // needs 180 + 5 = 185, so a 150 px table becomes 185 while a 200 px one stays 200.
            String txt = mTableModel.getMessage();
            int width = 0;
            
            if (txt != null) {
                width = SwingUtilities.computeStringWidth(getFontMetrics(this.getFont()), txt);
                //add insets and some padding so that the message is not cut at the edges of the table
                width += this.getInsets().left + this.getInsets().right + 5;
            }
            
            retVal.width = Math.max(retVal.width, width);

            return retVal;
        }
        
        public void focusGained(FocusEvent e)
        {
            if (T.race("TAHEAD")) T.race("TAHEAD", "  TypeAheadPopup.Table.focusGained rerout");
            // The table is meant to stay out of focus; if it gains focus anyway, focus goes back
            // to the component that invoked the popup, so typing continues there.
            TypeAheadPopup.this.getInvoker().requestFocus();
        }
        
        public void focusLost(FocusEvent e)
        {
            

        }
        
    }

    /**
     * Returns the static table, so the listener belongs to the most recently constructed popup.
     */
    public KeyListener getKeyListener()
    {
        return mTable;
    }

    public Object getSelectedID()
    {
        String str = null;

        if (mTable != null)
        {
            // A table holding only the message row has no entry to return.
            if (mTable.getRowCount() == 1 && mTableModel.hasTypeaheadMessage())
            {
                return null;
            }

            // A lead selection on the trailing message row yields the MORE action instead of text.
            if (mTableModel.hasTypeaheadMessage()
                && mTable.getSelectionModel().getLeadSelectionIndex() == mTable.getRowCount() - 1)
            {
                return TypeAheadManager.Action.MORE;
            }

            else if (mTable.getSelectionModel().getLeadSelectionIndex() != -1)
            {
                // The lead row's first-column value is returned with each tag removed by the
                // non-greedy pattern, e.g. "<b>AB</b>C" becomes "ABC". With no lead selection (-1)
                // or a null value, the result is null.
                Object obj = mTable.getModel().getValueAt(mTable.getSelectionModel().getLeadSelectionIndex(), 0);

                if (obj != null)
                {
                    str = obj.toString();
                    str = str.replaceAll("\\<.*?>",""); //removes all HTML/XML tags
                }
            }
        }

        return str;
    }

    public class MyMouseAdapter extends MouseMotionAdapter
      {
        // selects the row under the mouse pointer
        public void mouseMoved(MouseEvent e)
        {
           JTable aTable = (JTable)e.getSource();
           // Takes the row from the hovered table but selects it on the static table.
           mSelectedRow = aTable.rowAtPoint(e.getPoint());
           mTable.getSelectionModel().setSelectionInterval(mSelectedRow, mSelectedRow);
           mTable.repaint();
         }

      }
    
    public class MyMouseListener extends MouseAdapter
    {
        public void mouseClicked(MouseEvent e) 
        {
            // Clicks on the table are passed on as a selection.
            if (mTable.getColumnCount()>0)
            {
                // Passes a null key event, with the cast choosing the KeyEvent overload; at this
                // point the selection is the row that mouseMoved last selected.
                TypeAheadManager.processSelection((KeyEvent)null);
            }
        }
    }
}
