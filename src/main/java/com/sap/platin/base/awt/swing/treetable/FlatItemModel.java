package com.sap.platin.base.awt.swing.treetable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreeModel;

/**
 * Class FlatItemModel shows the leaves of a tree as the rows of a table, or the items of a
 * list, in the order of its comparator; the value of a row is the leaf itself. It follows the
 * changes of the tree.
 */
public class FlatItemModel extends AbstractTableModel implements TreeModelListener, ListModel<Object>
{
    private static final long serialVersionUID = 1L;

    private final TreeModel mTreeModel;
    private Comparator<Object> mComparator;
    private final List<Object> mItems = new ArrayList<Object>();
    private final EventListenerList mListListeners = new EventListenerList();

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
        if (mTreeModel.isLeaf(node) && node != mTreeModel.getRoot())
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

    public int getSize()
    {
        return getRowCount();
    }

    /**
     * Returns the leaf of the row (subclasses may give column values through getValueAt).
     */
    public Object getElementAt(int index)
    {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    public void addListDataListener(ListDataListener l)
    {
        mListListeners.add(ListDataListener.class, l);
    }

    public void removeListDataListener(ListDataListener l)
    {
        mListListeners.remove(ListDataListener.class, l);
    }

    /**
     * Tells the list listeners too that the items changed.
     */
    public void fireTableChanged(TableModelEvent e)
    {
        super.fireTableChanged(e);
        ListDataEvent le = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, Math.max(0, getSize() - 1));
        for (ListDataListener l : mListListeners.getListeners(ListDataListener.class))
            l.contentsChanged(le);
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
