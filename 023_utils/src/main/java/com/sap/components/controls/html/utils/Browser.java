/*
 * Wraps a JavaFX WebView and its WebEngine so callers can load addresses or HTML strings, move
 * through history, and follow title, location, document, running and progress changes through
 * CallbackBase objects. initialize attaches engine listeners at construction. Load-worker state
 * changes drive the on-load and on-fail handlers. Each newly set HTML document is walked
 * recursively: forms and links whose action starts with "sapevent:" get the instance number
 * appended and are registered with the post-data handler, and frames are walked again when they
 * load. fillPostDataForSapEvent later collects the fields of the forms matching such an action.
 * cleanUp detaches the recorded listeners and handlers and nulls the view and engine.
 */
package com.sap.components.controls.html.utils;

import com.sap.components.controls.html.SapBrowserContextMenuHandlerI;
import com.sap.components.controls.html.SapBrowserOnFailHandlerI;
import com.sap.components.controls.html.SapBrowserOnLoadHandlerI;
import com.sap.components.controls.html.SapBrowserPostDataHandlerI;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker;
import javafx.event.EventHandler;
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
 * Extends CallbackFX<String> so that load can pass a resolved URL to the inherited call; the doIt
 * override below is the step that hands it to the engine.
 */
public class Browser extends CallbackFX<String> {
    WebView mWebView; //The WebView of the browser
    WebEngine mWebEngine; //The WebEngine of the browser
    /**
     * Resolved URL of the latest load request. It is cleared by stop, by cleanUp, and whenever the
     * load worker reaches FAILED, SUCCEEDED or CANCELLED. A CANCELLED state is reported to the
     * fail handler only while this still equals the engine location.
     */
    String mLoadingUrl;
    /**
     * Each list records the listener objects created by the matching add...ChangeListener method,
     * so cleanUp can remove exactly those from the engine properties; an entry is null when a null
     * callback was passed.
     */
    List<ChangeListener<String>> mTitleChangeListeners  = new ArrayList<>();
    List<ChangeListener<String>> mLocationChangeListeners  = new ArrayList<>();
    List<ChangeListener<Number>> mProgressChangeListeners  = new ArrayList<>();
    List<ChangeListener<Boolean>> mRunningChangeListeners  = new ArrayList<>();
    List<ChangeListener<Document>> mDocumentChangeListeners  = new ArrayList<>();
    /**
     * The one listener that setErrorHandler currently has on the load worker's exception property,
     * kept so it can be replaced or removed.
     */
    private ChangeListener<Throwable> errorListener = null;

    /**
     * These handlers are plain fields read when events arrive; while one is null, the matching
     * event is ignored.
     */
    private SapBrowserPostDataHandlerI postHandler = null;
    private SapBrowserContextMenuHandlerI contextMenuHandler = null;
    private SapBrowserOnLoadHandlerI onLoadHandler = null;
    private SapBrowserOnFailHandlerI onFailHandler = null;

    public Browser(){
        mWebView = new WebView();
        mWebEngine = mWebView.getEngine();

        // The user data directory is set before initialize attaches any listeners.
        mWebEngine.setUserDataDirectory(PathInfo.getCurrent().locatePath(10031));
        initialize();
    }
	
    public WebView getWebView(){
        return mWebView;
    }

    public void load(String address) {
        if (address != null) {
            String urlStr = address.trim();
            if (urlStr.isEmpty()) {
                return;
            }

            URL url = toURL(urlStr);
            if (url == null) {
                url = toURL("http://" + urlStr);
            }

            if (url != null) {
                String resolved = url.toExternalForm();
                // A request equal to the URL still loading is not issued again. mLoadingUrl is
                // updated either way, and the state listener clears it when the load ends, so the
                // same address can be loaded again afterwards.
                if (!resolved.equals(mLoadingUrl)) {
                    call(resolved);
                }
                mLoadingUrl = resolved;
            }
        }
    }

    /**
     * Null or empty HTML is ignored. Other content goes through a fresh LoadContent callback
     * instead of this object's call, so it neither touches mLoadingUrl nor passes through the
     * duplicate check in load.
     */
    public void loadContent(String htmlContent) {
        if (htmlContent != null) {
            if (htmlContent.isEmpty()) {
                return;
            }

            (new LoadContent()).call(htmlContent);
        }
    }

