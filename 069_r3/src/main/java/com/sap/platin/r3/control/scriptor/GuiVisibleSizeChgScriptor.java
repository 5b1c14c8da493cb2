package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;

import java.util.Vector;

/**
 * Create scripting entry for a change of the visible size, but currently do
 * not create any scripting entry
 * */
public class GuiVisibleSizeChgScriptor {

  /**
   * The size arguments are ignored, so visible size changes never appear in a recorded script.
   */
  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiVisibleSizeChgScriptor.java#1 $";

  /** Create no entry at all */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, long userAreaWidth, long userAreaHeight )
  {
  }

}
