/*
 * Connects a rendering pane to its pilot and CSS layout. It turns AWT key and mouse input into DOM
 * UI events, and passes painting, layout, selection, highlighting and drag/drop queries on to the
 * layout. bind must run first, because nearly every method reads the pilot or layout it stores,
 * and bind also gives the layout a reference back to this pane. Key events go through an optional
 * callback, then processAwtKeyEvent, then uiEvent, which sends them to the layout and reports
 * whether default handling should go ahead. A document id taken at bind and do_clear lets
 * checkDocumentId notice when the viewport has moved on to a different document.
 */
package ice.pilots.html4;

import ice.debug.Debug;
import ice.storm.DocPane;
import ice.storm.Viewport;
import ice.util.Defs;
import ice.util.Emulation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.w3c.dom.events.EventListener;

/**
 *  An AWT Component capable of rendering an HTML document.
 */
public abstract class DocPaneXml extends DocPane implements  ICEDropClient {

  private ThePilot pilot;
  private CSSLayout layout;
  /**
   * Read from the system property ice.pilots.html4.enableTextSelection, and true when the property
   * is not set.
   */
  public boolean enableTextSelection = ice.util.Defs.booleanProperty("ice.pilots.html4.enableTextSelection", true);
  private boolean msieEmulation;
  /**
   * Viewport document id as of the last bind or do_clear; checkDocumentId compares it with the
   * viewport's current id.
   */
  private int documentId;
  /**
   * Hyperlink found under the pointer by isGestureListeningEnabled; getDragPayload offers it
   * before any selected text, and docClearSelection resets it.
   */
  private String dragLink;
  private KeyEventCallback keyCallback;
  private ScrollPositionChangeCallback scrollCallback;
  /**
   * When this property is true, bind registers the pane as its own drop client.
   */
  private boolean useDefaultDropClient = ice.util.Defs.booleanProperty("ice.pilots.html4.useDefaultDropClient" , false);
  // set when a key down event had its default action cancelled
  private boolean keyDownCancelled = false;

  final void bind(ThePilot pilot, CSSLayout layout) {
    this.pilot = pilot;
    this.layout = layout;
    // Any emulation mode string that starts with "ie" turns on the MSIE-style key handling in
    // processAwtKeyEvent.
    this.msieEmulation = Emulation.getEmulationMode().startsWith("ie");
    documentId = pilot.getPilotViewport().getDocumentId();

    // This back reference lets code that holds only the layout reach the pane, as EmbeddedObject
    // does through getCSSLayout().docPane.
    layout.docPane = this;
    if( useDefaultDropClient){
	  setDropClient(this);
    }
  }

  //-------------------------------------------------------------------------
  //
  // inits
  //
  //-------------------------------------------------------------------------

  /**
   * empty the rendering area
   */
  final void do_clear() {
    Viewport pilotViewport = pilot.getPilotViewport();
    if (pilotViewport != null) {
      // Refreshing the id here lets checkDocumentId succeed for the new document; with no
      // viewport, nothing is reset at all.
      documentId = pilotViewport.getDocumentId();
      setCursor(Cursor.DEFAULT_CURSOR);
      reqClear();
    }
  }

  //-------------------------------------------------------------------------
  //
  // Layout
  //
  //-------------------------------------------------------------------------

  /**
   * The rendered document is being laid out proper to the GUI.
   */
  public void revalidate(int x, int y, int w, int h) {
    FramesetData frames = pilot.framesetData;
    // A frameset splits the rectangle among its frames, while a plain document takes it as the
    // pane bounds; both cases then revalidate.
    if (frames != null) {
      frames.layout(x, y, w, h);
    } else {
      setPaneBounds(x, y, w, h);
    }
    revalidate();
  }

  protected abstract void setPaneBounds(int x, int y, int w, int h);
  protected abstract void revalidate();

  protected abstract void init(int gbColor);

  protected abstract Component getPaneComponent();

  //-------------------------------------------------------------------------
  //
  // Paint
  //
  //-------------------------------------------------------------------------

  public abstract Color getSelectionColor();

  public abstract Color getSelectionBackground();

  public void postSelectedToClipboard() {
    layout.postSelectedToClipboard();
  }

  //-------------------------------------------------------------------------
  //
  // Form
  //
  //-------------------------------------------------------------------------

