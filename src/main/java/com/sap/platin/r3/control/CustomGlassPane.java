/*
 * Provides a frame window's glass pane that, when shown, dims the window with a translucent gray
 * layer and, after a delay, fades in a centered panel with a progress bar and buttons that cancel
 * the session's request or open a new session. It also records a rubber-band mouse selection while
 * GuiSelectAreaUtil's select-area mode is on, and paints it. setVisible arms a timer, and the
 * timer task calls setButtonPanelVisible. That method registers a window listener and repaint
 * exceptions on first show, checks that this frame is the active window, and starts a fade. The
 * fade's callbacks in Handler step mBackgroundAlpha and show the panel once alpha reaches two
 * thirds of its maximum. Window activation and deactivation re-arm or cancel the timer.
 */
package com.sap.platin.r3.control;

import com.sap.plaf.graphics.animation.BasicAnimationI;
import com.sap.plaf.graphics.animation.BasicAnimator;
import com.sap.plaf.graphics.animation.BasicDoAnimationI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiRepaintManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.r3.api.GuiFrameWindowAutoI;
import com.sap.platin.r3.control.sapawt.util.GuiSelectAreaUtil;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.trace.T;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.RepaintManager;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;



/**
 * Holds state shared with the inner classes: Handler's callbacks write mBackgroundAlpha and the
 * button flags that paint reads, and Clicker's points feed the selection drawing.
 */
class CustomGlassPane extends JPanel {

  /**
   * Each constructor copies and then bumps this counter, so trace lines from different panes carry
   * distinct numbers.
   */
  static private int kInstanceNum = 0;
  private int mInstanceNum = 0;

  /**
   * Turns the dimming and button panel on; the constructor turns it off for a false system
   * property or a negative delay.
   */
  private boolean mUseNewFeature = true;
  /**
   * Milliseconds from showing the pane to showing the buttons; window reactivation uses the
   * shorter mButtonDisplayWinDelay instead.
   */
  private long mButtonDisplayDelay = 5000;
  private long mButtonDisplayWinDelay = 500;
  private Handler mHandler;

  /**
   * Only type 0, the gray fill in paint, is drawn.
   */
  private int backgroundType = 0;
  /**
   * Current opacity of the gray layer, moved between 0 and mBackgroundAlphaMax by Handler.animate.
   */
  private float mBackgroundAlpha = 0;
  private float mBackgroundAlphaMax = (float)0.2;
  /**
   * These two values go to setAnimationTime as 5*100 = 500 and 5, giving the fade's length and its
   * step interval.
   */
  private int   mBackgroundAlphaStep = 100;
  private int   mBackgroundAlphaDelay = 5;
  /**
   * Direction of the running or last fade, read by every Handler animation callback.
   */
  private boolean mAnimatorFadeIn = true;

  private BasicAnimator mAnimator = null;
  private boolean mAnimatorRunning = false;
  /**
   * Set true when any fade starts and set to the fade's direction when it ends; paint draws
   * nothing of the panel while false.
   */
  private boolean mButtonsVisible = false;

