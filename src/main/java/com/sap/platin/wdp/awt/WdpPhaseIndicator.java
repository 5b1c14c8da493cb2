package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Core.MultipleElement;
import com.sap.platin.wdp.control.Standard.PhaseIndicatorViewI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The view of a phase indicator: its phases (WdpPhase children) in a row, from the first visible
 * phase on. A press of a phase button selects the phase and is passed to the element as a state
 * change with trigger 0 and the phase id as parameter, for a copy of a multiple phase followed by
 * its element of the data source.
 */
public class WdpPhaseIndicator extends WdpPanel implements PhaseIndicatorViewI, WdpStateChangedSourceI {
	private static final String uiClassID = "WdpPhaseIndicatorUI";

	private String mFirstVisiblePhase;
	private String mSelectedPhase;
	private int mBackgroundDesign;
	private boolean mInitialFocused = false;

	private final ActionListener mPhaseListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			Component button = (Component) e.getSource();
			if (button.getParent() instanceof WdpPhase) {
				String id = ((WdpPhase) button.getParent()).getId();
				setSelectedPhase(id);
				WdpStateChangedEvent ev = new WdpStateChangedEvent(WdpPhaseIndicator.this, WdpStateChangedEvent.kDefaultEvent);
				ev.addParameter(id);
				Object element = ((WdpPhase) button.getParent()).getClientProperty(MultipleElement.NODE_ELEMENT);
				if (element != null) {
					ev.addParameter(element);
				}
				fireWdpStateChanged(ev);
			}
		}
	};

	public WdpPhaseIndicator() {
		super.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		setFocusable(true);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (comp instanceof WdpPhase) {
			// a phase shown again (after removeAll) keeps one listener
			((WdpPhase) comp).getButton().removeActionListener(mPhaseListener);
			((WdpPhase) comp).getButton().addActionListener(mPhaseListener);
		}
	}

	public void remove(int index) {
		Component comp = getComponent(index);
		if (comp instanceof WdpPhase) {
			((WdpPhase) comp).getButton().removeActionListener(mPhaseListener);
		}
		super.remove(index);
	}

	public void setFirstVisiblePhase(String phaseId) {
		mFirstVisiblePhase = phaseId;
	}

	public void setSelectedPhase(String phaseId) {
		String oldValue = mSelectedPhase;
		mSelectedPhase = phaseId;
		firePropertyChange("selectedphase", oldValue, phaseId);
	}

	public String getSelectedPhaseId() {
		return mSelectedPhase;
	}

	public void setBackGroundDesign(int design) {
		int oldValue = mBackgroundDesign;
		mBackgroundDesign = design;
		firePropertyChange("backgrounddesign", oldValue, design);
	}

	public void setWdpAccessibleName(String name) {
		getAccessibleContext().setAccessibleName(name);
	}

	/**
	 * Hides the phases before the first visible one and shows the others.
	 */
	public void updateComponent() {
		int first = getFirstPhaseIndex();
		for (int i = 0; i < getPhasesCount(); i++) {
			getPhase(i).setVisible(i >= first);
		}
		revalidate();
		repaint();
	}

	public int getPhasesCount() {
		int count = 0;
		for (Component c : getComponents()) {
			if (c instanceof WdpPhase) count++;
		}
		return count;
	}

	public WdpPhase getPhase(int index) {
		int i = 0;
		for (Component c : getComponents()) {
			if (c instanceof WdpPhase) {
				if (i == index) return (WdpPhase) c;
				i++;
			}
		}
		return null;
	}

	public int getPhaseIndex(WdpPhase phase) {
		for (int i = 0; i < getPhasesCount(); i++) {
			if (getPhase(i) == phase) return i;
		}
		return -1;
	}

	/**
	 * The selected phase, or null when no phase is selected.
	 */
	public WdpPhase getSelectedPhase() {
		for (int i = 0; i < getPhasesCount(); i++) {
			WdpPhase p = getPhase(i);
			if (mSelectedPhase != null && mSelectedPhase.equals(p.getId())) return p;
		}
		return null;
	}

	/**
	 * The index of the first visible phase; 0 when none is set or it is not found.
	 */
	public int getFirstPhaseIndex() {
		for (int i = 0; i < getPhasesCount(); i++) {
			if (mFirstVisiblePhase != null && mFirstVisiblePhase.equals(getPhase(i).getId())) return i;
		}
		return 0;
	}

	public int getLastPhaseIndex() {
		return getPhasesCount() - 1;
	}

	/**
	 * True while the focus was given to a phase by the indicator itself, not by a click.
	 */
	public void setInitialFocused(boolean initialFocused) {
		mInitialFocused = initialFocused;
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
