package com.sap.components.controls.htmlViewer.ice;

import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractAccessibilityManager;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.util.MimeMagic;
import com.sap.platin.trace.T;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.DElement;
import ice.pilots.html4.DNode;
import ice.pilots.html4.DTextNode;
import ice.pilots.html4.FocusManager;
import ice.pilots.html4.ThePilot;
import ice.storm.DocPane;
import ice.storm.HistoryManager;
import ice.storm.Pilot;
import ice.storm.Scripter;
import ice.storm.StormBase;
import ice.storm.StormPrinter;
import ice.storm.Viewport;
import ice.storm.print.StormPageFormat;
import ice.storm.print.jdk12.PageFormatConverter;
import ice.storm.print.jdk12.PageableDocument;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FocusTraversalPolicy;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;

/**
 * The HTML viewer component. This class makes it possible to use th IceBrowser within applications.
 * <p>
 * This viewer can be used easily by adding it e.g. to a JFrame. After the viewer is added just call
 * <i>navigateToURL</i> to navigate to an URL.
 */

public class SapHtmlIceViewer extends JPanel implements GroupContainerI {

    /**
     * The BROWSER_STRING constant can be used to show the current browser
     * version and build date.
     */
    protected static final String BROWSER_STRING = "IB-6.1.4 - 2009/11/25 commercial download";

    /**
     * The BROWSER_VERSION constant can be used to show the current browser version/
     */
    protected static final int BROWSER_VERSION = 6;


   /**
     * To identify viewers get a number to each instance
     */
    private static int g_instanceCounter = 0;

    /**
     * Remember the position of the current mouse position
     */
    private Point m_lastMousePosition = new Point(0,0);

    /**
     * The browser engine
     */
    protected StormBase m_stormbase = null;

    /**
     * The id of the current viewport
     */
    private String m_viewportId = null;

    /**
     * The id of the external browser window
     */
    private String m_externalViewportId = null;

    /**
     * The listener waiting to focus the main viewport after activation, if any
     */
    private FocusRequesterAfterLoad m_pendingFocusRequester = null;

    /**
     * We should remember the status of the destruction.
     * In this case we cannot call twice the destroy method.
     */
    private boolean mIsDestroying = false;

    /**
     * Remember the latest known frame for printing e.g.
     */
    private Frame m_latestRoot;
    /**
     * The current page format for printing.
     */
    private PageFormat m_pageFormat;
    /**
     * The context menu
     */
    ContextMenu myContextMenu;

    /**
     * Object to synchronize e.g. CTOR / displaying the content
     */
    protected static Object syncObj;

    /**
     * Static initialization of the browser part,
     * e.g. loading of skins
     */
    static{
        Initializer.preInitialize();
        // syncObj is set only after preInitialize, so preInitialize must not use it.
        syncObj = new Object();
    }

    /**
     * Constructor. Prepares the viewport ids and connects to the
     * shared StormBase instance.
     */
    public SapHtmlIceViewer(){

        prepareViewportIdsForInstance();

        // Init current viewer
        init();
    }

    /**
     * Create the viewport id
     */
    private void prepareViewportIdsForInstance(){
        // The counter is not synchronized. Ids stay unique only while viewers are created from one
        // thread. The first instance gets "htmlViewer_1_XZ", and its external id is
        // "ExternalBrowser_htmlViewer_1_XZ".
        g_instanceCounter++;
        m_viewportId = "htmlViewer_" + g_instanceCounter + "_XZ";
        m_externalViewportId = "ExternalBrowser_" + m_viewportId;
        trace("SapHtmlIceViewer - creating htmlViewer instance with viewportId: " + m_viewportId + " externalBrowserId: " + m_externalViewportId);
    }

    /**
     * Reimplemented paint because of some problems in the ICE browser
     * @param g - graphics to use
     */
    public void paint(Graphics g) {
        // paintComponent runs first, and super.paint then paints the component again together with
        // its border and children.
        paintComponent(g);
        super.paint(g);
    }

    /**
     * Return current subject.
     * @return null, not used here.
     */
    public Subject getSessionSubject(String strUser){
        return null;
    }

    /**
     * Connects to a singleton.
     */
    protected void init(){
        synchronized(syncObj) {
            if (m_stormbase == null) {
                // m_stormbase is an instance field and is always null here. The lock only
                // serializes access to the shared engine.
                m_stormbase = RenderEngine.getInstance(this);
            }
        }
    }

