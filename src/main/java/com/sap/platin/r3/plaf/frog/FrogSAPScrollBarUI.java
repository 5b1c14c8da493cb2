/*
 * Paints and lays out a scrollbar with four arrow buttons: a decrease/increase pair at the start
 * of the track, and a second pair side by side at its end. The class is the scrollbar's own
 * LayoutManager. layoutContainer places the buttons and computes the track and thumb rectangles
 * from the model, and paint draws both from theme image slices. A track listener (page clicks and
 * thumb drags) and an arrow-button listener (unit steps) both scroll once and then start a shared
 * repeating Timer, whose listener keeps scrolling until the thumb reaches the mouse or the value
 * hits a limit. installUI must run first because it sets m_scrollbar, the rectangles and the
 * buttons that every other method uses.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogGIFReader;
import com.sap.plaf.frog.FrogImageData;
import com.sap.plaf.frog.FrogLookAndFeel;
import com.sap.plaf.frog.FrogScrollButton;
import com.sap.plaf.frog.FrogUtils;
import com.sap.plaf.frog.HueShiftCapableI;
import com.sap.plaf.frog.util.ThemeData;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.control.sapawt.SAPScrollBar;
import com.sap.platin.r3.plaf.basic.BasicSAPScrollBarUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;

/**
 *
 * Frog UI for SAPScrollBar.
 *
 * This SAPScrollBarUI knows about four own arrow buttons and 
 * layouts the knob accordingly.
 *
 */
