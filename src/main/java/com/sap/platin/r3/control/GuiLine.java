package com.sap.platin.r3.control;

import com.sap.platin.r3.api.GuiLineAutoI;
import com.sap.platin.r3.api.GuiLineProxyI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPListComponentI;
import com.sap.platin.trace.T;

import java.awt.Component;

/**
 * Connecting line, horizontal unless marked vertical, that can start or end at the centre instead
 * of the edge.
 */
public class GuiLine extends GuiVComponent 
	implements GuiLineAutoI, GuiLineProxyI
{
	/**  internal: for version tracking */
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiLine.java#4 $";

	/** Flag: connect the line from the center */
	private boolean mFromCenter;

	/** Flag: connect the line to the center */
	private boolean mToCenter;

	/** Flag: connect the line vertical */
	private boolean mIsVertical;
	
	private int mOffset = 0;
	
	public GuiLine() {
		super();
		if (T.race("GLN")) T.race("GLN", "new GuiLine");
	}

	/** 
	 * Attach all listeners to the component.
	 * Must be able to be called several times.
	 *
	 * @param component base component
	 */
	public void attachListeners(Component component) {
		// Only mouse events are listened to; there are no key or focus listeners.
		component.addMouseListener(this);
	}

	/** 
	 * Detach all listeners from the component.
	 * Must be able to be called several times.
	 *
	 * @param component base component
	 */
	public void detachListeners(Component component) {
		component.removeMouseListener(this);
	}

	/** 
	 * Determine fromCenter flag of line.
	 *
	 * @param fromCenter  If true the line is connected from the center, otherwise
	 *                    the line is connected from left/above.
	 */
	public void setFromCenter(boolean fromCenter) {
		mFromCenter = fromCenter;
	}

	/** 
	 * Determine toCenter flag of line.
	 *
	 * @param toCenter  If true the line is connected to the center, otherwise
	 *                  the line is connected to right/below.
	 */
	public void setToCenter(boolean toCenter) {
		mToCenter = toCenter;
	}

	/** 
	 * Set vertical flag.
	 *
	 * @param vertical  true for a vertical line, false for a horizontal one
	 */
	public void setVertical(boolean vertical) {
		
		mIsVertical = vertical;
	}
	
	/**
	 * Returns true of the line is connected from the center.
	 *
	 * @return Returns true if from center.
	 */
	public boolean isFromCenter() {
		return mFromCenter;
	}

	/**
	 * Returns true of the line is connected to the center.
	 *
	 * @return Returns true if to center.
	 */
	public boolean isToCenter() {
		return mToCenter;
	}

	/**
	 * Returns true of the line is vertical orientated.
	 *  Default orientation is horizontal
	 * @return Returns true if vertical, otherwise horizontal.
	 */
	public boolean isVertical() {
		return mIsVertical;
	}
	
	/**
	 * Updates the Guicomponent atributes from its internal state.
	 */
	public void saveComponentState() {
		super.saveComponentState();
	}

	/** 
	 * Make special setup for the list components.
	 *
	 * @param c  List component to setup.
	 */
	public void setupListComponent(SAPListComponentI c) {
		super.setupListComponent(c);
		// The setters only store the flags. A list component sees new values only when this setup
		// runs again.
		c.setFromCenter(mFromCenter);
		c.setToCenter(mToCenter);
		c.setIsVertical(mIsVertical);
	}

	public int getOffset() {
		
		return mOffset;
	}
	
	public void setOffset(int offset) {
		
		mOffset = offset;
	}
	
}
