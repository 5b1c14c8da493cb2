package com.briviVex.beans.chtchart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DLGChartTypeTest {

	/** a 400 x 300 chart of three series with four values each */
	static CHTChart chart() {
		CHTChart chart = new CHTChart();
		chart.setSize(400, 300);
		for (int s = 0; s < 3; s++)
			for (int p = 0; p < 4; p++)
				chart.getCells().getItem(s + 2, p + 2).setValue(1, Double.valueOf(10 + p + 5 * s));
		return chart;
	}

	/** pixels of the first series' colour in a paint of the chart */
	static int seriesPixels(CHTChart chart) {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		chart.paint(img.getGraphics());
		int rgb = chart.globals.envGfx.facColor.getColor(chart.getSeries(0).interior.paint.colorIndex).getRGB();
		int n = 0;
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 300; y++)
				if (img.getRGB(x, y) == rgb)
					n++;
		return n;
	}

	/**
	 * Opens a dialog through an item of the chart's series menu and answers it with OK.
	 */
	static <D extends ChartPropertySheetTabbed> void answer(CHTChart chart, int item, Class<D> type, Consumer<D> input)
			throws Exception {
		JPopupMenu menu = new JPopupMenu();
		SwingUtilities.invokeAndWait(() -> chart.addSeriesMenu(menu));
		// the menu item opens the modal dialog; it is answered from here
		SwingUtilities.invokeLater(() -> ((JMenuItem) menu.getComponent(item)).doClick());
		D dlg = null;
		for (long end = System.currentTimeMillis() + 10000; dlg == null && System.currentTimeMillis() < end; Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isVisible())
					dlg = type.cast(w);
		assertNotNull(dlg);
		D shown = dlg;
		SwingUtilities.invokeAndWait(() -> {
			input.accept(shown);
			shown.getRootPane().getDefaultButton().doClick();
		});
	}

	/** a click of the left button as the mouse sends it: press, release, click */
	static void click(java.awt.Component c, int x, int y, int count) {
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
			c.dispatchEvent(new MouseEvent(c, id, 0, id == MouseEvent.MOUSE_CLICKED ? 0 : MouseEvent.BUTTON1_DOWN_MASK, x, y,
					count, false, MouseEvent.BUTTON1));
	}

	/** selects the second series by a click on its first point */
	static void selectSecondSeries(CHTChart chart) {
		chart.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
		java.awt.Point p = chart.pointPositions[1][0];
		click(chart, p.x, p.y, 1);
		assertEquals(1, chart.selectionIndexSeries);
	}

	@Test
	void theSeriesMenuOpensTheChartTypeDialogAndOkTurnsTheColumnsIntoLines() throws Exception {
		CHTChart chart = chart();
		int[] columnPixels = new int[1];
		SwingUtilities.invokeAndWait(() -> columnPixels[0] = seriesPixels(chart));
		answer(chart, 0, DLGChartType.class, dlg -> dlg.tabChartType.types.setSelectedIndex(2)); // lines
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(20, chart.getSeries(0).charttype);
			assertEquals(20, chart.getChartType());
			int linePixels = seriesPixels(chart);
			assertTrue(columnPixels[0] > 1000 && linePixels < columnPixels[0] / 3, columnPixels[0] + " -> " + linePixels);
		});
	}

	@Test
	void withASeriesSelectedTheDialogCanChangeThatSeriesAlone() throws Exception {
		CHTChart chart = chart();
		SwingUtilities.invokeAndWait(() -> {
			chart.setChartType(20);
			selectSecondSeries(chart);
		});
		// with a series selected the menu starts with its format item
		answer(chart, 1, DLGChartType.class, dlg -> {
			assertEquals(2, dlg.tabChartType.types.getSelectedIndex()); // shows the series' lines
			assertFalse(dlg.tabChartType.chkAllSeries.isSelected());
			dlg.tabChartType.types.setSelectedIndex(0); // columns
		});
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(0, chart.getSeries(1).charttype);
			assertEquals(20, chart.getSeries(0).charttype);
			assertEquals(20, chart.getSeries(2).charttype);
		});
	}

	@Test
	void afterNewDataWithFewerSeriesTheDialogStillOpensAndChangesThemAll() throws Exception {
		CHTChart chart = chart();
		SwingUtilities.invokeAndWait(() -> {
			selectSecondSeries(chart);
			chart.createDataRows(0, 1, 4, 1, 1, -1); // new data: one series
		});
		answer(chart, 0, DLGChartType.class, dlg -> dlg.tabChartType.types.setSelectedIndex(2)); // lines
		SwingUtilities.invokeAndWait(() -> assertEquals(20, chart.getSeries(0).charttype));
	}

	@Test
	void theDialogStartsOnTheChartsType() throws Exception {
		CHTChart chart = chart();
		SwingUtilities.invokeAndWait(() -> chart.setChartType(30));
		answer(chart, 0, DLGChartType.class, dlg -> assertEquals(3, dlg.tabChartType.types.getSelectedIndex())); // areas
		SwingUtilities.invokeAndWait(() -> assertEquals(30, chart.getSeries(0).charttype));
	}
}
