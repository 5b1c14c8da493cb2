package com.sap.components.util;

import com.sap.platin.base.api.event.GuiActionEvent;
import com.sap.platin.r3.cfw.GuiVComponentI;

/**
 * A control whose Personas copy passes its user actions on to it: the action taken on the copy
 * is turned into one the control itself can send.
 */
public interface PersonasGuiEventRouterI {

  /** The action of the Personas copy proxy, as the control's own. */
  public GuiActionEvent swapActionEventToValid(GuiActionEvent event, GuiVComponentI proxy);

  /** The scripting id of the shell that holds the control. */
  public String getShellId();
}
