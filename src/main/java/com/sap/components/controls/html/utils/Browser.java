/*
 * Wraps a JavaFX WebView and its WebEngine so callers can load URLs or HTML, move through history,
 * and receive engine events through callbacks and handler interfaces. When a new document replaces
 * an empty one, its DOM is walked depth-first. Frame elements get load listeners that rescan the
 * frame's document. Forms and links whose target starts with sapevent: get a
 * sap-gui-instance-number parameter and are registered with the post data handler.
 * fillPostDataForSapEvent later collects URL-encoded name=value pairs from forms whose action
 * matches. The mLoadingUrl field is shared by load, stop, the load-state listener and cleanUp, and
 * cleanUp detaches recorded listeners and drops the view and engine.
 */
package com.sap.components.controls.html.utils;

import com.sap.components.controls.html.SapBrowserContextMenuHandlerI;
import com.sap.components.controls.html.SapBrowserOnFailHandlerI;
import com.sap.components.controls.html.SapBrowserOnLoadHandlerI;
import com.sap.components.controls.html.SapBrowserPostDataHandlerI;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javafx.application.Platform;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker;
import javafx.event.EventHandler;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.web.PopupFeatures;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebEvent;
import javafx.scene.web.WebView;
import javafx.util.Callback;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLButtonElement;
import org.w3c.dom.html.HTMLCollection;
import org.w3c.dom.html.HTMLDocument;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLFrameElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLTextAreaElement;

/**
 * The String type argument matches doIt below, which passes its value to engine.load; load hands
 * it URLs through the inherited call.
 */
public class Browser extends CallbackFX<String>{
    
    /**
     * Both fields are set once while the constructor builds the view and are nulled by cleanUp,
     * after which methods that test engine for null do nothing.
     */
    private WebView view;
    private WebEngine engine;
    /**
     * Each list keeps the wrappers returned by addListener only so cleanUp can remove them from
     * the engine properties; a null callback stores a null entry, which cleanUp skips.
     */
    private List<ChangeListener<String>> titleChangeListeners = new ArrayList<ChangeListener<String>>();
    private List<ChangeListener<String>> locationChangeListeners = new ArrayList<ChangeListener<String>>();
    private List<ChangeListener<Number>> progressChangeListeners = new ArrayList<ChangeListener<Number>>();
    private List<ChangeListener<Boolean>> runningChangeListeners = new ArrayList<ChangeListener<Boolean>>();
    private List<ChangeListener<Document>> documentChangeListeners = new ArrayList<ChangeListener<Document>>();
    /**
     * At most one exception listener is attached at a time; setErrorHandler replaces it and
     * cleanUp removes it.
     */
    private ChangeListener<Throwable> errorListener = null;

    public Browser() {
        // engine is assigned inside the task as a side effect, and initialize below depends on it
        // being set, returning early if it is still null.
        view = Helpers.doTask(new Callable<WebView>() {

            @Override
            public WebView call() throws Exception {
                WebView webView = new WebView();
                engine = webView.getEngine();
                engine.setUserDataDirectory(PathInfo.getCurrent().locatePath(10031));
                return webView;
            }            
        });
        initialize();
    }
    
    public Browser(String url) {
        this();
        load(url);
    }
    
    public WebView getWebView() {
        return this.view;
    }
    
    /**
     * Last URL requested by load and not yet finished; stop, cleanUp and any FAILED, SUCCEEDED or
     * CANCELLED state clear it.
     */
    private String mLoadingUrl = null;

    public void load(final String input) {
        if (input == null) {
            return;
        }
        String urlStr = input.trim();
        if(urlStr.isEmpty()) {
            return;
        }
        URL url = toURL(urlStr);
        if (url == null) {
            url = toURL("http://" + urlStr);
        }
        if (url != null) {
            final String externalUrl = url.toExternalForm();
            // A repeat request for the URL still loading is not reissued, but mLoadingUrl is
            // refreshed either way.
            if (!externalUrl.equals(mLoadingUrl)) {
                call(externalUrl);
            }
            mLoadingUrl = externalUrl;
        }
    }


