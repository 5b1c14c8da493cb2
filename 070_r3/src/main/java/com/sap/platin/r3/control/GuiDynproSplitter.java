package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.api.GuiDynproSplitterAutoI;
import com.sap.platin.r3.api.GuiDynproSplitterProxyI;
import com.sap.platin.r3.api.event.GuiDynproSplitterAction;
import com.sap.platin.r3.cfw.GuiDynamicRendererI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPDynproSplitter;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

/**
 * Class representing a <code>GuiDynproSplitterAutoI</code>
 */

public class GuiDynproSplitter extends GuiVContainer implements GuiDynproSplitterAutoI, GuiDynamicRendererI, GuiLockListener, GuiDynproSplitterProxyI
{
  /**
   * The look and feel may not define a positive divider size; 6 pixels is used then.
   */
  static private final int kDividerSize = UIManager.getInt("Divider.size") > 0 ? UIManager.getInt("Divider.size") : 6;

  private boolean mFlushing;
  private boolean mVertical;
  private int mSashPosition;
  private GuiScrollContainer mFirstChild;
  private GuiScrollContainer mSecondChild;
  private int mDividerAdj;

  /**
   * Starts locked, so sash moves before the first unlock only snap the divider and never reach the
   * backend.
   */
  private boolean mLocked = true;

  //--**-- LIFECYCLE --**--------------------------------------------------------------------------------

  /**
   * Constructor for <code>GuiDynproSplitter</code>.
   */
  public GuiDynproSplitter()
  {
    if (T.race("COM")) {
      T.race("COM", "new GuiDynproSplitter");
    }
  }

  //--**-- RENDERER METHODS --**-------------------------------------------------------------------------

  /**
   * Returns the class of the editor of the control represented by an instance of this class.
   * This should always return a class that is a subtype of <code>javax.swing.JComponent</code>
   *
   * @returns the class of the editor of the control represented by this <code>VComponent</code>
   */

  public Class<?> getEditorClass()
  {
    return getEditorClass(GuiDynamicRendererI.DelegateType.DEFAULT);
  }

  /**
   * Editor and renderer are the same class for every delegate type.
   */
  public Class<?> getEditorClass(DelegateType editorClassType)
  {
    return getRendererClass();
  }

  /**
   * Returns the class of the renderer of the control represented by an instance of this class.
   * This should always return a class that is a subtype of <code>javax.swing.JComponent</code>.
   * The reason for this should be obvious. Renderers are used to paint a control on the screen.
   * The renderer has the responsibility to take all these properties and generate a matching
   * <code>MouseEvent</code> or <code>KeyEvent</code>. However, a non-<code>JComponent</code> 
   * renderer still has to be able to have the ability to repaint itself on the screen. 
   * The most natural way to do this is to inherit from <code>JComponent</code> (valued method is
   * <code>repaint()</code>).
   *
   * @returns the class of the renderer of the control represented by this <code>VComponent</code>
   */

  public Class<?> getRendererClass()
  {
    return getRendererClass(GuiDynamicRendererI.DelegateType.DEFAULT);
  }

  public Class<?> getRendererClass(DelegateType rendererClassType)
  {
    return SAPDynproSplitter.class;
  }

  /**
   * parentInfo is cast to GuiParentInfo both when attaching and when detaching, so it must be one
   * in either case.
   */
  public void setParent(BasicContainerI container, BasicParentInfoI parentInfo)
  {
    super.setParent(container, parentInfo);
    // A non-null container means attach and registers for lock events; null means detach and
    // unregisters.
    if (container != null)
    {
      // Register at Gui Lock Listener
      GuiSessionRootI sessionRoot = ((GuiParentInfo)parentInfo).getSessionRoot();
      sessionRoot.addGuiLockListener(this, false);
    }
    else
    {
      // Unregister from Gui Lock Listener
      GuiSessionRootI sessionRoot = ((GuiParentInfo)parentInfo).getSessionRoot();
      sessionRoot.removeGuiLockListener(this);
    }
  }

  //--**-- GUILOCKLISTENER --**-----------------------------------------------------------------------------------

