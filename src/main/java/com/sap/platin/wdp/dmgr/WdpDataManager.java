package com.sap.platin.wdp.dmgr;

import com.sap.platin.wdp.mgr.page.WdpPageManager;

import java.util.HashMap;
import java.util.Vector;

/**
 * The context data of a session. It keeps who listens to which binding and tells them when a
 * server reply changed it. The nodes that elements bind to (e.g. the data source of a table)
 * are made on the first request; their elements come page by page (WdpDmgrNode).
 */
public class WdpDataManager implements WdpDataManagerI
{
	private HashMap<BindingKey, Vector<WdpValueChangedListenerI>> mListeners = new HashMap<BindingKey, Vector<WdpValueChangedListenerI>>();
	private HashMap<BindingKey, WdpDmgrNode> mNodes = new HashMap<BindingKey, WdpDmgrNode>();
	private final WdpPageManager mPageManager;

	public WdpDataManager(WdpPageManager pageManager)
	{
		mPageManager = pageManager;
	}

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

	public synchronized WdpDmgrNodeI getNode(BindingKey key)
	{
		if (key == null) {
			return null;
		}
		WdpDmgrNode node = mNodes.get(key);
		if (node == null) {
			node = new WdpDmgrNode(key, mPageManager);
			mNodes.put(key, node);
		}
		return node;
	}
}
