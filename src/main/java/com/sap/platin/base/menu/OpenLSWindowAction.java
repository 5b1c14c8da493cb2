package com.sap.platin.base.menu;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenLSWindowAction implements ActionListener {
	OpenLSWindowAction() {
		super();
	}

	// Choose a landscape, or forward the action to the logon frame
	public void actionPerformed(ActionEvent e) {
		if (T.race("APP"))
			T.race("APP","OpenLSWindowAction.actionPerformed() command: "+e);
		// Work runs only when lock() returns false; unlock() then follows on the normal
		// path.
		if (!GuiFileMenu.lock()) {
			if (e.getActionCommand().equals("glf_openlandscape")) {
				GuiLogonManager.get().chooseLandscape();
			} else {
			  	// Other commands are dropped when no logon frame exists.
			  	if (GuiLogonManager.get().getLogonFrame() != null)
			  		GuiLogonManager.get().getLogonFrame().fireActionEvent(e);
				}
			GuiFileMenu.unlock();
		}
	}
}
