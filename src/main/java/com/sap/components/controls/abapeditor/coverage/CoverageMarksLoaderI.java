package com.sap.components.controls.abapeditor.coverage;

import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.guiservices.dataprovider.GuiDataProviderI;

/**
 * Loads the coverage marks the back end sends through a data provider.
 */
public interface CoverageMarksLoaderI {
	void load(GuiDataProviderI dataProvider, PositionHandlerI positionHandler);
}
