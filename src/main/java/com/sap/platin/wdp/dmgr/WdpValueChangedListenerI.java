package com.sap.platin.wdp.dmgr;

/**
 * Told by the data manager about value changes of a binding it registered for.
 */
public interface WdpValueChangedListenerI
{
	void valueChanged(BindingKey key, ResolutionInfo info);
}