  private JPanel mButtonPanel;
  private Timer mButtonTimer;
  /**
   * Keeps mHandler registered once on the delegate window, and lets it be removed only after the
   * pane itself is hidden.
   */
  private boolean mWindowListenerAdded = false;
  private final GuiFrameWindow mGuiFrameWindow;
  private static String kCancelAction = "CancelRequest";
  private static String kNewSessionAction = "NewSession";
  private Clicker mClicker;
  /**
   * When set, paint outlines this rectangle in red, in pane coordinates.
   */
  private Rectangle mSpyBounds = null;

/**
 * Reads the properties before building anything, because mUseNewFeature decides whether mHandler
 * and the button panel exist at all; with the feature off both stay null and the pane only handles
 * selections.
 */
public CustomGlassPane(GuiFrameWindow guiFrameWindow) {
  mInstanceNum = kInstanceNum;
  kInstanceNum++;
  mGuiFrameWindow = guiFrameWindow;
  String featureOn = System.getProperty("com.sap.platin.r3.Glasspane");
  if (featureOn != null)
    mUseNewFeature = Boolean.valueOf(featureOn).booleanValue();
  // A non-numeric value, or one outside int range, throws NumberFormatException and leaves the
  // 5000 ms default.
  String prop = System.getProperty("com.sap.platin.r3.Glasspane.delay");
  if (prop != null) {
    try {
      mButtonDisplayDelay = Integer.valueOf(prop).intValue();
    }
    catch (NumberFormatException ex) {}
  }
  // Zero is still allowed and later shows the panel at once, because setupButtonTimer only
  // schedules for a delay above zero.
  if (mButtonDisplayDelay < 0) mUseNewFeature = false;

  // Not opaque, so the window content stays visible wherever nothing is painted.
  setOpaque(false);
  if (mUseNewFeature) {
    mHandler = new Handler();
    createButtonPanel();
  }
  // Created in both modes, so selection works with the feature on or off.
  mClicker = new Clicker(this);
  addMouseListener(mClicker);
}

private GuiFrameWindow getGuiFrameWindow() {
  return mGuiFrameWindow;
}

public void setVisible(boolean visible) {
  if (mUseNewFeature) {
    if (trace(null)) {
      trace("CustomGlassPane.setVisible("+visible+") " + getGuiFrameWindow().getDelegateTitle());
      trace("                "+(mAnimator == null ? "no animator" : "Animator "+(mAnimatorRunning ? "not" : "is")+" running "));
    }
    // Stops the fade before hiding, so an animator doesn't keep driving a pane that is no longer
    // shown.
    if (!visible) {
      animationStop();
    }
    super.setVisible(visible);
    // Clearing the flag makes the next press in select-area mode start a new selection rather than
    // cancel one.
    if (!visible) {
      GuiSelectAreaUtil.setSelectAreaExist(false);
    }
    // Must follow super.setVisible, since setupButtonTimer ANDs the request with isVisible().
    setupButtonTimer(visible);
  }
  else {
    super.show(visible);
    if (!visible) {
      GuiSelectAreaUtil.setSelectAreaExist(false);
    }
  }
}

private void setupButtonTimer(boolean visible) {
  setupButtonTimer(visible, mButtonDisplayDelay);
}

// Shows the button panel after the given delay, or hides it at once.
private void setupButtonTimer(boolean visible, long delay) {
  // Each call replaces the pending timer, so at most one delayed show is outstanding.
  if (mButtonTimer != null) {
    trace("CustomGlassPane.setupButtonTimer(...) ButtonTimer canceled");
    mButtonTimer.cancel();
    mButtonTimer = null;
  }
  // A show request while the pane is hidden is handled as a hide.
  visible = visible & isVisible();
  if (visible) {
    if (delay > 0) {
      if (trace(null))
        trace("CustomGlassPane.setupButtonTimer(...) ButtonTimer scheduled delay "+delay+" [ms]");
      // A daemon timer thread doesn't keep the JVM running; its task runs on that thread, not on
      // the event dispatch thread.
      mButtonTimer = new Timer("CustomGlassPane Timer", true);
      mButtonTimer.schedule(new DisplayTimerTask(), delay);
    }
    else {
      setButtonPanelVisible(visible);
    }
  }
  else {
    setButtonPanelVisible(visible);
  }
}

/**
 * Rechecks isVisible when it fires, so a pane hidden during the delay turns this into a hide.
 */
private class DisplayTimerTask extends TimerTask {
  public void run() {
    trace("CustomGlassPane.DisplayTimerTask() should now paint buttons");
    setButtonPanelVisible(isVisible());
  }
}

/**
 * Drops the animator but leaves mBackgroundAlpha at whatever value the last step set.
 */
private void animationStop() {
  if (mAnimator != null) {
    trace("CustomGlassPane.animationStop()");
    mAnimator.stopAnimation();
    mAnimator = null;
  }
}
/**
 * With animation enabled, a new animator uses mHandler for both callback interfaces and
 * Handler.animate does the fading; otherwise the end state of the fade is set at once.
 */
private void animationStart(boolean fadeIn) {
  trace("CustomGlassPane.animationStart() fadeIn: "+fadeIn);
  mAnimatorFadeIn = fadeIn;
  if (BasicAnimator.isAnimationEnabled()) {
    animationStop();
    // Set even for a fade-out, so paint keeps drawing the fading layer until animationEnd stores
    // the final value.
    mButtonsVisible = true;
    mAnimator = new BasicAnimator(mHandler, mHandler);
    mAnimator.setAnimationTime(mBackgroundAlphaDelay*mBackgroundAlphaStep, mBackgroundAlphaDelay);
    mAnimator.startAnimation();
  }
  else {
    if (fadeIn) {
      mButtonsVisible = true;
      mBackgroundAlpha = mBackgroundAlphaMax;
      mButtonPanel.setVisible(true);
    }
    else {
      mButtonsVisible = false;
      mBackgroundAlpha = 0;
      mButtonPanel.setVisible(false);
    }
  }
}
/**
 * Puts an indeterminate progress bar at the line start and both buttons in a one-row grid, inside
 * a panel that starts hidden and paints its background at alpha 0.5.
 */
private void createButtonPanel() {
  JButton cancelTAButton = new GPButton(kCancelAction);
  JButton newSessionButton = new GPButton(kNewSessionAction);
  JProgressBar pb = new JProgressBar(JProgressBar.HORIZONTAL);
  pb.setIndeterminate(true);

  TransparentPanel panel = new TransparentPanel(new BorderLayout());
  panel.setVisible(false);
  panel.setOpaque(true);
  panel.setAlpha(0.5f);
  Border cb = new CompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED),
    BorderFactory.createEmptyBorder(3, 5, 3, 5));
  panel.setBorder(cb);

  JPanel lower = new JPanel();
  lower.setLayout(new GridLayout(1, 0));
  lower.setAlignmentX(CENTER_ALIGNMENT);
  lower.add(cancelTAButton);
  lower.add(newSessionButton);
  panel.add(pb,BorderLayout.LINE_START);
  panel.add(lower,BorderLayout.CENTER);
  mButtonPanel = panel;

  // mButtonsVisible is still false here, so this reaches only animationStop, which does nothing
  // while no animator exists.
  setButtonPanelVisible(false);
  // CenterLayoutManager keeps just the last added component, so the button panel has to be this
  // pane's only child.
  setLayout(new CenterLayoutManager( ));
  add(mButtonPanel);
  // The 25-pixel top inset is the y position the layout gives the panel's top edge.
  setBorder(BorderFactory.createEmptyBorder(25, 0, 0, 0));
}

