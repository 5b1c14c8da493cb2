package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.WdpComponent;

/**
 * A view that can be reset to its initial state, e.g. before a table reuses it for another cell.
 */
public interface WdpResetI {
	void reset();

	void reset(WdpComponent component);
}
