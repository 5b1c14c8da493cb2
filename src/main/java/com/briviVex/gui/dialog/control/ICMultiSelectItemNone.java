/*
 * A multi-select item with only the base behaviour; neither constructor stores anything from its
 * arguments.
 */
package com.briviVex.gui.dialog.control;

import com.briviVex.gui.ICUIItemList;
import com.briviVex.util.ICSystemEnvironment;
import java.awt.Component;

public class ICMultiSelectItemNone extends ICMultiSelectItem {

	public ICMultiSelectItemNone() {
	}

	public ICMultiSelectItemNone(ICSystemEnvironment envSys, Object facColor, ICUIItemList uiItems, Component component) {
	}
}
