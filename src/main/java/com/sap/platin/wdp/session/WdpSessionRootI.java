package com.sap.platin.wdp.session;

import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.connection.GuiConnectionRootI;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.wdp.contmgr.WdpContentManagerI;
import com.sap.platin.wdp.control.WindowRootI;
import com.sap.platin.wdp.dmgr.WdpDataManagerI;
import com.sap.platin.wdp.mgr.WdpActionManager;
import com.sap.platin.wdp.mgr.WdpContextMenuManager;
import com.sap.platin.wdp.mgr.WdpLifeCycleManager;
import com.sap.platin.wdp.mgr.WdpMessageManager;
import com.sap.platin.wdp.mgr.WdpUrlManager;
import com.sap.platin.wdp.mgr.WdpViewManager;
import com.sap.platin.wdp.mgr.WdpWindowManager;
import com.sap.platin.wdp.util.WdpSupportBits;

import java.awt.Component;
import java.io.File;

import javax.security.auth.Subject;

/**
 * Interface that should be implemented by the root object of each (wdp)
 * session.
 */
public interface WdpSessionRootI {
    /**
     * returns true if content is changing
     *
     * @return true if the navigation between two views is running or
     * the data is changing
     */
    boolean isChanging();

    /**
     * Adds such a listener to this guilock instance which gets notified
     * about all changes due to lock() and unlock() calls by different
     * threads.
     * @param listener   Listener which should be added
     * @param is_gui     true if the listener is from Gui Main Thread
     */
    void addGuiLockListener(GuiLockListener listener,
        boolean is_gui);
    
    /**
     * removes a special GuiLockListener from the list of Listeners
     * of this guilock instance which gets notified
     * about all changes due to lock() and unlock() calls by different
     * threads.
     * @param listener   Listener which should be removed
     */
    void removeGuiLockListener(GuiLockListener listener);

    /**
     * checks if the lock api is in locked ore unlocked state
     *
     * @return true if the lock api is in locked state
     */
    boolean isLocked();

    /**
     * Close the root object of the SAPGui.
     */
    void close();

    /**
     * get the modus id
     *
     * @return the modus id if there is one or 0 if there is none
     */
    int getModusId();

    /**
     * sets the url that forced the recreation of the session
     *
     * @param  url1  url that was used to request the session
     */
    void setHTTPFormRequest(String url1);

    /**
     * gets the current session URL that was used when the session was started
     *
     * @return the current session URL
     */
    String getSessionUrl();

    /**
     * gets the current session's download URL
     *
     * @return the current session download URL
     */
    String getDownloadUrl();

    /**
     * get the object that represents the connection this session is running on
     *
     * @return the connection root object
     */
    GuiConnectionRootI getConnectionRoot();

    /**
     * get the main window root object this session is using
     *
     * @return the (main) window root object
     */
    WindowRootI getMainWindowRoot();

    /**
     * get the data manager for this session
     *
     * @return the data manager for this session
     */
    WdpDataManagerI getDataManager();

    /**
     * get the content manager for this session
     *
     * @return the content manager for this session
     */
    WdpContentManagerI getContentManager();

    /**
     * get the action manager for this session
     *
     * @return the action manager for this session
     */
    WdpActionManager getActionManager();

    /**
     * return the view manager for this session
     *
     * @return the view manager
     */
    WdpViewManager getViewManager();

    /**
     * get the window manager for this session
     *
     * @return the window manager for this session
     */
    WdpWindowManager getWindowManager();

    /**
     * get the message manager for this session
     *
     * @return the message manager
     */
    WdpMessageManager getMessageManager();

    /**
     * get the URL manager for this session
     *
     * @return the URL manager for this session
     */
    WdpUrlManager getUrlManager();

    /**
     * get the life cycle manager for this session
     *
     * @return the life cycle manager for this session
     */
    WdpLifeCycleManager getLifeCycleManager();

