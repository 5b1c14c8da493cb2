package com.sap.platin.r3.control.sapawt.util;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Tells which edit action a key event stands for. The edit keys use the menu shortcut key of the
 * platform (Ctrl, or Command on a Mac).
 */
public class GuiEditActionUtil {

  private static int shortcutMask() {
    return Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
  }

  private static boolean isShortcut(KeyEvent e, int keyCode, boolean shift) {
    int mods = e.getModifiersEx() & (InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK
                                     | InputEvent.META_DOWN_MASK | InputEvent.ALT_DOWN_MASK);
    int wanted = shortcutMask() | (shift ? InputEvent.SHIFT_DOWN_MASK : 0);
    return e.getKeyCode() == keyCode && mods == wanted;
  }

  private static boolean isShift(KeyEvent e, int keyCode) {
    int mods = e.getModifiersEx() & (InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK
                                     | InputEvent.META_DOWN_MASK | InputEvent.ALT_DOWN_MASK);
    return e.getKeyCode() == keyCode && mods == InputEvent.SHIFT_DOWN_MASK;
  }

  /** Shortcut+V or Shift+Insert. */
  public static boolean isPasteAction(KeyEvent e) {
    return isShortcut(e, KeyEvent.VK_V, false) || isShift(e, KeyEvent.VK_INSERT) || e.getKeyCode() == KeyEvent.VK_PASTE;
  }

  /** Shortcut+C or Shortcut+Insert. */
  public static boolean isCopyAction(KeyEvent e) {
    return isShortcut(e, KeyEvent.VK_C, false) || isShortcut(e, KeyEvent.VK_INSERT, false) || e.getKeyCode() == KeyEvent.VK_COPY;
  }

  /** Shortcut+X or Shift+Delete. */
  public static boolean isCutAction(KeyEvent e) {
    return isShortcut(e, KeyEvent.VK_X, false) || isShift(e, KeyEvent.VK_DELETE) || e.getKeyCode() == KeyEvent.VK_CUT;
  }

  /** Shortcut+Z. */
  public static boolean isUndoAction(KeyEvent e) {
    return isShortcut(e, KeyEvent.VK_Z, false) || e.getKeyCode() == KeyEvent.VK_UNDO;
  }

  /** Shortcut+Shift+Z. */
  public static boolean isRedoAction(KeyEvent e) {
    return isShortcut(e, KeyEvent.VK_Z, true) || e.getKeyCode() == KeyEvent.VK_AGAIN;
  }

  public static boolean isUndoRedoAction(KeyEvent e) {
    return isUndoAction(e) || isRedoAction(e);
  }

  /** The Cancel key (Ctrl+Break). */
  public static boolean isCancelRequestAction(KeyEvent e) {
    return e.getKeyCode() == KeyEvent.VK_CANCEL;
  }

  /** Shortcut+N, as the New Session menu item. */
  public static boolean isNewSessionRequestAction(KeyEvent e) {
    return isShortcut(e, KeyEvent.VK_N, false);
  }

  /** Shortcut+Y: selects a rectangular area of fields. */
  public static boolean isSelectAreaAction(KeyEvent e) {
    return isShortcut(e, KeyEvent.VK_Y, false);
  }

  /** Shortcut+Shift+Y: selects an area whose texts are copied separated by spaces. */
  public static boolean isTextSelectAreaAction(KeyEvent e) {
    return isShortcut(e, KeyEvent.VK_Y, true);
  }

  /**
   * True for a modifier key alone and for copy, cut and paste; these keep a selected area.
   */
  public static boolean isCommandKeyAction(KeyEvent e) {
    switch (e.getKeyCode()) {
      case KeyEvent.VK_CONTROL:
      case KeyEvent.VK_SHIFT:
      case KeyEvent.VK_ALT:
      case KeyEvent.VK_META:
      case KeyEvent.VK_ALT_GRAPH:
        return true;
      default:
        return isCopyAction(e) || isCutAction(e) || isPasteAction(e);
    }
  }
}
