/*
 * Keeps the active window and its root window in a lazily created singleton, and attaches or
 * detaches menu bars on Swing frames for window objects that implement GuiWindowMenuI.
 * setActiveWindow stores both references and then refreshes the window list and file menu state.
 * getGuiWindowMenuAncestor maps a component to its registered window by finding its enclosing
 * Window and comparing it with each main frame known to GuiMenuBarManager. Menu removal runs on
 * the event dispatch thread, and callers on other threads wait for it to finish.
 */
package com.sap.platin.base.util;

import com.sap.platin.base.menu.GuiFileMenu;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.menu.GuiWindowMenu;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/*
<code>GuiWindowManager</code> is a very thin class to manage application windows.
It can give the application / programmer an access to the currently active window,
for example to apply functionality, like the file menu tool bar icons, to the active
window.
*/

public class GuiWindowManager
{
   /**
    * Null until the first call to getWindowManager, which creates it.
    */
   private static GuiWindowManager mWindowManager = null;
   /**
    * Typed as Object and written only by setActiveWindow; removeMenu resets it and
    * mActiveMainWindow to null when the removed window is the active main window.
    */
   private Object mActiveWindow = null;
   private Object mActiveMainWindow = null;

   private GuiWindowManager()
   {
   }

    /**
    <code>getWindowManager</code> returns the window manager instance, creating it on first use.
    */
    public static GuiWindowManager getWindowManager()
    {
      if(mWindowManager == null)
      {
         mWindowManager = new GuiWindowManager();
      }
      return mWindowManager;
    }

    /**
     * Both fields are assigned before the menu refresh calls, which also run for the null, null
     * reset made by removeMenu.
     */
    public void setActiveWindow(Object rootWindow, Object inWindow)
    {
        if (T.race("MACMENU"))
            T.race("MACMENU","GuiWindowManager.setActiveWindow() Setting the Main active window to : "+rootWindow+" and active window to : "+inWindow);
        mActiveMainWindow = rootWindow;
        mActiveWindow    = inWindow;
        GuiWindowMenu.fixIconifiedToNormal(mActiveMainWindow);
        GuiWindowMenu.updateWindowList();
        GuiFileMenu.updateMenuState();
    }

    public Object getActiveWindow()
    {
        return mActiveWindow;
    }

    public Object getActiveMainWindow()
    {
        return mActiveMainWindow;
    }

