package com.sap.platin.wdp.control.accessibility;

import com.sap.platin.base.control.accessibility.AccTooltipManager;

import javax.swing.JComponent;

/**
 * The tooltip extension of a web-UI element. The extended tooltip of the base already holds all
 * the page sends for the element, so the text is kept as it is.
 */
public class AccWdpTooltipExtension implements AccTooltipManager.TooltipExtensionI
{
	public AccWdpTooltipExtension(JComponent component)
	{
	}

	public String extendTooltip(String tooltip)
	{
		return tooltip;
	}
}
