package com.sap.platin.wdp.awt;

import com.sap.plaf.HTMLConfiguratorI;
import com.sap.platin.base.awt.ContextMenuHandlerI;
import com.sap.platin.base.control.accessibility.AccTooltipManager;
import com.sap.platin.base.control.usability.TextTransferHandler;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Standard.AbstractLabelViewI;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.control.accessibility.AccWdpContextDispatcherFactory;
import com.sap.platin.wdp.control.accessibility.AccWdpTooltipExtension;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.WdpSize;
import com.sap.platin.wdp.util.WdpUtilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.EventListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleStateSet;
import javax.swing.JLabel;

/**
 * The WDP AWT base class for label renderers.
 * The text as set by the application is kept separately and can be
 * retrieved with getWdpText(); new text has to be set with setText(..).
 */
abstract public class WdpAbstractLabelRenderer
    extends JLabel
    implements AbstractLabelViewI, WdpResetI, WdpStateChangedSourceI, ContextMenuHandlerI, WdpComponentSizeI, TextTransferHandler.TextCopyComponentI {

	public static final String __PerforceId =
		"$Id: //javagui/760_REL/src/java_wdp/com/sap/platin/wdp/awt/WdpAbstractLabelRenderer.java#1 $";

	/**
	* The text of this label as specified by the user, HTML might
	* have been added by the UI.
	*/
	protected String mWdpText = "";

	/** Flag, that indicate if the label should allow to wrap the text */
	private boolean mWrapping = false;

	/**
	* Width of the label, used for the size calculations.
	*/
	protected WdpSize width = null;

	/** @sap.property.editable true */
	private boolean mWdpEnabled = true;
	/** @sap.property.editable true */
	private Visibility mVisibility;
	/**
	 * Default constructor.
	 */
	public WdpAbstractLabelRenderer() {
		this("");
	}
	
	/**
	 * Default constructor with preset text.
	 */
	public WdpAbstractLabelRenderer(String text) {
		super(text);
		mWdpText = text;
		// Runs with the default true. Old and new are then equal, so the boolean
		// firePropertyChange delivers no event, and the call only passes the state to
		// WdpUtilities.
		setWdpEnabled(mWdpEnabled);
	}

	/* Event-Extension */
	public void addStateChangedListener(WdpStateChangedListener l) {
		// Kept in JComponent's listenerList under the WdpStateChangedListener class key.
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}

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
		// x then y, in this order, are the event's parameters.
		ev.addParameter(new Integer(x));
		ev.addParameter(new Integer(y));
		fireWdpStateChanged(ev);
	}

	public Object getResponsibleContainer(Object awtC, Object constraints) {
		// Any Component maps to this label itself, whichever component it is. Non-Components give
		// null.
		if (!(awtC instanceof Component))
			return null;
			
		return this;
	}

	/**
	 * Scrolls only when this label has the focus.
	 */
	public void scrollRectToVisible(Rectangle aRect) {
		// Scroll requests are dropped unless the label has focus, so an unfocused label never
		// scrolls its viewport.
		if (this.hasFocus()) {
			super.scrollRectToVisible(aRect);
		}
	}

	/**
	* Sets the label text.  If the null value is passed the label does
	* not show any text.<br>
	* If the UI supports it, the text is configured
	* in HTML tags according to the current state of the label.<br>
	*
	* @param text the text or null
	* @see #setWrapping
	*/
	public void setText(String text) {
		// Stored first, even when null, so configureText(this) can see it. null and "" both clear
		// the shown text.
		mWdpText = text;
		if (text != null && text.length() >= 1) {
			// Unlike the button there is no HTML-rendering flag: any HTMLConfiguratorI UI always
			// configures the text. The result goes through setHTMLText.
			if (getUI() instanceof HTMLConfiguratorI)
				setHTMLText(((HTMLConfiguratorI) getUI()).configureText(this));
			else
				super.setText(text);
		}
		else
			super.setText(null);
	}

	/**
	 * Sets the shown text only. mWdpText, and with it getWdpText, getCopyText and the accessible
	 * name, keeps the last value given to setText.
	 */
	public void setHTMLText(String text) {
		super.setText(text);
	}
    
    /**
     * Returns the preferred size for this label.
     */
    public Dimension getPreferredSize() {
        return WdpSize.calcPreferredSize(getMinimumSize(), super.getPreferredSize(), width, null);
    }
    
	/**
	 * Getter for the minimumsize.
	 * @return the minimum size
	 */
	public Dimension getMinimumSize() {
		return WdpSize.calcMinimumSize(super.getMinimumSize(), width, null);
	}

    /**
     * Get the wdp size
     */
    public Dimension getWdpSize(int _width, int _height) {
        return WdpSize.calcWdpSize(this, _width, _height, 
                width, null);
    }
    public Dimension getMaximumSize() {
		// Maximum equals preferred, so layouts do not stretch the label beyond its preferred size.
		return getPreferredSize();
	}
	/**
	 * Overrides parent method because of enabled fields held
	 * by application. When value of parameter enabled is true,
	 * application property must be checked.
	 */
	public void setEnabled(boolean enabled) {
		// don't likt non-wdp developers to enable
		// this locked renderer-label.
		super.setEnabled(enabled && mWdpEnabled);
	}

	/**
	 * Returns the text that was passed to setText() as intended bith by the
	 * user and the control.
	 * @return the unmodified html text
	 */
	public String getWdpText() {
		return mWdpText;
	}

	/**
	 * Returns the text that is supposed to be copied to the clipboard
	 */
	public String getCopyText() {
		return getWdpText();
	}

	/** Reset all relevant properties of this label renderer
	* @see com.sap.platin.wdp.awt.WdpResetI#reset()
	*/
	public void reset() {
		// Explicit sizes are cleared so the WdpSize calculations start again from the UI sizes.
		setPreferredSize(null);
		setMinimumSize(null);
		setMaximumSize(null);
		width = null;
		// Must be true before setEnabled(true), because setEnabled ANDs the request with
		// mWdpEnabled. Text and visibility are not reset.
		mWdpEnabled = true;
		setEnabled(true);
	}

	/**
	 * @see com.sap.platin.wdp.awt.WdpResetI#reset(WdpComponent)
	 */
	public void reset(WdpComponent component) {
		reset();
	}

	/**
	* Sets the value of the visible field and shows or hides
	* the label according to the visibility mode.
	* @param visible the visibility mode
	*/
	public void setWdpVisible(Visibility visible) {
		mVisibility = visible;
		if (visible != null) {
			// Values 0, 1 and 3 hide the label, and 2 and 4 show it. An unknown value is traced
			// and leaves visibility unchanged, though mVisibility still stores it. null is stored
			// without touching visibility.
			switch (visible.intValue()) {
				case 0:
				case 1:
				case 3:
					setVisible(false);
					break;

				case 2:
				case 4:
					setVisible(true);
					break;

				default:
					T.raceError(
						"WdpAbstractLabelRenderer.setWdpVisible() unknown visibility mode: "
							+ visible.intValue());
					break;
			}
		}
	}

	/**
	 * Getter for property mVisibility.
	 * @return Value of property mVisibility.
	 */
	public Visibility getWdpVisible() {
		return mVisibility;
	}
	
		/**
	 * Overrides parent method because of enabled fields held
	 * by application. When value of parameter enabled is true,
	 * application property must be checked.
	 */
	public void setWdpEnabled(boolean enabled) {
		// The old value is captured before the field is overwritten, so WdpUtilities and the event
		// both see the transition.
		boolean oldValue = mWdpEnabled; // remember for firePropertyChange
		// don't likt non-wdp developers to enable
		// this locked renderer-label.
		mWdpEnabled = enabled;
		 WdpUtilities.setSwingEnableState(this, enabled, oldValue);
		// set the value, so that other can react on it
		firePropertyChange(
			"wdpenabled",
			oldValue,
			enabled);
	}

	public boolean isWdpEnabled() {
		return mWdpEnabled;
	}
    
	/**
	 * Toggle if to display the label in wrapping text mode
	 */
	public void setWrapping(boolean isWrapping) {
		boolean oldValue = mWrapping;
		mWrapping = isWrapping;
		// Uses the button's "wrapping" property name. The shown text is not reapplied here.
		firePropertyChange(
			WdpAbstractHTMLJButton.WRAPPING_CHANGED_PROPERTY,
			oldValue,
			mWrapping);
	}

	public boolean isWrapping() {
		return mWrapping;
	}
    
	/**
	 * @return always true to support context menu
	 */
	public boolean isFocusable() {
		// Focusable regardless of the enabled state.
		return true;
	}

	/**
	 * @return always true to support context menu
	 */
	public boolean isFocusTraversable() {
		return isFocusable();
	}
    
    /**
     * Returns the tooltip text for this label, extended by the
     * accessibility tooltip manager.
     * @see JComponent#getToolTipText()
     */
    public String getToolTipText() {
        return AccTooltipManager.getExtendedTooltip(this, super.getToolTipText(), new AccWdpTooltipExtension(this));
    }


    /**
     * Retrieves the AccessibleContext of this label.
     *
     * @return the accessible context
     *
     * @see javax.accessibility.Accessible
     */
    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            // Created once, on first request. The key selects the dispatcher's label handling.
            accessibleContext = new AccessibleWdpAbstractLabelRenderer("AccUR.Label");
        }
        return accessibleContext;
    }
    protected class AccessibleWdpAbstractLabelRenderer extends AccessibleJLabel {

		String mKey;

		/**
		 * Constructs an <code>AccessibleWdpAbstractLabelRenderer</code>
		 * 
		 * @param componentKey a key for the extension
		 */
		public AccessibleWdpAbstractLabelRenderer(String componentKey) {
			super();
			mKey = componentKey;
		}

		public String getAccessibleName() {
			AccWdpContextDispatcherFactory acd =
				AccWdpContextDispatcherFactory.getInstance();

			// An explicitly set accessible name wins and skips the dispatcher. Otherwise the plain
			// mWdpText, not any HTML, is passed.
			if (accessibleName != null) {
				return accessibleName;
			}

			return acd.getAccName(mKey, WdpAbstractLabelRenderer.this, WdpAbstractLabelRenderer.this.getWdpText());
		}
		public String getAccessibleDescription() {
			AccWdpContextDispatcherFactory acd =
				AccWdpContextDispatcherFactory.getInstance();
			return acd.getAccDescription(mKey, WdpAbstractLabelRenderer.this, super.getAccessibleDescription());
		}

		public AccessibleStateSet getAccessibleStateSet() {
			return super.getAccessibleStateSet();
		}
	}

}
