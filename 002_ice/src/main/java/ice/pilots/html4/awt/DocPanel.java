/*
 * Paints an HTML document into an off-screen image and copies it to the screen. It also tracks the
 * scroll offset and keeps embedded components in step with it. A scroll request stores a pending
 * target in nsx/nsy, hides the child components and repaints. paint() or doLayout() then commits
 * the target through setScrollPosition, and showChildren() resyncs every Movable child to its box
 * once scrolling has been quiet long enough. Mouse events arrive through processEvent, either
 * directly or via the reflectively built listener's receiveEvent. They drive drag-panning, text
 * selection and a self-rescheduling auto-scroll. childrenHidden and lastScrollTime are the shared
 * state that coordinates hiding and showing.
 */
package ice.pilots.html4.awt;

import ice.debug.Debug;
import ice.pilots.html4.ComponentFactory;
import ice.pilots.html4.Html4DocumentAccess;
import ice.pilots.html4.ObjectBox;
import ice.pilots.html4.ScrollPositionChangeCallback;
import ice.util.Defs;
import ice.util.JavaVersion;
import ice.util.awt.AWTEventListenerCallback;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Draws the document on a panel.  Also handles the management of Swing components.
 */
class DocPanel extends Panel implements AWTEventListenerCallback {
    /**
     * Layout, painting, selection and scrollbar objects all belong to this view; the panel only
     * forwards work to it.
     */
    private DocView view;
    /**
     * Committed offset used to translate painting; it is changed only through setScrollPosition so
     * the change callback fires.
     */
    private int scrollX = 0;
    private int scrollY = 0;
    /**
     * Pending scroll target written by scroll() and committed by paint() or doLayout(); doLayout()
     * also clamps them when the document shrinks.
     */
    int nsx, nsy; // new scroll position
    /**
     * Read once when the class loads; add() uses it to choose the input-method workaround.
     */
    private static final boolean isMacOs = Defs.sysProperty("os.name").startsWith("Mac OS");
    /**
     * Back buffer the size of the panel, created lazily in paint() and discarded when the size
     * changes or the peer is removed.
     */
    private Image offscreenImage = null;
    boolean reflow_req = false;
    private boolean unusedFlag = false;
    /**
     * Guards hideChildren/showChildren so each toggle runs once; doLayout() and paint() set it to
     * true to force showChildren() to resync.
     */
    private boolean childrenHidden = false;
    /**
     * A value of 0 (the default) makes auto-scroll step by how far the pointer is outside the
     * panel instead of by a fixed distance.
     */
    private int vScrollDistance;
    private int hScrollDistance;
    /**
     * Minimum milliseconds between auto-scroll steps, and the base delay before a DelayedScroll
     * retry.
     */
    private int scrollTimeout;

    /**
     * Latest drag y; a DelayedScroll only continues while this still equals the y it captured.
     */
    private int dragY;

    /**
     * -1 means no earlier drag point, so the first pan drag only records a position.
     */
    private int lastDragX = -1, lastDragY = -1;
    /**
     * -1 means no selection drag is in progress; mouseReleased resets it.
     */
    private int selStartX = -1, selStartY = -1;
    /**
     * Button codes understood by matchesButton: 0 is the primary button, 1 is the right button,
     * and a negative value never matches.
     */
    private int selectButton = 0;
    private int scrollButton = 1;
    private boolean reclaimFocus = false;
    /**
     * Shared clock: showChildren() defers while a scroll is recent, and autoScroll() throttles on
     * it; 0 forces showChildren() to run.
     */
    private long lastScrollTime = 0;
    /**
     * Cleared by paint() before painting and set by showChildren(), so paint() can tell whether
     * children were already synced during painting.
     */
    private boolean docContainsFixedBoxes;
    /**
     * Listener object built reflectively in add(); kept so dispose() can call its dispose method.
     */
    private Object eventListener;

    /**
     * When true, the next paint() skips the copyArea reuse and repaints in full; paint() clears it
     * at the end.
     */
    boolean preventOptimisedPaintOnce = false;

    /**
     * Constructor
     */
    DocPanel(DocView view) {
        super();
        this.view = view;

        // Enabling these masks makes processEvent receive the events even when no listeners are
        // registered.
        enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK
                | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);

