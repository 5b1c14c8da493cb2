package com.sap.platin.wdp.control.Standard;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.api.Standard.TableCompatibilityMode;
import com.sap.platin.wdp.api.Standard.TableDesign;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.WdpDmgrNode;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.event.WdpActionEvent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A table: the rows of its data source (a context node), shown in its columns. Its children are
 * columns and column groups, which may hold further columns and groups.
 */
public class Table extends UIElement {
	public static final String DATASOURCE = "dataSource";
	public static final String READONLY = "readOnly";
	public static final String VERSION = "version";
	public static final String COMPATIBILITYMODE = "compatibilityMode";
	public static final String DESIGN = "design";
	public static final String VISIBLEROWCOUNT = "visibleRowCount";
	public static final String MULTICOLSORTING = "multiColSorting";
	public final static String LEADSELECT_EVENT = "onLeadSelect";
	public final static String FILTER_EVENT = "onFilter";

	private BindingKey mListenedKey = null;

	public Table() {
		setAttributeProperty(DATASOURCE, "bindingMode", "BINDABLE_MANDATORY");
	}

	public BindingKey getKeyWdpDataSource() {
		return (getPropertyKey(DATASOURCE));
	}

	/**
	 * The context node the data source is bound to, or null.
	 */
	public WdpDmgrNodeI getDataSource() {
		BindingKey key = getKeyWdpDataSource();
		return (key != null && getSessionRoot() != null) ? getSessionRoot().getDataManager().getNode(key) : null;
	}

	/**
	 * The lead selection of the data source; -1 when there is none.
	 */
	public int getLeadSelection() {
		WdpDmgrNodeI node = getDataSource();
		return (node != null) ? node.getLeadSelection() : -1;
	}

	public boolean isWdpReadOnly() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, READONLY);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public int getWdpVersion() {
		int retVal = 0;
		Integer tmpVal = (Integer) getProperty(Integer.class, VERSION);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	public TableCompatibilityMode getWdpCompatibilityMode() {
		TableCompatibilityMode retVal = TableCompatibilityMode.AUTO;
		TableCompatibilityMode tmpVal = (TableCompatibilityMode) getProperty(TableCompatibilityMode.class, COMPATIBILITYMODE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public TableDesign getWdpDesign() {
		TableDesign retVal = TableDesign.STANDARD;
		TableDesign tmpVal = (TableDesign) getProperty(TableDesign.class, DESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public int getWdpVisibleRowCount() {
		int retVal = 5;
		Integer tmpVal = (Integer) getProperty(Integer.class, VISIBLEROWCOUNT);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	public boolean isWdpMultiColSorting() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, MULTICOLSORTING);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * True when the filter event is bound, so the filter line is shown.
	 */
	public boolean isFilterEventActive() {
		return isEventActive(FILTER_EVENT);
	}

	/**
	 * Sends the change of the lead selection from row <code>oldRow</code> to row <code>row</code>.
	 */
	public void fireLeadSelect(int row, int oldRow) {
		WdpActionEvent event = new LeadSelectEvent();
		event.addParameter("row", String.valueOf(row));
		event.addParameter("oldRow", String.valueOf(oldRow));
		fireEvent(event);
	}

	/**
	 * Sends the filter request of the filter line.
	 */
	public void fireFilter() {
		fireEvent(new FilterEvent());
	}

	/**
	 * Asks for the rows of the range that are not here yet.
	 */
	public void requestRows(int fromIndex, int toIndex) {
		WdpDmgrNodeI node = getDataSource();
		if (node instanceof WdpDmgrNode && toIndex >= fromIndex) {
			((WdpDmgrNode) node).requestElements(this, fromIndex, toIndex);
		}
	}

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		// the node of the data source takes the rows that the pages of the server bring
		WdpDmgrNodeI node = getDataSource();
		if (node != null && !node.getKey().equals(mListenedKey)) {
			if (mListenedKey != null) {
				getSessionRoot().getDataManager().removeValueChangeListener(mListenedKey, this);
			}
			getSessionRoot().getDataManager().addValueChangeListener(node.getKey(), this);
			mListenedKey = node.getKey();
		}
		if (c instanceof TableViewI) {
			((TableViewI) c).setTableAdapter(this);
		}
	}

	/**
	 * All columns of the table from left to right, those inside groups included.
	 */
	public TableColumn[] getWdpColumns() {
		List<TableColumn> columns = new ArrayList<TableColumn>();
		collectColumns(getComponents(), columns);
		return columns.toArray(new TableColumn[columns.size()]);
	}

	private static void collectColumns(BasicComponentI[] children, List<TableColumn> columns) {
		if (children == null) {
			return;
		}
		for (BasicComponentI child : children) {
			if (child instanceof TableColumn) {
				columns.add((TableColumn) child);
			}
			else if (child instanceof TableColumnGroup) {
				collectColumns(((TableColumnGroup) child).getComponents(), columns);
			}
		}
	}

	/**
	 * The column groups by depth: element 0 lists the groups directly in the table, element 1 the
	 * groups inside those, and so on. Empty when the table has no groups.
	 */
	public List<List<TableColumnGroup>> getColumnGroupsByDepth() {
		List<List<TableColumnGroup>> retVal = new ArrayList<List<TableColumnGroup>>();
		List<BasicComponentI> level = new ArrayList<BasicComponentI>();
		addAll(level, getComponents());
		while (true) {
			List<TableColumnGroup> groups = new ArrayList<TableColumnGroup>();
			List<BasicComponentI> next = new ArrayList<BasicComponentI>();
			for (BasicComponentI c : level) {
				if (c instanceof TableColumnGroup) {
					groups.add((TableColumnGroup) c);
					addAll(next, ((TableColumnGroup) c).getComponents());
				}
			}
			if (groups.isEmpty()) {
				return retVal;
			}
			retVal.add(groups);
			level = next;
		}
	}

	private static void addAll(List<BasicComponentI> list, BasicComponentI[] children) {
		if (children != null) {
			for (BasicComponentI c : children) {
				list.add(c);
			}
		}
	}

	public class LeadSelectEvent extends WdpActionEvent {
		public LeadSelectEvent() {
			super(1, Table.this, LEADSELECT_EVENT, Table.this.getViewId(), Table.this.getUIElementId());
		}
	}

	public class FilterEvent extends WdpActionEvent {
		public FilterEvent() {
			super(1, Table.this, FILTER_EVENT, Table.this.getViewId(), Table.this.getUIElementId());
		}
	}

	static String getCaptionText(Caption caption) {
		return (caption != null) ? caption.getWdpText() : "";
	}

	static String getCaptionTooltip(Caption caption) {
		return (caption != null) ? caption.getWdpTooltip() : null;
	}

	/**
	 * The image the view of the caption shows, or null.
	 */
	static Icon getCaptionIcon(Caption caption) {
		Object view = (caption != null) ? caption.getAWTComponent() : null;
		return (view instanceof JLabel) ? ((JLabel) view).getIcon() : null;
	}
}