private void addRepaintExceptComponent() {
  // The cast requires GuiRepaintManager to be the installed repaint manager; the pane and every
  // descendant of the panel are registered with it recursively.
  GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);
  rp.addExceptComponent(this);
  addRepaintExceptComponent(mButtonPanel, rp);
}

private void addRepaintExceptComponent(Component comp, GuiRepaintManager rp) {
  rp.addExceptComponent(comp);
  if (comp instanceof Container) {
    for (int i=0;i<((Container)comp).getComponentCount();i++)
      addRepaintExceptComponent(((Container)comp).getComponent(i), rp);
  }
}

private void removeRepaintExceptComponent() {
  // Mirrors the registration walk, so the same components leave the exception list that entered
  // it.
  GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);
  rp.removeExceptComponent(this);
  removeRepaintExceptComponent(mButtonPanel, rp);
}

private void removeRepaintExceptComponent(Component comp, GuiRepaintManager rp) {
  rp.removeExceptComponent(comp);
  if (comp instanceof Container) {
    for (int i=0;i<((Container)comp).getComponentCount();i++)
      removeRepaintExceptComponent(((Container)comp).getComponent(i), rp);
  }
}

/**
 * Decides both listener registration and which fade to run, from the request, select-area mode,
 * the session and the active window.
 */
