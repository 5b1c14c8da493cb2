package com.sap.platin.r3.plaf.basic;

import com.sap.plaf.common.UIUtils;
import com.sap.platin.r3.control.sapawt.SAPLabelRenderer;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.plaf.common.UITextUtilities;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Basic SAP new style labeL renderer ui
 * This ui is an optimized version of the basiclabelui
 */
public class BasicSAPLabelRendererUI extends BasicLabelUI implements SAPLabelUII {
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/basic/BasicSAPLabelRendererUI.java#1 $";

	/**
	 * empty constructor
	 */
	public BasicSAPLabelRendererUI() {
		super();
	}
  /** 
   * creates a new UI instance
   * 
   * @param c componet for wich to create the UI
   * @return UI delegate
   */
  public static ComponentUI createUI( JComponent c ) {
    // A new delegate for every label, so per-label state in the delegate is not shared.
    return new BasicSAPLabelRendererUI();
  } 

	/** 
   * Setup this component according to the enum value context
   * 
   * @param context   const value of interface SAPTextFieldI
   * @param c componet for which to setup the UI
   */
  public void setupSAPLabelRenderer(int context, SAPLabelRenderer c)
  {
    // Only forwards; setupComponent is empty here, so subclasses supply the per-context setup.
    setupComponent(context, c);
  }


  
	/** 
	 * Setup this component according to the enum value context
	 * 
	 * @param context   const value of interface SAPTextFieldI
	 * @param c componet for which to setup the UI
	 */
	protected void setupComponent(int context, JComponent c) {
	}


	/**
	 * Paints the label.
	 *
	 * @param g The graphics.
	 * @param c The label to paint.
	 */	
	public void paint(Graphics g, JComponent c) {
		// update the rendering hints for antialiasing, as they are reset after every paint
    UIUtils.updateRenderingHints(g);
		// make sure editable texts are rendered properly
		if(   ((SAPLabelRenderer)c).isHighlighted()
			 && ((SAPLabelRenderer)c).isEditable() 
			 && ((SAPLabelRenderer)c).getForeground()!=UIManager.getColor("INPUTINTFOREGROUND")){
			((SAPLabelRenderer)c).setForeground(UIManager.getColor("INPUTINTFOREGROUND"));
		}
		// Any foreground set above stays on the component after this paint, since setForeground
		// changes the label itself.
		super.paint(g, c);
	}
	
	/**
	 * Paint the label text in the foreground colour of
	 * the label parameter.
	 *
	 * @param l The label which displays the desired text.
	 * @param g The graphics.
	 * @param s The string to draw.
	 * @param textX x position where to draw.
	 * @param textY y position where to draw.
	 */	
	protected void paintEnabledText(JLabel l, Graphics g, String s, int textX, int textY) {
		// The displayed mnemonic is passed so UITextUtilities can mark that character.
		int accChar = l.getDisplayedMnemonic();
		g.setColor(l.getForeground());
		UITextUtilities.paintText(g, s, accChar, textX, textY);
		// The cast requires the label to implement SAPTextFieldI; clickable labels get a
		// link-style underline.
		if(  ((SAPTextFieldI)l).isClickable()){
			drawUnderline(l,g,s,textX,textY);
		}
	}
	
	/**
	 * Paint the label disabled text in the colour specified by
	 * the label parameter.
	 *
	 * @param l The label which displays the desired text.
	 * @param g The graphics.
	 * @param s The string to draw.
	 * @param textX x position where to draw.
	 * @param textY y position where to draw.
	 */	
	protected void paintDisabledText(JLabel l, Graphics g, String s, int textX, int textY) {
    // The superclass draws the disabled text; only the underline is added here, in the label's
    // foreground colour.
    super.paintDisabledText(l,g,s,textX,textY);
		if(  ((SAPTextFieldI)l).isClickable()){
			drawUnderline(l,g,s,textX,textY);
		}
	}
	

		/** 
	 * Layout the label in the Rectangle, layoutRectangle.
	 * The bounds of the label's text, icon, and the entire 
	 * label are returned in the textRectangle, iconRectangle, 
	 * and layoutRectangle parameters.
	 * The label's alignment, text alignment, vertical alignment, 
	 * and text position are also used to determine the exact 
	 * location of the label and its text in the layout rectangle.
	 *
	 * @param label The label object.
	 * @param fontMetrics The font metrics of the label's font.
	 * @param text The text of the label.
	 * @param icon The icon of the label.
	 * @param viewR The layout rectangle in which the label is placed.
	 * @param iconR An output parameter giving the bounds of the icon.
	 * @param textR An output parameter giving the bounds of the text.
	 * @return String giving the displayed text.
	 */
	protected String layoutCL(
			JLabel label, FontMetrics fm, String text, Icon icon, Rectangle viewR,
			Rectangle iconR, Rectangle textR) {
		String result = "";
	  // UITextUtilities does the layout instead of SwingUtilities; iconR and textR are filled in
	  // as outputs.
	  result = UITextUtilities.layoutCompoundLabel(
   			label, fm, text, icon,
  			label.getVerticalAlignment(), label.getHorizontalAlignment(),
  			label.getVerticalTextPosition(), label.getHorizontalTextPosition(),
  			viewR, iconR, textR, label.getIconTextGap());
		return result;
	}
	
	/**
	 * Draw a underline below the text
	 * 
	 * @param l The label which displays the text.
	 * @param g The graphics.
	 * @param s The underlined string.
	 * @param textX x position of the text.
	 * @param textY y position of the text.
	 */	  
  protected void drawUnderline(JLabel l, Graphics g, String s, int textX, int textY) {
		// the underline is drawn in the color of the text
		g.setColor(l.getForeground());
    // Width is measured with the label's own font, not the font set on the graphics; an empty
    // string measures 0 and draws no line.
    FontMetrics fontmetrics = l.getFontMetrics(l.getFont());
    // Example: text 40 pixels wide at (5, 20) is underlined from (5, 21) to (45, 21).
    int w = SwingUtilities.computeStringWidth(fontmetrics, s);
    
    // draw underline for labels acting as link            
    if (w > 0) {
    	  // underline the whole string
          g.drawLine(textX, textY + 1, textX + w, textY + 1);
    }
  }	
  

}
