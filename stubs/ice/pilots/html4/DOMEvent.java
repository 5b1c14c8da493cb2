// Stand-in for the outside HTML renderer library (no registry serves it): a DOM event of the HTML pilot; the
// type id numbers the event names.
package ice.pilots.html4;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventTarget;

public class DOMEvent implements Event {

    static final String[] TYPES = new String[29];

    static {
        TYPES[1] = "click";
        TYPES[2] = "mousedown";
        TYPES[3] = "mouseup";
        TYPES[4] = "mouseover";
        TYPES[5] = "mouseout";
        TYPES[6] = "mousemove";
        TYPES[7] = "keypress";
        TYPES[8] = "keydown";
        TYPES[9] = "keyup";
        TYPES[10] = "submit";
        TYPES[11] = "change";
        TYPES[13] = "load";
        TYPES[21] = "focus";
        TYPES[24] = "contextmenu";
        TYPES[28] = "DOMCharacterDataModified";
    }

    private final DDocument document;
    private final String type;
    private final int typeId;
    private final long timeStamp = System.currentTimeMillis();
    private boolean defaultPrevented;
    public DNode target;

    DOMEvent(DDocument document, String type, int typeId) {
        this.document = document;
        this.type = type;
        this.typeId = typeId;
    }

    static String typeName(int typeId) {
        return typeId > 0 && typeId < TYPES.length && TYPES[typeId] != null ? TYPES[typeId] : "event" + typeId;
    }

    static int typeId(String type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (type.equals(TYPES[i])) {
                return i;
            }
        }
        return 0;
    }

    public DDocument getDDocument() {
        return document;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getType() {
        return type;
    }

    /**
     * Gives null in this stub, unlike the DOM Events interface, where getTarget gives the node the
     * event was sent to.
     */
    public EventTarget getTarget() {
        return null;
    }

    public EventTarget getCurrentTarget() {
        return null;
    }

    public short getEventPhase() {
        return AT_TARGET;
    }

    public boolean getBubbles() {
        return true;
    }

    public boolean getCancelable() {
        return true;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Does nothing in this stub, unlike the DOM Events interface, where it stops the event from
     * reaching further nodes.
     */
    public void stopPropagation() {
    }

    public void preventDefault() {
        defaultPrevented = true;
    }

    /**
     * Ignores all its arguments in this stub, so the type, bubbling and cancel flags stay as
     * built.
     */
    public void initEvent(String eventTypeArg, boolean canBubbleArg, boolean cancelableArg) {
    }

    boolean isDefaultPrevented() {
        return defaultPrevented;
    }
}