  /**
   * Define UI form input elements components.
   */
  protected abstract ObjectPainter createFormControl(DElement elt);

  //-------------------------------------------------------------------------
  //
  // Frames
  //
  //-------------------------------------------------------------------------

  /**
   * Define frame scroller components.
   */
  protected abstract ObjectPainter createScroller();

  protected abstract Container createEmbeddedContainer(EmbeddedObject emb, Component cxt);

  protected abstract Component createFramesDividerComponent();

  //-------------------------------------------------------------------------
  //
  // Objects
  //
  //-------------------------------------------------------------------------

  /**
   * Define associated AWT component structure.
   */
  protected abstract void checkAwtTree(ObjectBox objectBox, Component pilotComponent);

  //-------------------------------------------------------------------------
  //
  // Events distribution
  //
  //-------------------------------------------------------------------------

  /**
   * Translates an AWT key event into a DOM key event and dispatches it.
   */
    protected final boolean processAwtKeyEvent(Component comp, KeyEvent e, EventListener listener) {

	// A registered callback that returns false for this event vetoes it, so no DOM event is sent
	// and false is returned.
	if( keyCallback != null && !consumeKeyEvent(e)){
	    return false;
	}

	final int typeId;
	DOMUIEvent ev = null;
	final int id = e.getID();
	if (id == e.KEY_PRESSED) {
	    // Each new key press resets the flag, so a cancellation affects only the keyup and
	    // keypress that follow that press.
	    keyDownCancelled = false;
	    typeId = 9; // keydown
	} else if (id == e.KEY_RELEASED) {
	    typeId = 10; // keyup
	    // Under MSIE emulation, a cancelled keydown suppresses its keyup and keypress: they return
	    // true without sending any DOM event.
	    if(keyDownCancelled && is_msie_event_emulation()){
		return  true;
	    }
	} else {
	    typeId = 8; // keypress
	    if(keyDownCancelled && is_msie_event_emulation()){
		return  true;
	    }
	}

	int keyCode;
	char charCode;

	keyCode = e.getKeyCode();

	if (id == e.KEY_TYPED) {
	    charCode = e.getKeyChar();
	    // For typed keys the DOM key code becomes the character itself, so typing 'a' gives
	    // keyCode 97 as well as charCode 'a'.
	    keyCode = charCode;
	} else {
	    charCode = e.getKeyChar();
	}

	// MSIE emulation remaps a few virtual key codes before dispatch; pressing F1 also prepares a
	// separate help event.
	if(is_msie_event_emulation()) {

	    switch (keyCode) {

	    case KeyEvent.VK_ENTER:
		keyCode =  '\r';
		break;
	    case KeyEvent.VK_INSERT:
		keyCode = '-';
		break;
	    case KeyEvent.VK_DELETE:
		keyCode = 0x0000002E;
		break;
	    case KeyEvent.VK_MINUS:
		keyCode = 189;
		break;
	    case KeyEvent.VK_F1:
		if(id == e.KEY_PRESSED){
		    ev = createDomUIEvent(23); // help
		}
		break;
	    }
	}

	DOMUIEvent uiEvent = createDomUIEvent(typeId);
	uiEvent.setKeyCode(keyCode);
	uiEvent.setCharCode(charCode);
        boolean iceToo = uiEvent(uiEvent, e, listener);
	// A cancelled keydown is remembered here for the MSIE suppression of the following keyup and
	// keypress.
	if (id == e.KEY_PRESSED) {
	    if(uiEvent.isDefaultCancelled()){
		keyDownCancelled = true;
	    }
	}

	// The help event prepared for F1 goes to the layout only after the keydown, and only if that
	// keydown was not cancelled.
	if(!uiEvent.isDefaultCancelled() && ev != null){
	    layout.handleEvent(ev);
	}
	return iceToo;
    }

    /**
     * Returns the callback's verdict for typed, pressed and released events; any other id counts
     * as consumed, which lets dispatch go on.
     */
    private boolean consumeKeyEvent(KeyEvent e){
	boolean consumed = true;
	switch(e.getID()) {
	case KeyEvent.KEY_TYPED:
	    consumed = keyCallback.onKeyTyped(e);
	    break;
	case KeyEvent.KEY_PRESSED:
	    consumed = keyCallback.onKeyPressed(e);
	    break;
	case KeyEvent.KEY_RELEASED:
	    consumed = keyCallback.onKeyReleased(e);
	    break;
	}
	return consumed;
    }

