package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The view of a link (to an action). A press is passed to the element as a state change with
 * trigger 0.
 */
public class WdpLinkRenderer extends WdpAbstractLink implements WdpStateChangedSourceI {
	private static final String uiClassID = "WdpLinkToActionUI";

	public WdpLinkRenderer() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireWdpStateChanged(new WdpStateChangedEvent(WdpLinkRenderer.this, WdpStateChangedEvent.kDefaultEvent));
			}
		});
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}
}
