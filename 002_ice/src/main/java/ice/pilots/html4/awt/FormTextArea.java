/*
 * Shows an HTML textarea element as an AWT TextArea and keeps the two in step. The constructor
 * sizes the area from the element's rows and cols and copies in its value. Each text change is
 * written back to the element, and attribute changes re-sync editability, value and size. Events
 * pass through DocView.onComponentEvent before the TextArea handles them. Focus gain records the
 * starting text, and a permanent focus loss dispatches a change when the text differs from it.
 */
package ice.pilots.html4.awt;

import ice.pilots.html4.CSSAttribs;
import ice.pilots.html4.DAttr;
import ice.pilots.html4.DElement;
import ice.pilots.html4.DOMEvent;
import ice.pilots.html4.DTextAreaElement;
import ice.pilots.html4.ObjectBox;
import ice.pilots.html4.ObjectPainter;
import ice.pilots.html4.TextSelection;
import ice.util.Defs;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.TextArea;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

class FormTextArea extends TextArea implements EventListener, ObjectPainter, TextListener, Movable, TextSelection {
    private DocView docView;

    /**
     * The DOM element this area mirrors; it receives every text change and the change dispatch on
     * blur.
     */
    private DTextAreaElement text;
    private ObjectBox box;
    /**
     * Text at the first focus gain; it is cleared only on a permanent focus loss, so temporary
     * losses keep the original for comparison.
     */
    private String startValue;

