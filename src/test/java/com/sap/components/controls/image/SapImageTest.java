package com.sap.components.controls.image;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sap.components.controls.ControlHost;

class SapImageTest {

	@Test
	void showsTheImageScaledAndReportsWhereItWasClicked(@TempDir File dir) throws Exception {
		File png = new File(dir, "p.png");
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		// the GUI's look and feel gives Jic its painter; the plain panel one serves here
		javax.swing.UIManager.put("SAPJicUI", "javax.swing.plaf.basic.BasicPanelUI");
		SapImage image = new SapImage();
		image.setSize(200, 200);
		image.setUrl(png.getPath());
		assertEquals(png.getPath(), image.getUrl());

		image.setDisplayMode(SapImage.DISPLAY_MODE_FIT_CENTER);
		assertEquals("FIT_CENTER", image.getDisplayMode());
		Jic jic = (Jic) image.getComponent(0);
		assertEquals(new Dimension(200, 100), jic.getDrawSize());
		assertEquals(new Point(0, 50), jic.getDrawPosition());

		List<String> events = new ArrayList<>();
		image.addSapImageListener((SapImageListener) java.lang.reflect.Proxy.newProxyInstance(
				SapImageListener.class.getClassLoader(), new Class<?>[] { SapImageListener.class },
				(p, m, a) -> events.add(m.getName() + List.of(((SapImageEvent) a[0]).getArgs()))));
		jic.dispatchEvent(new MouseEvent(jic, MouseEvent.MOUSE_CLICKED, 0, 0, 30, 60, 1, false, MouseEvent.BUTTON1));
		jic.dispatchEvent(new MouseEvent(jic, MouseEvent.MOUSE_CLICKED, 0, 0, 30, 10, 1, false, MouseEvent.BUTTON1));
		image.lockEvents();
		image.click();
		image.unlockEvents();
		image.selectContextMenuItem("ZOOM");
		assertEquals(List.of("handlePictureClick[30, 10]", "handleControlClick[30, 10]",
				"handleContextMenuSelected[ZOOM]"), events);
		assertEquals("10", image.getDragSourcePropertyBag(new Point(30, 60)).get("Y"));
	}

	@Test
	void hostedByTheBackEndShowsItsPictureAndSendsClicks() throws Exception {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		javax.swing.UIManager.put("SAPJicUI", "javax.swing.plaf.basic.BasicPanelUI");
		ControlHost host = new ControlHost("com.sap.components.controls.image.SapImage");
		try {
			host.sendData("sapr3://picture1", "image", "png", png.toByteArray());
			host.call(new Object[] { "setUrl", "sapr3://picture1" },
					new Object[] { "setDisplayMode", SapImage.DISPLAY_MODE_STRETCH });
			SapImage image = (SapImage) host.bean;
			image.setSize(80, 80);
			image.doLayout();
			Jic jic = (Jic) image.getComponent(0);
			assertEquals(new Dimension(80, 80), jic.getDrawSize());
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
