package com.sap.platin.wdp.awt.table;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.AlvInternal.TableSummaryCellDesign;
import com.sap.platin.wdp.api.Standard.CellBackgroundDesign;
import com.sap.platin.wdp.api.Standard.TableCellDesign;
import com.sap.platin.wdp.api.Standard.TableCellEditorI;
import com.sap.platin.wdp.api.Standard.TableColumnFixedPosition;
import com.sap.platin.wdp.api.Standard.TableColumnHAlign;
import com.sap.platin.wdp.api.Standard.TableColumnSelectionState;
import com.sap.platin.wdp.api.Standard.TableColumnSortDirection;
import com.sap.platin.wdp.awt.WdpTableControl;
import com.sap.platin.wdp.control.Standard.AbstractTableCellVariant;
import com.sap.platin.wdp.control.Standard.Caption;
import com.sap.platin.wdp.control.Standard.Table;
import com.sap.platin.wdp.control.Standard.TableColumnGroup;
import com.sap.platin.wdp.control.Standard.TableColumnViewI;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.util.WdpSize;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Swing table column backed by a WDP table column data object.
 */
public class WdpTableColumn extends TableColumn implements TableColumnViewI {

    /** Maximum column width in pixels. */
    protected static final int MAXCOLWIDTH = 32768;

    /** Minimum column width in pixels. */
    protected static final int MINCOLWIDTH = 0;

    /** Padding added to the cached header width. */
    protected static final int RENDERERPADDING = 4;

    /** Back pointer to the enclosing table. */
    protected WdpAbstractTable mTable = null;

    /** The WDP column data of this column. */
    protected com.sap.platin.wdp.control.Standard.TableColumn mColumnData = null;

    /** Accessibility name of the column. */
    protected String mName = null;

    /** Determined user width. Used by stretching. -1 = not set by the user */
    protected int mUserWidth = -1;

    /** Cached preferred cell width. */
    protected int mMaxPrefCellWidth = -1;

    /** Cached preferred header width. */
    protected int mMaxPrefHeaderWidth = -1;

    /** Client properties of this column. */
    protected HashMap<Object,Object> mClientProperties = new HashMap<Object,Object>();

    /** Support for property change listeners. */
    protected SwingPropertyChangeSupport changeSupport = null;

    /**
     * Construct a table column.
     *
     * @param table       The enclosing table of this column.
     * @param _modelIndex The original index int the element of the model array.
     *                    The _modelIndex has no direct connection to the view
     *                    or any layout. The layout or visibility can vary but
     *                    the original data index of this column is always
     *                    fixed by this _modelIndex.
     */
    public WdpTableColumn(WdpAbstractTable table, int _modelIndex) {
        // The column starts with width -1 and no renderer or editor. The identifier, header value
        // and width limits are set only by setColumnData.
        super(_modelIndex, -1, null, null);
        mTable = table;
    }

    /**
     * Accessor method for the enclosing table.
     *
     * @return Returns the enclosing table or null.
     */
    protected WdpAbstractTable getEnclosingTable() {
        return mTable;
    }

    /**
     * Add a property change listener to this column.
     *
     * @param listener the listener to add.
     */
    @Override
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        // The listener is registered twice. The TableColumn support serves the inherited bound
        // properties, and changeSupport serves "visible" and "userwidth" fired by this class.
        // changeSupport is created on the first add, so every use of it checks for null.
        super.addPropertyChangeListener(listener);

        if (changeSupport == null) {
            changeSupport = new SwingPropertyChangeSupport(this);
        }

        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Return the column data associated with this column.
     *
     * @return The underlying column data field.
     */
    public com.sap.platin.wdp.control.Standard.TableColumn getColumnData() {
        return mColumnData;
    }

    /**
     * Remove a property change listener to this column.
     *
     * @param listener the listeners to remove.
     */
    @Override
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        // Removal mirrors addPropertyChangeListener; changeSupport exists only after a first add.
        super.removePropertyChangeListener(listener);

