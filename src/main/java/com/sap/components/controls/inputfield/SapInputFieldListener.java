/*
 * Callback interface through which SapInputField listeners receive a submit notification.
 */
package com.sap.components.controls.inputfield;

import java.util.EventListener;
import java.util.EventObject;

public interface SapInputFieldListener extends EventListener {

  public final static int kHANDLE_SUBMIT_ID = -600;

  public void handleSubmit(EventObject e);

}
