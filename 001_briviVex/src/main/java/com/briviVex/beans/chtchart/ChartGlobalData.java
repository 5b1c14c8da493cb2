package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.gui.ICUIManager;
import com.briviVex.text.format.ICTextFormatFactory;

public class ChartGlobalData {

	public ICGfxEnvironment envGfx;
	public ICUIManager uiManager;

	public ICTextFormatFactory getTextFormatFactory() {
		return null;
	}
}
