package com.sap.platin.wdp.dmgr;

import java.util.HashMap;
import java.util.Vector;

/**
 * The context data of a session. It keeps who listens to which binding and tells them when a
 * server reply changed it. Context nodes are not part of the page format yet, so no node is
 * known.
 */
public class WdpDataManager implements WdpDataManagerI
{
	private HashMap<BindingKey, Vector<WdpValueChangedListenerI>> mListeners = new HashMap<BindingKey, Vector<WdpValueChangedListenerI>>();

	public synchronized void addValueChangeListener(BindingKey key, WdpValueChangedListenerI listener)
	{
		Vector<WdpValueChangedListenerI> listeners = mListeners.get(key);
		if (listeners == null) {
			listeners = new Vector<WdpValueChangedListenerI>();
			mListeners.put(key, listeners);
		}
		listeners.add(listener);
	}

	public synchronized void removeValueChangeListener(BindingKey key, WdpValueChangedListenerI listener)
	{
		Vector<WdpValueChangedListenerI> listeners = mListeners.get(key);
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

	public void notifyValueChangeListeners(BindingKey key, ResolutionInfo info)
	{
		Vector<WdpValueChangedListenerI> listeners;
		synchronized (this) {
			listeners = mListeners.containsKey(key) ? new Vector<WdpValueChangedListenerI>(mListeners.get(key)) : null;
		}
		for (int i = 0; listeners != null && i < listeners.size(); i++) {
			listeners.get(i).valueChanged(key, info);
		}
	}

	public WdpDmgrNodeI getNode(BindingKey key)
	{
		return null;
	}
}
