/*
 * Registers itself as a listener on a SapTBButton. Each click it hears goes through the base
 * adaptor's fire method, with a script entry when a script service exists.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.lang.reflect.Method;
import java.util.EventObject;

/**
 * Passes the clicks of a toolbar container's push button on to the back end, recorded as "press",
 * with the same event id as the toggle button's click.
 */
public class SapTBButtonEncEventAdaptor
    extends com.sap.guiservices.events.GuiEncEventAdaptorBase
    implements SapTBButtonListener, com.sap.guiservices.events.GuiEncEventSourceI
{
    public SapTBButtonEncEventAdaptor() throws Exception
    {
        super();
    }

    /**
     * A click has no payload, so the argument list is empty.
     */
    protected Object[] getEventArgs(Method pListenerMethod, EventObject pEventObject)
    {
        return new Object[0];
    }

    public void handleClick(EventObject pEventObject)
    {
        GuiScriptEntryI entry = null;
        // source is the element this adaptor was attached to; the cast throws ClassCastException
        // if that element is not a SapTBButton.
        GuiScriptServiceI scriptService = ((SapTBButton)source).getGuiScriptService();
        // Without a script service the event is still fired, only with a null entry.
        if (scriptService != null)
        {
            entry = scriptService.createScriptEntry(1, "press");
        }
        fire(pEventObject, "handleClick", entry);
    }

    public int getListenerMethodID(Method pMethod)
    {
        // A null method gives -1, and any name other than handleClick goes to the base class
        // mapping.
        if (pMethod == null) return -1;
        if (pMethod.getName().equals("handleClick"))
            return 20;
        return super.getListenerMethodID(pMethod);
    }

    public void addAdaptorToSource()
    {
        ((SapTBButton)source).addSapTBButtonListener(this);
    }

    public void removeAdaptorFromSource()
    {
        ((SapTBButton)source).removeSapTBButtonListener(this);
    }
}
