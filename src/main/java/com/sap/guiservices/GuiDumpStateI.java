package com.sap.guiservices;

import com.sap.guiservices.scripting.base.GuiCollectionI;

/**
 * Dump internal state of the control
 *
 */
public interface GuiDumpStateI{
  /**
   * A null or empty result from dumpState adds no snapshot, the same as a control that does not
   * implement this interface.
   */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/GuiDumpStateI.java#1 $";

  /**
   *
   * @param detailLevel Use {@link Elem#DETAILLEVEL_ALL }, {@link Elem#DETAILLEVEL_MEDIUM },
   *                     {@link Elem#DETAILLEVEL_SHORT }
   * @return null is allowed -> don't care.
   * If an empty collection (or the control does not implement this interface),
   * no snapshot is added
   */
  public GuiCollectionI dumpState(String detailLevel);
}