private void setButtonPanelVisible(boolean visible) {
  boolean showButton = false;
	
	if (visible) {
	  if (!mWindowListenerAdded) {
	    mWindowListenerAdded = true;
	    Component comp = getGuiFrameWindow().delegate();
	    if (comp instanceof JFrame)
	      ((JFrame)comp).addWindowListener(mHandler);
      else if (comp instanceof JDialog)
	      ((JDialog)comp).addWindowListener(mHandler);
	    addRepaintExceptComponent();
	  }
	}
	else {
	  // A hide caused by window deactivation leaves the listener registered while the pane is
	  // visible, so windowActivated can bring the buttons back.
	  if (!isVisible() && mWindowListenerAdded) {
	    mWindowListenerAdded = false;
	    Component comp = getGuiFrameWindow().delegate();
	    if (comp instanceof JFrame)
	      ((JFrame)comp).removeWindowListener(mHandler);
      else if (comp instanceof JDialog)
	      ((JDialog)comp).removeWindowListener(mHandler);
	    removeRepaintExceptComponent();
	  }
	}

  // The buttons show only outside select-area mode, with a session root, and with this frame
  // active.
  if (visible &&
      !GuiSelectAreaUtil.getSelectAreaMode() &&
      getGuiFrameWindow().mSessionRoot != null) {
    showButton = isActiveFrame();
  }

  if (showButton) {
    // A running fade-out is stopped before deciding whether a fade-in is needed.
    if (mAnimatorRunning && !mAnimatorFadeIn) {
      animationStop();
    }
    if (!isButtonPanelVisible()) {
      // DisplayTimerTask calls this on the timer thread, so the fade-in is posted to the event
      // dispatch thread.
      javax.swing.SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          animationStart( true);
        }
      });
    }
    else {
      trace("CustomGlassPane.setButtonPanelVisible("+visible+") title <" + getGuiFrameWindow().getDelegateTitle()+">  ButtonPanel is already visible");
    }
  }
  else {
    // With nothing to show, a panel counted as visible fades out; otherwise any leftover animator
    // is just stopped.
    if (isButtonPanelVisible()) {
      animationStart( false);
    }
    else {
      animationStop();
    }
  }
  if (trace(null))
    trace("CustomGlassPane.setButtonPanelVisible("+visible+") title <" + getGuiFrameWindow().getDelegateTitle()+"> showButton: " + showButton);
}

/**
 * True only when the session's active window, or this frame if the session reports none, is this
 * frame's delegate and that delegate is also the focus manager's active window; an active window
 * that is not a GuiFrameWindow leaves win null and gives false.
 */
private boolean isActiveFrame() {
  boolean activeFrame = false;
  GuiSession guiSession = (GuiSession)getGuiFrameWindow().mSessionRoot;
  if (guiSession != null) {
    GuiFrameWindowAutoI frameWindow = guiSession.getActiveWindow();
    Component win = null;
    if (frameWindow == null)
      win = getGuiFrameWindow().delegate();
    else if (frameWindow instanceof GuiFrameWindow)
      win = ((GuiFrameWindow)frameWindow).delegate();
    if (win != null && win.equals(getGuiFrameWindow().delegate())) {
      Component parent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
      if (win.equals(parent))
        activeFrame = true;
    }
  }
  return activeFrame;
}

private boolean isButtonPanelVisible() {
  // False whenever the feature is off, because the panel is then never built.
  return (mButtonPanel != null && mButtonsVisible);
}

public Clicker getClicker() {
  return mClicker;
}

public void setSpyBounds(Rectangle spyBounds) {
  mSpyBounds = spyBounds;
}

/**
 * Paints the gray layer, then the children, then the trace cross, spy rectangle, selection and
 * debug text, so these overlays lie above the buttons.
 */
