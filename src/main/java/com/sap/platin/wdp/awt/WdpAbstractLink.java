package com.sap.platin.wdp.awt;

import com.sap.platin.base.awt.ContextMenuHandlerI;
import com.sap.platin.wdp.api.Standard.LinkDesign;
import com.sap.platin.wdp.api.Standard.LinkSize;
import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.api.Standard.TextDirection;
import com.sap.platin.wdp.control.Standard.LinkViewI;
import com.sap.platin.wdp.control.usability.AccessKeyComponentI;
import com.sap.platin.wdp.control.usability.SlippyKeyManager;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventListener;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
 * The WDP AWT base class for Link component.
 */
abstract public class WdpAbstractLink
	extends WdpAbstractLinkBase
	implements
		PropertyChangeListener,
		LinkViewI,
		WdpComponentSizeI,
		AccessKeyComponentI, ContextMenuHandlerI {

    
	public static final String __PerforceId =
		"$Id: //javagui/760_REL/src/java_wdp/com/sap/platin/wdp/awt/WdpAbstractLink.java#1 $";

	public static final String SIZE_CHANGED_PROPERTY = "size";
	/**
	 * The type of the link.
	 */
	private LinkType mLinkType = LinkType.NAVIGATION;
	/**
	 * Whether the image is placed before the text.
	 * Default is true. This is an application property.
	 */
	private /*@sap.property.editable*/ boolean mImageFirst = true;

	/**
	 * The size mode of the link.
	 * @sap.property.editable 
	 */
	private /*@sap.property.editable*/ LinkSize mSize = LinkSize.STANDARD;
	
	/**
	* The dimension of the image of the link.
	* After an image has been set using <tt>setImage</tt>, 
	* it can also be scaled using <tt>setImageDimension</tt>.
	* @sap.property.editable 
	* @see #setImage
	*/
	private /*@sap.property.editable*/ Dimension mImageDimension = null;

	/**
	 *The image of the enabled link. 
	 */
	private /*@sap.property.editable*/ ImageIcon mImage = null;

	/**   The design of the link.
	*/
	private /*@sap.property.editable*/ LinkDesign mDesign = null;

    /**
     * Initialize this link.
     */
    public void init() {
    	// super.init() installs the SAP model and the button-level change listener before the link
    	// setup below.
    	super.init();
        setHorizontalAlignment(LEFT);
        addPropertyChangeListener(this); // we react on some own non SwingProperties.
        
        if( getModel() != null ) {
            // The link also listens on the model itself. propertyChange moves this listener when
            // the model is replaced.
            getModel().addChangeListener( this );
        }
        // setLink reapplies mWdpText through setText.
        setLink( true );

        // UR specific
        setContentAreaFilled(false); 
        setTransparent( true );
        // Switched on last, so text set before this point was not HTML-configured. It takes effect
        // with the next setText or model state change.
        setHTMLRendering(true);
    }
    
	/* Event-Extension */

	/**
	 * Fires and WdpEvent of the given type to the listeners of this
	 * class. The separation of the EventType from the eventId serves
	 * to provide possibility to fire similar events.
	 *
	 * @param ev      the event to be fired
	 */
	protected void fireWdpStateChanged(WdpStateChangedEvent ev) {
		// Guaranteed to return a non-null array
		EventListener listeners[] =
			listenerList.getListeners(WdpStateChangedListener.class);
		// Process the listeners last to first, notifying
		// those that are interested.
		for (int i = listeners.length - 1; i >= 0; i -= 1)
			((WdpStateChangedListener) listeners[i]).wdpStateChanged(ev, null);
	}

	/**
	 * implementation of ContextMenuHandlerI
	 */

	public void handleContextMenu(int x, int y) {
		// -1000: context menu event id
		WdpStateChangedEvent ev =
			new WdpStateChangedEvent(
				this,
				-1000);
		ev.addParameter(new Integer(x));
		ev.addParameter(new Integer(y));
		fireWdpStateChanged(ev);
	}

	/**
	 * Return the type of the Link.
	 * @see LinkType
	 */
	public LinkType getType() {
		return mLinkType;
	}

	/**
	 * Set the type of the Link.
	 * @see LinkType
	 */
	public void setType(LinkType type) {
		LinkType oldLinkType = mLinkType;
		mLinkType = type;
		firePropertyChange("linktype", oldLinkType, mLinkType);

		// Repaints only when a different type object was set.
		if (oldLinkType != mLinkType)
			repaint();
	}	

    public void setImageAlt(String imageAlt) {
        Icon img = getIcon();
        // Affects only the icon currently set. setupImage installs a new ImageIcon whenever it
        // scales.
        if (img instanceof ImageIcon) {
            ((ImageIcon)img).setDescription(imageAlt);
        }
    }

    /**
     * Set the text direction (client property "textdirection").
     * Additionally for RTL 'ComponentOrientation' is applied (without notification)
     * in order to get RTL alignment working in Java.
     * @param the new text direction
     * @see TextDirection
     */
    public void setTextDirection(TextDirection textDirection) {
            // textDirection must not be null.
            putClientProperty( "textdirection", textDirection.stringValue());
    
            // Also set the ComponentOrientation property, which is required for
            // the basic RTL support in java.
            // However, set this property only for non-"TextDirection.INHERIT"
            if (textDirection != TextDirection.INHERIT )
                this.setComponentOrientation(textDirection == TextDirection.RTL ? 
                        ComponentOrientation.RIGHT_TO_LEFT :
                        ComponentOrientation.LEFT_TO_RIGHT);
        }

	/**
	 * Set the property for the position of the image inside of a Link.
	 * If true, the text is placed right of the image.
	 */
	public void setImageFirst(boolean imageFirst) {
		mImageFirst = imageFirst;
		if (mImageFirst) {
			setHorizontalTextPosition(RIGHT);
		}
		else {
			setHorizontalTextPosition(LEFT);
		}
	}

	/**
	 * Sets the image of the link. 
	 * @param icon   the new image; anything but an ImageIcon removes the image
	 */
	public void setImage(Object icon) {

		// Any other type, a plain Icon included, removes the image.
		if (icon instanceof ImageIcon) {
			mImage = (ImageIcon) icon;
		}
		else {
			mImage = null;
		}
		setupImage();
	}

	/**
	 * Sets the dimensions for the Link image, in pixels.
	 * @param dim the image dimension
	 */
	public void setImageDimension(Dimension dim) {
		mImageDimension = dim;
		setupImage();
	}

	/**
	 * Applies the image, scaled to the image dimension; a zero width or
	 * height keeps the image's own value.
	 */
	public void setupImage() {
		// Always scales from mImage, so repeated calls do not compound. Example: a 32x16 image
		// with dimension (0,24) gives 32x24, and (20,0) gives 20x16. (0,0) or a null dimension
		// keeps 32x16, and a null image clears the icon.
		if (mImage != null) {
			if (mImageDimension != null) {
				if (mImageDimension.width == 0
					&& mImageDimension.height == 0) {
					setIcon(mImage);
				}
				else {
					if (mImageDimension.width == 0) {
						setIcon(
							new ImageIcon(
								mImage.getImage().getScaledInstance(
									mImage.getIconWidth(),
									mImageDimension.height,
									Image.SCALE_DEFAULT)));
					}
					else if (mImageDimension.height == 0) {
						setIcon(
							new ImageIcon(
								mImage.getImage().getScaledInstance(
									mImageDimension.width,
									mImage.getIconHeight(),
									Image.SCALE_DEFAULT)));
					}
					else {
						setIcon(
							new ImageIcon(
								mImage.getImage().getScaledInstance(
									mImageDimension.width,
									mImageDimension.height,
									Image.SCALE_DEFAULT)));
					}
				}
			}
			else {
				setIcon(mImage);
			}
		}
		else {
			setIcon(null);
		}
	}

	/**
	 * Sets the dimension-mode for the link.
	 * Default = LinkSize.STANDARD                               
	 */
	public void setSize(LinkSize size) {
		LinkSize oldValue = mSize;
		mSize = size; 
        // This overload stores the LinkSize only. Read it back with getAWTSize, not
        // Component.getSize.
        firePropertyChange(SIZE_CHANGED_PROPERTY, oldValue, mSize);
	}

	/**
	 * Set the Link design to another.
	 */
	public void setDesign(LinkDesign design) {
		LinkDesign oldValue = mDesign;
		mDesign = design;      
        firePropertyChange("design", oldValue, mDesign);
	}

	/**
	 * Return the design of the the link.
	 */
	public LinkDesign getDesign() {
		return mDesign;
	}

	public LinkSize getAWTSize() {
		return mSize;
	}

	/**
	 * Returns the preferred size of this link control.
	 * The given width and height parameters are not used.
	 * @param width  the maximum extension of the control (in pixels)
     * @param height maximum height
	 * @return the preferred dimensions of this link
	 */
	public Dimension getWdpSize(int width, int height) {

		View v = (View) getClientProperty(BasicHTML.propertyKey);

		// width and height are ignored, and the result is the Swing preferred size.
		Dimension dim = super.getPreferredSize();
		
		return dim;
	}


	/**
	 * This method is called if a property of this component is changed.
	 * We need to react on model and text changes.
	 * @param evt The changed property, ev.getPropertyName() will state what
	 * */
	public void propertyChange (PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();
		// Type, font and wrapping changes regenerate the text, so the configured HTML matches
		// them.
		if("linktype".equals(propName) || "font".equals(propName) || com.sap.platin.wdp.awt.WdpAbstractHTMLJButton.WRAPPING_CHANGED_PROPERTY.equals(propName)) {
			setText(mWdpText);
		}
		// When the model is replaced, the change listener moves from the old model to the new one.
		// instanceof already excludes null.
		if ("model".equals(propName)) {
			Object val = evt.getOldValue();
			if (val != null && val instanceof ButtonModel) {
				((ButtonModel)val).removeChangeListener(this);
			}
			val = evt.getNewValue();
			if (val != null && val instanceof ButtonModel) {
				((ButtonModel)val).addChangeListener(this);
			}
		}
	 }

	/**
	 * Registers or unregisters a focus traversable component with the 
	 * access key manager.
	 */
	public void setAccessKeyEnabled(boolean enabled) {
		// Registration uses the current mWdpText, so the text must be set before this call.
		SlippyKeyManager.getInstance().getAccessKeyManager().doRegistration(this, getWdpText(), enabled);
	}

	/**
	 * Pressing the access key combination leads to focusing the link. 
	 * This component has no child components.
	 *  
	 * @param   index  Given index. But this component has no child components.
	 * 					Hence not used at all.
	 * @returns        whether the focus request on this link succeeded
	 */
	public boolean accessKeyPerformed(int index) {
		// The index is ignored, and focus always goes to this link.
		return getAccessKeyComponent(index).requestFocusInWindow();
	}
    
	/**
	 * Returns the associated component for the given index.
	 * 
	 * @param   index  The given index.
	 * @returns        This links focus component.
	 */

	public Component getAccessKeyComponent(int index) {
		return this;
	}

}
