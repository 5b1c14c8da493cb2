package com.sap.platin.r3.cet.splitter;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiMetricI;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.cet.GuiSplitterCont;
import com.sap.platin.r3.cfw.GuiLayoutMgrI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 *
 * The <code>GuiSplitterLayout</code> class hosts the layout manager, containers and
 * dividers for the <code>Splitter</code> class.
 * All layout calculations for splitter controls are performed by this class.
 * <p>
 * The layout manager supports moving of dividers in the table structure and
 * different layout modes for both rows and columns.
 *
 */

public class GuiSplitterLayout implements GuiLayoutMgrI{

    /**
     * Values hold percentages when the matching mode is 1 and pixels otherwise; -1 marks an entry
     * that shares the leftover space. Spans hold the pixel sizes from the last doGuiLayout.
     * mOriginRowValues keeps the row values set through setRowValue.
     */
    public int[]                            mOriginRowValues;
    public int[]                            mRowValues;
    public int[]                            mColumnValues;
    public int[]                            mRowSpans;
    public int[]                            mColSpans;

    /**
     * Current layout mode of split pane for row splitters
     */
    public int mRowMode = 1;
    
    /**
     * Current layout mode of split pane for column splitters
     */
    public int mColumnMode = 1;
    
    /**
     * Size of sash
     */
    public int mSashSize = (UIManager.getInt("Divider.size") > 0)?UIManager.getInt("Divider.size"):6;


    // Now the data for the control starts
    private Splitter                        mSplitter;

    /**
     * borderInsets is 2 while hasBorder is true and 0 otherwise; it sets the collapse threshold in
     * moveRelativeSash.
     */
    private boolean                         hasBorder = true;  // Initialize with border space reserve
    private int                             borderInsets = 2;
    private GuiVContainerI                  mShell;
    public SplitterDivider[]                mRowSashes;
    public SplitterDivider[]                mColumnSashes;
    public GuiSplitterCont[]                mContainers;


    /**
     * Standard constructor asks for the owner shell and the splitter
     * @param shell
     * @param splitter
     */
    public GuiSplitterLayout(GuiVContainer shell, Splitter splitter) {
        mShell = shell;
        mSplitter = splitter;
        // Must run after mShell and mSplitter are assigned, because setGrid adds to both.
        setGrid(1,1);
    }

    /**
     * Main method, does the whole layout Stuff
     * @param container
     */
    public void doGuiLayout(GuiVContainer container){
        if (T.race("LAYOUT")){T.race("LAYOUT", "GuiSplitterLayout.doGuiLayout()");}
        Insets pInsets = container.getInsets();

        // Determine Availableheight and availableWidth
        GuiMetric guiMetric = container.getSessionMetric();
        // Without a usable metric the layout is skipped, and all bounds keep their previous
        // values.
        if(guiMetric == null){
            T.raceError("GuiSplitterLayout.doGuiLayout(): No session metric found!");
            return;
        }
        if(guiMetric.isConvertible(container.getMetric()) == false){
            T.raceError("GuiSplitterLayout.doGuiLayout(): metric can not be converted to mixin personas coordinates!");
            return;
        }
        // The round trip through metric 3 lets mixInPersonasCoordinates adjust the bounds; width
        // and height below are then in the container's own metric.
        Rectangle pixelRect = guiMetric.convertMetric(container.getGuiBounds(),
                                                      container.getMetric(),
                                                      3).toRectangle();
        /* The rectangle may not fit due to personas action. mixin it! */
        Rectangle personasPixelRect = container.mixInPersonasCoordinates(pixelRect);
        GuiRectangle personasPixelGuiRect = new GuiRectangle(personasPixelRect, GuiMetric.PIXEL);
        GuiRectangle personasGuiRect = guiMetric.convertMetric(personasPixelGuiRect,
                                                               3,
                                                               container.getMetric());

        int height = personasGuiRect.height - (pInsets.top + pInsets.bottom);
        int width = personasGuiRect.width - (pInsets.left + pInsets.right);

        // Count the visible column sashes
        int visibleColumnSashes = 0;
        // Hidden sashes reserve no space. This count must agree with the gaps added in the offset
        // loop below.
        for (SplitterDivider divider : mColumnSashes){
            if (divider.isVisible()){
                visibleColumnSashes++;
            }
        }
        if (this.mColumnMode == 1){
            layoutRelative(mColumnValues, mColSpans, width, visibleColumnSashes);
        }else{
            layoutAbsolute(mColumnValues, mColSpans, width, visibleColumnSashes);
        }

        // Use the col sizes as x offset
        int[] columnX = new int[mColSpans.length];
        columnX[0] = 0;
        // Example: spans {200, 300, 88} with visible 6-pixel sashes give offsets {0, 206, 512}. A
        // hidden sash adds no gap.
        for (int i = 1;i < mColSpans.length;i++){
            columnX[i] = columnX[i - 1] + mColSpans[i - 1];
            if (mColumnSashes[i - 1].isVisible()){
                columnX[i] += mSashSize;
            }
        }
        // No Sash after the last column element!

        // Count the visible row sashes
        int visibleRowSashes = 0;
        for (SplitterDivider divider : mRowSashes){
            if (divider.isVisible()){
                visibleRowSashes++;
            }
        }
        if (this.mRowMode == 1){
            layoutRelative(mRowValues, mRowSpans, height, visibleRowSashes);
        }else{
            layoutAbsolute(mRowValues, mRowSpans, height, visibleRowSashes);
        }
        // Use row sizes as y offset
        int[] rowY = new int[mRowSpans.length];
        rowY[0] = 0;
        for (int i = 1;i < mRowSpans.length;i++){
            rowY[i] = rowY[i - 1] + mRowSpans[i - 1];
            if (mRowSashes[i - 1].isVisible()){
                rowY[i] += mSashSize;
            }
        }
        // No sash after the last row element!


        int rowCount = getRowCount();
        int colCount = getColumnCount();

        for (int row = 0;row < rowCount;row++){
            for (int col = 0;col < colCount;col++){
                getContainerAt(row, col).setGuiBounds(columnX[col],
                        rowY[row], mColSpans[col],
                        mRowSpans[row],
                        3);
            }
        }
        layoutDividerRects(columnX,rowY,mColSpans,mRowSpans);
    }

