/*
 * Carries the chosen function code as the only argument and records no script method.
 */
package com.sap.components.controls.abapeditor.event;

public class EventContextMenuSelected extends EventDefault
{
   public EventContextMenuSelected(Object source, String functionCode)
   {
      super(source, null, functionCode);
   }
}