        // No layout manager, so child components keep only the positions set on them explicitly.
        setLayout(null);

        // A property value of 0 for either distance selects the overshoot-based step in
        // mouseDragged.
        vScrollDistance = Defs.sysPropertyInt("ice.pilots.html4.vScrollDistance", 0);
        hScrollDistance = Defs.sysPropertyInt("ice.pilots.html4.hScrollDistance", 0);
        scrollTimeout = Defs.sysPropertyInt("ice.pilots.html4.scrollTimeout", 30);
        reclaimFocus = Defs.sysPropertyBoolean("ice.pilots.html4.awt.reclaimFocus");

        String stb =
                Defs.sysProperty("ice.pilots.html4.selectButton");

        // With text selection disabled, "none" is parsed instead of the property value.
        if (!view.enableTextSelection)
            stb = "none";
        selectButton = ComponentFactory.parseButton(stb, selectButton);
        scrollButton = ComponentFactory.parseButton(Defs.sysProperty("ice.pilots.html4.scrollButton"), scrollButton);

        // On Java 1.4 or later, a reflective AWT event listener is installed that feeds events
        // back through receiveEvent.
        if (JavaVersion.isV14orGreater()) add();
    }

    /**
     * Returning true lets the panel take keyboard focus, which mousePressed requests.
     */
    public boolean isFocusTraversable() {
        return true;
    }


    /**
     * Add the given component to this panel.  By default, it is not visible
     * because the component won't be displayed until scrolling has stopped.
     */
    public Component add(Component c) {
        // Hidden on insertion; showChildren() later syncs it with its box.
        c.setVisible(false);
        // For text inputs on Mac OS, input methods are switched off while the component joins the
        // tree and switched back on afterwards. If a reflective call throws before super.add, the
        // exception is logged and the component is not added.
        if (isMacOs && JavaVersion.isV12orGreater()) {
            if (c instanceof FormInputText || c instanceof FormTextArea) {
                try {
                    Method pluggableInputControl = c.getClass().getMethod("enableInputMethods", new Class[]{boolean.class});
                    Object args[] = new Object[]{Boolean.TRUE};
                    Object inputVisibility = Boolean.FALSE;
                    pluggableInputControl.invoke(c, new Object[]{inputVisibility});
                    super.add(c);
                    pluggableInputControl.invoke(c, args);
                } catch (Exception e) {
                    Debug.ex(e);
                }
            } else
                super.add(c);
        } else {
            super.add(c);
        }
        // Returns the same component it was given, as Container.add does.
        return c;
    }

    /**
     * Overridden so we can flush the off-screen image.
     */
    public void removeNotify() {
        // Frees the back buffer when the peer goes away; paint() recreates it on demand.
        if (offscreenImage!=null)
            offscreenImage.flush();
        offscreenImage = null;
        super.removeNotify();
    }

    /**
     * Hide all the children of this panel.
     */
    private void hideChildren() {
        Component c;
        int cn;
        // Holds the AWT tree lock while walking the child list.
        synchronized (getTreeLock()) {
            // Idempotent: repeated scrolls do not walk the children again until showChildren()
            // clears the flag.
            if (childrenHidden) {
                return;
            } else {
                childrenHidden = true;
            }
            cn = getComponentCount();
            // The count is read before the loop, so a list that shrinks meanwhile throws; the
            // exception is swallowed and the remaining children are skipped.
            try {
                for (int i = 0; i < cn; ++i) {
                    c = getComponent(i);
                    if (c.isVisible())
                        c.setVisible(false);
                } // for
            } catch (ArrayIndexOutOfBoundsException e) {
                // Probably list has been modified during the loop.
                // Not a problem.
            }
        }
    }

    /**
     * Show all the children of this panel, unless scrolling happened too recently.
     */
    void showChildren() {
        // Returns early while the last scroll is newer than view.repaintTimeout ms. childrenHidden
        // stays true, so a later call still performs the sync.
        if ((System.currentTimeMillis() - lastScrollTime) < view.repaintTimeout) return;

        synchronized (getTreeLock()) {
            if (!childrenHidden) return;

            childrenHidden = false;
            int cn = getComponentCount();
            try {
                for (int i = 0; i < cn; ++i) {
                    Component c = getComponent(i);

                    // Only Movable children are synced. A child's screen position is its box's
                    // absolute position minus the scroll offset: a box at (100,500) with scrollY
                    // 300 is placed at y 200.
                    if (c instanceof Movable) {
                        Movable sc=(Movable)c;
                        ObjectBox box = ((Movable) c).getBox();

                        if (box != null) {
                            Point p= new Point(0,0);
                            box.findAbsolutePosition(p);

                            sc.syncDom(p.x - scrollX, p.y - scrollY, box.checkIfVisible());
                        }
                    }
                } // for
            } catch (ArrayIndexOutOfBoundsException e) {
                // Probably list has been modified during the loop.
                // Not a problem!
            }
        }
        // Focus goes to the focus manager first, and to this panel only if that request fails.
        if(reclaimFocus){
            // take the focus ourselves if the focus manager does not
            if(!view.getPilot().getView().getFocusManager().requestFocus())
                requestFocus();
        }
        // Tells paint() that a sync already happened during this paint.
        docContainsFixedBoxes=true;
    }

    /**
     * Lay out the document and update the scrollbars to match it.
     */
    public void doLayout() {

        // A disposed pilot gets no layout.
        if (view.isPilotDisposed()) return;

        Dimension ds = getSize();
        int nw = ds.width;
        int nh = ds.height;

        // A buffer whose size no longer matches the panel is dropped, and paint() builds a new
        // one.
        if ( offscreenImage !=null) {
            if (offscreenImage.getWidth(null) != nw || offscreenImage.getHeight(null) != nh) {
                offscreenImage.flush();
                offscreenImage = null;
            }
        }

        // Layout exceptions are logged and scrollbar handling continues with whatever sizes the
        // view reports.
        try  {
            view.docLayout(nw, nh);
        } catch (Exception e) {
            if (Debug.ex) Debug.ex(e);
            if (Debug.trace) Debug.trace("Layout exception: " + e);
        }
        Scrollbar vbar = view.vbar;
        Scrollbar hbar = view.hbar;

        // With no scrollbars, or while hidden, layout finishes at once: the pending scroll is
        // committed and a child sync is forced.
        if (vbar == null || !isVisible()) {
            view.docPostLayout();
            setScrollPosition(nsx, nsy);
            // need to call showChildren so it syncs the DOM of the Swing components
            childrenHidden = true;
            lastScrollTime=0; //force showChildren to do its thing

            showChildren();
            return;
        }

        // The visible amount is capped at the document height, and the value is clamped so value +
        // visible ≤ height. For example, a 1000 px document, a 400 px panel and value 800 give
        // 600, which also becomes nsy.
        int ths = view.getDocHeight();
        int vis = nh;
        if (vis > ths) vis = ths;
        int np = vbar.getValue();
        if (np + vis > ths) {
            np = ths - vis;
            nsy = np;
        }
        vbar.setValues(np, vis, 0, ths);
        vbar.setBlockIncrement(vis);
        // Arrow clicks move 20 px; page clicks move one visible amount.
        vbar.setUnitIncrement(20);

        // Same clamping on the horizontal axis, updating nsx.
        ths = view.getDocWidth();
        vis = nw;
        if (vis > ths) vis = ths;
        np = hbar.getValue();
        if (np + vis > ths) {
            np = ths - vis;
            nsx = np;
        }
        hbar.setValues(np, vis, 0, ths);
        hbar.setBlockIncrement(vis);

        hbar.setUnitIncrement(20);

        // Check if we need to display a  Scrollbar(s) or not
        boolean doValidate = false;
        // A scrollbar is shown only when the document exceeds the panel. Hiding one additionally
        // requires view.validateTreeNesting ≤ 1, while showing is unconditional.
        ths = view.getDocHeight();
        vis = nh;
        if (ths <= vis) {
            if (vbar.isVisible() && view.validateTreeNesting <= 1) {
                vbar.setVisible(false);
                doValidate = true;
            }
        } else {
            if (!vbar.isVisible()) {
                vbar.setVisible(true);
                doValidate = true;
            }
        }

        ths = view.getDocWidth();
        vis = nw;
        if (ths <= vis) {
            if (hbar.isVisible() && view.validateTreeNesting <= 1) {
                hbar.setVisible(false);
                doValidate = true;
            }
        } else {
            if (!hbar.isVisible()) {
                hbar.setVisible(true);
                doValidate = true;
            }
        }

        // A visibility change alters the space available, so the pane is revalidated and this pass
        // returns before docPostLayout and the child sync.
        if (doValidate) {
                    // Scrollbar visibility changed. Reflow when we re-validate
                    setScrollPosition(nsx, nsy);
                    view._panePanel.validateTree();
            return;
        }

        // Normal path: post-layout, commit the pending scroll, then force a child sync.
        view.docPostLayout();
        setScrollPosition(nsx, nsy);
        childrenHidden = true;
        lastScrollTime=0; //force showChildren to do its thing

        showChildren();
    }

    /**
     * No-op when nothing changes, so the callback fires only on a real move and receives new and
     * old values per axis.
     */
    void setScrollPosition(int nsx, int nsy) {

        if (scrollX == nsx &&  scrollY == nsy) return ;

        int oldX = scrollX;
        int oldY = scrollY;
        scrollX = nsx;
        scrollY = nsy;

        ScrollPositionChangeCallback callback = view.getScrollPositionChangeCallback();
        if (callback != null)
            callback.setScrollPositionChanged(nsx, oldX, nsy, oldY);
    }

    /**
     * Get the x scroll position of the view
     */
    int getScrollX() {
        return scrollX;
    }

    /**
     * Get the y scroll position of the view
     */
    int getScrollY() {
        return scrollY;
    }

    /**
     * Parameterize the scroll positions & redraw.
     */
    void scroll(int nsx, int nsy) {
        // Requests the view refuses are ignored entirely, with no hide and no repaint.
        if (view.canScroll(nsx, nsy)) {
            this.nsx = nsx;
            this.nsy = nsy;

            // Children are hidden while the content moves and shown again by showChildren() once
            // scrolling pauses.
            hideChildren();
            repaint();
            // Stamping the time makes showChildren() defer; view.postShowChildren is given this
            // panel for a later attempt.
            lastScrollTime = System.currentTimeMillis();
            view.postShowChildren(this);

            view.docScrollChanged(nsx, nsy);
        }
    }

    public void setBounds(int x, int y, int w, int h) {
        // Negative sizes are traced and clamped to 0 before being passed on.
        if (w < 0 || h < 0) {
            if (Debug.trace) Debug.trace("Error: negative dimension: w=" + w + " h=" + h);
            if (w < 0) w = 0;
            if (h < 0) h = 0;
        }
        super.setBounds(x, y, w, h);
    }

    /**
     * Overridden with trivial implementation to reduce flashing
     */
    public void update(java.awt.Graphics g) {
        // Calls paint directly, skipping Component.update's background clear so the buffer is
        // copied without first blanking the panel.
        paint(g);
    }

    /**
     * Paint the document onto an off-screen image and then copy it on
     * to the screen.
     */
    public void paint(Graphics g) {
        // Nothing is drawn for a disposed pilot, when auto-repaint is off, or without a Graphics.
        if (view.isPilotDisposed()) return;

        if (!view.doesAutoRepaint()) return;
        if (g == null) return;

        Rectangle clipRect = g.getClipBounds();
        Dimension size = getSize();

        // A clip lying wholly outside the panel needs no work.
        if (clipRect != null) {
            if (clipRect.x >= size.width) return;
            if (clipRect.y >= size.height) return;
            if (clipRect.x + clipRect.width < 0) return;
            if (clipRect.y + clipRect.height < 0) return;
        }

        // Buffer creation failures return silently; the next paint tries again.
        if ( offscreenImage == null){
            try {
                offscreenImage = createImage(size.width, size.height);
            } catch (Exception ignoreImage) {
                // Try again next time
                return;
            }
        }

        // A buffer with no Graphics is discarded so the next paint recreates it.
        Graphics pg = offscreenImage.getGraphics();

        if (pg == null) {
            if ( offscreenImage!=null)
                offscreenImage.flush();
            offscreenImage = null;
            return;
        }

        // Pixel reuse is tried only when the flag is clear, there are no fixed boxes, at most one
        // axis changes, and the clip covers the whole panel. Existing screen pixels are shifted
        // with copyArea and the clip shrinks to the uncovered strip. For example, scrollY 100 to
        // nsy 160 at height 400 gives py 60: rows 60–399 move up 60 and only y 340–399 is
        // repainted. A jump of a full screen or more copies nothing.
        if ((!preventOptimisedPaintOnce) && !view.docContainsFixedBoxes() && (nsx == scrollX || nsy == scrollY)) {
            if (clipRect==null || (clipRect.width == size.width && clipRect.height == size.height)) {

                // Try to do clever scrolling tricks
                if (nsy < scrollY) {
                    // Scrolling up - move existing content down

                    int py = scrollY - nsy;
                    if (py < size.height) {
                        // Scroll by less than a screen - reuse previous stuff
                        g.copyArea(0, 0, size.width, size.height - py, 0, py);
                        g.setClip(0, 0, size.width, py);
                    }
                } else if (nsy > scrollY) {
                    // Scrolling down - move existing content up
                    int py = nsy - scrollY;
                    if (py < size.height) {
                        // Scroll by less than a screen - reuse previous stuff
                        g.copyArea(0, py, size.width, size.height - py, 0, -py);
                        g.setClip(0, size.height - py, size.width, py);
                    }
                } else if (nsx < scrollX) {
                    // Scrolling left - move existing content right
                    int px = scrollX - nsx;
                    if (px < size.width) {
                        // Scroll by less than a screen - reuse previous stuff
                        g.copyArea(0, 0, size.width - px, size.height, px, 0);
                        g.setClip(0, 0, px, size.height);
                    }
                } else if (nsx > scrollX) {
                    // Scrolling right - move existing content left
                    int px = nsx - scrollX;
                    if (px < size.width) {
                        // Scroll by less than a screen - reuse previous stuff
                        g.copyArea(px, 0, size.width - px, size.height, -px, 0);
                        g.setClip(size.width - px, 0, px, size.height);
                    }
                }
                // Only the uncovered area needs repainting
                clipRect = g.getClipBounds();
                // Committed after the copy so paintDocument draws at the new offset.
                setScrollPosition(nsx, nsy);
            }

        } else {


        // Without reuse, the target is committed and the whole clip is repainted.
        setScrollPosition(nsx, nsy);
        }
        // A null clip means the whole panel.
        if (clipRect==null) {
            // No clip supplied, so the drawing area is the whole window
            g.setClip(0, 0, size.width, size.height);
            clipRect = g.getClipBounds();
        }



        // Off-screen drawing is limited to the same region that will be copied to the screen.
        pg.setClip(clipRect);

        // If painting did not trigger showChildren(), a sync is forced here so children follow the
        // committed offset.
        docContainsFixedBoxes=false;
        paintDocument(pg, clipRect);
        if(!docContainsFixedBoxes){
            childrenHidden = true;
            showChildren();
        }
        // Only the clip region of the buffer is copied, to the same coordinates on screen.
        pg.dispose();
        if (offscreenImage != null)
            g.drawImage(offscreenImage, clipRect.x, clipRect.y, clipRect.x + clipRect.width, clipRect.y + clipRect.height, clipRect.x, clipRect.y, clipRect.x + clipRect.width, clipRect.y + clipRect.height, null);
        preventOptimisedPaintOnce = false;

    }

    /**
     * Paint the document at the current scroll offset, then the fixed boxes.
     */
    private void paintDocument(Graphics g, Rectangle clipRect) {
        //move to origin
       g.translate(-scrollX,-scrollY);
       // After the translation, the clip is moved into document coordinates: a panel clip at y 340
       // with scrollY 160 becomes y 500.
       g.setClip(clipRect.x+scrollX, clipRect.y+scrollY,clipRect.width,clipRect.height);

       view.docPaint(g);

       // Fixed boxes are painted after undoing the translation, so they stay put in panel
       // coordinates regardless of scroll.
       g.translate(scrollX,scrollY);
       view.docPaintFixed(g);

    }

    /**
     * Button 0 matches the primary-button mask or events with no modifiers at all; button 1
     * matches the right-button mask. Any other value returns false.
     */
    private boolean matchesButton(int button, InputEvent ev) {
        if (button < 0) return false;
        int mod = ev.getModifiers();

        if (button == 0 && (mod == 0 || (mod & InputEvent.BUTTON1_MASK)!=0)) {
            return true;
        }
        else if (button == 1 && (mod & InputEvent.BUTTON3_MASK)!=0)
            return true;
        else
            return false;
    }

    /**
     * dragY is recorded first so pending DelayedScroll retries can tell the pointer has moved.
     */
    private void mouseDragged(MouseEvent e) {
        dragY = e.getY();
        // Panning moves only along the dominant axis, opposite to the drag. From (100,100) to
        // (90,130), dx=10 and dy=-30, so dx becomes 0 and the view scrolls up 30. Ties go to the
        // vertical axis.
        if (matchesButton(scrollButton, e)) {
            if (lastDragX >= 0) {
                int dx = lastDragX - e.getX();
                int dy = lastDragY - e.getY();
                if (Math.abs(dx) > Math.abs(dy)) dy = 0;
                else dx = 0;

                view.setScrollPosition(scrollX + dx, scrollY + dy);
            }

            lastDragX = e.getX();
            lastDragY = e.getY();
        } else if (matchesButton(selectButton, e)) {
            // The first selection drag only records the start; later drags compute how far the
            // pointer is outside. With height 400, y 450 and vScrollDistance 0, dy is 50; with
            // vScrollDistance 20, dy is 20.
            if (selStartX >= 0) {
                int dy = 0;
                int dx = 0;
                Dimension size = getSize();

                int y = e.getY();
                if (y > size.height) {
                    dy = vScrollDistance > 0 ? vScrollDistance : y - size.height;
                } else if (y < 0) {
                    dy = vScrollDistance > 0 ? -vScrollDistance : y;
                }

                int x = e.getX();
                if (x > size.width) {
                    dx = hScrollDistance > 0 ? hScrollDistance : x - size.width;
                } else if (x < 0) {
                    dx = hScrollDistance > 0 ? -hScrollDistance : x;
                }

                autoScroll(dy, dx, e.getX(), e.getY());
            }
            else {
                selStartX = e.getX();
                selStartY = e.getY();
            }
        }
    }

    /**
     * Steps are throttled to one per scrollTimeout ms. Each step moves the selection start the
     * opposite way so it stays on the same document point. Reaching an edge returns early, which
     * skips both the reschedule and the selection update and ends the retry chain.
     */
    private void autoScroll(int dy, int dx, int x, int y) {
       if (dy != 0 || dx != 0) { // repeats itself through DelayedScroll while the pointer stays outside

            long s = System.currentTimeMillis();
            if ((s - lastScrollTime) > scrollTimeout) {
                int max = view.vbar.getMaximum();
                int vis = view.vbar.getVisibleAmount();
                int cur = view.vbar.getValue();
                if (dy > 0 && (cur + vis) == max) return; // Already at end
                if (dy < 0 && cur == 0) return; // Already at beginning

                if (dx > 0 && (view.hbar.getValue() + view.hbar.getVisibleAmount()) == view.hbar.getMaximum()) return; // Already at right
                if (dx < 0 && view.hbar.getValue() == 0) return; // Already at left

                view.setScrollPosition(scrollX + dx, scrollY + dy);
                lastScrollTime = s;
                selStartY -= dy;
                selStartX -= dx;
            }

            Runnable r = new DelayedScroll(this, x, y, dy, dx);
            // Retries after scrollTimeout+10 ms so scrolling continues while the pointer rests
            // outside the panel without generating drag events.
            view.getPilot().getStorm().runOnEventThreadLater( r , scrollTimeout + 10);
        }

        // The selection end extends past the pointer by the step, toward the content being
        // scrolled in.
        view.docSetSelection(selStartX, selStartY, x + dx, y + dy);
    }

    /**
     * Snapshot of one auto-scroll step, replayed later on the event thread.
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
            panel.handleDelayedScroll(this);
        }
    }

    private void handleDelayedScroll(DelayedScroll d) {
        // Continues only while a selection drag is active and the drag y is unchanged; only y is
        // compared.
        if (selStartX!= -1 && d.y == dragY) {
            autoScroll(d.dy, d.dx, d.x, d.y);
        }
    }

    /**
     * Focus is requested on every press; the selection button, unless it is a popup trigger, also
     * clears the old selection and marks the new anchor.
     */
    private void mousePressed(MouseEvent e) {
        requestFocus();
        if (matchesButton(selectButton, e) && !e.isPopupTrigger()) {
            view.docClearSelection();
            view.docMarkDocument(e.getX(), e.getY());
        }
    }

    /**
     * Ends both pan and selection drags, then hands the selection to the view for the clipboard.
     */
    private void mouseReleased(MouseEvent e) {
        lastDragX = -1;
        selStartX = -1;
        view.postSelectedToClipboard();
    }

    /**
     * Only panning resets on exit; selection auto-scroll must keep working outside the panel.
     */
    private void mouseExited(MouseEvent e) {
        lastDragX = -1;
    }

    /**
     * Click counts 2 and 4 pass 2 and 0 respectively to setSelection; other counts are ignored.
     */
    private void mouseClicked(MouseEvent e) {
        if (matchesButton(selectButton, e)) {
            int clicks = e.getClickCount();
            int x = e.getX();
            int y = e.getY();
            Html4DocumentAccess dap = new Html4DocumentAccess(view.getPilot());
            switch (clicks) {
                case 2:
                    dap.setSelection(2, x, y);
                    break;
                case 4:
                    dap.setSelection(0, x, y);
                    break;
            }
        }
    }


    /**
     * If view.onComponentEvent returns false, the event is dropped entirely, including normal
     * listener dispatch. Otherwise listeners run first, then the internal mouse handlers.
     */
    protected void processEvent(AWTEvent e) {
        if (view.onComponentEvent(this, e)) {

            super.processEvent(e);
            switch (e.getID()) {
                case MouseEvent.MOUSE_CLICKED:
                    mouseClicked((MouseEvent) e);
                    break;
                case MouseEvent.MOUSE_PRESSED:
                    mousePressed((MouseEvent) e);
                    break;
                case MouseEvent.MOUSE_RELEASED:
                    mouseReleased((MouseEvent) e);
                    break;
                case MouseEvent.MOUSE_EXITED:
                    mouseExited((MouseEvent) e);
                    break;
                case MouseEvent.MOUSE_DRAGGED:
                    mouseDragged((MouseEvent) e);
                    break;
            }
        }
    }

    /**
     * The listener class is loaded by name and its first public constructor is called with this
     * panel. Any Throwable is logged and leaves eventListener null.
     */
    private void add(){
        try {

                Class eventListenerClass = Class.forName ("ice.util.awt.jdk12.AWTEventListener");
               Constructor ctor = eventListenerClass.getConstructors()[0];
               eventListener = ctor.newInstance (this);
            if (Debug.trace) Debug.trace ("Custom AWTEventListener constructed.");

        } catch (Throwable e) {
            if (Debug.trace) Debug.trace ("Problem constructing custom AWTEventListener.");
            if (Debug.ex)
                Debug.ex (e);
        }
    }

    public void receiveEvent(AWTEvent event) {
        // Only events whose source is this panel are processed; others reaching the listener are
        // ignored.
        if(this.equals(event.getSource()))
            processEvent(event);
    }

    public void dispose(){
        // Skipped when the listener was never created.
        if (eventListener!=null)
             removeEventListener();
    }

    private void removeEventListener(){

        try {

            // Calls the listener's declared no-argument dispose reflectively; failures are only
            // logged.
            Method disposeMethod = eventListener.getClass ().getDeclaredMethod ("dispose",null);
            disposeMethod.invoke (eventListener, null);
            if (Debug.trace) Debug.trace ("Custom AWTEventListener disposed.");

        } catch (Throwable e) {
            if (Debug.ex)
                Debug.ex (e);
        }
    }

}
