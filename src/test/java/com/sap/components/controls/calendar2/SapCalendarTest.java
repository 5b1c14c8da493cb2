package com.sap.components.controls.calendar2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;

class SapCalendarTest {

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

	@Test
	void dayColoursOfTheBackEndAndTheSelectionReachTheMonthGrid() {
		lookAndFeel();
		SapCalendar cal = new SapCalendar();
		cal.initViewers(2, 0, "DD.MM.YYYY", 1, "20240115", false, 1, 2000, 2030, "67");
		cal.setDayInfo(dayInfo(new Object[] { 5, "20240110", "Holiday" }, new Object[] { 7, "", "Vacation" }));
		assertEquals(5, cal.getColor("20240110"));
		assertEquals(0, cal.getColor("20240111"));
		assertEquals("Vacation", cal.getColorInfo(7));

		List<Object> args = new ArrayList<>();
		cal.addSapCalendarListener((SapCalendarListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SapCalendarListener.class }, (p, m, a) -> {
					if (m.getName().equals("handleDateSelected"))
						args.addAll(List.of(((SapCalendarEvent) a[0]).getArgs()));
					return null;
				}));
		cal.fireDateSelected("20240108", "20240112", false);
		assertEquals(List.of("20240108", "20240112", 0), args);
	}
}
