package com.sap.platin.r3.control;

import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.componentServices.popup.InsideScreenPopupMenu;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.connection.GuiConnectionRootI;
import com.sap.platin.base.control.accessibility.basic.AccBasicAccessibilityUtilities;
import com.sap.platin.base.history.HistoryManager;
import com.sap.platin.base.scripting.GuiScriptFrameWindowI;
import com.sap.platin.base.scripting.GuiUtils;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.GuiRepaintManager;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.r3.api.GuiFrameWindowAutoI;
import com.sap.platin.r3.api.GuiFrameWindowProxyI;
import com.sap.platin.r3.api.event.GuiContextMenuChange;
import com.sap.platin.r3.api.event.GuiVKeyAction;
import com.sap.platin.r3.api.event.GuiWindowAction;
import com.sap.platin.r3.cet.GuiDelegateShell;
import com.sap.platin.r3.cet.GuiDockShell;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.cfw.event.GuiLocalFrameResizeEvent;
import com.sap.platin.r3.cfw.event.GuiLocalKeyEvent;
import com.sap.platin.r3.cfw.event.GuiLocalPopupTriggerEvent;
import com.sap.platin.r3.control.sapawt.SAPDialog;
import com.sap.platin.r3.control.sapawt.SAPFrame;
import com.sap.platin.r3.control.sapawt.SAPStatusMessageDialog;
import com.sap.platin.r3.control.sapawt.util.GuiSelectAreaUtil;
import com.sap.platin.r3.control.undo.GuiUndoManager;
import com.sap.platin.r3.personas.api.PersonasGuiFrameWindowI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnLoadEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasRunScriptEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionInfo;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiHeavyWeightManager;
import com.sap.platin.r3.util.GuiKeyTable;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.r3.util.GuiUtilities;
import com.sap.platin.base.util.JniGuiUtilities;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.RepaintManager;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentInputMapUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.text.JTextComponent;

public class GuiFrameWindow extends GuiVContainer implements GuiFrameWindowRootI, GuiFrameWindowAutoI, GuiFrameWindowI, GuiLookAndFeelListenerI, GuiScriptFrameWindowI, GuiFrameWindowProxyI {
  public final static String __PerforceID = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiFrameWindow.java#16 $";


  GuiSessionRootI mSessionRoot;

  // Glass pane fields.
  private Component     mGlassPane;
  private Component     mOldGlassPane;
  private MouseListener mGlassPaneMouseListener;
  private MouseMotionListener mGlassPaneMouseMotionListener;

  // attributes
  private String mProgramName;
  private String mDynproName;

  private GuiKeyTable mFKeyTable;

  // Listener for UI changes of the root pane, removed in cleanUp.
  private PropertyChangeListener mUIListener;

  protected boolean mAppletMode = false;
  protected Object mFlavour;

  protected String    mShortTitle     = "";

  private GuiDelegateShell mDelegateShell = null;
  /**
   * The pending context menu change, handed out by the next getValueChanges call.
   */
  private GuiValueChangeEvent mContextMenuChangeEvent = null;

  protected String mCurrentLookAndFeel;

  /**
   * Bounds given by setFrameBounds, applied to the AWT component once it exists.
   * Reset to null in the setupGuiBounds method.
   */
  private GuiRectangle mFrameBounds = null;

  /**
   * Requested visibility of the frame. It is consumed and reset to null
   * in the setVisibility method.
   */
  private Boolean mVisibleProperty = null;

  /**
   * Set by setFrameBounds or by embedding; setVisibility requires it.
   */
  private boolean mFrameBoundsInitialized = false;

