package com.sap.platin.r3.cet;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiDockShellProxyI;
import com.sap.platin.r3.cet.design.Divider;
import com.sap.platin.r3.cet.docklayout.SAPSash;
import com.sap.platin.r3.cet.docklayout.SAPSashLayout;
import com.sap.platin.r3.control.sapawt.SAPToolBar;
import com.sap.platin.r3.control.sapawt.SAPWorkingPane;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Implementation of the VDockShell for BasisGUI. This shell is mapped
 * to a java swing JToolBar.
 * <p>
 * A <code>SAPSashLayout</code> is used as layout of the tool bar. A
 * <code>SAPSash</code> on the inner side of the shell allows resizing
 * the shell by dragging.
 */
public class GuiDockShell extends GuiContainerShell implements GuiDockShellProxyI {
  public static final String __PerforceId  = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/GuiDockShell.java#2 $";

  /**
   * Thickness of the sash border. It is added to the inner width or height property, and it is the
   * divider thickness and the minimum drag distance from the edges.
   */
  public static final int kBorderSize      = 4;
  public static final int kDragRectInset   = 0;

  private int             mPropDock;
  private int             mPropFloat;
  private Container       mDividerParent;
  private Component       mWorkingPane;

  private MouseController mMouseController;

  private Divider         mDivider;
  private SAPSash         mSash;
  private boolean         mDragEnabled;
  private boolean         mDragPrepared;
  private int             mMouseOffset;

  //
  // Constructors
  //
  public GuiDockShell(GuiCtlMgr controlManager, int id, int style, int parentContainerID) {
    super(controlManager, id, style, parentContainerID);
    // A JToolBar shell.
    mAWTComponent = new SAPToolBar();
    // Replaced by a new SAPSashLayout each time property 470 changes the orientation.
    delegate().setLayout(new SAPSashLayout(delegate()));

    if(T.race("CET")) T.race("CET", "new GuiDockShell");
    // Register this shell in the client properties of its component.
    putClientProperty("GuiDockShell", this);
    setLayoutMgr(new GuiShellLayoutMgr());
    // Default is that it is docked on the left
    mPropDock    = 1;
    mDragEnabled = false;
    mMouseOffset = 0;

    delegate().setFloatable(false);
    mSash = new SAPSash();
    delegate().add(mSash);

    mDivider = new Divider();
    mDivider.putClientProperty("DoNotFrog", Boolean.TRUE);
    mDivider.setOpaque(true);
    mDivider.setBackground(Color.darkGray);
    mDivider.setVisible(true);

    // One controller handles press, drag and release on the sash. The drag state lives in the
    // shell's fields.
    mMouseController = new MouseController(this);
    mSash.addMouseListener(mMouseController);
    mSash.addMouseMotionListener(mMouseController);

  } // GuiDockShell

  //
  // Overriden methods
  //
  public final void setProperty(int property, String data) {
    if(T.race("CET")) T.race("CET", "GuiDockShell(" + mShellId + ").setProperty: " + property);

    switch(property) {
      case 290:
        super.setProperty(property, data);
        updateState();
        delegate().revalidate();
      break;

      case 480:
        mPropFloat = super.computeIntValue(data);
        if(mPropFloat == 0)
          delegate().setFloatable(false);
        else
          delegate().setFloatable(true);
      break;

      case 470:
        int newDockLocation = super.computeIntValue(data);
        // Must run before mPropDock is overwritten, because it compares the old dock location with
        // the new one.
        checkDockRotation(newDockLocation);

        mPropDock = newDockLocation;
        // Any value other than 1, 2, 4 or 8 falls back to 1, so mPropDock only ever holds one of
        // these four.
        if((mPropDock != 1) && (mPropDock != 8) &&
           (mPropDock != 2) && (mPropDock != 4))
          mPropDock = 1;
        switch(mPropDock) {
          case 2:
            // The empty border sits on the inner side, towards the working pane, where the sash
            // is.
            Border topBorder = BorderFactory.createEmptyBorder(0, 0, GuiDockShell.kBorderSize, 0);
            delegate().setBorder(topBorder);
            delegate().setOrientation(SwingConstants.HORIZONTAL);
            // The layout is rebuilt after setOrientation, so it is created for the new
            // orientation.
            delegate().setLayout(new SAPSashLayout(delegate()));
            mSash.setOrientation(SAPSash.kTop);
            setConstraints(BorderLayout.NORTH);
            break;
          case 4:
            Border bottomBorder = BorderFactory.createEmptyBorder(GuiDockShell.kBorderSize, 0, 0, 0);
            delegate().setBorder(bottomBorder);
            delegate().setOrientation(SwingConstants.HORIZONTAL);
            delegate().setLayout(new SAPSashLayout(delegate()));
            mSash.setOrientation(SAPSash.kBottom);
            setConstraints(BorderLayout.SOUTH);
            break;
          case 1:
            Border leftBorder = BorderFactory.createEmptyBorder(0, 0, 0, GuiDockShell.kBorderSize);
            delegate().setBorder(leftBorder);
            delegate().setOrientation(SwingConstants.VERTICAL);
            delegate().setLayout(new SAPSashLayout(delegate()));
            mSash.setOrientation(SAPSash.kLeft);
            setConstraints(BorderLayout.WEST);
            break;
          case 8:
            Border rightBorder = BorderFactory.createEmptyBorder(0, GuiDockShell.kBorderSize, 0, 0);
            delegate().setBorder(rightBorder);
            delegate().setOrientation(SwingConstants.VERTICAL);
            delegate().setLayout(new SAPSashLayout(delegate()));
            mSash.setOrientation(SAPSash.kRight);
            setConstraints(BorderLayout.EAST);
            break;
        }
        break;

      case 500:
        if(T.race("CET")) T.race("CET", "   Inner width");
        // Inner height property. It does not include the sash.
        // Add the sash to the height property so that the ctl bounds get properly updated.
        super.setProperty(property, data);
        // Only a north or south shell has the sash in its height. For example, an inner height of
        // 200 is stored as 204.
        if(mPropDock == 2 || mPropDock == 4)
          mPropHeight += GuiDockShell.kBorderSize;
      break;

      case 510:
        if(T.race("CET")) T.race("CET", "   Inner width");
        // Inner width property. It does not include the sash.
        // Add the sash to the width property so that the ctl bounds get properly updated.
        super.setProperty(property, data);
        if(mPropDock == 1 || mPropDock == 8)
          mPropWidth += GuiDockShell.kBorderSize;
      break;

      default:
        super.setProperty(property, data);
      break;
    }

  } // setProperty


