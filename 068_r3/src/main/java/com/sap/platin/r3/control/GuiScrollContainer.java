package com.sap.platin.r3.control;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiScrollContainerAutoI;
import com.sap.platin.r3.api.GuiScrollContainerProxyI;
import com.sap.platin.r3.api.event.GuiScrollAction;
import com.sap.platin.r3.api.event.GuiScrollChange;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPBackgroundImage;
import com.sap.platin.r3.control.sapawt.SAPBackgroundImageCompI;
import com.sap.platin.r3.control.sapawt.SAPHierarchyPanel;
import com.sap.platin.r3.control.sapawt.SAPScrollPane;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.PersonasGuiComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiScrollContainerI;
import com.sap.platin.r3.personas.api.PersonasGuiTabStripI;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiScrollBar;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

/** Scroll Container control.
  */
public class GuiScrollContainer extends GuiGenericContainer implements GuiScrollContainerAutoI, ActionListener, GuiScrollContainerProxyI
{
  public static final String __PerforceID = "$Id: //javagui/760_REL/src/java_r3/com/sap/platin/r3/control/GuiScrollContainer.java#12 $";
  protected SAPScrollPane mScrollPane = null; // This will be set to last created scrollPane.

  // Weak handle to this gui component, stored as client property on the scroll pane.
  private WeakReference<GuiVComponent> mGuiRef2 = null;

  // Scroll container current status values (corresponding to the JScrollPane values).
  protected int mVerticalScrollValue = 0;
  protected int mHorizontalScrollValue = 0;
  protected int mOrigVerticalScrollValue = 0;
  protected int mOrigHorizontalScrollValue = 0;
  protected boolean mVerticalHostScrolling = false;
  protected boolean mHorizontalHostScrolling = false;
  protected GuiRectangle mOuterBounds = null;

  protected int mHorizontalScrollExtent = 0;
  protected int mHorizontalScrollMax = 0;
  protected int mVerticalScrollExtent = 0;
  protected int mVerticalScrollMax = 0;

  // Scroll positions in scroll units (value / unit increment), -1 if not set
  private int mVerticalScrollPosition = -1;
  private int mHorizontalScrollPosition = -1;

  private boolean mKeepTab = false;

    /** Creates a new instance of GuiScrollContainer
     */
  public GuiScrollContainer()
  {
    super();
    // Created once and reused by every setup.
    mGuiRef2 = new WeakReference<GuiVComponent>((GuiVComponent)this);
    if (T.race("COM")) T.race("COM", "new GuiScrollContainer");
  }

  
  public Component createDefaultRenderer() {
    JComponent panel = createContent();
    panel.setOpaque(false);
    mScrollPane = new SAPScrollPane(panel);
    setupScrollbarPolicy(mScrollPane);
    mScrollPane.addActionListenerToScrollBars(this);
    // Returns the content panel set by createContent, not the scroll pane; the pane is returned by
    // getOuterMostAWTComponent.
    return mAWTComponent;
    }

  
  protected void setupScrollbarPolicy(SAPScrollPane scrollPane) {
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setScrollBarsAsNeeded(true);
    }
  
  
  public Component createDefaultEditor() {
    // Editor and renderer are built the same way; each call creates a new scroll pane and replaces
    // mScrollPane.
    return createDefaultRenderer();
    }
  

  protected void setupR3Configuration()
  {
    super.setupR3Configuration();

    // Reapply the scroll bar policy
    if (mScrollPane != null)
    {
      // Skipped before a renderer has created the pane.
      setupScrollbarPolicy(mScrollPane);
    }
  }


