package com.sap.components.controls.htmlViewer;

import com.sap.componentServices.accessibility.AccSAPControlContextDispatcherFactory;
import com.sap.componentServices.browser.Browser;
import com.sap.componentServices.contextMenu.SapContextMenuAdapter;
import com.sap.componentServices.contextMenu.SapContextMenuFactory;
import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.components.controls.htmlViewer.generic.PropertyManager;
import com.sap.components.controls.htmlViewer.ice.SapHtmlIceViewer;
import com.sap.components.util.WrapperInfo;
import com.sap.guiservices.GuiHeavyI;
import com.sap.guiservices.GuiServiceFactory;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.AccBasicTooltipManager;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.ApplicationPermission;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.trace.T;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.util.EventObject;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.security.auth.Subject;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * HTML viewer control based on the ICE browser.
 * <p>
 * The GUI core registers each instance as GuiServiceUserI and hands over a
 * GuiServiceI object via setGuiService(GuiServiceI). Data from data providers is
 * loaded through the "gui" protocol handlers using the local and global URL prefixes
 * of this instance.
 **/

public class SapHtmlViewer extends SapHtmlIceViewer implements GuiServiceUserI, GuiHeavyI, SapHtmlViewerI, GuiScriptServiceUserI
{

    // debug flag
    private static final boolean DEBUG = false;

    static final int M_ID_SAPEVENT = 1;
    static final int M_ID_NAVIGATE_COMPLETE = 2;
    static final int M_ID_CTXMENU_SELECTED = 3;
    static final int M_ID_CTXMENU_REQUEST = 4;
    public static final int PRINT_ID = 6;

    /**
     * Bit mask tested against m_uiFlag in isBrowserContextMenu().
     */
    static public final int UIFLAG_NOIEMENU = 2;

    static public final String SAPEVENTPROTOCOL = "sapevent";
    
    private final static String PREFIXLOCAL = "htmLprfx";
    private final static String PREFIXGLOBAL = "htmGprfx";

    private static final String HOME_URL_PROPERTY_NAME = "com.sap.components.controls.htmlViewer.homeUrl";
    private static final String HOME_URL_DEFAULT_VALUE = "http://www.home.example";

    private static final String PROTOCOL_HANDLER_PACKAGE = "com.sap.guiservices.protocols";
    private static final String PROP_PROTOCOL_PKGS = "java.protocol.handler.pkgs";

    private IceDOMListener m_htmlEventAdaptor;
    protected PostDataHandler m_postDataHandler;
    /**
     * Starts as an empty array rather than null. getPostData() and setPostData(String) reset it to
     * empty.
     */
    protected byte[] m_postDataForScripting = new byte[0];

    // This member should be not be used except in public InputStream getPostData()
    // and public void setPostData(InputStream postData).
    private InputStream m_postData;
    private GuiDataProviderI m_dataProvider = null;
    private String m_prefixGlobal = "";
    private String m_prefixLocal = "";
    private String m_scriptText = "";
    private String m_scriptOnABAPCompleted = "";
    private String m_scriptOnDataSubmitted = "";
    private String m_navigationStyle = "";
    private boolean m_nav_plug = false;
    private boolean m_nav_b = false;
    private boolean m_nav_r3only = false;
    private int m_uiFlag = 0;
    private static int g_instanceCounter = 0;
    /**
     * Instances are numbered 1, 2, 3... in creation order. The number makes the local ID unique
     * and also prefixes every trace line, as in "#3: ".
     */
    private int m_instanceId = ++g_instanceCounter;
    private String m_PermissionKey = null;
    private GuiScriptServiceI mScriptService;
    private GuiServiceI m_guiService;

    /**
     * Constructor for constructing an object of this class.
    */
    public SapHtmlViewer()
    {
        super();
        m_postDataHandler = new PostDataHandler();
        initContents();
    }

    /**
     * Indicates that this SapHtmlViewer instance should release all the resources it
     * is using.
     */
    public void destroy()
    {
        trace("DESTROY INSTANCE");

        //detach event listener (IceDOMListener)
        m_htmlEventAdaptor.setCallback(null);
        m_htmlEventAdaptor.setPostHandler(null);
        // destroy internal PostDataHandler object
        m_postDataHandler = null;

        //remove this browser instance from component hierarchy
        this.removeAll();

        //loose reference to SapContextMenu
        mSapContextMenu = null;

        mScriptService = null;

        m_dataProvider = null;

        m_headers = null;
        m_navigationStyle = null;

        m_postData = null;
        m_postDataForScripting = null;

        m_prefixGlobal = null;
        m_prefixLocal = null;

        m_sapHtmlViewerListeners = null;

        m_scriptOnABAPCompleted = null;
        m_scriptOnDataSubmitted = null;
        m_scriptText = null;

        mSystem = null;
        mTheme = null;

        //deregister functions and objects to allow GC to "clean up"
        GuiServiceFactory.removeServiceUser(this);
        m_guiService = null;

        super.destroy();

        // The adaptor stays set until super.destroy() returns. The overridden unregister hook
        // therefore still has it if that hook runs during the call.
        m_htmlEventAdaptor = null;
    }

    /**
     * Returns the session subject for this html viewer.
     * 
     * @param text
     *          The text to include in a logon dialog if user have to logon
     * @return The session subject for this html viewer or null
     */
    public Subject getSessionSubject(String text)
    {
        Subject retVal = null;
        
        if(m_guiService != null)
        {
            // The GUI service must be a GuiCtlMgr. Without a service the result is null.
            retVal = ((GuiCtlMgr)m_guiService).getSessionSubject(text);
        }
        
        return retVal;
    }

    /**
     * The context menu created by the last TrackContextMenu call.
     */
    private SapContextMenuI mSapContextMenu = null;