    /**
     * Clean up touches used from the ice browser, dereference member vars.
     * After this call the viewer cannot be used.
     */
    public void destroy(){
        // Prevent re-entrance
        if (!mIsDestroying) {
            mIsDestroying = true;

            trace("Destroy object");

            // Destroy the context menu
            if (myContextMenu != null) {
                myContextMenu.destroy();
                myContextMenu = null;
            }

            //
            // Dereference members
            //

            if (m_latestRoot != null) {
                m_latestRoot = null;
            }

            // TODO: destroy the specified viewport in StormBase
            RenderEngine.unregisterViewer(m_viewportId);
            // After this, every method that dereferences m_stormbase without a null check throws.
            // Only getICurrentURL, getPreferredSize, setScrolling and isScrolling tolerate the
            // destroyed state.
            m_stormbase = null;

            m_lastMousePosition = null;

            m_viewportId = null;
            m_externalViewportId = null;

            // Remove the layout
            setLayout(null);

            // The flag is cleared again at the end, so it only blocks nested calls made while
            // destroy is running. A later call runs the body again with the ids already null.
            mIsDestroying = false;

        }

    }

    /**
     * Return destroying status
     *
     * @return true if an destroyed call was perfomed
     */
    public final boolean isDestroying() {
        return mIsDestroying;
    }

    /**
     * Gets the current adapter object that can be extended by a customer.
     * @return custom adapter
     */
    public ContextMenu getBrowserContextMenu(){

        // Created on first request, and destroy disposes it and clears the reference.
        if (myContextMenu == null) {
            myContextMenu = new ContextMenu(this);
        }

        return myContextMenu;
    }


    /**
     * Executes the given script.
     * @param script the script to execute
     */
    protected void executeScript(String script){

        trace("SapHtmlViewer.executeScript: \n" + script);

        Viewport viewport = m_stormbase.findViewportByName(m_viewportId);
        // The viewport may already be closed, and then the script is dropped without an error.
        if(viewport == null) {
            trace("SapHtmlViewer.executeScript: Not possible to find '" + m_viewportId + "' view. Just skipping script execution...");
            return;
        }
        Pilot pilot = viewport.getPilot();

        // use pilot check or our corresponding HTMLEngine
        if (pilot instanceof ThePilot) {
            // execute the given script
            Scripter scripter = m_stormbase.getScripter("ECMAScript");
            // Runs with an empty source name and line 0.
            scripter.eval(viewport, script, "", 0);
            trace("exec Script on WindowObj complete");
        } else {
            trace("no reference to WindowObject found");
        }
    }

    /**
     * Opens the previous URL in history list.
     */
    protected void back(){
        HistoryManager theHistoryM = m_stormbase.getHistoryManager();

        // only go back if history size > 0
        if(null != theHistoryM && 0 < theHistoryM.getBackHistorySize())
            theHistoryM.goBack(m_viewportId);
    }

    /**
     * Opens the next URL in history list.
     */
    protected void forward(){
        m_stormbase.getHistoryManager().goForward(m_viewportId);

    }

    /**
     * Stops downloading the current URL.
     */
    protected void stopLoading(){
        m_stormbase.stopLoading(m_viewportId);
    }

    /**
     * Reloads the current URL.
     */
    protected void reload(){
        if(null != m_viewportId){
            // Runs under syncObj so the lookup and the reload can't interleave with the
            // create-or-reuse step in showURLIce.
            synchronized(syncObj){
                if(null != m_stormbase.findViewportByName(m_viewportId))
                    m_stormbase.getHistoryManager().reload(m_viewportId);
            }
        }
    }

    /**
     * Navigates to specified URL.
     * @param strURL the URL to navigate to.
     */
    public void navigateToURL(String strURL){
        // It's no longer necessary to register the viewer as we use named viewports

        // Now lets call the STormBase method with the HTML content type.
        showURL(strURL);
    }


    /**
     * Navigates to HTML content which is given as string.
     * @param strContent the HTML content to be displayed.
     */
    public void navigateToStringContent(String strContent) {
        m_stormbase.renderStringContent(strContent, null, m_viewportId);
    }

    /**
     * Opens a new external viewport and shows the URL that is given as first parameter.
     * @param strURL the URL to be shown in the new viewport.
     */
    public void showUrlInExternalBrowser(String strURL) {
        m_stormbase.renderContent(strURL, null, m_externalViewportId);
    }



    /**
     * Shows the document at the given URL. Does nothing in this implementation.
     * @param strURL the URL of the document to be shown
     * @param strFrameName defines sub-frames
     */
    public void ShowURL(String strURL, String strFrameName){
    }

    /**
     * Wrapper around the showURlIce method - give it the normal viewport...
     *
     * @param strURL the url string
     */
    protected void showURL(String strURL){
        showURLIce(strURL,null, m_viewportId);
    }

    /**
     * Wrapper around the showURlIce method - create us a new Frame for this content...
     *
     * @param strURL the url string
     */
    protected void showURLInNewFrame(String strURL){
        // We are willing to create ourself a new frame. So create it now.
        // Let's give it a nice name so that we can later identify it correctly...
        String newFrameName = "" + m_viewportId.charAt(0) + "NewWindow" + m_viewportId.substring(1);
        showURLIce(strURL,null, newFrameName);
    }

