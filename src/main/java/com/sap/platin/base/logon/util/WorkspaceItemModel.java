/*
 * Holds the filtered, sorted items directly under one folder and serves them through both the
 * table and the list interfaces from the same mItems list. setParent, setFilterText and
 * setShowHidden each rebuild mItems in update and notify table and list listeners. An item is kept
 * only if it passes the hidden flag, every filter in mFilter and the filter text. The table's
 * columns are the ColumnType values given to addColumn, in the order added. The static methods map
 * a column type to its value, class and header and need no instance.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.awt.swing.treetable.FilterElementI;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.util.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;

/**
 * The items of one folder of a workspace (the right part of the combined view), as table
 * (one column per ColumnType) and as list.
 */
public class WorkspaceItemModel extends AbstractTableModel implements ListModel<Object>, WorkspaceMutableModelI {

  private static final long serialVersionUID = 1L;

  /**
   * The columns of the item table; the number of a column type is its ordinal.
   */
  public enum ColumnType {
    /**
     * Declaration order fixes the ordinals, so reordering changes what getNum returns and which
     * type getType gives for a number.
     */
    Tree, Desc, ConnStr, Info, Type;

    public String getName() {
      return name();
    }

    public int getNum() {
      return ordinal();
    }

    public static ColumnType getType(int number) {
      ColumnType[] values = values();
      // A number out of range gives null instead of throwing, e.g. getType(4) is Type and
      // getType(5) is null.
      return number >= 0 && number < values.length ? values[number] : null;
    }
  }

  /**
   * The icons are static, so a setter call affects every instance; they stay null until set.
   */
  private static Icon mLinkIcon;
  private static Icon mLockedIcon;
  private static Icon mMemoIcon;

  private final Landscape mLandscape;
  private final WorkspaceTreeModel mTreeModel;
  private final List<FilterElementI> mFilter = new ArrayList<FilterElementI>();
  private final List<ColumnType> mColumns = new ArrayList<ColumnType>();
  private final List<ListDataListener> mListListeners = new ArrayList<ListDataListener>();
  /**
   * The folder whose items are shown; null gives an empty model.
   */
  private LandscapeWorkspaceTreeNode mParent;
  private List<LandscapeItem> mItems = new ArrayList<LandscapeItem>();
  private String mFilterText = "";
  private boolean mShowHidden = false;

  public WorkspaceItemModel(Landscape land, WorkspaceTreeModel treeModel) {
    mLandscape = land;
    mTreeModel = treeModel;
  }

  public static void setLinkIcon(Icon icon) {
    mLinkIcon = icon;
  }

  public static void setLockedIcon(Icon icon) {
    mLockedIcon = icon;
  }

  public static void setMemoIcon(Icon icon) {
    mMemoIcon = icon;
  }

  public static Icon getLinkIcon() {
    return mLinkIcon;
  }

  public static Icon getLockedIcon() {
    return mLockedIcon;
  }

  public static Icon getMemoIcon() {
    return mMemoIcon;
  }

  /**
   * @return the value of the item in the column
   */
  public static Object getValue(Landscape land, LandscapeItem item, ColumnType type) {
    // Tree and Type fall into default and return the item itself, which matches LandscapeItem as
    // their class in getColumnClass.
    switch (type) {
      case Desc:
        return item.getDescription(land);
      case ConnStr:
        return LandscapeUtil.conData(land, item);
      case Info:
        return item.getMemo(land);
      default:
        return item;
    }
  }

  public static Class<?> getColumnClass(ColumnType type) {
    return (type == ColumnType.Tree || type == ColumnType.Type) ? LandscapeItem.class : String.class;
  }

  public static String getColumnName(ColumnType type) {
    switch (type) {
      case Desc:
        return Language.getLanguageString("glf_colDesc", "Description");
      case ConnStr:
        return Language.getLanguageString("glf_colConnStr", "Connection");
      case Info:
        return Language.getLanguageString("glf_colInfo", "Memo");
      case Type:
        return Language.getLanguageString("glf_colType", "Type");
      default:
        return Language.getLanguageString("glf_colName", "Name");
    }
  }

  public List<FilterElementI> getFilter() {
    return mFilter;
  }

  /**
   * Shows the items of the folder (null: none).
   */
  public void setParent(LandscapeWorkspaceTreeNode parent) {
    mParent = parent;
    update();
  }

  /**
   * Shows the items again if the folder is the one shown.
   */
  public void updateParent(LandscapeWorkspaceTreeNode parent) {
    // Compared by identity, so only the very node object that was passed to setParent triggers an
    // update.
    if (parent == mParent) {
      update();
    }
  }

