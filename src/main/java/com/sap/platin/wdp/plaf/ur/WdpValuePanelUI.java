package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.valuecomparison.WdpValuePanel;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;

/**
 *      
 * WdpValuePanelUI capsulates the border specific view.
 * Bundles the WdpValuePainter and the markers and manage the layout specific data.
 */
public class  WdpValuePanelUI extends PanelUI {

	/** the bottom offset of the markers */
	private static int mMarkerBottomOffset = 0;

	/** the top offset of the markers */
	private static int mMarkerTopOffset = 0;

	/**
	 * Shared UI instance.
	 * 
	 */
	protected static WdpValuePanelUI valuePanelUI = new WdpValuePanelUI();

	/**
	 * Create a new UI instance.
	 * 
	 * @param c the component to create the UI for.
	 */
	public static ComponentUI createUI(JComponent c) {
		return valuePanelUI;
	}
	
	/** 
	 * read the UI defaults of this component
	 * @param c is the component to UI-Delegate
	 */
	public void installUI(JComponent c) {
		super.installUI(c);

		// These fields are static, so all panels share them. Each installUI reloads them, and
		// getInt gives 0 for a missing or non-integer default.
		mMarkerBottomOffset = UIManager.getInt("Ur.ValueComparison.markerBottomOffset");
		mMarkerTopOffset = UIManager.getInt("Ur.ValueComparison.markerTopOffset");
	}
	
	/**
	 * returns the offsets.
	 * @return the offsets of the markers in sum
	 */
	public int getOffsetHeight()
	{
		// Bottom 3 plus top 2 gives 5.
		return mMarkerBottomOffset + mMarkerTopOffset;
	}

	/**
	 * paints the panel if it is opaque.
	 * 
	 */
	public void update(Graphics g, JComponent c)
	{
		WdpValuePanel panel = (WdpValuePanel)c;

		// the panel needs a WdpValueComparison
		panel.getValueComparsion();
		
		// Only opaque panels reach the background fill in the superclass update.
		if(c.isOpaque())
		{
			super.update(g, c);	
		}
	}
}