    /**
     * Layout the Sash Rectangles. Needs this four number arrays so that position and 
     * size could be valid. 
     *
     * @param columnX - the x offsets of the columns to the container origin
     * @param rowY - the y offsets of the rows to the container origin
     * @param columnWidths - the widths of the columns
     * @param rowHeights - the heights of the rows
     */ 
    public void layoutDividerRects(int[] columnX, int[] rowY, int[] columnWidths, int[] rowHeights) {
        int containerHeight = mSplitter.getHeight();
        int containerWidth = mSplitter.getWidth();

        // column divider
        for (SplitterDivider div : mColumnSashes)
        {
            // Each divider starts right after the column its index names and spans the full
            // splitter height. The spans must come from the same layout pass.
            div.setBounds(columnX[div.getIndex()] + columnWidths[div.getIndex()], 0, mSashSize, containerHeight);
        }
        
        // row divider
        for (SplitterDivider div : mRowSashes)
        {
            div.setBounds(0, rowY[div.getIndex()] + rowHeights[div.getIndex()], containerWidth, mSashSize);
        }
    }

    /**
     * Set the number of rows and columns in the layout manager.
     * This will initialize the arrays for rows, columns and so on too
     * @param rows
     * @param columns
     */
    public void setGrid(int rows, int columns){
        // Rows and columns must be at least 1; zero makes a sash array size negative, which
        // throws. Old containers leave the shell and removeAll drops the old dividers, and every
        // value is reset to -1.
        if (mContainers != null){
            for (GuiSplitterCont cont : mContainers){
                if (cont != null){
                    mShell.remove((BasicComponentI) cont);
                }
            }
        }

        mSplitter.removeAll();
        // Now we generate the rest of the needed rows and columns
        mContainers = new GuiSplitterCont[rows * columns];
        mRowValues = new int[rows];
        mOriginRowValues = new int[rows];
        mRowSpans = new int[rows];
        mColumnValues = new int[columns];
        mColSpans = new int[columns];

        mColumnSashes = new SplitterDivider[columns - 1];
        mRowSashes = new SplitterDivider[rows - 1];

        Arrays.fill(mColumnValues,-1);
        Arrays.fill(mRowValues,-1);
        Arrays.fill(mOriginRowValues,-1);

        int idx = 0;
        for (int i = 0;i < rows;i++){
            for (int j = 0;j < columns;j++){
                GuiSplitterCont splitterCont = new GuiSplitterCont();				
                JPanel pane = splitterCont.delegate();
                pane.putClientProperty("GuiSplitterContainer",splitterCont);
                pane.setLayout(new BorderLayout());
                pane.setBorder(hasBorder ? UIManager.getBorder("SplitterContainer.border") : null);

                
                mShell.add((BasicComponentI) splitterCont);
                mContainers[idx++] = splitterCont;
                if (j > 0){
                    // Column sashes are created only while building the first row and are shared
                    // by all rows, one per gap between columns.
                    if (mColumnSashes[j - 1] == null){
                        mColumnSashes[j - 1] = new SplitterDivider(mSplitter,false, j-1);
                        mSplitter.add(mColumnSashes[j - 1]);
                    }
                }
            }
            // A row sash follows every row except the last.
            if (i < rows - 1){
                mRowSashes[i] = new SplitterDivider(mSplitter, true, i); 
                mSplitter.add(mRowSashes[i]);
            }
        }        
    }

