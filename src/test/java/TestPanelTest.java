/*
 * Fills a TestPanel's chart with known values, paints it once offscreen at 800 x 500 before any
 * hit test, then sends synthetic clicks and checks which cells change. The panel is built through
 * its static mainframe field. Each test runs entirely inside invokeAndWait, so the chart is only
 * touched on the event thread.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TestPanelTest {

	@Test
	void clickMovesTheClickedValueIntoTheSecondSeries() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			TestPanel.mainframe = new TestPanel();
			TestPanel frame = TestPanel.mainframe;
			frame.test();
			// known values instead of the random ones: series s, point p holds 130 + 3p + 20s
			for (int s = 0; s < 4; s++)
				for (int p = 0; p < 25; p++)
					frame.chart.getCells().getItem(s + 2, p + 2).setValue(1, Double.valueOf(130 + 3 * p + 20 * s));
			frame.chart.setSize(800, 500);
			frame.chart.paint(new BufferedImage(800, 500, BufferedImage.TYPE_INT_RGB).getGraphics());

			// getNearestDataPoint takes logical coordinates, hence toLog on the device position.
			// Its result packs the series into the bits above 16 and the point into the low 16
			// bits, so 0x2000B is series 2, point 11.
			int id = frame.chart.getNearestDataPoint(frame.chart.toLog(600), frame.chart.toLog(120));
			int series = id >> 16, point = id & 0xFFFF;
			// The click below only means something if a real point inside the 4 x 25 block is
			// nearest.
			assertTrue(id >= 0 && series < 4 && point < 25);

			// Only a MOUSE_CLICKED event is sent, at the same device position and with a click
			// count of 1.
			frame.chart.dispatchEvent(new MouseEvent(frame.chart, MouseEvent.MOUSE_CLICKED, 0, 0, 600, 120, 1, false));

			// The expected value follows the fill formula: series 1, point 4 gives 130 + 12 + 20 =
			// 162. It must now sit at (3, series + 2), so the clicked series' number picks the
			// slot inside series index 1.
			assertEquals(Double.valueOf(130 + 3 * point + 20 * series),
					frame.chart.getCells().getItem(3, series + 2).getValue(1));
			frame.dispose();
		});
	}

	@Test
	void aSecondClickKeepsTheValuesOfTheSeriesClickedFirst() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			TestPanel.mainframe = new TestPanel();
			TestPanel frame = TestPanel.mainframe;
			frame.test();
			for (int s = 0; s < 4; s++)
				for (int p = 0; p < 25; p++)
					frame.chart.getCells().getItem(s + 2, p + 2).setValue(1, Double.valueOf(130 + 3 * p + 20 * s));
			frame.chart.setSize(800, 500);
			frame.chart.paint(new BufferedImage(800, 500, BufferedImage.TYPE_INT_RGB).getGraphics());

			// a place whose nearest point is one of the first series
			int x = 0, y = 0;
			// Scans on a 5-pixel grid until the nearest point's upper bits, the series, are 0; the
			// labelled break leaves both loops with x and y on that spot.
			search: for (x = 0; x < 800; x += 5)
				for (y = 0; y < 500; y += 5)
					if (frame.chart.getNearestDataPoint(frame.chart.toLog(x), frame.chart.toLog(y)) >> 16 == 0)
						break search;
			// x reaches 800 only when no grid spot had a point of series 0 nearest.
			assertTrue(x < 800);

			// Clicks the same spot twice. The check below expects 130 + 3·1 + 20·0 = 133 still at
			// (2, 3).
			for (int click = 0; click < 2; click++)
				frame.chart.dispatchEvent(new MouseEvent(frame.chart, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));

			// the first series' second value is still there
			assertEquals(Double.valueOf(133), frame.chart.getCells().getItem(2, 3).getValue(1));
			frame.dispose();
		});
	}
}
