package com.sap.platin.wdp.session;

import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.BasicHashContainerImpl;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiEventList;
import com.sap.platin.base.cfw.event.GuiEventListHandlerI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.connection.GuiConnectionRootI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.contmgr.WdpContentManager;
import com.sap.platin.wdp.contmgr.WdpContentManagerI;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.control.WindowRootI;
import com.sap.platin.wdp.control.view.View;
import com.sap.platin.wdp.dmgr.WdpDataManager;
import com.sap.platin.wdp.dmgr.WdpDataManagerI;
import com.sap.platin.wdp.event.WdpActionEventI;
import com.sap.platin.wdp.event.WdpPageRequestActionEvent;
import com.sap.platin.wdp.mgr.WdpActionManager;
import com.sap.platin.wdp.mgr.WdpAutomationManager;
import com.sap.platin.wdp.mgr.WdpContextMenuManager;
import com.sap.platin.wdp.mgr.WdpDumpManager;
import com.sap.platin.wdp.mgr.WdpLifeCycleManager;
import com.sap.platin.wdp.mgr.WdpMessageManager;
import com.sap.platin.wdp.mgr.WdpUrlManager;
import com.sap.platin.wdp.mgr.WdpViewManager;
import com.sap.platin.wdp.mgr.WdpWindowManager;
import com.sap.platin.wdp.mgr.page.WdpPageManager;
import com.sap.platin.wdp.plaf.ur.WdpUrConfigurator;
import com.sap.platin.wdp.util.WdpSupportBits;
import com.sap.xml.XMLNode;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.swing.SwingUtilities;

/**
 * The session of a web-UI connection (modus 0). The parser creates it by automation
 * ("createObject", then "createSessionEnvironment" with the connection) and hands every page to
 * setupFromXML, which passes its parts to the managers: Actions, Views, Pages, Windows,
 * Messages, Automation. Events of the elements are sent to the server as one event list each;
 * the session is locked until the next page arrives.
 */
public class WdpSession extends BasicComponent implements BasicContainerI, WdpSessionRootI
{
	private static final String kATTR_url          = "url";
	private static final String kATTR_supportBits  = "supportBits";
	private static final String kNODE_Views        = "Views";
	private static final String kNODE_Windows      = "Windows";
	private static final String kNODE_Actions      = "Actions";
	private static final String kNODE_Pages        = "Pages";
	private static final String kNODE_Automation   = "Automation";
	private static final String kNODE_Messages     = "Messages";

	private BasicHashContainerImpl mChildren = new BasicHashContainerImpl();
	private GuiConnection mConnection = null;
	private GuiEventListHandlerI mEventListHandler = null;
	private GuiEventList mCurrentEventList = null;
	private Vector<GuiLockListener> mLockListeners = new Vector<GuiLockListener>();
	private PropertyChangeSupport mPropertyChange = new PropertyChangeSupport(this);
	private HashMap<String, Object> mDelegateStates = new HashMap<String, Object>();
	private HashMap<String, Object> mSessionStates = new HashMap<String, Object>();
	private boolean mLocked = false;
	private boolean mChanging = false;
	private String mSessionUrl = null;
	private String mHTTPFormRequest = null;
	private Object mWebArchivePath = null;
	private WdpSupportBits mSupportBits = null;
	private File mTempDir = null;
	private File mWorkDir = null;

	private WdpDataManagerI mDataManager;
	private WdpContentManagerI mContentManager = new WdpContentManager(this);
	private WdpUrlManager mUrlManager;
	private WdpViewManager mViewManager;
	private WdpWindowManager mWindowManager;
	private WdpActionManager mActionManager;
	private WdpMessageManager mMessageManager;
	private WdpLifeCycleManager mLifeCycleManager;
	private WdpContextMenuManager mContextMenuManager;
	private WdpPageManager mPageManager;
	private WdpAutomationManager mAutomationManager;
	private WdpDumpManager mDumpManager = null;

