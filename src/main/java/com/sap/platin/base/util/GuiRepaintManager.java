package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

/**
 * The GuiRepaintManager collects repaint requests of locked root panes and
 * can ignore invalidations of root panes whose validation is locked.
 */
public class GuiRepaintManager extends RepaintManager
{
  // to allow identification in executables
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiRepaintManager.java#1 $";

  // members
  /** dirty regions per locked root pane */
  private Hashtable mDirtyHashtables;

  /** roots which should be ignored in addInvalidComponent */
  private Vector mIgnoreInvalidations;

  /** components which should be ignored by the repaint manager (no dirty regions) */
  private Vector mIgnoreComponents;

  /** components which are always handled, even if their root is locked */
  private Vector mExpectComponents;

  /*
   * Wrapper around the offscreen buffer image. It remembers the thread that created the buffer,
   * so a buffer is only reused by the thread it belongs to.
   */
  private class ThreadSpecificOffscreenBuffer
  {
    // members 
    public Thread mThread;                // thread belonging to the buffer
    public Image mImage;                  // the offscreen buffer itself
    public int mWidth;
    public int mHeight;
    
    // constructor
    public ThreadSpecificOffscreenBuffer(Image image, int width, int height)
    {
      // The creating thread is stored so that only that thread gets this image back; a call from
      // any other thread replaces the buffer.
      mThread = Thread.currentThread();
      mImage = image;
      mWidth = width;
      mHeight = height;
    }
  }

  // current offscreen buffer
  private ThreadSpecificOffscreenBuffer mOffscreenBuffer;

  /** private type used as lock object */
  private class GuiRepaintManagerMutex {}
  
  /** lock object used to serialize paintDirtyRegions */
  private GuiRepaintManagerMutex mRepaintManagerMutex = new GuiRepaintManagerMutex();

  // constructor
  public GuiRepaintManager() {
    super();
    mDirtyHashtables = new Hashtable();
    mIgnoreInvalidations = new Vector();
    mIgnoreComponents = new Vector();
    mExpectComponents = new Vector();
    // Both optimizations start on. With mOptimizedUpdate off, addDirtyRegion and lockRepaint
    // behave like RepaintManager.
    mOptimizedUpdate = true;
    mOptimizedValidate = true;
  }

  /**
   * Keeps the offscreen buffer over repaint calls and only replaces it if the calling thread
   * differs or the requested size exceeds the current buffer.
   */
  public Image getOffscreenBuffer(Component c, int proposedWidth, int proposedHeight)
  {
    // clamp the size between 1 and the maximum double buffer size
    Dimension max = getDoubleBufferMaximumSize();
    // Clamp to 1..maximum. For example, a proposed width of 0 becomes 1, and 5000 becomes 1920
    // when the maximum width is 1920.
    proposedWidth = proposedWidth < 1 ? 1 : proposedWidth > max.width ? max.width : proposedWidth;
    proposedHeight = proposedHeight < 1 ? 1 : proposedHeight > max.height ? max.height : proposedHeight;

    // Read the field once so that the checks and the returned image below refer to the same
    // buffer, even if another thread replaces mOffscreenBuffer meanwhile.
    ThreadSpecificOffscreenBuffer offscreenBuffer = mOffscreenBuffer;

    // check if an offscreen buffer for the calling thread exists
    if((offscreenBuffer != null) &&
       offscreenBuffer.mThread.equals(Thread.currentThread())&&
       (offscreenBuffer.mWidth >= proposedWidth)&&
       (offscreenBuffer.mHeight >= proposedHeight))
    {
      // we found a suitable offscreen buffer
      return offscreenBuffer.mImage;
    }

    // The buffer never shrinks, even when the old one belonged to another thread. An old 800x200
    // buffer and a request for 300x600 give a new 800x600 buffer.
    if (offscreenBuffer != null)
    {
      // the new buffer covers both the old and the requested size
      proposedWidth = offscreenBuffer.mWidth>proposedWidth ? offscreenBuffer.mWidth : proposedWidth;
      proposedHeight = offscreenBuffer.mHeight>proposedHeight ? offscreenBuffer.mHeight : proposedHeight;
    }
    
    // now create the new tailored buffer 
    offscreenBuffer = new ThreadSpecificOffscreenBuffer(
                          c.createImage(proposedWidth, proposedHeight),
                          proposedWidth,
                          proposedHeight);
    
    if (T.race("REPBUFF"))
    {
      T.race("REPBUFF", "GuiRepaintManager.getOffscreenBuffer: " +
                      "created new buffer (" +
                      proposedWidth + "x" + proposedHeight + ") for thread " +
                      Thread.currentThread().getName());
    }

    // finally update the offscreen buffer 
    mOffscreenBuffer = offscreenBuffer;

    // return the buffer object extracted by the wrapper
    return offscreenBuffer.mImage;
  }

