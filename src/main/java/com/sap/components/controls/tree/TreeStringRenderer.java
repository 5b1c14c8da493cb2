/*
 * Paints one text item of a tree row as a label. setupComponent first runs setupComponentBase,
 * which copies the font, the list background flag, the enabled state and the text, cut to the item
 * width in tree controls. It then places and sizes the label in the row, chooses its foreground
 * color and records the path, column and sub-column it shows. A true result from the base setup
 * means the text is only a tooltip, so the label stays empty and the later steps are skipped.
 */
package com.sap.components.controls.tree;

import com.sap.plaf.common.ThemeType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.UIManager;

public class TreeStringRenderer
extends JLabel
implements TreeItemRendererI{
  private SelectionInfo mItemInfo;
  
  /**
   * Enabled state set by setupComponentBase; setColor reads it to pick the normal or the disabled
   * color.
   */
  private boolean mChangeable;

  /**
   * Shifts the graphics to the label's origin so the UI paints it at its place in the cell, then
   * shifts back so the caller's later painting is not offset.
   */
  public void paint( Graphics g)
  {
	  Rectangle rect = getBounds();

	  g.translate( rect.x, rect.y);

	  getUI().paint( g, this);

	  g.translate( -rect.x, -rect.y);
  }

  public void setColor(boolean secondCol, Color color1, Color color2)
  {
    // uses color2 when secondCol is set, otherwise color1
    Color col = secondCol ? color2 : color1;
    // The three-argument Color constructor makes a fully opaque copy, so any alpha in the chosen
    // color is dropped.
    setForeground( new Color( col.getRed(), col.getGreen(), col.getBlue()));
  }

  /**
   * Enabled items get the foreground color, or the selection foreground when single-selected;
   * disabled items get the disabled color, except under high contrast with the list background
   * flag, where unselected disabled items keep the foreground color.
   */
  public void setColor( TreeGenericItem genericItem, TreeItem item, CellRenderer renderer, boolean isSingleSelected) {
      Color dCol = renderer.getColor("disabledTextColor");
      Color fCol = renderer.getColor("foreColor");
      if (isChangeable() && isSingleSelected)
          fCol = (Color) UIManager.get("Tree.selectionForeground");
      if (!isChangeable() && Boolean.TRUE.equals(getClientProperty("listBackground"))) {
          boolean isHighCont = "High Contrast".equals(UIManager.getLookAndFeel().getName())
                  || ThemeType.isBelizeHCBHCW(UIManager.getLookAndFeel().getName());
          if (isHighCont && !isSingleSelected) dCol = fCol;
      }

      setColor(!isChangeable(), fCol, dCol);
  }

  public boolean setupComponentBase( TreeGenericItem genericItem, TreeItem treeItem, CellRenderer renderer )
  {
      // general client property to render the list in the background
      Object val = renderer.getClientProperty("listBackground");
      // Copied so setColor can read the flag from this label through getClientProperty.
      putClientProperty("listBackground", val);

	  if (renderer.isFixedFont(genericItem))
		  setFont(renderer.getFixedFont());
	  else
		  setFont(renderer.getPropFont());

	  if (genericItem.getTextIsTooltip())
	  {
		  setText("");
		  return true;
	  }
	  
	  boolean enabled = genericItem.isEnabled();
	  // a disabled node also disables its items
	  if (enabled && renderer.mNode != null)
	      enabled = renderer.mNode.isEnabled();

	  // set enabled state
	  setChangeable(enabled);

	  // set text
	  String txt = treeItem.getText();
	  
	  // Example: width 5 and text "Material" give "Mater"; a width of zero or less never
	  // truncates.
	  if (    genericItem.getWidth() > 0
        && genericItem.getTree().getID() == 2        // only for tree control
        && txt != null
        && txt.length() > genericItem.getWidth()) {
      // limit text length if item info is smaller then text
      if( genericItem.getTree().traceIsOn2())
        genericItem.getTree().traceOutput2( "TreeStringRenderer.setupComponent() truncate text of item " + genericItem.getName() + " <" + txt + "> to length " + genericItem.getWidth() + " !");
      txt = txt.substring( 0, genericItem.getWidth());
    }
	  
    setText(txt);

	  return false;
  }

  public boolean setupComponent( TreeItem treeItem, TreeGenericItem genericItem, CellRenderer renderer, int x, int y, int column, int maxItemWidth, int subColumn )
  {
  	if( setupComponentBase( genericItem, treeItem, renderer))
  		return true;

		//  set bounds
		Dimension dim = getPreferredSize();

    // A negative row position is clamped to 0, and the width is capped at maxItemWidth; the height
    // always equals the node height.
    int yPos = y;
    if( yPos < 0)
      yPos = 0;
    
    if( dim.width > maxItemWidth )
      dim.width = maxItemWidth;

		setBounds( x, yPos, dim.width, renderer.nodeHeight );
    
    setColor( genericItem, treeItem, renderer, renderer.isSingleSelected( column ));

    setItemInfo( new SelectionInfo( renderer.mPath, column, subColumn));
    
  	return false;
  }

  public void setItemInfo( SelectionInfo selInfo)
  {
    mItemInfo = selInfo;
  }
  
  /**
   * Returns a clone of what setItemInfo stored; mItemInfo is null until setItemInfo runs, as
   * setupComponent does on each full setup.
   */
  public SelectionInfo getItemInfo()
  {
    return mItemInfo.clone();
  }

  public boolean isChangeable() {
      return mChangeable;
  }

  public void setChangeable(boolean _changeable) {
      mChangeable = _changeable;
  }

}
