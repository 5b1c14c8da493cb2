/*
 * Maps a numeric event code for a tree node to an event object and passes it to the inherited
 * fireEvent(WdpActionEvent), using the node element's qualified key as the event argument. Code 1
 * yields a LoadChildrenEvent and code 2 an ActionEvent, while other codes are logged as errors.
 * The return value tells whether an event was passed on.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.AbstractTreeNodeTypeBase;
import com.sap.platin.wdp.api.Standard.TreeNodeTypeBase;
import com.sap.platin.wdp.dmgr.WdpDmgrElementI;
import com.sap.platin.wdp.event.WdpActionEvent;

public class TreeNodeType extends TreeNodeTypeBase {

    static public final String __PerforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/TreeNodeType.java#1 $";

    /**
     * Fire the link event
     */
    public boolean fireEvent(int eventType, WdpDmgrElementI element)
    {
        boolean fired = false;
        WdpActionEvent ev = null;
        if (isChanging())
            return false;

        // Both the element and its key must be present, because the key is dumped before the
        // switch; if either is missing, an error is logged and nothing fires.
        if ((element == null) || (element.getKey() == null)) {
            T.raceError("TreeNodeType.fireEvent() WdpDmgrElement==null");
            return false;
        }
          // get the tree node Key to use as the event cookie
        String key = element.getKey().dumpQualifiedKey();
        // The trace label reads OnAction for every code other than 1, including unknown ones.
        if (T.race("EVENT"))
            T.race(
                "EVENT",
                "TreeNodeType.fireEvent("
                    + (eventType == 1
                        ? "OnLoadChildren"
                        : "OnAction")
                    + ") "
                    + getName()
                    + "  key: <"
                    + key
                    + ">");
        // Fireing depends on event type
        switch(eventType)
        {
            case 1 : // load children event
                ev = new TreeNodeTypeBase.LoadChildrenEvent(key);
                break;
            case 2 : // action event
                ev = new AbstractTreeNodeTypeBase.ActionEvent(key);
                if (T.race("EVENT"))
                    T.race("EVENT", "   " + ev);
                break;
            default :
                T.raceError("TreeNodeType.fireEvent() unknown event: " + eventType);
        }
        // ev stays null for unknown codes, so only codes 1 and 2 reach fireEvent and set fired to
        // true.
        if (ev != null) {
            fireEvent(ev);
            fired = true;
        }
        return fired;
    }
    /**
       Implements setupComponentImpl for tree nodes
       
    */
    protected void setupComponentImpl(Object c)
    {
        super.setupComponentImpl(c);
    }

    /**
       Implements setupFromEditorImpl for tree nodes
    */
    protected void setupFromEditorImpl(Object c)
    {
        super.setupFromEditorImpl(c);
    }

}
