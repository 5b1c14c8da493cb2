package com.sap.platin.r3.plaf.common;

import com.sap.platin.trace.T;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.text.JTextComponent;

/**
 * Keeps the text fields that are registered for sticky handling (switched on by the trace key
 * "STK"); the registration holds the fields weakly.
 */
public class StickyManager {

  private static final Map<JTextComponent, Boolean> sRegistered =
      Collections.synchronizedMap(new WeakHashMap<JTextComponent, Boolean>());

  public static void registerForSticky(JTextComponent c) {
    if (c != null) {
      sRegistered.put(c, Boolean.TRUE);
      if (T.race("STK")) T.race("STK", "StickyManager.registerForSticky(): " + c.getName());
    }
  }

  public static void unregisterForSticky(JTextComponent c) {
    if (c != null) {
      sRegistered.remove(c);
      if (T.race("STK")) T.race("STK", "StickyManager.unregisterForSticky(): " + c.getName());
    }
  }
}