  /**
   * ENTER pressed, without modifiers; bound as vKey 0.
   */
  private static final KeyStroke ENTER_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);

  /**
   * True while element visualization (spy) mode is on.
   */
  private boolean mSpyMode = false;

  // Undo manager of this frame window.
  private GuiUndoManager mUndoManager = new GuiUndoManager();

  /**
   * Whether the window can be closed.
   */
  private boolean mCloseable = true;

  /**
   * Whether the window is the top window.
   */
  private boolean mTopWindow = DEFAULT_TOPWINDOW;

  /**
   * Id of the primary window.
   */
  private String mPrimaryWindowId = null;

  public GuiFrameWindow() {
    if (T.race("GFW")) T.race("GFW", "   new GuiFrameWindow");
    mProgramName = "";
    mDynproName = "";
    mAppletMode = false;

    // register for lookAndFeel changes - we have to reflect them in the frame window
    GuiApplication.currentApplication().addLookAndFeelListener(this);
    // The listener registered here is removed in cleanUp.
    mCurrentLookAndFeel = UIManager.getLookAndFeel().getName();
  }

  // *************************************************************************
  // Public methods.
  // *************************************************************************

  /**
   * Her we consider only the type id!
   * This method is used to identify framewindows in session, so it is
   * needed!
   */
  public String getIdBase() {
    // Only the type id: getIdForChild of the session decides any further qualification.
    return getTypeId();
  }


  /* ---------- R/3 Interface ----------------------------------------------- */

  /**
   * Is the vKey allowed, available as FKey-entry?
   @see GuiFrameWindowI#isVKeyAllowed(int)
   */
  public boolean isVKeyAllowed(int vKey) {
    // True when the FKey table has at least one keystroke for the vKey.
    return mFKeyTable.getKeyStroke(vKey) != null;
  }

  /**
   * Is the given keystroke allowed to send!
   */
  public boolean isFKeyStrokeAllowed(KeyStroke ks) {
    // -1 is the table's value for a keystroke that is not an FKey.
    return mFKeyTable.getVKeyId(ks) != -1;
  }

  /**
   * This method is invoked by the FKeyActions or the PopupMenuActions or by fKeyTable.
   * Send vKey to the parent. Send a GuiVKeyAction.
   @see GuiFrameWindowI#sendVKey(int)
   */
  public void sendVKey(int vKey) {
    guiEventOccurred(new GuiVKeyAction(this, vKey));
  }


  /**
   @see GuiLookAndFeelListenerI
   */
  public void lookAndFeelChanged(int type) {
    if (mAWTComponent != null) {
      // Type 0 or 3 updates only the background, type 1 rebuilds the menu and the whole component
      // tree and records the new look-and-feel name, and type 2 rebuilds the tree only.
      // updateUIChanges runs for every type.
      if (type == 0 || type == 3) {
        mAWTComponent.setBackground(UIManager.getColor(
                "userAreaBackground"));
        mAWTComponent.repaint();
      }
      else if (type == 1) {
        GuiWindowManager.setupMenu(delegate(),this);
        SwingUtilities.updateComponentTreeUI(mAWTComponent);
        GuiUtilities.updateComponentTree(this);
        mCurrentLookAndFeel = UIManager.getLookAndFeel().getName();
      }
      else if (type == 2) {
        SwingUtilities.updateComponentTreeUI(mAWTComponent);
        GuiUtilities.updateComponentTree(this);
      }
    }

    updateUIChanges();
  }

  /**
   * The X-Position of the frame window.
   * @param xPos The x-position.
   @see GuiFrameWindowProxyI#setXPos(int)
   */
  public void setXPos(int xPos) {
    // ignore this method call. setFrameBounds should be called instead and is
    // using all 4 parameters.
  }

  /**
   * The Y-Position of the frame window.
   * @param yPos The y-position.
   @see GuiFrameWindowProxyI#setYPos(int)
   */
  public void setYPos(int yPos) {
    // ignore this method call. setFrameBounds should be called instead and is
    // using all 4 parameters.
  }

  /**
   * width of UserArea (client area)
   @see GuiFrameWindowProxyI#setWidth(int)
   */
  public void setWidth(int width) {
    // ignore this method call. setFrameBounds should be called instead and is
    // using all 4 parameters.
  }

  /**
   * height of UserArea (client area)
   @see GuiFrameWindowProxyI#setHeight(int)
   */
  public void setHeight(int height) {
    // ignore this method call. setFrameBounds should be called instead and is
    // using all 4 parameters.
  }

  /**
   * The metric of the frame window.
   @see GuiFrameWindowProxyI#setMetric(int)
   */
  public void setMetric(int metric) {
    // ignore this method call. setFrameBounds should be called instead and is
    // using all 4 parameters.
  }

  /**
   * Sets the bounds of the frame window.
   * @param x The x-position.
   * @param y The y-position.
   * @param width The width.
   * @param height The height.
   * @param metric The metric.
   */
  public void setFrameBounds(int x, int y, int width, int height, int metric) {
    // In applet mode the embedding container's own bounds are kept, and the requested bounds are
    // ignored.
    if (mAppletMode) {
      // Do not allow GuiVertComponent to set position in applet mode
      if (mAWTComponent != null) {
        Rectangle awtBounds = mAWTComponent.getBounds();
        super.setGuiBounds(awtBounds.x, awtBounds.y, awtBounds.width, awtBounds.height, 3);
      }
    }
    else {
      // The rectangle is stored with metric 0 and applied later by setupGuiBounds, once the AWT
      // component exists.
      mFrameBounds = new GuiRectangle(x, y, width, height, GuiMetric.DYNPRO);
      // Signal something has been set.
      setFrameBoundsInitialized(true);
    }
  }

  /**
   * Reset the frame bounds, so that they are not applied again.
   */
  protected void resetFrameBounds() {
    mFrameBounds = null;
  }

  protected GuiRectangle getFrameBounds() {
    return mFrameBounds;
  }


  /**
   * Pending bounds are applied once, then cleared, so a later call does not reset a window the
   * user has moved or resized.
   */
  protected void setupGuiBounds(Component c) {
    if (mFrameBounds != null) {
      initGuiBounds(mFrameBounds);
      setComponentsSize(c, mFrameBounds);
      setComponentsMaximizedState();
      resetFrameBounds();
    }
  }

  /**
   * Signal, that setFramebounds(...) was called. This initialize the frame
   * for later modal dialogs etc.
   */
  private void setFrameBoundsInitialized(boolean value) {
    mFrameBoundsInitialized = value;
  }

  /**
   * @return true, if setFramebounds(...) has been called!
   */
  private boolean isFrameBoundsInitialized() {
    return mFrameBoundsInitialized;
  }


  /**
   @see GuiFrameWindowProxyI
   */
  public void toFront()
  {
    // Deferred to the event dispatch thread. The focus owner is remembered before toFront and
    // asked for focus again afterwards, so raising the window keeps the focused field.
    EventQueue.invokeLater(new Runnable() {
                            public void run() {
                              Component delegate = delegate();
                              if (delegate != null && delegate instanceof Window) {
                                Window frame = (Window)delegate;
                                Component fo = frame.getFocusOwner();
                                if (T.race("PROPERTY")) T.race("PROPERTY", getClass().getName() +".toFront(): put frame window to front.");
                                frame.toFront();
                                if (frame.isVisible()) {
                                  JniGuiUtilities.forceFocus(null);
                                }
                                if (fo != null) {
                                  fo.requestFocus();
                                }
                              }
                            }
                         });
  }

  /**
   @see GuiFrameWindowProxyI
   */
  public void toBack() {
    // Only allow this for frames, not applets.
    if (delegate() instanceof java.awt.Window) {
      java.awt.Window frame = (java.awt.Window) delegate();
      if (frame != null) frame.toBack();
    }
  }

  public String getDelegateTitle() {
    if (delegate() instanceof JFrame) {
      JFrame frame = (JFrame) delegate();
      if (frame != null) {
        return frame.getTitle();
      }
    } //else ignore title if in applet

    return null;
  }

  /**
   * @return the main menubar.
   */
  public GuiMenuBar getMenuBar() {
    return null;
  }

  /**
   * @return the main status bar.
   */
  public GuiStatusBar getStatusBar() {
    return null;
  }

  public void setFrameIconified(boolean iconify) {
    if (delegate() instanceof SAPFrame) {
      SAPFrame frame = (SAPFrame) delegate();
      if (mAppletMode  || frame == null) return; // only allow iconifing if not in applet and frame==null

      frame.setState(iconify ? Frame.ICONIFIED: Frame.NORMAL);
    }
  }

  public boolean isIconified() {
    if (mAppletMode  || delegate() == null) return false; // only allow iconifing if not in applet and frame==null

    if (delegate() instanceof JFrame) {
      JFrame frame = (JFrame) delegate();
      return (frame.getState() == Frame.ICONIFIED);
    }
    // Problem: SAPDialogs can't be iconified
    return false;
  }


  /**
   * Sets the CxMenu parent to the client area of the window.
   * We cannot add/remove context menu as child there, because
   * we need a visual component....
   */
  public void setContextMenuParent(SapContextMenuI cm) {
    cm.setInvoker(contentPane());
  }


  /**
   * @return true, if the window can be closed.
   */
  public boolean isCloseable() {
    return mCloseable;
  }

  /**
   * @param closeable whether the window can be closed.
   */
  public void setCloseable(boolean closeable) {
    mCloseable = closeable;
  }

  public boolean isTopWindow() {
    return mTopWindow;
  }

  public void setTopWindow(boolean topWindow) {
    mTopWindow = topWindow;
    if (T.race("TOPWINDOW")) {
      T.race("TOPWINDOW", "GuiFrameWindow.setTopWindow(" + mTopWindow + "): void, title: \"" + getTitle() + "\"");
    }
  }

  public String getPrimaryWindowId() {
    return mPrimaryWindowId;
  }

  public void setPrimaryWindowId(String primaryWindowId) {
    mPrimaryWindowId = primaryWindowId;
  }


  /**
   * @return the window title.
   */
  public String getTitle() {
    return getText();
  }


  /**
   * This is the same as setText for GuiTextField, etc.
   * @param title The window title.
   */
  public void setText(String title) {
    if (T.race("GFW")) T.race("GFW", "   GuiFrameWindow.setText("+title+") of "+delegate());
    // The title and text are updated only when they actually change.
    if (!title.equals(getText())) {
      setDelegateTitle(title);
      super.setTextValue( title);
    }
  }

  /**
   * Sets the short title of the window.
   * @param shortTitle The short window title.
   */
  public void setShortTitle(String shortTitle) {
    if (T.race("GFW")) T.race("GFW", "   GuiFrameWindow.setShortTitle("+shortTitle+") of "+delegate());
    if (!shortTitle.equals(mShortTitle)) {
      mShortTitle = shortTitle;
      setDelegateShortTitle(shortTitle);
    }
  }

  /**
   * This helper method is used by the public setText() method.
   */
  protected void setDelegateTitle(String title) {
    // Outside applet mode the delegate is expected to be a JFrame.
    if (!mAppletMode) ((JFrame) delegate()).setTitle(title);
  }

  protected void setDelegateShortTitle(String shortTitle) {
    // empty; subclasses may override
  }

  /**
   * Set the current Program- and Dynpro name
   */
  public void setAbapContext(String programName, String dynproName) {
    if (T.race("CET")) T.race("CET", "GuiFrameWindow.setAbapContext("+programName +", "+dynproName +")");
    // compare before setting
    if (!mProgramName.equals(programName.trim()) ||
        !mDynproName.equals(dynproName.trim()))
    {
      mProgramName = programName.trim();
      mDynproName = dynproName.trim();
    }
  }

  /**
   * @return the program name.
   */
  public String getProgramName() {
    return mProgramName;
  }

  /**
   * @return the dynpro name.
   */
  public String getDynproName() {
    return mDynproName;
  }

   /**
    * Clear the FKeyTable completely for the next entries.
    */
   public void clearFKeyTable() {
     if (T.race("KEY")) T.race("KEY", "GuiFrameWindow.clearFKeyTable");
     resetFKeyActions();
     // Unregistering needs the table, so it runs before the table is dropped. resetFKeyActions
     // reinstalls ENTER in the root pane, so ENTER stays bound, and the next addFKey or
     // registerEnterAction starts a fresh table.
     if (mFKeyTable != null) mFKeyTable = null;
   }

   /**
    * Add an FKey with its popup menu text.
    * @param vKeyId id of action.(e.g. vKeyId in GuiKeyTable)
    * @param popupMenuText The name of the fkey which is shown in the window popup menu.
    */
   public void addFKey(int vKeyId, String popupMenuText) {
     if (T.race("KEY")) T.race("KEY", "GuiFrameWindow.addFKey: "+vKeyId+" popup text: "+popupMenuText);
     if (mFKeyTable == null) {
       mFKeyTable = new GuiKeyTable();  // create a FKeyTable if this has not been done already.
     }
     // Add keystrokes for vKeyId in our local vKey table mFKeyTable.
     if (T.race("KEY")) T.race("KEY", "Add keystrokes for vKey: "+vKeyId+" ["+popupMenuText+"]");
     // Keystrokes come from the session's vKey table. Only strokes newly added to the local table
     // are bound, so adding the same FKey twice does not rebind it.
     Enumeration<KeyStroke> keyStroke = ((GuiParentInfo)mParentInfo).getSessionRoot().getVKeyTable().getKeyStroke(vKeyId);
     if (keyStroke != null) {
       while (keyStroke.hasMoreElements()) {
         KeyStroke element = keyStroke.nextElement();
         if (T.race("KEY")) T.race("KEY", "   Keystroke = "+element);
         if (mFKeyTable.addKeyEntry(vKeyId, element, popupMenuText)) {
           registerFKeyAction(vKeyId, element);
         }
       }
     }
   }

  /**
   * Update previously registered FKeys in the rootpane and make sure that
   * VK_ENTER is registered as well.
   */
  protected void updateFKeys() {
    GuiKeyTable kt = mFKeyTable;
    int [] vKey = (kt != null) ? kt.getSortedVKeyList() : new int[0];
    for (int i=0; i<vKey.length; i++) {
      Enumeration<KeyStroke> keyStroke = kt.getKeyStroke(vKey[i]);
      if (keyStroke != null) {
        while (keyStroke.hasMoreElements()) {
          registerFKeyAction(vKey[i], keyStroke.nextElement());
        }
      }
    }

    // Make sure that the ENTER registration is installed in the rootpane
    registerEnterAction();
  }


  /**
   * Register the given keystroke for the function key 'vKeyId'.
   */
  public void registerFKeyAction(int vKeyId, KeyStroke keyStroke) {
    JRootPane rootPane = SwingUtilities.getRootPane(delegate());
    if (rootPane != null) {
      InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
      ActionMap am = rootPane.getActionMap();

      // The loop stops at the first ActionMapUIResource. The GUI FKey map is one, so it is never
      // searched; its entry for the stroke is replaced by the put below rather than removed.
      if (rootPane.getActionForKeyStroke(keyStroke) != null) {
        // There is another FKey action associated with the keyStroke.
        // Find, which map does contain this FKey action.
        for (ActionMap deleteMap = am;
             deleteMap != null && !(deleteMap instanceof ActionMapUIResource);
             deleteMap = deleteMap.getParent()) {

          //remove installed FKeyAction
          deleteMap.remove(keyStroke);
        }
      }

      FKeyAction fKeyAction = new FKeyAction(this, vKeyId);

      if (im != null && am != null) {
        // The action key is the stroke's string form, so the same stroke always maps to the same
        // key and registering it again overwrites the old action.
        Object strokeKey = keyStroke.toString();
        InputMap guiInputMap = getGuiInputMap(rootPane, im);
        guiInputMap.put(keyStroke, strokeKey);
        ActionMap guiActionMap = getGuiActionMap(rootPane, am);
        guiActionMap.put(strokeKey, fKeyAction);
      }
      else {
        T.raceError("GuiFrameWindow.registerFKeyAction() - Could not register FKey "+keyStroke+
                    " in rootpane maps of window "+SwingUtilities.getWindowAncestor(delegate()));
      }
    }
  }


  /**
   * Find an existing or create a new UIResource InputMap in inputMap's parents
   */
  private InputMap getGuiInputMap(JRootPane rootPane, InputMap inputMap) {
    InputMap guiInputMap = null;

    // Check InputMaps, maybe there is already somewhere a GuiFKeyInputMapUIResource
    InputMap parentInputMap = inputMap;
    while (parentInputMap != null) {
      if (parentInputMap instanceof GuiFKeyInputMapUIResource) {
        return parentInputMap;
      }
      parentInputMap = parentInputMap.getParent();
    }

    // find the first UIResource InputMap in input's parents
    parentInputMap = inputMap;
    // Walk to the first look-and-feel (UIResource) map. Afterwards inputMap is the last map above
    // it, or the start map itself if the root pane's own map is already a UIResource. A null
    // parentInputMap means the chain has no UIResource map.
    while (parentInputMap != null && !(parentInputMap instanceof UIResource)) {
      inputMap = parentInputMap;
      parentInputMap = inputMap.getParent();
    }

    // create a guiInputMap and insert it in front of the UIResource parent
    // -> guiInputMap contains GUI keystrokes,
    // -> UIResource contains all OS keystrokes

    if (parentInputMap instanceof GuiFKeyInputMapUIResource) {
      guiInputMap = parentInputMap;
    }
    else {
      // create the guiInputMap
      guiInputMap = new GuiFKeyInputMapUIResource(rootPane);

      // set the created guiInputMap to the rootPane or insert it between the last non-UIResource inputmap and the UIResource parent
      if (inputMap != parentInputMap) {
        inputMap.setParent(guiInputMap);
        guiInputMap.setParent(parentInputMap);
      }
      else {
        guiInputMap.setParent(parentInputMap);
        rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, guiInputMap);
      }
    }

    return guiInputMap;
  }

  /**
   * Find an existing or create a new UIResource ActionMapUIResource in actionMap's parents
   */
  private ActionMap getGuiActionMap(JRootPane rootPane, ActionMap actionMap) {
    ActionMap guiActionMap = null;

    // Check ActionMaps, maybe there is already somewhere a GuiFKeyActionMapUIResource
    ActionMap parentActionMap = actionMap;
    while (parentActionMap != null) {
      if (parentActionMap instanceof GuiFKeyActionMapUIResource) {
        return parentActionMap;
      }
      parentActionMap = parentActionMap.getParent();
    }

    // find the first ActionMapUIResource in actionMap's parents
    parentActionMap = actionMap;
    while (parentActionMap != null && !(parentActionMap instanceof ActionMapUIResource)) {
      actionMap = parentActionMap;
      parentActionMap = actionMap.getParent();
    }

    // create a guiActionMap and insert it in front of the UIResource parent
    // -> guiActionMap contains GUI actions,
    // -> UIResource contains all OS actions

    if (parentActionMap instanceof GuiFKeyActionMapUIResource) {
      guiActionMap = parentActionMap;
    }
    else {
      // create the guiActionMap
      guiActionMap = new GuiFKeyActionMapUIResource();

      // set the created guiActionMap to the rootPane or insert it between the last non-UIResource actionmap and the UIResource parent
      if (actionMap != parentActionMap) {
        actionMap.setParent(guiActionMap);
        guiActionMap.setParent(parentActionMap);
      }
      else {
        guiActionMap.setParent(parentActionMap);
        rootPane.setActionMap(guiActionMap);
      }
    }

    return guiActionMap;
  }

  /**
   * Input map holding the FKey keystrokes of the GUI.
   */
  private class GuiFKeyInputMapUIResource extends ComponentInputMapUIResource {
    public GuiFKeyInputMapUIResource(JComponent component) {
      super(component);
    }
  }

  /**
   * Action map holding the FKey actions of the GUI.
   */
  private class GuiFKeyActionMapUIResource extends ActionMapUIResource {
    public GuiFKeyActionMapUIResource() {
    }
  }

  /**
   * Deinstall FKey action registered in Gui-inputmaps for the given vKeyId's physical keystrokes.
   * @param vKeyId id of action.(e.g. vKeyId in GuiKeyTable)
   */
  public void unregisterFKeyAction(int vKeyId) {
    if (mFKeyTable != null) {
      JRootPane rootPane = SwingUtilities.getRootPane(delegate());
      InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
      ActionMap am = rootPane.getActionMap();

      // For the given vKeyId, get all its keystroke to deinstall the according actions.
      Enumeration<KeyStroke> keyStroke = mFKeyTable.getKeyStroke(vKeyId);

      if (keyStroke == null || im == null || am == null) {
        return;
      }

      while (keyStroke.hasMoreElements()) {
        KeyStroke element = keyStroke.nextElement();
        if (element != null) {
          InputMap guiInputMap = getGuiInputMap(rootPane, im);
          ActionMap guiActionMap = getGuiActionMap(rootPane, am);
          // The input map yields the action key for the stroke. The action is removed first, then
          // the binding itself.
          guiActionMap.remove(guiInputMap.get(element));
          guiInputMap.remove(element);
        }
      }
    }
  }

  /**
   * Remove all FKey actions registered in Gui-InputMap and ActionMap from rootpane
   */
  public void resetFKeyActions() {
    if (mFKeyTable == null) {
      return;
    }
    int [] vKeys = mFKeyTable.getSortedVKeyList();
    for (int i=0; i<vKeys.length; i++) {
      unregisterFKeyAction(vKeys[i]);
    }

    // reinstall enter action
    registerEnterAction();
  }

  /**
   * Remove all keyboard actions registered in the rootpane
   */
  public void deleteFKeyActions() {
    if (mFKeyTable == null) {
      return;
    }

    JRootPane rootPane = SwingUtilities.getRootPane(delegate());
    if (rootPane != null) {
      // This removes every keystroke registered on the root pane, not only FKeys, and does nothing
      // when no FKey table exists.
      KeyStroke []strokes = rootPane.getRegisteredKeyStrokes();
      for (int j=0; j<strokes.length; j++) {
        rootPane.unregisterKeyboardAction(strokes[j]);
      }
    }
  }

  /**
   * Register the ENTER key to this rootpane
   */
  public void registerEnterAction() {
    if (mFKeyTable == null) {
      mFKeyTable = new GuiKeyTable();
    }
    // ENTER is always vKey 0, without popup text.
    mFKeyTable.addKeyEntry(0, ENTER_KEYSTROKE, null);
    registerFKeyAction(0, ENTER_KEYSTROKE);
  }

  /**
   * Unregister the ENTER key to this rootpane
   */
  public void unregisterEnterAction() {
    unregisterFKeyAction(0);
  }

  /**
   * Debugging routine to dump the content of the FKeyTable.
   */
  public void dumpFKeyTable() {
    T.race("KEY", "GuiFrameWindow.dumpFKeyTable: ");
    if (mFKeyTable == null) return;
    int [] vKeys = mFKeyTable.getSortedVKeyList();
    GuiKeyTable vKeyTable = ((GuiParentInfo)mParentInfo).getSessionRoot().getVKeyTable();
    for (int i=0; i<vKeys.length; i++) {
      T.race("KEY", "  "+vKeys[i] +" '" + vKeyTable.getText(vKeys[i]) +"'"+
          " ["+vKeyTable.getKeyStroke(vKeys[i])+"]"+
          ": " + mFKeyTable.getText(vKeys[i]));
    }

    T.race("KEY", "GuiFrameWindow.dumpJComponentKeyStrokes: ");
    KeyStroke []strokes = SwingUtilities.getRootPane(delegate()).getRegisteredKeyStrokes();
    for (int j=0; j<strokes.length; j++) {
      T.race("KEY", "keystroke: "+ strokes[j]);
    }
  }

  /**
   * openPopupMenu( x, y)
   * Open the popup menu at a certain position.
   * Create a PopupMenuAction (subclass of the class AbstractAction)
   * for each possible FKey and add it to the popup menu.
   * The Action is put as an Item into the Popup menu.
   * @param x x-Position of popup menu.
   * @param y y-Position of popup menu.
   */
  public void openPopupMenu(int x, int y, BasicComponentI invoker) {
    JMenuItem popupMenuItem;
    boolean isModalWindow = (this instanceof GuiModalWindow);

    // No popup is shown until a FKey table exists.
    if (mFKeyTable == null) return; // not yet used!


    InsideScreenPopupMenu popupMenu = new InsideScreenPopupMenu();

    // Add the individual menu entries for each defined FKey
    int [] vKeys = mFKeyTable.getSortedVKeyList();
    GuiKeyTable vKeyTable = ((GuiParentInfo)mParentInfo).getSessionRoot().getVKeyTable();
    GuiSessionInfo sessionInfo = ((GuiParentInfo)mParentInfo).getSessionRoot().getInfo();
    if (sessionInfo != null) {
      popupMenu.putClientProperty("system",sessionInfo.getSystemName());
      popupMenu.putClientProperty("theme",sessionInfo.getTheme());  //  for ThemeMap
    }

    for (int i=0; i<vKeys.length; i++) {
      // Frame windows list only vKeys up to 50; modal windows list all. The sorted list gives
      // ascending vKey order in the menu.
      if ((vKeys[i] <= 50) || isModalWindow) {
        // Add all FKey up to 50 for frame windows, all FKeys for modal windows.

        // the popup menu shows the key accelerators as well
        String menuText = mFKeyTable.getText(vKeys[i]);
        Enumeration<KeyStroke> en;
        en = vKeyTable.getKeyStroke(vKeys[i]);

        // The first keystroke of the session vKey table serves as accelerator label and as the
        // stroke the entry sends. guiEventOccurred maps it back to the vKey through mFKeyTable.
        KeyStroke keySt = en.nextElement();
        popupMenuItem = popupMenu.add(new PopupMenuAction(menuText, keySt, this));
        popupMenuItem.setAccelerator(keySt);
        if (sessionInfo != null) {
          popupMenu.putClientProperty("system",sessionInfo.getSystemName());
          popupMenu.putClientProperty("theme",sessionInfo.getTheme());  //  for ThemeMap
        }
      }
    }

    // The history toggle is offered only for changeable, non-password text fields, and is disabled
    // when the field has no history key.
    if (HistoryManager.isHistoryManagerActive() &&
        invoker instanceof GuiTextField && !(invoker instanceof GuiPasswordField)) {
      GuiTextField tf = (GuiTextField)invoker;
      if (tf.isChangeable()) {
        popupMenu.addSeparator();
        String menuString = Language.getLanguageString("his_enable", "Enable History");
        if (HistoryManager.isHistoryActive(tf.getHistoryKey()) && tf.canWriteHistory(tf.getAWTComponent())) {
          menuString = Language.getLanguageString("his_disable", "Disable History");
        }
        popupMenuItem = popupMenu.add(new PopupMenuHistoryAction(menuString, tf, this));
        popupMenuItem.setEnabled(tf.getHistoryKey() != null);
      }      
    }

    // A lightweight popup would be drawn beneath a heavyweight component in the content pane.
    if (GuiHeavyWeightManager.checkForHeavyWeight(contentPane())) {
      //container is heavyweight ==> also popup needs to be heavyweight
      //otherwise it is hidden by heavyweight component.
      popupMenu.setLightWeightPopupEnabled(false);
    }
    popupMenu.show(contentPane(), x, y);
  }

  /**
   * Action for the FKey entries in the popup menu.
   */
  private class PopupMenuAction extends AbstractAction {
    private KeyStroke mKeyStroke;
    private BasicContainerI mParentContainer;

    /**
     * Create a new Action for the popup menu with the
     * given text for the menu item 'Menu Text'.
     */
    public PopupMenuAction(String menuText, KeyStroke keyStroke, GuiVContainerI parentContainer) {
      super(menuText);
      mKeyStroke = keyStroke;
      mParentContainer = parentContainer;
    }

    /**
     * actionPerformed
     * Send the keystroke of this entry to the frame window.
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
      mParentContainer.guiEventOccurred(new GuiLocalKeyEvent(mParentContainer, mKeyStroke, null));
    }
  }

  /**
   * Action for the entries in the popup menu for enabling/disabling history.
   */
  private class PopupMenuHistoryAction extends AbstractAction {
    private GuiTextField mTextField;

    /**
     * Create a new Action for the popup menu with the
     * given text for the menu item 'Menu Text'.
     */
    public PopupMenuHistoryAction(String menuText, GuiTextField tf, GuiVContainerI parentContainer) {
      super(menuText);
      mTextField = tf;
    }

    /**
     * actionPerformed
     * Toggle the history writing of the text field.
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
      if (HistoryManager.isHistoryManagerActive()) {
        JComponent awtComponent = (JComponent)mTextField.getAWTComponent();
        // Flips the field's "write" client property. The property must already hold a Boolean.
        boolean value = ((Boolean)awtComponent.getClientProperty("write")).booleanValue();
        awtComponent.putClientProperty("write", !value);
      }
    }
  }


  /** 
   * @return the window, which is this frame window.
   * @see GuiVComponentI#getWindow
   */
  public GuiVContainer getWindow() {
    return this;
  }

  // *************************************************************************
  // Protected methods.
  // *************************************************************************

  /**
   * @param cursor The cursor to set.
   */
  public void setCursor(Cursor cursor) {
    doSetCursor(cursor, delegate());
  }

  /**
   * @return the Swing delegate. 
   */
  protected Component delegate() { return mAWTComponent; }

  /**
   * @return the content pane of the delegate
   */
  public Container contentPane() {
    Container contentPane;
    // Embedded delegates may be a JRootPane itself; all others must be RootPaneContainers.
    if (delegate() instanceof JRootPane) {
      contentPane = ((JRootPane)delegate()).getContentPane();
    } else {
      contentPane = ((RootPaneContainer)delegate()).getContentPane();
    }

    return contentPane;
  }

  /**
   * @return the root pane of the delegate
   */
  public JRootPane rootPane() {
    JRootPane rootPane;
    if (delegate() instanceof JRootPane) {
      rootPane = (JRootPane)delegate();
    } else {
      rootPane = ((RootPaneContainer)delegate()).getRootPane();
    }

    return rootPane;
  }

  /**
   * Shows the glass pane to enable or disable user interaction with the current
   * frame window.
   * @param showIt
   */
  protected void showGlassPane(boolean showIt) {
    if (mGlassPane != null) mGlassPane.setVisible(showIt);
  }

  /**
   * @param active The active to set.
   */
  public void setActive(boolean active) {
    // Only a real state change does anything. Repeated calls with the same value do not lock or
    // unlock the focus manager twice, and do not toggle the glass pane.
    if (isActive() != active) {
      super.setActive(active);

      if (active) {
        if (T.race("ACTIVE")) T.race("ACTIVE", "GuiFrameWindow.setActive(): unlock window. "+ getDelegateTitle());
        GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusManager.unlock(delegate());

        showGlassPane(false);

        // In element visualization mode the cursor is left alone, so the spy cursor is not
        // replaced by the default or wait cursor.
        if (!mSpyMode) {
          doSetCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), delegate());
        }
        // Accessible listener is used for activation of accessible events for screen
        // readers.
        attachListeners(mAWTComponent);
        GuiWindowManager.setupMenu(delegate(),this);

        // show the status bar message in a dialog, if configured
        if (GuiApplication.isShowSBTextInDialog()) {

          GuiStatusBar theSB = null;
          BasicComponentI [] children = getComponents();
          for (int i = 0; i < children.length; ++i) {
            if (children[i] instanceof GuiStatusBar) {
                theSB = (GuiStatusBar)children[i];
                break;
            }
          }

          if ((theSB != null) && ((theSB.getText() != null) && (theSB.getText().length() > 0))) {
              String theText = theSB.getText();
            boolean[] theShowDialogModes = GuiApplication.getShowNewDialogModes();
            String theMessageTypeStr = theSB.getMessageType();
            int theMessageType = -1;

            // Show modes are indexed 0 = error, 1 = warning, 2 = success. theMessageType only
            // serves as a flag here: a type other than S, W or E, or a disabled mode, shows no
            // dialog.
            if (theMessageTypeStr.equals("S") && theShowDialogModes[2]) {
      theMessageType = 0;
            } else if (theMessageTypeStr.equals("W") && theShowDialogModes[1]) {
      theMessageType = 2;
            } else if (theMessageTypeStr.equals("E") && theShowDialogModes[0]) {
      theMessageType = 3;
            }

            if (theMessageType != -1) {
              showStatusMessage(theText, theMessageTypeStr);
            }
          }
        }// is showSBTextInDialog
      } // if setActive
      else {
        if (T.race("ACTIVE")) T.race("ACTIVE", "GuiFrameWindow.setActive(): lock window. "+ getDelegateTitle());
        GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // While inactive, keyboard focus is locked to this window and the visible glass pane
        // blocks mouse input. This is undone in the branch above.
        focusManager.lock(delegate());

        showGlassPane(true);

        if (!mSpyMode) {
          doSetCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), delegate());
        }
      }
    } // if isActive
  }

  // Show a status bar message in a separate dialog
  private void showStatusMessage(String text, String mt) {
    Component owner = delegate();
    Component root = owner;
    // Climb to the top-most container. When the delegate is embedded in a Frame, that Frame owns
    // the dialog; otherwise the delegate does.
    while (root.getParent() != null) {
      root = root.getParent();
    }
    if (root instanceof Frame) {
      owner = root;
    }
    final SAPStatusMessageDialog pane = new SAPStatusMessageDialog(text, mt);

    final JDialog dialog = pane.createDialog(owner, "Status bar message");
    GuiSessionInfo sessionInfo = ((GuiParentInfo)mParentInfo).getSessionRoot().getInfo();
    if (sessionInfo != null) {
      dialog.getRootPane().putClientProperty("system",sessionInfo.getSystemName());
      dialog.getRootPane().putClientProperty("theme",sessionInfo.getTheme());  //  for ThemeMap
    }
    // Screen readers get the dialog's texts announced when it gains focus.
    dialog.addWindowFocusListener(new AccDialogTextAnnouncer());
    dialog.validate();
    dialog.toFront();
    dialog.pack();
    dialog.setVisible(true);
  }


  public synchronized void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
    if (container != null) {
      // setup the parent string, but do not init the default status,
      // because the delegateFrame is not initialized at this time.
      mName = container.getIdForChild(this);
      GuiParentInfo cloneInfo = null;
      if (parentInfo != null) {
        // The parent info is cloned so that marking this window as frame-window root does not
        // change the info object the parent keeps.
        cloneInfo = (GuiParentInfo)parentInfo.clone();
        cloneInfo.setFrameWindowRoot(this);
      }
      super.setParent(container, cloneInfo);

      // The delegate setup has to be done in the event dispatch thread.
      final Runnable r = new Runnable() {
          public void run() {
            setUpDelegate();
            // Validation stays locked from creation on; cleanUp releases it before removing the
            // root pane from the repaint manager.
            lockValidate(true);
          }
        };

      if (EventQueue.isDispatchThread()) {
        r.run();
      } else {
        try {
          // The call waits for the delegate so that registerEnterAction below finds a root pane.
          // It runs directly when already on the event dispatch thread, because invokeAndWait from
          // that thread would throw.
          EventQueue.invokeAndWait(r);
        } catch (InterruptedException e) {
          T.raceError("GuiFrameWindow.setParent(): runnable interrupted.", e);
        } catch (InvocationTargetException e) {
          T.raceError("GuiFrameWindow.setParent(): could not run runnable.", e);
        }
      }

      if (container instanceof GuiSession) {
        ((GuiSession)container).addModalWindow(this);
      }

      registerEnterAction(); // register ENTER in rootpane.

      mSessionRoot = cloneInfo.getSessionRoot();
    } else { // Remove the component from its parent
      // On removal, listeners are detached first, while mAWTComponent is still set.
      detachListeners(mAWTComponent);
      BasicContainerI parent = getParentContainer();
      if (parent instanceof GuiSession) {
        GuiSession ses = (GuiSession)parent;
        ses.removeModalWindow(this);

	if (T.race("GFW"))
          T.race("GFW", "GuiFrameWindow.setParent(): found session.");
      }
      else if (T.race("GFW"))
        T.race("GFW", "GuiFrameWindow.setParent(): session not found.");

      super.setParent(container, parentInfo);
    }
  }


  // *************************************************************************
  // Event handling
  // *************************************************************************

  public void guiEventOccurred(GuiEventI event) {
    if (T.race("GFW0") && (event instanceof GuiExternalEvent)) {
      T.race("GFW0", "   name   = "+((GuiExternalEvent)event).getClass().getName());
      T.race("GFW0", "   typeId = "+((GuiExternalEvent)event).getEventType());
    }

    if (event instanceof GuiLocalKeyEvent) {
      /**
       * GuiLocalKeyEvent
       * This is given back from the table or from any component.
       * Check if keyStroke is defined as FKey - if yes, send the
       * vKeyAction to the parent
       */

      KeyStroke keyStroke = ((GuiLocalKeyEvent)event).getKeyStroke();
      if (T.race("KEY")) {
	T.race("KEY", "GuiFrameWindow.guiEventOccurred(): keyStroke: "+keyStroke);
	Thread.dumpStack();
      }

      if (keyStroke != null && mFKeyTable != null) {
        int vKeyId = mFKeyTable.getVKeyId(keyStroke);
	// vKey 0 is ENTER (see registerEnterAction). The comparison is by reference, so it matches
	// only a stroke that is the same instance as ENTER_KEYSTROKE; KeyStroke.getKeyStroke hands out
	// shared instances for equal arguments.
	if (vKeyId == -1 && keyStroke == ENTER_KEYSTROKE) vKeyId = 0;  // Handle ENTER
        if (T.race("KEY")) T.race("KEY", "GuiFrameWindow.guiEventOccurred(): vKeyId: "+vKeyId);
        if (vKeyId != -1 ) {
          // Consume the keyEvents, otherwise, they will be sent again!
          KeyEvent keyEvent = ((GuiLocalKeyEvent)event).getKeyEvent();
          GuiVKeyAction vKeyAction = new GuiVKeyAction(this, vKeyId);
          getParentContainer().guiEventOccurred(vKeyAction);
          // The key event is consumed only after the vKey was forwarded, so it is not processed a
          // second time by the normal key dispatch.
          if (keyEvent != null) keyEvent.consume();
        }
      }
    }
    else if (event instanceof GuiLocalPopupTriggerEvent) {
      Point screenPosition = ((GuiLocalPopupTriggerEvent)event).getScreenPosition();

      // If the event has a sub component associated, supply this to context
      // menu service. For instance, table rows may have differents context
      // menus associated individually.
      if (((GuiLocalPopupTriggerEvent)event).sourceHasContextMenu()) {
        // The change event is kept until the next getValueChanges call, which hands it over. The
        // delegate shell, when present, is asked to show the context menu at the screen position.
        mContextMenuChangeEvent = new GuiContextMenuChange(((GuiLocalPopupTriggerEvent)event).getEventSource(),
                                                           ((GuiLocalPopupTriggerEvent)event).getSubComponent());
        if (mDelegateShell != null)
          mDelegateShell.fireContextMenuRequest(screenPosition);
        // mContextMenuChangeEvent will be picked up on the following getValueChanges() call
      }
      else {
        // The point is converted in place, from screen coordinates to content pane coordinates,
        // which is what openPopupMenu expects.
        SwingUtilities.convertPointFromScreen(screenPosition, contentPane());
        openPopupMenu(screenPosition.x, screenPosition.y, event.getEventSource());
      }
    }
    else if (event instanceof GuiLocalFrameResizeEvent) {
      GuiPoint requestedSize = ((GuiLocalFrameResizeEvent)event).getRequestedUserAreaSize();
      Component awtFrame = mAWTComponent;
      GuiPoint currentSize = ((GuiLocalFrameResizeEvent)event).getCurrentUserAreaSize();
      Dimension newSize = calcFrameSizeFromUserAreaSize(requestedSize, currentSize);
      awtFrame.setSize(newSize.width, newSize.height);
      awtFrame.validate();
    }
    else {
      super.guiEventOccurred(event);
    }
  }


  /**
   * Calculates the size of the frame window from a given user area size. This is needed
   * in order to process change user area size upon call of changeUserAreaSize().
   * This method can be overwritten in order to enable subclasses that are more specific
   * to the frame window's drawing. Simply calculates the delta between the given userAreaSize
   * and the currentUserAreaSize and adds this delta to the current frame window size.
   * Assumes, that there is a one to one mapping between user area size delta and
   * component area size delta.
   *
   * @param requestedSize The newly requested user area size.
   * @param currentSize The user area size as it is currently.
   * @return The corresponding frame window size.
   */
  protected Dimension calcFrameSizeFromUserAreaSize(GuiPoint requestedSize, GuiPoint currentSize) {
    Dimension result = null;
    // The frame grows by the same amount as the user area. Example: requested 800x600, current
    // user area 780x560, frame 820x650 gives 840x690.
    GuiPoint sizeDelta = new GuiPoint(requestedSize.x - currentSize.x, requestedSize.y - currentSize.y, requestedSize.metric);
    Component awtFrame = mAWTComponent;
    Dimension frameSize = awtFrame.getSize();
    result = new Dimension(frameSize.width + sizeDelta.x, frameSize.height + sizeDelta.y);
    return result;
  }

  /**
   * @param point;
   * @param uaSize;
   * @return true, if frame size shall be corrected to match to requested frame size.
   */
  public boolean hasFrameToBeResized(GuiPoint point, GuiPoint uaSize) {
    // True when applying the requested user area size would change the current frame size in
    // either dimension.
    Dimension requestedSize = calcFrameSizeFromUserAreaSize(point, uaSize);
    Dimension currentSize = mAWTComponent.getSize();
    // Calculate the difference between requested and current size.
    return (requestedSize.width != currentSize.width || requestedSize.height != currentSize.height);
  }

  /**
   * GuiFrameWindow has a special behavior on getValueChanges(): There could be
   * a context menu change.
   * Returns all value changes, which occured because of the last guiEventOccurred().
   @see BasicComponentI#getValueChanges(java.util.List)
   */
  protected void getValueChanges(List<GuiValueChangeEvent> eventList) {
    super.getValueChanges(eventList);
    // A pending context menu change is delivered exactly once and then cleared.
    if (mContextMenuChangeEvent != null) {
      eventList.add(mContextMenuChangeEvent);
      mContextMenuChangeEvent = null;
    }
  }

  /**
   * Performs an edit menu action by dispatching a key pressed and a key typed
   * event to the current focus owner. The events are dispatched later on the
   * event dispatch thread.
   */
  public static void doEditMenuAction(final GuiFrameWindow inWindow, final int inKeyCode, final int theModifiers) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()  {

        Component theComponent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (theComponent != null) {
          // KEY_PRESSED carries the key code. The following KEY_TYPED must use key code 0
          // (VK_UNDEFINED), which KeyEvent requires for typed events, and it reuses the pressed
          // event's character.
          KeyEvent keyEvent = new KeyEvent(theComponent, KeyEvent.KEY_PRESSED, 0, theModifiers, inKeyCode, (char)inKeyCode);
          theComponent.dispatchEvent(keyEvent);

          KeyEvent finishKeyEvent = new KeyEvent(theComponent, KeyEvent.KEY_TYPED, 0, theModifiers, 0, keyEvent.getKeyChar());
          theComponent.dispatchEvent(finishKeyEvent);
        }
      }
    });
  }

  /**
   * Setup the cross cursor at the frame window.
   */
  public static void startSelection(GuiFrameWindow inWindow) {
    Component curAwt = inWindow.mAWTComponent;
    // The previous cursor is kept in GuiSelectAreaUtil, which cancelSelection and endSelection
    // restore. The glass pane is shown so it captures the mouse during selection.
    GuiSelectAreaUtil.setOldCursor(curAwt.getCursor());
    inWindow.showGlassPane(true);
    GuiSelectAreaUtil.setSelectAreaMode(true);
    curAwt.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
  }

  /**
   * Reset the frame window to the default mode and cursor without doing a selection.
   */
  public static void cancelSelection(GuiFrameWindow inWindow) {
    Component awt = inWindow.mAWTComponent;
    awt.setCursor(GuiSelectAreaUtil.getOldCursor());
    inWindow.showGlassPane(false);
    GuiSelectAreaUtil.setSelectAreaMode(false);
    awt.repaint();
  }

  /**
   * Reset the cursor on the frame window.
   * Setup the selection with the new selected components.
   */
  public static void endSelection(GuiFrameWindow inWindow, GuiVComponent inStartComp, int inActionType) {
    GuiUserArea theUA = (GuiUserArea)inWindow.getUserArea();

    // Without a start component, the area dragged on the glass pane is used, in user area
    // coordinates. Otherwise the component's top-left corner is used as start point.
    if (inStartComp == null) {
      Rectangle theSelectedArea = ((CustomGlassPane)inWindow.mGlassPane).getClicker().
                                    getSelectionInComponentCoord(((GuiUserArea)inWindow.getUserArea()).delegate());
      GuiSelectAreaUtil.doMultiSelectionAction(theUA, 3, theSelectedArea, inActionType);
    } else {
      GuiRectangle theTmpRect = inStartComp.getGuiBoundsInContainer(theUA);

      Point theStartPoint = new Point(theTmpRect.x, theTmpRect.y);
      GuiSelectAreaUtil.doMultiSelectionAction(theUA, 2, theStartPoint, 0);
    }
    Container awt = (Container)inWindow.mAWTComponent;
    GuiSelectAreaUtil.setSelectAreaMode(false);
    inWindow.showGlassPane(false);
    awt.setCursor(GuiSelectAreaUtil.getOldCursor());
    awt.repaint();
  }

  public void cleanUp() {
    if (T.race("GFW")) T.race("GFW", "GuiFrameWindow.cleanUp()");
    Component delegate = delegate();
    GuiApplication application = GuiApplication.currentApplication();
    // The root pane is taken before teardown, because later steps reset the delegate's panes and
    // super.cleanUp runs before dispose.
    JRootPane rootPane = SwingUtilities.getRootPane(delegate);

    // The text is cleared without setText, so the delegate's title is not touched.
    super.setTextValue("");

    if (application != null) {
      application.removeLookAndFeelListener(this);
    }

    removeGlassPane(rootPane() );
    removeContentPane(rootPane());
    doSetCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), delegate);
    // Remove the window controller property
    rootPane.putClientProperty("GUIWindowController", null);
    rootPane.removePropertyChangeListener("UI", mUIListener);

    // unregister the window from the repaint manager
    RepaintManager repManager = RepaintManager.currentManager(null);
    if (repManager instanceof GuiRepaintManager) {
      GuiRepaintManager rp = (GuiRepaintManager)repManager;
      // Locks are released before the root pane is removed from the repaint manager.
      lockValidate(false);
      lockRepaint(false);
      rp.remove(rootPane);
    }
    else {
      T.raceError("GuiFrameWindow.cleanUp() repaint manager is NOT instanceof our own GuiRepaintManager! class: "+repManager.getClass().getName());
    }

    // remove the window from the current locked focus manager
    GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
    // The window may still be locked from setActive(false); unlocking here keeps the focus manager
    // from holding a reference to it.
    focusManager.unlock(delegate);

    // Make sure that all FKey registrations on the rootpane are deleted
    deleteFKeyActions();
    mSessionRoot = null;

    super.cleanUp();

    // Own windows are disposed. An embedding applet is not disposed, only emptied: the content
    // pane is cleared and every other layered pane child is removed.
    if (delegate instanceof SAPFrame) {
       ((SAPFrame) delegate).dispose();

    } else if (delegate instanceof SAPDialog) {
       ((SAPDialog) delegate).dispose();

    } else if ( delegate  instanceof  JApplet)  {
      // Clear content pane and layered pane
      JApplet   ja =  (JApplet)  delegate ;
      Container jc  =  ja.getContentPane() ;
      JLayeredPane jl =  ja.getLayeredPane() ;
      jc.setBackground( Color.white ) ;
      jc.removeAll() ;
      // remove all other elements from layered pane too
      for (Component c : jl.getComponents()) {
	if (c != jc) jl.remove (c) ;
      }
    }
  }

  /**
   * Prints a trace information which children of this component.
   */
  public void trace(String offset)  {
    com.sap.platin.trace.T.race("TRC", offset+"- "+
                                ((Object)this).getClass().getName()+" "+
                                GuiAutomationDispatcher.getTraceIdByObject(this)+
                  " \""+getParentContainer().getIdForChild(this)+
                  "\""+" (" + getProgramName() + "." + getDynproName() +")");
    BasicComponentI [] child = getComponents();
    for (int i=0; i<child.length; i++) {
      child[i].trace(offset+"  ");
    }
  }

  public PersonasGuiFrameWindowI getPersonasObject() {
    return (PersonasGuiFrameWindowI) super.getPersonasObject();
  }

  protected void setupR3Configuration() {
    super.setupR3Configuration();
    // Personas events fire only while Personas scripting is not already running. A cleaned-up
    // Personas manager means a fresh load (onLoad); otherwise the screen was refreshed
    // (onAfterRefresh).
    if (getPersonasObject() != null &&
        ! mSessionRoot.isPersonasScriptingActive())
    {

      if (getSessionRoot().getPersonasManager().isCleanuped()) {
        if (getPersonasObject().getOnLoad() != null) {
          if (T.race("PERSONAS")) T.race("PERSONAS", "GuiFrameWindow.setupR3Configuration(): fire onLoad event.");
          GuiLocalPersonasOnLoadEvent event = new GuiLocalPersonasOnLoadEvent(this, getPersonasObject().getOnLoad());
          guiEventOccurred(event);
        }
      }
      else {
        if (getPersonasObject().getOnAfterRefresh() != null) {
          if (T.race("PERSONAS")) T.race("PERSONAS", "GuiFrameWindow.setupR3Configuration(): fire onAfterRefresh event.");
          GuiLocalPersonasRunScriptEvent event = new GuiLocalPersonasRunScriptEvent(this, getPersonasObject().getOnAfterRefresh());
          guiEventOccurred(event);
        }
      }
    }

    // Mark the content pane with the list mode of the user area
    Container cont = null;
    if (delegate() instanceof SAPFrame)
      cont = ((SAPFrame) delegate()).getRootPane().getContentPane();
    else if (delegate() instanceof SAPDialog)
      cont = ((SAPDialog) delegate()).getRootPane().getContentPane();
    else if (delegate() instanceof JApplet) {
      cont = ((JApplet) delegate()).getRootPane().getContentPane();
      cont.setBackground( UIManager.getColor("userAreaBackground"));
    }
    // The list mode is stored on the content pane as the "listMode" client property for
    // accessibility use.
    if (cont instanceof JComponent) {
       // for accessibility
      ((JComponent)cont).putClientProperty("listMode",
                                           ((GuiUserArea)getUserArea()).isListMode());
    }
  }

  public void setupVisibility(Component c) {
    // empty, the visibility is set in setVisibility()
  }

  public void setVisibleProperty(Boolean v) {
    mVisibleProperty = v;
  }
  
  /**
   * The window is shown only when the component is visible, the one-shot visibility request allows
   * it, and frame bounds were set. For example, isVisible true with request FALSE gives false, and
   * the request is cleared for the next call.
   */
  public void setVisibility() {
    boolean myVisibility = isVisible();
    if (mVisibleProperty != null) {
      myVisibility = myVisibility && mVisibleProperty.booleanValue();
      mVisibleProperty = null;
    }
    // Without setFrameBounds (or embedding), the window never becomes visible, so it cannot appear
    // before its geometry is known.
    myVisibility = myVisibility && isFrameBoundsInitialized();
    if (T.race("PROPERTY")) T.race("PROPERTY", getClass().getName() +".setVisibility(): frame window visibility = "+myVisibility);
    if (null != mAWTComponent) {
      if (mAWTComponent.isVisible() != myVisibility) {
        // on the event thread: a window that is shown lays out its components, which must not run
        // beside the event thread's work on them (the session waits for the event thread after this)
        final boolean visible = myVisibility;
        com.sap.platin.base.util.GuiUtilities.dispatchRunnable(new Runnable() {
          public void run() {
            mAWTComponent.setVisible(visible);
          }
        });
      }
      else if (mAWTComponent.isVisible() && isIconified()) {
        toFront(); // bring frame to the front without changing other properties
      }
    }
  }

  public void setOptimizedUpdate(boolean optimizedUpdate) {
    // The installed repaint manager must be a GuiRepaintManager, or the cast fails.
    GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);
    rp.setOptimizedUpdate(optimizedUpdate);
  }

  public void setOptimizedValidate(boolean optimizedValidate) {
    GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);
    rp.setOptimizedValidate(optimizedValidate);
  }

  public void lockRepaint(boolean lockIt) {
    GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);
    rp.lockRepaint(SwingUtilities.getRootPane(delegate()), lockIt);
  }

  public void lockValidate(boolean lockIt) {
    GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);
    rp.lockValidate(SwingUtilities.getRootPane(delegate()), lockIt);
  }


  /**
   * Closes this window by firing the close window event to its parent.
   * It is equivalent to the user clicking on the close button (X) of the
   * window.
   */
  public void close() {
    if (getParentContainer() != null) {
      GuiWindowAction ev = new GuiWindowAction(this);
      getParentContainer().guiEventOccurred(ev);
    }
  }


  /**
   * creates a delegate shell and adds it to frame
   * @return created delegate shell
   */
  public GuiShell createDelegateShell(int shellId) {
    mDelegateShell = new GuiDelegateShell(shellId);
    if (mDelegateShell != null) {
      // The shell becomes a child of this window, so it takes part in id lookup and value changes.
      add((BasicComponentI) mDelegateShell);
    }
    return mDelegateShell;
  }

  /**
   * removes a delegate shell from frame,
   * shell is destroyed before removed
   */
  public void removeDelegateShell() {
    if (mDelegateShell  != null) {
      // The shell is destroyed before it is removed from the children, on the event thread: the
      // window may still be on the screen.
      final GuiShell shell = mDelegateShell;
      Runnable r = new Runnable() {
        public void run() {
          shell.destroy();
          remove((BasicComponentI) shell);
        }
      };
      if (EventQueue.isDispatchThread()) {
        r.run();
      } else {
        EventQueue.invokeLater(r);
      }
    }
    mDelegateShell = null;
  }

  /**
   * 
   * @return the delegate shell
   */
  public GuiShell getDelegateShell() {
    return mDelegateShell;
  }

  /**
   * Set the element visualization mode for this frame window.
   *
   * @param mode true to switch the element visualization on.
   */
  public void setElementVisualizationMode(boolean mode) {
    // mSpyMode is set before setActive, so locking the window shows the glass pane without the
    // wait cursor. Locking the session event queue blocks scripting while the mode is on.
    mSpyMode = mode;
    setActive(!mode);
    // Lock the event queue so that no scripting actions could be performed.
    ((GuiSession) mSessionRoot).setEventQueueLocked(mode);
    ((CustomGlassPane)mGlassPane).setSpyBounds(null);
    repaint();
    }

  /**
   * Returns the undo manager.
   * @return the undo manager.
   */
  public GuiUndoManager getUndoManager() {
    return mUndoManager;
  }

  /**
   * Discards all edits of the undo manager.
   */
  public void cleaningUndoManager() {
    if (T.race("UNDO")) T.race("UNDO", "Cleaning UndoManager");
    mUndoManager.discardAllEdits();
  }



  // *************************************************************************
  // To support element visualization.
  // *************************************************************************

  public boolean isInSpyMode() {
    return mSpyMode;
  }

  public void setSpyBounds(Rectangle spyBounds, boolean on) {
    // The bounds are converted from delegate to glass pane coordinates, the space CustomGlassPane
    // draws in.
    spyBounds = SwingUtilities.convertRectangle(delegate(), spyBounds, mGlassPane);
  setElementVisualizationMode(on);
    ((CustomGlassPane)mGlassPane).setSpyBounds(on ? spyBounds : null);
    repaint();
    // The spy flag is cleared right after drawing, so the glass pane mouse handlers stop tracking,
    // while the window stays locked if on was true.
    mSpyMode = false;
  }

  /**
   * @return the focused GuiVComponent.
   */
  public GuiVComponent getSystemFocus() {
    GuiVComponent focussed = null;
    GuiUserArea userArea = (GuiUserArea)getUserArea();
    // Null when the window has no user area.
    if (null != userArea) focussed = (GuiVComponent)userArea.getR3Focus();
    return focussed;
  }

  public Component getGlassPane() {
    return mGlassPane;
  }

  // *************************************************************************
  // Private methods.
  // *************************************************************************

  /**
   * Creates a new glass pane and installs it to the SAPFrame/Applet's root pane.
   */
  protected void createGlassPane(JRootPane paneContainer) {
    // The previous glass pane is kept so removeGlassPane can reinstall it.
    mOldGlassPane = paneContainer.getGlassPane();

    // Create and install custom glass pane.
    mGlassPane = new CustomGlassPane(this);

    paneContainer.setGlassPane(mGlassPane);
    // The glass pane starts hidden; setActive(false) and the selection methods show it.
    mGlassPane.setVisible(false);

    // Sets the glass pane listener for clicks in spy mode.
    mGlassPaneMouseListener = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
      }

      public void mouseClicked(MouseEvent e) {
	if (mSpyMode) {
	  Point glassPanePoint = e.getPoint();
	  Point locationPoint = SwingUtilities.convertPoint(mGlassPane, glassPanePoint, delegate());
	  GuiVComponent component = GuiUtilities.getGuiVComponentContainingPoint(GuiFrameWindow.this, GuiFrameWindow.this, locationPoint);
	  if (component != null) {
	    // In case of tables, leave it to the table to return the cell component to spy on. 
	    if (component instanceof GuiTableControl) {
	      component = ((GuiTableControl)component).getSpyComponent(GuiFrameWindow.this, locationPoint);
	    }
	    else {
	      if (((component instanceof GuiUserArea)) && ((GuiUserArea)component).isListMode()) {
		component = ((GuiUserArea)component).getSpyComponent(GuiFrameWindow.this, locationPoint);
	      }
	    }
            String cookie = component.getSpyCookie(GuiFrameWindow.this, locationPoint);
            ((GuiSession) mSessionRoot).notifySpyEventListeners(component, cookie);
	  }
	}
      }
    };
    mGlassPaneMouseMotionListener = new MouseMotionAdapter() {
	public void mouseMoved(MouseEvent e) {
	  if (mSpyMode) {
	    Point glassPanePoint = e.getPoint();
	    Point locationPoint = SwingUtilities.convertPoint(mGlassPane, glassPanePoint, delegate());
	    GuiVComponent component = GuiUtilities.getGuiVComponentContainingPoint(GuiFrameWindow.this, GuiFrameWindow.this, locationPoint);
	    if (component != null) {
   	      // A null spy bounds clears the highlight; converted bounds move it to the hovered
   	      // component.
   	      Rectangle spyBounds = component.getSpyBounds(GuiFrameWindow.this, locationPoint);
   	      if (spyBounds != null) {
                spyBounds = SwingUtilities.convertRectangle(delegate(), spyBounds, mGlassPane);
              }
	      ((CustomGlassPane) mGlassPane).setSpyBounds(spyBounds);
	      mGlassPane.repaint();
	    }
	  }
	}
      };

    // Install the listeners to the glass pane.
    mGlassPane.addMouseListener(mGlassPaneMouseListener);
    mGlassPane.addMouseMotionListener(mGlassPaneMouseMotionListener);
  }

  private void removeGlassPane(JRootPane paneContainer) {
    // The old pane is restored only when createGlassPane installed listeners. In the
    // JRootPane-embedded case mGlassPane is the root pane's own pane and is only hidden.
    if (mGlassPane != null && mGlassPaneMouseListener != null) {
      paneContainer.setGlassPane(mOldGlassPane);

      mGlassPane.removeMouseListener(mGlassPaneMouseListener);
      mGlassPane.removeMouseMotionListener(mGlassPaneMouseMotionListener);
      mGlassPane.setVisible(false);
    }
    paneContainer.getGlassPane().setVisible(false);
    mGlassPane = null;
    mGlassPaneMouseListener = null;
    mGlassPaneMouseMotionListener = null;
    mOldGlassPane = null;
  }

  /**
   * Creates a new CustomContentPane and installs it to the SAPFrame/Applet's root pane.
   */
  protected void createContentPane(JRootPane rootPane) {
    // Create and install the custom content pane.
    // The old content pane will be overwritten,
    // so don't keep a reference to it.
    rootPane.setContentPane(new CustomContentPane());
  }

  /**
   * Removes the content pane.
   */
  private void removeContentPane(JRootPane rootPane) {
  }


  /**
   * Checks if the provided object is used by the current instance of the GuiFrameWindow
   * @param applet the object which is checked
   * @return true if the given object is used by the GuiFrameWindow for rendering
   */
  public boolean usesApplet(Object applet)
  {
    // An identity check: true only for the exact container object.
    return mAWTComponent == applet;
  }


  /**
   * Setup the Swing delegate: either the embedding container or a newly
   * created window.
   */
  protected void setUpDelegate() {
    GuiConnectionRootI connectionInfo = getParentInfo().getConnectionRoot();
    if (connectionInfo != null) {
      // An embedding container means applet mode: the container becomes the AWT component instead
      // of a new window.
      mAppletMode = connectionInfo.hasEmbeddingContainer();
      if (mAppletMode) {
        JRootPane rootPane = null;
        Component c = (Component)connectionInfo.getEmbeddingContainer();
        if (c instanceof JRootPane) {
          rootPane = (JRootPane)c;
        }
        else {
          rootPane = SwingUtilities.getRootPane(c);
        }
        // A custom glass pane is installed only for an applet. A plain root pane keeps its own
        // glass pane, which is then used as is.
        if (c instanceof JApplet) {
          createGlassPane( rootPane);
        } else if (c instanceof JRootPane) {
          rootPane = (JRootPane)c;
          mGlassPane = rootPane.getGlassPane();
        }
        createContentPane(rootPane);

        // the embedding container is the AWT component
        mAWTComponent = c;

        // Signal that the frame bounds have been initialized
        setFrameBoundsInitialized(true);

        if (c instanceof JComponent) {
          mFlavour = ((JComponent)c).getClientProperty("flavour");
        }

        if (mFlavour instanceof String) {
          mFlavour = ((String)mFlavour).toLowerCase();
        }

        // The system property overrides the container's "flavour" property. Only "true" or
        // "false", in any case, take effect; other values leave the flavour as it was.
        if ("true".equalsIgnoreCase(System.getProperty("com.sap.plaf.FrameBorderPainted"))) {
          mFlavour = "borderpainted";
        }
        if ("false".equalsIgnoreCase(System.getProperty("com.sap.plaf.FrameBorderPainted"))) {
          mFlavour = "noborderpainted";
        }
      }
      else
      {
        if ("true".equalsIgnoreCase(System.getProperty("com.sap.plaf.FrameBorderPainted"))) {
          mFlavour = "borderpainted";
        }
        if ("false".equalsIgnoreCase(System.getProperty("com.sap.plaf.FrameBorderPainted"))) {
          mFlavour = "noborderpainted";
        }
        // create a new window
        mAWTComponent = createDelegate();
      }


      if (mAWTComponent != null) {
        JRootPane rootPane = SwingUtilities.getRootPane(delegate());
        // The FKey maps are UIResource maps, which are treated as owned by the look and feel and
        // can be dropped when the UI is reinstalled. Every UI change therefore re-registers all
        // FKeys and ENTER.
        mUIListener = new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent evt) {
            updateFKeys();
          }
        };
        rootPane.addPropertyChangeListener("UI", mUIListener);
        // add the GUI window controller for global functions
        rootPane.putClientProperty("GUIWindowController",this);
      }

      // Make sure that the delegate is not active to get the locked cursor at start
      setActive(false);
    }
  }

  /**
   * Creates the delegate window corresponding to the specific class.
   *
   * @return The delegate.
   */
  protected Window createDelegate() { return null; }

  /**
   * Sets the location policy for the frame window: the location is left
   * to the choice of the window manager.
   */
  protected void setLocationPolicy(Window w) {
    // The platform chooses the location.
    w.setLocationByPlatform(true);    // Platform chooses
  }

  // *************************************************************************
  // Inner classes.
  // *************************************************************************

  /**
   * This class sends the vKey of an FKey to the frame window while it is active.
   */
  class FKeyAction extends AbstractAction {
    /**
     * Pointer to the FrameWindow.
     */
    GuiFrameWindow mFrameWindow;
    /**
     * the vKeyID.
     */
    int mVKeyID;

    public FKeyAction(GuiFrameWindow frameWindow, int vKeyID) {
      mFrameWindow = frameWindow; // GuiFrameWindow
      mVKeyID = vKeyID;
    }

    /**
     * The action is a no-op while the window is inactive (locked), because isEnabled follows
     * isActive.
     */
    public void actionPerformed(ActionEvent e) {
      if (isEnabled()) mFrameWindow.sendVKey(mVKeyID);
    }

    public boolean isEnabled() {
      return mFrameWindow.isActive();
    }
  }


  /**
   * Do the setup of the bounds of the FrameWindow from the scripting editor
   */
