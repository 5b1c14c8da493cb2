package com.sap.components.controls.inputfield;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;

import java.lang.reflect.Method;
import java.util.EventObject;

/**
 * Passes the submit of an input field control on to the back end with the submitted text, and
 * records it as "submit".
 */
public class SapInputFieldEncEventAdaptor
    extends com.sap.guiservices.events.GuiEncEventAdaptorBase
    implements SapInputFieldListener, com.sap.guiservices.events.GuiEncEventSourceI
{
    public SapInputFieldEncEventAdaptor() throws Exception
    {
        super();
    }

    /**
     * The script entry of a call of the control; null when the control has no script service.
     * pObject must be a GuiScriptServiceUserI.
     */
    protected static GuiScriptEntryI createSriptEntry(Object pObject, int pScriptingType, String pProcedureName)
    {
        GuiScriptServiceI scriptService = ((GuiScriptServiceUserI)pObject).getGuiScriptService();
        return scriptService == null ? null : scriptService.createScriptEntry(pScriptingType, pProcedureName);
    }

    protected Object[] getEventArgs(Method pListenerMethod, EventObject pEventObject)
    {
        return ((SapInputField.SubmitEvent)pEventObject).getArgs();
    }

    public void handleSubmit(EventObject e)
    {
        fire(e, "handleSubmit", createSriptEntry(source, 1, "submit"));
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
        ((SapInputField)source).addSapInputFieldListener(this);
    }

    public void removeAdaptorFromSource()
    {
        ((SapInputField)source).removeSapInputFieldListener(this);
    }
}
