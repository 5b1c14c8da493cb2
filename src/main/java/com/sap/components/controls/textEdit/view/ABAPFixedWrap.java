package com.sap.components.controls.textEdit.view;

import com.sap.components.controls.textEdit.TextEditViewI;

import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.text.Element;
import javax.swing.text.View;

public class ABAPFixedWrap extends ABAPBorderWrap
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/components/controls/textEdit/view/ABAPFixedWrap.java#2 $";

    public ABAPFixedWrap(Element classAttr, TextEditViewI edp) {
       super(classAttr, edp, true);
  }
 
 
  /**
   * Renders the view via the superclass and then draws a vertical line
   * marking the right border of the fixed line length.
   *
   * @param g the rendering surface to use
   * @param allocation the allocated region to render into
   * @see View#paint
   */
   public void paint(Graphics g, Shape allocation) {

     super.paint(g, allocation);
     g.setColor(ep.getRightBorderLineColor());
     // Adds the allocation's x and 4; for example, width 400 and bounds.x 10 give x =
     // 414.
     int x = getWidth() + allocation.getBounds().x + 4;
     // Line spans from y = 0 to ep's height, not the allocation's.
     int h = ep.getHeight();
     g.drawLine(x,0,x,h);
  }
  
  public float getPreferredSpan(int axis) {
    float span = super.getPreferredSpan(axis);
    if (axis == View.X_AXIS) {
      // Only the horizontal span is replaced; vertical comes from the superclass.
      span = ep.getSpan();  
    }
    return span;
  }    
      
  // the width is always the maximum line length of the fixed mode
  public void setSize(float width, float height){
    // The caller's width is discarded, so layout cannot resize this view horizontally.
    width = ep.getMaxLineLengthInFixedMode();
    super.setSize(width, height);
  }
    
}
