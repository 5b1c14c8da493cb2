/*
 * Swing panel UI that can draw a dark gray grid. When the component has a "GridWidth" client
 * property, update fills the background, draws a double border and lines every GridWidth pixels,
 * then paints the panel content over them. Without the property it behaves like the plain panel
 * update.
 */
package com.sap.platin.r3.plaf.basic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * BasicUI delegate for SAPGridPanel.
 * 
 */
public class BasicSAPGridPanelUI extends BasicPanelUI {
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/basic/BasicSAPGridPanelUI.java#1 $";

  /**
   * Paints the panel with a grid when the "GridWidth" client property is set.
   */
  public void update(Graphics g, JComponent c) {
    if(c.getClientProperty("GridWidth")!=null){
      // The property must hold an Integer; any other type fails this cast with a
      // ClassCastException.
      int gridWidth=(Integer)c.getClientProperty("GridWidth");
      super.update(g,c);
      // A zero or negative width draws nothing. This also keeps the loops below from spinning
      // forever, since x += 0 would never advance.
      if(gridWidth>0){
        Rectangle bounds = c.getBounds();
        g.setColor(Color.darkGray);
        // The two nested rectangles form a 2-pixel frame inside the component's own coordinates.
        g.drawRect(0,0,bounds.width-1, bounds.height-1);
        g.drawRect(1,1,bounds.width-3, bounds.height-3);     
        // For example, a width of 100 and a gridWidth of 30 give vertical lines at x = 30, 60 and
        // 90.
        for (int x = gridWidth; x < bounds.width; x+=gridWidth) {
          g.drawLine(x,0,x,bounds.height);
        }
        for (int y = gridWidth; y < bounds.height; y+=gridWidth) {
          g.drawLine(0,y,bounds.width,y);
        }
      }
      // paint runs after the grid is drawn, so the content appears on top of the lines.
      paint(g,c);
    }else{
      super.update(g,c);
    }
  }



}
