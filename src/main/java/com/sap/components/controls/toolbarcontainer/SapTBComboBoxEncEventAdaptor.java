/*
 * Registers itself as a listener on a SapTBComboBox and sends each reported selection through the
 * base adaptor's fire method. A script entry is added only when a script service exists. The
 * event's arguments are read from the combo when getEventArgs runs; nothing is captured at the
 * moment of selection.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.lang.reflect.Method;
import java.util.EventObject;

/**
 * Passes the selection in a toolbar container's combo box on to the back end with the selected key
 * and the function code, recorded as "selected" after the key is set.
 */
public class SapTBComboBoxEncEventAdaptor
    extends com.sap.guiservices.events.GuiEncEventAdaptorBase
    implements SapTBComboBoxListener, com.sap.guiservices.events.GuiEncEventSourceI
{
    public SapTBComboBoxEncEventAdaptor() throws Exception
    {
        super();
    }

    protected Object[] getEventArgs(Method pListenerMethod, EventObject pEventObject)
    {
        // Gives the current key (null when nothing is selected) and then the function code, in
        // that order.
        SapTBComboBox cb = (SapTBComboBox)source;
        return new Object[] { cb.getSelected(), cb.getFcode() };
    }

    public void handleSelected(EventObject pEventObject)
    {
        GuiScriptEntryI entry = null;
        // Without a script service the event is still fired, only without an entry.
        GuiScriptServiceI scriptService = ((SapTBComboBox)source).getGuiScriptService();
        if (scriptService != null)
        {
            entry = scriptService.createScriptEntry(1, "selected");
        }
        fire(pEventObject, "handleSelected", entry);
    }

    public int getListenerMethodID(Method pMethod)
    {
        // handleSelected maps to 21. A null method gives -1, and any other name goes to the base
        // class mapping.
        if (pMethod == null) return -1;
        if (pMethod.getName().equals("handleSelected"))
            return 21;
        return super.getListenerMethodID(pMethod);
    }

    public void addAdaptorToSource()
    {
        ((SapTBComboBox)source).addSapTBComboBoxListener(this);
    }

    public void removeAdaptorFromSource()
    {
        ((SapTBComboBox)source).removeSapTBComboBoxListener(this);
    }
}
