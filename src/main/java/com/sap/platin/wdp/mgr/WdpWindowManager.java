package com.sap.platin.wdp.mgr;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.base.util.GuiPrint;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.control.Core.ViewElement;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.control.Window;
import com.sap.platin.wdp.control.view.View;
import com.sap.platin.wdp.event.WdpActionEvent;
import com.sap.platin.wdp.runtime.WdpClassFactory;
import com.sap.platin.wdp.session.WdpSession;
import com.sap.platin.wdp.util.Statics;
import com.sap.xml.XMLNode;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class WdpWindowManager
{
	private static final String kATTR_Id       = "id";
	private static final String kATTR_parentId = "parentId";

	

	private Window mMainWindow = null;
	private WdpSession mSession = null;
	private Vector<Window> mWindowVector = null;
	private Vector<Window> mOldWindowVector = null;
	private boolean mCreateConsoleWindow = false;
	
	private String mFocusedComponentId = null;
	private String mFocusedComponentViewId = null;


	/**
	 * Constructor
	 *
	 * @param session Instance of current WdpSession
	 */
	public WdpWindowManager(WdpSession session)
	{
		mSession = session;
		mWindowVector = new Vector<Window>();
	}

	/**
	  * Releases the session reference.
	  */
	public void cleanUp()
	{
		mSession = null;
	}


	/**
	 * Process root node of windows from server.
	 *
	 * @param windowsRootNode The root of the windows XML.
	 */
	@SuppressWarnings("unchecked")
    public void setupFromXML(XMLNode windowsRootNode)
	{
		//we need to keep a record of the old windows so we only create
		//new windows and destroy old windows when necessary.  We just
		//want to update existing windows
		mOldWindowVector = (Vector<Window>)mWindowVector.clone();

		if (T.race("PARSE"))
		{
			T.race("PARSE", "======================= WINDOWS NODE =======================");
		}

		// A missing or empty windows node is taken as a closed connection. The session is closed
		// and no window is created or destroyed.
		if (windowsRootNode == null || windowsRootNode.getNumOfChildren() == 0)
		{
			// the connection may have been closed.  Let the user know this.
			Notify.warning(
				Language.getLanguageString("msg_commessage", "Communication message"),
				null,
				Language.getLanguageString("msg_serverclosed", "The server connection closed."),
				null,
				null);
			mSession.close();
			return;
		}
		else if (windowsRootNode.getNumOfChildren() > 0)
		{
			for (int i=0;i<windowsRootNode.getNumOfChildren();i++)
			{
				XMLNode windowNode = windowsRootNode.getChildAt(i);

				if (T.race("PARSE"))
				{
					T.race("PARSE", "window node: " +
						windowNode.getAttribute(kATTR_parentId));
				}

				handleWindowNode(windowNode);
			}
		}

		// Must run after every window node is handled, because handleWindowNode removes each
		// window that was sent again from mOldWindowVector. Only windows the server dropped are
		// left there.
		destroyWindows();

		// Runs after destroyWindows, so only surviving windows get a root view.
		addRootViewToWindows();

		if (T.race("PARSE"))
		{
			T.race("PARSE", "======================= END WINDOWS NODE =======================");
		}
	}

	//add all root views to windows that don't have a view already
	private void addRootViewToWindows()
	{
		//add root view to main window
		Window mainWindow = getMainWindow();

		// Expects a main window node to have been handled by now.
		addRootViewToWindow(mainWindow);

		//add root view to other windows
		Vector<Window> windows = getWindows();

		if (windows != null)
		{
			for (int i=0; i<windows.size(); i++)
			{
				Window nextWindow = windows.get(i);
				addRootViewToWindow(nextWindow);
			}
		}
	}

	private void addRootViewToWindow(Window window)
	{
		boolean addRootView = true;
		BasicComponentI[] childs = window.getComponents();

		//check to see if window has root view
		if (childs.length > 0)
		{
			// Only the first child is compared with the window's view id. The view is left in
			// place only when both ids are non-null and equal.
			String currViewId = ((WdpComponent)childs[0]).getViewId();
			if(currViewId != null && window.getWdpViewId() != null)
			{
				if(currViewId.equals( window.getWdpViewId() ))
					addRootView = false;
				else
					//different root view, we must remove the
					//old view from the window.
					window.remove( childs[0] );
			}
		}
		if (addRootView)
		{
			View rootView = mSession.getViewManager().getView(window.getWdpViewId());
			if (rootView != null)
			{
				if (T.race("VIEW"))
				{
					T.race("VIEW", "WdpWindowManager.addRootViewToWindow(): \"" + rootView.getWdpName() +
						"\" to window " + window.getWdpTitle());
				}

				//put root view on window
				BasicComponentI component = rootView.getWdpViewChild();
				if (component != null)
				{
                    //add root view
					window.add(component);

				}
				else
				{
					T.raceError("WdpWindowManager.addRootViewToWindow() no root UIElement found." );
				}
			}
			else
			{
				T.raceError("WdpWindowManager.addRootViewToWindow() no rootView found." );
			}
		}
		else
		{
			if (T.race("VIEW"))
			{
				T.race("VIEW", "WdpWindowManager.addRootViewToWindow(): root view is identical. Nothing to do to window: " +
						window.getWdpTitle());
			}
			// the view may have grown with the page
			mSession.validateSubTree((Component) window.getAWTComponent());
		}
	}
	/**
	 * Returns the main window.
	 *
	 * @return The main window.
	 */
	public Window getMainWindow()
	{
		return mMainWindow;
	}

	/**
	 * Returns all child windows.
	 *
	 * @return All child windows.
	 */
	public Vector<Window> getWindows()
	{
		return mWindowVector;
	}

	/**
	 * Returns all windows.
	 *
	 * @return All windows.
	 */
	public Window[] getAllWindows()
	{
		// Copied so the caller's array never changes mWindowVector. The main window comes last and
		// is null if none exists yet.
		Vector<Window> windows = new Vector<Window>(mWindowVector);
		windows.add(getMainWindow());

		return windows.toArray(new Window[windows.size()]);
	}

	/**
	 * Returns the Window that is currently active.
	 *
	 * @return The active Window.
	 */
	public Window getActiveWindow()
	{
		KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		java.awt.Window window = kfm.getActiveWindow();
		Window w;

		// The first window that either matches the AWT active window or is flagged active wins.
		// The fallback is the main window, which may be null.
		for (Iterator<Window> iter=getWindows().iterator(); iter.hasNext();)
		{
			w = iter.next();
			Object c = w.getAWTComponent();

			if (c != null && c == window)
			{
				return w;
			}
			// window flagged as active
			else if (w.isActive())
			{
				return w;
			}
		}
		return getMainWindow();
	}


	/**
	 * Save information about the component that currently has the focus.
	 * We later try to restore the focus if possible via its hierarchie
	 * @param event
	 */

	public void saveFocusOwner(GuiEventI event)
	{
		if(event instanceof WdpActionEvent)
		{
			WdpActionEvent e = (WdpActionEvent)event;
			if(e.getUIElement() != null && e.getView() != null)
			{
				//save information from ActionEvent
				mFocusedComponentId = e.getUIElement();
				mFocusedComponentViewId = e.getView();

				T.race("FOCUSEVENTS_1", "Focused UIElement-ID: " + mFocusedComponentId + " View-ID: " + mFocusedComponentViewId);

				//Analyse screen hierarchie for current focus owner in Runnable
				SwingUtilities.invokeLater( new Runnable()
					{
						public void run()
						{
							SwingUtilities.invokeLater(new ComponentTreeFocusRunner(WdpWindowManager.this));
						}
					}
				);
			}
			else
			{
				if(T.race("FOCUSEVENTS_1"))
					T.race("FOCUSEVENTS_1", "Could not save focus owner - UIElementId or ViewId is null (UIElementId: " + e.getUIElement() + " ViewId: " + e.getView());
			}
		}
   	}

	public void resetFocusOwner()
	{
		mFocusedComponentId = null;
		mFocusedComponentViewId = null;
		T.race("FOCUSEVENTS_1", "Reset saved FocusOwner information - focus will not be restored from previous saved information!");
   	}

	//This is called when a round trip is triggered and last focus should be restored
	public void restoreFocusOwner()
	{
		//get focused ui element from saved View-ID & UIElement-ID
		WdpComponent comp = getFocusedComponentController();
		Component container;
		// Uses the window holding the saved element when it can still be resolved, otherwise the
		// active window. A null container is handled by the runner.
		if(comp != null && comp.getWindowRoot() != null)
    		container = (Component)comp.getWindowRoot().getAWTComponent();
		else
		{
   			//get active window as well for fallback to window initial focus.
    		WdpComponent controller = getActiveWindow();
    		container = controller != null ? (Component)controller.getAWTComponent() : null;
		}

		//This handles window initial component stuff.
		SwingUtilities.invokeLater(
			new ComponentTreeFocusRunner(this, container, true));
	}

	private WdpComponent getFocusedComponentController()
	{
		if(mFocusedComponentViewId != null && mFocusedComponentId != null)
		{
			// Both ids must be set, and they are cleared only by resetFocusOwner.
			return mSession.findUIElement(mFocusedComponentViewId, mFocusedComponentId);
		}
		return null;
	}


	/** Creates the console window.  If the mainWindow hasn't been
	 *  set yet (at the start of a transaction) then set a flag
	 *  so we know to create it later.
	 */
	public void createConsoleWindow()
	{
		if (mMainWindow != null)
		{
			mMainWindow.createConsoleWindow();
		}
		else
		{
			mCreateConsoleWindow = true;
		}
	}

    /** Locks the currently topmost window.  If the screen
	 *  contains no modal windows, the main window is locked.
	 */
	public void lockWindow()
	{
		if (mWindowVector == null)
	    {
		    return;
	    }

		if (mWindowVector.size() == 0)
		{
            if (mMainWindow != null)
			{
				mMainWindow.setActive(false);
			}
		}
		else
		{
            // The last element is the topmost modal window, since createModalWindow appends. Only
            // that window is deactivated.
            Window window = (Window)mWindowVector.elementAt(mWindowVector.size()-1);
			if (window != null)
				window.setActive(false);
		}
	}


    /** Unlocks all windows.
	 */
	public void unlockWindow()
	{
		int windowCount = 0;

		if (mWindowVector != null)
		{
			windowCount = mWindowVector.size();

			if (mMainWindow != null)
			{
				// The main window is active only while no modal window is open. Otherwise just the
				// topmost modal window is activated.
				mMainWindow.setActive(windowCount == 0);
			}

			if (windowCount > 0)
			{
				Window window = (Window)mWindowVector.elementAt(mWindowVector.size()-1);
				if (window != null)
					window.setActive(true);
			}
		}
		if( mMainWindow != null ) {
			mMainWindow.setDefaultMessageArea( );
			mMainWindow.activateAutoMode( );
		}
	}

	/**
	 * Window state notifications are currently ignored.
	 */
	public void windowStateChanged(Window window, int eventid)
	{
	}

	/**
	 * Opens the given URI in a browser frame.
	 * @param	uri	The URI of the browser target.
	 */
	public void Open(URI uri)
	{
		String urlString = uri.toString();

		// obtain userAgent string from server response
		String userAgent = (String)mSession.getConnectionRoot().getConnectionContext().getService("UserAgent");

		Statics.showAsyncURLinFrame(urlString, mSession.getSessionUrl(), userAgent);
	}

	public void Open(URI url, String id, String parentId, String title)
	{
		if (T.race("WMGR")) T.race("WMGR", "WdpWindowManager.Open: "
			+ " URI:" + url + ", id: <" + id + ">, parentId: <" + parentId + ">, title: <" + title + ">");
		Open(url);
	}
	
	/** Download method used when the user should be notified
	 *  and save dialog appeared if necessary 
	 */
	public void Download(URI downloadURI)
	{
		if (T.race("WMGR"))T.race("WMGR", "WdpWindowManager.Download: " + downloadURI);
		//parse out file name and extension from URI
		String fileName = "";
		// The file name is the last path segment, so "/docs/report.pdf" gives "report.pdf". A path
		// of "/" splits to no parts and leaves the name empty.
		String[] fileNameParts = downloadURI.getPath().split("/");
		if(fileNameParts.length > 0)
			fileName = fileNameParts[fileNameParts.length - 1];
		//get download directory from properties
		File downloadFile = GuiDesktopModel.getCommandPath("DownloadDirectory");
		//create new File
		downloadFile = new File(downloadFile, fileName);
		//open file chooser with Downloads folder selected and default file name
		JFileChooser  fc = new JFileChooser();
		fc.setSelectedFile (downloadFile);
 		//making sure you answer OK and not just cancel
		boolean reAsk = false;
		// Loops only while the user answers No to overwrite, which shows the save dialog again.
		// Yes keeps the chosen file, and Cancel aborts.
		do
		{
			reAsk = false;
			int returnVal = fc.showSaveDialog(getActiveWindow().getMainWindowFrame());
			
			//if the user says ok then do the download, otherwise nothing happens
			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
			    downloadFile = fc.getSelectedFile();
			/* if the file already exists then show a dialog that asks
			 *  if the User wants to overwrite or choose a new filename
			 */
			  	if(downloadFile.exists())
				{
			   		int n = JOptionPane.showConfirmDialog(
					   	getActiveWindow().getMainWindowFrame(),
					   	Language.getLanguageString("msg_Overwrite","Would you like to overwrite the existing file?"),
					   	Language.getLanguageString("msg_FileExists","File Already Exists"),
					   	JOptionPane.YES_NO_CANCEL_OPTION);
			   		//if the User said cancel the download is aborted
			   		if(n == JOptionPane.CANCEL_OPTION)
			   		{
				  		downloadFile = null;
			   		}
			   		//no shows the Save dialog again so you can type in another filename
			   		else if (n == JOptionPane.NO_OPTION)
			   		{
				  		reAsk = true;
			   		}
				}
			} else
				//the User said cancel
				downloadFile = null;
		}while(reAsk);
		 
		if (downloadFile != null)
		{
		//download the file
			try
			{
				URL downloadURL = downloadURI.toURL();
				InputStream is = new BufferedInputStream(downloadURL.openStream());
				try
				{
					IOUtils.transferData(is, downloadFile);
				}
				finally
				{
					is.close();
				}
			}
			catch (IOException e)
			{			
			//notifies the user if there's an error during the download
				final String kLANG_IOERROR = "wdp_msg_downloadError";
				final String kLANG_URL = "wdp_msg_downloadURL";
				final String kLANG_SAVENAME = "wdp_msg_downloadFilename";
				final String kLANG_IOMESSAGE = "wdp_msg_downloadMessage";
						
				String message = Language.getLanguageString(kLANG_IOERROR,"Error saving data") + ".\n"
				  + Language.getLanguageString(kLANG_URL,"Download URL:") + " " + downloadURI + "\n"
				  + Language.getLanguageString(kLANG_SAVENAME,"Local filename:") + " " + downloadFile + "\n"
				  + Language.getLanguageString(kLANG_IOMESSAGE,"Error message:") + " " + String.valueOf(e);
						
				Notify.error(Language.getLanguageString(kLANG_IOERROR,"Error saving data"), null, message, null, e);
			}
		}
	}

	/**
	 * Closes the window with the given id.
	 * <pre>
	 *
	 * String windowID: the id of the window
	 * String type: either APPLICATION, for the main application,
     *              or INTERNAL for a non-main application
	 * </pre>
	 */
	public void ClosedWindow(String windowID, String type)
	{
		if (T.race("WMGR"))T.race("WMGR", "WdpWindowManager.ClosedWindow windowID: " + windowID + "   type: " + type);
		// The main window closes only when its id matches. The type is compared constant-first, so
		// a null type falls through without closing anything.
		if("APPLICATION".equals(type) && windowID.equals(mMainWindow.getWdpId())) //Close the main window
		{
			mMainWindow.close();
		}
		else if("INTERNAL".equals(type)) //Close the rest of the windows
		{
			Window winToClose = null;
			//Find window
			for(Window w : mWindowVector)
			{
				if(windowID.equals(w.getWdpId()))
				{
					winToClose = w;
					break;
				}
			}
			//Remove window from windowVector and close it
			if(winToClose != null)
			{
				winToClose.cleanUp();
				mSession.remove(winToClose);
				mWindowVector.remove(winToClose);
			}
		}


	}

	public void ScreenCapture(boolean silent)
	{
		T.raceError("WdpWindowManager.ScreenCapture() not implemented");
	}

	/**
	 * Prints the given view, or all windows if no view id is given.
	 */
	public void Print(String viewId)
	{
		// A null or empty id prints the main frame with page setup and then every modal window. A
		// given id prints only that view's root element.
		if(viewId == null || viewId.length() == 0) //Print the main and the rest of the windows
		{
			//print main window
			GuiPrint.doPageSetup(mMainWindow.getMainWindowFrame(), false);
			GuiPrint.doPrint(mMainWindow.getMainWindowFrame());

			//print additional windows
			if (mWindowVector.size() > 0)
			{
				for (int i=0; i<mWindowVector.size(); i++)
				{
					Window w = (Window)mWindowVector.elementAt(i);
					//print
					GuiPrint.doPrint((Component)w.getAWTComponent());
				}
			}
		}
		else
		{
			View view = mSession.getViewManager().getView(viewId);
			if (view != null)
			{			
				ViewElement element = view.getWdpViewChild();
				if (element != null)
				{
					Component comp = (Component)element.getAWTComponent();
				
					GuiPrint.doPageSetup(mMainWindow.getMainWindowFrame(), false);
					GuiPrint.doPrint(comp);
				}
				else
					T.raceError("WdpWindowManager.Print() can't views UIElement: " + viewId);
			}
			else
				T.raceError("WdpWindowManager.Print() can't find view: "  + viewId);
		}
	}

	/**
	 * Creates or updates the window described by the given node.
	 */
	private void handleWindowNode(XMLNode windowNode)
	{
		//Ignore docked windows
		if (windowNode.getAttribute("dockedAt") != null)
			return;
			
		String windowId = windowNode.getAttribute(kATTR_Id);
		String parentId = windowNode.getAttribute(kATTR_parentId);

		// creation of modal window
		if (parentId != null)
		{
			boolean openModalWindow = true;
			Enumeration<Window> e = mOldWindowVector.elements();

			//try to find current modal window from old modal windows
			while (e.hasMoreElements())
			{
				Window nextWindow = e.nextElement();

				// Every old modal window is expected to carry a non-null id.
				if (nextWindow.getWdpId().equals(windowId))
				{
					//we found the current modal window so we don't need to create a new modal window
					openModalWindow = false;
					//keep the old modal window so it will get reused
					mOldWindowVector.remove(nextWindow);
					nextWindow.setupFromXml(windowNode);
					nextWindow.processXml();
					break;
				}
			}
			
			if (openModalWindow)
				createModalWindow(windowNode, windowId);
		}
		// defining main window
		else
		{
			// The main window is created once and later updated in place from each new node.
			if (mMainWindow == null)
			{
				createMainWindow(windowNode, windowId);
			}
			else
			{
				//honor main window part of the memory model
				mMainWindow.setupFromXml(windowNode);
				mMainWindow.processXml();
			}
		}
	}


	private void createMainWindow(XMLNode windowNode, String windowId)
	{
		if (T.race("WMGR"))T.race("WMGR", "WdpWindowManager.createMainWindow(): " + windowId);

		// drop an existing main window
		if (mMainWindow != null)
		{
			mMainWindow.cleanUp();
			mSession.remove(mMainWindow);
			mMainWindow = null;
		}

		mMainWindow = (Window)WdpClassFactory.getClassFactory().createObject(windowNode.getName());

		// The session root is set before setupFromXml, and the window is added to the session
		// before processXml runs.
		mMainWindow.setWdpSessionRoot(mSession);

		mMainWindow.setupFromXml(windowNode);

		mSession.add(mMainWindow);

		mMainWindow.processXml();
		//if the console window was requested and the mMainWindow didn't
		//exist, now is the time to make it.
		if (mCreateConsoleWindow)
		{
			// Carries out a createConsoleWindow request that came in before the main window
			// existed. The flag is cleared either way, so the request is served at most once.
			mMainWindow.createConsoleWindow();
		}
		mCreateConsoleWindow = false;
	}

	private void createModalWindow(XMLNode windowNode, String windowId)
	{
		if (T.race("WMGR"))T.race("WMGR", "WdpWindowManager.createModalWindow(): " + windowId);

		Window modalWindow = (Window)WdpClassFactory.getClassFactory().createObject(windowNode.getName());

		modalWindow.setWdpSessionRoot(mSession);

		modalWindow.setupFromXml(windowNode);

		mSession.add(modalWindow);

		// Appended last, which makes the newest modal window the topmost one for lockWindow and
		// unlockWindow.
		mWindowVector.addElement(modalWindow);

		modalWindow.processXml();
	}

	//destroy any old windows that were not sent again.  Clean them up,
	//remove them from the session and from the mWindowVector
	private void destroyWindows()
	{
		Enumeration<Window> windows = mOldWindowVector.elements();

		if (T.race("WMGR"))T.race("WMGR", "WdpWindowManager.destroyWindows()");

		while (windows.hasMoreElements())
		{
			Window nextWindow = windows.nextElement();

			if (T.race("WMGR"))T.race("WMGR", "    window to destroy: " + nextWindow.getWdpId());

			//cleanup all the content and then remove it from the session
			nextWindow.cleanUp();

			mSession.remove(nextWindow);

			//we need to make sure we remove it from the mWindowVector as we use it for
			//rendering all the windows
			mWindowVector.remove(nextWindow);
		}
	}
	//Classes needed to regain the focus owner:
	//- Runnable for analyzing& storing hierarchie
	//- Runnable for restoring old focus owner


	private static class ComponentTreeFocusRunner implements Runnable
	{
		private static Vector<Component> HierarchieVector;
		/**
		 * Shared by every runner: a save runner fills this and a later restore runner reads it.
		 * Index 0 holds the focused component, each next entry its AWT parent, and the last entry
		 * the top component of the saved controller or the outermost ancestor reached. For a text
		 * field at child 2 of a panel that sits at child 0 of the top, the vector is [field,
		 * panel, top] and the index array is [2, 0].
		 */
		private static int[] HierarchieIndexArray;
		//WdpWindowManager
		private WdpWindowManager mWindowManager;
		//true: save focus owner, false: restore it
		private boolean mIsSaveMode = true;
		//container for restore mode
		private Component mContainer;
		//focus(old) restore: true; initial component restore: false
		private boolean mSearchOldFO;

		public ComponentTreeFocusRunner(WdpWindowManager wm)
		{
			mWindowManager = wm;
		}

		/**
		 * @param wm Handle to WdpWindowManager
		 * @param container To modify focus in a certain container
		 * @param searchOldFO Search for the old focus owner?
		 */
		public ComponentTreeFocusRunner(WdpWindowManager wm, Component container, boolean searchOldFO)
		{
			mContainer = container;
			mSearchOldFO = searchOldFO;
			mWindowManager = wm;
			mIsSaveMode = false;
		}

		public void run()
		{
			if(mIsSaveMode)
			{
				T.race("FOCUSEVENTS_1", "------------- ComponentTreeFocusRunner start saving focus owner -------------");
				startSaveMode();
				T.race("FOCUSEVENTS_1", "------------ END ComponentTreeFocusRunner start saving focus owner ----------");
			}
			else
			{
				T.race("FOCUSEVENTS_1", "------------- ComponentTreeFocusRunner start restoring focus owner -------------");
				startRestoreMode();
				T.race("FOCUSEVENTS_1", "------------ END ComponentTreeFocusRunner start restoring focus owner ----------");
			}
		}

		/**
		 * Analyze components with delegate state in hierarchie of current focus owner
		 * Save information to reach last focused component from top via hierarchie
		 */
		private void startSaveMode()
		{
			saveFocusOwnerHierarchie();
		}

		/**
		 * Implementation of saving Hierarchie
		 * Store Vector of components & indices to reach lowest component with delegate state
		 */
		private void saveFocusOwnerHierarchie()
		{
			Component cont = (Component)mWindowManager.getActiveWindow().getAWTComponent();

			WdpComponent topCont = mWindowManager.getFocusedComponentController();
			Component top = null;
			Component fo = null;

			//no component for the active window
			if(cont == null)
				return;

			//if it is a window get its focus owner
			if(cont instanceof java.awt.Window)
				fo = ((java.awt.Window)cont).getFocusOwner();
			else
			{
				java.awt.Window window = SwingUtilities.getWindowAncestor(cont);
				if(window != null)
				{
					fo = window.getFocusOwner();
				}
			}


			T.race("FOCUSEVENTS_1", "currently focused component: " + fo);
			T.race("FOCUSEVENTS_1", "saved component controller: " +  topCont);

			// Cleared before any early return, so a failed save never leaves an older hierarchy
			// for the next restore.
			HierarchieVector = null;
			HierarchieIndexArray = null;

			if(fo != null)
			{
				Container parent = fo.getParent();

				//fetch first component that has a delegate state & store it as top
				while(topCont != null)
				{
					Object awtComponent = topCont.getAWTComponent();
					
					//JMenuItems are skipped here, the parent controller is used instead
					if(awtComponent instanceof Component && !(awtComponent instanceof JMenuItem))
					{
						top = (Component)awtComponent;
						break;
					}
					else
					{
						//fetch parent controller
						topCont = topCont.getParent() instanceof WdpComponent ? (WdpComponent)topCont.getParent() : null;
					}
					T.race("FOCUSEVENTS_1", "switch to parent controller - parent controller must store delegate state! parent: " + topCont);
				}
				if(topCont == null)
				{
					T.race("FOCUSEVENTS_1", "ERROR: Could not find a controller in hierarchie, that have a awt component, that follows the rules!");
					return;
				}
				HierarchieVector = new Vector<Component>();

				//First save the focused component
				HierarchieVector.add(fo);
				// If top is not an ancestor of the focus owner, this loop climbs to the root of
				// the AWT tree and the last entry becomes that root.
				if(top != fo)
				{
					boolean done = false;
					//continue with its parent hierarchie and stop as soon as parent component is reached
					for(; parent != null && !done; parent = parent.getParent())
    				{
    					HierarchieVector.add(parent);
    					if(parent == top)
    					{
    						done = true;
        				}
    				}
				}

				// The array is one shorter than the vector: entry k is the position of vector[k]
				// inside vector[k+1]. If the focus owner itself is the top, the vector has one
				// entry and the array is empty.
				HierarchieIndexArray = new int[HierarchieVector.size() - 1];

				//Now find indizes for parents via hierarchie
				for(int i = HierarchieVector.size() - 1; i > 0; i --)
				{
					Container p = (Container)HierarchieVector.get(i);

					for(int j = 0; j < p.getComponentCount(); j++)
					{
						// A child that cannot be found leaves its index at 0, so the restore walk
						// may follow a different child and is then stopped by the class check.
						if(p.getComponent(j).equals(HierarchieVector.get(i - 1)))
						{
							HierarchieIndexArray[i - 1] = j;
							break;
						}
					}
				}

				if(T.race("FOCUSEVENTS_1"))
				{
					T.race("FOCUSEVENTS_1", "saved information:");
					T.race("FOCUSEVENTS_1", "\t" +(HierarchieVector.size() - 1) + " parent index: root component: " + HierarchieVector.get(HierarchieVector.size() -1));
					for(int i = HierarchieVector.size() - 1; i > 0; i--)
					{
						T.race("FOCUSEVENTS_1", "\t" +(i - 1) + " parent index: " + HierarchieIndexArray[i - 1] + " component: " + HierarchieVector.get(i - 1));
					}
				}
			}
			else
			{
				T.race("FOCUSEVENTS_1", "ERROR: Could not save focus owner as no component is currently focused!");
			}
		}


		private boolean mStopFocusProcessing = false;

		/**
		 * Restore focus based on old hierarchie
		 */
		private void startRestoreMode()
		{
			Component fo = null;
			java.awt.Window window;


			if(mContainer == null)
			{
				//possible if there is no Window in the screen..
				T.raceError("WdpWindowManager could not set initial focused component!");
				return;
			}

			//get window ancestor
			if(mContainer instanceof java.awt.Window)
			{
				window = (java.awt.Window)mContainer;
			}
			else
			{
				window = SwingUtilities.getWindowAncestor(mContainer);
			}

			// Reset per run, and set by getRestoredFocusOwner when a controller restores its own
			// delegate state. In that case focus is left alone.
			mStopFocusProcessing = false;

			if(window == null)
				return;

			//try to restore old focus owner
			if(mSearchOldFO)
    			fo = getRestoredFocusOwner(mWindowManager, window);

			if(mStopFocusProcessing)
				return;

			if(fo == null)
			{
				//old focus undefined, reset focus to current focus owner or initial component
				Component oldFO = window.getFocusOwner();

				// A root pane as focus owner counts as no usable focus, as does a hidden or
				// missing one.
				if(oldFO == null || !oldFO.isShowing() || oldFO instanceof JRootPane)
				{
					//no usable focus owner -> restore to initial component
					FocusTraversalPolicy tp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalPolicy();
					fo = tp.getInitialComponent(window);
					if(T.race("FOCUSEVENTS")) if(fo != null) T.race("FOCUSEVENTS", "WdpWindowManager was searching for initial component: " + GuiObjectInfo.trimClassName(fo.getClass().getName()) + ", name: " + fo.getName()); else T.race("FOCUSEVENTS", "WdpWindowManager was searching for initial component: " + "null");
				}
			}

			// Nothing is posted when the chosen component already owns the focus.
			if(fo != null && !fo.isFocusOwner())
			{
				//change focus later in a Runnable
				SwingUtilities.invokeLater(new FocusSetter(fo));
				if(T.race("FOCUSEVENTS")) T.race("FOCUSEVENTS", "WdpWindowManager restores old FocusOwner after roundtrip: " + GuiObjectInfo.trimClassName(fo.getClass().getName()) + ", name: " + fo.getName());
			}
		}
		/**
		 * Find last focus owner of current screen
		 */
		private Component getRestoredFocusOwner(WdpWindowManager wm, java.awt.Window window)
		{
			WdpComponent controller = wm.getFocusedComponentController();

			Component component = null;

			T.race("FOCUSEVENTS_1", "current window: " + window);
			T.race("FOCUSEVENTS_1", "saved component controller: " + controller);

			if(controller == null || window == null)
			{
				//missing information
				if(window == null)
					T.race("FOCUSEVENTS_1", "ERROR: Could not restore old focus owner, window is null!");
				else
					T.race("FOCUSEVENTS_1", "ERROR: Could not restore old focus owner, controller is null!");
			}
			else
			{
				//There is a controller given
				if(T.race("FOCUSEVENTS_1"))
					if(window.getFocusOwner() != null && window.getFocusOwner().isShowing())
						T.race("FOCUSEVENTS_1", "Currently focused component: " + window.getFocusOwner());

    			Object awtComponent = controller.getAWTComponent();
    			T.race("FOCUSEVENTS_1", "component for given controller: " + awtComponent);
				//find old focus owner
				while(controller != null)
				{
					awtComponent = controller.getAWTComponent();
					//stop as soon as a controller restores its delegate state
					if(controller.restoreDelegateState())
					{
						//this one restored a delegate
						T.race("FOCUSEVENTS_1", "delegate state was restored by controller: " + controller);
						mStopFocusProcessing = true;
						break;
					}

					// Restore digs down only from a Container, while save accepts any Component as
					// the top.
					if(awtComponent instanceof Container && !(awtComponent instanceof JMenuItem))
					{
						//found container to dig down
						component = getFocusedChild((Container)awtComponent);
						break;
					}

					//fetch parent controller
					controller = controller.getParent() instanceof WdpComponent ? (WdpComponent)controller.getParent() : null;
					T.race("FOCUSEVENTS_1", "switch to parent controller - parent controller must store delegate state! parent: " + controller);
				}
				if(controller == null)
				{
					T.race("FOCUSEVENTS_1", "ERROR: Could not find controller in hierarchie that has an awt component that follows the rules");
				}
			}
			return component;
		}

		/**
		 * Compare old screen structure with current by switching downwards with given indices
		 * Return component if it fits
		 */
		private Component getFocusedChild(Component component)
		{
			Component retVal = null;
			Component temp = component;
			T.race("FOCUSEVENTS_1", "comparing old structure of screen with current one:");

			//nothing saved or no component for the controller
			if(HierarchieVector == null || component == null)
			{
				T.race("FOCUSEVENTS_1", "\tERROR: Could not restore old focus owner, either we have no saved information or no component for given controller!");
    			return retVal;
			}
			// The walk runs from the saved top down to the focused component. The top entry takes
			// no index because the given component stands in for it; every lower level steps into
			// the child at the saved index.
			int i = HierarchieVector.size() - 1;

			//go from top to bottom of hierarchie (to parent component) and compare with given values
			for(; i>=0; i--)
			{
				T.race("FOCUSEVENTS_1", "\t...current index in saved information: " + i);
				if(i != HierarchieVector.size() - 1 && component instanceof Container)
				{
					int pos = HierarchieIndexArray[i];
					Container container = (Container)component;
					if(pos >= container.getComponentCount())
					{
						if(T.race("FOCUSEVENTS_1"))
							T.race("FOCUSEVENTS_1", "\tERROR: Container has less childs than saved index!\n" +
							"\tsaved index: " + pos + " numberOfChilds: " + container.getComponentCount() + " container: " + container);
						return retVal;
					}
					temp = container.getComponent(pos);
				}
				//not the same -> break
				if(temp != null && HierarchieVector.get(i).getClass().equals(temp.getClass()))
				{
					if(i == 0)
					{
						//success
						retVal = temp;
						T.race("FOCUSEVENTS_1", "\tSUCCESS: Could resolve old focus owner! " + retVal);
						return retVal;
					}
					//match -> change component
					else if(temp instanceof Container)
					{
						component = temp;
					}
					else
					{
						//can't proceed hierarchie is too small
						T.race("FOCUSEVENTS_1", "\tERROR: Current component is not a container!\n\tcurrent: " + temp);
						return retVal;
					}
				}
				else
				{
					if(T.race("FOCUSEVENTS_1"))
						T.race("FOCUSEVENTS_1", "\tERROR: Structure changed, current component doesn't fit to saved value!\n" +
							"\tcurrent class: " + temp.getClass() + " saved class: " + HierarchieVector.get(i).getClass());
					return retVal;
				}
			}
			return retVal;
		}


		/**
		 * Sets the focus to the given component.
		 */
		private class FocusSetter implements Runnable
		{
			Component mFocusOwner;

			public FocusSetter(Component fo)
			{
				mFocusOwner = fo;
			}

			public void run()
			{
				if(mFocusOwner != null)
				{
					java.awt.Window w = SwingUtilities.getWindowAncestor(mFocusOwner);
					boolean success = mFocusOwner.requestFocusInWindow();
					// When the window has focus but the request is refused, the next component in
					// the focus cycle is tried once.
					if(w.isFocused() && !success)
					{
						//could not be set, search for next focus component
						Container cr = mFocusOwner.getFocusCycleRootAncestor();

						if (cr != null)
						{
							mFocusOwner = cr.getFocusTraversalPolicy().getComponentAfter(cr, mFocusOwner);
							if(mFocusOwner != null)
							{
								mFocusOwner.requestFocusInWindow();
								T.race("FOCUSEVENTS_1", "Old focus owner declined focus - search for next focusable component: " + mFocusOwner);
							}
							else
							{
								T.race("FOCUSEVENTS_1", "ERROR: Old focus owner declined focus and no next component found!");
							}
						}
						else
						{
							//no focus cycle root found for the saved component
							T.race("FOCUSEVENTS_1", "ERROR: Could not find CycleRoot for saved component, View is not used on current screen!");
						}
					}
					//scroll focus owner into view
					GuiKeyboardFocusManager.scrollComponentToView(mFocusOwner);
				}
			}
		}
	}
}