    /**
     * Helps to render into new window if desired. Renders any contents.
     *
     * @param strURL the url string
     * @param theContentType the mime type of the content. If null is provided, try to scan the URL name
     * @param strViewportName the name of the viewport. If you are unsure, use this viewer's viewportID here.
     */
    protected void showURLIce(String strURL, String theContentType, String strViewportName){
        // The sync will prevent new viewports from being created from the user who calls showURL
        // which is called from skins (Context.decodePacket). Now, the main (Swing/Magellan)
        // thread wouldn't be able to register the properties changes, as being blocked here
        // int PilotImpl:processNavigation. BUT, viewport creation doesn't happen in the AWT thread.
        // So this synch only DELAYS the creation, but NOT the event distribution. All events are
        // dispatched prior to StormBase picking up the renderContent request.

        synchronized(syncObj){

            // not really pretty, but we try to scan the URL for more obvious content types.
            if(null == theContentType && null != strURL){
                URL theURL = null;
                try{
                    // A relative or unknown-scheme string throws here. Then no type is guessed and
                    // the file-permission step is skipped.
                    theURL = new URL(strURL);
                    // try to scan for file part
                    String strFile = theURL.getFile();
                    // The content type is guessed from the file part of the URL. A malformed URL
                    // leaves it null and the type is left to the render engine.
                    theContentType = MimeMagic.getMimeTypeForGlob(strFile);
                } catch (MalformedURLException ex){  /* Ignore */  }


                // Local files get their permissions
                if(null != theURL && "file".equalsIgnoreCase(theURL.getProtocol()))
                    givePermissionsForFile(theURL.getFile());

                // Possible workaround for bad content brade
                if("application/x-php".equals(theContentType)){
                    theContentType = "text/html";
                } else if ("application/x-perl".equals(theContentType)){
                    theContentType = "text/html";
                }

                T.race("HTMLICE","SapHtmlIceViewer defines contentType " + theContentType + " (url: " + strURL + ")");
            }

            // it is actually possible that the corresponding viewport is already closed
            // so first of all, create it...
            Viewport theViewport = m_stormbase.findViewportByName(strViewportName);
            // No viewport with this name exists, so renderContent creates one under this name.
            // Otherwise the existing viewport object is reused.
            if(null == theViewport){
                T.race("HTMLICE","showURLIce => theViewport with name='" + strViewportName + "' is null");
                T.race("HTMLICE","showURLIce => stormBase='" + m_stormbase + "'");
                // when calling this method, and we find no theViewport...
                m_stormbase.renderContent(strURL, theContentType, strViewportName);
            }
            else {
                T.race("HTMLICE","showURLIce => theViewport with name='" + strViewportName + "' is '" + theViewport.toString() + "'");
                T.race("HTMLICE","showURLIce => theViewport: " + theViewport.isStopRequested() + ", " + theViewport.isTopLevel() + ", " + theViewport.isSyntheticName());
                // If this viewport is found, let's reuse it.
                m_stormbase.renderContent(strURL, theContentType, theViewport);
            }
        }
    }

    /**
     * Helps to give the according permissions to local JARs to prevent SecurityException
     *
     * @param strFile The filename to give permissions
     */
    protected void givePermissionsForFile(String strFile){
        // We do not need any specific rights at the moment...
    }

    /**
     * Intercept exceptions to the ice browser. Therefor look if
     * we have an external viewport. Close it since there is only
     * one update of the page possible.
     * If no external is open -> redirect the main window to the BlankPage
     */
    protected void closeExternalBrowser() {
        // Closes the external viewport if one is open. Otherwise the main viewport is reset to
        // about:blank.
        Viewport viewport = m_stormbase.findViewportByName(m_externalViewportId);
        if(null != viewport) {
            // Closing the viewport is enough now
            m_stormbase.closeViewport(m_externalViewportId);
        } else {
            // Lets try to render an empty panel
            navigateToURL("about:blank");
        }
    }

     /**
     * Gets the current viewport name.
     * @return Viewport identifier
     */
    protected String getViewportId(){
        return m_viewportId;
    }

    /**
     * Gets the current pilot.
     * @return The pilot
     */
    protected Pilot getPilot(){
        Viewport viewport = m_stormbase.findViewportByName(m_viewportId);
        if (null == viewport) {
            return null;
        }
        return viewport.getPilot();
    }


    /**
     * Determines and returns the URL which is currently loaded.
     * @return String with the URL. If there is more than one URL this method return one of them.
     */
    public String GetCurrentURL(){
        return getICurrentURL();
    }

    protected String getICurrentURL(){
        // Stays "about:blank" when the engine is gone after destroy, when the viewport is closed,
        // or when a NullPointerException is caught.
        String currentURL = "about:blank";
        try { // more stable implementation for release
            // but we don't have away to show the error message
            Viewport theViewport = null;
            // it could be, that we are currently closing. In that case StormBase is null.
            if(null != m_stormbase) {
                theViewport = m_stormbase.findViewportByName(m_viewportId);
            }
            // if the Viewport is already gone, just return about:blank,
            if (null != theViewport) {
                // Viewport.getLocation() does already pick up the base href attribute and return that instead
                currentURL = theViewport.getLocation();
            }

        } catch (NullPointerException x) {
            trace("ERROR : ex in getICurrentURL " + x);
        }
        return currentURL;
    }