  /**
   * Shows the entry again after it changed.
   */
  public void fireContentChanged(LandscapeWorkspaceTreeNode node) {
    // An entry that is not shown (filtered out, not an item, or in another folder) has index -1,
    // and nothing is fired.
    int index = indexOf(node);
    if (index >= 0) {
      fireTableRowsUpdated(index, index);
      fireList(ListDataEvent.CONTENTS_CHANGED, index, index);
    }
  }

  public void setFilterText(String text) {
    mFilterText = text == null ? "" : text;
    update();
  }

  public void setShowHidden(boolean showHidden) {
    mShowHidden = showHidden;
    update();
  }

  public void cleanUp() {
    mFilter.clear();
    // Listeners and filters are dropped too, and no event is fired for the cleared rows.
    mListListeners.clear();
    mItems.clear();
    mParent = null;
  }

  private void update() {
    List<LandscapeItem> items = new ArrayList<LandscapeItem>();
    if (mParent != null) {
      // Lowercased once here while accept lowercases name and description, so matching ignores
      // case, e.g. filter "Prd" matches "PRD1".
      String text = mFilterText.toLowerCase();
      for (int i = 0; i < mParent.getChildCount(); i++) {
        Object child = mParent.getChildAt(i);
        // Folders and other non-item children are skipped, so only direct items appear, never
        // items inside subfolders.
        if (child instanceof LandscapeItem && accept((LandscapeItem) child, text)) {
          items.add((LandscapeItem) child);
        }
      }
      // WSSortElement puts folders first, but every entry here is an item, so only the
      // case-insensitive name order applies.
      Collections.sort(items, new WorkspaceFilterTreeModel.WSSortElement<LandscapeItem>(mLandscape));
    }
    mItems = items;
    fireTableDataChanged();
    // With no items, Math.max makes the range 0 to 0 instead of 0 to -1.
    fireList(ListDataEvent.CONTENTS_CHANGED, 0, Math.max(0, items.size() - 1));
  }

  private boolean accept(LandscapeItem item, String text) {
    // Hidden items are dropped unless mShowHidden is set; after that every filter in mFilter must
    // accept the item.
    if (!mShowHidden && item.isHidden()) {
      return false;
    }
    for (FilterElementI filter : mFilter) {
      if (!filter.accept(item)) {
        return false;
      }
    }
    if (text.length() == 0) {
      return true;
    }
    String name = item.getName(mLandscape);
    String desc = item.getDescription(mLandscape);
    // A null name or description counts as no match rather than throwing.
    return (name != null && name.toLowerCase().contains(text)) || (desc != null && desc.toLowerCase().contains(text));
  }

  public int indexOf(LandscapeWorkspaceTreeNode node) {
    return mItems.indexOf(node);
  }

  public WorkspaceTreeModel getTreeModel() {
    return mTreeModel;
  }

  // --- columns --------------------------------------------------------------------------

  public void addColumn(Object column) {
    // Each column type is added at most once. The argument must be a ColumnType: any other object
    // passes the contains check and then fails the cast.
    if (!mColumns.contains(column)) {
      mColumns.add((ColumnType) column);
      fireTableStructureChanged();
    }
  }

  public void removeColumn(Object column) {
    // remove returns false when the type was not present, so no event is fired then.
    if (mColumns.remove(column)) {
      fireTableStructureChanged();
    }
  }

  // --- table ----------------------------------------------------------------------------

  public int getRowCount() {
    return mItems.size();
  }

  public int getColumnCount() {
    return mColumns.size();
  }

  public String getColumnName(int column) {
    // A column index maps through mColumns, e.g. after addColumn(Tree) and addColumn(Info), column
    // 1 is Info with the Memo header.
    return getColumnName(mColumns.get(column));
  }

  public Class<?> getColumnClass(int column) {
    return getColumnClass(mColumns.get(column));
  }

  /**
   * @param column a column or -1 for the item itself
   */
  public Object getValueAt(int row, int column) {
    LandscapeItem item = mItems.get(row);
    // Any negative column gives the row's item itself instead of a column value.
    return column < 0 ? item : getValue(mLandscape, item, mColumns.get(column));
  }

  // --- list -----------------------------------------------------------------------------

  public int getSize() {
    return mItems.size();
  }

  public Object getElementAt(int index) {
    return mItems.get(index);
  }

  public void addListDataListener(ListDataListener l) {
    mListListeners.add(l);
  }

  public void removeListDataListener(ListDataListener l) {
    mListListeners.remove(l);
  }

  private void fireList(int type, int from, int to) {
    ListDataEvent event = new ListDataEvent(this, type, from, to);
    // Iterates over a copy so a listener may add or remove listeners while being notified without
    // a ConcurrentModificationException.
    for (ListDataListener l : new ArrayList<ListDataListener>(mListListeners)) {
      // Every event is delivered through contentsChanged, whatever its type.
      l.contentsChanged(event);
    }
  }
}
