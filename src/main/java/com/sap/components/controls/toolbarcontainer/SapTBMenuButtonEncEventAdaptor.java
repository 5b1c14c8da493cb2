package com.sap.components.controls.toolbarcontainer;

import java.lang.reflect.Method;
import java.util.EventObject;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

/**
 * Passes the drop-down click of a toolbar container's menu button on to the back end (function
 * code and position, recorded as "dropdownclick"), with the click id of the other entries, and a
 * chosen entry of its menu (function code) with the selection id of the combo box; the choice
 * itself is recorded by the menu.
 */
public class SapTBMenuButtonEncEventAdaptor
    extends com.sap.guiservices.events.GuiEncEventAdaptorBase
    implements SapTBMenuButtonListener, com.sap.guiservices.events.GuiEncEventSourceI
{
    public SapTBMenuButtonEncEventAdaptor() throws Exception
    {
        super();
    }

    protected Object[] getEventArgs(Method pListenerMethod, EventObject pEventObject)
    {
        if (pEventObject instanceof SapTBMenuButton.ClickEvent)
            return ((SapTBMenuButton.ClickEvent)pEventObject).getArgs();
        return ((SapTBMenuButton.FCodeEvent)pEventObject).getArgs();
    }

    public void handleDropdownclick(EventObject pEventObject)
    {
        GuiScriptEntryI entry = null;
        GuiScriptServiceI scriptService = ((SapTBMenuButton)source).getGuiScriptService();
        if (scriptService != null && pEventObject instanceof SapTBMenuButton.ClickEvent)
        {
            Object[] args = ((SapTBMenuButton.ClickEvent)pEventObject).getArgs();
            entry = scriptService.createScriptEntry(1, "dropdownclick");
            entry.addParameter((String)args[0]);
            entry.addParameter(((Integer)args[1]).intValue());
            entry.addParameter(((Integer)args[2]).intValue());
        }
        fire(pEventObject, "handleDropdownclick", entry);
    }

    public void handleMenuFcode(EventObject pEventObject)
    {
        fire(pEventObject, "handleMenuFcode", (GuiScriptEntryI)null);
    }

    public int getListenerMethodID(Method pMethod)
    {
        if (pMethod == null) return -1;
        if (pMethod.getName().equals("handleDropdownclick"))
            return 20;
        if (pMethod.getName().equals("handleMenuFcode"))
            return 21;
        return super.getListenerMethodID(pMethod);
    }

    public void addAdaptorToSource()
    {
        ((SapTBMenuButton)source).addSapTBMenuButtonListener(this);
    }

    public void removeAdaptorFromSource()
    {
        ((SapTBMenuButton)source).removeSapTBMenuButtonListener(this);
    }
}
