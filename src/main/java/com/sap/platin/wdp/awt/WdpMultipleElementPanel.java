package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Core.MultipleElement;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The view of an element that repeats a single element for each element of its data source: it
 * holds a view of the single element for each of them, which the view of the parent shows in the
 * place of this one.
 */
public class WdpMultipleElementPanel extends JPanel {

	public WdpMultipleElementPanel() {
		super(new FlowLayout(FlowLayout.LEADING, 0, 0));
		setOpaque(false);
	}

	/**
	 * Makes the views of the single element again: one for each element of the data source.
	 */
	protected void setupElements(MultipleElement host) {
		removeAll();
		for (int i = 0; i < host.getElementCount(); i++) {
			Object view = host.createElementView(i);
			if (view instanceof Component) {
				add((Component) view);
			}
		}
	}
}
