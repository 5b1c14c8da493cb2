package com.sap.platin.wdp.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * A window of a web-UI page: the main window (a frame) or, with a parentId, a modal window (a
 * dialog over the main window; the main window is locked while it is open). It shows the root
 * UI element of its view (viewId). Closing the main window closes the session.
 */
public class Window extends WdpComponent implements WindowRootI
{
	public static final String ID = "id";
	public static final String TITLE = "title";
	public static final String VIEWID = "viewId";
	public static final String PARENTID = "parentId";

	private java.awt.Window mFrame = null;
	private JLabel mMessageArea = new JLabel(" ");
	private boolean mActive = true;

	public String getWdpId()
	{
		return (String) getProperty(String.class, ID);
	}

	public String getWdpTitle()
	{
		return (String) getProperty(String.class, TITLE);
	}

	public String getWdpViewId()
	{
		return (String) getProperty(String.class, VIEWID);
	}

	private boolean isMainWindow()
	{
		return getProperty(String.class, PARENTID) == null;
	}

	public Object getAWTComponent()
	{
		if (mFrame == null) {
			if (isMainWindow()) {
				JFrame frame = new JFrame();
				frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				frame.getContentPane().add(mMessageArea, BorderLayout.SOUTH);
				mFrame = frame;
			}
			else {
				Window main = getSessionRoot() != null ? getSessionRoot().getWindowManager().getMainWindow() : null;
				JDialog dialog = new JDialog(main != null ? main.getMainWindowFrame() : null);
				dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				mFrame = dialog;
			}
			mFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					if (isMainWindow() && getSessionRoot() != null) {
						getSessionRoot().close();
					}
				}
			});
		}
		return mFrame;
	}

	/**
	 * @return the frame of the main window, for a modal window the frame it belongs to
	 */
	public Frame getMainWindowFrame()
	{
		Object c = getAWTComponent();
		return (c instanceof Frame) ? (Frame) c : (Frame) ((java.awt.Window) c).getOwner();
	}

	protected void setupComponentImpl(Object c)
	{
		super.setupComponentImpl(c);
		String title = getWdpTitle() != null ? getWdpTitle() : "";
		if (c instanceof JFrame) {
			((JFrame) c).setTitle(title);
		}
		else if (c instanceof JDialog) {
			((JDialog) c).setTitle(title);
		}
	}

	/**
	 * Shows the element (the root UI element of the view) in the window.
	 */
	public void add(BasicComponentI component)
	{
		super.add(component);
		Object view = (component instanceof WdpComponent) ? ((WdpComponent) component).getAWTComponent() : null;
		java.awt.Window w = (java.awt.Window) getAWTComponent();
		if (view instanceof Component) {
			if (w instanceof JFrame) {
				((JFrame) w).getContentPane().removeAll();
				((JFrame) w).getContentPane().add((Component) view, BorderLayout.CENTER);
				((JFrame) w).getContentPane().add(mMessageArea, BorderLayout.SOUTH);
			}
			else {
				((JDialog) w).getContentPane().removeAll();
				((JDialog) w).getContentPane().add((Component) view, BorderLayout.CENTER);
			}
		}
		w.pack();
		if (!w.isVisible()) {
			w.setLocationRelativeTo(w.getOwner());
			w.setVisible(true);
		}
	}

	/**
	 * Takes the window's properties from its node. The child of the window is the root element of
	 * its view, which the window manager adds (the node names no elements), so it is kept.
	 */
	public void processXml()
	{
		BasicComponentI[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			super.remove(children[i]);
		}
		super.processXml();
		for (int i = 0; i < children.length; i++) {
			super.add(children[i]);
		}
	}

	public void remove(BasicComponentI component)
	{
		super.remove(component);
		Object view = (component instanceof WdpComponent) ? ((WdpComponent) component).getAWTComponent() : null;
		if (view instanceof Component && ((Component) view).getParent() != null) {
			((Component) view).getParent().remove((Component) view);
		}
	}

	/**
	 * An inactive window takes no input (while the server works or a modal window is open).
	 */
	public void setActive(boolean active)
	{
		mActive = active;
		if (mFrame != null) {
			mFrame.setEnabled(active);
		}
	}

	public boolean isActive()
	{
		return mActive;
	}

	public boolean isFocused()
	{
		return mFrame != null && mFrame.isFocused();
	}

	public Component getFocusOwner()
	{
		return mFrame != null ? mFrame.getFocusOwner() : null;
	}

	/**
	 * Messages without an element of their own go to this window.
	 */
	public void setDefaultMessageArea()
	{
		if (getSessionRoot() != null) {
			getSessionRoot().getMessageManager().setDefaultMessageArea(mMessageArea);
		}
	}

	/**
	 * Lets recorded automation continue once the window takes input again.
	 */
	public void activateAutoMode()
	{
		if (T.race("WMGR")) T.race("WMGR", "Window.activateAutoMode(): " + getWdpId());
	}

	public void createConsoleWindow()
	{
		T.raceError("Window.createConsoleWindow(): no console for web-UI windows");
	}

	public void close()
	{
		if (mFrame != null) {
			mFrame.dispose();
		}
	}

	public void cleanUp()
	{
		close();
		mFrame = null;
		super.cleanUp();
	}
}
