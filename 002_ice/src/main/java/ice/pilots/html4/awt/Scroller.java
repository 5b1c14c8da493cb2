/*
 * Hosts a scrollable region. Scrollbars sit south and east, and a View panel in the center holds
 * the AWT components and paints the ScrollBox. doLayout lays the ScrollBox out to the View's size
 * and sets the scrollbar ranges to match. Any scroll change, whether from the user or from the
 * range update, goes through syncView. syncView passes the scrollbar values to the ScrollBox,
 * moves each Movable child to its box position minus the scroll offset, and repaints.
 */
package ice.pilots.html4.awt;

import ice.pilots.html4.CSSAttribs;
import ice.pilots.html4.DAttr;
import ice.pilots.html4.DElement;
import ice.pilots.html4.ObjectBox;
import ice.pilots.html4.ObjectPainter;
import ice.pilots.html4.ScrollBox;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
* The Scroller contains the scrollbars for scrolling the View
* which is the containers of all the AWT components and the
* view of the ScrollBox.
*/
class Scroller extends Panel implements AdjustmentListener, ObjectPainter, Movable {
    private DocView docView;
    private ObjectBox box;
    private Scrollbar hScrollbar;
    private Scrollbar vScrollbar;
    /**
     * The center panel; its size is the visible extent of both scrollbars.
     */
    private View content;

    Scroller(DocView view) {
        docView = view;
        setLayout(new BorderLayout());
	hScrollbar = new Scrollbar(Scrollbar.HORIZONTAL);
	vScrollbar = new Scrollbar(Scrollbar.VERTICAL);
	content = new View(this, view);
	add(hScrollbar, "South");
	add(vScrollbar, "East");
	add(content, "Center");
        hScrollbar.addAdjustmentListener(this);
        vScrollbar.addAdjustmentListener(this);
    }

    Container getView() {
        return content;
    }

    public void dispose() {
        Container c = getParent();
        if (c != null) c.remove(this);
    }

    public boolean getFocusTraversalKeysEnabled() {
	return false;
    }
    public boolean isFocusable() {
	return true;
    }
    public boolean isFocusTraversable() {
	return false;
    }

    public void doLayout() {
        super.doLayout();
        ScrollBox scrollBox = getScrollBox();
        if (scrollBox != null) {
            // The ScrollBox is laid out for the View's current size, and its scrollable extent
            // then sets the scrollbar maximums.
            Dimension size = content.getSize();
            scrollBox.layoutScrollable(size.width, size.height);
            int scrollableWidth = scrollBox.getScrollableWidth();
            int scrollableHeight = scrollBox.getScrollableHeight();
            boolean sync = false;
            int oldX = hScrollbar.getValue();
            int oldY = vScrollbar.getValue();
            // sync is set only when a bar already had exactly these extents before setValues;
            // doLayout also calls syncView when setValues changed a scroll value.
            if (hScrollbar.getVisibleAmount() == size.width
            && hScrollbar.getMinimum() == 0 && hScrollbar.getMaximum() == scrollableWidth)
            {
                sync = true;
            }
	    if (vScrollbar.getVisibleAmount() == size.height
            && vScrollbar.getMinimum() == 0 && vScrollbar.getMaximum() == scrollableHeight)
            {
                sync = true;
            }
	    // setValues(value, visible, min, max) clamps the current value into [min, max - visible].
	    // With value 500, visible 300 and max 600, the value becomes 300, so the value-changed
	    // test below starts a sync.
	    hScrollbar.setValues(hScrollbar.getValue(), size.width, 0, scrollableWidth);
            vScrollbar.setValues(vScrollbar.getValue(), size.height, 0, scrollableHeight);
            if (sync || hScrollbar.getValue() != oldX || vScrollbar.getValue() != oldY) syncView(); 
        }
    }

    /**
     * The override only repaints the View and does not clear the panel first.
     */
    public void update(Graphics g) {
        content.repaint();
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        syncView();
    }

    public void syncView() {
        ScrollBox scrollBox = getScrollBox();
        // The ScrollBox learns the scroll position before the children are moved and repainted.
        if (scrollBox != null) scrollBox.setScrollPosition(getScrollX(), getScrollY());
        content.syncChildren();
        content.repaint();
    }

