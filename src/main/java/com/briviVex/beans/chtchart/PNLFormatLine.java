package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICStroke;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Page for the format of a line: its colour, or none. The changed flag tells whether the user
 * touched it.
 */
public class PNLFormatLine extends JPanel {

	public boolean changed;
	public PNLFormatLine pnlLine;

	/** palette index (1-based) of the line; -2 for no line */
	final JComboBox colors;

	public PNLFormatLine() {
		colors = null;
	}

	/**
	 * @param chart chart whose palette is offered
	 * @param kind kind of line the page edits
	 */
	public PNLFormatLine(ICShapeChart chart, int kind) {
		super(new BorderLayout());
		pnlLine = this;
		colors = PNLFormatArea.paletteChooser(chart);
		colors.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changed = true;
			}
		});
		add(colors, BorderLayout.NORTH);
	}

	/**
	 * Writes the chosen line into the border.
	 */
	public void get(CHTBorder border) {
		get(border.stroke);
	}

	private void get(ICStroke stroke) {
		int color = ((Integer) colors.getSelectedItem()).intValue();
		if (color == -2) {
			stroke.style = -2;
		} else {
			if (stroke.style == -2)
				stroke.style = -1;
			stroke.colorIndex = color;
		}
	}

	public void get(CHTErrorBars errorBars) {
		get(errorBars.stroke);
	}

	public void get(CHTLegendKey key) {
		get(key.border);
	}

	public void get(CHTPoint point) {
		get(point.getBorder());
	}

	public void get(CHTSeries series) {
		get(series.border);
	}

	public void get(Object border) {
		if (border instanceof CHTBorder)
			get((CHTBorder) border);
	}

	public void set(CHTBorder border) {
		PNLFormatArea.select(colors, border.stroke.style, border.stroke.colorIndex);
		changed = false;
	}

	public void set(CHTErrorBars errorBars) {
		PNLFormatArea.select(colors, errorBars.stroke.style, errorBars.stroke.colorIndex);
		changed = false;
	}

	public void set(CHTLegendKey key) {
		set(key.border);
	}

	public void set(CHTPoint point) {
		set(point.getBorder());
	}

	public void set(CHTSeries series) {
		set(series.border);
	}

	public void set(Object border) {
		if (border instanceof CHTBorder)
			set((CHTBorder) border);
	}
}
