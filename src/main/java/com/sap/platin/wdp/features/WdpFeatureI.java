package com.sap.platin.wdp.features;

/**
 * An optional feature of the web-UI client; only active features are created.
 */
public interface WdpFeatureI
{
   boolean isFeatureActive();
}