    FormTextArea(DocView view, DElement elem) {
        super(null, 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
        docView = view;
        // This registers for DOM blur events, which handleEvent receives.
        elem.addEventListener("blur", this, false);
        text = (DTextAreaElement) elem;
        int rows = elem.getAttributeAsInt("rows");
        int cols = elem.getAttributeAsInt("cols");
        // A negative attribute value falls back to 3 rows or 20 columns.
        if (rows < 0) rows = 3;
        if (cols < 0) cols = 20;
        // One row and one column are added to what the element asks for, so rows="-1" ends up as
        // setRows(4).
        setRows(rows + 1);
        setColumns(cols + 1);
        String tmp = text.getValue();
        if (tmp != null) setText(tmp);
        checkAttributes(text);
        addTextListener(this);
        enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
    }

    private void checkAttributes(DElement elem) {
        // The read-only and disabled states are re-applied on every call, so changes to those
        // attributes take effect here.
        setEditable(! text.getReadOnly());
        setEnabled(! text.getDisabled());
        String s = text.getValue();
        // The text is replaced only when the element's value differs, and the caret then moves to
        // the end; a caret failure is ignored.
        if (s != null && ! s.equals(this.getText())) {
            setText(s);
            try {
                setCaretPosition(s.length());
            } catch (IllegalComponentStateException e) {
            }
        }
        // Size checks wait until a layout box is set, because the box must be invalidated and
        // reflowed when the size changes.
        if (box != null) {
            int rows = elem.getAttributeAsInt("rows");
            int cols = elem.getAttributeAsInt("cols");
            if (rows < 0) rows = 3;
            if (cols < 0) cols = 20;
            if (cols + 1 != this.getColumns() || rows + 1 != this.getRows()) {
                this.setColumns(cols + 1);
                this.setRows(rows + 1);
                invalidate();
                box.invalidate();
                box.reqReflow();
            }
        }
    }

    public void textValueChanged(TextEvent e) {
        // Every edit goes straight into the element's value, so the DOM always holds the current
        // text.
        text.setValue(getText());
    }

    public void onElementAttrChange(DElement elem, DAttr attr) {
        // Any attribute change runs the full re-check, whichever attribute changed.
        checkAttributes(elem);
    }

    public void dispose() {
        Container c = getParent();
        if (c != null) c.remove(this);
    }

    public void setBox(ObjectBox box) {
        this.box = box;
        // DocView checks the AWT component tree against the new box.
        docView.checkAwtTree(box, this);
    }

    public ObjectBox getBox() {
        return box;
    }

    public int getPrefWidth()                   { return getPreferredSize().width; }
    public int getPrefHeight()                  { return getPreferredSize().height;}

    public void    setPainterSize(int w, int h) { setSize(w, h); }

    /**
     * Focus traversal keys are turned off so Tab reaches processEvent, where it is consumed.
     */
    public boolean getFocusTraversalKeysEnabled() {
	return false;
    }
    public boolean isFocusable() {
	return true;
    }
    public boolean isFocusTraversable() {
	return false;
    }

    public void draw(Graphics g) {
	    // Only draw a placeholder rectangle while the component is hidden.
        if (isVisible()) return;
        g.setColor(Color.lightGray);
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
    }

    public void syncDom(int x, int y, boolean sync) {
        setLocation(x, y);
        setVisible(sync);
    }

    void updateFont() {
        if (box != null) {
            CSSAttribs css = box.getCSSAttribs();
            Font f = css.getFont();
            if (! f.equals(super.getFont())) {
                // The font is applied while the component is detached from its parent and then
                // re-added, and the caret position saved beforehand is restored afterwards.
                int currentCaretPosition = getCaretPosition();
                Container parent = getParent();
                parent.remove(this);
                super.setFont(f);
                parent.add(this);
                try {
                    setCaretPosition(currentCaretPosition);
                } catch (IllegalComponentStateException e) {}
            }
        }
    }

    /**override*/
    protected void processEvent(AWTEvent e) {
        EventListener action = null;
        int id = e.getID();
        if (id == KeyEvent.KEY_PRESSED || id == KeyEvent.KEY_RELEASED) {
            KeyEvent ke = (KeyEvent) e;
            int kc = ke.getKeyCode();
            // Arrow keys pass this component as the action to onComponentEvent, and Tab is
            // consumed.
            if (kc == KeyEvent.VK_UP || kc == KeyEvent.VK_DOWN
                || kc == KeyEvent.VK_RIGHT || kc == KeyEvent.VK_LEFT)
            { action = this; }
            else if (kc == KeyEvent.VK_TAB) { ke.consume(); }
            else if (kc == '\u0041' && id == KeyEvent.KEY_PRESSED && ke.isControlDown()) {
                // Control with this key code selects all text and consumes the event.
                selectAll();
                ke.consume();
            }
        }
        // TextArea's own handling and the focus bookkeeping run only when DocView accepts the
        // event.
        if (docView.onComponentEvent(this, e, action)) {
            super.processEvent(e);
            if (id == FocusEvent.FOCUS_GAINED) {
                if (startValue == null) startValue = getText();
            }
            else if (id == FocusEvent.FOCUS_LOST) {
                FocusEvent fe = (FocusEvent) e;
                if (! fe.isTemporary()) {
                    String tmp = getText();
                    if (! tmp.equals(startValue)) {
                        text.dispatchChange();
                    }
                    startValue = null;
                }
            }
        }
    }

    public void handleEvent(Event event) {
        DOMEvent de = (DOMEvent) event;
        // For this event type id, the selection is collapsed to (0, 0) and nothing is forwarded.
        if (de.getTypeId() == 22) {
            select(0, 0);
            return;
        }

        // The wrapped system event goes to TextArea's processing directly, which skips this
        // class's override, and the DOM event is marked as handled.
        super.processEvent((AWTEvent) de.getSystemEvent());
        de.setDefaultDone();
    }

    /**override*/
    public Dimension getPreferredSize() {
        String widthChar = Defs.sysProperty("ice.pilots.html4.colWidthChar");
        Dimension dim = super.getPreferredSize();
        // When the property holds exactly one character, the width becomes columns times that
        // character's width in the CSS font, and the height is kept. For example, 21 columns and a
        // 7 px character give 147.
        if (widthChar != null && widthChar.length() == 1) {
            synchronized (getTreeLock()) {
                FontMetrics metrics = getFontMetrics(box.getCSSAttribs().getFont());
                int width = getColumns() * metrics.charWidth(widthChar.charAt(0));
                dim = new Dimension(width, dim.height);
            }
        }
        return dim;
    }

    public void setBorderVisible(boolean aDrawBorder) {}

    public void setFontHints(CSSAttribs cssAttribs) { updateFont();  }


    public int getClientHeight(){
        return this.getSize().height;
    }

    public int getClientWidth(){
    	// The width of DocView's vertical scrollbar is subtracted from the component width.
    	return this.getSize().width - docView.vbar.getSize().width;
    }

    public boolean isTextSelectionActive(){
     	// A selection counts as active only when it covers at least one character.
     	if ((this.getSelectionEnd() - this.getSelectionStart())>0) return true;
    	return false;
    }
    public String getSelectedInputText(){
    	return this.getSelectedText();
    }

}