  /** This method is called whenever the GuiControl is painted, or when properties
    * are changed (scrollposition, visibility etc. ).
    */
  @Override
  protected void setupComponentImpl(Component c)
    {
    // Nothing is set up when no component is given.
    if (c == null) return;

    // A weak reference is stored, so the client property on the pane does not keep this component
    // reachable.
    mScrollPane.putClientProperty("guihostcomponent", mGuiRef2);  // private handle for this gui component

    setupBackgroundImage(c);
    super.setupComponentImpl(c);

    // The keep tab flag is passed to the hierarchy panel on every setup.
    if (c instanceof SAPHierarchyPanel) {
      ((SAPHierarchyPanel)c).setKeepTabClientProeperty(mKeepTab);
      }

    // Inside a tab strip with Personas width or height: size this container as the tab strip's
    // Personas size minus the inset between the tab strip and the outer bounds of this container
    BasicComponent possibleTab = this.getParent();
    if (possibleTab != null && possibleTab instanceof GuiTab)
    {
      GuiTab tabParent = (GuiTab) possibleTab;
      BasicComponent possibleTabStrip = tabParent.getParent();
      if (possibleTabStrip != null && possibleTabStrip instanceof GuiTabStrip)
      {
        GuiTabStrip tabStripParent = (GuiTabStrip) possibleTabStrip;
        PersonasGuiTabStripI parentDelegate = tabStripParent.getPersonasDelegate();
        if (parentDelegate != null && this.getPersonasManager() != null)
        {
          if (parentDelegate.getWidth() != null || parentDelegate.getHeight() != null)
          {
            PersonasGuiComponentI delegate = this.getOrCreateBasicPersonasDelegate(this.getPersonasManager());
            if (delegate instanceof PersonasGuiScrollContainerI)
            {
              PersonasGuiScrollContainerI scrollDelegate = (PersonasGuiScrollContainerI) delegate;

              // Width inset = tab strip outer width - this container's outer width, e.g. 600 - 580
              // = 20 pixels. The inset is converted to Personas units and subtracted from the tab
              // strip's Personas width.
              GuiRectangle tabStripOuterBounds = tabStripParent.calcLayout(tabStripParent.getGuiBounds());
              GuiRectangle outerFakeBounds = this.calcLayout(mOuterBounds);
              int tabHeight = UIManager.getInt("Tab.height");

              if (parentDelegate.getWidth() != null)
              {
                int widthInsetInPixel = tabStripOuterBounds.width - outerFakeBounds.width;
                int widthInsetInPersonas = GuiMetric.getGlobalMetric().convertWidth(widthInsetInPixel, 3, 7);
                int newWidth = parentDelegate.getWidth().intValue() - widthInsetInPersonas;
                scrollDelegate.setWidth(newWidth);
              }

              if (parentDelegate.getHeight() != null)
              {
                // Height also excludes the tab row height taken from the look and feel, so only
                // the border between tab strip and container counts.
                int heightInsetInPixel = tabStripOuterBounds.height - tabHeight - outerFakeBounds.height;
                int heightInsetInPersonas = GuiMetric.getGlobalMetric().convertHeight(heightInsetInPixel, 3, 7);
                int newHeight = parentDelegate.getHeight().intValue() - heightInsetInPersonas;
                scrollDelegate.setHeight(newHeight);
              }
            }
          }
        }
      }
    }

    if (mScrollPane != null && mSessionInfo != null)
    {
      mScrollPane.setSystem(mSessionInfo.getSystemName());
      mScrollPane.setTheme(mSessionInfo.getTheme());
      setOuterComponentsBounds(mScrollPane, mOuterBounds);

      // Synchronize the scrollbars scrollbutton and track clicks with width and height of text
      mScrollPane.syncScrollBarValues(getSessionMetric().getCellHeight(mBounds.getMetric()),
                                      getSessionMetric().getCellWidth(mBounds.getMetric()));

      // set the layout hints
      mScrollPane.setHHostScrolling(isLocalHHostScrolling());
      mScrollPane.setVHostScrolling(mVerticalHostScrolling);

      // Local change the scrolling values (without providing feedback to host)
      if (isLocalHHostScrolling())
      {
        // Host values are pushed only when value, extent or maximum differs from the bar, so an
        // unchanged setup does not reset the bar.
        if ( (mScrollPane.getHorizontalSAPScrollBar().getValue() != mHorizontalScrollValue) ||
             (mScrollPane.getHorizontalSAPScrollBar().getModel().getExtent() != mHorizontalScrollExtent) ||
             (mScrollPane.getHorizontalSAPScrollBar().getMaximum() != mHorizontalScrollMax) )
        {
          mScrollPane.setHScrollValues(mHorizontalScrollValue, mHorizontalScrollExtent, mHorizontalScrollMax);
        }
      }
      else
      {
        // only calculate when scrollable panel has width
        if(mHorizontalScrollPosition>=0)
        {
          if ( this.getWidth() != 0 )
          {
            // A positive value already stored, for example by setHScrollPositionValue, wins over
            // the position. Only a value of 0 or less is rebuilt from the position.
            if(mHorizontalScrollValue<=0)
            {
              int scu = mScrollPane.getHorizontalSAPScrollBar().getUnitIncrement(0);
              // Position is in scroll units, value in pixels: position 3 with unit increment 16
              // gives value 48.
              mHorizontalScrollValue = mHorizontalScrollPosition*scu;
            }
          }
          else
          {
            // With zero width the value is forced to 0, so a stored position is not turned into
            // pixels for a panel that has no size yet.
            mHorizontalScrollValue = 0;
          }
        }

        mScrollPane.setHScrollPosition(mHorizontalScrollValue);
      }

      // Local change the scrolling values (without providing feedback to host)
      if (mVerticalHostScrolling)
      {
        if ((mScrollPane.getVerticalSAPScrollBar().getValue() != mVerticalScrollValue) ||
            (mScrollPane.getVerticalSAPScrollBar().getModel().getExtent() != mVerticalScrollExtent) ||
            (mScrollPane.getVerticalSAPScrollBar().getMaximum() != mVerticalScrollMax))
        {
          mScrollPane.setVScrollValues(mVerticalScrollValue, mVerticalScrollExtent, mVerticalScrollMax);
        }
      }
      else
      {
        // only calculate when scrollable panel has height
        if ( mVerticalScrollPosition >= 0)
        {
          if ( this.getHeight() != 0 )
          {
            // Same rule as horizontal: a positive stored value is kept, otherwise value = position
            // * unit increment, e.g. 2 * 16 = 32.
            if(mVerticalScrollValue<=0)
            {
              int scu = mScrollPane.getVerticalSAPScrollBar().getUnitIncrement(0);
              mVerticalScrollValue = mVerticalScrollPosition*scu;
            }
          }
          else
          {
            // Zero height resets the value to 0 instead of applying the stored position.
            mVerticalScrollValue = 0;
          }
        }
        mScrollPane.setVScrollPosition(mVerticalScrollValue);
        if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.setupComponentImpl( pos:" +mVerticalScrollValue+"\n" +
                     "value" + mScrollPane.getHorizontalSAPScrollBar().getValue()+"\n" +
                     "extent" + mScrollPane.getHorizontalSAPScrollBar().getModel().getExtent()+"\n" +
                     "max" + mScrollPane.getHorizontalSAPScrollBar().getMaximum());
      }
    }

    // The scroll pane's lock listeners are registered on the session root
    // (not on the GuiComponent) so cleanUp() can remove them again
    getParentInfo().getSessionRoot().addGuiLockListeners(mScrollPane.getLockListeners(), false);
  }

  
  protected void setupVisibility(Component c) {
    if (c == null) return;
    super.setupVisibility(c);
    // Visibility is changed only when it differs from the Personas visibility.
    if (mScrollPane != null && mScrollPane.isVisible() != isPersonasVisible()) {
      mScrollPane.setVisible(isPersonasVisible());
      }
    }


