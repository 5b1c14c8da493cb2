/*
 * Model element of one table column. Typed accessors read and write named properties and fall back
 * to a fixed default when nothing is stored: STANDARD cell design, PLAIN background,
 * NOTSELECTABLE, AUTO alignment, NOTFIXED, NONE sort, VISIBLE, an empty explanation, and otherwise
 * null or false. The header, the cell editor and the cell variants are found among the children by
 * role. The owning table is reached by climbing parents through column groups, and the column's
 * index is its place in that table's flattened column list. Header text, tooltip and icon go
 * through static helpers on Table.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.CellBackgroundDesign;
import com.sap.platin.wdp.api.Standard.TableCellDesign;
import com.sap.platin.wdp.api.Standard.TableCellEditorI;
import com.sap.platin.wdp.api.Standard.TableColumnFixedPosition;
import com.sap.platin.wdp.api.Standard.TableColumnHAlign;
import com.sap.platin.wdp.api.Standard.TableColumnSelectionState;
import com.sap.platin.wdp.api.Standard.TableColumnSortDirection;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Core.ViewElement;
import com.sap.platin.wdp.dmgr.ResolutionInfo;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * A column of a table. Its properties are read from the property store under the name constants;
 * unset properties return their default. The header is the caption child in the role "header",
 * the cell variants are the children in the role "cellVariants".
 */
public class TableColumn extends ViewElement {
	/**
	 * These are the keys for the property store and the child roles; HEADER, CELLVARIANTS and
	 * TABLECELLEDITOR name child roles, and the rest name properties.
	 */
	public static final String VISIBLE = "visible";
	public static final String HEADER = "header";
	public static final String CELLVARIANTS = "cellVariants";
	public static final String TABLECELLEDITOR = "tableCellEditor";
	public static final String FILTERVALUE = "filterValue";
	public static final String SELECTEDCELLVARIANT = "selectedCellVariant";
	public static final String CELLDESIGN = "cellDesign";
	public static final String DESIGN = "design";
	public static final String GROUPINGVALUE = "groupingValue";
	public static final String EXPLANATION = "explanation";
	public static final String COLSELECTIONSTATE = "colSelectionState";
	public static final String HALIGN = "hAlign";
	public static final String FIXEDPOSITION = "fixedPosition";
	public static final String WIDTH = "width";
	public static final String SORTSTATE = "sortState";
	public static final String ISFILTERED = "isFiltered";
	public static final String ACCESSIBILITYDESCRIPTION = "accessibilityDescription";

	public void setWdpFilterValue(String _wdpFilterValue) {
		setProperty(String.class, FILTERVALUE, _wdpFilterValue);
	}

	/**
	 * Returns null while no filter value is stored.
	 */
	public String getWdpFilterValue() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, FILTERVALUE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpSelectedCellVariant(String _wdpSelectedCellVariant) {
		setProperty(String.class, SELECTEDCELLVARIANT, _wdpSelectedCellVariant);
	}

	/**
	 * Null when no cell variant is selected.
	 */
	public String getWdpSelectedCellVariant() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, SELECTEDCELLVARIANT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpCellDesign(TableCellDesign _wdpCellDesign) {
		setProperty(TableCellDesign.class, CELLDESIGN, _wdpCellDesign);
	}

