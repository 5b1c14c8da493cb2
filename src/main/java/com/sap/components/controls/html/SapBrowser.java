/*
 * Hosts an embedded web view (WebPanel) inside a Swing panel and adds a PDF panel the first time
 * PDF content is shown, so it can act as an HTML viewer control driven through the SapBrowserI
 * methods. The constructor registers the custom URL schemes, and InitControl then creates the web
 * panel that nearly every other method uses. ShowData adds a local or global prefix to a URL and
 * detects its MIME type through a data provider, then sends the content to the PDF panel, the XML
 * loader, an external desktop application or the web view. ShowURL loads a URL directly. Both
 * methods install a fail handler that retries failed loads as PDF or through the desktop. Sapevent
 * callbacks, finished navigations and context-menu requests are passed to registered
 * SapBrowserListener objects through a copy of the listener list taken under the object lock. An
 * optional Personas delegate can supply the content or URL instead.
 */
package com.sap.components.controls.html;

import com.sap.componentServices.browser.BrowserUtils;
import com.sap.componentServices.contextMenu.SapContextMenuAdapter;
import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.components.controls.html.utils.Browser;
import com.sap.components.controls.html.utils.BrowserEventI;
import com.sap.components.controls.html.utils.Helpers;
import com.sap.components.controls.html.utils.WebPanel;
import com.sap.components.controls.htmlViewer.PostDataHandler;
import com.sap.components.controls.pdfViewer.PDFRendererI;
import com.sap.components.controls.pdfViewer.SAPPDFBoxPanel;
import com.sap.components.util.base.GuiURLStreamHandlerFactory;
import com.sap.guiservices.GuiHeavyI;
import com.sap.guiservices.GuiHostComponentServiceConsumerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.GuiPersonasDelegateI;
import com.sap.guiservices.GuiServiceFactory;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.misc.Protocols;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.plaf.common.FontIcon;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.protocol.cookie.GuiCookieManager;
import com.sap.platin.base.protocol.security.GuiSimpleTrustManager;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiDesktopInfo;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.IconDescriptor;
import com.sap.platin.base.util.MimeMagic;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.control.GuiContextMenu;
import com.sap.platin.r3.control.GuiSapInfo;
import com.sap.platin.r3.dataprovider.GuiApiRowSetAttr;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.PersonasResourceConsumerI;
import com.sap.platin.r3.personas.PersonasStyleI;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiHtmlViewerI;
import com.sap.platin.r3.personas.util.PersonasLanguage;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javafx.concurrent.Worker;

import javax.security.auth.Subject;
import javax.swing.Icon;
import javax.swing.JPanel;

