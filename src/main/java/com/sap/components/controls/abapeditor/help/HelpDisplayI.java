package com.sap.components.controls.abapeditor.help;

import com.sap.guiservices.dataprovider.GuiDataProviderI;

/**
 * Writes the help context of the statement at a position into a data provider.
 */
public interface HelpDisplayI {
	void display(int line, int column, GuiDataProviderI dataProvider);
}
