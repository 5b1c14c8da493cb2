package com.sap.platin.r3.control;

import com.sap.plaf.common.ThemeType;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.scripting.GuiScriptMainWindowI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiLocaleInfo;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.r3.api.GuiMainWindowAutoI;
import com.sap.platin.r3.api.GuiMainWindowProxyI;
import com.sap.platin.r3.api.event.GuiWindowSizeChange;
import com.sap.platin.r3.cet.GuiDockShell;
import com.sap.platin.r3.cet.GuiGOSShell;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.cfw.event.GuiLocalWindowEvent;
import com.sap.platin.r3.control.sapawt.ResizeParamI;
import com.sap.platin.r3.control.sapawt.SAPDialog;
import com.sap.platin.r3.control.sapawt.SAPFrame;
import com.sap.platin.r3.control.sapawt.SAPPane;
import com.sap.platin.r3.control.sapawt.SAPWorkingPane;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionInfo;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Main window of a session. Its delegate is an SAPFrame, it reports working pane size changes
 * against the last saved size, and it keeps the title bar, status bar and menu bar it is given.
 */
public class GuiMainWindow extends GuiFrameWindow
    implements GuiMainWindowAutoI, GuiMainWindowRootI, GuiScriptMainWindowI, GuiWindowMenuI,
    GuiMainWindowProxyI {

  public static final String __perforceId1 = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiMainWindow.java#9 $";
  /** the default frame icon */
  public static Image FRAMEICON = null;

  /** the one listener for this object */
  private MainWindowAdapter mMainWindowEventHandler = null;
  /** The workingpane layout */
  protected GuiMainWindowLayout mWindowLayout;
  /** The title bar GUI part of this window */
  private GuiTitleBar mTitleBar = null;
  /** The size of the user area, original */
  private GuiPoint mOrigWorkingPaneSize = new GuiPoint(0, 0, GuiMetric.PIXEL);
  /** The size of the user area */
  private GuiPoint mWorkingPaneSize = new GuiPoint(0, 0, GuiMetric.PIXEL);
  /** The status bar GUI part of this window */
  private GuiStatusBar mStatusBar = null;
  /** The menu bar GUI part of this window */
  private GuiMenuBar mMenuBar = null;

  /**
   * Both layouts are set here. setUpDelegate and every working pane accessor use mWindowLayout
   * without a null check.
   */
  public GuiMainWindow() {
    super();
    setLayoutMgr(new GuiWorkingPaneLayout());
    mWindowLayout = new GuiMainWindowLayout();
  }

  /** Handle events specially */
  protected void setUpDelegate() {
    super.setUpDelegate();
    // addWindowListener to delegate
    Window w = delegate() instanceof Window ? (Window)delegate() :
        SwingUtilities.getWindowAncestor(delegate());
    // The listener is attached only when a window is found. One adapter serves as both window and
    // window-state listener, so cleanUp must remove both registrations.
    if (w != null) {
      mMainWindowEventHandler = new MainWindowAdapter();
      w.addWindowListener(mMainWindowEventHandler);
      // activate new MainwindowAdapter.windowStateChanged to store GuiConfiguration "frameMaximized"
      w.addWindowStateListener(mMainWindowEventHandler);
    }
    if (T.race("COM")) {
      T.race("COM", "   new GuiMainWindow");
    }
      // In applet mode the "style" property stays unset, so the default window type applies.
      if(!mAppletMode) {//if applet, leave the window type to default
         getRootPane().putClientProperty("style", getWindowType());
      }
    // configure the frame depending on the current window type
    mWindowLayout.configureWindow(this);
  }

  /*
   * The delegate is a frame
   */
  protected Window createDelegate() {
    if (T.race("GFW")) {
      T.race("GFW", "GuiMainWindow.createDelegate()"); //$NON-NLS-1$
    }
    // addNotify creates the native peer, so getInsets, used later by getFrameInsets, reports the
    // real decoration sizes.
    SAPFrame frame = (SAPFrame)GuiObjectCache.createObject(SAPFrame.class, mCacheDelegate);
    setLocationPolicy(frame);
    frame.addNotify();
    // The close button does nothing by itself; MainWindowAdapter.windowClosing decides between
    // closing this window and closing the session.
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

    // The glass and content panes must exist before setupContentPane works on the root pane.
    createGlassPane(frame.getRootPane());
    createContentPane(frame.getRootPane());
    frame.setupContentPane(frame.getRootPane());

    return frame;
  }

  protected Insets getFrameInsets() {
    // Cloned so that adding to top below does not change the Insets object the container handed
    // out.
    Insets insets = (Insets)((Container)delegate()).getInsets().clone();

    boolean isLookAndFeelDecorated = UIManager.getBoolean("novaWindowDecoration");
    // With look-and-feel decoration, every layered pane child except the content pane adds its
    // preferred height to top. For example, native top 0 and one 24-high decoration give top 24.
    // Every child is cast to Container.
    if (isLookAndFeelDecorated) {
      JLayeredPane jl = ((RootPaneContainer)delegate()).getLayeredPane();

      Container jc = ((RootPaneContainer)delegate()).getContentPane();

      for (int i=0; i < jl.getComponentCount(); i++) {
        Container c = (Container)jl.getComponent(i);
        if (c != jc) {
          insets.top += c.getPreferredSize().height;
        }
      }
    }

    if (T.race("FRAMEINSETS")) {
      T.race("FRAMEINSETS", "GuiMainWindow.getFrameInsets(): frame insets: "+insets);
    }
    return insets;
  }

  protected SAPPane createDesktopPane() {
    SAPPane retVal = new SAPPane();
    retVal.putClientProperty("flavour", "sapdesktoppane");
    return retVal;
  }

  protected JPanel createCenterToolbarPane() {
    JPanel retVal = new JPanel();
    return retVal;
  }

  /**
   * Add the Window's intrisic size the current bounds.
   */
  protected GuiRectangle addWindowIntrisicSizes(GuiRectangle rect) {
    // Works on a copy, so the caller's rectangle is unchanged. Without a "usr" user area the
    // bounds come back as given. Example: a 600x400 user area, frame insets 30/5/5/5
    // (top/bottom/left/right), zero user-area and root pane insets, no scrolling and intrinsic
    // 0x120 give 610x555. A horizontal scroll bar adds to height and a vertical one adds to width.
    GuiRectangle bounds = new GuiRectangle(rect.x, rect.y, rect.width, rect.height, rect.metric);
    
    GuiUserArea gua = (GuiUserArea)findById("usr"); //$NON-NLS-1$
    if (gua != null) {
      Insets frameInsets = getFrameInsets();
      Insets guaInsets = gua.getUserAreaInsets();
      Insets rpInsets = getRootPane().getInsets();
      Dimension windowDimensions = mWindowLayout.getIntrinsicDimensions();
      bounds.height += frameInsets.top+frameInsets.bottom;
      bounds.height += guaInsets.top+guaInsets.bottom +
                            (gua.isHHostScrolling() ? gua.getScrollBarWidth() : 0);
      bounds.height += windowDimensions.height;
      bounds.width += frameInsets.left+frameInsets.right;
      bounds.width += guaInsets.left+guaInsets.right +
                          (gua.isVHostScrolling() ? gua.getScrollBarWidth() : 0);
      bounds.width += windowDimensions.width;
      bounds.width += rpInsets.left+rpInsets.right;
      
      Component delegate = delegate();
      if (delegate instanceof ResizeParamI) {
        ((ResizeParamI)delegate).setFrameInsets(frameInsets);
      }
    }
    
    return bounds;
  }

  /** Store the initial size and upper left position of the main window.
   * Avoid running off the screen if the window is too big
   */
  public GuiRectangle calcLayout(GuiRectangle rect) {

    // An initial size, if set, replaces the computed bounds entirely. The clamped result is stored
    // as the initial size, so later calls start from it.
    GuiRectangle bounds = addWindowIntrisicSizes(super.calcLayout(rect));
    // take the initial size if one is set
    GuiRectangle newBounds = getInitialSize();

    if (newBounds != null) {
      bounds = newBounds;
    }
    bounds = adjustBoundsToFitScreen(delegate(),calcTopLevelLocation(bounds));
    setInitialSize(bounds);
    return bounds;
  }

  /** Important Setting up native component */
  protected void setupComponentImpl(Component c) {
    // Client properties and the background are set only when a session root with info exists. The
    // background is set only when a root pane is also found.
    GuiSessionInfo sessionInfo = null;
    super.setupComponentImpl(c);
    // Set the icon on the JFrame.
    if(SystemInfo.getOSClass() != 3) {
      if (c instanceof JFrame) {
        // The icon is static, loaded once and shared by every main window.
        if (FRAMEICON == null) {
          FRAMEICON = GuiBitmapMgr.getFrameIcon(2);
        }
        ((JFrame)c).setIconImage(FRAMEICON);
      }
    }
    GuiSessionRootI sessionRoot = ((GuiParentInfo)mParentInfo).getSessionRoot();
    if (sessionRoot != null) {
      sessionInfo = sessionRoot.getInfo();
    }

    if (sessionInfo != null) {
      SAPWorkingPane workingPane = mWindowLayout.getWorkingPane();

      workingPane.putClientProperty("workingpane", Boolean.TRUE);
      workingPane.putClientProperty("system", sessionInfo.getSystemName());
      workingPane.putClientProperty("theme", sessionInfo.getTheme());

      if(getRootPane() != null) {
        getRootPane().putClientProperty("system", sessionInfo.getSystemName());
        getRootPane().putClientProperty("theme", sessionInfo.getTheme());
        getRootPane().putClientProperty("client", sessionInfo.getClient());
        getRootPane().putClientProperty("signatureColor", sessionInfo.getSignatureColor());

        // Under a Synth look and feel the background is left to the look and feel.
        if (ThemeType.isSynth(UIManager.get("lookAndFeel"))) {
          // set nothing
        }
        else {
          // The hue-shifted user area colour for this system and theme takes precedence. UIManager
          // "control" is the fallback.
          if (((UIManager.getString("lookAndFeel") != null) &&
              (SystemHueShift.getColor(sessionInfo.getSystemName(),
                                       sessionInfo.getTheme(),
                                       "userAreaBackground") != null))) {
            c.setBackground(SystemHueShift.getColor(sessionInfo.getSystemName(),
                                                    sessionInfo.getTheme(),
                                                    "userAreaBackground"));
          } else {
            c.setBackground(UIManager.getColor("control"));
          }
        }
      }
    }
  }

  /**
   * Get the Insets for the working pane accessor
   * @return the insets for the working pane
   */
   public Insets getWPInsets() {
     // Null when the layout has no working pane.
     Insets retVal = null;
     SAPWorkingPane workingPane = mWindowLayout.getWorkingPane();
     if (workingPane != null) {
       retVal = workingPane.getInsets();
     }
     return retVal;
   }

  /**
   * Get the actual working pane bounds
   * @return bounds the rectangle containing x,y,w,h
   */
  public Rectangle getWPBounds() {
    Rectangle retVal = null;
    SAPWorkingPane workingPane = mWindowLayout.getWorkingPane();
    if (workingPane != null) {
      retVal = workingPane.getBounds();
    }
    return retVal;
  }

  /**
   * Get the working pane geometry
   * @return the width of the working pane in characters
   */
  public int getWorkingPaneWidth() {
    Rectangle cs = getWPBounds();
    GuiPoint currentSize = new GuiPoint(cs.width, cs.height,
        GuiMetric.PIXEL);
    return GuiMetric.convertWidth(currentSize.x, GuiMetric.PIXEL,
        GuiMetric.DYNPRO);
  }

  /**
   * Get the working pane geometry
   * @return the height of the working pane in characters
   */
  public int getWorkingPaneHeight() {
    Rectangle cs = getWPBounds();
    GuiPoint currentSize = new GuiPoint(cs.width, cs.height,
        GuiMetric.PIXEL);
    return GuiMetric.convertHeight(currentSize.y, GuiMetric.PIXEL,
        GuiMetric.DYNPRO);
  }

  /** Resize the working pane and wait until the event queue is processed
   *
   * @param width width to set to in Characters
   * @param height height to set to in Characters
   */
  public void resizeWorkingPane(int width, int height, boolean throwOnFail) {
    // The resize is posted first, then the queue is flushed, so the caller sees the rendered size.
    resizeWorkingPaneNoWait(width, height, throwOnFail);
    // wait until new size is actually rendered
    waitForEventProcessing();
  }

  /** Resize the working pane without waiting for event processing
   *
   * @param width width to set to in Characters
   * @param height height to set to in Characters
   */
  public void resizeWorkingPaneNoWait(int width, int height, boolean throwOnFail) {
    // The requested size is converted from metric 0 to metric 3. The frame size is derived from it
    // together with the current working pane size, and validate lays the frame out at once.
    Rectangle cs = getWPBounds();
    GuiPoint currentSize = new GuiPoint(cs.width, cs.height,
        GuiMetric.PIXEL);
    GuiPoint requestedSize = GuiMetric.convertMetric(new GuiPoint(width, height,
        GuiMetric.DYNPRO),
        GuiMetric.DYNPRO, GuiMetric.PIXEL);
    Dimension newSize = calcFrameSizeFromUserAreaSize(requestedSize, currentSize);

    Component awtFrame = mAWTComponent;

    awtFrame.setSize(newSize.width, newSize.height);
    awtFrame.validate();
  }

  public void waitForEventProcessing() {
    try {
      if (T.race("SYNCWAIT")) {
        T.race("SYNCWAIT", "GuiMainWindow.waitForEventProcessing: posting runnable"); //$NON-NLS-1$
      }
      // The empty runnable returns only after every event queued before it has run. invokeAndWait
      // throws when called on the event dispatch thread. That exception, like interruption,
      // becomes a trace warning, so this method never throws.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
        }
      });
      if (T.race("SYNCWAIT")) {
        T.race("SYNCWAIT", "GuiMainWindow.waitForEventProcessing: done"); //$NON-NLS-1$
      }
    } catch (Throwable t) {
      T.raceError("Warning: GuiMainWindow.waitForEventProcessing: " + t); //$NON-NLS-1$
    }
  }

  /** Class to update the frameMaximized configuration
   */
  class MainWindowAdapter extends WindowAdapter {
    /** Store whether the frame is maximized. */
    public void windowStateChanged(WindowEvent e) {
      Object source = e.getSource();
      if (source instanceof Frame) {
        Frame f = (Frame)source;
        // True when either the horizontal or the vertical maximized bit is set, not only when both
        // are.
        boolean isMaximized = (f.getExtendedState() & Frame.MAXIMIZED_BOTH) != 0;
        GuiConfiguration.put("frameMaximized", isMaximized);
      }
    }
    /** Window is closing: close the window or terminate the session */
    public void windowClosing(WindowEvent event) {
      // An SAP frame or dialog closes only if closeable. Any other source closes the whole
      // session.
      if (event.getSource() instanceof SAPFrame || event.getSource() instanceof SAPDialog) {
        if (isCloseable()) {
          close();
        }
      }
      else {
        GuiParentInfo guiParentInfo = getParentInfo();
        if (guiParentInfo != null) {
          GuiSession session = (GuiSession)guiParentInfo.getSessionRoot();
          session.close();
        }
      }
    }
    /**
     * When active, notify the session container
     */
    public void windowActivated(WindowEvent event) {
      // The original AWT event id is forwarded so the container can tell activation, deactivation
      // and (de)iconification apart.
      if (getParentContainer() != null) {
        //notify the session container about the modified component
        GuiLocalWindowEvent ev = new GuiLocalWindowEvent(GuiMainWindow.this, event.getID());
        getParentContainer().guiEventOccurred(ev);
      }
    }

    public void windowDeactivated(WindowEvent event) {
      if (getParentContainer() != null) {
        //notify the session container about the modified component
        GuiLocalWindowEvent ev = new GuiLocalWindowEvent(GuiMainWindow.this, event.getID());
        getParentContainer().guiEventOccurred(ev);
      }
    }

    public void windowIconified(WindowEvent event) {
      if (getParentContainer() != null) {
        //notify the session container about the modified component
        GuiLocalWindowEvent ev = new GuiLocalWindowEvent(GuiMainWindow.this, event.getID());
        getParentContainer().guiEventOccurred(ev);
      }
    }

    public void windowDeiconified(WindowEvent event) {
      if (getParentContainer() != null) {
        //notify the session container about the modified component
        GuiLocalWindowEvent ev = new GuiLocalWindowEvent(GuiMainWindow.this, event.getID());
        getParentContainer().guiEventOccurred(ev);
      }
    }

  }

  /**
   * Overridden from GuiFrameWindow to remember the working pane size as the original one
   */
  public void saveComponentState() {
    // Must run before super saves state. The last measured size becomes the baseline for the next
    // getWorkingPaneSizeChange. Sharing the reference is harmless because mWorkingPaneSize is
    // reassigned, not mutated.
    mOrigWorkingPaneSize = mWorkingPaneSize; // set original from recent above (which represents old data)
    super.saveComponentState();
  }
  /**
   * Overridden from GuiFrameWindow to get the working pane size change too
   * @param eventList The event list, we will add to this list
   */
  public void getValueChanges(List<GuiValueChangeEvent> eventList) {
    super.getValueChanges(eventList);
    getWorkingPaneSizeChange(eventList);
  }

  public void getWorkingPaneSizeChange(List<GuiValueChangeEvent> eventList) {
    // Zero insets apply when there is no user area child. With several, the last GuiUserArea wins.
    // An event is added only when the size differs from the saved baseline, and sizes of 0 or less
    // are reported as 1.
    Insets insets = new Insets(0,0,0,0);
    BasicComponentI[] children = getComponents();
    // Get the UserAreas insets
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof GuiUserArea) {
        insets = ((GuiUserArea)children[i]).getParentInsets();
      }
    }
    // get the current size of the UserArea in pixels
    mWorkingPaneSize = getWorkingPaneSize(3,insets);
    if (T.race("RESIZE")) {
      T.race("RESIZE", "GuiMainWindow.fireWorkingPaneSizeChange(): sizes:\n" + //$NON-NLS-1$
                            "newWidth="+mWorkingPaneSize.x+
                            " newHeight="+mWorkingPaneSize.y+"\n"+
                            "oldWidth="+mOrigWorkingPaneSize.x+
                            " oldHeight="+mOrigWorkingPaneSize.y);
    }

    // if the sizes are the same, ignore
    if(mWorkingPaneSize.x != mOrigWorkingPaneSize.x ||
       mWorkingPaneSize.y != mOrigWorkingPaneSize.y) {

      // create the new event
      GuiWindowSizeChange sizeChange = new GuiWindowSizeChange(this,
                                                               mWorkingPaneSize.x <= 0 ? 1 : mWorkingPaneSize.x,
                                                               mWorkingPaneSize.y <= 0 ? 1 : mWorkingPaneSize.y);

      eventList.add(sizeChange);
    }
  }

  /**
   * This will set the new parent in a runnable on the event dispatch thread,
   * if we are not in event dispatcher, we will block on this

   * @param c The component getting the new parent
   */
  public synchronized void notifyAboutNewVParent(final GuiVComponentI c) {
    // A null component is ignored.
    if (c == null) {
      return;
    }
    // The parent is computed on the calling thread and set on the event dispatch thread. Off that
    // thread the caller blocks. If the call is interrupted or throws, the trace is printed and the
    // bookkeeping below still runs.
    final Container container = mWindowLayout.getParentFor(GuiMainWindow.this,
        c);
    final GuiVComponentI component = c;// final variable needed
    try {
      Runnable r = new Runnable() {
        public void run() {
          component.setVParent(container);
        }
      };
      if (EventQueue.isDispatchThread()) {
        r.run();
      } else {
        EventQueue.invokeAndWait(r);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }

    // store special beans here.
    if (component instanceof GuiTitleBar) {
      mTitleBar = (GuiTitleBar)component;
    } else if (component instanceof GuiStatusBar) {
      mStatusBar = (GuiStatusBar)component;
    } else if (component instanceof GuiMenuBar) {
      mMenuBar = (GuiMenuBar)component;
    } else if (component instanceof GuiDockShell) {
      ((GuiDockShell)component).setDividerParent(container);
      // Associate the divider with its user area
      ((GuiDockShell)component).setUserArea(
              ((GuiUserArea) (getUserArea())).delegate());

    }
  }
  /** Add status bar, only main window */
  protected void addStatusBarPane() {
    mWindowLayout.addStatusBarPane(this);
  }
  /** Get the status bar, only main window */
  public GuiStatusBar getStatusBar() {
    return mStatusBar;
  }
  /** Get the menu bar, only main window */
  public GuiMenuBar getMenuBar() {
    return mMenuBar;
  }
  public synchronized void add( BasicComponentI component) {
    if (T.race("COM")) {
        T.race("COM", "GuiMainWindow.add("+component+") to "+this);
    }
    // GOS shells go into the title bar
    if (component instanceof GuiGOSShell) {
      if (mTitleBar != null) {
        mTitleBar.add( component);
      }
    } else {
      super.add( component);
    }
  }

  /** Remove the listeners etc */
  public void cleanUp() {
    // The window is looked up the same way as in setUpDelegate, so the same listener is removed.
    Window w = (delegate() instanceof Window) ? (Window)delegate() : SwingUtilities.getWindowAncestor(delegate());
    if (w != null && mMainWindowEventHandler != null) {
      w.removeWindowListener(mMainWindowEventHandler);
      w.removeWindowStateListener(mMainWindowEventHandler);
      mMainWindowEventHandler = null;
      w.removeWindowStateListener(mMainWindowEventHandler);
      mMainWindowEventHandler = null;
    }
    mWindowLayout.cleanUp(this);
      
    // Remove the menu reference
    GuiWindowManager.removeMenu(w, this);
    super.cleanUp();
  }

  protected void setDelegateTitle(String title) {

    // combine short and long title if configured
    boolean isForceLongWindowTitle = GuiConfiguration.getBooleanValue("forceLongWindowTitle");
    // With forcing on, short "A" and long "B" give "A - B", and an empty short title leaves "B".
    // Without forcing, a modal window keeps the given title.
    if(isForceLongWindowTitle)
    {
        title = (mShortTitle.length() == 0) ? title : mShortTitle + " - " + title ;
    }
    // otherwise non-modal windows show only the short title
    else if(!(this instanceof GuiModalWindow))
    {
      title = mShortTitle;
    }
    super.setDelegateTitle(title);
  }
  protected void setDelegateShortTitle(String shortTitle)
  {
    // The argument is not used. The title is rebuilt from getText() and mShortTitle.
    setDelegateTitle(getText());
  }

  protected String getToolBarOrientation() {
    return "North";
  }

  /**
   * Returns the Working pane size of the main window.
   *
   * @return   Working pane size
   */
  public GuiPoint getWorkingPaneSize(int metric, Insets foreignInsets) {
    // Example: an 800x600 pane with 2-pixel insets on each side and foreign top inset 10 gives
    // 796x586 before the metric conversion. getSize returns a new Dimension, so subtracting in
    // place is local.
    Dimension size = mWindowLayout.getWorkingPane().getSize();
    Insets insets = mWindowLayout.getWorkingPane().getInsets();

    // Subtract the Decorator insets.
    size.width -= (insets.left + insets.right);
    size.height -= (insets.top + insets.bottom);

    // Subtract the userarea as well if size is desired.
    size.width -= (foreignInsets.left + foreignInsets.right);
    size.height -= (foreignInsets.top + foreignInsets.bottom);

    GuiPoint retSize = new GuiPoint(size.width, size.height, GuiMetric.PIXEL);
    retSize = GuiMetric.convertMetric(retSize, retSize.metric, metric);
    return retSize;
  }

  public Component getMainWindowFrame() {
    return delegate();
  }

  public JRootPane getRootPane() {
    JRootPane rootPane = null;
    // Checked in order: SAPFrame, applet, a bare root pane, then the nearest enclosing root pane.
    if (mAWTComponent instanceof SAPFrame) {
      rootPane = ((SAPFrame)mAWTComponent).getRootPane();
    }
    else if (mAWTComponent instanceof JApplet) {
      rootPane = ((JApplet)mAWTComponent).getRootPane();
    }
    else if (mAWTComponent instanceof JRootPane) {
      rootPane = (JRootPane)mAWTComponent;
    }
    else {
      rootPane = SwingUtilities.getRootPane(mAWTComponent);
    }
    return rootPane;
  }

  /**
   * Attribute access
   */
  public int getWindowType() {

    // Always 1. setUpDelegate stores it as the root pane "style" property.
    return 1;
  }

  /**
   * Retrieves the real logon language.
   *
   * @return The language.
   */
  public String getWindowLanguage() {
    String logonLang = null;

    // The one-character session language key is mapped to a language. Null without a session root
    // or session info.
    if ((getSessionRoot() != null) && (getSessionRoot().getInfo() != null)) {
      String oneCharLang = getSessionRoot().getInfo().getLanguage();
      logonLang = GuiLocaleInfo.getLanguageByOneCharKey(oneCharLang);
    }

    return logonLang;
  }

  /** 
   * Re-sets the size of working pane to default size
   */
  public void setDefaultSize() {
      // 84x22 in the same units as resizeWorkingPaneNoWait's arguments. It does not wait for
      // rendering.
      resizeWorkingPaneNoWait(84, 22, false); 
  }
  
  /**
   * This method closes the window its called upon
   * 
   */
  public void closeWindow() {
    // Ends via the "/nend" command instead of closing the frame. The parent container must be a
    // GuiSession.
    GuiSession cont = (GuiSession) getParentContainer();
    cont.sendCommand("/nend");
  }

}
