package com.sap.platin.base.util;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * Without the native library (here, as on every machine without the installation's library) a
 * session window that comes to front asks for the focus without an UnsatisfiedLinkError.
 */
class JniGuiUtilitiesTest {

  @Test
  void forceFocusWithoutTheNativeLibraryDoesNothing() {
    assertFalse(GuiJniLoader.isLoaded());
    assertDoesNotThrow(() -> JniGuiUtilities.forceFocus(null));
  }
}