public void paint(Graphics g) {

  if (isButtonPanelVisible() && !isPaintingForPrint()) {
    if ((backgroundType == 0 && mBackgroundAlpha >= 0) ) {
      Graphics2D g2D = (Graphics2D)g;
      Composite oldCompos = g2D.getComposite();
      g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, mBackgroundAlpha));
      g.setColor(Color.gray);
      g.fillRect(0, 0, getSize().width-1, getSize().height-1);
      g2D.setComposite(oldCompos);
    }
    // With a maximum of 0.2 the children appear from alpha 0.2*2/3 ≈ 0.133 on, the same threshold
    // Handler.animate uses for the panel's visibility.
    if (mBackgroundAlpha >= mBackgroundAlphaMax * 2.0f/3.0f) {
      super.paint(g);

    }
  }

  // Under COM tracing, a red cross and frame show the pane's bounds.
  if (T.race("COM")) {
    Dimension s = this.getSize();
    g.setColor(Color.red);
    g.drawLine(0, 0, s.width, s.height);
    g.drawLine(0, s.height, s.width, 0);
    g.drawRect(0, 0, s.width-1, s.height-1);
  }
  if (mSpyBounds != null) {
    g.setColor(Color.red);
    g.drawRect(mSpyBounds.x, mSpyBounds.y, mSpyBounds.width, mSpyBounds.height);
  }
  mClicker.drawSelection(g);
  
  if (trace(null)) {
    g.setColor(Color.red);
    g.drawString("Glaspane active", 200, 200);
  }
}

/**
 * Tracks one rubber-band rectangle in pane coordinates: a press fixes the start point and attaches
 * the drag listener, drags move the end point, and a release detaches it.
 */
class Clicker extends MouseAdapter {

  private CustomGlassPane mGlass;
  Point mStartPoint;
  Point mEndPoint;

  private Selection mSelection = new Selection();

  public void drawSelection(Graphics g){
    // Draws only while a selection exists; exceptions are printed so the rest of paint still runs.
    if (GuiSelectAreaUtil.getSelectAreaExist()) {
      try {
        GuiSelectAreaUtil.drawSelection(g);
        g.setColor(Color.black);
        Rectangle selection = getSelection();
        g.drawRect(selection.x, selection.y, selection.width, selection.height);
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
  }

  public Clicker(CustomGlassPane glass) {
    mGlass = glass;
    GuiSelectAreaUtil.createBSObject();
  }
  /**
   * In select-area mode, a press on an existing selection cancels it through
   * GuiFrameWindow.cancelSelection; otherwise it starts a new zero-size one at the press point.
   */
  public void mousePressed(MouseEvent e) {
    if (GuiSelectAreaUtil.getSelectAreaMode()) {
      if (GuiSelectAreaUtil.getSelectAreaExist()) {
  	    GuiFrameWindow.cancelSelection(getGuiFrameWindow());
      }
      else {
        GuiSelectAreaUtil.setSelectAreaExist(true);
        mStartPoint = mEndPoint = e.getPoint();
	    mGlass.addMouseMotionListener(mSelection);
      }
    }
  }

  
  /**
   * Converts the selection from pane coordinates into inComp's coordinates.
   */
  public Rectangle getSelectionInComponentCoord(Component inComp) {
  	Rectangle scrSel = getSelection();
  	return SwingUtilities.convertRectangle(mGlass,scrSel,inComp);
  }
  

  /**
   * Normalizes the two points so width and height are never negative: start (50,40) and end
   * (10,70) give x 10, width 40, y 40, height 30. Both points must have been set by a press first.
   */
  public Rectangle getSelection() {
  	int leftUpX, width;
    if( mStartPoint.x > mEndPoint.x){
  	  leftUpX = mEndPoint.x;
  	  width = mStartPoint.x - mEndPoint.x;
    }else{
      leftUpX = mStartPoint.x;
      width = mEndPoint.x - mStartPoint.x;
    }
    int leftUpY, heigth;
    if( mStartPoint.y > mEndPoint.y){
      leftUpY = mEndPoint.y;
      heigth = mStartPoint.y - mEndPoint.y;
    }else{
      leftUpY = mStartPoint.y;
      heigth = mEndPoint.y - mStartPoint.y;
    }
    return new Rectangle(leftUpX, leftUpY, width, heigth);
  }

  /**
   * Detaching happens on every release, even outside select-area mode; the cursor is restored only
   * when a selection exists.
   */
  public void mouseReleased(MouseEvent e) {
	mGlass.removeMouseMotionListener(mSelection);
	mEndPoint = e.getPoint();
	if (GuiSelectAreaUtil.getSelectAreaExist()) {
      getGuiFrameWindow().delegate().setCursor(GuiSelectAreaUtil.getOldCursor());
	}
  }

  /**
   * Each drag step repaints the whole pane so the growing rectangle is redrawn.
   */
  class Selection extends MouseMotionAdapter {
    public void mouseDragged(MouseEvent e) {
      mEndPoint = e.getPoint();
      CustomGlassPane.this.repaint();
    }
  }
}



/**
 * When opaque, fills its background with SRC_OVER at mAlpha instead of an opaque fill; the default
 * is 0.8, and the pane sets 0.5.
 */
static public class TransparentPanel extends JPanel {
  private float mAlpha = 0.8f;
  
  public TransparentPanel(LayoutManager layout) {
    super(layout);
  }
  
  public void setAlpha(float alpha) {
    mAlpha = alpha;
  }
  
  protected void paintComponent(Graphics g) {
    if (this.isOpaque() && this.getBackground() != null) {
      Graphics2D g2D = (Graphics2D)g;
      Composite oldCompos = g2D.getComposite();
      g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, mAlpha));
      g.setColor(this.getBackground());
      g.fillRect(0, 0, getSize().width-1, getSize().height-1);
      g2D.setComposite(oldCompos);
    }
  }
}