public class FrogSAPScrollBarUI extends BasicSAPScrollBarUI implements LayoutManager, Serializable, SwingConstants, 
    HueShiftCapableI,  GuiLockListener 
{
  public static final String __PerforceID = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPScrollBarUI.java#1 $";
  
  /**
   * Upper bound for the thumb length. getMaximumThumbSize returns this same object and, for
   * fixed-size thumbs, writes scrollBarWidth into it, so that change stays in place for this
   * instance.
   */
  private Dimension       maximumThumbSize = new Dimension(4096, 4096);

  /**
   * Passed to every FrogScrollButton created by initScrollButtons.
   */
  private static final int scrollButtonSize = 17;

  /**
   * Track image slices shared by all instances; initializeImages fills them, and paintTrack reads
   * them without a null check, so installDefaults must have loaded them first.
   */
  private static FrogImageData HTrackLeft = null;
  private static FrogImageData HTrackMiddle = null;
  private static FrogImageData HTrackRight = null;
  private static FrogImageData VTrackLeft = null;
  private static FrogImageData VTrackMiddle = null;
  private static FrogImageData VTrackRight = null;
  
  /**
   * Static, so the slices load once for all scrollbars; clearing it through
   * setHueShiftDefaultsInitialized makes the next installDefaults reload them.
   */
  protected static boolean defaults_initialized = false;

  /**
   * Suffix 1 is the pair at the start of the track, suffix 2 the pair at its end;
   * initScrollButtons replaces all four objects each time it runs.
   */
  protected FrogScrollButton   m_increaseButton1    = null;
  protected FrogScrollButton   m_increaseButton2    = null;
  protected FrogScrollButton   m_decreaseButton1    = null;
  protected FrogScrollButton   m_decreaseButton2    = null;
                             
  protected FrogTrackListener  m_trackListener      = null;
  protected FrogArrowButtonListener m_buttonListener = null;
  protected FrogModelListener  m_modelListener      = null;
  protected FrogScrollListener m_scrollListener     = null;
  protected FrogScrollBarListener m_scrollBarListener = null;
                             
  /**
   * Created in installUI: the first repeat comes 800 ms after start, then one every 100 ms;
   * FrogScrollListener does the work on each tick.
   */
  protected Timer              m_scrollTimer        = null;

  /**
   * True from a press on the thumb until release; layoutContainer does nothing while it is set, so
   * the value changes made during a drag do not move the thumb away from the mouse.
   */
  protected boolean            m_isDragging         = false;
                             
  /**
   * Thumb rectangle in scrollbar coordinates, updated in place by setThumbBounds; a size of
   * (0,0,0,0) means no thumb is shown or hit-tested.
   */
  private Rectangle            m_thumbRect          = null;
  private Rectangle            m_trackRect          = null;
                             
  /**
   * Cross-axis thickness, read from UIManager in installDefaults; it also sets the minimum thumb
   * size and the painted image extents.
   */
  protected int                scrollBarWidth;
                             
  /**
   * Handed to each new button's constructor and pushed to existing buttons whenever the
   * FREE_STANDING_PROP client property changes.
   */
  protected boolean            isFreeStanding       = true;    
  
  protected JScrollBar m_scrollbar   = null;    
  protected FrogSAPScrollBarUI m_scrollbarUI   = null;

  /**
   * Client property key; its value must be a Boolean, and null counts as true.
   */
  public static final String FREE_STANDING_PROP =  "JScrollBar.isFreeStanding";  
  
  /**
   * Set through the GuiLockListener callbacks; while true, timer ticks do not scroll.
   */
  protected boolean mGuiLocked = false;
      
  
/*****************************************************************************
  //  construction                                             construction   //
  /*****************************************************************************/
  /**
   * Create a <code>ScrollBarUI</code>
   *
   * @param c a component
   * @see javax.swing.JComponent
   *
   */
  public static ComponentUI createUI(JComponent c) 
  {
    // One delegate per component, because the delegate keeps per-scrollbar state (buttons,
    // rectangles, timer).
    return new FrogSAPScrollBarUI();
  }


  protected void installDefaults() 
  {
    // The value is looked up twice; when the key is absent, the width falls back to 11 pixels.
    if( (Integer)UIManager.get("ScrollBar.width") != null){
      scrollBarWidth = (Integer)UIManager.get("ScrollBar.width");
    } else {
      scrollBarWidth = 11;
    }
    // Only the first install (or the first after the flag is cleared) loads the static track
    // slices.
    if (!defaults_initialized) {
      initializeImages();
      defaults_initialized = true;
    }
  }


  /**
   * Reloads the shared slices at once, independent of the defaults_initialized flag.
   */
  public static void reloadHueShiftDefaults() {
    initializeImages();
  }


  /**
   * Passing false makes the next installDefaults reload the track slices.
   */
  public void setHueShiftDefaultsInitialized(boolean hueshift_initialized) {
    defaults_initialized = hueshift_initialized;
  }
  

  public void installUI(JComponent c) 
  {
    // m_scrollbar must be set before initScrollButtons, since each FrogScrollButton is built with
    // it.
    m_scrollbar = (JScrollBar)c; 
    m_scrollbarUI= this;   
    installDefaults();

    // The rectangles must exist before any layout, because both layout methods write into them
    // with setBounds.
    m_thumbRect = new Rectangle(0, 0, 0, 0);
    m_trackRect = new Rectangle(0, 0, 0, 0);

    // Buttons are added before this delegate becomes the layout manager, so layoutContainer finds
    // a FrogScrollButton at component index 0.
    initScrollButtons(c);
    m_scrollbar.setLayout(this);

    m_trackListener = new FrogTrackListener();
    m_modelListener = new FrogModelListener();

    m_scrollbar.addMouseListener(      m_trackListener);
    m_scrollbar.addMouseMotionListener(m_trackListener);
    m_scrollbar.getModel().addChangeListener(m_modelListener);

    initScrollButtons(c);

    m_scrollbar.setEnabled(m_scrollbar.isEnabled());
    m_scrollbar.setOpaque(false);

    m_scrollListener = new FrogScrollListener();
    // One timer serves both track paging and arrow repeats; the press handlers set its listener's
    // direction and mode before each start.
    m_scrollTimer    = new Timer(100, m_scrollListener);
    m_scrollTimer.setInitialDelay(800);
        
    // The scrollbar's border comes from the "ScrollBar.border" key, and getInsets in the layout
    // methods includes it.
    LookAndFeel.installBorder(m_scrollbar, "ScrollBar.border");
    
    // Monitor FREE_STANDING_PROP property change
    m_scrollBarListener = new FrogScrollBarListener();
    m_scrollbar.addPropertyChangeListener(m_scrollBarListener);
    
    // Applies the property's current value once, since the listener only sees later changes; a
    // missing property resets to free standing.
    m_scrollBarListener.handlePropertyChange(m_scrollbar.getClientProperty(FREE_STANDING_PROP));
  }


  public void uninstallUI(JComponent c)
  {
    // The timer is stopped first so that no tick runs after m_scrollbar is cleared at the end.
    if (m_scrollTimer != null) 
    {
      m_scrollTimer.stop();
    }
    m_scrollTimer = null;

    if (m_decreaseButton1 != null) 
    {
      m_decreaseButton1.removeMouseListener(   m_buttonListener);
    }
    if (m_decreaseButton2 != null) 
    {
      m_decreaseButton2.removeMouseListener(   m_buttonListener);
    }
    if (m_increaseButton1 != null) 
    {
      m_increaseButton1.removeMouseListener(   m_buttonListener);
    }
    if (m_increaseButton2 != null) 
    {
      m_increaseButton2.removeMouseListener(   m_buttonListener);
    }
    // Undoes each listener registration done in installUI and initScrollButtons; m_buttonListener
    // itself is kept.
    m_scrollbar.getModel().removeChangeListener(m_modelListener);
    m_scrollbar.removeMouseListener(            m_trackListener);
    m_scrollbar.removeMouseMotionListener(      m_trackListener);

    m_scrollbar.remove(m_increaseButton1);
    m_scrollbar.remove(m_increaseButton2);
    m_scrollbar.remove(m_decreaseButton1);
    m_scrollbar.remove(m_decreaseButton2);

    m_scrollbar.setLayout(null);

    m_thumbRect       = null;
    m_increaseButton1 = null;
    m_increaseButton2 = null;
    m_decreaseButton1 = null;
    m_decreaseButton2 = null;
    m_scrollbar       = null;
  }

    /*************************************************************************/
    /** 
     * GUI is locked.
     */
  public void guiLocked()
  {
    mGuiLocked = true;
  }
    
    /*************************************************************************/
    /** 
     * GUI is unlocked again. 
     */
  public void guiUnlocked()
  {
    mGuiLocked = false;

  }

  /*****************************************************************************
  //  Painting                                                 Painting      //
  /*****************************************************************************/

  public void paint(Graphics g, JComponent c)
  {
    // Track before thumb, so the thumb is drawn on top; both use the rectangles from the last
    // layout.
    paintTrack(       g, c, getTrackBounds());
    paintThumb(       g, c, getThumbBounds());
    
    c.setOpaque(false);
  }

    /**
     * The minimum equals the preferred size, so layouts never shrink the scrollbar below 48 pixels
     * along its axis.
     */
    public Dimension getMinimumSize(JComponent c) {
        return getPreferredSize(c);
    }

    public Dimension getMaximumSize(JComponent c) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Draws three slices stretched across the cross-axis from pixel 1 to scrollBarWidth-1: a start
     * cap, a middle built from lines, and an end cap. For each column (vertical) or row
     * (horizontal) of the middle slice, one pixel's colour is sampled and a line is drawn along
     * the track between the two caps, so the middle fits any length; for a 200-pixel vertical
     * track with 5-pixel caps, the lines run from y=5 to y=195. Disabled tracks get only a
     * disabled border.
     */
    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds)
    {
        if (m_scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            g.translate(trackBounds.x, trackBounds.y);
            if (c.isEnabled()) {
                // Top cap, drawn at its own height starting at the track origin (the graphics
                // context is translated to the track).
                g.drawImage(FrogLookAndFeel.getImageFromData(c,VTrackLeft),1,0,scrollBarWidth - 1, VTrackLeft.getHeight(), VTrackLeft.getLeft(),VTrackLeft.getTop(),VTrackLeft.getRight(),VTrackLeft.getBottom(),null);
                // fill the middle part
                for (int i = 0; i < VTrackMiddle.getWidth(); i++) {
                    g.setColor(FrogGIFReader.getColor(c,VTrackMiddle.getPath(),VTrackMiddle.getLeft() + i,VTrackMiddle.getTop()));
                    // Column i of the slice becomes line i+1, matching the one-pixel offset used
                    // by the caps.
                    g.drawLine(i+1,VTrackLeft.getHeight(),i+1,trackBounds.height - VTrackRight.getHeight());
                }
                // Bottom cap, placed flush with the end of the track.
                g.drawImage(FrogLookAndFeel.getImageFromData(c,VTrackRight),1,trackBounds.height - VTrackRight.getHeight(),scrollBarWidth - 1, trackBounds.height,VTrackRight.getLeft(),VTrackRight.getTop(),VTrackRight.getRight(),VTrackRight.getBottom(),null);
                g.translate(-trackBounds.x,-trackBounds.y);
            } else {
                FrogUtils.drawDisabledBorder(g,0,0, trackBounds.width, trackBounds.height);
            }
        } else {
            g.translate(trackBounds.x, trackBounds.y);
            if (c.isEnabled()) {
                // Left cap at its own width; rows start at 1 and stop at scrollBarWidth-1,
                // matching the vertical case turned sideways.
                g.drawImage(FrogLookAndFeel.getImageFromData(c,HTrackLeft),0,1,HTrackLeft.getWidth(), scrollBarWidth -1  , HTrackLeft.getLeft(),HTrackLeft.getTop(),HTrackLeft.getRight(),HTrackLeft.getBottom(),null);
                // fill the middle part
                for (int i = 0; i < HTrackMiddle.getHeight(); i++) {
                    g.setColor(FrogGIFReader.getColor(c,HTrackMiddle.getPath(),HTrackMiddle.getLeft(),HTrackMiddle.getTop() + i));
                    g.drawLine(HTrackLeft.getWidth(),i+1,trackBounds.width - HTrackRight.getWidth(),i+1);
                }
                g.drawImage(FrogLookAndFeel.getImageFromData(c,HTrackRight),trackBounds.width - HTrackRight.getWidth(),1, trackBounds.width,scrollBarWidth - 1,HTrackRight.getLeft(),HTrackRight.getTop(),HTrackRight.getRight(),HTrackRight.getBottom(),null);
            } else {
                FrogUtils.drawDisabledBorder(g,0,0, trackBounds.width , trackBounds.height);
            }
            g.translate(-trackBounds.x, -trackBounds.y);
        }
    } // end paintTrack()



  /**
  * paint thumb rectangle. 
  *
  * @param g to paint on
  * @param c to get colors from
  * @param thumbBounds boundaries to paint in
  */
  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds)
  {
      // Disabled scrollbars show no thumb at all.
      if (!c.isEnabled()) {
          return;
      }
      // A hidden thumb has zero length, so nothing is drawn in that case.
      if (m_scrollbar.getOrientation() == JScrollBar.VERTICAL && thumbBounds.height > 0) {
        g.translate(thumbBounds.x, thumbBounds.y);
        // The slices are looked up by theme key through the component on every paint; the thumb is
        // inset 3 pixels on the cross-axis and 1 pixel at each end.
        g.drawImage(FrogLookAndFeel.getImageFromData(c,ThemeData.getImageData(c,"Scrollbox.VBgndLeft")),3,1,scrollBarWidth - 3 ,ThemeData.getImageData(c,"Scrollbox.VBgndLeft").getHeight() +  1
                    ,ThemeData.getImageData(c,"Scrollbox.VBgndLeft").getLeft(),ThemeData.getImageData(c,"Scrollbox.VBgndLeft").getTop(),ThemeData.getImageData(c,"Scrollbox.VBgndLeft").getRight(),ThemeData.getImageData(c,"Scrollbox.VBgndLeft").getBottom(),null);
        // fill the middle part
        for (int i = 0; i < ThemeData.getImageData(c,"Scrollbox.VBgndMiddle").getWidth(); i++) {
            g.setColor(FrogGIFReader.getColor(c,ThemeData.getImageData(c,"Scrollbar.VBgndMiddle").getPath(),ThemeData.getImageData(c,"Scrollbox.VBgndMiddle").getLeft() + i,ThemeData.getImageData(c,"Scrollbox.VBgndMiddle").getTop()));
            g.drawLine(i+3,ThemeData.getImageData(c,"Scrollbox.VBgndLeft").getHeight(),i+3,thumbBounds.height - ThemeData.getImageData(c,"Scrollbox.VBgndRight").getHeight());
        }
        g.drawImage(FrogLookAndFeel.getImageFromData(c,ThemeData.getImageData(c,"Scrollbox.VBgndRight")),3,thumbBounds.height - ThemeData.getImageData(c,"Scrollbox.VBgndRight").getHeight() - 1,scrollBarWidth - 3, thumbBounds.height - 1,ThemeData.getImageData(c,"Scrollbox.VBgndRight").getLeft(),ThemeData.getImageData(c,"Scrollbox.VBgndRight").getTop(),ThemeData.getImageData(c,"Scrollbox.VBgndRight").getRight(),ThemeData.getImageData(c,"Scrollbox.VBgndRight").getBottom(),null);
        g.translate(-thumbBounds.x, -thumbBounds.y);
      } else if (m_scrollbar.getOrientation() == JScrollBar.HORIZONTAL && thumbBounds.width > 0){
        g.translate(thumbBounds.x, thumbBounds.y);
        // Horizontal thumb: a start cap 1 pixel in from the thumb's left edge, with rows between 3
        // and scrollBarWidth-3.
        g.drawImage(FrogLookAndFeel.getImageFromData(c,ThemeData.getImageData(c,"Scrollbox.HBgndLeft")),1,3, ThemeData.getImageData(c,"Scrollbox.HBgndLeft").getWidth() + 1 ,scrollBarWidth - 3
                    ,ThemeData.getImageData(c,"Scrollbox.HBgndLeft").getLeft(),ThemeData.getImageData(c,"Scrollbox.HBgndLeft").getTop(),ThemeData.getImageData(c,"Scrollbox.HBgndLeft").getRight(),ThemeData.getImageData(c,"Scrollbox.HBgndLeft").getBottom(),null);
        // fill the middle part
        for (int i = 0; i < ThemeData.getImageData(c,"Scrollbox.HBgndMiddle").getHeight(); i++) {
            g.setColor(FrogGIFReader.getColor(c,ThemeData.getImageData(c,"Scrollbar.HBgndMiddle").getPath(),ThemeData.getImageData(c,"Scrollbox.HBgndMiddle").getLeft(),ThemeData.getImageData(c,"Scrollbox.HBgndMiddle").getTop() + i));
            g.drawLine(ThemeData.getImageData(c,"Scrollbox.HBgndLeft").getWidth(),i+3,thumbBounds.width - ThemeData.getImageData(c,"Scrollbox.HBgndRight").getWidth(),i+3);
        }
        g.drawImage(FrogLookAndFeel.getImageFromData(c,ThemeData.getImageData(c,"Scrollbox.HBgndRight")),thumbBounds.width - ThemeData.getImageData(c,"Scrollbox.HBgndRight").getWidth() ,3, thumbBounds.width,  scrollBarWidth - 3
                    ,ThemeData.getImageData(c,"Scrollbox.HBgndRight").getLeft(),ThemeData.getImageData(c,"Scrollbox.HBgndRight").getTop(),ThemeData.getImageData(c,"Scrollbox.HBgndRight").getRight(),ThemeData.getImageData(c,"Scrollbox.HBgndRight").getBottom(),null);
        g.translate(-thumbBounds.x, -thumbBounds.y);
      }
    
  } // end paintThumb


  /**
   * Min size is the scrollbar width in both directions.
   */
  protected Dimension getMinimumThumbSize() {
      
    // A square of the bar's thickness; with the default width of 11 the thumb is never shorter
    // than 11 pixels.
    return new Dimension(scrollBarWidth, scrollBarWidth);      
  }

    /**
     * Only an SAPScrollBar can ask for a fixed thumb; any other JScrollBar gets a proportional
     * one.
     */
    private boolean isFixedThumbSize() {
        return (m_scrollbar instanceof SAPScrollBar) && (((SAPScrollBar)m_scrollbar).isFixedThumbSize());
    }
    
  /** 
   * your mileage may vary in derived classes.
   */
  protected Dimension getMaximumThumbSize() {
      // With a fixed thumb, min and max both become scrollBarWidth, so the layouts clamp the thumb
      // to exactly that length.
      Dimension retVal = maximumThumbSize;
      if (isFixedThumbSize()) {
          retVal.width = scrollBarWidth;
          retVal.height = scrollBarWidth;
      }
    return retVal;
  }
  

  /*****************************************************************************
  //  Implement or overwrite ComponentUI methods               ComponentUI       //
  /*****************************************************************************/

   public Dimension getPreferredSize(JComponent c) 
   {
     // 48 pixels along the axis, the bar's thickness across it.
     return m_scrollbar.getOrientation() == JScrollBar.VERTICAL ? 
         new Dimension(scrollBarWidth, 48) : 
         new Dimension(48, scrollBarWidth);
   }
  /*****************************************************************************
  //  Implement or overwrite LayoutManager methods             LayoutManager     //
  /*****************************************************************************/

  public void addLayoutComponent(String key, Component c)
  {
  }

  /**
   * The buttons are tracked in fields and placed directly by the layout methods, so add/remove
   * notifications carry nothing to record.
   */
  public void removeLayoutComponent(Component c) 
  {
  }

  /**
   * Both size queries go through the ComponentUI methods, so the layout manager and UI report the
   * same sizes.
   */
  public Dimension preferredLayoutSize(Container c)
  {
    return getPreferredSize( (JComponent)c);
  }
    
  public Dimension minimumLayoutSize(Container c)
  {
    return getMinimumSize( (JComponent)c);
  }

  /**
  * Lays out the arrow buttons, the track and the thumb.
  * Does nothing while the thumb is being dragged.
  *
  * @param scrollbarContainer the scrollbar to lay out
  */
  public void layoutContainer(Container scrollbarContainer)
  {
      // Skipped during a thumb drag: mouseDragged positions the thumb itself, and relayouts caused
      // by its value changes would undo that.
      if (m_isDragging) {
          return;
      }
    
        JScrollBar scrollbar = (JScrollBar)scrollbarContainer;
        // initScrollButtons reset the buttons if the button direction changes
        switch(scrollbar.getOrientation()) 
    {
      case JScrollBar.HORIZONTAL:
      { 
            // Component 0 is m_increaseButton1, the first one added; an arrow direction that does
            // not fit the current orientation means it changed since the buttons were built, so
            // they are rebuilt.
            FrogScrollButton firstScrollButton = (FrogScrollButton)scrollbar.getComponent(0);
            if (firstScrollButton!= null && ((firstScrollButton.getDirection() ==  NORTH ) || (firstScrollButton.getDirection() ==  SOUTH )))
                initScrollButtons(scrollbarContainer);
                // Runs whether or not the buttons were rebuilt; only the preceding call depends on
                // the if.
                layoutHScrollbar(scrollbar); 
        } 
        break;
          
      case JScrollBar.VERTICAL:
      {
          // Vertical counterpart: EAST or WEST arrows mean the buttons still belong to a
          // horizontal bar.
          FrogScrollButton firstScrollButton = (FrogScrollButton)scrollbar.getComponent(0);
          if ((firstScrollButton!= null) && ((firstScrollButton.getDirection() ==  EAST ) || (firstScrollButton.getDirection() ==  WEST )))
              initScrollButtons(scrollbarContainer);
          layoutVScrollbar(scrollbar); 
      }
      break;
    }
  }
    
    protected void initScrollButtons(Container c) {
        // Clears all children first, so repeated calls never leave stale buttons in the container.
        c.removeAll();
        JScrollBar scrollbar = (JScrollBar)c;
        switch (scrollbar.getOrientation()) {
        case JScrollBar.HORIZONTAL:
            // Increase buttons point EAST or SOUTH and decrease buttons WEST or NORTH; the final
            // constructor argument differs for each of the four.
            m_increaseButton1 = new FrogScrollButton(m_scrollbar, EAST,  scrollButtonSize, isFreeStanding, 1);
            m_increaseButton2 = new FrogScrollButton(m_scrollbar, EAST,   scrollButtonSize, isFreeStanding, 3);
            m_decreaseButton1 = new FrogScrollButton(m_scrollbar, WEST,  scrollButtonSize, isFreeStanding, 0);
            m_decreaseButton2 = new FrogScrollButton(m_scrollbar, WEST,  scrollButtonSize, isFreeStanding, 2);
            break;
            
        case JScrollBar.VERTICAL:
            m_increaseButton1 = new FrogScrollButton(m_scrollbar, SOUTH, scrollButtonSize, isFreeStanding, 1);
            m_increaseButton2 = new FrogScrollButton(m_scrollbar, SOUTH, scrollButtonSize, isFreeStanding, 3);
            m_decreaseButton1 = new FrogScrollButton(m_scrollbar, NORTH, scrollButtonSize, isFreeStanding, 0);
            m_decreaseButton2 = new FrogScrollButton(m_scrollbar, NORTH, scrollButtonSize, isFreeStanding, 2);
            break;
        }
        
     m_increaseButton1.setOpaque(false);
     m_increaseButton2.setOpaque(false);
     m_decreaseButton1.setOpaque(false);
     m_decreaseButton2.setOpaque(false);
     
      // Add order matters: m_increaseButton1 becomes component 0, which layoutContainer inspects.
      scrollbar.add(m_increaseButton1);
      scrollbar.add(m_increaseButton2);
      scrollbar.add(m_decreaseButton1);
      scrollbar.add(m_decreaseButton2);
    
      // A single listener instance is shared by all button sets created over this delegate's life.
      if (m_buttonListener == null) {
        m_buttonListener = new FrogArrowButtonListener();
      }

      m_increaseButton1.addMouseListener(m_buttonListener);
      m_increaseButton2.addMouseListener(m_buttonListener);
      m_decreaseButton1.addMouseListener(m_buttonListener);
      m_decreaseButton2.addMouseListener(m_buttonListener);
    }
    
    /**
     * Repaints the union of the old and new thumb areas so no trace of the old thumb remains. For
     * example, moving from (0,20,11,30) to (0,40,11,30) gives minY 20 and maxY 70, so y 20 with
     * height 50 is repainted; an unchanged rectangle triggers no repaint.
     */
    protected void setThumbBounds(int x, int y, int width, int height)
    {
      // If the thumbBounds has Changed we need to make sure we aren't leaving
      // A mess layed behind. Otherwise we can end up with leaving skidmarks.
      if ((m_thumbRect.x != x) || (m_thumbRect.y != y) || (m_thumbRect.width != width) || (m_thumbRect.height != height)) {
        int minX = Math.min(x,m_thumbRect.x);
        int minY = Math.min(y,m_thumbRect.y);
        int maxX = Math.max((x+width),(m_thumbRect.x+ m_thumbRect.width));
        int maxY = Math.max((y+height),(m_thumbRect.y+ m_thumbRect.height));
        m_thumbRect.setBounds(x, y, width, height);
        m_scrollbar.repaint(minX,minY,maxX - minX,maxY - minY);
      }    
  }


  /**
   * Returns the field itself, not a copy, so callers read live layout state and any change they
   * make alters it.
   */
  protected Rectangle getThumbBounds() 
  {
    return m_thumbRect;
  }

  protected Rectangle getTrackBounds() 
  {
    return m_trackRect;
  }

 /**
  * scroll by one block in direction and repaint the track.
  */
  protected void scrollByBlock(int direction)
  {
    // Synchronizes on the scrollbar so the read and write of the value happen together. The step
    // is getBlockIncrement(direction), with the sign taken from direction; the whole track is then
    // repainted.
    synchronized (m_scrollbar) 
    {
      int oldValue    = m_scrollbar.getValue();
      int blockIncrement = m_scrollbar.getBlockIncrement(direction);
      int delta       = blockIncrement * ((direction > 0) ? +1 : -1);
      m_scrollbar.setValue(oldValue + delta);
    
      Rectangle dirtyRect = getTrackBounds();
      m_scrollbar.repaint( dirtyRect.x, dirtyRect.y, dirtyRect.width, dirtyRect.height);
    } // end synchronized scrollbar
  } // end scrollByBlock

  /**
  * Helper method to scroll the ScrollBar one block in the specified direction.
  * <p/>
  * 
  * @param scrollbar the ScrollBar to scroll
  * @param direction the direction in which to scroll
  */
  static void scrollByBlock(JScrollBar scrollbar, int direction) {
    int oldValue = scrollbar.getValue();
    int blockIncrement = scrollbar.getBlockIncrement(direction);
    int delta = (direction > 0) ? blockIncrement : -blockIncrement;
    
    int newValue = oldValue + delta;
    // Check for overflow.
    if (delta > 0 && newValue < oldValue) {
        newValue = scrollbar.getMaximum();
    }
    else if (delta < 0 && newValue > oldValue) {
        newValue = scrollbar.getMinimum();
    }
    scrollbar.setValue(newValue);
  }
  
  /**
   * Scrolls the ScrollBar the specified number of units in the given direction.
   * <p/>
   * 
   * @param scrollbar the ScrollBar to scroll
   * @param units the number of units to scroll
   * @param direction the direction in which to scroll
   */
  protected static void scrollByUnits(JScrollBar scrollbar, int direction, int units) {
    int delta = 0;
    if (((SAPScrollBar)scrollbar).isHostScrolling()) {
        for (int i = 0; i < units; i++) {
            if (direction > 0) {
                delta += scrollbar.getUnitIncrement(direction);
            } else {
                delta -= scrollbar.getUnitIncrement(direction);
            }
        }
        setUnitValue(scrollbar, delta);
    } else {
        for (int i = 0; i < units; i++) {
            if (direction > 0) {
                delta = scrollbar.getUnitIncrement(direction);
            } else {
                delta = -scrollbar.getUnitIncrement(direction);
            }
            setUnitValue(scrollbar, delta);
        }  
    }
}

