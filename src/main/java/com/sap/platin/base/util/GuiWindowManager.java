package com.sap.platin.base.util;

import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.menu.GuiWindowMenu;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Window;
import java.util.Enumeration;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
* This class is a management class for the menu bar of gui windows.
*/
public class GuiWindowManager
{
    /***************************************************************************
    * Variables
    ***************************************************************************/
    /** The static Gui Window Manager */
    private static GuiWindowManager mWindowManager = null;

    /** The active Gui Window */
    private Object mActiveWindow = null;

    /** The active mainWindow */
    private Object mActiveMainWindow = null;

    /** The active applet that does window management */
    private JApplet mApplet;

    /** The applet dummy window */
    private Object mAppletWindow = null;


    /***************************************************************************
    * Constructors and Object Initializers
    ***************************************************************************/

    /**
     * This is a private constructor that does nothing.
     */
    private GuiWindowManager()
    {
    }

    /**
     * Gets the single instance of this class.
     * @return The Gui Window Manager object.
     */
    public static GuiWindowManager getWindowManager()
    {
        // The instance is created on the first call and the same one is returned afterwards. There
        // is no locking, so the first call and any later ones are expected to come from the same
        // thread.
        if (mWindowManager == null)
        {
            mWindowManager = new GuiWindowManager();
        }
        return mWindowManager;
    }


    /***************************************************************************
    * Public methods
    ***************************************************************************/

    /**
     * Set which Main Window is the current active window.
     * @param rootWindow the Main Window of the gui.
     * @param inWindow the top level gui object.
     */
    public void setActiveWindow(Object rootWindow, Object inWindow)
    {
        if (T.race("MACMENU"))
        {
            T.race("MACMENU", "GuiWindowManager.setActiveWindow() Setting the Main active window to : " + rootWindow
                    + " and active window to : " + inWindow);
        }
        mActiveMainWindow = rootWindow;
        mActiveWindow = inWindow;

        // Once an applet has registered through setupMenu(JApplet,Object), a null root window
        // makes the applet and its menu object the active pair instead of null.
        // setupMenu(JApplet,Object) relies on this when it calls setActiveWindow(null, null).
        if (mApplet != null && rootWindow == null)
        {
            mActiveMainWindow = mAppletWindow;
            mActiveWindow = mApplet;
        }
        else
        {
            // This is reached only when no applet substitution happened. It can still be given
            // null when no applet is registered and rootWindow is null.
            GuiWindowMenu.fixIconifiedToNormal(mActiveMainWindow);
        }
    }

    /**
     * Get which window that is the current active top level gui window manager.
     * @return The active top level gui manager type window.
     */
    public Object getActiveWindow()
    {
        return mActiveWindow;
    }

    /**
     * Get which window that is the current Main Window.
     * @return The active main window.
     */
    public Object getActiveMainWindow()
    {
        return mActiveMainWindow;
    }

    /**
     * Gets the GuiWindow Menu parent component of the component passed in or
     * null if there is none.
     * @param comp The component to get the first window ancestor for
     * (this should never be a menu object).
     * @return The gui window object.
     */
    public GuiWindowMenuI getGuiWindowMenuAncestor(Component comp)
    {
        GuiWindowMenuI inWindow = null;
        if (comp != null)
        {
            // Get the window ancestor of the component
            Window win = SwingUtilities.getWindowAncestor(comp);
            if (win != null)
            {
                // Loop through all GUI Windows
                if (T.race("MACMENU"))
                {
                    T.race("MACMENU", "GuIWindowManager.getGuiWindowAncestor(Component) win= " + win);
                }

                // The first registered window whose main frame matches the component's window is
                // returned. If none matches, the result is null.
                Enumeration<GuiWindowMenuI> allWin = GuiMenuBarManager.getAllWindows();
                while (allWin.hasMoreElements())
                {
                    GuiWindowMenuI window = allWin.nextElement();
                    if (T.race("MACMENU"))
                    {
                        T.race("MACMENU", "GuIWindowManager.   compare to: " + window.getName() + "  type= " + window.getWindowType()
                                + "  frame: " + window.getMainWindowFrame());
                    }
                    Component frame = window.getMainWindowFrame();
                    if (frame != null)
                    {
                        // If the frame is not an instance of a window, get the
                        // parent window
                        if (!(frame instanceof Window))
                        {
                            // A frame that is not a Window is replaced by its window ancestor. If
                            // it has none, frame becomes null and win.equals(null) is false, so
                            // that entry never matches.
                            frame = SwingUtilities.getWindowAncestor(frame);
                        }
                        if (T.race("MACMENU"))
                        {
                            T.race("MACMENU", "GuIWindowManager.    -> anchestor frame = " + frame);
                        }

                        // If it matches this window, make it the one
                        if (win.equals(frame))
                        {
                            inWindow = window;
                            break;
                        }
                    }
                }
            }
        }

        if (T.race("MACMENU"))
        {
            T.race("MACMENU", "GuIWindowManager.getGuiWindowAncestor(Component) return window = " + inWindow);
        }

        return inWindow;
    }

