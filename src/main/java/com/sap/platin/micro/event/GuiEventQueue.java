package com.sap.platin.micro.event;

import com.sap.platin.trace.T;

import java.awt.AWTEvent;
import java.awt.EventQueue;

/**
 * The event queue the microkernel pushes for the GUI. An exception thrown while an event is
 * dispatched is written to the trace, and dispatching goes on with the next event.
 */
public class GuiEventQueue extends EventQueue
{
    public GuiEventQueue()
    {
        super();
    }

    @Override
    protected void dispatchEvent(AWTEvent event)
    {
        try
        {
            super.dispatchEvent(event);
        }
        catch (RuntimeException e)
        {
            T.raceError("GuiEventQueue.dispatchEvent(): exception while dispatching " + event, e);
        }
    }
}
