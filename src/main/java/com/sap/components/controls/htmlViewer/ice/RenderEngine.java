/*
 * Runs one shared HTML rendering engine for the current AppContext, built on StormBase, and tracks
 * which viewer or window shows each viewport. getInstance creates or replaces the singleton and
 * records each embedded viewer in a map keyed by viewport id. When the engine opens a viewport,
 * the viewport callback looks that key up: it renders into the recorded viewer, or opens a
 * BrowserFrame and records that frame instead. unregisterViewer and dispose tear these entries
 * down. Two listeners adjust requests and settings: one sets the user agent on every content
 * request, and one copies Look and Feel font sizes into the HTML settings and reloads the viewers
 * that are showing.
 */
package com.sap.components.controls.htmlViewer.ice;

import com.sap.components.controls.htmlViewer.generic.PropertyManager;
import com.sap.components.controls.htmlViewer.settings.Settings;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import ice.storm.ContentLoader;
import ice.storm.DefaultFactory;
import ice.storm.PilotInfo;
import ice.storm.ScripterCallback;
import ice.storm.StormBase;
import ice.storm.Viewport;
import ice.storm.ViewportCallback;
import ice.util.Emulation;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.security.auth.Subject;
import javax.swing.JFrame;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import sun.awt.AppContext;

public class RenderEngine extends ice.storm.StormBase {

    /**
     * Shared by all static methods and nested callbacks; null before the first getInstance call
     * and again after dispose.
     */
    private static RenderEngine sInstance;
    /**
     * Kept with the listener so that dispose removes the listener from the same defaults object it
     * was added to.
     */
    private static UIDefaults sFontDefaults;
    private static PropertyChangeListener sFontListener;
    /**
     * Holds entries for embedded viewers, added by getInstance, and for external frames, added by
     * createTopLevelContainer; dispose sets it to null.
     */
    private HashMap<String, ViewContainerEntry> mContainerMap = new HashMap<String, ViewContainerEntry>();
    /**
     * Captured at construction and compared with the caller's context to detect that the singleton
     * belongs to another AppContext.
     */
    private AppContext mAppContext = AppContext.getAppContext();

    private RenderEngine() {
        Initializer.preInitialize();
        Initializer.init();
    }

    /**
     * For example, a first call from context A builds an engine, and a later call from context B
     * disposes it and builds a new one, which drops every viewer recorded under A. If the id is
     * already present, the existing entry is kept and the passed container is not stored.
     */
    static public RenderEngine getInstance(SapHtmlIceViewer viewContainer) {

        // find Viewer-ID
        String viewerId = viewContainer.getViewportId();

        // Dispose current RenderEngine instance, if it is from another AppContext!
        if ((sInstance != null) && (sInstance.mAppContext != AppContext.getAppContext())) {
            // dispose clears sInstance, so the following null check builds a replacement.
            sInstance.dispose();
            trace("DISPOSE old RenderEngine");
        }

        // get RenderEngine Singleton
        if (sInstance == null) {
            // sInstance is assigned before initializeEngine runs, because the font listener's
            // constructor walks sInstance.mContainerMap; that map is still empty here, so nothing
            // is reloaded.
            sInstance = new RenderEngine();
            trace("INITIALIZE new RenderEngine");
            initializeEngine(sInstance);
        }

        // collect viewcontainer
        if (sInstance.mContainerMap.containsKey(viewerId) == false) {
            // The XML viewer slot stays null until createTopLevelContainer fills it for this
            // viewport.
            sInstance.mContainerMap.put(viewerId, new ViewContainerEntry(viewContainer, null, null));
        }

        return sInstance;
    }

    /**
     * Disposes only when the singleton belongs to the caller's context; otherwise it only traces
     * and the engine stays alive.
     */
    static public void disposeCurrentAppContextInstance() {
        if ((sInstance != null) && (sInstance.mAppContext == AppContext.getAppContext())) {
            sInstance.dispose();
            trace("disposeCurrentAppContextInstance - DISPOSE old RenderEngine");
        } else if ((sInstance != null) && (sInstance.mAppContext != AppContext.getAppContext())) {
            trace("disposeCurrentAppContextInstance - Couldn't dispose RenderEngine because AppContext has changed!");
        }
    }

