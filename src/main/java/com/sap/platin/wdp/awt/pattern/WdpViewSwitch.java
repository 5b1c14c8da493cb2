/*
 * Implements a panel that lays switch buttons in a row with no gaps and joins each added
 * WdpViewSwitchComponent to one ButtonGroup, so selecting one button deselects the others. Buttons
 * are counted and indexed only among children of that type; other children are skipped. A press
 * builds a WdpStateChangedEvent with the default trigger and the button's index, and hands it to
 * every WdpStateChangedListener stored in the panel's listenerList.
 */
package com.sap.platin.wdp.awt.pattern;

import com.sap.platin.wdp.awt.WdpAbstractHTMLJButton;
import com.sap.platin.wdp.awt.WdpPanel;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

/**
 * A view switch: a row of switch buttons (WdpViewSwitchComponent) of which one is selected. A
 * chosen button is passed to the element as a state change with trigger 0 and its index.
 */
public class WdpViewSwitch extends WdpPanel implements WdpStateChangedSourceI {
	private static final String uiClassID = "WdpViewSwitchUI";

	private final ButtonGroup mGroup = new ButtonGroup();

	public WdpViewSwitch() {
		super.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
	}

	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * Every add overload of Container goes through addImpl, so grouping here covers every way a
	 * button can be added.
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (comp instanceof WdpViewSwitchComponent) {
			mGroup.add((WdpViewSwitchComponent) comp);
		}
	}

	public int getVSComponentCount() {
		int count = 0;
		for (Component c : getComponents()) {
			if (c instanceof WdpViewSwitchComponent) count++;
		}
		return count;
	}

	/**
	 * Example: with children [label, A, B], index 0 gives A and index 1 gives B; an index out of
	 * range gives null.
	 */
	public WdpViewSwitchComponent getVSComponent(int index) {
		int i = 0;
		for (Component c : getComponents()) {
			if (c instanceof WdpViewSwitchComponent) {
				if (i == index) return (WdpViewSwitchComponent) c;
				i++;
			}
		}
		return null;
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}

	/**
	 * A switch button of a view switch; it stays selected until another one is chosen.
	 */
	public class WdpViewSwitchComponent extends WdpAbstractHTMLJButton {
		private static final String uiClassID = "WdpViewSwitchComponentUI";

		public WdpViewSwitchComponent() {
			// The toggle model keeps the selected state after release, which the ButtonGroup
			// relies on to hold one selection.
			setModel(new JToggleButton.ToggleButtonModel());
			addChangeListener(this);
			addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					WdpStateChangedEvent ev = new WdpStateChangedEvent(WdpViewSwitch.this, WdpStateChangedEvent.kDefaultEvent);
					ev.addParameter(Integer.valueOf(getMultipleElementIndex()));
					WdpStateChangedListener[] listeners = WdpViewSwitch.this.listenerList.getListeners(WdpStateChangedListener.class);
					// Listeners are called from the last registered to the first, each with a null
					// second argument.
					for (int i = listeners.length - 1; i >= 0; --i) {
						listeners[i].wdpStateChanged(ev, null);
					}
				}
			});
		}

		public String getUIClassID() {
			return uiClassID;
		}

		/**
		 * The position of this button among the switch buttons.
		 */
		public int getMultipleElementIndex() {
			// Each getVSComponent call walks the children again. The result is -1 while the button
			// has not been added to the switch.
			for (int i = 0; i < getVSComponentCount(); i++) {
				if (getVSComponent(i) == this) return i;
			}
			return -1;
		}
	}
}
