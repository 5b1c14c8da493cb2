package com.sap.components.controls.tree;

/**
 * A link item of a tree node: painted like a hyperlink, a click on it is reported as a link click.
 */
public class TreeLink extends TreeItem {

  private String mText;

  public TreeLink(String text) {
    mText = text;
  }

  public String getText() {
    return mText;
  }
}