    /**
     * unregister a viewer to free his resources
     * @param viewportId name of the viewer
     */
    static public void unregisterViewer(String viewportId) {
        if (sInstance == null) return;

        ViewContainerEntry entry = sInstance.mContainerMap.get(viewportId);

        //free entries
        if (entry != null) {
            trace("RenderEngineViewportCallback.disposeTopLevelContainer() - viewportName = " + viewportId);
            // The entry is removed before it is destroyed, so any later lookup with this id,
            // including one made during the destroy, returns null.
            sInstance.mContainerMap.remove(viewportId);
            entry.destroy();
        }

        // close Viewport, to unregister all listeners
        if (sInstance.findViewportByName(viewportId) != null) {
            // Done even when no entry was found, so a viewport with no map entry is still closed.
            sInstance.closeViewport(viewportId);
        }
    }

    /**
     * The base engine is disposed first, then the MSIE component is unloaded, then the font
     * listener is detached and all state is cleared; the next getInstance call builds a fresh
     * engine.
     */
    public void dispose() {
        super.dispose();

        // unlock MSIE component to release it
        MSIE.unload(this);
        if (sFontDefaults != null) {
            sFontDefaults.removePropertyChangeListener(sFontListener);
        }
        sFontDefaults = null;
        sFontListener = null;
        mContainerMap = null;
        mAppContext = null;
        sInstance = null;
    }

    /**
     * Returns null when the name is null, when no entry exists, or when the entry is an external
     * frame with no HTML viewer.
     */
    public Subject getSessionSubject(String name, String userInfo) {
        Subject retVal = null;
        if (name != null) {
            final ViewContainerEntry entry = sInstance.mContainerMap.get(name);
            if ((entry != null) && (entry.getHTMLViewer() != null)) {
                SapHtmlIceViewer viewer = entry.getHTMLViewer();
                retVal = viewer.getSessionSubject(userInfo);
            }
        }

        return retVal;
    }

    @SuppressWarnings("dep-ann")
    @Override
    public void renderContent(String location, String contentType, Viewport viewport) {
        // Both renderContent overloads stop any load in progress for the target viewport before
        // handing the new content to the base engine.
        super.stopViewportLoading(viewport);
        super.renderContent(location, contentType, viewport);
    }

    @SuppressWarnings("dep-ann")
    @Override
    public void renderContent(ContentLoader cl, String viewportName) {
        super.stopLoading(viewportName);
        super.renderContent(cl, viewportName);
    }

    /**
     * Pilots are registered, MSIE is loaded, the callbacks are installed, and then the font
     * listener is attached; constructing the listener writes the current label font sizes at once.
     */
    private static void initializeEngine(final ice.storm.StormBase instance) {
        registerSAPPilots(instance);

        // MSIE: load MSIE support
        MSIE.load(instance);

        instance.setScripterCallback(new RenderEngineScripterCallback());
        instance.setViewportCallback(new RenderEngineViewportCallback());

        // listen to changes in Look'n'Feel to keep the font size settings correct
        sFontDefaults = UIManager.getDefaults();
        sFontListener = new RenderEngineFontListener();
        sFontDefaults.addPropertyChangeListener(sFontListener);
    }

    /**
     * replace the default ContentUnknown Pilot by our own version
     * @param instance
     */
    private static void registerSAPPilots(ice.storm.StormBase instance) {

        // Only the first supported content type of each pilot is checked, so each PilotInfo must
        // list at least one type; a pilot whose first type is the wildcard is redirected to
        // ContentUnknownPilot.
        final DefaultFactory factory = instance.getPilotFactory();
        for (Enumeration allPilots = factory.getAllPilotInfos(); allPilots.hasMoreElements();) {

            PilotInfo pi = (PilotInfo) allPilots.nextElement();
            if (pi.getSupportedContentTypes()[0].equalsIgnoreCase("*/*")) {
                pi.setClassName(ContentUnknownPilot.class.getName());
            }

        }
    }

    private static void trace(String output) {
        T.race("HTMLDOC", output);
    }

    private static class RenderEngineViewportCallback implements ViewportCallback {
        private UserAgentSetter mUserAgentSetter;
        private EncodingUpdater m_encodingUpdater;