  /**
   * Tells us Gui is locked (busy).
   */
  public void guiLocked()
  {
    mLocked = true;
  }

  
  /**
   * Tells us Gui is unlocked (free).
   */
  public void guiUnlocked()
  {
    // Reapply the model's sash position once the GUI is free again.
    mLocked = false;
    if (mAWTComponent != null)
    {
      updateSash();
    }
  }
  
  //--**-- VCONTAINER --**-------------------------------------------------------------------------------

  /**
   * We add the scrollcontainers left = first scrollcontainer, right = second scrollcontainer
   *
   * @param component  The component to be added.
   * @param position   The logical position the component should have: 0 for left, 1 for right
   */
  public void addAt(GuiComponentAutoI component, int position)
  {
    if (T.race("SPLIT"))
    {
      T.race("SPLIT", "GuiDynproSplitter.addAt() component: " + component + ", position: " + position);
    }

    // Position 0 gets the "left" constraint and 1 gets "right"; only GuiScrollContainer children
    // are kept as first or second child.
    switch (position)
    {
      case 0:
        ((GuiVComponent)component).setConstraints("left");
        if (component instanceof GuiScrollContainer)
        {
          mFirstChild = (GuiScrollContainer)component;
        }
        else
        {
          T.raceError("GuiDynproSplitter.addAt() wrong instance of splitter child: " + component.getClass().getName());
        }
        break;
      case 1:
        ((GuiVComponent)component).setConstraints("right");
        if (component instanceof GuiScrollContainer)
        {
          mSecondChild = (GuiScrollContainer)component;
        }
        else
        {
          T.raceError("GuiDynproSplitter.addAt() wrong instance of splitter child: " + component.getClass().getName());
        }
        break;
      default:
        T.raceError("GuiDynproSplitter.addAt() unknown position: " + position);
        break;
    }
    // Every component is added, including wrong types and unknown positions that were only traced.
    super.add(component);
  }

  //--**-- GUIVCONTAINER --**----------------------------------------------------------------------------

  public GuiRectangle calcLayout(GuiRectangle rect)
  {
    GuiRectangle calcRect = super.calcLayout(rect);
    Insets in1 = mFirstChild == null ? new Insets(0, 0, 0, 0) : ((JComponent)mFirstChild.getOuterMostAWTComponent()).getInsets();
    Insets in2 = mSecondChild == null ? new Insets(0, 0, 0, 0) : ((JComponent)mSecondChild.getOuterMostAWTComponent()).getInsets();

    // Both children's insets count on each axis; e.g. a 1-pixel border around each child adds 4 to
    // width and 4 to height.
    calcRect.width += in1.left + in1.right + in2.left + in2.right;
    calcRect.height += in1.top + in1.bottom + in2.top + in2.bottom;

    // The splitter's own insets come on top of the children's.
    if (mAWTComponent != null && mAWTComponent instanceof Container)
    {
      Insets inCont = ((Container)mAWTComponent).getInsets();
      calcRect.width += inCont.left + inCont.right;
      calcRect.height += inCont.top + inCont.bottom;
    }

    return calcRect;
  }

  //--**-- COMPONENTS --**------------------------------------------------------------------------------

  protected void setupComponentImpl(Component c)
  {
    // After the base setup, orientation, divider size and position are pushed to the split pane.
    super.setupComponentImpl(c);
    updateSash();
  }

  void updateSash()
  {
    SAPDynproSplitter splitter = (SAPDynproSplitter)mAWTComponent;
    int orientation = isVertical() ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT;
    splitter.setOrientation(orientation);
    splitter.setDividerSize(kDividerSize);
    // Without a first child the adjustment keeps its previous value, initially 0.
    if (mFirstChild != null)
    {
      Insets adjInsets = mFirstChild.getAdjustedInsets();
      mDividerAdj =
      isVertical()
      ? adjInsets.top + adjInsets.bottom + ((JComponent)mAWTComponent).getInsets().top
      : adjInsets.right + adjInsets.left + ((JComponent)mAWTComponent).getInsets().left;
    }

    // Orientation and adjustment must already be set here, because the conversion depends on both.
    int pixelPos = getPixelSashPos(getSashPosition());
    splitter.setDividerLocation(pixelPos);

    if (T.race("SPLIT"))
    {
      T.race("SPLIT", "GuiDynproSplitter.setupComponentImpl() backend sash position in DYNPRO metric: " + getSashPosition());
      T.race("SPLIT", "                                       backend sash position in PIXEL metric: " + pixelPos);
      T.race("SPLIT", "                                       orientation: " + orientation);
      T.race("SPLIT", "                                       divider size: " + kDividerSize);
    }
  }

