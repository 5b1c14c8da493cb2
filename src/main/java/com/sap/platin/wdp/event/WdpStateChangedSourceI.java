package com.sap.platin.wdp.event;

/**
 * A view that reports its state changes.
 */
public interface WdpStateChangedSourceI
{
   void addStateChangedListener(WdpStateChangedListener l);

   void removeStateChangedListener(WdpStateChangedListener l);
}