  public String getProperty(int property) {
    String result = null;
    switch(property) {
      case 500: {
        result = super.getProperty(property);
        // Undoes the addition in setProperty, so setting 200 and then getting returns 200 while
        // the dock side is unchanged.
        if(mPropDock == 2 || mPropDock == 4) {
          // Inner height is returned. Look at setProperty for more information.
          int height = computeIntValue(result);
          height -= GuiDockShell.kBorderSize;
          result = Integer.toString(height);
        }
      } break;
      case 510: {
        result = super.getProperty(property);
        if(mPropDock == 1 || mPropDock == 8) {
          // Inner width is returned. Look at setProperty for more information.
          int width = computeIntValue(result);
          width -= GuiDockShell.kBorderSize;
          result = Integer.toString(width);
        }
      } break;
      default:
        result = super.getProperty(property);
      break;
    }
    return result;
  }



  //
  // Interface methods
  //
  public String getDirection() {
    // mPropDock is always 1, 2, 4 or 8, so one of the cases below always replaces this value.
    String retVal = "";
    switch(mPropDock) {
      case 2:
        retVal = "North";
        break;
      case 4:
        retVal = "South";
        break;
      case 1:
        retVal = "West";
        break;
      case 8:
        retVal = "East";
        break;
    }
    return retVal;
  }

  public void setDividerParent(Container dividerParent) {
    mDividerParent = dividerParent;
  }

  public void setUserArea(Component userArea) {
    Component parent = userArea.getParent();
    boolean   found = false;

    // Keeps the nearest SAPWorkingPane ancestor. If there is none, mWorkingPane keeps its previous
    // value.
    while((found == false) && (parent != null)) {
      if(parent instanceof SAPWorkingPane){
        mWorkingPane = parent;
        found = true;
      }
      parent = parent.getParent();
    }
  }