    /**
     * Starts from the parent, so a Window passed in is not returned itself. When a JPopupMenu is
     * reached, the search jumps to its invoker and continues with the invoker's parent, so an item
     * in a popup resolves to the window that opened the popup. Returns null for a popup without an
     * invoker or when no Window encloses the component.
     */
    private Window getWindowAncestor(Component comp) 
    {
        Component p;
        for (p = comp.getParent(); p != null; p = p.getParent()) 
        {
            if (p instanceof Window) 
            {
                return (Window) p;
            }
            // popup menus are followed up through their invoker
            if (p instanceof JPopupMenu)
            {
                p = ((JPopupMenu)p).getInvoker();
                if (p == null)
                {
                    return null;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns the first registered window whose main frame matches the enclosing window of comp.
     * Returns null for a null comp, a component outside any Window, or no match.
     */
    public GuiWindowMenuI getGuiWindowMenuAncestor(Component comp)
    {
        GuiWindowMenuI inWindow = null;
        if (comp != null)
        {
            Window win = getWindowAncestor(comp);
            if (win != null)
            {
                if (T.race("MACMENU"))
                    T.race("MACMENU","GuIWindowManager.getGuiWindowAncestor(Component) win= "+win);
                Enumeration<GuiWindowMenuI> allWin = GuiMenuBarManager.getAllWindows();
                while(allWin.hasMoreElements())
                {
                    GuiWindowMenuI window = allWin.nextElement();
                    if (T.race("MACMENU"))
                        T.race("MACMENU","GuIWindowManager.   compare to: "+window.getName()+"  type= "+window.getWindowType()+"  frame: "+window.getMainWindowFrame());
                    Component frame = window.getMainWindowFrame();
                    if (frame != null)
                    {
                        // A main frame that is not itself a Window is replaced by its enclosing
                        // Window, so both sides of the comparison are Windows.
                        if (!(frame instanceof Window))
                        {
                            frame = SwingUtilities.getWindowAncestor(frame);                            
                        }
                        if (T.race("MACMENU"))
                            T.race("MACMENU","GuIWindowManager.    -> anchestor frame = "+frame);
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
            T.race("MACMENU","GuIWindowManager.getGuiWindowAncestor(Component) return window = "+inWindow);
        return inWindow;
    }
    

    /**
     * Only JFrame delegates get a menu; a null delegate or any other type is ignored.
     */
    public static void setupMenu(Object delegate, Object inSAPObject)
    {
        if (delegate == null || !useMenu(inSAPObject))
            return;

        if(delegate instanceof JFrame)
        {
            setupMenu((JFrame)delegate, inSAPObject);
        }
    }

    public static void setupMenu(JFrame delegate, Object inSAPObject)
    {
        if (!useMenu(inSAPObject))
            return;

        if (T.race("MACMENU"))
            T.race("MACMENU","GuiWindowManager.setupMenu(inWindow: "+delegate+", inSAPObject: "+inSAPObject+")");

        // inSAPObject must implement GuiWindowMenuI; this cast throws otherwise.
        GuiWindowMenuI gwin = (GuiWindowMenuI) inSAPObject;
        if (useJMenuBar(gwin.getWindowType()))
        {
            JMenuBar mb = GuiMenuBarManager.getMenuBar(gwin);
            // The bar is set only when the frame does not already hold an equal one, so repeated
            // calls leave the frame unchanged.
            if (!mb.equals(delegate.getJMenuBar()))
                delegate.setJMenuBar(mb);
        }
        else
        {
            // For window types without a JMenuBar, getMenus is still called for the window, but no
            // bar is installed on the frame.
            GuiMenuBarManager.getMenus(gwin);
        }

    }

    public static void removeMenu(Object delegate, Object inSAPObject)
    {
        if (T.race("MACMENU"))
            T.race("MACMENU","GuiWindowManager.removeMenu(Object,Object) "+
                  "Removing of Menu from : "+inSAPObject+", delegate : "+delegate);

        if (delegate == null || !useMenu(inSAPObject))
            return;

        if (delegate instanceof JFrame)
        {
            removeMenu((JFrame)delegate, inSAPObject);
        }
        
        if (T.race("MACMENU"))
            T.race("MACMENU","GuiWindowManager.removeMenu(Object,Object) end");

    }

    public static void removeMenu(final JFrame delegate, final Object inSAPObject)
    {
        // Unlike setupMenu, the type is checked before the cast inside the runnable.
        if (!(inSAPObject instanceof GuiWindowMenuI))
            return;
        
        if (!useMenu(inSAPObject))
            return;

        if (T.race("MACMENU"))
            T.race("MACMENU","GuiWindowManager.removeMenu(JFrame,Object) "+
                  "Removing of Menu from : "+inSAPObject+", delegate : "+delegate);

        Runnable run = new Runnable()
        {
            @Override
            public void run()
            {
                GuiMenuBarManager.removeMenuBar(inSAPObject);
                GuiWindowMenuI gwin = (GuiWindowMenuI) inSAPObject;
                if (GuiWindowManager.useJMenuBar(gwin.getWindowType()))
                {
                    // Both the Swing and the AWT menu bar are cleared, and the active windows are
                    // reset only if this window was the active main window.
                    delegate.setJMenuBar(null);
                    delegate.setMenuBar(null);
                    
                    if(gwin.equals(GuiWindowManager.getWindowManager().getActiveMainWindow()))
                    {
                        GuiWindowManager.getWindowManager().setActiveWindow(null, null);
                    }
                }
            }
        };

        try
        {
            // On the event dispatch thread the work runs directly, because invokeAndWait cannot be
            // called from that thread. Otherwise the caller blocks until it completes, and
            // failures are only logged.
            if(SwingUtilities.isEventDispatchThread())
            {
                run.run();    
            }
            else
            {
                SwingUtilities.invokeAndWait(run);
            }
        }
        catch (InvocationTargetException ex)
        {
            T.raceError("GuiWindowManager.removeMenu(JFrame,Object)", ex);
        }
        catch (InterruptedException ex)
        {
            T.raceError("GuiWindowManager.removeMenu(JFrame,Object)", ex);
        }
    }
    
    
    /**
     * Returns true for any input, so the useMenu guards in this class never stop a call.
     */
    public static boolean useMenu(Object inSAPObject)
    {   
        return true;
    }
    
    
    /**
     * Types 1 and 2 count as R3, as in isR3Window. In standalone mode with a screen menu bar,
     * every type uses a JMenuBar; in all other cases only non-R3 types do. For example, embedded
     * type 1 gives false and type 0 gives true.
     */
    public static boolean useJMenuBar(int type)
    {
        boolean retval = false;
        boolean isR3 = (type == 1) || (type == 2);
        if(GuiSystem.isStandalone())
        {
            if (GuiMenuBarManager.isScreenMenuBar())
            {
                retval = true;
            } 
            else 
            {
                retval = !isR3;
            }
        }
        else
        {
            retval = !isR3;
        }
        return retval;
    }
        
    public static boolean isR3Window(int winType)
    {
        return (winType == 1) || (winType == 2);
    }
    
    public static boolean isWDPWindow(int winType)
    {
        return (winType == 0);
    }
    
    public static boolean isPrefWindow(int winType)
    {
        return (winType == 5);
    }
        
    
    /**
     * Returns false for every window type.
     */
    public static boolean isLogonWindowAndDecorated(int winType)
    {
        return false;
    }
   
}
