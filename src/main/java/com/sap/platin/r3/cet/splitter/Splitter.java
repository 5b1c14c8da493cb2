package com.sap.platin.r3.cet.splitter;

import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiSplitterCont;
import com.sap.platin.r3.cet.design.Divider;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.control.sapawt.SAPResetI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
* The Splitter container class
*/
public class Splitter extends JPanel implements SAPResetI
{
    /**
     * Returned by getUIClassID, so Swing's UIManager looks up this panel's UI delegate under this
     * key and not under the default panel key.
     */
    private static final String uiClassID = "SAPSplitPaneUI";
    //-----------------------------------------------------------------------
    //
    // error codes
    //
    //-----------------------------------------------------------------------
    public static final int InvalidHandle = -100;
    /**
     * All error codes are negative and below -1. They cannot be confused with counts or one-based
     * indices, which are at least 1, or with widths and heights, which may be -1 or more.
     */
    public static final int InvalidValue  = -101;
    public static final int NoGrid        = -102;
    public static final int OutOfMemory   = -103;
    public static final int OutOfRange    = -104;
    public static final int UnknownType   = -105;

    //-----------------------------------------------------------------------
    //
    // members
    //
    //-----------------------------------------------------------------------
    private GuiSplitterLayout mLayout  = null;
    /**
     * Used only by GetContainer, which fails with a NullPointerException while this is null and a
     * cell container exists.
     */
    private GuiCtlMgr mCtlMgr = null;
    /**
     * These are the only modes setRowMode and setColumnMode accept; any other value returns
     * InvalidValue.
     */
    public static final int ABSOLUTE = 0;
    public static final int RELATIVE = 1;

    /**
     * MOVABLE is the only sash attribute. The sash getters and setters ignore their attribute
     * argument.
     */
    public static final int MOVABLE = 0;

    /**
     * The sash getters return these ints. The sash setters treat any value other than TRUE as not
     * movable, so 2 or -1 clears movability.
     */
    public static final int FALSE = 0;
    public static final int TRUE =  1;

    /**
     * Passed to the layout on every setGrid call, so it must be set before a grid is built.
     */
    protected GuiVContainerI  mContainer = null;

    //-----------------------------------------------------------------------
    //
    // private members
    //
    //-----------------------------------------------------------------------
    private JPanel hDragDivider;
    private JPanel vDragDivider;

    //-----------------------------------------------------------------------
    //
    // public methods
    //
    //-----------------------------------------------------------------------
    public Splitter()
    {
        // JPanel's own layout manager is turned off. mLayout is a separate object and is never
        // installed through setLayout.
        super.setLayout(null) ;
        setOpaque(true);

        // init drag dividers
        hDragDivider = new Divider();
        vDragDivider = new Divider();

        // Both sashes get the "DoNotFrog" client property and are made visible here. The
        // constructor does not add them as children of this panel.
        getHorizontalSash().putClientProperty("DoNotFrog", Boolean.TRUE);
        getHorizontalSash().setVisible(true);
        getVerticalSash().putClientProperty("DoNotFrog", Boolean.TRUE);
        getVerticalSash().setVisible(true);
    }

    /**
     * Null until setLayoutMgr is called. Almost every method below dereferences it without a
     * check.
     */
    public GuiSplitterLayout getSplitterLayout()
    {
        return mLayout;
    }

    public Component add(Component comp)
    {
        return super.add(comp) ;
    }

    public Component add(Component comp, int index)
    {
        return super.add(comp,index) ;
    }

    public void add(Component comp, java.lang.Object constraints)
    {
        super.add(comp,constraints) ;
    }

    public void add(Component comp, Object constraints, int index)
    {
        super.add(comp,constraints,index) ;
    }

    public Component add(String name, Component comp)
    {
        return super.add(name,comp);
    }
    /**
    * Removes the specified component from this container.
    * @param comp the component to be removed
    */
    public void remove( Component comp )
    {
        super.remove( comp );
    }
    /**
    * Removes the component, specified by <code>index</code>,
    * from this container.
    * @param index the index of the component to be removed
    */
    public void remove( int index )
    {
        super.remove( index );
    }
    