  public void attachListeners(Component component)
  {
    if (component instanceof SAPDynproSplitter)
    {
      ((SAPDynproSplitter)component).addSashListener(this);
    }
  }

  public void detachListeners(Component component)
  {
    if (component instanceof SAPDynproSplitter)
    {
      ((SAPDynproSplitter)component).removeSashListener(this);
    }
  }

  //--**-- SASHLISTENER --**-----------------------------------------------------------------------------

  public int sashMoved(int pixelPos)
  {
    if (T.race("SPLIT"))
    {
      T.race("SPLIT", "GuiDynproSplitter.sashMoved() sash position in PIXEL metric: " + pixelPos);
    }

    // Round-tripping pixels to the dynpro grid and back snaps the divider to the nearest position
    // the backend can represent; the snapped pixel value is what gets returned.
    int dynproPos = getDynproSahsPos(pixelPos);
    int adjPixelPos = getPixelSashPos(dynproPos);

    // If snapping pushed the divider past the largest location the split pane allows, step back
    // one dynpro unit so the returned position stays reachable.
    if (((SAPDynproSplitter)mAWTComponent).getDividerLocation() > 0 && (adjPixelPos > ((SAPDynproSplitter)mAWTComponent).getMaximumDividerLocation()))
    {
      dynproPos--;
      adjPixelPos = getPixelSashPos(dynproPos);
    }

    // Only report while the GUI is unlocked and the grid position actually changed, so drags
    // within one unit send no events.
    if (!mLocked && getSashPosition() != dynproPos)
    {
      if (T.race("SPLIT"))
      {
        T.race("SPLIT", "                              FLUSH. New sash position in DYNPRO metric: " + dynproPos);
      }
      // The model is updated before the event is raised, so later moves to the same grid position
      // are not reported again.
      mSashPosition = dynproPos; // set new position into model
      getParentContainer().guiEventOccurred(new GuiDynproSplitterAction(this, dynproPos));
    }

    if (T.race("SPLIT"))
    {
      T.race("SPLIT", "                               recalculated sash position: " + adjPixelPos);
    }

    return adjPixelPos;
  }

  /**
   * Dynpro units to pixels, then shifted by the inset adjustment; e.g. a converted 100 with
   * mDividerAdj 4 gives 104.
   */
  int getPixelSashPos(int dynproPos)
  {
    return (
        (isVertical()
         ? getSessionMetric().convertHeight(dynproPos, 0, 3)
         : getSessionMetric().convertWidth(dynproPos, 0, 3)
        )
        + mDividerAdj
    );
  }

  /**
   * Inverse of getPixelSashPos: remove the adjustment first, then convert back to dynpro units.
   */
  int getDynproSahsPos(int pixelPos)
  {
    return (
      isVertical()
      ? getSessionMetric().convertHeight(pixelPos - mDividerAdj, 3, 0)
      : getSessionMetric().convertWidth(pixelPos - mDividerAdj, 3, 0)
    );
  }

  //--**-- GUIDYNPROSPLITTERPROXYI --**------------------------------------------------------------------

  public void setFlushing(boolean flushing)
  {
    mFlushing = flushing;
  }

  public boolean isFlushing()
  {
    return mFlushing;
  }

  //--**-- GUIDYNPROSPLITTERI --**-----------------------------------------------------------------------

  public void setVertical(boolean vertical)
  {
    mVertical = vertical;
  }

  public boolean isVertical()
  {
    return mVertical;
  }

  public int getSashPosition()
  {
    return mSashPosition;
  }

  public void setSashPosition(int sashPosition)
  {
    mSashPosition = sashPosition;

    // Setup is rerun so the split pane can pick up the new position.
    setupComponent();
  }

}