    /**
     * Sets the grid of the given shell (see {@link #setGrid(int, int)}).
     */
    public void setGrid(GuiVContainerI shell, int rows, int columns){
        mShell = shell;
        setGrid(rows, columns);
    }

    /**
     * Number of rows in this layout manager
     * @return count of the rows in this layout manager
     */
    public int getRowCount(){
        return mRowValues.length;
    }

    /**
     * Number of columns in this layout manager
     * @return count of the columns in this layout manager
     */
    public int getColumnCount(){
        return mColumnValues.length;		
    }

    /**
     * Get the container at at specific position
     * @param row
     * @param column
     * @return The Container which is located at the nth row and column
     */
    GuiSplitterCont getContainerAt(int row, int column){
        if (mContainers != null){
            // Containers are stored row by row. There is no bounds check on row or column.
            return mContainers[row * getColumnCount() + column];
        }
        return null;
    }

    /**
     * Indexed access to the row sashes
     * @param idx
     * @return SplitterDivider which is located at nth row (horizontal)
     */
    public SplitterDivider getRowSash(int idx){
        return mRowSashes[idx];
    }

    public SplitterDivider getColumnSash(int idx){
        return mColumnSashes[idx];
    }

    /**
     * Return the RowSash at the specified position given by a Point.
     * If the given point is not within the area of a row sash then null SHALL be return. 
     * If intersections occurs, then the first sash in check is used as result.
     * 
     * Point is specificed as coordinates of the Splitter control.
     * 
     * @param p - point which is checked against each SashDivider
     * @return The SashDivider which intersect with the given point. Null if now intersection 
     * with a sash.
     */
    public SplitterDivider getRowSashAt(Point p) {
        // Determine the OffSet we need to start with.
        int offset = mSplitter.getInsets().top;
        int idx = 0;

        // Calculate the right offset and check agains the point we got
        // This is possible because the height of all rows is known onnly if the Splitter
        // is already layouted
        for (SplitterDivider rowSash : mRowSashes) {
            // Example: top inset 0, row spans {100, 200} and a visible 6-pixel sash make the
            // offset 106, so y from 100 to 105 returns the first sash and y below 100 matches
            // none.
            offset += mRowSpans[idx++] + (rowSash.isVisible() ? mSashSize : 0);
            if (p.y < offset) {
                // Now check for intersection and restrict the sash to the mSashSize
                if ((offset - p.y) <= mSashSize) {
                    return rowSash;
                }
            }
        }
        return null;
    }
        
        /**
         * Return the ColumnSash at the specified position given by a Point.
         * If the given point is not within the area of a Column sash then null SHALL be return. 
         * If intersections occurs, then the first sash in check is used as result.
         * 
         * Point is specificed as coordinates of the Splitter control.
         * 
         * @param p - point which is checked against each SashDivider
         * @return The SashDivider which intersect with the given point. Null if now intersection 
         * with a sash.
         */
        public SplitterDivider getColumnSashAt(Point p) {
            // Determine the OffSet we need to start with.
            int offset = mSplitter.getInsets().left;
            int idx = 0;
    
            // Calculate the right offset and check agains the point we got
            // This is possible because the width of all columns is known onnly if the Splitter
            // is already layouted
            for (SplitterDivider colSash : mColumnSashes) {
                // Same banding as getRowSashAt, along x.
                offset += mColSpans[idx++] + (colSash.isVisible() ? mSashSize : 0);
                if (p.x < offset) {
                    // Now check for intersection and restrict the sash to the mSashSize
                    if ((offset - p.x) <= mSashSize) {
                        return colSash;
                    }
                }
            }
            return null;
        }