    /**
     * Returns whether the user has given URL rights to show the context menu of browser.
     * @return boolean
     */
    public boolean isBrowserContextMenu(){
        return true;
   }

    /**
     * Mark this component as initially focused or not.
     * @param f as Boolean's value
     */
    public void setInitialFocused(boolean f) {
    }

    /**
     * Inform that an internal event occurred telling that navigation is about the occur
     * and the URL is given.
     * @param strURL Reminder: String with the URL. If there is more than one URL this method return one of them.
     */
    protected void fireNavigateEvent(String strURL){
        // not yet...
    }

    /**
     * Write a debug message to the internal trace infrastructure.
     */
    protected void trace(String strText) {
        // Call the debug here with the viewportID to identiy it among different
        T.race("HTMLDOC", "##" + m_viewportId + ": " + strText);
    }

    /**
     * Write an debug message over the external viewer trace infrastructure.
     */
    protected void traceExt(String strText){
        T.race("HTMLDOC","##" + m_viewportId + ": " + strText);
    }


    /**
     * Gets the root window to which this browser's directly or indirectly belongs.
     * @return the root frame
     */
    protected Frame getRootFrame(){
        Container c = getParent();
        Frame retRoot = null;
        try {
            // Climbs the parents until a Frame is found. With no Frame ancestor, or no parent at
            // all, c becomes null and the next getParent throws. That exception ends up returning
            // the last Frame found earlier, which may be null.
            while(! (c instanceof Frame)){
                c = c.getParent();
            }
        } catch (Exception x) {
            return m_latestRoot;
        }
        retRoot = (Frame)c;
        m_latestRoot = retRoot;
        return retRoot;
    }


    /**
     * Set the latest known coordinates of the mouse for the browser
     * @param x as x-coordinate
     * @param y as y-coordinate
     */
    public void setLatestMousePosition(int x, int y){
        m_lastMousePosition.x = x;
        m_lastMousePosition.y = y;
    }

    /**
     * Returns the currently remembered mouse position
     * @return Point as the mouse position
     */
    public Point getLatestMousePosition(){
        // Returns the stored Point itself, so changes by the caller change the remembered
        // position. After destroy this is null.
        return m_lastMousePosition;
    }

    /**
     * Shows the page setup dialog so the user can change the page format settings.
     */
    public void pageSetup() {
        // we want to find out, which Frames are created and who
        // should be visible after printing finished
        // build the Frame array and pass it as argument to
        // cleanup method for further analysis

        Frame[] frameList1 = Frame.getFrames();

        // show page dialog and transfer current page
        PageFormat pf = PrinterJob.getPrinterJob().pageDialog
            (m_pageFormat != null ? m_pageFormat : new PageFormat());
        // PrinterJob.pageDialog returns the very object it was given when the user cancels, so
        // this reference compare keeps the stored format on cancel and takes the new one on OK.
        if (pf != m_pageFormat)
            m_pageFormat = pf;

        // The page dialog may leave hidden frames behind, and comparing frame lists before and
        // after finds them.
        Frame[] frameList2 = Frame.getFrames();
        cleanupFrames(frameList1,frameList2);

    }

    /**
     * Returns the current StormPageFormat of the browser.
     * @return The instance of the current StormPageFormat.
     */
    public StormPageFormat getStormPageFormat() {
        // Until pageSetup has run, a default StormPageFormat is returned.
        if (m_pageFormat != null) {
            return PageFormatConverter.getStormPageFormat(m_pageFormat);
        } else {
            return new StormPageFormat();
        }
    }

    /**
     * Prints the document displayed on this browser on a printer.
     * Depending on jdk version, a printer dialog will be shown.
     */
     public void printDocument() {
        // Printing is queued on the event thread. The pilot is captured now, at request time.
        EventQueue.invokeLater( new MyPrinter(getPilot()) );
     }


    /**
     * Printing process of IceBrowser's document
     */
    private class MyPrinter implements Runnable{

        private Pilot mPilot;

        public MyPrinter(Pilot pilot) {
            mPilot = pilot;
        }

