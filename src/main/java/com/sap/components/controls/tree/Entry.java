package com.sap.components.controls.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * The content of one tree node: its icons, its text and its items. The items are kept in
 * <code>objects</code>, one element per column: either a single item or an Object[] that holds a
 * TreeGenericItem (the item's attributes) followed by the items it describes (TreeString, TreeLink,
 * TreeImage, TreeCheckBox, TreeButton); one column can hold several such groups (sub columns).
 * In a list tree element 0 holds the node's own part and the item at column position p is
 * element p + 1 (the column offset).
 */
public class Entry {

  private Object[] mObjects;
  private int mColumnOffset;
  private String mItemText;
  private String mImage;
  private Icon mFolderIcon;
  private Icon mExpandedFolderIcon;
  private Icon mLeafIcon;
  private boolean mIconFlag = true;

  /**
   * @param objects the items, one element per column
   * @param columnOffset index of column position 0 in objects (1 for list trees, else 0)
   * @param itemText the node text
   */
  public Entry(Object[] objects, int columnOffset, String itemText) {
    mObjects = (objects != null) ? objects : new Object[0];
    mColumnOffset = columnOffset;
    mItemText = itemText;
  }

  public Object[] getObjects() {
    return mObjects;
  }

  void setObjects(Object[] objects) {
    mObjects = objects;
  }

  public String getItemText() {
    return mItemText;
  }

  /**
   * Sets the node image: the same icon for closed and open folders and for leaves.
   */
  void setImage(String image, Icon icon) {
    mImage = image;
    mFolderIcon = icon;
    mExpandedFolderIcon = icon;
    mLeafIcon = icon;
  }

  String getImage() {
    return mImage;
  }

  public Icon getFolderIcon() {
    return mFolderIcon;
  }

  public Icon getExpandedFolderIcon() {
    return mExpandedFolderIcon;
  }

  public Icon getLeafIcon() {
    return mLeafIcon;
  }

  public boolean getIconFlag() {
    return mIconFlag;
  }

  /**
   * The content of a column position as an array (null if the column holds nothing).
   */
  Object[] getColumnObjects(int column) {
    int idx = column + mColumnOffset;
    if (idx < 0 || idx >= mObjects.length || mObjects[idx] == null) {
      return null;
    }
    if (mObjects[idx] instanceof Object[]) {
      return (Object[]) mObjects[idx];
    }
    return new Object[] {mObjects[idx]};
  }

  /**
   * Index in the column array of the generic item for a sub column: the first generic item for
   * sub column -1, else the sub column's one. -1 if there is none.
   */
  private int getGenericIdx(Object[] items, int subColumn) {
    int n = -1;
    for (int i = 0; i < items.length; i++) {
      if (items[i] instanceof TreeGenericItem) {
        n++;
        if (subColumn < 0 || n == subColumn) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Index in the column's array of the generic item of a sub column, -1 if there is none.
   */
  public int getGenericIdxForSubColumn(int column, int subColumn) {
    Object[] items = getColumnObjects(column);
    return (items != null) ? getGenericIdx(items, subColumn) : -1;
  }

  /**
   * Index of the generic item at or before array index idx in a column, -1 if there is none.
   */
  public int getItemPrevSubIdx(int column, int idx) {
    Object[] items = getColumnObjects(column);
    for (int i = Math.min(idx, items != null ? items.length - 1 : -1); i >= 0; i--) {
      if (items[i] instanceof TreeGenericItem) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The sub column number of the generic item at array index idx of the hierarchy column (the
   * only column with sub columns), -1 for a negative index.
   */
  public int getSubItemNumber(int idx) {
    Object[] items = getColumnObjects(0);
    return (idx < 0 || items == null) ? -1 : countGenerics(items, idx);
  }

  public TreeGenericItem getGenericItem(int column, int subColumn) {
    Object[] items = getColumnObjects(column);
    if (items == null) {
      return null;
    }
    int idx = getGenericIdx(items, subColumn);
    return (idx < 0) ? null : (TreeGenericItem) items[idx];
  }

  public TreeGenericItem getGenericItem(SelectionInfo info) {
    return getGenericItem(info.getColumnPosition(), info.getSubColumnPosition());
  }

  /**
   * The items described by the generic item of a column and sub column.
   */
  List<TreeItem> getItems(int column, int subColumn) {
    List<TreeItem> result = new ArrayList<TreeItem>();
    Object[] items = getColumnObjects(column);
    if (items != null) {
      int idx = getGenericIdx(items, subColumn);
      for (int i = idx + 1; i < items.length && !(items[i] instanceof TreeGenericItem); i++) {
        if (items[i] instanceof TreeItem) {
          result.add((TreeItem) items[i]);
        }
      }
    }
    return result;
  }

  /**
   * The item a click, space or enter acts on: a check box, a button or a link, or null.
   */
  public TreeItem getActionItem(int column, int subColumn) {
    for (TreeItem item : getItems(column, subColumn)) {
      if (item instanceof TreeCheckBox || item instanceof TreeButton || item instanceof TreeLink) {
        return item;
      }
    }
    return null;
  }

  /**
   * Texts of the visible items of a column, joined by the delimiter. Items whose text serves as
   * tooltip are left out.
   */
  public String getColumnText(int column, String delimiter) {
    StringBuilder text = new StringBuilder();
    Object[] items = getColumnObjects(column);
    if (items != null) {
      boolean skip = false;
      for (Object o : items) {
        if (o instanceof TreeGenericItem) {
          TreeGenericItem gen = (TreeGenericItem) o;
          skip = gen.getHidden() || gen.getTextIsTooltip();
        }
        else if (!skip && o instanceof TreeItem && ((TreeItem) o).getText() != null) {
          if (text.length() > 0) {
            text.append(delimiter);
          }
          text.append(((TreeItem) o).getText());
        }
      }
    }
    return text.toString();
  }

  /**
   * Tooltips of a column: the quick infos of its generic items and the texts of items that are
   * shown as tooltip only, joined by the delimiter; null if there are none.
   */
  public String getColumnToolTip(int column, String delimiter) {
    StringBuilder text = new StringBuilder();
    Object[] items = getColumnObjects(column);
    if (items != null) {
      for (int n = 0; n < items.length; n++) {
        if (items[n] instanceof TreeGenericItem) {
          String tip = getItemTooltip(column, countGenerics(items, n));
          if (tip != null) {
            if (text.length() > 0) {
              text.append(delimiter);
            }
            text.append(tip);
          }
        }
      }
    }
    return text.length() > 0 ? text.toString() : null;
  }

  private int countGenerics(Object[] items, int end) {
    int n = 0;
    for (int i = 0; i < end; i++) {
      if (items[i] instanceof TreeGenericItem) {
        n++;
      }
    }
    return n;
  }

  /**
   * The tooltip of one item: its quick info, or its text if the text is shown as tooltip only.
   */
  public String getItemTooltip(int column, int subColumn) {
    TreeGenericItem gen = getGenericItem(column, subColumn);
    if (gen == null || gen.getHidden()) {
      return null;
    }
    if (gen.getQuickInfo() != null && gen.getQuickInfo().length() > 0) {
      return gen.getQuickInfo();
    }
    if (gen.getTextIsTooltip()) {
      for (TreeItem item : getItems(column, subColumn)) {
        if (item.getText() != null) {
          return item.getText();
        }
      }
    }
    return null;
  }
}