     /**
      * This is a generic setup method for setting up the menu bar.
      * @param delegate the peer which is displayed on the screen
      * @param inSAPObject the sap peer
      */
     public static void setupMenu(Object delegate, Object inSAPObject)
     {
         // The other delegate types are ignored silently. useMenu is checked again inside each
         // overload.
         if (delegate != null && useMenu(inSAPObject))
         {
             if (delegate instanceof JFrame)
                 setupMenu((JFrame)delegate, inSAPObject);
             else if (delegate instanceof JApplet)
                 setupMenu((JApplet)delegate, inSAPObject);
         }
     }

     /**
      * Set the menu to the frame window and validates the frame.
      * @param delegate the main window frame.
      * @param inSAPObject the menu bar container.
      */
     public static void setupMenu(JFrame delegate, Object inSAPObject)
     {
        if (useMenu(inSAPObject))
        {
            if (T.race("MACMENU"))
            {
                T.race("MACMENU", "GuiWindowManager.setupMenu(inWindow: " + delegate + ", inSAPObject: " + inSAPObject + ")");
            }
            // inSAPObject must implement GuiWindowMenuI; useMenu does not check the type, so
            // anything else throws ClassCastException here.
            GuiWindowMenuI gwin = (GuiWindowMenuI)inSAPObject;

            // Get the menu bar container
            if (useJMenuBar(gwin.getWindowType()))
            {
                // Set the menu bar
                delegate.setJMenuBar(GuiMenuBarManager.getMenuBar(gwin));
            }
            else
            {
                // Windows that get no Swing menu bar still call getMenus for its side effect. The
                // returned menus are not attached to the frame.
                GuiMenuBarManager.getMenus(gwin);
            }

            // The frame is revalidated so its layout accounts for the menu bar that was added or
            // left out.
            delegate.validate();
        }
    }

     /**
      * Call setupMenu for an applet
      * @param delegate the applets root pane
      * @param inSAPObject the menu to set
      */
     public static void setupMenu(JApplet delegate, Object inSAPObject)
    {
        if (useMenu(inSAPObject))
        {
            if (T.race("MACMENU"))
            {
                T.race("MACMENU", "GuiWindowManager.setupMenu(inWindow: " + delegate + ", inSAPObject: " + inSAPObject + ")");
            }
            GuiWindowMenuI gwin = (GuiWindowMenuI)inSAPObject;

            // Get the menu bar container
            if (useJMenuBar(gwin.getWindowType()))
            {
                // Set the menu bar
                delegate.setJMenuBar(GuiMenuBarManager.getMenuBar(gwin));
            }
            else
            {
                GuiMenuBarManager.getMenus(gwin);
            }

            delegate.validate();

            // Set a fake active window for this applet
            getWindowManager().mApplet = delegate;
            getWindowManager().mAppletWindow = inSAPObject;
            getWindowManager().setActiveWindow(null,null);
        }
    }


