package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/**
 * The view of a radio button group: its radio buttons as children, of which one is selected. A
 * radio button added to the group joins its button group and reports to it. A
 * chosen radio button is passed to the element as a state change with trigger 0 and the index of
 * the button as parameter.
 */
public class WdpRadioButtonGroup extends WdpPanel implements ActionListener, WdpStateChangedSourceI {
	private static final String uiClassID = "WdpRadioButtonGroupUI";

	private boolean mReadOnly = false;
	private final ButtonGroup mButtonGroup = new ButtonGroup();

	public String getUIClassID() {
		return uiClassID;
	}

	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (comp instanceof AbstractButton) {
			mButtonGroup.add((AbstractButton) comp);
			((AbstractButton) comp).addActionListener(this);
		}
	}

	public void remove(int index) {
		Component comp = getComponent(index);
		if (comp instanceof AbstractButton) {
			mButtonGroup.remove((AbstractButton) comp);
			((AbstractButton) comp).removeActionListener(this);
		}
		super.remove(index);
	}

	public void setReadOnly(boolean readOnly) {
		mReadOnly = readOnly;
	}

	public boolean isReadOnly() {
		return mReadOnly;
	}

	/**
	 * Selects the radio button at index and deselects the others.
	 */
	public void selectedRadio(int index) {
		Component[] items = getComponents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] instanceof AbstractButton) {
				((AbstractButton) items[i]).setSelected(i == index);
			}
		}
	}

	public void actionPerformed(ActionEvent e) {
		Component[] items = getComponents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] == e.getSource()) {
				WdpStateChangedEvent ev = new WdpStateChangedEvent(this, WdpStateChangedEvent.kDefaultEvent);
				ev.addParameter(Integer.valueOf(i));
				fireWdpStateChanged(ev);
				return;
			}
		}
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}

	protected void fireWdpStateChanged(WdpStateChangedEvent ev) {
		WdpStateChangedListener[] listeners = listenerList.getListeners(WdpStateChangedListener.class);
		for (int i = listeners.length - 1; i >= 0; --i) {
			listeners[i].wdpStateChanged(ev, null);
		}
	}
}
