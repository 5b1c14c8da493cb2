package com.sap.components.controls.jnet;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.ControlHost;

/**
 * The network graph control in a session: the shell creates the bean and its event lock follows
 * the shell's. The graph engine itself is not in this project (stubs/com/sap/jnet is a plain
 * panel), so no graph is shown.
 */
class JNetBeanTest {

	@Test
	void hostedBeanFollowsTheShellLock() throws Exception {
		ControlHost host = new ControlHost("com.sap.components.controls.jnet.JNetBean");
		try {
			JNetBean bean = (JNetBean) host.bean;
			assertTrue(bean.isLocked()); // created locked
			host.shellCall(new Object[] { "unlockShell" });
			assertFalse(bean.isLocked());
		} finally {
			host.close();
		}
	}
}
