package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Standard.ItemListBox;
import com.sap.platin.wdp.control.Standard.ItemListBoxViewI;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.WdpSize;
import com.sap.platin.wdp.util.WdpUtilities;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * The view of an item list box: a table of one column in a scroll pane, a row for each element of
 * the data source. The table keeps a
 * focused row that the keyboard moves apart from the selection (WdpItemListBoxTableUI).
 * A new lead selection is passed to the element as a state change with trigger 0 and the row.
 */
public class WdpItemListBox extends JScrollPane implements ItemListBoxViewI, WdpStateChangedSourceI {
	private final WdpItemListBoxTable mTable = new WdpItemListBoxTable();
	private ItemListBox mAdapter;
	private BindingKey mDataSource;
	private int mVisibleItems;
	private boolean mAutoLeadSelection;
	private Visibility mVisibility;
	private boolean mWdpEnabled = true;
	private WdpSize mWidth;

	public WdpItemListBox() {
		setViewportView(mTable);
		mTable.setTableHeader(null);
		mTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting() || !mAutoLeadSelection)
					return;
				WdpStateChangedEvent ev = new WdpStateChangedEvent(WdpItemListBox.this, WdpStateChangedEvent.kDefaultEvent);
				ev.addParameter(Integer.valueOf(mTable.getSelectionModel().getLeadSelectionIndex()));
				WdpStateChangedListener[] listeners = listenerList.getListeners(WdpStateChangedListener.class);
				for (int i = listeners.length - 1; i >= 0; --i) {
					listeners[i].wdpStateChanged(ev, null);
				}
			}
		});
	}

	public void setWdpVisible(Visibility visible) {
		mVisibility = visible;
		if (visible != null) {
			switch (visible.intValue()) {
				case 0:
				case 1:
				case 3:
					setVisible(false);
					break;
				case 2:
				case 4:
					setVisible(true);
					break;
				default:
					T.raceError(getClass().getName() + ".setWdpVisible() unknown visibility mode: " + visible.intValue());
					break;
			}
		}
	}

	public Visibility getWdpVisible() {
		return mVisibility;
	}

	public void setWdpEnabled(boolean enabled) {
		boolean oldValue = mWdpEnabled;
		mWdpEnabled = enabled;
		WdpUtilities.setSwingEnableState(mTable, enabled, oldValue);
		firePropertyChange("wdpenabled", oldValue, enabled);
	}

	public boolean isWdpEnabled() {
		return mWdpEnabled;
	}

	public void setLocalWidth(WdpSize width) {
		mWidth = width;
	}

	public void setItemListBoxAdapter(ItemListBox adapter) {
		mAdapter = adapter;
	}

	public void setDataSource(BindingKey dataSource) {
		mDataSource = dataSource;
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
	}

	public void setMultipleSelection(boolean multiple) {
		int mode = multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION;
		// a new mode clears the selection
		if (mTable.getSelectionModel().getSelectionMode() != mode) {
			mTable.setSelectionMode(mode);
		}
	}

	public void setLeadSelectionChangeBehaviour(boolean auto) {
		mAutoLeadSelection = auto;
	}

	/**
	 * Applies the settings once they are all in place: the viewport shows the visible items.
	 */
	public void setupItemListBox() {
		// the items chosen stay chosen when the page comes again
		int[] selected = mTable.getSelectedRows();
		mTable.setModel(new ItemModel());
		for (int row : selected) {
			if (row < mTable.getRowCount()) {
				mTable.addRowSelectionInterval(row, row);
			}
		}
		if (mVisibleItems > 0) {
			Dimension d = mTable.getPreferredSize();
			mTable.setPreferredScrollableViewportSize(new Dimension(d.width, mVisibleItems * mTable.getRowHeight()));
		}
		revalidate();
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}

	/**
	 * The items: one row for each element of the data source, with the text bound to it.
	 */
	private class ItemModel extends AbstractTableModel {
		private WdpDmgrNodeI node() {
			return (mAdapter != null && mDataSource != null && mAdapter.getSessionRoot() != null)
					? mAdapter.getSessionRoot().getDataManager().getNode(mDataSource) : null;
		}

		public int getRowCount() {
			WdpDmgrNodeI node = node();
			return (node != null) ? node.getElementCount() : 0;
		}

		public int getColumnCount() {
			return 1;
		}

		public Object getValueAt(int row, int col) {
			return mAdapter.getWdpTexts(new ResolutionInfo(mDataSource, null, row));
		}
	}

	/**
	 * The table of the list box. Its focused row is moved by the keyboard and the mouse; the
	 * selection follows only where the action asks for it and the box is not read-only.
	 */
	public static class WdpItemListBoxTable extends JTable implements WdpReadonlyI {
		private static final String uiClassID = "WdpItemListBoxTableUI";

		private int mFocusedRow = -1;
		private boolean mReadOnly = false;

		public String getUIClassID() {
			return uiClassID;
		}

		public void setFocusedRow(int row) {
			mFocusedRow = row;
		}

		public int getFocusedRow() {
			return mFocusedRow;
		}

		/**
		 * The list has one column, which is always the focused one.
		 */
		public int getFocusedColumn() {
			return 0;
		}

		public void setReadOnly(boolean readOnly) {
			boolean oldValue = mReadOnly;
			mReadOnly = readOnly;
			firePropertyChange("readonly", oldValue, readOnly);
			repaint();
		}

		public boolean isReadOnly() {
			return mReadOnly;
		}
	}
}
