package com.sap.platin.r3.control;

import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.components.controls.contextMenu.ContextMenuService;
import com.sap.components.controls.contextMenu.MenuBuildingBlock;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.inputfield.SapInputField;
import com.sap.platin.base.api.event.GuiActionEvent;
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
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.GuiRepaintManager;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.TraverseTreeAction;
import com.sap.platin.micro.OperatingSystemClass;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.r3.api.GuiFrameWindowAutoI;
import com.sap.platin.r3.api.GuiFrameWindowProxyI;
import com.sap.platin.r3.api.event.GuiContextMenuChange;
import com.sap.platin.r3.api.event.GuiShellAction;
import com.sap.platin.r3.api.event.GuiVKeyAction;
import com.sap.platin.r3.api.event.GuiWindowAction;
import com.sap.platin.r3.cet.GuiDelegateShell;
import com.sap.platin.r3.cet.GuiDockShell;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVComponentI;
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
import com.sap.platin.r3.personas.PersonasSelector;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiFrameWindowI;
import com.sap.platin.r3.personas.api.PersonasGuiSimpleContainerI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnAfterRefreshEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnBeforeRefreshEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnEnterEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnLoadEvent;
import com.sap.platin.r3.plaf.nova.SAPNovaRootPaneUI;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionInfo;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiHeavyWeightManager;
import com.sap.platin.r3.util.GuiKeyTable;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.r3.util.GuiR3Utilities;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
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
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.accessibility.AccessibleContext;
import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.RepaintManager;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentInputMapUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.text.JTextComponent;