        /**
         * Called with the engine before any viewport work; both helpers used by later callbacks
         * are created here.
         */
        public void init(StormBase base) {
            mUserAgentSetter = new UserAgentSetter();
            m_encodingUpdater = new EncodingUpdater(base);
        }

        /**
         * Chooses the container by looking up the viewport name: a name registered through
         * getInstance renders into that viewer, and any other name, such as a window opened by
         * script, gets a new BrowserFrame whose panel becomes the container.
         */
        public Container createTopLevelContainer(Viewport viewport) {

            // get our Hashentry
            Container viewContainer = null;
            String viewportName = viewport.getName();
            ViewContainerEntry entry = sInstance.mContainerMap.get(viewportName);

            // create XMLViewer
            XMLViewer xmlViewer = new XMLViewer(viewport);

            // depending on id: set HTML viewer or create own Frame
            if (entry != null) {

                trace("RenderEngineViewportCallback.createTopLevelContainer() - return \"this\" - viewportName = " + viewportName);

                // Fill in XMLViewer
                entry.setXMLViewer(xmlViewer);

                // use the HTML viewer as container
                viewContainer = entry.getHTMLViewer();

            } else {

                // Create own Frame
                trace("RenderEngineViewportCallback.createTopLevelContainer() - return new Frame - for viewportName : "
                        + viewportName);
                // The entry for the external frame has no HTML viewer, so getSessionSubject
                // returns null for it and listener registration takes the fallback branch.
                final BrowserFrame browserFrame = new BrowserFrame(sInstance, viewport);

                // update hashmap
                sInstance.mContainerMap.put(viewportName, new ViewContainerEntry(null, xmlViewer, browserFrame));

                // add close handler
                browserFrame.addWindowListener(new WindowAdapter() {
                    // The viewport is resolved through the name held by the frame, not the
                    // enclosing variable, and then disposed through the same path the engine uses.
                    public void windowClosing(WindowEvent e) {

                        // get viewer which shall be closed
                        String viewportName = ((BrowserFrame) e.getSource()).getViewportName();
                        Viewport viewport = sInstance.findViewportByName(viewportName);

                        // dispose viewport manually
                        if (viewport != null) {
                            RenderEngineViewportCallback.this.disposeTopLevelContainer(viewport);
                        } else {
                            T
                                    .raceError("RenderEngineViewportCallback.createTopLevelContainer().#externalBrowser#.windowClosing() could not find viewport for external frame!");
                        }
                    }
                });

                // The frame is made visible before its panel is returned to the engine.
                browserFrame.setVisible(true);
                viewContainer = browserFrame.getPanel();
            }

            // Runs after the map is updated in both branches, so the lookup inside finds the entry
            // just created or filled.
            registerViewportListeners(viewport);
            return viewContainer;
        }

        /**
         * A null viewport is ignored; otherwise unregisterViewer destroys the entry and closes the
         * viewport.
         */
        public void disposeTopLevelContainer(Viewport viewport) {

            if (viewport != null) {
                String viewportName = viewport.getName();
                unregisterViewer(viewportName);
            }
        }

        public void processViewportMessage(Viewport view, String messageName, Object addArg, Object value) {
        }

        /**
         * Entries are looked up by viewport name, but listeners are registered by viewport id; if
         * no entry exists, nothing is registered.
         */
        private void registerViewportListeners(Viewport viewport) {

            String viewportID = viewport.getId();
            String viewportName = viewport.getName();
            ViewContainerEntry entry = sInstance.mContainerMap.get(viewportName);

            //use container viewer if available to avoid problems with editviewer and external frame
            if (entry != null) {
                SapHtmlIceViewer viewer = entry.getHTMLViewer();
                if (viewer != null) {
                    viewer.registerPropertyChangeListenerToStormBase(mUserAgentSetter, viewportID);
                    viewer.registerViewerListenersToStormBase(viewportID);
                } else {
                    //as fallback register directly at the engine
                    sInstance.addPropertyChangeListener(mUserAgentSetter, viewportID);
                }
            }
        }

