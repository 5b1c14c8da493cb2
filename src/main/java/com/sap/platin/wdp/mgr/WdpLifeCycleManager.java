package com.sap.platin.wdp.mgr;

import java.util.Hashtable;

/**
 * Remembers for which UI elements the server asked to be called on their life-cycle events
 * (LifeCycleHandler invokes); the key is "viewId.uiElementId".
 */
public class WdpLifeCycleManager
{
	private Hashtable<String, Boolean> mLifeCycleCalls = new Hashtable<String, Boolean>();

	public void setLifeCycleCall(String viewId, String uiElementId, Boolean call)
	{
		String key = viewId + "." + uiElementId;
		if (call != null && call.booleanValue()) {
			mLifeCycleCalls.put(key, call);
		}
		else {
			mLifeCycleCalls.remove(key);
		}
	}
}
