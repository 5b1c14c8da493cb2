/*
 * Drives the chart bean through its adapter the way the back end does: row sets built from string
 * arrays go in through setData and setCustData, the chart is painted into an off-screen image, and
 * pixels of a series colour are counted or clicked. The data helper answers the row-set methods
 * from fixed arrays, with one cursor shared by next, setIndex and getColumnItem. Each test calls
 * loadURL and then sendObjId on a fresh adapter before giving it data. Each test runs all its
 * Swing work on the event thread through invokeAndWait.
 */
package com.sap.components.controls.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briviVex.beans.chtchart.CHTChart;
import com.briviVex.beans.chtchart.event.ChartSelectEvent;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.platin.r3.cet.GuiEncEventAdaptor;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AdapterTest {

	/** a row set over fixed rows; columns count from 1 */
	static DPDataI data(String[]... rows) {
		// The cursor sits in a one-element array so the lambda can change it. It starts at -1 so
		// that the first next() moves to row 0. With three rows, next() returns true three times
		// and then false.
		int[] index = { -1 };
		GuiRowSet set = (GuiRowSet) Proxy.newProxyInstance(GuiRowSet.class.getClassLoader(),
				new Class[] { GuiRowSet.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "next": return ++index[0] < rows.length;
					// setIndex is 1-based like the columns, so setIndex(2) puts the cursor on
					// rows[1].
					case "setIndex": index[0] = (Integer) a[0] - 1; return true;
					case "getColumnItem": return rows[index[0]][(Integer) a[0] - 1];
					case "getRowCount": return rows.length;
					// Any other row-set method answers null; Proxy turns a null answer for a
					// primitive return type into a NullPointerException.
					default: return null;
					}
				});
		// The data object answers getDataAsRowSet with the cursor set and every other method with
		// null.
		return (DPDataI) Proxy.newProxyInstance(DPDataI.class.getClassLoader(), new Class[] { DPDataI.class },
				(p, m, a) -> m.getName().equals("getDataAsRowSet") ? set : null);
	}

	@Test
	void rowsBecomeSeriesAndAClickSendsTheGroupOfTheSeriesThroughTheEventAdaptor() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = new CHTChart();
			Adapter adapter = new Adapter();
			adapter.loadURL(chart);
			adapter.sendObjId();
			// Three rows over two groups and two categories. The asserts read the G2 row's 15 back
			// at item (3, 2) and count C1 and C2 as two categories.
			adapter.setData(data(new String[] { "", "G1", "C1", "10", "O1", "" },
					new String[] { "", "G1", "C2", "20", "O2", "" }, new String[] { "", "G2", "C1", "15", "O3", "" }));
			// Custom data is a row set with no rows, so its next() is false at once.
			adapter.setCustData(data());
			assertEquals(15.0, chart.getCells().getItem(3, 2).getValue(1));
			assertEquals(2, chart.getCategoryCount());

			// the events reach the session through the shell's event adaptor of the bean
			String[] sent = new String[1];
			// The listener sees the bean's events as the encoding adaptor passes them on. Only a
			// ChartSelectEvent fills sent[0] with its object ID, and that also ends the pixel
			// search below.
			GuiEncEventSourceI events = GuiEncEventAdaptor.createEventAdaptor(chart, true);
			events.addGuiEncEventListener(e -> {
				if (e.getEvent() instanceof ChartSelectEvent)
					sent[0] = ((ChartSelectEvent) e.getEvent()).getObjectID();
			});
			// The chart and the image are the same size, so an image pixel and a mouse position
			// share coordinates.
			chart.setSize(600, 400);
			BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
			chart.paint(img.getGraphics());
			// a click on the column of series G2, point C1
			int g2 = chart.globals.envGfx.facColor.getColor(chart.getSeries(1).interior.paint.colorIndex).getRGB();
			// The scan visits every second pixel. A pixel is clicked only if it has G2's colour
			// and its nearest data point is 1 << 16 (65536), the value taken here for series G2,
			// point C1. Pressed, released and clicked go out in that order, and both loops stop as
			// soon as sent[0] is set.
			for (int x = 0; x < 600 && sent[0] == null; x += 2)
				for (int y = 0; y < 400 && sent[0] == null; y += 2)
					if (img.getRGB(x, y) == g2 && chart.getNearestDataPoint(chart.toLog(x), chart.toLog(y)) == (1 << 16))
						for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
							chart.dispatchEvent(new MouseEvent(chart, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
			// If no pixel matched, sent[0] stays null and this assert fails.
			assertEquals("G2", sent[0]);
		});
	}

	@Test
	void columnLinePieAndScatterChartsDrawTheSeriesInThePlotArea() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Each type value gets a new chart and adapter with the same single series G1 of
			// values 10, 30 and 20, so the results differ only by type.
			for (int type : new int[] { 0, 20, 40, 50 }) {
				CHTChart chart = new CHTChart();
				Adapter adapter = new Adapter();
				adapter.loadURL(chart);
				adapter.sendObjId();
				adapter.setData(data(new String[] { "", "G1", "1", "10", "O1", "" },
						new String[] { "", "G1", "2", "30", "O2", "" }, new String[] { "", "G1", "3", "20", "O3", "" }));
				adapter.setCustData(data());
				// The chart type is set after the data has been loaded.
				chart.setChartType(type);
				chart.setSize(400, 300);
				BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
				chart.paint(img.getGraphics());
				// the first colour of the series (a column, line, point or the first slice)
				int rgb = chart.globals.envGfx.facColor.getColor(chart.getSeries(0).interior.paint.colorIndex).getRGB();
				int n = 0;
				// left of the legend
				for (int x = 0; x < 335; x++)
					for (int y = 0; y < 300; y++)
						if (img.getRGB(x, y) == rgb)
							n++;
				// More than 20 matching pixels count as drawn. The message names the type and the
				// count, for example "chart type 40: 3 pixels".
				assertTrue(n > 20, "chart type " + type + ": " + n + " pixels");
			}
		});
	}

	@Test
	void theDrawingAreaSettingsGiveTheTitleAndHideTheLegend() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = new CHTChart();
			Adapter adapter = new Adapter();
			adapter.loadURL(chart);
			adapter.sendObjId();
			// Two data rows give the chart something to plot; the checks concern only the custom
			// data.
			adapter.setData(data(new String[] { "", "G1", "C1", "10", "O1", "" }, new String[] { "", "G1", "C2", "20", "O2", "" }));
			// bundle 1 (drawing area): attribute 1 the title, 2000 the legend's visibility
			adapter.setCustData(data(new String[] { "1", "", "1", "Monthly sales" }, new String[] { "1", "", "2000", " " }));
			chart.setSize(400, 300);
			BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
			chart.paint(img.getGraphics());
			// Colour index 2 of the colour factory is the colour the title pixels are matched
			// against.
			int text = chart.globals.envGfx.facColor.getColor(2).getRGB();
			int title = 0;
			// above the plot area, right of the value labels
			for (int x = 100; x < 300; x++)
				for (int y = 0; y < 40; y++)
					if (img.getRGB(x, y) == text)
						title++;
			// The band from x 100 to 299 and y 0 to 39 must hold more than 20 pixels of that
			// colour.
			assertTrue(title > 20, "title pixels " + title);
			// The attribute-2000 row, whose value is a single blank, leaves the chart without a
			// legend.
			assertFalse(chart.getHasLegend());
		});
	}
}