public class GuiFrameWindow
        extends GuiVContainer
        implements GuiFrameWindowRootI, GuiFrameWindowAutoI,
        GuiFrameWindowI, GuiLookAndFeelListenerI,
        GuiScriptFrameWindowI, GuiFrameWindowProxyI {

  public final static String __PerforceID = "$Id: //javagui/810_REL/src/java_r3/com/sap/platin/r3/control/GuiFrameWindow.java#19 $";

  GuiSessionRootI mSessionRoot;
  private Component mGlassPane;
  private Component mOldGlassPane;
  private MouseListener mGlassPaneMouseListener;
  private MouseMotionListener mGlassPaneMouseMotionListener;
  private String mProgramName;
  private String mDynproName;
  private GuiKeyTable mFKeyTable;
  private Object mFlavour;
  private String mShortTitle="";
  private GuiDelegateShell mDelegateShell = null;
  private GuiValueChangeEvent mContextMenuChangeEvent = null;
  private GuiRectangle mFrameBounds = null;
  // if visible is set directly by a visible command, save it for later
  // and use it after the component gets active
  private Boolean mVisibleProperty = null;
  private boolean mFrameBoundsInitialized = false;
  // Used for file types
  private enum BitmapFormat {
    /**
     * The ordinal of each constant is the file type number accepted by HardCopy (0 = bmp up to 4 =
     * tiff), and its name is passed to ImageIO as the format name, so neither the order nor the
     * spelling may change.
     */
    bmp,
    jpg,
    png,
    gif,
    tiff;
  };

  /**
   * KeyStroke.getKeyStroke hands out shared instances, which is what lets guiEventOccurred compare
   * an incoming stroke with this constant by identity.
   */
  private static final KeyStroke ENTER_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0,false);

  private boolean mSpyMode = false;

  private GuiUndoManager mUndoManager = new GuiUndoManager();

  private boolean mCloseable = true;

  // GuiFrameWindow is basic personas container, the selector is stored here
  private PersonasSelector mPersonasSelector = null;
  // The onLoad event needs special treatment when the frame window
  // gets lifted from background. Only the topmost windows should receive
  // the event.
  private boolean mPersonasNeedOnLoad = true;

  private boolean mIsResizeUnlocked = false;

  private boolean mEmbeddedWindow = false;

  private boolean mTopWindow = false;

  private String mPrimaryWindowId = null;

  private PropertyChangeListener mRootPanePropListener = null;


  public GuiFrameWindow () {
    if (T.race("GFW")) {
      T.race("GFW", "   new GuiFrameWindow");
    }
    mProgramName = "";
    mDynproName = "";
    GuiApplication.currentApplication().addLookAndFeelListener(this);
  }


  public String getIdBase () {
    return getTypeId();
  }


  public void addIdBase(StringBuilder sb) {
    sb.append(getTypeId());
  }


  /**
   * Vkey 0 is the Enter binding added by registerEnterAction and is always allowed. Any other vkey
   * is allowed only if the window's fkey table holds a keystroke for it.
   */
  public boolean isVKeyAllowed (int vKey) {
    if (vKey == 0) {
      return true;
    }
    return (mFKeyTable.getKeyStroke(vKey) != null);
  }


  public boolean isFKeyStrokeAllowed (KeyStroke ks) {
    return (mFKeyTable.getVKeyId(ks) != -1);
  }


  public void sendVKey (int vKey) {
    guiEventOccurred(new GuiVKeyAction(this, vKey));
  }


  public boolean isEmbeddedWindow() {
    return mEmbeddedWindow;
  }


  /** Get the special type of this framewindow.
   @return the type of the framewindow that can be used by the container to deal differently with the different types.
   */
  public Object getFlavour() {
    return mFlavour;
  }

  public String getShortTitle() {
    return mShortTitle;
  }

  /**
   * Every type refreshes the user area background or the component tree only while an AWT
   * component exists. Type 1 also rebuilds the menu before the tree update.
   */
  public void lookAndFeelChanged (int type) {
    if (mAWTComponent != null) {
      switch (type) {
        case 0:
        case 3:
          mAWTComponent.setBackground(UIManager.getColor("userAreaBackground"));
          mAWTComponent.repaint();
          break;

        case 1:
          // special resource: menubar is touched
          GuiWindowManager.setupMenu(delegate(), this);
          // resource handling needs to update everything
          SwingUtilities.updateComponentTreeUI(mAWTComponent);
          GuiR3Utilities.updateComponentTree(this);
          break;

        case 2:
          SwingUtilities.updateComponentTreeUI(mAWTComponent);
          GuiR3Utilities.updateComponentTree(this);
          break;
      }
    }
    // Runs even when there is no AWT component yet.
    updateUIChanges();
  }


  public void setXPos (int xPos) {}


  public void setYPos (int yPos) {}


  public void setWidth (int width) {}


  public void setHeight (int height) {}


  public void setMetric (int metric) {}


  /**
   * An embedded window ignores the requested bounds and takes its bounds from the hosting
   * component. A stand-alone window only stores the request here. setupGuiBounds applies it later,
   * and the frame only becomes visible once this flag is set.
   */
  public void setFrameBounds (int x, int y, int width, int height, int metric) {
    if (isEmbeddedWindow()) {
      if (mAWTComponent != null) {
        Rectangle awtBounds = mAWTComponent.getBounds();
        super.setGuiBounds(awtBounds.x, awtBounds.y, awtBounds.width, awtBounds.height, 3);
      }
    } else {
      mFrameBounds = new GuiRectangle(x, y, width, height, 0);
      setFrameBoundsInitialized(true);
    }
  }


  protected void resetFrameBounds () {
    mFrameBounds = null;
  }


  protected GuiRectangle getFrameBounds () {
    return mFrameBounds;
  }


  protected void setupGuiBounds (Component c) {
    // keyword: frame bounds - we do not want to use super.setupGuiBounds() because no components can be set
    if (mFrameBounds != null) {
      initGuiBounds(mFrameBounds);
      // keyword: frame bounds - for windows this is the same as setGuiBounds()
      setComponentsSize(c, mFrameBounds);
      setComponentsMaximizedState();
      // The stored bounds are applied once and then dropped, so later setup passes keep whatever
      // size the user has given the frame since.
      resetFrameBounds();
    }
 }


  private void setFrameBoundsInitialized (boolean value) {
    mFrameBoundsInitialized = value;
  }


  private boolean isFrameBoundsInitialized () {
    return mFrameBoundsInitialized;
  }


  /**
   * Deferred to the event dispatch thread, so the window is not yet in front when this method
   * returns.
   */
  public void toFront () {
    // all GUI acceses should be run in the AWT-EventThread
    EventQueue.invokeLater(new Runnable() {
      public void run() {
        Component delegate = delegate();
        if (delegate != null) {
          if (delegate instanceof Window) {
            Window frame = (Window)delegate;
            // save away the last focus owner component, it may be different after toFront()
            Component fo = frame.getFocusOwner();
            if (T.race("PROPERTY")) {
              T.race("PROPERTY", getClass().getName() + ".toFront(): put frame window to front.");
            }
            frame.toFront();

            if (fo != null) {
              // reset the focusowner after the window is on the front
              fo.requestFocus();
            }
          }
        }
      }
    });
  }


  public void toBack () {
    if (delegate() instanceof Window) {
      Window frame = (Window)delegate();
      if (frame != null) {
        frame.toBack();
      }
    }
  }


  public String getDelegateTitle () {
    if (delegate() instanceof JFrame) {
      JFrame frame = (JFrame)delegate();
      if (frame != null) {
        return frame.getTitle();
      }
    }
    return null;
  }


  public GuiMenuBar getMenuBar () {
    return null;
  }


  public GuiStatusBar getStatusBar () {
    return null;
  }


  public void setFrameIconified (final boolean iconify) {
    if (delegate() instanceof SAPFrame) {
      SAPFrame frame = (SAPFrame)delegate();
      if (!isEmbeddedWindow() && frame != null) {
        frame.setState(iconify ? Frame.ICONIFIED : Frame.NORMAL);
      }
    }
  }


  public boolean isIconified () {
    Component delegate = delegate();
    if (delegate == null || isEmbeddedWindow()) {
      return false;
    }
    if (delegate() instanceof JFrame) {
      JFrame frame = (JFrame)delegate;
      return (frame.getState() == Frame.ICONIFIED);
    } else {
      // a dialog cannot be iconified
      return false;
    }
  }


  public void setContextMenuParent (SapContextMenuI cm) {
    cm.setInvoker(contentPane());
  }


  public boolean isCloseable() {
    return mCloseable;
  }


  public void setCloseable(boolean closeable) {
    mCloseable = closeable;
  }


  public String getTitle () {
    return getText();
  }


  public void setText (String title) {
    if (T.race("GFW")) {
      T.race("GFW", "   GuiFrameWindow.setText("+title+") of " + delegate());
    }
    if (!title.equals(getText())) {
      super.setTextValue(title);
    }
  }


  public void setShortTitle(String shortTitle) {
    if (T.race("GFW")) {
      T.race("GFW", "   GuiFrameWindow.setShortTitle("+shortTitle+") of " + delegate());
    }
    if (!shortTitle.equals(getShortTitle())) {
      mShortTitle=shortTitle;
      setDelegateShortTitle(shortTitle);
    }
  }


  protected void setDelegateTitle (String title) {
    if (!isEmbeddedWindow() && delegate() instanceof JFrame) {
      ((JFrame)delegate()).setTitle(title);
    }
  }


  protected void setDelegateShortTitle(String shortTitle) {
    // frame (main) windows do not have a shortTitle
  }


  public void setAbapContext (String programName, String dynproName) {
    if (T.race("CET")) {
      T.race("CET", "GuiFrameWindow.setAbapContext(" + programName + ", " + dynproName + ")");
    }
    // Both values are compared and stored trimmed, so names that differ only in surrounding blanks
    // count as unchanged.
    if (!mProgramName.equals(programName.trim()) ||
        !mDynproName.equals(dynproName.trim()))
    {
      mProgramName = programName.trim();
      mDynproName = dynproName.trim();
    }
  }


  public void clearFKeyTable () {
    if (T.race("KEY")) {
      T.race("KEY", "GuiFrameWindow.clearFKeyTable");
    }
    // Unbinding every vkey ends by binding Enter again, so after the table is dropped the Enter
    // binding is still in the root pane maps.
    resetFKeyActions();
    if (mFKeyTable != null) {
      mFKeyTable = null;
    }
  }


  public void addFKey (int vKeyId, String popupMenuText) {
    if (T.race("KEY")) {
      T.race("KEY", "GuiFrameWindow.addFKey: " + vKeyId + " popup text: " + popupMenuText);
    }
    if (mFKeyTable == null) {
      mFKeyTable = new GuiKeyTable();
    }

    // Add the fkey to the fkey table
    if (T.race("KEY")) {
      T.race("KEY", "Add keystrokes for vKey: " + vKeyId + " [" + popupMenuText + "]");
    }
    // The keystrokes come from the session's vkey table, and one vkey can map to several
    // keystrokes. Each of them is bound separately.
    Enumeration keyStroke = ((GuiParentInfo)mParentInfo).getSessionRoot().getVKeyTable().getKeyStroke(vKeyId);
    if (keyStroke != null) {
      while (keyStroke.hasMoreElements()) {
        KeyStroke element = (KeyStroke)keyStroke.nextElement();
        if (T.race("KEY")) {
          T.race("KEY", "   Keystroke = " + element);
        }
        // A keystroke is bound only when the table accepts it as a new entry, so a repeated
        // addFKey does not bind it a second time.
        if (mFKeyTable.addKeyEntry(vKeyId, element, popupMenuText)) {
          registerFKeyAction(vKeyId, element);
        }
      }
    }
  }


  protected void updateFKeys () {
    // Insert the vkey actions
    GuiKeyTable kt = mFKeyTable;

    // With no table, nothing is rebound, not even Enter.
    if (kt != null) {
      int[] vKey = kt.getSortedVKeyList();
      for (int i = 0; i < vKey.length; ++i) {
        Enumeration keyStroke = kt.getKeyStroke(vKey[i]);
        if (keyStroke != null) {
          while (keyStroke.hasMoreElements()) {
            registerFKeyAction(vKey[i], (KeyStroke)keyStroke.nextElement());
          }
        }
      }
      registerEnterAction();
    }
  }


  public void registerFKeyAction (int vKeyId, KeyStroke keyStroke) {
    JRootPane rootPane = SwingUtilities.getRootPane(delegate());

    if (rootPane != null) {
      InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
      ActionMap am = rootPane.getActionMap();
      // Something existing? Clear the keystroke from the non-UI chain of the actionmap
      if (rootPane.getActionForKeyStroke(keyStroke) != null) {
        // The stale binding is removed from every map the root pane owns, up to the first
        // ActionMapUIResource. The look-and-feel maps above that point are left untouched.
        for (ActionMap deleteMap = am; deleteMap != null && !(deleteMap instanceof ActionMapUIResource) ;deleteMap = deleteMap.getParent()) {
          deleteMap.remove(keyStroke);
        }
      }
      FKeyAction fKeyAction = new FKeyAction(this, vKeyId);
      if (im != null && am != null) {
        // The keystroke's string form links the two maps: the input map binds stroke to string,
        // and the action map binds string to FKeyAction. unregisterFKeyAction follows the same
        // link through the input map.
        Object strokeKey = keyStroke.toString();

        // Create and/or establish the inputmap chain
        // Create inputmap: [GuiFKeyInputMapUIResource] --> {{vkey, cr}}
        InputMap guiInputMap = getGuiInputMap(rootPane, im);
        guiInputMap.put(keyStroke, strokeKey);

        // Create and/or establish the actionmap chain
        // Create actionmap: [GuiFKeyActionMapUIResource] --> { {cr, f2Action} } --> {null, closeAction}
        ActionMap guiActionMap = getGuiActionMap(rootPane, am);
        // Replaces any FKeyAction already stored under this key, so rebinding a stroke to another
        // vkey needs no separate unbind.
        guiActionMap.put(strokeKey, fKeyAction);
      } else {
        T.raceError("GuiFrameWindow.registerFKeyAction() - Could not register FKey " + keyStroke + " in rootpane maps of window " + SwingUtilities.getWindowAncestor(delegate()));
      }
    }
  }


  /**
   * Returns the single GUI input map of the root pane and creates it on first use. It sits between
   * the maps the root pane owns and the look-and-feel maps: owned maps, then GUI map, then
   * UIResource maps.
   */
  private InputMap getGuiInputMap(JRootPane rootPane, InputMap inputMap) {
    // Take the inputmap given from the actual flavour <x> which will be put under the GUI maps:
    //  GUI maps --> {chain of maps of flavour <x>}
    //
    // Get the InputMaps for this GuiFrameWindow. It is in the rootpane's map of ComponentKeysUIResource. The content map of the
    // rootpane is used for the KeyStroke/KeyStroke.toString.
    //   Flavour <x> InputMap: {chain of maps from flavour <x>} --> {{ctrl+c, processCopy}}
    //   or Flavour <x> InputMap: null --> {{ctrl+c, processCopy}}

    // Find the GuiFKeyInputMapUIResource map in the content map or up in the parent UIResource map.
    InputMap guiInputMap = null;
    // If a GUI map is already anywhere in the chain it is reused, so repeated registrations share
    // one map.
    for (InputMap parentInputMap = inputMap; parentInputMap != null; parentInputMap = parentInputMap.getParent()) {
      if (parentInputMap instanceof GuiFKeyInputMapUIResource) {
        return parentInputMap;
      }
    }

    // wind up to find the last child before the UIResource map
    // After the loop the UI map is in parentInputMap and lastChild in inputMap.
    InputMap parentInputMap = inputMap;
    // Afterwards inputMap is the last map that is not a UIResource, and parentInputMap is the
    // first UIResource map, or null if the chain has none.
    for (parentInputMap = inputMap; parentInputMap != null && !(parentInputMap instanceof UIResource); parentInputMap = inputMap.getParent()) {
      // Remember last childmap
      inputMap = parentInputMap;
    }
    if (parentInputMap instanceof GuiFKeyInputMapUIResource) {
      // We already have the guiInputMap under the chain of the delegates basic maps
      guiInputMap = parentInputMap;
    } else {
      // Create a GuiFKeyInputMapUIResource map, set the parent to the UIResource map and set it as child to the content map
      //   Flavour <x> InputMap: [GuiFKeyInputMapUIResourse] --> {chain of maps from flavour <x>} --> {{ctrl+c, processCopy}}
      guiInputMap = new GuiFKeyInputMapUIResource(rootPane);
      // The new map is spliced into the chain, so the root pane's own bindings still take
      // precedence over the fkeys.
      if (inputMap != parentInputMap) {
        // Flavour <x> InputMap: [GuiFKeyInputMapUIResourse] --> {chain of maps of flavour <x>} --> {{ctrl+c, processCopy}}
        inputMap.setParent(guiInputMap);
        guiInputMap.setParent(parentInputMap);
      } else {
        // Base map is already set to the root pane
        guiInputMap.setParent(parentInputMap);
        // The root pane's map is itself a UIResource, so the GUI map becomes the root pane's map
        // and the old one its parent.
        rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, guiInputMap);
      }
    }
    return guiInputMap;
  }


  /**
   * Mirrors getGuiInputMap for the action maps: owned maps, then GUI action map, then
   * ActionMapUIResource maps.
   */
  private ActionMap getGuiActionMap(JRootPane rootPane, ActionMap actionMap) {
    // Take the actionmap given from the actual flavour <x> which will be put under the GUI maps:
    //  GUI maps --> {chain of maps of flavour <x>}

    // Find the GuiFKeyActionMapUIResource in the contentmap or up in the parent UIResource map.
    ActionMap guiActionMap = null;
    for (ActionMap parentActionMap = actionMap; parentActionMap != null; parentActionMap = parentActionMap.getParent()) {
      if (parentActionMap instanceof GuiFKeyActionMapUIResource) {
        return parentActionMap;
      }
    }

    // wind up to find the last child before the UIResource map
    // After the loop the UI map is in parentActionMap and lastChild in actionMap.
    ActionMap parentActionMap = actionMap;
    for (parentActionMap = actionMap; parentActionMap != null && !(parentActionMap instanceof ActionMapUIResource); parentActionMap = actionMap.getParent()) {
      // Remember last childmap
      actionMap = parentActionMap;
    }
    if (parentActionMap instanceof GuiFKeyActionMapUIResource) {
      // We already have the guiActionMap under the chain of the delegates basic maps
      guiActionMap = parentActionMap;
    } else {
      // Create a GuiFKeyActionMapUIResource map, set the parent to the UIResource map and set it as child to the content map.
      //   Flavour <x> ActionMap: [GuiFKeyActionMapUIResourse] --> {chain of maps from flavour <x>} --> {{ctrl+c, processCopy}}
      guiActionMap = new GuiFKeyActionMapUIResource();
      // The new map is inserted below the maps the root pane owns, keeping their actions in front
      // of the fkey actions.
      if (actionMap != parentActionMap) {
        actionMap.setParent(guiActionMap);
        guiActionMap.setParent(parentActionMap);
      } else {
        guiActionMap.setParent(parentActionMap);
        // The root pane's own map is already a UI resource, so the GUI map replaces it and keeps
        // it as parent.
        rootPane.setActionMap(guiActionMap);
      }
    }
    return guiActionMap;
  }


  /**
   * Being a UIResource, this map is treated by Swing as look-and-feel owned. An update of the UI
   * maps can therefore drop it, and the "UI" property listener rebinds the fkeys after that.
   */
  private class GuiFKeyInputMapUIResource extends ComponentInputMapUIResource {
    public GuiFKeyInputMapUIResource(JComponent component) {
      super(component);
    }
  }


  private class GuiFKeyActionMapUIResource extends ActionMapUIResource {
    public GuiFKeyActionMapUIResource() {
    }
  }


  public void unregisterFKeyAction (int vKeyId) {
    if (mFKeyTable != null) {
      JRootPane rootPane = SwingUtilities.getRootPane(delegate());
      InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
      ActionMap am = rootPane.getActionMap();


      Enumeration keyStroke = mFKeyTable.getKeyStroke(vKeyId);
      if (keyStroke == null || im == null || am == null) {
            return;
      }
      while (keyStroke.hasMoreElements()) {
        KeyStroke element = (KeyStroke)keyStroke.nextElement();
        if (element != null) {
          InputMap guiInputMap = getGuiInputMap(rootPane, im);
          ActionMap guiActionMap = getGuiActionMap(rootPane, am);
          // The action key is read from the input map, so the action has to be removed before the
          // input entry that names it.
          guiActionMap.remove(guiInputMap.get(element));
          guiInputMap.remove(element);
        }
      }
    }
  }


  public void resetFKeyActions () {
    if (mFKeyTable == null) {
      return;
    }

    int[] vKeys = mFKeyTable.getSortedVKeyList();

    for (int i = 0; i < vKeys.length; ++i) {
      unregisterFKeyAction(vKeys[i]);
    }

    // Resetting always leaves Enter bound, even when the table held no Enter entry before.
    registerEnterAction();
  }


  public void deleteFKeyActions () {
    if (mFKeyTable == null) {
      return;
    }

    JRootPane rootPane = SwingUtilities.getRootPane(delegate());
    if (rootPane != null) {
      // clean up the keyboard actions of the rootpane
      KeyStroke[] strokes = rootPane.getRegisteredKeyStrokes();
      for (int j = 0; j < strokes.length; j++) {
        rootPane.unregisterKeyboardAction(strokes[j]);
      }
    }

    // Clearing the table runs resetFKeyActions first, which unbinds the table's vkeys through the
    // GUI maps and binds Enter again.
    clearFKeyTable();
  }


  public void registerEnterAction () {
    if (mFKeyTable == null) {
      mFKeyTable = new GuiKeyTable();
    }
    // add the enterkey to the fkeytable to be used for registration with the rootpane
    mFKeyTable.addKeyEntry(0, ENTER_KEYSTROKE, null);
    // Enter is stored under vkey 0 with no popup text, and openPopupMenu skips no vkey for that
    // reason, so 0 also ends up in the table's vkey list.
    registerFKeyAction(0, ENTER_KEYSTROKE);
  }


  public void unregisterEnterAction () {
    unregisterFKeyAction(0);
  }


  public void dumpFKeyTable () {
    T.race("KEY", "GuiFrameWindow.dumpFKeyTable: ");

    if (mFKeyTable == null) {
      return;
    }

    int[] vKeys = mFKeyTable.getSortedVKeyList();
    GuiKeyTable vKeyTable = ((GuiParentInfo)mParentInfo).getSessionRoot().getVKeyTable();
    for (int i = 0; i < vKeys.length; ++i) {
      T.race("KEY", "  " + vKeys[i] + " '" + vKeyTable.getText(vKeys[i]) +
      "' [" + vKeyTable.getKeyStroke(vKeys[i]) + "]: " + mFKeyTable.getText(vKeys[i]));
    }
    T.race("KEY", "GuiFrameWindow.dumpJComponentKeyStrokes: ");
    KeyStroke[] strokes = SwingUtilities.getRootPane(delegate()).getRegisteredKeyStrokes();
    for (int j = 0; j < strokes.length; j++) {
      T.race("KEY", "keystroke: " + strokes[j]);
    }
  }


  /** open a popup menu at the given position with the given invoker (component) */
  public void openPopupMenu (int x, int y, BasicComponentI invoker) {
    // The new context menu is attached to the user area before the fkey check below, so with no
    // fkey table the user area keeps an empty menu that is never shown.
    GuiUserArea ua = getUserArea();

    // update context menu (technical, data-driven)
    GuiContextMenu contextMenu = new GuiContextMenu();

    SapContextMenu sapContextMenu = new SapContextMenu();
    contextMenu.setSAPContextMenu(sapContextMenu);
    ua.setContextMenu(contextMenu);
    contextMenu.setParent(ua, (GuiParentInfo)ua.getParentInfo());
    String contextMenuId = ua.getScriptingID() + "/mnu";
    contextMenu.setScriptingID(contextMenuId);
    contextMenu.getPersonasDelegate(getPersonasManager());

    boolean isModalWindow = this instanceof GuiModalWindow;

    // Are there any fkeys to be extracted for popup menu generation?
    if (mFKeyTable == null) {
      // Without an fkey table no menu is built and nothing is shown.
      return;
    }

    int[] vKeys = mFKeyTable.getSortedVKeyList();
    GuiSessionInfo sessionInfo = ((GuiParentInfo)mParentInfo).getSessionRoot().getInfo();
    if (sessionInfo != null) {
      sapContextMenu.putClientProperty("system", sessionInfo.getSystemName());
      sapContextMenu.putClientProperty("theme", sessionInfo.getTheme());
    }

    // For each fkey to be put into the popupmenu perform a.o.:
    ArrayList<MenuBuildingBlock> menuBuildingBlocks = new ArrayList<MenuBuildingBlock>();
    for (int i = 0; i < vKeys.length; ++i) {
      // A non-modal window lists only vkeys up to 50 in its menu. A modal window lists every vkey
      // in its table, in the table's sorted order.
      if (vKeys[i] <= 50 || isModalWindow) {
        String menuText = mFKeyTable.getText(vKeys[i]);


        MenuBuildingBlock menuBuildingBlock = new MenuBuildingBlock();
        menuBuildingBlocks.add(menuBuildingBlock);
        menuBuildingBlock.setMenuType(1);
        menuBuildingBlock.setText(menuText);
        menuBuildingBlock.setAcceleratorVKey(vKeys[i]);
      }
    }

    // Check for History Manager Active and GuiTextField
    if (HistoryManager.isHistoryManagerActive() && invoker != null) {
      
      if ((invoker instanceof GuiTextField) && !(invoker instanceof GuiPasswordField)){

        GuiTextField tf = (GuiTextField) invoker;

        if (tf.isChangeable()) {
          // Add a separator
          MenuBuildingBlock menuBuildingBlockSep = new MenuBuildingBlock();
          menuBuildingBlocks.add(menuBuildingBlockSep);
          menuBuildingBlockSep.setMenuType(3);

          // Now either enable of disable
          String menuString = Language.getLanguageString("his_enable", "Enable History");
          // The entry offers "Disable" only when history is active for the field's key and the
          // field may write history. Otherwise it offers "Enable".
          if (HistoryManager.isHistoryActive(tf.getHistoryKey(), tf.getMaxLength()) && tf.canWriteHistory((JComponent) tf.getSAPTextField())) {
            menuString = Language.getLanguageString("his_disable", "Disable History");
          }

          MenuBuildingBlock menuBuildingBlock = new MenuBuildingBlock();
          menuBuildingBlocks.add(menuBuildingBlock);
          menuBuildingBlock.setMenuType(1);
          menuBuildingBlock.setText(menuString);

          // A field without a history key still gets the entry, but it is greyed out.
          menuBuildingBlock.setEnabled(tf.getHistoryKey() != null);
          menuBuildingBlock.setAction(new PopupMenuHistoryAction(menuString, tf, this));
        }
      }else if ((invoker instanceof GuiShell)){
        GuiShell gs = (GuiShell) invoker;
    
        if (gs.isChangeable() && (gs.getBean() instanceof SapInputField)){
          SapInputField sif = (SapInputField) gs.getBean();
          if (sif.isHistoryActived()){
            // Add a separator
            MenuBuildingBlock menuBuildingBlockSep = new MenuBuildingBlock();
            menuBuildingBlocks.add(menuBuildingBlockSep);
            menuBuildingBlockSep.setMenuType(3);

            // Now either enable of disable
            String menuString = Language.getLanguageString("his_enable", "Enable History");
            if (HistoryManager.isHistoryActive(sif.getHistoryKey(), sif.getMaxLength()) && sif.canWriteHistory((JComponent) sif.getSAPTextField())) {
              menuString = Language.getLanguageString("his_disable", "Disable History");
            }

            MenuBuildingBlock menuBuildingBlock = new MenuBuildingBlock();
            menuBuildingBlocks.add(menuBuildingBlock);
            menuBuildingBlock.setMenuType(1);
            menuBuildingBlock.setText(menuString);

            menuBuildingBlock.setEnabled(sif.getHistoryKey() != null);
            menuBuildingBlock.setAction(new PopupMenuHistoryActionInp(menuString, sif, this));
          }
        }
      }
    }

    ContextMenuService.buildUpMenu(contextMenu, menuBuildingBlocks, ua, getPersonasManager());
    ContextMenuService.finalizeContextMenu(contextMenu);

    // Due to the fact that SAPContextMenu is a JPopupMenu it is necessary to
    // deactivate the lightweight popup if there are heavyweight components on the screen
    if (GuiHeavyWeightManager.checkForHeavyWeight(contentPane())) {
      // A lightweight popup would be painted beneath heavyweight components and hidden by them.
      sapContextMenu.setLightWeightPopupEnabled (false);
    }

    sapContextMenu.addPopupMenuListener(ua);

    // The screen position was converted to this same component's coordinates in guiEventOccurred
    // before the call, so x and y must be relative to the root pane's parent.
    if (contextMenu.isPersonasVisible()) {
      // call with the JRootPane as invoker to support Personas
      sapContextMenu.show(getRootPane().getParent(), x, y);
    }
  }


  /** Action to toggle the input history of a text field from its context menu. */
  public class PopupMenuHistoryAction extends AbstractAction
  {
    private GuiTextField mTextField;
    
    public PopupMenuHistoryAction(String menuText, GuiTextField tf, GuiVContainerI parentContainer) {
      super(menuText);
      mTextField = tf;
    }


    /**
     * The action command of a menu item built from this action is its text, so comparing it with
     * the localized enable text tells which of the two entries was chosen.
     */
    public void actionPerformed(ActionEvent e){
      if (HistoryManager.isHistoryManagerActive()){
        String command = e.getActionCommand();
        boolean enableHistory = Language.getLanguageString("his_enable", "Enable History").equals(command);
        JComponent awtComponent = (JComponent) mTextField.getSAPTextField();
        if (enableHistory){
          awtComponent.putClientProperty("write", enableHistory);
        }else{
          // Setting the property to null removes the write flag from the field.
          awtComponent.putClientProperty("write", null);
        }
        HistoryManager.setHistoryActive(mTextField.getHistoryKey(), enableHistory, mTextField.getMaxLength());
      }
    }
  }

  /** Action to toggle the input history of a shell field (inputField or ComboBox) from its context menu. */
  public class PopupMenuHistoryActionInp extends AbstractAction
  {
    private SapInputField mTextField;
    
    public PopupMenuHistoryActionInp(String menuText, SapInputField tf, GuiVContainerI parentContainer) {
      super(menuText);
      mTextField = tf;
    }


    public void actionPerformed(ActionEvent e){
      if (HistoryManager.isHistoryManagerActive()){
        String command = e.getActionCommand();
        // Same decision as PopupMenuHistoryAction, applied to an input field inside a shell.
        boolean enableHistory = Language.getLanguageString("his_enable", "Enable History").equals(command);
        JComponent awtComponent = mTextField.getSAPTextField();
        if (enableHistory){
          awtComponent.putClientProperty("write", enableHistory);
        }else{
          awtComponent.putClientProperty("write", null);
        }
        HistoryManager.setHistoryActive(mTextField.getHistoryKey(), enableHistory, mTextField.getMaxLength());
      }
    }  
  }


  public GuiVContainer getWindow () {
    return this;
  }


  public String getProgramName () {
    return mProgramName;
  }


  public String getDynproName () {
    return mDynproName;
  }


  public void setCursor (Cursor cursor) {
    doSetCursor(cursor, delegate());
  }


  /** Get the delegate.
   @return delegate component
  */
  public Component delegate () {
    return mAWTComponent;
  }


  /**
   * The delegate must be a JRootPane or a RootPaneContainer. Anything else fails the cast.
   */
  public Container contentPane () {
    Container contentPane;
    if (delegate() instanceof JRootPane) {
      contentPane = ((JRootPane)delegate()).getContentPane();
    } else {
      contentPane = ((RootPaneContainer)delegate()).getContentPane();
    }
    return contentPane;
  }


  public JRootPane rootPane () {
    JRootPane rootPane;
    if (delegate() instanceof JRootPane) {
      rootPane = (JRootPane)delegate();
    } else {
      rootPane = ((RootPaneContainer)delegate()).getRootPane();
    }
    return rootPane;
  }


  protected void showGlassPane (boolean showIt) {
    if (rootPane().getGlassPane() != null) {
      rootPane().getGlassPane().setVisible(showIt);
    }
  }


  public boolean isResizeUnlocked() {
    return mIsResizeUnlocked;
  }


  public void setUnlockResize(boolean isUnlockResize){
    mIsResizeUnlocked = isUnlockResize;
  }


  /**
   * Sets the active flag of this window. An active window is unlocked in the
   * keyboard focus manager, an inactive one is locked and shows the glass pane.
   */
  public void setActive (boolean active) {

    // Only a change of state does anything, so repeated calls neither relock nor unlock the focus
    // manager.
    if (isActive() != active) {

      super.setActive(active);

      // Set the lock flags on the keyboardFocusManager
      if (active) {
        if (T.race("ACTIVE")) {
          T.race("ACTIVE", "GuiFrameWindow.setActive(): unlock window. " + getDelegateTitle());
        }
        // Unlocking assumes the installed keyboard focus manager is a GuiKeyboardFocusManager. Any
        // other manager fails the cast.
        GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager)KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusManager.unlockFrameWindow(delegate());
        // switch off the glasspane --> this handles mouse events
        showGlassPane(false);
        // In element visualization (spy) mode the cursor is left alone, so the spy display keeps
        // control of it.
        if (!mSpyMode) {
          doSetCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), delegate());
        }

        // Set the current set menu for the main window (mnu delegate)
        attachListeners(mAWTComponent);
        GuiWindowManager.setupMenu(delegate(), this);
        
        if (GuiApplication.isShowSBTextInDialog()){
          GuiStatusBar theSB = null;
          BasicComponentI children[] = getComponents();
          for(int i = 0; i < children.length; i++)
          {
            if (children[i] instanceof GuiStatusBar){
              theSB = (GuiStatusBar) children[i];
              break;
            }
          }
          if ((theSB != null)){
            String theText = theSB.getText();
            if ((theText != null) && (theText.length() > 0)){
              // The index into the dialog modes is 2 for S messages, 1 for W and 0 for E. Any
              // other message type shows no dialog.
              boolean theShowDialogModes[] = GuiApplication.getShowNewDialogModes();
              String theMessageTypeStr = theSB.getMessageType();
              int theMessageType = -1;
              // S, I -> OK,   Erfolg
              // W    -> CANCEL, Warnung
              // E    -> ERROR, Fehler
              // A, X -> ERROR, Abbruch    -> Currently not handled here
              // No Messagetypes means also no informationbox will poped up

              if (theMessageTypeStr.equals("S") && theShowDialogModes[2]){
                theMessageType = 0;
              }else if (theMessageTypeStr.equals("W") && theShowDialogModes[1]){
                theMessageType = 2;
              }else if (theMessageTypeStr.equals("E") && theShowDialogModes[0]){
                theMessageType = 3;
              }
              // The numeric type only decides whether a dialog is shown. The dialog itself
              // receives the message type letter.
              if (theMessageType != -1){
                this.showStatusMessage(theText, theMessageTypeStr);
              }
              return;
            }
          }
          return;
        }
      } else {
        if (T.race("ACTIVE")) {
          T.race("ACTIVE", "GuiFrameWindow.setActive(): lock window. " + getDelegateTitle());
        }
        GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager)KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Locking the window and showing the glass pane keep keyboard and mouse input from the
        // components of an inactive window.
        focusManager.lockFrameWindow(delegate());
        // switch on the glasspane --> this handles mouse events
        showGlassPane(true);
        // The wait cursor marks the locked window, except in spy mode, where the window is made
        // inactive on purpose.
        if (!mSpyMode) {
          doSetCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), delegate());
        }
      }

    }

  }
  
  
  private void showStatusMessage(String text, String mt){
    // put down a status message dialog
    Component owner = delegate();
    Component root;
    // Walks up to the topmost ancestor. It becomes the dialog owner only if it is a Frame,
    // otherwise the delegate stays the owner.
    for (root=owner; root.getParent() != null; root=root.getParent()) {
    }
    if (root instanceof Frame) {
      owner = root;
    }
    final SAPStatusMessageDialog pane = new SAPStatusMessageDialog(text, mt);
    final JDialog dialog = pane.createDialog(owner, "Status bar message");

    GuiSessionInfo sessionInfo = ((GuiParentInfo)mParentInfo).getSessionRoot().getInfo();
    if (sessionInfo != null) {
      dialog.getRootPane().putClientProperty("system", sessionInfo.getSystemName());
      dialog.getRootPane().putClientProperty("theme", sessionInfo.getTheme());
    }
    
    // Reads the dialog's text out through accessibility once the dialog gains the focus.
    dialog.addWindowFocusListener(new AccDialogTextAnnouncer());
    
    dialog.validate();
    dialog.toFront();
    dialog.pack();
    dialog.setVisible(true);
    
    
  }


  public synchronized void setParent (final BasicContainerI container, BasicParentInfoI parentInfo) {

    if (container != null)
    { // setParent() -----------------------------------------------------------------------------

      // The child id is fixed once and comes from the new container.
      mName = container.getIdForChild(this);
      GuiParentInfo cloneInfo = null;
      if (parentInfo != null) {
        // The parent info is cloned, so setting this window as frame window root does not change
        // the info the container and its other children share.
        cloneInfo = (GuiParentInfo)parentInfo.clone();
        cloneInfo.setFrameWindowRoot(this);
      }
      // Must come before the delegate is set up, because setUpDelegate reads the connection root
      // from this window's parent info.
      super.setParent(container, cloneInfo);

      // prepare delegate
      final Runnable r = new Runnable() {
        public void run() {
          // setup dependencies in the big context
          setUpDelegate();
          lockValidate(true);
        }
      };
      if (EventQueue.isDispatchThread()) {
        r.run();
      } else {
        try {
          EventQueue.invokeAndWait(r);
        } catch (InterruptedException e) {
          T.raceError("GuiFrameWindow.setParent(): runnable interrupted.", e);
        } catch (InvocationTargetException e) {
          T.raceError("GuiFrameWindow.setParent(): could not run runnable.", e);
        }
      }

      // tell the session about a modal window, it is put on top of the queue
      if (container instanceof GuiSession) {
        ((GuiSession)container).addModalWindow(this);
      }

      // add fkeys to the rootpane contentmap
      registerEnterAction();

      // Kept as a field so session calls need no parent info lookup. cleanUp sets it back to null.
      if (cloneInfo != null) {
        // store it also as a variable in the frame window, from now on a direct call
        // can be performed
        mSessionRoot = cloneInfo.getSessionRoot();
      }
    }
    else
    { // setParent(null) -----------------------------------------------------------------------------
      // On detach the listeners come off the delegate first, then the window leaves the session's
      // modal window list, and only then is the parent cleared.
      detachListeners(mAWTComponent);

      BasicContainerI parent = getParentContainer();
      if (parent instanceof GuiSession) {
        GuiSession ses = (GuiSession)parent;
        ses.removeModalWindow(this);
        if (T.race("GFW")) {
          T.race("GFW", "GuiFrameWindow.setParent(): found session.");
        }
      } else {
        if (T.race("GFW")) {
          T.race("GFW", "GuiFrameWindow.setParent(): session not found.");
        }
      }

      // Must come last, because the session lookup above still needs the old parent container.
      super.setParent(container, parentInfo);
    }
  }


  /** React on an event from containee: drop the event downwards.
   @param event event.
  */
  public void guiEventOccurred (GuiEventI event) {
    if (T.race("GFW0")) {
      if (event instanceof GuiExternalEvent) {
        T.race("GFW0", "   name   = " + ((GuiExternalEvent)event).getClass().getName());
        T.race("GFW0", "   typeId = " + ((GuiExternalEvent)event).getEventType());
      }
    }
    //
    // This event has been generated by one of the menu (or accelerator) components of the main menu
    // We will check if the given keyStroke is an FKey or a real accelerator
    // The VKey (FKey) then will be put into a GuiVKeyAction.
    // This first generated GuiVKeyAction then will fired and handled in the actual
    // session as a normal FKey call.
    if (event instanceof GuiLocalKeyEvent) {
      // Only strokes found in the fkey table, or Enter, are turned into a vkey action. Other key
      // events pass through unconsumed.
      KeyStroke keyStroke = ((GuiLocalKeyEvent)event).getKeyStroke();
      if (T.race("KEY")) {
        T.race("KEY", "GuiFrameWindow.guiEventOccurred(): keyStroke: " + keyStroke);
        // lets see the stack to find out which component fired the key event
        Thread.dumpStack();
      }
      // GuiLocalKeyEvent with the FKEY
      if (keyStroke != null && mFKeyTable != null) {
        // VKey allowed? --> put it into a MenuAction
        int vKeyId = mFKeyTable.getVKeyId(keyStroke);
        // An Enter that has no table entry still maps to vkey 0.
        if (vKeyId == -1 && keyStroke == ENTER_KEYSTROKE) {
          // if no vKey is found, but the keystroke is the enter, take the enter;
          // it is not allowed to tel from the fkey table which enter is intended
          vKeyId = 0;
        }
        if (T.race("KEY")) {
          T.race("KEY", "GuiFrameWindow.guiEventOccurred(): vKeyId: " + vKeyId);
        }
        if (vKeyId != -1) {
          KeyEvent keyEvent = ((GuiLocalKeyEvent)event).getKeyEvent();
          GuiVKeyAction vKeyAction = new GuiVKeyAction(this, vKeyId);
          // The vkey action goes straight to the parent container. sendVKey instead routes it back
          // through this method.
          getParentContainer().guiEventOccurred(vKeyAction);

          if (keyEvent != null) {
            // Consuming the key event keeps a keystroke that was turned into a vkey from reaching
            // other handlers as well.
            keyEvent.consume();
          }
        }
      }

    } else if (event instanceof GuiLocalPopupTriggerEvent) {
      Point screenPosition = ((GuiLocalPopupTriggerEvent)event).getScreenPosition();

      if (((GuiLocalPopupTriggerEvent)event).sourceHasContextMenu()) {
        // The GuiLocalPopupTriggerEvent tells whether the context menu has to be closed or requested.

        GuiLocalPopupTriggerEvent localPopupEvent = ((GuiLocalPopupTriggerEvent)event);
        if (localPopupEvent.shouldClose()) {
          if (mDelegateShell != null) {
            mDelegateShell.cleanUpContextMenu();
          }
        } else {
          // the source has a context menu - prepare a value change ... this is only needed by the shells
          mContextMenuChangeEvent = new GuiContextMenuChange(localPopupEvent.getEventSource(), localPopupEvent.getSubComponent());

          // The pending change event is sent with the next value changes, see getValueChanges.
          if (mDelegateShell != null) {
            mDelegateShell.fireContextMenuRequest(screenPosition, event.getEventSource());
          }
        }
      } else {
        // no contextmenu (from source) - this will be the frame window's context menu
        SwingUtilities.convertPointFromScreen(screenPosition, getRootPane().getParent());
        // convertPointFromScreen changes screenPosition in place, so from here on it holds
        // coordinates relative to the root pane's parent.
        openPopupMenu(screenPosition.x, screenPosition.y, event.getEventSource());
      }
    } else if (event instanceof GuiLocalFrameResizeEvent) {
      // the optimal size for the frame has changed, adjust the frame size
      GuiPoint requestedSize = ((GuiLocalFrameResizeEvent)event).getRequestedUserAreaSize();
      Component awtFrame = mAWTComponent;
      GuiPoint currentSize = ((GuiLocalFrameResizeEvent)event).getCurrentUserAreaSize();
      // Only the difference between requested and current user area size is added to the frame, so
      // borders and bars around the user area keep their size.
      Dimension newSize = calcFrameSizeFromUserAreaSize(requestedSize, currentSize);
      awtFrame.setSize(newSize.width, newSize.height);
      awtFrame.validate();
    } else {
      super.guiEventOccurred(event);
    }
  }


  protected Dimension calcFrameSizeFromUserAreaSize (GuiPoint requestedSize, GuiPoint currentSize) {
    Dimension result = null;
    // calc the difference
    GuiPoint sizeDelta = new GuiPoint(requestedSize.x - currentSize.x,
                                      requestedSize.y - currentSize.y,
                                      requestedSize.metric);
    // calc the new frame size
    Component awtFrame = mAWTComponent;
    Dimension frameSize = awtFrame.getSize();
    // Example: frame 1000x700, user area now 960x600, requested 1000x640. The delta is +40,+40, so
    // the result is 1040x740. The metric of the current size is ignored.
    result = new Dimension(frameSize.width + sizeDelta.x, frameSize.height + sizeDelta.y);
    return result;
  }


  /**
   * Check whether the frame window should be resized.
   *
   * @param point requested size of the user area
   * @param uaSize current size of the user area
   *
   * @return true if the resulting frame size differs from the current one
   */
  public boolean hasFrameToBeResized (GuiPoint point, GuiPoint uaSize) {
    // Returns false when the requested user area size already equals the current one, because the
    // delta is then 0 and the frame size stays the same.
    Dimension requestedSize = calcFrameSizeFromUserAreaSize(point, uaSize);
    Dimension currentSize = mAWTComponent.getSize();
    return (requestedSize.width != currentSize.width || requestedSize.height != currentSize.height);
  }


  /**
   * Decides whether the difference between the size delivered by the GuiFrameWindow
   * on request and the actual user area size requires an event to be fired.
   *
   * @return true if an event should be fired, false otherwise
   */
  public boolean shouldFireVisibleSizeChange () {
    return true;
  }


  // only implemented to kick out the context menu change event
  protected void getValueChanges (List<GuiValueChangeEvent> eventList) {
    super.getValueChanges(eventList);
    // The context menu change is reported once and then cleared, so it does not appear in later
    // value change lists.
    if (mContextMenuChangeEvent != null) {
      eventList.add(mContextMenuChangeEvent);
      mContextMenuChangeEvent = null;
    }
  }


  public static void doEditMenuAction (final GuiFrameWindow inWindow, final int inKeyCode, final int theModifiers) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        Component theComponent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (theComponent != null) {
          // A press followed by a typed event is synthesized on the current focus owner, with
          // (char)inKeyCode as its character. Nothing happens when no component has the focus.
          KeyEvent keyEvent = new KeyEvent(theComponent, KeyEvent.KEY_PRESSED,
                                    0L, theModifiers,
                                    inKeyCode, (char)inKeyCode);
          theComponent.dispatchEvent(keyEvent);
          // A KEY_TYPED event must carry VK_UNDEFINED as key code, otherwise the KeyEvent
          // constructor throws.
          KeyEvent finishKeyEvent = new KeyEvent(theComponent, KeyEvent.KEY_TYPED,
                                    0L, theModifiers,
                                    KeyEvent.VK_UNDEFINED, keyEvent.getKeyChar());
          theComponent.dispatchEvent(finishKeyEvent);
        }
      }
    });
  }


  public static void startSelection(GuiFrameWindow inWindow){
    Component curAwt = inWindow.mAWTComponent;
    // The cursor in use is saved before it turns into the crosshair, so that cancelSelection and
    // endSelection can restore it.
    GuiSelectAreaUtil.setOldCursor(curAwt.getCursor());
    inWindow.showGlassPane(true);
    GuiSelectAreaUtil.setSelectAreaMode(true);
    curAwt.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
  }


  public static void cancelSelection(GuiFrameWindow inWindow){
    Component awt = inWindow.mAWTComponent;
    awt.setCursor(GuiSelectAreaUtil.getOldCursor());
    inWindow.showGlassPane(false);
    GuiSelectAreaUtil.setSelectAreaMode(false);
    ((CustomGlassPane)inWindow.mGlassPane).getClicker().resetSelectionArea();
    awt.repaint();
  }

  public static void endSelection(GuiFrameWindow inWindow, GuiVComponent inStartComp, int inActionType){
    GuiUserArea theUA = inWindow.getUserArea();
    // With no start component, the area drawn on the glass pane is converted to user area
    // coordinates and used as a multi-selection. Otherwise only the start component's origin is
    // used.
    if (inStartComp == null){
      // we have the MultiSelection case
      Rectangle theSelectedArea = ((CustomGlassPane)inWindow.mGlassPane).getClicker().getSelectionInComponentCoord(inWindow.getUserArea().delegate());
      GuiSelectAreaUtil.doMultiSelectionAction(theUA, 3, theSelectedArea, inActionType);
    }else{
      // we have the SingleSelection case
      GuiRectangle theTmpRect = inStartComp.getGuiBoundsInContainer(theUA);
      Point theStartPoint = new Point(theTmpRect.x, theTmpRect.y);
      GuiSelectAreaUtil.doMultiSelectionAction(theUA, 2, theStartPoint, 0);
    }
    Container awt = (Container)inWindow.mAWTComponent;
    GuiSelectAreaUtil.setSelectAreaMode(false);
    ((CustomGlassPane)inWindow.mGlassPane).getClicker().resetSelectionArea();
    inWindow.showGlassPane(false);
    awt.setCursor(GuiSelectAreaUtil.getOldCursor());
    awt.repaint();
  }


  public void cleanUp () {
    if (T.race("GFW")) {
      T.race("GFW", "GuiFrameWindow.cleanUp()");
    }
    Component delegate = delegate();
    GuiApplication application = GuiApplication.currentApplication();
    // The root pane is fetched before the glass pane and content pane are removed, and later
    // removed from the repaint manager and stripped of its controller property.
    JRootPane rootPane = SwingUtilities.getRootPane(delegate);

    // Clearing the text bypasses setText, so no change check is made.
    super.setTextValue("");
    if (application != null) {
      application.removeLookAndFeelListener(this);
    }

    // remove the custom glass + content pane
    removeGlassPane(rootPane());
    removeContentPane(rootPane());
    doSetCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), delegate);

    // Undoes the controller property set in setUpDelegate.
    rootPane.putClientProperty("GUIWindowController", null);
    if (mRootPanePropListener != null) {
      rootPane.removePropertyChangeListener("UI", mRootPanePropListener);
      rootPane.removePropertyChangeListener("flavour", mRootPanePropListener);
      mRootPanePropListener = null;
    }

    // Shut down the personas delegate as the window goes down
    if (getPersonasManager() != null) {
      getPersonasManager().shutDownPersonasThread(getName());
    }

    // forget all components
    RepaintManager repManager = RepaintManager.currentManager(null);
    // repaint-manager must be a GUI repaint manager; all call of lockXXX are for this manager
    if (repManager instanceof GuiRepaintManager) {

        // Validation and repaint are unlocked before the root pane leaves the repaint manager, so
        // no lock stays recorded for a pane it no longer manages.
        GuiRepaintManager rp = (GuiRepaintManager)repManager;

        // unlock repainting/validation before the window is removed from the repaint manager
        lockValidate(false);
        lockRepaint(false);

        // Release the RepaintManger handling of the window
        rp.remove(rootPane);

    } else {

        T.raceError("GuiFrameWindow.cleanUp() repaint manager is NOT instanceof our own GuiRepaintManager! class: " + repManager.getClass().getName());
    }

    // remove the window from the list of active windows in the Focus-Manager
    GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager)KeyboardFocusManager.getCurrentKeyboardFocusManager();
    // The window is also removed from the focus manager's list, whether or not it was locked.
    focusManager.unlockFrameWindow(delegate);

    // remove actions from this GUI controller and the rootpane
    deleteFKeyActions();

    // cleanup primary window id

    String pwid = getPrimaryWindowId();

    // Undoes the primary window key that setupR3Configuration added for the same id.
    if (pwid != null && pwid.length() > 0) {

      GuiParentInfo gpi = (GuiParentInfo)getParentInfo();

      if (gpi != null) {

        GuiSessionRootI ses = gpi.getSessionRoot();

        ses.removePrimaryWindowKey(pwid);

      }

    }

    mSessionRoot = null;

    // The delegate is disposed only after the framework cleanup has run on the still existing
    // window.
    super.cleanUp();

    // An embedded delegate is neither an SAPFrame nor an SAPDialog, so the hosting component is
    // never disposed here.
    if (delegate instanceof SAPFrame) {
      ((SAPFrame) delegate).dispose();
    } else if (delegate instanceof SAPDialog) {
      ((SAPDialog) delegate).dispose();
    }

  }

  public void trace(String offset){
    T.race("TRC",offset + "- " + getClass().getName() + " " + GuiAutomationDispatcher.getTraceIdByObject(this)+
           " \"" + getParentContainer().getIdForChild(this) + "\" (" + getProgramName() + "." + getDynproName() + ")");
    BasicComponentI child[] = getComponents();

    for(int i = 0; i < child.length; i++)
    {
      child[i].trace(offset + "  ");
    }
  }

  private PersonasGuiFrameWindowI getPersonasDelegate() {
    return (PersonasGuiFrameWindowI)getBasicPersonasDelegate();
  }


  @Override
  protected void setupR3Configuration() {

    super.setupR3Configuration();

    // Add primary window key for primary system window

    String pwid = getPrimaryWindowId();

    // Registered only for a non-empty id. cleanUp removes it under the same condition.
    if (pwid != null && pwid.length() > 0) {

      GuiParentInfo gpi = (GuiParentInfo)getParentInfo();

      if (gpi != null) {

        GuiSessionRootI ses = gpi.getSessionRoot();

        ses.addPrimaryWindowKey(pwid);

      }

    }

    Container cont = null;

    if (delegate() instanceof SAPFrame) {
      cont = ((SAPFrame)delegate()).getRootPane().getContentPane();
    } else if (delegate() instanceof SAPDialog) {
      cont = ((SAPDialog)delegate()).getRootPane().getContentPane();
    }

    // Marks the content pane for list mode whenever the user area holds a list container.
    if (cont != null && cont instanceof JComponent) {
      GuiListContainer listContainer = getListContainer();

      if (listContainer != null) {
        ((JComponent)cont).putClientProperty("listMode", Boolean.TRUE);
      }

    }

  }


  // framework override
  protected void setupComponentImpl (Component c) {
    // set the title of the frame window
    super.setupComponentImpl(c);
    // semantic R/3 properties
    String title = getText();
    // The delegate title is set only when it differs from the window text.
    if (title != null && !title.equals(getDelegateTitle())) {
      setDelegateTitle(title);
    }
  }


  // personas override - no usage of personas in this container
  public void setupVisibility(Component c) {
  }


  public boolean handleOnEnter(GuiActionEvent actionEvent) {
    Object[] eventParams = actionEvent.getEventParams();
    // Applies only to a vkey action whose vkey equals the one mapped for VK_ENTER in getVKeys(),
    // and only when an onEnter script exists. In every other case the caller handles the event
    // normally.
    if ((actionEvent instanceof GuiVKeyAction) &&
        (eventParams.length > 0) &&
        ((Integer)eventParams[0]).intValue() == ((Integer)getVKeys().get(Integer.valueOf(KeyEvent.VK_ENTER))).intValue() &&
        getPersonasDelegate() != null && getPersonasDelegate().getOnEnter() != null) {
      String parentId = getParent().getId();
      GuiLocalPersonasOnEnterEvent event = new GuiLocalPersonasOnEnterEvent(this, getPersonasDelegate().getOnEnter(),
                                                                   parentId, null);
      event.addEventParam("focused", findFocusedGuiComponentWithFallback(actionEvent));
      getParentContainer().guiEventOccurred(event);
      return true;
    } else {
      return false;
    }
  }


  public int computeTriggerType(GuiActionEvent actionEvent) {
    int retVal = -1;

    if (getPersonasDelegate() != null) {
      if (getPersonasDelegate().getOnBeforeRefresh() != null) {
        if (actionEvent instanceof GuiVKeyAction) {
          // Vkey 0 counts as Enter and every other vkey as a plain vkey trigger. The result stays
          // -1 without a Personas delegate, without an onBeforeRefresh script, or for an unknown
          // event kind.
          if (((GuiVKeyAction)actionEvent).getVkey() == 0) {
            retVal = PersonasGuiFrameWindowI.EVENTTRIGGERTYPES.EVENT_ENTER.getValue();
          } else {
            retVal = PersonasGuiFrameWindowI.EVENTTRIGGERTYPES.EVENT_VKEY.getValue();
          }
        } else if (actionEvent instanceof GuiShellAction) {
          retVal = PersonasGuiFrameWindowI.EVENTTRIGGERTYPES.EVENT_VCOMP.getValue();
        } else if (actionEvent.getEventSource() instanceof GuiVComponent) {
          retVal = PersonasGuiFrameWindowI.EVENTTRIGGERTYPES.EVENT_VCOMP.getValue();
        }
      }
    }
    return retVal;
  }


  public boolean handleOnBeforeRefresh(GuiActionEvent actionEvent) {
    boolean retVal = false;
    int triggerType = computeTriggerType(actionEvent);
    if (triggerType >= 0 && getPersonasDelegate() != null && getPersonasDelegate().getOnBeforeRefresh() != null) {
      if (T.race("SCRIPT")) {
        T.race("SCRIPT", "GuiFrameWindow.handleOnBeforeRefresh()");
      }
      String parentId = getParent().getId();
      GuiLocalPersonasOnBeforeRefreshEvent event = new GuiLocalPersonasOnBeforeRefreshEvent(this, getPersonasDelegate().getOnBeforeRefresh(),
                                                                            parentId, null);
      event.addEventParam("triggerType", triggerType);
      if (triggerType == PersonasGuiFrameWindowI.EVENTTRIGGERTYPES.EVENT_VCOMP.getValue()) {
        // Get the shell from the session, because the actionEvent.getEventSource() does not deliver the subcomponent in case of delegateshells
        // the actionEvent.getEventSource() delivers the delegateshell not the subcomponent.
        BasicComponentI caller = actionEvent.getEventSource();
        // For a shell action the event source is the delegate shell, so the real caller is looked
        // up in the session by subcomponent id. If that fails, the source remains the caller.
        if (actionEvent instanceof GuiShellAction) {
          GuiShellAction guiShellAction = (GuiShellAction)actionEvent;
          String subComponentId = guiShellAction.getSubComponentId();
          if (subComponentId != null) {
            GuiSession session = getGuiSession();
            if (session != null) {
              caller = session.findById(subComponentId);
            }
          }
        }
        event.addEventParam("caller", caller);
      } else if (triggerType == PersonasGuiFrameWindowI.EVENTTRIGGERTYPES.EVENT_VKEY.getValue() ||
                 triggerType == PersonasGuiFrameWindowI.EVENTTRIGGERTYPES.EVENT_ENTER.getValue()) {

        if (actionEvent.getEventParams().length > 0) {
          event.addEventParam("vkey", actionEvent.getEventParams()[0]);
        }
        event.addEventParam("focused", findFocusedGuiComponentWithFallback(actionEvent));
      }
      this.getParentContainer().guiEventOccurred(event);

      retVal = true;
    }
    return retVal;
  }


  /**
   * Collects every simple container in this window's tree whose Personas delegate has the given
   * template id. A null id matches containers without one.
   */
  public GuiCollection findTemplatesById(final String templateId) {
    final GuiCollection guiCollection = new GuiCollection();
    TraverseTreeAction traverseTreeAction = new TraverseTreeAction() {
          public void action(Object c) {
          if (c != null && c instanceof GuiSimpleContainer) {
            GuiSimpleContainer guiSimpleContainer = (GuiSimpleContainer)c;
            PersonasBasicComponentI basicDelegate = guiSimpleContainer.getBasicPersonasDelegate();
            if (basicDelegate != null && basicDelegate instanceof PersonasGuiSimpleContainerI) {
              PersonasGuiSimpleContainerI guiSimpleContainerDelegate = (PersonasGuiSimpleContainerI)basicDelegate;
              if (Objects.equals(guiSimpleContainerDelegate.getTemplateId(), templateId)) {
                guiCollection.add(guiSimpleContainer);
              }
            }
          }
        }
    };

    traverseTree(this, traverseTreeAction, false);
    return guiCollection;
  }


  // Delivers the gui component that is focused or null
  public GuiVComponentI findFocusedGuiComponent() {
    GuiUserArea userArea = getUserArea();
    if (userArea != null) {
      Component c = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

      if (c instanceof JComponent) {
        return GuiR3Utilities.getHostComponent((JComponent)c);
      }
    }
    return null;
  }


  /**
   * Fallback order: focus owner, then the event's source component, then this window. The result
   * is never null.
   */
  private GuiVComponentI findFocusedGuiComponentWithFallback(GuiActionEvent actionEvent){
    GuiVComponentI focussedComponent = findFocusedGuiComponent();
    if (focussedComponent == null && actionEvent.getEventSource() instanceof GuiVComponent) {
      focussedComponent = (GuiVComponent)actionEvent.getEventSource();
    }
    if (focussedComponent == null) {
      focussedComponent = this;
    }
    return focussedComponent;
  }


  // boolean variable deferred -> true to ensure that personas-Onload will be fired even in active windows
  public boolean needsOnLoad(boolean deferred) {
    // An onLoad is due only with a Personas delegate and an onLoad script, and only after a
    // flavour or context change, a pending flag, or a deferred request. Of those windows, only the
    // session's topmost modal window fires it.
    boolean retVal = false;
    if (getPersonasDelegate() != null && (getSessionRoot().getPersonasManager().flavorOrContextChanged() || mPersonasNeedOnLoad || deferred) &&
        getPersonasDelegate().getOnLoad() != null) {
      // ask the session whether this window is the top modal window
      if (mSessionRoot.getTopMostModalWindow() == this) {
        retVal = true;
      } else {
        mPersonasNeedOnLoad = true;
      }
    }
    return retVal;
  }


  private void fireOnLoad() {
    if (getPersonasDelegate() != null && getPersonasDelegate().getOnLoad() != null) {
      GuiLocalPersonasOnLoadEvent event = new GuiLocalPersonasOnLoadEvent(this, getPersonasDelegate().getOnLoad());
      getParentContainer().guiEventOccurred(event);
    } else {
      T.raceError("GuiFrameWindow.fireOnLoad(): No Personasdelegate or no onLoad available");
    }
  }


  // boolean variable deferred -> true to ensure that personas-Onload will be fired even in active windows
  public boolean handleOnLoad(boolean deferred) {
    // The pending flag is cleared after each call, whether or not the event was fired.
    boolean needsOnLoad = needsOnLoad(deferred);
    if (needsOnLoad) {
      fireOnLoad();
    }
    // now the onLoad has been sent we won't need it anymore
    mPersonasNeedOnLoad = false;
    return needsOnLoad;
  }


  public boolean needsOnAfterRefresh() {
    boolean retVal = false;
    if (getPersonasDelegate() != null && getPersonasDelegate().getOnAfterRefresh() != null) {
      retVal = true;
    }
    return retVal;
  }


  private void fireOnAfterRefresh() {
    if (getPersonasDelegate() != null && getPersonasDelegate().getOnAfterRefresh() != null) {
      GuiLocalPersonasOnAfterRefreshEvent event = new GuiLocalPersonasOnAfterRefreshEvent(this, getPersonasDelegate().getOnAfterRefresh());
      getParentContainer().guiEventOccurred(event);
    } else {
      T.raceError("GuiFrameWindow.fireOnLoad(): No Personasdelegate or no onAfterRefresh available");
    }
  }


  public boolean handleOnAfterRefresh() {
    boolean needsOnAfterRefresh = needsOnAfterRefresh();
    if (needsOnAfterRefresh) {
      fireOnAfterRefresh();
    }
    return needsOnAfterRefresh;
  }


  public boolean handleOnResize(GuiActionEvent event, GuiPoint size) {
    if (event != null) {
      guiEventOccurred(event);
    }
    return false;
  }


  /**
   * Store the visible property so it can be applied after the component becomes active.
   */
  public void setVisibleProperty( Boolean v ) {
    mVisibleProperty = v;
  }


  /**
   * If all conditions are met this method makes the window visible.
   */
  public void setVisibility () {

    boolean myVisibility = isVisible();

    // A stored visible command can only hide the window, never show one that is hidden otherwise.
    // It is consumed after one use.
    if ( mVisibleProperty != null ) {

      // only apply personas visibility if component is already visible
      myVisibility = myVisibility && mVisibleProperty.booleanValue();

      // reset the property
      mVisibleProperty = null;
    }

    // only make it visible if its frame bounds have been initialized
    myVisibility = myVisibility && isFrameBoundsInitialized();

    if (T.race("PROPERTY")) {
      T.race("PROPERTY", this.getClass().getName() + ".setVisibility(): frame window visibility = " + myVisibility );
    }

    if (null != mAWTComponent) {

      // setVisible is called only on an actual change.
      if (mAWTComponent.isVisible() != myVisibility) {
        mAWTComponent.setVisible(myVisibility);
      }

      // top window handling for visibility
      if (myVisibility == true) {
        // Once a top window is shown, the session's topmost modal window is brought to front, so a
        // modal dialog is not hidden behind it.
        if (isTopWindow()) {
          GuiSessionRootI ses = getSessionRoot();
          if (ses != null) {
            GuiFrameWindowI top = ses.getTopMostModalWindow();
            if (top != null) {
              if (T.race("TOPWINDOW")) {
                T.race("TOPWINDOW", "GuiFrameWindow.setVisibility(): Send window to front \""+top.getTitle()+"\"");
              }
              top.toFront();
            }
          }
        }
      }
    }

  }


  public boolean isTopWindow() {
    return mTopWindow;
  }


  public void setTopWindow(boolean _topwindow) {
    mTopWindow = _topwindow;
    if (T.race("TOPWINDOW")) {
      T.race("TOPWINDOW", "GuiFrameWindow.setTopWindow("+mTopWindow+"): void, title: \"" + getTitle() + "\"");
    }
  }


  public String getPrimaryWindowId() {
    return mPrimaryWindowId;
  }


  public void setPrimaryWindowId(String _primaryWindowId) {
    mPrimaryWindowId = _primaryWindowId;
  }


  /** Set optimization flag for GuiRepaintmanager for this GuiFrameWindow.
   */
  public void setOptimizedUpdate (boolean optimizedUpdate) {
    // Assumes the current repaint manager is a GuiRepaintManager. The same holds for the three
    // methods below.
    GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);
    rp.setOptimizedUpdate(optimizedUpdate);
  }


  /** Set optimization flag for GuiRepaintmanager for this GuiFrameWindow.
   */
  public void setOptimizedValidate(boolean optimizedValidate) {
    GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);
    rp.setOptimizedValidate(optimizedValidate);
  }

  
  public void lockRepaint (boolean lockIt) {

    GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);

    rp.lockRepaint(SwingUtilities.getRootPane(delegate()), lockIt);

  }

  
  public void lockValidate(boolean lockIt) {

    GuiRepaintManager rp = (GuiRepaintManager)RepaintManager.currentManager(null);

    rp.lockValidate(SwingUtilities.getRootPane(delegate()), lockIt);

  }


  /**
   * Send GuiWindowAction to close the frame window. Used to close a *real* frame window 
   *
   */
  public void close(){
    // Nothing is sent while the session event queue is locked or when the window has no parent.
    if (getParentContainer() != null && isSessionEventQueueLocked() == false){
    
      GuiWindowAction ev = new GuiWindowAction(this);
      
      getParentContainer().guiEventOccurred(ev);
    }
  }
  

  public GuiShell createDelegateShell(int shellId) {
    mDelegateShell = new GuiDelegateShell(shellId);

    // try to add the shell to the list of children
    if (mDelegateShell != null) {
      add((BasicComponentI)mDelegateShell);
    }

    return mDelegateShell;
  }


  public void removeDelegateShell() {

    // hide shell and remove it from the container
    if (mDelegateShell != null) {
      mDelegateShell.destroy();
    }
    mDelegateShell = null;
  }


  public GuiShell getDelegateShell() {
    return mDelegateShell;
  }


  public void setElementVisualizationMode (boolean mode) {
    // The spy flag is set before deactivation, so that setActive keeps the cursor unchanged.
    mSpyMode = mode;
    // Turning spy mode on deactivates the window, showing the glass pane that takes the mouse
    // events, and locks the session event queue. Turning it off reverses both.
    setActive(!mode);
    ((GuiSession)mSessionRoot).setEventQueueLocked(mode);
    ((CustomGlassPane)mGlassPane).setSpyBounds(null);
    repaint();
  }

  
  public GuiUndoManager getUndoManager() {
    return mUndoManager;
  }

  // Removes all edit actions for a fresh start.
  public void cleaningUndoManager() {
    if (T.race("UNDO")) {
      T.race("UNDO", "Cleaning UndoManager");
    }
    mUndoManager.discardAllEdits();
  }


  public boolean isInSpyMode() {
    return mSpyMode;
  }


  public void setSpyBounds(Rectangle spyBounds, boolean on) {
    // The bounds arrive in delegate coordinates and are converted to glass pane coordinates for
    // painting.
    spyBounds = SwingUtilities.convertRectangle(delegate(), spyBounds, mGlassPane);
    setElementVisualizationMode(on);
    ((CustomGlassPane)mGlassPane).setSpyBounds(on ? spyBounds : null);
    repaint();
    // Spy mode is switched off again right away, so the rectangle stays drawn while mouse tracking
    // on the glass pane ignores moves and clicks.
    mSpyMode = false;
  }

  // returns the current system focus of a GuiFrameWindow
  public GuiVComponent getSystemFocus() {
    // The UserArea has GUI Focus mechanics implemented
    GuiVComponent focussed = null;
    GuiUserArea userArea = getUserArea();
    if (null != userArea) {
      focussed = (GuiVComponent)userArea.getR3Focus();
    }
    return focussed;
  }


  public Component getGlassPane() {
    return mGlassPane;
  }


  protected void createGlassPane (JRootPane paneContainer) {
    // The previous glass pane is kept so removeGlassPane can put it back.
    mOldGlassPane = paneContainer.getGlassPane();
    mGlassPane = new CustomGlassPane(this);
    paneContainer.setGlassPane(mGlassPane);
    mGlassPane.setVisible(false);
    // Having mouse listeners makes the glass pane receive the mouse events itself while visible,
    // so components underneath do not get them. That is why mousePressed is kept even though it
    // does nothing.
    mGlassPaneMouseListener = new MouseAdapter() {
      public void mousePressed(MouseEvent e)
      {
      }

      public void mouseClicked(MouseEvent e)
      {
        if (mSpyMode) {
          Point glassPanePoint = e.getPoint();
          Point locationPoint = SwingUtilities.convertPoint(mGlassPane, glassPanePoint, delegate());
          GuiVComponent component = GuiR3Utilities.getGuiVComponentContainingPoint(GuiFrameWindow.this, GuiFrameWindow.this, locationPoint);
          if (component != null) {
            // A table control hands back the inner component under the point, so the spy reports
            // the cell rather than the whole table.
            if (component instanceof GuiTableControl) {
              component = ((GuiTableControl)component).getSpyComponent(GuiFrameWindow.this, locationPoint);
            }
            String cookie = component.getSpyCookie(GuiFrameWindow.this, locationPoint);
            ((GuiSession)mSessionRoot).notifySpyEventListeners(component, cookie);
          }
       }
      }
    };
    // ensure receiving mouse motion events
     mGlassPaneMouseMotionListener = new MouseMotionAdapter() {
      public void mouseMoved(MouseEvent e)
       {
         if (mSpyMode) {
          Point glassPanePoint = e.getPoint();
          Point locationPoint = SwingUtilities.convertPoint(mGlassPane, glassPanePoint, delegate());
          GuiVComponent component = GuiR3Utilities.getGuiVComponentContainingPoint(GuiFrameWindow.this, GuiFrameWindow.this, locationPoint);
          if (component != null) {
            Rectangle spyBounds = component.getSpyBounds(GuiFrameWindow.this, locationPoint);
            if (spyBounds != null) {
              spyBounds = SwingUtilities.convertRectangle(delegate(), spyBounds, mGlassPane);
              }
            ((CustomGlassPane)mGlassPane).setSpyBounds(spyBounds);
            mGlassPane.repaint();
          }
        }
      }
    };
    mGlassPane.addMouseListener(mGlassPaneMouseListener);
    mGlassPane.addMouseMotionListener(mGlassPaneMouseMotionListener);

  }


  private void removeGlassPane (JRootPane paneContainer) {
    if (mGlassPane != null && mGlassPaneMouseListener != null) {
      paneContainer.setGlassPane(mOldGlassPane);
      mGlassPane.removeMouseListener(mGlassPaneMouseListener);
      mGlassPane.removeMouseMotionListener(mGlassPaneMouseMotionListener);
      mGlassPane.setVisible(false);
    }

    // Whichever glass pane is installed afterwards, the restored one included, is hidden.
    paneContainer.getGlassPane().setVisible(false);

    mGlassPane = null;
    mGlassPaneMouseListener = null;
    mGlassPaneMouseMotionListener = null;
    mOldGlassPane = null;
  }


  protected void createContentPane (JRootPane rootPane) {
    rootPane.setContentPane(new CustomContentPane());
  }


  private void removeContentPane (JRootPane rootPane) {
  }


  public boolean usesApplet(Object applet){
    return (mAWTComponent == applet);
  }


  /** set up the main window: find out if the window will be contained in the shell (embedding) or will be stand-alone */
  protected void setUpDelegate () {
    GuiConnectionRootI connectionInfo = getParentInfo().getConnectionRoot();

    if (connectionInfo != null) {

      // Embedding is decided once here, from the connection. All later bounds and title handling
      // depends on it.
      mEmbeddedWindow = connectionInfo.hasEmbeddingContainer ();

      if (isEmbeddedWindow()) {
        // the embedding container can provide a rootpane (applet) or a component (jdialog), we find our JRootPane here
        JRootPane rootPane = null;
        Component c = (Component)connectionInfo.getEmbeddingContainer();
        if (c instanceof JRootPane) {
          rootPane = (JRootPane)c;
        } else {
          rootPane = SwingUtilities.getRootPane(c);
        }

        // save the color of the rootpane of the container as UI resource
        if (rootPane.getBackground() != null) {
          // Wrapping the colour as a ColorUIResource lets the root pane UI installed next replace
          // it, because UI delegates only override colours that are null or UI resources.
          rootPane.setBackground(new ColorUIResource(rootPane.getBackground().getRGB()));
        }
        rootPane.setUI(new SAPNovaRootPaneUI());

        if (c instanceof JRootPane) {
          // Content window = GUI controller window
          rootPane = (JRootPane) c;
          mGlassPane = rootPane.getGlassPane();
        }
        createContentPane(rootPane);
        mAWTComponent = c;
        // An embedded window takes its size from the hosting container, so it counts as having
        // bounds and may become visible at once.
        setFrameBoundsInitialized(true);

        // Extract the flavour resource from the containers rootpane
        if (c instanceof JComponent) {
          mFlavour = ((JComponent)c).getClientProperty("flavour");
        }
        // Create a lowercase flavour in any case
        if ((mFlavour instanceof String)) {
          // A string flavour is lower-cased, so later comparisons ignore case.
          mFlavour = ((String)getFlavour()).toLowerCase();
        }

        // the java property overrides the flavour
        if ("true".equalsIgnoreCase(System.getProperty("com.sap.plaf.FrameBorderPainted"))) {
          mFlavour = "borderpainted";
        }
        if ("false".equalsIgnoreCase(System.getProperty("com.sap.plaf.FrameBorderPainted"))) {
          mFlavour = "noborderpainted";
        }

      } else {

        // Allow changing default border handling, so all frames (GuiModalWindow and GuiFrameWindow) will be handled
        if ("true".equalsIgnoreCase(System.getProperty("com.sap.plaf.FrameBorderPainted"))) {
          mFlavour = "borderpainted";
        }
        if ("false".equalsIgnoreCase(System.getProperty("com.sap.plaf.FrameBorderPainted"))) {
          mFlavour = "noborderpainted";
        }

        // createDelegate returns null in this class, so a stand-alone window has no delegate
        // unless a subclass supplies one.
        mAWTComponent = (Window)createDelegate ();
      }

      // now some common stuff for stand-alone (SAPFrame/SAPDialog) and embedded (JAppletFrame/...) 
      if (mAWTComponent != null) {

        // for both cases we need to update the JComponentKeyStrokes if the look and feel is changing
        final JRootPane rootPane = SwingUtilities.getRootPane(delegate());
        PropertyChangeListener propListener = new PropertyChangeListener() {
          public void propertyChange (PropertyChangeEvent evt) {
            updateFKeys();
          }
        };
        // After a UI or flavour change the fkeys are bound again, because new look-and-feel maps
        // can replace the GUI key maps.
        rootPane.addPropertyChangeListener ("UI", propListener);
        rootPane.addPropertyChangeListener ("flavour", propListener);
        mRootPanePropListener = propListener;

        // Lets code that only holds the root pane find this window. cleanUp sets it back to null.
        rootPane.putClientProperty("GUIWindowController", this);

      }

      // all windows start inactive - the mnu has to be set lateron
      setActive(false);
    }
  }


  protected Window createDelegate () {
    return null;
  }


  // providing the rootpane for the jframe
  public JRootPane getRootPane() {
    JRootPane rootPane = null;
    if (mAWTComponent instanceof SAPFrame) {
      rootPane = ((SAPFrame)mAWTComponent).getRootPane();
    } else if (mAWTComponent instanceof JRootPane) {
      rootPane = (JRootPane)mAWTComponent;
    } else {
      rootPane = SwingUtilities.getRootPane(mAWTComponent);
    }
    return rootPane;
  }


  public Dimension getRootPaneDimension() {
    Dimension retVal = new Dimension(0, 0);

    if (getRootPane() != null) {
      retVal = getRootPane().getSize();
    }
    return retVal;
  }


  protected void setLocationPolicy(Window w) {
    w.setLocationByPlatform(true);
  }


  /////////////////////////////////////////////  INNER CLASSES  ////////////////////////////////////////////////////
  class FKeyAction extends AbstractAction {

    /**
     * The action fires only while its window is active. Swing checks isEnabled before invoking a
     * key binding action, so the key event of a locked window is not consumed.
     */
    GuiFrameWindow mFrameWindow;
    int mVKeyID;

    public FKeyAction (GuiFrameWindow frameWindow, int vKeyID) {
      mFrameWindow = frameWindow;
      mVKeyID = vKeyID;
    }

    public void actionPerformed (ActionEvent e) {
      // only send the vkey while the window is active
      if (isEnabled()) {
        mFrameWindow.sendVKey(mVKeyID);
      }
    }

    public boolean isEnabled () {
      return mFrameWindow.isActive();
    }
  } // class FKeyAction
  /////////////////////////////////////////////  INNER CLASSES  ////////////////////////////////////////////////////

  // Add the frame insets to the size of Unix frames
  public Dimension setBoundsOrSizeImpl (Component c, Rectangle rect, boolean setSize, boolean shouldMixInPersonasBounds) {
    // On Unix the requested rectangle is the content size, and the frame insets are added.
    // Example: 800x600 with insets 5/5/25/5 (left/right/top/bottom) becomes 810x630.
    if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.Unix && c instanceof SAPFrame){
      Insets insets = ((SAPFrame)c).getInsets();
      rect = new Rectangle (rect.x, rect.y, rect.width + insets.left + insets.right,  rect.height + insets.top + insets.bottom);
    }
    return super.setBoundsOrSizeImpl(c, rect, setSize, shouldMixInPersonasBounds);
  }


  public void setupFromEditor (Component c) {
    // we do not support any of: c.isShowing(), c.isDisplayable()
    if (c.isVisible()) {
      boolean isMaximized = false;

      // keyword: frame bounds - this supports moving and sizing in the editor
      Rectangle b = c.getBounds();
      GuiRectangle bounds = new GuiRectangle(b.x, b.y, b.width, b.height, 3);

      // Compensate for the frame insets on Unix
      Component delegate = delegate();
      if (delegate instanceof SAPFrame) {
        // A maximized frame does not record its size as the initial window size.
        isMaximized = (((SAPFrame)delegate).getExtendedState() & Frame.MAXIMIZED_BOTH) != 0;
        if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.Unix){
          Insets insets = ((SAPFrame)delegate).getInsets();
          // Subtracts the insets that setBoundsOrSizeImpl adds on Unix, so the stored size is the
          // content size again. Example: 810x630 goes back to 800x600.
          bounds = new GuiRectangle(bounds.x, bounds.y, bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom, bounds.metric);
        }
      }

      if (!isMaximized) {
        setInitialSize(bounds);
      }
    }
  }

  
  public void setLocationOffset(GuiPoint offset) { }
  
  
  public GuiPoint getLocationOffset() { return null; }
  
  
  protected void setInitialSize(GuiRectangle rect)
  {
    // copy the info to the GuiConnectionRoot
    if (!isFrameBoundsInitialized()) {
      // Before the frame bounds are initialized nothing is recorded. The same holds for embedded
      // windows and for rectangles with zero width or height.
      rect = null;
    }

    GuiConnectionRootI connectionInfo = getParentInfo().getConnectionRoot();
    if (connectionInfo == null) {
      return;
    }

    if (!isEmbeddedWindow() && rect != null && rect.width != 0 && rect.height != 0) {
      connectionInfo.setInitialWindowRect(rect);
    }
  }


  protected void setComponentsMaximizedState() {
    Component delegate = delegate();
    if (delegate instanceof Frame) {
      // The window is maximized only when the configuration asks for it. It is never reset to
      // normal here.
      boolean maximized = GuiConfiguration.getBooleanValue("frameMaximized");
      if (maximized) {
        ((Frame)delegate).setExtendedState(Frame.MAXIMIZED_BOTH);
      }
    }
  }


  protected GuiRectangle getInitialSize()
  {
    GuiConnectionRootI connectionInfo = getParentInfo().getConnectionRoot();
    if (connectionInfo == null) {
      return null;
    }
    return connectionInfo.getInitialWindowRect();
  }


  // does nothing here
  public GuiRectangle calcTopLevelLocation(GuiRectangle bounds) {
    return bounds;
  }


  // get the bounds in screen coordinates of this framewindow
  public GuiRectangle getCurrentGuiBoundsToScreen() {
    GuiRectangle guiRect = getCurrentGuiBounds(3);
    Point p = guiRect.toRectangle().getLocation();
    Component comp = ((GuiVComponent)this).getAWTComponent();
    // A component without a parent is a top-level window, whose location is already in screen
    // coordinates.
    if (comp.getParent() != null) {
      SwingUtilities.convertPointToScreen(p, comp);
    }
    guiRect.setLocation(p.x, p.y, 3);

    return guiRect;
  }


  // get the work area (where the window may be shown) for the given bounds
  protected Rectangle getWorkArea(GuiRectangle rect) {
    Rectangle workArea = GuiDesktopModel.getWorkAreaForBounds(rect.toRectangle());
    return workArea;
  }


  public GuiRectangle adjustBoundsToFitScreen(Component invoker, GuiRectangle rect) {
    Rectangle workArea = getWorkArea(rect);

    // The size is capped first, then the rectangle is shifted left or up, then clamped to the work
    // area origin. In that order the result lies inside the area. Example: area 0,0,1920x1040 and
    // rect 1800,900,400x300 give 1520,740,400x300.
    if (rect.width > workArea.width)  { rect.width = workArea.width; }
    if (rect.height > workArea.height) { rect.height = workArea.height; }
    if (rect.x + rect.width > workArea.x + workArea.width) { rect.x = workArea.x + workArea.width - rect.width; }
    if (rect.y + rect.height > workArea.y + workArea.height) { rect.y = workArea.y + workArea.height - rect.height; }

    // If the rectangle was wider or taller than the work area, the capping above made it fit, so
    // this clamp cannot push it out on the other side.
    if (rect.x < workArea.x) { rect.x = workArea.x; }
    if (rect.y < workArea.y) { rect.y = workArea.y; }

    return rect;
  }


  public GuiUserArea getUserArea () {
    BasicComponentI children[] = getComponents();
    for(int i = 0; i < children.length; i++)
    {
      if (children[i] instanceof GuiUserArea) {
        return (GuiUserArea)children[i];
      }
    }
    return null;
  }


  public GuiListContainer getListContainer () {
    if (getUserArea() != null) {
      BasicComponentI children[] = getUserArea().getComponents();
      for(int i = 0; i < children.length; i++)
      {
        if (children[i] instanceof GuiListContainer) {
          return (GuiListContainer)children[i];
        }
      }
    }
    return null;
  }


  public long showMessageBox(String title, String text, long msgType, long msgOption){
    // Set the parent for the utils and we are free to call the real functionality
    // in the GuiUtils.
    GuiUtils utils = GuiApplication.currentApplication().getUtils();
    // The message box is parented to this window only for the duration of the call. Afterwards the
    // parent is reset to null.
    utils.setParentComponent(mAWTComponent);
    long result = GuiApplication.currentApplication().getUtils().showMessageBox(title, text, msgType, msgOption);
    utils.setParentComponent(null);
    return result;
  }


  /**
   * Compares two image files.
   *
   * @param fileName1 first fileName
   * @param fileName2 second fileName
   *
   * @return  - 0 = Images are identical
   *          - 1 = Different size of images
   *          - 2 = Not the same pixel data
   *          - 3 = Error reading the file(s)
   */
  public int CompBitmap(String fileName1, String fileName2) {
    // A null or empty name, a missing file, or an unreadable image gives 3. Different dimensions
    // give 1 before any pixel is read.
    if (fileName1 == null || fileName2 == null || fileName1.length() == 0 || fileName2.length() == 0) return 3;

    File file1 = new File(fileName1);
    File file2 = new File(fileName2);

    if (!file1.exists() || !file2.exists()) return 3;

    BufferedImage i1 = null;
    BufferedImage i2 = null;

    try {
      i1 = ImageIO.read(file1);
    } catch (IOException e) {
      T.raceError("GuiFrameWindow.CompBitmap(): Error reading first bitmap file: \"" + file1 + "\": " + e.getMessage(), e);
      return 3;
    }

    try {
      i2 = ImageIO.read(file2);
    }  catch (IOException e) {
      T.raceError("GuiFrameWindow.CompBitmap(): Error reading second bitmap file: \"" + file2 + "\": " + e.getMessage(), e);
      return 3;
    }

    if (i1 == null) {
      T.raceError("GuiFrameWindow.CompBitmap(): Bitmap file: \"" + file1 + "\" could not be read.");
      return 3;
    }

    if (i2 == null) {
      T.raceError("GuiFrameWindow.CompBitmap(): Bitmap file: \"" + file2 + "\" could not be read.");
      return 3;
    }

    int w1 = i1.getWidth();
    int w2 = i2.getWidth();

    int h1 = i1.getHeight();
    int h2 = i2.getHeight();

    if (w1 != w2 || h1 != h2) {
      return 1;
    }

    i1.flush();
    i2.flush();

    int rgb1;
    int rgb2;

    // Pixels are compared as ARGB values from getRGB, so files in different formats with identical
    // pixels compare equal. The first differing pixel returns 2.
    for(int y = 0; y < h1; y++) {
      for(int x = 0; x < w1; x++) {
        rgb1 = i1.getRGB(x, y);
        rgb2 = i2.getRGB(x, y);
        if (rgb1 != rgb2) {
          return 2;
        }
      }
    }

    return 0;
  }


  public String HardCopy(String fileName, int ... rect) {
    if (fileName == null) {
      return null;
    }
    GuiParentInfo gpi = getParentInfo();
    if (gpi == null) {
      return null;
    }
    GuiSessionRootI ses = gpi.getSessionRoot();
    if (ses == null) {
        return null;
    }

    // Work and temp directories are made absolute, so the startsWith checks below compare like
    // with like.
    Path tempDir = ses.getSessionTempDir().toPath().toAbsolutePath();
    Path workDir = ses.getSessionWorkDir().toPath().toAbsolutePath();
    Component c = delegate();
    JRootPane jr = SwingUtilities.getRootPane(c);
    if (jr == null) {
      return null;
    }

    Dimension jrDim = new Dimension(jr.getWidth(), jr.getHeight());
    Path path = Path.of(fileName);
    // add work directory to non absolute string
    if (!path.isAbsolute()) {
      // A relative file name is resolved against the session work directory, so such files always
      // end up on the cleanup list.
      path = workDir.resolve(path);
    }

    // if path is inside the work or temp directory this file added to the cleanup list.
    if (path.startsWith(workDir) || path.startsWith(tempDir)) {
      // A file inside the work or temp directory is deleted with the session. Files elsewhere are
      // kept. Path.startsWith compares whole name elements, not raw string prefixes.
      ses.addFileForCleanup(path.toFile());
    }

    // get the parameter for file type and rectangle
    int numOpt = rect.length;
    int type = BitmapFormat.bmp.ordinal();
    // first parameter is the file type
    if (numOpt > 0 && (rect[0] >= 0 && rect[0] <= BitmapFormat.tiff.ordinal())) {
        // The first optional value selects the format by ordinal. A value outside 0..4 falls back
        // to bmp.
        type = rect[0];
    }

    BitmapFormat format = BitmapFormat.values()[type];

    // there are four more optional parameter for rectangle location and size.
    Rectangle subRect = null;
    if (numOpt >= 5) {
        // x and y are clamped into the root pane, and width and height to at least 1 and at most
        // the space left. Example: pane 800x600 with values 790,10,50,40 gives 790,10,10,40.
        int x = Math.max(0, Math.min(jrDim.width-1, rect[1]));
        int y = Math.max(0, Math.min(jrDim.height-1, rect[2]));
        int w = Math.max(1, Math.min(jrDim.width-x, rect[3]));
        int h = Math.max(1, Math.min(jrDim.height-y, rect[4]));
        subRect = new Rectangle(x, y, w, h);
    } else if (numOpt == 4) {
        // take height default as full size
        int x = Math.max(0, Math.min(jrDim.width-1, rect[1]));
        int y = Math.max(0, Math.min(jrDim.height-1, rect[2]));
        int w = Math.max(1, Math.min(jrDim.width-x, rect[3]));
        // With four values the height runs to the bottom edge of the root pane.
        int h = jrDim.height - y;
        subRect = new Rectangle(x, y, w, h);
    } else if (numOpt == 3) {
        // take width and height default as full size
        int x = Math.max(0, Math.min(jrDim.width-1, rect[1]));
        int y = Math.max(0, Math.min(jrDim.height-1, rect[2]));
        // With three values the rectangle runs to the right and bottom edges.
        int w = jrDim.width - x;
        int h = jrDim.height - y;
        subRect = new Rectangle(x, y, w, h);
    } else if (numOpt == 2) {
        // specify x with y==0 and full height
        int x = Math.max(0, Math.min(jrDim.width-1, rect[1]));
        // With two values only x is given, and the rectangle spans the full height from the top.
        int y = 0;
        int w = jrDim.width - x;
        int h = jrDim.height;
        subRect = new Rectangle(x, y, w, h);
    }

    String retVal = null;
    // With no values, or a type only, subRect stays null and the whole root pane is captured.
    HardCopyRunnable hr = new HardCopyRunnable(jr, path, format, subRect);

    if (EventQueue.isDispatchThread()) {
      // Call directly if already in the AWT-Event queue thread
      hr.run();
      // Run directly on the event dispatch thread, since invokeAndWait must not be called from
      // that thread.
      retVal = hr.getFileName();
    } else {
      try {
        EventQueue.invokeAndWait(hr);
        retVal = hr.getFileName();
      } catch (InvocationTargetException e) {
        T.raceError("Exception while running the HardCopyRunnable: "+e.getMessage(), e);
      } catch (InterruptedException e) {
        T.raceError("HardCopyRunnable.run() has been interrupted:"+e.getMessage(), e);
      }
    }
    return retVal;
  }

  
  public String getIdForChild(BasicComponentI child) {
    // in case we're looking for a toolbar, we need to figure out the index of the toolbar
    // counting from the front
    if (child instanceof GuiToolBarI) {
      // A toolbar id carries its index among the toolbars only. Example: children toolbar, user
      // area, toolbar give the second toolbar "[1]".
      int idx = 0;
      BasicComponentI[] children = getComponents();
      for (int i = 0; i < children.length; i++) {
        if (child.equals(children[i])) {
          return child.getIdBase() + "[" + idx + "]";
        }
        if (children[i] instanceof GuiToolBarI) {
          idx++;
        }
      }
    }

    if (child instanceof GuiDockShell) {
      // count the children with the same id base
      int counter = 0;
      // A dock shell gets an index only when more than one child shares its id base. A single dock
      // shell keeps the plain id base.
      String baseId = child.getIdBase();
      BasicComponentI[] children = getComponents();

      for (int i = 0; i < children.length; i++) {

        BasicComponentI currComponent = children[i];

        if (currComponent.getIdBase().equals(baseId)) {
          counter++;
        }

      }
      try {
        //Only if we have more than one dock shell we need to get its index, else do NOT set
        if (counter > 1) {
          return child.getIdBase() + "[" + GuiR3Utilities.getShellIndex(this, (GuiShell)child) + "]";
        }
      } catch (Exception e) {
        T.raceError("GuiFrameWindow.getIdForChild " + e);
        // If the shell index cannot be found, the id is null.
        return null;
      }
    }

    return child.getIdBase();
  }

  
  public void addIdForChild(BasicComponentI child, StringBuilder sb) {
    // in case we're looking for a toolbar, we need to figure out the index of the toolbar
    // counting from the front
    if (child instanceof GuiToolBarI) {
      int idx = 0;
      BasicComponentI[] children = getComponents();
      for (int i = 0; i < children.length; i++) {
        if (child.equals(children[i])) {
          child.addIdBase(sb);
          sb.append('[').append(idx).append(']');
          return;
        }
        if (children[i] instanceof GuiToolBarI) {
          idx++;
        }
      }
    }

    if (child instanceof GuiDockShell) {
      // count the children with the same id base
      int counter = 0;
      String baseId = child.getIdBase();
      BasicComponentI[] children = getComponents();

      for (int i = 0; i < children.length; i++) {

        BasicComponentI currComponent = children[i];

        if (baseId.equals(currComponent.getIdBase())) {
          // Counting stops at two, which is all the decision below needs.
          counter++;
          // stop if we have more than one already
          if (counter > 1) break;
        }

      }
      try {
        //Only if we have more than one dock shell we need to get its index, else do NOT set
        if (counter > 1) {
          sb.append(baseId);
          sb.append('[').append(GuiR3Utilities.getShellIndex(this, (GuiShell)child)).append(']');
          return;
        }
      } catch (Exception e) {
        T.raceError("GuiFrameWindow.getIdForChild " + e);
        // On failure nothing at all is appended to the builder.
        return;
      }
    }

    // fallback
    child.addIdBase(sb);
  }


  /** Finds the component at the given screen position.
   @param x horizontall position in pixel.
   @param y vertical position in pixel.
   @return collection of the component id and its spy cookie, or null.
  */
  public GuiCollection findByPosition(long x, long y) {
    // The long values are truncated to int, then converted from screen to delegate coordinates.
    Point point = new Point(Long.valueOf(x).intValue(), Long.valueOf(y).intValue());
    SwingUtilities.convertPointFromScreen(point, delegate());
    GuiVComponent component = GuiR3Utilities.getGuiVComponentContainingPoint(this, this, point);
    if (component != null) {
      if (component instanceof GuiTableControl) {
        component = ((GuiTableControl)component).getSpyComponent(this, point);
      }
      String cookie = component.getSpyCookie(this, point);
      GuiCollection collection = new GuiCollection();
      collection.add(component.getId());
      // Two entries: the component id, then its spy cookie, with "" for none. The result is null
      // when no component is at the point.
      collection.add(cookie == null ? "" : cookie);
      return collection;
    }
    return null;
  }


  private static class CustomContentPane extends JPanel
  {
    /**
     * UIManager looks up this content pane's UI delegate under this class id, instead of the one
     * JPanel uses.
     */
    private static final String uiClassID = "SAPContentPaneUI";

    public CustomContentPane ()
    {
    }

    public String getUIClassID ()
    {
      return uiClassID;
    }

    public Color getBackground ()
    {
      return super.getBackground();
    }

    public void setBackground (Color bg)
    {
      super.setBackground(bg);
    }
  }


  private static class AccDialogTextAnnouncer extends WindowAdapter {

    public void windowGainedFocus(WindowEvent e) {
      final JDialog w = (JDialog)e.getWindow();
      Component fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
      if (fo != null) {
        AccessibleContext ac = fo.getAccessibleContext();
        if (ac != null) {
          String text = getDialogText(w.getContentPane());
          if ((text != null) && (text.length() > 0)) {
            final AccessibleContext acc = ac;
            final String msg = text;
            // The announcement is posted later, after the current focus event has been handled.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                AccBasicAccessibilityUtilities.triggerInformationAnnouncement(acc, msg);
              }
            });
          }
        }
      }
    }

    private String getDialogText(Component c){
      return getDialogTextImpl(c,"");
    }

    private String getDialogTextImpl(Component c, String text){
      if (c instanceof JLabel && ((JLabel)c).getText() != null){
        text = text + " " + ((JLabel)c).getText();
      }
      else if (c instanceof JTextComponent && ((JTextComponent)c).getText() != null){
        text = text + " " + ((JTextComponent)c).getText();
      }
      if (c instanceof java.awt.Container){
        Container container = (Container)c;
        for (int i= 0; i<container.getComponentCount(); i++){
          text = getDialogTextImpl(container.getComponent(i),text);
        }
      }
      // Texts of labels and text components are joined depth-first with single spaces and trimmed.
      // Example: labels "Saved" and "Done" give "Saved Done".
      return text.trim();
    }
  }


  public String toString () {
    String str = getDelegateTitle();
    if (str != null) {
        return getClass().getName()+" <"+str+">";
    } else {
        return super.toString();
    }
  }


  public void setPersonasSelector(PersonasSelector selector) {
    mPersonasSelector = selector;
  }


  public PersonasSelector getPersonasSelector() {
    return mPersonasSelector;
  }


  public BasicComponentI findById (final String id) {
    // "mpop" is not a stored child. Each lookup builds a new GuiMPopFake parented to this window.
    if (id.equals("mpop")) {
      String name = getName();
      GuiMPopFake mpop = new GuiMPopFake(name);
      mpop.setParent(this, (GuiParentInfo)getParentInfo());
      return mpop;
    }
    return super.findById(id);
  }


  private static class HardCopyRunnable implements Runnable {
    private String mFileName = null;
    private Path mPath = null;
    private JRootPane mRootPane = null;
    private BitmapFormat mFormat = null;
    private Rectangle mRect = null;

    private HardCopyRunnable(JRootPane jr, Path path, BitmapFormat format, Rectangle rect) {
      mPath = path;
      mRootPane = jr;
      mFormat = format;
      mRect = rect;
    }

    private RenderingHints createRenderingHints() {
      HashMap<RenderingHints.Key, Object> rh = new HashMap<>();
      rh.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      rh.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      rh.put(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
      rh.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
      rh.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
      rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      rh.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);
      rh.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
      rh.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
      rh.put(RenderingHints.KEY_RESOLUTION_VARIANT, RenderingHints.VALUE_RESOLUTION_VARIANT_SIZE_FIT);
      rh.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      return new RenderingHints(rh);
    }

    public void run() {
      Dimension jrDim = new Dimension(mRootPane.getWidth(), mRootPane.getHeight());
      // bmp and jpg are written without alpha, since their ImageIO writers take no alpha channel
      // and the write would otherwise fail.
      int colorModel = mFormat == BitmapFormat.bmp || mFormat == BitmapFormat.jpg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;

      mFileName = null;
      try {
        BufferedImage img = new BufferedImage(jrDim.width, jrDim.height, colorModel);
        Graphics2D g = (Graphics2D) img.createGraphics();
        // Set system specific rendering hints
        RenderingHints hints = createRenderingHints();
        g.setRenderingHints(hints);

        // Print current paint buffer data
        mRootPane.print(g);
        g.dispose();

        // Get a subimage if rect is specified
        if (mRect != null) {
          // The rectangle was clamped against the root pane size when HardCopy ran, and the image
          // spans the full root pane.
          img = img.getSubimage(mRect.x, mRect.y, mRect.width, mRect.height);
        }
        // The file name is returned only when ImageIO found a writer and wrote the file, otherwise
        // it stays null.
        if(ImageIO.write(img, mFormat.name(), mPath.toFile()))
          mFileName = mPath.toString();
      } catch (HeadlessException e) {
        mFileName = null;
        T.raceError("GuiFrameWindow.HardCopyRunnable.run(): we are running headless.", e);
      } catch (IOException e) {
        T.raceError("GuiFrameWindow.HardCopyRunnable.run(): can't write screenshot to file:\"" + mPath + "\": " + e, e);
        mFileName = null;
      }
    }

    private String getFileName() {
      return mFileName;
    }
  } // class HardCopyRunnable
} // class GuiFrameWindow