	public WdpSession()
	{
		// the renderers of the pages take their UI delegates and resources from the UIManager
		WdpUrConfigurator.install();
		mChildren.setHost(this);
		mUrlManager = new WdpUrlManager(this);
		mViewManager = new WdpViewManager(this);
		mWindowManager = new WdpWindowManager(this);
		mActionManager = new WdpActionManager(this);
		mMessageManager = new WdpMessageManager();
		mLifeCycleManager = new WdpLifeCycleManager();
		mContextMenuManager = new WdpContextMenuManager();
		mPageManager = new WdpPageManager(this);
		mDataManager = new WdpDataManager(mPageManager);
		mAutomationManager = new WdpAutomationManager(this, mUrlManager);
	}

	//------------------------------------------------------------------------------------------
	// called by automation
	//------------------------------------------------------------------------------------------

	/**
	 * Joins the session to its connection, which sends its event lists to the server.
	 */
	public void createSessionEnvironment(GuiAutomationId connectionId)
	{
		mConnection = (GuiConnection) GuiAutomationDispatcher.getObject(connectionId);
		mConnection.add(this);
		mEventListHandler = mConnection.getEventListHandler(getModusId());
		// Offers the support archive of the connection ("WebArchive" service of its context).
		mDumpManager = new WdpDumpManager(mConnection.getConnectionContext());
	}

	public void createConsoleWindow()
	{
		mWindowManager.createConsoleWindow();
	}

	/**
	 * Keeps the cookie the transport hands over with a page.
	 */
	public void setWebArchivePath(Object path)
	{
		mWebArchivePath = path;
	}

	/**
	 * Takes one page of the server and unlocks the session.
	 */
	public void setupFromXML(XMLNode root)
	{
		mChanging = true;
		try {
			if (root.getAttribute(kATTR_url) != null) {
				mSessionUrl = root.getAttribute(kATTR_url);
			}
			if (root.getAttribute(kATTR_supportBits) != null) {
				mSupportBits = new WdpSupportBits(root.getAttribute(kATTR_supportBits));
			}
			if (root.getChildByName(kNODE_Actions) != null) {
				mActionManager.setupFromXML(root.getChildByName(kNODE_Actions));
			}
			if (root.getChildByName(kNODE_Views) != null) {
				mViewManager.setupFromXML(root.getChildByName(kNODE_Views));
			}
			if (root.getChildByName(kNODE_Pages) != null) {
				mPageManager.setupFromXML(root.getChildByName(kNODE_Pages));
				// the elements that show the pages take their new elements
				mPageManager.notifyValueChangeListeners();
			}
			// A page without Windows node is a closed session (see WdpWindowManager).
			mWindowManager.setupFromXML(root.getChildByName(kNODE_Windows));
			mMessageManager.setupFromXML(root.getChildByName(kNODE_Messages));
			if (root.getChildByName(kNODE_Automation) != null) {
				mAutomationManager.setupXMLNode(root.getChildByName(kNODE_Automation));
				mAutomationManager.processXMLNode();
			}
		}
		finally {
			mChanging = false;
			setLocked(false);
		}
	}

	//------------------------------------------------------------------------------------------
	// events and lock
	//------------------------------------------------------------------------------------------

	/**
	 * Sends an event of an element to the server, after the user's value changes of all windows
	 * and the pending automation results, as one event list. Events that arrive while the list is
	 * collected join it; while a request is under way further events are dropped.
	 */
	public void guiEventOccurred(GuiEventI guievent)
	{
		if (!(guievent instanceof GuiExternalEvent)) {
			return;
		}
		if (mCurrentEventList != null) {
			mCurrentEventList.addEvent((GuiExternalEvent) guievent);
			return;
		}
		if (mEventListHandler == null) {
			return;
		}
		if (mLocked) {
			if (T.race("WDPEVENT")) T.race("WDPEVENT", "WdpSession: locked, event dropped: " + guievent);
			return;
		}
		// The command of an action event is the action the server registered for it.
		if (guievent instanceof WdpActionEventI && ((WdpActionEventI) guievent).getCommand() == null) {
			WdpActionEventI action = (WdpActionEventI) guievent;
			action.setCommand(mActionManager.getEventCommand(action.getView() + "." + action.getUIElement(), action.getName()));
		}
		GuiEventList eventList = new GuiEventList();
		mCurrentEventList = eventList;
		try {
			BasicComponentI[] children = getComponents();
			for (int i = 0; i < children.length; i++) {
				children[i].fireValueChanges(this, false);
			}
			mAutomationManager.fireValueChanges(this);
			// the elements of pages that views asked for
			mPageManager.firePageRequestEvents();
		}
		finally {
			mCurrentEventList = null;
		}
		// a page request only triggers the request events of the pages
		if (!(guievent instanceof WdpPageRequestActionEvent)) {
			eventList.addEvent((GuiExternalEvent) guievent);
		}
		eventList.setHTTPFormRequest(mHTTPFormRequest != null);
		mHTTPFormRequest = null;
		setLocked(true);
		mEventListHandler.handleEventList(eventList);
	}