public class SapBrowser extends JPanel implements BrowserEventI, SapBrowserI, GuiServiceUserI, GuiHeavyI, GuiScriptServiceUserI, GroupContainerI,
                                                  PersonasStyleI, GuiPersonasDelegateI, GuiHostComponentServiceConsumerI,
                                                  PersonasResourceConsumerI<String> {
  private static final long     serialVersionUID = -2392125563122378382L;

  /**
   * Web view wrapper created by InitControl; it stays null until then, so InitControl must run
   * before any load, resize or focus call reaches this object.
   */
  private WebPanel mPanel = null;
  /**
   * PDF view created lazily by loadDataInPDFPanel and only cleared in destroy; while it exists it
   * can be visible or hidden, and the web panel is toggled the other way.
   */
  private PDFRendererI mPDFPanel = null;
  /**
   * Class-wide counter; each constructor call takes its current value as the instance id and then
   * increments it, so the first browser gets 0, the next 1, and so on.
   */
  private static long gInstance = 0;
  /**
   * Instance id used in trace lines, the default local URL prefix, the default target frame name,
   * the fallback sapevent frame name and the key for the post-data handler.
   */
  private long        m_instanceId;
  /**
   * When true, traceHTML prints to standard output instead of going through the trace facility.
   */
  private boolean     DEBUG = false;
  /**
   * Prefix added to URLs that ShowData treats as local; the constructor replaces this empty
   * default with a per-instance value through setURLPrefixLocal(null).
   */
  private String      mURLPrefixLocal = "";


  /**
   * Personas style map, keyed twice by Integer; setPersonasStyles raises the "personas" property
   * change whenever it is replaced.
   */
  private Map<Integer, Map<Integer, String>> mPersonasStyles = null;

  /**
   * Builds the control without its web panel: sets the instance id and local prefix, registers URL
   * stream handlers, wires resize handling and attaches the sapevent adaptor. InitControl must
   * follow before the panel is usable.
   */
  public SapBrowser() {

    super();
      
    // Taking the id before setURLPrefixLocal is needed because the default local prefix embeds
    // m_instanceId.
    m_instanceId = gInstance++;
      
    setURLPrefixLocal(null);
   
    /* --------------------------------
     *  Handle URL data handler
     * ---------------------------------*/

    final GuiApplication app = GuiApplication.currentApplication();
    
    // Becomes true only if the reflective call below succeeds; otherwise the internal factory is
    // used as a fallback.
    boolean registeredViaExternal = false;
    
    /* ---------------------------------------
     *  Check for IPC or API - If exist start
     * ---------------------------------------*/
    if (app != null && app.getExternalCommunicationObject() != null) {
      // Maps each custom scheme to its handler class; guisaphtml and saphtml share one handler,
      // and sapr3 and sapevent each have their own.
      final Map<String, Class<? extends URLStreamHandler>> list = new HashMap<String, Class<? extends URLStreamHandler>>(15);

      /* guisaphtml:\\-... */
      list.put("guisaphtml", com.sap.guiservices.protocols.guisaphtml.Handler.class);  
      
      /* saphtml:\\-... */
      list.put("saphtml",    com.sap.guiservices.protocols.guisaphtml.Handler.class); 
      
      /* sapr3:\\-... */
      list.put("sapr3",      com.sap.guiservices.protocols.guisapr3.Handler.class);   

      list.put("sapevent",      com.sap.components.controls.html.sapevent.Handler.class);   
    
      // The external communication object is reached by reflection: any object whose class has a
      // public addURLStreamHandlers(Map) method receives the handler map.
      final Object ecpm = app.getExternalCommunicationObject();
      try {        
        // NoSuchMethodException, invocation failures and any other exception fall into the catch
        // below and leave registeredViaExternal false.
        final Method method = ecpm.getClass().getMethod("addURLStreamHandlers", Map.class);
        method.invoke( ecpm, list );        
        T.race("HTML", "SapBrowser constructor - Register URL stream handlers with EXTERNAL factory.");
        registeredViaExternal = true;
      }
      catch (Exception ex) {
        // Only traced; the internal factory registration that follows still makes the schemes
        // usable.
        T.raceError("SapBrowser constructor: Cannot register external URL stream handler:"+ex, ex);
      }
    }

    /* --------------------------------------------------
     *  Standard or registration does not work on server
     * --------------------------------------------------*/
    if ( !registeredViaExternal ) {
      // Runs when there is no application, no external communication object, or the external
      // registration threw.
      initializeGuiURLStreamHandlerFactory();
    }

    /* ---------------------------------------------------------------
     * Change the component size to adjust current Panel component's
     * size
     * ---------------------------------------------------------------*/
    this.addComponentListener(new ComponentAdapter() {
      // Keeps both child panels filling the whole control on every resize; the listener
      // dereferences mPanel directly, so resize events must not arrive before InitControl has
      // created it.
      public void componentResized(ComponentEvent e) {
        int width = SapBrowser.this.getWidth();
        int height = SapBrowser.this.getHeight();
        Dimension d = new Dimension(width, height);
        SapBrowser.this.mPanel.setPreferredSize(d);
        SapBrowser.this.mPanel.setSize(d);
        SapBrowser.this.mPanel.setLocation(0, 0);
        // The PDF panel is resized only once it exists and only for a positive width, which skips
        // the zero-size layout passes.
        if (mPDFPanel != null && d.width > 0) {
          mPDFPanel.setPreferredSize(d);
          mPDFPanel.setSize(d);
        }
      }
    } );
    
    /*--------------------------------------------------
     * Attach SapEventAdaptor to Sapevent handler
     --------------------------------------------------*/
    try {
      // Wires this browser as the event source of a SapBrowserEncEventAdaptor; a failure only
      // prints a stack trace and construction continues.
      SapBrowserEncEventAdaptor ad = new SapBrowserEncEventAdaptor();
      ad.setEventSource(this);
      ad.addAdaptorToSource();
    }catch (Exception ex) {
      ex.printStackTrace();
    }
    
  }

  /** Global URL stream handlers. */
  public static void initializeGuiURLStreamHandlerFactory() {
    // Fills the shared registered factory with the four scheme handlers, but only when it holds no
    // handler at all, so repeated calls from later instances leave an existing registration
    // untouched.
    final GuiURLStreamHandlerFactory shf = GuiURLStreamHandlerFactory.getRegisteredInstance();   
   
    /* ---------------------------------------------------------------
     * Register handlers for:
     *    guisaphtml, saphtml, sapr3 and sapevent (they define how to 
     *    handle URL)
     * ---------------------------------------------------------------*/
    if (shf.getStreamHadlerCount() == 0) {
      /* guisaphtml:\\-... */
      shf.addStreamHandler("guisaphtml", com.sap.guiservices.protocols.guisaphtml.Handler.class);  
      
      /* saphtml:\\-... */
      shf.addStreamHandler("saphtml",    com.sap.guiservices.protocols.guisaphtml.Handler.class); 
      
      /* sapr3:\\-... */
      shf.addStreamHandler("sapr3",      com.sap.guiservices.protocols.guisapr3.Handler.class);  
      
      /* sapevent:\\-... */
      shf.addStreamHandler("sapevent",   com.sap.components.controls.html.sapevent.Handler.class);
      
      T.race("HTML", "SapBrowser.initializeGuiURLStreamHandlerFactory - Register URL stream handlers with INTERNAL factory."); 
    } 
  }
 
  /**
   * Trace helper: with DEBUG off, the message is built and written only when the "HTML" trace
   * channel is active; with DEBUG on it always goes to System.out. Either way it carries the
   * "#<instance id>: " prefix.
   */
  protected void traceHTML( String output ) {
    if ( !DEBUG ) {
      if (T.race("HTML")) {
        T.race("HTML", "#"+m_instanceId+": "+output);
      }
    } else {      
      System.out.println("HTML: #"+m_instanceId+": "+output);
    }
  }

  /**
   * Tells the accessibility layer this panel is not a grouping container and has no component key,
   * end marker or context dispatcher of its own.
   */
  public boolean isGroupingContainer() {
    return false;
  }

  public boolean shouldMindComponentsOnSameLevel() {
    return false;
  }  

  /**
   * Stored only, for whoever asks isInitialFocused; nothing else here reads it.
   */
  private boolean _initialFocused = false;
  public void setInitialFocused(boolean b) {
    traceHTML("SapBrowser: setInitialFocused("+b+")");
    _initialFocused = b;
  }

  public boolean isInitialFocused() {
      return _initialFocused;
  }

  public String getComponentKey() {
    return null;
  }

  public boolean shouldReceiveEndMarker() {
      return false;
  }

  public AccBasicAbstractContextDispatcherFactory getContextDispatcher() { 
      return null; 
  }


  private GuiServiceI mGuiService = null;
  /**
   * Needs a non-null service: the global prefix is derived from guiService.hashCode(), and this
   * browser is registered as service user under both the local and the global prefix, so URLs with
   * either prefix resolve back to this instance. Call it before ShowData or getPostData, which
   * both use mGuiService.
   */
  public void setGuiService(GuiServiceI guiService) {  
    mGuiService = guiService;
    setURLPrefixGlobal(null);
    GuiServiceFactory.registerGuiService(this, mGuiService);
    GuiServiceFactory.registerGuiGlobalService(mGuiService.getGuiGlobalService());    
    GuiServiceFactory.registerServiceUser(mURLPrefixLocal, this);
    GuiServiceFactory.registerServiceUser(mURLPrefixGlobal, this);
  } 
  
     
  /**
   * While true, navigationComplete drops NAVIGATE_COMPLETE events instead of passing them to
   * listeners.
   */
  private boolean mEventsLocked = false;
  public void lockEvents() {
    traceHTML("lockEvents");
    mEventsLocked = true;
  }
  public void unlockEvents() {
    traceHTML("unlockEvents");
    mEventsLocked = false;
  }

  
  /**
   * Focus goes to the PDF panel whenever one has been created, otherwise to the web panel.
   */
  public void requestBeanFocus() {
    if (mPDFPanel != null) {
      mPDFPanel.requestFocusInWindow();
    } else {
      mPanel.requestFocusInWindow();
    }
  }
  
  public String getBeanSubtype() {
    return "HtmlViewer";
  }

  /**
   * Tears the control down in a fixed order: listeners and scripts first, then service
   * registrations and browser handlers, an optional session end, and finally the panels. After it
   * returns, the listener list is null and the object must not be reused.
   */
  public void destroy() {
    traceHTML("SapBrowser: destroy() started");
    // Clears and then nulls the list; fireContextMenuRequested and fireNavigateEvent check for
    // null and return early after destroy.
    mSapBrowserListeners.clear();
    mSapBrowserListeners = null;

    // Destroy all objects
    mScriptText = null;
    m_scriptOnDataSubmitted = null;
    mURLPrefixGlobal = null;

    mURLPrefixGlobal = null;
    mGuiHostComponentService = null;
    // Removes every service-user entry for this object, including those added by setGuiService and
    // ShowData for individual URLs.
    GuiServiceFactory.removeServiceUser(this);
	
    // Detaching the load and fail handlers and the context-menu handler keeps late browser
    // callbacks from reaching this destroyed object.
    setOnFailHandler(null);
    setOnLoadHandler(null);
    mPanel.getBrowser().setContextMenuHandler(null);
    // Registering null under this instance's key replaces the handler that
    // initSapBrowserPostDataHandler stored for the sapevent protocol.
    com.sap.components.controls.html.sapevent.Handler.addPostDataHandler(String.valueOf(this.m_instanceId), null);
    // Only with setEndSessionWithBrowser(true): runs the page's window.onunload(), waits about one
    // second so its requests can go out, and then clears all cookies in the shared cookie manager.
    if (mPanel != null && mEndSessionWithBrowser) {
      mPanel.executeScript("window.onunload();");
      try {
        // An interrupt cuts the wait short, but the finally block still clears the cookies.
        Thread.sleep(1000);
      }catch (InterruptedException iex) {
        // We can continue
      }
      finally {
        // GuiCookieManager.clearAllCookies is static, so the cookies are cleared for the whole
        // cookie manager, not just for this control.
        GuiCookieManager.clearAllCookies();
      }
    }

    // Disposes the web view, then destroys and drops the PDF panel if one was ever created.
    if(mPanel != null){
      mPanel.disposeComponent();
    }
    if (mPDFPanel != null) {
        mPDFPanel.destroy();
        mPDFPanel = null;
    }
    traceHTML("SapBrowser: destroy() ended");
  }

  public void setSystem(String system) {
    // not implemented yet
  }

  public void setClient(String client) {
    // not implemented yet
  }

  public void setTheme(String theme) {
    // not implemented yet
  }

  public void endComponentUpdate() {
    // Applies the CSS styles with the argument true once the host has finished updating the
    // component.
    mPanel.setupCSSStyles(true);
  }

  /**
   * Last URL applied through setUrl or setupComponentImpl; it stops setupComponentImpl from
   * loading the same Personas URL twice, and getUrl reports it in place of the browser's URL.
   */
  private String mOldPersonasURL = null;  
  public void setupComponentImpl() {
      if (mPersonasDelegate != null) {
          // Content is reloaded on every call, while a URL is reloaded only when it changes.
          if (mPersonasDelegate.getContent() != null) {
              loadContent(mPersonasDelegate.getContent());
              mOldPersonasURL = null;
          } 
          else 
              if (this.getGuiHostComponentService() != null && 
                  mPersonasDelegate.getUrl() != null && 
                  !mPersonasDelegate.getUrl().equals(mOldPersonasURL)) {
                  // The local copy keeps the checks and the load below on one value of getUrl().
                  String personasURL = mPersonasDelegate.getUrl();
                  // A missing PersonasManager counts as a failed check and leads to the
                  // replacement page.
                  final PersonasManager pm = getGuiHostComponentService().getPersonasManager();

                  // check the url against the whitelist
                  if (pm == null || !pm.checkUrl(personasURL) || personasURL == null || personasURL.length() <= 0) {
                      // Rejected, null or empty URLs load the SAPR3 not-whitelisted resource
                      // through setUrl; setPersonasResourceCallback later turns that resource into
                      // the replacement page.
                      setUrl("SAPR3://Not_Whitelisted.html"); 
                  } else {
                      // some url is set in personas
                      if (!personasURL.startsWith("SAPR3://")) {
                          setUrl(personasURL);
                      } else {
                          // some url is coming from personas -> load resource
                          pm.loadResource(personasURL, this, null);
                      }
                  }
              }
      } 
  }

  /**
   * Reports the control as heavyweight to the hosting framework.
   */
  public boolean isHeavyWeight() {
    return true;
  }
  
  private GuiScriptServiceI mGuiScriptService = null;
  public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
    mGuiScriptService = guiScriptService;
  }
  public GuiScriptServiceI getGuiScriptService() {
    return mGuiScriptService;
  }
  /**
   * No scripting value-change event is produced; the method always returns null.
   */
  public GuiScriptEventI fireValueChanges() {
    return null;
  }
  
  //---------------------------------------
  // Browser control methods
  //---------------------------------------
  public void GoBack() {
    traceHTML("GoBack()");
    // The argument to go is a relative history offset: -1 steps back one entry, +1 forward.
    mPanel.getBrowser().go(-1);
  }

  public void GoForward() {
    traceHTML("GoForward()");
    mPanel.getBrowser().go(+1);
  }

  public void GoHome() {
    traceHTML("GoHome()");
    mPanel.getBrowser().load("http://www.homepage.example");
  }

  public void Stop() {
    traceHTML("Stop()");
    mPanel.getBrowser().stop();
  }
       
  public void DoRefresh() {
    traceHTML("DoRefresh()");
    mPanel.getBrowser().reload();
  }

  /**
   * Hands the HTML string to the web panel as a document, with no URL involved.
   */
  public void loadContent(final String data) {
    mPanel.loadContent(data);
  }

  public void ShowData(final String pURL, final String pFrame, final boolean bLocalURL) {
    traceHTML("showData('"+ pURL +"', '"+pFrame+"', "+bLocalURL+")");
    
    // handle sub protocols
    String urlLowcase = pURL.toLowerCase();
    
    String theURL;

    // handle sub protocols
    if (   urlLowcase.startsWith("saphtml")
        || urlLowcase.startsWith("saphtmlp")
        || urlLowcase.startsWith("sapr3") )
    {
      
      // The raw URL is registered as a service-user key before "gui" is added in front of it, so
      // lookups by the original form also find this browser.
      GuiServiceFactory.registerServiceUser( pURL, this );
      // prefix gui, e.g. use our own protocols
      theURL = "gui" + pURL;
    }
    else {
      theURL = pURL;
    }
    // Every URL, prefixed or not, passes through BrowserUtils.repairFileUrl before the local or
    // global prefix is added.
    theURL = BrowserUtils.repairFileUrl(theURL);
        
    try {
      boolean IsPdf = false;
      boolean IsXML = false;
      boolean notHandledByHTMLControl = false;
      String this_URL;

      // The local prefix is per instance and the global one is per GUI service, so the same
      // relative URL maps to different keys depending on bLocalURL.
      if (bLocalURL) {
        this_URL = getURLPrefixLocal() + theURL;
      } else {
        this_URL = getURLPrefixGlobal() + theURL;
      }
      // Registered before "gui" is added, so the key matches the form the saphtml handler
      // resolves.
      GuiServiceFactory.registerServiceUser(this_URL, this);

      // Add GUI URL Pre Fields 
      this_URL = "gui" + this_URL;

      if ((this_URL.startsWith("saphtml://")) || (this_URL.startsWith("guisaphtml://"))) {
        // The data provider fetches the bytes behind the URL so their MIME type can be sniffed
        // before deciding how to show them.
        GuiDataProviderI dp = mGuiService.createDataProvider();
        InputStream is = null;
        try {       
          
          // The empty strings are the format arguments used with SetDataFromUrl and
          // GetDataAsStream here.
          dp.SetDataFromUrl("", "", this_URL);
          is = dp.GetDataAsStream("", "");
          
          // detect the mime type from the data stream

          final GuiDataProviderI dpTF = dp;
          // The stream is wrapped in a buffer of MimeMagic.getExtent() bytes before sniffing, and
          // the same buffered stream is later handed to the external opener.
          BufferedInputStream bis = new BufferedInputStream( is, MimeMagic.getExtent() );
          GuiServiceI gs = mGuiService;
          String mimeType = MimeMagic.getMimeType(bis); 
          
          // PDF and XML are only flagged here; loadInPDForHTML does the actual loading after the
          // fail handler is set.
          if ("application/pdf".equals(mimeType)) {
            IsPdf = true;
          } else if ("application/xml".equals(mimeType)){ 
            IsXML = true;
          } else {                
            if ((mimeType != null) && (mimeType.startsWith("application/"))) {   
              notHandledByHTMLControl = true;
              // When the service is a GuiCtlMgr, the external open runs inside
              // Subject.doAsPrivileged with the session root's subject, so it runs as the session.
              if (gs instanceof GuiCtlMgr) {
                GuiParentInfo pi = ((GuiCtlMgr) gs).getParentInfo();
                // open the document with the subject of the session
                Subject s = pi.getSessionRoot().getSubject("HTML control: opening file via external application", true, true);
                // Final copies are needed because the anonymous PrivilegedAction captures only
                // effectively final locals.
                final String __url = this_URL, __mimeType = mimeType;
                Subject.doAsPrivileged(s, 
                                       new PrivilegedAction<Void>() {
                                         public Void run() {
                                           _openInExternalApplication(__url, dpTF, bis, __mimeType);
                                           return null;
                                         } // run
                                       }, 
                                       null
                                      ); 
              } // if gs is 'GuiCtlMgr'
              else {                
                _openInExternalApplication(this_URL, dp, bis, mimeType);
              }
              // Closes the buffered wrapper after the external open; the finally block below also
              // closes the underlying stream.
              bis.close();              
            }
          }
        }
        catch (Exception e) {
          // Sniffing errors are traced and then ignored; the flags keep their values and the load
          // continues below.
          T.raceError("SAPBrowser: Issue with detecting PDF file" ,e);
          e.printStackTrace();
        }
        finally {
          // Closes the data-provider stream on every path, including when sniffing threw.
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // nothing we can do here
            }
          }
        }
      }
      
      try {
        // Builds a URL object only so that a malformed URL is traced; the object is discarded and
        // a failure does not stop the load.
        URL m_URL = new URL(this_URL);  
        m_URL = null;
      }
      catch( Exception x ) {
        traceHTML("ERROR : "+x);
      }
      //to track POST data 
      initSapBrowserPostDataHandler();
      // The expected URL is captured so the fail handler reacts only to failures of this
      // particular load.
      final String kThisURL = this_URL;
      // On a load failure of the expected URL, the handler reads the content type through a plain
      // URLConnection. It then shows PDFs in the PDF panel on the Swing event thread and opens any
      // other type in a desktop application.
      this.setOnFailHandler(new SapBrowserOnFailHandlerI() {
        final String expectedURL = kThisURL;
        public void doIt(final String url) {
          SapBrowser.this.traceHTML("Issue with loading content - Error in ShowData('" + url + "' vs '" + expectedURL + "')");
          // The comparison ignores case; failures of other URLs, such as sub-resources, are only
          // traced.
          if (expectedURL.equalsIgnoreCase(url)) {
             try {
               // Opening the connection here can reach this scheme's registered stream handler
               // again, because the custom schemes are registered with the factory.
               final URL kURL = new URL(url);
               final URLConnection con = kURL.openConnection();
               final String contentType = con.getContentType();
               
               // The panel switch and desktop open are posted to the Swing event thread because
               // the fail callback may arrive on another thread.
               javax.swing.SwingUtilities.invokeLater(new Runnable() {
                 public void run(){
                   try {
                     SapBrowser.this.traceHTML(" Fallback - we have mimeType ='" + contentType + "'");
                     // An exact "application/pdf" match is needed, so a content type with
                     // parameters attached goes down the external-application branch.
                     if ("application/pdf".equals(contentType)) {
                       SapBrowser.this.traceHTML(" Fallback - PDF! openning pdf file inside our PDF view. Connection:" + con);
                       InputStream is = con.getInputStream();
                       SapBrowser.this.loadDataInPDFPanel(null, is);
                       is.close();    
                     } else { 
                       // unknown type - try to open it inside external application
                       SapBrowser.this.traceHTML(" Fallback - Unknown type - try to open it inside external application.");
                       // Same session-subject wrapping as in the sniffing path; exceptions are
                       // returned out of the PrivilegedAction and rethrown so the outer catch
                       // traces them.
                       if (mGuiService instanceof GuiCtlMgr) {
                          GuiParentInfo pi = ((GuiCtlMgr) mGuiService).getParentInfo();
                          Subject s = pi.getSessionRoot().getSubject("HTML control: onFAIL: opening file via external application",
                                                                     true, true);
                          // Returns null when desktopOpenSteam succeeded, otherwise the exception
                          // it threw.
                          Object ex = Subject.doAsPrivileged( 
                                             s, 
                                             new PrivilegedAction<Object>() {
                                               public Object run() {
                                                try {
                                                  desktopOpenSteam(con, contentType);
                                                }
                                                catch (Exception exp) {
                                                  return exp;
                                                }
                                                return null;
                                               }
                                             }, 
                                             null
                                            );
                          // Rethrowing moves the failure out of the privileged block into the
                          // trace handler of this Runnable.
                          if (ex != null) {
                            throw (Exception)ex;
                          }
                       } // mGuiService instanceof GuiCtlMgr
                       else {
                         desktopOpenSteam(con, contentType);
                       }
                     } // unknown type
                   } // try
                   catch (Exception e) {  
                     // Failures in the deferred part are only traced, since there is no caller
                     // left to report them to.
                     T.raceError("Tried to open document outside browser - " + e.getMessage() + 
                                 ": <" + url + ">[" + contentType + "]" );
                   }                       
                 } // run
               } // Runnable
             );            
          } catch (Exception e) {
              T.raceError("Tried to open document outside browser - " + e.getMessage() + 
                          ": <" + url + ">" );
              //security or other exception - do nothing
          }
        }
      }
     });
     // Installed on every load so right-clicks in the web view are routed to contextMenu().
     initSapBrowserContextMenuHandler();

     // The flags chosen above decide the target: PDF panel, XML loader, notice page or plain web
     // load.
     loadInPDForHTML(this_URL, IsPdf, notHandledByHTMLControl, IsXML);      
     }
     catch (Exception x) {
       // Any exception from the prefixing or handler setup lands here, and the unprefixed URL is
       // tried directly.
       traceHTML("loadDP was unsuccessful -> try showURL");
       // try to load it as an url
       ShowURL(theURL, pFrame);
     }
  }


  /**
   * Copies the connection's stream into the desktop model under the given content type and closes
   * the raw stream on every path.
   */
  private void desktopOpenSteam(URLConnection con, String contentType) throws IOException {
      InputStream is = con.getInputStream();
      try {
        GuiDesktopModel.openStream(new BufferedInputStream(is), contentType);
      } finally {
        is.close();
      }
  }

  
  /**
   * Opens sniffed content externally, trying MIME types in order: the data provider's own type,
   * then the sniffed type, then the type guessed from the URL, and finally the sniffed type again.
   * IO errors are only traced because there is no UI to report them to.
   */
  private void _openInExternalApplication(String this_URL, GuiDataProviderI dp, BufferedInputStream bis, String mimeType)  {

    try {
      GuiApiRowSetAttr rowAttr = null;
      try {
        // Row-set attributes hold the provider's type metadata; a NullPointerException or
        // GuiDataProviderException means there is none, and the sniffed type is used instead.
        rowAttr = dp.getRowSetAttribute("","");
      }
      /* -----------------------------------------------------------------------
       * no meta information available
       * -----------------------------------------------------------------------*/
      catch (NullPointerException npex) {
        // Use ultimate solution to continue open document on client side
        _openStreamViaDesktopModel(this_URL, bis, mimeType,  null);
        return;
      }
      catch (GuiDataProviderException gdpe) {        
        // Use ultimate solution to continue open document on client side
        _openStreamViaDesktopModel(this_URL, bis, mimeType,  null);
        return;
      }
     
      /* ---------------------------------------------------------------------
       * Yes, we have MetaInformation and try to get mimeType from it
       * ---------------------------------------------------------------------*/
      if (rowAttr != null) {  
        // Joins type and subtype, for example "text" and "plain" into "text/plain".
        String dpMimeType = rowAttr.getMimeType() +"/"+ rowAttr.getSubType();
        
        
        // A null result means the desktop has no application registered for the provider's type.
        String app = GuiDesktopModel.getApplicationForMimeType(null, dpMimeType);
        /* -------------------------------------------------------------------
         * check if guiDesktopModel has application for mimeType from DP
         * -------------------------------------------------------------------*/
        if (app != null) {
          T.raceWarning("SapBrowser: Find application for <" + this_URL + "> mimeType:[" 
             + mimeType +  "], DataProviderMimeType:[" + dpMimeType + "]. Open with it.");
          // The provider's type wins over the sniffed one when some application is registered for
          // it.
          GuiDesktopModel.openStream(bis, dpMimeType);
        }
        else {
          // The provider's type is passed on only to appear in the warning trace; the lookup there
          // uses the sniffed type.
          _openStreamViaDesktopModel(this_URL, bis, mimeType, dpMimeType);        
        }
      } // if rowAttr is not null
      else {
        // A null attribute object is handled the same way as missing metadata.
        _openStreamViaDesktopModel(this_URL, bis, mimeType,  null);
      }      
    }    
    catch (IOException e) {
      // only trace it - there is no UI to report the problem
      T.raceError(e.getMessage() + ": <" + this_URL + ">[" + mimeType + "]" );
    }
  }
  

  /**
   * Tries the sniffed MIME type and then a type derived from the URL's name pattern. If neither
   * has a registered application, it still opens the stream with the sniffed type and leaves the
   * choice to the desktop model.
   */
  private void _openStreamViaDesktopModel(String this_URL, BufferedInputStream is, String mimeType,  String dpMimeType  ) throws IOException {
    String app;
    
    T.raceWarning("SapBrowser: Not possible to find application for <" + this_URL + "> mimeType:[" 
        + mimeType +  "], DataProviderMimeType:[" + dpMimeType + "]");
       
    // The sniffed type is checked first.
    app = GuiDesktopModel.getApplicationForMimeType(null, mimeType);
    if (app !=  null) {
      GuiDesktopModel.openStream(is, mimeType);     
    }      
    else {
      // fall back to the mime type derived from the URL
      String urlMimeType = MimeMagic.getMimeTypeForGlob(this_URL);
      // MimeMagic.getMimeTypeForGlob maps the URL text by its name pattern.
      app = GuiDesktopModel.getApplicationForMimeType(null, urlMimeType);
      if (app != null) {
        GuiDesktopModel.openStream(is, urlMimeType);        
      }
      /* -----------------------------------------------------------------------
       * No useful application for the URL, mimeType or dp mimeType -> open as
       * is
       * -----------------------------------------------------------------------*/
      else {
        T.raceWarning("SapBrowser: Not possible to find application for <" + this_URL + "> mimeType:[" 
          + mimeType +  "], urlMimeType:[" + urlMimeType + "]");
        // Last resort: the sniffed type is used even though no application was found for it.
        GuiDesktopModel.openStream(is, mimeType);        
      }
    }    
  }


  /**
   * Routes a final URL: a ".pdf" suffix, ignoring case, or a sniffed PDF goes to the PDF panel.
   * Anything else hides the PDF panel, applies any pending SSO step and loads into the web view as
   * XML, as a notice page, or as a normal page.
   */
  private void loadInPDForHTML(String this_URL, boolean isPDF, boolean isNotHandledByHTMLControl , boolean isXML) {

    String theLowCaseURL = this_URL.toLowerCase();
      
    // Either the suffix or the sniffed flag is enough, so "report.PDF" also opens in the PDF
    // panel.
    if (theLowCaseURL.endsWith(".pdf") || isPDF) {       
      loadDataInPDFPanel(this_URL, null);
    } else {
      // Detaching the GUI service from the hidden PDF panel keeps it unused until
      // loadDataInPDFPanel sets the service again.
      if (mPDFPanel != null) {
        mPDFPanel.setVisible(false);
        mPDFPanel.setGUIService(null);
      }            
       
      // Active after EnableSAPSSO(true, …) or EnableSecSess; the ticket is used for at most one
      // load and cleared at the end of this block.
      if(mEnabledSSO == true){
          URLConnection con = null;
        
          // URLs starting with this prefix, compared in lower case, are rewritten onto the SSO
          // service host below.
          String theSAPInternalURL = "https://intranet.example/";
          
          if(mSSOTicket == null){
            //-------------------------------------------------------------------------------------
            // re-enter in the code from this_URL -> the internal URL is mapped to the SSO service host
            //-------------------------------------------------------------------------------------
            
            if(theLowCaseURL.startsWith(theSAPInternalURL)){
                // this is sap internal test case, handle it here
                String theLowCaseSSOURL = mSSOServiceURL.toLowerCase();
                int pos = theLowCaseSSOURL.indexOf("/", "https://".length());
                if(pos > 0){
                 // Keeps the SSO service's scheme and host up to and including that slash,
                 // lower-cased, and appends the part of this_URL after the internal prefix, with
                 // its original case.
                 this_URL = theLowCaseSSOURL.substring(0, pos+1) + this_URL.substring(theSAPInternalURL.length()); 
                 if (T.race("HTML")) {
                   T.raceWarning("SapBrowser: SAP Internal!!! RE-ENTRANCE!!! URL is replaced to url='"+this_URL+"'");
                 }
               }
             }
            
          }
            
          else{
            try {
              // With a ticket, one request goes to the SSO service URL, carrying the ticket in the
              // sap-mysapsso header, so the service can set its session cookies before the page
              // loads.
              con = new URL(mSSOServiceURL).openConnection();
              con.setRequestProperty("Accept", "*/*");
              con.setRequestProperty("sap-mysapsso", mSSOTicket);
              // The security-session header is sent once; the flag is reset so later ticket
              // requests omit it unless EnableSecSess runs again.
              if( mEnableSecSess == true ){
                con.setRequestProperty("sap-only_create_security_session", "1");
                mEnableSecSess = false;
              }
              con.setRequestProperty("User-Agent", WebPanel.kUSER_AGENT );
              con.setRequestProperty("Accept-Encoding", "gzip, deflate");
              HttpURLConnection httpCon = null;
              if (con instanceof HttpURLConnection) {
                  httpCon = (HttpURLConnection) con;
                  // setFollowRedirects is static in HttpURLConnection, so this sets the default
                  // for every HttpURLConnection in the JVM, not only this connection.
                  httpCon.setFollowRedirects(true);
              }
              // Only opening the response matters; the body is not read, just closed after the
              // optional header trace.
              InputStream io = con.getInputStream();
              if (httpCon != null && T.race("HTML")) {
                Map<String, List<String>> headers = httpCon.getHeaderFields();
                // trace the response headers
                StringBuilder sb = new StringBuilder();
                // Builds one trace line per response header with all its values.
                Iterator it = headers.entrySet().iterator();
                while (it.hasNext()) {
                  Map.Entry<String, List<String>>  entry = (Map.Entry<String, List<String>>)it.next();
                  sb.append("HTTP header\t'").append(entry.getKey()).append("' : \t\t'");
                  List<String> val = entry.getValue();
                  // cookie values carry session data and stay out of the trace
                  boolean hidden = "Set-Cookie".equalsIgnoreCase(entry.getKey());
                  for (String v: val) {
                    sb.append(hidden ? "<hidden>" : v).append("', '");                    
                  }
                  sb.append("\n");
                }
                T.race("HTML", sb.toString());
              }
             
             
              // The stream is closed before the URL rewrite.
              if (io != null) {
                io.close();
              }
              
              // Same internal-host rewrite as in the ticketless branch, applied after the SSO
              // request.
              if (theLowCaseURL.startsWith(theSAPInternalURL)) {
                // this is sap internal test case, handle it here
                String theLowCaseSSOURL = mSSOServiceURL.toLowerCase();
                int pos = theLowCaseSSOURL.indexOf("/", "https://".length());
                if (pos > 0) {
                  this_URL = theLowCaseSSOURL.substring(0, pos + 1) + this_URL.substring(theSAPInternalURL.length());
                  if (T.race("HTML")) {
                    T.raceWarning("SapBrowser: SAP Internal!!! URL is replaced to url='" + this_URL + "'");
                  }
                }
              }
              
              
            } catch (IOException ex) {
              // IO and null-pointer failures, such as a null service URL, are traced, and the load
              // continues with the URL as it stands.
              if (T.race("HTML")) {
                T.raceWarning("SapBrowser: Issue with applying SAPSSO ->", ex);
              }
            } catch (NullPointerException npex) {
              if (T.race("HTML")) {
                T.raceWarning("SapBrowser: Issue with applying SAPSSO ->", npex);
              }
            }
          }
          
          //clear the ticket -> single use only
          mSSOTicket = null;
          
      } // end of enable sso
      
      // The web panel becomes visible again for every non-PDF load.
      mPanel.setVisible(true);
      // An ".xml" suffix or a sniffed XML type goes to loadXML instead of the normal load.
      if (theLowCaseURL.endsWith(".xml") || isXML) {
        mPanel.loadXML(this_URL);
      }
      else if(isNotHandledByHTMLControl){
        String errorHTML =  "<!DOCTYPE html><html lang=\"en-US\"><head><meta charset=utf-8>" +
                            "<title>Content is not supported by HTML control</title></head>" +
                            "<body>The HTML control is not able to render provided by ABAP information. The Extrenal application opens the content.</body></html>";
        setContent(errorHTML);
      } 
      else{        
        // Normal case: the web view navigates to the URL.
        mPanel.load(this_URL);
      }
    }    
  }
  
  /**
   * Shows PDF content from a stream if one is given, otherwise from the URL. It hides the web
   * panel, creates and adds the PDF panel on first use or sets the service on the existing one,
   * and sizes it to this control.
   */
  private void loadDataInPDFPanel(String this_URL, InputStream is) {
     
     mPanel.setVisible(false);
    // Creating the panel on first use only keeps the PDF renderer out of controls that never show
    // a PDF.
    if (mPDFPanel == null) {
        mPDFPanel = new SAPPDFBoxPanel(mGuiService);
        add((Component)mPDFPanel);
    }
    else {
        mPDFPanel.setGUIService(mGuiService);
    }
    mPDFPanel.setVisible(true);
    // A non-null stream takes precedence; callers pass either a stream with a null URL or a URL
    // with a null stream.
    if ( is != null ) {
      mPDFPanel.showDATA( is );
    } else {
      mPDFPanel.showURL(this_URL);
    }
    // Sized here as well because the resize listener only acts on later size changes.
    final Dimension size = this.getSize();
    mPDFPanel.setSize(size);
    mPDFPanel.setPreferredSize(size);
  }

  // =============================================
  //   
  //   CONTEXT MENU 
  //   
  // =============================================
  private double contextMenuX = -1;
  /**
   * Screen position of the last right-click reported by the browser, -1 when none is pending;
   * TrackContextMenu uses it when ABAP passes (0, 0) and then resets it.
   */
  private double contextMenuY = -1;

  /**
   * Routes the web view's context-menu requests through this class so the position is stored
   * before listeners are asked to build a menu.
   */
  private void initSapBrowserContextMenuHandler() {
    // Storing the coordinates before calling contextMenu() matters, because the later
    // TrackContextMenu call reads them.
    mPanel.getBrowser().setContextMenuHandler(new SapBrowserContextMenuHandlerI() {
      public void request(double screenX, double screenY) {
        SapBrowser.this.traceHTML("reuesting context menu via SapBrowser contextMenu handler");
        SapBrowser.this.contextMenuX = screenX;
        SapBrowser.this.contextMenuY = screenY;
        SapBrowser.this.contextMenu();
      }
    });
  }


  /**
   * Both setters pass straight through to the browser, and passing null detaches the handler, as
   * destroy does.
   */
  public void setOnLoadHandler(SapBrowserOnLoadHandlerI handler) {
    mPanel.getBrowser().setOnLoadHandler(handler);
  }

  public void setOnFailHandler(SapBrowserOnFailHandlerI handler) {
    mPanel.getBrowser().setOnFailHandler(handler);
  }

  /**
   * Latest post-data handler; it is replaced on each ShowData and ShowURL.
   */
  private SapBrowserPostDataHandler mPOSTDataHandler = null;

  private void initSapBrowserPostDataHandler(){ 
    /* A new handler is set up for every call */
    mPOSTDataHandler = new SapBrowserPostDataHandler(this);
    // The same handler goes to the web view and, keyed by this instance's id, to the static
    // sapevent protocol handler, so form posts from either path reach this browser.
    mPanel.getBrowser().setPostDatahandler(mPOSTDataHandler);
    com.sap.components.controls.html.sapevent.Handler.addPostDataHandler(String.valueOf(this.m_instanceId), mPOSTDataHandler);
  }
  //-------------------------------------------
  // Browser control methods
  //-------------------------------------------
  public void ShowURL(final String pURL, final String pFrame) {
    // Loads a URL directly, without prefixes or sniffing, after installing a fresh post-data
    // handler and a fail handler that retries a failed load of this URL as PDF or as a
    // desktop-opened document.
    traceHTML("ShowURL('"+pURL+"', '"+pFrame+"')");
    
    // Called before the load so that posts made during the new page's life go to the current
    // handler.
    initSapBrowserPostDataHandler();
    
    // Same fallback as in ShowData, but it compares against the URL as given and closes the
    // streams it opens in finally blocks.
    this.setOnFailHandler(new SapBrowserOnFailHandlerI() {
          String expectedURL = pURL;

          public void doIt(final String url) {
            SapBrowser.this.traceHTML("Issue with loading content - Error in ShowURL('" + url + "' vs '" + expectedURL + "')");
            // Case-insensitive match against the requested URL; other failures are only traced.
            if (expectedURL.equalsIgnoreCase(url)) {
              try {
                final URL kURL = new URL(url);
                final URLConnection con = kURL.openConnection();
                final String contentType = con.getContentType();
                
                // Deferred to the Swing event thread, where the panels may be switched safely.
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                      InputStream bis = null;
                      try {
                        SapBrowser.this.traceHTML("ShowURL: Fallback - we have mimeType ='" + contentType + "'");
                        // The PDF stream is kept in bis so the finally block below closes it after
                        // the panel has consumed it.
                        if ("application/pdf".equals(contentType)) {
                          SapBrowser.this.traceHTML("ShowURL: Fallback - PDF! openning pdf file inside our PDF view. Connection:" + con);
                          bis = con.getInputStream();
                          SapBrowser.this.loadDataInPDFPanel(null, bis);
                        } else { 
                           // unknown type - try to open it inside external application
                          SapBrowser.this.traceHTML("ShowURL: Fallback - Unknown type - try to open it inside external application.");
                          // Under a GuiCtlMgr, the desktop open runs with the session's subject;
                          // the action returns the open error, or else any close error, for
                          // rethrowing.
                          if (mGuiService instanceof GuiCtlMgr) {
                            GuiParentInfo pi = ((GuiCtlMgr) mGuiService).getParentInfo();
                            Subject s = pi.getSessionRoot().getSubject("HTML control: ShowURL.onFAIL: opening file via external application",
                                                                       true, true);
                            
                            // in private subject so wrap it
                            Object ex = Subject.doAsPrivileged(s, 
                                                               new PrivilegedAction<Object>() {
                                                                    // An open failure is returned from inside the catch,
                                                                    // but the finally block still closes _bis first.
                                                                    public Object run() {
                                                                      BufferedInputStream _bis = null;
                                                                      IOException closeExc = null;
                                                                      try {
                                                                        _bis = new BufferedInputStream(con.getInputStream());
                                                                        GuiDesktopModel.openStream(_bis, contentType);
                                                                      } catch (Exception e) {
                                                                        return e;
                                                                      }
                                                                      finally {
                                                                        if (_bis != null) {
                                                                          try {
                                                                            _bis.close();
                                                                          } catch (IOException e) {
                                                                            closeExc = e;
                                                                          }
                                                                        }
                                                                      }
                                                                      // Null when both the open and the close succeeded.
                                                                      return closeExc;
                                                                    }
                                                               },
                                                               null
                                                              );
                            // A non-null result is rethrown so the catch below traces it.
                            if (ex != null) {
                              // try to go out from doasPrivileged
                              throw (Exception)ex;
                           }
                          }
                          else {
                            // Without a GuiCtlMgr the stream is opened without a subject and
                            // closed by the finally block below.
                            bis = new BufferedInputStream(con.getInputStream());
                            GuiDesktopModel.openStream((BufferedInputStream)bis, contentType);
                          }
                        } // unknown type
                      } catch (Exception e) {
                        T.raceError("Tried to open document outside browser - " + e.getMessage() + ": <" + url + ">[" + contentType + "]" );
                         //security or other exception - do nothing
                      }
                      finally {
                        // Closes whichever stream this Runnable opened in the PDF or plain branch.
                        if (bis != null) {
                          try {
                            bis.close();
                          } catch (IOException e) {
                            // nothing we can do here
                          }
                        }
                      }
                    
                  }
                });            
            } catch (Exception e) {
                T.raceError("Tried to open document outside browser - " + e.getMessage() + ": <" + url + ">" );
                //security or other exception - do nothing
            }
          }
        }    
      });
   
    
     

    // No sniffing flags apply on this path, so only the ".pdf" and ".xml" suffixes and the SSO
    // settings influence the load.
    loadInPDForHTML(pURL, false, false, false);
  }


  /**
   * Delegates to ShowURLInDetachedBrowser with bURLType false and discards its result.
   */
  public void ShowURLInBrowser(final String pURL) {
    traceHTML("ShowURLInBrowser('"+pURL+"')");
    this.ShowURLInDetachedBrowser(pURL, false);

  }

  public void setUrl(String url) {
    // Recorded before the checks, so even the empty and blank cases become the last-known Personas
    // URL.
    mOldPersonasURL = url;
      // url points to nothing -> load empty content
    if ( "".equals( url ) || "about:blank".equals( url ) ) {
        // reset...
        loadContent( "<html/>" );
        return;
    }
    
    if(url.startsWith("SAPR3://") && this.getGuiHostComponentService() != null) {
        // load the personas resource
        final PersonasManager pm = getGuiHostComponentService().getPersonasManager();
        if (pm != null) {
            pm.loadResource(url, this, null);
        }
        
        // Other SAPR3 resources get an empty document until the callback delivers the content; the
        // not-whitelisted page skips that reset.
        if (!url.equalsIgnoreCase("SAPR3://Not_Whitelisted.html")) {
            loadContent( "<html/>" );
        }
        return;
    }
    // No frame name is passed for plain URLs.
    ShowURL(url, null);
  }
  
  /**
   * Prefers the last URL set through setUrl or the Personas path over the web view's current
   * location.
   */
  public String getUrl() {
    if(mOldPersonasURL != null)
      return mOldPersonasURL;
    
    // Reached only while mOldPersonasURL is null, which is the case until setUrl runs and again
    // after inline Personas content is loaded.
    return mPanel.getBrowserURL();
  }
  
  
  /**
   * Creates the web panel and makes it fill the control; this must run after construction and
   * before any load, focus or resize.
   */
  public void InitControl() {
    traceHTML("InitControl()");      
    // Creating the panel again on a second call would add another WebPanel child and replace the
    // reference to the first.
    mPanel = new WebPanel();     
    
    add(mPanel);
    setMinimumSize(new Dimension(0,0));
    setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
    
    mPanel.setVisible(true);
    // JPanel uses a FlowLayout by default; its gaps are set to zero so the child panels start at
    // (0, 0) with no margin.
    LayoutManager layout = getLayout();
    if (layout instanceof FlowLayout) {
      ((FlowLayout)layout).setHgap(0);
      ((FlowLayout)layout).setVgap(0);
    }
    
    // Installs the default SSL context through GuiSimpleTrustManager, which the HTTPS connections
    // made in this class use.
    GuiSimpleTrustManager.setupDefaultSslContext();
  }
  
  public String getURLPrefixLocal() {
    traceHTML("getURLPrefixLocal() =>'"+mURLPrefixLocal+"'");      
    return mURLPrefixLocal;
  }
  public void setURLPrefixLocal(String pVal) {
    traceHTML("setURLPrefixLocal("+pVal+")"); 
    if ((pVal == null) || (pVal.length() == 0)) {
      pVal = "saphtml://htmLprfx"+m_instanceId+"/";        
    }

    mURLPrefixLocal = pVal;

  }
  /**
   * Returns the stored post data wrapped in a data provider under format TEXT/HTML. If no provider
   * is stored and none can be created, it returns the raw InputStream instead, so callers must
   * handle both types.
   */
  public java.lang.Object getPostData() { 
    // With no post data yet, an empty stream is stored, so later calls, getPostDataLength
    // included, see 0 bytes instead of null.
    if(m_postData != null){
      traceHTML("getPostData() => "+m_postData);
    }
    else{
      traceHTML("getPostData => <Empty ByteArrayInputStream>");
      m_postData = new ByteArrayInputStream(new byte[0]);
    }

    // A provider passed in through setPostData is reused; otherwise the GUI service creates a new
    // one for each call.
    GuiDataProviderI dataProvider;
    if (m_dataProvider != null) {
      dataProvider = m_dataProvider;
    } else {
      // create a new data provider via the gui service
      traceHTML("call guiservice.createDataProvider()");
      try {
        // This fails with an exception if no GUI service has been set, and the raw stream is
        // returned instead.
        dataProvider = mGuiService.createDataProvider();
      } catch(Exception x) {
        traceHTML("getPostData could not create GuiDataProvider : "+x);
        traceHTML("    -> returning post data as an InputStream");
        // On this path the caller gets an InputStream, not a GuiDataProviderI.
        return m_postData;
      }
    }
    try {
      // A failure to create the format is only traced; writing to it below is still attempted.
      dataProvider.createDefaultFormat("TEXT", "HTML");
    } catch(Exception x) {
      traceHTML(""+x);
    }


    OutputStream outputStream=null;
    try {
      // available() decides the size of a single read; the bytes read are consumed, so a later
      // call finds fewer or none.
      int available = m_postData.available();

      // Empty post data leaves the provider's content untouched, and the provider is still
      // returned.
      if (available > 0) {
        outputStream = dataProvider.getDataAsOutputStream("TEXT","HTML");
        byte[] byteArray = new byte[available];
        m_postData.read(byteArray);
        traceHTML("getPostData: write the following stream to DataProvider :");
        traceHTML("decoded: "+new String(byteArray ,getContentEncoding()));
        outputStream.write(byteArray);
      }
    } catch (Exception x) {
      traceHTML("error when writing to output stream :");
      traceHTML(""+x);
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          // Better to ignore than raise any other unclosing exception
        }
      }
    }    
    // The provider is returned even when writing failed; write errors are only traced.
    return dataProvider;
  }



  /**
   * Current post data, set by setPostData or fillPostDataForSapEvent, or the empty stream put in
   * by getPostData.
   */
  private InputStream m_postData = null;
  /**
   * Provider set through setPostData; once set, getPostData writes into it instead of creating a
   * new one.
   */
  private GuiDataProviderI m_dataProvider = null;
  /**
   * Accepts either an InputStream, stored as post data, or a data provider, stored as write
   * target; any other type, null included, is traced and ignored.
   */
  public void setPostData(java.lang.Object newVal) {
    traceHTML("setPostData("+newVal+")"); 
    if(newVal instanceof InputStream) {
      traceHTML("setPostData: parameter is of type InputStream"); 
      m_postData = (InputStream)newVal;
    }
    else if(newVal instanceof GuiDataProviderI){
      traceHTML("setPostData: parameter is a DP object"); 
      m_dataProvider = (GuiDataProviderI)newVal;
    }
    else {
      traceHTML("setPostData method call failed (wrong object type): expected java.io.InputStream or com.sap.guiservices.GuiDataProviderI but received "+newVal);
    }
  }
  /**
   * Null until setTargetFrame; the getter then supplies a per-instance default name.
   */
  private String mTargetFrame;
  public String getTargetFrame() {
    traceHTML("getTargetFrame()");
    // Default frame name, for example "SapBrowser$2" for instance 2.
    return (mTargetFrame != null) ? mTargetFrame : "SapBrowser$" + m_instanceId;
  }
  public void setTargetFrame(String newVal) {
    traceHTML("setTargetFrame("+newVal+")");
    mTargetFrame = newVal;
  }

  private String mHeaders = null;
  public String getHeaders() {
    traceHTML("getHeaders()");
    return mHeaders;
  }
  public void setHeaders(String newVal) {
    traceHTML("setHeaders("+newVal+")");
    mHeaders = newVal;

  }
  /**
   * Counts bytes still available in the post-data stream, which drops to 0 after getPostData has
   * consumed it; no stream or an IOException gives 0.
   */
  public int getPostDataLength() {
    traceHTML("getPostDataLength()");
    try {
        // Used as the post-data length in BeforeNavigate events, so sapEvent fills the post data
        // first.
        return (m_postData != null) ? m_postData.available() : 0;
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
    return 0;
  }
  public void setPostDataLength(int newVal) {
    traceHTML("setPostDataLength("+newVal+")");
  }
  public int getURLLength() {
    traceHTML("getURLLength()");
    return 0;
  }
  public void setURLLength(int newVal) {
    traceHTML("setURLLength("+newVal+")");
  }

  /**
   * Set by setGuiService; null before that, in which case ShowData's global branch puts "null" in
   * front of the URL.
   */
  private String mURLPrefixGlobal = null;
  public String getURLPrefixGlobal() {
    traceHTML("getURLPrefixGlobal()=>'"+mURLPrefixGlobal+"'");
    return mURLPrefixGlobal;
  }
  /**
   * Sets the global prefix; null or "" derive it from the GUI service's hash code, so browsers
   * that share one service share one global prefix.
   */
  public void setURLPrefixGlobal(String newVal) {
    traceHTML("setURLPrefixGlobal("+newVal+")"); 
    // The default needs mGuiService set; setGuiService sets the field before calling this with
    // null.
    if ((newVal == null) || (newVal.length() == 0)) {
      // prefix per gui service
      newVal = "saphtml://htmGprfx"+mGuiService.hashCode()+"/";
    }
    mURLPrefixGlobal = newVal;
  }
  public String GetCurrentURL() {
    String currentURL = mPanel.getBrowserURL();
    traceHTML("GetCurrentURL() => '" + currentURL + "'");
    return currentURL;
  }
  public String getBrowserVersion() {
    traceHTML("getBrowserVersion()");
    return null;
  }

  /**
   * Script text that ExecuteScript passes to the web view; destroy sets it to null, after which
   * ExecuteScript does nothing.
   */
  private String mScriptText = "";
  /**
   * Accepts a String directly or a DPDataI whose stream is read in one available()-sized block and
   * converted by the GUI service, or with the platform charset when no service is set; other types
   * leave the old text in place.
   */
  public void setScriptText(Object script) {
    traceHTML("SapBrowser.setScriptText - object='"+script+"'");
    if(script instanceof String){
      mScriptText = (String)script;
      return;
    }
    if(script instanceof DPDataI){
      try (InputStream inputStream = ((DPDataI)script).getDataAsInputStream()) {
          byte[] byteArray = new byte[inputStream.available()];
          inputStream.read(byteArray);
          // mGuiService.byteArrayToString is preferred so the text follows the service's
          // conversion rules.
          mScriptText = (mGuiService != null)?mGuiService.byteArrayToString(byteArray):new String(byteArray);
      } 
      catch (Exception x) {
          traceHTML(x.toString());
      }
    } 
    traceHTML("SapBrowser.setScriptText(\""+mScriptText+"\")");
  }
  
  /**
   * Runs the stored script in the web view; a null script, after destroy, is skipped.
   */
  public void ExecuteScript() {
    traceHTML("ExecuteScript()");
    if(mScriptText != null)
      mPanel.executeScript(mScriptText);
    }
  public java.lang.Object getBrowserHandle() {
    traceHTML("getBrowserHandle()");
    return null;
  }

  private String navigationStyle = "";
  public String getNavigationStyle() {
    traceHTML("getNavigationStyle()");
    return navigationStyle;
  }
  public void setNavigationStyle(String newVal) {
    traceHTML("setNavigationStyle("+newVal+")"); 
    navigationStyle = newVal;
  }
  public int getTryUseSAPHTMLP() {
    traceHTML("getTryUseSAPHTMLP()");
    return 0;
  }

  /**
   * Bit flags from the host; only bit 0x0002 is checked in this class, and it blocks context
   * menus.
   */
  private int mUIFlag = 0;
  /**
   * 0x0001, 0x0002 and 0x0004 are distinct bits, so several flags can be combined in mUIFlag.
   */
  private final int UIFLAG_UNKNOWN = 0x0001;
  private final int UIGLAG_DISABLE_CONTEXT_MENU = 0x0002;
  private final int UIGLAG_DISABLE_3DBORDER = 0x0004;
  public int getUIFlag() {
    traceHTML("getUIFlag()");
    
    return mUIFlag;
  }
  public void setUIFlag(int uiFlag) {
    traceHTML("setUIFlag("+uiFlag+")"); 
    mUIFlag = uiFlag;
  }

  private SapContextMenuI mSapContextMenu = null;
  public void TrackContextMenu(DPDataI menu, int nPosX, int nPosY) {
    traceHTML("TrackContextMenu("+menu+", "+nPosX+", "+nPosY+")");
    // Any flag value with bit 0x0002 set, such as 2 or 6, makes this method and contextMenu return
    // without doing anything.
    if ((mUIFlag & UIGLAG_DISABLE_CONTEXT_MENU) > 0) {
      return;
    }

    // Needs a host component service: it builds the menu from the DPDataI description and shows
    // it.
    final GuiHostComponentServiceI hostComponent = getGuiHostComponentService();
    GuiContextMenu guiContextMenu = hostComponent.buildAndSetContextMenu(menu, mGuiService);    
    hostComponent.finalizeContextMenu();
    // register context menu 
    final GuiContextMenu cm = guiContextMenu;
    
    // A new listener is added for each tracked menu; selections come back through
    // ContextMenuListener to fireContextMenuSelected.
    mSapContextMenu = (SapContextMenuI)cm.getSAPContextMenu();
    mSapContextMenu.addSapContextMenuListener(new ContextMenuListener());
    // (0, 0) means no explicit position, so the right-click position stored by the context-menu
    // handler is used; any other pair is used as given.
    Point position = 
      ((nPosX == 0) && (nPosY == 0)) ? new Point((int)contextMenuX, (int)contextMenuY) : new Point(nPosX, nPosY);

    // Resets the stored position so a stale right-click is not used by a later menu.
    contextMenuX = -1;
    contextMenuY = -1;
    traceHTML("show SapContextMenu at position "+position.x+", "+position.y);
    // The invoker is set to this control before the location and before the host shows the menu.
    mSapContextMenu.setInvoker(this);
    mSapContextMenu.setLocation(position.x, position.y);
    hostComponent.setContextMenu(mSapContextMenu);
  }
  
  /**
   * Forwards a chosen function code from the menu to all registered SapBrowserListener objects.
   */
  private class ContextMenuListener extends SapContextMenuAdapter implements SapContextMenuListener {
    public void handleContextMenuSelected(FunctionCodeEvent evt) {
      fireContextMenuSelected(evt);
    }
  }
  

  public void setScriptOnABAPCompleted(Object newVal) {
    traceHTML("setScriptOnABAPCompleted("+newVal+")"); 
  }

  /**
   * Script run after each BeforeNavigate dispatch when not empty; starts as "" so its length can
   * be checked without a null check.
   */
  private String m_scriptOnDataSubmitted = "";
  /**
   * Stores the script from a String, or from a DPDataI read in one block and converted like
   * setScriptText; other types leave the value unchanged.
   */
  public void setScriptOnDataSubmitted(Object newVal) {
    traceHTML("setScriptOnDataSubmitted("+newVal+")"); 
     //
     // Save script for later execution
     //
    if(newVal instanceof String){
      m_scriptOnDataSubmitted = (String)newVal;
      return;
    }
    if(newVal instanceof DPDataI){
      try (InputStream inputStream = ((DPDataI)newVal).getDataAsInputStream()) {
          byte[] byteArray = new byte[inputStream.available()];
          inputStream.read(byteArray);
          m_scriptOnDataSubmitted = (mGuiService != null) ? mGuiService.byteArrayToString(byteArray) : new String(byteArray);
      } 
      catch (Exception x) {
          traceHTML(x.toString());
      }
    } 
    traceHTML("SapBrowser.setScriptOnDataSubmitted(\""+m_scriptOnDataSubmitted+"\")");
  }
  public int ShowDataInBrowser(String pURL) {
    traceHTML("ShowDataInBrowser("+pURL+")"); 
    return 0;
  }

  /**
   * Command id 6 of ExecuteWB asks for printing; every other id is only traced.
   */
  static final private int kPRINT_ID   = 6;       /* print object command      */
  /**
   * Prints the web panel's content when nCmdId is kPRINT_ID; nCmdOpt only appears in the trace.
   */
  public void ExecuteWB(int nCmdId, int nCmdOpt) {
    if(nCmdId == kPRINT_ID)
    {
        /**************************************
        * Print Content via the Player 
        **************************************/
      traceHTML("ExecuteWB: Printing HTML content...[" + nCmdOpt + "]"); 
      mPanel.doPrint();
    }
    else
        traceHTML("ExecuteWB("+nCmdId+", "+nCmdOpt+")"); 
  }
  public void CloseDocument() {
    traceHTML("CloseDocument()"); 
  }
  public String getBrowserString() {
    traceHTML("getBrowserString()");
    return null;
  }
  public String getVersion() {
    traceHTML("getVersion()");
    return null;
  }
  public void DoSAPEVENT(String FrameName, int PostDataLen, String pURL1, String pURL2, String pURL3, String pURL4, String pURL5, String pURL6, String pURL7, String pURL8) {
    traceHTML("DoSAPEVENT(...)"); 
  }
  public void DoNavigateComplete(String strURL) {
    traceHTML("DoNavigateComplete(...)"); 
  }
  public void DoContextMenuSelected(String strFCode) {
    traceHTML("DoContextMenuSelected(...)"); 
  }
  public void DoContextMenuRequest(int lPosX, int lPosY) {
    traceHTML("DoContextMenuRequest(...)"); 
  }

  public void setScriptRecording(boolean newVal) {
    traceHTML("setScriptRecording()");
  }

  public boolean getPostDataModified() {
    traceHTML("getPostDataModified()");
    return false;
  }

  /**
   * SSO state read by the next non-PDF load in loadInPDForHTML; the ticket is cleared after that
   * load, while the enabled flag stays set.
   */
  private boolean mEnabledSSO = false;
  private String mSSOTicket = null;
  private String mSSOServiceURL = null;
  public void EnableSAPSSO(boolean bEnabled, String mySSOTicket, String mySSOServiceUrl) {
    // The trace shows "<ticket>" for tickets longer than 10 characters and "SHORT_INFO" otherwise,
    // never the ticket text itself.
    traceHTML("EnableSAPSSO("+bEnabled+", "+(((mySSOTicket != null) && (mySSOTicket.length() > 10)) ? "<ticket>":"SHORT_INFO")+", "+mySSOServiceUrl+")");
    mEnabledSSO = bEnabled;
    mSSOTicket = mySSOTicket;
    mSSOServiceURL = mySSOServiceUrl;
  }
  /**
   * A document counts as complete whenever the web engine's load worker is not running.
   */
  public boolean getDocumentComplete() {
      traceHTML("getDocumentComplete()");
      return !isBusy();
  }

  private boolean mSimpleBrowser = false;
  public boolean getSimpleBrowse() {
    traceHTML("getSimpleBrowse()");
    return mSimpleBrowser;
  }

  public void setSimpleBrowse(boolean newVal) {
    traceHTML("setSimpleBrowse("+newVal+")"); 
    mSimpleBrowser = newVal;
  }

  /**
   * Opens the URL outside the control through GuiSapInfo.openDocumentOrApplication, attaching the
   * session root when one is available, and returns the call's result code.
   */
  public int ShowURLInDetachedBrowser(String pURL, boolean bURLType) {
    traceHTML("ShowURLInDetachedBrowser('"+pURL+"', type="+bURLType); 
    // The GuiSapInfo object is created per call and detached from the session afterwards.
    GuiSapInfo info = new GuiSapInfo();
    if (mGuiService instanceof GuiCtlMgr) {     
      GuiParentInfo pi = ((GuiCtlMgr) mGuiService).getParentInfo();
      if (pi != null) {
         info.addSession(pi.getSessionRoot());
      }
    }
    // Only the URL varies here; the other arguments are fixed empty or single-space strings.
    int result = info.openDocumentOrApplication(pURL, "", "", "", "", "", " ", "");
    traceHTML("ShowURLInDetachedBrowser returns "+result);
    // Passing null drops the session reference so the temporary object does not hold on to it.
    info.addSession(null);// clean session
    info = null;
    return result;
  }

  public String GetCharsetString() {
    traceHTML("GetCharsetString()"); 
    return "UTF-8";
  }


  //---------------------------------------------------
  // SapEvent handler  
  //---------------------------------------------------

  public void fireSapeventEvent(String url, String frame) {
     // Turns a sapevent URL and frame into a BeforeNavigate event: the query part is decoded with
     // the content encoding, and a missing frame is replaced by "_view_<instance id>".
     String evtparam = "";
     
     // Only a '?' after the first character splits the URL; a '?' at index 0 or no '?' leaves the
     // URL unchanged.
     int indexOfData = url.indexOf('?');
     // For "sapevent:act?a=1" the '?' is at index 12, so "sapevent:act" is kept and "?a=1", with
     // the '?', is passed to decodeData.
     if(indexOfData > 0){
       try {
         // decode POST data 
         evtparam = url.substring(0, indexOfData) + 
                    PostDataHandler.decodeData(url.substring(indexOfData), getContentEncoding());
       }
       catch(Exception x) {
         // If decoding throws, the raw URL is used as the event parameter.
         evtparam = url.toString();
       }       
     }
     else
       evtparam = url.toString();
     
     // Example: instance 4 with no frame reports the frame "_view_4".
     frame = frame==null?"_view_"+m_instanceId:frame;
     traceHTML("fire sap event : BeforeNavigateEvent[frameName='"+frame+"', eventparam="+evtparam+" , postDataLength="+getPostDataLength()+"]");
     // The post-data length is read at dispatch time, so fillPostDataForSapEvent must run first,
     // as sapEvent does.
     fireSapeventEvent(frame, getPostDataLength(), evtparam);
  }
  
  private String getContentEncoding(){
    String  encoding = null;
    if(mGuiService != null){
      encoding =  mGuiService.getContentEncoding();
    }
    return encoding;
  }

  /**
   * Sends BeforeNavigate to each listener in a copy of the list, so listeners may add or remove
   * listeners while it runs, and then runs the data-submitted script if one is set.
   */
  protected void fireSapeventEvent(final String frameName, final int postDataLen, final String url) {
    ArrayList<SapBrowserListener> targets;
    synchronized(this) {
      // The list is copied under the same lock as add and remove, so the copy never sees a list in
      // the middle of a change.
      targets = (ArrayList<SapBrowserListener>) mSapBrowserListeners.clone();
    }
    SapBrowserBeforeNavigateEvent e = new SapBrowserBeforeNavigateEvent(this, frameName, postDataLen, url);
    for(SapBrowserListener theListener : targets) {
      traceHTML("fire BeforeNavigate to listener="+theListener);
      theListener.beforeNavigate(e);
    }
    // Runs only after every listener has handled the event.
    if (m_scriptOnDataSubmitted.length() != 0) {
      executeScript(m_scriptOnDataSubmitted);
    }
  }

  /**
   * Passes a context-menu request to listeners; after destroy the list is null and the call
   * returns without doing anything.
   */
  protected void fireContextMenuRequested(final java.util.EventObject event) {
    ArrayList<SapBrowserListener> targets;
    synchronized(this) {
        if (mSapBrowserListeners == null) {
          return;
        }
        targets = (ArrayList<SapBrowserListener>) mSapBrowserListeners.clone();
    }
    for(SapBrowserListener theListener : targets) {
        theListener.contextMenuRequested(event);
    }
  }

  protected void fireContextMenuSelected(final FunctionCodeEvent code) {
    ArrayList<SapBrowserListener> targets;
    synchronized(this) {
      targets = (ArrayList<SapBrowserListener>) mSapBrowserListeners.clone();
    }
    for(SapBrowserListener theListener : targets) {
      theListener.contextMenuSelected(code);
    }
  }

  /**
   * Called by the browser when a navigation completes; the event is passed on only when events are
   * unlocked and the browser reports this URL as ready.
   */
  public void navigationComplete(final String url) {
    
    // Both conditions are checked on each call; isNavigationCompleteReady decides per URL on the
    // browser side.
    if ( this.mEventsLocked || !mPanel.getBrowser().isNavigationCompleteReady(url) ) {
      traceHTML("navigationComplete: SKIP firing NAVIGATE_COMPLETE event, Url: " + url); 
      return;
    }
    traceHTML("navigationComplete: fire NAVIGATE_COMPLETE event, Url: " + url); 
    fireNavigateEvent(url);
  }

  /**
   * Reports a completed navigation with the "gui" prefix added by ShowData removed, so listeners
   * see the URL in the form they requested.
   */
  protected void fireNavigateEvent(String url) {
    // The test ignores case, and Protocols.GUI_PREFIX_LENGHT characters are cut from the front.
    if(url.toLowerCase().startsWith("gui"))
    {
        traceHTML("currentURL starts with gui");
        //cut of gui
        url = url.substring(Protocols.GUI_PREFIX_LENGHT);
    }

    traceHTML("fire NavigateEvent: [url=" + url + "]");
    ArrayList<SapBrowserListener> targets;
    synchronized(this) {
      if (mSapBrowserListeners == null) {
        return;
      }
      targets = (ArrayList<SapBrowserListener>)mSapBrowserListeners.clone();
    }

    // One event object is shared by all listeners, and they are called in registration order.
    SapBrowserNavigateCompleteEvent e = new SapBrowserNavigateCompleteEvent(this, url);
    for(int i = 0; i < targets.size(); i++) {
      targets.get(i).navigateComplete(e);
    }
  }

  private void executeScript(String script){
    traceHTML("executeScript: '"+script+"'");
    // implement it
  }

  /**
   * Registered listeners; every change goes through the synchronized add and remove methods, and
   * dispatchers work on copies.
   */
  private ArrayList<SapBrowserListener> mSapBrowserListeners = new ArrayList<SapBrowserListener>();
  /**
   * Duplicates are allowed; a listener added twice receives every event twice and needs two remove
   * calls.
   */
  public synchronized void addSapBrowserListener(SapBrowserListener l) {
    mSapBrowserListeners.add(l);
  }
  public synchronized void removeSapBrowserListener(SapBrowserListener l) {
    mSapBrowserListeners.remove(l);
  }

  /**
   * When true, destroy runs the page's onunload handler and clears all cookies before disposing
   * the panel.
   */
  private boolean mEndSessionWithBrowser = false;
  public void setEndSessionWithBrowser(boolean newVal) {
    traceHTML("setEndSessionWithBrowser: '"+newVal+"'");
    mEndSessionWithBrowser = newVal;
  }

  /**
   * Stores decoded post data for the next sapevent: an explicit postData wins, otherwise the
   * browser is asked to build it for value. Null or empty data leaves the previous post data in
   * place.
   */
  public void fillPostDataForSapEvent(String value, String postData){
    // The browser is asked only when no post data was passed in.
    String thePostData = (postData != null) ? postData : mPanel.getBrowser().fillPostDataForSapEvent(value);

    // Empty results are skipped, so an event without post data reuses any stream still stored from
    // before.
    if ((thePostData != null) && (thePostData.length() > 0)) {
      try {
         // decode POST data 
        thePostData = PostDataHandler.decodeData(thePostData, getContentEncoding());
      } catch (Exception x) {}
      // If decoding throws, the undecoded text is stored; getBytes() uses the platform default
      // charset.
      m_postData = new ByteArrayInputStream(thePostData.getBytes());
    }

  }

  String queryPostData() {
    return new String("TBD");
  }
  // This method should be allwas called
  // by the current context menu activation
  // position, if there is any
  //
  public void contextMenu(){
    // The same UI flag bit as in TrackContextMenu suppresses the request.
    if ((mUIFlag & UIGLAG_DISABLE_CONTEXT_MENU) > 0) {
      return;
    }
          
    traceHTML("SapBrowser.ContextMenu: Dummy fire CTXMENU_REQUEST");
    // The request is posted to the Swing event thread, and its EventObject has an empty string as
    // source.
    javax.swing.SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        fireContextMenuRequested(new EventObject(""));
      }
    });
  }
  
  /**
   * Entry for sapevent navigations from the page; the post data must be stored before the event is
   * fired so listeners see the right length.
   */
  public void sapEvent(String frameName, String postData, String url) {
      fillPostDataForSapEvent(null, postData);
      fireSapeventEvent(url, frameName);
  }
  
  public void selectContextMenuItem(String id) {
  }
  
  /**
   * Asks the web engine's load worker whether a load is running; Helpers.doTask runs the Callable
   * and returns its result.
   */
  public boolean isBusy() {
    Browser b = mPanel.getBrowser();
    // busy while the load worker is running
    return Helpers.doTask(new Callable<Boolean>() {
                                      public Boolean call() throws Exception {
                                        // Progress and state are read only for the trace line;
                                        // isRunning alone decides the result.
                                        double progress = b.getEngine().getLoadWorker().getProgress();
                                        Worker.State sss = b.getEngine().getLoadWorker().getState();
                                        boolean run = b.getEngine().getLoadWorker().isRunning();
                                        traceHTML("SapBrowser.isBusy(): progress=" + progress + "\t\tsss=" + sss + "\t\trun=" + run);
                                        return run;
                                      }
                                   });
  }
  
  public long getInstanceNumber() {
    return m_instanceId;
  }
  
  public String getContent() {
      String _content = mPanel.getBrowser().getContent();
      return _content;
  }
  
  public void setContent(String _content) {
      mPanel.loadContent(_content);
  }
  
  // -----------------------------------------------------------
  // DropAcceptFiles
  
  private boolean mDropAccept = false;
  public void DropAcceptFiles(int val) {
    mDropAccept = (val > 0);
    if(T.race("HTML")) {
      T.race("HTML", "Set DropAcceptFiles("+mDropAccept+")");
    }
  }

  // Builds the icon font description for the icons requested in the XML
  public String LoadIconFont(String iconRequestXML) {
    // Answers an XML request of the form <Icons><Icon><Icon_Name/><Font_Size/></Icon>…</Icons>.
    // Each named icon is echoed back with a font description, and any parse error or unexpected
    // root gives "<Icons></Icons>".
    try  {
      // XMLNode.parseFrom reads the request starting at offset 0.
      XMLNode root = XMLNode.parseFrom(iconRequestXML, 0);
      // A root element with any name other than "Icons" gives the empty answer instead of an
      // error.
      if (!"Icons".equals(root.getName())) {
        return "<Icons></Icons>";
      }
      
      // parse the <Icon> nodes and answer with the font information
      Iterator<XMLNode> it = root.getChildrenIterator();
      StringBuilder sb = new StringBuilder("<Icons>");

      XMLNode icon;
      while(it.hasNext())
      {
        icon = it.next();
        // Children with other names, and Icon nodes without an Icon_Name child, are skipped and
        // produce no output.
        if (icon != null && "Icon".equals(icon.getName())){
          XMLNode iconNameNode = icon.getChildByName("Icon_Name");
          XMLNode fontSizeNode = icon.getChildByName("Font_Size");

          // A missing Font_Size produces an empty Font_Size element here and a SizeFlag of "0" in
          // the font data.
          if (iconNameNode != null) {
            String iconName = iconNameNode.getValue();
            String fontSize = (fontSizeNode != null)?fontSizeNode.getValue():null;
            sb.append("<Icon>").append("<Icon_Name>").append(iconName).append("</Icon_Name>")
              .append("<Font_Size>");
            if (fontSize != null) {
              sb.append(fontSize);
            }
            sb.append("</Font_Size>");
            // The IconFont element is left out when the icon is unknown or not a font icon.
            String result = LoadIconFontXML(iconName, fontSize);
            if (result != null) {
              sb.append("<IconFont>").append(result).append("</IconFont>");
            }
            sb.append("</Icon>");
          } // if  != null           
        } // if icon != null   
      } // while has next icon
      sb.append("</Icons>");
      return sb.toString();
    } catch (Exception ex) {
      T.raceError("HTML control: error for LoadIconFont: ", ex);
    }
    // Reached only after an exception; the error is traced and the empty answer returned.
    return "<Icons></Icons>";
  }

  // Describes a font icon as XML, null if the icon is no font icon
  private String LoadIconFontXML(String iconName, String optionalFontSize) {

    // Describes a font icon as one Icon_Info block per glyph. Null means a null name, an unknown
    // or non-font icon, or no descriptor. An empty string means the glyph and color arrays are
    // missing or differ in length.
    if (iconName != null) {
      // The name is trimmed before the lookup, so surrounding spaces in the request do not matter.
      Icon res = GuiBitmapMgr.getIcon(iconName.trim());
      // only font icons are supported
      if (res != null && res instanceof FontIcon) {
        IconDescriptor id = ((FontIcon)res).getIconDesc();
        if (id != null) {
          StringBuilder sb = new StringBuilder();
          Character[] chars = id.getUniCharArray();
          String[] colors = id.getColorStringsArray();
          // Each glyph needs its own color string, so an entry count mismatch skips all glyphs.
          if (chars != null && colors != null && chars.length == colors.length) {
            for (int i = 0; i < chars.length; i++) {
              String bidi = id.getBidi();
                            
              sb.append("<Icon_Info>");              
              // The code point in hex, for example 65 gives "41".
              sb.append( "<HexValue>")
                .append(Integer.toHexString((int)chars[i]))
                .append("</HexValue>");              
              // The color string is read as hex pairs at indices 3-4, 5-6 and 7-8; a string ending
              // in "336699" gives red 51, green 102 and blue 153.
              sb.append( "<ColorRed>")
                .append(Integer.parseInt(colors[i].substring(3,5),16)) // red -skip FF transparency 
                .append("</ColorRed>");                
              sb.append( "<ColorGreen>")
                .append(Integer.parseInt(colors[i].substring(5,7),16)) // green
                .append("</ColorGreen>");
              sb.append("<ColorBlue>")
                .append(Integer.parseInt(colors[i].substring(7,9),16))// blue
                .append("</ColorBlue>");
              Color[] idColors = id.getColors();
              // The total number of descriptor colors is repeated in every glyph's block.
              sb.append("<Colors>")
                .append((idColors != null)?idColors.length:0)
                .append("</Colors>");

              if (bidi != null) {
                sb.append("<BidiFlag>")
                  .append(bidi)
                  .append("</BidiFlag>");
              }            
              // The size from the request, or "0" when none was given.
              sb.append("<SizeFlag>")
                .append((optionalFontSize != null)?optionalFontSize:"0")
                .append("</SizeFlag>");
              sb.append("</Icon_Info>");
             
            }
          } // if chars are available
          // Can be empty when no glyph block was written.
          return sb.toString();
        } // id != null
        else{
          return null;
        } //id == null    
      } // if res Icon is an instance of FontIcon
    } // if iconName not null   
    return null;
  }
  
  /**
   * True while the web engine has no DOM document loaded.
   */
  public boolean isDocumentEmpty() {
      return   mPanel.getBrowser().getEngine().getDocument() == null;
  }
  
  /**
   * Stores the styles and raises the "personas" property change; old and new values always differ
   * (true to false when styles are set, false to true when cleared), so listeners are notified on
   * every call.
   */
  public void setPersonasStyles(Map<Integer, Map<Integer, String>> personasStyles) {
      mPersonasStyles = personasStyles;    
      if (mPersonasStyles != null){
          firePropertyChange("personas", true, false);
      } else {
          firePropertyChange("personas", false, true);
      }
  }
  
  public Map<Integer, Map<Integer, String>> getPersonasStyles() {
      return  mPersonasStyles;
  }
  
  
  /**
   * personas delegate
   */     
  protected PersonasGuiHtmlViewerI mPersonasDelegate = null;
  /**
   * Only an HTML-viewer delegate is kept; any other delegate type, or null, clears it.
   */
  public void setPersonasDelegate(PersonasBasicComponentI delegate) {
      if(delegate instanceof PersonasGuiHtmlViewerI){
          mPersonasDelegate = (PersonasGuiHtmlViewerI) delegate;
      } else {
          mPersonasDelegate = null;
      }
  }
  
  public GuiExternalEvent firePersonasValueChanges() {
      return null;
  }
  
  public String getAssociatedLabel() {
      return null;
  }
  
  /**
   * Only true changes anything; false leaves any earlier transparency in place.
   */
  public void setTransparency(boolean isTransparent) {
      if (isTransparent) {
          // Only true has an effect. The panel is not opaque and paints a fully transparent
          // background, so what lies behind it shows through.
          mPanel.setOpaque(false);
          // Alpha 0 makes the background fully transparent.
          mPanel.setBackground(new Color(0, 0, 0, 0));
          mPanel.setTransparency();
      }
  }    
  
  // personas implementation
  @Override
  public boolean isPersonasVisible() {
      // Only an explicit FALSE from the delegate hides the control; a null visibility falls
      // through to the host service check.
      if(mPersonasDelegate!=null){
          if(Boolean.FALSE.equals(mPersonasDelegate.isVisible())){
              return false;
          }
      }
      // Without a host service the control counts as visible.
      return  mGuiHostComponentService!=null?mGuiHostComponentService.isPersonasVisible():true;
  }
  
    private GuiHostComponentServiceI mGuiHostComponentService = null;
  
  /**
   * Host service used for context menus and the Personas manager; several methods treat null as
   * not available.
   */
  public void setGuiHostComponentService(GuiHostComponentServiceI service) {
    mGuiHostComponentService = service;
  }
  public GuiHostComponentServiceI getGuiHostComponentService() {
    return mGuiHostComponentService;
  }
  
  /**
   * Receives an asynchronously loaded Personas resource and shows it as the document. The
   * not-whitelisted page first goes through the language replacement, using the host's Personas
   * manager.
   */
  @Override
  public void setPersonasResourceCallback(String url, String resource, Object cookie) {
      if(T.race("HTML")){
          T.race("HTML", "Load STRING done: " + url + "\t\t cookie:" + cookie);
      }
      
      // url is not whitelisted -> apply the replacement for the not whitelisted page
      if (url.equalsIgnoreCase("SAPR3://Not_Whitelisted.html") &&
          this.getGuiHostComponentService() != null) {
          
          // The manager may be null here; it is passed to handleNoWhitelistReplacement as it is.
          final PersonasManager pm = getGuiHostComponentService().getPersonasManager();
          resource = PersonasLanguage.handleNoWhitelistReplacement(resource, pm);
      }
      
      // Other resources are shown as delivered.
      setContent(resource); 
  }
  
  /**
   * When true, the next SSO request also sends the header asking only to create a security
   * session; loadInPDForHTML clears it after one use.
   */
  private boolean mEnableSecSess = false;

  /**
   * Turns SSO on with the given ticket and service URL and marks the next SSO request as a
   * security-session request; the effect appears on the next non-PDF load.
   */
  public void EnableSecSess(String mySSOTicket, String mySSOServiceUrl) {
    mEnabledSSO = true;
    mSSOTicket = mySSOTicket;
    mSSOServiceURL = mySSOServiceUrl;    
    mEnableSecSess = true;
  }
}
