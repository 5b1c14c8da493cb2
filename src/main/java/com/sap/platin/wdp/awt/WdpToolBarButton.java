/*
 * Turns presses of a tool bar button into state-change events and keeps its design as a bound
 * property. The action listener added in the constructor builds one event with the default trigger
 * per press. It hands that event to each state-changed listener, which sits in the component's
 * shared listener list beside its other listeners.
 */
package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.ToolBarButtonDesign;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The view of a button in a tool bar; its delegate sets the padding of the design. A press is
 * passed to the element as a state change with trigger 0.
 */
public class WdpToolBarButton extends WdpAbstractHTMLJButton implements WdpStateChangedSourceI {
	private static final String uiClassID = "WdpToolBarButtonUI";

	private ToolBarButtonDesign mDesign = ToolBarButtonDesign.STANDARD;

	public WdpToolBarButton() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				WdpStateChangedEvent ev = new WdpStateChangedEvent(WdpToolBarButton.this, WdpStateChangedEvent.kDefaultEvent);
				// Only listeners added under WdpStateChangedListener.class come back. They are
				// called last-added first, and all of them share the same event.
				WdpStateChangedListener[] listeners = listenerList.getListeners(WdpStateChangedListener.class);
				for (int i = listeners.length - 1; i >= 0; --i) {
					listeners[i].wdpStateChanged(ev, null);
				}
			}
		});
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public void setDesign(ToolBarButtonDesign design) {
		ToolBarButtonDesign oldValue = mDesign;
		mDesign = design;
		// An equal old and new design fires nothing.
		firePropertyChange("design", oldValue, design);
	}

	public ToolBarButtonDesign getDesign() {
		return mDesign;
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}
}
