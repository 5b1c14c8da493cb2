package com.briviVex.gui.dialog;

import com.briviVex.gui.dialog.control.dateandtime.ICDateSelect;
import com.briviVex.gui.dialog.control.dateandtime.ICTimeSelect;
import javax.swing.JDialog;

public class ICPropertySheet extends JDialog {

	public static int OK;

	public void registerPopupWindow(ICDateSelect p0) {
	}

	public void registerPopupWindow(ICTimeSelect p0) {
	}

	public void unregisterPopupWindow(ICDateSelect p0) {
	}

	public void unregisterPopupWindow(ICTimeSelect p0) {
	}
}
