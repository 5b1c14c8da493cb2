package com.sap.platin.wdp.awt;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The view of a group box: its children are shown in its body, which the container panel
 * delegate (WdpContainerPanelUI) frames after its design ("flavour").
 */
public class WdpGroupBox extends WdpPanel {
	private static final String uiClassID = "WdpGroupBoxUI";

	private final JPanel mBody = new WdpGroupBoxBody();

	public WdpGroupBox() {
		super.setLayout(new BorderLayout());
		super.addImpl(mBody, BorderLayout.CENTER, -1);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * Children go into the body.
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
		if (mBody == null) {
			super.addImpl(comp, constraints, index);
		}
		else {
			mBody.add(comp, constraints, index);
		}
	}

	/**
	 * Removes the children from the body; the body stays.
	 */
	public void removeAll() {
		mBody.removeAll();
	}

	/**
	 * The body of the group box: a plain container body.
	 */
	private static class WdpGroupBoxBody extends JPanel {
		WdpGroupBoxBody() {
			putClientProperty("flavour", "ContainerBodyPlain");
		}

		public String getUIClassID() {
			return "WdpContainerPanelUI";
		}
	}
}