public void setupFromEditor(Component c) {
    // A maximized frame does not overwrite the stored initial rectangle with its maximized bounds.
    boolean isMaximized = false;
    Rectangle b = c.getBounds();
    GuiRectangle bounds = new GuiRectangle(b.x, b.y, b.width, b.height, GuiMetric.PIXEL);
    Component delegate = delegate();
    if (delegate instanceof Frame) {
      Frame f = (Frame) delegate;
      isMaximized = (f.getExtendedState() & Frame.MAXIMIZED_BOTH) != 0;
    }
    if (!isMaximized) {
      setInitialSize(bounds);
    }
   }

  /**
   * Does nothing.
   * @see GuiFrameWindowProxyI
   */
  public void setLocationOffset(GuiPoint delta) {
  }

  /**
   * Does nothing.
   * @see GuiFrameWindowProxyI
   */
  public GuiPoint getLocationOffset() {
    return null;
  }


  protected void setInitialSize(GuiRectangle rect) {
    GuiConnectionRootI connectionInfo;

    // Before setFrameBounds, a null rectangle is stored, so no initial rectangle is remembered
    // yet.
    if (!isFrameBoundsInitialized()) {
      rect = null;
    }

    connectionInfo = getParentInfo().getConnectionRoot();
    if (connectionInfo == null) {
       return;   // No connection yet
    }
    // Initial window rectangles are stored only for own windows, never for embedded ones.
    if (!mAppletMode) {
      connectionInfo.setInitialWindowRect( rect);
    }
  }

  /**
   * Modify the state of the delegate window to maximized (only frames)
   * from GUI configuration
   */
  protected void setComponentsMaximizedState() {
    Component delegate = delegate();
    if (delegate instanceof Frame) {
      Frame f = (Frame) delegate;
      boolean maximized = GuiConfiguration.getBooleanValue("frameMaximized");
      if (maximized) {
        // The frame's visibility is set first, then it is maximized when the "frameMaximized"
        // configuration value is set.
        f.setVisible(isVisible());
        f.setExtendedState(Frame.MAXIMIZED_BOTH);
      }
    }
  }

  /**
   * @return saved initial position and size if window client did setFrameBounds()
   */
  protected GuiRectangle getInitialSize() {
    GuiConnectionRootI connectionInfo = getParentInfo().getConnectionRoot();
    if (connectionInfo == null) {
      return null;   // No connection yet
    }

    return connectionInfo.getInitialWindowRect();
  }


  /**
   * @param bounds The bounds.
   * @return the given bounds unchanged.
   */
  public GuiRectangle calcTopLevelLocation(GuiRectangle bounds) {
    return bounds;
  }

  /**
   * Get the current Gui bounds relative to screen.
   */
  public GuiRectangle getCurrentGuiBoundsToScreen() {
    GuiRectangle guiRect = getCurrentGuiBounds(3);
    Point p = guiRect.toRectangle().getLocation();
    GuiVComponent comp = (GuiVComponent)this;
    Component awtComp=comp.getAWTComponent();
    // A top-level window's location is already in screen coordinates; only a component inside a
    // parent is converted.
    if (awtComp.getParent()!= null)
      SwingUtilities.convertPointToScreen(p, awtComp);
    guiRect.setLocation(p.x, p.y, 3);
    return guiRect;
  }

  /**
   * @return work area
   */
  protected Rectangle getWorkArea(GuiRectangle rect) {
    return GuiDesktopModel.getWorkAreaForBounds(rect.toRectangle());
  }

  /**
   * This method makes sure that the frame fits into visible desktop area and returns adapted rect
   */
  public GuiRectangle adjustBoundsToFitScreen(Component invoker, GuiRectangle rect)
  {
    Rectangle workArea = getWorkArea(rect);
    // Size is clipped first, so the later moves never push the left or top edge outside the work
    // area. Example: work area 0,0 1920x1040 and rect 1800,100 400x300 give x = 1520, y = 100. The
    // passed rectangle is modified and returned.
    if (rect.width > workArea.width) { // limit width
      rect.width = workArea.width;
    }
    if (rect.height > workArea.height) { // limit height
      rect.height = workArea.height;
    }
    if (rect.x + rect.width > workArea.x + workArea.width) { // move left to right border
      rect.x = workArea.x + workArea.width - rect.width;
    }
    if (rect.y + rect.height > workArea.y + workArea.height) { // move up to bottom border
      rect.y = workArea.y + workArea.height - rect.height;
    }
    if (rect.x < workArea.x) { // limit X
      rect.x = workArea.x;
    }
    if (rect.y < workArea.y) { // limit Y
      rect.y = workArea.y;
    }
    rect.x = rect.x;
    rect.y = rect.y;
    return rect;
  }

    /**
     * Returns the userarea in this component, if there is one.
     */
    public BasicContainerI getUserArea() {
      // The first user area among the direct children, or null.
      BasicComponentI [] children = getComponents();
      for (int i = 0; i < children.length; ++i) {
        if (children[i] instanceof GuiUserArea) {
          return (BasicContainerI)children[i];
        }
      }
      return null;
    }

    /**
     * Shows a message box with the specified type and options.
     *
     * @param title The title for the message box.
     * @param text The text to dispay.
     * @param msgType The type of the message.
     * @param msgOption The options of the message box.
     * @return The selected option in the message box.
     */
    public long showMessageBox(String title, String text, long msgType, long msgOption) {
      GuiUtils utils = GuiApplication.currentApplication().getUtils();
      // The message box parent is set only for this call and cleared afterwards.
      utils.setParentComponent(mAWTComponent);
      long result = GuiApplication.currentApplication().getUtils().showMessageBox(title, text, msgType, msgOption);
      utils.setParentComponent(null);
      return result;
    }

    /**
     Calculate the full qualified ID from the child. If the child is
      - a toolbar, the index among the toolbars is added.
      - a dock shell - it is checked if there are more than one with the
        same id base. If yes, then the shell index is added.
     @param child The child.
     @return the id, containing the name of the component.
     @see BasicContainerI#getIdForChild
     */
     public String getIdForChild(BasicComponentI child) {
       if (child instanceof GuiToolBarI) {
         // idx counts the toolbars before the child, so the third toolbar gets "[2]".
         int idx = 0;
         BasicComponentI [] children = getComponents();
         for (int i = 0; i < children.length; ++i) {
           if (child.equals(children[i])) {
             return child.getIdBase() + "[" + idx + "]";
           }
           if (children[i] instanceof GuiToolBarI) idx++; // count toolbars
         }
       }
       if (child instanceof GuiDockShell) {
         int counter = 0;
         String baseId = child.getIdBase();
         BasicComponentI [] children = getComponents();
         for (int i = 0; i < children.length; ++i) {
           BasicComponentI currComponent = children[i];
           if (currComponent.getIdBase().equals(baseId)) {
             counter++;
           }
         }
         try {
           // A shell index is added only when more than one child shares the dock shell's id base.
           // Any failure while finding the index gives null.
           if (counter > 1) {
             return child.getIdBase() + "[" + GuiUtilities.getShellIndex(this,(GuiShell)child) + "]";
           }
         }
         catch (Exception e) {
           T.raceError("GuiFrameWindow.getIdForChild " + e);
           return null;
         }
       }
       return child.getIdBase();
     }

     /**
      * Finds the visible object that is at the specified screen location (in pixel).
      *
      * @param x The x-coordinate of the queried screen element.
      * @param y The y-coordinate of the queried screen element.
      * @return A collection with the id of the found component and its cookie,
      *         or null if there is none.
      * 
      */
    public GuiCollection findByPosition(long x, long y) {
      GuiCollection collection = null;
      // The coordinates are narrowed to int, then converted from screen to delegate coordinates.
      Point point = new Point(new Long(x).intValue(), new Long(y).intValue());
      SwingUtilities.convertPointFromScreen(point, delegate());
      GuiVComponent component = GuiUtilities.getGuiVComponentContainingPoint(this, this, point);
      
      if (component != null) {
        if (component instanceof GuiTableControl) {
          component = ((GuiTableControl)component).getSpyComponent(this, point);
        }
        String cookie = component.getSpyCookie(this, point);
        collection = new GuiCollection();
        collection.add(component.getId());
        // A missing cookie is reported as an empty string, so the collection always holds two
        // entries: id and cookie.
        collection.add((cookie == null) ? "" : cookie);
      }

      return collection;
    }

 // *************************************************************************
 // Inner classes.
 // *************************************************************************



 /**
  * Custom content pane.
  */
 private class CustomContentPane extends JPanel {
   /**
    * The UIManager looks up the UI delegate for this pane under this id, not under the JPanel
    * default.
    */
   private static final String uiClassID = "SAPContentPaneUI";

   public CustomContentPane() {
   }

    public String getUIClassID() {
      return uiClassID;
    }

    public void setBackground(Color bg) {
      super.setBackground(bg);
    }
 }


  // *************************************************************************
  // Workarounds.
  // *************************************************************************

  /**
   * This WindowFocusListener makes a screen reader announcement with the
   * texts of the labels and text components of the dialog.
   */
  private static class AccDialogTextAnnouncer extends WindowAdapter {
      public void windowGainedFocus(WindowEvent e) {
      JDialog w = (JDialog) e.getWindow();
      Component fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
      if (fo == null) return;
      AccessibleContext ac = fo.getAccessibleContext();
      if (ac != null) {
        final String text = getDialogText(w.getContentPane());
        if (text != null && text.length() > 0) {
          // The announcement is posted later on the event queue, after focus handling for the new
          // dialog has finished.
          SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                AccBasicAccessibilityUtilities.triggerInformationAnnouncement(ac, text);
              }
            });
        }
      }
    }

    /**
     * Creates a string that consists of all text elements of the dialog window.
     */
    private String getDialogText(Component c) {
      return getDialogTextImpl(c, "");
    }

    /**
     * Creates a string that consists of all text elements of the dialog window.
     * Heuristics:
     *  - Add the texts of JLabels and JTextComponents.
     *  - Call getDialogTextImpl recursively for the children of Containers.
     */
    private String getDialogTextImpl(Component c, String text) {
      // Text is collected depth-first, in component order, and separated by single spaces. For
      // example, labels "Error" and "Retry" give "Error Retry".
      if (c instanceof JLabel && ((JLabel)c).getText() != null) {
        text = text + " " + ((JLabel)c).getText();
      }
      else if (c instanceof JTextComponent && ((JTextComponent)c).getText() != null) {
        text = text + " " + ((JTextComponent)c).getText();
      }
      if (c instanceof Container) {
        Container container = ((Container)c);
        for (int i = 0; i < container.getComponentCount(); i++) {
          text = getDialogTextImpl(container.getComponent(i), text);
        }
      }
      return text.trim();
    }
  } // End of private class AccDialogTextAnnouncer


  public String toString() {
    String str = getDelegateTitle();
    // The title is included when the delegate is a JFrame.
    if (str != null) return getClass().getName()+" <"+str+">";
    return super.toString();
  }

} // End of public class GuiFrameWindow