  /** Return the Personas delegate as PersonasGuiScrollContainerI.
    * getBasicPersonasDelegate() returns a generic class
    */
  private PersonasGuiScrollContainerI getPersonasDelegate()
  {
    Object persDelegate = this.getBasicPersonasDelegate();
    if (persDelegate instanceof PersonasGuiScrollContainerI)
    {
      return (PersonasGuiScrollContainerI) persDelegate;
    }
    return null;
  }
  

  /** Called from setupComponentImpl, determines which background image to set, if any,
    * by using information from the Personas manager.
    */
  protected void setupBackgroundImage(Component c) 
  {
      PersonasManager pManager = ((GuiSession)this.getSessionRoot()).getPersonasManager();
      SAPBackgroundImage.setupBackgroundImage((SAPBackgroundImageCompI)c, getPersonasDelegate(), pManager);
    }


  
  /** Copies the outer bounds from another GuiScrollContainer after the
	*  properties of the superclass have been copied.
	*/
  public void postCopyProperties(BasicComponentI from)
  {
    super.postCopyProperties(from);
    // Only another scroll container has outer bounds to copy; its mOuterBounds must then be set.
    if (from instanceof GuiScrollContainer)
    {
      GuiScrollContainer fromScrollContainer = (GuiScrollContainer)from;
      this.setOuterGuiBounds(fromScrollContainer.mOuterBounds.x,
                             fromScrollContainer.mOuterBounds.y,
                             fromScrollContainer.mOuterBounds.width,
                             fromScrollContainer.mOuterBounds.height,
                             fromScrollContainer.mOuterBounds.metric);
    }
  }


