package com.briviVex.beans.chtchart;

import java.awt.GridLayout;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Page for the error bars of a series in one direction: which way they show (both, plus, minus,
 * none) and their length (a fixed value or a percentage of the point's value; see
 * CHTErrorBars).
 */
public class PNLFormatErrorBar extends JPanel {

	final JRadioButton[] styles = new JRadioButton[4];
	final JRadioButton fixed = new JRadioButton("Fixed value");
	final JRadioButton percentage = new JRadioButton("Percentage");
	final JTextField value = new JTextField(8);

	public PNLFormatErrorBar() {
	}

	public PNLFormatErrorBar(ICShapeChart chart) {
		super(new GridLayout(0, 1));
		String[] names = { "Both", "Plus", "Minus", "None" };
		ButtonGroup display = new ButtonGroup();
		add(new JLabel("Display"));
		for (int i = 0; i < styles.length; i++) {
			styles[i] = new JRadioButton(names[i]);
			display.add(styles[i]);
			add(styles[i]);
		}
		ButtonGroup amount = new ButtonGroup();
		amount.add(fixed);
		amount.add(percentage);
		add(new JLabel("Error amount"));
		add(fixed);
		add(percentage);
		add(value);
	}

	/**
	 * Writes the page into the error bars; the amount must be a number.
	 */
	public void get(CHTErrorBars errorBars) throws ParseException {
		double amount = NumberFormat.getNumberInstance().parse(value.getText().trim()).doubleValue();
		for (int i = 0; i < styles.length; i++)
			if (styles[i].isSelected())
				errorBars.style = i;
		errorBars.type = percentage.isSelected() ? 1 : 0;
		errorBars.value = amount;
	}

	public void set(CHTErrorBars errorBars) {
		styles[errorBars.style >= 0 && errorBars.style < styles.length ? errorBars.style : 3].setSelected(true);
		(errorBars.type == 1 ? percentage : fixed).setSelected(true);
		value.setText(NumberFormat.getNumberInstance().format(errorBars.value));
	}
}
