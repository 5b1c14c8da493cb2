package com.sap.platin.base.macosx;

import com.apple.eawt.Application;
import com.sap.platin.base.macosx.applhandler.MacApplicationHandlerManager;
import com.sap.platin.base.menu.GuiWindowMenu;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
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
 * Singleton for standalone Gui initialization on Mac OS X. Handles Application Handler
 * registration on standalone initialization. Contains also functionality for the Mac
 * OS X dock menu.
 */
public class MacGuiInit {

    /** The $Id$ string of the source file containing this class */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/macosx/MacGuiInit.java#3 $";

    /** String for contents */
    private static final String contentSubPath = "Contents/Resources/";

    /** String for binary */
    private static final String binSubPath = "bin/";

    /** singleton instance */
    private static MacGuiInit mInstance = null;

    /** the dock menu */
    private PopupMenu mDockMenu;

    /** private constructor */
    private MacGuiInit() {
    }

    /**
     * @return The unique instance of MacGuiInit
     */
    public static MacGuiInit get() {
        // Created lazily on first call.
        if (mInstance == null) {
            mInstance = new MacGuiInit();
        }
        return mInstance;
    }

    /** initializes the gui. Performs AppHandler registration. */
    public static void guiInit(boolean showPantomFrame) {
        // Any OS class other than macOS returns here, before any property or handler is touched.
        if (SystemInfo.getOSClass() != SystemInfo.CLASS_MACOSX) {
            return;
        }
        // Use the screen menu bar for standalone installations,
        // unless the system property was already set.
        if (GuiSystem.isStandalone() == true) {
            // A value already supplied by the user is kept.
            if (System.getProperty("apple.laf.useScreenMenuBar") == null) {
                System.setProperty("apple.laf.useScreenMenuBar", "true");
            }
        }

        // Runs for both standalone and embedded use.
        setLocalEnvironment();

        if (GuiSystem.isStandalone() == true) {
            // For version type 5, handler registration and the phantom frame are both skipped.
            if (Version.CURRENT.isOfSameType(5) == false) {
                MacApplicationHandlerManager.registerMacOSXHandlers();
            }
            // the trace flag NOPHANTOM disables the Phantom Frame
            if (T.race("NOPHANTOM") /*.*/) {
                // The NOPHANTOM trace flag overrides the caller's argument.
                showPantomFrame = false;
            }

            if ((showPantomFrame == true) && (Version.CURRENT.isOfSameType(5) == false)) {
                GuiMenuPhantomFrame.initFrame();
            }
        }
    }

    /**
     * This method obtains the path of 'bin' subfolder of the application bundle from
     * the class path.
     * @return the 'bin' path, or the value of the system property
     * com.sap.platin.macosx.libpath if the class path contains no bundle path
     */
    public static String getAppPathFromClassPath() {
        String appPath = null;
        String prop = System.getProperty("java.class.path");
        // A match at index 0 has no prefix, so it falls through to the system property branch.
        int posAppPath = prop.indexOf(contentSubPath);
        if (posAppPath > 0) {
            // Example: "/Apps/X.app/Contents/Resources/java/a.jar" gives
            // "/Apps/X.app/Contents/Resources/bin/".
            appPath = prop.substring(0, posAppPath) + contentSubPath + binSubPath;
            // also ensure there was no path separator in the string
            posAppPath = appPath.lastIndexOf(":");
            if (posAppPath > 0) {
                appPath = appPath.substring(posAppPath + 1);
            }
            if (T.race("MACOSX") /*.*/) {
                T.race("MACOSX","MacGuiInit.getAppPathFromClassPath() appPath=" + appPath); /*.*/
            }
        } else {
            // Null if the property is not set.
            appPath = System.getProperty("com.sap.platin.macosx.libpath");
        }
        return appPath;
    }

    /** Invokes MacGuiR3Init.setLocalEnvironment(), if available. */
    private static void setLocalEnvironment() {
        // use reflection to call setLocalEnvironment in
        // com.sap.platin.r3.macosx.MacGuiR3Init
        if (Version.CURRENT.isOfType(2) == false) {
            try {
                // The class is loaded by name, so if it is absent, the only result is a traced
                // error.
                Class<?> mgri = Class.forName("com.sap.platin.r3.macosx.MacGuiR3Init");
                Method sle = mgri.getMethod("setLocalEnvironment", (Class<?>[])null);
                // The method is static with no arguments, so both the target and the arguments are
                // null.
                sle.invoke(null, (Object[])null);
            } catch (Exception e) {
                T.raceError("MacGuiInit.setLocalEnvironment() " +
                    "Could not invoke MacGuiR3Init.setLocalEnvironment()!");
            }
        }
    }

