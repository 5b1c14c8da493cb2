package com.briviVex.gui.dialog.control;

import com.briviVex.gui.ICUIItemList;
import com.briviVex.util.ICSystemEnvironment;
import java.awt.Component;

public class ICMultiSelectItemNone extends ICMultiSelectItem {

	public ICMultiSelectItemNone() {
	}

	public ICMultiSelectItemNone(ICSystemEnvironment p0, Object p1, ICUIItemList p2, Component p3) {
	}
}
