package com.sap.components.controls.calendar2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.guiservices.dataprovider.GuiRowSet;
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

	/** Day info as the back end sends it: rows of colour, ABAP date and text (rows and columns from 1). */
	static DPDataI dayInfo(Object[]... rows) {
		int[] row = new int[1];
		GuiRowSet rs = (GuiRowSet) Proxy.newProxyInstance(GuiRowSet.class.getClassLoader(),
				new Class<?>[] { GuiRowSet.class }, (p, m, a) -> switch (m.getName()) {
					case "getRowCount" -> rows.length;
					case "setIndex" -> { row[0] = (Integer) a[0]; yield true; }
					case "getColumnItem" -> rows[row[0] - 1][(Integer) a[0] - 1];
					default -> throw new UnsupportedOperationException(m.getName());
				});
		return (DPDataI) Proxy.newProxyInstance(DPDataI.class.getClassLoader(), new Class<?>[] { DPDataI.class },
				(p, m, a) -> rs);
	}

	/** The colours the GUI's look and feel gives the calendar. */
	static void lookAndFeel() {
		for (String key : List.of("Outline", "Fill"))
			for (int i = 1; i <= 8; i++)
				javax.swing.UIManager.put("calendarColor" + key + i, new java.awt.Color(20 * i, 0, 0));
		for (String key : List.of("SelectedCell", "Today", "Background1", "Background2", "Focus"))
			javax.swing.UIManager.put("calendarColor" + key, java.awt.Color.white);
		javax.swing.UIManager.put("propFont", new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12));
	}

	/** The calendar's shell in a container that records the control events going to the back-end. */
	GuiShell shell() throws Exception {
		lookAndFeel();
		GuiShell shell = mMgr.createShell("GuiShell", 3, 0, 0);
		new GuiContainerShell(mMgr, 1, 0, 0) {
			@Override
			public void guiEventOccurred(GuiEventI event) {
				mEvents.add(((GuiExternalEvent) event).getEventParams()[0]);
			}
		}.add((BasicComponentI) shell);
		return shell;
	}

	@Test
	void aSelectedRangeReachesTheBackEndAsDateSelectedEvent() throws Exception {
		GuiShell shell = shell();
		SapCalendar cal = (SapCalendar) shell.createObject(SapCalendar.class.getName());
		cal.initViewers(2, 0, "DD.MM.YYYY", 1, "20240115", false, 1, 2000, 2030, "67");
		cal.setDayInfo(dayInfo(new Object[] { 5, "20240110", "Holiday" }));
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

	// A click on the week number selects the week (selection mode 2): the back-end gets the week
	// as date range, and only the week days it named (Monday to Friday) show as selected. F12 in
	// the month grid goes to the back-end as its own event (8).
	@Test
	void aSelectedWeekAndF12ReachTheBackEnd() throws Exception {
		GuiShell shell = shell();
		SapCalendar cal = (SapCalendar) shell.createObject(SapCalendar.class.getName());
		cal.initViewers(2, 2, "DD.MM.YYYY", 1, "20240115", false, 1, 2000, 2030, "67");
		cal.weekSelectionDays("12345");
		shell.registerGlobalCtlEvent(SapCalendarEncEventAdaptor.kCNCA_EVENTID_DATE_SELECTED);
		shell.registerGlobalCtlEvent(SapCalendarEncEventAdaptor.kCNCA_EVENTID_F12);
		shell.unlockShell();

		CalDateNavigator nav = cal.mDateNavigator;
		int row = nav.getCellData("20240115").mRow;
		SwingUtilities.invokeAndWait(() -> {
			// columns: month, week number, Monday ... Sunday
			nav.changeSelection(row, 1, false, false);
			Object f12 = nav.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0));
			nav.getActionMap().get(f12).actionPerformed(null);
		});
		assertEquals(List.of(true, false), List.of(nav.isCellSelected(row, 2), nav.isCellSelected(row, 7)));
		assertEquals(List.of("%_GC 3 3", "%_GC 3 8"), mEvents);
		assertEquals("20240121", cal.getEndSelection());
	}

	// F2 selects the focused day and sends only the F2 event (7), which carries the day: the session
	// takes one event per round trip. A date typed into the date picker (20.02.2024) becomes its
	// date field by field, and the month names cover the weeks of their month.
	@Test
	void f2ATypedDateAndTheMonthNames() throws Exception {
		GuiShell shell = shell();
		SapCalendar cal = (SapCalendar) shell.createObject(SapCalendar.class.getName());
		cal.initViewers(3, 0, "DD.MM.YYYY", 1, "20240115", false, 1, 2000, 2030, "67");
		shell.registerGlobalCtlEvent(SapCalendarEncEventAdaptor.kCNCA_EVENTID_DATE_SELECTED);
		shell.registerGlobalCtlEvent(SapCalendarEncEventAdaptor.kCNCA_EVENTID_F2);
		shell.unlockShell();

		CalDateNavigator nav = cal.mDateNavigator;
		SwingUtilities.invokeAndWait(() -> {
			Object f2 = nav.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
			nav.getActionMap().get(f2).actionPerformed(null);
			cal.mDTPicker.mEditor.setCaretPosition(0);
			for (char c : "20.02.2024".toCharArray())
				cal.mDTPicker.mEditor.replaceSelection(String.valueOf(c));
		});
		assertEquals(List.of("%_GC 3 7"), mEvents);
		assertEquals(List.of("20240115", "20240115"), List.of(shell.getEventParam(0), cal.getStartSelection()));
		assertEquals("20240220", SapCalendarUtil.convertDate2ABAP(cal.mDTPicker.getDate()));
		Grid.CellInterval month = nav.getCoveredCellsRowCol().get(0);
		assertEquals(month.getRowCount() * nav.getRowHeight(month.getStartRow()),
				nav.getCellRect(month.getStartRow(), month.getStartColumn(), true).height);
	}

	// A selection the back-end sets from before the calendar's first year (2000) up to its first
	// week is refused, and the calendar keeps its selection.
	@Test
	void aSelectionFromBeforeTheFirstYearIsIgnored() throws Exception {
		GuiShell shell = shell();
		SapCalendar cal = (SapCalendar) shell.createObject(SapCalendar.class.getName());
		cal.initViewers(2, 0, "DD.MM.YYYY", 1, "20000315", false, 1, 2000, 2030, "67");
		shell.unlockShell();

		cal.setSelectionInterval("20000306,20000310");
		cal.setSelectionInterval("19990601,20000105");
		assertEquals("20000306,20000310", cal.getSelectionInterval());
	}
}
