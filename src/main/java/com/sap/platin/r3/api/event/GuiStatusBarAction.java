package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * The status bar was chosen; the parameter is the request type (1 double click, 2 service request).
 */
public class GuiStatusBarAction extends GuiActionEvent {

    /** Request type of a double click on the status text. */
    public static final int DOUBLE_CLICK = 1;
    /** Request type of a click on the service field. */
    public static final int SERVICE_REQUEST = 2;

    public GuiStatusBarAction(Object eventSource, boolean serviceRequest) {
        this(eventSource, serviceRequest ? SERVICE_REQUEST : DOUBLE_CLICK);
    }

    public GuiStatusBarAction(Object eventSource, int requestType) {
        super(GuiEventType.GuiStatusBarAction, eventSource);
        addParam(requestType);
    }
}
