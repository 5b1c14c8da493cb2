package com.sap.componentServices.accessibility;

import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;

/**
 * Gives the controls the dispatcher that supplies the accessible names and descriptions of the
 * GUI, so that a control speaks the same way as the screen elements around it.
 */
public class AccSAPControlContextDispatcherFactory {

  public static AccBasicAbstractContextDispatcherFactory getInstance() {
    return AccSAPContextDispatcherFactory.getInstance();
  }
}
