package com.sap.components.controls.calendar2;

import java.util.EventObject;

/**
 * Event of the calendar control, with the arguments passed to the back end.
 */
@SuppressWarnings("serial")
public class SapCalendarEvent extends EventObject {

    private Object[] mArgs;

    public SapCalendarEvent(Object source, Object[] args) {
        super(source);
        mArgs = args;
    }

    public Object[] getArgs() {
        return mArgs;
    }
}
