package com.sap.platin.base.plaf;

import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractAccessibilityManager;
import com.sap.platin.base.control.accessibility.basic.AccBasicAccessibilityUtilities;
import com.sap.platin.base.util.SAPFocusContainerI;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * Class DefaultTableActions holds the keyboard handling that the tables of the client
 * share: finding the table that holds a component, the component of a cell, and the
 * key bindings of tables.
 */
public class DefaultTableActions
{
    /**
     * Returns the nearest container of the component that moves the focus between its
     * cells itself, or null.
     */
    public static SAPFocusContainerI getTableContainer(Component comp)
    {
        for (Component c = comp; c != null; c = c.getParent())
        {
            if (c instanceof SAPFocusContainerI)
                return (SAPFocusContainerI) c;
        }
        return null;
    }

    /**
     * Returns the component that shows the cell: the editor while the cell is edited,
     * else the prepared renderer.
     */
    public static Component getAWTComponentForCell(JTable table, int column, int row)
    {
        if (table == null || row < 0 || column < 0 || row >= table.getRowCount() || column >= table.getColumnCount())
            return null;
        if (table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column)
            return table.getEditorComponent();
        return table.prepareRenderer(table.getCellRenderer(row, column), row, column);
    }

    /**
     * True if the component can take the focus; in accessibility mode disabled ones too.
     */
    public static boolean isComponentAccepted(Component comp, boolean accessibility)
    {
        return comp != null && comp.isVisible() && comp.isFocusable() && (accessibility || comp.isEnabled());
    }

    /**
     * Gives the component the key bindings of a table. TAB and ENTER move between the cells
     * only if asked to; otherwise they leave the table (TAB) or go to the window (ENTER).
     */
    public static void modifyTableInputActionMap(JComponent comp, boolean tabInTable, boolean enterInTable)
    {
        modifyTableInputActionMap(comp, tabInTable, enterInTable, true);
    }

    /**
     * As above; ESCAPE stays in the table (cancels editing) only if asked to, otherwise it
     * goes to the window.
     */
    public static void modifyTableInputActionMap(JComponent comp, boolean tabInTable, boolean enterInTable, boolean escapeInTable)
    {
        InputMap tableMap = (InputMap) UIManager.get("Table.ancestorInputMap");
        InputMap map = new InputMap();
        if (tableMap != null && tableMap.allKeys() != null)
        {
            for (KeyStroke ks : tableMap.allKeys())
                map.put(ks, tableMap.get(ks));
        }
        if (!tabInTable)
        {
            map.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
            map.remove(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
        }
        if (!enterInTable)
        {
            map.remove(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
            map.remove(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.SHIFT_DOWN_MASK));
        }
        if (!escapeInTable)
            map.remove(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        comp.setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, map);
    }

    /**
     * Makes the screen reader speak the table when it gets the focus in accessibility mode.
     */
    public static class AccessTableFocusListener extends FocusAdapter
    {
        private final JComponent mTable;

        public AccessTableFocusListener(JComponent table)
        {
            mTable = table;
        }

        public void focusGained(FocusEvent e)
        {
            if (AccBasicAbstractAccessibilityManager.instance().isInAccessibilityModus())
                AccBasicAccessibilityUtilities.triggerAccessibleNameAnnouncement(mTable);
        }

        public boolean equals(Object obj)
        {
            return obj instanceof AccessTableFocusListener && ((AccessTableFocusListener) obj).mTable == mTable;
        }

        public int hashCode()
        {
            return System.identityHashCode(mTable);
        }
    }
}