    ScrollBox getScrollBox() {
        // Without a box there is no ScrollBox, and layout, syncing and painting then skip the
        // ScrollBox work.
        ObjectBox box = getBox();
        if (box != null) return box.getScrollBox();
        return null;
    }
    int getScrollX() { return hScrollbar.getValue(); }
    int getScrollY() { return vScrollbar.getValue(); }

    public void setBox(ObjectBox box) {
        this.box = box;
        docView.checkAwtTree(box, this);
    }

    public ObjectBox getBox() {
        return this.box;
    }

    public int getPrefWidth()                   { return getPreferredSize().width; }
    public int getPrefHeight()                  { return getPreferredSize().height;}

    public void syncDom(int x, int y, boolean visibility) {
        setLocation(x, y);
        // The panel is validated before it is shown, so doLayout has set the scrollbars and the
        // ScrollBox layout.
        if (! isValid()) validate();
        setVisible(visibility);
    }

    public void setPainterSize(int w, int h) {
        setSize(w, h);
    }

    public void draw(Graphics g) {
	    // Only draw a placeholder rectangle while the component is hidden.
        if (isVisible()) return;
        g.setColor(Color.lightGray);
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
    }

    public void onElementAttrChange(DElement elem, DAttr attr) {}
    public void setBorderVisible(boolean aDrawBorder) {}
    public void setFontHints(CSSAttribs cssAttribs) {}

    public int getClientHeight(){
         // The horizontal bar's height is subtracted, or zero if there is no bar.
         int hs = (hScrollbar != null) ? hScrollbar.getSize().height : 0;
         return this.getSize().height - hs;
    }

    public int getClientWidth(){
         int vs = (vScrollbar != null) ? vScrollbar.getSize().width : 0;
         return this.getSize().width - vs;
    }

    /**
    * The View contains the AWT components of the scrollable area
    * and paints the ScrollBox, shifted by the scroll position.
    */
    private static class View extends Panel {
        private Scroller scroller;
        private DocView docView;

        View(Scroller scroller, DocView view) {
            this.scroller = scroller;
            docView = view;
            // A null layout leaves the children where syncChildren places them.
            setLayout(null);
            // receive focus, key, mouse and mouse motion events so they
            // can be passed on to the DocView.
            enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK
                    | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        }

        /**
         * Each layout pass also repositions the children to their boxes.
         */
        public void doLayout() {
            super.doLayout();
            syncChildren();
        }

        void syncChildren() {
            // The tree lock keeps the component list stable while the
            // positions of the AWT components are synced.
            synchronized (getTreeLock()) {
                int count = getComponentCount();
                for (int i = 0; i < count; i++) {
                    Component comp = getComponent(i);
                    if (comp instanceof Movable) {
                        Movable mvb = (Movable) comp;
                        ObjectBox box = mvb.getBox();
                        if (box != null) {
                            Point pt = new Point(0, 0);
                            box.findAbsolutePosition(pt);
                            // Box coordinates become View coordinates by subtracting the scroll
                            // offset. A box at (120, 400) with a vertical scroll of 250 puts the
                            // component at (120, 150). The component is shown only when its box
                            // reports it is visible.
                            mvb.syncDom(pt.x - scroller.getScrollX(), pt.y - scroller.getScrollY(), box.checkIfVisible());
                        }
                    }
                }
            }
        }

        public void paint(Graphics g) {
            ScrollBox scrollBox = scroller.getScrollBox();
            if (scrollBox != null) {
                int scrollX = scroller.getScrollX();
                int scrollY = scroller.getScrollY();
                // Painting is shifted by the scroll offset and then shifted back, so later drawing
                // on the same Graphics is not offset.
                g.translate(- scrollX, - scrollY);
                scrollBox.paintScrollable(g);
                g.translate(scrollX, scrollY);
            }
        }

        protected void processEvent(AWTEvent e) {
            // The parent's handling runs only when DocView accepts the event.
            if (docView.onComponentEvent(this, e)) super.processEvent(e);
        }

    }
}
