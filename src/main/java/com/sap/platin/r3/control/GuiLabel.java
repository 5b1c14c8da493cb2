package com.sap.platin.r3.control;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiLabelAutoI;
import com.sap.platin.r3.api.GuiLabelProxyI;
import com.sap.platin.r3.control.sapawt.SAPListComponentI;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Text label that can show as a hotspot (link style), a clickable label, or a list component.
 */
public class GuiLabel extends GuiTextComponent
        implements GuiLabelAutoI, GuiLabelProxyI {

    /**  internal: for version tracking */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiLabel.java#6 $";

    /** 
     * if true, show the label as with hotpost colors
     */
    protected boolean mHotspot = false;

    public GuiLabel() {
        super();
    }

    /**
     * Set up the list component
     *
     * @see com.sap.platin.r3.cfw.GuiVComponent#setupListComponent
     */
    public void setupListComponent(
            SAPListComponentI c) {

        super.setupListComponent(c);
        // The hotspot flag reaches list components only through this setup.
        c.setHotspot(mHotspot);
    }

    /** 
     * Attach all listeners to the component.
     * Must be able to be called several times.
     *
     * @param component base component
     */
    public void attachListeners( Component component ) {
        
        component.addKeyListener( this );
        component.addMouseListener( this );
        component.addFocusListener( this );
    }

    /** 
     * Detach all listeners from the component.
     * Must be able to be called several times.
     *
     * @param component base component
     */
    public void detachListeners( Component component ) {
        
        component.removeKeyListener( this );
        component.removeMouseListener( this );
        component.removeFocusListener( this );
    }
    
    /**
     * Finishes the component update; the label is not changeable while Personas is active.
     *
     * @see com.sap.platin.r3.caf.GuiChangeProcessorI#endComponentUpdate
     */
    public void endComponentUpdate() {
        // After the super update, the label is made unchangeable while Personas is active, so that
        // update cannot leave it changeable.
        if (this.isPersonasProxyInitialized()) {
            super.endComponentUpdate();
            
            // no changeable in PRM
            if(this.getSessionRoot().getPersonasManager().isPersonasActive())
            	setChangeable (false);
        }
    }

    /**
     * Calculates the layout of this component.
     * @param rect     The layout rectangle
     */
    public GuiRectangle calcLayout(GuiRectangle rect) {
        int iconWidth = getIcon()!= null ? getIcon().getIconWidth() : 0;
        int iconGap = 0;
        // rectangles whose metric cannot be converted are returned unchanged
        if (!GuiMetric.isConvertible(rect.getMetric())) {        	
        	// Checked before the copy, so the caller's own rectangle comes back here.
        	return rect;
        }
        
        // The caller's rectangle is never handed to super.calcLayout.
        rect = new GuiRectangle(rect.x, rect.y, rect.width, rect.height, rect.metric);
            
        GuiRectangle bounds = super.calcLayout(rect);
        // Not a copy: origBounds and bounds are the same object, so widening origBounds widens the
        // returned bounds too.
        GuiRectangle origBounds = bounds;

        // Compute additional width to include text and gap.
        if (!this.isInList()) {
        	Insets insets = getInsets();        	
        	int insetWidth = 0;
        	if (insets != null ) {
        		insetWidth = insets.left + insets.right;
        		origBounds.width += insetWidth;        	
        	} 		
           
        	if (mAWTComponent!=null) {
        		iconGap = ((SAPTextFieldI) mAWTComponent).getSapIconGap();
            }

            FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(FontInfo.getFont(mFont));
            // Surrounding blanks do not count toward the text width.
            int textWidth = SwingUtilities.computeStringWidth(fm, getText().trim());
            
            // include a width increment before calculate the width used to display text and icon. 
            int newBoundsWidth = 3 + iconGap + insetWidth + textWidth + iconWidth;            
            
            // For example, icon gap 4, insets 2+2, text 50 and icon 16 give 3+4+4+50+16 = 77. If
            // the bounds are narrower, only one DYNPRO character width is added, not the full
            // shortfall.
            if (newBoundsWidth > origBounds.width) {
                // there is not enough room for the label, increase by one char
                int additionalWidth = GuiMetric.convertWidth(1, GuiMetric.DYNPRO, GuiMetric.PIXEL);
                origBounds.width += additionalWidth;
            } 

            // Use the width to show text and icon if they exist.
            if (textWidth == 0 && iconWidth > 0) newBoundsWidth = iconWidth + insetWidth;
            
            // Respect the smallest width when using a center alignment.
            if(this.getAlignment() == 1) bounds.width = Math.min(origBounds.width, newBoundsWidth);    
        }

        // With alignment 1, the width shrinks to the needed width when that is smaller. An
        // icon-only label needs just the icon plus insets.
        return bounds;
    }

    /** Select or unselect the "hotspot" mode of a label.
     * In hotspot mode the label looks like a link.
     * @param hotspot - mode: true - hotspot otherwise not
     */
    public void setHotspot(boolean hotspot) {
        mHotspot = hotspot;
    }

    /** 
     * Check the 'hotspot' attribute.
     *
     * @return True if rendered as a hotspot, otherwise false.
     */
    public boolean isHotspot() {
        return mHotspot;
    }

    /** 
     * Decides if the hot cursor is displayed instead
     * of the default cursor.
     *
     * @return Show the hand cursor (in that case F2 is fired on mouse click)
     */
     public boolean showHandCursor() {
        // Clickable and hotspot labels both show the hand cursor.
        return isClickable() || isHotspot();
     } 
     
    /**
     * Sends a VKey on a single click on a hotspot label outside a table,
     * otherwise passes the event on.
     *
     * @param e The event
     */
    public void mouseReleased(MouseEvent e) {    	
    	
        if (T.race("GLC")) {
            GuiRectangle guirect = getGuiBounds();
            String text = getText();
            String autoid = GuiAutomationDispatcher.getTraceIdByObject(this);
            T.race("GLC", "GuiLabel.mouseReleased: GuiBounds:" + guirect + " text:\"" + text + "\"" + " autoid:" + autoid + " event:" + e);
        }

        // if single mouse click, fire VKey
        if (e.getButton() == MouseEvent.BUTTON1 && mHotspot  && e.getClickCount() == 1 && !isInTable()){
                sendVKey(113);
                e.consume();
        }
        else {
            super.mouseReleased(e);
        }
    }

    protected boolean fireF2Key(MouseEvent e) {
        // Fires on a single left click on a clickable or hotspot label. Any double click fires
        // whatever the button or label state.
        boolean fire = (e.getClickCount() == 1)&& (e.getButton() == MouseEvent.BUTTON1)
                        && (isClickable() || isHotspot());
        fire |= (e.getClickCount() == 2);
        return fire;
    }

    /**
     * Traces the event and passes it on.
     *
     * @param e The event
     */
    public void mouseClicked(MouseEvent e) {
        if (T.race("GLC")) {
            GuiRectangle guirect = getGuiBounds();
            String text = getText();
            String autoid = GuiAutomationDispatcher.getTraceIdByObject(this);
            T.race("GLC", "GuiLabel.mouseClicked: GuiBounds:" + guirect + " text:\"" + text + "\"" + " autoid:" + autoid + " event:" + e);
        }
        super.mouseClicked(e);
    }

    /**
     * Traces the event and passes it on.
     *
     * @param e The event
     */
    public void mousePressed(MouseEvent e) {
        if (T.race("GLC")) {
            GuiRectangle guirect = getGuiBounds();
            String text = getText();
            String autoid = GuiAutomationDispatcher.getTraceIdByObject(this);
            T.race("GLC", "GuiLabel.mousePressed: GuiBounds:" + guirect + " text:\"" + text + "\"" + " autoid:" + autoid + " event:" + e);
        }
        super.mousePressed(e);
    }
									   
	/**
	 * Returns the state collection of this label.
	 *
	 * @return  The collection containing the attributes
	 */	
	public GuiCollection dumpState(String part) {
		
		GuiControlState state = new GuiControlState();
		
		// Only the text is recorded, whatever part is asked for.
		state.addEntry("GPR", "text", getText());
		
		return ((GuiCollection)state.getState());
	}
	
}
