package com.sap.platin.r3.control.policies;

import com.sap.platin.base.util.policies.DefaultTabPolicy;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.control.sapawt.SAPTable;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;

import javax.swing.table.TableCellEditor;

/**
 * TableControlGroupTabPolicy controls the tabbing to and from the table 
 * container of TableControl.
 */
public class TableControlGroupTabPolicy extends DefaultTabPolicy {

    public static final String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/policies/TableControlGroupTabPolicy.java#1 $";

    /**
     * Returns the component which has to get the focus according to the 
     * tabbing order, which is the component after the last component of
     * the table container.
     */
    public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {

        // aComponent must not be null; the walk for the enclosing SAPTable starts at its parent,
        // so a SAPTable passed in as aComponent is not itself matched.
        Container parent = aComponent.getParent();
        Component comp = null;

        // First find the enclosing SAPTable
        while (!(parent instanceof SAPTable)
            && parent != null)
            parent = parent.getParent();
            
        // If aComponent is not inside a SAPTable there is no table container to skip, so no target
        // is returned.
        if(parent == null)
            return null;

        // Stop editing of cell editor (if applies).
        if (aComponent instanceof TableCellEditor)
            ((TableCellEditor) aComponent).stopCellEditing();
        
        GuiTableControl tc = ((SAPTable) parent).getHostTable();
        
        // Return last component in tablecontainer.
        comp = getLastComponent(tc.getTableContainer());

        T.race("TABCHAIN", "TableControlGroupTabPolicy switched from "
            + (aComponent.getName() != null ? aComponent.getName() : aComponent.getClass().getName()) + " to "
            + (comp.getName() != null ? comp.getName() : comp.getClass().getName()));

        // Starting the superclass search from the last component of the table container moves Tab
        // past the whole container in one step, instead of from cell to cell.
        return super.getComponentAfter(focusCycleRoot, comp);
    }

    /**
     * Returns the component which has to get the focus if tabbing
     * backwards, which is the component before the first component of
     * the table container.
     */
    public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {

        Container parent = aComponent.getParent();
        Component comp = null;

        // First find the enclosing SAPTable
        while (!(parent instanceof SAPTable)
            && parent != null)
            parent = parent.getParent();

        if(parent == null)
            return null;

        // Stop editing of cell editor (if applies).
        if (aComponent instanceof TableCellEditor)
            ((TableCellEditor) aComponent).stopCellEditing();

        GuiTableControl tc = ((SAPTable) parent).getHostTable();

        // Return first component in tablecontainer.
        comp = getFirstComponent(tc.getTableContainer());

        T.race("TABCHAIN", "TableControlGroupTabPolicy switched from "
            + (aComponent.getName() != null ? aComponent.getName() : aComponent.getClass().getName()) + " to "
            + (comp.getName() != null ? comp.getName() : comp.getClass().getName()));

        // This mirrors getComponentAfter: the search starts from the first component of the
        // container, so Shift+Tab leaves the table in one step.
        return super.getComponentBefore(focusCycleRoot, comp);
    }
}
