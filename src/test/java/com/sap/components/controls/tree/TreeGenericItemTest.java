package com.sap.components.controls.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TreeGenericItemTest {

  /** A width given in pixels is the item's pixel width, whatever the character width. */
  @Test
  void aPixelWidthIsNotScaledByTheCharacterWidth() {
    TreeGenericItem item = new TreeGenericItem();
    item.setWidthInPixel(100);
    assertEquals(100, item.getWidthInPixel(7));
  }
}
