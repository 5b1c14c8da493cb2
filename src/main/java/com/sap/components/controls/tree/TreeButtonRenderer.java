/*
 * Configures and draws a JButton for one button tree item. setupComponent copies text, icon,
 * pressed state and font from the item, and records the cell's path, column and sub-column as
 * selection info. It then sets rollover from the renderer's mouse-over item, and sizes and places
 * the button with the list or the column layout. paint shifts the graphics to the button's bounds
 * so the button draws at its cell position.
 */
package com.sap.components.controls.tree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.JButton;

public class TreeButtonRenderer extends JButton implements TreeItemRendererI {

  private SelectionInfo mItemInfo;

  @Override
  public void paint(Graphics g) {
    Rectangle rect = getBounds();

    // Drawing at the bounds origin places the button where setBounds put it; translating back
    // leaves the shared Graphics as it was for later drawing.
    g.translate(rect.x, rect.y);
    
    super.paint(g);
    
    g.translate(-rect.x, -rect.y);
  } 

  public void setupRollover(CellRenderer renderer)
  {
        // Cleared first so rollover set by an earlier setupComponent call does not carry over to
        // this cell.
        getModel().setRollover(false);
        if (mItemInfo != null)
        {
          if (renderer.getMouseOverItem() != null && 
              renderer.getMouseOverItem().equals(mItemInfo))
          {
            getModel().setRollover(true);
          }
        }
  }

  public boolean setupComponent(TreeItem treeItem, TreeGenericItem genericItem, CellRenderer renderer, int x, int y, int column, int maxItemWidth, int subColumn) {
    boolean enabled;
    enabled = !genericItem.getDisabled();

    TreeButton treeButton;
    treeButton = (TreeButton) treeItem;

    setVisible(true);
    
    // Returns true without setting bounds or item info when the text serves only as tooltip and
    // there is no icon.
    if (genericItem.getTextIsTooltip()) {
      if (treeButton.getIcon() == null) {
        return true;
      }
      setText("");
    } else {
    // An empty or null label becomes a single space.
    setText(treeButton.getText() != null && !treeButton.getText().equals("") ? treeButton.getText() : " ");
  }
    
    if (treeButton.getIcon() != null) {
      setIcon(treeButton.getIcon());
    } else {
      setIcon(null);
      if (getText() == null || getText().equals("")) {
        return true;
      }
    }

    setItemInfo(new SelectionInfo(renderer.mPath, column, subColumn));  
    setEnabled(enabled); 
    ButtonModel bm = getModel();
    bm.setPressed(treeButton.getPressed());
    
    // Set font
    if (renderer.isFixedFont(genericItem)) {
      setFont(renderer.getFixedFont());  
    } else {
      setFont(renderer.getPropFont());
    }  

    if (mItemInfo != null)
    {
      if (mItemInfo.isItem())
      {
        setupRollover(renderer);
      }
    }
    
    if (renderer instanceof ListRenderer) {
      layoutButton(renderer, x, y, maxItemWidth);
    } else {
      layoutButton(renderer, x, y, column, renderer.mSapTree.getColumnManager(), maxItemWidth);
    }
    
    setForeground(renderer.getColor("foreColor"));
  
    return false;
  }  



  public void layoutButton(CellRenderer renderer, int x, int y, int maxItemWidth) {
    Dimension dim;
    dim = getPreferredSize();

    if(y < 0)
      y = 0;
        
    int prefHeight = dim.height; 
      
    // The passed y is replaced, not offset: node height 20 and preferred height 14 give y = 3.
    if (prefHeight < renderer.nodeHeight) {
      y = (renderer.nodeHeight - prefHeight) / 2;
    }

    if (dim.width > maxItemWidth) {
      dim.width = maxItemWidth;
    }

    setBounds(x, y, dim.width, dim.height);
  }

  public void layoutButton(CellRenderer renderer, int x, int y, int column,
                           ColumnManager cM, int maxItemWidth) {
    Dimension pref = getPreferredSize();
    // compute height and width
    int height = Math.min(pref.height, renderer.nodeHeight - 1);
    int columnWidth = maxItemWidth;
    int subItemWidth = columnWidth;
    // Right-aligned sub-columns take the whole column width; other cells shrink to the preferred
    // width when it is smaller.
    if(column != 0 && cM.getAlignment(column) == 2 ) {
      ; //use whole width
    } else
      subItemWidth = Math.min(pref.width, subItemWidth);
    if (column != 0) { //only apply to sub-items
      int alignment = cM.getAlignment(column);
      switch(alignment) {
        case 0: //left
          break;
        case 2:
          //right
          break;
        case 1:
          //center
          if(subItemWidth < columnWidth)
            x += (columnWidth - subItemWidth) / 2;
          break;
      }
    }
    // vertical adjustment
    if (height < renderer.nodeHeight) {
      // With y 0, node height 20 and height 14, y becomes 3.
      y += (renderer.nodeHeight - height - y) / 2;
    }
    setBounds(x, y, subItemWidth, height);

  }

  
  /**
   * Sets the selection info for this cell.
   */
  public void setItemInfo(SelectionInfo selInfo) {
    mItemInfo = selInfo;
  }  

  /**
   * Retrieves the selection info.
   */
  public SelectionInfo getItemInfo() {
    return mItemInfo.clone();
  }  

}
