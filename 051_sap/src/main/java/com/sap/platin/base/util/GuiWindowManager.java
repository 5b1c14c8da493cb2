package com.sap.platin.base.util;

import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.menu.GuiWindowMenu;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Window;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/** 
 *  Basic window manager.. Keeps track of the active window
 *  and it's associated GuiWindowMenuI object. 
 *
 */
public class GuiWindowManager
{

	// ****************************************************************
	// Local variables
	// ****************************************************************
	/** Instance variable */
	private static GuiWindowManager mWindowManager = null;

	/** GuiWindowMenuI object representing the currently active window */
	private Object mActiveWindow = null;

	/** The physical frame holding the GuiWindowMenuI root object */
	private Object mActiveMainWindow = null;

	// ****************************************************************
	// Private methods
	// ****************************************************************
	/**
	 * Constructor - private to force use of getWindowManager()
	 */
	private GuiWindowManager()
	{

	}

	// ****************************************************************
	// Public Methods
	// ****************************************************************
	/**
	 * Get the instance of the singleton window manager
	 * @return the window manager singleton
	 */
	public static GuiWindowManager getWindowManager()
	{
		// Created on the first call; every later call returns that same instance.
		if (mWindowManager == null)
		{
			mWindowManager = new GuiWindowManager();
		}
		return mWindowManager;
	}

	/**
	 * Set the active window
	 * @param newActiveWindow GuiWindowMenuI to make active
	 */
	public void setActiveWindow(Object mainWindow, Object newActiveWindow)
	{
		if (T.race("MACMENU"))
			T.race("MACMENU", "GuiWindowManager.setActiveWindow() Setting the Main active window to : " + mainWindow + " and active window to : " + newActiveWindow);
		// Both fields are stored before the GuiWindowMenu calls below, so those calls run after
		// the new main window is in place.
		mActiveMainWindow = mainWindow;
		mActiveWindow = newActiveWindow;

		GuiWindowMenu.fixIconifiedToNormal(mActiveMainWindow);
		GuiWindowMenu.updateWindowList();
	}

	/**
	 * Get the currently active window.
	 */
	public Object getActiveWindow()
	{
		return mActiveWindow;
	}
	
	/**
	 * Get the currently ative main window
	 */
	public Object getActiveMainWindow()
	{
		return mActiveMainWindow;
	}

	/**
	 * According to the documentation for <code>getWindowAncestor()</code>, this
	 * method should return the containing <code>Window</code> object.  
	 * Unfortunately, if this is a <code>JPopupMenu</code>, then the 
	 * <code>getWindowAncestor()</code> method will never return the appropriate
	 * window object.
	 * @param comp <code>Component</code> whose ancestor is a <code>Window</code>.
	 * @return <code>Window</code> that is an ancestor of the passed in component.
	 * @see SwingUtilities#getWindowAncestor(Component)
	 */
	private Window getWindowAncestor(Component comp)
	{
		// The walk starts at the parent, so a comp that is itself a Window is not returned. A
		// JPopupMenu is replaced by its invoker, and the walk continues with the invoker's parent.
		// The invoker itself is not tested as a Window.
		Component parent = comp.getParent();
		while (parent != null)
		{

			if (parent instanceof Window)
			{
				return (Window) parent;
			}
			if (parent instanceof JPopupMenu)
			{
				parent = ((JPopupMenu) parent).getInvoker();
				if (parent == null)
				{
					return null;
				}
			}
			parent = parent.getParent();
		}
		// Null when the chain ends without reaching a Window.
		return null;
	}

	/**
	 * Returns the GuiWindowMenuI object that is an acestor of this component. 
	 * Null, if the window containing this component is not
	 * a Gui window (is not registered).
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
					T.race("MACMENU", "GuIWindowManager.getGuiWindowAncestor(Component) win= " + win);
				// Linear scan over all registered windows. The first whose frame resolves to the
				// same Window wins.
				Enumeration<GuiWindowMenuI> allWin = GuiMenuBarManager.getAllWindows();
				while (allWin.hasMoreElements())
				{
					GuiWindowMenuI window = allWin.nextElement();
					if (T.race("MACMENU"))
						T.race("MACMENU", "GuIWindowManager.   compare to: " + window.getName() + "  type= " + window.getWindowType() + "  frame: " + window.getMainWindowFrame());
					Component frame = window.getMainWindowFrame();

					if (frame != null)
					{

						// A frame that is not a Window is resolved to its enclosing Window. If
						// that comes back null, equals() below fails and the scan moves on.
						if (!(frame instanceof Window))
						{
							frame = SwingUtilities.getWindowAncestor(frame);
						}
						if (T.race("MACMENU"))
							T.race("MACMENU", "GuIWindowManager.    -> anchestor frame = " + frame);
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
			T.race("MACMENU", "GuIWindowManager.getGuiWindowAncestor(Component) return window = " + inWindow);
		return inWindow;
	}

	/**
	 * Setting up the menu, when the window goes visible, add the window menu to
	 * the main window if the window type has one.
	 * 
	 * @param delegate
	 *            The window we are setting up
	 * @param inSAPObject
	 *            must be a GuiWindowMenuI object
	 */
	public static void setupMenu(Object delegate, Object inSAPObject)
	{
		// Only JFrame delegates get a menu. Any other delegate type is ignored without error.
		if ((delegate == null) || (!useMenu(inSAPObject)))
			return;
		if (delegate instanceof JFrame)
			setupMenu((JFrame) delegate, inSAPObject);
	}

