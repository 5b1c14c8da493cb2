/*
 * Turns a numeric event code for a tree item into an action event and hands it to the inherited
 * fireEvent(WdpActionEvent), with the element's qualified key as the event argument. The return
 * value tells whether an event was passed on, and any type other than 2 is logged as an error.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.AbstractTreeNodeTypeBase;
import com.sap.platin.wdp.api.Standard.TreeItemTypeBase;
import com.sap.platin.wdp.dmgr.WdpDmgrElementI;
import com.sap.platin.wdp.event.WdpActionEvent;

public class TreeItemType extends TreeItemTypeBase
{

    static public final String __PerforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/TreeItemType.java#1 $";

    /**
     * Fire the items linked event
     * Only Action events for tree items
     */
    public boolean fireEvent(int eventType, WdpDmgrElementI element)
    {
        // Stays false on the early exit while isChanging() is true and for unknown types.
        boolean fired = false;
        if (isChanging())
            return fired;
        if (T.race("EVENT"))
            T.race("EVENT", "TreeItemType.fireEvent(" + eventType + ") " + getName());
        // Fireing depends on event type

        // Only Action events for tree items
        switch(eventType)
        {
            // Example: eventType 2 returns true after firing; eventType 1 falls to default and
            // returns false.
            case 2 : // action event
                WdpActionEvent ev =
                    new AbstractTreeNodeTypeBase.ActionEvent(element.getKey().dumpQualifiedKey());
                if (T.race("EVENT"))
                    T.race("EVENT", "   " + ev);
                fireEvent(ev);
                fired = true;
                break;
            default :
                T.raceError("TreeItemType.fireEvent() unknown event: " + eventType);
        }

        return fired;
    }

    /**
       Implements <code>setupComponentImpl</code> for tree items
       
    */
    protected void setupComponentImpl(Object c)
    {
        super.setupComponentImpl(c);
    }

}
