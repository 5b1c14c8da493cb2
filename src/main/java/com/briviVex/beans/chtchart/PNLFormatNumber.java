package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import com.briviVex.text.format.ICTextFormatFactory;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Page for a number format: the standard formats of numbers, currencies, percentages and science
 * (the general one first), as the text format factory makes them.
 */
public class PNLFormatNumber extends JPanel {

	/** last format number offered (the science formats end at 15) */
	static final int LAST = 15;
	final JList formats = new JList(new DefaultListModel());
	private ICTextFormatFactory factory;

	public PNLFormatNumber() {
	}

	public PNLFormatNumber(ICShapeChart chart) {
		super(new BorderLayout());
		factory = chart.globals.getTextFormatFactory();
		formats.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		DefaultListModel model = (DefaultListModel) formats.getModel();
		model.addElement("General");
		for (int cf = 1; cf <= LAST; cf++)
			model.addElement(factory.create(cf).getPattern());
		add(new JScrollPane(formats), BorderLayout.CENTER);
	}

	public ICTextFormat get() {
		return factory.create(Math.max(0, formats.getSelectedIndex()));
	}

	public void set(ICTextFormat format) {
		int cf = format == null ? 0 : format.getCategoryFormat();
		formats.setSelectedIndex(cf >= 0 && cf <= LAST ? cf : 0);
	}
}
