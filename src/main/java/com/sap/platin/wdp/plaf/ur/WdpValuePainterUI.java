/*
 * Paints a horizontal value bar behind label text. update reads the component's
 * WdpValueComparison, fills up to three colored segments from the left edge, then paints the label
 * on top. Colors come from ResManager keys built from COLORPREFIX. One shared instance serves
 * every component, and propertyChange reapplies the label font.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrLabelUI;
import com.sap.platin.wdp.awt.WdpValueComparison;
import com.sap.platin.wdp.awt.valuecomparison.WdpValuePainter;

import java.awt.Color;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * WdpValuePainterUI provide a Label with a filled background.
 *      
 */
public class WdpValuePainterUI extends UrLabelUI {
	
    
    protected static WdpValuePainterUI mValueLabelUI = new WdpValuePainterUI();
    
    private static final String COLORPREFIX = "Ur.ValueComparison."; 
    
    /**
     * Create a new LabelUI instance.
     * 
     * @param c the component to create the UI for.
     */
    public static ComponentUI createUI(JComponent c) {
        return mValueLabelUI;
    }
    
    public void installUI(JComponent c) {
        super.installUI(c);

        c.setBorder(ResManager.getBorder(c, "Ur.ValueComparison.boxBorder"));
        c.setOpaque(false);
    }

	/**
	 * Paints the Bar and then calls the <code>super.paint</code> method.<br>
	 * 
	 */
	public void update(Graphics g, JComponent c)
	{
		WdpValuePainter label = (WdpValuePainter)c;
		WdpValueComparison vc = label.getValueComparison();

		Color belowThresholdColor = ResManager.getColor(c, COLORPREFIX + vc.getBelowThresholdColor().toString());
		Color aboveThresholdColor = ResManager.getColor(c, COLORPREFIX + vc.getAboveThresholdColor().toString());
		Color betweenThresholdColor = ResManager.getColor(c, COLORPREFIX + vc.getBetweenThresholdColor().toString());

		// draw the bar
		g.setColor(aboveThresholdColor);
		// The whole bar is filled with the above color first; the later fills paint over its left
		// part.
		g.fillRect(0, 0, vc.getCalcBarValue(), c.getHeight());

        
        // The below segment ends at the lower threshold or the bar end, whichever is less: bar 80
        // and lower 30 give 30; bar 20 and lower 30 give 20.
        int belowThresholdWidth = Math.min(vc.getCalcLowerThresholdValue(), vc.getCalcBarValue());
        
		// draw the "belowThreshold" part of the bar
        g.setColor(belowThresholdColor);
        g.fillRect(0, 0, belowThresholdWidth, c.getHeight());

		// The between segment is drawn only when the bar passes the lower threshold: bar 80, lower
		// 30 and upper 60 fill x 30 to 60, leaving 60 to 80 in the above color.
		if(vc.getCalcBarValue() > 0 && vc.getCalcBarValue() > vc.getCalcLowerThresholdValue())
		{
	        // draw "betweenThresholds" part
			g.setColor(betweenThresholdColor);
			g.fillRect( belowThresholdWidth, 0,
				Math.min(vc.getCalcUpperThresholdValue(), vc.getCalcBarValue()) - belowThresholdWidth, c.getHeight());
		}
		
		// draw the label
		super.paint(g, c);
	}


  	/**
  	 * Receives notification of property changes .
  	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		String propertyName = evt.getPropertyName();
		Object obj = evt.getSource();

	  	if ("fontchange".equals(propertyName) && obj instanceof JComponent) 
		{
	    	((JComponent)obj).setFont(ResManager.getFont(((JComponent)obj), "Ur.Label.font"));

            // The parent is revalidated so its layout picks up the size change from the new font.
            if ( ((JComponent)obj).getParent() instanceof JComponent) 
        	    ((JComponent)((JComponent)obj).getParent()).revalidate();
		}      	
	}
        
}
