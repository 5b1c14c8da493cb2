package ice.util.awt.jdk14;

import ice.debug.Debug;
import ice.util.alg.Listeners;

import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Helper class that drives <code>MouseWheelEvent</code>
 * events into AWT scrollbars.
 */
public
class AWTMouseWheelListener
	implements MouseWheelListener
{
	/**
	 * Scrollbars that receive the mouse wheel movements;
	 * the primary one is used when visible, otherwise
	 * the secondary one.
	 */
	private Scrollbar primary = null;
	private Scrollbar secondary = null;

	/**
	 * Sends an adjustment event to all listeners
	 * of some typed quasi-list.
	 */
	private static
	void dispatchAdjustment(Object los, AdjustmentEvent ae)
	{
		if (ae == null)
			Debug.bug();

		AdjustmentListener al;
		for (int i = 0;
			(al = (AdjustmentListener)Listeners.get(los, i)) != null;i++)
			al.adjustmentValueChanged(ae);
	}

	/**
	 * Sets up a new AWT wheel motion dispatcher
	 * for mouse wheels that are required to be
	 * driven into specific scrollbars.
	 *
	 * If either scrollbar happens to be <code>null</code>
	 * or invisible it is not used. For details see
	 * mouseWheelMoved().
	 *
	 * @param primary is the scrollbar tried first.
	 * @param secondary is the scrollbar used when the primary is not.
	 */
	public
	AWTMouseWheelListener(Scrollbar primary, Scrollbar secondary)
	{
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Receives all mouse wheel movements and scrolls
	 * the primary scrollbar if it is non-null and visible,
	 * otherwise the secondary one under the same condition.
	 *
	 * If none is visible, the event is ignored.
	 */
	public
	void mouseWheelMoved(MouseWheelEvent we)
	{
		int amount = we.getScrollAmount();
		if (amount == 0)
			return;

		Scrollbar sb = null;
		int wd; // wheel direction

		if (primary != null && primary.isVisible())
			sb = primary;
		else if (secondary != null && secondary.isVisible())
			sb = secondary;
		else
			return;

		wd = we.getWheelRotation() < 0 ? -1 : 1;
		if (we.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
			scrollByUnits(sb, wd, we.getScrollAmount());
		else if (we.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL)
			scrollByBlock(sb, wd);
	}

	protected
	void scrollByBlock(Scrollbar sb, int direction)
	{
		int oldValue = sb.getValue();
		int blockIncrement = sb.getBlockIncrement();

		/* calls WHEEL_BLOCK_SCROLL with direction -1 or +1 */
		int delta = blockIncrement * ((direction > 0) ? +1 : -1);
		int newValue = oldValue + delta;
		sb.setValue(newValue);
		fireAdjustment(sb, 
			AdjustmentEvent.TRACK, sb.getValue());
	}

	protected
	void scrollByUnits(Scrollbar sb, int direction, int units)
	{
		int delta;

		 int increment;
		 int oldValue;
		 int newValue;

		 // This method is called from WHEEL_UNIT_SCROLL with
		 // direction of -1 or +1 and with amount = number of "clicks"
		 if (direction > 0) {
			 increment = sb.getUnitIncrement();
			 delta = units * increment;
		 }
		 else {
			 increment = -sb.getUnitIncrement();
			 delta = units * increment;
		 }

		 /*
		  * Apply adjusted wheelAmount to scrollbar.
		  */
		 oldValue = sb.getValue();
		 newValue = oldValue + delta;

		 // Check for overflow.
		 if (delta > 0 && newValue < oldValue) { /* overflow */
			 newValue = sb.getMaximum();
		 }
		 else if (delta < 0 && newValue > oldValue) { /* underflow */
			 newValue = sb.getMinimum();
		 }

		 sb.setValue(newValue);
		 fireAdjustment(sb, AdjustmentEvent.TRACK, sb.getValue());
	}

    /**
     * Pass the adjustment event to all listeners of the scrollbar.
     */
    protected
	void fireAdjustment(Scrollbar sb, int what, int where)
    {
		Object listeners = null;
		AdjustmentListener[] a = sb.getAdjustmentListeners();
		if (a.length == 1)
			listeners = a[0];
		else
			listeners = a;
		if (a != null)
        	dispatchAdjustment(listeners,
				new AdjustmentEvent(sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, what, where));
	}
}
