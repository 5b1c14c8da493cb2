package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.dmgr.ResolutionInfo;

/**
 * An element that can serve as the cell editor of a table column: the table sets up one shared
 * view for each cell, with the binding resolved for that cell's row.
 */
public interface TableCellEditorI {
	void setupComponent(Object component, ResolutionInfo bindingInfo);
}
