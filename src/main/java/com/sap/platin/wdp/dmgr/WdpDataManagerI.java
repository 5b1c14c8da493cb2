package com.sap.platin.wdp.dmgr;

/**
 * The context data of a session: elements register for value changes of a binding and are told
 * after each server reply that changed it.
 */
public interface WdpDataManagerI
{
	void addValueChangeListener(BindingKey key, WdpValueChangedListenerI listener);

	void removeValueChangeListener(BindingKey key, WdpValueChangedListenerI listener);

	void notifyValueChangeListeners(BindingKey key, ResolutionInfo info);

	/**
	 * @return the context node the key names, null when there is none
	 */
	WdpDmgrNodeI getNode(BindingKey key);
}
