// Stand-in for the outside HTML renderer library (no registry serves it): a mouse, key or focus event of the
// HTML pilot, made from the AWT event.
package ice.pilots.html4;

import ice.storm.Viewport;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class DOMUIEvent extends DOMEvent {

    private final Viewport viewport;
    private final InputEvent systemEvent;

    DOMUIEvent(DDocument document, String type, Viewport viewport, InputEvent systemEvent) {
        super(document, type, typeId(type));
        this.viewport = viewport;
        this.systemEvent = systemEvent;
    }

    public Viewport getViewport() {
        return viewport;
    }

    /** 0 left, 1 middle, 2 right. */
    public int getButton() {
        if (!(systemEvent instanceof MouseEvent)) {
            return 0;
        }
        int b = ((MouseEvent) systemEvent).getButton();
        return b == MouseEvent.BUTTON3 ? 2 : b == MouseEvent.BUTTON2 ? 1 : 0;
    }

    public int getClientX() {
        return systemEvent instanceof MouseEvent ? ((MouseEvent) systemEvent).getX() : 0;
    }

    public int getClientY() {
        return systemEvent instanceof MouseEvent ? ((MouseEvent) systemEvent).getY() : 0;
    }

    public int getScreenX() {
        return systemEvent instanceof MouseEvent ? ((MouseEvent) systemEvent).getXOnScreen() : 0;
    }

    public int getScreenY() {
        return systemEvent instanceof MouseEvent ? ((MouseEvent) systemEvent).getYOnScreen() : 0;
    }

    public boolean getAltKey() {
        return systemEvent != null && systemEvent.isAltDown();
    }

    public boolean getCtrlKey() {
        return systemEvent != null && systemEvent.isControlDown();
    }

    public boolean getShiftKey() {
        return systemEvent != null && systemEvent.isShiftDown();
    }

    public boolean getMetaKey() {
        return systemEvent != null && systemEvent.isMetaDown();
    }
}
