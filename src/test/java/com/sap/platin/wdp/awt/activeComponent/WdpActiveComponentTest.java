package com.sap.platin.wdp.awt.activeComponent;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

/**
 * The urls and parameters that the server gives an active component are taken.
 */
class WdpActiveComponentTest {

	@Test
	void aListOfSeveralJarsIsTaken() {
		WdpActiveComponent view = new WdpActiveComponent();
		assertDoesNotThrow(() -> view.setAcfUrls("http://localhost/app/doc", "http://localhost/app/acf/",
				"cache_archive_ex=a.jar;pv=1,b.jar"));
	}
}
