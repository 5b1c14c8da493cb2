/*
 * Shows an HTML document in a Swing panel and turns mouse events into text selection,
 * drag-to-scroll and automatic scrolling while selecting. Layout, painting and selection are
 * delegated to the owning DocView. The panel keeps the scroll offset, clamps it against the
 * document size during layout, keeps the view's scroll bars in step, and repositions child
 * components that belong to document boxes after each layout, paint and scroll. Drag sources, drop
 * targets and accessibility contexts are built by reflection, with lookup exceptions caught and
 * traced. A press records where a selection starts, drags extend it or scroll, and a release ends
 * it.
 */
package ice.pilots.html4.swing;

import ice.debug.Debug;
import ice.pilots.html4.ComponentFactory;
import ice.pilots.html4.Html4DocumentAccess;
import ice.pilots.html4.ICEDragClient;
import ice.pilots.html4.ICEDropClient;
import ice.pilots.html4.ObjectBox;
import ice.pilots.html4.ScreenReaderStatusComponent;
import ice.pilots.html4.ScrollPositionChangeCallback;
import ice.util.Defs;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

class DocPanel extends JPanel implements ICEDragClient {

    /**
     * Owning view that does the actual layout, painting and selection; it also holds the scroll
     * bars this panel updates.
     */
    DocView docView;
    private int scrollX = 0, scrollY = 0; // current pane scroll position, in pixels
    /**
     * Target offset set by scroll() and by layout clamping; doLayout passes it to
     * setScrollPosition each time.
     */
    int nsx = 0, nsy = 0; // new scroll position
    /**
     * Button codes as read by matchesButton: 0 is the first button or no modifiers, 1 is the third
     * button, and a negative code never matches. Both can be overridden by system properties in
     * the constructor.
     */
    private int selectButton = 0; // left
    private int scrollButton = 1; // right
    /**
     * The anchor pair holds the previous scroll-button drag point, and the selection pair holds
     * where a select drag started; -1 in anchorX or selectionX means no drag of that kind is in
     * progress.
     */
    private int anchorX = - 1, anchorY = - 1, selectionX = - 1, selectionY = - 1;
    /**
     * Fixed pixel step per auto-scroll when positive; zero, the default, means scroll by how far
     * the pointer is outside the panel.
     */
    private int vScrollDistance, hScrollDistance;
    /**
     * Minimum time between auto-scroll steps while selecting; each retry is queued with this delay
     * plus 10.
     */
    private int scrollTimeout = 30;
    private long lastScrollTime;
    /**
     * Delayed scrolls compare against this to tell whether the pointer has moved since they were
     * queued.
     */
    private int lastDragY;
    /**
     * Set on a select-button press when the view reports a gesture at that point; while it is
     * true, drags neither select nor scroll.
     */
    private boolean gestureListening;
    private ICEDropClient dropClient;
    /**
     * Cleared on each press, and set by a non-gesture select press or by any drag; a select-button
     * release with it still false clears the selection.
     */
    private boolean selectionMade;

    DocPanel(DocView docView) {
        this.docView = docView;
        // Enabling these masks makes processEvent receive focus, key and mouse events even when no
        // listeners are registered.
        enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK
                | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        setLayout(null); // Document is responsible for layout
        vScrollDistance = Defs.sysPropertyInt("ice.pilots.html4.vScrollDistance", 0);
        hScrollDistance = Defs.sysPropertyInt("ice.pilots.html4.hScrollDistance", 0);
        scrollTimeout = Defs.sysPropertyInt("ice.pilots.html4.scrollTimeout", scrollTimeout);
        String selButton = Defs.sysProperty("ice.pilots.html4.selectButton");
        // When the view has text selection off, the select button is parsed from "none" instead of
        // from the property.
        if (!docView.enableTextSelection) { selButton = "none"; }
        selectButton = ComponentFactory.parseButton(selButton, selectButton);
        scrollButton = ComponentFactory.parseButton(Defs.sysProperty("ice.pilots.html4.scrollButton"), scrollButton);
        if (Defs.booleanProperty("ice.pilots.html4.enableTextSelection", true)) {
            initDragAndDrop();
        }
    }

    public boolean isGestureListeningEnabled() {
        return gestureListening;
    }

    public String getDragPayload() {
        return docView.getDragPayload();
    }

