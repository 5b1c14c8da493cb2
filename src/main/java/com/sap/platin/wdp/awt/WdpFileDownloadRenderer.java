package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Standard.FileDownloadViewI;

/**
 * The view of a file download: a link whose click downloads the file of its element.
 */
public class WdpFileDownloadRenderer extends WdpAbstractLink implements FileDownloadViewI {
	private static final String uiClassID = "WdpFileDownloadUI";

	public String getUIClassID() {
		return uiClassID;
	}
}
