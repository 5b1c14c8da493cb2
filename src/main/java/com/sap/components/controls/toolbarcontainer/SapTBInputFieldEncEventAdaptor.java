package com.sap.components.controls.toolbarcontainer;

import com.sap.components.controls.inputfield.SapInputField;
import com.sap.components.controls.inputfield.SapInputFieldListener;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.lang.reflect.Method;
import java.util.EventObject;

/**
 * Passes the submit of a toolbar container's input field on to the back end with the text and the
 * function code, recorded as "submit". (The field reports to SapTBInputFieldListeners, not to the
 * listeners of the input field control it extends.)
 */
public class SapTBInputFieldEncEventAdaptor
    extends com.sap.guiservices.events.GuiEncEventAdaptorBase
    implements SapTBInputFieldListener, com.sap.guiservices.events.GuiEncEventSourceI
{
    public SapTBInputFieldEncEventAdaptor() throws Exception
    {
        super();
    }

    protected Object[] getEventArgs(Method pListenerMethod, EventObject pEventObject)
    {
        // text and function code, whether the field's own or the inherited submit made the event
        return new Object[] { ((SapInputField.SubmitEvent)pEventObject).getText(), ((SapTBInputField)source).getFcode() };
    }

    public void handleSubmit(EventObject e)
    {
        GuiScriptEntryI entry = null;
        GuiScriptServiceI scriptService = ((SapTBInputField)source).getGuiScriptService();
        if (scriptService != null)
        {
            entry = scriptService.createScriptEntry(1, "submit");
        }
        fire(e, "handleSubmit", entry);
    }

    public int getListenerMethodID(Method pMethod)
    {
        if (pMethod == null) return -1;
        if (pMethod.getName().equals("handleSubmit"))
            return SapInputFieldListener.kHANDLE_SUBMIT_ID;
        return super.getListenerMethodID(pMethod);
    }

    public void addAdaptorToSource()
    {
        ((SapTBInputField)source).addSapTBInputFieldListener(this);
    }

    public void removeAdaptorFromSource()
    {
        ((SapTBInputField)source).removeSapTBInputFieldListener(this);
    }
}