  /**
   * If set, the corresponding component will not mark its dirty
   * regions. If unset the component will do its work.
   */
  public void ignoreComponent(Component component, boolean ignoreDirtyRegions)
  {
    if (ignoreDirtyRegions)
    {
      // Stored once, so a single call with false removes the component.
      if (!mIgnoreComponents.contains(component))
      {
        mIgnoreComponents.addElement(component);
      }
    }
    else
    {
      if (mIgnoreComponents.contains(component))
      {
        mIgnoreComponents.removeElement(component);
      }
    }
  }

  /**
   * If added, the repaint manager always handles requests for this component,
   * even if its root pane is locked.
   */
  public void addExceptComponent(Component component)
  {
    // Each component is stored once, so a single removeExceptComponent removes it.
    if (!mExpectComponents.contains(component))
    {
      mExpectComponents.addElement(component);
    }
  }

  /* removes the component from exceptional handling */
  public void removeExceptComponent(Component component)
  {
    if (mExpectComponents.contains(component))
    {
      mExpectComponents.removeElement(component);
    }
  }

  /* accesses the ignore component list */
  protected boolean isComponentIgnored(Component component)
  {
    boolean componentIgnored = false;

    if (mIgnoreComponents.size() > 0)
    {
      componentIgnored = mIgnoreComponents.contains(component);
    }

    return componentIgnored;
  }

  /**
   * Returns true if the component was added with addExceptComponent.
   */
  protected boolean handleComponent(Component component)
  {
    boolean handleComponent = false;

    if (mExpectComponents.size() > 0)
    {
      handleComponent = mExpectComponents.contains(component);
    }

    return handleComponent;
  }

  /**
   * this flag controls the consolidation and locking mechanism of dirty regions;
   * if turned off, the repaint manager handles dirty regions as the base class (RepaintManager)
   */
  private boolean mOptimizedUpdate;

  /**
   * Switching this off while a root pane is locked keeps that pane locked. lockRepaint then does
   * nothing, and isRootPaneLocked still reports true until the flag is on again.
   */
  public void setOptimizedUpdate(boolean optimizedUpdate)
  {
    mOptimizedUpdate = optimizedUpdate;
  }

  /** separate flag for the validation optimization */
  private boolean mOptimizedValidate;

  public void setOptimizedValidate(boolean optimizedValidate)
  {
    mOptimizedValidate = optimizedValidate;
  }

  /**
   * Overwrites standard method.
   * Invalidations of components whose root pane is locked by lockValidate are ignored,
   * as are invalidations of components without root pane while any root pane is locked.
   * If there is no ignore entry, the invalidation will be done as usual.
   */
   public void addInvalidComponent(JComponent invalidComponent)
   {
     boolean invalidateComponent = true;

     // Components added with addExceptComponent are always invalidated, even inside a
     // validation-locked root pane.
     if (!handleComponent(invalidComponent))
     {
       synchronized(mIgnoreInvalidations)
       {
         // With no root pane validation-locked, every invalidation goes to the base class. Once
         // one is locked, components without a root pane are dropped too.
         if (mIgnoreInvalidations.size() > 0)
         {
           JRootPane componentRoot = invalidComponent.getRootPane();
           if (componentRoot != null)
           {
             if (mIgnoreInvalidations.contains(componentRoot))
             {
               invalidateComponent = false;
             }
           }
           else
           {
             if (T.race("REP")) T.race("REP","   invalid component has no root; ignored");
             invalidateComponent = false;
           }
         }
         // else (not locked) => addInvalid as usual
       }// synchronized
     } // handleComponent

     if (invalidateComponent)
     {
       super.addInvalidComponent(invalidComponent);
     }
     else
     {
       if (T.race("REP")) T.race("REP", "   ignoring addInvalidComponent messages.");
     }
   }

