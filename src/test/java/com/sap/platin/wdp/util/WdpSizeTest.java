/*
 * Tests how WdpSize parses size strings (pixels, padded numbers, percentages, em units and junk)
 * and how the sizing helpers combine a parsed width and height with a component's own sizes.
 */
package com.sap.platin.wdp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * Sizes as the server sends them and how renderers size themselves with them.
 */
class WdpSizeTest {

	@Test
	void readsUnitsAndRejectsJunk() {
		assertEquals(120, WdpSize.valueOf("120px").getInPixels());
		assertEquals(80, WdpSize.valueOf(" 80 ").getInPixels());
		assertTrue(WdpSize.valueOf("50%").isPercentageMetric());
		assertTrue(WdpSize.valueOf("10em").isFontRelatedMetric());
		assertTrue(WdpSize.valueOf("10em").getInPixels() > 10);
		// Empty or unparseable text gives null, not a zero size.
		assertNull(WdpSize.valueOf(""));
		assertNull(WdpSize.valueOf("wide"));
	}

	@Test
	void percentageTakesShareOfSpaceFixedSizeIsKept() {
		JLabel label = new JLabel("x");
		// 50% of the 400 available width gives 200, and the null height leaves the label's own
		// preferred height.
		Dimension d = WdpSize.calcWdpSize(label, 400, 300, WdpSize.valueOf("50%"), null);
		assertEquals(200, d.width);
		assertEquals(label.getPreferredSize().height, d.height);

		Dimension pref = WdpSize.calcPreferredSize(new Dimension(30, 10), new Dimension(90, 20), WdpSize.valueOf("20px"), WdpSize.valueOf("50%"));
		// The expected width 30 is the first dimension's width and the height 20 is the second's,
		// not the 20px or 50% values.
		assertEquals(new Dimension(30, 20), pref);
		// The 20px width replaces the width 30, and the null height keeps 10.
		assertEquals(new Dimension(20, 10), WdpSize.calcMinimumSize(new Dimension(30, 10), WdpSize.valueOf("20px"), null));
	}
}
