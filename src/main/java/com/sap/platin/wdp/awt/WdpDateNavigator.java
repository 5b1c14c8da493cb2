package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.api.Standard.WeekDay;
import com.sap.platin.wdp.control.Standard.DateNavigator;
import com.sap.platin.wdp.control.Standard.DateNavigatorViewI;
import com.sap.platin.wdp.datatypes.STDate;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.WdpUtilities;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * The view of a date navigator: a grid of months (WdpDateNavigatorView) between a previous and a
 * next button. It passes to its element, as state changes with these triggers and parameters
 * (index: value): -1 / -2 previous / next page (5: new start date), 2 a month header (0: month,
 * 1: year, 2: first day, 4: last day), 4 a day (2 and 4: the day).
 */
public class WdpDateNavigator extends JPanel implements DateNavigatorViewI, WdpStateChangedSourceI {
	private static final String uiClassID = "WdpDateNavigatorUI";

	private final JButton mPreviousButton = new JButton("<");
	private final JButton mNextButton = new JButton(">");
	private final JPanel mGrid = new JPanel();
	private STDate mStart = new STDate();
	private int mColumns = 1;
	private int mRows = 1;
	private int mFirstDayOfWeek = Calendar.MONDAY;
	private int mSelectionMode;
	private String mDateFormat;
	private STDate mFirstSelected;
	private STDate mLastSelected;
	private Visibility mVisibility;
	private boolean mWdpEnabled = true;

	public void setWdpVisible(Visibility visible) {
		mVisibility = visible;
		if (visible != null) {
			// 0, 1 and 3 hide the view, 2 and 4 show it.
			switch (visible.intValue()) {
				case 0:
				case 1:
				case 3:
					setVisible(false);
					break;
				case 2:
				case 4:
					setVisible(true);
					break;
				default:
					T.raceError(getClass().getName() + ".setWdpVisible() unknown visibility mode: " + visible.intValue());
					break;
			}
		}
	}

	public Visibility getWdpVisible() {
		return mVisibility;
	}

	public void setWdpEnabled(boolean enabled) {
		boolean oldValue = mWdpEnabled;
		mWdpEnabled = enabled;
		WdpUtilities.setSwingEnableState(this, enabled, oldValue);
		firePropertyChange("wdpenabled", oldValue, enabled);
	}

	public boolean isWdpEnabled() {
		return mWdpEnabled;
	}

	public WdpDateNavigator() {
		super(new BorderLayout());
		add(mPreviousButton, BorderLayout.WEST);
		add(mGrid, BorderLayout.CENTER);
		add(mNextButton, BorderLayout.EAST);
		mPreviousButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				page(-1);
			}
		});
		mNextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				page(-2);
			}
		});
		setFocusable(true);
		rebuild();
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public JButton getPreviousButton() {
		return mPreviousButton;
	}

	public JButton getNextButton() {
		return mNextButton;
	}

	public int getCalendarViewsCount() {
		return mGrid.getComponentCount();
	}

	public WdpDateNavigatorView getCalendar(int index) {
		return (index >= 0 && index < getCalendarViewsCount()) ? (WdpDateNavigatorView) mGrid.getComponent(index) : null;
	}

	/**
	 * The view reports to its element through state changes only; it keeps no reference to it.
	 */
	public void setHost(DateNavigator host) {
	}

	public void setDateFormat(String dateFormat) {
		mDateFormat = dateFormat;
	}

	/**
	 * AUTO keeps the first day of the week of the locale.
	 */
	public void setFirstDayOfWeek(WeekDay firstDay) {
		mFirstDayOfWeek = (firstDay == null || firstDay == WeekDay.AUTO) ? Calendar.getInstance().getFirstDayOfWeek()
			: firstDay.intValue();
		rebuild();
	}

	public void setSelectionMode(int mode) {
		mSelectionMode = mode;
	}

	/**
	 * Shows monthsPerColumn x monthsPerRow months from the month of startsWith; negative counts
	 * keep the grid and only move it.
	 */
	public void setViewGrid(STDate startsWith, int monthsPerColumn, int monthsPerRow) {
		if (startsWith != null) {
			mStart = startsWith;
		}
		if (monthsPerColumn > 0) {
			mRows = monthsPerColumn;
		}
		if (monthsPerRow > 0) {
			mColumns = monthsPerRow;
		}
		rebuild();
	}

	public void setSelection(STDate first, STDate last) {
		mFirstSelected = first;
		mLastSelected = last;
		repaint();
	}

	public void setWdpAccessibleName(String name) {
		getAccessibleContext().setAccessibleName(name);
	}

	private void rebuild() {
		mGrid.removeAll();
		mGrid.setLayout(new GridLayout(mRows, mColumns));
		for (int i = 0; i < mRows * mColumns; i++) {
			int m = mStart.getMonth() + i;
			WdpDateNavigatorView view = new WdpDateNavigatorView(mStart.getYear() + m / 12, m % 12, mFirstDayOfWeek);
			view.getHeaderButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					fire(2, Integer.valueOf(view.getMonth() + 1),
						Integer.valueOf(view.getYear()), view.getFirstDate(), null, view.getLastDate(), null);
				}
			});
			JTable table = view.getCalendarTable();
			table.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					STDate day = view.getDate(table.rowAtPoint(e.getPoint()), table.columnAtPoint(e.getPoint()));
					if (day != null) {
						fire(4, null, null, day, null, day, null);
					}
				}
			});
			mGrid.add(view);
		}
		revalidate();
		repaint();
	}

	/** -1 moves one page back, -2 one page on; a page is the number of months shown. */
	private void page(int trigger) {
		int months = mRows * mColumns;
		STDate start = new STDate(mStart.getYear(), mStart.getMonth(), 1);
		start.add(Calendar.MONTH, trigger == -1 ? -months : months);
		fire(trigger, null, null, null, null, null, start);
	}

	private void fire(int trigger, Object... params) {
		WdpStateChangedEvent ev = new WdpStateChangedEvent(this, trigger);
		for (Object p : params) {
			ev.addParameter(p);
		}
		WdpStateChangedListener[] listeners = listenerList.getListeners(WdpStateChangedListener.class);
		for (int i = listeners.length - 1; i >= 0; --i) {
			listeners[i].wdpStateChanged(ev, null);
		}
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}
}
