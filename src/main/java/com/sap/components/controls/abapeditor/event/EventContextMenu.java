/*
 * Sends the menu type's numeric id as the only argument, with no script method and so no script
 * entry.
 */
package com.sap.components.controls.abapeditor.event;

import com.sap.components.controls.abapeditor.menu.ContextMenuTypeE;

public class EventContextMenu extends EventDefault
{
   public EventContextMenu(Object source, ContextMenuTypeE type)
   {
      super(source, null, Integer.valueOf(type.id));
   }
}
