package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.control.GuiDynproSplitter;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * Split pane that routes divider moves through one sash listener and tags each side with a
 * "context" client property describing its border.
 */
public class SAPDynproSplitter extends JSplitPane
{
  private static final long serialVersionUID=1L;
  private static final String uiClassID = "SAPDynproSplitterUI";
  /**
   * Only one listener is held, so a second addSashListener replaces the first.
   */
  private GuiDynproSplitter mSashListener;

  public String getUIClassID ()
  {
    return uiClassID;
  }

  /**
   * Construction
   */
  public SAPDynproSplitter () 
  {
    // Both sides start as empty SAPPanels set through the overriding setters, so they carry the
    // border tag from the start.
    setLeftComponent(new SAPPanel());
    setRightComponent(new SAPPanel());
  }

  public void addSashListener(GuiDynproSplitter splitter)
  {
    mSashListener = splitter;
  }

  public void removeSashListener(GuiDynproSplitter splitter)
  {
    // Removal only matches the same instance; any other argument leaves the current listener in
    // place and traces an error.
    if (mSashListener == splitter) {
      mSashListener = null;
    } else {
      T.raceError("SAPSynproSplitter.removeSashListener() unknown splitter. Remove failed.");
    }
  }

  /**
   * Set the location of the divider. If user action then this method will be called together
   * with sashMoved. The new sash-location will be a result of the sashMoved.
   */
  public void setDividerLocation (int location)
  {
    int newSashLocation = location;
    if (mSashListener != null) {
      // The listener's return value is what gets applied, so it can adjust the location the user
      // dragged to.
      newSashLocation =  mSashListener.sashMoved(location);
    }
    super.setDividerLocation(newSashLocation);
  }

  /**
   * Set the left component.
   * Description of left border is set.
   * @param comp the component to set as left.
   */
  public void setLeftComponent(Component comp)
  {
    // Components that are not JComponents get no tag; null still reaches super and clears that
    // side.
    if (comp != null && comp instanceof JComponent) {
      ((JComponent)comp).putClientProperty("context", "DynproSplitter.leftBorder");
    }
    super.setLeftComponent(comp);
  }

  /**
   * Set the right component.
   * Description of right border is set.
   * @param comp the component to set as right.
   */
  public void setRightComponent(Component comp)
  {
    if (comp != null && comp instanceof JComponent) {
      ((JComponent)comp).putClientProperty("context", "DynproSplitter.rightBorder");
    }
    super.setRightComponent(comp);
  }

  /**
   * Add a component.
   * If component is JComponent then set borders description (DynproSplitter.leftBorder and DynproSplitter.rightBorder)
   * and set minimumsize to 3,0
   */
  public void add(Component comp, Object constraints)
  {
    this.add(comp, constraints, -1);
  }
      
  /**
   * Add a component.
   * If component is JComponent then set borders description (DynproSplitter.leftBorder, DynproSplitter.rightBorder)
   * and set minimumsize to 3,0
   * @param comp - the component to add
   * @param constraints - left/center/right of component
   * @param index - not used; placement follows the constraints
   */
  public void add(Component comp, Object constraints, int index)
  {
    if (comp != null && comp instanceof JComponent) {
      // A 3x0 minimum size lets the divider shrink this side to 3 pixels wide.
      Dimension minimumSize = new Dimension(3,0);
      comp.setMinimumSize(minimumSize);

      // Constraints must be non-null here; TOP, BOTTOM or divider constraints get the minimum size
      // but no border tag.
      if (constraints.equals(JSplitPane.LEFT))
        ((JComponent)comp).putClientProperty("context", "DynproSplitter.leftBorder");
      else if (constraints.equals(JSplitPane.RIGHT))
        ((JComponent)comp).putClientProperty("context", "DynproSplitter.rightBorder");
    }
    // The index is dropped; JSplitPane places the component from the constraints alone.
    super.add(comp, constraints);
  }
      
}
