package com.briviVex.beans.chtchart;

import com.briviVex.gui.ICUIItemEvList;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Page for the chart type: the type (the tens of the chart type number), its subtype (the units)
 * and whether the type is for all series or for the selected one.
 */
public class PNLChartType extends JPanel {

	/** the types the chart draws (see ICShapeChart), with the number of their subtypes */
	static final int[] TYPES = { 0, 1, 2, 3, 4, 5, 7 };
	static final String[] NAMES = { "Column", "Bar", "Line", "Area", "Pie", "XY (Scatter)", "Doughnut" };
	static final int[] SUBTYPES = { 1, 1, 1, 1, 1, 2, 1 };

	public JCheckBox chkAllSeries;
	public ICUIItemEvList uiItemEvList;

	final JList types = new JList(NAMES);
	final JList subTypes = new JList(new DefaultListModel());

	public PNLChartType() {
	}

	public PNLChartType(ICShapeChart chart) {
		super(new BorderLayout());
		types.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		subTypes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		chkAllSeries = new JCheckBox("All series");
		uiItemEvList = new ICUIItemEvList(new Runnable() {
			public void run() {
				fillSubTypes();
			}
		});
		types.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting())
					uiItemEvList.apply();
			}
		});
		JPanel lists = new JPanel(new GridLayout(1, 2, 5, 5));
		lists.add(new JScrollPane(types));
		lists.add(new JScrollPane(subTypes));
		add(lists, BorderLayout.CENTER);
		add(chkAllSeries, BorderLayout.SOUTH);
	}

	/**
	 * Lists the subtypes of the selected type, keeping the selected subtype where it exists.
	 */
	private void fillSubTypes() {
		int sub = Math.max(0, subTypes.getSelectedIndex());
		DefaultListModel model = (DefaultListModel) subTypes.getModel();
		model.clear();
		int t = Math.max(0, types.getSelectedIndex());
		for (int i = 0; i < SUBTYPES[t]; i++)
			model.addElement(NAMES[t] + " " + (i + 1));
		subTypes.setSelectedIndex(Math.min(sub, SUBTYPES[t] - 1));
	}

	public int getType() {
		return TYPES[Math.max(0, types.getSelectedIndex())];
	}

	public int getSubType() {
		return Math.max(0, subTypes.getSelectedIndex());
	}

	/**
	 * Shows a chart type (type * 10 + subtype); a type the page does not offer shows columns.
	 */
	public void setType(int chartType) {
		int t = 0;
		for (int i = 0; i < TYPES.length; i++)
			if (TYPES[i] == chartType / 10)
				t = i;
		subTypes.setSelectedIndex(-1);
		types.setSelectedIndex(t);
		fillSubTypes();
		subTypes.setSelectedIndex(Math.min(chartType % 10, SUBTYPES[t] - 1));
	}
}
