package com.sap.components.controls.abapeditor.editor;

import com.sap.guiservices.dataprovider.GuiDataProviderI;

/**
 * Holds the text last loaded from a data provider until reset clears it.
 */
public interface TextLoaderI {
	
	/**
	 * Returns the loaded text.
	 */
	public String getText();
	
	/**
	 * Loads text from given parameter.
	 */
	public String load(GuiDataProviderI dataProvider);

	/**
	 * Resets the state of the interface.
	 */
	public void reset();
}
