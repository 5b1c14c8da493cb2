/*
 * Hosts SapImage in a ControlHost as the back-end would, sends it a 40 x 20 PNG and stretches it
 * to an 80 x 80 control. It then checks that a mouse click and a scripted click each send the
 * registered event, and that the click's x and y reach the back-end as event parameters.
 */
package com.sap.components.controls.image;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.ControlHost;

class SapImageTest {

	@Test
	void hostedByTheBackEndShowsItsPictureAndSendsClicks() throws Exception {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		javax.swing.UIManager.put("SAPJicUI", "javax.swing.plaf.basic.BasicPanelUI");
		ControlHost host = new ControlHost("com.sap.components.controls.image.SapImage");
		try {
			// The picture is sent under its URL before setUrl asks for it.
			host.sendData("sapr3://picture1", "image", "png", png.toByteArray());
			host.call(new Object[] { "setUrl", "sapr3://picture1" },
					new Object[] { "setDisplayMode", SapImage.DISPLAY_MODE_STRETCH });
			SapImage image = (SapImage) host.bean;
			image.setSize(80, 80);
			image.doLayout();
			Jic jic = (Jic) image.getComponent(0);
			// In stretch mode the drawn size is the control's, 80 x 80, whatever the picture's own
			// 40 x 20.
			assertEquals(new Dimension(80, 80), jic.getDrawSize());
			// Registers event 3 and unlocks the shell, so the click below is sent.
			host.shellCall(new Object[] { "registerCtlEvent", 3 }, new Object[] { "unlockShell" });
			jic.dispatchEvent(new MouseEvent(jic, MouseEvent.MOUSE_CLICKED, 0, 0, 40, 40, 1, false, MouseEvent.BUTTON1));
			assertEquals(List.of("%_GC 1 3"), host.okCodes);
			assertEquals(List.of(40L, 40L), host.eventParams(2).stream().map(o -> ((Number) o).longValue()).toList());
			SapImageWrapper script = (SapImageWrapper) host.wrapper();
			assertEquals("STRETCH", script.getDisplayMode());
			script.clickPictureArea(4, 5);
			assertEquals(List.of("%_GC 1 3", "%_GC 1 3"), host.okCodes);
		} finally {
			host.close();
		}
	}
}
