package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.awt.swing.WdpJButton;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

/**
 * The view of a button choice: a button for the last chosen action and an arrow button that opens
 * the menu of the actions. The command "showpopup" opens the menu; a press of the button is passed
 * to the element as a state change with trigger 0.
 */
public class WdpButtonChoice extends WdpPanel implements ActionListener, WdpStateChangedSourceI {
	private static final String uiClassID = "WdpButtonChoiceUI";

	private final WdpJButton mButton = new WdpJButton();
	private final WdpJButton mArrow = new WdpJButton();
	private final JPopupMenu mMenu = new JPopupMenu();

	public WdpButtonChoice() {
		super.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		add(mButton);
		add(mArrow);
		mButton.addActionListener(this);
		mArrow.setActionCommand("showpopup");
		mArrow.addActionListener(this);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public WdpJButton getButton() {
		return mButton;
	}

	public JPopupMenu getMenu() {
		return mMenu;
	}

	public void actionPerformed(ActionEvent e) {
		if ("showpopup".equals(e.getActionCommand())) {
			mMenu.show(this, 0, getHeight());
		}
		else {
			WdpStateChangedEvent ev = new WdpStateChangedEvent(this, WdpStateChangedEvent.kDefaultEvent);
			WdpStateChangedListener[] listeners = listenerList.getListeners(WdpStateChangedListener.class);
			for (int i = listeners.length - 1; i >= 0; --i) {
				listeners[i].wdpStateChanged(ev, null);
			}
		}
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}
}
