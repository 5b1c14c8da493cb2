package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Standard.BreadCrumbStepViewI;

import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The view of a bread crumb step: its link followed by the separator to the next step. The step
 * is rolled over while the mouse is on its link.
 */
public class WdpBreadCrumbStepRenderer extends JPanel implements BreadCrumbStepViewI {
	private final WdpBreadCrumbStepLink mLink = new WdpBreadCrumbStepLink();
	private final WdpBreadCrumbStepSeparator mSeparator = new WdpBreadCrumbStepSeparator();
	private boolean mRollOver = false;
	private boolean mMultiLink = false;

	public WdpBreadCrumbStepRenderer() {
		super(new FlowLayout(FlowLayout.LEADING, 0, 0));
		setOpaque(false);
		add(mLink);
		add(mSeparator);
		mLink.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setRollOver(true);
			}

			public void mouseExited(MouseEvent e) {
				setRollOver(false);
			}
		});
	}

	public WdpBreadCrumbStepLink getLink() {
		return mLink;
	}

	public void setText(String text) {
		mLink.setText(text);
	}

	public void setToolTipText(String tooltip) {
		mLink.setToolTipText(tooltip);
	}

	public void setRollOver(boolean rollOver) {
		boolean oldValue = mRollOver;
		mRollOver = rollOver;
		firePropertyChange("rollover", oldValue, rollOver);
	}

	public boolean isRollOver() {
		return mRollOver;
	}

	public void setMultiLink(boolean multiLink) {
		boolean oldValue = mMultiLink;
		mMultiLink = multiLink;
		firePropertyChange("multilink", oldValue, multiLink);
	}

	public boolean isMultiLink() {
		return mMultiLink;
	}

	/**
	 * Sets the separator shown after this step; a null text and icon hide it.
	 */
	public void setSeparator(String text, Icon icon) {
		mSeparator.setText(text);
		mSeparator.setIcon(icon);
		mSeparator.setVisible(text != null || icon != null);
	}

	/**
	 * The separator between this step and the next one.
	 */
	public class WdpBreadCrumbStepSeparator extends JLabel {
		private static final String uiClassID = "WdpBreadCrumbStepSeparatorUI";

		public String getUIClassID() {
			return uiClassID;
		}
	}
}