    public String getUIClassID()
    {
        return uiClassID;
    }
    
    /**
    * Hides the splitter and resets its bounds.
    */
    public void reset()
    {
        // Hides the panel and shrinks it to a zero-size box at the origin. Children and grid
        // settings are kept.
        setVisible(false) ;
        setBounds(0,0,0,0) ;
    }
    /**
    * Removes the listeners and resets its properties.
    */
    public void reset(GuiComponent aCaller)
    {
        // Listeners are detached before hiding. aCaller must not be null.
        aCaller.detachListeners(this);
        reset() ;
    }
    /**
     * Sets the layout manager.
     * @param layout Layout manager
     */
    public void setLayoutMgr(GuiSplitterLayout layout)
    {
        // Must be called before setGuiContainer, because that call builds the first grid through
        // this layout.
        mLayout = layout;
    }
    /**
     * Sets a reference to the GuiCtlReference manager
     *
     * @param ctlMgr
     *            Reference manager
     */
    public void setCtlMgr(GuiCtlMgr ctlMgr)
    {
        mCtlMgr = ctlMgr;
    }
    /**
    * Sets the gui container and initializes a 1x1 grid.
    */
    public void setGuiContainer(GuiVContainerI container)
    {
        // The container is stored before setGrid, because setGrid passes it to the layout.
        mContainer = container;
        setGrid(1,1);
    }
    /**
    * Sets the grid parameters.
    * @param rows new number of rows
    * @param cols new number of columns
    */
    public int setGrid(int rows, int cols)
    {
        if(T.race("SPLIT"))
            T.race("SPLIT","Splitter.setGrid()"
            + " this: " + hashCode()
            + " rows: " + rows
            + " columns: " + cols);
            
        // check for valid parameter
        if ((rows < 1) || (cols < 1))
            return OutOfRange;
        // This runs only after the range check, so invalid sizes leave the panel unchanged.
        // removeAll drops every child, including the old dividers and anything added through add.
        this.removeAll();
        // The layout adds one divider per inner boundary for the new grid.
        mLayout.setGrid(mContainer, rows, cols);
        return 0;
    }

    /** Number of rows of the grid. */
    public int getRowCount()
    {
        return mLayout.getRowCount();
    }

    /** Number of columns of the grid. */
    public int getColumnCount()
    {
        return mLayout.getColumnCount();
    }

    /** Height of row i of the grid. */
    public int getRowSpan(int i)
    {
        return mLayout.getRowSpan(i);
    }

    /** Width of column i of the grid. */
    public int getColumnSpan(int i)
    {
        return mLayout.getColumnSpan(i);
    }
    
    /**
     * Builds a new list on every call, in child order. Changing the list does not add or remove
     * children.
     */
    public ArrayList<SplitterDivider> getDividers() {
        ArrayList<SplitterDivider> dividers = new ArrayList<SplitterDivider>();
        for( int i=0; i<this.getComponentCount(); i++) {
            if(this.getComponent(i) instanceof SplitterDivider)
                dividers.add((SplitterDivider)this.getComponent(i));
        }
        return dividers;
    }
    
    /**
    * Returns a reference handle for the container located at the cell
    * specified by <code>(row, col)</code>.
    * @param row Row index
    * @param col Column index
    * @return the container handle, or -1 if there is no container */

    public int GetContainer(int row, int col)
    {
        // A missing cell yields -1, which is not one of the error codes above.
        int handle = -1;
        GuiSplitterCont cont = mLayout.getContainerAt(row, col);
        if (cont != null) {
            // The handle comes from the control manager, so setCtlMgr must have been called.
            handle = mCtlMgr.createContainerRef(cont);
        } else {
            T.raceError("*** Splitter.GetContainer component is null");
        }
        return handle;
    }
    /**
    * Returns number of rows of the Splitter.
    * @return Number of rows, or NoGrid */

