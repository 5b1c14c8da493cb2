package com.sap.platin.r3.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.r3.control.GuiUserArea;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A user area and its proxy hand each other the properties of the user area's proxy interface.
 */
class GuiUserAreaImplInfoTest {

	@Test
	void userAreaPropertiesReachTheCopy() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GuiUserArea from = new GuiUserArea();
				GuiUserArea to = new GuiUserArea();
				from.setFlushingResize(true);
				from.setVisibleWidth(80);
				from.setVisibleHeight(20);
				to.copyPropertiesFrom(from);
				assertEquals("true 80 20", to.isFlushingResize() + " " + to.getVisibleWidth() + " " + to.getVisibleHeight());
			}
		});
	}
}