  /**
    * Sets the component's bounds from mBounds.
    */
  public Rectangle resetGuiBounds(Component c)
  {
    return setComponentsBounds(c, mBounds, false);
  }

  /**
    * Update existing outer components bounds with the inner component bounds
    */
  protected void  setOuterComponentsBounds(Component c, GuiRectangle rect)
  {
    if (rect != null)
    {
      GuiRectangle bounds = calcLayout(rect);
      Insets adjInsets = getAdjustedInsets();
      // Outer bounds grow by the adjusted insets: pane insets 2 on each side plus 5 extra on the
      // right add 9 to the width and 4 to the height.
      bounds.height += adjInsets.top + adjInsets.bottom;
      bounds.width += adjInsets.left + adjInsets.right;
      setComponentsBounds(c, bounds);
    }
  }


  /** 
   * Gets the insets added to the outer bounds when laying out the scroll pane.
   * @return The adjusted insets.
   */
  public Insets getAdjustedInsets()
  {
    // A new Insets is filled, so the pane's own Insets object is never modified by the sums below.
    Insets adjInsets = new Insets(0, 0, 0, 0);
    
    // Grow the right margin by the part of the scroll bar width that exceeds two logical units
    adjInsets.right += Math.max(0, getScrollBarWidth() - getSessionMetric().convertWidth(2, 0, 3));

    if (mScrollPane != null)
    {
      // Add the scroll pane's own insets
      Insets insets = mScrollPane.getInsets();
      adjInsets.top    += insets.top;
      adjInsets.bottom += insets.bottom;
      adjInsets.right  += insets.right;
      adjInsets.left   += insets.left;
    }
    return adjInsets;
  }
  
  
  /**
	* Removes the listeners and releases the scroll pane.
	*/
  public void cleanUp()
  {
    if (T.race("COM")) T.race("COM", "GuiScrollContainer.cleanUp()");

    if (mScrollPane != null)
    {
      // Listeners are removed while the pane still exists, because the lock listeners were
      // registered on the session root during setup.
      mScrollPane.removeActionListenerFromScrollBars(this);
      GuiLockListener[] ll = mScrollPane.getLockListeners();
      for (int i = 0; i < ll.length; i++)
      {
        getParentInfo().getSessionRoot().removeGuiLockListener(ll[i]);
      }
    }

    super.cleanUp();

    // The pane is reset and released only after super.cleanUp() has run.
    if (mScrollPane != null) {
      mScrollPane.reset(this);
      mScrollPane = null;
      }
   }


  /**
	* Returns the outermost Component for this GuiControl, that is, ScrollPane
	*/
  protected Component getOuterMostAWTComponent()
  {
    return mScrollPane;
  }


  /** Attaches the mouse listener when reattaching component
    */
  public void attachListeners(Component component)
  {
    component.addMouseListener(this);
  }


  /** Detaches the mouse listener when detaching component
    */
   public void detachListeners(Component component)
  {
    component.removeMouseListener(this);
  }


  protected SAPScrollPane getSAPScrollPane()
  {
    return mScrollPane;
  }


  /** Returns the scroll bar width, taken from the look and feel or, if not set there,
	* from the vertical scroll bar of the pane; 0 if neither is available.
	*/
  protected int getScrollBarWidth()
  {
    int scrollBarWidth = 0;
    // The look and feel value must be an Integer or absent.
    Integer width = (Integer)UIManager.get("ScrollBar.width");
    // We care for theme managers and the fact that a system can choose not to have an
    // explicitly set value but may provide a value that fits the overall look and feel
    // the user has chosen
    if (width != null)
    {
      scrollBarWidth = width.intValue();
    }
    // As a last resort try the scrollbar from the pane if it exist to get a width
    else
    {
      JScrollBar scrollBar = null;
      if(mScrollPane != null)
      {
        scrollBar = mScrollPane.getVerticalScrollBar();
        if (scrollBar != null)
        {
          // Uses the actual bar width, which is 0 until the bar has been laid out.
          scrollBarWidth = scrollBar.getSize().width;
        }
      }
    }
    return scrollBarWidth;
  }


