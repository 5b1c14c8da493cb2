package com.sap.guiservices.scripting.base;

/** An object that keeps the Personas script wrapper made for it (see PersonasScriptWrapper). */
public interface PersonasScriptWrapperUserI
{
  public void setPersonasScriptWrapper(PersonasScriptWrapper scriptWrapper);

  public PersonasScriptWrapper getPersonasScriptWrapper();

  /** The class name the wrapper class is derived from. */
  public String getScriptingClassName();
}
