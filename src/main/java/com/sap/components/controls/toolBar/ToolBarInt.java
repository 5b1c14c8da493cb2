package com.sap.components.controls.toolBar;

import com.sap.platin.trace.T;

/**
 * Trace of the toolbar, under the trace key "STB".
 */
public class ToolBarInt {

  public static boolean traceOutput() {
    return T.race("STB");
  }

  public static void traceOutput(String text) {
    T.race("STB", text);
  }
}