    /**
     * Only the first client is kept and later calls are ignored, so the drop target is created
     * once.
     */
    void setDropClient(ICEDropClient dropClient) {
        if (this.dropClient == null) {
            this.dropClient = dropClient;
            initDropTarget();
        }
    }

    /**
     * Builds the drag source agent by name, with this panel as both drag client and component.
     * Reflection exceptions are traced, and any Error, such as a NoClassDefFoundError from
     * loadClass, is dropped without a trace.
     */
    private void initDragAndDrop() {
        ICEDragClient client = null;
        try {
            Class agentClass = Class.forName("ice.pilots.html4.swing.dnd.DragSourceAgent");
            // Parameter types are cached in the static fields on first use.
            Constructor ctor = agentClass.getConstructor(new Class[]{dragClientClass == null ? dragClientClass = loadClass("ice.pilots.html4.ICEDragClient") : dragClientClass, componentClass == null ? componentClass = loadClass("java.awt.Component") : componentClass});
            Object agent = ctor.newInstance(new Object[]{this, this});
        } catch (ClassNotFoundException ex) {
            Debug.trace("DnD Class not found: " + ex);
        } catch (NoSuchMethodException ex) {
            Debug.trace("DnD Constructor not found: " + ex);
        } catch (InstantiationException ex) {
            Debug.trace("DnD instantiation exception: " + ex);
        } catch (IllegalAccessException ex) {
            Debug.trace("DnD IllegalAccessException: " + ex);
        } catch (InvocationTargetException ex) {
            Debug.trace("DnD InvocationTargetException: " + ex);
        } catch (java.lang.Error ex) {
        }
    }

    /**
     * Same reflective pattern as initDragAndDrop, passing the stored drop client and this panel;
     * Errors are not caught here.
     */
    private void initDropTarget() {
        ICEDropClient client = null;
        try {
            Class dropTargetAgentClass = Class.forName("ice.pilots.html4.swing.dnd.DropTargetAgent");
            Constructor ctor = dropTargetAgentClass.getConstructor(new Class[]{dropClientClass == null ? dropClientClass = loadClass("ice.pilots.html4.ICEDropClient") : dropClientClass, componentClass == null ? componentClass = loadClass("java.awt.Component") : componentClass});
            Object dropTargetAgent = ctor.newInstance(new Object[]{dropClient, this});
        } catch (ClassNotFoundException ex) {
            Debug.trace("DnD Class not found: " + ex);
        } catch (NoSuchMethodException ex) {
            Debug.trace("DnD Constructor not found: " + ex);
        } catch (InstantiationException ex) {
            Debug.trace("DnD instantiation exception: " + ex);
        } catch (IllegalAccessException ex) {
            Debug.trace("DnD IllegalAccessException: " + ex);
        } catch (InvocationTargetException ex) {
            Debug.trace("DnD InvocationTargetException: " + ex);
        }
    }


    /**
     * Returning false stops AWT focus traversal from taking Tab and similar keys, so they arrive
     * in processEvent as key events.
     */
    public boolean getFocusTraversalKeysEnabled() {
        return false;
    }

    public boolean isFocusable() {
        return true;
    }
    
    public boolean isFocusTraversable() {
        return true;
    }

    public boolean isManagingFocus() {
        return true;
    }

