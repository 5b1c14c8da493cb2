/*
 * Wraps a content panel in a scroll pane and keeps each scroll axis in one of two modes: host
 * scrolling, where value, extent and maximum come in through setHScrollValues/setVScrollValues and
 * user scrolling is sent to the parent container as a GuiScrollAction from actionPerformed, or
 * local scrolling, where the pane scrolls by itself and getValueChanges reports the position as a
 * GuiScrollChange scaled to the component's height or width. The setters only store state and call
 * setupComponent(); setupComponentImpl later pushes that state into the pane.
 * createDefaultRenderer must run first, since it creates the pane that setupComponentImpl,
 * getValueChanges, actionPerformed and cleanUp all use. actionPerformed fires only when the scroll
 * value differs from the one stored by saveComponentState.
 */
package com.sap.platin.r3.control;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiScrollContainerAutoI;
import com.sap.platin.r3.api.GuiScrollContainerProxyI;
import com.sap.platin.r3.api.event.GuiScrollAction;
import com.sap.platin.r3.api.event.GuiScrollChange;
import com.sap.platin.r3.control.sapawt.SAPHierarchyPanel;
import com.sap.platin.r3.control.sapawt.SAPScrollPane;
import com.sap.platin.r3.util.GuiScrollBar;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * Base class for GuiControls that own a ContainerI.
 *
 */