        /**
         * Starts the printing process
         */
        public void run() {
            trace("printDocument()");
            if (mPilot == null) {
              trace("Printing not possible: no pilot");
              return;
            }
            trace("Start printing");

            // The pilot captured at construction only decides whether to print. The printer itself
            // is created from the pilot that is current when run executes.
            Pilot pilot = getPilot();
            if (pilot == null) {
              trace("Printing not possible: no pilot");
              return;
            }
            StormPrinter stormPrinter = pilot.createPrinter();

            // set viewport specific StormPageFormat
            StormPageFormat stormPF = getStormPageFormat();

            // do not print background images
            stormPF.setBackgroundVisible(false);

            stormPrinter.setStormPageFormat(stormPF);

            PageableDocument document = new PageableDocument(stormPrinter);

            // safe Frames before printing process and build array for cleanup method
            Frame[] frameList1 = Frame.getFrames();

            // print
            document.setPrintDialogVisible(true);
            document.print();

            // The printer is disposed only after print returns.
            stormPrinter.dispose();

            // build array for cleanup method
            Frame[] frameList2 = Frame.getFrames();

            cleanupFrames(frameList1,frameList2);
            trace("END PRINTING");

        }
    }
    /**
     * Special part of printing process
     * @param frameList1 the old list of Frame
     * @param frameList2 the new list of frames
     */
    private void cleanupFrames(Frame[] frameList1, Frame[] frameList2) {
        // Sometimes more than one Frame is shown after Printing.
        // Given the set of Frames before and after printing, we can find out,
        // which Frames weren't used before and dispose them.
        // There is one assumption: the printing Frames shouldn't be visible

        // there is no need, to cleanup Frames while PageDialog
        if (frameList1.length == frameList2.length)
            return;

        // cleanup FrameList arrays
        for (int i=0; i<frameList2.length; i++) {

            // Pairs every frame that existed before with its match afterwards and nulls both
            // entries. Only frames created in between stay non-null in frameList2.
            for (int j=0; j<frameList1.length; j++) {
                if( ( frameList1[j] != null ) && (frameList1[j].equals(frameList2[i])) ) {
                    frameList1[j] = null;
                    frameList2[i] = null;
                }
            }
        }

        // found frames without visibility ? traverse shrinked list
        // and dispose the first one
        for (int i=0; i<frameList2.length; i++) {
            // Only the first new frame that is displayable but not visible is disposed. Visible
            // new frames are kept, and so are further hidden ones.
            if ( (frameList2[i] != null) && frameList2[i].isDisplayable() && (frameList2[i].isVisible() == false) ) {
                frameList2[i].dispose();
                break;
            }
        }
    } // end cleanupFrames

    /**
     * Adds listeners to the StormBase for onNavigation etc. For customers using the registerViewer.
     *
     * @notYetImplemented
     * @status to be used
     * @endStatus
     * @param strViewportID the viewport to listen to
     *
     */
    protected  void registerViewerListenersToStormBase(String strViewportID){
    }

    /**
     * Removes listeners from the StormBase for onNavigation etc. For customers using the registerViewer.
     *
     * @notYetImplemented
     * @status to be used
     * @endStatus
     * @param strViewportID the viewport to listen to
     *
     */
    protected  void unregisterViewerListenersToStormBase(String strViewportID){
    }

    /**
     * Adds listeners to the StormBase for onNavigation etc.
     * @param p The listener implementing
     * @param strVpId the viewport we listen for
     */
    public final void registerPropertyChangeListenerToStormBase(PropertyChangeListener p, String strVpId){
        // first we have to check the id of the viewport since this is the
        // ID we need to be bound to the events.
        if(null == strVpId || null != m_stormbase.findViewportByName(strVpId)){
            m_stormbase.addPropertyChangeListener(p, strVpId);
        } else {
            T.raceError("SapHtmlIceViewer.registerPropertyChangeListenerToStormBase could not register listener: " + p.getClass() + " for viewport: " + strVpId);
        }
    }

   /**
    * Removes listeners from the StormBase for onNavigation etc.
    * @param p The listener implementing
    * @param strVpId the viewport we listen for
    */
    public final void unregisterPropertyChangeListenerToStormBase(PropertyChangeListener p, String strVpId){
        // first we have to check the id of the viewport since this is the
        // ID we need to be bound to the events.
        if(null == strVpId || null != m_stormbase.findViewportByName(strVpId)){
            // Same rule as registering: a null id passes, and an unknown id only produces an error
            // trace.
            m_stormbase.removePropertyChangeListener(p, strVpId);
        } else {
            T.raceError("SapHtmlIceViewer.registerPropertyChangeListenerToStormBase could not unregister listener: " + p.getClass() + " for viewport: " + strVpId);
        }
    }

