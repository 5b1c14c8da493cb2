package com.sap.platin.wdp.event;

import com.sap.platin.wdp.dmgr.ResolutionInfo;

import java.util.EventListener;

/**
 * Told when the state of a view changes through the user; info names the cell (e.g. the table
 * row) the change belongs to, or is null.
 */
public interface WdpStateChangedListener extends EventListener
{
   void wdpStateChanged(WdpStateChangedEvent event, ResolutionInfo info);
}
