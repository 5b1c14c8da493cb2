/*
 * Shows a web button element as a Swing button and reports its presses. A press becomes a
 * WdpStateChangedEvent with the default trigger, sent to the registered state-changed listeners.
 * Design and size are stored and announced as property changes for the delegate. The server
 * visibility is mapped onto setVisible, and the element's enabled flag is kept apart from Swing's
 * and handed to WdpUtilities. All three size methods pass the local width to WdpSize.
 */
package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.api.Standard.ButtonDesign;
import com.sap.platin.wdp.api.Standard.ButtonSize;
import com.sap.platin.wdp.control.Standard.ButtonViewI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.WdpSize;
import com.sap.platin.wdp.util.WdpUtilities;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The view of a button. Its delegate (WdpButtonUI) sets the padding of the design.
 */
public class WdpButtonRenderer extends WdpAbstractHTMLJButton implements ButtonViewI, WdpComponentSizeI, WdpStateChangedSourceI {
	private static final String uiClassID = "WdpButtonUI";

	/**
	 * Null until the element sets a design.
	 */
	private ButtonDesign mDesign = null;
	private ButtonSize mButtonSize = ButtonSize.STANDARD;
	/**
	 * Null means the element gave no width; the size methods then get null.
	 */
	private WdpSize mWidth = null;
	private Visibility mVisibility;
	private boolean mWdpEnabled = true;

	/**
	 * A press of the button is passed to its element as a state change with trigger 0.
	 */
	public WdpButtonRenderer() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireWdpStateChanged(new WdpStateChangedEvent(WdpButtonRenderer.this, WdpStateChangedEvent.kDefaultEvent));
			}
		});
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}

	protected void fireWdpStateChanged(WdpStateChangedEvent ev) {
		WdpStateChangedListener[] listeners = listenerList.getListeners(WdpStateChangedListener.class);
		// Listeners are called from last to first, so the one added last hears the press first.
		for (int i = listeners.length - 1; i >= 0; --i) {
			listeners[i].wdpStateChanged(ev, null);
		}
	}

	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * True shows the image before the text, false after it.
	 */
	public void setImageFirst(boolean imageFirst) {
		// TRAILING places the text after the icon, so the image comes first.
		setHorizontalTextPosition(imageFirst ? SwingConstants.TRAILING : SwingConstants.LEADING);
	}

	public void setDesign(ButtonDesign design) {
		ButtonDesign oldValue = mDesign;
		mDesign = design;
		// The delegate listens for "design"; no event fires when old and new are equal and
		// non-null.
		firePropertyChange("design", oldValue, design);
	}

	public ButtonDesign getDesign() {
		return mDesign;
	}

	public void setButtonSize(ButtonSize size) {
		ButtonSize oldValue = mButtonSize;
		mButtonSize = size;
		firePropertyChange("buttonsize", oldValue, size);
	}

	public ButtonSize getButtonSize() {
		return mButtonSize;
	}

	public void setLocalWidth(WdpSize width) {
		// Only stores the width, with no revalidate, so it takes effect when the layout next asks
		// for a size.
		mWidth = width;
	}

	/**
	 * Makes this button the default button of the window that holds the container.
	 */
	public void setupDefaultButtonReference(Container container) {
		// Before the button's container is in a window there is no root pane, and nothing is set.
		JRootPane rootPane = SwingUtilities.getRootPane(container);
		if (rootPane != null) {
			rootPane.setDefaultButton(this);
		}
	}

	public void setWdpVisible(Visibility visible) {
		mVisibility = visible;
		// A null visibility is stored, but the Swing visibility stays as it was.
		if (visible != null) {
			// 0, 1 and 3 hide the button, 2 and 4 show it.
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
				// An unknown mode is traced and the visibility left unchanged.
				default:
					T.raceError("WdpButtonRenderer.setWdpVisible() unknown visibility mode: " + visible.intValue());
					break;
			}
		}
	}

	public Visibility getWdpVisible() {
		return mVisibility;
	}

	public void setWdpEnabled(boolean enabled) {
		boolean oldValue = mWdpEnabled;
		mWdpEnabled = enabled;
		// The old value is passed along so WdpUtilities can compare the two states.
		WdpUtilities.setSwingEnableState(this, enabled, oldValue);
		firePropertyChange("wdpenabled", oldValue, enabled);
	}

	public boolean isWdpEnabled() {
		return mWdpEnabled;
	}

	public Dimension getPreferredSize() {
		// The preferred size is built from the minimum size computed below, Swing's own preferred
		// size and the local width, with no height passed.
		return WdpSize.calcPreferredSize(getMinimumSize(), super.getPreferredSize(), mWidth, null);
	}

	public Dimension getMinimumSize() {
		return WdpSize.calcMinimumSize(super.getMinimumSize(), mWidth, null);
	}

	/**
	 * Size for the given width and height, worked out by WdpSize from this button and its local
	 * width.
	 */
	public Dimension getWdpSize(int width, int height) {
		return WdpSize.calcWdpSize(this, width, height, mWidth, null);
	}
}
