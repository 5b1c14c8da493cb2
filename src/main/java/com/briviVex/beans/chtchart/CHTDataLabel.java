package com.briviVex.beans.chtchart;

import com.briviVex.data.ICDataCell;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICLabel;
import com.briviVex.text.format.ICTextFormat;
import com.briviVex.util.Size;
import java.awt.Point;

/**
 * The data labels of a series: for the point given by index, a label just above the point's
 * position with its value (type 1), its share of the series' total in percent (2) or its bubble
 * size (3); type 0 shows none. The text is a custom one where that is set.
 */
public class CHTDataLabel extends ChartObject {

	public CHTBorder border;
	public CHTFont font;
	public ICLabel icLabel;
	public int index;
	public CHTInterior interior;
	public String textCustom;
	public int type;

	private final CHTSeries series;

	CHTDataLabel(ICShapeChart chart, CHTSeries series) {
		super(chart);
		this.series = series;
		font = new CHTFont(chart);
		icLabel = globals.envGfx.createLabel(font.icFont, null);
		border = new CHTBorder(chart, icLabel.stroke = globals.envGfx.createStroke(), -2);
		interior = new CHTInterior(chart, icLabel.paint = globals.envGfx.createPaint());
		interior.paint.style = -2;
		icLabel.padX = 20;
		icLabel.padY = 10;
	}

	/**
	 * The text of the label of the point index; empty when it shows none.
	 */
	String getText() {
		if (textCustom != null && textCustom.length() > 0)
			return textCustom;
		ICTextFormat format = series.textformat != null ? series.textformat : globals.getTextFormatFactory().create(0);
		switch (type) {
		case 1: {
			ICDataCell cell = series.getCell(chart.chartData, index);
			return cell.getMode() == ICDataCell.DOUBLE ? format.getFormatedString(String.valueOf(cell.getDouble())) : "";
		}
		case 2: {
			double total = 0;
			for (int p = 0; p < series.getPointCount(); p++) {
				ICDataCell cell = series.getCell(chart.chartData, p);
				if (cell.getMode() == ICDataCell.DOUBLE)
					total += Math.abs(cell.getDouble());
			}
			ICDataCell cell = series.getCell(chart.chartData, index);
			if (total == 0 || cell.getMode() != ICDataCell.DOUBLE)
				return "";
			return Math.round(Math.abs(cell.getDouble()) / total * 100) + "%";
		}
		case 3: {
			ICDataCell cell = series.getCell(chart.chartDataRadius, index);
			return cell.getMode() == ICDataCell.DOUBLE ? format.getFormatedString(String.valueOf(cell.getDouble())) : "";
		}
		default:
			return "";
		}
	}

	/**
	 * Turns the insets of a point's position into the bounds of its label: centred above it.
	 */
	public ICInsets getBounds(ICInsets at) {
		icLabel.setText(getText());
		Size size = icLabel.getPreferredSize();
		int x = at.getCenterX(), bottom = at.top - globals.envGfx.toLog(2);
		at.set(bottom - size.cy, x - size.cx / 2, bottom, x - size.cx / 2 + size.cx);
		return at;
	}

	public boolean isHit(ICInsets at, Point p) {
		if (type == 0 || getText().length() == 0)
			return false;
		return getBounds(new ICInsets(at)).contains(p.x, p.y);
	}

	public void paint(ICGraphics g, ICInsets at) {
		if (type == 0 || getText().length() == 0)
			return;
		ICInsets box = getBounds(new ICInsets(at));
		icLabel.paint(g, box);
	}
}