    public int getRowSpan(int i){
        return mRowSpans[i];
    }

    /**
     * Get Row Layout Information
     * @param i
     * @return Value of the i-th row
     */
    int getRowValue(int i){
        // The index is 1-based.
        return mRowValues[i - 1];
    }

    /**
     * Set Row Layout Information
     * @param i
     * @param height
     */
    void setRowValue(int i, int height){
        // The index is 1-based. Every row value is then reset from mOriginRowValues, so values
        // changed by dragging row sashes are replaced by the last explicitly set ones.
        mRowValues[i - 1] = height;
        mOriginRowValues[i - 1] = height;
        for (int j = 0; j < mRowValues.length; j++){
            mRowValues[j] = mOriginRowValues[j];
        }
    }

    /**
     * Get Column Layout Information
     * @param i
     * @return Value of the i-th column
     */
    int getColumnValue(int i){
        return mColumnValues[i - 1];
    }

    /**
     * Set Column Layout Information
     * @param i
     * @param width
     */
    void setColumnValue(int i, int width){
        // The index is 1-based. Unlike rows there is no origin copy, so values changed by dragging
        // persist.
        mColumnValues[i - 1] = width;
    }

    /**
     * Get the actual width of the i-th column
     */
    public int getColumnSpan(int i){
         return mColSpans[i];
    }

    /**
     * Return the actual mode of the row management.
     * @return Current row layout mode
     */
    int getRowMode(){
        return mRowMode;
    }

    /**
     * Set the mode of the row management.
     * @param mode a valid row layout mode
     */
    void setRowMode(int mode){
        mRowMode = mode;
    }

    /**
     * Return the actual mode of the column management.
     * @return Current column layout mode
     */
    int getColumnMode(){
        return mColumnMode;
    }

    /**
     * Set the mode of the column management.
     * @param mode a valid column layout mode
     */
    void setColumnMode(int mode){
        mColumnMode = mode;
    }

    /**
     * Check if the i-th column sash can be moved
     * @param i
     * @return Movability of the i-th column sash
     */
    public boolean getColumnSashMovable(int i){
        return mColumnSashes[i].isMovable();
    }

    /**
     * Set the movability of the i-th column sash
     * @param i
     * @param b 
     */
    void setColumnSashMovable(int i, boolean b){
        mColumnSashes[i].setMovable(b);      
    }
    /**
     * Check if the i-th row sash can be moved
     * @param i
     * @return Movability of the i-th row sash
     */
    public boolean getRowSashMovable(int i){
        return mRowSashes[i].isMovable();
    }

    /**
     * Set the movability of the i-th row sash
     * @param i
     * @param b 
     */
    void setRowSashMovable(int i, boolean b){
        mRowSashes[i].setMovable(b);      
    }

    /**
     * Set the visible state for all row sashes
     * 
     * @param row - the row index (not evaluated)
     * @param value - the visible state either true or false
     */
    public void setRowSashVisible(int row, boolean value) {
        // Only the flag is stored; offsets change at the next doGuiLayout.
        for (SplitterDivider div : mRowSashes)
        {
            div.setVisible(value);
        }
    }
    
    /**
     * Set the visible state for all column sashes
     * 
     * @param column - the column index (not evaluated)
     * @param value - the visible state either true or false
     */
    public void setColumnSashVisible(int column, boolean value) {
        for (SplitterDivider div : mColumnSashes)
        {
            div.setVisible(value);
        }
    }
    /**
     * Switch the border reserve of the containers on or off.
     * @param b true to reserve space for a border
     */
    void setBorder(boolean b){
        // Acts only when the flag actually changes.
        if (b ^ hasBorder){
            hasBorder = b;
            // Set the insets
            borderInsets = (b ? 2 : 0);
            // Set the borders now!
            for (GuiSplitterCont cont : this.mContainers){                    
                cont.delegate().setBorder(b ? UIManager.getBorder("SplitterContainer.border") : null);
            }    
        }
    }

    /**
     * Triggers a layout of the owner shell.
     */
    public void layoutShell(){
        mShell.doLayout();    
    }


