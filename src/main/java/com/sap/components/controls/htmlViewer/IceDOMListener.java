/*
 * Listens to a browser viewport in two roles. As a PropertyChangeListener it handles content
 * loading, rendering, location and pilot-loading changes. As a DOM EventListener it receives the
 * element events it registers on the pilot once the pilot has finished loading. Sapevent requests
 * with post data are passed on through the shared PostDataHandler, and those without post data as
 * the URL string. Other locations become navigate events. setPostHandler and setCallback must be
 * called before a sapevent request with post data arrives; otherwise the resulting exception is
 * traced and the request is dropped.
 */
package com.sap.components.controls.htmlViewer;

import com.sap.components.controls.htmlViewer.ice.ContextMenu;
import com.sap.components.controls.htmlViewer.settings.Settings;
import com.sap.platin.trace.T;

import ice.pilots.html4.DOMEvent;
import ice.pilots.html4.DOMUIEvent;
import ice.pilots.html4.FocusManager;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.Viewport;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

/**
 * Handler for events from the ICEBrowser canvas and plugin 
 */
public class IceDOMListener extends HtmlEventAdaptor implements PropertyChangeListener, EventListener {
	/**
	 * data
	 */
	PostDataHandler m_postHandler = null;

	/**
	 * The same handler instance is passed on with every sapevent that carries post data, so it has
	 * to be set before such a request arrives.
	 */
	public void setPostHandler(PostDataHandler ph) {
		m_postHandler = ph;
	}
	/**
	 * Handles DOM events: mouse position, focus and context menu requests
	 * @param devent
	 */
	@Override
	public void handleEvent(Event devent) {
		// Only DOMEvents carry the numeric type ids tested below, so any other event is ignored.
		if (!(devent instanceof DOMEvent)) {
			return;
		}
		DOMEvent domEvent = (DOMEvent)devent;
		if (T.race("DOM")) {
			// mouse move events (typeId 6) are not traced
			if (domEvent.getTypeId() != 6) {
				T.race("DOM", "DOMListener.handleEvent() : event type=" + domEvent.getType() + ", typeId=" + domEvent.getTypeId());
			}
		}
		if (domEvent instanceof DOMUIEvent) {
			DOMUIEvent uiEvent = (DOMUIEvent)(domEvent);
			// Set only in the last branch, for a contextmenu event or for a click that counts as a
			// context request.
			boolean callContext = false;
			if (uiEvent.getTypeId() == 6) {
				// mouse move
				updateMousePosition(uiEvent.getClientX(), uiEvent.getClientY());
			} else if (uiEvent.getTypeId() == 21) {
				// focus
				if (uiEvent.getViewport() != null) {
					// The focus owner is marked only when the viewport's pilot is the HTML pilot
					// and an element inside it has focus; CanvasFocusListener then flags the
					// current Swing focus owner.
					Pilot p = uiEvent.getViewport().getPilot();
					if (p instanceof ThePilot) {
						ThePilot tp = (ThePilot)p;
						FocusManager fm = tp.getView().getFocusManager();
						if (fm.getFocusedElement() != null) {
							CanvasFocusListener.getInstance().installListener();
						}
					}				
				}
			} else {
				// trigger custom context menu on "contextmenu" (typeId 24) or a context request "click" (typeId 1)
				if (domEvent.getTypeId() == 24) {
					callContext = true;
				} else if (domEvent.getTypeId() == 1) {
					// A plain click counts only when ContextMenu judges it a context request, so
					// ordinary clicks open no menu.
					callContext = ContextMenu.isContextRequestEvent((DOMUIEvent)domEvent);
					trace("CLICK" + devent + " call context = " + callContext);
				}
				// only when the browser context menu is not in use
				if (callContext && isBrowserContextMenu() == false)  {
					fireContextMenuRequested(new EventObject(""));
				}
			}
		} else {
			trace("DOMListener.handleEvent() - no UI event - | event type=" + domEvent.getType()
					+ ", typeId=" + domEvent.getTypeId());
			// load
			if (domEvent.getTypeId() == 13) {
				// Load events are only traced; no event is fired for them.
				trace("DOMEvent onLoad" + devent);				
			}
		}
	}
	/**
	 * Handles property changes of the viewport: content loading, rendering, location and pilot loading
	 * 
	 * @param propertyChangeEvent
	 */
	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		try {
			// Any source that is not a Viewport throws a ClassCastException, which the outer catch
			// traces, so the change is ignored.
			Viewport view = (Viewport) propertyChangeEvent.getSource();
			// use frame name
			String frame       = (view == null) ? "" : view.getName();
			String propertyName = propertyChangeEvent.getPropertyName();
			Object propertyNewValue = propertyChangeEvent.getNewValue();
			trace("propertyChange of \"" + propertyName + "\"" + ", new Val=" + propertyNewValue
					+ ", old Val="+ propertyChangeEvent.getOldValue() + " in frame: " + frame);
			// With the empty string in place, the pilotLoading test below can call equals without
			// a null check.
			if (propertyNewValue == null) propertyNewValue = "";
			
			if (propertyName.equals("contentLoading")) {
			// the ContentLoader passed as old value carries the URL and the post data
			if (propertyChangeEvent.getNewValue().equals("request") && propertyChangeEvent.getOldValue() != null
						&& propertyChangeEvent.getOldValue() instanceof ContentLoader) {
					ContentLoader contentLoader = (ContentLoader)propertyChangeEvent.getOldValue();
					URL url = contentLoader.getURL();
					// forward only sapevent URLs
					if (url != null) {
						String urlString = url.toString();
						if (urlString.startsWith("sapevent")) {
							// A non-null post data array marks a POST request; null marks a GET.
							byte [] postData = contentLoader.getPostData();
							if (postData != null) {
								trace("YES, post data available  => POST data");
								trace("post data [ URL=" + urlString + ", length=" + postData.length + " ]");
								try {
									// setPostData throws LockedException while earlier data has
									// been neither fetched through getPostDataAsStream nor reset;
									// the new request is then traced and dropped without an event.
									m_postHandler.setPostData(postData,urlString, getCallback().getContentEncoding());
								} catch (LockedException x) {
									trace("ERROR : PostData has already been set and has not been released yet:\n" + x);
									return;
								} catch (Exception x) {
									trace("ERROR in property change event contentLoading:\n" + x);
									return;
								}
								// the decoded copy from PostDataHandler is made available to scripting
								getCallback().m_postDataForScripting = m_postHandler.getPostData();
								// Fired only after the handler holds the decoded data, so
								// listeners can read it from the handler.
								fireSapeventEvent(m_postHandler, frame);
							} else {
								trace("NO, no post data available => GET data");
								// An empty array rather than null, so scripting never sees the
								// post data of an earlier request.
								getCallback().m_postDataForScripting = new byte [] {};
								fireSapeventEvent(urlString, frame);
							}
						}
					}
				}
			} else if (propertyName.equals("contentURL")) { 
				trace("contentURL event, handling moved to contentLoading");
			} else if (propertyName.equals("contentRendering")) {
				// repaint the control as soon as rendering has finished
				if ("finished".equals(propertyChangeEvent.getNewValue())) {
					trace("update");
					// Posted to the Swing event dispatch thread, so the repaint runs there
					// whatever thread reported the change.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							callback.repaint();
						}
					});
				}
			} else if (propertyName.equals("location")) {
				try {
					// A value that is not a String or is not a valid URL throws here; the catch
					// traces it and fires nothing.
					String newUrlString = (String)propertyChangeEvent.getNewValue();
					URL url = new URL(newUrlString);
					if (url.getProtocol().equals("sapevent")) {
						// Unlike the contentLoading path, this one sends only the URL string,
						// never post data.
						fireSapeventEvent("" + url, frame);
					} else {
						fireNavigateEvent("" + url);
					}
				} catch (Exception x) {
					trace("ERROR while verifying URL :");
					trace(propertyChangeEvent.getNewValue() + "no valid URL");
				}
			} else if (propertyName.equals("pilotLoading") && propertyNewValue.equals("end")) {
				Pilot p = view.getPilot();
				if (p instanceof ThePilot) {
					ThePilot pp = (ThePilot)p;
					trace("Pilot loading end");
					trace("Pilot   = " + pp);
					trace("Encoding: " + pp.getEncoding());
					// fall back to the default encoding from the system properties
					if (pp.getEncoding() == null) {
						String sysenc = System.getProperty(Settings.DEFAULT_ENCODING.propertyName);
						pp.setEncoding(sysenc);
						trace("Sys-Encoding: " + sysenc);
						trace("Encoding: " + pp.getEncoding());
					}
					// Registering at the end of pilot loading attaches the DOM listeners to the
					// pilot that was just loaded; without this step handleEvent receives no
					// events.
					addPersistentDOMEventListener(pp, this);
					if (getCallback().getBrowserContextMenu() != null) {
						T.race("DOM", "add browser context menu as DOM Listener");
						// Added for click and contextmenu, the two event types that handleEvent
						// treats as possible context requests.
						pp.addPersistentDOMEventListener("click", getCallback().getBrowserContextMenu(), true);
						pp.addPersistentDOMEventListener("contextmenu", getCallback().getBrowserContextMenu(), true);				
					} 
				} else {
					Pilot po = view.getPilot();
					po = null;
				}
			}
		} catch (Exception x) {
			trace("exception thrown in propertyChange : " + x);
		}
	}
	/**
	 * Registers one listener for ten event types. handleEvent acts only on mousemove, focus, click
	 * and contextmenu, and it traces the others.
	 */
	static void addPersistentDOMEventListener(ThePilot pp, EventListener el) {
		T.race("DOM", "addind DOM event listeners for mousemove click keypress submit load change mousedown");
		pp.addPersistentDOMEventListener("mousemove", el, false);
		pp.addPersistentDOMEventListener("click", el, false);			
		pp.addPersistentDOMEventListener("keypress", el, false);
		pp.addPersistentDOMEventListener("keydown", el, false);
		pp.addPersistentDOMEventListener("keyup", el, false);
		pp.addPersistentDOMEventListener("submit", el, false);			
		pp.addPersistentDOMEventListener("load", el, false);
		pp.addPersistentDOMEventListener("change", el, false);
		pp.addPersistentDOMEventListener("contextmenu", el, false);
		pp.addPersistentDOMEventListener("focus", el, false);
	}
	
	/**
	 * When installed, marks the current focus owner with the client property "focuspainted" = false
	 * and listens to the KeyboardFocusManager for a new permanent focus owner. As soon as a different
	 * permanent focus owner is set, the property is cleared and the listener removes itself.
	 */

	  private static class CanvasFocusListener implements PropertyChangeListener {
		    
		    /**
		     * Created lazily on first use and shared by all IceDOMListener instances.
		     */
		    private static CanvasFocusListener sInstance;
		    
		    /**
		     * The component currently flagged with focuspainted false, or null while no listener
		     * is registered with the focus manager.
		     */
		    private JComponent mCanvas;
		    
		    private static CanvasFocusListener getInstance() {
		        if (sInstance == null) {
		            sInstance = new CanvasFocusListener();
		        }
		        return sInstance;
		    }
		    
		    public void installListener() {
		        // Runs on the Swing event thread, where the focus owner is read and the client
		        // property is set.
		        SwingUtilities.invokeLater(new Runnable() {
		            @Override
		            public void run() {
		                KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		                // If the same component is already flagged, nothing changes. Otherwise the
		                // old flag is cleared first, so at most one component carries it and the
		                // listener is registered once.
		                if (mCanvas != kfm.getFocusOwner()) {
		                    if (mCanvas != null) {
		                        uninstallListener();
		                    }
		                    if (kfm.getFocusOwner() instanceof JComponent) {
		                        mCanvas = (JComponent) kfm.getFocusOwner();
		                        mCanvas.putClientProperty("focuspainted", Boolean.FALSE);
		                        mCanvas.repaint();
		                        kfm.addPropertyChangeListener("permanentFocusOwner", CanvasFocusListener.this);                		
		                    }
		                }
		            }
		        });
		    }
		    
		    public void uninstallListener() {
		        // Called only while a component is flagged: installListener checks mCanvas first,
		        // and propertyChange runs only while this listener is registered.
		        mCanvas.putClientProperty("focuspainted", null);
		        mCanvas = null;
		        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("permanentFocusOwner", this);
		    }
		    
		    @Override
		    public void propertyChange(PropertyChangeEvent evt) {
		        // A null new owner keeps the flag; only a different, non-null permanent focus
		        // owner clears it and unregisters the listener.
		        if (evt.getNewValue() != null && evt.getNewValue() != mCanvas) { // we have a new focus owner
		            uninstallListener();
		        }
		    }
	  }
    
}
