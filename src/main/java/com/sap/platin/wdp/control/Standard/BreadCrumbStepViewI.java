package com.sap.platin.wdp.control.Standard;

/**
 * The view of a bread crumb step.
 */
public interface BreadCrumbStepViewI {
	void setText(String text);

	void setVisible(boolean visible);

	void setToolTipText(String tooltip);
}
