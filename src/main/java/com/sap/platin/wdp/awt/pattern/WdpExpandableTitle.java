/*
 * Implements a button title with two flags, expandable and expanded, which both start true. Each
 * press flips expanded, but only while expandable is set. Each setter fires a bound property
 * change ("expandable" or "expanded") for listeners such as the look-and-feel delegate.
 */
package com.sap.platin.wdp.awt.pattern;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * The title of an expandable pattern area. An expandable title shows the expanded or collapsed
 * icon; a press toggles it.
 */
public class WdpExpandableTitle extends JButton {
	private static final String uiClassID = "WdpExpandableTitleUI";

	private boolean mExpandable = true;
	private boolean mExpanded = true;

	public WdpExpandableTitle() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// When the title is not expandable, a press still reaches other action listeners,
				// but the expanded state stays as it is.
				if (mExpandable) {
					setExpanded(!mExpanded);
				}
			}
		});
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public void setExpandable(boolean expandable) {
		boolean oldValue = mExpandable;
		mExpandable = expandable;
		firePropertyChange("expandable", oldValue, expandable);
	}

	public boolean isExpandable() {
		return mExpandable;
	}

	public void setExpanded(boolean expanded) {
		boolean oldValue = mExpanded;
		mExpanded = expanded;
		// firePropertyChange sends nothing when the old and new values are equal, so setting the
		// same value is silent.
		firePropertyChange("expanded", oldValue, expanded);
	}

	public boolean isExpanded() {
		return mExpanded;
	}
}