    /**
     * called from application end scenario
     */
    public static void exit() {
        // use reflection to call exit in com.sap.platin.r3.macosx.MacGuiR3Init
        if (Version.CURRENT.isOfType(2) == false) {
            try {
                Class<?> mgri = Class.forName("com.sap.platin.r3.macosx.MacGuiR3Init");
                Method sle = mgri.getMethod("exit", (Class<?>[])null);
                sle.invoke(null, (Object[])null);
            } catch (Exception e) {
                T.raceError("MacGuiInit.exit() " +
                    "Could not invoke MacGuiR3Init.exit()!");
            }
        }

        // Handlers are unregistered even when the reflective exit call failed.
        MacApplicationHandlerManager.unregisterMacOSXHandlers();

        // force the exit if there is no phantom frame left
        if (GuiMenuPhantomFrame.getGuiMenuPhantomFrame() == null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    T.race("SHUTDOWN","MacGuiInit.exit() force System.exit(0)"); /*.*/
                    System.exit(0);
                }
            });
        }
    }

    /**
     * Initializes the Mac OS X dock menu.
     */
    public synchronized void initDockMenu() {
        // Once the dock menu has been created, later calls do nothing.
        if (mDockMenu != null) {
            return;
        }
        if (GuiSystem.isStandalone() == false) {
            return;
        }
        // The dock menu needs the phantom frame as its parent. Without the frame nothing is
        // created, and the next call tries again.
        Frame frame = GuiMenuPhantomFrame.getGuiMenuPhantomFrame();
        if (frame == null) {
            return;
        }

        if (T.race("MACOSX") /*.*/) {
            T.race("MACOSX","MacGuiInit.initDockMenu() "); /*.*/
        }

        if (mDockMenu == null) {
            mDockMenu = new PopupMenu("Mac OS X Dock Menu");
            // A PopupMenu needs a parent component, so it is attached to the phantom frame.
            frame.add(mDockMenu);

            try {
                Application app = Application.getApplication();
                // If setDockMenu throws, mDockMenu stays assigned, so it is never retried.
                app.setDockMenu(mDockMenu);
            } catch (Exception e) {
                T.raceError("MacGuiInit.initDockMenu() error during updating DockMenu", e);
            }
        }
    }

    public void addWindow(GuiWindowMenuI window) {
        initDockMenu();
        if (mDockMenu == null) {
            return;
        }

        Component comp = window.getMainWindowFrame();
        // Only windows whose main frame is a JFrame are listed.
        if ((comp == null) || (comp instanceof JFrame) == false) {
            // this window has no frame
            return;
        }

        if (((JFrame)comp).isUndecorated() == false) {
            // only undecorated windows
            return;
        }

        int anz = mDockMenu.getItemCount();
        for (int i = 0; i < anz; i++) {
            // The cast holds because only DockMenuItem instances are ever added to this menu.
            DockMenuItem item = (DockMenuItem)mDockMenu.getItem(i);
            // A window already in the menu is not added twice. Matching uses equals().
            if (item.getWindow().equals(window) == true) {
                return;
            }
        }

        if (T.race("MACOSX") /*.*/) {
            T.race("MACOSX","MacGuiInit.addWindow(GuiWindowMenuI) title: " + window.getDelegateTitle()); /*.*/
        }
        DockMenuItem mi = new DockMenuItem(window);
        // The item listens to the frame's title so its label follows title changes.
        if (window.getMainWindowFrame() instanceof JFrame) {
            ((JFrame)window.getMainWindowFrame()).addPropertyChangeListener(
                "title",
                mi);
        }
        mDockMenu.add(mi);
    }

    public void removeWindow(GuiWindowMenuI window) {
        initDockMenu();
        if (mDockMenu == null) {
            return;
        }

        Component comp = window.getMainWindowFrame();
        if ((comp == null) || (comp instanceof JFrame) == false) {
            // this window has no frame
            return;
        }

        if (((JFrame)comp).isUndecorated() == false) {
            // only undecorated windows
            return;
        }

        int anz = mDockMenu.getItemCount();
        for (int i = 0; i < anz; i++) {
            DockMenuItem item = (DockMenuItem)mDockMenu.getItem(i);
            if (item.getWindow().equals(window) == true) {
                if (T.race("MACOSX")) {
                    T.race("MACOSX","MacGuiInit.removeWindow(GuiWindowMenuI) title: " + window.getDelegateTitle());
                }
                // The duplicate check in addWindow allows at most one item per window, so removing
                // the first match is enough.
                ((JFrame)comp).removePropertyChangeListener("title", item);
                mDockMenu.remove(i);
                return;
            }
        }
    }

    /**
     * single item in the Mac OS X dock menu
     */
    private class DockMenuItem extends MenuItem implements PropertyChangeListener {
        GuiWindowMenuI mWindow;

        private DockMenuItem(GuiWindowMenuI win) {
            super(win.getDelegateTitle());
            mWindow = win;
            addActionListener(new DockMenuAction(mWindow));
        }

        /** used to update the menu item */
        public void propertyChange(PropertyChangeEvent evt) {
            if (T.race("MACOSX")) {
                T.race("MACOSX","DockMenuItem.propertyChange() " + evt.getNewValue());
            }
            // The dock menu label follows the new frame title.
            setLabel(evt.getNewValue().toString());
        }

        /** returns the wrapped window */
        public GuiWindowMenuI getWindow() {
            return mWindow;
        }
    }

    /**
     * action used to move window above all other windows
     */
    private class DockMenuAction implements ActionListener {
        GuiWindowMenuI mWindow;

        private DockMenuAction(GuiWindowMenuI win) {
            mWindow = win;
        }
        /**
         * ActionListener interface implementation
         *
         * @param event Describes the event, which triggered this method
         */
        public void actionPerformed(ActionEvent event) {
            if (GuiSystem.isStandalone() == true) {
                if (Version.CURRENT.isOfType(2) == false) {
                    String cn = mWindow.getClass().getName();
                    // Windows whose class is in the com.sap.platin.wdp package get
                    // forceFocus(null) before being brought to front.
                    if (cn.startsWith("com.sap.platin.wdp")) {
                        try {
                            // call JniGuiUtilities.forceFocus() via reflection
                            Class<?> utilClass = Class.forName("com.sap.platin.base.util.JniGuiUtilities");
                            Method ffMethod = utilClass.getMethod("forceFocus", new Class<?>[] { Object.class });
                            ffMethod.invoke(null, new Object[] { null });
                        } catch (Exception ex) {
                            T.raceError("DockMenuAction.actionPerformed() toFront: error when calling forceFocus!", ex);
                        }
                    }
                }
            }
            // Runs in every case, including when forceFocus failed or was skipped.
            GuiWindowMenu.windowToFront(mWindow);
        }
    }
}
