package com.sap.platin.wdp.plaf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class WdpDynamicColorTest {
	@Test
	void followsTheDesignAndFallsBackToBlack() {
		UIManager.put("Ur.Test.color", Color.red);
		WdpDynamicColor c = new WdpDynamicColor(null, "Ur.Test.color");
		assertEquals(255, c.getRed());
		UIManager.put("Ur.Test.color", Color.blue);
		assertEquals(255, c.getBlue());
		assertEquals(0, c.getRed());
		assertEquals(Color.black.getRGB(), new WdpDynamicColor(null, "Ur.Test.none").getRGB());
	}
}