    final void setKeyEventCallback(KeyEventCallback cb){
	keyCallback=cb;
    }

    public void setScrollPositionChangeCallback(ScrollPositionChangeCallback cb){
	scrollCallback = cb;
    }

    public ScrollPositionChangeCallback getScrollPositionChangeCallback(){
	return scrollCallback;
    }

    /**
     * Copies the AWT modifiers, mouse buttons and source painter into the DOM event and runs it
     * through the layout. It consumes the AWT event and returns false when the default was
     * cancelled; otherwise it returns true unless a handler marked the default as done.
     */
    public final boolean uiEvent(DOMUIEvent uiEvent, InputEvent e, EventListener listener) {

        if (listener != null) {
	    uiEvent.setAction(listener);
        }

        uiEvent.setSystemEvent(e);

        uiEvent.setAltKey(e.isAltDown());
        uiEvent.setCtrlKey(e.isControlDown());
        uiEvent.setShiftKey(e.isShiftDown());
        uiEvent.setMetaKey(e.isMetaDown());
	uiEvent.setModifiers(e.getModifiers());
	int modifiers = e.getModifiers();
        int butt = 0;
        // encode the pressed mouse buttons as a bit set
        switch(modifiers & (InputEvent.BUTTON3_MASK | InputEvent.BUTTON2_MASK | InputEvent.BUTTON1_MASK)) {
        case InputEvent.BUTTON1_MASK:
	    butt = 1;
	    break;
        case InputEvent.BUTTON2_MASK:
	    butt = 4;
	    break;
        case InputEvent.BUTTON1_MASK | InputEvent.BUTTON2_MASK:
	    butt = 5;
	    break;
        case InputEvent.BUTTON3_MASK:
	    butt = 2;
	    break;
        case InputEvent.BUTTON3_MASK | InputEvent.BUTTON1_MASK:
	    butt = 3;
	    break;
        case InputEvent.BUTTON3_MASK | InputEvent.BUTTON2_MASK:
	    butt = 6;
	    break;
        case InputEvent.BUTTON1_MASK | InputEvent.BUTTON2_MASK | InputEvent.BUTTON3_MASK:
	    butt = 7;
        }
        uiEvent.setMouseButtons((short) butt);

        java.awt.Component c = e.getComponent();
        // Events that come from an ObjectPainter component carry that painter along to the layout.
        if (c instanceof ObjectPainter) {
	    uiEvent.setObjectPainter((ObjectPainter) c);
        }

        layout.handleEvent(uiEvent);

        // transmit back
        switch (uiEvent.typeId) {
        // Writing the DOM char code back means a handler that changes charCode changes the
        // character AWT delivers; for this type, e must be a KeyEvent.
        case 8: // keypress
	    ((KeyEvent)e).setKeyChar((char) uiEvent.getCharCode());
	    break;
        }

        if (uiEvent.isDefaultCancelled()) {
	    e.consume();
	    return false;
        }
        return !uiEvent.isDefaultDone();
    }

  //-------------------------------------------------------------------------
  //
  // Listeners
  //
  //-------------------------------------------------------------------------

  protected abstract void onNodeSelectCall(DNode target);

  protected abstract void onNodeBlurEvent(DOMUIEvent event, DNode nn);

  protected abstract void onNodeFocusEvent(DOMUIEvent event, DNode nn);

  public void packageDropped(String doc) {

      // Fragment and file references are resolved against the current document before the scheme
      // check below.
      if (doc.startsWith("#") || doc.startsWith("file:")) {
	  doc = pilot.getDDocument().resolveUrl(doc);
      }

      // Only results starting with http: or file: are loaded, and any other string is ignored;
      // loading stops in the viewport named k before the URL is rendered as text/html.
      if (doc.startsWith("http:") || doc.startsWith("file:")) {
	  ThePilot cp = pilot;
	  String k = cp.getPilotViewport().getName();
	  cp.getStorm().stopLoading(k);
	  cp.getStorm().renderContent(doc, "text/html", k);
      }
  }