    /**
     * Recalculate the Sash and Column values for a layout with relative sizes.
     * This method distributes values proportional to the number of pixels actually available.
     * If pixel is not dividable without remainder then the pixels are added 
     * in splitter (spatial) order.
     * @param values array of desired values
     * @param sizes array of resulting sizes
     * @param size size of the splitter
     * @param sashMovable number of visible sashes
     */
    private void layoutRelative(int[] values, int[] sizes, int size, int sashMovable) {
        if (T.race("SPLIT")){T.race("SPLIT", "SplitLayout.layoutRelative() values: " + values + " sizes: " + sizes+
                " moveable sashes: " + sashMovable);}

        // We remove the sizes of the sash from the real size first
        size -= sashMovable*mSashSize;

        // Get percentage sum and number of default marked rows/columns
        int percentSum = 0;
        int defaultCounter = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != -1) {
                percentSum += values[i];
            } else {
                defaultCounter++;
            }
        }
        // Calculate row/column sizes
        int absoluteSum = 0;
        for (int i = 0; i < sizes.length; i++) {
            if (values[i] != -1){
                if ((percentSum > 100) || (defaultCounter == 0)) {
                    // Adjust percentages if sum higher than 100%
                    if (percentSum > 0) {
                        // When the percentages exceed 100, or there are no defaults, they are
                        // scaled to fill the whole size. Example: 588 pixels with {80, 40, -1}
                        // give 392, 196 and 0 for the default; {30, 30, 30} gives 196 each.
                        sizes[i] = (size * values[i]) / percentSum;
                    }else {
                        sizes[i] = 0;
                    }
                } else {
                    // Otherwise the percentages are taken of the size. Example: 588 pixels with
                    // {50, -1, -1} give 294, and the two defaults split the other 294 into 147
                    // each.
                    sizes[i] = (size * values[i]) / 100;
                }
                absoluteSum += sizes[i];
            }
        }
        // Distribute the rest of the pixels
        int restSize = size - absoluteSum;
        int relativeSize = 0;
        if (defaultCounter > 0){
            relativeSize = restSize / defaultCounter;
        }
        // Pixels lost to integer division go one each to the first entries in order, percentage
        // entries included. Example: 100 pixels with {33, 33, 33} give 33 each with 1 left over,
        // so the first entry gets 34.
        int remainder = restSize - (relativeSize * defaultCounter);
        for (int i = 0; i < sizes.length; i++) {
            if (values[i] == -1) {
                sizes[i] = relativeSize;
            }
            if (remainder != 0) {
                sizes[i]++;
                remainder--;
            }
        }        
    }
    /**
     * Recalculate the Sash and Column values for a layout with absolute sizes.
     * The requested sizes are assigned first, the remaining pixels are distributed
     * among the default rows/columns in splitter (spatial) order.
     * @param values of desired values
     * @param sizes of resulting sizes
     * @param size size of the splitter
     * @param sashMovable number of visible sashes
     */	
    private void layoutAbsolute(int[] values, int[] sizes, int size, int sashMovable) {
        if (T.race("SPLIT")){T.race("SPLIT", "SplitLayout.layoutAbsolute() values: " + values + " sizes: " + sizes+
                " moveable sashes: " + sashMovable);}

        // This is the size left for the relative rows
        int availSize = size;
        // We remove the sizes of the sash from the real size first
        availSize -= sashMovable*mSashSize;

        int valueSum = 0;
        int defaultCounter = 0;
        // We assign the requested space to a row first.
        for (int i = 0; i < values.length; i++) {
            // Requests are granted in order and clipped to what is left, so later requests may get
            // less or 0. Example: 500 pixels with {300, 300, -1} give 300, 200 and 0. Any negative
            // value counts as a default here, not only -1.
            if (values[i] >= 0){
                sizes[i] = Math.min(availSize,values[i]);
                // Reduce the availSpace for each row.
                availSize = Math.max(availSize - sizes[i],0);
            }else{
                defaultCounter++;	
            }
        }
        if (defaultCounter > 0){
            // We distribute the available space also.
            int relativeSize = availSize / defaultCounter;
            // Example: 101 pixels for two defaults give 51 and 50.
            int remainder = availSize % defaultCounter;

            for (int i = 0; i < values.length; i++) {
                if (values[i] < 0) {
                    if (remainder > 0){
                        sizes[i] = relativeSize + 1;
                        remainder--;
                    }else{
                        sizes[i] = relativeSize;
                    }
                }
            }
        }
    }

    /**
     * Move sash for absolute mode
     * @param i
     * @param delta
     * @param values
     * @param sizes
     */
    private void moveAbsoluteSash(int i, int delta, int[] values, int[] sizes) {
        // Both neighbours become absolute values from their current sizes, and their sum is kept.
        // Example: sizes {200, 300} with delta 50 give values {250, 250}. Delta is not clamped, so
        // a negative result for i + 1 is treated as a default by layoutAbsolute.
        values[i] = sizes[i] + delta;
        values[i+1]=sizes[i]+sizes[i+1]-values[i];        	
    }
    /**
     * Move sash for relative mode
     * @param i
     * @param delta delta of sizes 
     * @param values array of desired values
     * @param sizes array of current sizes
     * @param size size of the splitter
     */
    private void moveRelativeSash(int i, int delta, int[] values, int[] sizes, int size) {
        int percentSum = 0;
        int defaultCounter = 0;
        for (int j = 0; j < values.length; j++) {
            if (values[j] != -1) {
                percentSum += values[j];
            } else {
                defaultCounter++;
            }
        }
        // When default entries exist, the percentages are taken as parts of 100, matching
        // layoutRelative.
        if ((defaultCounter > 0) && (percentSum < 100)) {
            percentSum = 100;
        }
        // If the next pane would shrink to 2 * borderInsets pixels or less (4 with a border), it
        // collapses to 0 and pane i takes over its share.
        if ((sizes[i + 1] - delta) <= ( 2 * borderInsets)) {
            // Do not allow destruction of percentage values if next container gets zero pixel
            if ((values[i] != -1) && (values[i + 1] != -1)) {
                values[i] += values[i + 1];
            } else {
                values[i] = percentSum * (sizes[i] + sizes[i + 1]) /
                            (size - values.length * mSashSize);
            }
            values[i + 1] = 0;
        } else {
            if ((values[i] != -1) && (values[i + 1] != -1)) {
                int sum = values[i] + values[i + 1];
                // Example: size 606, three entries and a 6-pixel sash give a divisor of 588. Sizes
                // {294, 147, 147}, values {50, 25, 25} and delta 30 give 100*324/588 = 55 and 75 -
                // 55 = 20, keeping the pair's sum. The size must exceed values.length * mSashSize,
                // or the division throws.
                values[i] = (percentSum * (sizes[i] + delta) / (size - values.length * mSashSize));
                values[i + 1] = sum - values[i];
            } else {
                // With a default neighbour, both entries become percentages computed from their
                // new pixel sizes.
                values[i] = (percentSum * (sizes[i] + delta) / (size - values.length * mSashSize));
                values[i + 1] = (percentSum * (sizes[i + 1] - delta) / (size - values.length * mSashSize));
            }
        }  
    }
    // ***************************************************************
    // Implementation of move method 
    // ===============================================================
    /**
     * Move a row sash by a ineger number of pixel depending on the actual layout mode
     * @param i
     * @param delta
     */
    public void moveRowSash(int i, int delta) {
        // Optimisation: If a delta is zero, nothings is changed
        if (delta == 0){
            // i must be below the row count minus one, because entry i + 1 is written.
            return;
        }
        if (mRowMode == 1){
            // Uses the full splitter height, insets included.
            moveRelativeSash(i, delta, mRowValues, mRowSpans, mSplitter.getHeight());
        }else{
            moveAbsoluteSash(i, delta, mRowValues, mRowSpans);	
        }
        // The new values take effect only through this shell layout.
        mShell.doLayout();
    }

    /**
     * Move a column sash by a ineger number of pixel depending on the actual layout mode
     * @param i
     * @param delta
     */
    public void moveColumnSash(int i, int delta) {
        // Optimisation: If a delta is zero, nothings is changed
        if (delta == 0) {
            return;
        }
        if (mColumnMode == 1) {
            // Same as moveRowSash, along the width.
            moveRelativeSash(i, delta, mColumnValues, mColSpans, mSplitter.getWidth());
        } else {
            moveAbsoluteSash(i, delta, mColumnValues, mColSpans);	
        }
        mShell.doLayout();
    }
}
