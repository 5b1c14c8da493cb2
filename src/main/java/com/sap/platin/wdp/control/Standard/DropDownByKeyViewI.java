package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.DropDownSize;
import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a drop down list box by key.
 */
public interface DropDownByKeyViewI extends UIElementViewI {
	void setProcessingInvoke(boolean processing);

	void showPopup();

	void setAWTSize(DropDownSize size);

	/**
	 * The entries of the list: their keys and, at the same index, their texts.
	 */
	void setEntries(String[] keys, String[] texts);

	void setSelectedKey(String key);

	/**
	 * @return the key of the entry chosen, null for none
	 */
	String getSelectedKey();
}
