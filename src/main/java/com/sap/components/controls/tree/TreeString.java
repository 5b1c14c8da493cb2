package com.sap.components.controls.tree;

/**
 * A text item of a tree node.
 */
public class TreeString extends TreeItem {

  private String mText;

  public TreeString(String text) {
    mText = text;
  }

  public String getText() {
    return mText;
  }

  public void setText(String text) {
    mText = text;
  }
}
