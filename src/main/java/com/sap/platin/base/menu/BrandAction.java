package com.sap.platin.base.menu;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiLocalMenuEvent;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrandAction implements ActionListener {
	
	BrandAction() {
		super();
	}
	
	/**
	 * Sends the brand menu event with the system info of the active main window.
	 */	
	public void actionPerformed(ActionEvent e) {
		 
		if (T.race("APP"))
			T.race("APP","BrandAction.actionPerformed(ActionEvent) "+e);
				
		// The cast and the window type check run outside the try, so only failures while building
		// or dispatching the event are caught and traced.
		GuiWindowMenuI theWindow = (GuiWindowMenuI) GuiWindowManager.getWindowManager().getActiveMainWindow();
		// Only for windows of type 1
		if (theWindow.getWindowType() == 1) {
			try {
				String [] info = GuiFileMenu.getSystemInfo(theWindow);
				GuiLocalMenuEvent localMenuEvent = new GuiLocalMenuEvent((BasicComponentI) theWindow, "mi_GuiFileMenu_BRAND");
				// The system info travels with the event as additional info, tagged
				// "mi_GuiFileMenu_BRAND" for the application.
				localMenuEvent.setAdditionalInfo(info);
				// pass the event to the application
				GuiApplication.currentApplication().guiEventOccurred(localMenuEvent);
			} catch(Exception ex) {
				T.raceError("SchemeAction.actionPerformed(ActionEvent)"+ex); //$NON-NLS-1$
			}
		}
		
	}
	
}