    /**
     * Focusing this component by asking for the pilot component.
     * To have the flashing caret we need to focus the pilot component.
     */
    protected void doRequestFocus() {

        Viewport viewport = m_stormbase.findViewportByName(m_viewportId);

        if (null != viewport) {
            Component pilotComponent = viewport.getPilotComponent();
            Pilot pilot = viewport.getPilot();

            if (null != pilot && null != pilotComponent) {
                doRequestFocusImpl(pilot, pilotComponent);
            } else {
                // The viewport exists but has no pilot or component yet. Focus is retried once
                // StormBase reports the viewport as activated.
                if (m_pendingFocusRequester == null) {
                    m_pendingFocusRequester = new FocusRequesterAfterLoad(m_viewportId);
                    registerPropertyChangeListenerToStormBase(m_pendingFocusRequester, m_viewportId);
                }
            }
        } else {
            // maybe we have our external viewport to request the focus for... Check it!
            viewport = m_stormbase.findViewportByName(m_externalViewportId);
            if (null != viewport) {
                if(viewport.getPilotComponent() != null) {
                    // Here an internal method has not much sense, so let's simply
                    // request the window focus for the focused container
                    Component container = viewport.getPilotComponent();
                    Window w = SwingUtilities.getWindowAncestor(container);

                    KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                    FocusTraversalPolicy fp = kfm.getDefaultFocusTraversalPolicy();

                    // This is the first focusable component...
                    Component first = fp.getInitialComponent(w);
                    if (null != first && !first.isFocusOwner()) {
                        first.requestFocus();
                    }
                } else {
                    // The external viewport has no component yet, so its focus is deferred to the
                    // activation event in the same way.
                    registerPropertyChangeListenerToStormBase(new FocusRequesterAfterLoad(m_externalViewportId), m_externalViewportId);
                }
            } else {
                T.raceError("SapHtmlIceViewer.doRequestFocus() - No HTML viewer registered for id: " + m_viewportId);
            }
        }
    }

    /**
     * Helps the implementation for doRequestFocus
     *
     * @param viewportId The id to retrieve the viewport
     */
    private void doRequestFocusImpl(String viewportId) {
        StormBase sb = m_stormbase;
        Viewport viewport = sb.findViewportByName(viewportId);
        Component comp = null;
        Pilot pilot = null;
        if (viewport != null) {
            comp = viewport.getPilotComponent();
            pilot = viewport.getPilot();
        }
        //
        // get active viewport in StormBase if component not receive
        //
        if ( comp == null ) {
            // Only the component falls back to the active viewport. The pilot still comes from the
            // named viewport, so a missing named viewport always ends in the error trace below.
            comp = sb.getActiveViewport() != null ? sb.getActiveViewport().getPilotComponent() : null;
        }
        if (comp != null && pilot != null) {
            doRequestFocusImpl(pilot, comp);
            return;
        }
        T.raceError("SapHtmlIceViewer.doRequestFocusImpl - could not find viewport with ID " + viewportId);
    }

    /**
     * Implementation for setting the focus.
     */
    private void doRequestFocusImpl(Pilot pilot, Component pilotComponent) {

        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        Component focusOwner = kfm.getFocusOwner();
        //
        // if nobody is the focusOwner we should not set one!?
        // may be clicking somewhere else in a self made container
        //
        if ( focusOwner == null ){
            // With no focus owner the application window is not focused, and requesting focus here
            // would pull it from elsewhere.
            return;
        }

        // now check parents for a deny focus factor
        for(Container parent = focusOwner.getParent(); parent != null; parent=parent.getParent()){
            if (parent instanceof SapHtmlIceViewer) {
                return;
            }
        }

        if ( pilotComponent != null ) { // get focus if possible
            if ( (pilot != null) && (pilot.getDocPane() != null) ) {
                //
                // No interface, must cast to ThePilot!
                //
                if (pilot instanceof ThePilot) {
                    // The frame-focus flag is only reachable through the concrete ThePilot view.
                    // Other pilots skip it and only get the DocPane focus request.
                    FocusManager ifm = ((ThePilot)pilot).getView().getFocusManager();
                    ifm.setFrameFocused(true);
                }

                pilot.getDocPane().reqFocus();
            } else if ( pilotComponent.isFocusOwner() == false ) {
                pilotComponent.requestFocusInWindow();
            }
        } else if ( isFocusOwner() == false ) { // get focus if possible
            requestFocusInWindow();
        }
    }


    /**
     * Requests the focus for the given viewport as soon as StormBase
     * reports that the viewport was activated.
     */
    private class FocusRequesterAfterLoad implements PropertyChangeListener {

        String mViewportId;

        /**
         * C'tor...
         */
        public FocusRequesterAfterLoad(String vpId) {
            mViewportId = vpId;
        }
        /**
         * Handles the changes from StormBase
         * @param e the property change for a solid state
         */
        public void propertyChange(PropertyChangeEvent e) {
            String name = e.getPropertyName();
            String val = (String)e.getNewValue();
            if(name.equals("viewport") && val.equals("activated")) {
                unregisterPropertyChangeListenerToStormBase(this, mViewportId);
                if (this == m_pendingFocusRequester) {
                    m_pendingFocusRequester = null;
                }
                doRequestFocusImpl(mViewportId);
            }
        }
    }

    /**
     * Just dump a complete DOM tree of all documents in all viewports
     * @return the Dump of the complete DOM tree.
     */
     public String dumpCompleteDOMTree() {
        Vector vps = new Vector();
        StringBuffer dumps= new StringBuffer(5000);
        // getAllViewports fills the given vector in place, and every viewport gets its own
        // separator and dump.
        m_stormbase.getAllViewports(vps);
        for(int i = 0; i < vps.size(); i++) {
            dumps.append("################################################################################\n");
            dumps.append(dumpDOMTree((Viewport)vps.elementAt(i)));
            dumps.append("\n\n");
        }
        return dumps.toString();
     }

