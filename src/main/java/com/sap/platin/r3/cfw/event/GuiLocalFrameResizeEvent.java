package com.sap.platin.r3.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiInternalEventI;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.r3.cfw.GuiComponentI;

import java.util.Vector;

/**
 * Internal event that carries a frame's current and requested user area sizes. It has no script
 * form, so getScriptSource returns null and translateToScript adds nothing.
 */
public class GuiLocalFrameResizeEvent implements GuiInternalEventI {
    /** For source control versioning */
    public static final String __PerforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/event/GuiLocalFrameResizeEvent.java#1 $";

    private BasicComponentI mEventSource; // The source that posted the
                                          // event
    private GuiPoint mCurrentUserAreaSize; // The current window size
    private GuiPoint mRequestedUserAreaSize; //The requested size


    /** Constructor */
    public GuiLocalFrameResizeEvent(GuiComponentI eventSource, GuiPoint currentUserAreaSize, GuiPoint requestedUserAreaSize) {
        // The constructor stores the size objects as passed and never checks them, so either size
        // may be null.
        mEventSource = eventSource;
        mCurrentUserAreaSize = currentUserAreaSize;
        mRequestedUserAreaSize = requestedUserAreaSize;
    }

    public BasicComponentI getEventSource() {
        return mEventSource;
    }

    public BasicComponentI getScriptSource() {
        // The GuiLocalFrameResizeEvent is never translated to a scripting event.
        return null;
    }

    /**
     * Get the size of the current user area
     *
     * @return GuiPoint The size
     */
    public GuiPoint getCurrentUserAreaSize() {
        return mCurrentUserAreaSize;
    }

    /**
     * Get the requested size
     *
     * @return GuiPoint The size
     */
    public GuiPoint getRequestedUserAreaSize() {
        return mRequestedUserAreaSize;
    }

    /**
     * Left empty on purpose: a resize adds nothing to the script vector.
     */
    public void translateToScript(Vector scriptVector) {
    }
}
