package com.briviVex.beans.chtchart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Page for the format of an area: its border (pnlBorder) and its fill colour (pnlArea). The
 * changed flags tell which part the user touched.
 */
public class PNLFormatArea extends JPanel {

	public boolean changed;
	public PNLFormatArea pnlArea;
	public PNLFormatLine pnlBorder;

	/** palette index (1-based) of the fill; -2 for no fill */
	JComboBox colors;

	public PNLFormatArea() {
	}

	public PNLFormatArea(ICShapeChart chart) {
		super(new BorderLayout());
		pnlBorder = new PNLFormatLine(chart, 2);
		pnlArea = new PNLFormatArea(chart, true);
		add(pnlBorder, BorderLayout.WEST);
		add(pnlArea, BorderLayout.CENTER);
	}

	private PNLFormatArea(ICShapeChart chart, boolean fillOnly) {
		super(new BorderLayout());
		colors = paletteChooser(chart);
		colors.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changed = true;
			}
		});
		add(colors, BorderLayout.NORTH);
	}

	/**
	 * A choice of "none" (-2) and the 1-based indexes of the chart's palette, shown as swatches.
	 */
	static JComboBox paletteChooser(final ICShapeChart chart) {
		JComboBox box = new JComboBox();
		box.addItem(Integer.valueOf(-2));
		int count = chart.globals.envGfx.facColor.getColorCache().length;
		for (int i = 1; i <= count; i++)
			box.addItem(Integer.valueOf(i));
		box.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
					boolean focus) {
				JLabel label = (JLabel) super.getListCellRendererComponent(list, "", index, selected, focus);
				int color = ((Integer) value).intValue();
				// a swatch icon, as the closed box paints the renderer's background over
				label.setIcon(new ImageIcon(swatch(color < 1 ? null : chart.globals.envGfx.facColor.getColor(color))));
				label.setBorder(BorderFactory.createLineBorder(selected ? Color.black : list.getBackground(), 2));
				label.setPreferredSize(new Dimension(60, 16));
				return label;
			}
		});
		return box;
	}

	/** a 52 x 10 patch of the colour, empty for null */
	private static BufferedImage swatch(Color color) {
		BufferedImage img = new BufferedImage(52, 10, BufferedImage.TYPE_INT_ARGB);
		if (color != null) {
			Graphics g = img.getGraphics();
			g.setColor(color);
			g.fillRect(0, 0, 52, 10);
			g.dispose();
		}
		return img;
	}

	static void select(JComboBox box, int style, int colorIndex) {
		box.setSelectedItem(Integer.valueOf(style == -2 ? -2 : colorIndex));
	}

	/**
	 * Writes the chosen border and fill into the given ones.
	 */
	public void get(CHTBorder border, CHTInterior interior) {
		if (border != null)
			pnlBorder.get(border);
		int color = ((Integer) pnlArea.colors.getSelectedItem()).intValue();
		if (color == -2) {
			interior.paint.style = -2;
		} else {
			interior.paint.style = -1;
			interior.paint.colorIndex = color;
		}
		changed = pnlArea.changed || pnlBorder.changed;
	}

	public void get(CHTSeries series) {
		get(series.border, series.interior);
	}

	public void set(CHTBorder border, CHTInterior interior) {
		set(border, interior, true);
	}

	/**
	 * Shows the given border and fill.
	 *
	 * @param borderVisible whether the border part can be edited
	 */
	public void set(CHTBorder border, CHTInterior interior, boolean borderVisible) {
		set(border, interior, borderVisible, true);
	}

	public void set(CHTBorder border, CHTInterior interior, boolean borderVisible, boolean areaVisible) {
		if (border != null)
			pnlBorder.set(border);
		pnlBorder.setVisible(borderVisible && border != null);
		pnlArea.setVisible(areaVisible);
		select(pnlArea.colors, interior.paint.style, interior.paint.colorIndex);
		pnlArea.changed = false;
		pnlBorder.changed = false;
		changed = false;
	}

	public void set(CHTSeries series) {
		set(series.border, series.interior);
	}
}