	public static void setupMenu(JFrame delegate, Object inSAPObject)
	{
		if (useMenu(inSAPObject))
		{
			if (T.race("MACMENU"))
				T.race("MACMENU", "GuiWindowManager.setupMenu(inWindow: " + delegate + ", inSAPObject: " + inSAPObject + ")");
			GuiWindowMenuI gwin = (GuiWindowMenuI) inSAPObject;
			// Types that use a JMenuBar get it attached to the frame. The others only have their
			// menus built through GuiMenuBarManager.getMenus().
			if (useJMenuBar(gwin.getWindowType()))
			{
				JMenuBar mb = GuiMenuBarManager.getMenuBar(gwin);
				// The bar is set only when it differs from the frame's current one, so repeated
				// calls leave the frame unchanged.
				if (!(mb.equals(delegate.getJMenuBar())))
				{
					delegate.setJMenuBar(mb);
				}
			}
			else
			{
				GuiMenuBarManager.getMenus(gwin);
			}
		}
	}

	/**
	 * Removing the menu
	 * 
	 * @param inSAPObject
	 */
	public static void removeMenu(Object delegate, Object inSAPObject)
	{
		if (T.race("MACMENU"))
			T.race("MACMENU", "GuiWindowManager.removeMenu(Object,Object) Removing of Menu from : " + inSAPObject + ", delegate : "+delegate);

		// Just in case we have something else than the windows on the list
		if (delegate == null || !useMenu(inSAPObject))
			return;
		// Only JFrame delegates are handled. Other types fall through to the end trace with
		// nothing removed.
		if (delegate instanceof JFrame)
			removeMenu((JFrame) delegate, inSAPObject);

		if (T.race("MACMENU"))
			T.race("MACMENU", "GuiWindowManager.removeMenu(Object,Object) end");
	}

	public static void removeMenu(JFrame delegate, Object inSAPObject)
	{

		// Checked before the cast below, so a non-GuiWindowMenuI returns without touching the
		// frame.
		if (!(inSAPObject instanceof GuiWindowMenuI))
			return;

		// Just in case we have something else than the windows on the list
		if (!useMenu(inSAPObject))
			return;
		if (T.race("MACMENU"))
			T.race("MACMENU", "GuiWindowManager.removeMenu(JFrame,Object)  Removing of Menu from : " + inSAPObject + ", delegate : " + delegate);

		// Runs for every window type. Only JMenuBar types also have both the Swing and the AWT
		// menu bar cleared on the frame.
		GuiMenuBarManager.removeMenuBar(inSAPObject);
		final GuiWindowMenuI gwin = (GuiWindowMenuI) inSAPObject;
		if (useJMenuBar(gwin.getWindowType()))
		{
			delegate.setJMenuBar(null);
			delegate.setMenuBar(null);
		}
	}

	/**
	 * Return true, if we need to use the menu, return false if we should not
	 * use any menu.
	 * 
	 * @param inSAPObject
	 * @return always true
	 */
	public static boolean useMenu(Object inSAPObject)
	{
		// Always true, so the useMenu() checks in this class never return early.
		return true;
	}

	/**
	 * Return true, if we need to use a JMenuBar, false if we need to use the
	 * java.awt.MenuBar
	 * 
	 * @return true, if we need to use a JMenuBar, false if we need to use the
	 *         java.awt.MenuBar
	 */
	public static boolean useJMenuBar(int type)
	{
		// Standalone with a screen menu bar gives true for every type. Otherwise only types 1 and
		// 2 get false. For example, type 1 outside standalone is false, while type 0 is true.
		boolean retval = false;
		// window types 1 and 2 are R3 windows
		boolean isR3 = ((type == 1) || (type == 2));
		if (GuiSystem.isStandalone())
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

	/**
	 * Check if the window type is an R3 window.
	 * 
	 * @param winType
	 *            the type of the window we need to check
	 * @return true if it is an R3 window, else false
	 */
	public static boolean isR3Window(int winType)
	{
		return ((winType == 1) || (winType == 2));
	}

	/**
	 * Check if the window is a WDP window.
	 * 
	 * @param winType
	 * @return true if it is a WDP window
	 */
	public static boolean isWDPWindow(int winType)
	{
		return (winType == 0);
	}

	/**
	 * determeines if the window is a pref window
	 * 
	 * @param winType
	 * @return prefwindowtype
	 */

	public static boolean isPrefWindow(int winType)
	{
		return (winType == 5);
	}

	/**
	 * Check if the window type is an logon window and is decorated.
	 * 
	 * @param winType
	 *            the type of the window we need to check
	 * @return true if it is an logon window, else false
	 */
	public static boolean isLogonWindowAndDecorated(int winType)
	{
		// UIManager.getBoolean() is false when the key is absent, so type 3 counts only when the
		// key is explicitly true.
		return ((winType == 3) && UIManager.getBoolean("novaWindowDecoration"));
	}

}
