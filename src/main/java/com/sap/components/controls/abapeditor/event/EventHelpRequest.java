/*
 * A help request with no script method and an empty argument array, so it records no script entry.
 */
package com.sap.components.controls.abapeditor.event;

public class EventHelpRequest extends EventDefault
{
    public EventHelpRequest(Object source)
    {
        super(source, null);
    }
}