    /**
     * get the context menu manager for this session
     *
     * @return the context menu manager for this session
     */
    WdpContextMenuManager getContextMenuManager();

    /**
     * trigger a validation of the specified swing subtree
     *
     * @param  subtree  the root of the subtree to validate
     */
    void validateSubTree(Component subtree);

    /**
     * implementation of the guiEventOccurred method of the GuiEvent listener
     *
     * @param  guievent  The GuiEvent that arrived
     */
    void guiEventOccurred(GuiEventI guievent);

    /**
     * returns the current Server Support Bits
     *
     * @return  the Support bits for the current System Session,
     * including current server and last load
     */
    WdpSupportBits getServerSupportBits();

    /**
     * delegate state API - returns the value for delegate state
     *
     * @param  key     delegate state key
     * @param  scope   scope of the delegate state variable
     * @param  module  module where the delegate state should be set
     *
     * @return object, the delegate state object
     */
    Object getDelegateState(String key, String scope, String module);

    /**
     * delegate state API - sets the value for delegate state
     *
     * @param  key     delegate state key
     * @param  scope   scope of the delegate state variable
     * @param  module  module where the delegate state should be set
     * @param  state   the object which should be saved in the delegate state
     */
    void setDelegateState(String key, String scope, String module, Object state);

    /**
     * delegate state API - Has control a delegate state set (earlier)
     *
     * @param  key     delegate state key
     * @param  scope   scope of the delegate state variable
     * @param  module  module where the delegate state should be set
     *
     * @return true, if the control has a delegate state otherwise false
     */
    boolean hasDelegateState(String key, String scope, String module);

    /**
     * session state API - gets a value for a session state property
     *
     * @param  key     session state key
     * @param  scope   scope of the delegate state variable
     * @param  module  module where the delegate state should be set
     *
     * @return object, the object represents the found session state
     * property
     */
    Object getSessionState(String key, String scope, String module);

    /**
     * session state API - sets a value for a session state property
     *
     * @param  key     session state key belongs to state that should be set
     * @param  scope   scope for session state property
     * @param  module  module of session state property
     * @param  state   object that should be set for session state property
     */
    void setSessionState(String key, String scope,
            String module, Object state);

    /**
     * checks if scripting is enabled for the current session
     *
     * @return boolean, true when the scripting is enabled,
     * otherwise it is false
     */
    boolean isScriptingEnabled();

    /**
     * notify property change listener
     *
     * @param  source    the source of the property change
     * @param  property  the property which changed
     * @param  oldVal    old value of the property
     * @param  newVal    new value of the property
     */
    void firePropertyChange(Object source, String property, Object oldVal,
            Object newVal);

    /**
     * gets the current date format of the session
     *
     * @return the date format
     */
    String getDateFormat();

    /**
     * gets current locale of this control
     *
     * @return current locale
     */
    String getLocale();
    
    /**
     * Returns the decimal separator this session uses for numbers. The return type is a String,
     * not a char, so callers should not assume it is exactly one character long.
     */
    String getDecimalSeparator(); 
    
    /**
     * Returns the grouping (thousands) separator this session uses for numbers. Like the decimal
     * separator, it is a String, and callers should not assume a fixed length.
     */
    String getGroupingSeparator(); 
    /**
     * A cached value about the capability to transfer user data
     *
     * @return If true, the strict security rules apply for this sytem
     * @see com.sap.platin.wdp.dmgr.InputFieldInfo
     */
    boolean acceptUserData();

    /**
     * Returns the Subject associated with the current session. When
     * the context is changed, the assciated subject also changes..
     *
     * @param alias Value for the Subject
     */
    Subject getSubject(String alias);
    
    /**
	* Returns session specific Temp directory.
	*
	* @return the temp directory
	*/
	File getSessionTempDir();
	
	/**
	 * Returns session specific working directory.
	 *
	 * @return the working directory
	 */
	File getSessionWorkDir();
    
}
