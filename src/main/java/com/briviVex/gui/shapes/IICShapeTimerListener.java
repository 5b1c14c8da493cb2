package com.briviVex.gui.shapes;

/**
 * Told when a shape timer runs out.
 */
public interface IICShapeTimerListener {

	void timerResponse(int timerId);
}