        if (changeSupport != null) {
            changeSupport.removePropertyChangeListener(listener);
        }
    }

    /**
     * Helper method for the value resolution of the cell variants.
     *
     * @param row The row involved for the resolution.
     *
     * @return the clarified cell variant.
     *
     * @see    com.sap.platin.wdp.control.Standard.AbstractTableCellVariant
     */
    public AbstractTableCellVariant getTableCellVariant(int row) {
        // Requires an enclosing table whose adapter has a data source, because the chain is
        // dereferenced directly. getSummaryCellDesign and getVariantCellEditor have the same
        // requirement.
        ResolutionInfo ri = new ResolutionInfo(mTable.getTableAdapter().getDataSource().getKey(), (BindingKey) null,
                row);

        return getTableCellVariant(ri);
    }

    /**
     * Helper method for the value resolution of the cell variants.
     *
     * @param ri ResolutionInfo for the cell variant
     *
     * @return the selected cell variant or null.
     */
    private AbstractTableCellVariant getTableCellVariant(ResolutionInfo ri) {
        AbstractTableCellVariant retVal = null;

        // resolve the key of the selected cell variant
        String selectedCellVariant = null;

        if (mColumnData != null) {
            // The selected variant key is resolved for the row in ri, so different rows can pick
            // different variants of the same column.
            selectedCellVariant = (String) mColumnData.getProperty(String.class, "selectedCellVariant", ri);
        }

        // A null or empty key means no variant, and the result is null. If several variants share
        // the key, the first in array order wins.
        if ((selectedCellVariant != null) && (selectedCellVariant.length() > 0)) {
            AbstractTableCellVariant[] cvs = getColumnData().getWdpCellVariants();

            for (AbstractTableCellVariant cv : cvs) {
                if (selectedCellVariant.equals(cv.getWdpVariantKey())) {
                    retVal = cv;

                    break;
                }
            }
        }

        return retVal;
    }

    /**
     * Get the TableCellDesign for a special row.
     *
     * @param row The selected table row.
     *
     * @return TableCellDesign or null if not found.
     *
     * @see    TableCellDesign
     */
    public TableCellDesign getVariantCellDesign(int row) {
        TableCellDesign retVal = null;
        // Any link of the chain may be null, for example after reset. The method then returns null
        // without resolving a variant.
        Table ta = (mTable != null) ? mTable.getTableAdapter() : null;
        WdpDmgrNodeI tn = (ta != null) ? ta.getDataSource() : null;
        BindingKey key = (tn != null) ? tn.getKey() : null;

        if (key != null) {
            ResolutionInfo ri = new ResolutionInfo(key, (BindingKey) null, row);
            AbstractTableCellVariant var = getTableCellVariant(ri);

            if (var != null) {
                retVal = var.getTableCellDesign(ri);
            }
        }

        return retVal;
    }

    /**
     * Get the TableSummaryCellDesign for a special row.
     *
     * @param row The selected table row.
     *
     * @return TableSummaryCellDesign or null if not found.
     *
     * @see    TableSummaryCellDesign
     */
    public TableSummaryCellDesign getSummaryCellDesign(int row) {
        TableSummaryCellDesign retVal = null;
        ResolutionInfo ri = new ResolutionInfo(mTable.getTableAdapter().getDataSource().getKey(), (BindingKey) null,
                row);
        AbstractTableCellVariant var = getTableCellVariant(ri);

        if (var != null) {
            retVal = var.getSummaryCellDesign(ri);
        }

        return retVal;
    }

    /**
     * Get the editor of the actual selected variant.
     *
     * @param row The selected row.
     *
     * @return The Editor or null.
     *
     * @see    com.sap.platin.wdp.api.Standard.TableCellEditorI
     */
    public TableCellEditorI getVariantCellEditor(int row) {
        TableCellEditorI retVal = null;
        ResolutionInfo ri = new ResolutionInfo(
                mTable.getTableAdapter().getDataSource().getKey(), (BindingKey) null, row);
        AbstractTableCellVariant var = getTableCellVariant(ri);

        if (var != null) {
            retVal = var.getWdpEditor();
        }

        return retVal;
    }

    /**
     * Get the container responsible for the given AWT component.
     *
     * @param awtC        The component.
     * @param constraints The layout constraints.
     *
     * @return this column if awtC is a component, otherwise null.
     */
    @Override
    public Object getResponsibleContainer(Object awtC, Object constraints) {
        // Any object that is not a Component, including null, gives null.
        if (!(awtC instanceof Component)) {
            return null;
        }

        return this;
    }

    /**
     * Set the column data.
     *
     * @param columnData the model field of the column.
     */
    @Override
    public void setColumnData(com.sap.platin.wdp.control.Standard.TableColumn columnData) {
        mColumnData = columnData;

        // mColumnData is assigned first because the following calls read from it. The identifier
        // becomes the data's column index, which calcHeaderWidth later maps to a view position.
        // Requires an enclosing table and non-null column data.
        WdpDefaultTableColumnModel tcm = getEnclosingTable().getColumnModel();
        setIdentifier(mColumnData.getColumnIndex());
        setHeaderValue(mColumnData.getColumnHeader());
        setResizable(true);
        setMinWidth(MINCOLWIDTH);
        setMaxWidth(MAXCOLWIDTH);
        // Visibility is held by the column model, not by this column.
        tcm.setColumnVisible(this, mColumnData.isVisible());
    }

    /**
     * Full reset of the table column.
     */
    public void reset() {
        // After reset the column has no table and no data, and the getters guarded by mColumnData
        // return their defaults.
        mTable = null;
        mColumnData = null;
        mName = null;
        clearWidthCaches();
    }

    /**
     * Hide the given column.
     *
     * @param visible If true (default) show the column else hide it.
     *
     * @see   TableColumn
     */
    public void setVisible(boolean visible) {
        // The old state is read from the column model before the change, so the layout is redone
        // only when the model actually changed.
        boolean oldValue = isVisible();
        WdpDefaultTableColumnModel tcm = getEnclosingTable().getColumnModel();
        tcm.setColumnVisible(this, visible);

        if ((oldValue != isVisible()) && (mTable != null)) {
            mTable.doLayout();
        }

        if (changeSupport != null) {
            changeSupport.firePropertyChange("visible", oldValue, visible);
        }
    }

    /**
     * Determine the visibility of this column.
     *
     * @return true if the column is visible.
     */
    public boolean isVisible() {
        boolean retVal = true;
        TableColumnModel t = mTable.getColumnModel();

        // A column model of another type has no hidden columns, so the column counts as visible.
        // Requires an enclosing table.
        if (t instanceof WdpDefaultTableColumnModel) {
            WdpDefaultTableColumnModel tcm = (WdpDefaultTableColumnModel) t;
            retVal = tcm.isColumnVisible(this);
        }

        return retVal;
    }

    /**
     * Set the accessibility name of the column.
     *
     * @param name The new accessibility name.
     */
    @Override
    public void setName(String name) {
        mName = name;
    }

    /**
     * Set the filter value of the column.
     *
     * @param filter The new filter string.
     */
    public void setFilterValue(String filter) {
        mColumnData.setWdpFilterValue(filter);
    }

    /**
     * Set the selected cell variant (key of the selected variant).
     *
     * @param variant The variant key to switch to.
     */
    public void setSelectedCellVariant(String variant) {
        mColumnData.setWdpSelectedCellVariant(variant);
    }

    /**
     * Set the default cell design for this column.
     *
     * @param design   The new cell design.
     *
     * @see    TableCellDesign
     */
    public void setCellDesign(TableCellDesign design) {
        mColumnData.setWdpCellDesign(design);
    }

    /**
     * Set the design of the background of this column.
     *
     * @param design   The new background design.
     *
     * @see    CellBackgroundDesign
     */
    public void setCellBackgroundDesign(CellBackgroundDesign design) {
        mColumnData.setWdpDesign(design);
    }

    /**
     * Set the group value of the column.
     *
     * @param groupingValue the new group value.
     */
    public void setGroupingValue(String groupingValue) {
        mColumnData.setWdpGroupingValue(groupingValue);
    }

    /**
     * Set the explanation of this column.
     *
     * @param explanation The longer explanation.
     */
    public void setExplanation(String explanation) {
        mColumnData.setWdpExplanation(explanation);
    }

    /**
     * Set the internal selection state.
     *
     * @param selectionState the new state of the column.
     */
    public void setWdpSelectionState(TableColumnSelectionState selectionState) {
        // The selection state is written only when colSelectionState is bound; otherwise the call
        // has no effect.
        if (mColumnData.isPropertyBound("colSelectionState")) {
            mColumnData.setWdpColSelectionState(selectionState);
        }
    }

    /**
     * Notify a state change of this column to the column data.
     */
    public void fireActionEvent() {
        // An event with id 0 and no parameters is handed to the column data, so column data must
        // be set.
        WdpStateChangedEvent ev = new WdpStateChangedEvent(this, WdpStateChangedEvent.kDefaultEvent);
        mColumnData.wdpStateChanged(ev, null);
    }

    /**
     * Sort the column of a table for direction change on mouse click.
     *
     * @see TableColumnSortDirection
     */
    public void toggleSortDirection() {
        WdpAbstractTable t = getEnclosingTable();

        // A sort is only requested for a WdpInternalTable, and only while the column data has the
        // sort event active. The direction is not changed here; the request goes to the column
        // data as a state change event.
        if (t instanceof WdpInternalTable) {
            WdpInternalTable table = (WdpInternalTable) t;
            boolean multiColumnSort = table.getTableAdapter()
                                           .isWdpMultiColSorting();

            if ((mColumnData != null) && mColumnData.isSortEventActive()) {
                TableColumnSortDirection value = getSortState();
                TableColumnSortDirection newValue = null;

                // The next direction depends on the integer value of the current one. Value 0
                // leads to DOWN and value 2 to UP. Value 1 leads to NONE with multi-column sorting
                // and to UP otherwise. Any other value sends no event.
                switch (value.intValue()) {
                case 0:
                    newValue = TableColumnSortDirection.DOWN;

                    break;

                case 1:

                    if (multiColumnSort) {
                        newValue = TableColumnSortDirection.NONE;
                    } else {
                        newValue = TableColumnSortDirection.UP;
                    }

                    break;

                case 2:
                    newValue = TableColumnSortDirection.UP;

                    break;

                default:
                    break;
                }

                if (newValue != null) {
                    // The event carries the model index first and the new direction second.
                    WdpStateChangedEvent ev = new WdpStateChangedEvent(this, 3);
                    ev.addParameter(new Integer(getModelIndex()));
                    ev.addParameter(newValue);
                    mColumnData.wdpStateChanged(ev, null);
                }
            }
        }
    }

    /**
     * Check if the table column filtering is active.
     *
     * @return Returns whether this column contains filter rules, otherwise
     *         false.
     */
    public boolean isWdpIsFiltered() {
        boolean retVal = false;

        if (mColumnData != null) {
            retVal = mColumnData.isWdpIsFiltered();
        }

        return retVal;
    }

    /**
     * Get the Wdp sort state.
     *
     * @return The actual sort state.
     *
     * @see    TableColumnSortDirection
     */
    public TableColumnSortDirection getWdpSortState() {
        TableColumnSortDirection retVal = TableColumnSortDirection.NONE;

        if (mColumnData != null) {
            retVal = mColumnData.getWdpSortState();
        }

        return retVal;
    }

    /**
     * Get the value of the sort event active property.
     * If no column data is set, false is returned.
     *
     * @return boolean the property value
     */
    public boolean isSortEventActive() {
        boolean retVal = false;

        if (mColumnData != null) {
            retVal = mColumnData.isSortEventActive();
        }

        return retVal;
    }

    /**
     * Get the value of the colSelection event active property.
     * If no column data is set, false is returned.
     *
     * @return boolean the property value
     */
    public boolean isColSelectionEventActive() {
        boolean retVal = false;

        if (mColumnData != null) {
            retVal = mColumnData.isColSelectionEventActive();
        }

        return retVal;
    }

    /**
     * Determine the alignment of the header.
     *
     * @return the alignment.
     */
    public int getHeaderAlignment() {
        int retVal = 0;

        if (mColumnData != null) {
            retVal = mColumnData.getHeaderAlignment();
        }

        return retVal;
    }

    /**
     * Get the assigned header icon.
     *
     * @return The assigned header icon.
     *
     * @see    javax.swing.Icon
     */
    public Icon getHeaderIcon() {
        Icon retVal = null;

        if (mColumnData != null) {
            retVal = mColumnData.getHeaderIcon();
        }

        return retVal;
    }

    /**
     * Determine the tool tip text for the column headers.
     *
     * @return a tool tip text or null.
     */
    public String getColumnTooltip() {
        String retVal = null;

        if (mColumnData != null) {
            retVal = mColumnData.getColumnTooltip();
        }

        return retVal;
    }

    /**
     * Set the stated horizontal alignment.
     *
     * @param alignment The new horizontal alignment.
     *
     * @see   TableColumnHAlign
     */
    public void setHAlign(TableColumnHAlign alignment) {
        mColumnData.setWdpHAlign(alignment);
    }

    /**
     * Get the background design of the column.
     *
     * @return the background design or the default design.
     */
    public CellBackgroundDesign getCellBackgroundDesign() {
        if (mColumnData == null) {
            return CellBackgroundDesign.PLAIN;
        }

        return mColumnData.getWdpDesign();
    }

    /**
     * Get the specified default {@link TableCellDesign} of the table column
     * otherwise the default value for this property.
     *
     * @return Returns the current or default {@link TableCellDesign}.
     *
     * @see    TableCellDesign
     */
    public TableCellDesign getCellDesign() {
        if (mColumnData == null) {
            return TableCellDesign.STANDARD;
        }

        return mColumnData.getWdpCellDesign();
    }

    /**
     * Get the specified column width.
     *
     * @return Return either the {@link WdpSize} object specifying the configured
     *         width or <code>null</code> if the column data model is not set.
     *
     * @see    WdpSize
     */
    public WdpSize getColumnWidth() {
    	WdpSize retVal = null;
        
    	if(mColumnData!=null){
    		retVal=WdpSize.valueOf(mColumnData.getWdpWidth());
        }
        
    	return retVal;
    }
    
    /**
     * Set the assoziated WIDTH-Property of the ColumnData.
     *
     * @param _width The new width in pixels.
     */
    public void setWdpWidth(int _width) {
        //
        // Test old hardcoded width
        //
        int oldWidth = -1;
        // Only font-related or absolute widths give a comparable old pixel value. Any other
        // metric, or missing column data, leaves -1 and forces a write. The property is written as
        // the decimal pixel count, so 120 becomes "120", and the write is skipped when the stored
        // width already resolves to that count. Column data must be set, because the write has no
        // null check.
        WdpSize w = getColumnWidth();

        if (w != null) {
            if (w.isFontRelatedMetric()) {
                oldWidth = w.getInPixels();
            }

            if (w.isAbsoluteMetric()) {
                oldWidth = w.getInPixels();
            }
        }

        //
        // TESTING IF THE WIDTH HAS CHANGED
        //
        if ((oldWidth == -1) || (oldWidth != _width)) {
            //
            // SET NEWWIDTH
            //
            mColumnData.setWdpWidth(Integer.toString(_width));
        }
    }

    /**
     * Exposes the explanation of the column.
     *
     * @return The explanation of the column.
     */
    public String getExplanation() {
        // Returns "" rather than null when no column data is set.
        String retVal = "";

        if (mColumnData != null) {
            retVal = mColumnData.getWdpExplanation();
        }

        return retVal;
    }

    /**
     * Get the actual filter string of the column.
     *
     * @return The actual filter string.
     */
    public String getFilterValue() {
        String retVal =  null;

        if (mColumnData != null) {
            retVal = mColumnData.getWdpFilterValue();
        }

        return retVal;
    }

    /**
     * Get whether the filter is active.
     *
     * @return Returns whether the filter value is bound or the filter line
     *         is visible.
     */
    public boolean isFilterActive() {
        boolean retVal = false;

        if ((mColumnData != null) && (getEnclosingTable() != null)) {
            // When column data and the table are set, the table root must be non-null.
            retVal = mColumnData.isPropertyBound("filterValue") ||
                     getEnclosingTable().getTableRoot().isFilterLineVisible();
        }

        return retVal;
    }

    /**
     * Get the actual group value.
     *
     * @return The actual group value.
     */
    public String getGroupingValue() {
        String retVal = null;

        if (mColumnData != null) {
            retVal = mColumnData.getWdpGroupingValue();
        }

        return retVal;
    }

    /**
     * Get horizontal alignment. If no column data is set, AUTO is returned.
     *
     * @return The actual horizontal alignment.
     *
     * @see    TableColumnHAlign
     */
    public TableColumnHAlign getHAlign() {
        if (mColumnData == null) {
            return TableColumnHAlign.AUTO;
        }

        return mColumnData.getWdpHAlign();
    }

    /**
     * Get the active cell variant. This is a unique string.
     *
     * @return The current cell variant.
     */
    public String getSelectedCellVariant() {
        String retVal = null;

        if (mColumnData != null) {
            retVal = mColumnData.getWdpSelectedCellVariant();
        }

        return retVal;
    }

    /**
     * returns the actual sort state.
     *
     * @return The current sort status.
     *
     * @see    TableColumnSortDirection
     */
    public TableColumnSortDirection getSortState() {
        if (mColumnData == null) {
            return TableColumnSortDirection.NONE;
        }

        return mColumnData.getWdpSortState();
    }

    /**
     * Determine the selected state.
     *
     * @return The actual internal selection state.
     *
     * @see    TableColumnSelectionState
     */
    public TableColumnSelectionState getWdpSelectedState() {
        if (mColumnData == null) {
            return TableColumnSelectionState.NOTSELECTABLE;
        }

        return mColumnData.getWdpColSelectionState();
    }

    /**
     * Returns the header text of this column.
     *
     * @return the header text or an empty string.
     */
    public String getColumnHeader() {
        // Returns an empty string when there is no column data or no header caption.
        String retVal = "";

        if (mColumnData != null) {
            Caption header = mColumnData.getWdpHeader();

            if (header != null) {
                retVal = header.getWdpText();
            }
        }

        return retVal;
    }

    /**
     * Get the value of the internal column header.
     *
     * @return The internal column header.
     */
    @Override
    public Object getHeaderValue() {
        return super.getHeaderValue();
    }

    /**
     * Get the accessibility name of the column.
     *
     * @return The accessibility name.
     */
    public String getName() {
        return mName;
    }

    /**
     * Get the column group of this column.
     *
     * @return the column group or null.
     */
    public TableColumnGroup getTableColumnGroup() {
        TableColumnGroup retVal = null;

        if (mColumnData != null) {
            retVal = mColumnData.getWdpTableColumnGroup();
        }

        return retVal;
    }

    /**
     * Returns the accessibility description of the column.
     *
     * @return the accessibility description of the column or null
     */
    public String getAccessibleColumnName() {
        return mColumnData.getWdpAccessibilityDescription();
    }

    /**
     * Set the fixed position of the column, if column data is available.
     *
     * @param position  <code>TableColumnFixedPosition</code> object for the columns new position.
     *
     * @see com.sap.platin.wdp.api.Standard.TableColumnFixedPosition
     */
    public void setFixedPosition(TableColumnFixedPosition position) {
        if (mColumnData != null) {
            mColumnData.setWdpFixedPosition(position);
        }
    }

    /**
     * Return the fixed position of the column data,<br>
     * or NOTFIXED if no column data is set.
     *
     * @return  <code>TableColumnFixedPosition</code>
     */
    public TableColumnFixedPosition getFixedPosition() {
        if (mColumnData == null) {
            return TableColumnFixedPosition.NOTFIXED;
        }

        return mColumnData.getWdpFixedPosition();
    }

    /**
     * Get the WDPWidth. WDP-Layout specific translation of the wdpWidth property into pixels.<br>
     * Font related sizes are converted without a component.
     *
     * @param width unused.
     *
     * @return Returns the calculated column width in pixels or -1.
     */
    public int calcWdpWidth(int width) {
        int retVal = -1;
        WdpSize wdpSize = getColumnWidth();

        if (wdpSize != null) {
            // Font-related sizes are converted with a null component. The absolute check runs
            // second, so it decides the result when both tests hold. Any other metric yields -1,
            // and the width argument plays no part.
            if (wdpSize.isFontRelatedMetric()) {
                retVal = wdpSize.getInPixels(null);
            }

            if (wdpSize.isAbsoluteMetric()) {
                retVal = wdpSize.getInPixels();
            }
        }

        return retVal;
    }

    /**
     * Just determine the width of the header UI component.
     *
     * @return width of the column header UI component in pixels.
     */
    private int calcHeaderWidth() {
        int retVal = -1;

        if (isVisible()) {
            JTableHeader header = getEnclosingTable().getTableHeader();
            TableCellRenderer renderer = getHeaderRenderer();

            if (renderer == null) {
                renderer = header.getDefaultRenderer();
            }

            //
            //  | Measure the renderer component only if no width is cached.
            //
            if ((renderer != null) && (mMaxPrefHeaderWidth <= 0)) {
                //
                //  | Retrieve the col index depending to the index-swapping.
                //
                TableColumnModel tcm = getEnclosingTable().getColumnModel();
                // The identifier was set from the column data's column index in setColumnData. The
                // column model maps it to the current view position, which the renderer receives
                // together with row -1 for the header. The renderer must return a JComponent, or
                // the cast below throws.
                int index = tcm.getColumnIndex(getIdentifier());

                JComponent jc = (JComponent) renderer.getTableCellRendererComponent(getEnclosingTable(), getHeaderValue(), false, false, -1, index);
                
                retVal = jc.getPreferredSize().width;

                // Only a positive measurement is cached, and it is stored with RENDERERPADDING
                // added. A preferred width of 80 is cached and returned as 84. A width of 0 is not
                // cached and is measured again next time.
                if(retVal > 0){
                	// the cached width includes the padding
                	mMaxPrefHeaderWidth = retVal + RENDERERPADDING;
                }
            }
        }

        // For a hidden column or a missing renderer, a previously cached width is still returned;
        // without one the result is -1.
        return (mMaxPrefHeaderWidth <= 0) ? retVal : mMaxPrefHeaderWidth;
    }

    /**
     * Determine the preffered width of the renderer.
     *
     * @return The calculated width if not valid the default value is -1.
     */
    protected int calcRendererWidth() {
        int retVal = -1;

        if (isVisible()) {
            // check for table-root, can be null during updateUIs
            WdpTableControl wdpTbl = getEnclosingTable().getTableRoot();

            if (wdpTbl != null) {
                // previously calculated width from the cache
                if (mMaxPrefCellWidth > 0) {
                    return mMaxPrefCellWidth;
                }

                TableModel model = getEnclosingTable().getModel();
                WdpAbstractTable tbl = getEnclosingTable();
                int viewIndex = tbl.convertColumnIndexToView(getModelIndex());
                // The renderer comes from the table defaults for the column class, not from a
                // renderer set on this column, so the estimate follows the class-based renderer.
                TableCellRenderer renderer = getEnclosingTable().getDefaultRenderer(model.getColumnClass(modelIndex));

                // The first visible line is measured on its own. A null value there is skipped,
                // which leaves the width at -1 unless a later row yields one.
                int row = wdpTbl.currentFirstVisibleLine();
                Object value = model.getValueAt(row, modelIndex);
                Component jc = null;

                if (value != null) {
                    jc = renderer.getTableCellRendererComponent(
                            getEnclosingTable(), value,
                            false, false, row, viewIndex);

                    if (jc != null) {
                        retVal = jc.getPreferredSize().width;
                    }
                }

                if ((renderer != null) && (model.getRowCount() > 0)) {
                    int firstVisisbleRow;

                    //
                    //| The first visible row was measured above, continue with the next one.
                    //
                    firstVisisbleRow = (wdpTbl.currentFirstVisibleLine()) + 1;

                    // Rows from the first visible line up to the first visible line plus the
                    // visible row count are measured, clipped to the last model row. Example: with
                    // first visible line 10, 5 visible rows and 100 rows, row 10 is measured above
                    // and rows 11 to 15 here. With only 12 rows, the loop covers row 11 alone.
                    int lastVisibleRow = Math.min(
                            firstVisisbleRow +
                            wdpTbl.getVisibleRowCount() - 1,
                            model.getRowCount() - 1);

                    //
                    //| Now search of the max of the renderer preffered widths
                    //
                    for (int a = firstVisisbleRow; a <= lastVisibleRow; a++) {
                        value = model.getValueAt(a, modelIndex);
                        viewIndex=tbl.convertColumnIndexToView(getModelIndex());
                        jc = renderer.getTableCellRendererComponent(
                                getEnclosingTable(),
                                value, false, false, a, viewIndex);

                        if (jc != null) {
                            retVal = Math.max(retVal, jc.getPreferredSize().width);
                        }
                    }
                }

                // Only a positive width is cached. A result of -1 or 0 leaves the cache empty, so
                // the rows are measured again on the next call. A cached value holds until
                // clearWidthCaches, even if the visible rows or their values change.
                if (retVal > 0) {
                    mMaxPrefCellWidth = retVal;
                }
            }
        }

        return retVal;
    }

    /**
     * Set the width.
     *
     * @param width Set the current column width in pixel.
     *
     * @see   javax.swing.table.TableColumn
     */
    @Override
    public void setWidth(int width) {
        super.setWidth(width);
    }

    /**
     * Set the width chosen by the user.
     *
     * @param w The user width in pixels, negative to unset.
     */
    public void setUserWidth(int w) {
        int old = mUserWidth;
        mUserWidth = w;

        // A negative width only clears the user width and leaves the current Swing and WDP widths
        // as they are. A width of 0 or more is pushed to the preferred width, the actual width and
        // the WDP width property.
        if (w >= 0) {
            setPreferredWidth(w);
            setWidth(w);
            setWdpWidth(w);
        }

        if (changeSupport != null) {
            // The call is made every time, but PropertyChangeSupport drops the event when the old
            // and new values are equal.
            changeSupport.firePropertyChange("userwidth", old, mUserWidth);
        }
    }

    /**
     * Get the preferred width of the column.
     *
     * @return The best preferred width, 0 for hidden columns.
     *
     * @see    TableColumn
     */
    @Override
    public int getPreferredWidth() {
        // The value stored by setPreferredWidth is not returned here. The preferred width is
        // recomputed on every call from the user width, the configured width, the header and the
        // renderers.
        int width = calcPreferredWidth(-1, null);

        return width;
    }

    /**
     * Get the preferred user width of the current variant of the column.
     *
     * @param _width      The width of the table.
     * @param columnLine  only for debug.
     *
     * @return Max cell width for the current client value.
     */
    public int calcPreferredUserWidth(int _width, StringBuffer columnLine) {
        if (((columnLine != null) &&
                T.race(
                        "WDPTABLELAYOUT"))) {
            columnLine.append(", user width: ").append(mUserWidth);
        }

        // A user width of 0 or more wins over the computed width; a negative value means unset.
        return (mUserWidth >= 0) ? mUserWidth : calcPreferredWidth(_width, columnLine);
    }

    /**
     * Get the preferred user width of the current variant.
     *
     * @param _width      The width of the table.
     * @param columnLine  only for debug.
     *
     * @return Max cell width for the current client value.
     */
    private int calcPreferredWidth(int _width, StringBuffer columnLine) {
        int width = -1;

        // Hidden columns report 0, so they take no space in the layout even when a user width is
        // stored.
        if (!isVisible()) { //ignore hidden columns

            return 0;
        }

        // Only a positive user width skips the calculation. A user width of 0 falls through to the
        // computed width, while calcPreferredUserWidth and isStretchable treat 0 as set.
        if (mUserWidth > 0) {
            //do not recalculate the width if an user width is determined
            width = mUserWidth;
        } else {
            // calc the wdpWidth of the column in pixels, -1 if not set.
            width = calcWdpWidth(_width);

            if ((columnLine != null) &&
                    T.race(
                            "WDPTABLELAYOUT")) {
                columnLine.append(" wdpWidth: ").append(width);
            }

            // Now test the header width and the renderer-widths to determine a optimized width.
            if ((mColumnData != null) && (getEnclosingTable() != null)) {
                //
                // Check the header-width
                //
                int headerWidth = calcHeaderWidth();

                //
                // Check the renderer widths
                //
                int rendererWidth = calcRendererWidth() +
                    getEnclosingTable().getColumnModel().getColumnMargin();

                // The preferred width is the largest of the configured width, the renderer width
                // plus the column margin, and the header width. Example: configured 100, renderer
                // 60 plus margin 1, header 84 gives 100. With no configured width (-1), the same
                // column gives 84.
                width = Math.max(width, Math.max(rendererWidth, headerWidth));

                //
                //debug
                //
                if ((columnLine != null) &&
                        T.race(
                                "WDPTABLELAYOUT")) {
                    columnLine.append(", header: ").append(headerWidth);
                    columnLine.append(", renderer: ").append(rendererWidth);
                    columnLine.append(", prefWidth: ").append(width);
                }
            }
        }

        return width;
    }

    /**
     * Reset the internal caches.
     */
    public void clearWidthCaches() {
        mMaxPrefCellWidth = -1;
        mMaxPrefHeaderWidth = -1;
        // Clearing the caches also drops the user width, which makes the column stretchable again.
        mUserWidth = -1;
    }

    /**
     * In column stretch action to determine the stretchable columns.
     *
     * @return True if the column is stretchable.
     */
    public boolean isStretchable() {
        // Any user width of 0 or more, including 0, keeps the column fixed during stretching.
        return mUserWidth < 0;
    }

    /**
     * Get a client property. Defined as in the Component class.
     *
     * @param key The key to look for.
     *
     * @return null if not assigned.
     */
    @Override
    public Object getClientProperty(Object key) {
        if (mClientProperties == null) {
            return null;
        }

        Object o;

        // Map access is synchronized on the map itself. The map is created with the column and is
        // not replaced in this class.
        synchronized (mClientProperties) {
            o = mClientProperties.get(key);
        }

        return o;
    }

    /**
     * Set a client property. Defined as in the Component class.
     *
     * @param key   The key that should be stored.
     * @param value The value; null removes the key/value pair.
     */
    @Override
    public void putClientProperty(Object key, Object value) {
        if ((value == null) && (mClientProperties == null)) {
            return;
        }

        synchronized (mClientProperties) {
            Object oldValue = mClientProperties.get(key);

            // A null value removes the key. No change event is fired for client properties.
            if (value != null) {
                mClientProperties.put(key, value);
            } else {
                if (oldValue == null) {
                    return;
                }

                mClientProperties.remove(key);
            }
        }
    }

    /**
     * Returns whether the column action is active.
     * 
     * @return the value of the column data, false if no column data is set.
     */
    public boolean isColumnActionActive() {
        boolean retVal = false;
        if(mColumnData != null){
        	retVal = mColumnData.isColumnActionActive();
        }
        return retVal;
    }
}
