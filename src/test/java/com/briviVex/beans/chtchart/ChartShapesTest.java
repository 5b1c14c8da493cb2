package com.briviVex.beans.chtchart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briviVex.beans.chtchart.event.ChartSelectEvent;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.shapes.ICShapeLabel;

import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ChartShapesTest {

	/** the chart of DLGChartTypeTest with category and series labels and a title */
	static CHTChart labelled() {
		CHTChart chart = DLGChartTypeTest.chart();
		String[] series = { "North", "South", "West" };
		for (int s = 0; s < 3; s++)
			chart.getCells().getItem(s + 2, 1).setValue(2, series[s]);
		for (int p = 0; p < 4; p++)
			chart.getCells().getItem(1, p + 2).setValue(2, "Q" + (p + 1));
		chart.setTitle("Sales");
		chart.setHasTitle(true);
		return chart;
	}

	static BufferedImage paint(CHTChart chart) {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		chart.paint(img.getGraphics());
		return img;
	}

	static int pixels(BufferedImage img, ICInsets logical, CHTChart chart, int rgb) {
		ICInsets r = chart.globals.envGfx.toDev(logical);
		int n = 0;
		for (int x = Math.max(0, r.left); x < Math.min(img.getWidth(), r.right); x++)
			for (int y = Math.max(0, r.top); y < Math.min(img.getHeight(), r.bottom); y++)
				if (img.getRGB(x, y) == rgb)
					n++;
		return n;
	}

	@Test
	void theTitleLiesAboveThePlotAndTheLegendHasAnEntryPerSeriesInItsColour() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = labelled();
			BufferedImage img = paint(chart);
			ICInsets plot = chart.layer.groupChart.crown;
			ChartLegend legend = chart.getLegend().shapeLegend;
			assertTrue(chart.layer.title.shapeTitle.getBounds().bottom <= plot.top);
			assertTrue(legend.getBounds().left >= plot.right);
			for (int s = 0; s < 3; s++) {
				ChartLegendCell cell = legend.getChartCellAt(0, s);
				assertEquals(chart.getSeries(s).getLegendName(), cell.entry.getText());
				int rgb = chart.globals.envGfx.facColor.getColor(chart.getSeries(s).interior.paint.colorIndex).getRGB();
				assertTrue(pixels(img, cell.key.getBounds(), chart, rgb) > 20, "key of " + cell.entry.getText());
			}
			// the legend of a pie lists the categories
			chart.setChartType(40);
			paint(chart);
			assertEquals("Q3", legend.getChartCellAt(0, 2).entry.getText());
		});
	}

	@Test
	void aClickOnAPieSliceSendsTheSelectEventOfItsPoint() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = labelled();
			chart.setChartType(40);
			chart.setPointSelect(true);
			ChartSelectEvent[] sent = new ChartSelectEvent[1];
			chart.addChartListener((com.briviVex.beans.chtchart.event.ChartListener) Proxy.newProxyInstance(
					getClass().getClassLoader(), new Class[] { com.briviVex.beans.chtchart.event.ChartListener.class },
					(p, m, a) -> {
						if (m.getName().equals("select"))
							sent[0] = (ChartSelectEvent) a[0];
						return null;
					}));
			BufferedImage img = paint(chart);
			// a pixel of the third slice (category Q3)
			int rgb = chart.globals.envGfx.facColor.getColor(chart.getSeries(0).getInteriorInternal(2).paint.colorIndex).getRGB();
			int x = 0, y = 0;
			for (int i = 0; i < 400 * 300 && img.getRGB(x, y) != rgb; i++) {
				x = i % 400;
				y = i / 400;
			}
			DLGChartTypeTest.click(chart, x, y, 1);
			assertEquals(13, sent[0].getItemType());
			assertEquals(0, chart.selectionIndexSeries);
			assertEquals(2, chart.selectionIndexPoint);
		});
	}

	@Test
	void theDataTableWritesTheValuesOfEachSeriesBelowThePlot() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = labelled();
			chart.setHasDataTable(true);
			paint(chart);
			ChartDataTable table = chart.layer.groupChart.table.shapeTable;
			assertTrue(table.getBounds().top >= chart.layer.groupChart.crown.bottom);
			assertEquals("South", ((ChartDataTableRowHeader) table.headerRows[1]).header.getText());
			assertEquals("Q4", ((ICShapeLabel) table.headerCols[3]).getText());
			ICShapeLabel cell = (ICShapeLabel) table.getCellAt(3, 1);
			assertEquals("18", cell.getICLabel().getDisplayText());
		});
	}
}
