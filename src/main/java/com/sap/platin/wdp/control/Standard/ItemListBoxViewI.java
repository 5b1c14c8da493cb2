/*
 * Declares what an item list box element hands its view: itself as adapter, the data source key,
 * the visible item count, selection options and width.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElementViewI;
import com.sap.platin.wdp.control.Core.WdpElementWidthSizeI;
import com.sap.platin.wdp.dmgr.BindingKey;

/**
 * The view of an item list box.
 */
public interface ItemListBoxViewI extends UIElementViewI, WdpElementWidthSizeI {
	void setItemListBoxAdapter(ItemListBox adapter);

	void setDataSource(BindingKey dataSource);

	void setVisibleItems(int count);

	void setMultipleSelection(boolean multiple);

	void setLeadSelectionChangeBehaviour(boolean auto);

	void setupItemListBox();
}
