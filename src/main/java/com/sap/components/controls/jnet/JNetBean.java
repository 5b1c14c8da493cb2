/*
 * Fits the inherited bean to the GUI service contract: event locking toggles the parent's lock
 * flag, while the service, focus, system, theme and client calls do nothing.
 */
package com.sap.components.controls.jnet;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;

public class JNetBean
  extends com.sap.jnet.JNetBean
  implements GuiServiceUserI
{
  public void setGuiService(GuiServiceI inGuiService) {}
  
  public void lockEvents()
  {
    setLocked(true);
  }
  
  public void unlockEvents()
  {
    setLocked(false);
  }
  
  public void requestBeanFocus() {}
  
  public String getBeanSubtype()
  {
    // No subtype is reported, so callers always get null.
    return null;
  }
  
  public void destroy()
  {
    super.destroy();
  }
  
  public void setSystem(String system) {}
  
  public void setTheme(String theme) {}

  public void setClient(String client) {}
}