    /**
     * A separate CallbackFX so HTML strings reach engine.loadContent instead of the engine.load
     * call in this class's doIt; it does nothing after cleanUp has nulled engine.
     */
    class LoadContent extends CallbackFX<String>
    {
        @Override
        protected void doIt(String value)
        {
            if (engine != null)
            {
                engine.loadContent(value);
            }
        }
    }

    /**
     * Null and empty content are ignored, and mLoadingUrl is left untouched, so content loads
     * never match the cancel-as-failure check.
     */
    public void loadContent(final String htmlContent)
    {
        if (htmlContent == null)
        {
            return;
        }

        if (htmlContent.isEmpty())
        {
            return;
        }

        new LoadContent().call(htmlContent);
    }

    private static URL toURL(String text) {
       try {
          return new URL(text);
       } catch (MalformedURLException exception) {
          return null;
       }
    }

    public void stop() {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                // Cleared before the cancel so the CANCELLED state this causes does not match in
                // the state listener and does not reach onFailHandler.
                Browser.this.mLoadingUrl = null;
                engine.getLoadWorker().cancel();
            }
        });
    }
    
    /**
     * Positive steps move forward and negative ones back in the engine history; a step past either
     * end throws IndexOutOfBoundsException, which is swallowed so nothing happens.
     */
    public void go(final int step ) {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                try {
                    engine.getHistory().go(step);
                } catch (IndexOutOfBoundsException e) {}
            }
        });
    }

    public void reload() {
        Helpers.doAction(() -> engine.reload());
    }
    
    /**
     * Attaches internal listeners that are not recorded in the listener lists, so cleanUp does not
     * remove them; they stay on the engine.
     */
    private void initialize() {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                if(engine == null) {
                    return;
                }
                engine.getLoadWorker().valueProperty().addListener(new ChangeListener<Void>() {

                    @Override
                    public void changed(ObservableValue<? extends Void> observable, Void oldValue, Void newValue) {
                        T.race("HTML2", "getLoadWorker.valueProperty: '" + oldValue + "' -> '" + newValue + "'");
                    }
                });
                engine.getLoadWorker().stateProperty().addListener(new ChangeListener<Worker.State>() {

                    @Override
                    public void changed(ObservableValue<? extends Worker.State> observable, Worker.State oldState, Worker.State newState) {
                        T.race("HTML2", "getLoadWorker.stateProperty: '" + oldState + "' -> '" + newState + "'");
                        // onLoadHandler runs only on a direct RUNNING to SUCCEEDED transition.
                        if(oldState == Worker.State.RUNNING && newState == Worker.State.SUCCEEDED && onLoadHandler != null) {
                            onLoadHandler.doIt();
                        }

                        // A cancelled load of the URL being loaded is reported as a failure
                        if(newState == Worker.State.CANCELLED && onFailHandler != null) {
                            String location = engine.getLocation();
                            // The engine location must equal the requested URL ignoring case, so
                            // cancelling some other navigation is not reported; the
                            // HTML_IGNORE_FAIL check must also return false.
                            if(mLoadingUrl != null && mLoadingUrl.equalsIgnoreCase(location) && !T.race("HTML_IGNORE_FAIL")) {
                                onFailHandler.doIt(engine.getLocation());
                            }
                        }
                        
                        // Clearing on every terminal state lets a later load of the same URL go
                        // through the duplicate check in load.
                        if(newState == Worker.State.FAILED || newState == Worker.State.SUCCEEDED || newState == Worker.State.CANCELLED) {
                            mLoadingUrl = null;
                        }
                    }
                });
                engine.locationProperty().addListener(
                        new ChangeListener<String>() {
                            @Override
                            public void changed(ObservableValue<? extends String> ov,
                                            String oldValue,
                                            String newValue) {
                            }
                    });
               
                engine.titleProperty().addListener(
                        new ChangeListener<String>() {
                            @Override
                            public void changed(ObservableValue<? extends String> ov,
                                            String oldValue,
                                            String newValue) {
                                T.race("HTML2", "getLoadWorker.titleProperty: '" + oldValue + "' -> '" + newValue + "'");
                            }
                    });
                
                engine.documentProperty().addListener(new ChangeListener<Document>() {

                    @Override
                    public void changed(ObservableValue<? extends Document> ov, Document oldValue, Document newValue) {
                        T.race("HTML2", "HTML: document " + ov + "\t\t'" + oldValue + "__" + newValue);
                        // Only a change from no document to a new HTML document starts a scan, so
                        // frames, forms and links are rewritten once per loaded document.
                        if(oldValue == null && newValue != null && newValue instanceof HTMLDocument)
                        {
                            HTMLDocument theDoc = (HTMLDocument) newValue;
                            iterateFrameChildrensAndRegister(theDoc.getChildNodes(), theDoc, "");
                        }
                    }
                });
                // Coordinates passed on are the event's x and y relative to the view; with no
                // handler set the request is ignored.
                getWebView().setOnContextMenuRequested((ContextMenuEvent event) -> {
                    if(contextMenuHandler != null) {
                        contextMenuHandler.request(event.getX(), event.getY());
                    }
                });
            }
        });
    }
    
    /**
     * Recurses into the children of every node, including frames and forms, so stack depth follows
     * DOM depth. inFrameName is "" for the top document and the frame's name for nodes inside a
     * frame. Each sapevent target found is rewritten in place and passed to postHandler.add with
     * the document and frame name.
     */
    private void iterateFrameChildrensAndRegister(NodeList list, final Document theDoc, final String inFrameName)
    {
        if(list == null) {
            return;
        }
        int theLen = list.getLength();
        Node n;
        for (int i = 0; i < theLen; i++) {
            n = list.item(i);
            /* FrameElement DETECT. */
            if(n instanceof HTMLFrameElement)
            {
                HTMLFrameElement theTest = (HTMLFrameElement) n;
                Method m;
                try {
                    // addEventListener is found by reflection on the element's runtime class; if
                    // lookup or invocation fails the error is traced and that frame's content is
                    // never scanned.
                    m = theTest.getClass().getMethod("addEventListener", String.class, EventListener.class, boolean.class);
                    if(m != null) {
                        // Captured now so the listener tags every node of the frame's document
                        // with this frame's name.
                        final String frameName = theTest.getName();
                        m.invoke(theTest, "load", new EventListener() {

                            @Override
                            public void handleEvent(org.w3c.dom.events.Event evt) {
                                HTMLFrameElement elem = (HTMLFrameElement) evt.getTarget();
                                Document theDoc = elem.getContentDocument();
                                // Runs on every load event of the frame, so a reloaded frame
                                // document is scanned and rewritten again.
                                iterateFrameChildrensAndRegister(theDoc.getChildNodes(), theDoc, frameName);
                            }
                        }, false);
                    }
                } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    if(T.race("HTML2")) {
                        T.raceError("Issue with setting addEventListener on javafx.web element - Frame loading mechanism", e);
                    }
                }

                T.race("HTML2", "Browser #??\t\tSET DONE!");
            }
            else if(n instanceof HTMLFormElement)
            {
                HTMLFormElement theFORM = (HTMLFormElement) n;
                String theMethod = theFORM.getMethod();
                // A null method becomes "", which matches neither post nor get, so such forms are
                // skipped.
                theMethod = (theMethod == null) ? "" : theMethod.toLowerCase();
                String theAction = theFORM.getAction();
                T.race("HTML2", "method='" + theMethod + "'\t\taction='" + theAction + "'");
                if("post".equals(theMethod) || "get".equals(theMethod))
                {
                    boolean buttonAction = false;
                    // With no form action, each button's formaction gets the instance parameter
                    // appended, e.g. "sapevent:X" becomes "sapevent:X?sap-gui-instance-number=N".
                    // The form's action used below comes from the last button, before that
                    // rewrite.
                    if(theAction == null)
                    {
                        HTMLCollection childs = theFORM.getElements();
                        for (int j = 0; j < childs.getLength(); j++) {
                            Node cn = childs.item(j);
                            if(cn instanceof HTMLButtonElement) {
                                String theFormAction = ((HTMLButtonElement)cn).getAttribute("formaction");
                                if(theFormAction != null && postHandler != null)
                                {
                                    String newAction = theFormAction + (theFormAction.contains("?") ? "&" : "?") + "sap-gui-instance-number=" + postHandler.getBrowserInstanceNumber();
                                    T.race("HTML", "set a new BUTTON.FORMACTION action: '" + newAction + "'");
                                    ((HTMLButtonElement)cn).setAttribute("formaction", newAction);
                                }
                                theAction = theFormAction;
                                buttonAction = true;
                            }
                        }
                    }
                    // The prefix test ignores case, so "SAPEVENT:" matches as well.
                    if(theAction != null && theAction.toLowerCase().startsWith("sapevent:"))
                    {
                        String newAction = theAction;
                        if(postHandler != null)
                        {
                            // For a button-supplied action the unmodified URL is registered too,
                            // in addition to the rewritten one registered below.
                            if(buttonAction) {
                                postHandler.add(newAction, theDoc, inFrameName, theFORM);
                            }
                            // The separator is "&" when the URL already has a query and "?"
                            // otherwise; "sapevent:A?x=1" becomes
                            // "sapevent:A?x=1&sap-gui-instance-number=N".
                            newAction = newAction + (newAction.contains("?") ? "&" : "?") + "sap-gui-instance-number=" + postHandler.getBrowserInstanceNumber();
                            theFORM.setAction(newAction);
                            T.race("HTML", "configuring a new action: '" + newAction + "'") ;
                            postHandler.add(newAction, theDoc, inFrameName, theFORM);
                        }
                    }
                }
            }
            else if(n instanceof HTMLAnchorElement) {
                HTMLAnchorElement theLink = (HTMLAnchorElement) n;
                String theHRef = theLink.getHref();
                // Links are rewritten the same way as forms but registered with a null form.
                if(theHRef != null && theHRef.toLowerCase().startsWith("sapevent:"))
                {
                    String newAction = theHRef;
                    if(postHandler != null)
                    {
                        newAction = newAction + (newAction.contains("?") ? "&" : "?") + "sap-gui-instance-number=" + postHandler.getBrowserInstanceNumber();
                        theLink.setHref(newAction);
                        T.race("HTML", "configuring a new action: '" + newAction + "'") ;
                        postHandler.add(newAction, theDoc, inFrameName, null);
                    }
                }
            }
            iterateFrameChildrensAndRegister(n.getChildNodes(), theDoc, inFrameName);
        }
    }

    /**
     * Handlers, view and engine are cleared right away on the calling thread, while listener
     * removal runs on the FX application thread, either immediately or later.
     */
    public void cleanUp() {
        T.race("HTML", "Browser.cleanUp: Started");
        mLoadingUrl = null;
        Runnable r = new Runnable() {
            // Captured now, so a deferred run still sees the engine after it is cleared below.
            private final WebEngine engine = Browser.this.engine;

            @Override
            public void run() {
                // Listeners must be removed from the properties before the lists are cleared, or
                // the references needed for removal would be lost.
                cleanPropertyListeners();
                Browser.this.documentChangeListeners.clear();
                Browser.this.titleChangeListeners.clear();
                Browser.this.locationChangeListeners.clear();
                Browser.this.runningChangeListeners.clear();
                Browser.this.progressChangeListeners.clear();

                T.race("HTML", "Browser.cleanUp: Stage 10");
                if(engine != null) {
                    engine.setOnStatusChanged(null);
                    engine.setCreatePopupHandler(null);
                }
                T.race("HTML", "Browser.cleanUp: Stage 11");
            }
            
            private void cleanPropertyListeners() {
                T.race("HTML", "Browser.cleanUp: Stage 0");
                if(engine == null) {
                    return;
                }
                try {
                    T.race("HTML", "Browser.cleanUp: Stage 1");
                    ReadOnlyObjectProperty<Document> doc = engine.documentProperty();
                    for(ChangeListener<Document> c : documentChangeListeners) {
                        if(c != null) { doc.removeListener(c); }
                    }
                    
                    T.race("HTML", "Browser.cleanUp: Stage 2");
                    
                    ReadOnlyStringProperty title = engine.titleProperty();
                    for(ChangeListener<String> c : titleChangeListeners) {
                        if(c != null) { title.removeListener(c); }
                    }

                    T.race("HTML", "Browser.cleanUp: Stage 3");

                    ReadOnlyStringProperty loc = engine.locationProperty();
                    for(ChangeListener<String> c : locationChangeListeners) {
                        if(c != null) { loc.removeListener(c); }
                    }

                    T.race("HTML", "Browser.cleanUp: Stage 4");

                    Worker<Void> loadW = engine.getLoadWorker();
                    if(loadW != null) {
                        ReadOnlyDoubleProperty done = loadW.workDoneProperty();
                        for(ChangeListener<Number> c : progressChangeListeners) {
                            if(c != null) { done.removeListener(c); }
                        }

                        T.race("HTML", "Browser.cleanUp: Stage 5");

                        ReadOnlyObjectProperty<Throwable> exc = loadW.exceptionProperty();
                        // errorListener is reset here as well, so a later setErrorHandler starts
                        // fresh.
                        if(errorListener != null) { exc.removeListener(errorListener); }
                        errorListener = null;

                        T.race("HTML", "Browser.cleanUp: Stage 6");

                        ReadOnlyBooleanProperty run = loadW.runningProperty();
                        for(ChangeListener<Boolean> c : runningChangeListeners) {
                            if(c != null) { run.removeListener(c); }
                        }
                    }
                } catch( NullPointerException e) {}
                T.race("HTML", "Browser.cleanUp: Stage 7");
            }
        };
        // Runs inline on the FX application thread; from any other thread it is queued with
        // runLater.
        if(Platform.isFxApplicationThread()) {
            r.run();
        } else {
            Platform.runLater(r);
        }
        
        T.race("HTML", "Browser.cleanUp: Clean handlers");
        // With these null, listeners that initialize attached and that stay on the engine find no
        // handler and call nothing.
        setPostDatahandler(null);
        setContextMenuHandler(null);
        setOnLoadHandler(null);
        setOnFailHandler(null);

        // From here getWebView returns null and getTitle and getLocation return "".
        view = null;
        engine = null;
        T.race("HTML", "Browser.cleanUp: Ended");
    }
    
    /**
     * The callback receives each new title value; engine is not null-checked here, unlike the
     * document and running variants.
     */
    public void addTitleChangeListener(final CallbackBase<String> title) {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                titleChangeListeners.add(addListener(title, engine.titleProperty()));
            }
        });
    }
    
    /**
     * The callback receives each new location string.
     */
    public void addLocationChangeListener(final CallbackBase<String> url) {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                locationChangeListeners.add(addListener(url, engine.locationProperty()));
            }
        });
    }

    /**
     * Skipped after cleanUp because engine is null.
     */
    public void addDocumentChangeListener(final CallbackBase<Document> doc) {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                if(engine != null) {
                    documentChangeListeners.add(addListener(doc, engine.documentProperty()));
                }
            }
        });
    }
    /**
     * The callback receives the load worker's new running flag.
     */
    public void addRunningChangeListener(final CallbackBase<Boolean> callback) {
        Helpers.doAction(() ->  {
            if(engine != null) {
                runningChangeListeners.add(addListener(callback , engine.getLoadWorker().runningProperty()));
            }
        });
    }
    /**
     * The callback receives the load worker's new workDone value.
     */
    public void addProgressChangeListener(final CallbackBase<Number> callback) {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                progressChangeListeners.add(addListener(callback, engine.getLoadWorker().workDoneProperty()));
            }
        });
    }
    /**
     * Replaces any earlier status handler on the engine and forwards each status event's data
     * string to the callback.
     */
    public void setStatusHandler(final CallbackBase<String> callback) {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                if(engine == null) {
                    return;
                }
                engine.setOnStatusChanged(new EventHandler<WebEvent<String>>() {

                    @Override
                    public void handle(WebEvent<String> event) {
                        T.race("HTML2", "HTML: setSatusHandler '" + event.getData() + "'");
                        callback.call(event.getData());
                    }
                });
            }
        });
    }
    
    /**
     * Sets the engine's popup factory directly; cleanUp later sets it back to null.
     */
    public void setCreatePopupHandler(final Callback<PopupFeatures, WebEngine> handler)
    {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                engine.setCreatePopupHandler(handler);
            }
        });
    }
    

    /**
     * Installs a listener on the load worker's exception property, passing the worker's exception
     * to the callback when the worker is in FAILED state.
     */
    public void setErrorHandler(final CallbackBase<Throwable> error) {
        Helpers.doAction(new Runnable() {

            @Override
            public void run() {
                if(engine == null) {
                    return;
                }
                // A null error detaches the current listener. Any other call replaces it with a new one.
                if(error == null && errorListener != null) {
                        engine.getLoadWorker().exceptionProperty().removeListener(errorListener);
                        errorListener = null;
                } else {
                    if(errorListener != null) {
                        engine.getLoadWorker().exceptionProperty().removeListener(errorListener);
                    }
                    engine.getLoadWorker().exceptionProperty().addListener(errorListener = new ChangeListener<Throwable>()
                    {
                        @Override
                        public void changed(ObservableValue<? extends Throwable> o, Throwable old, Throwable value) {
                            if(engine == null) {
                                return;
                            }
                            // An exception whose message is "Too many redirects", as either the
                            // old or the new value, is ignored entirely.
                            if(old != null && "Too many redirects".equals(old.getMessage())) {
                                return;
                            }
                            if(value != null && "Too many redirects".equals(value.getMessage())) {
                                return;
                            }
                            
                            Worker<Void> worker = engine.getLoadWorker();
                            // Exception changes while the worker is not FAILED are ignored; on
                            // failure the stack trace is printed before the callback runs.
                            if(worker != null && worker.getState() == Worker.State.FAILED) {
                                Throwable except = engine.getLoadWorker().getException();
                                if(except != null)
                                {
                                    except.printStackTrace();
                                }
                                if(error != null) {
                                    error.call(engine.getLoadWorker().getException());
                                }
                            }
                        }
                    });
                }
            }
        });
    }
    
    /**
     * Wraps a callback as a listener that forwards only the new value. A null callback attaches
     * nothing and returns null, which the caller still stores in its list.
     */
    private static <T> ChangeListener<T> addListener(CallbackBase<T> callback, ObservableValue<T> value) {
        if(callback == null) {
            return null;
        }
        final CallbackBase<T> cb = callback;
        ChangeListener<T> handler = new ChangeListener<T>() {

            @Override
            public void changed(ObservableValue<? extends T> value, T oldValue, T newValue) {
                cb.call(newValue);
            }
        };
        value.addListener(handler);
        return handler;
    }

    /**
     * Loads the value as a URL; after cleanUp engine is null and this does nothing.
     */
    @Override
    protected void doIt(String value)
    {
        if (engine != null)
        {
            engine.load(value);
        }
    }

    public WebEngine getEngine() { return engine; }
    
    /**
     * Returns true for any non-null url and false for null; the engine's state is not consulted.
     */
    public boolean isNavigationCompleteReady(String url)
    {
        if (url != null)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns "" after cleanUp rather than null.
     */
    public String getTitle()
    {
        return (engine != null) ? engine.getTitle() : "";
    }

    public String getLocation()
    {
        return (engine != null) ? engine.getLocation() : "";
    }

    /**
     * Serializes the current DOM with a default Transformer into a string. Returns null when there
     * is no document or the transform fails.
     */
    public String getContent() {
        Document doc = engine.getDocument();
        if (doc == null) {
            return null;
        }

        try
        {
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, result);

            // Strip a leading XML declaration from the serialized document
            String res = writer.toString();
            if(!res.startsWith("<?xml")) {
                return res;
            }
            // Example: "<?xml version=\"1.0\"?><HTML>..." has "?>" at index 19, so the result
            // starts at index 21 with "<HTML>".
            int index = res.indexOf("?>");

            if(index <= 0) {
                return res;
            }

            return res.substring(index + 2);
        }
        catch (TransformerException ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Read when a document is scanned: if null at that moment, sapevent targets in that document
     * are neither rewritten nor registered.
     */
    private SapBrowserPostDataHandlerI postHandler = null;

    public void setPostDatahandler(SapBrowserPostDataHandlerI postDataHandler)
    {
        postHandler = postDataHandler;
    }

    private SapBrowserContextMenuHandlerI contextMenuHandler = null;
    public void setContextMenuHandler(SapBrowserContextMenuHandlerI handler) {
        contextMenuHandler = handler;
    }

    private SapBrowserOnLoadHandlerI onLoadHandler = null;
    public void setOnLoadHandler(SapBrowserOnLoadHandlerI handler) {
        onLoadHandler = handler;
    }

    private SapBrowserOnFailHandlerI onFailHandler = null;
    public void setOnFailHandler(SapBrowserOnFailHandlerI handler) {
        onFailHandler = handler;
    }

    /**
     * Returns null when no document is loaded, otherwise the pairs from every form whose action
     * equals value, or "" when none match.
     */
    public String fillPostDataForSapEvent(String value)
    {
        StringBuilder sb = new StringBuilder();
        Document d = engine.documentProperty().get();
        if(d == null)
        {
            d = engine.getDocument();
        }

        if(d == null) {
            T.race("HTML", "fillPostDataForSapEvent: document is empty");
            return null;
        }

        fillPostDataForSapEvent(value, sb, d.getChildNodes());
        return sb.toString();
    }

    /**
     * Walks every node depth-first, so forms inside frames in the same DOM tree or nested forms
     * are found too.
     */
    private void fillPostDataForSapEvent(String sapEventURL, StringBuilder output, NodeList list)
    {
        if(list == null)
        {
            return;
        }
        NodeList nl1 = null, nl2 = null;
        int theLen = list.getLength();
        Node n;
        for (int i = 0; i < theLen; i++) {
            n = list.item(i);
            if(n instanceof HTMLFormElement)
            {
                HTMLFormElement theTest = (HTMLFormElement) n;
                // value is compared, case-sensitively, with the form's action. The
                // recursion below still enters matched forms.
                if(sapEventURL.equals(theTest.getAction()))
                {
                    // getElementsByTagName returns all descendants, so nested fields count; all
                    // inputs are appended before all textareas.
                    nl1 = theTest.getElementsByTagName("input");
                    nl2 = theTest.getElementsByTagName("textarea");
                    appendPostDataToOutput(output, nl1);
                    appendPostDataToOutput(output, nl2);
                }
            }
            fillPostDataForSapEvent(sapEventURL, output, n.getChildNodes());
        }
    }

    /**
     * Appends "name=value&" for each element, with the value URL-encoded. Inputs come before
     * textareas, and the current value is read for both. Example: inputs a=1 and b=2 give "a=1&b=2&", with a
     * trailing '&'.
     */
    private void appendPostDataToOutput(StringBuilder output, NodeList lll)
    {
        if(lll == null) {
            return;
        }

        Element aaa;
        for(int qq = 0;qq < lll.getLength(); qq++)
        {
            // Both lists come from tag-name queries, so each item is an Element.
            aaa = (Element) lll.item(qq);
            // only the selected option of a radio group is sent
            if(aaa instanceof HTMLInputElement && "radio".equals(((HTMLInputElement) aaa).getType())
                    && !((HTMLInputElement) aaa).getChecked()) {
                continue;
            }
            // The name is written as is, without encoding; an element with no name attribute gives
            // an empty name.
            output.append(aaa.getAttribute("name"));
            output.append("=");
            output.append(currentValueOf(aaa));
            output.append("&");
        }
    }

    /**
     * Reads the live value of inputs and textareas, otherwise the value attribute; null becomes
     * "". The result is URL-encoded as UTF-8, so "a b&c" becomes "a+b%26c".
     */
    private static String currentValueOf(Element e)
    {
        String v = (e instanceof HTMLInputElement) ? ((HTMLInputElement) e).getValue()
                : (e instanceof HTMLTextAreaElement) ? ((HTMLTextAreaElement) e).getValue()
                : e.getAttribute("value");
        if(v == null) {
            v = "";
        }
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return v;
        }
    }
    
}
