/*
 * Presents one column of a GuiTableControl as a scripting component and as a collection of that
 * column's cells. Every property read or write is passed to the owning table, together with the
 * column index fixed at construction. The static factory caches one object per index in the table,
 * so repeated lookups of a column return the same object. The parent, listener, event and setup
 * hooks do nothing or return null, because the table owns the real component.
 */
package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiCollection;

import java.awt.Component;
import java.util.Vector;

public class GuiTableColumn extends GuiCollection implements BasicComponentI {

    //-----------------------------------------------------------------------------
    // Static factory

    public static GuiTableColumn getTableColumn(GuiTableControl tableControl, int col) {
        // The constructor is private, so this cache lookup is the only way to obtain a column
        // object.
        GuiTableColumn retVal = tableControl.getTableColumnAt(col);
        if (retVal == null) {
            retVal = new GuiTableColumn(tableControl, col);
            // Stores the new object in the table, so the next call with the same index returns it
            // instead of creating another.
            tableControl.setTableColumnAt(retVal, col);
        }
        return retVal;
    }

    //-----------------------------------------------------------------------------
    // Implementation

    private GuiTableColumn(GuiTableControl tableControl, int col) {
        mTableControl = tableControl;
        mCol = col;
    }

    public BasicComponentI getScriptingObject() {
        return this;
    }

    public void markPersonasControl() {
        mPersonasControl = true;
    }

    public boolean isPersonasControl() {
        return mPersonasControl;
    }

    public boolean isVisible() {
        return mTableControl.isColumnVisibleAt(mCol);
    }

    public void setVisible(boolean visible) {
        mTableControl.setColumnVisibleAt(visible, mCol);
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }

    public void setWidth(int width) {
        mTableControl.setColumnWidthAt(width, mCol, 0);
    }

    public int getWidth() {
        return mTableControl.getColumnWidthAt(mCol, 0);
    }

    public boolean isFixed() {
        // Fixed columns are the leading indices. With a fixed count of 2, columns 0 and 1 report
        // true and column 2 reports false.
        return mCol < mTableControl.getFixedColumnCount();
    }

    public String getTitle() {
        return mTableControl.getColumnTitleAt(mCol);
    }

    public void setSelected(boolean selected) {
        mTableControl.setColSelected(mCol, selected);
    }

    public boolean isSelected() {
        return mTableControl.isColSelected(mCol);
    }

    /**
     * As a collection, the column has one element per table row.
     */
    public int getLength() {
        return mTableControl.getRowCount();
    }

    public Object elementAt(int row) {
        // The collection index is the row. The column index stays fixed, so elementAt(3) returns
        // the cell at row 3 of this column.
        return mTableControl.getObjAt(row, mCol);
    }

    public final String getPersonasId() {
        // Joins the table's Personas id and this column's id with a slash, as in "table/col".
        return mTableControl.getPersonasId() + "/" + mTableControl.getColumnIdAt(mCol);
    }

    public final String getPersonasParentId() {
        return mTableControl.getPersonasId();
    }

    public String getType() {
        return "GuiTableColumn";
    }

    public void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
        // Do nothing
    }

    public BasicContainerI getParentContainer() {
        return null;
    }

    public void cleanUp() { }

    public BasicParentInfoI getParentInfo() {
        return null;
    }

    public void attachListeners(Component component) {
        // Do nothing
    }

    public void detachListeners(Component component) {
        // Do nothing
    }

    public void fireValueChanges(BasicContainerI container, boolean saveState) {
        // Do nothing
    }

    public void trace(String offset) {
        // Do nothing
    }

    public String getName() {
        return mTableControl.getColumnIdAt(mCol);
    }

    public String getId() {
        // Built the same way as the Personas id, but from the table's regular id. getIdBase
        // returns the part before the slash.
        return mTableControl.getId() + "/" + mTableControl.getColumnIdAt(mCol);
    }

    public String getIdBase() {
        return mTableControl.getId();
    }

    public String getTypeId() {
        return "col";
    }

    public int getMaxEventType() {
        return 0;
    }

    public void translateToScript(Vector<GuiScriptEntry> scriptVector, GuiExternalEvent event) {
        // Do nothing
    }

    public void copyPropertiesFrom(BasicComponentI from) {
        // Do nothing
    }

    public void setupComponent() {
        // Do nothing
    }

    public void setTitle(String _title) {
        mTableControl.setColumnTitleAt(_title, mCol);
    }


    //-----------------------------------------------------------------------------
    // Private attributes

    private GuiTableControl mTableControl = null;
    /**
     * Set only in the constructor. Together with the table reference, it identifies the column for
     * every delegated call.
     */
    private int mCol = 0;
    /**
     * Turned on only by markPersonasControl and never turned off again.
     */
    private boolean mPersonasControl = false;
}