    /**
     * Initializes the content of this SapHtmlViewer instance.
     * <p>
     */
    private void initContents()
    {
        traceExt("initContents Start------------------");
        setURLPrefix();
        setProtocolPath();
        // ENTER is bound to an action that does nothing

        this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "SAP_HTMLViewer_ENTER");
        // The binding applies while any descendant has focus. The empty action claims Enter here,
        // so the key press does not go on to bindings further up the hierarchy.
        this.getActionMap().put("SAP_HTMLViewer_ENTER", new EnterAction());
        // This traces the complete system property set, including the handler package list set
        // just above.
        traceExt("after loading SysProps = " + System.getProperties());
        traceExt("initContents End------------------");
    }

    private static class EnterAction extends AbstractAction
    {

        public void actionPerformed(ActionEvent e)
        {
        }
    }

    /**
     * Returns content encoding to use
     * This simply delegates the call to the GUI Service Manager.
     * 
     * @return The content encoding, or null if no GUI service is set
     */
    public String getContentEncoding()
    {
        // Without a GUI service the encoding is null, and callers that decode post data pass that
        // null on.
        return m_guiService != null ? m_guiService.getContentEncoding() : null;
    }

    /**
     * Each call creates a fresh adaptor wired to the post handler built in the constructor.
     * InitControl() calls this again.
     */
    protected void init()
    {
        super.init();

        m_htmlEventAdaptor = new IceDOMListener();
        m_htmlEventAdaptor.setCallback(this);
        m_htmlEventAdaptor.setPostHandler(m_postDataHandler);

        // Register this component with the tooltip manager
        AccBasicTooltipManager.getInstance().registerComponent(this);

        // Enables tooltips without any text
        setToolTipText("");
    }

    protected void registerViewerListenersToStormBase(String viewportID)
    {
        // This viewer's adaptor is registered before the superclass listeners; unregistering
        // follows the same order.
        registerPropertyChangeListenerToStormBase(m_htmlEventAdaptor, viewportID);
        super.registerViewerListenersToStormBase(viewportID);
    }

    protected void unregisterViewerListenersToStormBase(String viewportID)
    {
        unregisterPropertyChangeListenerToStormBase(m_htmlEventAdaptor, viewportID);
        super.unregisterViewerListenersToStormBase(viewportID);
    }

    /**
     * Sets the GuiServiceI object for this object.
     * Registers this instance as GuiService user under its global and local IDs.
     * <br>
     * The SapHtmlViewer uses GuiCore's data provider for all I/O actions.
     * 
     * @param guiService
     *          is the GuiServiceI object to be used.
     */
    public void setGuiService(GuiServiceI guiService)
    {
        // save the service
        m_guiService = guiService;

        // This must follow the assignment above, because getGlobalID() reads m_guiService. The
        // local prefix is not touched here, since it depends only on the instance number.
        setURLPrefixGlobal(); // global prefix depends on guiService

        // register the service
        GuiServiceFactory.registerGuiService(this, m_guiService);
        GuiServiceFactory.registerGuiGlobalService(m_guiService.getGuiGlobalService());
        // register globalID (for protocol handler)
        GuiServiceFactory.registerServiceUser(this.getGlobalID(), this);
        // register localID (for protocol handler)
        GuiServiceFactory.registerServiceUser(this.getLocalID(), this);
    } // setGuiService

    // GuiServiceUserI methods

    /**
     * Prepare browser for preambles.
     */
    public void lockEvents()
    {
        trace("GuiServiceUserI:lockEvents");
    }

    /**
     * Continue browser after preambles.
     */
    public void unlockEvents()
    {
        // Runs only when a non-empty ABAP-completed script has been set.
        if (m_scriptOnABAPCompleted != null && m_scriptOnABAPCompleted.length() != 0)
            executeScript(m_scriptOnABAPCompleted);
    }

    /**
     * requests the focus for this bean.
     */
    public void requestBeanFocus()
    {
        trace("requestBeanFocus() - calling requestFocus(). Is this the right behaviour?");
        super.doRequestFocus();
    }

    /**
     * returns subtype (ActiveX ClassID or RFC/JavaBean ClassName) for this instance.
     * 
     * @return bean or component subtype
     */
    public String getBeanSubtype()
    {
        return WrapperInfo.getBeanSubtype(this.getClass());
    }

    /**
     * Sets the SAP System
     */
    public void setSystem(String system)
    {
        mSystem = system;
    }

    public void setClient(String client)
    {
        // not needed here
    }

    /**
     * Sets the Theme
     */
    public void setTheme(String theme)
    {
        mTheme = theme;
    }

    private String mSystem;

    private String mTheme;

    /**
     * 
     * @param output
     */
    protected void traceErr(String output)
    {
        trace("#" + m_instanceId + ": " + "ERROR: " + output);
    }


    //debug output
    /** Trace m_instanceId of SapHtmlViewer and text for Component SapHtmlViewer */
    protected void trace(String output)
    {
        if (T.race("HTML"))
            T.race("HTML", "#" + m_instanceId + ": " + output);
    }

    /** Trace m_instanceId of SapHtmlViewer and text for Component SapHtmlViewerExt */
    protected void traceExt(String output)
    {
        if (T.race("HTMLEXT"))
            T.race("HTMLEXT", "#" + m_instanceId + ": " + output);
    }

    /** Trace m_instanceId of SapHtmlViewer and text for Component SapHtmlViewerIce */
    protected void traceBrowser(String output)
    {
        if (T.race("HTMLICE"))
            T.race("HTMLICE", "#" + m_instanceId + ": " + output);
    }


    // implementation of event listener interfaces follows -----------------------------------------------------------------------------

    /**
     * Vector containing listener objects potentially willing to receive
     * SapHtmlViewerEvents from this SapHtmlViewer instance.
     */
    private Vector<SapHtmlViewerListener> m_sapHtmlViewerListeners = new Vector<SapHtmlViewerListener>();

    // -- handling of SapHtmlViewerListener objects ---------------------------------------------------------------------------------------

    /**
     * Method can be called by objects willing to receive SapHtmlViwerEvents from this
     * SapHtmlViewer instance to register themselves as potential event receivers.
     * 
     * @param l
     *          the object willing to receive SapHtmlViewerEvents
     */
    public synchronized void addSapHtmlViewerListener(SapHtmlViewerListener l)
    {
        m_sapHtmlViewerListeners.addElement(l);
    }

    /**
     * Method can be called by objects to remove themselves from the list of potential
     * event receivers registered for this SapHtmlViewer instance.
     * 
     * @param l
     *          the event receiver to be removed
     */
    public synchronized void removeSapHtmlViewerListener(SapHtmlViewerListener l)
    {
        m_sapHtmlViewerListeners.removeElement(l);
    }

    /**
     * Fires a SAPEVENT event to the list of registered receivers using the post data
     * and location of the given handler, within a privileged block.
     * 
     * @param postsrc
     *          the post data handler
     * @param frame
     *          the target frame for SAPEVENT
     */
    protected void fireSapeventEvent(final PostDataHandler postsrc, final String frame)
    {
        // The post data is installed first, so getPostDataLength() and getPostData() in the
        // listeners see this event's data. The handler is reset after all listeners have run.
        // Any exception is traced and ends the block; the handler is reset in every case, and the
        // returned flag is discarded.
        AccessController.doPrivileged(new PrivilegedAction<Boolean>()
        {
            public Boolean run()
            {
                try
                {
                    setPostData(postsrc.getPostDataAsStream());
                    fireSapeventEvent(postsrc.getLocation(), frame);
                }
                catch (Exception ex)
                {
                    traceErr("fireSapeventEvent: " + ex);
                    return false;
                }
                finally
                {
                    postsrc.reset();
                }
                return true;
            }
        }).booleanValue();
    }

    /**
     * Fires an SAPEVENT event to list of registered receivers.
     * 
     * @param url
     *          the posting URL
     * @param frame
     *          the target frame for SAPEVENT
     */
    protected void fireSapeventEvent(String url, String frame)
    {
        String evtparam = "";
        // Only a '?' after the first character counts as a query. The query, including the '?',
        // goes through decodeData with the current content encoding. If decoding fails, the raw
        // URL is passed on unchanged.
        int indexOfData = url.indexOf('?');
        if (indexOfData > 0)
        {
            try
            {
                evtparam = url.substring(0, indexOfData) + PostDataHandler.decodeData(url.substring(indexOfData), this.getContentEncoding());
            }
            catch (Exception x)
            {
                evtparam = url.toString();
            } //end of try-catch
        }
        else
        {
            evtparam = url.toString();
        } //end of if
        trace("fire sap event : BeforeNavigateEvent[eventparam=" + evtparam + " , postDataLength=" + this.getPostDataLength() + "]");
        // The post data length is the number of bytes still available in m_postData at this
        // moment. It shrinks as listeners read the stream.
        fireSapeventEvent(frame, this.getPostDataLength(), evtparam);
    } // fireSapeventEvent(String)

    /**
     * Method can be called to fire an BeforeNavigate event to the list of registered
     * receivers.
     * <BR>
     * further event handling is left up to the receiver object.
     * 
     * @param frameName
     *          name of target frame for this SAPEVENT.
     * @param postDataLen
     *          length of post data attached to this SAPEVENT.
     * @param url
     *          the URL data attached to this SAPEVENT
     */
    protected void fireSapeventEvent(String frameName, int postDataLen, String url)
    {
        Vector<SapHtmlViewerListener> targets;
        synchronized (this)
        {
            // Listeners are copied under the same monitor that add/remove synchronize on. A
            // listener may then register or unregister during dispatch without disturbing this
            // loop.
            targets = (Vector<SapHtmlViewerListener>) m_sapHtmlViewerListeners.clone();
        }

        BeforeNavigateEvent e = new BeforeNavigateEvent(this, frameName, postDataLen, url);

        for (int i = 0; i < targets.size(); i++)
        {
            targets.elementAt(i).beforeNavigate(e);
        } //end of for

        // The data-submitted script runs after every listener has handled the event, and only when
        // it is non-empty.
        if(m_scriptOnDataSubmitted.length() != 0)
        {
            executeScript(m_scriptOnDataSubmitted);
        }

    } // fireSapeventEvent(String,int,String)

    /**
     * Method can be called to fire a NavigateComplete event to the list of registered
     * receivers.
     * 
     * @param url
     *          is an URL the NavigateComplete event should contain
     */
    protected void fireNavigateEvent(String url)
    {
        // remove the gui prefix added for internal navigation
        if (url.toLowerCase().startsWith("gui"))
        {
            trace("currentURL starts with gui");
            url = url.substring("gui".length());
        }

        trace("fire NavigateEvent: [url=" + url + "]");
        Vector<SapHtmlViewerListener> targets;
        synchronized (this)
        {
            targets = (Vector<SapHtmlViewerListener>) m_sapHtmlViewerListeners.clone();
        }

        NavigateCompleteEvent e = new NavigateCompleteEvent(this, url);

        for (int i = 0; i < targets.size(); i++)
        {
            targets.elementAt(i).navigateComplete(e);
        }

        // temporary permissions for opening a local file are removed once navigation
        // has completed
        if (m_PermissionKey != null)
        {
            SAPGUIPolicy.getInstance().removeTemporaryPermissions(m_PermissionKey);
            m_PermissionKey = null;
        }
    } // fireNavigateEvent

    /**
     * Method can be called to fire a ContextMenuSelected event to the list of
     * registered receivers.
     * 
     * @param fce
     *          the function code event the ContextMenuSelected event should contain
     */
    public void fireContextMenuSelected(FunctionCodeEvent fce)
    {
        Vector<SapHtmlViewerListener> targets;
        synchronized (this)
        {
            targets = (Vector<SapHtmlViewerListener>) m_sapHtmlViewerListeners.clone();
        } //end of synchronized

        for (int i = 0; i < targets.size(); i++)
        {
            targets.elementAt(i).contextMenuSelected(fce);
        } //end of for
    } // fireContextMenuSelect

    /**
     * Method can be called to fire a ContextMenuRequest event to the list of
     * registered receivers.
     * 
     * @param o
     *          the event passed to the receivers
     */
    protected void fireContextMenuRequested(EventObject o)
    {
        Vector<SapHtmlViewerListener> targets;
        synchronized (this)
        {
            targets = (Vector<SapHtmlViewerListener>) m_sapHtmlViewerListeners.clone();
        } //end of synchronized

        for (int i = 0; i < targets.size(); i++)
        {
            targets.elementAt(i).contextMenuRequested(o);
        } //end of for
    } // fireContextMenuRequested


    /**
     * 
     * @return  a boolean indicating whether the component is visible or not
     */
    public boolean getVisible()
    {
        return this.isVisible();
    } // getVisible

    /**
     * Closes the external browser.
     */
    public void CloseDocument()
    {
        trace("closeDocument()");
        closeExternalBrowser();
    }

     /**
     * Travels to the previous history Entry for this Web Browser.
     */
    public void GoBack()
    {
        trace("goBack()");
        back();
    }

    /**
     * Travels to the next URL in the history list.
     */
    public void GoForward()
    {
        trace("goForward()");
        forward();
    }

    /**
     * Navigates the Web Browser to the configured home page.
     */

    public void GoHome()
    {
        // The home page comes from the configured property, with the default constant used when
        // the property is unset.
        String homeUrl = PropertyManager.getProperty(HOME_URL_PROPERTY_NAME, HOME_URL_DEFAULT_VALUE);
        trace("goHome(): show home URL (" + homeUrl + ")");

        showURL(homeUrl);
    }

    /**
     *  Stops a Web Browser from loading a URL
     */
    public void Stop()
    {
        trace("stopLoading(): stop the current loading process");
        stopLoading();
    }

    /**
     *  Reloads the current page.
     */
    public void DoRefresh()
    {
        trace("doRefresh(): reload the current page");
        reload();
    }

    /**
     * Loads a URL into the WebBrowser control.
     * 
     * @param urlString
     *          the Uniform Resource Locater to be loaded.
     * @param frameName
     *          the name of the target Frame (ignored)
     */
    public void ShowURL(String urlString, String frameName)
    {
        trace("showURL(): parameter [" + urlString + ", " + frameName + " (ignored) ]");

        if (urlString.toLowerCase().startsWith("saphtml") || urlString.toLowerCase().startsWith("saphtmlp") || urlString.toLowerCase().startsWith("sapr3"))
        {
            // register this component as service user
            GuiServiceFactory.registerServiceUser(urlString, this);
            trace("showURL() prepend \"gui\" to URL ");
            urlString = "gui" + urlString;
        }

        // Applied after any "gui" prefixing, so the repaired string is the one navigated to.
        urlString = Browser.repairFileUrl(urlString);

        try
        {
            navigateToURL(urlString);
        }
        catch (Exception x)
        {
            trace("Error in showURL: the following URL could not be loaded:\n      -     " + urlString);
        } //end of try-catch
    } // showURL(String, String)


    /**
     * Shows the data contained in the DataProvider, addressed by the local or global
     * URL prefix. Falls back to ShowURL if loading fails.
     * 
     * @param urlString
     *          a local or global URL.
     * @param frameName
     *          the frame where the document should be shown.
     * @param localURL
     *          1 if a local Url is used, otherwise a global Url is used.
     */
    public void ShowData(String urlString, String frameName, int localURL)
    {
        boolean isLocalUrl = (localURL == 1);
        trace("showData('" + urlString + "', '" + frameName + "', " + isLocalUrl + ")");

        String urlLowcase = urlString.toLowerCase();
        if (urlLowcase.startsWith("saphtml") || urlLowcase.startsWith("saphtmlp") || urlLowcase.startsWith("sapr3"))
        {
            // register this component as service user
            GuiServiceFactory.registerServiceUser(urlString, this);
            trace("showData(): prepending \"gui\" to URL ");
            urlString = "gui" + urlString;
        }
        urlString = Browser.repairFileUrl(urlString);
        try // using guiservices protocol handler -> loadDP
        {
            loadDP(urlString, frameName, isLocalUrl);
        }
        catch (Exception x)
        {
            traceExt("loadDP was unsuccessful, error : " + x);
            trace("loadDP was unsuccessful -> try showURL");
            // The fallback gets the URL already prefixed with "gui". ShowURL's scheme test does
            // not match "guisaphtml...", so "gui" is not prepended a second time.
            ShowURL(urlString, frameName);
        } //end of try-catch
    } // ShowData

    /**
     * @param urlString
     *          the Uniform Resource Locater to be loaded.
     * @return always 0, to be implemented.
     */
    public int ShowDataInBrowser(String urlString)
    {
        trace("showDataInBrowser() dummy implementation - getting: " + urlString + " returning: " + 0);
        return 0;
    }


    /**
     * Loads a URL into an external browser.
     * 
     * @param urlString
     *          the Uniform Resource Locater to be loaded.
     */
    public void ShowURLInBrowser(String urlString)
    {
        trace("showURLInBrowser " + urlString);
        // No "gui" prefixing here; the URL goes to the external browser after repair only.
        urlString = Browser.repairFileUrl(urlString);
        showUrlInExternalBrowser(urlString);
    } // showURLInBrowser(String)

    /**
     * Initializes the html viewer control
     */
    public void InitControl()
    {
        trace("initControl(): initializing...");
        init();
    }

    /**
     * Allows to perform (printing) action
     * 
     * @param id
     *          the id of the action to be performed (printing etc.)
     * @param opt
     *          additional execution options (ignored)
     * @return always 0, to be implemented
     */
    public int ExecuteWB(int id, int opt)
    {
        trace("executeWB(" + id + ", " + opt + ")");
        // Only PRINT_ID triggers an action; every id returns 0.
        if (id == PRINT_ID)
        {
            printDocument();
        } // if
        return 0;
    } // executeWB

    public void ExecuteScript()
    {
        trace("SapHtmlViewer.executeScript() - " + m_scriptText);
        if (m_scriptText == null || m_scriptText.length() == 0)
            return;

        executeScript(m_scriptText);
    }

    // ContextListener class
    class ContextListener extends SapContextMenuAdapter implements SapContextMenuListener
    {
        public void handleContextMenuSelected(FunctionCodeEvent evt)
        {
            fireContextMenuSelected(evt);
        } // handleSAPActionPerformed
    } // inner class ContextListener


    /**
     * Creates and shows a context menu from the given data.
     * 
     * @param data
     *          reference to a DPDataI object.
     * @param pX
     *          the horizontal screen position where the context menu should be shown;
     *          0 together with pY = 0 uses the latest mouse position.
     * @param pY
     *          the vertical screen position where the context menu should be shown.
     */
    public void TrackContextMenu(DPDataI data, int pX, int pY)
    {
        Point position = new Point(pX, pY);

        traceExt("trackContextMenu(" + data + ", " + pX + ", " + pY + ")");

        trace("create SapContextMenu");
        // Replaces the previous menu reference. selectContextMenuItem() hides only the menu
        // created by the latest call.
        mSapContextMenu = SapContextMenuFactory.createSapContextMenu(data);

        // The menu receives the GUI service only if it implements GuiServiceUserI.
        if (mSapContextMenu instanceof GuiServiceUserI)
        {
            traceExt("setGuiService of SapContextMenu");
            GuiServiceUserI su = (GuiServiceUserI) mSapContextMenu;
            su.setGuiService(m_guiService);
        }
        else
        {
            traceExt("SapContextMenu is not an instance of GuiServiceUserI");
        }
        // Each call adds a new listener that forwards selections to this viewer's listeners.
        mSapContextMenu.addSapContextMenuListener(new ContextListener());

        // (0, 0) means "use the latest mouse position". Any other pair is taken as screen
        // coordinates and converted to component coordinates.
        if (0 == pX && 0 == pY)
        {
            position = getLatestMousePosition();
        }
        else
        {
            // pX and pY are global screen coordinates,
            // context menu should be shown at component-relative coordinates

            traceExt("trackCOntextMenu() : convert pX and pY from global screen coordinates to component relative coordinates");
            traceExt("globalX=" + pX + ", globalY=" + pY);
            SwingUtilities.convertPointFromScreen(position, this);
            // coordinates outside the component, take originally provided values (global
            // screen coordinates)
            if (position.x < 0 || position.y < 0 || position.x > this.getSize().width || position.y > this.getSize().height)
            {
                position.x = pX;
                position.y = pY;
            }
        }
        traceExt("show SapContextMenu at position " + position.x + ", " + position.y);
        mSapContextMenu.setInvoker(this);
        mSapContextMenu.setLocation(position.x, position.y);
        mSapContextMenu.show();
    } // TrackContextMenu

    /**
     * Sets the script text.
     * 
     * @param script
     *          the script text as String or as DPDataI object.
     */
    public void setScriptText(Object script)
    {
        // A String is taken as the script itself. Anything else is read as DPDataI. A null
        // argument fails the cast call inside the try, is traced, and leaves the previous script
        // in place.
        if (script instanceof String)
        {
            m_scriptText = (String) script;
            return;
        }

        try
        {
            InputStream inputStream = ((DPDataI) script).getDataAsInputStream();
            // The buffer is sized by available() and filled with a single read() call. Without a
            // GUI service, the bytes are decoded with the platform default charset.
            byte[] byteArray = new byte[inputStream.available()];
            inputStream.read(byteArray);
            if (m_guiService != null)
            {
                m_scriptText = m_guiService.byteArrayToString(byteArray);
            }
            else
            {
                m_scriptText = new String(byteArray);
            }
        }
        catch (Exception x)
        {
            trace(x.toString());
        }

        trace("SapHtmlViewer.setScriptText(\"" + m_scriptText + "\")");
    }

    /**
     * Sets the script that is executed when unlockEvents() is called.
     * 
     * @param script
     *          the script text as String or as DPDataI object.
     */
    public void setScriptOnABAPCompleted(Object script)
    {
        // Same conversion rules as setScriptText(Object).
        if (script instanceof String)
        {
            m_scriptOnABAPCompleted = (String) script;
            return;
        }

        try
        {
            InputStream inputStream = ((DPDataI) script).getDataAsInputStream();
            byte[] byteArray = new byte[inputStream.available()];
            inputStream.read(byteArray);
            if (m_guiService != null)
            {
                m_scriptOnABAPCompleted = m_guiService.byteArrayToString(byteArray);
            }
            else
            {
                m_scriptOnABAPCompleted = new String(byteArray);
            }
        }
        catch (Exception x)
        {
            trace(x.toString());
        }

        trace("SapHtmlViewer.setScriptOnABAPCompleted(\"" + m_scriptOnABAPCompleted + "\")");
    }

    /**
     * Sets the script that is executed after a SAPEVENT has been fired to the
     * registered receivers.
     * 
     * @param script
     *          the script text as String or as DPDataI object.
     */
    public void setScriptOnDataSubmitted(Object script)
    {
        // Same conversion rules as setScriptText(Object).
        if (script instanceof String)
        {
            m_scriptOnDataSubmitted = (String) script;
            return;
        }

        try
        {
            InputStream inputStream = ((DPDataI) script).getDataAsInputStream();
            byte[] byteArray = new byte[inputStream.available()];
            inputStream.read(byteArray);
            if (m_guiService != null)
            {
                m_scriptOnDataSubmitted = m_guiService.byteArrayToString(byteArray);
            }
            else
            {
                m_scriptOnDataSubmitted = new String(byteArray);
            }
        }
        catch (Exception x)
        {
            trace(x.toString());
        }

        trace("SapHtmlViewer.setScriptOnDataSubmitted(\"" + m_scriptOnDataSubmitted + "\")");
    } // setScriptOnDataSubmitted (Object)

    /**
     * Returns an identifier for this browser.
     * 
     * @return the string identifying this browser.
     */
    public String getBrowserString()
    {
        return "IB-6.1.4 - 2009/11/25 commercial download";
    }

    /**
     * Returns the URL string of the URL currently being shown.
     * 
     * @return the URL currently beeing shown as a String.
     */
    public String GetCurrentURL()
    {
        String urlString = this.getICurrentURL();

        // remove the gui prefix added for internal navigation
        if (urlString != null && urlString.toLowerCase().startsWith("gui"))
        {
            trace("currentURL starts with gui");
            urlString = urlString.substring("gui".length());
        }

        trace("getCurrentURL() => " + urlString);

        return urlString;
    }


    /**
     * Returns the name of the target frame of the currently shown document.
     * <BR>
     * Reserved. Not used here.
     * 
     * @return always an empty string
     */
    public String getTargetFrame()
    {
        trace("getTargetFrame() dummy implementation - returns: \"\"");
        return "";
    }

    /**
     * sets the name of the target frame in which to show the currently loaded
     * document.<BR>
     * Reserved. Not used here.
     */

    public void setTargetFrame(String jsTF)
    {
    }

    /**
     * Returns the browser object handle.
     * 
     * @return this viewer.
     */
    public Object getBrowserHandle()
    {
        return (this);
    }

    /**
     * Returns the version of the current browser.
     * 
     * @return always 6
     */
    public int getBrowserVersion()
    {
        return 6;
    }

    public int getVersion()
    {
        trace("getVersion() dummy implementation - returning: " + 0);
        return 0;
    }

    /**
     * Not implemented.
     * 
     * @param enable
     * @param ssOTicket
     * @param ssoServiceUrl
     */
    public void EnableSAPSSO(boolean enable, String ssOTicket, String ssoServiceUrl)
    {
        traceErr("SapHtmlViewer.enableSAPSSO() - this method is not yet implemented!");
    }

    public boolean isHeavyWeight()
    {
        return true;
    }

    /**
     * Stored only; nothing in this class reads it besides the getter.
     */
    boolean mIsSimpleBrowse = false;

    public boolean getSimpleBrowse()
    {
        return mIsSimpleBrowse;
    } // GetSimpleBrowse

    public void setSimpleBrowse(boolean simpleBrowse)
    {
        mIsSimpleBrowse = simpleBrowse;
    } // SetSimpleBrowse

    /**
     * Not implemented.
     * 
     * @return always false
     */
    public boolean DocumentComplete()
    {
        traceErr("SapHtmlViewer.DocumentComplete() - this method is not yet implemented!");
        return false;
    }

    /**
     * Not implemented.
     * 
     * @return always null
     */
    public String ShowURLDetached(String url, boolean remoteURL)
    {
        traceErr("SapHtmlViewer.ShowURLDetached() - this method is not yet implemented!");
        return null;
    }

    /**
     * Not implemented.
     * 
     * @return always null
     */
    public String GetCharSet()
    {
        traceErr("SapHtmlViewer.GetCharSet() - this method is not yet implemented!");
        return null;
    }

    /**
     * Dummy implementation; only traces its parameters.
     * 
     * @param frameName
     *          the target frame of the event.
     * @param postDataLen
     *          the length of the post data attached to the event.
     * @param url1 ... url8
     *          the Url parts attached to the event.
     */
    public void DoSAPEVENT(String frameName, int postDataLen, String url1, String url2, String url3, String url4, String url5, String url6, String url7, String url8)
    {
        trace("doSAPEVENT() dummy implementation - frame: " + frameName + ", postDataLen: " + postDataLen + ", Url: " + url1 + ", " + url2 + ", " + url3 + ", " + url4 + ", " + url5 + ", " + url6 + ", " + url7 + ", " + url8);
    }

    /**
     * Dummy implementation; only traces its parameter.
     *
     * @param pURL
     *          the Url string of the page that navigation has finished on. 
     */
    public void DoNavigateComplete(String pURL)
    {
        trace("doNavigateComplete() dummy implementation - getting: " + pURL);
    }

    /**
     * Dummy implementation; only traces its parameter.
     * 
     * @param fcode
     *          the Id string of the item selected.
     */
    public void DoContextMenuSelected(String fcode)
    {
        trace("doContextMenuSelected() dummy implementation - getting: " + fcode);
    }

    /**
     * Dummy implementation; only traces its parameters.
     * 
     * @param mouseX the X position of the context menu
     * @param mouseY the Y position of the context menu
     */
    public void DoContextMenuRequest(int mouseX, int mouseY)
    {
        trace("doContextMenuRequest() dummy implementation - getting: " + mouseX + ", " + mouseY);
    }

    /**
     * Dummy implementation; only traces its parameter.
     *
     * @param enable
     *          set to true if the script recording should be enabled.
     */
    public void setScriptRecording(boolean enable)
    {
        trace("setScriptRecording() dummy implementation - getting: " + enable);
    }

    /**
     * Returns the post data change state.
     * 
     * @return always false, not implemented.
     */
    public boolean getPostDataModified()
    {
        trace("isPostDataModified() dummy implementation - returning: " + false);
        return false;
    }

    /**
     * Gets the local Url string prefix used for GDS calls.
     *
     * @return the prefix attached to the local data.
     */
    public String getURLPrefixLocal()
    {
        trace("getURLPrefixLocal() => " + m_prefixLocal);
        return m_prefixLocal;
    }

    /**
     * Sets the local Url string prefix used for the GDS calls.
     *
     * @param prefix
     *          the prefix to be attached to the local data.
     */
    public void setURLPrefixLocal(String prefix)
    {
        trace("setURLPrefixLocal(" + prefix + ")");
        m_prefixLocal = prefix;
    }

    /**
     * Gets the global Url string prefix used for GDS calls.
     *
     * @return the prefix attached to the Global data.
     */
    public String getURLPrefixGlobal()
    {
        trace("getURLPrefixGlobal() => " + m_prefixGlobal);
        return m_prefixGlobal;
    }

    /**
     * Sets the global Url string prefix used for GDS calls.
     *
     * @param prefix
     *          the prefix to be attached to the global data.
     */
    public void setURLPrefixGlobal(String prefix)
    {
        trace("setURLPrefixGlobal(" + prefix + ")");
        m_prefixGlobal = prefix;
    }

    /**
     * Sets the flag describing the initial appearance of the GUI.
     *
     * @param uiFlag
     *          the new value of the uiFlag;
     */
    public void setUIFlag(int uiFlag)
    {
        trace("setUIFlag(" + uiFlag + ")");
        m_uiFlag = uiFlag;
    }

    /**
     * Gets the uiFlag describing the initial appearance of the GUI.
     *
     * @return the current value of the uiFlag
     */
    public int getUIFlag()
    {
        trace("getUIFlag() dummy implementation - returning: " + m_uiFlag);
        return m_uiFlag;
    }

    /**
     * Indicates whether we should show the Browser default context menu
     */
    public boolean isBrowserContextMenu()
    {
        // Bit 2 of the UI flag suppresses the browser's own menu. For example, uiFlag 3 gives 3 &
        // 2 = 2, so the result is false; uiFlag 1 gives true.
        return ((m_uiFlag & UIFLAG_NOIEMENU) == 0);
    }
    /**
     * String to store the headers of the browser */
    private String m_headers = "";

    /**
     * Gets the stored HTTP headers.
     *
     * @return the HTTP Headers.
     */
    public String getHeaders()
    {
        trace("getHeaders() dummy implementation - returning: " + m_headers);
        return m_headers;
    }

    /**
     * Sets the HTTP header data.
     *
     * @param headers
     *          String data representing the HTTP header.
     */
    public void setHeaders(String headers)
    {
        trace("setHeaders() dummy implementation - getting: " + headers);
        m_headers = headers;
    }

    /**
     * URL length */
    private int m_urlLength = 0;

    /**
     * Gets the stored length of the Url.
     *
     * @return the length of the Url.
     */
    public int getURLLength()
    {
        trace("getURLLength() dummy implementation - returning: " + m_urlLength);
        return m_urlLength;
    }

    /**
     * Stores the length of the Url.
     *
     * @param len
     *          the length of the URL.
     */
    public void setURLLength(int len)
    {
        trace("setURLLength() dummy implementation - getting: " + len);
        m_urlLength = len;
    }

    /**
     * Indicates the use of the SAPHTMLP protocol
     *
     * @return Constant: 0
     */
    public int getTryUseSAPHTMLP()
    {
        trace("getTryUseSAPHTMLP() dummy implementation - returning: " + 0);
        return 0; // no implementation
    }

    /**
     * Decodes the scripting buffer with the content encoding, falling back to the platform default
     * charset if that encoding is unsupported.
     */
    String queryPostData()
    {
        String postData;
        try
        {
            postData = new String(m_postDataForScripting, this.getContentEncoding());
        }
        catch (UnsupportedEncodingException exc)
        {
            trace("queryPostData(): " + exc.getMessage());
            postData = new String(m_postDataForScripting);
        }
        return postData;
    }

    /**
     * Returns the post data written into a data provider in format 'TEXT, HTML', or
     * as an input stream if no data provider can be created. Clears the cached post
     * data.
     *
     * @return DataProvider containing post data, or the post data stream
     */
    public Object getPostData()
    {
        GuiDataProviderI dataProvider;

        // With no stored stream, an empty one is installed, so the rest of this method always has
        // a stream to read.
        if (m_postData != null)
        {
            trace("getPostData() => " + m_postData);
        }
        else
        {
            trace("getPostData => <Empty ByteArrayInputStream>");
            m_postData = new ByteArrayInputStream(new byte[0]);
        } //end of if-else

        // A data provider handed in through setPostData(Object) is reused. Otherwise a new one is
        // created from the GUI service. If creation fails, the raw stream is returned instead of a
        // data provider.
        if (m_dataProvider != null)
        {
            dataProvider = m_dataProvider;
        }
        else
        {
            trace("call guiservice.createDataProvider()");
            try
            {
                dataProvider = m_guiService.createDataProvider();
            }
            catch (Exception x)
            {
                trace("getPostData could not create GuiDataProvider : " + x);
                trace("    -> returning post data as an InputStream");
                return m_postData;
            }
        } // if

        try
        {
            dataProvider.createDefaultFormat("TEXT", "HTML");
        }
        catch (Exception x)
        {
            this.traceErr("" + x);
        }

        try
        {
            // Bytes are written only when some are available. The read consumes the stream, so a
            // second call finds nothing left to write.
            int available = m_postData.available();
            if (available > 0)
            {
                OutputStream outputStream = dataProvider.getDataAsOutputStream("TEXT", "HTML");
                byte[] byteArray = new byte[available];
                m_postData.read(byteArray);
                traceExt("getPostData: write the following stream to DataProvider :");
                traceExt("decoded: " + new String(byteArray, this.getContentEncoding()));
                outputStream.write(byteArray);
                outputStream.close();
            }
        }
        catch (Exception x)
        {
            trace("error when writing to output stream :");
            trace("" + x);
        } //end of try-catch

        // Clear cached post data
        m_postDataHandler.reset();
        m_postDataForScripting = new byte[0];
        return dataProvider;
    }

    /**
     * This method stores the posted data, which are useful to redirect a request to a
     * server using the POST method.
     *
     * @param postData
     *          the post data to store
     */
    public void setPostData(Object postData)
    {
        trace("setPostData() postData = " + postData);
        // Streams and data providers are kept in separate fields. Passing one kind does not clear
        // a previously stored value of the other kind.
        if (postData instanceof InputStream)
        {
            trace("setPostData: parameter is of type InputStream");
            m_postData = (InputStream) postData;
        }
        else if (postData instanceof GuiDataProviderI)
        {
            trace("setPostData: parameter is a DP object");
            m_dataProvider = (GuiDataProviderI) postData;
        }
        else
        {
            trace("setPostData method call failed (wrong object type): expected java.io.InputStream or com.sap.guiservices.GuiDataProviderI but received " + postData);
        } //end of if-else
    }

    /**
     * Gets the number of bytes available in the stored post data.
     *
     * @return the length of the posted data.
     */
    public int getPostDataLength()
    {
        // Returns 0 when no stream is set or available() fails.
        if (m_postData != null)
        {
            try
            {
                return m_postData.available();
            }
            catch (IOException x)
            {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Ignored.
     *
     * @param len
     *          the length of the posted data attached.
     */
    public void setPostDataLength(int len)
    {
    } // setPostDataLength

    /**
     * Returns the navigation style.
     *
     * @return the navigation style.
     */
    public String getNavigationStyle()
    {
        return m_navigationStyle;
    } // getNavigationStyle

    /**
     * Adds a navigation style ("a", "b" or "c"); an empty string resets it.
     *
     * @param style
     *          Info for HTML control to navigate or browse.
     */
    public void setNavigationStyle(String style)
    {
        // An empty style clears all three flags and recomputes the prefixes. m_nav_plug must be
        // false before setURLPrefix() runs, or the prefixes would stay on saphtmlp. style must not
        // be null.
        if (style.length() == 0)
        {
            m_nav_plug = false;
            setURLPrefix();
            m_nav_b = false;
            m_nav_r3only = false;
            m_navigationStyle = "";
        }
        else if (style.toLowerCase().equals("a"))
        {
            // Appends "a" only the first time, then switches both URL prefixes to the saphtmlp
            // scheme. For example, "a" then "c" gives "ac". A second "a" or a later "b" leaves
            // "ac", because "c" has already set m_nav_b.
            m_navigationStyle = (m_nav_plug == true) ? m_navigationStyle : (m_navigationStyle += "a");
            m_nav_plug = true;
            setURLPrefix();
        }
        else if (style.toLowerCase().equals("b"))
        {
            m_navigationStyle = (m_nav_b == true) ? m_navigationStyle : (m_navigationStyle += "b");
            m_nav_b = true;
        }
        else if (style.toLowerCase().equals("c"))
        {
            m_navigationStyle = (m_nav_r3only == true) ? m_navigationStyle : (m_navigationStyle += "c");
            m_nav_r3only = true;
            // Style "c" implies "b", so a later "b" call appends nothing to the style string.
            m_nav_b = true; // nav_b flag must be set also
        } // End of if-else-construction
    } // setNavigationStyle

    /**
     * Set script service for this control
     */
    public void setGuiScriptService(GuiScriptServiceI guiScriptService)
    {
        this.mScriptService = guiScriptService;
    }

    /**
     * Get script service for this control
     */
    public GuiScriptServiceI getGuiScriptService()
    {
        return mScriptService;
    }

    /**
     * Not implemented.
     * 
     * @return always null.
     */
    public GuiScriptEventI fireValueChanges()
    {
        return null;
    }

    /**
     * A null string is stored as zero bytes. The text is encoded with the content encoding, or
     * with the platform default if that encoding is unsupported. The same bytes are then installed
     * as the post data stream, so getPostDataLength() reports their byte count.
     */
    public void setPostData(String postData)
    {
        if (postData != null)
        {
            try
            {
                m_postDataForScripting = postData.getBytes(this.getContentEncoding());
            }
            catch (UnsupportedEncodingException exc)
            {
                trace("setPostData(\"" + postData + "\"): " + exc.getMessage());
                m_postDataForScripting = postData.getBytes();
            }
        }
        else
        {
            m_postDataForScripting = new byte[0];
        }
        setPostData(new ByteArrayInputStream(m_postDataForScripting));
    } // setPostData (String)

    public void sapEvent(String frame, String postData, String url)
    {
        trace("sapEvent: fire SAPEVENT event, frame: " + frame + ", post data: " + postData + ", url: " + url);
        setPostData(postData);
        fireSapeventEvent(frame, this.getPostDataLength(), url);

    } // sapEvent

    public void navigationComplete(String url)
    {
        trace("navigationComplete: fire NAVIGATE_COMPLETE event, Url: " + url);
        fireNavigateEvent(url);
    } // navigationComplete

    public void selectContextMenuItem(String id)
    {
        // The open menu is hidden before listeners learn of the selection.
        if (this.mSapContextMenu != null)
            mSapContextMenu.hide();
        fireContextMenuSelected(new FunctionCodeEvent(id, this));
    } // selectContextMenuItem

    public void contextMenu()
    {
        trace("contextMenu: Dummy fire CTXMENU_REQUEST");
        // The request event's source is an empty string, not this viewer.
        fireContextMenuRequested(new EventObject(""));
    }

    // Checks with the session subject whether the local file may be opened and, if
    // so, grants a temporary permission that is removed after navigation completes.
    protected void givePermissionsForFile(final String url)
    {
        // Requires setGuiService() to have been called, because the session subject comes from the
        // GUI service.
        Subject s = m_guiService.getSessionSubject("Open local file in ICE browser: " + url);
        // The doAsPrivileged call passes a null context. The openDocument check therefore runs
        // against the session subject's principals, not against the access control context of the
        // caller.
        AccessControlException exception = Subject.doAsPrivileged(s, new PrivilegedAction<AccessControlException>()
        {

            public AccessControlException run()
            {
                AccessControlException retVal = null;
                try
                {
                    AccessController.checkPermission(new ApplicationPermission(url, "openDocument"));
                }
                catch (AccessControlException e)
                {
                    retVal = e;
                }
                return retVal;
            }
        }, null);

        // On denial the user is notified and no temporary permission is added. Any earlier
        // m_PermissionKey is left as it was.
        if (exception != null)
        {
            String errorMessage = "Server does not have permissions to open local file: \"" + url + "\" in browser.";
            Notify.accessViolation(errorMessage, exception);
            return;
        }
        // The key comes from this instance's identity hash. Repeated grants from the same viewer
        // reuse the same key, and fireNavigateEvent() removes them under it.
        m_PermissionKey = Integer.toHexString(System.identityHashCode(this));
        Permissions permissions = new Permissions();
        permissions.add(new ApplicationPermission(url, "openDocument"));
        SAPGUIPolicy.getInstance().addTemporaryPermissions(m_PermissionKey, permissions, null, null);
    }

    /**
     * Adds the gui protocol package to the "|"-separated handler package list once. For example,
     * "a.b" becomes "a.b|com.sap.guiservices.protocols". A list that already holds that exact
     * token is left unchanged.
     */
    private final String setProtocolPath()
    {
        final String c_p_packages_key = "java.protocol.handler.pkgs";
        final String guiProtocolPackage = "com.sap.guiservices.protocols";
        String packages = PropertyManager.getProperty(c_p_packages_key);
        boolean found = false;

        // With no property set, the list consists of the gui package alone.
        if (packages == null)
        { // c_p_packages_key does not contain more packages
            packages = guiProtocolPackage;
        }
        else
        { // c_p_packages_key contains other packages
            StringTokenizer st = new StringTokenizer(packages, "|");
            while (!found && st.hasMoreTokens())
            {
                // Tokens must match exactly; a token with surrounding blanks does not count as
                // present.
                if (st.nextToken().equals(guiProtocolPackage))
                {
                    // guiProtocolPackage is down there. No need to change anything
                    found = true;
                } // if
            } // while
            if (!found)
            {
                packages += "|" + guiProtocolPackage;
            } // if
        } // if
        if (!found)
        {
            // This code will only be reached when c_p_packages_key doesn't comtain
            // guiProtocolPackage
            // Assemble new packages string from either nothing or other packages with
            // added guiProtocolPackage
            PropertyManager.setProperty(c_p_packages_key, packages);
        } // if
        // The value is read back after writing, so the returned string is what PropertyManager
        // actually holds.
        packages = PropertyManager.getProperty(c_p_packages_key);
        return packages;
    } // setProtocolPath()

    /**
     * Returns a local prefix unique for this control instance
     */
    private String getLocalID()
    {
        return PREFIXLOCAL + m_instanceId;
    }

    /**
     * Returns a global prefix unique for this control instance
     */
    private String getGlobalID()
    {
        // The global ID depends on the GUI service's hash code. Before setGuiService() it is the
        // bare "htmGprfx", so any global prefix built earlier must be rebuilt once the service
        // arrives.
        return (m_guiService != null) ? PREFIXGLOBAL + m_guiService.hashCode() : PREFIXGLOBAL;
    }

    private void setURLPrefix()
    {
        trace("private setURLPrefix : nav_plug=" + m_nav_plug);
        if (m_nav_plug == false)
        {
            trace("setURLPrefixGlobal( saphtml://" + this.getGlobalID() + "/ )");
            trace("setURLPrefixLocal( saphtml://" + this.getLocalID() + "/ )");
            setURLPrefixGlobal("saphtml://" + this.getGlobalID() + "/");
            setURLPrefixLocal("saphtml://" + this.getLocalID() + "/");
        }
        else
        {
            trace("setURLPrefixGlobal( saphtmlp://" + this.getGlobalID() + "/ )");
            trace("setURLPrefixLocal( saphtmlp://" + this.getLocalID() + "/ )");
            setURLPrefixGlobal("saphtmlp://" + this.getGlobalID() + "/");
            setURLPrefixLocal("saphtmlp://" + this.getLocalID() + "/");
        }
    }

    private void setURLPrefixGlobal()
    {
        if (m_nav_plug == false)
        {
            trace("setURLPrefixGlobal( saphtml://" + this.getGlobalID() + "/ )");
            setURLPrefixGlobal("saphtml://" + this.getGlobalID() + "/");
        }
        else
        {
            trace("setURLPrefixGlobal( saphtmlp://" + this.getGlobalID() + "/ )");
            setURLPrefixGlobal("saphtmlp://" + this.getGlobalID() + "/");
        }
    }

    /**
     * Displays the document from the data provider by showing the prefixed URL
     * through the "gui" protocol handler.
     * 
     * @param pURL
     *          a global or a local URL.
     * @param pFrame
     *          the frame where the document should be shown.
     * @param bLocalURL
     *          set to true if a local URL is used otherwise the URL is a global URL.
     */
    private void loadDP(String pURL, String pFrame, boolean bLocalURL) throws java.io.IOException, Exception
    {
        trace("loadDP :'" + pURL + "', pFrame:'" + pFrame + "', " + bLocalURL);
        String this_URL;

        if (bLocalURL == true)
        {
            traceExt("using prefixLocal " + getURLPrefixLocal());
            this_URL = getURLPrefixLocal() + pURL;
        }
        else
        {
            traceExt("using prefixGlobal " + getURLPrefixGlobal());
            this_URL = getURLPrefixGlobal() + pURL;
        } //end of if
        // prepend "gui" to URL from dataprovider contentID for protocol handler
        this_URL = "gui" + this_URL;

        try
        {
            // Building a java.net.URL here only checks that a handler exists for the "gui..."
            // scheme. java.net.URL looks the handler up through java.protocol.handler.pkgs, which
            // is why setProtocolPath() runs during construction. The document is shown whether or
            // not the check succeeds.
            Properties sysProps = System.getProperties();
            traceExt("SysProps = {" + sysProps + "}");
            trace("packages from SysProps = {" + sysProps.get("java.protocol.handler.pkgs") + "}");
            trace("loadDP create url:" + this_URL);
            // only checks that the URL can be created; failures are traced
            URL m_URL = new URL(this_URL);
            m_URL = null;
        }
        catch (Exception x)
        {
            trace("URL could not be created from " + this_URL);
            trace("ERROR : " + x);
            traceExt("error : " + x);
        } //end of try-catch
        showURL(this_URL);
    }

    /**
     * Sets the text used in the ToolTip.
     * <br>
     * 
     * @param text
     *          the string to set as tooltip (null is treated as empty string)
     */
    public final void setToolTipText(String text)
    {
        // Null becomes "" so the tooltip manager still treats the component as having a tooltip.
        if (text == null)
            text = "";
        super.setToolTipText(text);
    }

    /**
     * Gets the text used in the ToolTip.
     * <br>
     * 
     * @return the string used as the combined ToolTip and AccName
     */
    public String getToolTipText()
    {
        // The plain tooltip text is extended by the tooltip manager before it is returned.
        return AccBasicTooltipManager.getExtendedTooltip(this, super.getToolTipText());
    }

    // ------------------------------------------------------------------------------------------------------------------
    // Accessibilty
    // ------------------------------------------------------------------------------------------------------------------

    public boolean shouldReceiveEndMarker()
    {
        return true;
    }

    public AccBasicAbstractContextDispatcherFactory getContextDispatcher()
    {
        return AccSAPControlContextDispatcherFactory.getInstance();
    }

    public AccessibleContext getAccessibleContext()
    {
        // create the accessible context on first use
        if (accessibleContext == null)
        {
            accessibleContext = new AccessibleSAPHTMLIceViewer(getComponentKey());
        } //end of if

        return accessibleContext;
    } //end of getAccessibleContext

    public String getComponentKey()
    {
        return "AccSAP.CHtmlViewer";
    }

    protected class AccessibleSAPHTMLIceViewer extends JPanel.AccessibleJPanel
    {

        private String mKey;

        /**
         * Creates a new accessible context
         * 
         * @param role
         *          key to use
         */
        public AccessibleSAPHTMLIceViewer(String role)
        {
            super();
            mKey = role;
        }

        /**
         * Gets the accessible name for this viewer.
         * 
         * @return accessible name
         */
        public String getAccessibleName()
        {
            AccBasicAbstractContextDispatcherFactory acd = getContextDispatcher();
            // The name is built from getICurrentURL(), which still carries any internal "gui"
            // prefix.
            String ret = acd.getAccName(mKey, SapHtmlViewer.this, getICurrentURL());
            return ret;
        }

        /**
         * Gets the accessible description of the component.
         * 
         * @return accessible description
         */
        public String getAccessibleDescription()
        {
            AccBasicAbstractContextDispatcherFactory acd = getContextDispatcher();
            // The default JPanel description is passed to the dispatcher along with the key.
            String ret = acd.getAccDescription(mKey, SapHtmlViewer.this, super.getAccessibleDescription());
            return ret;
        }
    } // end of class AccessibleSAPHTMLIceViewer

}