  /**
   * Wrapper for adding a component to the given dirtyHashtable.
   * Access to the hashtable is synchronized to avoid concurrent alterations by other threads.
   *
   * @param dirtyHashtable The Hashtable to be filled.
   * @param component The component to be added.
   * @param dirtyRegion The dirty region of the component.
   */
  protected void addDirtyComponent(Hashtable dirtyHashtable, JComponent component, Rectangle dirtyRegion)
  {
    Rectangle foundDirtyRegion = null;    // to be used if found
    
    if (!isComponentIgnored(component))
    {
      // updateDirtyRegions enumerates this table under the same lock, so no region is added
      // halfway through that enumeration.
      synchronized(dirtyHashtable)
      {
        if (!dirtyHashtable.isEmpty())
        {
          foundDirtyRegion = (Rectangle)dirtyHashtable.get(component);
        }

        // Repeated regions of one component are merged into their bounding rectangle; (0,0,10,10)
        // and (20,5,10,10) give (0,0,30,15).
        if (foundDirtyRegion != null)
        {
          // union the foundDirtyRegion with the given rectangle
          foundDirtyRegion = foundDirtyRegion.union(dirtyRegion);
          dirtyHashtable.put(component, foundDirtyRegion);
        }
        else
        {
          // there is yet no dirty region for this component
          dirtyHashtable.put(component, dirtyRegion);
        }
      } // synchronized (dirtyHashtable)
    }
    else
    {
      // special REP trace in order to detect whether ignore component really works
      if (T.race("REP")) T.race("REP", "   ignoring addDirtyComponent messages.");
    }
  }
  
  /**
   * Check if a rootpane is locked by lockRepaint
   *
   * @param rootPane JRootPane which is checked for beeing locked
   */
  public boolean isRootPaneLocked(JRootPane rootPane)
  {
    boolean retVal = false;

    synchronized(mDirtyHashtables)
    {
    retVal = mDirtyHashtables.containsKey(rootPane);
    }
    return retVal;
  }

  /**
   * overwrites standard method.
   * Dirty regions of components within a root pane locked by lockRepaint are collected
   * and painted when the root pane is unlocked. Zero width/height regions are ignored
   * while the optimized update is on.
   *
   * @param c JComponent to be validated
   * @param x  x coordinate of dirty region
   * @param y  y coordinate of dirty region
   * @param w width of dirty region
   * @param h height of dirty region
   */
  public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
  {
    boolean trace = T.race("REP");
    if (trace) T.race("REP","GuiRepaintManager.addDirtyRegion");

    if (!isComponentIgnored(c))
    {
      // With the optimization on, regions with zero or negative width or height are dropped and
      // never reach the base class.
      if (mOptimizedUpdate)
      {
        // skip zero invalidation
        if ((w > 0) && (h > 0))
        {
          // Hashtable methods lock this same object, so no root pane can be locked or removed
          // between the lookup and the collection below.
          synchronized(mDirtyHashtables)
          {
            // within a lockContext => consolidation
            if (mDirtyHashtables.size() != 0)
            {
              // get the RootPane of the component
              JRootPane componentRoot = c.getRootPane();
              // Inside any lock context, a component without a root pane is neither collected nor
              // painted.
              if (componentRoot == null)
              {
                if (trace) T.race("REP", "   component has no root; ignored");
                return;
              }
              //are we locking on this root?
              Hashtable dirtyHashtable = (Hashtable)mDirtyHashtables.get(componentRoot);
       
              // Only components of a locked root pane are collected. Excepted components and
              // components of unlocked root panes fall through to the base class.
              if ((dirtyHashtable != null) && !handleComponent(c))
              {
                if (trace) T.race("REP", "   component in locked frame");
                Rectangle dirtyRegion = new Rectangle(x, y, w, h);
       
                // adds the component to the Hashtable
                addDirtyComponent(dirtyHashtable, c, dirtyRegion);
                return;
              }
            } // within a lockContext
          } // synch
          // all other cases are forwarded to the standard invalidation below
        } // zero invalidation
        else
        {
          // zero vert/horz invalidations:
          if (trace) T.race("REP", "   zero with/height invalidation; ignored");
          return;
        }
      } // optimized update

      if (trace) T.race("REP", "   standard invalidation");
      // do standard invalidation
      super.addDirtyRegion(c, x, y, w, h);
    }
    else
    {
      // special REP trace in order to detect whether ignore component really works
      if (trace) T.race("REP", "   ignoring addDirtyRegion messages.");
    }
  }   // addDirtyRegion