        /**
         * Mirrors registerViewportListeners branch for branch, so removal reaches the same target
         * that registration used.
         */
        private void unregisterViewportListeners(Viewport viewport) {

            String viewportID = viewport.getId();
            String viewportName = viewport.getName();
            ViewContainerEntry entry = sInstance.mContainerMap.get(viewportName);

            //use container viewer if available to avoid problems with editviewer and external frame
            if (entry != null) {
                SapHtmlIceViewer viewer = entry.getHTMLViewer();

                if (viewer != null) {
                    viewer.unregisterPropertyChangeListenerToStormBase(mUserAgentSetter, viewportID);
                    viewer.unregisterViewerListenersToStormBase(viewportID);
                } else {
                    //as fallback unregister directly at the engine
                    sInstance.removePropertyChangeListener(mUserAgentSetter, viewportID);
                }
            }
        }

    }

    private static class RenderEngineScripterCallback implements ScripterCallback {
        private String mOldScriptError;

        /**
         * Returning zero here and false from interruptLongRunningScript means scripts are never
         * aborted for running long.
         */
        public long getMaxScriptRunningTime() {
            return 0;
        } // no abortion

        public boolean interruptLongRunningScript(Viewport vp, long scriptRunTime) {
            return false;
        } // no abortion

        public boolean allowScriptClose(Viewport vp, boolean openedByScript) {
            // Only windows that a script opened may be closed by a script.
            return openedByScript;
        }

        public void reportScriptError(Viewport vp, boolean justWarning, String errorMessage, String url, int lineNumber,
                String lineSource, int lineOffset) {
            // Warnings are dropped, and an error equal to the one just reported is skipped; for
            // example, errors A, A, B, A give three reports.
            if (justWarning == false) {

                String msg = "Scripting Error:\n" + errorMessage + "\nin line " + lineNumber + ", column " + lineOffset
                        + ":\n" + lineSource;
                if (msg.equals(mOldScriptError) == true) return;
                mOldScriptError = msg;
                T.raceError(msg);
            }
        }

        public String scriptPrompt(Viewport vp, String msg, String def) {
            return getBoxDialogsFactory().showPromptBox(vp, msg, def);
        }

        public boolean scriptConfirm(Viewport vp, String msg) {
            return getBoxDialogsFactory().showConfirmBox(vp, msg);
        }

        public void scriptAlert(Viewport vp, String msg) {
            getBoxDialogsFactory().showMessageBox(vp, msg);
        }

        public void scriptPrint(Viewport vp) {
        } // script printing is ignored

        /**
         * Creates a new Swing dialog helper for every prompt, confirm or alert.
         */
        private BoxDialogs getBoxDialogsFactory() {
            return new BoxDialogs_swing();
        }
    }

    /**
     * Struct to enable control for HTML Viewer and externally opened "BrowserFrame"s.
     */
    private static class ViewContainerEntry {

        /**
         * Null for external frames; set for viewers recorded by getInstance.
         */
        private SapHtmlIceViewer mHTMLViewer;
        private XMLViewer mXMLViewer;
        /**
         * Set only for frames opened by createTopLevelContainer.
         */
        private JFrame mExternalViewer;

        public ViewContainerEntry(SapHtmlIceViewer htmlViewer, XMLViewer xmlViewer, JFrame externalFrame) {
            mHTMLViewer = htmlViewer;
            mXMLViewer = xmlViewer;
            mExternalViewer = externalFrame;
        }

        public SapHtmlIceViewer getHTMLViewer() {
            return mHTMLViewer;
        }

        public void setHTMLViewer(SapHtmlIceViewer viewer) {
            mHTMLViewer = viewer;
        }

        public XMLViewer getXMLViewer() {
            return mXMLViewer;
        }

        public void setXMLViewer(XMLViewer viewer) {
            mXMLViewer = viewer;
        }

        public JFrame getExternalViewer() {
            return mExternalViewer;
        }

        public void setExternalViewer(JFrame externalFrame) {
            mExternalViewer = externalFrame;
        }

        /**
         * The XML viewer is disposed first, then the HTML viewer unless it is already destroying,
         * then the frame is hidden and disposed; the fields are then nulled, so a second call does
         * nothing.
         */
        public void destroy() {
            if (mXMLViewer != null) {
                mXMLViewer.dispose();
            }

            if ((mHTMLViewer != null) && (mHTMLViewer.isDestroying() == false)) {
                mHTMLViewer.destroy();
            }

            if (mExternalViewer != null) {
                mExternalViewer.setVisible(false);
                mExternalViewer.dispose();
            }

            mHTMLViewer = null;
            mXMLViewer = null;
            mExternalViewer = null;
        }
    }

