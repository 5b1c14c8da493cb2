package com.sap.components.controls.calendar2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.r3.cet.GuiContainerShell;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiShell;

/**
 * The calendar in a session: the control manager creates its shell and bean, the back-end sets
 * it up and registers its events, scripting selects through the wrapper, and the selection goes
 * up the shell as control event.
 */
class SapCalendarSessionTest {

	GuiCtlMgr mMgr = new GuiCtlMgr();
	List<Object> mEvents = new ArrayList<>();

	@AfterEach
	void destroy() {
		mMgr.destroyShell(3);
	}

	@Test
	void aSelectedRangeReachesTheBackEndAsDateSelectedEvent() throws Exception {
		SapCalendarTest.lookAndFeel();
		GuiShell shell = mMgr.createShell("GuiShell", 3, 0, 0);
		new GuiContainerShell(mMgr, 1, 0, 0) {
			@Override
			public void guiEventOccurred(GuiEventI event) {
				mEvents.add(((GuiExternalEvent) event).getEventParams()[0]);
			}
		}.add((BasicComponentI) shell);
		SapCalendar cal = (SapCalendar) shell.createObject(SapCalendar.class.getName());
		cal.initViewers(2, 0, "DD.MM.YYYY", 1, "20240115", false, 1, 2000, 2030, "67");
		cal.setDayInfo(SapCalendarTest.dayInfo(new Object[] { 5, "20240110", "Holiday" }));
		shell.registerGlobalCtlEvent(SapCalendarEncEventAdaptor.kCNCA_EVENTID_DATE_SELECTED);
		shell.unlockShell();

		SapCalendarWrapper w = (SapCalendarWrapper) GuiScriptWrapper.createWrapper(shell, null);
		w.selectRange("20240108", "20240112");
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(5, w.getColor("20240110"));
		assertEquals("20240108", w.getStartSelection());
		assertEquals(List.of("%_GC 3 3"), mEvents);
		assertEquals("20240112", shell.getEventParam(1));
	}
}
