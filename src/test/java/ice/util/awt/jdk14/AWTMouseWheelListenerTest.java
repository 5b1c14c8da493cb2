/*
 * Feeds synthetic wheel events to AWTMouseWheelListener on a Scrollbar and checks that the
 * adjustment event reports the clamped value the bar keeps, not an unclamped one.
 */
package ice.util.awt.jdk14;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Scrollbar;
import java.awt.event.MouseWheelEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AWTMouseWheelListenerTest {

	@Test
	void wheelingPastTheEndReportsTheValueTheScrollbarKept() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// With value 88, visible amount 10 and range 0 to 100, AWT caps the value at 100 - 10
			// = 90, so wheeling down from 88 stops at 90.
			Scrollbar bar = new Scrollbar(Scrollbar.VERTICAL, 88, 10, 0, 100);
			int[] sent = { -1 };
			bar.addAdjustmentListener(e -> sent[0] = e.getValue());
			AWTMouseWheelListener wheel = new AWTMouseWheelListener(bar, null);
			wheel.mouseWheelMoved(new MouseWheelEvent(bar, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 0, 0, 0, false,
					MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
			assertEquals(90, bar.getValue());
			assertEquals(90, sent[0]);
			bar.setValue(4);
			// A block step upward from 4 is clamped at the minimum 0.
			wheel.mouseWheelMoved(new MouseWheelEvent(bar, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 0, 0, 0, false,
					MouseWheelEvent.WHEEL_BLOCK_SCROLL, 1, -1));
			assertEquals(0, sent[0]);
		});
	}
}
