/*
 * Opens a DLGPlotArea on a fresh chart, picks palette colour 4 in its area tab and applies it with
 * processOKAction. It then paints the chart to check both the stored colour index and the pixel at
 * (100, 30).
 */
package com.briviVex.beans.chtchart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DLGPlotAreaTest {

	@Test
	void okWritesTheChosenFillAndTheChartRepaintsWithIt() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = new CHTChart();
			chart.setSize(400, 300);
			DLGPlotArea dlg = new DLGPlotArea(null, chart);
			dlg.setPlotArea();
			// palette index 4 is yellow
			dlg.tabArea.pnlArea.colors.setSelectedItem(Integer.valueOf(4));

			dlg.processOKAction();

			BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
			chart.paint(img.getGraphics());
			assertEquals(4, chart.getPlotArea().getInterior().paint.colorIndex);
			// The pixel at (100, 30) must show exactly yellow after the repaint.
			assertEquals(Color.yellow.getRGB(), img.getRGB(100, 30));
			dlg.dispose();
		});
	}
}
