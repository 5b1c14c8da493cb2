package com.briviVex.beans.chtchart;

/**
 * A setting of the chart's user interface: whether the item with the given ID (a menu entry or
 * dialog) is shown and whether it is enabled.
 */
public class CHTGuiItem {

	final int id;
	final boolean visible;
	final boolean enabled;

	public CHTGuiItem(int id, boolean visible, boolean enabled) {
		this.id = id;
		this.visible = visible;
		this.enabled = enabled;
	}
}