  /** Returns the vertical scrollbar for this GuiScrollContainer.
	* <p>
    * <b>List of supported actions:</b> <br>
    * All (if scroll bar exists) <br><br>
    *
	*@return The GuiScrollBar for the vertical scroll bar, returns null if there is no scroll pane
	*/
  public GuiScrollBar getVerticalScrollbar()
  {
    if(mScrollPane == null) return null;
    // Each call wraps the bar in a new GuiScrollBar.
    return (new GuiScrollBar(mScrollPane.getVerticalSAPScrollBar()));
  }
  
  
  /** Returns the horizontal scrollbar for this GuiScrollContainer.
    * <p>
    * <b>List of supported actions:</b> <br>
    * All (if scroll bar exists) <br><br>
    *
    *@return The GuiScrollBar for the horizontal scroll bar, returns null if there is no scroll pane
    */
  public GuiScrollBar getHorizontalScrollbar()
  {
    if(mScrollPane == null) return null;
    return (new GuiScrollBar(mScrollPane.getHorizontalSAPScrollBar()));
  }


  /**
   * Method setHHostScrolling.
   *
   *@param hostScrolling The horizontal host scrolling.
   */
  public void setHHostScrolling(boolean hostScrolling)
  {
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.setHHostScrolling("+hostScrolling+")");
    mHorizontalHostScrolling = hostScrolling;
    // The full setup runs so the pane takes the new mode at once.
    setupComponent();
  }


  /**
   * Method isHHostScrolling.
   *
   *@return boolean The horizontal host scrolling.
   */
  public boolean isHHostScrolling()
  {
    return mHorizontalHostScrolling;
  }


  /**
   * Method isLocalHHostScrolling.
   *
   *@return boolean The horizontal local host scrolling.
   */
  private boolean isLocalHHostScrolling()
  {
    // Horizontal host scrolling only takes effect while the host reports more content than fits.
    // Extent 40 with max 100 gives true. Extent 100 with max 100 gives false, and the pane then
    // scrolls locally, as if host scrolling were off.
    return mHorizontalHostScrolling && (mHorizontalScrollExtent < mHorizontalScrollMax);
  }


  /**
   * Method setVHostScrolling.
   *
   *@param hostScrolling The vertical host scrolling.
   */
  public void setVHostScrolling(boolean hostScrolling)
  {
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.setVHostScrolling("+hostScrolling+")");
    mVerticalHostScrolling = hostScrolling;
    // The full setup runs so the pane takes the new mode at once.
    setupComponent();
  }


  /**
   * Method isVHostScrolling.
   *
   *@return boolean The vertical host scrolling.
   */
  public boolean isVHostScrolling()
  {
    return mVerticalHostScrolling;
  }


  /* (non-Javadoc)
   * @see com.sap.platin.r3.api.GuiScrollContainerAutoI#setHScrollValues(int, int, int)
   */
  public void setHScrollValues(int position, int extent, int max)
  {
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.setHScrollValues( pos:" +position+" extent:"+extent+" max:"+max+" )");

    mHorizontalScrollValue = position;
    mHorizontalScrollExtent = extent;
    mHorizontalScrollMax = max;

    // Host values are applied to the bar during this setup.
    setupComponent();
  }