    public int getRows()
    {
        // Every grid query first requires at least one row and one column; otherwise it returns
        // NoGrid.
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        if(T.race("SPLIT"))
            T.race("SPLIT","Splitter.getRows()"
                    + " this: " +hashCode()
                    + " rows: " + rows
                    );
        return rows;
    }
    /**
    * Returns number of columns of the Splitter.
    * @return Number of columns, or NoGrid */

    public int getColumns()
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        if(T.race("SPLIT"))
            T.race("SPLIT","Splitter.getColumns()"
                    + " this: " +hashCode()
                    + " columns: " + cols );
        return cols;
    }

    /**
     * Returns the horizontal divider.
     * @return JComponent for horizontal divider
     */
    public JComponent getHorizontalSash()
    {
        // Created in the constructor and never reassigned, so this is never null.
        return hDragDivider;
    }

    /**
     * Returns the vertical divider.
     * @return JComponent for vertical divider
     */
    public JComponent getVerticalSash()
    {
        return vDragDivider;
    }

    /**
    * Returns  the absolute/relative mode of the heights of the rows.
    * @return mode
    ABSOLUTE
    RELATIVE
    Failure    NoGrid
    */
    public int getRowMode()
    { 
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        return mLayout.getRowMode();
    }    

    /**
     * Sets absolute/relative mode of the heights of the rows.
     * @param mode
     *            int accepted values are ABSOLUTE or RELATIVE
     *
     * @return int 0 on success
     */
    public int setRowMode(int mode)
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        if ((mode != ABSOLUTE) && (mode != RELATIVE))
            return InvalidValue;
        mLayout.setRowMode(mode);
        return 0;
    }

    /**
    * Returns  the absolute/relative mode of the widths of the columns.
    * @return mode
    ABSOLUTE
    RELATIVE
    Failure    NoGrid */

    public int getColumnMode()
    { 
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        return mLayout.getColumnMode();
    }

    /**
     * Sets absolute/relative mode of the widths of the columns.
     * @param mode
     *            value, accepted are ABSOLUTE or RELATIVE
     *
     * @return int 0 on success
     */
    public int setColumnMode(int mode)
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        if ((mode != ABSOLUTE) && (mode != RELATIVE))
            return InvalidValue;
        mLayout.setColumnMode(mode);
        return 0;
    }

    /**
     * sets the styled Border
     *
     * @param border
     */
    public void setBorder(boolean border)
    {
        // Unlike the other setters, this one has no grid check and works before setGrid.
        mLayout.setBorder(border);
    }


    /**
     * sets the column width.
     *
     * @param col
     *            index from one
     * @param width
     */
    public int setColumnWidth(int col, int width)
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        // Indices are one-based, so col == cols is valid and 0 is out of range.
        if ((col > cols) || (col < 1))
            return OutOfRange;
        // -1 is accepted as a width and anything below it is rejected.
        if (width < -1)
            return InvalidValue;
        mLayout.setColumnValue(col, width); 
        return 0;
    }
 
    /**
     * gets the column width.
     *
     * @param col
     *            index from one
     * @return the value of the column or an error
     */
    public int getColumnWidth(int col)
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        if ((col > cols) || (col < 1))
            return OutOfRange;
        // The layout gets the one-based index unchanged, unlike the sash methods, which subtract
        // 1.
        return mLayout.getColumnValue(col);
    }

    /**
     * returns the row height.
     *
     * @param row
     *            index from one
     * @return the row height or an error
     */
    public int getRowHeight(int row)
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        if ((row > rows) || (row < 1))
            return OutOfRange;
        return mLayout.getRowValue(row);
    }

    /**
     * sets the row height.
     *
     * @param row
     *            index from one
     * @param height
     */
    public int setRowHeight(int row, int height)
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        if ((row > rows) || (row < 1))
            return OutOfRange;
        if (height < -1)
            return InvalidValue;
        mLayout.setRowValue(row, height);
        return 0;
    }
    
    /**
    * Returns information about the specified SplitterRowSash (index from one).
    * @param row Row index
    * @param value Value of the request: MOVABLE
    * @return MOVABLE:FALSE or MOVABLE:TRUE
            Failure    NoGrid or OutOfRange */

    public int getRowSash(int row, int value)
    { 
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        // Sash n lies between row n and row n+1, so only 1..rows-1 are valid. With 3 rows, sashes
        // 1 and 2 exist and are passed to the layout as 0 and 1.
        if ((row < 1) || (row >= rows))
            return OutOfRange;
        return mLayout.getRowSashMovable(row - 1) ? TRUE : FALSE;
    }    
    
    
    

    /**
     * sets information about the specified SplitterRowSash.
     *
     * @param row
     *            Row index (index from one)
     * @param attribute
     *            Attribute of the request
     * @param value
     *            TRUE makes the sash movable
     *
     * @return int
     */
    public int setRowSash(int row, int attribute, int value)
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if(T.race("SPLIT")) {
            T.race("SPLIT","Splitter.setRowSash()"
                    + " this: " +hashCode()
                    + " row: " + row
                    + " value: " + (value == TRUE));
        }
        if ((rows < 1) || (cols < 1))
        {
            if(T.race("SPLIT"))
                T.race("SPLIT","   no rows or columns!");
            return NoGrid;
        }
        if ((row < 1) || (row >= rows))
        {
            if(T.race("SPLIT"))
              T.race("SPLIT","   row out of range."
                      + " row: " + row
                      + " numOfRows: " + rows);
            return OutOfRange;
        }
        // Any value other than TRUE makes the sash fixed.
        mLayout.setRowSashMovable(row-1, value == TRUE);
        return 0;
    }

    /**
     * returns information about the specified SplitterColumnSash.
     *
     * @param col
     *            Column index (index from one)
     * @param what
     *            Value of the request
     *
     * @return MOVABLE:FALSE or MOVABLE:TRUE, or an error
     */
    public int getColumnSash(int col, int what)
    { 
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if ((rows < 1) || (cols < 1))
            return NoGrid;
        // Valid sashes are 1..cols-1, one per boundary between adjacent columns.
        if ((col < 1) || (col >= cols))
            return OutOfRange;
        // only MOVABLE is supported
        return mLayout.getColumnSashMovable(col - 1) ? TRUE : FALSE;
    }

    /**
     * sets information about the specified SplitterColumnSash.
     *
     * @param col
     *            int
     * @param what
     *            int
     * @param value
     *            int
     *
     * @return int
     */
    public int setColumnSash(int col, int what, int value)
    {
        int rows = mLayout.getRowCount();
        int cols = mLayout.getColumnCount();
        if(T.race("SPLIT")) {
            T.race("SPLIT","Splitter.setColumnSash()"
                    + " this: " +hashCode()
                    + " column: " + col
                    + " value: " + (value == TRUE));
        }
        if ((rows < 1) || (cols < 1))
        {
            if(T.race("SPLIT"))
                T.race("SPLIT","   no rows or columns!");
            return NoGrid;
        }
        if ((col < 1) || (col >= cols))
        {
            if(T.race("SPLIT"))
              T.race("SPLIT","   column out of range."
                      + " column: " + col
                      + " numOfCols: " + cols);
            return OutOfRange;
        }
        mLayout.setColumnSashMovable(col-1, value == TRUE);
        return 0;
    }

    /**
     * Dummy.
     *
     * @param param0
     *            int
     * @param param1
     *            int
     * @param param2
     *            Object
     *
     * @return int
     */
    public int addControl(int param0, int param1, Object param2)
    {
        // Always returns 0 and changes nothing.
        return 0;
    }

    /**
     * Dummy.
     *
     * @param param0
     *            int
     * @param param1
     *            int
     *
     * @return int
     */
    public int removeControl(int param0, int param1)
    {
        // Always returns 0 and changes nothing.
        return 0;
    }

    public void paint(Graphics g)
    {
        super.paint(g);
    }

}