  public void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
    super.setParent(container, parentInfo);
    // If there is a parent, add a lock on the resizing.
    if(container != null) {
      // parentInfo is cast to GuiParentInfo, so any other implementation fails here.
      if((parentInfo != null) && isVisible()) {
        ((GuiParentInfo)parentInfo).getSessionRoot().setResizeAllowed(false);
      }
    }
  }

  /**
     * Checks if the docking location of this DockShell changes in a way
     * that it also change the orientation.
     * If true, the GuiCtlBounds are rotated.
     * @param newDockLocation The location where the shell should docked.
     */
  private void checkDockRotation(int newDockLocation) {
    /*
     * Case 1 :
     *  dock the shell from north or south to west or east
     * Case 2 :
     *  dock the shell from west or east to north or south
     */
    if((((mPropDock == 2) || (mPropDock == 4)) && 
        ((newDockLocation == 1) || (newDockLocation == 8))) || 
       (((mPropDock == 1) || (mPropDock == 8)) && 
        ((newDockLocation == 2) || (newDockLocation == 4)))) {

      // Swaps width and height and keeps x, y and the metric. For example, 200x600 docked west
      // becomes 600x200 docked north. Moving to the opposite side, such as west to east, swaps
      // nothing.
      GuiRectangle rect = getGuiBounds();
      int temp = rect.height;
      
      rect.height = rect.width;
      rect.width  = temp;
      setGuiBounds(rect.x, rect.y, rect.width, rect.height, rect.metric);
    }
    
    return;
  }

  //
  // MouseController as Inner Class
  // It handles the mouse events of the sash
  //
  private class MouseController extends MouseAdapter implements MouseMotionListener {

    GuiDockShell mDockShell;


    //
    // Constructor
    //
    public MouseController(GuiDockShell shell) {
      mDockShell = shell;
    } // constructor

    //
    // Handle method for mouse press event
    //
    public void mousePressed(MouseEvent ev) {
      // No drag.
      mDragPrepared = false;
      // A divider from an earlier drag is still attached, which means no release arrived. Remove
      // it before a new drag can start.
      if (mDragEnabled) {
        com.sap.platin.trace.T.raceError("*** DockShell.mousePressed. A divider is already added but was never removed. VM BUG.");
        mDragEnabled = false;
        mDividerParent.remove(mDivider);
        repaintDivider();
      }
      if(T.race("DOCK")) T.race("DOCK", "GuiDockShell.mousePressed () preparing for drag.");
      // Drag possible.
      mDragPrepared = true;

    } // mousePressed

    //
    // Handle method for mouse released event (dragdrop)
    //
    public void mouseReleased(MouseEvent ev) {
      // Only a press followed by at least one drag resizes. A plain click on the sash leaves the
      // size unchanged.
      if (mDragEnabled) {
        if(T.race("DOCK")) T.race("DOCK", "GuiDockShell.mouseReleased. Remove divider from working pane.");

        // the mouse event is position relative to the sash but we want to limit the position
        // in relation to the working pane of the session
         MouseEvent newEvent = checkMousePosition(ev);

        // Remove divider and check new size
        mDividerParent.remove(mDivider);
        // The point is already clamped and is in the shell's coordinates, not the sash's.
        mDockShell.dragDockShell(newEvent.getPoint());
        // repaint for divider removal
        repaintDivider();

      } // if
      else {
        if(T.race("DOCK")) T.race("DOCK", "GuiDockShell.mouseReleased.");
      }
      // Both flags are reset on every release, so the next drag must begin with a new press.
      mDragEnabled  = false;
      mDragPrepared = false;
    } // mouseReleased

    //
    // Handle method for mouse dragged event
    //
    public void mouseDragged(MouseEvent ev) {
      // the mouse event is position relative to the sash but we want to limit the position
      // in relation to the working pane of the session
      MouseEvent newEvent = checkMousePosition(ev);

      // The first drag after a press adds the divider. Index 0 paints it above the other children
      // of mDividerParent.
      if(mDragPrepared && !mDragEnabled) {

        mDragEnabled = true;

        // Set constrains and sizes.
        if(mPropDock == 1 || mPropDock == 8) {
          if (T.race("DOCK")) T.race("DOCK", "GuiDockShell.mouseDragged (initial) over a vertical border. Add divider to working pane.");
          // The divider spans the full height of the shell. Only its x follows the mouse, and y
          // stays at the shell's top.
          mDivider.setSize(GuiDockShell.kBorderSize, mDockShell.delegate().getSize().height);
          mDividerParent.add(mDivider, 0);
          Point tempPoint = SwingUtilities.convertPoint(mDockShell.delegate(), newEvent.getX(), 0, mDividerParent);
          mDivider.setLocation(tempPoint.x, tempPoint.y);

        }

        if(mPropDock == 2 || mPropDock == 4) {
          if (T.race("DOCK")) T.race("DOCK", "GuiDockShell.mouseDragged (initial) over a horizontal border. Add divider to working pane.");
          // The divider spans the full width of the shell. Only its y follows the mouse.
          mDivider.setSize(mDockShell.delegate().getSize().width, GuiDockShell.kBorderSize);
          mDividerParent.add(mDivider, 0);
          Point tempPoint = SwingUtilities.convertPoint(mDockShell.delegate(), 0, newEvent.getY(), mDividerParent);
          mDivider.setLocation(tempPoint.x, tempPoint.y);
        }

        repaintDivider();
      } // if

      // Update position.
      if(mDragEnabled) {
        // update the possible change
        if(mPropDock == 1 || mPropDock == 8) {
          if (T.race("DOCK")) T.race("DOCK", "GuiDockShell.mouseDragged. Move vertical divider.");
          Point tempPoint = SwingUtilities.convertPoint(mDockShell.delegate(), newEvent.getX(), 0, mDividerParent);
          mDivider.setLocation(tempPoint.x, tempPoint.y);
        }

        if(mPropDock == 2 || mPropDock == 4) {
          if (T.race("DOCK")) T.race("DOCK", "GuiDockShell.mouseDragged. Move horizontal divider.");
          Point tempPoint = SwingUtilities.convertPoint(mDockShell.delegate(), 0, newEvent.getY(), mDividerParent);
          mDivider.setLocation(tempPoint.x, tempPoint.y);
        }
        repaintDivider();
      } // if
      else {
        if(T.race("DOCK")) T.race("DOCK", "GuiDockShell.mouseDragged.");
      }
    }

    public void mouseMoved(MouseEvent e) {
      return;
    }

    // check the mouse position and calculate a new event where the working pane doesnt move out of
    // certain range
    private MouseEvent checkMousePosition(MouseEvent ev){

      Point tempPoint = null;
      int x = 0;
      int y = 0;
      int uax = 0;
      int uay = 0;

      int difference = 0;

      // Position in the shell's coordinates. This becomes the returned point, and callers convert
      // from delegate().
      tempPoint = SwingUtilities.convertPoint(mSash, ev.getX(), ev.getY(), delegate());
      x = tempPoint.x;
      y = tempPoint.y;

      //The mouse event should not be able to resize the working pane too small or big
      tempPoint = SwingUtilities.convertPoint(mSash, ev.getX(), ev.getY(), mWorkingPane);
      uax = tempPoint.x;
      uay = tempPoint.y;

      // the minimum distance to the edges of the dock shell and the working pane
      int distance = GuiDockShell.kBorderSize;

      Dimension dimDock = delegate().getSize();
      Dimension dimWorkingPane = mWorkingPane.getSize();

      // If both limits in one case are exceeded, the second assignment to difference wins. For
      // example, on the left side x=2 gives difference -2 and x becomes 4.
      switch (mPropDock) {

      case 1:
        // left
        if (x < distance)
          difference = x - distance;
        // right edge
        if (uax > dimWorkingPane.width - distance)
          difference = uax - (dimWorkingPane.width - distance);

        // set difference
        x -= difference;

        break;

      case 8:
        // right
        if (x > dimDock.width - distance)
          difference = x - (dimDock.width - distance);
        // left edge
        if (uax < distance)
          difference = uax - distance;

        // set difference
        x -= difference;

        break;

      case 2:
        // top
        if (y < distance)
          difference = y - distance;
        // bottom edge
        if (uay > dimWorkingPane.height - distance)
          difference = uay - (dimWorkingPane.height - distance);

        // set difference
        y -= difference;

        break;

      case 4:
        // bottom
        if (y > dimDock.height - distance)
          difference = y - (dimDock.height - distance);
        // top edge
        if (uay < distance)
          difference = uay - distance;

        // set difference
        y -= difference;

        break;

      }

      // Only x and y change, and they are now relative to the shell rather than to the event's
      // source sash.
      return new MouseEvent((Component)ev.getSource(), ev.getID(), ev.getWhen(), ev.getModifiers(), x, y, ev.getClickCount(), ev.isPopupTrigger());

    }


  } // MouseController

  //
  // Private helper methods.
  //
  private final JToolBar delegate() {
    return (JToolBar)mAWTComponent;
  }

  /**
   * mousePoint is in the shell's coordinates. mMouseOffset is only ever 0 here.
   */
  public void dragDockShell(Point mousePoint) {

    // Set constrains and sizes.
    GuiRectangle bounds = getCurrentGuiBounds(3);

    // update only the size that is changing with the movement of the mouse
    switch(mPropDock) {

    case 1:
      // update width
      bounds.width = mousePoint.x + mMouseOffset;
      break;

    case 8:
      // update width
      bounds.width += ((mousePoint.x - mMouseOffset) * -1);
      break;

    case 2:
      // update height
      bounds.height = mousePoint.y + mMouseOffset;
      break;

    case 4:
      // update height
      bounds.height += ((mousePoint.y - mMouseOffset) * -1);
      break;

    }
    //resize
    setGuiBoundsRect(bounds);

    //add update for the components to succeed
    resetGuiBounds();

    // Without a divider parent there is no drag layer, so revalidation and repaint are skipped.
    if(mDividerParent != null) {
      delegate().revalidate();
      repaintDivider();
    }
    // check if the minimum size of the dockshell is valid
    validateShell();
  } // dragDockShell


  private void repaintDivider() {
    if(mDividerParent != null && mDivider != null) {
      // The divider keeps its bounds after removal, so this also clears the area it left behind.
      Rectangle rect = mDivider.getBounds();
       mDividerParent.repaint(rect.x, rect.y, rect.width, rect.height);
    }
  } // repaintDivider
} // GuiDockShell
