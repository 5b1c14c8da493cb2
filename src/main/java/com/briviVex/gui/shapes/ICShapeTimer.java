package com.briviVex.gui.shapes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A one-shot timer of a shape: when it runs out it tells its listener the timer's id.
 */
public class ICShapeTimer {

	private final Timer timer;

	public ICShapeTimer(IICShapeTimerListener listener, int delay, int id) {
		timer = new Timer(delay, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				listener.timerResponse(id);
			}
		});
		timer.setRepeats(false);
	}

	public boolean isRunning() {
		return timer.isRunning();
	}

	public void restart() {
		timer.restart();
	}

	public void stop() {
		timer.stop();
	}
}
