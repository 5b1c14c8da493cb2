package ice.util.awt.jdk12;

import ice.util.awt.AWTEventListenerCallback;

import java.awt.AWTEvent;
import java.awt.Toolkit;

/**
 * A dispatcher to send AWT key events to a callback
 * interface. As AWT events are low level event across
 * what would be all AWT components, it is probably best
 * to delegate processing of new AWT events to some utility
 * intermediary.
 *
 * The listener registers itself on creation and can be
 * deregistered by calling the dispose() function.
 *
 * @see java.awt.AWTEvent
 * @see ice.util.awt.AWTEventListenerCallback
 */
public
class AWTEventListener
	implements java.awt.event.AWTEventListener
{
	/**
	 * The callback listener where we send the new events.
	 */
	private AWTEventListenerCallback callback;

	/**
	 * Adds an AWT listener for AWT key events delivery into
	 * the callback interface, and registers the AWT event
	 * listener in the current default AWT Toolkit to dispatch
	 * the future events.
	 *
	 * @param cb the callback listener where to send all new AWT
	 * 			 events as soon they come in the same or a different
	 * 			 thread, as it is implemented by the caller method.
	 */
	public
    AWTEventListener(AWTEventListenerCallback cb)
	{
		callback = cb;
		Toolkit.getDefaultToolkit().addAWTEventListener(this,
						AWTEvent.KEY_EVENT_MASK);
	}

	/**
	 * Passes the event on to the callback listener, if any.
	 *
	 * @param e the AWT event that was just generated one way
	 * 			or another, possibly unmapped into a proper
	 * 			source class.
	 */
	public
    void eventDispatched(AWTEvent e)
	{
		if (callback == null)
			return;
		callback.receiveEvent(e);
	}

	/**
	 * Removes this event listener from the AWT toolkit.
	 */
	public
    void dispose()
	{
		Toolkit.getDefaultToolkit().removeAWTEventListener(this);
	}
}
