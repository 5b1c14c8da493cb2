package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.WeekDay;
import com.sap.platin.wdp.control.Core.UIElementViewI;
import com.sap.platin.wdp.datatypes.STDate;

/**
 * The view of a date navigator. setViewGrid with -1 or -2 as counts keeps the grid and only moves it to the new start date.
 */
public interface DateNavigatorViewI extends UIElementViewI {
	void setHost(DateNavigator host);

	void setDateFormat(String dateFormat);

	void setFirstDayOfWeek(WeekDay firstDay);

	void setSelectionMode(int mode);

	void setViewGrid(STDate startsWith, int monthsPerColumn, int monthsPerRow);

	void setSelection(STDate first, STDate last);

	void setWdpAccessibleName(String name);
}
