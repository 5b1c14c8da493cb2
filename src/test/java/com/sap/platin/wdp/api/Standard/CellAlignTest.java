/*
 * Checks WdpUtilities.getXAlignment and getYAlignment with fixed numbers, one case per alignment
 * value, in both text directions where the horizontal result depends on it.
 */
package com.sap.platin.wdp.api.Standard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.wdp.util.WdpUtilities;

import org.junit.jupiter.api.Test;

/** The value order of the alignments matches the int values that WdpUtilities switches on. */
class CellAlignTest {
	@Test
	void horizontalAlignmentFollowsTextDirection() {
		// With arguments 10, 100 and 40, centred gives 10 + (100 − 40) / 2 = 40 and forced right
		// gives 10 + 100 − 40 = 70.
		assertEquals(40, WdpUtilities.getXAlignment(10, 100, 40, CellHAlign.CENTER, true));
		assertEquals(70, WdpUtilities.getXAlignment(10, 100, 40, CellHAlign.FORCEDRIGHT, true));
		// With true, begin of line is the left result 10 and end of line the right result 70; with
		// false the two swap.
		assertEquals(10, WdpUtilities.getXAlignment(10, 100, 40, CellHAlign.BEGINOFLINE, true));
		assertEquals(70, WdpUtilities.getXAlignment(10, 100, 40, CellHAlign.BEGINOFLINE, false));
		assertEquals(70, WdpUtilities.getXAlignment(10, 100, 40, CellHAlign.ENDOFLINE, true));
		assertEquals(10, WdpUtilities.getXAlignment(10, 100, 40, CellHAlign.ENDOFLINE, false));
		// With arguments 0, 30 and 10, baseline gives 0, middle gives (30 − 10) / 2 = 10 and
		// bottom gives 30 − 10 = 20.
		assertEquals(0, WdpUtilities.getYAlignment(0, 30, 10, CellVAlign.BASELINE));
		assertEquals(10, WdpUtilities.getYAlignment(0, 30, 10, CellVAlign.MIDDLE));
		assertEquals(20, WdpUtilities.getYAlignment(0, 30, 10, CellVAlign.BOTTOM));
	}
}