/**
 * Manages a single component: each add replaces the previous one and any remove clears it,
 * whatever component is passed. Preferred and minimum sizes are that component's, or 0x0 when
 * there is none.
 */
static public class CenterLayoutManager implements LayoutManager2 {
	private Component  mComponent;

  private void addLayoutComponent(Component comp) {
    mComponent = comp;
  }

  public void addLayoutComponent(String name, Component comp) {
    addLayoutComponent(comp);
  }


  public void removeLayoutComponent(Component comp) {
    mComponent = null;
  }

  public Dimension preferredLayoutSize(Container parent) {
    Dimension dim;

    if (mComponent != null)
      dim = mComponent.getPreferredSize();
    else
      dim = new Dimension();


    return(dim);
  }

  public Dimension minimumLayoutSize(Container parent) {
    Dimension dim;

    if (mComponent != null)
      dim = mComponent.getMinimumSize();
    else
      dim = new Dimension();


    return(dim);
  }

  // Centers the component horizontally, starting at the top inset and kept inside the parent.
  public void layoutContainer(Container parent) {
    Dimension dim = parent.getSize();

    if (mComponent != null && mComponent.isVisible()) {
      // Clamps use the parent's position in its own parent. For an 800x600 parent at (0,0) with
      // top inset 25 and a 300x40 panel, x is 250 and y is 25; at a parent height of 50, 25+40 >
      // 50, so y becomes 10.
      Rectangle rect = parent.getBounds();
      Insets ins = parent.getInsets();
      Dimension compSize = mComponent.getPreferredSize();
      // A component that reports a 0x0 preferred size is laid out at its minimum size.
      if (compSize.width == 0 && compSize.height == 0)
        compSize = mComponent.getMinimumSize();
      int x = (dim.width - compSize.width) / 2;
      int y = ins.top;
      
      if (y + compSize.height + rect.y > dim.height) {
        y = (dim.height) - compSize.height - rect.y;
      }
      if (y < rect.y)
        y = rect.y;

      if (x < rect.x)
        x = rect.x;

      mComponent.setBounds(x, y, compSize.width, compSize.height);
    }
  }

  public void addLayoutComponent(Component comp, Object constraints) {
    addLayoutComponent(comp);
  }

  public Dimension maximumLayoutSize(Container target) {
    return null;
  }

  public float getLayoutAlignmentX(Container target) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  }

  public void invalidateLayout(Container target) {
  }
}

/**
 * Each button carries its action command and routes clicks to mHandler; its text is used only as
 * the tooltip. Commands other than the two known ones get neither an icon nor a tooltip.
 */
