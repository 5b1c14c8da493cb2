package com.briviVex.gui;

import com.briviVex.gui.dialog.control.ICPreviewClock;
import com.briviVex.gui.dialog.control.dateandtime.ICDateSelect;
import com.briviVex.gui.dialog.control.dateandtime.ICTimeSelect;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class ICGuiUtil {

	public static Object keyESC;
	public static Object keyUNDO;

	public static void addComponent(ICDateSelect p0, JPanel p1, int p2, int p3, int p4, int p5, int p6, double p7, double p8) {
	}

	public static void addComponent(ICTimeSelect p0, ICPreviewClock p1, int p2, int p3, int p4, int p5, int p6, double p7, double p8) {
	}

	public static void addComponent(ICTimeSelect p0, JPanel p1, int p2, int p3, int p4, int p5, int p6, double p7, double p8) {
	}

	public static void addComponent(JPanel p0, JLabel p1, int p2, int p3, int p4, int p5, int p6, double p7, double p8) {
	}

	public static void addComponent(JPanel p0, JSeparator p1, int p2, int p3, int p4, int p5, int p6, double p7, double p8) {
	}
}