public class GuiScrollContainer
  extends GuiGenericContainer
  implements GuiScrollContainerAutoI, ActionListener, GuiScrollContainerProxyI {
 
  static public final String __PerforceID = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiScrollContainer.java#3 $";
 
  protected SAPScrollPane mScrollPane = null;
  
  /**
   * Current scroll values per axis; in local mode getValueChanges sets them to the pane's raw
   * scroll value, not to the reported pixel position.
   */
  protected int mVerticalScrollValue = 0;
  protected int mHorizontalScrollValue = 0;
  /**
   * Values copied by saveComponentState; actionPerformed sends an action only when the pane's
   * value differs from these.
   */
  protected int mOrigVerticalScrollValue = 0;
  protected int mOrigHorizontalScrollValue = 0;
  protected boolean mVerticalHostScrolling = false;
  protected boolean mHorizontalHostScrolling = false;

  /**
   * Outer bounds given in GUI metric by setOuterGuiBounds; mOuterFakeBounds is the pixel layout
   * derived from them, widened for the scroll bar and insets.
   */
  protected GuiRectangle mOuterBounds = null;
  protected GuiRectangle mOuterFakeBounds = null;

  /**
   * Extent and maximum received from the host; the horizontal pair also decides whether horizontal
   * host mode takes effect at all.
   */
  protected int mHorizontalScrollExtent = 0;
  protected int mHorizontalScrollMax = 0;
  protected int mVerticalScrollExtent = 0;
  protected int mVerticalScrollMax = 0;
  
  /**
   * Pending local positions; -1 means none set. setupComponentImpl converts a non-negative one
   * into a scroll bar value, and getValueChanges resets both to -1.
   */
  private int mVerticalScrollPosition = -1;
  private int mHorizontalScrollPosition = -1;
  
  public GuiScrollContainer() {
		if (T.race("COM"))
      T.race("COM", "new GuiScrollContainer");
  }

  /**
   * Builds the scroll pane around a transparent content panel and returns mAWTComponent, which
   * createContent set to the content panel, not the pane; the pane is exposed through
   * getOuterMostAWTComponent.
   */
  public Component createDefaultRenderer() {
    JComponent panel = createContent();
    panel.setOpaque(false);
    
    mScrollPane = new SAPScrollPane(panel);
    mScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    mScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // Registers this object on the scroll bars, so scrolling reaches actionPerformed.
    mScrollPane.addActionListenerToScrollBars(this);
    mScrollPane.setScrollBarsAsNeeded(true);
    return mAWTComponent;
  }

  public Component createDefaultEditor() {
    return createDefaultRenderer();
  }
  
  /**
   * Set up the outer Component
   * Set system, bounds, values of gui lock listener, and add gui lock listener to top level session
   */
  protected void setupComponentImpl(Component aTopComponent) {
    // Nothing is set up without a top component, and the lock listeners below are not added
    // either.
    if (aTopComponent == null) return;
    super.setupComponentImpl(aTopComponent);
    // Pane configuration needs both the pane from createDefaultRenderer and session info;
    // otherwise only the lock listeners are added.
    if (mScrollPane != null && mSessionInfo != null) {
      mScrollPane.setSystem(mSessionInfo.getSystemName());
      mScrollPane.setTheme(mSessionInfo.getTheme());
      setOuterComponentsBounds(mScrollPane, mOuterBounds);
      
      // Passes cell height, then cell width, for the metric of mBounds.
      mScrollPane.syncScrollBarValues(GuiMetric.getCellHeight( mBounds.getMetric() ),
          GuiMetric.getCellWidth( mBounds.getMetric() ));
      
      mScrollPane.setHHostScrolling(isLocalHHostScrolling());
      mScrollPane.setVHostScrolling(mVerticalHostScrolling);

      if (isLocalHHostScrolling()) {
        // Pushes host values only when value, extent or maximum differ from what the horizontal
        // bar already shows.
        if (mScrollPane.getHorizontalSAPScrollBar().getValue() != mHorizontalScrollValue ||
            mScrollPane.getHorizontalSAPScrollBar().getModel().getExtent() != mHorizontalScrollExtent||
            mScrollPane.getHorizontalSAPScrollBar().getMaximum() != mHorizontalScrollMax) {
          mScrollPane.setHScrollValues(mHorizontalScrollValue, mHorizontalScrollExtent, mHorizontalScrollMax);
        }
      } else {
        // A pending position is scaled from component width to bar maximum in integer arithmetic
        // before the 0.5 is added; for position 50, maximum 200 and width 100 this gives
        // 50*200/100 = 100, then 100.5, cast to 100. Zero width yields value 0.
        if (mHorizontalScrollPosition >= 0) {
          if (getWidth() != 0) {
            mHorizontalScrollValue = (int)(
              mHorizontalScrollPosition 
                * mScrollPane.getHorizontalScrollBar().getMaximum()
                / getWidth() + 0.5);
          } else {
            mHorizontalScrollValue = 0;
          }
        }
        mScrollPane.setHScrollPosition(mHorizontalScrollValue);
      }
      
      if (mVerticalHostScrolling) {
        if (mScrollPane.getVerticalSAPScrollBar().getValue() != mVerticalScrollValue ||
            mScrollPane.getVerticalSAPScrollBar().getModel().getExtent() != mVerticalScrollExtent||
            mScrollPane.getVerticalSAPScrollBar().getMaximum() != mVerticalScrollMax) {
          mScrollPane.setVScrollValues(mVerticalScrollValue, mVerticalScrollExtent, mVerticalScrollMax);
        }
      } else {
        // Same conversion as the horizontal branch, using height; without a pending position the
        // last stored vertical value is reapplied.
        if (mVerticalScrollPosition >= 0) {
          if (getHeight() != 0) {
            mVerticalScrollValue = (int)(
              mVerticalScrollPosition 
                * mScrollPane.getVerticalScrollBar().getMaximum()
                / getHeight() + 0.5);
          } else {
            mVerticalScrollValue = 0;
          }
        } 
        mScrollPane.setVScrollPosition(mVerticalScrollValue);
        
        if(T.race("GSC"))
          T.race("GSC", "GuiScrollContainer.setupComponentImpl( pos:" + mVerticalScrollValue + "\n" +
            "value" + mScrollPane.getHorizontalSAPScrollBar().getValue() + "\n" +
            "extent" + mScrollPane.getHorizontalSAPScrollBar().getModel().getExtent() + "\n" +
            "max" + mScrollPane.getHorizontalSAPScrollBar().getMaximum());
          
      }
       
    }
    // adding Gui Lock listener
    getParentInfo().getSessionRoot().addGuiLockListeners(mScrollPane.getLockListeners(), false);
  }
  
  /**
   * The content panel is the view of the scroll pane, which places it: only its size is set.
   */
  public Rectangle resetGuiBounds(Component c) {
    return setComponentsSize(c, mBounds);
  }

  protected void setOuterComponentsBounds(Component aComponent, GuiRectangle aOuterBounds) {
    if (aOuterBounds != null) {
      mOuterFakeBounds = calcLayout(aOuterBounds);
      // Widens by the scroll bar width minus 2 DYNPRO units converted to pixels, never by a
      // negative amount, then adds the pane's insets on both axes.
      mOuterFakeBounds.width += Math.max(0, getScrollBarWidth() - GuiMetric.convertWidth(2, GuiMetric.DYNPRO, GuiMetric.PIXEL));
      
      if (mScrollPane != null) {
        Insets insets = mScrollPane.getInsets();
        mOuterFakeBounds.height += insets.top + insets.bottom;
        mOuterFakeBounds.width += insets.left + insets.right;
      }
      setComponentsBounds(aComponent, mOuterFakeBounds);
    }
  }
  
  
  public void cleanUp() {
    if(T.race("COM"))
      T.race("COM", "GuiScrollContainer.cleanUp()");
      
    // The lock listeners are removed from the session root before super.cleanUp(); after cleanUp,
    // mScrollPane is null, so no other method that uses it may run.
    GuiLockListener[] ll = mScrollPane.getLockListeners();
    for ( int a = 0; a < ll.length; a++ ) {
      getParentInfo().getSessionRoot().removeGuiLockListener(ll[a]);
    }
    super.cleanUp();
    mScrollPane.removeActionListenerFromScrollBars(this);
    mScrollPane.reset(this);
    mScrollPane = null;
  }

  protected Component getOuterMostAWTComponent() {
    return mScrollPane;
  }

  public GuiRectangle getOuterFakeBounds() {
    return mOuterFakeBounds;
  }
  
  public void attachListeners(Component aAWTComponent) {
    // Enable the mouse listener. This is needed to mark the last mouse down component
    aAWTComponent.addMouseListener(this);
  }

  public void detachListeners(Component aAWTComponent) {
    // Disable the mouse listener.
   	aAWTComponent.removeMouseListener(this);
  }
  
  protected SAPScrollPane getSAPScrollPane() {
    return mScrollPane;
  }
  
  protected int getScrollBarWidth() {
    int scrollBarWidth = 0;
    // Prefers the look-and-feel value; otherwise falls back to the vertical bar's current size,
    // which is 0 if the pane does not exist yet.
    Integer width = (Integer) UIManager.get ("ScrollBar.width");  
        if (width != null) {
      scrollBarWidth = width.intValue();
    } else {
      JScrollBar scrollBar = null;
      if (mScrollPane != null) {
        scrollBar = mScrollPane.getVerticalScrollBar();    
        if (scrollBar != null) {
          scrollBarWidth = scrollBar.getSize().width;
        }
      }
    }
    return scrollBarWidth;
  }
  
  /**
   * Each call wraps the pane's current bar in a new GuiScrollBar.
   */
  public GuiScrollBar getVerticalScrollbar() {
    return new GuiScrollBar(mScrollPane.getVerticalSAPScrollBar());
  }
  
  public GuiScrollBar getHorizontalScrollbar() {
    return new GuiScrollBar(mScrollPane.getHorizontalSAPScrollBar());
  }
  
  public void setHHostScrolling(boolean aHostScrolling) {
    if(T.race("GSC"))
      T.race("GSC", "GuiScrollContainer.setHHostScrolling("+aHostScrolling+")");
    mHorizontalHostScrolling = aHostScrolling;
    setupComponent();
  }

  public boolean isHHostScrolling() {
    return mHorizontalHostScrolling;
  }

  private boolean isLocalHHostScrolling() {
    // Horizontal host mode counts only while the host extent is smaller than its maximum; with
    // extent 80 and maximum 80 this is false and the axis scrolls locally. Vertical host mode has
    // no such condition.
    return mHorizontalHostScrolling && (mHorizontalScrollExtent < mHorizontalScrollMax);
  }
  
  public void setVHostScrolling(boolean aHostScrolling) {
    if(T.race("GSC"))
      T.race("GSC", "GuiScrollContainer.setVHostScrolling("+aHostScrolling+")");
    mVerticalHostScrolling = aHostScrolling;
    setupComponent();
  }

  public boolean isVHostScrolling() {
    return mVerticalHostScrolling;
  }
  
  
  /**
   * Stores all three host values, then reapplies them through setupComponent.
   */
  public void setHScrollValues(int aValue, int aExtent, int aMaximum) {
    if(T.race("GSC"))
      T.race("GSC", "GuiScrollContainer.setHScrollValues( pos:" + aValue 
      + " extent:" + aExtent
      + " max:" + aMaximum + " )");

    mHorizontalScrollValue = aValue;
    mHorizontalScrollExtent= aExtent;
    mHorizontalScrollMax= aMaximum;
    
    setupComponent();
  }

  
  public void setVScrollValues(int aValue, int aExtent, int aMaximum) {
    if(T.race("GSC"))
      T.race("GSC", "GuiScrollContainer.setVScrollValues( pos:" + aValue 
      + " extent:" + aExtent
      + " max:" + aMaximum + " )");

    mVerticalScrollValue = aValue;
    mVerticalScrollExtent= aExtent;
    mVerticalScrollMax= aMaximum;
    
    setupComponent();
  }
  
  /**
   * Only stores the position; it takes effect at the next setupComponentImpl on a local axis.
   */
  public void setHScrollPosition(int aPosition) {
    mHorizontalScrollPosition = aPosition;
  }
  
  public void setVScrollPosition(int aPosition) {
    mVerticalScrollPosition = aPosition;
  }

  public void setOuterGuiBounds(int x, int y, int width, int height, int metric) {
    if(T.race("GSC"))
      T.race("GSC", "GuiScrollContainer.setOuterGuiBounds( x:" + x + " y:" + y + " width:" + 
        width + " height: " + height + " metric: " + metric + " )");
    // Replaces the outer bounds and reapplies setup, which recomputes mOuterFakeBounds.
    mOuterBounds = new GuiRectangle(x, y, width, height, metric);
    setupComponent();
  }
  
  public void saveComponentState() {
    mOrigVerticalScrollValue = mVerticalScrollValue;
    mOrigHorizontalScrollValue = mHorizontalScrollValue;
    super.saveComponentState();
  }
  
  protected void getValueChanges(List<GuiValueChangeEvent> aEventList) {
    if(T.race("GSC"))
      T.race("GSC", "GuiScrollContainer.fireValueChanges()");

    int scrollValue = 0;
    boolean vertical = true;
    boolean horizontal = false;
    // Clearing the pending positions here means a position set earlier is not reapplied once a
    // scroll state has been reported.
    mVerticalScrollPosition = -1;
    mHorizontalScrollPosition = -1;
    super.getValueChanges(aEventList);
    
    // Reports only when vertical scrolling is local and the content overflows, that is, when the
    // bar maximum exceeds its visible amount.
    if((!mVerticalHostScrolling) && (mScrollPane.getVerticalScrollBar().getMaximum() 
      > mScrollPane.getVerticalScrollBar().getVisibleAmount())) 
    {
      // calculate pixel position
      int max = mScrollPane.getVerticalScrollBar().getMaximum();
      int vsv = mScrollPane.getVerticalScrollValue();
      
      // scrollPos is rounded up float
      if (max != 0) {
        // Scales the bar value to pixels in float and rounds: value 30, height 100, maximum 400
        // gives 30*0.25+0.5 = 8.0, so 8. A maximum of 0 leaves 0.
        scrollValue = (int)((float) vsv * ((float) getHeight()/(float) max) + 0.5);
      }
      if(T.race("GSC"))
        T.race("GSC", "GuiScrollContainer.fireValueChanges( pixpos:" 
          + mScrollPane.getVerticalScrollValue() 
          + " * height: " + getHeight()
          + " / max: " + mScrollPane.getVerticalScrollBar().getMaximum()
          + " )");
        
        
      if(T.race("GSC"))
        T.race("GSC", "GuiScrollContainer.fireValueChanges(): " +
          "fire local vertical scroll position: " + scrollValue);
      GuiScrollChange scrollChange = new GuiScrollChange(this, vertical, scrollValue);
      aEventList.add(scrollChange);
      mVerticalScrollValue = vsv;
    }
    
    if((!isLocalHHostScrolling()) && (mScrollPane.getHorizontalScrollBar().getMaximum() 
      > mScrollPane.getHorizontalScrollBar().getVisibleAmount())) 
    {
      // calculate pixel position
      scrollValue = (int)(
        mScrollPane.getHorizontalScrollValue() * getWidth() /
        mScrollPane.getHorizontalScrollBar().getMaximum() + 0.5);
        
      if(T.race("GSC"))
        T.race("GSC", "GuiScrollContainer.fireValueChanges(): " +
          "fire local horizontal scroll position: " + scrollValue);
      GuiScrollChange scrollChange = new GuiScrollChange(this, horizontal, scrollValue);
      aEventList.add(scrollChange);
      mHorizontalScrollValue = mScrollPane.getHorizontalScrollValue();
    }
  }
  
  public void actionPerformed(ActionEvent e) {
    if(T.race("GSC"))
      T.race("GSC", "GuiScrollContainer.actionPerformed");

    // Acts only while the window is active, and only for axes in host mode.
    if (isWindowActive()) {
      int scrollValue = 0;
      if(mVerticalHostScrolling) {
        
        scrollValue = mScrollPane.getVerticalScrollValue();
        if (mOrigVerticalScrollValue != scrollValue) {
          if(T.race("GSC"))
            T.race("GSC", "GuiScrollContainer.actionPerformed(), fire vertical scroll action");
          // true marks a vertical action and false a horizontal one, matching the flags passed to
          // GuiScrollChange in getValueChanges.
          GuiScrollAction scrollAction = new GuiScrollAction(this, true, scrollValue);
          getParentContainer().guiEventOccurred(scrollAction);
        }
      }
      
      if(isLocalHHostScrolling()) {
        scrollValue = mScrollPane.getHorizontalScrollValue();
        if (mOrigHorizontalScrollValue != scrollValue) {
          if(T.race("GSC"))
            T.race("GSC", "GuiScrollContainer.actionPerformed(), fire horizontal scroll action");
          GuiScrollAction scrollAction = new GuiScrollAction(this, false, scrollValue);
          getParentContainer().guiEventOccurred(scrollAction);
        }
      }
    }
  } 
  protected JComponent createContent() {
    // Takes the panel from the object cache and stores it in mAWTComponent, which
    // createDefaultRenderer then returns.
    mAWTComponent = (SAPHierarchyPanel) GuiObjectCache.createObject(SAPHierarchyPanel.class, mCacheDelegate);
    return (JComponent) mAWTComponent;
  }
  
  public int getHScrollPosition( ) {
  	return mHorizontalScrollPosition;
  }
  
  public int getVScrollPosition( ) {
  	return mVerticalScrollPosition;
  }
  
}
