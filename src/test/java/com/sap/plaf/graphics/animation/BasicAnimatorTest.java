/*
 * Checks BasicAnimator's two modes through a Recorder that logs each callback. With animationOn
 * false, the animation runs at once as start, one step at fraction 1.0, then end. A forced
 * animator instead runs over time, with steps in between, to the same final step and end.
 */
package com.sap.plaf.graphics.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class BasicAnimatorTest {

	private static class Recorder implements BasicDoAnimationI, BasicAnimationI {
		final List<String> calls = new ArrayList<String>();

		public void animate(float fraction) {
			calls.add("animate " + fraction);
		}

		public void animationStart() {
			calls.add("start");
		}

		public void animationEnd() {
			calls.add("end");
		}
	}

	@Test
	void withAnimationsSwitchedOffTheAnimationJumpsToItsEndUnlessItIsForced() throws Exception {
		UIManager.put("animationOn", Boolean.FALSE);
		Recorder plain = new Recorder();
		try {
			// The whole run happens inside startAnimation, which is why the calls can be checked
			// right after; animationOn is reset to null in a finally block.
			new BasicAnimator(plain, plain).startAnimation();
		} finally {
			UIManager.put("animationOn", null);
		}
		assertEquals(List.of("start", "animate 1.0", "end"), plain.calls);

		Recorder forced = new Recorder();
		BasicAnimator animator = new BasicAnimator(forced, forced, true);
		// The loop polls every 20 ms, for at most 100 rounds (about two seconds), until end has
		// been recorded.
		animator.setAnimationTime(200, 10);
		SwingUtilities.invokeAndWait(animator::startAnimation);
		for (int i = 0; i < 100 && !forced.calls.contains("end"); i++) {
			Thread.sleep(20);
		}
		assertEquals("start", forced.calls.get(0));
		assertEquals("end", forced.calls.get(forced.calls.size() - 1));
		assertEquals("animate 1.0", forced.calls.get(forced.calls.size() - 2));
		// steps between the ends
		assertTrue(forced.calls.size() > 3);
	}
}
