package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.BreadCrumbBehavior;
import com.sap.platin.wdp.api.Standard.BreadCrumbSize;
import com.sap.platin.wdp.control.Core.MultipleElement;
import com.sap.platin.wdp.control.Standard.BreadCrumbViewI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * The view of a bread crumb: its steps (WdpBreadCrumbStepRenderer children) in a row, each but the
 * last followed by the separator. With the behaviour MULTIPLELINKS each step is a link of its
 * own; otherwise the whole path is one link and all steps roll over together. A press of a link
 * is passed to the element as a state change with trigger 0 and the name of the step as
 * parameter, for a copy of a multiple step followed by its element of the data source.
 */
public class WdpBreadCrumbRenderer extends WdpPanel implements BreadCrumbViewI, WdpStateChangedSourceI {
	private static final String uiClassID = "WdpBreadCrumbUI";

	private String mSeparatorText = ">";
	private Icon mSeparatorImage = null;
	private boolean mMultipleLink = false;
	private BreadCrumbSize mSize = BreadCrumbSize.STANDARD;
	private boolean mInitialFocused = false;

	private final ActionListener mLinkListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			Component step = ((Component) e.getSource()).getParent();
			WdpStateChangedEvent ev = new WdpStateChangedEvent(WdpBreadCrumbRenderer.this, WdpStateChangedEvent.kDefaultEvent);
			ev.addParameter(step != null ? step.getName() : null);
			Object element = (step instanceof JComponent) ? ((JComponent) step).getClientProperty(MultipleElement.NODE_ELEMENT) : null;
			if (element != null) {
				ev.addParameter(element);
			}
			fireWdpStateChanged(ev);
		}
	};

	/** Rolls all steps over together while the path is one link. */
	private final PropertyChangeListener mRollOverListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent e) {
			if (!mMultipleLink && "rollover".equals(e.getPropertyName())) {
				boolean rollOver = Boolean.TRUE.equals(e.getNewValue());
				for (int i = 0; i < getLinksCount(); i++) {
					getStep(i).setRollOver(rollOver);
				}
				repaint();
			}
		}
	};

	public WdpBreadCrumbRenderer() {
		super.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		setOpaque(false);
		setFocusable(true);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (comp instanceof WdpBreadCrumbStepRenderer) {
			WdpBreadCrumbStepRenderer step = (WdpBreadCrumbStepRenderer) comp;
			// a step shown again (after removeAll) keeps one listener of each
			step.getLink().removeActionListener(mLinkListener);
			step.removePropertyChangeListener("rollover", mRollOverListener);
			step.getLink().addActionListener(mLinkListener);
			step.addPropertyChangeListener("rollover", mRollOverListener);
			step.setMultiLink(mMultipleLink);
			updateSeparators();
		}
	}

	public void remove(int index) {
		Component comp = getComponent(index);
		if (comp instanceof WdpBreadCrumbStepRenderer) {
			((WdpBreadCrumbStepRenderer) comp).getLink().removeActionListener(mLinkListener);
			comp.removePropertyChangeListener("rollover", mRollOverListener);
		}
		super.remove(index);
		updateSeparators();
	}

	private WdpBreadCrumbStepRenderer getStep(int index) {
		int i = 0;
		for (Component c : getComponents()) {
			if (c instanceof WdpBreadCrumbStepRenderer) {
				if (i == index) return (WdpBreadCrumbStepRenderer) c;
				i++;
			}
		}
		return null;
	}

	/** Every step but the last shows the separator. */
	private void updateSeparators() {
		int count = getLinksCount();
		for (int i = 0; i < count; i++) {
			if (i < count - 1) {
				getStep(i).setSeparator(mSeparatorImage == null ? mSeparatorText : null, mSeparatorImage);
			}
			else {
				getStep(i).setSeparator(null, null);
			}
		}
	}

	public void setSeperatorText(String text) {
		mSeparatorText = text;
		updateSeparators();
	}

	public void setSeperatorImage(Object image) {
		mSeparatorImage = (image instanceof Icon) ? (Icon) image : null;
		updateSeparators();
	}

	public void setBehaviour(BreadCrumbBehavior behaviour) {
		mMultipleLink = (behaviour == BreadCrumbBehavior.MULTIPLELINKS);
		for (int i = 0; i < getLinksCount(); i++) {
			getStep(i).setMultiLink(mMultipleLink);
		}
		repaint();
	}

	public void setSize(BreadCrumbSize size) {
		BreadCrumbSize oldValue = mSize;
		mSize = size;
		firePropertyChange("breadcrumbsize", oldValue, size);
	}

	public boolean isMultipleLink() {
		return mMultipleLink;
	}

	public int getLinksCount() {
		int count = 0;
		for (Component c : getComponents()) {
			if (c instanceof WdpBreadCrumbStepRenderer) count++;
		}
		return count;
	}

	/**
	 * The link of the step at index.
	 */
	public Component getLink(int index) {
		WdpBreadCrumbStepRenderer step = getStep(index);
		return (step != null) ? step.getLink() : null;
	}

	/**
	 * True while the focus was given to a link by the bread crumb itself, not by a click.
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
