package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiCollection;

import java.awt.Component;
import java.util.Vector;

/**
 * Lightweight view of one visible row of a GuiTableControl, the counterpart of GuiTableColumn.
 * All state lives in the table and is looked up by row index on every call.
 */
public class GuiTableRow extends GuiCollection implements BasicComponentI {

    public GuiTableRow(GuiTableControl tableControl, int row) {
        mTableControl = tableControl;
        mRow = row;
    }

    public BasicComponentI getScriptingObject() {
        return this;
    }

    public void setSelected(boolean selected) {
        mTableControl.setRowSelected(mRow, selected);
    }

    public boolean isSelected() {
        return mTableControl.isRowSelected(mRow);
    }

    public boolean isSelectable() {
        return mTableControl.isRowSelectable(mRow);
    }

    /**
     * As a collection the row has one element per table column, and elementAt reads the cell of
     * this row in that column.
     */
    public int getLength() {
        return mTableControl.getColumnCount();
    }

    public Object elementAt(int col) {
        return mTableControl.getObjAt(mRow, col);
    }

    public String getType() {
        return "GuiTableRow";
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
        return String.valueOf(mRow);
    }

    public String getId() {
        return mTableControl.getId() + "/row[" + mRow + "]";
    }

    public String getIdBase() {
        return mTableControl.getId();
    }

    public String getTypeId() {
        return "row";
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

    private GuiTableControl mTableControl = null;
    private int mRow = 0;
}
