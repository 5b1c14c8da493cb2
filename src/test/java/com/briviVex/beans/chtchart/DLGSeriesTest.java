/*
 * Drives DLGSeries through DLGChartTypeTest's menu helper and measures its effect by counting
 * exact-colour pixels in 400 x 300 paints before and after OK. Before each dialog, the series to
 * format is selected by a click: the second series, or the pie's only series. The three tests
 * cover fill with value labels, pie slices, moving a series to the secondary axis, and error bars
 * with a wider gap.
 */
package com.briviVex.beans.chtchart;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DLGSeriesTest {

	/**
	 * Counts only pixels exactly equal to the colour, so smoothed edges in other shades are left
	 * out.
	 */
	static int pixels(CHTChart chart, Color color) {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		chart.paint(img.getGraphics());
		int n = 0;
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 300; y++)
				if (img.getRGB(x, y) == color.getRGB())
					n++;
		return n;
	}

	@Test
	void formattingTheSelectedSeriesRepaintsItsColumnsOrAllItsSlicesInTheChosenFillWithValueLabels() throws Exception {
		CHTChart chart = DLGChartTypeTest.chart();
		// Palette colour 2 is counted as the colour of the value labels' text.
		Color text = chart.globals.envGfx.facColor.getColor(2);
		int[] before = new int[2];
		SwingUtilities.invokeAndWait(() -> {
			DLGChartTypeTest.selectSecondSeries(chart);
			before[0] = pixels(chart, Color.yellow);
			before[1] = pixels(chart, text);
		});
		DLGChartTypeTest.answer(chart, 0, DLGSeries.class, dlg -> {
			dlg.tabArea.pnlArea.colors.setSelectedItem(Integer.valueOf(4)); // palette index 4 is yellow
			dlg.tabDataLabel.types[1].setSelected(true); // the values
		});
		SwingUtilities.invokeAndWait(() -> {
			int yellow = pixels(chart, Color.yellow), texts = pixels(chart, text);
			// Fewer than 100 yellow pixels before and more than 1000 after mean the selected
			// series' columns took the fill.
			assertTrue(before[0] < 100 && yellow > 1000, before[0] + " -> " + yellow);
			// four value labels more
			assertTrue(texts > before[1] + 40, before[1] + " -> " + texts);
			// a pie's series: its fill goes to all its slices
			chart.setChartType(40);
			before[0] = pixels(chart, Color.yellow);
			DLGChartTypeTest.click(chart, chart.pointPositions[0][0].x, chart.pointPositions[0][0].y, 1);
		});
		DLGChartTypeTest.answer(chart, 0, DLGSeries.class, dlg -> dlg.tabArea.pnlArea.colors.setSelectedItem(Integer.valueOf(4)));
		SwingUtilities.invokeAndWait(() -> {
			int yellow = pixels(chart, Color.yellow);
			// 40000 of the image's 120000 pixels must be yellow after OK.
			assertTrue(before[0] < 100 && yellow > 40000, before[0] + " -> " + yellow);
		});
	}

	@Test
	void aSeriesMovedToTheSecondaryAxisGetsItsOwnScale() throws Exception {
		CHTChart chart = DLGChartTypeTest.chart();
		Color first = chart.globals.envGfx.facColor.getColor(chart.getSeries(0).interior.paint.colorIndex);
		int[] before = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			// the second series is a hundred times bigger: the first one's columns are flat
			for (int p = 0; p < 4; p++)
				chart.getCells().getItem(3, p + 2).setValue(1, Double.valueOf(1000 + 100 * p));
			DLGChartTypeTest.selectSecondSeries(chart);
			before[0] = pixels(chart, first);
		});
		DLGChartTypeTest.answer(chart, 0, DLGSeries.class, dlg -> dlg.tabAxesGroup.secondary.setSelected(true));
		SwingUtilities.invokeAndWait(() -> {
			int after = pixels(chart, first);
			// Under 400 pixels of the first series' colour before, more than 2000 after the second
			// series moves to the secondary axis.
			assertTrue(before[0] < 400 && after > 2000, before[0] + " -> " + after);
		});
	}

	@Test
	void theErrorBarAndOptionsPagesDrawErrorBarsAndWidenTheGaps() throws Exception {
		CHTChart chart = DLGChartTypeTest.chart();
		Color second = chart.globals.envGfx.facColor.getColor(chart.getSeries(1).interior.paint.colorIndex);
		Color line = chart.globals.envGfx.facColor.getColor(2);
		int[] before = new int[2];
		SwingUtilities.invokeAndWait(() -> {
			DLGChartTypeTest.selectSecondSeries(chart);
			before[0] = pixels(chart, second);
			before[1] = pixels(chart, line);
		});
		DLGChartTypeTest.answer(chart, 0, DLGSeries.class, dlg -> {
			dlg.tabErrorBarsY.styles[0].setSelected(true); // both ways
			dlg.tabErrorBarsY.fixed.setSelected(true);
			dlg.tabErrorBarsY.value.setText("2");
			dlg.tabOptions.gapWidth.setValue(Integer.valueOf(400));
		});
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(chart.getSeries(1).hasErrorBars);
			// the columns narrower, the error bars as lines more
			int columns = pixels(chart, second), lines = pixels(chart, line);
			// Columns must lose over a quarter of their pixels, and colour 2 must gain more than
			// 40 pixels from the error bars.
			assertTrue(columns < before[0] * 3 / 4, before[0] + " -> " + columns);
			assertTrue(lines > before[1] + 40, before[1] + " -> " + lines);
		});
	}
}
