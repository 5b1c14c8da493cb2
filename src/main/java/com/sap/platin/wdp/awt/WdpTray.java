package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The view of a tray: a header with a button that expands and collapses the content below it. A
 * press of the button is passed to the element as a state change with trigger 0.
 */
public class WdpTray extends WdpPanel implements WdpStateChangedSourceI {
	private static final String uiClassID = "WdpTrayUI";

	// set before the button, whose delegate reads it for the header icon
	private boolean mExpanded = true;
	private final WdpTrayButton mButton = new WdpTrayButton();
	private final JPanel mContent = new JPanel();

	public WdpTray() {
		super.setLayout(new BorderLayout());
		mContent.setOpaque(false);
		super.addImpl(mButton, BorderLayout.NORTH, -1);
		super.addImpl(mContent, BorderLayout.CENTER, -1);
		mButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				toggle();
			}
		});
	}

	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * Children go into the content area below the header.
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
		if (mContent == null) {
			super.addImpl(comp, constraints, index);
		}
		else {
			mContent.add(comp, constraints, index);
		}
	}

	/**
	 * Removes the children from the content area; the header stays.
	 */
	public void removeAll() {
		mContent.removeAll();
	}

	public boolean isExpanded() {
		return mExpanded;
	}

	public void setExpanded(boolean expanded) {
		boolean oldValue = mExpanded;
		mExpanded = expanded;
		mContent.setVisible(expanded);
		mButton.firePropertyChange("expanded", oldValue, expanded);
		revalidate();
	}

	/**
	 * Collapses an expanded tray and expands a collapsed one.
	 */
	public void toggle() {
		setExpanded(!mExpanded);
		WdpStateChangedEvent ev = new WdpStateChangedEvent(this, WdpStateChangedEvent.kDefaultEvent);
		WdpStateChangedListener[] listeners = listenerList.getListeners(WdpStateChangedListener.class);
		for (int i = listeners.length - 1; i >= 0; --i) {
			listeners[i].wdpStateChanged(ev, null);
		}
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}

	/**
	 * The expand button of the tray header; its icon shows the state of the tray.
	 */
	public class WdpTrayButton extends JButton {
		private static final String uiClassID = "WdpHeaderButtonUI";

		public String getUIClassID() {
			return uiClassID;
		}

		public boolean isExpanded() {
			return mExpanded;
		}
	}
}
