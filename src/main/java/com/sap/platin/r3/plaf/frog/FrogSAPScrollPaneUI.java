package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogScrollPaneUI;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.r3.cfw.event.GuiLocalKeyEvent;
import com.sap.platin.r3.control.GuiFrameWindow;
import com.sap.platin.r3.control.sapawt.SAPScrollBar;
import com.sap.platin.r3.control.sapawt.SAPScrollPane;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;

/**
 * Frog Look-n-Feel for a SAPScrollPane.
 *
 */

public class FrogSAPScrollPaneUI extends FrogScrollPaneUI 
  implements PropertyChangeListener {

  /** Perforce Id */
  final public static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPScrollPaneUI.java#1 $";

  /**
   * The scrollpane we're looking-n-feeling
   */
  private SAPScrollPane mScrollPane;
  
 /**
  * Forward
  */
  public static final int FORWARD = 1;
/**
 * Backward
 */
  public static final int BACKWARD = -1;
  
  //
  // UI Setup
  //
  /**
   * Creates the UI object for the scrollpane.
   * @param c The scrollpane we're dealing with.
   * @return The UI object for the scrollpane.
   */
  public static ComponentUI createUI(JComponent c) {
    // Each scrollpane gets its own instance because mScrollPane holds that pane.
    return new FrogSAPScrollPaneUI();
  }

  /**
   * Installs the UI, makes the scrollpane non-opaque and sets its border.
   *
   * @param c  The component to install the ui for
   */
  public void installUI(JComponent c) {
    // This must be set before super.installUI, which calls installListeners, and that method
    // registers on mScrollPane.
    mScrollPane = (SAPScrollPane)c;
    super.installUI(c);
    c.setOpaque(false);
    // The border depends on client properties and is recomputed when they change.
    updateBorder();
  }
  
  /**
   * Installs this UI as PropertyChangeListener on the scrollpane. 
   * <p/>This method is called by the BasicScrollPaneUI#installUI method. 
   * @param scrollPane The sapscrollpane to install the listeners to
   */
  public void installListeners(JScrollPane scrollPane) {
    super.installListeners(scrollPane);
    mScrollPane.addPropertyChangeListener(this);
  }

  /**
   * Removes this UI as PropertyChangeListener from the scrollpane. 
   * <p/>This method is called by the BasicScrollPaneUI#uninstallUI method. 
   * @param scrollPane The scrollpane to uninstall the listeners from
   */
  public void uninstallListeners(JScrollPane scrollPane) {
    super.uninstallListeners(scrollPane);
    mScrollPane.removePropertyChangeListener(this);
  }

  /**
   * Delegates the mousewheel handling to the host scrollbar if there is a 
   * host to scroll.
   */
  protected boolean useDefaultMouseHandler() {
    // Returns false only when the visible scrollbar is host-scrolling, preferring the vertical bar
    // and falling back to the horizontal one. The cast requires an SAPScrollBar.
    boolean retVal = true;
    JScrollBar toScroll = scrollpane.getVerticalScrollBar();
    if(toScroll == null || ! toScroll.isVisible()) {
      toScroll = scrollpane.getHorizontalScrollBar();
    }
    if(toScroll != null && toScroll.isVisible() &&
       ((SAPScrollBar)toScroll).isHostScrolling()) {
      retVal = false;
    }
    return retVal;
  }

  /**
   * Handles the Mousewheelmoved event.
   */
  protected void handeMouseWheelMove(MouseWheelEvent e) {
    int direction;
    if (scrollpane.isWheelScrollingEnabled() && 
       e.getScrollAmount() != 0) {
      JScrollBar toScroll = scrollpane.getVerticalScrollBar();
      if (toScroll == null || ! toScroll.isVisible()) {
        toScroll = scrollpane.getHorizontalScrollBar();
        if(toScroll == null || ! toScroll.isVisible())
          { checkMouseWheelContainer(e); return;
          }}
        // Only the sign of the rotation is kept: negative means backward (-1), anything else
        // forward (+1). The distance comes from getScrollAmount.
        direction = e.getWheelRotation() < 0 ? -1 : 1;
        if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
          FrogSAPScrollBarUI.scrollByUnits(toScroll, direction, e.getScrollAmount());
        } else if (e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
          FrogSAPScrollBarUI.scrollByBlock(toScroll, direction);
        } }
  }
  
  //
  // Paint methods
  //
  /**
   * Sets the border for this scrollpane based on the scrollpane's properties.
   */
  protected void updateBorder() {
  	// The DynproSplitter context takes precedence over borderPainted. borderPainted counts only
  	// when it is Boolean.TRUE, and with neither set the pane has no border.
  	if ("DynproSplitter.leftBorder".equals(mScrollPane.getClientProperty("context"))) {
    	mScrollPane.setBorder(SystemHueShift.getBorder(mScrollPane, "DynproSplitter.leftBorder"));
  	} else if ("DynproSplitter.rightBorder".equals(mScrollPane.getClientProperty("context"))) {
  		mScrollPane.setBorder(SystemHueShift.getBorder(mScrollPane, "DynproSplitter.rightBorder"));
    } else if (Boolean.TRUE.equals(mScrollPane.getClientProperty("borderPainted"))) {
      mScrollPane.setBorder(SystemHueShift.getBorder(mScrollPane, "ScrollPane.border"));
    } else {
      mScrollPane.setBorder(null);
    }
  }
  
  /**
   * Listens for context and borderPainted property changes
   * @param evt The event
   */
  public void propertyChange(PropertyChangeEvent evt) {
    String propName = evt.getPropertyName();
    if(propName.equals("context") || propName.equals("borderPainted")) {
      updateBorder();
    }
  } // propertyChange(PropertyChangeEvent)
  
  /**
   * Installs the page up/down and home/end scroll actions into the action
   * map of the specified scrollpane. Existing entries are overwritten!
   *
   * @param c The scrollpane to install the actions
   */
  protected void installKeyboardActions(JScrollPane c) {
    // The defaults are installed first so these four entries replace them. -1 is BACKWARD and 1 is
    // FORWARD.
    super.installKeyboardActions(c);
    ActionMap am = c.getActionMap();
    am.put("scrollUp", new VerticalScrollAction(-1));
    am.put("scrollDown", new VerticalScrollAction(1));
    am.put("scrollHome", new VerticalHomeEndAction(-1));
    am.put("scrollEnd", new VerticalHomeEndAction(1));
  }
  
  /**
   * Creates a change listener that will be added to the vertical scrollbar
   * @return the listener
   */
  protected ChangeListener createVSBChangeListener() {
    return new SAPVSBChangeListener();
  }
  //
  // Action classes
  //
  /* Action class for vertical home/end support */
  private class VerticalHomeEndAction extends AbstractAction {
    private int mScrollDirection;
    
    public VerticalHomeEndAction(int direction){
	  mScrollDirection = direction;
    }
    
    public void actionPerformed(ActionEvent e) {
	  Point newVP = null;
      // Acts on the pane this UI is installed on, not on the event source.
      SAPScrollPane sp = mScrollPane;
      JViewport vp = sp.getViewport();

	  // If the window accepts End or Home as a function keystroke, it goes to the backend and no
	  // local scrolling happens.
	  KeyStroke fKeyStroke = mScrollDirection == FORWARD ? KeyStroke.getKeyStroke(KeyEvent.VK_END, 0) : KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0);
	  boolean isVKeyRegistered = processFKeyAction(sp, fKeyStroke);
	  if(isVKeyRegistered) return;

	  if (vp != null && vp.getView() != null) {
		if(mScrollDirection == BACKWARD) {
 		  newVP = calculateHomePoint(sp);
	    }
		else {
		  newVP = calculateEndPoint(sp);
		}
	    vp.setViewPosition(newVP);
      }
    }

    private Point calculateHomePoint(SAPScrollPane sp) {
      boolean isHostVScrolling = sp.isVHostScrolling();
      JViewport vp = sp.getViewport();
      Rectangle visRect      = vp.getViewRect();
      Point     ret          = null;
      
      if(! isHostVScrolling) {
        // Keeps the horizontal position and moves to the top.
        ret = new Point(visRect.x, 0);
      } else {
        SAPScrollBar vsb = sp.getVerticalSAPScrollBar();
        int           value  = GuiMetric.convertHeight(vsb.getValue(), 
                                                       GuiMetric.DYNPRO, GuiMetric.PIXEL);
        // Under host scrolling, x is 0 and y is the negated converted scrollbar value.
        ret = new Point(0, - value);
      } 
      return ret;
    } // calculateHomePoint(SAPScrollPane)

    private Point calculateEndPoint(SAPScrollPane sp) {
      boolean  isHostVScrolling = sp.isVHostScrolling();
      JViewport vp = sp.getViewport();
      Rectangle visRect      = vp.getViewRect();
	  Rectangle viewBounds   = vp.getView().getBounds();
      Point     ret          = null;
      
      if(! isHostVScrolling) {
        // Bottom edge: a view of height 1000 with 300 visible gives y 700, and x is kept.
        ret = new Point(visRect.x, viewBounds.height - visRect.height);
      } else {
        SAPScrollBar vsb = sp.getVerticalSAPScrollBar();
        int           max    = GuiMetric.convertHeight(vsb.getMaximum(),
                                                       GuiMetric.DYNPRO, GuiMetric.PIXEL);
        int           value  = GuiMetric.convertHeight(vsb.getValue(), 
                                                       GuiMetric.DYNPRO, GuiMetric.PIXEL);
        // Under host scrolling, y is the converted maximum minus the converted current value.
        ret = new Point(0, max - value);
      } 
      return ret;
    }
  }
  private class VerticalScrollAction extends AbstractAction {
    private int mScrollDirection;
    
    public VerticalScrollAction(int direction){
	  mScrollDirection = direction;
    }
    
    public void actionPerformed(ActionEvent e) {
	  Point newVP = null;
      // Unlike the home/end action, this one uses the event source, which must be an
      // SAPScrollPane.
      SAPScrollPane sp = (SAPScrollPane)e.getSource();
      JViewport vp = sp.getViewport();

	  KeyStroke fKeyStroke = mScrollDirection == FORWARD ? KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0) : KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
	  boolean isVKeyRegistered = processFKeyAction(sp, fKeyStroke);
	  if(isVKeyRegistered) return;
		
      if (vp != null && vp.getView() != null) {
        newVP = calculatePagePoint(sp, mScrollDirection);
        vp.setViewPosition(newVP);
      }
    }

    private Point calculatePagePoint(SAPScrollPane sp, int direction) {
      boolean   isHostVScrolling = sp.isVHostScrolling();
      JViewport vp               = sp.getViewport();
      Rectangle visRect          = vp.getViewRect();
      Component view             = vp.getView();
      int       viewHeight       = view.getHeight();
      Point     ret              = null;
      int       vAmount          = 0;
      
      if(! isHostVScrolling) {
        if(view instanceof Scrollable) {
          vAmount = ((Scrollable) view).
            getScrollableBlockIncrement(visRect,
            SwingConstants.VERTICAL, direction);
        } else {
          vAmount = visRect.height;
        }
        // Example: y 100, block 250, direction 1 gives 350. A result at or past the view height
        // leaves the position unchanged.
        int newY = visRect.y + vAmount * direction;
        if (newY >= viewHeight) {
          newY = visRect.y;
        }
        if (newY < 0) {
          newY = 0;
        }
        ret = new Point(visRect.x, newY);
      } else {
        SAPScrollBar vsb = sp.getVerticalSAPScrollBar();
        int tableHeight = GuiMetric.convertHeight(vsb.getVisibleAmount(),
                                                  GuiMetric.DYNPRO, GuiMetric.PIXEL);
        // Under host scrolling, x is 0 and y is one converted visible amount signed by direction.
        ret = new Point(0, tableHeight * direction);
      } 
      return ret;
    }
  }
  //
  // Listener classes
  //  
  /**
   * Listener that checks changes in the model of the embedded scrollbar.
   */
  private class SAPVSBChangeListener implements ChangeListener {
    /**
     * Updates the viewport's location
     * @param e The event
     */
    public void stateChanged(ChangeEvent e) {
      // Copies the scrollbar value into the viewport's y and keeps x. This is skipped while the
      // host scrolls, since the host positions the content then.
      SAPScrollPane scrollpane = mScrollPane;
      JViewport viewport = scrollpane.getViewport();

      if (viewport != null) {
        BoundedRangeModel model = (BoundedRangeModel)e.getSource(); 
        Point p = viewport.getViewPosition();
        p.y = model.getValue();
          
        // Only move the viewport locally when the host does not scroll.
        if (!scrollpane.isVHostScrolling()) {
          viewport.setViewPosition(p);
        }
      }
    }      
  }

  /**
   * Returns true once the window controller accepts the keystroke and has been sent the key event.
   * Returns false with no root pane, no controller, or a rejected keystroke, and the caller then
   * scrolls locally.
   */
  private static boolean processFKeyAction(SAPScrollPane sp, KeyStroke keyStroke) {
    JRootPane rootPane = SwingUtilities.getRootPane(sp);
    if(rootPane != null) {
      GuiFrameWindow guiWindow = (GuiFrameWindow)rootPane.getClientProperty("GUIWindowController");
      if(guiWindow != null) {
        if (guiWindow.isFKeyStrokeAllowed(keyStroke)) {
          T.race("SSP", "SAPScrollPane fires VKey-Event for backend.");
          GuiEventI vKeyEvent = new GuiLocalKeyEvent(guiWindow, keyStroke, null);
          guiWindow.guiEventOccurred(vKeyEvent);
		  return true;
        }
      }
    }
	return false;
  }
}