     /**
      * Just dump a complete DOM tree of the active viewport in storm boss!
      * @return the Dump for the active DOM tree.
      */
     public String dumpActiveDOMTree() {
        String error = "";
        Viewport v = m_stormbase.getActiveViewport();
        if(v == null) {
            // The prefix records that the dump fell back from the active viewport to this viewer's
            // own viewport.
            error = "No active Viewport, look for viewport: " + m_viewportId + "\n";
            v = m_stormbase.findViewportByName(m_viewportId);
        }
        if(v == null) {
            error = "No Viewport found, sorry\n";
            return error;
        }
        return error + dumpDOMTree(v);
     }

     /**
      * Just dump a complete DOM tree of the given viewport
      *
      * @param v the viewport to dump it
      */
     public String dumpDOMTree(Viewport v) {
         Pilot p = v.getPilot();
         String dump;
         if(p instanceof ThePilot) {
             ThePilot pp = (ThePilot)p;
             DDocument doc = pp.getDocument();
             DElement root = doc.getDocumentElement();
             dump = dumpElement(root, 0);
         } else {
            dump = "An Error occured: no ice pilot";
         }
         return dump;
     }
     /**
      * Just dump one element and its children.
      * Use a tabulator for indenting
      *
      * @param e the element to serialize
      * @param tab the amount of tab level
      */
     private String dumpElement(DElement e, int tab) {
        StringBuffer out = new StringBuffer(4000);
        StringBuffer buf =new StringBuffer();
        // Indents with two spaces per level, not tabs: level 2 gives four spaces.
        for(int i =0; i < tab; i++)
            buf.append("  ");
        String temp = buf.toString();
        String nodeName = e.getNodeName();
        String attr     = "";
        NamedNodeMap list =e.getAttributes();
        for(int i = 0; i < list.getLength(); i++) {
            Attr a = (Attr)list.item(i);
            attr += " " + a.getName()+ "=\"" + a.getValue() +
                    "\"";
        }
        // Element names and the whole attribute string, values included, are uppercased in the
        // dump.
        out.append(temp); out.append("<"); out.append(nodeName.toUpperCase()); out.append(attr.toUpperCase()); out.append(">\n");
        for(DNode n = (DNode)e.getFirstChild(); n !=null;
                 n = (DNode)n.getNextSibling()) {
            if(n instanceof DElement)
                out.append(dumpElement((DElement)n, tab +1));
            else if(n instanceof DTextNode) {
                // Text nodes are printed through their toString, two spaces deeper than their
                // element.
                out.append(temp); out.append("  "); out.append(n); out.append("\n");
            }
        }
        out.append(temp); out.append("</"); out.append(nodeName.toUpperCase()); out.append(">\n");
        return out.toString();      // Could be expensive, but for debugging purpose is ok!
     }

     /**
      * Gets a JTree structure of the current viewports as well as their DOM structure.
      * @return JTree object representing the current viewports
      */
     public JTree getViewportTree() {
        DefaultMutableTreeNode top = new DefaultMutableTreeNode("Document Viewports");
        Vector vps = new Vector();
        m_stormbase.getAllViewports(vps);
        for(int i= 0; i < vps.size(); i++) {
            addViewportTree(top,(Viewport)vps.elementAt(i));
        }
        return new JTree(top);
     }