    private static class UserAgentSetter implements PropertyChangeListener {

        /**
         * The order of the keys sets the priority: the first key with a non-empty value supplies
         * the user agent.
         */
        String[] mPropertyKeys = new String[4];

        public UserAgentSetter() {
            mPropertyKeys[0] = "ice.browser.http.agent";
            mPropertyKeys[1] = "ice.browser.emulation";
            mPropertyKeys[2] = "ice.browser.appName";
            mPropertyKeys[3] = "ice.browser.appVersion";
        }

        /**
         * Acts only on contentLoading events whose new value is "request"; that event carries the
         * ContentLoader as its old value.
         */
        public void propertyChange(PropertyChangeEvent e) {
            String name = e.getPropertyName();
            if (name == "contentLoading") {
                String s = (String) e.getNewValue();
                if (s.equals("request")) {
                    ContentLoader cl = (ContentLoader) e.getOldValue();
                    // set the userAgent for every request
                    cl.setUserAgent(getUserAgentString());
                }
            }
        }

        /**
         * For example, if the first key is empty and the emulation key gives "Mozilla/5.0", the
         * loop stops at the second key and the result is "Mozilla/5.0 ICEbrowser". If all four
         * keys are empty, the emulated user agent is used.
         */
        private String getUserAgentString() {
            String userAgent = null;
            int i = 0;
            while ((userAgent == null || userAgent.length() == 0) && i < mPropertyKeys.length) {
                userAgent = PropertyManager.getProperty(mPropertyKeys[i]);
                i++;
            }

            if (userAgent == null || userAgent.length() == 0) {
                // fall back to standard implementation
                userAgent = Emulation.getEmulatedUserAgent();
            }

            // The marker is appended only once, and a null result is returned unchanged.
            if (userAgent != null && !userAgent.contains("ICEbrowser")) {
                userAgent += " ICEbrowser";
            }

            T.race("HTML", "Set userAgent for request to: " + userAgent);
            return userAgent;
        }
    }

    /**
     * Writes the font sizes of the current Look and Feel to the HTML settings
     * and reloads the visible HTML viewers when the label font changes.
     */
    private static class RenderEngineFontListener implements PropertyChangeListener {

        private static final String LABELFONT_KEY = "Label.font";

        /**
         * Ratio for the smaller font setting; a 12 point label font gives round(8.0) = 8.
         */
        private static final double MIN_FONT_RATIO = 2.0 / 3.0;

        public RenderEngineFontListener() {
            updateFont(UIManager.getFont(LABELFONT_KEY));
        }

        public void propertyChange(PropertyChangeEvent evt) {
            final String propertyName = evt.getPropertyName();
            // Other Look and Feel property changes are ignored.
            if ((propertyName != null) && (LABELFONT_KEY.equals(propertyName))) {
                updateFont((Font)evt.getNewValue());
            }
        }

        private void updateFont(Font font) {
             // A null font, for example when the Look and Feel defines no label font, leaves the
             // settings and viewers untouched.
             if (font == null) {
                return;
            }

             // The first namespace receives the full label size and the second receives the
             // reduced size.
             PropertyManager.setProperty(Settings.FONT_NAMESPACES[0], String.valueOf(font.getSize()));
             PropertyManager.setProperty(Settings.FONT_NAMESPACES[1], String
                    .valueOf(Math.round(MIN_FONT_RATIO * font.getSize())));
            File pFile = PathInfo.getCurrent().locatePath(20032);
            // Both namespaces are written to the file that PathInfo resolves for this path id.
            PropertyManager.write(Settings.FONT_NAMESPACES, pFile.getAbsolutePath());

            // reload all visible viewers (reload needs less time than dispose and create a new instance)
            for (Iterator<Map.Entry<String, ViewContainerEntry>> iter = sInstance.mContainerMap.entrySet().iterator(); iter
                    .hasNext();) {
                // Only entries that have an HTML viewer that is currently showing are reloaded;
                // external frame entries and hidden viewers are skipped.
                final ViewContainerEntry entry = iter.next().getValue();
                // do only update if visible
                if ((entry.mHTMLViewer != null) && (entry.mHTMLViewer.isShowing())) {
                    entry.mHTMLViewer.reload();
                }
            }
        }
    }
}
