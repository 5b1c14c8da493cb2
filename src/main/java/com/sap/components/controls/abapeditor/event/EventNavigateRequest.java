/*
 * A navigate request with no script method and an empty argument array.
 */
package com.sap.components.controls.abapeditor.event;

public class EventNavigateRequest extends EventDefault
{
   public EventNavigateRequest(Object source)
   {
      super(source, null);
   }
}
