package com.sap.platin.base.awt.swing.treetable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreeModel;

/**
 * Class FlatItemModel shows the leaves of a tree as the rows of a table, in the order of
 * its comparator; the value of a row is the leaf itself. It follows the changes of the tree.
 */
public class FlatItemModel extends AbstractTableModel implements TreeModelListener
{
    private static final long serialVersionUID = 1L;

    private final TreeModel mTreeModel;
    private Comparator<Object> mComparator;
    private final List<Object> mItems = new ArrayList<Object>();

    public FlatItemModel(TreeModel treeModel)
    {
        mTreeModel = treeModel;
        mTreeModel.addTreeModelListener(this);
        reload();
    }

    public TreeModel getTreeModel()
    {
        return mTreeModel;
    }

    /**
     * Sets the order of the rows.
     */
    public void setComparator(Comparator<Object> comparator)
    {
        mComparator = comparator;
        reload();
        fireTableDataChanged();
    }

    private void reload()
    {
        mItems.clear();
        Object root = mTreeModel.getRoot();
        if (root != null)
            collectLeaves(root);
        if (mComparator != null)
            Collections.sort(mItems, mComparator);
    }

    private void collectLeaves(Object node)
    {
        int count = mTreeModel.getChildCount(node);
        if (count == 0 && node != mTreeModel.getRoot())
            mItems.add(node);
        for (int i = 0; i < count; i++)
            collectLeaves(mTreeModel.getChild(node, i));
    }

    /**
     * Stops following the tree.
     */
    public void cleanup()
    {
        mTreeModel.removeTreeModelListener(this);
        mItems.clear();
    }

    public int getRowCount()
    {
        return mItems.size();
    }

    public int getColumnCount()
    {
        return 1;
    }

    /**
     * Returns the leaf of the row.
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        return rowIndex >= 0 && rowIndex < mItems.size() ? mItems.get(rowIndex) : null;
    }

    /**
     * Adds a column; this model has its one column only, subclasses keep their own.
     */
    public void addColumn(Object columnName)
    {
        fireTableStructureChanged();
    }

    public void removeColumn(Object columnName)
    {
        fireTableStructureChanged();
    }

    private void treeChanged()
    {
        reload();
        fireTableDataChanged();
    }

    public void treeNodesChanged(TreeModelEvent e)
    {
        treeChanged();
    }

    public void treeNodesInserted(TreeModelEvent e)
    {
        treeChanged();
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
        treeChanged();
    }

    public void treeStructureChanged(TreeModelEvent e)
    {
        treeChanged();
    }
}