     /**
      * Add a viewport to the default mutable tree node
      * @param top the top node to add
      * @param v the viewport to add
      */
     private void addViewportTree(DefaultMutableTreeNode top, Viewport v) {
         DefaultMutableTreeNode viewportTree;
         viewportTree = new DefaultMutableTreeNode("Viewport: " +
         v.getName() + " (" + v.getLocation() + "): " + v.getId());
         top.add(viewportTree);
         Pilot p = v.getPilot();
         if(p instanceof ThePilot) {
             ThePilot pp = (ThePilot)p;
             DDocument doc = pp.getDocument();
             DElement root = doc.getDocumentElement();
             // Only ThePilot documents can be walked, and other pilots get a single error node
             // instead.
             addBranchToViewportTree(viewportTree,root);
         } else {
             viewportTree.add(new DefaultMutableTreeNode("An Error occured: no ice pilot"));
         }
     }
     /**
      * Helper to add a element branch to a viewport tree
      *
      * @param parent The parent node.
      * @param e The element to be added.
      */
     private void addBranchToViewportTree(DefaultMutableTreeNode parent, DElement e) {
        DefaultMutableTreeNode elementTree = new DefaultMutableTreeNode(e.getNodeName());
         parent.add(elementTree);
         NamedNodeMap list = e.getAttributes();
         for(int i = 0; i < list.getLength(); i++) {
             Attr a = (Attr)list.item(i);
             elementTree.add(new DefaultMutableTreeNode(a.getName() + "=\"" + a.getValue()));
         }

         for(DNode n = (DNode)e.getFirstChild(); n != null;
             n = (DNode)n.getNextSibling()) {
             if(n instanceof DElement)
                 addBranchToViewportTree(elementTree,(DElement)n);
             else if(n instanceof DTextNode) {
                 elementTree.add(new DefaultMutableTreeNode("CTEXT: " +
                 n.toString()));
             }
         }
     }
    /**
     * Gets the preferred component size.
     * Our preference is the size of the underlying ICE browser document.
     * @return Dimension size of the document underlying this pilot.
     */
    public Dimension getPreferredSize(){
        Viewport theViewport = (null != m_stormbase)?m_stormbase.findViewportByName(m_viewportId):null;

        // Dimension initialed as null for later test
        Dimension dim = null;
        if (null != theViewport && null != theViewport.getPilot()){
            DocPane iceDocPane = theViewport.getPilot().getDocPane();
            if (null != iceDocPane){
                Dimension minSize = getMinimumSize();

                // Preferred size is the document size, raised to at least the minimum size: a
                // document of 80x600 gives 100x600. Without a document, JPanel's own preferred
                // size is used.
                dim = new Dimension(iceDocPane.getDocWidth(),iceDocPane.getDocHeight());
                if (dim.width < minSize.width){
                    dim.width = minSize.width;
                }
                if (dim.height < minSize.height){
                    dim.height = minSize.height;
                }
            }
        }

        //Check value of variable dim
        if ( dim == null ){
            // -- If no document available, retrieve the default preferred size from JPanel
            dim = super.getPreferredSize();
        }

        return dim;
    }

    /**
     * Gets min size of this JPanel
     *
     * @return DIMENSION
     */
    public Dimension getMinimumSize(){
        // Fixed at 100x100 and also used as the lower bound in getPreferredSize.
        return new Dimension(100,100);
    }

    /**
     * Gets max size of this JPanel
     *
     * @return DIMENSION
     */
    public Dimension getMaximumSize(){
        // No upper limit, so layouts may stretch the viewer freely.
        return new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE);
    }

    /**
     * Enable and disable scrolling
     * @param scroll <code>true</code> enables and
     *        <code>false</code> disables scrollbars
     */
    public void setScrolling(boolean scroll) {
        Viewport theViewport = (null != m_stormbase)?m_stormbase.findViewportByName(m_viewportId):null;
        if (theViewport != null) {
            // Has no effect when the viewport doesn't exist yet or the viewer was destroyed.
            theViewport.setProperty("scrolling", scroll ? "yes" : "no");
        }
    }

    /**
     * Return the current state of scrolling
     * @return true if scrolling enabled or false otherwhise
     */
    public boolean isScrolling() {
        Viewport theViewport = (null != m_stormbase)?m_stormbase.findViewportByName(m_viewportId):null;
        if (theViewport != null) {
          String t = (String)theViewport.getProperty("scrolling");
          // The "scrolling" property holds "yes" or "no", as written by setScrolling, and is
          // compared ignoring case.
          return t.equalsIgnoreCase("yes");
        }
        return false;
    }


   /**
    * Returns true if the component contains a child (as a component)
    * that can be the focus container.
    */
    public boolean isGroupingContainer() {
        // This viewer reports itself as a grouping container to the accessibility focus handling.
        return true;
    }

   /**
    * Returns true if the component should account all siblings on the same level.
    */
    public boolean shouldMindComponentsOnSameLevel() {
        return false;
    }

   /**
    * Returns true if the component is focused initially.
    */
    public boolean isInitialFocused() {
        return false;
    }

   /**
    * Returns true if the FocusTraversalManager should receive empty Blocks
    * for epressing the end of a List or Table.
    */
    public boolean shouldReceiveEndMarker() {
        return false;
    }

   /**
    * Returns the context dispatcher factory for this component.
    */
    public AccBasicAbstractContextDispatcherFactory getContextDispatcher() {
        // No context dispatcher is provided, and no component key, so the standard key (component
        // type plus index) applies.
        return null;
    }

   /**
    * Returns the id of the key which should be used to identify this component.
    * The returned key's value is used to retrieve the table texts.
    * Can return null, in this case a standard key is used (component type + index).
    */
    public String getComponentKey() {
        return null;
    }

    /**
     * Returns if this component accepts focus
     *
     * @return boolean true if it accepts focus
     */
    public boolean getFocusTraversalKeysEnabled() {

        // Returns the panel's focusability, forced to true in accessibility mode or while this
        // panel owns focus.
        boolean acceptFocus = super.isFocusable();

        // In the accessibility modus it is ok to accept focus
        if (AccBasicAbstractAccessibilityManager.instance().isInAccessibilityModus() || isFocusOwner()) {
            acceptFocus = true;
        }

        return acceptFocus;
    }
}