private class GPButton extends JButton {

  GPButton(String actionCom) {
    setActionCommand(actionCom);
    addActionListener(mHandler);
    addMouseListener(new GPHandler());
    setVerticalTextPosition(SwingConstants.BOTTOM);
    setHorizontalTextPosition(SwingConstants.CENTER);
    setOpaque(false);
    String iconname = null;
    Image image;
    javax.swing.Icon icon = null;
    String text = null;

    if (actionCom.equals(kCancelAction)) {
      iconname = "f_canc";
      text = Language.getLanguageString(kCancelAction,"Cancel Transaction");
    }
    else if (actionCom.equals(kNewSessionAction)) {
      iconname = "f_mocr";
      text = Language.getLanguageString(kNewSessionAction,"New Session");
    }

    setToolTipText(text);
    
    if (iconname != null) {
      icon = GuiBitmapMgr.getIcon(iconname);
      // The bitmap manager gives an Icon; the rollover image is made from its painting.
      image = new java.awt.image.BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()),
                                               java.awt.image.BufferedImage.TYPE_INT_ARGB);
      // Painting the icon into an ARGB image gives the filter pixels to work on; Math.max(1, ...)
      // keeps the image at least 1x1 for an icon with zero size.
      Graphics ig = image.getGraphics();
      icon.paintIcon(this, ig, 0, 0);
      ig.dispose();
      setIcon(icon);
      setRolloverEnabled(true);
      // Darkens each channel to 80 percent, so a channel value of 200 becomes 160 in the rollover
      // image.
      ImageFilter filter = new ImageFilter(false, 20);
      ImageProducer prod = new FilteredImageSource(image.getSource(), filter);
      Image disabled = Toolkit.getDefaultToolkit().createImage(prod);
      setRolloverIcon(new ImageIcon(disabled));
    }
  }

  /**
   * Moves each RGB channel toward white when brighter, or toward black otherwise, by percent, and
   * keeps alpha. Brighter by 20 turns 100 into 255 - 155*80/100 = 131. Since x and y are ignored,
   * canFilterIndexColorModel lets a palette be filtered directly.
   */
  public class ImageFilter extends RGBImageFilter {
  private boolean brighter;
  private int percent;
  public ImageFilter(boolean brighter, int percent) {
    this.brighter = brighter;
    this.percent = percent;
    canFilterIndexColorModel = true;
  }
  public int filterRGB(int x, int y, int rgb) {
  int ri = (rgb >> 16) & 0xff;
    int gi = (rgb >>  8) & 0xff;
    int bi = (rgb      ) & 0xff;
    if (brighter) {
      ri = 255 - (255-ri)*(100-percent)/100;
      gi = 255 - (255-gi)*(100-percent)/100;
      bi = 255 - (255-bi)*(100-percent)/100;
    } else {
    ri = ri * (100-percent)/100;
    gi = gi * (100-percent)/100;
    bi = bi * (100-percent)/100;
    }
    // The clamps only matter for a percent outside 0 to 100.
    if (ri < 0) ri = 0;
    if (gi < 0) gi = 0;
    if (bi < 0) bi = 0;
    if (ri > 255) ri = 255;
    if (gi > 255) gi = 255;
    if (bi > 255) bi = 255;
    return (rgb & 0xff000000) | (ri << 16) | (gi << 8) | (bi << 0);
  }
  }


  /**
   * Changes the button's own cursor: default while the pointer is over it, and wait once the
   * pointer leaves.
   */
  class GPHandler implements MouseListener {

      public void mouseClicked(MouseEvent event) {
      }
    public void mousePressed(MouseEvent event) {
    }
    public void mouseReleased(MouseEvent event) {
    }
    public void mouseEntered(MouseEvent event) {
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    public void mouseExited(MouseEvent event) {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
  }
}

/**
 * Serves as the buttons' action listener, the delegate window's listener and both animator
 * callbacks, all working on the enclosing pane's fields.
 */
class Handler implements ActionListener, WindowListener, BasicDoAnimationI, BasicAnimationI {

  /**
   * Both commands act on the session from mSessionRoot; only newSession failures are caught and
   * traced, while cancelRequest exceptions propagate.
   */
  public void actionPerformed(ActionEvent e) {
    String com1 = e.getActionCommand();
    if (com1.equals(kCancelAction)) {
      GuiSession sess = (GuiSession)getGuiFrameWindow().mSessionRoot;
  	  sess.cancelRequest();
    }
    else if (com1.equals(kNewSessionAction)) {
      GuiSession sess = (GuiSession)getGuiFrameWindow().mSessionRoot;
      try {
        sess.newSession();
      }
      catch (Throwable ex) {
        T.raceError("CustomGlassPane.Handler.actionPerformed()", ex);
      }
    }
  }
  /**
   * Reactivating a window whose pane is shown but whose buttons are not brings the buttons back
   * after 500 ms instead of the full delay.
   */
  public void windowActivated(WindowEvent event) {
    trace("CustomGlassPane.Handler.windowActivated()");
    if (!isButtonPanelVisible() && isVisible()) {
      setupButtonTimer(true, mButtonDisplayWinDelay);
    }
  }
  /**
   * Deactivation hides the buttons at once, but the pane stays visible, so the window listener
   * stays registered.
   */
  public void windowDeactivated(WindowEvent event) {
    trace("CustomGlassPane.Handler.windowDeactivated()");
    if (isVisible()) {
      setupButtonTimer(false);
    }
  }
  public void windowClosed(WindowEvent event) {}
  public void windowClosing(WindowEvent event) {}
  public void windowDeiconified(WindowEvent event) {}
  public void windowIconified(WindowEvent event) {}
  public void windowOpened(WindowEvent event) {}

  /**
   * Sets the starting alpha for the direction, so the first frame starts from 0 on a fade-in and
   * from the maximum on a fade-out.
   */
  public void animationStart() {
    trace("Handler.animationStart()");
    if (mAnimatorFadeIn) {
      mBackgroundAlpha = 0;
    }
    else {
      mBackgroundAlpha = mBackgroundAlphaMax;
    }
    mAnimatorRunning = true;
  }
  public void animationEnd() {
    trace("Handler.animationEnd()");
    // After a fade-out this is false, so paint stops drawing the layer and the panel.
    mButtonsVisible = mAnimatorFadeIn;
    mAnimatorRunning = false;
    if (trace(null))
      trace("Handler.animationEnd() mBackgroundAlpha: "+mBackgroundAlpha+"  mButtonsVisible: "+mButtonsVisible+" panel visible:"+mButtonPanel.isVisible());

  }

  /**
   * The fraction sets alpha linearly: on a fade-in, 0.5 gives 0.1, below 0.133, so the panel stays
   * hidden, while 0.7 gives 0.14 and shows it.
   */
  public void animate(float fraction) {
    // If focus has moved to another window, the fade stops and the panel and layer are cleared
    // instead of stepping.
    if (!isActiveFrame()) {
      animationStop();
      mButtonPanel.setVisible(false);
      mBackgroundAlpha = 0;
    }
    else {
      if (mAnimatorFadeIn) {
        mBackgroundAlpha = fraction * mBackgroundAlphaMax;
      }
      else {
        mBackgroundAlpha = (1.0f - fraction) * mBackgroundAlphaMax;
      }
      boolean visible = (mBackgroundAlpha >= mBackgroundAlphaMax * 2.0f/3.0f);
      mButtonPanel.setVisible(visible);
    }
    // A repaint each step lets paint pick up the new alpha.
    repaint();
  }
}
  // Returns whether GLASS tracing is on; logs the text if one is given.
  private boolean trace(String traceString) {
    // Callers pass null to test the flag before building costly trace strings; logged text is
    // prefixed with the pane's instance number.
    if (T.race("GLASS")) {
      if (traceString != null) 
        T.race("GLASS",mInstanceNum+" "+traceString);
      return true;
    }
    return false;
  }
}