    /**
     * A link under the point wins and is stored for getDragPayload; otherwise dragging is allowed
     * only inside the current selection. The scroll offsets are passed along with the point in
     * both checks.
     */
    public boolean isGestureListeningEnabled(int x, int y) {
	dragLink = layout.getHyperlinkAt(x, y, getScrollX(), getScrollY());
	if (dragLink != null) {
	    return true;
	}
	return layout.isInSelection(x, y, getScrollX(), getScrollY());

    }

    public String getDragPayload() {
	return dragLink != null ? dragLink : layout.getSelectedText();
    }

    public abstract void setDropClient(ICEDropClient source);

    public boolean docIsSelectionActive() {
	return layout.isSelection();
    }

    /**
     * False when the pilot has no document or no viewport, or when the viewport's document id
     * differs from the one taken at bind or do_clear.
     */
    public final boolean checkDocumentId() {
	Viewport pilotViewport = pilot.getPilotViewport();
	if(pilot.getDocument() == null){
	    return false;
	}
	if ( pilotViewport == null|| documentId != pilotViewport.getDocumentId()) {
	    return false;
	}
	return true;
    }

    public boolean is_msie_event_emulation() {
	return msieEmulation;
    }

    public final ThePilot getPilot() {
	return pilot;
    }

    public final boolean isPilotDisposed() {
	return pilot.isDisposed();
    }

    public final int getDocWidth() {
	return layout.getWidth();
    }

    public final int getDocHeight() {
	return layout.getHeight();
    }

    public final int getBodyWidth() {
	// Body size comes from the top box's first child when it is a BODY block box; otherwise the
	// whole document size is used.
	final CSSBox box = layout.topBox.getFirstChild();
	return isBodyBox(box) ? box.width: getDocWidth();
    }

    public final int getBodyHeight() {
	final CSSBox box = layout.topBox.getFirstChild();
	return isBodyBox(box) ? box.height: getDocHeight();
    }

    // 13 is the name id of the BODY element
    private boolean isBodyBox(CSSBox box){
	if(box != null && box instanceof BlockBox && (box.getDomNode().getNameId() == 13)){
	    return true;
	}
	return false;
    }

    public final void docLayout(final int w, final int h) {
	// A RuntimeException from layout is swallowed and only reported when Debug.ex is on, so
	// callers carry on with whatever layout state is left.
	try {
	    layout.layout(w, h);
	} catch (RuntimeException ex) {
	    if (Debug.ex)
	      Debug.ex(ex);
	}
    }

  // implied layout
    public final void docPostLayout() {
	layout.postLayout();
    }

    public final void docClearSelection() {
	layout.clearSelection();
	dragLink = null;
    }

    public final void docScrollChanged(final int scrollX, final int scrollY) {
	// The scroll coordinates are not used; any scroll change turns off scroll-to-focus in the
	// layout.
	layout.setScrollToFocus(false);
    }

    public final void docMarkDocument(final int x, final int y) {
	layout.markDocument(x, y, getScrollX(), getScrollY());
    }

    public final void docSetSelection(final int xf, final int yf, final int xt, final int yt) {
	// The selection end points are passed to the layout together with the current scroll offsets.
	final int sx = getScrollX();
	final int sy = getScrollY();
	layout.setSelection(xf, yf, xt, yt, sx, sy);
    }

    public void docHighlightRange(int sf, int st){
	layout.defineHighlight(sf, st);
    }

    public void docClearHighlights(){
	layout.clearHighlights();
    }

    public final boolean docContainsFixedBoxes() {
	return layout.containsFixedBoxes();
    }

    public final void docPaint(final Graphics g) {
	layout.paint(g);
    }

    public final void docPaintFixed(final Graphics g) {
	layout.paintFixed(g);
    }

    public final DOMUIEvent createDomUIEvent(final int typeId) {
	return (DOMUIEvent) pilot.getDDocument().createDOMEvent(typeId);
    }

    public final ObjectPainter getNodePainter(final DNode node) {
	return pilot.getView().getNodePainter(node);
    }

    protected final void notifyFocusGain(){
	// Gaining focus first makes the pilot's viewport active, then marks the frame as focused in
	// the layout's focus manager.
	pilot.viewportBecameActive();
	layout.getFocusManager().setFrameFocused(true);
    }

    protected final void notifyFocusLost(){
	layout.getFocusManager().setFrameFocused(false);
    }
}
