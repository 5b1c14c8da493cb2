package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * The view of a road map: the start point, the steps (WdpRoadMapStepRenderer children) and the
 * end point in a row. A press of a step is passed to the element as a state change with trigger
 * 0 and the name of the step; a press of a start or end point with the design MORE with trigger
 * 1 (start) or 2 (end).
 */
public class WdpRoadMapRenderer extends WdpPanel implements WdpStateChangedSourceI {
	private static final String uiClassID = "WdpRoadMapUI";

	private final WdpRoadMapPoint mStart = new WdpRoadMapPoint();
	private final WdpRoadMapPoint mEnd = new WdpRoadMapPoint();
	private String mSelectedStep;
	private boolean mInitialFocused = false;

	private final ActionListener mStepListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			Component step = ((Component) e.getSource()).getParent();
			setSelectedStep(step.getName());
			fire(WdpStateChangedEvent.kDefaultEvent, step.getName());
		}
	};

	public WdpRoadMapRenderer() {
		super.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		super.addImpl(mStart, null, -1);
		super.addImpl(mEnd, null, -1);
		mStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fire(1, null);
			}
		});
		mEnd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fire(2, null);
			}
		});
		setFocusable(true);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public WdpRoadMapPoint getStartPoint() {
		return mStart;
	}

	public WdpRoadMapPoint getEndPoint() {
		return mEnd;
	}

	/**
	 * Steps go between the start and the end point.
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
		if (comp instanceof WdpRoadMapStepRenderer) {
			super.addImpl(comp, constraints, getComponentCount() - 1);
			((WdpRoadMapStepRenderer) comp).getButton().removeActionListener(mStepListener);
			((WdpRoadMapStepRenderer) comp).getButton().addActionListener(mStepListener);
		}
		else {
			super.addImpl(comp, constraints, index);
		}
	}

	/**
	 * Removes the steps; the start and the end point stay.
	 */
	public void removeAll() {
		for (int i = getComponentCount() - 1; i >= 0; i--) {
			if (getComponent(i) instanceof WdpRoadMapStepRenderer) {
				remove(i);
			}
		}
	}

	public int getStepCount() {
		int count = 0;
		for (Component c : getComponents()) {
			if (c instanceof WdpRoadMapStepRenderer) count++;
		}
		return count;
	}

	public WdpRoadMapStepRenderer getStep(int index) {
		int i = 0;
		for (Component c : getComponents()) {
			if (c instanceof WdpRoadMapStepRenderer) {
				if (i == index) return (WdpRoadMapStepRenderer) c;
				i++;
			}
		}
		return null;
	}

	/**
	 * The index of the step that holds the component, or -1.
	 */
	public int getStepIndex(Component c) {
		for (int i = 0; i < getStepCount(); i++) {
			if (c != null && (c == getStep(i) || SwingUtilities.isDescendingFrom(c, getStep(i)))) return i;
		}
		return -1;
	}

	/**
	 * Selects the step of the name: its button is selected, the others not, so its delegate draws
	 * it apart.
	 */
	public void setSelectedStep(String name) {
		mSelectedStep = name;
		for (int i = 0; i < getStepCount(); i++) {
			getStep(i).getButton().setSelected(name != null && name.equals(getStep(i).getName()));
		}
		repaint();
	}

	/**
	 * The index of the selected step, or -1.
	 */
	public int getSelectedStep() {
		for (int i = 0; i < getStepCount(); i++) {
			if (mSelectedStep != null && mSelectedStep.equals(getStep(i).getName())) return i;
		}
		return -1;
	}

	/**
	 * True while the focus was given to a step by the road map itself, not by a click.
	 */
	public void setInitialFocused(boolean initialFocused) {
		mInitialFocused = initialFocused;
	}

	private void fire(int trigger, String param) {
		WdpStateChangedEvent ev = new WdpStateChangedEvent(this, trigger);
		if (param != null) {
			ev.addParameter(param);
		}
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
}