	public void setHTTPFormRequest(String formRequest)
	{
		mHTTPFormRequest = formRequest;
	}

	private void setLocked(boolean locked)
	{
		if (locked == mLocked) {
			return;
		}
		mLocked = locked;
		if (locked) {
			mWindowManager.lockWindow();
		}
		else {
			mWindowManager.unlockWindow();
		}
		for (GuiLockListener l : new Vector<GuiLockListener>(mLockListeners)) {
			if (locked) {
				l.guiLocked();
			}
			else {
				l.guiUnlocked();
			}
		}
	}

	public void addGuiLockListener(GuiLockListener listener, boolean is_gui)
	{
		mLockListeners.add(listener);
	}

	public void removeGuiLockListener(GuiLockListener listener)
	{
		mLockListeners.remove(listener);
	}

	public boolean isLocked()
	{
		return mLocked;
	}

	public boolean isChanging()
	{
		return mChanging;
	}

	/**
	 * Closes the session. It is the only session of its connection, so the connection is closed,
	 * which logs off at the server and cleans up the session.
	 */
	public void close()
	{
		if (mConnection != null) {
			mConnection.close();
		}
		else {
			cleanUp();
		}
	}

	public void cleanUp()
	{
		BasicComponentI[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			children[i].cleanUp();
			remove(children[i]);
		}
		if (mDumpManager != null) {
			mDumpManager.cleanUp();
		}
		mWindowManager.cleanUp();
		mViewManager.cleanUp();
		mPageManager.cleanUp();
		mAutomationManager.cleanUp();
		mActionManager.cleanUp();
		super.cleanUp();
	}

	//------------------------------------------------------------------------------------------
	// container
	//------------------------------------------------------------------------------------------

	public void add(BasicComponentI component)
	{
		mChildren.add(component);
		if (component instanceof WdpComponent) {
			((WdpComponent) component).setWdpSessionRoot(this);
		}
	}

	public void remove(BasicComponentI component)
	{
		mChildren.remove(component);
	}

	public BasicComponentI[] getComponents()
	{
		return mChildren.getComponents();
	}

	public GuiCollection getChildren()
	{
		return mChildren.getChildren();
	}

	public String getIdForChild(BasicComponentI child)
	{
		return mChildren.getIdForChild(child);
	}

	public BasicComponentI findById(String id)
	{
		return mChildren.findById(id);
	}

	/**
	 * @return the element of the view with the id, null when there is none
	 */
	public WdpComponent findUIElement(String viewId, String uiElementId)
	{
		View view = mViewManager.getView(viewId);
		return view != null ? view.findInView(uiElementId) : null;
	}

	//------------------------------------------------------------------------------------------
	// WdpSessionRootI
	//------------------------------------------------------------------------------------------

	public int getModusId()
	{
		return 0;
	}

	public String getSessionUrl()
	{
		return mSessionUrl;
	}

	public String getDownloadUrl()
	{
		return mSessionUrl;
	}

	public GuiConnectionRootI getConnectionRoot()
	{
		return mConnection;
	}

	public WindowRootI getMainWindowRoot()
	{
		return mWindowManager.getMainWindow();
	}

	public WdpDataManagerI getDataManager()
	{
		return mDataManager;
	}

