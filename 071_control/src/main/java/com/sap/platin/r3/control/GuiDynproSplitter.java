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

/**
 * Implementation of the dynpro splitter control.
 */
public class GuiDynproSplitter
  extends GuiVContainer
  implements GuiDynproSplitterAutoI, GuiDynamicRendererI, GuiLockListener, GuiDynproSplitterProxyI
{
  /**
   * Passed to setDividerSize as is, with no session metric conversion.
   */
  private static final int kDividerSize = 4; // Size of divider device independent
  /**
   * Only stored and returned here; sashMoved does not consult it.
   */
  private boolean mFlushing;   // Are we now sending data via script
  private boolean mVertical;
  /**
   * Converted to pixels by getPixelSashPos and back to dynpro units by getDynproSahsPos.
   */
  private int mSashPosition;  // in dynpro units
  private GuiScrollContainer mFirstChild;
  private GuiScrollContainer mSecondChild;
  /**
   * A pixel offset that is added when converting to pixels and subtracted when converting back. It
   * stays 0 until updateSash runs with a first child.
   */
  private int mDividerAdj; // Divider adjustment from insets
  /**
   * Starts locked, so sash moves are not sent to the backend before the first guiUnlocked.
   */
  private boolean mLocked = true;

  public GuiDynproSplitter() {
    super();

    if (T.race("COM"))
      T.race("COM", "new GuiDynproSplitter");
  }

  public Class<?> getEditorClass() {
    return getEditorClass(0);
  }

  public Class<?> getEditorClass(int editorClassType) {
    return getRendererClass();
  }

  public Class<?> getRendererClass() {
    return getRendererClass(0);
  }

  public Class<?> getRendererClass(int rendererClassType) {
    return SAPDynproSplitter.class;
  }


  public void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
    super.setParent(container, parentInfo);
    // parentInfo must be a non-null GuiParentInfo on both attach and detach, since both branches
    // ask it for the session root.
    if (container != null) {
      GuiSessionRootI sessionRoot = ((GuiParentInfo)parentInfo).getSessionRoot();
      sessionRoot.addGuiLockListener(this, false);
    }
    else {
      GuiSessionRootI sessionRoot = ((GuiParentInfo)parentInfo).getSessionRoot();
      sessionRoot.removeGuiLockListener(this) ;
    }
  }

  /**
   * Called when we get the message that we are NOT
   * supposed to do any resizing
   */
  public void guiLocked()
    {
      mLocked = true;
    }

  /**
   * Called when we get the message that we are supposed
   * to do resizing agaian
   */
  public void guiUnlocked()
    {
      mLocked = false;
      // After unlocking, the stored position is pushed to the renderer again, if there is one.
      if (mAWTComponent != null)
        updateSash() ;
    }

    /**
     * Adds the passed component to the list as a nested component.
     * The position parameter may be ignored if such functionality is not supported
     *
     * @param  component  nested component
     * @param  position   index at which to insert component, or ignored, specific to control
     */
  public void addAt(GuiComponentAutoI component, int position)
  {
    if (T.race("SPLIT"))
      T.race("SPLIT", "GuiDynproSplitter.addAt() component: " + component + ", position: "+ position);
    // Only positions 0 and 1 are tracked, and only for GuiScrollContainer children. Any other
    // child is still added below.
    switch(position){
      // First position -> 0
      case 0:
        ((GuiVComponent)component).setConstraints("left");
        if (component instanceof GuiScrollContainer)
          // First position is left/upper one
          mFirstChild = (GuiScrollContainer)component;
        else
          T.raceError("GuiDynproSplitter.addAt() wrong instance of splitter child: "+  component.getClass().getName());
        break;
      // Last position -> 1
      case 1:
        ((GuiVComponent)component).setConstraints("right");
        if (component instanceof GuiScrollContainer)
          // Second positon is right/lower one
          mSecondChild = (GuiScrollContainer)component;
        else
          T.raceError("GuiDynproSplitter.addAt() wrong instance of splitter child: "+  component.getClass().getName());
        break;
    default:
      T.raceError("GuiDynproSplitter.addAt() unknown position: " + position);
    }
    // Runs for every position and type, including those rejected above.
    super.add(component);
  }

    /**
     * Calculates the layout, to be used when a layout pass is necessary.
     *
     * @param rect  the bounds to which components may be sized
     * @return the recalculated bounds including the children's and the container's insets
     */
  public GuiRectangle calcLayout( GuiRectangle rect )
  {
    GuiRectangle calcRect = super.calcLayout( rect );
    // A missing child counts as zero insets.
    Insets in1 = (mFirstChild == null) ? new Insets(0,0,0,0) : ((JComponent)mFirstChild.getOuterMostAWTComponent()).getInsets();
    Insets in2 = (mSecondChild == null) ? new Insets(0,0,0,0) :((JComponent)mSecondChild.getOuterMostAWTComponent()).getInsets();
    // Both children's insets count in both directions, whatever the orientation. With 2 pixels on
    // every side of each child, width and height each grow by 8.
    calcRect.width += in1.left + in1.right + in2.left + in2.right;
    calcRect.height += in1.top + in1.bottom + in2.top + in2.bottom;
    if (mAWTComponent != null && mAWTComponent instanceof Container)
    {
       Insets inCont = ((Container)mAWTComponent).getInsets();
       //Do this so that the sash position refers to the area inside the border
       calcRect.width += inCont.left + inCont.right;
       calcRect.height += inCont.top + inCont.bottom;
    }
    return calcRect;
  }

    /**
     * Renderer-specific setup, called when renderer comes into view. Should synch renderer to
     * models data.
     *
     * @param c renderer component
     */
  protected void setupComponentImpl(Component c) {
    super.setupComponentImpl(c);
    // Re-applied on every renderer setup, so orientation and divider follow the model.
    updateSash() ;
  }

  void updateSash() {
    // renderer specific setup
    SAPDynproSplitter splitter = (SAPDynproSplitter) mAWTComponent;
    // setVertical takes effect only here, on the next setup or unlock.
    int orientation = (isVertical()) ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT;
    splitter.setOrientation(orientation);
    splitter.setDividerSize(kDividerSize);
    if (mFirstChild != null) {
      // A vertical split uses the first child's top and bottom insets plus the splitter's top
      // inset. A horizontal split uses left and right plus the splitter's left inset. For example,
      // 2, 2 and 1 give 5 pixels. Without a first child, the previous value is kept.
      Insets adjInsets = mFirstChild.getAdjustedInsets();
      mDividerAdj = isVertical() ? adjInsets.top + adjInsets.bottom + ((JComponent)mAWTComponent).getInsets().top
						: adjInsets.right + adjInsets.left + ((JComponent)mAWTComponent).getInsets().left;
    }

    // Calc pixel position of sash
    int pixelPos = getPixelSashPos(getSashPosition());
    splitter.setDividerLocation(pixelPos);

    if ( T.race("SPLIT") ) {
      T.race("SPLIT", "GuiDynproSplitter.setupComponentImpl() backend sash position in DYNPRO metric: " + getSashPosition());
      T.race("SPLIT", "                                       backend sash position in PIXEL metric: " + pixelPos);
      T.race("SPLIT", "                                       orientation: " + orientation);
      T.race("SPLIT", "                                       divider size: " + kDividerSize);
    }
  }

    /**
     * Attaches listeners to the renderer/editor component
     */
    public void attachListeners(Component component) {
      // Add sash listener
      if (component instanceof SAPDynproSplitter)
        ((SAPDynproSplitter)component).addSashListener(this);
    }

  /**
   * Removes listeners from the renderer/editor component
   */
  public void detachListeners(Component component) {
    // Remove sash listener
    if (component instanceof SAPDynproSplitter)
      ((SAPDynproSplitter)component).removeSashListener(this);
  }

  public int sashMoved(int pixelPos) {
    if ( T.race("SPLIT") )
      T.race("SPLIT", "GuiDynproSplitter.sashMoved() sash position in PIXEL metric: " + pixelPos);

    // The round trip from pixels to dynpro units and back snaps the divider to a whole unit. The
    // returned value is where the divider ends up.
    int dynproPos = getDynproSahsPos(pixelPos);
    int adjPixelPos = getPixelSashPos(dynproPos);

    // Keep the divider within its maximum location
    if (((SAPDynproSplitter) mAWTComponent).getDividerLocation() > 0 &&
      adjPixelPos > ((SAPDynproSplitter) mAWTComponent).getMaximumDividerLocation() ) {
      // Steps back one dynpro unit, only once, when the snapped position passes the maximum and
      // the divider already has a positive location.
      dynproPos--;
      adjPixelPos = getPixelSashPos(dynproPos);
    }

    // When locked, or when the unit is unchanged, neither model nor backend changes, but the
    // snapped pixel position is still returned.
    if (! mLocked && getSashPosition() != dynproPos) { // FLUSH only if new pos != current and not locked
      if ( T.race("SPLIT") )
        T.race("SPLIT", "                              FLUSH. New sash position in DYNPRO metric: " + dynproPos);
      // Stored before the event is sent, so handlers already read the new position.
      mSashPosition = dynproPos;
      getParentContainer().guiEventOccurred(new GuiDynproSplitterAction(this, dynproPos));
    }
    if ( T.race("SPLIT") )
      T.race("SPLIT", "                               recalculated sash position: " + adjPixelPos);
    return adjPixelPos;
  }

  /**
   * Example: with an adjustment of 5 and a conversion result of 100, the divider goes to 105.
   * getDynproSahsPos subtracts the 5 before converting back with the two unit arguments swapped.
   */
  int getPixelSashPos(int dynproPos) {
    // Convert to pixels, and add divider adjustment
    return (isVertical() ? getSessionMetric().convertHeight(dynproPos,0,3)
              : getSessionMetric().convertWidth(dynproPos,0,3)) + mDividerAdj;
  }

  int getDynproSahsPos(int pixelPos) {
    return (isVertical() ? getSessionMetric().convertHeight(pixelPos - mDividerAdj,3, 0)
              : getSessionMetric().convertWidth(pixelPos - mDividerAdj,3, 0));
  }

    /**
     * Set write context flag used during flushing (see AutoI.setFlushing)
     *
     * @param flushing set to true if flushing in progress
     */
    public void setFlushing(boolean flushing) {
      mFlushing = flushing;
    }

    public boolean isFlushing() {
        return mFlushing;
    }

    /**
     * Sets wheter we should split the splitter vertically or horizontally
     *
     * @param vertical True for vertical split
     */
    public void setVertical(boolean vertical) {
      mVertical = vertical;
    }

    /**
     * Retrieves wheter we should split the splitter vertically or horizontally
     *
     * @return True for vertical split
     */
    public boolean isVertical() {
      return mVertical;
    }

    /**
     * Sets the Position of the sash in dynpro units
     *
     * @param sashPosition The sash position
     */
    public void setSashPosition(int sashPosition) {
      // Unlike sashMoved, this sends no event to the backend.
      mSashPosition = sashPosition;
      setupComponent();
    }

    public int getSashPosition() {
      return mSashPosition;
    }
}
