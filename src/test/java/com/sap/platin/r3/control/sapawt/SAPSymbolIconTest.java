package com.sap.platin.r3.control.sapawt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/**
 * A symbol icon can be created: the class loads its bitmaps from the width table, 8 px per cell.
 */
class SAPSymbolIconTest {

	@Test
	void iconIsMeasuredFromTheWidthTable() {
		SAPSymbolIcon icon = new SAPSymbolIcon("!/");
		assertEquals(24, icon.getIconWidth());
		assertNotNull(SAPSymbolIcon.mBitmaps);
	}
}
