package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.SectionHeaderLevel;

import javax.swing.JLabel;

/**
 * The view of a section header: a title whose level selects the header font.
 */
public class WdpSectionHeader extends JLabel {
	private static final String uiClassID = "WdpSectionHeaderUI";

	private SectionHeaderLevel mLevel = SectionHeaderLevel.HEADER6;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setLevel(SectionHeaderLevel level) {
		SectionHeaderLevel oldValue = mLevel;
		mLevel = level;
		firePropertyChange("level", oldValue, level);
	}

	public SectionHeaderLevel getLevel() {
		return mLevel;
	}
}