	public WdpContentManagerI getContentManager()
	{
		return mContentManager;
	}

	public WdpActionManager getActionManager()
	{
		return mActionManager;
	}

	public WdpViewManager getViewManager()
	{
		return mViewManager;
	}

	public WdpWindowManager getWindowManager()
	{
		return mWindowManager;
	}

	public WdpMessageManager getMessageManager()
	{
		return mMessageManager;
	}

	public WdpUrlManager getUrlManager()
	{
		return mUrlManager;
	}

	public WdpLifeCycleManager getLifeCycleManager()
	{
		return mLifeCycleManager;
	}

	public WdpContextMenuManager getContextMenuManager()
	{
		return mContextMenuManager;
	}

	/**
	 * Validates the subtree; its window grows to the preferred size of its content, as the first
	 * page sized it.
	 */
	public void validateSubTree(Component subtree)
	{
		invalidateTree(subtree);
		subtree.validate();
		java.awt.Window window = (subtree instanceof java.awt.Window) ? (java.awt.Window) subtree : SwingUtilities.getWindowAncestor(subtree);
		if (window != null) {
			Dimension preferred = window.getPreferredSize();
			Dimension size = window.getSize();
			if (preferred.width > size.width || preferred.height > size.height) {
				window.setSize(Math.max(preferred.width, size.width), Math.max(preferred.height, size.height));
				window.validate();
			}
		}
		subtree.repaint();
	}

	/**
	 * Invalidates the component and all below it: a control changed off the event thread only
	 * schedules its revalidation, so its size would be measured before it counts.
	 */
	private static void invalidateTree(Component component)
	{
		component.invalidate();
		if (component instanceof java.awt.Container) {
			for (Component child : ((java.awt.Container) component).getComponents()) {
				invalidateTree(child);
			}
		}
	}

	public WdpSupportBits getServerSupportBits()
	{
		return mSupportBits;
	}

	private static String stateKey(String key, String scope, String module)
	{
		return module + "/" + scope + "/" + key;
	}

	public Object getDelegateState(String key, String scope, String module)
	{
		return mDelegateStates.get(stateKey(key, scope, module));
	}

	public void setDelegateState(String key, String scope, String module, Object state)
	{
		mDelegateStates.put(stateKey(key, scope, module), state);
	}

	public boolean hasDelegateState(String key, String scope, String module)
	{
		return mDelegateStates.containsKey(stateKey(key, scope, module));
	}

	public Object getSessionState(String key, String scope, String module)
	{
		return mSessionStates.get(stateKey(key, scope, module));
	}

	public void setSessionState(String key, String scope, String module, Object state)
	{
		mSessionStates.put(stateKey(key, scope, module), state);
	}

	public boolean isScriptingEnabled()
	{
		return false;
	}

	public void firePropertyChange(Object source, String property, Object oldVal, Object newVal)
	{
		mPropertyChange.firePropertyChange(property, oldVal, newVal);
	}

	public String getDateFormat()
	{
		return null;
	}

	public String getLocale()
	{
		return Locale.getDefault().toString();
	}

	public String getDecimalSeparator()
	{
		return String.valueOf(java.text.DecimalFormatSymbols.getInstance().getDecimalSeparator());
	}

	public String getGroupingSeparator()
	{
		return String.valueOf(java.text.DecimalFormatSymbols.getInstance().getGroupingSeparator());
	}

	public boolean acceptUserData()
	{
		return !mLocked;
	}

	public Subject getSubject(String alias)
	{
		return GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore);
	}

	public File getSessionTempDir()
	{
		if (mTempDir == null) {
			mTempDir = new File(System.getProperty("java.io.tmpdir"), "wdp." + Integer.toHexString(System.identityHashCode(this)) + File.separator + "tmp");
			mTempDir.mkdirs();
		}
		return mTempDir;
	}

	public File getSessionWorkDir()
	{
		if (mWorkDir == null) {
			mWorkDir = new File(getSessionTempDir().getParentFile(), "work");
			mWorkDir.mkdirs();
		}
		return mWorkDir;
	}
}
