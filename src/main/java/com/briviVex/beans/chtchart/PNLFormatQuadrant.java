package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.control.ICEditNumber;

import java.awt.GridLayout;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Page for the quadrants of an XY plot area: whether they show, their centre in axis values and
 * the colours of the four quadrants (top left, top right, bottom left, bottom right).
 */
public class PNLFormatQuadrant extends JPanel {

	final JCheckBox visible = new JCheckBox();
	final ICEditNumber centerX = new ICEditNumber("#0.###");
	final ICEditNumber centerY = new ICEditNumber("#0.###");
	final JComboBox[] colors = new JComboBox[4];

	public PNLFormatQuadrant() {
	}

	public PNLFormatQuadrant(DLGPlotArea dialog, ICShapeChart chart) {
		super(new GridLayout(0, 2, 4, 4));
		add(visible);
		add(new JPanel());
		add(centerX);
		add(centerY);
		for (int i = 0; i < colors.length; i++) {
			colors[i] = PNLFormatArea.paletteChooser(chart);
			colors[i].removeItemAt(0);
			add(colors[i]);
		}
	}

	/**
	 * Writes the page into the plot area; a centre that does not read as a number leaves the plot
	 * area unchanged.
	 */
	public void get(CHTPlotArea plotArea) throws ParseException {
		double x = centerX.doubleValue();
		double y = centerY.doubleValue();
		plotArea.setQuadrantCenterX(x);
		plotArea.setQuadrantCenterY(y);
		// the plot area stores colours one below the palette index
		plotArea.setQuadrantTopLeft(((Integer) colors[0].getSelectedItem()).intValue() - 1);
		plotArea.setQuadrantTopRight(((Integer) colors[1].getSelectedItem()).intValue() - 1);
		plotArea.setQuadrantBottomLeft(((Integer) colors[2].getSelectedItem()).intValue() - 1);
		plotArea.setQuadrantBottomRight(((Integer) colors[3].getSelectedItem()).intValue() - 1);
		plotArea.setQuadrantVisible(visible.isSelected());
	}

	public void set(CHTPlotArea plotArea) {
		visible.setSelected(plotArea.getQuadrantVisible());
		centerX.setValue(plotArea.getQuadrantCenterX());
		centerY.setValue(plotArea.getQuadrantCenterY());
		colors[0].setSelectedItem(Integer.valueOf(plotArea.getQuadrantTopLeft() + 1));
		colors[1].setSelectedItem(Integer.valueOf(plotArea.getQuadrantTopRight() + 1));
		colors[2].setSelectedItem(Integer.valueOf(plotArea.getQuadrantBottomLeft() + 1));
		colors[3].setSelectedItem(Integer.valueOf(plotArea.getQuadrantBottomRight() + 1));
	}
}
