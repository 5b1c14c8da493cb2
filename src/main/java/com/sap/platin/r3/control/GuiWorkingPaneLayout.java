package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.cet.GuiDockShell;
import com.sap.platin.r3.cfw.GuiLayoutMgrI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.trace.T;

import java.awt.Insets;

/**
 * This layout manager has the job to layout components on the WorkingPane
 *
 */
public class GuiWorkingPaneLayout implements GuiLayoutMgrI
{
 /**
    * RCS file ID string
 */
    public final static String __PerforceId = "$Id:";

  /*-----------------------------------------------------------------------------------------------------------------------------*/
  // class variables
  /*-----------------------------------------------------------------------------------------------------------------------------*/

  /**
   * This string identifies the NORTH border component
   */
  final public static String NORTH = "North";

  /**
   * This string identifies the SOUTH border component
   */
  final public static String SOUTH = "South";

  /**
   * This string identifies the EAST border component
   */
  final public static String EAST = "East";

  /**
   * This string identifies the WEST border component
   */
  final public static String WEST = "West";

  /**
   * This string identifies the CENTER component, which represents the user area
   */
  final public static String CENTER = "Center";

  /**
   * This string identifies components, which are not active on the
   * working pane.
   */
  final public static String NONE = "None";


    // the GuiUserArea of the main window
    private GuiVComponent mCenter;

    /**
     * Lays out the children of the MainWindow
     * @@param parent a GuiVContainer object, which is the parent component
     */
    public void doGuiLayout(GuiVContainer parent)
    {
        // The parent must be the GuiMainWindow, or this cast throws ClassCastException. The
        // working-pane bounds and insets come from that window.
        GuiMainWindow window = (GuiMainWindow)parent;
        // working rectangle for the MainWindow
        Insets pInsets = window.getWPInsets();
        // The free rectangle starts as the pane minus its insets. For example, width 800 with left
        // and right insets of 10 gives width 780, xL 10 and xR 790.
        int height = window.getWPBounds().height - (pInsets.top + pInsets.bottom);
        int width = window.getWPBounds().width - (pInsets.left + pInsets.right);
        int xL = pInsets.left;
        int xR = window.getWPBounds().width - pInsets.right;
        int yT = pInsets.top;
        int yB = window.getWPBounds().height - pInsets.bottom;

        // Border children use up space in array order, so an earlier child takes the outer edge
        // and a later one sits inside it.
        BasicComponentI[] childs = parent.getComponents();
        mCenter = null;

        // ask for T.RACE (using the LAYOUT category)
        if (T.race("LAYOUT"))
        {
            T.race("LAYOUT", "GuiWorkingPaneLayout.doGuiLayout: number of childs to layout:" + childs.length);
        }

        for (int i = 0; i < childs.length; i++)
        {
            GuiVComponent c = (GuiVComponent)childs[i];
            // Only dock shells and the user area are placed here. Any other child keeps the bounds
            // it already has.
            if (c instanceof GuiDockShell || c instanceof GuiUserArea)
            {
                GuiRectangle rect = c.getGuiBounds();
                Object constraints = c.getConstraints();
                // Constraints are compared by reference, so they must be these exact constant
                // objects. An equal string built elsewhere will not match.
                if (c.isVisible() && constraints != NONE)
                {
                    // The center is only remembered here. It is placed after the loop so it gets
                    // whatever space the borders leave.
                    if (constraints == CENTER)
                    {
                        // Check if GuiUserArea
                        mCenter = c;
                    }
                    else if (constraints == WEST)
                    {
                        // Left to right component
                        int maxWidth = rect.width;
                        // The width is cut down to the free gap. For example, with xL 700, xR 790
                        // and a requested width of 150, the child gets 90. With no gap left it
                        // still gets its own width, and at least 5.
                        if (xL + rect.width > xR)
                        {
                            maxWidth = xR - xL;
                            if (maxWidth <= 0)
                            {
                                maxWidth = Math.max (rect.width, 5);
                            }
                        }
                        c.setGuiBounds(xL, yT, maxWidth, height, 3);
                        xL += maxWidth;
                        // Because of that minimum, width can go negative here. It is clamped
                        // before the center is placed.
                        width -= maxWidth;
                        // ask for T.RACE (using the LAYOUT category)
                        if (T.race("LAYOUT"))
                        {
                            T.race("LAYOUT", " child[" + i + "] constraints: " + constraints + " bounds: (" + xL + "," + yT + "," + maxWidth + "," + height + ")");
                        }
                    }
                    else if (constraints == EAST)
                    {
                        // Right to left component
                        int maxWidth = rect.width;
                        // East children are cut to the free gap but have no minimum width. The
                        // remaining width never goes below 0.
                        if (xR - rect.width < xL)
                        {
                            maxWidth = xR - xL;
                        }
                        xR -= maxWidth;
                        c.setGuiBounds(xR, yT, maxWidth, height, 3);
                        width = Math.max(0, width - maxWidth);
                        // ask for T.RACE (using the LAYOUT category)
                        if (T.race("LAYOUT"))
                        {
                            T.race("LAYOUT", " child[" + i + "] constraints: " + constraints + " bounds: (" + xR + "," + yT + "," + maxWidth + "," + height + ")");
                        }
                    }
                    else if (constraints == NORTH)
                    {
                        // T to B component
                        int maxHeight = rect.height;
                        // North children span the width left at this point, so a north child that
                        // follows a west child starts to the right of it. The height rule matches
                        // the west width rule, including the minimum of 5.
                        if (yT + rect.height > yB)
                        {
                            maxHeight = yB - yT;
                            if (maxHeight <= 0)
                            {
                                maxHeight = Math.max (rect.height, 5);
                            }
                        }
                        c.setGuiBounds(xL, yT, width, maxHeight, 3);
                        yT += maxHeight;
                        height -= maxHeight;
                        // ask for T.RACE (using the LAYOUT category)
                        if (T.race("LAYOUT"))
                        {
                            T.race("LAYOUT", " child[" + i + "] constraints: " + constraints + " bounds: (" + xL + "," + yT + "," + width + "," + maxHeight + ")");
                        }
                    }
                    else if (constraints == SOUTH)
                    {
                        // B to T component
                        int maxHeight = rect.height;
                        // South children are cut to the free height with no minimum. The remaining
                        // height never goes below 0.
                        if (yB - rect.height < yT)
                        {
                            maxHeight = yB - yT;
                        }
                        yB -= maxHeight;
                        c.setGuiBounds(xL, yB, width, maxHeight, 3);
                        height = Math.max (0, height - maxHeight);
                        // ask for T.RACE (using the LAYOUT category)
                        if (T.race("LAYOUT"))
                        {
                            T.race("LAYOUT", " child[" + i + "] constraints: " + constraints + " bounds: (" + xL + "," + yB + "," + width + "," + maxHeight + ")");
                        }
                    }
                }
            }
        }
        // now layout the center component
        if (mCenter != null)
        {
            // ask for T.RACE (using the LAYOUT category)
            if (T.race("LAYOUT"))
            {
                T.race("LAYOUT", " GuiUserArea bounds: (" + xL + "," + yT + "," + width + "," + height + ")");
            }
            // West and north minimums can overdraw the space, so negative sizes are clamped before
            // they reach the center.
            if (width < 0) width = 0;
            if (height < 0) height = 0;
            // The set OuterGuiBounds is used because otherwise the scroll bars
            // are not accounted to the width/hight
            ((GuiScrollContainer)mCenter).setOuterGuiBounds(xL, yT, width, height, 3);
        }
    }
}