    /**
     * Moves each Movable child to its box's absolute position minus the scroll offset and passes
     * whether the box is visible; other lightweight children are only made visible, and children
     * that are not JComponents are left alone.
     */
    void scrollLightweightChildren() {
        final int count = getComponentCount();
        try {
            // The count is read once, so if children are removed during the pass, getComponent
            // throws ArrayIndexOutOfBoundsException, which ends the pass quietly.
            for (int i = 0; i < count; i++) {
                Component child = getComponent(i);
                if (child != null && child instanceof JComponent) {
                    if (child instanceof Movable) {
                        final Movable movable = (Movable) child;
                        final ObjectBox box = movable.getBox();
                        if (box != null) {
                            Point p = new Point(0, 0);
                            box.findAbsolutePosition(p);
                            // Example: box at (100, 500) with scroll (0, 300) places the child at
                            // (100, 200).
                            movable.syncDom(p.x - scrollX, p.y - scrollY, box.checkIfVisible());
                        }
                    } else if (!child.isVisible()) {
                        child.setVisible(true);
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * A panel with no real size yet, for example before it is shown, is laid out at the view's
     * headless width and height instead.
     */
    public void doLayout() {
        Dimension size = getSize();
        int sw = (size.width <= 0) ? DocView.headlessLayoutWidth : size.width;
        int sh = (size.height <= 0) ? DocView.headlessLayoutHeight : size.height;
        doLayout(sw, sh);
    }

    /**
     * Lays the document out for the given viewport, clamps the offset so the viewport does not run
     * past the document's end, updates both bars, and shows or hides each bar as the document
     * overflows or fits. If a bar's visibility changes, the pane is revalidated and the call
     * returns before docPostLayout and child repositioning.
     */
    public void doLayout(int sw, int sh) {
        if (docView.isPilotDisposed())
            return;
        docView.docLayout(sw, sh);
        JScrollBar vbar = docView.vbar;
        JScrollBar hbar = docView.hbar;
        // hbar is dereferenced without a check below, so it must be set whenever vbar is.
        if (vbar != null && isVisible()) {
            // Verify scroll position is legal
            int vpos = vbar.getValue();
            int h = docView.getDocHeight();
            int vh = sh;
            // The visible amount is capped at the document size, so a short document gets vh = h
            // and ends up at position 0.
            if (vh > h) vh = h;
            // Example: h = 1000, viewport 400 and bar at 800 give 800 + 400 > 1000, so vpos and
            // nsy become 600.
            if (vpos + vh > h) {
                vpos = h - vh;
                nsy = vpos;
            }
            vbar.setValues(vpos, vh, 0, h);
            vbar.setBlockIncrement(vh);
            vbar.setUnitIncrement(20);
            int hpos = hbar.getValue();
            int w = docView.getDocWidth();
            int vw = sw;
            if (vw > w) vw = w;
            if (hpos + vw > w) {
                hpos = w - vw;
                nsx = hpos;
            }
            setScrollPosition(nsx, nsy);
            hbar.setValues(hpos, vw, 0, w);
            hbar.setBlockIncrement(vw);
            hbar.setUnitIncrement(20);

            boolean refreshLayout = false;
            // Because vh is capped at h, this holds exactly when the viewport is at least as tall
            // as the document.
            if (h <= vh) {
                if (vbar.isVisible()) {
                    if (docView.validateTreeNesting <= 1) {
                        // setVisible(false) only if not called within recursive validation
                        vbar.setVisible(false);
                        refreshLayout = true;
                    }
                }
            } else {
                if (!vbar.isVisible()) {
                    vbar.setVisible(true);
                    refreshLayout = true;
                }
            }

            if (w <= vw) {
                if (hbar.isVisible()) {
                    if (docView.validateTreeNesting <= 1) {
                        // setVisible(false) only if not called within recursive validation
                        hbar.setVisible(false);
                        refreshLayout = true;
                    }
                }
            } else {
                if (!hbar.isVisible()) {
                    hbar.setVisible(true);
                    refreshLayout = true;
                }
            }
            if (refreshLayout) {
                // scroll bar visibility changed; revalidate and stop here
                docView._panePanel.validateTree();
                return;
            }

        }

        if (docView.pendingScrollUpdate) {
            // Reset the scroll position to 0,0
            if (vbar != null) vbar.setValue(0);
            if (hbar != null) hbar.setValue(0);
            // Clearing the flag makes the reset apply to only one layout.
            docView.pendingScrollUpdate = false;
        }

        docView.docPostLayout();
        scrollLightweightChildren();
    }

    /**
     * Records the new offset and reports new and old coordinates to the view's callback, if any.
     * Equal values do nothing, so no callback fires. It neither repaints nor touches the scroll
     * bars.
     */
    void setScrollPosition(int nsx, int nsy) {
        if (scrollX != nsx || scrollY != nsy) {
            int oldX = scrollX;
            int oldY = scrollY;
            this.scrollX = nsx;
            this.scrollY = nsy;
            ScrollPositionChangeCallback spcc = docView.getScrollPositionChangeCallback();
            if (spcc != null) {
                spcc.setScrollPositionChanged(nsx, oldX, nsy, oldY);
            }
        }
    }

    int getScrollX() {
        return scrollX;
    }

    int getScrollY() {
        return scrollY;
    }

    /**
     * The view may veto the move. Otherwise the target is stored in nsx and nsy so later layouts
     * keep it, then the offset and callback are updated, the view is told, children are moved and
     * the panel repaints.
     */
    void scroll(int nsx, int nsy) {
        if (!docView.canScroll(nsx, nsy))
            return;
        this.nsx = nsx;
        this.nsy = nsy;
        setScrollPosition(this.nsx, this.nsy);
        docView.docScrollChanged(nsx, nsy);
        scrollLightweightChildren();
        repaint();
    }

    /**
     * Parameter types for reflective constructor lookups, filled lazily through loadClass and
     * shared by all panels.
     */
    static Class dragClientClass, componentClass, dropClientClass;
    static Class docViewClass, accessibleContextClass, screenReaderStatusComponentClass, thePilotClass;

    /**
     * Returns null when accessibility is off. Otherwise the context is built once by reflection
     * for the mode in DocView.accessibility: "java" wraps the view and "jaws" wraps the pilot,
     * each with the default Swing context and a hidden status component. Another mode or a traced
     * failure leaves the field null, so a later call tries again.
     */
    public AccessibleContext getAccessibleContext() {
        if (!DocView.isAccessible) return null;

        if (accessibleContext == null) {
            try {
                if (DocView.accessibility.equalsIgnoreCase("java")) {
                    Class c = Class.forName("ice.pilots.html4.swing.AccessibleHypertextPanel");
                    Constructor ctor = c.getConstructor(new Class[]{
                        docViewClass == null ? docViewClass = loadClass("ice.pilots.html4.swing.DocView") : docViewClass,
                        accessibleContextClass == null ? accessibleContextClass = loadClass("javax.accessibility.AccessibleContext") :  accessibleContextClass,
                        screenReaderStatusComponentClass == null ? screenReaderStatusComponentClass = loadClass("ice.pilots.html4.ScreenReaderStatusComponent") : screenReaderStatusComponentClass
                    });
                    accessibleContext = (AccessibleContext) ctor.newInstance(new Object[]{docView, super.getAccessibleContext(), createScreenReaderStatusComponent()});
                }
                if (DocView.accessibility.equalsIgnoreCase("jaws")) {
                    Class c = Class.forName("ice.pilots.html4.AccessibleHyperPanel");
                    Constructor ctor = c.getConstructor(new Class[]{
                        thePilotClass == null ? thePilotClass = loadClass("ice.pilots.html4.ThePilot") : thePilotClass,
                        accessibleContextClass == null ? accessibleContextClass = loadClass("javax.accessibility.AccessibleContext") : accessibleContextClass,
                        screenReaderStatusComponentClass == null ? screenReaderStatusComponentClass = loadClass("ice.pilots.html4.ScreenReaderStatusComponent") : screenReaderStatusComponentClass
                    });
                    accessibleContext = (AccessibleContext) ctor.newInstance(new Object[]{docView.getPilot(), super.getAccessibleContext(), createScreenReaderStatusComponent()});
                }
            } catch (Exception e) {
                Debug.trace("Missing accessibility library.");
                ice.debug.Debug.ex(e);
            }
        }

        // This trace runs on every call, not only when the context is first made.
        if (Debug.trace)
            Debug.trace("AccessibleContext <" + DocView.accessibility + " > created for " + this);

        return accessibleContext;
    }


    /**
     * Builds the status panel by reflection, adds it hidden at the north of the view's pane panel,
     * and returns it as the screen-reader interface; lookup failures go to the caller.
     */
    private ScreenReaderStatusComponent createScreenReaderStatusComponent() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Class aClass = Class.forName("ice.pilots.html4.swing.SwingScreenReaderStatusPanel");
        Component c = (Component)aClass.getConstructor(new java.lang.Class[0]).newInstance(new java.lang.Object[0]);
        docView._panePanel.add(c, BorderLayout.NORTH);
        c.setVisible(false);
        return (ScreenReaderStatusComponent) c;
    }

    public void paintComponent(Graphics g) {
        if (docView.isPilotDisposed()) return;
        long clock = System.currentTimeMillis();
        Rectangle cb = g.getClipBounds();
        // With no clip set, the full panel bounds become the clip so paintContents has a rectangle
        // to work with.
        if (cb == null) {
            g.setClip(0, 0, getSize().width, getSize().height);
            cb = g.getClipBounds();
        }
        paintContents(g, cb);
        scrollLightweightChildren();
        clock = System.currentTimeMillis() - clock;
    }

    /**
     * Fills the damaged area with white in panel coordinates, paints the document shifted by the
     * offset, then undoes the shift and paints fixed content in panel coordinates. Example: scroll
     * (0, 300) and clip (0, 0, 800, 100) paint document rows 300 to 399.
     */
    private void paintContents(Graphics g, Rectangle cb) {
        g.setColor(Color.white);
        g.fillRect(cb.x, cb.y, cb.width, cb.height);

        // Calling translate means all paint methods are drawing at the document coordinates,
        // rather than the display pixel coordinates.
        g.translate(- scrollX, - scrollY);
        g.setClip(cb.x + scrollX, cb.y + scrollY, cb.width, cb.height);
        docView.docPaint(g);
        // After the translation is undone, the clip still covers the same damaged area, and fixed
        // content no longer moves with the scroll offset.
        g.translate(scrollX, scrollY);
        docView.docPaintFixed(g);
    }

    /**
     * Any drag counts as a selection when the button is released, and gesture drags stop here.
     * Scroll-button drags pan along the dominant axis. Select drags that began with a press work
     * out an auto-scroll step when the pointer is outside the panel and then extend the selection.
     */
    private void handleDrag(MouseEvent event) {
        selectionMade = true;
        if (gestureListening) {
            return;
        }
        lastDragY = event.getY();
        if (matchesButton(scrollButton, event)) {
            // The first drag only sets the anchor; later ones scroll by the distance from the
            // previous event. Example: anchor (100, 200) and event (90, 150) give 10 and 50, so
            // only y changes and the view scrolls down 50.
            if (anchorX >= 0) {
                int scrollX = anchorX - event.getX();
                int scrollY = anchorY - event.getY();
                if (Math.abs(scrollX) > Math.abs(scrollY)) {
                    scrollY = 0;
                } else {
                    scrollX = 0;
                }
                docView.setScrollPosition(this.scrollX + scrollX, this.scrollY + scrollY);
            }
            anchorX = event.getX();
            anchorY = event.getY();
        } else if (matchesButton(selectButton, event) && selectionX >= 0) {
            int scrollY = 0;
            int scrollX = 0;
            Dimension size = getSize();
            int y = event.getY();
            // Example: y = height + 30 gives a step of 30 down, and y = -12 gives 12 up, unless a
            // fixed distance is configured.
            if (y > size.height) {
                scrollY = vScrollDistance > 0 ? vScrollDistance : y - size.height;
            } else if (y < 0) {
                scrollY = vScrollDistance > 0 ? - vScrollDistance : y;
            }
            int x = event.getX();
            if (x > size.width) {
                scrollX = hScrollDistance > 0 ? hScrollDistance : x - size.width;
            } else if (x < 0) {
                scrollX = hScrollDistance > 0 ? - hScrollDistance : x;
            }
            scrollBy(scrollY, scrollX, event.getX(), event.getY());
        }
    }

    /**
     * scrollX and scrollY here are the step parameters and hide the fields. A step is taken at
     * most once per scrollTimeout and not when the bar is already at that limit. The stored
     * selection start moves by minus the step so it follows the content. A retry is queued for any
     * nonzero step, then the selection is set from the start to the pointer plus the step.
     */
    private void scrollBy(int scrollY, int scrollX, int x, int y) {
        if (scrollY != 0 || scrollX != 0) {
            long clock = System.currentTimeMillis();
            if (clock - lastScrollTime > scrollTimeout) {
                // Without both bars the method returns before queuing a retry or updating the
                // selection.
                if (docView.vbar == null || docView.hbar == null)
                    return;
                int max = docView.vbar.getMaximum();
                int ext = docView.vbar.getVisibleAmount();
                int value = docView.vbar.getValue();
                // Example: maximum 1000, extent 400 and value 600 means the view is already at the
                // bottom, so no downward step is taken.
                if (scrollY > 0 && value + ext == max) {
                    return;
                } else if (scrollY < 0 && value == 0) {
                    return;
                } else if (scrollX > 0 && docView.hbar.getValue() + docView.hbar.getVisibleAmount() == docView.hbar.getMaximum()) {
                    return;
                } else if (scrollX < 0 && docView.hbar.getValue() == 0) {
                    return;
                }
                docView.setScrollPosition(scrollX + this.scrollX, scrollY + this.scrollY);
                lastScrollTime = clock;
                selectionY -= scrollY;
                selectionX -= scrollX;
            }
            // This is queued even when throttled, so a step still happens after the timeout.
            DelayedScroll r = new DelayedScroll(this, x, y, scrollY, scrollX);
            docView.getPilot().getStorm().runOnEventThreadLater(r, scrollTimeout + 10);
        }
        docView.docSetSelection(selectionX, selectionY, x + scrollX, y + scrollY);
    }

    /**
     * A retry repeats only while a select drag is active and no newer drag has changed the
     * pointer's y; otherwise the chain of retries stops.
     */
    private void runDelayedScroll(DelayedScroll r) {
        if (selectionX != - 1 && r.y == lastDragY)
            scrollBy(r.dy, r.dx, r.x, r.y);
    }

    /**
     * Every press takes focus. A select press that is not a popup trigger records the selection
     * start; unless the view claims the point for a gesture, it first clears the old selection and
     * marks the document there.
     */
    private void handlePress(MouseEvent event) {
        requestFocus();
        selectionMade = false;
        if (matchesButton(selectButton, event) && !event.isPopupTrigger()) {
            gestureListening = docView.isGestureListeningEnabled(event.getX(), event.getY());
            if (!gestureListening) {
                docView.docClearSelection();
                docView.docMarkDocument(event.getX(), event.getY());
                gestureListening = false;
                selectionMade = true;
            }
            selectionX = event.getX();
            selectionY = event.getY();
        }
    }

    /**
     * Ends both drag modes and posts the selection to the clipboard. A select-button release then
     * clears the selection if neither a non-gesture press nor a drag happened.
     */
    private void handleRelease(MouseEvent event) {
        anchorX = - 1;
        selectionX = - 1;
        docView.postSelectedToClipboard();
        if (matchesButton(selectButton, event)) {
            if (!selectionMade) {
                docView.docClearSelection();
            }
        }
    }

    /**
     * Only the pan anchor resets, so the next scroll drag starts afresh while a selection drag
     * keeps auto-scrolling outside the panel.
     */
    private void handleExit(MouseEvent event) {
        anchorX = - 1;
    }

    /**
     * Double clicks pass mode 2 and quadruple clicks mode 0 to setSelection at the click point;
     * other counts do nothing here.
     */
    private void handleClick(MouseEvent event) {
        if (matchesButton(selectButton, event)) {
            int clickCount = event.getClickCount();
            int x = event.getX();
            int y = event.getY();
            Html4DocumentAccess docAccess = new Html4DocumentAccess(docView.getPilot());
            switch (clickCount) {
                case 2:
                    docAccess.setSelection(2, x, y);
                    break;
                case 4:
                    docAccess.setSelection(0, x, y);
                    break;
            }
        }
    }

    /**
     * Uses the old modifier masks, so a code-0 button also matches an event that carries no
     * modifiers at all.
     */
    private boolean matchesButton(int button, InputEvent event) {
        if (button < 0) {
            return false;
        }
        int mod = event.getModifiers();
        if (button == 0 && (mod == 0 || (mod & InputEvent.BUTTON1_MASK) != 0)) {
            return true;
        }
        if (button == 1 && (mod & InputEvent.BUTTON3_MASK) != 0) {
            return true;
        }
        return false;
    }

    /**
     * The view sees every event first. Only if it returns true do registered listeners and then
     * the mouse handlers here run.
     */
    protected void processEvent(AWTEvent event) {
        if (docView.onComponentEvent(this, event)) {
            super.processEvent(event);
            switch (event.getID()) {
                case MouseEvent.MOUSE_CLICKED:
                    handleClick((MouseEvent) event);
                    break;
                case MouseEvent.MOUSE_EXITED:
                    handleExit((MouseEvent) event);
                    break;
                case MouseEvent.MOUSE_PRESSED:
                    handlePress((MouseEvent) event);
                    break;
                case MouseEvent.MOUSE_RELEASED:
                    handleRelease((MouseEvent) event);
                    break;
                case MouseEvent.MOUSE_DRAGGED:
                    handleDrag((MouseEvent) event);
                    break;
            }
        }
    }

    /**
     * Turns a checked lookup failure into an Error so it can be used inside the
     * constructor-parameter expressions.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * One auto-scroll request, holding the pointer position and step, replayed on the event thread
     * through runDelayedScroll.
     */
    private static class DelayedScroll implements Runnable {

        private final DocPanel panel;
        private final int y;
        private final int x;
        private final int dy;
        private final int dx;

        DelayedScroll(DocPanel panel, int x, int y, int dy, int dx) {
            this.panel = panel;
            this.y = y;
            this.x = x;
            this.dy = dy;
            this.dx = dx;
        }

        public void run() {
            panel.runDelayedScroll(this);
        }
    }

}
