package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a file download link.
 */
public interface FileDownloadViewI extends UIElementViewI {
	void setText(String text);

	void setType(LinkType type);

	LinkType getType();
}
