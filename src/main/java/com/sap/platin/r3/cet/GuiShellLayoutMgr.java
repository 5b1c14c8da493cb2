package com.sap.platin.r3.cet;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.cfw.GuiLayoutMgrI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * The layout manager of a shell.
 *
 */
public class GuiShellLayoutMgr implements GuiLayoutMgrI {

  /**
   * Only GuiShell children are positioned. Other children keep their bounds.
   */
  public void doGuiLayout(GuiVContainer container) {

    BasicComponentI[] list = container.getComponents();

    if(T.race("LAYOUT")) T.race("LAYOUT", "GuiShellLayoutMgr.doGuiLayout: number of childs to layout:" + list.length);

    for(int i = 0; i < list.length; ++i) {
      if(list[i] instanceof GuiShell) {
        if(T.race("LAYOUT")) T.race("LAYOUT", "   start updateAlignment at shell: " + ((GuiShell)list[i]).getShellId());
        layoutShell((GuiShell)list[i]);
      }
      else {
        if(T.race("LAYOUT")) T.race("LAYOUT", "   child is not a shell: " + list[i].getClass());
      }
    }
  } // doGuiLayout


  private void layoutShell(GuiShell shell) {
    int alignment = shell.getAlignment();

    // A shell with no alignment flags keeps its property bounds untouched.
    if (alignment == 0)
      return;

    // get the parent position
    GuiVContainer parent = (GuiVContainer) shell.getParentContainer();

    if (parent != null) {
      // calculate parent bounds and insets
      GuiRectangle parentsGuiBounds = parent.getGuiBounds();
      Rectangle parBounds = parent.calcLayout(parentsGuiBounds).toRectangle();
      Insets insets = parent.getInsets();

      // Size of the area inside the insets. Only centering uses it.
      int nettoWidth = parBounds.width - insets.right - insets.left;
      int nettoHeight = parBounds.height - insets.bottom - insets.top;

      // the new position and size
      Rectangle newBounds = new Rectangle(shell.getPropertyBounds());

      // Property bounds are relative to the inner area, so they are shifted past the insets.
      newBounds.x += insets.left;
      newBounds.y += insets.top;

      // set the x position
      if (((alignment & 1) != 0) || ((alignment & 0x80) != 0))
        // set the new x position to the left inset because if it should be aligned left,
        // the old x position is irrelevant
        newBounds.x = insets.left;

      // set the y position
      if (((alignment & 4) != 0) || ((alignment & 0x20) != 0))
        // set the new y position to the top inset because if it should be aligned top,
        // the old y position is irrelevant
        newBounds.y = insets.top;

      // set the width
      if (((alignment & 2) != 0) || ((alignment & 0x100) != 0)) {
        // align the right side only if necessary
        if ((((alignment & 1) == 0) && ((alignment & 0x80) == 0)) &&
            (shell.mPropLeft == -1) && (shell.mPropWidth > 0))
          newBounds.x = Math.max(parBounds.width - newBounds.width - insets.right, insets.left); // adjust the x position

        // set the new width bound because the right side has changed
        newBounds.width = parBounds.width - newBounds.x - insets.right;
      }

      // set the height
      if (((alignment & 8) != 0) || ((alignment & 0x40) != 0)) {
        // align the bottom only if necessary
        if ((((alignment & 4) == 0) && ((alignment & 0x20) == 0)) &&
            (shell.mPropTop == -1) && (shell.mPropHeight > 0))
          newBounds.y = Math.max(parBounds.height - newBounds.height - insets.bottom, insets.top); // adjust the y position

        // set the height
        newBounds.height = parBounds.height - newBounds.y - insets.bottom;
      }

      // set the new position and size if the component should be centered
      if (((alignment & 0x10) != 0) || ((alignment & 0x200) != 0)) {

        // Centering overrides any x or y set above. For example, netto width 780 and width 200
        // give x=290 plus the left inset.
        Point point = new Point(0, 0);

        // center horizontally
        point.x = insets.left + nettoWidth / 2;
        // center vertically
        point.y = insets.top + nettoHeight / 2;

        // adjust
        newBounds.x = point.x - newBounds.width / 2;
        newBounds.y = point.y - newBounds.height / 2;

      }
      GuiRectangle newGuiBounds = new GuiRectangle(newBounds, GuiMetric.PIXEL);
      if(T.race("LAYOUT"))
        T.race("LAYOUT","GuiShell.updateAlignment (" + shell.getShellId() + ")" + " alignment: " + alignment
            +	" parent bounds: " + parBounds + " parent insets: " + insets + " new bounds: " + newBounds);
      // If there's a size change, update the position and size
      if(!newGuiBounds.equals(shell.getGuiBounds())) {
        shell.setGuiBoundsRect(newGuiBounds);
        if(shell.getObject() instanceof Component) {
          shell.setCtlBounds(newBounds);
        }
      }
    }
  }

}