	/**
	 * Unset means STANDARD.
	 */
	public TableCellDesign getWdpCellDesign() {
		TableCellDesign retVal = TableCellDesign.STANDARD;
		TableCellDesign tmpVal = (TableCellDesign) getProperty(TableCellDesign.class, CELLDESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpDesign(CellBackgroundDesign _wdpDesign) {
		setProperty(CellBackgroundDesign.class, DESIGN, _wdpDesign);
	}

	public CellBackgroundDesign getWdpDesign() {
		CellBackgroundDesign retVal = CellBackgroundDesign.PLAIN;
		CellBackgroundDesign tmpVal = (CellBackgroundDesign) getProperty(CellBackgroundDesign.class, DESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpGroupingValue(String _wdpGroupingValue) {
		setProperty(String.class, GROUPINGVALUE, _wdpGroupingValue);
	}

	public String getWdpGroupingValue() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, GROUPINGVALUE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpExplanation(String _wdpExplanation) {
		setProperty(String.class, EXPLANATION, _wdpExplanation);
	}

	/**
	 * Unlike the other string getters, the explanation defaults to an empty string rather than
	 * null, so callers can use it without a null check.
	 */
	public String getWdpExplanation() {
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, EXPLANATION);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpColSelectionState(TableColumnSelectionState _wdpColSelectionState) {
		setProperty(TableColumnSelectionState.class, COLSELECTIONSTATE, _wdpColSelectionState);
	}

	/**
	 * A column is NOTSELECTABLE unless the property says otherwise.
	 */
	public TableColumnSelectionState getWdpColSelectionState() {
		TableColumnSelectionState retVal = TableColumnSelectionState.NOTSELECTABLE;
		TableColumnSelectionState tmpVal = (TableColumnSelectionState) getProperty(TableColumnSelectionState.class, COLSELECTIONSTATE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpHAlign(TableColumnHAlign _wdpHAlign) {
		setProperty(TableColumnHAlign.class, HALIGN, _wdpHAlign);
	}

	public TableColumnHAlign getWdpHAlign() {
		TableColumnHAlign retVal = TableColumnHAlign.AUTO;
		TableColumnHAlign tmpVal = (TableColumnHAlign) getProperty(TableColumnHAlign.class, HALIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpFixedPosition(TableColumnFixedPosition _wdpFixedPosition) {
		setProperty(TableColumnFixedPosition.class, FIXEDPOSITION, _wdpFixedPosition);
	}

	/**
	 * NOTFIXED unless set.
	 */
	public TableColumnFixedPosition getWdpFixedPosition() {
		TableColumnFixedPosition retVal = TableColumnFixedPosition.NOTFIXED;
		TableColumnFixedPosition tmpVal = (TableColumnFixedPosition) getProperty(TableColumnFixedPosition.class, FIXEDPOSITION);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * The width stays in the text form it was stored in, with no unit parsing here; null means no
	 * width was given.
	 */
	public void setWdpWidth(String _wdpWidth) {
		setProperty(String.class, WIDTH, _wdpWidth);
	}

	public String getWdpWidth() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, WIDTH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Sort state and the filtered flag have getters only; no setter in this class writes them.
	 */
	public TableColumnSortDirection getWdpSortState() {
		TableColumnSortDirection retVal = TableColumnSortDirection.NONE;
		TableColumnSortDirection tmpVal = (TableColumnSortDirection) getProperty(TableColumnSortDirection.class, SORTSTATE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpIsFiltered() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, ISFILTERED);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public String getWdpAccessibilityDescription() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, ACCESSIBILITYDESCRIPTION);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Returns the raw visibility, VISIBLE when unset; isVisible below reduces it to a yes or no.
	 */
	public Visibility getWdpVisible() {
		Visibility retVal = Visibility.VISIBLE;
		Visibility tmpVal = (Visibility) getProperty(Visibility.class, VISIBLE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * True for the visibilities that show the column (VISIBLE, ALWAYS).
	 */
	public boolean isVisible() {
		// Every value other than VISIBLE and ALWAYS counts as hidden.
		Visibility v = getWdpVisible();
		return v == Visibility.VISIBLE || v == Visibility.ALWAYS;
	}

	/**
	 * The header caption, or null when the column has none.
	 */
	public Caption getWdpHeader() {
		// Only the first child in the header role counts, and only if it is a Caption; a missing
		// role, an empty array or another type gives null.
		BasicComponentI[] c = getComponents(HEADER);
		return (c != null && c.length > 0 && c[0] instanceof Caption) ? (Caption) c[0] : null;
	}

	/**
	 * The value of the property for the row of <code>ri</code>; public for the column view.
	 */
	public Object getProperty(Class<?> type, String name, ResolutionInfo ri) {
		return super.getProperty(type, name, ri);
	}

	/**
	 * The element the cells of this column are shown with, or null.
	 */
	public TableCellEditorI getWdpTableCellEditor() {
		// Same first-child rule as the header: a child in the editor role that does not implement
		// TableCellEditorI yields null.
		BasicComponentI[] c = getComponents(TABLECELLEDITOR);
		return (c != null && c.length > 0 && c[0] instanceof TableCellEditorI) ? (TableCellEditorI) c[0] : null;
	}

	public AbstractTableCellVariant[] getWdpCellVariants() {
		BasicComponentI[] c = getComponents(CELLVARIANTS);
		// The result has one slot per child in the role and is empty, not null, when the role has
		// no children.
		int n = (c != null) ? c.length : 0;
		AbstractTableCellVariant[] retVal = new AbstractTableCellVariant[n];
		for (int i = 0; i < n; i++) {
			// Every child in the role must be an AbstractTableCellVariant, or this cast throws
			// ClassCastException.
			retVal[i] = (AbstractTableCellVariant) c[i];
		}
		return retVal;
	}

	/**
	 * The column group this column stands in, or null.
	 */
	public TableColumnGroup getWdpTableColumnGroup() {
		// Only the direct parent is checked, so a column nested two groups deep reports its
		// innermost group.
		Object parent = getParent();
		return (parent instanceof TableColumnGroup) ? (TableColumnGroup) parent : null;
	}

	/**
	 * The table this column belongs to (through its groups), or null.
	 */
	public Table getTable() {
		Object p = getParent();
		// Climbs through any number of nested groups; if the first ancestor that is not a group is
		// not a Table, null is returned.
		while (p instanceof TableColumnGroup) {
			p = ((TableColumnGroup) p).getParent();
		}
		return (p instanceof Table) ? (Table) p : null;
	}

	/**
	 * The position of this column among the columns of its table; it identifies the Swing column.
	 */
	public Object getColumnIndex() {
		Table table = getTable();
		// A column without a table searches an empty array and ends at -1.
		TableColumn[] columns = (table != null) ? table.getWdpColumns() : new TableColumn[0];
		// Matching is by identity against Table.getWdpColumns, which walks groups depth-first:
		// with children [A, Group[B, C], D], C gets 2 and D gets 3.
		for (int i = 0; i < columns.length; i++) {
			if (columns[i] == this) {
				return Integer.valueOf(i);
			}
		}
		return Integer.valueOf(-1);
	}

	/**
	 * Header text, tooltip and icon all come from Table's helpers, which give an empty text, a
	 * null tooltip and a null icon when the column has no header caption.
	 */
	public String getColumnHeader() {
		return Table.getCaptionText(getWdpHeader());
	}

	public String getColumnTooltip() {
		return Table.getCaptionTooltip(getWdpHeader());
	}

	/**
	 * The icon comes only from a caption view that is a JLabel; any other view yields null.
	 */
	public Icon getHeaderIcon() {
		return Table.getCaptionIcon(getWdpHeader());
	}

	/**
	 * The Swing alignment of the header for the horizontal alignment of the column.
	 */
	public int getHeaderAlignment() {
		// CENTER, LEFT and RIGHT map to their Swing counterparts, ENDOFLINE to TRAILING, and every
		// other value, including the default AUTO, to LEADING.
		TableColumnHAlign a = getWdpHAlign();
		if (a == TableColumnHAlign.CENTER) {
			return SwingConstants.CENTER;
		}
		if (a == TableColumnHAlign.LEFT) {
			return SwingConstants.LEFT;
		}
		if (a == TableColumnHAlign.RIGHT) {
			return SwingConstants.RIGHT;
		}
		if (a == TableColumnHAlign.ENDOFLINE) {
			return SwingConstants.TRAILING;
		}
		return SwingConstants.LEADING;
	}

	/** True while the table has an action for a sort request (onSort). */
	public boolean isSortEventActive() {
		// Sorting is looked up on the owning table, so a column outside a table reports false.
		Table table = getTable();
		return table != null && table.isEventActive("onSort");
	}

	/** True while the column has an action for a selection of the column (onColSelect). */
	public boolean isColSelectionEventActive() {
		// Unlike sorting, column selection and a press of the header are looked up on the column
		// itself.
		return isEventActive("onColSelect");
	}

	/** True while the column has an action for a press of its header (onAction). */
	public boolean isColumnActionActive() {
		return isEventActive("onAction");
	}
}