/**
 * Same overflow clamping as the static scrollByBlock, and setValue is skipped when the value would
 * not change.
 */
private static void setUnitValue(JScrollBar scrollbar, int delta) {
    int oldValue = scrollbar.getValue();
    int newValue = oldValue + delta;
    // Check for overflow.
    if (delta > 0 && newValue < oldValue) {
        newValue = scrollbar.getMaximum();
    }
    else if (delta < 0 && newValue > oldValue) {
        newValue = scrollbar.getMinimum();
    }
    if (oldValue == newValue) {
        return;
    }
    scrollbar.setValue(newValue);
}

  /**
  * scroll by one unit in direction.
  */
  public void scrollByUnit(int direction)
  {
    synchronized (m_scrollbar) 
    {
      int delta;
      
      if (direction > 0) {        
        delta = m_scrollbar.getUnitIncrement(direction);
      }
      else {
        delta = -m_scrollbar.getUnitIncrement(direction);
      }

      m_scrollbar.setValue(delta + m_scrollbar.getValue());
    } // end synchronized scrollbar
  } // end scrollByUnit


    
    /**
     * Places [dec1][inc1] at the left, [dec2][inc2] at the right, the track between them and the
     * thumb on the track. The first pair shows or hides with hysteresis: with 17-pixel buttons, no
     * insets and a 170-pixel bar, the visible pair leaves a 102-pixel track (<115), so it hides
     * and the track becomes 136; 136 lies between the two thresholds, so it stays hidden until the
     * bar is wider than 184 (track >150).
     */
    protected void layoutHScrollbar(JScrollBar sb)
    {
        Dimension sbSize   = sb.getSize();
        Insets sbInsets = sb.getInsets();
        
        /* Width and X orientation of the buttons and thumb. */

        
        int itemH          = sbSize.height - (sbInsets.top + sbInsets.bottom);
        // Buttons, track and thumb all span the full height inside the insets.
        int itemY          = sbInsets.top;
        
        //Layout the buttons
        
        int decrButtonW2 = m_decreaseButton2.getPreferredSize().width;
        int incrButtonW2 = m_increaseButton2.getPreferredSize().width;
        int decrButtonW1 = m_decreaseButton1.getPreferredSize().width;
        int incrButtonW1 = m_increaseButton1.getPreferredSize().width;
        
        int decrButtonX1 = sbInsets.left;
        // The second pair sits against the right inset: decrease then increase.
        int decrButtonX2 = (sbSize.width - (sbInsets.right + incrButtonW2 + decrButtonW2 ));
        int incrButtonX1 = sbInsets.left + decrButtonW1;
        int incrButtonX2 = sbSize.width - (sbInsets.right + incrButtonW2);
        
        // The previous visibility of the first pair seeds the decision, which is what makes the
        // 115/150 thresholds act as a band instead of a single cut-off.
        boolean visible = m_decreaseButton1.isVisible();
        if (!visible) {
            decrButtonW1 = 0;
            incrButtonW1 = 0;
            decrButtonX1 = sbInsets.left;
            incrButtonX1 = sbInsets.left;
        }
        
        int sbInsetsW   = sbInsets.left + sbInsets.right;
        int sbButtonsW  = decrButtonW1 + incrButtonW1 + decrButtonW2 + incrButtonW2;
        float trackW    = sbSize.width - (sbInsetsW + sbButtonsW);
        
        if (trackW > 150.0f) {
            decrButtonW1 = m_decreaseButton1.getPreferredSize().width;
            incrButtonW1 = m_increaseButton1.getPreferredSize().width;
            decrButtonX1 = sbInsets.left;
            incrButtonX1 = sbInsets.left + decrButtonW1;
            
            sbButtonsW  = decrButtonW1 + incrButtonW1 + decrButtonW2 + incrButtonW2;
            trackW    = sbSize.width - (sbInsetsW + sbButtonsW);
            visible = true;   
        } else if ( trackW < 115.0f) {
            decrButtonW1 = 0;
            incrButtonW1 = 0;
            decrButtonX1 = sbInsets.left;
            incrButtonX1 = sbInsets.left;
            
            sbButtonsW  = decrButtonW2 + incrButtonW2;
            trackW    = sbSize.width - (sbInsetsW + sbButtonsW);
            visible = false;   
        }
        
        // Layout the track and the thumb.
        
        float min   = sb.getMinimum();
        float extent= sb.getVisibleAmount();
        float range = sb.getMaximum() - min;
        float value = sb.getValue();
        
        // Thumb length is proportional to extent over range; e.g. a 232-pixel track with extent 20
        // and range 100 gives 46. A range of 0 or less yields the maximum size, which later hides
        // the thumb.
        int thumbW = (range <= 0) ? getMaximumThumbSize().width : (int)(trackW * (extent / range));
        
        thumbW = Math.max(thumbW, getMinimumThumbSize().width);
        thumbW = Math.min(thumbW, getMaximumThumbSize().width);
        
        // Default position is flush against the second pair, used when the value is at or past
        // maximum minus extent.
        int thumbX = decrButtonX2 - thumbW;
        if (sb.getValue() < sb.getMaximum() - sb.getVisibleAmount()) {
            float thumbRange = trackW - thumbW;
            // Maps value into the free track length with rounding; e.g. with a 232-pixel track, a
            // 46-pixel thumb, value 40, min 0, range 100 and extent 20, this gives 186*40/80=93,
            // and adding the 34-pixel first pair gives x=127.
            thumbX = (int)(0.5f + (thumbRange * ((value - min) / (range - extent))));
            thumbX += decrButtonX1 + decrButtonW1 + incrButtonW1;
        }
        
        m_decreaseButton1.setVisible(visible);
        m_increaseButton1.setVisible(visible);
        
        // Hidden first-pair buttons get zero width at the left inset, so the track starts right
        // there.
        m_decreaseButton1.setBounds(decrButtonX1, itemY, decrButtonW1, itemH);
        m_increaseButton1.setBounds(incrButtonX1, itemY, incrButtonW1, itemH);
        m_decreaseButton2.setBounds(decrButtonX2, itemY, decrButtonW2, itemH);
        m_increaseButton2.setBounds(incrButtonX2, itemY, incrButtonW2, itemH);
        
        int itrackX = decrButtonX1 + decrButtonW1 + incrButtonW1;
        int itrackW = decrButtonX2 - itrackX;
        m_trackRect.setBounds(itrackX, itemY, itrackW, itemH);
        
        // A thumb as long as the track shows nothing useful, so it is hidden with an empty
        // rectangle (which also turns off hit testing in mousePressed).
        if (thumbW >= (int)trackW) {
            setThumbBounds(0, 0,  0, 0);
        } else {
            // Clamps the thumb between the two button pairs; the +1 leaves a one-pixel gap after
            // the first pair.
            if ((thumbX + thumbW) > decrButtonX2) {
                thumbX = decrButtonX2 - thumbW;
            }
            if (thumbX <  incrButtonX1 + incrButtonW1) {
                thumbX =  incrButtonX1 + incrButtonW1 + 1;
            }
            setThumbBounds(thumbX, itemY, thumbW, itemH);
        }
    }


    /**
     * Vertical counterpart of layoutHScrollbar, with the same button placement and 115/150
     * hysteresis band, but different value mapping. The minimum is treated as at least 0, and an
     * SAPTableRangeModel uses a range that includes the extent, so its maximum is the last
     * reachable value. Thumb height is trackH*extent/range, clamped between the minimum and
     * maximum thumb sizes.
     */
    protected void layoutVScrollbar(JScrollBar sb)
    {
        Dimension sbSize   = sb.getSize();
        Insets sbInsets = sb.getInsets();
        
        /* Width and Y orientation of the buttons and thumb. */

        int itemW          = sbSize.width - (sbInsets.left + sbInsets.right);
        int itemX          = sbInsets.left;
        
        //Layout the buttons
        
        int decrButtonH1 = m_decreaseButton1.getPreferredSize().height;
        int decrButtonH2 = m_decreaseButton2.getPreferredSize().height;
        int incrButtonH1 = m_increaseButton1.getPreferredSize().height;
        int incrButtonH2 = m_increaseButton2.getPreferredSize().height;
        
        int decrButtonY1 = sbInsets.top;
        int decrButtonY2 = sbSize.height - ( sbInsets.bottom + incrButtonH2 + decrButtonH2);
    
        int incrButtonY1 = sbInsets.top + decrButtonH1;
        int incrButtonY2 = sbSize.height - (sbInsets.bottom + incrButtonH2);

        boolean visible = m_decreaseButton1.isVisible();
        if (!visible) {
            decrButtonH1 = 0;
            incrButtonH1 = 0;
            decrButtonY1 = sbInsets.top;
            incrButtonY1 = sbInsets.top;
        }
        
        int sbInsetsH   = sbInsets.top + sbInsets.bottom;
        int sbButtonsH  = decrButtonH1 + incrButtonH1 + decrButtonH2 + incrButtonH2;
        float trackH    = sbSize.height - (sbInsetsH + sbButtonsH);
        
        if (trackH > 150.0f) {
            decrButtonH1 = m_decreaseButton1.getPreferredSize().height;
            incrButtonH1 = m_increaseButton1.getPreferredSize().height;
            decrButtonY1 = sbInsets.top;
            incrButtonY1 = sbInsets.top + decrButtonH1;
            
            sbButtonsH  = decrButtonH1 + incrButtonH1 + decrButtonH2 + incrButtonH2;
            trackH    = sbSize.height - (sbInsetsH + sbButtonsH);
            visible = true;   
        } else if ( trackH < 115.0f) {
            decrButtonH1 = 0;
            incrButtonH1 = 0;
            decrButtonY1 = sbInsets.top;
            incrButtonY1 = sbInsets.top;
            
            sbButtonsH  = decrButtonH1 + incrButtonH1 + decrButtonH2 + incrButtonH2;
            trackH    = sbSize.height - (sbInsetsH + sbButtonsH);
            visible = false;   
        }
        
        float min   = Math.max(0, sb.getMinimum());
        float max   = sb.getMaximum();
        float extent= sb.getVisibleAmount();
        float range;
        float vrange;
        if (sb.getModel() instanceof GuiTableControl.SAPTableRangeModel) {
            // Table model: e.g. min 0, max 11, extent 10 gives range 20 (thumb half the track) and
            // vrange 10, so value 10 puts the thumb at the bottom.
            range = max - min + extent - 1;
            vrange = max - min - 1;
        } else {
            range = max - min;
            // Regular model: the thumb reaches the bottom when value equals max minus extent.
            vrange = range - extent;
        }
        float value = sb.getValue() - min;
        
        int thumbH = (int)(trackH * extent / range);
        thumbH = Math.max(thumbH, getMinimumThumbSize().height);
        thumbH = Math.min(thumbH, getMaximumThumbSize().height);
        
        float thumbRange = trackH - thumbH;
        // Rounded position within the free track length, then shifted past the first pair.
        int thumbY = (int)(0.5f + thumbRange * value / vrange);
        thumbY += decrButtonY1 + decrButtonH1 + incrButtonH1;
        
        m_decreaseButton1.setVisible(visible);
        m_increaseButton1.setVisible(visible);
        
        m_decreaseButton1.setBounds(itemX, decrButtonY1, itemW, decrButtonH1);
        m_decreaseButton2.setBounds(itemX, decrButtonY2, itemW, decrButtonH2);
        m_increaseButton1.setBounds(itemX, incrButtonY1, itemW, incrButtonH1);
        m_increaseButton2.setBounds(itemX, incrButtonY2, itemW, incrButtonH2);
        
        int itrackY = decrButtonY1 + decrButtonH1 + incrButtonH1;
        int itrackH = decrButtonY2 - itrackY;
        m_trackRect.setBounds(itemX, itrackY, itemW, itrackH);
        
        // thumb would fill the whole track: hide it
        if (thumbH >= (int)trackH) {
            setThumbBounds(0, 0,  0, 0);
        } else {
            // Same clamping between the pairs as the horizontal case.
            if ((thumbY + thumbH) > decrButtonY2) {
                thumbY = decrButtonY2 - thumbH;
            }
            if (thumbY <  incrButtonY1 + incrButtonH1) {
                thumbY =  incrButtonY1 + incrButtonH1 + 1;
            }
            setThumbBounds(itemX, thumbY, itemW, thumbH);
        }
    }
    
    /**
     * Does nothing until installUI has built the buttons; checking one button is enough because
     * initScrollButtons always creates all four together.
     */
    public void setSystem(String system) {
        if (m_increaseButton1 != null) {
            m_increaseButton1.putClientProperty("system",system);
            m_increaseButton2.putClientProperty("system",system);
            m_decreaseButton1.putClientProperty("system",system);
            m_decreaseButton2.putClientProperty("system",system);
        }
    }
    
    /**
     * Same pattern as setSystem, for the "theme" client property.
     */
    public void setTheme(String theme) {
        if (m_increaseButton1 != null) {
            m_increaseButton1.putClientProperty("theme",theme);
            m_increaseButton2.putClientProperty("theme",theme);
            m_decreaseButton1.putClientProperty("theme",theme);
            m_decreaseButton2.putClientProperty("theme",theme);
        }
    }
    
    /**
     * preloads all data needed for HueShift
     */
    
    private static void initializeImages() {
        if (FrogLookAndFeel.isMACOS9()) {

        }
        
        // Track
        HTrackMiddle = ThemeData.getImageData(null,"Scrollbar.HBgndMiddle");
        VTrackMiddle = ThemeData.getImageData(null,"Scrollbar.VBgndMiddle");
        HTrackLeft = ThemeData.getImageData(null,"Scrollbar.HBgndLeft");
        HTrackRight = ThemeData.getImageData(null,"Scrollbar.HBgndRight");
        VTrackLeft= ThemeData.getImageData(null,"Scrollbar.VBgndLeft");
        VTrackRight = ThemeData.getImageData(null,"Scrollbar.VBgndRight");
        
        ThemeData.getImageData(null,"Scrollbar.HBgndLeft");
        ThemeData.getImageData(null,"Scrollbar.HBgndMiddle");
        ThemeData.getImageData(null,"Scrollbar.VBgndMiddle");
        ThemeData.getImageData(null,"Scrollbar.HBgndRight");
        ThemeData.getImageData(null,"Scrollbar.VBgndLeft");
        ThemeData.getImageData(null,"Scrollbar.VBgndRight");
    }

  /*****************************************************************************
  //  Inner Classes                                            Inner Classes //
  /*****************************************************************************/


  /** 
  * handles presses on the track and dragging of the thumb.
  */
  protected class FrogTrackListener extends MouseAdapter implements MouseMotionListener, Serializable
  {
    /** 
    * mouse position of the last press and offset of the press inside the thumb.
    */
    protected transient int currentMouseX, currentMouseY, offset; 

    /**
     * Ends both paging and dragging: the timer stops, the drag offset resets, and value adjustment
     * is marked finished so listeners get a final settled value.
     */
    public void mouseReleased(MouseEvent e)
    {
      if (!m_scrollbar.isEnabled()) {
        return;
      }

      Rectangle r = getTrackBounds();
      m_scrollbar.repaint(r.x, r.y, r.width, r.height);

      m_isDragging = false;
      offset          = 0;
      m_scrollTimer.stop();

      m_scrollbar.setValueIsAdjusting(false); 
    }

    /**
     * Marks the value as adjusting from the press on. A press inside the thumb only records where
     * within the thumb it was grabbed, so the drag keeps that distance instead of jumping the
     * thumb to the mouse.
     */
    public void mousePressed(MouseEvent e)
    {
      if (!m_scrollbar.isEnabled()) {
        return;
      }
      m_scrollbar.setValueIsAdjusting(true); 

      currentMouseX = e.getX();
      currentMouseY = e.getY();

      if (getThumbBounds().contains(currentMouseX, currentMouseY)) {
        switch (m_scrollbar.getOrientation()) {
          case JScrollBar.VERTICAL:
          {
            offset = currentMouseY - getThumbBounds().y;
            break;
          }
          case JScrollBar.HORIZONTAL:
          {
            offset = currentMouseX - getThumbBounds().x;
            break;
          }
        }

        m_isDragging = true;
        return;
      }

      m_isDragging      = false;
      Dimension sbSize  = m_scrollbar.getSize();
      int direction     = +1; // down or right

      // Outside the thumb, direction is -1 before the thumb and +1 after it; with no thumb, the
      // bar's centre decides, e.g. on a 200-pixel vertical bar a press at y=60 pages up.
      switch (m_scrollbar.getOrientation()) {
        case JScrollBar.VERTICAL:
        {
          if (getThumbBounds().isEmpty()) {
            int scrollbarCenter = sbSize.height / 2;
            direction = (currentMouseY < scrollbarCenter) ? -1 : 1;
          }
          else {
            int thumbY  = getThumbBounds().y;
            direction   = (currentMouseY < thumbY) ? -1 : 1;
          }
          break;
        }

        case JScrollBar.HORIZONTAL:
        {
          if (getThumbBounds().isEmpty()) {
            int scrollbarCenter = sbSize.width / 2;
            direction = (currentMouseX < scrollbarCenter) ? -1 : 1;
          }
          else {
            int thumbX  = getThumbBounds().x;
            direction   = (currentMouseX < thumbX) ? -1 : 1;
          }
          break;
        }
      } // switch on orientation
      
      // always scroll the first time
      scrollByBlock(direction);

      // Repeat paging only if the first page did not already bring the thumb under the mouse; the
      // timer stops on its own once it does.
      if (!getThumbBounds().contains(currentMouseX, currentMouseY)) {
        // mouse not over thumb: start timed scrolling.
        m_scrollTimer.stop();
        m_scrollListener.setDirection(direction); 
        m_scrollListener.setScrollByBlock(true);
        m_scrollTimer.start();
      }            
    }

    /**
     * Moves the thumb between the end of the first increase button and the start of the second
     * decrease button (when the first pair is hidden, the first bound is the inset), then maps its
     * position to a value. E.g. bounds 34 and 150, position 92 and a value range of 80 give
     * (58/116)*80+0.5 → 40.
     */
    public void mouseDragged(MouseEvent e) 
    {
      if (!m_scrollbar.isEnabled()) {
        return;
      }

      if (m_isDragging)
      {
        BoundedRangeModel model = m_scrollbar.getModel();
        Rectangle thumbR        = getThumbBounds();
        int thumbMin, thumbMax, thumbPos;
        
        if (m_scrollbar.getOrientation() == JScrollBar.VERTICAL) {
          thumbMin = m_increaseButton1.getY() + m_increaseButton1.getHeight();
          thumbMax = m_decreaseButton2.getY() - getThumbBounds().height;
          thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getY() - offset)));
          setThumbBounds(thumbR.x, thumbPos, thumbR.width, thumbR.height);
        } 
        else {
          thumbMin = m_increaseButton1.getX() + m_increaseButton1.getWidth();
          thumbMax = m_decreaseButton2.getX() - getThumbBounds().width;
          thumbPos = Math.min(thumbMax, Math.max(thumbMin, (e.getX() - offset)));
          setThumbBounds(thumbPos, thumbR.y, thumbR.width, thumbR.height);
        }

        float valueMax;
        // Table range models scroll up to getMaximum; others stop at maximum minus extent.
        if (model instanceof GuiTableControl.SAPTableRangeModel) {
            // SAPTableRangeModel uses max value for scrolling
            valueMax = model.getMaximum();
        } else {
            // regular models takes extent into account
            valueMax = model.getMaximum() - model.getExtent();
        }

        // The end position sets the exact maximum so rounding cannot leave the value one step
        // short.
        if (thumbPos == thumbMax) {
          m_scrollbar.setValue((int)valueMax);
        } else {
          float valueRange  = valueMax          - model.getMinimum();
          float thumbValue  = thumbPos - thumbMin;
          float thumbRange  = thumbMax - thumbMin;
          int   value       = (int)( 0.5 + ((thumbValue / thumbRange) * valueRange));
          m_scrollbar.setValue(value + model.getMinimum());
        }
      } // end if dragging
    } // end mouseDragged
    
    public void mouseMoved(MouseEvent e) 
    {
    }
  }


  /** 
  * listener on the arrow buttons.
  */
  protected class FrogArrowButtonListener extends MouseAdapter implements Serializable
  {
    /**
     * Both events go to the outer class's protected handlers so subclasses can change arrow
     * behaviour.
     */
    public void mousePressed(MouseEvent e)
    {
     handleMousePressed(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      handleMouseReleased(e);
    }
  } // end arrow button listener
  
  /**
   * Either increase button scrolls +1 and either decrease button -1. One unit is scrolled at once,
   * then the timer repeats unit steps after its initial delay.
   */
  protected void handleMousePressed(MouseEvent e) {
    if (!m_scrollbar.isEnabled()) {
      return;      
    }
    
    int direction = ((e.getSource() == m_increaseButton1) || (e.getSource() == m_increaseButton2)) ? +1 : -1;
    scrollByUnit(direction);
    m_scrollTimer.stop();
    m_scrollListener.setDirection(direction);
    m_scrollListener.setScrollByBlock(false);
    m_scrollTimer.start();
  }

  /**
   * Stops repeating and ends any value adjustment.
   */
  protected void handleMouseReleased(MouseEvent e) {
    m_scrollTimer.stop();
    m_scrollbar.setValueIsAdjusting(false);
  }

  /**
   * Timer action shared by track paging and arrow repeats; the press handlers set direction and
   * mode before each timer start.
   */
  protected class FrogScrollListener implements ActionListener, Serializable
  {
    int     direction = +1;
    boolean useBlockIncrement;

    public FrogScrollListener() 
    {
      direction         = +1;
      useBlockIncrement = false;
    }

    public FrogScrollListener(int dir, boolean block) 
    {
      direction         = dir;
      useBlockIncrement = block;
    }

    public void setDirection(int direction)
    {
      this.direction = direction;
    }

    public void setScrollByBlock(boolean block)
    {
      useBlockIncrement = block;
    }

    /**
     * Block mode stops the timer once the thumb reaches the last press position: its trailing edge
     * at or past the mouse when moving forward, its leading edge at or before it when moving back.
     * Both modes also stop at the model limits: value plus visible amount reaching maximum, or
     * value at minimum.
     */
    public void actionPerformed(ActionEvent e)
    {
      // do not do anything when GUI is locked!
      if( ! mGuiLocked) {
        if (useBlockIncrement) {
          scrollByBlock(direction);

          if (m_scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            if (direction > 0) {
              if ((getThumbBounds().y + getThumbBounds().height) >= (m_trackListener.currentMouseY)) {
                ((Timer)(e.getSource())).stop();
              }
            } else if (getThumbBounds().y <= m_trackListener.currentMouseY) {
              ((Timer)(e.getSource())).stop();
            }
          } else {
            if (direction > 0) {
              if ((getThumbBounds().x + getThumbBounds().width) >= (m_trackListener.currentMouseX)) {
                ((Timer)(e.getSource())).stop();
              }
            } else if (getThumbBounds().x <= m_trackListener.currentMouseX) {
              ((Timer)(e.getSource())).stop();
            }
          }
        } else {
            scrollByUnit(direction);
        }
          if (direction > 0 && (m_scrollbar.getValue() + m_scrollbar.getVisibleAmount()) >= m_scrollbar.getMaximum()) {
              ((Timer)(e.getSource())).stop();
          } else
              if (direction < 0 && m_scrollbar.getValue() <= m_scrollbar.getMinimum()) {
                  ((Timer)e.getSource()).stop();                    
              }
      } // end if not locked
    } // end actionPerformed
  } // end inner class scroll listener


  /** 
  * model listener re-layouts the scrollbar when the model changes.
  */
  protected class FrogModelListener implements ChangeListener, Serializable 
  {
    /**
     * Every model change triggers a relayout, which a thumb drag suppresses through m_isDragging.
     */
    public void stateChanged(ChangeEvent e) 
    {
      layoutContainer(m_scrollbar);
    }
  }

  /**
   * Watches only FREE_STANDING_PROP and forwards the new value to the buttons.
   */
  class FrogScrollBarListener implements PropertyChangeListener {
    public FrogScrollBarListener() {
    }
    
    public void propertyChange(PropertyChangeEvent e) {
      String name = e.getPropertyName();
      
      if (name.equals(FREE_STANDING_PROP)) {
        handlePropertyChange(e.getNewValue());
      } 
    }
    
    /**
     * A non-null value must be a Boolean, because of the cast; null sets free standing back to
     * true. Existing buttons are updated here, and buttons built later receive the flag through
     * their constructors.
     */
    public void handlePropertyChange(Object newValue) {
      if (newValue != null) {
        isFreeStanding = ((Boolean)newValue).booleanValue();
      } else if (!isFreeStanding) {
          isFreeStanding = true;
      }
      if (m_increaseButton1 != null) m_increaseButton1.setFreeStanding(isFreeStanding);
      if (m_increaseButton2 != null) m_increaseButton2.setFreeStanding(isFreeStanding);
      if (m_decreaseButton1 != null) m_decreaseButton1.setFreeStanding(isFreeStanding);
      if (m_decreaseButton2 != null) m_decreaseButton2.setFreeStanding(isFreeStanding);
    }
  }
  
} // end class