     /**
      * Call removeMenu on the specified object
      * @param delegate the object which has previously set the menu
      * @param inSAPObject the menu to remove
      */
     public static void removeMenu(Object delegate,
                                  Object inSAPObject)
     {
         if (T.race("MACMENU"))
             T.race("MACMENU", "GuiWindowManager.removeMenu(Object,Object) Removing of Menu from : "
                     + inSAPObject + ", delegate : " + delegate);

         if (delegate != null && useMenu(inSAPObject))
         {
             if (delegate instanceof JFrame)
                 removeMenu((JFrame)delegate, inSAPObject);
             else
                 if (delegate instanceof JApplet)
                     removeMenu((JApplet)delegate, inSAPObject);
             if (T.race("MACMENU"))
                 T.race("MACMENU", "GuiWindowManager.removeMenu(Object,Object) end");
         }
     }


     /**
      * Callers of this method should check if the inWindow should show the
      * menu bar.
      * @param inWindow the JFrame.
      * @param inSAPObject the SAPPeer component to get the menu bar.
      * @see #useMenu
      */
     public static void removeMenu(JFrame inWindow, Object inSAPObject)
     {
         // Only the JFrame variant checks the type before it casts. The JApplet variant removes
         // the menu for any object.
         if (!(inSAPObject instanceof GuiWindowMenuI))
             return;

         if (useMenu(inSAPObject))
         {
             if (T.race("MACMENU"))
                 T.race("MACMENU", "GuiWindowManager.removeMenu(JFrame,Object)  Removing of Menu from : "
                         + inSAPObject + ", delegate : " + inWindow);

             GuiMenuBarManager.removeMenuBar(inSAPObject);
             GuiWindowMenuI gwin = (GuiWindowMenuI)inSAPObject;

             if (useJMenuBar(gwin.getWindowType()))
             {
                 // Both the Swing and the AWT menu bar are cleared, so neither kind stays on the
                 // frame.
                 inWindow.setJMenuBar(null);
                 inWindow.setMenuBar(null);
             }
         }
     }


     /**
      * Unset the menu from an applet
      * @param inWindow the applet root pane
      * @param inSAPObject the object that gave use the menu bar
      * @see #setupMenu(JApplet,Object)
      */
     public static void removeMenu(JApplet inWindow, Object inSAPObject)
     {
         if (useMenu(inSAPObject))
         {
             if (T.race("MACMENU"))
                 T.race("MACMENU", "GuiWindowManager.removeMenu(JApplet,Object)   Removing of Menu from : "
                         + inSAPObject + ", delegate : " + inWindow);

             GuiMenuBarManager.removeMenuBar(inSAPObject);
             inWindow.setJMenuBar(null);
         }
     }

     /**
      * The argument is ignored. The result depends only on the running version type, so it is the
      * same for every window.
      */
     public static boolean useMenu(Object inSAPObject)
     {
         // menus are disabled for version type 5
         if (Version.CURRENT.isOfSameType(5))
             return false;
         else
             return true;
     }

     /**
      * Should we use a swing JMenuBar for the given window type.
      */
     public static boolean useJMenuBar(int type)
     {
         boolean retval = false;
         // These are the same types that isR3Window accepts.
         boolean isR3 = (type == 1 || type == 2);

         if (GuiSystem.isStandalone())
         {
             // In standalone mode on macOS, every window type gets a JMenuBar. Elsewhere only
             // non-R3 types do: type 1 gives true on macOS and false otherwise, while type 0
             // gives true everywhere.
             if (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX)
                 retval = true;
             else
                retval = !isR3;
         }
         else
         {
             retval = !isR3;
         }

         return retval;
     }

    /**
     * Does the iType code represent a class 2 dialog, aka R3 window.
     * @param winType the window type.
     * @return Does the iType code represent a class 2 dialog.
     */
    public static boolean isR3Window(int winType)
    {
        return (winType == 1
            || winType == 2);
    }

    /**
     * Does the iType code represent a window decorated by WDP.
     * @param winType the window type.
     * @return Does the iType code represent a window decorated by WDP.
     */
    public static boolean isWDPWindow(int winType)
    {
        return (winType == 0);
    }

    /**
     * Does the iType code represent a logon window and do we decide to decorate it.
     * @param winType the window type.
     * @return Does the iType code represent a logon window.
     */
    public static boolean isLogonWindowAndDecorated(int winType)
    {
        // UIManager.getBoolean yields false when the key is absent or is not a Boolean, so type 3
        // counts only when the key is set to true.
        return (winType == 3)
            && UIManager.getBoolean("novaWindowDecoration");
    }

}
