package com.sap.components.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the tree: its key, its content (Entry) and its state. A folder allows children even
 * while it has none yet, so it can be expanded and its children loaded on demand.
 */
public class TableTreeNode extends DefaultMutableTreeNode {

  private String mKey;
  private Entry mEntry;
  private boolean mIsFolder;
  private int mStyle;
  private boolean mEnabled = true;
  private int mHeight = -1;

  public TableTreeNode(String key, Entry entry, boolean isFolder) {
    super(entry, isFolder);
    mKey = key;
    mEntry = entry;
    mIsFolder = isFolder;
  }

  public String getKey() {
    return mKey;
  }

  public Entry getEntry() {
    return mEntry;
  }

  public boolean getIsFolder() {
    return mIsFolder;
  }

  public int getABAPStyle() {
    return mStyle;
  }

  void setABAPStyle(int style) {
    mStyle = style;
  }

  public boolean getEnabled() {
    return mEnabled;
  }

  public boolean isEnabled() {
    return mEnabled;
  }

  void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  /**
   * The painted height of the node, -1 until the renderer has measured it.
   */
  public int getHeight() {
    return mHeight;
  }

  public void setHeight(int height) {
    mHeight = height;
  }

  @Override
  public String toString() {
    return mEntry != null ? mEntry.getItemText() : mKey;
  }
}
