package com.sap.guiservices;

/** Marks a control bean that takes part in Personas through a delegate. */
public interface GuiPersonasDelegateI {

  /** Whether Personas shows the control. */
  boolean isPersonasVisible();
}