    private static URL toURL(String value) {
        try {
            return new URL(value);
        } catch (MalformedURLException exception) {
            return null;
        }
    }

    /**
     * mLoadingUrl is cleared before cancelling, so the CANCELLED state this causes finds no
     * pending URL and is not reported to the fail handler.
     */
    public void stop() {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                mLoadingUrl = null;
                mWebEngine.getLoadWorker().cancel();
            }
        });
    }

    /**
     * Moves step entries through the engine history, negative for back and positive for forward. A
     * step past either end throws IndexOutOfBoundsException, which is swallowed, so the call then
     * does nothing.
     */
    public void go(int step) {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                try {
                    mWebEngine.getHistory().go(step);
                } catch (IndexOutOfBoundsException ignore) {

                }
            }
        });
    }

    public void reload() {
        Helpers.doAction(() -> {
            mWebEngine.reload();
        });
    }

    /**
     * Called once, from the constructor. The listeners added here are anonymous and not kept in
     * the lists, so cleanUp does not remove them.
     */
    private void initialize(){
        mWebEngine.getLoadWorker().valueProperty().addListener(new ChangeListener<Void>() {

            @Override
            public void changed(ObservableValue<? extends Void> observable, Void oldValue, Void newValue) {
                T.race("HTML2", "getLoadWorker.valueProperty: '" + oldValue + "' -> '" + newValue + "'");
            }
        });

        mWebEngine.getLoadWorker().stateProperty().addListener(new ChangeListener<Worker.State>() {
            @Override
            public void changed(ObservableValue<? extends Worker.State> observable, Worker.State oldState, Worker.State newState) {
                //call onLoadHandler only when it changes from RUNNING to SUCCEEDED state
                T.race("HTML2", "getLoadWorker.stateProperty: '" + oldState + "' -> '" + newState + "'");
                if ((oldState == Worker.State.RUNNING) && (newState == Worker.State.SUCCEEDED) && (onLoadHandler != null)) {
                    onLoadHandler.doIt();
                }
                
                // A cancellation counts as a failed load only when the URL this class requested
                // equals the engine's current location, ignoring case, and
                // T.race("HTML_IGNORE_FAIL") returns false. A cancellation after stop, or of a
                // load not started through load, finds mLoadingUrl null and is not reported.
                if ((newState == Worker.State.CANCELLED) && (onFailHandler != null)) {
                    String location = mWebEngine.getLocation();
                    if ((mLoadingUrl != null) && mLoadingUrl.equalsIgnoreCase(location) && !T.race("HTML_IGNORE_FAIL")) {
                        // Loading was failed
                        onFailHandler.doIt(mWebEngine.getLocation());
                    }
                }

                // Clearing on every terminal state lets load request the same URL again once it
                // has finished. This runs after the handler calls above, so the CANCELLED check
                // still sees the pending URL.
                if ((newState == Worker.State.FAILED) || (newState == Worker.State.SUCCEEDED) || (newState == Worker.State.CANCELLED)) {
                    mLoadingUrl = null;
                }
            }
        });
                
        mWebEngine.locationProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> ov, 
                                String oldValue, String newValue) {
            }
        });
        
        mWebEngine.titleProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> ov,
                                String oldValue, String newValue) {
                T.race("HTML2", "getLoadWorker.titleProperty: '" + oldValue + "' -> '" + newValue + "'");
            }
        });

        // Only a change from no document to a document starts the walk. Replacing one non-null
        // document with another does not trigger it.
        mWebEngine.documentProperty().addListener(new ChangeListener<org.w3c.dom.Document>() {

            @Override
            public void changed(ObservableValue<? extends org.w3c.dom.Document> ov, org.w3c.dom.Document oldValue,
                    org.w3c.dom.Document newValue) {

                T.race("HTML2", "HTML: document " + ov + "\t\t'" + oldValue + "__" + newValue);
                //if null -> new document, register its frames, forms and links

                if (oldValue == null && newValue != null) {
                    // Non-HTML documents are not walked. The top document is walked with an empty
                    // frame name.
                    if (newValue instanceof HTMLDocument) {
                        HTMLDocument theDoc = (HTMLDocument) newValue;
                        iterateFrameChildrensAndRegister(theDoc.getChildNodes(), theDoc, "");
                    }
                }
            }
        });

        // Forwards the position of the context-menu request, in the WebView's own coordinates, to
        // the handler if one is set.
        getWebView().setOnContextMenuRequested(event -> {
            if (contextMenuHandler != null) {
                contextMenuHandler.request(event.getX(), event.getY());
            }
        });
    }
    
    /**
     * Depth-first walk over the list and all descendants, tagging what it registers with
     * inFrameName, the name of the frame whose document is being walked. Frames get a load
     * listener, and matching forms and anchors are rewritten and registered. Every node is then
     * descended into, whatever its type.
     */
    private void iterateFrameChildrensAndRegister(NodeList list, Document theDoc, String inFrameName) {
        if (list == null)
            return;
        
        int theLen = list.getLength();
        for (int i = 0; i < theLen; i++) {
            Node n = list.item(i);

            if (n instanceof HTMLFrameElement) {
                // There is a new Frame element, register for its load events
                HTMLFrameElement theTest = (HTMLFrameElement) n;
                try {

                    // addEventListener is looked up reflectively on the element's runtime class,
                    // because the HTMLFrameElement interface does not declare it. The three
                    // reflection exceptions reach T.raceError only when T.race("HTML2") returns
                    // true.
                    Method m = theTest.getClass().getMethod("addEventListener", java.lang.String.class, org.w3c.dom.events.EventListener.class, java.lang.Boolean.TYPE);
                    if (m != null) {
                        final String frameName = theTest.getName();
                        // Each time the frame loads, its content document is walked under the
                        // frame's name, so forms inside the frame are registered with that name.
                        // The name is read once, when the listener is set, and the listener is
                        // added with useCapture false.
                        m.invoke(theTest,
                                 "load",
                                 new EventListener() {
                                    @Override
                                    public void handleEvent( org.w3c.dom.events.Event evt ) {
                                        HTMLFrameElement elem = (HTMLFrameElement)evt.getTarget();
                                        Document theDoc = elem.getContentDocument();
                                        iterateFrameChildrensAndRegister(theDoc.getChildNodes(), theDoc, frameName);
                                    }
                                },
                                false);
                     }
                } catch(IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    if (T.race("HTML2"))
                        T.raceError("Issue with setting addEventListener on javafx.web element - Frame loading mechanism", e);
                }
                
                T.race("HTML2", "Browser #??\t\tSET DONE!");
                
            } else if (n instanceof HTMLFormElement) {
                HTMLFormElement theFORM = (HTMLFormElement) n;
                String theMethod = theFORM.getMethod();
                // A missing method becomes an empty string, and the method is lower-cased so
                // "POST" and "post" both match. Forms with any other method are left untouched.
                theMethod = (null == theMethod) ? "" : theMethod.toLowerCase();
                String theAction = theFORM.getAction();
                T.race("HTML2", "method='" + theMethod + "'\t\taction='" + theAction + "'");
                if ("post".equals(theMethod) || "get".equals(theMethod)) {
                    boolean buttonAction = false;
                    
                    // With no form action, each button's formaction supplies it. When the button
                    // has one and a post handler exists, the button attribute gets the instance
                    // number appended, but theAction keeps the unmodified value. With several
                    // buttons the last one wins, even when its formaction is null.
                    if (theAction == null) {
                        HTMLCollection childs = theFORM.getElements();
                        for (int j=0; j < childs.getLength(); j++) {
                            Node cn = childs.item(j);
                            if (cn instanceof HTMLButtonElement) {
                                String theFormAction = ( (HTMLButtonElement) cn).getAttribute("formaction");
                                
                                if (theFormAction != null && postHandler != null) {
                                    // For example, formaction "sapevent:go" with instance number 3
                                    // becomes "sapevent:go?sap-gui-instance-number=3", and
                                    // "sapevent:go?x=1" becomes
                                    // "sapevent:go?x=1&sap-gui-instance-number=3".
                                    final String newAction = theFormAction + (theFormAction.contains("?") ? "&" : "?") + "sap-gui-instance-number=" + postHandler.getBrowserInstanceNumber();
                                    T.race("HTML", "set a new BUTTON.FORMACTION action: '" + newAction + "'");
                                    ((HTMLButtonElement) cn).setAttribute("formaction", newAction);
                                }
                                
                                theAction = theFormAction;
                                buttonAction = true;
                            }
                        }
                    }
                    
                    // Only actions beginning with "sapevent:" in any letter case are handled, and
                    // only while a post handler is set.
                    if ((theAction != null) && theAction.toLowerCase().startsWith("sapevent:")) {
                           if (postHandler != null) {

                               final String newAction = theAction;

                               // For an action taken from a button, the plain action is also
                               // registered for this form, alongside the tagged one added below.
                               if ( buttonAction ) {
                                   postHandler.add(newAction, theDoc, inFrameName, theFORM);
                               }

                               // The form's own action gets the same suffix and is registered:
                               // "sapevent:save" becomes "sapevent:save?sap-gui-instance-number=3"
                               // for instance 3.
                               final String newAction2 = newAction + (newAction.contains("?") ? "&" : "?") + "sap-gui-instance-number=" + postHandler.getBrowserInstanceNumber();
                               theFORM.setAction(newAction2);
                               
                               T.race("HTML", "configuring a new action: '" + newAction2 + "'");
                               postHandler.add(newAction2, theDoc, inFrameName, theFORM);
                           }
                    }
                }
            } else if (n instanceof HTMLAnchorElement) {
                HTMLAnchorElement theLink = (HTMLAnchorElement) n;
                String theHRef = theLink.getHref();
                // Anchors with a sapevent href get the same suffix and are registered with a null
                // form, since they carry no fields.
                if (theHRef != null && theHRef.toLowerCase().startsWith("sapevent:") && postHandler != null) {
                        theHRef = theHRef + (theHRef.contains("?") ? "&" : "?") + "sap-gui-instance-number=" + postHandler.getBrowserInstanceNumber();
                        theLink.setHref(theHRef);
                        T.race("HTML", "configuring a new action: '" + theHRef + "'");
                        postHandler.add(theHRef, theDoc, inFrameName, null);
                }
            }

            //recursive:
            iterateFrameChildrensAndRegister(n.getChildNodes(), theDoc, inFrameName);
        }

    }


    /**
     * mLoadingUrl, the handlers, the view and the engine are cleared at once on the calling
     * thread. Listener removal runs on the JavaFX application thread: directly if already there,
     * otherwise queued with Platform.runLater.
     */
    public void cleanUp() {
        T.race("HTML", "Browser.cleanUp: Started");
        mLoadingUrl = null;
        // This local copy shadows the field, so a queued runnable still reaches the engine after
        // the field is set to null at the end of this method.
        final WebEngine mWebEngine = this.mWebEngine;

        Runnable r = new Runnable() {
            public void run() {
                // Listeners are removed before the lists are cleared, because the removal iterates
                // those lists.
                cleanPropertyListeners();
                mDocumentChangeListeners.clear();
                mTitleChangeListeners.clear();
                mLocationChangeListeners.clear();
                mRunningChangeListeners.clear();
                mProgressChangeListeners.clear();
                T.race("HTML", "Browser.cleanUp: Stage 10");

                if (mWebEngine != null) {
                    // Status and popup handlers are dropped by setting them to null on the engine.
                    mWebEngine.setOnStatusChanged(null);
                    mWebEngine.setCreatePopupHandler(null);
                }

                T.race("HTML", "Browser.cleanUp: Stage 11");
            }

            private void cleanPropertyListeners() {
                T.race("HTML", "Browser.cleanUp: Stage 0");
                if (mWebEngine == null) {
                    return;
                }
                // A NullPointerException during removal skips the remaining stages, but run still
                // clears the lists afterwards.
                try {
                    T.race("HTML", "Browser.cleanUp: Stage 1");
                    ReadOnlyObjectProperty<Document> doc = mWebEngine.documentProperty();
                    for (ChangeListener<Document> c : mDocumentChangeListeners) {
                        if (c != null) {
                            doc.removeListener(c);
                        }
                    }
                    T.race("HTML", "Browser.cleanUp: Stage 2");
                    ReadOnlyStringProperty title = mWebEngine.titleProperty();

                    for (ChangeListener<String> c : mTitleChangeListeners) {
                        if (c != null) {
                            title.removeListener(c);
                        }
                    }

                    T.race("HTML", "Browser.cleanUp: Stage 3");
                    ReadOnlyStringProperty loc = mWebEngine.locationProperty();
                    for (ChangeListener<String> c : mLocationChangeListeners) {
                        if (c != null) {
                            loc.removeListener(c);
                        }
                    }

                    T.race("HTML", "Browser.cleanUp: Stage 4");
                    Worker<Void> loadW = mWebEngine.getLoadWorker();
                    // Progress, exception and running listeners all belong to the load worker, so
                    // they are skipped together if there is none.
                    if (loadW != null) {
                        ReadOnlyDoubleProperty done = loadW.workDoneProperty();
                        for (ChangeListener<Number> c : mProgressChangeListeners) {
                            if (c != null) {
                                done.removeListener(c);
                            }
                        }

                        T.race("HTML", "Browser.cleanUp: Stage 5");
                        ReadOnlyObjectProperty<Throwable> exc = loadW.exceptionProperty();
                        if (errorListener != null) {
                            exc.removeListener(errorListener);
                        }
                        errorListener = null;

                        T.race("HTML", "Browser.cleanUp: Stage 6");
                        ReadOnlyBooleanProperty run = loadW.runningProperty();
                        for (ChangeListener<Boolean> c : mRunningChangeListeners) {
                            if (c != null) {
                                run.removeListener(c);
                            }
                        }
                    }
                } catch (NullPointerException ignore) {
                }
                T.race("HTML", "Browser.cleanUp: Stage 7");
            }
        };

        if (Platform.isFxApplicationThread()) {
            r.run();
        } else {
            Platform.runLater(r);
        }

        T.race("HTML", "Browser.cleanUp: Clean handlers");
        // Clearing the handlers right away means events that arrive before the queued removal runs
        // find null handlers and are ignored.
        setPostDatahandler(null);
        setContextMenuHandler(null);
        setOnLoadHandler(null);
        setOnFailHandler(null);

        // Once these are null, getTitle and getLocation return empty strings, and the methods that
        // check for a null engine do nothing.
        mWebView = null;
        this.mWebEngine = null;
        T.race("HTML", "Browser.cleanUp: Ended");
    }

    /**
     * The created listener is recorded for cleanUp. A null callback adds a null entry and attaches
     * nothing.
     */
    public void addTitleChangeListener(final CallbackBase<String> title) {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                mTitleChangeListeners.add(addListener(title, mWebEngine.titleProperty()));
            }
        });
    }

    public void addLocationChangeListener(final CallbackBase<String> url) {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                mLocationChangeListeners.add(addListener(url, mWebEngine.locationProperty()));
            }
        });
    }
    
    /**
     * Does nothing once cleanUp has nulled the engine.
     */
    public void addDocumentChangeListener(final CallbackBase<Document> doc) {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                if (mWebEngine != null) {
                    mDocumentChangeListeners.add(addListener(doc, mWebEngine.documentProperty()));
                }
            }
        });
    }

    public void addRunningChangeListener(final CallbackBase<Boolean> callback) {
        Helpers.doAction(() -> {
            if (mWebEngine != null) {
                mRunningChangeListeners.add(addListener(callback, mWebEngine.getLoadWorker().runningProperty()));
            }
        });
    }
    
    /**
     * The callback receives the load worker's work done: -1 while the amount is unknown, otherwise
     * a value up to the worker's total work.
     */
    public void addProgressChangeListener(final CallbackBase<Number> callback) {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                mProgressChangeListeners.add(addListener(callback, mWebEngine.getLoadWorker().workDoneProperty()));
            }
        });
    }
    
    /**
     * Replaces any earlier status handler on the engine. The data string of each status event is
     * passed to callback.
     */
    public void setStatusHandler(final CallbackBase<String> callback) {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                if (mWebEngine == null) {
                    return;
                }

                mWebEngine.setOnStatusChanged(new EventHandler<WebEvent<String>>(){
                    @Override
                    public void handle(final WebEvent<String> event) {
                        T.race("HTML2", "HTML: setSatusHandler '" + event.getData() + "'");
                        callback.call(event.getData());
                    }
                });
            }
        });
    }
    
    /**
     * The callback returns the engine that will show a popup; per JavaFX, returning null blocks
     * the popup.
     */
    public void setCreatePopupHandler(final Callback<PopupFeatures, WebEngine> handler) {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                mWebEngine.setCreatePopupHandler(handler);
            }
        });
    }

    /**
     * At most one exception listener is installed at a time, and it is tracked in errorListener.
     */
    public void setErrorHandler(final CallbackBase<Throwable> error) {
        Helpers.doAction(new Runnable() {
            @Override
            public void run() {
                if (mWebEngine == null) {
                    return;
                }
                
                // Passing null removes the current error listener. Any other value replaces it
                // with a new listener on the exception property.
                if (error == null && errorListener != null) {
                    mWebEngine.getLoadWorker().exceptionProperty().removeListener(errorListener);
                    errorListener = null;
                } else {
                    if (errorListener != null) {
                        mWebEngine.getLoadWorker().exceptionProperty().removeListener(errorListener);
                    }
                    // The new listener calls back only while the worker is in the FAILED state.
                    mWebEngine.getLoadWorker().exceptionProperty().addListener(errorListener = new ChangeListener<Throwable>(){
                        @Override
                        public void changed(ObservableValue<? extends Throwable> o, Throwable old, Throwable value) {
                            if (mWebEngine == null) {
                                return;
                            }

                            // A change whose old or new exception has exactly the message "Too
                            // many redirects" is ignored on either side. This includes the later
                            // change that clears that exception.
                            if (old != null && "Too many redirects".equals(old.getMessage())) {
                                return;
                            }

                            if (value != null && "Too many redirects".equals(value.getMessage())) {
                                return;
                            }

                            Worker<Void> worker = mWebEngine.getLoadWorker();
                            if ((worker != null) &&
                                    (worker.getState() == Worker.State.FAILED)) {
                                // The exception is read again from the worker instead of taken
                                // from value, and its stack trace is printed before the callback
                                // receives it.
                                Throwable except = mWebEngine.getLoadWorker().getException();
                                if (except != null) {
                                    except.printStackTrace();
                                }

                                if (error != null) {
                                    error.call(mWebEngine.getLoadWorker().getException());
                                }
                            }
                        }
                    });
                }
            }
        });
    }
    
    /**
     * Adapts a CallbackBase into a ChangeListener that passes on only the new value. The listener
     * is returned so callers can record it for removal; for a null callback nothing is attached
     * and null is returned.
     */
    private static <T> ChangeListener<T> addListener(final CallbackBase<T> callback, ObservableValue<T> source) {
        if (callback == null) {
            return null;
        }

        ChangeListener<T> handler = new ChangeListener<T>(){
            @Override
            public void changed(ObservableValue<? extends T> value, T oldValue, T newValue) {
                callback.call(newValue);
            }
        };

        source.addListener(handler);
        return handler;
    }

    /**
     * Target of the inherited call made by load. It does nothing once cleanUp has nulled the
     * engine.
     */
    @Override
    protected void doIt(String value) {
        if (mWebEngine != null) {
            mWebEngine.load(value);
        }
    }

    public WebEngine getEngine() {
        return mWebEngine;
    }
  
    /**
     * The result depends only on whether url is non-null; no browser state is consulted.
     */
    public boolean isNavigationCompleteReady(String url) {
    	if (url != null) {
    		return true;
    	} else {
    		return false;
    	}    	
    }
    
    public String getTitle() {
        return mWebEngine != null ? mWebEngine.getTitle() : "";
    }
    
    public String getLocation() {
        return mWebEngine != null ? mWebEngine.getLocation() : "";
    }    
    
    /**
     * Serializes the current DOM with a default Transformer and strips a leading XML declaration,
     * so "<?xml version="1.0"?><html>..." becomes "<html>...". Returns null when there is no
     * document or the transform fails.
     */
    public String getContent(){
        Document doc = mWebEngine.getDocument();
        
        if (doc == null) {
            return null;
        }
        
        try {
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, result);
            String res = writer.toString();

            if (!res.startsWith("<?xml")) {
                return res;
            }

            int index = res.indexOf("?>");
            // An index of zero or less means no closing "?>" was found, so the text is returned
            // unchanged.
            if (index <= 0) {
                return res;
            }

            return res.substring(index + 2);
        } catch (TransformerException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void setPostDatahandler(SapBrowserPostDataHandlerI handler) {
        postHandler = handler;
    }

    public void setContextMenuHandler(SapBrowserContextMenuHandlerI handler) {
        contextMenuHandler = handler;
    }

    public void setOnLoadHandler(SapBrowserOnLoadHandlerI handler) {
        onLoadHandler = handler;
    }

    public void setOnFailHandler(SapBrowserOnFailHandlerI handler) {
        onFailHandler = handler;
    }

    /**
     * Builds the post body for a sapevent action from every form in the top document, at any
     * depth, whose action equals value. The result is "" when no form matches and null when there
     * is no document. Forms inside frame documents are not reached, because a frame element's
     * child nodes do not include its content document.
     */
    public String fillPostDataForSapEvent(final String value) {
        StringBuilder sb = new StringBuilder();
        Document d = (Document)mWebEngine.documentProperty().get();
        if (d == null) {
            d = mWebEngine.getDocument();
        }

        if (d == null) {
            T.race("HTML", "fillPostDataForSapEvent: document is empty");
            return null;
        }
        
        fillPostDataForSapEvent(value, sb, d.getChildNodes());
        return sb.toString();
    }

    private void fillPostDataForSapEvent(String sapEventURL, StringBuilder output, NodeList list){
        if (list == null) {
            return;
        }
        
        int theLen = list.getLength();
        for (int i = 0; i < theLen; i++) {
            Node n = list.item(i);
            if (n instanceof HTMLFormElement) {
                HTMLFormElement theTest = (HTMLFormElement) n;
                // Only forms whose action exactly equals the given value contribute.
                if (sapEventURL.equals(theTest.getAction())){
                    // All inputs of a form are appended before all its textareas, so the output
                    // order differs from document order when the two are interleaved.
                    NodeList nl1 = theTest.getElementsByTagName("input");
                    NodeList nl2 = theTest.getElementsByTagName("textarea");
                    appendPostDataToOutput(output, nl1);
                    appendPostDataToOutput(output, nl2);
                }
            }

            // The recursion also continues below matching forms.
            fillPostDataForSapEvent(sapEventURL, output, n.getChildNodes()); 
        }
    }
    
    /**
     * Each element appends "name=value&" with its current value URL-encoded, so inputs a=1 and b=2
     * give "a=1&b=2&", including the trailing "&".
     */
    private void appendPostDataToOutput(StringBuilder output, NodeList nodes){
        if (nodes != null) {
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                // only the selected option of a radio group is sent
                if (element instanceof HTMLInputElement && "radio".equals(((HTMLInputElement) element).getType())
                        && !((HTMLInputElement) element).getChecked()) {
                    continue;
                }

                // Names are appended as they are, without URL encoding; only values are encoded.
                output.append(element.getAttribute("name"));
                output.append("=");
                String value;
                // Live values are read from inputs and textareas, so text the user has typed is
                // included. Any other element falls back to its value attribute.
                if (element instanceof HTMLInputElement) {
                    value = ((HTMLInputElement) element).getValue();
                } else if (element instanceof HTMLTextAreaElement) {
                    value = ((HTMLTextAreaElement) element).getValue();
                } else {
                    value = element.getAttribute("value");
                }
                // Values are UTF-8 form-encoded, so "a b&c" is sent as "a+b%26c", and a null value
                // becomes empty.
                output.append(URLEncoder.encode(value != null ? value : "", StandardCharsets.UTF_8));

                output.append("&");
            }
        }
    }
    
    /**
     * Separate CallbackFX for HTML strings. Its doIt passes the text to loadContent on the
     * enclosing browser's current engine, which is checked for null when it runs.
     */
    class LoadContent extends CallbackFX<String> {

        @Override
        protected void doIt(String value) {
            if (mWebEngine != null) {
                mWebEngine.loadContent(value);
            }
        }
    }
}
