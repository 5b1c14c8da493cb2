/*
 * Shows a popup for picking a time of day: decrement and increment arrows around a text readout, a
 * 4×6 grid of hour labels, a ring of eight minute labels and an analog preview clock. Every change
 * goes through set, which stores the time, moves the lowered-bevel highlight to the matching hour
 * and minute labels and then calls processChangeEvent to refresh the readout and clock and notify
 * registered ChangeListeners. Mouse presses and drags on the popup are turned into screen
 * coordinates and tested against each hour and minute label, and a double-click release hides the
 * popup. Pressing an arrow steps one minute at once, and holding it repeats the step through a
 * Swing Timer that speeds up.
 */
package com.briviVex.gui.dialog.control.dateandtime;

import com.briviVex.gui.ICGuiUtil;
import com.briviVex.gui.dialog.control.ICArrowButton;
import com.briviVex.gui.dialog.control.ICPreviewClock;
import com.briviVex.util.ICDate;
import com.briviVex.util.ICDateInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ICTimeSelect extends JPopupMenu
{
	/**
	 * Milliseconds before the first automatic repeat while an arrow is held; used as the timer's
	 * initial delay.
	 */
	public static final int REPETITION_DELAY = 1000;
	/**
	 * Repeat interval for the first ten ticks; the tenth tick switches the timer to
	 * REPETITION_THROTTLE2, so a held arrow fires at 1000, 1400, ... 4600 ms and then every 200
	 * ms.
	 */
	public static final int REPETITION_THROTTLE1 = 400;
	public static final int REPETITION_THROTTLE2 = 200;

	/**
	 * Values of repetitionOf that choose whether timer ticks add or subtract a minute.
	 */
	public static final int REPEAT_INC = 0;
	public static final int REPEAT_DEC = 1;

	protected ICArrowButton btnInc;
	protected ICArrowButton btnDec;

	protected ICPreviewClock clock;

	/**
	 * Index i shows hour i+1 for i from 0 to 22 and index 23 shows 0; hour values are later read
	 * back by parsing the label text.
	 */
	protected JLabel[] lblHour;
	protected JLabel[] lblMinute;
	protected JLabel lblTime;

	/**
	 * Labels currently drawn with the lowered bevel; set restores their plain border before
	 * highlighting new ones.
	 */
	protected JLabel lblFocusHour;
	protected JLabel lblFocusMinute;

	protected JPanel pnlTime1;
	protected JPanel pnlTime2;
	protected JPanel pnlTime3;

	protected ICDate dateCalculator;
	protected ICDateInfo dateInfo;

	protected ButtonListener buttonListener;
	protected Vector changeListener;

	/**
	 * dateActual holds the selected time and is changed in place by set; dateStart is the base
	 * that hour and minute clicks add offsets to.
	 */
	protected Date dateActual;
	protected Date dateStart;

	protected RepetitionListener repetitionListener;
	protected Timer repetitionTimer;
	/**
	 * Ticks since the last arrow press; reset on each press so every hold starts at the slower
	 * interval.
	 */
	protected int repetitionCount = 0;

	protected int repetitionOf = REPEAT_INC;

	public ICTimeSelect()
	{
		dateActual = new Date();
		dateStart = new Date();
		dateInfo = new ICDateInfo();
		dateCalculator = new ICDate();

		setLayout(new GridBagLayout());

		//Info Panel
		btnDec = new ICArrowButton(SwingConstants.WEST);
		btnInc = new ICArrowButton(SwingConstants.EAST);

		lblTime = new JLabel("", JLabel.CENTER);

		buttonListener = new ButtonListener(this);

		changeListener = new Vector();

		pnlTime1 = new JPanel();
		pnlTime1.setLayout(new BorderLayout());
		pnlTime1.add(BorderLayout.WEST, btnDec);
		pnlTime1.add(BorderLayout.EAST, btnInc);
		pnlTime1.add(BorderLayout.CENTER, lblTime);

		//Hours
		lblHour = new JLabel[24];

		// Hour 0 is placed last, so the grid's first row reads 1 to 6 and its last row reads 19 to
		// 23 and then 0.
		lblHour[23] = new JLabel("0", JLabel.CENTER);
		for (int i = 22; i >=0; i--)
		{
			lblHour[i] = new JLabel("" + (i + 1), JLabel.CENTER);
		}

		// Indices 0 to 7 (hours 1 to 8) and 17 to 23 (hours 18 to 23 and 0) get gray text, leaving
		// hours 9 to 17 in the default colour.
		for (int i = 0; i < 8; i++)
		{
			lblHour[i].setForeground(new Color(128, 128, 128));
		}
		for (int i = 17; i < 24; i++)
		{
			lblHour[i].setForeground(new Color(128, 128, 128));
		}

		for (int i = 0; i < 23; i++)
		{
			lblHour[i].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		}
		// Until set is called, the 0 label carries the highlight to match the clock's 0:00,
		// whatever time dateActual holds.
		lblHour[23].setBorder(BorderFactory.createLoweredBevelBorder());

		lblFocusHour = lblHour[23];

		pnlTime2 = new JPanel();
		pnlTime2.setLayout(new GridBagLayout());
		for (int i = 0; i < 4; i++)
		{
			for (int j = 0; j < 6; j++)
			{
				// Label i*6+j goes to column j of row i.
				ICGuiUtil.addComponent(pnlTime2, lblHour[i * 6 + j], GridBagConstraints.HORIZONTAL, j, i, 1, 1, 1.0, 0.0);
			}
		}

		//Minutes
		lblMinute = new JLabel[8];
		lblMinute[0] = new JLabel("0", JLabel.CENTER);
		lblMinute[1] = new JLabel("10", JLabel.CENTER);
		lblMinute[2] = new JLabel("15", JLabel.CENTER);
		lblMinute[3] = new JLabel("20", JLabel.CENTER);
		lblMinute[4] = new JLabel("30", JLabel.CENTER);
		lblMinute[5] = new JLabel("40", JLabel.CENTER);
		lblMinute[6] = new JLabel("45", JLabel.CENTER);
		lblMinute[7] = new JLabel("50", JLabel.CENTER);

		lblMinute[0].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		lblMinute[1].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		lblMinute[2].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		lblMinute[3].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		lblMinute[4].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		lblMinute[5].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		lblMinute[6].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		lblMinute[7].setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));

		pnlTime3 = new JPanel();
		pnlTime3.setLayout(new GridBagLayout());
		// Minute labels surround an empty centre cell like a clock face: 50, 0 and 10 on top, 45
		// and 15 at the sides, 40, 30 and 20 below.
		ICGuiUtil.addComponent(pnlTime3, lblMinute[7], GridBagConstraints.HORIZONTAL, 0, 0, 1, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(pnlTime3, lblMinute[0], GridBagConstraints.HORIZONTAL, 1, 0, 1, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(pnlTime3, lblMinute[1], GridBagConstraints.HORIZONTAL, 2, 0, 1, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(pnlTime3, lblMinute[6], GridBagConstraints.HORIZONTAL, 0, 1, 1, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(pnlTime3, lblMinute[2], GridBagConstraints.HORIZONTAL, 2, 1, 1, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(pnlTime3, lblMinute[5], GridBagConstraints.HORIZONTAL, 0, 2, 1, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(pnlTime3, lblMinute[4], GridBagConstraints.HORIZONTAL, 1, 2, 1, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(pnlTime3, lblMinute[3], GridBagConstraints.HORIZONTAL, 2, 2, 1, 1, 1.0, 0.0);

		//Time Preview
		clock = new ICPreviewClock();
		clock.setTime(0, 0);

		ICGuiUtil.addComponent(this, pnlTime1, GridBagConstraints.HORIZONTAL, 0, 0, 2, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(this, pnlTime2, GridBagConstraints.HORIZONTAL, 0, 1, 2, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(this, pnlTime3, GridBagConstraints.HORIZONTAL, 0, 2, 1, 1, 1.0, 0.0);
		ICGuiUtil.addComponent(this, clock, GridBagConstraints.NONE, 1, 2, 1, 1, 0.0, 0.0);

		btnInc.addMouseListener(buttonListener);
		btnDec.addMouseListener(buttonListener);

		//Repetition Listener
		repetitionListener = new RepetitionListener();
		repetitionTimer = new Timer(REPETITION_THROTTLE1, repetitionListener);
		repetitionTimer.setInitialDelay(REPETITION_DELAY);
	}

	public Date get()
	{
		// Returns a copy, so callers cannot alter dateActual through the result.
		return new Date(dateActual.getTime());
	}

	public void set(Date aDate)
	{
		dateActual.setTime(aDate.getTime());
		// dateStart is recomputed on every set, so clicks on the grids always add their offsets to
		// the base derived from the time just set.
		dateStart.setTime(dateCalculator.getUnitBegin(aDate.getTime(), 4));
		dateInfo.set(dateActual.getTime());

		if (lblFocusHour != null)
		{
			lblFocusHour.setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		}
		// Every hour from 0 to 23 has a label, so an hour in that range highlights exactly one
		// label; the loop stops at the first match.
		for (int i = 0; i < 24; i++)
		{
			if (Integer.valueOf(lblHour[i].getText()).intValue() == dateInfo.hourOfDay())
			{
				lblFocusHour = lblHour[i];
				lblFocusHour.setBorder(BorderFactory.createLoweredBevelBorder());
				break;
			}
		}

		if (lblFocusMinute != null)
		{
			lblFocusMinute.setBorder(BorderFactory.createLineBorder(new Color(192,192,192), 2));
		}
		// Cleared first because only eight minute values have labels; for a minute such as 7, no
		// minute label is highlighted.
		lblFocusMinute = null;
		for (int i = 0; i < 8; i++)
		{
			if (Integer.valueOf(lblMinute[i].getText()).intValue() == dateInfo.minute())
			{
				lblFocusMinute = lblMinute[i];
				lblFocusMinute.setBorder(BorderFactory.createLoweredBevelBorder());
				break;
			}
		}

		// Listeners are notified on every set, including each step of a held arrow and each drag
		// over a label.
		processChangeEvent(new ChangeEvent(this));
	}

	public void addChangeListener(ChangeListener listener)
	{
		changeListener.addElement(listener);
	}

	public void removeChangeListener(ChangeListener listener)
	{
		changeListener.removeElement(listener);
	}

	protected void checkHours(MouseEvent event, Point point)
	{
		switch (event.getID())
		{
			case MouseEvent.MOUSE_PRESSED :
			case MouseEvent.MOUSE_DRAGGED :
			{
				dateInfo.set(dateActual.getTime());
				// The shared screen point is converted into each label's coordinates for contains
				// and then converted back, because the conversion changes point in place and the
				// next label expects screen coordinates.
				for (int i = 0; i < 24; i++)
				{
					SwingUtilities.convertPointFromScreen(point, lblHour[i]);
					if (lblHour[i].contains(point))
					{
						// The new time is dateStart plus the clicked hour and the current minute,
						// with seconds dropped; clicking 14 at minute 30 gives dateStart +
						// 50,400,000 + 1,800,000 ms.
						int hour = Integer.valueOf(lblHour[i].getText()).intValue();

						set(new Date(dateStart.getTime() + 3600000L * hour + 60000L * dateInfo.minute()));
					}
					SwingUtilities.convertPointToScreen(point, lblHour[i]);
				}
				break;
			}
			case MouseEvent.MOUSE_RELEASED :
			{
				// The point is not tested here, so a double-click release anywhere on the popup
				// hides it.
				if (event.getClickCount() == 2)
				{
					setVisible(false);
				}
				break;
			}
			default :
			{
				break;
			}
		}
	}

	protected void checkMinutes(MouseEvent event, Point point)
	{
		switch (event.getID())
		{
			case MouseEvent.MOUSE_PRESSED :
			case MouseEvent.MOUSE_DRAGGED :
			{
				dateInfo.set(dateActual.getTime());
				for (int i = 0; i < 8; i++)
				{
					SwingUtilities.convertPointFromScreen(point, lblMinute[i]);
					if (lblMinute[i].contains(point))
					{
						// Keeps the current hour and replaces the minute; hour 9 with label 45
						// gives dateStart + 32,400,000 + 2,700,000 ms.
						int minute = Integer.valueOf(lblMinute[i].getText()).intValue();

						set(new Date(dateStart.getTime() + 3600000L * dateInfo.hourOfDay() + 60000L * minute));
					}
					SwingUtilities.convertPointToScreen(point, lblMinute[i]);
				}
				break;
			}
			case MouseEvent.MOUSE_RELEASED :
			{
				if (event.getClickCount() == 2)
				{
					setVisible(false);
				}
				break;
			}
			default :
			{
				break;
			}
		}
	}

	protected void processChangeEvent(ChangeEvent event)
	{
		dateInfo.set(dateActual.getTime());

		// Minutes are not zero-padded, so 9:05 shows as 9:5.
		lblTime.setText("" + dateInfo.hourOfDay() + ":" + dateInfo.minute());
		clock.setTime(dateInfo.hourOfDay(), dateInfo.minute());

		// Listeners run from last added to first; walking backwards lets a listener remove itself
		// during its callback without skipping the others, and entries that are not
		// ChangeListeners are passed over.
		for (int i = changeListener.size() - 1; i >= 0; i--)
		{
			if (changeListener.elementAt(i) instanceof ChangeListener)
			{
				((ChangeListener)changeListener.elementAt(i)).stateChanged(event);
			}
		}
	}

	public void processMouseEvent(MouseEvent event)
	{
		super.processMouseEvent(event);

		// Screen coordinates give checkHours and checkMinutes a common frame from which to map the
		// point into labels that sit inside nested panels.
		Point point = new Point(event.getX(), event.getY());
		SwingUtilities.convertPointToScreen(point, this);

		checkHours(event, point);
		checkMinutes(event, point);
	}

	public void processMouseMotionEvent(MouseEvent event)
	{
		super.processMouseMotionEvent(event);

		Point point = new Point(event.getX(), event.getY());
		SwingUtilities.convertPointToScreen(point, this);

		// Drags run the same checks, so dragging across a grid keeps changing the selection.
		checkHours(event, point);
		checkMinutes(event, point);
	}

	/**
	 * Static, so it reaches the popup's state only through the instance passed to its constructor.
	 */
	static protected class ButtonListener extends MouseAdapter
	{
		private final ICTimeSelect timeSelect;

		ButtonListener(ICTimeSelect aTimeSelect)
		{
			timeSelect = aTimeSelect;
		}

		public void mousePressed(MouseEvent event)
		{
			if (timeSelect.isEnabled() == false)
			{
				return;
			}

			timeSelect.dateInfo.set(timeSelect.dateActual.getTime());

			// Each press restarts the repeat sequence at the slow interval.
			timeSelect.repetitionCount = 0;
			timeSelect.repetitionTimer.setDelay(REPETITION_THROTTLE1);

			if (event.getSource() == timeSelect.btnInc)
			{
				// Builds the time one minute later from the current fields, keeping the seconds,
				// and applies it through set.
				timeSelect.dateInfo.set(timeSelect.dateInfo.year(), timeSelect.dateInfo.month(), timeSelect.dateInfo.dayOfMonth(), timeSelect.dateInfo.hourOfDay(), timeSelect.dateInfo.minute() + 1, timeSelect.dateInfo.second());
				timeSelect.set(timeSelect.dateInfo.getDate());

				timeSelect.repetitionOf = REPEAT_INC;
				// restart makes the first repeat wait the full initial delay again.
				timeSelect.repetitionTimer.restart();
			}
			if (event.getSource() == timeSelect.btnDec)
			{
				timeSelect.dateInfo.set(timeSelect.dateInfo.year(), timeSelect.dateInfo.month(), timeSelect.dateInfo.dayOfMonth(), timeSelect.dateInfo.hourOfDay(), timeSelect.dateInfo.minute() - 1, timeSelect.dateInfo.second());
				timeSelect.set(timeSelect.dateInfo.getDate());

				timeSelect.repetitionOf = REPEAT_DEC;
				timeSelect.repetitionTimer.restart();
			}
		}

		public void mouseReleased(MouseEvent event)
		{
			if (timeSelect.isEnabled() == false)
			{
				return;
			}

			// Releasing either arrow stops the repeats.
			timeSelect.repetitionTimer.stop();
		}
	}

	protected class RepetitionListener implements ActionListener
	{
		public RepetitionListener()
		{
		}

		public void actionPerformed(ActionEvent event)
		{
			// From the tenth tick on, the interval stays at REPETITION_THROTTLE2 for the rest of
			// the hold.
			repetitionCount++;
			if (repetitionCount == 10)
			{
				repetitionTimer.setDelay(REPETITION_THROTTLE2);
			}

			// Each tick starts from dateActual, so it steps from the current time, including
			// changes made by clicks in the meantime.
			dateInfo.set(dateActual.getTime());
			switch (repetitionOf)
			{
				case REPEAT_INC :
				{
					dateInfo.set(dateInfo.year(), dateInfo.month(), dateInfo.dayOfMonth(), dateInfo.hourOfDay(), dateInfo.minute() + 1, dateInfo.second());
					set(dateInfo.getDate());
					break;
				}
				case REPEAT_DEC :
				{
					dateInfo.set(dateInfo.year(), dateInfo.month(), dateInfo.dayOfMonth(), dateInfo.hourOfDay(), dateInfo.minute() - 1, dateInfo.second());
					set(dateInfo.getDate());
					break;
				}
			}
		}
	}
}
