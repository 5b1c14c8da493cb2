/*
 * Checks that an active component accepts the archive string it is given, and that after its life
 * cycle starts and its URLs and parameters are set it ends up holding one child component. The
 * second test first writes a real jar into a temporary folder, so the base URL it passes points at
 * actual bytes.
 */
package com.sap.platin.wdp.awt.activeComponent;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The urls and parameters that the server gives an active component are taken: its applet comes
 * from the archive that they name.
 */
class WdpActiveComponentTest {

	@TempDir
	File dir;

	@Test
	void aListOfSeveralJarsIsTaken() {
		WdpActiveComponent view = new WdpActiveComponent();
		// The archive value has a semicolon option after the first jar and then a second jar; this
		// test only checks that the value is taken without an exception.
		assertDoesNotThrow(() -> view.setAcfUrls("http://localhost/app/doc", "http://localhost/app/acf/",
				"cache_archive_ex=a.jar;pv=1,b.jar"));
	}

	@Test
	void theAppletComesFromTheArchiveParameter() throws Exception {
		// The helper's jar method is not public, so it is reached by reflection; invoke(null)
		// works here only because the method is static.
		Method jar = Class.forName("wdpbackend.AcfArchive").getDeclaredMethod("jar");
		jar.setAccessible(true);
		Files.write(new File(dir, "acf.jar").toPath(), (byte[]) jar.invoke(null));
		WdpActiveComponent view = new WdpActiveComponent();
		view.startLifeCycle();
		view.setAcfUrls(dir.toURI() + "doc", dir.toURI().toString(), "archive=acf.jar");
		view.setAppletParameters("<params/>", "<GA/>");
		// The applet loads in the background, so this polls every 100 ms for at most 100 rounds
		// (about 10 seconds) until a child appears; the assert then demands exactly one.
		for (int i = 0; i < 100 && view.getComponentCount() == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(1, view.getComponentCount());
	}
}
