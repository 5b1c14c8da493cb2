package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.TableCellEditorI;
import com.sap.platin.wdp.api.Standard.TableDesign;
import com.sap.platin.wdp.awt.table.FixedViewScrollPane;
import com.sap.platin.wdp.awt.table.WdpInternalTable;
import com.sap.platin.wdp.awt.table.WdpTableCellDecorator;
import com.sap.platin.wdp.awt.table.WdpTableColumn;
import com.sap.platin.wdp.awt.table.WdpTableModel;
import com.sap.platin.wdp.awt.table.WdpTableRowSelectionModel;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.control.Standard.Table;
import com.sap.platin.wdp.control.Standard.TableColumn;
import com.sap.platin.wdp.control.Standard.TableViewI;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.runtime.WdpClassFactory;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

/**
 * The view of a table element: a scroll pane with the internal table. The table's cells hold
 * the cell editor elements of its columns, which are drawn with views made by the class factory.
 */
public class WdpTableControl extends WdpPanel implements TableViewI {
	private Table mTableAdapter;
	private TableDataModel mDataModel;
	private WdpInternalTable mTable;
	private FixedViewScrollPane mScrollPane;

	public WdpTableControl() {
		super.setLayout(new BorderLayout());
		mScrollPane = new FixedViewScrollPane(null);
		add(mScrollPane, BorderLayout.CENTER);
		// the rows scrolled to are asked for when they are not here yet
		mScrollPane.getViewport().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				requestVisibleRows();
			}
		});
	}

	/**
	 * Asks the table element for the rows from the first one shown on, as many as it shows.
	 */
	private void requestVisibleRows() {
		if (mTableAdapter != null && mDataModel != null && mDataModel.getRowCount() > 0) {
			int first = currentFirstVisibleLine();
			mTableAdapter.requestRows(first, Math.min(mDataModel.getRowCount(), first + getVisibleRowCount()) - 1);
		}
	}

	/**
	 * Shows the table element; a new element builds a new internal table.
	 */
	public void setTableAdapter(Table table) {
		if (table == mTableAdapter && mTable != null) {
			mDataModel.fireTableDataChanged();
			requestVisibleRows();
			return;
		}
		mTableAdapter = table;
		mDataModel = new TableDataModel();
		WdpTableModel rangeModel = new WdpTableModel(mDataModel, 0, mDataModel.getColumnCount() - 1);
		mTable = new WdpInternalTable(this, rangeModel, new WdpTableRowSelectionModel(this));
		mTable.setName(table.getUIElementId());
		mScrollPane.setViewportView(mTable);
	}

	public Table getTableAdapter() {
		return mTableAdapter;
	}

	public JViewport getTableViewport() {
		return mScrollPane.getViewport();
	}

	public TableDesign getDesign() {
		return (mTableAdapter != null) ? mTableAdapter.getWdpDesign() : TableDesign.STANDARD;
	}

	public int getVisibleRowCount() {
		return (mTableAdapter != null) ? mTableAdapter.getWdpVisibleRowCount() : 0;
	}

	public int getRowHeight() {
		return (mTable != null) ? mTable.getRowHeight() : 0;
	}

	/**
	 * @return the first row shown in the viewport
	 */
	public int currentFirstVisibleLine() {
		if (mTable == null) {
			return 0;
		}
		Rectangle r = getTableViewport().getViewRect();
		int row = mTable.rowAtPoint(r.getLocation());
		return (row < 0) ? 0 : row;
	}

	public boolean isFilterLineVisible() {
		return mTableAdapter != null && mTableAdapter.isFilterEventActive();
	}

	/**
	 * @return the column of the table element that the view column <code>col</code> of
	 *         <code>table</code> shows
	 */
	public int v2pColumn(WdpInternalTable table, int col) {
		return table.convertToAbsoluteModelColumnIndex(table.convertColumnIndexToModel(col));
	}

	public void fireFilterAction() {
		if (mTableAdapter != null) {
			mTableAdapter.fireFilter();
		}
	}

	public void fireLeadSelectionAction(int newIdx, int oldIdx) {
		if (mTableAdapter != null) {
			mTableAdapter.fireLeadSelect(newIdx, oldIdx);
		}
	}

	/**
	 * Makes the renderer (or editor) of the cells whose value is of class <code>columnClass</code>:
	 * the view of such an element, wrapped in a cell decorator.
	 */
	public WdpTableCellDecorator createCellEditorInstance(Class<?> columnClass, boolean isRenderer) {
		try {
			WdpComponent element = (WdpComponent) columnClass.getDeclaredConstructor().newInstance();
			Object view = WdpClassFactory.getClassFactory().createDelegate(element);
			if (view instanceof JComponent) {
				return new WdpTableCellDecorator(this, (JComponent) view);
			}
		}
		catch (Exception ex) {
			T.raceError("WdpTableControl.createCellEditorInstance(): " + ex);
		}
		return null;
	}

	/**
	 * Clears what a previous cell left on the shared cell view.
	 */
	public void resetComponentState(JComponent jc, int row, int col) {
		jc.setEnabled(true);
		jc.setVisible(true);
	}

	/**
	 * Gives the cell view the font and the enabled state of the table.
	 */
	public void setupComponentState(JTable table, JComponent jc, int row, int col, boolean isEditor) {
		jc.setFont(table.getFont());
		if (!table.isEnabled()) {
			jc.setEnabled(false);
		}
	}

	/**
	 * The columns of the table element; a cell holds the cell editor of its column (the selected
	 * cell variant's editor where there is one).
	 */
	private class TableDataModel extends AbstractTableModel {
		private TableColumn[] columns() {
			return (mTableAdapter != null) ? mTableAdapter.getWdpColumns() : new TableColumn[0];
		}

		public int getRowCount() {
			WdpDmgrNodeI node = (mTableAdapter != null) ? mTableAdapter.getDataSource() : null;
			return (node != null) ? node.getElementCount() : 0;
		}

		public int getColumnCount() {
			return columns().length;
		}

		public String getColumnName(int col) {
			return columns()[col].getColumnHeader();
		}

		public Class<?> getColumnClass(int col) {
			TableCellEditorI ed = columns()[col].getWdpTableCellEditor();
			return (ed != null) ? ed.getClass() : Object.class;
		}

		public boolean isCellEditable(int row, int col) {
			return mTableAdapter != null && !mTableAdapter.isWdpReadOnly();
		}

		public Object getValueAt(int row, int col) {
			TableCellEditorI ed = null;
			if (mTable != null) {
				int view = mTable.convertColumnIndexToView(col);
				if (view >= 0 && mTable.getColumnModel().getColumn(view) instanceof WdpTableColumn) {
					ed = ((WdpTableColumn) mTable.getColumnModel().getColumn(view)).getVariantCellEditor(row);
				}
			}
			return (ed != null) ? ed : columns()[col].getWdpTableCellEditor();
		}
	}
}
