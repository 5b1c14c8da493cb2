/*
 * Paints a labelled 400 x 300 chart offscreen and checks its shapes: title, legend, pie and
 * doughnut, 3D columns, data table and axis title, as well as the dialogs and the inline editor
 * reached by mouse presses. The helpers build the chart from DLGChartTypeTest's data, map logical
 * bounds to device pixels through envGfx.toDev and count pixels of one exact colour. Tests that
 * open a dialog or editor send the presses with invokeLater or one event-thread call, then poll
 * from the test thread for up to ten seconds; the rest run wholly inside invokeAndWait.
 */
package com.briviVex.beans.chtchart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briviVex.beans.chtchart.event.ChartSelectEvent;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.gfx2D.ICConicCircleModel2D;
import com.briviVex.graphics.gfx2D.ICConicDoughnutModel2D;
import com.briviVex.graphics.gfx3D.IICGfxObject3D;
import com.briviVex.gui.dialog.control.ICEditTextArea;
import com.briviVex.gui.shapes.ICShapeLabel;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ChartShapesTest {

	/** the chart of DLGChartTypeTest with category and series labels and a title */
	static CHTChart labelled() {
		CHTChart chart = DLGChartTypeTest.chart();
		String[] series = { "North", "South", "West" };
		// Series names go to cells (s + 2, 1) and category names to (1, p + 2), next to the data
		// block at (2..4, 2..5). Both use value slot 2, while chart() writes the numbers into slot
		// 1.
		for (int s = 0; s < 3; s++)
			chart.getCells().getItem(s + 2, 1).setValue(2, series[s]);
		for (int p = 0; p < 4; p++)
			chart.getCells().getItem(1, p + 2).setValue(2, "Q" + (p + 1));
		chart.setTitle("Sales");
		chart.setHasTitle(true);
		return chart;
	}

	static BufferedImage paint(CHTChart chart) {
		// Same size as the one chart() gives the chart.
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		chart.paint(img.getGraphics());
		return img;
	}

	/**
	 * Counts pixels of an exact RGB inside a logical rectangle. toDev turns it into device insets,
	 * and the loops clamp to the image so bounds past an edge don't throw; right and bottom are
	 * exclusive.
	 */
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
			// crown serves as the plot's bounds: the title must end at or above its top, and the
			// legend must start at or right of its right edge.
			ICInsets plot = chart.layer.groupChart.crown;
			ChartLegend legend = chart.getLegend().shapeLegend;
			assertTrue(chart.layer.title.shapeTitle.getBounds().bottom <= plot.top);
			assertTrue(legend.getBounds().left >= plot.right);
			for (int s = 0; s < 3; s++) {
				// Row s of column 0 is series s's legend cell, which pairs a key shape with a text
				// entry.
				ChartLegendCell cell = legend.getChartCellAt(0, s);
				assertEquals(chart.getSeries(s).getLegendName(), cell.entry.getText());
				int rgb = chart.globals.envGfx.facColor.getColor(chart.getSeries(s).interior.paint.colorIndex).getRGB();
				// More than 20 pixels of the series' exact fill colour inside the key's bounds
				// show the key is drawn in that colour.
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
			// A one-slot array lets the listener lambda store the event.
			ChartSelectEvent[] sent = new ChartSelectEvent[1];
			// A dynamic proxy implements ChartListener and records only calls named select; every
			// method returns null.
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
			// Row-major scan: at step i the loop test reads the pixel set at step i - 1, so it
			// stops with x, y on the first pixel of that colour. If none matches, x and y end at
			// 399, 299.
			for (int i = 0; i < 400 * 300 && img.getRGB(x, y) != rgb; i++) {
				x = i % 400;
				y = i / 400;
			}
			DLGChartTypeTest.click(chart, x, y, 1);
			// The event's item type must be 13, and the chart's selection must be series 0, point
			// 2.
			assertEquals(13, sent[0].getItemType());
			assertEquals(0, chart.selectionIndexSeries);
			assertEquals(2, chart.selectionIndexPoint);
			// a piece of the conic per category; the doughnut's ring leaves the middle to the plot area
			ICChartGroup group = chart.layer.groupChart;
			assertTrue(group.pie.getModel() instanceof ICConicCircleModel2D);
			assertEquals(4, group.pie.getPieceCount());
			// Device centre of the crown, converted one coordinate at a time with toDev; the same
			// pixel is read before and after the switch to type 70.
			Point middle = new Point(chart.globals.envGfx.toDev(group.crown.getCenterX()), chart.globals.envGfx.toDev(group.crown.getCenterY()));
			int background = chart.globals.envGfx.facColor.getColor(chart.getPlotArea().getInterior().paint.colorIndex).getRGB();
			assertTrue(img.getRGB(middle.x, middle.y) != background);
			chart.setChartType(70);
			img = paint(chart);
			assertTrue(group.pie.getModel() instanceof ICConicDoughnutModel2D);
			assertEquals(background, img.getRGB(middle.x, middle.y));
		});
	}

	@Test
	void aTurnedChartDrawsTheColumnsOfEachSeriesInARowAsSolidsThatAClickSelects() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = labelled();
			chart.setChartType(0);
			chart.setPointSelect(true);
			paint(chart);
			// Before any rotation the group holds no 3D objects.
			assertEquals(0, chart.layer.groupChart.objects3D.length);
			// Rotation and elevation are the only changes before the 3D check.
			chart.setRotation(20);
			chart.setElevation(15);
			assertTrue(chart.getAxesGroup(0).has3DChartType());
			paint(chart);
			IICGfxObject3D[] solids = chart.layer.groupChart.objects3D;
			// 3 series x 4 points give 12 solids, one per column.
			assertEquals(12, solids.length);
			for (IICGfxObject3D solid : solids)
				assertTrue(solid instanceof Chart3DSolid);
			// the series axis names the rows from the back: the first series stands in front
			ChartAxisSeriesModel3D rows = (ChartAxisSeriesModel3D) chart.getAxesGroup(0).axes[2].axis3D.getModel();
			assertEquals("West", rows.getCustomLabels().getAt(0));
			// just below the top front edge of the third column of the first series
			Point top = chart.pointPositions[0][2];
			DLGChartTypeTest.click(chart, top.x, top.y + 4, 1);
			assertEquals(0, chart.selectionIndexSeries);
			assertEquals(2, chart.selectionIndexPoint);
		});
	}

	/** the device centre of a shape of the chart */
	static Point center(CHTChart chart, com.briviVex.gui.shapes.ICAbstractShape shape) {
		// Logical bounds to device insets, then their centre.
		ICInsets b = chart.globals.envGfx.toDev(shape.getBounds());
		return new Point(b.getCenterX(), b.getCenterY());
	}

	/** a press and a release at a point, with no click of AWT after them */
	static void pressRelease(CHTChart chart, Point p, int count) {
		// Press and release only, with BUTTON1 held in the modifiers; count lets the second pair
		// report a double click.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
			chart.dispatchEvent(new MouseEvent(chart, id, 0, MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, count, false, MouseEvent.BUTTON1));
	}

	@Test
	void aDoubleClickOnALegendEntryOpensItsDialogThoughAWTSendsNoClick() throws Exception {
		// Built on the test thread, but painted and clicked only on the event thread.
		CHTChart chart = labelled();
		Point[] entry = new Point[1];
		SwingUtilities.invokeAndWait(() -> {
			paint(chart);
			// Centre of the second legend row's text entry.
			entry[0] = center(chart, chart.getLegend().shapeLegend.getChartCellAt(0, 1).entry);
		});
		// Posted with invokeLater so the test thread does not wait on the event thread while the
		// dialog is open; it polls for the dialog instead.
		SwingUtilities.invokeLater(() -> {
			pressRelease(chart, entry[0], 1);
			pressRelease(chart, entry[0], 2);
		});
		Window dlg = null;
		// Looks through all windows every 50 ms for up to 10 s; dlg stays null if none shows.
		for (long end = System.currentTimeMillis() + 10000; dlg == null && System.currentTimeMillis() < end; Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w instanceof DLGLegendEntry && w.isVisible())
					dlg = w;
		assertTrue(dlg != null);
		Window shown = dlg;
		// Disposed on the event thread.
		SwingUtilities.invokeAndWait(shown::dispose);
	}

	@Test
	void aLegendKeyOpensItsDialogByDoubleClickAndMenuAndOkFormatsItsColumnsOrSlice() throws Exception {
		CHTChart chart = labelled();
		// the key of the second series; then of a pie's fourth category (a pie has one series)
		int[][] typeAndRow = { { 0, 1 }, { 40, 3 } };
		for (int[] c : typeAndRow) {
			Point[] key = new Point[1];
			// Type change, paint and key lookup share one event-thread call, so the key's bounds
			// belong to the new type.
			SwingUtilities.invokeAndWait(() -> {
				chart.setChartType(c[0]);
				paint(chart);
				key[0] = center(chart, chart.getLegend().shapeLegend.getChartCellAt(0, c[1]).key);
			});
			SwingUtilities.invokeLater(() -> {
				pressRelease(chart, key[0], 1);
				pressRelease(chart, key[0], 2);
			});
			Window dlg = null;
			for (long end = System.currentTimeMillis() + 10000; dlg == null && System.currentTimeMillis() < end; Thread.sleep(50))
				for (Window w : Window.getWindows())
					if (w instanceof DLGLegendKey && w.isVisible())
						dlg = w;
			assertTrue(dlg != null, "dialog of chart type " + c[0]);
			DLGLegendKey shown = (DLGLegendKey) dlg;
			SwingUtilities.invokeAndWait(() -> {
				// OK gives the second series' columns a blue outline, the pie's fourth slice a magenta fill and a blue outline
				shown.tabArea.pnlBorder.colors.setSelectedItem(Integer.valueOf(7));
				shown.tabArea.pnlArea.colors.setSelectedItem(Integer.valueOf(8));
				shown.getRootPane().getDefaultButton().doClick();
				BufferedImage img = paint(chart);
				// For columns, the pixel read is the left edge of the second series' third column
				// at half its height, so colour 7 is expected there. For the pie it is the fourth
				// slice's recorded point, so colour 8 is expected.
				Rectangle column = c[0] == 0 ? chart.pointShapes[1][2].getBounds() : null;
				Point at = c[0] == 0 ? new Point(column.x, column.y + column.height / 2) : chart.pointPositions[0][3];
				assertEquals(chart.globals.envGfx.facColor.getColor(c[0] == 0 ? 7 : 8).getRGB(), img.getRGB(at.x, at.y));
				if (c[0] == 40) {
					// and the slice's rim in the key's border colour (smoothed: near it) at the middle of its arc
					Point edge = new Point();
					// getSelectionPiecePt fills edge for piece 3 in logical units, hence the toDev
					// conversions below.
					chart.layer.groupChart.pie.getSelectionPiecePt(edge, 3);
					int x = chart.globals.envGfx.toDev(edge.x), y = chart.globals.envGfx.toDev(edge.y), near = 0;
					// Reads a 5 x 5 block around that point: i % 5 - 2 and i / 5 - 2 run from -2
					// to 2, so i = 7 gives offset (0, -1). A pixel counts as near when its summed
					// channel differences from colour 7 stay under 64.
					for (int i = 0; i < 25; i++) {
						java.awt.Color rgb = new java.awt.Color(img.getRGB(x + i % 5 - 2, y + i / 5 - 2)), blue = chart.globals.envGfx.facColor.getColor(7);
						if (Math.abs(rgb.getRed() - blue.getRed()) + Math.abs(rgb.getGreen() - blue.getGreen()) + Math.abs(rgb.getBlue() - blue.getBlue()) < 64)
							near++;
					}
					assertTrue(near > 0);
				}
				// the hit selected the key (its select code), the menu offers its dialog
				assertEquals(101, chart.getSelection());
				// fillPopupMenu adds the legend's items to an empty menu; the first must carry the
				// dialog's action command.
				JPopupMenu menu = new JPopupMenu();
				chart.getLegend().shapeLegend.fillPopupMenu(menu);
				assertEquals("LGDDIALOG", ((JMenuItem) menu.getComponent(0)).getActionCommand());
			});
		}
	}

	@Test
	void escEndsTheEditingOfTheTitle() throws Exception {
		CHTChart chart = labelled();
		JFrame frame = new JFrame();
		Point[] title = new Point[1];
		SwingUtilities.invokeAndWait(() -> {
			// Put in a frame before the presses; the editor is looked up later among the chart's
			// own children.
			frame.add(chart);
			paint(chart);
			title[0] = center(chart, chart.layer.title.shapeTitle);
			// the first click selects the title, the second one on the selected title starts its editing
			pressRelease(chart, title[0], 1);
			pressRelease(chart, title[0], 1);
		});
		ICEditTextArea[] editor = new ICEditTextArea[1];
		// Each poll reads the chart's children on the event thread.
		for (long end = System.currentTimeMillis() + 10000; editor[0] == null && System.currentTimeMillis() < end; Thread.sleep(50))
			SwingUtilities.invokeAndWait(() -> {
				for (Component c : chart.getComponents())
					if (c instanceof ICEditTextArea && c.isVisible())
						editor[0] = (ICEditTextArea) c;
			});
		assertTrue(editor[0] != null);
		SwingUtilities.invokeAndWait(() -> {
			editor[0].setText("Sales 2");
			// the key goes to the text area, which has the focus
			KeyEvent esc = new KeyEvent(editor[0], KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
			for (java.awt.event.KeyListener l : editor[0].getKeyListeners())
				l.keyReleased(esc);
			// Esc hides the editor and takes it out of the chart, yet the typed text becomes the
			// title.
			assertTrue(!editor[0].isVisible() && editor[0].getParent() == null);
			assertEquals("Sales 2", chart.getTitle());
			frame.dispose();
		});
	}

	@Test
	void theDataTableWritesTheValuesOfEachSeriesBelowThePlot() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = labelled();
			chart.setHasDataTable(true);
			paint(chart);
			ChartDataTable table = chart.layer.groupChart.table.shapeTable;
			// The table must start at or below the crown's bottom.
			assertTrue(table.getBounds().top >= chart.layer.groupChart.crown.bottom);
			assertEquals("South", ((ChartDataTableRowHeader) table.headerRows[1]).header.getText());
			assertEquals("Q4", ((ICShapeLabel) table.headerCols[3]).getText());
			// Cell (3, 1) is Q4 of South: 10 + 3 + 5·1 = 18 by chart()'s formula.
			ICShapeLabel cell = (ICShapeLabel) table.getCellAt(3, 1);
			assertEquals("18", cell.getICLabel().getDisplayText());
		});
	}

	@Test
	void aDataTableInAFractionFormatWritesTheNearestFraction() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = labelled();
			// Overrides the first series' first value, which the table shows at cell (0, 0).
			chart.getCells().getItem(2, 2).setValue(1, Double.valueOf(10.27));
			chart.setHasDataTable(true);
			// the fraction format of one-digit denominators
			chart.layer.groupChart.table.setNumberFormat("# ?/?");
			paint(chart);
			// |0.27 − 2/7| ≈ 0.016, against 0.02 for 1/4.
			ICShapeLabel cell = (ICShapeLabel) chart.layer.groupChart.table.shapeTable.getCellAt(0, 0);
			// 2/7 lies nearer to .27 than 1/4
			assertEquals("10 2/7", cell.getICLabel().getDisplayText());
		});
	}

	@Test
	void aCheckOverTheAxisTitleKeepsTheSelectedSeries() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CHTChart chart = labelled();
			CHTAxis axis = chart.getAxesGroup(0).getAxis(0);
			axis.setHasTitle(true);
			axis.getAxisTitle().setText("Quarter");
			paint(chart);
			// Series 1 is selected before the hit check.
			chart.selectSeries(1);
			ICInsets b = axis.getAxisTitle().shapeTitle.getBounds();
			// checkTT is raised only around isHit on the title's centre; the hit must find the
			// title and leave series 1 selected.
			chart.checkTT = true;
			assertTrue(axis.getAxisTitle().shapeTitle.isHit(b.getCenterX(), b.getCenterY()));
			chart.checkTT = false;
			assertEquals(1, chart.selectionIndexSeries);
		});
	}
}
