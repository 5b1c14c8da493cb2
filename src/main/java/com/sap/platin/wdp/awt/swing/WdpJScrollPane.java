package com.sap.platin.wdp.awt.swing;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * A scroll pane of the web-UI views.
 */
public class WdpJScrollPane extends JScrollPane {
	public WdpJScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
	}
}