 /**
  * Locks or unlocks repainting of a root pane. While locked, dirty regions of its
  * components are collected; on unlocking, invalid components are validated and
  * the whole root pane is marked dirty.
  * Without optimized update this method does nothing.
  *
  * @param rootPane JRootPane which bundles the dirtyRegions
  * @param lockIt   true or false depending on the locking mode required
  */
  public void lockRepaint(JRootPane rootPane, boolean lockIt)
  {
    if (T.race("REP")) T.race("REP","GuiRepaintManager.lockRepaintManager: " + lockIt);

    // A null root pane is ignored in both modes.
    if ((rootPane != null) && mOptimizedUpdate)
    {
      // Locking twice keeps the regions already collected. A single unlock ends the lock, however
      // often the pane was locked.
      if (lockIt)
      {
        // keep an existing hashtable of this root pane
        if (!mDirtyHashtables.containsKey(rootPane))
        {
          // create a hashtable to manage the dirty regions:
          Hashtable hashtable = new Hashtable();
          mDirtyHashtables.put(rootPane, hashtable);
        }
      }
      else
      {
        // unlocking mode
        Hashtable hashtable = (Hashtable)mDirtyHashtables.get(rootPane);

        if (hashtable != null)
        {
          // validate all components which are not yet validated
          validateInvalidComponents(); // super call

          // the root pane stays locked during validation, it is removed afterwards
          hashtable = (Hashtable)mDirtyHashtables.get(rootPane);
          // Regions raised during the validation above were collected into this table, and the
          // full-area repaint below covers them.
          mDirtyHashtables.remove(rootPane);

          if (T.race("REP1"))
          {
            T.race("REP1", "=======================================================================");
            T.race("REP1", "Frame to update: " + rootPane.hashCode()
                   + " bounds: " + rootPane.getBounds());
          }
          // The collected regions are not painted one by one; the whole root pane area is marked
          // dirty instead.
          updateDirtyRegions(hashtable);

          if (T.race("REP1"))
          {
            T.race("REP1", "=======================================================================");
          }
        } // hashtable
      } // unlock
    }
    // if not optimized: no locking, base class updates directly
  }   // lockRepaint

/**
 * Locks or unlocks validation of a root pane: while locked, addInvalidComponent
 * ignores components of this root pane.
 *
 * @param rootPane  JRootPane whose invalidations are ignored
 * @param lockIt    true or false depending on the locking mode required
 */
public void lockValidate(JRootPane rootPane, boolean lockIt)
{
  if (T.race("REP")) T.race("REP","GuiRepaintManager.lockValidate: " + lockIt);

  synchronized(mIgnoreInvalidations)
  {
    if (lockIt)
    {
      // add the root pane only once
      if (!mIgnoreInvalidations.contains(rootPane))
      {
        mIgnoreInvalidations.addElement(rootPane);
      }
    }
    else  // unlock
    {
      // One unlock clears repeated locks, because the pane is stored only once. Unlocking a pane
      // that is not locked does nothing.
      mIgnoreInvalidations.removeElement(rootPane);
    }
  } // synchronized
}   // lockValidate

/**
 * Ends a repaint lock and discards its collected regions without validating or painting, unlike
 * lockRepaint(rootPane, false). Unknown root panes are ignored.
 */
public void remove(JRootPane rootPane)
{
  Hashtable hashtable = (Hashtable)mDirtyHashtables.get(rootPane);

  if (hashtable != null)
  {
    hashtable.clear();    // clear all collected dirty regions
    mDirtyHashtables.remove(rootPane);
  }
}

//****************************************************************************
//******************** Painting methods must be synchronized *****************
//****************************************************************************

/**
 * Overwrites standard method.
 * Painting of the dirty regions is serialized by a private lock object.
 */
public void paintDirtyRegions()
{
  synchronized(mRepaintManagerMutex)
  {
    super.paintDirtyRegions();
  }
}

  //**********************************************************************
  //******************* help methods for this class **********************
  //**********************************************************************

  /**
   * Performs the update of all gathered dirty regions.
   * Instead of the single regions, the complete area of the root pane of
   * the first component that has one is marked dirty.
   */
  private void updateDirtyRegions(Hashtable hashtable)
  {
    Enumeration e;
    JComponent component;
    JRootPane rootPane = null;

    // full size of the root pane
    Rectangle invalidRect = null;

    synchronized(hashtable)
    {
      // Only the first key whose component has a root pane matters. With an empty table, or no
      // component in a root pane, nothing is repainted.
      e = hashtable.keys();
      while (e.hasMoreElements())
      {
        component = (JComponent)e.nextElement();
          rootPane = SwingUtilities.getRootPane(component);
          // getBounds is relative to the parent. Bounds of (8,30,640,480) become (0,0,640,480).
          if (rootPane !=null)
          {
            // draw the complete rootPane area
            invalidRect = rootPane.getBounds();
            // but in the root pane's own coordinates
            invalidRect.x = 0;
            invalidRect.y = 0;
            break;
          }
      } // enumeration
    } // synchronized

    if (T.race("REP1")) T.race("REP1","GuiRepaintManager.updateDirtyRegions use rootPane bounds: " + invalidRect);

    if ((rootPane != null) && (invalidRect != null))
    {
      // Calls the base class directly, so this full-area region bypasses the ignore list, the lock
      // collection and the zero-size check.
      super.addDirtyRegion(rootPane, invalidRect.x, invalidRect.y, invalidRect.width, invalidRect.height);
    }
  }   // updateDirtyRegions
}
