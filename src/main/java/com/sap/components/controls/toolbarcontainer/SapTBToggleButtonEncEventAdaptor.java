/*
 * Turns toolbar toggle-button click events into scripting-log entries and forwarded events. As a
 * SapTBToggleButtonListener it is registered on its source through addAdaptorToSource and receives
 * handleClick. It reads the selected state from the event, builds a script entry with the
 * procedure name "click" and that state as its only parameter, and hands both to the inherited
 * fire method. getEventArgs and getListenerMethodID supply the argument array and numeric ID for
 * each listener method when the base class asks for them.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;

import java.lang.reflect.Method;
import java.util.EventObject;

/**
 * Implements a Enc event listener that maps internal events
 */
public class SapTBToggleButtonEncEventAdaptor
    extends com.sap.guiservices.events.GuiEncEventAdaptorBase
    implements SapTBToggleButtonListener, com.sap.guiservices.events.GuiEncEventSourceI
{
    public SapTBToggleButtonEncEventAdaptor() throws Exception
    {
        super();
    }


    /**
     * Creates the script entry which can be added to the GuiScriptinService.
     * 
     * @param pObject
     *            the parent object
     * @param pScriptingType
     *            the scripting type
     * @param pProcedureName
     *            the procedure to log
     * @param selected
     *            the parameter to trace
     */
    protected static GuiScriptEntryI createSriptEntry(Object pObject,
        int pScriptingType, String pProcedureName, boolean selected)
    {
        // Stays null when the source offers no script service, and handleClick then passes that
        // null on to fire.
        GuiScriptEntryI scriptEntry = null;

        // pObject must implement GuiScriptServiceUserI; any other object makes this cast throw
        // ClassCastException.
        GuiScriptServiceI scriptService = ((GuiScriptServiceUserI)pObject).getGuiScriptService();
        if (scriptService != null)
        {
            scriptEntry = scriptService.createScriptEntry(pScriptingType,
                pProcedureName);
            scriptEntry.addParameter(Boolean.valueOf(selected).booleanValue());
        }

        return scriptEntry;
    }

    protected Object[] getEventArgs(Method pListenerMethod, EventObject pEventObject)
    {
        // The event must be a SapTBToggleButton.ClickEvent, since it is cast without a check. The
        // boolean is autoboxed into the single argument, so a click that left the button selected
        // yields {Boolean.TRUE}.
        Object[] result = {((SapTBToggleButton.ClickEvent)pEventObject).isSelected()};
        return result;

    }

    public void handleClick(EventObject pEventObject)
    {
        boolean selected = false;
        // Any other EventObject is still fired, but with selected left false.
        if(pEventObject instanceof SapTBToggleButton.ClickEvent) {
            selected = ((SapTBToggleButton.ClickEvent)pEventObject).isSelected();
        }
        fire(pEventObject, "handleClick", createSriptEntry(source, 1, "click", selected));
    }
    
    public void handleClick(SapTBToggleButton.ClickEvent pEventObject)
    {
        // The cast makes Java pick the EventObject overload, so this forwards instead of calling
        // itself.
        handleClick((EventObject)pEventObject);
    }
    public int getListenerMethodID(Method pMethod)
    {
        // handleClick maps to 20, a null method gives -1, and every other name is left to the base
        // class.
        if (pMethod == null) return -1;
        String s = pMethod.getName();
        if (s.equals("handleClick"))
            return 20;
        return super.getListenerMethodID(pMethod);
    }

    /**
     * source must implement SapTBToggleButtonAbapI. These add and remove methods are the same pair
     * named in the bean info's event set.
     */
    public void addAdaptorToSource()
    {
        ((SapTBToggleButtonAbapI)source).addSapTBToggleButtonListener( this);
    }

    public void removeAdaptorFromSource()
    {
        ((SapTBToggleButtonAbapI)source).removeSapTBToggleButtonListener( this );
    }

}
