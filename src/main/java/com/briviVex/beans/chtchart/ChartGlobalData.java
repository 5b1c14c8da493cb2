package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.gui.ICUIManager;
import com.briviVex.text.format.ICTextFormatFactory;

/**
 * What the parts of one chart share: the drawing environment, the texts of the user interface
 * and the factory of the text formats.
 */
public class ChartGlobalData {

	public ICGfxEnvironment envGfx;
	public ICUIManager uiManager;

	private ICTextFormatFactory textFormatFactory;

	public ICTextFormatFactory getTextFormatFactory() {
		if (textFormatFactory == null)
			textFormatFactory = new ICTextFormatFactory();
		return textFormatFactory;
	}
}
