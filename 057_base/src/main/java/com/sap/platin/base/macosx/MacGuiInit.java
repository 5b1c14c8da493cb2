package com.sap.platin.base.macosx;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.menu.GuiWindowMenu;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.JniGuiUtilities;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.VersionType;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Initialisierungs Klasse für MacOSX.
 *
 */
public class MacGuiInit
{
  public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/platin/base/macosx/MacGuiInit.java#14 $";

  private static final String contentSubPath = "Contents/Resources/";
  private static final String binSubPath     = "bin/";

  private static MacGuiInit mInstance;

  private PopupMenu mDockMenu;

  private MacGuiInit() {}

  /**
   * Created lazily without synchronization. If initDockMenu returns early, mDockMenu stays null
   * and dock operations do nothing.
   */
  public static MacGuiInit get()
  {
    if (mInstance == null) {
      mInstance = new MacGuiInit();
      mInstance.initDockMenu();
    }
    return mInstance;
  }

  public static void guiInit(boolean showPantomFrame)
  {
    // only on Mac OS X
    if (SystemInfo.getOSClass() != 3)
      return;

    // nur Jgui Standalone
    if (GuiSystem.isStandalone()) {
      // Set only if absent, so a value given on the command line wins.
      if(System.getProperty("apple.laf.useScreenMenuBar") == null)
        System.setProperty("apple.laf.useScreenMenuBar","true");

      // log the current apple interface style
      if (T.race("APPSTART"))
        T.race("APPSTART", "MacGuiInit.guiInit() AppleInterfaceStyle: <" +
               UserDefaults.get().readValueGlobal(UserDefaults.KEYS.AppleInterfaceStyle) + ">");

      // read current value
      String val = UserDefaults.get().readValue(UserDefaults.KEYS.APPLEWINDOWTABMODE);
      if (T.race("APPSTART"))
        T.race("APPSTART", "MacGuiInit.guiInit() current: " + UserDefaults.KEYS.APPLEWINDOWTABMODE.key() + "= <" + val + ">");

      // change value to "manual" if necessary ...
      if (!"manual".equals(val)) {
        // check for OS versions 10.16, 11 and 12
        String osVers = SystemInfo.getOSVersion();
        if (osVers != null &&
           (osVers.startsWith("10.16") || osVers.startsWith("11") || osVers.startsWith("12"))) {
          if (T.race("APPSTART"))
            T.race("APPSTART", "MacGuiInit.guiInit() set " + UserDefaults.KEYS.APPLEWINDOWTABMODE.key() + "=manual");

          // suppress logon popup if message dialog is shown
          GuiLogonManager.get().setForceNoLogon(true);

          UserDefaults.get().writeValue(UserDefaults.KEYS.APPLEWINDOWTABMODE.key(), "manual");

          // Shown later on the event thread. The new value only takes effect after a restart, as
          // the message says.
          SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
              Notify.modalError("Reset of <Prefer tabs>",
                                null,
                                "The settings for <Prefer tabs> have changed!\nPlease restart the SAP GUI for Java!",
                                null,
                                null);
            }
          });
        }
      }
    }
    // Set the local environment.
    setLocalEnvironment();

    // Resetet menu as last step
    // Hauptmenüs anpassen
    if (GuiSystem.isStandalone()) {
      // A phantom frame needs the screen menu bar, and the NOPHANTOM trace switch disables it.
      if (T.race("NOPHANTOM") || !GuiMenuBarManager.isScreenMenuBar())
        showPantomFrame = false;

      if (showPantomFrame && GuiMenuBarManager.isScreenMenuBar())
        GuiMenuPhantomFrame.setDefaultMenuBar();
    }
  }

  /**
   * Determines the bin path of the Mac app bundle from the class path.
   * @return the bin path of the app bundle, or the com.sap.platin.macosx.libpath property if not bundled
   */
  public static String getAppPathFromClassPath()
  {
    String appPath = null;
    String prop = System.getProperty("java.class.path");
    // Example: "/lib/y.jar:/Apps/X.app/Contents/Resources/z.jar" gives
    // "/Apps/X.app/Contents/Resources/bin/". A match at index 0 is treated as not bundled.
    int posAppPath = prop.indexOf(contentSubPath);
    if (posAppPath > 0) {
      // found Jvm java.class.path containing "Contents/Resources/" => running in Mac App-Bundle
      appPath = prop.substring(0, posAppPath) + contentSubPath + binSubPath;

      // remove preceding class path entries from appPath
      posAppPath = appPath.lastIndexOf(":");
      if (posAppPath > 0)
        appPath = appPath.substring(posAppPath + 1);

      if (T.race("MACOSX"))
        T.race("MACOSX", "MacGuiInit.getAppPathFromClassPath() appPath=" + appPath);
    } else {
      // not running in an app bundle:
      // obtain appPath from com.sap.platin.macosx.libpath property.
      appPath = System.getProperty("com.sap.platin.macosx.libpath");
    }
    return appPath;
  }

  public static boolean isAppleScript(String scriptName)
  {
    // The extension check ignores case.
    return ((SystemInfo.getOSClass() == 3) && scriptName.toLowerCase().endsWith(".scpt"));
  }

  public static void processAppleScript(String scriptName)
  {
    if (isAppleScript(scriptName)) {
      try {
        // The helper is loaded by name, so a missing class or any failure inside it is only traced
        // and never thrown to the caller.
        Class<?> asHelper = Class.forName("com.sap.platin.r3.macosx.AppleScriptEditorHelper");
        Method asMethod = asHelper.getMethod("execASEditorOpenScript", new Class[] { String.class });
        asMethod.invoke(null, new Object[] { scriptName });
      } catch(Exception e) {
        T.raceError("MacGuiInit.processAEAscipt(): could not call AppleScriptHelper.execASEditorOpenScript(" + scriptName + ") :: " + e.toString(), e);
      }
    }
  }

  /**
   * Set the local environment in order to run JGui standalone on MacOS X.
   */
  private static void setLocalEnvironment()
  {
    // Set the local environment if not running JGui Portal-Standalone
    if(!Version.getCurrent().isOfType(VersionType.SAPWDP)){
      try {
        // Set the MacGui properties.
        Class<?> r3InitClass = Class.forName("com.sap.platin.r3.macosx.MacGuiR3Init");
        Method setEnvMethod = r3InitClass.getMethod("setLocalEnvironment",(Class<?>[])null);
        setEnvMethod.invoke(null,(Object[])null);

      }catch(Exception e){
        T.raceError("MacGuiInit.setLocalEnvironment() Could not invoke MacGuiR3Init.setLocalEnvironment()!",e);
      }
    }
  }

  /**
   * Perform clean up work on MacOS X if application terminates.
  */
  public static void exit(){

    // Clean up if not running JGui Portal-Standalone
    if(!Version.getCurrent().isOfType(VersionType.SAPWDP)){
      try {
        Class<?> r3InitClass = Class.forName("com.sap.platin.r3.macosx.MacGuiR3Init");
        Method exitMethod = r3InitClass.getMethod("exit",(Class<?>[])null);
        exitMethod.invoke(null,(Object[])null);

      }catch(Exception e){
        T.raceError("MacGuiInit.exit() Could not invoke MacGuiR3Init.exit()!");
      }
    }

    // When there is neither a phantom frame nor isHasDefaultME, exit is queued behind pending
    // events so those run before the JVM stops.
    if ((GuiMenuPhantomFrame.getGuiMenuPhantomFrame() == null) && !GuiMenuPhantomFrame.isHasDefaultME()) {
      // synchronize via invokeLater for EQ
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
          // make sure JVM terminates
          T.race("SHUTDOWN", "MacGuiInit.exit() force System.exit(0)");
          System.exit(0);
        }
      });
    }
  }

  /**
   * Idempotent once it succeeds. The dock menu is only created when running standalone, with
   * novaWindowDecoration set and an existing phantom frame. On failure mDockMenu is reset to null,
   * so addWindow and removeWindow do nothing.
   */
  public synchronized void initDockMenu()
  {
    // dock menu already initialized
    if (mDockMenu != null)
      return;

    if (!GuiSystem.isStandalone()) // ignore Applet/Jws case
      return;
    if (!GuiConfiguration.getBooleanValue("novaWindowDecoration"))
      return;
    // Only if the phantom frame exists
    Frame frame = GuiMenuPhantomFrame.getGuiMenuPhantomFrame();
    if (frame == null)
      return;

    if (T.race("MACOSX"))
      T.race("MACOSX", "MacGuiInit.initDockMenu() ");
    if (mDockMenu == null) {
      mDockMenu = new PopupMenu("Mac OS X Dock Menu");

      try {
      // call: Application.getApplication()
      Class<?> appClazz = Class.forName("com.apple.eawt.Application");
      Method getAppMethod = appClazz.getMethod("getApplication", (Class[]) null);
      Object app = getAppMethod.invoke(null, (Object[]) null);

      // add to the phantom frame
      frame.add(mDockMenu);

      // set dock menu
      Method setDockMethod = appClazz.getMethod("setDockMenu", new Class[] { PopupMenu.class });
      setDockMethod.invoke(app, new Object[] { mDockMenu });

      } catch(Exception e) {
        T.raceError("MacGuiInit.initDockMenu() error during updating DockMenu" , e);
        mDockMenu = null;
      } catch(IllegalAccessError  e) {
        T.raceError("MacGuiInit.initDockMenu() error: " + e);
        mDockMenu = null;
      }

    }
  }

  public void addWindow(GuiWindowMenuI window)
  {
    if (mDockMenu == null)
      return;

    // Only JFrame main windows qualify for a dock entry.
    Component comp = window.getMainWindowFrame();
    if (comp == null || !(comp instanceof JFrame))
      return;

    // do not add any decorated window frame to Dock menu
    if (!((JFrame)comp).isUndecorated())
      return;

    // Every item in mDockMenu is a DockMenuItem, since only addWindow adds items. Windows are
    // compared with equals, so each window gets at most one entry.
    int anz = mDockMenu.getItemCount();
    for(int i=0; i<anz; ++i) {
      DockMenuItem item = (DockMenuItem)mDockMenu.getItem(i);
      if (item.getWindow().equals(window))
        // dock menu item already exists
        return;
    }
    if (T.race("MACOSX"))
      T.race("MACOSX", "MacGuiInit.addWindow(GuiWindowMenuI) title: " + window.getDelegateTitle());
    DockMenuItem mi = new DockMenuItem(window);
    // The item listens for title changes so its label follows the frame title.
    if (window.getMainWindowFrame() instanceof JFrame)
      ((JFrame)window.getMainWindowFrame()).addPropertyChangeListener("title", mi);
    mDockMenu.add(mi);
  }

  public void removeWindow(GuiWindowMenuI window)
  {
    if (mDockMenu == null)
      return;

    Component comp = window.getMainWindowFrame();
    if (comp == null || !(comp instanceof JFrame))
      return;

    // menu item only exists for undecorated window frames
    if (!((JFrame)comp).isUndecorated())
      return;

    int anz = mDockMenu.getItemCount();
    for(int i=0; i<anz; ++i) {
      DockMenuItem item = (DockMenuItem)mDockMenu.getItem(i);
      if (item.getWindow().equals(window)) {
        if (T.race("MACOSX"))
          T.race("MACOSX", "MacGuiInit.removeWindow(GuiWindowMenuI) title: " + window.getDelegateTitle());
        // Only the first match is removed, and addWindow ensures there is no second one.
        ((JFrame)comp).removePropertyChangeListener("title", item);
        mDockMenu.remove(i);
        break;
      }
    }
  }

   /**
   * Private inner class for mac dock menu support.
   */
  private class DockMenuItem extends MenuItem implements PropertyChangeListener
  {
    GuiWindowMenuI mWindow;

    private DockMenuItem(GuiWindowMenuI win)
    {
      super(win.getDelegateTitle());
      mWindow = win;
      addActionListener(new DockMenuAction(mWindow));
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
      if (T.race("MACOSX"))
        T.race("MACOSX", "DockMenuItem.propertyChange() " + evt.getNewValue());
      setLabel(evt.getNewValue().toString());
    }

    public GuiWindowMenuI getWindow()
    {
      return mWindow;
    }
  }

  /**
   * Private inner class for mac dock menu support.
   */
  private class DockMenuAction implements ActionListener
  {
    GuiWindowMenuI mWindow;

    private DockMenuAction(GuiWindowMenuI win)
    {
      mWindow = win;
    }

    public void actionPerformed(ActionEvent event)
    {
      // force focus for WDP windows before bringing them to front
      if (GuiSystem.isStandalone() && !Version.getCurrent().isOfType(VersionType.SAPWDP)) {
        String cn = mWindow.getClass().getName();
        if (cn.startsWith("com.sap.platin.wdp")) {
          try {
            JniGuiUtilities.forceFocus(null);
          } catch(Exception ex) {
            T.raceError("DockMenuAction.actionPerformed() toFront: error when calling forceFocus!", ex);
          }
        }
      }
      GuiWindowMenu.windowToFront(mWindow);
    }
  }
}