  /* (non-Javadoc)
   * @see com.sap.platin.r3.api.GuiScrollContainerAutoI#setVScrollValues(int, int, int)
   */
  public void setVScrollValues(int position, int extent, int max)
  {
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.setVScrollValues( pos:" +position+" extent:"+extent+" max:"+max+" )");

    mVerticalScrollValue = position;
    mVerticalScrollExtent = extent;
    mVerticalScrollMax = max;

    // Host values are applied to the bar during this setup.
    setupComponent();
  }
  
  
  /**
    * Method setVScrollPositionValue.
    * Sets the scroll position along with the value (used for restore operation).
    *@param value The vertical scroll value.
    */
  public void setVScrollPositionValue(int value)
  {
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.setVScrollValues( pos:" +value);
    if (mScrollPane != null)
    {
      // Stores both the unit position and the pixel value: value 50 with unit increment 16 stores
      // position 3 and keeps 50, which setup then uses as is because it is positive. Nothing is
      // stored while no scroll pane exists.
      int p = value / mScrollPane.getVerticalScrollBar().getUnitIncrement();
      mVerticalScrollPosition = p;
      mVerticalScrollValue = value;
    }
  }


  /**
    * Method setHScrollPositionValue.
    * Sets the scroll position along with the value (used for restore operation).
    *@param value The horizontal scroll value.
    */
  public void setHScrollPositionValue(int value)
  {
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.setHScrollValues( pos:" +value);
    if (mScrollPane != null)
    {
      // Same rule as the vertical case, using the horizontal bar's unit increment.
      int p = value / mScrollPane.getHorizontalScrollBar().getUnitIncrement();
      mHorizontalScrollPosition = p;
      mHorizontalScrollValue = value;
    }
  }


  /**
   * Method setHScrollPosition.
   *
   *@param position The horizontal scroll position.
   */
  public void setHScrollPosition(int position)
  {
    // Only stored here; setup applies it when the current value is 0 or less.
    mHorizontalScrollPosition = position;
  }


  /**
   * Method setVScrollPosition.
   *
   *@param position The vertical scroll position.
   */
  public void setVScrollPosition(int position)
  {
    mVerticalScrollPosition = position;
  }


  /**
   * Method getOuterGuiBounds.
   *
   *@return GuiRectangle The outer bounds for this GuiScrollContainer.
   */
  public GuiRectangle getOuterGuiBounds()
  {
    return mOuterBounds;
  }


  /**
   * Method setOuterGuiBounds.
   *
   *@param x The X position.
   *@param y The Y position.
   *@param width The width.
   *@param height The height.
   *@param metric The metric.
   */
  public void setOuterGuiBounds(int x, int y, int width, int height, int metric) {
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.setOuterGuiBounds( x:" +x+" y:"+y+" width:"+width+" height: "+height+" metric: "+metric+" )");

    // Setup passes these bounds to setOuterComponentsBounds.
    mOuterBounds = new GuiRectangle(x, y, width, height, metric);
    // This call will set the outer bounds
    setupComponent();
    }

  
  /**
    * Saves scroll bars current values, used as the reference point for scroll
    * action (when scroll bars are both set to usable from both sides). 
    */
  public void saveComponentState()
  {
    // Saved values are the reference actionPerformed compares against before sending a scroll
    // action.
    mOrigVerticalScrollValue = mVerticalScrollValue;
    mOrigHorizontalScrollValue = mHorizontalScrollValue;
    super.saveComponentState();
    }

    /** 
     * Adds the local scroll positions to the list of value changes.
     */
    protected void getValueChanges(List<GuiValueChangeEvent> eventList)
  {
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.fireValueChanges()");

    int scrollValue = 0;
    boolean vertical = true; 
    boolean horizontal = false;

    // Both positions are cleared on every value change pass, so a restored position is applied at
    // most once. Later setups use the pixel value kept in mVerticalScrollValue.
    mVerticalScrollPosition = -1;
    mHorizontalScrollPosition = -1;

    //
    // Fire changes
    //
    // Without host scrolling the current local scroll positions are read from the scroll bars
    // and reported here.
    super.getValueChanges(eventList);
    
    // A vertical position is reported only without vertical host scrolling and only when the
    // content is larger than the visible amount.
    if(!mVerticalHostScrolling && mScrollPane != null && (mScrollPane.getVerticalScrollBar().getMaximum() > mScrollPane.getVerticalScrollBar().getVisibleAmount()))
    {
      int max = mScrollPane.getVerticalScrollBar().getMaximum();
      int vsv = mScrollPane.getVerticalScrollValue();
      int scu = mScrollPane.getVerticalScrollBar().getUnitIncrement(0);

      // Scroll value stays 0 if the maximum is 0
      if ( max != 0 )
      {
        // Integer division reports whole scroll units: pixel value 50 with unit increment 16
        // reports 3.
        scrollValue = vsv / scu;
      }


      if(T.race("GSC")) T.race("GSC","GuiScrollContainer.fireValueChanges( pixpos:" +mScrollPane.getVerticalScrollValue()+" * height: "+getHeight()+" / max: "+mScrollPane.getVerticalScrollBar().getMaximum()+" )");
      if(T.race("GSC")) T.race("GSC", "GuiScrollContainer.fireValueChanges(): fire local vertical scroll position: " + scrollValue);

      GuiScrollChange scrollChange = new GuiScrollChange(this, vertical, scrollValue);
      eventList.add(scrollChange);

      // The pixel value is kept so the next setup puts the bar back at the same offset.
      mVerticalScrollValue = vsv;
    }

    if(!isLocalHHostScrolling() && (mScrollPane.getHorizontalScrollBar().getMaximum() > mScrollPane.getHorizontalScrollBar().getVisibleAmount()))
    {
      int scu = mScrollPane.getHorizontalScrollBar().getUnitIncrement(0);
      int hsv = mScrollPane.getHorizontalScrollValue();
      scrollValue = hsv / scu;

      if(T.race("GSC")) T.race("GSC","GuiScrollContainer.fireValueChanges(): fire local horizontal scroll position: " + scrollValue);
      GuiScrollChange scrollChange = new GuiScrollChange(this, horizontal, scrollValue);

      eventList.add(scrollChange);
      mHorizontalScrollValue = hsv;
    }
  }

  /**************************************************************************
   * Listener functionality, both GuiVComponent and back channel to swing GUI.
   **************************************************************************/
   

   /** Catch swing action events from the scroll bars and, with host scrolling, send changed
     * scroll values to the server as scroll actions. Scrollactions are <b>NOT</b> sent in the guiValueChanges event thread.
     */
    public void actionPerformed(ActionEvent e)
    {
    // This listener is registered on the scroll bars of the panel
    if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.actionPerformed");
    int scrollValue = 0;

      // Scroll actions are sent only while the window is active; otherwise bar events are ignored
      // here.
      if (isWindowActive()) {
        // Send it to server.
        if (mScrollPane != null && mVerticalHostScrolling ){
          scrollValue = mScrollPane.getVerticalScrollValue();
          // Only a value that differs from the one saved by saveComponentState is sent, so events
          // ending at the saved value produce no action.
          if (mOrigVerticalScrollValue != scrollValue) {
            if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.actionPerformed(), fire vertical scroll action");
            GuiScrollAction scrollAction = new GuiScrollAction(this, true, scrollValue);
            // Scroll actions go straight to the parent container as events instead of into the
            // value change list.
            getParentContainer().guiEventOccurred(scrollAction);
            }
          }
        if (mScrollPane != null && isLocalHHostScrolling()){
          scrollValue = mScrollPane.getHorizontalScrollValue();
          if (mOrigHorizontalScrollValue != scrollValue) {
            if (T.race("GSC")) T.race("GSC", "GuiScrollContainer.actionPerformed(), fire horizontal scroll action");
            GuiScrollAction scrollAction = new GuiScrollAction(this, false, scrollValue);
            getParentContainer().guiEventOccurred(scrollAction);
            }
          }
        }
  }


    /** Provided by sub-classes and used to create the content of scrollable panel.
     * 
     * @return The component.
     */
    protected JComponent createContent()
    {
        // The content panel comes from the object cache and also becomes mAWTComponent.
        mAWTComponent = (SAPHierarchyPanel)GuiObjectCache.createObject(SAPHierarchyPanel.class,
                mCacheDelegate);

        return (JComponent)mAWTComponent;
    }

  /** Get the local value of horizontal scroll position.
    *
    * @return the local value of horizontal scroll position, or &lt;0 if not set
    */
  public int getHScrollPosition()
  {
    return mHorizontalScrollPosition;
  }
  
  
  /** Get the local value of vertical scroll position.
    *
    * @return the local value of vertical scroll position, or &lt;0 if not set
    */
  public int getVScrollPosition()
  {
    return mVerticalScrollPosition;
  }


  public void setKeepTab( boolean _keepTab )
  {
    mKeepTab = _keepTab;
  }

  
  public boolean isKeepTab()
  {
    return mKeepTab;
  }


}
